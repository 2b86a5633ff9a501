/*
 * Builds and sends disk-array creation commands for the unit named by PageDataDB.sSN. jbInit
 * stacks five step panels: RAID level, stripe and sector size, bay selection in jpCtrl, option and
 * auto-LUN, and a summary with the OK and Cancel buttons. ShowInit runs each time the dialog is
 * shown and resets the controls from PageDataDB. jbOk_actionPerformed routes to CreateJBOD,
 * CreateArray or CreateLargeArray. Each of these fills raw byte commands in a new CmdQueue, passes
 * the queue to a dlgProgressCheck and calls PageDataDB.PageRefresh when bCmdCheck is set. The
 * commands are built from combo-box indexes, not their labels, so the item order in jbInit is part
 * of the command format.
 */
package velrifen;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ComponentEvent;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;

import velrifen.rs1.Customer;

public class frmCreateArray extends JDialog {
  JPanel contentPane;
  JLabel jlStep1 = new JLabel();
  JLabel jlRLPic = new JLabel();
  JPanel jpStep1 = new JPanel();
  JPanel jpStep5 = new JPanel();
  JPanel jpStep4 = new JPanel();
  /**
   * Bay selector. Every create method scans its iDiskStatus array from index 1 to
   * PageDataDB.iMaxDisks and treats entries equal to 32 as the disks to use.
   */
  jpController jpCtrl = new jpController();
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
  /**
   * The selected index plus one is written as the stripe-size code in command byte 7, so the items
   * must stay in this order.
   */
  JComboBox jcbStripeSize = new JComboBox();
  JComboBox jcbRAIDLevel = new JComboBox();
  JLabel jlStep2 = new JLabel();
  JTextArea jtaStripeSizeDesc = new JTextArea();
  JPanel jpStep2 = new JPanel();
  JTextArea jtaRLDesc = new JTextArea();
  /**
   * Index 0 writes 0x01,0x01 into command bytes 8 and 9, and index 1 writes 0x00,0x02.
   */
  JComboBox jcbOpt = new JComboBox();
  JLabel jlStripeSize = new JLabel();
  /**
   * When ticked, each create method appends create-LUN commands (byte 3 = 0x26) after the main
   * command.
   */
  JCheckBox jcAutoLun = new JCheckBox();
  JLabel jLabel1 = new JLabel();
  JComboBox jcbSectorSize = new JComboBox();
  JTextArea jtaSectorSizeDesc = new JTextArea();
  JLabel jlSectorSize = new JLabel();
  JPanel typePanel = new JPanel();

