/*
 * Copies twelve CSS class attributes from a Facelets tag onto a newly created
 * DialogWindowRoundedCorners component. The constructor looks each attribute up once and keeps it
 * in a field, which stays null when the tag leaves that attribute out. When Facelets creates the
 * component instance it calls onComponentCreated, which visits the fields one by one. A present
 * attribute whose text is a value expression is stored on the component under the property name,
 * so it is evaluated later. Any other text goes straight to the matching setter, and an absent
 * attribute leaves that property of the component as it was.
 */
package com.lorvotor.faces.window.taglib.html;

import com.lorvotor.faces.shared.version.UnificationHelper;
import com.lorvotor.faces.shared.version.UnifiedComponentTag;
import com.lorvotor.faces.window.component.DialogWindowRoundedCorners;
import com.sun.facelets.FaceletContext;
import com.sun.facelets.tag.TagAttribute;
import com.sun.facelets.tag.jsf.ComponentConfig;
import com.sun.facelets.tag.jsf.ComponentHandler;

import javax.faces.component.UIComponent;

public class DialogWindowRoundedCornersTagHandler extends ComponentHandler {

    /**
     * Each field is assigned once in the constructor and only read afterwards. A null field means
     * the tag does not carry that attribute, and onComponentCreated skips it.
     */
    private TagAttribute bodyContentAreaCssClass;
    private TagAttribute bodyCornerBottomLeftCssClass;
    private TagAttribute bodyCornerBottomRightCssClass;
    private TagAttribute bodyCornerTopLeftCssClass;
    private TagAttribute bodyCornerTopRightCssClass;
    private TagAttribute bodyEdgeBottomCssClass;
    private TagAttribute bodyEdgeLeftCssClass;
    private TagAttribute bodyEdgeRightCssClass;
    private TagAttribute bodyEdgeTopCssClass;
    private TagAttribute headerContentCssClass;
    private TagAttribute headerCornerLeftCssClass;
    private TagAttribute headerCornerRightCssClass;


    /**
     * The names passed to getAttribute must match the attribute names the tag declares.
     * onComponentCreated reuses the same names as component property keys for expressions, so
     * renaming one string without the other splits the literal path from the expression path.
     */
    public DialogWindowRoundedCornersTagHandler(ComponentConfig config) {
        super(config);
        this.bodyContentAreaCssClass = this.getAttribute("bodyContentAreaCssClass");
        this.bodyCornerBottomLeftCssClass = this.getAttribute("bodyCornerBottomLeftCssClass");
        this.bodyCornerBottomRightCssClass = this.getAttribute("bodyCornerBottomRightCssClass");
        this.bodyCornerTopLeftCssClass = this.getAttribute("bodyCornerTopLeftCssClass");
        this.bodyCornerTopRightCssClass = this.getAttribute("bodyCornerTopRightCssClass");
        this.bodyEdgeBottomCssClass = this.getAttribute("bodyEdgeBottomCssClass");
        this.bodyEdgeLeftCssClass = this.getAttribute("bodyEdgeLeftCssClass");
        this.bodyEdgeRightCssClass = this.getAttribute("bodyEdgeRightCssClass");
        this.bodyEdgeTopCssClass = this.getAttribute("bodyEdgeTopCssClass");
        this.headerContentCssClass = this.getAttribute("headerContentCssClass");
        this.headerCornerLeftCssClass = this.getAttribute("headerCornerLeftCssClass");
        this.headerCornerRightCssClass = this.getAttribute("headerCornerRightCssClass");
    }

