/*
 * Writes the HTML for a dialog window's resize handle. encodeBegin emits a single absolutely
 * positioned img element and then a script that registers the handle with the client-side ig.dw
 * package, passing the client id of the enclosing HtmlDialogWindow when the handle is its direct
 * child. encodeEnd writes nothing, so all output happens in encodeBegin.
 */
package com.lorvotor.faces.window.renderkit.html;

import com.lorvotor.faces.shared.renderkit.html.BaseHtmlRenderer;
import com.lorvotor.faces.shared.smartrefresh.SmartRefreshManager;
import com.lorvotor.faces.window.component.html.HtmlDialogWindow;
import com.lorvotor.faces.window.component.html.HtmlDialogWindowClientEvents;
import com.lorvotor.faces.window.component.html.HtmlResizer;

import java.io.IOException;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;

/**
 * Renders the resizing handle of a dialog window.
 */
public class ResizerRenderer extends BaseHtmlRenderer {
    
    /** The product name that is used for licensing purposes. */
    protected static final String PRODUCT_NAME = "WebDialogWindow";
    
    /**
     * Default icon file, resolved through getImageUrl only when the resizer has no imageUrl of its
     * own.
     */
    private static final String ICON_RESIZE = "igdw_ResizingHandle.gif";
    
    /* (non-Javadoc)
     * @see javax.faces.render.Renderer#encodeBegin(javax.faces.context.FacesContext, javax.faces.component.UIComponent)
     */
    public void encodeBegin(FacesContext context, UIComponent component)
        throws IOException
    {
        // Null arguments, unrendered components and components of any type but HtmlResizer produce
        // no output and no error.
        if(context == null || component == null)
            return;
        if(component.isRendered() == false)
            return;
        if(!(component instanceof HtmlResizer))
            return;
        
        HtmlResizer resizer = (HtmlResizer)component;
        ResponseWriter writer = context.getResponseWriter();
        
        // The license check runs only when the request is not a smart refresh.
        if(SmartRefreshManager.getCurrentInstance().isSmartRefresh(context) == false)
            checkLicense(context, PRODUCT_NAME);
        
        // Determine icon's source
        String image = resizer.getImageUrl();
        if (image == null)
            image = getImageUrl(context, ICON_RESIZE, PRODUCT_NAME);
        
        // Determine parent element
        HtmlDialogWindow dialogWindow = null;
        // Only a direct parent counts. A resizer nested deeper leaves dialogWindow null, which
        // suppresses the mouse handlers and passes null to the init script.
        if (resizer.getParent() instanceof HtmlDialogWindow)
            dialogWindow = (HtmlDialogWindow) resizer.getParent();
        
        // Determine client ID of the parent dialog window
        String parentId = null;
        if (dialogWindow != null)
            parentId = dialogWindow.getClientId(context);
        
        // Determine client events registered
        HtmlDialogWindowClientEvents clientEvents = null;
        if (dialogWindow != null)
            clientEvents = dialogWindow.getClientEvents();
        
        // Create IMG element
        writer.startElement("img", resizer);
        writeJsUiComponent(writer, context, resizer, "DialogWindowResizer");
        writeAttribute(writer, "src", image, null);
        writeAttribute(writer, "alt", resizer.getAlternativeText(), null);
        // Write style attributes and css classes
        String html_style = "position:absolute";
        // Absolute positioning is always written and cannot be replaced; a custom styleClass
        // changes only the class attribute.
        writeAttribute(writer, "style", html_style, null);
        // Determine resizer CSS class
        String resizerCssClass = "igdw_ResizingHandle";
        // A non-null styleClass replaces the default class entirely rather than being appended to
        // it.
        if (resizer.getStyleClass() != null)
            resizerCssClass = resizer.getStyleClass();
        // Finally write HTML class attribute
        writeAttribute(writer, "class", resizerCssClass, null);
        // Attach onmouseover and onmouseout handlers, if registered
        if (clientEvents != null) {
            // Each handler is written only when the matching client event is registered, and the
            // generated call passes the dialog's client id rather than the registered handler.
            // parentId has already been looked up whenever clientEvents is set, since both come
            // from dialogWindow.
            if (clientEvents.getResizerMouseOver() != null)
                writeAttribute(writer, "onmouseover",
                    "ig.dw.resizerMouseOver(\"" + parentId + "\");", null);
            if (clientEvents.getResizerMouseOut() != null)
                writeAttribute(writer, "onmouseout",
                    "ig.dw.resizerMouseOut(\"" + parentId + "\");", null);
        }
        writer.endElement("img");
        
        // Register dialog window resizer within the client package
        String jsCode = "ig.dw.initDialogWindowResizer(";
        // Example: for a resizer with client id form:res inside a dialog form:dw this builds
        // ig.dw.initDialogWindowResizer("form:res", "form:dw"); and without a dialog parent the
        // second argument is the literal null.
        jsCode += "\"" + resizer.getClientId(context) + "\", ";
        if (dialogWindow != null)
            jsCode += "\"" + dialogWindow.getClientId(context) + "\"";
        else
            jsCode += "null";
        jsCode += ");";
        // Emitted after endElement, so the script is not written inside the img tag.
        writeJavascriptEmbededOnLoad(context, writer, jsCode);
    }

    /* (non-Javadoc)
     * @see javax.faces.render.Renderer#encodeEnd(javax.faces.context.FacesContext, javax.faces.component.UIComponent)
     */
    public void encodeEnd(FacesContext context, UIComponent component)
        throws IOException
    {
        // Same guards as encodeBegin; no closing markup is needed because the img was already
        // ended there.
        if(context == null || component == null)
            return;
        if(component.isRendered() == false)
            return;
        if(!(component instanceof HtmlResizer))
            return;
    }
    
}
