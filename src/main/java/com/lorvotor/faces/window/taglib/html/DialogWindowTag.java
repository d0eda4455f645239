/*
 * Applies the attributes of a JSP-style tag to an HtmlDialogWindow component. The container first
 * calls one setter per attribute, which only stores the value. setProperties then walks the stored
 * values and either binds each one to the component as a deferred expression or converts it to a
 * literal setter call. release clears every stored value so that a reused tag instance starts
 * empty. Boolean properties reduce literal expressions to a Boolean immediately. The three
 * listener attributes are used only when they are expressions, and each one becomes a method
 * expression that takes a single event of the matching type.
 */
package com.lorvotor.faces.window.taglib.html;

import com.lorvotor.faces.shared.event.MoveEvent;
import com.lorvotor.faces.shared.event.ResizeEvent;
import com.lorvotor.faces.shared.version.UnificationHelper;
import com.lorvotor.faces.shared.version.UnifiedComponentTag;
import com.lorvotor.faces.shared.version.UnifiedMethodExpression;
import com.lorvotor.faces.shared.version.UnifiedValueExpression;
import com.lorvotor.faces.window.component.html.HtmlDialogWindow;
import com.lorvotor.faces.window.event.StateChangeEvent;

import javax.el.ValueExpression;
import javax.faces.component.UIComponent;

public class DialogWindowTag extends UnifiedComponentTag {

    /**
     * The fields are held as Object so setProperties can test whether each one is an expression. A
     * field is null until its setter runs and again after release, and null makes setProperties
     * leave that component property alone.
     */
    private Object imageDirectory;

    private Object initialPosition;

    private Object maintainLocationOnScroll;

    private Object modal;

    private Object modalBackgroundCssClass;

    private Object movable;

    private Object moveListener;

    private Object pinWhenMinimized;

    private Object resizeListener;

    private Object stateChangeListener;

    private Object windowState;

    private Object style;

    private Object styleClass;


    /**
     * The base tag uses this type to create the component that setProperties later casts to
     * HtmlDialogWindow.
     */
    public String getComponentType() {
        return HtmlDialogWindow.COMPONENT_TYPE;
    }

    /**
     * The renderer type is set on the component together with its type, which selects the renderer
     * that produces the dialog markup.
     */
    public String getRendererType() {
        return HtmlDialogWindow.RENDERER_TYPE;
    }

    /* (non-Javadoc)
     * @see javax.faces.webapp.UIComponentTagBase#release()
     */
    public void release() {
        // The base state is released first, and then every field is reset. A pooled tag instance
        // would otherwise pass the previous page's values to the next setProperties call on any
        // attribute that the new tag omits.
        super.release();
         
        this.imageDirectory = null;
       
        this.initialPosition = null;
       
        this.maintainLocationOnScroll = null;
       
        this.modal = null;
       
        this.modalBackgroundCssClass = null;
       
        this.movable = null;
       
        this.moveListener = null;
       
        this.pinWhenMinimized = null;
       
        this.resizeListener = null;
       
        this.stateChangeListener = null;
       
        this.windowState = null;
       
        this.style = null;
       
        this.styleClass = null;
         
    }


    /**
     * Like every setter in this class, this one only stores the value. Evaluation or conversion
     * happens later, in setProperties.
     */
    public void setImageDirectory(ValueExpression newValue) {
        this.imageDirectory = newValue;
    }

    public void setInitialPosition(ValueExpression newValue) {
        this.initialPosition = newValue;
    }

    public void setMaintainLocationOnScroll(ValueExpression newValue) {
        this.maintainLocationOnScroll = newValue;
    }

    public void setModal(ValueExpression newValue) {
        this.modal = newValue;
    }

    public void setModalBackgroundCssClass(ValueExpression newValue) {
        this.modalBackgroundCssClass = newValue;
    }

    public void setMovable(ValueExpression newValue) {
        this.movable = newValue;
    }

        /**
    * <p>The listener method takes a com.lorvotor.faces.shared.event.MoveEvent.</p>
    */
    public void setMoveListener(ValueExpression newValue) {
        this.moveListener = newValue;
    }

