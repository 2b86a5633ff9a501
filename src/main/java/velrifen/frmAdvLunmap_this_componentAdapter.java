/*
 * Calls frmAdvLunmap's this_componentShown whenever the component is shown; other component events
 * keep ComponentAdapter's empty defaults.
 */
package velrifen;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class frmAdvLunmap_this_componentAdapter extends ComponentAdapter {
  private frmAdvLunmap adaptee;

  frmAdvLunmap_this_componentAdapter(frmAdvLunmap adaptee) {
    this.adaptee = adaptee;
  }

  public void componentShown(ComponentEvent e) {
    adaptee.this_componentShown(e);
  }
}
