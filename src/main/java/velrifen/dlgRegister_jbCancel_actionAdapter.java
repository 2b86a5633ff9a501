/*
 * Routes Cancel button events to the owning dlgRegister's jbCancel_actionPerformed, which hides
 * that dialog.
 */
package velrifen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class dlgRegister_jbCancel_actionAdapter implements ActionListener {
  private dlgRegister adaptee;
  dlgRegister_jbCancel_actionAdapter(dlgRegister adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jbCancel_actionPerformed(e);
  }
}
