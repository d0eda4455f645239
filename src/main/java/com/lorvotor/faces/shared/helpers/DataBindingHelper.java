package com.lorvotor.faces.shared.helpers;

import com.lorvotor.faces.shared.enumeration.Enumeration;
import com.lorvotor.faces.shared.version.UnifiedValueExpression;

import javax.faces.context.FacesContext;

/**
 * Reads a component property: the locally set value when there is one, else the value of the
 * expression bound to the property.
 */
public class DataBindingHelper
{
    /**
     * @return the local value when set, else the expression's value, else null. An enumeration
     *         constant comes back as its name.
     */
    public static Object getBoundProperty( FacesContext context, Object localValue, UnifiedValueExpression expression )
    {
        Object value = localValue;
        if( value == null && expression != null )
        {
            value = expression.getValue( context );
        }
        if( value instanceof Enumeration )
        {
            return ( (Enumeration) value ).name();
        }
        return value;
    }

    /**
     * @return the local value when set, else the expression's value (a String is parsed), else the
     *         fallback.
     */
    public static boolean getBoundProperty( FacesContext context, Boolean localValue, UnifiedValueExpression expression, boolean fallback )
    {
        Object value = getBoundProperty( context, (Object) localValue, expression );
        if( value instanceof Boolean )
        {
            return ( (Boolean) value ).booleanValue();
        }
        if( value instanceof String )
        {
            return Boolean.valueOf( (String) value ).booleanValue();
        }
        return fallback;
    }

    /**
     * @return the local value when set, else the expression's value (a String is parsed), else the
     *         fallback.
     */
    public static int getBoundProperty( FacesContext context, Integer localValue, UnifiedValueExpression expression, int fallback )
    {
        Object value = getBoundProperty( context, (Object) localValue, expression );
        if( value instanceof Number )
        {
            return ( (Number) value ).intValue();
        }
        if( value instanceof String && ( (String) value ).trim().length() > 0 )
        {
            return Integer.parseInt( ( (String) value ).trim() );
        }
        return fallback;
    }
}
