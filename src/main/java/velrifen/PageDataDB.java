/*
 * Holds the GUI's shared static state for every monitored controller and decodes the raw pages
 * those controllers return. SNToNo maps each controller serial to a slot index, and that index
 * selects a row of the per-controller tables: the hex-text page cache sPage, the status and
 * failure counters, cached passwords and SNMP settings. PageRefresh and GetEvent build CmdQueue
 * requests, send them through issueCmdAgent2 or a progress dialog, and pass the replies to
 * ReplyTask. ReplyTask writes page replies into sPage through SetPageData, or updates the event,
 * mail, scan, clock and SNMP widgets. The many Get* readers then slice fixed hex-character offsets
 * out of the cached pages, so their values mean something only after that controller's pages have
 * been refreshed. The constructor must run first, because it fills the lookup table and page cache
 * with the StringBuffers every reader depends on.
 */
package velrifen;

import java.awt.Point;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import velrifen.SNMP.SNMPSender;
import velrifen.rs1.Customer;

/**
 * Nearly all members are static, so every instance shares one set of tables. Creating another
 * instance runs the constructor again, which resets the title, the serial table, all cached pages,
 * passwords and SNMP buffers for every controller.
 */
public class PageDataDB
{

    public boolean   designMode    = true;

    public static int    iLangsType    = 1;

    public static AppMain     AP =null;

    static public JDialog jTmpDlg=null;
    static public JFrame  jTmpFrm=null;
    static public String  sFontType  ="Arial";
    static public boolean bFinderThreadStop=false;
    /**
     * Filled by TakeLocalIP, with a loopback default. Scan replies compare the reported host
     * against it and show "Local" in the available-host list when it matches.
     */
    static public String  sLocalHostIP="";
    static public String  sOS="";
    static public String  sTitle="";
    static public String  sVer="";
    static public int     iLocX           =270;
    static public int     iLocY           =0;
    /**
     * Sets the first dimension of iHostStatus, sPage, sPwd and the other per-host arrays when the
     * class is initialised. Assigning a new value later does not resize those arrays, but loops
     * that read this field will use the new bound.
     */
    static public int     iMaxHosts       =100;
    /**
     * Column count of the host list. It stays 6 unless the constructor picks the customer layout
     * that widens the table to 8 columns.
     */
    static public int     iMaxHostListField=6;
    /**
     * WhosDisk sizes its buffer array as this value plus one, so that raid sets can be indexed
     * from 1 to 4 with slot 0 left unused.
     */
    static public int     iMaxArrays      =4;
    /**
     * Upper bound for the slot loops in HaveMember, WhosDisk and GetAllDriveCache, and the number
     * of member-map pairs those loops separate with dashes.
     */
    static public int     iMaxDisks       =24;
    static public int     iMaxSlices      =16;
    static public int     iMaxLuns        =64;
    static public final int iMaxShots     =8;
    static public final int iMaxMirroNo   =16;
    static public int     iCommandTimeout =5000;
    static public boolean bAddController  =false;
    /**
     * Lookup string for slot disk codes: slot n uses the two characters from index 2n-2 to 2n. For
     * example, slot 3 reads characters 4 to 6. HaveMember and WhosDisk search raid member maps for
     * these pairs.
     */
    static public String  sDiskMap="0102030405060708090a0b0c0d0e0f101112131415161718190000";
    /**
     * Ceiling for the failure counter in PageRefresh. The counter is only incremented while it is
     * at or below this value, so with 5 it stops at 6.
     */
    static public int     iMaxCommandFail=5;
    /**
     * Compared against the IP column of the host list in ConverUIDtoMirrorInfo and shown in the
     * titles of the register and password dialogs.
     */
    static public String  GuiSrvIpAddr="";
    /**
     * Serial of the currently selected controller. PwdCheck, event parsing and the SNMP reply
     * handler all use it in place of the serial carried in a reply row.
     */
    static public String  sSN="";
    static public boolean Polling_Flag=true;
    /**
     * Number of requests PageRefresh puts into one queue. Each value of the loop index from 0 to
     * 12 has its own case in PageRefresh's switch, and that case picks the page code to request.
     */
    static public final int      iPollingPgCnt=13;
    /**
     * Indexed by SNToNo. ReplyTask treats a status of 16 specially: a successful page poll does
     * not overwrite it, and event parsing resets it to 1 when certain events arrive.
     */
    static public int[][] iHostStatus=new int[iMaxHosts][3]; // [0] host status, [1] command fail count
    /**
     * Serial-to-slot table with iMaxHosts+16 rows. Column 0 holds a trimmed serial, or nothing
     * when the row is free. Column 1 holds the row's own index as decimal text, and SNToNo returns
     * that number.
     */
    private static StringBuffer[][] sSNToNo=new StringBuffer[iMaxHosts+16][2];
    /**
     * Cached controller pages as lowercase hex text, two characters per byte, with 37 pages per
     * controller. Character offset 2k of a page holds byte k. Page numbers come from the reply
     * itself, as decoded in ReplyTask.
     */
    private static StringBuffer[][] sPage  =new StringBuffer[iMaxHosts][ 37];

    /**
     * Returns Len characters of the cached page, starting at Start, parsed as a decimal number.
     * For example, getsPags(sn, 0, 168, 2) reads characters 168 and 169 of page 0. Hex letters in
     * that range make Integer.valueOf throw NumberFormatException.
     */
    public static int getsPags(String SN, int PageNo, int Start, int Len)
    {
      return Integer.valueOf(sPage[SNToNo(SN)][PageNo].substring(Start, Start+Len));
    }

    /**
     * Converts the first 1024 hex characters of a cached page back into 512 bytes, with byte i
     * taken from characters 2i to 2i+2. This stays within the 1174 characters that SetPageData
     * writes from each reply.
     */
    public static byte[] getPagesToBytes(String SN, int PageNo)
    {
      byte[] bPage=new byte[512];
      for (int i=0;i<512;i++)
      {
        bPage[i]=(byte)(Integer.valueOf(sPage[SNToNo(SN)][PageNo].substring(i*2, i*2+2), 16).intValue()&0xFF);
      }
      return bPage;
    }

    /**
     * An empty entry means no password is cached for that controller, and PwdCheck then opens the
     * password dialog. The constructor sets every entry to "".
     */
    static public String[]     sPwd                        =new  String[ iMaxHosts];
    static public long[]       lLastEventTime              =new    long[ iMaxHosts];
    /**
     * Per-controller SNMP settings kept as text. Character 0 is the switch flag, character 1 the
     * version flag, and characters 15 to 32 the target, as read by GetSNMPSwitch, GetSNMPVer and
     * GetSNMPTarget. The iSNMPSwitch reply branch replaces the whole buffer.
     */
    static public StringBuffer[] sbSNMPSet                 =new StringBuffer[ iMaxHosts];
    static public int            iMaxHostScan              =   15;
    /**
     * Next free row of jtAvaHostList. The scan reply handler writes a newly found controller into
     * this row and then increments the counter, and it stops adding once the counter reaches the
     * table's row count.
     */
    static public int            iHostCount;
    public  static JTable        jtMainHostList;
    public  static JTable        jtAvaHostList;
    static public    int[]       iBP_ID                    =new     int[iMaxHosts];
    static public    int[]       iarIsHeatSink             = new     int[iMaxHosts];
    public  static JTable        jtHostList;
    /**
     * Rows hold a 17-character timestamp in column 0 and message text in column 1. ReplyTask
     * inserts new events from row 0 downward, and for incremental loads it compares timestamps
     * against these rows.
     */
    static public DefaultTableModel dmEventList;
    public  static JLabel        waitingLabel;
    public  static JTable        jtEventList;
    static public SNMPSender     SSender                    =new SNMPSender();
    /**
     * Column indices into the host list tables. With the default layout, iHostList_Host and
     * iHostList_MN are both 1. The constructor moves them all for the eight-column layout, so code
     * must use these fields rather than fixed column numbers.
     */
    static public int            iHostList_Net              =   0;
    static public int            iHostList_Host             =   1;
    static public int            iHostList_IP               =   2;
    static public int            iHostList_SN               =   3;
    static public int            iHostList_CN               =   4;
    static public int            iHostList_Status           =   5;
    static public int            iHostList_MN               =   1;
    static public int            iHostList_ASTT             =   6;
    /**
     * Together with iEventLen, this sizes the initial capacity of the event text buffer in
     * ReplyTask: 1000 times 99 plus 128 characters.
     */
    static public int            iMaxEventPool              =1000;
    static public int            iEventLen                  =  99;
    /**
     * When true, the event reply is listed without comparing against existing rows. When false,
     * parsing stops at the first event that is not newer than the current top row. ReplyTask sets
     * it false once a pass for the selected controller finishes.
     */
    static public boolean        bCareEvent                = false;
    /**
     * Re-entry guard for GetEvent. Every exit path clears it, including the exception path, so a
     * later call can proceed.
     */
    static public boolean        bIsGetEvent               = false;
    /**
     * When set, event parsing returns from ReplyTask at the next byte and clears the flag. That
     * return skips the final bCareEvent reset.
     */
    static public boolean        bBreakEventPartition      = false;
    static public boolean        bWaitEventPartition       = false;
    static public String         sCurrentSN                 ="";
    /**
     * Shared calendars used while parsing events. The first holds the incoming event's time and
     * the second the time of the table row it is compared with. Because they are static, two event
     * parses running at once would overwrite each other's values.
     */
    public static Calendar       cEventCale1               =Calendar.getInstance();
    public static Calendar       cEventCale2               =Calendar.getInstance();
    static public DefaultTableModel dmMailList;
    static public JTextField           jtMailHost;
    static public JTextField           jtFormMail;
    static public JCheckBox            jcPostEvent;
    /**
     * Selector values for ReplyTask's switch, telling it which kind of reply the queue holds.
     * PageRefresh passes iPgPollingCheckType and GetEvent passes iEventPollingCheckType. The mail
     * codes 21 to 25 and iPassword share one branch.
     */
    static public final int      iManualCheckType        =  1;
    static public final int      iPgPollingCheckType     =  3;
    static public final int      iEventPollingCheckType  =  5;
    static public final int      iRTCCheckType           =  0x10;
    static public final int      iSNMPSwitch             =  0x11;
    static public final int      iMailCheckType          = 21;
    static public final int      iMailCheckType1         = 22;
    static public final int      iMailCheckType2         = 23;
    static public final int      iMailCheckType3         = 24;
    static public final int      iMailCheckType4         = 25;
    static public final int      iClearEventType         = 32;
    static public final int      iPassword               = 33;
    static public final int      iScanCardType           = 37;
    static public final int      iDumpControllerType     = 38;
    private static String        SMTP_Password;
    static public int            ReplyCount              = 0;
    static public boolean        ReplyMask               = true;
    static public int            iMaxLogSize             = 75000;
    static public JButton        jbDateChoose;
    /**
     * DATE_FORMAT2 formats snapshot times and the controller clock. Both objects are shared
     * statics, and SimpleDateFormat keeps mutable state while it formats.
     */
    static public SimpleDateFormat DATE_FORMAT1     = new SimpleDateFormat("MM/dd/yy  hh:mm:ss a");
    static public SimpleDateFormat DATE_FORMAT2     = new SimpleDateFormat("MM/dd/yy HH:mm a");
    //picture
	static public  ImageIcon imgPgWheel                            =new ImageIcon(PageDataDB.class.getResource("/velrifen/rs1/pgWheel.gif"));
	static public  ImageIcon imgRed                                =new ImageIcon(PageDataDB.class.getResource("/velrifen/rs1/ball-red.png"));
	static public  ImageIcon imgGreen                              =new ImageIcon(PageDataDB.class.getResource("/velrifen/rs1/ball-green.png"));
	//Function
	static public  ImageIcon imgAdditem                            =new ImageIcon(PageDataDB.class.getResource("/velrifen/rs1/func-additem.png"));
	static public  ImageIcon imgDeleteitem                         =new ImageIcon(PageDataDB.class.getResource("/velrifen/rs1/func-deleteitem.png"));
	static public  ImageIcon imgCreatearray                        =new ImageIcon(PageDataDB.class.getResource("/velrifen/rs1/func-createarray.png"));
	static public  ImageIcon imgDeletearray                        =new ImageIcon(PageDataDB.class.getResource("/velrifen/rs1/func-deletearray.png"));
	static public  ImageIcon imgSettings                           =new ImageIcon(PageDataDB.class.getResource("/velrifen/rs1/func-settings.png"));
	static public  ImageIcon imgEmail                              =new ImageIcon(PageDataDB.class.getResource("/velrifen/rs1/func-email.png"));
	static public  ImageIcon imgAdvanced                           =new ImageIcon(PageDataDB.class.getResource("/velrifen/rs1/func-advanced.png"));
	static public  ImageIcon imgSliceing                           =new ImageIcon(PageDataDB.class.getResource("/velrifen/rs1/func-slicing.png"));
	static public  ImageIcon imgExpansion                          =new ImageIcon(PageDataDB.class.getResource("/velrifen/rs1/func-expansion.png"));
	static public  ImageIcon imgMigrate                            =new ImageIcon(PageDataDB.class.getResource("/velrifen/rs1/func-migrate.png"));
	static public  ImageIcon imgMirro                              =new ImageIcon(PageDataDB.class.getResource("/velrifen/rs1/func-Mirro.png"));
	static public  ImageIcon imgParity                             =new ImageIcon(PageDataDB.class.getResource("/velrifen/rs1/func-parity.png"));
	static public  ImageIcon imgBoken                              =new ImageIcon(PageDataDB.class.getResource("/velrifen/rs1/func-broken.png"));
	static public  ImageIcon imgLunmap                             =new ImageIcon(PageDataDB.class.getResource("/velrifen/rs1/func-lunmap.png"));
	static public  ImageIcon imgsnapshot                           =new ImageIcon(PageDataDB.class.getResource("/velrifen/rs1/func-snapshot.png"));
	static public  ImageIcon imgLunmask                            =new ImageIcon(PageDataDB.class.getResource("/velrifen/rs1/func-lunmask.png"));
	static public  ImageIcon imgAccusysAbout                       =new ImageIcon(PageDataDB.class.getResource("/velrifen/rs1/about.png"));
	static public  ImageIcon imgCalDigitAbout                      =new ImageIcon(PageDataDB.class.getResource("/velrifen/rs1/about_CalDigit.png"));
	static public  ImageIcon imgYanoAbout                          =new ImageIcon(PageDataDB.class.getResource("/velrifen/rs1/about_Yano.png"));
	static public  ImageIcon imgRAIDSYSAbout                       =new ImageIcon(PageDataDB.class.getResource("/velrifen/rs1/about_RAIDSYS.png"));
	static public  ImageIcon imgDazzleAbout                        =new ImageIcon(PageDataDB.class.getResource("/velrifen/rs1/about_Dazzle.png"));
	static public  ImageIcon imgUITAbout                           =new ImageIcon(PageDataDB.class.getResource("/velrifen/rs1/about_Uit.png"));

	//Online Register
	
