/*
 * Relays action events to frmAdvLunmap's jcChange_actionPerformed, together with a number fixed
 * when the listener is built.
 */
package velrifen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class frmAdvLunmap_jcChange_actionAdapter implements ActionListener {
  private frmAdvLunmap adaptee;
  /**
   * Set once in the constructor, so every event from this listener carries the same value.
   */
  private int LUNNo;

  frmAdvLunmap_jcChange_actionAdapter(frmAdvLunmap adaptee, int No) {
    this.adaptee = adaptee;
    this.LUNNo = No;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jcChange_actionPerformed(e,LUNNo);
  }
}
