/*
 * Forwards every action event it receives to jbCancel_actionPerformed on the frmAdvLunmap instance
 * given at construction.
 */
package velrifen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class frmAdvLunmap_jbCancel_actionAdapter implements ActionListener {
  private frmAdvLunmap adaptee;

  frmAdvLunmap_jbCancel_actionAdapter(frmAdvLunmap adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jbCancel_actionPerformed(e);
  }
}
