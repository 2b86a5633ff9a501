/*
 * Hands every action event to frmAdvMigrate.jcRAIDLevel_actionPerformed unchanged; the adapter
 * stores only the dialog passed to its constructor.
 */
package velrifen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class frmAdvMigrate_jcRAIDLevel_actionAdapter implements ActionListener {
  private frmAdvMigrate adaptee;

  frmAdvMigrate_jcRAIDLevel_actionAdapter(frmAdvMigrate adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jcRAIDLevel_actionPerformed(e);
  }
}
