/*
 * Binds DialogWindowContentPane to a named HTML renderer type and returns its own family for the
 * renderer lookup. The renderer type is set after super(), so it replaces anything set there.
 */
package com.lorvotor.faces.window.component.html;

import com.lorvotor.faces.window.component.DialogWindowContentPane;

/**
 * <b>HtmlDialogWindowContentPane</b> class
 */
public class HtmlDialogWindowContentPane extends DialogWindowContentPane
{

	public static String COMPONENT_FAMILY = "com.lorvotor.faces.dialogWindow.DialogWindowContentPane";
	public static String COMPONENT_TYPE = "com.lorvotor.faces.dialogWindow.HtmlDialogWindowContentPane";
	public static String RENDERER_TYPE = "com.lorvotor.faces.dialogWindow.HtmlDialogWindowContentPaneRenderer";

	public HtmlDialogWindowContentPane()
	{
		super();
		setRendererType(RENDERER_TYPE);
	}

	public String getFamily()
	{
		return (COMPONENT_FAMILY);
	}
}
