/*
 * Drives the running program's UI through adding controllers. The toolbar Add button opens the
 * search dialog. The test waits until both StandInController controllers are listed, picks one,
 * types a password and adds it, then checks the host list and the controller tab. Tests run in
 * name order, so the legacy controller is added before the in-band one, and both use the single
 * frmMain started in startStandInAndProgram. Reads of Swing components are wrapped in Ui.onEdt,
 * and waits use Ui.waitFor with millisecond timeouts.
 */
package velrifen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import stubs.StandInController;

/** Toolbar Add, the search dialog, the password, Add. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class AddControllerTest extends StandInTest
{
  static frmMain main;

  @BeforeClass
  public static void startStandInAndProgram() throws Exception
  {
    main = Ui.startProgram();
  }

  /**
   * Scans column 2 (serial) of the first iMaxHosts rows of the search list. It returns the row
   * index, or null when the serial is absent, so the wait below can poll it until both rows
   * appear.
   */
  static Integer listed(dlgServer srv, String sn)
  {
    for (int i = 0; i < PageDataDB.iMaxHosts; i++)
      if (sn.equals(srv.jtAvaHostList.getValueAt(i, 2)))
        return i;
    return null;
  }

  @Test
  public void addBySearchListsBothControllersAndAddsThePickedOne()
  {
    Ui.click(main.jbtAddSystem);
    dlgServer srv = (dlgServer) Ui.dialog("search dialog", d -> d instanceof dlgServer);
    Ui.waitFor("both controllers listed", () -> listed(srv, StandInController.LEGACY_SN) != null
        && listed(srv, StandInController.INBAND_SN) != null, 20000);
    // The search must have reached the controller side, as shown by its entry in standIn's request
    // log.
    assertTrue("local scan asked", standIn.requestLog().contains("T2 cmd=12 L=1"));
    // The wait above has already seen a row for this serial, so unboxing to int finds a value.
    int row = listed(srv, StandInController.LEGACY_SN);
    Ui.onEdt(() -> {
      // Column 4 of the search list holds the model name.
      assertEquals("A16S-PA", srv.jtAvaHostList.getValueAt(row, 4));
      assertEquals("A12S2-PS", srv.jtAvaHostList.getValueAt(listed(srv, StandInController.INBAND_SN), 4));
    });
    Ui.clickRow(srv.jtAvaHostList, row);
    // Add is enabled only once a row is picked, so the click waits for it.
    Ui.waitFor("Add enabled", () -> srv.jbAdd.isEnabled(), 10000);
    Ui.onEdt(() -> {
      assertEquals("Stand-in 16", srv.jtNickname.getText());
      srv.jtPassword.setText("WANGWANG");
    });
    Ui.click(srv.jbAdd);
    // The controller counts as added once its serial has a row in the main host list.
    Ui.waitFor("added", () -> Ui.hostRow(StandInController.LEGACY_SN) >= 0, 30000);
    Ui.settle();
    int host = Ui.hostRow(StandInController.LEGACY_SN);
    Ui.waitFor("controller tab filled", () -> main.jlModelName.getText().equals("A16S-PA"), 10000);
    Ui.onEdt(() -> {
      // The IP column holds an object whose toString is the address, hence the conversion before
      // comparing.
      assertEquals("127.0.0.1", frmMain.jtHostList.getValueAt(host, PageDataDB.iHostList_IP).toString());
      assertEquals("Stand-in 16", frmMain.jtHostList.getValueAt(host, PageDataDB.iHostList_CN));
      assertEquals("Connected", frmMain.jtHostList.getValueAt(host, PageDataDB.iHostList_Status));
      assertEquals(StandInController.LEGACY_SN, main.jlSerialNo.getText());
      assertEquals("1.00.0001", main.jlFW_Version.getText());
      // Row 5 of the drive viewer is bay 6, which the legacy controller reports as locked.
      assertEquals("6", main.jtDriveviewer.getValueAt(5, 0));
      assertEquals("Locked", main.jtDriveviewer.getValueAt(5, 2));
    });
  }

  @Test
  public void addInBandControllerBySearchReadsItsPagesInBand()
  {
    // Repeats the search, pick, password and Add steps for the in-band controller.
    Ui.addController(main, StandInController.INBAND_SN, "WANGWANG");
    Ui.settle();
    int host = Ui.hostRow(StandInController.INBAND_SN);
    Ui.waitFor("controller tab filled", () -> main.jlModelName.getText().equals("A12S2-PS"), 10000);
    Ui.onEdt(() -> {
      // For this controller, the IP cell is the CtrlPage itself, which carries the model and bay
      // counts read in-band.
      CtrlPage page = (CtrlPage) frmMain.jtHostList.getValueAt(host, PageDataDB.iHostList_IP);
      assertEquals("127.0.0.1", page.toString());
      assertEquals("A12S2-PS", page.ctrlPage.getModelName());
      // Enclosure 1 of the in-band controller has 12 bays.
      assertEquals(12, page.ctrlPage.getBayNumofEnclosure(1));
      assertEquals("Connected", frmMain.jtHostList.getValueAt(host, PageDataDB.iHostList_Status));
      // the in-band controller gets the enclosure views
      assertSame(frmMain.jpCtrl2, main.jpArray.getComponent(0));
      assertSame(frmMain.diskTable, main.jpDrive.getComponent(0));
    });
  }
}
