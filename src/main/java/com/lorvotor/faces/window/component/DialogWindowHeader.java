/*
 * Models the header of a dialog window: caption text and alignment, an image with its URL,
 * alternative text and alignment, CSS classes for the buttons and their container, a width for the
 * minimized state, and inline style. These values are held as local fields and read through
 * DataBindingHelper together with any value expression bound under the same attribute name. The
 * two alignments and the button mouse state are accepted as strings and stored as enum constants.
 * The close, maximize and minimize boxes are not fields but child components looked up by class,
 * and saveState and restoreState move all thirteen fields through a fourteen-slot array.
 */
package com.lorvotor.faces.window.component;

import com.lorvotor.faces.shared.enumeration.ButtonMouseState;
import com.lorvotor.faces.shared.enumeration.HPosition;
import com.lorvotor.faces.shared.helpers.DataBindingHelper;
import com.lorvotor.faces.shared.helpers.UIComponentHelper;
import com.lorvotor.faces.shared.version.UnifiedComponentBase;
import com.lorvotor.faces.window.component.html.HtmlDialogButtonCloseBox;
import com.lorvotor.faces.window.component.html.HtmlDialogButtonMaximizeBox;
import com.lorvotor.faces.window.component.html.HtmlDialogButtonMinimizeBox;

import javax.faces.context.FacesContext;

/**
 * The DialogWindowHeader component contains the elements that comprise the dialog window's header,
 * such as the minimize box, maximize box, and close box.
 */
@SuppressWarnings({"serial", "deprecation"})
public class DialogWindowHeader extends UnifiedComponentBase
{
// region Statics

    public static String COMPONENT_FAMILY = "com.lorvotor.faces.dialogWindow.DialogWindowHeader";
    public static String COMPONENT_TYPE = "com.lorvotor.faces.dialogWindow.DialogWindowHeader";
    public static String RENDERER_TYPE = null;

    // Passed to DataBindingHelper when minimizedWidth is read; it is public and non-final, so
    // reassigning it changes that value for every header.
    public static int DEFAULT_MIN_WIDTH = 100;

// endregion Statics
// region Fields

    private String buttonCssClass = null;
    // Null until set, so a bound value is read; the button renderers fall back to HOVER_AND_DOWN.
    private ButtonMouseState buttonMouseStates = null;
    private String buttonsContainerCssClass = null;
    // Stored as an HPosition constant converted from the string given to setCaptionAlignment, and
    // saved in state in that form.
    private HPosition captionAlignment = null;
    private String captionText = null;
    private String captionTextCssClass = null;
    private HPosition imageAlignment = null;
    private String imageAlternativeText = null;
    private String imageCssClass = null;
    private String imageUrl = null;
    // Boxed so that null can mean never set; setMinimizedWidth wraps the int.
    private Integer minimizedWidth = null;
    private String style = null, styleClass = null;

// endregion Fields
// region Constructors

    public DialogWindowHeader()
    {
        super();
        setRendererType(RENDERER_TYPE);
    }

// endregion Constructors
// region Overrides

    public String getFamily() { return COMPONENT_FAMILY; }

// endregion Overrides
// region Getters

    public String getButtonCssClass()
    {
        // Reads the stored class together with the value expression bound to "buttonCssClass"; the
        // other string getters follow the same pattern with their own field and attribute.
        return (String)DataBindingHelper.getBoundProperty(getFacesContext(), buttonCssClass, getUnifiedValueExpression("buttonCssClass"));
    }

    public String getButtonMouseStates()
    {
        return (String)DataBindingHelper.getBoundProperty(getFacesContext(), buttonMouseStates, getUnifiedValueExpression("buttonMouseStates"));
    }

    public String getButtonsContainerCssClass()
    {
        return (String)DataBindingHelper.getBoundProperty(getFacesContext(), buttonsContainerCssClass, getUnifiedValueExpression("buttonsContainerCssClass"));
    }

    public String getCaptionAlignment()
    {
        return (String)DataBindingHelper.getBoundProperty(getFacesContext(), captionAlignment, getUnifiedValueExpression("captionAlignment"));
    }

    public String getCaptionText()
    {
        return (String)DataBindingHelper.getBoundProperty(getFacesContext(), captionText, getUnifiedValueExpression("captionText"));
    }

    public String getCaptionTextCssClass()
    {
        return (String)DataBindingHelper.getBoundProperty(getFacesContext(), captionTextCssClass, getUnifiedValueExpression("captionTextCssClass"));
    }

    // The box comes from the child that UIComponentHelper finds for the close-box class, not from
    // a stored field; the maximize and minimize getters look up their own classes the same way.
    public DialogButton getCloseBox()
    {
        return (HtmlDialogButtonCloseBox) UIComponentHelper.getChildFromClass(this, HtmlDialogButtonCloseBox.class);
    }

    public String getImageAlignment()
    {
        return (String)DataBindingHelper.getBoundProperty(getFacesContext(), imageAlignment, getUnifiedValueExpression("imageAlignment"));
    }

    public String getImageAlternativeText()
    {
        return (String)DataBindingHelper.getBoundProperty(getFacesContext(), imageAlternativeText, getUnifiedValueExpression("imageAlternativeText"));
    }

