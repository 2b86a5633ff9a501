/*
 * Forwards every action event it receives, unchanged, to jbOK_actionPerformed on the frmEmail it
 * was constructed with.
 */
package velrifen;

import java.awt.event.ActionEvent;

class frmEmail_jbOK_actionAdapter implements java.awt.event.ActionListener {
  private frmEmail adaptee;
  frmEmail_jbOK_actionAdapter(frmEmail adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jbOK_actionPerformed(e);
  }
}
