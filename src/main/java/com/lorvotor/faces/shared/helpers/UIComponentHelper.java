package com.lorvotor.faces.shared.helpers;

import java.util.Iterator;

import javax.faces.component.UIComponent;

/**
 * Helpers for walking and adjusting component trees.
 */
public class UIComponentHelper
{
    /**
     * @return the first child of the component that is an instance of the class, or null
     */
    public static UIComponent getChildFromClass( UIComponent component, Class childClass )
    {
        for( Iterator kids = component.getChildren().iterator(); kids.hasNext(); )
        {
            Object kid = kids.next();
            if( childClass.isInstance( kid ) )
            {
                return (UIComponent) kid;
            }
        }
        return null;
    }

    public static void resetTransientFlag( UIComponent component )
    {
        component.setTransient( false );
    }
}
