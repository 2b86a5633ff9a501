package velrifen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Date;
import java.util.List;
import java.util.function.Consumer;

import javax.swing.JDialog;

import org.junit.BeforeClass;
import org.junit.Test;

import stubs.StandInController;

/** Option - Snapshot: create, split, resynchronize, delete and a scheduled split, shown in the snapshot tab. */
public class SnapshotTest extends StandInTest
{
  /**
   * Indexes into jcbFunction, in the order of its items.
   */
  static final int CREATE = 0, DELETE = 1, SPLIT = 2, RESYNC = 3;
  static frmMain main;

  @BeforeClass
  public static void start() throws Exception
  {
    // One program serves all three tests; each selects its controller with Ui.useController.
    main = Ui.startProgram();
  }

  /** Option - Snapshot, picks the function (snapshot 1 and the listed volumes are preselected), confirms and presses OK. */
  static void snapshot(int function, Consumer<JDialog[]> choose)
  {
    JDialog[] opened = Ui.option(main, a -> a.jrSnapshot, frmAdvSnapshot.class);
    frmAdvSnapshot form = (frmAdvSnapshot) opened[1];
    Ui.onEdt(() -> form.jcbFunction.setSelectedIndex(function));
    // The callback runs after the function is chosen and before the confirmation box, so choices
    // it makes are included when OK is pressed.
    if (choose != null)
      choose.accept(opened);
    Ui.click(form.jcCheck);
    Ui.waitFor("OK enabled", () -> form.jbOk.isEnabled(), 5000);
    Ui.click(form.jbOk);
    Ui.closeOption(opened);
  }

  /** Selects "Schedule a split": the form reads the controller clock first. */
  static void scheduleSplit(JDialog[] opened)
  {
    Ui.click(((frmAdvSnapshot) opened[1]).jrbSplitScheduling);
    // The short sleep lets the clock read start; settle then waits until only Option and the form
    // have been showing for a second.
    Ui.sleep(300);
    Ui.settle(List.of(opened));
  }

  /** The date chooser of the form, set to the given time, OK. */
  static void chooseDate(frmAdvSnapshot form, Date when)
  {
    Ui.click(form.jbDateChoose);
    DateChooser chooser = (DateChooser) Ui.dialog("date chooser", d -> d instanceof DateChooser);
    Ui.onEdt(() -> chooser.jsDate.setValue(when));
    Ui.click(chooser.jbOk);
    Ui.waitFor("date chooser closed", () -> !chooser.isShowing(), 5000);
  }

  static Object tab(int column)
  {
    // A one-element array, because the lambda run on the event thread cannot assign a local
    // variable.
    Object[] v = {null};
    Ui.onEdt(() -> v[0] = main.jtSnapshot.getValueAt(0, column));
    return v[0];
  }

  @Test
  public void queuedPathCreatesSplitsResynchronizesAndDeletesSnapshot1()
  {
    Ui.useController(main, StandInController.LEGACY_SN, "WANGWANG");
    StandInController.Snapshot shot = standIn.controller(StandInController.LEGACY_SN).snapshots[0];

    snapshot(CREATE, null);
    // Each status number is checked together with the tab's text for the same step.
    assertEquals(1, shot.status);
    assertEquals(1, shot.srcArray);
    assertEquals("Synchronizing", tab(1));
    assertEquals("Array 1 Slice 0", tab(2));

    snapshot(SPLIT, null);
    assertEquals(6, shot.status);
    assertEquals("Split", tab(1));
    // The split time in column 6 has two-digit fields and AM or PM.
    assertTrue(tab(6).toString(), tab(6).toString().matches("\\d\\d/\\d\\d/\\d\\d \\d\\d:\\d\\d [AP]M"));

    snapshot(RESYNC, null);
    assertEquals(1, shot.status);
    assertEquals("Synchronizing", tab(1));

    snapshot(DELETE, null);
    assertEquals(0, shot.status);
    assertEquals("Available", tab(1));
    // After delete, the source column is empty again.
    assertEquals("", tab(2));
  }

  @Test
  public void inBandPathCreatesSnapshot1AndSchedulesItsSplit()
  {
    Ui.useController(main, StandInController.INBAND_SN, "WANGWANG");
    StandInController.Snapshot shot = standIn.controller(StandInController.INBAND_SN).snapshots[0];
    snapshot(CREATE, null);
    assertEquals(1, shot.status);
    assertEquals("Synchronizing", tab(1));

    // 24 * 3600 * 1000 ms = 86,400,000 ms, one day ahead, so the chooser accepts it.
    Date tomorrow = new Date(System.currentTimeMillis() + 24 * 3600 * 1000L);
    snapshot(SPLIT, opened -> {
      scheduleSplit(opened);
      chooseDate((frmAdvSnapshot) opened[1], tomorrow);
      // the mouse passing over the selected scheduling choice keeps the chosen time
      Ui.onEdt(() -> ((frmAdvSnapshot) opened[1]).jrbSplitScheduling.getModel().setRollover(true));
      Ui.onEdt(() -> assertEquals(PageDataDB.DATE_FORMAT2.format(tomorrow), ((frmAdvSnapshot) opened[1]).jbDateChoose.getText()));
    });
    assertEquals(1, shot.scheduled);
    assertEquals("Synchronizing", tab(1));
    // Column 6 shows the schedule as a fixed prefix plus the time in DATE_FORMAT2.
    assertEquals("Split scheduled :" + PageDataDB.DATE_FORMAT2.format(tomorrow), tab(6));
  }

  @Test
  public void dateChooserRefusesATimeInThePast()
  {
    Ui.useController(main, StandInController.LEGACY_SN, "WANGWANG");
    JDialog[] opened = Ui.option(main, a -> a.jrSnapshot, frmAdvSnapshot.class);
    frmAdvSnapshot form = (frmAdvSnapshot) opened[1];
    // The function is set directly instead of through snapshot(), because this pass ends with
    // Cancel.
    Ui.onEdt(() -> form.jcbFunction.setSelectedIndex(SPLIT));
    scheduleSplit(opened);
    String[] before = {null};
    Ui.onEdt(() -> before[0] = form.jbDateChoose.getText());

    // One hour before now, so the chooser must refuse it.
    chooseDate(form, new Date(System.currentTimeMillis() - 3600 * 1000L));
    JDialog refused = Ui.message("Can't select date/time in the past.");
    Ui.press(refused, "OK");
    Ui.waitFor("message closed", () -> !refused.isShowing(), 5000);
    // The refused time leaves the button's text unchanged.
    Ui.onEdt(() -> assertEquals(before[0], form.jbDateChoose.getText()));
    Ui.click(form.jbCancel);
    Ui.closeOption(opened);
    // The request log shows that the form sent an A8 request but never a 74 one.
    assertFalse(standIn.requestLog().stream().anyMatch(r -> r.contains("op=74")));
    assertTrue(standIn.requestLog().stream().anyMatch(r -> r.contains("op=A8")));
  }
}
