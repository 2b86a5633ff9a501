/*
 * Forwards clicks on the OK button to jbOK_actionPerformed of the dialog given at construction.
 */
package velrifen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class dlgSliceInput_jbOK_actionAdapter implements ActionListener
{
	private dlgSliceInput adaptee;
	dlgSliceInput_jbOK_actionAdapter(dlgSliceInput adaptee)
	{
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e)
	{
		adaptee.jbOK_actionPerformed(e);
	}
}
