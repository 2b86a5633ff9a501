package velrifen;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.Calendar;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;

import velrifen.InBandAPI.InBandProgressBar;
import velrifen.rs1.Customer;

public class frmMain extends JFrame
{
	protected dlgAboutBox dlgabout = new dlgAboutBox(this);
	Calendar cEventCale1 = Calendar.getInstance();
	static dlgEnvInfo envInfo = new dlgEnvInfo();
	JPanel contentPane;
	JMenu jmUpdate = new JMenu();
	JMenuItem jmShutdown = new JMenuItem();
	JMenuItem jmDumpControllerLog = new JMenuItem();
	JMenu jmUpdateExpanderMenu = new JMenu();
	JMenuItem[] jmUpdateExpanderCode = new JMenuItem[7];
	jpController jpCtrl = new jpController();
	static jpController2 jpCtrl2 = new jpController2();
	static dlgDiskInfo diskTable = new dlgDiskInfo();
	JButton jbtCreateArray = new JButton();
	JButton jbtDeleteArray = new JButton();
	JButton jbtSettings = new JButton();
	JButton jbtMirror = new JButton();
	JButton jbtEmail = new JButton();
	JButton jbtAdvanced = new JButton();
	JPanel jpController = new JPanel();
	public static JPanel jpInfo = new JPanel();
	JPanel jpArray = new JPanel();
	JPanel jpArrayHead = new JPanel();
	JPanel jpMirrorSource = new JPanel();
	JLabel waitingLabel = new JLabel(Langs.sLangs[1][Langs.pb_Msg_Wait]);
	JTabbedPane jtpInfo = new JTabbedPane();
	JPanel jpSoftware = new JPanel();
	JPanel jpHardware = new JPanel();
	JPanel jpDrive = new JPanel();
	JScrollPane jspDriveviewer = new JScrollPane();
	JPanel jpPower = new JPanel();
	JPanel jpPCIe = new JPanel();

	void jMenuFileExit_actionPerformed(ActionEvent event)
	{
		dispose();
		System.exit(0);
	}

	void jmCtrlManualAdd_actionPerformed(ActionEvent event)
	{
		dlgServer2 server = new dlgServer2(this, "Manual Add Controller", true);
		// The dialog writes into the main host list directly; the result is then read through
		// PageDataDB.bAddController.
		server.jtMainHostList = jtHostList;
		Point location = getLocation();
		server.setLocation(location.x + 25, location.y + 100);
		server.setVisible(true);
		if (PageDataDB.bAddController)
		{
			jtHostList.setValueAt(PageDataDB.GetNickName(PageDataDB.sSN), jtHostList.getSelectedRow(),
					PageDataDB.iHostList_CN);
			SaveCtrlList();
		}
		// The flag is cleared whether or not the add went through, so the next dialog starts from
		// false.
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
		dlgabout.setLocation(location.x + 120, location.y + 120);
		dlgabout.setModal(true);
		dlgabout.setVisible(true);
	}

	public void jrShowArray_actionPerformed(ActionEvent event)
	{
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
		jpCtrl.iShowKind = 1;
		jpCtrl.DiskSetting(1);
	}

	public void jtHostList_mouseClicked(MouseEvent event)
	{
	}

	public void jtHostList_mouseReleased(MouseEvent event)
	{
		System.out.println("jtHostList_mouseReleased : " + jtHostList.getSelectedRow());
		CtrlChangeRefresh();
	}

	public void jtHostList_keyReleased(KeyEvent event)
	{
		System.out.println("jtHostList_keyReleased : " + jtHostList.getSelectedRow());
		CtrlChangeRefresh();
		// Keyboard selection also refreshes the controller capability, which mouse selection does
		// not.
		PageDataDB.GetCapability(PageDataDB.sSN);
	}

