/*
 * Runs the frmUpdateBrokenDisk option end to end once for each controller held by standIn. Each
 * test first checks that the locked drive shows imgDiskBroken, then selects it in the form, clicks
 * jcCheck and waits for jbOk to be enabled. It then submits and closes the option. Finally it
 * checks that the disk's role in standIn is FREE and that the main window now shows imgDisk1.
 */
package velrifen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.swing.JDialog;

import org.junit.BeforeClass;
import org.junit.Test;

import stubs.StandInController;

/** Option - Unlock Drives: the locked drive of the stand-in is unlocked and shows as free, on both command paths. */
public class UnlockDrivesTest extends StandInTest
{
  /**
   * Created once in start() and shared by both tests, so each test first picks its controller with
   * Ui.useController.
   */
  static frmMain main;

  @BeforeClass
  public static void start() throws Exception
  {
    main = Ui.startProgram();
  }

  @Test
  public void queuedPathUnlocksDrive6()
  {
    Ui.useController(main, StandInController.LEGACY_SN, "WANGWANG");
    // Button 6 is the drive that standIn locks, disks[0][5]: its slot is 0-based, so slot 5 is bay
    // 6.
    Ui.onEdt(() -> assertSame(PageDataDB.imgDiskBroken, main.jpCtrl.jBT[6].getIcon()));
    JDialog[] opened = Ui.option(main, a -> a.jrUpdateBrokenDisk, frmUpdateBrokenDisk.class);
    frmUpdateBrokenDisk form = (frmUpdateBrokenDisk) opened[1];
    Ui.click(form.jpCtrl.jBT[6]);
    Ui.click(form.jcCheck);
    Ui.waitFor("Unlock enabled", () -> form.jbOk.isEnabled(), 5000);
    Ui.onEdt(() -> assertEquals("Selected Disk No : 6 ", form.jtResult.getText()));
    Ui.click(form.jbOk);
    Ui.closeOption(opened);

    // Enclosure 0, slot index 5 is the same drive as button jBT[6] above.
    assertEquals(StandInController.Role.FREE, standIn.disk(StandInController.LEGACY_SN, 0, 5).role);
    Ui.onEdt(() -> assertSame(PageDataDB.imgDisk1, main.jpCtrl.jBT[6].getIcon()));
  }

  @Test
  public void inBandPathUnlocksDriveA6()
  {
    Ui.useController(main, StandInController.INBAND_SN, "WANGWANG");
    Ui.onEdt(() -> assertSame(PageDataDB.imgDiskBroken, frmMain.jpCtrl2.diskmember[0].disk[5].getIcon()));
    JDialog[] opened = Ui.option(main, a -> a.jrUpdateBrokenDisk, frmUpdateBrokenDisk.class);
    frmUpdateBrokenDisk form = (frmUpdateBrokenDisk) opened[1];
    Ui.click(form.jpCtrl2.diskmember[0].disk[5]);
    Ui.click(form.jcCheck);
    Ui.waitFor("Unlock enabled", () -> form.jbOk.isEnabled(), 5000);
    // The text is passed as the message so that a failure shows what the form actually displayed.
    Ui.onEdt(() -> assertTrue(form.jtResult.getText(), form.jtResult.getText().endsWith(": A6,")));
    Ui.click(form.jbOk);
    Ui.closeOption(opened);

    assertEquals(StandInController.Role.FREE, standIn.disk(StandInController.INBAND_SN, 0, 5).role);
    Ui.onEdt(() -> assertSame(PageDataDB.imgDisk1, frmMain.jpCtrl2.diskmember[0].disk[5].getIcon()));
  }
}
