package com.lorvotor.faces.window.renderkit.html;

import com.lorvotor.faces.shared.enumeration.ButtonMouseState;
import com.lorvotor.faces.shared.renderkit.html.BaseHtmlRenderer;
import com.lorvotor.faces.shared.smartrefresh.SmartRefreshManager;
import com.lorvotor.faces.window.component.html.HtmlDialogButtonCloseBox;
import com.lorvotor.faces.window.component.html.HtmlDialogWindow;
import com.lorvotor.faces.window.component.html.HtmlDialogWindowHeader;

import java.io.IOException;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;

/**
 * The renderer for the DialogButtonCloseBox.
 * <p/>
 * The renderer writes the html for the close button within DialogWindowHeader,
 * as well as images for "normal", "hover" and "down" states. User can
 * customize this optionally.
 * 
 */
public class DialogButtonCloseBoxRenderer extends BaseHtmlRenderer

{
    /**
     * The product name used to check license.
     */
    protected static final String PRODUCT_NAME = "WebDialogWindow";

    /**
     * The default "normal" image for the close button.
     */
    private static final String ICON_CLOSE = "igdw_Close.gif";

    /**
     * The default "hover" image for the close button.
     */
    private static final String ICON_CLOSE_HOVER = "igdw_CloseHover.gif";

    /**
     * The default "down" image for the close button.
     */
    private static final String ICON_CLOSE_DOWN = "igdw_CloseMouseDown.gif";

    /**
     * The renderer writes the html for the button using
     * the specified image, imageHover and imageMouseDown urls or the default
     * images if there are no urls specified. The close button click action
     * also calls the client-side dialog window script code.
     * 
     * @see javax.faces.render.Renderer#encodeBegin(javax.faces.context.FacesContext,
     *      javax.faces.component.UIComponent)
     */
    public void encodeBegin( FacesContext context, UIComponent component )
        throws IOException

