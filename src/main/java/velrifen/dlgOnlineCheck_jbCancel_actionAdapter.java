/*
 * Forwards Exit button clicks from its listener to jbCancel_actionPerformed on the dialog it was
 * created with.
 */
package velrifen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class dlgOnlineCheck_jbCancel_actionAdapter implements ActionListener
{
    private dlgOnlineCheck adaptee;

    dlgOnlineCheck_jbCancel_actionAdapter(dlgOnlineCheck adaptee)
    {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e)
    {
        adaptee.jbCancel_actionPerformed(e);
    }
}
