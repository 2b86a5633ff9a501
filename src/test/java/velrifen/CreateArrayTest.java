/*
 * Creates arrays and JBODs from the toolbar's Create Array form on both controllers, then checks
 * the controller's state and the Array tab. openForm selects a controller, waits for the toolbar
 * and opens the form. It treats a checked jcAutoLun as the sign that the form is ready. ok presses
 * OK and waits for the form to close. Each test first makes a JBOD or an array, then the other, so
 * the second form sees the disks the first one used.
 */
package velrifen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import javax.swing.JDialog;

import org.junit.BeforeClass;
import org.junit.Test;

import stubs.StandInController;

/** Toolbar Create Array: arrays and JBODs on both command paths, and the form's JBOD check. */
public class CreateArrayTest extends StandInTest
{
  static final String LEGACY = StandInController.LEGACY_SN, INBAND = StandInController.INBAND_SN;
  static frmMain main;

  @BeforeClass
  public static void startStandIn() throws Exception
  {
    main = Ui.startWithBothControllers();
  }

  /**
   * The toolbar button is enabled only after the selected controller's pages are read.
   */
  static frmCreateArray openForm(String sn)
  {
    Ui.selectController(main, sn);
    Ui.waitFor("toolbar enabled", () -> main.jbtCreateArray.isEnabled(), 20000);
    Ui.click(main.jbtCreateArray);
    frmCreateArray f = Ui.form(frmCreateArray.class);
    Ui.waitFor("form ready", () -> f.jcAutoLun.isSelected(), 10000);
    return f;
  }

  static void ok(frmCreateArray f)
  {
    Ui.click(f.jbOk);
    Ui.waitFor("form closed", () -> !f.isShowing(), 30000);
  }

  @Test
  public void queuedJbodCheckThenJbodThenArrayOfSelectAll()
  {
    frmCreateArray f = openForm(LEGACY);
    // RAID level index 5 creates a JBOD. Pressing OK with no drive picked must raise the
    // select-a-drive message.
    Ui.onEdt(() -> f.jcbRAIDLevel.setSelectedIndex(5));
    Ui.click(f.jbOk);
    JDialog msg = Ui.message("Please select at least one drive.");
    Ui.press(msg, "OK");
    Ui.waitFor("message closed", () -> !msg.isShowing(), 5000);

    Ui.click(f.jpCtrl.jBT[5]);
    // Status 32 marks a picked disk.
    Ui.waitFor("disk 5 picked", () -> f.jpCtrl.iDiskStatus[5] == 32, 5000);
    ok(f);
    assertEquals(StandInController.Role.JBOD, standIn.disk(LEGACY, 0, 4).role);
    // LUN 1 points at 0x85, bit 0x80 with bay 5, the new JBOD.
    assertEquals(0x85, standIn.lunTarget(LEGACY, 1));

    frmCreateArray g = openForm(LEGACY);
    Ui.onEdt(() -> {
      // Index 0 gives level 0 (RAID 0), stripe index 3 shows as 64 KB, and option index 1 shows as
      // Evaluation.
      g.jcbRAIDLevel.setSelectedIndex(0);
      g.jcbStripeSize.setSelectedIndex(3);
      g.jcbOpt.setSelectedIndex(1);
    });
    Ui.click(g.jbSelectAll);
    // Select all picks bay 4 but not bay 5, which is now a JBOD, so the array gets one member.
    Ui.waitFor("disk 4 picked", () -> g.jpCtrl.iDiskStatus[4] == 32 && g.jpCtrl.iDiskStatus[5] != 32, 5000);
    ok(g);
    StandInController.Array a = standIn.array(LEGACY, 2);
    assertEquals(0, a.level);
    assertEquals(1, a.members.size());
    // The new array is number 2, and the next free LUN, 2, points at it.
    assertEquals(2, standIn.lunTarget(LEGACY, 2));

    Ui.showTab(main, "Array");
    Ui.click(main.jpCtrl.jBT[4]);
    Ui.onEdt(() -> {
      assertSame(PageDataDB.imgDiskArray2, main.jpCtrl.jBT[4].getIcon());
      assertEquals("2", Ui.value(main.jpCtrl.dmStatus, "Array No."));
      assertEquals("RAID 0", Ui.value(main.jpCtrl.dmStatus, "RAID Level"));
      assertEquals("64 KB", Ui.value(main.jpCtrl.dmStatus, "Stripe Size"));
      assertEquals("Evaluation", Ui.value(main.jpCtrl.dmStatus, "RAID Type"));
      assertEquals("1000 GB", Ui.value(main.jpCtrl.dmStatus, "Capacity"));
      // Slice 0 takes the whole 1000 GB and carries LUN 2.
      assertEquals("1000 GB( LUN : 2 )", Ui.value(main.jpCtrl.dmStatus, "-Slice 0"));
    });
    Ui.click(main.jpCtrl.jBT[5]);
    Ui.onEdt(() -> {
      assertEquals("JBOD", Ui.value(main.jpCtrl.dmStatus, "Status"));
      assertEquals("1000 GB( LUN : 1 )", Ui.value(main.jpCtrl.dmStatus, "Capacity"));
    });
  }

