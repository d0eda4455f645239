/*
 * Copies the attributes written on a Facelets dialog window header tag onto the DialogWindowHeader
 * component that Facelets creates for that tag. Each of the thirteen attributes is looked up once,
 * when the handler is built, and kept as a TagAttribute, or as null when the page left it out.
 * When the component is created, onComponentCreated visits the attributes in a fixed order. For
 * each one that is present, it does one of three things: registers a unified value expression
 * under the property name, passes the literal text to the component's setter, or evaluates the
 * attribute and converts the result to the String or integer that the setter takes. For an absent
 * attribute no setter is called, so the component keeps whatever value it already had.
 */
package com.lorvotor.faces.window.taglib.html;

import com.lorvotor.faces.shared.enumeration.ButtonMouseState;
import com.lorvotor.faces.shared.enumeration.HPosition;
import com.lorvotor.faces.shared.version.UnificationHelper;
import com.lorvotor.faces.shared.version.UnifiedComponentTag;
import com.lorvotor.faces.window.component.DialogWindowHeader;
import com.sun.facelets.FaceletContext;
import com.sun.facelets.tag.TagAttribute;
import com.sun.facelets.tag.jsf.ComponentConfig;
import com.sun.facelets.tag.jsf.ComponentHandler;

import javax.faces.component.UIComponent;

/**
 * Facelets tag handler for the {@link
 * com.lorvotor.faces.window.component.DialogWindowHeader}
 * UIComponent.<br><br>Please refer to the
 * {@linkplain com.lorvotor.faces.window.component.DialogWindowHeader} UIComponent for
 * a full explanation of each tag attribute.
 */
public class DialogWindowHeaderTagHandler extends ComponentHandler
{
    /**
     * Field initializers run after the superclass constructor has stored the tag configuration, so
     * getAttribute can already read the tag here. It yields null for each attribute the page did
     * not write, and that null is what each block in onComponentCreated tests before touching the
     * component.
     */
    private TagAttribute buttonCssClass = getAttribute("buttonCssClass");
    private TagAttribute buttonMouseStates = getAttribute("buttonMouseStates");
    private TagAttribute buttonsContainerCssClass = getAttribute("buttonsContainerCssClass");
    private TagAttribute captionAlignment = getAttribute("captionAlignment");
    private TagAttribute captionText = getAttribute("captionText");
    private TagAttribute captionTextCssClass = getAttribute("captionTextCssClass");
    private TagAttribute imageAlignment = getAttribute("imageAlignment");
    private TagAttribute imageAlternativeText = getAttribute("imageAlternativeText");
    private TagAttribute imageCssClass = getAttribute("imageCssClass");
    private TagAttribute imageUrl = getAttribute("imageUrl");
    /**
     * minimizedWidth is the only attribute converted to a number; every other one reaches its
     * setter as a String.
     */
    private TagAttribute minimizedWidth = getAttribute("minimizedWidth");
    private TagAttribute style = getAttribute("style");
    private TagAttribute styleClass = getAttribute("styleClass");

    /**
     * Tag handler constructor for the UIComponent. This is invoked by the Facelets API
     * and should not be explicitly called by application code.
     * @param config the component configuration
     */
    public DialogWindowHeaderTagHandler(ComponentConfig config)
    {
        // The configuration must reach ComponentHandler before the attribute fields above are
        // initialized, because their getAttribute calls read the tag that the configuration holds.
        super(config);
    }

