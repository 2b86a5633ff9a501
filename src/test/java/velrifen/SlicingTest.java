package velrifen;

import static org.junit.Assert.assertEquals;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

import org.junit.BeforeClass;
import org.junit.Test;

import stubs.StandInController;

/** Option -> Slicing: slice sizes through the slice dialog, a slice alias, the order check. */
public class SlicingTest extends StandInTest
{
  static final String LEGACY = StandInController.LEGACY_SN, INBAND = StandInController.INBAND_SN;
  static frmMain main;
  /**
   * Set by openForm and used by okAndClose, so openForm must run first in each test.
   */
  static frmAdvanced option;

  @BeforeClass
  public static void startStandIn() throws Exception
  {
    main = Ui.startWithBothControllers();
  }

  static frmAdvSlicing openForm(String sn)
  {
    Ui.selectController(main, sn);
    Ui.waitFor("toolbar enabled", () -> main.jbtAdvanced.isEnabled(), 20000);
    Ui.click(main.jbtAdvanced);
    frmAdvanced adv = option = Ui.form(frmAdvanced.class);
    // Slicing is not clicked; the test expects it preselected when Option opens and fails after 5
    // s otherwise.
    Ui.waitFor("Slicing chosen", () -> adv.jrSlicing.isSelected(), 5000);
    Ui.click(adv.jbOk);
    return Ui.form(frmAdvSlicing.class);
  }

  /** Opens the slice dialog of a slice button and returns it. */
  static dlgSliceInput sliceDialog(AbstractButton slice)
  {
    Ui.click(slice);
    return Ui.form(dlgSliceInput.class);
  }

  static void alias(frmAdvSlicing f, int slice, String name)
  {
    Ui.clickMouse(f.jLabel[slice]);
    // The alias prompt is recognised by a JOptionPane whose message is a text field.
    JDialog d = Ui.dialog("alias input", x -> Ui.first(x, JOptionPane.class, o -> o.getMessage() instanceof JTextField) != null);
    Ui.onEdt(() -> Ui.first(d, JTextField.class, t -> true).setText(name));
    Ui.press(d, "OK");
    // The label starts with the alias once the form has taken it.
    Ui.waitFor("alias shown", () -> f.jLabel[slice].getText().startsWith(name), 5000);
  }

  static void okAndClose(frmAdvSlicing f)
  {
    Ui.click(f.jcCheck);
    Ui.waitFor("OK enabled", () -> f.jbOk.isEnabled(), 5000);
    Ui.click(f.jbOk);
    Ui.waitFor("form closed", () -> !f.isShowing(), 30000);
    // Option is cancelled only after the form has closed.
    Ui.click(option.jbCancel);
    Ui.waitFor("Option closed", () -> !option.isShowing(), 5000);
  }

