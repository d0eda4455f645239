/*
 * JSP tag for a dialog window header that records thirteen attributes as value expressions and
 * copies them onto an HtmlDialogWindowHeader in setProperties. Most attributes either become a
 * bound expression on the component or are cast to String and set directly. buttonMouseStates and
 * minimizedWidth differ: an expression that turns out to be literal is unwrapped to its text and
 * set as a plain value, and minimizedWidth is further parsed to an int. release clears every field
 * so the instance carries nothing into its next use.
 */
package com.lorvotor.faces.window.taglib.html;

import com.lorvotor.faces.shared.version.UnificationHelper;
import com.lorvotor.faces.shared.version.UnifiedComponentTag;
import com.lorvotor.faces.shared.version.UnifiedValueExpression;
import com.lorvotor.faces.window.component.html.HtmlDialogWindowHeader;

import javax.el.ValueExpression;
import javax.faces.component.UIComponent;

public class
	DialogWindowHeaderTag
extends
	UnifiedComponentTag
{
	/**
	 * Every field is typed Object though the setters store a ValueExpression; setProperties asks
	 * isValueExpression before deciding how to apply it.
	 */
	private Object buttonCssClass;
	private Object buttonMouseStates;
	private Object buttonsContainerCssClass;
	private Object captionAlignment;
	private Object captionText;
	private Object captionTextCssClass;
	private Object imageAlignment;
	private Object imageAlternativeText;
	private Object imageCssClass;
	private Object imageUrl;
	/**
	 * Turned into an int in setProperties, so a value used directly must be decimal integer text.
	 */
	private Object minimizedWidth;
	private Object style;
	private Object styleClass;

	public
		DialogWindowHeaderTag ()
		{
		}

	public String
		getComponentType ()
		{
			return (HtmlDialogWindowHeader.COMPONENT_TYPE);
		}

	public String
		getRendererType ()
		{
			return (HtmlDialogWindowHeader.RENDERER_TYPE);
		}

	public void
		release ()
		{
			// Base tag state is released before the thirteen fields are nulled, so a reused
			// instance starts with none set.
			super.release();
			buttonCssClass = null;
			buttonMouseStates = null;
			buttonsContainerCssClass = null;
			captionAlignment = null;
			captionText = null;
			captionTextCssClass = null;
			imageAlignment = null;
			imageAlternativeText = null;
			imageCssClass = null;
			imageUrl = null;
			minimizedWidth = null;
			style = null;
			styleClass = null;
		}

	/**
	 * Like every setter here, it only records the expression; nothing reaches the component until
	 * setProperties runs.
	 */
	public void
		setButtonCssClass (ValueExpression newValue)
		{
			buttonCssClass = newValue;
		}

	public void
		setButtonMouseStates (ValueExpression newValue)
		{
			buttonMouseStates = newValue;
		}

	public void
		setButtonsContainerCssClass (ValueExpression newValue)
		{
			buttonsContainerCssClass = newValue;
		}

	public void
		setCaptionAlignment (ValueExpression newValue)
		{
			captionAlignment = newValue;
		}

	public void
		setCaptionText (ValueExpression newValue)
		{
			captionText = newValue;
		}

	public void
		setCaptionTextCssClass (ValueExpression newValue)
		{
			captionTextCssClass = newValue;
		}

	public void
		setImageAlignment (ValueExpression newValue)
		{
			imageAlignment = newValue;
		}

	public void
		setImageAlternativeText (ValueExpression newValue)
		{
			imageAlternativeText = newValue;
		}

	public void
		setImageCssClass (ValueExpression newValue)
		{
			imageCssClass = newValue;
		}

	public void
		setImageUrl (ValueExpression newValue)
		{
			imageUrl = newValue;
		}

	public void
		setMinimizedWidth (ValueExpression newValue)
		{
			minimizedWidth = newValue;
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
			// Base properties go first; the header's own attributes follow in field order, each
			// written to a different property.
			super.setProperties(component);
			HtmlDialogWindowHeader targetComponent;
			targetComponent = (HtmlDialogWindowHeader)component;
			// A null field means the attribute was not given, so the component keeps its own
			// value.
			if (buttonCssClass != null)
			{
				if (isValueExpression(buttonCssClass))
				{
					UnifiedValueExpression expr = UnificationHelper .createUnifiedValueExpression(getFacesContext(),buttonCssClass);
					targetComponent.setUnifiedValueExpression("buttonCssClass", expr);
				}
				else
				{
					// Otherwise the stored object is cast to String and set as a fixed value.
					targetComponent.setButtonCssClass((java.lang.String)buttonCssClass);
				}
			}
			if (buttonMouseStates != null)
			{
				if (isValueExpression(buttonMouseStates))
				{
					// The wrapper is built before choosing, because only it can say whether the
					// expression is literal.
					UnifiedValueExpression expr = UnificationHelper .createUnifiedValueExpression(getFacesContext(),buttonMouseStates);
					// Only a non-literal expression is bound; a literal one has nothing to
					// evaluate, so its expression string is stored as the plain buttonMouseStates
					// value.
					if (!expr.isLiteral())
					{
						targetComponent.setUnifiedValueExpression("buttonMouseStates", expr);
					}
					else
					{
						targetComponent.setButtonMouseStates(expr.getExpressionString());
					}
				}
				else
				{
					targetComponent.setButtonMouseStates((java.lang.String)buttonMouseStates);
				}
			}
			if (buttonsContainerCssClass != null)
			{
				if (isValueExpression(buttonsContainerCssClass))
				{
					UnifiedValueExpression expr = UnificationHelper .createUnifiedValueExpression(getFacesContext(),buttonsContainerCssClass);
					targetComponent.setUnifiedValueExpression("buttonsContainerCssClass", expr);
				}
				else
				{
					targetComponent.setButtonsContainerCssClass((java.lang.String)buttonsContainerCssClass);
				}
			}
			if (captionAlignment != null)
			{
				if (isValueExpression(captionAlignment))
				{
					UnifiedValueExpression expr = UnificationHelper .createUnifiedValueExpression(getFacesContext(),captionAlignment);
					targetComponent.setUnifiedValueExpression("captionAlignment", expr);
				}
				else
				{
					targetComponent.setCaptionAlignment((java.lang.String)captionAlignment);
				}
			}
			// captionText and the attributes after it follow the plain pattern: bind an expression
			// or set the cast String.
			if (captionText != null)
			{
				if (isValueExpression(captionText))
				{
					UnifiedValueExpression expr = UnificationHelper .createUnifiedValueExpression(getFacesContext(),captionText);
					targetComponent.setUnifiedValueExpression("captionText", expr);
				}
				else
				{
					targetComponent.setCaptionText((java.lang.String)captionText);
				}
			}
			if (captionTextCssClass != null)
			{
				if (isValueExpression(captionTextCssClass))
				{
					UnifiedValueExpression expr = UnificationHelper .createUnifiedValueExpression(getFacesContext(),captionTextCssClass);
					targetComponent.setUnifiedValueExpression("captionTextCssClass", expr);
				}
				else
				{
					targetComponent.setCaptionTextCssClass((java.lang.String)captionTextCssClass);
				}
			}
			if (imageAlignment != null)
			{
				if (isValueExpression(imageAlignment))
				{
					UnifiedValueExpression expr = UnificationHelper .createUnifiedValueExpression(getFacesContext(),imageAlignment);
					targetComponent.setUnifiedValueExpression("imageAlignment", expr);
				}
				else
				{
					targetComponent.setImageAlignment((java.lang.String)imageAlignment);
				}
			}
			if (imageAlternativeText != null)
			{
				if (isValueExpression(imageAlternativeText))
				{
					UnifiedValueExpression expr = UnificationHelper .createUnifiedValueExpression(getFacesContext(),imageAlternativeText);
					targetComponent.setUnifiedValueExpression("imageAlternativeText", expr);
				}
				else
				{
					targetComponent.setImageAlternativeText((java.lang.String)imageAlternativeText);
				}
			}
			if (imageCssClass != null)
			{
				if (isValueExpression(imageCssClass))
				{
					UnifiedValueExpression expr = UnificationHelper .createUnifiedValueExpression(getFacesContext(),imageCssClass);
					targetComponent.setUnifiedValueExpression("imageCssClass", expr);
				}
				else
				{
					targetComponent.setImageCssClass((java.lang.String)imageCssClass);
				}
			}
			// imageUrl, like the other String attributes, is set as given; this tag does no URL
			// handling.
			if (imageUrl != null)
			{
				if (isValueExpression(imageUrl))
				{
					UnifiedValueExpression expr = UnificationHelper .createUnifiedValueExpression(getFacesContext(),imageUrl);
					targetComponent.setUnifiedValueExpression("imageUrl", expr);
				}
				else
				{
					targetComponent.setImageUrl((java.lang.String)imageUrl);
				}
			}
			if (minimizedWidth != null)
			{
				if (isValueExpression(minimizedWidth))
				{
					// Same literal check as for buttonMouseStates, but here the value must also
					// become an int.
					UnifiedValueExpression expr = UnificationHelper .createUnifiedValueExpression(getFacesContext(),minimizedWidth);
					if (!expr.isLiteral())
					{
						targetComponent.setUnifiedValueExpression("minimizedWidth", expr);
					}
					else
					{
						// The literal text is parsed in base ten, so 150 sets minimizedWidth to
						// 150, while text such as 150px makes Integer.valueOf throw
						// NumberFormatException.
						targetComponent.setMinimizedWidth(Integer.valueOf(expr.getExpressionString()).intValue());
					}
				}
				else
				{
					// A stored String is parsed the same way and fails the same way on non-integer
					// text.
					targetComponent.setMinimizedWidth(Integer.valueOf((java.lang.String)minimizedWidth).intValue());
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
			// Last attribute; nothing is set on the component after this block.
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
