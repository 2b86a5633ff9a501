/*
 * Acts only on componentShown, calling frmAdvSlicing.this_componentShown each time; other
 * component events fall to ComponentAdapter's empty methods.
 */
package velrifen;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class frmAdvSlicing_this_componentAdapter extends ComponentAdapter {
  private frmAdvSlicing adaptee;

  frmAdvSlicing_this_componentAdapter(frmAdvSlicing adaptee) {
    this.adaptee= adaptee;
  }
  public void componentShown(ComponentEvent e) {
    adaptee.this_componentShown(e);
  }
}
