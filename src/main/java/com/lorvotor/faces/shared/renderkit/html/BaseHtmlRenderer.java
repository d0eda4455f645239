package com.lorvotor.faces.shared.renderkit.html;

import com.lorvotor.faces.shared.context.FacesContextHelper;
import com.lorvotor.faces.shared.event.ClientEvent;

import java.io.IOException;
import java.util.Map;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;
import javax.faces.render.Renderer;

/**
 * Base of the library's HTML renderers: attribute and script writing, the URLs of the resources
 * shipped in the library's jar (served from its META-INF/resources), client event postbacks and
 * the licence check.
 */
public abstract class BaseHtmlRenderer extends Renderer
{
    /** Path, under the context path, of the resources shipped in the jar. */
    public static final String RESOURCE_PATH = "/lorvotor/";

    private static final String BOOTSTRAP_WRITTEN_KEY = "com.lorvotor.faces.shared.bootstrapWritten";

    private static final String LICENSE_CHECKED_KEY = "com.lorvotor.faces.shared.licenseChecked.";

    /**
     * Writes the attribute; a null value writes nothing.
     */
    protected void writeAttribute( ResponseWriter writer, String name, Object value, String property ) throws IOException
    {
        if( value != null )
        {
            writer.writeAttribute( name, value, property );
        }
    }

    protected void writeNonBreakableSpace( ResponseWriter writer ) throws IOException
    {
        writer.write( "&nbsp;" );
    }

    /**
     * Writes the element's id as the component's client id, by which the client script finds it.
     */
    protected void writeJsUiComponent( ResponseWriter writer, FacesContext context, UIComponent component, String type ) throws IOException
    {
        writer.writeAttribute( "id", component.getClientId( context ), "id" );
    }

    /**
     * Writes, once per request, the stylesheet link, the client script and the names of the
     * postback parameters that the script sends.
     */
    protected void writeIgfBootstrap( FacesContext context, ResponseWriter writer ) throws IOException
    {
        Map requestMap = context.getExternalContext().getRequestMap();
        if( requestMap.containsKey( BOOTSTRAP_WRITTEN_KEY ) )
        {
            return;
        }
        requestMap.put( BOOTSTRAP_WRITTEN_KEY, Boolean.TRUE );

        writer.startElement( "link", null );
        writer.writeAttribute( "rel", "stylesheet", null );
        writer.writeAttribute( "type", "text/css", null );
        writer.writeAttribute( "href", getResourceUrl( context, "ig_dw.css" ), null );
        writer.endElement( "link" );

        writer.startElement( "script", null );
        writer.writeAttribute( "type", "text/javascript", null );
        writer.writeAttribute( "src", getResourceUrl( context, "ig_dw.js" ), null );
        writer.endElement( "script" );

        // the postback parameter names, defined once in FacesContextHelper
        writeJavascriptEmbeded( context, writer, "ig.evtParams = [\"" + FacesContextHelper.EVENT_SOURCE_PARAM + "\", \""
            + FacesContextHelper.EVENT_NAME_PARAM + "\", \"" + FacesContextHelper.EVENT_ARGUMENT_PREFIX + "\"];" );
    }

    /**
     * Writes an inline script that runs where it stands.
     */
    protected void writeJavascriptEmbeded( FacesContext context, ResponseWriter writer, String code ) throws IOException
    {
        writer.startElement( "script", null );
        writer.writeAttribute( "type", "text/javascript", null );
        writer.write( code );
        writer.endElement( "script" );
    }

    /**
     * Writes an inline script that runs once the page has loaded.
     */
    protected void writeJavascriptEmbededOnLoad( FacesContext context, ResponseWriter writer, String code ) throws IOException
    {
        writeJavascriptEmbeded( context, writer, "window.addEventListener(\"load\", function() { " + code + " });" );
    }

    /**
     * @return the URL of a default image shipped in the library's jar for the product
     */
    protected String getImageUrl( FacesContext context, String fileName, String productName )
    {
        return getResourceUrl( context, "images/" + productName + "/" + fileName );
    }

    private String getResourceUrl( FacesContext context, String path )
    {
        return context.getExternalContext().encodeResourceURL(
            context.getExternalContext().getRequestContextPath() + RESOURCE_PATH + path );
    }

    /**
     * @return true when this request is a client event postback whose source is the component
     */
    protected boolean isSourceOfEvent( FacesContext context, UIComponent component )
    {
        ClientEvent event = FacesContextHelper.getClientEventSource( context );
        return event != null && event.getSourceId().equals( component.getClientId( context ) );
    }

    /**
     * No licence can be installed, so the product is always found unlicensed: once per request
     * and product, a notice saying so is written into the page. Rendering goes on.
     */
    protected void checkLicense( FacesContext context, String productName ) throws IOException
    {
        Map requestMap = context.getExternalContext().getRequestMap();
        if( requestMap.containsKey( LICENSE_CHECKED_KEY + productName ) )
        {
            return;
        }
        requestMap.put( LICENSE_CHECKED_KEY + productName, Boolean.TRUE );

        ResponseWriter writer = context.getResponseWriter();
        writer.startElement( "div", null );
        writer.writeAttribute( "class", "ig_LicenseNotice", null );
        writer.writeAttribute( "style", "background:#ffffc0;border:1px solid #c00000;color:#c00000;padding:2px 4px;font:12px sans-serif", null );
        writer.writeText( productName + " is unlicensed.", null );
        writer.endElement( "div" );
    }

    // escapes text for use inside a double-quoted javascript string literal
    public static String escapeJavascript(String value) {
		StringBuffer escaped = new StringBuffer();
		for (int i = 0; i < value.length(); i++) {
			char ch = value.charAt(i);
			if (ch == '\\' || ch == '"' || ch == '\'') {
				escaped.append('\\').append(ch);
			} else if (ch == '\n') {
				escaped.append("\\n");
			} else if (ch == '\r') {
				escaped.append("\\r");
			} else if (ch == '<') {
				escaped.append("\\u003c");
			} else {
				escaped.append(ch);
			}
		}
		return escaped.toString();
	}
}
