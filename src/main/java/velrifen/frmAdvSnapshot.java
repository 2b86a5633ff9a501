/*
 * Modal dialog in which the user picks one of eight snapshot shots on the controller named by
 * PageDataDB.sSN and sends a create, delete, split or resynchronize command for it. Each time it
 * is shown, ShowInit fills every shot's source and destination lists from the controller's slices
 * and single disks. It then reselects the first function, so jcbFunction_actionPerformed reads
 * each shot's status, narrows busy shots to their recorded volumes and enables only the shots that
 * suit that function. The shot radio buttons, the confirm box and CheckResult together decide
 * whether OK is enabled; jbOk_actionPerformed writes one command block into a new CmdQueue entry,
 * waits on a progress dialog and, on success, refreshes the page and closes. The split schedule
 * time is kept in cCale, which the date chooser, the scheduling handlers and the command builder
 * share.
 */
package velrifen;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ComponentEvent;
import java.io.PrintStream;
import java.util.Calendar;
import java.util.Date;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;

/**
 * Shots are numbered 1 to 8 throughout; index 0 of each per-shot array is never filled, and a
 * shot's number is written unchanged into byte 5 of the command block.
 */
public class frmAdvSnapshot extends JDialog
{
    /**
     * Holds the three split options so that at most one is selected; jbOk_actionPerformed turns
     * that choice into split mode 1, 2 or 3.
     */
    ButtonGroup gpSplitFunc = new ButtonGroup();
    
    /**
     * Row n of the shot grid is jrShot[n], jcbSource[n], jcbDestination[n] and jtaStatus[n];
     * jbInit creates them for n from 1 to 8 and adds them to jPanel2 in that order.
     */
    public JRadioButton jrShot[] = new JRadioButton[9];
    public JComboBox jcbSource[] = new JComboBox[9];
    public JComboBox jcbDestination[] = new JComboBox[9];
    public JTextArea jtaStatus[] = new JTextArea[9];
    /**
     * Time used for a scheduled split. ShowInit, the function handler and the scheduling change
     * handler reset it to now, the date chooser moves it forward, and jbOk_actionPerformed encodes
     * it into bytes 7 to 12.
     */
    Calendar cCale;
    /**
     * Last selection state seen for the scheduling option, so jrbSplitScheduling_stateChanged
     * reacts only when the selection really flips and not to the other change events a button
     * fires, such as arming or rollover.
     */
    private boolean bSchedulingWasSelected = false;
    
    /**
     * ShowInit adds the eight shot buttons to this group, so only one shot is selected at a time;
     * the command builders loop over all eight and write byte 5 for each selected one, so with
     * more than one selected the highest number would be sent.
     */
    ButtonGroup gpShot = new ButtonGroup();
    JPanel jpStep1 = new JPanel();
    JPanel jpStep2 = new JPanel();
    JPanel jpStep3 = new JPanel();
    /**
     * Confirm box; OK stays disabled until it is checked and CheckResult finds a usable shot.
     */
    JCheckBox jcCheck = new JCheckBox();
    JLabel jlStep3 = new JLabel();
    JPanel jpSummary = new JPanel();
    JLabel jlSummary = new JLabel();
    /**
     * Summary line, written by CheckResult or by the create check in jbOk_actionPerformed.
     */
    JTextArea jtaResualt = new JTextArea();
    JButton jbCancel = new JButton();
    JLabel jlStep1 = new JLabel();
    FlowLayout flowLayout1 = new FlowLayout();
    /**
     * Left-aligned, so the inner panels pack their rows from the left edge; the centred
     * flowLayout1 is shared by the three step panels.
     */
    FlowLayout flowLayout2 = new FlowLayout(FlowLayout.LEFT);
    FlowLayout flowLayout3 = new FlowLayout();
    FlowLayout flowLayout4 = new FlowLayout();
    FlowLayout flowLayout5 = new FlowLayout();
    FlowLayout flowLayout6 = new FlowLayout();
    JLabel jLabel1 = new JLabel();
    JLabel jlStep2 = new JLabel();
    JComboBox jcbFunction = new JComboBox();
    /**
     * Enabled only through CheckResult, and disabled again by ShowInit and by every function
     * change.
     */
    JButton jbOk = new JButton();
    JTextArea jtaFuncDesc = new JTextArea();
    JPanel jPanel1 = new JPanel();
    JPanel jPanel2 = new JPanel();
    JPanel jPanel3 = new JPanel();
    JLabel jshort_Label = new JLabel();
    JLabel jcbSource_Label = new JLabel();
    JLabel jcbDestination_Label = new JLabel();
    JLabel jtaStatus_Label = new JLabel();
    JRadioButton jrbSplit = new JRadioButton();
    JRadioButton jrbSplitScheduling = new JRadioButton();
    JRadioButton jrbSplitSchedulingCancel = new JRadioButton();
    JButton jbDateChoose = new JButton();
    JLabel spaceLabel = new JLabel();

    /**
     * Builds and wires every control but leaves the volume lists empty; ShowInit fills them from
     * controller data when the dialog is shown. An exception here is only printed, which leaves a
     * partly built dialog.
     */
    public frmAdvSnapshot()
    {
		// No owner, empty title, modal: the caller's setVisible(true) blocks until OK or Cancel
		// disposes the dialog.
		super((Frame)null, "", true);
        try {
            jbInit();
         } catch(Exception e) {
         	e.printStackTrace();
         }
    }

