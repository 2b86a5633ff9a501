/*
 * Checks that Help Center starts a browser on the bundled help page and that About opens a dialog
 * titled with the program name. The program is started once and shared by both tests.
 */
package velrifen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.event.WindowEvent;
import java.io.File;
import java.nio.file.Files;

import javax.swing.JDialog;
import javax.swing.JLabel;

import org.junit.BeforeClass;
import org.junit.Test;

/** Help -> Help Center and Help -> About. */
public class HelpMenuTest
{
  static frmMain main;

  @BeforeClass
  public static void startProgram()
  {
    main = Ui.startProgram();
  }

  @Test
  public void helpCenterOpensTheHelpPageInTheBrowser() throws Exception
  {
    // the browser the program starts is src/test/bin/firefox here (first on the tests' PATH)
    File opened = new File("browser-opened.txt");
    // Removed first so that a file left by an earlier run cannot pass as this run's browser start.
    opened.delete();
    Ui.menu(main.jmLocalHelpCenter);
    // Ui.waitFor returns the lambda's value; null means not yet, and that covers both a missing or
    // empty file and a read that fails while the file is still being written.
    String url = Ui.waitFor("browser started", () -> {
      try
      {
        return opened.exists() && opened.length() > 0 ? Files.readAllLines(opened.toPath()).get(0) : null;
      }
      catch (Exception e)
      {
        return null;
      }
    }, 20000);
    // The expected URL is built from the working directory, so the test must run from the
    // directory that holds Help.
    File page = new File(System.getProperty("user.dir"), "Help/Index.html");
    assertEquals("file://" + page.getPath(), url);
    assertTrue(Files.readString(page.toPath()).contains("<title>"));
  }

  @Test
  public void aboutShowsTheAboutBox()
  {
    Ui.menu(main.jmAbout);
    JDialog about = Ui.dialog("about box", d -> d instanceof dlgAboutBox);
    assertEquals("About " + PageDataDB.sTitle, about.getTitle());
    assertTrue(Ui.first(about, JLabel.class, l -> ("About " + PageDataDB.sTitle).equals(l.getText()) && l.isShowing()) != null);
    // Closes the box the way the title-bar close button does, rather than through a button inside
    // it.
    Ui.onEdt(() -> about.dispatchEvent(new WindowEvent(about, WindowEvent.WINDOW_CLOSING)));
    Ui.waitFor("about box closed", () -> !about.isShowing(), 10000);
  }
}
