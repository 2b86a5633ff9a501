/*
 * Routes toggles of the confirmation checkbox to frmUpdateBrokenDisk.jcCheck_actionPerformed,
 * which decides whether OK is enabled.
 */
package velrifen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class frmUpdateBrokenDisk_jcCheck_actionAdapter implements ActionListener {
	private frmUpdateBrokenDisk adaptee;

	frmUpdateBrokenDisk_jcCheck_actionAdapter(frmUpdateBrokenDisk adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.jcCheck_actionPerformed(e);
	}
}
