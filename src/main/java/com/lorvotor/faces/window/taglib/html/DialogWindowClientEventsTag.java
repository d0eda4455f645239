/*
 * Carries thirteen client-side event attributes of a JSP dialog window tag onto an
 * HtmlDialogWindowClientEvents component, among them initialize, moving, resized, the header and
 * resizer mouse events, and stateChanging. The container calls the setters with each attribute as
 * a value expression, which is held in a field. setProperties later pushes every non-null field to
 * the component, and release clears them all. Unlike the flag tag, nothing is parsed here: an
 * expression is bound as it is, and any other value is passed on as a String.
 */
package com.lorvotor.faces.window.taglib.html;

import com.lorvotor.faces.shared.version.UnificationHelper;
import com.lorvotor.faces.shared.version.UnifiedComponentTag;
import com.lorvotor.faces.shared.version.UnifiedValueExpression;
import com.lorvotor.faces.window.component.html.HtmlDialogWindowClientEvents;

import javax.el.ValueExpression;
import javax.faces.component.UIComponent;

public class DialogWindowClientEventsTag extends UnifiedComponentTag {



    /**
     * <p>
     * Get the component type.
     * <p>
     * 
     * @return the component type
     */
    public String getComponentType() {
        // The component type tells the container which component class to create, and the renderer
        // type selects how it is drawn. Both come from constants on the component class, so the
        // tag stays paired with it.
        return HtmlDialogWindowClientEvents.COMPONENT_TYPE;
    }


    /**
     * <p>
     * Get the default renderer type for this tag.
     * <p>
     * 
     * @return The renderer
     */
    public String getRendererType() {
        return HtmlDialogWindowClientEvents.RENDERER_TYPE;
    }
    
    /**
     * All thirteen fields are reset after the superclass release, so an instance reused for
     * another tag carries no event script from a previous one. A field added to this class has to
     * be cleared here as well.
     */
    public void release() {
        super.release();
        this.stateChanged = null;
        this.stateChanging = null;
        this.moved = null;
        this.moving = null;
        this.headerMouseDown = null;
        this.headerMouseOut = null;
        this.headerMouseOver = null;
        this.headerMouseUp = null;
        this.initialize = null;
        this.resized = null;
        this.resizerMouseOut = null;
        this.resizerMouseOver = null;
        this.resizing = null;
    }
    
    /**
     * Each field holds the raw attribute value, null when the tag did not set it; Object is used
     * because setProperties treats a value either as an expression or as a String.
     */
    private Object initialize;
    
    private Object moving;
    
    private Object moved;
    
    private Object resizing;
    
    private Object resized;
    
    private Object resizerMouseOver;
    
    private Object resizerMouseOut;
    
    private Object headerMouseOver;
    
    private Object headerMouseOut;
    
    private Object headerMouseDown;
    
    private Object headerMouseUp;
    
    private Object stateChanged;
    
    private Object stateChanging;
    
    /**
     * The setters only store the value; nothing reaches the component until setProperties runs.
     */
    public void setStateChanged(ValueExpression newValue) {
        stateChanged = newValue;
    }
    
    public void setStateChanging(ValueExpression newValue) {
        stateChanging = newValue;
    }
    
    public void setMoved(ValueExpression newValue) {
        moved = newValue;
    }
    
    public void setMoving(ValueExpression newValue) {
        moving = newValue;
    }
    
    public void setHeaderMouseDown(ValueExpression newValue) {
        headerMouseDown = newValue;
    }
    
    public void setHeaderMouseOut(ValueExpression newValue) {
        headerMouseOut = newValue;
    }
    
    public void setHeaderMouseOver(ValueExpression newValue) {
        headerMouseOver = newValue;
    }
    
    public void setHeaderMouseUp(ValueExpression newValue) {
        headerMouseUp = newValue;
    }
    
    public void setInitialize(ValueExpression newValue) {
        initialize = newValue;
    }
    
    public void setResized(ValueExpression newValue) {
        resized = newValue;
    }
    
    public void setResizerMouseOut(ValueExpression newValue) {
        resizerMouseOut = newValue;
    }
    
    public void setResizerMouseOver(ValueExpression newValue) {
        resizerMouseOver = newValue;
    }
    
    public void setResizing(ValueExpression newValue) {
        resizing = newValue;
    }
    
