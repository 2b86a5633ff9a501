/*
 * Forwards cancel button clicks to jbCancel_actionPerformed on the dlgServer passed to its
 * constructor.
 */
package velrifen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class dlgServer_jbCancel_actionAdapter implements ActionListener {
    private dlgServer adaptee;

    dlgServer_jbCancel_actionAdapter(dlgServer adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.jbCancel_actionPerformed(e);
    }
}
