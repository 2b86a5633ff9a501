/*
 * Forwards every action event it receives to jrShot_actionPerformed on the frmAdvSnapshot instance
 * passed to its constructor.
 */
package velrifen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class frmAdvSnapshot_jrShot_actionAdapter implements ActionListener {
    private frmAdvSnapshot adaptee;
    frmAdvSnapshot_jrShot_actionAdapter(frmAdvSnapshot adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.jrShot_actionPerformed(e);
    }
}
