/*
 * Delivers every action event to frmAdvSnapshot.jbDateChoose_actionPerformed unchanged; the
 * adapter holds no state beyond its dialog reference.
 */
package velrifen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class frmAdvSnapshot_jbDateChoose_actionAdapter implements ActionListener {
  private frmAdvSnapshot adaptee;

  frmAdvSnapshot_jbDateChoose_actionAdapter(frmAdvSnapshot adaptee) {
    this.adaptee= adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jbDateChoose_actionPerformed(e);
  }
}
