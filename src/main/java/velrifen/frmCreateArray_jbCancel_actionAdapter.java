/*
 * Routes Cancel button action events to frmCreateArray.jbCancel_actionPerformed, keeping the
 * listener separate from the dialog class itself.
 */
package velrifen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class frmCreateArray_jbCancel_actionAdapter implements ActionListener {
  private frmCreateArray adaptee;

  frmCreateArray_jbCancel_actionAdapter(frmCreateArray adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jbCancel_actionPerformed(e);
  }
}
