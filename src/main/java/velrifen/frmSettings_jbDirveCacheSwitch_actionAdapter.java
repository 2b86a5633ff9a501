/*
 * Forwards every action event it receives to jbDirveCacheSwitch_actionPerformed on the frmSettings
 * it holds, with the event object passed through unchanged.
 */
package velrifen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class frmSettings_jbDirveCacheSwitch_actionAdapter implements ActionListener {
  private frmSettings adaptee;

  frmSettings_jbDirveCacheSwitch_actionAdapter(frmSettings adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jbDirveCacheSwitch_actionPerformed(e);
  }
}
