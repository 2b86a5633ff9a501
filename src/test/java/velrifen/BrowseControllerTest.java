/*
 * Checks what the UI shows for each controller against the values the StandInController serves.
 * Before the program starts, setup gives the legacy controller a JBOD and a running snapshot, then
 * adds both controllers to one frmMain. Each test first selects its controller through the host
 * list, then compares labels, disk icons and table cells. No method order is fixed, so each test
 * selects its own controller rather than relying on an earlier one.
 */
package velrifen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.swing.table.TableModel;

import org.junit.BeforeClass;
import org.junit.Test;

import stubs.StandInController;

/** The tabs of a selected controller, and the details of a clicked disk. */
public class BrowseControllerTest extends StandInTest
{
  static frmMain main;

  /**
   * The legacy controller's data is changed before startProgram, so the program's first read
   * already sees the JBOD and the snapshot.
   */
  @BeforeClass
  public static void startAndAddBoth() throws Exception
  {
    // a JBOD on bay 5 that snapshot 1 backs array 1 slice 0 up to
    StandInController.Controller legacy = standIn.controller(StandInController.LEGACY_SN);
    // Enclosure 0, index 4, which is bay 5 since the bay arrays start at 0.
    legacy.disks[0][4].role = StandInController.Role.JBOD;
    StandInController.Snapshot shot = legacy.snapshots[0];
    shot.status = 1;
    shot.srcArray = 1;
    shot.srcSlice = 0;
    // Bit 0x80 with 5 marks the snapshot target as the JBOD disk in bay 5; the Snapshot tab shows
    // it as "JBOD 5".
    shot.dstArray = 0x80 | 5;
    // Progress 60 together with status 1 keeps the snapshot in its synchronizing state.
    shot.progress = 60;
    main = Ui.startProgram();
    Ui.addController(main, StandInController.LEGACY_SN, "WANGWANG");
    Ui.settle();
    Ui.addController(main, StandInController.INBAND_SN, "WANGWANG");
    Ui.settle();
  }

  /**
   * Clicks the host row, then waits until PageDataDB.sSN holds this serial and the UI settles, so
   * later reads see the new controller's pages.
   */
  static void select(String sn)
  {
    Ui.clickRow(frmMain.jtHostList, Ui.hostRow(sn));
    Ui.waitFor(sn + " selected", () -> PageDataDB.sSN.equals(sn), 10000);
    Ui.settle();
  }

  /**
   * Reads a cell on the event thread through a one-element array, because a lambda cannot assign a
   * local. String.valueOf turns a null cell into "null", and trim drops the padding.
   */
  static String cell(TableModel m, int row, int col)
  {
    String[] v = new String[1];
    Ui.onEdt(() -> v[0] = String.valueOf(m.getValueAt(row, col)).trim());
    return v[0];
  }

  @Test
  public void queuedControllerTabsShowTheStandInsValues()
  {
    select(StandInController.LEGACY_SN);
    Ui.waitFor("controller tab", () -> main.jlModelName.getText().equals("A16S-PA"), 10000);
    Ui.onEdt(() -> {
      assertEquals("StandIn-16", main.jlName.getText());
      assertEquals("Stand-in 16", main.jlNickname.getText());
      assertEquals("2048 MB", main.jlMemory.getText());
      assertEquals("1.00.0001", main.jlFW_Version.getText());
      assertEquals("B1.00", main.jlBootCode_Version.getText());
      assertEquals("41 ℃", main.jlTemperature.getText());
      assertEquals("3200 rpm", main.jlFan1.getText());
      // Array view: bays 1-3 in array 1, bay 5 a JBOD, bay 6 locked, bay 7 empty
      for (int bay = 1; bay <= 3; bay++)
        assertTrue(main.jpCtrl.jBT[bay].getIcon().toString().endsWith("disk-array1.png"));
      assertTrue(main.jpCtrl.jBT[5].getIcon().toString().endsWith("disk-jbod.png"));
      assertTrue(main.jpCtrl.jBT[6].getIcon().toString().endsWith("disk-broken.png"));
      assertTrue(main.jpCtrl.jBT[7].getIcon().toString().endsWith("disk-offline.png"));
    });
    // Drives tab
    assertEquals("RAID", cell(main.dmDriveviewer, 0, 2));
    assertEquals("Spare", cell(main.dmDriveviewer, 3, 2));
    assertEquals("JBOD", cell(main.dmDriveviewer, 4, 2));
    assertEquals("Locked", cell(main.dmDriveviewer, 5, 2));
    assertEquals("STANDIN HDD 1000G", cell(main.dmDriveviewer, 0, 3));
    assertEquals("1000 GB", cell(main.dmDriveviewer, 0, 6));
    assertEquals("Off-line", cell(main.dmDriveviewer, 6, 1));
    // Snapshot tab
    assertEquals("Synchronizing", cell(main.dmSnapshot, 0, 1));
    assertEquals("Array 1 Slice 0", cell(main.dmSnapshot, 0, 2));
    assertEquals("JBOD 5", cell(main.dmSnapshot, 0, 3));
    assertEquals("Available", cell(main.dmSnapshot, 1, 1));
    // Event tab, newest first
    Ui.pollEvents(main, "LUN 0 mapping changed.\nCreated array 1.\nDrive 6 plugged in.\n");
  }

