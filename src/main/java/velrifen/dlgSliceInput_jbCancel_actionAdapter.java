/*
 * Forwards clicks on the Cancel button to jbCancel_actionPerformed of the dialog given at
 * construction.
 */
package velrifen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class dlgSliceInput_jbCancel_actionAdapter implements ActionListener
{
	private dlgSliceInput adaptee;
	dlgSliceInput_jbCancel_actionAdapter(dlgSliceInput adaptee)
	{
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e)
	{
		adaptee.jbCancel_actionPerformed(e);
	}
}
