/*
 * Forwards every action event it receives, unchanged, to jbtSetMirror_actionPerformed on the
 * frmMain it was constructed with.
 */
package velrifen;

import java.awt.event.ActionEvent;

class frmMain_jbtSetMirro_actionAdapter implements java.awt.event.ActionListener {
  private frmMain adaptee;
  frmMain_jbtSetMirro_actionAdapter(frmMain adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jbtSetMirror_actionPerformed(e);
  }
}
