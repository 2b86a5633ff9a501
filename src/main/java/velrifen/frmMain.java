/*
 * Main Swing window of a storage-controller manager: a host table lists known controllers, and
 * tabs show the selected controller's details, arrays, drives, snapshots, mirrors and event log.
 * Commands go out as CmdQueue entries, which modal progress dialogs check. Selecting a row by
 * mouse, key, add, remove or list load funnels into CtrlChangeRefresh. It copies the row's address
 * and serial into the static PageDataDB.GuiSrvIpAddr and PageDataDB.sSN, then StatusRefresh and
 * ChangeJCPTRL rebuild the view from PageDataDB getters keyed by that serial. Five timer tasks
 * scheduled at the end of jbInit poll in the background, and MainInit hands the host and event
 * tables to PageDataDB statics whenever the frame is shown. Layout, columns and menus branch on
 * Customer.getCustomer(); one value, called the special customer below, gets two extra host
 * columns, another panel order and a wider window.
 */
package velrifen;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.util.Calendar;
import java.util.Timer;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JToolBar;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import velrifen.InBandAPI.UnitConvert;
import java.awt.Color;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ComponentEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JProgressBar;
import javax.swing.ListSelectionModel;
import javax.swing.OverlayLayout;
import javax.swing.SwingConstants;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import static velrifen.Langs.*;
import velrifen.InBandAPI.InBandProgressBar;
import velrifen.rs1.Customer;

/**
 * Instance fields initialise in textual order before the constructor body runs, so every table,
 * model and label below exists before jbInit wires them. The static fields (host table and model,
 * jpInfo, envInfo, jpCtrl2, diskTable) are shared by every frMain instance.
 */
public class frmMain extends JFrame {
	/**
	 * Built while the frame's own fields are still initialising; about() only positions it
	 * relative to the frame and shows it modally, so nothing here depends on the frame being laid
	 * out.
	 */
	protected dlgAboutBox dlgabout = new dlgAboutBox(this);
	/**
	 * Read by every toolbar button's setBorderPainted call in jbInit. It only turns true for the
	 * special customer, and it is set before the first button is configured, so all buttons see
	 * the same value.
	 */
	boolean bBorderPaint = false;
	/**
	 * Set to 1 by LoadCtrlList after at least one line of the saved controller list has been
	 * loaded into a table row.
	 */
	int iAutoLoadCtrl=0;
	/**
	 * Label and value sizes shared by most "LB" captions (dmLB) and their value labels (dmDA). For
	 * the special customer jbInit shrinks them to 150x30 and 140x30 before any label is
	 * configured, so the smaller sizes are the ones handed out.
	 */
	Dimension dmLB=new Dimension(160 , 30);
	Dimension dmDA=new Dimension(150 , 30);
	
	/**
	 * Minimum number of blank rows the event table holds. The dmEventList initialiser below and
	 * ClearEventLog both use it, so the table never shows fewer than 14 rows even when no events
	 * exist.
	 */
	int iEventMinRows = 14;
	String sLogPath = "./";
	String sEvent;
	/**
	 * Scratch buffer for ReplyTaskForSNMP, sized for the largest event pool (pool size times event
	 * length) plus 128 spare characters. It is emptied before each reply row and once more at the
	 * end of that method.
	 */
	StringBuffer sbEvent = new StringBuffer(PageDataDB.iMaxEventPool*PageDataDB.iEventLen+128);
	/**
	 * Reusable calendars for event timestamps. cEventCale1 holds the parsed time of the event
	 * being examined and is also replaced in Polling when a disconnect is reported; cEventCale2
	 * holds the last forwarded event time for comparison.
	 */
	Calendar cEventCale1 = Calendar.getInstance();
	Calendar cEventCale2 = Calendar.getInstance();
	/**
	 * One java.util.Timer runs all five polling tasks scheduled in jbInit on its single background
	 * thread, so a slow task delays the others rather than running beside them.
	 */
	Timer tmPolling = new java.util.Timer();
	/**
	 * Static enclosure information tabs, swapped into the controller tab by ChangeJCPTRL when the
	 * selected controller uses the enclosure view.
	 */
	static dlgEnvInfo envInfo = new dlgEnvInfo();
	JPanel contentPane;
	JMenuBar jMenuBar1 = new JMenuBar();
	JMenu jmFile = new JMenu();
	JMenu jmHelp = new JMenu();
	JMenu jmUpdate = new JMenu();
	JMenu jmDebug = new JMenu();
	JMenuItem jmShutdown = new JMenuItem();
	JMenuItem jmCtrlManualAdd = new JMenuItem();
	JMenuItem jmClearLog = new JMenuItem();
	JMenuItem jmUpdateFirmware = new JMenuItem();
	JMenuItem jmDumpControllerLog = new JMenuItem();
	JMenuItem jmExit = new JMenuItem();
	JMenuItem jmAbout = new JMenuItem();
	JMenuItem jmUpdateBootCode = new JMenuItem();
	JMenuItem jmUpdateEFI = new JMenuItem();
	JMenuItem jmPollingSwitch = new JMenuItem();
	JMenuItem jmLocalHelpCenter = new JMenuItem();
	JMenuItem jmOnlineCheck = new JMenuItem();
	JMenuItem jmOnlineRegister = new JMenuItem();
	JMenuItem jmDebugCmd = new JMenuItem();
	JMenuItem jmLoadCtrlList = new JMenuItem();
	JMenuItem jmLangsEn = new JMenuItem();
	JMenuItem jmLangsJP = new JMenuItem();
	JMenu jmUpdateExpanderMenu = new JMenu();
	/**
	 * Seven update entries for expanders, created in jbInit with part ids 0-6. ChangeJCPTRL adds
	 * only those whose enclosure reports bays to jmUpdateExpanderMenu.
	 */
	JMenuItem[] jmUpdateExpanderCode = new JMenuItem[7];
	JPanel jpToolbar = new JPanel();
	JToolBar jtbMain = new JToolBar();
	/**
	 * Classic array panel used when ChangeJCPTRL picks the non-enclosure layout; jbInit and
	 * StatusRefresh drive it through iOperation, iLastDiskNo, iShowKind and DiskInit.
	 */
	jpController jpCtrl = new jpController();
	/**
	 * Static enclosure-style array panel, shown in jpArray instead of jpCtrl by ChangeJCPTRL's
	 * enclosure branch and updated there with stepUpdate.
	 */
	static jpController2 jpCtrl2 = new jpController2();
	/**
	 * Static disk table placed in the Drives tab instead of jspDriveviewer in the enclosure branch
	 * of ChangeJCPTRL.
	 */
	static dlgDiskInfo diskTable = new dlgDiskInfo();
	JLabel jlToolBarSpace = new JLabel();
	JButton jbtAddSystem = new JButton();
	JButton jbtRemoveSystem = new JButton();
	JButton jbtCreateArray = new JButton();
	JButton jbtDeleteArray = new JButton();
	JButton jbtSettings = new JButton();
	JButton jbtMirror = new JButton();
	JButton jbtEmail = new JButton();
	JButton jbtAdvanced = new JButton();
	JPanel jpHostList = new JPanel();
	JPanel jpController = new JPanel();
	JTabbedPane jtpController = new JTabbedPane();
	/**
	 * Public and static so that ChangeJCPTRL can move it between jtpInfo and envInfo. It carries
	 * the vendor, model, nickname, serial and memory labels in either layout.
	 */
	public static JPanel jpInfo = new JPanel();
	JPanel jpArray = new JPanel();	
	JPanel jpArrayHead = new JPanel();
	JPanel jpSnapshot = new JPanel();
	JPanel jpMirrorSource = new JPanel();
	JPanel jpEventList = new JPanel();
	JScrollPane jspHostList = new JScrollPane();
	TableCellRenderer CtmRenderer1 = new CustomRenderer1();
	TableCellRenderer CtmRenderer2 = new CustomRenderer2();
	JComponentCellRenderer CtmCmpRenderer2 = new JComponentCellRenderer();
	JComponentCellEditor CtmCellEditor1 = new JComponentCellEditor();
	UnitConvert unitConver = new UnitConvert();
	/**
	 * Busy indicator stacked over the event list by the OverlayLayout set in jbInit.
	 * CtrlChangeRefresh shows it when the selected controller changes, and hides it when the new
	 * selection is blank.
	 */
	JLabel waitingLabel = new JLabel(Langs.sLangs[1][Langs.pb_Msg_Wait]);
	/**
	 * Host list model with a fixed size of iMaxHosts rows, all read-only to the user.
	 * jbtRemoveSystem keeps the count constant by appending a blank row for each removed one.
	 */
	public static DefaultTableModel dmHostList = new DefaultTableModel(
			PageDataDB.iMaxHosts, PageDataDB.iMaxHostListField){
    	@Override
        public boolean isCellEditable(int a, int b) {
	        return false;
	    }
    };
    public static JTable jtHostList = new JTable(dmHostList){
    	@Override
    	/* Use this to return the correct renderer dynamically, based on row x column. */
	    public TableCellRenderer getCellRenderer(int row, int column){
			    TableCellRenderer tcr = getColumnModel().getColumn(column).getCellRenderer();
			    if (tcr == null){
			    	Class classType = getColumnClass(column);
			        if (classType.equals(Object.class) && getValueAt(row, column) != null)
			        	classType = getValueAt(row, column).getClass();
			        tcr = getDefaultRenderer(classType);
			    }
			    return tcr;
	    }
    		
    	/* This to return correct editor for cell dynamically, based on row x column: */
		@Override
		public TableCellEditor getCellEditor(int row, int column) {
		    TableCellEditor tce = getColumnModel().getColumn(column).getCellEditor();
		    if (tce == null){
		    	Class classType = getColumnClass(column);
		        if (classType.equals(Object.class) && getValueAt(row, column) != null)
			        	classType = getValueAt(row, column).getClass();
		        tce = getDefaultEditor(classType);
		    }
		    return tce;
		}
    };
    /**
     * Created without size; jbInit sets the row count to iMaxDisks and the column count to 6 or 7
     * depending on the customer.
     */
    DefaultTableModel dmDriveviewer = new DefaultTableModel(){
    	@Override
        public boolean isCellEditable(int a, int b) {
	        return false;
	    }
    };
    /**
     * Same per-cell renderer and editor lookup as the host table, used here with CtmRenderer2 as
     * the Object default.
     */
    JTable jtDriveviewer = new JTable(dmDriveviewer){
    	@Override
    	/* Use this to return the correct renderer dynamically, based on row x column. */
	    public TableCellRenderer getCellRenderer(int row, int column){
			    TableCellRenderer tcr = getColumnModel().getColumn(column).getCellRenderer();
			    if (tcr == null){
			    	Class classType = getColumnClass(column);
			        if (classType.equals(Object.class) && getValueAt(row, column) != null)
			        	classType = getValueAt(row, column).getClass();
			        tcr = getDefaultRenderer(classType);
			    }
			    return tcr;
	    }
    		
    	/* This to return correct editor for cell dynamically, based on row x column: */
		@Override
		public TableCellEditor getCellEditor(int row, int column) {
		    TableCellEditor tce = getColumnModel().getColumn(column).getCellEditor();
		    if (tce == null){
		    	Class classType = getColumnClass(column);
		        if (classType.equals(Object.class) && getValueAt(row, column) != null)
			        	classType = getValueAt(row, column).getClass();
		        tce = getDefaultEditor(classType);
		    }
		    return tce;
		}
    };
    /**
     * Eight rows by seven columns, matching the eight snapshot slots StatusRefresh fills (rows
     * 0-7) and the seven headers jbInit sets.
     */
    DefaultTableModel dmSnapshot = new DefaultTableModel(8, 7){
    	@Override
        public boolean isCellEditable(int a, int b) {
	        return false;
	    }
    };
    /**
     * Per-cell lookup matters here: StatusRefresh stores a JProgressBar in the progress column,
     * and this override routes that cell to CtmCmpRenderer2.
     */
    JTable jtSnapshot = new JTable(dmSnapshot){
    	@Override
    	/* Use this to return the correct renderer dynamically, based on row x column. */
	    public TableCellRenderer getCellRenderer(int row, int column){
			    TableCellRenderer tcr = getColumnModel().getColumn(column).getCellRenderer();
			    if (tcr == null){
			    	Class classType = getColumnClass(column);
			        if (classType.equals(Object.class) && getValueAt(row, column) != null)
			        	classType = getValueAt(row, column).getClass();
			        tcr = getDefaultRenderer(classType);
			    }
			    return tcr;
	    }
    		
    	/* This to return correct editor for cell dynamically, based on row x column: */
		@Override
		public TableCellEditor getCellEditor(int row, int column) {
		    TableCellEditor tce = getColumnModel().getColumn(column).getCellEditor();
		    if (tce == null){
		    	Class classType = getColumnClass(column);
		        if (classType.equals(Object.class) && getValueAt(row, column) != null)
			        	classType = getValueAt(row, column).getClass();
		        tce = getDefaultEditor(classType);
		    }
		    return tce;
		}
    };
    /**
     * Sixteen rows by five columns: StatusRefresh's mirror loop runs i from 0 to 15, and jbInit
     * names five headers.
     */
    DefaultTableModel dmMirroSource = new DefaultTableModel(
    		16, 5){
    	@Override
        public boolean isCellEditable(int a, int b) {
	        return false;
	    }
    };
    /**
     * The mirror table stores MirrorInfo objects in the source and target columns and JProgressBar
     * objects in the progress column. Each reaches a renderer chosen by its own class through this
     * lookup.
     */
    JTable jtMirrorSource = new JTable(dmMirroSource){
    	@Override
    	/* Use this to return the correct renderer dynamically, based on row x column. */
	    public TableCellRenderer getCellRenderer(int row, int column){
			    TableCellRenderer tcr = getColumnModel().getColumn(column).getCellRenderer();
			    if (tcr == null){
			    	Class classType = getColumnClass(column);
			        if (classType.equals(Object.class) && getValueAt(row, column) != null)
			        	classType = getValueAt(row, column).getClass();
			        tcr = getDefaultRenderer(classType);
			    }
			    return tcr;
	    }
    		
    	/* This to return correct editor for cell dynamically, based on row x column: */
		@Override
		public TableCellEditor getCellEditor(int row, int column) {
		    TableCellEditor tce = getColumnModel().getColumn(column).getCellEditor();
		    if (tce == null){
		    	Class classType = getColumnClass(column);
		        if (classType.equals(Object.class) && getValueAt(row, column) != null)
			        	classType = getValueAt(row, column).getClass();
		        tce = getDefaultEditor(classType);
		    }
		    return tce;
		}
    };
    /**
     * iEventMinRows is declared earlier in the class, so its value 14 is already assigned when
     * this initialiser runs and the model starts with 14 rows and 2 columns.
     */
    DefaultTableModel dmEventList = new DefaultTableModel(iEventMinRows, 2){
    	@Override
        public boolean isCellEditable(int a, int b) {
	        return false;
	    }
    };
    /**
     * Per-cell lookup for the event table. Its cells hold strings written by other code through
     * PageDataDB.dmEventList.
     */
    JTable jtEventList = new JTable(dmEventList){
    	@Override
    	/* Use this to return the correct renderer dynamically, based on row x column. */
	    public TableCellRenderer getCellRenderer(int row, int column){
			    TableCellRenderer tcr = getColumnModel().getColumn(column).getCellRenderer();
			    if (tcr == null){
			    	Class classType = getColumnClass(column);
			        if (classType.equals(Object.class) && getValueAt(row, column) != null)
			        	classType = getValueAt(row, column).getClass();
			        tcr = getDefaultRenderer(classType);
			    }
			    return tcr;
	    }
    		
    	/* This to return correct editor for cell dynamically, based on row x column: */
		@Override
		public TableCellEditor getCellEditor(int row, int column) {
		    TableCellEditor tce = getColumnModel().getColumn(column).getCellEditor();
		    if (tce == null){
		    	Class classType = getColumnClass(column);
		        if (classType.equals(Object.class) && getValueAt(row, column) != null)
			        	classType = getValueAt(row, column).getClass();
		        tce = getDefaultEditor(classType);
		    }
		    return tce;
		}
    };
	/**
	 * Makes the Array and Drives radio buttons mutually exclusive; both are added to the group
	 * near the end of jbInit.
	 */
	ButtonGroup gpShowKind = new ButtonGroup();
	JRadioButton jrShowArray = new JRadioButton();
	JRadioButton jrShowDrive = new JRadioButton();
	JLabel jlShowKind = new JLabel();
	JLabel jlSpec1 = new JLabel();
	JMenu jmController = new JMenu();
	JLabel jlName = new JLabel();
	JLabel jlSerialNo = new JLabel();
	JLabel jlNameLB = new JLabel();
	JLabel jlSerialNoLB = new JLabel();	
	JLabel jlModelNameLB = new JLabel();
	JLabel jlModelName = new JLabel();
	JLabel jlMemoryLB = new JLabel();
	JLabel jlMemory = new JLabel();
	JScrollPane jspEventList = new JScrollPane();
	FlowLayout flowLayout2 = new FlowLayout();
	JLabel jlFW_VersionLB = new JLabel();
	JLabel jlFW_Version = new JLabel();
	JLabel jlBootCode_VersionLB = new JLabel();
	JLabel jlBIOS_VersionLB = new JLabel();
	JLabel jlBootCode_Version = new JLabel();
	JLabel jlBIOS_Version = new JLabel();
	JLabel jlEFI_VersionLB = new JLabel();
	JLabel jlEFI_Version = new JLabel();
	JTabbedPane jtpInfo = new JTabbedPane();
	JPanel jpSoftware = new JPanel();
	JPanel jpHardware = new JPanel();
	JLabel jlFan1LB = new JLabel();
	JLabel jlFan2LB = new JLabel();
	JLabel jlTemperatureLB = new JLabel();
	JLabel jlPower1LB = new JLabel();
	JLabel jlPower2LB = new JLabel();
	JLabel jlPower3LB = new JLabel();
	JLabel jlFan1 = new JLabel();
	JLabel jlFan2 = new JLabel();
	JLabel jlTemperature = new JLabel();
	JLabel jlPower1 = new JLabel();
	JLabel jlPower2 = new JLabel();
	JLabel jlPower3 = new JLabel();
	JLabel jlBatteryLB = new JLabel();
	JLabel jlBattery = new JLabel();
	FlowLayout flowLayout1 = new FlowLayout();
	FlowLayout flowLayout3 = new FlowLayout();
	FlowLayout flowLayout4 = new FlowLayout();
	FlowLayout flowLayout5 = new FlowLayout();
	FlowLayout flowLayout6 = new FlowLayout();
	FlowLayout flowLayout7 = new FlowLayout();
	FlowLayout flowLayout8 = new FlowLayout();
	JScrollPane jspSnapshot = new JScrollPane();
	JScrollPane jspMirroSource = new JScrollPane();
	JScrollPane jspMirroTarget = new JScrollPane();
	JLabel jlFan3LB = new JLabel();
	JLabel jlFan3 = new JLabel();
	JLabel jlFan4LB = new JLabel();
	JLabel jlFan4 = new JLabel();
	JPanel jpDrive = new JPanel();
	JScrollPane jspDriveviewer = new JScrollPane();
	FlowLayout flowLayout9 = new FlowLayout();
	JLabel jlNicknameLB = new JLabel();
	JLabel jlNickname = new JLabel();
	JPanel jpPower = new JPanel();
	JLabel jlBatteryCapacityLB = new JLabel();
	JLabel jlBatteryCapacity = new JLabel();
	JLabel jlBatteryTempLB = new JLabel();
	JLabel jlBatteryTemp = new JLabel();
	FlowLayout flowLayout10 = new FlowLayout();
	FlowLayout flowLayout11 = new FlowLayout();
	FlowLayout flowLayout12 = new FlowLayout();
	JLabel jlTemperatureSysLB = new JLabel();
	JLabel jlTemperatureSys = new JLabel();
	JLabel jlTemperatureSys2LB = new JLabel();
	JLabel jlTemperatureSys2 = new JLabel();
	JLabel jlTemperatureSys3LB = new JLabel();
	JLabel jlTemperatureSys3 = new JLabel();
	JMenu jmLangsSelect = new JMenu();
	JLabel jlLinkLaneLB = new JLabel();
	JLabel jlLinkLane = new JLabel();
	JLabel jlLinkSpeedLB = new JLabel();
	JLabel jlLinkSpeed = new JLabel();
	JPanel jpPCIe = new JPanel();
	
	Thread PollingPage = null;

