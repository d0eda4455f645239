/*
 * JSP tag for the close-box button that keeps every DialogButtonTag attribute and only swaps in
 * the HtmlDialogButtonCloseBox component and renderer types.
 */
package com.lorvotor.faces.window.taglib.html;

import com.lorvotor.faces.window.component.html.HtmlDialogButtonCloseBox;

public class DialogButtonCloseBoxTag extends DialogButtonTag
{

    public String getComponentType()
    {
        return HtmlDialogButtonCloseBox.COMPONENT_TYPE;
    }

    public String getRendererType()
    {
        return HtmlDialogButtonCloseBox.RENDERER_TYPE;
    }

}
