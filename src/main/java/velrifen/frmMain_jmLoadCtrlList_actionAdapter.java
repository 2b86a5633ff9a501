/*
 * Forwards every action event it receives, unchanged, to jmLoadCtrlList_actionPerformed on the
 * frmMain it was constructed with.
 */
package velrifen;

import java.awt.event.ActionEvent;

class frmMain_jmLoadCtrlList_actionAdapter implements java.awt.event.ActionListener {
  private frmMain adaptee;

  frmMain_jmLoadCtrlList_actionAdapter(frmMain adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
	adaptee.jmLoadCtrlList_actionPerformed(e);
  }
}
