/*
 * Shows one tab per populated enclosure (index 0 labelled "RAID ", others "JBOD n") for the host
 * selected in PageDataDB.jtHostList, each tab holding a DiskMember disk view. stepUpdate refreshes
 * tabs and disk views from that host's CtrlPage and attaches one click listener per disk button. A
 * click records the selected enclosure, disk, array and RAID level, which the getters and
 * isJBOD/isArray then report. Every lookup re-reads the currently selected host row, so the data
 * follows whichever host is selected at call time.
 */
package velrifen;

import java.awt.Dimension;
import java.awt.event.ActionEvent;

import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.SwingConstants;

import velrifen.InBandAPI.LUNMapInfo;

public class jpController2 extends JPanel
{
  Dimension        DefaultSize = new Dimension(680, 360);

  JTabbedPane jbodTabbed = new JTabbedPane();

  DiskMember[] diskmember = new DiskMember[8];

  JPanel[]     jbodPanel  = new JPanel[8];

  boolean stopThread = true;

  private int selectedEnclosureID = 0;

  private int selectedDiskNo      = 0;

  /**
   * Both stay -1 until a disk is clicked.
   */
  private int selectedArrayLevel  = -1;

  private int selectedArrayNo     = -1;

  /**
   * Eight DiskMember views are built up front with null layouts and fixed bounds. Tabs are added
   * later by stepUpdate, not here.
   */
  public jpController2()
  {
    for (int iJbodNo = 0; iJbodNo < 8; iJbodNo++)
    {
      diskmember[iJbodNo] = new DiskMember(iJbodNo);
      jbodPanel[iJbodNo] = new JPanel();

      diskmember[iJbodNo].setLayout(null);
      jbodPanel[iJbodNo].setLayout(null);

      jbodPanel[iJbodNo].add(diskmember[iJbodNo]);

      diskmember[iJbodNo].setBounds(0, 0, 630, 300);
    }

    jbodTabbed.setBounds(10, 10, 655, 300);
    jbodTabbed.setTabPlacement(SwingConstants.TOP);
    this.add(jbodTabbed);
    this.setLayout(null);
  }

  public void stepUpdate()
  {
    int iTotal =0;

    // Does nothing while the selected host is offline.
    if (((CtrlPage) PageDataDB.jtHostList.getValueAt(PageDataDB.jtHostList.getSelectedRow(), PageDataDB.iHostList_IP)).isOnline())
    {
      for (int i = 0; i < 8; i++)
      {
        iTotal= ((CtrlPage) PageDataDB.jtHostList.getValueAt(PageDataDB.jtHostList.getSelectedRow(), PageDataDB.iHostList_IP)).ctrlPage.getBayNumofEnclosure(i);
        // An enclosure reporting zero bays has its tab removed, and a nonzero count adds the tab
        // if it is missing.
        if (iTotal != 0)
        {
          try
          {
            // indexOfComponent returns -1 for a panel not yet in the pane, and getComponentAt(-1)
            // throws. The catch below uses that to add the tab.
            jbodTabbed.getComponentAt(jbodTabbed.indexOfComponent(jbodPanel[i]));
          }
          catch (Exception e)
          {
            if (i == 0)
              jbodTabbed.addTab("RAID ", jbodPanel[i]);
            else
              jbodTabbed.addTab("JBOD " + i , jbodPanel[i]);
          }
          diskmember[i].diskstate.update(selectedDiskNo);
          diskmember[i].update(i);
          {
            int j;
            try
            {
              for (j = 0; j < diskmember[i].disk.length; j++)
              {
                // A listener is added only to buttons that have none, so repeated stepUpdate calls
                // do not stack duplicate handlers.
                if (diskmember[i].disk[j].getActionListeners().length == 0)
                  diskmember[i].disk[j].addActionListener(
                          new jpController2_actionPerformed(this, i, j));
              }
            }
            catch (Exception e)
            {
              System.out.println(e);
            }
          }
        }
        else
          jbodTabbed.remove(jbodPanel[i]);
      }
      updateUI();
    }
  }

  // Support Single Disk Delete Broken RAID
  private boolean deleteBrokenTemp[][] = new boolean[8][24];  //Array[EID][Slot]

  public void setDeleteBrokenRAIDMember(int iJbodNo, int iDiskNo, boolean flag)
  {
    deleteBrokenTemp[iJbodNo][iDiskNo] = flag;
  }

