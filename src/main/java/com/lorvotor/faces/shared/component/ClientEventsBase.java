package com.lorvotor.faces.shared.component;

import com.lorvotor.faces.shared.helpers.DataBindingHelper;
import com.lorvotor.faces.shared.renderkit.html.BaseHtmlRenderer;
import com.lorvotor.faces.shared.version.UnifiedComponentBase;

import javax.faces.context.FacesContext;

/**
 * Holds the names of the JavaScript functions that handle a component's client events, by numeric
 * id. The base has the Initialize event (id 0); a subclass appends its own event names with
 * addNames and numbers them from NumberOfProperties on.
 */
public abstract class ClientEventsBase extends UnifiedComponentBase
{
    private static final int InitializeID = 0;

    /**
     * The number of events of this base class. A subclass hides it with its own total.
     */
    protected static int NumberOfProperties = 1;

    private String[] names = { "Initialize" };

    private String[] properties;

    /**
     * @return the number of events of the concrete class, base and local together
     */
    protected int getNumberOfProperties() { return NumberOfProperties; }

    /**
     * Appends a subclass's event names after the ones already held.
     */
    protected void addNames( String[] newNames )
    {
        String[] all = new String[ names.length + newNames.length ];
        System.arraycopy( names, 0, all, 0, names.length );
        System.arraycopy( newNames, 0, all, names.length, newNames.length );
        names = all;
    }

    public void setProperty( int id, String value )
    {
        if( properties == null )
        {
            properties = new String[ getNumberOfProperties() ];
        }
        properties[ id ] = value;
    }

    public String getProperty( int id )
    {
        return properties == null ? null : properties[ id ];
    }

    public void setInitialize( String initialize )
    {
        setProperty( InitializeID, initialize );
    }

    public String getInitialize()
    {
        return (String)DataBindingHelper.getBoundProperty( getFacesContext(), getProperty( InitializeID ), getUnifiedValueExpression( "initialize" ) );
    }

    /**
     * @return the elements of a JavaScript array, without the brackets: for each event that has a
     *         handler, its name and then the handler's function name, as quoted strings
     */
    public String getEventsAsList()
    {
        StringBuffer list = new StringBuffer();
        for( int id = 0; id < names.length; id++ )
        {
            String bindingName = Character.toLowerCase( names[ id ].charAt( 0 ) ) + names[ id ].substring( 1 );
            Object handler = DataBindingHelper.getBoundProperty( getFacesContext(), getProperty( id ), getUnifiedValueExpression( bindingName ) );
            if( handler == null || handler.toString().length() == 0 )
            {
                continue;
            }
            if( list.length() > 0 )
            {
                list.append( ", " );
            }
            list.append( quote( names[ id ] ) ).append( ", " ).append( quote( handler.toString() ) );
        }
        return list.toString();
    }

    private static String quote( String value )
    {
        return "\"" + BaseHtmlRenderer.escapeJavascript( value ) + "\"";
    }

    public Object saveState( FacesContext context )
    {
        Object[] values = new Object[ 2 ];
        values[ 0 ] = super.saveState( context );
        values[ 1 ] = properties;
        return values;
    }

    public void restoreState( FacesContext context, Object state )
    {
        Object[] values = (Object[]) state;
        super.restoreState( context, values[ 0 ] );
        properties = (String[]) values[ 1 ];
    }
}
