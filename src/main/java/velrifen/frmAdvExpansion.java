/*
 * Modal dialog that walks the user through expanding a RAID array by extra drives: pick the array
 * and a drive count, tick a confirmation box, then send an expansion command. Two device families
 * are handled. When PageDataDB.isSupport460SC holds for the current serial, a jpController2 panel
 * with per-enclosure disk buttons drives the choice, and actionPerformed fills the count list from
 * the array's RAID level. Otherwise a jpController panel is used and ShowInit fills the list from
 * free-disk counts. The adapter classes route button, checkbox, combo and component-shown events
 * back into the handlers here, and ShowInit runs every time the dialog is shown.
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
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;

import velrifen.InBandAPI.InBandProgressBar;

public class frmAdvExpansion extends JDialog implements ActionListener
{
	/**
	 * Count of disks that ShowInit found free for expansion in the non-460SC path; it is copied
	 * into jpCtrl after each recount.
	 */
	int iAvailableDisk = 0;
    JPanel contentPane = new JPanel();
    /**
     * Controller panel for the non-460SC path; jpCtrl2 below is the panel used when isSupport460SC
     * holds, and jbInit adds only one of the two to the dialog.
     */
    jpController jpCtrl = new jpController();
    jpController2 jpCtrl2 = new jpController2();

    JPanel jpStep1 = new JPanel();
    JLabel jlStep1 = new JLabel();
    
	JPanel jpDiskSelect = new JPanel();
	JLabel jlDiskNumber = new JLabel();
	ButtonGroup gpDisks = new ButtonGroup();
		  
    JPanel jpStep2 = new JPanel();
    JLabel jlStep2 = new JLabel();    
    JCheckBox jcCheck = new JCheckBox();  
    
    JPanel jpStep3 = new JPanel();
    JLabel jlStep3 = new JLabel();    
    JLabel jlSpec = new JLabel();   
    
    JButton jbCancel = new JButton();    
    JTextArea jtResult = new JTextArea();    
    JButton jbOk = new JButton();    
    /**
     * Drive-count chooser. In the 460SC path it holds ExpansionInfo items, with a single disk
     * number of -1 as a placeholder when nothing can be expanded. Otherwise it holds strings such
     * as "3 drives" or "N/A", whose leading digits are parsed back into a count.
     */
    JComboBox jcExpDiskNumber = new JComboBox();

    public frmAdvExpansion()
    {
    	
        // Ownerless modal dialog with an empty title; exceptions from building the layout are
        // printed and the dialog is still created.
        super((Frame)null, "", true);
        try
        {
            jbInit();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Sizes and fills the three step panels, chooses which controller panel goes into step 1, and
     * registers the event adapters. OK starts disabled; only the checkbox handling can turn it on.
     */
    private void jbInit()
        throws Exception
    {
        jpStep1.setBorder(null);
        jpStep1.setPreferredSize(new Dimension(670, 400));
        jpStep1.setLayout(new FlowLayout());
        jlStep1.setPreferredSize(new Dimension(660, 25));
        jlStep1.setIcon(PageDataDB.imgStep1);
        jlStep1.setText(Langs.sLangs[1][Langs.frmExp_Step1]);
        jlStep1.setVerticalAlignment(SwingConstants.TOP);
        
        jpDiskSelect.setBorder(null);
        jpDiskSelect.setPreferredSize(new Dimension(660, 50));
        jpDiskSelect.setLayout(new FlowLayout());
        jlDiskNumber.setPreferredSize(new Dimension(380, 26));
        jlDiskNumber.setHorizontalAlignment(SwingConstants.RIGHT);
        jlDiskNumber.setText(Langs.sLangs[1][Langs.frmExp_DiskNumber]);
        
        jpStep2.setBorder(null);
        jpStep2.setPreferredSize(new Dimension(670, 75));
        jpStep2.setLayout(new FlowLayout());
        jlStep2.setPreferredSize(new Dimension(660, 25));
        jlStep2.setIcon(PageDataDB.imgStep2);
        jlStep2.setText(Langs.sLangs[1][Langs.frmExp_Step2]);
        jcCheck.setPreferredSize(new Dimension(560, 30));
        jcCheck.setText(Langs.sLangs[1][Langs.pb_Confirm]);
        jcCheck.addActionListener(new frmAdvExpansion_jcCheck_actionAdapter(this));
        
        jpStep3.setOpaque(false);
        jpStep3.setBorder(null);
        jpStep3.setPreferredSize(new Dimension(670, 125));
        jpStep3.setLayout(new FlowLayout());
        jlStep3.setPreferredSize(new Dimension(660, 25));
        jlStep3.setIcon(PageDataDB.imgStep5);
        jlStep3.setText(Langs.sLangs[1][Langs.pb_Summary]);
        jlSpec.setPreferredSize(new Dimension(360, 15));
        jbCancel.setPreferredSize(new Dimension(130, PageDataDB.ButHeight));
        jbCancel.setText(Langs.sLangs[1][Langs.pb_Cancel]);
        jbCancel.addActionListener(new frmAdvExpansion_jbCancel_actionAdapter(this));   
        
        contentPane.setLayout(new FlowLayout());
        // Makes ShowInit run each time the dialog becomes visible, so the drive list is rebuilt
        // from the current disk state.
        addComponentListener(new frmAdvExpansion_this_componentAdapter(this));
        jtResult.setOpaque(false);
        jtResult.setPreferredSize(new Dimension(580, 45));
        jtResult.setRequestFocusEnabled(false);
        jtResult.setEditable(false);
        
        jbOk.setEnabled(false);
        jbOk.setPreferredSize(new Dimension(130, PageDataDB.ButHeight));
        jbOk.setText(Langs.sLangs[1][Langs.frmExp_ExpandArray]);
        jbOk.addActionListener(new frmAdvExpansion_jbOk_actionAdapter(this));     
        
        jpCtrl.setBorder(null);
        jpCtrl.setPreferredSize(new Dimension(660, 280));
        
        jcExpDiskNumber.setPreferredSize(new Dimension(170, 23));
        jcExpDiskNumber.addActionListener(new frmAdvExpansion_jcDiskNumber_actionAdapter(this));

        jpStep2.add(jlStep2);
        jpStep2.add(jcCheck);
        jpStep3.add(jlStep3);
        jpStep3.add(jtResult);
        jpStep3.add(jlSpec);
        jpStep3.add(jbOk);
        jpStep3.add(jbCancel);
        contentPane.add(jpStep1);
        contentPane.add(jpStep2);
        contentPane.add(jpStep3);
        jpDiskSelect.add(jlDiskNumber);
        jpDiskSelect.add(jcExpDiskNumber);
        jpStep1.add(jlStep1);
        // The device family is decided by the current serial number, and every handler below
        // repeats this test to pick its path.
        if (PageDataDB.isSupport460SC(PageDataDB.sSN))
        {
        	jpStep1.setPreferredSize(new Dimension(710, 440));
        	try
            {
                // stepUpdate is called before the disk buttons are wired; a failure is only
                // printed and setup continues.
                jpCtrl2.stepUpdate();
            }
            catch(Exception e2)
            {
                System.err.println(e2);
            }
            jpCtrl2.setBorder(null);
            this.jpCtrl2.setPreferredSize(new Dimension(680, 360));
            // Listen to every disk button of each populated enclosure
            for (int i=0;i<8;i++)
            {
            	// The selected host row's IP column holds the CtrlPage whose bay counts show which
            	// of the eight enclosures exist; enclosures with zero bays are skipped.
            	if (((CtrlPage)PageDataDB.jtHostList.getValueAt(PageDataDB.jtHostList.getSelectedRow(),
            			PageDataDB.iHostList_IP)).ctrlPage.getBayNumofEnclosure(i) != 0)
            	{
            		for (int j = 0; j < jpCtrl2.diskmember[i].disk.length; j++)
                    {
                    	if(jpCtrl2.diskmember[i].disk[j] != null)
                    	    jpCtrl2.diskmember[i].disk[j].addActionListener(this);
                    }	
            	}
            }
        	
            jpStep1.add(jpCtrl2, null);
            setSize(680, 700);
        } else
        {
        	jpStep1.setPreferredSize(new Dimension(670, 400));
        	jpStep1.add(jpCtrl);
        	setSize(680, 650);
        }
        // Added after the controller panel, so the FlowLayout places the count chooser below it.
        jpStep1.add(jpDiskSelect);
        add(contentPane);       
      
    }

    public void this_componentShown(ComponentEvent componentevent)
    {
        ShowInit();
    }

    /**
     * Resets the controls each time the dialog is shown; the checkbox and the count list start
     * disabled.
     */
    public void ShowInit()
    {        		
    	jcCheck.setEnabled(false);
    	jcExpDiskNumber.setEnabled(false);

        // On 460SC the list gets a single ExpansionInfo, whose disk number is whatever its
        // default constructor sets.
        if (PageDataDB.isSupport460SC(PageDataDB.sSN))
        {
          // The real list for this path is built later, in actionPerformed, once an array is
          // picked.
          jcExpDiskNumber.addItem(new ExpansionInfo());
          
        } else
        {
            // Operation 3 is set before DiskInit; jcDiskNumber_actionPerformed restores this value
            // after it switches to 4 for a moment.
            jpCtrl.iOperation = 3;            
            jpCtrl.DiskInit(PageDataDB.sSN);                               
            
            iAvailableDisk=0;
			// Counts disks from index 1 to iMaxDisks whose status is 0x10 and whose index does not
			// exceed the bay count for the serial. For example, three such disks give
			// iAvailableDisk 3 and the items "1 drive", "2 drives", "3 drives".
			for(int i = 1; i <= PageDataDB.iMaxDisks; i++){
			    if (jpCtrl.iDiskStatus[i] == 0x10 && i <= PageDataDB.GetBayNumberR(PageDataDB.sSN))
			        iAvailableDisk++;
			}
			jpCtrl.iAvailableDisk = iAvailableDisk;
			// The list is cleared before it is refilled, so repeated showings do not stack items.
			jcExpDiskNumber.removeAllItems();
			if (iAvailableDisk > 0)
			{
                jcExpDiskNumber.addItem(Integer.toString(1) + " drive");
		        for (int i = 2; i <= iAvailableDisk; i++)
		            jcExpDiskNumber.addItem(Integer.toString(i) + " drives");
		    jcExpDiskNumber.setSelectedIndex(0);
			}else{
            // With no free disk, the list shows a single "N/A" entry and stays disabled.
            jcExpDiskNumber.setEnabled(false); 
            jcCheck.setEnabled(false);
            jcExpDiskNumber.addItem("N/A"); 				
			}	
			// The controller is given this dialog's combo box, result area, OK button and checkbox
			// before DiskSetting(0) runs.
			jpCtrl.jcExpDiskNumber = jcExpDiskNumber;
		    jpCtrl.jtResult = jtResult;
		    jpCtrl.jbOk = jbOk;
		    jpCtrl.jcCheck = jcCheck;
			jpCtrl.DiskSetting(0);			   		
        }
    }

    public void jbCancel_actionPerformed(ActionEvent actionevent)
    {
        dispose();
    }

    /**
     * In the 460SC path, ticking the box locks the panel and the count list and enables OK, but
     * only when the selected item is a real count and not the -1 placeholder. Unticking unlocks
     * both and disables OK. The other path leaves the decision to jpCtrl.CheckResult.
     */
    public void jcCheck_actionPerformed(ActionEvent actionevent)
    {
    	if (PageDataDB.isSupport460SC(PageDataDB.sSN))
    	{
    		if (jcCheck.isSelected())
    		{
    			if (((ExpansionInfo)jcExpDiskNumber.getSelectedItem()).getDiskNo() != -1)
    			{
    				jpCtrl2.setEnabled(false);
    				jcExpDiskNumber.setEnabled(false);
                    jbOk.setEnabled(true);
    			}
    		}
    		else
    		{
    			jpCtrl2.setEnabled(true);
    			jcExpDiskNumber.setEnabled(true);
                jbOk.setEnabled(false);
    		}
    	}
    	else
    		jpCtrl.CheckResult();
    }

    public void jbOk_actionPerformed(ActionEvent actionevent)
    {
    	
    	if (PageDataDB.isSupport460SC(PageDataDB.sSN))
        {
    		// The 460SC path sends the command in-band through a progress bar tied to this dialog;
    		// the dialog closes only when CommandFinsh returns true.
    		InBandProgressBar myPB = new InBandProgressBar(this);
    		// Expansion command: opcode, array number, disk count, array-specific trailer bytes
    		byte[] cmd = new byte[8];
    		cmd[0] = (byte)0x69;
    		cmd[1] = (byte)0x06;
    		cmd[2] = (byte)jpCtrl2.getSelectedArrayNo();
    		cmd[3] = (byte)((ExpansionInfo)jcExpDiskNumber.getSelectedItem()).getDiskNo();
			// Array 2 with 4 drives, for instance, gives 69 06 02 04 A2 A2 A2 A2; array numbers
			// outside 1 to 4 get four 0xFF bytes.
			switch(jpCtrl2.getSelectedArrayNo())
			{
				case 1:
					cmd[4] = (byte)0xA1;
					cmd[5] = (byte)0xA1;
					cmd[6] = (byte)0xA1;
					cmd[7] = (byte)0xA1;
					break;
				case 2:
					cmd[4] = (byte)0xA2;
					cmd[5] = (byte)0xA2;
					cmd[6] = (byte)0xA2;
					cmd[7] = (byte)0xA2;
					break;
				case 3:
					cmd[4] = (byte)0xA3;
					cmd[5] = (byte)0xA3;
					cmd[6] = (byte)0xA3;
					cmd[7] = (byte)0xA3;
					break;
				case 4:
					cmd[4] = (byte)0xA4;
					cmd[5] = (byte)0xA4;
					cmd[6] = (byte)0xA4;
					cmd[7] = (byte)0xA4;
					break;
				default:
					cmd[4] = (byte)0xFF;
					cmd[5] = (byte)0xFF;
					cmd[6] = (byte)0xFF;
					cmd[7] = (byte)0xFF;
					break;
			}
			myPB.addCmd(PageDataDB.GuiSrvIpAddr, PageDataDB.sSN, cmd);
			if (myPB.CommandFinsh())
			{
				dispose();
			}
        }
    	else
    	{
            CmdQueue cmdQueue = new CmdQueue();
            // A new timestamp is taken before the command is queued, and GetTimestamp hands that
            // same value to the progress dialog below.
            CmdQueue.NewTimestamp();
            cmdQueue.NewCommand(
                    PageDataDB.GuiSrvIpAddr,
                    PageDataDB.sSN,
                    1,
                    1,
                    1);
            byte dataBuf[] = null;
            // The data buffer of the newly added row, column 5, is filled in place. The leading
            // bytes 0xFF 0x00 0x00 precede the same eight bytes the 460SC path sends, eleven bytes
            // in all.
            dataBuf = (byte[])cmdQueue.dmQueue.getValueAt(CmdQueue.iRows, 5);
            
            int jj = 0;
            dataBuf[jj++] = (byte) 0xff;
            dataBuf[jj++] = (byte) 0x00;  
            dataBuf[jj++] = (byte) 0x00;
            
            dataBuf[jj++] = (byte)0x69;
            dataBuf[jj++] = (byte)0x06;
            // The drive count here is the value jcDiskNumber_actionPerformed stored in jpCtrl from
            // the combo selection.
            dataBuf[jj++] = (byte)jpCtrl.iSelectArrayNumber;
            dataBuf[jj++] = (byte)jpCtrl.iExpandDiskNumber;

            switch( jpCtrl.iSelectArrayNumber ) {
            	case 1:
            		dataBuf[jj++] = (byte)0xA1;
            		dataBuf[jj++] = (byte)0xA1;
            		dataBuf[jj++] = (byte)0xA1;
            		dataBuf[jj++] = (byte)0xA1;
            		break;
            	case 2:
            		dataBuf[jj++] = (byte)0xA2;
            		dataBuf[jj++] = (byte)0xA2;
            		dataBuf[jj++] = (byte)0xA2;
            		dataBuf[jj++] = (byte)0xA2;
            		break;
            	case 3:
            		dataBuf[jj++] = (byte)0xA3;
            		dataBuf[jj++] = (byte)0xA3;
            		dataBuf[jj++] = (byte)0xA3;
            		dataBuf[jj++] = (byte)0xA3;
            		break;
            	case 4:
            		dataBuf[jj++] = (byte)0xA4;
            		dataBuf[jj++] = (byte)0xA4;
            		dataBuf[jj++] = (byte)0xA4;
            		dataBuf[jj++] = (byte)0xA4;
            		break;
            	default:
            		dataBuf[jj++] = (byte)0xFF;
            		dataBuf[jj++] = (byte)0xFF;
            		dataBuf[jj++] = (byte)0xFF;
            		dataBuf[jj++] = (byte)0xFF;
            		break;
            }
            // The progress dialog is modal, so setVisible blocks until it closes, and bCmdCheck is
            // read only after that.
            dlgProgressCheck dlgProgressCheck1 = new dlgProgressCheck(
            		(Frame)null,
                    "",
                    true);
            dlgProgressCheck1.iCmdQueue = cmdQueue;
            dlgProgressCheck1.iCheckType = 1;
            dlgProgressCheck1.lnTimestamp = CmdQueue.GetTimestamp();
            dlgProgressCheck1.iCmdCount = 1;
            Point point = getLocation();
            // Placed 50 pixels right of and below this dialog's corner.
            dlgProgressCheck1.setLocation(point.x + 50, point.y + 50);
            dlgProgressCheck1.setVisible(true);
            if(dlgProgressCheck1.bCmdCheck)
            {
                // On success, the page for this host is refreshed at the dialog's position before
                // the dialog closes.
                PageDataDB.PageRefresh(
                        PageDataDB.GuiSrvIpAddr,
                        PageDataDB.sSN, point);
                dispose();
            }
    	}
    }
    
    public void jcDiskNumber_actionPerformed(ActionEvent actionevent)
    {
    	if (PageDataDB.isSupport460SC(PageDataDB.sSN))
    	{
    		int NumOfDisks = 0;
    		int diskNo;
    		try
            {
                jpCtrl2.stepUpdate();
            }
            catch(Exception e2)
            {
                System.out.println(e2);
            }
            // The item-count check keeps getDiskNo from running on an empty list, and the -1
            // placeholder skips the marking.
            if (jcExpDiskNumber.getItemCount() != 0 && ((ExpansionInfo)jcExpDiskNumber.getSelectedItem()).getDiskNo() != -1)
        	{
            	// Mark available disks as expanded until the selected count is reached
            	for (int enclosure=0; enclosure<8; enclosure++)
            	{
            		// Walks enclosures 0 to 7 and their slots in order, giving the expanded icon
            		// to each available disk until the count equals the chosen number. For a
            		// choice of 2 with free disks at enclosure 0 slots 3 and 5, those two are
            		// marked and both loops stop.
            		int maxSlot = ((CtrlPage)PageDataDB.jtHostList.getValueAt(PageDataDB.jtHostList.getSelectedRow(),
                            PageDataDB.iHostList_IP)).ctrlPage.getBayNumofEnclosure(enclosure);
            		for (diskNo=0; diskNo < maxSlot; diskNo++)
            		{
            			if (((CtrlPage)PageDataDB.jtHostList.getValueAt(PageDataDB.jtHostList.getSelectedRow(),
            					PageDataDB.iHostList_IP)).diskInfoPage[enclosure].getDiskState(diskNo).diskType.isAvailableDisk())
            			{
            				System.out.println(enclosure+","+diskNo);
            				jpCtrl2.diskmember[enclosure].disk[diskNo].setIcon(PageDataDB.imgDiskExpanded);
            				NumOfDisks++;
            			}
            			if (NumOfDisks == ((ExpansionInfo)jcExpDiskNumber.getSelectedItem()).getDiskNo())
            				break;
            			
            		}
            		if (NumOfDisks == ((ExpansionInfo)jcExpDiskNumber.getSelectedItem()).getDiskNo())
        				break;
            	}
        	}
    	}
    	else
    	{
    		// Only an enabled list with a selection updates the count. The first two characters of
    		// the item are trimmed and parsed, so "3 drives" gives 3 and "12 drives" gives 12.
    		if(jcExpDiskNumber.isEnabled() && jcExpDiskNumber.getSelectedIndex() >= 0)
		    {		    
		        jpCtrl.iExpandDiskNumber = Integer2.parseInt(jcExpDiskNumber.getItemAt(jcExpDiskNumber.getSelectedIndex()).toString().substring(0, 2).trim());
		    }				
			// DiskSetting runs under operation 4 to redraw from the last disk number, then
			// operation 3 is restored for later calls.
			jpCtrl.iOperation = 4;			
			jpCtrl.DiskSetting(jpCtrl.iLastDiskNo);
			jpCtrl.iOperation = 3;
    	}
    }
    
    /**
     * Handles clicks on the jpController2 disk buttons wired in jbInit. It finds which enclosure
     * and slot fired, forwards the click to jpCtrl2, and rebuilds the drive-count list from the
     * selected array's RAID level and member count.
     */
    public void actionPerformed(ActionEvent actionevent)
    {
    	int count=0;
    	// Total members an array may reach: the counts offered run up to 24 minus the current
    	// member count.
    	int maxArrayID = 24;
        for (int enclosure=0; enclosure<8; enclosure++)
        {        	
        	if (((CtrlPage)PageDataDB.jtHostList.getValueAt(PageDataDB.jtHostList.getSelectedRow(),
        			PageDataDB.iHostList_IP)).ctrlPage.getBayNumofEnclosure(enclosure) != 0)
        	{
        		for (int j = 0; j < jpCtrl2.diskmember[enclosure].disk.length; j++)
        		{
                    if(actionevent.getSource() == jpCtrl2.diskmember[enclosure].disk[j])
                    {
                    	jpCtrl2.jpController2_actionPerformed(actionevent, enclosure , j);  
                    	count=0;
                    	System.out.println("Selected Array No = "+jpCtrl2.getSelectedArrayNo());
                    	// Array number 0 means no array is selected, so the list is only emptied.
                    	if(jpCtrl2.getSelectedArrayNo() != 0)
                    	{
                    		
                    		jtResult.setText(Langs.sLangs[1][Langs.ct_Result1]+" : "+jpCtrl2.getSelectedArrayNo()+"\n");
                    		int raidLevel = ((CtrlPage)PageDataDB.jtHostList.getValueAt(PageDataDB.jtHostList.getSelectedRow(),
                                    PageDataDB.iHostList_IP)).raidInfoPage.getArrayRAIDLevel(jpCtrl2.getSelectedArrayNo());
                    		int raidDiskCount = ((CtrlPage)PageDataDB.jtHostList.getValueAt(PageDataDB.jtHostList.getSelectedRow(),
                                    PageDataDB.iHostList_IP)).raidInfoPage.getArrayNumOfRAID(jpCtrl2.getSelectedArrayNo());
        				    System.out.println("raidDiskCount = "+raidDiskCount);
        				    jcExpDiskNumber.removeAllItems();
                    		switch(raidLevel)
                    		{
        						case 1:
        						case 5:
        						case 0:
        						case 8:
        							// RAID levels 0, 1, 5 and 8 accept any count; with 20 members
        							// the list offers 1 to 4.
        							if (raidDiskCount < maxArrayID)
                                    {
        								for(int k=1; k<(maxArrayID-raidDiskCount)+1; k++){        							    
        								    ExpansionInfo exp = new ExpansionInfo();
        								    exp.setDiskNo(k);        								    
        								    jcExpDiskNumber.addItem(exp);
                                    }
        								jcExpDiskNumber.setEnabled(true);
        						    	jcCheck.setEnabled(true);
                                    }        							
        							break;
        						case 6:
        							// RAID 6 is expanded by an even number of disks
        							if (raidDiskCount < maxArrayID)
                                    {
        								// Only even k are added: 20 members give 2 and 4, and with
        								// 23 members the loop never runs.
        								for(int k=2; k<(maxArrayID-raidDiskCount)+1; k++)
                				        {  
                				            if(k%2 == 0)
                				            {
                        							ExpansionInfo exp = new ExpansionInfo();
                							    exp.setDiskNo(k);        								    
                							    jcExpDiskNumber.addItem(exp);
                				            }
                				        }
        								jcExpDiskNumber.setEnabled(true);
        						    	jcCheck.setEnabled(true);
                                    }        							
        							break;
        					}
                    	}
                    	else
                    	{
                    		jcExpDiskNumber.removeAllItems();
                        }
                    	// A level not listed above, a full array or no selected array leaves the
                    	// list empty. The result text is then cleared, the checkbox and OK are
                    	// reset, and a single -1 placeholder is added, so the list has a selection
                    	// that the other handlers treat as nothing to expand.
                    	if (jcExpDiskNumber.getItemCount() == 0)
                    	{
                    		jtResult.setText("");
                    		jcExpDiskNumber.removeAllItems();
                    		jcExpDiskNumber.setEnabled(false);
                    		jcCheck.setSelected(false);
                    		jcCheck.setEnabled(false);
                    		jbOk.setEnabled(false);
                    		ExpansionInfo exp = new ExpansionInfo();
    					    exp.setDiskNo(-1);
    					    jcExpDiskNumber.addItem(exp);
                    	}
                    }
        		}
        	}
        }
    }
 }
