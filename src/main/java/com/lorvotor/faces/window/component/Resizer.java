/*
 * Describes a resize handle: alternative text, style class, image URL, an enabled flag, and
 * minimum and maximum height and width. Getters resolve each property through DataBindingHelper
 * together with the value expression of the same name. The String getters cast the result, while
 * the boolean and int getters use an overload that also takes a default, so unset boxed fields
 * still yield a primitive. Setters box their arguments, and saveState and restoreState keep the
 * eight fields in a nine-slot array after the superclass state.
 */
package com.lorvotor.faces.window.component;

import com.lorvotor.faces.shared.helpers.DataBindingHelper;
import com.lorvotor.faces.shared.version.UnifiedComponentBase;

import javax.faces.context.FacesContext;

/**
 * <b>Resizer</b> class
 */
public class Resizer extends UnifiedComponentBase
{
   
   public static String COMPONENT_FAMILY = "com.lorvotor.faces.dialogWindow.Resizer";
   public static String COMPONENT_TYPE = "com.lorvotor.faces.dialogWindow.Resizer";
   /**
    * Null, so a plain Resizer has no renderer type; HtmlResizer sets one after this constructor
    * runs.
    */
   public static String RENDERER_TYPE = null;
   
   /**
    * Defines class properties
    */
   private String alternativeText = null;
   private String styleClass = null;
   /**
    * Boxed so that null can mark a value that was never set, which false or 0 could not.
    */
   private Boolean enabled = null;
   private String imageUrl = null;
   private Integer maxHeight = null;
   private Integer maxWidth = null;
   private Integer minHeight = null;
   private Integer minWidth = null;
   
   /**
    * The default constructor, setting the renderer used to author the UI
    */
   public Resizer()
   {
      super();
      setRendererType(RENDERER_TYPE);
   }
      
   public String getFamily() 
   { 
      return COMPONENT_FAMILY; 
   }			

   public String getAlternativeText()
   {
      return (String) DataBindingHelper.getBoundProperty(getFacesContext(), this.alternativeText, getUnifiedValueExpression("alternativeText"));
   }

   public String getStyleClass()
   {
      return (String) DataBindingHelper.getBoundProperty(getFacesContext(), this.styleClass, getUnifiedValueExpression("styleClass"));
   }
   
   /**
    * Returns a primitive boolean through the overload with a default rather than a cast, since
    * unboxing a null Boolean would throw NullPointerException.
    */
   public boolean isEnabled()
   {
      // True is passed as a fallback value; the size getters below pass 0.
      return DataBindingHelper.getBoundProperty(getFacesContext(), this.enabled, getUnifiedValueExpression("enabled"), true);
   }
   
   public String getImageUrl()
   {
      return (String) DataBindingHelper.getBoundProperty(getFacesContext(), this.imageUrl, getUnifiedValueExpression("imageUrl"));
   }
   
   public int getMaxHeight()
   {
      // A limit the page leaves off is 0, which the client script takes as no limit.
      return DataBindingHelper.getBoundProperty(getFacesContext(), this.maxHeight, getUnifiedValueExpression("maxHeight"), 0);
   }
   
   /**
    * Same default as getMaxHeight, applied by the same helper overload.
    */
   public int getMaxWidth()
   {
      return DataBindingHelper.getBoundProperty(getFacesContext(), this.maxWidth, getUnifiedValueExpression("maxWidth"), 0);
   }
   
   public int getMinHeight()
   {
      return DataBindingHelper.getBoundProperty(getFacesContext(), this.minHeight, getUnifiedValueExpression("minHeight"), 0);
   }
   
   public int getMinWidth()
   {
      return DataBindingHelper.getBoundProperty(getFacesContext(), this.minWidth, getUnifiedValueExpression("minWidth"), 0);
   }

   
   public void setAlternativeText(String alternativeText) {
		this.alternativeText = alternativeText;		
	}
   
   /**
    * The parameter name differs, but the value lands in styleClass, the field that getStyleClass
    * reads along with the expression named "styleClass".
    */
   public void setStyleClass(String cssClass) {
		this.styleClass = cssClass;		
	}
   
   public void setEnabled(boolean enabled) {
		// Once this is called, the field stays non-null until restoreState replaces it.
		this.enabled = new Boolean(enabled);		
	}
   
   public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;		
	}
   
   public void setMaxHeight(int maxHeight) {
		this.maxHeight = new Integer(maxHeight);		
	}
   
   public void setMaxWidth(int maxWidth) {
		this.maxWidth = new Integer(maxWidth);		
	}
   
   public void setMinHeight(int minHeight) {
		this.minHeight = new Integer(minHeight);		
	}
   
   public void setMinWidth(int minWidth) {
		this.minWidth = new Integer(minWidth);		
	}
  
   /**
    * @see javax.faces.component.StateHolder#restoreState(javax.faces.context.FacesContext, java.lang.Object)
    */
   public void restoreState(FacesContext context, Object state) 
   {
      Object values[] = (Object[]) state;
      super.restoreState(context, values[0]);
      this.alternativeText = (String)values[1];
      this.styleClass = (String)values[2];
      // Casts must match what saveState stored in each slot: Boolean at 3 and Integer at 5 to 8. A
      // null slot passes through its cast unchanged.
      this.enabled = (Boolean)values[3];
      this.imageUrl = (String)values[4];
      this.maxHeight = (Integer)values[5];
      this.maxWidth = (Integer)values[6];
      this.minHeight = (Integer)values[7];
      this.minWidth = (Integer)values[8];
   }

   public Object saveState(FacesContext context)
   {
      // Nine slots: the superclass state plus the eight fields, in the order restoreState reads
      // them.
      Object values[] = new Object[9];
      values[0] = super.saveState(context);
      values[1] = this.alternativeText;
      values[2] = this.styleClass;
      values[3] = this.enabled;
      values[4] = this.imageUrl;
      values[5] = this.maxHeight;
      values[6] = this.maxWidth;
      values[7] = this.minHeight;
      values[8] = this.minWidth;
      return values;
   }
   
   
}
