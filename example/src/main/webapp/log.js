// Client event handlers of the example pages: each writes a line to the page's log.
function logLine( text )
{
    var line = document.createElement( "div" );
    line.className = "logLine";
    line.appendChild( document.createTextNode( text ) );
    document.getElementById( "log" ).appendChild( line );
}
function logInitialize( id, args ) { logLine( "Initialize " + id ); }
function logMoved( id, args ) { logLine( "Moved " + id + " to " + args.x + "," + args.y ); }
function logResized( id, args ) { logLine( "Resized " + id + " to " + args.w + "x" + args.h ); }
function logStateChanged( id, args ) { logLine( "StateChanged " + id + " from " + args.os + " to " + args.ns ); }
function logHeaderMouseOver( id, event ) { logLine( "HeaderMouseOver " + id ); }
