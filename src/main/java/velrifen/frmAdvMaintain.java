/*
 * Modal dialog where the user picks an array, one of three operations (jrRebuild, jrVerify or
 * jrBGRW), Start, Stop or Pause, and a priority when jrBGRW is chosen, then sends the choices as a
 * CmdQueue command. PageDataDB.isSupport460SC decides the layout. In one layout, clicks on jpCtrl2
 * disk buttons reach actionPerformed, which picks the array. In the other, ShowInit hands the
 * dialog's radio buttons, result area and OK button to jpCtrl. The operation buttons' change
 * handlers read the chosen array's status to set which of Start, Stop, Pause and the priorities
 * are offered. OK packs everything into CDB bytes and waits on dlgProgressCheck.
 */
package velrifen;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;

/**
 * Implements ActionListener only for the jpCtrl2 disk buttons that jbInit registers in 460SC mode;
 * Cancel, OK and the operation buttons use separate adapter classes.
 */
public class frmAdvMaintain extends JDialog implements ActionListener {
    /**
     * Scratch value for the last status byte read by the Rebuild and Verify handlers; no other
     * method reads it.
     */
    int iProgressTmp = 0;
    FlowLayout flowLayout1 = new FlowLayout();
    JPanel contentPane = new JPanel();
    FlowLayout flowLayout2 = new FlowLayout();
    /**
     * Used when isSupport460SC is false, while jpCtrl2 below is used otherwise; both are built for
     * every dialog.
     */
    jpController jpCtrl = new jpController();
    jpController2 jpCtrl2 = new jpController2();

    JPanel jpStep1 = new JPanel();
    JLabel jlStep1 = new JLabel();
    JPanel pStep3 = new JPanel();
    JLabel jlStep3 = new JLabel();
    JLabel jlSpec2 = new JLabel();
    JButton jbCancel = new JButton();
    JButton jbOk = new JButton();
    JPanel jpStep2 = new JPanel();
    JLabel jlStep2 = new JLabel();
    /**
     * Each group allows one choice: operation type, Start/Stop/Pause, and priority.
     */
    ButtonGroup gpAdvType = new ButtonGroup();
    ButtonGroup gpAdvOpt = new ButtonGroup();
    ButtonGroup gpAdvPro = new ButtonGroup();
    JRadioButton jrVerify = new JRadioButton();
    JRadioButton jrRebuild = new JRadioButton();
    JRadioButton jrBGRW = new JRadioButton();
    FlowLayout flowLayout3 = new FlowLayout();
    JTextArea jtResult = new JTextArea();
    JRadioButton jrStart = new JRadioButton();
    JRadioButton jrStop = new JRadioButton();
    JRadioButton jrPause = new JRadioButton();
    JRadioButton jrLowPriority = new JRadioButton();
    JRadioButton jrMedPriority = new JRadioButton();
    JRadioButton jrHighPriority = new JRadioButton();
    JLabel jLabel1 = new JLabel();
    JLabel jLabel2 = new JLabel();
    FlowLayout flowLayout4 = new FlowLayout();
    JLabel jLabel3 = new JLabel();
    JLabel jLabel4 = new JLabel();
    FlowLayout flowLayout5 = new FlowLayout();

    /**
     * Array picked by a disk click in 460SC mode, 0 until a disk is clicked; OK is only enabled
     * here for 1 to 4, and the value is sent in CDB[5] and used for the status lookups.
     */
    int selectedArrayNo = 0;

    public frmAdvMaintain() {
        // Modal with no owner frame.
        super((Frame) null, "", true);
        try {
            jbInit();
        } catch (Exception e) {
            // A failure in jbInit is only printed, so the dialog is still returned, possibly half
            // built.
            e.printStackTrace();
        }

    }

