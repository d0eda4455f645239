/*
 * Renders a dialog window component as HTML and turns its client-side move, resize and
 * state-change postbacks into server events. encodeBegin writes the outer div, a resizer div and a
 * header strip, then opens the body table and leaves the content cell open. encodeChildren writes
 * only the content-pane children into that open cell. encodeEnd closes the cell, draws the bottom
 * edge, closes the outer div and emits the script call that sets the window up on the client. The
 * markup spans all three methods, so they must run in that order. decode reads the same event
 * names, argument keys and WindowState ordinals that encodeEnd and the client script use.
 */
package com.lorvotor.faces.window.renderkit.html;

import com.lorvotor.faces.shared.context.FacesContextHelper;
import com.lorvotor.faces.shared.event.ClientEvent;
import com.lorvotor.faces.shared.event.MoveEvent;
import com.lorvotor.faces.shared.event.ResizeEvent;
import com.lorvotor.faces.shared.renderkit.html.BaseHtmlRenderer;
import com.lorvotor.faces.shared.smartrefresh.SmartRefreshManager;
import com.lorvotor.faces.window.component.DialogButton;
import com.lorvotor.faces.window.component.html.HtmlDialogButtonMaximizeBox;
import com.lorvotor.faces.window.component.html.HtmlDialogButtonMinimizeBox;
import com.lorvotor.faces.window.component.html.HtmlDialogWindow;
import com.lorvotor.faces.window.component.html.HtmlDialogWindowAutoPostBackFlags;
import com.lorvotor.faces.window.component.html.HtmlDialogWindowClientEvents;
import com.lorvotor.faces.window.component.html.HtmlDialogWindowContentPane;
import com.lorvotor.faces.window.component.html.HtmlDialogWindowHeader;
import com.lorvotor.faces.window.component.html.HtmlDialogWindowRoundedCorners;
import com.lorvotor.faces.window.component.html.HtmlResizer;
import com.lorvotor.faces.window.enumeration.InitialPositions;
import com.lorvotor.faces.window.enumeration.WindowState;
import com.lorvotor.faces.window.event.StateChangeEvent;

import java.beans.Beans;
import java.io.IOException;
import java.util.Iterator;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;

/**
 * Shared writing and event helpers (writeAttribute, writeJsUiComponent, isSourceOfEvent,
 * checkLicense, writeNonBreakableSpace) come from BaseHtmlRenderer and are not defined in this
 * class.
 */
public class DialogWindowRenderer extends BaseHtmlRenderer 
{
    // Constants
    protected static final String PRODUCT_NAME = "WebDialogWindow";
    // Control event Constants
    private static final String EVENT_MOVED = "dwMoved";
    /**
     * decode fires a server event only when the client event name equals one of these strings
     * exactly; any other name is ignored.
     */
    private static final String EVENT_RESIZED = "dwResized";
    private static final String EVENT_STATE_CHANGED = "dwStateChanged";
    // Control eventArgument Constants
    private static final String EVENT_ARGUMENT_LEFT = "x";
    /**
     * Each move argument comes as a pair, one key for the new value and one for the previous
     * value, and decode needs all four keys to build a MoveEvent.
     */
    private static final String EVENT_ARGUMENT_OLD_LEFT = "ox";

    private static final String EVENT_ARGUMENT_TOP = "y";
    private static final String EVENT_ARGUMENT_OLD_TOP = "oy";

    /**
     * Width and height keys follow the same new/old pairing and feed a ResizeEvent.
     */
    private static final String EVENT_ARGUMENT_WIDTH = "w";
    private static final String EVENT_ARGUMENT_OLD_WIDTH = "ow";

    private static final String EVENT_ARGUMENT_HEIGHT = "h";
    private static final String EVENT_ARGUMENT_OLD_HEIGHT = "oh";

    /**
     * These keys carry WindowState ordinals, not names, so the client and encodeEnd must number
     * states the same way.
     */
    private static final String EVENT_ARGUMENT_OLD_STATE = "os";
    private static final String EVENT_ARGUMENT_NEW_STATE = "ns";



