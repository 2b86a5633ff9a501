/*
 * Forwards mouse presses and releases to the matching jbtEmail handlers on frmMain; clicks do
 * nothing, and other mouse events keep MouseAdapter's empty defaults.
 */
package velrifen;

import java.awt.event.MouseEvent;

class frmMain_jbtEmail_mouseAdapter extends java.awt.event.MouseAdapter {
  private frmMain adaptee;
  frmMain_jbtEmail_mouseAdapter(frmMain adaptee) {
    this.adaptee = adaptee;
  }

  public void mouseClicked(MouseEvent e) {
  }
  public void mousePressed(MouseEvent e) {
    adaptee.jbtEmail_mousePressed(e);
  }
  public void mouseReleased(MouseEvent e) {
    adaptee.jbtEmail_mouseReleased(e);
  }
}