    /**
     * Sizes and labels every control, registers the listeners, then stacks four step panels in the
     * content pane: function choice, shot grid, confirm box, and summary with OK and Cancel. All
     * texts come from row 1 of Langs.sLangs.
     */
    private void jbInit() throws Exception
    {
        getContentPane().setLayout(flowLayout3);
        this.setSize(880,720);
        flowLayout1.setHgap(2);
        flowLayout2.setHgap(2);
        flowLayout3.setHgap(2);
        flowLayout4.setHgap(2);
        flowLayout5.setHgap(2);
        flowLayout6.setHgap(2);
        jpStep1.setPreferredSize(new Dimension(860, 160));
        jpStep1.setLayout(flowLayout1);
        jpStep2.setPreferredSize(new Dimension(860, 310));
        jpStep2.setLayout(flowLayout1);
        jpStep3.setPreferredSize(new Dimension(860, 75));
        jpStep3.setLayout(flowLayout1);
        jpSummary.setPreferredSize(new Dimension(860, 115));
        jpSummary.setLayout(flowLayout5);
        jcCheck.setPreferredSize(new Dimension(200, 30));
        jcCheck.setActionCommand("Confirm");
        jcCheck.setText(Langs.sLangs[1][Langs.pb_Confirm]);
        // Toggling the confirm box re-runs CheckResult, which is what enables or disables OK.
        jcCheck.addActionListener(new frmAdvSnapshot_jcCheck_actionAdapter(this));
        jlStep1.setBorder(null);
        jlStep1.setPreferredSize(new Dimension(860, 25));
        jlStep1.setIcon(PageDataDB.imgStep1);
        jlStep1.setText(Langs.sLangs[1][Langs.frmASS_Step1]);
        jlStep2.setBorder(null);
        jlStep2.setPreferredSize(new Dimension(860, 25));
        jlStep2.setIcon(PageDataDB.imgStep2);
        jlStep2.setText(Langs.sLangs[1][Langs.frmASS_ShotList]);
        jlStep3.setBorder(null);
        jlStep3.setPreferredSize(new Dimension(860, 25));
        jlStep3.setIcon(PageDataDB.imgStep3);
        jlStep3.setText(Langs.sLangs[1][Langs.frmASS_Step3]);
        jlSummary.setPreferredSize(new Dimension(860, 25));
        jlSummary.setIcon(PageDataDB.imgStep5);
        jlSummary.setText(Langs.sLangs[1][Langs.pb_Summary]);
        jtaResualt.setOpaque(false);
        jtaResualt.setPreferredSize(new Dimension(650, 35));
        jtaResualt.setEditable(false);
        jbCancel.setPreferredSize(new Dimension(130, PageDataDB.ButHeight));
        jbCancel.setText(Langs.sLangs[1][Langs.pb_Cancel]);
        jbCancel.addActionListener(new frmAdvSnapshot_jbCancel_actionAdapter(this));
        jLabel1.setPreferredSize(new Dimension(200, 25));
        jcbFunction.setPreferredSize(new Dimension(215, 25));
        // The listener is added before the items, so adding the first item already fires it;
        // jcbFunction_actionPerformed then returns at once, because jrShot[1] is still null at
        // this point.
        jcbFunction.addActionListener(new frmAdvSnapshot_jcbFunction_actionAdapter(this));
        // The order of these four items fixes the function index 0 to 3 that every switch on
        // getSelectedIndex relies on: create, delete, split, resynchronize, as the log lines in
        // jbOk_actionPerformed show.
        jcbFunction.addItem(Langs.sLangs[1][Langs.frmASS_Func0]);
        jcbFunction.addItem(Langs.sLangs[1][Langs.frmASS_Func1]);
        jcbFunction.addItem(Langs.sLangs[1][Langs.frmASS_Func2]);
        jcbFunction.addItem(Langs.sLangs[1][Langs.frmASS_Func3]);
        jbOk.setPreferredSize(new Dimension(100, PageDataDB.ButHeight));
        jbOk.setText(Langs.sLangs[1][Langs.pb_OK]);
        jbOk.addActionListener(new frmAdvSnapshot_jbOk_actionAdapter(this));
        jtaFuncDesc.setOpaque(false);
        jtaFuncDesc.setLineWrap(true);
        jtaFuncDesc.setWrapStyleWord(true);
        jtaFuncDesc.setRequestFocusEnabled(false);
        jtaFuncDesc.setBorder(null);
        jtaFuncDesc.setPreferredSize(new Dimension(480, 25));
        jPanel1.setPreferredSize(new Dimension(840, 275));
        jPanel1.setLayout(flowLayout2);
        jPanel2.setPreferredSize(new Dimension(840, 275));
        jPanel2.setLayout(flowLayout2);
        jPanel3.setPreferredSize(new Dimension(840, 275));
        jPanel3.setLayout(flowLayout2);
        jshort_Label.setFont(new Font(jshort_Label.getFont().toString(), 1, 11));
        jshort_Label.setBorder(null);
        jshort_Label.setPreferredSize(new Dimension(120, 20));
        jshort_Label.setHorizontalAlignment(SwingConstants.LEFT);
        jshort_Label.setText(Langs.sLangs[1][Langs.frmASS_ShotNo]);
        jshort_Label.setHorizontalAlignment(SwingConstants.CENTER);
        jcbDestination_Label.setFont(new Font(jcbDestination_Label.getFont().toString(), 1, 11));
        jcbDestination_Label.setPreferredSize(new Dimension(215, 20));
        jcbDestination_Label.setHorizontalAlignment(SwingConstants.LEFT);
        jcbDestination_Label.setText(Langs.sLangs[1][Langs.frmASS_BackupVolume]);
        jcbSource_Label.setFont(new Font(jcbSource_Label.getFont().toString(), 1, 11));
        jcbSource_Label.setPreferredSize(new Dimension(215, 20));
        jcbSource_Label.setHorizontalAlignment(SwingConstants.LEFT);
        jcbSource_Label.setText(Langs.sLangs[1][Langs.frmASS_SourceVolume]);
        jtaStatus_Label.setHorizontalAlignment(SwingConstants.LEFT);
        jtaStatus_Label.setFont(new Font(jtaStatus_Label.getFont().toString(), 1, 11));
        jtaStatus_Label.setPreferredSize(new Dimension(280, 20));
        jtaStatus_Label.setText(Langs.sLangs[1][Langs.frmASS_Status]);
        
        // Creates the four controls of each shot row; the status areas are read-only and
        // transparent, so they read as plain text.
        for(int iCount=1; iCount<=8; iCount++)
        {
            jrShot[iCount] = new JRadioButton();
            jrShot[iCount].setPreferredSize(new Dimension(120, 25));
            jrShot[iCount].setHorizontalAlignment(SwingConstants.LEFT);
            jrShot[iCount].setHorizontalTextPosition(SwingConstants.RIGHT);
            jrShot[iCount].setText(Langs.sLangs[1][Langs.frmASS_Shot] +" "+ iCount);
            // Each adapter is given its own shot number, so the handler can tell the eight buttons
            // apart.
            jrShot[iCount].addActionListener(new frmAdvSnapshot_jrShot_actionAdapter(iCount, this));
            jrShot[iCount].setHorizontalAlignment(SwingConstants.CENTER);
            jcbSource[iCount] = new JComboBox();
            jcbSource[iCount].setPreferredSize(new Dimension(215, 25));
            jcbDestination[iCount] = new JComboBox();
            jcbDestination[iCount].setPreferredSize(new Dimension(215, 25));
            jtaStatus[iCount] = new JTextArea();
            jtaStatus[iCount].setOpaque(false);
            jtaStatus[iCount].setPreferredSize(new Dimension(280, 25));
            jtaStatus[iCount].setEditable(false);
        }
        
        // Registers the component listener; this_componentShown runs ShowInit, so the lists are
        // rebuilt from current controller data each time the dialog appears.
        addComponentListener(new frmAdvSnapshot_this_componentAdapter(this));
        jrbSplit.setText(Langs.sLangs[1][Langs.frmASS_SplitNow]);
        jrbSplit.setPreferredSize(new Dimension(678, 25));
        jrbSplitScheduling.setPreferredSize(new Dimension(120, 23));
        jrbSplitScheduling.setText(Langs.sLangs[1][Langs.frmASS_SplitScheduling]);
        jrbSplitScheduling.setPreferredSize(new Dimension(200, 25));
        jrbSplitScheduling.addActionListener(new frmAdvSnapshot_jrbSplitScheduling_actionAdapter(this));
        // A change listener as well as the action listener: when another split option is picked,
        // the group deselects this button without firing its action event, and only the change
        // event lets the date button and cCale follow.
        jrbSplitScheduling.addChangeListener(new frmAdvSnapshot_jrbSplitScheduling_changeAdapter(this));
        jbDateChoose.setText(Langs.sLangs[1][Langs.frmASS_DateChoose]);
        jbDateChoose.addActionListener(new frmAdvSnapshot_jbDateChoose_actionAdapter(this));
        jbDateChoose.setPreferredSize(new Dimension(200, PageDataDB.ButHeight));
        jrbSplitSchedulingCancel.setText(Langs.sLangs[1][Langs.frmASS_CancelScheduling]);
        jrbSplitSchedulingCancel.setPreferredSize(new Dimension(678, 25));

        // Layout
        jpStep1.add(jlStep1);
        jPanel1.add(this.jcbFunction);
        jPanel1.add(this.jtaFuncDesc);
        jPanel1.add(this.jrbSplit);
        jPanel1.add(this.jrbSplitScheduling);
        jPanel1.add(this.jbDateChoose);
        jPanel1.add(this.jrbSplitSchedulingCancel);
        jpStep1.add(jPanel1);
        this.getContentPane().add(jpStep1);
        jpSummary.add(jlSummary);
        jpSummary.add(jtaResualt);
        jpSummary.add(jLabel1);
        jpSummary.add(jbOk);
        jpSummary.add(jbCancel);
        jpStep3.add(jlStep3);
        jPanel3.add(jcCheck);
        jpStep3.add(jPanel3);
        // Header row and shot rows share one width: 120 + 215 + 215 + 280 = 830 pixels, plus five
        // 2-pixel gaps of flowLayout2 makes 840, exactly jPanel2's width, so each row wraps after
        // its fourth cell.
        jPanel2.add(jshort_Label);
        jPanel2.add(jcbSource_Label);
        jPanel2.add(jcbDestination_Label);
        jPanel2.add(jtaStatus_Label);
        
        for(int iCount=1; iCount<=8; iCount++)
        {
            jPanel2.add(jrShot[iCount]);
            jPanel2.add(jcbSource[iCount]);
            jPanel2.add(jcbDestination[iCount]);
            jPanel2.add(jtaStatus[iCount]);
        }
        
        jpStep2.add(jlStep2);
        jpStep2.add(jPanel2);
        this.getContentPane().add(jpStep2);
        this.getContentPane().add(jpStep3);
        this.getContentPane().add(jpSummary);
        
        // Selecting one split option clears the other two.
        gpSplitFunc.add(jrbSplit);
        gpSplitFunc.add(jrbSplitScheduling);
        gpSplitFunc.add(jrbSplitSchedulingCancel);
    }
    
