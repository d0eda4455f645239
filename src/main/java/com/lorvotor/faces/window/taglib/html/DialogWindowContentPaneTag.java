/*
 * JSP tag that gathers three attributes as value expressions and applies them to an
 * HtmlDialogWindowContentPane. The setters only store what they are given. setProperties turns
 * each non-null field into either a bound expression on the component or a plain String property,
 * and release clears the fields for the next use of the instance.
 */
package com.lorvotor.faces.window.taglib.html;

import com.lorvotor.faces.shared.version.UnificationHelper;
import com.lorvotor.faces.shared.version.UnifiedComponentTag;
import com.lorvotor.faces.shared.version.UnifiedValueExpression;
import com.lorvotor.faces.window.component.html.HtmlDialogWindowContentPane;

import javax.el.ValueExpression;
import javax.faces.component.UIComponent;

public class
	DialogWindowContentPaneTag
extends
	UnifiedComponentTag
{
	/**
	 * Null until the matching setter is called; a null field is skipped in setProperties and the
	 * component keeps its own value.
	 */
	private Object contentUrl;
	private Object style;
	private Object styleClass;

	public
		DialogWindowContentPaneTag ()
		{
		}

	public String
		getComponentType ()
		{
			return (HtmlDialogWindowContentPane.COMPONENT_TYPE);
		}

	public String
		getRendererType ()
		{
			return (HtmlDialogWindowContentPane.RENDERER_TYPE);
		}

	public void
		release ()
		{
			// The base tag is released first, then the three fields, so a reused instance does not
			// reapply old attributes.
			super.release();
			contentUrl = null;
			style = null;
			styleClass = null;
		}

	public void
		setContentUrl (ValueExpression newValue)
		{
			contentUrl = newValue;
		}

	public void
		setStyle (ValueExpression newValue)
		{
			style = newValue;
		}

	public void
		setStyleClass (ValueExpression newValue)
		{
			styleClass = newValue;
		}

	protected void
		setProperties (UIComponent component)
		{
			// Base properties are applied before the pane's own three.
			super.setProperties(component);
			HtmlDialogWindowContentPane targetComponent;
			targetComponent = (HtmlDialogWindowContentPane)component;
			if (contentUrl != null)
			{
				// A binding is created for the component to evaluate later; only the other branch
				// sets a fixed String.
				if (isValueExpression(contentUrl))
				{
					UnifiedValueExpression expr = UnificationHelper .createUnifiedValueExpression(getFacesContext(),contentUrl);
					targetComponent.setUnifiedValueExpression("contentUrl", expr);
				}
				else
				{
					targetComponent.setContentUrl((java.lang.String)contentUrl);
				}
			}
			if (style != null)
			{
				if (isValueExpression(style))
				{
					UnifiedValueExpression expr = UnificationHelper .createUnifiedValueExpression(getFacesContext(),style);
					targetComponent.setUnifiedValueExpression("style", expr);
				}
				else
				{
					targetComponent.setStyle((java.lang.String)style);
				}
			}
			if (styleClass != null)
			{
				if (isValueExpression(styleClass))
				{
					UnifiedValueExpression expr = UnificationHelper .createUnifiedValueExpression(getFacesContext(),styleClass);
					targetComponent.setUnifiedValueExpression("styleClass", expr);
				}
				else
				{
					targetComponent.setStyleClass((java.lang.String)styleClass);
				}
			}
		}
}
