package velrifen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.Date;

import javax.swing.JDialog;

import org.junit.BeforeClass;
import org.junit.Test;

import stubs.StandInController;

public class PreferenceTest extends StandInTest
{
  static final String SN = StandInController.LEGACY_SN;
  static frmMain main;

  @BeforeClass
  public static void startStandIn() throws Exception
  {
    main = Ui.startProgram();
    Ui.addController(main, SN, "WANGWANG");
  }

  /** Toolbar Preference; returns the form once it has read the controller's clock. */
  static frmSettings open()
  {
    Ui.waitFor("Preference enabled", () -> main.jbtSettings.isEnabled(), 20000);
    Ui.click(main.jbtSettings);
    frmSettings f = (frmSettings) Ui.dialog("preference form", d -> d instanceof frmSettings);
    // The date button matches this pattern only once the controller's clock has been read, so the
    // form's fields are filled by then.
    Ui.waitFor("controller clock on the form", () -> f.jbDateChoose.getText().matches("\\d\\d/\\d\\d/\\d\\d .*"), 20000);
    return f;
  }

  static void ok(frmSettings f)
  {
    Ui.click(f.jbOk);
    // Closing waits up to 30 s because OK writes every setting to the controller before the form
    // goes away.
    Ui.waitFor("preference form closed", () -> !f.isShowing(), 30000);
  }

  @Test
  public void passwordsThatDifferOrAreNotEightCharactersAreRefused()
  {
    // The password is kept so the test can show that neither refused input reached the controller.
    String before = standIn.password(SN);
    frmSettings f = open();
    Ui.onEdt(() -> {
      f.jpPassword.setText("ABCDEFGH");
      f.jpPassword2.setText("ABCDEFGX");
    });
    Ui.click(f.jbOk);
    // After a mismatch the form clears the first password field, which the next block asserts
    // before typing new input.
    Ui.press(Ui.message("The two passwords do not match."), "OK");
    Ui.onEdt(() -> {
      assertEquals("", new String(f.jpPassword.getPassword()));
      f.jpPassword.setText("ABC");
      f.jpPassword2.setText("ABC");
    });
    Ui.click(f.jbOk);
    // Matching but three characters long is refused by the length rule, a separate check from the
    // match rule.
    JDialog m = Ui.message("The password must be exactly 8 characters long.");
    Ui.press(m, "OK");
    Ui.waitFor("message closed", () -> !m.isShowing(), 10000);
    // The form stays open after either refusal.
    assertTrue(f.isShowing());
    assertEquals(before, standIn.password(SN));
    Ui.click(f.jbCancel);
    Ui.waitFor("preference form closed", () -> !f.isShowing(), 10000);
  }

