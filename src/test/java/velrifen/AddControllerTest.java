package velrifen;

import static org.junit.Assert.assertEquals;

import javax.swing.JDialog;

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
  public void addBySearchListsBothAndAddsThePickedOne()
  {
    frmMain main = Ui.startProgram();
    Ui.click(main.jbtAddSystem);
    dlgServer srv = (dlgServer) Ui.dialog("search dialog", d -> d instanceof dlgServer);
    Ui.waitFor("both controllers listed", () -> {
      String a = srv.jtAvaHostList.getValueAt(0, 2).toString(), b = srv.jtAvaHostList.getValueAt(1, 2).toString();
      return (a + b).contains(StandInController.LEGACY_SN) && (a + b).contains(StandInController.INBAND_SN);
    }, 20000);
    Ui.onEdt(() -> {
      int row = srv.jtAvaHostList.getValueAt(0, 2).toString().equals(StandInController.LEGACY_SN) ? 0 : 1;
      srv.jtAvaHostList.setRowSelectionInterval(row, row);
      srv.CtrlRefresh();
      srv.jtPassword.setText("WANGWANG");
    });
    Ui.click(srv.jbAdd);
    Ui.waitFor("controller in host list", () -> StandInController.LEGACY_SN.equals(frmMain.jtHostList.getValueAt(0, PageDataDB.iHostList_SN)), 60000);
    Ui.waitFor("model shown", () -> PageDataDB.GetModelName(StandInController.LEGACY_SN).equals("A16S-PA"), 30000);
  }
}