    public void setPinWhenMinimized(ValueExpression newValue) {
        this.pinWhenMinimized = newValue;
    }

        /**
    * <p>The listener method takes a com.lorvotor.faces.shared.event.ResizeEvent.</p>
    */
    public void setResizeListener(ValueExpression newValue) {
        this.resizeListener = newValue;
    }

        /**
    * <p>The listener method takes a com.lorvotor.faces.window.event.StateChangeEvent.</p>
    */
    public void setStateChangeListener(ValueExpression newValue) {
        this.stateChangeListener = newValue;
    }

    public void setWindowState(ValueExpression newValue) {
        this.windowState = newValue;
    }

    /**
    * <p>The CSS styles to be applied.  This assumes valid CSS style name/value
* pairs.</p>
    */
   public void setStyle(ValueExpression newValue) {
       this.style = newValue;
   }
   
   /**
    * <p>The CSS style class to be applied.</p>
    */
   public void setStyleClass(ValueExpression newValue) {
       this.styleClass = newValue;
   }


    /* (non-Javadoc)
     * @see javax.faces.webapp.UIComponentTag#setProperties(javax.faces.component.UIComponent)
     */
    protected void setProperties(UIComponent component) {

        // The base class applies the attributes it handles before the dialog-specific ones below.
        super.setProperties(component);

        // The cast assumes the component was created from getComponentType.
        HtmlDialogWindow targetComponent = (HtmlDialogWindow)component;
        // The variable is shared by all the blocks below, and each block assigns it before reading
        // it, so no value carries over between attributes.
        UnifiedValueExpression expr;


        // For a string property, an expression is bound for later evaluation and any other value
        // is cast to String and set directly.
        if (this.imageDirectory != null) {
            if (this.isValueExpression(this.imageDirectory)) {
                expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(), this.imageDirectory);
                targetComponent.setUnifiedValueExpression("imageDirectory", expr);
            } else {
                targetComponent.setImageDirectory((String)this.imageDirectory);
            }
        }

