/*
 * Component listener that handles only the shown event, calling
 * frmAdvExpansion.this_componentShown so the dialog's controls reset each time it appears.
 */
package velrifen;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class frmAdvExpansion_this_componentAdapter extends ComponentAdapter
{
    private frmAdvExpansion adaptee;

    frmAdvExpansion_this_componentAdapter(frmAdvExpansion adaptee)
    {
        this.adaptee = adaptee;
    }

    public void componentShown(ComponentEvent componentevent)
    {
        adaptee.this_componentShown(componentevent);
    }
}
