/*
 * Forwards only the dialog's shown event to frmUpdateBrokenDisk.this_componentShown. The other
 * component events keep the empty ComponentAdapter defaults.
 */
package velrifen;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class frmUpdateBrokenDisk_this_componentAdapter extends ComponentAdapter {
	private frmUpdateBrokenDisk adaptee;

	frmUpdateBrokenDisk_this_componentAdapter(frmUpdateBrokenDisk adaptee) {
		this.adaptee = adaptee;
	}

	@Override
	public void componentShown(ComponentEvent e) {
		adaptee.this_componentShown(e);
	}
}