  @Test
  public void queuedSlicesOutOfOrderAreRefusedThenTwoSlicesAndAnAlias()
  {
    frmAdvSlicing f = openForm(LEGACY);
    Ui.click(f.jpCtrl.jBT[1]);
    // Slice 0 starts at the whole array, 2000 GB, and slice 2 must be enabled before the order
    // check is tried.
    Ui.waitFor("array 1 slices shown", () -> f.jbSlice[0].getText().equals("2000 GB") && f.jbSlice[2].isEnabled(), 5000);

    Ui.click(f.jbSlice[2]);
    JDialog order = Ui.message("Please set the size of slice 1 first. Slices must be set in order.");
    Ui.press(order, "OK");

    dlgSliceInput s0 = sliceDialog(f.jbSlice[0]);
    Ui.press(s0, "50%");
    // 50% of 2000 GB is 1000.
    Ui.waitFor("half", () -> s0.jsSlice.getValue() == 1000, 5000);
    Ui.press(s0, "OK");
    Ui.waitFor("slice 0 set", () -> f.jbSlice[0].getText().equals("1000 GB"), 5000);

    dlgSliceInput s1 = sliceDialog(f.jbSlice[1]);
    Ui.press(s1, "100%");
    // 100% for slice 1 means the 1000 GB slice 0 left over, and 0% means nothing; 400 is then
    // typed in directly.
    Ui.waitFor("all", () -> s1.jsSlice.getValue() == 1000, 5000);
    Ui.press(s1, "0%");
    Ui.waitFor("zero", () -> s1.jsSlice.getValue() == 0, 5000);
    Ui.onEdt(() -> s1.jsSlice.setValue(400));
    Ui.press(s1, "OK");
    Ui.waitFor("slice 1 set", () -> f.jbSlice[1].getText().equals("400 GB"), 5000);

    // Once slice 1 is set, changing slice 0 is refused too, so order is enforced in both
    // directions.
    Ui.click(f.jbSlice[0]);
    JDialog reverse = Ui.message("Please set 0 GB for slice 1 first. Slices must be set in order.");
    Ui.press(reverse, "OK");

    alias(f, 1, "DATA1");
    okAndClose(f);

    StandInController.Array a = standIn.array(LEGACY, 1);
    assertEquals(1000 * 1024, a.sliceMB[0]);
    assertEquals(400 * 1024, a.sliceMB[1]);
    assertEquals("DATA1", a.alias[1]);

    Ui.showTab(main, "Array");
    Ui.click(main.jpCtrl.jBT[1]);
    Ui.onEdt(() -> {
      // Ui.value matches label prefixes; the alias replaces slice 1's row label.
      assertEquals("1000 GB", Ui.value(main.jpCtrl.dmStatus, "-Slice 0"));
      assertEquals("400 GB", Ui.value(main.jpCtrl.dmStatus, "-DATA1"));
    });
  }

  @Test
  public void inBandTwoSlicesAndAnAlias()
  {
    frmAdvSlicing f = openForm(INBAND);
    jpController2 disks = f.jpCtrl2;
    Ui.click(disks.diskmember[0].disk[0]);
    // The in-band form uses sliceBuffon buttons with a number value; the array here is 4000 GB.
    Ui.waitFor("array 1 slices shown", () -> f.sliceBuffon[0].getButtonValue() == 4000 && f.sliceBuffon[1].isEnabled(), 5000);

    dlgSliceInput s0 = sliceDialog(f.sliceBuffon[0]);
    Ui.press(s0, "50%");
    // Half of 4000 is 2000, and 100% for slice 1 then takes the remaining 2000.
    Ui.waitFor("half", () -> s0.jsSlice.getValue() == 2000, 5000);
    Ui.press(s0, "OK");
    Ui.waitFor("slice 0 set", () -> f.sliceBuffon[0].getButtonValue() == 2000, 5000);

    dlgSliceInput s1 = sliceDialog(f.sliceBuffon[1]);
    Ui.press(s1, "100%");
    Ui.waitFor("all", () -> s1.jsSlice.getValue() == 2000, 5000);
    Ui.press(s1, "OK");
    Ui.waitFor("slice 1 set", () -> f.sliceBuffon[1].getButtonValue() == 2000, 5000);

    alias(f, 0, "BOOT");
    okAndClose(f);

    StandInController.Array a = standIn.array(INBAND, 1);
    // 2000 GB is 2,048,000 MB.
    assertEquals(2000 * 1024, a.sliceMB[0]);
    assertEquals(2000 * 1024, a.sliceMB[1]);
    assertEquals("BOOT", a.alias[0]);

    Ui.showTab(main, "Array");
    DiskMember enc0 = frmMain.jpCtrl2.diskmember[0];
    Ui.click(enc0.disk[0]);
    // Slice 1 keeps its default label, while slice 0 is listed under its alias BOOT.
    Ui.waitFor("slices shown", () -> Ui.value(enc0.diskstate.disktable.dmStatus, "-Slice 1").equals("2000 GB"), 5000);
    Ui.onEdt(() -> assertEquals("2000 GB", Ui.value(enc0.diskstate.disktable.dmStatus, "-BOOT")));
  }
}
