/*
 * Forwards Select All button actions to frmCreateArray.jbSelectAll_actionPerformed; the adapter
 * holds only the dialog reference given at construction.
 */
package velrifen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class frmCreateArray_jbSelectAll_actionAdapter implements ActionListener {
  private frmCreateArray adaptee;
  frmCreateArray_jbSelectAll_actionAdapter(frmCreateArray adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jbSelectAll_actionPerformed(e);
  }
}
