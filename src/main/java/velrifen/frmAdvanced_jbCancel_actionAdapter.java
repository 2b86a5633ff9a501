/*
 * Routes clicks on the frmAdvanced Cancel button to jbCancel_actionPerformed, which disposes the
 * dialog.
 */
package velrifen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class frmAdvanced_jbCancel_actionAdapter implements ActionListener
{
  private frmAdvanced adaptee;

  frmAdvanced_jbCancel_actionAdapter(frmAdvanced adaptee)
  {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e)
  {
    adaptee.jbCancel_actionPerformed(e);
  }
}
