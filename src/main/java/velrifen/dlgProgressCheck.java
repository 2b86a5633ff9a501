/*
 * Shows a modal wait message while a queued command is sent and its reply checked, then reports
 * success or an error code. Callers set iCmdQueue, iCheckType, lnTimestamp and iCmdCount before
 * showing it. When the dialog is shown, a java.util.Timer starts wkPlgCheck tasks built with this
 * dialog. IssusCmd sends the commands through issueCmdAgent2 and judges each row's column 3 code.
 * It then updates the host's status and fail count in PageDataDB, removes the commands by
 * timestamp, stops the timer and hides the dialog, leaving bCmdCheck as the result.
 */
package velrifen;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ComponentEvent;
import java.awt.event.WindowEvent;
import java.util.Timer;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;

public class dlgProgressCheck extends JDialog
{
    public CmdQueue     iCmdQueue;                  //Command queue
    /**
     * Values handled here: 1 keeps the dialog open on failure, 5 skips the fail count, and 37
     * skips the separate password command and the host status update.
     */
    public int          iCheckType;                 //Check type (1: Password check)
    public long         lnTimestamp;                //Timestamp of command queue
    public int          iCmdCount;                  //Command count in "iCmdQueue"
    /**
     * Set when issuing fails or when any reply row has a code other than 80.
     */
    boolean             bCmdFail_Flag = false;      //Command check fail flag
    int                 iCmdFail_ID = 0;            //Command check fail ID
    /**
     * True only when the issue succeeded and every row's code was 80.
     */
    boolean             bCmdCheck = false;          //Command check pass flag

    /**
     * java.util.Timer runs its tasks on its own background thread, not on the Swing event thread;
     * it is cancelled and cleared once a result is handled.
     */
    Timer tmPlgCheck = new Timer();
    JButton jbCancel = new JButton();
    JPanel jPanel1 = new JPanel();
    BorderLayout borderLayout1 = new BorderLayout();
    JLabel jLabel1 = new JLabel();
    FlowLayout flowLayout1 = new FlowLayout();
    JTextArea jtMsg = new JTextArea();



    public dlgProgressCheck(Frame frame, String title, boolean modal)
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

    public dlgProgressCheck()
    {
        this(new Frame(), "Progress Check", false);
    }

    //--------------------------------------------------------------------------------------------
    private void jbInit() throws Exception
    {
        this.setSize(270, 160);
        this.setResizable(false);
        this.addWindowListener(new dlgProgressCheck_this_windowAdapter(this));
        jbCancel.setPreferredSize(new Dimension(100, PageDataDB.ButHeight));
        jbCancel.setText(Langs.sLangs[1][Langs.pb_Cancel]);
        jbCancel.addActionListener(new dlgProgressCheck_jbCancel_actionAdapter(this));
        this.addComponentListener(new dlgProgressCheck_this_componentAdapter(this));
        this.getContentPane().setLayout(borderLayout1);
        jPanel1.setLayout(flowLayout1);
        jLabel1.setPreferredSize(new Dimension(162, 24));
        jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel1.setHorizontalTextPosition(SwingConstants.CENTER);
        jLabel1.setIcon(PageDataDB.imgPgWheel);
        flowLayout1.setHgap(10);
        flowLayout1.setVgap(10);
        jtMsg.setOpaque(false);
        jtMsg.setEditable(false);
        jtMsg.setText(Langs.sLangs[1][Langs.pb_Msg_Wait]);
        jtMsg.setLineWrap(true);                                    //Auto new line
        jtMsg.setWrapStyleWord(true);                               //Auto new line by word, not by character
        jtMsg.setAlignmentX((float) 0.5);                           //Place itself in the center
        jPanel1.add(jLabel1);
        jPanel1.add(jtMsg);
        jPanel1.add(jbCancel, null);
        this.getContentPane().add(jPanel1, BorderLayout.CENTER);
    }

    //--------------------------------------------------------------------------------------------
    public void this_componentShown(ComponentEvent e)
    {
        // Cancel stays hidden while waiting and is shown only together with an error message.
        jbCancel.setVisible(false);
        // The first task runs 200 ms after the dialog appears, and later tasks run every 8119 ms
        // until IssusCmd cancels the timer.
        tmPlgCheck.schedule(new wkPlgCheck(this), 200, 8119);
    }

    //--------------------------------------------------------------------------------------------
    public void this_windowClosed(WindowEvent e)
    {
    }

    //--------------------------------------------------------------------------------------------
    public void jbCancel_actionPerformed(ActionEvent e)
    {
        // Hiding a modal dialog returns control to the code that showed it, which then sees
        // bCmdCheck as false.
        setVisible(false);
    }

    //--------------------------------------------------------------------------------------------
    public void RunTask()
    {
        //Start the timer: first run after 200 ms, then every 8119 ms
        tmPlgCheck.schedule(new wkPlgCheck(this), 200, 8119);
    }

