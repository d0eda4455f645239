/*
 * Contract for a component that adds and removes StateChangeListener objects and fires
 * StateChangeEvent objects at them.
 */
package com.lorvotor.faces.window.component;

import com.lorvotor.faces.window.event.StateChangeEvent;
import com.lorvotor.faces.window.event.StateChangeListener;

public interface StateChangableComponent {
	public void fireStateChangeEvent(StateChangeEvent evt);

	public void addStateChangeListener(StateChangeListener listener);
	
	public void removeStateChangeListener(StateChangeListener listener);
}
