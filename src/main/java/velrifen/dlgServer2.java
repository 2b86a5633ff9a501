/*
 * Dialog that probes one typed IP address for controllers and lets the user add a found one to the
 * main host list. Search starts a worker thread whose run resolves the host name and calls
 * searchCtrl for indexes 0 to 31. Each call opens a fresh socket, sends a query carrying that
 * index, and puts the serial found between "@1" and "@2" into the serial combo unless the main
 * list already holds it. Add checks the typed password through a command queue, fills the first
 * empty row of jtMainHostList, updates shared PageDataDB state and sends follow-up commands.
 * threadFlag carries the stop signal from searchCtrl back to run.
 */
package velrifen;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.Calendar;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTable;
import javax.swing.JTextField;

import velrifen.InBandAPI.InBandProgressBar;
import velrifen.rs1.Customer;

public class dlgServer2 extends JDialog implements Runnable {
    /**
     * Host table written by Add; the constructors leave it null, so the owner must assign it
     * before the Add button is used.
     */
    JTable jtMainHostList;
    JPanel panel1 = new JPanel();
    FlowLayout flowLayout1 = new FlowLayout();
    JLabel jlTargetName = new JLabel();
    JList jtTargetName = new JList();
    JLabel jlTargetIP = new JLabel();
    JTextField jtTargetIP = new JTextField();
    JLabel jlSN = new JLabel();
    JComboBox jtSN = new JComboBox();
    JLabel jlPassword = new JLabel();
    JPasswordField jtPassword = new JPasswordField();
    JButton jbConnect = new JButton();
    JButton jbAdd = new JButton();
    JButton jbCancel = new JButton();
    /**
     * Set by searchCtrl on any IOException to stop run's index loop early; run clears it again
     * when the loop ends.
     */
    boolean threadFlag = false;

