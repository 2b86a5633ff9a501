/*
 * Polls one storage controller in the background and keeps the latest reply for each information
 * page in public fields for the UI to read. The constructor schedules a repeating PollingPageTimer
 * on this object, and Polling runs run on a new thread and waits for it. Each run reads the IP and
 * serial from host-list row Row and fetches controller info first. It then fetches alias pages
 * and, for capable controllers, the LUN, RAID, disk, enclosure and snapshot pages, then refreshes
 * the shared frmMain views. An online flag and a failure counter follow consecutive network
 * errors.
 */
package velrifen;

import java.io.IOException;
import java.util.Timer;

import velrifen.Exception.AMEException;
import velrifen.InBandAPI.ArraySliceNameInfoPage;
import velrifen.InBandAPI.ControllerInfoPage;
import velrifen.InBandAPI.DISKInfoPage;
import velrifen.InBandAPI.JBODSliceNameInfoPage;
import velrifen.InBandAPI.LUNMapInfoPage;
import velrifen.InBandAPI.RAIDEnclosureInfoExtPage;
import velrifen.InBandAPI.RAIDEnclosureInfoPage;
import velrifen.InBandAPI.RAIDInfoPage;
import velrifen.InBandAPI.SendCmd;
import velrifen.InBandAPI.SnapshotInfoPage;

public class CtrlPage implements Runnable {

	// Datas 
	public DISKInfoPage[] diskInfoPage = new DISKInfoPage[8]; //pages 16,17,18
	public RAIDInfoPage raidInfoPage = new RAIDInfoPage(); //page 11,12
	public ControllerInfoPage ctrlPage = new ControllerInfoPage(); //page 0
	public LUNMapInfoPage lunMapPage = new LUNMapInfoPage(); //page 7
	public SnapshotInfoPage snapshotPage = new SnapshotInfoPage();//page 25
	
	public jpController2 jpCtrl2 = new jpController2();

	public RAIDEnclosureInfoPage raidEnvirmentInfoPage = new RAIDEnclosureInfoPage(); //page 20
	/**
	 * run never writes index 0; bay 0 enclosure data goes to raidEnvirmentInfoPage instead.
	 */
	public RAIDEnclosureInfoExtPage[] raidEnvirmentInfoExtPage = new RAIDEnclosureInfoExtPage[8]; //page 20

	public ArraySliceNameInfoPage sliceInfoPage = new ArraySliceNameInfoPage();//page 22
	public JBODSliceNameInfoPage jbodAliasInfoPage = new JBODSliceNameInfoPage();//page 23
	
	
	public boolean isOnline(){
		return isOnline;
	}
	/**
	 * Starts true. It is cleared only after more than ten consecutive IOExceptions, and any run
	 * that ends without an exception sets it true again.
	 */
	private boolean isOnline = true;
	
	/**
	 * Counts consecutive network failures while online. Every run that finishes its try block
	 * resets it to zero.
	 */
	private int NetErrCount = 0;
	public int getNetErrCount(){
		return NetErrCount;
	}
	
	public Timer poll = new Timer();
	/**
	 * Index into frmMain.jtHostList. run rereads the IP and serial from this row on every send, so
	 * setRow redirects later polls.
	 */
	private int Row;
	/**
	 * Separate from NetErrCount: run neither reads nor writes it; only its setter and getter touch
	 * it.
	 */
	private int NetErrorCount = 0;

	public void setRow(int Row){
		this.Row = Row;
	}

	public void setNetErrorCount(int NetErrorCount){
		this.NetErrorCount = NetErrorCount;
	}
	public int getNetErrorCount(){
		return NetErrorCount;
	}	
	private String sIP;
	
