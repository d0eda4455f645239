package com.lorvotor.faces.shared.component;

import com.lorvotor.faces.shared.event.ResizeEvent;
import com.lorvotor.faces.shared.event.ResizeListener;

/**
 * Components that publish ResizeEvent to listeners added and removed through this interface.
 */
public interface ResizableComponent {
	public void fireResizeEvent(ResizeEvent evt);

	public void addResizeListener(ResizeListener listener);
	
	public void removeResizeListener(ResizeListener listener);
}
