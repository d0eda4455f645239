/*
 * Drives headless Chromium against the running example at PagesIT.BASE and checks what a user sees
 * and what reaches the server. One driver and one wait are static and shared by every test in the
 * class. Before each test the Facelets page is opened with a fresh session. Each action that posts
 * back goes through andWaitForPostback, so assertions only read the page that follows the
 * postback. Server effects are read from the f:lastEvent span, and client handler calls are read
 * from the log element.
 */
package com.lorvotor.faces.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.time.Duration;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.openqa.selenium.By;
import org.openqa.selenium.Dimension;
import org.openqa.selenium.ElementClickInterceptedException;
import org.openqa.selenium.JavascriptExecutor;
import org.openqa.selenium.Rectangle;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.chrome.ChromeDriver;
import org.openqa.selenium.chrome.ChromeOptions;
import org.openqa.selenium.interactions.Actions;
import org.openqa.selenium.support.ui.ExpectedConditions;
import org.openqa.selenium.support.ui.WebDriverWait;

/**
 * Uses the example's pages in headless Chromium as a page author's user would: the window shows,
 * drags, resizes, minimizes, maximizes, closes, and its postbacks reach the server's listeners.
 */
public class BrowserIT
{
    private static WebDriver driver;
    private static WebDriverWait wait;

    @BeforeClass
    public static void startBrowser()
    {
        // Both the driver and the browser binary are taken from fixed system paths, so they must
        // be installed there.
        System.setProperty( "webdriver.chrome.driver", "/usr/bin/chromedriver" );
        ChromeOptions options = new ChromeOptions();
        options.setBinary( "/usr/bin/chromium" );
        // The fixed window size keeps absolute placements, such as the modal window's 300,60,
        // repeatable from run to run.
        options.addArguments( "--headless", "--no-sandbox", "--disable-gpu", "--disable-quic", "--no-first-run",
                              "--disable-background-networking", "--disable-component-update", "--disable-sync",
                              "--window-size=1200,900" );
        driver = new ChromeDriver( options );
        // Every until call below gives up after 20 seconds.
        wait = new WebDriverWait( driver, Duration.ofSeconds( 20 ) );
    }

    @AfterClass
    public static void stopBrowser()
    {
        // The driver is null when startBrowser failed before creating it.
        if( driver != null ) driver.quit();
    }

    @Before
    public void freshSession()
    {
        // Cookies can only be deleted for the page that is loaded, so the site is opened first.
        // Opening it again then starts a new server session, so a window moved or closed by an
        // earlier test does not show that way here.
        open( PagesIT.FACELETS_PAGE );
        driver.manage().deleteAllCookies();
        open( PagesIT.FACELETS_PAGE );
    }

    private static void open( String path )
    {
        driver.get( PagesIT.BASE + path );
        // Every page used here has the main window, so its visibility marks the page as ready.
        wait.until( ExpectedConditions.visibilityOfElementLocated( By.id( "f:dw" ) ) );
    }

    private static WebElement byId( String id )
    {
        return driver.findElement( By.id( id ) );
    }

    /** Runs the action, then waits for the postback's page to load and show the window. */
    private static void andWaitForPostback( Runnable action )
    {
        // The element is captured before the action so that staleness proves the old page was
        // replaced. Without this, the waits could pass on the old page.
        WebElement old = byId( "f:dw" );
        action.run();
        wait.until( ExpectedConditions.stalenessOf( old ) );
        wait.until( ExpectedConditions.presenceOfElementLocated( By.id( "log" ) ) );
        // After the new page's log exists, the test waits for parsing to end and for the
        // Initialize handler to write to the log. Only then are the window's client scripts set
        // up.
        wait.until( d -> !( (JavascriptExecutor) d ).executeScript( "return document.readyState" ).equals( "loading" ) );
        wait.until( d -> byId( "log" ).getText().contains( "Initialize" ) );
    }

    private static String lastEvent()
    {
        return byId( "f:lastEvent" ).getText();
    }

    private static Dimension viewport()
    {
        // clientWidth and clientHeight leave out scrollbars. executeScript returns JavaScript
        // numbers as a Number subclass, so intValue is used.
        Object w = ( (JavascriptExecutor) driver ).executeScript( "return document.documentElement.clientWidth" );
        Object h = ( (JavascriptExecutor) driver ).executeScript( "return document.documentElement.clientHeight" );
        return new Dimension( ( (Number) w ).intValue(), ( (Number) h ).intValue() );
    }

