/*
 * Hands each action event, as received, to jbDiskCache_actionPerformed on the frmSettings instance
 * passed to the constructor.
 */
package velrifen;

import java.awt.event.ActionEvent;

class frmSettings_jbDiskCache_actionAdapter implements java.awt.event.ActionListener {
  private frmSettings adaptee;

  frmSettings_jbDiskCache_actionAdapter(frmSettings adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jbDiskCache_actionPerformed(e);
  }
}
