/*
 * Forwards each action event unchanged to the owning frmAdvLunmap's jbOk_actionPerformed, so the
 * frame does all the handling.
 */
package velrifen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class frmAdvLunmap_jbOk_actionAdapter implements ActionListener {
  private frmAdvLunmap adaptee;

  frmAdvLunmap_jbOk_actionAdapter(frmAdvLunmap adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jbOk_actionPerformed(e);
  }
}
