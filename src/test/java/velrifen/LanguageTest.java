/*
 * Checks that a language chosen from the File menu is written to the setting file and takes effect
 * only after the program is started again. texts() loads a language file's key=value table.
 * choose() picks the menu item, confirms the message and checks the file's first line. restart()
 * disposes the old window and starts a new one. reads() checks that the loaded texts, the menus,
 * the toolbar and the search dialog all match the table. The setting file is saved before the test
 * and put back afterwards, so tests that come later start from the same language.
 */
package velrifen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** File -> Language: the choice holds from the next start of the program. */
public class LanguageTest extends StandInTest
{
  /**
   * The path is relative, so it resolves against the working directory, the same place the program
   * writes it.
   */
  static final File SETTING = new File("Log/LangsSetting.txt");
  static byte[] saved;

  @BeforeClass
  public static void start() throws Exception
  {
    // null records that no setting file existed, and restore() then deletes the file instead of
    // rewriting it.
    saved = SETTING.exists() ? Files.readAllBytes(SETTING.toPath()) : null;
  }

  /** Leaves the language setting as the test found it, for the tests that follow. */
  @AfterClass
  public static void restore() throws Exception
  {
    if (saved == null)
      SETTING.delete();
    else
      Files.write(SETTING.toPath(), saved);
  }

  static Map<String, String> texts(String file, Charset cs) throws Exception
  {
    Map<String, String> m = new LinkedHashMap<>();
    // The name is resolved relative to Langs's package, and the file is read in the given charset.
    try (BufferedReader r = new BufferedReader(new InputStreamReader(Langs.class.getResourceAsStream(file), cs)))
    {
      // Lines without '=' are skipped; a line is split at its first '=' and both sides are
      // trimmed, so "A = b=c" gives key "A" and value "b=c".
      for (String line; (line = r.readLine()) != null; )
        if (line.indexOf('=') >= 0)
          m.put(line.substring(0, line.indexOf('=')).trim(), line.substring(line.indexOf('=') + 1).trim());
    }
    return m;
  }

  /** Closes the window and starts the program again, as a user does after changing the language. */
  static frmMain restart(frmMain old)
  {
    Ui.onEdt(old::dispose);
    return Ui.startProgram();
  }

  static void choose(frmMain main, javax.swing.JMenuItem item, String setting) throws Exception
  {
    Ui.menu(item);
    // The message is matched in the language that is active before the restart, which is row 1 of
    // sLangs.
    Ui.press(Ui.message(Langs.sLangs[1][Langs.Main_ChangeDL]), "OK");
    assertEquals(setting, Files.readAllLines(SETTING.toPath()).get(0));
  }

  /** Every text the program holds, its menus, toolbar and the search form read as in the table. */
  static void reads(frmMain main, Map<String, String> t)
  {
    for (Map.Entry<String, String> e : t.entrySet())
    {
      int found = 0;
      // Index 0 of sLangs is skipped. A key may appear at more than one index, and every match
      // must carry the file's text; a key with no match fails the test.
      for (int i = 1; i < Langs.sLangs[0].length; i++)
        if (e.getKey().equals(Langs.sLangs[0][i]))
        {
          assertEquals(e.getKey(), e.getValue(), Langs.sLangs[1][i]);
          found++;
        }
      assertTrue(e.getKey(), found > 0);
    }
    Ui.onEdt(() -> {
      assertEquals(t.get("Main_File"), main.jmFile.getText());
      assertEquals(t.get("Main_Controller"), main.jmController.getText());
      assertEquals(t.get("Main_Help"), main.jmHelp.getText());
      assertEquals(t.get("Main_Update"), main.jmUpdate.getText());
      assertEquals(t.get("Main_UpdateSystemCode"), main.jmUpdateFirmware.getText());
      assertEquals(t.get("Main_DumpControllerLog"), main.jmDumpControllerLog.getText());
      assertEquals(t.get("Main_HelpCenter"), main.jmLocalHelpCenter.getText());
      assertEquals(t.get("Main_AddController"), main.jbtAddSystem.getText());
      assertEquals(t.get("Main_Preference"), main.jbtSettings.getText());
    });
    // The search dialog is opened to check its labels, then cancelled; the wait for it to close
    // keeps it from being left open for the next restart.
    Ui.click(main.jbtAddSystem);
    dlgServer srv = (dlgServer) Ui.dialog("search dialog", d -> d instanceof dlgServer);
    Ui.onEdt(() -> {
      assertEquals(t.get("dlgSrv_Add"), srv.jbAdd.getText());
      assertEquals(t.get("dlgSrv_Password"), srv.jlPassword.getText());
    });
    Ui.click(srv.jbCancel);
    Ui.waitFor("search dialog closed", () -> !srv.isShowing(), 20000);
  }

  @Test
  public void japaneseThenEnglishFromTheNextStart() throws Exception
  {
    Map<String, String> en = texts("Langs_en.txt", StandardCharsets.US_ASCII);
    Map<String, String> jp = texts("Langs_jp.txt", Charset.forName("Shift_JIS"));
    // Both files must define exactly the same keys, so a missing translation fails before the
    // program starts.
    assertEquals(en.keySet(), jp.keySet());

    frmMain main = Ui.startProgram();
    // Japanese is chosen first and English last, which leaves the program in English even before
    // restore() runs.
    choose(main, main.jmLangsJP, "Langs = jp");
    main = restart(main);
    reads(main, jp);

    choose(main, main.jmLangsEn, "Langs = en");
    main = restart(main);
    reads(main, en);
  }
}
