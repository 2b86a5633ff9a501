/*
 * Forwards every action event it receives, unchanged, to jbtEmail_actionPerformed on the frmMain
 * it was constructed with.
 */
package velrifen;

import java.awt.event.ActionEvent;

class frmMain_jbtEmail_actionAdapter implements java.awt.event.ActionListener {
  private frmMain adaptee;
  frmMain_jbtEmail_actionAdapter(frmMain adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jbtEmail_actionPerformed(e);
  }
}
