/*
 * Forwards sector size selection events to frmCreateArray.jcbSectorSize_actionPerformed; unlike
 * the RAID level adapter it makes no setScrollbar call.
 */
package velrifen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class frmCreateArray_jcbSectorSize_actionAdapter implements ActionListener
{
  private frmCreateArray adaptee;
  frmCreateArray_jcbSectorSize_actionAdapter(frmCreateArray adaptee)
  {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e)
  {
    adaptee.jcbSectorSize_actionPerformed(e);
  }
}
