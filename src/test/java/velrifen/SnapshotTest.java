package velrifen;

import static org.junit.Assert.assertEquals;

import java.util.function.Consumer;

import javax.swing.JDialog;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import stubs.StandInController;

public class SnapshotTest
{
  static StandInController standIn;
  static frmMain main;
  static JDialog[] opened;

  @BeforeClass
  public static void startStandIn() throws Exception
  {
    standIn = StandInController.start();
    main = Ui.startProgram();
  }

  @AfterClass
  public static void stopStandIn()
  {
    standIn.stop();
  }

  static void snapshot(int function, Consumer<frmAdvSnapshot> choose)
  {
    opened = Ui.option(main, a -> a.jrSnapshot, frmAdvSnapshot.class);
    frmAdvSnapshot shot = (frmAdvSnapshot) opened[1];
    Ui.onEdt(() -> shot.jcbFunction.setSelectedIndex(function));
    if (choose != null)
      choose.accept(shot);
    Ui.click(shot.jcCheck);
    Ui.waitFor("OK enabled", () -> shot.jbOk.isEnabled(), 5000);
    Ui.click(shot.jbOk);
    Ui.closeOption(opened);
    Ui.onEdt(() -> {
      StringBuilder b = new StringBuilder("EXPLORE tab:");
      for (int c = 0; c < 7; c++)
        b.append(" | ").append(main.jtSnapshot.getValueAt(0, c));
      System.out.println(b);
    });
  }

  @Test
  public void legacySnapshot()
  {
    Ui.useController(main, StandInController.LEGACY_SN, "WANGWANG");
    snapshot(0, null);
    snapshot(2, null);
    snapshot(3, null);
    snapshot(1, null);
  }

  @Test
  public void legacySchedule()
  {
    Ui.useController(main, StandInController.LEGACY_SN, "WANGWANG");
    snapshot(0, null);
    snapshot(2, shot -> {
      Ui.click(shot.jrbSplitScheduling);
      Ui.settle(java.util.List.of(opened));
      Ui.click(shot.jbDateChoose);
      DateChooser dc = (DateChooser) Ui.dialog("date chooser", d -> d instanceof DateChooser);
      Ui.onEdt(() -> dc.jsDate.setValue(new java.util.Date(System.currentTimeMillis() - 86400000L)));
      Ui.click(dc.jbOk);
      JDialog msg = Ui.message("Can't select date/time in the past");
      Ui.press(msg, "OK");
      Ui.click(shot.jbDateChoose);
      DateChooser dc2 = (DateChooser) Ui.dialog("date chooser", d -> d instanceof DateChooser && d != dc);
      Ui.onEdt(() -> dc2.jsDate.setValue(new java.util.Date(System.currentTimeMillis() + 86400000L)));
      Ui.click(dc2.jbOk);
      Ui.waitFor("date chooser closed", () -> !dc2.isShowing(), 5000);
      Ui.onEdt(() -> System.out.println("EXPLORE date button " + shot.jbDateChoose.getText()));
    });
  }

  @Test
  public void inBandSnapshot()
  {
    Ui.useController(main, StandInController.INBAND_SN, "WANGWANG");
    snapshot(0, null);
    System.out.println("EXPLORE inband shot " + standIn.controller(StandInController.INBAND_SN).snapshots[0].status + " src " + standIn.controller(StandInController.INBAND_SN).snapshots[0].srcArray);
  }
}