	static public  ImageIcon imgStep1                              =new ImageIcon(PageDataDB.class.getResource("/velrifen/rs1/step1.png"));
	static public  ImageIcon imgStep2                              =new ImageIcon(PageDataDB.class.getResource("/velrifen/rs1/step2.png"));
	static public  ImageIcon imgStep3                              =new ImageIcon(PageDataDB.class.getResource("/velrifen/rs1/step3.png"));
	static public  ImageIcon imgStep4                              =new ImageIcon(PageDataDB.class.getResource("/velrifen/rs1/step4.png"));
	static public  ImageIcon imgStep5                              =new ImageIcon(PageDataDB.class.getResource("/velrifen/rs1/step5.png"));
	//RAID LEVEL 
	public static ImageIcon imgR0  =new ImageIcon(PageDataDB.class.getResource("/velrifen/rs1/rl-raid0.png"));
	public static ImageIcon imgR1  =new ImageIcon(PageDataDB.class.getResource("/velrifen/rs1/rl-raid1.png"));
	public static ImageIcon imgR5  =new ImageIcon(PageDataDB.class.getResource("/velrifen/rs1/rl-raid5.png"));
	public static ImageIcon imgR6  =new ImageIcon(PageDataDB.class.getResource("/velrifen/rs1/rl-raid6.png"));
	public static ImageIcon imgjbod=new ImageIcon(PageDataDB.class.getResource("/velrifen/rs1/rl-jbod.png"));
	public static ImageIcon imgR01 =new ImageIcon(PageDataDB.class.getResource("/velrifen/rs1/rl-raid01.png"));
	//Product
	public static ImageIcon imgCtrl_ACS_61000_4            = new ImageIcon(PageDataDB.class.getResource("/velrifen/rs1/Ctrl-ACS-61000-4.png"));
	public static ImageIcon imgCtrl_ACS_61000_4_S          = new ImageIcon(PageDataDB.class.getResource("/velrifen/rs1/Ctrl-ACS-61000-4-S.png"));
	public static ImageIcon imgCtrl_ACS_61000_4_H          = new ImageIcon(PageDataDB.class.getResource("/velrifen/rs1/Ctrl-ACS-61000-4-H.png"));
	public static ImageIcon imgCtrl_ACS_61000_4_H_S        = new ImageIcon(PageDataDB.class.getResource("/velrifen/rs1/Ctrl-ACS-61000-4-H-S.png"));
	public static ImageIcon imgCtrl_ACS_61000_8            = new ImageIcon(PageDataDB.class.getResource("/velrifen/rs1/Ctrl-ACS-61000-8.png"));
	public static ImageIcon imgCtrl_ACS_61000_8_S	       = new ImageIcon(PageDataDB.class.getResource("/velrifen/rs1/Ctrl-ACS-61000-8-S.png"));
	public static ImageIcon imgCtrl_ACS_61000_8_H	       = new ImageIcon(PageDataDB.class.getResource("/velrifen/rs1/Ctrl-ACS-61000-8-H.png"));
	public static ImageIcon imgCtrl_ACS_61000_8_H_S        = new ImageIcon(PageDataDB.class.getResource("/velrifen/rs1/Ctrl-ACS-61000-8-H-S.png"));
	public static ImageIcon imgCtrl_ACS_61010_12	       = new ImageIcon(PageDataDB.class.getResource("/velrifen/rs1/Ctrl-ACS-61010-12.png"));
	public static ImageIcon imgCtrl_ACS_61010_12_S         = new ImageIcon(PageDataDB.class.getResource("/velrifen/rs1/Ctrl-ACS-61010-12-S.png"));
	public static ImageIcon imgCtrl_ACS_61010_12_H	       = new ImageIcon(PageDataDB.class.getResource("/velrifen/rs1/Ctrl-ACS-61010-12-H.png"));
	public static ImageIcon imgCtrl_ACS_61010_12_H_S       = new ImageIcon(PageDataDB.class.getResource("/velrifen/rs1/Ctrl-ACS-61010-12-H-S.png"));
	public static ImageIcon imgCtrl_ACS_61010_16           = new ImageIcon(PageDataDB.class.getResource("/velrifen/rs1/Ctrl-ACS-61010-16.png"));
	public static ImageIcon imgCtrl_ACS_61010_16_S         = new ImageIcon(PageDataDB.class.getResource("/velrifen/rs1/Ctrl-ACS-61010-16-S.png"));
	public static ImageIcon imgCtrl_ACS_61010_16_H         = new ImageIcon(PageDataDB.class.getResource("/velrifen/rs1/Ctrl-ACS-61010-16-H.png"));
	public static ImageIcon imgCtrl_ACS_61010_16_H_S       = new ImageIcon(PageDataDB.class.getResource("/velrifen/rs1/Ctrl-ACS-61010-16-H-S.png"));
	public static ImageIcon imgCtrl_ACS_61020_4            = new ImageIcon(PageDataDB.class.getResource("/velrifen/rs1/Ctrl-ACS-61020-4.png"));
	public static ImageIcon imgCtrl_ACS_61020_4_S          = new ImageIcon(PageDataDB.class.getResource("/velrifen/rs1/Ctrl-ACS-61020-4-S.png"));
	public static ImageIcon imgCtrl_ACS_61020_4_Off        = new ImageIcon(PageDataDB.class.getResource("/velrifen/rs1/Ctrl-ACS-61020-4-Off.png"));
	public static ImageIcon imgCtrl_ACS_61020_4_Off_S      = new ImageIcon(PageDataDB.class.getResource("/velrifen/rs1/Ctrl-ACS-61020-4-Off-S.png"));
	public static ImageIcon imgCtrl_ACS_61020_4_2          = new ImageIcon(PageDataDB.class.getResource("/velrifen/rs1/Ctrl-ACS-61020-4-2.png"));
	public static ImageIcon imgCtrl_ACS_61020_4_2_S        = new ImageIcon(PageDataDB.class.getResource("/velrifen/rs1/Ctrl-ACS-61020-4-2-S.png"));
	public static ImageIcon imgCtrl_ACS_61020_4_A          = new ImageIcon(PageDataDB.class.getResource("/velrifen/rs1/Ctrl-ACS-61020-4-A.png"));
	public static ImageIcon imgCtrl_ACS_61020_4_A_S        = new ImageIcon(PageDataDB.class.getResource("/velrifen/rs1/Ctrl-ACS-61020-4-A-S.png"));
	public static ImageIcon imgCtrl_ACS_61020_4_B          = new ImageIcon(PageDataDB.class.getResource("/velrifen/rs1/Ctrl-ACS-61020-4-B.png"));
	public static ImageIcon imgCtrl_ACS_61020_4_B_S        = new ImageIcon(PageDataDB.class.getResource("/velrifen/rs1/Ctrl-ACS-61020-4-B-S.png"));
	public static ImageIcon imgCtrl_ACS_61020_8            = new ImageIcon(PageDataDB.class.getResource("/velrifen/rs1/Ctrl-ACS-61020-8.png"));
	public static ImageIcon imgCtrl_ACS_61020_8_S	       = new ImageIcon(PageDataDB.class.getResource("/velrifen/rs1/Ctrl-ACS-61020-8-S.png"));
	public static ImageIcon imgCtrl_ACS_61020_8_Off	       = new ImageIcon(PageDataDB.class.getResource("/velrifen/rs1/Ctrl-ACS-61020-8-Off.png"));
	public static ImageIcon imgCtrl_ACS_61020_8_Off_S      = new ImageIcon(PageDataDB.class.getResource("/velrifen/rs1/Ctrl-ACS-61020-8-Off-S.png"));
	public static ImageIcon imgCtrl_ACS_61100_12_H         = new ImageIcon(PageDataDB.class.getResource("/velrifen/rs1/Ctrl-ACS-61100-12-H.png"));
	public static ImageIcon imgCtrl_ACS_61100_12_H_S       = new ImageIcon(PageDataDB.class.getResource("/velrifen/rs1/Ctrl-ACS-61100-12-H-S.png"));
	public static ImageIcon imgCtrl_ACS_61100_16_H         = new ImageIcon(PageDataDB.class.getResource("/velrifen/rs1/Ctrl-ACS-61100-16-H.png"));
	public static ImageIcon imgCtrl_ACS_61100_16_H_S       = new ImageIcon(PageDataDB.class.getResource("/velrifen/rs1/Ctrl-ACS-61100-16-H-S.png"));
	public static ImageIcon imgCtrl_ACS_61100_24_H	       = new ImageIcon(PageDataDB.class.getResource("/velrifen/rs1/Ctrl-ACS-61100-24-H.png"));
	public static ImageIcon imgCtrl_ACS_61100_24_H_S       = new ImageIcon(PageDataDB.class.getResource("/velrifen/rs1/Ctrl-ACS-61100-24-H-S.png"));
	public static ImageIcon imgCtrl_62000_SA_3378S         = new ImageIcon(PageDataDB.class.getResource("/velrifen/rs1/Ctrl-SA-3378S.png"));
	public static ImageIcon imgCtrl_62000_SA_3378S_S       = new ImageIcon(PageDataDB.class.getResource("/velrifen/rs1/Ctrl-SA-3378S-S.png"));
	public static ImageIcon imgCtrl_62000_SA_4378S         = new ImageIcon(PageDataDB.class.getResource("/velrifen/rs1/Ctrl-SA-4378S.png"));
	public static ImageIcon imgCtrl_62000_SA_4378S_S       = new ImageIcon(PageDataDB.class.getResource("/velrifen/rs1/Ctrl-SA-4378S-S.png"));
	public static ImageIcon imgCtrl_Yano_SA_4378S	       = new ImageIcon(PageDataDB.class.getResource("/velrifen/rs1/Ctrl-Yano-SA-4378S.png"));
	public static ImageIcon imgCtrl_Yano_SA_4378S_S        = new ImageIcon(PageDataDB.class.getResource("/velrifen/rs1/Ctrl-Yano-SA-4378S-S.png"));
	public static ImageIcon imgCtrl_Yano_SA_3378S	       = new ImageIcon(PageDataDB.class.getResource("/velrifen/rs1/Ctrl-Yano-SA-3378S.png"));
	public static ImageIcon imgCtrl_Yano_SA_3378S_S        = new ImageIcon(PageDataDB.class.getResource("/velrifen/rs1/Ctrl-Yano-SA-3378S-S.png"));
	public static ImageIcon imgCtrl_62000_CalDigit	       = new ImageIcon(PageDataDB.class.getResource("/velrifen/rs1/Ctrl-CalDigit-62000-8.png"));
	public static ImageIcon imgCtrl_62000_CalDigit_S       = new ImageIcon(PageDataDB.class.getResource("/velrifen/rs1/Ctrl-CalDigit-62000-8-S.png"));
	public static ImageIcon imgCtrl_62000_CalDigit_R       = new ImageIcon(PageDataDB.class.getResource("/velrifen/rs1/Ctrl-CalDigit-62000-R-8.png"));
	public static ImageIcon imgCtrl_62000_CalDigit_R_S     = new ImageIcon(PageDataDB.class.getResource("/velrifen/rs1/Ctrl-CalDigit-62000-R-8-S.png"));
	public static ImageIcon imgCtrl_62000_CalDigit_HDOne   = new ImageIcon(PageDataDB.class.getResource("/velrifen/rs1/Ctrl-CalDigit-HDOne.png"));
	public static ImageIcon imgCtrl_62000_CalDigit_HDOne_S = new ImageIcon(PageDataDB.class.getResource("/velrifen/rs1/Ctrl-CalDigit-HDOne-S.png"));
	public static ImageIcon imgCtrl_UIT_62000_T_8_S		   = new ImageIcon(PageDataDB.class.getResource("/velrifen/rs1/Ctrl-UIT-62000-T-8-S.gif"));
	public static ImageIcon imgCtrl_UIT_62000_T_8		   = new ImageIcon(PageDataDB.class.getResource("/velrifen/rs1/Ctrl-UIT-62000-T-8.gif"));
	public static ImageIcon imgCtrl_UIT_62000_R_8_S		   = new ImageIcon(PageDataDB.class.getResource("/velrifen/rs1/Ctrl-UIT-62000-R-8-S.gif"));
	public static ImageIcon imgCtrl_UIT_62000_R_8          = new ImageIcon(PageDataDB.class.getResource("/velrifen/rs1/Ctrl-UIT-62000-R-8.gif"));
	public static ImageIcon imgCalDigit_ASTT			   = new ImageIcon(PageDataDB.class.getResource("/velrifen/rs1/Cus-CalDigit-ASTT.png"));
	public static ImageIcon imgCalDigit_RaidShield         = new ImageIcon(PageDataDB.class.getResource("/velrifen/rs1/Cus-CalDigit-RaidShield.gif"));
	public static ImageIcon imgCalDigit_HDPro24_S          = new ImageIcon(PageDataDB.class.getResource("/velrifen/rs1/Ctrl-CalDigit-HDPro24s_32x32.png"));
	public static ImageIcon imgCalDigit_HDPro_S            = new ImageIcon(PageDataDB.class.getResource("/velrifen/rs1/Ctrl-Caldigit-HDPro32x32.png"));
	public static ImageIcon imgCalDigit_HDProT_S           = new ImageIcon(PageDataDB.class.getResource("/velrifen/rs1/Ctrl-Caldigit-HDProT32x32.png"));
	public static ImageIcon imgCalDigit_HDOne_S	           = new ImageIcon(PageDataDB.class.getResource("/velrifen/rs1/Ctrl-CalDigit-HDOne32x32.png"));
	public static ImageIcon imgCalDigit_RAIDCard_S	       = new ImageIcon(PageDataDB.class.getResource("/velrifen/rs1/Ctrl-CalDigit-RAIDCard32x32.png"));
	public static ImageIcon imgCalDigit_HDPro24	           = new ImageIcon(PageDataDB.class.getResource("/velrifen/rs1/Ctrl-CalDigit-HDPro24.png"));
	public static ImageIcon imgCtrl_62000_CalDigit_16	   = new ImageIcon(PageDataDB.class.getResource("/velrifen/rs1/Ctrl-CalDigit-16.png"));
	public static ImageIcon imgCtrl_62000_CalDigit_16_S	   = new ImageIcon(PageDataDB.class.getResource("/velrifen/rs1/Ctrl-CalDigit-16-S.png"));
	public static ImageIcon imgCtrl_62000_CalDigit_16_SS1  = new ImageIcon(PageDataDB.class.getResource("/velrifen/rs1/Ctrl-CalDigit-16-SS1.png"));
	public static ImageIcon imgCtrl_62000_CalDigit_16_SS2  = new ImageIcon(PageDataDB.class.getResource("/velrifen/rs1/Ctrl-CalDigit-16-SS2.png"));
	public static ImageIcon imgCtrl_Dazzle_DzStorPro       = new ImageIcon(PageDataDB.class.getResource("/velrifen/rs1/Ctrl-Dazzle-DzStorPro.png"));
	public static ImageIcon imgCtrl_Dazzle_DzStorPro_S     = new ImageIcon(PageDataDB.class.getResource("/velrifen/rs1/Ctrl-Dazzle-DzStorPro-S.png"));
	public static ImageIcon imgCtrl_62100_12               = new ImageIcon(PageDataDB.class.getResource("/velrifen/rs1/Ctrl-ACS-62100-12.png"));
    public static ImageIcon imgCtrl_61100_12_S             = new ImageIcon(PageDataDB.class.getResource("/velrifen/rs1/Ctrl-ACS-62100-12.png"));
	public static ImageIcon imgCtrl_62100_16               = new ImageIcon(PageDataDB.class.getResource("/velrifen/rs1/Ctrl-ACS-62100-16.png"));
	public static ImageIcon imgCtrl_62100_16_S             = new ImageIcon(PageDataDB.class.getResource("/velrifen/rs1/Ctrl-ACS-62100-16-S.png"));
	public static ImageIcon imgCtrl_62100_24               = new ImageIcon(PageDataDB.class.getResource("/velrifen/rs1/Ctrl-ACS-62100-24.png"));
    public static ImageIcon imgCtrl_62100_24_S             = new ImageIcon(PageDataDB.class.getResource("/velrifen/rs1/Ctrl-ACS-62100-24-S.png"));
	//disk picture
	static public ImageIcon imgDisk1                       = new ImageIcon(PageDataDB.class.getResource("/velrifen/rs1/disk-1.png"));
	static public ImageIcon imgDiskOther1                  = new ImageIcon(PageDataDB.class.getResource("/velrifen/rs1/disk-other1.png"));
	static public ImageIcon imgDiskJbod                    = new ImageIcon(PageDataDB.class.getResource("/velrifen/rs1/disk-jbod.png"));
	static public ImageIcon imgDiskBroken                  = new ImageIcon(PageDataDB.class.getResource("/velrifen/rs1/disk-broken.png"));
	static public ImageIcon imgDiskArray1                  = new ImageIcon(PageDataDB.class.getResource("/velrifen/rs1/disk-array1.png"));
	static public ImageIcon imgDiskArray2                  = new ImageIcon(PageDataDB.class.getResource("/velrifen/rs1/disk-array2.png"));
	static public ImageIcon imgDiskArray3                  = new ImageIcon(PageDataDB.class.getResource("/velrifen/rs1/disk-array3.png"));
	static public ImageIcon imgDiskArray4                  = new ImageIcon(PageDataDB.class.getResource("/velrifen/rs1/disk-array4.png"));
	static public ImageIcon imgDiskJbodDelete               = new ImageIcon(PageDataDB.class.getResource("/velrifen/rs1/disk-jbod-delete.png"));
	static public ImageIcon imgDiskArray1Delete            = new ImageIcon(PageDataDB.class.getResource("/velrifen/rs1/disk-array1-delete.png"));
	static public ImageIcon imgDiskArray2Delete            = new ImageIcon(PageDataDB.class.getResource("/velrifen/rs1/disk-array2-delete.png"));
	static public ImageIcon imgDiskArray3Delete            = new ImageIcon(PageDataDB.class.getResource("/velrifen/rs1/disk-array3-delete.png"));
	static public ImageIcon imgDiskArray4Delete            = new ImageIcon(PageDataDB.class.getResource("/velrifen/rs1/disk-array4-delete.png"));
	static public ImageIcon imgDiskSelected                = new ImageIcon(PageDataDB.class.getResource("/velrifen/rs1/disk-selected.png"));
	static public ImageIcon imgDiskExpanded                = new ImageIcon(PageDataDB.class.getResource("/velrifen/rs1/disk-expanded.png"));
	static public ImageIcon imgDiskOffline                 = new ImageIcon(PageDataDB.class.getResource("/velrifen/rs1/disk-offline.png"));
	static public ImageIcon imgRebuildTrans1               = new ImageIcon(PageDataDB.class.getResource("/velrifen/rs1/disk-rebuild-trans1.png"));
	static public ImageIcon imgRebuildTrans2               = new ImageIcon(PageDataDB.class.getResource("/velrifen/rs1/disk-rebuild-trans2.png"));
	static public ImageIcon imgRebuildTrans3               = new ImageIcon(PageDataDB.class.getResource("/velrifen/rs1/disk-rebuild-trans3.png"));
	static public ImageIcon imgRebuildTrans4               = new ImageIcon(PageDataDB.class.getResource("/velrifen/rs1/disk-rebuild-trans4.png"));
	static public ImageIcon imgMigrateTrans1               = new ImageIcon(PageDataDB.class.getResource("/velrifen/rs1/disk-migrate-trans1.png"));
	static public ImageIcon imgMigrateTrans2               = new ImageIcon(PageDataDB.class.getResource("/velrifen/rs1/disk-migrate-trans2.png"));
	static public ImageIcon imgMigrateTrans3               = new ImageIcon(PageDataDB.class.getResource("/velrifen/rs1/disk-migrate-trans3.png"));
	static public ImageIcon imgMigrateTrans4               = new ImageIcon(PageDataDB.class.getResource("/velrifen/rs1/disk-migrate-trans4.png"));
	static public ImageIcon imgExpandTrans1                = new ImageIcon(PageDataDB.class.getResource("/velrifen/rs1/disk-expand-trans1.png"));
	static public ImageIcon imgExpandTrans2                = new ImageIcon(PageDataDB.class.getResource("/velrifen/rs1/disk-expand-trans2.png"));
	static public ImageIcon imgExpandTrans3                = new ImageIcon(PageDataDB.class.getResource("/velrifen/rs1/disk-expand-trans3.png"));
	static public ImageIcon imgExpandTrans4                = new ImageIcon(PageDataDB.class.getResource("/velrifen/rs1/disk-expand-trans4.png"));
	//host picture
	static public ImageIcon imgCtrl_SA_4508_12             = new ImageIcon(PageDataDB.class.getResource("/velrifen/rs1/Ctrl-ACS-62100-12.png"));
	static public ImageIcon imgCtrl_SA_4508_12_S           = new ImageIcon(PageDataDB.class.getResource("/velrifen/rs1/Ctrl-ACS-62100-12.png"));
	static public ImageIcon imgCtrl_SA_6608_16             = new ImageIcon(PageDataDB.class.getResource("/velrifen/rs1/Ctrl-ACS-62100-16.png"));
	static public ImageIcon imgCtrl_SA_6608_16_S           = new ImageIcon(PageDataDB.class.getResource("/velrifen/rs1/Ctrl-ACS-62100-16-S.png"));
	static public ImageIcon imgCtrl_SA_8808_24             = new ImageIcon(PageDataDB.class.getResource("/velrifen/rs1/Ctrl-ACS-62100-24.png"));
	static public ImageIcon imgCtrl_SA_8808_24_S           = new ImageIcon(PageDataDB.class.getResource("/velrifen/rs1/Ctrl-ACS-62100-24-S.png"));
	static public ImageIcon imgCtrl_ACS_A08S_PS            = new ImageIcon(PageDataDB.class.getResource("/velrifen/rs1/Ctrl-ACS-A08S-PS.png"));
	static public ImageIcon imgCtrl_ACS_A08S_PS_S          = new ImageIcon(PageDataDB.class.getResource("/velrifen/rs1/Ctrl-ACS-A08S-PS_S.png"));
	static public ImageIcon imgCtrl_ACS_62200              = new ImageIcon(PageDataDB.class.getResource("/velrifen/rs1/Ctrl-ACS-62200_12.png"));
	static public ImageIcon imgCtrl_ACS_62200s             = new ImageIcon(PageDataDB.class.getResource("/velrifen/rs1/Ctrl-ACS-62200_12s.png"));
	//Button Height
	public static int   ButHeight=28;

    public static boolean webBase=false;

