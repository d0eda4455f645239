/*
 * Checks the example's pages over plain HTTP, without a browser. Each test gets a new HttpClient
 * with its own CookieManager, so its requests share one session and no two tests do. get fetches a
 * page, and postBack submits that page's form. postBack scrapes the form action and view state
 * from the markup it is given and adds the ig_evt parameters that the client script would send.
 * Passing each returned page to the next postBack chains the view state through a sequence of
 * events. The markup checks compare exact strings, so any change in attribute order or spacing
 * breaks them.
 */
package com.lorvotor.faces.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.net.CookieManager;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Before;
import org.junit.Test;

/**
 * Fetches the example's Facelets and JSP pages from the running example, checks the markup each
 * tag writes, and posts the client script's postbacks back to the server.
 */
public class PagesIT
{
    /**
     * The example.url system property overrides the default. The value must end with a slash,
     * because page paths are appended to it.
     */
    static final String BASE = System.getProperty( "example.url", "http://localhost:8080/" );
    static final String FACELETS_PAGE = "page.jsf";
    static final String JSP_PAGE = "faces/page.jsp";

    private HttpClient client;

    @Before
    public void newSession()
    {
        // A new CookieManager per test keeps the session cookie from leaking into the next test.
        client = HttpClient.newBuilder().cookieHandler( new CookieManager() ).build();
    }

    private String get( String path ) throws Exception
    {
        HttpResponse<String> response = client.send( HttpRequest.newBuilder( URI.create( BASE + path ) ).build(),
                                                     HttpResponse.BodyHandlers.ofString() );
        // Any status other than 200 fails at once, before the body is examined.
        assertEquals( 200, response.statusCode() );
        return response.body();
    }

    /** Posts the page's form as the client script does, with the given client event parameters. */
    private String postBack( String page, String... params ) throws Exception
    {
        // Both patterns depend on attribute order: the form's id before its action, and the
        // ViewState field's name before its value. The first match is used.
        Matcher action = Pattern.compile( "<form id=\"f\"[^>]* action=\"([^\"]*)\"" ).matcher( page );
        Matcher state = Pattern.compile( "name=\"javax.faces.ViewState\"[^>]* value=\"([^\"]*)\"" ).matcher( page );
        assertTrue( action.find() );
        assertTrue( state.find() );
        // "f=f" sends the form's own id field, which marks the submitted form, together with the
        // scraped view state.
        StringBuilder body = new StringBuilder( "f=f&javax.faces.ViewState=" ).append( encode( state.group( 1 ) ) );
        // params is read as name and value pairs, so it must hold an even count, or params[i + 1]
        // runs past the end.
        for( int i = 0; i < params.length; i += 2 )
        {
            body.append( '&' ).append( encode( params[ i ] ) ).append( '=' ).append( encode( params[ i + 1 ] ) );
        }
        URI target = URI.create( BASE ).resolve( action.group( 1 ).replace( "&amp;", "&" ) );
        HttpRequest request = HttpRequest.newBuilder( target )
            .header( "Content-Type", "application/x-www-form-urlencoded" )
            .POST( HttpRequest.BodyPublishers.ofString( body.toString() ) ).build();
        HttpResponse<String> response = client.send( request, HttpResponse.BodyHandlers.ofString() );
        assertEquals( 200, response.statusCode() );
        return response.body();
    }

    private static String encode( String value )
    {
        // Form encoding, so a space becomes "+".
        return URLEncoder.encode( value, StandardCharsets.UTF_8 );
    }

    private static String lastEvent( String page )
    {
        // Captures the span's text only when it holds no markup, and entities stay escaped.
        Matcher m = Pattern.compile( "<span id=\"f:lastEvent\">([^<]*)</span>" ).matcher( page );
        assertTrue( m.find() );
        return m.group( 1 );
    }

    private void checkMarkup( String path, String caption ) throws Exception
    {
        String page = get( path );
        // licence notice before the window, then the bootstrap
        assertTrue( page.matches( "(?s).*<div class=\"ig_LicenseNotice\"[^>]*>[^<]* is unlicensed\\.</div>.*id=\"f:dw\".*" ) );
        assertTrue( page.contains( "/lorvotor/ig_dw.js" ) );
        // With limit -1, split keeps trailing empty pieces, so pieces minus one counts
        // occurrences. One notice gives 2 pieces, even though the page has two windows.
        assertEquals( 1, page.split( "ig_LicenseNotice", -1 ).length - 1 );
        // header: caption, image under the image directory, the three buttons
        assertTrue( page.contains( "<span class=\"igdw_HeaderCaption\">" + caption + "</span>" ) );
        assertTrue( page.contains( "<img src=\"/images/logo.gif\" class=\"igdw_HeaderImage\" alt=\"Logo\"" ) );
        assertTrue( page.matches( "(?s).*src=\"/lorvotor/images/[^/\"]+/igdw_Minimize.gif[^\"]*\" id=\"f:dw_minBox\" alt=\"Minimize\".*" ) );
        assertTrue( page.matches( "(?s).*id=\"f:dw_maxBox\" alt=\"Maximize\".*onclick=\"ig.dw.maxWin\\(&quot;f:dw&quot;, event\\);\".*" ) );
        // The alt text carries HTML escaping, while the script argument below carries JavaScript
        // escaping of the same quotes.
        assertTrue( page.contains( "<img src=\"/images/close.gif\" id=\"f:dw_closeBox\" alt=\"Close &quot;report&quot;\"" ) );
        assertTrue( page.contains( "\"/images/close.gif\", \"/images/closeHover.gif\", \"/images/closeDown.gif\", null, null, null, \"Close \\\"report\\\"\", null);" ) );
        // content pane with its JSF input, and the second window's iframe
        assertTrue( page.contains( "<div class=\"igdw_BodyContent\">" ) );
        assertTrue( page.contains( "name=\"f:name\"" ) );
        assertTrue( page.contains( "<iframe id=\"f:modal_iframe\" style=\"margin: 0px; padding: 0px; width: 100%; height: 100%;\" src=\"/info.jsf\"" ) );
        // resizer and corners
        assertTrue( page.matches( "(?s).*<img id=\"f:[^\"]+\" src=\"/lorvotor/images/[^/\"]+/igdw_ResizingHandle.gif[^\"]*\" alt=\"Resize\".*" ) );
        assertTrue( page.contains( "<td class=\"exampleEdge\">&nbsp;</td><td class=\"igdw_BodyContentArea\">" ) );
        assertTrue( page.contains( "<td class=\"igdw_BodyCornerBottomLeft\">" ) );
        // the init scripts' arguments
        assertTrue( page.contains( "ig.dw.initDialogWindow(\"f:dw\", false, 180, true, 0, true, true, \"igdw_ModalBackground\", false, false, "
            + "\"200\", \"120\", \"800\", \"600\", true, true, true, [\"Initialize\", \"logInitialize\", \"Moved\", \"logMoved\", "
            + "\"Resized\", \"logResized\", \"HeaderMouseOver\", \"logHeaderMouseOver\", \"StateChanged\", \"logStateChanged\"]);" ) );
        // The modal window is hidden on first render and has no handler list.
        assertTrue( page.contains( "ig.dw.initDialogWindow(\"f:modal\", true, 100, false, 3, true, false, \"igdw_ModalBackground\", "
            + "false, false, \"\", \"\", \"\", \"\", false, false, true, null);" ) );
    }

