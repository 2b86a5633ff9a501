/*
 * Exercises the delete form against the controllers held by standIn, first on LEGACY, then on
 * INBAND, and afterwards checks both the controller state and the icons the main window shows.
 * startStandIn marks one free disk on each controller as JBOD, so each test has an array and a
 * JBOD to delete. openForm and confirm are the shared steps: select the controller, wait for the
 * toolbar button, open the form; then tick the check box, press OK and wait for the form to close.
 * Each test touches only its own controller.
 */
package velrifen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Point;
import java.awt.event.WindowEvent;

import javax.swing.JDialog;

import org.junit.BeforeClass;
import org.junit.Test;

import stubs.StandInController;
import stubs.StandInController.Role;
import velrifen.InBandAPI.InBandProgressBar;

/** Toolbar Delete Array: an array and a JBOD disk on both command paths. */
public class DeleteArrayTest extends StandInTest
{
  static final String LEGACY = StandInController.LEGACY_SN, INBAND = StandInController.INBAND_SN;
  static frmMain main;

  @BeforeClass
  public static void startStandIn() throws Exception
  {
    // Holds the same monitor that standIn takes while it handles a request, so no request sees the
    // roles half changed.
    synchronized (standIn)
    {
      // Slot 3 is 0-based, so the legacy form shows this disk as button 4.
      standIn.disk(LEGACY, 0, 3).role = Role.JBOD;
      // Enclosure 1, slot 0: the in-band form shows it as B1, on the second JBOD tab.
      standIn.disk(INBAND, 1, 0).role = Role.JBOD;
    }
    main = Ui.startWithBothControllers();
  }

  static frmDeleteArray openForm(String sn)
  {
    Ui.selectController(main, sn);
    Ui.waitFor("toolbar enabled", () -> main.jbtDeleteArray.isEnabled(), 20000);
    Ui.click(main.jbtDeleteArray);
    return Ui.form(frmDeleteArray.class);
  }

  static void confirm(frmDeleteArray f)
  {
    Ui.click(f.jcCheck);
    Ui.waitFor("OK enabled", () -> f.jbOk.isEnabled(), 5000);
    Ui.click(f.jbOk);
    // Returns only after the form has closed, so the asserts that follow read the state after the
    // delete.
    Ui.waitFor("form closed", () -> !f.isShowing(), 30000);
  }

  @Test
  public void queuedArrayThenJbod()
  {
    frmDeleteArray f = openForm(LEGACY);
    // Clicking only after slot 2 has a status makes sure the click lands on a loaded disk list.
    Ui.waitFor("disks shown", () -> f.jpCtrl.iDiskStatus[2] == 2, 5000);
    Ui.click(f.jpCtrl.jBT[2]);
    // Disk 2 is a member of array 1, so picking it selects the whole array.
    Ui.waitFor("array 1 picked", () -> f.jpCtrl.iSelectArrayNumber == 1, 5000);
    confirm(f);
    assertFalse(standIn.array(LEGACY, 1).exists());
    assertEquals(Role.FREE, standIn.disk(LEGACY, 0, 0).role);
    // LUN 0 was mapped to array 1; deleting the array also unmaps every LUN that points at it.
    assertEquals(-1, standIn.lunTarget(LEGACY, 0));

    frmDeleteArray g = openForm(LEGACY);
    Ui.waitFor("disks shown", () -> g.jpCtrl.iDiskStatus[4] == 3, 5000);
    Ui.click(g.jpCtrl.jBT[4]);
    Ui.waitFor("JBOD 4 picked", () -> g.jpCtrl.iDiskStatus[4] == 19, 5000);
    confirm(g);
    assertEquals(Role.FREE, standIn.disk(LEGACY, 0, 3).role);

    // Slots 1 to 3 were array members and slot 4 the JBOD; all four must now show the free-disk
    // icon.
    Ui.showTab(main, "Array");
    Ui.onEdt(() -> {
      for (int i = 1; i <= 4; i++)
        assertSame("disk " + i, PageDataDB.imgDisk1, main.jpCtrl.jBT[i].getIcon());
    });
    Ui.click(main.jpCtrl.jBT[1]);
    Ui.onEdt(() -> assertEquals("No array recognized.", Ui.value(main.jpCtrl.dmStatus, "Status")));
  }