  /**Constructor*/
  public frmCreateArray(Frame parent, String title, boolean modal) {    
    // The title and modal arguments are not passed on, so the dialog always opens modal with an
    // empty title.
    super(parent, "", true);    
    try {      
      jbInit();     
    }      
    catch(Exception ex) {
      ex.printStackTrace();      
    }      
  }
  /**Component initialization*/
  private void jbInit() throws Exception  {
    contentPane = (JPanel) this.getContentPane();
    this.getContentPane().setLayout(flowLayout8);
    this.setSize(720, 780);
    // The adapter's componentShown leads to ShowInit, so the choices and the OK state are rebuilt
    // each time the dialog appears, not only once here.
    this.addComponentListener(new frmCreateArray_this_componentAdapter(this));
    jlStep1.setPreferredSize(new Dimension(680, 25));
    jlStep1.setHorizontalAlignment(SwingConstants.LEFT);
    jlStep1.setHorizontalTextPosition(SwingConstants.RIGHT);

    jlStep1.setIcon(PageDataDB.imgStep1);
    jlStep1.setText(Langs.sLangs[1][Langs.frmCA_Step1]);
    jlStep1.setBounds(new Rectangle(5,0,680,25));
    jtaStripeSizeDesc.setOpaque(false);
    jtaStripeSizeDesc.setFont(new Font(jtaStripeSizeDesc.getFont().toString(), Font.BOLD, 11));
    jtaStripeSizeDesc.setBounds(new Rectangle(230, 33, 440, 60));
    jtaStripeSizeDesc.setRequestFocusEnabled(false);
    jtaStripeSizeDesc.setEditable(false);
    jtaStripeSizeDesc.setText(Langs.sLangs[1][Langs.frmCA_StripeSizeDesc]);
    jtaStripeSizeDesc.setLineWrap(true);
    jtaStripeSizeDesc.setWrapStyleWord(true);
    // The item order is fixed: jbOk_actionPerformed and jcbRAIDLevel_actionPerformed both switch
    // on these indexes, and index 5 is the JBOD path.
    jcbRAIDLevel.addItem(Langs.sLangs[1][Langs.frmCA_RAIDLevel]+" 0");
    jcbRAIDLevel.addItem(Langs.sLangs[1][Langs.frmCA_RAIDLevel]+" 1");
    jcbRAIDLevel.addItem(Langs.sLangs[1][Langs.frmCA_RAIDLevel]+" 5");
    jcbRAIDLevel.addItem(Langs.sLangs[1][Langs.frmCA_RAIDLevel]+" 6");
    jcbRAIDLevel.addItem(Langs.sLangs[1][Langs.frmCA_RAIDLevel]+" 0 + 1");
    jcbRAIDLevel.addItem(Langs.sLangs[1][Langs.frmCA_EnhancedJBOD]);
    jcbRAIDLevel.setBounds(new Rectangle(10, 35, 160, 25));
    // This listener is attached after the items are added, so filling the list does not run the
    // handler during construction.
    jcbRAIDLevel.addActionListener(new frmCreateArray_jcbRAIDLevel_actionAdapter(this));
    jlRLPic.setOpaque(false);
    jlRLPic.setForeground(SystemColor.control);
    jlRLPic.setHorizontalAlignment(SwingConstants.CENTER);
    jlRLPic.setHorizontalTextPosition(SwingConstants.CENTER);
    jlRLPic.setIcon(PageDataDB.imgR0);
    jlRLPic.setBounds(new Rectangle(170, 26, 50, 45));
    jtaRLDesc.setOpaque(false);
    jtaRLDesc.setFont(new Font(jtaRLDesc.getFont().toString(), Font.BOLD, 11));
    jtaRLDesc.setPreferredSize(new Dimension(470, 50));
    jtaRLDesc.setRequestFocusEnabled(false);
    jtaRLDesc.setEditable(false);
    jtaRLDesc.setText(Langs.sLangs[1][Langs.frmCA_RLDesc]);
    jtaRLDesc.setLineWrap(true);
    jtaRLDesc.setWrapStyleWord(true);
    jtaRLDesc.setBounds(new Rectangle(230, 33, 440, 70));
    jpStep1.setPreferredSize(new Dimension(690, 83));
    jpStep1.setLayout(null);
    jlStep2.setIcon(PageDataDB.imgStep2);
    jlStep2.setText(Langs.sLangs[1][Langs.frmCA_Step2]);
    jlStep2.setBounds(new Rectangle(5,0,680,25));
    jpStep2.setPreferredSize(new Dimension(690, 160));
    jtResult.setRequestFocusEnabled(false);
    jtResult.setEditable(false);
    jtResult.setLineWrap(true);
    jtResult.setOpaque(false);
    jtResult.setPreferredSize(new Dimension(600, 22));
    jcbOpt.addActionListener(new frmCreateArray_jcbOpt_actionAdapter(this));
    jtaStep4.setLineWrap(true);
    jtaStep4.setWrapStyleWord(true);
    jbCancel.setPreferredSize(new Dimension(120, PageDataDB.ButHeight));
    jbOk.setPreferredSize(new Dimension(160, PageDataDB.ButHeight));
    jlStripeSize.setPreferredSize(new Dimension(120, 25));
    jlStripeSize.setHorizontalAlignment(SwingConstants.LEFT);
    jlStripeSize.setHorizontalTextPosition(SwingConstants.CENTER);
    jlStripeSize.setText(Langs.sLangs[1][Langs.frmCA_StripeSize]);
    jlStripeSize.setBounds(new Rectangle(10, 35, 80, 25));
    jcAutoLun.setPreferredSize(new Dimension(300, 23));
    jcAutoLun.setText(Langs.sLangs[1][Langs.frmCA_AutoLun]);
    jLabel1.setPreferredSize(new Dimension(340, 25));
    flowLayout8.setVgap(2);
    jtaSectorSizeDesc.setOpaque(false);
    jtaSectorSizeDesc.setFont(new Font(jtaSectorSizeDesc.getFont().toString(), Font.BOLD, 11));
    jtaSectorSizeDesc.setFont(new Font(jtaSectorSizeDesc.getFont().toString(), Font.BOLD, 11));
    jtaSectorSizeDesc.setPreferredSize(new Dimension(440, 50));
    jtaSectorSizeDesc.setBounds(new Rectangle(230, 78, 450, 100));
    jtaSectorSizeDesc.setRequestFocusEnabled(false);
    jtaSectorSizeDesc.setEditable(false);
    jtaSectorSizeDesc.setText("");
    jtaSectorSizeDesc.setLineWrap(true);
    jtaSectorSizeDesc.setWrapStyleWord(true);
    jcbSectorSize.setPreferredSize(new Dimension(110, 25));
    jcbSectorSize.setBounds(new Rectangle(90, 80, 120, 25));
    // This listener is attached before the two items. The first addItem selects its item and fires
    // the handler, which fills jtaSectorSizeDesc. ShowInit never touches this box.
    jcbSectorSize.addActionListener(new frmCreateArray_jcbSectorSize_actionAdapter(this));
    jcbSectorSize.addItem("512 Bytes");
    jcbSectorSize.addItem("4096 Bytes");
    jlSectorSize.setPreferredSize(new Dimension(120, 25));
    jlSectorSize.setBounds(new Rectangle(10, 80, 80, 25));
    jlSectorSize.setHorizontalAlignment(SwingConstants.LEFT);
    jlSectorSize.setHorizontalTextPosition(SwingConstants.CENTER);
    jlSectorSize.setText(Langs.sLangs[1][Langs.frmCA_SectorSize]);
    // Index 0 (8 KB) becomes stripe code 1, and index 5 (256 KB), which ShowInit selects by
    // default, becomes code 6.
    jcbStripeSize.addItem("8 KB");
    jcbStripeSize.addItem("16 KB");
    jcbStripeSize.addItem("32 KB");
    jcbStripeSize.addItem("64 KB");
    jcbStripeSize.addItem("128 KB");
    jcbStripeSize.addItem("256 KB");
    jcbStripeSize.setBounds(new Rectangle(90, 35, 120, 25));
    jpStep2.setLayout(null);
    jlStep3.setPreferredSize(new Dimension(680, 25));
    jlStep3.setIcon(PageDataDB.imgStep3);
    jlStep3.setText(Langs.sLangs[1][Langs.frmCA_Step3]);
    jpCtrl.setPreferredSize(new Dimension(680, 280));
    jpStep3.setPreferredSize(new Dimension(690, 320));
    jpStep3.setLayout(flowLayout6);
    jlStep4.setPreferredSize(new Dimension(680, 25));
    jlStep4.setIcon(PageDataDB.imgStep4);
    jlStep4.setText(Langs.sLangs[1][Langs.frmCA_Step4]);
    jcbOpt.addItem(Langs.sLangs[1][Langs.frmCA_Opt1]);
    // For this customer value only the label of item 1 changes. CreateArray still encodes index 1
    // as bytes 0x00,0x02.
    if (Customer.getCustomer() == Customer.CUSTOMER.CalDigit) {
        jcbOpt.addItem("Test Mode");
    } else {
        jcbOpt.addItem(Langs.sLangs[1][Langs.frmCA_Opt2]);
    }
    jtaStep4.setOpaque(false);
    jtaStep4.setFont(new Font(jtaStep4.getFont().toString(), Font.BOLD, 11));
    jtaStep4.setPreferredSize(new Dimension(460, 50));
    jtaStep4.setRequestFocusEnabled(false);
    jtaStep4.setText("");
    jpStep4.setPreferredSize(new Dimension(700, 90));
    jpStep4.setLayout(flowLayout3);
    jlStep5.setPreferredSize(new Dimension(680, 25));
    jlStep5.setIcon(PageDataDB.imgStep5);
    jlStep5.setText(Langs.sLangs[1][Langs.pb_Summary]);
    jlSpec.setPreferredSize(new Dimension(380, 15));
    jbCancel.setText(Langs.sLangs[1][Langs.pb_Cancel]);
    jbCancel.addActionListener(new frmCreateArray_jbCancel_actionAdapter(this));
    // Stays disabled until ShowInit or the RAID-level handler finds a free RAID number, or JBOD is
    // chosen.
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
    jpStep3.add(jlStep3, null);
    jbSelectAll.setText("Select all spare drivers");
    jbSelectAll.setPreferredSize(new Dimension(200, PageDataDB.ButHeight));
    jbSelectAll.addActionListener(new frmCreateArray_jbSelectAll_actionAdapter(this));

    // For this customer value the select-all button is not added, so bays can only be picked one
    // at a time in jpCtrl.
    if(Customer.getCustomer() != Customer.CUSTOMER.yano)
      jpStep3.add(jbSelectAll, null);

    jpStep3.add(jpCtrl, null);

    // Uses absolute bounds, so the option box, its description and the auto-LUN check box sit side
    // by side inside the flow-laid step 4 panel.
    typePanel.setLayout(null);
    typePanel.setPreferredSize(new Dimension(700, 60));

    jcbOpt.setBounds(new Rectangle(20, 5, 210, 20));
    jtaStep4.setBounds(new Rectangle(250, 3, 400, 60));
    jcAutoLun.setBounds(new Rectangle(20, 30, 210, 20));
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
    contentPane.add(jpStep1);
    contentPane.add(jpStep2);
    contentPane.add(jpStep3);
    contentPane.add(jpStep4);
    contentPane.add(jpStep5);
  }

