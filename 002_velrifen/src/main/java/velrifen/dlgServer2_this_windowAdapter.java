/*
 * Passes the dialog's window-closing event to dlgServer2.this_windowClosing, which closes the
 * shared probe socket.
 */
package velrifen;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class dlgServer2_this_windowAdapter extends WindowAdapter {
  private dlgServer2 adaptee;
  dlgServer2_this_windowAdapter(dlgServer2 adaptee) {
    this.adaptee = adaptee;
  }
  public void windowClosing(WindowEvent e) {
    adaptee.this_windowClosing(e);
  }
}
