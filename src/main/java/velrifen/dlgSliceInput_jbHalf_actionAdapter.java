/*
 * Forwards clicks on the 50% button to jbHalf_actionPerformed of the dialog given at construction.
 */
package velrifen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class dlgSliceInput_jbHalf_actionAdapter implements ActionListener
{
	private dlgSliceInput adaptee;
	dlgSliceInput_jbHalf_actionAdapter(dlgSliceInput adaptee)
	{
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e)
	{
		adaptee.jbHalf_actionPerformed(e);
	}
}
