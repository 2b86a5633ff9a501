/*
 * Forwards every action event it receives, unchanged, to jmDumpEventLog_actionPerformed on its
 * frmMain, although the adapter's own name says controller log.
 */
package velrifen;

import java.awt.event.ActionEvent;

class frmMain_jmDumpControllerLog_actionAdapter implements java.awt.event.ActionListener {
  private frmMain adaptee;
  frmMain_jmDumpControllerLog_actionAdapter(frmMain adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jmDumpEventLog_actionPerformed(e);
  }
}
