/*
 * Applies the hasMoved, hasResized and hasStateChanged attributes of a Facelets tag to a
 * DialogWindowAutoPostBackFlags component, mirroring the choices made in
 * DialogWindowAutoPostBackFlagsTag. The attributes are looked up once, when the handler is built.
 * onComponentCreated reads them when Facelets creates the component. For each attribute it chooses
 * between binding an expression, parsing a literal and evaluating the attribute to a value.
 */
package com.lorvotor.faces.window.taglib.html;

import com.lorvotor.faces.shared.version.UnificationHelper;
import com.lorvotor.faces.shared.version.UnifiedComponentTag;
import com.lorvotor.faces.window.component.DialogWindowAutoPostBackFlags;
import com.sun.facelets.FaceletContext;
import com.sun.facelets.tag.TagAttribute;
import com.sun.facelets.tag.jsf.ComponentConfig;
import com.sun.facelets.tag.jsf.ComponentHandler;

import javax.faces.component.UIComponent;

public class DialogWindowAutoPostBackFlagsTagHandler extends ComponentHandler{

    public DialogWindowAutoPostBackFlagsTagHandler(ComponentConfig config)
    {
        super( config );
    }
    
    /**
     * These initializers run after super(config) has returned, so the tag configuration is already
     * in place when getAttribute is called; an attribute missing from the tag leaves its field
     * null, which onComponentCreated treats as nothing to set.
     */
    private TagAttribute hasMoved = getAttribute("hasMoved");
    
    private TagAttribute hasResized = getAttribute("hasResized");
    
    private TagAttribute hasStateChanged = getAttribute("hasStateChanged");

    
    /**
     * Each attribute goes through the same order of tests: value expression first, then plain
     * literal, then evaluation through the Facelet context.
     */
    protected void onComponentCreated(FaceletContext ctx, UIComponent c, UIComponent parent) {
        
        DialogWindowAutoPostBackFlags targetComponent = (DialogWindowAutoPostBackFlags) c;
        
        if( this.hasMoved != null )
        {
            // The raw attribute text is tested first, so an expression is bound under "hasMoved"
            // instead of being evaluated here, and the literal branch only sees text that failed
            // this test.
            if ( UnifiedComponentTag.isValueExpression(this.hasMoved.getValue()) ) 
            {
                targetComponent.setUnifiedValueExpression("hasMoved", UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), this.hasMoved.getValue()));
            }
            else if ( this.hasMoved.isLiteral() )
            {
                // Boolean.valueOf accepts only "true" ignoring case: "True" sets true, while "on"
                // or "1" sets false.
                targetComponent.setHasMoved( Boolean.valueOf(this.hasMoved.getValue())); 
            }
            else
            {
                // Reached for a non-literal attribute that is not taken as a value expression: it
                // is evaluated against ctx, and a Boolean result is stored as it is.
                Object o = this.hasMoved.getObject(ctx);
                if( o instanceof java.lang.Boolean )
                {
                    Boolean value = (java.lang.Boolean) o;
                    targetComponent.setHasMoved(value);
                }
                else
                {
                    // Any other result comes from evaluating the attribute a second time, cast to
                    // String and parsed. A String "true" gives true, a null result gives false,
                    // and a non-String result makes the cast throw ClassCastException.
                    targetComponent.setHasMoved(Boolean.valueOf((String) this.hasMoved.getObject(ctx)));
                }
            }
        }
        
        // hasResized and hasStateChanged repeat the same three branches under their own property
        // names.
        if( this.hasResized != null )
        {
            if ( UnifiedComponentTag.isValueExpression(this.hasResized.getValue()) ) 
            {
                targetComponent.setUnifiedValueExpression("hasResized", UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), this.hasResized.getValue()));
            }
            else if ( this.hasResized.isLiteral() )
            {
                targetComponent.setHasResized( Boolean.valueOf(this.hasResized.getValue()));
            }
            else
            {
                Object o = this.hasResized.getObject(ctx);
                if( o instanceof java.lang.Boolean )
                {
                    Boolean value = (java.lang.Boolean) o;
                    targetComponent.setHasResized(value);
                }
                else
                {
                    targetComponent.setHasResized(Boolean.valueOf((String) this.hasResized.getObject(ctx)));
                }
            }
        }
        
        if( this.hasStateChanged != null )
        {
            if ( UnifiedComponentTag.isValueExpression(this.hasStateChanged.getValue()) ) 
            {
                targetComponent.setUnifiedValueExpression("hasStateChanged", UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), this.hasStateChanged.getValue()));
            }
            else if ( this.hasStateChanged.isLiteral() )
            {
                targetComponent.setHasStateChanged( Boolean.valueOf(this.hasStateChanged.getValue()) );
            }
            else
            {
                Object o = this.hasStateChanged.getObject(ctx);
                if( o instanceof java.lang.Boolean )
                {
                    Boolean value = (java.lang.Boolean) o;
                    targetComponent.setHasStateChanged(value);
                }
                else
                {
                    targetComponent.setHasStateChanged(Boolean.valueOf((String) this.hasStateChanged.getObject(ctx)));
                }
            }
        }
    }
}
