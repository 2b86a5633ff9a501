package velrifen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.security.Permission;

import org.junit.Test;

/** File → Exit closes the window and ends the program with status 0. */
public class ExitTest
{
  @Test
  @SuppressWarnings("removal")
  public void fileExitClosesTheWindowAndEndsTheProgram()
  {
    frmMain main = Ui.startProgram();
    int[] status = {-1};
    // the test's JVM must outlive the program: the exit is caught and its status kept
    System.setSecurityManager(new SecurityManager()
    {
      // every other permission is allowed, so only the exit is intercepted
      @Override
      public void checkPermission(Permission perm)
      {
      }

      @Override
      public void checkExit(int code)
      {
        status[0] = code;
        // the exception stops System.exit, so the test's JVM keeps running
        throw new SecurityException("exit " + code);
      }
    });
    try
    {
      Ui.click(main.jmFile);
      Ui.click(main.jmExit);
      Ui.waitFor("exit", () -> status[0] != -1, 10000);
    }
    finally
    {
      // removed even when the wait fails, so later tests can exit normally
      System.setSecurityManager(null);
    }
    assertEquals(0, status[0]);
    Ui.onEdt(() -> assertFalse(main.isDisplayable()));
  }
}
