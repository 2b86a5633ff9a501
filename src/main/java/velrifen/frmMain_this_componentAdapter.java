/*
 * Forwards componentShown events to frmMain's this_componentShown; hidden, moved and resized
 * events keep ComponentAdapter's empty defaults.
 */
package velrifen;

import java.awt.event.ComponentEvent;

class frmMain_this_componentAdapter extends java.awt.event.ComponentAdapter {
  private frmMain adaptee;

  frmMain_this_componentAdapter(frmMain adaptee) {
    this.adaptee = adaptee;
  }

  public void componentShown(ComponentEvent e) {
    adaptee.this_componentShown(e);
  }
}
