package com.lorvotor.faces.window.renderkit.html;

import com.lorvotor.faces.shared.enumeration.ButtonMouseState;
import com.lorvotor.faces.shared.renderkit.html.BaseHtmlRenderer;
import com.lorvotor.faces.shared.smartrefresh.SmartRefreshManager;
import com.lorvotor.faces.window.component.html.HtmlDialogButtonMaximizeBox;
import com.lorvotor.faces.window.component.html.HtmlDialogWindow;
import com.lorvotor.faces.window.component.html.HtmlDialogWindowHeader;

import java.io.IOException;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;

/**
 * The renderer for the DialogButtonMaximizeBox.
 * <p/>
 * The renderer writes the html for the maximize button within DialogWindowHeader,
 * as well as images for "normal", "hover" and "down" states. User can
 * customize this optionally.
 * 
 */
public class DialogButtonMaximizeBoxRenderer extends BaseHtmlRenderer

{
    /**
     * The product name used to check license.
     */
    protected static final String PRODUCT_NAME = "WebDialogWindow";

    /**
     * The default "normal" image for the maximize button.
     */
    private static final String ICON_MAXIMIZE = "igdw_Maximize.gif";

    /**
     * The default "hover" image for the maximize button.
     */
    private static final String ICON_MAXIMIZE_HOVER = "igdw_MaximizeHover.gif";

    /**
     * The default "down" image for the maximize button.
     */
    private static final String ICON_MAXIMIZE_DOWN = "igdw_MaximizeMouseDown.gif";

    /**
     * The default "normal" image for the restore button.
     */
    private static final String ICON_RESTORE = "igdw_Restore.gif";

    /**
     * The default "hover" image for the restore button.
     */
    private static final String ICON_RESTORE_HOVER = "igdw_RestoreHover.gif";

    /**
     * The default "down" image for the restore button.
     */
    private static final String ICON_RESTORE_DOWN = "igdw_RestoreMouseDown.gif";