    /**
     * Prepares the shared tables. It picks the title and, for one customer, the host-list column
     * layout. It reads the version, clears the selection, and fills every serial-table row and
     * every cached page with fresh buffers.
     */
    public PageDataDB()
    {
	int i;
	int j;
	System.out.println("PageDataDB init start.");
	// Customer.getCustomer() selects the window title. Any value without its own case falls to the
	// default title.
	switch (Customer.getCustomer())
	{
	  case Accusys:
	  case Maxtronic: sTitle="RAIDGuard X"; break;
	  case CalDigit:  sTitle="RAID Shield";
	                  // CalDigit host list has extra columns
	                  iMaxHostListField=8;
	                  iHostList_Net    =0;
	                  iHostList_MN     =1;
	                  iHostList_Host   =2;
	                  iHostList_IP     =3;
	                  iHostList_SN     =4;
	                  iHostList_CN     =5;
	                  iHostList_ASTT   =6;
	                  iHostList_Status =7;
	                  break;
	  case STARLine:  sTitle="easyRAID Management"; break;
	  case yano:      sTitle="RAID Utility"; break;
	  case RAIDSYS:   sTitle="Smart Raid Manager"; break;
	  case UIT:       sTitle="Storage Manager"; break;
	  default :       sTitle="RAIDGuard X"; break;
	}
	// The trailing space separates the title from the version, which dialog titles append
	// directly, as in sTitle+sVer.
	sTitle=sTitle+" ";
	sVer=getVersion();
	GuiSrvIpAddr="";
	sSN="";
	// The bound iMaxHosts+15 is inclusive, so this loop covers exactly the iMaxHosts+16 rows of
	// sSNToNo. Row i's column 1 gets the text of i, which is what SNToNo later returns for that
	// row.
	for (i=0; i<=iMaxHosts+15; i++)
	{
	    sSNToNo[i][ 0]=new StringBuffer( 32);
	    sSNToNo[i][ 1]=new StringBuffer( 9);
 	    sSNToNo[i][ 0].delete(0,sSNToNo[i][ 0].length());
 	    sSNToNo[i][ 1].append(Integer.toString(i));
	}
	// Each page becomes 121 blocks of ten '0' characters, 1210 characters in all. Every offset the
	// readers use is therefore valid before the first refresh, and parses as zero. Text fields
	// decode to NUL characters, which trim() removes, so GetModelName returns "" at that point.
	for (i=0; i<=iMaxHosts-1; i++)
	{	  
          for (j=0; j<=36; j++)
          {
	      sPage[i][j]=new StringBuffer(1300);
	      sPage[i][j].delete(0,sPage[i][j].length());
	      for (int k=0;k<=120;k++)
	      {
	          sPage[i][j].append("0000000000");
	      }
          }
          sPwd[i]="";
          // Default SNMP settings: switch character '0' and version character '1', so
          // GetSNMPSwitch gives 0 and GetSNMPVer gives 1. The target area is blank, so
          // GetSNMPTarget gives "".
          sbSNMPSet[i]=new StringBuffer(42);
          sbSNMPSet[i].delete(0,sbSNMPSet[i].length());
          sbSNMPSet[i].append("01public                                ");
	}
    }
    
  /**
   * Reads the Info.txt resource next to this class line by line and returns the text after the
   * first colon of the last line whose key, trimmed, is "GC Version". The value is not trimmed, so
   * "GC Version: x" yields " x". A missing resource or read error prints the exception and returns
   * "".
   */
  public static String getVersion()
    {
      String sVer="";
      try
      {
        URL InfoURL = PageDataDB.class.getResource("Info.txt");
        BufferedReader in = new BufferedReader(new InputStreamReader(InfoURL.openStream()));
        while (in.ready())
        {
            // split(":") cuts at every colon, so sTmp[1] stops at a second colon. A matching line
            // with no colon at all would throw here, and the catch would turn that into "".
            String sTmp[]=in.readLine().split(":");
            if (sTmp[0].trim().equals("GC Version"))
            {
              sVer=sTmp[1];
            }
        }
        in.close();
        return sVer;
      }
      catch (Exception ex)
      {
	System.out.println(ex);
	return "";
      }
    }

  public static void TakeLocalIP() {
         sLocalHostIP="127.0.0.1";
        try {
        Enumeration e = NetworkInterface.getNetworkInterfaces();
            while (e.hasMoreElements()) {
                NetworkInterface n = (NetworkInterface) e.nextElement();
                System.out.println("Net interface: " + n.getName());
                Enumeration ee = n.getInetAddresses();
                while (ee.hasMoreElements()) {
                            InetAddress i = (InetAddress) ee.nextElement();
                            System.out.println("IP address: " + i.toString());
                            if (!i.toString().equals("/127.0.0.1")&&i.toString().indexOf(":")==-1)
                            {
                                sLocalHostIP=i.toString();
                                sLocalHostIP=sLocalHostIP.substring(1, sLocalHostIP.length());
                                System.out.println("PageDataDB.sLocalHostIP: "+sLocalHostIP);
                            }
                            i=null;
                        }
                    ee=null;
                    n=null;
                }
            e=null;
        } catch (Exception x) {
            System.out.println("x: " + x);
        }
    }

  /**
   * Returns the slot index for a serial, matching trimmed text. It first looks for an existing
   * row; failing that, it claims the first free row by writing the serial into it. Example: with
   * an empty table, "A1" claims row 0, "B2" claims row 1, and " A1 " finds row 0 again. Every page
   * reader calls this once per field, and each call scans up to 116 rows.
   */
  public static int SNToNo(String SN)
  {
    int SNToNo=0;
    Boolean found=false;
    for (int i=0;i<=iMaxHosts+15;i++)
    {	
      // An empty or blank SN matches the first free row here and gets that row's index without
      // claiming it.
      if (sSNToNo[i][ 0].toString().trim().equals(SN.trim()) && !found)
      {
        SNToNo=Integer2.parseInt(sSNToNo[i][ 1].toString());
        found=true;
        break;
      }
    }
    if (!found)
    {
      // Reached only when no row holds the serial. If every row is taken, neither loop sets a
      // value and the method returns 0, so the new serial shares slot 0's data.
      for (int i=0;i<=iMaxHosts+15;i++)
      {
        if (sSNToNo[i][ 0].toString().trim().equals("") && !found)
        {
	  sSNToNo[i][ 0].append(SN.trim());
	  SNToNo=Integer2.parseInt(sSNToNo[i][ 1].toString());
	  found=true;
	  break;
	}
      }
    }
    return SNToNo;
  }

  public static void SetHostStatus(String SN, int iStatus)
  {
    if (SN.trim()!="")
     iHostStatus[SNToNo(SN)][0]=iStatus;
  }

  /**
   * Writes column 1 of iHostStatus. PageRefresh and ReplyTask use this column as the consecutive
   * command-failure count and reset it to 0 after a good reply.
   */
  public static void SetHostCmdFail(String SN, int iFailCnt)
  {
    if (SN.trim()!=""){ 
        iHostStatus[SNToNo(SN)][1]=iFailCnt;
    }
  }

  public static int GetHostStatus(String SN)
  {
    return iHostStatus[SNToNo(SN)][0];
  }

  public static int GetHostCmdFailCnt(String SN)
  {
    return iHostStatus[SNToNo(SN)][1];
  }

  /**
   * Data is the hex text that ReplyTask builds from reply bytes 3 to 599, 1194 characters long.
   * Dropping 10 characters at each end leaves 1174, which overwrite characters 0 to 1173 of the
   * page; the last 36 of the 1210 stay unchanged. Page character 0 therefore holds reply byte 8.
   */
  public static void SetPageData (String SN, int PageNo, String Data)
  {
    if (SN.trim()!=""){
        sPage[SNToNo(SN)][PageNo].replace(0, Data.substring(10, Data.length()-10).length(), Data.substring(10, Data.length()-10));
    }
  }

