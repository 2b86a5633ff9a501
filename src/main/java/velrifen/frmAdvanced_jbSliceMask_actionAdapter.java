/*
 * Forwards each ActionEvent to frmAdvanced.jbSliceMask_actionPerformed, whose only effect is to
 * select the jrLunMask radio button.
 */
package velrifen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class frmAdvanced_jbSliceMask_actionAdapter implements ActionListener
{
  private frmAdvanced adaptee;

  frmAdvanced_jbSliceMask_actionAdapter(frmAdvanced adaptee)
  {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e)
  {
    adaptee.jbSliceMask_actionPerformed(e);
  }
}
