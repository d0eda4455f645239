package com.lorvotor.faces.shared.event;

import javax.faces.event.FacesListener;

/**
 * An interface for a listener that responds to a component being resized.
 * 
 */
public interface ResizeListener extends FacesListener

{
	/**
	 * This method is called when the component has been resized.
	 * 
	 * @param resizeEvent the event describing the resize
	 * 
	 * @see ResizeEvent
	 */
	public void processResize( ResizeEvent resizeEvent );
}
