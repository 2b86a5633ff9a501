/*
 * Exercises two Controller menu actions on a program started from the saved controller list. Dump
 * Controller Log must write one zip in Log named after the serial, holding the event page and the
 * special log page the controller served. Shutdown must ask for the password and a confirmation,
 * reach the controller, and disable the menu item once a poll reads the shut-down state. No method
 * order is fixed, and each test needs only the legacy controller.
 */
package velrifen;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Point;
import java.awt.Window;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.junit.BeforeClass;
import org.junit.Test;

import stubs.StandInController;

/** Controller -> Dump Controller Log and Controller -> Shutdown, after File -> Load Controller List. */
public class ControllerLogAndShutdownTest extends StandInTest
{
  static final String SN = StandInController.LEGACY_SN;
  static frmMain main;

  @BeforeClass
  public static void startProgram() throws Exception
  {
    main = Ui.startWithSavedList();
  }

  static File[] dumps()
  {
    // listFiles returns null when Log does not exist, which the next line turns into an empty
    // array.
    File[] f = new File("Log").listFiles((d, n) -> n.startsWith(SN + "_ControllerLog_") && n.endsWith(".zip"));
    return f == null ? new File[0] : f;
  }

  /**
   * True while any dlgDumpLog window is showing, which means the dump is still in progress.
   */
  static boolean dumping()
  {
    for (Window w : Window.getWindows())
      if (w instanceof dlgDumpLog && w.isShowing())
        return true;
    return false;
  }

  @Test
  public void dumpControllerLogZipsThePagesTheControllerServed() throws Exception
  {
    // Old dumps are deleted so that exactly one matching zip marks this run's output.
    for (File f : dumps())
      f.delete();
    // The event list is captured before the dump, so its last entry is the newest event on the
    // page.
    List<StandInController.Event> log = standIn.events(SN);
    Ui.menu(main.jmDumpControllerLog);
    // Waits until there is one zip and the dump dialog is gone, so the file is complete before it
    // is opened.
    File zip = Ui.waitFor("log zip", () -> dumps().length == 1 && !dumping() ? dumps()[0] : null, 20000);
    Map<String, byte[]> entries = new HashMap<>();
    try (ZipFile z = new ZipFile(zip))
    {
      for (ZipEntry e : java.util.Collections.list(z.entries()))
        entries.put(e.getName(), z.getInputStream(e).readAllBytes());
    }
    // the controller has event records only: one page of them, and one (empty) special log page
    assertEquals(Arrays.asList("EventPage.bin", "SpecialLogPage.bin"), entries.keySet().stream().sorted().toList());
    byte[] events = entries.get("EventPage.bin");
    // Each page is 512 bytes long.
    assertEquals(512, events.length);
    StandInController.Event newest = log.get(log.size() - 1);
    // The page starts with the newest event: its time as MM/dd/yy HH:mm:ss in 17 ASCII bytes (8 +
    // 1 + 8), followed by 15 bytes of its data.
    assertEquals(new SimpleDateFormat("MM/dd/yy HH:mm:ss").format(new Date(newest.time)),
        new String(events, 0, 17, StandardCharsets.US_ASCII));
    assertArrayEquals(Arrays.copyOf(newest.data, 15), Arrays.copyOfRange(events, 17, 32));
    assertEquals(512, entries.get("SpecialLogPage.bin").length);
  }

  @Test
  public void shutdownAsksForThePasswordAndReachesTheControllerAfterConfirming() throws Exception
  {
    Ui.menu(main.jmShutdown);
    dlgPasswordCheck pwd = (dlgPasswordCheck) Ui.dialog("password dialog", d -> d instanceof dlgPasswordCheck);
    Ui.onEdt(() -> pwd.jpPwd.setText("WANGWANG"));
    Ui.click(pwd.jbOk);
    // Shutdown asks its confirmation with the same message text as Remove Controller.
    Ui.press(Ui.message(Langs.sLangs[1][Langs.Main_RemoveCheck]), "Yes");
    Ui.waitFor("shutdown received", () -> standIn.shutdownReceived(SN), 20000);
    // the controller logs its restart (event 0x10) two seconds later
    Ui.waitFor("controller restarted", () -> standIn.events(SN).get(standIn.events(SN).size() - 1).type() == 0x10, 20000);
    // the next poll reads that the controller is shut down: the menu item is then disabled
    PageDataDB.PageRefresh(PageDataDB.GuiSrvIpAddr, SN, new Point(0, 0));
    Ui.waitFor("Shutdown disabled", () -> !main.jmShutdown.isEnabled(), 20000);
    // The item stays visible and is only disabled.
    assertTrue(main.jmShutdown.isVisible());
  }
}
