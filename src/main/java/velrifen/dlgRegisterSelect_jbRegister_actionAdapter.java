/*
 * Forwards every Register button click to the dlgRegisterSelect it was built with, through
 * jbRegister_actionPerformed.
 */
package velrifen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class dlgRegisterSelect_jbRegister_actionAdapter implements ActionListener {
  private dlgRegisterSelect adaptee;
  dlgRegisterSelect_jbRegister_actionAdapter(dlgRegisterSelect adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jbRegister_actionPerformed(e);
  }
}
