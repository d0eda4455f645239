package com.lorvotor.faces.shared.version;

import java.io.Serializable;

import javax.el.ValueExpression;
import javax.faces.context.FacesContext;

/**
 * Wraps a <code>javax.el.ValueExpression</code> bound to a component property. The components keep
 * the wrapped expression with their own value expressions, so it is saved with the view.
 */
public class UnifiedValueExpression implements Serializable
{
    private static final long serialVersionUID = 1L;

    private ValueExpression valueExpression;

    public UnifiedValueExpression( ValueExpression valueExpression )
    {
        this.valueExpression = valueExpression;
    }

    public ValueExpression getValueExpression()
    {
        return valueExpression;
    }

    /**
     * Evaluates the expression in the EL context of the given faces context.
     */
    public Object getValue( FacesContext context )
    {
        return valueExpression.getValue( context.getELContext() );
    }

    public boolean isLiteral()
    {
        return valueExpression.isLiteralText();
    }

    public String getExpressionString()
    {
        return valueExpression.getExpressionString();
    }
}
