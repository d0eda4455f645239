/*
 * Declares a client-events component for the dialog window that keeps twelve event-handler
 * strings, from moving and resizing through resizer and header mouse events to state changes, in
 * numbered property slots placed after those of ClientEventsBase. The constructor registers the
 * twelve event names with the base class and clears the renderer type. Each setter writes its slot
 * through setProperty, and each getter reads that slot back through DataBindingHelper together
 * with any value expression bound under the matching lower-camel attribute name. The total slot
 * count is kept in a static field and reported through getNumberOfProperties.
 */
package com.lorvotor.faces.window.component;

import com.lorvotor.faces.shared.component.ClientEventsBase;
import com.lorvotor.faces.shared.helpers.DataBindingHelper;

/**
 * Client events
 */
public class DialogWindowClientEvents extends ClientEventsBase
{
    public static String COMPONENT_FAMILY = "com.lorvotor.faces.dialogWindow.DialogWindowClientEvents";
    public static String COMPONENT_TYPE = "com.lorvotor.faces.dialogWindow.DialogWindowClientEvents";
    public static String RENDERER_TYPE = null;

    /**
     * Listed in the same order as the offsets 0 through 11 used for the slot IDs below, so
     * position n in this array and the ID at offset n name the same event.
     */
    private static String[] _namesLocal = {
        "Moving", "Moved",
        "Resizing", "Resized",
        "ResizerMouseOver", "ResizerMouseOut",
        "HeaderMouseOver", "HeaderMouseOut",
        "HeaderMouseDown", "HeaderMouseUp",
        "StateChanging", "StateChanged"
    };
    /**
     * Slot IDs start right after the base class's last slot, so they never overlap it; for
     * example, if ClientEventsBase.NumberOfProperties were 5, MovingID would be 5 and
     * StateChangedID 16.
     */
    private static final int MovingID = ClientEventsBase.NumberOfProperties + 0;
    private static final int MovedID = ClientEventsBase.NumberOfProperties + 1;
    private static final int ResizingID = ClientEventsBase.NumberOfProperties + 2;
    private static final int ResizedID = ClientEventsBase.NumberOfProperties + 3;
    private static final int ResizerMouseOverID = ClientEventsBase.NumberOfProperties + 4;
    private static final int ResizerMouseOutID = ClientEventsBase.NumberOfProperties + 5;
    private static final int HeaderMouseOverID = ClientEventsBase.NumberOfProperties + 6;
    private static final int HeaderMouseOutID = ClientEventsBase.NumberOfProperties + 7;
    private static final int HeaderMouseDownID = ClientEventsBase.NumberOfProperties + 8;
    private static final int HeaderMouseUpID = ClientEventsBase.NumberOfProperties + 9;
    private static final int StateChangingID = ClientEventsBase.NumberOfProperties + 10;
    private static final int StateChangedID = ClientEventsBase.NumberOfProperties + 11;
    /**
     * Equals both the twelve entries of _namesLocal and the twelve offsets above.
     */
    private static final int NumberOfPropertiesLocal = 12;
    /**
     * Hides the base class's field of the same name; with a base count of 5 it would be 17, and a
     * further subclass can start its own IDs from this value.
     */
    protected static int NumberOfProperties = ClientEventsBase.NumberOfProperties + NumberOfPropertiesLocal;

    /**
     * Returns this class's total rather than the base's static count, so any base code that calls
     * this method sees the twelve added slots as well.
     */
    @Override protected int getNumberOfProperties() { return NumberOfProperties; }

    public DialogWindowClientEvents()
    {
        super();
        // Runs after super() so the base object is fully constructed before the local names are
        // added to it.
        addNames(_namesLocal);
        // In JSF a null renderer type means the component renders through its own encode methods
        // rather than a separate Renderer.
        setRendererType(RENDERER_TYPE);
    }

    public String getFamily() { return COMPONENT_FAMILY; }

