/*
 * Registered on the snapshot image button; each click goes to
 * frmAdvanced.jbSnapshot_actionPerformed, which selects jrSnapshot.
 */
package velrifen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class frmAdvanced_jbSnapshot_actionAdapter implements ActionListener
{
  private frmAdvanced adaptee;

  frmAdvanced_jbSnapshot_actionAdapter(frmAdvanced adaptee)
  {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e)
  {
    adaptee.jbSnapshot_actionPerformed(e);
  }
}
