/*
 * Hands each action event, as received, to jcSync_actionPerformed on the frmSettings given to the
 * constructor.
 */
package velrifen;

import java.awt.event.ActionEvent;

class frmSettings_jcSync_actionAdapter implements java.awt.event.ActionListener {
  private frmSettings adaptee;

  frmSettings_jcSync_actionAdapter(frmSettings adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jcSync_actionPerformed(e);
  }
}
