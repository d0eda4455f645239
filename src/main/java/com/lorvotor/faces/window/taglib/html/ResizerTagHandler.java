/*
 * Copies the attributes of a resizer tag in a Facelets page onto the Resizer component when
 * Facelets first creates it. The attributes are fetched into fields when the handler is
 * constructed, and a field is null when its attribute is absent. onComponentCreated handles each
 * present attribute in turn. Text recognised as an expression is stored as a unified value
 * expression, a literal is converted and set, and anything else is evaluated in the FaceletContext
 * and set once.
 */
package com.lorvotor.faces.window.taglib.html;

import com.lorvotor.faces.shared.version.UnificationHelper;
import com.lorvotor.faces.shared.version.UnifiedComponentTag;
import com.lorvotor.faces.window.component.Resizer;
import com.sun.facelets.FaceletContext;
import com.sun.facelets.tag.TagAttribute;
import com.sun.facelets.tag.jsf.ComponentConfig;
import com.sun.facelets.tag.jsf.ComponentHandler;

import javax.faces.component.UIComponent;

/**
 * ResizerTagHandler
 *
 *
 * @see: Base Class: ComponentHandler
 */
public class ResizerTagHandler extends ComponentHandler {

	/**
	 * Initializers run after super(config), so the tag they read from is already set. A missing
	 * attribute leaves its field null.
	 */
	private TagAttribute alternativeText = this.getAttribute("alternativeText");
	private TagAttribute enabled = this.getAttribute("enabled");
	private TagAttribute imageUrl = this.getAttribute("imageUrl");
	private TagAttribute maxHeight = this.getAttribute("maxHeight");
	private TagAttribute maxWidth = this.getAttribute("maxWidth");
	private TagAttribute minHeight = this.getAttribute("minHeight");
	private TagAttribute minWidth = this.getAttribute("minWidth");
	private TagAttribute styleClass = this.getAttribute("styleClass");

    /**
     * @param config
     */
	public ResizerTagHandler(ComponentConfig config) {
		super(config);
	}
	