    /**
     * Runs after the superclass has applied its own properties. Each of the thirteen attributes
     * then has its own block, and a null field is skipped, leaving the component's existing value
     * untouched.
     */
    protected void setProperties(UIComponent component)
    {
        super.setProperties(component);
        // Casting through Object lets the cast compile however the two types are related; a
        // component of any other class still throws ClassCastException here.
        HtmlDialogWindowClientEvents targetComponent = (HtmlDialogWindowClientEvents) (Object) component;
        
        if ( this.stateChanged != null )
        {
            // An expression is always bound under the property name, even a literal one, because
            // this tag has no literal check. The name string, here "stateChanged", must match the
            // name the component uses for this property.
            if( isValueExpression(this.stateChanged) )
            {
                UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(), this.stateChanged);
                targetComponent.setUnifiedValueExpression("stateChanged", expr);
            }
            else
                targetComponent.setStateChanged((String)this.stateChanged);
        }
        
        // stateChanging and every block after it repeat this pattern with their own property name.
        if ( this.stateChanging != null )
        {
            if( isValueExpression(this.stateChanging) )
            {
                UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(), this.stateChanging);
                targetComponent.setUnifiedValueExpression("stateChanging", expr);
            }
            else
                targetComponent.setStateChanging((String)this.stateChanging);
        }
        
        if ( this.moved != null )
        {
            if( isValueExpression(this.moved) )
            {
                UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(), this.moved);
                targetComponent.setUnifiedValueExpression("moved", expr);
            }
            else
                targetComponent.setMoved((String)this.moved);
        }
        
        if ( this.moving != null )
        {
            if( isValueExpression(this.moving) )
            {
                UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(), this.moving);
                targetComponent.setUnifiedValueExpression("moving", expr);
            }
            else
                targetComponent.setMoving((String)this.moving);
        }
        
        // The four header mouse events follow; a value that is not an expression is handed to the
        // component unchanged as script text.
        if ( this.headerMouseDown != null )
        {
            if( isValueExpression(this.headerMouseDown) )
            {
                UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(), this.headerMouseDown);
                targetComponent.setUnifiedValueExpression("headerMouseDown", expr);
            }
            else
                targetComponent.setHeaderMouseDown((String)this.headerMouseDown);
        }
        
        if ( this.headerMouseOut != null )
        {
            if( isValueExpression(this.headerMouseOut) )
            {
                UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(), this.headerMouseOut);
                targetComponent.setUnifiedValueExpression("headerMouseOut", expr);
            }
            else
                targetComponent.setHeaderMouseOut((String)this.headerMouseOut);
        }
        
        if ( this.headerMouseOver != null )
        {
            if( isValueExpression(this.headerMouseOver) )
            {
                UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(), this.headerMouseOver);
                targetComponent.setUnifiedValueExpression("headerMouseOver", expr);
            }
            else
                targetComponent.setHeaderMouseOver((String)this.headerMouseOver);
        }
        
        if ( this.headerMouseUp != null )
        {
            if( isValueExpression(this.headerMouseUp) )
            {
                UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(), this.headerMouseUp);
                targetComponent.setUnifiedValueExpression("headerMouseUp", expr);
            }
            else
                targetComponent.setHeaderMouseUp((String)this.headerMouseUp);
        }
        
        // Only null is skipped here: any other String, including one with no characters, is handed
        // to the component as the initialize value.
        if ( this.initialize != null )
        {
            if( isValueExpression(this.initialize) )
            {
                UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(), this.initialize);
                targetComponent.setUnifiedValueExpression("initialize", expr);
            }
            else
                targetComponent.setInitialize((String)this.initialize);
        }
        
        if ( this.resized != null )
        {
            if( isValueExpression(this.resized) )
            {
                UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(), this.resized);
                targetComponent.setUnifiedValueExpression("resized", expr);
            }
            else
                targetComponent.setResized((String)this.resized);
        }
        
        if ( this.resizerMouseOut != null )
        {
            if( isValueExpression(this.resizerMouseOut) )
            {
                UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(), this.resizerMouseOut);
                targetComponent.setUnifiedValueExpression("resizerMouseOut", expr);
            }
            else
                targetComponent.setResizerMouseOut((String)this.resizerMouseOut);
        }
        
        if ( this.resizerMouseOver != null )
        {
            if( isValueExpression(this.resizerMouseOver) )
            {
                UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(), this.resizerMouseOver);
                targetComponent.setUnifiedValueExpression("resizerMouseOver", expr);
            }
            else
                targetComponent.setResizerMouseOver((String)this.resizerMouseOver);
        }
        
        // resizing is the last attribute; when all thirteen fields are null the method does
        // nothing beyond the superclass call.
        if ( this.resizing != null )
        {
            if( isValueExpression(this.resizing) )
            {
                UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(), this.resizing);
                targetComponent.setUnifiedValueExpression("resizing", expr);
            }
            else
                targetComponent.setResizing((String)this.resizing);
        }
        
        
    }
}
