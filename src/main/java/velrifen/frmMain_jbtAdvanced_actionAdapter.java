package velrifen;

import java.awt.event.ActionEvent;

class frmMain_jbtAdvanced_actionAdapter implements java.awt.event.ActionListener {
  private frmMain adaptee;
  frmMain_jbtAdvanced_actionAdapter(frmMain adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jbtAdvanced_actionPerformed(e);
  }
}
