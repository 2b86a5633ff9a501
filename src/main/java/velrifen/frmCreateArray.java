/*
 * Builds a modal Swing dialog that walks the user through five steps (RAID level, stripe and
 * sector size, member disks, cache option, summary) and then sends array-creation commands to the
 * controller identified by PageDataDB.sSN. Whether PageDataDB.isSupport460SC is true decides both
 * the layout and the command path. On those controllers the inner jpCtrl2Ext panel keeps a
 * per-enclosure selection table and the commands go through InBandProgressBar. On the others,
 * jpController's iDiskStatus array is read and the commands are queued in a CmdQueue that a modal
 * dlgProgressCheck runs. ShowInit sets the default choices, and because setting a combo's index
 * fires its listener, this also fills in the descriptions and the OK button state.
 */
package velrifen;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Point;
import java.awt.SystemColor;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

import velrifen.InBandAPI.InBandProgressBar;
import velrifen.rs1.Customer;

/**
 * Both disk panels are always constructed, but jbInit adds only one of them to step 3, chosen by
 * isSupport460SC; every later method reads the panel that belongs to its own branch.
 */
public class frmCreateArray extends JDialog {
  JPanel contentPane;
  JScrollPane jsp = new JScrollPane();
  JPanel jpanel;
  JLabel jlStep1 = new JLabel();
  JLabel jlRLPic = new JLabel();
  JPanel jpStep1 = new JPanel();
  JPanel jpStep5 = new JPanel();
  JPanel jpStep4 = new JPanel();
  /**
   * Disk panel for non-460SC controllers; its iDiskStatus array is indexed from 1 to
   * PageDataDB.iMaxDisks, and status 32 is what every create method counts as a selected member.
   */
  jpController jpCtrl = new jpController();
  /**
   * Multi-enclosure disk panel for 460SC controllers; jbOk_actionPerformed reads its selection
   * table and its chosen array number.
   */
  jpCtrl2Ext jpCtrl2 = new jpCtrl2Ext();
  JPanel jpStep3 = new JPanel();
  JLabel jlStep3 = new JLabel();
  JLabel jlStep5 = new JLabel();
  JLabel jlStep4 = new JLabel();
  JLabel jlSpec = new JLabel();
  JButton jbCancel = new JButton();
  JButton jbOk = new JButton();
  JButton jbSelectAll = new JButton();
  FlowLayout flowLayout2 = new FlowLayout();
  FlowLayout flowLayout3 = new FlowLayout();
  JTextArea jtaStep4 = new JTextArea();
  FlowLayout flowLayout6 = new FlowLayout();
  FlowLayout flowLayout8 = new FlowLayout();
  JTextArea jtResult = new JTextArea();
  JComboBox jcbStripeSize = new JComboBox();
  JComboBox jcbRAIDLevel = new JComboBox();
  JLabel jlStep2 = new JLabel();
  JTextArea jtaStripeSizeDesc = new JTextArea();
  JPanel jpStep2 = new JPanel();
  JTextArea jtaRLDesc = new JTextArea();
  JComboBox jcbOpt = new JComboBox();
  JLabel jlStripeSize = new JLabel();
  JCheckBox jcAutoLun = new JCheckBox();
  JLabel jLabel1 = new JLabel();
  JComboBox jcbSectorSize = new JComboBox();
  JTextArea jtaSectorSizeDesc = new JTextArea();
  JLabel jlSectorSize = new JLabel();
  JPanel typePanel = new JPanel();

