/*
 * Calls frmSettings's this_componentShown whenever the watched component is shown; hidden, moved
 * and resized events keep ComponentAdapter's empty defaults.
 */
package velrifen;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class frmSettings_this_componentAdapter extends ComponentAdapter {
  private frmSettings adaptee;

  frmSettings_this_componentAdapter(frmSettings adaptee) {
    this.adaptee = adaptee;
  }

  public void componentShown(ComponentEvent e) {
    adaptee.this_componentShown(e);
  }
}
