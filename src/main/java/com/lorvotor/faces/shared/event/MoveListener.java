package com.lorvotor.faces.shared.event;

import javax.faces.event.FacesListener;

/**
 * An interface for a listener that responds to a component being moved.
 * 
 */
public interface MoveListener extends FacesListener

{
	/**
	 * This method is called when the component has been moved.
	 * 
	 * @param moveEvent the event describing the move
	 * 
	 * @see MoveEvent
	 */
	public void processMove( MoveEvent moveEvent );
}
