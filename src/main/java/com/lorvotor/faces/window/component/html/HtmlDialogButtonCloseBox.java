/*
 * HTML flavour of DialogButtonCloseBox. It sets a named renderer type and reports its own family
 * string, which JSF uses together to pick the renderer.
 */
package com.lorvotor.faces.window.component.html;

import com.lorvotor.faces.window.component.DialogButtonCloseBox;

/**
 * <b>HtmlDialogButtonCloseBox</b> class
 */
public class HtmlDialogButtonCloseBox extends DialogButtonCloseBox
{

	public static String COMPONENT_FAMILY = "com.lorvotor.faces.dialogWindow.DialogButtonCloseBox";
	public static String COMPONENT_TYPE = "com.lorvotor.faces.dialogWindow.HtmlDialogButtonCloseBox";
	public static String RENDERER_TYPE = "com.lorvotor.faces.dialogWindow.HtmlDialogButtonCloseBoxRenderer";

	public HtmlDialogButtonCloseBox()
	{
		super();
		// Called after super(), so it overrides any renderer type set there.
		setRendererType(RENDERER_TYPE);
	}

	public String getFamily()
	{
		return (COMPONENT_FAMILY);
	}
}
