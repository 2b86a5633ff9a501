/*
 * Forwards mouse clicks and releases on the host list to the matching jtAvaHostList handlers of
 * the dlgServer it holds.
 */
package velrifen;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class dlgServer_jtAvaHostList_mouseAdapter extends MouseAdapter {
    private dlgServer adaptee;

    dlgServer_jtAvaHostList_mouseAdapter(dlgServer adaptee) {
        this.adaptee = adaptee;
    }

    public void mouseClicked(MouseEvent e) {
        adaptee.jtAvaHostList_mouseClicked(e);
    }

    public void mouseReleased(MouseEvent e) {
        adaptee.jtAvaHostList_mouseReleased(e);
    }
}
