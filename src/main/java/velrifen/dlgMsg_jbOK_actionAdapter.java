/*
 * Forwards the OK button's action events to jbOK_actionPerformed on the dlgMsg it was built with.
 */
package velrifen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class dlgMsg_jbOK_actionAdapter implements ActionListener {
  private dlgMsg adaptee;
  dlgMsg_jbOK_actionAdapter(dlgMsg adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jbOK_actionPerformed(e);
  }
}
