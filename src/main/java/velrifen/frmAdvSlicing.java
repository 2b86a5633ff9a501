/*
 * Modal dialog that divides a RAID array into up to PageDataDB.iMaxSlices slices, sets their
 * sizes, renames them and sends the resulting commands. Layout and behaviour split on whether
 * PageDataDB.isSupport460SC holds for the current serial. On that path the inner jpCtrl2Ext panel
 * and SliceButton widgets feed SliceInput, and the OK handler queues commands on an
 * InBandProgressBar. On the other path ShowInit hands this dialog's buttons, captions and result
 * fields to a jpController, and OK builds a CmdQueue that is checked by dlgProgressCheck. Pending
 * slice names live in the alias array, and on both paths a changed name adds a rename command when
 * OK is pressed.
 */
package velrifen;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ComponentEvent;
import java.awt.event.MouseEvent;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;

import velrifen.InBandAPI.InBandProgressBar;
import velrifen.InBandAPI.LUNMapInfo;

/**
 * Every slice array below is indexed by slice number, from 0 to PageDataDB.iMaxSlices - 1, and the
 * same index is passed to each listener adapter.
 */
public class frmAdvSlicing extends JDialog
{
    long lnTmpISlice;
    /**
     * Controller panel for systems where isSupport460SC is false; ShowInit wires this dialog's
     * widgets into it each time the dialog is shown.
     */
    jpController jpCtrl = new jpController();
    // Controller panel used on 460SC-capable systems
    jpCtrl2Ext jpCtrl2 = new jpCtrl2Ext();
    FlowLayout flowLayout1 = new FlowLayout();
    JPanel jpStep1 = new JPanel();
    JLabel jlStep1 = new JLabel();
    JPanel jpStep3 = new JPanel();
    JLabel jlStep3 = new JLabel();
    JCheckBox jcCheck = new JCheckBox();
    FlowLayout flowLayout3 = new FlowLayout();
    FlowLayout flowLayout4 = new FlowLayout();
    JPanel jpSummary = new JPanel();
    JLabel jlSSummary = new JLabel();
    JLabel jlSpec = new JLabel();
    JButton jbCancel = new JButton();
    JButton jbOk = new JButton();
    JPanel jpStep2 = new JPanel();
    JTextArea jtResult = new JTextArea();
    FlowLayout flowLayout2 = new FlowLayout();
    FlowLayout flowLayout5 = new FlowLayout();
    ButtonGroup gpSlice = new ButtonGroup();
    JLabel jlCapacity = new JLabel();
    JLabel jlAvailable = new JLabel();
    FlowLayout flowLayout6 = new FlowLayout();
    JLabel jlStep2 = new JLabel();
    JTabbedPane jtbSlice = new JTabbedPane();
    JPanel jpSliceP1 = new JPanel();
    JPanel jpSliceP2 = new JPanel();
    JLabel jlStep2Spec = new JLabel();
    FlowLayout flowLayout7 = new FlowLayout();
    FlowLayout flowLayout8 = new FlowLayout();
    /**
     * Plain slice buttons, filled only on the non-460SC path; their text holds the size as "<n>
     * GB", which jbOk_actionPerformed parses back into a number.
     */
    JButton[] jbSlice = new JButton[16];
    /**
     * Slice buttons for the isSupport460SC path; their integer value is bounded in SliceInput and
     * compared with the stored slice sizes when OK is pressed.
     */
    SliceButton[] sliceBuffon = new SliceButton[PageDataDB.iMaxSlices];
    /**
     * Per-slice captions used on both paths; on some models they are also the click targets for
     * renaming a slice.
     */
    JLabel[] jLabel= new JLabel[PageDataDB.iMaxSlices];
    /**
     * Pending per-slice names; an entry whose status has changed produces a rename command on OK,
     * and every entry is cleared by ShowInit or by a new array selection.
     */
    AliasArchitecture[] alias = new AliasArchitecture[PageDataDB.iMaxSlices];

