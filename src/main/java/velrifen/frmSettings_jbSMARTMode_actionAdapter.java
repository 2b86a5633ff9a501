/*
 * Hands each action event, as received, to jbSMARTMode_actionPerformed on the frmSettings instance
 * passed to the constructor.
 */
package velrifen;

import java.awt.event.ActionEvent;

class frmSettings_jbSMARTMode_actionAdapter implements java.awt.event.ActionListener {
  private frmSettings adaptee;

  frmSettings_jbSMARTMode_actionAdapter(frmSettings adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jbSMARTMode_actionPerformed(e);
  }
}
