/*
 * Forwards Cancel button clicks to the dialog's jbCancel_actionPerformed, which disposes the
 * dialog held since this adapter was built.
 */
package velrifen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class frmAdvExpansion_jbCancel_actionAdapter implements ActionListener
{
    private frmAdvExpansion adaptee;

    frmAdvExpansion_jbCancel_actionAdapter(frmAdvExpansion adaptee)
    {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent actionevent)
    {
        adaptee.jbCancel_actionPerformed(actionevent);
    }
}
