/*
 * Shows and edits the settings of the device whose serial is in PageDataDB.sSN, as a modal dialog
 * with three tabs. Each time the dialog is shown, ShowInit loads every control from PageDataDB
 * getters and runs a query command. OK checks the password fields and then compares each control
 * with the stored value. For each difference it adds a byte-array row to a CmdQueue, and
 * dlgProgressCheck sends the rows and reports success. Listeners keep related controls consistent:
 * the EQM and SAN boxes shut out sync cache and prefetch, the SMART and SNMP switches enable their
 * own sub-controls, and one button ticks or clears all drive cache boxes.
 */
package velrifen;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ComponentEvent;
import java.util.Calendar;
import java.util.Date;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;
import javax.swing.event.AncestorEvent;
import javax.swing.event.ChangeEvent;

import velrifen.rs1.Customer;

/**
 * jbInit builds the widgets once. ShowInit reloads them each time the dialog becomes visible, so
 * edits left from an earlier showing that were not saved are replaced by stored values.
 */
public class frmSettings
  extends JDialog
{
  /**
   * Holds the date and time that OK sends when blDateChange is set. ShowInit replaces it with the
   * current time, and the date chooser overwrites it.
   */
  Calendar cCale;
  /**
   * These three arrays have iMaxDisks + 1 slots, so a drive number from 1 to iMaxDisks indexes
   * them directly. Slot 0 is filled with a checkbox but is never placed on a panel or read by the
   * loops.
   */
  JCheckBox[] jcDiskCache = new JCheckBox[PageDataDB.iMaxDisks + 1];
  /**
   * DiskCache_select holds the ticked state and DiskCache_sw the enabled state of each drive box.
   * ShowInit uses them to stage values between PageDataDB and the checkboxes, so the bay shift can
   * run on plain arrays first.
   */
  boolean[] DiskCache_select = new boolean[PageDataDB.iMaxDisks + 1];
  boolean[] DiskCache_sw = new boolean[PageDataDB.iMaxDisks + 1];

  /**
   * Set to true only by the date chooser. When it is true, OK queues a date row built from cCale.
   * ShowInit does not clear it.
   */
  public boolean blDateChange;
  /**
   * Filled by OK from the two password fields after trimming. The two values must match, and each
   * must be either empty or exactly 8 characters long.
   */
  public String sPassword;
  public String sPassword2;
  JTabbedPane jtpSetting = new JTabbedPane();
  JPanel jpSetting1 = new JPanel();
  JLabel jlMemo = new JLabel();
  JButton jbCancel = new JButton();
  JPanel jpBottom = new JPanel();
  JButton jbOk = new JButton();
  FlowLayout flowLayout1 = new FlowLayout();
  JCheckBox jcWriteBuffer = new JCheckBox();
  JCheckBox jcRTSR = new JCheckBox();
  JLabel jlPrefetch = new JLabel();
  JCheckBox jcSNMPSwitch = new JCheckBox();
  JComboBox jcSNMPVer = new JComboBox();
  JLabel jlSNMPTarget = new JLabel();
  JTextField jtSNMPTarget = new JTextField();
  JLabel jlPassword = new JLabel();
  JLabel jlPassword2 = new JLabel();
  JComboBox jcPerfetch = new JComboBox();
  JCheckBox jcSMARTMode = new JCheckBox();
  JComboBox jcSMARTModePolling = new JComboBox();
  JCheckBox jcNCQMode = new JCheckBox();
  JLabel jlTime = new JLabel();
  JCheckBox jcSynchronizeCache = new JCheckBox();
  JButton jbDateChoose = new JButton();
  JButton jbWriteBuffer = new JButton();
  JButton jbDiskCache = new JButton();
  JButton jbSynchronizeCache = new JButton();
  JButton jbRTSR = new JButton();
  JButton jbSMARTMode = new JButton();
  JButton jbPerfetch = new JButton();
  JButton jbNCQMode = new JButton();
  FlowLayout flowLayout2 = new FlowLayout();
  FlowLayout flowLayout3 = new FlowLayout();
  JPanel jpSetting2 = new JPanel();
  JPanel jpSetting3 = new JPanel();
  JCheckBox jcBeeper = new JCheckBox();
  JButton jbBeeper = new JButton();
  JPasswordField jpPassword = new JPasswordField();
  JCheckBox jcEQM = new JCheckBox();
  /**
   * Both level combo boxes share this list. Combo index 0..4 stands for level 1..5, which is why
   * the code adds or subtracts 1 wherever a level is stored or sent.
   */
  Object[] objEQLevel = { "Level 1", "Level 2", "Level 3", "Level 4", "Level 5" };
  JComboBox jlEQMLevel = new JComboBox(objEQLevel);
  JComboBox jlSANLevel = new JComboBox(objEQLevel);
  JButton jbEQM = new JButton();
  JLabel jlEQM = new JLabel();
  JPasswordField jpPassword2 = new JPasswordField();
  JTabbedPane jtbDiskCache = new JTabbedPane();
  DiskCache diskCache = new DiskCache();
  JPanel jpDiskCache1 = new JPanel();
  FlowLayout flowLayout4 = new FlowLayout();
  JPanel jpDiskCache2 = new JPanel();
  JPanel jpDiskCache3 = new JPanel();
  /**
   * Vertical offset added to the y coordinate of the SAN row. Both branches in jbInit set it to 0.
   */
  int temp = 0;
  JCheckBox jcSANMode = new JCheckBox();
  JButton jbSANMode = new JButton();
  FlowLayout flowLayout5 = new FlowLayout();
  FlowLayout flowLayout6 = new FlowLayout();
  JPanel jpDriveCache = new JPanel();
  Border border1 = BorderFactory.createEmptyBorder();
  /**
   * Replaced in jbInit by a titled border on an etched frame with the same localized caption.
   */
  Border border2 = new TitledBorder(border1, Langs.sLangs[1][Langs.frmST_DriveCache]);
  FlowLayout flowLayout8 = new FlowLayout();
  JButton jbDirveCacheSwitch = new JButton();

  /**
   * The title and modal arguments are not passed on: the dialog is always modal, with an empty
   * title. If jbInit throws, the exception is only printed, and the dialog remains partly built.
   */
  public frmSettings(Frame frame, String title, boolean modal)
  {
    super(frame, "", true);
    try {
      jbInit();
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  /**
   * The three tab panels use a null layout, so each control's setBounds decides where it sits,
   * while preferred sizes matter only for the flow-laid content pane and bottom bar. The content
   * pane layout is set twice, and flowLayout2 is the one in effect.
   */
  private void jbInit() throws Exception {
    border2 = new TitledBorder(BorderFactory.createEtchedBorder(0, Color.white, new Color(148, 145, 140)), Langs.sLangs[1][Langs.frmST_DriveCache]);
    getContentPane().setLayout(this.flowLayout1);
    setSize(710, 520);
    getContentPane().setPreferredSize(new Dimension(700, 480));
    getContentPane().setLayout(this.flowLayout2);
    this.jpSetting1.setBorder(null);
    this.jpSetting1.setPreferredSize(new Dimension(600, 500));
    this.jpSetting1.setLayout(null);
    this.jlMemo.setPreferredSize(new Dimension(320, 30));
    this.jbCancel.setPreferredSize(new Dimension(120, PageDataDB.ButHeight));
    this.jbCancel.setText(Langs.sLangs[1][Langs.pb_Cancel]);
    this.jbCancel.addActionListener(new frmSettings_jbCancel_actionAdapter(this));
    this.jpBottom.setBorder(null);
    this.jpBottom.setPreferredSize(new Dimension(600, 45));
    this.jpBottom.setLayout(this.flowLayout3);
    this.jbOk.setPreferredSize(new Dimension(120, PageDataDB.ButHeight));
    this.jbOk.setText(Langs.sLangs[1][Langs.pb_OK]);
    this.jbOk.addActionListener(new frmSettings_jbOk_actionAdapter(this));
    this.flowLayout1.setHgap(10);
    this.flowLayout1.setVgap(10);
    // When the dialog is shown, this listener calls this_componentShown, which runs ShowInit, so
    // the controls are refreshed on every showing.
    addComponentListener(new frmSettings_this_componentAdapter(this));
    this.jcWriteBuffer.setPreferredSize(new Dimension(300, 30));
    this.jcWriteBuffer.setText(Langs.sLangs[1][Langs.frmST_WriteBuffer]);
    this.jcWriteBuffer.setBounds(new Rectangle(25, 26, 194, 28));
    this.jcRTSR.setPreferredSize(new Dimension(340, 30));
    this.jcRTSR.setText(Langs.sLangs[1][Langs.frmST_RTSR]);
    this.jcRTSR.setBounds(new Rectangle(23, 28, 194, 28));
    this.jlPrefetch.setPreferredSize(new Dimension(80, 30));
    this.jlPrefetch.setHorizontalAlignment(2);
    this.jlPrefetch.setHorizontalTextPosition(0);
    this.jlPrefetch.setText(Langs.sLangs[1][Langs.frmST_Prefetch]);
    this.jlPrefetch.setBounds(new Rectangle(25, 121, 194, 28));
    this.jlPassword.setPreferredSize(new Dimension(55, 30));
    this.jlPassword.setHorizontalAlignment(2);
    this.jlPassword.setHorizontalTextPosition(0);
    this.jlPassword.setText(Langs.sLangs[1][Langs.frmST_Password]);
    this.jlPassword.setBounds(new Rectangle(19, 74, 239, 28));

    this.jcSNMPSwitch.setBounds(new Rectangle(19, 166, 239, 28));
    this.jcSNMPSwitch.setText("SNMP Notification");
    this.jcSNMPVer.setBounds(new Rectangle(309, 166, 185, 28));
    this.jcSNMPVer.addItem("SNMPv1");
    this.jcSNMPVer.addItem("SNMPv2");
    this.jlSNMPTarget.setBounds(new Rectangle(19, 211, 239, 28));
    this.jlSNMPTarget.setText("SNMP Target");
    this.jtSNMPTarget.setBounds(new Rectangle(309, 211, 185, 28));
    this.jtSNMPTarget.setDocument(new FixedSizePlainDocument(15));
    this.jtSNMPTarget.setText("");
    this.jcPerfetch.setPreferredSize(new Dimension(250, 23));
    this.jcPerfetch.setBounds(new Rectangle(220, 121, 150, 28));
    // When iLangsType is 1, labels for counts above one get an "s" suffix; the hour labels never
    // get it. In both branches the item order is the same: 8 prefetch entries (index 0..7) and 7
    // polling entries (index 0..6), and the stored values are used as these indexes.
    if (PageDataDB.iLangsType == 1) {
      this.jcPerfetch.addItem("1   " + Langs.sLangs[1][Langs.frmST_Stripe]);
      this.jcPerfetch.addItem("2   " + Langs.sLangs[1][Langs.frmST_Stripe] + "s");
      this.jcPerfetch.addItem("4   " + Langs.sLangs[1][Langs.frmST_Stripe] + "s");
      this.jcPerfetch.addItem("8   " + Langs.sLangs[1][Langs.frmST_Stripe] + "s");
      this.jcPerfetch.addItem("16  " + Langs.sLangs[1][Langs.frmST_Stripe] + "s");
      this.jcPerfetch.addItem("32  " + Langs.sLangs[1][Langs.frmST_Stripe] + "s");
      this.jcPerfetch.addItem("64  " + Langs.sLangs[1][Langs.frmST_Stripe] + "s");
      this.jcPerfetch.addItem("128 " + Langs.sLangs[1][Langs.frmST_Stripe] + "s");
      this.jcSMARTModePolling.addItem("1  " + Langs.sLangs[1][Langs.frmST_Minute]);
      this.jcSMARTModePolling.addItem("15 " + Langs.sLangs[1][Langs.frmST_Minute] + "s");
      this.jcSMARTModePolling.addItem("30 " + Langs.sLangs[1][Langs.frmST_Minute] + "s");
      this.jcSMARTModePolling.addItem("60 " + Langs.sLangs[1][Langs.frmST_Minute] + "s");
      this.jcSMARTModePolling.addItem("2  " + Langs.sLangs[1][Langs.frmST_Hours]);
      this.jcSMARTModePolling.addItem("4  " + Langs.sLangs[1][Langs.frmST_Hours]);
      this.jcSMARTModePolling.addItem("8  " + Langs.sLangs[1][Langs.frmST_Hours]);
    } else {
      this.jcPerfetch.addItem("1   " + Langs.sLangs[1][Langs.frmST_Stripe]);
      this.jcPerfetch.addItem("2   " + Langs.sLangs[1][Langs.frmST_Stripe]);
      this.jcPerfetch.addItem("4   " + Langs.sLangs[1][Langs.frmST_Stripe]);
      this.jcPerfetch.addItem("8   " + Langs.sLangs[1][Langs.frmST_Stripe]);
      this.jcPerfetch.addItem("16  " + Langs.sLangs[1][Langs.frmST_Stripe]);
      this.jcPerfetch.addItem("32  " + Langs.sLangs[1][Langs.frmST_Stripe]);
      this.jcPerfetch.addItem("64  " + Langs.sLangs[1][Langs.frmST_Stripe]);
      this.jcPerfetch.addItem("128 " + Langs.sLangs[1][Langs.frmST_Stripe]);
      this.jcSMARTModePolling.addItem("1  " + Langs.sLangs[1][Langs.frmST_Minute]);
      this.jcSMARTModePolling.addItem("15 " + Langs.sLangs[1][Langs.frmST_Minute]);
      this.jcSMARTModePolling.addItem("30 " + Langs.sLangs[1][Langs.frmST_Minute]);
      this.jcSMARTModePolling.addItem("60 " + Langs.sLangs[1][Langs.frmST_Minute]);
      this.jcSMARTModePolling.addItem("2  " + Langs.sLangs[1][Langs.frmST_Hours]);
      this.jcSMARTModePolling.addItem("4  " + Langs.sLangs[1][Langs.frmST_Hours]);
      this.jcSMARTModePolling.addItem("8  " + Langs.sLangs[1][Langs.frmST_Hours]);
    }
    this.jcSMARTMode.setPreferredSize(new Dimension(300, 30));
    this.jcSMARTMode.setText(Langs.sLangs[1][Langs.frmST_SMARTMode]);
    this.jcSMARTMode.setBounds(new Rectangle(23, 119, 143, 28));
    // A ChangeListener, so it fires on every model change of the box, including rollover and
    // press, and not only when the box is ticked or cleared.
    this.jcSMARTMode.addChangeListener(new frmSettings_jcSMARTMode_changeAdapter(this));
    this.jcSMARTModePolling.setBounds(new Rectangle(175, 119, 145, 28));
    this.jcNCQMode.setText(Langs.sLangs[1][Langs.frmST_NCQMode]);
    this.jcNCQMode.setBounds(new Rectangle(23, 73, 194, 28));
    this.jlTime.setHorizontalAlignment(2);
    this.jlTime.setHorizontalTextPosition(0);
    this.jlTime.setText(Langs.sLangs[1][Langs.frmST_Time]);
    this.jlTime.setBounds(new Rectangle(19, 28, 239, 28));
    this.jcSynchronizeCache.setText(Langs.sLangs[1][Langs.frmST_SynchronizeCache]);
    this.jcSynchronizeCache.setBounds(new Rectangle(25, 73, 194, 28));
    this.jcSynchronizeCache.addActionListener(new frmSettings_jcSync_actionAdapter(this));
    this.jbDateChoose.setBounds(new Rectangle(309, 28, 185, PageDataDB.ButHeight));
    this.jbDateChoose.setText(Langs.sLangs[1][Langs.frmST_DateChoose]);
    this.jbDateChoose.addActionListener(new frmSettings_jbDateChoose_actionAdapter(this));
    this.jbWriteBuffer.setBounds(new Rectangle(529, 26, 84, PageDataDB.ButHeight));
    this.jbWriteBuffer.setText(Langs.sLangs[1][Langs.frmST_More]);
    this.jbWriteBuffer.addActionListener(new frmSettings_jbWriteBuffer_actionAdapter(this));
    this.jbDiskCache.setBounds(new Rectangle(529, 168, 84, PageDataDB.ButHeight));
    this.jbDiskCache.setText(Langs.sLangs[1][Langs.frmST_More]);
    this.jbDiskCache.addActionListener(new frmSettings_jbDiskCache_actionAdapter(this));
    this.jbSynchronizeCache.setBounds(new Rectangle(529, 74, 84, PageDataDB.ButHeight));
    this.jbSynchronizeCache.setText(Langs.sLangs[1][Langs.frmST_More]);
    this.jbSynchronizeCache.addActionListener(new frmSettings_jbSynchronizeCache_actionAdapter(this));
    this.jbRTSR.setBounds(new Rectangle(535, 28, 84, PageDataDB.ButHeight));
    this.jbRTSR.setText(Langs.sLangs[1][Langs.frmST_More]);
    this.jbRTSR.addActionListener(new frmSettings_jbRTSR_actionAdapter(this));
    this.jbSMARTMode.setBounds(new Rectangle(535, 120, 84, PageDataDB.ButHeight));
    this.jbSMARTMode.setText(Langs.sLangs[1][Langs.frmST_More]);
    this.jbSMARTMode.addActionListener(new frmSettings_jbSMARTMode_actionAdapter(this));
    this.jbPerfetch.setBounds(new Rectangle(529, 121, 84, PageDataDB.ButHeight));
    this.jbPerfetch.setText(Langs.sLangs[1][Langs.frmST_More]);
    this.jbPerfetch.addActionListener(new frmSettings_jbPerfetch_actionAdapter(this));
    this.jbNCQMode.setBounds(new Rectangle(535, 74, 84, PageDataDB.ButHeight));
    this.jbNCQMode.setText(Langs.sLangs[1][Langs.frmST_More]);
    this.jbNCQMode.addActionListener(new frmSettings_jbNCQMode_actionAdapter(this));
    this.jpSetting2.setLayout(null);
    this.jpSetting3.setLayout(null);
    this.jpSetting2.setBorder(null);
    this.jpSetting3.setBorder(null);
    this.jcBeeper.setText(Langs.sLangs[1][Langs.frmST_Beeper]);
    this.jcBeeper.setBounds(new Rectangle(23, 164, 318, 28));
    this.jbBeeper.setBounds(new Rectangle(535, 165, 84, 28));
    this.jbBeeper.setText(Langs.sLangs[1][Langs.frmST_More]);
    this.jbBeeper.addActionListener(new frmSettings_jbPeeper_actionAdapter(this));
    // The selection end is set before the document is replaced. OK sets the selection itself again
    // before reading the text.
    this.jpPassword.setSelectionEnd(8);
    this.jpPassword.setDocument(new FixedSizePlainDocument(8));
    this.jpPassword.setBounds(new Rectangle(309, 74, 185, 28));

    // The icon label and the first EQM caption are used only for one customer value; every other
    // customer gets the second caption and a hidden icon.
    this.jlEQM.setBounds(new Rectangle(43, 245, 150, 88));
    this.jlEQM.setIcon(PageDataDB.imgCalDigit_ASTT);
    if (Customer.getCustomer() == Customer.CUSTOMER.CalDigit) {
      this.jcEQM.setText(Langs.sLangs[1][Langs.frmST_EQM1]);
      this.jlEQM.setVisible(true);
    } else {
      this.jcEQM.setText(Langs.sLangs[1][Langs.frmST_EQM2]);
      this.jlEQM.setVisible(false);
    }
    // For these two customer values the SNMP controls are hidden, but they are still added to the
    // MISC tab and still read by OK.
    if ((Customer.getCustomer() == Customer.CUSTOMER.CalDigit) || (Customer.getCustomer() == Customer.CUSTOMER.yano)) {
      this.jcSNMPSwitch.setVisible(false);
      this.jcSNMPVer.setVisible(false);
      this.jlSNMPTarget.setVisible(false);
      this.jtSNMPTarget.setVisible(false);
    }


    if (Customer.getCustomer() == Customer.CUSTOMER.CalDigit) {
      this.jcEQM.setBounds(new Rectangle(23, 209, 300, 28));
      this.jlEQMLevel.setBounds(new Rectangle(350, 209, 100, 28));
    } else {
      this.jcEQM.setBounds(new Rectangle(23, 209, 250, 28));
      this.jlEQMLevel.setBounds(new Rectangle(300, 209, 100, 28));
    }
    this.jcEQM.addActionListener(new frmSettings_jcEQM_actionAdapter(this));
    this.jlEQMLevel.setVisible(false);
    this.jbEQM.setBounds(new Rectangle(535, 210, 84, PageDataDB.ButHeight));
    this.jbEQM.setText(Langs.sLangs[1][Langs.frmST_More]);
    this.jbEQM.addActionListener(new frmSettings_jbEQM_actionAdapter(this));
    this.jbSANMode.addActionListener(new frmSettings_jbSANMode_actionAdapter(this));
    // Chooses which mode row the Mode tab gets. Pattern 1 with a listed model name gets the SAN
    // row. Any other pattern gets the EQM row. Pattern 1 with a model name not in the list gets
    // neither row.
    if (PageDataDB.GetPattern(PageDataDB.sSN) == 1) {
      if ((PageDataDB.GetModelName(PageDataDB.sSN).trim().equals("A24D-PA")) || (PageDataDB.GetModelName(PageDataDB.sSN).trim().equals("A24S-PA")) || (PageDataDB.GetModelName(PageDataDB.sSN).trim().equals("A16D-PA")) || (PageDataDB.GetModelName(PageDataDB.sSN).trim().equals("A16S-PA")) || (PageDataDB.GetModelName(PageDataDB.sSN).trim().equals("A12S-PA")) || (PageDataDB.GetModelName(PageDataDB.sSN).trim().equals("SA-8808D")) || (PageDataDB.GetModelName(PageDataDB.sSN).trim().equals("SA-8808S")) || (PageDataDB.GetModelName(PageDataDB.sSN).trim().equals("SA-6608D")) || (PageDataDB.GetModelName(PageDataDB.sSN).trim().equals("SA-6608S")) || (PageDataDB.GetModelName(PageDataDB.sSN).trim().equals("SA-4508S")) || (PageDataDB.GetModelName(PageDataDB.sSN).trim().equals("HDOne")) || (PageDataDB.GetModelName(PageDataDB.sSN).trim().equals("HDPro")) || (PageDataDB.GetModelName(PageDataDB.sSN).trim().equals("HDPro 2")) || (PageDataDB.GetModelName(PageDataDB.sSN).trim().equals("A08S-PS")) || (PageDataDB.GetModelName(PageDataDB.sSN).trim().equals("HDPro24"))) {
        if (Customer.getCustomer() == Customer.CUSTOMER.CalDigit) {
          this.temp = 0;
          this.jcSANMode.setBounds(new Rectangle(23, 209 + this.temp, 300, 28));
          this.jlSANLevel.setBounds(new Rectangle(350, 209 + this.temp, 100, 28));
        } else {
          this.temp = 0;
          this.jcSANMode.setBounds(new Rectangle(23, 209 + this.temp, 250, 28));
          this.jlSANLevel.setBounds(new Rectangle(300, 209 + this.temp, 100, 28));
        }
        this.jcSANMode.setText(Langs.sLangs[1][Langs.frmST_SANMode]);
        // This later call decides the SAN box's final bounds and replaces the ones set in either
        // branch above.
        this.jcSANMode.setBounds(new Rectangle(23, 209 + this.temp, 260, 28));
        this.jcSANMode.addActionListener(new frmSettings_jcSANM_actionAdapter(this));
        this.jbSANMode.setText(Langs.sLangs[1][Langs.frmST_More]);
        this.jbSANMode.setBounds(new Rectangle(535, 210 + this.temp, 84, 28));
        this.jlSANLevel.setVisible(false);
        this.jpSetting1.add(this.jcSANMode);
        this.jpSetting1.add(this.jbSANMode);
      }
    }
    else {
      this.jpSetting1.add(this.jcEQM);
      this.jpSetting1.add(this.jlEQM);
      this.jpSetting1.add(this.jbEQM);
    }
    this.jpPassword2.setBounds(new Rectangle(309, 120, 185, 28));
    this.jpPassword2.setDocument(new FixedSizePlainDocument(8));
    this.jpPassword2.setSelectionEnd(8);
    this.jlPassword2.setText(Langs.sLangs[1][Langs.frmST_Password2]);
    this.jlPassword2.setBounds(new Rectangle(19, 120, 239, 28));
    this.jpDiskCache1.setLayout(this.flowLayout4);
    this.flowLayout4.setVgap(15);
    // Each drive box shares the switch button's action listener.
    // jbDirveCacheSwitch_actionPerformed tells them apart by the event source.
    for (int i = 0; i < this.jcDiskCache.length; i++) {
      this.jcDiskCache[i] = new JCheckBox();
      this.jcDiskCache[i].setPreferredSize(new Dimension(100, 23));
      this.jcDiskCache[i].setText(Langs.sLangs[1][Langs.frmST_Drive] + " " + i);
      this.jcDiskCache[i].addActionListener(new frmSettings_jbDirveCacheSwitch_actionAdapter(this));
    }
    this.jpDiskCache2.setLayout(this.flowLayout5);
    this.jpDiskCache3.setLayout(this.flowLayout6);
    this.flowLayout5.setVgap(15);
    this.flowLayout6.setVgap(15);
    this.jpDriveCache.setBorder(this.border2);
    this.jpDriveCache.setPreferredSize(new Dimension(420, 150));
    this.jpDriveCache.setBounds(new Rectangle(4, 168, 508, 197));
    this.jpDriveCache.setLayout(this.flowLayout8);
    // Devices for which isSupport460SC is true use the DiskCache component; all others use the
    // tabbed pane of numbered checkboxes. The same test picks the branch again at 375, in OK and
    // in the switch handler.
    if (PageDataDB.isSupport460SC(PageDataDB.sSN))
      this.diskCache.setPreferredSize(new Dimension(480, 130));
    else {
      this.jtbDiskCache.setPreferredSize(new Dimension(480, 130));
    }
    this.jbDirveCacheSwitch.setPreferredSize(new Dimension(280, PageDataDB.ButHeight));
    this.jbDirveCacheSwitch.setText(Langs.sLangs[1][Langs.frmST_DirveCacheSwitchOn]);
    this.jbDirveCacheSwitch.addActionListener(new frmSettings_jbDirveCacheSwitch_actionAdapter(this));
    this.flowLayout8.setVgap(2);
    this.jtpSetting.setPreferredSize(new Dimension(680, 420));
    this.jpSetting1.add(this.jcRTSR);
    this.jpSetting1.add(this.jcNCQMode);
    this.jpSetting1.add(this.jcSMARTMode);

    this.jpSetting1.add(this.jcSMARTModePolling);
    this.jpSetting1.add(this.jcBeeper);
    this.jpSetting1.add(this.jbRTSR);
    this.jpSetting1.add(this.jbNCQMode);
    this.jpSetting1.add(this.jbSMARTMode);
    this.jpSetting1.add(this.jbBeeper);

    this.jpSetting3.add(this.jbDateChoose);
    this.jpSetting3.add(this.jlTime);
    this.jpSetting3.add(this.jlPassword);
    this.jpSetting3.add(this.jpPassword);
    this.jpSetting3.add(this.jpPassword2);
    this.jpSetting3.add(this.jlPassword2);

    this.jpSetting3.add(this.jcSNMPSwitch);
    this.jpSetting3.add(this.jcSNMPVer);
    this.jpSetting3.add(this.jlSNMPTarget);
    this.jpSetting3.add(this.jtSNMPTarget);
    this.jcSNMPSwitch.addChangeListener(new frmSettings_jcSNMPSwitch_changeAdapter(this));
    getContentPane().add(this.jtpSetting, null);
    getContentPane().add(this.jpBottom, null);
    this.jpBottom.add(this.jlMemo, null);
    this.jpBottom.add(this.jbOk, null);
    this.jpBottom.add(this.jbCancel, null);
    // Tab index 0 is the Mode tab, and ShowInit selects it on every showing.
    this.jtpSetting.add(this.jpSetting1, Langs.sLangs[1][Langs.frmST_Mode]);
    this.jtpSetting.add(this.jpSetting2, Langs.sLangs[1][Langs.frmST_Cache]);
    this.jtpSetting.add(this.jpSetting3, Langs.sLangs[1][Langs.frmST_MISC]);
    this.jpSetting2.add(this.jlPrefetch);
    this.jpSetting2.add(this.jcPerfetch);
    this.jpSetting2.add(this.jcWriteBuffer);
    this.jpSetting2.add(this.jcSynchronizeCache);
    this.jpSetting2.add(this.jpDriveCache);
    if (PageDataDB.isSupport460SC(PageDataDB.sSN)) {
      this.jpDriveCache.add(this.diskCache);
    }
    else {
      // Builds three tabs of eight boxes for drives 1..24, so iMaxDisks must be at least 24 or
      // these loops index past the array.
      for (int i = 1; i <= 8; i++) {
        this.jpDiskCache1.add(this.jcDiskCache[i]);
      }
      for (int i = 9; i <= 16; i++) {
        this.jpDiskCache2.add(this.jcDiskCache[i]);
      }
      for (int i = 17; i <= 24; i++) {
        this.jpDiskCache3.add(this.jcDiskCache[i]);
      }
      this.jtbDiskCache.add(this.jpDiskCache1, Langs.sLangs[1][Langs.frmST_Drive] + " 1~8");
      this.jtbDiskCache.add(this.jpDiskCache2, Langs.sLangs[1][Langs.frmST_Drive] + " 9~16");
      this.jtbDiskCache.add(this.jpDiskCache3, Langs.sLangs[1][Langs.frmST_Drive] + " 17~24");
      this.jpDriveCache.add(this.jtbDiskCache);
    }
    this.jpDriveCache.add(this.jbDirveCacheSwitch);
    this.jpSetting2.add(this.jbWriteBuffer);
    this.jpSetting2.add(this.jbSynchronizeCache);
    this.jpSetting2.add(this.jbPerfetch);
    this.jpSetting2.add(this.jbDiskCache);
  }

  /**
   * Runs each time the dialog becomes visible, including when it is shown again after being
   * hidden.
   */
  public void this_componentShown(ComponentEvent event)
  {
    ShowInit();
  }

  /**
   * Order matters here. The EQM/SAN switch must run before the sync-cache and prefetch block,
   * because that block reads the box states it leaves behind. The query at the end runs only after
   * the controls hold stored values.
   */
  public void ShowInit()
  {
    int i;

    if (PageDataDB.GetWriteBuffer(PageDataDB.sSN) == 1)
      this.jcWriteBuffer.setSelected(true);
    else {
      this.jcWriteBuffer.setSelected(false);
    }
    // Maps each drive's stored state to the box. 1 means ticked and enabled; 0 means cleared and
    // enabled; any other value means cleared and disabled. Drives in the disabled state are
    // skipped by OK.
    for (i = 1; i <= PageDataDB.iMaxDisks; i++) {
      if (PageDataDB.GetDriveCache(PageDataDB.sSN, i) == 1) {
        this.DiskCache_select[i] = true;
        this.DiskCache_sw[i] = true;
      } else if (PageDataDB.GetDriveCache(PageDataDB.sSN, i) == 0) {
        this.DiskCache_select[i] = false;
        this.DiskCache_sw[i] = true;
        // Any drive whose state is 0 switches the button to the off label. This method never sets
        // the label back to on, so the on label comes only from jbInit or from an earlier click.
        this.jbDirveCacheSwitch.setText(Langs.sLangs[1][Langs.frmST_DirveCacheSwitchOff]);
      } else {
        this.DiskCache_select[i] = false;
        this.DiskCache_sw[i] = false;
      }
    }
    // For the listed model names, when both control-mode values are 1, each drive state moves up
    // by the bay count. With a bay count of 8, drive 3's state moves to slot 11 and slot 3 is
    // cleared. OK undoes this shift when it numbers the drives.
    if (((PageDataDB.GetModelName(PageDataDB.sSN).trim().equals("A24D-PA")) || (PageDataDB.GetModelName(PageDataDB.sSN).trim().equals("A16D-PA")) || (PageDataDB.GetModelName(PageDataDB.sSN).trim().equals("SA-8808D")) || (PageDataDB.GetModelName(PageDataDB.sSN).trim().equals("SA-6608D"))) && (PageDataDB.GetCtrlMode(PageDataDB.sSN) == 1) && (PageDataDB.GetCtrlModeStatus(PageDataDB.sSN) == 1))
    {
      // Move the drive cache states up by the bay count and clear the lower slots
      for (i = 1; i <= PageDataDB.GetBayNumberR(PageDataDB.sSN); i++) {
        if (i == 1) {
          System.out.println("Number = " + i + " Status = " + this.DiskCache_sw[i]);
        }

        // Writes go to slot i + N, which is greater than N and so greater than i. A slot written
        // here is therefore never read later in the same loop.
        this.DiskCache_select[(i + PageDataDB.GetBayNumberR(PageDataDB.sSN))] = this.DiskCache_select[i];
        this.DiskCache_sw[(i + PageDataDB.GetBayNumberR(PageDataDB.sSN))] = this.DiskCache_sw[i];

        this.DiskCache_select[i] = false;
        this.DiskCache_sw[i] = false;
      }
    }

    // Copies the staged ticked and enabled states into the checkboxes, including the shifted
    // slots.
    for (i = 1; i <= PageDataDB.iMaxDisks; i++) {
      this.jcDiskCache[i].setSelected(this.DiskCache_select[i]);
      this.jcDiskCache[i].setEnabled(this.DiskCache_sw[i]);
    }
    if (PageDataDB.GetSynchronizeCache(PageDataDB.sSN) == 1) {
      this.jcSynchronizeCache.setSelected(true);
    } else {
      this.jcSynchronizeCache.setSelected(false);
    }
    if (PageDataDB.GetRTSR(PageDataDB.sSN) == 1) {
      this.jcRTSR.setSelected(true);
    } else {
      this.jcRTSR.setSelected(false);
    }
    if (PageDataDB.GetBeeper(PageDataDB.sSN) == 1) {
      this.jcBeeper.setSelected(true);
    } else {
      this.jcBeeper.setSelected(false);
    }
    System.out.println("GetEQM:" + PageDataDB.GetEQM(PageDataDB.sSN));
    // Stored mode 0 means neither box, 1 means EQM and 2 means SAN. The level boxes are made
    // visible and loaded only when both stored levels are within 1..5. For example, EQM level 3
    // selects index 2. A level outside that range, or any other mode value, leaves the level boxes
    // as they were.
    switch (PageDataDB.GetEQM(PageDataDB.sSN)) {
    case 0:
      this.jcEQM.setSelected(false);
      this.jcSANMode.setSelected(false);
      this.jlEQMLevel.setEnabled(false);
      this.jlSANLevel.setEnabled(false);
      if ((PageDataDB.GetEQMLevel(PageDataDB.sSN) < 1) || (PageDataDB.GetEQMLevel(PageDataDB.sSN) > 5) || (PageDataDB.GetSANLevel(PageDataDB.sSN) < 1) || (PageDataDB.GetSANLevel(PageDataDB.sSN) > 5)) break;
      this.jlEQMLevel.setVisible(true);
      this.jlSANLevel.setVisible(true);

      this.jlEQMLevel.setEnabled(false);
      this.jlSANLevel.setEnabled(false);
      this.jlEQMLevel.setSelectedIndex(PageDataDB.GetEQMLevel(PageDataDB.sSN) - 1);
      this.jlSANLevel.setSelectedIndex(PageDataDB.GetSANLevel(PageDataDB.sSN) - 1);
      break;
    case 1:
      this.jcEQM.setSelected(true);
      this.jcSANMode.setSelected(false);
      if ((PageDataDB.GetEQMLevel(PageDataDB.sSN) < 1) || (PageDataDB.GetEQMLevel(PageDataDB.sSN) > 5) || (PageDataDB.GetSANLevel(PageDataDB.sSN) < 1) || (PageDataDB.GetSANLevel(PageDataDB.sSN) > 5)) break;
      this.jlEQMLevel.setVisible(true);
      this.jlSANLevel.setVisible(true);

      this.jlEQMLevel.setEnabled(true);
      this.jlSANLevel.setEnabled(false);
      this.jlEQMLevel.setSelectedIndex(PageDataDB.GetEQMLevel(PageDataDB.sSN) - 1);
      this.jlSANLevel.setSelectedIndex(PageDataDB.GetSANLevel(PageDataDB.sSN) - 1);
      break;
    case 2:
      this.jcEQM.setSelected(false);
      this.jcSANMode.setSelected(true);
      if ((PageDataDB.GetEQMLevel(PageDataDB.sSN) < 1) || (PageDataDB.GetEQMLevel(PageDataDB.sSN) > 5) || (PageDataDB.GetSANLevel(PageDataDB.sSN) < 1) || (PageDataDB.GetSANLevel(PageDataDB.sSN) > 5)) break;
      this.jlEQMLevel.setVisible(true);
      this.jlSANLevel.setVisible(true);

      this.jlEQMLevel.setEnabled(false);
      this.jlSANLevel.setEnabled(true);
      this.jlEQMLevel.setSelectedIndex(PageDataDB.GetEQMLevel(PageDataDB.sSN) - 1);
      this.jlSANLevel.setSelectedIndex(PageDataDB.GetSANLevel(PageDataDB.sSN) - 1);
    }

    // Applies the same rule as the EQM and SAN listeners. While either mode is ticked, sync cache
    // is cleared and locked, and prefetch is locked, so OK will not send a prefetch row.
    if ((this.jcEQM.isSelected()) || (this.jcSANMode.isSelected())) {
      this.jcSynchronizeCache.setSelected(false);
      this.jcSynchronizeCache.setEnabled(false);

      this.jcPerfetch.setEnabled(false);
    } else {
      this.jcSynchronizeCache.setEnabled(true);
      this.jcPerfetch.setEnabled(true);
    }
    // The stored prefetch value is used as the combo index: 0 selects the one-stripe entry and 7
    // the 128-stripe one. JComboBox throws IllegalArgumentException for an index below -1 or at or
    // above the item count.
    this.jcPerfetch.setSelectedIndex(PageDataDB.GetPerfetch(PageDataDB.sSN));
    if (PageDataDB.GetSMARTMode(PageDataDB.sSN) == 1) {
      this.jcSMARTMode.setSelected(true);

      this.jcSMARTModePolling.setEnabled(true);
    } else {
      this.jcSMARTMode.setSelected(false);

      this.jcSMARTModePolling.setEnabled(false);
    }
    // The polling value is likewise an index: 0..6 covers the seven entries from one minute to
    // eight hours.
    this.jcSMARTModePolling.setSelectedIndex(PageDataDB.GetSMARTModePolling(PageDataDB.sSN));

    if (PageDataDB.GetNCQMode(PageDataDB.sSN) == 1)
      this.jcNCQMode.setSelected(true);
    else {
      this.jcNCQMode.setSelected(false);
    }
    // Stored version 1 selects SNMPv1. Any other value selects SNMPv2.
    if (PageDataDB.GetSNMPVer(PageDataDB.sSN) == 1)
      this.jcSNMPVer.setSelectedIndex(0);
    else this.jcSNMPVer.setSelectedIndex(1);
    // When the switch is on, the version box and target field are enabled by the change listener
    // that setSelected triggers; this method does not enable them. The target text is loaded only
    // when the switch is on.
    if (PageDataDB.GetSNMPSwitch(PageDataDB.sSN) == 1) {
      this.jcSNMPSwitch.setSelected(true);
      this.jtSNMPTarget.setText(PageDataDB.GetSNMPTarget(PageDataDB.sSN));
    } else {
      this.jcSNMPSwitch.setSelected(false);
      this.jcSNMPVer.setEnabled(false);
      this.jtSNMPTarget.setEnabled(false);
    }
    // Resets the button to its default caption, so a date picked during an earlier showing is not
    // displayed.
    this.jbDateChoose.setText(Langs.sLangs[1][Langs.frmST_DateChoose]);

    // A fresh Calendar holding the current time. Setting the first day of the week does not change
    // the DAY_OF_WEEK value that OK reads.
    this.cCale = Calendar.getInstance();
    this.cCale.setFirstDayOfWeek(Calendar.SATURDAY);
    // With an empty serial no query is built or run.
    if (!"".equals(PageDataDB.sSN))
    {
      CmdQueue queue = new CmdQueue();
      CmdQueue.NewTimestamp();

      queue.NewCommand(PageDataDB.GuiSrvIpAddr, PageDataDB.sSN, 1, 1, 1);
      byte[] command = (byte[])queue.dmQueue.getValueAt(CmdQueue.iRows, 5);

      // In this query row, byte 4 is 0 and no value bytes follow.
      command[0] = -1;
      command[1] = 0;
      command[2] = 0;
      command[3] = -88;
      command[4] = 0;
      // Hands this date button to PageDataDB through a static field before the check runs, so code
      // outside this dialog can reach it.
      PageDataDB.jbDateChoose = this.jbDateChoose;

      dlgProgressCheck check = new dlgProgressCheck(null, "", true);

      check.iCmdQueue = queue;
      check.iCheckType = 16;
      check.lnTimestamp = CmdQueue.GetTimestamp();
      check.iCmdCount = 1;
      // RunTask is called directly and the progress dialog is not made visible, so no modal window
      // appears here.
      check.RunTask();
    }
    // The password fields start empty on each showing, so OK sends no password row unless the user
    // types one.
    this.jpPassword.setText("");
    this.jpPassword2.setText("");

    this.jtpSetting.setSelectedIndex(0);
  }

  /**
   * First checks the two password fields, and returns early without queueing anything if they
   * fail. It then builds one CmdQueue, counting its rows in i, and passes the queue to a modal
   * progress check.
   */
  public void jbOk_actionPerformed(ActionEvent event)
  {
    int i = 0;
    // Selects from 0 to 8. JTextComponent.select clamps the end to the document length, so
    // getSelectedText returns whatever was typed, up to 8 characters.
    this.jpPassword.setSelectionStart(0);
    this.jpPassword.setSelectionEnd(8);
    this.jpPassword2.setSelectionStart(0);
    this.jpPassword2.setSelectionEnd(8);

    // Appending spaces and then trimming gives "" for both an empty field and a null selection,
    // and also removes leading and trailing spaces the user typed.
    if (this.jpPassword.getSelectedText() != null)
      this.sPassword = (this.jpPassword.getSelectedText() + "        ");
    else this.sPassword = "        ";
    this.sPassword = this.sPassword.toString().trim();

    if (this.jpPassword2.getSelectedText() != null)
      this.sPassword2 = (this.jpPassword2.getSelectedText() + "        ");
    else this.sPassword2 = "        ";
    this.sPassword2 = this.sPassword2.toString().trim();

    // On a mismatch the user is warned and both fields are cleared, and the dialog stays open with
    // nothing sent.
    if (!this.sPassword.equals(this.sPassword2)) {
      JOptionPane.showConfirmDialog(this, Langs.sLangs[1][Langs.frmST_MsgMsg1], Langs.sLangs[1][Langs.pb_WARNING] + " : " + Langs.sLangs[1][Langs.frmST_MsgTitle1], JOptionPane.DEFAULT_OPTION);

      this.jpPassword.setText("");
      this.jpPassword2.setText("");
      return;
    }
    // Only an empty password (no change) or exactly 8 characters passes. For example, "abc" has
    // length 3 and is rejected, and both fields are cleared.
    if ((this.sPassword.toString().length() != 0) && (this.sPassword.toString().length() != 8)) {
      JOptionPane.showConfirmDialog(this, Langs.sLangs[1][Langs.frmST_MsgMsg2], Langs.sLangs[1][Langs.pb_WARNING] + " : " + Langs.sLangs[1][Langs.frmST_MsgTitle1], JOptionPane.DEFAULT_OPTION);

      this.jpPassword.setText("");
      this.jpPassword2.setText("");
      return;
    }

    // Each setting below follows the same pattern: compare the stored value with the control, and
    // if they differ, add a row. The code then fetches the new row's byte array from column 5 of
    // row CmdQueue.iRows and fills it. In every row except the SNMP one, byte 4 equals the number
    // of value bytes written after it.
    CmdQueue queue = new CmdQueue();
    CmdQueue.NewTimestamp();
    byte[] command;
    boolean current = false;
    if (PageDataDB.GetWriteBuffer(PageDataDB.sSN) == 1) current = true;
    if (current != this.jcWriteBuffer.isSelected()) {
      i++;
      queue.NewCommand(PageDataDB.GuiSrvIpAddr, PageDataDB.sSN, 1, 1, 1);
      command = (byte[])queue.dmQueue.getValueAt(CmdQueue.iRows, 5);

      command[0] = -1;
      command[1] = 0;
      command[2] = 0;
      command[3] = 21;
      command[4] = 2;
      // Value byte 5 is 1 for ticked and 0 for cleared; byte 6 is always 1.
      if (this.jcWriteBuffer.isSelected()) command[5] = 1; else
        command[5] = 0;
      command[6] = 1;
    }
    boolean beeper = false;
    if (PageDataDB.GetBeeper(PageDataDB.sSN) == 1) beeper = true;
    if (beeper != this.jcBeeper.isSelected()) {
      i++;
      queue.NewCommand(PageDataDB.GuiSrvIpAddr, PageDataDB.sSN, 1, 1, 1);
      command = (byte[])queue.dmQueue.getValueAt(CmdQueue.iRows, 5);

      command[0] = -1;
      command[1] = 0;
      command[2] = 0;
      command[3] = 23;
      command[4] = 1;
      if (this.jcBeeper.isSelected()) command[5] = 1; else {
        command[5] = 0;
      }
    }

    // k is 0, and no row is queued, only when the stored mode equals the ticked box and its level
    // is unchanged. For example, stored mode 1 at level 2 with EQM ticked and combo index 1 gives
    // k = 0. Any other combination is queued, including stored mode 0 with both boxes cleared.
    int k = 0;
    if ((PageDataDB.GetEQM(PageDataDB.sSN) == 1) && (this.jcEQM.isSelected()) && (PageDataDB.GetEQMLevel(PageDataDB.sSN) == this.jlEQMLevel.getSelectedIndex() + 1))
    {
      k = 0; } else if ((PageDataDB.GetEQM(PageDataDB.sSN) == 2) && (this.jcSANMode.isSelected()) && (PageDataDB.GetSANLevel(PageDataDB.sSN) == this.jlSANLevel.getSelectedIndex() + 1))
    {
      k = 0; } else
      k = 1;
    if (k != 0) {
      i++;
      queue.NewCommand(PageDataDB.GuiSrvIpAddr, PageDataDB.sSN, 1, 1, 1);
      command = (byte[])queue.dmQueue.getValueAt(CmdQueue.iRows, 5);

      command[0] = -1;
      command[1] = 0;
      command[2] = 0;
      command[3] = 72;
      command[4] = 1;
      // When the ticked mode's level box is hidden, the value is a plain 1 or 2. When it is
      // visible, the value is a mode flag OR'd with the level: EQM level 3 gives 0x13 (19) and SAN
      // level 2 gives 0x22 (34). Neither box ticked sends 0.
      if (this.jcEQM.isSelected()) {
        if (this.jlEQMLevel.isVisible()) command[5] = ((byte)(0x10 | this.jlEQMLevel.getSelectedIndex() + 1)); else {
          command[5] = 1;
        }
      }
      else if (this.jcSANMode.isSelected()) {
        if (this.jlSANLevel.isVisible()) command[5] = ((byte)(0x20 | this.jlSANLevel.getSelectedIndex() + 1)); else
          command[5] = 2;
      }
      else command[5] = 0;
    }

    // The condition is constant, so drive cache rows are always built, whether or not anything
    // changed.
    if (1 != 0) {
      // Goes through tabs 0..7. Each tab with a non-zero bay count gets one row per bay, with the
      // 1-based bay number in byte 5 and the tab index in byte 8.
      if (PageDataDB.isSupport460SC(PageDataDB.sSN)) {
        for (int tab = 0; tab < 8; tab++) {
          if (this.diskCache.eDiskTab[tab].getBayNo() != 0) {
            for (int bay = 0; bay < this.diskCache.eDiskTab[tab].getBayNo(); bay++) {
              queue.NewCommand(PageDataDB.GuiSrvIpAddr, PageDataDB.sSN, 1, 1, 1);
              command = (byte[])queue.dmQueue.getValueAt(CmdQueue.iRows, 5);

              command[0] = -1;
              command[1] = 0;
              command[2] = 0;
              command[3] = -102;
              command[4] = 4;
              command[5] = ((byte)(bay + 1));

              if (this.diskCache.eDiskTab[tab].diskCheckBox[bay].isSelected()) {
                command[6] = 1;
              }
              else
                command[6] = 0;
              command[7] = 1;

              command[8] = ((byte)(tab & 0xFF));
            }
          }
        }

      }
      else
      {
        // Every enabled box is queued, changed or not. Boxes disabled by ShowInit, which hold an
        // unknown stored state, are skipped.
        for (int disk = 1; disk <= PageDataDB.iMaxDisks; disk++) {
          if (this.jcDiskCache[disk].isEnabled()) {
            i++;
            queue.NewCommand(PageDataDB.GuiSrvIpAddr, PageDataDB.sSN, 1, 1, 1);
            command = (byte[])queue.dmQueue.getValueAt(CmdQueue.iRows, 5);

            command[0] = -1;
            command[1] = 0;
            command[2] = 0;
            command[3] = -102;
            command[4] = 3;
            command[5] = ((byte)disk);
            // Reverses the shift from ShowInit. With a bay count of 8, box 11 is sent as drive 3,
            // while boxes at or below the bay count keep their own number.
            if (((PageDataDB.GetModelName(PageDataDB.sSN).trim().equals("A24D-PA")) || (PageDataDB.GetModelName(PageDataDB.sSN).trim().equals("A16D-PA")) || (PageDataDB.GetModelName(PageDataDB.sSN).trim().equals("SA-8808D")) || (PageDataDB.GetModelName(PageDataDB.sSN).trim().equals("SA-6608D"))) && (PageDataDB.GetCtrlMode(PageDataDB.sSN) == 1) && (PageDataDB.GetCtrlModeStatus(PageDataDB.sSN) == 1) && (disk > PageDataDB.GetBayNumberR(PageDataDB.sSN)))
            {
              command[5] = ((byte)(disk - PageDataDB.GetBayNumberR(PageDataDB.sSN)));
            }

            if (this.jcDiskCache[disk].isSelected()) command[6] = 1; else {
              command[6] = 0;
            }
            command[7] = 1;
          }
        }
      }
    }

    current = false;
    if (PageDataDB.GetRTSR(PageDataDB.sSN) == 1) current = true;
    if (current != this.jcRTSR.isSelected()) {
      i++;
      queue.NewCommand(PageDataDB.GuiSrvIpAddr, PageDataDB.sSN, 1, 1, 1);
      command = (byte[])queue.dmQueue.getValueAt(CmdQueue.iRows, 5);

      command[0] = -1;
      command[1] = 0;
      command[2] = 0;
      command[3] = -65;
      command[4] = 1;
      if (this.jcRTSR.isSelected()) command[5] = 1; else {
        command[5] = 0;
      }
    }

    current = false;
    if (PageDataDB.GetSynchronizeCache(PageDataDB.sSN) == 1) current = true;
    if (current != this.jcSynchronizeCache.isSelected()) {
      i++;
      queue.NewCommand(PageDataDB.GuiSrvIpAddr, PageDataDB.sSN, 1, 1, 1);
      command = (byte[])queue.dmQueue.getValueAt(CmdQueue.iRows, 5);

      command[0] = -1;
      command[1] = 0;
      command[2] = 0;
      command[3] = -67;
      command[4] = 1;
      if (this.jcSynchronizeCache.isSelected()) command[5] = 1; else {
        command[5] = 0;
      }
    }
    current = false;
    if (PageDataDB.GetSMARTMode(PageDataDB.sSN) == 1) current = true;
    if (current != this.jcSMARTMode.isSelected()) {
      i++;
      queue.NewCommand(PageDataDB.GuiSrvIpAddr, PageDataDB.sSN, 1, 1, 1);
      command = (byte[])queue.dmQueue.getValueAt(CmdQueue.iRows, 5);

      command[0] = -1;
      command[1] = 0;
      command[2] = 0;
      command[3] = 70;
      command[4] = 1;
      if (this.jcSMARTMode.isSelected()) command[5] = 1; else {
        command[5] = 0;
      }
    }
    // Polling is compared and sent as the combo index, with no conversion.
    if (PageDataDB.GetSMARTModePolling(PageDataDB.sSN) != this.jcSMARTModePolling.getSelectedIndex()) {
      i++;
      queue.NewCommand(PageDataDB.GuiSrvIpAddr, PageDataDB.sSN, 1, 1, 1);
      command = (byte[])queue.dmQueue.getValueAt(CmdQueue.iRows, 5);

      command[0] = -1;
      command[1] = 0;
      command[2] = 0;
      command[3] = 71;
      command[4] = 1;
      command[5] = ((byte)this.jcSMARTModePolling.getSelectedIndex());
    }
    boolean ncq = false;
    if (PageDataDB.GetNCQMode(PageDataDB.sSN) == 1) ncq = true;
    if (ncq != this.jcNCQMode.isSelected()) {
      i++;
      queue.NewCommand(PageDataDB.GuiSrvIpAddr, PageDataDB.sSN, 1, 1, 1);
      command = (byte[])queue.dmQueue.getValueAt(CmdQueue.iRows, 5);

      command[0] = -1;
      command[1] = 0;
      command[2] = 0;
      command[3] = -97;
      command[4] = 1;
      if (this.jcNCQMode.isSelected()) command[5] = 1; else {
        command[5] = 0;
      }
    }
    // Sent only after a date was picked. ShowInit does not reset blDateChange, so a date picked
    // during an earlier showing still triggers this row.
    if (this.blDateChange) {
      i++;
      queue.NewCommand(PageDataDB.GuiSrvIpAddr, PageDataDB.sSN, 1, 1, 1);
      command = (byte[])queue.dmQueue.getValueAt(CmdQueue.iRows, 5);

      command[0] = -1;
      command[1] = 0;
      command[2] = 0;
      command[3] = -89;
      command[4] = 7;

      Calendar calendar = this.cCale;
      // Year minus 2000, and month + 1 because Calendar months run from 0 to 11. The weekday is
      // remapped so Monday..Saturday (2..7) become 1..6 and Sunday (1) becomes 7; for example,
      // Wednesday (4) is sent as 3.
      command[5] = ((byte)(calendar.get(Calendar.YEAR) - 2000));
      command[6] = ((byte)(calendar.get(Calendar.MONTH) + 1));
      command[7] = ((byte)calendar.get(Calendar.DATE));
      if (calendar.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY)
        command[8] = ((byte)(calendar.get(Calendar.DAY_OF_WEEK) - 1));
      else
        command[8] = 7;
      command[9] = ((byte)calendar.get(Calendar.HOUR_OF_DAY));
      command[10] = ((byte)calendar.get(Calendar.MINUTE));
      command[11] = ((byte)calendar.get(Calendar.SECOND));
    }
    // Only an 8-character password reaches this point (see the check above). Each char is cast to
    // a byte, which keeps only its low 8 bits.
    if (this.sPassword.length() == 8) {
      i++;
      queue.NewCommand(PageDataDB.GuiSrvIpAddr, PageDataDB.sSN, 1, 1, 1);
      command = (byte[])queue.dmQueue.getValueAt(CmdQueue.iRows, 5);

      command[0] = -1;
      command[1] = 0;
      command[2] = 0;
      command[3] = 28;
      command[4] = 8;
      command[5] = ((byte)this.sPassword.charAt(0));
      command[6] = ((byte)this.sPassword.charAt(1));
      command[7] = ((byte)this.sPassword.charAt(2));
      command[8] = ((byte)this.sPassword.charAt(3));
      command[9] = ((byte)this.sPassword.charAt(4));
      command[10] = ((byte)this.sPassword.charAt(5));
      command[11] = ((byte)this.sPassword.charAt(6));
      command[12] = ((byte)this.sPassword.charAt(7));
    }

    // The SNMP row is queued on every OK, even if nothing changed or the SNMP controls are hidden.
    // It passes 2 as the last NewCommand argument and uses a different header from the other rows.
    i++;
    queue.NewCommand(PageDataDB.GuiSrvIpAddr, PageDataDB.sSN, 1, 1, 2);
    command = (byte[])queue.dmQueue.getValueAt(CmdQueue.iRows, 5);

    command[0] = 0;
    command[1] = 0;
    command[2] = 16;
    command[3] = 32;
    command[4] = 1;
    command[5] = 2;
    // Edits the device's 32-character SNMP buffer in PageDataDB in place. Character 0 is '1' or
    // '0' for the switch, and character 1 is '1' or '2' for the version index.
    if (this.jcSNMPSwitch.isSelected())
      PageDataDB.sbSNMPSet[PageDataDB.SNToNo(PageDataDB.sSN)].replace(0, 1, "1");
    else
      PageDataDB.sbSNMPSet[PageDataDB.SNToNo(PageDataDB.sSN)].replace(0, 1, "0");
    if (this.jcSNMPVer.getSelectedIndex() == 0)
      PageDataDB.sbSNMPSet[PageDataDB.SNToNo(PageDataDB.sSN)].replace(1, 2, "1");
    else
      PageDataDB.sbSNMPSet[PageDataDB.SNToNo(PageDataDB.sSN)].replace(1, 2, "2");
    // Characters 2..31 are replaced with the padded "public" string. The target is then written
    // over the buffer from offset 15, replacing as many characters as the trimmed target has; an
    // 8-character target covers characters 15..22.
    PageDataDB.sbSNMPSet[PageDataDB.SNToNo(PageDataDB.sSN)].replace(2, 32, "public                        ");
    System.out.println("jtSNMPTarget.getText().length():" + this.jtSNMPTarget.getText().trim().length());
    PageDataDB.sbSNMPSet[PageDataDB.SNToNo(PageDataDB.sSN)].replace(15, 15 + this.jtSNMPTarget.getText().trim().length(), this.jtSNMPTarget.getText());
    // Copies the first 32 characters into bytes 4..35, overwriting bytes 4 and 5 set above. The
    // buffer must hold at least 32 characters, or charAt throws.
    for (int n = 0; n <= 31; n++) {
      command[(4 + n)] = ((byte)PageDataDB.sbSNMPSet[PageDataDB.SNToNo(PageDataDB.sSN)].charAt(n));
    }
    // Prefetch is sent only when it is enabled (EQM and SAN both cleared) and its index differs
    // from the stored one.
    if ((this.jcPerfetch.isEnabled()) && 
      (PageDataDB.GetPerfetch(PageDataDB.sSN) != this.jcPerfetch.getSelectedIndex()))
    {
      i++;
      queue.NewCommand(PageDataDB.GuiSrvIpAddr, PageDataDB.sSN, 1, 1, 1);
      command = (byte[])queue.dmQueue.getValueAt(CmdQueue.iRows, 5);

      command[0] = -1;
      command[1] = 0;
      command[2] = 0;
      command[3] = -86;
      command[4] = 1;
      command[5] = ((byte)this.jcPerfetch.getSelectedIndex());
    }

    // Check type 1 here runs the whole queue, with i as the row count. setVisible blocks because
    // the dialog is modal, so bCmdCheck is read only after the check has finished.
    dlgProgressCheck check = new dlgProgressCheck(null, "", true);

    check.iCmdQueue = queue;
    check.iCheckType = 1;
    check.lnTimestamp = CmdQueue.GetTimestamp();
    check.iCmdCount = i;
    Point location = getLocation();
    check.setLocation(location.x + 50, location.y + 50);
    check.setVisible(true);

    // Shows the progress dialog modally. Only if all commands succeed is a newly set password
    // cached in sPwd (the refresh's password check needs it), the page refreshed and the dialog
    // closed; on failure the dialog stays open with the user's edits.
    if (check.bCmdCheck) {
      if (this.sPassword.toString().length() == 8) PageDataDB.sPwd[PageDataDB.SNToNo(PageDataDB.sSN)] = this.sPassword;

      PageDataDB.PageRefresh(PageDataDB.GuiSrvIpAddr, PageDataDB.sSN, location);

      dispose();
    }
  }

  /**
   * Closes the dialog without queueing anything. The SNMP buffer and other PageDataDB state stay
   * as they were.
   */
  public void jbCancel_actionPerformed(ActionEvent event) {
    dispose();
  }

  /**
   * Ties the polling combo's enabled state to the SMART box. The listener fires on rollover and
   * press too, but setting the same state again has no effect.
   */
  public void jcSMARTMode_stateChanged(ChangeEvent event) {
    if (this.jcSMARTMode.isSelected())
      this.jcSMARTModePolling.setEnabled(true);
    else
      this.jcSMARTModePolling.setEnabled(false);
  }

  /**
   * Because a ChangeListener also fires on rollover and press, the isEnabled guard reloads the
   * stored target only when the switch turns on from off; text typed while the switch is on is
   * kept. Turning the switch off clears the field, so the next OK writes no target characters into
   * the buffer.
   */
  public void jcSNMPSwitch_stateChanged(ChangeEvent event) {
    if (this.jcSNMPSwitch.isSelected()) {
      this.jcSNMPVer.setEnabled(true);
      if (!this.jtSNMPTarget.isEnabled())
        this.jtSNMPTarget.setText(PageDataDB.GetSNMPTarget(PageDataDB.sSN));
      this.jtSNMPTarget.setEnabled(true);
    } else {
      this.jcSNMPVer.setEnabled(false);
      this.jtSNMPTarget.setEnabled(false);
      this.jtSNMPTarget.setText("");
    }
  }

  /**
   * Marks the date as changed only when a date is chosen; cancelling the chooser leaves cCale and
   * the flag as they were.
   */
  public void jbDateChoose_actionPerformed(ActionEvent event) {
    DateChooser chooser = new DateChooser((JFrame)null, "Date/Time");

    // The chooser opens at the current time, not at a date picked earlier.
    Date date = chooser.select(new Date());
    this.cCale.setFirstDayOfWeek(Calendar.SATURDAY);
    if (date != null) {
      this.blDateChange = true;
      this.cCale.setTime(date);
      // Shows the chosen date on the button using PageDataDB.DATE_FORMAT2. ShowInit resets this
      // caption on the next showing.
      this.jbDateChoose.setText(PageDataDB.DATE_FORMAT2.format(date));
    }
    date = null;
    chooser.dispose();
    chooser = null;
  }

  /**
   * Each help button opens a modal message dialog titled "<setting> <Help>" with the localized
   * help text. It is placed 30 px right and 100 px below this dialog, and setVisible blocks until
   * it is closed.
   */
  public void jbWriteBuffer_actionPerformed(ActionEvent event) {
    dlgMsg msg = new dlgMsg(null, Langs.sLangs[1][Langs.frmST_WriteBuffer] + " " + Langs.sLangs[1][Langs.frmST_Help], true);
    msg.jtaMsg.setText(Langs.sLangs[1][Langs.frmST_WriteBufferHelp]);
    Point location = getLocation();
    msg.setLocation(location.x + 30, location.y + 100);
    msg.setVisible(true);
  }

  /**
   * The drive cache help title reuses the key that also captions the Cache tab's drive cache
   * border.
   */
  public void jbDiskCache_actionPerformed(ActionEvent event) {
    dlgMsg msg = new dlgMsg(null, Langs.sLangs[1][Langs.frmST_DriveCache] + " " + Langs.sLangs[1][Langs.frmST_Help], true);
    msg.jtaMsg.setText(Langs.sLangs[1][Langs.frmST_DriveCacheHelp]);
    Point location = getLocation();
    msg.setLocation(location.x + 30, location.y + 100);
    msg.setVisible(true);
  }

  public void jbSynchronizeCache_actionPerformed(ActionEvent event) {
    dlgMsg msg = new dlgMsg(null, Langs.sLangs[1][Langs.frmST_SynchronizeCache] + " " + Langs.sLangs[1][Langs.frmST_Help], true);
    msg.jtaMsg.setText(Langs.sLangs[1][Langs.frmST_SynchronizeCacheHelp]);
    Point location = getLocation();
    msg.setLocation(location.x + 30, location.y + 100);
    msg.setVisible(true);
  }

  public void jbRTSR_actionPerformed(ActionEvent event) {
    dlgMsg msg = new dlgMsg(null, Langs.sLangs[1][Langs.frmST_RTSR] + " " + Langs.sLangs[1][Langs.frmST_Help], true);
    msg.jtaMsg.setText(Langs.sLangs[1][Langs.frmST_RTSRHelp]);
    Point location = getLocation();
    msg.setLocation(location.x + 30, location.y + 100);
    msg.setVisible(true);
  }

  public void jbSMARTMode_actionPerformed(ActionEvent event)
  {
    dlgMsg msg = new dlgMsg(null, Langs.sLangs[1][Langs.frmST_SMARTMode] + " " + Langs.sLangs[1][Langs.frmST_Help], true);
    msg.jtaMsg.setText(Langs.sLangs[1][Langs.frmST_SMARTModeHelp]);
    Point location = getLocation();
    msg.setLocation(location.x + 30, location.y + 100);
    msg.setVisible(true);
  }

  public void jbNCQMode_actionPerformed(ActionEvent event) {
    dlgMsg msg = new dlgMsg(null, Langs.sLangs[1][Langs.frmST_NCQMode] + " " + Langs.sLangs[1][Langs.frmST_Help], true);
    msg.jtaMsg.setText(Langs.sLangs[1][Langs.frmST_NCQModeHelp]);
    Point location = getLocation();
    msg.setLocation(location.x + 30, location.y + 100);
    msg.setVisible(true);
  }

  public void jbPerfetch_actionPerformed(ActionEvent event) {
    dlgMsg msg = new dlgMsg(null, Langs.sLangs[1][Langs.frmST_Prefetch] + " " + Langs.sLangs[1][Langs.frmST_Help], true);
    msg.jtaMsg.setText(Langs.sLangs[1][Langs.frmST_PrefetchHelp]);
    Point location = getLocation();
    msg.setLocation(location.x + 30, location.y + 100);
    msg.setVisible(true);
  }

  /**
   * For the one customer value, this also re-applies the first EQM caption to the checkbox; other
   * customers only get the second help text.
   */
  public void jbEQM_actionPerformed(ActionEvent event)
  {
    dlgMsg msg;
    if (Customer.getCustomer() == Customer.CUSTOMER.CalDigit) {
      this.jcEQM.setText(Langs.sLangs[1][Langs.frmST_EQM1]);
      msg = new dlgMsg(null, Langs.sLangs[1][Langs.frmST_EQM1] + " " + Langs.sLangs[1][Langs.frmST_Help], true);
      msg.jtaMsg.setText(Langs.sLangs[1][Langs.frmST_EQM1Help]); } else {
      msg = new dlgMsg(null, Langs.sLangs[1][Langs.frmST_EQM2] + " " + Langs.sLangs[1][Langs.frmST_Help], true);
      msg.jtaMsg.setText(Langs.sLangs[1][Langs.frmST_EQM2Help]);
    }
    Point location = getLocation();
    msg.setLocation(location.x + 30, location.y + 100);
    msg.setVisible(true);
  }

  /**
   * The SAN help button has a listener from jbInit, but it is placed on the Mode tab only in the
   * SAN-row branch, so it can only be clicked there.
   */
  public void jbSANMode_actionPerformed(ActionEvent event) {
    dlgMsg msg = new dlgMsg();

    msg = new dlgMsg(null, Langs.sLangs[1][Langs.frmST_SANMode] + " " + Langs.sLangs[1][Langs.frmST_Help], true);
    msg.jtaMsg.setText(Langs.sLangs[1][Langs.frmST_SANModeHelp]);
    Point location = getLocation();
    msg.setLocation(location.x + 30, location.y + 100);
    msg.setVisible(true);
  }

  /**
   * Reached through frmSettings_jbPeeper_actionAdapter, which jbInit attaches to the beeper help
   * button.
   */
  public void jbBeeper_actionPerformed(ActionEvent event) {
    dlgMsg msg = new dlgMsg(null, Langs.sLangs[1][Langs.frmST_Beeper] + " " + Langs.sLangs[1][Langs.frmST_Help], true);
    msg.jtaMsg.setText(Langs.sLangs[1][Langs.frmST_BeeperHelp]);
    Point location = getLocation();
    msg.setLocation(location.x + 30, location.y + 100);
    msg.setVisible(true);
  }

  /**
   * Ticking sync cache locks both mode boxes and both level boxes. Clearing it unlocks them and
   * reloads the stored levels. The stored levels must be within 0..5: a level of 0 gives index -1,
   * which clears the selection, and 6 or more makes setSelectedIndex throw.
   */
  public void jcSync_actionPerformed(ActionEvent event) {
    if (this.jcSynchronizeCache.isSelected()) {
      this.jcSANMode.setEnabled(false);
      this.jcEQM.setEnabled(false);
      this.jlEQMLevel.setEnabled(false);
      this.jlSANLevel.setEnabled(false);
    } else {
      this.jcSANMode.setEnabled(true);
      this.jcEQM.setEnabled(true);
      this.jlEQMLevel.setEnabled(true);
      this.jlSANLevel.setEnabled(true);

      this.jlEQMLevel.setSelectedIndex(PageDataDB.GetEQMLevel(PageDataDB.sSN) - 1);
      this.jlSANLevel.setSelectedIndex(PageDataDB.GetSANLevel(PageDataDB.sSN) - 1);
    }
  }

  /**
   * EQM and SAN exclude each other and exclude sync cache and prefetch. Ticking EQM clears SAN,
   * and reloads both levels from PageDataDB, so unsaved level edits are dropped. Clearing EQM
   * unlocks sync cache and prefetch but leaves the SAN box and its level as they are.
   */
  public void jcEQM_actionPerformed(ActionEvent event) {
    if (this.jcEQM.isSelected()) {
      this.jcSANMode.setSelected(false);

      this.jlSANLevel.setEnabled(false);
      this.jlEQMLevel.setEnabled(true);
      this.jcSynchronizeCache.setSelected(false);
      this.jcSynchronizeCache.setEnabled(false);

      this.jcPerfetch.setEnabled(false);
      this.jlEQMLevel.setSelectedIndex(PageDataDB.GetEQMLevel(PageDataDB.sSN) - 1);
      this.jlSANLevel.setSelectedIndex(PageDataDB.GetSANLevel(PageDataDB.sSN) - 1);
    } else {
      this.jlEQMLevel.setEnabled(false);
      this.jcSynchronizeCache.setEnabled(true);
      this.jcPerfetch.setEnabled(true);
    }
  }

  /**
   * This handler is the same as the EQM handler with the roles swapped. Ticking SAN clears EQM,
   * locks sync cache and prefetch, and reloads both stored levels.
   */
  public void jcSANM_actionPerformed(ActionEvent event)
  {
    if (this.jcSANMode.isSelected()) {
      this.jcEQM.setSelected(false);
      this.jlEQMLevel.setEnabled(false);

      this.jlEQMLevel.setEnabled(false);
      this.jlSANLevel.setEnabled(true);
      this.jcSynchronizeCache.setSelected(false);
      this.jcSynchronizeCache.setEnabled(false);

      this.jcPerfetch.setEnabled(false);
      this.jlEQMLevel.setSelectedIndex(PageDataDB.GetEQMLevel(PageDataDB.sSN) - 1);
      this.jlSANLevel.setSelectedIndex(PageDataDB.GetSANLevel(PageDataDB.sSN) - 1);
    } else {
      this.jlSANLevel.setEnabled(false);
      this.jcSynchronizeCache.setEnabled(true);
      this.jcPerfetch.setEnabled(true);
    }
  }

  /**
   * Handles two event sources: the switch button, which sets every drive box, and the individual
   * drive boxes, after which the button caption is recomputed.
   */
  public void jbDirveCacheSwitch_actionPerformed(ActionEvent event)
  {
    int i;
    if (event.getSource() == this.jbDirveCacheSwitch) {
      if (PageDataDB.isSupport460SC(PageDataDB.sSN)) {
        // Clicking while the off caption is shown ticks every enabled box and sets the on caption;
        // otherwise all boxes are cleared and the off caption is set. In DiskCache mode the
        // clearing step skips the enabled check and clears disabled boxes too.
        if (this.jbDirveCacheSwitch.getText().equals(Langs.sLangs[1][Langs.frmST_DirveCacheSwitchOff])) {
          this.jbDirveCacheSwitch.setText(Langs.sLangs[1][Langs.frmST_DirveCacheSwitchOn]);
          for (i = 0; i < this.diskCache.eDiskTab.length; i++)
            for (int j = 0; j < this.diskCache.eDiskTab[i].getBayNo(); j++)
              if (this.diskCache.eDiskTab[i].diskCheckBox[j].isEnabled()) {
                this.diskCache.eDiskTab[i].diskCheckBox[j].setSelected(true);
              }
        }
        else
        {
          this.jbDirveCacheSwitch.setText(Langs.sLangs[1][Langs.frmST_DirveCacheSwitchOff]);
          for (i = 0; i < this.diskCache.eDiskTab.length; i++)
            for (int k = 0; k < this.diskCache.eDiskTab[i].getBayNo(); k++)
              this.diskCache.eDiskTab[i].diskCheckBox[k].setSelected(false);
        }
      }
      else if (this.jbDirveCacheSwitch.getText().equals(Langs.sLangs[1][Langs.frmST_DirveCacheSwitchOff])) {
        this.jbDirveCacheSwitch.setText(Langs.sLangs[1][Langs.frmST_DirveCacheSwitchOn]);
        for (i = 1; i <= PageDataDB.iMaxDisks; i++)
          if (this.jcDiskCache[i].isEnabled())
            this.jcDiskCache[i].setSelected(true);
      }
      else {
        this.jbDirveCacheSwitch.setText(Langs.sLangs[1][Langs.frmST_DirveCacheSwitchOff]);
        for (i = 1; i <= PageDataDB.iMaxDisks; i++)
          if (this.jcDiskCache[i].isEnabled())
            this.jcDiskCache[i].setSelected(false);
      }
    }
    else
    {
      // Sets the on caption only when every enabled box is ticked. For example, 24 enabled with 24
      // ticked gives on, and 24 enabled with 23 ticked gives off. Only the numbered checkboxes are
      // counted, not the DiskCache component's boxes.
      int enabledCount = 0;
      int selectedCount = 0;
      for (i = 1; i <= PageDataDB.iMaxDisks; i++)
      {
        if (this.jcDiskCache[i].isEnabled()) {
          enabledCount++;
        }
        if (this.jcDiskCache[i].isSelected()) {
          selectedCount++;
        }
      }
      System.out.println("Cache_Num=" + enabledCount);
      System.out.println("Select_Num=" + selectedCount);

      if (enabledCount == selectedCount)
        this.jbDirveCacheSwitch.setText(Langs.sLangs[1][Langs.frmST_DirveCacheSwitchOn]);
      else
        this.jbDirveCacheSwitch.setText(Langs.sLangs[1][Langs.frmST_DirveCacheSwitchOff]);
    }
  }

  /**
   * Prints a fixed line to standard error and changes no dialog state.
   */
  public void ancestorAdded(AncestorEvent event)
  {
    System.err.println("Hello World!");
  }

  /**
   * Has an empty body and leaves the dialog unchanged.
   */
  public void ancestorMoved(AncestorEvent event) {
  }
}
