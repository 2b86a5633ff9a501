/*
 * Forwards every action event it receives, unchanged, to jmClearLog_actionPerformed on the frmMain
 * it was constructed with.
 */
package velrifen;

import java.awt.event.ActionEvent;

class frmMain_jmClearLog_actionAdapter implements java.awt.event.ActionListener {
  private frmMain adaptee;
  frmMain_jmClearLog_actionAdapter(frmMain adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jmClearLog_actionPerformed(e);
  }
}
