/*
 * Facelets counterpart of DialogButtonTag. It looks up the ten dialog-button attributes when the
 * handler is built, and once Facelets has created the component it copies each attribute the tag
 * supplied onto the DialogButton. Each attribute goes through a three-way choice: text recognised
 * as a value expression is stored as a unified value expression, a literal is set as its raw text,
 * and anything else is evaluated against the FaceletContext and set from the result. The fallback
 * for a non-String result differs between attributes, so the blocks are not interchangeable.
 */
package com.lorvotor.faces.window.taglib.html;

import com.lorvotor.faces.shared.version.UnificationHelper;
import com.lorvotor.faces.shared.version.UnifiedComponentTag;
import com.lorvotor.faces.window.component.DialogButton;
import com.sun.facelets.FaceletContext;
import com.sun.facelets.tag.TagAttribute;
import com.sun.facelets.tag.jsf.ComponentConfig;
import com.sun.facelets.tag.jsf.ComponentHandler;

import javax.faces.component.UIComponent;

public class DialogButtonTagHandler extends ComponentHandler {
    /**
     * Field initializers run after super(config) has stored the tag, so getAttribute can already
     * read it. Each field stays null when the tag omits that attribute, and its block in
     * onComponentCreated is then skipped.
     */
    private TagAttribute normalAlternativeText = getAttribute("normalAlternativeText");
    private TagAttribute normalImageHoverUrl = getAttribute("normalImageHoverUrl");
    private TagAttribute normalImageMouseDownUrl = getAttribute("normalImageMouseDownUrl");
    private TagAttribute normalImageUrl = getAttribute("normalImageUrl");
    private TagAttribute pressed = getAttribute("pressed");
    private TagAttribute restoreAlternativeText = getAttribute("restoreAlternativeText");
    private TagAttribute restoreImageHoverUrl = getAttribute("restoreImageHoverUrl");
    private TagAttribute restoreImageMouseDownUrl = getAttribute("restoreImageMouseDownUrl");
    private TagAttribute restoreImageUrl = getAttribute("restoreImageUrl");
    private TagAttribute styleClass = getAttribute("styleClass");

    public DialogButtonTagHandler(ComponentConfig config) {
        super(config);
    }

