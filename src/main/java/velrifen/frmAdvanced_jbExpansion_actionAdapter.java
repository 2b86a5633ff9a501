/*
 * Attached to the expansion image button, it forwards each ActionEvent to
 * frmAdvanced.jbExpansion_actionPerformed, which selects jrExpansion.
 */
package velrifen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class frmAdvanced_jbExpansion_actionAdapter implements ActionListener
{
  private frmAdvanced adaptee;

  frmAdvanced_jbExpansion_actionAdapter(frmAdvanced adaptee)
  {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e)
  {
    adaptee.jbExpansion_actionPerformed(e);
  }
}
