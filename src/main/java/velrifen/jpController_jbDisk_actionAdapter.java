/*
 * Forwards an action event to jpController.jbDisk_actionPerformed with the integer iD fixed at
 * construction, so one listener class can serve several buttons.
 */
package velrifen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class jpController_jbDisk_actionAdapter implements ActionListener {
  private jpController adaptee;
  private int iD;

  /**
   * @param adaptee jpController
   * @param iD int
   */
  jpController_jbDisk_actionAdapter(jpController adaptee, int iD) {
    this.adaptee = adaptee;
    this.iD = iD;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jbDisk_actionPerformed(e, iD);
  }
}