    /**
     * Every block follows the same rule: null means skip, an expression means deferred binding,
     * and anything else means a literal setter call. The cast throws ClassCastException if the
     * handler is configured for a component that is not a DialogWindowRoundedCorners. The blocks
     * are independent of each other, so their order does not affect the result.
     */
    protected void onComponentCreated(FaceletContext ctx, UIComponent c, UIComponent parent) {
        DialogWindowRoundedCorners targetComponent = (DialogWindowRoundedCorners) c;
        if (this.bodyContentAreaCssClass != null) {
            // The test runs on the raw attribute text, so one attribute can take either path
            // depending on how the page author wrote it.
            if (UnifiedComponentTag.isValueExpression(this.bodyContentAreaCssClass.getValue())) {
                // The expression is built against the FacesContext of the current build and stored
                // under the property name as a string. The component resolves it by that name, so
                // the string must match the property its getter reads.
                targetComponent.setUnifiedValueExpression("bodyContentAreaCssClass", UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), this.bodyContentAreaCssClass.getValue()));             

            } else {
                // TagAttribute.getValue returns the raw text as a String, so the literal is passed
                // without conversion. All twelve properties here take strings.
                targetComponent.setBodyContentAreaCssClass(this.bodyContentAreaCssClass.getValue()); 

            }
        }
        // From here on, each block applies the same expression-or-literal rule to one more corner
        // or edge class of the body.
        if (this.bodyCornerBottomLeftCssClass != null) {
            if (UnifiedComponentTag.isValueExpression(this.bodyCornerBottomLeftCssClass.getValue())) {
                targetComponent.setUnifiedValueExpression("bodyCornerBottomLeftCssClass", UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), this.bodyCornerBottomLeftCssClass.getValue()));             

            } else {
                targetComponent.setBodyCornerBottomLeftCssClass(this.bodyCornerBottomLeftCssClass.getValue()); 

            }
        }
        if (this.bodyCornerBottomRightCssClass != null) {
            if (UnifiedComponentTag.isValueExpression(this.bodyCornerBottomRightCssClass.getValue())) {
                targetComponent.setUnifiedValueExpression("bodyCornerBottomRightCssClass", UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), this.bodyCornerBottomRightCssClass.getValue()));             

            } else {
                targetComponent.setBodyCornerBottomRightCssClass(this.bodyCornerBottomRightCssClass.getValue()); 

            }
        }
        if (this.bodyCornerTopLeftCssClass != null) {
            if (UnifiedComponentTag.isValueExpression(this.bodyCornerTopLeftCssClass.getValue())) {
                targetComponent.setUnifiedValueExpression("bodyCornerTopLeftCssClass", UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), this.bodyCornerTopLeftCssClass.getValue()));             

            } else {
                targetComponent.setBodyCornerTopLeftCssClass(this.bodyCornerTopLeftCssClass.getValue()); 

            }
        }
        if (this.bodyCornerTopRightCssClass != null) {
            if (UnifiedComponentTag.isValueExpression(this.bodyCornerTopRightCssClass.getValue())) {
                targetComponent.setUnifiedValueExpression("bodyCornerTopRightCssClass", UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), this.bodyCornerTopRightCssClass.getValue()));             

            } else {
                targetComponent.setBodyCornerTopRightCssClass(this.bodyCornerTopRightCssClass.getValue()); 

            }
        }
        if (this.bodyEdgeBottomCssClass != null) {
            if (UnifiedComponentTag.isValueExpression(this.bodyEdgeBottomCssClass.getValue())) {
                targetComponent.setUnifiedValueExpression("bodyEdgeBottomCssClass", UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), this.bodyEdgeBottomCssClass.getValue()));             

            } else {
                targetComponent.setBodyEdgeBottomCssClass(this.bodyEdgeBottomCssClass.getValue()); 

            }
        }
        if (this.bodyEdgeLeftCssClass != null) {
            if (UnifiedComponentTag.isValueExpression(this.bodyEdgeLeftCssClass.getValue())) {
                targetComponent.setUnifiedValueExpression("bodyEdgeLeftCssClass", UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), this.bodyEdgeLeftCssClass.getValue()));             

            } else {
                targetComponent.setBodyEdgeLeftCssClass(this.bodyEdgeLeftCssClass.getValue()); 

            }
        }
        if (this.bodyEdgeRightCssClass != null) {
            if (UnifiedComponentTag.isValueExpression(this.bodyEdgeRightCssClass.getValue())) {
                targetComponent.setUnifiedValueExpression("bodyEdgeRightCssClass", UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), this.bodyEdgeRightCssClass.getValue()));             

            } else {
                targetComponent.setBodyEdgeRightCssClass(this.bodyEdgeRightCssClass.getValue()); 

            }
        }
        // This is the last body edge. The three blocks that follow cover the header area.
        if (this.bodyEdgeTopCssClass != null) {
            if (UnifiedComponentTag.isValueExpression(this.bodyEdgeTopCssClass.getValue())) {
                targetComponent.setUnifiedValueExpression("bodyEdgeTopCssClass", UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), this.bodyEdgeTopCssClass.getValue()));             

            } else {
                targetComponent.setBodyEdgeTopCssClass(this.bodyEdgeTopCssClass.getValue()); 

            }
        }
        // The header content class is handled exactly like the body classes. An absent attribute
        // keeps whatever default the component supplies.
        if (this.headerContentCssClass != null) {
            if (UnifiedComponentTag.isValueExpression(this.headerContentCssClass.getValue())) {
                targetComponent.setUnifiedValueExpression("headerContentCssClass", UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), this.headerContentCssClass.getValue()));             

            } else {
                targetComponent.setHeaderContentCssClass(this.headerContentCssClass.getValue()); 

            }
        }
        if (this.headerCornerLeftCssClass != null) {
            if (UnifiedComponentTag.isValueExpression(this.headerCornerLeftCssClass.getValue())) {
                targetComponent.setUnifiedValueExpression("headerCornerLeftCssClass", UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), this.headerCornerLeftCssClass.getValue()));             

            } else {
                targetComponent.setHeaderCornerLeftCssClass(this.headerCornerLeftCssClass.getValue()); 

            }
        }
        // This is the final attribute. Once it is handled, no further processing of the component
        // happens in this handler.
        if (this.headerCornerRightCssClass != null) {
            if (UnifiedComponentTag.isValueExpression(this.headerCornerRightCssClass.getValue())) {
                targetComponent.setUnifiedValueExpression("headerCornerRightCssClass", UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), this.headerCornerRightCssClass.getValue()));             

            } else {
                targetComponent.setHeaderCornerRightCssClass(this.headerCornerRightCssClass.getValue()); 

            }
        }
    }



}
