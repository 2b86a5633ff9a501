package velrifen;

import static velrifen.Langs.*;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.util.Timer;

import javax.swing.BorderFactory;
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
import javax.swing.ListSelectionModel;
import javax.swing.OverlayLayout;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellRenderer;
import velrifen.rs1.Customer;

public class frmMain extends JFrame {
	boolean bBorderPaint = false;
	Dimension dmLB = new Dimension(160,30);
	Dimension dmDA = new Dimension(150,30);
    int iEventMinRows = 14;
    TableCellRenderer CtmRenderer1 = new CustomRenderer1();
    TableCellRenderer CtmRenderer2 = new CustomRenderer2();
    JLabel waitingLabel = new JLabel(sLangs[1][pb_Msg_Wait]);
    Timer tmPolling = new Timer();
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
	JMenuItem jmUpdateExpanderCode[] = new JMenuItem[7];
    JPanel jpToolbar = new JPanel();
    JToolBar jtbMain = new JToolBar();
    jpController jpCtrl = new jpController();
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
    public static JPanel jpInfo = new JPanel();
    JPanel jpArray = new JPanel();
    JPanel jpArrayHead = new JPanel();
    JPanel jpSnapshot = new JPanel();
    JPanel jpMirrorSource = new JPanel();
    JPanel jpEventList = new JPanel();
    JScrollPane jspHostList = new JScrollPane();
    DefaultTableModel dmDriveviewer = new DefaultTableModel() {
        // No cell of the drive model can be edited by the user.
        public boolean isCellEditable(int row, int column) {  
             return false;  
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
    JLabel jlFW_Version = new JLabel();
    JLabel jlFW_VersionLB = new JLabel();
	JLabel jlBootCode_VersionLB = new JLabel();
	JLabel jlBootCode_Version = new JLabel();
	JLabel jlBIOS_VersionLB = new JLabel();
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
    //Component initialization
    private void jbInit() throws Exception  {
        contentPane = (JPanel) this.getContentPane();
        contentPane.setLayout(flowLayout3);
        this.setSize(760, 700);
        jmFile.setText(sLangs[1][Main_File]);
        jmExit.setText(sLangs[1][Main_Exit]);
        jmExit.addActionListener(new frmMain_jMenuFileExit_ActionAdapter(this));
        jmHelp.setText(sLangs[1][Main_Help]);
        // With language type 2 the title goes before the "About" word; otherwise it goes after it.
        if (PageDataDB.iLangsType == 2)
        	jmAbout.setText(PageDataDB.sTitle + " " + sLangs[1][Main_About]);
        else
        	jmAbout.setText(sLangs[1][Main_About] + " " + PageDataDB.sTitle);
        // These Dimension objects are shared by every label and value field. They must be resized
        // here, before the labels below take them as preferred size.
        if (Customer.getCustomer() == Customer.CUSTOMER.CalDigit) {
        	bBorderPaint = true;
        	dmLB.setSize(150,30);
        	dmDA.setSize(140,30);
        }
        jmAbout.addActionListener(new frmMain_jMenuHelpAbout_ActionAdapter(this));
        jlToolBarSpace.setPreferredSize(new Dimension(5, 23));
        jlToolBarSpace.setText(" ");
        // A font style of 1 is bold, and 11 is the point size for every toolbar button.
        jbtAddSystem.setFont(new java.awt.Font(jbtAddSystem.getFont().toString(), 1, 11));
        jbtAddSystem.setBorderPainted(bBorderPaint);
        jbtAddSystem.setHorizontalTextPosition(SwingConstants.CENTER);
        jbtAddSystem.setMargin(new Insets(0, 5, 0, 5));
        if (Customer.getCustomer() == Customer.CUSTOMER.CalDigit) {
        	jbtAddSystem.setText("Scan Controller");
        	// This window size is not final; for CalDigit it is replaced by 1050 x 720 near the
        	// end of jbInit.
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
        if (Customer.getCustomer() == Customer.CUSTOMER.CalDigit) {
        	jbtAdvanced.setText("Advanced");
        	jbtEmail.setText("      " + sLangs[1][Main_Email] + "      ");
        }
        jbtAdvanced.setVerticalTextPosition(SwingConstants.BOTTOM);
        jbtAdvanced.addActionListener(new frmMain_jbtAdvanced_actionAdapter(this));
        jbtAdvanced.addMouseListener(new frmMain_jbtAdvanced_mouseAdapter(this));
        // The content pane's preferred size is 800 x 800, while the window itself is sized
        // separately by the setSize calls.
        contentPane.setBorder(null);
        contentPane.setPreferredSize(new Dimension(800, 800));
        jtpController.setBorder(null);
        jtpController.setPreferredSize(new Dimension(680, 350));
        jpController.setLayout(flowLayout6);
        jpHostList.setLayout(flowLayout5);
        jspHostList.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        jspHostList.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
        jspHostList.setPreferredSize(new Dimension(680, 180));
        jpHostList.setPreferredSize(new Dimension(710, 200));
        jpController.setBorder(null);
        jpController.setPreferredSize(new Dimension(710, 370));
        // The table's preferred height of 2000 is far taller than its 180-high scroll pane, which
        // keeps the vertical scrollbar active.
        jtHostList.setPreferredSize(new Dimension(680, 2000));
        jtHostList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        jtHostList.setDefaultRenderer(Object.class, CtmRenderer1);
        // Non-CalDigit uses a null layout on jpInfo, so only the setBounds rectangles on its
        // labels place them. CalDigit uses FlowLayout, which ignores those bounds and uses the
        // preferred sizes from dmLB and dmDA.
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
        // OverlayLayout stacks waitingLabel and the event scroll pane in the same area.
        // waitingLabel is added first, so it is painted on top. Its alignment of 0.5/0.4 places
        // the spinner near the centre, and it stays hidden until shown.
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
        // Menu labels are 1-based ("Expander 1".."Expander 7"), while array slots and the index
        // passed to the adapter are 0-based (0..6). The array holds exactly 7 entries.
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
	    // Disabling the event table stops the user from selecting or editing log rows; the table
	    // only displays rows.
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
        // CalDigit gives the battery label and value fixed sizes of their own instead of the
        // shared dmLB/dmDA.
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
        this.addComponentListener(new frmMain_this_componentAdapter(this));
        jpToolbar.setBorder(null);
        jpToolbar.setPreferredSize(new Dimension(750, 65));
        jpToolbar.setLayout(flowLayout4);
        flowLayout4.setAlignment(FlowLayout.LEFT);
        flowLayout4.setHgap(8);
        // Language type 2 uses a narrower 2-pixel gap so the toolbar buttons still fit on one row.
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
	    // jspMirroSource's scroll policies are set a second time here, and these later values
	    // replace those set above.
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
        // On macOS the About item is not placed in the Help menu.
        if (!AppMain.MAC_OS_X)
        	jmHelp.add(jmAbout);
        // The listed customers get the manual-add item in the Controller menu. They also get the
        // local help center when not running web-based; any other customer falls through with
        // nothing added.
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
        // CalDigit puts a spacer before the toolbar buttons and needs a taller bar (78 instead of
        // 65). It also gets the online check and register entries in Help.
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
        // waitingLabel must be added before jspEventList so the spinner stays above the table in
        // the overlay.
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
        // These items and buttons start hidden or disabled, and they stay that way until other
        // code enables them.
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
        // Header positions are counted with i so the optional CalDigit columns shift everything
        // after them. Without CalDigit this uses columns 0..5 (Net, Host, IP, Serial, Name,
        // Status). With CalDigit it uses 0..7, with Model at 1 and ASTT at 6, so the table needs
        // at least that many columns.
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
        // Blank every host row up to iMaxHosts. The IP column gets a CtrlPage carrying the row
        // index instead of a string; every other cell gets "".
        for (int i2 = 0; i2 <= PageDataDB.iMaxHosts - 1; i2++)
            for (int i3 = 0; i3 <= jtHostList.getColumnCount() - 1; i3++)
            	if (i3 == PageDataDB.iHostList_IP)
	          			jtHostList.setValueAt(new CtrlPage("", i2), i2, i3);
            	else
	          			jtHostList.setValueAt("", i2, i3);
        // This needs at least one row in jtHostList, otherwise the call throws.
        jtHostList.setRowSelectionInterval(0,0);
        // Drive header count per customer: Drive, Status, Type and Model (4), plus Revision unless
        // CalDigit, plus "Disk Type" for Accusys, Maxtronic or CalDigit, plus Capacity. That gives
        // 7 for Accusys/Maxtronic and 6 for CalDigit and everyone else, matching the counts set
        // here.
        dmDriveviewer.setRowCount(PageDataDB.iMaxDisks);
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
        // i4 advances only when a column is labelled, so the optional Revision and "Disk Type"
        // columns push Capacity to the last index: 6 for Accusys/Maxtronic, 5 otherwise.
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
        // Only the first 8 drive rows are blanked here.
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
	    // With language type 2, auto-resize is turned off, so the snapshot columns keep their
	    // preferred widths and scroll horizontally. The rows are also 30 instead of 32 pixels
	    // high.
	    if (PageDataDB.iLangsType == 2) {
	        jtSnapshot.getTableHeader().setPreferredSize(new Dimension(1040, 18));
	        jtSnapshot.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
	        jtSnapshot.setRowHeight(30);
	    }
        // i is reused from the host list headers and reset to 0 inline. The Source and Backup
        // widths are each set twice, and only the later value, 145, takes effect.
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
        // Only the first 8 snapshot rows are blanked here.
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
        // Prefill iEventMinRows (14) blank rows so the event grid is filled before any events
        // arrive.
        for (int i2 = 0; i2 <= iEventMinRows - 1; i2++)
            for (int i3 = 0; i3 <= jtEventList.getColumnCount() - 1; i3++)
	          jtEventList.setValueAt("", i2, i3);
        // FlowLayout places components in the order they are added. CalDigit shows the host list
        // above the toolbar; everyone else shows the toolbar first.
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
      // Non-CalDigit nests the firmware, hardware, power and PCIe tabs inside jpInfo. CalDigit
      // instead moves jpInfo into jtpInfo, and a Swing component added to a second container is
      // removed from the first. jtpInfo then sits beside the controller tabs at the wider CalDigit
      // sizes.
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
      // Reset the panel's operation, last disk and show-kind state to 0 before DiskInit, matching
      // the "Array" radio button selected just below.
      jpCtrl.iOperation = 0;
      jpCtrl.iLastDiskNo = 0;
      jpCtrl.iShowKind = 0;
      jrShowArray.setSelected(true);
      jpCtrl.DiskInit("");
      System.out.println("General Timer!");
      // All five tasks share the single java.util.Timer thread, so they run one after another off
      // the Swing event thread and a slow task delays the rest. Each starts after 5000 ms, and the
      // periods differ: 60*200+1 = 12001 ms here, then 120002, 2004, 18003 and 22002 ms.
      tmPolling.schedule(new wkPolling1(this), 5*1000, 60*200 + 1);
      tmPolling.schedule(new wkPolling2(this), 5*1000, 60*2000+2);
      tmPolling.schedule(new wkStatusRefresh(this), 5*1000, 2004);
      tmPolling.schedule(new wkEventPolling(this),  5*1000, 30*600+3);
      tmPolling.schedule(new wkEventPollingForSNMP(this),  5*1000, 11*2000 + 2);
  }
}
