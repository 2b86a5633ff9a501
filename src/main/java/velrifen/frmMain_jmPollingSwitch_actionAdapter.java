/*
 * Forwards every action event it receives, unchanged, to jmPollingSwitch_actionPerformed on the
 * frmMain it was constructed with.
 */
package velrifen;

import java.awt.event.ActionEvent;

class frmMain_jmPollingSwitch_actionAdapter implements java.awt.event.ActionListener
{
  private frmMain adaptee;

  frmMain_jmPollingSwitch_actionAdapter(frmMain adaptee)
  {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e)
  {
	adaptee.jmPollingSwitch_actionPerformed(e);
  }
}
