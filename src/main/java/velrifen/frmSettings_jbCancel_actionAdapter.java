/*
 * Hands each action event, as received, to jbCancel_actionPerformed on the frmSettings instance
 * passed to the constructor.
 */
package velrifen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class frmSettings_jbCancel_actionAdapter implements ActionListener {
  private frmSettings adaptee;
  frmSettings_jbCancel_actionAdapter(frmSettings adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jbCancel_actionPerformed(e);
  }
}
