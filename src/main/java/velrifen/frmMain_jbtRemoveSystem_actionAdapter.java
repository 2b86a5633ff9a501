/*
 * Forwards every action event it receives, unchanged, to jbtRemoveSystem_actionPerformed on the
 * frmMain it was constructed with.
 */
package velrifen;

import java.awt.event.ActionEvent;

class frmMain_jbtRemoveSystem_actionAdapter implements java.awt.event.ActionListener {
  private frmMain adaptee;
  frmMain_jbtRemoveSystem_actionAdapter(frmMain adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jbtRemoveSystem_actionPerformed(e);
  }
}