    /**
     * Builds three stacked panels: jpStep1 for the disk view, jpStep2 for the operation, state and
     * priority radios, and pStep3 for the result text with OK and Cancel.
     */
    private void jbInit() throws Exception {
        getContentPane().setLayout(flowLayout1);
        contentPane.setLayout(flowLayout2);
        jpStep1.setLayout(flowLayout5);
        jlStep1.setPreferredSize(new Dimension(670, 25));
        jlStep1.setIcon(PageDataDB.imgStep1);
        jlStep1.setText(Langs.sLangs[1][Langs.frmMT_Step1]);
        jlStep1.setVerticalAlignment(SwingConstants.TOP);
        pStep3.setOpaque(false);
        pStep3.setBorder(null);
        pStep3.setPreferredSize(new Dimension(680, 120));
        pStep3.setLayout(flowLayout3);
        jlStep3.setPreferredSize(new Dimension(670, 25));
        jlStep3.setIcon(PageDataDB.imgStep5);
        jlStep3.setText(Langs.sLangs[1][Langs.pb_Summary]);
        jlSpec2.setPreferredSize(new Dimension(320, 25));

        jbCancel.setPreferredSize(new Dimension(130, PageDataDB.ButHeight));
        jbCancel.setText(Langs.sLangs[1][Langs.pb_Cancel]);
        jbCancel.addActionListener(new frmAdvMaintain_jbCancel_actionAdapter(this));

        // Starts disabled; within this class only actionPerformed enables it, after a disk of
        // array 1 to 4 is clicked.
        jbOk.setEnabled(false);
        jbOk.setPreferredSize(new Dimension(100, PageDataDB.ButHeight));
        jbOk.setText(Langs.sLangs[1][Langs.pb_OK]);
        jbOk.addActionListener(new frmAdvMaintain_jbOk_actionAdapter(this));

        jpStep2.setBorder(null);
        jpStep2.setPreferredSize(new Dimension(680, 190));
        jpStep2.setLayout(flowLayout4);

        jlStep2.setPreferredSize(new Dimension(670, 30));
        jlStep2.setIcon(PageDataDB.imgStep2);
        jlStep2.setText(Langs.sLangs[1][Langs.frmMT_Step2]);
        //Advanced type

        jrVerify.setPreferredSize(new Dimension(600, 23));
        jrVerify.setSelected(true);
        jrVerify.setText(Langs.sLangs[1][Langs.frmMT_Verify]);
        // A button's ChangeListener runs on every model change, including enable, select, press
        // and rollover, so the state handlers rerun often and must give the same result on repeat
        // calls.
        jrVerify.addChangeListener(new frmAdvMaintain_jrVerify_changeAdapter(this));

        jrRebuild.setPreferredSize(new Dimension(600, 23));
        jrRebuild.setSelected(true);
        jrRebuild.setText(Langs.sLangs[1][Langs.frmMT_Rebuild]);
        // The listener is added after setSelected, so this initial selection does not call
        // jrRebuild_stateChanged.
        jrRebuild.addChangeListener(new frmAdvMaintain_jrRebuild_changeAdapter(this));

        jrBGRW.setPreferredSize(new Dimension(600, 23));
        jrBGRW.setSelected(false);

        jrBGRW.setText(Langs.sLangs[1][Langs.frmMT_BGRW]);
        jrBGRW.addChangeListener(new frmAdvMaintain_jrBGRW_changeAdapter(this));

        // Runs ShowInit on each show rather than once at construction.
        addComponentListener(new frmAdvMaintain_this_componentAdapter(this));
        jtResult.setOpaque(false);
        jtResult.setPreferredSize(new Dimension(600, 40));
        jtResult.setRequestFocusEnabled(false);
        jtResult.setEditable(false);

        jrStart.setPreferredSize(new Dimension(120, 23));
        jrStart.setText(Langs.sLangs[1][Langs.frmMT_Start]);
        jrStop.setPreferredSize(new Dimension(120, 23));
        jrStop.setText(Langs.sLangs[1][Langs.frmMT_Stop]);
        jrPause.setPreferredSize(new Dimension(120, 23));
        jrPause.setText(Langs.sLangs[1][Langs.frmMT_Pause]);

        jrLowPriority.setPreferredSize(new Dimension(120, 23));
        jrLowPriority.setSelected(true);
        jrLowPriority.setText(Langs.sLangs[1][Langs.frmMT_Low]);
        jrMedPriority.setPreferredSize(new Dimension(120, 23));
        jrMedPriority.setText(Langs.sLangs[1][Langs.frmMT_Middle]);
        jrHighPriority.setPreferredSize(new Dimension(120, 23));
        jrHighPriority.setText(Langs.sLangs[1][Langs.frmMT_High]);
        jLabel1.setPreferredSize(new Dimension(100, 23));
        jLabel1.setToolTipText("");
        jLabel1.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel1.setHorizontalTextPosition(SwingConstants.CENTER);
        jLabel1.setText(Langs.sLangs[1][Langs.frmMT_Operation]);
        jLabel2.setPreferredSize(new Dimension(100, 23));
        jLabel2.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel2.setHorizontalTextPosition(SwingConstants.CENTER);
        jLabel2.setText(Langs.sLangs[1][Langs.frmMT_Priority]); 

        jLabel3.setPreferredSize(new Dimension(130, 15));
        jLabel4.setPreferredSize(new Dimension(130, 15));

        contentPane.setBorder(null);
        flowLayout1.setVgap(2);
        flowLayout3.setVgap(2);


        this.getContentPane().add(contentPane);


        pStep3.add(jlStep3);
        pStep3.add(jtResult);
        pStep3.add(jlSpec2);
        pStep3.add(jbOk);
        pStep3.add(jbCancel);
        jpStep2.add(jlStep2);

        jpStep2.add(jrRebuild);
        jpStep2.add(jrVerify);
        jpStep2.add(jrBGRW);

        jpStep2.add(jLabel1);
        jpStep2.add(jrStart);
        jpStep2.add(jrStop);
        jpStep2.add(jrPause);

        jpStep2.add(jLabel3);
        jpStep2.add(jLabel2);
        jpStep2.add(jrLowPriority);
        jpStep2.add(jrMedPriority);
        jpStep2.add(jrHighPriority);
        jpStep2.add(jLabel4);


        contentPane.add(jpStep1);
        contentPane.add(jpStep2);
        contentPane.add(pStep3);
        //radioButton Group
        gpAdvType.add(jrVerify);
        gpAdvType.add(jrRebuild);
        gpAdvType.add(jrBGRW);

        gpAdvOpt.add(jrStart);
        gpAdvOpt.add(jrStop);
        gpAdvOpt.add(jrPause);
        gpAdvPro.add(jrLowPriority);
        gpAdvPro.add(jrMedPriority);
        gpAdvPro.add(jrHighPriority);

        jpStep1.add(jlStep1);
        // 460SC mode gets jpCtrl2 and a taller dialog (700x730); the other mode gets jpCtrl at
        // 700x680.
        if (PageDataDB.isSupport460SC(PageDataDB.sSN)) {
            jpStep1.setPreferredSize(new Dimension(700, 380));
            try {
                // stepUpdate failures are only printed so the dialog still builds.
                jpCtrl2.stepUpdate();
            } catch (Exception ex) {
                System.err.println(ex);
            }

            jpCtrl2.setPreferredSize(new Dimension(680, 360));
            // Eight enclosures are scanned, the same range actionPerformed walks when matching a
            // click.
            for (int i = 0; i < 8; i++) {
                // Uses the CtrlPage of the host selected in PageDataDB.jtHostList; enclosures with
                // zero bays and null disk slots are skipped, so only existing disk buttons report
                // clicks here.
                if (((CtrlPage) PageDataDB.jtHostList.getValueAt(PageDataDB.jtHostList.getSelectedRow(), PageDataDB.iHostList_IP)).ctrlPage.getBayNumofEnclosure(i) != 0) {
                    for (int j = 0; j < jpCtrl2.diskmember[i].disk.length; j++) {
                        if (jpCtrl2.diskmember[i].disk[j] != null) {
                            jpCtrl2.diskmember[i].disk[j].addActionListener(this);
                        }
                    }
                }
            }

            jpStep1.add(jpCtrl2);
            contentPane.setPreferredSize(new Dimension(680, 700));
            setSize(700, 730);
            
        } else {
            jpStep1.setPreferredSize(new Dimension(680, 300));
            jpCtrl.setPreferredSize(new Dimension(670, 300));
            jpStep1.add(jpCtrl);
            contentPane.setPreferredSize(new Dimension(680, 630));
            setSize(700, 680);
        }
    }