  /**
   * Requests the event log for one controller and parses the reply with the event branch of
   * ReplyTask. The bIsGetEvent flag makes a call that overlaps a running one return at once.
   */
  static public void GetEvent(String IP, String SN)
  {
    if (bIsGetEvent)
      return;
    bIsGetEvent=true;
    // A new queue stamped with a fresh timestamp. DeleteCommand later removes this command by that
    // same timestamp.
    CmdQueue cq=new CmdQueue();
    cq.NewTimestamp();
    cq.NewCommand(IP,SN,1,70,3);

    byte[] bData;
    // Row CmdQueue.iRows, column 5, is the request byte array that NewCommand just added. Bytes 0
    // to 3 are set before the command is sent.
    bData=(byte[])cq.dmQueue.getValueAt(CmdQueue.iRows,5);
        bData[0]=(byte) 0xFF;
        bData[1]=(byte) 0x00;
        bData[2]=(byte) 0x00;
        bData[3]=(byte) 0x02;

    issueCmdAgent2 ica;
    int Result;
    try
    {
      ica=new issueCmdAgent2();
      // Only a result of 1 leads to parsing. Any other result just clears the guard flag, and the
      // command is not deleted on that path.
      Result=ica.IssusCmd (IP,SN,cq);
      ica=null;
      if (Result==1)
      {
	// Runs event parsing before the command is removed, because ReplyTask reads the reply bytes
	// from column 6 of the queue rows.
	ReplyTask(cq,iEventPollingCheckType);
	cq.DeleteCommand(cq.GetTimestamp());
	cq=null;
	bIsGetEvent=false;
      }
      else
      {
	bIsGetEvent=false;
      }
    }
    catch (Exception x)
    {
      // ica may still be unassigned here if the constructor threw. The command is deleted and the
      // guard cleared, so the next call can try again.
      cq.DeleteCommand(cq.GetTimestamp());
      ica=null;
      bIsGetEvent=false;
    }
  }
/**
 * Polls a controller's pages. It builds 13 page requests, and byte 5 of each request selects the
 * page code. A nonzero p.x hands the queue to a modal progress dialog placed near p. A zero p.x
 * sends the queue directly and updates the failure counter. Only the direct path calls ReplyTask
 * here.
 */
static public void PageRefresh(String IP, String SN,Point p)
{
  CmdQueue cq;
  int i;

  cq=new CmdQueue();
  cq.NewTimestamp();
  // One queue row per loop index. ReplyTask relies on this order: row 1 is the page 0x01 request,
  // whose reply it uses for the connection check.
  for (i=0;i<iPollingPgCnt;i++)
  {      
    cq.NewCommand(IP,SN,1,1,1);

    byte[] bData;
    // Bytes 0 to 4 form the same header for every row, and only byte 5, the page code, varies. The
    // codes match the sPage page numbers the readers use. For example, 0x14 fills page 20 for the
    // fan and battery readers, and 0x19 fills page 25 for the snapshot readers.
    bData=(byte[])cq.dmQueue.getValueAt(CmdQueue.iRows,5);
        bData[0]=(byte) 0x00;
        bData[1]=(byte) 0x00;
        bData[2]=(byte) 0x00;
        bData[3]=(byte) 0x01;
        bData[4]=(byte) 0x01;
        // When capability bit 0 is set (isSupport460SC), the rows for pages 0x10, 0x11, 0x14, 0x20
        // and 0x21 request page 0 again instead. The queue keeps 13 rows either way.
        switch (i)
        {
          case 0 : bData[5]=0x00; break;
          case 1 : bData[5]=0x01; break;
          case 2 : bData[5]=0x0A; break;
          case 3 : if (isSupport460SC(SN)) {
						   bData[5]=0x00;
					     } 
					 else{
						   bData[5]=0x10; 
					     }
          	   break;
          case 4 : if (isSupport460SC(SN)) { 
          	           bData[5]=0x00; 
          	         } 
          	     else {
          	           bData[5]=0x11; 
          	         } 
                   break;
          // Pages 0x12 and 0x22 hold disk records for slots 17 to 24, which GetDiskVendor and
          // GetBrokenReason read from pages 18 and 34. They are requested only for the listed
          // model names when the bay code is 5, which GetBayNumberR maps to 24 slots. Otherwise
          // the row asks for page 0.
          case 5 : if ( GetModelName(SN).trim().equals("61100") || 
        		          GetModelName(SN).trim().equals("A24S-PA") ||
        		          GetModelName(SN).trim().equals("SA-8808S") ||
        		          GetModelName(SN).trim().equals("HDPro24")
        		        ) 
        		   {
 		                 switch (GetBayNumber(SN))
		                 {
		                   case 5 : bData[5]=0x12; break;
		                   default: bData[5]=0x00; break;
		                 };
                   } 
                    else {
                          bData[5]=0x00; 
                         }
                   break;          		                                              
          case 6 : if (isSupport460SC(SN)) { 
          	           bData[5]=0x00; 
          	         } 
          	     else {
          	           bData[5]=0x14; 
          	         } 
                   break;                         		                                              
          case 7 : bData[5]=0x19; break;
          case 8 : if (isSupport460SC(SN)) { 
          	           bData[5]=0x00; 
          	         } 
          	     else {
          	           bData[5]=0x20; 
          	         } 
          	       break;
          case 9 : if (isSupport460SC(SN)) { 
          		       bData[5]=0x00; 
          		     } 
          		 else {
          		       bData[5]=0x21; 
          		     } 
          	   break;
          case 10: if ( GetModelName(SN).trim().equals("61100") || 
      		            GetModelName(SN).trim().equals("A24S-PA") ||
      		            GetModelName(SN).trim().equals("SA-8808S") || 
      		            GetModelName(SN).trim().equals("HDPro24")
        		      ) 
        		     {
		                   switch (GetBayNumber(SN))
                     {
                       case 5 : bData[5]=0x22; break;
                       default: bData[5]=0x00; break;
                     };
                   } 
                   else {
                          bData[5]=0x00; 
                         }
                   break;                                             
	  // Pages 0x24 and 0x23 are requested only when capability bit 1 is set and InternalTest finds
	  // "GC" in the version text. They fill pages 36 and 35, which the UID and mirror readers use.
	  case 11: if ((GetCapability(SN) & 0x00000002) == 0x2 && InternalTest()) {
		              bData[5]=0x24; 
                        } else{
 		              bData[5]=0x00; 
                       }
                   break;
	  case 12: if ((GetCapability(SN) & 0x00000002) == 0x2 && InternalTest()) {
		              bData[5]=0x23; 
                        } 
                  else{
		              bData[5]=0x00; 
                      }
                   break;	     		                 			                			                     	       
          default : System.out.println("Error Page No!");
        }
      }
      // The dialog receives the queue, the polling check type, the timestamp and a command count
      // of 4. Its handling of the replies is not in this method.
      if (p.x!=0)
      {
        dlgProgressCheck dpc=new dlgProgressCheck(null,"",true);
        dpc.iCmdQueue=cq;
        dpc.iCheckType=iPgPollingCheckType;
        dpc.lnTimestamp=cq.GetTimestamp();
        dpc.iCmdCount=4;
        dpc.setLocation( p.x+50, p.y+50);
	dpc.setVisible(true);
      }
      else
      {
        // Direct path. Column 1 of row 0 holds the controller serial, which keys the failure
        // counter.
        issueCmdAgent2 ica=new issueCmdAgent2();
        int Result;
        Result=ica.IssusCmd (IP,SN,cq);
        ica=null;
        if (Result!=1)
        {
          System.out.println("PageRefresh issueCmdAgent2.IssusCmd() Exception!!!");
          // The counter grows by one per failed poll only while it is at most iMaxCommandFail.
          // With the limit of 5, a count of 5 becomes 6 and then stays there.
          if (GetHostCmdFailCnt(cq.dmQueue.getValueAt(0,1).toString())<=iMaxCommandFail)
              SetHostCmdFail(cq.dmQueue.getValueAt(0,1).toString(),GetHostCmdFailCnt(cq.dmQueue.getValueAt(0,1).toString())+1);
            System.out.println("GetHostCmdFailCnt1 : "+cq.dmQueue.getValueAt(0,1).toString()+" : "+GetHostCmdFailCnt(cq.dmQueue.getValueAt(0,1).toString()));
        }
	else 
	{
          // A successful send resets the failure count before the replies are parsed. The queue
          // entry is then deleted, so ReplyTask must run first.
          SetHostCmdFail(cq.dmQueue.getValueAt(0,1).toString(),0); 
	  ReplyTask(cq,iPgPollingCheckType);	
	  cq.DeleteCommand(cq.GetTimestamp());
        }
      cq=null;
      }            
}

/**
 * Page 0 characters 128 to 160 are bytes 64 to 79. HexToStr turns them into 16 characters, and
 * trim() removes padding. The three version readers below use the same scheme at bytes 384, 400
 * and 416.
 */
static public String GetFW_Version(String SN)
{
  return HexToStr(sPage[SNToNo(SN)][0].substring(128, 160)).trim();
}

static public String GetBC_Version(String SN)
{
  return HexToStr(sPage[SNToNo(SN)][0].substring(768, 800)).trim();
}

static public String GetEFI_Version(String SN)
{
  return HexToStr(sPage[SNToNo(SN)][0].substring(800, 832)).trim();
}

static public String GetBIOS_Version(String SN)
{
  return HexToStr(sPage[SNToNo(SN)][0].substring(832, 864)).trim();
}
  /**
   * Four bytes at page 0 characters 112 to 120, least significant byte first. For example,
   * "00000100" gives 0 + 0 + 1×65536 + 0 = 65536.
   */
  static public long GetMemSize(String SN)
{ 
    long MemSize=0L;
    MemSize =MemSize+Long.parseLong(sPage[SNToNo(SN)][0].substring(112, 114), 16)+
                     Long.parseLong(sPage[SNToNo(SN)][0].substring(114, 116), 16)*   256L+
                     Long.parseLong(sPage[SNToNo(SN)][0].substring(116, 118), 16)*   256L*256L+
                     Long.parseLong(sPage[SNToNo(SN)][0].substring(118, 120), 16)*   256L*256L*256L;
    return MemSize;
} 

/**
 * One byte at page 0 characters 124 to 126, read with radix 16.
 */
static public int GetGuiLoginStatus(String SN)
{
  int GuiLogin=0;

  GuiLogin=Integer2.parseInt(sPage[SNToNo(SN)][0].substring(124, 126), 16);
  return GuiLogin;
}

/**
 * Returns 0 when no controller is selected or the password dialog does not pass, and 1 otherwise.
 * For one customer, an unregistered controller (GetRegStatus 0) first shows the register dialog.
 * The password dialog is skipped once a password is cached in sPwd for the selected serial.
 */
public static int PwdCheck(Point p)
{
  int Result=1;
  if (sSN.trim().equals(""))
  {
    System.out.println("Please select ctrl first, PwdCheck return!");
    return 0;
  }
  if (Customer.getCustomer()==Customer.CUSTOMER.CalDigit)
  {
    if (GetRegStatus(sSN)==0)
    {
      dlgRegisterSelect drs=new dlgRegisterSelect(null,"Online Register @ "+GuiSrvIpAddr+" - "+sSN,true);
      drs.setLocation(200,160);
      drs.setVisible(true);
      drs=null;
    }
  }
  // An empty cached password opens the modal dialog. The result then depends only on its
  // bPwdCheckPass flag, which is read after setVisible returns.
  if (sPwd[SNToNo(sSN)].equals(""))
  {
    dlgPasswordCheck dpc=new dlgPasswordCheck();
    dpc.setTitle(sTitle+sVer+" Password Check @ "+ GuiSrvIpAddr +" - "+sSN);
    dpc.setLocation(p.x+100,p.y+100);
    dpc.setVisible(true);
    if (!dpc.bPwdCheckPass)
      Result=0;
    dpc.dispose();
    dpc=null;
  }
    return Result;
}

/**
 * The two characters are parsed without a radix argument and then ORed with 1, so bit 0 is always
 * set. For example, "00" gives 1 and "02" gives 3.
 */
static public int getLUNMask(String SN)
{ 
   int Flag=0;
   Flag=Integer2.parseInt(sPage[SNToNo(SN)][0].substring(172, 174))|1; // LUN Mask
   return Flag;
}

/**
 * Unlike the hex fields around it, this one and GetShutDown, GetDumpLog, GetEQM, GetEQMLevel and
 * GetSANLevel parse their two characters without a radix argument. ReplyTask uses the pattern
 * value to pick the wording of the update-complete message.
 */
static public int GetPattern(String SN)
{
  int Pattern=0;

  Pattern=Integer2.parseInt(sPage[SNToNo(SN)][0].substring(168, 170));
  return Pattern;
}

static public int GetShutDown(String SN)
{
  int ShutDown=0;

  ShutDown=Integer2.parseInt(sPage[SNToNo(SN)][0].substring(170,172));
  return ShutDown;
}

static public int GetDumpLog(String SN)
{
  int DumpLog=0;

  DumpLog=Integer2.parseInt(sPage[SNToNo(SN)][0].substring(176, 178));
  return DumpLog;
}

static public int GetEQM(String SN)
{
  int EQM=0;
  EQM=Integer2.parseInt(sPage[SNToNo(SN)][0].substring(184, 186));
  return EQM;
}

static public int GetEQMLevel(String SN)
{
  int EQM=0;
  EQM=Integer2.parseInt(sPage[SNToNo(SN)][0].substring(196, 198));
  return EQM;
}
  
static public int GetSANLevel(String SN)
{ 
  int SAN=0;
  SAN=Integer2.parseInt(sPage[SNToNo(SN)][0].substring(198, 200));
  return SAN;
}

/**
 * One byte at page 0 characters 190 to 192, read with radix 16.
 */
static public int GetBackPlanID(String SN)
{
  int bpID=0;
  bpID=Integer2.parseInt(sPage[SNToNo(SN)][0].substring(190, 192),16);
  return bpID;
}

/**
 * Bay code byte at page 0 characters 214 to 216. PageRefresh tests it for 5, and GetBayNumberR
 * turns it into a slot count.
 */
static public int GetBayNumber(String SN)
{
  return Integer2.parseInt(sPage[SNToNo(SN)][0].substring(214, 216),16);
}

/**
 * Maps the bay code to a slot count: 0→4, 1→8, 2→12, 3→16, 5→24. Any other code, including 4,
 * gives 0. For example, bay code 3 returns 16.
 */
static public int GetBayNumberR(String SN)
{
    int iSlotsR=0;
  
	  switch (GetBayNumber(SN))
	  {
	    case 0: iSlotsR=4; break;
	    case 1: iSlotsR=8; break;
	    case 2: iSlotsR=12; break;
	    case 3: iSlotsR=16; break;
	    case 5: iSlotsR=24; break;
	    default: iSlotsR=0; break;
	  }
  return iSlotsR;
}

static public String GetNickName(String SN)
{
  return HexToStr(sPage[SNToNo(SN)][0].substring(224, 256));
}

/**
 * Page 1 status byte for a slot, as two hex characters. Slots 1 to 16 start at character 768 and
 * higher slots at character 672, two characters each. For example, slot 3 reads 772 to 774 and
 * slot 18 reads 674 to 676. Slot 0 or below gives a negative offset and substring throws.
 */
static public String GetSlotStatus(String SN, int SlotNo)
{
  int offset;
  if (SlotNo>16)
    offset=672+(SlotNo-17)*2;
  else
    offset=768+(SlotNo-1)*2;
  return sPage[SNToNo(SN)][1].substring(offset, offset+2);
}

/**
 * Same scheme as GetSlotStatus with other bases: slots 1 to 16 from character 800 and higher slots
 * from character 704. For example, slot 2 reads 802 to 804.
 */
static public String GetDiskStatus(String SN, int SlotNo)
{
  int offset;
  if (SlotNo>16)
    offset=704+(SlotNo-17)*2;
  else
    offset=800+(SlotNo-1)*2;
   return sPage[SNToNo(SN)][1].substring(offset, offset+2);
}

/**
 * Re-reads the Info.txt resource on every call. It returns true only when the version value
 * contains "GC", so an unreadable resource gives false.
 */
static public boolean InternalTest()
{
  boolean IT=false;
  String Version=getVersion();
  if (Version.indexOf("GC")!=-1)
    IT=true;
  Version=null;
  return IT;
}

/**
 * Four bytes at page 0 characters 96 to 104, least significant first; these are the same bytes
 * GetCapability reads. The value is also printed to stdout.
 */
static public long GetStripeSize(String SN)
{
  long SS=0L;
  String Tmp2=sPage[SNToNo(SN)][0].substring(96, 104);
  System.out.println("Stripe Size :"+Tmp2);  
  SS =SS+(long)Integer2.parseInt(Tmp2.substring(0, 2), 16)+
         Integer2.parseInt(Tmp2.substring(2, 4), 16)*256+
         Integer2.parseInt(Tmp2.substring(4, 6), 16)*256*256+
         Integer2.parseInt(Tmp2.substring(6, 8), 16)*256*256*256;
  return SS;
}

/**
 * One byte at page 0 characters 104 to 106, read with radix 16.
 */
static public int GetWriteBuffer(String SN)
{
  int WB=00;
  WB=Integer2.parseInt(sPage[SNToNo(SN)][0].substring(104, 106), 16);
  return WB;
}

static public int GetCtrlMode(String SN)
{
  int CtrlMode=0;
  CtrlMode=Integer2.parseInt(sPage[SNToNo(SN)][0].substring(160, 162), 16);
  return CtrlMode;
}

/**
 * Returns 1 for mode codes 1 and 3 and 0 for every other code, including 2.
 */
static public int GetCtrlModeStatus(String SN)
{
  int CtrlMode=0;
 
  CtrlMode=Integer2.parseInt(sPage[SNToNo(SN)][0].substring(162, 164), 16);
  if (CtrlMode==1 || CtrlMode==3)
    return 1;
  else
    return 0;
}

/**
 * Registration byte at page 0 characters 164 to 166. PwdCheck treats 0 as unregistered. Every call
 * prints the value.
 */
static public int GetRegStatus(String SN)
{
  int RegStatus=0;

  RegStatus=Integer2.parseInt(sPage[SNToNo(SN)][0].substring(164, 166), 16);
  System.out.println("GetRegStatus:"+RegStatus);
  return RegStatus;
}

static public int GetRTSR(String SN)
{
  return Integer2.parseInt(sPage[SNToNo(SN)][0].substring(178, 180), 16);
}

static public int GetPerfetch(String SN)
{
  return Integer2.parseInt(sPage[SNToNo(SN)][0].substring(210, 212),16);
}

static public int GetSynchronizeCache(String SN)
{
  return Integer2.parseInt(sPage[SNToNo(SN)][0].substring(180, 182),16);
}

static public int GetSMARTMode(String SN)
{
  return Integer2.parseInt(sPage[SNToNo(SN)][0].substring(186, 188),16);
}

/**
 * Raid set records: sets 1 and 2 are on page 1, and sets 3 and 4 are on page 10. Within a page the
 * second set starts 192 characters (96 bytes) after the first. The stripe byte is the first byte
 * of each record. Any other set number returns 255. GetRAIDNow, GetRAIDStatus, GetRAIDLevel and
 * GetSectorSize use the same layout at other record offsets.
 */
static public int GetStripeSize1(String SN, int RaidSetNo)
{
  int StripeSize=255;
  
  if (RaidSetNo==1)
    StripeSize=Integer2.parseInt(sPage[SNToNo(SN)][1].substring(0, 2), 16);
  else if (RaidSetNo==2)
    StripeSize=Integer2.parseInt(sPage[SNToNo(SN)][1].substring(192, 194), 16);
  else if (RaidSetNo==3)
    StripeSize=Integer2.parseInt(sPage[SNToNo(SN)][10].substring(0, 2), 16);
  else if (RaidSetNo==4)
    StripeSize=Integer2.parseInt(sPage[SNToNo(SN)][10].substring(192, 194), 16);
  return StripeSize;
}

/**
 * Record offset 16 for sets 1 and 3, and 208 (192+16) for sets 2 and 4. An unknown set number
 * returns 255.
 */
static public  int GetRAIDNow(String SN, int RaidSetNo)
{
    int Now=255;

	if (RaidSetNo==1)
          Now =Integer2.parseInt(sPage[SNToNo(SN)][1].substring(16,18), 16);
	else if (RaidSetNo==2)
          Now =Integer2.parseInt(sPage[SNToNo(SN)][1].substring(208, 210), 16); 
        else if (RaidSetNo==3)
          Now =Integer2.parseInt(sPage[SNToNo(SN)][10].substring(16,18), 16);
	else if (RaidSetNo==4)
          Now =Integer2.parseInt(sPage[SNToNo(SN)][10].substring(208, 210), 16); 
	return Now;
}

/**
 * Record offset 18 for sets 1 and 3, and 210 for sets 2 and 4. An unknown set number returns 255.
 */
static public  int GetRAIDStatus(String SN, int RaidSetNo)
{
    int Status=255;

	if (RaidSetNo==1)
          Status =Integer2.parseInt(sPage[SNToNo(SN)][1].substring(18,20), 16);
	else if (RaidSetNo==2)
          Status =Integer2.parseInt(sPage[SNToNo(SN)][1].substring(210, 212), 16);
	else if (RaidSetNo==3)
          Status =Integer2.parseInt(sPage[SNToNo(SN)][10].substring(18,20), 16);
	else if (RaidSetNo==4)
          Status =Integer2.parseInt(sPage[SNToNo(SN)][10].substring(210, 212), 16);
	return Status;
}

/**
 * One byte at page 0 characters 188 to 190, read with radix 16.
 */
static public int GetSMARTModePolling(String SN)
{
  return Integer2.parseInt(sPage[SNToNo(SN)][0].substring(188, 190), 16);
}

/**
 * Returns 1 if any slot from 1 to iMaxDisks has its sDiskMap code in the raid set's member map,
 * and 0 otherwise. The map is 64 hex characters, 32 bytes, starting at record offset 128.
 */
static public int HaveMember(String SN, int RaidNo)
{
  StringBuffer SDM=new StringBuffer(128);
  SDM.delete(0,SDM.length());
  String Tmp="";
    switch (RaidNo)
    {
        case 1: SDM.append(sPage[SNToNo(SN)][1].substring(128, 192)); break;
        case 2: SDM.append(sPage[SNToNo(SN)][1].substring(320, 384)); break;
    	case 3: SDM.append(sPage[SNToNo(SN)][10].substring(128, 192)); break;
        case 4: SDM.append(sPage[SNToNo(SN)][10].substring(320, 384)); break;
    }

  // Inserts '-' after each of the first 24 pairs. Working from the highest index down keeps the
  // earlier insert positions valid. The dashes stop a code from matching across a pair boundary:
  // in "0102" the text "10" appears, but in "01-02-" it does not.
  for (int i=iMaxDisks; i>=1; i--)
    SDM.insert(i*2,"-");

  for (int i=1; i<=iMaxDisks; i++)
  {

    // Stops at the first slot whose two-character code occurs anywhere in the separated map.
    if (SDM.indexOf(sDiskMap.substring(i*2-2, i*2))!=-1)
    return 1;
  }

  return 0;
}

/**
 * Four bytes at page 0 characters 96 to 104, combined least significant first into an int. A top
 * byte of 0x80 or more makes the result negative. Bit 0 is tested by isSupport460SC, and bit 1
 * gates the page 0x23 and 0x24 requests.
 */
static public int GetCapability(String SN)
{
  return 
  (Integer2.parseInt(sPage[SNToNo(SN)][0].substring( 96, 98), 16)   & 0x000000FF)+
  (Integer2.parseInt(sPage[SNToNo(SN)][0].substring( 98, 100), 16)  <<8   )+
  (Integer2.parseInt(sPage[SNToNo(SN)][0].substring(100, 102), 16)  <<16   )+
  (Integer2.parseInt(sPage[SNToNo(SN)][0].substring(102, 104), 16)  <<24   );
}

/**
 * True exactly when capability bit 0 is set. PageRefresh then re-requests page 0 in place of five
 * other pages.
 */
static public boolean isSupport460SC(String SN)
{
  if ((GetCapability(SN)&0x01)==0x1) 
   return true;
  else
   return false;
}

/**
 * Returns which raid set, 1 to 4, holds the given slot's disk, or 0 if none. It builds all four
 * separated member maps the same way HaveMember does, then searches them in set order, so the
 * first match wins.
 */
static public int WhosDisk(String SN, int SlotNo)
{
  StringBuffer[] SDM=new StringBuffer[iMaxArrays+1];
  SDM[1]=new StringBuffer(128);
  SDM[2]=new StringBuffer(128);
  SDM[3]=new StringBuffer(128);
  SDM[4]=new StringBuffer(128);

  int No=0;
  SDM[ 1].append(sPage[SNToNo(SN)][1].substring(128, 192));
  SDM[ 2].append(sPage[SNToNo(SN)][1].substring(320, 384));
  SDM[ 3].append(sPage[SNToNo(SN)][10].substring(128, 192));
  SDM[ 4].append(sPage[SNToNo(SN)][10].substring(320, 384));
  for (int i=iMaxDisks; i>=1; i--)
  {
    SDM[1].insert(i*2,"-");
    SDM[2].insert(i*2,"-");
    SDM[3].insert(i*2,"-");
    SDM[4].insert(i*2,"-");
  }
  
  // The slot's code in sDiskMap, as in HaveMember. Slot numbers outside 1 to 28 fall outside the
  // map string, and substring throws.
  String DiskNo=sDiskMap.substring(SlotNo*2-2, SlotNo*2);
  if (SDM[1].indexOf(DiskNo)>=0)
    No=1;
  else if (SDM[2].indexOf(DiskNo)>=0)
    No=2;
  else if (SDM[3].indexOf(DiskNo)>=0)
    No=3;
  else if (SDM[4].indexOf(DiskNo)>=0)
    No=4;  
  
  SDM[1].delete(0,SDM[ 1].length());
  SDM[1]=null;
  SDM[2].delete(0,SDM[ 2].length());
  SDM[2]=null;
  SDM[3].delete(0,SDM[ 3].length());
  SDM[3]=null;
  SDM[4].delete(0,SDM[ 4].length());
  SDM[4]=null;
  
  return No;
}
  
/**
 * Returns the first raid set, checked from 1 to 4, whose byte at record offset 4 is zero and whose
 * GetCapacity is zero. Returns 0 when all four are in use.
 */
static public int GetEmptyRaidNo(String SN)
{
    int No=0;
	if (Integer2.parseInt(sPage[SNToNo(SN)][1].substring( 4, 6), 16)==0 && GetCapacity(SN, 1)==0 )
          No=1;
        else if (Integer2.parseInt(sPage[SNToNo(SN)][1].substring(196, 198), 16)==0 && GetCapacity(SN,2)==0 )  
          No=2;
	else if (Integer2.parseInt(sPage[SNToNo(SN)][10].substring( 4, 6), 16)==0 && GetCapacity(SN, 3)==0 )
          No=3;
        else if (Integer2.parseInt(sPage[SNToNo(SN)][10].substring(196, 198), 16)==0 && GetCapacity(SN,4)==0 )  
          No=4;
        return No;
}

/**
 * Returns 0 as soon as any slot has status bit 0 set while bit 3 is clear, and 1 otherwise. Slots
 * with bit 0 clear never change the result.
 */
public static int GetAllDriveCache(String SN)
{
  int AllDriveCache=1;
  int Status;
  for (int i=1;i<=iMaxDisks;i++)
  {
    Status=Integer2.parseInt(GetSlotStatus(SN, i),16);
    if ((Status&0x01)==0x01 && (Status&8)==0)
      AllDriveCache=0;
  }
  return AllDriveCache;
}

/**
 * Returns 1 only when the first character of the controller's SNMP buffer is '1'.
 */
public static int GetSNMPSwitch(String SN)
{
  int i=0;
  if (sbSNMPSet[SNToNo(SN)].substring(0,1).equals("1")) 
    i=1;  
  else
    i=0;
  return i;
}

/**
 * Returns 1 when character 1 is '1' and 2 for anything else. The constructor's default buffer
 * starts "01", so it reports 1.
 */
public static int GetSNMPVer(String SN)
{
  int i=2;
  if (sbSNMPSet[SNToNo(SN)].substring(1,2).equals("1")) 
    i=1;  
  else
    i=2;
  return i;
}

/**
 * Characters 15 to 32 of the SNMP buffer, trimmed, so an all-blank area gives "".
 */
public static String GetSNMPTarget(String SN)
{
  String i="";
  
  i=sbSNMPSet[SNToNo(SN)].substring(15,32).trim();  
  return i;
}

/**
 * Decodes a slot's status byte. If bit 0 is clear, or bit 4 is set, the result is 2. Otherwise bit
 * 3 gives 1, and neither bit gives 0. For example, 0x09 returns 1, 0x19 returns 2 and 0x01 returns
 * 0.
 */
public static int GetDriveCache(String SN, int SlotNo)
{
  int i=0;
  int Status=Integer2.parseInt(GetSlotStatus(SN, SlotNo),16);

  if ((Status&0x01)==0x01)  
  {
     if ((Status&0x10)==0x10 )  
         i=2;
     else if ((Status&0x08)==0x08)  
         i=1;
     else
        i=0;
  }
  else
     i=2;

  return i;
}

/**
 * One byte at page 0 characters 182 to 184, read with radix 16.
 */
static public int GetNCQMode(String SN)
{ 
  int NCQMode=1;
  NCQMode =Integer2.parseInt(sPage[SNToNo(SN)][0].substring(182, 184), 16);
  return NCQMode;
}

/**
 * Record offset 2 for sets 1 and 3, and 194 for sets 2 and 4. An unknown set number returns 255.
 */
static public int GetRAIDLevel(String SN, int RaidSetNo)
{
  int RAIDLevel=255;
  
  if(RaidSetNo==1)
    RAIDLevel=Integer2.parseInt(sPage[SNToNo(SN)][1].substring(2, 4), 16);
  else if (RaidSetNo==2)
    RAIDLevel=Integer2.parseInt(sPage[SNToNo(SN)][1].substring(194,196), 16);
  else if(RaidSetNo==3)
    RAIDLevel=Integer2.parseInt(sPage[SNToNo(SN)][10].substring(2, 4), 16);
  else if (RaidSetNo==4)
    RAIDLevel=Integer2.parseInt(sPage[SNToNo(SN)][10].substring(194,196), 16);
  return RAIDLevel;	
}

/**
 * Record offset 6 for sets 1 and 3, and 198 for sets 2 and 4. An unknown set number returns 255.
 */
static public int GetSectorSize(String SN, int RaidSetNo)
{
  int SectorSize=255;

  if(RaidSetNo==1) 
    SectorSize=Integer2.parseInt(sPage[SNToNo(SN)][1].substring(6, 8), 16);   
  else if (RaidSetNo==2)
    SectorSize=Integer2.parseInt(sPage[SNToNo(SN)][1].substring( 198, 200), 16);
  else if(RaidSetNo==3) 
    SectorSize=Integer2.parseInt(sPage[SNToNo(SN)][10].substring(6, 8), 16);   
  else if (RaidSetNo==4)
    SectorSize=Integer2.parseInt(sPage[SNToNo(SN)][10].substring( 198, 200), 16);
  return SectorSize;
}

/**
 * A five-byte value per raid set. Record bytes 12 to 15 (characters 24 to 32) give the low four
 * bytes, least significant first, and record byte 11 (characters 22 to 24) supplies the fifth,
 * multiplied by 256^4. The products stay in long arithmetic because Long.parseLong returns long.
 * An unknown set number gives 0.
 */
static public long GetCapacity(String SN, int RaidSetNo)
{
  long Capacity=0;
  if(RaidSetNo==1) 
  Capacity = Capacity +Long.parseLong(sPage[SNToNo(SN)][1].substring(24, 26), 16) + 
                       Long.parseLong(sPage[SNToNo(SN)][1].substring(26, 28), 16) * 256 + 
                       Long.parseLong(sPage[SNToNo(SN)][1].substring(28, 30), 16) * 256 * 256 + 
                       Long.parseLong(sPage[SNToNo(SN)][1].substring(30, 32), 16) * 256 * 256 * 256 + 
	               Long.parseLong(sPage[SNToNo(SN)][1].substring(22, 24), 16) * 256 * 256 * 256 * 256;
  else if (RaidSetNo==2)
  Capacity = Capacity +Long.parseLong(sPage[SNToNo(SN)][1].substring(216, 218), 16) + 
                       Long.parseLong(sPage[SNToNo(SN)][1].substring(218, 220), 16) * 256 + 
                       Long.parseLong(sPage[SNToNo(SN)][1].substring(220, 222), 16) * 256 * 256 + 
                       Long.parseLong(sPage[SNToNo(SN)][1].substring(222, 224), 16) * 256 * 256 * 256 + 
		       Long.parseLong(sPage[SNToNo(SN)][1].substring(214, 216), 16) * 256 * 256 * 256 * 256;
  else if(RaidSetNo==3) 
  Capacity = Capacity +Long.parseLong(sPage[SNToNo(SN)][10].substring(24, 26), 16) + 
                       Long.parseLong(sPage[SNToNo(SN)][10].substring(26, 28), 16) * 256 + 
                       Long.parseLong(sPage[SNToNo(SN)][10].substring(28, 30), 16) * 256 * 256 + 
                       Long.parseLong(sPage[SNToNo(SN)][10].substring(30, 32), 16) * 256 * 256 * 256 + 
	               Long.parseLong(sPage[SNToNo(SN)][10].substring(22, 24), 16) * 256 * 256 * 256 * 256;
  else if (RaidSetNo==4)
  Capacity = Capacity +Long.parseLong(sPage[SNToNo(SN)][10].substring(216, 218), 16) + 
                       Long.parseLong(sPage[SNToNo(SN)][10].substring(218, 220), 16) * 256 + 
                       Long.parseLong(sPage[SNToNo(SN)][10].substring(220, 222), 16) * 256 * 256 + 
                       Long.parseLong(sPage[SNToNo(SN)][10].substring(222, 224), 16) * 256 * 256 * 256 + 
		       Long.parseLong(sPage[SNToNo(SN)][10].substring(214, 216), 16) * 256 * 256 * 256 * 256;
  // Integer division by 2048. For example, a raw total of 4194304 returns 2048, and a raw value
  // below 2048 returns 0.
  return (long)(Capacity/2048L);
}

/**
 * Four bytes per slice, least significant first. Slices 0 to 7 sit right after the record header,
 * at character 32 for set 1 and 224 for set 2. Higher slices come from a second area at 832 or 896
 * on the same page. Sets 3 and 4 use page 10 the same way. For example, set 2 slice 3 reads 248 to
 * 256, and set 2 slice 10 reads 912 to 920.
 */
static public long GetSliceSize(String SN, int RaidSetNo, int Slice)
{
  long SliceSize=0;
    if (RaidSetNo==1)
    {
      if (Slice>=0 && Slice<8)
      	{
    		int offset=4*2*Slice;
      		SliceSize = SliceSize +Long.parseLong(sPage[SNToNo(SN)][1].substring(32+offset, 34+offset), 16)+
                           Long.parseLong(sPage[SNToNo(SN)][1].substring(34+offset, 36+offset), 16)*256+
                           Long.parseLong(sPage[SNToNo(SN)][1].substring(36+offset, 38+offset), 16)*256*256+
                           Long.parseLong(sPage[SNToNo(SN)][1].substring(38+offset, 40+offset),16)*256*256*256;
      	}
      else 
      	{
         int offset=4*2*(Slice-8);
         SliceSize = SliceSize +Long.parseLong(sPage[SNToNo(SN)][1].substring(832+offset, 834+offset), 16)+
                       Long.parseLong(sPage[SNToNo(SN)][1].substring(834+offset, 836+offset), 16)*256+
                       Long.parseLong(sPage[SNToNo(SN)][1].substring(836+offset, 838+offset), 16)*256*256+
                       Long.parseLong(sPage[SNToNo(SN)][1].substring(838+offset, 840+offset), 16)*256*256*256;
      	}
    }
  else if (RaidSetNo==2)
    {
      if (Slice>=0 && Slice<8)
      	{
    		int offset=4*2*Slice;
      		SliceSize = SliceSize +Long.parseLong(sPage[SNToNo(SN)][1].substring(224+offset, 226+offset), 16)+
                           Long.parseLong(sPage[SNToNo(SN)][1].substring(226+offset, 228+offset), 16)*256+
                           Long.parseLong(sPage[SNToNo(SN)][1].substring(228+offset, 230+offset), 16)*256*256+
                           Long.parseLong(sPage[SNToNo(SN)][1].substring(230+offset, 232+offset),16)*256*256*256;
      	}
      else 
      	{
         int offset=4*2*(Slice-8);
         SliceSize = SliceSize +Long.parseLong(sPage[SNToNo(SN)][1].substring(896+offset, 898+offset), 16)+
                       Long.parseLong(sPage[SNToNo(SN)][1].substring(898+offset, 900+offset), 16)*256+
                       Long.parseLong(sPage[SNToNo(SN)][1].substring(900+offset, 902+offset), 16)*256*256+
                       Long.parseLong(sPage[SNToNo(SN)][1].substring(902+offset, 904+offset), 16)*256*256*256;
      	}
    }
  else if (RaidSetNo==3)
    {
      if (Slice>=0 && Slice<8)
      	{
    		int offset=4*2*Slice;
      		SliceSize = SliceSize +Long.parseLong(sPage[SNToNo(SN)][10].substring(32+offset, 34+offset), 16)+
                           Long.parseLong(sPage[SNToNo(SN)][10].substring(34+offset, 36+offset), 16)*256+
                           Long.parseLong(sPage[SNToNo(SN)][10].substring(36+offset, 38+offset), 16)*256*256+
                           Long.parseLong(sPage[SNToNo(SN)][10].substring(38+offset, 40+offset),16)*256*256*256;
      	}
      else 
      	{
         int offset=4*2*(Slice-8);
         SliceSize = SliceSize +Long.parseLong(sPage[SNToNo(SN)][10].substring(832+offset, 834+offset), 16)+
                       Long.parseLong(sPage[SNToNo(SN)][10].substring(834+offset, 836+offset), 16)*256+
                       Long.parseLong(sPage[SNToNo(SN)][10].substring(836+offset, 838+offset), 16)*256*256+
                       Long.parseLong(sPage[SNToNo(SN)][10].substring(838+offset, 840+offset), 16)*256*256*256;
      	}
    }
  else if (RaidSetNo==4)
    {
      if (Slice>=0 && Slice<8)
      	{
    		int offset=4*2*Slice;
      		SliceSize = SliceSize +Long.parseLong(sPage[SNToNo(SN)][10].substring(224+offset, 226+offset), 16)+
                           Long.parseLong(sPage[SNToNo(SN)][10].substring(226+offset, 228+offset), 16)*256+
                           Long.parseLong(sPage[SNToNo(SN)][10].substring(228+offset, 230+offset), 16)*256*256+
                           Long.parseLong(sPage[SNToNo(SN)][10].substring(230+offset, 232+offset),16)*256*256*256;
      	}
      else 
      	{
         int offset=4*2*(Slice-8);
         SliceSize = SliceSize +Long.parseLong(sPage[SNToNo(SN)][10].substring(896+offset, 898+offset), 16)+
                       Long.parseLong(sPage[SNToNo(SN)][10].substring(898+offset, 900+offset), 16)*256+
                       Long.parseLong(sPage[SNToNo(SN)][10].substring(900+offset, 902+offset), 16)*256*256+
                       Long.parseLong(sPage[SNToNo(SN)][10].substring(902+offset, 904+offset), 16)*256*256*256;
      	}
    }
  return SliceSize;
}

/**
 * Decodes page 0 characters 0 to 510, which is 255 bytes, into a string with one character per
 * byte.
 */
static public String GetSliceMask(String SN)
{
  String Mask="";
  Mask = HexToStr(sPage[SNToNo(SN)][0].substring(  0, 510));
  return Mask;
}

/**
 * Two bytes per LUN, as four raw hex characters starting at page 0 character 256. For example, LUN
 * 3 returns characters 268 to 272. Event parsing in ReplyTask skips LUNs whose entry here is
 * "FFFF".
 */
static public String GetLunInfo(String SN, int LUN)
{
  String LunInfo="";
  int s=256+LUN*4;
  LunInfo = sPage[SNToNo(SN)][0].substring(s,s+4);
  return LunInfo;
}

/**
 * Page 0 holds three adjacent 16-byte text fields: product ID at characters 0 to 32, model name at
 * 32 to 64 and serial number at 64 to 96. Only the model name is trimmed.
 */
static public String GetProductID(String SN)
{
  String ProductID="";
  ProductID=HexToStr(sPage[SNToNo(SN)][0].substring( 00, 32)); 
  return ProductID;
}

/**
 * PageRefresh compares the trimmed model name against fixed names to decide whether to request the
 * extra disk pages.
 */
static public String GetModelName(String SN)
{
  String ModelName="";
  ModelName=HexToStr(sPage[SNToNo(SN)][0].substring( 32, 64)).trim();

  return ModelName;
}

static public String GetSerialNumber(String SN)
{
  String SerialNumber="";
  SerialNumber=HexToStr(sPage[SNToNo(SN)][0].substring( 64, 96));

  return SerialNumber;
}

/**
 * Disk records occupy pages 16, 17 and 18, eight slots per page and 128 characters (64 bytes) per
 * slot. The vendor text is the first 40 bytes of a record. For example, slot 11 is on page 17 at
 * record index 2, so it reads characters 256 to 336. Slots outside 1 to 24 return "".
 */
static public String GetDiskVendor(String SN, int SlotNo)
{
  String Tmp="";
  
  if (SlotNo>=1 && SlotNo<=8)
    Tmp=HexToStr(sPage[SNToNo(SN)][16].substring((SlotNo-1)*128, (SlotNo-1)*128+80)).trim();
  else if (SlotNo>=9 && SlotNo<=16)
    Tmp=HexToStr(sPage[SNToNo(SN)][17].substring(((SlotNo-8)-1)*128, ((SlotNo-8)-1)*128+80)).trim();
  else if (SlotNo>=17 && SlotNo<=24)
    Tmp=HexToStr(sPage[SNToNo(SN)][18].substring(((SlotNo-16)-1)*128, ((SlotNo-16)-1)*128+80)).trim();
  return Tmp;
}

/**
 * The version text is 9 bytes at record characters 96 to 114, on the same page and record as
 * GetDiskVendor.
 */
static public String GetDiskVersion(String SN, int SlotNo)
{
  String Tmp="";
  if (SlotNo>=1 && SlotNo<=8)
    Tmp=HexToStr(sPage[SNToNo(SN)][16].substring((SlotNo-1)*128+96, (SlotNo-1)*128+96+18)).trim();
  else if (SlotNo>=9 && SlotNo<=16)
    Tmp=HexToStr(sPage[SNToNo(SN)][17].substring(((SlotNo-8)-1)*128+96, ((SlotNo-8)-1)*128+96+18)).trim();
  else if (SlotNo>=17 && SlotNo<=24)
    Tmp=HexToStr(sPage[SNToNo(SN)][18].substring(((SlotNo-16)-1)*128+96, ((SlotNo-16)-1)*128+96+18)).trim();
  return Tmp;
}

/**
 * Type byte at record characters 80 to 82, parsed as a decimal number: 0 gives "SAS" and any other
 * value "SATA". For a slot outside 1 to 24, Tmp stays "" and parseInt throws.
 */
static public String GetDiskType(String SN, int SlotNo)
{
  String Tmp="";
  if (SlotNo>=1 && SlotNo<=8)
    Tmp=sPage[SNToNo(SN)][16].substring((SlotNo-1)*128+80, (SlotNo-1)*128+80+2);
  else if (SlotNo>=9 && SlotNo<=16)
    Tmp=sPage[SNToNo(SN)][17].substring(((SlotNo-8)-1)*128+80, ((SlotNo-8)-1)*128+80+2);
  else if (SlotNo>=17 && SlotNo<=24)
    Tmp=sPage[SNToNo(SN)][18].substring(((SlotNo-16)-1)*128+80, ((SlotNo-16)-1)*128+80+2);
  if (Integer.parseInt(Tmp)==0)
    Tmp="SAS";
  else
    Tmp="SATA";
  return Tmp;
}

/**
 * Computes the page and record directly. (SlotNo-1)/8 adds 0, 1 or 2 to page 16, and (SlotNo-1)%8
 * picks the record. For example, slot 11 gives page 17 and characters 344 to 346.
 */
static public int GetVolumeUnit(String SN, int SlotNo)
{
  return Integer.parseInt(sPage[SNToNo(SN)][16+(SlotNo-1)/8].substring(88+((SlotNo-1)%8)*128, 88+((SlotNo-1)%8)*128+2), 16);
}

/**
 * Four bytes at record characters 116 to 124, least significant first. Slots outside 1 to 24 skip
 * the sum but still call GetVolumeUnit.
 */
static public long GetDiskVolume(String SN, int SlotNo)
{
  int bSlotNo=SlotNo;
  long DiskVolume=0;

  if (SlotNo>=1 && SlotNo<=8)
    DiskVolume = DiskVolume +Long.parseLong(sPage[SNToNo(SN)][16].substring(116+(SlotNo-1)*128, 116+(SlotNo-1)*128+2), 16) + 
                             Long.parseLong(sPage[SNToNo(SN)][16].substring(118+(SlotNo-1)*128, 118+(SlotNo-1)*128+2), 16) * 256 + 
                             Long.parseLong(sPage[SNToNo(SN)][16].substring(120+(SlotNo-1)*128, 120+(SlotNo-1)*128+2), 16) * 256 * 256 + 
                             Long.parseLong(sPage[SNToNo(SN)][16].substring(122+(SlotNo-1)*128, 122+(SlotNo-1)*128+2), 16) * 256 * 256 * 256;
  else if (SlotNo>=9 && SlotNo<=16)
    DiskVolume = DiskVolume +Long.parseLong(sPage[SNToNo(SN)][17].substring(116+((SlotNo-8)-1)*128, 116+((SlotNo-8)-1)*128+2), 16) + 
                             Long.parseLong(sPage[SNToNo(SN)][17].substring(118+((SlotNo-8)-1)*128, 118+((SlotNo-8)-1)*128+2), 16) * 256 + 
                             Long.parseLong(sPage[SNToNo(SN)][17].substring(120+((SlotNo-8)-1)*128, 120+((SlotNo-8)-1)*128+2), 16) * 256 * 256 + 
                             Long.parseLong(sPage[SNToNo(SN)][17].substring(122+((SlotNo-8)-1)*128, 122+((SlotNo-8)-1)*128+2), 16) * 256 * 256 * 256;
  else if (SlotNo>=17 && SlotNo<=24)
    DiskVolume = DiskVolume +Long.parseLong(sPage[SNToNo(SN)][18].substring(116+((SlotNo-16)-1)*128, 116+((SlotNo-16)-1)*128+2), 16) + 
                             Long.parseLong(sPage[SNToNo(SN)][18].substring(118+((SlotNo-16)-1)*128, 118+((SlotNo-16)-1)*128+2), 16) * 256 + 
                             Long.parseLong(sPage[SNToNo(SN)][18].substring(120+((SlotNo-16)-1)*128, 120+((SlotNo-16)-1)*128+2), 16) * 256 * 256 + 
                             Long.parseLong(sPage[SNToNo(SN)][18].substring(122+((SlotNo-16)-1)*128, 122+((SlotNo-16)-1)*128+2), 16) * 256 * 256 * 256;
    // A unit byte of 2 keeps the raw value. Any other unit divides it by 2048, so a raw 2048000
    // becomes 1000.
    if (GetVolumeUnit(SN,bSlotNo)!=2)
      DiskVolume=DiskVolume/2048L;
    return DiskVolume;
}

/**
 * One progress byte per slot in the raid set record, starting at record offset 96 (character 96
 * for set 1, 288 for set 2, and the same on page 10 for sets 3 and 4). For example, set 2 slot 1
 * reads 288 to 290. An unknown set number gives 0.
 */
static public int GetProgress(String SN, int RaidSetNo, int SlotNo)
{
  int Progress=0;
  int offset=(SlotNo-1)*2;
  if (RaidSetNo==1)
    Progress=Integer2.parseInt(sPage[SNToNo(SN)][1].substring(96+offset, 96+offset+2), 16);
  else if (RaidSetNo==2)
    Progress=Integer2.parseInt(sPage[SNToNo(SN)][1].substring(288+offset, 288+offset+2), 16);
  else if (RaidSetNo==3)
    Progress=Integer2.parseInt(sPage[SNToNo(SN)][10].substring(96+offset, 96+offset+2), 16);
  else if (RaidSetNo==4)
    Progress=Integer2.parseInt(sPage[SNToNo(SN)][10].substring(288+offset, 288+offset+2), 16);
  return Progress;
}

/**
 * Record offset 112 for sets 1 and 3, and 304 for sets 2 and 4. An unknown set number gives 0.
 */
static public int GetInitStatus(String SN, int RaidSetNo)
{
  int InitStatus=0;
  if (RaidSetNo==1)
    InitStatus=Integer2.parseInt(sPage[SNToNo(SN)][1].substring(112, 114), 16); 
  else if (RaidSetNo==2)
    InitStatus=Integer2.parseInt(sPage[SNToNo(SN)][1].substring(304, 306), 16);
  else if (RaidSetNo==3)
    InitStatus=Integer2.parseInt(sPage[SNToNo(SN)][10].substring(112, 114), 16); 
  else if (RaidSetNo==4)
    InitStatus=Integer2.parseInt(sPage[SNToNo(SN)][10].substring(304, 306), 16);
  return InitStatus;
}

/**
 * Record offset 20 for sets 1 and 3, and 212 for sets 2 and 4. An unknown set number gives 0.
 */
static public int GetBGRWStatus(String SN, int RaidSetNo)
{
  int BGRWStatus=0;
  
  if (RaidSetNo==1)
    BGRWStatus=Integer2.parseInt(sPage[SNToNo(SN)][1].substring( 20, 22), 16);  
  else if (RaidSetNo==2)
    BGRWStatus=Integer2.parseInt(sPage[SNToNo(SN)][1].substring(212, 214), 16);
  else if (RaidSetNo==3)
    BGRWStatus=Integer2.parseInt(sPage[SNToNo(SN)][10].substring( 20, 22), 16);  
  else if (RaidSetNo==4)
    BGRWStatus=Integer2.parseInt(sPage[SNToNo(SN)][10].substring(212, 214), 16);
  return BGRWStatus;
}

/**
 * One byte at page 0 characters 126 to 128, returned as decimal text. For example, "1e" returns
 * "30".
 */
static public String GetBGRWThreshold(String SN)
{
  int BGRWThreshold=0;
  BGRWThreshold =Integer2.parseInt(sPage[SNToNo(SN)][0].substring(126, 128), 16);
  return Integer.toString(BGRWThreshold);
}

/**
 * Turns each pair of hex characters into one char with that code. For example, "4142" becomes
 * "AB". An odd-length input throws at the last pair, because substring would run past the end.
 */
static public String HexToStr(String ss)
{
  StringBuffer s=new StringBuffer(256);
  s.delete(0,s.length());
  for ( int i = 0; i <= ss.length()-1; i+=2 )
  {
    s.append(Character.toString((char)Integer2.parseInt(ss.substring( i, i+2), 16)));
  }
  return s.toString();
}

/**
 * Fan speeds on page 20 are two bytes each, least significant first, from character 32, with four
 * characters per fan. For example, fan 1 reads "e803", which gives 0xE8 + 0x03×256 = 1000.
 */
static public int GetFanSpeed(String SN, int FanNo)
{
  int FanSpeed=0;
  FanSpeed=Integer2.parseInt(sPage[SNToNo(SN)][20].substring(32+(FanNo-1)*4, 34+(FanNo-1)*4), 16) + 
           Integer2.parseInt(sPage[SNToNo(SN)][20].substring(34+(FanNo-1)*4, 36+(FanNo-1)*4), 16)*256;
  return FanSpeed;
}

/**
 * One byte at page 20 characters 6 to 8, read with radix 16.
 */
static public int IsHeatSink(String SN)
{
    int Status=1;
    Status =Integer2.parseInt(sPage[SNToNo(SN)][20].substring( 6, 8), 16);
    return Status;
}

/**
 * Sensors 1 and 2 are single bytes at page 20 characters 128 and 130. Sensor 3 is the largest of
 * the five bytes from character 64 to 74. Numbers 4, 5, 11, 12 and 13 read single bytes from that
 * block; 4 and 11 read the same byte, as do 5 and 12. Any other number returns 0.
 */
static public int GetTemperature(String SN, int TemperatureNo)
{
  int Temperature=0;
  int i2=0;
  if (TemperatureNo==1)
    Temperature=Integer2.parseInt(sPage[SNToNo(SN)][20].substring(128, 130), 16); 
  else if (TemperatureNo==2)   
    Temperature=Integer2.parseInt(sPage[SNToNo(SN)][20].substring(130, 132), 16);
  else if (TemperatureNo==3)        
  {
    // Keeps a running maximum. For example, bytes 30, 42, 35, 0 and 41 return 42.
    Temperature=Integer2.parseInt(sPage[SNToNo(SN)][20].substring( 64, 66), 16);
    if ((i2=Integer2.parseInt(sPage[SNToNo(SN)][20].substring( 66, 68), 16))>Temperature) 
      Temperature=i2; 
    if ((i2=Integer2.parseInt(sPage[SNToNo(SN)][20].substring( 68, 70), 16))>Temperature) 
      Temperature=i2; 
    if ((i2=Integer2.parseInt(sPage[SNToNo(SN)][20].substring( 70, 72), 16))>Temperature) 
      Temperature=i2;
    if ((i2=Integer2.parseInt(sPage[SNToNo(SN)][20].substring( 72, 74), 16))>Temperature) 
       Temperature=i2;             
  }
  else if (TemperatureNo==4)        
    Temperature=Integer2.parseInt(sPage[SNToNo(SN)][20].substring( 64, 66), 16);
  else if (TemperatureNo==5)        
    Temperature=Integer2.parseInt(sPage[SNToNo(SN)][20].substring( 66, 68), 16);
  else if (TemperatureNo==11)        
    Temperature=Integer2.parseInt(sPage[SNToNo(SN)][20].substring( 64, 66), 16);
  else if (TemperatureNo==12)        
    Temperature=Integer2.parseInt(sPage[SNToNo(SN)][20].substring( 66, 68), 16);
  else if (TemperatureNo==13)        
    Temperature=Integer2.parseInt(sPage[SNToNo(SN)][20].substring( 68, 70), 16);
  return Temperature;
}

/**
 * Battery fields are single bytes on page 20: status at character 192, temperature at 194,
 * capacity at 196 and the second temperature at 200.
 */
static public int GetBatteryStatus(String SN)
{
  int BatteryStatus=255;
  BatteryStatus=Integer2.parseInt(sPage[SNToNo(SN)][20].substring(192, 194), 16); 
  return BatteryStatus;
}

static public int GetBatteryTemperature(String SN)
{
  int BatteryTemperature=255;
  BatteryTemperature=Integer2.parseInt(sPage[SNToNo(SN)][20].substring(194, 196), 16); 
  return BatteryTemperature;
  
}

static public int GetBatteryTemperature2(String SN)
{
    int BatteryTemperature2=255;
    BatteryTemperature2=Integer2.parseInt(sPage[SNToNo(SN)][20].substring(200, 202), 16); 
    return BatteryTemperature2;
}

static public int GetBatteryCapacity(String SN)
{
  int BatteryCapacity=255;
  BatteryCapacity=Integer2.parseInt(sPage[SNToNo(SN)][20].substring(196, 198), 16); 
  return BatteryCapacity;
  
}

/**
 * Power supply n's byte is at page 20 character 160+2(n-1). Only the exact text "01" gives
 * "Normal"; any other value, including unpolled zeros, gives "Failed".
 */
static public String GetPowerStatus(String SN, int PWSNO)
{
    String PowerSatus="";
    int Start=160+(PWSNO-1)*2;
    if (sPage[SNToNo(SN)][20].substring(Start, Start+2).equals("01"))
      PowerSatus="Normal";
    else 
      PowerSatus="Failed";
    return PowerSatus;
}

/**
 * Reads the first byte of the slot's record on pages 32, 33 or 34, eight 128-character records per
 * page, as with the disk records. Codes 0 to 6 map to fixed texts and anything else to the generic
 * text. A slot outside 1 to 24 keeps reason 0 and returns "".
 */
static public String GetBrokenReason(String SN, int SlotNo)
{
  String BrokenReason="";
  int Reason=0;
  if (SlotNo>=1 && SlotNo<=8)
    Reason=Integer2.parseInt(sPage[SNToNo(SN)][32].substring(0+(SlotNo-1)*128, 0+(SlotNo-1)*128+2), 16);
  else if (SlotNo>=9 && SlotNo<=16)
    Reason=Integer2.parseInt(sPage[SNToNo(SN)][33].substring(0+((SlotNo-8)-1)*128, 0+((SlotNo-8)-1)*128+2), 16);
  else if (SlotNo>=17 && SlotNo<=24)
    Reason=Integer2.parseInt(sPage[SNToNo(SN)][34].substring(0+((SlotNo-16)-1)*128, 0+((SlotNo-16)-1)*128+2), 16);
  BrokenReason="";
  switch (Reason)
  {
    case 0: BrokenReason=""; break;
    case 1: BrokenReason="Orphan RAID member."; break;
    case 2: BrokenReason="RAID number collision with existing RAID."; break;
    case 3: BrokenReason="Reserved."; break;
    case 4: BrokenReason="RAID member online plugged in."; break;
    case 5: BrokenReason="Reserved."; break;
    case 6: BrokenReason="SNIA Drive Data Format."; break;
    default: BrokenReason="Other Broken Drive Reason."; break;
  }
  return BrokenReason;
}

/**
 * One byte at page 0 characters 120 to 122, read with radix 16.
 */
static public int GetBeeper(String SN)
{
  int Beeper=0;
  Beeper=Integer2.parseInt(sPage[SNToNo(SN)][0].substring(120, 122), 16);  
  return Beeper;
}  

