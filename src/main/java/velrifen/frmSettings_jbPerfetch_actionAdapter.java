/*
 * Hands each action event, as received, to jbPerfetch_actionPerformed on the frmSettings given to
 * the constructor.
 */
package velrifen;

import java.awt.event.ActionEvent;

class frmSettings_jbPerfetch_actionAdapter implements java.awt.event.ActionListener {
  private frmSettings adaptee;

  frmSettings_jbPerfetch_actionAdapter(frmSettings adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jbPerfetch_actionPerformed(e);
  }
}
