/*
 * Shows environment readings for a RAID unit and up to seven JBOD enclosures as three top-level
 * tabs (firmware, hardware, power), each holding eight side tabs, one per bay, with an 8-by-2 grid
 * of caption and value labels. The constructor builds every label, panel and tab once through
 * init. Update then fills the value labels from the CtrlPage object stored in the selected
 * host-list row. Bay 0 reads the controller pages directly, while bays 1 to 7 read
 * raidEnvirmentInfoExtPage[i]. BayNoStatus remembers each JBOD's last reported bay number, so
 * Update can drop a bay's tabs when it reports zero and add them back once when it reports a
 * number again.
 */
package velrifen;

import java.awt.GridLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.SwingConstants;

import velrifen.InBandAPI.ControllerInfoPage;

public class dlgEnvInfo extends JTabbedPane 
{  
	JTabbedPane   fwTab = new JTabbedPane ();
	JTabbedPane   hwTab = new JTabbedPane ();
	JTabbedPane   pwTab = new JTabbedPane ();  
	JTabbedPane   drTab = new JTabbedPane ();
	
	ControllerInfoPage ctrlPage = new ControllerInfoPage ();

	JLabel        jl = new JLabel ("TEST", JLabel.CENTER);
	/**
	 * Indexed [bay][row][column]: bay 0 is the RAID tab and bays 1 to 7 are the JBOD tabs, with
	 * eight rows per bay; column 0 holds the caption and column 1 the value, and the hardware and
	 * power arrays use the same layout.
	 */
	JLabel[][][]	  fwLabel = new JLabel[8][8][2];
	JLabel[][][]		hwLabel = new JLabel[8][8][2];
	JLabel[][][]		pwLabel = new JLabel[8][8][2];

	/**
	 * One grid panel per bay; the hardware and power panel arrays below use the same bay index.
	 */
	JPanel[]		    tjpfwTab = new JPanel[8];
	JPanel[]		    tjphwTab = new JPanel[8];
	JPanel[]		    tjppwTab = new JPanel[8];
	
	boolean stopThread = false;
	
	/**
	 * One tracker per bay index; Update reads only entries 1 to 7, since the RAID bay never
	 * consults it.
	 */
	private BayNoStatus[]	bayNoStatus = new BayNoStatus[8];
	
	/**
	 * Holds a JBOD's last bay number and a flag that is raised whenever a different number
	 * arrives; the flag stays raised until setChange(false) clears it.
	 */
	class BayNoStatus
	{
		private int			bayNo = 0;
		private boolean		change = false;
		public  BayNoStatus()
		{
			
		}
		
		public void setBayNo(int no)
		{
			// Only a differing value raises the flag, so repeating the same number leaves it
			// untouched; starting from 0, the first nonzero number always raises it.
			if (this.bayNo != no)
			{
				this.change = true;
				this.bayNo = no;
			}
		}
		
		public int getBayNo()
		{
			return bayNo;
		}
		
		public void setChange(boolean change)
		{
			this.change = change;
		}

		public boolean isChange()
		{
			return change;
		}
	}
		
	public dlgEnvInfo  ()
	{    
		init ();
	}
	
