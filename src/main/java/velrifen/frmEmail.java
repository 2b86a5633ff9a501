/*
 * Loads, edits and saves the mail notification settings held behind CmdQueue, and sends a test
 * mail straight from this program through JavaMail. Each time the dialog is shown, ShowInit clears
 * the form, hands the address table and fields to PageDataDB, and then runs a chain of read
 * requests, each one queued and then watched by its own dlgProgressCheck. OK writes the form back
 * with the matching set requests in a fixed order, and closes only if the last request checks out.
 * The test button checks the form before it sends anything. Static fields and setters let other
 * code preset or read the SMTP user and password.
 */
package velrifen;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ComponentEvent;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.util.Date;
import java.util.Properties;

import javax.mail.Authenticator;
import javax.mail.Message;
import javax.mail.PasswordAuthentication;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellRenderer;

public class frmEmail
    extends JDialog implements FocusListener {

  /**
   * Shared by every instance and written by jbOK and jbSendMail. The anonymous Authenticator in
   * jbSendMail reads sUsername and sPassword when the mail session asks for credentials, not when
   * it is created.
   */
  public static String sUsername = "";
  public static String sPassword = "";
  public static String sHostName = "";
  public static String sNameMailFrom = "";
  public static String sNameMailTo = "";
  public static String sMailTitle = "";
  public static String sMailBody = "";
  public static String sMailBodyFileName = "";
  /**
   * These three are static so that the static setSMTP_UserName, setSMTP_PW and getSMTP_UserName
   * can reach them without an instance; every frmEmail therefore shares one user field, password
   * field and auth checkbox.
   */
  private static JTextField jtUserName = new JTextField();
  private static JPasswordField jtpPassword = new JPasswordField();
  private static JCheckBox jcSMTPCheck = new JCheckBox();
  /**
   * Border captions and all other visible text come from row 1 of Langs.sLangs, indexed by the
   * Langs constants.
   */
  TitledBorder tbMailListTitle = new TitledBorder(Langs.sLangs[1][
                                                  Langs.frmEM_MailingList]);
  TitledBorder tbMailSettingTitle = new TitledBorder(Langs.sLangs[1][
      Langs.frmEM_SMTPSetting]);
  JPanel jPanel1 = new JPanel();
  JScrollPane jspMailList = new JScrollPane();
  JPanel jPanel2 = new JPanel();
  /**
   * Installed in jbInit as the default renderer for Object cells, so it draws every address cell
   * in the table.
   */
  TableCellRenderer CtmRenderer1 = new CustomRenderer1();
  
  /**
   * Sets the number of address rows in the table. It also sets how many per-row requests ShowInit
   * and jbOK queue and the iCmdCount their progress dialogs expect, so changing it changes all
   * three.
   */
  int iMailFromCount = 10;
  
  /**
   * One column and iMailFromCount rows, each starting as null until ShowInit writes "" into it;
   * later code calls toString on every cell, so the rows must be filled before any button is used.
   */
  DefaultTableModel dmMailList = new DefaultTableModel(iMailFromCount
      , 1);
  JTable jtMailList = new JTable(dmMailList);
  JButton jbSendMail = new JButton();
  JButton jbCancel = new JButton();
  JButton jbOK = new JButton();
  JLabel jLabel1 = new JLabel();
  JTextField jtServerIp = new JTextField();
  JLabel jLabel2 = new JLabel();
  JTextField jtFMail = new JTextField();
  JLabel jLabel3 = new JLabel();
  JLabel jLabel4 = new JLabel();
  JButton jbRemove = new JButton();
  JCheckBox jcPostEvent = new JCheckBox();

  /**
   * Builds the widgets through jbInit; an exception there is only printed, leaving the dialog
   * partly built but still usable as a window.
   */
  public frmEmail(Frame frame, String title, boolean modal) {
    super(frame, "", true);
    try {
      jbInit();
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  /**
   * Lays out both panels with a null layout and fixed pixel bounds inside a 600 by 600 window,
   * wires each button and the auth checkbox to its adapter class, and registers this dialog as
   * focus listener on the table and the settings fields.
   */
  private void jbInit() throws Exception {
    this.getContentPane().setLayout(null);
    this.setSize(600, 600);
    
    jtMailList.setDefaultRenderer(Object.class, CtmRenderer1);
    jtMailList.setShowGrid(false);
    jtMailList.setPreferredSize(new Dimension(100, 200));
    jtMailList.setGridColor(new Color(217, 217, 217));
    jtMailList.setRowHeight(20);
    // Mode 0 is ListSelectionModel.SINGLE_SELECTION, so getSelectedRow names the one row that
    // Remove clears.
    jtMailList.setSelectionMode(0);
    jtMailList.getColumnModel().getColumn(0).setHeaderValue(Langs.sLangs[1][
        Langs.frmEM_EmailAddress]);
    jtMailList.getColumnModel().getColumn(0).setHeaderValue(Langs.sLangs[1][
        Langs.frmEM_EmailAddress]);
    
    jPanel1.setBorder(tbMailListTitle);
    jPanel1.setBounds(new Rectangle(16, 17, 549, 242));
    jPanel1.setLayout(null);
    
    jspMailList.setBounds(new Rectangle(15, 23, 505, 165));
    
    jPanel2.setBorder(tbMailSettingTitle);
    jPanel2.setBounds(new Rectangle(16, 275, 549, 278));
    jPanel2.setLayout(null);
    
    // Button heights come from PageDataDB.ButHeight so they match the program's other dialogs.
    jbCancel.setBounds(new Rectangle(418, 224, 120, PageDataDB.ButHeight));
    jbCancel.setText(Langs.sLangs[1][Langs.pb_Cancel]);
    jbCancel.addActionListener(new frmEmail_jbCancel_actionAdapter(this));
    jbSendMail.setBounds(new Rectangle(354, 201, 164, PageDataDB.ButHeight));
    jbSendMail.setText(Langs.sLangs[1][
                       Langs.frmEM_SendTestEmail]);
    jbSendMail.addActionListener(new frmEmail_jbSendMail_actionAdapter(this));
    
    jbOK.setBounds(new Rectangle(309, 224, 100, PageDataDB.ButHeight));
    jbOK.setText(Langs.sLangs[1][Langs.pb_OK]);
    jbOK.addActionListener(new frmEmail_jbOK_actionAdapter(this));
    
    jLabel1.setHorizontalAlignment(SwingConstants.RIGHT);
    jLabel1.setHorizontalTextPosition(SwingConstants.CENTER);
    jLabel1.setText(Langs.sLangs[1][Langs.frmEM_MailServerName]);
    jLabel1.setBounds(new Rectangle(13, 19, 144, 27));
    
    jtServerIp.setBounds(new Rectangle(163, 19, 357, 27));
    jLabel2.setHorizontalAlignment(SwingConstants.RIGHT);
    jLabel2.setHorizontalTextPosition(SwingConstants.CENTER);
    jLabel2.setText(Langs.sLangs[1][Langs.frmEM_FromEmailAddress]);
    jLabel2.setBounds(new Rectangle(13, 59, 144, 27));
    
    jtFMail.setBounds(new Rectangle(163, 59, 357, 27));
    jLabel3.setHorizontalAlignment(SwingConstants.RIGHT);
    jLabel3.setHorizontalTextPosition(SwingConstants.CENTER);
    jLabel3.setText(Langs.sLangs[1][Langs.frmEM_UserName]);
    jLabel3.setBounds(new Rectangle(13, 140, 112, 27));
    
    jtUserName.setBounds(new Rectangle(130, 140, 138, 27));
    jLabel4.setHorizontalAlignment(SwingConstants.RIGHT);
    jLabel4.setHorizontalTextPosition(SwingConstants.CENTER);
    jLabel4.setText(Langs.sLangs[1][Langs.frmEM_Password]);
    jLabel4.setBounds(new Rectangle(272, 140, 112, 27));
    
    jtpPassword.setBounds(new Rectangle(389, 140, 138, 27));
    jcSMTPCheck.setText(Langs.sLangs[1][Langs.frmEM_SMTPCheck]);
    jcSMTPCheck.setBounds(new Rectangle(13, 100, 503, 27));
    // Ticking or clearing the box toggles the user and password fields through
    // jcSMTPCheck_actionPerformed.
    jcSMTPCheck.addActionListener(new frmEmail_jcSMTPCheck_actionAdapter(this));
    
    jbRemove.setBounds(new Rectangle(239, 201, 105, PageDataDB.ButHeight));
    jbRemove.setText(Langs.sLangs[1][Langs.frmEM_Remove]);
    jbRemove.addActionListener(new frmEmail_jbRemove_actionAdapter(this));
    // Component events go to the adapter, and this_componentShown reloads the form from ShowInit
    // when the dialog becomes visible.
    this.addComponentListener(new frmEmail_this_componentAdapter(this));
    jcPostEvent.setText(Langs.sLangs[1][Langs.frmEM_SMTPPOSTEvent]);
    jcPostEvent.setBounds(new Rectangle(13, 180, 176, 24));

    jPanel1.add(jspMailList);
    jPanel1.add(jbSendMail);
    jPanel1.add(jbRemove);

    // The table sits inside the scroll pane's viewport, so its column header is shown above the
    // rows.
    jspMailList.getViewport().add(jtMailList);

    this.getContentPane().add(jPanel2);

    jPanel2.add(jLabel1);
    jPanel2.add(jtServerIp);

    jPanel2.add(jtFMail);
    jPanel2.add(jLabel2);

    jPanel2.add(jLabel3);
    jPanel2.add(jtUserName);
    jPanel2.add(jLabel4);
    jPanel2.add(jcSMTPCheck);
    jPanel2.add(jtpPassword);
    jPanel2.add(jcPostEvent);
    jPanel2.add(jbCancel);
    jPanel2.add(jbOK);

    this.getContentPane().add(jPanel1);

    // Focus reaching any of these components other than the table makes focusGained commit a
    // pending cell edit, so typed addresses reach dmMailList before OK or the test button reads
    // them.
    this.addFocusListener(this);
    jtMailList.addFocusListener(this);
    jtServerIp.addFocusListener(this);
    jtFMail.addFocusListener(this);
    
    jcSMTPCheck.addFocusListener(this);
    jcPostEvent.addFocusListener(this);
    jtFMail.addFocusListener(this);
    jtUserName.addFocusListener(this);
    jtpPassword.addFocusListener(this);
  }

  public void this_componentShown(ComponentEvent e) {
    ShowInit();
  };

  /**
   * Clears the form, then fetches the stored settings request by request. Each request gets a new
   * CmdQueue and a fresh CmdQueue timestamp, and a dlgProgressCheck receives the queue, the
   * timestamp read right after NewTimestamp, a check type that differs per request, and the count
   * of commands to expect. The dialogs are made visible one after another, 50 pixels right and
   * below this dialog, so the requests run in the order written. The user and password fields stay
   * disabled until the auth box is ticked or setSMTP_UserName turns them on.
   */
  public void ShowInit() {
    for (int i = 0; i < iMailFromCount; i++) {
      dmMailList.setValueAt("", i, 0);
    }
    jtServerIp.setText("");
    jtFMail.setText("");
    jtUserName.setText("");
    jtUserName.setEnabled(false);
    jtpPassword.setText("");
    jtpPassword.setEnabled(false);
    jcSMTPCheck.setSelected(false);
    jcPostEvent.setSelected(false);

    // Gives PageDataDB references to the live table, post-event box, host field and sender field,
    // so code working from PageDataDB fills these same widgets; this must happen before the first
    // request is sent.
    PageDataDB.dmMailList = dmMailList;
    PageDataDB.jcPostEvent = jcPostEvent;
    PageDataDB.jtMailHost = jtServerIp;
    PageDataDB.jtFormMail = jtFMail;

    //-------------------------------------------------------------------------
    //---- Command : PS_GET_VP_MAIL_LIST
    CmdQueue CmdQueueGetMailList = new CmdQueue();
    // NewTimestamp comes before the commands are built, and GetTimestamp is read after them, so
    // the dialog receives the timestamp belonging to this batch.
    CmdQueue.NewTimestamp();
    for (int i = 0; i < iMailFromCount; i++) {
      // One read command per table row. NewCommand returns the queue row, and column 5 of dmQueue
      // holds that command's byte buffer, which is filled in place and never stored back.
      int index = CmdQueueGetMailList.NewCommand(
          PageDataDB.GuiSrvIpAddr, PageDataDB.sSN, 1, 1,
          2);
      byte[] bCmds = (byte[]) CmdQueueGetMailList.dmQueue.getValueAt(
          index,
          5);
      // Buffer layout as used throughout: bytes 0 and 1 are zero, byte 2 is the command code, byte
      // 3 counts the payload bytes that follow, and the payload starts at byte 4. Here the payload
      // is the single row index, so row 7 gives 0,0,2,1,7.
      bCmds[0] = 0;
      bCmds[1] = 0;
      bCmds[2] = 2; //PS_GET_VP_MAIL_LIST;
      bCmds[3] = 1;
      bCmds[4] = (byte)i; //Index;
    }

    // The progress dialog expects iMailFromCount replies, one per row request queued above.
    dlgProgressCheck jdlgProgressCheck = new dlgProgressCheck(null , "",
        true);
    jdlgProgressCheck.iCmdQueue = CmdQueueGetMailList;
    jdlgProgressCheck.iCheckType = 21;
    jdlgProgressCheck.lnTimestamp = CmdQueue.GetTimestamp();
    jdlgProgressCheck.iCmdCount = iMailFromCount;

    Point p = this.getLocation();
    jdlgProgressCheck.setLocation(p.x + 50, p.y + 50);

    jdlgProgressCheck.setVisible(true);

    /* ************************************************************************* */
    //-----Command  PS_GET_VP_MAIL_SRVNAME                               */
    CmdQueue cqMail_SrvName = new CmdQueue();
    CmdQueue.NewTimestamp();
    // Single-command reads: byte 3 is 0 because these requests carry no payload after the command
    // code.
    int idxMail_SrvName = cqMail_SrvName.NewCommand(PageDataDB.GuiSrvIpAddr,
        PageDataDB.sSN, 1, 1, 2);
    byte[] bCmds_Mail_SrvName = (byte[]) cqMail_SrvName.dmQueue.getValueAt(
        idxMail_SrvName, 5);
    bCmds_Mail_SrvName[0] = 0;
    bCmds_Mail_SrvName[1] = 0;
    bCmds_Mail_SrvName[2] = 5; //PS_GET_VP_MAIL_SRVNAME;
    bCmds_Mail_SrvName[3] = 0;

    dlgProgressCheck jdlgProgressCheck2 = new dlgProgressCheck(null , "",
        true);
    jdlgProgressCheck2.iCmdQueue = cqMail_SrvName;
    jdlgProgressCheck2.iCheckType = 22;
    jdlgProgressCheck2.lnTimestamp = CmdQueue.GetTimestamp();
    jdlgProgressCheck2.iCmdCount = 1;

    p = this.getLocation();
    jdlgProgressCheck2.setLocation(p.x + 50, p.y + 50);

    jdlgProgressCheck2.setVisible(true);

    /* ************************************************************************* */
    //--------Command  PS_GET_VP_SMTP_SRCEMAIL                                 */
    CmdQueue cqMail_SrcAccName = new CmdQueue();
    CmdQueue.NewTimestamp();
    int idxMail_SrcAccName = cqMail_SrcAccName.NewCommand(PageDataDB.
        GuiSrvIpAddr, PageDataDB.sSN, 1, 1, 2);
    byte[] bCmds_Mail_SrcAccName = (byte[]) cqMail_SrcAccName.dmQueue.
        getValueAt(idxMail_SrcAccName, 5);
    bCmds_Mail_SrcAccName[0] = 0;
    bCmds_Mail_SrcAccName[1] = 0;
    bCmds_Mail_SrcAccName[2] = 6; //PS_GET_VP_SMTP_SRCEMAIL;
    bCmds_Mail_SrcAccName[3] = 0;

    dlgProgressCheck jdlgProgressCheck3 = new dlgProgressCheck(null , "",
        true);
    jdlgProgressCheck3.iCmdQueue = cqMail_SrcAccName;
    jdlgProgressCheck3.iCheckType = 23;
    jdlgProgressCheck3.lnTimestamp = CmdQueue.GetTimestamp();
    jdlgProgressCheck3.iCmdCount = 1;

    p = this.getLocation();
    jdlgProgressCheck3.setLocation(p.x + 50, p.y + 50);

    jdlgProgressCheck3.setVisible(true);

    /* ************************************************************************* */
    //-------Command  PS_GET_VP_SMTP_AUTH                                     */
    CmdQueue cqMail_AuthUsePassword = new CmdQueue();
    CmdQueue.NewTimestamp();
    int idxMail_AuthUsePassword = cqMail_AuthUsePassword.NewCommand(PageDataDB.
        GuiSrvIpAddr, PageDataDB.sSN, 1, 1, 2);
    byte[] bCmds_Mail_AuthUsePassword = (byte[]) cqMail_AuthUsePassword.dmQueue.
        getValueAt(idxMail_AuthUsePassword, 5);
    bCmds_Mail_AuthUsePassword[0] = 0;
    bCmds_Mail_AuthUsePassword[1] = 0;
    bCmds_Mail_AuthUsePassword[2] = 11; //PS_GET_VP_SMTP_AUTH;
    bCmds_Mail_AuthUsePassword[3] = 0;

    dlgProgressCheck jdlgProgressCheck4 = new dlgProgressCheck(null , "",
        true);
    jdlgProgressCheck4.iCmdQueue = cqMail_AuthUsePassword;
    jdlgProgressCheck4.iCheckType = 24;
    jdlgProgressCheck4.lnTimestamp = CmdQueue.GetTimestamp();
    jdlgProgressCheck4.iCmdCount = 1;

    p = this.getLocation();
    jdlgProgressCheck4.setLocation(p.x + 50, p.y + 50);

    jdlgProgressCheck4.setVisible(true);

    /* ************************************************************************* */
    //-------Command 12
    CmdQueue cqMail_PostSrc = new CmdQueue();
    // Same single-command read pattern, with command code 12 and its own check type.
    CmdQueue.NewTimestamp();
    int idxMail_PostSrc = cqMail_PostSrc.NewCommand(PageDataDB.GuiSrvIpAddr,
        PageDataDB.sSN, 1, 1, 2);
    byte[] bCmds_Mail_PostSrc = (byte[]) cqMail_PostSrc.dmQueue.getValueAt(
        idxMail_PostSrc, 5);
    bCmds_Mail_PostSrc[0] = 0;
    bCmds_Mail_PostSrc[1] = 0;
    bCmds_Mail_PostSrc[2] = 12;
    bCmds_Mail_PostSrc[3] = 0;

    dlgProgressCheck jdlgProgressCheck5 = new dlgProgressCheck(null , "",
        true);
    jdlgProgressCheck5.iCmdQueue = cqMail_PostSrc;
    jdlgProgressCheck5.iCheckType = 33;
    jdlgProgressCheck5.lnTimestamp = CmdQueue.GetTimestamp();
    jdlgProgressCheck5.iCmdCount = 1;

    p = this.getLocation();
    jdlgProgressCheck5.setLocation(p.x + 50, p.y + 50);

    jdlgProgressCheck5.setVisible(true);
    
    //Post Event
    CmdQueue cqEventPost = new CmdQueue();
    CmdQueue.NewTimestamp();
    int idxEventPost = cqEventPost.NewCommand(PageDataDB.GuiSrvIpAddr,
        PageDataDB.sSN, 1, 1, 2);
    byte[] bCmds_EventPost = (byte[]) cqEventPost.dmQueue.getValueAt(
        idxEventPost, 5);
    bCmds_EventPost[0] = 0;
    bCmds_EventPost[1] = 0;
    bCmds_EventPost[2] = 13; //PS_GET_VP_SMTP_POSTEVENT
    bCmds_EventPost[3] = 0;

    dlgProgressCheck jdlgProgressCheck6 = new dlgProgressCheck(null , "",
        true);
    jdlgProgressCheck6.iCmdQueue = cqEventPost;
    jdlgProgressCheck6.iCheckType = 25;
    jdlgProgressCheck6.lnTimestamp = CmdQueue.GetTimestamp();
    jdlgProgressCheck6.iCmdCount = 1;

    p = this.getLocation();
    jdlgProgressCheck6.setLocation(p.x + 50, p.y + 50);

    jdlgProgressCheck6.setVisible(true);

  }

  /**
   * Closes without sending anything, so edits made since the last load are dropped.
   */
  public void jbCancel_actionPerformed(ActionEvent e) {
    this.dispose();
  }

  /**
   * Writes every setting back in a fixed order: the address rows, server name, sender address,
   * user, password when allowed, and finally the post-event flag. Each write uses its own queue
   * and progress dialog, like the reads in ShowInit.
   */
  public void jbOK_actionPerformed(ActionEvent e) {
    ChangeEvent ce2 = new ChangeEvent(e.getSource());
    // editCellAt first stops any editor that is open, committing the typed text, then opens one on
    // the selected row, which editingCanceled drops again. The result is that pending input is
    // saved and no editor is left open, and this holds even when no row is selected.
    jtMailList.editCellAt(jtMailList.getSelectedRow(), 0);
    jtMailList.editingCanceled(ce2);
    //-------------------------------------------------------------------------
    //---- Command : PS_SET_VP_EMAIL
    CmdQueue CmdQueueMailList = new CmdQueue();
    CmdQueue.NewTimestamp();
    for (int i = 0; i < iMailFromCount; i++) {
      int index = CmdQueueMailList.NewCommand(PageDataDB.GuiSrvIpAddr,
                                              PageDataDB.sSN,
                                              1, 1, 2);
      byte[] bCmds = (byte[]) CmdQueueMailList.dmQueue.getValueAt(index,
          5);
      bCmds[0] = 0;
      bCmds[1] = 0;
      bCmds[2] = 1; //Command : PS_SET_VP_EMAIL,
      sNameMailTo = dmMailList.getValueAt(i, 0).toString();
      System.out.println("[" + i + "]" + "sNameMailTo:" + sNameMailTo);
      bCmds[3] = (byte) (1 + sNameMailTo.length()); //+ byte : i;
      bCmds[4] = (byte) i;
      for (int j = 0; j < sNameMailTo.length(); j++) {
        // Casting a char to byte keeps only its low 8 bits, so characters above 255 are not
        // carried over intact.
        bCmds[5 + j] = (byte) sNameMailTo.charAt(j);
      }
    }
    dlgProgressCheck jdlgProgressCheck = new dlgProgressCheck(null , "",
        true);
    jdlgProgressCheck.iCmdQueue = CmdQueueMailList;
    jdlgProgressCheck.iCheckType = 21;
    jdlgProgressCheck.lnTimestamp = CmdQueue.GetTimestamp();
    jdlgProgressCheck.iCmdCount = iMailFromCount;
    Point p = this.getLocation();
    jdlgProgressCheck.setLocation(p.x + 50, p.y + 50);
    jdlgProgressCheck.setVisible(true);

    /* ************************************************************************* */
    //--------Command  PS_SET_VP_MAIL_SRVNAME
    CmdQueue cqMail_SrvName = new CmdQueue();
    CmdQueue.NewTimestamp();

    int idxMail_SrvName = cqMail_SrvName.NewCommand(PageDataDB.GuiSrvIpAddr,
        PageDataDB.sSN, 1, 1, 2);
    byte[] bCmds_Mail_SrvName = (byte[]) cqMail_SrvName.dmQueue.getValueAt(
        idxMail_SrvName, 5);
    bCmds_Mail_SrvName[0] = 0;
    bCmds_Mail_SrvName[1] = 0;
    bCmds_Mail_SrvName[2] = 7; // PS_SET_VP_MAIL_SRVNAME;

    // An empty host is sent as two spaces, so the payload is never empty: "" goes out as length 2.
    // The same substitution is made for the sender address, the user name and the password below.
    sHostName = jtServerIp.getText().toString();
    if (sHostName.compareTo("") == 0) {
      sHostName = "  ";
    }
    // The length travels in one signed byte, so a value over 127 wraps: 200 characters would be
    // stored as -56.
    bCmds_Mail_SrvName[3] = (byte) sHostName.length();
    for (int j = 0; j < sHostName.length(); j++) {
      bCmds_Mail_SrvName[4 + j] = (byte) sHostName.charAt(j);
    }
    dlgProgressCheck jdlgProgressCheck2 = new dlgProgressCheck(null , "",
        true);
    jdlgProgressCheck2.iCmdQueue = cqMail_SrvName;
    jdlgProgressCheck2.iCheckType = 21;
    jdlgProgressCheck2.lnTimestamp = CmdQueue.GetTimestamp();
    jdlgProgressCheck2.iCmdCount = 1;

    p = this.getLocation();
    jdlgProgressCheck2.setLocation(p.x + 50, p.y + 50);
    jdlgProgressCheck2.setVisible(true);

    /* ************************************************************************* */
    //--------Command  PS_SET_VP_SMTP_SRCEMAIL
    CmdQueue cqMail_SrcAccName = new CmdQueue();
    CmdQueue.NewTimestamp();
    int idxMail_SrcAccName = cqMail_SrcAccName.NewCommand(PageDataDB.
        GuiSrvIpAddr, PageDataDB.sSN, 1, 1, 2);
    byte[] bCmds_Mail_SrcAccName = (byte[]) cqMail_SrcAccName.dmQueue.
        getValueAt(idxMail_SrcAccName, 5);
    bCmds_Mail_SrcAccName[0] = 0;
    bCmds_Mail_SrcAccName[1] = 0;
    bCmds_Mail_SrcAccName[2] = 8; //PS_SET_VP_SMTP_SRCEMAIL

    sNameMailFrom = jtFMail.getText().toString();
    if (sNameMailFrom.compareTo("") == 0) {
      sNameMailFrom = "  ";
    }
    bCmds_Mail_SrcAccName[3] = (byte) sNameMailFrom.length();
    for (int j = 0; j < sNameMailFrom.length(); j++) {
      bCmds_Mail_SrcAccName[4 + j] = (byte) sNameMailFrom.charAt(j);
    }
    dlgProgressCheck jdlgProgressCheck3 = new dlgProgressCheck(null , "",
        true);
    jdlgProgressCheck3.iCmdQueue = cqMail_SrcAccName;
    jdlgProgressCheck3.iCheckType = 21;
    jdlgProgressCheck3.lnTimestamp = CmdQueue.GetTimestamp();
    jdlgProgressCheck3.iCmdCount = 1;

    p = this.getLocation();
    jdlgProgressCheck3.setLocation(p.x + 50, p.y + 50);
    jdlgProgressCheck3.setVisible(true);

    /* ************************************************************************* */
    //--------Command  PS_SET_VP_SMTP_USER
    CmdQueue cqMail_SmtpUser = new CmdQueue();
    CmdQueue.NewTimestamp();
    int idxMail_SmtpUser = cqMail_SmtpUser.NewCommand(PageDataDB.GuiSrvIpAddr,
        PageDataDB.sSN, 1, 1, 2);
    byte[] bCmds_Mail_SmtpUser = (byte[]) cqMail_SmtpUser.dmQueue.getValueAt(
        idxMail_SmtpUser, 5);
    bCmds_Mail_SmtpUser[0] = 0;
    bCmds_Mail_SmtpUser[1] = 0;
    bCmds_Mail_SmtpUser[2] = 9; //PS_SET_VP_SMTP_USER;

    sUsername = jtUserName.getText().toString();
    if (sUsername.compareTo("") == 0) {
      sUsername = "  ";
    }
    bCmds_Mail_SmtpUser[3] = (byte) sUsername.length();
    for (int j = 0; j < sUsername.length(); j++) {
      bCmds_Mail_SmtpUser[4 + j] = (byte) sUsername.charAt(j);
    }

    dlgProgressCheck jdlgProgressCheck4 = new dlgProgressCheck(null , "",
        true);
    jdlgProgressCheck4.iCmdQueue = cqMail_SmtpUser;
    jdlgProgressCheck4.iCheckType = 21;
    jdlgProgressCheck4.lnTimestamp = CmdQueue.GetTimestamp();
    jdlgProgressCheck4.iCmdCount = 1;
    p = this.getLocation();
    jdlgProgressCheck4.setLocation(p.x + 50, p.y + 50);
    jdlgProgressCheck4.setVisible(true);

    /* ************************************************************************* */
    //--------Command  PS_SET_VP_SMTP_PW
    if ( (new String(jtpPassword.getPassword()).trim().equals("")) &&
        (jtpPassword.isEnabled())) {

    }
    else {
      CmdQueue cqMail_SmtpPW = new CmdQueue();
      CmdQueue.NewTimestamp();

      int idxMail_SmtpPW = cqMail_SmtpPW.NewCommand(PageDataDB.GuiSrvIpAddr,
          PageDataDB.sSN, 1, 1, 2);

      byte[] bCmds_Mail_SmtpPW = (byte[]) cqMail_SmtpPW.dmQueue.getValueAt(
          idxMail_SmtpPW, 5);

      bCmds_Mail_SmtpPW[0] = 0;
      bCmds_Mail_SmtpPW[1] = 0;
      bCmds_Mail_SmtpPW[2] = 10; //PS_SET_VP_SMTP_PW;

      jtpPassword.setSelectionStart(0);
      jtpPassword.setSelectionEnd(33);
      // Rebuilds the password as a String, character by character, into the shared sPassword; only
      // its length is printed.
      char[] bPayload = jtpPassword.getPassword();
      sPassword = "";
      for (int i = 0; i < bPayload.length; i++) {
        sPassword = sPassword + Character.toString(bPayload[i]);
      }

      if (sPassword.equals("") == true) {
        sPassword = "  ";
      }
      System.out.println("sPassword:" + sPassword.length()
                         + " words");
      bCmds_Mail_SmtpPW[3] = (byte) sPassword.length();
      for (int j = 0; j < sPassword.length(); j++) {
        bCmds_Mail_SmtpPW[4 + j] = (byte) sPassword.charAt(j);
      }

      dlgProgressCheck jdlgProgressCheck10 = new dlgProgressCheck(null, "",
          true);
      jdlgProgressCheck10.iCmdQueue = cqMail_SmtpPW;
      jdlgProgressCheck10.iCheckType = 21;
      jdlgProgressCheck10.lnTimestamp = CmdQueue.GetTimestamp();
      jdlgProgressCheck10.iCmdCount = 1;
      p = this.getLocation();
      jdlgProgressCheck10.setLocation(p.x + 50, p.y + 50);
      jdlgProgressCheck10.setVisible(true);

    }
    /* ************************************************************************* */
    //-------- Command : set post event
    CmdQueue cqMail_AuthUsePassword = new CmdQueue();
    CmdQueue.NewTimestamp();
    int idxMail_AuthUsePassword = cqMail_AuthUsePassword.NewCommand(PageDataDB.
        GuiSrvIpAddr, PageDataDB.sSN, 1, 1, 2);
    byte[] bCmds_Mail_AuthUsePassword = (byte[]) cqMail_AuthUsePassword.dmQueue.
        getValueAt(idxMail_AuthUsePassword, 5);
    bCmds_Mail_AuthUsePassword[0] = 0;
    bCmds_Mail_AuthUsePassword[1] = 0;
    // Post-event flag: payload length 1, with byte 4 set to 1 when the box is ticked and 0 when it
    // is not.
    bCmds_Mail_AuthUsePassword[2] = 14;
    bCmds_Mail_AuthUsePassword[3] = 1;

    if (jcPostEvent.isSelected()) {
      bCmds_Mail_AuthUsePassword[4] = 1;
    }
    else {
      bCmds_Mail_AuthUsePassword[4] = 0;
    }

    dlgProgressCheck jdlgProgressCheckSMTPAUTH = new dlgProgressCheck(null , "",
        true);
    jdlgProgressCheckSMTPAUTH.iCmdQueue = cqMail_AuthUsePassword;
    jdlgProgressCheckSMTPAUTH.iCheckType = 21;
    jdlgProgressCheckSMTPAUTH.lnTimestamp = CmdQueue.GetTimestamp();
    jdlgProgressCheckSMTPAUTH.iCmdCount = 1;
    p = this.getLocation();
    jdlgProgressCheckSMTPAUTH.setLocation(p.x + 50, p.y + 50);
    jdlgProgressCheckSMTPAUTH.setVisible(true);

    /* ************************************************************************* */
    if (jdlgProgressCheckSMTPAUTH.bCmdCheck) {
      this.dispose();
    }
  }

  /**
   * Focus moving to any registered component other than the table commits a pending table edit,
   * using the same editCellAt then editingCanceled pair as the buttons.
   */
  public void focusGained(FocusEvent e) {
    if (e.getSource() == jtMailList) {
      ;
    }
    else {
      ChangeEvent ce = new ChangeEvent(e.getSource());
      jtMailList.editCellAt(jtMailList.getSelectedRow(), 0);
      jtMailList.editingCanceled(ce);
    }
  }

  public void focusLost(FocusEvent e) {

  }

  /**
   * Commits any pending edit first, so the cleared value is not overwritten when the editor
   * closes, then blanks the selected row in the model. With no selection, nothing is cleared.
   */
  public void jbRemove_actionPerformed(ActionEvent e) {
    ChangeEvent ce = new ChangeEvent(e.getSource());
    jtMailList.editCellAt(jtMailList.getSelectedRow(), 0);
    jtMailList.editingCanceled(ce);
    if (jtMailList.getSelectedRow() >= 0) {
      dmMailList.setValueAt("", jtMailList.getSelectedRow(), 0);
    }
  }

  /**
   * Sends a test mail from this program through JavaMail rather than through CmdQueue. It takes
   * the current field values into the shared static strings, then checks them in order: a host is
   * set, a sender is set, the sender contains "@", every non-empty row contains "@", and at least
   * one row is filled. When auth is on, a user name is also required. The first check that fails
   * shows a warning and returns before anything is sent.
   */
  public void jbSendMail_actionPerformed
      (ActionEvent e) {
    ChangeEvent ce = new ChangeEvent(e.getSource());
    jtMailList.editCellAt(jtMailList.getSelectedRow(), 0);
    jtMailList.editingCanceled(ce);

    sUsername = jtUserName.getText().toString();
    System.out.println("sUsername:" + sUsername);
    char[] bPayload = jtpPassword.getPassword();
    sPassword = "";
    for (int i = 0; i < bPayload.length; i++) {
      sPassword = sPassword + Character.toString(bPayload[i]);
    }

    System.out.println("sPassword: " + sPassword.length() + " words");
    sHostName = jtServerIp.getText().toString();
    System.out.println("sHostName:" + sHostName);
    sNameMailFrom = jtFMail.getText().toString();
    System.out.println("sNameMailFrom:" + sNameMailFrom);

    sMailTitle = PageDataDB.sTitle + " Test Mail";
    sMailBody = "This is Test Mail.";

    // Blank hosts are caught after trimming, so a host of only spaces is refused here too.
    if (sHostName.trim().equals("")) {
      JOptionPane.showConfirmDialog(this
                                    , Langs.sLangs[1][
                                    Langs.frmEM_Msg1]
                                    ,
                                    Langs.sLangs[1][
                                    Langs.pb_WARNING] + " : " +
                                    Langs.sLangs[1][
                                    Langs.frmEM_MsgTitle1]
                                    , JOptionPane.DEFAULT_OPTION);
      return;
    }
    if (sNameMailFrom.trim().equals("")) {
      JOptionPane.showConfirmDialog((Component) null,
                                    Langs.sLangs[1][
                                    Langs.frmEM_Msg2]
                                    ,
                                    Langs.sLangs[1][
                                    Langs.pb_WARNING] + " : " +
                                    Langs.sLangs[1][
                                    Langs.frmEM_MsgTitle1]
                                    , JOptionPane.DEFAULT_OPTION);
      return;
    }

    if (sNameMailFrom.indexOf("@", 0) < 0) {
      JOptionPane.showConfirmDialog((Component) null,
                                    Langs.sLangs[1][
                                    Langs.frmEM_Msg3]
                                    ,
                                    Langs.sLangs[1][
                                    Langs.pb_WARNING] + " : " +
                                    Langs.sLangs[1][
                                    Langs.frmEM_MsgTitle1]
                                    , JOptionPane.DEFAULT_OPTION);
      return;
    }
    boolean bGotOneMail = false;
    // Rows are read through the table view here and through dmMailList when sending. The first row
    // with text but no "@" stops the run. When PageDataDB.iLangsType is 1, the warning also names
    // the row by its zero-based index, so the third row shows as 2.
    for (int i = 0; i <= 9; i++) {
      if (jtMailList.getValueAt(i, 0).toString().trim().equals("") != true) {
        if (jtMailList.getValueAt(i, 0).toString().indexOf("@", 0) < 0) {
          if (PageDataDB.iLangsType == 1) {
            JOptionPane.showConfirmDialog((Component) null,
                                          Langs.sLangs[1][
                                          Langs.frmEM_Msg4] +
                                          Integer.toString(i) +
                                          "."
                                          ,
                                          Langs.sLangs[1][
                                          Langs.pb_WARNING] + " : " +
                                          Langs.sLangs[1][
                                          Langs.frmEM_MsgTitle1]
                                          , JOptionPane.DEFAULT_OPTION);
          }
          else {
            JOptionPane.showConfirmDialog((Component) null,
                                          Langs.sLangs[1][
                                          Langs.frmEM_Msg4]
                                          ,
                                          Langs.sLangs[1][
                                          Langs.pb_WARNING] + " : " +
                                          Langs.sLangs[1][
                                          Langs.frmEM_MsgTitle1]
                                          , JOptionPane.DEFAULT_OPTION);
          }
          return;
        }
        else
          bGotOneMail = true;
      }
    }

    if (bGotOneMail == false) {
      JOptionPane.showConfirmDialog((Component) null,
                                    Langs.sLangs[1][
                                    Langs.frmEM_Msg5]
                                    ,
                                    Langs.sLangs[1][
                                    Langs.pb_WARNING] + " : " +
                                    Langs.sLangs[1][
                                    Langs.frmEM_MsgTitle1]
                                    , JOptionPane.DEFAULT_OPTION);
      return;
    }
    if (jcSMTPCheck.isSelected() == true) {
      if (sUsername.trim().equals("")) {
        JOptionPane.showConfirmDialog((Component) null,
                                      Langs.sLangs[1][
                                      Langs.frmEM_Msg6],
                                      Langs.sLangs[1][
                                      Langs.pb_WARNING] + " : " +
                                      Langs.sLangs[1][
                                      Langs.frmEM_MsgTitle1]
                                      , JOptionPane.DEFAULT_OPTION);
        return;
      }

      if (sUsername.equals("")) {
        JOptionPane.showConfirmDialog((Component) null,
                                      Langs.sLangs[1][
                                      Langs.frmEM_Msg7]
                                      ,
                                      Langs.sLangs[1][
                                      Langs.pb_WARNING] + " : " +
                                      Langs.sLangs[1][
                                      Langs.frmEM_MsgTitle1]
                                      , JOptionPane.DEFAULT_OPTION);
        return;
      }

    }

    // The button stays disabled while the mail is sent, and both the failure path and the success
    // path turn it back on.
    jbSendMail.setEnabled(false);

    // Get system properties;
    Properties props = System.getProperties();
    try {
      System.out.println("Send Test Mail Start!");
      Session session;
      // With auth on, the session gets an Authenticator that returns sUsername and sPassword;
      // without it, mail.smtp.auth is set to "false" and no credentials are given.
      if (jcSMTPCheck.isSelected() == true) {
        props.put("mail.smtp.host", jtServerIp.getText());
        props.put("mail.smtp.auth", "true");

        Authenticator authenticator = new Authenticator() {
          public PasswordAuthentication getPasswordAuthentication() {
            PasswordAuthentication auth = new PasswordAuthentication(
                sUsername, sPassword);
            return auth;
          }
        };

        System.out.println("session have auth!");
        session = Session.getInstance(props, authenticator);
      }
      else {
        props.put("mail.smtp.host", jtServerIp.getText());
        props.put("mail.smtp.auth", "false");
        System.out.println("session no auth!");
        session = Session.getInstance(props);
      }

      Message msg = new MimeMessage(session);

      msg.setFrom(new InternetAddress(sNameMailFrom));
      msg.setSubject(sMailTitle);
      msg.setText(sMailBody);
      msg.setSentDate(new Date());

      // One send per non-empty row, each time replacing the TO recipients of the same message.
      // Non-strict parsing accepts a comma-separated list in a single cell. An exception on any
      // row stops the rest, and mails already sent to earlier rows are not undone.
      for (int i = 0; i < dmMailList.getRowCount(); i++) {
        sNameMailTo = dmMailList.getValueAt(i, 0).toString().trim();
        if (sNameMailTo.equals("") == false) {
          System.out.println("[" + i + "]" + "sNameMailTo:" + sNameMailTo);
          msg.setRecipients(javax.mail.Message.RecipientType.TO,
                            InternetAddress.parse(sNameMailTo, false));
          Transport.send(msg);
        }
      }
    }
    catch (Exception ex) {
      // Any exception, from building the message or from sending it, ends up in this single
      // failure message.
      JOptionPane.showConfirmDialog((Component) null,
                                    Langs.sLangs[1][
                                    Langs.frmEM_Msg8]
                                    ,
                                    Langs.sLangs[1][
                                    Langs.pb_WARNING] + " : " +
                                    Langs.sLangs[1][
                                    Langs.frmEM_MsgTitle1]
                                    , JOptionPane.DEFAULT_OPTION);
      jbSendMail.setEnabled(true);
      return;
    }

    JOptionPane.showConfirmDialog((Component) null,
                                  Langs.sLangs[1][Langs.frmEM_Msg9]
                                  ,
                                  Langs.sLangs[1][
                                  Langs.pb_WARNING] + " : " +
                                  Langs.sLangs[1][
                                  Langs.frmEM_MsgTitle1]
                                  , JOptionPane.DEFAULT_OPTION);
    jbSendMail.setEnabled(true);
  }

  /**
   * Turning auth off also empties the user and password, so jbOK then sends two spaces for each of
   * them.
   */
  public void jcSMTPCheck_actionPerformed(ActionEvent e) {
    if (jcSMTPCheck.isSelected()) {
      jtUserName.setEnabled(true);
      jtpPassword.setEnabled(true);
    }
    else {
      jtUserName.setText("");
      jtUserName.setEnabled(false);
      jtpPassword.setText("");
      jtpPassword.setEnabled(false);
    }
  }

  /**
   * Fills the password only when the user field already holds text, so setSMTP_UserName must run
   * first; otherwise the password is cleared.
   */
  public static void setSMTP_PW(String sSMTP_PW) {
    if (jtUserName.getText().length() != 0) {
      jtpPassword.setText(sSMTP_PW);
    }
    else {
      jtpPassword.setText("");
    }
  }

  /**
   * A non-empty name ticks the auth box and enables both fields. An empty name unticks the box and
   * clears and disables the user field, and disables the password field without clearing it.
   */
  public static void setSMTP_UserName(String sUserName) {
    if (sUserName.length() != 0) {
      jcSMTPCheck.setSelected(true);
      jtUserName.setEnabled(true);
      jtpPassword.setEnabled(true);
      jtUserName.setText(sUserName);
    }
    else {
      jcSMTPCheck.setSelected(false);
      jtUserName.setText("");
      jtUserName.setEnabled(false);
      jtUserName.setText("");
      jtpPassword.setEnabled(false);

    }
  }

  /**
   * Returns whatever the shared user field currently holds, which may be an edit the user has not
   * saved.
   */
  public static String getSMTP_UserName() {
    return jtUserName.getText();
  }

}
