/*
 * Forwards jbOk clicks to frmAdvMaintain.jbOk_actionPerformed, which queues the command and waits
 * for its check.
 */
package velrifen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class frmAdvMaintain_jbOk_actionAdapter implements ActionListener {
	private frmAdvMaintain adaptee;

	frmAdvMaintain_jbOk_actionAdapter(frmAdvMaintain adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.jbOk_actionPerformed(e);
	}
}
