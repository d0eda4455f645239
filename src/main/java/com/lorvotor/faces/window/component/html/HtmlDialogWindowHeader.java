/*
 * HTML variant of DialogWindowHeader. It names its renderer type after super() has run and reports
 * its own family so that JSF can find that renderer.
 */
package com.lorvotor.faces.window.component.html;

import com.lorvotor.faces.window.component.DialogWindowHeader;

/**
 * <b>HtmlDialogWindowHeader</b> class
 */
public class HtmlDialogWindowHeader extends DialogWindowHeader
{

	public static String COMPONENT_FAMILY = "com.lorvotor.faces.dialogWindow.DialogWindowHeader";
	public static String COMPONENT_TYPE = "com.lorvotor.faces.dialogWindow.HtmlDialogWindowHeader";
	public static String RENDERER_TYPE = "com.lorvotor.faces.dialogWindow.HtmlDialogWindowHeaderRenderer";

	public HtmlDialogWindowHeader()
	{
		super();
		setRendererType(RENDERER_TYPE);
	}

	public String getFamily()
	{
		return (COMPONENT_FAMILY);
	}
}