    @Test
    public void windowIsShownCentredOnBothPages()
    {
        for( String page : new String[] { PagesIT.FACELETS_PAGE, PagesIT.JSP_PAGE } )
        {
            open( page );
            Rectangle r = byId( "f:dw" ).getRect();
            Dimension v = viewport();
            // The rendered box is 2 px larger each way than the bean's 420 by 260.
            assertEquals( 422, r.getWidth() );
            assertEquals( 262, r.getHeight() );
            // Centred within 1 px of rounding. For example, a viewport 1185 wide gives (1185 -
            // 422) / 2 = 381, so x may be 380 to 382.
            assertTrue( Math.abs( r.getX() - ( v.getWidth() - r.getWidth() ) / 2 ) <= 1 );
            assertTrue( Math.abs( r.getY() - ( v.getHeight() - r.getHeight() ) / 2 ) <= 1 );
            assertFalse( byId( "f:modal" ).isDisplayed() );
            assertTrue( byId( "log" ).getText().contains( "Initialize f:dw" ) );
        }
    }

    @Test
    public void draggingTheHeaderMovesTheWindowAndPostsBack()
    {
        Rectangle before = byId( "f:dw" ).getRect();
        // The backslash escapes the colon of the JSF client id inside the CSS selector.
        WebElement caption = driver.findElement( By.cssSelector( "#f\\:dw_h .igdw_HeaderCaption" ) );
        // The two steps add up to 100 right and 50 down, and the release ends the drag and posts
        // back.
        andWaitForPostback( () -> new Actions( driver ).clickAndHold( caption ).moveByOffset( 60, 20 )
                                                       .moveByOffset( 40, 30 ).release().perform() );
        Rectangle after = byId( "f:dw" ).getRect();
        assertEquals( before.getX() + 100, after.getX() );
        assertEquals( before.getY() + 50, after.getY() );
        assertEquals( "moved from " + before.getX() + "," + before.getY() + " to " + after.getX() + "," + after.getY(),
                      lastEvent() );
    }

    @Test
    public void resizerResizesWithinItsLimits()
    {
        WebElement handle = driver.findElement( By.cssSelector( "#f\\:dw_r img" ) );
        // A drag of -300, -200 would give 120 by 60. This is clamped to the 200 by 120 minimum, so
        // the event reports 200x120.
        andWaitForPostback( () -> new Actions( driver ).clickAndHold( handle ).moveByOffset( -300, -200 )
                                                       .release().perform() );
        assertEquals( "resized from 420x260 to 200x120", lastEvent() );
        Rectangle r = byId( "f:dw" ).getRect();
        assertEquals( 202, r.getWidth() );
        assertEquals( 122, r.getHeight() );
        Rectangle h = driver.findElement( By.cssSelector( "#f\\:dw_r img" ) ).getRect();
        // The handle's right edge sits 1 px inside the window's right edge after the resize.
        assertEquals( r.getX() + r.getWidth() - 1, h.getX() + h.getWidth() );
        assertTrue( byId( "log" ).getText().contains( "Initialize f:dw" ) );
    }

    @Test
    public void minimizeAndRestoreSwapTheButtonImages()
    {
        andWaitForPostback( () -> byId( "f:dw_minBox" ).click() );
        assertEquals( "state changed from normal to minimized", lastEvent() );
        WebElement button = byId( "f:dw_minBox" );
        assertTrue( button.getAttribute( "src" ).contains( "igdw_Restore.gif" ) );
        assertEquals( "Restore", button.getAttribute( "alt" ) );
        assertFalse( byId( "f:dw_c" ).isDisplayed() );
        // While minimized the content pane is hidden and the window is 182 px wide. The restore
        // click brings back 422.
        assertEquals( 182, byId( "f:dw" ).getRect().getWidth() );

        andWaitForPostback( () -> byId( "f:dw_minBox" ).click() );
        assertEquals( "state changed from minimized to normal", lastEvent() );
        assertTrue( byId( "f:dw_minBox" ).getAttribute( "src" ).contains( "igdw_Minimize.gif" ) );
        assertTrue( byId( "f:dw_c" ).isDisplayed() );
        assertEquals( 422, byId( "f:dw" ).getRect().getWidth() );
    }

