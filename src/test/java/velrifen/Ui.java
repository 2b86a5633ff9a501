package velrifen;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import java.util.function.Supplier;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JMenu;
import javax.swing.SwingUtilities;

/**
 * Drives the program's real windows as a user would: starts it as AppMain.main does, presses
 * buttons on the event thread, and waits for windows and values to appear.
 */
class Ui
{
  static frmMain startProgram()
  {
    AppMain.main(new String[0]);
    return waitFor("main window", () -> {
      for (Frame f : Frame.getFrames())
        if (f instanceof frmMain && f.isShowing())
          return (frmMain) f;
      return null;
    }, 30000);
  }

  /**
   * Adds a stand-in controller as a user does: toolbar Add, pick its row in the search dialog,
   * type the password, Add; returns once its model has been read.
   */
  static void addController(frmMain main, String sn, String password)
  {
    click(main.jbtAddSystem);
    dlgServer srv = (dlgServer) dialog("search dialog", d -> d instanceof dlgServer);
    int row = waitFor(sn + " listed", () -> {
      for (int i = 0; i < PageDataDB.iMaxHosts; i++)
        if (sn.equals(srv.jtAvaHostList.getValueAt(i, 2)))
          return i;
      return null;
    }, 20000);
    onEdt(() -> {
      srv.jtAvaHostList.setRowSelectionInterval(row, row);
      srv.CtrlRefresh();
      srv.jtPassword.setText(password);
    });
    click(srv.jbAdd);
    waitFor(sn + " in host list", () -> {
      for (int i = 0; i < PageDataDB.iMaxHosts; i++)
        if (sn.equals(frmMain.jtHostList.getValueAt(i, PageDataDB.iHostList_SN)))
          return true;
      return null;
    }, 60000);
    waitFor("model of " + sn, () -> !PageDataDB.GetModelName(sn).equals(""), 30000);
  }

  static <T> T waitFor(String what, Supplier<T> probe, long millis)
  {
    long end = System.currentTimeMillis() + millis;
    while (System.currentTimeMillis() < end)
    {
      T[] box = newBox();
      onEdt(() -> box[0] = probe.get());
      if (box[0] != null && !Boolean.FALSE.equals(box[0]))
        return box[0];
      sleep(100);
    }
    throw new AssertionError("timed out waiting for " + what);
  }

  @SuppressWarnings("unchecked")
  private static <T> T[] newBox()
  {
    return (T[]) new Object[1];
  }

  static void onEdt(Runnable r)
  {
    try
    {
      if (SwingUtilities.isEventDispatchThread())
        r.run();
      else
        SwingUtilities.invokeAndWait(r);
    }
    catch (Exception e)
    {
      throw new RuntimeException(e);
    }
  }

  /** Presses a button later on the event thread, so a modal dialog it opens does not block the test. */
  static void click(AbstractButton b)
  {
    SwingUtilities.invokeLater(b::doClick);
  }

  /** Waits for a showing dialog whose title or content matches. */
  static JDialog dialog(String what, Predicate<JDialog> match)
  {
    return waitFor(what, () -> {
      for (Window w : Window.getWindows())
        if (w instanceof JDialog && w.isShowing() && match.test((JDialog) w))
          return (JDialog) w;
      return null;
    }, 20000);
  }

  /** A showing JOptionPane dialog that contains the text. */
  static JDialog message(String text)
  {
    return dialog("message '" + text + "'", d -> !all(d, Component.class, c -> c instanceof javax.swing.JLabel
        && ((javax.swing.JLabel) c).getText() != null && ((javax.swing.JLabel) c).getText().contains(text)
        || c instanceof javax.swing.text.JTextComponent && ((javax.swing.text.JTextComponent) c).getText().contains(text)).isEmpty()
        || d.getTitle() != null && d.getTitle().contains(text));
  }

  /** Presses the dialog's button that reads the text. */
  static void press(Container c, String text)
  {
    AbstractButton b = waitFor("button " + text, () -> first(c, AbstractButton.class, x -> text.equals(x.getText()) && x.isShowing()), 10000);
    click(b);
  }

