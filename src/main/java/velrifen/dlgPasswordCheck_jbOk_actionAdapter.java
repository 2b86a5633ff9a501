/*
 * Forwards OK button clicks to dlgPasswordCheck.jbOk_actionPerformed, which runs the whole
 * password check, including its modal wait, before this call returns.
 */
package velrifen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class dlgPasswordCheck_jbOk_actionAdapter implements ActionListener
{
    private dlgPasswordCheck adaptee;
    dlgPasswordCheck_jbOk_actionAdapter(dlgPasswordCheck adaptee)
    {
        this.adaptee = adaptee;
    }



    //--------------------------------------------------------------------------------------------
    public void actionPerformed(ActionEvent e)
    {
        adaptee.jbOk_actionPerformed(e);
    }


}
