package velrifen;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.table.TableCellRenderer;
import velrifen.rs1.Customer;

/**
 * Main window whose labels, menu items and tables are refilled from PageDataDB for the selected
 * host each time StatusRefresh runs.
 */
public class frmMain extends JFrame {

    JMenuItem jmShutdown = new JMenuItem();
    JMenuItem jmDumpControllerLog = new JMenuItem();

    jpController jpCtrl = new jpController();

    JPanel jpArray = new JPanel();


    //Create a "CustomRenderer" instance.
    TableCellRenderer CtmRenderer1 = new CustomRenderer1();

    TableCellRenderer CtmRenderer2 = new CustomRenderer2();


    //Create a "JComponentCellRenderer" instance.
    JComponentCellRenderer CtmCmpRenderer2 = new JComponentCellRenderer();


    //Create a "JComponentCellEditor" instance.
    JComponentCellEditor CtmCellEditor1 = new JComponentCellEditor();


    //Label 內容
    JLabel jlName = new JLabel();
    JLabel jlSerialNo = new JLabel();
    JLabel jlModelName = new JLabel();
    JLabel jlMemory = new JLabel();
    JLabel jlFW_Version = new JLabel();
    JLabel jlBootCode_Version = new JLabel();
    JLabel jlBIOS_Version = new JLabel();
    JLabel jlEFI_Version = new JLabel();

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
    JLabel jlFan3LB = new JLabel();
    JLabel jlFan3 = new JLabel();
    JLabel jlFan4LB = new JLabel();
    JLabel jlFan4 = new JLabel();

    //Nickname
    JLabel jlNickname = new JLabel();

    //Power panel with battery labels
    JPanel jpPower = new JPanel();
    JLabel jlBatteryCapacityLB = new JLabel();
    JLabel jlBatteryCapacity = new JLabel();
    JLabel jlBatteryTempLB = new JLabel();
    JLabel jlBatteryTemp = new JLabel();

    JLabel jlTemperatureSysLB = new JLabel();
    JLabel jlTemperatureSys = new JLabel();
    JLabel jlTemperatureSys2LB = new JLabel();
    JLabel jlTemperatureSys2 = new JLabel();
    JLabel jlTemperatureSys3LB = new JLabel();
    JLabel jlTemperatureSys3 = new JLabel();

    JLabel jlLinkLane = new JLabel();
    JLabel jlLinkSpeed = new JLabel();