  /**
   * Snapshot records on page 25 are 128 characters each, and ShotNo is 1-based. Field character
   * offsets within a record: 0 status, 2 scheduling status, 4 source array, 6 source slice, 8
   * target array, 10 target slice, 12 progress, 14 export status, 16 export LUN, 18 scheduling
   * method, 20 to 32 schedule time, 32 to 64 split time.
   */
  static public int GetShotStatus(String SN, int ShotNo)
  {
    int Status=0;
    int offset=0;
    offset=(ShotNo-1)*128;
    Status=Integer2.parseInt(sPage[SNToNo(SN)][25].substring(offset+0, offset+2), 16);  
    return Status;
  }
  static public int GetShotSchedulingStatus(String SN, int ShotNo)
  {
    int Status=0;
    int offset=0;
    offset=(ShotNo-1)*128;
    Status=Integer2.parseInt(sPage[SNToNo(SN)][25].substring(offset+2, offset+4), 16);  
    return Status;
  }
  static public int GetShotSchedulingMethod(String SN, int ShotNo)
  {
    int Status=0;
    int offset=0;
    offset=(ShotNo-1)*128;
    Status=Integer2.parseInt(sPage[SNToNo(SN)][25].substring(offset+18, offset+20), 16);  
    return Status;
  }
  static public int GetShotSoruceArrayNo(String SN, int ShotNo)
  {
    int Status=0;
    int offset=0;
    offset=(ShotNo-1)*128;
    Status=Integer2.parseInt(sPage[SNToNo(SN)][25].substring(offset+4, offset+6), 16);  
    return Status;
  }
  static public int GetShotSoruceSliceNo(String SN, int ShotNo)
  {
    int Status=0;
    int offset=0;
    offset=(ShotNo-1)*128;
    Status=Integer2.parseInt(sPage[SNToNo(SN)][25].substring(offset+6, offset+8), 16);  
    return Status;
  }
  static public int GetShotTargetArrayNo(String SN, int ShotNo)
  {
    int Status=0;
    int offset=0;
    offset=(ShotNo-1)*128;
    Status=Integer2.parseInt(sPage[SNToNo(SN)][25].substring(offset+8, offset+10), 16);  
    return Status;
  }

