package com.lorvotor.faces.window.component;

import javax.faces.context.FacesContext;

/**
 * <p>
 * NTGlossary Module=[ig:dialog] Layer=[Faces]
 */

public class DialogButtonMaximizeBox extends DialogButton {

	//  COMPONENT MEMBERS

	public static String COMPONENT_FAMILY = "com.lorvotor.faces.dialogWindow.DialogButtonMaximizeBox";
	/**
	 * These constants hide the ones in DialogButton. getFamily is inherited, so it still returns
	 * DialogButton's family.
	 */
	public static String COMPONENT_TYPE = "com.lorvotor.faces.dialogWindow.DialogButtonMaximizeBox";
	public static String RENDERER_TYPE = null;

	/**
	 * <p>
	 * Gets the client id, derived from the owning dialog window's id when
	 * the button is a grandchild of a <code>DialogWindow</code>.
	 * </p>
	 * @param context The current context.
	 * @return The client id of this button.
	 */
	public String getClientId( FacesContext context ) {
		DialogWindow parentDW = null;
		// Looks two levels up, for a button nested inside an intermediate component of a
		// DialogWindow. Requires the button to already have a parent.
		if ( getParent().getParent() instanceof DialogWindow ) {
			parentDW = ( DialogWindow )( getParent().getParent() );
		}

		if ( parentDW == null ) {
			return super.getClientId( context );
		}

		// Ignores the button's own id. For example, a dialog id of "f:dlg" gives "f:dlg_maxBox".
		return parentDW.getClientId( context ) + "_maxBox";
	}

}
