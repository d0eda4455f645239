/*
 * HTML flavour of DialogButtonMinimizeBox. It sets a named renderer type and reports its own
 * family for the renderer lookup.
 */
package com.lorvotor.faces.window.component.html;

import com.lorvotor.faces.window.component.DialogButtonMinimizeBox;

/**
 * <b>HtmlDialogButtonMinimizeBox</b> class
 */
public class HtmlDialogButtonMinimizeBox extends DialogButtonMinimizeBox
{

	public static String COMPONENT_FAMILY = "com.lorvotor.faces.dialogWindow.DialogButtonMinimizeBox";
	public static String COMPONENT_TYPE = "com.lorvotor.faces.dialogWindow.HtmlDialogButtonMinimizeBox";
	public static String RENDERER_TYPE = "com.lorvotor.faces.dialogWindow.HtmlDialogButtonMinimizeBoxRenderer";

	public HtmlDialogButtonMinimizeBox()
	{
		super();
		// Runs after super(), so this renderer type replaces any set there.
		setRendererType(RENDERER_TYPE);
	}

	public String getFamily()
	{
		return (COMPONENT_FAMILY);
	}
}
