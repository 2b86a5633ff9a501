/*
 * Delivers each action event from the registered component to
 * frmAdvMigrate.jcDiskNumber_actionPerformed, with no filtering or state of its own.
 */
package velrifen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class frmAdvMigrate_jcDiskNumber_actionAdapter implements ActionListener {
  private frmAdvMigrate adaptee;

  frmAdvMigrate_jcDiskNumber_actionAdapter(frmAdvMigrate adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jcDiskNumber_actionPerformed(e);
  }
}
