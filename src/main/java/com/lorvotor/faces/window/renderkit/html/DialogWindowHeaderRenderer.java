/*
 * Renders a dialog window's header as two table cells: one holds the caption and an optional
 * image, the other holds the header buttons. encodeBegin writes the whole caption cell and opens
 * the button cell. encodeChildren writes the minimize, maximize and close buttons into that cell
 * by calling each button's encodeBegin, and encodeEnd closes it, so the three calls must run in
 * that order. Settings come from the header, from its parent dialog window (image directory,
 * rounded corners) and from the rounded-corner object.
 */
package com.lorvotor.faces.window.renderkit.html;

import com.lorvotor.faces.shared.enumeration.HPosition;
import com.lorvotor.faces.shared.helpers.UIComponentHelper;
import com.lorvotor.faces.shared.renderkit.html.BaseHtmlRenderer;
import com.lorvotor.faces.shared.smartrefresh.SmartRefreshManager;
import com.lorvotor.faces.window.component.html.HtmlDialogButtonCloseBox;
import com.lorvotor.faces.window.component.html.HtmlDialogButtonMaximizeBox;
import com.lorvotor.faces.window.component.html.HtmlDialogButtonMinimizeBox;
import com.lorvotor.faces.window.component.html.HtmlDialogWindow;
import com.lorvotor.faces.window.component.html.HtmlDialogWindowHeader;
import com.lorvotor.faces.window.component.html.HtmlDialogWindowRoundedCorners;

import java.io.IOException;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;

public class DialogWindowHeaderRenderer extends BaseHtmlRenderer {
	protected static final String PRODUCT_NAME = "WebDialogWindow";

	/**
	 * Returning true makes the framework call encodeChildren here instead of encoding the header's
	 * children itself. This keeps the buttons inside the open button cell and in a fixed order.
	 */
	public boolean getRendersChildren() {
		return true;
	}

	public void encodeBegin(FacesContext context, UIComponent component) throws IOException {
		// check the arguments
		if (context == null || component == null) {
			return;
		}

		// make sure component is rendered before attempting to render it
		if (!component.isRendered()) {
			return;
		}

		if (!(component instanceof HtmlDialogWindowHeader)) {
			return;
		}
		
		HtmlDialogWindowHeader dialogWindowHeader = (HtmlDialogWindowHeader)component;

		HtmlDialogWindow dialogWindow = null;
		if (component.getParent() instanceof HtmlDialogWindow) {
			dialogWindow = (HtmlDialogWindow) component.getParent();
		}

		HtmlDialogWindowRoundedCorners roundedCorners = dialogWindow.getRoundedCorners();

		// get the response writer
		ResponseWriter writer = context.getResponseWriter();

		if (!SmartRefreshManager.getCurrentInstance().isSmartRefresh(context)) {
			// check for valid license before rendering component
			checkLicense(context, PRODUCT_NAME);
		}

		//
		// <td> - Header content <td>
		//
		writer.startElement("td", dialogWindow);

		// Rounded corners supply only the caption cell's class here; without them, or without
		// their class, igdw_HeaderContent is used.
		String rcCssClass = "igdw_HeaderContent";
		if (roundedCorners != null && roundedCorners.getHeaderContentCssClass() != null) {
			rcCssClass = roundedCorners.getHeaderContentCssClass();
		}
		writeAttribute(writer, "class", rcCssClass, null);

		// note: set white space style in both ifs.
		String captionAlignmentStr = dialogWindowHeader.getCaptionAlignment();
		String inlineStyleStr = "white-space:nowrap";
		// white-space:nowrap is always kept; CENTER and RIGHT add a text-align, while LEFT or no
		// alignment leave the browser default. Example: "RIGHT" gives
		// "white-space:nowrap;text-align:right".
		if (captionAlignmentStr != null) {
			HPosition captionAlignment = HPosition.valueOf(captionAlignmentStr);
			if (captionAlignment != null) {
				if (captionAlignment.equals(HPosition.CENTER)) {
					inlineStyleStr = "white-space:nowrap;text-align:center";
				} else if (captionAlignment.equals(HPosition.RIGHT)) {
					inlineStyleStr = "white-space:nowrap;text-align:right";
				} 
			} 
		} 
		writeAttribute(writer, "style", inlineStyleStr, null);

		//
		// optional image
		//
		HPosition imageAlignment = null;
		String imageAlignmentStr = dialogWindowHeader.getImageAlignment();
		if (imageAlignmentStr != null) {
			imageAlignment = HPosition.valueOf(imageAlignmentStr);
		}
		String imageUrl = dialogWindowHeader.getImageUrl();
		String imageDirectory = dialogWindow.getImageDirectory();
		String imageCssClass = dialogWindowHeader.getImageCssClass();
		String imageAlternateText = dialogWindowHeader.getImageAlternativeText();

		// Placement follows the image alignment: null or LEFT draws the image before the caption
		// and RIGHT after it. Any other value, such as CENTER, meets neither test and draws no
		// image.
		if (imageUrl != null && (imageAlignment == null || imageAlignment.equals(HPosition.LEFT))) {
			encodeImage(writer, dialogWindow, imageUrl, imageDirectory, imageCssClass, imageAlternateText);
		}

		//
		// caption text
		//
		String captionText = dialogWindowHeader.getCaptionText();

		// The header's caption class, when set, replaces igdw_HeaderCaption.
		String captionTextCssClass = "igdw_HeaderCaption";
		if (dialogWindowHeader.getCaptionTextCssClass() != null) {
			captionTextCssClass = dialogWindowHeader.getCaptionTextCssClass();
		}

		writer.startElement("span", dialogWindow);
		writeAttribute(writer, "class", captionTextCssClass, null);
		// writeText escapes the caption. A null caption gets a raw &nbsp; so the span is never
		// empty.
		if (captionText != null) {
			writer.writeText(captionText, null);
		} else {
			writer.write("&nbsp;");
		}
		writer.endElement("span");

		//
		// optional image
		//
		if (imageUrl != null && imageAlignment != null && imageAlignment.equals(HPosition.RIGHT)) {
			encodeImage(writer, dialogWindow, imageUrl, imageDirectory, imageCssClass, imageAlternateText);
		}

		writer.endElement("td");

		//
		// <td> - Header button area content <td>
		//
		String headerCssClass = "igdw_HeaderContent igdw_HeaderButtonArea";
		// A custom container class replaces both default classes, igdw_HeaderContent and
		// igdw_HeaderButtonArea, rather than adding to them.
		if (dialogWindowHeader.getButtonsContainerCssClass() != null) {
			headerCssClass = dialogWindowHeader.getButtonsContainerCssClass();
		}

		// This td is left open here; encodeChildren writes the buttons into it and encodeEnd
		// closes it.
		writer.startElement("td", dialogWindow);
		writeAttribute(writer, "class", headerCssClass, null);
	}

