/*
 * Builds a table of display text: each named text key is paired with a string read from a language
 * file stored next to the class. Row 0 of the shared static array holds each key's own name, row 1
 * holds its loaded text, and every public int field holds the slot number of one key. The
 * constructor clears the table, gives out slot numbers 1, 2, 3 and so on in the order its
 * statements run, and writes each key name into row 0. It then calls SetLangs, which asks
 * CheckLangs for a language code, opens the matching resource and copies the text of each "key =
 * text" line into row 1. Until the constructor runs, every slot number is 0 and every array entry
 * is null, so any lookup made earlier gets null.
 */
package velrifen;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;

import velrifen.rs1.Customer;

/**
 * All state here is static, so creating an instance only serves to run the constructor, which
 * rewrites the shared table and all the slot numbers. A second instance repeats the same
 * assignments in the same order and so yields the same numbers. It also resets row 1 to empty
 * strings and reloads the text, which drops anything a caller may have stored in row 1 in the
 * meantime.
 */
public class Langs 
{
	/**
	 * sLangs[0][i] is the key name for slot i and sLangs[1][i] is the text loaded for it. Before
	 * construction every entry is null. After construction every entry starts as "", slot 0 never
	 * gets a key, and the slots after the last assigned number, 507, stay "" in both rows. If more
	 * than 1023 keys were assigned, ++iIndex would reach 1024 and the constructor would throw
	 * ArrayIndexOutOfBoundsException.
	 */
	public static String[][] sLangs = new String[2][1024] ;

	/**
	 * Each int below is a slot number into sLangs. It is 0 until the constructor runs, and then it
	 * is fixed by the order of the ++iIndex statements there, not by the order of these
	 * declarations. This first field becomes 1, so after construction its text is sLangs[1][1].
	 * Reading sLangs[1][Main_AddController] before construction reads slot 0 instead, which is
	 * still null at that point.
	 */
	public static int Main_AddController = 0 ;
	public static int Main_RemoveController = 0 ;
	public static int Main_RemoveCheck = 0 ;
	public static int Main_CreateArray = 0 ;
	public static int Main_DeleteArray = 0 ;
	public static int Main_Preference = 0 ;
	public static int Main_Email = 0 ;
	public static int Main_Option = 0 ;
	public static int Main_File = 0 ;
	public static int Main_Exit = 0 ;
	public static int Main_Help = 0 ;
	public static int Main_About = 0 ;
	public static int Main_Controller = 0 ;
	public static int Main_ClearLog = 0 ;
	public static int Main_UpdateSystemCode = 0 ;
	public static int Main_Update = 0 ;
	public static int Main_UpdateBootCode = 0 ;
	public static int Main_UpdateBIOS_EFI = 0 ;
	public static int Main_HelpCenter = 0 ;
	public static int Main_LoadControllerList = 0 ;
	public static int Main_ManualAddController = 0 ;
	public static int Main_DumpControllerLog = 0 ;
	public static int Main_Show = 0 ;

	/**
	 * The Main_ keys keep the same numbering with no gap: Main_Show takes 23, this field takes 24,
	 * and the run continues to Main_EFIVersion at 34.
	 */
	public static int Main_Array = 0 ;
	public static int Main_Drives = 0 ;
	public static int Main_Vendor = 0 ;
	public static int Main_ModelName = 0 ;
	public static int Main_ControllerName = 0 ;
	public static int Main_SerialNo = 0 ;
	public static int Main_Memory = 0 ;
	public static int Main_SystemVersion = 0 ;
	public static int Main_BootVersion  = 0 ;
	public static int Main_BIOSVersion = 0 ;
	public static int Main_EFIVersion = 0 ;
	/**
	 * Slot numbers here follow the constructor rather than this list. The constructor assigns
	 * Main_BPTemperature before this field, so Main_BPTemperature gets 35 and Main_Temperature
	 * gets 36, even though the declarations are the other way round.
	 */
	public static int Main_Temperature = 0 ;
	public static int Main_BPTemperature = 0 ;
	public static int Main_Battery = 0 ;
	public static int Main_BatteryModule = 0 ;
	public static int Main_BatteryCapacity = 0 ;
	public static int Main_Connected = 0 ;
	public static int Main_Disconnected = 0 ;
	public static int Main_Shutdowned = 0 ;
	public static int Main_Fan = 0 ;
	public static int Main_PowerSupply = 0 ;
	public static int Main_Power = 0 ;
	public static int Main_Firmware = 0 ;
	public static int Main_Hardware = 0 ;
	public static int Main_Updating = 0 ;
	public static int Main_Shutdown = 0 ;
	public static int Main_PCIe_Speed = 0 ;
	public static int Main_PCIe_Lanes = 0 ;
	public static int Main_Net = 0 ;
	public static int Main_Host = 0 ;
	public static int Main_IP = 0 ;
	public static int Main_SerialNumber = 0 ;
	/**
	 * A separate key from Main_ControllerName, with slot 56 against 28. The language file gives
	 * text for each of them independently, so filling one leaves the other "".
	 */
	public static int Main_ControllerName2 = 0 ;
	public static int Main_Status = 0 ;
	public static int Main_Drive = 0 ;
	public static int Main_Status2 = 0 ;
	public static int Main_Type = 0 ;
	public static int Main_Model = 0 ;
	public static int Main_Revision = 0 ;
	public static int Main_Capacity = 0 ;
	public static int Main_Event = 0 ;
	public static int Main_DateTime = 0 ;
	public static int Main_EventMessage = 0 ;
	public static int Main_Snapshot = 0 ;
	public static int Main_No = 0 ;
	public static int Main_Status3 = 0 ;
	public static int Main_Source = 0 ;
	public static int Main_Backup = 0 ;
	public static int Main_Progress = 0 ;
	public static int Main_Export = 0 ;
	public static int Main_DateTime2 = 0 ;
	public static int Main_Slice = 0 ;
	public static int Main_JBOD = 0 ;
	public static int Main_Available = 0 ;
	public static int Main_Sync = 0 ;
	public static int Main_Split = 0 ;
	public static int Main_scheduling = 0 ;
	public static int Main_SFailed = 0 ;
	public static int Main_BFailed = 0 ;
	public static int Main_SBError = 0 ;

	/**
	 * The firmware-update keys take the consecutive slots 84 to 93, directly after Main_SBError at
	 * 83. Inserting a key above this block shifts all of them up by one.
	 */
	public static int Main_UpdateFirmware = 0 ;
	public static int Main_UpdateFirmwareT1 = 0 ;
	public static int Main_UpdateFirmwareT2 = 0 ;
	public static int Main_UpdateFirmwareT3 = 0 ;
	public static int Main_UpdateFirmwareT4 = 0 ;
	public static int Main_UpdateFirmwareMsg1 = 0 ;
	public static int Main_UpdateFirmwareMsg2 = 0 ;
	public static int Main_UpdateFirmwareMsg3_1 = 0 ;
	public static int Main_UpdateFirmwareMsg3_2 = 0 ;
	public static int Main_UpdateFirmwareMsg4 = 0 ;

	/**
	 * These four keys take slots 94 to 97.
	 */
	public static int Main_ChangeDL = 0 ;
	public static int Main_ChangeDLMsg = 0 ;
	public static int Main_ChangeDLMsg1 = 0 ;
	public static int Main_ChangeDLMsg2 = 0 ;
	
	/**
	 * Slot 98 is the last of the Main_ keys. The dialog keys that follow continue straight from
	 * here.
	 */
	public static int Main_DisconnectedMsg = 0 ;

	/**
	 * The dlgSrv_ keys take slots 99 to 111 in the order declared, so dlgSrv_ControllerName is 99
	 * and dlgSrv_BayNo is 111.
	 */
	public static int dlgSrv_ControllerName = 0 ;
	public static int dlgSrv_Password = 0 ;
	public static int dlgSrv_Add = 0 ;
	public static int dlgSrv_Cancel = 0 ;
	public static int dlgSrv_MsgTitle1 = 0 ;
	public static int dlgSrv_MsgMsg1 = 0 ;
	public static int dlgSrv_MsgMsg2 = 0 ;
	public static int dlgSrv_Host = 0 ;
	public static int dlgSrv_IP = 0 ;
	public static int dlgSrv_SerialNo = 0 ;
	public static int dlgSrv_ControllerName2 = 0 ;
	public static int dlgSrv_Model = 0 ;
	public static int dlgSrv_BayNo = 0 ;

	/**
	 * These two keys take slots 112 and 113.
	 */
	public static int dlgPwd_Txt1 = 0 ;
	public static int dlgPwd_Msg1 = 0 ;

	/**
	 * These two keys take slots 114 and 115, which closes the dialog keys before the frm groups
	 * start.
	 */
	public static int dlgSI_Available = 0 ;
	public static int dlgSI_SettingSize = 0 ;

	// frmUBD
	public static int frmUBD_Step1 = 0 ;
	/**
	 * The frmUBD_ keys take slots 116 to 120. frmUBD_Step1 above is 116 and this field is 117.
	 */
	public static int frmUBD_Step2 = 0 ;
	public static int frmUBD_UnlockDrive = 0 ;
	public static int frmUBD_MsgTitle1 = 0 ;
	public static int frmUBD_Msg1 = 0 ;

	// frmExpansion
	public static int frmExp_Step1 = 0 ;
	/**
	 * The frmExp_ keys take slots 121 to 124, in declaration order.
	 */
	public static int frmExp_Step2 = 0 ;
	public static int frmExp_DiskNumber = 0 ;
	public static int frmExp_ExpandArray = 0 ;

	// frmDeleteArray
	public static int frmDA_Step1 = 0 ;
	/**
	 * The frmDA_ keys take slots 125 to 129, in declaration order.
	 */
	public static int frmDA_Step2 = 0 ;
	public static int frmDA_DeleteArray = 0 ;
	public static int frmDA_MsgTitle1 = 0 ;
	public static int frmDA_Msg1 = 0 ;

	// frmLunMap
	public static int frmLM_Step1 = 0 ;
	/**
	 * The frmLM_ keys take slots 130 to 134. These are distinct from the frmLMask_ keys below even
	 * though both names start with frmLM.
	 */
	public static int frmLM_Step2 = 0 ;
	public static int frmLM_Step3 = 0 ;
	public static int frmLM_LUN = 0 ;
	public static int frmLM_Change = 0 ;
	
	// frmLunMask
	public static int frmLMask_Step1 = 0 ;
	/**
	 * The frmLMask_ keys take slots 135 to 143. The two list keys come between Step1 and Step2
	 * both here and in the constructor, so this field is 136.
	 */
	public static int frmLMask_LUNList = 0 ;
	public static int frmLMask_PortList = 0 ;
	public static int frmLMask_Step2 = 0 ;
	public static int frmLMask_Step3 = 0 ;
	public static int frmLMask_Fun1 = 0 ;
	public static int frmLMask_Fun2 = 0 ;
	public static int frmLMask_Fun3 = 0 ;
	public static int frmLMask_Fun4 = 0 ;

	// frmMigration
	public static int frmMig_Step1 = 0 ;
	/**
	 * The frmMig_ keys take slots 144 to 149, in declaration order.
	 */
	public static int frmMig_Step2 = 0 ;
	public static int frmMig_RAIDLevel = 0 ;
	public static int frmMig_DiskNumber = 0 ;
	public static int frmMig_TotalDrives = 0 ;
	public static int frmMig_Migrate = 0 ;

	// frmEmail
	public static int frmEM_MailingList = 0 ;
	/**
	 * The frmEM_ keys take slots 150 to 170. Together they are the largest run of consecutive keys
	 * before the frmCA_ block.
	 */
	public static int frmEM_SMTPSetting = 0 ;
	public static int frmEM_EmailAddress = 0 ;
	public static int frmEM_SendTestEmail = 0 ;
	public static int frmEM_MailServerName = 0 ;
	public static int frmEM_FromEmailAddress = 0 ;
	public static int frmEM_UserName = 0 ;
	public static int frmEM_Password = 0 ;
	public static int frmEM_SMTPCheck = 0 ;
	public static int frmEM_Remove = 0 ;
	public static int frmEM_SMTPPOSTEvent = 0 ;
	public static int frmEM_MsgTitle1 = 0 ;
	public static int frmEM_Msg1 = 0 ;
	public static int frmEM_Msg2 = 0 ;
	public static int frmEM_Msg3 = 0 ;
	public static int frmEM_Msg4 = 0 ;
	public static int frmEM_Msg5 = 0 ;
	public static int frmEM_Msg6 = 0 ;
	public static int frmEM_Msg7 = 0 ;
	public static int frmEM_Msg8 = 0 ;
	public static int frmEM_Msg9 = 0 ;


