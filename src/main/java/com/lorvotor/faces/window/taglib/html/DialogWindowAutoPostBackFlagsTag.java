/*
 * Pushes the hasMoved, hasResized and hasStateChanged attributes of a JSP tag onto an
 * HtmlDialogWindowAutoPostBackFlags component. The container calls the setters, which store each
 * attribute value in a field. setProperties then writes each stored value to the component, either
 * as a parsed Boolean or as a bound expression, and release empties the fields again.
 */
package com.lorvotor.faces.window.taglib.html;

import com.lorvotor.faces.shared.version.UnificationHelper;
import com.lorvotor.faces.shared.version.UnifiedComponentTag;
import com.lorvotor.faces.shared.version.UnifiedValueExpression;
import com.lorvotor.faces.window.component.html.HtmlDialogWindowAutoPostBackFlags;

import javax.el.ValueExpression;
import javax.faces.component.UIComponent;

public class DialogWindowAutoPostBackFlagsTag extends UnifiedComponentTag {


    /**
     * <p>
     * Get the component type.
     * <p>
     * 
     * @return the component type
     */
    public String getComponentType() {
        return HtmlDialogWindowAutoPostBackFlags.COMPONENT_TYPE;
    }


    /**
     * <p>
     * Get the default renderer type for this tag.
     * <p>
     * 
     * @return The renderer
     */
    public String getRendererType() {
        return HtmlDialogWindowAutoPostBackFlags.RENDERER_TYPE;
    }
    
    /**
     * Nulls the three attribute fields after the superclass cleanup, so a reused tag instance
     * starts with no attribute left over from an earlier use that setProperties would otherwise
     * apply again.
     */
    public void release() {
        super.release();
        this.hasMoved = null;
        this.hasResized = null;
        this.hasStateChanged = null;
    }
    
    /**
     * Typed Object rather than ValueExpression because setProperties treats a stored value either
     * as an expression or as a String; null means the attribute was not given.
     */
    private Object hasMoved;
    
    private Object hasResized;
    
    private Object hasStateChanged;
    
    public void setHasMoved(ValueExpression newValue) {
        hasMoved = newValue;
    }
    
    public void setHasResized(ValueExpression newValue) {
        hasResized = newValue;
    }
    
    public void setHasStateChanged(ValueExpression newValue) {
        hasStateChanged = newValue;
    }
    
    /**
     * Copies each non-null attribute onto the component; an attribute left null is skipped, so the
     * component keeps whatever value it already had for it.
     */
    protected void setProperties(UIComponent component)
    {
        super.setProperties(component);
        HtmlDialogWindowAutoPostBackFlags targetComponent = (HtmlDialogWindowAutoPostBackFlags) component;
        
        
        if ( this.hasMoved != null )
        {
            if( isValueExpression(this.hasMoved) )
            {
                UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(), this.hasMoved);
                // A literal expression is fixed now: Boolean.valueOf gives true only for "true" in
                // any case, so "TRUE" gives true while "yes" or "1" gives false. Any other
                // expression is bound to the component under the name "hasMoved", which must match
                // the name the component uses for that property.
                if (expr.isLiteral()) 
                {
                    targetComponent.setHasMoved(Boolean.valueOf(expr.getExpressionString()));
                } 
                else 
                {
                    targetComponent.setUnifiedValueExpression("hasMoved", expr);
				}
            }
            else
                targetComponent.setHasMoved(Boolean.valueOf((String)this.hasMoved));
        }
        
        // hasResized and hasStateChanged below make the same three-way choice as hasMoved, each
        // under its own property name.
        if ( this.hasResized != null )
        {
            if( isValueExpression(this.hasResized) )
            {
                UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(), this.hasResized);
                if (expr.isLiteral()) 
                {
                    targetComponent.setHasResized(Boolean.valueOf(expr.getExpressionString()));
                } 
                else 
                {
                    targetComponent.setUnifiedValueExpression("hasResized", expr);
				}
            }
            else
                targetComponent.setHasResized(Boolean.valueOf((String)this.hasResized));
        }
        
        if ( this.hasStateChanged != null )
        {
            if( isValueExpression(this.hasStateChanged) )
            {
                UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(), this.hasStateChanged);
                if (expr.isLiteral()) 
                {
                    targetComponent.setHasStateChanged(Boolean.valueOf(expr.getExpressionString()));
                } 
                else 
                {
                    targetComponent.setUnifiedValueExpression("hasStateChanged", expr);
				}
            }
            else
                targetComponent.setHasStateChanged(Boolean.valueOf((String)this.hasStateChanged));
        }
    }
}
