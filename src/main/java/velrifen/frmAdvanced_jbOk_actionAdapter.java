/*
 * Connects the Next button to frmAdvanced.jbOk_actionPerformed, which runs PwdCheck and then opens
 * the chosen operation's dialog.
 */
package velrifen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class frmAdvanced_jbOk_actionAdapter implements ActionListener
{
  private frmAdvanced adaptee;

  frmAdvanced_jbOk_actionAdapter(frmAdvanced adaptee)
  {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e)
  {
    adaptee.jbOk_actionPerformed(e);
  }
}
