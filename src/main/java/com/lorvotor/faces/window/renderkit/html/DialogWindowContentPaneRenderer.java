package com.lorvotor.faces.window.renderkit.html;

import com.lorvotor.faces.shared.helpers.UIComponentHelper;
import com.lorvotor.faces.shared.renderkit.html.BaseHtmlRenderer;
import com.lorvotor.faces.shared.smartrefresh.SmartRefreshManager;
import com.lorvotor.faces.window.component.html.HtmlDialogWindowContentPane;

import java.io.IOException;
import java.util.List;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;

/**
 * Renders a content pane as a div holding either an iframe for its content URL or its child
 * components, never both.
 */
public class DialogWindowContentPaneRenderer extends BaseHtmlRenderer {
	protected static final String PRODUCT_NAME = "WebDialogWindow";

	/**
	 * Returns true so that encodeChildren is called; the whole div is written there, and
	 * encodeBegin writes no markup.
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

		if (!(component instanceof HtmlDialogWindowContentPane)) {
			return;
		}

		if (!SmartRefreshManager.getCurrentInstance().isSmartRefresh(context)) {
			// check for valid license before rendering component
			checkLicense(context, PRODUCT_NAME);
		}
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

		if (!(component instanceof HtmlDialogWindowContentPane)) {
			return;
		}
		
		HtmlDialogWindowContentPane dialogWindowContentPane = (HtmlDialogWindowContentPane)component;

		// get the response writer
		ResponseWriter writer = context.getResponseWriter();

		writer.startElement("div", dialogWindowContentPane);

		String classAttribute = "igdw_BodyContent";
		if (dialogWindowContentPane.getStyleClass() != null) {
			classAttribute = dialogWindowContentPane.getStyleClass();
		}
		writeAttribute(writer, "class", classAttribute, null);

		if (dialogWindowContentPane.getStyle() != null) {
			writeAttribute(writer, "style", dialogWindowContentPane.getStyle(), null);
		}

		UIComponent uiCompParent = dialogWindowContentPane.getParent();

		// if has ContentUrl -> iframe
		if (dialogWindowContentPane.getContentUrl() != null) {
			writer.startElement("iframe", dialogWindowContentPane);
			if (uiCompParent != null) {
				// The iframe id comes from the parent's client id: a parent "form:dw" gives
				// "form:dw_iframe". Without a parent no id is written.
				writeAttribute(writer, "id", uiCompParent.getClientId(context) + "_iframe", null);
			}
			writeAttribute(writer, "style", "margin: 0px; padding: 0px; width: 100%; height: 100%;", null);
			writeAttribute(writer, "src", dialogWindowContentPane.getContentUrl(), null);
			writeAttribute(writer, "frameborder", "no", null);			
			writer.endElement("iframe");
		}
		
		// else render children
		else {
			// Children are encoded in list order, each with its whole subtree: a child that
			// leaves its children to its parent has them encoded here too.
			List list = dialogWindowContentPane.getChildren();
			for (int i = 0; i < list.size(); i++) {
				Object obj = list.get(i);
				if (obj instanceof UIComponent) {
					UIComponent uiComp = (UIComponent) obj;
					uiComp.encodeAll(context);
				}
			}
		}

		writer.endElement("div");
	}

	public void encodeEnd(FacesContext context, UIComponent component) throws IOException {
		// check the arguments
		if (context == null || component == null) {
			return;
		}

		// make sure component is rendered before attempting to render it
		if (!component.isRendered()) {
			return;
		}

		if (!(component instanceof HtmlDialogWindowContentPane)) {
			return;
		}

		// reset the transient flag of the component
		UIComponentHelper.resetTransientFlag(component);
	}
}
