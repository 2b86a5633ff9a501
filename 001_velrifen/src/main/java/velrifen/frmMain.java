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

public class frmMain extends JFrame {
	/**
	 * Passes this frame as owner while the frame is still under construction, before the
	 * constructor body has run.
	 */
	protected dlgAboutBox dlgabout = new dlgAboutBox(this);
	boolean bBorderPaint = false;
	int iAutoLoadCtrl=0;
	/**
	 * Fixed size for the label column of the info panels.
	 */
	Dimension dmLB=new Dimension(160 , 30);
	/**
	 * Fixed size for the value column, 10 pixels narrower than the labels.
	 */
	Dimension dmDA=new Dimension(150 , 30);
	
	int iEventMinRows = 14;
	String sLogPath = "./";
	String sEvent;
	/**
	 * Sized up front to hold a full event pool, PageDataDB.iMaxEventPool entries of
	 * PageDataDB.iEventLen characters each, plus 128 spare, so building the event text does not
	 * force repeated regrowth.
	 */
	StringBuffer sbEvent = new StringBuffer(PageDataDB.iMaxEventPool*PageDataDB.iEventLen+128);
	Calendar cEventCale1 = Calendar.getInstance();
	Calendar cEventCale2 = Calendar.getInstance();
	/**
	 * java.util.Timer runs its tasks on its own background thread, not the Swing event thread, so
	 * any task that touches the tables or labels must hand that work back to the event thread.
	 */
	Timer tmPolling = new java.util.Timer();
	/**
	 * Static, so it is shared by every frmMain instance and is built when the class is first
	 * loaded, before any frame exists.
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
	 * Holds up to 7 menu items; the array starts with every slot null until the items are created.
	 */
	JMenuItem[] jmUpdateExpanderCode = new JMenuItem[7];
	JPanel jpToolbar = new JPanel();
	JToolBar jtbMain = new JToolBar();
	jpController jpCtrl = new jpController();
	/**
	 * Static, like envInfo, diskTable, dmHostList and jtHostList: these are created once per class
	 * and shared, not per window.
	 */
	static jpController2 jpCtrl2 = new jpController2();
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
	 * Public and static so code outside this frame can reach the info panel directly.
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
	 * Text comes from Langs.sLangs at field initialization, so the language table must already be
	 * filled before a frmMain is created.
	 */
	JLabel waitingLabel = new JLabel(Langs.sLangs[1][Langs.pb_Msg_Wait]);
	/**
	 * Table size is fixed at construction to PageDataDB.iMaxHosts rows by
	 * PageDataDB.iMaxHostListField columns, so host rows are overwritten in place rather than
	 * appended.
	 */
	public static DefaultTableModel dmHostList = new DefaultTableModel(
			PageDataDB.iMaxHosts, PageDataDB.iMaxHostListField){
    	// Host list cells are display-only; returning false for every row and column blocks
    	// in-place editing even where a component editor would be found.
    	@Override
        public boolean isCellEditable(int a, int b) {
	        return false;
	    }
    };
    public static JTable jtHostList = new JTable(dmHostList){
    	@Override
    	/* Use this to return the correct renderer dynamically, based on row x column. */
	    public TableCellRenderer getCellRenderer(int row, int column){
			    // A renderer set on the column always wins; only when none is set does the lookup
			    // fall through to the table defaults.
			    TableCellRenderer tcr = getColumnModel().getColumn(column).getCellRenderer();
			    if (tcr == null){
			    	// When the column reports Object.class, the class of the value in this very
			    	// cell picks the default renderer, so one column can mix strings, icons or
			    	// components row by row. An empty (null) cell keeps the Object default.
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
		    // Same per-cell lookup as the renderer: a column editor wins, otherwise the editor is
		    // chosen from the cell value's runtime class when the column is typed as Object.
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
     * Created with no rows or columns; columns must be defined before any row data can be shown.
     */
    DefaultTableModel dmDriveviewer = new DefaultTableModel(){
    	@Override
        public boolean isCellEditable(int a, int b) {
	        return false;
	    }
    };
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
     * Starts with 8 empty rows and 7 columns.
     */
    DefaultTableModel dmSnapshot = new DefaultTableModel(8, 7){
    	@Override
        public boolean isCellEditable(int a, int b) {
	        return false;
	    }
    };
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
     * Starts with 16 empty rows and 5 columns.
     */
    DefaultTableModel dmMirroSource = new DefaultTableModel(
    		16, 5){
    	@Override
        public boolean isCellEditable(int a, int b) {
	        return false;
	    }
    };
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
     * Uses iEventMinRows, which is declared above and set to 14 before this initializer runs;
     * field initializers run in declaration order, so moving this field above iEventMinRows would
     * create the table with 0 rows.
     */
    DefaultTableModel dmEventList = new DefaultTableModel(iEventMinRows, 2){
    	@Override
        public boolean isCellEditable(int a, int b) {
	        return false;
	    }
    };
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
	
	/**
	 * Stays null until a polling thread is started.
	 */
	Thread PollingPage = null;

	//Construct the frame
	public frmMain() {
		try {
			// Closing the main window ends the whole JVM, including the polling timer thread and
			// any other threads.
			setDefaultCloseOperation(EXIT_ON_CLOSE);
			// Builds the actual layout; all the components above are only created here, not yet
			// arranged.
			jbInit();
		}
		catch (Exception e) {
			// A failure in jbInit is printed and swallowed, so the constructor still returns and
			// leaves a partly built frame.
			e.printStackTrace();
		}
	}
}
