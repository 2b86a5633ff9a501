/*
 * Routes action events from the registered component to frmAdvSlicing.jcCheck_actionPerformed
 * without altering or filtering them.
 */
package velrifen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class frmAdvSlicing_jcCheck_actionAdapter implements ActionListener {
  private frmAdvSlicing adaptee;

  frmAdvSlicing_jcCheck_actionAdapter(frmAdvSlicing adaptee) {
    this.adaptee= adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jcCheck_actionPerformed(e);
  }
}
