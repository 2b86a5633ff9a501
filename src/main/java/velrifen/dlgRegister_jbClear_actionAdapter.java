/*
 * Routes Clear button events to the owning dlgRegister's jbClear_actionPerformed, which empties
 * the editable fields.
 */
package velrifen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class dlgRegister_jbClear_actionAdapter implements ActionListener {
  private dlgRegister adaptee;
  dlgRegister_jbClear_actionAdapter(dlgRegister adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jbClear_actionPerformed(e);
  }
}
