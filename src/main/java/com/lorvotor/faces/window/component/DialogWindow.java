package com.lorvotor.faces.window.component;

import com.lorvotor.faces.shared.component.MovableComponent;
import com.lorvotor.faces.shared.component.ResizableComponent;
import com.lorvotor.faces.shared.event.MoveEvent;
import com.lorvotor.faces.shared.event.MoveListener;
import com.lorvotor.faces.shared.event.ResizeEvent;
import com.lorvotor.faces.shared.event.ResizeListener;
import com.lorvotor.faces.shared.helpers.DataBindingHelper;
import com.lorvotor.faces.shared.version.UnificationHelper;
import com.lorvotor.faces.shared.version.UnifiedComponentBase;
import com.lorvotor.faces.shared.version.UnifiedMethodExpression;
import com.lorvotor.faces.window.component.html.HtmlDialogWindowAutoPostBackFlags;
import com.lorvotor.faces.window.component.html.HtmlDialogWindowClientEvents;
import com.lorvotor.faces.window.component.html.HtmlDialogWindowContentPane;
import com.lorvotor.faces.window.component.html.HtmlDialogWindowHeader;
import com.lorvotor.faces.window.component.html.HtmlDialogWindowRoundedCorners;
import com.lorvotor.faces.window.component.html.HtmlResizer;
import com.lorvotor.faces.window.enumeration.InitialPositions;
import com.lorvotor.faces.window.enumeration.WindowState;
import com.lorvotor.faces.window.event.StateChangeEvent;
import com.lorvotor.faces.window.event.StateChangeListener;

import java.util.List;
import java.util.Vector;

import javax.faces.context.FacesContext;
import javax.faces.el.MethodBinding;

/**
 * <p>
 * NTGlossary Module=[ig:dialogWindow] Layer=[Faces]
 */

