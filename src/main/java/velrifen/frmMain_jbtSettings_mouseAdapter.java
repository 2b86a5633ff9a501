/*
 * Forwards mouse presses and releases to the matching jbtSettings handlers on frmMain; clicks do
 * nothing, and other mouse events keep MouseAdapter's empty defaults.
 */
package velrifen;

import java.awt.event.MouseEvent;

class frmMain_jbtSettings_mouseAdapter extends java.awt.event.MouseAdapter {
  private frmMain adaptee;
  frmMain_jbtSettings_mouseAdapter(frmMain adaptee) {
    this.adaptee = adaptee;
  }

  public void mouseClicked(MouseEvent e) {
  }
  public void mousePressed(MouseEvent e) {
    adaptee.jbtSettings_mousePressed(e);
  }
  public void mouseReleased(MouseEvent e) {
    adaptee.jbtSettings_mouseReleased(e);
  }
}
