/*
 * Hands each action event, as received, to jbDateChoose_actionPerformed on the frmSettings
 * instance passed to the constructor.
 */
package velrifen;

import java.awt.event.ActionEvent;

class frmSettings_jbDateChoose_actionAdapter implements java.awt.event.ActionListener {
  private frmSettings adaptee;

  frmSettings_jbDateChoose_actionAdapter(frmSettings adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jbDateChoose_actionPerformed(e);
  }
}
