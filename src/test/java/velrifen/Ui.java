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
  /**
   * Starts the program in this JVM and returns its main window, once showing, within 30 s.
   */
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
    // Looks for the serial in column 2 of up to iMaxHosts rows; null keeps waitFor polling until
    // it is listed.
    int row = waitFor(sn + " listed", () -> {
      for (int i = 0; i < PageDataDB.iMaxHosts; i++)
        if (sn.equals(srv.jtAvaHostList.getValueAt(i, 2)))
          return i;
      return null;
    }, 20000);
    // Selection, refresh and password are done in one event-thread task, so CtrlRefresh sees the
    // selected row.
    onEdt(() -> {
      srv.jtAvaHostList.setRowSelectionInterval(row, row);
      srv.CtrlRefresh();
      srv.jtPassword.setText(password);
    });
    click(srv.jbAdd);
    waitFor(sn + " in host list", () -> hostRow(sn) >= 0, 60000);
    // A non-empty model name shows the controller has been read, not just listed.
    waitFor("model of " + sn, () -> !PageDataDB.GetModelName(sn).equals(""), 30000);
  }

  /** Starts the program and adds both stand-in controllers, the in-band one last (so it is selected). */
  static frmMain startWithBothControllers()
  {
    frmMain main = startProgram();
    addController(main, stubs.StandInController.LEGACY_SN, "WANGWANG");
    // dialog() returns any showing dlgServer, so the first search dialog must be gone before the
    // second Add.
    closed(dlgServer.class);
    addController(main, stubs.StandInController.INBAND_SN, "WANGWANG");
    closed(dlgServer.class);
    return main;
  }

  /**
   * Starts the program with the queued stand-in controller from the list an earlier session saved
   * (frmMain.SaveCtrlList: host, IP, SN, name, SNMP record), loaded by File -> Load Controller List:
   * the controller is shown, but no password is held.
   */
  static frmMain startWithSavedList() throws java.io.IOException
  {
    String sn = stubs.StandInController.LEGACY_SN;
    // Files.writeString does not create parent directories, so Log must exist first.
    new java.io.File("Log").mkdir();
    // One line per controller: host, IP, SN, name, padded SNMP record, and a trailing comma.
    java.nio.file.Files.writeString(java.nio.file.Path.of("Log/CtrlList.txt"),
        "localhost,127.0.0.1," + sn + ",Stand-in 16,01public                                ,\n");
    frmMain main = startProgram();
    click(main.jmLoadCtrlList);
    waitFor("model of " + sn, () -> !PageDataDB.GetModelName(sn).equals(""), 30000);
    settle();
    return main;
  }

  /**
   * Runs the probe on the event thread every 100 ms. Null or Boolean.FALSE means not yet, and any
   * other value is returned. It throws AssertionError after millis.
   */
  static <T> T waitFor(String what, Supplier<T> probe, long millis)
  {
    long end = System.currentTimeMillis() + millis;
    while (System.currentTimeMillis() < end)
    {
      // A fresh box each round, so a value from an earlier probe is never returned.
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
      // invokeAndWait throws an Error when called from the event thread itself, so that case runs
      // directly.
      if (SwingUtilities.isEventDispatchThread())
        r.run();
      else
        SwingUtilities.invokeAndWait(r);
    }
    catch (Exception e)
    {
      // Assertion failures inside r come out wrapped here, not as AssertionError.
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
    // Matches a label or text component containing the text, or the dialog title.
    return dialog("message '" + text + "'", d -> !all(d, Component.class, c -> c instanceof javax.swing.JLabel
        && ((javax.swing.JLabel) c).getText() != null && ((javax.swing.JLabel) c).getText().contains(text)
        || c instanceof javax.swing.text.JTextComponent && ((javax.swing.text.JTextComponent) c).getText().contains(text)).isEmpty()
        || d.getTitle() != null && d.getTitle().contains(text));
  }

  /** Presses the dialog's button that reads the text. */
  static void press(Container c, String text)
  {
    // Only showing buttons count, so a hidden button with the same text is skipped; the first in
    // component order wins.
    AbstractButton b = waitFor("button " + text, () -> first(c, AbstractButton.class, x -> text.equals(x.getText()) && x.isShowing()), 10000);
    click(b);
  }

  /**
   * Depth-first, each component before its children. A JMenu's items sit in its popup menu, not
   * among its children.
   */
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
      // Restores the interrupt flag; the sleep then ends early without an error.
      Thread.currentThread().interrupt();
    }
  }

  /** Chooses a menu item as a user does: only once it is shown and enabled in its menu. */
  static void menu(javax.swing.JMenuItem item)
  {
    waitFor("menu item " + item.getText(), () -> {
      // An item with no parent is not yet in a menu; false keeps waitFor polling.
      if (item.getParent() == null)
        return false;
      // Walks up through each popup's invoker, so every enclosing menu must be visible and enabled
      // too.
      for (Component c = item; c instanceof javax.swing.JMenuItem;
           c = c.getParent() instanceof javax.swing.JPopupMenu ? ((javax.swing.JPopupMenu) c.getParent()).getInvoker() : null)
        if (!c.isVisible() || !c.isEnabled())
          return false;
      return true;
    }, 20000);
    click(item);
  }

  /** Picks the file in the showing file chooser and presses its Open button. */
  static void chooseFile(java.io.File file)
  {
    JDialog d = dialog("file chooser", w -> first(w, javax.swing.JFileChooser.class, c -> true) != null);
    onEdt(() -> first(d, javax.swing.JFileChooser.class, c -> true).setSelectedFile(file));
    // The button text comes from the look and feel, so it matches the chooser whatever its
    // language.
    press(d, javax.swing.UIManager.getString("FileChooser.openButtonText"));
  }

  /** Selects the controller's row in the host list as a mouse click does. */
  static void selectController(frmMain main, String sn)
  {
    int row = hostRow(sn);
    // Fails at once, without waiting, if the controller was never added.
    if (row < 0)
      throw new AssertionError(sn + " not in the host list");
    onEdt(() -> {
      frmMain.jtHostList.setRowSelectionInterval(row, row);
      // Selecting the row does not run the refresh a click brings, so it is called here.
      main.CtrlChangeRefresh();
    });
  }

  /** Waits for a showing dialog of that class, e.g. a form opened by a toolbar button. */
  static <T extends JDialog> T form(Class<T> type)
  {
    return type.cast(dialog(type.getSimpleName(), type::isInstance));
  }

  /** Column 1 of the first row whose column 0 starts with the label ("" if none). */
  static String value(javax.swing.table.TableModel m, String label)
  {
    // Labels are trimmed before the prefix test, and the first match wins. Callers read this on
    // the event thread.
    for (int r = 0; r < m.getRowCount(); r++)
    {
      Object k = m.getValueAt(r, 0);
      if (k != null && k.toString().trim().startsWith(label))
        return String.valueOf(m.getValueAt(r, 1)).trim();
    }
    return "";
  }

  /** Waits until no window of that class is showing any more (e.g. the search dialog after Add). */
  static void closed(Class<? extends Window> type)
  {
    // Null while any instance is showing keeps waiting; true once none is.
    waitFor(type.getSimpleName() + " closed", () -> {
      for (Window w : Window.getWindows())
        if (type.isInstance(w) && w.isShowing())
          return null;
      return true;
    }, 30000);
  }

  /** Brings a tab of the main window to the front (Controller, Array, Drives, Snapshot, Event). */
  static void showTab(frmMain main, String title)
  {
    onEdt(() -> main.jtpController.setSelectedIndex(main.jtpController.indexOfTab(title)));
  }

  /** Clicks a component that listens for mouse clicks (e.g. a label), later on the event thread. */
  static void clickMouse(Component c)
  {
    // One MOUSE_CLICKED at (5, 5) with no button modifiers; press and release listeners do not see
    // it.
    SwingUtilities.invokeLater(() -> c.dispatchEvent(new java.awt.event.MouseEvent(c, java.awt.event.MouseEvent.MOUSE_CLICKED,
        System.currentTimeMillis(), 0, 5, 5, 1, false)));
  }


  /** Waits until no dialog has been showing for a second, e.g. after the Add or a form's progress bar. */
  static void settle()
  {
    settle(List.of());
  }

  /** Waits until no dialog but the given ones has been showing for a second. */
  static void settle(List<? extends Window> open)
  {
    // Any showing dialog not in open restarts the one-second quiet period; 30 s is the overall
    // limit.
    long quietSince = System.currentTimeMillis();
    long end = quietSince + 30000;
    while (System.currentTimeMillis() < end)
    {
      Boolean[] busy = {false};
      onEdt(() -> {
        for (Window w : Window.getWindows())
          if (w instanceof JDialog && w.isShowing() && !open.contains(w))
            busy[0] = true;
      });
      if (busy[0])
        quietSince = System.currentTimeMillis();
      else if (System.currentTimeMillis() - quietSince >= 1000)
        return;
      sleep(100);
    }
    throw new AssertionError("timed out waiting for the dialogs to close");
  }

  /** Makes the controller the selected one, adding it first if it is not listed, as a user clicks its row. */
  static void useController(frmMain main, String sn, String password)
  {
    if (hostRow(sn) < 0)
    {
      addController(main, sn, password);
      settle();
    }
    int row = hostRow(sn);
    onEdt(() -> {
      frmMain.jtHostList.setRowSelectionInterval(row, row);
      // Queued behind this task, so onEdt returns first, and a modal dialog from the refresh
      // cannot block the test; settle then waits it out.
      SwingUtilities.invokeLater(main::CtrlChangeRefresh);
    });
    settle();
    waitFor("Option enabled", () -> main.jbtAdvanced.isEnabled(), 20000);
  }

  /** Toolbar Option, picks the operation's radio button, Next; returns the Option dialog and the opened form. */
  static JDialog[] option(frmMain main, java.util.function.Function<frmAdvanced, javax.swing.JRadioButton> operation, Class<? extends JDialog> form)
  {
    click(main.jbtAdvanced);
    frmAdvanced adv = (frmAdvanced) dialog("Option", d -> d instanceof frmAdvanced);
    click(operation.apply(adv));
    click(adv.jbOk);
    // Callers rely on this order: Option dialog first, then the form.
    return new JDialog[] {adv, dialog(form.getSimpleName(), form::isInstance)};
  }

  /** Waits for the form to close after its OK, then closes the Option dialog, which refreshes the main window. */
  static void closeOption(JDialog[] opened)
  {
    waitFor("form closed", () -> !opened[1].isShowing(), 30000);
    // Cancel on Option is pressed only after the form is gone; settle then waits for the refresh's
    // dialogs.
    click(((frmAdvanced) opened[0]).jbCancel);
    settle();
  }

  /** The filled rows of a two-column information table as "label | value" lines. */
  static String table(javax.swing.table.TableModel m)
  {
    // Rows with an empty or null label are skipped, and values that are not Strings print as
    // empty.
    StringBuilder b = new StringBuilder();
    onEdt(() -> {
      for (int r = 0; r < m.getRowCount(); r++)
        if (m.getValueAt(r, 0) != null && !m.getValueAt(r, 0).toString().isEmpty())
          b.append(m.getValueAt(r, 0)).append(" | ").append(m.getValueAt(r, 1) instanceof String ? m.getValueAt(r, 1) : "").append('\n');
    });
    return b.toString();
  }

  /** Runs the in-band poll of a listed controller now, as its 20-second timer does. */
  static void poll(String sn)
  {
    ((CtrlPage) frmMain.jtHostList.getValueAt(hostRow(sn), PageDataDB.iHostList_IP)).Polling();
    // An empty event-thread task waits until work queued by the poll so far has run.
    onEdt(() -> { });
  }


  /** The host list row that holds the controller, or -1. */
  static int hostRow(String sn)
  {
    // The first matching row wins, and -1 is left when no row holds the serial.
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
      // The centre of the row's first cell, e.g. a 100×16 cell at (0, 32) gives (50, 40).
      int x = r.x + r.width / 2, y = r.y + r.height / 2;
      long now = System.currentTimeMillis();
      // Press, release and click in turn with button 1, as JTable's mouse handling expects for a
      // selection.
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
    // The expected text must end with "\n", as firstEvents does; split drops the trailing empty
    // part, so "a\nb\n" counts 2 rows.
    int rows = firstRows.split("\n").length;
    long end = System.currentTimeMillis() + 20000;
    while (!firstEvents(main, rows).equals(firstRows))
    {
      if (System.currentTimeMillis() > end)
        throw new AssertionError("event tab shows\n" + firstEvents(main, rows) + "instead of\n" + firstRows);
      // The event poll runs on the test thread every 200 ms until the rows match or 20 s pass.
      main.GetEvent();
      sleep(200);
    }
  }
}