  /**
   * Closes the dialog without sending any command.
   */
  public void jbCancel_actionPerformed(ActionEvent e) {
    dispose();
  }

  /**
   * Sends one command per chosen bay, each with its own progress dialog. If auto-LUN is ticked it
   * then maps one free LUN to each of those bays. The same NewCmds queue collects every command,
   * so each later progress dialog receives a queue that already holds the earlier ones.
   */
  public void CreateJBOD() {
    int iSpareDiskNo = 0;

    // Bays are numbered from 1, so index 0 of iDiskStatus is never read.
    for (int i =1; i <= PageDataDB.iMaxDisks; i++)
      if (jpCtrl.iDiskStatus[i] == 32) iSpareDiskNo++;

    // With no chosen bay, the method shows a warning and returns, and the dialog stays open.
    if (iSpareDiskNo == 0) {
      JOptionPane.showConfirmDialog(this, Langs.sLangs[1][Langs.frmCA_Msg1], Langs.sLangs[1][Langs.pb_WARNING]+" : "+Langs.sLangs[1][Langs.frmCA_MsgTitle1], JOptionPane.DEFAULT_OPTION);
      return;
    }

    byte[] bCmds;
    CmdQueue NewCmds = new CmdQueue();
      NewCmds.NewTimestamp();

      for (int i =1; i <= PageDataDB.iMaxDisks; i++) {
        if (jpCtrl.iDiskStatus[i] == 32) {

          // Byte 5 carries the bay number, so bay 7 gives 0x07.
          NewCmds.NewCommand(PageDataDB.GuiSrvIpAddr, PageDataDB.sSN, 1, 1, 1);
          bCmds = (byte[]) NewCmds.dmQueue.getValueAt(NewCmds.iRows, 5);

          bCmds[0]= (byte) 0xFF;
          bCmds[1]= 0x00;
          bCmds[2]= 0x00;
          bCmds[3]= 0x19; // PDISK_ENCLOSURE_INITIALIZE_DEVICE
          bCmds[4]= 0x02;
          bCmds[5]= (byte) i;
          bCmds[6]= (byte) 0x80;

           // A progress dialog is shown per bay, but iCmdCount is set to the total bay count each
           // time. The page refresh happens after each bay whose check succeeded.
           dlgProgressCheck oProgress = new dlgProgressCheck(null, "", true);
           oProgress.iCmdQueue = NewCmds;
           oProgress.iCheckType = 1;
           oProgress.lnTimestamp = NewCmds.GetTimestamp();
           oProgress.iCmdCount = iSpareDiskNo;

           // place progress dialog near this dialog
           Point oPoint = this.getLocation();
           oProgress.setLocation(oPoint.x + 50, oPoint.y + 50);
           oProgress.setVisible(true);

        if (oProgress.bCmdCheck)
          PageDataDB.PageRefresh(PageDataDB.GuiSrvIpAddr, PageDataDB.sSN, oPoint);

      }
    }

    // Map a free LUN to each new JBOD disk
    if (jcAutoLun.isSelected()) {
      // Marks where the LUN search resumes, so a LUN index chosen for one bay is not offered to a
      // later bay in the same run.
      int iDriveIndex = 0;

      for (int i =1; i <= PageDataDB.iMaxDisks; i++) {
        if (jpCtrl.iDiskStatus[i] == 32) {

          // Looks for the first LUN index from iDriveIndex up whose GetLunInfo text equals "ffff".
          // If none is left, that bay gets no LUN command.
          for (int j= iDriveIndex; j <= PageDataDB.iMaxLuns - 1; j++) {              
            String sLunInfo = PageDataDB.GetLunInfo(PageDataDB.sSN, j);

            if (sLunInfo.equals("ffff"))
            {
              iDriveIndex = j+1;

              NewCmds.NewCommand(PageDataDB.GuiSrvIpAddr, PageDataDB.sSN, 1, 1, 1);
              bCmds = (byte[]) NewCmds.dmQueue.getValueAt(NewCmds.iRows, 5);

              bCmds[0]= (byte) 0xFF;
              bCmds[1]= 0x00;
              bCmds[2]= 0x00;
              bCmds[3]= 0x26; // create LUN
              bCmds[4]= 0x03;
              bCmds[5]= (byte) j;
              // Byte 6 is 0x80 plus the bay number, for example bay 3 gives 0x83. The
              // create-volume path sends the RAID number here instead.
              bCmds[6]= (byte) (0x80 + i);
              bCmds[7]= 0x00;

              dlgProgressCheck oProgress = new dlgProgressCheck(null, "", true);
              oProgress.iCmdQueue = NewCmds;
              oProgress.iCheckType = 1;
              oProgress.lnTimestamp = NewCmds.GetTimestamp();
              oProgress.iCmdCount = iSpareDiskNo;

              // place progress dialog near this dialog
              Point oPoint = this.getLocation();
              oProgress.setLocation(oPoint.x + 50, oPoint.y + 50);
              oProgress.setVisible(true);

              if (oProgress.bCmdCheck)
                PageDataDB.PageRefresh(PageDataDB.GuiSrvIpAddr, PageDataDB.sSN, oPoint);

              // Stops after one LUN for this bay and moves on to the next bay.
              break; // for j
            }
          }
        }
      }
    }
    // The dialog closes here whatever the progress dialogs reported.
    dispose();

  }

