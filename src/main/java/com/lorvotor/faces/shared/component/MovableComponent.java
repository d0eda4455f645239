package com.lorvotor.faces.shared.component;

import com.lorvotor.faces.shared.event.MoveEvent;
import com.lorvotor.faces.shared.event.MoveListener;

/**
 * Components that publish MoveEvent to listeners added and removed through this interface.
 */
public interface MovableComponent {
	public void fireMoveEvent(MoveEvent evt);

	public void addMoveListener(MoveListener listener);
	
	public void removeMoveListener(MoveListener listener);
}
