/*
 * Forwards every action event, unchanged, to jmCtrlManualAdd_actionPerformed on its frmMain; the
 * adaptee field is package-private, not private.
 */
package velrifen;

import java.awt.event.ActionEvent;

class frmMain_jmCtrlManualAdd_ActionAdapter implements java.awt.event.ActionListener {
	  frmMain adaptee;

	  frmMain_jmCtrlManualAdd_ActionAdapter(frmMain adaptee) {
	    this.adaptee = adaptee;
	  }
	  public void actionPerformed(ActionEvent e) {
	    adaptee.jmCtrlManualAdd_actionPerformed(e);
	  }
	}
