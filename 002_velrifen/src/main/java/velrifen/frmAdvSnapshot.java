/*
 * A modal dialog that creates, deletes, splits (now, on a schedule, or cancelling a schedule) or
 * resynchronizes one of eight snapshot shots on the controller named by PageDataDB.sSN. Each time
 * it is shown, ShowInit lists every usable array slice and disk in each shot's source and
 * destination combo boxes and selects function 0, which runs jcbFunction_actionPerformed. That
 * handler writes each shot's status, narrows the combos of shots already in use to their current
 * volumes, and enables only the rows the chosen function can act on. CheckResult enables OK only
 * while the confirm box is ticked and an enabled shot is selected. jbOk_actionPerformed then
 * encodes the command into a CmdQueue byte buffer and waits on a progress dialog; cCale holds the
 * schedule time shared by the date button, the scheduling radio and the split-schedule command.
 */
package velrifen;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ComponentEvent;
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

public class frmAdvSnapshot extends JDialog
{
    /**
     * Schedule time for a scheduled split. It is reset to the current time by ShowInit, by
     * choosing function 2 and by each real change of the scheduling radio, and only the date
     * chooser can move it to a later moment. Fields 7 to 12 of the 0x74 command are read from it.
     */
    Calendar cCale;

    ButtonGroup gpSplitFunc = new ButtonGroup();      
    /**
     * The four per-shot arrays have nine slots so a shot number 1 to 8 can index them directly;
     * slot 0 is never filled and stays null.
     */
    public JRadioButton [] jrShot = new JRadioButton[9] ;   
    public JComboBox [] jcbSource = new JComboBox[9] ;     
    public JComboBox [] jcbDestination = new JComboBox[9] ;     
    public JTextArea [] jtaStatus = new JTextArea[9] ;
    /**
     * Radio group for the eight shot buttons, so at most one shot is selected and each command
     * loop finds a single shot. The buttons are added in ShowInit, not in jbInit.
     */
    ButtonGroup gpShot = new ButtonGroup();
                  
