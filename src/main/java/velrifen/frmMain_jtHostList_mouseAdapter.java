/*
 * Relays mouse clicks to frmMain's jtHostList_mouseClicked and releases to
 * jtHostList_mouseReleased; mousePressed is overridden with an empty body, so presses do nothing.
 */
package velrifen;

import java.awt.event.MouseEvent;

class frmMain_jtHostList_mouseAdapter extends java.awt.event.MouseAdapter {

  private frmMain adaptee;

  frmMain_jtHostList_mouseAdapter(frmMain adaptee) {
    this.adaptee = adaptee;
  }

  public void mousePressed(MouseEvent e) {
  }
  public void mouseClicked(MouseEvent e) {
    adaptee.jtHostList_mouseClicked(e);
  }

  public void mouseReleased (MouseEvent e) {
      adaptee.jtHostList_mouseReleased(e);
  }
}
