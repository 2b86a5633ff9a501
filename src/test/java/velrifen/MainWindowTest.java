/*
 * Starts the program with no controller and checks the English menus, the toolbar labels and an
 * empty host list.
 */
package velrifen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class MainWindowTest
{
  @Test
  public void startsToMainWindowWithEnglishMenusToolbarAndEmptyList()
  {
    frmMain main = Ui.startProgram();
    List<String> menus = new ArrayList<>();
    Ui.onEdt(() -> {
      // Only visible menus are collected, in menu-bar order, so menus that are hidden at start are
      // not counted.
      for (int i = 0; i < main.jMenuBar1.getMenuCount(); i++)
        if (main.jMenuBar1.getMenu(i).isVisible())
          menus.add(main.jMenuBar1.getMenu(i).getText());
    });
    assertEquals(List.of("File", "Controller", "Help"), menus);
    Ui.onEdt(() -> {
      assertEquals("Add", main.jbtAddSystem.getText());
      assertEquals("Create Array", main.jbtCreateArray.getText());
      assertTrue(main.jbtSettings.getText().length() > 0);
      // Row 0's serial cell is trimmed and must be empty, so no controller has been listed yet.
      assertEquals("", frmMain.jtHostList.getValueAt(0, PageDataDB.iHostList_SN).toString().trim());
    });
  }
}