	public void CtrlChangeRefresh()
	{
		// No row is selected (-1), so the IP and SN columns cannot be read; nothing changes.
		if (jtHostList.getSelectedRow() < 0)
		{
			return;
		}
		PageDataDB.GuiSrvIpAddr = jtHostList.getValueAt(jtHostList.getSelectedRow(), PageDataDB.iHostList_IP).toString();
		PageDataDB.sSN = jtHostList.getValueAt(jtHostList.getSelectedRow(), PageDataDB.iHostList_SN).toString();
		jpCtrl.iLastDiskNo = 0;
		// another controller was selected: drop the event log of the previous one
		if (!PageDataDB.sSN.equals(PageDataDB.sCurrentSN))
		{
			PageDataDB.sCurrentSN = "";
			PageDataDB.bBreakEventPartition = true;
			PageDataDB.bWaitEventPartition = true;
			ClearEventLog();
			waitingLabel.setVisible(true);
			jtEventList.setEnabled(false);
			System.out.println("CtrlChangeRefresh : ClearEventLog : Clear Current SN.");
		}
		// A blank serial means the row has no reachable controller, so the wait indicator, network
		// and status cells and the shutdown item are cleared instead of polling.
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
			// The page is reloaded on selection when nothing is cached yet (blank serial number)
			// or the host is marked disconnected (status 0).
			if (PageDataDB.GetSerialNumber(PageDataDB.sSN).trim().equals("")
					|| PageDataDB.GetHostStatus(PageDataDB.sSN) == 0)
			{
				PageDataDB.PageRefresh(PageDataDB.GuiSrvIpAddr, PageDataDB.sSN, new Point(0, 0));
			}
		}
		if (PageDataDB.InternalTest())
		{
			// The mirror source panel is enabled only on 460SC-class controllers that report
			// capability bit 0x2; the same test guards jbtMirror in Toolbar_Enable.
			if (PageDataDB.isSupport460SC(PageDataDB.sSN) && (PageDataDB.GetCapability(PageDataDB.sSN) & 2) == 2)
			{
				jpMirrorSource.setEnabled(true);
			}
			else
			{
				jpMirrorSource.setEnabled(false);
			}
		}
		ChangeJCPTRL();
	}

	// Switches between the classic controller panel and the enclosure view (460SC / A12S2-PS)
	private void ChangeJCPTRL()
	{
		// Both containers are emptied first because each branch adds a different set of children;
		// if this were skipped, switching controller models would leave the old view's panels in
		// place.
		jpArray.removeAll();
		jpDrive.removeAll();
		// Controllers that are not 460SC-class and not A12S2-PS get the classic fixed-position
		// layout and no expander update menu.
		if (!PageDataDB.isSupport460SC(PageDataDB.sSN) && !PageDataDB.GetModelName(PageDataDB.sSN).equals("A12S2-PS"))
		{
			jmUpdate.remove(jmUpdateExpanderMenu);
			jpArray.setLayout(null);
			jpCtrl.setLayout(null);
			jpCtrl.setBounds(10, 40, 700, 300);
			jpArray.setBounds(10, 320, 600, 300);
			jpArray.add(jpCtrl);
			jpArray.add(jpArrayHead);
			jpInfo.remove(envInfo);
			jtpInfo.setBounds(new Rectangle(306, 19, 349, 284));
			jtpInfo.add(jpSoftware, Langs.sLangs[1][Langs.Main_Firmware]);
			jtpInfo.add(jpHardware, Langs.sLangs[1][Langs.Main_Hardware]);
			jtpInfo.add(jpPower, Langs.sLangs[1][Langs.Main_Power]);
			jtpInfo.add(jpPCIe, "PCIe");
			// For CalDigit the hardware tabs are nested under jpController with the controller
			// info as the first tab; other customers embed the tab pane inside jpInfo.
			if (Customer.getCustomer() != Customer.CUSTOMER.CalDigit)
			{
				jpInfo.add(jtpInfo);
			}
			else
			{
				jtpInfo.insertTab(Langs.sLangs[1][Langs.Main_Controller], null, jpInfo, null, 0);
				jtpInfo.setSelectedIndex(0);
				// Only one Swing parent is allowed, so envInfo is taken off jpController before
				// jtpInfo is put there; without this the two panels would pile up when the view
				// switches back and forth.
				jpController.remove(envInfo);
				jpController.add(jtpInfo);
			}
			jpDrive.setLayout(new FlowLayout());
			jpDrive.add(jspDriveviewer);
			jspDriveviewer.getViewport().add(jtDriveviewer);
		}
		else
		{
			// The in-band command is queued and run to completion here, before the enclosure IDs
			// and bay counts below are read.
			InBandProgressBar bar = new InBandProgressBar(this);
			bar.addCmd(PageDataDB.GuiSrvIpAddr, PageDataDB.sSN, (byte) 1, (byte) 1, (byte) 0);
			bar.CommandFinsh();
			jmUpdate.add(jmUpdateExpanderMenu);
			jmUpdate.setEnabled(false);
			// offer an expander update entry for every enclosure that has bays
			for (int expander = 1; expander < 8; expander++)
			{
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
			jpCtrl2.stepUpdate();
			envInfo.Update();
			diskTable.Update();
			jpInfo.remove(jtpInfo);
			envInfo.add(jpPCIe, "PCIe");
			envInfo.setBounds(275, 20, 380, 280);
			if (Customer.getCustomer() != Customer.CUSTOMER.CalDigit)
			{
				jpInfo.add(envInfo);
			}
			else
			{
				envInfo.setPreferredSize(new Dimension(370, 350));
				envInfo.insertTab(Langs.sLangs[1][Langs.Main_Controller], null, jpInfo, null, 0);
				envInfo.setSelectedIndex(0);
				// Mirror of the classic branch: jtpInfo is taken off jpController before envInfo
				// goes in, so only one info panel is shown at a time.
				jpController.remove(jtpInfo);
				jpController.add(envInfo);
			}
			jpDrive.setLayout(new GridLayout(1, 1));
			jpDrive.add(diskTable);
			jpArray.setLayout(new GridLayout(1, 1));
			jpArray.add(jpCtrl2);
		}
		jpArray.updateUI();
		jpDrive.updateUI();
		envInfo.updateUI();
		contentPane.updateUI();
	}

	public void Toolbar_Enable()
	{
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
		// Rows are cleared up to iMaxDisks, not just to the current bay count, so a model with
		// fewer bays shows no leftover rows from a larger one.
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
			default:
				break;
		}
		for (int slot = 1; slot <= bayCount; slot++)
		{
			// Slot numbering is shifted by GetBayNumberR only for these four models, and only when
			// ctrl mode and mode status are both 1; e.g. slot 3 with an offset of 8 is shown as
			// 11.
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
			// Slot status is parsed as hex; 0 and 8 count as off-line, anything else as on-line.
			if (Integer2.parseInt(PageDataDB.GetSlotStatus(PageDataDB.sSN, slot), 16) != 0
					&& Integer2.parseInt(PageDataDB.GetSlotStatus(PageDataDB.sSN, slot), 16) != 8)
			{
				jtDriveviewer.setValueAt("On-line", slot - 1, 1);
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
				// The column layout depends on the customer: Accusys and Maxtronic have version at
				// 4, type at 5 and size at 6; CalDigit puts type at 4; the rest put version at 4.
				// Size is at 5 for everyone but Accusys and Maxtronic.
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
				long volume = PageDataDB.GetDiskVolume(PageDataDB.sSN, slot);
				// Unless the unit code is 2, volume is counted in MB and shown as whole GB once it
				// reaches 1024, e.g. 2048000 gives "2000 GB" and 900 stays "900 MB". Unit 2 means
				// the value is already in GB.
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
		// Events are fetched only when a row is selected, a current serial is set and the row's
		// own serial is not blank.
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
		for (int row = 0; row <= jtHostList.getRowCount() - 1; row++)
		{
			String host = jtHostList.getValueAt(row, PageDataDB.iHostList_Host).toString();
			String ipAddr = jtHostList.getValueAt(row, PageDataDB.iHostList_IP).toString();
			String serial = jtHostList.getValueAt(row, PageDataDB.iHostList_SN).toString();
			if (!serial.equals(""))
			{
				// When the command-fail count passes iMaxCommandFail the host is marked
				// disconnected and shown red on every poll; the event is sent only on the first
				// such poll.
				if (PageDataDB.GetHostCmdFailCnt(serial) > PageDataDB.iMaxCommandFail)
				{
					// report the disconnect only once, while the host is still shown as connected
					if (jtHostList.getValueAt(row, PageDataDB.iHostList_Net).equals(" O")
							|| jtHostList.getValueAt(row, PageDataDB.iHostList_Net).equals(PageDataDB.imgGreen))
					{
						cEventCale1 = Calendar.getInstance();
						PageDataDB.SSender.SendEvent(host, ipAddr, PageDataDB.GetModelName(serial), serial,
								cEventCale1.getTime().toString(), Langs.sLangs[1][Langs.Main_DisconnectedMsg]);
					}
					PageDataDB.SetHostStatus(serial, 0);
					jtHostList.setValueAt(PageDataDB.imgRed, row, PageDataDB.iHostList_Net);
					jtHostList.setValueAt(Langs.sLangs[1][Langs.Main_Disconnected], row, PageDataDB.iHostList_Status);
					ClearEventLog();
					System.out.println("Polling : ClearEventLog.");
				}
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
}
