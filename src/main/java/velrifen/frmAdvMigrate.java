/*
 * Runs a modal dialog that migrates a RAID array to another RAID level and drive count, in one of
 * two layouts chosen by PageDataDB.isSupport460SC on the current serial. In the 460SC layout,
 * clicking a disk button in jpCtrl2 sets selectedArrayNo and raidLevel, which fill jcRAIDLevel;
 * picking a target level fills jcDiskNumber; ticking jcCheck enables jbOk, which sends a 10-byte
 * command through InBandProgressBar. In the other layout, ShowInit hands jtResult, jcCheck and
 * jbOk to jpCtrl, the combo boxes steer jpCtrl's migrate fields, and jbOk queues a 13-byte command
 * in a CmdQueue watched by dlgProgressCheck. Both paths close the dialog only when the command
 * reports completion.
 */
package velrifen;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;

import velrifen.InBandAPI.InBandProgressBar;
import velrifen.InBandAPI.RAIDInfoPage;

/**
 * Listens for its own disk-button clicks in the 460SC layout; the other controls report through
 * separate adapter objects.
 */
public class frmAdvMigrate extends JDialog implements ActionListener
{
  /**
   * Count of usable disks from the last ShowInit in the non-460SC layout, copied into
   * jpCtrl.iAvailableDisk.
   */
  int			iAvailableDisk=0;
  JPanel		contentPane		= new JPanel();
  /**
   * Disk panel used only when the serial is not 460SC-capable.
   */
  jpController		jpCtrl			= new jpController();
  /**
   * Disk panel used only in the 460SC layout; its diskmember buttons feed actionPerformed.
   */
  jpController2		jpCtrl2			= new jpController2();
  JPanel		jpStep1			= new JPanel();
  JLabel		jlStep1			= new JLabel();

  JPanel		jpDiskSelect		= new JPanel();
  JLabel		jlDiskNumber		= new JLabel();

  JPanel		jpStep2			= new JPanel();
  JLabel		jlStep2			= new JLabel();
  JCheckBox		jcCheck			= new JCheckBox();

  JPanel		jpStep3			= new JPanel();
  JLabel		jlStep3			= new JLabel();
		JLabel			jlSpec			= new JLabel();
  JButton		jbCancel		= new JButton();
    /**
     * Holds text entries in the non-460SC layout and ArrayLevlInfo objects in the 460SC layout, so
     * every cast to ArrayLevlInfo is limited to the 460SC branches.
     */
    JComboBox jcRAIDLevel = new JComboBox();
    /**
     * Holds "N drives" strings in the non-460SC layout and ExpansionInfo objects in the 460SC
     * layout.
     */
    JComboBox jcDiskNumber 		= new JComboBox();
    JLabel jLabel1 		= new JLabel();
  JButton		jbOk			= new JButton();

  JTextArea		jtResult		= new JTextArea();
  /**
   * Array owning the last clicked disk: -1 before any click, 0 when the disk belongs to no array.
   */
  int     selectedArrayNo = -1;
  /**
   * Current RAID level of selectedArrayNo as reported by RAIDInfoPage; -1 until an array disk is
   * clicked or after a non-array disk is clicked.
   */
  int     raidLevel = -1;


  public frmAdvMigrate()
  {
    // Passes no owner frame and modal true, so setVisible on this dialog blocks its caller until
    // it is closed.
    super((Frame)null,"",true);
    try
    {
      jbInit();
    }
    catch(Exception e)
    {
      // A failure while building the layout is only printed; the dialog can still be shown with
      // whatever parts were built.
      e.printStackTrace();
    }
  }