  /**
   * Sends a single create-volume command listing the chosen bays one byte each, optionally
   * followed by one create-LUN command, and checks both through one progress dialog.
   */
  public void CreateArray(int iRAIDLevel) {

    int iSpareDiskNo = 0;

    for (int i =1; i <= PageDataDB.iMaxDisks; i++)
      if (jpCtrl.iDiskStatus[i] == 32) iSpareDiskNo++;

    // The RAID number from GetEmptyRaidNo is written into byte 5 and picks the tag bytes below. A
    // result of 0 makes the method return silently.
    int iEmptyRaidNo = PageDataDB.GetEmptyRaidNo(PageDataDB.sSN);

    if (iEmptyRaidNo == 0) return;

    byte[] bCmds;
    CmdQueue NewCmds = new CmdQueue();
      NewCmds.NewTimestamp();

      NewCmds.NewCommand(PageDataDB.GuiSrvIpAddr, PageDataDB.sSN, 1, 1, 1);
      bCmds = (byte[]) NewCmds.dmQueue.getValueAt(NewCmds.iRows, 5);

      bCmds[0]= (byte) 0xFF;
      bCmds[1]= 0x00;
      bCmds[2]= 0x00;
      bCmds[3]= 0x10; // CMD_CREATE_VOLUME
      bCmds[5]= (byte) iEmptyRaidNo;
      bCmds[6]= (byte) iRAIDLevel;
      bCmds[7]= 0x00;

      if (jcbStripeSize.getSelectedIndex() >= 0)
      {
        // Stripe code is the index plus one. Choosing 64 KB (index 3) gives 4.
        bCmds[7]= (byte) (jcbStripeSize.getSelectedIndex()+1); // Stripe Size
      }
      switch (jcbSectorSize.getSelectedIndex()) {
        case 1:
          // Index 1 (4096 Bytes) adds 0x10 to the stripe code, so 256 KB with 4096-byte sectors
          // gives 6 + 16 = 22, which is the value printed.
          bCmds[7]+=0x10;
          System.out.println("bCmds[7] :"+bCmds[7]);
          break;

        default:
          break;
      }

      // Any index other than 1, including -1 with nothing selected, encodes the same as index 0.
      switch (jcbOpt.getSelectedIndex()) {

        case 0:
          bCmds[8]= 0x01;
          bCmds[9]= 0x01;
          break;

        case 1:
          bCmds[8]= 0x00;
          bCmds[9]= 0x02;
          break;

        default:
          bCmds[8]= 0x01;
          bCmds[9]= 0x01;
          break;
      }//switch ()

      // Only the low 8 bits of the count are kept by the byte cast.
      bCmds[10]= (byte) iSpareDiskNo; // Disk number

      //Set Disk Drive
      int iDriveIndex = 0;
      // The bay numbers go from byte 11 upward in ascending order. With bays 2, 5 and 9 chosen,
      // bytes 11 to 13 hold 2, 5 and 9 and iDriveIndex ends at 3.
      for (int i =1; i <= PageDataDB.iMaxDisks; i++) {
        if (jpCtrl.iDiskStatus[i] == 32) {
          bCmds[11+iDriveIndex]= (byte) i;
          iDriveIndex++;
        }
      }

        // Four tag bytes follow directly after the last bay byte. RAID numbers 1 to 4 give four
        // copies of 0xA1 to 0xA4, and any other number gives 0x00 then three 0xFF.
        switch (iEmptyRaidNo) {
          case 1:
            bCmds[11+iDriveIndex]= (byte) 0xA1;
            bCmds[11+iDriveIndex+1]= (byte) 0xA1;
            bCmds[11+iDriveIndex+2]= (byte) 0xA1;
            bCmds[11+iDriveIndex+3]= (byte) 0xA1;
            break;
          case 2:
            bCmds[11+iDriveIndex]= (byte) 0xA2;
            bCmds[11+iDriveIndex+1]= (byte) 0xA2;
            bCmds[11+iDriveIndex+2]= (byte) 0xA2;
            bCmds[11+iDriveIndex+3]= (byte) 0xA2;
            break;
          case 3:
            bCmds[11+iDriveIndex]= (byte) 0xA3;
            bCmds[11+iDriveIndex+1]= (byte) 0xA3;
            bCmds[11+iDriveIndex+2]= (byte) 0xA3;
            bCmds[11+iDriveIndex+3]= (byte) 0xA3;
            break;
          case 4:
            bCmds[11+iDriveIndex]= (byte) 0xA4;
            bCmds[11+iDriveIndex+1]= (byte) 0xA4;
            bCmds[11+iDriveIndex+2]= (byte) 0xA4;
            bCmds[11+iDriveIndex+3]= (byte) 0xA4;
            break;
          default:
            bCmds[11+iDriveIndex]= (byte) 0x00;
            bCmds[11+iDriveIndex+1]= (byte) 0xFF;
            bCmds[11+iDriveIndex+2]= (byte) 0xFF;
            bCmds[11+iDriveIndex+3]= (byte) 0xFF;
            break;
        }//switch (iEmptyRaidNo) {

      // Byte 4 is 10 plus the bay count. For three bays that is 13, which is the index of the last
      // bay byte, not the tag bytes.
      bCmds[4]= (byte) (11+iDriveIndex-1);


    // Only the lowest LUN index whose info is "ffff" is used. The LUN command names the new RAID
    // number in byte 6 rather than a bay.
    if (jcAutoLun.isSelected()) {
      int iDriveIndex1 = -1;

      for (int i= 0; i <= PageDataDB.iMaxLuns - 1; i++) {
        String sLunInfo = PageDataDB.GetLunInfo(PageDataDB.sSN, i);

        if (sLunInfo.equals("ffff"))
        {
          iDriveIndex1 = i;
          break;
        }
      }
      
      if (iDriveIndex1 > -1) {
        NewCmds.NewCommand(PageDataDB.GuiSrvIpAddr, PageDataDB.sSN, 1, 1, 1);
        bCmds = (byte[]) NewCmds.dmQueue.getValueAt(NewCmds.iRows, 5);

        bCmds[0]= (byte) 0xFF;
        bCmds[1]= 0x00;
        bCmds[2]= 0x00;
        bCmds[3]= 0x26; // create LUN
        bCmds[4]= 0x03;
        bCmds[5]= (byte) iDriveIndex1;
        bCmds[6]= (byte) (iEmptyRaidNo);
        bCmds[7]= 0x00;
      }
    }



    // iCmdCount is fixed at 2 here, whether or not the LUN command was added.
    dlgProgressCheck oProgress = new dlgProgressCheck(null, "", true);
    oProgress.iCmdQueue = NewCmds;
    oProgress.iCheckType = 1;
    oProgress.lnTimestamp = NewCmds.GetTimestamp();
    oProgress.iCmdCount = 2;

    // place progress dialog near this dialog
    Point oPoint = this.getLocation();
    oProgress.setLocation(oPoint.x + 50, oPoint.y + 50);
    oProgress.setVisible(true);

    // When the check fails the dialog stays open, so the user can change the choices and press OK
    // again.
    if (oProgress.bCmdCheck)
    {
      PageDataDB.PageRefresh(PageDataDB.GuiSrvIpAddr, PageDataDB.sSN, oPoint);
        dispose();
    }



  }

