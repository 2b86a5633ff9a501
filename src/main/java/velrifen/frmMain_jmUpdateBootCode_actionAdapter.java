/*
 * Forwards every action event it receives, unchanged, to jmUpdateBootCode_actionPerformed on the
 * frmMain it was constructed with.
 */
package velrifen;

import java.awt.event.ActionEvent;

class frmMain_jmUpdateBootCode_actionAdapter implements java.awt.event.ActionListener {
  private frmMain adaptee;
  frmMain_jmUpdateBootCode_actionAdapter(frmMain adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jmUpdateBootCode_actionPerformed(e);
  }
}
