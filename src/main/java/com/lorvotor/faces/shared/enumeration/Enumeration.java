package com.lorvotor.faces.shared.enumeration;

import java.io.ObjectStreamException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Base of the type-safe enumerations. Each constant has an ordinal and a name; the subclasses keep
 * their constants in a collection of their own and look them up by name through valueOf.
 */
public abstract class Enumeration implements Serializable
{
	private static final long serialVersionUID = 1L;

	/**
	 * Every constant of every subclass, by class, so that a constant read back from saved state
	 * resolves to the one instance of its class with that ordinal.
	 */
	private static final Map constants = new HashMap();

	private final int ordinal;

	private final String name;

	protected Enumeration( int ordinal, String name )
	{
		this.ordinal = ordinal;
		this.name = name;
		synchronized( constants )
		{
			List list = (List) constants.get( getClass() );
			if( list == null )
			{
				list = new ArrayList();
				constants.put( getClass(), list );
			}
			list.add( this );
		}
	}

	public final int ordinal()
	{
		return ordinal;
	}

	public final String name()
	{
		return name;
	}

	public String toString()
	{
		return name;
	}

	/**
	 * Returns the constant of <code>values</code> whose name is exactly <code>name</code>.
	 *
	 * @throws NullPointerException for a null name
	 * @throws IllegalArgumentException when no constant has that name
	 */
	public static Enumeration valueOf( String name, Collection values )
		throws NullPointerException, IllegalArgumentException
	{
		if( name == null )
		{
			throw new NullPointerException( "Name is null" );
		}
		for( Iterator i = values.iterator(); i.hasNext(); )
		{
			Enumeration e = (Enumeration) i.next();
			if( e.name.equals( name ) )
			{
				return e;
			}
		}
		throw new IllegalArgumentException( "No enumeration constant named " + name );
	}

	protected Object readResolve() throws ObjectStreamException
	{
		synchronized( constants )
		{
			List list = (List) constants.get( getClass() );
			for( int i = 0; list != null && i < list.size(); i++ )
			{
				Enumeration e = (Enumeration) list.get( i );
				if( e.ordinal == ordinal )
				{
					return e;
				}
			}
		}
		return this;
	}
}
