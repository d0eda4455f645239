package com.lorvotor.faces.window.component;

import com.lorvotor.faces.shared.helpers.DataBindingHelper;
import com.lorvotor.faces.shared.version.UnifiedComponentBase;

import javax.faces.context.FacesContext;

/**
 * <p>
 * NTGlossary Module=[ig:dialogWindow] Layer=[Faces]
 */

public class DialogButton extends UnifiedComponentBase {

    // COMPONENT MEMBERS
	
	private String styleClass = null;

    /**
     * The text and image fields hold only locally set values. Each getter passes its field to
     * DataBindingHelper together with the value expression stored under the same property name, so
     * the name string must match the property exactly.
     */
    private String normalAlternativeText = null;
    private String normalImageHoverUrl = null;
    private String normalImageMouseDownUrl = null;
    private String normalImageUrl = null;
    
    /**
     * Boxed so that null marks a flag never set on this instance, as distinct from an explicit
     * false.
     */
    private Boolean pressed = null;

    private String restoreAlternativeText = null;
    private String restoreImageHoverUrl = null;
    private String restoreImageMouseDownUrl = null;
    private String restoreImageUrl = null;
    
    /**
     * Subclasses declare static constants with the same names. Static fields are hidden, not
     * overridden, so this constructor and getFamily always use the values declared here, even for
     * subclass instances.
     */
    public static String COMPONENT_FAMILY = "com.lorvotor.faces.dialogWindow.DialogButton";
    public static String COMPONENT_TYPE = "com.lorvotor.faces.dialogWindow.DialogButton";
    public static String RENDERER_TYPE = null;

    // CONSTRUCTOR

    /**
     * <p>
     * Constructs a <code>DialogButton</code> component. 
     * </p>
     */
    public DialogButton() {
        // With a null renderer type, JSF looks up no separate renderer for this component.
        setRendererType( RENDERER_TYPE );
    }

    // OVERRIDES

    /**
     * <p>
     * Gets the component family.
     * </p>
     * @return The family of the component.
     */
    public String getFamily() {
        return COMPONENT_FAMILY;
    }

	// PROPERTIES
	
	/** 
	 * <p> The CSS class used to render this component. </p> 
	 * 
	 * <p> This is the CSS class applied to all parts of this component. </p>
	 * 
	 * @return The CSS for this instance of the control. 
	 */ 
	public String getStyleClass() {
		// The helper is consulted on every call, so a bound value expression is evaluated again
		// each time the getter runs.
		return (String) DataBindingHelper.getBoundProperty( getFacesContext(), styleClass, getUnifiedValueExpression( "styleClass" ) );
	}
	
	/** 
	 * <p> The alternative text for the button in normal state. </p> 
	 * 
	 * @return The textual information used for this instance of the control. 
	 */ 
	public String getNormalAlternativeText() {
		return (String) DataBindingHelper.getBoundProperty( getFacesContext(), normalAlternativeText, getUnifiedValueExpression( "normalAlternativeText" ) );
	}
	
	/** 
	 * <p> The URL to the normal hover image for the button. </p> 
	 * 
	 * @return The URL location of the image used for this instance of the control. 
	 */ 
	public String getNormalImageHoverUrl() {
		return (String) DataBindingHelper.getBoundProperty( getFacesContext(), normalImageHoverUrl, getUnifiedValueExpression( "normalImageHoverUrl" ) );
	}

	/** 
	 * <p> The URL to the mouse down image for the button. </p> 
	 * 
	 * @return The URL location of the image used for this instance of the control. 
	 */ 
	public String getNormalImageMouseDownUrl() {
		return (String) DataBindingHelper.getBoundProperty( getFacesContext(), normalImageMouseDownUrl, getUnifiedValueExpression( "normalImageMouseDownUrl" ) );
	}

