/*
 * Relays only componentShown to dlgRegister.this_componentShown, so Model and SN are refilled each
 * time the dialog appears.
 */
package velrifen;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class dlgRegister_this_componentAdapter extends ComponentAdapter {
  private dlgRegister adaptee;
  dlgRegister_this_componentAdapter(dlgRegister adaptee) {
    this.adaptee = adaptee;
  }
  public void componentShown(ComponentEvent e) {
    adaptee.this_componentShown(e);
  }
}
