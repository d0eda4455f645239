/*
 * JSP tag for the minimize-box button that keeps every DialogButtonTag attribute and only swaps in
 * the HtmlDialogButtonMinimizeBox component and renderer types.
 */
package com.lorvotor.faces.window.taglib.html;

import com.lorvotor.faces.window.component.html.HtmlDialogButtonMinimizeBox;

public class DialogButtonMinimizeBoxTag extends DialogButtonTag
{

    public String getComponentType()
    {
        return HtmlDialogButtonMinimizeBox.COMPONENT_TYPE;
    }

    public String getRendererType()
    {
        return HtmlDialogButtonMinimizeBox.RENDERER_TYPE;
    }

}
