/*
 * Facelets handler for the maximize-box button tag. It extends ComponentHandler directly, and its
 * empty onComponentCreated applies none of the attributes that DialogButtonTagHandler copies.
 */
package com.lorvotor.faces.window.taglib.html;

import com.sun.facelets.FaceletContext;
import com.sun.facelets.tag.jsf.ComponentConfig;
import com.sun.facelets.tag.jsf.ComponentHandler;

import javax.faces.component.UIComponent;

public class DialogButtonMaximizeBoxTagHandler extends ComponentHandler
{

    public DialogButtonMaximizeBoxTagHandler(ComponentConfig config)
    {
        super(config);
    }

    protected void onComponentCreated(FaceletContext ctx, UIComponent c, UIComponent parent)
    {
    }
}
