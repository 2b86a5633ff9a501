/*
 * Checks the LUN Map form on both controllers: slices of array 1 and a JBOD disk are mapped to
 * LUNs, and mapping two LUNs to one slice is refused. Before the program starts, startStandIn()
 * splits array 1 into two slices and makes disk 3 of enclosure 0 a JBOD disk on each controller.
 * openForm() reaches the form through the Option dialog and keeps that dialog in option;
 * okAndClose() confirms, waits for the form to close and then cancels it. Combo entries are chosen
 * with invokeLater because a choice may bring up a modal message that the test must then find and
 * dismiss.
 */
package velrifen;

import static org.junit.Assert.assertEquals;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

import stubs.StandInController;
import stubs.StandInController.Role;

/** Option -> LUN Map: LUNs to array slices and to a JBOD disk, and the one-target-one-LUN check. */
public class LunMapTest extends StandInTest
{
  static final String LEGACY = StandInController.LEGACY_SN, INBAND = StandInController.INBAND_SN;
  static frmMain main;
  static frmAdvanced option;

  @BeforeClass
  public static void startStandIn() throws Exception
  {
    // Locked on standIn while its arrays and disks are changed.
    synchronized (standIn)
    {
      // array 1 in two slices and one JBOD disk on each controller
      for (String sn : new String[] {LEGACY, INBAND})
      {
        StandInController.Array a = standIn.array(sn, 1);
        // Slice 1 gets half of slice 0 and slice 0 keeps the rest; integer division gives any odd
        // megabyte to slice 0, so 2001 becomes 1000 and 1001.
        a.sliceMB[1] = a.sliceMB[0] / 2;
        a.sliceMB[0] -= a.sliceMB[1];
        standIn.disk(sn, 0, 3).role = Role.JBOD;
      }
    }
    main = Ui.startWithBothControllers();
  }

  static frmAdvLunmap openForm(String sn)
  {
    Ui.selectController(main, sn);
    Ui.waitFor("toolbar enabled", () -> main.jbtAdvanced.isEnabled(), 20000);
    Ui.click(main.jbtAdvanced);
    // The Option form is also kept in option, so okAndClose() can cancel it after the LUN Map form
    // closes.
    frmAdvanced adv = option = Ui.form(frmAdvanced.class);
    // Slicing is the option selected when the form opens; waiting for it shows that the form is
    // ready before LUN Map is chosen.
    Ui.waitFor("Option shown", () -> adv.jrSlicing.isSelected(), 5000);
    Ui.click(adv.jbLunmap);
    Ui.waitFor("LUN Map chosen", () -> adv.jrSliceMap.isSelected(), 5000);
    Ui.click(adv.jbOk);
    return Ui.form(frmAdvLunmap.class);
  }

  /** Picks an entry later on the event thread: the form may answer with a modal message. */
  static void choose(JComboBox<?> c, int index)
  {
    // An onEdt call would block until a modal message raised by this selection is closed, and only
    // the test can close it.
    SwingUtilities.invokeLater(() -> c.setSelectedIndex(index));
  }

  static void okAndClose(frmAdvLunmap f)
  {
    Ui.click(f.jcCheck);
    Ui.waitFor("OK enabled", () -> f.jbOk.isEnabled(), 5000);
    Ui.click(f.jbOk);
    Ui.waitFor("form closed", () -> !f.isShowing(), 30000);
    Ui.click(option.jbCancel);
    Ui.waitFor("Option closed", () -> !option.isShowing(), 5000);
  }

  static void twoLunsToOneSliceGiveTheMessage(JComboBox<?> lun2)
  {
    choose(lun2, 2);
    JDialog twice = Ui.message("This slice is already mapped to another LUN.");
    Ui.press(twice, "OK");
    // Index 0 is the Available entry, and the form puts LUN 2 back on it after the refusal.
    Ui.waitFor("LUN 2 back to Available", () -> lun2.getSelectedIndex() == 0, 5000);
  }