    /**
     * Applies the tag attributes to the UIComponent when it is created.
     * Attributes holding value expressions are stored as unified value
     * expressions; all others are set directly.
     * @param ctx the facelet context
     * @param c the created component
     * @param parent the parent component
     */
    @Override
    protected void onComponentCreated(FaceletContext ctx,
                                      UIComponent c,
                                      UIComponent parent)
    {
        // the component is passed as a plain UIComponent and has to be
        // cast to the type handled by this tag handler

        DialogWindowHeader targetComponent = (DialogWindowHeader)c;

        // A null attribute was not written on the tag, so the property is skipped. Otherwise three
        // branches are tried in order: a value expression is stored unevaluated on the component,
        // a literal is passed through as text, and anything else is evaluated once against ctx
        // right now.
        if (this.buttonCssClass != null)
        {
            // The test looks only at the raw attribute text. When it matches, the component's
            // setter is never called; instead the expression is wrapped by UnificationHelper with
            // the current FacesContext and registered under the property name "buttonCssClass".
            if (UnifiedComponentTag.isValueExpression(buttonCssClass.getValue()))
            {
                targetComponent.setUnifiedValueExpression(
                    "buttonCssClass",
                    UnificationHelper.createUnifiedValueExpression(
                        ctx.getFacesContext(), buttonCssClass.getValue()));
            }
            else if (buttonCssClass.isLiteral())
            {
                targetComponent.setButtonCssClass(buttonCssClass.getValue());
            }
            else
            {
                // This branch is reached only when the text is neither recognised as a value
                // expression nor literal. A String result is used as it is; any other result,
                // including null, is replaced by the raw attribute text.
                Object o = buttonCssClass.getObject(ctx);
                if (o instanceof String)
                {
                    String value = (String)o;
                    targetComponent.setButtonCssClass(value);
                }
                else
                {
                    targetComponent.setButtonCssClass(buttonCssClass.getValue());
                }
            }
        }

        if (this.buttonMouseStates != null)
        {
            // The steps match buttonCssClass, but the setter still takes a String, so the fallback
            // branch below has to turn an evaluated ButtonMouseState into text.
            if (UnifiedComponentTag.isValueExpression(buttonMouseStates.getValue()))
            {
                targetComponent.setUnifiedValueExpression(
                    "buttonMouseStates",
                    UnificationHelper.createUnifiedValueExpression(
                        ctx.getFacesContext(), buttonMouseStates.getValue()));
            }
            else if (buttonMouseStates.isLiteral())
            {
                targetComponent.setButtonMouseStates(buttonMouseStates.getValue());
            }
            else
            {
                Object o = buttonMouseStates.getObject(ctx);
                // An evaluated ButtonMouseState is passed as its name() string. Any other result
                // comes from evaluating the attribute a second time and casting it to String. That
                // cast passes a null result on to the setter, and it throws ClassCastException for
                // an object that is neither a ButtonMouseState nor a String.
                if (o instanceof ButtonMouseState)
                {
                    ButtonMouseState value = (ButtonMouseState)o;
                    targetComponent.setButtonMouseStates(value.name());
                }
                else
                {
                    targetComponent.setButtonMouseStates((String)buttonMouseStates.getObject(ctx));
                }
            }
        }

        if (this.buttonsContainerCssClass != null)
        {
            if (UnifiedComponentTag.isValueExpression(buttonsContainerCssClass.getValue()))
            {
                targetComponent.setUnifiedValueExpression(
                    "buttonsContainerCssClass",
                    UnificationHelper.createUnifiedValueExpression(
                        ctx.getFacesContext(), buttonsContainerCssClass.getValue()));
            }
            else if (buttonsContainerCssClass.isLiteral())
            {
                // Same pattern as buttonCssClass: a literal is passed unchanged, and a non-String
                // evaluation result falls back to the raw text.
                targetComponent.setButtonsContainerCssClass(buttonsContainerCssClass.getValue());
            }
            else
            {
                Object o = buttonsContainerCssClass.getObject(ctx);
                if (o instanceof String)
                {
                    String value = (String)o;
                    targetComponent.setButtonsContainerCssClass(value);
                }
                else
                {
                    targetComponent.setButtonsContainerCssClass(buttonsContainerCssClass.getValue());
                }
            }
        }

        if (this.captionAlignment != null)
        {
            if (UnifiedComponentTag.isValueExpression(captionAlignment.getValue()))
            {
                targetComponent.setUnifiedValueExpression(
                    "captionAlignment",
                    UnificationHelper.createUnifiedValueExpression(
                        ctx.getFacesContext(), captionAlignment.getValue()));
            }
            else if (captionAlignment.isLiteral())
            {
                // A literal alignment is passed on as written, with no check here that it names an
                // HPosition constant. The check, if any, is left to the component's setter.
                targetComponent.setCaptionAlignment(captionAlignment.getValue());
            }
            else
            {
                Object o = captionAlignment.getObject(ctx);
                // For example, an expression that evaluates to an HPosition constant is passed as
                // that constant's name(). A String result is re-evaluated and cast, and a result
                // of any other type throws ClassCastException.
                if (o instanceof HPosition)
                {
                    HPosition value = (HPosition)o;
                    targetComponent.setCaptionAlignment(value.name());
                }
                else
                {
                    targetComponent.setCaptionAlignment((String)captionAlignment.getObject(ctx));
                }
            }
        }

        if (this.captionText != null)
        {
            if (UnifiedComponentTag.isValueExpression(captionText.getValue()))
            {
                targetComponent.setUnifiedValueExpression(
                    "captionText",
                    UnificationHelper.createUnifiedValueExpression(
                        ctx.getFacesContext(), captionText.getValue()));
            }
            else if (captionText.isLiteral())
            {
                targetComponent.setCaptionText(captionText.getValue());
            }
            else
            {
                Object o = captionText.getObject(ctx);
                // Because any non-String result falls to the else branch, that branch's cast
                // succeeds only when the evaluation yields null. Unlike the CSS class attributes,
                // captionText has no fallback to the raw attribute text.
                if (o instanceof String)
                {
                    String value = (String)o;
                    targetComponent.setCaptionText(value);
                }
                else
                {
                    targetComponent.setCaptionText((String)captionText.getObject(ctx));
                }
            }
        }

        if (this.captionTextCssClass != null)
        {
            if (UnifiedComponentTag.isValueExpression(captionTextCssClass.getValue()))
            {
                targetComponent.setUnifiedValueExpression(
                    "captionTextCssClass",
                    UnificationHelper.createUnifiedValueExpression(
                        ctx.getFacesContext(), captionTextCssClass.getValue()));
            }
            else if (captionTextCssClass.isLiteral())
            {
                targetComponent.setCaptionTextCssClass(captionTextCssClass.getValue());
            }
            else
            {
                Object o = captionTextCssClass.getObject(ctx);
                // The CSS class attributes (buttonCssClass, buttonsContainerCssClass,
                // captionTextCssClass, imageCssClass) all fall back to the unevaluated text when
                // evaluation does not yield a String.
                if (o instanceof String)
                {
                    String value = (String)o;
                    targetComponent.setCaptionTextCssClass(value);
                }
                else
                {
                    targetComponent.setCaptionTextCssClass(captionTextCssClass.getValue());
                }
            }
        }

        if (this.imageAlignment != null)
        {
            if (UnifiedComponentTag.isValueExpression(imageAlignment.getValue()))
            {
                targetComponent.setUnifiedValueExpression(
                    "imageAlignment",
                    UnificationHelper.createUnifiedValueExpression(
                        ctx.getFacesContext(), imageAlignment.getValue()));
            }
            else if (imageAlignment.isLiteral())
            {
                targetComponent.setImageAlignment(imageAlignment.getValue());
            }
            else
            {
                Object o = imageAlignment.getObject(ctx);
                if (o instanceof HPosition)
                {
                    HPosition value = (HPosition)o;
                    targetComponent.setImageAlignment(value.name());
                }
                else
                {
                    targetComponent.setImageAlignment((String)imageAlignment.getObject(ctx));
                }
            }
        }

        if (this.imageAlternativeText != null)
        {
            if (UnifiedComponentTag.isValueExpression(imageAlternativeText.getValue()))
            {
                targetComponent.setUnifiedValueExpression(
                    "imageAlternativeText",
                    UnificationHelper.createUnifiedValueExpression(
                        ctx.getFacesContext(), imageAlternativeText.getValue()));
            }
            else if (imageAlternativeText.isLiteral())
            {
                targetComponent.setImageAlternativeText(imageAlternativeText.getValue());
            }
            else
            {
                Object o = imageAlternativeText.getObject(ctx);
                // imageAlternativeText follows the CSS class pattern: a non-String result is
                // replaced by the raw attribute text.
                if (o instanceof String)
                {
                    String value = (String)o;
                    targetComponent.setImageAlternativeText(value);
                }
                else
                {
                    targetComponent.setImageAlternativeText(imageAlternativeText.getValue());
                }
            }
        }

        if (this.imageCssClass != null)
        {
            if (UnifiedComponentTag.isValueExpression(imageCssClass.getValue()))
            {
                targetComponent.setUnifiedValueExpression(
                    "imageCssClass",
                    UnificationHelper.createUnifiedValueExpression(
                        ctx.getFacesContext(), imageCssClass.getValue()));
            }
            else if (imageCssClass.isLiteral())
            {
                targetComponent.setImageCssClass(imageCssClass.getValue());
            }
            else
            {
                Object o = imageCssClass.getObject(ctx);
                if (o instanceof String)
                {
                    String value = (String)o;
                    targetComponent.setImageCssClass(value);
                }
                else
                {
                    targetComponent.setImageCssClass(imageCssClass.getValue());
                }
            }
        }

        if (this.imageUrl != null)
        {
            if (UnifiedComponentTag.isValueExpression(imageUrl.getValue()))
            {
                targetComponent.setUnifiedValueExpression(
                    "imageUrl",
                    UnificationHelper.createUnifiedValueExpression(
                        ctx.getFacesContext(), imageUrl.getValue()));
            }
            else if (imageUrl.isLiteral())
            {
                targetComponent.setImageUrl(imageUrl.getValue());
            }
            else
            {
                Object o = imageUrl.getObject(ctx);
                // imageUrl follows the captionText pattern rather than the CSS class one: only a
                // String or a null result reaches setImageUrl.
                if (o instanceof String)
                {
                    String value = (String)o;
                    targetComponent.setImageUrl(value);
                }
                else
                {
                    targetComponent.setImageUrl((String)imageUrl.getObject(ctx));
                }
            }
        }

        // minimizedWidth is integer-valued, so both the literal and the evaluated paths must
        // produce a number before the setter is called.
        if (this.minimizedWidth != null)
        {
            if (UnifiedComponentTag.isValueExpression(minimizedWidth.getValue()))
            {
                targetComponent.setUnifiedValueExpression(
                    "minimizedWidth",
                    UnificationHelper.createUnifiedValueExpression(
                        ctx.getFacesContext(), minimizedWidth.getValue()));
            }
            else if (minimizedWidth.isLiteral())
            {
                // Integer.parseInt turns a literal "120" into 120 before setMinimizedWidth. A
                // literal that is not a decimal int, such as "120px", throws NumberFormatException
                // while the component is being created.
                targetComponent.setMinimizedWidth(Integer.parseInt(minimizedWidth.getValue()));
            }
            else
            {
                Object o = minimizedWidth.getObject(ctx);
                // An Integer result is passed to the setter directly. Anything else is evaluated
                // again, cast to String and parsed, so an evaluated "80" gives 80. A null result
                // makes parseInt throw NumberFormatException, and a Long or Double result throws
                // ClassCastException at the cast.
                if (o instanceof Integer)
                {
                    Integer value = (Integer)o;
                    targetComponent.setMinimizedWidth(value);
                }
                else
                {
                    targetComponent.setMinimizedWidth(Integer.parseInt((String)minimizedWidth.getObject(ctx)));
                }
            }
        }

        // style and styleClass are the last two attributes, and both use the String pattern with a
        // fallback to the raw attribute text.
        if (this.style != null)
        {
            if (UnifiedComponentTag.isValueExpression(style.getValue()))
            {
                targetComponent.setUnifiedValueExpression(
                    "style",
                    UnificationHelper.createUnifiedValueExpression(
                        ctx.getFacesContext(), style.getValue()));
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

        if (this.styleClass != null)
        {
            if (UnifiedComponentTag.isValueExpression(styleClass.getValue()))
            {
                targetComponent.setUnifiedValueExpression(
                    "styleClass",
                    UnificationHelper.createUnifiedValueExpression(
                        ctx.getFacesContext(), styleClass.getValue()));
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
                    // This final fallback passes the text exactly as written in the page, because
                    // evaluation did not produce a String.
                    targetComponent.setStyleClass(styleClass.getValue());
                }
            }
        }
    }
}
