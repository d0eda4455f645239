package com.lorvotor.faces.shared.version;

import javax.el.MethodExpression;
import javax.faces.component.StateHolder;
import javax.faces.context.FacesContext;

/**
 * Wraps a <code>javax.el.MethodExpression</code> bound to a listener. It is a StateHolder, so a
 * component saves it with saveAttachedState and gets it back with restoreAttachedState.
 */
public class UnifiedMethodExpression implements StateHolder
{
    private MethodExpression methodExpression;

    private boolean transientFlag = false;

    /**
     * Used by restoreAttachedState, which then calls restoreState.
     */
    public UnifiedMethodExpression()
    {
    }

    public UnifiedMethodExpression( MethodExpression methodExpression )
    {
        this.methodExpression = methodExpression;
    }

    public MethodExpression getMethodExpression()
    {
        return methodExpression;
    }

    /**
     * Calls the bound method with the given arguments and returns its result.
     */
    public Object invoke( FacesContext context, Object[] params )
    {
        return methodExpression.invoke( context.getELContext(), params );
    }

    public String getExpressionString()
    {
        return methodExpression.getExpressionString();
    }

    public Object saveState( FacesContext context )
    {
        return methodExpression;
    }

    public void restoreState( FacesContext context, Object state )
    {
        methodExpression = (MethodExpression) state;
    }

    public boolean isTransient()
    {
        return transientFlag;
    }

    public void setTransient( boolean newTransientValue )
    {
        transientFlag = newTransientValue;
    }
}