    /**
     * The renderer writes the html for the button using
     * the specified image, imageHover and imageMouseDown urls or the default
     * images if there are no urls specified. The maximize button click action
     * also calls the client-side dialog window script code, which
     * changes the state from maximized to restored and the other way around.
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
        if ( !( component instanceof HtmlDialogButtonMaximizeBox ) ) return;

        // Convert the UIComponent to a DialogButtonMaximizeBox instance
        HtmlDialogButtonMaximizeBox dialogButtonMaximizeBox = ( HtmlDialogButtonMaximizeBox ) component;

        // Get the parent DialogWindowHeader
        HtmlDialogWindowHeader dialogWindowHeader = null;
        // Only a direct parent header counts. Elsewhere the button gets default states and class
        // and no onclick.
        if ( component.getParent( ) instanceof HtmlDialogWindowHeader )
            dialogWindowHeader = ( HtmlDialogWindowHeader ) component
                .getParent( );

        // Get the parent DialogWindow
        HtmlDialogWindow parentDW = null;
        // The window is found only through the chain button, header, window. It supplies both the
        // image directory and the client id for maxWin.
        if ( dialogWindowHeader != null
            && dialogWindowHeader.getParent( ) instanceof HtmlDialogWindow )
            parentDW = ( HtmlDialogWindow ) dialogWindowHeader.getParent( );
        // The directory is prefixed only to user-supplied URLs, all six of them, never to
        // defaults. It is plain concatenation, so "img/" + "m.gif" gives "img/m.gif" but "img"
        // gives "imgm.gif".
        String imageDirectory = parentDW != null ? parentDW.getImageDirectory( ) : null;

        // Get some objects we will use
        ResponseWriter writer = context.getResponseWriter( );

        // Check the license for this control.
        if ( ! SmartRefreshManager.getCurrentInstance( ).isSmartRefresh( context ) )
            checkLicense( context, PRODUCT_NAME );

        // Determine the image to try (maximize normal sate image)
        String image = dialogButtonMaximizeBox.getNormalImageUrl( );

        // If it's null, use the default image
        if ( image == null )
            image = getImageUrl( context, ICON_MAXIMIZE, PRODUCT_NAME );
        else
            // otherwise prepend the image directory, if there is one.
            if ( imageDirectory != null ) image = imageDirectory + image;

        // Determine the image to try (maximize hover sate image)
        String imageHover = dialogButtonMaximizeBox.getNormalImageHoverUrl( );

        // If it's null, use the default image
        if ( imageHover == null )
            imageHover = getImageUrl( context, ICON_MAXIMIZE_HOVER, PRODUCT_NAME );
        else
            // otherwise prepend the image directory, if there is one.
            if ( imageDirectory != null ) imageHover = imageDirectory
                + imageHover;

        // Determine the image to try (maximize down sate image)
        String imageMouseDown = dialogButtonMaximizeBox
            .getNormalImageMouseDownUrl( );

        // If it's null, use the default image
        if ( imageMouseDown == null )
            imageMouseDown = getImageUrl( context, ICON_MAXIMIZE_DOWN,
                PRODUCT_NAME );
        else
            // otherwise prepend the image directory, if there is one.
            if ( imageDirectory != null ) imageMouseDown = imageDirectory
                + imageMouseDown;

        // Determine the image to try (restore normal sate image)
        String imageAlt = dialogButtonMaximizeBox.getRestoreImageUrl( );

        // If it's null, use the default image
        if ( imageAlt == null )
            imageAlt = getImageUrl( context, ICON_RESTORE, PRODUCT_NAME );
        else
            // otherwise prepend the image directory, if there is one.
            if ( imageDirectory != null ) imageAlt = imageDirectory + imageAlt;

        // Determine the image to try (restore hover sate image)
        String imageHoverAlt = dialogButtonMaximizeBox.getRestoreImageHoverUrl( );

        // If it's null, use the default image
        if ( imageHoverAlt == null )
            imageHoverAlt = getImageUrl( context, ICON_RESTORE_HOVER, PRODUCT_NAME );
        else
            // otherwise prepend the image directory, if there is one.
            if ( imageDirectory != null ) imageHoverAlt = imageDirectory
                + imageHoverAlt;

        // Determine the image to try (restore down sate image)
        String imageMouseDownAlt = dialogButtonMaximizeBox.getRestoreImageMouseDownUrl( );

        // If it's null, use the default image
        if ( imageMouseDownAlt == null )
            imageMouseDownAlt = getImageUrl( context, ICON_RESTORE_DOWN, PRODUCT_NAME );
        else
            // otherwise prepend the image directory, if there is one.
            if ( imageDirectory != null ) imageMouseDownAlt = imageDirectory
                + imageMouseDownAlt;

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
        // Now check if user set css class for the DialogButtonMaximizeBox
        if (dialogButtonMaximizeBox.getStyleClass() != null)
            buttonClass = dialogButtonMaximizeBox.getStyleClass();

        // Get the component id
        String componentId = dialogButtonMaximizeBox.getClientId( context );

        // Write the <img> ...
        writer.startElement( "img", dialogButtonMaximizeBox );
        // The first render always shows the maximize image. The restore images reach the client
        // only through setImageSources below.
        writeAttribute( writer, "src", image, null );
        // Client script finds the image by this id, so it must equal the componentId used in the
        // handlers and in setImageSources.
        writeAttribute( writer, "id", componentId, null );
        // The alt attribute starts as the maximize text. The restore text is passed only to the
        // script.
        if( dialogButtonMaximizeBox.getNormalAlternativeText( ) != null )
            writeAttribute( writer, "alt",
                dialogButtonMaximizeBox.getNormalAlternativeText( ), null );
        writeAttribute( writer, "class", buttonClass, null );
        // If hover or hover and down - write the mouse over and out events
        if ( ( bms & ButtonMouseState.HOVER.ordinal( ) ) != 0 )
        {
            // The same handlers serve both images, so the state values name a slot, not a specific
            // picture.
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
            // Write onclick="ig.dw.maxWin("DialogWindowID", event);"
            writeAttribute( writer, "onclick", "ig.dw.maxWin(\""
                + parentDW.getClientId( context ) + "\", event);", null );
        }
        // The toggle action goes on the onclick handler above. The img gets no onclick at all when
        // no parent window was found.
        writer.endElement( "img" );

        // Write the code for preloading the images
        String normalAltText = "";
        // Defaults to the empty string, because concatenating null would embed the text "null" as
        // alt text.
        if ( dialogButtonMaximizeBox.getNormalAlternativeText( ) != null )
            normalAltText = dialogButtonMaximizeBox.getNormalAlternativeText();
        // Same empty default for the text shown while the button offers restore.
        String restoreAltText = "";
        if ( dialogButtonMaximizeBox.getRestoreAlternativeText( ) != null )
            restoreAltText = dialogButtonMaximizeBox.getRestoreAlternativeText();
        // Argument order is id, the three maximize images, the three restore images, the maximize
        // alt, then the restore alt, matching the close renderer's call. Values go between double
        // quotes; the alt texts are escaped.
        String jsCode = "ig.dw.setImageSources(\"" + componentId + "\", \""
            + image + "\", \"" + imageHover + "\", \"" + imageMouseDown + "\", \"" + imageAlt + "\", \""
            + imageHoverAlt + "\", \"" + imageMouseDownAlt + "\", \"" + escapeJavascript( normalAltText ) + "\", \""
            + escapeJavascript( restoreAltText ) + "\");";
        // Written after the closing img, so the element with componentId comes before the script
        // in the page.
        writeJavascriptEmbeded( context, writer, jsCode );
    }
}
