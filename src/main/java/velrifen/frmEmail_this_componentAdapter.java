/*
 * Forwards component-shown events to this_componentShown on the frmEmail it was constructed with;
 * other component events keep ComponentAdapter's empty defaults.
 */
package velrifen;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class frmEmail_this_componentAdapter extends ComponentAdapter {
  private frmEmail adaptee;
  frmEmail_this_componentAdapter(frmEmail adaptee) {
    this.adaptee = adaptee;
  }
  public void componentShown(ComponentEvent e) {
    adaptee.this_componentShown(e);
  }
}
