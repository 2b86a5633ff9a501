/*
 * Forwards the maintain image button's ActionEvent to frmAdvanced.jbMaintain_actionPerformed,
 * which only marks jrMaintain as selected.
 */
package velrifen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class frmAdvanced_jbMaintain_actionAdapter implements ActionListener
{
  private frmAdvanced adaptee;

  frmAdvanced_jbMaintain_actionAdapter(frmAdvanced adaptee)
  {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e)
  {
    adaptee.jbMaintain_actionPerformed(e);
  }
}
