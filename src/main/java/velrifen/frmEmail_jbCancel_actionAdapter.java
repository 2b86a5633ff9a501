/*
 * Forwards every action event it receives, unchanged, to the jbCancel_actionPerformed method of
 * the frmEmail it was constructed with.
 */
package velrifen;

import java.awt.event.ActionEvent;

class frmEmail_jbCancel_actionAdapter implements java.awt.event.ActionListener {
  private frmEmail adaptee;
  frmEmail_jbCancel_actionAdapter(frmEmail adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jbCancel_actionPerformed(e);
  }
}