    public void this_componentShown(ComponentEvent e)
    {
        ShowInit();
    }
    
    /**
     * Rebuilds the shot grid from the current controller. It clears every row and offers each
     * non-empty slice and each single disk as both source and destination for all eight shots. It
     * then reselects function 0, so the status pass in jcbFunction_actionPerformed runs over the
     * fresh lists.
     */
    public void ShowInit()
    {
        long iStartAddr = 0l;
        // Starts the schedule time at now; the Saturday first day affects only week-based fields,
        // and DAY_OF_WEEK, which the command block uses, does not depend on it.
        cCale = Calendar.getInstance();
        cCale.setFirstDayOfWeek(Calendar.SATURDAY);
        jbDateChoose.setText(PageDataDB.DATE_FORMAT2.format(cCale.getTime()));
        
        // Empties every row before refilling, so showing the dialog again does not stack duplicate
        // entries.
        for(int iCount=1; iCount<=8; iCount++)
        {
            gpShot.add(jrShot[iCount]);
            jcbSource[iCount].removeAllItems();
            jcbDestination[iCount].removeAllItems();
            jtaStatus[iCount].setText("");
        }

        // Two data sources: for a controller that isSupport460SC reports, sizes and disk states
        // come from the CtrlPage in the selected host-list row; otherwise they come from
        // PageDataDB's per-serial lookups.
        if(PageDataDB.isSupport460SC(PageDataDB.sSN))
        { // for 460SC-capable controllers
            // calculate raid & slice number
            for(int iRAIDNo=1; iRAIDNo<=PageDataDB.iMaxArrays; iRAIDNo++)
            {                
                // for raid and slice
                for(int iSliceNo=0; iSliceNo<PageDataDB.iMaxSlices; iSliceNo++)
                {
                    // A slice is offered only if its size is above zero; arrays run from 1 to
                    // iMaxArrays and slices from 0 to iMaxSlices - 1.
                    if( ((CtrlPage)PageDataDB.jtHostList.getValueAt(PageDataDB.jtHostList.getSelectedRow(), PageDataDB.iHostList_IP)).raidInfoPage.getArraySliceSize(iRAIDNo, iSliceNo) > 0l )
                    {
                        // Each of the eight rows gets its own pair of SnapShotInfo objects, so no
                        // object is shared between combo boxes; source and target carry the same
                        // array and slice.
                        for(int iCount=1; iCount<=8; iCount++)
                        {
                            SnapShotInfo Snapshot_source = new SnapShotInfo();
                            SnapShotInfo Snapshot_target = new SnapShotInfo();
                            Snapshot_source.setArrayNo(iRAIDNo);
                            Snapshot_source.setSliceNo(iSliceNo);
                            jcbSource[iCount].addItem(Snapshot_source);
                            Snapshot_target.setArrayNo(iRAIDNo);
                            Snapshot_target.setSliceNo(iSliceNo);
                            jcbDestination[iCount].addItem(Snapshot_target);
                        }
                    }
                }
            }
            
            // Walks enclosures 0 to 7 and every bay that getBayNumofEnclosure reports for each; a
            // bay whose disk type isJBOD is offered as a single-disk volume.
            for(int iCount=0; iCount<8; iCount++)
            {
                int EncNum = ((CtrlPage)PageDataDB.jtHostList.getValueAt(PageDataDB.jtHostList.getSelectedRow(), PageDataDB.iHostList_IP)).ctrlPage.getBayNumofEnclosure(iCount);
                
                for(int iBay=0; iBay<EncNum; iBay++)
                {
                    if( ((CtrlPage)PageDataDB.jtHostList.getValueAt(PageDataDB.jtHostList.getSelectedRow(), PageDataDB.iHostList_IP)).diskInfoPage[iCount].getDiskState(iBay).diskType.isJBOD() )
                    {
                        for(int iJBODCount=1; iJBODCount<=8; iJBODCount++)
                        {
                            SnapShotInfo Snapshot_source = new SnapShotInfo();
                            SnapShotInfo Snapshot_target = new SnapShotInfo();
                            // The number is (iBay + 1) with bit 0x80 set, since + binds tighter
                            // than |: bay 2 gives 3 | 0x80 = 0x83, that is 131, and the enclosure
                            // index is stored alongside it.
                            Snapshot_source.setArrayNo(iBay+1|0x80);
                            Snapshot_target.setArrayNo(iBay+1|0x80);
                            Snapshot_source.setEnclosureID(iCount);
                            Snapshot_target.setEnclosureID(iCount);
                            jcbSource[iJBODCount].addItem(Snapshot_source);
                            jcbDestination[iJBODCount].addItem(Snapshot_target);                            
                        }
                    }
                }
            }
        }
        else
        { // others
            // calculate raid & slice number
            for(int iRAIDNo=1; iRAIDNo<=PageDataDB.iMaxArrays; iRAIDNo++)
            {
                // Without 460SC support, an array is scanned only if GetRAIDStatus is nonzero, and
                // each of its slices only if GetSliceSize is above zero.
                if(PageDataDB.GetRAIDStatus(PageDataDB.sSN, iRAIDNo) !=0)
                {
                    for(int iSliceNo=0; iSliceNo<PageDataDB.iMaxSlices; iSliceNo++)
                    {
                        // iStartAddr holds the slice size here; zero or less skips the slice.
                        iStartAddr = PageDataDB.GetSliceSize(PageDataDB.sSN, iRAIDNo, iSliceNo);

                        if(iStartAddr > 0l)
                        {
                            for(int iCount=1; iCount<=8; iCount++)
                            {
                                SnapShotInfo Snapshot_source = new SnapShotInfo();
                                SnapShotInfo Snapshot_target = new SnapShotInfo();
                                Snapshot_source.setArrayNo(iRAIDNo);
                                Snapshot_source.setSliceNo(iSliceNo);
                                jcbSource[iCount].addItem(Snapshot_source);
                                Snapshot_target.setArrayNo(iRAIDNo);
                                Snapshot_target.setSliceNo(iSliceNo);
                                jcbDestination[iCount].addItem(Snapshot_target);
                            }
                        }
                    }
                }
            }
                        
            // Disks run from 1 to iMaxDisks; a disk is offered when its status string, read as
            // hexadecimal, equals 1.
            for(int iCount=1; iCount<=PageDataDB.iMaxDisks; iCount++)
            {
                if(Integer2.parseInt(PageDataDB.GetDiskStatus(PageDataDB.sSN, iCount),16)==1)
                {
                    for(int iDDCount=1; iDDCount<=8; iDDCount++)
                    {
                        SnapShotInfo Snapshot_source = new SnapShotInfo();
                        SnapShotInfo Snapshot_target = new SnapShotInfo();
                        // Here the disk number itself is the array number, with no 0x80 bit and no
                        // slice or enclosure set.
                        Snapshot_source.setArrayNo(iCount);
                        Snapshot_target.setArrayNo(iCount);
                        jcbSource[iDDCount].addItem(Snapshot_source);
                        jcbDestination[iDDCount].addItem(Snapshot_target);
                    }
                }
            }
        }
        // setSelectedIndex fires the combo's action event even when index 0 is already selected,
        // so the listener runs the status pass on the new lists; the two lines after it leave OK
        // disabled and the confirm box clear.
        jcbFunction.setSelectedIndex(0);
        jbOk.setEnabled(false);
        jcCheck.setSelected(false);
    }
    
