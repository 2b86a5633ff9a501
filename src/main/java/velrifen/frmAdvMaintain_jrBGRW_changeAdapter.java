/*
 * Forwards every change event of jrBGRW, including enable, select and rollover, to
 * frmAdvMaintain.jrBGRW_stateChanged.
 */
package velrifen;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class frmAdvMaintain_jrBGRW_changeAdapter implements ChangeListener{
	private frmAdvMaintain adaptee;
  frmAdvMaintain_jrBGRW_changeAdapter(frmAdvMaintain adaptee) {
    this.adaptee = adaptee;
  }
public void stateChanged(ChangeEvent e)
{
	 adaptee.jrBGRW_stateChanged(e);
}
}