    /**
     * Redraws every status area for the host with serial sSN. A host counts as usable only when
     * the serial is not blank, its host status is 1, it has at most 2 failed commands and it
     * reports a non-blank model name. Otherwise the toolbar is disabled and the disk panel is
     * reset with an empty serial. sSN must not be null, since it is trimmed straight away.
     */
    public void StatusRefresh(String sSN) {
        boolean fFlag = false;
        // A host with 3 or more failed commands is treated like an offline host, even when its
        // status is still 1.
        if ( !sSN.trim().equals("") && PageDataDB.GetHostStatus(sSN) == 1 && PageDataDB.GetHostCmdFailCnt(sSN) <= 2 && !PageDataDB.GetModelName(sSN).trim().equals("") ) {
            fFlag = true;
            Toolbar_Enable();
            // A selected row of -1 would make the table calls below throw, so the row update runs
            // only when a row is selected.
            if (jtHostList.getSelectedRow() >= 0) {
	    	    	if (!jtHostList.getValueAt(jtHostList.getSelectedRow(), PageDataDB.iHostList_SN).equals("")) {
	    	            //Green light
	    	            jtHostList.setValueAt(PageDataDB.imgGreen, jtHostList.getSelectedRow(), PageDataDB.iHostList_Net);
	    	            //Change panel
	    	            if (PageDataDB.GetModelName(sSN).trim().equals("A12S2-PS")) {
	    	            	// Checking the count first keeps getComponent(0) from throwing on an
	    	            	// empty panel. The swap runs only while jpCtrl is the panel being
	    	            	// shown, so repeated refreshes do not swap it again.
	    	            	if (jpArray.getComponentCount() != 0) {
	    	            		if (jpArray.getComponent(0) == jpCtrl) {
	    	            			ChangeJCPTRL();
	    	            		}
	    	            	}
	    	            }
	    	            PageDataDB.jtHostList.setValueAt(Langs.sLangs[1][Langs.Main_Connected], PageDataDB.jtHostList.getSelectedRow(),PageDataDB.iHostList_Status);
	    	    	}
            }
        	// iOperation is reset before DiskInit so the disk panel starts from its idle state for
        	// this host.
        	jpCtrl.iOperation = 0;
            jpCtrl.DiskInit(sSN);
        }else{
            Toolbar_Disable();

            // An empty serial makes the disk panel show no host.
            jpCtrl.iOperation = 0;
            jpCtrl.DiskInit("");
        }

        // Everything up to the closing brace of this block runs only for a usable host.
        if (fFlag) {
            // The shutdown item is enabled or disabled by the same rule in both branches. The
            // pattern value decides only whether the item is shown at all.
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
            if (PageDataDB.GetModelName(PageDataDB.sSN).trim().equals("A16D-PA") || PageDataDB.GetModelName(PageDataDB.sSN).trim().equals("A24D-PA") || PageDataDB.GetModelName(PageDataDB.sSN).trim().equals("SA-8808D") || PageDataDB.GetModelName(PageDataDB.sSN).trim().equals("SA-6608D")) {
                // Only the listed model names get an (A)/(B) suffix. A mode value other than 0 or
                // 1 leaves the model label as it was on the previous refresh.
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

            // Link speed values other than 0 to 2 leave the label unchanged from the last refresh.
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
            // Lane counts outside 0, 1, 2, 4, 8, 16 and 32 leave the label unchanged.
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

            // Sensor index 1 is the controller temperature shown in the main label. Model branches
            // below may relabel it or read other indices.
            jlTemperature.setText(Integer.toString( PageDataDB.GetTemperature(sSN, 1)) + " ℃");

            // The battery labels are made visible again here because a branch below may have
            // hidden them on an earlier refresh.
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
                // Element temperatures come from sensor indices 11, 12 and 13.
                jlTemperatureSys.setText(Integer.toString( PageDataDB.GetTemperature(sSN, 11)) + " ℃");

                jlTemperatureSys2LB.setText("Element (2) Temp. :");
                jlTemperatureSys2.setText(Integer.toString( PageDataDB.GetTemperature(sSN, 12)) + " ℃");

                jlTemperatureSys3LB.setText("Element (3) Temp. :");
                jlTemperatureSys3.setText(Integer.toString( PageDataDB.GetTemperature(sSN, 13)) + " ℃");

                jlFan1LB.setText("Element (1) Fan :");
                // Each element shows two fans: indices 1 and 5 for element 1, 2 and 6 for element
                // 2, and 3 and 7 for element 3.
                jlFan1.setText(Integer.toString(PageDataDB.GetFanSpeed(sSN, 1)) + " rpm" + " / " + Integer.toString(PageDataDB.GetFanSpeed(sSN, 5)) + " rpm");

                jlFan2LB.setText("Element (2) Fan :");
                jlFan2.setText(Integer.toString(PageDataDB.GetFanSpeed(sSN, 2)) + " rpm" + " / " + Integer.toString(PageDataDB.GetFanSpeed(sSN, 6)) + " rpm");

                jlFan3LB.setText("Element (3) Fan :");
                jlFan3.setText(Integer.toString(PageDataDB.GetFanSpeed(sSN, 3)) + " rpm" + " / " + Integer.toString(PageDataDB.GetFanSpeed(sSN, 7)) + " rpm");

                jlPower1.setText(PageDataDB.GetPowerStatus(sSN, 1).trim());
                // A "Failed" power status is shown as Disconnected. That element's temperature and
                // fans are then zeroed, so stale readings are not shown for an absent element.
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
                // Fan (C) is read from index 3 and shown only when there is no heat sink.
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

                // Models in this inner list get a fourth fan and three power supplies. The
                // remaining models in the branch get two supplies. Of those, the two models in the
                // next test also drop fan 3.
                if (!(PageDataDB.GetModelName(sSN).trim().equals("A24S-PA") || PageDataDB.GetModelName(sSN).trim().equals("A24D-PA") || PageDataDB.GetModelName(sSN).trim().equals("SA-8808D") || PageDataDB.GetModelName(sSN).trim().equals("SA-8808S") || PageDataDB.GetModelName(sSN).trim().equals("HDPro24"))) {
                    // The only difference between the two branches below is that fan 3 is hidden
                    // here.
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

                // Backplane IDs 13 and 14 have three fan positions. Any other ID uses the two-fan
                // right/left layout.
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

                    // This model shows only fans 1 and 2, even on the three-fan backplanes.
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


                // Backplane 13 alone uses the single-supply layout. ID 14 falls to the right/left
                // dual-supply layout below.
                if (PageDataDB.GetBackPlanID(sSN) == 13) {
                    jlPower1LB.setText(Langs.sLangs[1][Langs.Main_PowerSupply] + " :");
                    jlPower1LB.setVisible(true);
                    jlPower1.setVisible(true);

                    jlPower2LB.setVisible(false);
                    jlPower2.setVisible(false);
                    jlPower3LB.setVisible(false);
                    jlPower3.setVisible(false);

                    if (PageDataDB.GetModelName(sSN).trim().equals("A08S-PS")) {
                        // A value of 1 means one supply slot. The two flags pick which supply's
                        // status to show, and if both are 1 the second supply overwrites the
                        // first. A value of 2 shows both supplies as (L) and (R). Any other value
                        // leaves supply 1 visible with its last text.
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

                // This reads the backplane ID of the globally selected serial. IDs 4 and 255 share
                // one layout, as do 13 and 254. Any other ID shows two backplane temperatures from
                // indices 4 and 5.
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

                    // When a heat sink is fitted, fan (C) is not shown.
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
                // This label is overwritten two lines below, so what is shown is the backplane
                // temperature from index 3.
                jlTemperatureSysLB.setText(Langs.sLangs[1][Langs.Main_BPTemperature] + " A :");
                jlTemperatureSys.setText(Integer.toString( PageDataDB.GetTemperature(sSN, 4)) + " ℃");

                jlTemperatureSysLB.setText(Langs.sLangs[1][Langs.Main_BPTemperature] + " :");
                jlTemperatureSys.setText(Integer.toString( PageDataDB.GetTemperature(sSN, 3)) + " ℃");

                // Backplane 13 has top, bottom and optional centre fans. Any other ID has right
                // and left fans.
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
                for (int i = 1; i <= 8; i++) {
                    for (int j = 0; j <= jtSnapshot.getColumnCount() - 1; j++) {
                        jtSnapshot.setValueAt("", i - 1, j);
                    }

                    jtSnapshot.setValueAt("  " + Integer.toString(i), i - 1, 0);

                    // Status 2 and status 6 both show Split with the split time in column 6.
                    // Unknown status codes leave the status cell blank.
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
                            // The slice-name lookup takes a zero-based array index, which is why 1
                            // is subtracted. A null name falls back to the plain "Array n Slice m"
                            // text.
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
                        // A progress value of 255 means there is no progress to show, so the cell
                        // is blanked. Other values go on a 0 to 100 bar.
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
                // Column 0 holds the 1-based row number. Every other column is blanked before it
                // is refilled.
                for (int j = 0; j < jtMirrorSource.getColumnCount(); j++) {
                    if (j == 0) {
                        jtMirrorSource.setValueAt(String.valueOf(i + 1), i, j);
                    } else {
                        jtMirrorSource.setValueAt("", i, j);
                    }
                }

                if (i <= 7) {
                    // The 0x00, 0x01, 0x10 and 0x20 codes get text. Any other code is shown as its
                    // raw number.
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
                    // Target rows 8 to 15 map to target entries 0 to 7, so row 9 reads entry 1.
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

                // Entries with status 0x00 are available and get no source, target or progress
                // cells.
                if (i <= 7) {
                    if (PageDataDB.GetMirrorSStatus(sSN, i) != 0x00) {
                        new UIDInfo();
                        MirrorInfo sourceInfo = new MirrorInfo();

                        int sourceArray = PageDataDB.GetMirrorSSourceArrayNumber(PageDataDB.sSN, i);
                        // For a source entry, the local host is the source and the target serial
                        // comes from the mirror data.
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
                        // A progress bar is shown only while the status is 0x01 (Sync.). Any other
                        // status blanks column 4.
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
                        // For a target entry the roles swap: the remote serial is the source and
                        // the local host is the target.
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
            // This branch runs only when the model name is blank, and it clears the host
            // information labels.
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

                        // The status text picks which version label shows Updating. "System" is
                        // tested first, then "Boot", then "BIOS/EFI", so a status containing more
                        // than one of these uses the first match. Under the customer check, the
                        // network cell keeps its value instead of the wheel icon.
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

                    // Every label is made visible again with blank text and the generic "#n"
                    // captions, so the next host starts from a full layout.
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


                    // This blanks all 8 snapshot rows and all 16 mirror rows, including column 0,
                    // so no row numbers remain.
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

}
