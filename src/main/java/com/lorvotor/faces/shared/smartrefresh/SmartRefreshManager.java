package com.lorvotor.faces.shared.smartrefresh;

import javax.faces.context.FacesContext;

/**
 * Tells whether a request is a smart (partial) refresh, which a request parameter marks. Nothing in
 * this library sends one.
 */
public class SmartRefreshManager
{
    /** Request parameter whose value "true" marks a smart refresh. */
    public static final String SMART_REFRESH_PARAM = "ig_smartRefresh";

    private static final SmartRefreshManager instance = new SmartRefreshManager();

    public static SmartRefreshManager getCurrentInstance()
    {
        return instance;
    }

    public boolean isSmartRefresh( FacesContext context )
    {
        return "true".equals( context.getExternalContext().getRequestParameterMap().get( SMART_REFRESH_PARAM ) );
    }
}
