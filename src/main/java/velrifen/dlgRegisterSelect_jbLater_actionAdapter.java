/*
 * Forwards every Later button click to the dlgRegisterSelect it was built with, through
 * jbLater_actionPerformed.
 */
package velrifen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class dlgRegisterSelect_jbLater_actionAdapter implements ActionListener {
  private dlgRegisterSelect adaptee;
  dlgRegisterSelect_jbLater_actionAdapter(dlgRegisterSelect adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jbLater_actionPerformed(e);
  }
}