    public void setMoving(String moving)
    {
        // Stores the raw string, which may be null, in the Moving slot; every other setter here
        // follows the same pattern with its own ID.
        setProperty(MovingID, moving);
    }
    public String getMoving()
    {
        // Hands the stored slot value and the value expression bound to the "moving" attribute to
        // DataBindingHelper, which picks the result; each getter below repeats this with its own
        // slot and attribute name, and the cast expects a String back.
        return (String)DataBindingHelper.getBoundProperty(getFacesContext(), getProperty(MovingID), getUnifiedValueExpression("moving"));
    }

    public void setMoved(String moved)
    {
        setProperty(MovedID, moved);
    }
    public String getMoved()
    {
        return (String)DataBindingHelper.getBoundProperty(getFacesContext(), getProperty(MovedID), getUnifiedValueExpression("moved"));
    }
    
    public void setResizing(String resizing)
    {
        setProperty(ResizingID, resizing);
    }
    public String getResizing()
    {
        return (String)DataBindingHelper.getBoundProperty(getFacesContext(), getProperty(ResizingID), getUnifiedValueExpression("resizing"));
    }

    public void setResized(String resized)
    {
        setProperty(ResizedID, resized);
    }
    public String getResized()
    {
        return (String)DataBindingHelper.getBoundProperty(getFacesContext(), getProperty(ResizedID), getUnifiedValueExpression("resized"));
    }

    public void setResizerMouseOver(String resizerMouseOver)
    {
        setProperty(ResizerMouseOverID, resizerMouseOver);
    }
    public String getResizerMouseOver()
    {
        return (String)DataBindingHelper.getBoundProperty(getFacesContext(), getProperty(ResizerMouseOverID), getUnifiedValueExpression("resizerMouseOver"));
    }

    public void setResizerMouseOut(String resizerMouseOut)
    {
        setProperty(ResizerMouseOutID, resizerMouseOut);
    }
    public String getResizerMouseOut()
    {
        return (String)DataBindingHelper.getBoundProperty(getFacesContext(), getProperty(ResizerMouseOutID), getUnifiedValueExpression("resizerMouseOut"));
    }

    public void setHeaderMouseOver(String headerMouseOver)
    {
        setProperty(HeaderMouseOverID, headerMouseOver);
    }
    public String getHeaderMouseOver()
    {
        return (String)DataBindingHelper.getBoundProperty(getFacesContext(), getProperty(HeaderMouseOverID), getUnifiedValueExpression("headerMouseOver"));
    }

    public void setHeaderMouseOut(String headerMouseOut)
    {
        setProperty(HeaderMouseOutID, headerMouseOut);
    }
    public String getHeaderMouseOut()
    {
        return (String)DataBindingHelper.getBoundProperty(getFacesContext(), getProperty(HeaderMouseOutID), getUnifiedValueExpression("headerMouseOut"));
    }

    public void setHeaderMouseDown(String headerMouseDown)
    {
        setProperty(HeaderMouseDownID, headerMouseDown);
    }
    public String getHeaderMouseDown()
    {
        return (String)DataBindingHelper.getBoundProperty(getFacesContext(), getProperty(HeaderMouseDownID), getUnifiedValueExpression("headerMouseDown"));
    }

    public void setHeaderMouseUp(String headerMouseUp)
    {
        setProperty(HeaderMouseUpID, headerMouseUp);
    }
    public String getHeaderMouseUp()
    {
        return (String)DataBindingHelper.getBoundProperty(getFacesContext(), getProperty(HeaderMouseUpID), getUnifiedValueExpression("headerMouseUp"));
    }

    public void setStateChanging(String stateChanging)
    {
        setProperty(StateChangingID, stateChanging);
    }
    public String getStateChanging()
    {
        return (String)DataBindingHelper.getBoundProperty(getFacesContext(), getProperty(StateChangingID), getUnifiedValueExpression("stateChanging"));
    }

    public void setStateChanged(String stateChanged)
    {
        setProperty(StateChangedID, stateChanged);
    }
    public String getStateChanged()
    {
        return (String)DataBindingHelper.getBoundProperty(getFacesContext(), getProperty(StateChangedID), getUnifiedValueExpression("stateChanged"));
    }
}