    /**
     * Exceptions from jbInit are only printed, so the dialog object is still built even if layout
     * fails part way.
     */
    public dlgServer2(Frame frame, String title, boolean modal) {
        super(frame, title, modal);
        try {
            setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
            jbInit();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Uses a fresh owner Frame and makes the dialog non-modal.
     */
    public dlgServer2() {
        this(new Frame(), "dlgServer2", false);
    }

    InBandProgressBar progressBar = new InBandProgressBar(this);

    /**
     * The panel has a null layout, so each component is placed only by its own setBounds
     * rectangle.
     */
    private void jbInit() throws Exception {
        this.setSize(450, 230);
        panel1.setLayout(null);

        jlTargetIP.setBounds(new Rectangle(40, 20, 100, 25));
        jlTargetIP.setText(Langs.sLangs[1][Langs.dlgSrv_IP] + ":");
        jtTargetIP.setBounds(new Rectangle(120, 20, 180, 25));
        // A 15-character cap, which fits the longest dotted IPv4 address, 255.255.255.255.
        jtTargetIP.setDocument(new FixedSizePlainDocument(15));
        jbConnect.setText("Search");
        jbConnect.setBounds(new Rectangle(320, 20, 100, 25));
        jbConnect.addActionListener(new dlgServer2_jbSearch_actionAdapter(this));

        jlTargetName.setBounds(new Rectangle(40, 50, 100, 25));
        jlTargetName.setText(Langs.sLangs[1][Langs.dlgSrv_Host] + ":");
        jtTargetName.setBounds(new Rectangle(120, 50, 180, 25));
        jtTargetIP.setPreferredSize(new Dimension(180, 25));
        jlSN.setBounds(new Rectangle(40, 50, 100, 25));
        jlSN.setText(Langs.sLangs[1][Langs.dlgSrv_SerialNo] + ":");
        jtSN.setBounds(new Rectangle(120, 50, 180, 25));

        jlPassword.setBounds(new Rectangle(40, 80, 100, 25));
        jlPassword.setText(Langs.sLangs[1][Langs.dlgSrv_Password] + ":");
        jtPassword.setBounds(new Rectangle(120, 80, 180, 25));
        // Caps the password at 8 characters, the number Add copies into its command.
        jtPassword.setDocument(new FixedSizePlainDocument(8));

        jbAdd.setBounds(new Rectangle(80, 130, 100, 25));
        jbAdd.setText(Langs.sLangs[1][Langs.dlgSrv_Add]);
        jbAdd.addActionListener(new dlgServer2_jbAdd_actionAdapter(this));
        // Stays disabled until a search leaves at least one serial in jtSN.
        jbAdd.setEnabled(false);
        jbCancel.setBounds(new Rectangle(200, 130, 100, 25));
        jbCancel.setSelectedIcon(null);
        jbCancel.setText("Close");
        jbCancel.addActionListener(new dlgServer2_jbCancel_actionAdapter(this));

        this.getContentPane().add(panel1);
        panel1.add(jlTargetIP);
        panel1.add(jtTargetIP);
        panel1.add(jbConnect);
        panel1.add(jlSN);
        panel1.add(jtSN);
        panel1.add(jlPassword);
        panel1.add(jtPassword);
        panel1.add(jbAdd);
        panel1.add(jbCancel);
    }

    /**
     * Runs on the thread started by jbSearch_actionPerformed; the reverse lookup fills
     * jtTargetName with one host name, and selecting index 0 gives Add a selected value to read.
     */
    public void run() {
        jtTargetName.setListData(new Object[] {
            new InetSocketAddress(jtTargetIP.getText(), (Integer.valueOf(Customer.getGSPortNum())).intValue()).
            getHostName()});
        jtTargetName.setSelectedIndex(0);

        // Probes indexes 0 to 31 in order; the first IOException sets threadFlag and ends the
        // loop, so an unreachable host costs one failed probe rather than 32.
        for (int i = 0; i < 32; i++) {
            searchCtrl(i);

            if (threadFlag == true) {
                break;
            }
        }

        // Clears the stop flag and restores the Search button that jbSearch_actionPerformed
        // disabled and gave a progress icon.
        threadFlag = false;
        jbConnect.setIcon(null);
        jbConnect.setEnabled(true);

        if (jtSN.getItemCount() > 0) {
            jbAdd.setEnabled(true);
        }
    }

    /**
     * Sends one query carrying index i to the typed address and adds the serial from the reply to
     * jtSN when it is new; an empty address returns at once, and any IOException is logged and
     * sets threadFlag.
     */
    public void searchCtrl(int i) {
        if (jtTargetIP.getText().equals("")) {
            return;
        }

        Socket socket = null;

        try {
            InetSocketAddress GuiSrvSAddr = new InetSocketAddress(jtTargetIP.getText(),
                    (Integer.valueOf(Customer.getGSPortNum())).intValue());
            socket = new Socket();
            // A 100 ms connect limit; a timeout throws IOException, which stops the whole search.
            socket.connect(GuiSrvSAddr, 100);    // Timeout

            DataOutputStream dataOut = new DataOutputStream(socket.getOutputStream());
            // Header bytes 1 to 4 hold the body length little-endian, the same layout the reply
            // header is parsed with: 5 here, the size of bCmdBody.
            byte[] bCmdHeader = {
                    1, 5, 0, 0, 0};
            byte[] bCmdBody = {
                    2, 2, 18, 1, (byte) (i & 0xFF)};
            dataOut.write(bCmdHeader);
            dataOut.flush();
            dataOut.write(bCmdBody);
            dataOut.flush();

            InputStream dataIn = socket.getInputStream();
            DataInputStream Quest = new DataInputStream(dataIn);

            byte[] bHeader = new byte[5];
            Quest.read(bHeader, 0, 5);

            // For example header bytes 0x10, 0x01, 0, 0 give 16 + 256 = 272; a set top bit in byte
            // 4 makes the sum negative, which the next check rejects.
            int iDataSize = (bHeader[1] & 0xFF) + ((bHeader[2] & 0xFF) << 8)
                            + ((bHeader[3] & 0xFF) << 16) + ((bHeader[4] & 0xFF) << 24);

            if (iDataSize < 0) {
                throw new IOException("Invalid reply size : " + iDataSize);
            }

            ByteArrayOutputStream replyData = new ByteArrayOutputStream();
            byte[] bChunk = new byte[4096];
            int iRead = 0;

            // Reads in chunks of at most 4096 bytes until iDataSize bytes arrive; end of stream
            // stops early and keeps what was read.
            while (iRead < iDataSize) {
                int iCount = Quest.read(bChunk, 0, Math.min(bChunk.length, iDataSize - iRead));

                if (iCount < 0) {
                    break;
                }

                replyData.write(bChunk, 0, iCount);
                iRead += iCount;
            }

            byte[] sData = replyData.toByteArray();

            // Decodes the reply with the platform default charset.
            String sCmdData = new String(sData);
            boolean bMatch = false;

            // The serial is the text between the first "@1" and the first "@2": for "x@1 AB12 @2"
            // it is " AB12 ", compared trimmed but added to jtSN untrimmed.
            if (sCmdData.indexOf("@1") != -1 && sCmdData.indexOf("@2") != -1) {
                int iStart = sCmdData.indexOf("@1") + 2;
                int iEnd = sCmdData.indexOf("@2");

                // Compare with the listed hosts up to the first empty row.
                for (int inx = 0; inx < PageDataDB.iMaxHosts; inx++) {
                    if (sCmdData.substring(iStart, iEnd).trim().equals(frmMain.jtHostList.getValueAt(inx, PageDataDB.iHostList_SN).toString().
                            trim())) {
                        bMatch = true;
                    }

                    if (frmMain.jtHostList.getValueAt(inx, PageDataDB.iHostList_SN).toString().trim().equals("")) {
                        break;
                    }
                }

                // Only serials missing from the listed rows reach the combo, so a controller
                // already listed is not offered again.
                if (!bMatch) {
                    jtSN.addItem(sCmdData.substring(iStart, iEnd));
                }
            }

            socket.close();
        } catch (IOException e) {
            threadFlag = true;

            System.err.println("srvFinderThread IssueEcho Exception : " + e);
        } finally {
            try {
                socket.close();
            } catch (IOException e1) {
                System.err.println(e1);
            }
        }
    }

    /**
     * Clears earlier results and disables Search and Add before starting the worker thread; run
     * re-enables Search when probing ends.
     */
    public void jbSearch_actionPerformed(ActionEvent e) {
        Thread t = new Thread(this);
        jtTargetName.removeAll();
        jtSN.removeAllItems();
        jbAdd.setEnabled(false);
        jbConnect.setEnabled(false);
        jbConnect.setIcon(PageDataDB.imgPgWheel);

        try {
            t.start();
        } catch (Exception ee) {
            System.out.println(ee);
        }
    }

    /**
     * Only hides the dialog; it is not disposed here.
     */
    public void jbCancel_actionPerformed(ActionEvent e) {
        setVisible(false);
    }

    /**
     * Adds the selected serial as a new host row once the controller accepts the typed password; a
     * blank host, address or serial gives a warning and stops, and a failed password check returns
     * without a message.
     */
    public void jbAdd_actionPerformed(ActionEvent e) {
        int i = 0;
        boolean r = false;
        String sHostName = jtTargetName.getSelectedValue().toString();
        String sTargetIP = jtTargetIP.getText(); // to check GuiSrv ip
        String sSN = jtSN.getSelectedItem().toString();
        String sIpaddr = jtTargetIP.getText(); // to check GuiSrv ip

        if (sHostName.trim().equals("") || sIpaddr.trim().equals("") || sSN.trim().equals("")) {
            JOptionPane.showConfirmDialog(this,
                                          "Data error.",
                                          Langs.sLangs[1][Langs.pb_WARNING] + " : Manual Add Server",
                                          JOptionPane.DEFAULT_OPTION);

            return;
        }

        // The loop body runs once: it breaks when the password check succeeds and returns
        // otherwise.
        while (true) {

        CmdQueue cmdCQ;
        dlgProgressCheck dlgCQ;
        byte[] DataArray;

        // Reading the 0 to 8 selection yields the field's text, at most 8 characters, and null
        // becomes empty; padding with eight spaces makes charAt(0) to charAt(7) exist, so "abc" is
        // sent as a, b, c and five spaces.
        jtPassword.setSelectionStart(0);
        jtPassword.setSelectionEnd(8);
        PageDataDB.sPwd[PageDataDB.SNToNo(sSN)] = (jtPassword.getSelectedText() == null ? "" : jtPassword.getSelectedText()) + "        ";

        Calendar cal = Calendar.getInstance();
        // Records the time of this event in the serial's PageDataDB slot.
        PageDataDB.lLastEventTime[PageDataDB.SNToNo(sSN)] = cal.getTimeInMillis();

        cmdCQ = new CmdQueue();
        CmdQueue.NewTimestamp();
        cmdCQ.NewCommand(sIpaddr, sSN, 1, 1, 1);
        // The payload buffer comes from column 5 of queue row CmdQueue.iRows; the eight password
        // characters are copied into positions 5 to 12.
        DataArray = (byte[])cmdCQ.dmQueue.getValueAt(CmdQueue.iRows, 5);
        DataArray[0] = 0;
        DataArray[1] = 0x00;
        DataArray[2] = 0x00;
        DataArray[3] = 0x1D;
        DataArray[4] = 8;
        DataArray[5] = (byte)(PageDataDB.sPwd[PageDataDB.SNToNo(sSN)].charAt(0));
        DataArray[6] = (byte)(PageDataDB.sPwd[PageDataDB.SNToNo(sSN)].charAt(1));
        DataArray[7] = (byte)(PageDataDB.sPwd[PageDataDB.SNToNo(sSN)].charAt(2));
        DataArray[8] = (byte)(PageDataDB.sPwd[PageDataDB.SNToNo(sSN)].charAt(3));
        DataArray[9] = (byte)(PageDataDB.sPwd[PageDataDB.SNToNo(sSN)].charAt(4));
        DataArray[10] = (byte)(PageDataDB.sPwd[PageDataDB.SNToNo(sSN)].charAt(5));
        DataArray[11] = (byte)(PageDataDB.sPwd[PageDataDB.SNToNo(sSN)].charAt(6));
        DataArray[12] = (byte)(PageDataDB.sPwd[PageDataDB.SNToNo(sSN)].charAt(7));

        // The check dialog handles the queued command; bCmdCheck is read once setVisible returns
        // and decides whether the host is added.
        dlgCQ = new dlgProgressCheck(null, "", true);
        dlgCQ.iCmdQueue = cmdCQ;
        dlgCQ.iCheckType = 1;
        dlgCQ.lnTimestamp = CmdQueue.GetTimestamp();
        dlgCQ.iCmdCount = 1;
        dlgCQ.setLocation(PageDataDB.iLocX + 50, PageDataDB.iLocY + 50);
        dlgCQ.setVisible(true);

        if(dlgCQ.bCmdCheck){
            break;
        }
        else{
            return;
        }
        }

        i = 0;

        // r records whether a row with an empty serial cell was found; with all iMaxHosts rows
        // used, nothing is added and the warning below is shown.
        for (i = 0; i <= (PageDataDB.iMaxHosts - 1); i++) { // Get an empty field.
            if (jtMainHostList.getValueAt(i, PageDataDB.iHostList_SN).toString().equals("")) {
                r = true;

                // On Linux the network cell gets a text marker instead of the image.
                if (PageDataDB.sOS.indexOf("Linux") != -1) {
                    jtMainHostList.setValueAt("  O", i, PageDataDB.iHostList_Net);
                }
                else{
                    jtMainHostList.setValueAt(PageDataDB.imgGreen, i, PageDataDB.iHostList_Net);
                }

                jtMainHostList.setValueAt(sHostName, i, PageDataDB.iHostList_Host);

                CtrlPage bPgGuiSrv = new CtrlPage(sIpaddr, i);

                jtMainHostList.setValueAt(bPgGuiSrv, i, PageDataDB.iHostList_IP);

                jtMainHostList.setValueAt(sSN, i, PageDataDB.iHostList_SN);
                jtMainHostList.setValueAt(Langs.sLangs[1][Langs.Main_Connected], i, PageDataDB.iHostList_Status);
                // Selecting the new row lets the next lines load PageDataDB.GuiSrvIpAddr and sSN
                // from its IP and serial cells, making the added host the current one.
                jtMainHostList.setRowSelectionInterval(i, i);
                System.out.println("Set Def Row :" + jtMainHostList.getSelectedRow());
                PageDataDB.GuiSrvIpAddr = jtMainHostList.getValueAt(jtMainHostList.getSelectedRow(), PageDataDB.iHostList_IP).toString();
                PageDataDB.sSN = jtMainHostList.getValueAt(jtMainHostList.getSelectedRow(), PageDataDB.iHostList_SN).toString();
                PageDataDB.SetHostStatus(sSN, 1);
                PageDataDB.SetHostCmdFail(sSN, 0);
                PageDataDB.bCareEvent = true;
                PageDataDB.bAddController = true;
                break;
            }
        }

        if (!r) { // failed.
            JOptionPane.showConfirmDialog((Component) null,
                                          Langs.sLangs[1][Langs.dlgSrv_MsgMsg2],
                                          Langs.sLangs[1][Langs.pb_WARNING] + " : " + Langs.sLangs[1][Langs.dlgSrv_MsgTitle1],
                                          JOptionPane.DEFAULT_OPTION);}
        else { // succeed
            // Queues a second command to the now-current host with check type 17 and runs it
            // through RunTask.
            if(PageDataDB.sSN!=""){
                Customer aCustomer = null;

                CmdQueue cmdCQ;

                cmdCQ = new CmdQueue();
                CmdQueue.NewTimestamp();
                int iRow = cmdCQ.NewCommand(PageDataDB.GuiSrvIpAddr, PageDataDB.sSN, 1, 1, 2);
                byte[] DataArray = (byte[])cmdCQ.dmQueue.getValueAt(iRow, 5);

                DataArray[0] = 0x00;
                DataArray[1] = 0x00;
                DataArray[2] = 17;
                DataArray[3] = 0x00;

                dlgProgressCheck dlgCheck;

                dlgCheck = new dlgProgressCheck(null, "", true);
                dlgCheck.iCmdQueue = cmdCQ;
                dlgCheck.iCheckType = 17;
                dlgCheck.lnTimestamp = CmdQueue.GetTimestamp();
                dlgCheck.iCmdCount = 1;
                dlgCheck.RunTask();
            }

            // Only the Point object from getLocation is reused; both coordinates are replaced with
            // the PageDataDB position.
            Point PageLoc = this.getLocation();

            PageLoc.x = PageDataDB.iLocX;
            PageLoc.y = PageDataDB.iLocY;

            PageDataDB.PageRefresh(PageDataDB.GuiSrvIpAddr, PageDataDB.sSN, PageLoc);

            InBandProgressBar CQ = new InBandProgressBar(this);

            // Queues one more in-band command for the current host and runs it with CommandFinsh.
            CQ.addCmd(PageDataDB.GuiSrvIpAddr, PageDataDB.sSN, (byte) 1, (byte) 1, (byte) 0);
            CQ.CommandFinsh();
        }

        // Reached only after the password check passed, whether or not a free row was found; once
        // no serials remain, Add is disabled and the dialog is hidden and disposed.
        jtSN.removeItemAt(jtSN.getSelectedIndex());
        jtPassword.setText("");

        if (jtSN.getItemCount() == 0) {
            jbAdd.setEnabled(false);
            setVisible(false);
            dispose();
        }
    }
}
