package com.lorvotor.faces.shared.version;

import javax.el.ValueExpression;
import javax.faces.component.UIComponentBase;

/**
 * Base of the library's components. Property bindings are kept as the component's own value
 * expressions, so they are saved with the view, and a literal expression is applied to the
 * property at once, as JSF does for literals.
 */
public abstract class UnifiedComponentBase extends UIComponentBase
{
    public void setUnifiedValueExpression( String name, UnifiedValueExpression expression )
    {
        setValueExpression( name, expression == null ? null : expression.getValueExpression() );
    }

    /**
     * @return the expression bound under the property name, or null when none is
     */
    public UnifiedValueExpression getUnifiedValueExpression( String name )
    {
        ValueExpression expression = getValueExpression( name );
        return expression == null ? null : new UnifiedValueExpression( expression );
    }
}
