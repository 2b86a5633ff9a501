/*
 * Forwards RAID level changes to frmCreateArray.jcbRAIDLevel_actionPerformed and then calls
 * setScrollbar, so the scrollbar update always runs after the handler.
 */
package velrifen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class frmCreateArray_jcbRAIDLevel_actionAdapter implements ActionListener {
  private frmCreateArray adaptee;
  frmCreateArray_jcbRAIDLevel_actionAdapter(frmCreateArray adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jcbRAIDLevel_actionPerformed(e);
    adaptee.setScrollbar();
  }
}
