package velrifen;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import stubs.StandInController;

public class PreferenceInBandTest extends StandInTest
{
  static final String SN = StandInController.INBAND_SN;

  static frmSettings open(frmMain main)
  {
    Ui.waitFor("Preference enabled", () -> main.jbtSettings.isEnabled(), 20000);
    Ui.click(main.jbtSettings);
    frmSettings f = (frmSettings) Ui.dialog("preference form", d -> d instanceof frmSettings);
    // The date button shows the controller's clock only after the form has read the controller, so
    // the checks wait for that pattern.
    Ui.waitFor("controller clock on the form", () -> f.jbDateChoose.getText().matches("\\d\\d/\\d\\d/\\d\\d .*"), 20000);
    return f;
  }

  @Test
  public void driveCacheOfAnEnclosureBayReachesTheControllerAndShowsWhenOpenedAgain()
  {
    frmMain main = Ui.startProgram();
    Ui.addController(main, SN, "WANGWANG");
    CtrlPage page = (CtrlPage) frmMain.jtHostList.getValueAt(0, PageDataDB.iHostList_IP);
    page.Polling();
    frmSettings f = open(main);
    Ui.onEdt(() -> {
      // enclosure 1 (tab JBOD1) holds disks in bays 1-4, all with cache on
      EnclosureDiskTab jbod = f.diskCache.eDiskTab[1];
      for (int b = 0; b < 4; b++)
        assertTrue("bay " + (b + 1), jbod.diskCheckBox[b].isEnabled() && jbod.diskCheckBox[b].isSelected());
      assertFalse(jbod.diskCheckBox[4].isEnabled());
      jbod.diskCheckBox[2].doClick();
    });
    Ui.click(f.jbOk);
    Ui.waitFor("preference form closed", () -> !f.isShowing(), 30000);
    assertFalse(standIn.disk(SN, 1, 2).cache);
    assertTrue(standIn.disk(SN, 1, 1).cache);
    assertTrue(standIn.disk(SN, 0, 2).cache);

    page.Polling();
    frmSettings g = open(main);
    Ui.onEdt(() -> {
      assertFalse(g.diskCache.eDiskTab[1].diskCheckBox[2].isSelected());
      assertTrue(g.diskCache.eDiskTab[1].diskCheckBox[1].isSelected());
    });
    Ui.click(g.jbCancel);
    Ui.waitFor("preference form closed", () -> !g.isShowing(), 10000);
  }
}
