package velrifen;

import static org.junit.Assert.assertEquals;

import java.util.function.Consumer;

import javax.swing.JDialog;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import stubs.StandInController;

public class HealthCenterTest
{
  static StandInController standIn;
  static frmMain main;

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

  static void run(boolean inBand, Consumer<frmAdvMaintain> choose)
  {
    JDialog[] opened = Ui.option(main, a -> a.jrMaintain, frmAdvMaintain.class);
    frmAdvMaintain mt = (frmAdvMaintain) opened[1];
    Ui.click(inBand ? mt.jpCtrl2.diskmember[0].disk[0] : mt.jpCtrl.jBT[1]);
    Ui.onEdt(() -> choose.accept(mt));
    Ui.onEdt(() -> System.out.println("EXPLORE ok " + mt.jbOk.isEnabled() + " start " + mt.jrStart.isSelected() + "/" + mt.jrStart.isEnabled() + " stop " + mt.jrStop.isSelected() + "/" + mt.jrStop.isEnabled() + " pause " + mt.jrPause.isEnabled()));
    Ui.click(mt.jbOk);
    Ui.closeOption(opened);
    System.out.println("EXPLORE array " + java.util.Arrays.toString(standIn.array(inBand ? StandInController.INBAND_SN : StandInController.LEGACY_SN, 1).progress) + " bgrw " + standIn.array(inBand ? StandInController.INBAND_SN : StandInController.LEGACY_SN, 1).bgrwState);
    Ui.onEdt(() -> {
      if (inBand)
        for (int r = 0; r < 14; r++)
          System.out.println("EXPLORE row " + r + " " + frmMain.jpCtrl2.diskmember[0].diskstate.disktable.dmStatus.getValueAt(r, 0) + " | " + frmMain.jpCtrl2.diskmember[0].diskstate.disktable.dmStatus.getValueAt(r, 1));
      else
        for (int r = 0; r < 10; r++)
          System.out.println("EXPLORE row " + r + " " + main.jpCtrl.dmStatus.getValueAt(r, 0) + " | " + main.jpCtrl.dmStatus.getValueAt(r, 1));
    });
  }

  @Test
  public void legacy()
  {
    Ui.useController(main, StandInController.LEGACY_SN, "WANGWANG");
    run(false, mt -> mt.jrRebuild.doClick());
    run(false, mt -> mt.jrRebuild.doClick());
    run(false, mt -> mt.jrVerify.doClick());
    run(false, mt -> { mt.jrBGRW.doClick(); mt.jrMedPriority.doClick(); });
    run(false, mt -> { mt.jrBGRW.doClick(); mt.jrPause.doClick(); });
  }

  @Test
  public void inBand()
  {
    Ui.useController(main, StandInController.INBAND_SN, "WANGWANG");
    run(true, mt -> mt.jrRebuild.doClick());
    run(true, mt -> mt.jrRebuild.doClick());
    run(true, mt -> mt.jrVerify.doClick());
    run(true, mt -> { mt.jrBGRW.doClick(); mt.jrHighPriority.doClick(); });
    run(true, mt -> { mt.jrBGRW.doClick(); mt.jrStop.doClick(); });
  }
}
