/*
 * Holds the attributes of a JSP tag for the rounded-corners dialog window component until the
 * component is configured. There are twelve attributes, each a CSS class name for a corner, edge
 * or content area of the window's header or body. The setters store each attribute's
 * ValueExpression without evaluating it. setProperties then copies each non-null field onto the
 * HtmlDialogWindowRoundedCorners instance, either as a unified value expression registered under
 * the property name or as a String passed to the matching setter. release resets all twelve
 * fields, so a reused tag instance starts with none set.
 */
package com.lorvotor.faces.window.taglib.html;

import com.lorvotor.faces.shared.version.UnificationHelper;
import com.lorvotor.faces.shared.version.UnifiedComponentTag;
import com.lorvotor.faces.shared.version.UnifiedValueExpression;
import com.lorvotor.faces.window.component.html.HtmlDialogWindowRoundedCorners;

import javax.el.ValueExpression;
import javax.faces.component.UIComponent;

/**
 * JSP tag for the {@link
 * com.lorvotor.faces.window.component.html.HtmlDialogWindowRoundedCorners}
 * UIComponent.<br><br>Please refer to the
 * {@linkplain com.lorvotor.faces.window.component.html.HtmlDialogWindowRoundedCorners} UIComponent for
 * a full explanation of each tag attribute.
 */
public class DialogWindowRoundedCornersTag extends UnifiedComponentTag
{
    /**
     * The fields are typed Object and handed as such to isValueExpression and UnificationHelper. A
     * null field means the attribute was not set, and setProperties skips that property.
     */
    private Object bodyContentAreaCssClass;
    private Object bodyCornerBottomLeftCssClass;
    private Object bodyCornerBottomRightCssClass;
    private Object bodyCornerTopLeftCssClass;
    private Object bodyCornerTopRightCssClass;
    private Object bodyEdgeBottomCssClass;
    private Object bodyEdgeLeftCssClass;
    private Object bodyEdgeRightCssClass;
    private Object bodyEdgeTopCssClass;
    private Object headerContentCssClass;
    private Object headerCornerLeftCssClass;
    private Object headerCornerRightCssClass;

    /**
     * Tells the JSP component machinery which component type to create for this tag. The value
     * comes from the component class's own constant, so the tag and the component cannot name
     * different types.
     */
    @Override
    public String getComponentType()
    {
        return HtmlDialogWindowRoundedCorners.COMPONENT_TYPE;
    }

    /**
     * Names the renderer for the created component, again taken from the constant on
     * HtmlDialogWindowRoundedCorners.
     */
    @Override
    public String getRendererType()
    {
        return HtmlDialogWindowRoundedCorners.RENDERER_TYPE;
    }

    /**
     * The base class is released first, and then every attribute field is reset to null. A field
     * left set here would be applied again by setProperties the next time the same tag instance is
     * used.
     */
    @Override
    public void release()
    {
        super.release();
        this.bodyContentAreaCssClass = null;
        this.bodyCornerBottomLeftCssClass = null;
        this.bodyCornerBottomRightCssClass = null;
        this.bodyCornerTopLeftCssClass = null;
        this.bodyCornerTopRightCssClass = null;
        this.bodyEdgeBottomCssClass = null;
        this.bodyEdgeLeftCssClass = null;
        this.bodyEdgeRightCssClass = null;
        this.bodyEdgeTopCssClass = null;
        this.headerContentCssClass = null;
        this.headerCornerLeftCssClass = null;
        this.headerCornerRightCssClass = null;
    }

    /**
     * Each setter stores the ValueExpression exactly as given and does not evaluate it. Wrapping
     * and evaluation are left to setProperties and the component.
     */
    public void setBodyContentAreaCssClass(ValueExpression newValue)
    {
        this.bodyContentAreaCssClass = newValue;
    }

    public void setBodyCornerBottomLeftCssClass(ValueExpression newValue)
    {
        this.bodyCornerBottomLeftCssClass = newValue;
    }

    public void setBodyCornerBottomRightCssClass(ValueExpression newValue)
    {
        this.bodyCornerBottomRightCssClass = newValue;
    }

    public void setBodyCornerTopLeftCssClass(ValueExpression newValue)
    {
        this.bodyCornerTopLeftCssClass = newValue;
    }

    public void setBodyCornerTopRightCssClass(ValueExpression newValue)
    {
        this.bodyCornerTopRightCssClass = newValue;
    }

    public void setBodyEdgeBottomCssClass(ValueExpression newValue)
    {
        this.bodyEdgeBottomCssClass = newValue;
    }