    /**
     * Same flow as CreateArray, but the chosen bays are sent as a 24-bit map in bytes 11 to 13
     * with a fixed length byte, and the tag bytes sit at fixed positions 15 to 18.
     */
    public void CreateLargeArray(int iRAIDLevel) {

    int iSpareDiskNo = 0;

    for (int i =1; i <= PageDataDB.iMaxDisks; i++)
      if (jpCtrl.iDiskStatus[i] == 32) iSpareDiskNo++;

    int iEmptyRaidNo = PageDataDB.GetEmptyRaidNo(PageDataDB.sSN);

    if (iEmptyRaidNo == 0) return;

    byte[] bCmds;
    CmdQueue NewCmds = new CmdQueue();
      NewCmds.NewTimestamp();

      NewCmds.NewCommand(PageDataDB.GuiSrvIpAddr, PageDataDB.sSN, 1, 1, 1);
      bCmds = (byte[]) NewCmds.dmQueue.getValueAt(NewCmds.iRows, 5);

      bCmds[0]= (byte) 0xFF;
      bCmds[1]= 0x00;
      bCmds[2]= 0x00;
      bCmds[3]= (byte) 0xCC; // CMD_CREATE_LARGE_VOLUME
      // The length byte is 13 regardless of how many bays are chosen, because the bay map has a
      // fixed size.
      bCmds[4]= 0x0D;
      bCmds[5]= (byte) iEmptyRaidNo;
      bCmds[6]= (byte) iRAIDLevel;

      bCmds[7]= 0x00;

      if (jcbStripeSize.getSelectedIndex() >= 0)
      {
        bCmds[7]= (byte) (jcbStripeSize.getSelectedIndex()+1); // Stripe Size
      }
      switch (jcbSectorSize.getSelectedIndex()) {
        case 1:
          bCmds[7]+=0x10;
          System.out.println("bCmds[7] :"+bCmds[7]);
          break;

        default:
          break;
      }

      switch (jcbOpt.getSelectedIndex()) {

        case 0:
          bCmds[8]= 0x01;
          bCmds[9]= 0x01;
          break;

        case 1:
          bCmds[8]= 0x00;
          bCmds[9]= 0x02;
          break;

        default:
          bCmds[8]= 0x01;
          bCmds[9]= 0x01;
          break;
      }//switch ()

      bCmds[10]= (byte) iSpareDiskNo; //Disk Number


      // Drive bitmap: one character per bay, packed into bytes 11..13
      StringBuffer sDriveMap=new StringBuffer(32);
      // One character per bay for bays 1 to 24, starting as all zeros.
      sDriveMap.append("000000000000000000000000");

      //Set Disk Drive
      for (int i =1; i <= PageDataDB.iMaxDisks; i++) {
        if (jpCtrl.iDiskStatus[i] == 32) {
          // Bay i sets the character at index i-1, so bay 1 is the leftmost character before the
          // reversal.
          sDriveMap.replace(i-1,i,"1");
        }
      }
      
      // reverse() reverses the buffer in place and returns the same buffer, so afterwards index 0
      // holds bay 24 and index 23 holds bay 1. The replace copies those 23 characters back onto
      // themselves.
      sDriveMap.replace(0,23,sDriveMap.reverse().substring(0,23)); 

      System.out.println("sDriveMap.substring(16,24):"+sDriveMap.substring(16, 24));
      System.out.println("sDriveMap.substring(8, 16):"+sDriveMap.substring(8, 16));
      System.out.println("sDriveMap.substring(0,  8):"+sDriveMap.substring(0,  8));

      // Each byte is built from two 4-character binary nibbles. Byte 11 covers bays 8 down to 1,
      // byte 12 covers bays 16 to 9 and byte 13 covers bays 24 to 17, so bit k of byte 11 is bay
      // k+1. With bays 1 and 3 chosen, byte 11 is binary 00000101, which is 5.
      bCmds[11]= (byte) ((Byte.parseByte(sDriveMap.substring(16,20).trim(), 2 )<<4) + Byte.parseByte(sDriveMap.substring(20,24).trim(), 2 ));
      bCmds[12]= (byte) ((Byte.parseByte(sDriveMap.substring(8,12).trim(), 2 )<<4) + Byte.parseByte(sDriveMap.substring(12,16).trim(), 2 ));
      bCmds[13]= (byte) ((Byte.parseByte(sDriveMap.substring(0,4).trim(), 2 )<<4) + Byte.parseByte(sDriveMap.substring(4,8).trim(), 2 ));

      bCmds[14]= 0x00; //reserved 
    
      // The tag values match CreateArray, but the fallback order is 0xFF,0xFF,0xFF,0x00, the
      // reverse of the list path.
      switch (iEmptyRaidNo) {
          case 1:
            bCmds[15]= (byte) 0xA1;
            bCmds[16]= (byte) 0xA1;
            bCmds[17]= (byte) 0xA1;
            bCmds[18]= (byte) 0xA1;
            break;
          case 2:
            bCmds[15]= (byte) 0xA2;
            bCmds[16]= (byte) 0xA2;
            bCmds[17]= (byte) 0xA2;
            bCmds[18]= (byte) 0xA2;
            break;
          case 3:
            bCmds[15]= (byte) 0xA3;
            bCmds[16]= (byte) 0xA3;
            bCmds[17]= (byte) 0xA3;
            bCmds[18]= (byte) 0xA3;
            break;
          case 4:
            bCmds[15]= (byte) 0xA4;
            bCmds[16]= (byte) 0xA4;
            bCmds[17]= (byte) 0xA4;
            bCmds[18]= (byte) 0xA4;
            break;
          default:
            bCmds[15]= (byte) 0xFF;
            bCmds[16]= (byte) 0xFF;
            bCmds[17]= (byte) 0xFF;
            bCmds[18]= (byte) 0x00;
            break;
      }//switch (iEmptyRaidNo) {
        
    // The auto-LUN step is identical to the one in CreateArray: lowest "ffff" LUN index, RAID
    // number in byte 6.
    if (jcAutoLun.isSelected()) {
      int iDriveIndex1 = -1;

      for (int i= 0; i <= PageDataDB.iMaxLuns - 1; i++) {
        String sLunInfo = PageDataDB.GetLunInfo(PageDataDB.sSN, i);

        if (sLunInfo.equals("ffff"))
        {
          iDriveIndex1 = i;
          break;
        }
      }
      
      if (iDriveIndex1 > -1) {
        NewCmds.NewCommand(PageDataDB.GuiSrvIpAddr, PageDataDB.sSN, 1, 1, 1);
        bCmds = (byte[]) NewCmds.dmQueue.getValueAt(NewCmds.iRows, 5);

        bCmds[0]= (byte) 0xFF;
        bCmds[1]= 0x00;
        bCmds[2]= 0x00;
        bCmds[3]= 0x26; // create LUN
        bCmds[4]= 0x03;
        bCmds[5]= (byte) iDriveIndex1;
        bCmds[6]= (byte) (iEmptyRaidNo);
        bCmds[7]= 0x00;
      }
    }


    dlgProgressCheck oProgress = new dlgProgressCheck(null, "", true);
    oProgress.iCmdQueue = NewCmds;
    oProgress.iCheckType = 1;
    oProgress.lnTimestamp = NewCmds.GetTimestamp();
    oProgress.iCmdCount = 2;

    // place progress dialog near this dialog
    Point oPoint = this.getLocation();
    oProgress.setLocation(oPoint.x + 50, oPoint.y + 50);
    oProgress.setVisible(true);

    if (oProgress.bCmdCheck)
    {
      PageDataDB.PageRefresh(PageDataDB.GuiSrvIpAddr, PageDataDB.sSN, oPoint);
        dispose();
    }
   



  }

