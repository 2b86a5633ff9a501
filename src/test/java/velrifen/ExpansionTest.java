/*
 * Each test works on one controller, chosen with useController: it picks a drive of array 1 in the
 * form, sets two drives to add, ticks the confirm box and presses OK. It then checks standIn's
 * array and the main window's drive icons and status table. The queued test picks drives through
 * jpCtrl's buttons, and the in-band test through jpCtrl2's enclosure grid. start() starts the
 * program once for both tests.
 */
package velrifen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.swing.JDialog;

import org.junit.BeforeClass;
import org.junit.Test;

import stubs.StandInController;

/** Option - Expansion: free drives are added to an array, on both command paths. */
public class ExpansionTest extends StandInTest
{
  static frmMain main;

  @BeforeClass
  public static void start() throws Exception
  {
    main = Ui.startProgram();
  }

  @Test
  public void queuedPathAddsTwoFreeDrivesToArray1()
  {
    Ui.useController(main, StandInController.LEGACY_SN, "WANGWANG");
    // Ui.option returns the dialogs it opened; index 1 is the Expansion form, and the whole array
    // is later passed back to closeOption.
    JDialog[] opened = Ui.option(main, a -> a.jrExpansion, frmAdvExpansion.class);
    frmAdvExpansion form = (frmAdvExpansion) opened[1];
    Ui.click(form.jpCtrl.jBT[1]);
    Ui.onEdt(() -> form.jcExpDiskNumber.setSelectedItem("2 drives"));
    Ui.click(form.jcCheck);
    // OK is only enabled once the confirm box is ticked.
    Ui.waitFor("Expand enabled", () -> form.jbOk.isEnabled(), 5000);
    Ui.click(form.jbOk);
    Ui.closeOption(opened);

    StandInController.Array a = standIn.array(StandInController.LEGACY_SN, 1);
    // Array 1 must grow to five members after adding two drives.
    assertEquals(5, a.members.size());
    assertEquals(4000, a.capacityGB());
    Ui.onEdt(() -> {
      // The two drives added to the array must now show array 1's icon.
      assertSame(PageDataDB.imgDiskArray1, main.jpCtrl.jBT[4].getIcon());
      assertSame(PageDataDB.imgDiskArray1, main.jpCtrl.jBT[5].getIcon());
    });
    String view = Ui.table(main.jpCtrl.dmStatus);
    assertTrue(view, view.contains("RAID Level | RAID 5\n"));
    assertTrue(view, view.contains("Capacity | 4000 GB\n"));
  }

  @Test
  public void inBandPathAddsTwoFreeDrivesToArray1()
  {
    Ui.useController(main, StandInController.INBAND_SN, "WANGWANG");
    JDialog[] opened = Ui.option(main, a -> a.jrExpansion, frmAdvExpansion.class);
    frmAdvExpansion form = (frmAdvExpansion) opened[1];
    // Before a drive is picked, the drive-count list on the in-band path shows only "N/A".
    Ui.onEdt(() -> assertEquals("N/A", form.jcExpDiskNumber.getSelectedItem().toString()));
    Ui.click(form.jpCtrl2.diskmember[0].disk[0]);
    // Chosen by index, since the entry texts here are not the ones used on the queued path.
    Ui.onEdt(() -> form.jcExpDiskNumber.setSelectedIndex(1));
    Ui.click(form.jcCheck);
    Ui.waitFor("Expand enabled", () -> form.jbOk.isEnabled(), 5000);
    Ui.click(form.jbOk);
    Ui.closeOption(opened);

    StandInController.Array a = standIn.array(StandInController.INBAND_SN, 1);
    assertEquals(5, a.members.size());
    // The drive at enclosure 0, slot 4 must be among the new members.
    assertTrue(a.members.contains(standIn.disk(StandInController.INBAND_SN, 0, 4)));
    Ui.onEdt(() -> {
      // jpCtrl2 is a static field of frmMain, so it is reached through the class, not through
      // main.
      assertSame(PageDataDB.imgDiskArray1, frmMain.jpCtrl2.diskmember[0].disk[3].getIcon());
      assertSame(PageDataDB.imgDiskArray1, frmMain.jpCtrl2.diskmember[0].disk[4].getIcon());
    });
    String view = Ui.table(frmMain.jpCtrl2.diskmember[0].diskstate.disktable.dmStatus);
    assertTrue(view, view.contains("Capacity | 8000 GB\n"));
  }
}
