/*
 * Forwards Close button clicks to jbCancel_actionPerformed on the dlgServer2 passed to its
 * constructor.
 */
package velrifen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class dlgServer2_jbCancel_actionAdapter implements ActionListener {
    private dlgServer2 adaptee;

    dlgServer2_jbCancel_actionAdapter(dlgServer2 adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.jbCancel_actionPerformed(e);
    }
}
