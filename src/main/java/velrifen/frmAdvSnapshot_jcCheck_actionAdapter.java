/*
 * Routes action events from the registered component to frmAdvSnapshot.jcCheck_actionPerformed,
 * passing each event through unchanged.
 */
package velrifen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class frmAdvSnapshot_jcCheck_actionAdapter implements ActionListener {
  private frmAdvSnapshot adaptee;

  frmAdvSnapshot_jcCheck_actionAdapter(frmAdvSnapshot adaptee) {
    this.adaptee= adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jcCheck_actionPerformed(e);
  }
}
