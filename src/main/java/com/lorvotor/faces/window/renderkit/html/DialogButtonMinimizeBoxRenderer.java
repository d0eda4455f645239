/*
 * Renders the minimize/restore button of a dialog window header as one img element followed by an
 * embedded script. encodeBegin walks up from the button to its header and from the header to the
 * dialog window. Either may be absent; then the image directory, the header's mouse states and
 * button class, and the click handler are all dropped. It resolves six image URLs, three for the
 * normal look and three for restore, and writes the img with the normal image and mouse handlers.
 * It then hands all six URLs and both alternative texts to ig.dw.setImageSources so client script
 * can swap them.
 */
package com.lorvotor.faces.window.renderkit.html;

import com.lorvotor.faces.shared.enumeration.ButtonMouseState;
import com.lorvotor.faces.shared.renderkit.html.BaseHtmlRenderer;
import com.lorvotor.faces.shared.smartrefresh.SmartRefreshManager;
import com.lorvotor.faces.window.component.html.HtmlDialogButtonMinimizeBox;
import com.lorvotor.faces.window.component.html.HtmlDialogWindow;
import com.lorvotor.faces.window.component.html.HtmlDialogWindowHeader;

import java.io.IOException;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;

public class DialogButtonMinimizeBoxRenderer extends BaseHtmlRenderer {
	/**
	 * Product key passed to checkLicense and, with each default icon name, to getImageUrl.
	 */
	protected static final String PRODUCT_NAME = "WebDialogWindow";

	// Default button image files
	private static final String ICON_MINIMIZE = "igdw_Minimize.gif";
	private static final String ICON_MINIMIZE_HOVER = "igdw_MinimizeHover.gif";
	private static final String ICON_MINIMIZE_DOWN = "igdw_MinimizeMouseDown.gif";
	/**
	 * The Restore icons back the alternate image set given to ig.dw.setImageSources; the Minimize
	 * icons back the normal set.
	 */
	private static final String ICON_RESTORE = "igdw_Restore.gif";
	private static final String ICON_RESTORE_HOVER = "igdw_RestoreHover.gif";
	private static final String ICON_RESTORE_DOWN = "igdw_RestoreMouseDown.gif";

