/*
 * Gives DialogButtonMaximizeBox a named HTML renderer type and its own family, which JSF uses
 * together to look up the renderer.
 */
package com.lorvotor.faces.window.component.html;

import com.lorvotor.faces.window.component.DialogButtonMaximizeBox;

/**
 * <b>HtmlDialogButtonMaximizeBox</b> class
 * <br>
 * <p>
 * Inherits From: DialogButtonMaximizeBox
 * </p>
 */
public class HtmlDialogButtonMaximizeBox extends DialogButtonMaximizeBox
{

	public static String COMPONENT_FAMILY = "com.lorvotor.faces.dialogWindow.DialogButtonMaximizeBox";
	public static String COMPONENT_TYPE = "com.lorvotor.faces.dialogWindow.HtmlDialogButtonMaximizeBox";
	public static String RENDERER_TYPE = "com.lorvotor.faces.dialogWindow.HtmlDialogButtonMaximizeBoxRenderer";

	public HtmlDialogButtonMaximizeBox()
	{
		super();
		setRendererType(RENDERER_TYPE);
	}

	/**
	 * Overriding the method is what makes this family count; the static field alone would only
	 * hide the superclass one.
	 */
	public String getFamily()
	{
		return (COMPONENT_FAMILY);
	}
}