    JPanel jpStep1 = new JPanel();
    JPanel jpStep2 = new JPanel();
    JPanel jpStep3 = new JPanel();
    JCheckBox jcCheck = new JCheckBox();
    JLabel jlStep3 = new JLabel();
    JPanel jpSummary = new JPanel();
    JLabel jlSummary = new JLabel();
    JTextArea jtaResualt = new JTextArea();
    JButton jbCancel = new JButton();
    JLabel jlStep1 = new JLabel();
    /**
     * One FlowLayout holds only its alignment and gaps, so flowLayout1 can lay out the three step
     * panels at once; flowLayout2 is left-aligned so that each row of the shot grid starts at the
     * panel's left edge.
     */
    FlowLayout flowLayout1 = new FlowLayout();
    FlowLayout flowLayout2 = new FlowLayout(FlowLayout.LEFT);
    FlowLayout flowLayout3 = new FlowLayout();
    FlowLayout flowLayout4 = new FlowLayout();
    FlowLayout flowLayout5 = new FlowLayout();
    FlowLayout flowLayout6 = new FlowLayout();
    JLabel jLabel1 = new JLabel();
    JLabel jlStep2 = new JLabel();
    JComboBox jcbFunction = new JComboBox();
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
     * Last seen selection state of the scheduling radio. jrbSplitScheduling_stateChanged compares
     * against it so that cCale is reset only when the selection really flips, not on the rollover,
     * press and arm changes that also fire ChangeEvents.
     */
    private boolean bSchedulingSelected = false;

//Construct the dialog
    public frmAdvSnapshot()
    {
        // Modal dialog with no owner frame and an empty title, so setVisible(true) blocks the
        // caller until the dialog is disposed.
        super((Frame)null, "", true);
        try
        {
            // A failure while building the components is only printed, so the dialog can still
            // open with part of its layout missing.
            jbInit();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }
//Component initialization
    private void jbInit() throws Exception  
    {
        // All four sections are 860 wide and flow one under another in the 880-wide content pane.
        // Their heights are 160 + 310 + 75 + 115 = 660, which leaves room for the 720-high
        // window's title bar and the layout gaps.
        getContentPane().setLayout(flowLayout3);    
        this.setSize(880, 720);

        // A 2-pixel horizontal gap is what lets the 830 pixels of shot-grid cells fit exactly
        // inside the 840-wide panel; see the grid rows below.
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
        // Every visible text comes from row 1 of the Langs.sLangs table, picked by a constant
        // index, so changing the language means changing that row, not these calls.
        jcCheck.setText(Langs.sLangs[1][Langs.pb_Confirm]);
        // Ticking the confirm box calls CheckResult, which decides whether OK is enabled and what
        // the summary line says.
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
        jbCancel.setPreferredSize(new Dimension(130,PageDataDB.ButHeight));
        jbCancel.setText(Langs.sLangs[1][Langs.pb_Cancel]);
        jbCancel.addActionListener(new frmAdvSnapshot_jbCancel_actionAdapter(this));
        jLabel1.setPreferredSize(new Dimension(200, 25));
        jcbFunction.setPreferredSize(new Dimension(215, 25));
        // The listener is attached before the items are added, so the first addItem already fires
        // an action event; the guard at the top of jcbFunction_actionPerformed ignores it because
        // jrShot[1] is not created yet.
        jcbFunction.addActionListener(new frmAdvSnapshot_jcbFunction_actionAdapter(this));                                                    
        // The order of these four items fixes the function indexes used everywhere else: 0 creates
        // a shot (0x70), 1 deletes (0x71), 2 splits or schedules a split (0x73/0x74), and 3
        // resynchronizes (0x72).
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
         
        // Each inner panel is 840 x 275 inside an 860-wide step panel. jPanel2 holds the header
        // plus eight rows: 20 + 8 x 25 = 220 pixels of cells and 10 x 5 = 50 pixels of default
        // vertical gap, 270 in all, which fits in 275.
        jPanel1.setPreferredSize(new Dimension(840, 275));
        jPanel1.setLayout(flowLayout2);
        jPanel2.setPreferredSize(new Dimension(840, 275));
        jPanel2.setLayout(flowLayout2);
        jPanel3.setPreferredSize(new Dimension(840, 275));
        jPanel3.setLayout(flowLayout2);
        // Style 1 is Font.BOLD, so the four column headers are bold at size 11.
        jshort_Label.setFont(new java.awt.Font(jshort_Label.getFont().toString(), 1, 11));
        jshort_Label.setBorder(null);
        jshort_Label.setPreferredSize(new Dimension(120, 20));
        jshort_Label.setHorizontalAlignment(SwingConstants.LEFT);
        jshort_Label.setText(Langs.sLangs[1][Langs.frmASS_ShotNo]);
        // This second alignment call replaces the LEFT set just above, so the shot column header
        // is centred over the centred shot buttons.
        jshort_Label.setHorizontalAlignment(SwingConstants.CENTER);
        jcbDestination_Label.setFont(new java.awt.Font(jcbDestination_Label.getFont().toString(), 1, 11));
        jcbDestination_Label.setPreferredSize(new Dimension(215, 20));
        jcbDestination_Label.setHorizontalAlignment(SwingConstants.LEFT);
        jcbDestination_Label.setText(Langs.sLangs[1][Langs.frmASS_BackupVolume]);
        jcbSource_Label.setFont(new java.awt.Font(jcbSource_Label.getFont().toString(), 1, 11));
        jcbSource_Label.setPreferredSize(new Dimension(215, 20));
        jcbSource_Label.setHorizontalAlignment(SwingConstants.LEFT);
        jcbSource_Label.setText(Langs.sLangs[1][Langs.frmASS_SourceVolume]);
        jtaStatus_Label.setHorizontalAlignment(SwingConstants.LEFT);
        jtaStatus_Label.setFont(new java.awt.Font(jtaStatus_Label.getFont().toString(), 1, 11));
        jtaStatus_Label.setPreferredSize(new Dimension(280, 20));
        jtaStatus_Label.setText(Langs.sLangs[1][Langs.frmASS_Status]);

        // One row per shot, numbered 1 to 8. The widths 120 + 215 + 215 + 280 = 830, plus five
        // 2-pixel gaps, come to exactly 840, so each row of four cells fills one line of jPanel2
        // and the next shot wraps onto the line below.
        for(int x=1;x<=8;x++)
        {
            jrShot[x] = new JRadioButton();             
            jrShot[x].setPreferredSize(new Dimension(120, 25));

            jrShot[x].setHorizontalAlignment(SwingConstants.LEFT);
            jrShot[x].setHorizontalTextPosition(SwingConstants.RIGHT);
            jrShot[x].setText(Langs.sLangs[1][Langs.frmASS_Shot]+" "+x);
            // All eight shot buttons share one handler, which only re-runs CheckResult.
            jrShot[x].addActionListener(new frmAdvSnapshot_jrShot_actionAdapter(this));                                                                 
            jrShot[x].setHorizontalAlignment(SwingConstants.CENTER);
            jcbSource[x] = new JComboBox();
            jcbSource[x].setPreferredSize(new Dimension(215, 25));                 
            jcbDestination[x] = new JComboBox();
            jcbDestination[x].setPreferredSize(new Dimension(215, 25));           
            jtaStatus[x] = new JTextArea();
            jtaStatus[x].setOpaque(false);
            jtaStatus[x].setPreferredSize(new Dimension(280, 25));
            jtaStatus[x].setEditable(false);            
        }

        // The component listener makes every showing of the dialog call ShowInit, so volumes and
        // shot states are re-read from PageDataDB each time it opens.
        this.addComponentListener(new frmAdvSnapshot_this_componentAdapter(this));
        jrbSplit.setText(Langs.sLangs[1][Langs.frmASS_SplitNow]);
        // The 678-wide options cannot share a line with the 701 pixels taken by the function combo
        // and its description, so each split option sits on its own line, and the 200-wide date
        // button fits beside the scheduling option.
        jrbSplit.setPreferredSize(new Dimension(678, 25));
        jrbSplitScheduling.setPreferredSize(new Dimension(120, 23));
        jrbSplitScheduling.setText(Langs.sLangs[1][Langs.frmASS_SplitScheduling]);
        // This second size replaces the 120 x 23 set two lines up.
        jrbSplitScheduling.setPreferredSize(new Dimension(200, 25));
        jrbSplitScheduling.addActionListener(new frmAdvSnapshot_jrbSplitScheduling_actionAdapter(this));
        jrbSplitScheduling.addChangeListener(new frmAdvSnapshot_jrbSplitScheduling_changeAdapter(this));         
        jbDateChoose.setText(Langs.sLangs[1][Langs.frmASS_DateChoose]);
        jbDateChoose.addActionListener(new frmAdvSnapshot_jbDateChoose_actionAdapter(this));         
        jbDateChoose.setPreferredSize(new Dimension(200, PageDataDB.ButHeight));
        jrbSplitSchedulingCancel.setText(Langs.sLangs[1][Langs.frmASS_CancelScheduling]);
        jrbSplitSchedulingCancel.setPreferredSize(new Dimension(678, 25));
        
        
        // Step 1 holds the function combo, its description and the three split options, which stay
        // hidden until function 2 is chosen.
        jpStep1.add(jlStep1, null);
        jPanel1.add(jcbFunction, null);
        jPanel1.add(jtaFuncDesc, null);
        jPanel1.add(jrbSplit, null);
        jPanel1.add(jrbSplitScheduling, null);
        jPanel1.add(jbDateChoose, null);
        jPanel1.add(jrbSplitSchedulingCancel, null);
        jpStep1.add(jPanel1, null);   
        this.getContentPane().add(jpStep1, null);

        jpSummary.add(jlSummary, null); 
     jpSummary.add(jtaResualt, null);  
        jpSummary.add(jLabel1, null); 
        jpSummary.add(jbOk, null); 
        jpSummary.add(jbCancel, null); 

     jpStep3.add(jlStep3, null); 
        jPanel3.add(jcCheck,null);  
        jpStep3.add(jPanel3,null);

     // The header row uses the same widths as the cells below it (120, 215, 215, 280), so the
     // headers line up over their columns.
     jPanel2.add(jshort_Label, null);
     jPanel2.add(jcbSource_Label, null);
     jPanel2.add(jcbDestination_Label, null);
     jPanel2.add(jtaStatus_Label, null);

     // Each pass adds one shot's four cells in order; because the widths fill exactly one
     // 840-pixel line, the panel wraps into an 8-row grid.
     for(int x=1;x<=8;x++)       
     {
       jPanel2.add(jrShot[x], null);
       jPanel2.add(jcbSource[x], null);
       jPanel2.add(jcbDestination[x], null);
       jPanel2.add(jtaStatus[x], null);       
     }

     jpStep2.add(jlStep2, null);
     jpStep2.add(jPanel2, null);     

        // The order of these adds fixes the top-to-bottom order of the sections: function choice,
        // shot grid, confirmation, summary.
        this.getContentPane().add(jpStep2, null);
        this.getContentPane().add(jpStep3, null);
        this.getContentPane().add(jpSummary, null);
     

     // Grouping makes the three split options mutually exclusive; jbOk_actionPerformed reads
     // whichever one is selected to choose the split command.
     gpSplitFunc.add(jrbSplit);
     gpSplitFunc.add(jrbSplitScheduling);
     gpSplitFunc.add(jrbSplitSchedulingCancel);
        
    }
    
    /**
     * Runs on every componentShown event, so reopening the dialog rebuilds its contents from
     * current controller data.
     */
    public void this_componentShown(ComponentEvent e)
    {
        ShowInit();
    }

    /**
     * Refills the dialog from PageDataDB for controller sSN: it resets cCale, empties every shot
     * row, fills each source and destination combo with the same volume list, then selects
     * function 0, which fires jcbFunction_actionPerformed to fill the status column. Finally it
     * disables OK and clears the confirmation.
     */
    public void ShowInit()
    {
        long time = 0;

        // A fresh Calendar set to the current time replaces any schedule picked during an earlier
        // showing.
        cCale = Calendar.getInstance();
        // The first day of week only affects week-based fields; DAY_OF_WEEK, which the scheduling
        // command sends, still numbers Sunday as 1.
        cCale.setFirstDayOfWeek(Calendar.SATURDAY);
        jbDateChoose.setText(PageDataDB.DATE_FORMAT2.format(cCale.getTime()));   
        
        for(int x=1;x<=8;x++)       
        {
           // The buttons are grouped here rather than in jbInit; ButtonGroup is what keeps at most
           // one shot selected.
           gpShot.add(jrShot[x]); 
            // The combos must be emptied before refilling, or each showing would append another
            // copy of the volume list.
            jcbSource[x].removeAllItems();
            jcbDestination[x].removeAllItems();        
            jtaStatus[x].setText("");   
        }

        
        // Arrays are numbered from 1 and only those with a non-zero RAID status are listed. Their
        // slices are numbered from 0 and only slices with a positive size are offered.
        for(int x=1;x<=PageDataDB.iMaxArrays;x++)
        {
            if (PageDataDB.GetRAIDStatus(PageDataDB.sSN,x)!=0)
            {
                for(int y=0;y<PageDataDB.iMaxSlices;y++)
                {
                    if(PageDataDB.GetSliceSize(PageDataDB.sSN,x,y)>0)
                    {       
                        for(int z=1;z<=8;z++)
                        {      
                            // Each item is the array label, space, array number, space, slice
                            // label, space, slice number, and a trailing space. The parsers
                            // elsewhere find the numbers by counting spaces, so the two labels
                            // must stay single words and the trailing space must stay.
                            jcbSource[z].addItem(Langs.sLangs[1][Langs.frmASS_Array]+" "+Integer.toString(x)+" "+Langs.sLangs[1][Langs.frmASS_Slice]+" "+Integer.toString(y)+" ");
                            jcbDestination[z].addItem(Langs.sLangs[1][Langs.frmASS_Array]+" "+Integer.toString(x)+" "+Langs.sLangs[1][Langs.frmASS_Slice]+" "+Integer.toString(y)+" ");  }
                        }
                    }   
            }
        }

        // Disks count from 1. The status string is parsed as hexadecimal and only a value of
        // exactly 1 puts the disk in the lists.
        for(int x=1;x<=PageDataDB.iMaxDisks;x++)  
          {
           if(Integer2.parseInt(PageDataDB.GetDiskStatus(PageDataDB.sSN,x),16)==1)  
             {
              for(int z=1;z<=8;z++) 
              {       
               // The padding after the disk number gives the parsers a second space to end the
               // number at, so the text between the first two spaces is the disk number.
               jcbSource[z].addItem(Langs.sLangs[1][Langs.frmASS_JBOD]+" "+Integer.toString(x)+"          ");
               jcbDestination[z].addItem(Langs.sLangs[1][Langs.frmASS_JBOD]+" "+Integer.toString(x)+"          ");  
               }
             }
          }       
        // setSelectedIndex fires an action event even when index 0 is already selected, so
        // jcbFunction_actionPerformed always runs here and fills the status column.
        jcbFunction.setSelectedIndex(0);
        // OK stays off until the confirm box is ticked again and CheckResult finds a selectable
        // shot.
        jbOk.setEnabled(false);
        jcCheck.setSelected(false);
    }

    /**
     * Rebuilds the dialog for the chosen function: it shows the function's description, shows the
     * split options only for function 2, and then walks shots 8 down to 1. For each shot it writes
     * the status text, narrows the combos of shots already in use to their current volumes, and
     * enables only the shots the function applies to.
     */
    public void jcbFunction_actionPerformed(ActionEvent e)
    {
        // A single buffer is reused for every shot's status text and cleared at the start of each
        // pass.
        StringBuffer strBuf = new StringBuffer(128);
          
        
        // called while the combo box is filled during initialization
        if(jrShot[1] == null)
            return;

        // All split controls are hidden first; only case 2 shows them again, so the other
        // functions never display the split options.
        jrbSplit.setEnabled(false);
        jrbSplit.setVisible(false);        
        jrbSplitScheduling.setEnabled(false);
        jrbSplitScheduling.setVisible(false);
        jrbSplitSchedulingCancel.setEnabled(false);   
        jrbSplitSchedulingCancel.setVisible(false);
        jbDateChoose.setEnabled(false);
        jbDateChoose.setVisible(false);        


        switch(jcbFunction.getSelectedIndex())
        {
            case 0:
                jtaFuncDesc.setText(Langs.sLangs[1][Langs.frmASS_FuncDesc0]);
                break;
            case 1:
                jtaFuncDesc.setText(Langs.sLangs[1][Langs.frmASS_FuncDesc1]);
                break;
            case 2:
                jtaFuncDesc.setText(Langs.sLangs[1][Langs.frmASS_FuncDesc2]);
                // Choosing the split function resets the schedule time to now and shows it on the
                // date button, even though the button is still hidden here.
                cCale = Calendar.getInstance();
                jbDateChoose.setText(PageDataDB.DATE_FORMAT2.format(cCale.getTime())); 
                jrbSplit.setEnabled(true);                
                jrbSplit.setVisible(true); 
                jrbSplitScheduling.setEnabled(true);
                jrbSplitScheduling.setVisible(true);
                jrbSplitSchedulingCancel.setEnabled(true);   
                jrbSplitSchedulingCancel.setVisible(true);
                // Selecting split-now deselects the scheduling radio through the group. If that
                // radio was selected, its state-change handler runs and leaves the date button
                // visible but disabled.
                jrbSplit.setSelected(true); 
                break;
            case 3:
                jtaFuncDesc.setText(Langs.sLangs[1][Langs.frmASS_FuncDesc3]);

                break;
       }

        // Any change of function requires a fresh confirmation, and CheckResult then turns OK off.
        jcCheck.setSelected(false);
        CheckResult();

        // Counting down means each eligible shot calls setSelected(true) in turn, and the grouped
        // buttons keep only the last one. The lowest-numbered eligible shot therefore ends up
        // selected; with shots 3 and 6 eligible, 6 is selected first and 3 replaces it.
        for(int x=8;x>0;x--)
        {
            strBuf.delete(0, strBuf.length());
            
            // Status codes map to texts: 0 uses the frmASS_Available text, 1 the frmASS_Sync text
            // plus any scheduled split time, 2 and 6 the split text with the split time, and 3 to
            // 5 one text each. Any other code leaves the text empty.
            switch(PageDataDB.GetShotStatus(PageDataDB.sSN,x))
            {
                case 0:
                    strBuf.append(Langs.sLangs[1][Langs.frmASS_Available]);
                    break;
                case 1:
                    strBuf.append(Langs.sLangs[1][Langs.frmASS_Sync]);
                    // A scheduling status of 1 adds the scheduled split time, as reported by
                    // PageDataDB, to the status text.
                    if(PageDataDB.GetShotSchedulingStatus(PageDataDB.sSN,x)==1)
                    {
                       strBuf.append(" ("+Langs.sLangs[1][Langs.frmASS_Split]+" "+Langs.sLangs[1][Langs.frmASS_scheduling]+" :"+PageDataDB.GetShotSplitScheduleTime(PageDataDB.sSN,x)+")");
                    } 
                    break;
                case 2:
                    strBuf.append(Langs.sLangs[1][Langs.frmASS_Split]+" ( ");
                    strBuf.append(PageDataDB.GetShotSplitTime(PageDataDB.sSN,x));
                    strBuf.append(" )");

                    break;
                case 3:
                    strBuf.append(Langs.sLangs[1][Langs.frmASS_SFailed]);
                    break;
                case 4:
                    strBuf.append(Langs.sLangs[1][Langs.frmASS_BFailed]);
                    break;
                case 5:
                    strBuf.append(Langs.sLangs[1][Langs.frmASS_SBError]);
                    break;
                case 6:
                    strBuf.append(Langs.sLangs[1][Langs.frmASS_Split]+" ( ");  
                    strBuf.append(PageDataDB.GetShotSplitTime(PageDataDB.sSN,x));
                    strBuf.append(" )");

                    break;    
            }
            
            // A shot in any non-zero state is already bound to a source and a target, so its
            // combos are cut down to those volumes and only the export suffix is added to its
            // text.
            if(PageDataDB.GetShotStatus(PageDataDB.sSN,x) != 0)
            {
                // Array numbers above 128 stand for disks; for example 131 keeps only the item for
                // disk 3.
                int iTmpArrayNo = PageDataDB.GetShotSoruceArrayNo(PageDataDB.sSN,x);
                int iTmpSliceNo = PageDataDB.GetShotSoruceSliceNo(PageDataDB.sSN,x);
                // keep only the volume this shot is using; array numbers above 128 are JBOD disks
                for(int y=jcbSource[x].getItemCount()-1;y>= 0 ;y--)
                {
                    // Walking from the last index down keeps the lower indexes valid after
                    // removeItemAt. Selecting each item is how its text is read, and the item
                    // finally selected is the last survivor, which has the lowest index.
                    jcbSource[x].setSelectedIndex(y);
                    String source=jcbSource[x].getSelectedItem().toString();

                    if(iTmpArrayNo > 128)
                    {                    
                       if(source.indexOf(Langs.sLangs[1][Langs.frmASS_JBOD])>-1)
                       {
                           // The text between the first and second spaces is the disk number; it
                           // is kept only if it equals the array number minus 128.
                           int iTmpPosition = source.indexOf(" ");
                           System.out.println("iTmpPosition:"+iTmpPosition);
                           int iTmpPosition2 = source.indexOf(" ",iTmpPosition+1);
                           System.out.println("iTmpPosition2:"+iTmpPosition2);
                           if(Integer2.parseInt(source.substring(iTmpPosition,iTmpPosition2).trim()) != (iTmpArrayNo-128))
                              jcbSource[x].removeItemAt(y);  
                        }
                        else
                    {
                          jcbSource[x].removeItemAt(y); 
                    }
                }
                    else 
                {
                        // For an array-backed shot every disk item is removed, and an array item
                        // is kept only if both its array and slice numbers match.
                        if(source.indexOf(Langs.sLangs[1][Langs.frmASS_JBOD])>-1)
                        {
                           jcbSource[x].removeItemAt(y);                           
                        }
                        else
                        {
                  
                        // The first pair of spaces brackets the array number and the third and
                        // fourth bracket the slice number. For an item spelled label, 2, label, 0
                        // with a space after each part, these give 2 and 0.
                        int iTmpPosition = source.indexOf(" ");
                        System.out.println("iTmpPosition:"+iTmpPosition);
                        int iTmpPosition2 = source.indexOf(" ",iTmpPosition+1);
                        System.out.println("iTmpPosition2:"+iTmpPosition2);
                        int iTmpPosition3 = source.indexOf(" ",iTmpPosition2+1);
                        System.out.println("iTmpPosition3:"+iTmpPosition3);
                        int iTmpPosition4 = source.indexOf(" ",iTmpPosition3+1);
                        System.out.println("iTmpPosition4:"+iTmpPosition4);
                        if((Integer2.parseInt(source.substring(iTmpPosition,iTmpPosition2).trim()) == iTmpArrayNo)&&(Integer2.parseInt(source.substring(iTmpPosition3,iTmpPosition4).trim()) ==iTmpSliceNo))                                                  
                        {}
                        else
                           jcbSource[x].removeItemAt(y);                
                }    
                }    
            }
                
                
              // The destination combo is narrowed the same way as the source, using the shot's
              // target array and slice numbers.
              int iTmpArrayNo2= PageDataDB.GetShotTargetArrayNo(PageDataDB.sSN,x);
              int iTmpSliceNo2 = PageDataDB.GetShotTargetSliceNo(PageDataDB.sSN,x);
                
                for(int y=jcbDestination[x].getItemCount()-1;y>= 0 ;y--)
                {
                    jcbDestination[x].setSelectedIndex(y);
                    String destination=jcbDestination[x].getSelectedItem().toString();
                    if(iTmpArrayNo2 > 128)
                    {
                       if(destination.indexOf(Langs.sLangs[1][Langs.frmASS_JBOD])>-1)
                       {
                           int iTmpPosition = destination.indexOf(" ");
                           System.out.println("iTmpPosition:"+iTmpPosition);
                           int iTmpPosition2 = destination.indexOf(" ",iTmpPosition+1);
                           System.out.println("iTmpPosition2:"+iTmpPosition2);
                           if(Integer2.parseInt(destination.substring(iTmpPosition,iTmpPosition2).trim()) != (iTmpArrayNo2-128))
                              jcbDestination[x].removeItemAt(y);  
                        }
                        else
                    {
                          jcbDestination[x].removeItemAt(y);  
                    }
                }
                    else
                   {
                        if(destination.indexOf(Langs.sLangs[1][Langs.frmASS_JBOD])>-1)
                        {
                           jcbDestination[x].removeItemAt(y);
                        }
                        else
                        {
                         int iTmpPosition = destination.indexOf(" ");
                         System.out.println("iTmpPosition:"+iTmpPosition);
                         int iTmpPosition2 = destination.indexOf(" ",iTmpPosition+1);
                         System.out.println("iTmpPosition2:"+iTmpPosition2);
                      int iTmpPosition3 = destination.indexOf(" ",iTmpPosition2+1);
                         System.out.println("iTmpPosition3:"+iTmpPosition3);
                         int iTmpPosition4 = destination.indexOf(" ",iTmpPosition3+1);
                         System.out.println("iTmpPosition4:"+iTmpPosition4);
                        if((Integer2.parseInt(destination.substring(iTmpPosition,iTmpPosition2).trim()) == iTmpArrayNo2)&&(Integer2.parseInt(destination.substring(iTmpPosition3,iTmpPosition4).trim()) ==iTmpSliceNo2))               
                        {}
                        else
                           jcbDestination[x].removeItemAt(y);                        
                }    
                }    
            }    

                // An exported shot gets a suffix with its LUN number, shown only for shots in a
                // non-zero state.
                if(PageDataDB.GetShotExportStatus(PageDataDB.sSN,x) == 1)
                {
                    strBuf.append(", "+Langs.sLangs[1][Langs.frmASS_Export]+"(LUN ");
                    strBuf.append(Integer.toString(PageDataDB.GetShotExportLUN(PageDataDB.sSN,x)));                
                    strBuf.append(")");
                }
            }
            // Written for every shot, so an available shot shows only its status text and a code
            // outside 0 to 6 shows an empty line.
            jtaStatus[x].setText(strBuf.toString());
            
            // Eligibility by function: create (0) takes only shots in state 0, delete (1) any shot
            // not in state 0, resynchronize (3) only state 6, and split (2, the default branch)
            // only state 1. Ineligible rows are disabled but keep any earlier selection.
            switch(jcbFunction.getSelectedIndex())
            {
                case 0:
                    if((PageDataDB.GetShotStatus(PageDataDB.sSN,x) == 0))
                    {
                        jrShot[x].setEnabled(true);
                        jrShot[x].setSelected(true);
                        jcbSource[x].setEnabled(true);
                        jcbDestination[x].setEnabled(true);
                    }
                    else
                    {
                        jrShot[x].setEnabled(false);
                        jcbSource[x].setEnabled(false);
                        jcbDestination[x].setEnabled(false);                    
                    }
                    break;
                case 1:
                    if(!(PageDataDB.GetShotStatus(PageDataDB.sSN,x) == 0))
                    {
                        jrShot[x].setEnabled(true);
                        jrShot[x].setSelected(true);
                        jcbSource[x].setEnabled(true);
                        jcbDestination[x].setEnabled(true);
                    }
                    else
                    {
                        jrShot[x].setEnabled(false);
                        jcbSource[x].setEnabled(false);
                        jcbDestination[x].setEnabled(false);                    
                    }                
                    break;
                case 3:
                    if(PageDataDB.GetShotStatus(PageDataDB.sSN,x) == 6)
                    {
                        jrShot[x].setEnabled(true);
                        jrShot[x].setSelected(true);
                        jcbSource[x].setEnabled(true);
                        jcbDestination[x].setEnabled(true);
                    }
                    else
                    {
                        jrShot[x].setEnabled(false);
                        jcbSource[x].setEnabled(false);
                        jcbDestination[x].setEnabled(false);                    
                    }                
                    break;
                default:
                    if(PageDataDB.GetShotStatus(PageDataDB.sSN,x) == 1)
                    {
                        jrShot[x].setEnabled(true);
                        jrShot[x].setSelected(true);
                        jcbSource[x].setEnabled(true);                
                        jcbDestination[x].setEnabled(true);                     
                    }
                    else
                    {
                        jrShot[x].setEnabled(false);
                        jcbSource[x].setEnabled(false);                
                        jcbDestination[x].setEnabled(false);                    
                    }                
                    break;
            }               
        }
        
    }

    /**
     * Finds the lowest-numbered shot that is both selected and enabled, so a disabled row that is
     * still selected from an earlier function does not count. The summary line and the OK button
     * then follow from that shot and the confirm box.
     */
    public void CheckResult()
    {
        int i = 0;
        
        for(int x=1;x<=8;x++)
        {
            if(jrShot[x].isSelected() && jrShot[x].isEnabled())
            {
                i = x;
                break;
            }
        }
        
        // Without confirmation OK is always disabled and the summary is cleared, whatever shot is
        // selected.
        if(jcCheck.isSelected())
        {
            // Ticked but no usable shot (i still 0) shows the prompt text instead of a result.
            if(i == 0)
   jtaResualt.setText(Langs.sLangs[1][Langs.frmASS_Resualt]);
   else
   {
    // The summary is the function's result text followed by the shot number, e.g. shot 3 under
    // function 1 gives the frmASS_Resualt1 text plus " 3".
    jbOk.setEnabled(true);
    switch(jcbFunction.getSelectedIndex())
    {
     case 0:
       jtaResualt.setText(Langs.sLangs[1][Langs.frmASS_Resualt0]+" "+Integer.toString(i));                             
      break;
     case 1:
       jtaResualt.setText(Langs.sLangs[1][Langs.frmASS_Resualt1]+" "+Integer.toString(i));                                    
       break;  
     case 2:
       jtaResualt.setText(Langs.sLangs[1][Langs.frmASS_Resualt2]+" "+Integer.toString(i));                                    
      break;      
     case 3:
       jtaResualt.setText(Langs.sLangs[1][Langs.frmASS_Resualt3]+" "+Integer.toString(i));                                    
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
     * Closes without sending anything; ShowInit reloads all state when the dialog is shown again.
     */
    public void jbCancel_actionPerformed(ActionEvent e)
    {
        this.dispose();
    }

    /**
     * Builds one controller command from the function, the selected shot and, for create or
     * scheduled split, the chosen volumes or cCale. It queues the command and shows a progress
     * dialog. Only when that dialog reports success is the page refreshed and this dialog closed;
     * otherwise it stays open so the user can retry.
     */
    public void jbOk_actionPerformed(ActionEvent e)
    {
        // Create needs a volume on both sides. A combo is empty, and getSelectedItem returns null,
        // when no slice or disk was listed, so the prompt is shown and nothing is sent.
        if(jcbFunction.getSelectedIndex() == 0){
            for(int x=1;x<=8;x++){
                if(jrShot[x].isSelected() && (jcbSource[x].getSelectedItem() == null || jcbDestination[x].getSelectedItem() == null)){
                    jtaResualt.setText(Langs.sLangs[1][Langs.frmASS_Resualt]);
                    return;
                }
            }
        }
        // A new timestamp is taken before the command is added, and the progress dialog later
        // reads the same timestamp to find this command.
        CmdQueue cqCmdqueue = new CmdQueue();
        byte [] byCmd = null;
        Point pt = null;

        CmdQueue.NewTimestamp();
        cqCmdqueue.NewCommand(PageDataDB.GuiSrvIpAddr,PageDataDB.sSN,1,1,1);

        // The byte buffer in column 5 of the newest queue row is filled in place; every write
        // below changes the queued command directly.
        byCmd = (byte[])cqCmdqueue.dmQueue.getValueAt(CmdQueue.iRows, 5);

        // Layout: byte 0 is the 0xFF mark, bytes 1 and 2 a zero length, byte 3 the command code,
        // byte 4 how many data bytes follow, and byte 5 onwards the data, which always starts with
        // the shot number.
        byCmd[0] = (byte)0xFF;        //Mark
        byCmd[1] = (byte)0;  // Length
        byCmd[2] = (byte)0;  // Length

        switch(jcbFunction.getSelectedIndex())
        {
            // Create (0x70) carries five data bytes: shot, source array, source slice, destination
            // array, destination slice.
            case 0:
                byCmd[3] = (byte)0x70;                //CMD Code
                byCmd[4] = (byte)0x05;                 //Data Length 
                // The buttons are grouped, so at most one shot is selected and byCmd[5] ends up
                // holding that shot.
                for(int x=1;x<=8;x++)
                {
                    if(jrShot[x].isSelected())
                    {
                        int iShot = x;
                        System.out.println("create Shot "+iShot);
                        byCmd[5] = (byte)iShot;

                        String sTmpString_Source = jcbSource[iShot].getSelectedItem().toString();
                        System.out.println("Source :"+sTmpString_Source);
                        if(sTmpString_Source.indexOf(Langs.sLangs[1][Langs.frmASS_JBOD])>-1)
                        {
                            int iTmpPosition = sTmpString_Source.indexOf(" ");
                            System.out.println("iTmpPosition:"+iTmpPosition);
                            int iTmpPosition2 = sTmpString_Source.indexOf(" ",iTmpPosition+1);
                            System.out.println("iTmpPosition2:"+iTmpPosition2);
                            // A disk item is encoded as disk number + 127, e.g. disk 3 becomes
                            // 130, with 0 in the slice byte.
                            byCmd[6] = (byte)(Integer2.parseInt(sTmpString_Source.substring(iTmpPosition,iTmpPosition2).trim())+128-1);
                            byCmd[7] = 0;
                        }
                        else
                        {
                            int iTmpPosition = sTmpString_Source.indexOf(" ");
                            System.out.println("iTmpPosition:"+iTmpPosition);
                            int iTmpPosition2 = sTmpString_Source.indexOf(" ",iTmpPosition+1);
                            System.out.println("iTmpPosition2:"+iTmpPosition2);
                            // An array item sends its array number and slice number unchanged,
                            // read from the first and second pairs of spaces in its text.
                            byCmd[6] = (byte)(Integer2.parseInt(sTmpString_Source.substring(iTmpPosition,iTmpPosition2).trim()));
                            int iTmpPosition3 = sTmpString_Source.indexOf(" ",iTmpPosition2+1);
                            System.out.println("iTmpPosition:"+iTmpPosition3);
                            int iTmpPosition4 = sTmpString_Source.indexOf(" ",iTmpPosition3+1);
                            System.out.println("iTmpPosition2:"+iTmpPosition4);
                            byCmd[7] = (byte)(Integer2.parseInt(sTmpString_Source.substring(iTmpPosition3,iTmpPosition4).trim()));
                        }

                        String sTmpString_Destination = jcbDestination[iShot].getSelectedItem().toString();
                        System.out.println("Destination :"+sTmpString_Destination);
                        if(sTmpString_Destination.indexOf(Langs.sLangs[1][Langs.frmASS_JBOD])>-1)
                        {
                            int iTmpPosition = sTmpString_Destination.indexOf(" ");
                            System.out.println("iTmpPosition:"+iTmpPosition);
                            int iTmpPosition2 = sTmpString_Destination.indexOf(" ",iTmpPosition+1);
                            System.out.println("iTmpPosition2:"+iTmpPosition2);
                            byCmd[8] = (byte)(Integer2.parseInt(sTmpString_Destination.substring(iTmpPosition,iTmpPosition2).trim())+128-1);
                            // For a disk destination the slice byte is 1, unlike the 0 sent for a
                            // disk source.
                            byCmd[9] = (byte)1;
                        }
                        else
                        {
                            int iTmpPosition = sTmpString_Destination.indexOf(" ");
                            System.out.println("iTmpPosition:"+iTmpPosition);
                            int iTmpPosition2 = sTmpString_Destination.indexOf(" ",iTmpPosition+1);
                            System.out.println("iTmpPosition2:"+iTmpPosition2);
                            byCmd[8] = (byte)(Integer2.parseInt(sTmpString_Destination.substring(iTmpPosition,iTmpPosition2).trim()));
                            int iTmpPosition3 = sTmpString_Destination.indexOf(" ",iTmpPosition2+1);
                            System.out.println("iTmpPosition:"+iTmpPosition3);
                            int iTmpPosition4 = sTmpString_Destination.indexOf(" ",iTmpPosition3+1);
                            System.out.println("iTmpPosition2:"+iTmpPosition4);
                            byCmd[9] = (byte)(Integer2.parseInt(sTmpString_Destination.substring(iTmpPosition3,iTmpPosition4).trim()));
                        }
                    }
                }
                break;
            case 1:
                // Delete (0x71) and resynchronize (0x72) carry only the shot number.
                byCmd[3] = (byte)0x71;                //CMD Code
                byCmd[4] = (byte)0x01;                 //Data Length 
                for(int x=1;x<=8;x++)
                {
                    if(jrShot[x].isSelected())
                    {
                        int iShot = x;
                        System.out.println("Delete Shot "+iShot);
                        byCmd[5] = (byte)iShot;
                    }
                }
                break;
            case 2:
            {
                // splitType stays 0 if no split option is selected, and then only the header bytes
                // 0 to 2 are filled.
                int splitType=0;

                if(jrbSplit.isSelected())
                    splitType=1;
                else if(jrbSplitScheduling.isSelected())
                    splitType=2;
                else if(jrbSplitSchedulingCancel.isSelected())
                    splitType=3;

                switch (splitType)
                {
                    case 1:
                        // Split now (0x73) sends the shot and 0x01.
                        byCmd[3] = (byte)0x73;                //CMD Code
                        byCmd[4] = (byte)0x02;                 //Data Length 
                        for(int x=1;x<=8;x++)
                        {
                            if(jrShot[x].isSelected())
                            {
                                int iShot = x;
                                System.out.println("Split Shot "+iShot);
                                byCmd[5] = (byte)iShot;
                            }
                        }
                        byCmd[6] = (byte)0x01;
                        break;
                    case 2:
                        // Schedule (0x74) with mode 0x01 carries eight data bytes: shot, mode,
                        // then year, month, day, weekday, hour and minute from cCale.
                        byCmd[3] = (byte)0x74;                //CMD Code
                        byCmd[4] = (byte)0x08;                 //Data Length 
                        for(int x=1;x<=8;x++)
                        {
                            if(jrShot[x].isSelected())
                            {
                                int iShot = x;
                                System.out.println("Split Shot "+iShot);
                                byCmd[5] = (byte)iShot;
                            }
                        }
                        byCmd[6] = (byte)0x01;

                        System.out.println("YEAR : "+(cCale.get(Calendar.YEAR)-2000) );
                        System.out.println("MONTH : "+ (cCale.get(Calendar.MONTH)+1));//Start from 0
                        System.out.println("DATE : "+ cCale.get(Calendar.DATE) );
                        System.out.println("DAY_OF_WEEK : "+ cCale.get(Calendar.DAY_OF_WEEK) );//1:Sunday 2:Monday
                        System.out.println("HOUR_OF_DAY : "+ cCale.get(Calendar.HOUR_OF_DAY) );
                        System.out.println("HOUR : "+ cCale.get(Calendar.HOUR) );
                        System.out.println("MINUTE : "+ cCale.get(Calendar.MINUTE) );
                        System.out.println("SECOND : "+ cCale.get(Calendar.SECOND) );

                        // Year is sent as an offset from 2000 and month as 1 to 12. The weekday
                        // maps Calendar values 2 to 7 (Monday to Saturday) to 1 to 6 and Sunday
                        // (1) to 7.
                        byCmd[7] = (byte)(cCale.get(Calendar.YEAR)-2000);  //YEAR
                        byCmd[8] = (byte)(cCale.get(Calendar.MONTH)+1); //Start from 0  //MONTH
                        byCmd[9] = (byte)(cCale.get(Calendar.DATE));              //DATE
                        // the controller counts weekdays from Monday (1) to Sunday (7)
                        if(cCale.get(Calendar.DAY_OF_WEEK) != 1)
                            byCmd[10] = (byte)(cCale.get(Calendar.DAY_OF_WEEK)-1);   //DAY_OF_WEEK
                        else
                            byCmd[10] = (byte)7;
                        byCmd[11] = (byte)(cCale.get(Calendar.HOUR_OF_DAY));       //HOUR_OF_DAY      
                        byCmd[12] = (byte)(cCale.get(Calendar.MINUTE));             //MINUTE
                        break;
                    case 3:
                        // Cancelling a schedule uses the same 0x74 code and eight-byte length as
                        // scheduling, with mode 0x02. Bytes 7 to 12 are not written for this mode.
                        byCmd[3] = (byte)0x74;                //CMD Code
                        byCmd[4] = (byte)0x08;                 //Data Length 
                        for(int x=1;x<=8;x++)
                        {
                            if(jrShot[x].isSelected())
                            {
                                int iShot = x;
                                System.out.println("Split Shot "+iShot);
                                byCmd[5] = (byte)iShot;
                            }
                        }
                        byCmd[6] = (byte)0x02;
                        break;
                }
                break;
            }
            case 3:
                byCmd[3] = (byte)0x72;                //CMD Code
                byCmd[4] = (byte)0x01;                 //Data Length 

                for(int x=1;x<=8;x++)
                {
                    if(jrShot[x].isSelected())
                    {
                        int iShot = x;
                        System.out.println("Shot Resynchronize "+iShot);
                        
                        byCmd[5] = (byte)iShot;          
                    }
                }                
                break;
        }

        // The progress dialog is given the queue, check type 1 and the timestamp taken before
        // NewCommand, so it can match the reply to this command.
        dlgProgressCheck pgProgressDlg = new dlgProgressCheck(null,"",true);
        pgProgressDlg.iCmdQueue = cqCmdqueue;
        pgProgressDlg.iCheckType = 1;
        pgProgressDlg.lnTimestamp = CmdQueue.GetTimestamp();
        pgProgressDlg.iCmdCount = 1;

        // The progress dialog opens 50 pixels right and below this dialog, and the page refresh
        // gets the same position.
        pt = this.getLocation();
        pgProgressDlg.setLocation(pt.x+50,pt.y+50);
        pgProgressDlg.setVisible(true);        

        // bCmdCheck is read right after setVisible returns, so this relies on setVisible blocking
        // until the check dialog is closed.
        if(pgProgressDlg.bCmdCheck)
        {
            PageDataDB.PageRefresh(PageDataDB.GuiSrvIpAddr,PageDataDB.sSN,pt);
            this.dispose(); 
        }

    }
        
    /**
     * Ticking or clearing the confirm box re-evaluates OK and the summary line.
     */
    public void jcCheck_actionPerformed(ActionEvent e)
    {
        CheckResult();
    }

    public void jrShot_actionPerformed(ActionEvent e)
    {
        CheckResult();
    }

    /**
     * These numbered variants repeat jrShot_actionPerformed and only call CheckResult.
     */
    public void jrShot2_actionPerformed(ActionEvent e)
    {
        CheckResult();
    }

    public void jrShot3_actionPerformed(ActionEvent e)
    {
        CheckResult();
    }

    public void jrShot4_actionPerformed(ActionEvent e)
    {
        CheckResult();
    }

    public void jrShot5_actionPerformed(ActionEvent e)
    {
        CheckResult();
    }

    public void jrShot6_actionPerformed(ActionEvent e)
    {
        CheckResult();
    }

    public void jrShot7_actionPerformed(ActionEvent e)
    {
        CheckResult();
    }

    public void jrShot8_actionPerformed(ActionEvent e)
    {
        CheckResult();
    }

  /**
   * Opens a date/time chooser starting at the current time and accepts the result only if it is
   * not earlier than cCale. An accepted time replaces cCale and the button text; a cancelled
   * chooser (null) changes nothing.
   */
  public void jbDateChoose_actionPerformed(ActionEvent ae)
  {
        DateChooser dcChoose = new DateChooser((JFrame)null, "Date/Time");
        Date newDate;
        Calendar cTmpDate;

        newDate = dcChoose.select(new Date());
    cTmpDate=Calendar.getInstance();

        if (newDate!=null)
        { 
            System.out.println("cCale :"+cCale.getTimeInMillis());
          System.out.println("newDate :"+newDate.getTime());
          
      // The comparison is against cCale, not the clock, so a time later than one picked earlier is
      // also accepted.
      if(newDate.getTime() < cCale.getTimeInMillis())
      {
        JOptionPane.showConfirmDialog(this,"Can't select date/time in the past.\n  current time : "+PageDataDB.DATE_FORMAT2.format(cCale.getTime())+"\n"+"  your setting : "+PageDataDB.DATE_FORMAT2.format(newDate), Langs.sLangs[1][Langs.pb_WARNING]+" : "+Langs.sLangs[1][Langs.frmASS_Snapshot], JOptionPane.DEFAULT_OPTION);
      }
      else
      {
           cCale.setTime(newDate);
         jbDateChoose.setText(PageDataDB.DATE_FORMAT2.format(newDate));
      }
     }
        System.out.println("YEAR : "+(cCale.get(Calendar.YEAR)-2000) );
        System.out.println("MONTH : "+ (cCale.get(Calendar.MONTH)+1));
        System.out.println("DATE : "+ cCale.get(Calendar.DATE) );
        System.out.println("DAY_OF_WEEK : "+ cCale.get(Calendar.DAY_OF_WEEK) );
        System.out.println("HOUR_OF_DAY : "+ cCale.get(Calendar.HOUR_OF_DAY) );
        System.out.println("HOUR : "+ cCale.get(Calendar.HOUR) );
        System.out.println("MINUTE : "+ cCale.get(Calendar.MINUTE) );
        System.out.println("SECOND : "+ cCale.get(Calendar.SECOND) );

        newDate = null;
        dcChoose.dispose();
        cTmpDate =null;
  }

  /**
   * Ties the date button to the scheduling radio. Selected, the button is shown and enabled;
   * otherwise it stays visible but disabled. Each real change of selection also resets cCale to
   * now and shows that time on the button.
   */
  public void jrbSplitScheduling_stateChanged(ChangeEvent e)
  {
     if(jrbSplitScheduling.isSelected())
  {
      jbDateChoose.setEnabled(true);
    jbDateChoose.setVisible(true);
  }
  else
  {
    jbDateChoose.setEnabled(false);
    jbDateChoose.setVisible(true);
   }
   
   if(jrbSplitScheduling.isSelected() != bSchedulingSelected)
   {
    bSchedulingSelected = jrbSplitScheduling.isSelected();
    cCale = Calendar.getInstance();
    jbDateChoose.setText(PageDataDB.DATE_FORMAT2.format(cCale.getTime()));   
   }
  }
  
  /**
   * When scheduling is picked it asks the controller for its clock and compares it with the time
   * on the date button, warning if they differ too much.
   */
  public void jrbSplitScheduling_actionPerformed(ActionEvent e)
  {
    if(jrbSplitScheduling.isSelected())
    {
       // The temporary button starts with the cCale time. The controller time replaces it only if
       // a query is sent, so with no controller selected the two times are equal and no warning
       // appears.
       JButton jcTmpButton = new JButton();
       jcTmpButton.setText(PageDataDB.DATE_FORMAT2.format(cCale.getTime()));
       int iTimer1,iTimer2;
             
          if(!PageDataDB.sSN.equals(""))
          {          
            CmdQueue cqCmdqueue = new CmdQueue();
            Point pt;
            byte [] byCmd = null;
  
            CmdQueue.NewTimestamp();
            cqCmdqueue.NewCommand(PageDataDB.GuiSrvIpAddr,PageDataDB.sSN,1,1,1);

            byCmd = (byte[]) (byte[])cqCmdqueue.dmQueue.getValueAt(CmdQueue.iRows, 5);

            byCmd[0] = (byte)0xFF;        //Mark
            byCmd[1] = (byte)0;  // Length
            byCmd[2] = (byte)0;  // Length
            // Command 0xA8 has no data bytes; with check type 16 the progress dialog expects the
            // controller's time in reply.
            byCmd[3] = (byte)0xA8;                //CMD Code
            byCmd[4] = (byte)0x00;                 //Data Length 
    
                  
            PageDataDB.jbDateChoose=jcTmpButton;  //receives the controller time

            dlgProgressCheck pgProgressDlg = new dlgProgressCheck(null,"",true);
            pgProgressDlg.iCmdQueue = cqCmdqueue;
            pgProgressDlg.iCheckType = 16;

            pgProgressDlg.lnTimestamp = CmdQueue.GetTimestamp();
            pgProgressDlg.iCmdCount = 1;
            
            pt = this.getLocation();
            pgProgressDlg.setLocation(pt.x+50,pt.y+50);
            pgProgressDlg.setVisible(true);
          }            
          
  int iTimer = 0 ;              
               
                iTimer1 = 0;

               // rough comparison of system and controller time by summing their date/time fields
               iTimer1 = Integer2.parseInt(jbDateChoose.getText().substring(0,2))+Integer2.parseInt(jbDateChoose.getText().substring(3,5))+Integer2.parseInt(jbDateChoose.getText().substring(6,8))+Integer2.parseInt(jbDateChoose.getText().substring(9,11))+Integer2.parseInt(jbDateChoose.getText().substring(12,14));
               // Fields are read as two-digit numbers at offsets 0, 3, 6, 9 and 12, so
               // DATE_FORMAT2 must put a two-digit field at each of them. A result differing by
               // more than 2 either way warns; for example, equal fields except minutes 30 and 33
               // give a difference of 3.
               iTimer2 = Integer2.parseInt(jcTmpButton.getText().substring(0,2))+Integer2.parseInt(jcTmpButton.getText().substring(3,5))+Integer2.parseInt(jcTmpButton.getText().substring(6,8))+Integer2.parseInt(jcTmpButton.getText().substring(9,11))+Integer2.parseInt(jcTmpButton.getText().substring(12,14));
               System.out.println("iTimer1:"+iTimer1+" iTimer2:"+iTimer2);
              if( ((iTimer1-iTimer2) > 2)||((iTimer1-iTimer2) < -2))   
              {  
                JOptionPane.showConfirmDialog(this,Langs.sLangs[1][Langs.frmASS_SystemTime]+" : "+jbDateChoose.getText()+"\n"+Langs.sLangs[1][Langs.frmASS_ControllerTime]+" : "+jcTmpButton.getText()+"\n"+Langs.sLangs[1][Langs.frmASS_Msg1],Langs.sLangs[1][Langs.pb_WARNING]+" : "+Langs.sLangs[1][Langs.frmASS_Snapshot], JOptionPane.DEFAULT_OPTION);
              } 
          }
  }
}