  @Test
  public void inBandArrayThenJbod()
  {
    frmDeleteArray f = openForm(INBAND);
    jpController2 disks = f.jpCtrl2;
    Ui.click(disks.diskmember[0].disk[1]);
    // The pick shows on disk[0], another member of the array, which takes the delete icon.
    Ui.waitFor("array 1 picked", () -> disks.diskmember[0].disk[0].getIcon() == PageDataDB.imgDiskArray1Delete, 5000);
    // confirmed, then a free disk picked instead: OK goes off until the array is picked again
    Ui.click(f.jcCheck);
    Ui.waitFor("OK enabled", () -> f.jbOk.isEnabled(), 5000);
    // Slot 3 of enclosure 0 is free, so it is not an array the form can delete.
    Ui.click(disks.diskmember[0].disk[3]);
    Ui.onEdt(() -> assertFalse(f.jbOk.isEnabled()));
    // Unticks the box first, because confirm ticks it again.
    Ui.click(f.jcCheck);
    Ui.click(disks.diskmember[0].disk[1]);
    confirm(f);
    assertFalse(standIn.array(INBAND, 1).exists());
    assertEquals(Role.FREE, standIn.disk(INBAND, 0, 2).role);

    frmDeleteArray g = openForm(INBAND);
    jpController2 disks2 = g.jpCtrl2;
    Ui.onEdt(() -> disks2.jbodTabbed.setSelectedIndex(1));
    Ui.click(disks2.diskmember[1].disk[0]);
    Ui.waitFor("JBOD B1 picked", () -> disks2.diskmember[1].disk[0].getIcon() == PageDataDB.imgDiskJbodDelete, 5000);
    // B1 freed meanwhile and the wait closed before the refusal comes: the form stays open to try again
    synchronized (standIn)
    {
      standIn.disk(INBAND, 1, 0).role = Role.FREE;
      Ui.click(g.jcCheck);
      Ui.waitFor("OK enabled", () -> g.jbOk.isEnabled(), 5000);
      Ui.click(g.jbOk);
      JDialog wait = Ui.form(InBandProgressBar.class);
      Ui.onEdt(() -> wait.dispatchEvent(new WindowEvent(wait, WindowEvent.WINDOW_CLOSING)));
    }
    Ui.press(Ui.message(Langs.sLangs[1][Langs.pb_Msg_Err] + " 2 :"), Langs.sLangs[1][Langs.pb_Cancel]);
    Ui.onEdt(() -> assertTrue(g.isShowing()));
    synchronized (standIn)
    {
      // With the JBOD role restored, the second OK succeeds.
      standIn.disk(INBAND, 1, 0).role = Role.JBOD;
    }
    Ui.click(g.jbOk);
    Ui.waitFor("form closed", () -> !g.isShowing(), 30000);
    assertEquals(Role.FREE, standIn.disk(INBAND, 1, 0).role);

    Ui.showTab(main, "Array");
    DiskMember enc0 = frmMain.jpCtrl2.diskmember[0], enc1 = frmMain.jpCtrl2.diskmember[1];
    Ui.onEdt(() -> {
      for (int i = 0; i < 3; i++)
        assertSame("disk A" + (i + 1), PageDataDB.imgDisk1, enc0.disk[i].getIcon());
      assertSame(PageDataDB.imgDisk1, enc1.disk[0].getIcon());
    });
    Ui.click(enc0.disk[0]);
    // A1 is listed in the drive table only once the click has been handled.
    Ui.waitFor("A1 shown as a free drive", () -> Ui.value(enc0.diskstate.disktable.dmStatus, "Drive No.").equals("A1"), 5000);
  }
}