    /**
     * Reacts to a new function choice. It shows the split options only for function 2 and writes
     * the function's description. Then, for shots 8 down to 1, it writes each shot's controller
     * status into its status area, replaces the lists of busy shots with the volumes they use, and
     * enables only the shots that fit the function.
     */
    public void jcbFunction_actionPerformed(ActionEvent e)
    {
        StringBuffer sTemp = new StringBuffer(128);
	// Guard for the call fired while jbInit is still adding items, before any shot control exists.
	if (null == jrShot[1]) {
	        return;
	}
        // All split controls start hidden and disabled; only function 2 shows the three options
        // again, and the date button's visibility is then left to jrbSplitScheduling_stateChanged.
        jrbSplit.setEnabled(false);
        jrbSplit.setVisible(false);
        jrbSplitScheduling.setEnabled(false);
        jrbSplitScheduling.setVisible(false);
        jrbSplitSchedulingCancel.setEnabled(false);
        jrbSplitSchedulingCancel.setVisible(false);
        jbDateChoose.setEnabled(false);
        jbDateChoose.setVisible(false);
        
        switch ( jcbFunction.getSelectedIndex() )
        {
            case 0:
                jtaFuncDesc.setText( Langs.sLangs[1][Langs.frmASS_FuncDesc0] );
                break;
            case 1:
                jtaFuncDesc.setText( Langs.sLangs[1][Langs.frmASS_FuncDesc1] );
                break;
            case 2:
                jtaFuncDesc.setText( Langs.sLangs[1][Langs.frmASS_FuncDesc2] );
                // Resets the schedule time to now whenever split is chosen, so a time picked under
                // an earlier choice is not reused.
                cCale = Calendar.getInstance();
                jbDateChoose.setText(PageDataDB.DATE_FORMAT2.format(cCale.getTime()));
                jrbSplit.setEnabled(true);
                jrbSplit.setVisible(true);
                jrbSplitScheduling.setEnabled(true);
                jrbSplitScheduling.setVisible(true);
                jrbSplitSchedulingCancel.setEnabled(true);
                jrbSplitSchedulingCancel.setVisible(true);
                // Split now is the default option; selecting it clears the other two through
                // gpSplitFunc.
                jrbSplit.setSelected(true);
                break;
            case 3:
                jtaFuncDesc.setText( Langs.sLangs[1][Langs.frmASS_FuncDesc3] );
                break;
        }
        
        // With the confirm box cleared, CheckResult only disables OK and empties the summary, so
        // its result does not depend on the shot updates below; the user must confirm again after
        // every function change.
        jcCheck.setSelected(false);
        CheckResult();
        // Descending order matters: each eligible shot is selected in turn and the group keeps
        // only the last, so the lowest eligible shot ends up chosen. If shots 3 and 5 are
        // eligible, 5 is selected first, then 3 replaces it, and updateRadioButton(3) leaves only
        // row 3's lists enabled.
        for(int iCount=8; iCount>0; iCount--)
        {
            sTemp.delete(0,sTemp.length());
            // The status code picks the label: 0 gives Available, 1 gives Sync plus the scheduled
            // split time when a schedule is set, 2 and 6 give Split with the split time, and 3 to
            // 5 give the three failure labels; any other code leaves only the export note, if
            // there is one.
            switch( PageDataDB.GetShotStatus(PageDataDB.sSN, iCount) )
            {
                case 0:
                    sTemp.append(Langs.sLangs[1][Langs.frmASS_Available]);
                    break;
                case 1:
                    sTemp.append(Langs.sLangs[1][Langs.frmASS_Sync]);
                    
                    if( PageDataDB.GetShotSchedulingStatus(PageDataDB.sSN, iCount)==1 ){
                        sTemp.append(" ("+ Langs.sLangs[1][Langs.frmASS_Split] +" "+ Langs.sLangs[1][Langs.frmASS_scheduling] +
                                " :"+ PageDataDB.GetShotSplitScheduleTime(PageDataDB.sSN, iCount) +")");
                    }
                    break;
                case 2:
                    sTemp.append(Langs.sLangs[1][Langs.frmASS_Split] + " ( ");
                    sTemp.append(PageDataDB.GetShotSplitTime(PageDataDB.sSN, iCount));
                    sTemp.append(" )");
                    break;
                case 3:
                    sTemp.append(Langs.sLangs[1][Langs.frmASS_SFailed]);
                    break;
                case 4:
                    sTemp.append(Langs.sLangs[1][Langs.frmASS_BFailed]);
                    break;
                case 5:
                    sTemp.append(Langs.sLangs[1][Langs.frmASS_SBError]);
                    break;
                case 6:
                    sTemp.append(Langs.sLangs[1][Langs.frmASS_Split] + " ( ");
                    sTemp.append(PageDataDB.GetShotSplitTime(PageDataDB.sSN, iCount));
                    sTemp.append(" )");
                    break;
            }
            
            // For a shot in use, each list is cut down to the volume the controller records for
            // it, so the user sees what the shot is tied to; a recorded volume number of 0 leaves
            // that list in full.
            if( PageDataDB.GetShotStatus(PageDataDB.sSN, iCount)!=0 )
            {
                // use for 460SC-capable controllers
                if(PageDataDB.isSupport460SC(PageDataDB.sSN))
                {
                    // The value from getMSx3 becomes the source array number; a DAS volume takes
                    // its enclosure from getSourceEID, a RAID volume its slice from getMSx4.
                    int iVolID = ((CtrlPage)PageDataDB.jtHostList.getValueAt(PageDataDB.jtHostList.getSelectedRow(), PageDataDB.iHostList_IP)).snapshotPage.getMSx3(iCount);
                    if(iVolID != 0)
                    {
                        jcbSource[iCount].removeAllItems();
                        // Numbers above 128 are treated as single disks (DAS), so 129 goes here,
                        // while 128 is still taken as a RAID volume.
                        if( iVolID >128 )
                        {	// for DAS
                            SnapShotInfo Snapshot_source = new SnapShotInfo();
                            Snapshot_source.setArrayNo(iVolID);
                            Snapshot_source.setEnclosureID(((CtrlPage)PageDataDB.jtHostList.getValueAt(PageDataDB.jtHostList.getSelectedRow(), PageDataDB.iHostList_IP)).snapshotPage.getSourceEID(iCount));
                            jcbSource[iCount].addItem(Snapshot_source);
                        }
                        else
                        {	// for RAID volume
                            SnapShotInfo Snapshot_source = new SnapShotInfo();
                            Snapshot_source.setArrayNo(iVolID);
                            Snapshot_source.setSliceNo(((CtrlPage)PageDataDB.jtHostList.getValueAt(PageDataDB.jtHostList.getSelectedRow(), PageDataDB.iHostList_IP)).snapshotPage.getMSx4(iCount));
                            jcbSource[iCount].addItem(Snapshot_source);
                        }
                    }

                    // The destination is read the same way, from getMSx5, with getTargetEID or
                    // getMSx6.
                    iVolID = ((CtrlPage)PageDataDB.jtHostList.getValueAt(PageDataDB.jtHostList.getSelectedRow(), PageDataDB.iHostList_IP)).snapshotPage.getMSx5(iCount);
                    if(iVolID != 0)
                    {
                        jcbDestination[iCount].removeAllItems();
                        if( iVolID >128 )
                        {	// for DAS
                            SnapShotInfo Snapshot_source = new SnapShotInfo();
                            Snapshot_source.setArrayNo(iVolID);
                            Snapshot_source.setEnclosureID(((CtrlPage)PageDataDB.jtHostList.getValueAt(PageDataDB.jtHostList.getSelectedRow(), PageDataDB.iHostList_IP)).snapshotPage.getTargetEID(iCount));
                            jcbDestination[iCount].addItem(Snapshot_source);
                        }
                        else
                        {	// for RAID volume
                            SnapShotInfo Snapshot_source = new SnapShotInfo();
                            Snapshot_source.setArrayNo(iVolID);
                            Snapshot_source.setSliceNo(((CtrlPage)PageDataDB.jtHostList.getValueAt(PageDataDB.jtHostList.getSelectedRow(), PageDataDB.iHostList_IP)).snapshotPage.getMSx6(iCount));
                            jcbDestination[iCount].addItem(Snapshot_source);
                        }
                    }
                }
                else
                {
                    // Without 460SC support, the recorded source and target come from PageDataDB's
                    // per-shot lookups, and DAS entries get no enclosure ID.
                    int iVolID = PageDataDB.GetShotSoruceArrayNo(PageDataDB.sSN, iCount);
                    if(iVolID != 0)
                    {
                        jcbSource[iCount].removeAllItems();
                        if( iVolID >128 )
                        {	// for DAS
                            SnapShotInfo Snapshot_source = new SnapShotInfo();
                            Snapshot_source.setArrayNo(iVolID);
                            jcbSource[iCount].addItem(Snapshot_source);
                        }
                        else
                        {	// for RAID volume
                            SnapShotInfo Snapshot_source = new SnapShotInfo();
                            Snapshot_source.setArrayNo(iVolID);
                            Snapshot_source.setSliceNo(PageDataDB.GetShotSoruceSliceNo(PageDataDB.sSN, iCount));
                            jcbSource[iCount].addItem(Snapshot_source);
                        }
                    }

                    iVolID = PageDataDB.GetShotTargetArrayNo(PageDataDB.sSN, iCount);
                    if(iVolID != 0)
                    {
                        jcbDestination[iCount].removeAllItems();
                        if( iVolID >128 )
                        {	// for DAS
                            SnapShotInfo Snapshot_source = new SnapShotInfo();
                            Snapshot_source.setArrayNo(iVolID);
                            jcbDestination[iCount].addItem(Snapshot_source);
                        }
                        else
                        {	// for RAID volume
                            SnapShotInfo Snapshot_source = new SnapShotInfo();
                            Snapshot_source.setArrayNo(iVolID);
                            Snapshot_source.setSliceNo(PageDataDB.GetShotTargetSliceNo(PageDataDB.sSN, iCount));
                            jcbDestination[iCount].addItem(Snapshot_source);
                        }
                    }                    
                }

                // An exported shot gets the export label and its LUN appended after the status;
                // LUN 2, for example, adds "(LUN 2)".
                if( PageDataDB.GetShotExportStatus(PageDataDB.sSN, iCount)==1 )
                {
                    sTemp.append(", " + Langs.sLangs[1][Langs.frmASS_Export] + "(LUN ");
                    sTemp.append(Integer.toString(PageDataDB.GetShotExportLUN(PageDataDB.sSN, iCount)));
                    sTemp.append(")");
                }
            }
            
            // Written for every shot, including available ones, so text from an earlier pass is
            // always replaced.
            jtaStatus[iCount].setText(sTemp.toString());
            
            // Which shots can be picked depends on the function: create needs status 0, delete any
            // nonzero status, resynchronize status 6, and split, the default branch, status 1.
            // Disabled shots may keep an old selection, which CheckResult ignores because it also
            // checks isEnabled.
            switch ( jcbFunction.getSelectedIndex() )
            {
                case 0:
                    if(PageDataDB.GetShotStatus(PageDataDB.sSN, iCount) == 0)
                    {
                        jrShot[iCount].setEnabled(true);
                        jrShot[iCount].setSelected(true);
                        jcbSource[iCount].setEnabled(true);
                        jcbDestination[iCount].setEnabled(true);
                        updateRadioButton(iCount);
                    }
                    else
                    {
                        jrShot[iCount].setEnabled(false);
                        jcbSource[iCount].setEnabled(false);
                        jcbDestination[iCount].setEnabled(false);
                    }
                    break;
                case 1:
                    if(PageDataDB.GetShotStatus(PageDataDB.sSN, iCount) != 0)
                    {
                        jrShot[iCount].setEnabled(true);
                        jrShot[iCount].setSelected(true);
                        jcbSource[iCount].setEnabled(true);
                        jcbDestination[iCount].setEnabled(true);
                        updateRadioButton(iCount);
                    }
                    else
                    {
                        jrShot[iCount].setEnabled(false);
                        jcbSource[iCount].setEnabled(false);
                        jcbDestination[iCount].setEnabled(false);
                    }
                    break;
                case 3:
                    if(PageDataDB.GetShotStatus(PageDataDB.sSN, iCount) == 6)
                    {
                        jrShot[iCount].setEnabled(true);
                        jrShot[iCount].setSelected(true);
                        jcbSource[iCount].setEnabled(true);
                        jcbDestination[iCount].setEnabled(true);
                        updateRadioButton(iCount);
                    }                    
                    else
                    {
                        jrShot[iCount].setEnabled(false);
                        jcbSource[iCount].setEnabled(false);
                        jcbDestination[iCount].setEnabled(false);
                    }
                    break;
                default:
                    if(PageDataDB.GetShotStatus(PageDataDB.sSN, iCount) == 1)
                    {
                        jrShot[iCount].setEnabled(true);
                        jrShot[iCount].setSelected(true);
                        jcbSource[iCount].setEnabled(true);
                        jcbDestination[iCount].setEnabled(true);
                        updateRadioButton(iCount);
                    }
                    else
                    {
                        jrShot[iCount].setEnabled(false);
                        jcbSource[iCount].setEnabled(false);
                        jcbDestination[iCount].setEnabled(false);
                    }
                    break;
            }
        }
    }
    
