/*
 * Forwards every action event it receives, unchanged, to jcSMTPCheck_actionPerformed on the
 * frmEmail it was constructed with.
 */
package velrifen;

import java.awt.event.ActionEvent;

class frmEmail_jcSMTPCheck_actionAdapter implements java.awt.event.ActionListener
{
  private frmEmail adaptee;

  frmEmail_jcSMTPCheck_actionAdapter(frmEmail adaptee)
  {
    this.adaptee = adaptee;
  }

  @Override
  public void actionPerformed(ActionEvent e)
  {
    adaptee.jcSMTPCheck_actionPerformed(e);
  }
}
