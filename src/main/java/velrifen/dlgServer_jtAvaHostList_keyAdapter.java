/*
 * Forwards key releases on the host list to its dlgServer; key presses are received and ignored.
 */
package velrifen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class dlgServer_jtAvaHostList_keyAdapter extends KeyAdapter {
    private dlgServer adaptee;

    dlgServer_jtAvaHostList_keyAdapter(dlgServer adaptee) {
        this.adaptee = adaptee;
    }

    public void keyPressed(KeyEvent e) {
    }

    public void keyReleased(KeyEvent e) {
        adaptee.jtAvaHostList_keyReleased(e);
    }
}