    /**
     * Facelets calls this when it creates the component. The attributes are applied in the order
     * the fields are declared, with styleClass last.
     */
    protected void onComponentCreated(FaceletContext ctx, UIComponent c, UIComponent parent) {
        // As in DialogButtonTag, a component of any other type throws ClassCastException.
        DialogButton targetComponent = (DialogButton)c;
        //parse and set the targetComponent's normalAlternativeText based on the tag's 
        //'normalAlternativeText' attribute using type-independent logic
        if (normalAlternativeText != null) {
            // The expression test runs on the raw attribute text, so a value written as an
            // expression is kept as a live binding instead of being evaluated once here.
            if(UnifiedComponentTag.isValueExpression(normalAlternativeText.getValue()))
                targetComponent.setUnifiedValueExpression("normalAlternativeText", 
                        UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), 
                                normalAlternativeText.getValue()));
            else if(normalAlternativeText.isLiteral())
                targetComponent.setNormalAlternativeText(normalAlternativeText.getValue());
            else {
                // Reached only for a non-literal attribute whose text isValueExpression did not
                // accept; the attribute is evaluated here.
                Object o = normalAlternativeText.getObject(ctx);
                if(o instanceof String) {
                    String value = (String) o;
                    targetComponent.setNormalAlternativeText(value);
                } else {
                    // A non-String result triggers a second evaluation whose result is cast to
                    // String. A null result passes through as null, and any other type throws
                    // ClassCastException.
                    targetComponent.setNormalAlternativeText(
                            (String)normalAlternativeText.getObject(ctx));
                }
            }
        }
        //parse and set the targetComponent's normalImageHoverUrl based on the tag's 
        //'normalImageHoverUrl' attribute using type-independent logic
        if (normalImageHoverUrl != null) {
            if(UnifiedComponentTag.isValueExpression(normalImageHoverUrl.getValue()))
                targetComponent.setUnifiedValueExpression("normalImageHoverUrl", 
                        UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), 
                                normalImageHoverUrl.getValue()));
            else if(normalImageHoverUrl.isLiteral())
                targetComponent.setNormalImageHoverUrl(normalImageHoverUrl.getValue());
            else {
                Object o = normalImageHoverUrl.getObject(ctx);
                if(o instanceof String) {
                    String value = (String) o;
                    targetComponent.setNormalImageHoverUrl(value);
                } else {
                    targetComponent.setNormalImageHoverUrl(
                            (String)normalImageHoverUrl.getObject(ctx));
                }
            }
        }
        //parse and set the targetComponent's normalImageMouseDownUrl based on the tag's 
        //'normalImageMouseDownUrl' attribute using type-independent logic
        if (normalImageMouseDownUrl != null) {
            // normalImageMouseDownUrl and normalImageUrl repeat the normalAlternativeText pattern,
            // including the second evaluation and the String cast for non-String results.
            if(UnifiedComponentTag.isValueExpression(normalImageMouseDownUrl.getValue()))
                targetComponent.setUnifiedValueExpression("normalImageMouseDownUrl", 
                        UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), 
                                normalImageMouseDownUrl.getValue()));
            else if(normalImageMouseDownUrl.isLiteral())
                targetComponent.setNormalImageMouseDownUrl(normalImageMouseDownUrl.getValue());
            else {
                Object o = normalImageMouseDownUrl.getObject(ctx);
                if(o instanceof String) {
                    String value = (String) o;
                    targetComponent.setNormalImageMouseDownUrl(value);
                } else {
                    targetComponent.setNormalImageMouseDownUrl(
                            (String)normalImageMouseDownUrl.getObject(ctx));
                }
            }
        }
        //parse and set the targetComponent's normalImageUrl based on the tag's 
        //'normalImageUrl' attribute using type-independent logic
        if (normalImageUrl != null) {
            if(UnifiedComponentTag.isValueExpression(normalImageUrl.getValue()))
                targetComponent.setUnifiedValueExpression("normalImageUrl", 
                        UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), 
                                normalImageUrl.getValue()));
            else if(normalImageUrl.isLiteral())
                targetComponent.setNormalImageUrl(normalImageUrl.getValue());
            else {
                Object o = normalImageUrl.getObject(ctx);
                if(o instanceof String) {
                    String value = (String) o;
                    targetComponent.setNormalImageUrl(value);
                } else {
                    targetComponent.setNormalImageUrl(
                            (String)normalImageUrl.getObject(ctx));
                }
            }
        }
        //parse and set the targetComponent's pressed based on the tag's 
        //'pressed' attribute using type-independent logic
        if (pressed != null) {
            // For pressed, a literal is parsed with Boolean.valueOf, so pressed="true" sets TRUE
            // and any other text, including "yes", sets FALSE.
            if(UnifiedComponentTag.isValueExpression(pressed.getValue()))
                targetComponent.setUnifiedValueExpression("pressed", 
                        UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), 
                                pressed.getValue()));
            else if(pressed.isLiteral())
                targetComponent.setPressed(Boolean.valueOf(pressed.getValue()));
            else {
                Object o = pressed.getObject(ctx);
                if(o instanceof String) {
                    String value = (String) o;
                    // A String result is parsed the same way; an expression yielding "TRUE" gives
                    // Boolean.TRUE because the comparison ignores case.
                    targetComponent.setPressed(Boolean.valueOf(value));
                } else {
                    // Any other result is evaluated again and cast to Boolean. Null reaches
                    // setPressed as a null Boolean, and a non-Boolean type throws
                    // ClassCastException.
                    targetComponent.setPressed(
                            (Boolean)pressed.getObject(ctx));
                }
            }
        }
        //parse and set the targetComponent's restoreAlternativeText based on the tag's 
        //'restoreAlternativeText' attribute using type-independent logic
        if (restoreAlternativeText != null) {
            if(UnifiedComponentTag.isValueExpression(restoreAlternativeText.getValue()))
                targetComponent.setUnifiedValueExpression("restoreAlternativeText", 
                        UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), 
                                restoreAlternativeText.getValue()));
            else if(restoreAlternativeText.isLiteral())
                targetComponent.setRestoreAlternativeText(restoreAlternativeText.getValue());
            else {
                Object o = restoreAlternativeText.getObject(ctx);
                if(o instanceof String) {
                    String value = (String) o;
                    targetComponent.setRestoreAlternativeText(value);
                } else {
                    // Unlike the normal attributes, a non-String result is not cast. Instead, the
                    // setter receives the attribute's raw text from getValue, and this also
                    // happens when the evaluation yields null.
                    targetComponent.setRestoreAlternativeText(
                            restoreAlternativeText.getValue());
                }
            }
        }
        //parse and set the targetComponent's restoreImageHoverUrl based on the tag's 
        //'restoreImageHoverUrl' attribute using type-independent logic
        if (restoreImageHoverUrl != null) {
            if(UnifiedComponentTag.isValueExpression(restoreImageHoverUrl.getValue()))
                targetComponent.setUnifiedValueExpression("restoreImageHoverUrl", 
                        UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), 
                                restoreImageHoverUrl.getValue()));
            else if(restoreImageHoverUrl.isLiteral())
                targetComponent.setRestoreImageHoverUrl(restoreImageHoverUrl.getValue());
            else {
                Object o = restoreImageHoverUrl.getObject(ctx);
                if(o instanceof String) {
                    String value = (String) o;
                    targetComponent.setRestoreImageHoverUrl(value);
                } else {
                    // The same raw-text fallback applies here and to restoreImageMouseDownUrl and
                    // restoreImageUrl below.
                    targetComponent.setRestoreImageHoverUrl(
                            restoreImageHoverUrl.getValue());
                }
            }
        }
        //parse and set the targetComponent's restoreImageMouseDownUrl based on the tag's 
        //'restoreImageMouseDownUrl' attribute using type-independent logic
        if (restoreImageMouseDownUrl != null) {
            if(UnifiedComponentTag.isValueExpression(restoreImageMouseDownUrl.getValue()))
                targetComponent.setUnifiedValueExpression("restoreImageMouseDownUrl", 
                        UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), 
                                restoreImageMouseDownUrl.getValue()));
            else if(restoreImageMouseDownUrl.isLiteral())
                targetComponent.setRestoreImageMouseDownUrl(restoreImageMouseDownUrl.getValue());
            else {
                Object o = restoreImageMouseDownUrl.getObject(ctx);
                if(o instanceof String) {
                    String value = (String) o;
                    targetComponent.setRestoreImageMouseDownUrl(value);
                } else {
                    targetComponent.setRestoreImageMouseDownUrl(
                            restoreImageMouseDownUrl.getValue());
                }
            }
        }
        //parse and set the targetComponent's restoreImageUrl based on the tag's 
        //'restoreImageUrl' attribute using type-independent logic
        if (restoreImageUrl != null) {
            if(UnifiedComponentTag.isValueExpression(restoreImageUrl.getValue()))
                targetComponent.setUnifiedValueExpression("restoreImageUrl", 
                        UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), 
                                restoreImageUrl.getValue()));
            else if(restoreImageUrl.isLiteral())
                targetComponent.setRestoreImageUrl(restoreImageUrl.getValue());
            else {
                Object o = restoreImageUrl.getObject(ctx);
                if(o instanceof String) {
                    String value = (String) o;
                    targetComponent.setRestoreImageUrl(value);
                } else {
                    targetComponent.setRestoreImageUrl(
                            restoreImageUrl.getValue());
                }
            }
        }
        //parse and set the targetComponent's styleClass based on the tag's 
        //'styleClass' attribute using type-independent logic
        if (styleClass != null) {
            if(UnifiedComponentTag.isValueExpression(styleClass.getValue()))
                targetComponent.setUnifiedValueExpression("styleClass", 
                        UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), 
                                styleClass.getValue()));
            else if(styleClass.isLiteral())
                targetComponent.setStyleClass(styleClass.getValue());
            else {
                Object o = styleClass.getObject(ctx);
                if(o instanceof String) {
                    String value = (String) o;
                    targetComponent.setStyleClass(value);
                } else {
                    // styleClass also falls back to the raw attribute text when evaluation yields
                    // null or a non-String value.
                    targetComponent.setStyleClass(styleClass.getValue());
                }
            }
        }
    }
}
