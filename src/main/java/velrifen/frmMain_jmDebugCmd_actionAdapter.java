/*
 * Forwards every action event it receives, unchanged, to jmDebugCmd_actionPerformed on the frmMain
 * it was constructed with.
 */
package velrifen;

import java.awt.event.ActionEvent;

class frmMain_jmDebugCmd_actionAdapter implements java.awt.event.ActionListener
{
  private frmMain adaptee;
  frmMain_jmDebugCmd_actionAdapter(frmMain adaptee)
  {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e)
  {
    adaptee.jmDebugCmd_actionPerformed(e);
  }
}
