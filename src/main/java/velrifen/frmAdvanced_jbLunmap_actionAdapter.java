/*
 * Forwards clicks of the LUN map image button to frmAdvanced.jbLunmap_actionPerformed, which
 * selects the jrSliceMap radio.
 */
package velrifen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class frmAdvanced_jbLunmap_actionAdapter implements ActionListener
{
  private frmAdvanced adaptee;

  frmAdvanced_jbLunmap_actionAdapter(frmAdvanced adaptee)
  {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e)
  {
    adaptee.jbLunmap_actionPerformed(e);
  }
}
