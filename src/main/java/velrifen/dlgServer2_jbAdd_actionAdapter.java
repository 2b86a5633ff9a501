/*
 * Forwards Add button clicks to jbAdd_actionPerformed on the dlgServer2 it was built with.
 */
package velrifen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class dlgServer2_jbAdd_actionAdapter implements ActionListener {
    private dlgServer2 adaptee;

    dlgServer2_jbAdd_actionAdapter(dlgServer2 adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.jbAdd_actionPerformed(e);
    }
}