    /**
     * Finds the clicked disk by scanning each enclosure's bays, lets jpCtrl2 react, then asks the
     * host's raidInfoPage which array owns that disk. Array 1 to 4 enables the operation buttons
     * and OK; any other number clears the result and disables them all.
     */
    public void actionPerformed(ActionEvent ae) {
        for (int index = 0; index < 8; index++) {
            if (((CtrlPage) PageDataDB.jtHostList.getValueAt(PageDataDB.jtHostList.getSelectedRow(), PageDataDB.iHostList_IP)).ctrlPage.getBayNumofEnclosure(index) != 0) {
                for (int index2 = 0;
                        index2 < ((CtrlPage) PageDataDB.jtHostList.getValueAt(PageDataDB.jtHostList.getSelectedRow(), PageDataDB.iHostList_IP)).ctrlPage.getBayNumofEnclosure(index);
                        index2++) {
                    if (ae.getSource() == jpCtrl2.diskmember[index].disk[index2]) {

                        // jpCtrl2 gets the enclosure and bay indexes before the array lookup
                        // below.
                        jpCtrl2.jpController2_actionPerformed(ae, index, index2);

                        // Stored before any button state changes below, because the state handlers
                        // they fire read selectedArrayNo to look up this array's status.
                        selectedArrayNo = ((CtrlPage) PageDataDB.jtHostList.getValueAt(PageDataDB.jtHostList.getSelectedRow(), PageDataDB.iHostList_IP)).raidInfoPage.belongWhichArray(index, index2);

                        if (selectedArrayNo >= 1 && selectedArrayNo <= 4) {
                            jtResult.setText(Langs.sLangs[1][Langs.ct_Result1] + " : " + jpCtrl2.getSelectedArrayNo() + "\n");

                            // Levels 0, 1 and 6 offer only jrBGRW; any other level, e.g. 5,
                            // enables all three and selects jrRebuild, which fires its handler to
                            // pick Start or Stop.
                            switch (jpCtrl2.getSelectedArrayLevel()) {
                                case 0:
                                case 1:
                                case 6:
                                    this.jrRebuild.setEnabled(false);
                                    this.jrVerify.setEnabled(false);
                                    this.jrBGRW.setSelected(true);
                                    break;
                                default:
                                    this.jrVerify.setEnabled(true);
                                    this.jrRebuild.setEnabled(true);
                                    this.jrRebuild.setSelected(true);
                                    break;

                            }
                            // Enabling after the switch matters: if jrBGRW was just selected while
                            // disabled, its handler took the disable branch, and this change
                            // reruns it in the enabled branch to offer Start, Stop, Pause and the
                            // priorities.
                            this.jrBGRW.setEnabled(true);
                            this.jbOk.setEnabled(true);
                        } else {
                            jtResult.setText("");
                            // Each setEnabled(false) below also fires that button's handler in its
                            // disable branch, so DisableOperation runs several times here.
                            this.DisableOperation();
                            this.jrRebuild.setEnabled(false);
                            this.jrVerify.setEnabled(false);
                            this.jrBGRW.setEnabled(false);
                            this.jbOk.setEnabled(false);
                        }

                    }

                }

            }
        }
    }

