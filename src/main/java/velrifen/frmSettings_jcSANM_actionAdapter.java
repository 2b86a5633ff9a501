/*
 * Hands each action event, as received, to jcSANM_actionPerformed on the frmSettings instance
 * passed to the constructor.
 */
package velrifen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class frmSettings_jcSANM_actionAdapter implements ActionListener {
  private frmSettings adaptee;

  frmSettings_jcSANM_actionAdapter(frmSettings adaptee) {
    this.adaptee = adaptee;
  }


    public void actionPerformed(ActionEvent e) {

    adaptee.jcSANM_actionPerformed(e);

  }

}
