/*
 * Forwards mouse presses and releases to the matching jbtRemoveSystem handlers on frmMain; clicks
 * are overridden with an empty body, and other events keep MouseAdapter's defaults.
 */
package velrifen;

import java.awt.event.MouseEvent;

class frmMain_jbtRemoveSystem_mouseAdapter extends java.awt.event.MouseAdapter {
  private frmMain adaptee;
  frmMain_jbtRemoveSystem_mouseAdapter(frmMain adaptee) {
    this.adaptee = adaptee;
  }

  public void mouseClicked(MouseEvent e) {
  }
  public void mousePressed(MouseEvent e) {
    adaptee.jbtRemoveSystem_mousePressed(e);
  }
  public void mouseReleased(MouseEvent e) {
    adaptee.jbtRemoveSystem_mouseReleased(e);
  }
}
