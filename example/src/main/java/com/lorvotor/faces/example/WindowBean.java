/*
 * Keeps the state of an example page's two dialog windows between requests. The server-side move,
 * resize and state-change listeners write the new bounds, state names and a readable summary into
 * fields. The page reads them back through the getters and getStyle on the next render. The two
 * actions only reset a state name and return null, so the same page renders again with it.
 */
package com.lorvotor.faces.example;

import com.lorvotor.faces.shared.event.MoveEvent;
import com.lorvotor.faces.shared.event.ResizeEvent;
import com.lorvotor.faces.window.enumeration.WindowState;
import com.lorvotor.faces.window.event.StateChangeEvent;

import java.io.Serializable;
import java.util.Iterator;

/**
 * Backing bean of an example page: records what the windows' last server-side event said, and
 * keeps the main window where the user left it across postbacks.
 */
public class WindowBean implements Serializable
{
    private static final long serialVersionUID = 1L;

    /**
     * Stays "center" until the first move switches it to "manual".
     */
    private String initialPosition = "center";
    /**
     * Holds a constant's name as stateName returns it, not the ordinal that the event carries.
     */
    private String windowState = "normal";
    private int left = 40;
    private int top = 120;
    private int width = 420;
    private int height = 260;
    /**
     * The modal window starts hidden; only openModal or a modal state-change event changes this.
     */
    private String modalState = "hidden";
    private String lastEvent = "none";
    private String name = "";

    public void onMove( MoveEvent event )
    {
        // For example, a move from 40,120 to 70,150 reads "moved from 40,120 to 70,150", the text
        // the tests compare against.
        lastEvent = "moved from " + event.getOldLeft() + "," + event.getOldTop()
            + " to " + event.getNewLeft() + "," + event.getNewTop();
        left = event.getNewLeft();
        top = event.getNewTop();
        // After a move the window is no longer centred, and later renders keep the stored left and
        // top.
        initialPosition = "manual";
        System.out.println( "WindowBean: " + lastEvent );
    }

    public void onResize( ResizeEvent event )
    {
        lastEvent = "resized from " + event.getOldWidth() + "x" + event.getOldHeight()
            + " to " + event.getNewWidth() + "x" + event.getNewHeight();
        // Only the size changes here, while left, top and initialPosition keep their values.
        width = event.getNewWidth();
        height = event.getNewHeight();
        System.out.println( "WindowBean: " + lastEvent );
    }

    public void onStateChange( StateChangeEvent event )
    {
        // The ordinal is turned into a name before lastEvent uses it, so both hold the same word.
        windowState = stateName( event.getNewState() );
        lastEvent = "state changed from " + stateName( event.getOldState() ) + " to " + windowState;
        System.out.println( "WindowBean: " + lastEvent );
    }

    public void onModalStateChange( StateChangeEvent event )
    {
        // Kept apart from windowState, so the modal window's events never change the main window's
        // state.
        modalState = stateName( event.getNewState() );
        lastEvent = "modal window state changed to " + modalState;
        System.out.println( "WindowBean: " + lastEvent );
    }

    /** Action of the page's "Open the modal window" button. */
    public String openModal()
    {
        modalState = "normal";
        // A null outcome keeps JSF on the same view, which renders again with the new state.
        return null;
    }

    /** Action of the page's "Show the window again" button. */
    public String showWindow()
    {
        windowState = "normal";
        return null;
    }

    private static String stateName( int ordinal )
    {
        // Searches WindowState's constants for the one whose ordinal equals the event's number. An
        // ordinal that no constant has falls through to "normal".
        for( Iterator i = WindowState.values().iterator(); i.hasNext(); )
        {
            WindowState state = (WindowState) i.next();
            if( state.ordinal() == ordinal )
            {
                return state.name();
            }
        }
        return "normal";
    }

    public String getStyle()
    {
        // With the default fields this gives "left:40px;top:120px;width:420px;height:260px".
        return "left:" + left + "px;top:" + top + "px;width:" + width + "px;height:" + height + "px";
    }

    public String getInitialPosition() { return initialPosition; }
    public String getWindowState() { return windowState; }
    public String getModalState() { return modalState; }
    public String getLastEvent() { return lastEvent; }
    public String getName() { return name; }
    public void setName( String name ) { this.name = name; }
    /**
     * An empty name gives an empty greeting, and "Ann" gives "Hello, Ann!".
     */
    public String getGreeting() { return name.length() == 0 ? "" : "Hello, " + name + "!"; }
}
