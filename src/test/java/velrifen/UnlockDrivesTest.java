package velrifen;

import static org.junit.Assert.assertEquals;

import javax.swing.JDialog;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import stubs.StandInController;

public class UnlockDrivesTest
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

  @Test
  public void legacy()
  {
    Ui.useController(main, StandInController.LEGACY_SN, "WANGWANG");
    Ui.onEdt(() -> System.out.println("EXPLORE before " + main.jpCtrl.jBT[6].getIcon() + " " + (main.jpCtrl.jBT[6].getIcon() == PageDataDB.imgDiskBroken)));
    JDialog[] opened = Ui.option(main, a -> a.jrUpdateBrokenDisk, frmUpdateBrokenDisk.class);
    frmUpdateBrokenDisk ub = (frmUpdateBrokenDisk) opened[1];
    Ui.click(ub.jpCtrl.jBT[6]);
    Ui.click(ub.jcCheck);
    Ui.waitFor("Unlock enabled", () -> ub.jbOk.isEnabled(), 5000);
    Ui.onEdt(() -> System.out.println("EXPLORE result " + ub.jtResult.getText()));
    Ui.click(ub.jbOk);
    Ui.closeOption(opened);
    System.out.println("EXPLORE disk " + standIn.disk(StandInController.LEGACY_SN, 0, 5));
    Ui.onEdt(() -> System.out.println("EXPLORE after " + (main.jpCtrl.jBT[6].getIcon() == PageDataDB.imgDisk1)));
  }

  @Test
  public void inBand()
  {
    Ui.useController(main, StandInController.INBAND_SN, "WANGWANG");
    Ui.onEdt(() -> System.out.println("EXPLORE before " + (frmMain.jpCtrl2.diskmember[0].disk[5].getIcon() == PageDataDB.imgDiskBroken)));
    JDialog[] opened = Ui.option(main, a -> a.jrUpdateBrokenDisk, frmUpdateBrokenDisk.class);
    frmUpdateBrokenDisk ub = (frmUpdateBrokenDisk) opened[1];
    Ui.click(ub.jpCtrl2.diskmember[0].disk[5]);
    Ui.click(ub.jcCheck);
    Ui.waitFor("Unlock enabled", () -> ub.jbOk.isEnabled(), 5000);
    Ui.onEdt(() -> System.out.println("EXPLORE result " + ub.jtResult.getText()));
    Ui.click(ub.jbOk);
    Ui.closeOption(opened);
    System.out.println("EXPLORE disk " + standIn.disk(StandInController.INBAND_SN, 0, 5));
    Ui.onEdt(() -> System.out.println("EXPLORE after " + (frmMain.jpCtrl2.diskmember[0].disk[5].getIcon() == PageDataDB.imgDisk1)));
  }
}
