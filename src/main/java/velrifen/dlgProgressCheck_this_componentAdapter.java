/*
 * Relays the component shown event to dlgProgressCheck.this_componentShown, so the background
 * timer starts each time the dialog becomes visible.
 */
package velrifen;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class dlgProgressCheck_this_componentAdapter extends ComponentAdapter
{
    private dlgProgressCheck adaptee;
    dlgProgressCheck_this_componentAdapter(dlgProgressCheck adaptee)
    {
        this.adaptee = adaptee;
    }
    public void componentShown(ComponentEvent e)
    {
        adaptee.this_componentShown(e);
    }
}
