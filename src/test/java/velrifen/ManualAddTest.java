/*
 * Runs the manual add dialog against 127.0.0.1. Searching must list both serials; LEGACY is picked
 * with its password and added. Once the host row appears, the dialog drops the added serial and
 * clears the password. After the dialog is cancelled, the host row and the controller tab are
 * checked, and INBAND must not have been added.
 */
package velrifen;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import stubs.StandInController;

/** Controller → Manual Add, type the address, Search, Add. */
public class ManualAddTest extends StandInTest
{
  @Test
  public void manualAddByAddressFindsBothAndAddsThePickedOne()
  {
    frmMain main = Ui.startProgram();
    Ui.click(main.jmCtrlManualAdd);
    dlgServer2 dlg = (dlgServer2) Ui.dialog("manual add dialog", d -> d instanceof dlgServer2);
    Ui.onEdt(() -> dlg.jtTargetIP.setText("127.0.0.1"));
    Ui.click(dlg.jbConnect);
    // The search is over only when both Add and Search are enabled again.
    Ui.waitFor("search done", () -> dlg.jbAdd.isEnabled() && dlg.jbConnect.isEnabled(), 20000);
    List<Object> found = new ArrayList<>();
    Ui.onEdt(() -> {
      for (int i = 0; i < dlg.jtSN.getItemCount(); i++)
        found.add(dlg.jtSN.getItemAt(i));
      dlg.jtSN.setSelectedItem(StandInController.LEGACY_SN);
      dlg.jtPassword.setText("WANGWANG");
    });
    // Both serials must be listed, in this order.
    assertEquals(List.of(StandInController.LEGACY_SN, StandInController.INBAND_SN), found);
    Ui.click(dlg.jbAdd);
    Ui.waitFor("added", () -> Ui.hostRow(StandInController.LEGACY_SN) >= 0, 30000);
    // the other controller stays offered until the dialog is closed
    Ui.waitFor("add finished", () -> dlg.jtSN.getItemCount() == 1 && dlg.jtPassword.getPassword().length == 0, 30000);
    Ui.click(dlg.jbCancel);
    // Lets pending updates on the event thread finish after the dialog closes.
    Ui.settle();
    int host = Ui.hostRow(StandInController.LEGACY_SN);
    // The controller tab is filled only after the add, so the row is read once the model name
    // shows.
    Ui.waitFor("controller tab filled", () -> main.jlModelName.getText().equals("A16S-PA"), 10000);
    Ui.onEdt(() -> {
      assertEquals("localhost", frmMain.jtHostList.getValueAt(host, PageDataDB.iHostList_Host));
      assertEquals("127.0.0.1", frmMain.jtHostList.getValueAt(host, PageDataDB.iHostList_IP).toString());
      assertEquals("Stand-in 16", frmMain.jtHostList.getValueAt(host, PageDataDB.iHostList_CN));
      assertEquals("Connected", frmMain.jtHostList.getValueAt(host, PageDataDB.iHostList_Status));
      // Only the picked controller is added; the other one has no host row.
      assertEquals(-1, Ui.hostRow(StandInController.INBAND_SN));
    });
  }
}
