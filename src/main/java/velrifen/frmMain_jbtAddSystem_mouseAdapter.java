/*
 * Forwards mouse presses and releases to the matching jbtAddSystem handlers on frmMain. Clicks and
 * exits are overridden with empty bodies, and every other mouse event keeps MouseAdapter's empty
 * default.
 */
package velrifen;

import java.awt.event.MouseEvent;

class frmMain_jbtAddSystem_mouseAdapter extends java.awt.event.MouseAdapter {
  private frmMain adaptee;
  frmMain_jbtAddSystem_mouseAdapter(frmMain adaptee) {
    this.adaptee = adaptee;
  }
  public void mouseClicked(MouseEvent e) {
  }
  public void mousePressed(MouseEvent e) {
    adaptee.jbtAddSystem_mousePressed(e);
  }
  public void mouseReleased(MouseEvent e) {
    adaptee.jbtAddSystem_mouseReleased(e);
  }
  public void mouseExited(MouseEvent e) {
  }
}