	public CtrlPage(String sIP, int Row){
		this.sIP = sIP;
		this.Row = Row;
		
		// Fills the eight disk and enclosure slots so run can call their setters for bays 0 to 7
		// without null checks.
		for (int i = 0; i < 8; i++){
			diskInfoPage[i] = new DISKInfoPage();
			raidEnvirmentInfoExtPage[i] = new RAIDEnclosureInfoExtPage();
		}
		
		// A blank IP schedules no timer. Otherwise the first poll fires after 10000 ms and then
		// repeats every 20000 ms on the Timer's own thread.
		if(!sIP.trim().equals("")){
			//Polling everytime.
			poll.schedule(new PollingPageTimer(this), 10000, 20000);//(TimerTask task, long delay, long period)
		}
	}
 
	
	public String toString(){
		return sIP;
	}
	
	/**
	 * Runs run on a new thread and joins it, so the caller blocks until the whole poll and all its
	 * sends finish. An interrupt while waiting is only logged.
	 */
	public void Polling(){
		try{
			Thread t = new Thread(this);
			t.start();  //will call run()
			t.join();//wait for t to die.
		}
		catch(InterruptedException ie){
			System.err.println("polling InterruptedException");
		}		
	}

	public void run(){
		SendCmd sendCmd = new SendCmd();
		int PageOffet;
		byte[] byteIn = null;
		String sSn = "";
		
		if(!frmMain.jtHostList.getValueAt(Row, PageDataDB.iHostList_IP).toString().equals("") && frmMain.jtHostList.getValueAt(Row, PageDataDB.iHostList_SN).toString().equals("")){
		}
					
		try{
			//Controller info			
			boolean chkAECProAEA = false;
			// Controller info must come first because the disk and enclosure cases consult
			// ctrlPage.getBayNumofEnclosure. A null reply leaves ctrlPage with the previous poll's
			// data.
			byteIn = sendCmd.send(frmMain.jtHostList.getValueAt(Row, PageDataDB.iHostList_IP).toString(), frmMain.jtHostList.getValueAt(Row, PageDataDB.iHostList_SN).toString() , (byte)0x01, (byte)0x01, (byte)0x00);
			sSn = frmMain.jtHostList.getValueAt(Row, PageDataDB.iHostList_SN).toString();
			if(byteIn != null){
				ctrlPage.setControllerInfo(byteIn);
				
				// When capability bit 0 is clear, chkAECProAEA becomes true and the per-page loop
				// below is skipped. A null reply leaves the flag false.
				if((ctrlPage.getCapability() & 0x0001)  != 0x0001){
					chkAECProAEA = true;
				}
			}
			
			// While offline, this block is skipped. A controller-info send that does not throw
			// still falls through to set isOnline true again.
			if (isOnline){
				
				// Alias pages are skipped for the listed model names, which are matched on the
				// trimmed name PageDataDB returns for the serial.
				if(!PageDataDB.GetModelName(sSn).trim().equals("HDOne") && !PageDataDB.GetModelName(sSn).trim().equals("HDPro") && !PageDataDB.GetModelName(sSn).trim().equals("SA-3378S") && !PageDataDB.GetModelName(sSn).trim().equals("SA-4378S") && !PageDataDB.GetModelName(sSn).trim().equals("ACS-62000")
				 && !PageDataDB.GetModelName(sSn).trim().equals("61010") && !PageDataDB.GetModelName(sSn).trim().equals("61020") && !PageDataDB.GetModelName(sSn).trim().equals("61000")){
					 //Get Slice alias					
					for(int a=0; a < PageDataDB.iMaxArrays; a++)
					{
						byteIn = sendCmd.send(frmMain.jtHostList.getValueAt(Row, PageDataDB.iHostList_IP).toString(), frmMain.jtHostList.getValueAt(Row, PageDataDB.iHostList_SN).toString() , (byte)0x01, (byte)0x02, (byte)0x16, (byte)a);
						if(byteIn != null){
							// A query is sent for every array index below iMaxArrays, but only
							// replies for indices 0 to 3 are stored.
							switch(a){
							case 0:
								sliceInfoPage.setArray1SliceNameInfo(byteIn);
								break;
							case 1:
								sliceInfoPage.setArray2SliceNameInfo(byteIn);
								break;
							case 2:
								sliceInfoPage.setArray3SliceNameInfo(byteIn);
								break;
							case 3:
								sliceInfoPage.setArray4SliceNameInfo(byteIn);
								break;
							}
						}
					}
					
					//get JBOD alias name
					for(int b = 0; b < 8; b++){
						// One query per JBOD index 0 to 7; each non-null reply is stored under
						// that index.
						byteIn = sendCmd.send(frmMain.jtHostList.getValueAt(Row, PageDataDB.iHostList_IP).toString(), frmMain.jtHostList.getValueAt(Row, PageDataDB.iHostList_SN).toString() , (byte)0x01, (byte)0x02, (byte)0x17, (byte)b);
						
						if(byteIn != null){
							jbodAliasInfoPage.setJBODSliceNameInfo(b, byteIn);
						}
					}
				}
				
				if(!chkAECProAEA)
				{
					//Polling step
					//To run in order						
					for (PageOffet = 0; PageOffet < 10; PageOffet++){
						// Cleared on each pass so a reply from an earlier case is never reused.
						// Offset 9 reaches default and sends nothing.
						byteIn = null;
						switch(PageOffet)
						{
							//LUNMap
							case 0x00:
								byteIn = sendCmd.send(frmMain.jtHostList.getValueAt(Row, PageDataDB.iHostList_IP).toString(), frmMain.jtHostList.getValueAt(Row, PageDataDB.iHostList_SN).toString() , (byte)0x01, (byte)0x01, (byte)0x07);
								if(byteIn != null){
									lunMapPage.setLUNMapInfo(byteIn);			
								}
								break;
						
							case 0x01:
								//RAID 1
								byteIn = sendCmd.send(frmMain.jtHostList.getValueAt(Row, PageDataDB.iHostList_IP).toString(), frmMain.jtHostList.getValueAt(Row, PageDataDB.iHostList_SN).toString() , (byte)0x01, (byte)0x01, (byte)0x0B);
								if(byteIn != null){
									raidInfoPage.setRAIDInfo1(byteIn);									
								}
								break;
						
							case 0x02:
								//RAID 2
								byteIn = sendCmd.send(frmMain.jtHostList.getValueAt(Row, PageDataDB.iHostList_IP).toString(), frmMain.jtHostList.getValueAt(Row, PageDataDB.iHostList_SN).toString() , (byte)0x01, (byte)0x01, (byte)0x0C);
								if(byteIn != null){
									raidInfoPage.setRAIDInfo2(byteIn);									
								}
								break;
					
							case 0x03:
								//DISK 1
								for(byte bayNo = 0x00 ; bayNo < 0x08; bayNo++){
									byteIn = sendCmd.send(frmMain.jtHostList.getValueAt(Row, PageDataDB.iHostList_IP).toString(), frmMain.jtHostList.getValueAt(Row, PageDataDB.iHostList_SN).toString() , (byte)0x01, (byte)0x02, (byte)0x10, bayNo);
									if(byteIn != null){
										// Every bay is queried, but a reply is kept only for bays
										// that the controller info reports as nonzero. The other
										// slots keep older data.
										if(ctrlPage.getBayNumofEnclosure(bayNo) != 0){ // there have hds on these bay number													
											diskInfoPage[bayNo].setDISKInfo1(byteIn);
										}
									}
								}
								break;
					
							case 0x04:
								//DISK 2
								for(byte bayNo = 0x00 ; bayNo < 0x08; bayNo++){
									byteIn = sendCmd.send(frmMain.jtHostList.getValueAt(Row, PageDataDB.iHostList_IP).toString(), frmMain.jtHostList.getValueAt(Row, PageDataDB.iHostList_SN).toString() , (byte)0x01, (byte)0x02, (byte)0x11, bayNo);
									if(byteIn != null){
										if(ctrlPage.getBayNumofEnclosure(bayNo) != 0){ // there have hds on these bay number																						
											diskInfoPage[bayNo].setDISKInfo2(byteIn);				
										}
									}
								}							
								break;
						
							case 0x05:
								//DISK 3
								for(byte bayNo = 0x00 ; bayNo < 0x08; bayNo++){
									byteIn = sendCmd.send(frmMain.jtHostList.getValueAt(Row, PageDataDB.iHostList_IP).toString(), frmMain.jtHostList.getValueAt(Row, PageDataDB.iHostList_SN).toString() , (byte)0x01, (byte)0x02, (byte)0x12, bayNo);
									if(byteIn != null){
										if(ctrlPage.getBayNumofEnclosure(bayNo) != 0){ // there have hds on these bay number														
											diskInfoPage[bayNo].setDISKInfo3(byteIn);
										}
									}
								}
								break;
						
							case 0x06:
								//Page 7 again, reply not used
								byteIn = sendCmd.send(frmMain.jtHostList.getValueAt(Row, PageDataDB.iHostList_IP).toString(), frmMain.jtHostList.getValueAt(Row, PageDataDB.iHostList_SN).toString() , (byte)0x01, (byte)0x01, (byte)0x07);
								if(byteIn != null){
								}				
								break;
						
							case 0x07:
								//RAIDEnvirment
								for(byte bayNo = 0x00 ; bayNo < 0x08; bayNo++){
									byteIn = sendCmd.send(frmMain.jtHostList.getValueAt(Row, PageDataDB.iHostList_IP).toString(), frmMain.jtHostList.getValueAt(Row, PageDataDB.iHostList_SN).toString() , (byte)0x01, (byte)0x02, (byte)0x14, bayNo);
									if(byteIn != null){
										if(ctrlPage.getBayNumofEnclosure(bayNo) != 0){ // there have hds on these bay number														
											// Bay 0 fills the base enclosure page; bays 1 to 7
											// fill the matching extension slot.
											if(bayNo == 0){
												raidEnvirmentInfoPage.setRAIDEnclosureInfo(byteIn);										
											}
											else{
												raidEnvirmentInfoExtPage[bayNo].setRAIDEnclosureInfoExt(byteIn);
											}
										}
									}									
								}
								break;
						
							case 0x08:
								//Snapshot
									byteIn = sendCmd.send(frmMain.jtHostList.getValueAt(Row, PageDataDB.iHostList_IP).toString(), frmMain.jtHostList.getValueAt(Row, PageDataDB.iHostList_SN).toString() , (byte)0x01, (byte)0x01, (byte)0x19);
									if(byteIn != null){
										snapshotPage.setSnapshotPage(byteIn);
									}
								break;
						
							default:
								break;
						}						
					}// for end...
										
					//Update display
					frmMain.jpCtrl2.stepUpdate();										
					// These view refreshes happen only after the full page loop. Controllers on
					// the short poll refresh none of them.
					frmMain.diskTable.Update();
					frmMain.envInfo.Update();
					
					NetErrCount = 0;
				}//!chkAECProAEA
			}
			
			NetErrCount = 0;
			isOnline = true;
		}// try end...
	 	catch (IOException ioe) {
	 		// An IOException from any send ends the rest of this poll. Failures count only while
	 		// online: the eleventh in a row (11 > 10) marks the controller offline.
	 		if(isOnline){
	 			NetErrCount++;
	 			if(NetErrCount > 10){
	 				isOnline = false;
	 			}
	 		}
	 	}
		catch (AMEException e) { 
		    // Protocol errors are only logged; the online state and failure count stay as they
		    // were.
		    System.err.println("460 Polling Page Fail.");
		    System.err.println(e);
		}
	}//run..end..
}
