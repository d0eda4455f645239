package com.lorvotor.faces.shared.event;

import java.util.Map;

/**
 * An event that the client script posted back: the client id of its source, its name and its
 * named arguments.
 */
public class ClientEvent
{
    private String sourceId;

    private String eventName;

    private Map arguments;

    public ClientEvent( String sourceId, String eventName, Map arguments )
    {
        this.sourceId = sourceId;
        this.eventName = eventName;
        this.arguments = arguments;
    }

    public String getSourceId()
    {
        return sourceId;
    }

    public String getEventName()
    {
        return eventName;
    }

    /**
     * @return the argument's value, or null when the request lacks it
     */
    public String getEventArgument( String name )
    {
        return (String) arguments.get( name );
    }
}
