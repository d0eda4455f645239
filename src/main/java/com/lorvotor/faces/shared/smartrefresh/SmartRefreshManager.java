package com.lorvotor.faces.shared.smartrefresh;

import javax.faces.context.FacesContext;

/**
 * Tells whether a request is a smart (partial) refresh. Nothing in this library sends one or renders a
 * partial response: every render is a full page, which must carry the licence notice, so no request
 * counts as a smart refresh, whatever it carries.
 */
public class SmartRefreshManager
{
    private static final SmartRefreshManager instance = new SmartRefreshManager();

    public static SmartRefreshManager getCurrentInstance()
    {
        return instance;
    }

    public boolean isSmartRefresh( FacesContext context )
    {
        return false;
    }
}
