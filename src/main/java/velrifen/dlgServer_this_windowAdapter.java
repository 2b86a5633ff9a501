/*
 * Forwards the window-closing event to this_windowClosing on the dlgServer passed to its
 * constructor.
 */
package velrifen;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class dlgServer_this_windowAdapter extends WindowAdapter {
    private dlgServer adaptee;

    dlgServer_this_windowAdapter(dlgServer adaptee) {
        this.adaptee = adaptee;
    }

    public void windowClosing(WindowEvent e) {
        adaptee.this_windowClosing(e);
    }
}
