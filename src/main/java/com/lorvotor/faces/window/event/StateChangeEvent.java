package com.lorvotor.faces.window.event;

import javax.faces.component.UIComponent;
import javax.faces.event.FacesEvent;
import javax.faces.event.FacesListener;

/**
 * Event object passed to <code>StateChangeListener</code> method 
 * when the DialogWindow state has changed.
 * 
 *  @see StateChangeListener
 */
public class StateChangeEvent extends FacesEvent

{
	private static final long serialVersionUID = 1L;

	/**
	 * Stored as given; nothing checks that the ints match a state value.
	 */
	private int oldState;

	private int newState;

	/**
	 * Creates a <code>StateChangeEvent</code>.
	 * 
	 * @param uiComponent UIComponent instance for the <code>DialogWindow</code>
	 *                    that has changed its state.
	 * @param oldState    Integer value of the old state enumeration value.
	 * @param newState    Integer value of the new state enumeration value.
	 */
	public StateChangeEvent( UIComponent uiComponent, int oldState, int newState )

	{
		// The component becomes the event source; EventObject rejects a null source with
		// IllegalArgumentException.
		super( uiComponent );

		this.oldState = oldState;
		
		this.newState = newState;
	}

	/**
	 * Gets the integer value representing the old value of the 
	 * <code>DialogWindow</code>'s <code>state</code> property.
	 * 
	 * @return The old state property value.
	 */
	public int getOldState( )

	{
		return oldState;
	}
	
	/**
	 * Gets the integer value representing the new value of the 
	 * <code>DialogWindow</code>'s <code>state</code> property.
	 * 
	 * @return The new state property value.
	 */
	public int getNewState( )

	{
		return newState;
	}

	/**
	 * {@inheritDoc}
	 */
	public boolean isAppropriateListener( FacesListener facesListener )

	{
		// JSF calls processListener only for listeners that pass this test, which is why
		// processListener casts without checking.
		return facesListener instanceof StateChangeListener;
	}

	/**
	 * {@inheritDoc}
	 */
	public void processListener( FacesListener facesListener )

	{
		( ( StateChangeListener ) facesListener ).processStateChange( this );
	}
}
