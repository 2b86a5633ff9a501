/*
 * Forwards a disk button click to jpController2, passing the enclosure and disk numbers fixed when
 * stepUpdate created this listener.
 */
package velrifen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class jpController2_actionPerformed implements ActionListener
{
  private jpController2 adapter;

  private int           enclosureID;

  private int           diskNo;

  jpController2_actionPerformed(jpController2 adapter, int ibid, int iNo)
  {
    this.adapter = adapter;
    this.enclosureID = ibid;
    this.diskNo = iNo;
  }

  public void actionPerformed(ActionEvent e)
  {
    adapter.jpController2_actionPerformed(e, enclosureID, diskNo);
  }
}