    {
        // Parameter check
        if ( context == null ) return;
        // On a null argument, an unrendered component or a component of another type, nothing is
        // written.
        if ( component == null ) return;

        // Do not do anything for unrendered components.
        if ( !component.isRendered( ) ) return;

        // Don't render anything for components of different type.
        if ( !( component instanceof HtmlDialogButtonCloseBox ) ) return;

        // Convert the UIComponent to a DialogButtonCloseBox instance
        HtmlDialogButtonCloseBox dialogButtonCloseBox = ( HtmlDialogButtonCloseBox ) component;

        // Get the parent DialogWindowHeader
        HtmlDialogWindowHeader dialogWindowHeader = null;
        // Only a direct parent header counts. If the button sits elsewhere, there is no header and
        // no window, so defaults apply and no onclick is written.
        if ( component.getParent( ) instanceof HtmlDialogWindowHeader )
            dialogWindowHeader = ( HtmlDialogWindowHeader ) component
                .getParent( );

        // Get the parent DialogWindow
        HtmlDialogWindow parentDW = null;
        // The window is found only through the chain button, header, window. Without it there is
        // no image directory and no close action.
        if ( dialogWindowHeader != null
            && dialogWindowHeader.getParent( ) instanceof HtmlDialogWindow )
            parentDW = ( HtmlDialogWindow ) dialogWindowHeader.getParent( );
        // The directory is prefixed only to URLs the user supplied, never to defaults. It is plain
        // concatenation, so "images/" + "x.gif" gives "images/x.gif", while "images" gives
        // "imagesx.gif".
        String imageDirectory = parentDW != null ? parentDW.getImageDirectory( ) : null;

        // Get some objects we will use
        ResponseWriter writer = context.getResponseWriter( );

        // Check the license for this control.
        if ( ! SmartRefreshManager.getCurrentInstance( ).isSmartRefresh( context ) )
            checkLicense( context, PRODUCT_NAME );

        // Determine the image to try (normal sate image)
        String image = dialogButtonCloseBox.getNormalImageUrl( );

        // If it's null, use the default image
        if ( image == null )
            image = getImageUrl( context, ICON_CLOSE, PRODUCT_NAME );
        else
            // otherwise prepend the image directory, if there is one.
            if ( imageDirectory != null ) image = imageDirectory + image;

        // Determine the image to try (hover sate image)
        String imageHover = dialogButtonCloseBox.getNormalImageHoverUrl( );

        // If it's null, use the default image
        if ( imageHover == null )
            imageHover = getImageUrl( context, ICON_CLOSE_HOVER, PRODUCT_NAME );
        else
            // otherwise prepend the image directory, if there is one.
            if ( imageDirectory != null ) imageHover = imageDirectory
                + imageHover;

        // Determine the image to try
        String imageMouseDown = dialogButtonCloseBox
            .getNormalImageMouseDownUrl( );

        // If it's null, use the default image
        if ( imageMouseDown == null )
            imageMouseDown = getImageUrl( context, ICON_CLOSE_DOWN,
                PRODUCT_NAME );
        else
            // otherwise prepend the image directory, if there is one.
            if ( imageDirectory != null ) imageMouseDown = imageDirectory
                + imageMouseDown;

        // The ordinals are tested as bit flags below. HOVER and DOWN must each own a distinct bit,
        // and HOVER_AND_DOWN must hold both. A state sharing no bit with either writes no mouse
        // handlers.
        int bms = ButtonMouseState.HOVER_AND_DOWN.ordinal( );
        // Try to get the correct button mouse states.
        if ( dialogWindowHeader != null )
        {
            // User specified the ButtonMouseState as string.
            String bmsStr = dialogWindowHeader.getButtonMouseStates( );
            // Make sure it is not null
            if ( bmsStr != null )
            {
                // Get the ButtonMouseState object.
                ButtonMouseState bmsObj = ButtonMouseState.valueOf( bmsStr );
                // Try again and make sure it is not null
                if ( bmsObj != null )
                    // Get as int
                    bms = bmsObj.ordinal( );
            }
        }

        // First check if there is HeaderButton style set to the DialogWindowHeader
        String buttonClass = "igdw_HeaderButton";
        // Precedence is the button's styleClass, then the header's buttonCssClass, then
        // "igdw_HeaderButton".
        if ( dialogWindowHeader != null
                && dialogWindowHeader.getButtonCssClass( ) != null )
            buttonClass = dialogWindowHeader.getButtonCssClass( );
        // Now check if user set css class for the DialogButtonCloseBox
        if (dialogButtonCloseBox.getStyleClass() != null)
            buttonClass = dialogButtonCloseBox.getStyleClass();

        // Get the component id
        String componentId = dialogButtonCloseBox.getClientId( context );

        // Write the <img> ...
        writer.startElement( "img", dialogButtonCloseBox );
        writeAttribute( writer, "src", image, null );
        // Client script locates the image by this id, so it must equal the componentId passed in
        // every handler and in setImageSources.
        writeAttribute( writer, "id", componentId, null );
        // The alt attribute is written only when text is set.
        if( dialogButtonCloseBox.getNormalAlternativeText( ) != null )
            writeAttribute( writer, "alt",
                dialogButtonCloseBox.getNormalAlternativeText( ), null );
        writeAttribute( writer, "class", buttonClass, null );
        // If hover or hover and down - write the mouse over and out events
        if ( ( bms & ButtonMouseState.HOVER.ordinal( ) ) != 0 )
        {
            // Each handler writes a literal script call with componentId placed between double
            // quotes.
            writeAttribute( writer, "onmouseover",
                "ig.dw.setImageState(\"" + componentId + "\", "
                    + "ig.dw.IMG_STATE_HOVER);", null );
            writeAttribute( writer, "onmouseout",
                "ig.dw.setImageState(\"" + componentId + "\", "
                    + "ig.dw.IMG_STATE_NORMAL);", null );
        }
        // If down or hover and down write the mouse down and up events
        if ( ( bms & ButtonMouseState.DOWN.ordinal( ) ) != 0 )
        {
            writeAttribute( writer, "onmousedown",
            "ig.dw.setImageState(\"" + componentId + "\", "
                + "ig.dw.IMG_STATE_ACTIVE);", null );
            writeAttribute( writer, "onmouseup",
                "ig.dw.setImageState(\"" + componentId + "\", "
                    + "ig.dw.IMG_STATE_NORMAL);", null );
        }

        // If parentDW instance is not null write the onclick event.
        if ( parentDW != null )
        {
            // Write onclick="ig.dw.closeWin("DialogWindowID", event);"
            writeAttribute( writer, "onclick", "ig.dw.closeWin(\""
                + parentDW.getClientId( context ) + "\", event);", null );
        }
        // The close action goes on the onclick handler above. The img gets no onclick at all when
        // no parent window was found.
        writer.endElement( "img" );

        // Write the code for preloading the images
        String normalAltText = "";
        // Defaults to the empty string, because concatenating null would put the text "null" into
        // the script.
        if ( dialogButtonCloseBox.getNormalAlternativeText( ) != null )
            normalAltText = dialogButtonCloseBox.getNormalAlternativeText();
        // The three nulls fill the restore-image slots that only the maximize button uses.
        // Argument order must match the nine-argument call in the maximize renderer. URLs and text
        // go between double quotes; the alt text is escaped.
        String jsCode = "ig.dw.setImageSources(\"" + componentId + "\", \""
            + image + "\", \"" + imageHover + "\", \"" + imageMouseDown + "\", "
            + "null, null, null, \"" + escapeJavascript( normalAltText ) + "\", null);";
        // Written after the closing img, so the element with componentId comes before the script
        // in the page.
        writeJavascriptEmbeded( context, writer, jsCode );
    }
}
