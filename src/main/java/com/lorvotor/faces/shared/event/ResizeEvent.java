package com.lorvotor.faces.shared.event;

import javax.faces.component.UIComponent;
import javax.faces.event.FacesEvent;
import javax.faces.event.FacesListener;

/**
 * Event object passed to <code>ResizeListener</code> method 
 * when a component has been resized.
 * 
 *  @see ResizeListener
 */
public class ResizeEvent extends FacesEvent

{
	private static final long serialVersionUID = 1L;

	private int oldWidth;

	private int oldHeight;

	private int newWidth;

	private int newHeight;

	/**
	 * Creates a <code>ResizeEvent</code>.
	 * 
	 * @param uiComponent UIComponent instance that has been resized.
	 * @param oldWidth    Width before the resize.
	 * @param oldHeight   Height before the resize.
	 * @param newWidth    Width after the resize.
	 * @param newHeight   Height after the resize.
	 */
	public ResizeEvent( UIComponent uiComponent, int oldWidth, int oldHeight, int newWidth, int newHeight )

	{
		super( uiComponent );

		this.oldWidth = oldWidth;
		this.oldHeight = oldHeight;
		this.newWidth = newWidth;
		this.newHeight = newHeight;
	}

	public int getOldWidth( )

	{
		return oldWidth;
	}

	public int getOldHeight( )

	{
		return oldHeight;
	}

	public int getNewWidth( )

	{
		return newWidth;
	}

	public int getNewHeight( )

	{
		return newHeight;
	}

	/**
	 * {@inheritDoc}
	 */
	public boolean isAppropriateListener( FacesListener facesListener )

	{
		return facesListener instanceof ResizeListener;
	}

	/**
	 * {@inheritDoc}
	 */
	public void processListener( FacesListener facesListener )

	{
		( ( ResizeListener ) facesListener ).processResize( this );
	}
}
