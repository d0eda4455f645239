/*
 * HTML variant of DialogWindow. It sets a named renderer type after the superclass constructor has
 * run and reports its own family for renderer lookup.
 */
package com.lorvotor.faces.window.component.html;

import com.lorvotor.faces.window.component.DialogWindow;

/**
 * <b>HtmlDialogWindow</b> class
 */
public class HtmlDialogWindow extends DialogWindow
{

	public static String COMPONENT_FAMILY = "com.lorvotor.faces.dialogWindow.DialogWindow";
	public static String COMPONENT_TYPE = "com.lorvotor.faces.dialogWindow.HtmlDialogWindow";
	public static String RENDERER_TYPE = "com.lorvotor.faces.dialogWindow.HtmlDialogWindowRenderer";

	public HtmlDialogWindow()
	{
		super();
		setRendererType(RENDERER_TYPE);
	}

	public String getFamily()
	{
		return (COMPONENT_FAMILY);
	}
}