  /**
   * Maps the list index to the level code sent in byte 6: 0→0, 1→1, 2→5, 3→8, 4→6, 5→120. The
   * codes for the items labelled 6 and 0 + 1 are 8 and 6, not their label numbers.
   */
  public void jbOk_actionPerformed(ActionEvent e) {

    int irl = -1;

    switch (jcbRAIDLevel.getSelectedIndex()) {
      case 0:
        irl  = 0;
        break;
      case 1:
        irl  = 1;
        break;
      case 2:
        irl = 5;
        break;
      case 3:
        irl = 8;
        break;
      case 4:
        irl = 6;
        break;
      case 5:
        irl = 120;
        break;

    }

    // JBOD is checked before the model test, so it never reaches the create-volume paths.
    if (jcbRAIDLevel.getSelectedIndex() == 5) { // JBOD
      CreateJBOD();
      return;
    }else if (PageDataDB.GetModelName(PageDataDB.sSN).trim().equals("61100") ||
          PageDataDB.GetModelName(PageDataDB.sSN).trim().equals("A24S-PA") ||
          PageDataDB.GetModelName(PageDataDB.sSN).trim().equals("HDPro24") ||
          PageDataDB.GetModelName(PageDataDB.sSN).trim().equals("SA-8808S")){
      // Only for the four model names above, and only when GetBayNumber returns 5, is the bit-map
      // command used. Every other case uses the per-bay list form.
      switch (PageDataDB.GetBayNumber(PageDataDB.sSN)) {
        case 5:
          CreateLargeArray(irl);
          break;
        default:
          CreateArray(irl);
          break;
      }//switch(){
    }else{
      CreateArray(irl);
    }

  }