    public void setBodyEdgeLeftCssClass(ValueExpression newValue)
    {
        this.bodyEdgeLeftCssClass = newValue;
    }

    public void setBodyEdgeRightCssClass(ValueExpression newValue)
    {
        this.bodyEdgeRightCssClass = newValue;
    }

    public void setBodyEdgeTopCssClass(ValueExpression newValue)
    {
        this.bodyEdgeTopCssClass = newValue;
    }

    public void setHeaderContentCssClass(ValueExpression newValue)
    {
        this.headerContentCssClass = newValue;
    }

    public void setHeaderCornerLeftCssClass(ValueExpression newValue)
    {
        this.headerCornerLeftCssClass = newValue;
    }

    public void setHeaderCornerRightCssClass(ValueExpression newValue)
    {
        this.headerCornerRightCssClass = newValue;
    }
    
    /**
     * Runs after the component has been created from getComponentType and copies the twelve stored
     * attributes onto it.
     */
    @Override
    protected void setProperties(UIComponent component)
    {
        // The base tag applies its own attributes first, before the rounded-corner classes are
        // set.
        super.setProperties(component);
        
        // The cast relies on the component having been created from getComponentType. A component
        // of another type throws ClassCastException here.
        HtmlDialogWindowRoundedCorners targetComponent = (HtmlDialogWindowRoundedCorners)component;
        
        // Each of the twelve attributes goes through the same two-way choice. An expression is
        // wrapped by UnificationHelper with the current FacesContext and registered under the
        // property's name string, so it is left unevaluated here. Any other stored object is cast
        // to String and set directly.
        if (this.bodyContentAreaCssClass != null)
        {
            if (isValueExpression(this.bodyContentAreaCssClass))
            {
                // The wrapper is built from the stored object itself, and the current FacesContext
                // is passed along with it.
                UnifiedValueExpression expr =
                    UnificationHelper.createUnifiedValueExpression(
                        getFacesContext(), this.bodyContentAreaCssClass);
                targetComponent.setUnifiedValueExpression(
                    "bodyContentAreaCssClass", expr);
            }
            else
            {
                // For example, a stored String "content" reaches setBodyContentAreaCssClass
                // unchanged. A stored object that is neither an expression nor a String throws
                // ClassCastException at this cast.
                targetComponent.setBodyContentAreaCssClass((String)this.bodyContentAreaCssClass);
            }
        }
        // The four body corner classes follow, in the order bottom-left, bottom-right, top-left,
        // top-right, and each is handled exactly as bodyContentAreaCssClass is.
        if (this.bodyCornerBottomLeftCssClass != null)
        {
            if (isValueExpression(this.bodyCornerBottomLeftCssClass))
            {
                UnifiedValueExpression expr =
                    UnificationHelper.createUnifiedValueExpression(
                        getFacesContext(), this.bodyCornerBottomLeftCssClass);
                targetComponent.setUnifiedValueExpression(
                    "bodyCornerBottomLeftCssClass", expr);
            }
            else
            {
                targetComponent.setBodyCornerBottomLeftCssClass((String)this.bodyCornerBottomLeftCssClass);
            }
        }
        if (this.bodyCornerBottomRightCssClass != null)
        {
            if (isValueExpression(this.bodyCornerBottomRightCssClass))
            {
                UnifiedValueExpression expr =
                    UnificationHelper.createUnifiedValueExpression(
                        getFacesContext(), this.bodyCornerBottomRightCssClass);
                targetComponent.setUnifiedValueExpression(
                    "bodyCornerBottomRightCssClass", expr);
            }
            else
            {
                targetComponent.setBodyCornerBottomRightCssClass((String)this.bodyCornerBottomRightCssClass);
            }
        }
        if (this.bodyCornerTopLeftCssClass != null)
        {
            if (isValueExpression(this.bodyCornerTopLeftCssClass))
            {
                UnifiedValueExpression expr =
                    UnificationHelper.createUnifiedValueExpression(
                        getFacesContext(), this.bodyCornerTopLeftCssClass);
                targetComponent.setUnifiedValueExpression(
                    "bodyCornerTopLeftCssClass", expr);
            }
            else
            {
                targetComponent.setBodyCornerTopLeftCssClass((String)this.bodyCornerTopLeftCssClass);
            }
        }
        if (this.bodyCornerTopRightCssClass != null)
        {
            if (isValueExpression(this.bodyCornerTopRightCssClass))
            {
                UnifiedValueExpression expr =
                    UnificationHelper.createUnifiedValueExpression(
                        getFacesContext(), this.bodyCornerTopRightCssClass);
                targetComponent.setUnifiedValueExpression(
                    "bodyCornerTopRightCssClass", expr);
            }
            else
            {
                targetComponent.setBodyCornerTopRightCssClass((String)this.bodyCornerTopRightCssClass);
            }
        }
        // The four body edge classes use the same choice. The name string passed to
        // setUnifiedValueExpression in each block is spelled like the field it comes from.
        if (this.bodyEdgeBottomCssClass != null)
        {
            if (isValueExpression(this.bodyEdgeBottomCssClass))
            {
                UnifiedValueExpression expr =
                    UnificationHelper.createUnifiedValueExpression(
                        getFacesContext(), this.bodyEdgeBottomCssClass);
                targetComponent.setUnifiedValueExpression(
                    "bodyEdgeBottomCssClass", expr);
            }
            else
            {
                targetComponent.setBodyEdgeBottomCssClass((String)this.bodyEdgeBottomCssClass);
            }
        }
        if (this.bodyEdgeLeftCssClass != null)
        {
            if (isValueExpression(this.bodyEdgeLeftCssClass))
            {
                UnifiedValueExpression expr =
                    UnificationHelper.createUnifiedValueExpression(
                        getFacesContext(), this.bodyEdgeLeftCssClass);
                targetComponent.setUnifiedValueExpression(
                    "bodyEdgeLeftCssClass", expr);
            }
            else
            {
                targetComponent.setBodyEdgeLeftCssClass((String)this.bodyEdgeLeftCssClass);
            }
        }
        if (this.bodyEdgeRightCssClass != null)
        {
            if (isValueExpression(this.bodyEdgeRightCssClass))
            {
                UnifiedValueExpression expr =
                    UnificationHelper.createUnifiedValueExpression(
                        getFacesContext(), this.bodyEdgeRightCssClass);
                targetComponent.setUnifiedValueExpression(
                    "bodyEdgeRightCssClass", expr);
            }
            else
            {
                targetComponent.setBodyEdgeRightCssClass((String)this.bodyEdgeRightCssClass);
            }
        }
        if (this.bodyEdgeTopCssClass != null)
        {
            if (isValueExpression(this.bodyEdgeTopCssClass))
            {
                UnifiedValueExpression expr =
                    UnificationHelper.createUnifiedValueExpression(
                        getFacesContext(), this.bodyEdgeTopCssClass);
                targetComponent.setUnifiedValueExpression(
                    "bodyEdgeTopCssClass", expr);
            }
            else
            {
                targetComponent.setBodyEdgeTopCssClass((String)this.bodyEdgeTopCssClass);
            }
        }
        // The three header classes come last: the content area, then the left and right corners.
        if (this.headerContentCssClass != null)
        {
            if (isValueExpression(this.headerContentCssClass))
            {
                UnifiedValueExpression expr =
                    UnificationHelper.createUnifiedValueExpression(
                        getFacesContext(), this.headerContentCssClass);
                targetComponent.setUnifiedValueExpression(
                    "headerContentCssClass", expr);
            }
            else
            {
                targetComponent.setHeaderContentCssClass((String)this.headerContentCssClass);
            }
        }
        if (this.headerCornerLeftCssClass != null)
        {
            if (isValueExpression(this.headerCornerLeftCssClass))
            {
                UnifiedValueExpression expr =
                    UnificationHelper.createUnifiedValueExpression(
                        getFacesContext(), this.headerCornerLeftCssClass);
                targetComponent.setUnifiedValueExpression(
                    "headerCornerLeftCssClass", expr);
            }
            else
            {
                targetComponent.setHeaderCornerLeftCssClass((String)this.headerCornerLeftCssClass);
            }
        }
        if (this.headerCornerRightCssClass != null)
        {
            if (isValueExpression(this.headerCornerRightCssClass))
            {
                UnifiedValueExpression expr =
                    UnificationHelper.createUnifiedValueExpression(
                        getFacesContext(), this.headerCornerRightCssClass);
                targetComponent.setUnifiedValueExpression(
                    "headerCornerRightCssClass", expr);
            }
            else
            {
                // Adding an attribute to this tag takes a field, a setter, a reset in release and
                // one more block like these, with the property name string spelled as in the
                // others.
                targetComponent.setHeaderCornerRightCssClass((String)this.headerCornerRightCssClass);
            }
        }
    }
}