    /**
     * Finds the lowest-numbered shot that is both selected and enabled, then sets OK and the
     * summary. With the confirm box cleared, OK is disabled and the summary emptied; with it
     * checked and a shot found, OK is enabled and the function's result text is shown with the
     * shot number.
     */
    public void CheckResult()
    {
        int iChoose = 0;
        
        for(int iCount=1; iCount<=8; iCount++)
        {
            if(jrShot[iCount].isSelected() && jrShot[iCount].isEnabled())
            {
                iChoose = iCount;
                break;
            }
        }
        
        if(jcCheck.isSelected())
        {
            // No usable shot: only the error text is shown, and OK is not enabled here.
            if(iChoose == 0)
            {   // ERROR
                jtaResualt.setText( Langs.sLangs[1][Langs.frmASS_Resualt] );
            }
            else
            {
                jbOk.setEnabled(true);
                // For example, function 1 with shot 4 shows the Resualt1 text, a space and "4".
                switch ( jcbFunction.getSelectedIndex() )
                {
                    case 0:
                        jtaResualt.setText( Langs.sLangs[1][Langs.frmASS_Resualt0] +" "+ Integer.toString(iChoose) );
                        break;
                    case 1:
                        jtaResualt.setText( Langs.sLangs[1][Langs.frmASS_Resualt1] +" "+ Integer.toString(iChoose) );
                        break;
                    case 2:
                        jtaResualt.setText( Langs.sLangs[1][Langs.frmASS_Resualt2] +" "+ Integer.toString(iChoose) );
                        break;
                    case 3:
                        jtaResualt.setText( Langs.sLangs[1][Langs.frmASS_Resualt3] +" "+ Integer.toString(iChoose) );
                        break;
                }
            }
        }
        else
        {
            jbOk.setEnabled(false);
            jtaResualt.setText("");
        }
    }
        