	/** 
	 * <p> The URL to the normal image for the button. </p>
	 *  
	 * @return The URL location of the image used for this instance of the control. 
	 */ 
	public String getNormalImageUrl() {
		return (String) DataBindingHelper.getBoundProperty( getFacesContext(), normalImageUrl, getUnifiedValueExpression( "normalImageUrl" ) );
	}

	/** 
	 * <p> Indicates whether the button is pressed. </p>
	 *  
	 * @return True if the button is pressed. 
	 */	
	public boolean getPressed() {
        // The trailing false is the fallback handed to the helper for the primitive result while
        // the field is null.
        return  DataBindingHelper.getBoundProperty( getFacesContext(), pressed, getUnifiedValueExpression( "pressed" ), false ); 		
	}

	/** 
	 * <p> The alternative text for the button in restored state. </p> 
	 * 
	 * @return The textual information used for this instance of the control. 
	 */	
	public String getRestoreAlternativeText() {
		return (String) DataBindingHelper.getBoundProperty( getFacesContext(), restoreAlternativeText, getUnifiedValueExpression( "restoreAlternativeText" ) );
	}
	
	/** 
	 * <p> The URL to the restored hover image for the button. </p> 
	 * 
	 * @return The URL location of the image used for this instance of the control. 
	 */ 
	public String getRestoreImageHoverUrl() {
		return (String) DataBindingHelper.getBoundProperty( getFacesContext(), restoreImageHoverUrl, getUnifiedValueExpression( "restoreImageHoverUrl" ) );
	}
	
	/** 
	 * <p> The URL to the restored mouse down image for the button. </p> 
	 * 
	 * @return The URL location of the image used for this instance of the control. 
	 */ 
	public String getRestoreImageMouseDownUrl() {
		return (String) DataBindingHelper.getBoundProperty( getFacesContext(), restoreImageMouseDownUrl, getUnifiedValueExpression( "restoreImageMouseDownUrl" ) );
	}
	
	/** 
	 * <p> The URL to the restored normal image for the button. </p> 
	 * 
	 * @return The URL location of the image used for this instance of the control. 
	 */ 
	public String getRestoreImageUrl() {
		return (String) DataBindingHelper.getBoundProperty( getFacesContext(), restoreImageUrl, getUnifiedValueExpression( "restoreImageUrl" ) );
	}
	
	/** 
	 * <p> The CSS class used to render this component. </p> 
	 * 
	 * <p> This is the CSS class applied to all parts of this component. </p>
	 * 
	 * @param cssClass The CSS for this instance of the control. 
	 */ 
	public void setStyleClass( String cssClass ) {
	    styleClass = cssClass;
	}
	
	/** 
	 * <p> The alternative text for the button in normal state. </p> 
	 * 
	 * @param normalAlternativeText The textual information used for this instance of the control. 
	 */ 
	public void setNormalAlternativeText( String normalAlternativeText ) {
	    this.normalAlternativeText = normalAlternativeText;
	}
	
	/** 
	 * <p> The URL to the hover image for the button. </p> 
	 * 
	 * @param normalImageHoverUrl The URL location of the image used for this instance of the control. 
	 */ 
	public void setNormalImageHoverUrl( String normalImageHoverUrl ) {
	    this.normalImageHoverUrl = normalImageHoverUrl;
	}

	/** 
	 * <p> The URL to the mouse down image for the button. </p> 
	 * 
	 * @param normalImageMouseDownUrl The URL location of the image used for this instance of the control. 
	 */ 
	public void setNormalImageMouseDownUrl( String normalImageMouseDownUrl ) {
	    this.normalImageMouseDownUrl = normalImageMouseDownUrl;
	}

	/** 
	 * <p> The URL to the normal image for the button. </p> 
	 * 
	 * @param normalImageUrl The URL location of the image used for this instance of the control. 
	 */ 
	public void setNormalImageUrl( String normalImageUrl ) {
	    this.normalImageUrl = normalImageUrl;
	}