	/**
	 * Creates all 384 labels (8 bays by 8 rows by 2 columns, times three grids) before any panel
	 * is built, because the panels below add these same label objects.
	 */
	public void init ()
	{		  
		for(int i = 0; i < 8; i++)
		{
			bayNoStatus[i] = new BayNoStatus();
			
			for(int j = 0; j < 8; j++)
			{        
				for(int k = 0; k < 2; k++)
				{           
					fwLabel[i][j][k] = new JLabel ();
					hwLabel[i][j][k] = new JLabel ();
					pwLabel[i][j][k] = new JLabel ();

					// Captions in column 0 are right-aligned and values in column 1 left-aligned,
					// so each pair meets at the grid's centre with the 5-pixel gap set below.
					if(k % 2 == 0)
					{
						fwLabel[i][j][k].setHorizontalAlignment(SwingConstants.RIGHT);
						hwLabel[i][j][k].setHorizontalAlignment(SwingConstants.RIGHT);
						pwLabel[i][j][k].setHorizontalAlignment(SwingConstants.RIGHT);             	
					}
					else 
					{
						fwLabel[i][j][k].setHorizontalAlignment(JLabel.LEFT);    
						hwLabel[i][j][k].setHorizontalAlignment(JLabel.LEFT);    
						pwLabel[i][j][k].setHorizontalAlignment(JLabel.LEFT);
					}
				}
			}
		}
		
		fwTab.setTabPlacement (JTabbedPane.LEFT);
		hwTab.setTabPlacement (JTabbedPane.LEFT); 
		pwTab.setTabPlacement (JTabbedPane.LEFT);

		for(int i = 0; i < 8; i++)
		{        
			// These captions are only initial; Update rewrites them for a bay whenever that bay
			// has data.
			if(i == 0)
			{
				fwLabel[i][0][0].setText (Langs.sLangs[1][Langs.Main_SystemVersion]  + " :");
				fwLabel[i][1][0].setText (Langs.sLangs[1][Langs.Main_BootVersion]  + " :"); 
				fwLabel[i][2][0].setText (Langs.sLangs[1][Langs.Main_BIOSVersion]  + " :");
				fwLabel[i][3][0].setText (Langs.sLangs[1][Langs.Main_EFIVersion]  + " :");
			} 
			else 
			{
				fwLabel[i][0][0].setText ("Reversion :"); 
			}
			
			// GridLayout fills row by row, so adding k inside j places each caption directly left
			// of its value, and 8 rows by 2 columns holds exactly the 16 labels per bay.
			tjpfwTab[i]    = new JPanel (new GridLayout (8, 2));	
			((GridLayout) tjpfwTab[i].getLayout()).setHgap (5);             	       	
			
			for(int j = 0; j < 8; j++)
			{        
				for(int k = 0; k < 2; k++)
				{          
					tjpfwTab[i].add (fwLabel[i][j][k]);   
				}
			}
			
			if(i == 0)
			{
				hwLabel[i][0][0].setText (Langs.sLangs[1][Langs.Main_Temperature] + " :");
				hwLabel[i][1][0].setText (Langs.sLangs[1][Langs.Main_BPTemperature] + " :");                  	
				hwLabel[i][2][0].setText (Langs.sLangs[1][Langs.Main_BPTemperature] + " A :");
				hwLabel[i][3][0].setText (Langs.sLangs[1][Langs.Main_BPTemperature] + " B :");                		
				hwLabel[i][4][0].setText (Langs.sLangs[1][Langs.Main_BPTemperature] + " C :");                 		
				hwLabel[i][5][0].setText (Langs.sLangs[1][Langs.Main_Fan] +" #1 :");                  	
				hwLabel[i][6][0].setText (Langs.sLangs[1][Langs.Main_Fan] +" #2 :");
				hwLabel[i][7][0].setText (Langs.sLangs[1][Langs.Main_Fan] +" #3 :");
			} 
			else 
			{
				hwLabel[i][0][0].setText ("Controller Temperature :");
				hwLabel[i][1][0].setText (Langs.sLangs[1][Langs.Main_BPTemperature] + " :");                  	
				hwLabel[i][2][0].setText (Langs.sLangs[1][Langs.Main_Fan] +" #1 :");                  	
				hwLabel[i][3][0].setText (Langs.sLangs[1][Langs.Main_Fan] +" #2 :");
				hwLabel[i][4][0].setText (Langs.sLangs[1][Langs.Main_Fan] +" #3 :");
				hwLabel[i][5][0].setText (Langs.sLangs[1][Langs.Main_Fan] +" #4 :");          		
			}
			
			tjphwTab[i]    = new JPanel (new GridLayout (8, 2)); 
			((GridLayout) tjphwTab[i].getLayout()).setHgap (5);             	
			
			for(int j = 0; j < 8; j++)
			{        
				for(int k = 0; k < 2; k++)
				{          
					tjphwTab[i].add (hwLabel[i][j][k]);
				}
			}
			
			if(i == 0)
			{
				pwLabel[i][0][0].setText (Langs.sLangs[1][Langs.Main_BatteryModule]  + " :");
				pwLabel[i][1][0].setText (Langs.sLangs[1][Langs.Main_BatteryCapacity]  + " :"); 
				pwLabel[i][2][0].setText (Langs.sLangs[1][Langs.ep_BatteryTemperature]  + " :"); 
				pwLabel[i][3][0].setText (Langs.sLangs[1][Langs.Main_PowerSupply] + " #1 :");          		
				pwLabel[i][4][0].setText (Langs.sLangs[1][Langs.Main_PowerSupply] + " #2 :"); 
				pwLabel[i][5][0].setText (Langs.sLangs[1][Langs.Main_PowerSupply] + " #3 :");
			} 
			else
			{
				pwLabel[i][0][0].setText (Langs.sLangs[1][Langs.Main_PowerSupply] + " #1 :");          		
				pwLabel[i][1][0].setText (Langs.sLangs[1][Langs.Main_PowerSupply] + " #2 :");
			}
			
			tjppwTab[i]    = new JPanel (new GridLayout (8, 2));
			((GridLayout) tjppwTab[i].getLayout()).setHgap (5);             	
			
			for(int j = 0; j < 8; j++)
			{        
				for(int k = 0; k < 2; k++)
				{          
					tjppwTab[i].add (pwLabel[i][j][k]);
				}
			}
			
			// Bay 0 is titled "RAID" and bay i is titled "JBOD i"; all eight bays start present,
			// and Update later removes JBOD tabs whose bay number is zero.
			if(i == 0)
			{
				fwTab.add (tjpfwTab[i], "RAID");             
				hwTab.add (tjphwTab[i], "RAID");          
				pwTab.add (tjppwTab[i], "RAID");
			} 
			else
			{
				fwTab.add (tjpfwTab[i], "JBOD "+i);          
				hwTab.add (tjphwTab[i], "JBOD "+i);          
				pwTab.add (tjppwTab[i], "JBOD "+i);
			}             
		}          
		
		add (fwTab, Langs.sLangs[1][Langs.Main_Firmware]);
		add (hwTab, Langs.sLangs[1][Langs.Main_Hardware]);
		add (pwTab, Langs.sLangs[1][Langs.Main_Power]);
	} 
	
