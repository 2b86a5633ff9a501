/*
 * Routes submit button events to dlgRegister's jbOK_actionPerformed, which sends the registration
 * and runs the command check.
 */
package velrifen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class dlgRegister_jbOK_actionAdapter implements ActionListener {
  private dlgRegister adaptee;
  dlgRegister_jbOK_actionAdapter(dlgRegister adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jbOK_actionPerformed(e);
  }
}