    /**
     * Closes without sending anything.
     */
    public void jbCancel_actionPerformed(ActionEvent e)
    {
        dispose();
    }
    
    /**
     * Sends one command for the selected shot and function, then waits for the controller to
     * finish. For create, each selected shot must have a source and a destination; getSelectedItem
     * is null when a list is empty, and in that case the summary shows the error text and nothing
     * is sent.
     */
    public void jbOk_actionPerformed(ActionEvent e)
    {
        if(jcbFunction.getSelectedIndex() == 0){
            for(int iCount=1; iCount<=8; iCount++){
                if(jrShot[iCount].isSelected() && (jcbSource[iCount].getSelectedItem() == null || jcbDestination[iCount].getSelectedItem() == null)){
                    jtaResualt.setText( Langs.sLangs[1][Langs.frmASS_Resualt] );
                    return;
                }
            }
        }
        // A fresh queue holding a single command for this controller; the timestamp started here
        // is passed to the progress dialog further down.
        CmdQueue oRaidCmdQueue = new CmdQueue();
        CmdQueue.NewTimestamp();
        oRaidCmdQueue.NewCommand(PageDataDB.GuiSrvIpAddr, PageDataDB.sSN, 1, 1, 1);
        // The command's byte block sits in column 5 of the queue table at row CmdQueue.iRows, and
        // the code below fills it.
        byte[] btCDB = (byte[])oRaidCmdQueue.dmQueue.getValueAt(CmdQueue.iRows, 5);
        
        btCDB[0] = (byte)0xff;    // host channel
        btCDB[1] = (byte)0;    // host id
        btCDB[2] = (byte)0;        // lun
                
        // Bytes 3 and 4 take fixed values per function, and byte 5 always holds the shot number;
        // the remaining bytes depend on the function.
        switch ( jcbFunction.getSelectedIndex() ){
            case 0:
                btCDB[3] = (byte)0x70;

                // On 460SC controllers, byte 4 differs and bytes 10 and 11 carry enclosure IDs;
                // they are cleared before the loop writes them from the chosen volumes.
                if(PageDataDB.isSupport460SC(PageDataDB.sSN)){
                    btCDB[4] = (byte)0x07;
                    btCDB[10] = (byte)0x0;    // source enclosure ID
                    btCDB[11] = (byte)0x0;    // target enclosure ID
                }else{
                    btCDB[4] = (byte)0x05;
                }

                // The source goes into bytes 6 and 7 and the destination into bytes 8 and 9, as
                // array number and slice.
                for(int iCount=1; iCount<=8; iCount++){
                    if(jrShot[iCount].isSelected()){
                        int iShotNo = iCount;
                        System.out.println("create Shot "+ iShotNo);
                        btCDB[5] = (byte)iShotNo;
                        jcbSource[iShotNo].getSelectedItem().toString();
                        switch(((SnapShotInfo)jcbSource[iCount].getSelectedItem()).getType()){
                            case 0x00:  // normal volume
                                btCDB[6] = (byte)(((SnapShotInfo)jcbSource[iCount].getSelectedItem()).getArrayNo());
                                break;
                            case 0x80:  // DDx
                                // For type 0x80, the array number is sent with bit 0x80 set, minus
                                // one: 3 becomes (3 | 0x80) - 1 = 0x82, and 0x83 also becomes
                                // 0x82. Any other type leaves the byte as it was.
                                btCDB[6] = (byte)(((((SnapShotInfo)jcbSource[iCount].getSelectedItem()).getArrayNo())|0x80)-1);
                                break;
                        }
                        btCDB[7] = (byte)((SnapShotInfo)jcbSource[iCount].getSelectedItem()).getSliceNo();
                        if(PageDataDB.isSupport460SC(PageDataDB.sSN)){
                            // Enclosure IDs are written only for 460SC controllers; elsewhere
                            // bytes 10 and 11 are not touched.
                            btCDB[10] = (byte)((SnapShotInfo)jcbSource[iCount].getSelectedItem()).getEnclosureID();
                        }
                        String source = jcbDestination[iShotNo].getSelectedItem().toString();
                        System.out.println("Destination :" + source);        
                        switch(((SnapShotInfo)jcbDestination[iCount].getSelectedItem()).getType()){
                            case 0x00:  // normal volume
                                btCDB[8] = (byte)((SnapShotInfo)jcbDestination[iCount].getSelectedItem()).getArrayNo();
                                break;
                            case 0x80:  // DDx
                                btCDB[8] = (byte)(((((SnapShotInfo)jcbDestination[iCount].getSelectedItem()).getArrayNo())|0x80)-1);
                                break;
                        }
                        btCDB[9] = (byte)((SnapShotInfo)jcbDestination[iCount].getSelectedItem()).getSliceNo();
                        if(PageDataDB.isSupport460SC(PageDataDB.sSN)){
                            btCDB[11] = (byte)((SnapShotInfo)jcbDestination[iCount].getSelectedItem()).getEnclosureID();
                        }
                    }
                }
                // The finished block is logged as comma-separated hex.
                System.out.print("CDB:");
                for(int i=0;i<btCDB.length;i++){
                    System.out.print(Integer.toHexString(btCDB[i]&0xff)+",");
                }
                System.out.println();
                break;
            // Delete needs only the shot number.
            case 1:
                btCDB[3] = (byte)0x71;
                btCDB[4] = (byte)0x01;
                for(int iCount=1; iCount<=8; iCount++){
                    if(jrShot[iCount].isSelected()){
                        int iShotNo = iCount;
                        System.out.println("Delete Shot "+ iShotNo);
                        btCDB[5] = (byte)iShotNo;
                    }
                }
                break;
            case 2:
                // Split mode comes from the option group: 1 is split now, 2 is schedule, 3 is
                // cancel the schedule. If none is selected, the mode stays 0 and no case writes
                // bytes 3 onward.
                int iSplitFunc = 0;
                
                if(jrbSplit.isSelected()){
                    iSplitFunc = 1;
                }else if(jrbSplitScheduling.isSelected()){
                    iSplitFunc = 2;
                }else if(jrbSplitSchedulingCancel.isSelected()){
                    iSplitFunc = 3;
                }
                
                switch(iSplitFunc){
                    case 1:
                        btCDB[3] = (byte)0x73;
                        btCDB[4] = (byte)0x02;
                        for(int iCount=1; iCount<=8; iCount++)
                        {
                            if(jrShot[iCount].isSelected())
                            {
                                int iShotNo = iCount;

                                System.out.println("Split Shot "+ iShotNo);

                                btCDB[5] = (byte)iShotNo;
                            }
                        }
                        // Byte 6 is 1 for split now and for scheduling, and 2 for cancelling.
                        btCDB[6] = (byte)0x01;
                        break;
                    case 2:
                        btCDB[3] = (byte)0x74;
                        btCDB[4] = (byte)0x08;
                        for(int iCount=1; iCount<=8; iCount++)
                        {
                            if(jrShot[iCount].isSelected())
                            {
                                int iShotNo = iCount;

                                System.out.println("Split Shot "+ iShotNo);

                                btCDB[5] = (byte)iShotNo;
                            }
                        }
                        btCDB[6] = (byte)0x01;
                        
                        System.out.println("YEAR : "+ (cCale.get(Calendar.YEAR)-2000));
                        System.out.println("MONTH : "+ (cCale.get(Calendar.MONTH) + 1));
                        System.out.println("DATE : "+ cCale.get(Calendar.DATE));
                        System.out.println("DAY_OF_WEEK : "+ cCale.get(Calendar.DAY_OF_WEEK));
                        System.out.println("HOUR_OF_DAY : "+ cCale.get(Calendar.HOUR_OF_DAY));
                        System.out.println("HOUR : "+ cCale.get(Calendar.HOUR));
                        System.out.println("MINUTE : "+ cCale.get(Calendar.MINUTE));
                        System.out.println("SECOND : "+ cCale.get(Calendar.SECOND));
                        
                        // Schedule bytes come from cCale: year minus 2000, month made 1-based
                        // (Calendar.MONTH 0 becomes 1), day of month, weekday, hour 0 to 23 and
                        // minute; seconds are not sent.
                        btCDB[7] = (byte)(cCale.get(Calendar.YEAR)-2000);
                        btCDB[8] = (byte)(cCale.get(Calendar.MONTH) + 1);
                        btCDB[9] = (byte)cCale.get(Calendar.DATE);
                        

                        // Calendar counts Sunday as 1 and Saturday as 7; subtracting one and
                        // sending Sunday as 7 gives a Monday-first 1 to 7, so Wednesday, 4,
                        // becomes 3.
                        if( cCale.get(Calendar.DAY_OF_WEEK)!= Calendar.SUNDAY ){
                            btCDB[10] = (byte)(cCale.get(Calendar.DAY_OF_WEEK)-1);//1~7
                        }else{
                            btCDB[10] = (byte)7;//1~7
                        }
                        btCDB[11] = (byte)cCale.get(Calendar.HOUR_OF_DAY);
                        btCDB[12] = (byte)cCale.get(Calendar.MINUTE);

                        break;
                    case 3:
                        btCDB[3] = (byte)0x74;
                        btCDB[4] = (byte)0x08;
                        for(int iCount=1; iCount<=8; iCount++)
                        {
                            if(jrShot[iCount].isSelected())
                            {
                                int iShotNo = iCount;

                                System.out.println("Split Shot "+ iShotNo);

                                btCDB[5] = (byte)iShotNo;
                            }
                        }
                        // Cancel uses the same operation bytes as scheduling and differs only in
                        // byte 6, which is 2.
                        btCDB[6] = (byte)0x02;

                        break;
                }
                break;
            // Resynchronize needs only the shot number.
            case 3:
                btCDB[3] = (byte)0x72;
                btCDB[4] = (byte)0x01;
                for(int iCount=1; iCount<=8; iCount++)
                {
                    if(jrShot[iCount].isSelected())
                    {
                        int iShotNo = iCount;

                        System.out.println("Shot Resynchronize "+ iShotNo);

                        btCDB[5] = (byte)iShotNo;
                    }
                }
                break;
        }
        
        // waiting for setting finish
        dlgProgressCheck dlgCheckDialog = new dlgProgressCheck(null,"",true);
        // The progress dialog is given the queue, check type 1, the queue timestamp and a count of
        // one command, and is placed 50 pixels right of and below this dialog.
        dlgCheckDialog.iCmdQueue = oRaidCmdQueue;
        dlgCheckDialog.iCheckType = 1;
        dlgCheckDialog.lnTimestamp = CmdQueue.GetTimestamp();
        dlgCheckDialog.iCmdCount = 1;
        Point po = this.getLocation();
        dlgCheckDialog.setLocation(po.x + 50,po.y + 50);
        dlgCheckDialog.setVisible(true);

        // Only a reported success refreshes the page data at this position and closes; otherwise
        // this dialog stays open for another attempt.
        if(dlgCheckDialog.bCmdCheck)
        {
            PageDataDB.PageRefresh(PageDataDB.GuiSrvIpAddr, PageDataDB.sSN, po);
            dispose();
        }
    }
    
