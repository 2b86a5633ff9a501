/*
 * Forwards clicks on jbCancel, where frmAdvMaintain.jbInit registers it, to
 * jbCancel_actionPerformed, which closes the dialog without sending.
 */
package velrifen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class frmAdvMaintain_jbCancel_actionAdapter implements ActionListener {
    private frmAdvMaintain adaptee;

    frmAdvMaintain_jbCancel_actionAdapter(frmAdvMaintain adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.jbCancel_actionPerformed(e);
    }
}
