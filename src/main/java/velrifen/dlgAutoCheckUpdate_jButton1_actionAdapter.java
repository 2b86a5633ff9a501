/*
 * Forwards each action event from the download button to
 * dlgAutoCheckUpdate.jButton1_actionPerformed on the dialog given to the constructor.
 */
package velrifen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class dlgAutoCheckUpdate_jButton1_actionAdapter implements ActionListener
{
	private dlgAutoCheckUpdate adaptee;
	dlgAutoCheckUpdate_jButton1_actionAdapter(dlgAutoCheckUpdate adaptee)
  {
		this.adaptee = adaptee;
	}
	
	public void actionPerformed(ActionEvent e)
  {
		adaptee.jButton1_actionPerformed(e);
	}
}
