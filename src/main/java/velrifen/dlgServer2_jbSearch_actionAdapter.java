/*
 * Forwards Search button clicks to jbSearch_actionPerformed on the dlgServer2 passed to its
 * constructor.
 */
package velrifen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class dlgServer2_jbSearch_actionAdapter implements ActionListener {
    private dlgServer2 adaptee;

    dlgServer2_jbSearch_actionAdapter(dlgServer2 adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.jbSearch_actionPerformed(e);
    }
}
