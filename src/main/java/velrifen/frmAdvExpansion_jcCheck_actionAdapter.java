/*
 * Passes confirmation checkbox toggles to frmAdvExpansion.jcCheck_actionPerformed, which decides
 * whether OK is enabled for the chosen drive count.
 */
package velrifen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class frmAdvExpansion_jcCheck_actionAdapter implements ActionListener
{
    private frmAdvExpansion adaptee;

    frmAdvExpansion_jcCheck_actionAdapter(frmAdvExpansion adaptee)
    {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent actionevent)
    {
        adaptee.jcCheck_actionPerformed(actionevent);
    }
}
