/*
 * Copies the attributes written on a dialog window tag in a Facelets page onto the DialogWindow
 * component when Facelets first creates it. Each attribute is looked up once when the handler is
 * built and held in a field, which is null when the tag omits it. onComponentCreated then works
 * through the attributes one at a time. Text recognised as an expression is kept on the component
 * as a unified value expression, a literal is converted and set directly, and any other form is
 * evaluated against the FaceletContext and its result set. The three listener attributes are only
 * bound as method expressions that take the matching event type.
 */
package com.lorvotor.faces.window.taglib.html;

import com.lorvotor.faces.shared.event.MoveEvent;
import com.lorvotor.faces.shared.event.ResizeEvent;
import com.lorvotor.faces.shared.version.UnificationHelper;
import com.lorvotor.faces.shared.version.UnifiedComponentTag;
import com.lorvotor.faces.window.component.DialogWindow;
import com.lorvotor.faces.window.enumeration.InitialPositions;
import com.lorvotor.faces.window.enumeration.WindowState;
import com.lorvotor.faces.window.event.StateChangeEvent;
import com.sun.facelets.FaceletContext;
import com.sun.facelets.tag.TagAttribute;
import com.sun.facelets.tag.jsf.ComponentConfig;
import com.sun.facelets.tag.jsf.ComponentHandler;

import javax.faces.component.UIComponent;

/**
 * DialogWindowTagHandler
 *
 *
 * @see: Base Class: ComponentHandler
 */
public class DialogWindowTagHandler extends ComponentHandler {

	/**
	 * Field initializers run after super(config) returns, so getAttribute can read the tag the
	 * base constructor stored. Each field is null when the page leaves that attribute off, and
	 * every block in onComponentCreated checks for that first.
	 */
	private TagAttribute imageDirectory = this.getAttribute("imageDirectory");
	private TagAttribute initialPosition = this.getAttribute("initialPosition");
	private TagAttribute maintainLocationOnScroll = this.getAttribute("maintainLocationOnScroll");
	private TagAttribute modal = this.getAttribute("modal");
	private TagAttribute modalBackgroundCssClass = this.getAttribute("modalBackgroundCssClass");
	private TagAttribute movable = this.getAttribute("movable");
	private TagAttribute moveListener = this.getAttribute("moveListener");
	private TagAttribute pinWhenMinimized = this.getAttribute("pinWhenMinimized");
	private TagAttribute resizeListener = this.getAttribute("resizeListener");
	private TagAttribute stateChangeListener = this.getAttribute("stateChangeListener");
	private TagAttribute style = this.getAttribute("style");
	private TagAttribute styleClass = this.getAttribute("styleClass");
	private TagAttribute windowState = this.getAttribute("windowState");
    /**
     * @param config
     */
	public DialogWindowTagHandler(ComponentConfig config) {
		super(config);
	}
	
