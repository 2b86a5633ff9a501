/*
 * Forwards every action event it receives, unchanged, to jmLangsJP_actionPerformed on the frmMain
 * it was constructed with.
 */
package velrifen;

import java.awt.event.ActionEvent;

class frmMain_jmLangsJP_actionAdapter implements java.awt.event.ActionListener {
  private frmMain adaptee;
  frmMain_jmLangsJP_actionAdapter(frmMain adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jmLangsJP_actionPerformed(e);
  }
}
