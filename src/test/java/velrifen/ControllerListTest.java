/*
 * Checks that the saved controller list in Log/CtrlList.txt follows the host list, and that
 * loading it rebuilds the list. Setup deletes the file, starts the program and adds both
 * controllers. Tests run in name order: the remove test leaves only the in-band controller saved,
 * and the load test relies on that single entry.
 */
package velrifen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import javax.swing.JDialog;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import stubs.StandInController;

/** Toolbar Remove, and File → Load Controller List of ./Log/CtrlList.txt. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class ControllerListTest extends StandInTest
{
  /**
   * A relative path, so it resolves against the working directory the program also writes to.
   */
  static final File LIST = new File("Log/CtrlList.txt");
  static frmMain main;

  @BeforeClass
  public static void startAndAddBoth() throws Exception
  {
    // Removed before the program starts, so the file holds only this run's two adds.
    LIST.delete();
    main = Ui.startProgram();
    Ui.addController(main, StandInController.LEGACY_SN, "WANGWANG");
    Ui.settle();
    Ui.addController(main, StandInController.INBAND_SN, "WANGWANG");
    Ui.settle();
  }

  /**
   * Takes the third comma-separated field, the serial, of each saved line and joins them with
   * single spaces, for example "legacySN inbandSN".
   */
  static String savedSerials() throws Exception
  {
    StringBuilder sb = new StringBuilder();
    for (String line : Files.readAllLines(LIST.toPath()))
      sb.append(line.split(",")[2]).append(' ');
    return sb.toString().trim();
  }

  @Test
  public void addsAndRemoveKeepTheSavedList() throws Exception
  {
    assertEquals(StandInController.LEGACY_SN + " " + StandInController.INBAND_SN, savedSerials());
    List<String> first = Files.readAllLines(LIST.toPath());
    // Each line starts with host name, IP, serial and nickname, followed by the fields the prefix
    // check names.
    assertTrue(first.get(0), first.get(0).startsWith("localhost,127.0.0.1," + StandInController.LEGACY_SN + ",Stand-in 16,01public "));

    Ui.clickRow(frmMain.jtHostList, Ui.hostRow(StandInController.LEGACY_SN));
    Ui.waitFor("legacy selected", () -> PageDataDB.sSN.equals(StandInController.LEGACY_SN), 10000);
    Ui.settle();
    // No keeps it
    Ui.click(main.jbtRemoveSystem);
    JDialog ask = Ui.dialog("remove question", d -> "Remove Controller".equals(d.getTitle()));
    Ui.message("Are you sure you want to continue?");
    Ui.press(ask, "No");
    Ui.settle();
    // Answering No must leave the legacy controller in row 0.
    assertEquals(0, Ui.hostRow(StandInController.LEGACY_SN));
    // Yes removes it, saves the list and selects the row that moved up
    Ui.click(main.jbtRemoveSystem);
    Ui.press(Ui.dialog("remove question", d -> "Remove Controller".equals(d.getTitle())), "Yes");
    Ui.waitFor("removed", () -> Ui.hostRow(StandInController.LEGACY_SN) == -1, 10000);
    Ui.settle();
    // After the removal, the in-band controller moves up to row 0, and the saved file is rewritten
    // with it alone.
    assertEquals(0, Ui.hostRow(StandInController.INBAND_SN));
    assertEquals(StandInController.INBAND_SN, savedSerials());
    Ui.waitFor("in-band shown", () -> PageDataDB.sSN.equals(StandInController.INBAND_SN)
        && main.jlModelName.getText().equals("A12S2-PS"), 10000);
  }

  @Test
  public void loadingTheListRebuildsTheHostListFromIt()
  {
    // Keeps row 0's IP object so the reload can be detected by identity: loading puts a new object
    // in that cell.
    Object before = frmMain.jtHostList.getValueAt(0, PageDataDB.iHostList_IP);
    Ui.click(main.jmLoadCtrlList);
    Ui.waitFor("reloaded", () -> frmMain.jtHostList.getValueAt(0, PageDataDB.iHostList_IP) != before, 10000);
    Ui.settle();
    Ui.onEdt(() -> {
      assertEquals(StandInController.INBAND_SN, frmMain.jtHostList.getValueAt(0, PageDataDB.iHostList_SN));
      assertEquals("Stand-in 460", frmMain.jtHostList.getValueAt(0, PageDataDB.iHostList_CN));
      assertEquals("127.0.0.1", frmMain.jtHostList.getValueAt(0, PageDataDB.iHostList_IP).toString());
      // Row 1 stays empty because the list left by the remove test holds one controller.
      assertEquals("", frmMain.jtHostList.getValueAt(1, PageDataDB.iHostList_SN));
      // Loading selects row 0, which shows the in-band controller's pages once it connects.
      assertEquals(0, frmMain.jtHostList.getSelectedRow());
    });
    assertNotSame(before, frmMain.jtHostList.getValueAt(0, PageDataDB.iHostList_IP));
    Ui.waitFor("connected", () -> "Connected".equals(frmMain.jtHostList.getValueAt(0, PageDataDB.iHostList_Status)), 10000);
    Ui.onEdt(() -> {
      assertEquals("A12S2-PS", main.jlModelName.getText());
      assertSame(frmMain.jpCtrl2, main.jpArray.getComponent(0));
    });
  }
}