	/** 
	 * <p> Sets whether the button is pressed. </p> 
	 * 
	 * @param pressed True if the button is pressed.
	 */ 	
	public void setPressed( boolean pressed ) {
	    // Always stores a non-null Boolean, so after any call the flag counts as set locally and
	    // is carried in the saved state.
	    this.pressed = new Boolean( pressed );
	}

	/** 
	 * <p> The alternative text for the button in restored state. </p> 
	 * 
	 * @param restoreAlternativeText The textual information used for this instance of the control. 
	 */ 
	public void setRestoreAlternativeText( String restoreAlternativeText ) {
	    this.restoreAlternativeText = restoreAlternativeText;
	}
	
	/** 
	 * <p> The URL to the restored hover image for the button. </p> 
	 * 
	 * @param restoreImageHoverUrl The URL location of the image used for this instance of the control. 
	 */ 
	public void setRestoreImageHoverUrl( String restoreImageHoverUrl ) {
	    this.restoreImageHoverUrl = restoreImageHoverUrl;
	}
	
	/** 
	 * <p> The URL to the restored mouse down image for the button. </p> 
	 * 
	 * @param restoreImageMouseDownUrl The URL location of the image used for this instance of the control. 
	 */ 
	public void setRestoreImageMouseDownUrl( String restoreImageMouseDownUrl ) {
	    this.restoreImageMouseDownUrl = restoreImageMouseDownUrl;
	}
	
	/** 
	 * <p> The URL to the restored normal image for the button. </p> 
	 * 
	 * @param restoreImageUrl The URL location of the image used for this instance of the control. 
	 */ 
	public void setRestoreImageUrl( String restoreImageUrl ) {
	    this.restoreImageUrl = restoreImageUrl;
	}
    	
    /**
     * <p>
     * Restore the state of this component.
     * </p>
     * @param context The current context.
     * @param state The state object for this component.
     */
    public void restoreState( FacesContext context, Object state ) {
        // The state layout is: index 0 holds the superclass state, and indexes 1 to 10 hold the
        // fields in declaration order. This must read exactly the slots saveState writes, so
        // change both methods together.
        Object[] values = ( Object[] )state;
        // The superclass state is restored before the local fields, mirroring the order in
        // saveState.
        super.restoreState( context, values[ 0 ] );
		styleClass = (String)values[ 1 ];
		normalAlternativeText = (String)values[ 2 ];
		normalImageHoverUrl = (String)values[ 3 ];
		normalImageMouseDownUrl = (String)values[ 4 ];
		normalImageUrl = (String)values[ 5 ];		
		// May come back null, which again means the flag was never set locally.
		pressed = (Boolean)values[ 6 ];		
		restoreAlternativeText = (String)values[ 7 ];
		restoreImageHoverUrl = (String)values[ 8 ];
		restoreImageMouseDownUrl = (String)values[ 9 ];
		restoreImageUrl = (String)values[ 10 ];		
    }

    /**
     * <p>
     * Save the state of this component.
     * </p>
     * @param context The current context.
     * @return The state object for this component.
     */
    public Object saveState( FacesContext context ) {
        // The array is created with 12 slots, and the code fills indexes 0 to 10. A new field
        // needs a slot here and the matching cast in restoreState.
        Object[] values = new Object[ 12 ];
        values[ 0 ] = super.saveState( context );
        values[ 1 ] = styleClass;
        values[ 2 ] = normalAlternativeText;   
        values[ 3 ] = normalImageHoverUrl;
        values[ 4 ] = normalImageMouseDownUrl;
        values[ 5 ] = normalImageUrl;
        values[ 6 ] = pressed;
        values[ 7 ] = restoreAlternativeText;   
        values[ 8 ] = restoreImageHoverUrl;
        values[ 9 ] = restoreImageMouseDownUrl;
        values[ 10 ] = restoreImageUrl;
        return( values );
    }

}
