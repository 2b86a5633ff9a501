/*
 * Overrides only componentShown and forwards it to frmAdvSnapshot.this_componentShown; the empty
 * inherited methods ignore other component events.
 */
package velrifen;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class frmAdvSnapshot_this_componentAdapter extends ComponentAdapter {
  private frmAdvSnapshot adaptee;

  frmAdvSnapshot_this_componentAdapter(frmAdvSnapshot adaptee) {
    this.adaptee = adaptee;
  }
  public void componentShown(ComponentEvent e) {
    adaptee.this_componentShown(e);
  }
}
