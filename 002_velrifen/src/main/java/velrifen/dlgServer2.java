/*
 * Lets the user probe one IP address for controllers and add a found one to the main host list
 * after a password check. Search starts a background run that resolves the host name and then
 * sends up to 32 numbered probes, each on a new socket. Each serial number that is not yet in
 * frmMain's host table goes into the jtSN combo box. Add verifies the password through a modal
 * dlgProgressCheck, writes the controller into the first empty row of jtMainHostList, updates
 * PageDataDB globals, requests the controller's configuration and refreshes the page. theSocket is
 * shared by the probe thread and the Close and window-closing handlers.
 */
package velrifen;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;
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

import velrifen.rs1.Customer;

/**
 * Implements Runnable so the probe loop in run can execute on its own thread, started by
 * jbSearch_actionPerformed, and the button handler returns without waiting on the socket timeouts.
 */
public class dlgServer2 extends JDialog implements Runnable {

  public dlgServer2(Frame frame, String title, boolean modal) {
    super(frame, title, modal);
    try {
      setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
      jbInit();

    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  /**
   * Non-modal variant owned by a fresh, unshown Frame.
   */
  public dlgServer2() {
    this(new Frame(), "dlgServer2", false);
  }

  private void jbInit() throws Exception {
    //==========Initial UI===========================================================//
    this.setSize(450, 230);
    this.addWindowListener(new dlgServer2_this_windowAdapter(this));
    panel1.setLayout(null);
    jlTargetIP.setBounds(new Rectangle(40, 20, 100, 25));
    jlTargetIP.setText(Langs.sLangs[1][Langs.dlgSrv_IP] + ":");
    jtTargetIP.setBounds(new Rectangle(120, 20, 180, 25));
    jtTargetIP.setDocument(new FixedSizePlainDocument(15));
    jbConnect.setText("Search");
    jbConnect.setBounds(new Rectangle(320, 20, 100, 25));
    jbConnect.addActionListener(new dlgServer2_jbSearch_actionAdapter(this));
    jlTargetName.setBounds(new Rectangle(40, 50, 100, 25));
    jlTargetName.setText(Langs.sLangs[1][Langs.dlgSrv_Host] +
                         ":");
    jtTargetName.setBounds(new Rectangle(120, 50, 180, 25));
    jtTargetIP.setPreferredSize(new Dimension(180, 25));
    jlSN.setBounds(new Rectangle(40, 50, 100, 25));
    jlSN.setText(Langs.sLangs[1][Langs.dlgSrv_SerialNo] + ":");
    jtSN.setBounds(new Rectangle(120, 50, 180, 25));
    jlPassword.setBounds(new Rectangle(40, 80, 100, 25));
    jlPassword.setText(Langs.sLangs[1][Langs.dlgSrv_Password] +
                       ":");
    jtPassword.setBounds(new Rectangle(120, 80, 180, 25));
    // The 8 matches the eight password characters that jbAdd_actionPerformed copies into the check
    // packet.
    jtPassword.setDocument(new FixedSizePlainDocument(8));
    jbAdd.setBounds(new Rectangle(80, 130, 100, 25));
    jbAdd.setText(Langs.sLangs[1][Langs.dlgSrv_Add]);
    jbAdd.addActionListener(new dlgServer2_jbAdd_actionAdapter(this));
    // Add stays disabled until a search has put at least one serial into jtSN; run enables it at
    // the end.
    jbAdd.setEnabled(false);
    jbCancel.setBounds(new Rectangle(200, 130, 100, 25));
    jbCancel.setSelectedIcon(null);
    jbCancel.setText("Close");
    jbCancel.addActionListener(new dlgServer2_jbCancel_actionAdapter(this));
    getContentPane().add(panel1);
    panel1.add(this.jlTargetIP, null);
    panel1.add(this.jtTargetIP, null);
    panel1.add(this.jbConnect, null);
    panel1.add(this.jlSN, null);
    panel1.add(this.jtSN, null);
    panel1.add(this.jlPassword, null);
    panel1.add(this.jtPassword, null);
    panel1.add(this.jbAdd, null);
    panel1.add(this.jbCancel, null);
  }

  /**
   * Never assigned in this class, so the caller must set it before Add is pressed, and it needs at
   * least PageDataDB.iMaxHosts rows because the slot search reads each row.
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
   * Holds the socket of the current probe so that closeSocket, called from Close or window
   * closing, can close it from the UI thread.
   */
  Socket theSocket = null;
  /**
   * Set by searchCtrl on any IOException to stop the probe loop, and cleared again by run when the
   * loop ends.
   */
  boolean threadFlag = false;

  /**
   * Runs on the thread started by Search: it shows the resolved host name as the single, selected
   * list entry, then probes and finally restores the buttons.
   */
  public void run() {
    // resolve the host name of the target address
    jtTargetName.setListData(new Object[] {
                             (new InetSocketAddress(jtTargetIP.getText(),
        java.lang.Integer.valueOf(Customer.getGSPortNum()).intValue())).
                             getHostName()});
    jtTargetName.setSelectedIndex(0);

    // Probe indices go 0..31 in order, and the first failed probe ends the loop, so an unreachable
    // host costs one 100 ms connect timeout rather than 32.
    int ii = 0;
    for (ii = 0; ii < 32; ii++) {
      searchCtrl(ii);
      if (threadFlag) {
        break;
      }
    }
    // Cleared so that the next Search starts with the flag off.
    threadFlag = false;
    jbConnect.setIcon(null);
    jbConnect.setEnabled(true);
    if (jtSN.getItemCount() > 0) {
      jbAdd.setEnabled(true);
    }
  }

  public void searchCtrl(int ii) {
    // With an empty address every call does nothing and throws nothing, so all 32 iterations pass
    // quietly and no serial is found.
    if (!jtTargetIP.getText().equals("")) {
      try {
        InetSocketAddress remoteServer = new InetSocketAddress(
            jtTargetIP.getText(),
            java.lang.Integer.valueOf(Customer.getGSPortNum()).intValue());
        theSocket = new Socket();
        // Each probe uses a new socket with a 100 ms connect timeout to the port that
        // Customer.getGSPortNum returns, parsed as an integer.
        theSocket.connect(remoteServer, 100);
        // establish I/O streams

        DataOutputStream outStream = null;
        outStream = new DataOutputStream(theSocket.getOutputStream());
        // generate a CMD_HEADER packet and send to remote host
        byte[] byteHeader = new byte[5];
        byte[] byteBody = new byte[5];
        byteHeader[0] = (byte) 1;
        // Header byte 1 carries the body length (5) and bytes 2..4 stay zero, which matches the
        // little-endian length layout decoded from the reply below.
        byteHeader[1] = (byte) byteBody.length;
        byteHeader[2] = (byte) 0;
        byteHeader[3] = (byte) 0;
        byteHeader[4] = (byte) 0;

        byteBody[0] = (byte) 2;
        byteBody[1] = (byte) 2;
        byteBody[2] = (byte) 18;
        byteBody[3] = (byte) 1;
        // The probe index goes in the last body byte; ii never exceeds 31, so the mask loses
        // nothing.
        byteBody[4] = (byte) (ii & 0xFF);

        outStream.write(byteHeader);
        outStream.flush();
        outStream.write(byteBody);
        outStream.flush();

        // establish I/O streams
        InputStream is = theSocket.getInputStream();
        DataInputStream dis = new DataInputStream(is);
        byte[] tmpHeader = new byte[5];
        dis.read(tmpHeader, 0, tmpHeader.length);
        // Bytes 1..4 form a little-endian unsigned length; for example 0x10, 0x00, 0x00, 0x00
        // gives 16, and 0x00, 0x01, 0x00, 0x00 gives 256.
        int tmpHeaderLen = (((int) tmpHeader[1]) & 0xFF) +
            ( ( ( ( (int) tmpHeader[2]) & 0xFF) << 8)) +
            ( ( ( ( (int) tmpHeader[3]) & 0xFF) << 16)) +
            ( ( ( ( (int) tmpHeader[4]) & 0xFF) << 24));

        // A reported length of 0 gives an empty body, which has no markers, so no serial is added.
        byte[] tmpBodyB = new byte[tmpHeaderLen];
        int tmpBodyLen = 0;
        tmpBodyLen = dis.read(tmpBodyB, 0, tmpBodyB.length);

        // Decoded with the platform default charset.
        String tmpS2 = new String(tmpBodyB);

        // the serial number lies between the "@1" and "@2" markers
        boolean tmpB = false;
        int curRow = 0;
        if ( (tmpS2.indexOf("@1") != -1) & (tmpS2.indexOf("@2") != -1)) {
          // For the body "xx@1ABC123@2yy" this keeps "ABC123", the text between the end of "@1"
          // and the start of "@2".
          tmpS2 = tmpS2.substring(tmpS2.indexOf("@1") + 2, tmpS2.indexOf("@2"));
          {

            // Scans frmMain's host table from row 0 and stops at the first row with a blank
            // serial, so only the rows before it are compared; tmpB records a match.
            for (curRow = 0; curRow < PageDataDB.iMaxHosts; curRow++) {
              if (tmpS2.trim()
                  .equals(frmMain.jtHostList.
                          getValueAt(curRow, PageDataDB.iHostList_SN).
                          toString().trim())) {
                tmpB = true;
              }
              if ( (frmMain.jtHostList.
                    getValueAt(curRow, PageDataDB.iHostList_SN).toString().
                    trim()).
                  equals("")) {
                break;
              }
            }
            // Only the main host table is checked, not the items already in jtSN.
            if (!tmpB) {
              jtSN.addItem(tmpS2);
            }
          }
        }
        theSocket.close();
      }

      catch (IOException ex) {
        // Connection refusal, a connect timeout, or a socket closed through closeSocket all end up
        // here and stop the probe loop.
        threadFlag = true;
        System.err.println(
            "srvFinderThread IssueEcho Exception : " + ex);
      }
      finally {
        // Runs after both success and failure; closing an already closed Socket has no effect, so
        // the close above does no harm.
        closeSocket();
      }
    }
  }

  /**
   * Resets the results, disables Search and Add, shows the progress image on Search, and starts a
   * new thread on this dialog; run re-enables the buttons.
   */
  public void jbSearch_actionPerformed(ActionEvent e) {
    Thread tmpthread = new Thread(this);
    jtTargetName.removeAll();
    jtSN.removeAllItems();
    jbAdd.setEnabled(false);
    jbConnect.setEnabled(false);
    jbConnect.setIcon(PageDataDB.imgPgWheel);

    try {
      tmpthread.start();

    }
    catch (Exception ex) {
      System.out.println(ex);
    }
  }

  /**
   * Closing the shared socket makes a probe that is blocked on it fail, which ends the search loop
   * before the dialog hides.
   */
  public void jbCancel_actionPerformed(ActionEvent e) {
    closeSocket();
    setVisible(false);
  }

  public void this_windowClosing(WindowEvent e) {
    closeSocket();
  }

  public void closeSocket() {
    try {
      if (theSocket != null) {
        theSocket.close();
      }
    }
    catch (IOException ex) {
      System.err.println(ex);
    }
  }

  /**
   * Needs a selected host name and serial; run selects host index 0, and Add is enabled only once
   * jtSN has items.
   */
  public void jbAdd_actionPerformed(ActionEvent e) {
    int i = 0;
    String controllerName = jtTargetName.getSelectedValue().toString();
    String controllerIP = jtTargetIP.getText();
    String controllerSN = jtSN.getSelectedItem().toString();

    //==========Get Data=============================================================//
    if (controllerName.trim().equals("") ||
        controllerIP.trim().equals("") ||
        controllerSN.trim().equals("")) {
      JOptionPane.showConfirmDialog(this,
                                    "Data error.",
                                    Langs.sLangs[1][Langs.
                                    pb_WARNING] + " : Manual Add Server",
                                    JOptionPane.DEFAULT_OPTION);
      return;
    }

    //==========Check if the Password is Match=======================================//
    jtPassword.setSelectionStart(0);
    // Selects the first eight characters, so getSelectedText returns at most eight, or null when
    // the field is empty.
    jtPassword.setSelectionEnd(8);
    String selectedPwd = jtPassword.getSelectedText();
    // The text is padded with eight spaces so charAt(0..7) below always exists; for example "abc"
    // is stored as "abc" plus eight spaces (11 characters) and sends a, b, c and five spaces.
    PageDataDB.sPwd[PageDataDB.SNToNo(controllerSN)] =
        (selectedPwd == null ? "" : selectedPwd) + "        ";
    Calendar cNow = Calendar.getInstance();
    // Records the current time as this controller's last event time, in the slot chosen by
    // SNToNo(controllerSN).
    PageDataDB.lLastEventTime[PageDataDB.SNToNo(controllerSN)] =
        cNow.getTimeInMillis();

    boolean bSuccess;
    CmdQueue CmdQueueCheckPassword = new CmdQueue();
    CmdQueue.NewTimestamp();
    CmdQueueCheckPassword.NewCommand(controllerIP,
                                     controllerSN,
                                     1,
                                     1,
                                     1);
    // Takes the body array of the command just queued, at row CmdQueue.iRows and column 5, and
    // fills it in place: five fixed bytes, then the password bytes.
    byte[] byteBody = (byte[]) CmdQueueCheckPassword.dmQueue.getValueAt(CmdQueue.iRows, 5);
    byteBody[0] = (byte) 0x00;
    byteBody[1] = (byte) 0x00;
    byteBody[2] = (byte) 0x00;
    byteBody[3] = (byte) 0x1D;
    byteBody[4] = (byte) 0x08;
    // Bytes 5..12 receive the eight stored password characters, each cast to a byte.
    byteBody[5] = (byte) PageDataDB.sPwd[PageDataDB.SNToNo(controllerSN)].
        charAt(0);
    byteBody[6] = (byte) PageDataDB.sPwd[PageDataDB.SNToNo(controllerSN)].
        charAt(1);
    byteBody[7] = (byte) PageDataDB.sPwd[PageDataDB.SNToNo(controllerSN)].
        charAt(2);
    byteBody[8] = (byte) PageDataDB.sPwd[PageDataDB.SNToNo(controllerSN)].
        charAt(3);
    byteBody[9] = (byte) PageDataDB.sPwd[PageDataDB.SNToNo(controllerSN)].
        charAt(4);
    byteBody[10] = (byte) PageDataDB.sPwd[PageDataDB.SNToNo(controllerSN)].
        charAt(5);
    byteBody[11] = (byte) PageDataDB.sPwd[PageDataDB.SNToNo(controllerSN)].
        charAt(6);
    byteBody[12] = (byte) PageDataDB.sPwd[PageDataDB.SNToNo(controllerSN)].
        charAt(7);
    dlgProgressCheck DlgProgressCheckPassword = new dlgProgressCheck(null, "", true);
    DlgProgressCheckPassword.iCmdQueue = CmdQueueCheckPassword;
    DlgProgressCheckPassword.iCheckType = 1;
    DlgProgressCheckPassword.lnTimestamp = CmdQueue.GetTimestamp();
    DlgProgressCheckPassword.iCmdCount = 1;
    DlgProgressCheckPassword.setLocation(PageDataDB.iLocX + 50,
                                         PageDataDB.iLocY + 50);
    // The check dialog is modal, so this blocks until it closes; only then is bCmdCheck read, and
    // a failed check returns with the serial still in jtSN.
    DlgProgressCheckPassword.setVisible(true);
    bSuccess = DlgProgressCheckPassword.bCmdCheck;
    if (bSuccess) {}
    else {
      return;
    }

    //==========find a empty slot on MainHostList====================================//
    boolean bDone = false;
    // The first row with a blank serial column takes the new controller, and the break ensures
    // only one row is filled.
    for (int ii = 0; ii <= PageDataDB.iMaxHosts - 1; ii++) {
      if ( (jtMainHostList.getValueAt(ii, PageDataDB.iHostList_SN).toString().
            equals(""))) {
        bDone = true;
        // On Linux a text marker replaces the green image in the network column.
        if (PageDataDB.sOS.indexOf("Linux") != -1) {
          jtMainHostList.setValueAt("  O", ii, PageDataDB.iHostList_Net);
        }
        else {
          jtMainHostList.setValueAt(PageDataDB.imgGreen, ii,
                                    PageDataDB.iHostList_Net);
        }
        jtMainHostList.setValueAt(controllerName, ii,
                                  PageDataDB.iHostList_Host);
        jtMainHostList.setValueAt(controllerIP, ii,
                                  PageDataDB.iHostList_IP);
        jtMainHostList.setValueAt(controllerSN.toString(), ii,
                                  PageDataDB.iHostList_SN);
        jtMainHostList.setValueAt(Langs.sLangs[1][Langs.Main_Connected], ii,
                                  PageDataDB.iHostList_Status);

        // Selects the new row so that the IP and serial read back just below come from it.
        jtMainHostList.setRowSelectionInterval(ii, ii);
        System.out.println("Set Def Row :" + jtMainHostList.getSelectedRow());

        PageDataDB.GuiSrvIpAddr = jtMainHostList.getValueAt(jtMainHostList.
            getSelectedRow(),
            PageDataDB.iHostList_IP).toString();
        PageDataDB.sSN = jtMainHostList.getValueAt(jtMainHostList.
                                                   getSelectedRow(),
                                                   PageDataDB.iHostList_SN).
            toString();
        // Marks the controller with status 1 and a failure count of 0 in PageDataDB before the
        // configuration request.
        PageDataDB.
            SetHostStatus(controllerSN, 1);
        PageDataDB.
        SetHostCmdFail(controllerSN,0);

        PageDataDB.bCareEvent = true;
        PageDataDB.bAddController = true;
        break;
      }
    }
    if (!bDone) {
      //==========Controller List is full==========================================//
      JOptionPane.showConfirmDialog( (Component) null,
                                    Langs.sLangs[1][Langs.dlgSrv_MsgMsg2],
                                    Langs.sLangs[1][Langs.pb_WARNING]+" : "+Langs.sLangs[1][Langs.dlgSrv_MsgTitle1],
                                    JOptionPane.DEFAULT_OPTION);
    }
    else {
      //==========Request the configuration of the added controller===========//
      if (PageDataDB.sSN != "") {
        boolean tmpPref = false;

        CmdQueue CmdQueue4 = new CmdQueue();
        int newcommand2 = 0;
        CmdQueue.NewTimestamp();
        // A second command, built with different arguments and body bytes, requests the added
        // controller's configuration; it is handed to dlgProgressCheck with check type 17 and run
        // through RunTask instead of setVisible.
        newcommand2 = CmdQueue4.NewCommand(PageDataDB.GuiSrvIpAddr,
                                           PageDataDB.sSN,
                                           1,
                                           1,
                                           2);
        byte[] byteBody8 = (byte[]) CmdQueue4.dmQueue.getValueAt(newcommand2,
            5);
        byteBody8[0] = (byte) 0x00;
        byteBody8[1] = (byte) 0x00;
        byteBody8[2] = (byte) 0x11;
        byteBody8[3] = (byte) 0x00;
        dlgProgressCheck DlgProgressCheck1 = new dlgProgressCheck(null,
            "", true);
        DlgProgressCheck1.iCmdQueue = CmdQueue4;
        DlgProgressCheck1.iCheckType = 17;
        DlgProgressCheck1.lnTimestamp = CmdQueue.GetTimestamp();
        DlgProgressCheck1.iCmdCount = 1;
        DlgProgressCheck1.RunTask();

      }
      // The dialog's own location is replaced by PageDataDB.iLocX and iLocY before PageRefresh.
      Point tmPoint = this.getLocation();
      tmPoint.x = PageDataDB.iLocX;
      tmPoint.y = PageDataDB.iLocY;
      PageDataDB.PageRefresh(PageDataDB.GuiSrvIpAddr, PageDataDB.sSN, tmPoint);

    }
    // Runs after both a full list and a successful add, so the chosen serial leaves the combo box;
    // the dialog closes once no serial is left.
    jtSN.removeItemAt(jtSN.getSelectedIndex());
    jtPassword.setText("");
    if (jtSN.getItemCount() == 0) {
      jbAdd.setEnabled(false);
      setVisible(false);
      dispose();
    }

  }

}
