/*
 * JSP tag for dialog-window buttons. Its setters store each tag attribute as given, setProperties
 * copies the non-null ones onto the created DialogButton, and release clears them so a reused tag
 * instance carries nothing into its next use. Each attribute takes one of two paths: it is either
 * bound as a unified value expression under its property name or set directly as a String. Only
 * pressed is converted to Boolean. The close, maximize and minimize box subclasses change only the
 * component and renderer types.
 */
package com.lorvotor.faces.window.taglib.html;

import com.lorvotor.faces.shared.version.UnificationHelper;
import com.lorvotor.faces.shared.version.UnifiedComponentTag;
import com.lorvotor.faces.shared.version.UnifiedValueExpression;
import com.lorvotor.faces.window.component.DialogButton;

import javax.el.ValueExpression;
import javax.faces.component.UIComponent;

public class DialogButtonTag extends UnifiedComponentTag {
    /**
     * Component and renderer types default to the generic DialogButton; subclasses override both
     * getters.
     */
    public String getComponentType() {
        return DialogButton.COMPONENT_TYPE;
    }

    public String getRendererType() {
        return DialogButton.RENDERER_TYPE;
    }

    /**
     * super.release() runs first, and then every field is reset to null, which setProperties reads
     * as "attribute not given". A new attribute field needs a matching reset here, or its value
     * carries over into the next use of the tag.
     */
    public void release() {
        super.release();
        styleClass = null;
        normalAlternativeText = null;
        normalImageHoverUrl = null;
        normalImageMouseDownUrl = null;
        normalImageUrl = null;
        pressed = null;
        restoreAlternativeText = null;
        restoreImageHoverUrl = null;
        restoreImageMouseDownUrl = null;
        restoreImageUrl = null;
    }
    
    /**
     * The fields are typed Object although the setters accept only ValueExpression; setProperties
     * decides at use time whether each value is an expression or a plain String.
     */
    private Object styleClass;
    public void setStyleClass(ValueExpression newValue) {
        styleClass = newValue;
    }
    
    private Object normalAlternativeText;
    public void setNormalAlternativeText(ValueExpression newValue) {
    	normalAlternativeText = newValue;
    }

    private Object normalImageHoverUrl;
    public void setNormalImageHoverUrl(ValueExpression newValue) {
    	normalImageHoverUrl = newValue;
    }

    private Object normalImageMouseDownUrl;
    public void setNormalImageMouseDownUrl(ValueExpression newValue) {
    	normalImageMouseDownUrl = newValue;
    }

    private Object normalImageUrl;
    public void setNormalImageUrl(ValueExpression newValue) {
    	normalImageUrl = newValue;
    }

    private Object pressed;
    public void setPressed(ValueExpression newValue) {
    	pressed = newValue;
    }

    private Object restoreAlternativeText;
    public void setRestoreAlternativeText(ValueExpression newValue) {
    	restoreAlternativeText = newValue;
    }

    private Object restoreImageHoverUrl;
    public void setRestoreImageHoverUrl(ValueExpression newValue) {
    	restoreImageHoverUrl = newValue;
    }

    private Object restoreImageMouseDownUrl;
    public void setRestoreImageMouseDownUrl(ValueExpression newValue) {
    	restoreImageMouseDownUrl = newValue;
    }

    private Object restoreImageUrl;
    public void setRestoreImageUrl(ValueExpression newValue) {
    	restoreImageUrl = newValue;
    }    
    