	/**
	  * @see ComponentHandler#onComponentCreated(com.sun.facelets.FaceletContext, javax.faces.component.UIComponent, javax.faces.component.UIComponent)
	 */
	protected void onComponentCreated(FaceletContext ctx, UIComponent component, UIComponent parent) {
		// The cast fails with ClassCastException if this handler is mapped to any component other
		// than a Resizer.
		Resizer targetComponent = (Resizer) component;
		
		if(this.alternativeText != null) {
			// isValueExpression is given the raw attribute text before any evaluation. An
			// expression is therefore stored on the component rather than resolved here.
			if(UnifiedComponentTag.isValueExpression(this.alternativeText.getValue())) {
				targetComponent.setUnifiedValueExpression("alternativeText",
			      UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), this.alternativeText.getValue()));
			} else {
				// Literal text is set as written. An evaluated non-String result is cast, so an
				// Integer, for example, would raise ClassCastException, while null is set as null.
				if(this.alternativeText.isLiteral()) {
					targetComponent.setAlternativeText(this.alternativeText.getValue());
				} else {
					Object oAlternativeText = this.alternativeText.getObject(ctx);
					if(oAlternativeText instanceof String) {
						String alternativeTextStr = (String) oAlternativeText;
						targetComponent.setAlternativeText(alternativeTextStr);
					} else { 
						targetComponent.setAlternativeText((String) this.alternativeText.getObject(ctx));
					}
				}
			}  
		}
		
		if(this.enabled != null) {
			if(UnifiedComponentTag.isValueExpression(this.enabled.getValue())) {
				targetComponent.setUnifiedValueExpression("enabled",
			      UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), this.enabled.getValue()));
			} else {
				if(this.enabled.isLiteral()) {
					// Literal enabled text goes through Boolean.valueOf: "TRUE" sets true and "on"
					// sets false.
					targetComponent.setEnabled(Boolean.valueOf(this.enabled.getValue()));
				} else {
					Object oEnabled = this.enabled.getObject(ctx);
					if(oEnabled instanceof Boolean) {
						Boolean enabledBool = (Boolean) oEnabled;
						targetComponent.setEnabled(enabledBool);
					} else { 
						// A non-Boolean evaluated result must be a String to avoid
						// ClassCastException. A null result also gets past the cast and gives
						// false.
						targetComponent.setEnabled(Boolean.valueOf((String) this.enabled.getObject(ctx)));
					}
				}
			}  
		} 
		
		if(this.imageUrl != null) {
			if(UnifiedComponentTag.isValueExpression(this.imageUrl.getValue())) {
				targetComponent.setUnifiedValueExpression("imageUrl",
			      UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), this.imageUrl.getValue()));
			} else {
				if(this.imageUrl.isLiteral()) {
					targetComponent.setImageUrl(this.imageUrl.getValue());
				} else {
					Object oImageUrl = this.imageUrl.getObject(ctx);
					if(oImageUrl instanceof String) {
						String imageUrlStr = (String) oImageUrl;
						targetComponent.setImageUrl(imageUrlStr);
					} else { 
						targetComponent.setImageUrl((String) this.imageUrl.getObject(ctx));
					}
				}
			}  
		}
		
		if(this.maxHeight != null) {
			if(UnifiedComponentTag.isValueExpression(this.maxHeight.getValue())) {
				targetComponent.setUnifiedValueExpression("maxHeight",
			      UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), this.maxHeight.getValue()));
			} else {
				if(this.maxHeight.isLiteral()) {
					// Literal sizes are parsed with Integer.parseInt. "250" sets 250, while
					// "250px" or an empty value throws NumberFormatException during page build.
					targetComponent.setMaxHeight(Integer.parseInt(this.maxHeight.getValue()));
				} else {
					Object oMaxHeight = this.maxHeight.getObject(ctx);
					// An evaluated Integer is set directly. Any other result is cast to String and
					// parsed, so a Long fails with ClassCastException and a null result fails with
					// NumberFormatException.
					if(oMaxHeight instanceof Integer) {
						Integer maxHeightInt = (Integer) oMaxHeight;
						targetComponent.setMaxHeight(maxHeightInt);
					} else { 
						targetComponent.setMaxHeight(Integer.parseInt((String) this.maxHeight.getObject(ctx)));
					}
				}
			}  
		}  
		 
		// maxWidth, minHeight and minWidth repeat the maxHeight steps unchanged, each under its
		// own property name.
		if(this.maxWidth != null) {
			if(UnifiedComponentTag.isValueExpression(this.maxWidth.getValue())) {
				targetComponent.setUnifiedValueExpression("maxWidth",
			      UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), this.maxWidth.getValue()));
			} else {
				if(this.maxWidth.isLiteral()) {
					targetComponent.setMaxWidth(Integer.parseInt(this.maxWidth.getValue()));
				} else {
					Object oMaxWidth = this.maxWidth.getObject(ctx);
					if(oMaxWidth instanceof Integer) {
						Integer maxWidthInt = (Integer) oMaxWidth;
						targetComponent.setMaxWidth(maxWidthInt);
					} else { 
						targetComponent.setMaxWidth(Integer.parseInt((String) this.maxWidth.getObject(ctx)));
					}
				}
			}  
		}  
		
		if(this.minHeight != null) {
			if(UnifiedComponentTag.isValueExpression(this.minHeight.getValue())) {
				targetComponent.setUnifiedValueExpression("minHeight",
			      UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), this.minHeight.getValue()));
			} else {
				if(this.minHeight.isLiteral()) {
					targetComponent.setMinHeight(Integer.parseInt(this.minHeight.getValue()));
				} else {
					Object oMinHeight = this.minHeight.getObject(ctx);
					if(oMinHeight instanceof Integer) {
						Integer minHeightInt = (Integer) oMinHeight;
						targetComponent.setMinHeight(minHeightInt);
					} else { 
						targetComponent.setMinHeight(Integer.parseInt((String) this.minHeight.getObject(ctx)));
					}
				}
			}  
		}  
		
		if(this.minWidth != null) {
			if(UnifiedComponentTag.isValueExpression(this.minWidth.getValue())) {
				targetComponent.setUnifiedValueExpression("minWidth",
			      UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), this.minWidth.getValue()));
			} else {
				if(this.minWidth.isLiteral()) {
					targetComponent.setMinWidth(Integer.parseInt(this.minWidth.getValue()));
				} else {
					Object oMinWidth = this.minWidth.getObject(ctx);
					if(oMinWidth instanceof Integer) {
						Integer minWidthInt = (Integer) oMinWidth;
						targetComponent.setMinWidth(minWidthInt);
					} else { 
						targetComponent.setMinWidth(Integer.parseInt((String) this.minWidth.getObject(ctx)));
					}
				}
			}  
		}  
			
		// styleClass is handled like alternativeText: an evaluated non-String result is cast to
		// String before it is set.
		if(this.styleClass != null) {
			if(UnifiedComponentTag.isValueExpression(this.styleClass.getValue())) {
				targetComponent.setUnifiedValueExpression("styleClass",
			      UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), this.styleClass.getValue()));
			} else {
				if(this.styleClass.isLiteral()) {
					targetComponent.setStyleClass(this.styleClass.getValue());
				} else {
					Object oStyleClass = this.styleClass.getObject(ctx);
					if(oStyleClass instanceof String) {
						String styleClassStr = (String) oStyleClass;
						targetComponent.setStyleClass(styleClassStr);
					} else { 
						targetComponent.setStyleClass((String) this.styleClass.getObject(ctx));
					}
				}
			}  
		} 

	}
}
