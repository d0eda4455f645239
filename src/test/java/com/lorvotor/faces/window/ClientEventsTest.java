/*
 * Checks that the dialog window's client-events component builds a quoted, comma-separated list of
 * event-name and handler pairs from handlers given through setters and through a bound value
 * expression. It also checks that saving state and restoring it into a fresh instance yields the
 * same list.
 */
package com.lorvotor.faces.window;

import static org.junit.Assert.assertEquals;

import com.lorvotor.faces.FacesTestSupport;
import com.lorvotor.faces.FacesTestSupport.Value;
import com.lorvotor.faces.shared.version.UnifiedValueExpression;
import com.lorvotor.faces.window.component.html.HtmlDialogWindowClientEvents;

import org.junit.Test;

public class ClientEventsTest
{
    @Test
    public void listHoldsEachHandledEventWithItsFunctionAndSurvivesStateSaving() throws Exception
    {
        FacesTestSupport faces = new FacesTestSupport();
        HtmlDialogWindowClientEvents events = new HtmlDialogWindowClientEvents();
        events.setInitialize( "my\"init" );
        events.setMoved( "onMoved" );
        // A handler supplied as a value expression under the property name joins the list
        // alongside the ones set directly.
        events.setUnifiedValueExpression( "stateChanged", new UnifiedValueExpression( new Value( "onState" ) ) );
        // The expected text capitalises each event name, so "stateChanged" becomes "StateChanged",
        // and escapes the embedded quote in my"init with a backslash.
        String expected = "\"Initialize\", \"my\\\"init\", \"Moved\", \"onMoved\", \"StateChanged\", \"onState\"";
        assertEquals( expected, events.getEventsAsList() );

        HtmlDialogWindowClientEvents restored = new HtmlDialogWindowClientEvents();
        restored.restoreState( faces.context, events.saveState( faces.context ) );
        assertEquals( expected, restored.getEventsAsList() );
    }
}