    /**
     * The confirm box's new state decides OK through CheckResult.
     */
    public void jcCheck_actionPerformed(ActionEvent e)
    {
        CheckResult();
    }
    
    /**
     * CheckResult runs first for the new selection; updateRadioButton then resets the other rows
     * to their first entry and enables only this row's lists.
     */
    public void jrShot_actionPerformed(int iShotNo, ActionEvent e)
    {
        CheckResult();
        updateRadioButton(iShotNo);
    }
    
    /**
     * Lets the user pick the time for a scheduled split. A null from select means the chooser was
     * dismissed, and cCale is kept.
     */
    public void jbDateChoose_actionPerformed(ActionEvent e)
    {
        DateChooser chooser = new DateChooser((JFrame)null, "Date/Time");
        Date newDate = chooser.select( new Date() );
        if(newDate!=null){
            System.out.println("cCale :" +cCale.getTimeInMillis());
            System.out.println("newDate :" +newDate.getTime());
            // The comparison is against cCale, not the clock: once a later time has been chosen,
            // an earlier one is refused until cCale is reset to now. A refused time leaves both
            // cCale and the button text unchanged.
            if(newDate.getTime() < cCale.getTimeInMillis()){
                JOptionPane.showConfirmDialog(this, "Can't select date/time in the past.\n  current time : "+PageDataDB.DATE_FORMAT2.format(cCale.getTime()) +"\n" + "  your setting : "+ PageDataDB.DATE_FORMAT2.format(newDate), Langs.sLangs[1][Langs.pb_WARNING] + " : " + Langs.sLangs[1][Langs.frmASS_Snapshot], JOptionPane.DEFAULT_OPTION);
            }else{
                cCale.setTime(newDate);
                jbDateChoose.setText(PageDataDB.DATE_FORMAT2.format(newDate));
            }
        }
        
        // Logs the fields that jbOk_actionPerformed will encode.
        System.out.println("YEAR : "+ (cCale.get(Calendar.YEAR)-2000));
        System.out.println("MONTH : "+ (cCale.get(Calendar.MONTH) + 1));
        System.out.println("DATE : "+ cCale.get(Calendar.DATE));
        System.out.println("DAY_OF_WEEK : "+ cCale.get(Calendar.DAY_OF_WEEK));
        System.out.println("HOUR_OF_DAY : "+ cCale.get(Calendar.HOUR_OF_DAY));
        System.out.println("HOUR : "+ cCale.get(Calendar.HOUR));
        System.out.println("MINUTE : "+ cCale.get(Calendar.MINUTE));
        System.out.println("SECOND : "+ cCale.get(Calendar.SECOND));
        
        newDate = null;
        // The chooser is disposed whether or not a date was picked.
        chooser.dispose();
        chooser = null;
    }
    
