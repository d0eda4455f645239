package com.lorvotor.faces.shared.enumeration;

import java.util.ArrayList;
import java.util.Collection;

/**
 * The mouse states a header button shows an image of its own for. The ordinals are bit flags:
 * HOVER and DOWN each own one bit and HOVER_AND_DOWN holds both.
 */
public class ButtonMouseState extends Enumeration

{
	/**
	 * Must stay above the constants, which add themselves to it as they are created.
	 */
	private static Collection values = new ArrayList();

	
	public static Collection values()

	{
		return values;
	}

	
	public static ButtonMouseState valueOf( String name )
		throws NullPointerException, IllegalArgumentException

	{
		return ( ButtonMouseState ) Enumeration.valueOf( name, values() );
	}


	public static final ButtonMouseState NONE =
		new ButtonMouseState( 0, "none" );

	public static final ButtonMouseState HOVER =
		new ButtonMouseState( 1, "hover" );

	public static final ButtonMouseState DOWN =
		new ButtonMouseState( 2, "down" );

	public static final ButtonMouseState HOVER_AND_DOWN =
		new ButtonMouseState( 3, "hoverAndDown" );

	
	private ButtonMouseState( int ordinal, String name )
	
	{
		super( ordinal, name );
	
		values().add( this );
	}
	
	
	private static final long serialVersionUID = 0L; 

}