  static <T extends Component> List<T> all(Container root, Class<T> type, Predicate<? super T> match)
  {
    List<T> found = new ArrayList<>();
    for (Component c : root.getComponents())
    {
      if (type.isInstance(c) && match.test(type.cast(c)))
        found.add(type.cast(c));
      if (c instanceof JMenu)
        found.addAll(all(((JMenu) c).getPopupMenu(), type, match));
      else if (c instanceof Container)
        found.addAll(all((Container) c, type, match));
    }
    return found;
  }

  static <T extends Component> T first(Container root, Class<T> type, Predicate<? super T> match)
  {
    List<T> found = all(root, type, match);
    return found.isEmpty() ? null : found.get(0);
  }

  static void sleep(long millis)
  {
    try
    {
      Thread.sleep(millis);
    }
    catch (InterruptedException e)
    {
      Thread.currentThread().interrupt();
    }
  }

  /** Waits until no dialog has been showing for half a second (the program's own progress dialogs included). */
  static void idle()
  {
    long quietSince = System.currentTimeMillis();
    long end = quietSince + 60000;
    while (System.currentTimeMillis() - quietSince < 500)
    {
      if (System.currentTimeMillis() > end)
        throw new AssertionError("timed out waiting for the dialogs to close");
      boolean[] showing = new boolean[1];
      onEdt(() -> {
        for (Window w : Window.getWindows())
          if (w instanceof JDialog && w.isShowing())
            showing[0] = true;
      });
      if (showing[0])
        quietSince = System.currentTimeMillis();
      sleep(100);
    }
  }

  /** The host list row that holds the controller, or -1. */
  static int hostRow(String sn)
  {
    int[] row = {-1};
    onEdt(() -> {
      for (int i = 0; i < PageDataDB.iMaxHosts; i++)
        if (sn.equals(frmMain.jtHostList.getValueAt(i, PageDataDB.iHostList_SN)))
        {
          row[0] = i;
          break;
        }
    });
    return row[0];
  }

  /** Clicks a table row with the mouse (press, release, click on its first cell), later on the event thread. */
  static void clickRow(javax.swing.JTable table, int row)
  {
    SwingUtilities.invokeLater(() -> {
      java.awt.Rectangle r = table.getCellRect(row, 0, true);
      int x = r.x + r.width / 2, y = r.y + r.height / 2;
      long now = System.currentTimeMillis();
      table.dispatchEvent(new java.awt.event.MouseEvent(table, java.awt.event.MouseEvent.MOUSE_PRESSED, now,
          java.awt.event.InputEvent.BUTTON1_DOWN_MASK, x, y, 1, false, java.awt.event.MouseEvent.BUTTON1));
      table.dispatchEvent(new java.awt.event.MouseEvent(table, java.awt.event.MouseEvent.MOUSE_RELEASED, now,
          0, x, y, 1, false, java.awt.event.MouseEvent.BUTTON1));
      table.dispatchEvent(new java.awt.event.MouseEvent(table, java.awt.event.MouseEvent.MOUSE_CLICKED, now,
          0, x, y, 1, false, java.awt.event.MouseEvent.BUTTON1));
    });
  }

  /** The messages of the first rows of the event tab, one per line. */
  static String firstEvents(frmMain main, int rows)
  {
    StringBuilder sb = new StringBuilder();
    onEdt(() -> {
      for (int i = 0; i < rows; i++)
        sb.append(main.dmEventList.getValueAt(i, 1)).append('\n');
    });
    return sb.toString();
  }

  /** Runs the event poll as its timer does until the event tab starts with these messages (one per line). */
  static void pollEvents(frmMain main, String firstRows)
  {
    int rows = firstRows.split("\n").length;
    long end = System.currentTimeMillis() + 20000;
    while (!firstEvents(main, rows).equals(firstRows))
    {
      if (System.currentTimeMillis() > end)
        throw new AssertionError("event tab shows\n" + firstEvents(main, rows) + "instead of\n" + firstRows);
      main.GetEvent();
      sleep(200);
    }
  }
}
