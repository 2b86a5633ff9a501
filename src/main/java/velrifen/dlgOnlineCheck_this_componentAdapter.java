/*
 * Calls this_componentShown on its dialog each time the dialog is shown, which is when the update
 * list is built.
 */
package velrifen;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class dlgOnlineCheck_this_componentAdapter extends ComponentAdapter
{
    private dlgOnlineCheck adaptee;

    dlgOnlineCheck_this_componentAdapter(dlgOnlineCheck adaptee)
    {
        this.adaptee = adaptee;
    }

    @Override
    public void componentShown(ComponentEvent e)
    {
        adaptee.this_componentShown(e);
    }
}
