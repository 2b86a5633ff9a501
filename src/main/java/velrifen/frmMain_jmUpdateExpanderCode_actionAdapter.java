/*
 * Forwards each action event to jmUpdateExpanderCode_actionPerformed on frmMain together with the
 * enclosure ID fixed at construction, so each adapter instance always reports the same enclosure.
 */
package velrifen;

import java.awt.event.ActionEvent;

class frmMain_jmUpdateExpanderCode_actionAdapter implements java.awt.event.ActionListener {
  private frmMain adaptee;
  private int enclosureID;
  frmMain_jmUpdateExpanderCode_actionAdapter(frmMain adaptee, int enclosureID) {
    this.adaptee = adaptee;
    this.enclosureID = enclosureID;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jmUpdateExpanderCode_actionPerformed(e, enclosureID);
  }
}
