package velrifen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import stubs.StandInController;

/**
 * The event poll shows a new event; the page poll turns the row to disconnected while the
 * stand-in is down and back to connected when it returns. The polls run as their timers run them.
 */
public class PollingTest extends StandInTest
{

  static String cell(int row, int col)
  {
    // The one-element array carries the value out of the event-thread lambda, and trimming drops
    // the cell's padding.
    Object[] v = new Object[1];
    Ui.onEdt(() -> v[0] = frmMain.jtHostList.getValueAt(row, col));
    return String.valueOf(v[0]).trim();
  }

  @Test
  public void newEventsAndConnectionStateFollowTheStandIn() throws Exception
  {
    frmMain main = Ui.startProgram();
    Ui.addController(main, StandInController.LEGACY_SN, "WANGWANG");
    Ui.settle();
    int row = Ui.hostRow(StandInController.LEGACY_SN);
    Ui.pollEvents(main, "LUN 0 mapping changed.\n");

    // a drive is pulled on the controller
    standIn.addEvent(StandInController.LEGACY_SN, 0x03, 0, 0, 4, 1);
    Ui.pollEvents(main, "Drive 4 removed.\nLUN 0 mapping changed.\n");

    // the controller goes away: after more than iMaxCommandFail failed page polls the row is disconnected
    standIn.stop();
    // Polls until the row is disconnected, at most iMaxCommandFail + 2 times; with 3 that is 5
    // polls.
    for (int i = 0; i <= PageDataDB.iMaxCommandFail + 1 && !"Disconnected".equals(cell(row, PageDataDB.iHostList_Status)); i++)
      main.Polling(1);
    assertEquals("Disconnected", cell(row, PageDataDB.iHostList_Status));
    Ui.onEdt(() -> assertEquals(PageDataDB.imgRed, frmMain.jtHostList.getValueAt(row, PageDataDB.iHostList_Net)));
    assertEquals(0, PageDataDB.GetHostStatus(StandInController.LEGACY_SN));
    Ui.waitFor("toolbar off", () -> !main.jbtSettings.isEnabled(), 10000);
    // No events are shown while the controller is disconnected.
    assertEquals("", Ui.firstEvents(main, 1).trim());

    // it returns: the poll of every host finds it again
    standIn.restart();
    main.Polling(0);
    assertEquals("Connected", cell(row, PageDataDB.iHostList_Status));
    assertEquals("O", cell(row, PageDataDB.iHostList_Net));
    assertEquals(1, PageDataDB.GetHostStatus(StandInController.LEGACY_SN));
    Ui.waitFor("toolbar on", () -> main.jbtSettings.isEnabled(), 10000);
    // The events held before the stop show again, once each.
    Ui.pollEvents(main, "Drive 4 removed.\nLUN 0 mapping changed.\n");
  }
}
