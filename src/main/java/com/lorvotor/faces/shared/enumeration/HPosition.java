package com.lorvotor.faces.shared.enumeration;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Horizontal positions, used for the alignment of the header's caption and image.
 */
public class HPosition extends Enumeration

{
	/**
	 * Must stay above the constants, which add themselves to it as they are created.
	 */
	private static Collection values = new ArrayList();

	
	public static Collection values()

	{
		return values;
	}

	
	public static HPosition valueOf( String name )
		throws NullPointerException, IllegalArgumentException

	{
		return ( HPosition ) Enumeration.valueOf( name, values() );
	}


	public static final HPosition LEFT =
		new HPosition( 0, "left" );

	public static final HPosition CENTER =
		new HPosition( 1, "center" );

	public static final HPosition RIGHT =
		new HPosition( 2, "right" );

	
	private HPosition( int ordinal, String name )
	
	{
		super( ordinal, name );
	
		values().add( this );
	}
	
	
	private static final long serialVersionUID = 0L; 

}
