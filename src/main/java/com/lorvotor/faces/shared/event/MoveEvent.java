package com.lorvotor.faces.shared.event;

import javax.faces.component.UIComponent;
import javax.faces.event.FacesEvent;
import javax.faces.event.FacesListener;

/**
 * Event object passed to <code>MoveListener</code> method 
 * when a component has been moved.
 * 
 *  @see MoveListener
 */
public class MoveEvent extends FacesEvent

{
	private static final long serialVersionUID = 1L;

	private int oldLeft;

	private int oldTop;

	private int newLeft;

	private int newTop;

	/**
	 * Creates a <code>MoveEvent</code>.
	 * 
	 * @param uiComponent UIComponent instance that has been moved.
	 * @param oldLeft     Left position before the move.
	 * @param oldTop      Top position before the move.
	 * @param newLeft     Left position after the move.
	 * @param newTop      Top position after the move.
	 */
	public MoveEvent( UIComponent uiComponent, int oldLeft, int oldTop, int newLeft, int newTop )

	{
		super( uiComponent );

		this.oldLeft = oldLeft;
		this.oldTop = oldTop;
		this.newLeft = newLeft;
		this.newTop = newTop;
	}

	public int getOldLeft( )

	{
		return oldLeft;
	}

	public int getOldTop( )

	{
		return oldTop;
	}

	public int getNewLeft( )

	{
		return newLeft;
	}

	public int getNewTop( )

	{
		return newTop;
	}

	/**
	 * {@inheritDoc}
	 */
	public boolean isAppropriateListener( FacesListener facesListener )

	{
		return facesListener instanceof MoveListener;
	}

	/**
	 * {@inheritDoc}
	 */
	public void processListener( FacesListener facesListener )

	{
		( ( MoveListener ) facesListener ).processMove( this );
	}
}
