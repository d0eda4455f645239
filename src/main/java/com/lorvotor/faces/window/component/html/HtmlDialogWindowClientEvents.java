/*
 * Subclass of DialogWindowClientEvents with its own component type and family. It sets a null
 * renderer type after super(), so the component ends up with none.
 */
package com.lorvotor.faces.window.component.html;

import com.lorvotor.faces.window.component.DialogWindowClientEvents;

/**
 * <b>HtmlDialogWindowClientEvents</b> class
 */
public class HtmlDialogWindowClientEvents extends DialogWindowClientEvents
{

	public static String COMPONENT_FAMILY = "com.lorvotor.faces.dialogWindow.DialogWindowClientEvents";
	public static String COMPONENT_TYPE = "com.lorvotor.faces.dialogWindow.HtmlDialogWindowClientEvents";
	public static String RENDERER_TYPE = null;

	public HtmlDialogWindowClientEvents()
	{
		super();
		setRendererType(RENDERER_TYPE);
	}

	public String getFamily()
	{
		return (COMPONENT_FAMILY);
	}
}
