/*
 * Replaces the null renderer type set by the Resizer constructor with a named HTML renderer,
 * keeping the same family string as Resizer.
 */
package com.lorvotor.faces.window.component.html;

import com.lorvotor.faces.window.component.Resizer;

/**
 * <b>HtmlResizer</b> class
 */
public class HtmlResizer extends Resizer
{

	public static String COMPONENT_FAMILY = "com.lorvotor.faces.dialogWindow.Resizer";
	public static String COMPONENT_TYPE = "com.lorvotor.faces.dialogWindow.HtmlResizer";
	public static String RENDERER_TYPE = "com.lorvotor.faces.dialogWindow.HtmlResizerRenderer";

	public HtmlResizer()
	{
		super();
		setRendererType(RENDERER_TYPE);
	}

	public String getFamily()
	{
		return (COMPONENT_FAMILY);
	}
}