  @Test
  public void queuedSliceAndJbodMappedAndOneSliceTwiceRefused()
  {
    frmAdvLunmap f = openForm(LEGACY);
    Ui.click(f.jpCtrl.jBT[1]);
    // Three entries are Available plus the two slices; the count confirms that the split array has
    // been read.
    Ui.waitFor("slices offered", () -> f.jpCtrl.jcbLUN[1].isEnabled() && f.jpCtrl.jcbLUN[1].getItemCount() == 3, 5000);
    Ui.onEdt(() -> assertEquals("S0 : 1000 GB", f.jpCtrl.jcbLUN[0].getSelectedItem()));
    choose(f.jpCtrl.jcbLUN[1], 2);
    Ui.waitFor("LUN 1 -> S1", () -> f.jpCtrl.jcbLUN[1].getSelectedIndex() == 2, 5000);
    twoLunsToOneSliceGiveTheMessage(f.jpCtrl.jcbLUN[2]);
    okAndClose(f);
    // LUN 1 must point at target 1, slice 1, while LUN 2 stays unmapped, which is shown as -1.
    assertEquals(1, standIn.lunTarget(LEGACY, 1));
    assertEquals(1, standIn.lunSlice(LEGACY, 1));
    assertEquals(-1, standIn.lunTarget(LEGACY, 2));

    frmAdvLunmap g = openForm(LEGACY);
    // jBT[4] is the JBOD disk; it offers only Available and itself, hence two entries.
    Ui.click(g.jpCtrl.jBT[4]);
    Ui.waitFor("JBOD offered", () -> g.jpCtrl.jcbLUN[2].isEnabled() && g.jpCtrl.jcbLUN[2].getItemCount() == 2, 5000);
    choose(g.jpCtrl.jcbLUN[2], 1);
    okAndClose(g);
    assertEquals(0x84, standIn.lunTarget(LEGACY, 2));

    Ui.showTab(main, "Array");
    Ui.click(main.jpCtrl.jBT[1]);
    Ui.onEdt(() -> {
      // The main Array tab must show the LUN numbers beside both slices and on the JBOD disk's
      // capacity.
      assertEquals("1000 GB( LUN : 0 )", Ui.value(main.jpCtrl.dmStatus, "-Slice 0"));
      assertEquals("1000 GB( LUN : 1 )", Ui.value(main.jpCtrl.dmStatus, "-Slice 1"));
    });
    Ui.click(main.jpCtrl.jBT[4]);
    Ui.onEdt(() -> assertEquals("1000 GB( LUN : 2 )", Ui.value(main.jpCtrl.dmStatus, "Capacity")));
  }

  @Test
  public void inBandSliceAndJbodMappedAndOneSliceTwiceRefused()
  {
    frmAdvLunmap f = openForm(INBAND);
    // On the in-band form the LUN lists belong to the form itself, not to the drive panel.
    jpController2 disks = f.jpCtrl2;
    Ui.click(disks.diskmember[0].disk[0]);
    Ui.waitFor("slices offered", () -> f.jcbLUN[1].isEnabled() && f.jcbLUN[1].getItemCount() == 3, 5000);
    Ui.onEdt(() -> assertEquals("S0: 2000 GB", f.jcbLUN[0].getSelectedItem().toString()));
    choose(f.jcbLUN[1], 2);
    Ui.waitFor("LUN 1 -> S1", () -> f.jcbLUN[1].getSelectedIndex() == 2, 5000);
    twoLunsToOneSliceGiveTheMessage(f.jcbLUN[2]);
    // Both mappings are made in one session here, with the JBOD disk on LUN 3 and LUN 2 left
    // unmapped.
    Ui.click(disks.diskmember[0].disk[3]);
    Ui.waitFor("JBOD offered", () -> f.jcbLUN[3].isEnabled() && f.jcbLUN[3].getItemCount() == 2, 5000);
    choose(f.jcbLUN[3], 1);
    okAndClose(f);
    assertEquals(1, standIn.lunTarget(INBAND, 0));
    assertEquals(0, standIn.lunSlice(INBAND, 0));
    assertEquals(1, standIn.lunTarget(INBAND, 1));
    assertEquals(1, standIn.lunSlice(INBAND, 1));
    assertEquals(-1, standIn.lunTarget(INBAND, 2));
    assertEquals(0x84, standIn.lunTarget(INBAND, 3));

    Ui.showTab(main, "Array");
    DiskMember enc0 = frmMain.jpCtrl2.diskmember[0];
    Ui.click(enc0.disk[0]);
    // The table is read only after it shows array 1, since clicking a drive refreshes it.
    Ui.waitFor("array 1 shown", () -> Ui.value(enc0.diskstate.disktable.dmStatus, "Array No.").equals("1"), 5000);
    Ui.onEdt(() -> {
      assertEquals("2000 GB (LUN : 0)", Ui.value(enc0.diskstate.disktable.dmStatus, "-Slice 0"));
      assertEquals("2000 GB (LUN : 1)", Ui.value(enc0.diskstate.disktable.dmStatus, "-Slice 1"));
    });
    Ui.click(enc0.disk[3]);
    // A4 is the label of disk index 3 in enclosure 0, the JBOD disk.
    Ui.waitFor("JBOD A4 shown", () -> Ui.value(enc0.diskstate.disktable.dmStatus, "Drive No.").equals("A4"), 5000);
    Ui.onEdt(() -> assertEquals("2000 GB (LUN : 3)", Ui.value(enc0.diskstate.disktable.dmStatus, "-Slice 0")));
  }
}
