/*
 * Relays the shown event of a frmCreateArray to its this_componentShown method; other component
 * events keep ComponentAdapter's empty defaults.
 */
package velrifen;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class frmCreateArray_this_componentAdapter extends ComponentAdapter {
  private frmCreateArray adaptee;
  frmCreateArray_this_componentAdapter(frmCreateArray adaptee) {
    this.adaptee = adaptee;
  }
  public void componentShown(ComponentEvent e) {
    adaptee.this_componentShown(e);
  }
}
