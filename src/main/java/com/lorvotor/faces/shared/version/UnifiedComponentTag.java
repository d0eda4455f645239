package com.lorvotor.faces.shared.version;

import com.sun.facelets.tag.TagAttribute;

import javax.el.ValueExpression;
import javax.faces.webapp.UIComponentELTag;

/**
 * Base of the library's JSP tags.
 */
public abstract class UnifiedComponentTag extends UIComponentELTag
{
    /**
     * True for a ValueExpression, for text holding an EL expression, and for a Facelets
     * TagAttribute whose text holds one.
     */
    public static boolean isValueExpression( Object value )
    {
        if( value instanceof ValueExpression )
        {
            return true;
        }
        if( value instanceof String )
        {
            String text = (String) value;
            return text.indexOf( "#{" ) >= 0 || text.indexOf( "${" ) >= 0;
        }
        if( value instanceof TagAttribute )
        {
            return isValueExpression( ( (TagAttribute) value ).getValue() );
        }
        return false;
    }
}
