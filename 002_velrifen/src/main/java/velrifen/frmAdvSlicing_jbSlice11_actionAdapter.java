/*
 * Forwards every action event it receives to jbSlice11_actionPerformed on the frmAdvSlicing
 * instance passed to its constructor.
 */
package velrifen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class frmAdvSlicing_jbSlice11_actionAdapter implements ActionListener {
    private frmAdvSlicing adaptee;
    frmAdvSlicing_jbSlice11_actionAdapter(frmAdvSlicing adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.jbSlice11_actionPerformed(e);
    }
}
