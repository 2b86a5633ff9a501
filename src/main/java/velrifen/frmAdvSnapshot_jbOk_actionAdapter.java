/*
 * Passes each action event straight to frmAdvSnapshot.jbOk_actionPerformed, with the target dialog
 * fixed at construction.
 */
package velrifen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class frmAdvSnapshot_jbOk_actionAdapter implements ActionListener {
  private frmAdvSnapshot adaptee;

  frmAdvSnapshot_jbOk_actionAdapter(frmAdvSnapshot adaptee) {
    this.adaptee= adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jbOk_actionPerformed(e);
  }
}