  /**
   * Mirror records on page 35 use a 0-based MirrorNo and 64 characters each, with a second bank of
   * records starting at character 512. Offset 16 holds a four-byte value, least significant first,
   * so a top byte of 0x80 or more gives a negative int. For example, MirrorNo 1 reads characters
   * 80 to 88.
   */
  static public int GetMirrorSUID(String SN, int MirrorNo) {
      int Status=0;
      int offset=0;
      offset=MirrorNo*64+16;
      Status = ((Integer2.parseInt(sPage[SNToNo(SN)][35].substring(offset, offset + 2), 16) & 0xFF) +
          ((Integer2.parseInt(sPage[SNToNo(SN)][35].substring(offset + 2, offset + 4), 16)) << 8) +
          ((Integer2.parseInt(sPage[SNToNo(SN)][35].substring(offset + 4, offset + 6), 16)) << 16) +
          ((Integer2.parseInt(sPage[SNToNo(SN)][35].substring(offset + 6, offset + 8), 16)) << 24));
  
      return Status;
  }

    /**
     * Same four-byte decoding as GetMirrorSUID, at record offset 24 in the first bank.
     */
    static public int GetMirrorTUID(String SN, int MirrorNo) {
      int Status=0;
      int offset=0;
      offset=MirrorNo*64+24;
      Status=((Integer2.parseInt(sPage[SNToNo(SN)][35].substring( offset, offset+2), 16)&0xFF)+
                ((Integer2.parseInt(sPage[SNToNo(SN)][35].substring( offset+2, offset+4), 16))<<8)+
                ((Integer2.parseInt(sPage[SNToNo(SN)][35].substring( offset+4, offset+6), 16))<<16)+
                ((Integer2.parseInt(sPage[SNToNo(SN)][35].substring( offset+6, offset+8), 16))<<24));
  
      return Status;
  }
  /**
   * Record offset 16 in the second bank, so MirrorNo 0 reads characters 528 to 536.
   */
  static public int GetMirrorTSUID(String SN, int MirrorNo) {
      int Status=0;
      int offset=0;
      offset=MirrorNo*64+16+512;
          Status = ((Integer2.parseInt(sPage[SNToNo(SN)][35].substring(offset, offset + 2), 16) & 0xFF) +
          ((Integer2.parseInt(sPage[SNToNo(SN)][35].substring(offset + 2, offset + 4), 16)) << 8) +
          ((Integer2.parseInt(sPage[SNToNo(SN)][35].substring(offset + 4, offset + 6), 16)) << 16) +
          ((Integer2.parseInt(sPage[SNToNo(SN)][35].substring(offset + 6, offset + 8), 16)) << 24));
  
      return Status;
  }
  /**
   * Record offset 24 in the second bank, decoded like GetMirrorSUID.
   */
  static public int GetMirrorTTUID(String SN, int MirrorNo) {
      int Status=0;
      int offset=0;
      offset=MirrorNo*64+24+512;
    Status=((Integer2.parseInt(sPage[SNToNo(SN)][35].substring( offset, offset+2), 16)&0xFF)+
            ((Integer2.parseInt(sPage[SNToNo(SN)][35].substring( offset+2, offset+4), 16))<<8)+
            ((Integer2.parseInt(sPage[SNToNo(SN)][35].substring( offset+4, offset+6), 16))<<16)+
            ((Integer2.parseInt(sPage[SNToNo(SN)][35].substring( offset+6, offset+8), 16))<<24));
  
      return Status;
  }

/**
 * Single-byte mirror fields sit at record offsets 0, 2, 4, 6, 8 and 10. The first-bank readers use
 * MirrorNo×64 plus the offset, and their second-bank counterparts add 512. This one reads offset
 * 8.
 */
static public int GetMirrorSStatus(String SN, int MirrorNo) {
      int Status=0;
      int offset=0;
      offset=MirrorNo*64+8;
      Status=Integer2.parseInt(sPage[SNToNo(SN)][35].substring(offset, offset+2), 16) &0xFF;  
      return Status;
  }

    static public int GetMirrorTStatus(String SN, int MirrorNo) {
      int Status=0;
      int offset=0;
      offset=MirrorNo*64+8+512;
      Status=Integer2.parseInt(sPage[SNToNo(SN)][35].substring(offset, offset+2), 16) &0xFF;  
  
      return Status;
  }

  /**
   * Offset 0 of the first bank. The -1 start value is always replaced, because the parse either
   * succeeds or throws.
   */
  static public int GetMirrorSSourceArrayNumber(String SN, int MirrorNo)
  {
    int Status=-1;
    int offset=0;
    offset=MirrorNo*64;
    Status=Integer2.parseInt(sPage[SNToNo(SN)][35].substring(offset, offset+2), 16) &0xFF;  
    return Status;
  }

  static public int GetMirrorTargetArrayNumber(String SN, int MirrorNo)
  {
    int Status=-1;
    int offset=0;
    offset=MirrorNo*64+512;
    Status=Integer2.parseInt(sPage[SNToNo(SN)][35].substring(offset, offset+2), 16) &0xFF;  
    return Status;
  }

static public int GetMirrorSSourceSlice(String SN, int MirrorNo) {
      int Status=0;
      int offset=0;
      offset=MirrorNo*64+2;
      Status=Integer2.parseInt(sPage[SNToNo(SN)][35].substring(offset, offset+2), 16) &0xFF ;  
      return Status;
  }
  
  static public int GetMirrorTSourceSlice(String SN, int MirrorNo) {
      int Status=0;
      int offset=0;
      offset=MirrorNo*64+2+512;
      Status=Integer2.parseInt(sPage[SNToNo(SN)][35].substring(offset, offset+2), 16) &0xFF ;  
      return Status;
  }

    static public int GetMirrorSTargetArray(String SN, int MirrorNo) {
      int Status=-1;
      int offset=0;
      offset=MirrorNo*64+4;
      Status=Integer2.parseInt(sPage[SNToNo(SN)][35].substring(offset, offset + 2), 16) & 0xFF;
  
      return Status;
    }

    static public int GetMirrorTTargetArray(String SN, int MirrorNo) {
      int Status=-1;
      int offset=0;
      offset=MirrorNo*64+4+512;
      Status=Integer2.parseInt(sPage[SNToNo(SN)][35].substring(offset, offset+2), 16) &0xFF;  
  
      return Status;
  }

  static public int GetMirrorSTargetSlice(String SN, int MirrorNo) {
      int Status=0;
      int offset=0;
      offset=MirrorNo*64+6;
      Status=Integer.valueOf(sPage[SNToNo(SN)][35].substring(offset, offset+2), 16) &0xFF ;  
      return Status;
  }

  static public int GetMirrorTTargetSlice(String SN, int MirrorNo) {
      int Status=0;
      int offset=0;
      offset=MirrorNo*64+6 +512;
      Status=Integer.valueOf(sPage[SNToNo(SN)][35].substring(offset, offset+2), 16)&0xFF ;  
      return Status;
  }

  /**
   * Progress byte at record offset 10. For example, MirrorNo 2 reads characters 138 to 140.
   */
  static public int GetMirrorSProgress(String SN, int MirrorNo) {
      int Status=0;
      int offset=0;
      offset=MirrorNo*64+10;
      Status=Integer2.parseInt(sPage[SNToNo(SN)][35].substring(offset, offset+2), 16) &0xFF;
      return Status;
    }

  static public int GetMirrorTProgress(String SN, int MirrorNo) {
      int Status=0;
      int offset=0;
      offset=MirrorNo*64+10+512;
      Status=Integer2.parseInt(sPage[SNToNo(SN)][35].substring(offset, offset+2), 16)& 0xFF;
      return Status;
  }

  /**
   * Decodes 16 bytes from record offset 32 in the first bank into characters and trims the result.
   * GetMirrorSSN does the same from the second bank at 544.
   */
  static public String GetMirrorTSN(String SN, int MirrorNo) {
      String s="",Tmp="";
      int offset=0;
      offset=MirrorNo*64+32;
      Tmp =sPage[SNToNo(SN)][35].substring(offset, offset+32);
      for ( int i = 0; i < Tmp.length()/2; i++ )
      { s=s+(char)Integer.valueOf(Tmp.substring( i*2, i*2+2), 16).intValue();
      }
      return s.trim();
  }

  static public String GetMirrorSSN(String SN, int MirrorNo) {
      String s="",Tmp="";
      int offset=0;
      offset=MirrorNo*64+32+512;
      Tmp=sPage[SNToNo(SN)][35].substring(offset, offset+32);
      for ( int i = 0; i < Tmp.length()/2; i++ )
      { s=s+(char)Integer.valueOf(Tmp.substring( i*2, i*2+2), 16).intValue();
      }
      return s.trim();
  }