	/**
	 * Every value comes from the CtrlPage held in the IP column of the selected host row, which is
	 * fetched again for each read rather than kept in a local.
	 */
	public void Update()
	{
		for (int i = 0; i < 8; i++)
		{
			// The test does not depend on i, so a row with a null IP, or with both IP and SN
			// empty, skips all eight bays and leaves every label unchanged.
			if((frmMain.jtHostList.getValueAt(frmMain.jtHostList.getSelectedRow(), PageDataDB.iHostList_IP)) == null ||
		    		((frmMain.jtHostList.getValueAt(frmMain.jtHostList.getSelectedRow(), PageDataDB.iHostList_IP)).toString().equals("")
		    		&& frmMain.jtHostList.getValueAt(frmMain.jtHostList.getSelectedRow(),PageDataDB.iHostList_SN).toString().equals("")))
				continue;
			
			if(i == 0)
			{
				// The RAID bay is filled only when its bay number is nonzero; otherwise its labels
				// keep their previous text.
				if(((CtrlPage)(PageDataDB.jtHostList.getValueAt(
							PageDataDB.jtHostList.getSelectedRow(),
							PageDataDB.iHostList_IP))).ctrlPage.getBayNumofEnclosure(i) != 0) 
				{				
					fwLabel[i][0][1].setText (((CtrlPage)(PageDataDB.jtHostList.getValueAt(
					    								PageDataDB.jtHostList.getSelectedRow(),
					    								PageDataDB.iHostList_IP))).ctrlPage.getSystemCodeVersion());
					fwLabel[i][1][1].setText (((CtrlPage)(PageDataDB.jtHostList.getValueAt(
					    								PageDataDB.jtHostList.getSelectedRow(),
					    								PageDataDB.iHostList_IP))).ctrlPage.getBootCodeVersion());              			
					fwLabel[i][2][1].setText (((CtrlPage)(PageDataDB.jtHostList.getValueAt(
					    								PageDataDB.jtHostList.getSelectedRow(),
					    								PageDataDB.iHostList_IP))).ctrlPage.getBIOSVersion ());
					fwLabel[i][3][1].setText (((CtrlPage)(PageDataDB.jtHostList.getValueAt(
					    								PageDataDB.jtHostList.getSelectedRow(),
					    								PageDataDB.iHostList_IP))).ctrlPage.getEFIVersion  ());

					int iHwIdx = 0;
					int iTemp0 = ((CtrlPage)(PageDataDB.jtHostList.getValueAt(
									    										PageDataDB.jtHostList.getSelectedRow(),
									    										PageDataDB.iHostList_IP))).raidEnvirmentInfoPage.getSysTemp(1);
					int iTemp1 = ((CtrlPage)(PageDataDB.jtHostList.getValueAt(
									    										PageDataDB.jtHostList.getSelectedRow(),
									    										PageDataDB.iHostList_IP))).raidEnvirmentInfoPage.getSysTemp(2);
					
					// All eight rows are cleared first because the number of rows used depends on
					// getBS and the fan count, and stale text would otherwise remain below them.
					for (int j = 0; j < 8; j++)
					{
						hwLabel[i][j][0].setText ("");
						hwLabel[i][j][1].setText ("");
					}

					hwLabel[i][iHwIdx  ][0].setText (Langs.sLangs[1][Langs.Main_Temperature] + " :");
					hwLabel[i][iHwIdx++][1].setText (String.valueOf  (iTemp0) + " ℃");                     
					hwLabel[i][iHwIdx  ][0].setText (Langs.sLangs[1][Langs.Main_BPTemperature] + " :");
					hwLabel[i][iHwIdx++][1].setText (String.valueOf  (iTemp1) + " ℃");                  
					// When getBS is 1, rows 2 to 4 take the three backplane captions with no
					// values, which pushes the fans down: with getBS 1 and 3 fans the fans fill
					// rows 5 to 7, and with getBS 0 they fill rows 2 to 4.
					if(((CtrlPage)(PageDataDB.jtHostList.getValueAt(
							PageDataDB.jtHostList.getSelectedRow(),
							PageDataDB.iHostList_IP))).raidEnvirmentInfoPage.getBS() == 1)
					{
						hwLabel[i][iHwIdx++][0].setText (Langs.sLangs[1][Langs.Main_BPTemperature] + " A :");
						hwLabel[i][iHwIdx++][0].setText (Langs.sLangs[1][Langs.Main_BPTemperature] + " B :");
						hwLabel[i][iHwIdx++][0].setText (Langs.sLangs[1][Langs.Main_BPTemperature] + " C :");
					}
					
					// Fans are numbered from 1 and each takes the next free row; only rows 0 to 7
					// exist, so all rows used must fit in eight.
					for (int j = 1; j <= ((CtrlPage)(PageDataDB.jtHostList.getValueAt(
	    											PageDataDB.jtHostList.getSelectedRow(),
	    											PageDataDB.iHostList_IP))).raidEnvirmentInfoPage.getFanCounts(); j++)
					{
						 hwLabel[i][iHwIdx  ][0].setText (Langs.sLangs[1][Langs.Main_Fan] + " #" + j + " :");
						 hwLabel[i][iHwIdx++][1].setText (String.valueOf  (((CtrlPage)(PageDataDB.jtHostList.getValueAt(
	    					 									PageDataDB.jtHostList.getSelectedRow(),
	    					 									PageDataDB.iHostList_IP))).raidEnvirmentInfoPage.getFanSpeed(j)) + " rpm");                     	
					}

					int iPwIdx = 0;
					for (int j = 0; j < 8; j++)
					{
						pwLabel[i][j][0].setText ("");
						pwLabel[i][j][1].setText ("");
					}
					pwLabel[i][iPwIdx  ][0].setText (Langs.sLangs[1][Langs.Main_BatteryModule]  + " :");
					// A getBS of 1 marks the battery module as connected; any other value shows
					// Disconnected and skips the capacity and temperature rows.
					if(((CtrlPage)(PageDataDB.jtHostList.getValueAt(
	    			 								PageDataDB.jtHostList.getSelectedRow(),
	    			 								PageDataDB.iHostList_IP))).raidEnvirmentInfoPage.getBS() == 1)
					{
						pwLabel[i][iPwIdx  ][1].setText (Langs.sLangs[1][Langs.Main_Connected]);
					}
					else
					{
						pwLabel[i][iPwIdx  ][1].setText (Langs.sLangs[1][Langs.Main_Disconnected]);
					}
					
					if(((CtrlPage)(PageDataDB.jtHostList.getValueAt(
							PageDataDB.jtHostList.getSelectedRow(),
							PageDataDB.iHostList_IP))).raidEnvirmentInfoPage.getBS() == 1)
					{
						pwLabel[i][++iPwIdx][0].setText (Langs.sLangs[1][Langs.Main_BatteryCapacity]  + " :"); 
						pwLabel[i][iPwIdx][1].setText (String.valueOf (((CtrlPage)(PageDataDB.jtHostList.getValueAt(
							PageDataDB.jtHostList.getSelectedRow(),
							PageDataDB.iHostList_IP))).raidEnvirmentInfoPage.getBC()) + " %");
						pwLabel[i][++iPwIdx][0].setText (Langs.sLangs[1][Langs.ep_BatteryTemperature]  + " :");
						pwLabel[i][iPwIdx][1].setText (String.valueOf (((CtrlPage)(PageDataDB.jtHostList.getValueAt(
							PageDataDB.jtHostList.getSelectedRow(),
							PageDataDB.iHostList_IP))).raidEnvirmentInfoPage.getBT()) + " ℃");
					}

					// Power rows use pre-increment, so they start right after the last row used:
					// with getBS 1 and two supplies they land on rows 3 and 4, and with getBS 0 on
					// rows 1 and 2.
					for (int j = 1; j <= ((CtrlPage)(PageDataDB.jtHostList.getValueAt(
        											PageDataDB.jtHostList.getSelectedRow(),
        											PageDataDB.iHostList_IP))).raidEnvirmentInfoPage.getPowerCounts(); j++)
					{
					  pwLabel[i][++iPwIdx][0].setText (Langs.sLangs[1][Langs.Main_PowerSupply] + " #" + j + " :");
					  // A status of 1 reads Normal; every other value reads Failed.
					  if(((CtrlPage)(PageDataDB.jtHostList.getValueAt(
							       										PageDataDB.jtHostList.getSelectedRow(),
							       										PageDataDB.iHostList_IP))).raidEnvirmentInfoPage.getPowerStatus(j) == 1) pwLabel[i][iPwIdx][1].setText ("Normal");                     	
					  else pwLabel[i][iPwIdx][1].setText ("Failed");                     	
					}
				}
			}
			else
			{
				// setBayNo raises the change flag only when the enclosure's bay number differs
				// from the last one seen.
				bayNoStatus[i].setBayNo(((CtrlPage)(PageDataDB.jtHostList.getValueAt(
						PageDataDB.jtHostList.getSelectedRow(),
						PageDataDB.iHostList_IP))).ctrlPage.getBayNumofEnclosure(i));
				
				if(bayNoStatus[i].getBayNo() != 0)
				{
					// The panels are added back only on a change, so a steady nonzero number does
					// not re-add them on each refresh; for example, bay 3 reporting 0, then 2,
					// then 2 removes its tabs, adds them once, then leaves them alone.
					if (bayNoStatus[i].isChange())
					{
						fwTab.add (tjpfwTab[i], "JBOD " + i);          
						hwTab.add (tjphwTab[i], "JBOD " + i);          
						pwTab.add (tjppwTab[i], "JBOD " + i);
						// Clearing the flag here stops the next refresh with the same number from
						// adding the panels again.
						bayNoStatus[i].setChange(false);
					}
					
					fwLabel[i][0][0].setText ("Reversion :");
					fwLabel[i][0][1].setText (((CtrlPage)(PageDataDB.jtHostList.getValueAt(
							PageDataDB.jtHostList.getSelectedRow(),
							PageDataDB.iHostList_IP))).raidEnvirmentInfoExtPage[i].getReversion ());
					
					int iHwIdx = 0;
					for (int j = 0; j < hwLabel[i].length; j++)
					{
						hwLabel[i][j][0].setText ("");
						hwLabel[i][j][1].setText ("");                 	
					}
					
					// The JBOD layout is fixed at the top, with row 0 for controller temperature
					// and row 1 for backplane temperature; fans follow from row 2, and power
					// supplies start at row 0 of the power grid.
					hwLabel[i][0][0].setText ("Controller Temperature :");
					hwLabel[i][0][1].setText (String.valueOf  (((CtrlPage)(PageDataDB.jtHostList.getValueAt(
								PageDataDB.jtHostList.getSelectedRow(),
								PageDataDB.iHostList_IP))).raidEnvirmentInfoExtPage[i].getControllerTemp()) + " ℃");
					
					iHwIdx++;
					hwLabel[i][1][0].setText (Langs.sLangs[1][Langs.Main_BPTemperature] + " :");                  	
		
					// Show the highest of the backplane sensor readings
					int iTemp;
					// Starting at 0 means that readings all at or below 0 show as 0; if sensors 1
					// to 8 read 30, 42, 0 and lower, the label shows 42.
					int iMaxTemp = 0;
					for (int j = 1; j <= 8; j++)
					{
						iTemp = ((CtrlPage)(PageDataDB.jtHostList.getValueAt(
								PageDataDB.jtHostList.getSelectedRow(),
								PageDataDB.iHostList_IP))).raidEnvirmentInfoExtPage[i].getBackPlaneTemp(j);
	
						if(iTemp > iMaxTemp) iMaxTemp = iTemp;
					}
					hwLabel[i][1][1].setText (String.valueOf  (iMaxTemp) + " ℃");
	
					// iHwIdx is 1 after the controller row, so pre-increment puts fan 1 on row 2;
					// four fans fill rows 2 to 5.
					for (int j = 1; j <= ((CtrlPage)(PageDataDB.jtHostList.getValueAt(
								PageDataDB.jtHostList.getSelectedRow(),
								PageDataDB.iHostList_IP))).raidEnvirmentInfoExtPage[i].getFanCounts(); j++)
					{
						hwLabel[i][++iHwIdx][0].setText (Langs.sLangs[1][Langs.Main_Fan] + " #" + j + " :");
						hwLabel[i][iHwIdx][1].setText (String.valueOf  (((CtrlPage)(PageDataDB.jtHostList.getValueAt(
								PageDataDB.jtHostList.getSelectedRow(),
								PageDataDB.iHostList_IP))).raidEnvirmentInfoExtPage[i].getFanSpeed(j)) + " rpm");                     	
					}
				
					int iPwIdx = 0;
					for (int j = 0; j < pwLabel[i].length; j++)
					{
						pwLabel[i][j][0].setText ("");
						pwLabel[i][j][1].setText ("");                 	
					}

					// Here the index is incremented after each row, so supply 1 lands on row 0;
					// two supplies use rows 0 and 1.
					for (int j = 1; j <= ((CtrlPage)(PageDataDB.jtHostList.getValueAt(
								PageDataDB.jtHostList.getSelectedRow(),
								PageDataDB.iHostList_IP))).raidEnvirmentInfoExtPage[i].getPowerCounts(); j++)
					{
						pwLabel[i][iPwIdx][0].setText (Langs.sLangs[1][Langs.Main_PowerSupply] + " #" + j + " :");
						if(((CtrlPage)(PageDataDB.jtHostList.getValueAt(
								PageDataDB.jtHostList.getSelectedRow(),
								PageDataDB.iHostList_IP))).raidEnvirmentInfoExtPage[i].getPowerStatus(j) == 1) 
							pwLabel[i][iPwIdx][1].setText ("Normal");                     	
						else 
							pwLabel[i][iPwIdx][1].setText ("Failed");
						
						iPwIdx++;
					}
				}
				else
				{
					// A zero bay number hides this JBOD from the tab sets; its labels keep their
					// old text and reappear if the bay number later turns nonzero.
					fwTab.remove(tjpfwTab[i]);
					hwTab.remove(tjphwTab[i]);
					hwTab.remove(tjphwTab[i]);
					pwTab.remove(tjppwTab[i]);
				}
			}
		}
	}
}
