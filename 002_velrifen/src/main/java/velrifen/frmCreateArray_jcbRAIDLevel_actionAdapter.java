/*
 * Forwards each action event from the RAID level combo box to
 * frmCreateArray.jcbRAIDLevel_actionPerformed, so the form handles the change itself.
 */
package velrifen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/*
 * 陣列中 RAID 模式選單
 */
class frmCreateArray_jcbRAIDLevel_actionAdapter implements ActionListener {
  private frmCreateArray adaptee;
  frmCreateArray_jcbRAIDLevel_actionAdapter(frmCreateArray adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jcbRAIDLevel_actionPerformed(e);
  }
}