    public frmAdvSlicing()
    {
        // Modal with no owner frame; an exception from jbInit is only printed, so the dialog can
        // still appear partly built.
        super((Frame)null,"",true);
        try
        {
            jbInit();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }
    private void jbInit() throws Exception
    {
        this.getContentPane().setLayout(flowLayout4);
        // Taller window on isSupport460SC systems so the larger jpCtrl2 step panel fits.
        if (PageDataDB.isSupport460SC(PageDataDB.sSN)) {    
            setSize(730, 800);
        }
        else {
            setSize(730, 720);
        }
        // The listener routes component events to this_componentShown, which resets the non-460SC
        // controller on every show.
        this.addComponentListener(new frmAdvSlicing_this_componentAdapter(this));
        this.getContentPane().setLayout(flowLayout1);
        this.getContentPane().setPreferredSize(new Dimension(715, 710));
        jpStep1.setBorder(null);
        jpStep1.setLayout(flowLayout5);
        jlStep1.setPreferredSize(new Dimension(690, 25));
        jlStep1.setIcon(PageDataDB.imgStep1);
        jlStep1.setText(Langs.sLangs[1][Langs.frmAS_Step1]);
        jlStep1.setVerticalAlignment(SwingConstants.TOP);

        jpStep3.setBorder(null);
        jpStep3.setPreferredSize(new Dimension(710, 75));
        jpStep3.setLayout(flowLayout3);
        jlStep3.setPreferredSize(new Dimension(690, 25));
        jlStep3.setIcon(PageDataDB.imgStep3);
        jlStep3.setText(Langs.sLangs[1][Langs.frmAS_Step3]);
        jcCheck.setPreferredSize(new Dimension(550, 30));
        jcCheck.setText(Langs.sLangs[1][Langs.pb_Confirm]);
        jcCheck.addActionListener(new frmAdvSlicing_jcCheck_actionAdapter(this));
        jpSummary.setOpaque(false);
        jpSummary.setBorder(null);
        jpSummary.setPreferredSize(new Dimension(710, 110));
        jpSummary.setLayout(flowLayout2);
        jlSSummary.setPreferredSize(new Dimension(690, 25));
        jlSSummary.setIcon(PageDataDB.imgStep5);
        jlSSummary.setText(Langs.sLangs[1][Langs.pb_Summary]);
        jlSpec.setPreferredSize(new Dimension(380, 15));
        jbCancel.setPreferredSize(new Dimension(120, PageDataDB.ButHeight));
        jbCancel.setText(Langs.sLangs[1][Langs.pb_Cancel]);
        jbCancel.addActionListener(new frmAdvSlicing_jbCancel_actionAdapter(this));
        jbOk.setEnabled(false);  // enabled once the confirm box is checked
        jbOk.setPreferredSize(new Dimension(100, PageDataDB.ButHeight));
        jbOk.setText(Langs.sLangs[1][Langs.pb_OK]);
        jbOk.addActionListener(new frmAdvSlicing_jbOk_actionAdapter(this));
        jpStep2.setBorder(null);
        jpStep2.setPreferredSize(new Dimension(710, 185));
        jpStep2.setLayout(flowLayout6);
        // Only the panel that matches isSupport460SC is sized here and later added to step one.
        if (PageDataDB.isSupport460SC(PageDataDB.sSN)) {
            jpCtrl2.stepUpdate();
            jpStep1.setPreferredSize(new Dimension(710, 380));
            jpCtrl2.setBorder(null);
            jpCtrl2.setPreferredSize(new Dimension(680, 360));
        }
        else {
            jpStep1.setPreferredSize(new Dimension(710, 300));
            jpCtrl.setBorder(null);
            jpCtrl.setPreferredSize(new Dimension(690, 280));
        }
        jtResult.setOpaque(false);
        jtResult.setPreferredSize(new Dimension(600, 40));
        jtResult.setRequestFocusEnabled(false);
        jlCapacity.setBorder(null);
        jlCapacity.setPreferredSize(new Dimension(200, 25));
        jlAvailable.setBorder(null);
        jlAvailable.setPreferredSize(new Dimension(200, 25));
        // Builds one caption and one slice button per slice, and gives each an adapter that
        // carries the slice index.
        for (int i = 0; i < PageDataDB.iMaxSlices; i++)
        {
        	alias[i] = new AliasArchitecture();
        	jLabel[i] = new JLabel();
        	jLabel[i].setFont(new Font(jLabel[i].getFont().toString(), Font.BOLD, 11));
        	jLabel[i].setPreferredSize(new Dimension(70, 30));
        	jLabel[i].setHorizontalAlignment(SwingConstants.RIGHT);
        	jLabel[i].setHorizontalTextPosition(SwingConstants.CENTER);
        	// Default caption is the localised slice word plus the index; on a fixed list of model
        	// names a mouse adapter carrying the index is attached next, so clicking the caption
        	// opens the rename prompt.
        	jLabel[i].setText(Langs.sLangs[1][Langs.frmAS_Slice]+" "+i+ " : ");
        	// Slice names can only be edited on these models
        	if (  PageDataDB.GetModelName(PageDataDB.sSN).equals("A08S-PS") ||
        		  PageDataDB.GetModelName(PageDataDB.sSN).equals("A24D-PA") ||
        		  PageDataDB.GetModelName(PageDataDB.sSN).equals("A24S-PA") ||
        		  PageDataDB.GetModelName(PageDataDB.sSN).equals("A16D-PA") ||
        		  PageDataDB.GetModelName(PageDataDB.sSN).equals("A16S-PA") ||
        		  PageDataDB.GetModelName(PageDataDB.sSN).equals("A12S2-PS"))
        		jLabel[i].addMouseListener( new frmAdvSlicing_jLabel_actionAdapter(this,i) );
        	if (PageDataDB.isSupport460SC(PageDataDB.sSN)) {
        	    sliceBuffon[i] = new SliceButton();
        	    sliceBuffon[i].setPreferredSize(new Dimension(100, 30));
        	    sliceBuffon[i].addActionListener(new frmAdvSlicing_SliceButton_actionAdapter(this,i));
        	    // Stays disabled until jpCtrl2Ext finds an array selected.
        	    sliceBuffon[i].setEnabled(false);
                // Integer division sends slices 0 to 7 to the first tab and the rest to the
                // second; for example slice 9 gives 9 / 8 = 1.
                if (i / 8 == 0) {
                    jpSliceP1.add(jLabel[i]);
                    jpSliceP1.add(sliceBuffon[i]);
                }
                else {
                    jpSliceP2.add(jLabel[i]);
                    jpSliceP2.add(sliceBuffon[i]);
                }        	    
        	}
        	else {              
	        	jbSlice[i] = new JButton();
	        	jbSlice[i].setPreferredSize(new Dimension(100, 30));
	        	// The text must keep its " GB" suffix, because the OK handler strips the last
	        	// three characters to read the size.
	        	jbSlice[i].setText("0 GB");
	        	jbSlice[i].addActionListener(new frmAdvSlicing_SliceButton_actionAdapter(this,i));
	        	// slices 0~7 go on the first tab, the rest on the second
	        	if (i / 8 == 0)
	        	{
		        	jpSliceP1.add(jLabel[i]);
		        	jpSliceP1.add(jbSlice[i]);
	        	}
	        	else
	        	{
		        	jpSliceP2.add(jLabel[i]);
		        	jpSliceP2.add(jbSlice[i]);
	        	}
        	}
        }
        
        jlStep2.setPreferredSize(new Dimension(690, 25));
        jlStep2.setIcon(PageDataDB.imgStep2);
        jlStep2.setText(Langs.sLangs[1][Langs.frmAS_Step2]);
        jtbSlice.setPreferredSize(new Dimension(710, 120));
        jlStep2Spec.setPreferredSize(new Dimension(210, 15));
        jpSliceP1.setLayout(flowLayout7);
        flowLayout7.setHgap(1);
        flowLayout5.setVgap(2);
        flowLayout6.setVgap(2);
        flowLayout1.setVgap(2);
        flowLayout3.setVgap(2);
        jpSliceP2.setLayout(flowLayout8);
        flowLayout8.setHgap(1);
        flowLayout2.setVgap(2);
        
        jpSummary.add(jlSSummary);
        jpSummary.add(jtResult);
        jpSummary.add(jlSpec);
        jpSummary.add(jbOk);
        jpSummary.add(jbCancel);
        // The four step panels are added in display order: controller, slices, confirmation,
        // summary.
        this.getContentPane().add(jpStep1);
        
        jpStep3.add(jlStep3, null);
        jpStep3.add(jcCheck, null);
        jpStep1.add(jlStep1, null);
        if (PageDataDB.isSupport460SC(PageDataDB.sSN)) {
            jpStep1.add(jpCtrl2, null);
        }
        else {
            jpStep1.add(jpCtrl, null);
        }
        this.getContentPane().add(jpStep2);
        this.getContentPane().add(jpStep3);
        this.getContentPane().add(jpSummary);
        jpStep2.add(jlStep2);
        jpStep2.add(jlCapacity);
        jpStep2.add(jlStep2Spec);

        jpStep2.add(jtbSlice);
        // Tab titles match the split by i / 8 used when the slice buttons were placed.
        jtbSlice.add(jpSliceP1, Langs.sLangs[1][Langs.frmAS_Slice]+" 0 ~ 7");
        jtbSlice.add(jpSliceP2, Langs.sLangs[1][Langs.frmAS_Slice]+" 8 ~ 15");
        
    }
    public void jbCancel_actionPerformed(ActionEvent e)
    {
        // Closes without sending any command.
        this.dispose();
    }
    public void this_componentShown(ComponentEvent e)
    {
        // Only the jpController path is re-initialised on show; jpCtrl2Ext reloads its widgets
        // when its selection changes.
        if (!PageDataDB.isSupport460SC(PageDataDB.sSN)) {
            ShowInit();
        }
    }
    public void ShowInit()
    {
        // Sets the controller's operation code and hands it this dialog's result area, confirm box
        // and OK button before DiskInit, so the controller can update them directly.
        jpCtrl.iOperation = 6;
        jpCtrl.jtResult = this.jtResult;
        jpCtrl.jcCheck = jcCheck;
        jpCtrl.jbOk = jbOk;
        jpCtrl.DiskInit(PageDataDB.sSN);
        jpCtrl.jlCapacity = this.jlCapacity;
        jpCtrl.jlAvailable = this.jlAvailable;
        // Shares each slice button and caption with the controller, resets the button to "0 GB"
        // and disabled, and clears any pending name.
        for (int i = 0; i < PageDataDB.iMaxSlices; i++)
        {
        	alias[i].clear();
        	jpCtrl.jbSlices[i] = jbSlice[i];
        	jpCtrl.jLabel[i] = jLabel[i];
        	jpCtrl.jbSlices[i].setText("0 GB");
        	this.jpCtrl.jbSlices[i].setEnabled(false);  /* Disable slice button. */
        }
        jpCtrl.jlCapacity.setText("");
        jpCtrl.jlAvailable.setText("");
    }

    public void jbOk_actionPerformed(ActionEvent e) {
        // A single progress bar gathers the commands of the isSupport460SC path and every rename
        // command; CommandFinsh at the end decides whether the dialog closes.
        InBandProgressBar   dlgProgress = new InBandProgressBar(this);
        if (PageDataDB.isSupport460SC(PageDataDB.sSN)) {
            // First pass (last slice down): unmap LUNs of changed slices and reset their size to 0
            for (int i = PageDataDB.iMaxSlices - 1; i >= 0; i--) {
                int sliceSize = sliceBuffon[i].getButtonValue();
                // A slice counts as changed when its button value differs from the size stored in
                // raidInfoPage for the selected array; the CtrlPage is taken from the host list's
                // selected row.
                if (((CtrlPage) PageDataDB.jtHostList.getValueAt(PageDataDB.jtHostList.getSelectedRow(), PageDataDB.iHostList_IP)).raidInfoPage.getArraySliceSize(jpCtrl2.getSelectedArrayNo(), i) != sliceSize) {
                    // Every LUN map entry that points at this array and slice queues a six-byte
                    // command that carries the LUN index and the array number.
                    for(int j = 0; j < PageDataDB.iMaxLuns; j++) {
                        LUNMapInfo  LUNInfo =
                             ((CtrlPage) PageDataDB.jtHostList.getValueAt(PageDataDB.jtHostList.getSelectedRow(), PageDataDB.iHostList_IP)).lunMapPage.getLUNMapInfo(j);
                        if(LUNInfo.getArrayNo() == jpCtrl2.getSelectedArrayNo() 
                           && LUNInfo.getSliceNo() == i) {
                            byte[] dlgProgressBytes = new byte[6];
                            dlgProgressBytes[0] = 0x26;
                            dlgProgressBytes[1] = 0x04;
                            dlgProgressBytes[2] = (byte)j;
                            dlgProgressBytes[3] = (byte)LUNInfo.getArrayNo();
                            dlgProgressBytes[4] = (byte)0xFF;
                            dlgProgressBytes[5] = (byte)0x00;    
                            
                            dlgProgress.addCmd(PageDataDB.GuiSrvIpAddr, PageDataDB.sSN, dlgProgressBytes);
                        }
                    }                
                    System.out.println("Slice Size " + i + " = " + sliceSize +"," + ((CtrlPage) PageDataDB.jtHostList.getValueAt(PageDataDB.jtHostList.getSelectedRow(), PageDataDB.iHostList_IP)).raidInfoPage.getArraySliceSize(jpCtrl2.getSelectedArrayNo(), i));
                    // Unit to MB
                    sliceSize = sliceSize << 10;                    
                    // In this first pass the four size bytes stay zero; the new size is sent only
                    // in the second pass.
                    byte[]      dlgProgressBytes = new byte[8];
                    System.err.println("i = " + i); 
                    dlgProgressBytes[0] = 0x13;
                    dlgProgressBytes[1] = 0x06;
                    dlgProgressBytes[2] = (byte)jpCtrl2.getSelectedArrayNo();
                    dlgProgressBytes[3] = (byte)i;
                    dlgProgressBytes[4] = (byte)0x00;
                    dlgProgressBytes[5] = (byte)0x00;
                    dlgProgressBytes[6] = (byte)0x00;
                    dlgProgressBytes[7] = (byte)0x00; 
                    
                    dlgProgress.addCmd(PageDataDB.GuiSrvIpAddr, PageDataDB.sSN, dlgProgressBytes);
                }
            }
            // Second pass: set the new size of each changed slice
            for (int i = 0; i < PageDataDB.iMaxSlices; i++) {
                // Second pass runs upward from slice 0, so lower slices get their sizes before
                // higher ones.
                int sliceSize = sliceBuffon[i].getButtonValue();
                if (((CtrlPage) PageDataDB.jtHostList.getValueAt(PageDataDB.jtHostList.getSelectedRow(), PageDataDB.iHostList_IP)).raidInfoPage.getArraySliceSize(jpCtrl2.getSelectedArrayNo(), i) != sliceSize) {                
                    System.out.println("Slice Size " + i + " = " + sliceSize +"," + ((CtrlPage) PageDataDB.jtHostList.getValueAt(PageDataDB.jtHostList.getSelectedRow(), PageDataDB.iHostList_IP)).raidInfoPage.getArraySliceSize(jpCtrl2.getSelectedArrayNo(), i));
                    // Unit to MB
                    sliceSize = sliceSize << 10;                    
                    byte[]      dlgProgressBytes = new byte[8];
                    System.err.println("i = " + i); 
                    dlgProgressBytes[0] = 0x13;
                    dlgProgressBytes[1] = 0x06;
                    dlgProgressBytes[2] = (byte)jpCtrl2.getSelectedArrayNo();
                    dlgProgressBytes[3] = (byte)i;
                    // Size goes out little-endian in MB; for example 3 GB becomes 3 << 10 = 3072 =
                    // 0x0C00, giving bytes 0x00, 0x0C, 0x00, 0x00.
                    dlgProgressBytes[4] = (byte)(sliceSize & 0x0000000FF);
                    dlgProgressBytes[5] = (byte)((sliceSize >> 8) & 0x0000000FF);
                    dlgProgressBytes[6] = (byte)((sliceSize >> 16) & 0x0000000FF);
                    dlgProgressBytes[7] = (byte)((sliceSize >> 24) & 0x0000000FF); 
                    
                    dlgProgress.addCmd(PageDataDB.GuiSrvIpAddr, PageDataDB.sSN, dlgProgressBytes);
                }    
            }
        }
        else {
            // All commands share one timestamp, and iCmdCount counts each command added so that
            // dlgProgressCheck receives the total.
            long lnSize = 0;
            CmdQueue cmdQueue = new CmdQueue();
            cmdQueue.NewTimestamp();
            int iCmdCount = 0;
            // Downward pass over the slices flagged in jpController.iSliceChanged: for each one,
            // queue commands for its mapped LUNs, then a zero-size command for the slice.
            for (int z=PageDataDB.iMaxSlices-1;z>=0;z--) {
                if(jpCtrl.iSliceChanged[z] == 1)
                {
                	for (int y=0;y<=PageDataDB.iMaxLuns-1;y++)
        			{
	                	String  LunInfo = PageDataDB.GetLunInfo(PageDataDB.sSN,y);
	        			// The LUN info string is read as hex pairs: characters 0-1 give the slice
	        			// number and characters 2-3 the array number, so a string starting "0301"
	        			// means slice 3 on array 1.
	        			if ( Integer2.parseInt(LunInfo.substring(2,4),16) == jpCtrl.iSelectArrayNumber &&Integer2.parseInt(LunInfo.substring(0,2),16) == z) {	// LUN mapped on this array and slice
	        				iCmdCount++;
	                        cmdQueue.NewCommand(PageDataDB.GuiSrvIpAddr, PageDataDB.sSN,1, 1, 1);
	                        // The command bytes are written into the array held in column 5 of row
	                        // iRows of the queue's table, right after NewCommand.
	                        byte[] tmp = (byte [])cmdQueue.dmQueue.getValueAt(cmdQueue.iRows, 5);
	
	        				tmp[0] = (byte)0xff;
	        				tmp[1] = (byte)0x00;
	        				tmp[2] = (byte)0x00;
	        				tmp[3] = (byte)0x26;
	        				tmp[4] = (byte)0x03;
	        				tmp[5] = (byte)y;
	        				tmp[6] = (byte)jpCtrl.iSelectArrayNumber;
	        				tmp[7] = (byte)0xff;
	        			}
	        		}
                	
	        		// The zero-size command is added for every flagged slice, whether or not any
	        		// LUN was mapped to it.
	        		iCmdCount++;
                    cmdQueue.NewCommand(PageDataDB.GuiSrvIpAddr, PageDataDB.sSN,1, 1, 1);
                    byte[] tmp = (byte [])cmdQueue.dmQueue.getValueAt(cmdQueue.iRows, 5);

					tmp[0] = (byte)0xff;
					tmp[1] = (byte)0x00;
					tmp[2] = (byte)0x00;
					tmp[3] = (byte)0x13;
					tmp[4] = (byte)0x06;
					tmp[5] = (byte)jpCtrl.iSelectArrayNumber;
					tmp[6] = (byte)z;
					tmp[7] = (byte)0x00;
					tmp[8] = (byte)0x00;
					tmp[9] = (byte)0x00;
					tmp[10] = (byte)0x00;
                }
        	}
            // Upward pass that re-creates each changed slice with a size above zero; a slice set
            // to 0 GB gets only the zero-size command from the first pass.
            for(int i = 0; i<=PageDataDB.iMaxSlices-1 ; i++)
            {
	        	if(jpCtrl.iSliceChanged[i] == 1)
				{
					// For example "12 GB" becomes "12", then 12 * 1024 = 12288 MB.
					long nSliceSize=Integer2.parseInt(jpCtrl.jbSlices[i].getText().substring(0,jpCtrl.jbSlices[i].getText().length()-3)) * 1024L;   // strip the " GB" suffix, size in MB
					System.out.println("slice : "+i+" lSlizeSz : "+nSliceSize);

					if (nSliceSize > 0) {
			        	iCmdCount++;
						cmdQueue.NewCommand(PageDataDB.GuiSrvIpAddr, PageDataDB.sSN,1, 1, 1);
	                    byte[] tmp = (byte [])cmdQueue.dmQueue.getValueAt(cmdQueue.iRows, 5);
		    			tmp[0] = (byte)0xff;
						tmp[1] = (byte)0x00;
						tmp[2] = (byte)0x00;
						tmp[3] = (byte)0x13;
						tmp[4] = (byte)0x06;
						tmp[5] = (byte)jpCtrl.iSelectArrayNumber;
						tmp[6] = (byte)i;
				        // Same low-byte-first layout as the other path, shifted by one byte
				        // because of the three leading header bytes.
				        tmp[7] = (byte)(nSliceSize &0x0000000FF);
				        tmp[8] = (byte)((nSliceSize >> 8) & 0x0000000FF);
				        tmp[9] = (byte)((nSliceSize >> 16) & 0x0000000FF);
				        tmp[10] = (byte)((nSliceSize >> 24) & 0x0000000FF);
					}
				}
        	}
            // When no slice was flagged, no check dialog opens and no refresh happens.
            if (iCmdCount != 0)
            {
            	// The outcome is read from bCmdCheck after setVisible returns, and a true value
            	// refreshes the page at this dialog's position.
            	dlgProgressCheck c = new dlgProgressCheck(null,"",true);
            	c.iCmdQueue = cmdQueue;
            	c.iCheckType = 1;
            	c.lnTimestamp = CmdQueue.GetTimestamp();
            	c.iCmdCount = iCmdCount;
            	Point p = this.getLocation();
            	c.setLocation(p.x + 50, p.y + 50);
            	c.setVisible(true);
            	if (c.bCmdCheck == true)
                	PageDataDB.PageRefresh(PageDataDB.GuiSrvIpAddr, PageDataDB.sSN,p);
            }
        }
        // Runs on both paths: each slice whose name status changed adds a 13-byte command with the
        // array number in byte 3, the slice in byte 4 and the name bytes from byte 5.
        for (int i = 0; i < PageDataDB.iMaxSlices; i++)  {
            if (alias[i].getStatusChange()) {
                byte[]  dlgProgressBytes = new byte[13];
                dlgProgressBytes[0] = 0x21;
                dlgProgressBytes[1] = 11;
                dlgProgressBytes[2] = 0;
                if (PageDataDB.isSupport460SC(PageDataDB.sSN)) {
                    dlgProgressBytes[3] = (byte)jpCtrl2.getSelectedArrayNo();
                }
                else {
                    dlgProgressBytes[3] = (byte)jpCtrl.iSelectArrayNumber;
                }
                dlgProgressBytes[4] = (byte)i;
                byte[] aliasByte = (byte[])alias[i].getAlias();
                for (int j = 0; j < aliasByte.length; j++) {
                    dlgProgressBytes[5 + j] = (byte)aliasByte[j];
                }
                dlgProgress.addCmd(PageDataDB.GuiSrvIpAddr, PageDataDB.sSN, dlgProgressBytes);
            }
        }
        // The dialog stays open when CommandFinsh returns false.
        if (dlgProgress.CommandFinsh()) {
            dispose();
        }
    }
    public void jcCheck_actionPerformed(ActionEvent e)
    {
        if (PageDataDB.isSupport460SC(PageDataDB.sSN)) {
            // OK is enabled only while the box is ticked and the selected array number is 1 to 4;
            // any other selection keeps OK disabled.
            if (jpCtrl2.getSelectedArrayNo() >=1 && jpCtrl2.getSelectedArrayNo() <= 4) {
	            if (jcCheck.isSelected())
	            	jbOk.setEnabled(true);
	            else
	            	jbOk.setEnabled(false);
            }
            else
            	jbOk.setEnabled(false);
        }
        else {
            // The controller decides from its own state whether OK becomes enabled.
            jpCtrl.CheckResult();
        }
    }
    public void jLabel_actionPerformed(MouseEvent e,int z){
    	// Hovering turns the caption blue and leaving turns it black; a click opens the rename
    	// prompt.
    	switch (e.getID())
    	{
	    	case MouseEvent.MOUSE_ENTERED:
	    		jLabel[z].setForeground(Color.blue);
	    		break;
	    	case MouseEvent.MOUSE_CLICKED:
	    		int iSelectArrayNumber = -1;
	    		if (PageDataDB.isSupport460SC(PageDataDB.sSN)) {
                    iSelectArrayNumber = jpCtrl2.getSelectedArrayNo();
                }
                else {
                    iSelectArrayNumber = jpCtrl.iSelectArrayNumber;  //Get Array Number.
                }
	    		// Renaming is allowed only for array numbers 1 to 8; the default of -1 and the
	    		// value 0 both skip the prompt.
	    		if (iSelectArrayNumber > 0 && iSelectArrayNumber <= 8)
	    		{
	    	    	SliceNameInputField inf = new SliceNameInputField(z);
	    	 		    	 
	    				// Only result 0 from showMsg applies the name; any other result leaves the
	    				// alias and caption unchanged.
	    				switch (inf.showMsg())
	    				{
		    				case 0:	    					
			            		String strAlias = inf.getInputValue();
		    					alias[z].setAlias(z,strAlias.getBytes());
		    					// A blank or whitespace-only name restores the default "Slice z :
		    					// " caption, but the blank alias stays stored and may still be
		    					// sent on OK.
		    					if (!(new String(alias[z].getAlias())).trim().equals(""))
		    						jLabel[z].setText(new String(alias[z].getAlias())+" : ");
		    					else
		    						jLabel[z].setText(Langs.sLangs[1][Langs.frmAS_Slice]+" "+z+ " : ");
				                break;
	    				}
	    		}
	    		break;
	    	case MouseEvent.MOUSE_EXITED:
	    		jLabel[z].setForeground(Color.black);
	    		break;
    	}
    }
	/**
	 * Sizes slice z of array iArr on the isSupport460SC path, so slices are filled in order: the
	 * two checks below warn and return before any dialog opens.
	 */
	public void SliceInput(int iArr,int z) {
        int iTtlSlice = 0 , iAvolSlice = 0, iSliceTemp = 0;
        
		// All lower slices must already have a size
		for(int i=0 ; i < z ; i++)
		{
			if ( sliceBuffon[i].getButtonValue() == 0 ) {
				JOptionPane.showConfirmDialog(this, Langs.sLangs[1][Langs.ct_Msg2_1]+" "+Integer.toString(i)+" "+Langs.sLangs[1][Langs.ct_Msg2], Langs.sLangs[1][Langs.pb_WARNING]+" : Slicing", JOptionPane.DEFAULT_OPTION);
				return;
			}
		}
		// No higher slice may have a size
		for(int i=PageDataDB.iMaxSlices-1 ; i > z ; i--)
		{
			if ( sliceBuffon[i].getButtonValue() != 0 ) {
				JOptionPane.showConfirmDialog(this, Langs.sLangs[1][Langs.ct_Msg2_2]+" "+Integer.toString(i)+" "+Langs.sLangs[1][Langs.ct_Msg2], Langs.sLangs[1][Langs.pb_WARNING]+" : Slicing", JOptionPane.DEFAULT_OPTION);
				return;
			}
		}
		// A non-positive array size blocks editing only when the slice already has a value; an
		// empty slice on such an array still opens the input dialog with the maximum computed
		// below.
		int arraySz = ((CtrlPage) PageDataDB.jtHostList.getValueAt(PageDataDB.jtHostList.getSelectedRow(), PageDataDB.iHostList_IP)).raidInfoPage.getArrayRAIDSize(iArr);
		if (arraySz <= 0 && (sliceBuffon[z].getButtonValue() != 0)) {
			JOptionPane.showConfirmDialog(this, Langs.sLangs[1][Langs.ct_Msg3], Langs.sLangs[1][Langs.pb_WARNING]+" : Slicing", JOptionPane.DEFAULT_OPTION);
			return;
		}
		dlgSliceInput dlgSliceInputObj = new dlgSliceInput(null, "Input Slice Size", true);
        dlgSliceInputObj.setLocation(550, 70);
        dlgSliceInputObj.setLocation(550, 70);
		
        // The name lookup uses the selected array number minus one as its index and falls back to
        // a plain "Slice z" mark when no name is stored.
        String sArraySliceChtName = ((CtrlPage) PageDataDB.jtHostList.getValueAt(
                PageDataDB.jtHostList.getSelectedRow(), PageDataDB.iHostList_IP)).sliceInfoPage.
                getArraySliceName(jpCtrl2.getSelectedArrayNo() -1, z);
             if (sArraySliceChtName == null) {                    
                 dlgSliceInputObj.jlMark.setText(" Array  " + Integer.toString(jpCtrl2.getSelectedArrayNo()) + "  Slice "+Integer.toString(z));
             }
             else {
                 dlgSliceInputObj.jlMark.setText(" Array  " + Integer.toString(jpCtrl2.getSelectedArrayNo()) + " " + sArraySliceChtName + "  (Slice "+Integer.toString(z)+")");
             }
       
		// Sums the sizes of slices 0 to z inclusive.
		for(int i = 0;i <= z; i++)
        {
			iTtlSlice = iTtlSlice + sliceBuffon[i].getButtonValue();
        }

		// available space includes the current size of this slice
		iAvolSlice = arraySz-iTtlSlice+sliceBuffon[z].getButtonValue();
		// For example, with an array size of 100 and slices 0-2 at 30, 20 and 10 and z = 2, the
		// total is 60 and the available space is 100 - 60 + 10 = 50.
		dlgSliceInputObj.iAvailable = iAvolSlice;
				          			
        dlgSliceInputObj.jsSlice.setMinimum(0);
		dlgSliceInputObj.jsSlice.setMaximum(iAvolSlice);
		// The slider starts at the slice's current size, within 0 to the available space.
		dlgSliceInputObj.jsSlice.setValue(sliceBuffon[z].getButtonValue());
		iSliceTemp = dlgSliceInputObj.SliceInput();
		// The new value is kept only when getType_2 returns 0; otherwise the slice keeps its old
		// size.
		if (dlgSliceInputObj.getType_2() == 0) {
		    sliceBuffon[z].setButtonValue(iSliceTemp);
		}
	}
    /**
     * Acts only when the event came from the button registered for index z on the active path.
     */
    public void jbSlice_actionPerformed(ActionEvent e,int z) {
        if (PageDataDB.isSupport460SC(PageDataDB.sSN)) {
            if (e.getSource() == sliceBuffon[z]) {
                SliceInput(jpCtrl2.getSelectedArrayNo(), z);
            }            
        }
        else {  // Open the slicing dialog
            if (e.getSource() == jbSlice[z]) jpCtrl.SliceInput(z);
        }
    }

	// Refreshes the slice labels and buttons whenever the selection in the controller panel changes
	private class jpCtrl2Ext extends jpController2
	{
    	/**
    	 * Calls the base handler first, then resets every caption, button and pending name before
    	 * loading the new selection.
    	 */
    	public void jpController2_actionPerformed(ActionEvent evt,int c,int z)
    	{
			super.jpController2_actionPerformed(evt, c, z);
        	for (int i = 0; i < PageDataDB.iMaxSlices; i++)
        	{
    			jLabel[i].setText(Langs.sLangs[1][Langs.frmAS_Slice]+ " " +i+" : ");
	    		sliceBuffon[i].setButtonValue(0);
	    		sliceBuffon[i].setEnabled(false);  // Disable slice button.
	    		alias[i].clear();
        	}
        	jtResult.setText("");
            // For an array, every slice is enabled and loaded with its stored size, and its
            // caption shows the stored name when there is one.
            if (jpCtrl2.isArray()) {
	        	for (int i = 0; i < PageDataDB.iMaxSlices; i++)
	        	{
	        			// c and the zero-based array index select the stored name for slice i.
	        			String Sl = jpCtrl2.getAlias(c, (jpCtrl2.getSelectedArrayNo()-1),i);
	        		if (Sl == null)
	        			jLabel[i].setText(Langs.sLangs[1][Langs.frmAS_Slice]+ " " +i+" : ");
	        		else
	        			jLabel[i].setText(Sl+" : ");
	        		sliceBuffon[i].setEnabled(true);
	        		sliceBuffon[i].setButtonValue(((CtrlPage) PageDataDB.jtHostList.getValueAt(PageDataDB.jtHostList.getSelectedRow(), PageDataDB.iHostList_IP)).raidInfoPage.getArraySliceSize(jpCtrl2.getSelectedArrayNo(), i));
	        	}
	            jtResult.setText(Langs.sLangs[1][Langs.ct_Result1] + " : " + jpCtrl2.getSelectedArrayNo()+ "\n");
            }
            else if(jpCtrl2.isJBOD()){
            	
                // For a JBOD, only slice 0 is shown; it takes its name and disk z's volume from
                // diskInfoPage[c], and its button stays disabled.
                String Sl = jpCtrl2.getAlias(c, (jpCtrl2.getSelectedArrayNo()-1),0);
                if (Sl == null) jLabel[0].setText(Langs.sLangs[1][Langs.frmAS_Slice]+" " + 0 + " : ");
                else jLabel[0].setText(Sl + " : ");
                sliceBuffon[0].setEnabled(false);// JBOD can't be sliced
                int driverSize = ((CtrlPage) PageDataDB.jtHostList.getValueAt(PageDataDB.jtHostList.getSelectedRow(), PageDataDB.iHostList_IP)).diskInfoPage[c].getDiskVolume(z);
                
                sliceBuffon[0].setButtonValue(driverSize);
                jtResult.setText(Langs.sLangs[1][Langs.ct_Result1] + " : " + jpCtrl2.getSelectedArrayNo()+ "\n");
            }
    	}
	}

}
