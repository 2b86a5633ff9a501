/*
 * Forwards clicks on the broken-disk update button to the owning frmAdvanced dialog's handler,
 * passing the event unchanged.
 */
package velrifen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class frmAdvanced_jbUpdateBrokenDisk_actionAdapter implements ActionListener {
  private frmAdvanced adaptee;
  frmAdvanced_jbUpdateBrokenDisk_actionAdapter(frmAdvanced adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jbUpdateBrokenDisk_actionPerformed(e);
  }
}
