/*
 * Forwards every action event it receives, unchanged, to jbtCreateArray_actionPerformed on the
 * frmMain it was constructed with.
 */
package velrifen;

import java.awt.event.ActionEvent;

class frmMain_jbtCreateArray_actionAdapter implements java.awt.event.ActionListener {
  private frmMain adaptee;
  frmMain_jbtCreateArray_actionAdapter(frmMain adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jbtCreateArray_actionPerformed(e);
  }
}
