package com.lorvotor.faces.window.enumeration;

import com.lorvotor.faces.shared.enumeration.Enumeration;

import java.util.ArrayList;
import java.util.Collection;

/**
 * This enumeration represents all possible window initial position modes.
 * 
 */
public class InitialPositions extends Enumeration

{
	/**
	 * Must stay above the constants: static fields initialize in source order, and each
	 * constructor adds itself to this list, so declaring it later would leave it null.
	 */
	private static Collection values = new ArrayList();

	
	public static Collection values()

	{
		return values;
	}

	
	public static InitialPositions valueOf( String name )
		throws NullPointerException, IllegalArgumentException

	{
		return ( InitialPositions ) Enumeration.valueOf( name, values() );
	}


	/**
	 * The window will be centered on the root window.
	 */
	public static final InitialPositions CENTER =
		new InitialPositions( 0, "center" );

	/**
	 * The window will be displayed using <code>top</code> and 
	 * <code>left</code> as specified in the window's properties.
	 */
	public static final InitialPositions MANUAL =
		new InitialPositions( 1, "manual" );

	
	private InitialPositions( int ordinal, String name )
	
	{
		super( ordinal, name );
	
		// This registration is what lets valueOf find a constant by its name.
		values().add( this );
	}
	
	
	private static final long serialVersionUID = 0L; 

}
