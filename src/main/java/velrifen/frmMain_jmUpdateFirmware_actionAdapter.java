/*
 * Passes each action event it receives, unchanged, to jmUpdateFirmware_actionPerformed on the
 * frmMain given to the constructor.
 */
package velrifen;

import java.awt.event.ActionEvent;

class frmMain_jmUpdateFirmware_actionAdapter implements java.awt.event.ActionListener {
  private frmMain adaptee;

  frmMain_jmUpdateFirmware_actionAdapter(frmMain adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jmUpdateFirmware_actionPerformed(e);
  }
}
