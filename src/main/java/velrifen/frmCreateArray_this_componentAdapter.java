/*
 * On each componentShown event, runs frmCreateArray.this_componentShown and then setScrollbar, in
 * that order, for the create-array dialog.
 */
package velrifen;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class frmCreateArray_this_componentAdapter extends ComponentAdapter
{
  private frmCreateArray adaptee;
  frmCreateArray_this_componentAdapter(frmCreateArray adaptee)
  {
    this.adaptee = adaptee;
  }
  public void componentShown(ComponentEvent e)
  {
    adaptee.this_componentShown(e);
    adaptee.setScrollbar();
  }
}