  /**
   * Calls jpCtrl.DiskSetting for every bay up to GetBayNumberR whose status is 16, and leaves
   * other bays unchanged.
   */
  public void jbSelectAll_actionPerformed(ActionEvent e) {

    for (int i =1; i <= PageDataDB.GetBayNumberR(PageDataDB.sSN); i++) {
      if (!(jpCtrl.iDiskStatus[i] == 16)) continue;
      jpCtrl.DiskSetting(i);
    }
  }

  /**
   * Runs on every show, so reopening the dialog discards the previous selections.
   */
  public void this_componentShown(ComponentEvent e) {

    ShowInit();

  }

  public void ShowInit(){

    if (PageDataDB.GetBayNumber(PageDataDB.sSN) == 0) {
    }

    // The operation code is set before DiskInit, which reloads the bay states that the create
    // methods later read from iDiskStatus.
    jpCtrl.iOperation = 1;
    jpCtrl.DiskInit(PageDataDB.sSN);
    // setSelectedIndex fires the combo box's action listener even when the index does not change.
    // This runs jcbRAIDLevel_actionPerformed, which sets the icon, description and OK state before
    // the check below repeats it.
    if(Customer.getCustomer() != Customer.CUSTOMER.yano)
      jcbRAIDLevel.setSelectedIndex(2);
    else{
      jcbRAIDLevel.setSelectedIndex(3);
    }
    // Selects the last stripe item, 256 KB. jcbSectorSize is not reset, so its choice carries over
    // between shows.
    jcbStripeSize.setSelectedIndex(jcbStripeSize.getItemCount()-1);
    jcbOpt.setSelectedIndex(0);
    jcAutoLun.setSelected(true);

    // With no free RAID number, OK is disabled and the summary shows the "none" text. Otherwise
    // the summary reports the value returned by GetEmptyRaidNo.
    if (PageDataDB.GetEmptyRaidNo(PageDataDB.sSN) == 0) {
      jbOk.setEnabled(false);
      jtResult.setText(Langs.sLangs[1][Langs.frmCA_Result1]);
    }
    else {
      jbOk.setEnabled(true);
      jtResult.setText(Langs.sLangs[1][Langs.frmCA_Result2_1]+" "+PageDataDB.GetEmptyRaidNo(PageDataDB.sSN)+" "+Langs.sLangs[1][Langs.frmCA_Result2_2]);
    }
    // For this customer value the option step is hidden and the dialog is made 100 pixels shorter
    // to close the gap.
    if(Customer.getCustomer() == Customer.CUSTOMER.yano){
      jpStep4.setVisible(false);
      this.setSize(720, 680);
    }
    
  }

