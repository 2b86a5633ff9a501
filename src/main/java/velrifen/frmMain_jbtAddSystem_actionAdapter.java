/*
 * Forwards every action event it receives, unchanged, to jbtAddSystem_actionPerformed on the
 * frmMain it was constructed with.
 */
package velrifen;

import java.awt.event.ActionEvent;

class frmMain_jbtAddSystem_actionAdapter implements java.awt.event.ActionListener {
  private frmMain adaptee;
  frmMain_jbtAddSystem_actionAdapter(frmMain adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jbtAddSystem_actionPerformed(e);
  }
}
