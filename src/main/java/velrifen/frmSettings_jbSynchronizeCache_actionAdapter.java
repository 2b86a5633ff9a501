/*
 * Forwards every action event it receives to jbSynchronizeCache_actionPerformed on the frmSettings
 * held since construction, passing the event object through unchanged and adding no logic.
 */
package velrifen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class frmSettings_jbSynchronizeCache_actionAdapter  implements ActionListener {
    private frmSettings adaptee;

    frmSettings_jbSynchronizeCache_actionAdapter(frmSettings adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.jbSynchronizeCache_actionPerformed(e);        }

}
