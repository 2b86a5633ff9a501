/*
 * Forwards every action event it receives, unchanged, to jbtSettings_actionPerformed on the
 * frmMain it was constructed with.
 */
package velrifen;

import java.awt.event.ActionEvent;

class frmMain_jbtSettings_actionAdapter implements java.awt.event.ActionListener {
  private frmMain adaptee;
  frmMain_jbtSettings_actionAdapter(frmMain adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jbtSettings_actionPerformed(e);
  }
}