    //--------------------------------------------------------------------------------------------
    public void IssusCmd()
    {
        //Issue GUI Command
        issueCmdAgent2 cmdAgent = new issueCmdAgent2();
        // For every type except 37, the password check command is prepared before the queue is
        // issued; both calls take the row 0 values of columns 0 and 1.
        if (iCheckType != 37) {                                                                         //Password Check CMD
            cmdAgent.PasswordCheckCmd(iCmdQueue.dmQueue.getValueAt(0, 0).toString(), iCmdQueue.dmQueue.getValueAt(0, 1).toString(), iCmdQueue);
        }
        int iIssueCmdResult = cmdAgent.IssusCmd(iCmdQueue.dmQueue.getValueAt(0, 0).toString(), iCmdQueue.dmQueue.getValueAt(0, 1).toString(), iCmdQueue);
        // Any result other than 1 counts as a failure, and the ID shown to the user is then taken
        // from row 0, column 3.
        if (iIssueCmdResult != 1) {
            System.out.println("wkPlgCheck issueCmdAgent2.IssusCmd() Exception!!!");
            //Command fail
            iCmdFail_ID = Integer2.parseInt(iCmdQueue.dmQueue.getValueAt(0, 3).toString());
            bCmdFail_Flag = true;
        }
        //All commands are finished
        if (!bCmdFail_Flag)
        {
            // The check is first assumed to pass, then every row is scanned; the first row whose
            // column 3 code is not 80 fails the whole check and stops the scan. For example, codes
            // 80, 80 pass, while 80, 12 fail with ID 12.
            bCmdCheck = true;                                                                           //Set flag to check command success
            //Scan command queue dmQueue
            for (int iQueryIndex = 0; iQueryIndex < iCmdQueue.dmQueue.getRowCount(); iQueryIndex++)
            {
                //Get HostDataByte
                byte[] HostDataByte = (byte[]) iCmdQueue.dmQueue.getValueAt(iQueryIndex, 5);
                //Get returned status
                int iStatus = HostDataByte[3] & 0xFF;

                //Command fail
                iCmdFail_ID = Integer2.parseInt(iCmdQueue.dmQueue.getValueAt(iQueryIndex, 3).toString());
                if (iCmdFail_ID != 80) {
                    bCmdCheck = false;                                                                  //Command failure
                    bCmdFail_Flag = true;                                                               //Command fail
                    break;
                }
            }
            System.out.println();
        }

        //Command failure
        if (bCmdFail_Flag)
        {
            //Increase size
            this.setSize(500, 160);
            jtMsg.setPreferredSize(new Dimension(430, 40));

            //Display error code
            jtMsg.setText(Langs.sLangs[1][Langs.pb_Msg_Err] + " " + iCmdFail_ID + " : " + ErrorCode.sErrorCode[iCmdFail_ID]);
            jbCancel.setVisible(true);

            //Count the failed command for this host
            if (iCheckType != 5)
            {
                // Adds one to the fail count kept for the host key in row 0, column 1, for every
                // type except 5.
                PageDataDB.SetHostCmdFail(iCmdQueue.dmQueue.getValueAt(0, 1).toString(), PageDataDB.GetHostCmdFailCnt(iCmdQueue.dmQueue.getValueAt(0, 1).toString()) + 1);
                System.out.println("iHostStatus (Cmd Fail): " +iCmdQueue.dmQueue.getValueAt(0, 1).toString() + " : " + Integer.toString(PageDataDB.GetHostCmdFailCnt(iCmdQueue.dmQueue.getValueAt(0, 1).toString())));
            }

            //Remove invalid command
            iCmdQueue.DeleteCommand(lnTimestamp);
            //Deallocate memory
            iCmdQueue = null;
            tmPlgCheck.cancel();
            tmPlgCheck = null;

            //Password check keeps the dialog open with the cancel button
            if (iCheckType != 1)
            {
                setVisible(false);
                dispose();
            }
            System.out.println("Command fail!" + "(" + iCheckType + ")");
        }
        //Command success
        else
        {
            //Mark the host as connected
            if ((PageDataDB.GetHostStatus(iCmdQueue.dmQueue.getValueAt(0, 1).toString()) != 0x10) && (iCheckType != 37)) {
                PageDataDB.SetHostStatus(iCmdQueue.dmQueue.getValueAt(0, 1).toString(), 1);
                PageDataDB.SetHostCmdFail(iCmdQueue.dmQueue.getValueAt(0, 1).toString(), 0);
                for (int iIndex = 0; iIndex <= PageDataDB.iMaxHosts - 1; iIndex++) {
                    // Each host list row whose trimmed serial column matches the host key gets a
                    // connected marker, text on Linux and the green image elsewhere, plus the
                    // connected status text.
                    if (PageDataDB.jtHostList.getValueAt(iIndex, PageDataDB.iHostList_SN).toString().trim().equals(iCmdQueue.dmQueue.getValueAt(0, 1).toString().trim())) {
                        if (PageDataDB.sOS.indexOf("Linux") != -1)
                            PageDataDB.jtHostList.setValueAt("  O", iIndex, PageDataDB.iHostList_Net);
                        else
                            PageDataDB.jtHostList.setValueAt(PageDataDB.imgGreen, iIndex, PageDataDB.iHostList_Net);            //Green wheel
                        PageDataDB.jtHostList.setValueAt(Langs.sLangs[1][Langs.Main_Connected], iIndex, PageDataDB.iHostList_Status);        //Status
                    }
                }
            }

            //Command success. Process fetched data
            if (bCmdCheck) {
                // The queue, replies included, goes to PageDataDB.ReplyTask with the check type
                // before the commands are deleted.
                PageDataDB.ReplyTask(iCmdQueue, iCheckType);
            }
            iCmdQueue.DeleteCommand(lnTimestamp);
            iCmdQueue = null;

            //Deallocate memory
            tmPlgCheck.cancel();
            tmPlgCheck = null;

            // Hiding the dialog releases the caller blocked in setVisible(true), which then reads
            // bCmdCheck as true.
            setVisible(false);
            dispose();

            if (iCheckType == 1 || iCheckType == 37)                            //Manual
                System.out.println("Manual finish!");
        }
    }
}
