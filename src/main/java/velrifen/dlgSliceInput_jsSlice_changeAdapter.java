/*
 * Forwards each slider change to jsSlice_stateChanged of the dialog given at construction, which
 * relabels both sizes.
 */
package velrifen;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class dlgSliceInput_jsSlice_changeAdapter implements ChangeListener
{
	private dlgSliceInput adaptee;
	dlgSliceInput_jsSlice_changeAdapter(dlgSliceInput adaptee)
	{
		this.adaptee = adaptee;
	}

	public void stateChanged(ChangeEvent e)
	{
		adaptee.jsSlice_stateChanged(e);
	}
}