  @Test
  public void changedPreferencesReachTheControllerAndShowWhenOpenedAgain()
  {
    frmSettings f = open();
    Ui.onEdt(() -> {
      assertEquals("Mode", f.jtpSetting.getTitleAt(0));
      assertEquals("Cache", f.jtpSetting.getTitleAt(1));
      assertEquals("Misc.", f.jtpSetting.getTitleAt(2));
      // the stand-in's defaults
      assertTrue(f.jcWriteBuffer.isSelected());
      assertTrue(f.jcBeeper.isSelected());
      assertFalse(f.jcSANMode.isSelected());
      assertTrue(f.jcSynchronizeCache.isSelected());
      assertEquals(2, f.jcPerfetch.getSelectedIndex());
      assertTrue(f.jcNCQMode.isSelected());
      assertTrue(f.jcSMARTMode.isSelected());
      assertFalse(f.jcRTSR.isSelected());
      for (int d = 1; d <= 5; d++)
        assertTrue("drive " + d, f.jcDiskCache[d].isEnabled() && f.jcDiskCache[d].isSelected());
      assertFalse(f.jcDiskCache[6].isEnabled());
      assertFalse(f.jcSNMPSwitch.isSelected());

      f.jcWriteBuffer.doClick();
      f.jcBeeper.doClick();
      f.jcDiskCache[2].doClick();
      f.jcPerfetch.setSelectedIndex(5);
      f.jcNCQMode.doClick();
      f.jcSMARTMode.doClick();
      f.jcSynchronizeCache.doClick();
      f.jcRTSR.doClick();
      f.jpPassword.setText("NEWPASS1");
      f.jpPassword2.setText("NEWPASS1");
      f.jcSNMPSwitch.doClick();
      f.jtSNMPTarget.setText("127.0.0.1");
    });
    // The date chooser is modal, so it is opened with Ui.click, which returns at once, and then
    // found with Ui.dialog.
    Ui.click(f.jbDateChoose);
    DateChooser dc = (DateChooser) Ui.dialog("date chooser", d -> d instanceof DateChooser);
    Date when = Date.from(LocalDateTime.of(2031, 2, 3, 4, 5, 6).atZone(ZoneId.systemDefault()).toInstant());
    Ui.onEdt(() -> dc.jsDate.setValue(when));
    Ui.press(dc, "OK");
    // The button shows the chosen time only to the minute, so only that prefix is compared.
    Ui.waitFor("chosen date on the form", () -> f.jbDateChoose.getText().startsWith("02/03/31 04:05"), 10000);
    ok(f);

    assertEquals(0, standIn.setting(SN, StandInController.P0_WRITE_BUFFER));
    assertEquals(0, standIn.setting(SN, StandInController.P0_BEEPER));
    assertFalse(standIn.disk(SN, 0, 1).cache);
    assertTrue(standIn.disk(SN, 0, 0).cache);
    assertEquals(5, standIn.setting(SN, StandInController.P0_PREFETCH));
    assertEquals(0, standIn.setting(SN, StandInController.P0_NCQ));
    assertEquals(0, standIn.setting(SN, StandInController.P0_SMART));
    assertEquals(0, standIn.setting(SN, StandInController.P0_SYNC_CACHE));
    assertEquals(1, standIn.setting(SN, StandInController.P0_RTSR));
    assertEquals("NEWPASS1", standIn.password(SN));
    // The first eight characters of the SNMP record are compared as a whole, and the target is
    // read from character 15 onward, trimmed.
    assertEquals("11public", standIn.snmpRecord().substring(0, 8));
    assertEquals("127.0.0.1", standIn.snmpRecord().substring(15).trim());
    long clock = System.currentTimeMillis() + standIn.controller(SN).clockOffsetMs;
    long set = when.getTime();
    assertTrue("controller clock " + new Date(clock), clock >= set && clock < set + 120000);

    frmSettings g = open();
    Ui.onEdt(() -> {
      assertFalse(g.jcWriteBuffer.isSelected());
      assertFalse(g.jcBeeper.isSelected());
      assertFalse(g.jcDiskCache[2].isSelected());
      assertTrue(g.jcDiskCache[1].isSelected());
      assertEquals(5, g.jcPerfetch.getSelectedIndex());
      assertFalse(g.jcNCQMode.isSelected());
      assertFalse(g.jcSMARTMode.isSelected());
      assertFalse(g.jcSynchronizeCache.isSelected());
      assertTrue(g.jcRTSR.isSelected());
      assertTrue(g.jcSNMPSwitch.isSelected());
      assertEquals("127.0.0.1", g.jtSNMPTarget.getText());
      // The clock has run on since it was set, so only the ten-minute digit is compared.
      assertTrue(g.jbDateChoose.getText(), g.jbDateChoose.getText().startsWith("02/03/31 04:0"));
      // SAN mode (this model's EQM/SAN choice) on
      g.jcSANMode.doClick();
    });
    // the controller's clock moves on while the form is open; a cancelled date chooser sets no time
    synchronized (standIn)
    {
      standIn.controller(SN).clockOffsetMs += 3600000L;
    }
    Ui.click(g.jbDateChoose);
    DateChooser cancelled = (DateChooser) Ui.dialog("date chooser", d -> d instanceof DateChooser);
    Ui.press(cancelled, "Cancel");
    ok(g);
    // SAN mode was the only change in this pass, so this setting shows its effect.
    assertEquals(2, standIn.setting(SN, StandInController.P0_EQM_SAN));
    clock = System.currentTimeMillis() + standIn.controller(SN).clockOffsetMs;
    assertTrue("controller clock " + new Date(clock), clock >= set + 3600000L);

    frmSettings h = open();
    Ui.onEdt(() -> {
      assertTrue(h.jcSANMode.isSelected());
      // With SAN mode on, the reopened form disables the sync-cache box.
      assertFalse(h.jcSynchronizeCache.isEnabled());
    });
    Ui.click(h.jbCancel);
    Ui.waitFor("preference form closed", () -> !h.isShowing(), 10000);
  }
}
