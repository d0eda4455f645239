package com.lorvotor.faces.window.event;

import javax.faces.event.FacesListener;

/**
 * An interface for a listener that responds to a change in the 
 * <code>DialogWindow</code>'s state.
 * 
 */
public interface StateChangeListener extends FacesListener

{
	/**
	 * This method is called when the <code>DialogWindow</code>'s state 
	 * has changed.
	 * 
	 * @param stateChangeEvent the event describing the state change
	 * 
	 * @see StateChangeEvent
	 */
	public void processStateChange( StateChangeEvent stateChangeEvent );
}
