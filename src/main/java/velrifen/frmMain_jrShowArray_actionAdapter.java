/*
 * Forwards every action event it receives to jrShowArray_actionPerformed on the frmMain supplied
 * at construction, doing no handling itself.
 */
package velrifen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class frmMain_jrShowArray_actionAdapter implements ActionListener {

  private frmMain adaptee;

  frmMain_jrShowArray_actionAdapter(frmMain adaptee) {

    this.adaptee = adaptee;

  }



  public void actionPerformed(ActionEvent e) {

    adaptee.jrShowArray_actionPerformed(e);

  }

}
