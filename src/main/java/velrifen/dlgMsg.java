/*
 * Shows a fixed-size message dialog: a read-only, word-wrapped text area above an OK button that
 * hides and disposes the dialog. The constructor builds the layout in jbInit and packs it, and the
 * button reaches jbOK_actionPerformed through dlgMsg_jbOK_actionAdapter.
 */
package velrifen;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTextArea;

public class dlgMsg extends JDialog {
  JPanel panel1 = new JPanel();
  JButton jbOK = new JButton();
  JTextArea jtaMsg = new JTextArea();
  FlowLayout flowLayout1 = new FlowLayout();
  FlowLayout flowLayout2 = new FlowLayout();

  /**
   * Any exception from building the layout is printed, and the dialog is still returned, possibly
   * incomplete.
   */
  public dlgMsg(Frame frame, String title, boolean modal) {
    super(frame, title, modal);
    try {
    	setDefaultCloseOperation(DISPOSE_ON_CLOSE);
      jbInit();
      pack();
    }
    catch(Exception ex) {
      ex.printStackTrace();
    }
  }

  public dlgMsg() {
    // Uses a new Frame as owner, the title "dlgMsg" and no modality.
    this(new Frame(), "dlgMsg", false);
  }

  private void jbInit() throws Exception {
    panel1.setLayout(flowLayout1);
    jbOK.setPreferredSize(new Dimension(120, PageDataDB.ButHeight));
    jbOK.setText("OK");
    jbOK.addActionListener(new dlgMsg_jbOK_actionAdapter(this));
    // Non-opaque, so the panel background shows through and the message reads like a label.
    jtaMsg.setOpaque(false);
    jtaMsg.setPreferredSize(new Dimension(565, 120));
    jtaMsg.setEditable(false);
    jtaMsg.setLineWrap(true);
    jtaMsg.setWrapStyleWord(true);
    getContentPane().setLayout(flowLayout2);
    panel1.setPreferredSize(new Dimension(570, 190));
    panel1.add(jtaMsg);
    panel1.add(jbOK, null);
    getContentPane().add(panel1, null);
  }

  public void jbOK_actionPerformed(ActionEvent e) {
    this.setVisible(false);
    this.dispose();
  }
}
