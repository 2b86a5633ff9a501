/*
 * Relays key releases to frmMain's jtHostList_keyReleased; presses and typed keys keep
 * KeyAdapter's empty defaults and do nothing.
 */
package velrifen;

import java.awt.event.KeyEvent;

class frmMain_jtHostList_keyAdapter extends java.awt.event.KeyAdapter {
  private frmMain adaptee;

  frmMain_jtHostList_keyAdapter(frmMain adaptee) {
    this.adaptee = adaptee;
  }

  public void keyReleased(KeyEvent e) {
    adaptee.jtHostList_keyReleased(e);
  }
}
