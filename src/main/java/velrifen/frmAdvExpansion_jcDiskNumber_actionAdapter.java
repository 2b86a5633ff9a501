/*
 * Passes drive-count combo box actions to frmAdvExpansion.jcDiskNumber_actionPerformed, which
 * records the chosen count or marks the disks that would be added.
 */
package velrifen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class frmAdvExpansion_jcDiskNumber_actionAdapter implements ActionListener
{
    private frmAdvExpansion adaptee;

    frmAdvExpansion_jcDiskNumber_actionAdapter(frmAdvExpansion adaptee)
    {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent actionevent)
    {
        adaptee.jcDiskNumber_actionPerformed(actionevent);
    }
}