    @Test
    public void maximizeFillsThePageAndRestoreBringsBackTheBounds()
    {
        Rectangle before = byId( "f:dw" ).getRect();
        andWaitForPostback( () -> byId( "f:dw_maxBox" ).click() );
        assertEquals( "state changed from normal to maximized", lastEvent() );
        Rectangle r = byId( "f:dw" ).getRect();
        Dimension v = viewport();
        // Maximizing fills the viewport from its left edge.
        assertEquals( 0, r.getX() );
        assertEquals( v.getWidth(), r.getWidth() );
        assertEquals( v.getHeight(), r.getHeight() );
        assertTrue( byId( "f:dw_maxBox" ).getAttribute( "src" ).contains( "igdw_Restore.gif" ) );
        assertEquals( "Restore size", byId( "f:dw_maxBox" ).getAttribute( "alt" ) );

        andWaitForPostback( () -> byId( "f:dw_maxBox" ).click() );
        // Rectangle equality compares position and size, so restoring must return the exact
        // earlier bounds.
        assertEquals( before, byId( "f:dw" ).getRect() );
        assertTrue( byId( "f:dw_maxBox" ).getAttribute( "src" ).contains( "igdw_Maximize.gif" ) );
    }

    @Test
    public void closeHidesTheWindowAndCustomImagesFollowTheMouse()
    {
        WebElement close = byId( "f:dw_closeBox" );
        // Hovering swaps the close button to the page's own hover image. endsWith is used because
        // src reads back as an absolute URL.
        new Actions( driver ).moveToElement( close ).perform();
        assertTrue( close.getAttribute( "src" ).endsWith( "/images/closeHover.gif" ) );
        andWaitForPostback( close::click );
        assertEquals( "state changed from normal to hidden", lastEvent() );
        assertFalse( byId( "f:dw" ).isDisplayed() );

        // This brings the hidden window back before the test ends.
        byId( "f:showWindow" ).click();
        wait.until( ExpectedConditions.visibilityOfElementLocated( By.id( "f:dw" ) ) );
    }

    @Test
    public void modalWindowIsPlacedAndBlocksThePage()
    {
        // on the JSP page the modal window's tag comes before the main window's
        open( PagesIT.JSP_PAGE );
        // The modal window opens through a postback of its button and is shown once the new page
        // is up.
        andWaitForPostback( () -> byId( "f:openModal" ).click() );
        wait.until( ExpectedConditions.visibilityOfElementLocated( By.id( "f:modal" ) ) );
        Rectangle r = byId( "f:modal" ).getRect();
        // The modal window is placed at fixed coordinates, not centred.
        assertEquals( 300, r.getX() );
        assertEquals( 60, r.getY() );
        assertTrue( driver.findElement( By.className( "igdw_ModalBackground" ) ).isDisplayed() );
        // Each click on an element behind the window must be caught by the modal background. A
        // click that goes through throws the AssertionError, which the catch does not swallow.
        for( String behind : new String[] { "f:showWindow", "f:name" } )
        {
            try
            {
                byId( behind ).click();
                throw new AssertionError( behind + " behind the modal window took a click" );
            }
            catch( ElementClickInterceptedException expected )
            {
            }
        }
        // The iframe's document is searched only after switching into it. Switching back is needed
        // before byId can find the page's own elements again.
        driver.switchTo().frame( byId( "f:modal_iframe" ) );
        assertTrue( byId( "info" ).getText().contains( "shown inside the modal window" ) );
        driver.switchTo().defaultContent();

        // Closing the modal window posts back to the modal state listener.
        andWaitForPostback( () -> byId( "f:modal_closeBox" ).click() );
        assertEquals( "modal window state changed to hidden", lastEvent() );
        assertFalse( byId( "f:modal" ).isDisplayed() );
        byId( "f:showWindow" ).click();
    }

    @Test
    public void headerMouseOverCallsTheClientEventHandler()
    {
        // The mouse-over handler runs on the client only, so the log shows it with no postback to
        // wait for.
        new Actions( driver ).moveToElement( byId( "f:dw_h" ) ).perform();
        assertTrue( byId( "log" ).getText().contains( "HeaderMouseOver f:dw" ) );
    }
}