  @Test
  public void inBandControllerShowsItsEnclosureBays()
  {
    select(StandInController.INBAND_SN);
    Ui.waitFor("controller tab", () -> main.jlModelName.getText().equals("A12S2-PS"), 10000);
    Ui.onEdt(() -> {
      // Controller tab: the in-band info pane
      assertEquals("1.00.0001", frmMain.envInfo.fwLabel[0][0][1].getText());
      assertEquals("41 ℃", frmMain.envInfo.hwLabel[0][0][1].getText());
      // Array view: one tab per enclosure with its bays
      assertEquals(2, frmMain.jpCtrl2.jbodTabbed.getTabCount());
      assertEquals("JBOD 1", frmMain.jpCtrl2.jbodTabbed.getTitleAt(1));
      DiskMember raid = frmMain.jpCtrl2.diskmember[0], jbod = frmMain.jpCtrl2.diskmember[1];
      assertTrue(raid.disk[0].getIcon().toString().endsWith("disk-array1.png"));
      // disk[] starts at 0, so disk[3] is bay 4 and disk[5] is bay 6.
      assertTrue(raid.disk[3].getIcon().toString().endsWith("disk-1.png"));
      assertTrue(raid.disk[5].getIcon().toString().endsWith("disk-broken.png"));
      assertTrue(raid.disk[6].getIcon().toString().endsWith("disk-offline.png"));
      assertTrue(jbod.disk[3].getIcon().toString().endsWith("disk-1.png"));
      assertTrue(jbod.disk[4].getIcon().toString().endsWith("disk-offline.png"));
      assertEquals(2, frmMain.diskTable.jbodTabbed.getTabCount());
    });
    // Each enclosure has its own drive table. Column 0 names a drive by enclosure letter and bay,
    // so enc1 row 3 is B4.
    TableModel enc0 = frmMain.diskTable.diskinfo[0].drivetable.getModel(), enc1 = frmMain.diskTable.diskinfo[1].drivetable.getModel();
    assertEquals("A1", cell(enc0, 0, 0));
    assertEquals("RAID", cell(enc0, 0, 2));
    assertEquals("Locked", cell(enc0, 5, 2));
    assertEquals("2000 GB", cell(enc0, 0, 6));
    assertEquals("B4", cell(enc1, 3, 0));
    assertEquals("Spare", cell(enc1, 3, 2));
    assertEquals("Off-line", cell(enc1, 4, 1));
    // The plug-in event names the drive as B4 rather than by a bay number alone.
    Ui.pollEvents(main, "LUN 0 mapping changed.\nCreated array 1.\nDrive B4 plugged in.\n");
  }

  @Test
  public void inBandPowerPaneShowsTheBatteryValues()
  {
    select(StandInController.INBAND_SN);
    dlgEnvInfo env = frmMain.envInfo;
    // Picks the Power tab by its localized title.
    Ui.onEdt(() -> env.setSelectedIndex(env.indexOfTab(Langs.sLangs[1][Langs.Main_Power])));
    // Waits for the battery temperature before reading the capacity row, so the pane has been
    // filled by then.
    Ui.waitFor("battery temperature", () -> env.pwLabel[0][2][1].getText().equals("28 ℃"), 10000);
    assertEquals("Battery Capacity :", env.pwLabel[0][1][0].getText());
    assertEquals("100 %", env.pwLabel[0][1][1].getText());
  }

  @Test
  public void clickedDiskShowsItsArrayOrDriveDetails()
  {
    select(StandInController.LEGACY_SN);
    // Show: Array, bay 2 → its array
    Ui.click(main.jrShowArray);
    Ui.click(main.jpCtrl.jBT[2]);
    Ui.waitFor("array details", () -> "1".equals(main.jpCtrl.dmStatus.getValueAt(0, 1)), 10000);
    assertEquals("RAID 5", cell(main.jpCtrl.dmStatus, 5, 1));
    assertEquals("2000 GB", cell(main.jpCtrl.dmStatus, 6, 1));
    // Show: Drives, bay 4 → the drive
    Ui.click(main.jrShowDrive);
    Ui.click(main.jpCtrl.jBT[4]);
    Ui.waitFor("drive details", () -> "Spare".equals(main.jpCtrl.dmStatus.getValueAt(2, 1)), 10000);
    assertEquals("STANDIN HDD 1000G", cell(main.jpCtrl.dmStatus, 3, 1));
    assertEquals("1000 GB", cell(main.jpCtrl.dmStatus, 5, 1));
    // Switches back to Show: Array, so later selections of this controller start from the array
    // view.
    Ui.click(main.jrShowArray);

    select(StandInController.INBAND_SN);
    DiskMember raid = frmMain.jpCtrl2.diskmember[0];
    Ui.click(raid.disk[1]);
    Ui.waitFor("array details", () -> "1".equals(raid.diskstate.disktable.dmStatus.getValueAt(0, 1)), 10000);
    assertEquals("RAID 5", cell(raid.diskstate.disktable.dmStatus, 5, 1));
    assertEquals("4000 GB", cell(raid.diskstate.disktable.dmStatus, 6, 1));
    // jrRAID[1] switches the in-band pane from array details to drive details; disk[4] is drive
    // A5.
    Ui.click(raid.diskstate.jrRAID[1]);
    Ui.click(raid.disk[4]);
    Ui.waitFor("drive details", () -> "A5".equals(raid.diskstate.disktable.dmStatus.getValueAt(0, 1)), 10000);
    assertEquals("Spare", cell(raid.diskstate.disktable.dmStatus, 2, 1));
    assertEquals("STANDIN HDD 2000G", cell(raid.diskstate.disktable.dmStatus, 3, 1));
  }
}
