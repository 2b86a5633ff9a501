/*
 * Relays each action event to frmAdvLunmap's jcCheck_actionPerformed, leaving all handling and
 * state changes to that frame.
 */
package velrifen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class frmAdvLunmap_jcCheck_actionAdapter implements ActionListener {
  private frmAdvLunmap adaptee;

  frmAdvLunmap_jcCheck_actionAdapter(frmAdvLunmap adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jcCheck_actionPerformed(e);
  }
}
