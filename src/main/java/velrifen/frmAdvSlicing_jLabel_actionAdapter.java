/*
 * Sends mouse clicks, entries and exits on a slice label to frmAdvSlicing.jLabel_actionPerformed
 * with that label's slice number. Presses and releases are dropped; the three forwarded kinds
 * share one handler, so only the event's ID distinguishes them.
 */
package velrifen;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

class frmAdvSlicing_jLabel_actionAdapter implements MouseListener {
  private frmAdvSlicing adaptee;
  private int sliceNo;

  frmAdvSlicing_jLabel_actionAdapter(frmAdvSlicing adaptee, int sliceNo) {
    this.adaptee= adaptee;
    this.sliceNo= sliceNo;
  }

  public void mouseClicked(MouseEvent ae) {
    adaptee.jLabel_actionPerformed(ae, sliceNo);
  }

  public void mouseEntered(MouseEvent ae) {
    adaptee.jLabel_actionPerformed(ae, sliceNo);
  }

  public void mouseExited(MouseEvent ae) {
    adaptee.jLabel_actionPerformed(ae, sliceNo);
  }

  public void mousePressed(MouseEvent ae) {

  }

  public void mouseReleased(MouseEvent ae) {

  }

}
