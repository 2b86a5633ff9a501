/*
 * Delegates action events from the jcbOpt control to frmCreateArray.jcbOpt_actionPerformed,
 * holding nothing beyond the target dialog reference.
 */
package velrifen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class frmCreateArray_jcbOpt_actionAdapter implements ActionListener {
  private frmCreateArray adaptee;
  frmCreateArray_jcbOpt_actionAdapter(frmCreateArray adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jcbOpt_actionPerformed(e);
  }
}