  @Test
  public void inBandArrayOfSelectAllThenJbod()
  {
    frmCreateArray f = openForm(INBAND);
    Ui.onEdt(() -> {
      // In-band, index 3 is stored as level 8 and shown as RAID 6. Stripe index 2 shows as 32 KB,
      // and sector index 1 shows as 4096 bytes.
      f.jcbRAIDLevel.setSelectedIndex(3);
      f.jcbStripeSize.setSelectedIndex(2);
      f.jcbSectorSize.setSelectedIndex(1);
    });
    jpController2 disks = f.jpCtrl2;
    Ui.onEdt(() -> disks.jbodTabbed.setSelectedIndex(1));
    // Enclosure 1's select-all button picks its spare drives, four of them here.
    Ui.press(disks.diskmember[1], "Select all spare drivers");
    Ui.waitFor("enclosure 1 picked", () -> disks.diskmember[1].disk[3].getIcon() == PageDataDB.imgDiskSelected, 5000);
    ok(f);
    StandInController.Array a = standIn.array(INBAND, 2);
    assertEquals(8, a.level);
    assertEquals(4, a.members.size());
    assertEquals(2, a.stripe);
    assertEquals(1, a.sector);
    // On this controller, LUN 1 is the first free one and points at array 2.
    assertEquals(2, standIn.lunTarget(INBAND, 1));

    frmCreateArray g = openForm(INBAND);
    Ui.onEdt(() -> g.jcbRAIDLevel.setSelectedIndex(5));
    jpController2 disks2 = g.jpCtrl2;
    Ui.click(disks2.diskmember[0].disk[3]);
    Ui.waitFor("disk A4 picked", () -> disks2.diskmember[0].disk[3].getIcon() == PageDataDB.imgDiskSelected, 5000);
    ok(g);
    assertEquals(StandInController.Role.JBOD, standIn.disk(INBAND, 0, 3).role);
    // The JBOD on drive A4 (enclosure 0, index 3) gets LUN 2, pointing at 0x84, which is bit 0x80
    // with bay 4.
    assertEquals(0x84, standIn.lunTarget(INBAND, 2));

    Ui.showTab(main, "Array");
    DiskMember enc0 = frmMain.jpCtrl2.diskmember[0], enc1 = frmMain.jpCtrl2.diskmember[1];
    Ui.onEdt(() -> frmMain.jpCtrl2.jbodTabbed.setSelectedIndex(1));
    Ui.click(enc1.disk[0]);
    // Clicking any member of enclosure 1 shows array 2 in that enclosure's status table.
    Ui.waitFor("array 2 shown", () -> Ui.value(enc1.diskstate.disktable.dmStatus, "Array No.").equals("2"), 5000);
    Ui.onEdt(() -> {
      for (int i = 0; i < 4; i++)
        assertSame(PageDataDB.imgDiskArray2, enc1.disk[i].getIcon());
      javax.swing.table.TableModel t = enc1.diskstate.disktable.dmStatus;
      assertEquals("RAID 6", Ui.value(t, "RAID Level"));
      assertEquals("32 KB", Ui.value(t, "Stripe Size"));
      assertEquals("4096 Bytes", Ui.value(t, "Sector Size"));
      assertEquals("4000 GB", Ui.value(t, "Capacity"));
      // The in-band table spaces the LUN text differently from the legacy table checked above.
      assertEquals("4000 GB (LUN : 1)", Ui.value(t, "-Slice 0"));
    });
    Ui.onEdt(() -> frmMain.jpCtrl2.jbodTabbed.setSelectedIndex(0));
    Ui.click(enc0.disk[3]);
    Ui.waitFor("JBOD A4 shown", () -> Ui.value(enc0.diskstate.disktable.dmStatus, "Drive No.").equals("A4"), 5000);
    Ui.onEdt(() -> {
      assertSame(PageDataDB.imgDiskJbod, enc0.disk[3].getIcon());
      assertEquals("2000 GB (LUN : 2)", Ui.value(enc0.diskstate.disktable.dmStatus, "-Slice 0"));
    });
  }
}
