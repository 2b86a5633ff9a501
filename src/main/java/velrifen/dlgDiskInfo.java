/*
 * Shows drive details for each enclosure as tabs of DiskInfo panels. The constructor creates eight
 * panels up front. Update reads the CtrlPage stored in the selected row of PageDataDB.jtHostList.
 * For each enclosure that reports bays it adds a tab and fills one table row per bay. It removes
 * the tab of an enclosure with no bays while the controller is online.
 */
package velrifen;

import javax.swing.JPanel;
import javax.swing.JTabbedPane;

@SuppressWarnings("serial")
class dlgDiskInfo extends JPanel
{
  JTabbedPane jbodTabbed = new JTabbedPane();
  /**
   * Panels are reused across updates, so a tab added once keeps showing the same table, and later
   * calls overwrite it.
   */
  DiskInfo diskinfo[] = new DiskInfo[8];
  
  public dlgDiskInfo()
  {
    jbodTabbed.setBounds(10, 10, 650, 295);
    add(jbodTabbed);
    setLayout(null);
    
    for(int i = 0 ; i < 8 ; i ++)
    {
      diskinfo[i] = new DiskInfo();
    }
  
  }

  public void Update()
  {
	try {
		for (int k = 0; k < 8; k++) {
			int num = ((CtrlPage) PageDataDB.jtHostList.getValueAt(
					PageDataDB.jtHostList.getSelectedRow(),
					PageDataDB.iHostList_IP)).ctrlPage
					.getBayNumofEnclosure(k);
			// A nonzero bay count fills that enclosure's table; zero sends control to the removal
			// branch below.
			if (((CtrlPage) PageDataDB.jtHostList
					.getValueAt(PageDataDB.jtHostList.getSelectedRow(),
							PageDataDB.iHostList_IP)).ctrlPage
					.getBayNumofEnclosure(k) != 0) {

				// the tab is added only when it does not exist yet
				try {
					// getComponentAt throws when index k is past the current tab count, and that
					// exception is what adds the tab: index 0 becomes RAID and the others JBOD k.
					// A tab that already exists at k is left in place.
					jbodTabbed.getComponentAt(k);
				} catch (Exception e) {
					if (k == 0)
						jbodTabbed.addTab("RAID ", diskinfo[k]);
					else
						jbodTabbed.addTab("JBOD " + k, diskinfo[k]);
				}

				for (int i = 0; i < num; i++) {

					// Column 0 is a label built from the enclosure letter and the 1-based bay
					// number: enclosure k = 1 with bay index i = 2 gives B3.
					diskinfo[k].drivetable.setValueAt(
							String.valueOf((char) (k + 'A')) + (i + 1), i, 0);
					diskinfo[k].drivetable
							.setValueAt(
									((CtrlPage) PageDataDB.jtHostList
											.getValueAt(
													PageDataDB.jtHostList
															.getSelectedRow(),
													PageDataDB.iHostList_IP)).diskInfoPage[k]
											.getDiskState(i).onlineState
											.toString(), i, 1);

					// Columns 2 to 6 are filled only for online bays: type, slot VID, firmware
					// version, disk type, and volume joined to its unit by one space.
					if (((CtrlPage) PageDataDB.jtHostList.getValueAt(
							PageDataDB.jtHostList.getSelectedRow(),
							PageDataDB.iHostList_IP)).diskInfoPage[k]
							.getDiskState(i).onlineState.isOnline()) {
						diskinfo[k].drivetable
								.setValueAt(
										((CtrlPage) PageDataDB.jtHostList
												.getValueAt(
														PageDataDB.jtHostList
																.getSelectedRow(),
														PageDataDB.iHostList_IP)).diskInfoPage[k]
												.getDiskState(i).diskType.toString(),
										i, 2);

						diskinfo[k].drivetable.setValueAt(
								((CtrlPage) PageDataDB.jtHostList.getValueAt(
										PageDataDB.jtHostList.getSelectedRow(),
										PageDataDB.iHostList_IP)).diskInfoPage[k]
										.getSlotVID(i), i, 3);
						diskinfo[k].drivetable
								.setValueAt(
										((CtrlPage) PageDataDB.jtHostList
												.getValueAt(
														PageDataDB.jtHostList
																.getSelectedRow(),
														PageDataDB.iHostList_IP)).diskInfoPage[k]
												.getSlotFwVersion(i), i, 4);

						diskinfo[k].drivetable.setValueAt(
								((CtrlPage) PageDataDB.jtHostList.getValueAt(
										PageDataDB.jtHostList.getSelectedRow(),
										PageDataDB.iHostList_IP)).diskInfoPage[k]
										.getDiskType(i), i, 5);
						diskinfo[k].drivetable.setValueAt((new StringBuilder())
								.append(((CtrlPage) PageDataDB.jtHostList.getValueAt(
										PageDataDB.jtHostList.getSelectedRow(),
										PageDataDB.iHostList_IP)).diskInfoPage[k]
										.getDiskVolume(i))
								.append(" ")
								.append(((CtrlPage) PageDataDB.jtHostList
										.getValueAt(PageDataDB.jtHostList
												.getSelectedRow(),
												PageDataDB.iHostList_IP)).diskInfoPage[k]
										.getDiskVolumeUnit(i)).toString(), i,
								6);
					} else {
						// Offline bays blank every column from 2 on, so values from an earlier
						// online reading do not stay in the reused table.
						for (int col = 2; col < diskinfo[k].drivetable
								.getColumnCount(); col++)
							diskinfo[k].drivetable.setValueAt("", i, col);
					}
				}
			} else if (((CtrlPage) PageDataDB.jtHostList.getValueAt(
					PageDataDB.jtHostList.getSelectedRow(),
					PageDataDB.iHostList_IP)).isOnline()) {
				// Removal is attempted only while some tab is selected, which needs at least one
				// tab in the pane.
				if (jbodTabbed.getSelectedComponent() != null)
					jbodTabbed.remove(diskinfo[k]);
			}
		}
	} catch (Exception e) {

		// Any exception thrown during the lookups ends the update for the remaining enclosures and
		// only prints an empty line.
		System.out.println();
	}
  }
}