	public void encodeChildren(FacesContext context, UIComponent component) throws IOException {
		// check the arguments
		if (context == null || component == null) {
			return;
		}

		// make sure component is rendered before attempting to render it
		if (!component.isRendered()) {
			return;
		}

		if (!(component instanceof HtmlDialogWindowHeader)) {
			return;
		}

		HtmlDialogWindowHeader dialogWindowHeader = (HtmlDialogWindowHeader)component;

		// render the header buttons in order: minimize, maximize, close
		HtmlDialogButtonMinimizeBox minimizeBox = (HtmlDialogButtonMinimizeBox)UIComponentHelper.getChildFromClass(dialogWindowHeader, HtmlDialogButtonMinimizeBox.class); 
		// Child order in the header does not matter, since buttons come out in this fixed sequence
		// and a missing type is skipped. Only encodeBegin is called on each button, so a button
		// renderer must write its full markup there, as the minimize renderer does.
		if (minimizeBox != null) {
			minimizeBox.encodeBegin(context);
		}

		HtmlDialogButtonMaximizeBox maximizeBox = (HtmlDialogButtonMaximizeBox)UIComponentHelper.getChildFromClass(dialogWindowHeader, HtmlDialogButtonMaximizeBox.class); 
		if (maximizeBox != null) {
			maximizeBox.encodeBegin(context);
		}

		HtmlDialogButtonCloseBox closeBox = (HtmlDialogButtonCloseBox)UIComponentHelper.getChildFromClass(dialogWindowHeader, HtmlDialogButtonCloseBox.class); 
		if (closeBox != null) {
			closeBox.encodeBegin(context);
		}
	}

	/**
	 * Closes only the button cell opened at the end of encodeBegin; the caption cell was already
	 * closed there.
	 */
	public void encodeEnd(FacesContext context, UIComponent component) throws IOException {
		// check the arguments
		if (context == null || component == null) {
			return;
		}

		// make sure component is rendered before attempting to render it
		if (!component.isRendered()) {
			return;
		}

		if (!(component instanceof HtmlDialogWindowHeader)) {
			return;
		}

		// get the response writer
		ResponseWriter writer = context.getResponseWriter();

		// close the button area td
		writer.endElement("td");
	}

	//
	// auxiliary methods
	//
	private void encodeImage(ResponseWriter writer, UIComponent component, String imageUrl, String imageDirectory,
		String imageCssClass, String imageAlternateText) throws IOException {
		// Shared by both image positions so left and right images get identical markup; the img is
		// tied to the dialog window component, not to the header.
		writer.startElement("img", component);
		// prefix the image directory, if any
		writeAttribute(writer, "src",
			(imageDirectory != null) ? (imageDirectory + imageUrl) : imageUrl, null);
		// Without a header image class, igdw_HeaderImage is used. alt is written only when text is
		// set, so a null text leaves no alt attribute.
		if (imageCssClass == null) {
			imageCssClass = "igdw_HeaderImage";
		}
		writeAttribute(writer, "class", imageCssClass, null);
		if (imageAlternateText != null) {
			writeAttribute(writer, "alt", imageAlternateText, null);
		}
		writer.endElement("img");
	}

}
