/*
 * Delivers every ChangeEvent it is registered for to jcSMARTMode_stateChanged on the frmSettings
 * given at construction, passing the event unchanged.
 */
package velrifen;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class frmSettings_jcSMARTMode_changeAdapter implements ChangeListener {
  private frmSettings adaptee;

  frmSettings_jcSMARTMode_changeAdapter(frmSettings adaptee) {
    this.adaptee = adaptee;
  }

  public void stateChanged(ChangeEvent e) {
    adaptee.jcSMARTMode_stateChanged(e);
  }
}
