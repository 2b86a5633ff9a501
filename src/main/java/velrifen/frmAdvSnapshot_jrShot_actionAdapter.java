/*
 * Binds one control to an index: each action event calls frmAdvSnapshot.jrShot_actionPerformed
 * with that index first and the event second. The constructor likewise takes the index before the
 * dialog.
 */
package velrifen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class frmAdvSnapshot_jrShot_actionAdapter implements ActionListener { 

//----------------------------------------------------------------
	private frmAdvSnapshot adaptee;
	private int index;

	frmAdvSnapshot_jrShot_actionAdapter(int index, frmAdvSnapshot adaptee) {
		this.adaptee = adaptee;
		this.index   = index;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.jrShot_actionPerformed(index, e);
	}
}
