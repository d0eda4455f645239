/*
 * Copies the client-side event attributes of a Facelets tag onto a newly created
 * DialogWindowClientEvents component. Each of the thirteen attributes is looked up once, when the
 * handler is constructed. onComponentCreated then visits them in field order and skips any the tag
 * does not carry. For each attribute present it takes one of three paths: register an expression
 * on the component under the attribute's own name, hand literal text to the matching setter, or
 * evaluate the attribute in the Facelet context and pass on the result. Every property setter
 * called here is given a String.
 */
package com.lorvotor.faces.window.taglib.html;

import com.lorvotor.faces.shared.version.UnificationHelper;
import com.lorvotor.faces.shared.version.UnifiedComponentTag;
import com.sun.facelets.FaceletContext;
import com.sun.facelets.tag.jsf.ComponentConfig;
import com.sun.facelets.tag.jsf.ComponentHandler;

/**
 * Facelets tag handler whose only state is the thirteen attribute fields below; nothing here
 * reassigns them after construction.
 */
public class
	DialogWindowClientEventsTagHandler
extends
	ComponentHandler
{
	/**
	 * Field initializers run after super(config) has returned, so getAttribute can already see
	 * this tag; it gives null for an attribute the page leaves out, which is what the null checks
	 * in onComponentCreated test.
	 */
	private com.sun.facelets.tag.TagAttribute headerMouseDown = getAttribute("headerMouseDown");
	private com.sun.facelets.tag.TagAttribute headerMouseOut = getAttribute("headerMouseOut");
	private com.sun.facelets.tag.TagAttribute headerMouseOver = getAttribute("headerMouseOver");
	private com.sun.facelets.tag.TagAttribute headerMouseUp = getAttribute("headerMouseUp");
	private com.sun.facelets.tag.TagAttribute initialize = getAttribute("initialize");
	private com.sun.facelets.tag.TagAttribute moved = getAttribute("moved");
	private com.sun.facelets.tag.TagAttribute moving = getAttribute("moving");
	private com.sun.facelets.tag.TagAttribute resized = getAttribute("resized");
	private com.sun.facelets.tag.TagAttribute resizerMouseOut = getAttribute("resizerMouseOut");
	private com.sun.facelets.tag.TagAttribute resizerMouseOver = getAttribute("resizerMouseOver");
	private com.sun.facelets.tag.TagAttribute resizing = getAttribute("resizing");
	private com.sun.facelets.tag.TagAttribute stateChanged = getAttribute("stateChanged");
	private com.sun.facelets.tag.TagAttribute stateChanging = getAttribute("stateChanging");

	/**
	 * Passes the tag configuration to the base handler; the field initializers above depend on it
	 * and run right after this call.
	 */
	public
		DialogWindowClientEventsTagHandler (ComponentConfig config)
		{
			super(config);
		}

	/**
	 * Runs once the component for this tag exists; c is cast to DialogWindowClientEvents, so any
	 * other component type fails with ClassCastException, and parent is not read.
	 */
	protected void
		onComponentCreated (
				FaceletContext ctx,
				javax.faces.component.UIComponent c,
				javax.faces.component.UIComponent parent
			)
		{
			com.lorvotor.faces.window.component.DialogWindowClientEvents targetComponent;
			targetComponent = (com.lorvotor.faces.window.component.DialogWindowClientEvents)c;
			// No headerMouseDown attribute on the tag: nothing is set, so the component keeps
			// whatever value it already has.
			if (headerMouseDown != null)
			{
				// The test looks at the raw attribute text, not an evaluated result, so an
				// expression is kept as a binding for the component to resolve later instead of
				// being fixed at build time.
				if (UnifiedComponentTag.isValueExpression(headerMouseDown.getValue()))
				{
					// The binding is stored under the key headerMouseDown; every later block
					// repeats this shape with its own attribute name as the key.
					targetComponent
						.setUnifiedValueExpression(
								"headerMouseDown",
								UnificationHelper
									.createUnifiedValueExpression(
											ctx.getFacesContext(),
											headerMouseDown.getValue()));
				}
				else if (headerMouseDown.isLiteral())
				{
					// A literal attribute contains no EL, so its text goes to the setter
					// unchanged, for example headerMouseDown="startDrag()" sets the string
					// startDrag().
					targetComponent.setHeaderMouseDown(headerMouseDown.getValue());
				}
				else
				{
					// Neither branch above matched, so the attribute is evaluated now against the
					// current Facelet context and the result is fixed on the component.
					Object o = headerMouseDown.getObject(ctx);
					if (o instanceof String)
					{
					    // A String result is passed on as is.
					    String value = (String)o;
						targetComponent.setHeaderMouseDown(value);
					}
					else
					{
						// Reached for a null or non-String result; the attribute is evaluated a
						// second time and cast, so a null result reaches the setter as null.
						targetComponent.setHeaderMouseDown((java.lang.String)headerMouseDown.getObject(ctx));
					}
				}
			}
			// Each remaining attribute goes through the same three-way choice on its own; because
			// every block writes a different property, their order does not change the outcome.
			if (headerMouseOut != null)
			{
				if (UnifiedComponentTag.isValueExpression(headerMouseOut.getValue()))
				{
					targetComponent
						.setUnifiedValueExpression(
								"headerMouseOut",
								UnificationHelper
									.createUnifiedValueExpression(
											ctx.getFacesContext(),
											headerMouseOut.getValue()));
				}
				else if (headerMouseOut.isLiteral())
				{
					targetComponent.setHeaderMouseOut(headerMouseOut.getValue());
				}
				else
				{
					Object o = headerMouseOut.getObject(ctx);
					if (o instanceof String)
					{
					    String value = (String)o;
						targetComponent.setHeaderMouseOut(value);
					}
					else
					{
						targetComponent.setHeaderMouseOut((java.lang.String)headerMouseOut.getObject(ctx));
					}
				}
			}
			if (headerMouseOver != null)
			{
				if (UnifiedComponentTag.isValueExpression(headerMouseOver.getValue()))
				{
					targetComponent
						.setUnifiedValueExpression(
								"headerMouseOver",
								UnificationHelper
									.createUnifiedValueExpression(
											ctx.getFacesContext(),
											headerMouseOver.getValue()));
				}
				else if (headerMouseOver.isLiteral())
				{
					targetComponent.setHeaderMouseOver(headerMouseOver.getValue());
				}
				else
				{
					Object o = headerMouseOver.getObject(ctx);
					if (o instanceof String)
					{
					    String value = (String)o;
						targetComponent.setHeaderMouseOver(value);
					}
					else
					{
						targetComponent.setHeaderMouseOver((java.lang.String)headerMouseOver.getObject(ctx));
					}
				}
			}
			if (headerMouseUp != null)
			{
				if (UnifiedComponentTag.isValueExpression(headerMouseUp.getValue()))
				{
					targetComponent
						.setUnifiedValueExpression(
								"headerMouseUp",
								UnificationHelper
									.createUnifiedValueExpression(
											ctx.getFacesContext(),
											headerMouseUp.getValue()));
				}
				else if (headerMouseUp.isLiteral())
				{
					targetComponent.setHeaderMouseUp(headerMouseUp.getValue());
				}
				else
				{
					Object o = headerMouseUp.getObject(ctx);
					if (o instanceof String)
					{
					    String value = (String)o;
						targetComponent.setHeaderMouseUp(value);
					}
					else
					{
						targetComponent.setHeaderMouseUp((java.lang.String)headerMouseUp.getObject(ctx));
					}
				}
			}
			// The initialize value is stored as a String like the event attributes; this handler
			// does not run it.
			if (initialize != null)
			{
				if (UnifiedComponentTag.isValueExpression(initialize.getValue()))
				{
					targetComponent
						.setUnifiedValueExpression(
								"initialize",
								UnificationHelper
									.createUnifiedValueExpression(
											ctx.getFacesContext(),
											initialize.getValue()));
				}
				else if (initialize.isLiteral())
				{
					targetComponent.setInitialize(initialize.getValue());
				}
				else
				{
					Object o = initialize.getObject(ctx);
					if (o instanceof String)
					{
					    String value = (String)o;
						targetComponent.setInitialize(value);
					}
					else
					{
						targetComponent.setInitialize((java.lang.String)initialize.getObject(ctx));
					}
				}
			}
			// From here the blocks differ only in the attribute field, the key string and the
			// setter, so changing how one block is handled does not affect the others.
			if (moved != null)
			{
				if (UnifiedComponentTag.isValueExpression(moved.getValue()))
				{
					targetComponent
						.setUnifiedValueExpression(
								"moved",
								UnificationHelper
									.createUnifiedValueExpression(
											ctx.getFacesContext(),
											moved.getValue()));
				}
				else if (moved.isLiteral())
				{
					targetComponent.setMoved(moved.getValue());
				}
				else
				{
					Object o = moved.getObject(ctx);
					if (o instanceof String)
					{
					    String value = (String)o;
						targetComponent.setMoved(value);
					}
					else
					{
						targetComponent.setMoved((java.lang.String)moved.getObject(ctx));
					}
				}
			}
			if (moving != null)
			{
				if (UnifiedComponentTag.isValueExpression(moving.getValue()))
				{
					targetComponent
						.setUnifiedValueExpression(
								"moving",
								UnificationHelper
									.createUnifiedValueExpression(
											ctx.getFacesContext(),
											moving.getValue()));
				}
				else if (moving.isLiteral())
				{
					targetComponent.setMoving(moving.getValue());
				}
				else
				{
					Object o = moving.getObject(ctx);
					if (o instanceof String)
					{
					    String value = (String)o;
						targetComponent.setMoving(value);
					}
					else
					{
						targetComponent.setMoving((java.lang.String)moving.getObject(ctx));
					}
				}
			}
			// resized and resizing are separate attributes with separate setters; setting one
			// never sets the other.
			if (resized != null)
			{
				if (UnifiedComponentTag.isValueExpression(resized.getValue()))
				{
					targetComponent
						.setUnifiedValueExpression(
								"resized",
								UnificationHelper
									.createUnifiedValueExpression(
											ctx.getFacesContext(),
											resized.getValue()));
				}
				else if (resized.isLiteral())
				{
					targetComponent.setResized(resized.getValue());
				}
				else
				{
					Object o = resized.getObject(ctx);
					if (o instanceof String)
					{
					    String value = (String)o;
						targetComponent.setResized(value);
					}
					else
					{
						targetComponent.setResized((java.lang.String)resized.getObject(ctx));
					}
				}
			}
			// The resizer attributes follow the header ones and differ only in the key and setter
			// used.
			if (resizerMouseOut != null)
			{
				if (UnifiedComponentTag.isValueExpression(resizerMouseOut.getValue()))
				{
					targetComponent
						.setUnifiedValueExpression(
								"resizerMouseOut",
								UnificationHelper
									.createUnifiedValueExpression(
											ctx.getFacesContext(),
											resizerMouseOut.getValue()));
				}
				else if (resizerMouseOut.isLiteral())
				{
					targetComponent.setResizerMouseOut(resizerMouseOut.getValue());
				}
				else
				{
					Object o = resizerMouseOut.getObject(ctx);
					if (o instanceof String)
					{
					    String value = (String)o;
						targetComponent.setResizerMouseOut(value);
					}
					else
					{
						targetComponent.setResizerMouseOut((java.lang.String)resizerMouseOut.getObject(ctx));
					}
				}
			}
			if (resizerMouseOver != null)
			{
				if (UnifiedComponentTag.isValueExpression(resizerMouseOver.getValue()))
				{
					targetComponent
						.setUnifiedValueExpression(
								"resizerMouseOver",
								UnificationHelper
									.createUnifiedValueExpression(
											ctx.getFacesContext(),
											resizerMouseOver.getValue()));
				}
				else if (resizerMouseOver.isLiteral())
				{
					targetComponent.setResizerMouseOver(resizerMouseOver.getValue());
				}
				else
				{
					Object o = resizerMouseOver.getObject(ctx);
					if (o instanceof String)
					{
					    String value = (String)o;
						targetComponent.setResizerMouseOver(value);
					}
					else
					{
						targetComponent.setResizerMouseOver((java.lang.String)resizerMouseOver.getObject(ctx));
					}
				}
			}
			if (resizing != null)
			{
				if (UnifiedComponentTag.isValueExpression(resizing.getValue()))
				{
					targetComponent
						.setUnifiedValueExpression(
								"resizing",
								UnificationHelper
									.createUnifiedValueExpression(
											ctx.getFacesContext(),
											resizing.getValue()));
				}
				else if (resizing.isLiteral())
				{
					targetComponent.setResizing(resizing.getValue());
				}
				else
				{
					Object o = resizing.getObject(ctx);
					if (o instanceof String)
					{
					    String value = (String)o;
						targetComponent.setResizing(value);
					}
					else
					{
						targetComponent.setResizing((java.lang.String)resizing.getObject(ctx));
					}
				}
			}
			// stateChanged and stateChanging are likewise distinct keys; a page may give one, both
			// or neither.
			if (stateChanged != null)
			{
				if (UnifiedComponentTag.isValueExpression(stateChanged.getValue()))
				{
					targetComponent
						.setUnifiedValueExpression(
								"stateChanged",
								UnificationHelper
									.createUnifiedValueExpression(
											ctx.getFacesContext(),
											stateChanged.getValue()));
				}
				else if (stateChanged.isLiteral())
				{
					targetComponent.setStateChanged(stateChanged.getValue());
				}
				else
				{
					Object o = stateChanged.getObject(ctx);
					if (o instanceof String)
					{
					    String value = (String)o;
						targetComponent.setStateChanged(value);
					}
					else
					{
						targetComponent.setStateChanged((java.lang.String)stateChanged.getObject(ctx));
					}
				}
			}
			// Final attribute; its expression branch is written on fewer lines but passes the same
			// arguments as the others.
			if (stateChanging != null)
			{
				if (UnifiedComponentTag.isValueExpression(stateChanging.getValue()))
				{
					targetComponent
						.setUnifiedValueExpression(
								"stateChanging",
								UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(),stateChanging.getValue()));
				}
				else if (stateChanging.isLiteral())
				{
					targetComponent.setStateChanging(stateChanging.getValue());
				}
				else
				{
					// Evaluated with the same FaceletContext as every earlier attribute, so an
					// expression here sees the same variables in scope.
					Object o = stateChanging.getObject(ctx);
					if (o instanceof String)
					{
					    String value = (String)o;
						targetComponent.setStateChanging(value);
					}
					else
					{
						targetComponent.setStateChanging((java.lang.String)stateChanging.getObject(ctx));
					}
				}
			}
		}
}
