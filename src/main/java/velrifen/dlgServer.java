/*
 * Shows a picker of storage controllers found by a background finder thread and adds the chosen
 * one to the main host table. IssueEcho blanks the table, starts the scan and shows the dialog.
 * Each mouse or key release on the table runs CtrlRefresh, which fills the password and name
 * fields, picks a picture and enables Add only for rows that carry a serial number. AddServer
 * sends a password command, and a rename command when the name was edited, then waits on a modal
 * progress check. On success it writes the controller into the first empty main-table row, updates
 * the current controller in PageDataDB, and refreshes pages. Add, Cancel and window closing each
 * call closeBroadcast on the finder thread, and most state is shared through static PageDataDB
 * fields.
 */
package velrifen;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ComponentEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.util.Calendar;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellRenderer;

import velrifen.InBandAPI.InBandProgressBar;
import velrifen.rs1.Customer;

public class dlgServer extends JDialog {
	/**
	 * Finder thread for this dialog; it is started only in IssueEcho and told to stop through
	 * closeBroadcast on each exit path.
	 */
	srvFinderThread ssFinderThread = new srvFinderThread();
	/**
	 * Main window host table; it is not created here, so the caller must assign it before
	 * IssueEcho or AddServer run, since both use it.
	 */
	JTable jtMainHostList;
	public boolean bPwdCheck = false;
	TableCellRenderer CtmRenderer2 = new CustomRenderer2();
	/**
	 * Set by AddServer to true only when an empty main-table row was found and filled; it picks
	 * between the warning and the refresh path.
	 */
	boolean bAddToList = false;

	BorderLayout borderLayout1 = new BorderLayout();
	JPanel jpServer = new JPanel();

	JLabel jlPassword = new JLabel();
	JPasswordField jtPassword = new JPasswordField();
	JLabel jlDefaultPassword = new JLabel();

	JLabel jlNickName = new JLabel();
	JTextField jtNickname = new JTextField();
	JButton jbAdd = new JButton();

	JButton jbCancel = new JButton();

	JLabel jlServerPic = new JLabel();

	JScrollPane jScrollPane1 = new JScrollPane();
	/**
	 * Discovered hosts, with one row per possible controller (iMaxHosts) and six columns: host,
	 * IP, serial, controller name, model and bay count. Every cell reports non-editable, so the
	 * table only displays and selects.
	 */
	DefaultTableModel dmHostList = new DefaultTableModel(PageDataDB.iMaxHosts, 6) {
		public boolean isCellEditable(int rowIndex, int colIndex) {
			return false;
		}
	};
	JTable jtAvaHostList = new JTable(dmHostList);

