package velrifen;

import static org.junit.Assert.assertEquals;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import stubs.StandInController;

public class AddControllerTest
{
  static StandInController standIn;

  @BeforeClass
  public static void startStandIn() throws Exception
  {
    standIn = StandInController.start();
  }

  @AfterClass
  public static void stopStandIn()
  {
    standIn.stop();
  }

  @Test
  public void addBySearchAddsThePickedController()
  {
    frmMain main = Ui.startProgram();
    Ui.addController(main, StandInController.LEGACY_SN, "WANGWANG");
    Ui.onEdt(() -> {
      assertEquals(StandInController.LEGACY_SN, frmMain.jtHostList.getValueAt(0, PageDataDB.iHostList_SN));
      assertEquals("127.0.0.1", frmMain.jtHostList.getValueAt(0, PageDataDB.iHostList_IP).toString());
    });
    Ui.waitFor("model shown", () -> PageDataDB.GetModelName(StandInController.LEGACY_SN).equals("A16S-PA"), 30000);
  }
}
