/*
 * Forwards Cancel button clicks on dlgPasswordCheck to its jbCancel_actionPerformed method; the
 * target dialog is fixed at construction, and the listener keeps no other state.
 */
package velrifen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class dlgPasswordCheck_jbCancel_actionAdapter implements ActionListener
{
    private dlgPasswordCheck adaptee;
    dlgPasswordCheck_jbCancel_actionAdapter(dlgPasswordCheck adaptee)
    {
        this.adaptee = adaptee;
    }



    //--------------------------------------------------------------------------------------------
    public void actionPerformed(ActionEvent e)
    {
        adaptee.jbCancel_actionPerformed(e);
    }
}
