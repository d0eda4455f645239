/*
 * Holds the CSS class names for the twelve pieces of a rounded-corner dialog frame: four body
 * corners, four body edges, the body content area, and the header's content and left and right
 * corners. Each getter hands its local field, together with the value expression registered under
 * the property's own name, to DataBindingHelper.getBoundProperty and casts the result to String.
 * Each setter writes only the local field. saveState and restoreState carry the twelve fields
 * between requests in a thirteen-slot array whose first slot holds the superclass state, and both
 * methods must keep the same slot for each field.
 */
package com.lorvotor.faces.window.component;

import com.lorvotor.faces.shared.helpers.DataBindingHelper;
import com.lorvotor.faces.shared.version.UnifiedComponentBase;

import javax.faces.context.FacesContext;

/**
 * <b>DialogWindowRoundedCorners</b> class
 */
public class DialogWindowRoundedCorners extends UnifiedComponentBase
{
   
   /**
    * Returned by getFamily. A subclass that declares a field of the same name hides this one
    * rather than replacing it, so code in this class always reads its own value.
    */
   public static String COMPONENT_FAMILY = "com.lorvotor.faces.dialogWindow.DialogWindowRoundedCorners";
   public static String COMPONENT_TYPE = "com.lorvotor.faces.dialogWindow.DialogWindowRoundedCorners";
   /**
    * Null, so the constructor leaves the component with no renderer type unless a subclass
    * constructor sets one afterwards.
    */
   public static String RENDERER_TYPE = null;
   
   /**
    * Defines class properties
    */
   private String bodyContentAreaCssClass = null;
   /**
    * Each of these fields is null until its setter runs or restoreState fills it, and it is one of
    * the two inputs the matching getter gives to DataBindingHelper.
    */
   private String bodyCornerBottomLeftCssClass = null;
   private String bodyCornerBottomRightCssClass = null;
   private String bodyCornerTopLeftCssClass = null;
   private String bodyCornerTopRightCssClass = null;
   private String bodyEdgeBottomCssClass = null;
   private String bodyEdgeLeftCssClass = null;
   private String bodyEdgeRightCssClass = null;
   private String bodyEdgeTopCssClass = null;
   private String headerContentCssClass = null;
   private String headerCornerLeftCssClass = null;
   private String headerCornerRightCssClass = null;

   /**
    * The default constructor, setting the renderer used to author the UI
    */
   public DialogWindowRoundedCorners()
   {
      super();
      // Runs after super(), so this is the value that stays, whatever the base constructor set.
      setRendererType(RENDERER_TYPE);
   }
      
   /**
    * JSF pairs this family with the renderer type to find a renderer for the component.
    */
   public String getFamily() 
   { 
      return COMPONENT_FAMILY; 
   }			

   public String getBodyContentAreaCssClass()
   {
      // The literal must be spelled exactly as the property name under which the expression was
      // stored, since the lookup is by that string.
      return (String) DataBindingHelper.getBoundProperty(getFacesContext(), this.bodyContentAreaCssClass, getUnifiedValueExpression("bodyContentAreaCssClass"));
   }

   public String getBodyCornerBottomLeftCssClass()
   {
      // Same pattern as above; the cast to String throws ClassCastException if the helper returns
      // a value of any other type.
      return (String) DataBindingHelper.getBoundProperty(getFacesContext(), this.bodyCornerBottomLeftCssClass, getUnifiedValueExpression("bodyCornerBottomLeftCssClass"));
   }
   
   public String getBodyCornerBottomRightCssClass()
   {
      return (String) DataBindingHelper.getBoundProperty(getFacesContext(), this.bodyCornerBottomRightCssClass, getUnifiedValueExpression("bodyCornerBottomRightCssClass"));
   }
   
   public String getBodyCornerTopLeftCssClass()
   {
      return (String) DataBindingHelper.getBoundProperty(getFacesContext(), this.bodyCornerTopLeftCssClass, getUnifiedValueExpression("bodyCornerTopLeftCssClass"));
   }
   
   public String getBodyCornerTopRightCssClass()
   {
      return (String) DataBindingHelper.getBoundProperty(getFacesContext(), this.bodyCornerTopRightCssClass, getUnifiedValueExpression("bodyCornerTopRightCssClass"));
   }
   
   public String getBodyEdgeBottomCssClass()
   {
      return (String) DataBindingHelper.getBoundProperty(getFacesContext(), this.bodyEdgeBottomCssClass, getUnifiedValueExpression("bodyEdgeBottomCssClass"));
   }
   
   public String getBodyEdgeLeftCssClass()
   {
      return (String) DataBindingHelper.getBoundProperty(getFacesContext(), this.bodyEdgeLeftCssClass, getUnifiedValueExpression("bodyEdgeLeftCssClass"));
   }
   
   public String getBodyEdgeRightCssClass()
   {
      return (String) DataBindingHelper.getBoundProperty(getFacesContext(), this.bodyEdgeRightCssClass, getUnifiedValueExpression("bodyEdgeRightCssClass"));
   }
   
   public String getBodyEdgeTopCssClass()
   {
      return (String) DataBindingHelper.getBoundProperty(getFacesContext(), this.bodyEdgeTopCssClass, getUnifiedValueExpression("bodyEdgeTopCssClass"));
   }
   
  
   /**
    * The header getters follow the body ones exactly; only the field and the expression name
    * change.
    */
   public String getHeaderContentCssClass()
   {
      return (String) DataBindingHelper.getBoundProperty(getFacesContext(), this.headerContentCssClass, getUnifiedValueExpression("headerContentCssClass"));
   }
   
