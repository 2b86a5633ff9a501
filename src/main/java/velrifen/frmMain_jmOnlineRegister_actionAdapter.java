/*
 * Forwards every action event it receives, unchanged, to jmOnlineRegister_actionPerformed on the
 * frmMain it was constructed with.
 */
package velrifen;

import java.awt.event.ActionEvent;

class frmMain_jmOnlineRegister_actionAdapter implements java.awt.event.ActionListener {
  private frmMain adaptee;
  frmMain_jmOnlineRegister_actionAdapter(frmMain adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jmOnlineRegister_actionPerformed(e);
  }
}