  /**
   * Builds the three step panels and picks the disk panel, sizes and listeners by isSupport460SC;
   * ShowInit fills the lists later, when the dialog is shown.
   */
  private void jbInit() throws Exception
  {
    jpStep1.setBorder(null);
    jpStep1.setLayout(new FlowLayout(FlowLayout.RIGHT));
    jlStep1.setPreferredSize(new Dimension(660, 25));
    jlStep1.setIcon(PageDataDB.imgStep1);
    jlStep1.setText(Langs.sLangs[1] [Langs.frmMig_Step1]);
    jlStep1.setVerticalAlignment(SwingConstants.TOP);
    jpDiskSelect.setBorder(null);
    jpDiskSelect.setPreferredSize(new Dimension(650, 40));
    jpDiskSelect.setLayout(new FlowLayout(FlowLayout.RIGHT));
    jlDiskNumber.setPreferredSize(new Dimension(80, 15));
    jlDiskNumber.setText( Langs.sLangs[1] [Langs.frmMig_DiskNumber]);

    jpStep2.setBorder(null);
    jpStep2.setPreferredSize(new Dimension(670, 75));
    jpStep2.setLayout(new FlowLayout(FlowLayout.RIGHT));
    jlStep2.setPreferredSize(new Dimension(660, 30));
    jlStep2.setIcon(PageDataDB.imgStep2);
    jlStep2.setText(Langs.sLangs[1] [Langs.frmMig_Step2]);
    jcCheck.setPreferredSize(new Dimension(550, 30));
    jcCheck.setText(Langs.sLangs[1] [Langs.pb_Confirm]);
    jcCheck.addActionListener(new frmAdvMigrate_jcCheck_actionAdapter(this));
    jpStep3.setOpaque(false);
    jpStep3.setBorder(null);
    jpStep3.setPreferredSize(new Dimension(670, 125));
    jpStep3.setLayout(new FlowLayout(FlowLayout.RIGHT));
    jlStep3.setPreferredSize(new Dimension(660, 30));
    jlStep3.setIcon(PageDataDB.imgStep5);
    jlStep3.setText(Langs.sLangs[1] [Langs.pb_Summary]);
		jlSpec.setPreferredSize(new Dimension(380, 15));
    jbCancel.setPreferredSize(new Dimension(130, PageDataDB.ButHeight));
    jbCancel.setText(Langs.sLangs[1] [Langs.pb_Cancel]);
    jbCancel.addActionListener(new frmAdvMigrate_jbCancel_actionAdapter(this));
    contentPane.setLayout(new FlowLayout(FlowLayout.RIGHT));

    // 460SC layout: the taller jpCtrl2 panel and a 700x700 dialog; jcRAIDLevel starts empty and is
    // filled by disk clicks.
    if (PageDataDB.isSupport460SC(PageDataDB.sSN)) {
      jpStep1.setPreferredSize(new Dimension(700, 440));
      try {
        // A failed stepUpdate is only printed, so the listener loop below runs on whatever disk
        // buttons jpCtrl2 holds.
        jpCtrl2.stepUpdate();
      }catch(Exception e) {
        System.err.println(e);
      }
      jpCtrl2.setPreferredSize(new Dimension(680, 360));

      // Registers this dialog on each non-null disk button of each of the 8 enclosure slots whose
      // bay count for the host row selected in jtHostList is nonzero; actionPerformed walks the
      // same slots to find the source.
      for (int i=0; i<8; i++) {
        if (((CtrlPage)PageDataDB.jtHostList.getValueAt(PageDataDB.jtHostList.getSelectedRow(),
                            PageDataDB.iHostList_IP)).ctrlPage.getBayNumofEnclosure(i)!=0) {
          for (int j=0; j<jpCtrl2.diskmember[i].disk.length; j++) {
            if (jpCtrl2.diskmember[i].disk[j]!=null)
              jpCtrl2.diskmember[i].disk[j].addActionListener(this);
          }
        }
      }

      this.setSize(700, 700);
    } else {
      jpStep1.setPreferredSize(new Dimension(670, 350));
      jpCtrl.setPreferredSize(new Dimension(660, 280));
      this.setSize(700, 600);

      jcRAIDLevel.addItem(Langs.sLangs[1] [Langs.frmMig_RAIDLevel] + " 0");
      jcRAIDLevel.addItem(Langs.sLangs[1] [Langs.frmMig_RAIDLevel] + " 5");
      jcRAIDLevel.addItem(Langs.sLangs[1] [Langs.frmMig_RAIDLevel] + " 6");
      jcRAIDLevel.addItem(Langs.sLangs[1] [Langs.frmMig_RAIDLevel] + " 0+1");
      jcRAIDLevel.setSelectedIndex(0);
    }

    this.addComponentListener(new frmAdvMigrate_this_componentAdapter(this));
    jcRAIDLevel.setPreferredSize(new Dimension(150, 23));
    jcRAIDLevel.addActionListener(new frmAdvMigrate_jcRAIDLevel_actionAdapter(this));
    jcDiskNumber.setPreferredSize(new Dimension(120, 23));
    jcDiskNumber.addActionListener(new frmAdvMigrate_jcDiskNumber_actionAdapter(this));
    jLabel1.setPreferredSize(new Dimension(100, 15));
    jLabel1.setText(Langs.sLangs[1] [Langs.frmMig_TotalDrives]);
    // Stays disabled until the confirm check in jcCheck_actionPerformed or jpCtrl.CheckResult
    // turns it on.
    jbOk.setEnabled(false);
    jbOk.setPreferredSize(new Dimension(100, PageDataDB.ButHeight));
    jbOk.setText(Langs.sLangs[1] [Langs.frmMig_Migrate]);
    jbOk.addActionListener(new frmAdvMigrate_jbOk_actionAdapter(this));
    jtResult.setOpaque(false);
    jtResult.setPreferredSize(new Dimension(600, 40));
    jtResult.setRequestFocusEnabled(false);
    jtResult.setEditable(false);
    jpStep2.add(jlStep2);
    jpStep2.add(jcCheck);
    jpStep3.add(jlStep3);
    jpStep3.add(jtResult);
		jpStep3.add(jlSpec);
    jpStep3.add(jbOk);
    jpStep3.add(jbCancel);
    jpDiskSelect.add(jlDiskNumber);
    jpDiskSelect.add(jcRAIDLevel);
    jpDiskSelect.add(jLabel1);
    jpDiskSelect.add(jcDiskNumber);
    jpStep1.add(jlStep1);
    // Only one of jpCtrl and jpCtrl2 is placed in the dialog, matching the branch taken above.
    if (PageDataDB.isSupport460SC(PageDataDB.sSN)) {
      jpStep1.add(jpCtrl2);
    } else {
      jpStep1.add(jpCtrl);
    }
    jpStep1.add(jpDiskSelect);

    contentPane.add(jpStep1);
    contentPane.add(jpStep2);
    contentPane.add(jpStep3);
    this.add(contentPane);
  }

