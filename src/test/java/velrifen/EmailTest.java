/*
 * Checks the e-mail settings form from end to end. Settings entered and saved must reach standIn's
 * mail record and come back when the form is reopened. A test mail must reach a real SMTP server
 * once for each recipient. An empty server, a bad sender or a bad recipient must each be refused.
 * start() runs once before all tests, starting the SMTP server and then the program with one
 * controller added, so every test shares the same window and mail server. Each test fills the form
 * with set() and reaches its private authentication fields through part().
 */
package velrifen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import javax.mail.Message;
import javax.mail.internet.MimeMessage;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;

import stubs.StandInController;

public class EmailTest extends StandInTest
{
  /**
   * The one controller whose mail settings every test reads and writes; it is added with its
   * password in start().
   */
  static final String SN = StandInController.LEGACY_SN;
  /**
   * Shared by all tests and stopped only in stop(), so the messages it has received pile up across
   * tests.
   */
  static GreenMail smtp;
  static frmMain main;

  @BeforeClass
  public static void start() throws Exception
  {
    // a real SMTP server on this machine's standard port, so the form takes just the host
    smtp = new GreenMail(new ServerSetup(25, "127.0.0.1", ServerSetup.PROTOCOL_SMTP));
    // Started before the program so that a listener is ready by the time any test sends mail.
    smtp.start();
    main = Ui.startProgram();
    Ui.addController(main, SN, "WANGWANG");
  }

  @AfterClass
  public static void stop()
  {
    smtp.stop();
  }

  /** Toolbar E-mail; returns the form once it has read the controller's mail settings. */
  static frmEmail open()
  {
    Ui.waitFor("E-mail enabled", () -> main.jbtEmail.isEnabled(), 20000);
    // Only requests logged after this click are searched; without this offset a second open would
    // match the command-13 read from the first open and return before the new reads are done.
    int before = standIn.requestLog().size();
    Ui.click(main.jbtEmail);
    frmEmail f = (frmEmail) Ui.dialog("e-mail form", d -> d instanceof frmEmail);
    // the last of its reads asks for the post-event flag (type-2 command 13)
    Ui.waitFor("mail settings read", () -> standIn.requestLog().subList(before, standIn.requestLog().size()).contains("T2 cmd=0D L=0"), 20000);
    // The settings request can be logged while a progress dialog is still showing, so the form is
    // returned only once no dlgProgressCheck window is showing.
    Ui.waitFor("reads finished", () -> {
      for (java.awt.Window w : java.awt.Window.getWindows())
        if (w instanceof dlgProgressCheck && w.isShowing())
          return false;
      return true;
    }, 20000);
    return f;
  }

  static void set(frmEmail f, String server, String from, String... to)
  {
    Ui.onEdt(() -> {
      f.jtServerIp.setText(server);
      f.jtFMail.setText(from);
      // All ten recipient rows are written, and rows past the given addresses are cleared; for
      // example, two addresses fill rows 0 and 1 and blank rows 2 to 9, so entries from an earlier
      // test do not carry over.
      for (int i = 0; i < 10; i++)
        f.jtMailList.setValueAt(i < to.length ? to[i] : "", i, 0);
    });
  }

  /** The form's authentication box, user name and password fields (private statics of frmEmail). */
  @SuppressWarnings("unchecked")
  static <T> T part(String name)
  {
    try
    {
      // The fields are static, so they are read with a null target; a misspelt name becomes an
      // AssertionError that fails the test.
      java.lang.reflect.Field fd = frmEmail.class.getDeclaredField(name);
      fd.setAccessible(true);
      return (T) fd.get(null);
    }
    catch (ReflectiveOperationException e)
    {
      throw new AssertionError(e);
    }
  }

  static void close(frmEmail f)
  {
    Ui.click(f.jbCancel);
    Ui.waitFor("e-mail form closed", () -> !f.isShowing(), 10000);
  }

