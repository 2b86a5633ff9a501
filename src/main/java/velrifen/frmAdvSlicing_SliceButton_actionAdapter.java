/*
 * Ties one slice button to its index: each action event calls
 * frmAdvSlicing.jbSlice_actionPerformed with that event and the index fixed at construction.
 */
package velrifen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class frmAdvSlicing_SliceButton_actionAdapter implements ActionListener {
  private frmAdvSlicing adaptee;
  private int index;

  frmAdvSlicing_SliceButton_actionAdapter(frmAdvSlicing adaptee, int index) {
    this.adaptee= adaptee;
    this.index= index;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jbSlice_actionPerformed(e,index);
  }
}