    /**
     * Returning true makes JSF call encodeChildren here instead of encoding every child itself,
     * which is how non-content-pane children are kept out of the body cell.
     */
    public boolean getRendersChildren()
    {
        return true;
    }


    /**
     * Runs in the apply-request-values phase and handles at most one of the three event types per
     * request, chosen by the client event's name.
     */
    public void decode( FacesContext context, UIComponent component )
    {
        // Null arguments, an unrendered component or a component of another type are quietly
        // ignored, so this renderer never throws for them.
        if( context == null || component == null ) return;
        if( !component.isRendered() ) return;
        if( !( component instanceof HtmlDialogWindow ) ) return;

        HtmlDialogWindow dialogWindow = (HtmlDialogWindow) component;

        // Only a request whose client event was raised by this window is handled; postbacks from
        // other components leave the window untouched.
        if( isSourceOfEvent( context, dialogWindow ) )
        {
            ClientEvent cse = FacesContextHelper.getClientEventSource( context );

            if( cse.getEventName().equals( EVENT_MOVED ) )
            {
                try
                {
                    // Every argument must parse as an int; for example x=120, y=40, ox=100, oy=30
                    // yields a move from (100,30) to (120,40).
                    int oldLeft   = Integer.parseInt( cse.getEventArgument( EVENT_ARGUMENT_OLD_LEFT   ) );
                    int oldTop    = Integer.parseInt( cse.getEventArgument( EVENT_ARGUMENT_OLD_TOP    ) );
                    int newLeft = Integer.parseInt( cse.getEventArgument( EVENT_ARGUMENT_LEFT ) );
                    int newTop  = Integer.parseInt( cse.getEventArgument( EVENT_ARGUMENT_TOP  ) );

                    MoveEvent moveEvent = new MoveEvent( dialogWindow, oldLeft, oldTop, newLeft, newTop );
                    dialogWindow.fireMoveEvent( moveEvent );
                }
                catch( Exception e )
                {
                    // A missing or non-numeric argument makes parseInt throw, so no MoveEvent is
                    // fired; the trace is printed and decode returns normally.
                    e.printStackTrace();
                }
            }
            else if( cse.getEventName().equals( EVENT_RESIZED ) )
            {
                try
                {
                    // The argument order here is old width, old height, new width, new height,
                    // which is the order the ResizeEvent constructor receives.
                    int oldWidth   = Integer.parseInt( cse.getEventArgument( EVENT_ARGUMENT_OLD_WIDTH   ) );
                    int oldHeight  = Integer.parseInt( cse.getEventArgument( EVENT_ARGUMENT_OLD_HEIGHT  ) );
                    int newWidth   = Integer.parseInt( cse.getEventArgument( EVENT_ARGUMENT_WIDTH       ) );
                    int newHeight  = Integer.parseInt( cse.getEventArgument( EVENT_ARGUMENT_HEIGHT      ) );

                    ResizeEvent resizeEvent = new ResizeEvent( dialogWindow, oldWidth, oldHeight, newWidth, newHeight );
                    dialogWindow.fireResizeEvent( resizeEvent );
                }
                catch( Exception e )
                {
                    // As with moves, a parse failure skips the ResizeEvent entirely.
                    e.printStackTrace();
                }
            }
            else if( cse.getEventName().equals( EVENT_STATE_CHANGED ) )
            {
                try
                {
                    // Both states arrive as text and are parsed as WindowState ordinals.
                    String oldState = cse.getEventArgument( EVENT_ARGUMENT_OLD_STATE );
                    String newState = cse.getEventArgument( EVENT_ARGUMENT_NEW_STATE );

                    // A state that is not an integer throws here, before any button flag has been
                    // changed.
                    int oldStateInt = Integer.parseInt( oldState );
                    int newStateInt = Integer.parseInt( newState );

                    // Button pressed flags are updated before listeners run, so a listener
                    // already sees the header buttons matching the new state.
                    setButtonPressed( dialogWindow, HtmlDialogButtonMinimizeBox.class, newStateInt == WindowState.MINIMIZED.ordinal() );
                    setButtonPressed( dialogWindow, HtmlDialogButtonMaximizeBox.class, newStateInt == WindowState.MAXIMIZED.ordinal() );

                    // Fired after the button flags are set; old and new states are passed as ints,
                    // not as WindowState values.
                    StateChangeEvent stateChangeEvent = new StateChangeEvent( dialogWindow, oldStateInt, newStateInt );
                    dialogWindow.fireStateChangeEvent( stateChangeEvent );
                }
                catch( Exception e )
                {
                    e.printStackTrace();
                }
            }

        }
    }


