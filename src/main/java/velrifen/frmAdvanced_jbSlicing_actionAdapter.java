/*
 * Registered on the slicing image button; each click goes to
 * frmAdvanced.jbSlicing_actionPerformed, which selects jrSlicing.
 */
package velrifen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class frmAdvanced_jbSlicing_actionAdapter implements ActionListener
{
  private frmAdvanced adaptee;

  frmAdvanced_jbSlicing_actionAdapter(frmAdvanced adaptee)
  {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e)
  {
    adaptee.jbSlicing_actionPerformed(e);
  }
}