  static public int GetShotTargetSliceNo(String SN, int ShotNo)
  {
    int Status=0;
    int offset=0;
    offset=(ShotNo-1)*128;
    Status=Integer2.parseInt(sPage[SNToNo(SN)][25].substring(offset+10, offset+12), 16);
    return Status;
  }
  static public int GetShotProgress(String SN, int ShotNo)
  {
    int Status=0;
    int offset=0;
    offset=(ShotNo-1)*128;
    Status=Integer2.parseInt(sPage[SNToNo(SN)][25].substring(offset+12, offset+14), 16);  
    return Status;
  }
  static public int GetShotExportStatus(String SN, int ShotNo)
  {
    int Status=0;
    int offset=0;
    offset=(ShotNo-1)*128;
    Status=Integer2.parseInt(sPage[SNToNo(SN)][25].substring(offset+14, offset+16), 16);  
    return Status;
  }
  static public int GetShotExportLUN(String SN, int ShotNo)
  {
    int Status=0;
    int offset=0;
    offset=(ShotNo-1)*128;
    Status=Integer2.parseInt(sPage[SNToNo(SN)][25].substring(offset+16, offset+18), 16);  
    return Status;
  }
  /**
   * The split time is decoded from snapshot record offsets 32 onward: byte 0 is the year after
   * 2000, byte 1 the 1-based month (minus 1 for Calendar), byte 2 the day, byte 3 is skipped, then
   * bytes 4, 5 and 6 are hour, minute and second. DATE_FORMAT2 drops the seconds.
   */
  static public String GetShotSplitTime(String SN, int ShotNo)
  {
    String StartTime="";
    int offset=0;
    offset=(ShotNo-1)*128;
    StartTime=sPage[SNToNo(SN)][25].substring(offset+32, offset+64);
    Calendar cTime=Calendar.getInstance();
    cTime.setFirstDayOfWeek(Calendar.SATURDAY);
    cTime.set(Integer2.parseInt(StartTime.substring( 0, 2), 16)+2000, 
              Integer2.parseInt(StartTime.substring( 2, 4), 16)-1, 
              Integer2.parseInt(StartTime.substring( 4, 6), 16),   
              Integer2.parseInt(StartTime.substring( 8,10), 16), 
              Integer2.parseInt(StartTime.substring(10,12), 16),  
              Integer2.parseInt(StartTime.substring(12,14), 16) ); 
    return DATE_FORMAT2.format(cTime.getTime());
  }

  /**
   * The schedule time uses the same byte order from record offset 20, with seconds fixed at 0.
   */
  static public String GetShotSplitScheduleTime(String SN, int ShotNo)
  {
    String ScheduleTime="";
    int offset=0;
    offset=(ShotNo-1)*128;
    ScheduleTime=sPage[SNToNo(SN)][25].substring(offset+20, offset+32);
    Calendar cTime=Calendar.getInstance();
    cTime.setFirstDayOfWeek(Calendar.SATURDAY);
    cTime.set(Integer2.parseInt(ScheduleTime.substring( 0, 2), 16)+2000,
              Integer2.parseInt(ScheduleTime.substring( 2, 4), 16)-1,
              Integer2.parseInt(ScheduleTime.substring( 4, 6), 16),
              Integer2.parseInt(ScheduleTime.substring( 8,10), 16),
              Integer2.parseInt(ScheduleTime.substring(10,12), 16),
              0 );
    // This second set call replaces every field from the first, reading the same pairs without a
    // radix argument, so the formatted result comes from this reading.
    cTime.set(Integer2.parseInt(ScheduleTime.substring( 0, 2))+2000,
              Integer2.parseInt(ScheduleTime.substring( 2, 4))-1,
              Integer2.parseInt(ScheduleTime.substring( 4, 6)),
              Integer2.parseInt(ScheduleTime.substring( 8,10)),
              Integer2.parseInt(ScheduleTime.substring(10,12)),
              0 );
    return DATE_FORMAT2.format(cTime.getTime());
  }

  /**
   * Link speed and lane count are the two bytes at page 0 characters 192 to 196, each parsed
   * without a radix argument.
   */
  static public int GetLinkSpeed(String SN)
  {
    return Integer2.parseInt(sPage[SNToNo(SN)][0].substring(192, 194)); 
  }

  static public int GetLinkLane(String SN)
  {
    return Integer2.parseInt(sPage[SNToNo(SN)][0].substring(194, 196));
  }

  /**
   * Array UIDs on page 36 are four bytes each, least significant first, in 16-character slots
   * starting at character 8. For example, ArrayNo 2 reads 24 to 32. ArrayNo outside 1 to 4 returns
   * 0.
   */
  static public int GetUID(String SN, int ArrayNo)
  {
    int UID=0;
    int offset=(ArrayNo-1)*16+8;
    if (ArrayNo>0 && ArrayNo<=4)
      UID = ((Integer.valueOf(sPage[SNToNo(SN)][36].substring( offset, offset+2), 16) & 0xFF) +
              ((Integer2.parseInt(sPage[SNToNo(SN)][36].substring( offset+2, offset+4), 16))<<8) +
              ((Integer2.parseInt(sPage[SNToNo(SN)][36].substring( offset+4, offset+6), 16))<<16) +
              ((Integer2.parseInt(sPage[SNToNo(SN)][36].substring( offset+6, offset+8), 16))<<24));
    return UID;
  }
    /**
     * Same decoding as GetUID without the range check, so ArrayNo 0 gives a negative offset and
     * substring throws. Both arguments are printed.
     */
    static public int ConverArrayNotoUID(String SN, int ArrayNo) {

    int offset = (ArrayNo-1)*16+8;
    System.out.println("sSN = "+SN);
    System.out.println("ArrayNo = "+ArrayNo);
      int UID =
              ((Integer.valueOf(sPage[SNToNo(SN)][36].substring( offset, offset+2), 16)) +
              ((Integer2.parseInt(sPage[SNToNo(SN)][36].substring( offset+2, offset+4), 16))<<8) +
              ((Integer2.parseInt(sPage[SNToNo(SN)][36].substring( offset+4, offset+6), 16))<<16) +
              ((Integer2.parseInt(sPage[SNToNo(SN)][36].substring( offset+6, offset+8), 16))<<24)) ;
      return UID;
  }
  /**
   * Scans host list rows from 0 and, for rows whose IP matches GuiSrvIpAddr, compares the UID of
   * each of the four arrays on page 36 with UID. The first match records the array number and
   * serial. Otherwise UIDInfo comes back as constructed.
   */
  static public UIDInfo ConverUIDtoMirrorInfo(int UID)
  {
    UIDInfo UI=new UIDInfo();

    int offset;
    int j=-1;
    boolean Find=false;
    int i=-1;
    String sn="";
    do
    {
      i++;
      // The loop ends only at a match or at a row whose serial cell is empty. The host list
      // therefore needs such a row after its last controller, or getValueAt runs past the table.
      sn = frmMain.jtHostList.getValueAt(i, iHostList_SN).toString();
      if (frmMain.jtHostList.getValueAt(i, iHostList_IP).toString().equals(GuiSrvIpAddr))
      {
        for (int k = 1; k <= 4; k++) {
          if (Find) {
              break;
          }
          offset = (k - 1) * 16 + 8;
          j = (Integer.valueOf(sPage[SNToNo(sn)][36].substring(offset, offset + 2), 16)) +
              ((Integer2.parseInt(sPage[SNToNo(sn)][36].substring(offset + 2, offset + 4), 16)) << 8) +
              ((Integer2.parseInt(sPage[SNToNo(sn)][36].substring(offset + 4, offset + 6), 16)) << 16) +
              ((Integer2.parseInt(sPage[SNToNo(sn)][36].substring(offset + 6, offset + 8), 16)) << 24);
          if (j== UID)
          {
            Find=true;
            UI.setArrayNo(k);
            UI.setSerialNo(sn);
            break;
          }
        }
      }
      if (Find || sn.equals("")) break;
    } while(true);
    return UI;
  }

