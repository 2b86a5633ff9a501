/*
 * Forwards every action event it receives to jbWriteBuffer_actionPerformed on the frmSettings it
 * holds, with the event object passed through unchanged.
 */
package velrifen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class frmSettings_jbWriteBuffer_actionAdapter implements ActionListener {
    private frmSettings adaptee;

    frmSettings_jbWriteBuffer_actionAdapter(frmSettings adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.jbWriteBuffer_actionPerformed(e);
    }

}