	// frmMT
	public static int frmMT_Step1 = 0 ;
	/**
	 * The frmMT_ keys take slots 171 to 183, in declaration order.
	 */
	public static int frmMT_Step2 = 0 ;
	public static int frmMT_Verify = 0 ;
	public static int frmMT_Rebuild = 0 ;
	public static int frmMT_BGRW = 0 ;
	public static int frmMT_Start = 0 ;
	public static int frmMT_Stop = 0 ;
	public static int frmMT_Pause = 0 ;
	public static int frmMT_Low = 0 ;
	public static int frmMT_Middle = 0 ;
	public static int frmMT_High = 0 ;
	public static int frmMT_Operation = 0 ;
	public static int frmMT_Priority = 0 ;
	
	
	// frmADV
	public static int frmADV_Slicing = 0 ;
	/**
	 * The frmADV_ keys take slots 184 to 198. Each title key is followed by its Msg key, so a
	 * title and its message always sit in neighbouring slots.
	 */
	public static int frmADV_SlicingMsg = 0 ;
	public static int frmADV_Expansion = 0 ;
	public static int frmADV_ExpansionMsg = 0 ;
	public static int frmADV_Maintain = 0 ;
	public static int frmADV_MaintainMsg = 0 ;
	public static int frmADV_UpdateBrokenDisk = 0 ;
	public static int frmADV_UpdateBrokenDiskMsg = 0 ;
	public static int frmADV_Migration = 0 ;
	public static int frmADV_MigrationMsg = 0 ;
	public static int frmADV_LUNMap = 0 ;
	public static int frmADV_LUNMapMsg = 0 ;
	public static int frmADV_Snapshot = 0 ;
	public static int frmADV_SnapshotMsg = 0 ;
	public static int frmADV_Next = 0 ;


	// frmCA Create Array
	public static int frmCA_Step1 = 0 ;
	/**
	 * The frmCA_ keys take 30 consecutive slots, 199 to 228. They run through both blocks of
	 * declarations without a break, so frmCA_Step2 is 200.
	 */
	public static int frmCA_Step2 = 0 ;
	public static int frmCA_Step3 = 0 ;
	public static int frmCA_Step4 = 0 ;
	public static int frmCA_Step4Desc1 = 0 ;
	public static int frmCA_Step4Desc2 = 0 ;
	public static int frmCA_StripeSize = 0 ;
	public static int frmCA_SectorSize = 0 ;
	public static int frmCA_SectorSizeDesc512 = 0 ;
	public static int frmCA_SectorSizeDesc4096 = 0 ;
	public static int frmCA_StripeSizeDesc = 0 ;
	public static int frmCA_RLDesc = 0 ;
	public static int frmCA_RLDesc0 = 0 ;
	public static int frmCA_RLDesc1 = 0 ;
	public static int frmCA_RLDesc5 = 0 ;
	public static int frmCA_RLDesc6 = 0 ;
	public static int frmCA_RLDesc01 = 0 ;
	public static int frmCA_RLDescJBOD = 0 ;
	public static int frmCA_RAIDLevel = 0 ;
	public static int frmCA_EnhancedJBOD = 0 ;
	public static int frmCA_AutoLun = 0 ;
	
	/**
	 * This second block continues the frmCA_ numbering directly: frmCA_AutoLun is 219, this field
	 * is 220 and frmCA_Msg1 is 228.
	 */
	public static int frmCA_Opt1 = 0 ;
	public static int frmCA_Opt2 = 0 ;
	public static int frmCA_CreateArray = 0 ;
	public static int frmCA_Result1 = 0 ;
	public static int frmCA_Result2_1 = 0 ;
	public static int frmCA_Result2_2 = 0 ;
	public static int frmCA_Result3 = 0 ;
	public static int frmCA_MsgTitle1 = 0 ;
	public static int frmCA_Msg1 = 0 ;

	// frmAS
	public static int frmAS_Step1 = 0 ;
	/**
	 * Although the frmAS_ keys are declared before the frmASS_ keys, the constructor assigns them
	 * afterwards, so they take slots 269 to 272.
	 */
	public static int frmAS_Step2 = 0 ;
	public static int frmAS_Step3 = 0 ;
	public static int frmAS_Slice = 0 ;
	
	// frmASS
	public static int frmASS_Step1 = 0 ;
	/**
	 * The frmASS_ keys take slots 229 to 268, right after frmCA_Msg1. frmASS_Step1 is 229 and this
	 * field is 230.
	 */
	public static int frmASS_Step3 = 0 ;
	public static int frmASS_ShotList = 0 ;
	public static int frmASS_ShotNo = 0 ;
	public static int frmASS_Shot = 0 ;
	public static int frmASS_Status = 0 ;
	public static int frmASS_BackupVolume = 0 ;
	public static int frmASS_SourceVolume = 0 ;
	public static int frmASS_SplitNow = 0 ;
	public static int frmASS_SplitScheduling = 0 ;
	public static int frmASS_CancelScheduling = 0 ;
	public static int frmASS_DateChoose = 0 ;
	public static int frmASS_Array = 0 ;	
	public static int frmASS_Slice = 0 ;	
	public static int frmASS_JBOD = 0 ;	
	public static int frmASS_Func0 = 0 ;	
	public static int frmASS_Func1 = 0 ;	
	public static int frmASS_Func2 = 0 ;	
	public static int frmASS_Func3 = 0 ;	
	public static int frmASS_FuncDesc0 = 0 ;	
	public static int frmASS_FuncDesc1 = 0 ;	
	public static int frmASS_FuncDesc2 = 0 ;	
	public static int frmASS_FuncDesc3 = 0 ;	
	/**
	 * The key strings copy the field spelling exactly, so the language file must use
	 * frmASS_Resualt and its numbered forms for this text to load.
	 */
	public static int frmASS_Resualt = 0 ;	
	public static int frmASS_Resualt0 = 0 ;	
	public static int frmASS_Resualt1 = 0 ;	
	public static int frmASS_Resualt2 = 0 ;	
	public static int frmASS_Resualt3 = 0 ;
	public static int frmASS_Snapshot = 0 ;	
	public static int frmASS_SystemTime = 0 ;	
	public static int frmASS_ControllerTime = 0 ;	
	public static int frmASS_Msg1 = 0 ;	
	public static int frmASS_Available = 0 ;	
	public static int frmASS_Sync = 0 ;	
	public static int frmASS_Split = 0 ;	
	public static int frmASS_scheduling = 0 ;	
	public static int frmASS_SFailed = 0 ;	
	public static int frmASS_BFailed = 0 ;	
	public static int frmASS_SBError = 0 ;	
	public static int frmASS_Export = 0 ;	

	// frmST Controller Setting
	public static int frmST_Mode = 0 ;
	/**
	 * The frmST_ keys take slots 273 to 312. They come after the frmAS_ keys because of the
	 * constructor order.
	 */
	public static int frmST_Cache = 0 ;
	public static int frmST_MISC = 0 ;
	public static int frmST_WriteBuffer = 0 ;
	public static int frmST_WriteBufferHelp = 0 ;
	public static int frmST_RTSR = 0 ;
	public static int frmST_RTSRHelp = 0 ;
	public static int frmST_Prefetch = 0 ;
	public static int frmST_PrefetchHelp = 0 ;
	public static int frmST_Password = 0 ;
	public static int frmST_Password2 = 0 ;
	public static int frmST_Stripe = 0 ;
	public static int frmST_Minute = 0 ;
	public static int frmST_Hours = 0 ;
	public static int frmST_SMARTMode = 0 ;
	public static int frmST_SMARTModeHelp = 0 ;
	public static int frmST_NCQMode = 0 ;
	public static int frmST_NCQModeHelp = 0 ;
	public static int frmST_Time = 0 ;
	public static int frmST_SynchronizeCache = 0 ;
	public static int frmST_SynchronizeCacheHelp = 0 ;
	public static int frmST_DateChoose = 0 ;
	public static int frmST_More = 0 ;
	public static int frmST_Beeper = 0 ;
	public static int frmST_BeeperHelp = 0 ;
	public static int frmST_EQM1 = 0 ;
	public static int frmST_EQM1Help = 0 ;
	public static int frmST_EQM2 = 0 ;
	public static int frmST_EQM2Help = 0 ;
	public static int frmST_SANMode = 0 ;
	public static int frmST_SANModeHelp = 0 ;
	public static int frmST_Drive = 0 ;
	public static int frmST_DriveCache = 0 ;
	public static int frmST_DriveCacheHelp = 0 ;
	public static int frmST_DirveCacheSwitchOn = 0 ;
	public static int frmST_DirveCacheSwitchOff = 0 ;
	public static int frmST_Help = 0 ;
	public static int frmST_MsgTitle1 = 0 ;
	public static int frmST_MsgMsg1 = 0 ;
	public static int frmST_MsgMsg2 = 0 ;
	
	// ct
	public static int ct_Ctrl = 0 ;
	/**
	 * The ct_ keys take slots 313 to 329, in declaration order.
	 */
	public static int ct_Drive = 0 ;
	public static int ct_Model = 0 ;
	public static int ct_Revision = 0 ;
	public static int ct_Capacity = 0 ;
	public static int ct_Available = 0 ;
	public static int ct_Result1 = 0 ;
	public static int ct_Result2 = 0 ;
	public static int ct_Result3 = 0 ;
	public static int ct_Result4 = 0 ;
	public static int ct_Result5 = 0 ;
	public static int ct_Msg1 = 0 ;
	public static int ct_Msg2 = 0 ;
	public static int ct_Msg2_1 = 0 ;
	public static int ct_Msg2_2 = 0 ;
	public static int ct_Msg3 = 0 ;
	public static int ct_Msg4 = 0 ;

	// Interface
	public static int ct_IfArrayNo = 0 ;
	/**
	 * The ct_If keys continue from ct_Msg4 and take slots 330 to 350.
	 */
	public static int ct_IfStatus = 0 ;
	public static int ct_IfRAIDType = 0 ;
	public static int ct_IfStripeSize = 0 ;
	public static int ct_IfSectorSize = 0 ;
	public static int ct_IfRAIDLevel = 0 ;
	public static int ct_IfRebuildingParity = 0 ;
	public static int ct_IfInitializing = 0 ;
	public static int ct_IfRebuildingRAID = 0 ;
	public static int ct_IfVerifyingParity = 0 ;
	public static int ct_IfExpanding = 0 ;
	public static int ct_IfRefreshing = 0 ;
	public static int ct_IfMigrating = 0 ;
	public static int ct_IfCapacity = 0 ;
	public static int ct_IfSlice = 0 ;
	public static int ct_IfDriveNo = 0 ;
	public static int ct_IfType = 0 ;
	public static int ct_IfLockedReason = 0 ;
	public static int ct_IfJBODNo = 0 ;
	public static int ct_IfModel = 0 ;
	public static int ct_IfRevision = 0 ;
	


	//  Event Process
	public static int ep_Shot = 0 ;
	/**
	 * The ep_ keys take slots 351 to 428. ep_Shot is 351.
	 */
	public static int ep_Array = 0 ;
	public static int ep_Drive = 0 ;
	public static int ep_Create = 0 ;
	public static int ep_Resynchronize = 0 ;
	public static int ep_Initialization = 0 ;
	public static int ep_ParityVerification = 0 ;
	public static int ep_Expansion = 0 ;
	public static int ep_DriveRebuilding = 0 ;
	public static int ep_refreshment = 0 ;
	public static int ep_Migration = 0 ;
	public static int ep_Failed = 0 ;
	public static int ep_CompletedSuccessfully = 0 ;
	public static int ep_Cancelled = 0 ;
	public static int ep_Paused = 0 ;
	public static int ep_Started = 0 ;
	public static int ep_PluggedIn = 0 ;
	public static int ep_PluggedOut = 0 ;
	public static int ep_RebuildingStarted = 0 ;
	public static int ep_RebuildingCompleted = 0 ;
	public static int ep_RebuildingFailed = 0 ;
	public static int ep_AddingWarning = 0 ;
	public static int ep_48BitNotSupport = 0 ;
	public static int ep_SystemBootedSuccessfully = 0 ;
	public static int ep_SystemBootedFailed = 0 ;
	public static int ep_SerialPort = 0 ;
	public static int ep_MemoryModule = 0 ;
	public static int ep_ROMImage = 0 ;
	public static int ep_SATAChip = 0 ;
	public static int ep_CheckSucceeded = 0 ;
	public static int ep_CheckFailed = 0 ;
	public static int ep_Command = 0 ;
	public static int ep_InLBA = 0 ;
	public static int ep_Status = 0 ;
	public static int ep_Err = 0 ;
	public static int ep_Timeout = 0 ;
	public static int ep_EncounteredSlowRead = 0 ;
	public static int ep_EncounteredDataLoss = 0 ;
	public static int ep_EncounteredLUNMapCollision = 0 ;
	public static int ep_EncounteredCollision = 0 ;
	public static int ep_ExistsBadstripe = 0 ;
	public static int ep_IsHealthy = 0 ;
	public static int ep_IsUnhealthy = 0 ;
	public static int ep_ControllerRestarted = 0 ;
	public static int ep_RAIDFailed = 0 ;
	public static int ep_Failed2 = 0 ;
	public static int ep_JBOD = 0 ;
	public static int ep_SystemCode = 0 ;
	public static int ep_BootCode = 0 ;
	public static int ep_BIOSEFI = 0 ;
	public static int ep_Updating = 0 ;
	public static int ep_UpdateCompleted = 0 ;
	public static int ep_UpdateCompleted_NotNT = 0 ;
	public static int ep_UpdateCompleted_NT  = 0 ;
	public static int ep_UpdateFailed = 0 ;
	public static int ep_FanModule = 0 ;
	public static int ep_PowerModule = 0 ;
	public static int ep_Voltage = 0 ;
	public static int ep_BatteryTemperature = 0 ;
	public static int ep_CPUTemperature = 0 ;
	public static int ep_SataChipTemperature = 0 ;
	public static int ep_BackplaneTemperature = 0 ;
	public static int ep_Chassis = 0 ;
	public static int ep_Failed3 = 0 ;
	public static int ep_Normal = 0 ;
	public static int ep_Temper1 = 0 ;
	public static int ep_Temper2 = 0 ;
	public static int ep_EventNotificationonOn = 0 ;
	public static int ep_UndefinedEvent = 0 ;
	public static int ep_Array1 = 0 ;
	public static int ep_Degraded = 0 ;
	public static int ep_DeleteArray1 = 0 ;
	public static int ep_DeleteArray2 = 0 ;
	public static int ep_DeleteJBOD1 = 0 ;
	public static int ep_DeleteJBOD2 = 0 ;
	public static int ep_CreateArray1 = 0 ;
	public static int ep_CreateJBOD1 = 0 ;
	
