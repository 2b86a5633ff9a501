package velrifen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.swing.JDialog;

import org.junit.BeforeClass;
import org.junit.Test;

import stubs.StandInController;

/** Option - Migration: array 1 goes from RAID 5 on three drives to RAID 6 on four, on both command paths. */
public class MigrationTest extends StandInTest
{
  static frmMain main;

  @BeforeClass
  public static void start() throws Exception
  {
    main = Ui.startProgram();
  }

  @Test
  public void queuedPathMigratesRaid5ToRaid6WithOneAddedDrive()
  {
    Ui.useController(main, StandInController.LEGACY_SN, "WANGWANG");
    // opened[0] is the Option dialog and opened[1] is the Migrate form; closeOption later needs
    // both.
    JDialog[] opened = Ui.option(main, a -> a.jrMigrate, frmAdvMigrate.class);
    frmAdvMigrate form = (frmAdvMigrate) opened[1];
    Ui.click(form.jpCtrl.jBT[1]);
    // The combo boxes are changed on the event thread, as Swing requires.
    Ui.onEdt(() -> {
      form.jcRAIDLevel.setSelectedItem("RAID 6");
      form.jcDiskNumber.setSelectedItem("4 drives");
    });
    Ui.click(form.jcCheck);
    // OK is enabled only after the confirmation box is ticked, so the test polls for up to 5 s
    // instead of pressing it at once.
    Ui.waitFor("Migrate enabled", () -> form.jbOk.isEnabled(), 5000);
    Ui.click(form.jbOk);
    Ui.closeOption(opened);

    StandInController.Array a = standIn.array(StandInController.LEGACY_SN, 1);
    assertEquals(8, a.level);
    assertEquals(4, a.members.size());
    // assertSame needs the very icon object held in PageDataDB.imgDiskArray1, not just an equal
    // image.
    Ui.onEdt(() -> assertSame(PageDataDB.imgDiskArray1, main.jpCtrl.jBT[4].getIcon()));
    // Ui.table gives "label | value" lines, so the trailing newline in each check keeps a longer
    // value from matching; a RAID Level row holding "RAID 6" becomes "RAID Level | RAID 6\n".
    String view = Ui.table(main.jpCtrl.dmStatus);
    assertTrue(view, view.contains("RAID Level | RAID 6\n"));
    assertTrue(view, view.contains("Capacity | 2000 GB\n"));
  }

  @Test
  public void inBandPathMigratesRaid5ToRaid6WithOneAddedDrive()
  {
    Ui.useController(main, StandInController.INBAND_SN, "WANGWANG");
    JDialog[] opened = Ui.option(main, a -> a.jrMigrate, frmAdvMigrate.class);
    frmAdvMigrate form = (frmAdvMigrate) opened[1];
    // The in-band form has no array buttons, so the array is picked by clicking the first drive of
    // enclosure 0.
    Ui.click(form.jpCtrl2.diskmember[0].disk[0]);
    Ui.onEdt(() -> {
      // Only the level is set here; the asserts check that the in-band list names it "RAID R6" and
      // that the drive count follows to "4 drives" by itself. An assert that fails inside Ui.onEdt
      // reaches the test wrapped in a RuntimeException.
      form.jcRAIDLevel.setSelectedIndex(1);
      assertEquals("RAID R6", form.jcRAIDLevel.getSelectedItem().toString());
      assertEquals("4 drives", form.jcDiskNumber.getSelectedItem().toString());
    });
    Ui.click(form.jcCheck);
    Ui.waitFor("Migrate enabled", () -> form.jbOk.isEnabled(), 5000);
    Ui.click(form.jbOk);
    Ui.closeOption(opened);

    StandInController.Array a = standIn.array(StandInController.INBAND_SN, 1);
    assertEquals(8, a.level);
    assertEquals(4, a.members.size());
    Ui.onEdt(() -> assertSame(PageDataDB.imgDiskArray1, frmMain.jpCtrl2.diskmember[0].disk[3].getIcon()));
    String view = Ui.table(frmMain.jpCtrl2.diskmember[0].diskstate.disktable.dmStatus);
    assertTrue(view, view.contains("RAID Level | RAID 6\n"));
  }
}