  /**
   * The whole layout is built here, before the dialog is shown; an exception from jbInit is only
   * printed, so the dialog still opens with whatever had been added before the failure.
   */
  public frmCreateArray(Frame parent, String title, boolean modal) {
    super(parent, title, modal);

    try {
      jbInit();
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  /**
   * Configures each widget with absolute bounds inside null-layout step panels, wires the
   * listeners, and then places the five step panels either in a scroll pane or directly in the
   * content pane, depending on screen height.
   */
  private void jbInit() throws Exception {
	Toolkit kit  = Toolkit.getDefaultToolkit(); //建立Toolkit
    Dimension screenSize = kit.getScreenSize(); //取得屏幕Size
    int screenHeight = (int)screenSize.getHeight();  //getHeight屏幕高度
    contentPane = (JPanel) this.getContentPane();
    // 460SC controllers get a taller content pane to fit the larger enclosure panel; on screens at
    // least 800 px tall, the branch at the end of this method replaces both sizes with 720x840.
    if (PageDataDB.isSupport460SC(PageDataDB.sSN)) {
      contentPane.setPreferredSize(new Dimension(740, 800));    //設定比例
      this.setSize(740, 730);
    } else {
      contentPane.setPreferredSize(new Dimension(720, 710));    //設定比例
      this.setSize(740, 740);
    }
    this.addComponentListener(new frmCreateArray_this_componentAdapter(this));

    jlStep1.setPreferredSize(new Dimension(680, 25));
    jlStep1.setHorizontalAlignment(SwingConstants.LEFT);
    jlStep1.setHorizontalTextPosition(SwingConstants.RIGHT);
    jlStep1.setIcon(PageDataDB.imgStep1);
    jlStep1.setText(Langs.sLangs[1][Langs.frmCA_Step1]);
    jlStep1.setBounds(5, 0, 680, 25);

    jtaStripeSizeDesc.setOpaque(false);
    jtaStripeSizeDesc.setFont(new Font(jtaStripeSizeDesc.getFont().toString(), 1, 11));
    jtaStripeSizeDesc.setBounds(230, 30, 440, 70);
    jtaStripeSizeDesc.setRequestFocusEnabled(false);
    jtaStripeSizeDesc.setEditable(false);
    jtaStripeSizeDesc.setText(Langs.sLangs[1][Langs.frmCA_StripeSizeDesc]);
    jtaStripeSizeDesc.setLineWrap(true);
    jtaStripeSizeDesc.setWrapStyleWord(true);

    // Item order is relied on by index: jbOk_actionPerformed and jcbRAIDLevel_actionPerformed
    // treat positions 0-5 as RAID 0, 1, 5, 6, 0+1 and Enhanced JBOD, so inserting an entry shifts
    // every mapping.
    jcbRAIDLevel.addItem(Langs.sLangs[1][Langs.frmCA_RAIDLevel] + " 0");
    jcbRAIDLevel.addItem(Langs.sLangs[1][Langs.frmCA_RAIDLevel] + " 1");
    jcbRAIDLevel.addItem(Langs.sLangs[1][Langs.frmCA_RAIDLevel] + " 5");
    jcbRAIDLevel.addItem(Langs.sLangs[1][Langs.frmCA_RAIDLevel] + " 6");
    jcbRAIDLevel.addItem(Langs.sLangs[1][Langs.frmCA_RAIDLevel] + " 0 + 1");
    jcbRAIDLevel.addItem(Langs.sLangs[1][Langs.frmCA_EnhancedJBOD]);
    jcbRAIDLevel.setBounds(10, 35, 160, 25);
    // Added after the items, so filling the list fires no event; the first call comes from
    // ShowInit's setSelectedIndex.
    jcbRAIDLevel.addActionListener(new frmCreateArray_jcbRAIDLevel_actionAdapter(this));


    jlRLPic.setOpaque(false);
    jlRLPic.setForeground(SystemColor.control);
    jlRLPic.setHorizontalAlignment(SwingConstants.CENTER);
    jlRLPic.setHorizontalTextPosition(SwingConstants.CENTER);
    jlRLPic.setIcon(PageDataDB.imgR0);

    jlRLPic.setBounds(170, 26, 50, 45);


    jtaRLDesc.setOpaque(false);
    jtaRLDesc.setFont(new Font(jtaRLDesc.getFont().toString(), 1, 11));
    jtaRLDesc.setPreferredSize(new Dimension(470, 50));
    jtaRLDesc.setRequestFocusEnabled(false);
    jtaRLDesc.setEditable(false);
    jtaRLDesc.setText(Langs.sLangs[1][Langs.frmCA_RLDesc]);
    jtaRLDesc.setLineWrap(true);
    jtaRLDesc.setWrapStyleWord(true);
    jtaRLDesc.setBounds(230, 30, 440, 70);

    jpStep1.setPreferredSize(new Dimension(690, 83));
    jpStep1.setLayout(null);
    jlStep2.setIcon(PageDataDB.imgStep2);
    jlStep2.setText(Langs.sLangs[1][Langs.frmCA_Step2]);
    jlStep2.setBounds(5, 0, 680, 25);

    jpStep2.setPreferredSize(new Dimension(690, 148));

    jtResult.setRequestFocusEnabled(false);
    jtResult.setEditable(false);
    jtResult.setLineWrap(true);
    jtResult.setOpaque(false);
    jtResult.setPreferredSize(new Dimension(600, 22));

    jcbOpt.setPreferredSize(new Dimension(210, 23));
    // Added before any item exists, so the first addItem further down already fires
    // jcbOpt_actionPerformed; jtaStep4 is cleared again afterwards and refilled when ShowInit
    // selects index 0.
    jcbOpt.addActionListener(new frmCreateArray_jcbOpt_actionAdapter(this));

    jtaStep4.setLineWrap(true);
    jtaStep4.setWrapStyleWord(true);
    jbCancel.setPreferredSize(new Dimension(120, PageDataDB.ButHeight));
    jbOk.setPreferredSize(new Dimension(160, PageDataDB.ButHeight));


    jlStripeSize.setPreferredSize(new Dimension(120, 25));
    jlStripeSize.setHorizontalAlignment(SwingConstants.LEFT);
    jlStripeSize.setHorizontalTextPosition(SwingConstants.CENTER);
    jlStripeSize.setText(Langs.sLangs[1][Langs.frmCA_StripeSize]);
    jlStripeSize.setBounds(10, 35, 80, 25);

    jcAutoLun.setPreferredSize(new Dimension(300, 23));
    jcAutoLun.setText(Langs.sLangs[1][Langs.frmCA_AutoLun]);
    jLabel1.setPreferredSize(new Dimension(340, 25));
    flowLayout8.setVgap(2);


    jtaSectorSizeDesc.setOpaque(false);
    jtaSectorSizeDesc.setFont(new Font(jtaSectorSizeDesc.getFont().toString(), 1, 11));
    jtaSectorSizeDesc.setFont(new Font(jtaSectorSizeDesc.getFont().toString(), 1, 11));
    jtaSectorSizeDesc.setPreferredSize(new Dimension(440, 50));
    jtaSectorSizeDesc.setBounds(230, 85, 440, 50);
    jtaSectorSizeDesc.setRequestFocusEnabled(false);
    jtaSectorSizeDesc.setEditable(false);
    jtaSectorSizeDesc.setText("");
    jtaSectorSizeDesc.setLineWrap(true);
    jtaSectorSizeDesc.setWrapStyleWord(true);

    jcbSectorSize.setPreferredSize(new Dimension(110, 25));

    jcbSectorSize.setBounds(90, 90, 120, 25);
    // The listener goes on before the items, so adding 512 Bytes makes it the selected item and
    // fires jcbSectorSize_actionPerformed, which fills the empty description. Index 1 (4096 Bytes)
    // is the value the create code tests for to add the 0x10 sector flag.
    jcbSectorSize.addActionListener(new frmCreateArray_jcbSectorSize_actionAdapter(this));
    jcbSectorSize.addItem("512 Bytes");
    jcbSectorSize.addItem("4096 Bytes");
    jlSectorSize.setPreferredSize(new Dimension(120, 25));
    jlSectorSize.setBounds(10, 90, 80, 25);
    jlSectorSize.setHorizontalAlignment(SwingConstants.LEFT);
    jlSectorSize.setHorizontalTextPosition(SwingConstants.CENTER);
    jlSectorSize.setText(Langs.sLangs[1][Langs.frmCA_SectorSize]);

    // The index order is the stripe code. CreateArray and CreateLargeArray send index + 1 (8 KB
    // gives 1, 256 KB gives 6), while the 460SC path sends the raw index (256 KB gives 5).
    // ShowInit selects the last entry.
    jcbStripeSize.addItem("8 KB");
    jcbStripeSize.addItem("16 KB");
    jcbStripeSize.addItem("32 KB");
    jcbStripeSize.addItem("64 KB");
    jcbStripeSize.addItem("128 KB");
    jcbStripeSize.addItem("256 KB");
    jcbStripeSize.setBounds(90, 35, 120, 25);

    jpStep2.setLayout(null);
    jlStep3.setPreferredSize(new Dimension(680, 25));
    jlStep3.setIcon(PageDataDB.imgStep3);

    jlStep3.setText(Langs.sLangs[1][Langs.frmCA_Step3]);


    // On 460SC, OK starts disabled and is turned on only by jpCtrl2Ext.setNumberOfArrayMember once
    // at least one disk is chosen, or by jcbRAIDLevel_actionPerformed when an array number is
    // free.
    if (PageDataDB.isSupport460SC(PageDataDB.sSN))  {
      jpCtrl2.stepUpdate();
      jpCtrl2.setPreferredSize(new Dimension(680, 360));
      jpStep3.setPreferredSize(new Dimension(690, 380));
      jbOk.setEnabled(false);
    } else {
      jpCtrl.setPreferredSize(new Dimension(680, 280));
      jpStep3.setPreferredSize(new Dimension(690, 320));
    }
    jpStep3.setLayout(new FlowLayout());

    jlStep4.setPreferredSize(new Dimension(680, 25));
    jlStep4.setIcon(PageDataDB.imgStep4);
    jlStep4.setText(Langs.sLangs[1][Langs.frmCA_Step4]);

    // Index 0 and index 1 are the two cache options that every create path turns into bytes; for
    // the CalDigit customer the second entry is labelled Test Mode but sends the same bytes as
    // other customers' second entry.
    jcbOpt.addItem(Langs.sLangs[1][Langs.frmCA_Opt1]);

    if(Customer.getCustomer() == Customer.CUSTOMER.CalDigit) {
      jcbOpt.addItem("Test Mode");
    } else {
      jcbOpt.addItem(Langs.sLangs[1][Langs.frmCA_Opt2]);
    }

    jtaStep4.setOpaque(false);
    jtaStep4.setFont(new Font(jtaStep4.getFont().toString(), 1, 11));
    jtaStep4.setPreferredSize(new Dimension(460, 50));
    jtaStep4.setRequestFocusEnabled(false);
    jtaStep4.setText("");
    jpStep4.setPreferredSize(new Dimension(690, 100));
    jpStep4.setLayout(flowLayout3);
    jlStep5.setPreferredSize(new Dimension(680, 25));
    jlStep5.setIcon(PageDataDB.imgStep5);
    jlStep5.setText(Langs.sLangs[1][Langs.pb_Summary]);
    jlSpec.setPreferredSize(new Dimension(380, 15));
    jbCancel.setText(Langs.sLangs[1][Langs.pb_Cancel]);
    jbCancel.addActionListener(new frmCreateArray_jbCancel_actionAdapter(this));
    // OK is disabled here on every controller type, so nothing can be sent until a listener has
    // checked that an array number is free or that members are chosen.
    jbOk.setEnabled(false);
    jbOk.setText(Langs.sLangs[1][Langs.frmCA_CreateArray]);
    jbOk.addActionListener(new frmCreateArray_jbOk_actionAdapter(this));
    jpStep5.setOpaque(false);
    jpStep5.setPreferredSize(new Dimension(690, 90));
    jpStep5.setLayout(flowLayout2);
    flowLayout6.setVgap(2);
    flowLayout3.setVgap(1);
    flowLayout2.setVgap(1);

    jpStep1.add(jlStep1);
    jpStep1.add(jcbRAIDLevel);
    jpStep1.add(jlRLPic);
    jpStep1.add(jtaRLDesc);

    jpStep2.add(jlStep2);

    jpStep2.add(jlStripeSize);
    jpStep2.add(jcbStripeSize);
    jpStep2.add(jtaStripeSizeDesc);
    jpStep2.add(jlSectorSize);
    jpStep2.add(jcbSectorSize);
    jpStep2.add(jtaSectorSizeDesc);


    jpStep3.add(jlStep3);
    jlStep3.setPreferredSize(new Dimension(680, 25));
    jbSelectAll.setText("Select all spare drivers");
    jbSelectAll.setPreferredSize(new Dimension(200, PageDataDB.ButHeight));
    // Only the non-460SC layout gets the global select-all button, and the yano customer does not
    // see it although its listener is still attached; the 460SC panel carries one select button
    // per enclosure instead.
    if (PageDataDB.isSupport460SC(PageDataDB.sSN))  {

      jpStep3.add(jpCtrl2, null);
    } else {
      jbSelectAll.addActionListener(new frmCreateArray_jbSelectAll_actionAdapter(this));
      if(Customer.getCustomer() != Customer.CUSTOMER.yano) {
        jpStep3.add(jbSelectAll, null);
      }
      jpStep3.add(jpCtrl, null);
    }

    // typePanel uses absolute positions, so the bounds set below are the only placement its three
    // children get.
    typePanel.setLayout(null);
    typePanel.setPreferredSize(new Dimension(700, 60));
    jcbOpt.setBounds(20, 5, 210, 20);
    jtaStep4.setBounds(250, 0, 400, 60);
    jcAutoLun.setBounds(20, 35, 210, 20);
    typePanel.add(jcbOpt);
    typePanel.add(jtaStep4);
    typePanel.add(jcAutoLun);

    jpStep4.add(jlStep4);
    jpStep4.add(typePanel);
    jpStep4.add(jLabel1);

    jpStep5.add(jlStep5, null);
    jpStep5.add(jtResult);
    jpStep5.add(jlSpec, null);
    jpStep5.add(jbOk, null);
    jpStep5.add(jbCancel, null);

    // Screens under 800 px tall get the steps inside a vertically scrolling pane with a fixed
    // 720x840 view. Taller screens stack the steps directly with BoxLayout and resize the dialog
    // to 720x840, overriding the sizes set at the top of this method.
    if (screenHeight < 800 ) {
      jpanel = new JPanel();
      jpanel.setLayout( flowLayout8);
      jpanel.add(jpStep1);
      jpanel.add(jpStep2);
      jpanel.add(jpStep3);
      jpanel.add(jpStep4);
      jpanel.add(jpStep5);
      jpanel.setPreferredSize(new Dimension(720, 840));

      jsp.getViewport().add(jpanel);

      jsp.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
      jsp.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
      contentPane.add(jsp);
    } else {
      contentPane.setPreferredSize(new Dimension(720, 840));    //設定比例
      this.setSize(720, 840);
      contentPane.setLayout( new BoxLayout(contentPane, BoxLayout.Y_AXIS));
      contentPane.add(jpStep1);
      contentPane.add(jpStep2);
      contentPane.add(jpStep3);
      contentPane.add(jpStep4);
      contentPane.add(jpStep5);
    }
  }

  /**
   * Closes the dialog without queueing any command.
   */
  public void jbCancel_actionPerformed(ActionEvent e) {
    dispose();
  }
  /**
   * Sends one allocate-to-JBOD command per selected bay and, when auto LUN is checked, one
   * create-LUN command per bay. All of them go into a single CmdQueue under one timestamp,
   * followed by a wait on the modal progress dialog. With no bay selected it only shows a warning.
   */
  public void CreateJBOD() {
    int iDiskCount = 0, iLunCount = 0;
    byte[] baCmds = null;
    for (int i = 1; i <= PageDataDB.iMaxDisks; i++) {
      // Status 32 marks a selected bay, the same test CreateArray and CreateLargeArray use to
      // count members.
      if (jpCtrl.iDiskStatus[i] == 32) {
        iDiskCount += 1;
      }
    }
    if (iDiskCount == 0) {
      JOptionPane.showConfirmDialog(this,
                                    Langs.sLangs[1][Langs.frmCA_Msg1],
                                    Langs.sLangs[1][Langs.pb_WARNING] + " : " + Langs.sLangs[1][Langs.frmCA_MsgTitle1],
                                    JOptionPane.DEFAULT_OPTION);
      return;
    }
    // NewTimestamp is taken before any command is added; the same value is passed to the progress
    // dialog through GetTimestamp.
    CmdQueue Cmds1 = new CmdQueue();
    Cmds1.NewTimestamp();
    for (int i = 1; i <= PageDataDB.iMaxDisks; i++) {
      if (jpCtrl.iDiskStatus[i] == 32) {
        Cmds1.NewCommand(PageDataDB.GuiSrvIpAddr, PageDataDB.sSN, 1, 1, 1);
        // NewCommand appends a row, and the byte buffer in column 5 of the newest row (iRows) is
        // written directly to form that command.
        baCmds = (byte[]) Cmds1.dmQueue.getValueAt(Cmds1.iRows, 5);
        baCmds[0] = (byte) 0xff;
        baCmds[1] = 0x00;
        baCmds[2] = 0x00;
        baCmds[3] = 0x19; //allocate disk to JBOD
        baCmds[4] = 2;
        // Byte 5 carries the 1-based bay number and byte 6 carries 0x80; the LUN command below
        // names the same disk as i + 128, which is 0x80 combined with the bay number.
        baCmds[5] = (byte) i;
        baCmds[6] = (byte) 0x80;
      }
    }

    if (jcAutoLun.isSelected()) {
      for (int i = 1; i <= PageDataDB.iMaxDisks; i++){
        if (jpCtrl.iDiskStatus[i] == 32) {
          // The search resumes at iLunCount, one past the last LUN handed out, because GetLunInfo
          // reports controller state that the queued commands have not changed yet; otherwise
          // every disk would claim the same LUN. Example: if LUNs 0 and 2 are "ffff" and bays 3
          // and 5 are selected, bay 3 gets LUN 0 and bay 5 gets LUN 2. A disk gets no LUN command
          // when none is left.
          for (int j = iLunCount; j <= PageDataDB.iMaxLuns - 1; j++) {
            if (PageDataDB.GetLunInfo(PageDataDB.sSN, j).equals("ffff")) {
              Cmds1.NewCommand(PageDataDB.GuiSrvIpAddr, PageDataDB.sSN, 1, 1, 1);
              baCmds = (byte[]) Cmds1.dmQueue.getValueAt(Cmds1.iRows, 5);
              baCmds[0] = (byte) 0xff;
              baCmds[1] = 0x00;
              baCmds[2] = 0x00;
              baCmds[3] = 0x26; //create lun
              baCmds[4] = 3;
              baCmds[5] = (byte) j;
              baCmds[6] = (byte) (i + 128);
              baCmds[7] = 0;
              iLunCount = j + 1;
              break;
            }
          }
        }
      }
    }

    // The dialog is modal, so setVisible returns only after it closes, and bCmdCheck is therefore
    // read after the run has ended.
    dlgProgressCheck theProgress =new dlgProgressCheck(null, "", true);
    theProgress.iCmdQueue = Cmds1;
    theProgress.iCheckType = 1;
    theProgress.lnTimestamp = Cmds1.GetTimestamp();
    theProgress.iCmdCount = iDiskCount;
    Point loc = this.getLocation();
    theProgress.setLocation(loc.x + 50, loc.y  + 50);
    theProgress.setVisible(true);

    // Only on success is the page refreshed at the dialog's position and the dialog closed;
    // otherwise the dialog stays open with the current selection for another try.
    if (theProgress.bCmdCheck) {
      PageDataDB.PageRefresh(PageDataDB.GuiSrvIpAddr, PageDataDB.sSN, loc);
      dispose();
    }
  }

    /**
     * Sends one create-array command that lists member bay numbers, optionally followed by a
     * create-LUN command. It is used for controllers that are neither 460SC nor on the large-bay
     * list. When GetEmptyRaidNo returns 0 the method ends without sending anything;
     * jcbRAIDLevel_actionPerformed has already disabled OK in that case.
     */
    public void CreateArray(int iType) {
      int iDiskCount = 0, iMember = 0, iRaid = 0;
      byte[] baCmds = null;
      //Count selected disks
      for (int i = 1; i <= PageDataDB.iMaxDisks; i++) {
        if (jpCtrl.iDiskStatus[i] == 32) {
          iDiskCount += 1;
        }
      }

      //Get a empty array
      iRaid = PageDataDB.GetEmptyRaidNo(PageDataDB.sSN);
      if (iRaid != 0) {
        CmdQueue Cmds1 = new CmdQueue();
        Cmds1.NewTimestamp();
        //create RAID
        Cmds1.NewCommand(PageDataDB.GuiSrvIpAddr, PageDataDB.sSN, 1, 1, 1);
        baCmds = (byte[]) Cmds1.dmQueue.getValueAt(Cmds1.iRows, 5);
        baCmds[0] = (byte) 0xff;
        baCmds[1] = (byte) 0x00;
        baCmds[2] = (byte) 0x00;
        // Command layout: byte 5 holds the array number, byte 6 the type code from
        // jbOk_actionPerformed, byte 7 the stripe and sector code, bytes 8-9 the cache option and
        // byte 10 the member count. After that come one byte per member bay and then a four-byte
        // tag chosen by the array number.
        baCmds[3] = (byte) 0x10; //create new array
        baCmds[5] = (byte) iRaid;
        baCmds[6] = (byte) iType;
        baCmds[7] = (byte) 0x00;
        if(jcbStripeSize.getSelectedIndex() >= 0){
          baCmds[7] = (byte) (jcbStripeSize.getSelectedIndex() + 1);
        }

        // The 4096-byte sector choice adds 0x10 on top of the stripe code; for example, 256 KB
        // (code 6) with 4096 bytes gives 0x16.
        if(jcbSectorSize.getSelectedIndex() == 1){
          baCmds[7]=(byte)(baCmds[7]+0x10);
          System.out.println("bCmds[7] :" + baCmds[7]);
        }

        // Option 0 sends 01 01 and option 1 sends 00 02; any other index falls back to option 0's
        // bytes.
        switch (jcbOpt.getSelectedIndex()) {
          case 0:
            baCmds[8] = 0x01; //write cache
            baCmds[9] = 0x01;
            break;
          case 1:
            baCmds[8] = 0x00; //write back cache
            baCmds[9] = 0x02;
            break;
          default:
            baCmds[8] = 0x01; //write cache
            baCmds[9] = 0x01;
            break;
        }
        baCmds[10] = (byte) iDiskCount; //member count
        // Members are written in ascending bay order starting at byte 11; iMember ends equal to
        // iDiskCount, so the tag begins right after the last member.
        for (int i = 1; i <= PageDataDB.iMaxDisks; i++) {
          if (jpCtrl.iDiskStatus[i] == 32) {
            baCmds[11 + iMember] = (byte) i;
            iMember++;
          }
        }
        // Array numbers 1-4 get their own tag byte (0xa1 to 0xa4) repeated four times; any other
        // number gets 00 ff ff ff.
        switch (iRaid) {
          case 1:
            baCmds[11 + iMember] = (byte)0xa1;
            baCmds[11 + iMember + 1] = (byte)0xa1;
            baCmds[11 + iMember + 2] = (byte)0xa1;
            baCmds[11 + iMember + 3] = (byte)0xa1;
            break;
          case 2:
            baCmds[11 + iMember] = (byte)0xa2;
            baCmds[11 + iMember + 1] = (byte)0xa2;
            baCmds[11 + iMember + 2] = (byte)0xa2;
            baCmds[11 + iMember + 3] = (byte)0xa2;
            break;
          case 3:
            baCmds[11 + iMember] = (byte)0xa3;
            baCmds[11 + iMember + 1] = (byte)0xa3;
            baCmds[11 + iMember + 2] = (byte)0xa3;
            baCmds[11 + iMember + 3] = (byte)0xa3;
            break;
          case 4:
            baCmds[11 + iMember] = (byte)0xa4;
            baCmds[11 + iMember + 1] = (byte)0xa4;
            baCmds[11 + iMember + 2] = (byte)0xa4;
            baCmds[11 + iMember + 3] = (byte)0xa4;
            break;
          default:
            baCmds[11 + iMember] = (byte) 0x00;
            baCmds[11 + iMember + 1] = (byte) 0xff;
            baCmds[11 + iMember + 2] = (byte) 0xff;
            baCmds[11 + iMember + 3] = (byte) 0xff;
            break;
        }
        // Example: three members fill bytes 11-13 and the tag fills bytes 14-17, and byte 4 is
        // computed as 11 + 3 - 1 = 13.
        baCmds[4] = (byte) (11 + iMember - 1); //Command length

        // The first LUN that GetLunInfo reports as "ffff" is bound to the new array number in byte
        // 6; when no LUN is free, only the create command is sent.
        if (jcAutoLun.isSelected()) {
          for (int j = 0; j <= PageDataDB.iMaxLuns - 1; j++){
            if (PageDataDB.GetLunInfo(PageDataDB.sSN, j).equals("ffff")) {
              Cmds1.NewCommand(PageDataDB.GuiSrvIpAddr, PageDataDB.sSN, 1, 1, 1);
              baCmds = (byte[]) Cmds1.dmQueue.getValueAt(Cmds1.iRows, 5);
              baCmds[0] = (byte) 0xff;
              baCmds[1] = 0x00;
              baCmds[2] = 0x00;
              baCmds[3] = 0x26; //create lun
              baCmds[4] = 3;
              baCmds[5] = (byte) j;
              baCmds[6] = (byte)iRaid;
              baCmds[7] = 0;
              break;
            }
          }
        }
        // Same modal wait and success handling as in CreateJBOD: the page refreshes and the dialog
        // closes only when bCmdCheck is true.
        dlgProgressCheck theProgress = new dlgProgressCheck(null, "", true);
        theProgress.iCmdQueue = Cmds1;
        theProgress.iCheckType = 1;
        theProgress.lnTimestamp = Cmds1.GetTimestamp();
        theProgress.iCmdCount = 2;
        Point loc = this.getLocation();
        theProgress.setLocation(loc.x + 50, loc.y + 50);
        theProgress.setVisible(true);

        if (theProgress.bCmdCheck) {
          PageDataDB.PageRefresh(PageDataDB.GuiSrvIpAddr, PageDataDB.sSN, loc);
          dispose();
        }
      }
    }
    /**
     * Bitmap variant of CreateArray, chosen by jbOk_actionPerformed for the listed models whose
     * GetBayNumber code is 5. It uses command code 0xCC with a fixed length of 0x0D, carries the
     * members as a 24-bit bay bitmap in bytes 11-13 instead of a list, and puts the tag at bytes
     * 15-18.
     */
    public void CreateLargeArray(int iType) {
      int iDiskCount = 0, iRaid = 0;
      byte[] baCmds = null;
      StringBuffer sDriveMap = new StringBuffer(32);

      //Count selected disks
      for (int i = 1; i <= PageDataDB.iMaxDisks; i++) {
        if (jpCtrl.iDiskStatus[i] == 32) {
          iDiskCount += 1;
        }
      }

      //Get a empty array
      iRaid = PageDataDB.GetEmptyRaidNo(PageDataDB.sSN);
      // As in CreateArray, a zero from GetEmptyRaidNo means no command is built or sent.
      if (iRaid != 0) {
        CmdQueue Cmds1 = new CmdQueue();
        Cmds1.NewTimestamp();
        //create RAID
        Cmds1.NewCommand(PageDataDB.GuiSrvIpAddr, PageDataDB.sSN, 1, 1, 1);
        baCmds = (byte[]) Cmds1.dmQueue.getValueAt(Cmds1.iRows, 5);
        baCmds[0] = (byte) 0xff;
        baCmds[1] = (byte) 0x00;
        baCmds[2] = (byte) 0x00;
        baCmds[3] = (byte) 0xCC; //create new array
        baCmds[4] = 0x0D;//command length
        baCmds[5] = (byte) iRaid;
        baCmds[6] = (byte) iType;
        baCmds[7] = (byte) 0x00;

        if (jcbStripeSize.getSelectedIndex() >= 0) {
          baCmds[7] = (byte) (jcbStripeSize.getSelectedIndex() + 1);
        }

        if(jcbSectorSize.getSelectedIndex() == 1){
          baCmds[7]=(byte)(baCmds[7]+0x10);
          System.out.println("bCmds[7] :" + baCmds[7]);
        }
        switch (jcbOpt.getSelectedIndex()) {
          case 0:
            baCmds[8] = 0x01; //write cache
            baCmds[9] = 0x01;
            break;
          case 1:
            baCmds[8] = 0x00; //write back cache
            baCmds[9] = 0x02;
            break;
          default:
            baCmds[8] = 0x01; //write cache
            baCmds[9] = 0x01;
            break;
        }
        baCmds[10] = (byte) iDiskCount; //member count

        // build a 24-bit drive bitmap, one character per bay
        sDriveMap.append("000000000000000000000000");
        // Bay i sets character i - 1, so before the reversal bay 1 is the leftmost character.
        for (int i = 1; i <= PageDataDB.iMaxDisks; i++) {
          if (jpCtrl.iDiskStatus[i] == 32) {
            sDriveMap.replace((i - 1), i, "1");
          }
        }
        // reverse() flips the buffer in place, so replacing its first 23 characters with its own
        // first 23 leaves the reversed string unchanged: bay 1 ends at index 23 and bay 24 at
        // index 0.
        sDriveMap.replace(0, 23, sDriveMap.reverse().substring(0, 23));
        System.out.println("sDriveMap.substring(16,24):" + sDriveMap.substring(16, 24));
        System.out.println("sDriveMap.substring(8, 16):" + sDriveMap.substring(8, 16));
        System.out.println("sDriveMap.substring(0,  8):" + sDriveMap.substring(0, 8));
        // Each byte packs eight characters as two binary nibbles, high nibble first: byte 11 holds
        // bays 8 down to 1, byte 12 bays 16 down to 9, byte 13 bays 24 down to 17. Example: bays 1
        // and 3 leave "0101" at characters 20-23, so byte 11 is 0x05.
        baCmds[11] = (byte)((Byte.parseByte(sDriveMap.substring(16, 20).trim(), 2) << 4) + Byte.parseByte(sDriveMap.substring(20, 24).trim(), 2));
        baCmds[12] = (byte)((Byte.parseByte(sDriveMap.substring(8, 12).trim(), 2) << 4) + Byte.parseByte(sDriveMap.substring(12, 16).trim(), 2));
        baCmds[13] = (byte)((Byte.parseByte(sDriveMap.substring(0, 4).trim(), 2) << 4) + Byte.parseByte(sDriveMap.substring(4, 8).trim(), 2));
        baCmds[14] = (byte)0x00;

        // The tag bytes match CreateArray's for array numbers 1-4, but any other number gets ff ff
        // ff 00 here, the reverse order of the default in CreateArray.
        switch (iRaid) {
          case 1:
            baCmds[15] = (byte) 0xa1;
            baCmds[15 + 1] = (byte) 0xa1;
            baCmds[15 + 2] = (byte) 0xa1;
            baCmds[15 + 3] = (byte) 0xa1;
            break;
          case 2:
            baCmds[15] = (byte) 0xa2;
            baCmds[15 + 1] = (byte) 0xa2;
            baCmds[15 + 2] = (byte) 0xa2;
            baCmds[15 + 3] = (byte) 0xa2;
            break;
          case 3:
            baCmds[15] = (byte) 0xa3;
            baCmds[15 + 1] = (byte) 0xa3;
            baCmds[15 + 2] = (byte) 0xa3;
            baCmds[15 + 3] = (byte) 0xa3;
            break;
          case 4:
            baCmds[15] = (byte) 0xa4;
            baCmds[15 + 1] = (byte) 0xa4;
            baCmds[15 + 2] = (byte) 0xa4;
            baCmds[15 + 3] = (byte) 0xa4;
            break;
          default:
            baCmds[15] = (byte) 0xff;
            baCmds[15 + 1] = (byte) 0xff;
            baCmds[15 + 2] = (byte) 0xff;
            baCmds[15 + 3] = (byte) 0x00;
            break;
        }
        // The LUN step is the same as in CreateArray: the first free LUN is bound to iRaid.
        if (jcAutoLun.isSelected()) {
          for (int j = 0; j <= PageDataDB.iMaxLuns - 1; j++){
            if (PageDataDB.GetLunInfo(PageDataDB.sSN, j).equals("ffff")) {
              Cmds1.NewCommand(PageDataDB.GuiSrvIpAddr, PageDataDB.sSN, 1, 1, 1);
              baCmds = (byte[]) Cmds1.dmQueue.getValueAt(Cmds1.iRows, 5);
              baCmds[0] = (byte) 0xff;
              baCmds[1] = 0x00;
              baCmds[2] = 0x00;
              baCmds[3] = 0x26; //create lun
              baCmds[4] = 3;
              baCmds[5] = (byte) j;
              baCmds[6] = (byte)iRaid;
              baCmds[7] = 0;
              break;
            }
          }
        }
        dlgProgressCheck theProgress = new dlgProgressCheck(null, "", true);
        theProgress.iCmdQueue = Cmds1;
        theProgress.iCheckType = 1;
        theProgress.lnTimestamp = Cmds1.GetTimestamp();
        theProgress.iCmdCount = 2;
        Point loc = this.getLocation();
        theProgress.setLocation(loc.x + 50, loc.y + 50);
        theProgress.setVisible(true);

        if (theProgress.bCmdCheck) {
          PageDataDB.PageRefresh(PageDataDB.GuiSrvIpAddr, PageDataDB.sSN, loc);
          dispose();
        }
      }
    }

  /**
   * Maps the RAID-level index to a type code (0, 1, 5, 8, 6, or 0x78 for index 5; -1 if nothing is
   * selected) and then dispatches. 460SC controllers get in-band commands built here. Otherwise
   * index 5 goes to CreateJBOD, the listed models with bay code 5 go to CreateLargeArray, and
   * everything else goes to CreateArray.
   */
  public void jbOk_actionPerformed(ActionEvent event) {
    boolean[] LunNoAvailable;
    byte[] baCmds = null;
    int iType = -1;
    switch (jcbRAIDLevel.getSelectedIndex()) {
      case 0:
        iType = 0x00;
        break;
      case 1:
        iType = 0x01;
        break;
      case 2:
        iType = 0x05;
        break;
      case 3:
        iType = 0x08;
        break;
      case 4:
        iType = 0x06;
        break;
      case 5:
        iType = 0x78;
        break;
    }

    if (PageDataDB.isSupport460SC(PageDataDB.sSN)) {
      // Snapshot of the free LUN slots on the selected host's CtrlPage, taken before anything is
      // queued; each slot handed out below is marked false so that later commands from the same
      // click never reuse it.
      LunNoAvailable = new boolean[PageDataDB.iMaxLuns];
      InBandProgressBar ProgressBody = new InBandProgressBar(this);
      System.out.println("Progerss Bar Start");
      for(int i=0 ; i<PageDataDB.iMaxLuns ; i++){

        if(((CtrlPage) PageDataDB.jtHostList.getValueAt(PageDataDB.jtHostList.getSelectedRow(), PageDataDB.iHostList_IP)).
           lunMapPage.getLUNMapInfo(i).isAvailable()){ //check LUN slot state
          LunNoAvailable[i]=true;
        }
      }
      try {

        if(iType != 0x78){

          // Member-map command: 2 header bytes plus 3 bytes for each of 8 enclosures makes 26,
          // which matches length byte 0x18 (24 bytes after the header). Each enclosure's 24 disk
          // flags become a 24-bit mask stored low byte first; for example, disks 0 and 9 of
          // enclosure 1 give 0x201, stored as 01 02 00 in bytes 5-7.
          baCmds = new byte[26];
          baCmds[ 0] = (byte)0xCE;
          baCmds[ 1] = 0x18;             //command length
          for (int e = 0; e < 8; e++) {
            int sum=0;
            for (int iDisk = 0; iDisk < 24; iDisk++) {
              if(jpCtrl2.getCreateRAIDMember(e, iDisk)){
                sum|=1<<iDisk;
              }
            }
            baCmds[2+e*3] =(byte)( sum&0xff);
            baCmds[3+e*3] =(byte)((sum>>8)&0xff) ;
            baCmds[4+e*3] =(byte)((sum>>16)&0xff) ;
          }

          ProgressBody.addCmd(PageDataDB.GuiSrvIpAddr, PageDataDB.sSN,baCmds);
          // The create command is queued after the member map. Byte 4 combines the 0x10 sector
          // flag with the raw stripe index, so 256 KB with 4096 bytes gives 0x15; bytes 8-14 are
          // zero.
          baCmds=new byte[15];
          baCmds[0] = (byte)0xcC;
          baCmds[1] = (byte)0x0D;             //command length
          // This array number was chosen in jpCtrl2Ext.setRAIDLevel when the RAID level was
          // selected.
          baCmds[2] = (byte)jpCtrl2.getCreateArrayNo();
          baCmds[3] = (byte)iType;
          baCmds[4] = 0x00;
          switch (jcbSectorSize.getSelectedIndex()) {
            case 0:  baCmds[4] |= (byte)0x00; break;
            case 1:  baCmds[4] |= (byte)0x10; break;
          }
          baCmds[4] |= (byte)jcbStripeSize.getSelectedIndex();
          switch (jcbOpt.getSelectedIndex()) {
            case 0:  baCmds[5] = 1; baCmds[6] = 1; break;
            case 1:  baCmds[5] = 0; baCmds[6] = 2; break;
            default: baCmds[5] = 1; baCmds[6] = 1; break;
          }

          baCmds[7] = (byte)jpCtrl2.getNumberOfArrayMember() ;
          for (int i = 8 ; i < baCmds.length; i++){
            baCmds[i] = (byte)0x00 ;
          }


          ProgressBody.addCmd(PageDataDB.GuiSrvIpAddr, PageDataDB.sSN,baCmds);
          // The LUN command takes the lowest free slot from the snapshot; if no slot is free, byte
          // 2 keeps the array's default of 0.
          if (jcAutoLun.isSelected()) {
            baCmds = new byte[5];
            baCmds[0] = (byte)0x26;
            baCmds[1] = (byte)0x03;
            for(int i=0 ; i<PageDataDB.iMaxLuns ; i++){
              if(LunNoAvailable[i]){
                LunNoAvailable[i]=false;
                baCmds[2] = (byte)i;
                break;
              }
            }
            baCmds[3] =(byte) jpCtrl2.getCreateArrayNo();
            baCmds[4] =0;
            ProgressBody.addCmd(PageDataDB.GuiSrvIpAddr, PageDataDB.sSN,baCmds);
          }

        } else {//jbod
          // Enhanced JBOD queues an allocate command for each selected disk carrying bay iDisk +
          // 1, 0x80 and enclosure e. With auto LUN it also queues a LUN command naming 0x80
          // combined with the bay, plus the enclosure, using the next free slot from the snapshot.
          int sum=0;
          for (int e = 0; e < 8; e++){
            for (int iDisk = 0; iDisk < 24; iDisk++){
              if(jpCtrl2.getCreateRAIDMember(e,iDisk)){
                baCmds = new byte[5];
                baCmds[0] = 0x19;
                baCmds[1] = 0x03;
                sum |= (1<<iDisk);
                System.out.println(e + "," + iDisk);
                baCmds[2] = (byte)(iDisk+1);
                baCmds[3] = (byte)0x80;
                baCmds[4] = (byte)e;
                ProgressBody.addCmd(PageDataDB.GuiSrvIpAddr, PageDataDB.sSN,baCmds);
                if (jcAutoLun.isSelected()) {
                  baCmds = new byte[6];
                  baCmds[0] = 0x26;
                  baCmds[1] = 0x04;
                  for(int i=0 ; i<PageDataDB.iMaxLuns ; i++){
                    if(LunNoAvailable[i]){
                      LunNoAvailable[i]=false;
                      baCmds[2] = (byte)i;
                      break;
                    }
                  }
                  baCmds[3] =(byte) (0x80 | (iDisk+1)) ;
                  baCmds[4] =0;
                  baCmds[5] =(byte) e ;
                  ProgressBody.addCmd(PageDataDB.GuiSrvIpAddr, PageDataDB.sSN,baCmds);
                }
              }
            }
          }
        }
        // The dialog closes only when CommandFinsh returns true; on false, or when an exception is
        // printed, it stays open.
        if(ProgressBody.CommandFinsh()){
          dispose();
        }
      } catch (Exception ex1) {
        System.out.println(ex1);
      }

    }else if (jcbRAIDLevel.getSelectedIndex() == 5) { //用來處理JBOD的設定
      CreateJBOD();
    } else if ((PageDataDB.GetModelName(PageDataDB.sSN).trim().equals(
        "61100")) || PageDataDB.GetModelName(PageDataDB.sSN).trim().equals("A24S-PA") ||
               PageDataDB.GetModelName(PageDataDB.sSN).trim().equals("HDPro24") ||
               PageDataDB.GetModelName(PageDataDB.sSN).trim().equals("SA-8808S")) {
      // Among the listed models, only bay code 5 uses the bitmap command; every other code on
      // those models, and all other models, use the member-list command.
      switch (PageDataDB.GetBayNumber(PageDataDB.sSN)) {
        case 5:
          CreateLargeArray(iType);
          break;
        default:
          CreateArray(iType);
          break;
      }
    } else {
      CreateArray(iType);
    }
  }


  /**
   * Calls DiskSetting for each bay from 1 to GetBayNumberR whose status is 16, and leaves every
   * other bay untouched.
   */
  public void jbSelectAll_actionPerformed(ActionEvent e) {
    for (int i = 1; i <= PageDataDB.GetBayNumberR(PageDataDB.sSN); i++) {
      if (jpCtrl.iDiskStatus[i] == 16) {
        jpCtrl.DiskSetting(i);
      }
    }
  }

  public void this_componentShown(ComponentEvent e) {
    ShowInit();
  }

  /**
   * Resets the non-460SC disk panel and the default choices each time the dialog is shown.
   * JComboBox fires its action listener on setSelectedIndex even when the index is unchanged, so
   * this also refreshes the RAID description, the result text, the OK state and the step-4 text.
   */
  public void ShowInit() {
    if (PageDataDB.GetBayNumber(PageDataDB.sSN) == 0) {
    }
    // iOperation is set before DiskInit, so the panel is initialised in that operation mode.
    jpCtrl.iOperation = 1;
    jpCtrl.DiskInit(PageDataDB.sSN);
    if(Customer.getCustomer() != Customer.CUSTOMER.yano) {
      // The default level is index 2 (RAID 5); the yano customer gets index 3 (RAID 6) in the else
      // branch.
      jcbRAIDLevel.setSelectedIndex(2);
    } else{
      jcbRAIDLevel.setSelectedIndex(3);
    }
    // Selecting the last entry makes 256 KB the default stripe size.
    jcbStripeSize.setSelectedIndex(jcbStripeSize.getItemCount()-1);
    jcbOpt.setSelectedIndex(0);
    jcAutoLun.setSelected(true);
    // For yano the cache-option step is hidden and the dialog shrinks, so option index 0 and auto
    // LUN, both set just above, are used without being shown.
    if(Customer.getCustomer() == Customer.CUSTOMER.yano) {
      jpStep4.setVisible(false);
      this.setSize(720, 680);
    }
  }

  /**
   * Re-enables the three option combos first, so that leaving JBOD undoes the disabling done in
   * case 5 below.
   */
  public void jcbRAIDLevel_actionPerformed(ActionEvent event) {
    jcbStripeSize.setEnabled(true);
    jcbSectorSize.setEnabled(true);
    jcbOpt.setEnabled(true);
    // Non-460SC: OK is enabled when GetEmptyRaidNo finds a free array number or JBOD is chosen,
    // and the result text names that number; JBOD needs no array number.
    if(!PageDataDB.isSupport460SC(PageDataDB.sSN)) {

      if (PageDataDB.GetEmptyRaidNo(PageDataDB.sSN)== 0 && jcbRAIDLevel.getSelectedIndex() != 5) {
        jbOk.setEnabled(false);
        jtResult.setText(Langs.sLangs[1][Langs.frmCA_Result1]);
      }
      else {
        jbOk.setEnabled(true);
        jtResult.setText(Langs.sLangs[1][Langs.frmCA_Result2_1] + " " + PageDataDB.GetEmptyRaidNo(PageDataDB.sSN) + " " +
                         Langs.sLangs[1][Langs.frmCA_Result2_2]);
      }
    } else {
      // setRAIDLevel also picks createArrayNo. When it stays 0 and the level is not JBOD, every
      // enclosure's disk buttons and select button are disabled as well, so no member can be
      // chosen.
      jpCtrl2.setRAIDLevel(jcbRAIDLevel.getSelectedIndex());
      if (jpCtrl2.getCreateArrayNo() == 0 && jcbRAIDLevel.getSelectedIndex() != 5) {
        jbOk.setEnabled(false);
        jtResult.setText(Langs.sLangs[1][Langs.frmCA_Result1]);

        for (int e = 0; e < 8; e++) {
          jpCtrl2.selectSpareDrive[e].setEnabled(false);
          for (int iDisk = 0; iDisk < jpCtrl2.diskmember[e].disk.length; iDisk++) {
            jpCtrl2.diskmember[e].disk[iDisk].setEnabled(false);
          }
        }

      }
      else {
        jbOk.setEnabled(true);
        jtResult.setText(Langs.sLangs[1][Langs.frmCA_Result2_1] + " " + jpCtrl2.getCreateArrayNo() + " " +
                         Langs.sLangs[1][Langs.frmCA_Result2_2]);
        for (int e = 0; e < 8; e++) {
          jpCtrl2.selectSpareDrive[e].setEnabled(true);
          for (int iDisk = 0; iDisk < jpCtrl2.diskmember[e].disk.length; iDisk++) {
            jpCtrl2.diskmember[e].disk[iDisk].setEnabled(true);
          }
        }

      }
    }

    // Case 5 runs after the branches above, so its JBOD text replaces the result message and the
    // three option combos end up disabled.
    switch (jcbRAIDLevel.getSelectedIndex()) {
      case 0:
        jlRLPic.setIcon(PageDataDB.imgR0);
        jtaRLDesc.setText(Langs.sLangs[1][Langs.frmCA_RLDesc0]);
      break;
      case 1:
        jlRLPic.setIcon(PageDataDB.imgR1);
        jtaRLDesc.setText(Langs.sLangs[1][Langs.frmCA_RLDesc1]);
        break;
      case 2:
        jlRLPic.setIcon(PageDataDB.imgR5);
        jtaRLDesc.setText(Langs.sLangs[1][Langs.frmCA_RLDesc5]);
        break;
      case 3:
        jlRLPic.setIcon(PageDataDB.imgR6);
        jtaRLDesc.setText(Langs.sLangs[1][Langs.frmCA_RLDesc6]);
        break;
      case 4:
        jlRLPic.setIcon(PageDataDB.imgR01);
        jtaRLDesc.setText(Langs.sLangs[1][Langs.frmCA_RLDesc01]);
        break;
      // JBOD ignores the stripe, sector and cache choices, so those combos are greyed out while it
      // is selected.
      case 5:
        jlRLPic.setIcon(PageDataDB.imgjbod);
        jtaRLDesc.setText(Langs.sLangs[1][Langs.frmCA_RLDescJBOD]);
        jcbStripeSize.setEnabled(false);
        jcbSectorSize.setEnabled(false);
        jcbOpt.setEnabled(false);
        jtResult.setText(Langs.sLangs[1][Langs.frmCA_Result3]);
        break;
    }
  }

  /**
   * Shows the description for the chosen cache option; any index other than 0 or 1 clears the
   * text.
   */
  public void jcbOpt_actionPerformed(ActionEvent e) {
    switch (jcbOpt.getSelectedIndex()) {
      case 0:
        jtaStep4.setText(Langs.sLangs[1][Langs.frmCA_Step4Desc1]);
        break;
      case 1:
        jtaStep4.setText(Langs.sLangs[1][Langs.frmCA_Step4Desc2]);
        break;
      default:
        jtaStep4.setText("");
        break;
    }
  }
  /**
   * Only the two listed sizes have descriptions; any other index leaves the previous text in
   * place.
   */
  public void jcbSectorSize_actionPerformed(ActionEvent e) {
    switch (jcbSectorSize.getSelectedIndex()) {
      case 0:
        jtaSectorSizeDesc.setText(Langs.sLangs[1][Langs.frmCA_SectorSizeDesc512]);
        break;
      case 1:
        jtaSectorSizeDesc.setText(Langs.sLangs[1][Langs.frmCA_SectorSizeDesc4096]);
        break;
    }
  }
  /**
   * Posted with invokeLater so that the scroll to the top runs after pending layout events; it
   * only has a visible effect when jbInit placed the steps inside jsp.
   */
  public void setScrollbar() {
    SwingUtilities.invokeLater(new Runnable() {
        public void run() {
          jsp.getViewport().setViewPosition(new Point(0,0));
        }
    });
  }
  /**
   * Forwards a click to jb460SelectAll_actionPerformed with the enclosure index fixed at
   * construction, so one listener class serves all eight per-enclosure buttons.
   */
  class frmCreateArray_460jbSelectAll_actionAdapter implements ActionListener {
    private jpCtrl2Ext adaptee;
    private int iCtrl;
    frmCreateArray_460jbSelectAll_actionAdapter(jpCtrl2Ext adaptee,int iCtrl) {
      this.adaptee = adaptee;
      this.iCtrl =iCtrl;
    }
    public void actionPerformed(ActionEvent e) {
      adaptee.jb460SelectAll_actionPerformed(e,iCtrl);
    }
  }
  /**
   * Adds array-creation selection to jpController2 for 8 enclosures of up to 24 disks each.
   * createRAIDTemp holds the flags that jbOk_actionPerformed reads, NumberOfArrayMember counts
   * them and drives the OK button, and createArrayNo is the array number to create.
   */
  private class jpCtrl2Ext extends jpController2{

    /**
     * One button per enclosure, indexed like diskmember; its text doubles as the select/unselect
     * toggle state.
     */
    public JButton[] selectSpareDrive = new JButton[8];
    /**
     * Indexed [enclosure][disk], with disk 0-based; jbOk_actionPerformed sends disk + 1 as the bay
     * number.
     */
    private boolean[][] createRAIDTemp = new boolean[8][24];
    private int createRAIDOfDiskCount = 0;
    private int createArrayNo = 0;
    /**
     * -1 until jcbRAIDLevel_actionPerformed passes a combo index.
     */
    private int RAIDLevel = -1;
    private int NumberOfArrayMember = 0;

    /**
     * OK follows the member count alone: any non-zero count enables it and zero disables it.
     */
    public void setNumberOfArrayMember(int iCount){
      NumberOfArrayMember = iCount;
      if (NumberOfArrayMember != 0) {
        jbOk.setEnabled(true);
      } else {
        jbOk.setEnabled(false);
      }
    }
    public int getNumberOfArrayMember(){
      return NumberOfArrayMember;
    }
    /**
     * Besides storing the level index, this picks the first array number from 1 to 4 for which the
     * selected host's raidInfoPage reports 0 from getArrayNumOfRAID. If all four are in use,
     * createArrayNo keeps its previous value, which is 0 until a free number has been found.
     */
    public void setRAIDLevel(int iRLevel){
      RAIDLevel = iRLevel;
      for (int i = 1 ; i <=  4;i ++) {
        if(((CtrlPage) PageDataDB.jtHostList.getValueAt(PageDataDB.jtHostList.getSelectedRow(), PageDataDB.iHostList_IP)).raidInfoPage.getArrayNumOfRAID(i) == 0){
          createArrayNo = i;
          break;
        }
      }
    }
    public int getRAIDLevel(){
      return RAIDLevel;
    }
    public void setCreateArrayNo(int iArrayNo){
      createArrayNo = iArrayNo;
    }
    public int getCreateArrayNo(){
      return createArrayNo;
    }
    /**
     * Keeps flag, icon and count in step: selecting shows imgDiskSelected and adds one, and
     * clearing shows imgDisk1 and subtracts one. Because the count changes unconditionally,
     * callers pass only real changes, as createRAID and clearSelectedDisk do.
     */
    public void setCreateRAIDMember(int e, int iDisk, boolean iSetup){
      createRAIDTemp[e][iDisk] = iSetup;
      if(iSetup){
        diskmember[e].disk[iDisk].setIcon(PageDataDB.imgDiskSelected);
        setNumberOfArrayMember(getNumberOfArrayMember() + 1 );
      } else {
        diskmember[e].disk[iDisk].setIcon(PageDataDB.imgDisk1);
        setNumberOfArrayMember(getNumberOfArrayMember()- 1);
      }
    }
    /**
     * Read per disk by jbOk_actionPerformed to build the member masks and the JBOD commands.
     */
    public boolean getCreateRAIDMember(int e, int iDisk){
      return createRAIDTemp[e][iDisk];
    }
    /**
     * Toggles a disk only when its icon shows it as available or already selected, so clicks on
     * disks with any other icon do nothing; a new selection is refused once 24 members are chosen.
     */
    public void createRAID(int e, int iDisk){
      if (diskmember[e].disk[iDisk].getIcon() == PageDataDB.imgDisk1 || diskmember[e].disk[iDisk].getIcon() == PageDataDB.imgDiskSelected) {
        if (getCreateRAIDMember(e, iDisk)) {
          setCreateRAIDMember(e, iDisk, false);
        } else {
          //一個Array最多24顆
          if (getNumberOfArrayMember() < 24) {
            setCreateRAIDMember(e, iDisk, true);
          }
        }
      }
    }
    /**
     * super runs first so the base panel handles the click before the selection is toggled.
     */
    @Override
    public void jpController2_actionPerformed(ActionEvent ae,int e, int iDisk) {
      super.jpController2_actionPerformed(ae,e,iDisk);
      createRAID(e, iDisk);

    }
    /**
     * diskmember and jbodPanel are created by jpController2, whose constructor runs before this
     * body; each enclosure's select button is added to that enclosure's diskmember panel.
     */
    public jpCtrl2Ext(){
      for (int i = 0; i < 8; i++) {
        selectSpareDrive[i] = new JButton();
        selectSpareDrive[i].setBounds(50, 5, 200, 25);
        selectSpareDrive[i].setText("Select all spare drivers");
        selectSpareDrive[i].setBounds(50, 10, 200, 25);
        selectSpareDrive[i].addActionListener(new frmCreateArray_460jbSelectAll_actionAdapter(this, i));
        diskmember[i].add(selectSpareDrive[i]);
        jbodPanel[i].updateUI();
      }
    }

    /**
     * Selecting first clears the enclosure and then picks all its available disks, and does
     * nothing when 24 members are already chosen across all enclosures. Unselecting clears only
     * this enclosure's selected disks.
     */
    public void jb460SelectAll_actionPerformed(ActionEvent e, int iCtrl){
      if(selectSpareDrive[iCtrl].getText().equals("Select all spare drivers")){

        if (getNumberOfArrayMember() < 24) {
          clearSelectedDisk(iCtrl);

          selectAllDisk(iCtrl);
          selectSpareDrive[iCtrl].setText("Unselect all spare drivers");
        }
      } else {
        clearSelectedDisk(iCtrl);
          selectSpareDrive[iCtrl].setText("Select all spare drivers");
      }
    }

    /**
     * Loops over the enclosure's bay count taken from the selected host's CtrlPage. createRAID
     * enforces the 24-member cap, so a large enclosure stops adding disks at 24.
     */
    private void selectAllDisk(int iCtrl){
      for (int j = 0; j < ((CtrlPage) PageDataDB.jtHostList.getValueAt(PageDataDB.jtHostList.getSelectedRow(), PageDataDB.iHostList_IP))
           .ctrlPage.getBayNumofEnclosure(iCtrl);
           j++) {
        if(diskmember[iCtrl].disk[j].getIcon() == PageDataDB.imgDisk1) {
          createRAID(iCtrl,j);
        }
      }
    }


    /**
     * Clears only disks showing imgDiskSelected, so each call to setCreateRAIDMember lowers the
     * member count exactly once per selected disk.
     */
    private void clearSelectedDisk(int iCtrl){
      for (int j = 0; j < ((CtrlPage) PageDataDB.jtHostList.getValueAt(PageDataDB.jtHostList.getSelectedRow(), PageDataDB.iHostList_IP))
           .ctrlPage.getBayNumofEnclosure(iCtrl);
           j++) {
        if(diskmember[iCtrl].disk[j].getIcon() == PageDataDB.imgDiskSelected) {
          setCreateRAIDMember(iCtrl,j,false);
        }
      }
    }
  }

}
