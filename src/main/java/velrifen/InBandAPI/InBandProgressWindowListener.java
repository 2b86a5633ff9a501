/*
 * Forwards the closing of the window it listens to into InBandProgressClose of the
 * InBandProgressBar given at construction; other window events keep WindowAdapter's empty
 * handlers.
 */
package velrifen.InBandAPI;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Hands the progress window's closing to InBandProgressBar.InBandProgressClose.
 */
public class InBandProgressWindowListener extends WindowAdapter {
    private InBandProgressBar adaptee;

    public InBandProgressWindowListener(InBandProgressBar adaptee) {
        this.adaptee = adaptee;
    }

    public void windowClosing(WindowEvent e) {
        adaptee.InBandProgressClose(e);
    }
}
