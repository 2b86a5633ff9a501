/*
 * Relays each state change from the component it is registered on to
 * frmAdvMaintain.jrVerify_stateChanged, passing the event unchanged.
 */
package velrifen;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class frmAdvMaintain_jrVerify_changeAdapter implements ChangeListener {
  private frmAdvMaintain adaptee;

  frmAdvMaintain_jrVerify_changeAdapter(frmAdvMaintain adaptee) {
    this.adaptee = adaptee;
  }
  public void stateChanged(ChangeEvent e) {
    adaptee.jrVerify_stateChanged(e);
  }
}
