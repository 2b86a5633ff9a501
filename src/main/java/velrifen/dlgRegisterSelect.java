/*
 * Asks the user to register now or later. Register first checks whether a password is stored for
 * the current serial number. When that entry is empty it shows a dlgPasswordCheck and continues
 * only if the check passes. It then hides this dialog and opens a modal dlgRegister at the same
 * screen position. Later only hides the dialog.
 */
package velrifen;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class dlgRegisterSelect extends JDialog {
  JPanel panel1 = new JPanel();
  JLabel jlMsg = new JLabel();
  JButton jbRegister = new JButton();
  JButton jbLater = new JButton();

  public dlgRegisterSelect(Frame frame, String title, boolean modal) {
    super(frame, title, modal);
    try {
      setDefaultCloseOperation(DISPOSE_ON_CLOSE);
      jbInit();
      pack();
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  public dlgRegisterSelect() {
    this(new Frame(), "dlgRegisterSelect", false);
  }

  private void jbInit() throws Exception {
    this.setResizable(false);
    panel1.setPreferredSize(new Dimension(350, 140));
    // With a null layout the components are placed by their explicit bounds, and the preferred
    // size gives pack a 350x140 area.
    panel1.setLayout(null);
    jlMsg.setText("Please register first.");
    jlMsg.setBounds(new Rectangle(33, 9, 304, 50));
    // Register spans x 128 to 228, and Later starts at 239 and ends at 339, inside the 350-wide
    // panel.
    jbRegister.setBounds(new Rectangle(128, 86, 100, PageDataDB.ButHeight));
    jbRegister.setText("Register");
    jbRegister.addActionListener(new dlgRegisterSelect_jbRegister_actionAdapter(this));
    jbLater.setBounds(new Rectangle(239, 86, 100, PageDataDB.ButHeight));
    jbLater.setText("Later");
    jbLater.addActionListener(new dlgRegisterSelect_jbLater_actionAdapter(this));
    getContentPane().add(panel1);
    panel1.add(jlMsg);
    panel1.add(jbLater);
    panel1.add(jbRegister);
  }

  public void jbRegister_actionPerformed(ActionEvent e) {
    Point location = this.getLocation();
    // This defaults to true, so when a password is already stored the check is skipped and
    // registration opens directly.
    boolean bPwdCheckPass = true;
    dlgPasswordCheck PwdCheck;
    // SNToNo turns the current serial number into the index of its entry in sPwd.
    if(PageDataDB.sPwd[PageDataDB.SNToNo(PageDataDB.sSN)].equals(""))
    {
      PwdCheck = new dlgPasswordCheck();
      PwdCheck.setTitle(PageDataDB.sTitle+PageDataDB.sVer+" Password Check @ "+PageDataDB.GuiSrvIpAddr+" - "+PageDataDB.sSN);
      PwdCheck.setLocation(location.x,location.y);
      PwdCheck.setVisible(true);
      // The pass flag is read as soon as setVisible returns, and then the check dialog is
      // disposed.
      bPwdCheckPass = PwdCheck.bPwdCheckPass;
      PwdCheck.dispose();
      PwdCheck = null;
    }
    if(bPwdCheckPass)
    {
      // The owner is null and the dialog is modal, so setVisible(true) below blocks until
      // registration closes.
      dlgRegister Register = new dlgRegister(null,"Online Register @ "+PageDataDB.GuiSrvIpAddr+" - "+PageDataDB.sSN, true);
      Register.setLocation(location.x,location.y);
      // This dialog is hidden before the modal register dialog opens, so only the form stays on
      // screen.
      this.setVisible(false);
      Register.setVisible(true);
    }
  }

  public void jbLater_actionPerformed(ActionEvent e) {
    this.setVisible(false);
  }
}