    /**
     * Writes everything up to and including the opening tag and class of the body content cell,
     * leaving that cell, its row, the body table and both enclosing divs open for encodeChildren
     * and encodeEnd.
     */
    public void encodeBegin(FacesContext context, UIComponent component) throws IOException
    {
        if( context == null  || component == null ) return;
        if( !component.isRendered() ) return;
        if( !( component instanceof HtmlDialogWindow ) ) return;

        HtmlDialogWindow dialogWindow = (HtmlDialogWindow) component;
        ResponseWriter writer = context.getResponseWriter();

        // check the license unless this is a smart refresh
        if( !SmartRefreshManager.getCurrentInstance().isSmartRefresh( context ) )
        {
            checkLicense( context, PRODUCT_NAME );
        }

        // The client id is reused as the prefix for the inner div ids and as the argument to the
        // client script calls, so they all address the same window.
        String clientId = dialogWindow.getClientId( context );

        HtmlDialogWindowHeader header = dialogWindow.getHeader();
        HtmlDialogWindowClientEvents clientEvents = dialogWindow.getClientEvents();
        HtmlDialogWindowRoundedCorners roundedCorners = dialogWindow.getRoundedCorners();

        // Emitted before the window's own div, ahead of any script call the window markup makes.
        writeIgfBootstrap( context, writer );

        writer.startElement( "div", dialogWindow );
        // Called right after startElement, while the div's start tag is still open, so its output
        // can land on that element.
        writeJsUiComponent( writer, context, dialogWindow, "DialogWindow" );

        // overall style of the outer div
        // start invisible, to be made visible by JS code;
        // in designtime the visibility is not "hidden"
        String styleAttribute;
        // At design time the window is left visible so a design surface can show it; at run time
        // it starts hidden.
        if( Beans.isDesignTime() )
        {
            styleAttribute = "position:absolute;";
        }
        else
        {
            styleAttribute = "position:absolute;visibility:hidden;";
        }

        // The component's style is appended after the position and visibility rules, so a later
        // declaration in it takes precedence under CSS ordering.
        if( dialogWindow.getStyle() != null )
        {
            styleAttribute += dialogWindow.getStyle();
        }
        writeAttribute( writer, "style", styleAttribute, null );
        String classAttribute = "igdw_Control";
        // A component style class replaces the default class rather than adding to it.
        if( dialogWindow.getStyleClass() != null ) classAttribute = dialogWindow.getStyleClass();
        writeAttribute( writer, "class", classAttribute, null );
        // activate the window on mouse down
        writeAttribute( writer, "onmousedown", "ig.dw.activate('"+clientId+"');", null );

        // resizer
        {
            // A zero-sized, absolutely positioned div holds whatever the resizer renders; the div
            // is still written when there is no resizer.
            writer.startElement( "div", dialogWindow );
            writeAttribute( writer, "id", clientId + "_r", null );
            writeAttribute( writer, "style",
                            "position:absolute; border:0px; margin:0px;" +
                            " padding:0px; font-size:1px; width:0px; height:0px",
                            null );

            HtmlResizer resizer = dialogWindow.getResizer();

            // The resizer is encoded directly here, without an encodeChildren step.
            if( resizer != null )
            {
                resizer.encodeBegin( context );
                resizer.encodeEnd( context );
            }

            writer.endElement( "div" );
        }

        // header
        {
            // The header strip is the drag handle: pressing the mouse on it starts a move and
            // releasing ends it.
            writer.startElement( "div", dialogWindow );
            writeAttribute( writer, "id", clientId + "_h", null );
            classAttribute = "igdw_HeaderArea";
            // As with the outer div, a header style class replaces the default one.
            if( header != null && header.getStyleClass() != null ) classAttribute = header.getStyleClass();
            writeAttribute( writer, "class", classAttribute, null );
            if( header != null && header.getStyle() != null ) writeAttribute( writer, "style", header.getStyle(), null );
            writeAttribute( writer, "onmousedown", "ig.dw.beginMove(\""+clientId+"\", event);", null );
            writeAttribute( writer, "onmouseup", "ig.dw.endMove(event);", null );

            // Mouse-over and mouse-out handlers are written only when the matching client event is
            // configured, so the header carries no extra attributes otherwise.
            if( clientEvents != null )
            {
                if( clientEvents.getHeaderMouseOver() != null )
                {
                    writeAttribute( writer, "onmouseover", "ig.dw.headerMouseOver(\""+clientId+"\", event);", null );
                }

                if( clientEvents.getHeaderMouseOut() != null )
                {
                    writeAttribute( writer, "onmouseout", "ig.dw.headerMouseOut(\""+clientId+"\", event);", null );
                }
            }

            writer.startElement( "table", dialogWindow );
            writeAttribute( writer, "cellspacing", "0", null );
            writeAttribute( writer, "cellpadding", "0", null );
            // The fixed table layout is used only at run time.
            if( Beans.isDesignTime() )
            {
                writeAttribute( writer, "style", "width:100%", null );
            }
            else
            {
                writeAttribute( writer, "style", "width:100%;table-layout:fixed", null );
            }

            writer.startElement( "tr", dialogWindow );

            // render the corner cells around the header

            if( header != null && header.isRendered() )
            {
                // With a visible header, the row is a left corner cell, then whatever the header
                // renders itself, then a right corner cell.
                writer.startElement( "td", dialogWindow );
                String rcCssClass = "igdw_HeaderCornerLeft";
                if( roundedCorners != null && roundedCorners.getHeaderCornerLeftCssClass() != null )
                {
                    rcCssClass = roundedCorners.getHeaderCornerLeftCssClass();
                }
                writeAttribute( writer, "class", rcCssClass, null );
                writeNonBreakableSpace( writer );
                writer.endElement( "td" );

                header.encodeBegin( context );
                // The header's children are encoded only if it renders them; otherwise only its
                // begin and end output appear.
                if( header.getRendersChildren() )
                {
                    header.encodeChildren( context );
                }
                header.encodeEnd( context );

                writer.startElement( "td", dialogWindow );
                rcCssClass = "igdw_HeaderCornerRight";
                if( roundedCorners != null && roundedCorners.getHeaderCornerRightCssClass() != null )
                {
                    rcCssClass = roundedCorners.getHeaderCornerRightCssClass();
                }
                writeAttribute( writer, "class", rcCssClass, null );
                writeNonBreakableSpace( writer );
                writer.endElement( "td" );
            }
            else
            {
                // no header: render the body corner / edge cells for the upper part of the edge

                writer.startElement( "td", dialogWindow );
                // Without a visible header the strip shows the body's top-left corner, top edge
                // and top-right corner, matching the three-cell rows of the body table.
                String rcCssClass = "igdw_BodyCornerTopLeft";
                if( roundedCorners != null && roundedCorners.getBodyCornerTopLeftCssClass() != null )
                {
                    rcCssClass = roundedCorners.getBodyCornerTopLeftCssClass();
                }
                writeAttribute( writer, "class", rcCssClass, null );
                writeNonBreakableSpace( writer );
                writer.endElement( "td" );

                writer.startElement( "td", dialogWindow );
                rcCssClass = "igdw_BodyEdgeTop";
                if( roundedCorners != null && roundedCorners.getBodyEdgeTopCssClass() != null )
                {
                    rcCssClass = roundedCorners.getBodyEdgeTopCssClass();
                }
                writeAttribute( writer, "class", rcCssClass, null );
                writeNonBreakableSpace( writer );
                writer.endElement( "td" );

                writer.startElement( "td", dialogWindow );
                rcCssClass = "igdw_BodyCornerTopRight";
                if( roundedCorners != null && roundedCorners.getBodyCornerTopRightCssClass() != null )
                {
                    rcCssClass = roundedCorners.getBodyCornerTopRightCssClass();
                }
                writeAttribute( writer, "class", rcCssClass, null );
                writeNonBreakableSpace( writer );
                writer.endElement( "td" );
            }

            writer.endElement( "tr" );
            writer.endElement( "table" );
            writer.endElement( "div" );
        }


        // body
        {
            // Starts at a fixed 10px height; the inner table fills it at 100% height.
            writer.startElement( "div", dialogWindow );
            writeAttribute( writer, "id", clientId + "_c", null );
            writeAttribute( writer, "style", "height:10px", null );

            writer.startElement( "table", dialogWindow );
            writeAttribute( writer, "cellspacing", "0", null );
            writeAttribute( writer, "cellpadding", "0", null );
            if( Beans.isDesignTime() )
            {
                writeAttribute( writer, "style", "width:100%;height:100%", null );
            }
            else
            {
                writeAttribute( writer, "style", "width:100%;height:100%;table-layout:fixed", null );
            }

            // This row is the left edge, the content cell and the right edge; the right edge is
            // written in encodeEnd.
            writer.startElement( "tbody", dialogWindow );
            writer.startElement( "tr", dialogWindow );

            writer.startElement( "td", dialogWindow );
            String rcCssClass = "igdw_BodyEdgeLeft";
            if( roundedCorners != null && roundedCorners.getBodyEdgeLeftCssClass() != null )
            {
                rcCssClass = roundedCorners.getBodyEdgeLeftCssClass();
            }
            writeAttribute( writer, "class", rcCssClass, null );
            writeNonBreakableSpace( writer );
            writer.endElement( "td" );

            // this table cell holds the content pane
            writer.startElement( "td", dialogWindow );
            // The content cell's start tag is left open here; encodeChildren fills it and
            // encodeEnd closes it, so removing either close would leave the markup unbalanced.
            rcCssClass = "igdw_BodyContentArea";
            if( roundedCorners != null && roundedCorners.getBodyContentAreaCssClass() != null )
            {
                rcCssClass = roundedCorners.getBodyContentAreaCssClass();
            }
            writeAttribute( writer, "class", rcCssClass, null );
        }
    }


