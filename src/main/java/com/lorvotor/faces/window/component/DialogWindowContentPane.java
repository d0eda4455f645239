/*
 * Holds the content settings of a dialog window: a content URL plus inline style and style class,
 * each kept as a local field and read back through DataBindingHelper together with any value
 * expression bound under the same attribute name. saveState and restoreState carry the three
 * fields across requests in a fixed four-slot array.
 */
package com.lorvotor.faces.window.component;

import com.lorvotor.faces.shared.helpers.DataBindingHelper;
import com.lorvotor.faces.shared.version.UnifiedComponentBase;

import javax.faces.context.FacesContext;

/**
 * The DialogWindowContentPane is responsible for the content displayed inside the dialog window.
 */
@SuppressWarnings({"serial", "deprecation"})
public class DialogWindowContentPane extends UnifiedComponentBase
{
// region Fields

    public static String COMPONENT_FAMILY = "com.lorvotor.faces.dialogWindow.DialogWindowContentPane";
    public static String COMPONENT_TYPE = "com.lorvotor.faces.dialogWindow.DialogWindowContentPane";
    public static String RENDERER_TYPE = null;

    private String contentUrl = null;
    private String style = null, styleClass = null;

// endregion Fields
// region Constructors

    public DialogWindowContentPane()
    {
        // A null renderer type leaves rendering to the component's own encode methods.
        super();
        setRendererType(RENDERER_TYPE);
    }

// endregion Constructors
// region Overrides

    public String getFamily() { return COMPONENT_FAMILY; }

// endregion Overrides
// region Getters

    public String getContentUrl()
    {
        // Combines the locally set URL with the value expression bound to "contentUrl"; the setter
        // only stores the field and never evaluates that expression.
        return (String)DataBindingHelper.getBoundProperty(getFacesContext(), contentUrl, getUnifiedValueExpression("contentUrl"));
    }
// endregion Getters
// region Setters

    public void setContentUrl(String contentUrl)
    {
        this.contentUrl = contentUrl;
    }
// endregion Setters
// region Boilerplate stuff


    public void setStyle(String newStyle) { style = newStyle;}
    public String getStyle() { return (String)DataBindingHelper.getBoundProperty(getFacesContext(), style, getUnifiedValueExpression("style")); }

    public void setStyleClass(String newStyleClass) { styleClass = newStyleClass; }
    public String getStyleClass() { return (String)DataBindingHelper.getBoundProperty(getFacesContext(), styleClass, getUnifiedValueExpression("styleClass")); }

// endregion Boilerplate stuff
// region restore & save State

    @Override
    public void restoreState(FacesContext context, java.lang.Object state)
    {
        // Slot 0 carries the superclass state and slots 1 to 3 the three fields, in the same order
        // saveState writes them; changing the order or size on one side breaks the other.
        Object[] values = (Object[]) state;

        super.restoreState(context, values[0]);
        this.contentUrl = (String) values[1];
        this.style = (String) values[2];
        this.styleClass = (String) values[3];
    }

    @Override
    public java.lang.Object saveState(FacesContext context)
    {
        // Four slots: one for the superclass state and one for each local field.
        Object[] values = new Object[4];

        values[0] = super.saveState(context);
        values[1] = this.contentUrl;
        values[2] = this.style;
        values[3] = this.styleClass;

        return values;
    }

// endregion restore & save State
}