	/**
	 * Declared after ep_CreateJBOD1 but assigned between ep_CreateArray1 and ep_CreateJBOD1, so
	 * the last three ep_ slots are 426, 427 for this field, and 428.
	 */
	public static int ep_Creative = 0 ;

	/**
	 * The ec_ keys take slots 429 to 499 in declaration order. The suffix in each name does not
	 * match its slot number: ec_00 is 429 and ec_10 is 445.
	 */
	public static int ec_00 = 0 ;
	public static int ec_01 = 0 ;
	public static int ec_02 = 0 ;
	public static int ec_03 = 0 ;
	public static int ec_04 = 0 ;
	public static int ec_05 = 0 ;
	public static int ec_06 = 0 ;
	public static int ec_07 = 0 ;
	public static int ec_08 = 0 ;
	public static int ec_09 = 0 ;
	public static int ec_0A = 0 ;
	public static int ec_0B = 0 ;
	public static int ec_0C = 0 ;
	public static int ec_0D = 0 ;
	public static int ec_0E = 0 ;
	public static int ec_0F = 0 ;
	public static int ec_10 = 0 ;
	public static int ec_11 = 0 ;
	public static int ec_12 = 0 ;
	public static int ec_13 = 0 ;
	public static int ec_14 = 0 ;
	public static int ec_15 = 0 ;
	public static int ec_16 = 0 ;
	public static int ec_17 = 0 ;
	public static int ec_18 = 0 ;
	public static int ec_19 = 0 ;
	public static int ec_1A = 0 ;
	public static int ec_1B = 0 ;
	public static int ec_1C = 0 ;	
	public static int ec_1D = 0 ;
	public static int ec_1E = 0 ;
	public static int ec_1F = 0 ;
	public static int ec_20 = 0 ;
	public static int ec_21 = 0 ;
	public static int ec_22 = 0 ;
	public static int ec_23 = 0 ;
	public static int ec_24 = 0 ;
	public static int ec_25 = 0 ;
	public static int ec_26 = 0 ;
	public static int ec_27 = 0 ;
	public static int ec_28 = 0 ;
	public static int ec_29 = 0 ;
	public static int ec_2A = 0 ;
	public static int ec_2B = 0 ;
	public static int ec_2C = 0 ;	
	public static int ec_2D = 0 ;
	public static int ec_2E = 0 ;
	public static int ec_2F = 0 ;
	public static int ec_30 = 0 ;
	public static int ec_31 = 0 ;
	public static int ec_32 = 0 ;
	public static int ec_33 = 0 ;
	public static int ec_34 = 0 ;
	public static int ec_35 = 0 ;
	public static int ec_36 = 0 ;
	public static int ec_37 = 0 ;
	public static int ec_38 = 0 ;
	public static int ec_39 = 0 ;
	public static int ec_3A = 0 ;
	public static int ec_3B = 0 ;
	public static int ec_3C = 0 ;	
	public static int ec_3D = 0 ;
	public static int ec_3E = 0 ;
	public static int ec_3F = 0 ;
	public static int ec_40 = 0 ;
	public static int ec_41 = 0 ;
	public static int ec_42 = 0 ;
	public static int ec_44 = 0 ;
	public static int ec_45 = 0 ;
	public static int ec_46 = 0 ;
	/**
	 * Assigned right after ec_46, so it takes slot 499.
	 */
	public static int ec_FE = 0 ;


	/**
	 * The pb_ keys take the last assigned slots, 500 to 507. Slots 508 to 1023 never get a key.
	 */
	public static int pb_OK = 0 ;
	public static int pb_Cancel = 0 ;
	public static int pb_Summary = 0 ;
	public static int pb_Confirm = 0 ;
	public static int pb_Time = 0 ;
	public static int pb_Msg_Wait = 0 ;
	public static int pb_Msg_Err = 0 ;
	public static int pb_WARNING = 0 ;







