/*
 * Routes clicks on the Cancel button to frmUpdateBrokenDisk.jbCancel_actionPerformed, which closes
 * the dialog without sending anything.
 */
package velrifen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class frmUpdateBrokenDisk_jbCancel_actionAdapter implements ActionListener {
	private frmUpdateBrokenDisk adaptee;

	frmUpdateBrokenDisk_jbCancel_actionAdapter(frmUpdateBrokenDisk adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.jbCancel_actionPerformed(e);
	}
}