    /**
     * super.setProperties goes first, so base attributes are applied before the button-specific
     * ones.
     */
    protected void setProperties(UIComponent component) {
        super.setProperties(component);
        // The cast assumes the created component is a DialogButton; any other type throws
        // ClassCastException.
        DialogButton targetComponent = (DialogButton) component;
        if (styleClass != null) {
            // The key passed to setUnifiedValueExpression is the property name, matching in every
            // branch below, so renaming a property means changing this string too.
            if (isValueExpression(styleClass)) {
                UnifiedValueExpression expr = UnificationHelper
                        .createUnifiedValueExpression(getFacesContext(), styleClass);
                targetComponent.setUnifiedValueExpression("styleClass", expr);
            } else {
                // Values that isValueExpression does not accept are cast to String, so a value of
                // another type would throw ClassCastException here.
                targetComponent.setStyleClass((String) styleClass);
            }
        }
        // Null means the attribute was not given, so the component keeps whatever value it already
        // has.
        if(normalAlternativeText != null)
    	{
    		if(isValueExpression(normalAlternativeText))
    		{
    			UnifiedValueExpression expr = 
    				UnificationHelper.createUnifiedValueExpression(getFacesContext(), normalAlternativeText);
    			targetComponent.setUnifiedValueExpression("normalAlternativeText", expr);
    		}
    		else 
    		{
    			targetComponent.setNormalAlternativeText((String)normalAlternativeText);
    		}
    	}
    	
        if(normalImageHoverUrl != null)
    	{
    		if(isValueExpression(normalImageHoverUrl))
    		{
    			UnifiedValueExpression expr = 
    				UnificationHelper.createUnifiedValueExpression(getFacesContext(), normalImageHoverUrl);
    			targetComponent.setUnifiedValueExpression("normalImageHoverUrl", expr);
    		}
    		else 
    		{
    			targetComponent.setNormalImageHoverUrl((String)normalImageHoverUrl);
    		}
    	}

        if(normalImageMouseDownUrl != null)
    	{
    		if(isValueExpression(normalImageMouseDownUrl))
    		{
    			UnifiedValueExpression expr = 
    				UnificationHelper.createUnifiedValueExpression(getFacesContext(), normalImageMouseDownUrl);
    			targetComponent.setUnifiedValueExpression("normalImageMouseDownUrl", expr);
    		}
    		else 
    		{
    			targetComponent.setNormalImageMouseDownUrl((String)normalImageMouseDownUrl);
    		}
    	}

        if(normalImageUrl != null)
    	{
    		if(isValueExpression(normalImageUrl))
    		{
    			UnifiedValueExpression expr = 
    				UnificationHelper.createUnifiedValueExpression(getFacesContext(), normalImageUrl);
    			targetComponent.setUnifiedValueExpression("normalImageUrl", expr);
    		}
    		else 
    		{
    			targetComponent.setNormalImageUrl((String)normalImageUrl);
    		}
    	}
    	    	
        // pressed is the only attribute that is converted: a literal expression is resolved at
        // once into a Boolean instead of being stored as a binding.
        if(pressed != null)
    	{
			if (isValueExpression(pressed)) 
			{
				UnifiedValueExpression expr = UnificationHelper
			            .createUnifiedValueExpression(getFacesContext(), pressed);
				// Example: an expression string of true gives Boolean.TRUE, while any other text,
				// such as yes or 1, gives Boolean.FALSE, because Boolean.valueOf ignores case and
				// accepts only true.
				if(!expr.isLiteral())
					targetComponent.setUnifiedValueExpression("pressed", expr);
				else
					targetComponent.setPressed(Boolean.valueOf(expr.getExpressionString()));
			} 
			else 
			{
				// Plain strings follow the same Boolean.valueOf rule; null cannot reach here
				// because of the outer check.
				targetComponent.setPressed(Boolean.valueOf((String) pressed));
			}
    	}

        // The restore attributes mirror the normal ones and follow the same two-way choice between
        // a stored expression and a direct String.
        if(restoreAlternativeText != null)
    	{
    		if(isValueExpression(restoreAlternativeText))
    		{
    			UnifiedValueExpression expr = 
    				UnificationHelper.createUnifiedValueExpression(getFacesContext(), restoreAlternativeText);
    			targetComponent.setUnifiedValueExpression("restoreAlternativeText", expr);
    		}
    		else 
    		{
    			targetComponent.setRestoreAlternativeText((String)restoreAlternativeText);
    		}
    	}

        if(restoreImageHoverUrl != null)
    	{
    		if(isValueExpression(restoreImageHoverUrl))
    		{
    			UnifiedValueExpression expr = 
    				UnificationHelper.createUnifiedValueExpression(getFacesContext(), restoreImageHoverUrl);
    			targetComponent.setUnifiedValueExpression("restoreImageHoverUrl", expr);
    		}
    		else 
    		{
    			targetComponent.setRestoreImageHoverUrl((String)restoreImageHoverUrl);
    		}
    	}

        if(restoreImageMouseDownUrl != null)
    	{
    		if(isValueExpression(restoreImageMouseDownUrl))
    		{
    			UnifiedValueExpression expr = 
    				UnificationHelper.createUnifiedValueExpression(getFacesContext(), restoreImageMouseDownUrl);
    			targetComponent.setUnifiedValueExpression("restoreImageMouseDownUrl", expr);
    		}
    		else 
    		{
    			targetComponent.setRestoreImageMouseDownUrl((String)restoreImageMouseDownUrl);
    		}
    	}

        if(restoreImageUrl != null)
    	{
    		if(isValueExpression(restoreImageUrl))
    		{
    			UnifiedValueExpression expr = 
    				UnificationHelper.createUnifiedValueExpression(getFacesContext(), restoreImageUrl);
    			targetComponent.setUnifiedValueExpression("restoreImageUrl", expr);
    		}
    		else 
    		{
    			targetComponent.setRestoreImageUrl((String)restoreImageUrl);
    		}
    	}    	
    }
}
