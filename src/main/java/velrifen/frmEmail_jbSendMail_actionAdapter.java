/*
 * Forwards every action event it receives, unchanged, to jbSendMail_actionPerformed on the
 * frmEmail it was constructed with.
 */
package velrifen;

import java.awt.event.ActionEvent;

class frmEmail_jbSendMail_actionAdapter implements java.awt.event.ActionListener
{
	private frmEmail adaptee;

	frmEmail_jbSendMail_actionAdapter(frmEmail adaptee)
	{
		this.adaptee = adaptee;
	}

	@Override
	public void actionPerformed(ActionEvent e)
	{
	  adaptee.jbSendMail_actionPerformed(e);
	}
}
