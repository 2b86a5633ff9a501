/*
 * Forwards every action event it receives to jrShowDrive_actionPerformed on the frmMain supplied
 * at construction, doing no handling itself.
 */
package velrifen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class frmMain_jrShowDrive_actionAdapter implements ActionListener {

  private frmMain adaptee;

  frmMain_jrShowDrive_actionAdapter(frmMain adaptee) {

    this.adaptee = adaptee;

  }



  public void actionPerformed(ActionEvent e) {

    adaptee.jrShowDrive_actionPerformed(e);

  }

}
