/*
 * Forwards each action event to frmAdvSnapshot.jbCancel_actionPerformed, storing only the dialog
 * reference supplied to the constructor.
 */
package velrifen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class frmAdvSnapshot_jbCancel_actionAdapter implements ActionListener {
  private frmAdvSnapshot adaptee;

  frmAdvSnapshot_jbCancel_actionAdapter(frmAdvSnapshot adaptee) {
    this.adaptee= adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jbCancel_actionPerformed(e);
  }
}
