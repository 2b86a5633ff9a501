/*
 * Relays each componentShown event on the frmAdvanced dialog to its this_componentShown method;
 * other component events keep ComponentAdapter's empty defaults.
 */
package velrifen;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class frmAdvanced_this_componentAdapter extends ComponentAdapter {
  private frmAdvanced adaptee;
  frmAdvanced_this_componentAdapter(frmAdvanced adaptee) {
    this.adaptee = adaptee;
  }
  public void componentShown(ComponentEvent e) {
    adaptee.this_componentShown(e);
  }
}