	/**
	 * Runs in a fixed order: clear both rows, give out slot numbers together with their key names,
	 * then load the text. SetLangs has to come last because its name match searches row 0, and row
	 * 0 is only filled by the assignments above it.
	 */
	public Langs()
	{
			// running index handed out to each key in turn
			int iIndex = 0 ;

			//with empty value zero length string
			for (int i = 0 ; i <= 1023 ; i++)
			{
				// Both rows are set to "" rather than left null. Slot 0, the unused slots and any
				// key missing from the language file therefore read as empty text. This also wipes
				// text kept from an earlier load.
				sLangs[0][i] = "" ;
				sLangs[1][i] = "" ;
			}
			
			// ++iIndex increments before the value is used, so the first key gets 1 and slot 0 is
			// never assigned. Slot 0 is therefore only reached by a field still at its initial 0.
			Main_AddController = ++iIndex ;
			// The row-0 string is the exact key the language file must contain. The lookup
			// compares file text against this string, not against the Java field name, so renaming
			// the field alone keeps existing files working.
			sLangs[0][Main_AddController] = "Main_AddController"; 
			
			Main_RemoveController = ++iIndex ;
			sLangs[0][Main_RemoveController] = "Main_RemoveController"; 
			Main_RemoveCheck = ++iIndex ;   
			sLangs[0][Main_RemoveCheck] = "Main_RemoveCheck";
			
			Main_CreateArray = ++iIndex ;
			sLangs[0][Main_CreateArray] = "Main_CreateArray"; 
			Main_DeleteArray = ++iIndex ;
			sLangs[0][Main_DeleteArray] = "Main_DeleteArray"; 
			Main_Preference = ++iIndex ;
			sLangs[0][Main_Preference] = "Main_Preference"; 
			Main_Email = ++iIndex ;
			sLangs[0][Main_Email] = "Main_Email"; 
			Main_Option = ++iIndex ;
			sLangs[0][Main_Option] = "Main_Option"; 
			Main_File = ++iIndex ;
			sLangs[0][Main_File] = "Main_File"; 
			Main_Exit = ++iIndex ;
			sLangs[0][Main_Exit] = "Main_Exit"; 
			Main_Help = ++iIndex ;
			sLangs[0][Main_Help] = "Main_Help"; 
			Main_About = ++iIndex ;
			sLangs[0][Main_About] = "Main_About"; 
			Main_Controller = ++iIndex ;
			sLangs[0][Main_Controller] = "Main_Controller"; 
			Main_ClearLog = ++iIndex ;
			sLangs[0][Main_ClearLog] = "Main_ClearLog"; 
			Main_UpdateSystemCode = ++iIndex ;
			sLangs[0][Main_UpdateSystemCode] = "Main_UpdateSystemCode"; 
			Main_Update = ++iIndex ;
			sLangs[0][Main_Update] = "Main_Update"; 
			Main_UpdateBootCode = ++iIndex ;
			sLangs[0][Main_UpdateBootCode] = "Main_UpdateBootCode"; 
			Main_UpdateBIOS_EFI = ++iIndex ;
			sLangs[0][Main_UpdateBIOS_EFI] = "Main_UpdateBIOS_EFI"; 
			Main_HelpCenter = ++iIndex ;
			sLangs[0][Main_HelpCenter] = "Main_HelpCenter"; 
			Main_LoadControllerList = ++iIndex ;
			sLangs[0][Main_LoadControllerList] = "Main_LoadControllerList"; 
			Main_ManualAddController = ++iIndex ;
			sLangs[0][Main_ManualAddController] = "Main_ManualAddController"; 
			Main_DumpControllerLog = ++iIndex ;
			sLangs[0][Main_DumpControllerLog] = "Main_DumpControllerLog"; 
			
			Main_Show = ++iIndex ;
			sLangs[0][Main_Show] = "Main_Show"; 
			
			Main_Array = ++iIndex ;
			sLangs[0][Main_Array] = "Main_Array"; 
			Main_Drives = ++iIndex ;
			sLangs[0][Main_Drives] = "Main_Drives"; 
			Main_Vendor = ++iIndex ;
			sLangs[0][Main_Vendor] = "Main_Vendor"; 
			Main_ModelName = ++iIndex ;
			sLangs[0][Main_ModelName] = "Main_ModelName"; 
			Main_ControllerName = ++iIndex ;
			sLangs[0][Main_ControllerName] = "Main_ControllerName"; 
			Main_SerialNo = ++iIndex ;
			sLangs[0][Main_SerialNo] = "Main_SerialNo"; 
			Main_Memory = ++iIndex ;
			sLangs[0][Main_Memory] = "Main_Memory"; 
			Main_SystemVersion = ++iIndex ;
			sLangs[0][Main_SystemVersion] = "Main_SystemVersion"; 
			Main_BootVersion = ++iIndex ;
			sLangs[0][Main_BootVersion] = "Main_BootVersion"; 
			Main_BIOSVersion = ++iIndex ;
			sLangs[0][Main_BIOSVersion] = "Main_BIOSVersion"; 
			Main_EFIVersion = ++iIndex ;
			sLangs[0][Main_EFIVersion] = "Main_EFIVersion"; 

			
			
			// Assigned before Main_Temperature, so this field gets 35 and Main_Temperature gets
			// 36.
			Main_BPTemperature = ++iIndex ;
			sLangs[0][Main_BPTemperature] = "Main_BPTemperature"; 
			Main_Temperature = ++iIndex ;
			sLangs[0][Main_Temperature] = "Main_Temperature"; 
			Main_Battery = ++iIndex ;
			sLangs[0][Main_Battery] = "Main_Battery"; 
			Main_BatteryModule = ++iIndex ;
			sLangs[0][Main_BatteryModule] = "Main_BatteryModule"; 
			Main_BatteryCapacity = ++iIndex ;
			sLangs[0][Main_BatteryCapacity] = "Main_BatteryCapacity"; 
			Main_Connected = ++iIndex ;
			sLangs[0][Main_Connected] = "Main_Connected"; 
			Main_Disconnected = ++iIndex ;
			sLangs[0][Main_Disconnected] = "Main_Disconnected"; 
			Main_Shutdowned = ++iIndex ;
			sLangs[0][Main_Shutdowned] = "Main_Shutdowned"; 
			Main_Fan = ++iIndex ;
			sLangs[0][Main_Fan] = "Main_Fan"; 
			Main_PowerSupply = ++iIndex ;
			sLangs[0][Main_PowerSupply] = "Main_PowerSupply"; 
			Main_Power = ++iIndex ;
			sLangs[0][Main_Power] = "Main_Power"; 
			Main_Firmware = ++iIndex ;
			sLangs[0][Main_Firmware] = "Main_Firmware"; 
			Main_Hardware = ++iIndex ;
			sLangs[0][Main_Hardware] = "Main_Hardware"; 
			Main_Updating = ++iIndex ;
			sLangs[0][Main_Updating] = "Main_Updating"; 
			Main_Shutdown = ++iIndex ;
			sLangs[0][Main_Shutdown] = "Main_Shutdown"; 
			Main_PCIe_Speed = ++iIndex ;
			sLangs[0][Main_PCIe_Speed] = "Main_PCIe_Speed"; 
			Main_PCIe_Lanes = ++iIndex ;
			sLangs[0][Main_PCIe_Lanes] = "Main_PCIe_Lanes"; 
			
					
			
			Main_Net = ++iIndex ;
			sLangs[0][Main_Net] = "Main_Net"; 
			Main_Host = ++iIndex ;
			sLangs[0][Main_Host] = "Main_Host"; 
			Main_IP = ++iIndex ;
			sLangs[0][Main_IP] = "Main_IP"; 
			Main_SerialNumber = ++iIndex ;
			sLangs[0][Main_SerialNumber] = "Main_SerialNumber"; 
			Main_ControllerName2 = ++iIndex ;
			sLangs[0][Main_ControllerName2] = "Main_ControllerName2"; 
			
			Main_Status = ++iIndex ;
			sLangs[0][Main_Status] = "Main_Status"; 
			Main_Drive = ++iIndex ;
			sLangs[0][Main_Drive] = "Main_Drive"; 
			Main_Status2 = ++iIndex ;
			sLangs[0][Main_Status2] = "Main_Status2"; 
			Main_Type = ++iIndex ;
			sLangs[0][Main_Type] = "Main_Type"; 
			Main_Model = ++iIndex ;
			sLangs[0][Main_Model] = "Main_Model"; 
			Main_Revision = ++iIndex ;
			sLangs[0][Main_Revision] = "Main_Revision"; 
			Main_Capacity = ++iIndex ;
			sLangs[0][Main_Capacity] = "Main_Capacity"; 
			
			Main_Event = ++iIndex ;
			sLangs[0][Main_Event] = "Main_Event"; 
			Main_DateTime = ++iIndex ;
			sLangs[0][Main_DateTime] = "Main_DateTime"; 
			Main_EventMessage = ++iIndex ;
			sLangs[0][Main_EventMessage] = "Main_EventMessage"; 
			
			Main_Snapshot = ++iIndex ;
			sLangs[0][Main_Snapshot] = "Main_Snapshot"; 
			Main_No = ++iIndex ;
			sLangs[0][Main_No] = "Main_No"; 
			Main_Status3 = ++iIndex ;
			sLangs[0][Main_Status3] = "Main_Status3"; 
			Main_Source = ++iIndex ;
			sLangs[0][Main_Source] = "Main_Source"; 
			Main_Backup = ++iIndex ;
			sLangs[0][Main_Backup] = "Main_Backup"; 
			Main_Progress = ++iIndex ;
			sLangs[0][Main_Progress] = "Main_Progress"; 
			Main_Export = ++iIndex ;
			sLangs[0][Main_Export] = "Main_Export"; 
			Main_DateTime2 = ++iIndex ;
			sLangs[0][Main_DateTime2] = "Main_DateTime2"; 
			
			Main_Slice = ++iIndex ;
			sLangs[0][Main_Slice] = "Main_Slice"; 
			Main_JBOD = ++iIndex ;
			sLangs[0][Main_JBOD] = "Main_JBOD"; 
			Main_Available = ++iIndex ;
			sLangs[0][Main_Available] = "Main_Available"; 
			Main_Sync = ++iIndex ;
			sLangs[0][Main_Sync] = "Main_Sync"; 
			Main_Split = ++iIndex ;
			sLangs[0][Main_Split] = "Main_Split"; 
			Main_scheduling = ++iIndex ;
			sLangs[0][Main_scheduling] = "Main_scheduling"; 
			Main_SFailed = ++iIndex ;  										    // SYNC FAILED
			sLangs[0][Main_SFailed] = "Main_SFailed"; 
			Main_BFailed = ++iIndex ;  										    // BROKEN
			sLangs[0][Main_BFailed] = "Main_BFailed"; 
			Main_SBError = ++iIndex ;  											// SYNC/BROKEN ERROR
			sLangs[0][Main_SBError] = "Main_SBError"; 
			
			
			Main_UpdateFirmware = ++iIndex ;
			sLangs[0][Main_UpdateFirmware] = "Main_UpdateFirmware";
			Main_UpdateFirmwareT1 = ++iIndex ;
			sLangs[0][Main_UpdateFirmwareT1] = "Main_UpdateFirmwareT1";
			Main_UpdateFirmwareT2 = ++iIndex ;
			sLangs[0][Main_UpdateFirmwareT2] = "Main_UpdateFirmwareT2";
			Main_UpdateFirmwareT3 = ++iIndex ;
			sLangs[0][Main_UpdateFirmwareT3] = "Main_UpdateFirmwareT3";
			Main_UpdateFirmwareT4 = ++iIndex ;
			sLangs[0][Main_UpdateFirmwareT4] = "Main_UpdateFirmwareT4";
			Main_UpdateFirmwareMsg1 = ++iIndex ;
			sLangs[0][Main_UpdateFirmwareMsg1] = "Main_UpdateFirmwareMsg1";
			Main_UpdateFirmwareMsg2 = ++iIndex ;
			sLangs[0][Main_UpdateFirmwareMsg2] = "Main_UpdateFirmwareMsg2";
			Main_UpdateFirmwareMsg3_1 = ++iIndex ;
			sLangs[0][Main_UpdateFirmwareMsg3_1] = "Main_UpdateFirmwareMsg3_1";
			Main_UpdateFirmwareMsg3_2 = ++iIndex ;
			sLangs[0][Main_UpdateFirmwareMsg3_2] = "Main_UpdateFirmwareMsg3_2";
			Main_UpdateFirmwareMsg4 = ++iIndex ;
			sLangs[0][Main_UpdateFirmwareMsg4] = "Main_UpdateFirmwareMsg4";

			Main_ChangeDL = ++iIndex ;
			sLangs[0][Main_ChangeDL] = "Main_ChangeDL";
			Main_ChangeDLMsg = ++iIndex ;
			sLangs[0][Main_ChangeDLMsg] = "Main_ChangeDLMsg";
			Main_ChangeDLMsg1 = ++iIndex ;
			sLangs[0][Main_ChangeDLMsg1] = "Main_ChangeDLMsg1";
			Main_ChangeDLMsg2 = ++iIndex ;
			sLangs[0][Main_ChangeDLMsg2] = "Main_ChangeDLMsg2";
			
			Main_DisconnectedMsg = ++iIndex ;
			sLangs[0][Main_DisconnectedMsg] = "Main_DisconnectedMsg";
			

			// The dlgSrv_ keys continue straight after Main_DisconnectedMsg at 98. Adding a
			// statement anywhere in this sequence shifts every later slot number by one. That does
			// no harm while all lookups go through these fields rather than through literal
			// numbers.
			dlgSrv_ControllerName = ++iIndex ;
			sLangs[0][dlgSrv_ControllerName] = "dlgSrv_ControllerName";
			dlgSrv_Password = ++iIndex ;
			sLangs[0][dlgSrv_Password] = "dlgSrv_Password";
			dlgSrv_Add = ++iIndex ;
			sLangs[0][dlgSrv_Add] = "dlgSrv_Add";
			dlgSrv_Cancel = ++iIndex ;
			sLangs[0][dlgSrv_Cancel] = "dlgSrv_Cancel";
			dlgSrv_MsgTitle1 = ++iIndex ;
			sLangs[0][dlgSrv_MsgTitle1] = "dlgSrv_MsgTitle1";
			dlgSrv_MsgMsg1 = ++iIndex ;
			sLangs[0][dlgSrv_MsgMsg1] = "dlgSrv_MsgMsg1";
			dlgSrv_MsgMsg2 = ++iIndex ;
			sLangs[0][dlgSrv_MsgMsg2] = "dlgSrv_MsgMsg2";
			dlgSrv_Host = ++iIndex ;
			sLangs[0][dlgSrv_Host] = "dlgSrv_Host";
			dlgSrv_IP = ++iIndex ;
			sLangs[0][dlgSrv_IP] = "dlgSrv_IP";
			dlgSrv_SerialNo = ++iIndex ;
			sLangs[0][dlgSrv_SerialNo] = "dlgSrv_SerialNo";
			dlgSrv_ControllerName2 = ++iIndex ;
			sLangs[0][dlgSrv_ControllerName2] = "dlgSrv_ControllerName2";
			dlgSrv_Model = ++iIndex ;
			sLangs[0][dlgSrv_Model] = "dlgSrv_Model";
			dlgSrv_BayNo = ++iIndex ;
			sLangs[0][dlgSrv_BayNo] = "dlgSrv_BayNo";
			

			dlgPwd_Txt1 = ++iIndex ;
			sLangs[0][dlgPwd_Txt1] = "dlgPwd_Txt1"; 
			dlgPwd_Msg1 = ++iIndex ;
			sLangs[0][dlgPwd_Msg1] = "dlgPwd_Msg1"; 
			
			dlgSI_Available = ++iIndex ;
			sLangs[0][dlgSI_Available] = "dlgSI_Available"; 
			dlgSI_SettingSize = ++iIndex ;
			sLangs[0][dlgSI_SettingSize] = "dlgSI_SettingSize"; 


			
			frmUBD_Step1 = ++iIndex ;
			sLangs[0][frmUBD_Step1] = "frmUBD_Step1"; 
			frmUBD_Step2 = ++iIndex ;
			sLangs[0][frmUBD_Step2] = "frmUBD_Step2"; 
			frmUBD_UnlockDrive = ++iIndex ;
			sLangs[0][frmUBD_UnlockDrive] = "frmUBD_UnlockDrive"; 
			frmUBD_MsgTitle1 = ++iIndex ;
			sLangs[0][frmUBD_MsgTitle1] = "frmUBD_MsgTitle1"; 
			frmUBD_Msg1 = ++iIndex ;
			sLangs[0][frmUBD_Msg1] = "frmUBD_Msg1"; 
			
			frmExp_Step1 = ++iIndex ;
			sLangs[0][frmExp_Step1] = "frmExp_Step1"; 
			frmExp_Step2 = ++iIndex ;
			sLangs[0][frmExp_Step2] = "frmExp_Step2"; 
			frmExp_DiskNumber = ++iIndex ;
			sLangs[0][frmExp_DiskNumber] = "frmExp_DiskNumber"; 
			frmExp_ExpandArray = ++iIndex ;
			sLangs[0][frmExp_ExpandArray] = "frmExp_ExpandArray"; 
			
			frmDA_Step1 = ++iIndex ;
			sLangs[0][frmDA_Step1] = "frmDA_Step1"; 
			frmDA_Step2 = ++iIndex ;
			sLangs[0][frmDA_Step2] = "frmDA_Step2"; 
			frmDA_DeleteArray = ++iIndex ;
			sLangs[0][frmDA_DeleteArray] = "frmDA_DeleteArray"; 
			frmDA_MsgTitle1 = ++iIndex ;
			sLangs[0][frmDA_MsgTitle1] = "frmDA_MsgTitle1"; 
			frmDA_Msg1 = ++iIndex ;
			sLangs[0][frmDA_Msg1] = "frmDA_Msg1"; 
			
			frmLM_Step1 = ++iIndex ;
			sLangs[0][frmLM_Step1] = "frmLM_Step1"; 
			frmLM_Step2 = ++iIndex ;
			sLangs[0][frmLM_Step2] = "frmLM_Step2"; 
			frmLM_Step3 = ++iIndex ;
			sLangs[0][frmLM_Step3] = "frmLM_Step3"; 
			frmLM_LUN = ++iIndex ;
			sLangs[0][frmLM_LUN] = "frmLM_LUN"; 
			frmLM_Change = ++iIndex ;
			sLangs[0][frmLM_Change] = "frmLM_Change"; 
			
			frmLMask_Step1 = ++iIndex ;
			sLangs[0][frmLMask_Step1] = "frmLMask_Step1"; 
			frmLMask_LUNList = ++iIndex ;
			sLangs[0][frmLMask_LUNList] = "frmLMask_LUNList"; 
			frmLMask_PortList = ++iIndex ;
			sLangs[0][frmLMask_PortList] = "frmLMask_PortList"; 
			frmLMask_Step2 = ++iIndex ;
			sLangs[0][frmLMask_Step2] = "frmLMask_Step2"; 
			frmLMask_Step3 = ++iIndex ;
			sLangs[0][frmLMask_Step3] = "frmLMask_Step3"; 
			frmLMask_Fun1 = ++iIndex ;
			sLangs[0][frmLMask_Fun1] = "frmLMask_Fun1"; 
			frmLMask_Fun2 = ++iIndex ;
			sLangs[0][frmLMask_Fun2] = "frmLMask_Fun2"; 
			frmLMask_Fun3 = ++iIndex ;
			sLangs[0][frmLMask_Fun3] = "frmLMask_Fun3"; 
			frmLMask_Fun4 = ++iIndex ;
			sLangs[0][frmLMask_Fun4] = "frmLMask_Fun4"; 
			
			frmMig_Step1 = ++iIndex ;
			sLangs[0][frmMig_Step1] = "frmMig_Step1"; 
			frmMig_Step2 = ++iIndex ;
			sLangs[0][frmMig_Step2] = "frmMig_Step2"; 
			frmMig_RAIDLevel = ++iIndex ;
			sLangs[0][frmMig_RAIDLevel] = "frmMig_RAIDLevel"; 
			frmMig_DiskNumber = ++iIndex ;
			sLangs[0][frmMig_DiskNumber] = "frmMig_DiskNumber"; 
			frmMig_TotalDrives = ++iIndex ;
			sLangs[0][frmMig_TotalDrives] = "frmMig_TotalDrives"; 
			frmMig_Migrate = ++iIndex ;
			sLangs[0][frmMig_Migrate] = "frmMig_Migrate"; 
			
			frmEM_MailingList = ++iIndex ;
			sLangs[0][frmEM_MailingList] = "frmEM_MailingList"; 
			frmEM_SMTPSetting = ++iIndex ;
			sLangs[0][frmEM_SMTPSetting] = "frmEM_SMTPSetting"; 
			frmEM_EmailAddress = ++iIndex ;
			sLangs[0][frmEM_EmailAddress] = "frmEM_EmailAddress"; 
			frmEM_SendTestEmail = ++iIndex ;
			sLangs[0][frmEM_SendTestEmail] = "frmEM_SendTestEmail"; 
			frmEM_MailServerName = ++iIndex ;
			sLangs[0][frmEM_MailServerName] = "frmEM_MailServerName"; 
			frmEM_FromEmailAddress = ++iIndex ;
			sLangs[0][frmEM_FromEmailAddress] = "frmEM_FromEmailAddress"; 
			frmEM_UserName = ++iIndex ;
			sLangs[0][frmEM_UserName] = "frmEM_UserName"; 
			frmEM_Password = ++iIndex ;
			sLangs[0][frmEM_Password] = "frmEM_Password"; 
			frmEM_SMTPCheck = ++iIndex ;
			sLangs[0][frmEM_SMTPCheck] = "frmEM_SMTPCheck"; 
			frmEM_Remove = ++iIndex ;
			sLangs[0][frmEM_Remove] = "frmEM_Remove"; 
			frmEM_SMTPPOSTEvent = ++iIndex ;
			sLangs[0][frmEM_SMTPPOSTEvent] = "frmEM_SMTPPOSTEvent"; 
			frmEM_MsgTitle1 = ++iIndex ;
			sLangs[0][frmEM_MsgTitle1] = "frmEM_MsgTitle1"; 
			frmEM_Msg1 = ++iIndex ;
			sLangs[0][frmEM_Msg1] = "frmEM_Msg1"; 
			frmEM_Msg2 = ++iIndex ;
			sLangs[0][frmEM_Msg2] = "frmEM_Msg2"; 
			frmEM_Msg3 = ++iIndex ;
			sLangs[0][frmEM_Msg3] = "frmEM_Msg3"; 
			frmEM_Msg4 = ++iIndex ;
			sLangs[0][frmEM_Msg4] = "frmEM_Msg4"; 
			frmEM_Msg5 = ++iIndex ;
			sLangs[0][frmEM_Msg5] = "frmEM_Msg5"; 
			frmEM_Msg6 = ++iIndex ;
			sLangs[0][frmEM_Msg6] = "frmEM_Msg6"; 
			frmEM_Msg7 = ++iIndex ;
			sLangs[0][frmEM_Msg7] = "frmEM_Msg7"; 
			frmEM_Msg8 = ++iIndex ;
			sLangs[0][frmEM_Msg8] = "frmEM_Msg8"; 
			frmEM_Msg9 = ++iIndex ;
			sLangs[0][frmEM_Msg9] = "frmEM_Msg9"; 
			
			frmMT_Step1 = ++iIndex ;
			sLangs[0][frmMT_Step1] = "frmMT_Step1"; 
			frmMT_Step2 = ++iIndex ;
			sLangs[0][frmMT_Step2] = "frmMT_Step2"; 
			frmMT_Verify = ++iIndex ;
			sLangs[0][frmMT_Verify] = "frmMT_Verify"; 
			frmMT_Rebuild = ++iIndex ;
			sLangs[0][frmMT_Rebuild] = "frmMT_Rebuild"; 
			frmMT_BGRW = ++iIndex ;
			sLangs[0][frmMT_BGRW] = "frmMT_BGRW"; 
			frmMT_Start = ++iIndex ;
			sLangs[0][frmMT_Start] = "frmMT_Start"; 
			frmMT_Stop = ++iIndex ;
			sLangs[0][frmMT_Stop] = "frmMT_Stop"; 
			frmMT_Pause = ++iIndex ;
			sLangs[0][frmMT_Pause] = "frmMT_Pause"; 
			frmMT_Low = ++iIndex ;
			sLangs[0][frmMT_Low] = "frmMT_Low"; 
			frmMT_Middle = ++iIndex ;
			sLangs[0][frmMT_Middle] = "frmMT_Middle"; 
			frmMT_High = ++iIndex ;
			sLangs[0][frmMT_High] = "frmMT_High";
			frmMT_Operation = ++iIndex ;
			sLangs[0][frmMT_Operation] = "frmMT_Operation"; 
			frmMT_Priority = ++iIndex ;
			sLangs[0][frmMT_Priority] = "frmMT_Priority"; 
			
			frmADV_Slicing = ++iIndex ;
			sLangs[0][frmADV_Slicing] = "frmADV_Slicing" ;
			frmADV_SlicingMsg = ++iIndex ;
			sLangs[0][frmADV_SlicingMsg] = "frmADV_SlicingMsg" ;
			frmADV_Expansion = ++iIndex ;
			sLangs[0][frmADV_Expansion] = "frmADV_Expansion" ;
			frmADV_ExpansionMsg = ++iIndex ;
			sLangs[0][frmADV_ExpansionMsg] = "frmADV_ExpansionMsg" ;
			frmADV_Maintain = ++iIndex ;
			sLangs[0][frmADV_Maintain] = "frmADV_Maintain" ;
			frmADV_MaintainMsg = ++iIndex ;
			sLangs[0][frmADV_MaintainMsg] = "frmADV_MaintainMsg" ;
			frmADV_UpdateBrokenDisk = ++iIndex ;
			sLangs[0][frmADV_UpdateBrokenDisk] = "frmADV_UpdateBrokenDisk" ;
			frmADV_UpdateBrokenDiskMsg = ++iIndex ;
			sLangs[0][frmADV_UpdateBrokenDiskMsg] = "frmADV_UpdateBrokenDiskMsg" ;
			frmADV_Migration = ++iIndex ;
			sLangs[0][frmADV_Migration] = "frmADV_Migration" ;
			frmADV_MigrationMsg = ++iIndex ;
			sLangs[0][frmADV_MigrationMsg] = "frmADV_MigrationMsg" ;
			frmADV_LUNMap = ++iIndex ;
			sLangs[0][frmADV_LUNMap] = "frmADV_LUNMap" ;
			frmADV_LUNMapMsg = ++iIndex ;
			sLangs[0][frmADV_LUNMapMsg] = "frmADV_LUNMapMsg" ;
			frmADV_Snapshot = ++iIndex ;
			sLangs[0][frmADV_Snapshot] = "frmADV_Snapshot" ;
			frmADV_SnapshotMsg = ++iIndex ;
			sLangs[0][frmADV_SnapshotMsg] = "frmADV_SnapshotMsg" ;
			frmADV_Next = ++iIndex ;
			sLangs[0][frmADV_Next] = "frmADV_Next" ;
			
			frmCA_Step1 = ++iIndex ;
			sLangs[0][frmCA_Step1] = "frmCA_Step1"; 
			frmCA_Step2 = ++iIndex ;
			sLangs[0][frmCA_Step2] = "frmCA_Step2"; 
			frmCA_Step3 = ++iIndex ;
			sLangs[0][frmCA_Step3] = "frmCA_Step3"; 
			frmCA_Step4 = ++iIndex ;
			sLangs[0][frmCA_Step4] = "frmCA_Step4"; 
			frmCA_Step4Desc1 = ++iIndex ;
			sLangs[0][frmCA_Step4Desc1] = "frmCA_Step4Desc1"; 
			frmCA_Step4Desc2 = ++iIndex ;
			sLangs[0][frmCA_Step4Desc2] = "frmCA_Step4Desc2"; 
			frmCA_StripeSize = ++iIndex ;
			sLangs[0][frmCA_StripeSize] = "frmCA_StripeSize"; 
			frmCA_SectorSize = ++iIndex ;
			sLangs[0][frmCA_SectorSize] = "frmCA_SectorSize"; 
			frmCA_SectorSizeDesc512 = ++iIndex ;
			sLangs[0][frmCA_SectorSizeDesc512] = "frmCA_SectorSizeDesc512"; 
			frmCA_SectorSizeDesc4096 = ++iIndex ;
			sLangs[0][frmCA_SectorSizeDesc4096] = "frmCA_SectorSizeDesc4096"; 
			frmCA_StripeSizeDesc = ++iIndex ;
			sLangs[0][frmCA_StripeSizeDesc] = "frmCA_StripeSizeDesc"; 
			frmCA_RLDesc = ++iIndex ;
			sLangs[0][frmCA_RLDesc] = "frmCA_RLDesc"; 
			frmCA_RLDesc0 = ++iIndex ;
			sLangs[0][frmCA_RLDesc0] = "frmCA_RLDesc0"; 
			frmCA_RLDesc1 = ++iIndex ;
			sLangs[0][frmCA_RLDesc1] = "frmCA_RLDesc1"; 
			frmCA_RLDesc5 = ++iIndex ;
			sLangs[0][frmCA_RLDesc5] = "frmCA_RLDesc5"; 
			frmCA_RLDesc6 = ++iIndex ;
			sLangs[0][frmCA_RLDesc6] = "frmCA_RLDesc6"; 
			frmCA_RLDesc01 = ++iIndex ;
			sLangs[0][frmCA_RLDesc01] = "frmCA_RLDesc01"; 
			frmCA_RLDescJBOD = ++iIndex ;
			sLangs[0][frmCA_RLDescJBOD] = "frmCA_RLDescJBOD"; 
			frmCA_RAIDLevel = ++iIndex ;
			sLangs[0][frmCA_RAIDLevel] = "frmCA_RAIDLevel"; 
			frmCA_EnhancedJBOD = ++iIndex ;
			sLangs[0][frmCA_EnhancedJBOD] = "frmCA_EnhancedJBOD"; 
			frmCA_AutoLun = ++iIndex ;
			sLangs[0][frmCA_AutoLun] = "frmCA_AutoLun"; 
			frmCA_Opt1 = ++iIndex ;
			sLangs[0][frmCA_Opt1] = "frmCA_Opt1"; 
			frmCA_Opt2 = ++iIndex ;
			sLangs[0][frmCA_Opt2] = "frmCA_Opt2"; 
			frmCA_CreateArray = ++iIndex ;
			sLangs[0][frmCA_CreateArray] = "frmCA_CreateArray"; 
			frmCA_Result1 = ++iIndex ;
			sLangs[0][frmCA_Result1] = "frmCA_Result1"; 
			frmCA_Result2_1 = ++iIndex ;
			sLangs[0][frmCA_Result2_1] = "frmCA_Result2_1"; 
			frmCA_Result2_2 = ++iIndex ;
			sLangs[0][frmCA_Result2_2] = "frmCA_Result2_2"; 
			frmCA_Result3 = ++iIndex ;
			sLangs[0][frmCA_Result3] = "frmCA_Result3"; 
			frmCA_MsgTitle1 = ++iIndex ;
			sLangs[0][frmCA_MsgTitle1] = "frmCA_MsgTitle1"; 
			frmCA_Msg1 = ++iIndex ;
			sLangs[0][frmCA_Msg1] = "frmCA_Msg1"; 
			

			// The frmASS_ keys are assigned before the frmAS_ keys, which reverses their
			// declaration order. That is why frmASS_Step1 gets 229 and frmAS_Step1 gets 269.
			frmASS_Step1 = ++iIndex ;
			sLangs[0][frmASS_Step1] = "frmASS_Step1"; 
			frmASS_Step3 = ++iIndex ;
			sLangs[0][frmASS_Step3] = "frmASS_Step3"; 
			frmASS_ShotList = ++iIndex ;
			sLangs[0][frmASS_ShotList] = "frmASS_ShotList"; 
			frmASS_ShotNo = ++iIndex ;
			sLangs[0][frmASS_ShotNo] = "frmASS_ShotNo"; 
			frmASS_Shot = ++iIndex ;
			sLangs[0][frmASS_Shot] = "frmASS_Shot"; 
			frmASS_Status = ++iIndex ;
			sLangs[0][frmASS_Status] = "frmASS_Status"; 
			frmASS_BackupVolume = ++iIndex ;
			sLangs[0][frmASS_BackupVolume] = "frmASS_BackupVolume"; 
			frmASS_SourceVolume = ++iIndex ;
			sLangs[0][frmASS_SourceVolume] = "frmASS_SourceVolume"; 
			frmASS_SplitNow = ++iIndex ;
			sLangs[0][frmASS_SplitNow] = "frmASS_SplitNow"; 
			frmASS_SplitScheduling = ++iIndex ;
			sLangs[0][frmASS_SplitScheduling] = "frmASS_SplitScheduling"; 
			frmASS_CancelScheduling = ++iIndex ;
			sLangs[0][frmASS_CancelScheduling] = "frmASS_CancelScheduling"; 
			frmASS_DateChoose = ++iIndex ;
			sLangs[0][frmASS_DateChoose] = "frmASS_DateChoose"; 
			frmASS_Array = ++iIndex ;
			sLangs[0][frmASS_Array] = "frmASS_Array"; 
			frmASS_Slice = ++iIndex ;
			sLangs[0][frmASS_Slice] = "frmASS_Slice"; 
			frmASS_JBOD = ++iIndex ;
			sLangs[0][frmASS_JBOD] = "frmASS_JBOD"; 
			frmASS_Func0 = ++iIndex ;
			sLangs[0][frmASS_Func0] = "frmASS_Func0"; 
			frmASS_Func1 = ++iIndex ;
			sLangs[0][frmASS_Func1] = "frmASS_Func1"; 
			frmASS_Func2 = ++iIndex ;
			sLangs[0][frmASS_Func2] = "frmASS_Func2"; 
			frmASS_Func3 = ++iIndex ;
			sLangs[0][frmASS_Func3] = "frmASS_Func3"; 
			frmASS_FuncDesc0 = ++iIndex ;
			sLangs[0][frmASS_FuncDesc0] = "frmASS_FuncDesc0"; 
			frmASS_FuncDesc1 = ++iIndex ;
			sLangs[0][frmASS_FuncDesc1] = "frmASS_FuncDesc1"; 
			frmASS_FuncDesc2 = ++iIndex ;
			sLangs[0][frmASS_FuncDesc2] = "frmASS_FuncDesc2"; 
			frmASS_FuncDesc3 = ++iIndex ;
			sLangs[0][frmASS_FuncDesc3] = "frmASS_FuncDesc3"; 
			frmASS_Resualt = ++iIndex ;
			sLangs[0][frmASS_Resualt] = "frmASS_Resualt"; 
			frmASS_Resualt0 = ++iIndex ;
			sLangs[0][frmASS_Resualt0] = "frmASS_Resualt0"; 
			frmASS_Resualt1 = ++iIndex ;
			sLangs[0][frmASS_Resualt1] = "frmASS_Resualt1"; 
			frmASS_Resualt2 = ++iIndex ;
			sLangs[0][frmASS_Resualt2] = "frmASS_Resualt2"; 
			frmASS_Resualt3 = ++iIndex ;
			sLangs[0][frmASS_Resualt3] = "frmASS_Resualt3"; 
			
			frmASS_Snapshot = ++iIndex ;
			sLangs[0][frmASS_Snapshot] = "frmASS_Snapshot"; 
			frmASS_SystemTime = ++iIndex ;
			sLangs[0][frmASS_SystemTime] = "frmASS_SystemTime"; 
			frmASS_ControllerTime = ++iIndex ;
			sLangs[0][frmASS_ControllerTime] = "frmASS_ControllerTime"; 
			frmASS_Msg1 = ++iIndex ;
			sLangs[0][frmASS_Msg1] = "frmASS_Msg1"; 
			frmASS_Available = ++iIndex ;
			sLangs[0][frmASS_Available] = "frmASS_Available"; 
			frmASS_Sync = ++iIndex ;
			sLangs[0][frmASS_Sync] = "frmASS_Sync"; 
			frmASS_Split = ++iIndex ;
			sLangs[0][frmASS_Split] = "frmASS_Split"; 
			frmASS_scheduling = ++iIndex ;
			sLangs[0][frmASS_scheduling] = "frmASS_scheduling"; 
			frmASS_SFailed = ++iIndex ;  							 	// SYNC FAILED
			sLangs[0][frmASS_SFailed] = "frmASS_SFailed"; 
			frmASS_BFailed = ++iIndex ;  								// BROKEN
			sLangs[0][frmASS_BFailed] = "frmASS_BFailed"; 
			frmASS_SBError = ++iIndex ;    								// SYNC/BROKEN ERROR
			sLangs[0][frmASS_SBError] = "frmASS_SBError"; 
			frmASS_Export = ++iIndex ;
			sLangs[0][frmASS_Export] = "frmASS_Export"; 
			
			// Placed after the last frmASS_ key, frmASS_Export at 268, so frmAS_Step1 gets 269.
			frmAS_Step1 = ++iIndex ;
			sLangs[0][frmAS_Step1] = "frmAS_Step1"; 
			frmAS_Step2 = ++iIndex ;
			sLangs[0][frmAS_Step2] = "frmAS_Step2"; 
			frmAS_Step3 = ++iIndex ;
			sLangs[0][frmAS_Step3] = "frmAS_Step3"; 
			frmAS_Slice = ++iIndex ;
			sLangs[0][frmAS_Slice] = "frmAS_Slice"; 
			
			
			frmST_Mode = ++iIndex ;
			sLangs[0][frmST_Mode] = "frmST_Mode"; 
			frmST_Cache = ++iIndex ;
			sLangs[0][frmST_Cache] = "frmST_Cache"; 

			frmST_MISC = ++iIndex ;
			sLangs[0][frmST_MISC] = "frmST_MISC"; 
			frmST_WriteBuffer = ++iIndex ;
			sLangs[0][frmST_WriteBuffer] = "frmST_WriteBuffer"; 
			frmST_WriteBufferHelp = ++iIndex ;
			sLangs[0][frmST_WriteBufferHelp] = "frmST_WriteBufferHelp"; 
			
			frmST_RTSR = ++iIndex ;
			sLangs[0][frmST_RTSR] = "frmST_RTSR"; 
			frmST_RTSRHelp = ++iIndex ;
			sLangs[0][frmST_RTSRHelp] = "frmST_RTSRHelp"; 

			frmST_Prefetch = ++iIndex ;
			sLangs[0][frmST_Prefetch] = "frmST_Prefetch"; 
			frmST_PrefetchHelp = ++iIndex ;
			sLangs[0][frmST_PrefetchHelp] = "frmST_PrefetchHelp"; 
			
			frmST_Password = ++iIndex ;
			sLangs[0][frmST_Password] = "frmST_Password"; 
			frmST_Password2 = ++iIndex ;
			sLangs[0][frmST_Password2] = "frmST_Password2"; 
			
			frmST_Stripe = ++iIndex ;
			sLangs[0][frmST_Stripe] = "frmST_Stripe"; 
			frmST_Minute = ++iIndex ;
			sLangs[0][frmST_Minute] = "frmST_Minute"; 
			frmST_Hours = ++iIndex ;
			sLangs[0][frmST_Hours] = "frmST_Hours"; 
			
			frmST_SMARTMode = ++iIndex ;
			sLangs[0][frmST_SMARTMode] = "frmST_SMARTMode"; 
			frmST_SMARTModeHelp = ++iIndex ;
			sLangs[0][frmST_SMARTModeHelp] = "frmST_SMARTModeHelp"; 
			
			frmST_NCQMode = ++iIndex ;
			sLangs[0][frmST_NCQMode] = "frmST_NCQMode"; 
			frmST_NCQModeHelp = ++iIndex ;
			sLangs[0][frmST_NCQModeHelp] = "frmST_NCQModeHelp"; 
			
			frmST_Time = ++iIndex ;
			sLangs[0][frmST_Time] = "frmST_Time"; 
			frmST_SynchronizeCache = ++iIndex ;
			sLangs[0][frmST_SynchronizeCache] = "frmST_SynchronizeCache"; 
			frmST_SynchronizeCacheHelp = ++iIndex ;
			sLangs[0][frmST_SynchronizeCacheHelp] = "frmST_SynchronizeCacheHelp"; 
			frmST_DateChoose = ++iIndex ;
			sLangs[0][frmST_DateChoose] = "frmST_DateChoose"; 

			frmST_More = ++iIndex ;
			sLangs[0][frmST_More] = "frmST_More"; 
			
			frmST_Beeper = ++iIndex ;
			sLangs[0][frmST_Beeper] = "frmST_Beeper"; 
			frmST_BeeperHelp = ++iIndex ;
			sLangs[0][frmST_BeeperHelp] = "frmST_BeeperHelp"; 

			frmST_EQM1 = ++iIndex ;
			sLangs[0][frmST_EQM1] = "frmST_EQM1"; 
			frmST_EQM1Help = ++iIndex ;
			sLangs[0][frmST_EQM1Help] = "frmST_EQM1Help"; 
			frmST_EQM2 = ++iIndex ;
			sLangs[0][frmST_EQM2] = "frmST_EQM2"; 
			frmST_EQM2Help = ++iIndex ;
			sLangs[0][frmST_EQM2Help] = "frmST_EQM2Help"; 

			frmST_SANMode = ++iIndex ;
			sLangs[0][frmST_SANMode] = "frmST_SANMode"; 
			frmST_SANModeHelp = ++iIndex ;
			sLangs[0][frmST_SANModeHelp] = "frmST_SANModeHelp"; 
			
			frmST_Drive = ++iIndex ;
			sLangs[0][frmST_Drive] = "frmST_Drive"; 
			frmST_DriveCache = ++iIndex ;
			sLangs[0][frmST_DriveCache] = "frmST_DriveCache"; 
			frmST_DriveCacheHelp = ++iIndex ;
			sLangs[0][frmST_DriveCacheHelp] = "frmST_DriveCacheHelp"; 
			frmST_DirveCacheSwitchOn = ++iIndex ;
			sLangs[0][frmST_DirveCacheSwitchOn] = "frmST_DirveCacheSwitchOn"; 
			frmST_DirveCacheSwitchOff = ++iIndex ;
			sLangs[0][frmST_DirveCacheSwitchOff] = "frmST_DirveCacheSwitchOff"; 
			
			frmST_Help = ++iIndex ;
			sLangs[0][frmST_Help] = "frmST_Help"; 
			
			frmST_MsgTitle1 = ++iIndex ;
			sLangs[0][frmST_MsgTitle1] = "frmST_MsgTitle1"; 
			frmST_MsgMsg1 = ++iIndex ;
			sLangs[0][frmST_MsgMsg1] = "frmST_MsgMsg1"; 
			frmST_MsgMsg2 = ++iIndex ;
			sLangs[0][frmST_MsgMsg2] = "frmST_MsgMsg2"; 
			

			// The ct_ keys start at 313, right after frmST_MsgMsg2 at 312.
			ct_Ctrl = ++iIndex ;
			sLangs[0][ct_Ctrl] = "ct_Ctrl"; 
			ct_Drive = ++iIndex ;
			sLangs[0][ct_Drive] = "ct_Drive"; 
			ct_Model = ++iIndex ;
			sLangs[0][ct_Model] = "ct_Model"; 
			ct_Revision = ++iIndex ;
			sLangs[0][ct_Revision] = "ct_Revision"; 
			ct_Capacity = ++iIndex ;
			sLangs[0][ct_Capacity] = "ct_Capacity"; 
			ct_Available = ++iIndex ;
			sLangs[0][ct_Available] = "ct_Available"; 
			ct_Result1 = ++iIndex ;
			sLangs[0][ct_Result1] = "ct_Result1"; 
			ct_Result2 = ++iIndex ;
			sLangs[0][ct_Result2] = "ct_Result2"; 
			ct_Result3 = ++iIndex ;
			sLangs[0][ct_Result3] = "ct_Result3"; 
			ct_Result4 = ++iIndex ;
			sLangs[0][ct_Result4] = "ct_Result4"; 
			ct_Result5 = ++iIndex ;
			sLangs[0][ct_Result5] = "ct_Result5"; 
			ct_Msg1 = ++iIndex ;
			sLangs[0][ct_Msg1] = "ct_Msg1"; 
			ct_Msg2 = ++iIndex ;
			sLangs[0][ct_Msg2] = "ct_Msg2"; 
			ct_Msg2_1 = ++iIndex ;
			sLangs[0][ct_Msg2_1] = "ct_Msg2_1"; 
			ct_Msg2_2 = ++iIndex ;
			sLangs[0][ct_Msg2_2] = "ct_Msg2_2"; 
			ct_Msg3 = ++iIndex ;
			sLangs[0][ct_Msg3] = "ct_Msg3"; 
			ct_Msg4 = ++iIndex ;
			sLangs[0][ct_Msg4] = "ct_Msg4"; 
			
			ct_IfArrayNo = ++iIndex ;
			sLangs[0][ct_IfArrayNo] = "ct_IfArrayNo"; 
			ct_IfStatus = ++iIndex ;
			sLangs[0][ct_IfStatus] = "ct_IfStatus"; 
			ct_IfRAIDType = ++iIndex ;
			sLangs[0][ct_IfRAIDType] = "ct_IfRAIDType"; 
			ct_IfStripeSize = ++iIndex ;
			sLangs[0][ct_IfStripeSize] = "ct_IfStripeSize"; 
			ct_IfSectorSize = ++iIndex ;
			sLangs[0][ct_IfSectorSize] = "ct_IfSectorSize"; 
			ct_IfRAIDLevel = ++iIndex ;
			sLangs[0][ct_IfRAIDLevel] = "ct_IfRAIDLevel"; 			
			
			
			ct_IfRebuildingParity = ++iIndex ;
			sLangs[0][ct_IfRebuildingParity] = "ct_IfRebuildingParity"; 
			ct_IfInitializing = ++iIndex ;
			sLangs[0][ct_IfInitializing] = "ct_IfInitializing"; 
			ct_IfRebuildingRAID = ++iIndex ;
			sLangs[0][ct_IfRebuildingRAID] = "ct_IfRebuildingRAID"; 
			ct_IfVerifyingParity = ++iIndex ;
			sLangs[0][ct_IfVerifyingParity] = "ct_IfVerifyingParity"; 
			ct_IfExpanding = ++iIndex ;
			sLangs[0][ct_IfExpanding] = "ct_IfExpanding"; 
			ct_IfRefreshing = ++iIndex ;
			sLangs[0][ct_IfRefreshing] = "ct_IfRefreshing"; 
			ct_IfMigrating = ++iIndex ;
			sLangs[0][ct_IfMigrating] = "ct_IfMigrating"; 
			ct_IfCapacity = ++iIndex ;
			sLangs[0][ct_IfCapacity] = "ct_IfCapacity"; 
			ct_IfSlice = ++iIndex ;
			sLangs[0][ct_IfSlice] = "ct_IfSlice"; 
			ct_IfDriveNo = ++iIndex ;
			sLangs[0][ct_IfDriveNo] = "ct_IfDriveNo"; 
			ct_IfType = ++iIndex ;
			sLangs[0][ct_IfType] = "ct_IfType"; 
			ct_IfLockedReason = ++iIndex ;
			sLangs[0][ct_IfLockedReason] = "ct_IfLockedReason"; 
			ct_IfJBODNo = ++iIndex ;
			sLangs[0][ct_IfJBODNo] = "ct_IfJBODNo"; 
			ct_IfModel = ++iIndex ;
			sLangs[0][ct_IfModel] = "ct_IfModel"; 
			ct_IfRevision = ++iIndex ;
			sLangs[0][ct_IfRevision] = "ct_IfRevision"; 

			

			// The ep_ block starts at 351, continuing from ct_IfRevision at 350.
			ep_Shot = ++iIndex ;
			sLangs[0][ep_Shot] = "ep_Shot"; 
			ep_Array = ++iIndex ;
			sLangs[0][ep_Array] = "ep_Array"; 
			ep_Drive = ++iIndex ;
			sLangs[0][ep_Drive] = "ep_Drive"; 
			ep_Create = ++iIndex ;
			sLangs[0][ep_Create] = "ep_Create"; 
			ep_Resynchronize = ++iIndex ;
			sLangs[0][ep_Resynchronize] = "ep_Resynchronize"; 
			ep_Initialization = ++iIndex ;
			sLangs[0][ep_Initialization] = "ep_Initialization"; 
			ep_ParityVerification = ++iIndex ;
			sLangs[0][ep_ParityVerification] = "ep_ParityVerification"; 
			ep_Expansion = ++iIndex ;
			sLangs[0][ep_Expansion] = "ep_Expansion"; 
			ep_DriveRebuilding = ++iIndex ;
			sLangs[0][ep_DriveRebuilding] = "ep_DriveRebuilding"; 
			ep_refreshment = ++iIndex ;
			sLangs[0][ep_refreshment] = "ep_refreshment"; 
			ep_Migration = ++iIndex ;
			sLangs[0][ep_Migration] = "ep_Migration"; 
			ep_Failed = ++iIndex ;
			sLangs[0][ep_Failed] = "ep_Failed"; 
			ep_CompletedSuccessfully = ++iIndex ;
			sLangs[0][ep_CompletedSuccessfully] = "ep_CompletedSuccessfully"; 
			ep_Cancelled = ++iIndex ;
			sLangs[0][ep_Cancelled] = "ep_Cancelled"; 
			ep_Paused = ++iIndex ;
			sLangs[0][ep_Paused] = "ep_Paused"; 
			ep_Started = ++iIndex ;
			sLangs[0][ep_Started] = "ep_Started"; 
			ep_PluggedIn = ++iIndex ;
			sLangs[0][ep_PluggedIn] = "ep_PluggedIn"; 
			ep_PluggedOut = ++iIndex ;
			sLangs[0][ep_PluggedOut] = "ep_PluggedOut"; 
			ep_RebuildingStarted = ++iIndex ;
			sLangs[0][ep_RebuildingStarted] = "ep_RebuildingStarted"; 
			ep_RebuildingCompleted = ++iIndex ;
			sLangs[0][ep_RebuildingCompleted] = "ep_RebuildingCompleted"; 
			ep_RebuildingFailed = ++iIndex ;
			sLangs[0][ep_RebuildingFailed] = "ep_RebuildingFailed"; 
			ep_AddingWarning = ++iIndex ;
			sLangs[0][ep_AddingWarning] = "ep_AddingWarning"; 
			ep_48BitNotSupport = ++iIndex ;
			sLangs[0][ep_48BitNotSupport] = "ep_48BitNotSupport"; 
			ep_SystemBootedSuccessfully = ++iIndex ;
			sLangs[0][ep_SystemBootedSuccessfully] = "ep_SystemBootedSuccessfully"; 
			ep_SystemBootedFailed = ++iIndex ;
			sLangs[0][ep_SystemBootedFailed] = "ep_SystemBootedFailed"; 
			ep_SerialPort = ++iIndex ;
			sLangs[0][ep_SerialPort] = "ep_SerialPort"; 
			ep_MemoryModule = ++iIndex ;
			sLangs[0][ep_MemoryModule] = "ep_MemoryModule"; 
			ep_ROMImage = ++iIndex ;
			sLangs[0][ep_ROMImage] = "ep_ROMImage"; 
			ep_SATAChip = ++iIndex ;
			sLangs[0][ep_SATAChip] = "ep_SATAChip"; 
			ep_CheckSucceeded = ++iIndex ;
			sLangs[0][ep_CheckSucceeded] = "ep_CheckSucceeded"; 
			ep_CheckFailed = ++iIndex ;
			sLangs[0][ep_CheckFailed] = "ep_CheckFailed"; 
			ep_Command = ++iIndex ;
			sLangs[0][ep_Command] = "ep_Command"; 
			ep_InLBA = ++iIndex ;
			sLangs[0][ep_InLBA] = "ep_InLBA"; 
			ep_Status = ++iIndex ;
			sLangs[0][ep_Status] = "ep_Status"; 
			ep_Err = ++iIndex ;
			sLangs[0][ep_Err] = "ep_Err"; 
			ep_Timeout = ++iIndex ;
			sLangs[0][ep_Timeout] = "ep_Timeout"; 
			ep_EncounteredSlowRead = ++iIndex ;
			sLangs[0][ep_EncounteredSlowRead] = "ep_EncounteredSlowRead"; 
			ep_EncounteredDataLoss = ++iIndex ;
			sLangs[0][ep_EncounteredDataLoss] = "ep_EncounteredDataLoss"; 
			ep_EncounteredLUNMapCollision = ++iIndex ;
			sLangs[0][ep_EncounteredLUNMapCollision] = "ep_EncounteredLUNMapCollision"; 
			ep_EncounteredCollision = ++iIndex ;
			sLangs[0][ep_EncounteredCollision] = "ep_EncounteredCollision"; 
			ep_ExistsBadstripe = ++iIndex ;
			sLangs[0][ep_ExistsBadstripe] = "ep_ExistsBadstripe"; 
			ep_IsHealthy = ++iIndex ;
			sLangs[0][ep_IsHealthy] = "ep_IsHealthy"; 
			ep_IsUnhealthy = ++iIndex ;
			sLangs[0][ep_IsUnhealthy] = "ep_IsUnhealthy"; 
			ep_ControllerRestarted = ++iIndex ;
			sLangs[0][ep_ControllerRestarted] = "ep_ControllerRestarted"; 
			ep_RAIDFailed = ++iIndex ;
			sLangs[0][ep_RAIDFailed] = "ep_RAIDFailed"; 
			ep_Failed2 = ++iIndex ;
			sLangs[0][ep_Failed2] = "ep_Failed2"; 
			ep_JBOD = ++iIndex ;
			sLangs[0][ep_JBOD] = "ep_JBOD"; 
			ep_SystemCode = ++iIndex ;
			sLangs[0][ep_SystemCode] = "ep_SystemCode"; 
			ep_BootCode = ++iIndex ;
			sLangs[0][ep_BootCode] = "ep_BootCode"; 
			ep_BIOSEFI = ++iIndex ;
			sLangs[0][ep_BIOSEFI] = "ep_BIOSEFI"; 
			ep_Updating = ++iIndex ;
			sLangs[0][ep_Updating] = "ep_Updating"; 
			ep_UpdateCompleted = ++iIndex ;
			sLangs[0][ep_UpdateCompleted] = "ep_UpdateCompleted"; 
			
			ep_UpdateCompleted_NotNT = ++iIndex ;
			sLangs[0][ep_UpdateCompleted_NotNT] = "ep_UpdateCompleted_NotNT"; 
			ep_UpdateCompleted_NT = ++iIndex ;
			sLangs[0][ep_UpdateCompleted_NT] = "ep_UpdateCompleted_NT"; 
			
			
			ep_UpdateFailed = ++iIndex ;
			sLangs[0][ep_UpdateFailed] = "ep_UpdateFailed"; 
			ep_FanModule = ++iIndex ;
			sLangs[0][ep_FanModule] = "ep_FanModule"; 
			ep_PowerModule = ++iIndex ;
			sLangs[0][ep_PowerModule] = "ep_PowerModule"; 
			ep_Voltage = ++iIndex ;
			sLangs[0][ep_Voltage] = "ep_Voltage";
			ep_BatteryTemperature = ++iIndex ;
			sLangs[0][ep_BatteryTemperature] = "ep_BatteryTemperature";
			ep_CPUTemperature = ++iIndex ;
			sLangs[0][ep_CPUTemperature] = "ep_CPUTemperature";
			ep_SataChipTemperature = ++iIndex ;
			sLangs[0][ep_SataChipTemperature] = "ep_SataChipTemperature";
			ep_BackplaneTemperature = ++iIndex ;
			sLangs[0][ep_BackplaneTemperature] = "ep_BackplaneTemperature";
			
			
			ep_Chassis = ++iIndex ;
			sLangs[0][ep_Chassis] = "ep_Chassis"; 
			ep_Failed3 = ++iIndex ;
			sLangs[0][ep_Failed3] = "ep_Failed3"; 
			ep_Normal = ++iIndex ;
			sLangs[0][ep_Normal] = "ep_Normal"; 
			ep_Temper1 = ++iIndex ;
			sLangs[0][ep_Temper1] = "ep_Temper1"; 
			ep_Temper2 = ++iIndex ;
			sLangs[0][ep_Temper2] = "ep_Temper2"; 
			ep_EventNotificationonOn = ++iIndex ;
			sLangs[0][ep_EventNotificationonOn] = "ep_EventNotificationonOn"; 
			ep_UndefinedEvent = ++iIndex ;
			sLangs[0][ep_UndefinedEvent] = "ep_UndefinedEvent"; 
			ep_Array1 = ++iIndex ;
			sLangs[0][ep_Array1] = "ep_Array1"; 
			ep_Degraded = ++iIndex ;
			sLangs[0][ep_Degraded] = "ep_Degraded"; 
			ep_DeleteArray1 = ++iIndex ;
			sLangs[0][ep_DeleteArray1] = "ep_DeleteArray1"; 
			ep_DeleteArray2 = ++iIndex ;
			sLangs[0][ep_DeleteArray2] = "ep_DeleteArray2"; 
			ep_DeleteJBOD1 = ++iIndex ;
			sLangs[0][ep_DeleteJBOD1] = "ep_DeleteJBOD1"; 
			ep_DeleteJBOD2 = ++iIndex ;
			sLangs[0][ep_DeleteJBOD2] = "ep_DeleteJBOD2"; 
			ep_CreateArray1 = ++iIndex ;
			sLangs[0][ep_CreateArray1] = "ep_CreateArray1"; 
			// Assigned between ep_CreateArray1 at 426 and ep_CreateJBOD1 at 428, so this key gets
			// 427.
			ep_Creative = ++iIndex ;
			sLangs[0][ep_Creative] = "ep_Creative"; 
			ep_CreateJBOD1 = ++iIndex ;
			sLangs[0][ep_CreateJBOD1] = "ep_CreateJBOD1"; 
			
			

			// Each line assigns five slot numbers from left to right, so ec_00 is 429 and ec_04 is
			// 433. The line after it writes the five key names into row 0 for those slots.
			ec_00 = ++iIndex ;  	ec_01 = ++iIndex ;	ec_02 = ++iIndex ;	ec_03 = ++iIndex ;	ec_04 = ++iIndex ;
			sLangs[0][ec_00] = "ec_00" ; sLangs[0][ec_01] = "ec_01" ;sLangs[0][ec_02] = "ec_02" ;sLangs[0][ec_03] = "ec_03" ;sLangs[0][ec_04] = "ec_04" ; 

			ec_05 = ++iIndex ;  ec_06 = ++iIndex ;	ec_07 = ++iIndex ;	ec_08 = ++iIndex ;	ec_09 = ++iIndex ;
			sLangs[0][ec_05] = "ec_05" ; sLangs[0][ec_06] = "ec_06" ;sLangs[0][ec_07] = "ec_07" ;sLangs[0][ec_08] = "ec_08" ;sLangs[0][ec_09] = "ec_09" ; 
			ec_0A = ++iIndex ;  ec_0B = ++iIndex ;	ec_0C = ++iIndex ;	ec_0D = ++iIndex ;	ec_0E = ++iIndex ;
			sLangs[0][ec_0A] = "ec_0A" ; sLangs[0][ec_0B] = "ec_0B" ;sLangs[0][ec_0C] = "ec_0C" ;sLangs[0][ec_0D] = "ec_0D" ;sLangs[0][ec_0E] = "ec_0E" ; 
			ec_0F = ++iIndex ;  ec_10 = ++iIndex ;	ec_11 = ++iIndex ;	ec_12 = ++iIndex ;	ec_13 = ++iIndex ;
			sLangs[0][ec_0F] = "ec_0F" ; sLangs[0][ec_10] = "ec_10" ;sLangs[0][ec_11] = "ec_11" ;sLangs[0][ec_12] = "ec_12" ;sLangs[0][ec_13] = "ec_13" ; 
			ec_14 = ++iIndex ;  ec_15 = ++iIndex ;	ec_16 = ++iIndex ;	ec_17 = ++iIndex ;	ec_18 = ++iIndex ;
			sLangs[0][ec_14] = "ec_14" ; sLangs[0][ec_15] = "ec_15" ;sLangs[0][ec_16] = "ec_16" ;sLangs[0][ec_17] = "ec_17" ;sLangs[0][ec_18] = "ec_18" ; 
			ec_19 = ++iIndex ;  ec_1A = ++iIndex ;	ec_1B = ++iIndex ;	ec_1C = ++iIndex ;	ec_1D = ++iIndex ;
			sLangs[0][ec_19] = "ec_19" ; sLangs[0][ec_1A] = "ec_1A" ;sLangs[0][ec_1B] = "ec_1B" ;sLangs[0][ec_1C] = "ec_1C" ;sLangs[0][ec_1D] = "ec_1D" ; 
			ec_1E = ++iIndex ;  ec_1F = ++iIndex ;	ec_20 = ++iIndex ;	ec_21 = ++iIndex ;	ec_22 = ++iIndex ;
			sLangs[0][ec_1E] = "ec_1E" ; sLangs[0][ec_1F] = "ec_1F" ;sLangs[0][ec_20] = "ec_20" ;sLangs[0][ec_21] = "ec_21" ;sLangs[0][ec_22] = "ec_22" ; 
			ec_23 = ++iIndex ;  ec_24 = ++iIndex ;	ec_25 = ++iIndex ;	ec_26 = ++iIndex ;	ec_27 = ++iIndex ;
			sLangs[0][ec_23] = "ec_23" ; sLangs[0][ec_24] = "ec_24" ;sLangs[0][ec_25] = "ec_25" ;sLangs[0][ec_26] = "ec_26" ;sLangs[0][ec_27] = "ec_27" ; 
			ec_28 = ++iIndex ;  ec_29 = ++iIndex ;	ec_2A = ++iIndex ;	ec_2B = ++iIndex ;	ec_2C = ++iIndex ;
			sLangs[0][ec_28] = "ec_28" ; sLangs[0][ec_29] = "ec_29" ;sLangs[0][ec_2A] = "ec_2A" ;sLangs[0][ec_2B] = "ec_2B" ;sLangs[0][ec_2C] = "ec_2C" ; 
			ec_2D = ++iIndex ;  ec_2E = ++iIndex ;	ec_2F = ++iIndex ;	ec_30 = ++iIndex ;	ec_31 = ++iIndex ;
			sLangs[0][ec_2D] = "ec_2D" ; sLangs[0][ec_2E] = "ec_2E" ;sLangs[0][ec_2F] = "ec_2F" ;sLangs[0][ec_30] = "ec_30" ;sLangs[0][ec_31] = "ec_31" ; 
			ec_32 = ++iIndex ;  ec_33 = ++iIndex ;	ec_34 = ++iIndex ;	ec_35 = ++iIndex ;	ec_36 = ++iIndex ;
			sLangs[0][ec_32] = "ec_32" ; sLangs[0][ec_33] = "ec_33" ;sLangs[0][ec_34] = "ec_34" ;sLangs[0][ec_35] = "ec_35" ;sLangs[0][ec_36] = "ec_36" ; 
			ec_37 = ++iIndex ;  ec_38 = ++iIndex ;	ec_39 = ++iIndex ;	ec_3A = ++iIndex ;	ec_3B = ++iIndex ;
			sLangs[0][ec_37] = "ec_37" ; sLangs[0][ec_38] = "ec_38" ;sLangs[0][ec_39] = "ec_39" ;sLangs[0][ec_3A] = "ec_3A" ;sLangs[0][ec_3B] = "ec_3B" ; 
			ec_3C = ++iIndex ;  ec_3D = ++iIndex ;	ec_3E = ++iIndex ;	ec_3F = ++iIndex ;	ec_40 = ++iIndex ;
			sLangs[0][ec_3C] = "ec_3C" ; sLangs[0][ec_3D] = "ec_3D" ;sLangs[0][ec_3E] = "ec_3E" ;sLangs[0][ec_3F] = "ec_3F" ;sLangs[0][ec_40] = "ec_40" ; 
			ec_41 = ++iIndex ;  ec_42 = ++iIndex ;	ec_44 = ++iIndex ;	ec_45 = ++iIndex ;	ec_46 = ++iIndex ;
			sLangs[0][ec_41] = "ec_41" ; sLangs[0][ec_42] = "ec_42" ;sLangs[0][ec_44] = "ec_44" ;sLangs[0][ec_45] = "ec_45" ;sLangs[0][ec_46] = "ec_48" ; 
			// Gets 499, the last ec_ slot.
			ec_FE = ++iIndex ;  
			sLangs[0][ec_FE] = "ec_FE" ; 



			// The pb_ keys start at 500 and run to pb_WARNING at 507.
			pb_OK = ++iIndex ;
			sLangs[0][pb_OK] = "pb_OK" ;
			pb_Cancel = ++iIndex ;
			sLangs[0][pb_Cancel] = "pb_Cancel" ;
			pb_Summary = ++iIndex ;
			sLangs[0][pb_Summary] = "pb_Summary" ;
			pb_Confirm = ++iIndex ;
			sLangs[0][pb_Confirm] = "pb_Confirm" ;
			pb_Time = ++iIndex ;
			sLangs[0][pb_Time] = "pb_Time" ;
			pb_Msg_Wait = ++iIndex ;
			sLangs[0][pb_Msg_Wait] = "pb_Msg_Wait" ;
			pb_Msg_Err = ++iIndex ;
			sLangs[0][pb_Msg_Err] = "pb_Msg_Err" ;
			pb_WARNING = ++iIndex ;
			sLangs[0][pb_WARNING] = "pb_WARNING" ;

			// Loads row 1 now that row 0 is complete. The choice of file is made inside SetLangs
			// through CheckLangs. An IOException while reading is printed and swallowed there, and
			// the affected text stays "".
			SetLangs(1) ;

	}
	
