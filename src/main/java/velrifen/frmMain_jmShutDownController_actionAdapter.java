/*
 * Forwards every action event it receives, unchanged, to jmShutdown_actionPerformed on its
 * frmMain, a handler named differently from this adapter.
 */
package velrifen;

import java.awt.event.ActionEvent;

class frmMain_jmShutDownController_actionAdapter implements java.awt.event.ActionListener
{
  private frmMain adaptee;
  frmMain_jmShutDownController_actionAdapter(frmMain adaptee)
  {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e)
  {
    adaptee.jmShutdown_actionPerformed(e);
  }
}
