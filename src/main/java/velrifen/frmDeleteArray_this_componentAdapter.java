/*
 * Calls frmDeleteArray.this_componentShown whenever the dialog is shown, which runs ShowInit to
 * bind the result area and controller panel.
 */
package velrifen;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class frmDeleteArray_this_componentAdapter extends ComponentAdapter
{
  private frmDeleteArray adaptee;
  frmDeleteArray_this_componentAdapter(frmDeleteArray adaptee)
  {
    this.adaptee = adaptee;
  }
  public void componentShown(ComponentEvent e)
  {
    adaptee.this_componentShown(e);
  }
}
