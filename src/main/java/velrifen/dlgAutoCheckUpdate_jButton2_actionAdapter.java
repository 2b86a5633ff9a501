/*
 * Forwards each action event from the Later button to dlgAutoCheckUpdate.jButton2_actionPerformed,
 * which hides the dialog this adapter was built with.
 */
package velrifen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class dlgAutoCheckUpdate_jButton2_actionAdapter implements ActionListener
{
	private dlgAutoCheckUpdate adaptee;
	dlgAutoCheckUpdate_jButton2_actionAdapter(dlgAutoCheckUpdate adaptee) 
    {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) 
    {
		adaptee.jButton2_actionPerformed(e);
	}
}
