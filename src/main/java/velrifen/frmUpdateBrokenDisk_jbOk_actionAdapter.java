/*
 * Routes clicks on the OK button to frmUpdateBrokenDisk.jbOk_actionPerformed, which builds and
 * sends the unlock commands.
 */
package velrifen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class frmUpdateBrokenDisk_jbOk_actionAdapter implements ActionListener {
	private frmUpdateBrokenDisk adaptee;

	frmUpdateBrokenDisk_jbOk_actionAdapter(frmUpdateBrokenDisk adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.jbOk_actionPerformed(e);
	}
}