	/**
	  * @see ComponentHandler#onComponentCreated(com.sun.facelets.FaceletContext, javax.faces.component.UIComponent, javax.faces.component.UIComponent)
	 */
	protected void onComponentCreated(FaceletContext ctx, UIComponent component, UIComponent parent) {
		// The cast assumes this handler is only mapped to a DialogWindow; any other component type
		// raises ClassCastException here.
		DialogWindow targetComponent = (DialogWindow) component;
		
		// There are three ways to set a value. Expression text is stored as a unified value
		// expression under the property name instead of a fixed value. Literal text is set as
		// written. Otherwise the attribute is evaluated now and that single result is set.
		if(this.imageDirectory != null) {
			if(UnifiedComponentTag.isValueExpression(this.imageDirectory.getValue())) {
				targetComponent.setUnifiedValueExpression("imageDirectory",
			      UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), this.imageDirectory.getValue()));
			} else {
				if(this.imageDirectory.isLiteral()) {
					targetComponent.setImageDirectory(this.imageDirectory.getValue());
				} else {
					// Both branches end by setting a String. The else path casts the evaluated
					// result, so a non-String, non-null result raises ClassCastException, and null
					// is passed through unchanged.
					Object oimageDirectory = this.imageDirectory.getObject(ctx);
					if(oimageDirectory instanceof String) {
						String imageDirectoryStr = (String) oimageDirectory;
						targetComponent.setImageDirectory(imageDirectoryStr);
					} else { 
						targetComponent.setImageDirectory((String) this.imageDirectory.getObject(ctx));
					}
				}
			}  
		} 
		 
		// The position is always handed to the setter as text. A literal is set as written, and an
		// evaluated InitialPositions constant is reduced to its name().
		if(this.initialPosition != null) {
			if(UnifiedComponentTag.isValueExpression(this.initialPosition.getValue())) {
				targetComponent.setUnifiedValueExpression("initialPosition",
			      UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), this.initialPosition.getValue()));
			} else {
				if(this.initialPosition.isLiteral()) {
					targetComponent.setInitialPosition(this.initialPosition.getValue());
				} else {
					Object oinitialPosition = this.initialPosition.getObject(ctx);
					if(oinitialPosition instanceof InitialPositions) {
						InitialPositions initialPositionsEnum = (InitialPositions) oinitialPosition;
						targetComponent.setInitialPosition(initialPositionsEnum.name());
					} else { 
						targetComponent.setInitialPosition((String) this.initialPosition.getObject(ctx));
					}
				}
			}  
		} 
		
		if(this.maintainLocationOnScroll != null) {
			if(UnifiedComponentTag.isValueExpression(this.maintainLocationOnScroll.getValue())) {
				targetComponent.setUnifiedValueExpression("maintainLocationOnScroll",
			      UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), this.maintainLocationOnScroll.getValue()));
			} else {
				// Boolean.valueOf(String) gives true only for "true" in any letter case. "yes",
				// "1" or an empty value give false rather than an error.
				if(this.maintainLocationOnScroll.isLiteral()) {
					targetComponent.setMaintainLocationOnScroll(Boolean.valueOf(this.maintainLocationOnScroll.getValue()));
				} else {
					// An evaluated Boolean is set unchanged. Any other result is cast to String
					// and parsed the same way, so a null result sets false.
					Object oMaintainLocationOnScroll = this.maintainLocationOnScroll.getObject(ctx);
					if(oMaintainLocationOnScroll instanceof Boolean) {
						Boolean maintainLocationOnScrollBool = (Boolean) oMaintainLocationOnScroll;
						targetComponent.setMaintainLocationOnScroll(maintainLocationOnScrollBool);
					} else { 
						targetComponent.setMaintainLocationOnScroll(Boolean.valueOf((String) this.maintainLocationOnScroll.getObject(ctx)));
					}
				}
			}  
		} 
				
		// modal follows the same steps as maintainLocationOnScroll: an expression is stored, a
		// literal is parsed with Boolean.valueOf, and an evaluated Boolean is set directly.
		if(this.modal != null) {
			if(UnifiedComponentTag.isValueExpression(this.modal.getValue())) {
				targetComponent.setUnifiedValueExpression("modal",
			      UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), this.modal.getValue()));
			} else {
				if(this.modal.isLiteral()) {
					targetComponent.setModal(Boolean.valueOf(this.modal.getValue()));
				} else {
					Object omodal = this.modal.getObject(ctx);
					if(omodal instanceof Boolean) {
						Boolean modalBool = (Boolean) omodal;
						targetComponent.setModal(modalBool);
					} else { 
						targetComponent.setModal(Boolean.valueOf((String) this.modal.getObject(ctx)));
					}
				}
			}  
		} 
		
		if(this.modalBackgroundCssClass != null) {
			if(UnifiedComponentTag.isValueExpression(this.modalBackgroundCssClass.getValue())) {
				targetComponent.setUnifiedValueExpression("modalBackgroundCssClass",
			      UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), this.modalBackgroundCssClass.getValue()));
			} else {
				if(this.modalBackgroundCssClass.isLiteral()) {
					targetComponent.setModalBackgroundCssClass(this.modalBackgroundCssClass.getValue());
				} else {
					Object oModalBackgroundCssClass = this.modalBackgroundCssClass.getObject(ctx);
					if(oModalBackgroundCssClass instanceof String) {
						String modalBackgroundCssClassStr = (String) oModalBackgroundCssClass;
						targetComponent.setModalBackgroundCssClass(modalBackgroundCssClassStr);
					} else { 
						// Here a non-String evaluated result is not cast. The attribute's raw text
						// from getValue() is set instead.
						targetComponent.setModalBackgroundCssClass(this.modalBackgroundCssClass.getValue());
					}
				}
			}  
		} 
		
		if(this.movable != null) {
			if(UnifiedComponentTag.isValueExpression(this.movable.getValue())) {
				targetComponent.setUnifiedValueExpression("movable",
			      UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), this.movable.getValue()));
			} else {
				if(this.movable.isLiteral()) {
					targetComponent.setMovable(Boolean.valueOf(this.movable.getValue()));
				} else {
					Object oMovable = this.movable.getObject(ctx);
					if(oMovable instanceof Boolean) {
						Boolean movableBool = (Boolean) oMovable;
						targetComponent.setMovable(movableBool);
					} else { 
						targetComponent.setMovable(Boolean.valueOf((String) this.movable.getObject(ctx)));
					}
				}
			}  
		} 
		
		// Listeners have only the expression path. Here the TagAttribute object itself is passed
		// to isValueExpression, and when that check does not pass, no listener is set on the
		// component.
		if(this.moveListener != null) {
			if(UnifiedComponentTag.isValueExpression(this.moveListener)) {
				// The event class is the only parameter type, so the bound method must take exactly
				// one argument of that class.
				Class[] paramClasses = {
					MoveEvent.class
				};
				
				// The method expression is built from the attribute and paramClasses and installed
				// through a dedicated listener setter rather than setUnifiedValueExpression.
				targetComponent.setUnifiedMoveListener(UnificationHelper.createUnifiedMethodExpression(ctx.getFacesContext(), this.moveListener, paramClasses));
			} 
		} 
		
		if(this.pinWhenMinimized != null) {
			if(UnifiedComponentTag.isValueExpression(this.pinWhenMinimized.getValue())) {
				targetComponent.setUnifiedValueExpression("pinWhenMinimized",
			      UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), this.pinWhenMinimized.getValue()));
			} else {
				if(this.pinWhenMinimized.isLiteral()) {
					targetComponent.setPinWhenMinimized(Boolean.valueOf(this.pinWhenMinimized.getValue()));
				} else {
					Object oPinWhenMinimized = this.pinWhenMinimized.getObject(ctx);
					if(oPinWhenMinimized instanceof Boolean) {
						Boolean pinWhenMinimizedBool = (Boolean) oPinWhenMinimized;
						targetComponent.setPinWhenMinimized(pinWhenMinimizedBool);
					} else { 
						targetComponent.setPinWhenMinimized(Boolean.valueOf((String) this.pinWhenMinimized.getObject(ctx)));
					}
				}
			}  
		} 
		
		// This uses the same binding as moveListener, with ResizeEvent as the single parameter
		// type of the bound method.
		if(this.resizeListener != null) {
			if(UnifiedComponentTag.isValueExpression(this.resizeListener)) {
				Class[] paramClasses = {
					ResizeEvent.class
				};
				
				targetComponent.setUnifiedResizeListener(UnificationHelper.createUnifiedMethodExpression(ctx.getFacesContext(), this.resizeListener, paramClasses));
			} 
		} 
		
		// This is the same binding again, with StateChangeEvent as the parameter type.
		if(this.stateChangeListener != null) {
			if(UnifiedComponentTag.isValueExpression(this.stateChangeListener)) {
				Class[] paramClasses = {
					StateChangeEvent.class
				};
				
				targetComponent.setUnifiedStateChangeListener(UnificationHelper.createUnifiedMethodExpression(ctx.getFacesContext(), this.stateChangeListener, paramClasses));
			} 
		} 
		
		if(this.style != null) {
			if(UnifiedComponentTag.isValueExpression(this.style.getValue())) {
				targetComponent.setUnifiedValueExpression("style",
			      UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), this.style.getValue()));
			} else {
				if(this.style.isLiteral()) {
					targetComponent.setStyle(this.style.getValue());
				} else {
					Object oStyle = this.style.getObject(ctx);
					if(oStyle instanceof String) {
						String styleStr = (String) oStyle;
						targetComponent.setStyle(styleStr);
					} else { 
						// A non-String evaluated style falls back to the raw attribute text, as
						// modalBackgroundCssClass does and styleClass does below.
						targetComponent.setStyle(this.style.getValue());
					}
				}
			}  
		} 
			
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
						targetComponent.setStyleClass(this.styleClass.getValue());
					}
				}
			}  
		} 
		
		// windowState is handled like initialPosition. An evaluated WindowState constant is stored
		// as its name(), and any other result must be a String or null to get past the cast.
		if(this.windowState != null) {
			if(UnifiedComponentTag.isValueExpression(this.windowState.getValue())) {
				targetComponent.setUnifiedValueExpression("windowState",
			      UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), this.windowState.getValue()));
			} else {
				if(this.windowState.isLiteral()) {
					targetComponent.setWindowState(this.windowState.getValue());
				} else {
					Object oWindowState = this.windowState.getObject(ctx);
					if(oWindowState instanceof WindowState) {
						WindowState wsEnum = (WindowState) oWindowState;
						targetComponent.setWindowState(wsEnum.name());
					} else { 
						targetComponent.setWindowState((String) this.windowState.getObject(ctx));
					}
				}
			}  
		} 
		 
	}

}
