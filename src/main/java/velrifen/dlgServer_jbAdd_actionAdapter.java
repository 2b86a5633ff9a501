/*
 * Forwards Add button clicks to jbAdd_actionPerformed on the dlgServer passed to its constructor.
 */
package velrifen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class dlgServer_jbAdd_actionAdapter implements ActionListener {
    private dlgServer adaptee;

    dlgServer_jbAdd_actionAdapter(dlgServer adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.jbAdd_actionPerformed(e);
    }
}
