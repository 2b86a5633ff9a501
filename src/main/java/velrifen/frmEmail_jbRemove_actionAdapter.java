/*
 * Forwards every action event it receives, unchanged, to jbRemove_actionPerformed on the frmEmail
 * it was constructed with.
 */
package velrifen;

import java.awt.event.ActionEvent;

class frmEmail_jbRemove_actionAdapter implements java.awt.event.ActionListener {
  private frmEmail adaptee;
  frmEmail_jbRemove_actionAdapter(frmEmail adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jbRemove_actionPerformed(e);
  }
}
