/*
 * Subclass of DialogWindowRoundedCorners with a distinct component type but the same family
 * string. It sets the renderer type to null again, just as the superclass constructor already did.
 */
package com.lorvotor.faces.window.component.html;

import com.lorvotor.faces.window.component.DialogWindowRoundedCorners;

/**
 * <b>HtmlDialogWindowRoundedCorners</b> class
 */
public class HtmlDialogWindowRoundedCorners extends DialogWindowRoundedCorners
{

	public static String COMPONENT_FAMILY = "com.lorvotor.faces.dialogWindow.DialogWindowRoundedCorners";
	public static String COMPONENT_TYPE = "com.lorvotor.faces.dialogWindow.HtmlDialogWindowRoundedCorners";
	public static String RENDERER_TYPE = null;

	public HtmlDialogWindowRoundedCorners()
	{
		super();
		setRendererType(RENDERER_TYPE);
	}

	public String getFamily()
	{
		return (COMPONENT_FAMILY);
	}
}
