/*
 * Lets the user pick a size in GB with a slider, while one label shows the chosen size and another
 * shows what remains of iAvailable. The caller sets iAvailable and calls SliceInput, which shows
 * the dialog and returns iTmpISlice. OK copies the slider value into iTmpISlice and disposes the
 * dialog; Cancel disposes it without changing the value. The 0%, 50% and 100% buttons move the
 * slider, and its change listener rewrites both labels.
 */
package velrifen;

import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;

public class dlgSliceInput extends JDialog {
  /**
   * Total GB; it must be set before SliceInput. It is used only for label arithmetic, not as the
   * slider's maximum.
   */
  public int iAvailable = 0;
  /**
   * Result returned by SliceInput; Cancel or closing the window leaves it at its previous value, 0
   * unless it was set before.
   */
  public int iTmpISlice = 0;
  public dlgSliceInput(Frame frame, String title, boolean modal) {
    super(frame, title, modal);
    try {
      setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
      jbInit();
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }
  public dlgSliceInput() {
    this(new Frame(), "dlgSliceInput", false);
  }
  JPanel panel1 = new JPanel();
  JButton jbOK = new JButton();
  JButton jbCancel = new JButton();
  /**
   * The no-argument JSlider has range 0..100 and value 50 unless a caller changes them.
   */
  JSlider jsSlice = new JSlider();
  JLabel jlAvailable = new JLabel();
  JLabel jlSlice = new JLabel();
  JLabel jlMark = new JLabel();
  JButton jbZero = new JButton();
  JButton jbHalf = new JButton();
  JButton jbAll = new JButton();

  private void jbInit() throws Exception {
    this.setSize(380, 290);
    panel1.setLayout(null);
    jbOK.setBounds(new Rectangle(124, 208, 100, PageDataDB.ButHeight));
    jbOK.setText(Langs.sLangs[1][Langs.pb_OK]);
    jbOK.addActionListener(new dlgSliceInput_jbOK_actionAdapter(this));
    jbCancel.setBounds(new Rectangle(242, 208, 120, PageDataDB.ButHeight));
    jbCancel.setText(Langs.sLangs[1][Langs.pb_Cancel]);
    jbCancel.addActionListener(new dlgSliceInput_jbCancel_actionAdapter(this));
    this.setResizable(false);
    jsSlice.setBorder(BorderFactory.createEtchedBorder());
    jsSlice.setBounds(new Rectangle(11, 117, 350, 45));
    jsSlice.addChangeListener(new dlgSliceInput_jsSlice_changeAdapter(this));
    jsSlice.setPaintTicks(false);
    jlAvailable.setBorder(BorderFactory.createEtchedBorder());
    jlAvailable.setHorizontalAlignment(SwingConstants.CENTER);
    jlAvailable.setHorizontalTextPosition(SwingConstants.CENTER);
    jlAvailable.setBounds(new Rectangle(198, 65, 163, 33));
    jlSlice.setBorder(BorderFactory.createEtchedBorder());
    jlSlice.setHorizontalAlignment(SwingConstants.CENTER);
    jlSlice.setHorizontalTextPosition(SwingConstants.CENTER);
    jlSlice.setBounds(new Rectangle(11, 65, 163, 33));
    jlMark.setBorder(BorderFactory.createEtchedBorder());
    jlMark.setHorizontalAlignment(SwingConstants.LEFT);
    jlMark.setHorizontalTextPosition(SwingConstants.CENTER);
    jlMark.setBounds(new Rectangle(11, 15, 350, 33));
    jbZero.setBounds(new Rectangle(11, 167, 80, PageDataDB.ButHeight));
    jbZero.setText("0%");
    jbZero.addActionListener(new dlgSliceInput_jbZero_actionAdapter(this));
    jbHalf.setBounds(new Rectangle(146, 167, 80, PageDataDB.ButHeight));
    jbHalf.setMnemonic('0');
    jbHalf.setText("50%");
    jbHalf.addActionListener(new dlgSliceInput_jbHalf_actionAdapter(this));
    jbAll.setBounds(new Rectangle(281, 167, 80, PageDataDB.ButHeight));
    jbAll.setText("100%");
    jbAll.addActionListener(new dlgSliceInput_jbAll_actionAdapter(this));
    getContentPane().add(panel1);
    panel1.add(jlMark, null);
    panel1.add(jlSlice, null);
    panel1.add(jlAvailable, null);
    panel1.add(jsSlice, null);
    panel1.add(jbAll, null);
    panel1.add(jbHalf, null);
    panel1.add(jbZero, null);
    panel1.add(jbCancel, null);
    panel1.add(jbOK, null);
  }

  /**
   * When the dialog was built modal, setVisible blocks until OK or Cancel disposes it, so the
   * return value reflects that choice; a non-modal dialog returns at once.
   */
  public int SliceInput() {
    jlAvailable.setText(Langs.sLangs[1][Langs.dlgSI_Available]+" : " +Integer.toString(iAvailable) + " GB");
    this.setVisible(true);
    return iTmpISlice;
  }

  public void jbOK_actionPerformed(ActionEvent e) {
    iTmpISlice = jsSlice.getValue();
    this.dispose();
  }

  public void jbCancel_actionPerformed(ActionEvent e) {
    this.dispose();
  }
  public void jsSlice_stateChanged(ChangeEvent e) {
    jlSlice.setText(Langs.sLangs[1][Langs.dlgSI_SettingSize]+ " : "+Integer.toString(jsSlice.getValue()) + " GB");
    // Remaining space is iAvailable minus the slider value; with iAvailable 120 and the slider at
    // 50, the labels read 50 GB and 70 GB.
    jlAvailable.setText(Langs.sLangs[1][Langs.dlgSI_Available]+" : " + Integer.toString(iAvailable - jsSlice.getValue()) + " GB");
  }
  public void jbZero_actionPerformed(ActionEvent e) {
    jsSlice.setValue(0);
  }
  public void jbHalf_actionPerformed(ActionEvent e) {
    // Integer division: a maximum of 100 gives 50, and a maximum of 7 gives 3.
    jsSlice.setValue(jsSlice.getMaximum() / 2);
  }
  public void jbAll_actionPerformed(ActionEvent e) {
    jsSlice.setValue(jsSlice.getMaximum());
  }
}
