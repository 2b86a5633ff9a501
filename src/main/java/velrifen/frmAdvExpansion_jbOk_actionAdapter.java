/*
 * Listener that passes OK button clicks to frmAdvExpansion.jbOk_actionPerformed, where the
 * expansion command is built and sent.
 */
package velrifen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class frmAdvExpansion_jbOk_actionAdapter implements ActionListener
{
    private frmAdvExpansion adaptee;

    frmAdvExpansion_jbOk_actionAdapter(frmAdvExpansion adaptee)
    {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent actionevent)
    {
        adaptee.jbOk_actionPerformed(actionevent);
    }
}