    @Test
    public void faceletsPageRendersEveryTag() throws Exception
    {
        checkMarkup( FACELETS_PAGE, "Facelets window" );
    }

    @Test
    public void jspPageRendersEveryTag() throws Exception
    {
        checkMarkup( JSP_PAGE, "JSP window" );
    }

    private void checkPostbacks( String path ) throws Exception
    {
        String page = get( path );
        // The server strips the ig_evtArg_ prefix, so the listener sees ox, oy, x and y.
        page = postBack( page, "ig_evtSrc", "f:dw", "ig_evtName", "dwMoved",
                         "ig_evtArg_ox", "40", "ig_evtArg_oy", "120", "ig_evtArg_x", "70", "ig_evtArg_y", "150" );
        assertEquals( "moved from 40,120 to 70,150", lastEvent( page ) );
        // the window stays where it was moved to
        assertTrue( page.contains( "left:70px;top:150px;width:420px;height:260px" ) );
        // The fourth argument, true on the first render, is false once the window has been moved.
        assertTrue( page.contains( "ig.dw.initDialogWindow(\"f:dw\", false, 180, false, 0," ) );

        page = postBack( page, "ig_evtSrc", "f:dw", "ig_evtName", "dwResized",
                         "ig_evtArg_ow", "420", "ig_evtArg_oh", "260", "ig_evtArg_w", "500", "ig_evtArg_h", "300" );
        assertEquals( "resized from 420x260 to 500x300", lastEvent( page ) );
        assertTrue( page.contains( "left:70px;top:150px;width:500px;height:300px" ) );

        page = postBack( page, "ig_evtSrc", "f:dw", "ig_evtName", "dwStateChanged",
                         "ig_evtArg_os", "0", "ig_evtArg_ns", "1" );
        assertEquals( "state changed from normal to minimized", lastEvent( page ) );
        // The fifth argument now carries the minimized state's number.
        assertTrue( page.contains( "ig.dw.initDialogWindow(\"f:dw\", false, 180, false, 1," ) );

        // an argument that is not a number fires nothing
        page = postBack( page, "ig_evtSrc", "f:dw", "ig_evtName", "dwMoved",
                         "ig_evtArg_ox", "70", "ig_evtArg_oy", "150", "ig_evtArg_x", "abc", "ig_evtArg_y", "5" );
        assertEquals( "state changed from normal to minimized", lastEvent( page ) );
    }

    @Test
    public void faceletsPostbacksReachTheListeners() throws Exception
    {
        checkPostbacks( FACELETS_PAGE );
    }

    @Test
    public void jspPostbacksReachTheListeners() throws Exception
    {
        checkPostbacks( JSP_PAGE );
    }

    @Test
    public void inputInsideTheContentPanePostsBack() throws Exception
    {
        // Naming f:greet makes JSF run that button, with the name field posted from inside the
        // content pane.
        String page = postBack( get( JSP_PAGE ), "f:name", "Ann", "f:greet", "Greet" );
        assertTrue( page.contains( "<span id=\"f:greeting\">Hello, Ann!</span>" ) );
        // the Facelets page shows the greeting through a ui:fragment, which leaves its children to its parent
        page = postBack( get( FACELETS_PAGE ), "f:name", "Ann", "f:greet", "Greet" );
        assertTrue( page.contains( "<span id=\"f:greeting\">Hello, Ann!</span>" ) );
    }

    @Test
    public void modalWindowOpensAndShowsAnotherPage() throws Exception
    {
        String page = postBack( get( FACELETS_PAGE ), "f:openModal", "Open the modal window" );
        // Opening the modal window turns its fifth argument from 3 on the first render to 0.
        assertTrue( page.contains( "ig.dw.initDialogWindow(\"f:modal\", true, 100, false, 0," ) );
        // The iframe's page is fetched on its own, as the browser would load it from the iframe's
        // src.
        assertTrue( get( "info.jsf" ).contains( "shown inside the modal window" ) );
    }
}