  @Test
  public void mailSettingsReachTheControllerAndShowWhenOpenedAgain()
  {
    frmEmail f = open();
    set(f, "smtp.velrifen.test", "raid@velrifen.test", "admin@velrifen.test", "ops@velrifen.test");
    // The boxes are clicked only when they are clear, so doClick always leaves them ticked and
    // still runs their listeners, which setSelected would not do.
    Ui.onEdt(() -> {
      if (!f.jcPostEvent.isSelected())
        f.jcPostEvent.doClick();
      if (!EmailTest.<JCheckBox>part("jcSMTPCheck").isSelected())
        EmailTest.<JCheckBox>part("jcSMTPCheck").doClick();
      EmailTest.<JTextField>part("jtUserName").setText("mailer");
      EmailTest.<JPasswordField>part("jtpPassword").setText("s3cret");
    });
    Ui.click(f.jbOK);
    // The longer wait covers the form writing every setting to the controller before it closes.
    Ui.waitFor("e-mail form closed", () -> !f.isShowing(), 30000);

    StandInController.Mail m = standIn.mail();
    assertEquals("smtp.velrifen.test", m.server);
    assertEquals("raid@velrifen.test", m.sender);
    assertEquals("admin@velrifen.test", m.recipients[0]);
    assertEquals("ops@velrifen.test", m.recipients[1]);
    // Row 2 was blanked by set(), so it must come through as an empty string, not as an old
    // address.
    assertEquals("", m.recipients[2]);
    assertEquals("mailer", m.user);
    assertEquals("s3cret", m.password);
    assertEquals(1, m.postEvents);

    // Reopening makes the form read everything back from the controller, so the checks below test
    // the round trip rather than what the form still holds.
    frmEmail g = open();
    Ui.onEdt(() -> {
      assertEquals("smtp.velrifen.test", g.jtServerIp.getText());
      assertEquals("raid@velrifen.test", g.jtFMail.getText());
      assertEquals("admin@velrifen.test", g.jtMailList.getValueAt(0, 0));
      assertEquals("ops@velrifen.test", g.jtMailList.getValueAt(1, 0));
      assertEquals("", g.jtMailList.getValueAt(2, 0));
      assertTrue(g.jcPostEvent.isSelected());
      assertTrue(EmailTest.<JCheckBox>part("jcSMTPCheck").isSelected());
      assertEquals("mailer", EmailTest.<JTextField>part("jtUserName").getText());
      assertEquals("s3cret", new String(EmailTest.<JPasswordField>part("jtpPassword").getPassword()));
      // an empty password field keeps the stored password
      EmailTest.<JPasswordField>part("jtpPassword").setText("");
    });
    Ui.click(g.jbOK);
    Ui.waitFor("e-mail form closed", () -> !g.isShowing(), 30000);
    // The second OK was pressed with an empty password field, and the controller must still hold
    // the password from the first save.
    assertEquals("s3cret", standIn.mail().password);
  }

  @Test
  public void testMailReachesTheSmtpServerOncePerRecipient() throws Exception
  {
    frmEmail f = open();
    set(f, "127.0.0.1", "raid@velrifen.test", "admin@velrifen.test", "ops@velrifen.test");
    Ui.onEdt(() -> {
      // Authentication is turned off so that the form sends to the local server without a user
      // name or password.
      JCheckBox auth = part("jcSMTPCheck");
      if (auth.isSelected())
        auth.doClick();
    });
    Ui.click(f.jbSendMail);
    JDialog sent = Ui.message("The test mail has been sent.");
    Ui.press(sent, "OK");
    // Waits up to 10 seconds for two messages, one for each filled recipient row.
    assertTrue(smtp.waitForIncomingEmail(10000, 2));
    List<String> to = new ArrayList<>();
    for (MimeMessage msg : smtp.getReceivedMessages())
    {
      assertEquals("raid@velrifen.test", msg.getFrom()[0].toString());
      assertEquals(PageDataDB.sTitle + " Test Mail", msg.getSubject());
      to.add(msg.getRecipients(Message.RecipientType.TO)[0].toString());
    }
    // Each message has a single TO address, and their order follows the recipient rows.
    assertEquals(List.of("admin@velrifen.test", "ops@velrifen.test"), to);
    close(f);
  }

  @Test
  public void testMailChecksServerSenderAndRecipients()
  {
    frmEmail f = open();
    // Taken first because earlier tests may already have delivered mail to the shared server.
    int received = smtp.getReceivedMessages().length;
    set(f, "", "raid@velrifen.test", "admin@velrifen.test");
    Ui.click(f.jbSendMail);
    // With an empty server name the form stops before sending.
    Ui.press(Ui.message("Please enter the mail server name."), "OK");

    set(f, "127.0.0.1", "raid.velrifen.test", "admin@velrifen.test");
    Ui.click(f.jbSendMail);
    // A sender with no '@' is refused with its own message.
    Ui.press(Ui.message("The sender e-mail address is not valid."), "OK");

    set(f, "127.0.0.1", "raid@velrifen.test", "admin@velrifen.test", "ops.velrifen.test");
    Ui.click(f.jbSendMail);
    // Here the second recipient row is the bad one, while the server and sender are valid.
    JDialog m = Ui.message("Invalid e-mail address in row #");
    Ui.press(m, "OK");
    Ui.waitFor("message closed", () -> !m.isShowing(), 10000);

    // None of the three refused attempts may have sent any mail.
    assertEquals(received, smtp.getReceivedMessages().length);
    close(f);
  }
}
