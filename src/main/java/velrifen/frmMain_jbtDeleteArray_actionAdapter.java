/*
 * Forwards every action event it receives, unchanged, to jbtDeleteArray_actionPerformed on the
 * frmMain it was constructed with.
 */
package velrifen;

import java.awt.event.ActionEvent;

class frmMain_jbtDeleteArray_actionAdapter implements java.awt.event.ActionListener {
  private frmMain adaptee;
  frmMain_jbtDeleteArray_actionAdapter(frmMain adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jbtDeleteArray_actionPerformed(e);
  }
}