    /**
     * Runs ShowInit each time the dialog becomes visible, through the component adapter added in
     * jbInit.
     */
    public void this_componentShown(ComponentEvent e) {
      ShowInit();
    }

    /**
     * Resets the controls on each show; the closing setSelectedIndex calls fire the combo
     * listeners, so the level and disk lists are rebuilt from the state set here.
     */
    public void ShowInit()
    {

      // Puts one default-constructed entry in each combo and disables both, so nothing can be
      // migrated until a disk click in actionPerformed supplies real choices.
      if(PageDataDB.isSupport460SC(PageDataDB.sSN) == true) {
        //Migrate
        jcRAIDLevel.addItem(new ArrayLevlInfo());
        jcDiskNumber.addItem(new  ExpansionInfo());
        jcRAIDLevel.setEnabled(false);
        jcDiskNumber.setEnabled(false);
      } else {
          if(PageDataDB.GetBayNumber(PageDataDB.sSN) == 0) {
              //Default Enclosure
          }
          // Hands this dialog's result area, check box and OK button to jpCtrl and sets operation
          // 5 before DiskInit reads the disks.
          jpCtrl.iOperation		= 5;
          jpCtrl.jtResult			= jtResult;
          jpCtrl.jcCheck  			= jcCheck;
          jpCtrl.jbOk				= jbOk;

          jpCtrl.DiskInit(PageDataDB.sSN);
  // Check Available Disks
          iAvailableDisk	= 0;
          // Disks are numbered from 1; a disk counts only if its status equals 16 and its number
          // is within GetBayNumberR, e.g. with 8 bays, status 16 on disks 2, 5 and 9 gives 2.
          for(int iDiskNo = 1 ; iDiskNo<=PageDataDB.iMaxDisks ; iDiskNo++)
          {
              if(jpCtrl.iDiskStatus[iDiskNo] == 16 &&
                      iDiskNo <= PageDataDB.GetBayNumberR(PageDataDB.sSN))
              {
                  iAvailableDisk++;
              }
          }
          jpCtrl.iAvailableDisk	= iAvailableDisk;
      }

      // Index 0 needs at least one entry; both branches above leave at least one in jcRAIDLevel
      // before this call.
      jcRAIDLevel.setSelectedIndex(0);
      jcDiskNumber.setSelectedIndex(0);
    }

  public void jbCancel_actionPerformed(ActionEvent e)
  {
    dispose();
  }

