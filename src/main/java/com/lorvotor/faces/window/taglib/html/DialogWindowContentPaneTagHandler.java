/*
 * Facelets counterpart of the content pane tag: it reads contentUrl, style and styleClass from the
 * tag and, once the component exists, copies each one present onto the DialogWindowContentPane.
 * Each attribute becomes a bound expression, has its literal text passed to the setter, or is
 * evaluated in the Facelet context with a String result set on the component.
 */
package com.lorvotor.faces.window.taglib.html;

import com.lorvotor.faces.shared.version.UnificationHelper;
import com.lorvotor.faces.shared.version.UnifiedComponentTag;
import com.sun.facelets.FaceletContext;
import com.sun.facelets.tag.jsf.ComponentConfig;
import com.sun.facelets.tag.jsf.ComponentHandler;

public class
	DialogWindowContentPaneTagHandler
extends
	ComponentHandler
{
	/**
	 * Initialized after super(config) returns, so the tag is already known; null when the page
	 * omits the attribute.
	 */
	private com.sun.facelets.tag.TagAttribute contentUrl = getAttribute("contentUrl");
	private com.sun.facelets.tag.TagAttribute style = getAttribute("style");
	private com.sun.facelets.tag.TagAttribute styleClass = getAttribute("styleClass");

	public
		DialogWindowContentPaneTagHandler (ComponentConfig config)
		{
			super(config);
		}

	/**
	 * Runs once the component exists; c must be a DialogWindowContentPane for the cast to succeed,
	 * and parent is not read.
	 */
	protected void
		onComponentCreated (
				FaceletContext ctx,
				javax.faces.component.UIComponent c,
				javax.faces.component.UIComponent parent
			)
		{
			com.lorvotor.faces.window.component.DialogWindowContentPane targetComponent;
			targetComponent = (com.lorvotor.faces.window.component.DialogWindowContentPane)c;
			if (contentUrl != null)
			{
				// The raw attribute text decides whether a binding is stored, so an expression is
				// resolved by the component later rather than here.
				if (UnifiedComponentTag.isValueExpression(contentUrl.getValue()))
				{
					targetComponent
						.setUnifiedValueExpression(
								"contentUrl",
								UnificationHelper
									.createUnifiedValueExpression(
											ctx.getFacesContext(),
											contentUrl.getValue()));
				}
				else if (contentUrl.isLiteral())
				{
					targetComponent.setContentUrl(contentUrl.getValue());
				}
				else
				{
					// Evaluated once; a String result is set directly, while a null or other
					// result leads to a second evaluation and cast before the setter.
					Object o = contentUrl.getObject(ctx);
					if (o instanceof String)
					{
					    String value = (String)o;
						targetComponent.setContentUrl(value);
					}
					else
					{
						targetComponent.setContentUrl((java.lang.String)contentUrl.getObject(ctx));
					}
				}
			}
			// style takes the same first two paths as contentUrl: a binding for an expression, the
			// raw text for a literal.
			if (style != null)
			{
				if (UnifiedComponentTag.isValueExpression(style.getValue()))
				{
					targetComponent
						.setUnifiedValueExpression(
								"style",
								UnificationHelper
									.createUnifiedValueExpression(
											ctx.getFacesContext(),
											style.getValue()));
				}
				else if (style.isLiteral())
				{
					targetComponent.setStyle(style.getValue());
				}
				else
				{
					Object o = style.getObject(ctx);
					if (o instanceof String)
					{
					    String value = (String)o;
						targetComponent.setStyle(value);
					}
					else
					{
						targetComponent.setStyle(style.getValue());
					}
				}
			}
			if (styleClass != null)
			{
				if (UnifiedComponentTag.isValueExpression(styleClass.getValue()))
				{
					targetComponent
						.setUnifiedValueExpression(
								"styleClass",
								UnificationHelper
									.createUnifiedValueExpression(
											ctx.getFacesContext(),
											styleClass.getValue()));
				}
				else if (styleClass.isLiteral())
				{
					targetComponent.setStyleClass(styleClass.getValue());
				}
				else
				{
					Object o = styleClass.getObject(ctx);
					if (o instanceof String)
					{
					    String value = (String)o;
						targetComponent.setStyleClass(value);
					}
					else
					{
						targetComponent.setStyleClass(styleClass.getValue());
					}
				}
			}
		}
}