   public String getHeaderCornerLeftCssClass()
   {
      return (String) DataBindingHelper.getBoundProperty(getFacesContext(), this.headerCornerLeftCssClass, getUnifiedValueExpression("headerCornerLeftCssClass"));
   }
   
   public String getHeaderCornerRightCssClass()
   {
      return (String) DataBindingHelper.getBoundProperty(getFacesContext(), this.headerCornerRightCssClass, getUnifiedValueExpression("headerCornerRightCssClass"));
   }

   
   /**
    * Setters change only the local field and leave any expression registered under the same name
    * in place, so the getter still receives both.
    */
   public void setBodyContentAreaCssClass(String bodyContentAreaCssClass) {
		this.bodyContentAreaCssClass = bodyContentAreaCssClass;		
	}
   
   public void setBodyCornerBottomLeftCssClass(String bodyCornerBottomLeftCssClass) {
		this.bodyCornerBottomLeftCssClass = bodyCornerBottomLeftCssClass;		
	}
   
   public void setBodyCornerBottomRightCssClass(String bodyCornerBottomRightCssClass) {
		this.bodyCornerBottomRightCssClass = bodyCornerBottomRightCssClass;		
	}
   
   public void setBodyCornerTopLeftCssClass(String bodyCornerTopLeftCssClass) {
		this.bodyCornerTopLeftCssClass = bodyCornerTopLeftCssClass;		
	}
   
   public void setBodyCornerTopRightCssClass(String bodyCornerTopRightCssClass) {
		this.bodyCornerTopRightCssClass = bodyCornerTopRightCssClass;		
	}
   
   public void setBodyEdgeBottomCssClass(String bodyEdgeBottomCssClass) {
		this.bodyEdgeBottomCssClass = bodyEdgeBottomCssClass;		
	}
   
   public void setBodyEdgeLeftCssClass(String bodyEdgeLeftCssClass) {
		this.bodyEdgeLeftCssClass = bodyEdgeLeftCssClass;		
	}
   
   public void setBodyEdgeRightCssClass(String bodyEdgeRightCssClass) {
		this.bodyEdgeRightCssClass = bodyEdgeRightCssClass;		
	}
   
   public void setBodyEdgeTopCssClass(String bodyEdgeTopCssClass) {
		this.bodyEdgeTopCssClass = bodyEdgeTopCssClass;		
	}
   
   public void setHeaderContentCssClass(String headerContentCssClass) {
		this.headerContentCssClass = headerContentCssClass;		
	}
   
   public void setHeaderCornerLeftCssClass(String headerCornerLeftCssClass) {
		this.headerCornerLeftCssClass = headerCornerLeftCssClass;		
	}
   
   public void setHeaderCornerRightCssClass(String headerCornerRightCssClass) {
		this.headerCornerRightCssClass = headerCornerRightCssClass;		
	}
  
  
   /**
    * @see javax.faces.component.StateHolder#restoreState(javax.faces.context.FacesContext, java.lang.Object)
    */
   public void restoreState(FacesContext context, Object state) 
   {
      // state is expected to be the array produced by saveState; any other object makes this cast
      // throw ClassCastException.
      Object values[] = (Object[]) state;
      // The superclass state is restored first, from slot 0, where saveState put it.
      super.restoreState(context, values[0]);
      this.bodyContentAreaCssClass = (String)values[1];
      this.bodyCornerBottomLeftCssClass = (String)values[2];
      this.bodyCornerBottomRightCssClass = (String)values[3];
      this.bodyCornerTopLeftCssClass = (String)values[4];
      this.bodyCornerTopRightCssClass = (String)values[5];

      // Slots 6 to 12 follow the same order as saveState. Moving a line in only one of the two
      // methods would give a piece another piece's CSS class.
      this.bodyEdgeBottomCssClass = (String)values[6];
      this.bodyEdgeLeftCssClass = (String)values[7];
      this.bodyEdgeRightCssClass = (String)values[8];
      this.bodyEdgeTopCssClass = (String)values[9];
      this.headerContentCssClass = (String)values[10];
      this.headerCornerLeftCssClass = (String)values[11];
      this.headerCornerRightCssClass = (String)values[12];

   }

   public Object saveState(FacesContext context)
   {
      // One slot for the superclass state plus one per field gives 1 + 12 = 13. A new field needs
      // a larger array here and a matching read in restoreState.
      Object values[] = new Object[13];
      values[0] = super.saveState(context);

      // Only the local field values are stored, not the results of the getters.
      values[1] = this.bodyContentAreaCssClass;
      values[2] = this.bodyCornerBottomLeftCssClass;
      values[3] = this.bodyCornerBottomRightCssClass;
      values[4] = this.bodyCornerTopLeftCssClass;
      values[5] = this.bodyCornerTopRightCssClass;
      values[6] = this.bodyEdgeBottomCssClass;
      values[7] = this.bodyEdgeLeftCssClass;
      values[8] = this.bodyEdgeRightCssClass;
      values[9] = this.bodyEdgeTopCssClass;
      values[10] = this.headerContentCssClass;
      values[11] = this.headerCornerLeftCssClass;
      values[12] = this.headerCornerRightCssClass;
      return values;
   }
   
   
}
