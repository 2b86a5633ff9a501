/*
 * Relays action events to frmAdvLunmap's jcbLUN_actionPerformed, tagged with an index given at
 * construction.
 */
package velrifen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class frmAdvLunmap_jcbLUN_actionAdapter implements ActionListener {
  private frmAdvLunmap adaptee;
  /**
   * Stored once and passed unchanged with every event.
   */
  private int iL;

  frmAdvLunmap_jcbLUN_actionAdapter(frmAdvLunmap adaptee , int i) {
    this.adaptee = adaptee;
    iL=i;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jcbLUN_actionPerformed(e,iL);
  }
}
