/*
 * Forwards every action event it receives, unchanged, to jmLangsEn_actionPerformed on the frmMain
 * it was constructed with.
 */
package velrifen;

import java.awt.event.ActionEvent;

class frmMain_jmLangsEn_actionAdapter implements java.awt.event.ActionListener {
  private frmMain adaptee;
  frmMain_jmLangsEn_actionAdapter(frmMain adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jmLangsEn_actionPerformed(e);
  }
}