  /**
   * In the 460SC layout, enables the confirm check only when the chosen entry has a disk count
   * other than -1; an empty list leaves it unchanged.
   */
  public void jcDiskNumber_actionPerformed(ActionEvent e)
  {
    if(PageDataDB.isSupport460SC(PageDataDB.sSN) == true) {
      if (jcDiskNumber.getItemCount() <= 0) {
        ;
      } else {
        if (((ExpansionInfo)jcDiskNumber.getSelectedItem()).getDiskNo() == -1)
          jcCheck.setEnabled(false);
        else
          jcCheck.setEnabled(true);
      }
    } else {
        if(jcDiskNumber.getSelectedIndex()>=0)
        {
            // Reads the drive count from the first two characters of the entry text: "3 drives"
            // gives "3 " trimmed to 3, and "12 drives" gives 12.
            jpCtrl.iMigrateDiskNumber	= Integer2.parseInt(jcDiskNumber.getItemAt(jcDiskNumber.getSelectedIndex()).toString().substring(0,2).trim());
        }
        System.out.println("Migrate Drive Number : " + jpCtrl.iMigrateDiskNumber);
        // Operation 11 is in effect only while DiskSetting runs on jpCtrl's last disk; operation
        // 10 is left set afterward.
        jpCtrl.iOperation		= 11;
        jpCtrl.DiskSetting(jpCtrl.iLastDiskNo);
        jpCtrl.iOperation		= 10;
    }
  }

