package com.lorvotor.faces;

import static org.mockito.ArgumentMatchers.anyString;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import com.sun.faces.renderkit.html_basic.HtmlResponseWriter;

import java.io.StringWriter;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.el.ELContext;
import javax.el.MethodExpression;
import javax.el.MethodInfo;
import javax.el.ValueExpression;
import javax.faces.context.ExternalContext;
import javax.faces.context.FacesContext;
import javax.faces.render.RenderKit;
import javax.faces.render.Renderer;
import javax.servlet.ServletContext;

/**
 * A FacesContext for one request, outside a container: request parameters, a request map, a
 * response written to a string, and the renderers looked up by renderer type.
 */
public class FacesTestSupport
{
    /**
     * Tests put request parameters here; the mocked external context returns this same map.
     */
    public final Map<String, String> params = new HashMap<String, String>();
    public final Map<String, Object> requestMap = new HashMap<String, Object>();
    /**
     * Keyed by renderer type only; the component family is ignored in the lookup.
     */
    public final Map<String, Renderer> renderers = new HashMap<String, Renderer>();
    public final StringWriter out = new StringWriter();
    public final FacesContext context = mock( FacesContext.class );

    public FacesTestSupport() throws Exception
    {
        ExternalContext external = mock( ExternalContext.class );
        when( context.getExternalContext() ).thenReturn( external );
        when( external.getRequestParameterMap() ).thenReturn( (Map) params );
        when( external.getRequestMap() ).thenReturn( requestMap );
        when( external.getRequestContextPath() ).thenReturn( "/app" );
        ServletContext servletContext = mock( ServletContext.class );
        // Without this the mock would return null for the init parameter names; an empty
        // enumeration lets code iterate them safely.
        when( servletContext.getInitParameterNames() ).thenReturn( Collections.emptyEnumeration() );
        when( external.getContext() ).thenReturn( servletContext );
        // URLs are returned unencoded, so a resource URL reads as "/app" plus the resource path,
        // e.g. "/app/lorvotor/ig_dw.js".
        when( external.encodeResourceURL( anyString() ) ).thenAnswer( i -> i.getArgument( 0 ) );
        when( context.getELContext() ).thenReturn( mock( ELContext.class ) );
        RenderKit renderKit = mock( RenderKit.class );
        // Argument 1 is the renderer type; an unregistered type yields null.
        when( renderKit.getRenderer( anyString(), anyString() ) ).thenAnswer( i -> renderers.get( i.getArgument( 1 ) ) );
        when( context.getRenderKit() ).thenReturn( renderKit );
        // setCurrentInstance is protected on FacesContext, so it is reached by reflection to make
        // getCurrentInstance return the mock.
        Method setCurrent = FacesContext.class.getDeclaredMethod( "setCurrentInstance", FacesContext.class );
        setCurrent.setAccessible( true );
        setCurrent.invoke( null, context );
        HtmlResponseWriter writer = new HtmlResponseWriter( out, "text/html", "UTF-8" );
        // Every call returns the same writer, so all output collects in out.
        when( context.getResponseWriter() ).thenReturn( writer );
    }

    /** A bound expression with a fixed value. */
    public static class Value extends ValueExpression
    {
        private final Object value;

        public Value( Object value ) { this.value = value; }
        public Object getValue( ELContext context ) { return value; }
        public void setValue( ELContext context, Object v ) { }
        public boolean isReadOnly( ELContext context ) { return true; }
        public Class getType( ELContext context ) { return Object.class; }
        public Class getExpectedType() { return Object.class; }
        public String getExpressionString() { return "#{value}"; }
        public boolean isLiteralText() { return false; }
        /**
         * Identity equality, so two Value objects holding the same value are still distinct.
         */
        public boolean equals( Object o ) { return o == this; }
        public int hashCode() { return 1; }
    }

    /** A bound listener method that records the events it is called with. */
    public static class Recorder extends MethodExpression
    {
        public final List<Object> calls = new ArrayList<Object>();

        /**
         * Records only the first argument, the event, and returns null; a call with no arguments
         * throws ArrayIndexOutOfBoundsException.
         */
        public Object invoke( ELContext context, Object[] params ) { calls.add( params[ 0 ] ); return null; }
        public MethodInfo getMethodInfo( ELContext context ) { return new MethodInfo( "record", Void.TYPE, new Class[] { Object.class } ); }
        public String getExpressionString() { return "#{bean.record}"; }
        public boolean isLiteralText() { return false; }
        public boolean equals( Object o ) { return o == this; }
        public int hashCode() { return 2; }
    }
}
