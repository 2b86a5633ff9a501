/*
 * Builds a dialog that shows an error code with its localized prefix and the message ErrorCode
 * gives for it, centred on the screen, with a cancel button. jbInit sets up the components but
 * never calls setVisible, so the caller must show the dialog after constructing it. Closing the
 * window or pressing cancel disposes the dialog.
 */
package velrifen.Exception;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;

import velrifen.ErrorCode;
import velrifen.Langs;
import velrifen.PageDataDB;

public class ErrMsg extends JDialog implements ActionListener{

  JButton jbCancel = new JButton();
  JPanel jPanel1 = new JPanel();
  BorderLayout borderLayout1 = new BorderLayout();
  JLabel jLabel1 = new JLabel();
  FlowLayout flowLayout1 = new FlowLayout();
  JTextArea jtMsg = new JTextArea();

  /**
   * Any exception raised during setup is printed and swallowed, so a failure can leave a partly
   * built dialog instead of reaching the caller.
   */
  public ErrMsg(Component caller, String msg, boolean status, int errorcode) {
    try {
      this.setDefaultCloseOperation(DISPOSE_ON_CLOSE);
      jbInit(errorcode);
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  /**
   * Leaves every component unconfigured; jbInit is not run on this path.
   */
  public ErrMsg(){}

  private void jbInit(int errorcode) throws Exception {
      // Creates a Langs instance before Langs.sLangs is read below.
      new Langs();
      ErrorCode errcode = new ErrorCode();
    this.setSize(500,160);
    jtMsg.setPreferredSize(new Dimension(430, 40));
    this.jbCancel.setVisible(true);
    this.setResizable(false);
    jbCancel.setPreferredSize(new Dimension(100, PageDataDB.ButHeight));
    jbCancel.setText(Langs.sLangs[1][Langs.pb_Cancel]);
    jbCancel.addActionListener(this);

    this.getContentPane().setLayout(borderLayout1);
    jPanel1.setLayout(flowLayout1);
    jLabel1.setPreferredSize(new Dimension(162, 24));
    jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
    jLabel1.setHorizontalTextPosition(SwingConstants.CENTER);
    jLabel1.setIcon(PageDataDB.imgPgWheel);
    flowLayout1.setHgap(10);
    flowLayout1.setVgap(10);
    // The text has the form "<prefix> code : <message>". For example, code 12 gives "<prefix> 12 :
    // <message for 12>".
    jtMsg.setText(Langs.sLangs[1][Langs.pb_Msg_Err] + " "+ errorcode+" : "+errcode.getErrorCodeMsg(errorcode));
    jtMsg.setOpaque(false);
    jtMsg.setEditable(false);
    jtMsg.setLineWrap(true);
    jtMsg.setWrapStyleWord(true);

    jPanel1.add(jLabel1);
    jPanel1.add(jtMsg);
    jPanel1.add(jbCancel, null);
    this.getContentPane().add(jPanel1, BorderLayout.CENTER);

    // Passing null centres the dialog on the screen. This runs after setSize, so the centring uses
    // the 500x160 size.
    this.setLocationRelativeTo(null);
  }

  public void actionPerformed(ActionEvent e) {
    // Only the cancel button closes the dialog; events from any other source are ignored.
    if(e.getSource() == jbCancel){
        this.dispose();
    }
  }
}
