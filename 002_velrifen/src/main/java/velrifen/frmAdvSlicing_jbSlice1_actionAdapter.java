/*
 * Forwards every action event it receives to jbSlice1_actionPerformed on the frmAdvSlicing
 * instance passed to its constructor.
 */
package velrifen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class frmAdvSlicing_jbSlice1_actionAdapter implements ActionListener {
    private frmAdvSlicing adaptee;
    frmAdvSlicing_jbSlice1_actionAdapter(frmAdvSlicing adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.jbSlice1_actionPerformed(e);
    }
}
