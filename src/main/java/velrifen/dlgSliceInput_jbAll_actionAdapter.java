/*
 * Forwards clicks on the 100% button to jbAll_actionPerformed of the dialog given at construction.
 */
package velrifen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class dlgSliceInput_jbAll_actionAdapter implements ActionListener
{
	private dlgSliceInput adaptee;
	dlgSliceInput_jbAll_actionAdapter(dlgSliceInput adaptee)
	{
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e)
	{
		adaptee.jbAll_actionPerformed(e);
	}
}
