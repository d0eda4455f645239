/*
 * Client script of the dialog window: showing, placing, dragging and resizing windows, their
 * minimized, maximized and hidden states, the header buttons' images, client events and
 * postbacks. The renderers write the calls to the ig.dw functions below.
 */
var ig = window.ig || {};
ig.dw = ig.dw || {};

(function( dw )
{
    dw.IMG_STATE_NORMAL = 0;
    dw.IMG_STATE_HOVER = 1;
    dw.IMG_STATE_ACTIVE = 2;

    // WindowState ordinals
    var NORMAL = 0, MINIMIZED = 1, MAXIMIZED = 2, HIDDEN = 3;

    var windows = {};
    var resizers = {};
    var buttons = {};
    var zTop = 10000;
    var drag = null;

    function byId( id ) { return document.getElementById( id ); }

    function limit( value )
    {
        var n = parseInt( value, 10 );
        return isNaN( n ) || n <= 0 ? 0 : n;
    }

    function viewport()
    {
        return { x: window.pageXOffset, y: window.pageYOffset,
                 w: document.documentElement.clientWidth, h: document.documentElement.clientHeight };
    }

    function findFunction( name )
    {
        var parts = name.split( "." ), f = window;
        for( var i = 0; f && i < parts.length; i++ ) f = f[ parts[ i ] ];
        return typeof f === "function" ? f : null;
    }

    // Calls the page's handler of a client event with the window's id and the event's values.
    function fire( w, name, args )
    {
        var handler = w.events[ name ] && findFunction( w.events[ name ] );
        if( handler ) handler( w.id, args );
    }

    // Submits the window's form as a postback carrying the client event; the parameter names
    // come from the server (FacesContextHelper) through ig.evtParams.
    function post( w, name, args )
    {
        var form = w.el;
        while( form && form.tagName !== "FORM" ) form = form.parentNode;
        if( !form ) return;
        var names = ig.evtParams;
        var values = {};
        values[ names[ 0 ] ] = w.id;
        values[ names[ 1 ] ] = name;
        for( var k in args ) values[ names[ 2 ] + k ] = args[ k ];
        for( var n in values )
        {
            var input = document.createElement( "input" );
            input.type = "hidden";
            input.name = n;
            input.value = "" + values[ n ];
            form.appendChild( input );
        }
        form.submit();
    }

    function findWindow( node )
    {
        while( node && !( node.id && windows[ node.id ] && windows[ node.id ].el === node ) ) node = node.parentNode;
        return node ? windows[ node.id ] : null;
    }

    // Lets the body fill the window below the header when the window has a height of its own.
    function fitBody( w )
    {
        if( w.state === MINIMIZED ) return;
        if( w.el.style.height )
        {
            w.body.style.height = Math.max( 0, w.el.clientHeight - w.header.offsetHeight ) + "px";
        }
        else
        {
            w.body.style.height = "";
        }
    }

    function placeResizer( w )
    {
        var img = resizers[ w.id ] && byId( resizers[ w.id ] );
        if( !img ) return;
        if( w.state !== NORMAL || !w.resizable )
        {
            img.style.display = "none";
            return;
        }
        img.style.display = "";
        img.style.zIndex = 1;
        img.style.left = ( w.el.clientWidth - img.offsetWidth ) + "px";
        img.style.top = ( w.el.clientHeight - img.offsetHeight ) + "px";
    }

    function layout( w )
    {
        fitBody( w );
        placeResizer( w );
    }

    function rememberViewportPlace( w )
    {
        var v = viewport();
        w.viewLeft = w.el.offsetLeft - v.x;
        w.viewTop = w.el.offsetTop - v.y;
    }

    function showModalLayer( w )
    {
        if( !w.modal ) return;
        if( !w.layer )
        {
            w.layer = document.createElement( "div" );
            w.layer.className = w.modalClass;
            document.body.appendChild( w.layer );
        }
        w.layer.style.display = w.state === HIDDEN ? "none" : "";
        w.layer.style.zIndex = w.el.style.zIndex - 1;
    }

    // modal windows and their layers stack in a band above every non-modal window
    function bringToFront( w )
    {
        zTop += 2;
        w.el.style.zIndex = zTop + ( w.modal ? 1000000 : 0 );
        showModalLayer( w );
    }

    function setButtonSet( buttonId, restore )
    {
        var b = buttons[ buttonId ];
        var img = byId( buttonId );
        if( !b || !img ) return;
        b.restore = restore && b.sets[ 1 ][ 0 ] != null;
        img.src = b.sets[ b.restore ? 1 : 0 ][ dw.IMG_STATE_NORMAL ];
        img.alt = b.alts[ b.restore ? 1 : 0 ] || "";
    }

    function maximizeBounds( w )
    {
        var v = viewport();
        w.el.style.left = v.x + "px";
        w.el.style.top = v.y + "px";
        w.el.style.width = Math.max( 0, v.w - ( w.el.offsetWidth - w.el.clientWidth ) ) + "px";
        w.el.style.height = Math.max( 0, v.h - ( w.el.offsetHeight - w.el.clientHeight ) ) + "px";
    }

    function setState( w, newState, notify )
    {
        var oldState = w.state, s = w.el.style;
        if( oldState === newState ) return;
        if( notify ) fire( w, "StateChanging", { os: oldState, ns: newState } );
        if( oldState === NORMAL )
        {
            w.bounds = { left: s.left, top: s.top, width: s.width, height: s.height };
        }
        w.state = newState;
        if( newState !== HIDDEN )
        {
            s.visibility = "visible";
            w.body.style.display = newState === MINIMIZED ? "none" : "";
            if( newState === MAXIMIZED )
            {
                maximizeBounds( w );
            }
            else
            {
                s.left = w.bounds.left;
                s.top = w.bounds.top;
                s.width = newState === MINIMIZED ? w.minimizedWidth + "px" : w.bounds.width;
                s.height = newState === MINIMIZED ? "" : w.bounds.height;
            }
        }
        else
        {
            s.visibility = "hidden";
        }
        setButtonSet( w.id + "_minBox", newState === MINIMIZED );
        setButtonSet( w.id + "_maxBox", newState === MAXIMIZED );
        showModalLayer( w );
        layout( w );
        if( notify )
        {
            fire( w, "StateChanged", { os: oldState, ns: newState } );
            if( w.postStateChange ) post( w, "dwStateChanged", { os: oldState, ns: newState } );
        }
    }

    dw.initDialogWindow = function( id, modal, minimizedWidth, centered, initialState, movable, resizable,
                                    modalBackgroundCssClass, pinWhenMinimized, maintainLocationOnScroll,
                                    minWidth, minHeight, maxWidth, maxHeight, postMove, postResize,
                                    postStateChange, clientEvents )
    {
        var el = byId( id );
        if( !el ) return;
        var w = { id: id, el: el, header: byId( id + "_h" ), body: byId( id + "_c" ), modal: modal,
                  minimizedWidth: minimizedWidth, movable: movable, resizable: resizable,
                  modalClass: modalBackgroundCssClass, pin: pinWhenMinimized,
                  keepOnScroll: maintainLocationOnScroll, minWidth: limit( minWidth ),
                  minHeight: limit( minHeight ), maxWidth: limit( maxWidth ), maxHeight: limit( maxHeight ),
                  postMove: postMove, postResize: postResize, postStateChange: postStateChange,
                  events: {}, state: NORMAL };
        for( var i = 0; clientEvents && i + 1 < clientEvents.length; i += 2 )
        {
            w.events[ clientEvents[ i ] ] = clientEvents[ i + 1 ];
        }
        windows[ id ] = w;
        fitBody( w );
        if( centered )
        {
            var v = viewport();
            el.style.left = Math.max( 0, v.x + Math.round( ( v.w - el.offsetWidth ) / 2 ) ) + "px";
            el.style.top = Math.max( 0, v.y + Math.round( ( v.h - el.offsetHeight ) / 2 ) ) + "px";
        }
        else
        {
            el.style.left = el.offsetLeft + "px";
            el.style.top = el.offsetTop + "px";
        }
        rememberViewportPlace( w );
        bringToFront( w );
        // setState keeps the normal bounds when it leaves the normal state, and does nothing for it
        if( initialState !== HIDDEN ) el.style.visibility = "visible";
        setState( w, initialState, false );
        layout( w );
        fire( w, "Initialize", {} );
    };

    dw.activate = function( id )
    {
        if( windows[ id ] ) bringToFront( windows[ id ] );
    };

    dw.beginMove = function( id, event )
    {
        var w = windows[ id ];
        if( !w ) return;
        fire( w, "HeaderMouseDown", event );
        var target = event.target;
        if( target && target.getAttribute && target.getAttribute( "onclick" ) ) return;
        if( !w.movable || w.state === MAXIMIZED || ( w.state === MINIMIZED && w.pin ) ) return;
        drag = { w: w, resize: false, x: event.clientX, y: event.clientY,
                 left: w.el.offsetLeft, top: w.el.offsetTop };
        event.preventDefault();
    };

    dw.endMove = function( event )
    {
        var w = drag ? drag.w : findWindow( event.target );
        finishDrag();
        if( w ) fire( w, "HeaderMouseUp", event );
    };

    function beginResize( windowId, event )
    {
        var w = windows[ windowId ];
        if( !w || !w.resizable || w.state !== NORMAL ) return;
        drag = { w: w, resize: true, x: event.clientX, y: event.clientY,
                 width: w.el.clientWidth, height: w.el.clientHeight };
        event.preventDefault();
        event.stopPropagation();
    }

    function clamp( value, min, max )
    {
        if( max && value > max ) value = max;
        if( min && value < min ) value = min;
        return Math.max( value, 1 );
    }

    function onMouseMove( event )
    {
        if( !drag ) return;
        var w = drag.w, dx = event.clientX - drag.x, dy = event.clientY - drag.y;
        if( drag.resize )
        {
            w.el.style.width = clamp( drag.width + dx, w.minWidth, w.maxWidth ) + "px";
            w.el.style.height = clamp( drag.height + dy, w.minHeight, w.maxHeight ) + "px";
            layout( w );
            fire( w, "Resizing", { w: w.el.clientWidth, h: w.el.clientHeight, ow: drag.width, oh: drag.height } );
        }
        else
        {
            w.el.style.left = ( drag.left + dx ) + "px";
            w.el.style.top = ( drag.top + dy ) + "px";
            fire( w, "Moving", { x: w.el.offsetLeft, y: w.el.offsetTop, ox: drag.left, oy: drag.top } );
        }
        event.preventDefault();
    }

    function finishDrag()
    {
        if( !drag ) return;
        var d = drag, w = d.w;
        drag = null;
        rememberViewportPlace( w );
        if( d.resize )
        {
            var size = { w: w.el.clientWidth, h: w.el.clientHeight, ow: d.width, oh: d.height };
            if( size.w === size.ow && size.h === size.oh ) return;
            fire( w, "Resized", size );
            if( w.postResize ) post( w, "dwResized", size );
        }
        else
        {
            var place = { x: w.el.offsetLeft, y: w.el.offsetTop, ox: d.left, oy: d.top };
            if( place.x === place.ox && place.y === place.oy ) return;
            fire( w, "Moved", place );
            if( w.postMove ) post( w, "dwMoved", place );
        }
    }

    dw.headerMouseOver = function( id, event ) { if( windows[ id ] ) fire( windows[ id ], "HeaderMouseOver", event ); };
    dw.headerMouseOut = function( id, event ) { if( windows[ id ] ) fire( windows[ id ], "HeaderMouseOut", event ); };
    dw.resizerMouseOver = function( id ) { if( windows[ id ] ) fire( windows[ id ], "ResizerMouseOver", {} ); };
    dw.resizerMouseOut = function( id ) { if( windows[ id ] ) fire( windows[ id ], "ResizerMouseOut", {} ); };

    dw.initDialogWindowResizer = function( resizerId, windowId )
    {
        var img = byId( resizerId );
        if( !img || !windowId ) return;
        resizers[ windowId ] = resizerId;
        img.draggable = false;
        img.addEventListener( "mousedown", function( event ) { beginResize( windowId, event ); } );
        if( windows[ windowId ] ) placeResizer( windows[ windowId ] );
    };

    dw.minWin = function( id, event )
    {
        var w = windows[ id ];
        if( w ) setState( w, w.state === MINIMIZED ? NORMAL : MINIMIZED, true );
    };

    dw.maxWin = function( id, event )
    {
        var w = windows[ id ];
        if( w ) setState( w, w.state === MAXIMIZED ? NORMAL : MAXIMIZED, true );
    };

    dw.closeWin = function( id, event )
    {
        var w = windows[ id ];
        if( w ) setState( w, HIDDEN, true );
    };

    dw.setImageSources = function( buttonId, normal, hover, down, restoreNormal, restoreHover, restoreDown,
                                   normalAlt, restoreAlt )
    {
        buttons[ buttonId ] = { sets: [ [ normal, hover, down ], [ restoreNormal, restoreHover, restoreDown ] ],
                                alts: [ normalAlt, restoreAlt ], restore: false };
    };

    dw.setImageState = function( buttonId, state )
    {
        var b = buttons[ buttonId ];
        var img = byId( buttonId );
        if( b && img ) img.src = b.sets[ b.restore ? 1 : 0 ][ state ];
    };

    function onViewportChange()
    {
        var v = viewport();
        for( var id in windows )
        {
            var w = windows[ id ];
            if( w.state === MAXIMIZED )
            {
                maximizeBounds( w );
                layout( w );
            }
            else if( w.keepOnScroll && w.state !== HIDDEN && !drag )
            {
                w.el.style.left = ( v.x + w.viewLeft ) + "px";
                w.el.style.top = ( v.y + w.viewTop ) + "px";
            }
        }
    }

    document.addEventListener( "mousemove", onMouseMove );
    document.addEventListener( "mouseup", finishDrag );
    window.addEventListener( "scroll", onViewportChange );
    window.addEventListener( "resize", onViewportChange );
})( ig.dw );
