/*
 * Forwards mouse presses and releases to the matching jbtDeleteArray handlers on frmMain; clicks
 * are overridden with an empty body, and other events keep MouseAdapter's defaults.
 */
package velrifen;

import java.awt.event.MouseEvent;

class frmMain_jbtDeleteArray_mouseAdapter extends java.awt.event.MouseAdapter {
  private frmMain adaptee;
  frmMain_jbtDeleteArray_mouseAdapter(frmMain adaptee) {
    this.adaptee = adaptee;
  }

  public void mouseClicked(MouseEvent e) {
  }
  public void mousePressed(MouseEvent e) {
    adaptee.jbtDeleteArray_mousePressed(e);
  }
  public void mouseReleased(MouseEvent e) {
    adaptee.jbtDeleteArray_mouseReleased(e);
  }
}
