/*
 * Forwards mouse presses and releases to the matching jbtAdvanced handlers on frmMain. Clicks,
 * entries and exits are overridden with empty bodies, so only the press/release pair reaches the
 * form.
 */
package velrifen;

import java.awt.event.MouseEvent;

class frmMain_jbtAdvanced_mouseAdapter extends java.awt.event.MouseAdapter {
  private frmMain adaptee;
  frmMain_jbtAdvanced_mouseAdapter(frmMain adaptee) {
    this.adaptee = adaptee;
  }
  public void mouseClicked(MouseEvent e) {
  }
  public void mouseReleased(MouseEvent e) {
    adaptee.jbtAdvanced_mouseReleased(e);
  }
  public void mouseEntered(MouseEvent e) {
  }
  public void mousePressed(MouseEvent e) {
    adaptee.jbtAdvanced_mousePressed(e);
  }
  public void mouseExited(MouseEvent e) {
  }
}