    /**
     * Closes without sending any command.
     */
    public void jbCancel_actionPerformed(ActionEvent e) {
        this.dispose();
    }

    public void this_componentShown(ComponentEvent e) {
        this.ShowInit();
    }

    /**
     * Resets the dialog on each show. In 460SC mode all three operation buttons are disabled until
     * a disk click picks an array. Otherwise jpCtrl gets the dialog's result area, OK button and
     * operation buttons, is set to iOperation 8, and is set up with DiskInit and DiskSetting(0).
     * Both modes then preselect a priority from the host's BGRW threshold.
     */
    public void ShowInit() {

        if (PageDataDB.isSupport460SC(PageDataDB.sSN)) {
            //Step 1
            this.jrRebuild.setEnabled(false);
            // jrRebuild is already disabled here, so this selection only runs its disable branch;
            // when actionPerformed later enables it, the selected branch runs.
            this.jrRebuild.setSelected(true);
            this.jrVerify.setEnabled(false);
            this.jrBGRW.setEnabled(false);
        } else {
            jpCtrl.iOperation = 8;
            jpCtrl.jtResult = this.jtResult;
            jpCtrl.jcCheck.setSelected(true);
            jpCtrl.jbOk = this.jbOk;
            jpCtrl.DiskInit(PageDataDB.sSN);
            //Step 2
            jpCtrl.jrMaintainOperate[0] = this.jrRebuild;/*Rebuild*/
            jpCtrl.jrMaintainOperate[1] = this.jrVerify;/*Verify*/
            jpCtrl.jrMaintainOperate[2] = this.jrBGRW;/*BGRW*/

            jpCtrl.jrMaintainOperate[0].setSelected(true);
            jpCtrl.DiskSetting(0);
        }
        //Startup Status :
        {
            //BGRW
            int iPriority = Integer2.parseInt(PageDataDB.GetBGRWThreshold(PageDataDB.sSN));
            System.out.println("iPriority :" + iPriority);
            jrLowPriority.setSelected(true);
            // Example: a threshold of 10 stays Low, 75 selects Medium, and 120 selects High.
            if (iPriority < 50) {
                jrLowPriority.setSelected(true);
            } else if (iPriority >= 50 && iPriority < 100) {
                jrMedPriority.setSelected(true);
            } else if (iPriority >= 100) {
                jrHighPriority.setSelected(true);
            }
        }
    }

