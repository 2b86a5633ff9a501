/*
 * Hands every action event to frmAdvSnapshot.jcbFunction_actionPerformed; the adapter keeps only
 * the dialog given to its constructor.
 */
package velrifen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class frmAdvSnapshot_jcbFunction_actionAdapter implements ActionListener {
  private frmAdvSnapshot adaptee;

  frmAdvSnapshot_jcbFunction_actionAdapter(frmAdvSnapshot adaptee) {
    this.adaptee= adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jcbFunction_actionPerformed(e);
  }
}