  public void jbOk_actionPerformed(ActionEvent e)
  {
    // Both branches send one migrate command built from the current selections; the dialog closes
    // only when the command is reported finished.
    if(PageDataDB.isSupport460SC(PageDataDB.sSN) == true) {
      InBandProgressBar dir = new InBandProgressBar(this);
      // Layout: leading command bytes (-59 is the same byte as 0xC5), array number, current level,
      // target level, target drive count, then four equal bytes chosen by array number.
      byte[] Cmds = new byte[10];
      Cmds[0] = -59;
      Cmds[1] = 0x08;
      Cmds[2] = (byte)selectedArrayNo;
      Cmds[3] = (byte)this.raidLevel;
      Cmds[4] = (byte)((ArrayLevlInfo)jcRAIDLevel.getSelectedItem()).getArrayLevel();
      Cmds[5] = (byte)((ExpansionInfo)jcDiskNumber.getSelectedItem()).getDiskNo();
      // Arrays 1 to 4 each get their own fill byte; any other value, including -1 and 0, fills all
      // four with 0xFF.
      switch (selectedArrayNo) {
        case 1: Cmds[6] = (byte) 0xA1; Cmds[7] = (byte) 0xA1; Cmds[8] = (byte) 0xA1; Cmds[9] = (byte) 0xA1;   break;
        case 2: Cmds[6] = (byte) 0xA2; Cmds[7] = (byte) 0xA2; Cmds[8] = (byte) 0xA2; Cmds[9] = (byte) 0xA2;   break;
        case 3: Cmds[6] = (byte) 0xA3; Cmds[7] = (byte) 0xA3; Cmds[8] = (byte) 0xA3; Cmds[9] = (byte) 0xA3;   break;
        case 4: Cmds[6] = (byte) 0xA4; Cmds[7] = (byte) 0xA4; Cmds[8] = (byte) 0xA4; Cmds[9] = (byte) 0xA4;   break;
        default: Cmds[6] = (byte) 0xFF; Cmds[7] = (byte) 0xFF; Cmds[8] = (byte) 0xFF; Cmds[9] = (byte) 0xFF;  break;
      }
      dir.addCmd(PageDataDB.GuiSrvIpAddr, PageDataDB.sSN , Cmds);
      // If CommandFinsh returns false the dialog stays open with the current selections.
      if(dir.CommandFinsh()) {
        this.dispose();
      }

    } else {
      CmdQueue	CmdQueue	= new CmdQueue();
      CmdQueue.NewTimestamp();
      // NewCommand appends a row to the queue; the payload array at that row's column 5 is then
      // filled in place, so writing Data fills the queued command.
      CmdQueue.NewCommand(PageDataDB.GuiSrvIpAddr, PageDataDB.sSN,1,1,1);
      byte[]	Data	= (byte[])(CmdQueue.dmQueue.getValueAt(CmdQueue.iRows, 5));
      Data[0]	= -1;	//Session-ID
      Data[1]	= 0;	//Frame-ID
      Data[2]	= 0;	//Option
      Data[3]	= (byte) 0xC5;	//Command-ID
      Data[4] = 0x08;	//Sub-ID
      Data[5] = (byte)jpCtrl.iSelectArrayNumber;
      // Current level comes from PageDataDB for the array jpCtrl reports as selected, not from the
      // raidLevel field used in the 460SC path.
      Data[6] = (byte)PageDataDB.GetRAIDLevel(PageDataDB.sSN, jpCtrl.iSelectArrayNumber);
      // Maps combo index to the target level byte: index 0 sends 0x00, 1 sends 0x05, 2 (labelled
      // 6) sends 0x08 and 3 (labelled 0+1) sends 0x06; an index of -1 leaves Data[7] as NewCommand
      // created it.
      switch(jcRAIDLevel.getSelectedIndex())
      {
        case 0:Data[7]	= 0x00;break;
        case 1:Data[7]	= 0x05;break;
        case 2:Data[7]	= 0x08;break;
        case 3:Data[7]	= 0x06;break;
      }
      Data[8] = (byte)(jpCtrl.iMigrateDiskNumber);
      // Same per-array fill as the 460SC command, here in Data[9] to Data[12].
      switch (jpCtrl.iSelectArrayNumber) {
        case 1: Data[9] = (byte) 0xA1; Data[10] = (byte) 0xA1; Data[11] = (byte) 0xA1; Data[12] = (byte) 0xA1;   break;
        case 2: Data[9] = (byte) 0xA2; Data[10] = (byte) 0xA2; Data[11] = (byte) 0xA2; Data[12] = (byte) 0xA2;   break;
        case 3: Data[9] = (byte) 0xA3; Data[10] = (byte) 0xA3; Data[11] = (byte) 0xA3; Data[12] = (byte) 0xA3;   break;
        case 4: Data[9] = (byte) 0xA4; Data[10] = (byte) 0xA4; Data[11] = (byte) 0xA4; Data[12] = (byte) 0xA4;   break;
        default: Data[9] = (byte) 0xFF; Data[10] = (byte) 0xFF; Data[11] = (byte) 0xFF; Data[12] = (byte) 0xFF;  break;
      }

      dlgProgressCheck dlgChk	= new dlgProgressCheck(null,"",true);
      dlgChk.iCmdQueue		= CmdQueue;
      // Tells the check dialog to watch one command stamped with the timestamp taken before
      // NewCommand.
      dlgChk.iCheckType		= 1;
      dlgChk.lnTimestamp	= CmdQueue.GetTimestamp();
      dlgChk.iCmdCount		= 1;
      Point		p		= this.getLocation();
      dlgChk.setLocation(p.x+50, p.y+50);
      // bCmdCheck is read after setVisible returns; false leaves this dialog open, true refreshes
      // the host page at this dialog's position and closes it.
      dlgChk.setVisible(true);
      if (dlgChk.bCmdCheck==false)
      {
        ;
      }
      else
      {
        PageDataDB.PageRefresh(PageDataDB.GuiSrvIpAddr, PageDataDB.sSN, p);
        dispose();
      }
    }
  }

  /**
   * Ticking locks the disk panel and both combos and enables OK, but only when a real disk count
   * is chosen; unticking always unlocks them and disables OK.
   */
  public void jcCheck_actionPerformed(ActionEvent e)
  {
    if(PageDataDB.isSupport460SC(PageDataDB.sSN) == true) {
      if (jcCheck.isSelected()) {
        if (((ExpansionInfo)jcDiskNumber.getSelectedItem()).getDiskNo() != -1) {
          this.jpCtrl2.setEnabled(false);
          jcDiskNumber.setEnabled(false);
          jcRAIDLevel.setEnabled(false);
          jbOk.setEnabled(true);
        }
      } else {
        this.jpCtrl2.setEnabled(true);
        jcDiskNumber.setEnabled(true);
        jcRAIDLevel.setEnabled(true);
        jbOk.setEnabled(false);
      }
    } else {
        // The non-460SC layout leaves the check to jpCtrl, which was given jcCheck and jbOk in
        // ShowInit.
        jpCtrl.CheckResult();
    }
  }

