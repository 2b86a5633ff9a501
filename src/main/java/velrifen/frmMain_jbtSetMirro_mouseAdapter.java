/*
 * Forwards mouse presses and releases to press and release handlers on the frmMain it was
 * constructed with. Clicks are overridden with an empty body; other mouse events keep
 * MouseAdapter's defaults.
 */
package velrifen;

import java.awt.event.MouseEvent;

class frmMain_jbtSetMirro_mouseAdapter extends java.awt.event.MouseAdapter
{
	private frmMain adaptee;
	frmMain_jbtSetMirro_mouseAdapter(frmMain adaptee)
	{
	this.adaptee = adaptee;
	}

	@Override
	public void mouseClicked(MouseEvent e)
	{
	}

	@Override
	public void mousePressed(MouseEvent e)
	{
		adaptee.jbtCreateArray_mousePressed(e);
	}

	@Override
	public void mouseReleased(MouseEvent e)
	{
		adaptee.jbtCreateArray_mouseReleased(e);
	}

}