  public boolean getDeleteBrokenRAIDMember(int iJbodNo, int iDiskNo)
  {
    return deleteBrokenTemp[iJbodNo][iDiskNo];
  }

  public void deleteBrokenRAID(int iJbodNo, int iDiskNo)
  {
      // Compares icon references, so only disks currently showing the broken-disk image are
      // switched to the selected image and marked.
      if (diskmember[iJbodNo].disk[iDiskNo].getIcon() == PageDataDB.imgDiskBroken)
      {
        diskmember[iJbodNo].disk[iDiskNo].setIcon(PageDataDB.imgDiskSelected);
        setDeleteBrokenRAIDMember(iJbodNo, iDiskNo, true); // set delete
      }
  }

  /*
   * Message Agent : get selected Disk/Array information
   */
  public int getSelectedArrayNo()
  {
    return selectedArrayNo;
  }

  public int getSelectedArrayLevel()
  {
    return selectedArrayLevel;
  }

  public int getSelectedEnclosureID()
  {
    return selectedEnclosureID;
  }

  public int getSelectedDiskNo()
  {
    return selectedDiskNo;
  }

  public boolean isJBOD()
  {
    return (((CtrlPage)  PageDataDB.jtHostList.getValueAt(PageDataDB.jtHostList.getSelectedRow(), PageDataDB.iHostList_IP)).diskInfoPage
        [selectedEnclosureID].getDiskState(selectedDiskNo)).diskType.isJBOD();
  }

  public boolean isArray()
  {
    return (((CtrlPage) PageDataDB.jtHostList.getValueAt(PageDataDB.jtHostList.getSelectedRow(), PageDataDB.iHostList_IP)).diskInfoPage
        [selectedEnclosureID].getDiskState(selectedDiskNo)).diskType.isArray();
  }

  /*
   * Page Data Agent : get Page Information
   */
  public String getAlias(int iBayID, int iBayNo, int iDiskNo)
  {
    String sAlias = null;

    // Bit 0x80 of iBayNo picks the source. For example, 0x03 looks up an array slice name by bay
    // number and disk, while 0x83 looks up a JBOD slice name by bay ID and bay number.
    switch (iBayNo & 0x80)
    {
    case 0x00:
      sAlias = ((CtrlPage) PageDataDB.jtHostList.getValueAt(PageDataDB.jtHostList.getSelectedRow(), PageDataDB.iHostList_IP)).sliceInfoPage
          .getArraySliceName(iBayNo, iDiskNo);
      break;

    case 0x80:
      sAlias = ((CtrlPage) PageDataDB.jtHostList.getValueAt(PageDataDB.jtHostList.getSelectedRow(), PageDataDB.iHostList_IP)).jbodAliasInfoPage
          .getJBODSliceName(iBayID, iBayNo);
    }

    return (sAlias);
  }

  @SuppressWarnings("unused")
  public LUNMapInfo getLUNMapInfo(int iLUN_Id)
  {
    LUNMapInfo lunMapInfo;
    lunMapInfo = ((CtrlPage) PageDataDB.jtHostList.getValueAt(PageDataDB.jtHostList.getSelectedRow(), PageDataDB.iHostList_IP)).lunMapPage.getLUNMapInfo(iLUN_Id);
    // The panel is passed to the returned map info before it is handed back.
    lunMapInfo.supportAlias(this);
    return lunMapInfo;
  }

  public void jpController2_actionPerformed(ActionEvent e,
      int iJbodID, int iDiskNo)
  {
    // Refreshes the clicked enclosure's disk-state view before recording the selection. The array
    // level is looked up for the same array number that belongWhichArray returns.
    diskmember[iJbodID].diskstate.update(iDiskNo);

    selectedEnclosureID = iJbodID;
    selectedDiskNo = iDiskNo;
    selectedArrayNo = (((CtrlPage) PageDataDB.jtHostList.getValueAt(PageDataDB.jtHostList.getSelectedRow(), PageDataDB.iHostList_IP))).raidInfoPage.belongWhichArray(iJbodID, iDiskNo);
    selectedArrayLevel = (((CtrlPage) PageDataDB.jtHostList.getValueAt(PageDataDB.jtHostList.getSelectedRow(), PageDataDB.iHostList_IP))).
                         raidInfoPage.getArrayRAIDLevel(
             (((CtrlPage) PageDataDB.jtHostList.getValueAt(PageDataDB.jtHostList.getSelectedRow(), PageDataDB.iHostList_IP))).raidInfoPage.belongWhichArray(iJbodID, iDiskNo));
  }

}
