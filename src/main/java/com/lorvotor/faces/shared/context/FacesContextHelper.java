package com.lorvotor.faces.shared.context;

import com.lorvotor.faces.shared.event.ClientEvent;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.faces.context.FacesContext;

/**
 * Reads the client event that the client script posts back with a request. The script (ig_dw.js)
 * is handed these parameter names by BaseHtmlRenderer.writeIgfBootstrap.
 */
public class FacesContextHelper
{
    /** Request parameter holding the client id of the event's source. */
    public static final String EVENT_SOURCE_PARAM = "ig_evtSrc";

    /** Request parameter holding the event's name. */
    public static final String EVENT_NAME_PARAM = "ig_evtName";

    /** Prefix of the request parameters holding the event's named arguments. */
    public static final String EVENT_ARGUMENT_PREFIX = "ig_evtArg_";

    /**
     * @return the client event posted with this request, or null when the request is no such
     *         postback
     */
    public static ClientEvent getClientEventSource( FacesContext context )
    {
        Map params = context.getExternalContext().getRequestParameterMap();
        String source = (String) params.get( EVENT_SOURCE_PARAM );
        String name = (String) params.get( EVENT_NAME_PARAM );
        if( source == null || source.length() == 0 || name == null )
        {
            return null;
        }
        Map arguments = new HashMap();
        for( Iterator i = params.entrySet().iterator(); i.hasNext(); )
        {
            Map.Entry entry = (Map.Entry) i.next();
            String key = (String) entry.getKey();
            if( key.startsWith( EVENT_ARGUMENT_PREFIX ) )
            {
                arguments.put( key.substring( EVENT_ARGUMENT_PREFIX.length() ), entry.getValue() );
            }
        }
        return new ClientEvent( source, name, arguments );
    }
}
