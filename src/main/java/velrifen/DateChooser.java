/*
 * Shows a modal dialog holding a date-time spinner with OK and Cancel buttons, and hands the
 * chosen value back through select. select clears dSelected, seeds the spinner and calls
 * setVisible(true), which on a modal dialog blocks until a button hides it; only then does it
 * return dSelected. OK copies the spinner value in before hiding, while Cancel only hides, so a
 * cancel yields null. The two adapter classes forward each button's ActionEvent to its handler.
 */
package velrifen;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Date;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerDateModel;

/**
 * A modal date and time chooser. select returns the chosen date, or null when cancelled.
 */
class DateChooser extends JDialog
{
  JSpinner jsDate = new JSpinner(new SpinnerDateModel());
  JButton jbOk = new JButton();
  JButton jbCancel = new JButton();
  /**
   * Null unless OK was pressed during the current select call.
   */
  private Date dSelected = null;

  public DateChooser(JFrame owner, String title)
  {
    super(owner, title, true);
    // Four-digit year down to seconds, on a 24-hour clock.
    jsDate.setEditor(new JSpinner.DateEditor(jsDate, "yyyy/MM/dd HH:mm:ss"));
    jbOk.setText(Langs.sLangs[1][Langs.pb_OK]);
    jbCancel.setText(Langs.sLangs[1][Langs.pb_Cancel]);
    jbOk.addActionListener(new DateChooser_jbOk_actionAdapter(this));
    jbCancel.addActionListener(new DateChooser_jbCancel_actionAdapter(this));
    JPanel jpButtons = new JPanel(new FlowLayout());
    jpButtons.add(jbOk);
    jpButtons.add(jbCancel);
    getContentPane().add(jsDate, BorderLayout.CENTER);
    getContentPane().add(jpButtons, BorderLayout.SOUTH);
    pack();
    setLocationRelativeTo(owner);
  }

  public void jbOk_actionPerformed(ActionEvent e)
  {
    dSelected = (Date) jsDate.getValue();
    setVisible(false);
  }

  public void jbCancel_actionPerformed(ActionEvent e)
  {
    setVisible(false);
  }

  public Date select(Date initial)
  {
    // Cleared first so that a cancel after an earlier OK does not return the old date.
    dSelected = null;
    jsDate.setValue(initial);
    setVisible(true);
    return dSelected;
  }
}

class DateChooser_jbOk_actionAdapter implements ActionListener
{
  private DateChooser adaptee;

  DateChooser_jbOk_actionAdapter(DateChooser adaptee)
  {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e)
  {
    adaptee.jbOk_actionPerformed(e);
  }
}

class DateChooser_jbCancel_actionAdapter implements ActionListener
{
  private DateChooser adaptee;

  DateChooser_jbCancel_actionAdapter(DateChooser adaptee)
  {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e)
  {
    adaptee.jbCancel_actionPerformed(e);
  }
}