    public String getImageCssClass()
    {
        return (String)DataBindingHelper.getBoundProperty(getFacesContext(), imageCssClass, getUnifiedValueExpression("imageCssClass"));
    }

    public String getImageUrl()
    {
        return (String)DataBindingHelper.getBoundProperty(getFacesContext(), imageUrl, getUnifiedValueExpression("imageUrl"));
    }

    public DialogButton getMaximizeBox()
    {
        return (HtmlDialogButtonMaximizeBox) UIComponentHelper.getChildFromClass(this, HtmlDialogButtonMaximizeBox.class);
    }

    public DialogButton getMinimizeBox()
    {
        return (HtmlDialogButtonMinimizeBox) UIComponentHelper.getChildFromClass(this, HtmlDialogButtonMinimizeBox.class);
    }

    public int getMinimizedWidth()
    {
        // Unlike the string getters, this one passes DEFAULT_MIN_WIDTH (100) as an extra argument
        // to DataBindingHelper along with the field and the "minimizedWidth" binding; the Integer
        // result is then unboxed into the int return value.
        return (Integer)DataBindingHelper.getBoundProperty(getFacesContext(), minimizedWidth, getUnifiedValueExpression("minimizedWidth"), DEFAULT_MIN_WIDTH);
    }

// endregion Getters
// region Setters

    public void setButtonCssClass(String buttonCssClass)
    {
        this.buttonCssClass = buttonCssClass;
    }

    public void setButtonMouseStates(String buttonMouseStates)
    {
        // Null clears the field; any other string must match a ButtonMouseState constant name
        // exactly, including case, or Enum.valueOf throws IllegalArgumentException before the
        // field is assigned.
        this.buttonMouseStates = buttonMouseStates == null ? null : ButtonMouseState.valueOf(buttonMouseStates);
    }

    public void setButtonsContainerCssClass(String buttonsContainerCssClass)
    {
        this.buttonsContainerCssClass = buttonsContainerCssClass;
    }

    public void setCaptionAlignment(String captionAlignment)
    {
        // Uses the same conversion as the mouse states, here to HPosition; an unmatched name
        // throws IllegalArgumentException and leaves the previous alignment in place.
        this.captionAlignment = captionAlignment == null ? null : HPosition.valueOf(captionAlignment);
    }

    public void setCaptionText(String captionText)
    {
        this.captionText = captionText;
    }

    public void setCaptionTextCssClass(String captionTextCssClass)
    {
        this.captionTextCssClass = captionTextCssClass;
    }

    public void setImageAlignment(String imageAlignment)
    {
        // Converts the same way as the caption alignment, but into its own field.
        this.imageAlignment = imageAlignment == null ? null : HPosition.valueOf(imageAlignment);
    }

    public void setImageAlternativeText(String imageAlternativeText)
    {
        this.imageAlternativeText = imageAlternativeText;
    }

    public void setImageCssClass(String imageCssClass)
    {
        this.imageCssClass = imageCssClass;
    }

    public void setImageUrl(String imageUrl)
    {
        this.imageUrl = imageUrl;
    }

    public void setMinimizedWidth(int minimizedWidth)
    {
        // Boxing makes the field non-null, so from then on DataBindingHelper receives this width
        // instead of null.
        this.minimizedWidth = new Integer(minimizedWidth);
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
        // Slot indexes must match saveState exactly: 0 is the superclass state and 1 to 13 are the
        // fields in declaration order, with the enum values read back as the constants that were
        // saved.
        Object[] values = (Object[]) state;

        super.restoreState(context, values[0]);
        this.buttonCssClass = (String) values[1];
        this.buttonMouseStates = (ButtonMouseState) values[2];
        this.buttonsContainerCssClass = (String) values[3];
        this.captionAlignment = (com.lorvotor.faces.shared.enumeration.HPosition) values[4];
        this.captionText = (String) values[5];
        this.captionTextCssClass = (String) values[6];
        this.imageAlignment = (com.lorvotor.faces.shared.enumeration.HPosition) values[7];
        this.imageAlternativeText = (String) values[8];
        this.imageCssClass = (String) values[9];
        this.imageUrl = (String) values[10];
        this.minimizedWidth = (Integer) values[11];
        this.style = (String) values[12];
        this.styleClass = (String) values[13];

    }

    @Override
    public java.lang.Object saveState(FacesContext context)
    {
        // One slot for the superclass state plus thirteen fields; a new field means growing this
        // array and reading the new slot at the same index in restoreState.
        Object[] values = new Object[14];

        values[0] = super.saveState(context);
        values[1] = this.buttonCssClass;
        values[2] = this.buttonMouseStates;
        values[3] = this.buttonsContainerCssClass;
        values[4] = this.captionAlignment;
        values[5] = this.captionText;
        values[6] = this.captionTextCssClass;
        values[7] = this.imageAlignment;
        values[8] = this.imageAlternativeText;
        values[9] = this.imageCssClass;
        values[10] = this.imageUrl;
        values[11] = this.minimizedWidth;
        values[12] = this.style;
        values[13] = this.styleClass;

        return values;
    }

// endregion restore & save State
}