    /**
     * Only children that are HtmlDialogWindowContentPane instances are written; the header and
     * resizer are drawn by encodeBegin instead, and any other child type is skipped.
     */
    public void encodeChildren( FacesContext context, UIComponent component ) throws IOException
    {
        if( context == null || component == null ) return;
        if( !component.isRendered() ) return;
        if( !( component instanceof HtmlDialogWindow ) ) return;

        Iterator kids = component.getChildren().iterator();
        while( kids.hasNext() )
        {
            Object obj = kids.next();
            if( obj instanceof HtmlDialogWindowContentPane )
            {
                HtmlDialogWindowContentPane kid = (HtmlDialogWindowContentPane) obj;
                kid.encodeBegin( context );

                // The pane's own children are encoded only when the pane renders them itself.
                if( kid.getRendersChildren() )
                {
                    kid.encodeChildren( context );
                }

                kid.encodeEnd( context );
            }
        }
    }


    /**
     * Closes the markup opened in encodeBegin in reverse order and then writes the client setup
     * call.
     */
    public void encodeEnd( FacesContext context, UIComponent component ) throws IOException
    {
        if( context == null || component == null ) return;
        if( !component.isRendered() ) return;
        if( !( component instanceof HtmlDialogWindow ) ) return;

        HtmlDialogWindow dialogWindow = (HtmlDialogWindow) component;

        HtmlDialogWindowClientEvents clientEvents             = dialogWindow.getClientEvents();
        HtmlDialogWindowRoundedCorners roundedCorners         = dialogWindow.getRoundedCorners();
        HtmlDialogWindowAutoPostBackFlags autoPostBackFlags   = dialogWindow.getAutoPostBackFlags();

        // Takes the first step of closing the content cell, so it must come before any other
        // element is written.
        ResponseWriter writer = context.getResponseWriter();

        // body -> close both cells
        {
            // this table cell holds the content pane
            writer.endElement( "td" );

            // The right edge completes the three-cell middle row begun in encodeBegin.
            writer.startElement( "td", dialogWindow );
            String rcCssClass = "igdw_BodyEdgeRight";
            if( roundedCorners != null && roundedCorners.getBodyEdgeRightCssClass() != null )
            {
                rcCssClass = roundedCorners.getBodyEdgeRightCssClass();
            }
            writeAttribute( writer, "class", rcCssClass, null );
            writeNonBreakableSpace( writer );
            writer.endElement( "td" );

            writer.endElement( "tr" );

            // new row for rest of the bottom part
            writer.startElement( "tr", dialogWindow );

            // The bottom row repeats the corner, edge, corner pattern of the top strip, again with
            // per-cell class overrides.
            writer.startElement( "td", dialogWindow );
            rcCssClass = "igdw_BodyCornerBottomLeft";
            if( roundedCorners != null && roundedCorners.getBodyCornerBottomLeftCssClass() != null )
            {
                rcCssClass = roundedCorners.getBodyCornerBottomLeftCssClass();
            }
            writeAttribute( writer, "class", rcCssClass, null );
            writeNonBreakableSpace( writer );
            writer.endElement( "td" );

            writer.startElement( "td", dialogWindow );
            rcCssClass = "igdw_BodyEdgeBottom";
            if( roundedCorners != null && roundedCorners.getBodyEdgeBottomCssClass() != null )
            {
                rcCssClass = roundedCorners.getBodyEdgeBottomCssClass();
            }
            writeAttribute( writer, "class", rcCssClass, null );
            writeNonBreakableSpace( writer );
            writer.endElement( "td" );

            writer.startElement( "td", dialogWindow );
            rcCssClass = "igdw_BodyCornerBottomRight";
            if( roundedCorners != null && roundedCorners.getBodyCornerBottomRightCssClass() != null )
            {
                rcCssClass = roundedCorners.getBodyCornerBottomRightCssClass();
            }
            writeAttribute( writer, "class", rcCssClass, null );
            writeNonBreakableSpace( writer );
            writer.endElement( "td" );

            writer.endElement( "tr" );

            // Closes the tbody, table and body div; the next endElement closes the outer window
            // div.
            writer.endElement( "tbody" );
            writer.endElement( "table" );
            writer.endElement( "div" );
        }

        // close main dialog window div
        writer.endElement( "div" );

        // initialize the dialog window...
        HtmlResizer resizer = dialogWindow.getResizer();
        // The header's minimized width wins whenever a header exists; otherwise the header class's
        // default is sent.
        int minimizedWidth = HtmlDialogWindowHeader.DEFAULT_MIN_WIDTH;
        HtmlDialogWindowHeader header = dialogWindow.getHeader();
        if( header != null )
        {
            minimizedWidth = header.getMinimizedWidth();
        }

        // The window is centered unless the initial position names MANUAL; no value at all also
        // means centered.
        String initialPositionCenterStr = "true";
        String ipStr = dialogWindow.getInitialPosition();
        if( ipStr != null )
        {
            // valueOf throws IllegalArgumentException for a name that is not a constant, and that
            // exception leaves encodeEnd.
            InitialPositions ip = InitialPositions.valueOf( ipStr );
            if( ip != null && ip.equals( InitialPositions.MANUAL ) )
            {
                initialPositionCenterStr = "false";
            }
        }

        // With no window state set, the client receives NORMAL's ordinal. Otherwise it receives the
        // ordinal of the named constant; decode relies on the same numbering.
        String initialState = ""+WindowState.NORMAL.ordinal();
        String wsStr = dialogWindow.getWindowState();
        if( wsStr != null )
        {
            // As above, an unknown state name makes valueOf throw rather than fall back to NORMAL.
            WindowState ws = WindowState.valueOf( wsStr );
            if( ws != null )
            {
                initialState= ""+ws.ordinal();
            }
        }

        String modalBackgroundCssClass = "igdw_ModalBackground";
        if( dialogWindow.getModalBackgroundCssClass() != null )
        {
            modalBackgroundCssClass = dialogWindow.getModalBackgroundCssClass();
        }

        // Arguments are positional, so their order here must match the client function's parameter
        // order; for example a non-modal window with id "f:dw" and minimized width 120 starts as
        // ig.dw.initDialogWindow("f:dw", false, 120, true, ...
        String jsCode = "ig.dw.initDialogWindow(";
        jsCode += "\""+dialogWindow.getClientId( context ) + "\", ";
        // Booleans and ints are concatenated as plain true/false and number literals; the id,
        // class name and size limits are quoted as strings.
        jsCode += dialogWindow.isModal() + ", ";
        jsCode += minimizedWidth + ", ";
        jsCode += initialPositionCenterStr + ", ";
        jsCode += initialState + ", ";
        jsCode += dialogWindow.isMovable() + ", ";
        // Resizing is reported as on only when a resizer exists and is enabled.
        jsCode += ( resizer != null && resizer.isEnabled() ) + ", ";
        jsCode += "\""+ modalBackgroundCssClass + "\", ";
        jsCode += dialogWindow.isPinWhenMinimized() + ", ";
        jsCode += dialogWindow.isMaintainLocationOnScroll() + ", ";
        // The four size limits go as quoted strings, empty when there is no resizer, so the client
        // receives the same argument count either way.
        jsCode += "\"" + ( resizer != null ? "" + resizer.getMinWidth() : "" ) + "\", ";
        jsCode += "\"" + ( resizer != null ? "" + resizer.getMinHeight() : "" ) + "\", ";
        jsCode += "\"" + ( resizer != null ? "" + resizer.getMaxWidth() : "" ) + "\", ";
        jsCode += "\"" + ( resizer != null ? "" + resizer.getMaxHeight() : "" ) + "\", ";

        // Each flag is true if a unified listener or at least one registered listener exists for
        // that event type.
        boolean anyMoveListeners = dialogWindow.getUnifiedMoveListener() != null  || dialogWindow.areMoveListeners();
        boolean anyResizeListeners = dialogWindow.getUnifiedResizeListener() != null  || dialogWindow.areResizeListeners();
        boolean anyStateChangeListeners = dialogWindow.getUnifiedStateChangeListener() != null  || dialogWindow.areStateChangeListeners();

        // if auto postback flags are present they override the listener check
        if( autoPostBackFlags != null )
        {
            // When auto-postback flags exist, all three values come from them, even turning a flag
            // off while listeners are registered.
            anyMoveListeners        = autoPostBackFlags.isHasMoved();
            anyResizeListeners      = autoPostBackFlags.isHasResized();
            anyStateChangeListeners = autoPostBackFlags.isHasStateChanged();
        }

        jsCode += anyMoveListeners + ", ";
        jsCode += anyResizeListeners + ", ";
        jsCode += anyStateChangeListeners + ", ";

        if( clientEvents == null )
        {
            jsCode += "null";
        }
        else
        {
            // The client events list is wrapped in brackets to form an array literal; without
            // client events the last argument is a bare null.
            jsCode += "["+clientEvents.getEventsAsList()+"]";
        }

        jsCode += ");";

        // The finished call is handed to the base helper to run on page load.
        writeJavascriptEmbededOnLoad( context, writer, jsCode );
    }


    /////////////////////////////////////////////////////////////////////////////////////
    // PRIVATE

    private void setButtonPressed( HtmlDialogWindow dialogWindow, Class buttonClass, boolean state )
    {
        // Sets the pressed flag on the first header child whose class is exactly buttonClass; with
        // no header or no match, nothing changes.
        HtmlDialogWindowHeader header = dialogWindow.getHeader();
        if( header != null )
        {
            Iterator kids = header.getChildren().iterator();
            while( kids.hasNext() )
            {
                Object obj = kids.next();
                // Exact class comparison, so a subclass of the requested button class does not
                // match.
                if( obj.getClass() == buttonClass )
                {
                    ((DialogButton) obj).setPressed( state );
                    // Stops at the first match, so a second button of the same class keeps its old
                    // flag.
                    break;
                }
            }
        }
    }

}
