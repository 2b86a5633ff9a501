/*
 * Forwards every change event of jrRebuild, including enable and select changes, to
 * frmAdvMaintain.jrRebuild_stateChanged.
 */
package velrifen;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class frmAdvMaintain_jrRebuild_changeAdapter implements ChangeListener {
	private frmAdvMaintain adaptee;
  frmAdvMaintain_jrRebuild_changeAdapter(frmAdvMaintain adaptee) {
    this.adaptee = adaptee;

  }
public void stateChanged(ChangeEvent e)
{
	 adaptee.jrRebuild_stateChanged(e);
}
}
