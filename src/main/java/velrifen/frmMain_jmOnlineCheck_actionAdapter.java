/*
 * Forwards every action event it receives, unchanged, to jmOnlineCheck_actionPerformed on the
 * frmMain it was constructed with.
 */
package velrifen;

import java.awt.event.ActionEvent;

class frmMain_jmOnlineCheck_actionAdapter implements java.awt.event.ActionListener {
  private frmMain adaptee;
  frmMain_jmOnlineCheck_actionAdapter(frmMain adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jmOnlineCheck_actionPerformed(e);
  }
}
