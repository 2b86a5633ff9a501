/*
 * Forwards every action event, unchanged, to jMenuFileExit_actionPerformed on its frmMain; the
 * adaptee field is package-private, unlike most sibling adapters.
 */
package velrifen;

import java.awt.event.ActionEvent;

class frmMain_jMenuFileExit_ActionAdapter implements java.awt.event.ActionListener {
  frmMain adaptee;

  frmMain_jMenuFileExit_ActionAdapter(frmMain adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jMenuFileExit_actionPerformed(e);
  }
}