    /**
     * Queues the command for the chosen operation and, when jrBGRW is started, a second command
     * with the priority, then shows dlgProgressCheck with the queue and timestamp.
     */
    public void jbOk_actionPerformed(ActionEvent e) {
        CmdQueue CmdQue = new CmdQueue();
        // The timestamp is created before the command is queued and is passed to dlgProgressCheck
        // through lnTimestamp.
        CmdQueue.NewTimestamp();
        CmdQue.NewCommand(PageDataDB.GuiSrvIpAddr, PageDataDB.sSN, 1, 1, 1);
        byte[] CDB = (byte[]) (byte[]) CmdQue.dmQueue.getValueAt(CmdQueue.iRows, 5);
        CDB[0] = (byte) 0xff;
        CDB[1] = 0x00;
        CDB[2] = 0x00;
        // CDB[3] carries the operation; if no type is selected, it keeps the value it had.
        if (jrVerify.isSelected()) {
            CDB[3] = (byte) 0x63;
        } else if (jrRebuild.isSelected()) {
            CDB[3] = (byte) 0x62;  //Rebuild
        } else if (jrBGRW.isSelected()) {
            CDB[3] = (byte) 0xba; //BGRW
        }
        CDB[4] = 0x06;
        // The array number comes from the disk click in 460SC mode and from jpCtrl otherwise.
        if (PageDataDB.isSupport460SC(PageDataDB.sSN)) {
            CDB[5] = (byte) selectedArrayNo;

        } else {
            CDB[5] = (byte) jpCtrl.iSelectArrayNumber;
        }

        {
            //Start or Stop , Pause Status
            if (jrStart.isSelected()) {
                // CDB[6] is 1 for Start, 0 for Stop and 2 for Pause; only jrBGRW_stateChanged ever
                // enables Pause.
                CDB[6] = 0x01;
            } else if (jrStop.isSelected()) {
                CDB[6] = 0x00;
            } else if (jrPause.isSelected()) {
                CDB[6] = 0x02;
            }
        }

        // Bytes 7 to 10 repeat a value tied to the array number: array 3 puts 0xa3 in all four,
        // and any number outside 1 to 4 puts 0xff.
        switch (CDB[5]) {
            case 1:
                CDB[7] = (byte) 0xa1;
                CDB[8] = (byte) 0xa1;
                CDB[9] = (byte) 0xa1;
                CDB[10] = (byte) 0xa1;
                break;
            case 2:
                CDB[7] = (byte) 0xa2;
                CDB[8] = (byte) 0xa2;
                CDB[9] = (byte) 0xa2;
                CDB[10] = (byte) 0xa2;
                break;
            case 3:
                CDB[7] = (byte) 0xa3;
                CDB[8] = (byte) 0xa3;
                CDB[9] = (byte) 0xa3;
                CDB[10] = (byte) 0xa3;
                break;
            case 4:
                CDB[7] = (byte) 0xa4;
                CDB[8] = (byte) 0xa4;
                CDB[9] = (byte) 0xa4;
                CDB[10] = (byte) 0xa4;
                break;
            default:
                CDB[7] = (byte) 0xff;
                CDB[8] = (byte) 0xff;
                CDB[9] = (byte) 0xff;
                CDB[10] = (byte) 0xff;
                break;
        }

        // Starting jrBGRW adds a second command, and CDB now points at that command's bytes, so
        // the print below shows the second one.
        if (jrBGRW.isSelected() && jrStart.isSelected()) {
            CmdQue.NewCommand(PageDataDB.GuiSrvIpAddr, PageDataDB.sSN, 1, 1, 1);
            CDB = (byte[]) (byte[]) CmdQue.dmQueue.getValueAt(CmdQueue.iRows, 5);
            CDB[0] = (byte) 0xff;
            CDB[1] = 0x00;
            CDB[2] = 0x00;
            CDB[3] = (byte) 0xbb;
            CDB[4] = 0x02;
            if (jrLowPriority.isSelected()) {
                CDB[5] = 0x00; //Low Priority
            } else if (jrMedPriority.isSelected()) {
                CDB[5] = 0x32; //Middle Priority
            } else if (jrHighPriority.isSelected()) {
                // 0x32 and 0x64 are 50 and 100, the same cutoffs ShowInit uses to preselect Medium
                // and High.
                CDB[5] = 0x64; //High Priority
            }
        }

        System.err.print("CDB = ");
        // Prints from byte 3 onward in hex; masking with 0xff prints (byte)0xba as ba rather than
        // ffffffba.
        for (int index = 3; index < CDB.length; index++) {
            System.err.print(Integer.toHexString(CDB[index] & 0xff) + ",");
        }
        System.err.println();


        dlgProgressCheck jd = new dlgProgressCheck((Frame) null, "", true);
        jd.iCmdQueue = CmdQue;
        jd.iCheckType = 1;
        jd.lnTimestamp = CmdQueue.GetTimestamp();

        jd.iCmdCount = 2;

        Point pt = this.getLocation();
        // Places the progress dialog 50 pixels right of and below this one.
        jd.setLocation(pt.x + 50, pt.y + 50);
        jd.setVisible(true);

        // On bCmdCheck the host's pages are refreshed at this dialog's position and the dialog
        // closes; otherwise it stays open with the same choices.
        if (jd.bCmdCheck) {
            PageDataDB.PageRefresh(PageDataDB.GuiSrvIpAddr, PageDataDB.sSN, pt);
            this.dispose();
        }
    }