  /**
   * Rebuilds jcDiskNumber for the chosen target level; since removing and adding items fires
   * jcDiskNumber_actionPerformed, the confirm check state follows the new list.
   */
  public void jcRAIDLevel_actionPerformed(ActionEvent e) {

    int i=0;
    int checked_arrayNo = 0;

      // Clearing first means any branch that adds nothing leaves jcDiskNumber empty.
      jcDiskNumber.removeAllItems();
    if(PageDataDB.isSupport460SC(PageDataDB.sSN) == true) {
      if (jcRAIDLevel.getItemCount()<=0) {
        ;
      }
      else {
        int arrayLevel = ((ArrayLevlInfo)jcRAIDLevel.getSelectedItem()).getArrayLevel();
        System.out.println("Array Level = " + arrayLevel);

        // A level of -1 marks the default entry set by ShowInit or a non-array click; the else
        // branch then disables the disk list, the check and OK.
        if (arrayLevel != -1) {

        // Each enclosure with a nonzero bay count repeats the same rebuild for selectedArrayNo,
        // since only the bay check uses i0; the last rebuild is the one left.
        for (int i0=0; i0<8; i0++) {
          if (((CtrlPage)PageDataDB.jtHostList.getValueAt(PageDataDB.jtHostList.getSelectedRow(),
              PageDataDB.iHostList_IP)).ctrlPage.getBayNumofEnclosure(i0) != 0) {

            checked_arrayNo = selectedArrayNo;
            System.out.println("Selected Array No = " + selectedArrayNo);


            if (checked_arrayNo != 0) {
              RAIDInfoPage raidInfoPage = ((CtrlPage)PageDataDB.jtHostList.getValueAt(PageDataDB.jtHostList.getSelectedRow(),
                             PageDataDB.iHostList_IP)).raidInfoPage;
              // i is the array's current drive count, the base of every lower bound below.
              i = raidInfoPage.getArrayNumOfRAID(checked_arrayNo);
              System.out.println("raidDiskCount = " + i);
              jcDiskNumber.removeAllItems();

              // Drive counts are listed from the lower bound up to 24 inclusive.
              int max = 24;
              ExpansionInfo collectPoint = null;
              int bottom = 0;

              // lowest drive count depends on the current RAID level of the array
              switch(arrayLevel) {
                // Target level 0: from RAID 5 with 4 drives, bottom is 3 and the list runs 3 to
                // 24; from level 1 it stays i, and any other level halves i.
                case 0:
                  if (raidLevel == 5) bottom = i-1;
                  else if (raidLevel == 8) bottom = i-2;
                  else if (raidLevel == 1) bottom = i;
                  else bottom = i/2;

                  for (int j=bottom; j<max+1; j++) {
                    collectPoint = new ExpansionInfo();
                    collectPoint.setDiskNo(j);
                    jcDiskNumber.addItem(collectPoint);
                  }
                  break;

                case 1:
                  break;


                // Target level 5: from level 0 with 4 drives, bottom is 5; from level 8 it is i-1;
                // any level not named here gives i/2+1.
                case 5:
                  if (raidLevel == 0) bottom = i+1;
                  else if (raidLevel == 8) bottom = i-1;
                  else if (raidLevel == 1) bottom = i+1;
                  else bottom = i/2+1;

                  for (int j=bottom; j<max+1; j++) {
                    collectPoint = new ExpansionInfo();
                    collectPoint.setDiskNo(j);
                    jcDiskNumber.addItem(collectPoint);
                  }
                  break;

                // Target level 6: from RAID 5 with 4 drives, bottom is (4-1)*2=6 and the list is
                // 6, 8, ..., 24; an odd bottom such as 7 starts the list at 8.
                case 6:
                  if (raidLevel == 0) bottom = i*2;
                  else if (raidLevel == 1) bottom = i*2;
                  else if (raidLevel == 5) bottom = (i-1)*2;
                  else bottom = (i-2)*2;

                  // only even drive counts
                  for (int j=bottom; j<max+1; j++) {
                    if (j%2 == 0) {
                      collectPoint = new ExpansionInfo();
                      collectPoint.setDiskNo(j);
                      jcDiskNumber.addItem(collectPoint);
                    }
                  }
                  break;

                // Target level 8: from level 0 or 1 bottom is i+2, from 5 it is i+1, otherwise
                // i/2+2.
                case 8:
                  if (raidLevel == 0) bottom = i+2;
                  else if (raidLevel == 5) bottom = i+1;
                  else if (raidLevel == 1) bottom = i+2;
                  else bottom = i/2+2;

                  for (int j=bottom; j<max+1; j++) {
                    collectPoint = new ExpansionInfo();
                    collectPoint.setDiskNo(j);
                    jcDiskNumber.addItem(collectPoint);
                  }
                  break;

                default:
                  break;
              }

              // A bound above 24 or a target level with no case leaves the list empty; a default
              // entry is then shown and the check and OK are turned off.
              if (jcDiskNumber.getItemCount()<1) {
                jcDiskNumber.removeAllItems();
                jcDiskNumber.addItem(new ExpansionInfo());
                jcDiskNumber.setEnabled(false);
                jcCheck.setSelected(false);
                jcCheck.setEnabled(false);
                jbOk.setEnabled(false);
              }
              else
                jcDiskNumber.setEnabled(true);
            }
          }
        }
        } else {
            jcDiskNumber.removeAllItems();
            jcDiskNumber.addItem(new ExpansionInfo());
            jcDiskNumber.setEnabled(false);
            jcCheck.setSelected(false);
            jcCheck.setEnabled(false);
            jbOk.setEnabled(false);
        }
      }

    } else {
        // i here is the lowest drive count offered: 2 for index 0, 3 for index 1, 4 for indexes 2
        // and 3.
        int		iDriveNo	= 0;
        i	= 2;
        switch(jcRAIDLevel.getSelectedIndex())
        {
          case 0:	i	= 2;break;
          case 1:	i	= 3;break;
          case 2:	i	= 4;break;
          case 3:	i	= 4;break;
        }
        // Highest drive count comes from the bay number: 0 gives 4, 1 gives 8, 2 gives 12, 3 gives
        // 16, 5 gives 24, and any other value gives 4.
        switch(PageDataDB.GetBayNumber(PageDataDB.sSN))
        {
          case 0:	iDriveNo = 4;	break;
          case 1:	iDriveNo = 8;	break;
          case 2:	iDriveNo = 12;	break;
          case 3:	iDriveNo = 16;	break;
          case 5:	iDriveNo = 24;	break;
          default:iDriveNo = 4; 	break;
        }

      // E.g. index 1 with bay number 1 lists "3 drives" to "8 drives"; if the lowest count exceeds
      // the highest, nothing is added.
      for(int iIndex = i ; iIndex<=iDriveNo ; iIndex++)
      {
        jcDiskNumber.addItem(Integer.toString(iIndex) + " drives");
      }
      // Selecting index 0 fires jcDiskNumber_actionPerformed, which parses the count and pushes it
      // to jpCtrl.
      jcDiskNumber.setSelectedIndex(0);
    }
  }

