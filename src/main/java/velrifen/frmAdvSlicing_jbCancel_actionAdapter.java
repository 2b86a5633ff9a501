/*
 * Forwards each action event to frmAdvSlicing.jbCancel_actionPerformed, keeping no state beyond
 * the dialog reference given at construction.
 */
package velrifen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class frmAdvSlicing_jbCancel_actionAdapter implements ActionListener {
  private frmAdvSlicing adaptee;

  frmAdvSlicing_jbCancel_actionAdapter(frmAdvSlicing adaptee) {
    this.adaptee= adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jbCancel_actionPerformed(e);
  }
}
