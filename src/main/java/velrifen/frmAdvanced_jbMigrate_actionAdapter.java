/*
 * Forwards each action of the migrate image button to frmAdvanced.jbMigrate_actionPerformed, which
 * selects jrMigrate without opening anything.
 */
package velrifen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class frmAdvanced_jbMigrate_actionAdapter implements ActionListener
{
  private frmAdvanced adaptee;

  frmAdvanced_jbMigrate_actionAdapter(frmAdvanced adaptee)
  {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e)
  {
    adaptee.jbMigrate_actionPerformed(e);
  }
}
