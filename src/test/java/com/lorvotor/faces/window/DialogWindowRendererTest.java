/*
 * Exercises the dialog window renderer against a small component tree: a window holding a header
 * with minimize and maximize buttons. Move, resize and state-change listeners are bound as method
 * expressions whose Recorder targets keep every argument they receive, and one extra move listener
 * is added in code. The post helper fills the request parameters with an event source, an event
 * name and arguments, then runs the renderer's decode. The tests check four things: how events are
 * dispatched and their numbers parsed, which posts are rejected, whether the listener bindings
 * survive state saving, and the markup of a full render.
 */
package com.lorvotor.faces.window;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lorvotor.faces.FacesTestSupport;
import com.lorvotor.faces.FacesTestSupport.Recorder;
import com.lorvotor.faces.FacesTestSupport.Value;
import com.lorvotor.faces.shared.event.MoveEvent;
import com.lorvotor.faces.shared.event.MoveListener;
import com.lorvotor.faces.shared.event.ResizeEvent;
import com.lorvotor.faces.shared.version.UnifiedMethodExpression;
import com.lorvotor.faces.shared.version.UnifiedValueExpression;
import com.lorvotor.faces.window.component.html.HtmlDialogButtonMaximizeBox;
import com.lorvotor.faces.window.component.html.HtmlDialogButtonMinimizeBox;
import com.lorvotor.faces.window.component.html.HtmlDialogWindow;
import com.lorvotor.faces.window.component.html.HtmlDialogWindowHeader;
import com.lorvotor.faces.window.component.html.HtmlResizer;
import com.lorvotor.faces.window.event.StateChangeEvent;
import com.lorvotor.faces.window.renderkit.html.DialogButtonMinimizeBoxRenderer;
import com.lorvotor.faces.window.renderkit.html.DialogWindowHeaderRenderer;
import com.lorvotor.faces.window.renderkit.html.DialogWindowRenderer;
import com.lorvotor.faces.window.renderkit.html.ResizerRenderer;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class DialogWindowRendererTest
{
    /**
     * Supplies the context, the request parameter map, the renderer registry and the output buffer
     * used by post and render.
     */
    private final FacesTestSupport faces;
    private final HtmlDialogWindow window = new HtmlDialogWindow();
    private final HtmlDialogWindowHeader header = new HtmlDialogWindowHeader();
    private final HtmlDialogButtonMinimizeBox minimizeBox = new HtmlDialogButtonMinimizeBox();
    private final HtmlDialogButtonMaximizeBox maximizeBox = new HtmlDialogButtonMaximizeBox();
    /**
     * Each Recorder stores, in calls, the arguments its bound method was invoked with, so the
     * tests can count invocations and inspect the event objects.
     */
    private final Recorder moveMethod = new Recorder();
    private final Recorder resizeMethod = new Recorder();
    private final Recorder stateMethod = new Recorder();
    /**
     * Collects the events delivered to the listener added in code, to compare with what the bound
     * method received.
     */
    private final List<MoveEvent> moves = new ArrayList<MoveEvent>();

    public DialogWindowRendererTest() throws Exception
    {
        faces = new FacesTestSupport();
        window.setId( "dw" );
        header.setId( "h" );
        minimizeBox.setId( "min" );
        maximizeBox.setId( "max" );
        // The buttons sit under the header, so decoding a state change on the window can update
        // their pressed flags.
        window.getChildren().add( header );
        header.getChildren().add( minimizeBox );
        header.getChildren().add( maximizeBox );
        window.setUnifiedMoveListener( new UnifiedMethodExpression( moveMethod ) );
        window.setUnifiedResizeListener( new UnifiedMethodExpression( resizeMethod ) );
        window.setUnifiedStateChangeListener( new UnifiedMethodExpression( stateMethod ) );
        // Registered in addition to the method-expression binding, so a single move postback
        // should reach both.
        window.addMoveListener( new MoveListener()
        {
            public void processMove( MoveEvent event )
            {
                moves.add( event );
            }
        } );
    }

    /**
     * The args come as name and value pairs, and each name is prefixed with "ig_evtArg_", so "ox",
     * "10" becomes ig_evtArg_ox=10; an odd count throws ArrayIndexOutOfBoundsException when
     * reading the missing value.
     */
    private void post( String source, String event, String... args )
    {
        faces.params.put( "ig_evtSrc", source );
        faces.params.put( "ig_evtName", event );
        for( int i = 0; i < args.length; i += 2 )
        {
            faces.params.put( "ig_evtArg_" + args[ i ], args[ i + 1 ] );
        }
        // Only decode runs here, so any events it produces reach the listeners without a render.
        new DialogWindowRenderer().decode( faces.context, window );
    }

    @Test
    public void postbacksReachTheBoundMethodsAndTheListenersAddedInCode()
    {
        // ox and oy carry the old position and x and y the new one, giving old 10,20 and new
        // 30,40.
        post( "dw", "dwMoved", "ox", "10", "oy", "20", "x", "30", "y", "40" );
        assertEquals( 1, moveMethod.calls.size() );
        assertEquals( 1, moves.size() );
        MoveEvent move = moves.get( 0 );
        // An identity check: the bound method and the code listener receive the same MoveEvent
        // instance.
        assertTrue( move == moveMethod.calls.get( 0 ) );
        assertEquals( 10, move.getOldLeft() );
        assertEquals( 20, move.getOldTop() );
        assertEquals( 30, move.getNewLeft() );
        assertEquals( 40, move.getNewTop() );

        // ow and oh carry the old size and w and h the new one, so the old width is 300 and the
        // new height 250.
        post( "dw", "dwResized", "ow", "300", "oh", "200", "w", "350", "h", "250" );
        ResizeEvent resize = (ResizeEvent) resizeMethod.calls.get( 0 );
        assertEquals( 300, resize.getOldWidth() );
        assertEquals( 250, resize.getNewHeight() );

        // A change from state 0 to state 1 marks the minimize button pressed and leaves the
        // maximize button released.
        post( "dw", "dwStateChanged", "os", "0", "ns", "1" );
        StateChangeEvent state = (StateChangeEvent) stateMethod.calls.get( 0 );
        assertEquals( 1, state.getNewState() );
        assertTrue( minimizeBox.getPressed() );
        assertFalse( maximizeBox.getPressed() );
    }

    @Test
    public void missingOrNonNumericArgumentsAndOtherSourcesFireNothing()
    {
        // The y argument is absent.
        post( "dw", "dwMoved", "ox", "10", "oy", "20", "x", "30" );
        // The width "wide" is not a number.
        post( "dw", "dwResized", "ow", "300", "oh", "200", "w", "wide", "h", "250" );
        // The source "other" does not match the window id "dw", so the event is not treated as the
        // window's.
        post( "other", "dwStateChanged", "os", "0", "ns", "1" );
        assertTrue( moveMethod.calls.isEmpty() );
        assertTrue( moves.isEmpty() );
        assertTrue( resizeMethod.calls.isEmpty() );
        assertTrue( stateMethod.calls.isEmpty() );
        assertFalse( minimizeBox.getPressed() );
    }

    @Test
    public void listenersSurviveStateSaving()
    {
        HtmlDialogWindow restored = new HtmlDialogWindow();
        // The restored window is a fresh instance, yet its listeners must still call the same
        // Recorder targets.
        restored.restoreState( faces.context, window.saveState( faces.context ) );
        restored.getUnifiedMoveListener().invoke( faces.context, new Object[] { "event" } );
        // The Recorder keeps the raw argument, so the string passed to invoke comes back
        // unchanged.
        assertEquals( "event", moveMethod.calls.get( 0 ) );
        // the MethodBinding form reaches the same method
        restored.setStateChangeListener( restored.getStateChangeListener() );
        restored.getUnifiedStateChangeListener().invoke( faces.context, new Object[] { "state" } );
        assertEquals( "state", stateMethod.calls.get( 0 ) );
    }

    /**
     * Before encoding, adds a resizer, removes the maximize button and binds the header's
     * styleClass and buttonMouseStates through value expressions. It registers renderers for the
     * header, the minimize button and the resizer, then runs encodeBegin, encodeChildren and
     * encodeEnd in order.
     */
    private String render() throws Exception
    {
        faces.renderers.put( HtmlDialogWindowHeader.RENDERER_TYPE, new DialogWindowHeaderRenderer() );
        faces.renderers.put( HtmlDialogButtonMinimizeBox.RENDERER_TYPE, new DialogButtonMinimizeBoxRenderer() );
        faces.renderers.put( HtmlResizer.RENDERER_TYPE, new ResizerRenderer() );
        HtmlResizer resizer = new HtmlResizer();
        resizer.setId( "r" );
        window.getChildren().add( resizer );
        header.getChildren().remove( maximizeBox );
        header.setUnifiedValueExpression( "styleClass", new UnifiedValueExpression( new Value( "boundHeader" ) ) );
        header.setUnifiedValueExpression( "buttonMouseStates", new UnifiedValueExpression( new Value( "hover" ) ) );
        DialogWindowRenderer renderer = new DialogWindowRenderer();
        renderer.encodeBegin( faces.context, window );
        renderer.encodeChildren( faces.context, window );
        renderer.encodeEnd( faces.context, window );
        return faces.out.toString();
    }

    @Test
    public void fullRenderWritesTheLicenceNoticeOnceBeforeTheWindowAndReadsBoundHeaderProperties() throws Exception
    {
        String html = render();
        assertTrue( html.startsWith( "<div class=\"ig_LicenseNotice\"" ) );
        // Equal first and last positions mean the notice text occurs at most once.
        assertEquals( html.indexOf( " is unlicensed." ), html.lastIndexOf( " is unlicensed." ) );
        assertTrue( html.contains( "<div id=\"dw_h\" class=\"boundHeader\"" ) );
        assertTrue( html.contains( "id=\"dw_minBox\"" ) );
        // The bound "hover" value adds a hover image-state handler, with the quotes in the
        // attribute escaped as &quot;.
        assertTrue( html.contains( "onmouseover=\"ig.dw.setImageState(&quot;dw_minBox&quot;, ig.dw.IMG_STATE_HOVER);\"" ) );
        // The only bound mouse state is hover, so no active-state handler is written.
        assertFalse( html.contains( "IMG_STATE_ACTIVE" ) );
        // a resizer without limits hands 0, no limit, to the script
        assertTrue( html.contains( "\"igdw_ModalBackground\", false, false, \"0\", \"0\", \"0\", \"0\", true, true, true, null);" ) );
    }
}
