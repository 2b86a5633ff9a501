/*
 * Forwards every action event it receives, unchanged, to jmLocalHelpCenter_actionPerformed on the
 * frmMain it was constructed with, adding no behaviour.
 */
package velrifen;

import java.awt.event.ActionEvent;

class frmMain_jmLocalHelpCenter_actionAdapter implements java.awt.event.ActionListener {
  private frmMain adaptee;
  frmMain_jmLocalHelpCenter_actionAdapter(frmMain adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jmLocalHelpCenter_actionPerformed(e);
  }
}