    /**
     * Keeps the date button visible whenever this runs and enables it only while scheduling is
     * selected.
     */
    public void jrbSplitScheduling_stateChanged(ChangeEvent e)
    {
        if(jrbSplitScheduling.isSelected()){
            jbDateChoose.setEnabled(true);
            jbDateChoose.setVisible(true);
        }
        else
        {
            jbDateChoose.setEnabled(false);
            jbDateChoose.setVisible(true);
        }
        
        // Every change of selection, including deselection, resets cCale to now. A time picked earlier is
        // dropped when the scheduling option is toggled.
        if(jrbSplitScheduling.isSelected() != bSchedulingWasSelected){
            bSchedulingWasSelected = jrbSplitScheduling.isSelected();
            cCale = Calendar.getInstance();
            jbDateChoose.setText(PageDataDB.DATE_FORMAT2.format(cCale.getTime()));
        }
    }
    
    /**
     * When scheduling is selected, reads the controller's clock and warns if it differs from the
     * time on the date button. The temporary button starts with cCale's text, so with no serial
     * number the two times match and no warning appears.
     */
    public void jrbSplitScheduling_actionPerformed(ActionEvent e)
    {
        if(jrbSplitScheduling.isSelected()){
            int iTimer1,iTimer2;
            JButton jbControllerTime = new JButton();
            jbControllerTime.setText(PageDataDB.DATE_FORMAT2.format(cCale.getTime()));

            // The controller is asked only when a serial number is set.
            if(!(PageDataDB.sSN.equals(""))){ // get Controller time
                CmdQueue oRaidCmdQueue = new CmdQueue();
                CmdQueue.NewTimestamp();
                oRaidCmdQueue.NewCommand(PageDataDB.GuiSrvIpAddr, PageDataDB.sSN, 1, 1, 1);

                byte[] btCDB = (byte[])oRaidCmdQueue.dmQueue.getValueAt(CmdQueue.iRows, 5);

                btCDB[0] = (byte)(0xFF);    // host channel
                btCDB[1] = (byte)0;            // host id
                btCDB[2] = (byte)0;         // lun
                btCDB[3] = (byte)0xa8;      // command
                btCDB[4] = (byte)0x0;

                // The temporary button is published in PageDataDB.jbDateChoose for the
                // check-type-16 progress dialog, and its text afterwards is what is compared as
                // the controller time.
                PageDataDB.jbDateChoose = jbControllerTime;
                
                // waiting for setting finish
                dlgProgressCheck dlgCheckDialog = new dlgProgressCheck(null,"",true);
                dlgCheckDialog.iCmdQueue = oRaidCmdQueue;
                dlgCheckDialog.iCheckType = 16;
                dlgCheckDialog.lnTimestamp = CmdQueue.GetTimestamp();
                dlgCheckDialog.iCmdCount = 1;
                Point po = this.getLocation();
                dlgCheckDialog.setLocation(po.x + 50,po.y + 50);
                dlgCheckDialog.setVisible(true);
            }
            
            iTimer1 = 0;
            iTimer2 = 0;
            
            // Each time string is reduced to the sum of five two-digit fields at character
            // positions 0, 3, 6, 9 and 12, so both strings must follow DATE_FORMAT2's layout. For
            // a toggle button the selection change precedes the action event, so jbDateChoose
            // already shows the time reset by jrbSplitScheduling_stateChanged.
            iTimer1 = Integer2.parseInt(jbDateChoose.getText().substring(0,2))+Integer2.parseInt(jbDateChoose.getText().substring(3,5))+
                    Integer2.parseInt(jbDateChoose.getText().substring(6,8))+Integer2.parseInt(jbDateChoose.getText().substring(9,11))+
                    Integer2.parseInt(jbDateChoose.getText().substring(12,14));
            iTimer2 = Integer2.parseInt(jbControllerTime.getText().substring(0,2))+Integer2.parseInt(jbControllerTime.getText().substring(3,5))+
                    Integer2.parseInt(jbControllerTime.getText().substring(6,8))+Integer2.parseInt(jbControllerTime.getText().substring(9,11))+
                    Integer2.parseInt(jbControllerTime.getText().substring(12,14));

            System.out.println("iTimer1:"+iTimer1+" iTimer2:"+iTimer2);
            // A gap of more than 2 between the sums raises the warning: if one field differs by 3
            // and the rest agree, the sums differ by 3 and the user is warned, while a difference
            // of 2 passes.
            if(iTimer1 - iTimer2 > 2 || iTimer1 - iTimer2 < -2)
            {
                JOptionPane.showConfirmDialog(this, Langs.sLangs[1][Langs.frmASS_SystemTime]+" : "+jbDateChoose.getText()+"\n"+Langs.sLangs[1][Langs.frmASS_ControllerTime]+" : "+jbControllerTime.getText()+"\n"+Langs.sLangs[1][Langs.frmASS_Msg1], Langs.sLangs[1][Langs.pb_WARNING] + " : " + Langs.sLangs[1][Langs.frmASS_Snapshot], JOptionPane.DEFAULT_OPTION);
            }
        }
    }
    
    /**
     * Makes iShotNo the only row with editable lists: every other row is reset to its first entry
     * and disabled, whatever its state before.
     */
    public void updateRadioButton(int iShotNo)
    {
        for(int iCount=1; iCount<9; iCount++)
        {
            if(iCount != iShotNo){
                // setSelectedIndex(0) on an empty list throws IllegalArgumentException, so empty
                // rows are only disabled.
                if(jcbSource[iCount].getItemCount() != 0){
                    jcbSource[iCount].setSelectedIndex(0);
                }
                jcbSource[iCount].setEnabled(false);

                if(jcbDestination[iCount].getItemCount() != 0){
                    jcbDestination[iCount].setSelectedIndex(0);
                }
                jcbDestination[iCount].setEnabled(false);
            }else{
                jcbSource[iCount].setEnabled(true);
                jcbDestination[iCount].setEnabled(true);
            }
        }
    }
}