public class DialogWindow extends UnifiedComponentBase
    implements MovableComponent, ResizableComponent, StateChangableComponent {

    // COMPONENT MEMBERS
	
	private String imageDirectory = null;
	/**
	 * Enum-typed fields hold the parsed constant. Their setters take the constant's name and
	 * convert it with valueOf, so an unknown or differently cased name throws
	 * IllegalArgumentException when set.
	 */
	private InitialPositions initialPosition = null;
	/**
	 * Boxed flags: null means the flag was never set on this instance. Each setter stores a
	 * non-null Boolean.
	 */
	private Boolean maintainLocationOnScroll = null;
	private Boolean modal = null;
	private String modalBackgroundCssClass = null;
	private Boolean movable = null;
	/**
	 * Listener expressions are kept only in unified form. The MethodBinding getters and setters
	 * convert on every call, and the getUnified and setUnified variants touch the field directly.
	 */
	private UnifiedMethodExpression moveListener = null;
	private Boolean pinWhenMinimized = null;
	private UnifiedMethodExpression resizeListener = null;
	private UnifiedMethodExpression stateChangeListener = null;
	private WindowState windowState = null;
	
    public static String COMPONENT_FAMILY = "com.lorvotor.faces.dialogWindow.DialogWindow";
    public static String COMPONENT_TYPE = "com.lorvotor.faces.dialogWindow.DialogWindow";
    public static String RENDERER_TYPE = null;
    
    /**
     * These hold listeners registered in code, apart from the bound expressions above. They are
     * created only on the first add, so null and empty both mean that no listener is registered.
     */
    private Vector moveListeners;
    private Vector resizeListeners;
    private Vector stateChangeListeners;

	private String style = null;
	private String styleClass = null;
	
    // CONSTRUCTOR

    /**
     * <p>
     * Constructs a <code>DialogWindow</code> component. 
     * </p>
     */
    public DialogWindow() {
        // With a null renderer type, JSF looks up no separate renderer for this component.
        setRendererType( RENDERER_TYPE );
    }

    // OVERRIDES

    /**
     * <p>
     * Gets the component family.
     * </p>
     * @return The family of the component.
     */
    public String getFamily() {
        return COMPONENT_FAMILY;
    }

    /**
     * <p>
     * Get the <code>Dialog Window AutoPostBackFlags</code> element for this component instance.
     * </p>
     * @return The <code>AutoPostBack</code> element.
     */
    public HtmlDialogWindowAutoPostBackFlags getAutoPostBackFlags() {
        // Scans the children in list order and returns the first instance of the type. Any later
        // ones are ignored, and the result is null when none is present. Each call scans the list
        // again.
        List list = getChildren();
        for ( int i=0; i<list.size(); i++ ) {
            Object obj = list.get( i );
            if ( obj instanceof HtmlDialogWindowAutoPostBackFlags ) {
                return (HtmlDialogWindowAutoPostBackFlags)obj;
            }
        }
        return( null );
    }

    /**
     * <p>
     * Get the <code>Dialog Window ClientEvents</code> element for this component instance.
     * </p>
     * @return The <code>ClientEvents</code> element.
     */
    public HtmlDialogWindowClientEvents getClientEvents() {
        List list = getChildren();
        for ( int i=0; i<list.size(); i++ ) {
            Object obj = list.get( i );
            if ( obj instanceof HtmlDialogWindowClientEvents ) {
                return (HtmlDialogWindowClientEvents)obj;
            }
        }
        return( null );
    }

    /**
     * <p>
     * Get the <code>Dialog Window ContentPane</code> element for this component instance.
     * </p>
     * @return The <code>ContentPane</code> element.
     */
    public HtmlDialogWindowContentPane getContentPane() {
        List list = getChildren();
        for ( int i=0; i<list.size(); i++ ) {
            Object obj = list.get( i );
            if ( obj instanceof HtmlDialogWindowContentPane ) {
                return (HtmlDialogWindowContentPane)obj;
            }
        }
        return( null );
    }

    /**
     * <p>
     * Get the <code>Dialog Window Header</code> element for this component instance.
     * </p>
     * @return The <code>Header</code> element.
     */
    public HtmlDialogWindowHeader getHeader() {
        List list = getChildren();
        for ( int i=0; i<list.size(); i++ ) {
            Object obj = list.get( i );
            if ( obj instanceof HtmlDialogWindowHeader ) {
                return (HtmlDialogWindowHeader)obj;
            }
        }
        return( null );
    }

	// PROPERTIES

	/**
	 * <p> The Directory (relative to the document root) that contains the images used for this control. </p>
	 *
	 * @return The URL location of the images used for this instance of the control.
	 */
	public String getImageDirectory() {
		return (String) DataBindingHelper.getBoundProperty( getFacesContext(), imageDirectory, getUnifiedValueExpression( "imageDirectory" ) );
	}
	
	/** 
	 * <p> Gets a pre-defined position that will define where the dialog initially shows. </p>
	 * 
	 * @return The pre-defined position for where to show the dialog initially.
	 */
	public String getInitialPosition()
	{
		return (String) DataBindingHelper.getBoundProperty( getFacesContext(), initialPosition, getUnifiedValueExpression( "initialPosition" ) );
	}
 
	/** 
	 * <p> Indicates if a dialog should maintain its location relative to other UI elements when scrolling the page. </p> 
	 * @return Whether to maintain dialog's location on scroll. 
	 */ 
	public boolean isMaintainLocationOnScroll() {
		return DataBindingHelper.getBoundProperty( getFacesContext(), maintainLocationOnScroll, getUnifiedValueExpression( "maintainLocationOnScroll" ), false );
	}
	
	/**
	 * <p> Gets a value indicating whether the dialog window is modal or not. </p>
	 * @return True if the dialog window is modal, otherwise false.
	 */
	public boolean isModal() {
		return DataBindingHelper.getBoundProperty( getFacesContext(), modal, getUnifiedValueExpression( "modal" ), false );
	}
	
	/**
	 * <p>
	 * Gets the style class to apply to modal backgrounds.
	 * </p>
	 * 
	 * @return The name of the style class to apply to the background while the dialog is modal.
	 */
	public String getModalBackgroundCssClass() {
		return (String) DataBindingHelper.getBoundProperty( getFacesContext(), modalBackgroundCssClass, getUnifiedValueExpression( "modalBackgroundCssClass" ) );
	}
 
	/** 
	 * <p> True in the default case, making a dialog movable on drag. False makes the dialog immovable. </p> 
	 * @return Whether dialog responds to drag events.
	 */ 
	public boolean isMovable() {
		// Unlike the other flags, which fall back to false, movable is given true as its fallback
		// while unset.
		return DataBindingHelper.getBoundProperty( getFacesContext(), movable, getUnifiedValueExpression( "movable" ), true );
	}
 
	/** 
	 * <p> Method binding to a defined move event listener. </p> 
	 * 
	 * <p> Code executes when dialog is moved. </p>
	 * 
	 * @return The handler for the move event.
	 */ 
	public MethodBinding getMoveListener() {
		// Builds the MethodBinding from the stored expression on each call. The result is
		// null-safe only as far as the helper handles a null field.
		return UnificationHelper.convertToMethodBinding( getFacesContext(), moveListener );
	}
 
	/** 
	 * <p> Method binding to a defined move event listener. </p> 
	 * 
	 * <p> Code executes when dialog is moved. </p>
	 * 
	 * <p> Allow direct access to unified MethodExpression. </p>
	 * 
	 * @return The handler for the move event.
	 */ 
	public UnifiedMethodExpression getUnifiedMoveListener() {
		return moveListener;
	}
 
	/** 
	 * <p> Gets a value indicating whether the dialog should be pinned after a minimize. </p> 
	 * @return True if the dialog should pin after minimizing.
	 */ 
	public boolean isPinWhenMinimized() {
		return DataBindingHelper.getBoundProperty( getFacesContext(), pinWhenMinimized, getUnifiedValueExpression( "pinWhenMinimized" ), false ); 		
	}
 
	/** 
	 * <p> Method binding to a defined resize event listener. </p> 
	 * 
	 * <p> Code executes when dialog is resized. </p>
	 * @return The handler for the resize event.
	 */ 
	public MethodBinding getResizeListener() {
		return UnificationHelper.convertToMethodBinding( getFacesContext(), resizeListener );
	}
 
	/** 
	 * <p> Method binding to a defined resize event listener. </p> 
	 * 
	 * <p> Code executes when dialog is resized. </p>
	 * 
	 * <p> Allow direct access to unified MethodExpression. </p>
	 * 
	 * @return The handler for the resize event.
	 */ 
	public UnifiedMethodExpression getUnifiedResizeListener() {
		return resizeListener;
	}
 
	/** 
	 * <p> Sub-element to the Dialog Window. </p> 
	 * @return The sub-element used by the parent of this element. 
	 */ 
	public HtmlResizer getResizer() {
        List list = getChildren();
        for ( int i=0; i<list.size(); i++ ) {
            Object obj = list.get( i );
            if ( obj instanceof HtmlResizer ) {
                return( (HtmlResizer)obj );
            }
        }
		return( null );
	}
 
	/** 
	 * <p> Sub-element to the Dialog Window. </p> 
	 * @return The sub-element used by the parent of this element. 
	 */ 
	public HtmlDialogWindowRoundedCorners getRoundedCorners() {
        List list = getChildren();
        for ( int i=0; i<list.size(); i++ ) {
            Object obj = list.get( i );
            if ( obj instanceof HtmlDialogWindowRoundedCorners ) {
                return( (HtmlDialogWindowRoundedCorners)obj );
            }
        }
		return( null );
	}
 
	/** 
	 * <p> Method binding to a defined state change event listener. </p> 
	 * 
	 * <p> Code executes when the dialog's state changes. </p>
	 * 
	 * @return The handler for the state change event.
	 */ 
	public MethodBinding getStateChangeListener() {
		return UnificationHelper.convertToMethodBinding( getFacesContext(), stateChangeListener );
	}
 
	/** 
	 * <p> Method binding to a defined state change event listener. </p> 
	 * 
	 * <p> Code executes when the dialog's state changes. </p>
	 * 
	 * <p> Allow direct access to unified MethodExpression. </p>
	 * 
	 * @return The handler for the state change event.
	 */ 
	public UnifiedMethodExpression getUnifiedStateChangeListener() {
		return stateChangeListener;
	}
 
	/** 
	 * <p> Gets the visual state of the window. </p> 
	 *
	 * @return The visual state of the window to persist to the server.
	 */ 
	public String getWindowState() {
		return (String) DataBindingHelper.getBoundProperty( getFacesContext(), windowState, getUnifiedValueExpression( "windowState" ) );
	}
	
	/** 
	 * <p> The Directory (relative to the document root) that contains the images used for this control. </p>
	 *
	 * @param imageDirectory The URL location of the images used for this instance of the control.
	 */
	public void setImageDirectory( String imageDirectory ) {
	    this.imageDirectory = imageDirectory;
	}	

    /** 
     * <p> Sets a pre-defined position that will define where the dialog initially shows. </p>
     * 
     * @param initialPosition The pre-defined position for where to show the dialog initially.
     */
    public void setInitialPosition( String initialPosition )
    {
        // A null argument clears the field. Any other value must be the exact name of an
        // InitialPositions constant.
        this.initialPosition = ( initialPosition == null ? null : InitialPositions.valueOf( initialPosition ) );
    }

	/** 
	 * <p> Indicates if a dialog should maintain its location relative to other UI elements when scrolling the page. </p> 
	 * @param maintainLocationOnScroll Whether to maintain dialog's location on scroll. 
	 */ 
	public void setMaintainLocationOnScroll( boolean maintainLocationOnScroll ) {
	    this.maintainLocationOnScroll = new Boolean( maintainLocationOnScroll );
	}

    /**
     * <p> Sets a value indicating whether the dialog window is modal or not. </p>
     * @param modal True if the dialog window is modal, otherwise false.
     */
    public void setModal( boolean modal ) {
        this.modal = new Boolean( modal );
    }

    /**
     * <p>
     * Sets the style class to apply to modal backgrounds.
     * </p>
     * 
     * @param modalBackgroundCssClass The name of the style class to apply to the background while the dialog is modal.
     */
    public void setModalBackgroundCssClass(String modalBackgroundCssClass) {
        this.modalBackgroundCssClass = modalBackgroundCssClass;
    }
 
	/** 
	 * <p> True in the default case, making a dialog movable on drag. False makes the dialog immovable. </p> 
	 * @param movable Whether dialog responds to drag events.
	 */ 
	public void setMovable( boolean movable ) {
	    this.movable = new Boolean( movable );
	}

	/** 
	 * <p> Method binding to a defined move event listener. </p> 
	 * 
	 * <p> Code executes when dialog is moved. </p>
	 * 
	 * @param moveListener The handler for the move event.
	 */ 
	public void setMoveListener( MethodBinding moveListener ) {
        // The binding and the unified setters share one field, so whichever is called last wins.
        this.moveListener = UnificationHelper.convertToMethodExpression( getFacesContext(), moveListener );
	}

 
	/** 
	 * <p> Method binding to a defined move event listener. </p> 
	 * 
	 * <p> Code executes when dialog is moved. </p>
	 * 
	 * <p> Allow direct assignment to underlying field to avoid wrapping a MethodExpression in a MethodBinding. </p>
	 * 
	 * @param unifiedMoveListener The handler for the move event.
	 */ 
	public void setUnifiedMoveListener( UnifiedMethodExpression unifiedMoveListener ) {
	    moveListener = unifiedMoveListener;
	}

	/** 
	 * <p> Sets a value indicating whether the dialog should be pinned after a minimize. </p> 
	 * @param pinWhenMinimized True if the dialog should pin after minimizing.
	 */ 
	public void setPinWhenMinimized( boolean pinWhenMinimized ) {
	    this.pinWhenMinimized = new Boolean( pinWhenMinimized );
	}
	 
	/** 
	 * <p> Method binding to a defined resize event listener. </p> 
	 * 
	 * <p> Code executes when dialog is resized. </p>
	 * 
	 * @param resizeListener The handler for the resize event.
	 */ 
	public void setResizeListener( MethodBinding resizeListener ) {
        this.resizeListener = UnificationHelper.convertToMethodExpression( getFacesContext(), resizeListener );
	}

	/** 
	 * <p> Method binding to a defined resize event listener. </p> 
	 * 
	 * <p> Code executes when dialog is resized. </p>
	 * 
	 * <p> Allow direct assignment to underlying field to avoid wrapping a MethodExpression in a MethodBinding. </p>
	 * 
	 * @param unifiedResizeListener The handler for the resize event.
	 */ 
	public void setUnifiedResizeListener( UnifiedMethodExpression unifiedResizeListener ) {
	    resizeListener = unifiedResizeListener;
	}
	
	/** 
	 * <p> Method binding to a defined state change event listener. </p> 
	 * 
	 * <p> Code executes when the dialog's state changes. </p>
	 * 
	 * @param stateChangeListener The handler for the state change event.
	 */ 
	public void setStateChangeListener( MethodBinding stateChangeListener ) {
        this.stateChangeListener = UnificationHelper.convertToMethodExpression( getFacesContext(), stateChangeListener );
	}
 
	/** 
	 * <p> Method binding to a defined state change event listener. </p> 
	 * 
	 * <p> Code executes when the dialog's state changes. </p>
	 * 
	 * <p> Allow direct assignment to underlying field to avoid wrapping a MethodExpression in a MethodBinding. </p>
	 * 
	 * @param unifiedStateChangeListener The handler for the state change event.
	 */ 
	public void setUnifiedStateChangeListener( UnifiedMethodExpression unifiedStateChangeListener ) {
	    stateChangeListener = unifiedStateChangeListener;
	}
 
	/** 
	 * <p> Sets the visual state of the window. </p> 
	 *
	 * @param wndState The visual state of the window to persist to the server.
	 */ 
	public void setWindowState( String wndState ) {
	    // A null argument clears the field. Any other value must be the exact name of a
	    // WindowState constant.
	    windowState = ( wndState == null ? null : WindowState.valueOf( wndState ) ); 
	}
	
    /** 
     * <p> Sets the general style properties contained within this element. </p>
     *
     * @param newStyle The style attribute.
     */
    public void setStyle( String newStyle ) {
        style = newStyle;
    }
	
    /**
     * <p> Gets the general style properties contained within this element. </p>
     *
     * @return The style attribute.
     */
    public String getStyle() {
        return (String)DataBindingHelper.getBoundProperty( getFacesContext(), style, getUnifiedValueExpression( "style" ) );
    }
	
    /** 
     * <p> Sets a style class applied to this control. </p>
     *
     * @param newStyleClass The name of the style class to apply.
     */
    public void setStyleClass( String newStyleClass ) {
        styleClass = newStyleClass;
    }
	
    /**
     * <p> Gets the style class applied to this control. </p>
     *
     * @return The name of the style class that is applied.
     */
    public String getStyleClass() {
        return (String)DataBindingHelper.getBoundProperty( getFacesContext(), styleClass, getUnifiedValueExpression( "styleClass" ) );
    }

    /**
     * <p>
     * Restore the state of this component.
     * </p>
     * @param context The current context.
     * @param state The state object for this component.
     */
    public void restoreState( FacesContext context, Object state ) {
        // The state layout is: index 0 holds the superclass state, and indexes 1 to 16 hold the
        // fields in the order saveState writes them. Both methods must change together, or the
        // casts here read the wrong slots.
        Object[] values = ( Object[] )state;
        super.restoreState( context, values[ 0 ] );
		imageDirectory = (String)values[1];
		initialPosition = (InitialPositions)values[2];
		maintainLocationOnScroll = (Boolean)values[3];
		modal = (Boolean)values[4];
		modalBackgroundCssClass = (String)values[5];
		movable = (Boolean)values[6];
		// Listener expressions at 7, 9 and 10 are restored with restoreAttachedState, to undo the
		// saveAttachedState calls in saveState.
		moveListener = (UnifiedMethodExpression) restoreAttachedState( context, values[7] );
		pinWhenMinimized = (Boolean)values[8];
		resizeListener = (UnifiedMethodExpression) restoreAttachedState( context, values[9] );
		stateChangeListener = (UnifiedMethodExpression) restoreAttachedState( context, values[10] );
		windowState = (WindowState)values[11];
		// The listener Vectors come back as the same objects placed in the state, with no
		// attached-state handling.
		moveListeners = (Vector)values[12];
		resizeListeners = (Vector)values[13];
		stateChangeListeners = (Vector)values[14];
		style = (String)values[15];
		styleClass = (String)values[16];
    }

    /**
     * <p>
     * Save the state of this component.  Any listeners will
     * also be saved if they are State-Holders.
     * </p>
     * @param context The current context.
     * @return The state object for this component.
     */
    public Object saveState( FacesContext context ) {
        // 17 slots: one for the superclass and one per field. Adding a field means growing this
        // array and extending restoreState.
        Object[] values = new Object[ 17 ];
        values[ 0 ] = super.saveState( context );
		values[1] = imageDirectory;
		values[2] = initialPosition;
		values[3] = maintainLocationOnScroll;
		values[4] = modal;
		values[5] = modalBackgroundCssClass;
		values[6] = movable;
		values[7] = saveAttachedState( context, moveListener );
		values[8] = pinWhenMinimized;
		values[9] = saveAttachedState( context, resizeListener );
		values[10] = saveAttachedState( context, stateChangeListener );
		values[11] = windowState;
		// The Vectors and the listeners in them go into the state as they are, without
		// saveAttachedState. Any serialization of the view state therefore covers them directly.
		values[12] = moveListeners;
		values[13] = resizeListeners;
		values[14] = stateChangeListeners;
		values[15] = style;
		values[16] = styleClass;
        return( values );
    }

    // GENERAL
    
    /**
     * <p>
     * Fires the MoveEvent, causing the application's
     *  listeners to process the move.
     * </p>
     */
    public void fireMoveEvent( MoveEvent event ) {
        // Dispatch order: the bound method expression runs first, then the registered listeners in
        // the order they were added. An exception from any of them stops the rest.
        UnifiedMethodExpression mb = getUnifiedMoveListener();
        if ( mb != null ) {
            mb.invoke( getFacesContext(), new Object[] { event } );
        }
        if ( areMoveListeners() ) {
            // The size is read again on each pass, so a listener added during dispatch is also
            // called in the same pass.
            for ( int i=0; i<moveListeners.size(); i++ ) {
                MoveListener listener = (MoveListener)moveListeners.elementAt( i );
                listener.processMove( event );
            }
        }
    }

    /**
     * <p>
     * Adds a move listener which will handle the fired
     *  MoveEvent.
     * </p>
     * @param listener The move listener.
     */
    public void addMoveListener( MoveListener listener ) {
        if ( moveListeners == null ) {
            moveListeners = new Vector();
        }
        // Duplicates are kept. A listener added twice is called twice and needs two removals.
        moveListeners.addElement( listener );
    }

    /**
     * <p>
     * Removes a move listener.
     * </p>
     * @param listener The move listener.
     */
    public void removeMoveListener( MoveListener listener ) {
        // Removing a listener when none is registered, or one that was never added, does nothing.
        // removeElement drops only the first match.
        if ( moveListeners !=  null ) {
            moveListeners.removeElement( listener );
        }
    }

    /**
     * <p>
     * Gets whether there are any move listeners for this
     *  component.
     * </p>
     * @return TRUE if there are any listeners, else FALSE.
     */
    public boolean areMoveListeners() {
        // True only when at least one listener is registered. A Vector that is emptied by removals
        // counts as none.
        if ( ( moveListeners != null ) && ( moveListeners.size() > 0 ) ) {
            return( true );
        }
        return( false );
    }

    /**
     * <p>
     * Fires the ResizeEvent, causing the application's
     *  listeners to process the resizing.
     * </p>
     */
    public void fireResizeEvent( ResizeEvent event ) {
        // Same order as move events: the bound expression first, then the registered listeners in
        // the order they were added.
        UnifiedMethodExpression mb = getUnifiedResizeListener();
        if ( mb != null ) {
            mb.invoke( getFacesContext(), new Object[] { event } );
        }
        if ( areResizeListeners() ) {
            for ( int i=0; i<resizeListeners.size(); i++ ) {
                ResizeListener listener = (ResizeListener)resizeListeners.elementAt( i );
                listener.processResize( event );
            }
        }
    }

    /**
     * <p>
     * Adds a resize listener which will handle the fired
     *  ResizeEvent.
     * </p>
     * @param listener The resize listener.
     */
    public void addResizeListener( ResizeListener listener ) {
        if ( resizeListeners == null ) {
            resizeListeners = new Vector();
        }
        resizeListeners.addElement( listener );
    }

    /**
     * <p>
     * Removes a resize listener.
     * </p>
     * @param listener The resize listener.
     */
    public void removeResizeListener( ResizeListener listener ) {
        if ( resizeListeners !=  null ) {
            resizeListeners.removeElement( listener );
        }
    }

    /**
     * <p>
     * Gets whether there are any resize listeners for this
     *  component.
     * </p>
     * @return TRUE if there are any listeners, else FALSE.
     */
    public boolean areResizeListeners() {
        if ( ( resizeListeners != null ) && ( resizeListeners.size() > 0 ) ) {
            return( true );
        }
        return( false );
    }

    /**
     * <p>
     * Fires the StateChangeEvent, causing the application's
     *  listeners to process the state change.
     * </p>
     */
    public void fireStateChangeEvent( StateChangeEvent event ) {
        // Same order as move events: the bound expression first, then the registered listeners in
        // the order they were added.
        UnifiedMethodExpression mb = getUnifiedStateChangeListener();
        if ( mb != null ) {
            mb.invoke( getFacesContext(), new Object[] { event } );
        }
        if ( areStateChangeListeners() ) {
            for ( int i=0; i<stateChangeListeners.size(); i++ ) {
                StateChangeListener listener = (StateChangeListener)stateChangeListeners.elementAt( i );
                listener.processStateChange( event );
            }
        }
    }

    /**
     * <p>
     * Adds a state change listener which will handle the fired
     *  StateChangeEvent.
     * </p>
     * @param listener The state change listener.
     */
    public void addStateChangeListener( StateChangeListener listener ) {
        if ( stateChangeListeners == null ) {
            stateChangeListeners = new Vector();
        }
        stateChangeListeners.addElement( listener );
    }

    /**
     * <p>
     * Removes a state change listener.
     * </p>
     * @param listener The state change listener.
     */
    public void removeStateChangeListener( StateChangeListener listener ) {
        if ( stateChangeListeners !=  null ) {
            stateChangeListeners.removeElement( listener );
        }
    }

    /**
     * <p>
     * Gets whether there are any state change listeners for this
     *  component.
     * </p>
     * @return TRUE if there are any listeners, else FALSE.
     */
    public boolean areStateChangeListeners() {
        if ( ( stateChangeListeners != null ) && ( stateChangeListeners.size() > 0 ) ) {
            return( true );
        }
        return( false );
    }


}
