/*
 * Overrides only componentShown, so hiding, moving and resizing are ignored, while each showing
 * calls frmAdvMaintain.this_componentShown.
 */
package velrifen;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class frmAdvMaintain_this_componentAdapter extends ComponentAdapter {
  private frmAdvMaintain adaptee;

  frmAdvMaintain_this_componentAdapter(frmAdvMaintain adaptee) {
    this.adaptee = adaptee;
  }
  public void componentShown(ComponentEvent e) {
    adaptee.this_componentShown(e);
  }
}