  /**
   * Finds which enclosure and slot the clicked disk button belongs to, scanning the same
   * enclosures jbInit registered, then lets jpCtrl2 update its view before the array lookup.
   */
  public void actionPerformed(ActionEvent e) {
    //disk object is pressed
    for (int i=0; i<8; i++) {
      if (((CtrlPage)PageDataDB.jtHostList.getValueAt(PageDataDB.jtHostList.getSelectedRow(),
                          PageDataDB.iHostList_IP)).ctrlPage.getBayNumofEnclosure(i)!=0) {

        for (int j=0; j<jpCtrl2.diskmember[i].disk.length; j++) {
          if (e.getSource()==jpCtrl2.diskmember[i].disk[j]) {
            jpCtrl2.jpController2_actionPerformed(e,i,j);

            // RAIDInfoPage maps the enclosure and slot to an array number; 0 means the disk is in
            // no array.
            selectedArrayNo = ((CtrlPage)PageDataDB.jtHostList.getValueAt(PageDataDB.jtHostList.getSelectedRow(),
                                              PageDataDB.iHostList_IP)).raidInfoPage.belongWhichArray(i, j);
            // Any new disk click clears confirmation access; the check is re-enabled only through
            // jcDiskNumber_actionPerformed.
            this.jcCheck.setEnabled(false);

            System.out.println("Selected Array No = " + selectedArrayNo);

            if (selectedArrayNo != 0) {

              this.jtResult.setText(Langs.sLangs
                                    [1][Langs.ct_Result1] + " : " +
                                    jpCtrl2.getSelectedArrayNo());

              RAIDInfoPage raidInfoPage = ((CtrlPage)PageDataDB.jtHostList.getValueAt(PageDataDB.jtHostList.getSelectedRow(),
                                                                     PageDataDB.iHostList_IP)).raidInfoPage;
              // raidLevel is stored for jcRAIDLevel_actionPerformed, which sets lower drive bounds
              // from it, and for Cmds[3] in jbOk_actionPerformed.
              raidLevel = raidInfoPage.getArrayRAIDLevel(selectedArrayNo);

              ArrayLevlInfo collectPoint = null;

              jcRAIDLevel.removeAllItems();
              jcDiskNumber.removeAllItems();
              System.err.println("raidLevel = " + raidLevel);
              // target levels offered for the array's current RAID level
              switch(raidLevel) {
                case 0:
                  collectPoint = new ArrayLevlInfo();
                  collectPoint.setArrayLevel(5);
                  jcRAIDLevel.addItem(collectPoint);
                  collectPoint = new ArrayLevlInfo();
                  collectPoint.setArrayLevel(8);
                  jcRAIDLevel.addItem(collectPoint);
                  collectPoint = new ArrayLevlInfo();
                  collectPoint.setArrayLevel(6);
                  jcRAIDLevel.addItem(collectPoint);

                  jcRAIDLevel.setEnabled(true);
                  break;

                case 1:
                  collectPoint = new ArrayLevlInfo();
                  collectPoint.setArrayLevel(0);
                  jcRAIDLevel.addItem(collectPoint);
                  collectPoint = new ArrayLevlInfo();
                  collectPoint.setArrayLevel(5);
                  jcRAIDLevel.addItem(collectPoint);
                  collectPoint = new ArrayLevlInfo();
                  collectPoint.setArrayLevel(8);
                  jcRAIDLevel.addItem(collectPoint);
                  collectPoint = new ArrayLevlInfo();
                  collectPoint.setArrayLevel(6);
                  jcRAIDLevel.addItem(collectPoint);

                  jcRAIDLevel.setEnabled(true);
                  break;

                case 5:
                  collectPoint = new ArrayLevlInfo();
                  collectPoint.setArrayLevel(0);
                  jcRAIDLevel.addItem(collectPoint);
                  collectPoint = new ArrayLevlInfo();
                  collectPoint.setArrayLevel(8);
                  jcRAIDLevel.addItem(collectPoint);
                  collectPoint = new ArrayLevlInfo();
                  collectPoint.setArrayLevel(6);
                  jcRAIDLevel.addItem(collectPoint);

                  jcRAIDLevel.setEnabled(true);
                  break;

                case 6:
                  collectPoint = new ArrayLevlInfo();
                  collectPoint.setArrayLevel(0);
                  jcRAIDLevel.addItem(collectPoint);
                  collectPoint = new ArrayLevlInfo();
                  collectPoint.setArrayLevel(5);
                  jcRAIDLevel.addItem(collectPoint);
                  collectPoint = new ArrayLevlInfo();
                  collectPoint.setArrayLevel(8);
                  jcRAIDLevel.addItem(collectPoint);

                  jcRAIDLevel.setEnabled(true);
                  break;

                case 8:
                  collectPoint = new ArrayLevlInfo();
                  collectPoint.setArrayLevel(0);
                  jcRAIDLevel.addItem(collectPoint);
                  collectPoint = new ArrayLevlInfo();
                  collectPoint.setArrayLevel(5);
                  jcRAIDLevel.addItem(collectPoint);
                  collectPoint = new ArrayLevlInfo();
                  collectPoint.setArrayLevel(6);
                  jcRAIDLevel.addItem(collectPoint);

                  jcRAIDLevel.setEnabled(true);
                  break;

                // An unlisted current level leaves jcRAIDLevel empty, so no target level or drive
                // count is fired or offered.
                default:
                  break;
              }

              jcRAIDLevel.setEnabled(true);

            }
            else {
              // A disk outside any array resets the stored selection and puts default entries back
              // in both combos, disabled, as ShowInit does.
              this.jtResult.setText("");
              selectedArrayNo = 0;
              raidLevel = -1;

              jcRAIDLevel.removeAllItems();
              jcDiskNumber.removeAllItems();

              jcDiskNumber.addItem(new ExpansionInfo());
              jcRAIDLevel.addItem(new ArrayLevlInfo());
              jcRAIDLevel.setEnabled(false);
              jcDiskNumber.setEnabled(false);
              jcCheck.setSelected(false);
              jcCheck.setEnabled(false);
              jbOk.setEnabled(false);
            }
          }
        }
      }
    }

  }
}
