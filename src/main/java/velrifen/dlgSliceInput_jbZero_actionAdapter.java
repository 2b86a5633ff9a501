/*
 * Forwards clicks on the 0% button to jbZero_actionPerformed of the dialog given at construction.
 */
package velrifen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class dlgSliceInput_jbZero_actionAdapter implements ActionListener
{
	private dlgSliceInput adaptee;
	dlgSliceInput_jbZero_actionAdapter(dlgSliceInput adaptee)
	{
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e)
	{
		adaptee.jbZero_actionPerformed(e);
	}
}
