package com.lorvotor.faces.window.component;

import com.lorvotor.faces.shared.helpers.DataBindingHelper;
import com.lorvotor.faces.shared.version.UnifiedComponentBase;

import javax.faces.context.FacesContext;

/**
 * <p>
 * NTGlossary Module=[ig:dialogWindow] Layer=[Faces]
 */

public class DialogWindowAutoPostBackFlags extends UnifiedComponentBase {

    // COMPONENT MEMBERS
	
    private Boolean hasMoved = null;
    /**
     * The flags are boxed so that null means never set locally. Each getter hands the helper false
     * as the fallback for that case.
     */
    private Boolean hasResized = null;
    private Boolean hasStateChanged = null;
    
    public static String COMPONENT_FAMILY = "com.lorvotor.faces.dialogWindow.DialogWindowAutoPostBackFlags";
    public static String COMPONENT_TYPE = "com.lorvotor.faces.dialogWindow.DialogWindowAutoPostBackFlags";
    public static String RENDERER_TYPE = null;

    // CONSTRUCTOR

    /**
     * <p>
     * Constructs a <code>DialogWindowAutoPostBackFlags</code> component. 
     * </p>
     */
    public DialogWindowAutoPostBackFlags() {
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
	 * <p> The property that tells you if this Dialog Window does auto post back on the move event. </p>
	 *  
	 * @return True to do an auto post back. Otherwise, false. 
	 */	
	public boolean isHasMoved() {
        // The property name passed here must match the value expression key used in the page, or
        // the binding is not found.
        return  DataBindingHelper.getBoundProperty( getFacesContext(), hasMoved, getUnifiedValueExpression( "hasMoved" ), false ); 		
	}

	/** 
	 * <p> The property that tells you if this Dialog Window does auto post back on the resize event. </p>
	 *  
	 * @return True to do an auto post back. Otherwise, false. 
	 */	
	public boolean isHasResized() {
        return  DataBindingHelper.getBoundProperty( getFacesContext(), hasResized, getUnifiedValueExpression( "hasResized" ), false ); 		
	}

	/** 
	 * <p> The property that tells you if this Dialog Window does auto post back on the state change event. </p>
	 *  
	 * @return True to do an auto post back. Otherwise, false. 
	 */	
	public boolean isHasStateChanged() {
        return  DataBindingHelper.getBoundProperty( getFacesContext(), hasStateChanged, getUnifiedValueExpression( "hasStateChanged" ), false ); 		
	}

	/** 
	 * <p> The property that tells you if this Dialog Window does auto post back on the move event. </p>
	 *  
	 * @param hasMoved True to do an auto post back. Otherwise, false. 
	 */	
	public void setHasMoved( boolean hasMoved ) {
	    this.hasMoved = new Boolean( hasMoved );
	}

	/** 
	 * <p> The property that tells you if this Dialog Window does auto post back on the resize event. </p>
	 *  
	 * @param hasResized True to do an auto post back. Otherwise, false. 
	 */	
	public void setHasResized( boolean hasResized ) {
	    this.hasResized = new Boolean( hasResized );
	}

	/** 
	 * <p> The property that tells you if this Dialog Window does auto post back on the state change event. </p>
	 *  
	 * @param hasStateChanged True to do an auto post back. Otherwise, false. 
	 */	
	public void setHasStateChanged( boolean hasStateChanged ) {
	    this.hasStateChanged = new Boolean( hasStateChanged );
	}
	
    /**
     * <p>
     * Restore the state of this component.
     * </p>
     * @param context The current context.
     * @param state The state object for this component.
     */
    public void restoreState( FacesContext context, Object state ) {
        // The state layout is: 0 holds the superclass state, 1 hasMoved, 2 hasResized and 3
        // hasStateChanged. It must match saveState slot for slot.
        Object[] values = ( Object[] )state;
        super.restoreState( context, values[ 0 ] );
		hasMoved = (Boolean)values[1];
		hasResized = (Boolean)values[2];
		hasStateChanged = (Boolean)values[3];
    }

    /**
     * <p>
     * Save the state of this component.
     * </p>
     * @param context The current context.
     * @return The state object for this component.
     */
    public Object saveState( FacesContext context ) {
        // Four slots: the superclass state plus the three flags. A new flag needs a slot here and
        // a matching read in restoreState.
        Object[] values = new Object[ 4 ];
        values[ 0 ] = super.saveState( context );
		values[1] = hasMoved;
		values[2] = hasResized;
		values[3] = hasStateChanged;
        return( values );
    }

}
