/*
 * Binds one Download button to a fixed id and URL, passing both on every click to
 * jbDown_actionPerformed on its dialog.
 */
package velrifen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class dlgOnlineCheck_jbDown_actionAdapter implements ActionListener
{
    private dlgOnlineCheck adaptee;
    private int iID;
    private String sURL;

    dlgOnlineCheck_jbDown_actionAdapter(dlgOnlineCheck adaptee, int iID, String sURL)
    {
        this.adaptee = adaptee;
        this.iID = iID;
        this.sURL = sURL;
    }

    public void actionPerformed(ActionEvent e)
    {
        adaptee.jbDown_actionPerformed(e, iID, sURL);
    }
}
