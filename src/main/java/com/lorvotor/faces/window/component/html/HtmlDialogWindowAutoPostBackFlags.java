/*
 * Subclass of DialogWindowAutoPostBackFlags with its own component type and family. Its renderer
 * type is null, so the constructor leaves the component without a renderer type.
 */
package com.lorvotor.faces.window.component.html;

import com.lorvotor.faces.window.component.DialogWindowAutoPostBackFlags;

/**
 * <b>HtmlDialogWindowAutoPostBackFlags</b> class
 */
public class HtmlDialogWindowAutoPostBackFlags extends DialogWindowAutoPostBackFlags
{

	public static String COMPONENT_FAMILY = "com.lorvotor.faces.dialogWindow.DialogWindowAutoPostBackFlags";
	public static String COMPONENT_TYPE = "com.lorvotor.faces.dialogWindow.HtmlDialogWindowAutoPostBackFlags";
	public static String RENDERER_TYPE = null;

	public HtmlDialogWindowAutoPostBackFlags()
	{
		super();
		setRendererType(RENDERER_TYPE);
	}

	public String getFamily()
	{
		return (COMPONENT_FAMILY);
	}
}