    /**
     * Disabled: every operation button is disabled. Selected: Start and Stop are offered without
     * Pause or priority, then the array's status (getArrayInit in 460SC mode, GetProgress type 1
     * otherwise) leaves only one of Start or Stop enabled. Enabled but not selected: nothing
     * changes.
     */
    public void jrRebuild_stateChanged(ChangeEvent e) {

        if (!jrRebuild.isEnabled()) {
            DisableOperation();
        } else if (jrRebuild.isSelected()) {
            jrStart.setEnabled(true);
            jrStop.setEnabled(true);
            jrPause.setEnabled(false);
            jrStart.setSelected(true);
            jrLowPriority.setEnabled(false);
            jrMedPriority.setEnabled(false);
            jrHighPriority.setEnabled(false);

            //Check Start Status
            if (PageDataDB.isSupport460SC(PageDataDB.sSN)) {
                // Masked to 0 to 255; 0xff and 0xFE keep Start and disable Stop, while any other
                // value, e.g. 0x10, disables Start and preselects Stop.
                iProgressTmp = ((CtrlPage) PageDataDB.jtHostList.getValueAt(PageDataDB.jtHostList.getSelectedRow(), PageDataDB.iHostList_IP)).raidInfoPage.getArrayInit(selectedArrayNo) & 0xFF;

                if (iProgressTmp == 0xff || iProgressTmp == 0xFE) {
                    jrStop.setEnabled(false);
                    jrStart.setSelected(true);
                } else {
                    jrStart.setEnabled(false);
                    jrStop.setSelected(true);
                }
            } else {
                iProgressTmp = PageDataDB.GetProgress(PageDataDB.sSN, jpCtrl.iSelectArrayNumber, 1);
                if (iProgressTmp == 0xff || iProgressTmp == 0xFE) {
                    jrStop.setEnabled(false);
                    jrStart.setSelected(true);
                } else {
                    jrStart.setEnabled(false);
                    jrStop.setSelected(true);
                }
            }

        }
    }

