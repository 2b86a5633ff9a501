/*
 * Forwards every action event it receives, unchanged, to jmUpdateEFI_actionPerformed on the
 * frmMain it was constructed with.
 */
package velrifen;

import java.awt.event.ActionEvent;

class frmMain_jmUpdateEFI_actionAdapter implements java.awt.event.ActionListener
{
  private frmMain adaptee;
  frmMain_jmUpdateEFI_actionAdapter(frmMain adaptee)
  {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e)
  {
    adaptee.jmUpdateEFI_actionPerformed(e);
  }
}
