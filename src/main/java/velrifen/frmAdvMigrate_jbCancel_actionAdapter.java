/*
 * Forwards each action event from the control it is registered on to
 * frmAdvMigrate.jbCancel_actionPerformed, keeping the original event.
 */
package velrifen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class frmAdvMigrate_jbCancel_actionAdapter implements ActionListener {
  private frmAdvMigrate adaptee;

  frmAdvMigrate_jbCancel_actionAdapter(frmAdvMigrate adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jbCancel_actionPerformed(e);
  }
}
