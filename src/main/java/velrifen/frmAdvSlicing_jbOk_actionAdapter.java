/*
 * Passes every action event straight to frmAdvSlicing.jbOk_actionPerformed; the target dialog is
 * fixed by the constructor.
 */
package velrifen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class frmAdvSlicing_jbOk_actionAdapter implements ActionListener {
  private frmAdvSlicing adaptee;

  frmAdvSlicing_jbOk_actionAdapter(frmAdvSlicing adaptee) {
    this.adaptee= adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jbOk_actionPerformed(e);
  }
}