        if (this.initialPosition != null) {
            if (this.isValueExpression(this.initialPosition)) {
                expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(), this.initialPosition);
                targetComponent.setUnifiedValueExpression("initialPosition", expr);
            } else {
                targetComponent.setInitialPosition((String)this.initialPosition);
            }
        }

        if (this.maintainLocationOnScroll != null) {
            if (this.isValueExpression(this.maintainLocationOnScroll)) {
                expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(), this.maintainLocationOnScroll);
                // Only expressions that evaluate at request time are bound. A literal is parsed
                // now with Boolean.valueOf, which gives true only for the text "true" in any case.
                // For example, "TRUE" becomes true, while "yes" or "1" becomes false.
                if (!expr.isLiteral()) {
                    targetComponent.setUnifiedValueExpression("maintainLocationOnScroll", expr);
                } else {
                    targetComponent.setMaintainLocationOnScroll(Boolean.valueOf(expr.getExpressionString()));
                }
            } else {
                // The non-expression path parses the string with the same rule, so the literal
                // "false" and a misspelled value both leave the property false.
                targetComponent.setMaintainLocationOnScroll(Boolean.valueOf((String)this.maintainLocationOnScroll));
            }
        }

        // The modal flag follows the same three-way rule: a bound expression, a parsed literal
        // expression, or a parsed string.
        if (this.modal != null) {
            if (this.isValueExpression(this.modal)) {
                expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(), this.modal);
                if (!expr.isLiteral()) {
                    targetComponent.setUnifiedValueExpression("modal", expr);
                } else {
                    targetComponent.setModal(Boolean.valueOf(expr.getExpressionString()));
                }
            } else {
                targetComponent.setModal(Boolean.valueOf((String)this.modal));
            }
        }

        if (this.modalBackgroundCssClass != null) {
            if (this.isValueExpression(this.modalBackgroundCssClass)) {
                expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(), this.modalBackgroundCssClass);
                targetComponent.setUnifiedValueExpression("modalBackgroundCssClass", expr);
            } else {
                targetComponent.setModalBackgroundCssClass((String)this.modalBackgroundCssClass);
            }
        }

        if (this.movable != null) {
            if (this.isValueExpression(this.movable)) {
                expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(), this.movable);
                if (!expr.isLiteral()) {
                    targetComponent.setUnifiedValueExpression("movable", expr);
                } else {
                    targetComponent.setMovable(Boolean.valueOf(expr.getExpressionString()));
                }
            } else {
                targetComponent.setMovable(Boolean.valueOf((String)this.movable));
            }
        }

        if (this.moveListener != null) {
            // A listener value that is not an expression is dropped without any error, because no
            // literal form of a listener exists.
            if (this.isValueExpression(this.moveListener)) {
               // The array gives the parameter types the listener method must accept: a single
               // MoveEvent.
               Class[] args = {MoveEvent.class}; 
                // The parameter types go into the method expression, so the bound method must take
                // exactly one MoveEvent for the component to call it.
                UnifiedMethodExpression methodExpr = UnificationHelper.createUnifiedMethodExpression(getFacesContext(), this.moveListener, args);
                targetComponent.setUnifiedMoveListener(methodExpr);
            }
        }

        // The pinning flag uses the same boolean handling as maintainLocationOnScroll.
        if (this.pinWhenMinimized != null) {
            if (this.isValueExpression(this.pinWhenMinimized)) {
                expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(), this.pinWhenMinimized);
                if (!expr.isLiteral()) {
                    targetComponent.setUnifiedValueExpression("pinWhenMinimized", expr);
                } else {
                    targetComponent.setPinWhenMinimized(Boolean.valueOf(expr.getExpressionString()));
                }
            } else {
                targetComponent.setPinWhenMinimized(Boolean.valueOf((String)this.pinWhenMinimized));
            }
        }

        if (this.resizeListener != null) {
            if (this.isValueExpression(this.resizeListener)) {
               // The method expression is built in the same way as for the move listener, except
               // that the bound method must take one ResizeEvent.
               Class[] args = {ResizeEvent.class}; 
                UnifiedMethodExpression methodExpr = UnificationHelper.createUnifiedMethodExpression(getFacesContext(), this.resizeListener, args);
                targetComponent.setUnifiedResizeListener(methodExpr);
            }
        }

        if (this.stateChangeListener != null) {
            if (this.isValueExpression(this.stateChangeListener)) {
               // The bound method must take one StateChangeEvent, and the method expression is
               // attached to the component through its own dedicated setter.
               Class[] args = {StateChangeEvent.class}; 
                UnifiedMethodExpression methodExpr = UnificationHelper.createUnifiedMethodExpression(getFacesContext(), this.stateChangeListener, args);
                targetComponent.setUnifiedStateChangeListener(methodExpr);
            }
        }

        // The window state is kept as a string. A literal value is handed over without checking
        // whether it names a known state.
        if (this.windowState != null) {
            if (this.isValueExpression(this.windowState)) {
                expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(), this.windowState);
                targetComponent.setUnifiedValueExpression("windowState", expr);
            } else {
                targetComponent.setWindowState((String)this.windowState);
            }
        }

        // The inline style text is passed through as given. A literal is not parsed or validated
        // here.
        if (this.style != null) {
            if (this.isValueExpression(this.style)) {
                expr = UnificationHelper.createUnifiedValueExpression(
                        getFacesContext(), this.style);
                targetComponent.setUnifiedValueExpression("style", expr);
            } else {
                targetComponent.setStyle((String)this.style);
            }

        }
        // The style class is handled last, with the same rule as style: either a bound expression
        // or a cast string.
        if (this.styleClass != null) {
            if (this.isValueExpression(this.styleClass)) {
                expr = UnificationHelper.createUnifiedValueExpression(
                        getFacesContext(), this.styleClass);
                targetComponent.setUnifiedValueExpression("styleClass", expr);
            } else {
                targetComponent.setStyleClass((String)this.styleClass);
            }
        }
}
 

}
