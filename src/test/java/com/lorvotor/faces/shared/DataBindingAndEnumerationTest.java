/*
 * Checks DataBindingHelper's order of local value, then bound expression, then fallback, and that
 * enumeration constants come back as their names. It also checks that valueOf matches names
 * exactly and rejects null, and that a constant written out and read back is the same instance.
 * The mocked context serves only as the source of the EL context.
 */
package com.lorvotor.faces.shared;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.lorvotor.faces.FacesTestSupport;
import com.lorvotor.faces.FacesTestSupport.Value;
import com.lorvotor.faces.shared.enumeration.HPosition;
import com.lorvotor.faces.shared.helpers.DataBindingHelper;
import com.lorvotor.faces.shared.version.UnifiedValueExpression;
import com.lorvotor.faces.window.enumeration.WindowState;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import javax.faces.context.FacesContext;

import org.junit.Test;

public class DataBindingAndEnumerationTest
{
    /**
     * Wraps a fixed value as a bound expression, so each case controls exactly what the expression
     * yields.
     */
    private static UnifiedValueExpression bound( Object value )
    {
        return new UnifiedValueExpression( new Value( value ) );
    }

    @Test
    public void localValueThenExpressionThenFallback() throws Exception
    {
        FacesContext context = new FacesTestSupport().context;
        assertEquals( "local", DataBindingHelper.getBoundProperty( context, "local", bound( "bound" ) ) );
        assertEquals( "bound", DataBindingHelper.getBoundProperty( context, null, bound( "bound" ) ) );
        assertNull( DataBindingHelper.getBoundProperty( context, null, null ) );

        // Boolean.FALSE counts as a set local value; only null falls through to the expression.
        assertEquals( false, DataBindingHelper.getBoundProperty( context, Boolean.FALSE, bound( Boolean.TRUE ), true ) );
        assertEquals( true, DataBindingHelper.getBoundProperty( context, (Boolean) null, bound( "true" ), false ) );
        // A bound null is neither Boolean nor String, so the fallback true is returned.
        assertEquals( true, DataBindingHelper.getBoundProperty( context, (Boolean) null, bound( null ), true ) );

        assertEquals( 7, DataBindingHelper.getBoundProperty( context, Integer.valueOf( 7 ), bound( 9 ), 0 ) );
        // A bound String is trimmed and parsed: "250" gives 250.
        assertEquals( 250, DataBindingHelper.getBoundProperty( context, (Integer) null, bound( "250" ), 0 ) );
        // With no local value and no expression the fallback, 100, is returned.
        assertEquals( 100, DataBindingHelper.getBoundProperty( context, (Integer) null, null, 100 ) );
    }

    @Test
    public void enumerationsComeBackAsTheirNames() throws Exception
    {
        FacesContext context = new FacesTestSupport().context;
        // A local enumeration constant is returned as its name, not the constant itself.
        assertEquals( "maximized", DataBindingHelper.getBoundProperty( context, WindowState.MAXIMIZED, null ) );
        assertEquals( "right", DataBindingHelper.getBoundProperty( context, null, bound( HPosition.RIGHT ) ) );
    }

    @Test
    public void valueOfTakesExactNamesOnly()
    {
        assertSame( WindowState.MINIMIZED, WindowState.valueOf( "minimized" ) );
        try
        {
            // Names are matched case-sensitively, so "Minimized" does not find MINIMIZED.
            WindowState.valueOf( "Minimized" );
            fail();
        }
        catch( IllegalArgumentException expected )
        {
        }
        try
        {
            HPosition.valueOf( null );
            fail();
        }
        catch( NullPointerException expected )
        {
        }
    }

    @Test
    public void constantReadBackFromSavedStateIsTheSameConstant() throws Exception
    {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream( bytes );
        out.writeObject( WindowState.HIDDEN );
        out.close();
        Object read = new ObjectInputStream( new ByteArrayInputStream( bytes.toByteArray() ) ).readObject();
        // assertSame requires the deserialized object to be the very constant, not an equal copy,
        // so identity comparisons on restored state keep working.
        assertSame( WindowState.HIDDEN, read );
        assertTrue( WindowState.HIDDEN.equals( read ) );
    }
}