  /**
   * Parses the replies in a sent queue. Column 6 of each row holds the reply bytes and column 1
   * the serial. PollingType chooses the branch: page data to the cache, events to dmEventList,
   * mail settings to their fields, scan results to the available-host list, the clock to
   * jbDateChoose, and SNMP settings to sbSNMPSet. Any exception is printed, and the remaining rows
   * are not parsed.
   */
  public static void ReplyTask(CmdQueue cmdQueue, int PollingType)
  {
    StringBuffer SB=new StringBuffer(1300);
    try
    {    
      byte[] bData;
      switch (PollingType)
      {
	// Page replies. Rows are handled in queue order, and each one overwrites one cached page.
	case iPgPollingCheckType:
          for (int i=0;i<cmdQueue.dmQueue.getRowCount();i++)
          {
      	    SB.delete(0, SB.length());
            bData=(byte[])cmdQueue.dmQueue.getValueAt(i,6);
            // A reply whose byte 5 is 29 is printed as a password check and skipped, so no page is
            // written from it. Every branch below has the same rule.
            if ((bData[5]&0xFF)==29)
            {
              System.out.println("Polling's Password check, continue!");
              continue;
            }

            // Connection check, done once per queue on row 1, which in PageRefresh queues is the
            // page 0x01 request. If byte 4 is not 0x50, the failure counter grows. If it is 0x50,
            // the host is marked 1 and its count reset, unless its status is 16.
            if (i==1)
            {
	      if (bData[4]!=0x50)
	      {
                SetHostCmdFail(cmdQueue.dmQueue.getValueAt(0,1).toString(),GetHostCmdFailCnt(cmdQueue.dmQueue.getValueAt(0,1).toString())+1);
                System.out.println("GetHostCmdFailCnt2 : "+cmdQueue.dmQueue.getValueAt(0,1).toString()+" : "+GetHostCmdFailCnt(cmdQueue.dmQueue.getValueAt(0,1).toString()));
	      }
	      if (bData[4]==0x50) 
	      {
		if (GetHostStatus(cmdQueue.dmQueue.getValueAt(0,1).toString())!=16)
		{
		  SetHostStatus(cmdQueue.dmQueue.getValueAt(0,1).toString(),1);
                  SetHostCmdFail(cmdQueue.dmQueue.getValueAt(0,1).toString(),0);
		  // Walks iMaxHosts rows, so jtHostList must have at least that many rows. Matching rows
		  // get a green icon, or the text "  O" when sOS contains "Linux", plus the connected
		  // text.
		  for (int y=0;y<=iMaxHosts-1;y++)
		    if (jtHostList.getValueAt(y, iHostList_SN).toString().trim().equals(cmdQueue.dmQueue.getValueAt(0,1).toString().trim()))
		    {
                      if (sOS.indexOf("Linux")!=-1)
		        jtHostList.setValueAt("  O", y, iHostList_Net);
                      else    
                        jtHostList.setValueAt(imgGreen, y, iHostList_Net);
		        jtHostList.setValueAt(Langs.sLangs[1][Langs.Main_Connected], y, iHostList_Status);
		    }
	 	}
	      }
            }
            // Hex-encodes bytes 3 to 599 as lowercase pairs, padding values below 0x10 with a
            // leading 0 (0x0a gives "0a"). The result is 1194 characters, and bData must hold at
            // least 600 bytes. GetLunInfo comparisons upper-case the text for this reason.
            for (int j=3;j<600;j++)
            {    	    
              long TmpByte;
              if ( (TmpByte=(long)(bData[j]&0xFF))<0x10 )
              {
      	        SB.append(0);
                SB.append(Long.toHexString(TmpByte));
	      }
	      else
              {
                SB.append(Long.toHexString(TmpByte));
              }
		      
              // When byte 6 is 3, each byte is also printed as hex, with a line break after byte 9
              // and then every 16 bytes.
              if (bData[6]==3)
              {
                Integer tmpjj=(int)TmpByte;
                System.out.print("0x"+Integer.toHexString(tmpjj)+"\t");
                if ((j-9)%16 == 0) System.out.println("");            
              }
            }
            // The page number is SB characters 8 to 10, which is reply byte 7. For example, byte 7
            // = 0x14 stores the reply as page 20. SetPageData then drops reply bytes 3 to 7 and
            // the last five bytes.
            SetPageData( cmdQueue.dmQueue.getValueAt(i,1).toString(), Integer2.parseInt(SB.substring(8,10),16), SB.toString());	
          }        	
          break;
	// Event replies. Records are rebuilt as text from byte 9. The text before the split point
	// stays as characters, and later bytes become characters or hex. Each record ends at the
	// marker "vwxy", and each finished record is turned into table rows.
	case iEventPollingCheckType:
          StringBuffer tmpEvent=new StringBuffer(iMaxEventPool*iEventLen+128);
          long lBytes=0;
          bWaitEventPartition=false;
	  for (int i=0;i<cmdQueue.dmQueue.getRowCount();i++)
          {
            tmpEvent.delete(0, tmpEvent.length());
            String sEvent="";
	    // A row for a controller other than the selected one stops parsing and clears bCareEvent,
	    // so the rows after it are not read.
	    if (!sSN.equals(cmdQueue.dmQueue.getValueAt(i,1).toString()))
            {
              bCareEvent=false;
              break;
            }
            bData=(byte[])cmdQueue.dmQueue.getValueAt(i,6);
            if ((bData[5]&0xFF)==29)
            {
              System.out.println("Polling's Password check, continue!");
              continue;
            }
	    // Only replies whose byte 4 is 0x50 are parsed. Bytes 9 to 16 summing to zero means there
	    // are no events, and parsing stops.
	    if (bData[4]==0x50)
      	    {
              for (int j=9;j<=16;j++)
              {
                lBytes+=(long)(0xFF&bData[j]);
              }
              if (lBytes==0)
              {
                bCareEvent=false;
                break;
              }
              int iCurrentEventRow=0;
              // The first record's split point is byte 44, and that byte also gives the event
              // type. After each record, the next split point is the marker position plus 36.
              int iSplit=44;
              int iEventType=bData[iSplit]&0xFF;
        	      for (int j=9;j<bData.length-1;j++)
	      {
                // Checked once per byte, so another thread setting bBreakEventPartition stops
                // parsing mid-record. The flag is cleared before returning.
                if (bBreakEventPartition)
                {
                  bBreakEventPartition=false;
                  return;
                }
		long TmpByte ;
	        // A byte below 0x10 gets a leading '0' in every branch, including the character
	        // branch, which adds a '0' before a control character.
	        if ( (TmpByte=(long)(bData[j]&0xFF))<0x10 )
                  tmpEvent.append(0);
                if (j<iSplit)
                {
                  tmpEvent.append(String.valueOf((char)TmpByte));
                }
                // these event types are dumped as hex
                else if (j<iSplit+28 && (iEventType==0x01 ||
                                         iEventType==0x07 ||
                                         iEventType==0x08 ||
                                         iEventType==0x0A ||
                                         iEventType==0x0E ||
                                         iEventType==0x14 ||
                                         iEventType==0x15 ||
                                         iEventType==0x16 ||
                                         iEventType==0x17 ||
                                         iEventType==0x31
                                        ) ) {
                    tmpEvent.append(Long.toHexString(TmpByte));
                }
                else if (TmpByte<32 || TmpByte>127)
                {
                  tmpEvent.append(Long.toHexString(TmpByte));
                }
                else
                {
                  tmpEvent.append(String.valueOf((char)TmpByte));
                }
                // Marker found: the buffer now holds one complete record. The date fields sit at
                // fixed positions at its start, the event code at characters 35 to 39, and the
                // text passed to EventPartition at 35 to 68.
                if (tmpEvent.indexOf("vwxy")>-1)
                {
                    iSplit=j+36;
                    iEventType=bData[iSplit]&0xFF;

                    // The first 17 characters are read as month, day, two-digit year, hour, minute
                    // and second at offsets 0, 3, 6, 9, 12 and 15. The month is reduced by one for
                    // Calendar.
                    cEventCale1.set( Integer2.parseInt(tmpEvent.substring( 6, 8))+2000, 
                                     Integer2.parseInt(tmpEvent.substring( 0, 2))-1,   
                                     Integer2.parseInt(tmpEvent.substring( 3, 5)),  
                                     Integer2.parseInt(tmpEvent.substring( 9,11)), 
                                     Integer2.parseInt(tmpEvent.substring(12,14)), 
                                     Integer2.parseInt(tmpEvent.substring(15,17)) 
                                    );
                    // cEventCale2 takes the time of the table row at iCurrentEventRow, or a fixed
                    // early default when that row is missing or blank. That index advances with
                    // every insert, so it keeps pointing at the row that was on top before this
                    // pass.
                    if ( iCurrentEventRow>=dmEventList.getRowCount() )
                    {
                      cEventCale2.set(2000,1,1,0,0,0);
                    }
                    else if ( dmEventList.getValueAt(iCurrentEventRow, 0)==null || 
                              dmEventList.getValueAt(iCurrentEventRow, 0).equals("")
                            )
                    {
                      cEventCale2.set(2000,1,1,0,0,0);
                    }
                    else
                    {
                      cEventCale2.set( Integer2.parseInt(dmEventList.getValueAt(iCurrentEventRow, 0).toString().substring( 6, 8))+2000, 
                                       Integer2.parseInt(dmEventList.getValueAt(iCurrentEventRow, 0).toString().substring( 0, 2))-1,   
                                       Integer2.parseInt(dmEventList.getValueAt(iCurrentEventRow, 0).toString().substring( 3, 5)),  
                                       Integer2.parseInt(dmEventList.getValueAt(iCurrentEventRow, 0).toString().substring( 9,11)), 
                                       Integer2.parseInt(dmEventList.getValueAt(iCurrentEventRow, 0).toString().substring(12,14)), 
                                       Integer2.parseInt(dmEventList.getValueAt(iCurrentEventRow, 0).toString().substring(15,17)) 
                                      );
                    }
                    // bCareEvent chooses between listing every record and an incremental update
                    // that stops at the first record that is not newer than the compared row.
                    if ( sSN.equals( cmdQueue.dmQueue.getValueAt(i,1).toString() ) )
                    {
                      if (bCareEvent)
                      {
                        sCurrentSN=cmdQueue.dmQueue.getValueAt(i,1).toString();
                        if (GetHostStatus(sSN)==16)
                        {
		          SetHostStatus(sSN,1);
                          SetHostCmdFail(sSN,0);
                        }
                        // Event code "1411" is a LUN mask report and is expanded below instead of
                        // being passed to EventPartition.
                        if (!tmpEvent.toString().substring(35,39).equals("1411"))
                          sEvent=EventPartition.Partitioning(cmdQueue.dmQueue.getValueAt(i,1).toString(),tmpEvent.toString().substring(35,68));
                	      try
                	      {
                          // Character pairs 39 to 41 give the port number. The next 16 bytes pack
                          // four LUNs each, two bits per LUN from the low bits up. A value of 3
                          // means masked and 1 unmasked. For example, byte 0x0D at m=0 reports LUN
                          // 0 unmasked and LUN 1 masked.
                          if (tmpEvent.substring(35,39).equals("1411"))
                          {
                            int iWWN = Integer2.parseInt(tmpEvent.substring(39,41),16);
          		            int iLunNo=0;
          		            for (int m=0;m<16;m++)
          		            {
     			              int iTmp=Integer2.parseInt(tmpEvent.substring(41+m*2,43+m*2),16);
     			              for (int k=0;k<4;k++)
     			              {
     			              iLunNo=(m*4)+k;
     			              // LUNs whose page 0 entry (see GetLunInfo) is "FFFF" are skipped.
     			              // Each reported LUN inserts one row and advances iCurrentEventRow.
     			              if ((iTmp>>k*2&3)==3 && !sPage[SNToNo(sSN)][0].substring(256+iLunNo*4,256+iLunNo*4+4).toUpperCase().equals("FFFF"))
          		              {
     			              dmEventList.insertRow(iCurrentEventRow++,new Object[]{tmpEvent.substring(0,17),"ExaSAN port "+iWWN+", LUN "+iLunNo+" masked."});
          		            }
     			              if ((iTmp>>k*2&3)==1 && !sPage[SNToNo(sSN)][0].substring(256+iLunNo*4,256+iLunNo*4+4).toUpperCase().equals("FFFF"))
     			              {
     			              dmEventList.insertRow(iCurrentEventRow++,new Object[]{tmpEvent.substring(0,17),"ExaSAN port  "+iWWN+", LUN "+iLunNo+" unmasked."});
     			              }
     			              }
          		            }
        		          }
                		  else if (!sEvent.equals(""))
         		          {  
                		    dmEventList.insertRow(iCurrentEventRow,new Object[]{tmpEvent.substring(0,17),sEvent});
            		    iCurrentEventRow++;
         		          }
                	      }
    		              catch (ArrayIndexOutOfBoundsException ex)
    		              {
    		                break;
    		              }
                        // Removes a trailing placeholder row whose first cell is empty, once a
                        // real event has been added.
                        if (dmEventList.getValueAt(dmEventList.getRowCount()-1,0).equals("") && !sEvent.equals(""))
                        {
                          dmEventList.removeRow(dmEventList.getRowCount()-1);
                        }

                        waitingLabel.setVisible(false);
                        jtEventList.setEnabled(true);
                      }
                      else
                      {
                        // Incremental mode stops at the first record whose time is not later than
                        // the compared row, so events already listed are not inserted twice.
                        if (cEventCale1.getTimeInMillis()<=cEventCale2.getTimeInMillis())
                        {
                          tmpEvent.delete(0, tmpEvent.length());
                          bCareEvent=false;
                          break;
                        }
                        if (!tmpEvent.toString().substring(35,39).equals("1411"))
                          sEvent=EventPartition.Partitioning(cmdQueue.dmQueue.getValueAt(i,1).toString(),tmpEvent.toString().substring(35,68));
                	      try
      	        	      {
      	        	        if (tmpEvent.substring(35,39).equals("1411"))
                        	  {
       	        	            int iWWN = Integer2.parseInt(tmpEvent.substring(39,41),16);
            		          int iLunNo=0;
            		          for (int m=0;m<16;m++)
            		          {
              		            int iTmp=Integer2.parseInt(tmpEvent.substring(41+m*2,43+m*2),16);
              		            for (int k=0;k<4;k++)
              		            {
              		            iLunNo=(m*4)+k;
              		            if ((iTmp>>k*2&3)==3 && !sPage[SNToNo(sSN)][0].substring(256+iLunNo*4,256+iLunNo*4+4).toUpperCase().equals("FFFF"))
                  		      {
                      			dmEventList.insertRow(iCurrentEventRow++,new Object[]{tmpEvent.substring(0,17),"ExaSAN Port "+iWWN+", LUN "+iLunNo+" masked."});
                  		      }
              		            if ((iTmp>>k*2&3)==1 && !sPage[SNToNo(sSN)][0].substring(256+iLunNo*4,256+iLunNo*4+4).toUpperCase().equals("FFFF"))
              		            {
              		            dmEventList.insertRow(iCurrentEventRow++,new Object[]{tmpEvent.substring(0,17),"ExaSAN port "+iWWN+" LUN "+iLunNo+" unmasked."});
            		          }
              		            }
            		          }
          		          }
          		          else
          		          {
                			dmEventList.insertRow(iCurrentEventRow,new Object[]{tmpEvent.substring(0,17),sEvent});
        		        iCurrentEventRow++;
                                }
                	      }
    	                      catch (ArrayIndexOutOfBoundsException ex)
    	                      {
                                System.out.println(ex);
    	                        break;
    		              }
              		          if (dmEventList.getValueAt(dmEventList.getRowCount()-1,0).equals(""))
                        {
                          dmEventList.removeRow(dmEventList.getRowCount()-1);
                        }
                        // Code "12" with "00" at characters 41 to 43 is handled further. The byte
                        // at 39 to 41 becomes 0x10 when the selected host's status text contains
                        // "System", "Boot" or "BIOS" for message types 0, 1 and 2 respectively.
                        if (
                          tmpEvent.substring(35,37).equals("12") &&
                          tmpEvent.substring(41,43).equals("00")
                        )
                        {
                          String sTmpStatus=jtHostList.getValueAt(jtHostList.getSelectedRow(),iHostList_Status).toString();
                          int iMsgType=Integer2.parseInt(tmpEvent.substring(39,41),16);
                          if (!sTmpStatus.equals(""))
                          {
                            if (iMsgType==0 && sTmpStatus.indexOf("System")>-1)
                              iMsgType=0x10;
                            else if (iMsgType==1 && sTmpStatus.indexOf("Boot")>-1)
                             iMsgType=0x10;
                            else if (iMsgType==2 && sTmpStatus.indexOf("BIOS")>-1)
                             iMsgType=0x10;
                          }
                          System.out.println("iMsgType = "+iMsgType);
                          System.out.println("PageDataDB.GetHostStatus(PageDataDB.sSN ) = "+GetHostStatus(sSN));
                          // Only a host whose status is 16 gets the popup. The status cell shows
                          // the event text, the message gets a pattern-dependent ending, and
                          // afterwards the status returns to 1 with the failure count reset.
                          if (iMsgType==0x10 && GetHostStatus(sSN)==16 )
                          {
                            jtHostList.setValueAt(sEvent, jtHostList.getSelectedRow(), iHostList_Status);
                            switch (GetPattern(sSN))
                            {
                              case 0 : sEvent=sEvent+Langs.sLangs[1][Langs.ep_UpdateCompleted_NotNT];
                                       break;
                              case 1 : sEvent=sEvent+Langs.sLangs[1][Langs.ep_UpdateCompleted_NT];
                                       break;
                            }
                            JOptionPane.showConfirmDialog(null, "<html><body>"+ sEvent + "</body></html>","Controller : "+cmdQueue.dmQueue.getValueAt(i,1).toString().trim(),JOptionPane.DEFAULT_OPTION);
                            SetHostStatus(sSN,1);
                            SetHostCmdFail(sSN,0);
                          }
                        }
                        waitingLabel.setVisible(false);
                        jtEventList.setEnabled(true);
                      }
                    }
                    // The record buffer is cleared for the next record. If more than ten bytes
                    // remain and the next eight sum to zero, the log has ended and parsing stops.
                    tmpEvent.delete(0, tmpEvent.length());
                    if (j<bData.length-10)
                    {
                      lBytes=0;
                      lBytes=(bData[j+1]&0xFF)+(bData[j+2]&0xFF)+(bData[j+3]&0xFF)+(bData[j+4]&0xFF)+(bData[j+5]&0xFF)+(bData[j+6]&0xFF)+(bData[j+7]&0xFF)+(bData[j+8]&0xFF);
                      if (lBytes==0)
                      {
                        bCareEvent=false;
                        break;
                      }
                    }
                }
              }
	    }
          }
          // After a pass for the selected controller, the next poll is incremental.
          if (sSN.equals(cmdQueue.dmQueue.getValueAt(0,1).toString()))
          {
            bCareEvent=false;
          }
          tmpEvent.delete(0, tmpEvent.length());
          break;
        // Mail and password replies share one loop. PollingType chooses the destination field for
        // each reply text.
        case iMailCheckType:
        case iMailCheckType1:
        case iMailCheckType2:
        case iMailCheckType3:
        case iMailCheckType4:
        case iPassword:
   	  for (int i=0;i<cmdQueue.dmQueue.getRowCount();i++)
   	  {
      	    SB.delete(0, SB.length());
            bData=(byte[])cmdQueue.dmQueue.getValueAt(i,6);
            if ((bData[5]&0xFF)==29)
            {
              System.out.println("Polling's Password check, continue!");
              continue;
            }

	    // A reply whose byte 2 is 0x02 carries a mail address in bytes 6 to 253. The trimmed text
	    // goes into the first blank row among the first ten rows of dmMailList; if none is blank
	    // it is dropped.
	    if ((bData[2]&0xFF)==0x02)
	    {
        	SB.delete(0, SB.length());
		for (int j=6;j<254;j++)
		{
		    long TmpByte;
	      	    SB.append(Character.toString((char)(TmpByte=(long)(bData[j]&0xFF))));
	    	}
		for (int i1=0;i1<=9; i1++)
		  if (dmMailList.getValueAt(i1, 0).toString().equals(""))
		  {
                    dmMailList.setValueAt(SB.toString().trim(),i1,0);
                    break;
		  }
	    }
	    else
	    {
	    // Other replies are read as characters from byte 5 up to the second-to-last byte, then
	    // trimmed. "NULL" and "FALSE" become an empty string.
	    for (int j=5;j<bData.length-1;j++)
	    {
		long TmpByte;
                SB.append(Character.toString((char)(TmpByte=(long)(bData[j]&0xFF))));
	    }
            String sTmp=SB.toString().trim();
	    if (sTmp.toString().trim().equals("NULL") || sTmp.toString().trim().equals("FALSE"))
	    {
              sTmp="";
	    }
            switch (PollingType)
            {
              case iMailCheckType1 : jtMailHost.setText(sTmp); break;
              case iMailCheckType2 : jtFormMail.setText(sTmp); break;
              case iMailCheckType3 : frmEmail.setSMTP_UserName(sTmp); break;
              case iMailCheckType4 :
                                     // For the post-event setting only byte 4 matters: zero clears
                                     // the check box and any other value sets it.
                                     if (bData[4]==0)
                                       jcPostEvent.setSelected(false);
                                     else
                                       jcPostEvent.setSelected(true);
                                     break;
              case iMailCheckType  : break;
              case iPassword       : frmEmail.setSMTP_PW(sTmp); break;
            }
	    }
	  }
	  break;
        case iManualCheckType:
          break;
	// Scan replies. Replies containing "Client" are ignored. The others are parsed as
	// marker-delimited fields: serial between "@1" and "@2", backplane ID after "@3", slot code
	// after "@4", card name after "@5", type after "@6", and heat-sink flag after "@7", ending at
	// "GuiSrvEnd".
	case iScanCardType:
	  InetAddress GuiSrvIp=null;
	  int iSlotNo=0;
	  int pos3=0;
	  String sTmpSN="",sTmpCardName="";
	  GuiSrvIp=InetAddress.getByName(sLocalHostIP);
	  
	  for (int i=0;i<cmdQueue.dmQueue.getRowCount();i++)
   	  {
      	    SB.delete(0, SB.length());
            bData=(byte[])cmdQueue.dmQueue.getValueAt(i,6);
            if ((bData[5]&0xFF)==29)
            {
              System.out.println("Polling's Password check, continue!");
              continue;
            }
            // Both branches append the byte as a character, so the text is the raw reply from byte
            // 5 on.
            for (int j=5;j<bData.length-1;j++)
	    {
		long TmpByte;
	        if ((TmpByte=(long)(bData[j]&0xFF))<0x10)
                {
	      	    SB.append(Character.toString((char)TmpByte));
                }
		else
                {
                    SB.append(Character.toString((char)TmpByte));
		}
	    }
            // reply fields are delimited by @1 .. @7 and GuiSrvEnd
            if (SB.indexOf("Client")==-1)
            {
              String sTmpHostName="";
              String sTmpHostIP="";
              String sTmpType="";
              String sTmpSN1;
              int iBPID=0;
              int iHeatSink=0;
                // indexOf returns -1 for a missing marker, which makes pos3 equal 1, so the test
                // pos3>1 means the marker was found. The strict < checks require non-empty serial,
                // "@2", backplane and slot fields. A failed check skips this reply.
                pos3=SB.indexOf("@1")+2;
                if (pos3>1 && SB.indexOf("@2")!=-1 && pos3<SB.indexOf("@2"))
                {
                  sTmpSN=SB.substring(pos3,SB.indexOf("@2"));
                  pos3=SB.indexOf("@2")+2;
                }
                else continue;

                // The field between "@2" and "@3" is not read. Host name and IP are always set to
                // "localhost" and sLocalHostIP.
                if (pos3>1 && SB.indexOf("@3")!=-1 && pos3<SB.indexOf("@3"))
                {
                  sTmpHostName="localhost";
                  sTmpHostIP=sLocalHostIP;
                  pos3=SB.indexOf("@3")+2;
                }
                else continue;

                if (pos3>1 && SB.indexOf("@4")!=-1 && pos3<SB.indexOf("@4") )
                {
                  iBPID=Integer2.parseInt(SB.substring(pos3,SB.indexOf("@4")));
                    pos3=SB.indexOf("@4")+2;
                }
                else continue;

                if (pos3>1 && SB.indexOf("@5")!=-1 && pos3<SB.indexOf("@5") )
                {
                  // The slot code is hex and is mapped below to a slot count, as in GetBayNumberR.
                  // For example, "@405@5" gives 24 slots.
                  iSlotNo=Integer2.parseInt(SB.substring(pos3,SB.indexOf("@5")),16);
                  pos3=SB.indexOf("@5")+2;
                }
                else continue;

                if (pos3>1 && SB.indexOf("@6")!=-1 && pos3<=SB.indexOf("@6") )
                {
                  System.out.println(SB);
                  sTmpCardName=SB.substring(pos3,SB.indexOf("@6"));
                  pos3=SB.indexOf("@6")+2;
                }
                else continue;

                // The card name and type may be empty because these checks use <=. Without "@7",
                // the type runs up to "GuiSrvEnd", and pos3 set to 0 skips the heat-sink field,
                // which then stays 0.
                if ( (pos3>1 && SB.indexOf("@7")!=-1 && pos3<=SB.indexOf("@7") ))
                {
                    sTmpType=SB.substring(pos3,SB.indexOf("@7"));
                    pos3=SB.indexOf("@7")+2;
                }
                else if ((SB.indexOf("@7")==-1 && pos3>1 && SB.indexOf("GuiSrvEnd")!=-1 && pos3<=SB.indexOf("GuiSrvEnd") ))
                {
                    sTmpType=SB.substring(pos3,SB.indexOf("GuiSrvEnd"));
                    pos3=0;
                }
                else continue;

                if (pos3>1 && SB.indexOf("GuiSrvEnd")!=-1 && pos3<=SB.indexOf("GuiSrvEnd") )
                  iHeatSink=Integer2.parseInt(SB.substring(pos3,SB.indexOf("GuiSrvEnd")));
                System.out.println("  sTmpSN : "+sTmpSN +" Format ok!");
                        boolean False=true;
                        
                        // sTmpHostIP always equals sLocalHostIP here, so the list shows "Local".
                        if (sTmpHostIP.trim().equals(sLocalHostIP))
                          sTmpHostIP="Local";
                        // A serial already in the main host list, or in column 2 of the available
                        // list, is not added again.
                        for (int k=0;k<=jtMainHostList.getRowCount()-1;k++)
                        {
                          sTmpSN1="";
                          sTmpSN1=jtMainHostList.getValueAt(k,iHostList_SN).toString().trim();

                          if (sTmpSN1.trim().equals(sTmpSN))
                          {
                            False=false;
                            break;
                          }
                        }
                            for (int k=0;k<=jtAvaHostList.getRowCount()-1;k++)
                            {
                              if (jtAvaHostList.getValueAt(k,2).toString().trim().equals(sTmpSN))
                              {
                                False=false;
                                break;
                              }
                            }
                        // New controllers fill row iHostCount. The backplane ID and heat-sink flag
                        // go into parallel arrays at the same index, and column 5 gets the slot
                        // count, or 0 for unknown codes.
                        if (False && iHostCount<jtAvaHostList.getRowCount())
                        {
                          jtAvaHostList.setValueAt(sTmpHostName.trim(), iHostCount, 0);
                          jtAvaHostList.setValueAt(sTmpHostIP.trim()  , iHostCount, 1);
                          jtAvaHostList.setValueAt(sTmpSN.trim()      , iHostCount, 2);
                          jtAvaHostList.setValueAt(sTmpType.trim()    , iHostCount, 3);
                          jtAvaHostList.setValueAt(sTmpCardName.trim(), iHostCount, 4);
                          iBP_ID[iHostCount]=iBPID;
                          iarIsHeatSink[iHostCount]=iHeatSink;
                          switch (iSlotNo)
                          {
                            case 0: jtAvaHostList.setValueAt(4 , iHostCount, 5); break;
                            case 1: jtAvaHostList.setValueAt(8 , iHostCount, 5); break;
                            case 2: jtAvaHostList.setValueAt(12, iHostCount, 5); break;
                            case 3: jtAvaHostList.setValueAt(16, iHostCount, 5); break;
                            case 5: jtAvaHostList.setValueAt(24, iHostCount, 5); break;
                            default :jtAvaHostList.setValueAt(0 , iHostCount, 5); 
                          }
                          iHostCount++;	
                        }
		}
	    }
            break;
	case iClearEventType :
	    break;
        // Clock replies. Byte 5 equal to 168 marks a date reply: byte 7 is the year after 2000,
        // bytes 8 and 9 the 1-based month and the day, byte 10 is skipped, and bytes 11 to 13 are
        // hour, minute and second. The result is shown on jbDateChoose.
        case iRTCCheckType:
	  for (int i=0;i<cmdQueue.dmQueue.getRowCount();i++)
          {
              bData=(byte[])cmdQueue.dmQueue.getValueAt(i,6);
              if ((bData[5]&0xFF)==29)
              {
                System.out.println("Polling's Password check, continue!");
                continue;
              }
              if ((bData[5]&0xFF)==168)
              {
                    Calendar cTmp=Calendar.getInstance();
                    cTmp.setFirstDayOfWeek(Calendar.SATURDAY);
                    cTmp.set(bData[7]+2000, bData[8]-1, bData[9], bData[11], bData[12], bData[13]);
                    Date tmpDate=new Date();
                    tmpDate=cTmp.getTime();
                    System.out.println("tmpDate : "+tmpDate);
                    jbDateChoose.setText(DATE_FORMAT2.format(tmpDate));
                    cTmp=null;
                    tmpDate=null;
              }
            }
        break;
	// SNMP replies. When byte 2 is 17, bytes 5 to 36 replace the SNMP buffer as 32 characters. The
	// buffer is the selected controller's (sSN), not the one named in the reply row.
	case iSNMPSwitch:
	  for (int i=0;i<cmdQueue.dmQueue.getRowCount();i++)
   	  {
            bData=(byte[])cmdQueue.dmQueue.getValueAt(i,6);
            if ((bData[5]&0xFF)==29)
            {
              System.out.println("Polling's Password check, continue!");
              continue;
            }
	  
	    if ((bData[2]&0xFF)==17)
	    {
        	sbSNMPSet[SNToNo(sSN)].delete(0, sbSNMPSet[SNToNo(sSN)].length());
		for (int j=5;j<37;j++)
		{
		    long TmpByte;
	      	    sbSNMPSet[SNToNo(sSN)].append(Character.toString((char)(TmpByte=(long)(bData[j]&0xFF))));
	    	}
		System.out.println("SNMP :" + sbSNMPSet[SNToNo(sSN)]);
	    }
          }
	  break;
      }
      SB.delete(0,SB.length());
      SB=null;
    }
    catch (Exception x)
    {
      // Any exception in any branch ends the method here after printing, leaving the rows already
      // parsed in effect and the rest unparsed.
      System.out.println("ReplyTask exception:"+x);
      x.printStackTrace();
    }
  }
}
