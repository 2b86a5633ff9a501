/*
 * Uploads firmware images through the main window's Controller menu and checks, through standIn,
 * that the opcode, the declared length and the received byte count match the file. startProgram
 * adds both controllers. select picks a controller and polls until its event log shows. update
 * reads the upload count first, so it can wait for that count to rise. The legacy test sends
 * system, boot and BIOS/EFI images in turn and waits for each update to be logged before the next
 * one starts.
 */
package velrifen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.util.List;
import java.util.Random;

import javax.swing.JMenuItem;

import org.junit.BeforeClass;
import org.junit.Test;

import stubs.StandInController;

/** Controller -> Update: the image goes to the controller, which logs the update. */
public class FirmwareUpdateTest extends StandInTest
{
  static frmMain main;

  @BeforeClass
  public static void startProgram() throws Exception
  {
    main = Ui.startProgram();
    Ui.addController(main, StandInController.LEGACY_SN, "WANGWANG");
    Ui.addController(main, StandInController.INBAND_SN, "WANGWANG");
  }

  /** Clicks the controller's row in the host list and waits until its event log is shown. */
  static void select(String sn)
  {
    Ui.onEdt(() -> {
      for (int i = 0; i < PageDataDB.iMaxHosts; i++)
        if (sn.equals(frmMain.jtHostList.getValueAt(i, PageDataDB.iHostList_SN)))
        {
          frmMain.jtHostList.setRowSelectionInterval(i, i);
          main.CtrlChangeRefresh();
        }
    });
    // Fails after 30 s. Each pass asks the program for the event log again and then sleeps for 200
    // ms.
    for (long end = System.currentTimeMillis() + 30000; PageDataDB.dmEventList.getValueAt(0, 0).equals(""); Ui.sleep(200))
    {
      assertTrue("event log of " + sn, System.currentTimeMillis() < end);
      main.GetEvent();
    }
  }

  static File image(String name, int length) throws Exception
  {
    File f = File.createTempFile(name, ".bin");
    f.deleteOnExit();
    byte[] b = new byte[length];
    // Seeding with the length makes the bytes the same on every run, while the three sizes still
    // differ from each other.
    new Random(length).nextBytes(b);
    Files.write(f.toPath(), b);
    return f;
  }

  static String status()
  {
    // The one-element array lets the lambda that runs on the event thread hand its value back to
    // this method.
    String[] s = new String[1];
    Ui.onEdt(() -> s[0] = String.valueOf(frmMain.jtHostList.getValueAt(frmMain.jtHostList.getSelectedRow(), PageDataDB.iHostList_Status)));
    return s[0];
  }

  /** Chooses the menu item, picks the image and waits until the controller has it. */
  static void update(JMenuItem item, File f, StandInController.Controller c)
  {
    // Read before the menu is used, so even an upload that arrives at once counts as new.
    int uploads = c.firmwareUploads;
    Ui.menu(item);
    Ui.chooseFile(f);
    Ui.waitFor("image received", () -> c.firmwareUploads > uploads, 20000);
  }

  @Test
  public void systemBootAndBiosCodeReachTheControllerWhole() throws Exception
  {
    String sn = StandInController.LEGACY_SN;
    StandInController.Controller c = standIn.legacy();
    select(sn);
    JMenuItem[] items = {main.jmUpdateFirmware, main.jmUpdateBootCode, main.jmUpdateEFI};
    String[] shown = {"System Code updating.", "Boot Code updating.", "BIOS/EFI updating."};
    for (int k = 0; k < 3; k++)
    {
      // For k = 0, 1, 2 the images are 300000, 301000 and 302000 bytes long.
      File f = image("fw" + k, 300000 + 1000 * k);
      update(items[k], f, c);
      String want = shown[k];
      Ui.waitFor("status " + want, () -> want.equals(status()), 20000);
      // The opcodes 0x94, 0x95 and 0x96 follow the order of the items, so k also names the part.
      assertEquals(0x94 + k, c.firmwareOpcode);
      assertEquals(f.length(), c.firmwareDeclaredLength);
      // A received length equal to the declared length shows the whole image arrived.
      assertEquals(f.length(), standIn.lastFirmwareLength(sn));
      // the controller logs "updating", then "completed", which the program's event poll reports
      int part = k;
      Ui.waitFor("update logged", () -> {
        List<StandInController.Event> ev = standIn.events(sn);
        StandInController.Event e = ev.get(ev.size() - 1);
        // Matching on part stops the previous loop's completion event from satisfying this wait.
        return e.type() == 0x12 && e.get(2) == part && e.get(3) == 0;
      }, 20000);
      // Keeps polling events on a daemon thread while the status is 16, because this thread is
      // blocked on the message; the loop ends once the status changes.
      Thread poll = new Thread(() -> {
        while (PageDataDB.GetHostStatus(sn) == 16)
        {
          main.GetEvent();
          Ui.sleep(300);
        }
      });
      poll.setDaemon(true);
      poll.start();
      Ui.press(Ui.message("Controller : " + sn), "OK");
      Ui.waitFor("status back to connected", () -> PageDataDB.GetHostStatus(sn) == 1, 20000);
    }
  }

  @Test
  public void imageOverTheSizeLimitIsRefused() throws Exception
  {
    select(StandInController.LEGACY_SN);
    File f = File.createTempFile("big", ".bin");
    f.deleteOnExit();
    try (RandomAccessFile r = new RandomAccessFile(f, "rw"))
    {
      // The file is made sparse at this length instead of being filled with data.
      r.setLength(4048001L);
    }
    int uploads = standIn.legacy().firmwareUploads;
    Ui.menu(main.jmUpdateFirmware);
    Ui.chooseFile(f);
    Ui.press(Ui.message(Langs.sLangs[1][Langs.Main_UpdateFirmwareMsg4]), "OK");
    // An unchanged upload count shows that no request reached the controller.
    assertEquals(uploads, standIn.legacy().firmwareUploads);
  }

  @Test
  public void expanderCodeReachesTheInBandController() throws Exception
  {
    select(StandInController.INBAND_SN);
    StandInController.Controller c = standIn.inBand();
    File f = image("expander", 150000);
    update(main.jmUpdateExpanderCode[0], f, c);
    Ui.waitFor("status shown", () -> "Expander Code updating.".equals(status()), 20000);
    assertEquals(0x93, c.firmwareOpcode);
    assertEquals(f.length(), c.firmwareDeclaredLength);
    assertEquals(f.length(), standIn.lastFirmwareLength(StandInController.INBAND_SN));
    // The part id is the parameter that follows the four length bytes; 0 here means the first
    // expander item.
    assertEquals("Expander 1", 0, c.firmwarePartId);
  }
}