  /**
   * Updates the picture, description and OK state whenever the level changes. ShowInit also
   * triggers it through setSelectedIndex.
   */
  public void jcbRAIDLevel_actionPerformed(ActionEvent e) {
    
    // These controls are enabled again first, so leaving JBOD restores the ones the JBOD case
    // disables.
    jcbStripeSize.setEnabled(true);
    jcbSectorSize.setEnabled(true);
    jcbOpt.setEnabled(true);
    if (PageDataDB.GetEmptyRaidNo(PageDataDB.sSN) == 0) {
      jbOk.setEnabled(false);
      jtResult.setText(Langs.sLangs[1][Langs.frmCA_Result1]);
    }
    else {
      jbOk.setEnabled(true);
      jtResult.setText(Langs.sLangs[1][Langs.frmCA_Result2_1]+" "+PageDataDB.GetEmptyRaidNo(PageDataDB.sSN)+" "+Langs.sLangs[1][Langs.frmCA_Result2_2]);
    }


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
      // JBOD disables stripe, sector and option, and it enables OK even when no RAID number is
      // free, because CreateJBOD does not use GetEmptyRaidNo.
      case 5:
        jlRLPic.setIcon(PageDataDB.imgjbod);

        jtaRLDesc.setText(Langs.sLangs[1][Langs.frmCA_RLDescJBOD]);
        jcbStripeSize.setEnabled(false);
        jcbSectorSize.setEnabled(false);
        jcbOpt.setEnabled(false);

        jbOk.setEnabled(true);
        jtResult.setText(Langs.sLangs[1][Langs.frmCA_Result3]);

        break;
    }

  }

  /**
   * Shows the description for the chosen option. Any index other than 0 or 1 clears the text.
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
   * The description strings depend on the customer value. An index other than 0 or 1 leaves the
   * previous text in place.
   */
  public void jcbSectorSize_actionPerformed(ActionEvent e) {
    if(Customer.getCustomer() == Customer.CUSTOMER.Accusys){
      switch (jcbSectorSize.getSelectedIndex()) {
        case 0:
          jtaSectorSizeDesc.setText(Langs.sLangs[1][Langs.frmCA_SectorSizeDesc512_1]);
          break;
        case 1:
          jtaSectorSizeDesc.setText(Langs.sLangs[1][Langs.frmCA_SectorSizeDesc4096_1]);
          break;
        default:
          break;

      }
    }else{
      switch (jcbSectorSize.getSelectedIndex()) {
        case 0:
          jtaSectorSizeDesc.setText(Langs.sLangs[1][Langs.frmCA_SectorSizeDesc512]);
          break;
        case 1:
          jtaSectorSizeDesc.setText(Langs.sLangs[1][Langs.frmCA_SectorSizeDesc4096]);
          break;
        default:
          break;
      }
    }
  }

}