	/**
	 * Any exception from jbInit is printed and swallowed, so the dialog is still built, possibly
	 * half laid out.
	 */
	public dlgServer(Frame frame, String title, boolean modal) {
		super(frame, title, modal);
		try {
			setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public dlgServer() {
		this(new Frame(), "Dialog1", false);
	}

	/**
	 * Builds the layout. jpServer uses absolute positioning (null layout), so every component
	 * relies on the setBounds calls here; one customer branch moves several of them afterwards.
	 */
	private void jbInit() throws Exception {
		this.setTitle("Add Controller");
		this.addWindowListener(new dlgServer_this_windowAdapter(this));
		this.addComponentListener(new dlgServer_this_componentAdapter(this));
		this.setSize(675, 500);
		this.setResizable(false);
		this.getContentPane().setLayout(borderLayout1);
		borderLayout1.setHgap(25);
		borderLayout1.setVgap(25);

		jScrollPane1.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
		jScrollPane1.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
		jScrollPane1.setBounds(new Rectangle(9, 11, 654, 286));
		jtAvaHostList.addMouseListener(new dlgServer_jtAvaHostList_mouseAdapter(this));
		jtAvaHostList.setRowHeight(20);
		jtAvaHostList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		// The fixed preferred size is larger than the viewport, which gives both always-on scroll
		// bars a range to scroll.
		jtAvaHostList.setPreferredSize(new Dimension(880, 2000));
		jtAvaHostList.setGridColor(new Color(217, 217, 217));
		jtAvaHostList.setShowGrid(false);
		jtAvaHostList.addKeyListener(new dlgServer_jtAvaHostList_keyAdapter(this));
		jtAvaHostList.setShowVerticalLines(true);
		jtAvaHostList.getTableHeader().setReorderingAllowed(false);
		// Registered for Object.class, so it applies to every column, because DefaultTableModel
		// reports Object for all of them.
		jtAvaHostList.setDefaultRenderer(Object.class, this.CtmRenderer2);

		jlPassword.setHorizontalAlignment(SwingConstants.RIGHT);
		jlPassword.setHorizontalTextPosition(SwingConstants.CENTER);
		jlPassword.setText(Langs.sLangs[1][Langs.dlgSrv_Password]);
		jlPassword.setBounds(new Rectangle(89, 327, 174, 26));
		jtPassword.setSelectionEnd(8);
		// Caps input at 8 characters, matching the 8 password bytes that AddServer copies into the
		// packet.
		jtPassword.setDocument(new FixedSizePlainDocument(8));
		jtPassword.setBounds(new Rectangle(276, 326, 186, 28));

		jpServer.setPreferredSize(new Dimension(490, 520));

		jlServerPic.setBorder(BorderFactory.createEtchedBorder());
		jlServerPic.setOpaque(true);
		jlServerPic.setHorizontalAlignment(SwingConstants.CENTER);
		jlServerPic.setHorizontalTextPosition(SwingConstants.CENTER);
		jlServerPic.setBounds(new Rectangle(488, 324, 157, 126));

		// Caps input at 15 characters, matching the 15 name bytes copied in AddServer.
		jtNickname.setDocument(new FixedSizePlainDocument(15));
		jtNickname.setBounds(new Rectangle(276, 362, 186, 28));
		
		jlNickName.setHorizontalAlignment(SwingConstants.RIGHT);
		jlNickName.setHorizontalTextPosition(SwingConstants.CENTER);
		jlNickName.setText(Langs.sLangs[1][Langs.dlgSrv_ControllerName]);
		jlNickName.setBounds(new Rectangle(89, 363, 174, 26));

		jbAdd.setBounds(new Rectangle(227, 418, 100, PageDataDB.ButHeight));
		// Stays disabled until CtrlRefresh sees a selected row with a serial number.
		jbAdd.setEnabled(false);
		jbAdd.setPreferredSize(new Dimension(80, 25));
		jbAdd.setText(Langs.sLangs[1][Langs.dlgSrv_Add]);
		jbAdd.addActionListener(new dlgServer_jbAdd_actionAdapter(this));
		
		if(Customer.getCustomer() == Customer.CUSTOMER.CalDigit){
			// The KeyStroke only supplies the key code; setMnemonic gets no modifier from it and
			// uses the platform's own mnemonic key.
			KeyStroke ks = KeyStroke.getKeyStroke(KeyEvent.VK_A, KeyEvent.ALT_MASK);
			jbAdd.setMnemonic(ks.getKeyCode());
		}

		jbCancel.setBounds(new Rectangle(342, 418, 120, PageDataDB.ButHeight));
		jbCancel.setPreferredSize(new Dimension(100, 25));
		jbCancel.setText(Langs.sLangs[1][Langs.dlgSrv_Cancel]);
		jbCancel.addActionListener(new dlgServer_jbCancel_actionAdapter(this));

		if(Customer.getCustomer() == Customer.CUSTOMER.CalDigit){
			KeyStroke ks = KeyStroke.getKeyStroke(KeyEvent.VK_C, KeyEvent.ALT_MASK);
			jbCancel.setMnemonic(ks.getKeyCode());
		}

		jpServer.add(jScrollPane1);
		jScrollPane1.getViewport().add(jtAvaHostList);

		jpServer.add(jlServerPic);

		jpServer.add(jlPassword);
		jpServer.add(jtPassword);

		jpServer.add(jlNickName);
		jpServer.add(jtNickname);

		jpServer.add(jbCancel);
		jpServer.add(jbAdd);

		// Switching to null layout after the adds is fine, because positions come from the bounds
		// set above, not from a layout manager.
		jpServer.setLayout(null);
		this.getContentPane().add(jpServer, BorderLayout.CENTER);
		
		// For this customer the picture moves left, the fields and buttons shift, and an extra
		// label showing the default password is placed under the password field.
		if(Customer.getCustomer() == Customer.CUSTOMER.CalDigit){
			this.setTitle("Acme - RAID Shield - Search & Add Controller");	
			jlServerPic.setOpaque(true);
			jlServerPic.setBounds(new Rectangle(25, 324, 157, 126));
			jlPassword.setBounds(new Rectangle(139, 327, 174, 26));
			jtPassword.setBounds(new Rectangle(326, 326, 186, 28));
			jlNickName.setBounds(new Rectangle(139, 375, 174, 26));
			jtNickname.setBounds(new Rectangle(326, 375, 186, 28));
			jbAdd.setBounds(new Rectangle(313, 418, 102, 30));
			jbCancel.setBounds(new Rectangle(430, 418, 82, 30));
			jlDefaultPassword.setText("( Default Password: 00000000 )");
			jlDefaultPassword.setBounds(new Rectangle(326, 348, 200, 28));	
			jpServer.add(jlDefaultPassword);
		}

		// Column order must match the indexes read in AddServer and CtrlRefresh: 0 host, 1 IP, 2
		// serial, 3 name, 4 model, 5 bay count.
		int iCol;
		iCol = 0;
		jtAvaHostList.getColumnModel().getColumn(iCol).setPreferredWidth(110);
		jtAvaHostList.getColumnModel().getColumn(iCol).setHeaderValue(Langs.sLangs[1][Langs.dlgSrv_Host]);
		iCol++;
		jtAvaHostList.getColumnModel().getColumn(iCol).setHeaderValue(Langs.sLangs[1][Langs.dlgSrv_IP]);
		jtAvaHostList.getColumnModel().getColumn(iCol).setPreferredWidth(100);
		iCol++;
		jtAvaHostList.getColumnModel().getColumn(iCol).setHeaderValue(Langs.sLangs[1][Langs.dlgSrv_SerialNo]);
		jtAvaHostList.getColumnModel().getColumn(iCol).setPreferredWidth(160);
		iCol++;
		jtAvaHostList.getColumnModel().getColumn(iCol).setHeaderValue(Langs.sLangs[1][Langs.dlgSrv_ControllerName2]);
		jtAvaHostList.getColumnModel().getColumn(iCol).setPreferredWidth(150);
		iCol++;
		jtAvaHostList.getColumnModel().getColumn(iCol).setHeaderValue(Langs.sLangs[1][Langs.dlgSrv_Model]);
		jtAvaHostList.getColumnModel().getColumn(iCol).setPreferredWidth(100);
		iCol++;
		jtAvaHostList.getColumnModel().getColumn(iCol).setHeaderValue(Langs.sLangs[1][Langs.dlgSrv_BayNo]);	
		jtAvaHostList.getColumnModel().getColumn(iCol).setPreferredWidth(85);	

	}

	public void jbCancel_actionPerformed(ActionEvent e) {
		// Ends the scan before closing, and resets the shared stop flag so a later finder run
		// starts from false.
		ssFinderThread.closeBroadcast();
		PageDataDB.bFinderThreadStop = false;
		System.out.println("PageDataDB.bFinderThreadStop : "+PageDataDB.bFinderThreadStop);
		this.setVisible(false);
		this.dispose();
	}

	public void jbAdd_actionPerformed(ActionEvent e) {
		AddServer();
	}

	/**
	 * The whole add sequence: validate the selection, store and send the password, optionally
	 * rename, block on a modal progress check, then claim a main-table row and refresh. If the
	 * check fails, nothing is added and the dialog stays open.
	 */
	public void AddServer() {

		String sSN = "";
		String HostIP = "";
		String HostName = "";

		// The scan is ended before any command is sent, even when validation below fails.
		ssFinderThread.closeBroadcast();

		// A row counts as a controller only if its serial column has at least 7 characters. Blank
		// rows, which IssueEcho sets to "", fail this and get the MsgMsg1 warning.
		if (jtAvaHostList.getSelectedRow() >= 0 && jtAvaHostList.getValueAt(jtAvaHostList.getSelectedRow(), 2).toString().length() >= 7) {
			HostName = jtAvaHostList.getValueAt(jtAvaHostList.getSelectedRow(), 0).toString();
			sSN = jtAvaHostList.getValueAt(jtAvaHostList.getSelectedRow(), 2).toString();
			// The literal text "Local" in the IP column stands for this machine and is replaced
			// with PageDataDB.sLocalHostIP.
			if (jtAvaHostList.getValueAt(jtAvaHostList.getSelectedRow(), 1).toString().equals("Local")) {
				HostIP = PageDataDB.sLocalHostIP;
			} else {
				HostIP = jtAvaHostList.getValueAt(jtAvaHostList.getSelectedRow(), 1).toString();
			}
			// Selecting positions 0 to 8 and reading the selected text yields at most the first 8
			// password characters. It gives null when the field is empty, and that null is mapped
			// to "".
			jtPassword.setSelectionStart(0);
			jtPassword.setSelectionEnd(8);
			// Eight spaces are appended so charAt(0) to charAt(7) below always exist. For example,
			// "abc" is stored as "abc" plus 8 spaces, so bytes 8 to 12 of the packet become
			// spaces. The result is kept in the slot SNToNo gives for this serial.
			PageDataDB.sPwd[PageDataDB.SNToNo(sSN)] = (jtPassword.getSelectedText() == null ? "" : jtPassword.getSelectedText()) + "        ";
			Calendar clCal = Calendar.getInstance();
			// Records the current time as this controller's last event time, in the same slot as
			// the password.
			PageDataDB.lLastEventTime[PageDataDB.SNToNo(sSN)] = clCal.getTimeInMillis();
			// Password packet: header followed by the 8 password characters
			CmdQueue cq = new CmdQueue();
			CmdQueue.NewTimestamp();
			cq.NewCommand(HostIP, sSN, 1, 1, 1);
			// The packet is the byte array stored in column 5 of the queue row, and it is filled
			// in place. The header bytes go in 0 to 4, and the 8 password characters go in 5 to
			// 12.
			byte cSSPPacket[] = (byte[]) cq.dmQueue.getValueAt(cq.iRows, 5);
			cSSPPacket[0] = (byte) (0x00);
			cSSPPacket[1] = (byte) (0x00);
			cSSPPacket[2] = (byte) (0x00);
			cSSPPacket[3] = (byte) (0x1D);
			cSSPPacket[4] = (byte) (0x08);
			cSSPPacket[5] = (byte) PageDataDB.sPwd[PageDataDB.SNToNo(sSN)].charAt(0);
			cSSPPacket[6] = (byte) PageDataDB.sPwd[PageDataDB.SNToNo(sSN)].charAt(1);
			cSSPPacket[7] = (byte) PageDataDB.sPwd[PageDataDB.SNToNo(sSN)].charAt(2);
			cSSPPacket[8] = (byte) PageDataDB.sPwd[PageDataDB.SNToNo(sSN)].charAt(3);
			cSSPPacket[9] = (byte) PageDataDB.sPwd[PageDataDB.SNToNo(sSN)].charAt(4);
			cSSPPacket[10] = (byte) PageDataDB.sPwd[PageDataDB.SNToNo(sSN)].charAt(5);
			cSSPPacket[11] = (byte) PageDataDB.sPwd[PageDataDB.SNToNo(sSN)].charAt(6);
			cSSPPacket[12] = (byte) PageDataDB.sPwd[PageDataDB.SNToNo(sSN)].charAt(7);

			// A rename is queued only when the field text differs from the discovered name in
			// column 3.
			if (!jtNickname.getText().equals(jtAvaHostList.getValueAt(jtAvaHostList.getSelectedRow(), 3).toString())) {
				String NickName;

				// Pad to 15 characters for the fixed-size name field
				NickName = jtNickname.getText() + "               ";
				System.out.println("Change Nickname to :" + NickName);

				// Appended to the same queue cq, addressed with the current PageDataDB controller
				// IP and serial.
				cq.NewCommand(PageDataDB.GuiSrvIpAddr, PageDataDB.sSN, 1, 1, 1);
				byte cNickName[] = (byte[]) cq.dmQueue.getValueAt(cq.iRows, 5);
				cNickName[0] = (byte) (0x00);
				cNickName[1] = (byte) (0x01);
				cNickName[2] = (byte) (0x00);
				cNickName[3] = (byte) (0x02);
				cNickName[4] = (byte) (0x10);
				for (int i = 0; i <= 14; i++) {
					cNickName[5 + i] = (byte) NickName.charAt(i);
				}
				// Byte 20 ends the name after the 15 characters placed at 5 to 19.
				cNickName[20] = (byte) (0x00);
			}

			// Modal, so setVisible(true) blocks until the check finishes. Its bCmdCheck then
			// reports whether the queued command succeeded.
			dlgProgressCheck PC = new dlgProgressCheck(null, "", true);
			PC.iCmdQueue = cq;
			PC.iCheckType = 1;
			PC.lnTimestamp = CmdQueue.GetTimestamp();
			PC.iCmdCount = 1;
			PC.setLocation(PageDataDB.iLocX + 50, PageDataDB.iLocY + 50);
			PC.setVisible(true);
			if (PC.bCmdCheck) {
				bAddToList = false;
				// Scans the main table for the first row whose serial column is empty, fills it
				// with this controller, selects it and stops. Later controllers therefore land in
				// the lowest free row.
				for (int i = 0; i <= PageDataDB.iMaxHosts - 1; i++) {
					if (jtMainHostList.getValueAt(i, PageDataDB.iHostList_SN).toString().length() == 0) {
						bAddToList = true;
						// On Linux the network cell gets a text marker instead of the green image.
						if (PageDataDB.sOS.indexOf("Linux") != -1) {
							jtMainHostList.setValueAt("  O", i, PageDataDB.iHostList_Net);
						} else {
							jtMainHostList.setValueAt(PageDataDB.imgGreen, i, PageDataDB.iHostList_Net);
						}
						jtMainHostList.setValueAt(HostName, i, PageDataDB.iHostList_Host);
						// The IP column holds a CtrlPage object rather than a string; GuiSrvIpAddr
						// is read back from it through toString a few lines below.
						CtrlPage cp = new CtrlPage(HostIP, i);
						jtMainHostList.setValueAt(cp, i, PageDataDB.iHostList_IP);
						jtMainHostList.setValueAt(sSN, i, PageDataDB.iHostList_SN);
						jtMainHostList.setValueAt(jtNickname.getText(), i, PageDataDB.iHostList_CN);
						jtMainHostList.setValueAt(Langs.sLangs[1][Langs.Main_Connected], i, PageDataDB.iHostList_Status);
						jtMainHostList.setRowSelectionInterval(i, i);
						System.out.println("Set Def Row :"+jtMainHostList.getSelectedRow());
						System.out.println("jtMainHostList.getSelectedRow() = " + jtMainHostList.getSelectedRow());
						// The newly selected row becomes the current controller in PageDataDB. The
						// later status query and page refresh both use these values.
						PageDataDB.GuiSrvIpAddr = jtMainHostList.getValueAt(jtMainHostList.getSelectedRow(), PageDataDB.iHostList_IP).toString();
						PageDataDB.sSN = jtMainHostList.getValueAt(jtMainHostList.getSelectedRow(), PageDataDB.iHostList_SN).toString();
						PageDataDB.SetHostStatus(sSN, 1);
						PageDataDB.SetHostCmdFail(sSN, 0);
						PageDataDB.bCareEvent = true;
						PageDataDB.bAddController = true;
						break;
					}
				}
				// With no free row in the main table, only a warning is shown; the dialog is still
				// disposed below.
				if (!bAddToList) {
					JOptionPane.showConfirmDialog(null, Langs.sLangs[1][Langs.dlgSrv_MsgMsg2],
							(Langs.sLangs[1][Langs.pb_WARNING] + " : " + Langs.sLangs[1][Langs.dlgSrv_MsgTitle1]),
							JOptionPane.DEFAULT_OPTION);
				} else {
					PageDataDB.bFinderThreadStop = false;
					System.out.println("PageDataDB.bFinderThreadStop : "+PageDataDB.bFinderThreadStop);
					if (!(PageDataDB.sSN == "")) {

						int iRows = 0;
						CmdQueue cq2 = null;

						cq2 = new CmdQueue();
						CmdQueue.NewTimestamp();
						// A separate one-command queue whose packet, filled in bytes 0 to 3, is
						// run through PC2.RunTask directly instead of showing PC2 as a dialog.
						iRows = cq2.NewCommand(PageDataDB.GuiSrvIpAddr, PageDataDB.sSN, 1, 1, 2);
						byte cSSPPacket2[] = (byte[]) cq2.dmQueue.getValueAt(iRows, 5);
						cSSPPacket2[0] = (byte) (0x00);
						cSSPPacket2[1] = (byte) (0x00);
						cSSPPacket2[2] = (byte) (17);
						cSSPPacket2[3] = (byte) (0x00);

						String sTimestamp = null;
						dlgProgressCheck PC2 = new dlgProgressCheck(null, "", true);
						PC2.iCmdQueue = cq2;
						PC2.iCheckType = 17;
						PC2.lnTimestamp = CmdQueue.GetTimestamp();
						PC2.iCmdCount = 1;

						PC2.RunTask();
					}
					// The dialog position is only used as a Point holder; both coordinates are
					// overwritten with the stored PageDataDB location.
					Point pNewPoint = this.getLocation();
					pNewPoint.x = PageDataDB.iLocX;
					pNewPoint.y = PageDataDB.iLocY;

					PageDataDB.PageRefresh(PageDataDB.GuiSrvIpAddr,PageDataDB.sSN, pNewPoint);
					// After the page refresh, one more command for the current controller is sent
					// through an in-band progress bar, and CommandFinsh closes out the sequence.
					InBandProgressBar InBandProgress =  new InBandProgressBar(this);
					InBandProgress.addCmd(PageDataDB.GuiSrvIpAddr,PageDataDB.sSN, (byte) 1, (byte) 1, (byte) 0);
					InBandProgress.CommandFinsh();					
				}
				this.dispose();
			}
		} else {
			JOptionPane.showConfirmDialog(this, Langs.sLangs[1][Langs.dlgSrv_MsgMsg1], (Langs.sLangs[1][Langs.pb_WARNING] + " : "
					+ Langs.sLangs[1][Langs.dlgSrv_MsgTitle1]), JOptionPane.DEFAULT_OPTION);
		}
	}

	/**
	 * Call order matters. Counts are reset and both tables are published to PageDataDB before
	 * every cell is blanked and the scan is started. setVisible comes last, because for a modal
	 * dialog it blocks the caller until the dialog closes.
	 */
	public void IssueEcho() {
		PageDataDB.iHostCount = 0;
		PageDataDB.jtMainHostList = jtMainHostList;
		PageDataDB.jtAvaHostList = jtAvaHostList;
		for (int i = 0; i <= PageDataDB.iMaxHosts - 1; i++) {
			for (int j = 0; j <= jtAvaHostList.getColumnCount() - 1; j++) {
				// Blanks every cell, so no stale row passes the serial-length check in AddServer
				// or the non-empty serial check in CtrlRefresh.
				jtAvaHostList.setValueAt("", i, j);
			}
		}
		ssFinderThread.IssueInBandScan();
		// Starting a thread a second time throws, so IssueEcho is meant to run once per dialog
		// instance.
		ssFinderThread.start();
		this.setVisible(true);
	}

	public void jtAvaHostList_mouseClicked(MouseEvent e) {
	}

	public void jtAvaHostList_keyReleased(KeyEvent e) {
		CtrlRefresh();
	}

	public void jtAvaHostList_mouseReleased(MouseEvent e) {
		CtrlRefresh();
	}

	public void this_componentShown(ComponentEvent e) {
	}

	/**
	 * Runs after each mouse or key release on the table. It clears the fields and picture, fills
	 * them from the selected row, picks a picture from the model text and bay count, and sets
	 * whether Add is enabled.
	 */
	public void CtrlRefresh() {
		
		System.out.println("CtrlRefresh");

		if (jtAvaHostList.getSelectedRow() != -1) {
			jtPassword.setText("");
			jtNickname.setText("");
			jlServerPic.setIcon(null);
			jlServerPic.setText("");
			
			// When PageDataDB.sVer is exactly 8 characters long, a default password is filled in
			// even for rows without a serial; rows with a serial overwrite it below.
			if(PageDataDB.sVer.length() == 8){
				jtPassword.setText("00000000");
			}
			// PageDataDB.iarIsHeatSink and iBP_ID are indexed by table row, so they must stay
			// aligned with the rows of jtAvaHostList.
			System.out.println("iIsHeatSink :"+PageDataDB.iarIsHeatSink[jtAvaHostList.getSelectedRow()]);
			
			if (!jtAvaHostList.getValueAt(jtAvaHostList.getSelectedRow(), 2).toString().equals("")) {
				jtNickname.setText(jtAvaHostList.getValueAt(jtAvaHostList.getSelectedRow(), 3).toString());
				String sModel;
				int iDiskSlots;
				sModel = jtAvaHostList.getValueAt(jtAvaHostList.getSelectedRow(), 4).toString().trim();
				// The bay-count column is parsed as the number of disk slots, which the
				// 61000/61010 and 61100 branches use.
				iDiskSlots = Integer2.parseInt(jtAvaHostList.getValueAt(jtAvaHostList.getSelectedRow(), 5).toString());
				
				// Each selected controller gets a fixed default password text, and one customer
				// gets a different default.
				jtPassword.setText("WANGWANG");				
				if(Customer.getCustomer() == Customer.CUSTOMER.CalDigit){
					jtPassword.setText("00000000");
				}				

				// Picture by slot count, with heat-sink and plain variants. For example, model
				// "61010" with bay "12" and iarIsHeatSink 0 gets the 61010_12 plain image, and any
				// count other than 4, 8 or 12 falls to the 16-slot image.
				if (sModel.equals("61000") || sModel.equals("61010")) {
					switch (iDiskSlots) {
					case 4:
						if(PageDataDB.iarIsHeatSink[jtAvaHostList.getSelectedRow()] == 0){
							jlServerPic.setIcon(PageDataDB.imgCtrl_ACS_61000_4_S);							
						}else{
							jlServerPic.setIcon(PageDataDB.imgCtrl_ACS_61000_4_H_S);
						}
						break;
					case 8:
						if(PageDataDB.iarIsHeatSink[jtAvaHostList.getSelectedRow()] == 0){
							jlServerPic.setIcon(PageDataDB.imgCtrl_ACS_61000_8_S);							
						}else{
							jlServerPic.setIcon(PageDataDB.imgCtrl_ACS_61000_8_H_S);
						}						
						break;
					case 12:
						if(PageDataDB.iarIsHeatSink[jtAvaHostList.getSelectedRow()] == 0){
							jlServerPic.setIcon(PageDataDB.imgCtrl_ACS_61010_12_S);							
						}else{
							jlServerPic.setIcon(PageDataDB.imgCtrl_ACS_61010_12_H_S);
						}
						break;
					default:
						if(PageDataDB.iarIsHeatSink[jtAvaHostList.getSelectedRow()] == 0){
							jlServerPic.setIcon(PageDataDB.imgCtrl_ACS_61010_16_S);							
						}else{
							jlServerPic.setIcon(PageDataDB.imgCtrl_ACS_61010_16_H_S);
						}
						break;
					}
				}else {
					if (sModel.equals("61020")) {	
						// Picture chosen by the row's iBP_ID. A value not listed leaves the
						// picture cleared, because the icon was set to null at the start.
						switch(PageDataDB.iBP_ID[jtAvaHostList.getSelectedRow()]){
							case -2:
								jlServerPic.setIcon(PageDataDB.imgCtrl_ACS_61020_8_Off_S);	
								break;
							case -1:
								jlServerPic.setIcon(PageDataDB.imgCtrl_ACS_61020_4_Off_S);
								break;
							case 13:
								jlServerPic.setIcon(PageDataDB.imgCtrl_ACS_61020_8_S);
								break;
							case 4:
								jlServerPic.setIcon(PageDataDB.imgCtrl_ACS_61020_4_S);
								break;
							case 20:
								jlServerPic.setIcon(PageDataDB.imgCtrl_ACS_61020_4_A_S);
								break;
							case 36:
								jlServerPic.setIcon(PageDataDB.imgCtrl_ACS_61020_4_B_S);
								break;
							case 52:
								jlServerPic.setIcon(PageDataDB.imgCtrl_ACS_61020_4_2_S);
								break;
						}											
					}else {
						// The rest is a chain of exact, case-sensitive string matches on the
						// trimmed model text. A model matching none of them shows no picture, but
						// Add is still enabled.
						if(sModel.equals("A12S-PA") || sModel.equals("A12D-PA")){
							jlServerPic.setIcon(PageDataDB.imgCtrl_61100_12_S);	
							jlServerPic.setText("");
						} else {
							if(sModel.equals("A16S-PA") || sModel.equals("A16D-PA")){
								jlServerPic.setIcon(PageDataDB.imgCtrl_62100_16_S);		
								jlServerPic.setText("");
							} else {
								if(sModel.equals("A24S-PA") || sModel.equals("A24D-PA")){
									jlServerPic.setIcon(PageDataDB.imgCtrl_62100_24_S);
									jlServerPic.setText("");
								} else {
									if(sModel.equals("HDPro24")){
										jlServerPic.setIcon(PageDataDB.imgCalDigit_HDPro24);
										jlServerPic.setText("");
									} else {										
										if(sModel.equals("SA-3378S") || sModel.equals("AS-110E-T")){
											jlServerPic.setIcon(PageDataDB.imgCtrl_62000_SA_3378S_S);
										} else {											
											if(sModel.equals("ACS-62000")){												
												jlServerPic.setIcon(PageDataDB.imgCtrl_62000_CalDigit_R);											
											}else {													
												if(sModel.equals("SA-8808S") || sModel.equals("SA-8808D")){	
													jlServerPic.setIcon(PageDataDB.imgCtrl_SA_8808_24_S);
												}else{	
													if(sModel.equals("SA-6608S") || sModel.equals("SA-6608D")){
														jlServerPic.setIcon(PageDataDB.imgCtrl_SA_6608_16_S);	
													} else{														
														if(sModel.equals("SA-4508S")){
															jlServerPic.setIcon(PageDataDB.imgCtrl_SA_4508_12_S);								
														}else{
															if(sModel.equals("BE800-T")){
																jlServerPic.setIcon(PageDataDB.imgCtrl_UIT_62000_T_8_S);								
															}else{
																if(sModel.equals("DzStor Pro")){	
																	jlServerPic.setIcon(PageDataDB.imgCtrl_Dazzle_DzStorPro_S);								
																}else{
																	if(sModel.equals("SA-4378S") || sModel.equals("AS-110E") || sModel.equals("STARSAS8")){
																		jlServerPic.setIcon(PageDataDB.imgCtrl_62000_SA_4378S_S);								
																	}else{	
																		if(sModel.equals("BE800-R")){
																			jlServerPic.setIcon(PageDataDB.imgCtrl_UIT_62000_R_8_S);			
																		}else{
																			if(sModel.equals("Trusty RAID EX-R")){
																				jlServerPic.setIcon(PageDataDB.imgCtrl_Yano_SA_4378S_S);
																			}else{
																				if(sModel.equals("Trusty RAID EX-T")){
																					jlServerPic.setIcon(PageDataDB.imgCtrl_Yano_SA_3378S_S);		
																				}else{
																					if(sModel.equals("HDPro") || sModel.equals("HDPro 2")){
																						// For these two models the iBP_ID values 13 and 14
																						// choose one image; any other value chooses the
																						// other image.
																						if(PageDataDB.iBP_ID[jtAvaHostList.getSelectedRow()] == 13 || PageDataDB.iBP_ID[jtAvaHostList.getSelectedRow()] == 14){
																							jlServerPic.setIcon(PageDataDB.imgCtrl_62000_CalDigit_S);																			
																						} else{																								
																							jlServerPic.setIcon(PageDataDB.imgCtrl_62000_CalDigit_R_S);		
																						}
																					} else {		
																						if(sModel.equals("A08S-PS")){		
																							jlServerPic.setIcon(PageDataDB.imgCtrl_ACS_A08S_PS_S);								
																						}else{																				
																							if(sModel.equals("HDOne")){
																								jlServerPic.setIcon(PageDataDB.imgCtrl_62000_CalDigit_HDOne_S);	
																							}else{	
																								if(sModel.equals("RAID Card")){
																									jlServerPic.setIcon(PageDataDB.imgCtrl_62000_CalDigit_16_S);
																								}else{
																									if(sModel.equals("ERS8A2-PETT")){
																										jlServerPic.setIcon(PageDataDB.imgCtrl_62000_SA_3378S_S);								
																									}else{																						
																										if(sModel.equals("ERS8A2-PER2")){		
																											jlServerPic.setIcon(PageDataDB.imgCtrl_62000_SA_4378S_S);								
																										}else{
																											if(sModel.equals("61100")){
																												// Slot counts 12 and 16 have their own images; every
																												// other count gets the 24-slot image.
																												switch (iDiskSlots) {
																												case 12:
																													jlServerPic.setIcon(PageDataDB.imgCtrl_ACS_61100_12_H_S);
																													break;
																												case 16:
																													jlServerPic.setIcon(PageDataDB.imgCtrl_ACS_61100_16_H_S);
																													break;
																												default:
																													jlServerPic.setIcon(PageDataDB.imgCtrl_ACS_61100_24_H_S);
																													break;
																												}
																											}else{																							
																												if(sModel.equals("A12S2-PS")){		
																													jlServerPic.setIcon(PageDataDB.imgCtrl_ACS_62200s);								
																												}																												
																											}
																										}
																									}
																								}
																							}
																						}
																					}
																				}
																			}
																		}
																	}
																}
															}											
														}
													}
												}
											}	
										}
									}
								}
							}
						}
					}
				}
				// Reached for any row with a non-empty serial, whether or not a picture was found.
				jbAdd.setEnabled(true);
			}else{
				// A selected but blank row shows no picture and cannot be added.
				jlServerPic.setIcon(null);
				jbAdd.setEnabled(false);
			}
		}else{
			jlServerPic.setIcon(null);
			jbAdd.setEnabled(false);
		}
	}

	/**
	 * Closing the window with its close control ends the scan and resets the stop flag, the same
	 * as Cancel does. DISPOSE_ON_CLOSE then disposes the dialog.
	 */
	public void this_windowClosing(WindowEvent e) {
		ssFinderThread.closeBroadcast();
		PageDataDB.bFinderThreadStop = false;
		System.out.println("PageDataDB.bFinderThreadStop : "+PageDataDB.bFinderThreadStop);
	}

}
