/*
 * Turns one controller event record into a one-line message for the event log; the record is a
 * string of hex characters, two per byte. Partitioning reads the first byte as the event type and
 * switches on it. Each branch then slices later byte fields at fixed character offsets and appends
 * words from row 1 of Langs.sLangs, decimal numbers and raw hex digits to one StringBuffer.
 * Several branches read PageDataDB for the model name, controller mode, bay count, backplane ID,
 * heat-sink flag, language type and version string, so PageDataDB must hold data for the current
 * device first. The firmware branch also writes back to PageDataDB, and any exception while
 * slicing or parsing prints a stack trace and returns an empty string.
 */
package velrifen;

/**
 * Has no fields; the formatter gets everything from its arguments and from static lookups in
 * PageDataDB and Langs.
 */
public class EventPartition   {
	/**
	 * Returns the formatted message. It returns an empty string when the record is malformed, or
	 * when the type is unknown and the stored version does not start with "GC". sn is used only
	 * for some PageDataDB lookups (model name in the sensor branch, host status, heat sink, some
	 * backplane checks); the drive branches look up PageDataDB.sSN instead. eventData must be long
	 * enough for every offset the chosen branch reads, up to 38 characters in the drive-error
	 * branch.
	 */
	public static String Partitioning(String sn, String eventData)
	{
		
		Boolean blFlag = false; 
		// All text builds up here. Every path through the switch appends to it or returns "" from
		// a catch block, and the default branch may clear it.
		StringBuffer sbTemp = new StringBuffer(256);
		sbTemp.delete(0, sbTemp.length());
		int iMax = 255;
		
		
		
		try {
			// The type byte is characters 0-2 read with radix 16, so "0f" selects case 0xf; no
			// branch reads characters 2-4.
			switch (Integer2.parseInt(eventData.substring(0, 2), 16) )
			{
			case 0x1:
				// For a task event, the operation byte at characters 4-6 chooses the wording. 0x70
				// and 0x72 build a shot message and every other code builds an array task message;
				// both paths then share the status switch below.
				if( 0x70 == Integer2.parseInt(eventData.substring(4, 6), 16) || 0x72 == Integer2.parseInt(eventData.substring(4, 6), 16))
				{
					if (0x70 == Integer2.parseInt(eventData.substring(4, 6), 16))
					{
						sbTemp.append(Langs.sLangs[1][Langs.ep_Create]);
					}
					else
					{
						sbTemp.append(Langs.sLangs[1][Langs.ep_Resynchronize]);
					}
					sbTemp.append(" ");
					sbTemp.append(Langs.sLangs[1][Langs.ep_Shot]);
					sbTemp.append(" ");
						
					
					// The shot number has no fixed field: the whole record is searched for a
					// repeated marker. The first of "a1a1a1a1" through "a8a8a8a8" that is found
					// gives 1 to 8, and "??" is appended when none appears.
					if (eventData.indexOf("a1a1a1a1")>-1)
					{
						sbTemp.append("1 ");
					}
					else if (eventData.indexOf("a2a2a2a2")>-1)
					{
						sbTemp.append("2 ");
					}
					else if (eventData.indexOf("a3a3a3a3")>-1)
					{
						sbTemp.append("3 ");
					}
					else if (eventData.indexOf("a4a4a4a4")>-1)
					{
						sbTemp.append("4 ");
					}
					else if (eventData.indexOf("a5a5a5a5")>-1)
					{
						sbTemp.append("5 ");
					}
					else if (eventData.indexOf("a6a6a6a6")>-1)
					{
						sbTemp.append("6 ");
					}
					else if (eventData.indexOf("a7a7a7a7")>-1)
					{
						sbTemp.append("7 ");
					}
					else if (eventData.indexOf("a8a8a8a8")>-1)
					{
						sbTemp.append("8 ");
					}
					else
					{
						sbTemp.append("?? ");
					}
					
				}
				else
				{
					// Array task records use the same marker search but only for 1 to 4, so a
					// record containing "a5a5a5a5" shows "??" as its array number.
					if (eventData.indexOf("a1a1a1a1")>-1)
					{
						sbTemp.append(Langs.sLangs[1][Langs.ep_Array]+ " 1 ");
					}
					else if (eventData.indexOf("a2a2a2a2")>-1)
					{
						sbTemp.append(Langs.sLangs[1][Langs.ep_Array]+ " 2 ");
					}
					else if (eventData.indexOf("a3a3a3a3")>-1)
					{
						sbTemp.append(Langs.sLangs[1][Langs.ep_Array]+ " 3 ");						
					}
					else if (eventData.indexOf("a4a4a4a4")>-1)
					{
						sbTemp.append(Langs.sLangs[1][Langs.ep_Array]+ " 4 ");
					}
					else
					{
						sbTemp.append(Langs.sLangs[1][Langs.ep_Array]+ " ?? ");
					}
					
					// The operation code is read again to name the task; for example 0x9d appends
					// the drive rebuilding text, and unlisted codes append "??".
					switch (Integer2.parseInt(eventData.substring(4, 6), 16)) 
					{
					case 0x62:	
						sbTemp.append(Langs.sLangs[1][Langs.ep_Initialization]);			
						break;
					case 0x63:
						sbTemp.append(Langs.sLangs[1][Langs.ep_ParityVerification]);	
						break;
					case 0x65:
						sbTemp.append("Rebuild Parity ");						
						break;
					case 0x69:
						sbTemp.append(Langs.sLangs[1][Langs.ep_Expansion]);
						break;
					case 0x9d:
						sbTemp.append(Langs.sLangs[1][Langs.ep_DriveRebuilding]);
						break;
					case 0xba:
						sbTemp.append(Langs.sLangs[1][Langs.ep_refreshment]);
						break;
					case 0xc5:
						sbTemp.append(Langs.sLangs[1][Langs.ep_Migration]);					
						break;
					default:
						sbTemp.append("?? ");	
						break;
					}
					sbTemp.append(" ");
				}
				
				// The status byte at characters 6-8 ends both message forms. Values above 6 append
				// nothing, so the message then ends with the space added before this switch.
				switch  (Integer2.parseInt(eventData.substring( 6, 8), 16)) 
				{
				case 0:
					sbTemp.append(Langs.sLangs[1][Langs.ep_Failed]);					
					break;
				case 1:
					sbTemp.append(Langs.sLangs[1][Langs.ep_CompletedSuccessfully]);
					break;
				case 2:
					sbTemp.append(Langs.sLangs[1][Langs.ep_Cancelled]);
					break;
				case 3:
				case 5:
					sbTemp.append(Langs.sLangs[1][Langs.ep_Paused]);					
					break;
				case 4:
					
					sbTemp.append(Langs.sLangs[1][Langs.ep_Started]);					
					break;
				case 6:
					// Progress is built from two bytes. With characters 16-18 "05" and 18-20 "02",
					// (2 << 4) + 5 = 37, and dividing by 10 gives 3.7, so the text reads " from
					// 3.7% continued.".
					float fpc =  ((Integer2.parseInt(eventData.substring(  18, 20),16) <<4)+Integer2.parseInt(eventData.substring(  16, 18),16))/(float)10 ;
				
					sbTemp.append(" from "+  fpc + "% continued.");					
					break;				
				}
				break;		
			case 0x3:
					// Drive events carry the slot number at characters 6-8 and the drive event
					// code at characters 8-10.
					sbTemp.append(Langs.sLangs[1][Langs.ep_Drive]);
					sbTemp.append(" ");
					// dual-controller models in controller mode renumber the drive slot by the bay count
					if ( (PageDataDB.GetModelName(PageDataDB.sSN).trim().equals("A24D-PA")   
							|| PageDataDB.GetModelName(PageDataDB.sSN).trim().equals("A16D-PA") 
							|| PageDataDB.GetModelName(PageDataDB.sSN).trim().equals("SA-8808D")
							|| PageDataDB.GetModelName(PageDataDB.sSN).trim().equals("SA-6608D"))
							&& PageDataDB.GetCtrlMode(PageDataDB.sSN) ==1
							&& PageDataDB.GetCtrlModeStatus(PageDataDB.sSN)==1)	{
							
								// A slot number above the bay count has the count subtracted; any
								// other slot has it added. With a bay count of 12, slot 15 prints
								// 3 and slot 5 prints 17. Event types 0x7, 0x8, 0xe and 0xf repeat
								// the same rule but read the slot from characters 4-6.
								if (Integer2.parseInt(eventData.substring(6, 8), 16) > PageDataDB.GetBayNumberR(PageDataDB.sSN)  ) {
									
									sbTemp.append(   (Integer2.parseInt(eventData.substring(6, 8), 16)-PageDataDB.GetBayNumberR(PageDataDB.sSN))  );
								}
								else {
									
									sbTemp.append(   (Integer2.parseInt(eventData.substring(6, 8), 16)+PageDataDB.GetBayNumberR(PageDataDB.sSN))  );
								}
						}
					else	{	
							// One model puts a letter before the slot, taken here from characters
							// 14-16: "00" gives 'A' and "02" gives 'C', so slot 7 prints "C7".
							if(PageDataDB.GetModelName(PageDataDB.sSN).trim().equals("A12S2-PS")) {
								sbTemp.append(  (char) ('A'+ Integer.valueOf(  eventData.substring(14, 16), 16)) );
								
								sbTemp.append(  Integer2.parseInt(eventData.substring(6, 8), 16)  )  ;
							}else {
								
								sbTemp.append(  Integer2.parseInt(eventData.substring(6, 8), 16)  );
							}
					}
					
					
					sbTemp.append(" ");	
				// The drive event code at characters 8-10 selects the action text; codes above 7
				// append nothing after the slot.
				switch (Integer2.parseInt(eventData.substring(8, 10), 16))
				{
				case 0:
					sbTemp.append(Langs.sLangs[1][Langs.ep_PluggedIn]);					
					break;
				case 1:
					sbTemp.append(Langs.sLangs[1][Langs.ep_PluggedOut]);					
					break;
				case 2:
					sbTemp.append(Langs.sLangs[1][Langs.ep_RebuildingStarted]);					
					break;
				case 3:
					sbTemp.append(Langs.sLangs[1][Langs.ep_RebuildingCompleted]);					
					break;
				case 4:
					sbTemp.append(Langs.sLangs[1][Langs.ep_RebuildingFailed]);					
					break;
				case 5:
					sbTemp.append(Langs.sLangs[1][Langs.ep_AddingWarning]);					
					break;
				case 6:
					sbTemp.append(Langs.sLangs[1][Langs.ep_48BitNotSupport]);					
					break;
				case 7:
		           // Uses the same two-byte arithmetic as the task progress, with characters 12-14
		           // as the high part and 10-12 as the low part: "0a" and "01" give (1 << 4) + 10
		           // = 26, shown as 2.6.
		           double dpc = ( ((Integer2.parseInt(eventData.substring(12, 14), 16) << 4)+Integer2.parseInt(eventData.substring(10, 12),16)))/(double)10 ;
		            
			         sbTemp.append("disk adding from " + dpc + "% continued ");           
						break;
				}
				break;
			case 0x4:
				// Boot results compare the raw two characters, so only the exact text "01" counts
				// as success and every other value reports failure.
				if (eventData.substring(4, 6).equals("01"))
				{
					sbTemp.append(Langs.sLangs[1][Langs.ep_SystemBootedSuccessfully]);
				}
				else
				{
					sbTemp.append(Langs.sLangs[1][Langs.ep_SystemBootedFailed]);
				}
				break;
			case 0x6:
				// A self-check event names the component from characters 4-6 and prints its index
				// from characters 6-8 in decimal. It reports success only when characters 8-10 are
				// exactly "01".
				switch (Integer2.parseInt(eventData.substring(4, 6), 16))
				{
				case 0:
					sbTemp.append(Langs.sLangs[1][Langs.ep_SerialPort]);
					break;
				case 1:
					sbTemp.append(Langs.sLangs[1][Langs.ep_MemoryModule]);
					break;
				case 2:
					sbTemp.append(Langs.sLangs[1][Langs.ep_ROMImage]);
					break;
				case 5:
					sbTemp.append(Langs.sLangs[1][Langs.ep_SATAChip]);
					break;
				default:
					sbTemp.append("??");
					break;
				}
				sbTemp.append(" ");
				sbTemp.append(Integer2.parseInt(eventData.substring(6, 8), 16));
				sbTemp.append(" ");
				if (eventData.substring(8, 10).equals("01"))
				{
					sbTemp.append(Langs.sLangs[1][Langs.ep_CheckSucceeded]);
				}
				else
				{
					sbTemp.append(Langs.sLangs[1][Langs.ep_CheckFailed]);
				}
				break;
			case 0x7:
				// Drive command error record: slot at characters 4-6, status at 6-8, error at
				// 8-10, a flag at 14-16, the command at 16-18 and a four-byte LBA at 18-26.
				sbTemp.append(Langs.sLangs[1][Langs.ep_Drive]);
				sbTemp.append(" ");
				if ( (PageDataDB.GetModelName(PageDataDB.sSN).trim().equals("A24D-PA")  
						||PageDataDB.GetModelName(PageDataDB.sSN).trim().equals("A16D-PA") 
						|| PageDataDB.GetModelName(PageDataDB.sSN).trim().equals("SA-8808D")
						|| PageDataDB.GetModelName(PageDataDB.sSN).trim().equals("SA-6608D"))
						&&  PageDataDB.GetCtrlMode(PageDataDB.sSN) ==1
						&& PageDataDB.GetCtrlModeStatus(PageDataDB.sSN)==1
							) {
					
						if (Integer2.parseInt(eventData.substring(4, 6), 16) > PageDataDB.GetBayNumberR(PageDataDB.sSN)  ) {
							sbTemp.append(   (Integer2.parseInt(eventData.substring(4, 6), 16)-PageDataDB.GetBayNumberR(PageDataDB.sSN))  );
						}
						else {
							sbTemp.append(   (Integer2.parseInt(eventData.substring(4, 6), 16)+PageDataDB.GetBayNumberR(PageDataDB.sSN))  );
						}
				}
				else	{	
						// For the lettered model, this record type takes the letter from
						// characters 36-38.
						if(PageDataDB.GetModelName(PageDataDB.sSN).trim().equals("A12S2-PS")) {
							sbTemp.append(  (char) ('A'+ Integer.valueOf(  eventData.substring(36, 38), 16)) );
							
							sbTemp.append(  Integer2.parseInt(eventData.substring(4, 6), 16) )  ;
						}else {
							
							sbTemp.append(  Integer2.parseInt(eventData.substring(4, 6), 16));
						}
				}
				
				sbTemp.append(" ");
				// A flag of "00" means the command finished with a status. Any other flag is
				// reported as a command timeout, showing only the command byte.
				if (eventData.substring(14, 16).equals("00"))
				{
					sbTemp.append(  Langs.sLangs[1][Langs.ep_Command] + " " + "0x");
					
					sbTemp.append(eventData.substring(16, 18));
					sbTemp.append(" ");
					sbTemp.append(   Langs.sLangs[1][Langs.ep_InLBA]+ " " + " : " + "0x");
					// The LBA bytes are stored lowest first and appended highest first, so
					// characters 18-26 "78563412" print as "0x12345678"; the digits are copied as
					// text, not parsed.
					sbTemp.append(eventData.substring(24,26  ));
					sbTemp.append(eventData.substring(22,24  ));
					sbTemp.append(eventData.substring(20,22  ));
					sbTemp.append(eventData.substring(18,20  ));
					sbTemp.append(" ");
					// The status and error bytes are copied as raw hex text, not converted to
					// decimal.
					sbTemp.append(   Langs.sLangs[1][Langs.ep_Status]+ " : ");				
					sbTemp.append(eventData.substring(6,8  ));
					sbTemp.append(" ");
					sbTemp.append(  Langs.sLangs[1][Langs.ep_Err]+ " : ");
					sbTemp.append(eventData.substring(8,10  ));
					
				}
				else
				{
					sbTemp.append(  Langs.sLangs[1][Langs.ep_Command] + " " + "0x");
					sbTemp.append(eventData.substring(16, 18));
					sbTemp.append( " ");
					sbTemp.append( Langs.sLangs[1][Langs.ep_Timeout]);
				}
				
				break;
				
			case 0x8:
				// Slow-read record: slot at characters 4-6, plus a four-byte value at 24-32 that
				// is copied in stored order, unlike the reversed LBA fields in the other drive
				// records.
				sbTemp.append(Langs.sLangs[1][Langs.ep_Drive]);
				sbTemp.append(" ");
				
				if ( (     PageDataDB.GetModelName(PageDataDB.sSN).trim().equals("A24D-PA")  
						|| PageDataDB.GetModelName(PageDataDB.sSN).trim().equals("A16D-PA") 
						|| PageDataDB.GetModelName(PageDataDB.sSN).trim().equals("SA-8808D")
						|| PageDataDB.GetModelName(PageDataDB.sSN).trim().equals("SA-6608D") )
						&&PageDataDB.GetCtrlMode(PageDataDB.sSN) ==1
						&& PageDataDB.GetCtrlModeStatus(PageDataDB.sSN)==1
						)	{
							if (Integer2.parseInt(eventData.substring(4, 6), 16) > PageDataDB.GetBayNumberR(PageDataDB.sSN)  ) {
								sbTemp.append(   (Integer2.parseInt(eventData.substring(4, 6), 16)-PageDataDB.GetBayNumberR(PageDataDB.sSN))  );
							}
							else {
								sbTemp.append(   (Integer2.parseInt(eventData.substring(4, 6), 16)+PageDataDB.GetBayNumberR(PageDataDB.sSN))  );
							}
					}
				else	{		
						if(PageDataDB.GetModelName(PageDataDB.sSN).trim().equals("A12S2-PS")) {
							// This record type takes the model letter from characters 34-36.
							sbTemp.append(  (char) ('A'+ Integer.valueOf( eventData.substring(34, 36) , 16))    );						
							sbTemp.append( Integer2.parseInt(eventData.substring(4, 6), 16) )  ;
						}else {							
							sbTemp.append(  Integer2.parseInt(eventData.substring(4, 6), 16));
						}
				}
				sbTemp.append(" ");				
				sbTemp.append( Langs.sLangs[1][Langs.ep_EncounteredSlowRead]+ " : 0x");
				sbTemp.append(eventData.substring(24, 32));			
				break;
				
				
			case 0xa:
				// Data-loss record: array number at characters 4-6 and the LBA at 6-14, printed
				// highest byte first, so "04030201" prints "0x01020304".
				sbTemp.append(Langs.sLangs[1][Langs.ep_Array]);
				sbTemp.append(" ");
				sbTemp.append( Integer2.parseInt(eventData.substring(4, 6), 16) );
				sbTemp.append(" ");
				sbTemp.append( Langs.sLangs[1][Langs.ep_EncounteredDataLoss]);
				sbTemp.append(" ");
				sbTemp.append(  Langs.sLangs[1][Langs.ep_InLBA]+ " : 0x");
				sbTemp.append(eventData.substring(12, 14  ));
				sbTemp.append(eventData.substring(10, 12  ));
				sbTemp.append(eventData.substring(8, 10  ));
				sbTemp.append(eventData.substring(6, 8  ));										
				break;
			case 0xb:
				sbTemp.append(  Langs.sLangs[1][Langs.ep_Array]);
				sbTemp.append(" ");
				sbTemp.append(Integer2.parseInt(eventData.substring(4, 6), 16));
				sbTemp.append(" ");
				// "01" at characters 6-8 selects the LUN map collision text; any other value
				// selects the general collision text.
				if (eventData.substring(6, 8).equals("01"))
				{
					sbTemp.append(Langs.sLangs[1][Langs.ep_EncounteredLUNMapCollision]);					
				}
				else
				{
					sbTemp.append(Langs.sLangs[1][Langs.ep_EncounteredCollision]);					
				}				
				break;
			case 0xe:
				// Bad stripe record: slot at characters 4-6, a two-byte stripe count at 6-10 and a
				// four-byte LBA at 10-18. Unlike types 0x3, 0x7 and 0x8, no model gets a letter
				// prefix here.
				sbTemp.append(Langs.sLangs[1][Langs.ep_Drive]);
				sbTemp.append(" ");
				if ( (PageDataDB.GetModelName(PageDataDB.sSN).trim().equals("A24D-PA")  
						|| PageDataDB.GetModelName(PageDataDB.sSN).trim().equals("A16D-PA") 
						|| PageDataDB.GetModelName(PageDataDB.sSN).trim().equals("SA-8808D")
						|| PageDataDB.GetModelName(PageDataDB.sSN).trim().equals("SA-6608D")
						)&& PageDataDB.GetCtrlMode(PageDataDB.sSN) ==1
						 && PageDataDB.GetCtrlModeStatus(PageDataDB.sSN)==1)	{
					
							if (Integer2.parseInt(eventData.substring(4, 6), 16) > PageDataDB.GetBayNumberR(PageDataDB.sSN)  ) {
								sbTemp.append(   (Integer2.parseInt(eventData.substring(4, 6), 16)-PageDataDB.GetBayNumberR(PageDataDB.sSN))  );
							}
							else {
								sbTemp.append(   (Integer2.parseInt(eventData.substring(4, 6), 16)+PageDataDB.GetBayNumberR(PageDataDB.sSN))  );
							}
						}
				else						
						{		
								
								sbTemp.append( Integer2.parseInt(eventData.substring(4, 6), 16) );
								
						}
					
								
				sbTemp.append(" ");
				// The two count bytes are swapped for display, so characters 6-10 "0100" print as
				// "0x0001".
				sbTemp.append(Langs.sLangs[1][Langs.ep_ExistsBadstripe]+ " : " + "0x");
				sbTemp.append(eventData.substring(8, 10));
				sbTemp.append(eventData.substring(6, 8));
				sbTemp.append(" ");
				sbTemp.append(Langs.sLangs[1][Langs.ep_InLBA]+ " : " + "0x");
				sbTemp.append(eventData.substring(16, 18));
				sbTemp.append(eventData.substring(14, 16));
				sbTemp.append(eventData.substring(12, 14));
				sbTemp.append(eventData.substring(10, 12));					
				break;
			case 0xf:
				sbTemp.append(Langs.sLangs[1][Langs.ep_Drive]);
				sbTemp.append(" ");
				if ( (PageDataDB.GetModelName(PageDataDB.sSN).trim().equals("A24D-PA")  
						|| PageDataDB.GetModelName(PageDataDB.sSN).trim().equals("A16D-PA") 
						|| PageDataDB.GetModelName(PageDataDB.sSN).trim().equals("SA-8808D")
						|| PageDataDB.GetModelName(PageDataDB.sSN).trim().equals("SA-6608D")
						)&& PageDataDB.GetCtrlMode(PageDataDB.sSN) ==1
						 && PageDataDB.GetCtrlModeStatus(PageDataDB.sSN)==1)	{
							if (Integer2.parseInt(eventData.substring(4, 6), 16) > PageDataDB.GetBayNumberR(PageDataDB.sSN)  ) {
								sbTemp.append(   (Integer2.parseInt(eventData.substring(4, 6), 16)-PageDataDB.GetBayNumberR(PageDataDB.sSN))  );
							}
							else {
								sbTemp.append(   (Integer2.parseInt(eventData.substring(4, 6), 16)+PageDataDB.GetBayNumberR(PageDataDB.sSN))  );
							}
						}
				else						
						{		
								
								sbTemp.append( Integer2.parseInt(eventData.substring(4, 6), 16) );
								
						}
			
				
				
				sbTemp.append(" ");					
				// The health byte must be exactly "01" to count as healthy; any other value
				// reports unhealthy.
				if (eventData.substring(6, 8).equals("01"))
				{
					sbTemp.append(   Langs.sLangs[1][Langs.ep_IsHealthy]);
				}
				else
				{
					sbTemp.append(  Langs.sLangs[1][Langs.ep_IsUnhealthy]);
				}								
				break;
			case 0x10:
				
				// A controller restart has no fields beyond the type byte, so a two-character
				// record is enough here.
				sbTemp.append(Langs.sLangs[1][Langs.ep_ControllerRestarted]);
				break;
				
			//RAID 錯誤 
			case 0x11:
				// The number at characters 4-6 is an array when it is 8 or less. Anything above 8
				// is a JBOD numbered from 1, so 0x0b prints as JBOD 3.
				int iDriveID = Integer2.parseInt(eventData.substring(4, 6), 16);
				
				if (iDriveID <= 8)
				{
					sbTemp.append(Langs.sLangs[1][Langs.ep_Array]);
					sbTemp.append(" ");
					sbTemp.append(Integer.toString(iDriveID));
					sbTemp.append(" ");
					sbTemp.append(Langs.sLangs[1][Langs.ep_RAIDFailed]);					
				}
	
				else 
				{
					if(PageDataDB.GetModelName(PageDataDB.sSN).trim().equals("A12S2-PS")) 
					{
						
							sbTemp.append(  Langs.sLangs[1][Langs.ep_JBOD] );
							sbTemp.append(" ");
							// On the lettered model the JBOD label joins a letter from characters
							// 6-8 with the number, so "01" and 0x0a give "B2".
							sbTemp.append(String.valueOf((char) ('A'+ Integer.valueOf(eventData.substring(6, 8), 16)))+(iDriveID-8)) ;
							sbTemp.append(" ");
							sbTemp.append(Langs.sLangs[1][Langs.ep_Failed2]);
				    }else	{
				    	sbTemp.append(  Langs.sLangs[1][Langs.ep_JBOD] );
						sbTemp.append(" ");
						sbTemp.append(Integer.toString(iDriveID-8));
						sbTemp.append(" ");				
						sbTemp.append(Langs.sLangs[1][Langs.ep_Failed2]);
				    }
					
				}
				break;
			//韌體
			case 0x12:
				// Firmware event: characters 4-6 name the image, and characters 6-8 give the
				// state: "01" updating, "00" completed, anything else failed.
				switch (Integer2.parseInt(eventData.substring(4, 6), 16))
				{
				case 0:
					sbTemp.append(Langs.sLangs[1][Langs.ep_SystemCode]);					
					break;
				case 1:
					sbTemp.append(Langs.sLangs[1][Langs.ep_BootCode]);					
					break;
				case 2:
					sbTemp.append(Langs.sLangs[1][Langs.ep_BIOSEFI]);					
					break;
				default:
					sbTemp.append("??");				
					break;				
				}		
				sbTemp.append(" ");
				
				if (eventData.substring(6, 8).equals("01"))
				{
					sbTemp.append(Langs.sLangs[1][Langs.ep_Updating]);
				}
				else if (eventData.substring(6, 8).equals("00"))
				{
					sbTemp.append(Langs.sLangs[1][Langs.ep_UpdateCompleted]);
				}
				else
				{
					
					// A failed update also sets the host status for sn to 1 in PageDataDB, even
					// though the method still returns normal message text.
					PageDataDB.SetHostStatus(sn, 1);
					sbTemp.append(Langs.sLangs[1][Langs.ep_UpdateFailed]);
				}
				// When bCareEvent is false, a finished update (completed or failed) also prints a
				// console line; the updating state prints nothing.
				if (PageDataDB.bCareEvent == false)
				{
					if (!eventData.substring(6, 8).equals("01"))
					{
						System.out.println("Update fw finish!");
					}
				}				
				break;
			case 0x13:
				// Reads the model name for sn once. Characters 4-6 pick the sensor kind (0 to 6
				// below), and characters 6-8 usually pick which unit of that kind. A kind above 6
				// adds no name, but the status from characters 8-10 is still appended after this
				// switch.
				String sTemp1 = PageDataDB.GetModelName(sn).trim(); 
				switch (Integer2.parseInt(eventData.substring(4, 6), 16))
				{
				case 0:
					sbTemp.append( Langs.sLangs[1][Langs.ep_FanModule]);
					sbTemp.append(" ");
				
					// Fan labels depend on the model group. Most groups map unit 2 to "(C)" and
					// units 0 and 1 to side or top/bottom letters, while an unlisted model just
					// prints the unit number.
					if (sTemp1.equals("61000") || sTemp1.equals("61010") ||sTemp1.equals("61110"))
					{
						if (Integer2.parseInt(eventData.substring(6, 8), 16) == 2){			
							sbTemp.append("(C)");			
						}
						else {
							sbTemp.append(Integer.toString(Integer2.parseInt(eventData.substring(6, 8), 16)));	
						}
					}					
					else if (sTemp1.equals("SA-4378S") || sTemp1.equals("AS-110E")
							||sTemp1.equals("Trusty RAID EX-R") || sTemp1.equals("ERS8A2-PER2")
							|| sTemp1.equals("STARSAS8") || sTemp1.equals("BE800-R") ||sTemp1.equals("ACS-62000"))
					{
						if (Integer2.parseInt(eventData.substring(6, 8), 16) == 0){							
							sbTemp.append("(R)");											
						}
						else if (Integer2.parseInt(eventData.substring(6, 8), 16) == 1){
							sbTemp.append("(L)");														
						}
						else if (Integer2.parseInt(eventData.substring(6, 8), 16) == 2){										
							sbTemp.append("(C)");										
						}
						else {
							sbTemp.append(Integer.toString(Integer2.parseInt(eventData.substring(6, 8), 16)));
						}
						
					}
					else if (sTemp1.equals("SA-3378S") || sTemp1.equals("AS-110E-T") 
							|| sTemp1.equals("ERS8A2-PETT") ||sTemp1.equals("HDPro")
							|| sTemp1.equals("HDPro 2") ||  sTemp1.equals("Trusty RAID EX-T") 
							|| sTemp1.equals("DzStor Pro")|| sTemp1.equals("BE800-T")
							|| sTemp1.equals("A08S-PS"))
					{
						if (Integer2.parseInt(eventData.substring(6, 8), 16) == 0){							
							sbTemp.append("(T)");							
						}
						else if (Integer2.parseInt(eventData.substring(6, 8), 16) == 1){							
							sbTemp.append("(B)");							
						}
						else if (Integer2.parseInt(eventData.substring(6, 8), 16) == 2){							
							sbTemp.append("(C)");							
						}
						else {
							sbTemp.append(Integer.toString(Integer2.parseInt(eventData.substring(6, 8), 16)));
						}						
					}
					else if(sTemp1.equals("HDOne"))
					{
						if (Integer2.parseInt(eventData.substring(6, 8), 16) == 0){							
							sbTemp.append("(T)");							
						}
						else if (Integer2.parseInt(eventData.substring(6, 8), 16) == 1){							
							sbTemp.append("(B)");							
						}
						else if (Integer2.parseInt(eventData.substring(6, 8), 16) == 2){							
							sbTemp.append("(C)");							
						}
	
						else {
							sbTemp.append(Integer.toString(Integer2.parseInt(eventData.substring(6, 8), 16)));
						}						
					}
					
					else if(sTemp1.equals("A16S-PA") ||sTemp1.equals("A16D-PA") 
							|| sTemp1.equals("A24S-PA")|| sTemp1.equals("A24D-PA") 
							|| sTemp1.equals("SA-8808S")|| sTemp1.equals("SA-8808D")
							|| sTemp1.equals("SA-6608S")|| sTemp1.equals("SA-6608D")
							|| sTemp1.equals("SA-4508S") ||sTemp1.equals("HDPro24")
							|| sTemp1.equals("A12S-PA"))
					{
						// This model group numbers fans from one, so unit 0 prints "(1)".
						sbTemp.append("("+(Integer2.parseInt(eventData.substring(6, 8), 16)+1 ) + ")" );							
						
					}
					else if(sTemp1.equals("61020")){
							// For this model the backplane ID of PageDataDB.sSN, not sn, picks the
							// label set. IDs 0x4 and 0xFF have no label for unit 1, which prints
							// as plain "1".
							switch (PageDataDB.GetBackPlanID(PageDataDB.sSN)) {
				    			case 0x14:
				    			case 0x24:
				    			case 0x34:
				    				if (Integer2.parseInt(eventData.substring(6, 8), 16) == 0){
				    					sbTemp.append("(A)");				    					
				    				}
				    				else if (Integer2.parseInt(eventData.substring(6, 8), 16) == 1){
				    					sbTemp.append("(B)");				    					
				    				}
				    				else if (Integer2.parseInt(eventData.substring(6, 8), 16) == 2){
				    					sbTemp.append("(C)");				    					
				    				}
				    				else {
				    					sbTemp.append(Integer.toString(Integer2.parseInt(eventData.substring(6, 8), 16)));
				    				}	    				
									break;
								case 0x4:
								case 0xFF:
									if (Integer2.parseInt(eventData.substring(6, 8), 16) == 0){
				    					sbTemp.append("(T)");											
				    				}
									else if (Integer2.parseInt(eventData.substring(6, 8), 16) == 2){										
				    					sbTemp.append("(C)");										
				    				}
									else {
										sbTemp.append(Integer.toString(Integer2.parseInt(eventData.substring(6, 8), 16)));
									}	
									break;
								case 0xD:
								case 0xFE:
									if (Integer2.parseInt(eventData.substring(6, 8), 16) == 0){
				    					sbTemp.append("(T)");											
				    				}
									else if (Integer2.parseInt(eventData.substring(6, 8), 16) == 1){										
				    					sbTemp.append("(B)");										
				    				}
									
									else if (Integer2.parseInt(eventData.substring(6, 8), 16) == 2){										
				    					sbTemp.append("(C)");										
				    				}
									else {
										sbTemp.append(Integer.toString(Integer2.parseInt(eventData.substring(6, 8), 16)));
									}	
									break;
								default:
									if (Integer2.parseInt(eventData.substring(6, 8), 16) == 0){
										sbTemp.append("(T)");
									}
									else if (Integer2.parseInt(eventData.substring(6, 8), 16) == 1){
										sbTemp.append("(B)");
									}
									else if (Integer2.parseInt(eventData.substring(6, 8), 16) == 2){
										sbTemp.append("(C)");
									}
									else {
										sbTemp.append(Integer.toString(Integer2.parseInt(eventData.substring(6, 8), 16)));
									}	
									break;
						    }
					}				
					else
					{
						sbTemp.append(Integer.toString(Integer2.parseInt(eventData.substring(6, 8), 16)));					
					}				
					break;
					
				case 1:
					sbTemp.append(Langs.sLangs[1][Langs.Main_PowerSupply]);	
					sbTemp.append(" ");
					
					// Power supplies on these models are labeled "(R)" for unit 0 and "(L)" for
					// every other unit.
					if (sTemp1.equals("SA-3378S") ||  sTemp1.equals("ERS8A2-PETT") 
							||  sTemp1.equals("Trusty RAID EX-T") || sTemp1.equals("SA-4378S")
							|| sTemp1.equals("AS-110E-T") || sTemp1.equals("AS-110E")|| sTemp1.equals("STARSAS8") 
							|| sTemp1.equals("Trusty RAID EX-R") ||sTemp1.equals("ERS8A2-PER2") 
							|| sTemp1.equals("DzStor Pro") ||sTemp1.equals("BE800-R") 
				           ||sTemp1.equals("BE800-T") || sTemp1.equals("ACS-62000"))
					{
						if (Integer2.parseInt(eventData.substring(6, 8), 16) == 0)	{					
							sbTemp.append("(R)");							
						}		
						else{
							sbTemp.append("(L)");													
						}						
					}
					else if(sTemp1.equals("HDPro") || sTemp1.equals("HDPro 2")  
							|| sTemp1.equals("A08S-PS"))
					{
						// Backplane 13 leaves the power supply unlabeled; 14 and every other ID
						// use the same right and left labels.
						if(PageDataDB.GetBackPlanID(sn) == 13)	{					
							// this backplane gets no position label
						}
						else if(PageDataDB.GetBackPlanID(sn) == 14){						
							if (Integer2.parseInt(eventData.substring(6, 8), 16) == 0){					
								sbTemp.append("(R)");							
							}		
							else{
								sbTemp.append("(L)");													
							}							
						}else{						
							if (Integer2.parseInt(eventData.substring(6, 8), 16) == 0){					
								sbTemp.append("(R)");							
							}		
							else{
								sbTemp.append("(L)");													
							}							
						}
					}								
					else if(sTemp1.equals("RAID Card")){
						// This model numbers power supplies from one, so unit 1 prints "(2)".
						sbTemp.append("("+(Integer2.parseInt(eventData.substring(6, 8), 16)+1 ) + ")" );					
					}
					else if(sTemp1.equals("61020")){
						// This choice uses the bay number of PageDataDB.sSN. Bay number 0 labels
						// unit 0 "(T)" and prints other units as numbers, 1 gives right and left
						// labels, and any other value appends no label.
						switch (PageDataDB.GetBayNumber(PageDataDB.sSN)) {
			    			case 0x0:

			    				if (Integer2.parseInt(eventData.substring(6, 8), 16) == 0)
								{
			    					sbTemp.append("(T)");
								}				    				
			    				else{
			    					sbTemp.append(Integer.toString(Integer2.parseInt(eventData.substring(6, 8), 16)));					
			    				}
			    				
								break;
			    			case 0x01:
			    				if (Integer2.parseInt(eventData.substring(6, 8), 16) == 0)
								{
									sbTemp.append("(R)");
								}				    				
			    				else{
			    					sbTemp.append("(L)");					
			    				}
								break;
			    		}		
					}
					else if( (sTemp1.equals("A24S-PA") || sTemp1.equals("A16S-PA") || sTemp1.equals("SA-8808S") 
							|| sTemp1.equals("SA-6608S")) || (sTemp1.equals("A24D-PA") 
					             ||sTemp1.equals("A16D-PA") || sTemp1.equals("SA-8808D") 
					             || sTemp1.equals("SA-6608D") ||sTemp1.equals("SA-4508S")
					             || sTemp1.equals("HDPro24")|| sTemp1.equals("A12S-PA")) )
					{
						sbTemp.append("("+ Integer.toString(Integer2.parseInt(eventData.substring(6, 8), 16)+1) + ")" );							
					}					
					else
					{
						sbTemp.append(Integer.toString(Integer2.parseInt(eventData.substring(6, 8), 16)));
					}
					
					break;

				case 2:
					// Voltage units 00 to 05 cover two rails of three levels each, so "04" prints
					// rail 2 with " 5v "; any other unit prints " ?? ".
					if (eventData.substring(6, 8).equals("00"))
					{
						sbTemp.append(Langs.sLangs[1][Langs.ep_Voltage]+ " 1 ");	
						sbTemp.append(" 3.3v ");
					}
					else if (eventData.substring(6, 8).equals("01"))
					{
						sbTemp.append(Langs.sLangs[1][Langs.ep_Voltage] + " 1 ");	
						sbTemp.append(" 5v ");		
					}
					else if (eventData.substring(6, 8).equals("02"))
					{
						sbTemp.append(Langs.sLangs[1][Langs.ep_Voltage] + " 1 ");	
						sbTemp.append(" 12v ");						
					}
					else if (eventData.substring(6, 8).equals("03"))
					{
						sbTemp.append(Langs.sLangs[1][Langs.ep_Voltage] + " 2 ");	
						sbTemp.append(" 3.3v ");						
					}
					else if (eventData.substring(6, 8).equals("04"))
					{
						sbTemp.append(Langs.sLangs[1][Langs.ep_Voltage] + " 2 ");	
						sbTemp.append(" 5v ");										
					}
					else if (eventData.substring(6, 8).equals("05"))
					{
						sbTemp.append(Langs.sLangs[1][Langs.ep_Voltage] + " 2 ");	
						sbTemp.append(" 12v ");					
					}
					else
					{
						sbTemp.append(" ?? ");					
					}
					break;
				case 3:
					// Temperature sensors 00 and 01 are fixed. After those, the heat-sink card
					// model names elements 02 to 04 as (1) to (3), and other models treat 02 and
					// 03 as backplane sensors.
					if (eventData.substring(6, 8).equals("00"))
					{
						sbTemp.append(Langs.sLangs[1][Langs.ep_CPUTemperature]);
	
					}
					else if (eventData.substring(6, 8).equals("01"))
					{
						sbTemp.append(Langs.sLangs[1][Langs.ep_SataChipTemperature]);						
					}	
					else if (sTemp1.equals("RAID Card") && (PageDataDB.IsHeatSink(sn)==1)) {
						if (eventData.substring(6, 8).equals("02"))
						{
							sbTemp.append("Element " + "(1)" + " temperature");					
						}
						else if (eventData.substring(6, 8).equals("03"))
						{
							sbTemp.append("Element " + "(2)" + " temperature");						
						}
						else if (eventData.substring(6, 8).equals("04"))
						{
							sbTemp.append("Element " + "(3)" + " temperature");						
						}						
						else 
						{
							sbTemp.append("Unknown temperature sensor ");
						}	
					}	
					else
					{	
						if (eventData.substring(6, 8).equals("02"))
						{
							// Backplane IDs 0x14, 0x24 and 0x34 add "A" or "B" to tell the two
							// backplane sensors apart; other IDs print the plain backplane text
							// for both.
							switch (PageDataDB.GetBackPlanID(PageDataDB.sSN)) {
				    			case 0x14:
				    			case 0x24:
				    			case 0x34:
				    				sbTemp.append(Langs.sLangs[1][Langs.ep_BackplaneTemperature] + " " + "A");				    				
				    				break;				    			
				    			default:
				    				sbTemp.append(Langs.sLangs[1][Langs.ep_BackplaneTemperature] );				
				    				break;
				    		}
						}
						else if (eventData.substring(6, 8).equals("03"))
						{
							switch (PageDataDB.GetBackPlanID(PageDataDB.sSN)) {
				    			case 0x14:
				    			case 0x24:
				    			case 0x34:
				    			
				    				sbTemp.append(Langs.sLangs[1][Langs.ep_BackplaneTemperature]+ " " + "B");				    				
				    				break;				    			
									    				    			
				    			default:
				    				sbTemp.append(Langs.sLangs[1][Langs.ep_BackplaneTemperature] );				    				
				    				break;
				    		}
						}
						else 
						{
							sbTemp.append("Unknown temperature sensor ");
						}	
					}
					
					
					break;
				case 4:				
					// On the heat-sink card the chassis unit is an element numbered from one;
					// otherwise units 00 to 02 print as chassis A to C.
					if (sTemp1.equals("RAID Card") && (PageDataDB.IsHeatSink(sn)==1)){
						sbTemp.append( "Element " +  "("  +  
                                (Integer2.parseInt(eventData.substring(6,8),16)+1) + 
                            ")" ) ;
					}else {								
						if (eventData.substring(6, 8).equals("00"))
						{
							sbTemp.append(Langs.sLangs[1][Langs.ep_Chassis]+ " A ");								
						}
						else if (eventData.substring(6, 8).equals("01"))
						{
							sbTemp.append(Langs.sLangs[1][Langs.ep_Chassis] + " B ");									
						}
						else if (eventData.substring(6, 8).equals("02"))
						{
							sbTemp.append(Langs.sLangs[1][Langs.ep_Chassis] + " C ");						
						}
						else
						{
							sbTemp.append(Langs.sLangs[1][Langs.ep_Chassis] + " ?? ");						
						}	
					}						
					
					break;
				case 5:
					sbTemp.append(Langs.sLangs[1][Langs.Main_Battery]+" "+Langs.sLangs[1][Langs.ep_Initialization]);
					break;
				
				
				case 6:
					// Battery temperature events print the raw status to the console. Only
					// statuses 2 and 3 add sensor text; any other status leaves just the status
					// words below.
					System.out.println("BBU STATUS " + Integer2.parseInt(eventData.substring(8,10),16));
					switch (Integer2.parseInt(eventData.substring(8,10),16)) {
						case 2:
			    				
			    				sbTemp.append(Langs.sLangs[1][Langs.ep_BatteryTemperature]+" "+Langs.sLangs[1][Langs.ep_Temper1]);
			    				break;
			    				    			
			    		case 3:			    			
			    				sbTemp.append(Langs.sLangs[1][Langs.ep_BatteryTemperature]+" "+Langs.sLangs[1][Langs.ep_Temper2]);			    				
			    				break;
					}
					break;										
				}		
				
				// This space separates the sensor name from the status text for every sensor kind.
				sbTemp.append(" ");
		
				// Only temperature events map four status values. Every other kind names only "00"
				// and "01", so a battery record with status 2 gets no status words and ends in a
				// trailing space.
				if (Integer2.parseInt(eventData.substring(4, 6),16) == 3) 
				{
					switch (Integer2.parseInt(eventData.substring(8,10),16)) {
		    			case 0x00:
		    				sbTemp.append(Langs.sLangs[1][Langs.ep_Failed3]);			    				
		    				break;
		    				    			
		    			case 0x01:			    			
		    				sbTemp.append(Langs.sLangs[1][Langs.ep_Normal]);			    				
		    				break;
		    			case 0x2:
		    				
		    				sbTemp.append(Langs.sLangs[1][Langs.ep_Temper1]);			    				
		    				break;
		    			case 0x3:			    			
		    				sbTemp.append(Langs.sLangs[1][Langs.ep_Temper2]);			    				
		    				break;
		    				
		    		}
								
				}
				else {
					if (eventData.substring(8, 10).equals("00"))
					{
						sbTemp.append(Langs.sLangs[1][Langs.ep_Failed3]);
					}
					else if (eventData.substring(8, 10).equals("01"))
					{
						sbTemp.append(Langs.sLangs[1][Langs.ep_Normal]);				
					}								
				}	
				break;
			case 0x14:
				// LUN change and degraded-array records need only the number at characters 4-6.
				sbTemp.append(Langs.sLangs[1][Langs.frmLM_LUN] + " " + Integer2.parseInt(eventData.substring(4, 6),16) + " " + Langs.sLangs[1][Langs.frmLM_Change]+ ".");			
				break;
			case 0x15:					
				sbTemp.append(Langs.sLangs[1][Langs.ep_Array1] + " " + Integer2.parseInt(eventData.substring(4, 6),16) + " " + Langs.sLangs[1][Langs.ep_Degraded]);
				break;
			case 0x16:
				// Numbers up to 8 are arrays and higher ones are JBODs shown minus 8. When
				// iLangsType is 1 the sentence ends with the number and a period; otherwise a
				// second phrase follows the number.
				if (Integer2.parseInt(eventData.substring(4, 6),16) <= 8)
				{
					if( PageDataDB.iLangsType  ==1)
					{
						sbTemp.append(Langs.sLangs[1][Langs.ep_DeleteArray1] + " " + Integer2.parseInt(eventData.substring(4, 6),16));
						sbTemp.append(".");					
					}
					else
					{
						sbTemp.append(Langs.sLangs[1][Langs.ep_DeleteArray1] + " " + Integer2.parseInt(eventData.substring(4, 6),16) + " " + Langs.sLangs[1][Langs.ep_DeleteArray2] );						
					}
					
				}
				else
				{
					if( PageDataDB.iLangsType  ==1)
					{
						sbTemp.append(Langs.sLangs[1][Langs.ep_DeleteJBOD1]  + " " + (Integer2.parseInt(eventData.substring(4, 6),16)-8));						
						sbTemp.append(".");					
					}
					else
					{
						sbTemp.append(Langs.sLangs[1][Langs.ep_DeleteJBOD1] + " " +  (Integer2.parseInt(eventData.substring(4, 6),16)-8) + " " + Langs.sLangs[1][Langs.ep_DeleteJBOD2]);						
					}				
				}
				break;
			//新增
			case 0x17:
				// Uses the same array/JBOD split and the same language-dependent sentence shape as
				// the delete case above.
				if (Integer2.parseInt(eventData.substring(4, 6),16) <= 8)
				{
					if( PageDataDB.iLangsType  ==1)
					{
						sbTemp.append(Langs.sLangs[1][Langs.ep_CreateArray1] + " " + Integer2.parseInt(eventData.substring(4, 6),16));	
						sbTemp.append(".");					
					}
					else
					{
						sbTemp.append(Langs.sLangs[1][Langs.ep_CreateArray1] + " " + Integer2.parseInt(eventData.substring(4, 6),16) + " " );
						sbTemp.append(Langs.sLangs[1][Langs.ep_Creative] + ".");				
					}					
				}
				else
				{
					// The lettered model writes the JBOD as a letter from characters 6-8 plus the
					// number minus 8, and adds no language-dependent second phrase.
					if(PageDataDB.GetModelName(PageDataDB.sSN).trim().equals("A12S2-PS")) 
					{
						//此機種修改JBOD顯示方式
						sbTemp.append(   Langs.sLangs[1][Langs.ep_CreateJBOD1]+ " " + (char) ('A'+ Integer.valueOf(eventData.substring(6, 8), 16)) + (Integer2.parseInt(eventData.substring(4, 6), 16)-8));
						sbTemp.append(".");
					}else {
						
						if( PageDataDB.iLangsType  ==1)
						{
							sbTemp.append(Langs.sLangs[1][Langs.ep_CreateJBOD1] + " " +  (Integer2.parseInt(eventData.substring(4, 6),16)-8) );						
							sbTemp.append(".");
						}
						else
						{
							sbTemp.append(Langs.sLangs[1][Langs.ep_CreateJBOD1] + " " + (Integer2.parseInt(eventData.substring(4, 6),16)-8) + " ");
							sbTemp.append(Langs.sLangs[1][Langs.ep_Creative] + ".");							
						}
						
					}
						
				}				
				break;			
			//Enclosure
			case 0x18:
			
				// Unlike every other field, the enclosure state is read as decimal, so a value
				// such as "0a" throws NumberFormatException and the whole method returns "".
				// States other than 0, 1 and 2 append nothing.
				switch (Integer.valueOf(eventData.substring(6, 8)) ){
					case 0:
						sbTemp.append("Enclosure No."+ Integer2.parseInt(eventData.substring(4, 6),16)+ " plugged in.");
						break;
					case 1:
						sbTemp.append("Enclosure No."+ Integer2.parseInt(eventData.substring(4, 6),16)+" plugged out.");
							
						break;
					case 2:
						sbTemp.append("Enclosure No."+ Integer2.parseInt(eventData.substring(4, 6),16)+" is illegal or conflict..");
							
						break;
				}
					
										
				break;
				
			default:				
				
				// Unknown type bytes land here; a record starting with "aabbccdd" gives the
				// notification-on message.
				if (eventData.substring(0, 8).equals("aabbccdd"))
				{
					sbTemp.append(Langs.sLangs[1][Langs.ep_EventNotificationonOn]);	
				}
				
				else if (PageDataDB.sVer.substring(0, 2).equals("GC"))
				{
					// Only a stored version starting with "GC" shows the raw record after the
					// undefined-event label; a version shorter than two characters throws, and the
					// method returns "".
					sbTemp.append(Langs.sLangs[1][Langs.ep_UndefinedEvent] + " : ");							
					sbTemp.append(eventData);
																					
				}
				else
				{
					sbTemp.append(Langs.sLangs[1][Langs.ep_UndefinedEvent] + " : ");							
					// In every other case the label just appended is removed again, so the method
					// returns an empty string for the event.
					sbTemp.delete(0,sbTemp.length());
					sbTemp.append("");										
				}				
				break;			
			}
		}
		catch (NumberFormatException e) 
		{
			// Both catch blocks return an empty message, so callers cannot tell a malformed record
			// from one the default branch cleared.
			e.printStackTrace();
			return "";
		}
		catch (Exception e) 
		{
			e.printStackTrace();
			return "";
		}
		
			
		// The buffer is converted once at the end; a successful message often ends with a space
		// left from the last field separator.
		return sbTemp.toString();
	
		
	}
}
