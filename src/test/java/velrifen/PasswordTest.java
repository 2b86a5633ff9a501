package velrifen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.swing.JDialog;

import org.junit.Test;

import stubs.StandInController;

/**
 * A command that needs the password asks for it when none is held (here after loading the
 * controller list of an earlier session); a wrong one is refused with the controller's error text,
 * an empty one with the dialog's own message.
 */
public class PasswordTest extends StandInTest
{
  @Test
  public void passwordIsAskedForAndCheckedByTheController() throws Exception
  {
    frmMain main = Ui.startWithSavedList();
    Ui.waitFor("preference enabled", () -> main.jbtSettings.isEnabled(), 20000);
    // An empty entry means no password is held after loading the saved list.
    assertEquals("", PageDataDB.sPwd[PageDataDB.SNToNo(StandInController.LEGACY_SN)]);

    // no password held: Preference asks for it
    Ui.click(main.jbtSettings);
    dlgPasswordCheck pwd = (dlgPasswordCheck) Ui.dialog("password dialog", d -> d instanceof dlgPasswordCheck);
    assertTrue(pwd.getTitle().endsWith("Password Check @ 127.0.0.1 - " + StandInController.LEGACY_SN));

    // empty: the dialog's own message, the dialog stays
    Ui.click(pwd.jbOk);
    Ui.press(Ui.message("Please enter the password."), "OK");

    // wrong: the controller refuses it, the progress dialog shows its error text
    Ui.onEdt(() -> pwd.jpPwd.setText("WRONG123"));
    Ui.click(pwd.jbOk);
    JDialog refused = Ui.message("Error 5 : The password is incorrect.");
    Ui.press(refused, "Cancel");
    Ui.settle();
    assertEquals("", PageDataDB.sPwd[PageDataDB.SNToNo(StandInController.LEGACY_SN)]);
    // The request log shows the wrong password was sent to the controller, not refused locally.
    assertTrue(standIn.requestLog().contains("T1 " + StandInController.LEGACY_SN + " op=1D P=8"));

    // right: Preference opens
    Ui.click(main.jbtSettings);
    // Excluding the first dialog keeps a lookup from returning the old one.
    dlgPasswordCheck again = (dlgPasswordCheck) Ui.dialog("password dialog", d -> d instanceof dlgPasswordCheck && d != pwd);
    Ui.onEdt(() -> again.jpPwd.setText("WANGWANG"));
    Ui.click(again.jbOk);
    frmSettings settings = (frmSettings) Ui.dialog("preference form", d -> d instanceof frmSettings);
    // The held password is padded with spaces to 16 characters: 8 letters and 8 spaces.
    assertEquals("WANGWANG        ", PageDataDB.sPwd[PageDataDB.SNToNo(StandInController.LEGACY_SN)]);
    Ui.click(settings.jbCancel);
    Ui.settle();
  }
}