	/**
	 * Returns the language code that SetLangs acts on: 2 picks the Japanese resource and any other
	 * value picks the English one. The customer check sets the starting value, and the first line
	 * of a readable settings file can override it. Any other line, or a file that cannot be read,
	 * keeps that starting value.
	 */
	public static int CheckLangs()
	{
		// Used when neither the customer check nor the settings file changes it.
		int iLangs = 1;
		
		// For the yano customer the code starts at 2, so without a settings file that customer
		// gets the Japanese text. A "Langs = en" line can still switch it to 1.
		if (Customer.getCustomer() == Customer.CUSTOMER.yano) iLangs = 2;
		try
		{
			// The path is relative to the process working directory, not to the class or its jar.
			// A missing file raises FileNotFoundException, which is an IOException, so it is
			// handled below and the starting value stands.
			FileReader fr = new FileReader("./Log/LangsSetting.txt");
			BufferedReader br = new BufferedReader(fr);
			// Only the first line is read, and any later lines are ignored. An empty file makes
			// readLine return null, which leaves the starting value.
			String str = br.readLine();
			if (str != null)
			{
				// The comparison is exact and case-sensitive, with no trimming. "Langs = jp" gives
				// 2, but "Langs=jp" or "Langs = jp " with a trailing space matches neither branch
				// and keeps the starting value.
				if (str.equals("Langs = en"))
					iLangs = 1;
				else if (str.equals("Langs = jp"))
					iLangs = 2;
			}
			// Closing the BufferedReader also closes the FileReader beneath it, so the next close
			// acts on a reader that is already closed and has no further effect.
			br.close();
			fr.close();		
		}
		catch(IOException ex)
		{
			// The error goes to standard output and the method still returns the code chosen so
			// far.
			System.out.println("CheckLangs IOException");
		}
		
		return iLangs;
	}
		
