/*
 * Starts, stops and pauses maintenance tasks on array 1 of each controller through Option - Health
 * Center, checking both standIn's array state and the view shown after each step. maintain() opens
 * the form, clicks a drive of array 1, runs the given choice on the event thread, presses OK and
 * closes the dialogs. On the queued path it reads the main status table directly; on the in-band
 * path it first polls the controller. Within each test the steps run in order against the same
 * array, so each stop or pause acts on the task that the step before it started.
 */
package velrifen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.function.Consumer;

import javax.swing.JDialog;
import javax.swing.table.TableModel;

import org.junit.BeforeClass;
import org.junit.Test;

import stubs.StandInController;

/** Option - Health Center: rebuild, verify and background refresh started, paused and stopped on array 1. */
public class HealthCenterTest extends StandInTest
{
  static frmMain main;

  @BeforeClass
  public static void start() throws Exception
  {
    main = Ui.startProgram();
  }

  /** Option - Health Center, picks a drive of array 1, sets the task, action and priority, OK; returns the array view after the refresh. */
  static String maintain(boolean inBand, Consumer<frmAdvMaintain> choose)
  {
    JDialog[] opened = Ui.option(main, a -> a.jrMaintain, frmAdvMaintain.class);
    frmAdvMaintain form = (frmAdvMaintain) opened[1];
    // In-band forms show drives in jpCtrl2's enclosure grid, and queued forms show them as jpCtrl
    // buttons; either way the first drive of array 1 is clicked.
    Ui.click(inBand ? form.jpCtrl2.diskmember[0].disk[0] : form.jpCtrl.jBT[1]);
    Ui.onEdt(() -> choose.accept(form));
    Ui.waitFor("OK enabled", () -> form.jbOk.isEnabled(), 5000);
    Ui.click(form.jbOk);
    Ui.closeOption(opened);
    if (!inBand)
      return Ui.table(main.jpCtrl.dmStatus);
    // The in-band view is read only after a poll of that controller, so it reflects the action
    // just sent.
    Ui.poll(StandInController.INBAND_SN);
    return Ui.table(frmMain.jpCtrl2.diskmember[0].diskstate.disktable.dmStatus);
  }

  static void pick(javax.swing.JRadioButton... buttons)
  {
    for (javax.swing.JRadioButton b : buttons)
    {
      // A disabled choice fails the test with its label, rather than being clicked without effect.
      assertTrue(b.getText() + " offered", b.isEnabled());
      b.doClick();
    }
  }

  @Test
  public void queuedPathStartsAndStopsRebuildAndStartsAndPausesBackgroundRefresh()
  {
    Ui.useController(main, StandInController.LEGACY_SN, "WANGWANG");
    StandInController.Array a = standIn.array(StandInController.LEGACY_SN, 1);

    String view = maintain(false, f -> pick(f.jrRebuild, f.jrStart));
    // Starting a rebuild sets the init progress slot to 0, and the view shows it at 0%.
    assertEquals(0, a.progress[StandInController.PR_INIT]);
    assertTrue(view, view.contains("Rebuilding parity:0%"));

    view = maintain(false, f -> pick(f.jrRebuild, f.jrStop));
    // Stopping the rebuild moves the same slot from 0 to 0xFF, and the rebuild line is gone from
    // the view.
    assertEquals(0xFF, a.progress[StandInController.PR_INIT]);
    assertFalse(view, view.contains("Rebuilding parity"));

    view = maintain(false, f -> pick(f.jrBGRW, f.jrStart, f.jrMedPriority));
    assertEquals(2, a.bgrwState);
    // Middle priority is stored as a threshold of 50; on the in-band path High is stored as 100.
    assertEquals(50, standIn.setting(StandInController.LEGACY_SN, StandInController.P0_BGRW_THRESHOLD));
    assertTrue(view, view.contains("Refreshing | Priority : Middle"));

    view = maintain(false, f -> pick(f.jrBGRW, f.jrPause));
    assertEquals(0, a.bgrwState);
    // The last event logged is the one recorded for the pause; its bytes at positions 2 and 3 are
    // checked.
    StandInController.Event last = standIn.events(StandInController.LEGACY_SN).get(standIn.events(StandInController.LEGACY_SN).size() - 1);
    assertEquals(0xBA, last.get(2));
    assertEquals(3, last.get(3));
    assertFalse(view, view.contains("Refreshing"));
  }

  @Test
  public void inBandPathStartsAndStopsVerifyAndBackgroundRefresh()
  {
    Ui.useController(main, StandInController.INBAND_SN, "WANGWANG");
    StandInController.Array a = standIn.array(StandInController.INBAND_SN, 1);

    String view = maintain(true, f -> pick(f.jrVerify, f.jrStart));
    // On this path verify uses its own progress slot, separate from the rebuild slot used above.
    assertEquals(0, a.progress[StandInController.PR_VERIFY]);
    assertTrue(view, view.contains("Verifying parity:0%"));

    view = maintain(true, f -> pick(f.jrVerify, f.jrStop));
    assertEquals(0xFF, a.progress[StandInController.PR_VERIFY]);
    assertFalse(view, view.contains("Verifying parity"));

    view = maintain(true, f -> pick(f.jrBGRW, f.jrStart, f.jrHighPriority));
    assertEquals(100, standIn.setting(StandInController.INBAND_SN, StandInController.P0_BGRW_THRESHOLD));
    assertTrue(view, view.contains("Refreshing | Priority : High"));

    view = maintain(true, f -> pick(f.jrBGRW, f.jrStop));
    // After a stop the refresh state returns to 0, the same value the queued pause produced.
    assertEquals(0, a.bgrwState);
    assertFalse(view, view.contains("Refreshing"));
  }
}
