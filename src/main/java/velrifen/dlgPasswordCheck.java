/*
 * Asks the user for a device password of up to eight characters, sends it as a password check
 * command, and records whether the device accepted it. The OK handler stores the padded password
 * in PageDataDB.sPwd for the current serial number, fills the command's data buffer, then shows a
 * modal dlgProgressCheck that issues it. Because that dialog is modal, setVisible(true) blocks
 * until it hides, and its bCmdCheck flag then decides pass or fail. On pass the main page is
 * refreshed; on failure or empty input the stored password is cleared.
 */
package velrifen;

import java.awt.Frame;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.SwingConstants;

import velrifen.rs1.Customer;

public class dlgPasswordCheck extends JDialog
{
    /**
     * Result of the last OK press: set true only after the progress dialog reports success, and
     * reset to false on empty input or a failed check.
     */
    boolean bPwdCheckPass = false;

    JPanel panel1 = new JPanel();
    JLabel jLabel1 = new JLabel();
    JPasswordField jpPwd = new JPasswordField();
    JLabel jlDefaultPassword = new JLabel();
    JButton jbOk = new JButton();
    JButton jbCancel = new JButton();



    /**
     * Errors thrown while building the components are printed and swallowed, so the dialog may
     * still appear partly built.
     */
    public dlgPasswordCheck(Frame frame, String title, boolean modal)
    {
        super(frame, title, modal);
        try
        {
            setDefaultCloseOperation(DISPOSE_ON_CLOSE);
            jbInit();
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    public dlgPasswordCheck()
    {
        this(new Frame(), "dlgPasswordCheck", true);
    }

    private void jbInit() throws Exception
    {
        // With no layout manager, each component is placed by the absolute setBounds rectangles
        // below.
        panel1.setLayout(null);
        jLabel1.setText(Langs.sLangs[1][Langs.dlgPwd_Txt1]);
        jLabel1.setBounds(new Rectangle(6, 10, 364, 30));
        jpPwd.setBounds(new Rectangle(85, 61, 200, 30));
        jpPwd.setDocument(new FixedSizePlainDocument(8));           // Limit input to 8 characters
        jpPwd.setSelectionEnd(8);
        jlDefaultPassword.setHorizontalAlignment(SwingConstants.RIGHT);
        jlDefaultPassword.setHorizontalTextPosition(SwingConstants.CENTER);
        jlDefaultPassword.setText("( Default Password: 00000000 )");
        jlDefaultPassword.setBounds(new Rectangle(85, 91, 200, 28));
        jbOk.setBounds(new Rectangle(295, 61, 106, PageDataDB.ButHeight));
        jbOk.setText(Langs.sLangs[1][Langs.pb_OK]);
        jbOk.addActionListener(new dlgPasswordCheck_jbOk_actionAdapter(this));
        jbCancel.setBounds(new Rectangle(408, 61, 108, PageDataDB.ButHeight));
        jbCancel.setText(Langs.sLangs[1][Langs.pb_Cancel]);
        jbCancel.addActionListener(new dlgPasswordCheck_jbCancel_actionAdapter(this));
        getContentPane().add(panel1);
        panel1.add(jLabel1);
        panel1.add(jbCancel);
        panel1.add(jpPwd);
        // Only for the CalDigit customer is the field prefilled and the default password hint
        // label added.
        if (Customer.getCustomer() == Customer.CUSTOMER.CalDigit) {
            jpPwd.setText("00000000");
            panel1.add(jlDefaultPassword);
        }
        panel1.add(jbOk);
        this.setSize(550, 145);
    }



    //--------------------------------------------------------------------------------------------
    public void jbOk_actionPerformed(ActionEvent e)
    {
        // Selecting positions 0 to 8 picks up the whole entry, because the end clamps to the text
        // length; an empty field gives no selection, so getSelectedText returns null.
        jpPwd.setSelectionStart(0);
        jpPwd.setSelectionEnd(8);
        if (jpPwd.getSelectedText() == null) {
            PageDataDB.sPwd[PageDataDB.SNToNo(PageDataDB.sSN)] = "";
            bPwdCheckPass = false;
            JOptionPane.showConfirmDialog(
                this,
                Langs.sLangs[1][Langs.dlgPwd_Msg1],
                "", JOptionPane.DEFAULT_OPTION);
            return;
        }
        // Eight spaces are appended so that charAt(0) to charAt(7) below always exist; for
        // example, the entry abc is stored as abc plus eight spaces and sent as a, b, c and five
        // spaces.
        PageDataDB.sPwd[PageDataDB.SNToNo(PageDataDB.sSN)] = jpPwd.getSelectedText() + "        ";
        //1. Send "Password Check" command
        CmdQueue cmdPassword = new CmdQueue();
        CmdQueue.NewTimestamp();
        cmdPassword.NewCommand(PageDataDB.GuiSrvIpAddr, PageDataDB.sSN, 1, 1, 1);
        // The data buffer is read from column 5 at row CmdQueue.iRows and filled in place, so the
        // queued command carries these bytes.
        byte[] byCmd = (byte[]) cmdPassword.dmQueue.getValueAt(CmdQueue.iRows, 5);
        byCmd[0] = 0x00;
        byCmd[1] = 0x00;
        byCmd[2] = 0x00;
        byCmd[3] = 0x1D;                                                                //Total length
        byCmd[4] = 0x08;                                                                //Password length
        byCmd[5] = (byte) PageDataDB.sPwd[PageDataDB.SNToNo(PageDataDB.sSN)].charAt(0); //1st character of password
        byCmd[6] = (byte) PageDataDB.sPwd[PageDataDB.SNToNo(PageDataDB.sSN)].charAt(1); //2nd character of password
        byCmd[7] = (byte) PageDataDB.sPwd[PageDataDB.SNToNo(PageDataDB.sSN)].charAt(2); //3rd character of password
        byCmd[8] = (byte) PageDataDB.sPwd[PageDataDB.SNToNo(PageDataDB.sSN)].charAt(3); //4th character of password
        byCmd[9] = (byte) PageDataDB.sPwd[PageDataDB.SNToNo(PageDataDB.sSN)].charAt(4); //5th character of password
        byCmd[10] = (byte) PageDataDB.sPwd[PageDataDB.SNToNo(PageDataDB.sSN)].charAt(5); //6th character of password
        byCmd[11] = (byte) PageDataDB.sPwd[PageDataDB.SNToNo(PageDataDB.sSN)].charAt(6); //7th character of password
        byCmd[12] = (byte) PageDataDB.sPwd[PageDataDB.SNToNo(PageDataDB.sSN)].charAt(7); //8th character of password
        //Run the issue password check command task
        dlgProgressCheck PwdCheckProgress = new dlgProgressCheck(null, "", true);
        PwdCheckProgress.iCmdQueue = cmdPassword;
        PwdCheckProgress.iCheckType = 1;                            //Password check
        PwdCheckProgress.lnTimestamp = CmdQueue.GetTimestamp();
        PwdCheckProgress.iCmdCount = 1;
        PwdCheckProgress.setLocation(PageDataDB.iLocX + 50, PageDataDB.iLocY + 50);
        PwdCheckProgress.setVisible(true);
        //Password check pass
        if (PwdCheckProgress.bCmdCheck == true) {
            bPwdCheckPass = true;
            Point loc = this.getLocation();
            loc.x = PageDataDB.iLocX;
            loc.y = PageDataDB.iLocY;
            PageDataDB.PageRefresh(PageDataDB.GuiSrvIpAddr, PageDataDB.sSN, loc);
        }
        //Password check fail
        else {
            PageDataDB.sPwd[PageDataDB.SNToNo(PageDataDB.sSN)] = "";
            bPwdCheckPass = false;
        }
        // The dialog is hidden rather than disposed, so it and its result flag stay usable by
        // whoever showed it.
        setVisible(false);
    }



    //--------------------------------------------------------------------------------------------
    public void jbCancel_actionPerformed(ActionEvent e)
    {
        // Cancel leaves bPwdCheckPass unchanged and releases the window.
        this.setVisible(false);
        this.dispose();
    }


}
