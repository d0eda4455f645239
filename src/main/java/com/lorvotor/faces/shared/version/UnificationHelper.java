/*
 * Builds unified value and method expressions from whatever JSP tags and Facelets handlers pass in
 * (a ValueExpression, expression text or a TagAttribute), and converts listeners between the
 * MethodExpression and MethodBinding forms in both directions. Each conversion first checks for an
 * adapter made by the opposite conversion and unwraps it instead of wrapping again, so a round
 * trip gives back the original binding or expression. The two private adapters forward each call
 * and rethrow the other API's exception type, carrying the underlying cause.
 */
package com.lorvotor.faces.shared.version;

import com.sun.facelets.tag.TagAttribute;

import java.io.Serializable;

import javax.el.ELContext;
import javax.el.ELException;
import javax.el.MethodExpression;
import javax.el.MethodInfo;
import javax.el.ValueExpression;
import javax.faces.context.FacesContext;
import javax.faces.el.EvaluationException;
import javax.faces.el.MethodBinding;

/**
 * Builds the unified expressions from what JSP tags (ValueExpressions) and Facelets handlers
 * (expression text or TagAttributes) hand over, and converts listeners between the
 * MethodExpression and the MethodBinding forms.
 */
public class UnificationHelper
{
    /**
     * A ValueExpression is wrapped as it is; any other value is turned into text and compiled with
     * Object as the expected type, so the result is not coerced.
     */
    public static UnifiedValueExpression createUnifiedValueExpression( FacesContext context, Object value )
    {
        if( value instanceof ValueExpression )
        {
            return new UnifiedValueExpression( (ValueExpression) value );
        }
        ValueExpression expression = context.getApplication().getExpressionFactory()
            .createValueExpression( context.getELContext(), getExpressionText( value ), Object.class );
        return new UnifiedValueExpression( expression );
    }

    /**
     * Null is passed as the expected return type, so the bound method may return any type.
     */
    public static UnifiedMethodExpression createUnifiedMethodExpression( FacesContext context, Object value, Class[] paramTypes )
    {
        MethodExpression expression = context.getApplication().getExpressionFactory()
            .createMethodExpression( context.getELContext(), getExpressionText( value ), null, paramTypes );
        return new UnifiedMethodExpression( expression );
    }

    public static MethodBinding convertToMethodBinding( FacesContext context, UnifiedMethodExpression expression )
    {
        // A null expression converts to a null binding.
        if( expression == null )
        {
            return null;
        }
        // An adapter made by convertToMethodExpression is unwrapped to give back its original
        // binding.
        if( expression.getMethodExpression() instanceof MethodBindingExpression )
        {
            return ( (MethodBindingExpression) expression.getMethodExpression() ).binding;
        }
        return new ExpressionMethodBinding( expression.getMethodExpression() );
    }

    /**
     * Mirrors convertToMethodBinding: null stays null, and an ExpressionMethodBinding gives back
     * the expression it wraps.
     */
    public static UnifiedMethodExpression convertToMethodExpression( FacesContext context, MethodBinding binding )
    {
        if( binding == null )
        {
            return null;
        }
        if( binding instanceof ExpressionMethodBinding )
        {
            return new UnifiedMethodExpression( ( (ExpressionMethodBinding) binding ).expression );
        }
        return new UnifiedMethodExpression( new MethodBindingExpression( binding ) );
    }

    /**
     * Any value that is not a ValueExpression or TagAttribute is cast to String, so another type
     * throws ClassCastException.
     */
    private static String getExpressionText( Object value )
    {
        if( value instanceof ValueExpression )
        {
            return ( (ValueExpression) value ).getExpressionString();
        }
        if( value instanceof TagAttribute )
        {
            return ( (TagAttribute) value ).getValue();
        }
        return (String) value;
    }

    /**
     * A MethodBinding calling a MethodExpression.
     */
    private static class ExpressionMethodBinding extends MethodBinding implements Serializable
    {
        private static final long serialVersionUID = 1L;

        private MethodExpression expression;

        ExpressionMethodBinding( MethodExpression expression )
        {
            this.expression = expression;
        }

        /**
         * An ELException is rethrown as EvaluationException with its cause, so callers of the
         * binding see the listener method's own exception rather than the EL wrapper.
         */
        public Object invoke( FacesContext context, Object[] params ) throws EvaluationException
        {
            try
            {
                return expression.invoke( context.getELContext(), params );
            }
            catch( ELException e )
            {
                throw new EvaluationException( e.getCause() != null ? e.getCause() : e );
            }
        }

        public Class getType( FacesContext context )
        {
            // The return type comes from the method info resolved in the faces context's EL
            // context.
            return expression.getMethodInfo( context.getELContext() ).getReturnType();
        }

        public String getExpressionString()
        {
            return expression.getExpressionString();
        }
    }

    /**
     * A MethodExpression calling a MethodBinding.
     */
    private static class MethodBindingExpression extends MethodExpression
    {
        private static final long serialVersionUID = 1L;

        private MethodBinding binding;

        MethodBindingExpression( MethodBinding binding )
        {
            this.binding = binding;
        }

        /**
         * Only the return type is known from a MethodBinding, so the method name and parameter
         * types are left null.
         */
        public MethodInfo getMethodInfo( ELContext context )
        {
            return new MethodInfo( null, binding.getType( FacesContext.getCurrentInstance() ), null );
        }

        /**
         * The ELContext argument is ignored; a MethodBinding needs a FacesContext, taken from the
         * current thread, so this must run while a faces request is current.
         */
        public Object invoke( ELContext context, Object[] params )
        {
            try
            {
                return binding.invoke( FacesContext.getCurrentInstance(), params );
            }
            catch( EvaluationException e )
            {
                throw new ELException( e.getCause() != null ? e.getCause() : e );
            }
        }

        public String getExpressionString()
        {
            return binding.getExpressionString();
        }

        public boolean isLiteralText()
        {
            return false;
        }

        /**
         * Two adapters are equal when their wrapped bindings are equal, and hashCode uses the same
         * binding, keeping both consistent.
         */
        public boolean equals( Object other )
        {
            return other instanceof MethodBindingExpression && ( (MethodBindingExpression) other ).binding.equals( binding );
        }

        public int hashCode()
        {
            return binding.hashCode();
        }
    }
}
