/*
 * Delivers every ChangeEvent it is registered for to jcSNMPSwitch_stateChanged on the frmSettings
 * given at construction, passing the event unchanged.
 */
package velrifen;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class frmSettings_jcSNMPSwitch_changeAdapter implements ChangeListener {
  private frmSettings adaptee;

  frmSettings_jcSNMPSwitch_changeAdapter(frmSettings adaptee) {
    this.adaptee = adaptee;
  }

  public void stateChanged(ChangeEvent e) {
    adaptee.jcSNMPSwitch_stateChanged(e);
  }
}
