/*
 * Shows an update notice in a read-only text area with two buttons. One button runs an
 * operating-system command to open the support page in a browser and then hides the dialog; the
 * other only hides it. Clicks reach the two handlers through separate adapter classes, each
 * holding this dialog.
 */
package velrifen;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class dlgAutoCheckUpdate extends JDialog
{
	JPanel panel1 = new JPanel();
	JScrollPane jScrollPane1 = new JScrollPane();
	JTextArea jtaMsg = new JTextArea();
	JButton jButton1 = new JButton();
	JButton jButton2 = new JButton();

	public dlgAutoCheckUpdate(Frame frame, String title, boolean modal)
	{
		super(frame, title, modal);
		try
		{
			setDefaultCloseOperation(DISPOSE_ON_CLOSE);
			jbInit();
			pack();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
  
	public dlgAutoCheckUpdate()
  {
    // Uses a new, never-shown Frame as the owner and makes the dialog non-modal.
    this(new Frame(), "dlgAutoCheckUpdate", false);
	}
  
	//Component initialization
	private void jbInit() throws Exception
  {
		panel1.setPreferredSize(new Dimension(470, 270));
		// With a null layout every child needs explicit bounds; the rectangles below are placed
		// inside the 470 by 270 preferred size that pack() uses.
		panel1.setLayout(null);
		jScrollPane1.setBounds(new Rectangle(12, 13, 427, 176));
		jtaMsg.setOpaque(false);
		jtaMsg.setEditable(false);
		jButton1.setBounds(new Rectangle(128, 205, 184, 34));
		jButton1.setText("Go to download page");
		jButton1.addActionListener(new dlgAutoCheckUpdate_jButton1_actionAdapter(this));
		jButton2.setBounds(new Rectangle(318, 205, 105, 34));
		jButton2.setText("Later");
		//取消
		jButton2.addActionListener(new dlgAutoCheckUpdate_jButton2_actionAdapter(this));
		this.getContentPane().add(panel1);
		panel1.add(jScrollPane1);
		panel1.add(jButton2);
		panel1.add(jButton1);
		jScrollPane1.getViewport().add(jtaMsg);
	}
  
	//取消
  public void jButton2_actionPerformed(ActionEvent e)
  {
		// Hides instead of disposing, so the same dialog can be shown again; DISPOSE_ON_CLOSE only
		// applies when the window is closed from its frame.
		this.setVisible(false);
	}

	public void jButton1_actionPerformed(ActionEvent e) {

		String sOSname = System.getProperties().getProperty("os.name");
		Runtime rt = Runtime.getRuntime();
		String sUrl = "";

		System.out.println("sOSname : " + sOSname);
		try {
			// The command is picked by a substring of os.name. On any other system nothing is
			// launched, but the dialog is still hidden. A null os.name or a failing exec throws
			// inside the try; the error is only printed, and the dialog stays open.
			if (sOSname.indexOf("Mac") != -1) {
				sUrl = "open http://www.stonebridge.example/support.asp";
				rt.exec(sUrl);
			} else if (sOSname.indexOf("Window") != -1) {
				sUrl = "rundll32 url.dll,FileProtocolHandler  http://www.stonebridge.example/support.asp";
				rt.exec(sUrl);
			} else if (sOSname.indexOf("Linux") != -1) {
				sUrl = "firefox  http://www.stonebridge.example/support.asp";
				rt.exec(sUrl);
			}
			this.setVisible(false);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}




}