	//Construct the frame
	public frmMain() {
		// Any exception from jbInit is only printed, so a failure part-way leaves a frame with the
		// components wired up to that point.
		try {
			// Closing the window ends the JVM, the same outcome as the Exit menu item.
			setDefaultCloseOperation(EXIT_ON_CLOSE);
			jbInit();
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

    //Component initialization
    private void jbInit() throws Exception  {
        // flowLayout3 is configured later in this method (vgap 2); a layout's settings are read
        // when layout happens, so setting them after installation still takes effect.
        contentPane = (JPanel) this.getContentPane();
        contentPane.setLayout(flowLayout3);
        // Default size. The special customer overrides it twice, first to 720x720 and finally to
        // 1050x720 near the end of jbInit, and the last call wins.
        this.setSize(760, 700);
        jmFile.setText(sLangs[1][Main_File]);
        jmExit.setText(sLangs[1][Main_Exit]);
        jmExit.addActionListener(new frmMain_jMenuFileExit_ActionAdapter(this));
        jmHelp.setText(sLangs[1][Main_Help]);
        // Language type 2 puts the product title before the localized "About" word; other types
        // put it after.
        if (PageDataDB.iLangsType == 2)
        	jmAbout.setText(PageDataDB.sTitle + " " + sLangs[1][Main_About]);
        else
        	jmAbout.setText(sLangs[1][Main_About] + " " + PageDataDB.sTitle);
        // Must run before the toolbar buttons and labels below are configured, because they read
        // bBorderPaint, dmLB and dmDA.
        if (Customer.getCustomer() == Customer.CUSTOMER.CalDigit) {
        	bBorderPaint = true;
        	dmLB.setSize(150,30);
        	dmDA.setSize(140,30);
        }
        jmAbout.addActionListener(new frmMain_jMenuHelpAbout_ActionAdapter(this));
        jlToolBarSpace.setPreferredSize(new Dimension(5, 23));
        jlToolBarSpace.setText(" ");
        // Font style 1 is Font.BOLD and size 11; every toolbar button repeats this pattern with
        // text centred under its icon.
        jbtAddSystem.setFont(new java.awt.Font(jbtAddSystem.getFont().toString(), 1, 11));
        jbtAddSystem.setBorderPainted(bBorderPaint);
        jbtAddSystem.setHorizontalTextPosition(SwingConstants.CENTER);
        jbtAddSystem.setMargin(new Insets(0, 5, 0, 5));
        // The special customer renames the add button and enlarges the window; the localized
        // caption is used otherwise.
        if (Customer.getCustomer() == Customer.CUSTOMER.CalDigit) {
        	jbtAddSystem.setText("Scan Controller");
        	this.setSize(720, 720);
        }else
        	jbtAddSystem.setText(sLangs[1][Main_AddController]);
        jbtAddSystem.setVerticalTextPosition(SwingConstants.BOTTOM);
        jbtAddSystem.addActionListener(new frmMain_jbtAddSystem_actionAdapter(this));
        jbtAddSystem.addMouseListener(new frmMain_jbtAddSystem_mouseAdapter(this));
        jbtRemoveSystem.setFont(new java.awt.Font(jbtRemoveSystem.getFont().toString(), 1, 11));
        jbtRemoveSystem.setBorderPainted(bBorderPaint);
        jbtRemoveSystem.setHorizontalTextPosition(SwingConstants.CENTER);
        jbtRemoveSystem.setMargin(new Insets(0, 5, 0, 5));
        jbtRemoveSystem.setText(sLangs[1][Main_RemoveController]);
        jbtRemoveSystem.setVerticalTextPosition(SwingConstants.BOTTOM);
        jbtRemoveSystem.addActionListener(new frmMain_jbtRemoveSystem_actionAdapter(this));
        jbtRemoveSystem.addMouseListener(new frmMain_jbtRemoveSystem_mouseAdapter(this));
        jbtCreateArray.setFont(new java.awt.Font(jbtCreateArray.getFont().toString(), 1, 11));
        jbtCreateArray.setBorderPainted(bBorderPaint);
        jbtCreateArray.setHorizontalTextPosition(SwingConstants.CENTER);
        jbtCreateArray.setMargin(new Insets(0, 5, 0, 5));
        jbtCreateArray.setText(sLangs[1][Main_CreateArray]);
        jbtCreateArray.setVerticalTextPosition(SwingConstants.BOTTOM);
        jbtCreateArray.addActionListener(new frmMain_jbtCreateArray_actionAdapter(this));
        jbtCreateArray.addMouseListener(new frmMain_jbtCreateArray_mouseAdapter(this));
        jbtMirror.setFont(new java.awt.Font(jbtMirror.getFont().toString(), 1, 11));
        jbtMirror.setBorderPainted(bBorderPaint);
        jbtMirror.setHorizontalTextPosition(SwingConstants.CENTER);
        jbtMirror.setMargin(new Insets(0, 5, 0, 5));
        jbtMirror.setVerticalTextPosition(SwingConstants.BOTTOM);
        // The mirror button gets an icon, listeners and text here, and starts disabled further
        // down. Toolbar_Enable decides later whether it becomes clickable.
        jbtMirror.setIcon(PageDataDB.imgMirro);
        jbtMirror.addActionListener(new frmMain_jbtSetMirro_actionAdapter(this));
        jbtMirror.addMouseListener(new frmMain_jbtSetMirro_mouseAdapter(this));
        jbtMirror.setText("Mirror");
        jbtDeleteArray.setFont(new java.awt.Font(jbtDeleteArray.getFont().toString(), 1, 11));
        jbtDeleteArray.setBorderPainted(bBorderPaint);
        jbtDeleteArray.setHorizontalTextPosition(SwingConstants.CENTER);
        jbtDeleteArray.setIcon(PageDataDB.imgDeletearray);
        jbtDeleteArray.setMargin(new Insets(0, 5, 0, 5));
        jbtDeleteArray.setText(sLangs[1][Main_DeleteArray]);
        jbtDeleteArray.setVerticalTextPosition(SwingConstants.BOTTOM);
        jbtDeleteArray.addActionListener(new frmMain_jbtDeleteArray_actionAdapter(this));
        jbtDeleteArray.addMouseListener(new frmMain_jbtDeleteArray_mouseAdapter(this));
        jbtSettings.setFont(new java.awt.Font(jbtSettings.getFont().toString(), 1, 11));
        jbtSettings.setBorderPainted(bBorderPaint);
        jbtSettings.setHorizontalTextPosition(SwingConstants.CENTER);
        jbtSettings.setIcon(PageDataDB.imgSettings);
        jbtSettings.setMargin(new Insets(0, 5, 0, 5));
        jbtSettings.setText(sLangs[1][Main_Preference]);
        jbtSettings.setVerticalTextPosition(SwingConstants.BOTTOM);
        jbtSettings.addActionListener(new frmMain_jbtSettings_actionAdapter(this));
        jbtSettings.addMouseListener(new frmMain_jbtSettings_mouseAdapter(this));
        jbtEmail.setFont(new java.awt.Font(jbtEmail.getFont().toString(), 1, 11));
        jbtEmail.setBorderPainted(bBorderPaint);
        jbtEmail.setHorizontalTextPosition(SwingConstants.CENTER);
        jbtEmail.setIcon(PageDataDB.imgEmail);
        jbtEmail.setMargin(new Insets(0, 5, 0, 5));
        jbtEmail.setText(sLangs[1][Main_Email]);
        jbtEmail.setVerticalTextPosition(SwingConstants.BOTTOM);
        jbtEmail.addActionListener(new frmMain_jbtEmail_actionAdapter(this));
        jbtEmail.addMouseListener(new frmMain_jbtEmail_mouseAdapter(this));
        jbtAdvanced.setFont(new java.awt.Font(jbtAdvanced.getFont().toString(), 1, 11));
        jbtAdvanced.setBorderPainted(bBorderPaint);
        jbtAdvanced.setHorizontalTextPosition(SwingConstants.CENTER);
        jbtAdvanced.setIcon(PageDataDB.imgAdvanced);
        jbtAdvanced.setMargin(new Insets(0, 5, 0, 5));
        jbtAdvanced.setText(sLangs[1][Main_Option]);
        // For the special customer these fixed texts replace the localized captions set just
        // above. The padded e-mail caption widens that button to match the others.
        if (Customer.getCustomer() == Customer.CUSTOMER.CalDigit) {
        	jbtAdvanced.setText("Advanced");
        	jbtEmail.setText("      " + sLangs[1][Main_Email] + "      ");
        }
        jbtAdvanced.setVerticalTextPosition(SwingConstants.BOTTOM);
        jbtAdvanced.addActionListener(new frmMain_jbtAdvanced_actionAdapter(this));
        jbtAdvanced.addMouseListener(new frmMain_jbtAdvanced_mouseAdapter(this));
        contentPane.setBorder(null);
        contentPane.setPreferredSize(new Dimension(800, 800));
        jtpController.setBorder(null);
        jtpController.setPreferredSize(new Dimension(680, 350));
        jpController.setLayout(flowLayout6);
        jpHostList.setLayout(flowLayout5);
        // The host list scrolls vertically only; the table's preferred height of 2000 further down
        // gives the viewport room for all iMaxHosts rows.
        jspHostList.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        jspHostList.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
        jspHostList.setPreferredSize(new Dimension(680, 180));
        jpHostList.setPreferredSize(new Dimension(710, 200));
        jpController.setBorder(null);
        jpController.setPreferredSize(new Dimension(710, 370));
        jtHostList.setPreferredSize(new Dimension(680, 2000));
        jtHostList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // CtmRenderer1 handles all plain Object cells of the host list; JComponent cells are
        // routed to another renderer by the getCellRenderer override.
        jtHostList.setDefaultRenderer(Object.class, CtmRenderer1);
        // The default build gives jpInfo a null layout, so the setBounds calls on its labels below
        // place them at absolute positions. The special customer uses FlowLayout instead, which
        // ignores those bounds and uses preferred sizes.
        if (Customer.getCustomer() != Customer.CUSTOMER.CalDigit) {
	        jtHostList.setGridColor(new Color(217,217,217));
	        jtHostList.setRowHeight(20);
	        jpInfo.setLayout(null);
        }else {
	        jtHostList.setGridColor(new Color(180,180,180));
	        jtHostList.setRowHeight(32);
	        jpInfo.setLayout(new FlowLayout());
        }
        jtHostList.setShowGrid(false);
        jtHostList.addKeyListener(new frmMain_jtHostList_keyAdapter(this));
        jtHostList.setShowVerticalLines(true);
        jtHostList.getTableHeader().setReorderingAllowed(false);
        jtHostList.addMouseListener(new frmMain_jtHostList_mouseAdapter(this));
        jpInfo.setPreferredSize(new Dimension(580, 300));
        jpArray.setPreferredSize(new Dimension(580, 300));
        jpArray.setLayout(new FlowLayout());
        jpCtrl.setBorder(null);
        jpCtrl.setPreferredSize(new Dimension(660, 320));
        jpArrayHead.setLayout(new FlowLayout());
        jrShowArray.setSelected(true);
        jrShowArray.setText(sLangs[1][Main_Array]);
        jrShowArray.addActionListener(new frmMain_jrShowArray_actionAdapter(this));
        jrShowDrive.setText(sLangs[1][Main_Drives]);
        jrShowDrive.addActionListener(new frmMain_jrShowDrive_actionAdapter(this));
        jlShowKind.setBorder(null);
        jlShowKind.setPreferredSize(new Dimension(70, 23));
        jlShowKind.setText(sLangs[1][Main_Show] + " : ");
        jtbMain.setFloatable(false);
        jMenuBar1.setBorder(BorderFactory.createEtchedBorder());
        jpEventList.setPreferredSize(new Dimension(580, 300));
        // OverlayLayout stacks waitingLabel on top of the event scroll pane; the 0.5/0.4
        // alignments set on waitingLabel later centre it slightly above the middle.
        jpEventList.setLayout(new OverlayLayout(jpEventList));
        jpEventList.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), ""));
        jpArrayHead.setBorder(null);
        jpArrayHead.setPreferredSize(new Dimension(660, 30));
        jlSpec1.setPreferredSize(new Dimension(260, 23));
        jmController.setText(sLangs[1][Main_Controller]);
        jmCtrlManualAdd.setText(sLangs[1][Main_ManualAddController]);
        jmCtrlManualAdd.addActionListener(new frmMain_jmCtrlManualAdd_ActionAdapter(this));
        jmClearLog.setText(sLangs[1][Main_ClearLog]);
        jmClearLog.addActionListener(new frmMain_jmClearLog_actionAdapter(this));
        jmUpdateFirmware.setText(sLangs[1][Main_UpdateSystemCode]);
        jmUpdateFirmware.addActionListener(new frmMain_jmUpdateFirmware_actionAdapter(this));
        jmDumpControllerLog.setText(sLangs[1][Main_DumpControllerLog]);
        jmDumpControllerLog.addActionListener(new frmMain_jmDumpControllerLog_actionAdapter(this));
        jlNameLB.setHorizontalAlignment(SwingConstants.RIGHT);
        jlNameLB.setHorizontalTextPosition(SwingConstants.CENTER);
        jlNameLB.setText(sLangs[1][Main_Vendor] + " :");
        // These bounds only take effect under the null layout used for jpInfo in the default
        // build. Rows are 40 pixels apart (50, 90, 130, 170, 210), with the caption at x 4 and the
        // value at x 136.
        jlNameLB.setBounds(new Rectangle(4, 50, 117, 27));
        jlNameLB.setPreferredSize(dmLB);
        jlName.setBorder(null);
        jlName.setBounds(new Rectangle(136, 50, 158, 27));
        jlName.setPreferredSize(dmDA);
        jlModelNameLB.setHorizontalAlignment(SwingConstants.RIGHT);
        jlModelNameLB.setHorizontalTextPosition(SwingConstants.CENTER);
        jlModelNameLB.setText(sLangs[1][Main_ModelName] + " :");
        jlModelNameLB.setBounds(new Rectangle(4, 90, 117, 27));
        jlModelNameLB.setPreferredSize(dmLB);
        jlModelName.setBounds(new Rectangle(136, 90, 158, 27));
        jlModelName.setPreferredSize(dmDA);
        jlNicknameLB.setHorizontalAlignment(SwingConstants.RIGHT);
        jlNicknameLB.setHorizontalTextPosition(SwingConstants.CENTER);
        jlNicknameLB.setText(sLangs[1][Main_ControllerName] + " :");
        jlNicknameLB.setBounds(new Rectangle(4, 130, 117, 27));
        jlNicknameLB.setPreferredSize(dmLB);
        jlNickname.setBounds(new Rectangle(136, 130, 158, 27));
        jlNickname.setPreferredSize(dmDA);
        jlSerialNoLB.setHorizontalAlignment(SwingConstants.RIGHT);
        jlSerialNoLB.setHorizontalTextPosition(SwingConstants.CENTER);
        jlSerialNoLB.setText(sLangs[1][Main_SerialNo] + " :");
        jlSerialNoLB.setBounds(new Rectangle(4, 170, 117, 27));
        jlSerialNoLB.setPreferredSize(dmLB);
        jlSerialNo.setBounds(new Rectangle(136, 170, 158, 27));
        jlSerialNo.setPreferredSize(dmDA);
        jlMemoryLB.setHorizontalAlignment(SwingConstants.RIGHT);
        jlMemoryLB.setHorizontalTextPosition(SwingConstants.CENTER);
        jlMemoryLB.setText(sLangs[1][Main_Memory] + " :");
        jlMemoryLB.setBounds(new Rectangle(4, 210, 117, 27));
        jlMemoryLB.setPreferredSize(dmLB);
        jlMemory.setBounds(new Rectangle(136, 210, 158, 27));
        jlMemory.setPreferredSize(dmDA);
        jlLinkLaneLB.setHorizontalAlignment(SwingConstants.RIGHT);
        jlLinkLaneLB.setHorizontalTextPosition(SwingConstants.CENTER);
        jlLinkLaneLB.setText(sLangs[1][Main_PCIe_Lanes] + " :");
        jlLinkLaneLB.setPreferredSize(dmLB);
        jlLinkLane.setPreferredSize(dmDA);
        jlLinkSpeedLB.setHorizontalAlignment(SwingConstants.RIGHT);
        jlLinkSpeedLB.setHorizontalTextPosition(SwingConstants.CENTER);
        jlLinkSpeedLB.setText(sLangs[1][Main_PCIe_Speed] + " :");
        jlLinkSpeedLB.setPreferredSize(dmLB);
        jlLinkSpeed.setPreferredSize(dmDA);
        jmShutdown.setText(sLangs[1][Main_Shutdown]);
        jmShutdown.addActionListener(new frmMain_jmShutDownController_actionAdapter(this));
        jmUpdate.setText(sLangs[1][Main_Update]);
        jmUpdateExpanderMenu.setText("Update Expander Code");
        // Builds seven expander entries. The loop runs i from 1 to 7 and stores each at index i-1,
        // so each listener receives part id 0-6. UpdateFirmware later writes that id into the
        // command as the extra argument byte.
        for (int i = 1; i < 8; i++) {
        	System.out.println("Expander " + i);
        	jmUpdateExpanderCode[i-1] = new JMenuItem();
        	jmUpdateExpanderCode[i-1].setText("Expander " + i);
        	jmUpdateExpanderCode[i-1].addActionListener(new frmMain_jmUpdateExpanderCode_actionAdapter(this, i-1));
        }
        jmUpdateBootCode.setText(sLangs[1][Main_UpdateBootCode]);
        jmUpdateBootCode.addActionListener(new frmMain_jmUpdateBootCode_actionAdapter(this));
        jmUpdateEFI.setText(sLangs[1][Main_UpdateBIOS_EFI]);
        jmUpdateEFI.addActionListener(new frmMain_jmUpdateEFI_actionAdapter(this));
        jmPollingSwitch.setText("Polling On");
        jmPollingSwitch.addActionListener(new frmMain_jmPollingSwitch_actionAdapter(this));
        jmLocalHelpCenter.setText(sLangs[1][Main_HelpCenter]);
        jmLocalHelpCenter.addActionListener(new frmMain_jmLocalHelpCenter_actionAdapter(this));
        jmOnlineCheck.setText("Check Update");
        jmOnlineCheck.addActionListener(new frmMain_jmOnlineCheck_actionAdapter(this));
        jmOnlineRegister.setText("Register");
        jmOnlineRegister.addActionListener(new frmMain_jmOnlineRegister_actionAdapter(this));
        jmDebug.setText("Debug");
	    jtEventList.setRowHeight(20);
	    jtEventList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
	    // The event table starts disabled. CtrlChangeRefresh disables it again on every controller
	    // change and re-enables it only when the new selection is blank.
	    jtEventList.setEnabled(false);
        jlFW_VersionLB.setPreferredSize(dmLB);
        jlFW_VersionLB.setHorizontalAlignment(SwingConstants.RIGHT);
        jlFW_VersionLB.setHorizontalTextPosition(SwingConstants.CENTER);
        jlFW_VersionLB.setText(sLangs[1][Main_SystemVersion] + " :");
        jlBootCode_VersionLB.setPreferredSize(dmLB);
        jlBootCode_VersionLB.setHorizontalAlignment(SwingConstants.RIGHT);
        jlBootCode_VersionLB.setHorizontalTextPosition(SwingConstants.CENTER);
        jlBootCode_VersionLB.setText(sLangs[1][Main_BootVersion] + " :");
        jlBIOS_VersionLB.setPreferredSize(dmLB);
        jlBIOS_VersionLB.setHorizontalAlignment(SwingConstants.RIGHT);
        jlBIOS_VersionLB.setHorizontalTextPosition(SwingConstants.CENTER);
        jlBIOS_VersionLB.setText(sLangs[1][Main_BIOSVersion] + " :");
        jlEFI_VersionLB.setPreferredSize(dmLB);
        jlEFI_VersionLB.setHorizontalAlignment(SwingConstants.RIGHT);
        jlEFI_VersionLB.setHorizontalTextPosition(SwingConstants.CENTER);
        jlEFI_VersionLB.setText(sLangs[1][Main_EFIVersion] + " :");
        jtpInfo.setBounds(new Rectangle(306, 19, 349, 284));
        jpSoftware.setLayout(flowLayout10);
        jlEFI_Version.setBorder(null);
        jlEFI_Version.setPreferredSize(dmDA);
        jlEFI_Version.setHorizontalAlignment(SwingConstants.LEFT);
        jlBIOS_Version.setBorder(null);
        jlBIOS_Version.setPreferredSize(dmDA);
        jlBIOS_Version.setHorizontalAlignment(SwingConstants.LEFT);
        jlFW_Version.setBorder(null);
        jlFW_Version.setPreferredSize(dmDA);
        jlFW_Version.setHorizontalAlignment(SwingConstants.LEFT);
        jlFW_Version.setIcon(null);
        jlBootCode_Version.setBorder(null);
        jlBootCode_Version.setPreferredSize(dmDA);
        jlBootCode_Version.setHorizontalAlignment(SwingConstants.LEFT);
        jpHardware.setLayout(flowLayout11);
        jlFan1LB.setPreferredSize(dmLB);
        jlFan1LB.setHorizontalAlignment(SwingConstants.RIGHT);
        jlFan1LB.setHorizontalTextPosition(SwingConstants.CENTER);
        jlFan1LB.setText(sLangs[1][Main_Fan] + " #1 :");
        jlFan2LB.setPreferredSize(dmLB);
        jlFan2LB.setHorizontalAlignment(SwingConstants.RIGHT);
        jlFan2LB.setHorizontalTextPosition(SwingConstants.CENTER);
        jlFan2LB.setText(sLangs[1][Main_Fan] + " #2 :");
        jlTemperatureLB.setPreferredSize(dmLB);
        jlTemperatureLB.setHorizontalAlignment(SwingConstants.RIGHT);
        jlTemperatureLB.setHorizontalTextPosition(SwingConstants.CENTER);
        jlTemperatureLB.setText(sLangs[1][Main_Temperature] + " :");
        jlPower1LB.setPreferredSize(dmLB);
        jlPower1LB.setHorizontalAlignment(SwingConstants.RIGHT);
        jlPower1LB.setHorizontalTextPosition(SwingConstants.CENTER);
        jlPower1LB.setText(sLangs[1][Main_PowerSupply] + " #1 :");
        jlPower2LB.setPreferredSize(dmLB);
        jlPower2LB.setHorizontalAlignment(SwingConstants.RIGHT);
        jlPower2LB.setHorizontalTextPosition(SwingConstants.CENTER);
        jlPower2LB.setText(sLangs[1][Main_PowerSupply] + " #2 :");
        jlPower3LB.setPreferredSize(dmLB);
        jlPower3LB.setHorizontalAlignment(SwingConstants.RIGHT);
        jlPower3LB.setHorizontalTextPosition(SwingConstants.CENTER);
        jlPower3LB.setText(sLangs[1][Main_PowerSupply] + " #3 :");
        jlFan1.setPreferredSize(dmDA);
        jlFan1.setHorizontalAlignment(SwingConstants.LEFT);
        jlFan1.setHorizontalTextPosition(SwingConstants.CENTER);
        jlFan2.setPreferredSize(dmDA);
        jlFan2.setHorizontalAlignment(SwingConstants.LEFT);
        jlFan2.setHorizontalTextPosition(SwingConstants.CENTER);
        jlTemperature.setPreferredSize(dmDA);
        jlTemperature.setHorizontalAlignment(SwingConstants.LEFT);
        jlTemperature.setHorizontalTextPosition(SwingConstants.CENTER);
        // The special customer gives the battery caption and value fixed sizes; other builds use
        // the shared dmLB/dmDA sizes.
        if (Customer.getCustomer() == Customer.CUSTOMER.CalDigit) {
        	jlBatteryLB.setPreferredSize(new Dimension(160,30));
        	jlBattery.setPreferredSize(new Dimension(120,30));
        }else {
	        jlBatteryLB.setPreferredSize(dmLB);
	        jlBattery.setPreferredSize(dmDA);
        }
        jlBatteryLB.setHorizontalAlignment(SwingConstants.RIGHT);
        jlBatteryLB.setHorizontalTextPosition(SwingConstants.CENTER);
        jlBatteryLB.setText(sLangs[1][Main_BatteryModule] + " :");
        jlModelName.setPreferredSize(dmDA);
        jlBattery.setHorizontalAlignment(SwingConstants.LEFT);
        jlBattery.setHorizontalTextPosition(SwingConstants.CENTER);
        // The component listener calls this_componentShown, which runs MainInit each time the
        // frame is shown.
        this.addComponentListener(new frmMain_this_componentAdapter(this));
        jpToolbar.setBorder(null);
        jpToolbar.setPreferredSize(new Dimension(750, 65));
        jpToolbar.setLayout(flowLayout4);
        flowLayout4.setAlignment(FlowLayout.LEFT);
        flowLayout4.setHgap(8);
        // Language type 2 squeezes the toolbar buttons closer together (gap 2 instead of 8).
        if (PageDataDB.iLangsType == 2)
        	flowLayout4.setHgap(2);
        flowLayout4.setVgap(0);
        jspEventList.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        jspEventList.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
        flowLayout7.setVgap(20);
        jspSnapshot.setPreferredSize(new Dimension(640, 280));
        jspSnapshot.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        jspSnapshot.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_NEVER);
        jspMirroSource.setPreferredSize(new Dimension(640, 280));
        jspMirroSource.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        jspMirroSource.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_NEVER);
        jspMirroTarget.setPreferredSize(new Dimension(640, 280));
        jspMirroTarget.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        jspMirroTarget.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_NEVER);
        jpSnapshot.setPreferredSize(new Dimension(580, 300));
        jpSnapshot.setLayout(flowLayout8);
        jpMirrorSource.setPreferredSize(new Dimension(580, 300));
        jpMirrorSource.setLayout(flowLayout8);
        flowLayout8.setVgap(20);
        jmDebugCmd.setText("Debug Cmd");
        jmDebugCmd.addActionListener(new frmMain_jmDebugCmd_actionAdapter(this));
        jmLoadCtrlList.setText(sLangs[1][Main_LoadControllerList]);
        jmLoadCtrlList.addActionListener(new frmMain_jmLoadCtrlList_actionAdapter(this));
        jlFan3LB.setPreferredSize(dmLB);
        jlFan3LB.setHorizontalAlignment(SwingConstants.RIGHT);
        jlFan3LB.setHorizontalTextPosition(SwingConstants.CENTER);
        jlFan3LB.setText(sLangs[1][Main_Fan] + " #3 :");
        jlFan3.setPreferredSize(dmDA);
        jlFan3.setHorizontalAlignment(SwingConstants.LEFT);
        jlFan3.setHorizontalTextPosition(SwingConstants.CENTER);
        jlFan4LB.setPreferredSize(dmLB);
        jlFan4LB.setHorizontalAlignment(SwingConstants.RIGHT);
        jlFan4LB.setHorizontalTextPosition(SwingConstants.CENTER);
        jlFan4LB.setText(sLangs[1][Main_Fan] + " #4 :");
        jlFan4.setPreferredSize(dmDA);
        jlFan4.setHorizontalAlignment(SwingConstants.LEFT);
        jlFan4.setHorizontalTextPosition(SwingConstants.CENTER);
        flowLayout1.setVgap(2);
        jpDrive.setLayout(flowLayout9);
	    jspDriveviewer.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
	    jspDriveviewer.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
	    jspDriveviewer.setPreferredSize(new Dimension(640, 280));
	    // Second configuration of the mirror scroll pane. These later calls replace the
	    // AS_NEEDED/NEVER policies set a few lines earlier, so the final policy is never
	    // horizontal and always vertical.
	    jspMirroSource.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
	    jspMirroSource.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
	    jspMirroSource.setPreferredSize(new Dimension(640, 280));
	    jlBatteryTemp.setPreferredSize(dmDA);
	    jlBatteryTemp.setHorizontalAlignment(SwingConstants.LEFT);
	    jlBatteryTemp.setHorizontalTextPosition(SwingConstants.CENTER);
	    jlBatteryTempLB.setPreferredSize(dmLB);
	    jlBatteryTempLB.setHorizontalAlignment(SwingConstants.RIGHT);
	    jlBatteryTempLB.setHorizontalTextPosition(SwingConstants.CENTER);
	    jlBatteryTempLB.setText(sLangs[1][ep_BatteryTemperature] + " :");
	    jlPower1.setPreferredSize(dmDA);
	    jlPower1.setHorizontalAlignment(SwingConstants.LEFT);
	    jlPower1.setHorizontalTextPosition(SwingConstants.CENTER);
	    jlPower2.setPreferredSize(dmDA);
	    jlPower2.setHorizontalAlignment(SwingConstants.LEFT);
	    jlPower2.setHorizontalTextPosition(SwingConstants.CENTER);
	    jlPower3.setPreferredSize(dmDA);
	    jlPower3.setHorizontalAlignment(SwingConstants.LEFT);
	    jlPower3.setHorizontalTextPosition(SwingConstants.CENTER);
	    jpPower.setLayout(flowLayout12);
	    jpPCIe.setLayout(new FlowLayout());
    jlBatteryCapacityLB.setPreferredSize(dmLB);
    jlBatteryCapacityLB.setHorizontalAlignment(SwingConstants.RIGHT);
    jlBatteryCapacityLB.setHorizontalTextPosition(SwingConstants.CENTER);
    jlBatteryCapacityLB.setText(sLangs[1][Main_BatteryCapacity] + " :");
    jlBatteryCapacity.setPreferredSize(dmDA);
    jlBatteryCapacity.setHorizontalAlignment(SwingConstants.LEFT);
    jlBatteryCapacity.setHorizontalTextPosition(SwingConstants.CENTER);
    jlTemperatureSysLB.setPreferredSize(dmLB);
    jlTemperatureSysLB.setHorizontalAlignment(SwingConstants.RIGHT);
    jlTemperatureSysLB.setHorizontalTextPosition(SwingConstants.CENTER);
    jlTemperatureSysLB.setText(sLangs[1][Main_BPTemperature] + " A :");
    jlTemperatureSys.setPreferredSize(dmDA);
    jlTemperatureSys.setHorizontalAlignment(SwingConstants.LEFT);
    jlTemperatureSys.setHorizontalTextPosition(SwingConstants.CENTER);
    jlTemperatureSys2LB.setPreferredSize(dmLB);
    jlTemperatureSys2LB.setHorizontalAlignment(SwingConstants.RIGHT);
    jlTemperatureSys2LB.setHorizontalTextPosition(SwingConstants.CENTER);
    jlTemperatureSys2LB.setText(sLangs[1][Main_BPTemperature] + " B :");
    jlTemperatureSys2.setPreferredSize(dmDA);
    jlTemperatureSys2.setHorizontalAlignment(SwingConstants.LEFT);
    jlTemperatureSys2.setHorizontalTextPosition(SwingConstants.CENTER);
    jlTemperatureSys3LB.setPreferredSize(dmLB);
    jlTemperatureSys3LB.setHorizontalAlignment(SwingConstants.RIGHT);
    jlTemperatureSys3LB.setHorizontalTextPosition(SwingConstants.CENTER);
    jlTemperatureSys3LB.setText(sLangs[1][Main_BPTemperature] + " C :");
    jlTemperatureSys3.setPreferredSize(dmDA);
    jlTemperatureSys3.setHorizontalAlignment(SwingConstants.LEFT);
    jlTemperatureSys3.setHorizontalTextPosition(SwingConstants.CENTER);
    jmLangsSelect.setText("Language");
    jmLangsEn.setText("English (USA)");
    jmLangsEn.addActionListener(new frmMain_jmLangsEn_actionAdapter(this));
    jmLangsJP.setText("Japanese");
    jmLangsJP.addActionListener(new frmMain_jmLangsJP_actionAdapter(this));
    flowLayout9.setVgap(20);
        flowLayout3.setVgap(2);
        jMenuBar1.add(jmFile);
        jMenuBar1.add(jmController);
        jmFile.add(jmExit);
        jmFile.add(jmLoadCtrlList);
        jmFile.addSeparator();
        jmFile.add(jmLangsSelect);
        jMenuBar1.add(jmHelp);
        // The About item is only added to Help on platforms other than macOS, as flagged by
        // AppMain.MAC_OS_X.
        if (!AppMain.MAC_OS_X)
        	jmHelp.add(jmAbout);
        // Listed customer values get the manual-add item, and also the local help item unless
        // PageDataDB.webBase is set; any other value adds nothing here. jmCtrlManualAdd is added
        // to jmController again further down, and a component added twice to the same container
        // ends at the position of the later add.
        switch (Customer.getCustomer()) {
		case Accusys:
        case Maxtronic:
        case CalDigit:
        case STARLine:
        case RAIDSYS:
        case UIT:
        case yano:
			jmController.add(jmCtrlManualAdd);
			if (!PageDataDB.webBase)
				jmHelp.add(jmLocalHelpCenter);
			break;
		 default:

			break;
		}
        this.setJMenuBar(jMenuBar1);
        jbtAddSystem.setIcon(PageDataDB.imgAdditem);
        jbtRemoveSystem.setIcon(PageDataDB.imgDeleteitem);
        jbtCreateArray.setIcon(PageDataDB.imgCreatearray);
        // Only the special customer gets a leading spacer, a taller toolbar and the online check
        // and register items in Help.
        if (Customer.getCustomer() == Customer.CUSTOMER.CalDigit) {
        	jpToolbar.add(jlToolBarSpace);
        	jpToolbar.setPreferredSize(new Dimension(750, 78));
        	jmHelp.add(jmOnlineCheck);
        	jmHelp.add(jmOnlineRegister);
        }
        jpToolbar.setOpaque(false);
        jpToolbar.add(jbtAddSystem);
        jpToolbar.add(jbtRemoveSystem);
        jpToolbar.add(jbtCreateArray);
        jpToolbar.add(jbtDeleteArray);
        jpToolbar.add(jbtEmail);
        jpToolbar.add(jbtSettings);
        jpToolbar.add(jbtAdvanced);
        jpArrayHead.add(jlSpec1);
        jpArrayHead.add(jlShowKind);
        jpArrayHead.add(jrShowArray);
        jpArrayHead.add(jrShowDrive);
        jpArray.add(jpArrayHead);
        jpArray.add(jpCtrl);
        waitingLabel.setPreferredSize(new Dimension(30, 30));
        waitingLabel.setAlignmentX((float) 0.5);
        waitingLabel.setAlignmentY((float).4);
        waitingLabel.setIcon(PageDataDB.imgPgWheel);
        waitingLabel.setVisible(false);
        jpEventList.add(waitingLabel);
        jpEventList.add(jspEventList);
        jspEventList.getViewport().add(jtEventList);
        jpSoftware.add(jlFW_VersionLB);
        jpSoftware.add(jlFW_Version);
        jpSoftware.add(jlBootCode_VersionLB);
        jpSoftware.add(jlBootCode_Version);
        jpSoftware.add(jlBIOS_VersionLB);
        jpSoftware.add(jlBIOS_Version);
        jpSoftware.add(jlEFI_VersionLB);
        jpSoftware.add(jlEFI_Version);
        jpHardware.add(jlTemperatureLB);
        jpHardware.add(jlTemperature);
        jpHardware.add(jlTemperatureSysLB);
        jpHardware.add(jlTemperatureSys);
        jpHardware.add(jlTemperatureSys2LB);
        jpHardware.add(jlTemperatureSys2);
        jpHardware.add(jlTemperatureSys3LB);
        jpHardware.add(jlTemperatureSys3);
        jpHardware.add(jlFan1LB);
        jpHardware.add(jlFan1);
        jpHardware.add(jlFan2LB);
        jpHardware.add(jlFan2);
        jpHardware.add(jlFan3LB);
        jpHardware.add(jlFan3);
        jpHardware.add(jlFan4LB);
        jpHardware.add(jlFan4);
        jpPower.add(jlBatteryLB);
        jpPower.add(jlBattery);
        jpPower.add(jlBatteryCapacityLB);
        jpPower.add(jlBatteryCapacity);
        jpPower.add(jlBatteryTempLB);
        jpPower.add(jlBatteryTemp);
        jpPower.add(jlPower1LB);
        jpPower.add(jlPower1);
        jpPower.add(jlPower2LB);
        jpPower.add(jlPower2);
        jpPower.add(jlPower3LB);
        jpPower.add(jlPower3);
        jpPCIe.add(jlLinkSpeedLB);
        jpPCIe.add(jlLinkSpeed);
        jpPCIe.add(jlLinkLaneLB);
        jpPCIe.add(jlLinkLane);
        jpInfo.add(jlNameLB);
        jpInfo.add(jlName);
        jpInfo.add(jlModelNameLB);
        jpInfo.add(jlModelName);
        jpInfo.add(jlNicknameLB);
        jpInfo.add(jlNickname);
        jpInfo.add(jlSerialNoLB);
        jpInfo.add(jlSerialNo);
        jpInfo.add(jlMemoryLB);
        jpInfo.add(jlMemory);
        // The controller actions start hidden or disabled. StatusRefresh turns them on through
        // Toolbar_Enable once a connected controller with a model name is selected.
        jmDumpControllerLog.setVisible(false);
        jmShutdown.setVisible(false);
        jbtCreateArray.setEnabled(false);
        jbtMirror.setEnabled(false);

        jbtDeleteArray.setEnabled(false);
        jbtSettings.setEnabled(false);
        jbtEmail.setEnabled(false);
        jbtAdvanced.setEnabled(false);
        gpShowKind.add(jrShowArray);
        gpShowKind.add(jrShowDrive);
        jmController.add(jmCtrlManualAdd);
        jmController.add(jmUpdate);
        jmController.addSeparator();
        jmController.add(jmDumpControllerLog);
        jmController.addSeparator();
        jmController.add(jmShutdown);
        jmUpdate.add(jmUpdateFirmware);
        jmUpdate.add(jmUpdateBootCode);
        jmUpdate.add(jmUpdateEFI);
        jmDebug.add(jmPollingSwitch);
        jmDebug.add(jmDebugCmd);
        jmLangsSelect.add(jmLangsEn);
        jmLangsSelect.add(jmLangsJP);
        // The running index i assigns headers in column order. The default build gets Net, Host,
        // IP, Serial, Name, Status (six columns). The special customer gets Net, Model, Host, IP,
        // Serial, Name, ASTT, Status (eight). These counts match the blank rows jbtRemoveSystem
        // appends. getColumn throws if the model has fewer columns than the index reaches.
        int i = 0;
	        jtHostList.getColumnModel().getColumn(i).setHeaderValue(sLangs[1][Main_Net]);
	        jtHostList.getColumnModel().getColumn(i).setPreferredWidth(50);
	        if (Customer.getCustomer() == Customer.CUSTOMER.CalDigit) {
	            jtHostList.getColumnModel().getColumn(++i).setHeaderValue("Model");
	            jtHostList.getColumnModel().getColumn(i).setPreferredWidth(60);
	        }	       	        
	        jtHostList.getColumnModel().getColumn(++i).setHeaderValue(sLangs[1][Main_Host]);
	        jtHostList.getColumnModel().getColumn(i).setPreferredWidth(110);
	        jtHostList.getColumnModel().getColumn(++i).setHeaderValue(sLangs[1][Main_IP]);
	        jtHostList.getColumnModel().getColumn(i).setPreferredWidth(110);
	        jtHostList.getColumnModel().getColumn(++i).setHeaderValue(sLangs[1][Main_SerialNumber]);
	        jtHostList.getColumnModel().getColumn(i).setPreferredWidth(180);
	        jtHostList.getColumnModel().getColumn(++i).setHeaderValue(sLangs[1][Main_ControllerName2]);
	        jtHostList.getColumnModel().getColumn(i).setPreferredWidth(160);
	        if (Customer.getCustomer() == Customer.CUSTOMER.CalDigit) {
	            jtHostList.getColumnModel().getColumn(++i).setHeaderValue("ASTT");
	            jtHostList.getColumnModel().getColumn(i).setPreferredWidth(40);
	        }
	        jtHostList.getColumnModel().getColumn(++i).setHeaderValue(sLangs[1][Main_Status]);
        	jtHostList.getColumnModel().getColumn(i).setPreferredWidth(220);
        // Blanks every host row. The IP column gets a CtrlPage bound to its row number instead of
        // a string, because the rest of this class reads that column's toString() as the
        // controller address and casts it to CtrlPage for page data.
        for (int i2 = 0; i2 <= PageDataDB.iMaxHosts - 1; i2++)
            for (int i3 = 0; i3 <= jtHostList.getColumnCount() - 1; i3++)
            	if (i3 == PageDataDB.iHostList_IP)
	          			jtHostList.setValueAt(new CtrlPage("", i2), i2, i3);
            	else
	          			jtHostList.setValueAt("", i2, i3);
        // Selecting row 0 up front keeps getSelectedRow() at 0 or more for the handlers that index
        // the table with it.
        jtHostList.setRowSelectionInterval(0,0);
        dmDriveviewer.setRowCount(PageDataDB.iMaxDisks);
        // The drive headers below match these counts. The two customer values tested here get
        // Drive, Status, Type, Model, Revision, Disk Type, Capacity (7). The special customer
        // drops Revision but keeps Disk Type (6). Every other value keeps Revision without Disk
        // Type (6). LoadDriveList writes capacity into column 6 or 5 accordingly.
        if (Customer.getCustomer() == Customer.CUSTOMER.Accusys || Customer.getCustomer() == Customer.CUSTOMER.Maxtronic)        	
	        dmDriveviewer.setColumnCount(7);
        else
	        dmDriveviewer.setColumnCount(6);
	    jtDriveviewer.setPreferredSize(new Dimension(1040, 484));
	    jtDriveviewer.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
	    jtDriveviewer.setDefaultRenderer(Object.class, CtmRenderer2);
	    jtDriveviewer.setShowGrid(false);
	    jtDriveviewer.setGridColor(new Color(217,217,217));
	    jtDriveviewer.setShowVerticalLines(true);
	    jtDriveviewer.getTableHeader().setReorderingAllowed(false);
	    jtDriveviewer.setRowHeight(20);
        int i4 = 0;
        jtDriveviewer.getColumnModel().getColumn(i4).setHeaderValue(sLangs[1][Main_Drive]);
        jtDriveviewer.getColumnModel().getColumn(i4).setPreferredWidth(50);
        jtDriveviewer.getColumnModel().getColumn(++i4).setHeaderValue(sLangs[1][Main_Status2]);
        jtDriveviewer.getColumnModel().getColumn(i4).setPreferredWidth(80);
        jtDriveviewer.getColumnModel().getColumn(++i4).setHeaderValue(sLangs[1][Main_Type]);
        jtDriveviewer.getColumnModel().getColumn(i4).setPreferredWidth(80);
        jtDriveviewer.getColumnModel().getColumn(++i4).setHeaderValue(sLangs[1][Main_Model]);
        jtDriveviewer.getColumnModel().getColumn(i4).setPreferredWidth(250);
        if (Customer.getCustomer() != Customer.CUSTOMER.CalDigit) {
        	jtDriveviewer.getColumnModel().getColumn(++i4).setHeaderValue(sLangs[1][Main_Revision]);
        	jtDriveviewer.getColumnModel().getColumn(i4).setPreferredWidth(120);        
        }
        if (Customer.getCustomer() == Customer.CUSTOMER.Accusys || Customer.getCustomer() == Customer.CUSTOMER.Maxtronic || Customer.getCustomer() == Customer.CUSTOMER.CalDigit) {
        	jtDriveviewer.getColumnModel().getColumn(++i4).setHeaderValue("Disk Type");
        	jtDriveviewer.getColumnModel().getColumn(i4).setPreferredWidth(120);
        }
        jtDriveviewer.getColumnModel().getColumn(++i4).setHeaderValue(sLangs[1][Main_Capacity]);
        jtDriveviewer.getColumnModel().getColumn(i4).setPreferredWidth(120);
        // Only the first eight drive rows are blanked here; ClearDriveList blanks all iMaxDisks
        // rows when LoadDriveList runs.
        for (int i5 = 0; i5 < 8; i5++)
            for (int i6 = 0; i6 < jtDriveviewer.getColumnCount(); i6++)
	          jtDriveviewer.setValueAt("", i5, i6);
        jtSnapshot.setPreferredSize(new Dimension(1040, 260));
        jtSnapshot.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
	    jtSnapshot.setDefaultRenderer(Object.class, CtmRenderer2);
	    jtSnapshot.setShowGrid(false);
	    jtSnapshot.setGridColor(new Color(217,217,217));
	    jtSnapshot.setShowVerticalLines(true);
	    jtSnapshot.setRowHeight(32);
	    jtSnapshot.getTableHeader().setReorderingAllowed(false);
	    // Language type 2 turns off auto-resize so the preferred widths below hold; together with
	    // the scroll pane's AS_NEEDED horizontal policy, wide snapshot columns then scroll instead
	    // of being squeezed.
	    if (PageDataDB.iLangsType == 2) {
	        jtSnapshot.getTableHeader().setPreferredSize(new Dimension(1040, 18));
	        jtSnapshot.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
	        jtSnapshot.setRowHeight(30);
	    }
        // Reuses i from the host header loop. The Source and Backup columns each get two width
        // calls, and the second (145) is the one that stays.
        jtSnapshot.getColumnModel().getColumn(i = 0).setHeaderValue(sLangs[1][Main_No]);
        jtSnapshot.getColumnModel().getColumn(i).setPreferredWidth(30);
        jtSnapshot.getColumnModel().getColumn(++i).setHeaderValue(sLangs[1][Main_Status3]);
        jtSnapshot.getColumnModel().getColumn(i).setPreferredWidth(80);
        jtSnapshot.getColumnModel().getColumn(++i).setHeaderValue(sLangs[1][Main_Source]);
        jtSnapshot.getColumnModel().getColumn(i).setPreferredWidth(115);
          jtSnapshot.getColumnModel().getColumn(i).setPreferredWidth(145);
        jtSnapshot.getColumnModel().getColumn(++i).setHeaderValue(sLangs[1][Main_Backup]);
        jtSnapshot.getColumnModel().getColumn(i).setPreferredWidth(115);
          jtSnapshot.getColumnModel().getColumn(i).setPreferredWidth(145);
        jtSnapshot.getColumnModel().getColumn(++i).setHeaderValue(sLangs[1][Main_Progress]);
          jtSnapshot.getColumnModel().getColumn(i).setPreferredWidth(85);
        jtSnapshot.getColumnModel().getColumn(++i).setHeaderValue(sLangs[1][Main_Export]);
        jtSnapshot.getColumnModel().getColumn(i).setPreferredWidth(90);
        jtSnapshot.getColumnModel().getColumn(++i).setHeaderValue(sLangs[1][Main_DateTime2]);
        jtSnapshot.getColumnModel().getColumn(i).setPreferredWidth(230);
        // Blanks all eight snapshot rows across every column so the renderer never receives null
        // before StatusRefresh fills them.
        for (int i2 = 0; i2 <= 7; i2++)
            for (int i3 = 0; i3 <= jtSnapshot.getColumnCount() - 1; i3++)
	          jtSnapshot.setValueAt("", i2, i3);
        jtMirrorSource.setPreferredSize(new Dimension(1040, 512));
        jtMirrorSource.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
	    jtMirrorSource.setDefaultRenderer(Object.class, CtmRenderer2);
	    jtMirrorSource.setShowGrid(false);
	    jtMirrorSource.setGridColor(new Color(217,217,217));
	    jtMirrorSource.setShowVerticalLines(true);
	    jtMirrorSource.setRowHeight(32);
	    jtMirrorSource.getTableHeader().setReorderingAllowed(false);
        // Only five mirror headers are set; the cells stay null until StatusRefresh writes numbers
        // and statuses into all 16 rows.
        jtMirrorSource.getColumnModel().getColumn(i = 0).setHeaderValue(sLangs[1][Main_No]);
        jtMirrorSource.getColumnModel().getColumn(i).setPreferredWidth(30);
        jtMirrorSource.getColumnModel().getColumn(++i).setHeaderValue(sLangs[1][Main_Status3]);
        jtMirrorSource.getColumnModel().getColumn(i).setPreferredWidth(80);
        jtMirrorSource.getColumnModel().getColumn(++i).setHeaderValue(sLangs[1][Main_Source]);
        jtMirrorSource.getColumnModel().getColumn(i).setPreferredWidth(250);
        jtMirrorSource.getColumnModel().getColumn(++i).setHeaderValue("Target");
        jtMirrorSource.getColumnModel().getColumn(i).setPreferredWidth(250);
        jtMirrorSource.getColumnModel().getColumn(++i).setHeaderValue(sLangs[1][Main_Progress]);
        jtMirrorSource.getColumnModel().getColumn(i).setPreferredWidth(85);
	    jtEventList.setDefaultRenderer(Object.class, CtmRenderer1);
	    jtEventList.setShowGrid(false);
	    jtEventList.setGridColor(new Color(217,217,217));
	    jtEventList.setShowVerticalLines(true);
	    jtEventList.getTableHeader().setReorderingAllowed(false);
        i = 0;
        jtEventList.getColumnModel().getColumn(i).setHeaderValue(sLangs[1][Main_DateTime]);
        jtEventList.getColumnModel().getColumn(i).setPreferredWidth(240);
        jtEventList.getColumnModel().getColumn(++i).setHeaderValue(sLangs[1][Main_EventMessage]);
        jtEventList.getColumnModel().getColumn(i).setPreferredWidth(600);
        // Puts empty strings into the 14 starting event rows.
        for (int i2 = 0; i2 <= iEventMinRows - 1; i2++)
            for (int i3 = 0; i3 <= jtEventList.getColumnCount() - 1; i3++)
	          jtEventList.setValueAt("", i2, i3);
        // The special customer places the host list above the toolbar; every other value puts the
        // toolbar first and makes it transparent.
        if (Customer.getCustomer() == Customer.CUSTOMER.CalDigit) {
    	  contentPane.add(jpHostList);
          contentPane.add(jtbMain);
          jtbMain.add(jpToolbar);
        } else {
		  contentPane.add(jtbMain);
		  jtbMain.add(jpToolbar);
		  jtbMain.setOpaque(false);
          contentPane.add(jpHostList);
        }
      jspHostList.getViewport().add(jtHostList);
      jpHostList.add(jspHostList, null);
      jspSnapshot.getViewport().add(jtSnapshot);
      jpSnapshot.add(jspSnapshot, null);
      jspMirroSource.getViewport().add(jtMirrorSource);
      jpDrive.add(jspDriveviewer);
      jspDriveviewer.getViewport().add(jtDriveviewer);
      jtpController.add(jpInfo, sLangs[1][Main_Controller]);
      jtpController.add(jpArray, sLangs[1][Main_Array]);
      jtpController.add(jpDrive, sLangs[1][Main_Drives]);
        jtpController.add(jpSnapshot, sLangs[1][Main_Snapshot]);
      jtpController.add(jpEventList, sLangs[1][Main_Event]);
      jpController.add(jtpController, null);
	  contentPane.add(jpController);
      // In the default build the Firmware/Hardware/Power/PCIe tabs sit inside jpInfo at the bounds
      // set earlier (306,19 with size 349x284). The special customer instead makes jpInfo the
      // first tab of jtpInfo and places jtpInfo beside the controller tabs, with larger sizes.
      if (Customer.getCustomer() != Customer.CUSTOMER.CalDigit) {
          jtpInfo.add(jpSoftware, sLangs[1][Main_Firmware]);
          jtpInfo.add(jpHardware, sLangs[1][Main_Hardware]);
          jtpInfo.add(jpPower, sLangs[1][Main_Power]);
          jtpInfo.add(jpPCIe, "PCIe");
          jpInfo.add(jtpInfo);
      }else {
          this.setSize(1050, 720);
          jpHostList.setPreferredSize(new Dimension(1040, 200));
          jspHostList.setPreferredSize(new Dimension(1030, 180));
          jpToolbar.setPreferredSize(new Dimension(1040, 78));
          jpController.setPreferredSize(new Dimension(1040, 370));
          jtpController.setPreferredSize(new Dimension(660, 350));
          jspDriveviewer.setPreferredSize(new Dimension(540, 280));
          jspSnapshot.setPreferredSize(new Dimension(620, 280));
          jspEventList.setPreferredSize(new Dimension(540, 280));
          jpCtrl.jspStatus.setPreferredSize(new Dimension(230, 225));
          jpCtrl.jpDescription.setPreferredSize(new Dimension(240, 240));
          jpCtrl.setPreferredSize(new Dimension(560, 260));
          jtpInfo.setPreferredSize(new Dimension(370, 350));
          jtpInfo.add(jpInfo, sLangs[1][Main_Controller]);
          jtpInfo.add(jpSoftware, sLangs[1][Main_Firmware]);
          jtpInfo.add(jpHardware, sLangs[1][Main_Hardware]);
          jtpInfo.add(jpPower, sLangs[1][Main_Power]);
          jtpInfo.add(jpPower, sLangs[1][Main_Power]);
          jtpInfo.add(jpPCIe, "PCIe");
          jpController.add(jtpInfo);
      }
      if (AppMain.MAC_OS_X) {
      }
      // Resets the array panel to its idle state with no controller, so the Array tab is drawn
      // empty until a controller is selected.
      jpCtrl.iOperation = 0;
      jpCtrl.iLastDiskNo = 0;
      jpCtrl.iShowKind = 0;
      jrShowArray.setSelected(true);
      jpCtrl.DiskInit("");
      System.out.println("General Timer!");
      // All tasks start after 5 s. Their periods are 60*200+1 = 12001 ms, 60*2000+2 = 120002 ms,
      // 2004 ms, 30*600+3 = 18003 ms and 11*2000+2 = 22002 ms. The odd extra milliseconds keep the
      // periods from being exact multiples of one another, so the tasks spread out over time on
      // the shared timer thread.
      tmPolling.schedule(new wkPolling1(this), 5*1000, 60*200 + 1);
      tmPolling.schedule(new wkPolling2(this), 5*1000, 60*2000+2);
      tmPolling.schedule(new wkStatusRefresh(this), 5*1000, 2004);
      tmPolling.schedule(new wkEventPolling(this),  5*1000, 30*600+3);
      tmPolling.schedule(new wkEventPollingForSNMP(this),  5*1000, 11*2000 + 2);
  }


	void jMenuFileExit_actionPerformed(ActionEvent event)
	{
		// Releases the window before ending the process; System.exit stops the timer thread as
		// well.
		dispose();
		System.exit(0);
	}


	void jmCtrlManualAdd_actionPerformed(ActionEvent event)
	{
		// The dialog is modal, so setVisible below blocks until it closes; it receives the host
		// table so it can write the new controller into it.
		dlgServer2 server = new dlgServer2(this, "Manual Add Controller", true);
		server.jtMainHostList = jtHostList;
		Point location = getLocation();
		server.setLocation(location.x + 25, location.y + 100);
		server.setVisible(true);
		// The dialog reports success through PageDataDB.bAddController. On success the selected
		// row gets the stored nickname in its name column and the list is saved. The flag is then
		// cleared so the next add starts fresh.
		if (PageDataDB.bAddController)
		{
			jtHostList.setValueAt(PageDataDB.GetNickName(PageDataDB.sSN), jtHostList.getSelectedRow(),
					PageDataDB.iHostList_CN);
			SaveCtrlList();
		}
		PageDataDB.bAddController = false;
		CtrlChangeRefresh();
	}


	void jMenuHelpAbout_actionPerformed(ActionEvent event)
	{
		about();
	}


	public void about()
	{
		Point location = getLocation();
		// Shows the shared about dialog modally, offset 120 pixels right of and below the frame's
		// corner.
		dlgabout.setLocation(location.x + 120, location.y + 120);
		dlgabout.setModal(true);
		dlgabout.setVisible(true);
	}


	public void jrShowArray_actionPerformed(ActionEvent event)
	{
		// Back to the array view: the disk cursor is reset, and the panel shows the selected
		// controller only when its host status is 1 (connected), otherwise the empty state.
		jpCtrl.iShowKind = 0;
		jpCtrl.iLastDiskNo = 0;
		if (PageDataDB.GetHostStatus(PageDataDB.sSN) == 1)
		{
			jpCtrl.DiskInit(PageDataDB.sSN);
		}
		else
		{
			jpCtrl.DiskInit("");
		}
	}


	public void jrShowDrive_actionPerformed(ActionEvent event)
	{
		// Switches jpCtrl to drive mode (iShowKind 1) and lets DiskSetting(1) redraw it; the host
		// status is not checked here.
		jpCtrl.iShowKind = 1;
		jpCtrl.DiskSetting(1);
	}


	public void jtHostList_mouseClicked(MouseEvent event)
	{
	}


	/**
	 * Selection changes by mouse are handled on release, after the table has updated its selected
	 * row.
	 */
	public void jtHostList_mouseReleased(MouseEvent event)
	{
		System.out.println("jtHostList_mouseReleased : " + jtHostList.getSelectedRow());
		CtrlChangeRefresh();
	}


	public void jtHostList_keyReleased(KeyEvent event)
	{
		System.out.println("jtHostList_keyReleased : " + jtHostList.getSelectedRow());
		// Keyboard navigation also refreshes the capability flags of the newly selected serial
		// after the view has been rebuilt.
		CtrlChangeRefresh();
		PageDataDB.GetCapability(PageDataDB.sSN);
	}


	public void CtrlChangeRefresh()
	{
		// With no selection (-1) nothing is changed, leaving the previous controller's data on
		// screen.
		if (jtHostList.getSelectedRow() < 0)
		{
			return;
		}
		// Both values are read from the selected row. The IP cell holds a CtrlPage, so its
		// toString() provides the address, and every later PageDataDB call in this method keys on
		// sSN.
		PageDataDB.GuiSrvIpAddr = jtHostList.getValueAt(jtHostList.getSelectedRow(), PageDataDB.iHostList_IP).toString();
		PageDataDB.sSN = jtHostList.getValueAt(jtHostList.getSelectedRow(), PageDataDB.iHostList_SN).toString();
		jpCtrl.iLastDiskNo = 0;
		// another controller was selected: drop the event log of the previous one
		if (!PageDataDB.sSN.equals(PageDataDB.sCurrentSN))
		{
			// Clearing sCurrentSN and raising both event-partition flags hands the event loader a
			// clean state for the new serial; the table is emptied, the busy label shown and the
			// table disabled until events arrive.
			PageDataDB.sCurrentSN = "";
			PageDataDB.bBreakEventPartition = true;
			PageDataDB.bWaitEventPartition = true;
			ClearEventLog();
			waitingLabel.setVisible(true);
			jtEventList.setEnabled(false);
			System.out.println("CtrlChangeRefresh : ClearEventLog : Clear Current SN.");
		}
		// A blank serial means an empty row: indicators are cleared, the shutdown item hidden, and
		// StatusRefresh("") resets the panels.
		if (PageDataDB.sSN.trim().equals(""))
		{
			waitingLabel.setVisible(false);
			jtEventList.setEnabled(true);
			jtHostList.setValueAt("", jtHostList.getSelectedRow(), PageDataDB.iHostList_Net);
			jtHostList.setValueAt("", jtHostList.getSelectedRow(), PageDataDB.iHostList_Status);
			jmShutdown.setVisible(false);
			StatusRefresh("");
		}
		else
		{
			StatusRefresh(PageDataDB.sSN);
			// A fresh page read is requested when nothing is cached for the serial or its host
			// status is 0, so a newly selected controller fills in without waiting for the timers.
			if (PageDataDB.GetSerialNumber(PageDataDB.sSN).trim().equals("")
					|| PageDataDB.GetHostStatus(PageDataDB.sSN) == 0)
			{
				PageDataDB.PageRefresh(PageDataDB.GuiSrvIpAddr, PageDataDB.sSN, new Point(0, 0));
			}
		}
		if (PageDataDB.InternalTest())
		{
			// Bit value 2 of the capability word gates mirroring: a capability of 6 (binary 110)
			// gives 6 & 2 = 2 and enables the panel, while 5 (binary 101) gives 0 and disables it.
			if (PageDataDB.isSupport460SC(PageDataDB.sSN) && (PageDataDB.GetCapability(PageDataDB.sSN) & 2) == 2)
			{
				jpMirrorSource.setEnabled(true);
			}
			else
			{
				jpMirrorSource.setEnabled(false);
			}
		}
		// Always rebuilds the Array, Drives and info panels, because the chosen layout depends on
		// the newly selected controller.
		ChangeJCPTRL();
	}


	// Switches between the classic controller panel and the enclosure view (460SC / A12S2-PS)
	private void ChangeJCPTRL()
	{
		// Both tabs are emptied first so that either branch starts from a clean container,
		// whichever layout was shown before.
		jpArray.removeAll();
		jpDrive.removeAll();
		// The classic branch runs unless the controller supports the enclosure view
		// (isSupport460SC) or has the one model name tested here.
		if (!PageDataDB.isSupport460SC(PageDataDB.sSN) && !PageDataDB.GetModelName(PageDataDB.sSN).equals("A12S2-PS"))
		{
			jmUpdate.remove(jmUpdateExpanderMenu);
			// jpArray and jpCtrl use null layouts, so the explicit bounds below decide placement;
			// the head row is added after jpCtrl.
			jpArray.setLayout(null);
			jpCtrl.setLayout(null);
			jpCtrl.setBounds(10, 40, 700, 300);
			jpArray.setBounds(10, 320, 600, 300);
			jpArray.add(jpCtrl);
			jpArray.add(jpArrayHead);
			// envInfo may still be inside jpInfo from an earlier enclosure selection, so it is
			// taken out before jtpInfo is put back.
			jpInfo.remove(envInfo);
			jtpInfo.setBounds(new Rectangle(306, 19, 349, 284));
			jtpInfo.add(jpSoftware, Langs.sLangs[1][Langs.Main_Firmware]);
			jtpInfo.add(jpHardware, Langs.sLangs[1][Langs.Main_Hardware]);
			jtpInfo.add(jpPower, Langs.sLangs[1][Langs.Main_Power]);
			jtpInfo.add(jpPCIe, "PCIe");
			// As in jbInit, the special customer shows jpInfo as tab 0 of jtpInfo beside the
			// controller tabs, replacing envInfo there.
			if (Customer.getCustomer() != Customer.CUSTOMER.CalDigit)
			{
				jpInfo.add(jtpInfo);
			}
			else
			{
				jtpInfo.insertTab(Langs.sLangs[1][Langs.Main_Controller], null, jpInfo, null, 0);
				jtpInfo.setSelectedIndex(0);
				jpController.remove(envInfo);
				jpController.add(jtpInfo);
			}
			// Restores the plain drive list in the Drives tab, which the enclosure branch replaces
			// with diskTable.
			jpDrive.setLayout(new FlowLayout());
			jpDrive.add(jspDriveviewer);
			jspDriveviewer.getViewport().add(jtDriveviewer);
		}
		else
		{
			// Sends one in-band command for the selected controller before the enclosure values
			// below are read.
			InBandProgressBar bar = new InBandProgressBar(this);
			bar.addCmd(PageDataDB.GuiSrvIpAddr, PageDataDB.sSN, (byte) 1, (byte) 1, (byte) 0);
			bar.CommandFinsh();
			jmUpdate.add(jmUpdateExpanderMenu);
			// The Update menu stays disabled unless the loop finds at least one enclosure with a
			// non-zero bay count, in which case the matching expander entry is added and the menu
			// enabled.
			jmUpdate.setEnabled(false);
			// offer an expander update entry for every enclosure that has bays
			for (int expander = 1; expander < 8; expander++)
			{
				// The enclosure id is only printed; the bay count decides whether entry expander-1
				// is offered.
				int enclosureID = ((CtrlPage) PageDataDB.jtHostList.getValueAt(PageDataDB.jtHostList.getSelectedRow(),
						PageDataDB.iHostList_IP)).ctrlPage.getEnclosureID(expander - 1);
				System.out.println("i = " + expander + ",eid = " + enclosureID);
				if (((CtrlPage) PageDataDB.jtHostList.getValueAt(PageDataDB.jtHostList.getSelectedRow(),
						PageDataDB.iHostList_IP)).ctrlPage.getBayNumofEnclosure(expander) != 0)
				{
					jmUpdateExpanderMenu.add(jmUpdateExpanderCode[expander - 1]);
					jmUpdate.setEnabled(true);
				}
			}
			// Refreshes the three static enclosure components from current page data before they
			// are placed.
			jpCtrl2.stepUpdate();
			envInfo.Update();
			diskTable.Update();
			// The classic info tabs come out of jpInfo, and the PCIe panel moves into envInfo as
			// its own tab.
			jpInfo.remove(jtpInfo);
			envInfo.add(jpPCIe, "PCIe");
			envInfo.setBounds(275, 20, 380, 280);
			if (Customer.getCustomer() != Customer.CUSTOMER.CalDigit)
			{
				jpInfo.add(envInfo);
			}
			else
			{
				// The special customer shows jpInfo as the first envInfo tab and places envInfo
				// beside the controller tabs instead of jtpInfo.
				envInfo.setPreferredSize(new Dimension(370, 350));
				envInfo.insertTab(Langs.sLangs[1][Langs.Main_Controller], null, jpInfo, null, 0);
				envInfo.setSelectedIndex(0);
				jpController.remove(jtpInfo);
				jpController.add(envInfo);
			}
			// GridLayout(1,1) lets diskTable and jpCtrl2 fill their whole tab.
			jpDrive.setLayout(new GridLayout(1, 1));
			jpDrive.add(diskTable);
			jpArray.setLayout(new GridLayout(1, 1));
			jpArray.add(jpCtrl2);
		}
		// Forces the swapped panels and the content pane to refresh their look-and-feel delegates
		// and repaint.
		jpArray.updateUI();
		jpDrive.updateUI();
		envInfo.updateUI();
		contentPane.updateUI();
	}


	public void Toolbar_Enable()
	{
		// Enables every controller action. The mirror button alone stays conditional: it needs
		// enclosure-view support and capability bit 2, the same test CtrlChangeRefresh uses for
		// the mirror panel.
		jmUpdate.setEnabled(true);
		jbtCreateArray.setEnabled(true);
		if (PageDataDB.isSupport460SC(PageDataDB.sSN) && (PageDataDB.GetCapability(PageDataDB.sSN) & 2) == 2)
		{
			jbtMirror.setEnabled(true);
		}
		else
		{
			jbtMirror.setEnabled(false);
		}
		jbtDeleteArray.setEnabled(true);
		jbtSettings.setEnabled(true);
		jbtEmail.setEnabled(true);
		jbtAdvanced.setEnabled(true);
		jmDumpControllerLog.setEnabled(true);
	}


	public void Toolbar_Disable()
	{
		// Counterpart of Toolbar_Enable, called by StatusRefresh when the selection is not a
		// usable connected controller.
		jmUpdate.setEnabled(false);
		jbtCreateArray.setEnabled(false);
		jbtMirror.setEnabled(false);
		jbtDeleteArray.setEnabled(false);
		jbtSettings.setEnabled(false);
		jbtEmail.setEnabled(false);
		jbtAdvanced.setEnabled(false);
		jmDumpControllerLog.setEnabled(false);
	}


	public void ClearDriveList()
	{
		// Loops over slots 1 to iMaxDisks and blanks table row slot-1 in every column, covering
		// all rows the drive model was given in jbInit.
		for (int row = 1; row <= PageDataDB.iMaxDisks; row++)
		{
			for (int col = 0; col < jtDriveviewer.getColumnCount(); col++)
			{
				jtDriveviewer.setValueAt("", row - 1, col);
			}
		}
	}


	public void LoadDriveList()
	{
		int bayCount = 0;
		// Rows for empty bays must not keep data from a controller with more bays, so everything
		// is blanked before the occupied slots are written.
		ClearDriveList();
		// bay number code -> number of slots
		switch (PageDataDB.GetBayNumber(PageDataDB.sSN))
		{
			case 0:
				bayCount = 4;
				break;
			case 1:
				bayCount = 8;
				break;
			case 2:
				bayCount = 12;
				break;
			case 3:
				bayCount = 16;
				break;
			case 5:
				bayCount = 24;
				break;
			// Any other code, including 4, leaves bayCount at 0, so no slot rows are filled.
			default:
				break;
		}
		for (int slot = 1; slot <= bayCount; slot++)
		{
			// Slots are numbered 1 to bayCount. They are offset by GetBayNumberR only when the
			// model is one of the four names listed, the controller mode is 1 and the mode status
			// is 1. With an offset of 16, slot 1 would then be shown as 17.
			if (!PageDataDB.GetModelName(PageDataDB.sSN).trim().equals("A16D-PA")
					&& !PageDataDB.GetModelName(PageDataDB.sSN).trim().equals("A24D-PA")
					&& !PageDataDB.GetModelName(PageDataDB.sSN).trim().equals("SA-8808D")
					&& !PageDataDB.GetModelName(PageDataDB.sSN).trim().equals("SA-6608D")
					|| PageDataDB.GetCtrlMode(PageDataDB.sSN) != 1 || PageDataDB.GetCtrlModeStatus(PageDataDB.sSN) != 1)
			{
				jtDriveviewer.setValueAt(Integer.toString(slot), slot - 1, 0);
			}
			else
			{
				jtDriveviewer.setValueAt(Integer.toString(slot + PageDataDB.GetBayNumberR(PageDataDB.sSN)), slot - 1, 0);
			}
			// The slot status string is parsed with radix 16. Values 0 and 8 mean the bay is shown
			// as Off-line; anything else counts as an occupied, on-line bay.
			if (Integer2.parseInt(PageDataDB.GetSlotStatus(PageDataDB.sSN, slot), 16) != 0
					&& Integer2.parseInt(PageDataDB.GetSlotStatus(PageDataDB.sSN, slot), 16) != 8)
			{
				jtDriveviewer.setValueAt("On-line", slot - 1, 1);
				// WhosDisk 0 means the disk belongs to no array. It is then labelled JBOD when its
				// disk status is 1, Locked when the slot status parses to 25, and Spare otherwise.
				// A non-zero owner means the disk is labelled RAID.
				if (PageDataDB.WhosDisk(PageDataDB.sSN, slot) == 0)
				{
					if (Integer2.parseInt(PageDataDB.GetDiskStatus(PageDataDB.sSN, slot), 16) == 1)
					{
						jtDriveviewer.setValueAt("JBOD", slot - 1, 2);
					}
					else if (Integer2.parseInt(PageDataDB.GetSlotStatus(PageDataDB.sSN, slot), 16) == 25)
					{
						jtDriveviewer.setValueAt("Locked", slot - 1, 2);
					}
					else
					{
						jtDriveviewer.setValueAt("Spare", slot - 1, 2);
					}
				}
				else
				{
					jtDriveviewer.setValueAt("RAID", slot - 1, 2);
				}
				jtDriveviewer.setValueAt(PageDataDB.GetDiskVendor(PageDataDB.sSN, slot), slot - 1, 3);
				// The model column is always 3. Column 4 holds the revision for most builds but
				// the disk type for the special customer; the two customer values with seven
				// columns put revision in 4 and disk type in 5.
				switch (Customer.getCustomer())
				{
					case Accusys:
					case Maxtronic:
						jtDriveviewer.setValueAt(PageDataDB.GetDiskVersion(PageDataDB.sSN, slot), slot - 1, 4);
						jtDriveviewer.setValueAt(PageDataDB.GetDiskType(PageDataDB.sSN, slot), slot - 1, 5);
						break;
					case CalDigit:
						jtDriveviewer.setValueAt(PageDataDB.GetDiskType(PageDataDB.sSN, slot), slot - 1, 4);
						break;
					default:
						jtDriveviewer.setValueAt(PageDataDB.GetDiskVersion(PageDataDB.sSN, slot), slot - 1, 4);
						break;
				}
				// A unit other than 2 means the size is in MB: it is shown in whole GB when at
				// least 1024 MB (integer division, so 953869 MB shows as 931 GB) and in MB below
				// that (512 shows as 512 MB). Unit 2 means the value is already in GB.
				long volume = PageDataDB.GetDiskVolume(PageDataDB.sSN, slot);
				if (PageDataDB.GetVolumeUnit(PageDataDB.sSN, slot) != 2)
				{
					if (volume / 1024L > 0L)
					{
						switch (Customer.getCustomer())
						{
							case Accusys:
							case Maxtronic:
								jtDriveviewer.setValueAt(Long.toString(volume / 1024L) + " GB", slot - 1, 6);
								break;
							default:
								jtDriveviewer.setValueAt(Long.toString(volume / 1024L) + " GB", slot - 1, 5);
								break;
						}
					}
					else
					{
						switch (Customer.getCustomer())
						{
							case Accusys:
							case Maxtronic:
								jtDriveviewer.setValueAt(Long.toString(volume) + " MB", slot - 1, 6);
								break;
							default:
								jtDriveviewer.setValueAt(Long.toString(volume) + " MB", slot - 1, 5);
								break;
						}
					}
				}
				else
				{
					switch (Customer.getCustomer())
					{
						case Accusys:
						case Maxtronic:
							jtDriveviewer.setValueAt(Long.toString(volume) + " GB", slot - 1, 6);
							break;
						default:
							jtDriveviewer.setValueAt(Long.toString(volume) + " GB", slot - 1, 5);
							break;
					}
				}
			}
			else
			{
				jtDriveviewer.setValueAt("Off-line", slot - 1, 1);
			}
		}
	}


	public void GetEvent()
	{
		// Needs a selected row and a current serial; a row whose serial cell is blank is skipped,
		// so only real controllers are asked for events.
		if (jtHostList.getSelectedRow() != -1 && !PageDataDB.sSN.equals(""))
		{
			String ipAddr = jtHostList.getValueAt(jtHostList.getSelectedRow(), PageDataDB.iHostList_IP).toString();
			String serial = jtHostList.getValueAt(jtHostList.getSelectedRow(), PageDataDB.iHostList_SN).toString();
			if (!serial.trim().equals(""))
			{
				PageDataDB.GetEvent(ipAddr, serial);
			}
		}
	}


	// mode 1 refreshes only hosts that are connected, any other mode refreshes all
	public void Polling(int mode)
	{
		// Walks every host row, even blank ones, and skips rows whose serial is empty.
		for (int row = 0; row <= jtHostList.getRowCount() - 1; row++)
		{
			String host = jtHostList.getValueAt(row, PageDataDB.iHostList_Host).toString();
			String ipAddr = jtHostList.getValueAt(row, PageDataDB.iHostList_IP).toString();
			String serial = jtHostList.getValueAt(row, PageDataDB.iHostList_SN).toString();
			if (!serial.equals(""))
			{
				// Once the command failure count passes the limit, the host is marked disconnected
				// on every pass: host status 0, red marker, Disconnected text. When it is the
				// selected controller, its event view is cleared too.
				if (PageDataDB.GetHostCmdFailCnt(serial) > PageDataDB.iMaxCommandFail)
				{
					// report the disconnect only once, while the host is still shown as connected
					if (jtHostList.getValueAt(row, PageDataDB.iHostList_Net).equals("  O")
							|| jtHostList.getValueAt(row, PageDataDB.iHostList_Net).equals(PageDataDB.imgGreen))
					{
						cEventCale1 = Calendar.getInstance();
						PageDataDB.SSender.SendEvent(host, ipAddr, PageDataDB.GetModelName(serial), serial,
								cEventCale1.getTime().toString(), Langs.sLangs[1][Langs.Main_DisconnectedMsg]);
					}
					PageDataDB.SetHostStatus(serial, 0);
					jtHostList.setValueAt(PageDataDB.imgRed, row, PageDataDB.iHostList_Net);
					jtHostList.setValueAt(Langs.sLangs[1][Langs.Main_Disconnected], row, PageDataDB.iHostList_Status);
					if (serial.equals(PageDataDB.sSN))
					{
						ClearEventLog();
						System.out.println("Polling : ClearEventLog.");
					}
				}
				// A host just marked disconnected has status 0, so mode 1 skips it while any other
				// mode still asks it for a page refresh.
				if (mode == 1)
				{
					if (PageDataDB.GetHostStatus(serial) == 1)
					{
						PageDataDB.PageRefresh(ipAddr, serial, new Point(0, 0));
					}
				}
				else
				{
					PageDataDB.PageRefresh(ipAddr, serial, new Point(0, 0));
				}
			}
		}
	}

    
    public void EventPollingForSNMP() {
        // Sends one event-list command per controller in the host table and hands each successful
        // reply to ReplyTaskForSNMP, which forwards new events through PageDataDB.SSender.
        String sSelectHost = "", sSelectIP = "", sSelectSN = "";
        CmdQueue Queue1;
        int iResult;
        
        for (int i = 0; i < PageDataDB.iMaxHosts; i++) {
            // Rows with a null or empty serial are skipped.
            if (jtHostList.getValueAt(i, PageDataDB.iHostList_SN) == null || jtHostList.getValueAt(i, PageDataDB.iHostList_SN).equals("") == true) continue;            
            sSelectHost = jtHostList.getValueAt(i, PageDataDB.iHostList_Host).toString();
            sSelectIP = jtHostList.getValueAt(i, PageDataDB.iHostList_IP).toString();
            sSelectSN = jtHostList.getValueAt(i, PageDataDB.iHostList_SN).toString();

            Queue1 = new CmdQueue();
            // NewTimestamp marks the command batch, and DeleteCommand later removes the batch by
            // the same GetTimestamp value.
            CmdQueue.NewTimestamp();
            
            // The command's argument buffer is column 5 of row CmdQueue.iRows in the queue's
            // table; its four bytes are filled in place right after NewCommand creates the entry.
            Queue1.NewCommand(sSelectIP, sSelectSN, 1, 0x46, 3);
            ((byte[])Queue1.dmQueue.getValueAt(CmdQueue.iRows, 5))[0] = (byte) 0xFF;
            ((byte[])Queue1.dmQueue.getValueAt(CmdQueue.iRows, 5))[1] = (byte) 0x00;
            ((byte[])Queue1.dmQueue.getValueAt(CmdQueue.iRows, 5))[2] = (byte) 0x00;
            ((byte[])Queue1.dmQueue.getValueAt(CmdQueue.iRows, 5))[3] = (byte) 0x02;
            
            try {
                iResult = new issueCmdAgent2().IssusCmd(sSelectIP, sSelectSN, Queue1);
                
                // Only a result of 1 counts as a usable reply; the entry is then parsed and
                // deleted.
                if (iResult == 1) {
                    ReplyTaskForSNMP(sSelectHost, sSelectIP, sSelectSN, Queue1);
                    Queue1.DeleteCommand(CmdQueue.GetTimestamp());
                    Queue1 = null;
                }
                        
            } catch(Exception e) {
                Queue1.DeleteCommand(CmdQueue.GetTimestamp());
                Queue1 = null;
            }
                
        }
        
    }

    
    public void ReplyTaskForSNMP(String sReplyHost, String sReplyIP, String sReplySN, CmdQueue RecvQueue) {
        // Walks every reply row. Column 6 of each row is the raw reply buffer and column 1 is
        // passed to EventPartition with each event body; the scan is a linear byte walk with a
        // pointer to the next event code.
        int sndCount, j, k, pointer;
        long lEventSum = 0, lEventSwitch, lEventTime = 0, lEventCode;
        
        for (sndCount = 0; sndCount < RecvQueue.dmQueue.getRowCount(); sndCount++) {
            // The text buffer starts empty for each reply row; sEvent is only set when an event is
            // forwarded.
            sbEvent.delete(0, sbEvent.length());
            sEvent = "";
            
            if ((((byte[])RecvQueue.dmQueue.getValueAt(sndCount, 6))[5] & 0xFF) == 0x1D) {//reply to the password check, skipped
                System.out.println("Polling's Password check, continue!");
                continue;
            }
            // Rows whose byte 4 is not 0x50 carry no event list and are skipped.
            if (((byte[])RecvQueue.dmQueue.getValueAt(sndCount, 6))[4] != 0x50)
                continue;
            
            //the sum is not reset between rows
            for (k = 9; k <= 16; k++) {
                // Adds up the eight bytes at offsets 9-16 as unsigned values (each masked with
                // 0xFF) to test whether any event data is present.
                lEventSum += ((long) ((byte[])RecvQueue.dmQueue.getValueAt(sndCount, 6))[k]) & 0xFF;
            }

            // A zero sum stops the whole reply scan and tells the rest of the program, through
            // bCareEvent, that there are no events; ClearEventLog sets the flag back to true.
            if (lEventSum == 0) {
                PageDataDB.bCareEvent = false;//if the first eight bytes of received info are zeros, then there is no need to give a momre thorough attention to the event logs
                break;
            } else {
                //position of the event code byte of the current event
                pointer = 9 + 35;
                lEventCode = ((long) ((byte[])RecvQueue.dmQueue.getValueAt(sndCount, 6))[pointer]) & 0xFF;
                
                // Stops one byte before the end of the buffer; each byte is appended to sbEvent as
                // text so that the timestamp and message can be cut out by character position.
                for (j = 9; j < ((byte[])RecvQueue.dmQueue.getValueAt(sndCount, 6)).length - 1; j++) {
                    lEventSwitch = ((long) ((byte[])RecvQueue.dmQueue.getValueAt(sndCount, 6))[j]) & 0xFF;
                    // Values below 0x10 get a leading '0', so hex output stays two digits wide
                    // (0x0A becomes "0a").
                    if (lEventSwitch < 0x10) sbEvent.append(0);
                    
                    // Bytes before the current code position are taken as characters; these hold
                    // the printable timestamp that is parsed below.
                    if (j < pointer) {
                        sbEvent.append(String.valueOf((char)lEventSwitch));
                    } else {
                        // For event codes 0x01, 0x07, 0x08, 0x0A and 0x0E, the 28 bytes from the
                        // code byte onward are written as hex. Elsewhere, only bytes outside
                        // 0x20-0x7F are hex and the rest are taken as characters.
                        if (j < pointer + 28 && (lEventCode == 0x01 || lEventCode == 0x07 || lEventCode == 0x08 || lEventCode == 0x0A || lEventCode == 0x0E)) {
                            sbEvent.append(Long.toHexString(lEventSwitch));
                        } else if (lEventSwitch < 0x20 || lEventSwitch > 0x7F) {
                            sbEvent.append(Long.toHexString(lEventSwitch));
                        } else {
                            sbEvent.append(String.valueOf((char)lEventSwitch));
                        }
                    }
                    
                    // The marker text closes one event record. The next record's code byte lies 36
                    // bytes past the current position, and the finished record is checked here
                    // before the buffer is reset.
                    if (sbEvent.indexOf("vwxy") > -1) {
                        pointer = j + 36;
                        lEventCode = ((long) ((byte[])RecvQueue.dmQueue.getValueAt(sndCount, 6))[pointer]) & 0xFF;
                        
                        // The first 17 characters carry the time stamp: month at 0-1 (made
                        // zero-based for Calendar), day at 3-4, two-digit year at 6-7 (2000
                        // added), hours at 9-10, minutes at 12-13, seconds at 15-16.
                        cEventCale1.set(2000 + Integer2.parseInt(sbEvent.substring(6, 8)), 
                                Integer2.parseInt(sbEvent.substring(0, 2)) - 1, 
                                Integer2.parseInt(sbEvent.substring(3, 5)),
                                Integer2.parseInt(sbEvent.substring(9, 11)), 
                                Integer2.parseInt(sbEvent.substring(12, 14)),
                                Integer2.parseInt(sbEvent.substring(15, 17)));
                        //keeps the time of the first event found
                        if (lEventTime == 0) lEventTime = cEventCale1.getTimeInMillis();
                        // The stored time of the last forwarded event for this serial; SNToNo maps
                        // the serial to its slot in lLastEventTime.
                        cEventCale2.setTimeInMillis(PageDataDB.lLastEventTime[PageDataDB.SNToNo(sReplySN)]);

                        // The scan stops at the first event that is not newer than the stored
                        // time, and stops at once when SNMP forwarding is off for this serial;
                        // events before that point are forwarded.
                        if (cEventCale1.getTimeInMillis() <= cEventCale2.getTimeInMillis() || PageDataDB.GetSNMPSwitch(sReplySN) != 1) break;
                        else {//new events
                            // Characters 35 to 67 of the record (33 characters) are turned into
                            // message text by EventPartition; the first 17 characters go out as
                            // the event time.
                            sEvent = EventPartition.Partitioning(RecvQueue.dmQueue.getValueAt(sndCount, 1).toString(), sbEvent.toString().substring(35, 68));
                            PageDataDB.SSender.SendEvent(sReplyHost, sReplyIP, PageDataDB.GetModelName(sReplySN), sReplySN, sbEvent.substring(0, 17), sEvent);
                            
                            sbEvent.delete(0, sbEvent.length());
                            
                            // Looks at the next eight bytes when at least ten remain; a zero sum
                            // means no further events follow, so the scan ends.
                            if (j < ((byte[])RecvQueue.dmQueue.getValueAt(sndCount, 6)).length - 10) {
                               lEventSum = (((byte[])RecvQueue.dmQueue.getValueAt(sndCount, 6))[j + 1] & 0xFF) + 
                                        (((byte[])RecvQueue.dmQueue.getValueAt(sndCount, 6))[j + 2] & 0xFF) +
                                        (((byte[])RecvQueue.dmQueue.getValueAt(sndCount, 6))[j + 3] & 0xFF) +
                                        (((byte[])RecvQueue.dmQueue.getValueAt(sndCount, 6))[j + 4] & 0xFF) +
                                        (((byte[])RecvQueue.dmQueue.getValueAt(sndCount, 6))[j + 5] & 0xFF) +
                                        (((byte[])RecvQueue.dmQueue.getValueAt(sndCount, 6))[j + 6] & 0xFF) +
                                        (((byte[])RecvQueue.dmQueue.getValueAt(sndCount, 6))[j + 7] & 0xFF) +
                                        (((byte[])RecvQueue.dmQueue.getValueAt(sndCount, 6))[j + 8] & 0xFF);
                                if (lEventSum == 0) {
                                    System.out.println("Empty.");
                                    break;
                                }
                            }
                        }
                    }
                }
                
                // Advances the stored time to the newest timestamp seen in this reply, so the next
                // poll forwards only events after it. LoadCtrlList seeds this value with the load
                // time.
                if (lEventTime > PageDataDB.lLastEventTime[PageDataDB.SNToNo(sReplySN)]) {
                    PageDataDB.lLastEventTime[PageDataDB.SNToNo(sReplySN)] = lEventTime;
                }
            }
        }
        
        sbEvent.delete(0, sbEvent.length());
    }


    public void StatusRefresh(String sSN) {
        // Set only when the controller passes the connection test below. It gates the whole
        // information section, while the mirror section after it runs on the model name alone.
        boolean fFlag = false;
        // Connected means a non-blank serial, host status 1, at most two failed commands and a
        // non-blank model name. Anything else disables the toolbar and resets the array panel.
        if ( !sSN.trim().equals("") && PageDataDB.GetHostStatus(sSN) == 1 && PageDataDB.GetHostCmdFailCnt(sSN) <= 2 && !PageDataDB.GetModelName(sSN).trim().equals("") ) {
            fFlag = true;
            Toolbar_Enable();
            if (jtHostList.getSelectedRow() >= 0) {
	    	    	if (!jtHostList.getValueAt(jtHostList.getSelectedRow(), PageDataDB.iHostList_SN).equals("")) {
	    	            //Green light
	    	            jtHostList.setValueAt(PageDataDB.imgGreen, jtHostList.getSelectedRow(), PageDataDB.iHostList_Net);
	    	            //Change panel
	    	            if (PageDataDB.GetModelName(sSN).trim().equals("A12S2-PS")) {
	    	            	// For the one model tested here, the enclosure layout is built only
	    	            	// while jpArray still shows the classic jpCtrl at index 0, so
	    	            	// ChangeJCPTRL is not rerun on every refresh once the swap is made.
	    	            	if (jpArray.getComponentCount() != 0) {
	    	            		if (jpArray.getComponent(0) == jpCtrl) {
	    	            			ChangeJCPTRL();
	    	            		}
	    	            	}
	    	            }
	    	            // Writes through PageDataDB.jtHostList, which MainInit points at this
	    	            // frame's host table.
	    	            PageDataDB.jtHostList.setValueAt(Langs.sLangs[1][Langs.Main_Connected], PageDataDB.jtHostList.getSelectedRow(),PageDataDB.iHostList_Status);
	    	    	}
            }
        	jpCtrl.iOperation = 0;
            jpCtrl.DiskInit(sSN);
        }else{
            Toolbar_Disable();

            jpCtrl.iOperation = 0;
            jpCtrl.DiskInit("");
        }

        if (fFlag) {
            // Pattern 1 shows the shutdown item; any other pattern hides it. In both cases the
            // item is disabled while GetShutDown reports 1.
            if (PageDataDB.GetPattern(sSN) == 1) {
            	if (PageDataDB.GetShutDown(sSN) == 1) {
            		jmShutdown.setEnabled(false);
            	} else {
            		jmShutdown.setEnabled(true);
            	}
            	jmShutdown.setVisible(true);
            } else {
            	if (PageDataDB.GetShutDown(sSN) == 1) {
            		jmShutdown.setEnabled(false);
            	} else {
            		jmShutdown.setEnabled(true);
            	}
            	jmShutdown.setVisible(false);
            }

            //Dump Controller Log
            if (PageDataDB.GetDumpLog(PageDataDB.sSN) == 1) {
            	jmDumpControllerLog.setVisible(true);
            } else {
            	jmDumpControllerLog.setVisible(false);
            }

            jlName.setText(PageDataDB.GetProductID(sSN).trim());
            // The four model names tested here get a suffix from the mode status: 0 gives " (B)",
            // 1 gives " (A)". Any other status leaves the label unchanged.
            if (PageDataDB.GetModelName(PageDataDB.sSN).trim().equals("A16D-PA") || PageDataDB.GetModelName(PageDataDB.sSN).trim().equals("A24D-PA") || PageDataDB.GetModelName(PageDataDB.sSN).trim().equals("SA-8808D") || PageDataDB.GetModelName(PageDataDB.sSN).trim().equals("SA-6608D")) {
                switch (PageDataDB.GetCtrlModeStatus(sSN)) {
                case 0:
                    jlModelName.setText(PageDataDB.GetModelName(sSN).trim() + " (B)");
                    break;
                case 1:
                    jlModelName.setText(PageDataDB.GetModelName(sSN).trim() + " (A)");
                    break;
                default:
                    break;
                }
            } else {
                jlModelName.setText(PageDataDB.GetModelName(sSN).trim());
            }

            // Speed codes 0, 1 and 2 map to text; any other code leaves the previous text in
            // place.
            switch (PageDataDB.GetLinkSpeed(sSN)) {
            case 0:
                jlLinkSpeed.setText("Unsupport");
                break;
            case 1:
                jlLinkSpeed.setText("2.5Gbits/sec");
                break;
            case 2:
                jlLinkSpeed.setText("5Gbits/sec");
                break;
            default:
                break;
            }
            // Lane codes 0, 1, 2, 4, 8, 16 and 32 map to text; other codes leave the previous text
            // in place.
            switch (PageDataDB.GetLinkLane(sSN)) {
            case 0:
                jlLinkLane.setText("Unsupport");
                break;
            case 1:
                jlLinkLane.setText("x1");
                break;
            case 2:
                jlLinkLane.setText("x2");
                break;
            case 4:
                jlLinkLane.setText("x4");
                break;
            case 8:
                jlLinkLane.setText("x8");
                break;
            case 16:
                jlLinkLane.setText("x16");
                break;
            case 32:
                jlLinkLane.setText("x32");
                break;
            default:
                break;
            }

            //Host Info Nickname
            jlNickname.setText(PageDataDB.GetNickName(sSN).trim());
            //Sync Nickname TableView
            if (jtHostList.getValueAt(jtHostList.getSelectedRow(), PageDataDB.iHostList_SN).toString().equals(PageDataDB.sSN)) {
                jtHostList.setValueAt(jlNickname.getText(), jtHostList.getSelectedRow(), PageDataDB.iHostList_CN);
            }

            jlSerialNo.setText(PageDataDB.GetSerialNumber(sSN).trim());

            jlMemory.setText(Long.toString(PageDataDB.GetMemSize(sSN)) + " MB");
            jlFW_Version.setText(PageDataDB.GetFW_Version(sSN).trim());
            jlFW_Version.setIcon(null);
            jlBootCode_Version.setText(PageDataDB.GetBC_Version(sSN).trim());
            jlBootCode_Version.setIcon(null);

            //EFI/BIOS Version
            jlEFI_Version.setText(PageDataDB.GetEFI_Version(sSN).trim());
            jlBIOS_Version.setIcon(null);
            jlBIOS_Version.setText(PageDataDB.GetBIOS_Version(sSN).trim());
            jlEFI_Version.setIcon(null);

            // Sensor 1 is the general temperature; sensor numbers 3, 4, 5 and 11-13 are used by
            // the model branches below.
            jlTemperature.setText(Integer.toString( PageDataDB.GetTemperature(sSN, 1)) + " ℃");

            jlBatteryLB.setVisible(true);
            jlBattery.setVisible(true);
            jlBatteryCapacityLB.setVisible(true);
            jlBatteryCapacity.setVisible(true);
            jlBatteryTempLB.setVisible(true);
            jlBatteryTemp.setVisible(true);
            //Rebuild the power panel according to the battery status
            jpPower.remove(jlBatteryLB);
            jpPower.remove(jlBattery);
            jpPower.remove(jlBatteryCapacityLB);
            jpPower.remove(jlBatteryCapacity);
            jpPower.remove(jlBatteryTempLB);
            jpPower.remove(jlBatteryTemp);
            jpPower.remove(jlPower1LB);
            jpPower.remove(jlPower1);
            jpPower.remove(jlPower2LB);
            jpPower.remove(jlPower2);
            jpPower.remove(jlPower3LB);
            jpPower.remove(jlPower3);
            switch (PageDataDB.GetBatteryStatus(sSN)) {
            case 0:
                jpPower.add(jlBatteryLB);
                jpPower.add(jlBattery);
                jpPower.add(jlPower1LB);
                jpPower.add(jlPower1);
                jpPower.add(jlPower2LB);
                jpPower.add(jlPower2);
                jpPower.add(jlPower3LB);
                jpPower.add(jlPower3);
                jlBattery.setText(Langs.sLangs[1][Langs.Main_Disconnected]);
                jlBatteryCapacity.setText("");
                jlBatteryTemp.setText("");
                break;
            case 1:
                jpPower.add(jlBatteryLB);
                jpPower.add(jlBattery);
                jpPower.add(jlBatteryCapacityLB);
                jpPower.add(jlBatteryCapacity);
                jpPower.add(jlBatteryTempLB);
                jpPower.add(jlBatteryTemp);
                jpPower.add(jlPower1LB);
                jpPower.add(jlPower1);
                jpPower.add(jlPower2LB);
                jpPower.add(jlPower2);
                jpPower.add(jlPower3LB);
                jpPower.add(jlPower3);
                jlBattery.setText(Langs.sLangs[1][Langs.Main_Connected]);
                jlBatteryCapacity.setText(PageDataDB.GetBatteryCapacity(sSN) + " %");
                jlBatteryTemp.setText(Integer.toString(PageDataDB.GetBatteryTemperature(sSN)) + " ℃");
                break;
            default:
                jpPower.add(jlPower1LB);
                jpPower.add(jlPower1);
                jpPower.add(jlPower2LB);
                jpPower.add(jlPower2);
                jpPower.add(jlPower3LB);
                jpPower.add(jlPower3);
                jlBattery.setText("");
                jlBatteryCapacity.setText("");
                jlBatteryTemp.setText("");
                break;
            }

            /*
             * Load RAID Information by model
             */
            if (PageDataDB.GetModelName(sSN).trim().equals("RAID Card") && (PageDataDB.IsHeatSink(sSN) == 1)) {
            	//RAIDCard On/Off
            	if (Customer.getCustomer() == Customer.CUSTOMER.CalDigit) {
    	            // The special customer also fills the host table's model-image column and an
    	            // ASTT column, which reads On when GetEQM is 1 or 2 and Off otherwise.
    	            jtHostList.setValueAt(PageDataDB.imgCalDigit_RAIDCard_S, jtHostList.getSelectedRow(), PageDataDB.iHostList_MN);
            		if ((PageDataDB.GetEQM(sSN) == 1) || (PageDataDB.GetEQM(sSN) == 2)) {
            			jtHostList.setValueAt("On", jtHostList.getSelectedRow(), PageDataDB.iHostList_ASTT);
                    } else {
                    	jtHostList.setValueAt("Off", jtHostList.getSelectedRow(), PageDataDB.iHostList_ASTT);
                    }
            	}

                jlTemperatureSysLB.setVisible(true);
                jlTemperatureSys.setVisible(true);
                jlTemperatureSys2LB.setVisible(true);
                jlTemperatureSys2.setVisible(true);
                jlTemperatureSys3LB.setVisible(true);
                jlTemperatureSys3.setVisible(true);

                jlFan1LB.setVisible(true);
                jlFan1.setVisible(true);
                jlFan2LB.setVisible(true);
                jlFan2.setVisible(true);
                jlFan3LB.setVisible(true);
                jlFan3.setVisible(true);

                jlFan4LB.setVisible(false);
                jlFan4.setVisible(false);

                jlPower1LB.setText("Element (1) :");
                jlPower1LB.setVisible(true);
                jlPower1.setVisible(true);

                jlPower2LB.setText("Element (2) :");
                jlPower2LB.setVisible(true);
                jlPower2.setVisible(true);

                jlPower3LB.setText("Element (3) :");
                jlPower3LB.setVisible(true);
                jlPower3.setVisible(true);

                jlTemperatureSysLB.setText("Element (1) Temp. :");
                // Element temperatures come from sensors 11, 12 and 13.
                jlTemperatureSys.setText(Integer.toString( PageDataDB.GetTemperature(sSN, 11)) + " ℃");

                jlTemperatureSys2LB.setText("Element (2) Temp. :");
                jlTemperatureSys2.setText(Integer.toString( PageDataDB.GetTemperature(sSN, 12)) + " ℃");

                jlTemperatureSys3LB.setText("Element (3) Temp. :");
                jlTemperatureSys3.setText(Integer.toString( PageDataDB.GetTemperature(sSN, 13)) + " ℃");

                jlFan1LB.setText("Element (1) Fan :");
                // Each element shows two fans: element 1 uses fan numbers 1 and 5, element 2 uses
                // 2 and 6, element 3 uses 3 and 7.
                jlFan1.setText(Integer.toString(PageDataDB.GetFanSpeed(sSN, 1)) + " rpm" + " / " + Integer.toString(PageDataDB.GetFanSpeed(sSN, 5)) + " rpm");

                jlFan2LB.setText("Element (2) Fan :");
                jlFan2.setText(Integer.toString(PageDataDB.GetFanSpeed(sSN, 2)) + " rpm" + " / " + Integer.toString(PageDataDB.GetFanSpeed(sSN, 6)) + " rpm");

                jlFan3LB.setText("Element (3) Fan :");
                jlFan3.setText(Integer.toString(PageDataDB.GetFanSpeed(sSN, 3)) + " rpm" + " / " + Integer.toString(PageDataDB.GetFanSpeed(sSN, 7)) + " rpm");

                jlPower1.setText(PageDataDB.GetPowerStatus(sSN, 1).trim());
                // A failed element is shown as Disconnected, and its temperature and fan values
                // are forced to zero.
                if (jlPower1.getText().equals("Failed")) {
                    jlPower1.setText("Disconnected");
                    jlTemperatureSys.setText("0 ℃");
                    jlFan1.setText("0 rpm" + " / " + "0 rpm");
                }

                jlPower2.setText(PageDataDB.GetPowerStatus(sSN, 2).trim());
                if (jlPower2.getText().equals("Failed")) {
                    jlPower2.setText("Disconnected");
                    jlTemperatureSys2.setText("0 ℃");
                    jlFan2.setText("0 rpm" + " / " + "0 rpm");
                }

                jlPower3.setText(PageDataDB.GetPowerStatus(sSN, 3).trim());
                if (jlPower3.getText().equals("Failed")) {
                    jlPower3.setText("Disconnected");
                    jlTemperatureSys3.setText("0 ℃");
                    jlFan3.setText("0 rpm" + " / " + "0 rpm");
                }

            } else if (PageDataDB.GetModelName(sSN).trim().equals("61000") || PageDataDB.GetModelName(sSN).trim().equals("61010") || PageDataDB.GetModelName(sSN).trim().equals("61100")) {

                //Hide BackPlaneID Temp, Fan, Power
                jlTemperatureSysLB.setVisible(false);
                jlTemperatureSys.setVisible(false);
                jlTemperatureSys2LB.setVisible(false);
                jlTemperatureSys2.setVisible(false);
                jlTemperatureSys3LB.setVisible(false);
                jlTemperatureSys3.setVisible(false);
                // Without a heat sink (IsHeatSink 0) fan 3 is shown as the "(C)" fan; with one,
                // the first fan row is hidden.
                if (PageDataDB.IsHeatSink(sSN) == 0) {
                	jlFan1LB.setText(Langs.sLangs[1][Langs.Main_Fan] + "(C) :");
                	jlFan1.setText(Integer.toString(PageDataDB.GetFanSpeed(sSN, 3)) + " rpm");
                } else {
                	jlFan1LB.setVisible(false);
                	jlFan1.setVisible(false);
                }
                jlFan2LB.setVisible(false);
                jlFan2.setVisible(false);
                jlFan3LB.setVisible(false);
                jlFan3.setVisible(false);
                jlFan4LB.setVisible(false);
                jlFan4.setVisible(false);


                // This model group shows no power-supply rows.
                jlPower1LB.setVisible(false);
                jlPower1.setVisible(false);
                jlPower2LB.setVisible(false);
                jlPower2.setVisible(false);
                jlPower3LB.setVisible(false);
                jlPower3.setVisible(false);

            }  else if (PageDataDB.GetModelName(sSN).trim().equals("A24S-PA") || PageDataDB.GetModelName(sSN).trim().equals("A24D-PA") || PageDataDB.GetModelName(sSN).trim().equals("A16S-PA") || PageDataDB.GetModelName(sSN).trim().equals("A16D-PA") || PageDataDB.GetModelName(sSN).trim().equals("SA-8808D") || PageDataDB.GetModelName(sSN).trim().equals("SA-8808S") || PageDataDB.GetModelName(sSN).trim().equals("SA-6608D") || PageDataDB.GetModelName(sSN).trim().equals("SA-6608S") || PageDataDB.GetModelName(sSN).trim().equals("SA-4508S") || PageDataDB.GetModelName(sSN).trim().equals("A12S-PA") || PageDataDB.GetModelName(sSN).trim().equals("HDPro24")) {
                jlTemperatureSysLB.setVisible(true);
                jlTemperatureSys.setVisible(true);
                jlTemperatureSys2LB.setVisible(false);
                jlTemperatureSys2.setVisible(false);
                jlTemperatureSys3LB.setVisible(false);
                jlTemperatureSys3.setVisible(false);
                jlTemperatureSysLB.setText(Langs.sLangs[1][Langs.Main_BPTemperature] + " :");
                // Sensor 3 is used as the backplane temperature for this group.
                jlTemperatureSys.setText(Integer.toString( PageDataDB.GetTemperature(sSN, 3)) + " ℃");

                jlFan1LB.setVisible(true);
                jlFan1.setVisible(true);
                jlFan2LB.setVisible(true);
                jlFan2.setVisible(true);
                jlFan3LB.setVisible(true);
                jlFan3.setVisible(true);
                jlFan4LB.setVisible(false);
                jlFan4.setVisible(false);

                jlFan1LB.setText(Langs.sLangs[1][Langs.Main_Fan] + "(1) :");
                jlFan1.setText(Integer.toString(PageDataDB.GetFanSpeed(sSN, 1)) + " rpm");
                jlFan2LB.setText(Langs.sLangs[1][Langs.Main_Fan] + "(2) :");
                jlFan2.setText(Integer.toString(PageDataDB.GetFanSpeed(sSN, 2)) + " rpm");
                jlFan3LB.setText(Langs.sLangs[1][Langs.Main_Fan] + "(3) :");
                jlFan3.setText(Integer.toString(PageDataDB.GetFanSpeed(sSN, 3)) + " rpm");

                // Models outside the five-name set get two power supplies, and two of those names
                // also hide fan 3. The five-name set takes the else branch: a fourth fan, three
                // supplies and, for the special customer, the ASTT and model-image cells.
                if (!(PageDataDB.GetModelName(sSN).trim().equals("A24S-PA") || PageDataDB.GetModelName(sSN).trim().equals("A24D-PA") || PageDataDB.GetModelName(sSN).trim().equals("SA-8808D") || PageDataDB.GetModelName(sSN).trim().equals("SA-8808S") || PageDataDB.GetModelName(sSN).trim().equals("HDPro24"))) {
                    if (!(PageDataDB.GetModelName(sSN).trim().equals("SA-4508S") || PageDataDB.GetModelName(sSN).trim().equals("A12S-PA"))) {

                        jlPower1LB.setText(Langs.sLangs[1][Langs.Main_PowerSupply] + "(1) :");
                        jlPower1LB.setVisible(true);
                        jlPower1.setVisible(true);
                        jlPower2LB.setText(Langs.sLangs[1][Langs.Main_PowerSupply] + "(2) :");
                        jlPower2LB.setVisible(true);
                        jlPower2.setVisible(true);
                        jlPower3LB.setVisible(false);
                        jlPower3.setVisible(false);

                        jlPower1.setText(PageDataDB.GetPowerStatus(sSN, 1).trim());
                        jlPower2.setText(PageDataDB.GetPowerStatus(sSN, 2).trim());
                    } else {

                        jlFan3LB.setVisible(false);
                        jlFan3.setVisible(false);

                        jlPower1LB.setText(Langs.sLangs[1][Langs.Main_PowerSupply] + "(1) :");
                        jlPower1LB.setVisible(true);
                        jlPower1.setVisible(true);
                        jlPower2LB.setText(Langs.sLangs[1][Langs.Main_PowerSupply] + "(2) :");
                        jlPower2LB.setVisible(true);
                        jlPower2.setVisible(true);
                        jlPower3LB.setVisible(false);
                        jlPower3.setVisible(false);

                        jlPower1.setText(PageDataDB.GetPowerStatus(sSN, 1).trim());
                        jlPower2.setText(PageDataDB.GetPowerStatus(sSN, 2).trim());
                    }
                } else {
                    if (Customer.getCustomer() == Customer.CUSTOMER.CalDigit){

                		// GetEQM of 1 or 2 shows On in the ASTT column; any other value shows Off.
                		if ((PageDataDB.GetEQM(sSN) == 1) || (PageDataDB.GetEQM(sSN) == 2)) {
                			jtHostList.setValueAt("On", jtHostList.getSelectedRow(), PageDataDB.iHostList_ASTT);
                        } else {
                        	jtHostList.setValueAt("Off", jtHostList.getSelectedRow(), PageDataDB.iHostList_ASTT);
                        }

                		jtHostList.setValueAt(PageDataDB.imgCalDigit_HDPro24_S, jtHostList.getSelectedRow(), PageDataDB.iHostList_MN);
                	}

                    //Enable Fan4
                    jlFan4LB.setVisible(true);
                    jlFan4.setVisible(true);
                    jlFan4LB.setText(Langs.sLangs[1][Langs.Main_Fan] + "(4) :");
                    jlFan4.setText(Integer.toString(PageDataDB.GetFanSpeed(sSN, 4)) + " rpm");

                    //Enable Three Power Supply Visible
                    jlPower1LB.setText(Langs.sLangs[1][Langs.Main_PowerSupply] + "(1) :");
                    jlPower1LB.setVisible(true);
                    jlPower1.setVisible(true);
                    jlPower2LB.setText(Langs.sLangs[1][Langs.Main_PowerSupply] + "(2) :");
                    jlPower2LB.setVisible(true);
                    jlPower2.setVisible(true);
                    jlPower3LB.setText(Langs.sLangs[1][Langs.Main_PowerSupply] + "(3) :");
                    jlPower3LB.setVisible(true);
                    jlPower3.setVisible(true);

                    jlPower1.setText(PageDataDB.GetPowerStatus(sSN, 1).trim());
                    jlPower2.setText(PageDataDB.GetPowerStatus(sSN, 2).trim());
                    jlPower3.setText(PageDataDB.GetPowerStatus(sSN, 3).trim());

                }
            } else if (PageDataDB.GetModelName(sSN).trim().equals("HDPro") || PageDataDB.GetModelName(sSN).trim().equals("HDPro 2") || PageDataDB.GetModelName(sSN).trim().equals("A08S-PS")) {

                if (Customer.getCustomer() == Customer.CUSTOMER.CalDigit){
            		if ((PageDataDB.GetEQM(sSN) == 1) || (PageDataDB.GetEQM(sSN) == 2)) {
            			jtHostList.setValueAt("On", jtHostList.getSelectedRow(), PageDataDB.iHostList_ASTT);
                    } else {
                    	jtHostList.setValueAt("Off", jtHostList.getSelectedRow(), PageDataDB.iHostList_ASTT);
                    }
            	}

                jlTemperatureSysLB.setVisible(true);
                jlTemperatureSys.setVisible(true);
                jlTemperatureSys2LB.setVisible(false);
                jlTemperatureSys2.setVisible(false);
                jlTemperatureSys3LB.setVisible(false);
                jlTemperatureSys3.setVisible(false);
                jlTemperatureSysLB.setText(Langs.sLangs[1][Langs.Main_BPTemperature] + " :");
                jlTemperatureSys.setText(Integer.toString( PageDataDB.GetTemperature(sSN, 3)) + " ℃");

                // Backplane ids 13 and 14 show three fans (two for one model), labelled per model;
                // any other id shows a right and left fan pair.
                if ((PageDataDB.GetBackPlanID(sSN) == 13) || (PageDataDB.GetBackPlanID(sSN) == 14)){
                	if (Customer.getCustomer() == Customer.CUSTOMER.CalDigit){
	    	            jtHostList.setValueAt(PageDataDB.imgCalDigit_HDPro_S, jtHostList.getSelectedRow(), PageDataDB.iHostList_MN);
                	}

                    jlFan2LB.setVisible(true);
                    jlFan2.setVisible(true);
                    jlFan3LB.setVisible(true);
                    jlFan3.setVisible(true);
                    jlFan4LB.setVisible(false);
                    jlFan4.setVisible(false);

                    if (PageDataDB.GetModelName(sSN).trim().equals("A08S-PS")) {
                        jlFan1LB.setText(Langs.sLangs[1][Langs.Main_Fan] + "(1) :");
                        jlFan1.setText(Integer.toString(PageDataDB.GetFanSpeed(sSN, 1)) + " rpm");
                        jlFan2LB.setText(Langs.sLangs[1][Langs.Main_Fan] + "(2) :");
                        jlFan2.setText(Integer.toString(PageDataDB.GetFanSpeed(sSN, 2)) + " rpm");
                        jlFan3LB.setVisible(false);
                        jlFan3.setVisible(false);

                    } else {

                        jlFan1LB.setText(Langs.sLangs[1][Langs.Main_Fan] + "(T) :");
                        jlFan1.setText(Integer.toString(PageDataDB.GetFanSpeed(sSN, 1)) + " rpm");
                        jlFan2LB.setText(Langs.sLangs[1][Langs.Main_Fan] + "(B) :");
                        jlFan2.setText(Integer.toString(PageDataDB.GetFanSpeed(sSN, 2)) + " rpm");
                        jlFan3LB.setText(Langs.sLangs[1][Langs.Main_Fan] + "(C) :");
                        jlFan3.setText(Integer.toString(PageDataDB.GetFanSpeed(sSN, 3)) + " rpm");
                    }


                } else {
                	if (Customer.getCustomer() == Customer.CUSTOMER.CalDigit){
	    	            jtHostList.setValueAt(PageDataDB.imgCalDigit_HDProT_S, jtHostList.getSelectedRow(), PageDataDB.iHostList_MN);
                	}

                	jlFan2LB.setVisible(true);
                    jlFan2.setVisible(true);
                    jlFan3LB.setVisible(false);
                    jlFan3.setVisible(false);
                    jlFan4LB.setVisible(false);
                    jlFan4.setVisible(false);

                    jlFan1LB.setText(Langs.sLangs[1][Langs.Main_Fan] + "(R) :");
                    jlFan1.setText(Integer.toString(PageDataDB.GetFanSpeed(sSN, 1)) + " rpm");
                    jlFan2LB.setText(Langs.sLangs[1][Langs.Main_Fan] + "(L) :");
                    jlFan2.setText(Integer.toString(PageDataDB.GetFanSpeed(sSN, 2)) + " rpm");
                }


                // Backplane 13 shows one supply row, with extra handling for one model below; any
                // other backplane shows a right and a left supply.
                if (PageDataDB.GetBackPlanID(sSN) == 13) {
                    jlPower1LB.setText(Langs.sLangs[1][Langs.Main_PowerSupply] + " :");
                    jlPower1LB.setVisible(true);
                    jlPower1.setVisible(true);

                    jlPower2LB.setVisible(false);
                    jlPower2.setVisible(false);
                    jlPower3LB.setVisible(false);
                    jlPower3.setVisible(false);

                    if (PageDataDB.GetModelName(sSN).trim().equals("A08S-PS")) {
                        // A value of 1 shows a single supply caption fed from supply 1 or 2,
                        // depending on two more getsPags reads; if both read 1 the second wins. A
                        // value of 2 shows both supplies as left and right. Any other value leaves
                        // the rows as set above.
                        switch (PageDataDB.getsPags(sSN, 0x14, 0x2, 2)) {
                        case 1:
                            if (PageDataDB.getsPags(sSN, 0x14, 0xA0, 2) == 1) {
                                jlPower1LB.setVisible(true);
                                jlPower1.setVisible(true);
                                jlPower1.setText(PageDataDB.GetPowerStatus(sSN, 1).trim());
                                jlPower1LB.setText(Langs.sLangs[1][Langs.Main_PowerSupply] + " :" );
                            }
                            if (PageDataDB.getsPags(sSN, 0x14, 0xA2, 2) == 1) {
                                jlPower1LB.setVisible(true);
                                jlPower1.setVisible(true);
                                jlPower1.setText(PageDataDB.GetPowerStatus(sSN, 2).trim());
                                jlPower1LB.setText(Langs.sLangs[1][Langs.Main_PowerSupply] + " :" );
                            }
                            break;
                        case 2:
                            jlPower1.setVisible(true);
                            jlPower1LB.setVisible(true);
                            jlPower1.setText(PageDataDB.GetPowerStatus(sSN, 1).trim());
                            jlPower1LB.setText(Langs.sLangs[1][Langs.Main_PowerSupply] + " (L)" + " :" );
                            jlPower2.setVisible(true);
                            jlPower2LB.setVisible(true);
                            jlPower2.setText(PageDataDB.GetPowerStatus(sSN, 2).trim());
                            jlPower2LB.setText(Langs.sLangs[1][Langs.Main_PowerSupply] + " (R)" + " :" );
                            break;
                        default:
                            break;
                        }
                    } else {
                        jlPower1.setText(PageDataDB.GetPowerStatus(sSN, 1).trim());
                    }


                } else {
                    jlPower1LB.setText(Langs.sLangs[1][Langs.Main_PowerSupply] + "(R) :");
                    jlPower1LB.setVisible(true);
                    jlPower1.setVisible(true);
                    jlPower2LB.setText(Langs.sLangs[1][Langs.Main_PowerSupply] + "(L) :");
                    jlPower2LB.setVisible(true);
                    jlPower2.setVisible(true);
                    jlPower3LB.setVisible(false);
                    jlPower3.setVisible(false);

                    jlPower1.setText(PageDataDB.GetPowerStatus(sSN, 1).trim());
                    jlPower2.setText(PageDataDB.GetPowerStatus(sSN, 2).trim());

                }
            } else if (PageDataDB.GetModelName(sSN).trim().equals("HDOne")) {

                if (Customer.getCustomer() == Customer.CUSTOMER.CalDigit){

	    	        jtHostList.setValueAt(PageDataDB.imgCalDigit_HDOne_S, jtHostList.getSelectedRow(), PageDataDB.iHostList_MN);

                	if ((PageDataDB.GetEQM(sSN) == 1) || (PageDataDB.GetEQM(sSN) == 2)) {
                		jtHostList.setValueAt("On", jtHostList.getSelectedRow(), PageDataDB.iHostList_ASTT);
                    } else {
                    	jtHostList.setValueAt("Off", jtHostList.getSelectedRow(), PageDataDB.iHostList_ASTT);
                    }
                }

                //Enable for Battery
                jlBatteryLB.setVisible(true);
                jlBattery.setVisible(true);

                jlBatteryCapacityLB.setVisible(true);
                jlBatteryCapacity.setVisible(true);

                jlTemperatureSysLB.setVisible(false);
                jlTemperatureSys.setVisible(false);
                jlTemperatureSys2LB.setVisible(false);
                jlTemperatureSys2.setVisible(false);
                jlTemperatureSys3LB.setVisible(false);
                jlTemperatureSys3.setVisible(false);

                jlTemperatureLB.setText(Langs.sLangs[1][Langs.Main_BPTemperature] + " :");
                jlTemperature.setText(Integer.toString( PageDataDB.GetTemperature(sSN, 3)) + " ℃");

                jlFan2LB.setVisible(true);
                jlFan2.setVisible(true);
                jlFan3LB.setVisible(false);
                jlFan3.setVisible(false);
                jlFan4LB.setVisible(false);
                jlFan4.setVisible(false);

                jlFan1LB.setText(Langs.sLangs[1][Langs.Main_Fan] + "(T) :");
                jlFan1.setText(Integer.toString(PageDataDB.GetFanSpeed(sSN, 1)) + " rpm");

                jlFan2LB.setText(Langs.sLangs[1][Langs.Main_Fan] + "(B) :");
                jlFan2.setText(Integer.toString(PageDataDB.GetFanSpeed(sSN, 2)) + " rpm");

                jlPower1LB.setText(Langs.sLangs[1][Langs.Main_PowerSupply] + " :");
                jlPower1LB.setVisible(true);
                jlPower1.setVisible(true);

                jlPower2LB.setVisible(false);
                jlPower2.setVisible(false);
                jlPower3LB.setVisible(false);
                jlPower3.setVisible(false);

                jlPower1.setText(PageDataDB.GetPowerStatus(sSN, 1).trim());

            } else if (PageDataDB.GetModelName(sSN).trim().equals("61020")) {

                // The backplane id picks the layout. 4 and 255 show one temperature, the T fan and
                // possibly the C fan, with no supplies. 13 and 254 add a B fan and right and left
                // supplies. Any other id uses temperature sensors 4 and 5 and fans A, B and C,
                // with no supplies.
                switch (PageDataDB.GetBackPlanID(PageDataDB.sSN)) {
                case 4:
                case 255:

                    jlTemperatureSysLB.setVisible(true);
                    jlTemperatureSys.setVisible(true);
                    jlTemperatureSys2LB.setVisible(false);
                    jlTemperatureSys2.setVisible(false);
                    jlTemperatureSys3LB.setVisible(false);
                    jlTemperatureSys3.setVisible(false);
                    jlTemperatureSysLB.setText(Langs.sLangs[1][Langs.Main_BPTemperature] + " :");
                    jlTemperatureSys.setText(Integer.toString( PageDataDB.GetTemperature(sSN, 3)) + " ℃");

                    jlFan2LB.setVisible(true);
                    jlFan2.setVisible(true);
                    jlFan3LB.setVisible(false);
                    jlFan3.setVisible(false);
                    jlFan4LB.setVisible(false);
                    jlFan4.setVisible(false);


                    jlFan1LB.setText(Langs.sLangs[1][Langs.Main_Fan] + "(T) :");
                    jlFan1.setText(Integer.toString(PageDataDB.GetFanSpeed(sSN, 1)) + " rpm");

                    // With no heat sink the second fan row shows fan 3 as "(C)"; with a heat sink
                    // that row is hidden.
                    if (PageDataDB.IsHeatSink(sSN) == 0) {
                    	jlFan2LB.setText(Langs.sLangs[1][Langs.Main_Fan] + "(C) :");
                    	jlFan2.setText(Integer.toString(PageDataDB.GetFanSpeed(sSN, 3)) + " rpm");
                    } else {
                    	jlFan2LB.setVisible(false);
                    	jlFan2.setVisible(false);
                    }

                    jlPower1LB.setVisible(false);
                    jlPower1.setVisible(false);

                    jlPower2LB.setVisible(false);
                    jlPower2.setVisible(false);
                    jlPower3LB.setVisible(false);
                    jlPower3.setVisible(false);

                    break;
                case 13:
                case 254:

                    jlTemperatureSysLB.setVisible(true);
                    jlTemperatureSys.setVisible(true);
                    jlTemperatureSys2LB.setVisible(false);
                    jlTemperatureSys2.setVisible(false);
                    jlTemperatureSys3LB.setVisible(false);
                    jlTemperatureSys3.setVisible(false);
                    jlTemperatureSysLB.setText(Langs.sLangs[1][Langs.Main_BPTemperature] + " :");
                    jlTemperatureSys.setText(Integer.toString( PageDataDB.GetTemperature(sSN, 3)) + " ℃");

                    jlFan2LB.setVisible(true);
                    jlFan2.setVisible(true);
                    jlFan3LB.setVisible(true);
                    jlFan3.setVisible(true);
                    jlFan4LB.setVisible(false);
                    jlFan4.setVisible(false);

                    jlFan1LB.setText(Langs.sLangs[1][Langs.Main_Fan] + "(T) :");
                    jlFan1.setText(Integer.toString(PageDataDB.GetFanSpeed(sSN, 1)) + " rpm");
                    jlFan2LB.setText(Langs.sLangs[1][Langs.Main_Fan] + "(B) :");
                    jlFan2.setText(Integer.toString(PageDataDB.GetFanSpeed(sSN, 2)) + " rpm");
                    if (PageDataDB.IsHeatSink(sSN) == 0) {
                    	jlFan3LB.setText(Langs.sLangs[1][Langs.Main_Fan] + "(C) :");
                    	jlFan3.setText(Integer.toString(PageDataDB.GetFanSpeed(sSN, 3)) + " rpm");
                    } else {
                    	jlFan3LB.setVisible(false);
                   	jlFan3.setVisible(false);
                    }

                    jlPower1LB.setText(Langs.sLangs[1][Langs.Main_PowerSupply] + "(R) :");
                    jlPower1LB.setVisible(true);
                    jlPower1.setVisible(true);
                    jlPower2LB.setText(Langs.sLangs[1][Langs.Main_PowerSupply] + "(L) :");
                    jlPower2LB.setVisible(true);
                    jlPower2.setVisible(true);
                    jlPower3LB.setVisible(false);
                    jlPower3.setVisible(false);

                    jlPower1.setText(PageDataDB.GetPowerStatus(sSN, 1).trim());
                    jlPower2.setText(PageDataDB.GetPowerStatus(sSN, 2).trim());


                    break;
                default:
                    jlTemperatureSysLB.setVisible(true);
                    jlTemperatureSys.setVisible(true);
                    jlTemperatureSys2LB.setVisible(true);
                    jlTemperatureSys2.setVisible(true);
                    jlTemperatureSys3LB.setVisible(false);
                    jlTemperatureSys3.setVisible(false);
                    jlTemperatureSysLB.setText(Langs.sLangs[1][Langs.Main_BPTemperature] + " A :");
                    jlTemperatureSys.setText(Integer.toString( PageDataDB.GetTemperature(sSN, 4)) + " ℃");

                    jlTemperatureSys2LB.setText(Langs.sLangs[1][Langs.Main_BPTemperature] + " B :");
                    jlTemperatureSys2.setText(Integer.toString( PageDataDB.GetTemperature(sSN, 5)) + " ℃");

                    jlFan2LB.setVisible(true);
                    jlFan2.setVisible(true);
                    jlFan3LB.setVisible(true);
                    jlFan3.setVisible(true);
                    jlFan4LB.setVisible(false);
                    jlFan4.setVisible(false);

                    jlFan1LB.setText(Langs.sLangs[1][Langs.Main_Fan] + "(A) :");
                    jlFan1.setText(Integer.toString(PageDataDB.GetFanSpeed(sSN, 1)) + " rpm");
                    jlFan2LB.setText(Langs.sLangs[1][Langs.Main_Fan] + "(B) :");
                    jlFan2.setText(Integer.toString(PageDataDB.GetFanSpeed(sSN, 2)) + " rpm");
                    if (PageDataDB.IsHeatSink(sSN) == 0) {
                    	jlFan3LB.setText(Langs.sLangs[1][Langs.Main_Fan] + "(C) :");
                    	jlFan3.setText(Integer.toString(PageDataDB.GetFanSpeed(sSN, 3)) + " rpm");
                    } else {
                    	jlFan3LB.setVisible(false);
                    	jlFan3.setVisible(false);
                    }

                    jlPower1LB.setVisible(false);
                    jlPower1.setVisible(false);
                    jlPower2LB.setVisible(false);
                    jlPower2.setVisible(false);
                    jlPower3LB.setVisible(false);
                    jlPower3.setVisible(false);
                    break;
                }

            } else if (PageDataDB.GetModelName(sSN).trim().equals("SA-3378S") || PageDataDB.GetModelName(sSN).trim().equals("SA-4378S") ||  PageDataDB.GetModelName(sSN).trim().equals("AS-110E") ||  PageDataDB.GetModelName(sSN).trim().equals("AS-110E-T") || PageDataDB.GetModelName(sSN).trim().equals("STARSAS8") || PageDataDB.GetModelName(sSN).trim().equals("ERS8A2-PER2") ||  PageDataDB.GetModelName(sSN).trim().equals("ERS8A2-PETT") || PageDataDB.GetModelName(sSN).trim().equals("DzStor Pro") || PageDataDB.GetModelName(sSN).trim().equals("BE800-R") ||  PageDataDB.GetModelName(sSN).trim().equals("BE800-T") || PageDataDB.GetModelName(sSN).trim().equals("ACS-62000")) {

                jlTemperatureSysLB.setVisible(true);
                jlTemperatureSys.setVisible(true);
                jlTemperatureSys2LB.setVisible(false);
                jlTemperatureSys2.setVisible(false);
                jlTemperatureSys3LB.setVisible(false);
                jlTemperatureSys3.setVisible(false);
                // Sensor 4 is written with the " A" caption first, but the next two lines
                // overwrite both caption and value with sensor 3, so only sensor 3 is displayed.
                jlTemperatureSysLB.setText(Langs.sLangs[1][Langs.Main_BPTemperature] + " A :");
                jlTemperatureSys.setText(Integer.toString( PageDataDB.GetTemperature(sSN, 4)) + " ℃");

                jlTemperatureSysLB.setText(Langs.sLangs[1][Langs.Main_BPTemperature] + " :");
                jlTemperatureSys.setText(Integer.toString( PageDataDB.GetTemperature(sSN, 3)) + " ℃");

                // Backplane 13 shows T, B and optionally C fans; other backplanes show a right and
                // left pair. Both cases end with right and left supply rows.
                if (PageDataDB.GetBackPlanID(PageDataDB.sSN) == 13) {
                    jlFan2LB.setVisible(true);
                    jlFan2.setVisible(true);
                    jlFan3LB.setVisible(true);
                    jlFan3.setVisible(true);
                    jlFan4LB.setVisible(false);
                    jlFan4.setVisible(false);

                    jlFan1LB.setText(Langs.sLangs[1][Langs.Main_Fan] + "(T) :");
                    jlFan1.setText(Integer.toString(PageDataDB.GetFanSpeed(sSN, 1)) + " rpm");
                    jlFan2LB.setText(Langs.sLangs[1][Langs.Main_Fan] + "(B) :");
                    jlFan2.setText(Integer.toString(PageDataDB.GetFanSpeed(sSN, 2)) + " rpm");
                    if (PageDataDB.IsHeatSink(sSN) == 0) {
                    	jlFan3LB.setText(Langs.sLangs[1][Langs.Main_Fan] + "(C) :");
                    	jlFan3.setText(Integer.toString(PageDataDB.GetFanSpeed(sSN, 3)) + " rpm");
                    } else {
                    	jlFan3LB.setVisible(false);
                    	jlFan3.setVisible(false);
                    }

                } else {

                    jlFan2LB.setVisible(true);
                    jlFan2.setVisible(true);
                    jlFan3LB.setVisible(false);
                    jlFan3.setVisible(false);
                    jlFan4LB.setVisible(false);
                    jlFan4.setVisible(false);


                    jlFan1LB.setText(Langs.sLangs[1][Langs.Main_Fan] + "(R) :");
                    jlFan1.setText(Integer.toString(PageDataDB.GetFanSpeed(sSN, 1)) + " rpm");
                    jlFan2LB.setText(Langs.sLangs[1][Langs.Main_Fan] + "(L) :");
                    jlFan2.setText(Integer.toString(PageDataDB.GetFanSpeed(sSN, 2)) + " rpm");
                }

                jlPower1LB.setText(Langs.sLangs[1][Langs.Main_PowerSupply] + "(R) :");
                jlPower1LB.setVisible(true);
                jlPower1.setVisible(true);
                jlPower2LB.setText(Langs.sLangs[1][Langs.Main_PowerSupply] + "(L) :");
                jlPower2LB.setVisible(true);
                jlPower2.setVisible(true);
                jlPower3LB.setVisible(false);
                jlPower3.setVisible(false);

                jlPower1.setText(PageDataDB.GetPowerStatus(sSN, 1).trim());
                jlPower2.setText(PageDataDB.GetPowerStatus(sSN, 2).trim());


            } else if (PageDataDB.GetModelName(sSN).trim().equals("Trusty RAID EX-R") || PageDataDB.GetModelName(sSN).trim().equals("Trusty RAID EX-T")) {


                jlTemperatureSysLB.setVisible(true);
                jlTemperatureSys.setVisible(true);
                jlTemperatureSys2LB.setVisible(false);
                jlTemperatureSys2.setVisible(false);
                jlTemperatureSys3LB.setVisible(false);
                jlTemperatureSys3.setVisible(false);
                jlTemperatureSysLB.setText(Langs.sLangs[1][Langs.Main_BPTemperature] + " :");
                jlTemperatureSys.setText(Integer.toString( PageDataDB.GetTemperature(sSN, 3)) + " ℃");

                // Backplane 13 shows a single supply row; other backplanes show right and left
                // supplies. The C fan depends on IsHeatSink in both cases.
                if (PageDataDB.GetBackPlanID(PageDataDB.sSN) == 13) {
                    jlFan2LB.setVisible(true);
                    jlFan2.setVisible(true);
                    jlFan3LB.setVisible(true);
                    jlFan3.setVisible(true);
                    jlFan4LB.setVisible(false);
                    jlFan4.setVisible(false);

                    jlFan1LB.setText(Langs.sLangs[1][Langs.Main_Fan] + "(T) :");
                    jlFan1.setText(Integer.toString(PageDataDB.GetFanSpeed(sSN, 1)) + " rpm");
                    jlFan2LB.setText(Langs.sLangs[1][Langs.Main_Fan] + "(B) :");
                    jlFan2.setText(Integer.toString(PageDataDB.GetFanSpeed(sSN, 2)) + " rpm");
                    if (PageDataDB.IsHeatSink(sSN) == 0) {
                    	jlFan3LB.setText(Langs.sLangs[1][Langs.Main_Fan] + "(C) :");
                    	jlFan3.setText(Integer.toString(PageDataDB.GetFanSpeed(sSN, 3)) + " rpm");
                    } else {
                    	jlFan3LB.setVisible(false);
                    	jlFan3.setVisible(false);
                    }

                    jlPower1LB.setText(Langs.sLangs[1][Langs.Main_PowerSupply] + " :");
                    jlPower1LB.setVisible(true);
                    jlPower1.setVisible(true);
                    jlPower1.setText(PageDataDB.GetPowerStatus(sSN, 1).trim());

                    jlPower2LB.setVisible(false);
                    jlPower2.setVisible(false);
                    jlPower3LB.setVisible(false);
                    jlPower3.setVisible(false);

                } else {
                    jlFan2LB.setVisible(true);
                    jlFan2.setVisible(true);
                    jlFan3LB.setVisible(false);
                    jlFan3.setVisible(false);
                    jlFan4LB.setVisible(false);
                    jlFan4.setVisible(false);

                    jlFan1LB.setText(Langs.sLangs[1][Langs.Main_Fan] + "(R) :");
                    jlFan1.setText(Integer.toString(PageDataDB.GetFanSpeed(sSN, 1)) + " rpm");
                    jlFan2LB.setText(Langs.sLangs[1][Langs.Main_Fan] + "(L) :");
                    jlFan2.setText(Integer.toString(PageDataDB.GetFanSpeed(sSN, 2)) + " rpm");
                    if (PageDataDB.IsHeatSink(sSN) == 0) {
                    	jlFan3LB.setText(Langs.sLangs[1][Langs.Main_Fan] + "(C) :");
                    	jlFan3.setText(Integer.toString(PageDataDB.GetFanSpeed(sSN, 3)) + " rpm");
                    } else {
                    	jlFan3LB.setVisible(false);
                    	jlFan3.setVisible(false);
                    }

                    jlPower1LB.setText(Langs.sLangs[1][Langs.Main_PowerSupply] + "(R) :");
                    jlPower1LB.setVisible(true);
                    jlPower1.setVisible(true);
                    jlPower2LB.setText(Langs.sLangs[1][Langs.Main_PowerSupply] + "(L) :");
                    jlPower2LB.setVisible(true);
                    jlPower2.setVisible(true);
                    jlPower3LB.setVisible(false);
                    jlPower3.setVisible(false);

                    jlPower1.setText(PageDataDB.GetPowerStatus(sSN, 1).trim());
                    jlPower2.setText(PageDataDB.GetPowerStatus(sSN, 2).trim());
                }

            }

            //Load Disk List
            LoadDriveList();

            //List Snapshot
            //Clear Data
            if (!PageDataDB.GetModelName(sSN).trim().equals("")) {
                // Fills snapshot slots 1-8 into rows 0-7: row i-1 is blanked, numbered, then given
                // status, source, target, progress and export.
                for (int i = 1; i <= 8; i++) {
                    for (int j = 0; j <= jtSnapshot.getColumnCount() - 1; j++) {
                        jtSnapshot.setValueAt("", i - 1, j);
                    }

                    jtSnapshot.setValueAt("  " + Integer.toString(i), i - 1, 0);

                    // Statuses 2 and 6 both show Split with the split time in column 6; 7 uses
                    // fixed text; unknown codes leave the status cell blank.
                    switch (PageDataDB.GetShotStatus(sSN, i)) {
                    case 0:
                        jtSnapshot.setValueAt(Langs.sLangs[1][Langs.Main_Available], i - 1, 1);
                        break;
                    case 1:
                        jtSnapshot.setValueAt(Langs.sLangs[1][Langs.Main_Sync], i - 1, 1);
                        break;
                    case 2:
                        jtSnapshot.setValueAt(Langs.sLangs[1][Langs.Main_Split], i - 1, 1);
                        jtSnapshot.setValueAt(PageDataDB.GetShotSplitTime(sSN, i), i - 1, 6);
                        break;
                    case 3:
                        jtSnapshot.setValueAt(Langs.sLangs[1][Langs.Main_SFailed], i - 1, 1);
                        break;
                    case 4:
                        jtSnapshot.setValueAt(Langs.sLangs[1][Langs.Main_BFailed], i - 1, 1);
                        break;
                    case 5:
                        jtSnapshot.setValueAt(Langs.sLangs[1][Langs.Main_SBError], i - 1, 1);
                        break;
                    case 6:
                        jtSnapshot.setValueAt(Langs.sLangs[1][Langs.Main_Split], i - 1, 1);
                        jtSnapshot.setValueAt(PageDataDB.GetShotSplitTime(sSN, i), i - 1, 6);
                        break;
                    case 7:
                        jtSnapshot.setValueAt("Shot Paused", i - 1, 1);
                        break;
                    default:
                        break;
                    }
                    //Split Scheduling
                    if (PageDataDB.GetShotSchedulingStatus(sSN, i) == 1) {
                        jtSnapshot.setValueAt(Langs.sLangs[1][Langs.Main_scheduling] + " :" + PageDataDB.GetShotSplitScheduleTime(sSN, i), i - 1, 6);
                    }

                    //Source/Target
                    if (PageDataDB.GetShotStatus(sSN, i) != 0) {
                        //Source_Array (numbers above 128 are JBOD drives)
                        if (PageDataDB.GetShotSoruceArrayNo(sSN, i) > 128) {

                            if (PageDataDB.isSupport460SC(PageDataDB.sSN)) {
                                jtSnapshot.setValueAt(Langs.sLangs[1][Langs.Main_JBOD] + " " + (char) (((CtrlPage) PageDataDB.jtHostList.getValueAt(PageDataDB.jtHostList.getSelectedRow(), PageDataDB.iHostList_IP)).snapshotPage.getSourceEID(i) + 65) + Integer.toString(PageDataDB.GetShotSoruceArrayNo(sSN, i) - 128), i - 1, 2);
                            } else {
                                jtSnapshot.setValueAt(Langs.sLangs[1][Langs.Main_JBOD] + " " + Integer.toString(PageDataDB.GetShotSoruceArrayNo(sSN, i) - 128), i - 1, 2);

                            }
                        } else {
                            // The slice name table is indexed by array number minus one. Without a
                            // name, only the numbers are shown; with a name, the slice number
                            // follows it in parentheses.
                            String sliceName = ((CtrlPage) PageDataDB.jtHostList.getValueAt(PageDataDB.jtHostList.getSelectedRow(), PageDataDB.iHostList_IP)).sliceInfoPage.getArraySliceName(PageDataDB.GetShotSoruceArrayNo(sSN, i) - 1, PageDataDB.GetShotSoruceSliceNo(sSN, i));
                            if (sliceName == null) {
                                jtSnapshot.setValueAt(Langs.sLangs[1][Langs.Main_Array] + " " + Integer.toString(PageDataDB.GetShotSoruceArrayNo(sSN, i)) + " " + Langs.sLangs[1][Langs.Main_Slice] + " " + Integer.toString(PageDataDB.GetShotSoruceSliceNo(sSN, i)), i - 1, 2);
                            } else {
                                jtSnapshot.setValueAt(Langs.sLangs[1][Langs.Main_Array] + " " + Integer.toString(PageDataDB.GetShotSoruceArrayNo(sSN, i)) + " " + sliceName + " (" + Langs.sLangs[1][Langs.Main_Slice] + " " + Integer.toString(PageDataDB.GetShotSoruceSliceNo(sSN, i)) + ") ", i - 1, 2);
                            }
                        }

                        //Target_Array
                        if (PageDataDB.GetShotTargetArrayNo(sSN, i) > 128) {
                            if (PageDataDB.isSupport460SC(PageDataDB.sSN)) {
                                jtSnapshot.setValueAt(Langs.sLangs[1][Langs.Main_JBOD] + " " + (char) (((CtrlPage) PageDataDB.jtHostList.getValueAt(PageDataDB.jtHostList.getSelectedRow(), PageDataDB.iHostList_IP)).snapshotPage.getTargetEID(i) + 65) + Integer.toString(PageDataDB.GetShotTargetArrayNo(sSN, i) - 128), i - 1, 3);
                            } else {
                                jtSnapshot.setValueAt(Langs.sLangs[1][Langs.Main_JBOD] + " " + Integer.toString(PageDataDB.GetShotTargetArrayNo(sSN, i) - 128), i - 1, 3);
                            }
                        } else {
                            String sliceName = ((CtrlPage) PageDataDB.jtHostList.getValueAt(PageDataDB.jtHostList.getSelectedRow(), PageDataDB.iHostList_IP)).sliceInfoPage.getArraySliceName(PageDataDB.GetShotTargetArrayNo(sSN, i) - 1, PageDataDB.GetShotTargetSliceNo(sSN, i));
                            if (sliceName == null) {
                                jtSnapshot.setValueAt(Langs.sLangs[1][Langs.Main_Array] + " " + Integer.toString(PageDataDB.GetShotTargetArrayNo(sSN, i)) + " " + Langs.sLangs[1][Langs.Main_Slice] + " " + Integer.toString(PageDataDB.GetShotTargetSliceNo(sSN, i)), i - 1, 3);
                            } else {
                                jtSnapshot.setValueAt(Langs.sLangs[1][Langs.Main_Array] + " " + Integer.toString(PageDataDB.GetShotTargetArrayNo(sSN, i)) + " " + sliceName + " (" + Langs.sLangs[1][Langs.Main_Slice] + " " + Integer.toString(PageDataDB.GetShotTargetSliceNo(sSN, i)) + ") ", i - 1, 3);

                            }
                        }

                        //Snapshot Progress Bar
                        int iProcess = PageDataDB.GetShotProgress(sSN, i);
                        // A progress value of 255 means no progress; any other value is shown as a
                        // 0-100 bar.
                        if (iProcess != 255) {

                            //Create a JProgressBar instance.
                            JProgressBar p = new JProgressBar();
                            p.setMinimum(0);
                            p.setMaximum(100);
                            p.setBorderPainted(true);
                            p.setValue(iProcess);
                            p.setStringPainted(true);
                            jtSnapshot.setValueAt(p, i - 1, 4);

                            //Use the customized renderer
                            jtSnapshot.setDefaultRenderer(JComponent.class, CtmCmpRenderer2);
                            jtSnapshot.setDefaultEditor(JComponent.class, CtmCellEditor1);

                            //Change the default for the return renderer
                            jtSnapshot.setDefaultRenderer(Object.class, CtmRenderer2);
                        } else {
                            jtSnapshot.setValueAt("", i - 1, 4);
                        }

                        //Snapshot export
                        if (PageDataDB.GetShotExportStatus(sSN, i) == 1) {
                            jtSnapshot.setValueAt(" LUN " + Integer.toString(PageDataDB.GetShotExportLUN(sSN, i)), i - 1, 5);
                        }
                    }
                }
            }
        }

        //Mirror status: rows 0-7 are source entries, rows 8-15 are target entries
        if (!PageDataDB.GetModelName(sSN).trim().equals("")) {
            //Clear Data
            for (int i = 0; i < 16; i++) {
                // Column 0 is numbered 1-16 and every other column is blanked, so a slot whose
                // status is 0 shows only its number and status text.
                for (int j = 0; j < jtMirrorSource.getColumnCount(); j++) {
                    if (j == 0) {
                        jtMirrorSource.setValueAt(String.valueOf(i + 1), i, j);
                    } else {
                        jtMirrorSource.setValueAt("", i, j);
                    }
                }

                if (i <= 7) {
                    // Source slots use GetMirrorSStatus with index i. Codes 0x00, 0x01, 0x10 and
                    // 0x20 get text, and any other code is shown as its plain number.
                    switch (PageDataDB.GetMirrorSStatus(sSN, i)) {
                    case 0x00:
                        jtMirrorSource.setValueAt("Available.", i, 1);
                        break;
                    case 0x01:
                        jtMirrorSource.setValueAt("Sync.", i, 1);
                        break;
                    case 0x10:
                        jtMirrorSource.setValueAt("Sync.done.", i, 1);
                        break;
                    case 0x20:
                        jtMirrorSource.setValueAt("Fail.", i, 1);
                        break;
                    default:
                        jtMirrorSource.setValueAt(PageDataDB.GetMirrorSStatus(sSN, i), i, 1);
                        break;
                    }
                }
                if (i > 7) {
                    // Target slots use GetMirrorTStatus with index i-8, so row 8 shows target slot
                    // 0.
                    switch (PageDataDB.GetMirrorTStatus(sSN, i - 8)) {
                    case 0x00:
                        jtMirrorSource.setValueAt("Available.", i, 1);
                        break;
                    case 0x01:
                        jtMirrorSource.setValueAt("Sync.", i, 1);
                        break;
                    case 0x10:
                        jtMirrorSource.setValueAt("Sync.done.", i, 1);
                        break;
                    case 0x20:
                        jtMirrorSource.setValueAt("Fail.", i, 1);
                        break;
                    default:
                        jtMirrorSource.setValueAt(PageDataDB.GetMirrorTStatus(sSN, i - 8), i, 1);
                        break;
                    }
                }

                if (i <= 7) {
                    // In a source slot this controller is the source; the target serial comes from
                    // GetMirrorTSN. Each side is wrapped in a MirrorInfo with serial, array and
                    // slice numbers for the table to render.
                    if (PageDataDB.GetMirrorSStatus(sSN, i) != 0x00) {
                        new UIDInfo();
                        MirrorInfo sourceInfo = new MirrorInfo();

                        int sourceArray = PageDataDB.GetMirrorSSourceArrayNumber(PageDataDB.sSN, i);
                        String sSourceID = PageDataDB.sSN;
                        int sourceSlice = PageDataDB.GetMirrorSSourceSlice(PageDataDB.sSN, i);
                        sourceInfo.setSerialNo(sSourceID);
                        sourceInfo.setArrayNo(sourceArray);
                        sourceInfo.setSliceNo(sourceSlice);
                        jtMirrorSource.setValueAt(sourceInfo, i, 2);

                        MirrorInfo targetInfo = new MirrorInfo();
                        int targetArray = PageDataDB.GetMirrorSTargetArray(PageDataDB.sSN, i);
                        String sTargetID = PageDataDB.GetMirrorTSN(PageDataDB.sSN, i);
                        int targetSlice = PageDataDB.GetMirrorSTargetSlice(PageDataDB.sSN, i);
                        targetInfo.setSerialNo(sTargetID);
                        targetInfo.setArrayNo(targetArray);
                        targetInfo.setSliceNo(targetSlice);
                        jtMirrorSource.setValueAt(targetInfo, i, 3);

                        final int iProcess = PageDataDB.GetMirrorSProgress(sSN, i);
                        // A progress bar is placed only while the slot status is 0x01; every other
                        // non-zero status blanks the progress cell.
                        if (PageDataDB.GetMirrorSStatus(sSN, i) == 0x01) {
                            //Create a JProgressBar instance.
                            JProgressBar p = new JProgressBar();
                            p.setMinimum(0);
                            p.setMaximum(100);
                            p.setBorderPainted(true);
                            p.setValue(iProcess);
                            p.setStringPainted(true);
                            jtMirrorSource.setValueAt(p, i, 4);

                            //Use the customized renderer
                            jtMirrorSource.setDefaultRenderer(JComponent.class, CtmCmpRenderer2);
                            jtMirrorSource.setDefaultEditor(JComponent.class, CtmCellEditor1);

                            //Change the default for the return renderer
                            jtMirrorSource.setDefaultRenderer(Object.class, CtmRenderer2);

                        } else {
                            jtMirrorSource.setValueAt("", i, 4);
                        }
                    }
                } else {
                    // Target slots are the mirror image of source slots: the source serial comes
                    // from GetMirrorSSN and this controller is the target.
                    if (PageDataDB.GetMirrorTStatus(sSN, i - 8) != 0x00) {
                        int iTid = i - 8;

                        new UIDInfo();
                        MirrorInfo sourceInfo = new MirrorInfo();
                        int sourceArray = PageDataDB.GetMirrorTargetArrayNumber(PageDataDB.sSN, iTid);
                        String sSourceID = PageDataDB.GetMirrorSSN(PageDataDB.sSN, iTid);
                        int sourceSlice = PageDataDB.GetMirrorTSourceSlice(PageDataDB.sSN, iTid);
                        sourceInfo.setSerialNo(sSourceID);
                        sourceInfo.setArrayNo(sourceArray);
                        sourceInfo.setSliceNo(sourceSlice);
                        jtMirrorSource.setValueAt(sourceInfo, i, 2);

                        MirrorInfo targetInfo = new MirrorInfo();
                        int targetArray = PageDataDB.GetMirrorTTargetArray(PageDataDB.sSN, iTid);
                        String sTargetID = PageDataDB.sSN;
                        int targetSlice = PageDataDB.GetMirrorTTargetSlice(PageDataDB.sSN, iTid);
                        targetInfo.setSerialNo(sTargetID);
                        targetInfo.setArrayNo(targetArray);
                        targetInfo.setSliceNo(targetSlice);
                        jtMirrorSource.setValueAt(targetInfo, i, 3);

                        final int iProcess = PageDataDB.GetMirrorTProgress(sSN, iTid);
                        if (PageDataDB.GetMirrorTStatus(sSN, iTid) == 0x01) {
                            //Create a JProgressBar instance.
                            JProgressBar p = new JProgressBar();
                            p.setMinimum(0);
                            p.setMaximum(100);
                            p.setBorderPainted(true);
                            p.setValue(iProcess);
                            p.setStringPainted(true);
                            jtMirrorSource.setValueAt(p, i, 4);

                            //Use the customized renderer
                            jtMirrorSource.setDefaultRenderer(JComponent.class, CtmCmpRenderer2);
                            jtMirrorSource.setDefaultEditor(JComponent.class, CtmCellEditor1);

                            //Change the default for the return renderer
                            jtMirrorSource.setDefaultRenderer(Object.class, CtmRenderer2);
                        } else {
                            jtMirrorSource.setValueAt("", i, 4);
                        }
                    }
                }
            }

        } else {
            // Reached when the model name is blank, for example for an empty row or a controller
            // without page data. All identity and version labels are cleared.
            jlName.setText("");
            jlModelName.setText("");
            jlNickname.setText("");

            jlSerialNo.setText("");

            jlLinkLane.setText("");
            jlLinkSpeed.setText("");

            jlMemory.setText("");
            jlFW_Version.setText("");
            jlFW_Version.setIcon(null);
            jlBootCode_Version.setText("");
            jlBootCode_Version.setIcon(null);
            jlBIOS_Version.setText("");
            jlBIOS_Version.setIcon(null);
            jlEFI_Version.setText("");
            jlEFI_Version.setIcon(null);

            //Show update progress while firmware is being updated
            if (jtHostList.getSelectedRow() >= 0) {
                if (jtHostList.getValueAt(jtHostList.getSelectedRow(), PageDataDB.iHostList_Status) != null) {
                    String sStatus = jtHostList.getValueAt(jtHostList.getSelectedRow(), PageDataDB.iHostList_Status).toString();

                    if (sStatus != null && !sStatus.trim().equals("")) {
                        //Create a JLabel instance.
                        JLabel label = new JLabel(PageDataDB.imgPgWheel);

                        //Use the customized renderer
                        jtHostList.setDefaultRenderer(JComponent.class, CtmCmpRenderer2);
                        jtHostList.setDefaultEditor(JComponent.class, CtmCellEditor1);

                        //Change the default for the return renderer
                        jtHostList.setDefaultRenderer(Object.class, CtmRenderer1);

                        // The substrings match the status texts UpdateFirmware writes for system,
                        // boot and BIOS/EFI updates. "Expander Code updating." contains none of
                        // them, so no version label changes for an expander update. The special
                        // customer keeps its Net cell unchanged.
                        if (sStatus.indexOf("System") > -1) {
                            if (Customer.getCustomer() != Customer.CUSTOMER.CalDigit){
                                jtHostList.setValueAt(label, jtHostList.getSelectedRow(), PageDataDB.iHostList_Net);
                            }

                            jlFW_Version.setText(Langs.sLangs[1][Langs.Main_Updating]);
                            jlFW_Version.setIcon(PageDataDB.imgPgWheel);
                        } else if (sStatus.indexOf("Boot") > -1) {
                            if (Customer.getCustomer() != Customer.CUSTOMER.CalDigit){
    	                        jtHostList.setValueAt(label, jtHostList.getSelectedRow(), PageDataDB.iHostList_Net);
                            }

                        	jlBootCode_Version.setText(Langs.sLangs[1][Langs.Main_Updating]);
                        	jlBootCode_Version.setIcon(PageDataDB.imgPgWheel);
                        } else if (sStatus.indexOf("BIOS/EFI") > -1) {
                            if (Customer.getCustomer() != Customer.CUSTOMER.CalDigit){
    	                        jtHostList.setValueAt(label, jtHostList.getSelectedRow(), PageDataDB.iHostList_Net);
                            }

	                        jlBIOS_Version.setText(Langs.sLangs[1][Langs.Main_Updating]);
	                        jlBIOS_Version.setIcon(PageDataDB.imgPgWheel);
                            jlEFI_Version.setText(Langs.sLangs[1][Langs.Main_Updating]);
        	                jlEFI_Version.setIcon(PageDataDB.imgPgWheel);
                        }
                    }

                    //Reset the row when it has no serial number
                    if (jtHostList.getValueAt(jtHostList.getSelectedRow(), PageDataDB.iHostList_SN) == null || jtHostList.getValueAt(jtHostList.getSelectedRow(), PageDataDB.iHostList_SN).toString().trim().equals("")) {
                        for (int i = 0; i <= PageDataDB.iMaxHostListField - 1; i++) {
                       		if (i == PageDataDB.iHostList_IP) {
                                jtHostList.setValueAt(new CtrlPage("", jtHostList.getSelectedRow()), jtHostList.getSelectedRow(), i);
                       		} else {
                                jtHostList.setValueAt("", jtHostList.getSelectedRow(), i);
                       		}
                        }
                    }

                    // Restores the generic captions and empty values for all sensor, fan, battery
                    // and power rows, then clears the drive, snapshot and mirror tables, so
                    // nothing from the previous controller remains.
                    jlBatteryLB.setVisible(true);
                    jlBattery.setVisible(true);
                    jlBattery.setText("");
                    jlBatteryCapacityLB.setVisible(true);
                    jlBatteryCapacity.setVisible(true);
                    jlBatteryCapacity.setText("");
                    jlBatteryTempLB.setVisible(true);
                    jlBatteryTemp.setVisible(true);
                    jlBatteryTemp.setText("");

                    jlTemperature.setText("");

                    jlTemperatureSysLB.setVisible(true);
                    jlTemperatureSys.setVisible(true);
                    jlTemperatureSys2LB.setVisible(true);
                    jlTemperatureSys2.setVisible(true);
                    jlTemperatureSys3LB.setVisible(true);
                    jlTemperatureSys3.setVisible(true);

                    jlTemperatureSysLB.setText(Langs.sLangs[1][Langs.Main_BPTemperature] + " A :");
                    jlTemperatureSys.setText("");
                    jlTemperatureSys2LB.setText(Langs.sLangs[1][Langs.Main_BPTemperature] + " B :");
                    jlTemperatureSys2.setText("");
                    jlTemperatureSys3LB.setText(Langs.sLangs[1][Langs.Main_BPTemperature] + " C :");
                    jlTemperatureSys3.setText("");

                    //Placeholders for the fan labels
                    jlFan1LB.setText(Langs.sLangs[1][Langs.Main_Fan] + " #1 :");
                    jlFan1LB.setVisible(true);
                    jlFan1.setVisible(true);
                    jlFan1.setText("");

                    jlFan2LB.setText(Langs.sLangs[1][Langs.Main_Fan] + " #2 :");
                    jlFan2LB.setVisible(true);
                    jlFan2.setVisible(true);
                    jlFan2.setText("");

                    jlFan3LB.setText(Langs.sLangs[1][Langs.Main_Fan] + " #3 :");
                    jlFan3LB.setVisible(true);
                    jlFan3.setVisible(true);
                    jlFan3.setText("");

                    jlFan4LB.setText(Langs.sLangs[1][Langs.Main_Fan] + " #4 :");
                    jlFan4LB.setVisible(true);
                    jlFan4.setVisible(true);
                    jlFan4.setText("");

                    jlBattery.setText("");
                    jlBatteryCapacity.setText("");

                    jlPower1.setText("");
                    jlPower2.setText("");
                    jlPower3.setText("");

                    jlPower1LB.setText(Langs.sLangs[1][Langs.Main_PowerSupply] + " #1 :");
                    jlPower1LB.setVisible(true);
                    jlPower1.setVisible(true);
                    jlPower2LB.setText(Langs.sLangs[1][Langs.Main_PowerSupply] + " #2 :");
                    jlPower2LB.setVisible(true);
                    jlPower2.setVisible(true);
                    jlPower3LB.setText(Langs.sLangs[1][Langs.Main_PowerSupply] + " #3 :");
                    jlPower3LB.setVisible(true);
                    jlPower3.setVisible(true);

                    ClearDriveList();


                    for (int i = 1; i <= 8; i++) {
                        for (int j = 0; j <= jtSnapshot.getColumnCount() - 1; j++) {
                            jtSnapshot.setValueAt("", i - 1, j);
                        }
                    }

                    for (int i = 1; i <= 16; i++) {
                        for (int j = 0; j <= jtMirrorSource.getColumnCount() - 1; j++) {
                            jtMirrorSource.setValueAt("", i - 1, j);
                        }
                    }
                }
            }

        }
    }


  /**
   * Sends a firmware image of kind iFW to the selected controller. partID is 0xff for no part id,
   * or an expander index 0-6.
   */
  public void UpdateFirmware(int iFW,int partID,String strTitle){

    //get firware file name
    JFileChooser jfc = new JFileChooser();
    jfc.setDialogTitle(strTitle);
    int iReturnFile=jfc.showOpenDialog(this);
    // Any return other than 0 (JFileChooser.APPROVE_OPTION) means the dialog was cancelled or
    // failed, and nothing is sent.
    if (iReturnFile!=0){
      System.out.println("No file choose!");
      return;
    }else if (jfc.getSelectedFile()==null){
      JOptionPane.showConfirmDialog(this,
                                    Langs.sLangs[1][Langs.Main_UpdateFirmwareMsg1],
                                    Langs.sLangs[1][Langs.pb_WARNING] + " : " + Langs.sLangs[1][Langs.Main_UpdateFirmware],
                                    JOptionPane.DEFAULT_OPTION);
      return;
    }else if (PageDataDB.GetHostStatus(PageDataDB.sSN)!=1){
        JOptionPane.showConfirmDialog(this,
                                      Langs.sLangs[1][Langs.Main_UpdateFirmwareMsg2],
                                      Langs.sLangs[1][Langs.pb_WARNING] + " : " + Langs.sLangs[1][Langs.Main_UpdateFirmware],
                                      JOptionPane.DEFAULT_OPTION);
      return;
    }

    File file_chk = jfc.getSelectedFile();
    if (! file_chk.exists() ){
      JOptionPane.showConfirmDialog(this,
                                    Langs.sLangs[1][Langs.Main_UpdateFirmwareMsg3_1] + jfc.getSelectedFile() + Langs.sLangs[1][Langs.Main_UpdateFirmwareMsg3_2],
                                    Langs.sLangs[1][Langs.pb_WARNING] + " : " + Langs.sLangs[1][Langs.Main_UpdateFirmware],
                                    JOptionPane.DEFAULT_OPTION);
      return;        
    }else if (file_chk.length()>4048000L){
      JOptionPane.showConfirmDialog(this,
                                    Langs.sLangs[1][Langs.Main_UpdateFirmwareMsg4],
                                    Langs.sLangs[1][Langs.pb_WARNING] + " : " + Langs.sLangs[1][Langs.Main_UpdateFirmware],
                                    JOptionPane.DEFAULT_OPTION);
      return;
    }

    // prepar update firmware data
    byte[] bForm=null;
    int iCmdId;
    CmdQueue cmdQuene=new CmdQueue();
    cmdQuene.NewTimestamp();
    // NewCommand returns the command's row id, used at the end to mark the entry new. The argument
    // buffer is read from row CmdQueue.iRows, column 5.
    iCmdId=cmdQuene.NewCommand(jtHostList.getValueAt(jtHostList.getSelectedRow(),PageDataDB.iHostList_IP).toString(),
                               jtHostList.getValueAt(jtHostList.getSelectedRow(),PageDataDB.iHostList_SN).toString(),
                               (short)0x1068,
                               (short)1,
                               1);
    bForm=(byte[])cmdQuene.dmQueue.getValueAt(CmdQueue.iRows,5);
    bForm[0]=0;
    bForm[1]=0;
    bForm[2]=0;
    // Byte 3 carries the image kind (0x93-0x96 from the menu handlers), and byte 4 the number of
    // argument bytes that follow: 4 for the length, or 5 with a part id.
    bForm[3]=(byte)iFW;
    bForm[4]=0x04;

    // FW length
    long lFWLen;
    String tmp;
    lFWLen=file_chk.length();
    System.out.println("FW Length :"+lFWLen);
    // The length is padded to eight hex digits and written low byte first. A 1000000-byte file
    // gives "000f4240", so bytes 5-8 become 0x40, 0x42, 0x0f, 0x00.
    tmp=Long.toHexString(lFWLen);
    System.out.println("FW Length :"+tmp);
    tmp="00000000"+tmp;
    tmp=tmp.substring(tmp.length()-8,tmp.length());
    System.out.println("FW Length :"+tmp);
    bForm[8]=(byte)Integer2.parseInt(tmp.substring(0,2),16);
    bForm[7]=(byte)Integer2.parseInt(tmp.substring(2,4),16);
    bForm[6]=(byte)Integer2.parseInt(tmp.substring(4,6),16);
    bForm[5]=(byte)Integer2.parseInt(tmp.substring(6,8),16);

    // 0xff is the marker for "no part id"; only the expander update passes a real partID, sent as
    // a fifth argument byte after the length.
    if (partID!=0xff){
      bForm[4]=0x05;
      bForm[9]=(byte)partID;
    }


    System.out.println("FW Length :"+bForm[5]);
    System.out.println("FW Length :"+bForm[6]);
    System.out.println("FW Length :"+bForm[7]);
    System.out.println("FW Length :"+bForm[8]);

    // input file to bForm
    try {
      FileInputStream fsin = new FileInputStream(file_chk);
      // The file size is taken from available() on the freshly opened stream, and the file is read
      // into one array of that size before being copied into the command buffer.
      int iFileSz=fsin.available();
      System.out.println("iFileSz :"+iFileSz);
      byte b[] = new byte[iFileSz];
      fsin.read(b, 0, b.length);
      for(int i=0;i<=iFileSz-1;i++){
        // File bytes follow the argument bytes: offset 9, or 10 after a part id.
        bForm[5+bForm[4]+i]=(byte)(0x00ff & b[i]);
      }
    }
    catch(ArrayIndexOutOfBoundsException e) {
    System.out.println(
          "using: java FileStreamDemo src des");
    e.printStackTrace();
    }
    catch(IOException e) {e.printStackTrace();}

    // Column 3 is the command status. Marking the entry CmdStatus_New is what puts the filled
    // buffer in line to be sent while the progress dialog watches it.
    cmdQuene.dmQueue.setValueAt(CmdQueue.CmdStatus_New,iCmdId,3);

    dlgProgressCheck dlgCheck=new dlgProgressCheck(null, "", true);
    dlgCheck.iCmdQueue=cmdQuene;
    dlgCheck.iCheckType=1;
    dlgCheck.lnTimestamp=cmdQuene.GetTimestamp();
    // The modal dialog watches this queue by its timestamp; bCmdCheck tells the code below whether
    // the command succeeded.
    dlgCheck.iCmdCount=5;        
    Point myPt=getLocation();
    dlgCheck.setLocation(myPt.x+50,myPt.y+50);        
    dlgCheck.setVisible(true);
    if (dlgCheck.bCmdCheck){
      // After success the host status becomes 16 and the status cell gets a per-kind text.
      // StatusRefresh later looks for those texts to show the updating spinner; other iFW values
      // leave the cell unchanged.
      PageDataDB.SetHostStatus(PageDataDB.sSN,16);
      switch(iFW){
        case 0x93:
          jtHostList.setValueAt("Expander Code updating.",jtHostList.getSelectedRow(), PageDataDB.iHostList_Status);
          break;
        case 0x94:
          jtHostList.setValueAt("System Code updating.",jtHostList.getSelectedRow(), PageDataDB.iHostList_Status);
          break;
        case 0x95:
          jtHostList.setValueAt("Boot Code updating.",jtHostList.getSelectedRow(), PageDataDB.iHostList_Status);
          break;
        case 0x96:
          jtHostList.setValueAt("BIOS/EFI updating.",jtHostList.getSelectedRow(), PageDataDB.iHostList_Status);
          break;
      }
    }

  }


  public void jmPollingSwitch_actionPerformed(ActionEvent e){
   // Flips the global polling flag and sets the menu text to the state just chosen.
   if (PageDataDB.Polling_Flag==true){
    PageDataDB.Polling_Flag=false;
    jmPollingSwitch.setText("Polling Off");
   }else{
    PageDataDB.Polling_Flag=true;
    jmPollingSwitch.setText("Polling On");
   }
  }


  public void jmUpdateFirmware_actionPerformed(ActionEvent e){
    // A PwdCheck result of 0 means the password check failed, and nothing is sent. 0x94 with no
    // part id updates the system code.
    if (PageDataDB.PwdCheck(getLocation())==0){return;}
    UpdateFirmware(0x94,0xff,Langs.sLangs[1][Langs.Main_UpdateFirmwareT1]);
  }


  public void jmDumpEventLog_actionPerformed(ActionEvent e){
    // Only constructs the dump-log dialog; showing it is left to that class.
    new dlgDumpLog();
  }


  public void jmShutdown_actionPerformed(ActionEvent e){
    if (PageDataDB.PwdCheck(getLocation())==0){return;}
  int iResult=JOptionPane.showConfirmDialog(this,
                                  Langs.sLangs[1][Langs.Main_RemoveCheck],
                                  Langs.sLangs[1][Langs.Main_Shutdown],
                                  JOptionPane.YES_NO_OPTION);
    // Only YES sends anything. The command's argument bytes are 0, 0, 0, 0x97, 0 and it is checked
    // with type 0x20 over 5 attempts. Unlike UpdateFirmware, this method does not mark the entry
    // new itself.
    switch (iResult){
      case JOptionPane.YES_OPTION:
        CmdQueue cmdQuene=new CmdQueue();
        cmdQuene.NewTimestamp();

        int iCmdId=cmdQuene.NewCommand(PageDataDB.GuiSrvIpAddr,PageDataDB.sSN,(short)0x0001,(short)0x0001,1);
        byte[] bForm=(byte[])cmdQuene.dmQueue.getValueAt(iCmdId,5);
        bForm[0]=0;
        bForm[1]=0;
        bForm[2]=0;
        bForm[3]=(byte)0x97;
        bForm[4]=(byte)0x00;

        dlgProgressCheck dlgCheck=new dlgProgressCheck(null, "", true);
        dlgCheck.iCmdQueue=cmdQuene;          
        dlgCheck.iCheckType=0x20;
        dlgCheck.lnTimestamp=cmdQuene.GetTimestamp();
        dlgCheck.iCmdCount=5;        
        Point myPt=getLocation();
        dlgCheck.setLocation(myPt.x+50,myPt.y+50);        
        dlgCheck.setVisible(true);
    }
   }


  public void jmUpdateExpanderCode_actionPerformed(ActionEvent e,int partID){
    // partID is the expander index 0-6 given to the listener in jbInit; 0x93 marks an expander
    // image.
    if (PageDataDB.PwdCheck(getLocation())==0){return;}
    UpdateFirmware(0x93,partID,Langs.sLangs[1][Langs.Main_UpdateFirmwareT4]);
  }


  public void jmUpdateBootCode_actionPerformed(ActionEvent e){
    if (PageDataDB.PwdCheck(getLocation())==0){return;}
    // 0x95 is the boot-code image kind; it also shows "Boot Code updating." once accepted.
    UpdateFirmware(0x95,0xff,Langs.sLangs[1][Langs.Main_UpdateFirmwareT2]);
  }


  public void jmUpdateEFI_actionPerformed(ActionEvent e){
    if (PageDataDB.PwdCheck(getLocation())==0){return;}
    // 0x96 is the BIOS/EFI image kind; it also shows "BIOS/EFI updating." once accepted.
    UpdateFirmware(0x96,0xff,Langs.sLangs[1][Langs.Main_UpdateFirmwareT3]);
  }



  public void jmClearLog_actionPerformed(ActionEvent e){
    Point myPt=getLocation();
    // Password checker. 
    if (PageDataDB.PwdCheck(myPt)==0){ return;}

    // The clear command carries the serial. Byte 2 holds 15 and bytes 3-15 the first 13 characters
    // of sSN, so sSN must be at least 13 characters long or charAt throws. Bytes 16-18 are zero.
    if (!PageDataDB.sSN.equals("")){      
        CmdQueue cmdQuene=new CmdQueue();
        cmdQuene.NewTimestamp();
        int iCmdId=cmdQuene.NewCommand(PageDataDB.GuiSrvIpAddr,PageDataDB.sSN,(short)0x0001,(short)0x0001,2);
        byte[] bForm=(byte[])cmdQuene.dmQueue.getValueAt(iCmdId,5);
        bForm[0]=0;
        bForm[1]=0x02;

        bForm[2]=15;
        for(int i=0;i<=12;i++){
          bForm[3+i]=(byte)(0x00ff & PageDataDB.sSN.charAt(i));
        }
        bForm[16]=0;
        bForm[17]=0;
        bForm[18]=0;
    
        dlgProgressCheck dlgCheck=new dlgProgressCheck(null, "", true);
        dlgCheck.iCmdQueue=cmdQuene;          
        dlgCheck.iCheckType=0x20;
        dlgCheck.lnTimestamp=cmdQuene.GetTimestamp();
        dlgCheck.iCmdCount=1;        
        dlgCheck.setLocation(myPt.x+50,myPt.y+50);        
        dlgCheck.setVisible(true);
    }
    // The local event table is cleared whenever the password check passes, even if no controller
    // is selected.
    ClearEventLog();
    System.out.println("jmClearLog_actionPerformed : ClearEventLog.");

  }


  public void ClearEventLog(){
      // Rows are removed from the bottom up so the indexes still to be removed stay valid.
      // Fourteen blank rows are then reinserted, and bCareEvent is set true so events are fetched
      // again.
      for (int i=dmEventList.getRowCount()-1;i>=0;i--){
        dmEventList.removeRow(i);
      }
      for (int i=0;i<=iEventMinRows-1;i++){
        dmEventList.insertRow(i,new Object[]{"",""});
      }
      PageDataDB.bCareEvent=true;
      System.out.println("ClearEventLog PageDataDB.bCareEvent : "+PageDataDB.bCareEvent);
  }


  public void SaveCtrlList(){
    BufferedWriter bw=null;
    try{
      // Creates the Log folder in the working directory on first use and rewrites CtrlList.txt
      // from scratch each time (append is false).
      File f=new File("Log");
      if(!f.exists())  f.mkdir();
      bw = new BufferedWriter(new FileWriter("./Log/CtrlList.txt", false));
      for (int i=0;i<=PageDataDB.iMaxHosts-1;i++){
        // Rows whose column 3 holds a non-empty value are written as five comma-terminated fields:
        // host, IP text, serial, name, then the SNMP setting for that serial. LoadCtrlList reads
        // them back in this order.
        if (!jtHostList.getValueAt(i,3).toString().equals("")){
          bw.write(jtHostList.getValueAt(i,PageDataDB.iHostList_Host)+",");
          bw.write(jtHostList.getValueAt(i,PageDataDB.iHostList_IP)+",");
          bw.write(jtHostList.getValueAt(i,PageDataDB.iHostList_SN)+",");
          bw.write(jtHostList.getValueAt(i,PageDataDB.iHostList_CN)+",");
          bw.write(PageDataDB.sbSNMPSet[PageDataDB.SNToNo(jtHostList.getValueAt(i,PageDataDB.iHostList_SN).toString())].toString()+",");
          bw.newLine();
          bw.flush();
        }
      }
      bw.close();
      bw=null;
    }catch(IOException ioException){
      // A write failure is only logged; bw is dropped without being closed, and the file may be
      // left partly written.
      System.out.println("SaveEventLog IOException");
      bw=null;
    }
  }


  public void LoadCtrlList(){
    try{
      // Blanks the whole host table first, with a new CtrlPage per row in the IP column, so only
      // controllers from the file remain.
      for (int i=0;i<=PageDataDB.iMaxHosts-1;i++){
        for (int j=0;j<=jtHostList.getColumnCount()-1;j++){
          if (j==PageDataDB.iHostList_IP){
            jtHostList.setValueAt(new CtrlPage("",i),i,j);
          }else{
            jtHostList.setValueAt("",i,j);
          }
        }
      }
      int row=0;
      FileReader fr=new FileReader("./Log/CtrlList.txt");
      BufferedReader br = new BufferedReader(fr);
      // Reads lines until the reader reports no more input or iMaxHosts rows are filled; extra
      // lines are ignored.
      while (br.ready()) {
        String regex = br.readLine();
        if (regex == null) { break; }
        if (row>=PageDataDB.iMaxHosts){break;}
        System.out.println(regex);
        int index = 0;
        int start=index;
        // Read Host
        index = regex.indexOf(44,start);
        if (index==-1){continue;}
        String sHost = regex.substring(start, index);
        start=index;
        // Read IP
        index = regex.indexOf(44,start+1);
        if (index==-1){continue;}
        String sTmpIP = regex.substring(start + 1, index);
        start=index;
        // Read SN
        index = regex.indexOf(44,start+1);
        if (index==-1){continue;}
        String sTmpSN = regex.substring(start + 1, index);
        start=index;
        // Read CN
        index = regex.indexOf(44,start+1);
        if (index==-1){continue;}
        String sTmpCN = regex.substring(start + 1, index);
        start=index;
        // Read SNMP settting
        index = regex.indexOf(44,start+1);
        if (index==-1){continue;}
        String sSNMP = regex.substring(start + 1, index);
        start=index;

        jtHostList.setValueAt(sHost,row,PageDataDB.iHostList_Host);
        jtHostList.setValueAt(new CtrlPage(sTmpIP,row),row,PageDataDB.iHostList_IP);
        jtHostList.setValueAt(sTmpSN,row,PageDataDB.iHostList_SN);
        jtHostList.setValueAt(sTmpCN,row,PageDataDB.iHostList_CN);
        // Seeds the last-event time for this serial with the load time, so ReplyTaskForSNMP
        // forwards only events newer than the moment the list was loaded.
        iAutoLoadCtrl=1;        
        Calendar cal=Calendar.getInstance();
        PageDataDB.lLastEventTime[PageDataDB.SNToNo(sTmpSN)]=cal.getTimeInMillis();

        if (!sSNMP.equals("")){
          // A non-empty saved setting overwrites the leading characters of the stored SNMP buffer
          // for the serial; an empty field leaves the buffer unchanged.
          PageDataDB.sbSNMPSet[PageDataDB.SNToNo(sTmpSN)].replace(0,sSNMP.length(),sSNMP);
        }
        System.out.println("sTmpSN:"+PageDataDB.sbSNMPSet[PageDataDB.SNToNo(sTmpSN)]);
        row++;
      }
      br.close(); // 關閉檔案
      br=null;
      fr.close(); // 關閉檔案
      fr=null;
      // Selects row 0 and refreshes so the first loaded controller becomes current. An
      // IOException, such as a missing file, skips this and leaves the blank table.
      jtHostList.setRowSelectionInterval(0,0);
      System.out.println("Set Def Row :"+jtHostList.getSelectedRow());
      CtrlChangeRefresh();
      // Get Capability Event Log Support ability.
      PageDataDB.GetCapability(PageDataDB.sSN);      
    }catch(IOException ioException){
      System.out.println("LoadCtrlList IOException");
    }
  }


  public void AutoCheckUpdate(){
    StringBuffer sTmp=new StringBuffer(512);
    StringBuffer sUpdates=new StringBuffer(4096);
    String sOSName = System.getProperties().getProperty("os.name");
    String sModel="";
    String sSN="";
    boolean bHaveUpdates=false;

    System.out.println("Start check update.");
    try{
      DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
      // do not resolve external entities of the downloaded document
      factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
      factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
      factory.setExpandEntityReferences(false);
      DocumentBuilder builder = factory.newDocumentBuilder();
      Document doc = builder.parse("http://updates.example/support/update2.xml");
      doc.normalize();
      Element root = doc.getDocumentElement();

      // The five lists are read in parallel with one index j, so the j-th SystemCode, BootCode,
      // BIOS and EFI nodes must belong to the j-th RAIDShield node.
      NodeList rgNodes = root.getElementsByTagName("RAIDShield");
      NodeList scNodes = root.getElementsByTagName("SystemCode");
      NodeList bcNodes = root.getElementsByTagName("BootCode");
      NodeList bsNodes = root.getElementsByTagName("BIOS");
      NodeList efiNodes = root.getElementsByTagName("EFI");

      for (int i=0;i<PageDataDB.iMaxHosts;i++){
        sSN=jtHostList.getValueAt(i,PageDataDB.iHostList_SN).toString().trim();
        if (!sSN.equals("")){
          sModel=PageDataDB.GetModelName(sSN).trim();
          // Replaces this one model name with a fixed alias before matching, since model names are
          // looked for in the XML element names.
          if (sModel.equals("RAID Card")){sModel="TROY";}
          sTmp.delete(0,sTmp.length()); 
          for (int j=0;j<rgNodes.getLength();j++){
            // parent node names the OS, grandparent node names the model
            if (sOSName.indexOf(rgNodes.item(j).getParentNode().getNodeName())!=-1){
              if (sModel.indexOf(rgNodes.item(j).getParentNode().getParentNode().getNodeName())!=-1){
                if (!rgNodes.item(j).getChildNodes().item(1).getFirstChild().getNodeValue().equals(PageDataDB.sVer)){
                  sTmp.append("   ");
                  sTmp.append("RAIDShield have new version "+rgNodes.item(j).getChildNodes().item(1).getFirstChild().getNodeValue()+"\n");
                  bHaveUpdates=true;
                } 
                if (!scNodes.item(j).getChildNodes().item(1).getFirstChild().getNodeValue().equals(PageDataDB.GetFW_Version(sSN))){
                  sTmp.append("   ");
                  sTmp.append("System code have new version "+scNodes.item(j).getChildNodes().item(1).getFirstChild().getNodeValue()+"\n");
                  bHaveUpdates=true;
                }
                if (!bcNodes.item(j).getChildNodes().item(1).getFirstChild().getNodeValue().equals(PageDataDB.GetBC_Version(sSN))){
                  sTmp.append("   ");
                  sTmp.append("BOOT code have new version "+bcNodes.item(j).getChildNodes().item(1).getFirstChild().getNodeValue()+"\n");
                  bHaveUpdates=true;
                }
                if (!bsNodes.item(j).getChildNodes().item(1).getFirstChild().getNodeValue().equals(PageDataDB.GetBIOS_Version(sSN))){
                  sTmp.append("   ");
                  sTmp.append("BIOS have new version "+bsNodes.item(j).getChildNodes().item(1).getFirstChild().getNodeValue()+"\n");
                  bHaveUpdates=true;
                } 
                if (!efiNodes.item(j).getChildNodes().item(1).getFirstChild().getNodeValue().equals(PageDataDB.GetEFI_Version(sSN))){
                  sTmp.append("   ");
                  sTmp.append("EFI have new version "+efiNodes.item(j).getChildNodes().item(1).getFirstChild().getNodeValue()+"\n");
                  bHaveUpdates=true;
                }                
              }
            }
          }
          // Each controller with at least one difference adds a block headed by its model and
          // serial; controllers with no differences add nothing.
          if (!sTmp.toString().trim().equals("")){
            sUpdates.append("Controller : "+sModel+" ( "+sSN+" )\n");
            sUpdates.append(sTmp);  
            sUpdates.append("\n");
          }
        }
      }
      if (bHaveUpdates){
        dlgAutoCheckUpdate dlgAutoUpdate=new dlgAutoCheckUpdate(null,"Auto Online Check Update",true);
        Point myPt=getLocation();
        dlgAutoUpdate.setLocation(myPt.x+100,myPt.y+100);
        dlgAutoUpdate.jtaMsg.setText(sUpdates.toString());
        dlgAutoUpdate.setVisible(true);


      }
    }
    catch(Exception e){
      e.printStackTrace();
    }
  }

    

    public void jbtAddSystem_actionPerformed(ActionEvent actionEvent) {
         // Refreshes the local address before scanning, then stops the finder thread for the
         // duration of IssueEcho and lets it run again afterwards.
         PageDataDB.TakeLocalIP();

         dlgServer srv =new dlgServer(this,"Add Server",true);
         srv.jtMainHostList=jtHostList;
         Point Location = this.getLocation();
         srv.setLocation(Location.x + 25, Location.y + 100);
         PageDataDB.bFinderThreadStop=true;
         srv.IssueEcho();
         PageDataDB.bFinderThreadStop=false;
         // On a successful add the event view is cleared, the list saved and the new controller
         // refreshed; the flag is then reset for the next add.
         if (PageDataDB.bAddController==true)
         {
            ClearEventLog();
                   System.out.println("jbtAddSystem_actionPerformed : ClearEventLog.");
            SaveCtrlList();
             StatusRefresh(PageDataDB.sSN);
         }
         
         PageDataDB.bAddController=false;
        
         CtrlChangeRefresh();
    }


    public void jbtAddSystem_mousePressed(MouseEvent mouseEvent) {
        // The selected state only gives pressed feedback while the mouse button is down;
        // mouseReleased clears it.
        jbtAddSystem.setSelected(true);
    }


    public void jbtAddSystem_mouseReleased(MouseEvent mouseEvent) {
        jbtAddSystem.setSelected(false);
    }


    public void jbtRemoveSystem_actionPerformed(ActionEvent actionEvent) {
        
         // Does nothing without a selected row. A row with a serial asks for confirmation first;
         // an empty row is removed without asking.
         if (jtHostList.getSelectedRow()>=0)

            {
                if (!jtHostList.getValueAt(jtHostList.getSelectedRow(), PageDataDB.iHostList_SN).toString().trim().equals("")){
                    // A return of 1 is JOptionPane.NO_OPTION and cancels the removal.
                    if (JOptionPane.showConfirmDialog(this, 
                                                      Langs.sLangs[1][Langs.Main_RemoveCheck], 
                                                      "Remove Controller",
                                                      JOptionPane.YES_NO_OPTION)==1)
                    return;
                
                    jmShutdown.setVisible(false);
                }

              
                int iX = jtHostList.getSelectedRow();
                // the removed controller's in-band poll stops
                ((CtrlPage) jtHostList.getValueAt(iX, PageDataDB.iHostList_IP)).poll.cancel();
                // Removing a row and appending a blank one keeps the table at iMaxHosts rows. The
                // blank row's width (8 or 6 values) matches the header layout chosen in jbInit.
                dmHostList.removeRow(jtHostList.getSelectedRow()) ;
   
                if(Customer.getCustomer()==Customer.CUSTOMER.CalDigit){
                    dmHostList.addRow(new Object[] {"", "", "", "", "", "", "", ""});
                }else{
                    dmHostList.addRow(new Object[] {"", "", "", "", "", ""});
                }
                // like every blank row, the appended one holds a CtrlPage in the IP column; the
                // rows below the removed one moved up, so their CtrlPages poll their new row
                jtHostList.setValueAt(new CtrlPage("", PageDataDB.iMaxHosts - 1), PageDataDB.iMaxHosts - 1, PageDataDB.iHostList_IP);
                for (int i = iX; i < PageDataDB.iMaxHosts; i++)
                    ((CtrlPage) jtHostList.getValueAt(i, PageDataDB.iHostList_IP)).setRow(i);
                ClearEventLog();
               System.out.println("jbtRemoveSystem_actionPerformed : ClearEventLog.");
                // Selects the row above the removed one, or row 0 if the first row was removed,
                // and makes it current before saving and refreshing.
                if (iX>0) iX--;
                jtHostList.setRowSelectionInterval(iX,iX);

                PageDataDB.GuiSrvIpAddr=jtHostList.getValueAt(jtHostList.getSelectedRow(), PageDataDB.iHostList_IP).toString();
                PageDataDB.sSN=jtHostList.getValueAt(jtHostList.getSelectedRow(), PageDataDB.iHostList_SN).toString();
                
                 jpCtrl.iLastDiskNo=0;
                
                 // Save into disk
                 SaveCtrlList();
                 
                 CtrlChangeRefresh(); //refresh GUI table page
            }

    }


    public void jbtRemoveSystem_mousePressed(MouseEvent mouseEvent) {
        jbtRemoveSystem.setSelected(true);
    }


    public void jbtRemoveSystem_mouseReleased(MouseEvent mouseEvent) {
        jbtRemoveSystem.setSelected(false);
    }



    public void jbtSetMirror_actionPerformed(ActionEvent actionEvent) {
       Point Location = this.getLocation();

       // A PwdCheck result of 0 means the password was not accepted, and the mirror window is not
       // opened.
       if (PageDataDB.PwdCheck(Location) == 0) return;

       frmAdvMirror frmST = new frmAdvMirror(this);
       frmST.setLocation(Location.x + 25, Location.y + 25);
       frmST.setName("Stroage Mirror");
       frmST.setTitle(PageDataDB.sTitle + PageDataDB.sVer + " Storage Mirror @ " + PageDataDB.GuiSrvIpAddr + " - " + PageDataDB.sSN);
       frmST.setVisible(true);

        // Any exception from the refresh after the mirror window is shown is printed and ignored.
        try {
            StatusRefresh(PageDataDB.sSN);        
        }catch (Exception e) {System.out.println(e);};
    }

 
    
    public void jbtCreateArray_actionPerformed(ActionEvent actionEvent) {

       Point Location = this.getLocation();

       if (PageDataDB.PwdCheck(Location) == 0) return;

        boolean bIssueCmd=false;
        CmdQueue tmpCmdQue;
        
        // Before the create dialog opens, this scans arrays 1 to iMaxArrays for the first one
        // whose RAID status is neither 1 nor 2, whose capacity is non-zero, that has no members
        // and that is not the source of any of the eight snapshots. At most one command is sent
        // per click.
        for (int iX = 1; iX <= PageDataDB.iMaxArrays; iX++) {
           bIssueCmd=false;

           if (PageDataDB.GetRAIDStatus(PageDataDB.sSN, iX)!=1 && PageDataDB.GetRAIDStatus(PageDataDB.sSN, iX)!=2){
               if (PageDataDB.GetCapacity(PageDataDB.sSN, iX)!=0 && PageDataDB.HaveMember(PageDataDB.sSN, iX)==0){
                 bIssueCmd=true;
                 for (int iY=1; iY<=8; iY++){
                     if (PageDataDB.GetShotSoruceArrayNo(PageDataDB.sSN, iY)==iX) {
                      System.out.println("Fail raid "+iX+" : have shot "+iY+".");
                             bIssueCmd=false;
                            }
                 }
               }
           }
           if (bIssueCmd==true){
               tmpCmdQue = new CmdQueue();

               CmdQueue.NewTimestamp();
               tmpCmdQue.NewCommand(PageDataDB.GuiSrvIpAddr, PageDataDB.sSN, 1,1,1);

               // Fill the command bytes of the queued entry in place
               byte[] bCmd = (byte[]) tmpCmdQue.dmQueue.getValueAt(CmdQueue.iRows, 5);
               // The buffer of the entry just queued is filled in place: 0xFF, 0, 0, 0x1B, one
               // argument byte, then the array number.
               bCmd[0] = (byte)0xFF;
               bCmd[1] = 0;
               bCmd[2] = 0;
               bCmd[3] = (byte)0x1B;
               bCmd[4] = 1;
               bCmd[5] = (byte)iX;

            dlgProgressCheck dlg =new dlgProgressCheck(null,"",true);
            dlg.iCmdQueue=tmpCmdQue;
            dlg.iCheckType=1;
            dlg.lnTimestamp=CmdQueue.GetTimestamp();
            dlg.iCmdCount=1;

            dlg.setLocation(Location.x + 50, Location.y + 50);

            dlg.setVisible(true);

            // The controller page is re-read only when the progress dialog reports success; the
            // loop then ends either way.
            if (dlg.bCmdCheck==true) PageDataDB.PageRefresh(PageDataDB.GuiSrvIpAddr, PageDataDB.sSN,Location);

               break;
           }


        }

        // The create dialog is modal; StatusRefresh runs after it closes so the new arrays appear
        // at once.
        frmCreateArray frmDA = new frmCreateArray(this,"",true);
        frmDA.setName("Create Array");
        frmDA.setTitle(PageDataDB.sTitle+ PageDataDB.sVer + " Create Array @ "+PageDataDB.GuiSrvIpAddr+" - "+ PageDataDB.sSN );
        frmDA.setLocation(Location.x+ 25, Location.y + 0);
        frmDA.setVisible(true);
        
        StatusRefresh(PageDataDB.sSN);
    }


    public void jbtCreateArray_mousePressed(MouseEvent mouseEvent) {
        jbtCreateArray.setSelected(true);
    }


    public void jbtCreateArray_mouseReleased(MouseEvent mouseEvent) {
        jbtCreateArray.setSelected(false);
    }



 public void jbtDeleteArray_actionPerformed(ActionEvent actionEvent) {
       Point Location = this.getLocation();

       if (PageDataDB.PwdCheck(Location) == 0) return;

       // Modal delete dialog for the current controller; the view is refreshed after it closes.
       frmDeleteArray frmDA = new frmDeleteArray(this,"",true);
       frmDA.setName("Deltet Array");
       frmDA.setTitle(PageDataDB.sTitle+ PageDataDB.sVer + " Delete Array @ "+PageDataDB.GuiSrvIpAddr+" - "+ PageDataDB.sSN );
       frmDA.setLocation(Location.x+ 25, Location.y + 25);
       frmDA.setVisible(true);
       
       StatusRefresh(PageDataDB.sSN);
      
    }


    public void jbtDeleteArray_mousePressed(MouseEvent mouseEvent) {
        jbtDeleteArray.setSelected(true);
    }


    public void jbtDeleteArray_mouseReleased(MouseEvent mouseEvent) {
        jbtDeleteArray.setSelected(false);
    }

    public void jbtSettings_actionPerformed(ActionEvent actionEvent) {
       
        Point Location = this.getLocation();
        if (PageDataDB.PwdCheck(Location) == 0) return;

       frmSettings frmS = new frmSettings(this,"",true);
       frmS.setName("Settings");
       frmS.setTitle(PageDataDB.sTitle+ PageDataDB.sVer + " Preference @ "+PageDataDB.GuiSrvIpAddr+" - "+ PageDataDB.sSN );
       frmS.setLocation(Location.x+ 25, Location.y + 25);
       frmS.setVisible(true);
      
       
        // After the modal settings dialog closes, the view is refreshed and the controller list
        // rewritten, which also stores the current SNMP settings.
        StatusRefresh(PageDataDB.sSN);
            SaveCtrlList();

    }

    

    public void jbtSettings_mousePressed(MouseEvent mouseEvent) {
        jbtSettings.setSelected(true);
    }


    public void jbtSettings_mouseReleased(MouseEvent mouseEvent) {
        jbtSettings.setSelected(false);
    }


    public void jbtEmail_actionPerformed(ActionEvent actionEvent) {
       Point Location = this.getLocation();
       if (PageDataDB.PwdCheck(Location) == 0) return;
       
       // Modal e-mail dialog; unlike the other toolbar actions, no refresh follows it.
       frmEmail frmE = new frmEmail(this,"",true);
       frmE.setName("Email");
       frmE.setTitle(PageDataDB.sTitle+ PageDataDB.sVer + " Email @ "+PageDataDB.GuiSrvIpAddr+" - "+ PageDataDB.sSN );
       frmE.setLocation(Location.x+ 25, Location.y + 25);
       frmE.setVisible(true);
    }
 
    
    public void jbtEmail_mousePressed(MouseEvent mouseEvent) {
        jbtEmail.setSelected(true);
    }


    public void jbtEmail_mouseReleased(MouseEvent mouseEvent) {
        jbtEmail.setSelected(false);
    }


    public void jbtAdvanced_actionPerformed(ActionEvent actionEvent) {
        Point Location = this.getLocation();
       if (PageDataDB.PwdCheck(Location)==0) return;

       // Modal advanced-options dialog, followed by a refresh of the current controller.
       frmAdvanced frmA = new frmAdvanced(this,"",true);
       frmA.setName("Advanced");
       frmA.setTitle(PageDataDB.sTitle+ PageDataDB.sVer + " Option @ "+PageDataDB.GuiSrvIpAddr+" - "+ PageDataDB.sSN );
       frmA.setLocation(Location.x+ 25, Location.y + 25);
       frmA.setVisible(true);
       
       StatusRefresh(PageDataDB.sSN);
     }

    
    public void jbtAdvanced_mousePressed(MouseEvent mouseEvent) {
        jbtAdvanced.setSelected(true);
    }


    public void jbtAdvanced_mouseReleased(MouseEvent mouseEvent) {
        jbtAdvanced.setSelected(false);
    }


    public void this_componentShown(ComponentEvent componentEvent) {
      // Runs on every componentShown event, not only the first, so MainInit's list loading repeats
      // if the frame is shown again.
      MainInit();
    }


    public void MainInit(){
         // Hands the host table, event model, event table and busy label to PageDataDB statics,
         // which other methods here (for example StatusRefresh through PageDataDB.jtHostList)
         // write through.
         PageDataDB.jtHostList=jtHostList;
         PageDataDB.dmEventList=dmEventList;
         PageDataDB.jtEventList=jtEventList;
         PageDataDB.waitingLabel=waitingLabel;
                     
         // The debug menu is hidden unless the version string is exactly eight characters long.
         if (PageDataDB.sVer.length()!=8) jmDebug.setVisible(false);
   
        // Three customer values see the language menu; all others have it hidden.
        switch(Customer.getCustomer()){
            case Accusys:
            case Maxtronic:
            case yano:
            jmLangsSelect.setVisible(true);
            break;
        default:
            jmLangsSelect.setVisible(false);
        }

        jmLocalHelpCenter.setVisible(false);
        jmOnlineCheck.setVisible(false);

        // Help items start hidden and are turned on per customer. Two values load the saved
        // controller list automatically and hide the manual Load item, and one value also hides
        // the clear-log item.
        switch(Customer.getCustomer()){
            case Accusys:
                jmLocalHelpCenter.setVisible(true);
                break;
            case CalDigit:
                jmLocalHelpCenter.setVisible(true);
                jmOnlineCheck.setVisible(true);
                jmLoadCtrlList.setVisible(false);

                LoadCtrlList();
                break;
            case STARLine:
                jmLoadCtrlList.setVisible(false);
                LoadCtrlList();
                break;
            case yano:
                jmLocalHelpCenter.setVisible(true);
		jmClearLog.setVisible(false);
                jmCtrlManualAdd.setVisible(true);
                break;
        }
          PageDataDB.TakeLocalIP();
    }


    public void jmLocalHelpCenter_actionPerformed(ActionEvent actionEvent) {

        // Opens help by launching an external command chosen from the customer value and the
        // os.name text (Mac, Window, Linux). Any other OS, or a customer without help, runs
        // nothing.
        String osName = System.getProperties().getProperty("os.name");
        String userDir = System.getProperties().getProperty("user.dir");

        Runtime runtime = Runtime.getRuntime();

        String encodeReplace="";

        System.out.println("sOSname : " + osName);
        System.out.println("sUserDir : " + userDir);

        try
        {
        switch(Customer.getCustomer()){
            case Accusys:
                if ( osName.indexOf("Mac") != -1 )
                {
                    // Spaces in the working directory are encoded as %20 only on macOS, where the
                    // path becomes part of a file URL.
                    encodeReplace=userDir.replace(" ", "%20");
                   runtime.exec("open file://" + encodeReplace + "/Help/Index.html");
                }
                else if( osName.indexOf("Window") != -1 )
                {
                  runtime.exec("C:\\Program Files\\Internet Explorer\\iexplore.exe file://" + userDir + "/Help/Index.html");
                }
                else if ( osName.indexOf("Linux") != -1 )
                {
                  runtime.exec("firefox file://" + userDir + "/Help/Index.html");

                }

                break;
            case CalDigit:
                if ( osName.indexOf("Mac") != -1 )
                {
                    runtime.exec("open http://www.support-one.example/faq.asp");
                }
                else if( osName.indexOf("Window") != -1 )
                {
                    runtime.exec("rundll32 url.dll,FileProtocolHandler  http://www.support-one.example/faq.asp");
                }
                else if ( osName.indexOf("Linux") != -1 )
                {
                    runtime.exec("firefox  http://www.support-one.example/faq.asp");

                }
                break;
            case yano:
                if ( osName.indexOf("Mac") != -1 )
                {
                    runtime.exec("open http://www.support-two.example/products/manual.pdf");
                }
                else if( osName.indexOf("Window") != -1 )
                {
                    runtime.exec("rundll32 url.dll,FileProtocolHandler  http://www.support-two.example/products/manual.pdf");
                }
                else if ( osName.indexOf("Linux") != -1 )
                {
                    runtime.exec("firefox  http://www.support-two.example/products/manual.pdf");

                }
                break;

                default:
                break;
                }
        System.out.println("Call Help!");
        }
         catch (Exception e)
        {
              e.printStackTrace();
        }
    }


    public void jmOnlineCheck_actionPerformed(ActionEvent actionEvent) {
        // The online check dialog needs a selected controller; without one a warning is shown
        // instead.
        if (!PageDataDB.sSN.equals("")){
            dlgOnlineCheck onlineChk = new dlgOnlineCheck(null, "Online Check Update", true);
            Point Location = this.getLocation();
            onlineChk.setLocation(Location.x, Location.y + 25);
            onlineChk.setVisible(true);

        }else {
                      JOptionPane.showConfirmDialog(this,
                                                  "Please selected controller first.",
                                                  "Online Check Update",
                                                  JOptionPane.DEFAULT_OPTION);
        }
    }

    
        public void jmOnlineRegister_actionPerformed(ActionEvent actionEvent) {
            Point Location = this.getLocation();

        //for ready, check loging
        if (!PageDataDB.sSN.equals("") && !PageDataDB.GetModelName(PageDataDB.sSN).equals("")  ){
                
               // A password is asked for only when none is stored for this serial; a failed or
               // cancelled check ends the action.
               if (PageDataDB.sPwd[PageDataDB.SNToNo(PageDataDB.sSN)].equals("")) {
                    
                        dlgPasswordCheck pwdCheck = new dlgPasswordCheck();
                        pwdCheck.setTitle(PageDataDB.sTitle+ PageDataDB.sVer + " Password Check @ "+PageDataDB.GuiSrvIpAddr+" - "+ PageDataDB.sSN );
                        pwdCheck.setLocation(Location.x+ 100, Location.y + 100);
                        pwdCheck.setVisible(true);

                        if (pwdCheck.bPwdCheckPass==false) return;
                        pwdCheck.dispose();

                        pwdCheck = null; //for release resource.

                }

            // A registration status of 1 means the controller is already registered, so the dialog
            // is not opened.
            if(PageDataDB.GetRegStatus(PageDataDB.sSN) ==1){
                    System.out.println("Registered");
                        JOptionPane.showConfirmDialog(this,
                                                    "The controller already registered.",
                                                    "Online Register",
                                                    JOptionPane.DEFAULT_OPTION);
                        return;
            }

                dlgRegister register = new dlgRegister(null, "Online Register @ "+PageDataDB.GuiSrvIpAddr+" - "+PageDataDB.sSN, true);
                Point location1 = this.getLocation();
                register.setLocation(location1.x + 100, location1.y + 80);
                register.setVisible(true);
        }else{
                      JOptionPane.showConfirmDialog(this,
                                                  "Please selected controller first.",
                                                  "Online Register",
                                                  JOptionPane.DEFAULT_OPTION);
        }
    }


    public void jmDebugCmd_actionPerformed(ActionEvent actionEvent) {

        System.out.println("gc()");
        // The debug command only asks the JVM to run garbage collection.
        Runtime.getRuntime().gc();
    }


    public void jmLoadCtrlList_actionPerformed(ActionEvent actionEvent) {
        LoadCtrlList();
    }

    
    public void jmLangsEn_actionPerformed(ActionEvent actionEvent) {
        try {
            // Writes the chosen language to ./Log/LangsSetting.txt and tells the user the change
            // needs a restart. The message word order follows the current language type; a write
            // failure is only logged.
            File aFile = new File("Log");
            if (!aFile.exists()) {
                aFile.mkdir();
            }
            aFile = null;
            FileWriter aFileWriter = new FileWriter("./Log/LangsSetting.txt", false);
            aFileWriter.write("Langs = en" + '\n');
            aFileWriter.close();
            aFileWriter = null;
            if(PageDataDB.iLangsType==1) {
                JOptionPane.showConfirmDialog(this,
                                                  Langs.sLangs[1][Langs.Main_ChangeDLMsg1] +Langs.sLangs[1][Langs.Main_ChangeDLMsg] + " " +PageDataDB.sTitle + ".",
                                                  Langs.sLangs[1][Langs.Main_ChangeDL],
                                                  JOptionPane.DEFAULT_OPTION);
            }else {
                JOptionPane.showConfirmDialog(this,
                                                  Langs.sLangs[1][Langs.Main_ChangeDLMsg1] +PageDataDB.sTitle + " "+Langs.sLangs[1][Langs.Main_ChangeDLMsg],
                                                  Langs.sLangs[1][Langs.Main_ChangeDL],
                                                  JOptionPane.DEFAULT_OPTION);
            }
        }
        catch (IOException x) {
            System.out.println("SaveEventLog IOException");
            x = null; //將這個Exception釋放
        }
    }


    public void jmLangsJP_actionPerformed(ActionEvent actionEvent) {
        try {
            File aFile = new File("Log");
            if (!aFile.exists()) {
                aFile.mkdir();
            }
            aFile = null;
            FileWriter aFileWriter = new FileWriter("./Log/LangsSetting.txt", false);
            // Same as the English handler but writes "jp" and uses the Japanese-specific message
            // text.
            aFileWriter.write("Langs = jp" + '\n');
            aFileWriter.close();
            aFileWriter = null;
            if(PageDataDB.iLangsType==1) {
                    JOptionPane.showConfirmDialog(this,
                                                  Langs.sLangs[1][Langs.Main_ChangeDLMsg2] +Langs.sLangs[1][Langs.Main_ChangeDLMsg] + " " +PageDataDB.sTitle + ".",
                                                  Langs.sLangs[1][Langs.Main_ChangeDL],
                                                  JOptionPane.DEFAULT_OPTION);
            }else {
                    JOptionPane.showConfirmDialog(this,
                                                  Langs.sLangs[1][Langs.Main_ChangeDLMsg2] +PageDataDB.sTitle + " "+Langs.sLangs[1][Langs.Main_ChangeDLMsg],
                                                  Langs.sLangs[1][Langs.Main_ChangeDL],
                                                  JOptionPane.DEFAULT_OPTION);
            }
        }
        catch (IOException x) {
            System.out.println("SaveEventLog IOException");
            x = null; //將這個Exception釋放
        }
    }
}