	/**
	 * Reads the chosen language resource and copies each matching text into row 1. Row 1 is not
	 * cleared first, so on a repeat call only keys present in the new file are overwritten. Keys
	 * absent from it keep the text from the earlier load.
	 */
	public static void SetLangs(int langCode)
	{
		try
		{			
			BufferedReader br = null;			
			String sLineStr = "" ;
			String sLeft = "" ;
			String sRight = "" ;
			int iFind = -1 ;

			// CheckLangs is asked on every call. Its result drives the switch below and is also
			// stored in PageDataDB.iLangsType.
			PageDataDB.iLangsType = CheckLangs();
			// Case 2 selects the Japanese file. Every other value, including 1, goes to the
			// English file.
			switch(PageDataDB.iLangsType)	
			{
				case 2:
				{
					try
					{
						// getResource with a bare file name resolves relative to the package of
						// Langs, so both .txt files must sit beside this class in velrifen.
						URL url = Langs.class.getResource("Langs_jp.txt");
						// The Japanese file is decoded as Shift-JIS, so it has to be saved in that
						// encoding for its text to read back correctly.
						br = new BufferedReader(
						 new InputStreamReader(url.openStream(),"SHIFT-JIS"));
				 	}
					catch(IOException ex)
					{
						System.out.println("SetLangs IOException : " + ex);
						// If opening the Japanese stream throws IOException, the English file is
						// read instead. PageDataDB.iLangsType still holds 2 in that case, even
						// though the loaded text is English.
						URL url = Langs.class.getResource("Langs_en.txt");
						// No charset is given, so the English file is decoded with the platform
						// default charset.
						br = new BufferedReader(
						 new InputStreamReader(url.openStream()));
					}
				}
				break;
				
				default:	// Langs_en
				{
					URL url = Langs.class.getResource("Langs_en.txt");
					// The English file is decoded with the platform default charset, the same as
					// in the fallback above.
					br = new BufferedReader(
					 new InputStreamReader(url.openStream()));
				}
				break;	
			}
		
			
			// The loop keeps reading while the reader reports it is ready. readLine returning null
			// also ends it.
			while(br.ready())
			{
				sLineStr  = br.readLine() ;
				if(sLineStr == null)	break ;
				
				// The line is split at the first '=' only. For "Main_Exit = Quit", iFind is 10,
				// sLeft becomes "Main_Exit" and sRight becomes "Quit". A value can therefore
				// contain further '=' characters: "a=b=c" gives key "a" and text "b=c".
				iFind = sLineStr.indexOf('=', 0) ;
				// Lines with no '=', such as blank lines, are skipped without changing anything.
				if(iFind >= 0)
				{
					// Both sides are trimmed, so spacing around '=' makes no difference here,
					// unlike the exact match on the settings line in CheckLangs.
					sLeft = sLineStr.substring(0, iFind).trim() ;
					sRight = sLineStr.substring(iFind + 1, sLineStr.length()).trim() ;

					// Each line triggers a linear scan of all 1024 slots with no early exit, so
					// every slot whose key equals sLeft is updated. If the same key appears twice
					// in the file, the later line's text wins.
					for (int i = 0 ; i <= 1023 ; i++)
					{
						// Row 0 is null only when SetLangs runs before any construction. The null
						// check lets such a call finish without matching anything. After
						// construction, slot 0 and the unused slots hold "", so a line with
						// nothing before '=' writes its text into all of them.
						if ((sLangs[0][i] != null) && (sLangs[0][i].equals(sLeft)))
						{
							sLangs[1][i] = sRight ;
						}
					}
				}
			}

			// Reached only when the loop ends normally. An IOException skips this line and goes to
			// the handler below.
			br.close();
		}
		catch(IOException ex)
		{
			// The error is printed and swallowed. Text stored by lines read before the failure is
			// kept, and the rest of row 1 keeps its previous value.
			System.out.println("SetLangs IOException : " + ex);
		}
	}
}
