/*
 * Routes action events to frmAdvMigrate.jcCheck_actionPerformed; the target dialog is fixed when
 * the adapter is built and never changes.
 */
package velrifen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class frmAdvMigrate_jcCheck_actionAdapter implements ActionListener {
  private frmAdvMigrate adaptee;

  frmAdvMigrate_jcCheck_actionAdapter(frmAdvMigrate adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jcCheck_actionPerformed(e);
  }
}