	public void encodeBegin(FacesContext context, UIComponent component) throws IOException {
		// check the arguments
		if (context == null || component == null) {
			return;
		}

		// make sure component is rendered before attempting to render it
		if (!component.isRendered()) {
			return;
		}

		if (!(component instanceof HtmlDialogButtonMinimizeBox)) {
			return;
		}

		HtmlDialogButtonMinimizeBox dialogButtonMinimizeBox = (HtmlDialogButtonMinimizeBox) component;

		// The parent chain is button, then header, then dialog window; a button placed elsewhere
		// leaves both null and still renders with defaults.
		HtmlDialogWindowHeader dialogWindowHeader = null;
		if (component.getParent() instanceof HtmlDialogWindowHeader) {
			dialogWindowHeader = (HtmlDialogWindowHeader) component.getParent();
		}

		HtmlDialogWindow parentDW = null;
		if (dialogWindowHeader != null && dialogWindowHeader.getParent() instanceof HtmlDialogWindow) {
			parentDW = (HtmlDialogWindow) dialogWindowHeader.getParent();
		}

		// Only URLs the button sets itself get this prefix; defaults from getImageUrl are used as
		// returned. Concatenation adds no separator: directory "img/" and URL "min.gif" give
		// "img/min.gif".
		String imageDirectory = parentDW != null ? parentDW.getImageDirectory() : null;

		// get the response writer
		ResponseWriter writer = context.getResponseWriter();

		// The license check runs only when the request is not a smart refresh.
		if (!SmartRefreshManager.getCurrentInstance().isSmartRefresh(context)) {
			// check for valid license before rendering component
			checkLicense(context, PRODUCT_NAME);
		}

		//
		// IMG - minimize / restore window
		//
		// Determine these images
		String image;
		String imageHover;
		String imageMouseDown;
		String imageAlt;
		String imageHoverAlt;
		String imageMouseDownAlt;

		image = dialogButtonMinimizeBox.getNormalImageUrl();

		if (image == null) {
			image = getImageUrl(context, ICON_MINIMIZE, PRODUCT_NAME);
		} else {
			if (imageDirectory != null) {
				image = imageDirectory + image;
			}
		}

		imageHover = dialogButtonMinimizeBox.getNormalImageHoverUrl();
		if (imageHover == null) {
			imageHover = getImageUrl(context, ICON_MINIMIZE_HOVER, PRODUCT_NAME);
		} else {
			if (imageDirectory != null) {
				imageHover = imageDirectory + imageHover;
			}
		}

		imageMouseDown = dialogButtonMinimizeBox.getNormalImageMouseDownUrl();
		if (imageMouseDown == null) {
			imageMouseDown = getImageUrl(context, ICON_MINIMIZE_DOWN, PRODUCT_NAME);
		} else {
			if (imageDirectory != null) {
				imageMouseDown = imageDirectory + imageMouseDown;
			}
		}

		// The Alt variables hold the restore-state image URLs, not alternative text.
		imageAlt = dialogButtonMinimizeBox.getRestoreImageUrl();
		if (imageAlt == null) {
			imageAlt = getImageUrl(context, ICON_RESTORE, PRODUCT_NAME);
		} else {
			if (imageDirectory != null) {
				imageAlt = imageDirectory + imageAlt;
			}
		}

		imageHoverAlt = dialogButtonMinimizeBox.getRestoreImageHoverUrl();
		if (imageHoverAlt == null) {
			imageHoverAlt = getImageUrl(context, ICON_RESTORE_HOVER, PRODUCT_NAME);
		} else {
			if (imageDirectory != null) {
				imageHoverAlt = imageDirectory + imageHoverAlt;
			}
		}

		imageMouseDownAlt = dialogButtonMinimizeBox.getRestoreImageMouseDownUrl();
		if (imageMouseDownAlt == null) {
			imageMouseDownAlt = getImageUrl(context, ICON_RESTORE_DOWN, PRODUCT_NAME);
		} else {
			if (imageDirectory != null) {
				imageMouseDownAlt = imageDirectory + imageMouseDownAlt;
			}
		}

		// mouse states the button reacts to
		ButtonMouseState bms = ButtonMouseState.HOVER_AND_DOWN;
		// HOVER_AND_DOWN stays unless the header sets a string, which ButtonMouseState.valueOf
		// converts.
		if (dialogWindowHeader != null) {
			String bmsStr = dialogWindowHeader.getButtonMouseStates();
			if (bmsStr != null) {
				ButtonMouseState bmsObj = ButtonMouseState.valueOf(bmsStr);
				if (bmsObj != null) {
					bms = bmsObj;
				}
			}
		}

		// button css class
		String buttonClass = "igdw_HeaderButton";
		// Precedence is the button's own styleClass, then the header's button class, then
		// igdw_HeaderButton.
		if (dialogWindowHeader != null && dialogWindowHeader.getButtonCssClass() != null) {
			buttonClass = dialogWindowHeader.getButtonCssClass();
		}
		if (dialogButtonMinimizeBox.getStyleClass() != null) {
			buttonClass = dialogButtonMinimizeBox.getStyleClass();
		}

		String componentId = dialogButtonMinimizeBox.getClientId(context);

		writer.startElement("img", dialogButtonMinimizeBox);

		// src, id, alt, class
		writeAttribute(writer, "src", image, null);
		// The client id is also the element id that the inline handlers and setImageSources pass
		// to the ig.dw functions.
		writeAttribute(writer, "id", componentId, null);
		if (dialogButtonMinimizeBox.getNormalAlternativeText() != null) {
			writeAttribute(writer, "alt", dialogButtonMinimizeBox.getNormalAlternativeText(), null);
		}
		writeAttribute(writer, "class", buttonClass, null);

		// on[mouse*] events
		if ((bms.ordinal() & ButtonMouseState.HOVER.ordinal()) != 0) {
			// Written when the ordinals of the chosen state and of HOVER share a set bit, so the
			// result follows the enum's declaration order; mouseout returns the image to normal.
			writeAttribute(writer, "onmouseover","ig.dw.setImageState(\"" + componentId + "\", ig.dw.IMG_STATE_HOVER);", null);  
			writeAttribute(writer, "onmouseout", "ig.dw.setImageState(\"" + componentId + "\", ig.dw.IMG_STATE_NORMAL);", null); 
		}
		if ((bms.ordinal() & ButtonMouseState.DOWN.ordinal()) != 0) {
			// Same bitwise test against DOWN; mouseup returns to the normal state, not to hover.
			writeAttribute(writer, "onmousedown","ig.dw.setImageState(\"" + componentId + "\", ig.dw.IMG_STATE_ACTIVE);", null);
			writeAttribute(writer, "onmouseup",  "ig.dw.setImageState(\"" + componentId + "\", ig.dw.IMG_STATE_NORMAL);", null); 
		}

		// client onclick event handler
		if (parentDW != null) {
			// minWin gets the dialog window's client id, not the button's, so the click acts on
			// the whole dialog; without a dialog parent the image has no click handler.
			writeAttribute(writer, "onclick", "ig.dw.minWin(\"" + parentDW.getClientId(context) +"\", event);", null);
		}

		writer.endElement("img");

		// Null texts become empty strings so escapeJavascript always receives a string.
		String normalAltText = "";
		if (dialogButtonMinimizeBox.getNormalAlternativeText() != null) {
			normalAltText = dialogButtonMinimizeBox.getNormalAlternativeText();
		}
		
		String restoreAltText = "";
		if (dialogButtonMinimizeBox.getRestoreAlternativeText() != null) {
			restoreAltText = dialogButtonMinimizeBox.getRestoreAlternativeText();
		}

		// Argument order is id, three normal URLs, three restore URLs, normal text, restore text;
		// only the two texts pass through escapeJavascript.
		String jsCode = "ig.dw.setImageSources(\"" + componentId + "\", \"" + image + "\", \"" + imageHover + "\", " +
			"\"" + imageMouseDown + "\", \"" + imageAlt + "\", \"" + imageHoverAlt + "\", \"" + imageMouseDownAlt + "\", " +
			"\"" + escapeJavascript(normalAltText) + "\", \"" + escapeJavascript(restoreAltText) + "\");";

		// Written after the img is closed, so the script follows the element it refers to in the
		// page.
		writeJavascriptEmbeded(context, writer, jsCode);
	}
}
