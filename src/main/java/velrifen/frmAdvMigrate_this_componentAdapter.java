/*
 * Extends ComponentAdapter so only componentShown is acted on, calling
 * frmAdvMigrate.this_componentShown each time the component appears.
 */
package velrifen;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class frmAdvMigrate_this_componentAdapter extends ComponentAdapter {
  private frmAdvMigrate adaptee;

  frmAdvMigrate_this_componentAdapter(frmAdvMigrate adaptee) {
    this.adaptee = adaptee;
  }
  public void componentShown(ComponentEvent e) {
    adaptee.this_componentShown(e);
  }
}
