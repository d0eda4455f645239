/*
 * JSP tag for the maximize-box button that keeps every DialogButtonTag attribute and only swaps in
 * the HtmlDialogButtonMaximizeBox component and renderer types.
 */
package com.lorvotor.faces.window.taglib.html;

import com.lorvotor.faces.window.component.html.HtmlDialogButtonMaximizeBox;

public class DialogButtonMaximizeBoxTag extends DialogButtonTag
{

    public String getComponentType()
    {
        return HtmlDialogButtonMaximizeBox.COMPONENT_TYPE;
    }

    public String getRendererType()
    {
        return HtmlDialogButtonMaximizeBox.RENDERER_TYPE;
    }

}
