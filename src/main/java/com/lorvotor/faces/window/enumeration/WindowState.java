package com.lorvotor.faces.window.enumeration;

import com.lorvotor.faces.shared.enumeration.Enumeration;

import java.util.ArrayList;
import java.util.Collection;

/**
 * This enumeration represents all possible window states.
 * 
 */
public class WindowState extends Enumeration

{
	/**
	 * Must stay above NORMAL through HIDDEN: static initializers run top to bottom, and the
	 * constructor appends to this list, so declaring it later would leave it null.
	 */
	private static Collection values = new ArrayList();

	
	/**
	 * Returns the registry itself, in declaration order NORMAL, MINIMIZED, MAXIMIZED, HIDDEN.
	 */
	public static Collection values()

	{
		return values;
	}

	
	public static WindowState valueOf( String name )
		throws NullPointerException, IllegalArgumentException

	{
		return ( WindowState ) Enumeration.valueOf( name, values() );
	}


	/** 
	 * The window will be displayed in the user's browser panel in a normal window 
	 * mode (not minimized, maximized, or hidden), and either be selected in its 
	 * display or not be selected.
	 */
	public static final WindowState NORMAL =
		new WindowState( 0, "normal" );

	/** 
	 * The window is minimized and does not appear in the respective display.
	 */
	public static final WindowState MINIMIZED =
		new WindowState( 1, "minimized" );

	/** 
	 * The window is maximized, does not appear in the respective display, 
	 * and its <code>maxTop</code> and <code>maxLeft</code> properties are used 
	 * to determine where the window appears.  
	 */
	public static final WindowState MAXIMIZED =
		new WindowState( 2, "maximized" );

	/** 
	 * The window is not visible, or it appears in user's browser panel only while
	 * a window transition is in effect.
	 */
	public static final WindowState HIDDEN =
		new WindowState( 3, "hidden" );

	
	private WindowState( int ordinal, String name )
	
	{
		super( ordinal, name );
	
		// Without this add, valueOf could not resolve the name to the constant.
		values().add( this );
	}
	
	
	private static final long serialVersionUID = 0L; 
	
}