    /**
     * Same rules as jrRebuild_stateChanged, but the status comes from getArrayChk in 460SC mode
     * and from GetProgress type 3 otherwise.
     */
    public void jrVerify_stateChanged(ChangeEvent e) {

        if (!jrVerify.isEnabled()) {
            DisableOperation();
        } else if (jrVerify.isSelected()) {
            jrStart.setEnabled(true);
            jrStop.setEnabled(true);
            jrPause.setEnabled(false);
            jrStart.setSelected(true);
            jrLowPriority.setEnabled(false);
            jrMedPriority.setEnabled(false);
            jrHighPriority.setEnabled(false);

            //Check Start Status
            if (PageDataDB.isSupport460SC(PageDataDB.sSN)) {
                iProgressTmp = ((CtrlPage) PageDataDB.jtHostList.getValueAt(PageDataDB.jtHostList.getSelectedRow(), PageDataDB.iHostList_IP)).raidInfoPage.getArrayChk(this.selectedArrayNo) & 0xFF;
                if (iProgressTmp == 0xff || iProgressTmp == 0xFE) {
                    jrStop.setEnabled(false);
                    jrStart.setSelected(true);
                } else {
                    jrStart.setEnabled(false);
                    jrStop.setSelected(true);
                }
            } else {
                iProgressTmp = PageDataDB.GetProgress(PageDataDB.sSN, jpCtrl.iSelectArrayNumber, 3);
                if (iProgressTmp == 0xff || iProgressTmp == 0xFE) {
                    jrStop.setEnabled(false);
                    jrStart.setSelected(true); // Start
                } else {
                    jrStart.setEnabled(false);
                    jrStop.setSelected(true); //Stop
                }
            }
        }
    }

    /**
     * When selected, Start, Stop, Pause and the priorities are offered, then the array's BGRW
     * state narrows them. State 2 disables Start and the priorities and preselects Stop, leaving
     * Stop and Pause. Any other state disables Stop and Pause and preselects Start.
     */
    public void jrBGRW_stateChanged(ChangeEvent e) {

        if (!jrBGRW.isEnabled()) {
            DisableOperation();
        } else if (jrBGRW.isSelected()) {
            jrStart.setEnabled(true);
            jrStop.setEnabled(true);
            jrPause.setEnabled(true);
            jrStart.setSelected(true);
            jrLowPriority.setEnabled(true);
            jrMedPriority.setEnabled(true);
            jrHighPriority.setEnabled(true);

            if (PageDataDB.isSupport460SC(PageDataDB.sSN)) {
                //Check BGRW Status
                if (((CtrlPage) PageDataDB.jtHostList.getValueAt(PageDataDB.jtHostList.getSelectedRow(), PageDataDB.iHostList_IP)).raidInfoPage.getArrayBGRWState(this.selectedArrayNo) == 2) {
                    jrStart.setEnabled(false);
                    jrStop.setSelected(true);
                    jrLowPriority.setEnabled(false);
                    jrMedPriority.setEnabled(false);
                    jrHighPriority.setEnabled(false);
                } else {
                    jrStop.setEnabled(false);
                    jrPause.setEnabled(false);
                    jrStart.setSelected(true);
                }


            } else {
                if (PageDataDB.GetBGRWStatus(PageDataDB.sSN, jpCtrl.iSelectArrayNumber) == 2) {
                    jrStart.setEnabled(false);
                    jrStop.setSelected(true);
                    jrLowPriority.setEnabled(false);
                    jrMedPriority.setEnabled(false);
                    jrHighPriority.setEnabled(false);
                } else {
                    jrStop.setEnabled(false);
                    jrPause.setEnabled(false);
                    jrStart.setSelected(true);
                }
            }
        }
    }

    /**
     * Only disables; selections stay as they are, and jbOk and the operation buttons are left
     * alone.
     */
    public void DisableOperation() {
        this.jrStart.setEnabled(false);
        this.jrStop.setEnabled(false);
        this.jrPause.setEnabled(false);
        this.jrLowPriority.setEnabled(false);
        this.jrMedPriority.setEnabled(false);
        this.jrHighPriority.setEnabled(false);
    }
}
