/*
 * Collects a customer registration form for the device named by PageDataDB.sSN, sends it as an
 * HTTP GET query, and then confirms it through the device command queue. The constructor builds
 * the form in jbInit, and each time the dialog is shown the component listener calls
 * this_componentShown to fill the read-only Model and SN fields. The submit handler encodes every
 * field into the query string and reads the server reply. For each line read it queues one command
 * and opens a modal dlgProgressCheck, whose bCmdCheck result decides whether success is reported
 * and the dialog hidden.
 */
package velrifen;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ComponentEvent;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class dlgRegister extends JDialog {
  JPanel jpContent = new JPanel();
  /**
   * The same FlowLayout instance is set on both jpContent and the content pane in jbInit.
   */
  FlowLayout flowLayout1 = new FlowLayout();
  JLabel jlModel = new JLabel();
  JTextField jtModel = new JTextField();
  JLabel jlSN = new JLabel();
  JTextField jtSN = new JTextField();
  JLabel jlName = new JLabel();
  JTextField jtName = new JTextField();
  JLabel jlCompany = new JLabel();
  JTextField jtCompany = new JTextField();
  JLabel jlAddress_1 = new JLabel();
  JTextField jtAddress_1 = new JTextField();
  JLabel jlAddress_2 = new JLabel();
  JTextField jtAddress_2 = new JTextField();
  JLabel jlCity = new JLabel();
  JTextField jtCity = new JTextField();
  JLabel jlState_Province = new JLabel();
  JTextField jtState_Province = new JTextField();
  JLabel jlPostal_Code = new JLabel();
  JTextField jtPostal_Code = new JTextField();
  JLabel jlCountry = new JLabel();
  JTextField jtCountry = new JTextField();
  JLabel jlPhone = new JLabel();
  JTextField jtPhone = new JTextField();
  JLabel jlEMail = new JLabel();
  JTextField jtEMail = new JTextField();
  JLabel jlResponse = new JLabel();
  /**
   * Its text is sent as the Notes parameter.
   */
  JTextArea jtaResponse = new JTextArea();
  JButton jbOK = new JButton();
  JButton jbCancel = new JButton();
  JButton jbClear = new JButton();

  public dlgRegister(Frame frame, String title, boolean modal) {
    super(frame, title, modal);
    try {
      // Closing from the window frame disposes the dialog, while Cancel and a successful register
      // only hide it.
      setDefaultCloseOperation(DISPOSE_ON_CLOSE);

      // jbInit must run before pack so that pack sizes the window from the preferred sizes set
      // there.
      jbInit();
      pack();
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  public dlgRegister() {
    // The owner is a new Frame that is never shown, and the dialog is non-modal.
    this(new Frame(), "dlgRegister", false);
  }

  private void jbInit() throws Exception {
    jpContent.setLayout(flowLayout1);
    jpContent.setBorder(BorderFactory.createEtchedBorder());
    // With FlowLayout's default gap of 5, a label and its field take 5+140+5+280+5 = 435 pixels,
    // which fits in 500. Adding the next 140-wide label would need more than 500, so every
    // label/field pair wraps onto its own row.
    jpContent.setPreferredSize(new Dimension(500, 520));
    getContentPane().setLayout(flowLayout1);
    jbOK.addActionListener(new dlgRegister_jbOK_actionAdapter(this));
    jbClear.addActionListener(new dlgRegister_jbClear_actionAdapter(this));
    jbCancel.addActionListener(new dlgRegister_jbCancel_actionAdapter(this));
    // Model and SN are read-only because they come from PageDataDB, and Clear leaves them
    // untouched.
    jtModel.setEditable(false);
    jtSN.setEditable(false);
    // This listener is what triggers this_componentShown whenever the dialog becomes visible.
    this.addComponentListener(new dlgRegister_this_componentAdapter(this));
    getContentPane().add(jpContent, null);
    jlModel.setPreferredSize(new Dimension(140, 25));
    jlModel.setText("Model");
    jtModel.setPreferredSize(new Dimension(280, 25));
    jlSN.setPreferredSize(new Dimension(140, 25));
    jtSN.setPreferredSize(new Dimension(280, 25));
    jlSN.setText("SN");
    jlName.setPreferredSize(new Dimension(140, 25));
    jlName.setText("Name");
    jtName.setPreferredSize(new Dimension(280, 25));
    jlCompany.setPreferredSize(new Dimension(140, 25));
    jlCompany.setText("Company");
    jtCompany.setPreferredSize(new Dimension(280, 25));
    jlAddress_1.setPreferredSize(new Dimension(140, 25));
    jlAddress_1.setText("Address_1");
    jtAddress_1.setPreferredSize(new Dimension(280, 25));
    jlAddress_2.setPreferredSize(new Dimension(140, 25));
    jlAddress_2.setText("Address_2");
    jtAddress_2.setPreferredSize(new Dimension(280, 25));
    jlCity.setPreferredSize(new Dimension(140, 25));
    jlCity.setText("City");
    jtCity.setPreferredSize(new Dimension(280, 25));
    jlState_Province.setPreferredSize(new Dimension(140, 25));
    jlState_Province.setText("State Province");
    jtState_Province.setPreferredSize(new Dimension(280, 25));
    jlPostal_Code.setPreferredSize(new Dimension(140, 25));
    jlPostal_Code.setText("Postal Code");
    jtPostal_Code.setPreferredSize(new Dimension(280, 25));
    jlCountry.setPreferredSize(new Dimension(140, 25));
    jlCountry.setText("Country");
    jtCountry.setPreferredSize(new Dimension(280, 25));
    jlPhone.setPreferredSize(new Dimension(140, 25));
    jlPhone.setText("Phone");
    jtPhone.setPreferredSize(new Dimension(280, 25));
    jlEMail.setPreferredSize(new Dimension(140, 25));
    jlEMail.setText("EMail");
    jtEMail.setPreferredSize(new Dimension(280, 25));
    // The label is 100 high to match the text area beside it, and HTML breaks its text over three
    // lines.
    jlResponse.setPreferredSize(new Dimension(140, 100));
    jlResponse.setText("<html>Tell us what you<br>think about our<br>products</html>");
    jtaResponse.setPreferredSize(new Dimension(280, 100));
    jtaResponse.setText("");
    jbOK.setPreferredSize(new Dimension(100, PageDataDB.ButHeight));
    jbOK.setText("Summit");
    jbCancel.setPreferredSize(new Dimension(100, PageDataDB.ButHeight));
    jbCancel.setText("Cancel");
    jbClear.setPreferredSize(new Dimension(100, PageDataDB.ButHeight));
    jbClear.setText("Clear");
    jpContent.add(jlModel, null);
    jpContent.add(jtModel);
    jpContent.add(jlSN, null);
    jpContent.add(jtSN);
    jpContent.add(jlName, null);
    jpContent.add(jtName);
    jpContent.add(jlCompany, null);
    jpContent.add(jtCompany);
    jpContent.add(jlAddress_1, null);
    jpContent.add(jtAddress_1);
    jpContent.add(jlAddress_2, null);
    jpContent.add(jtAddress_2);
    jpContent.add(jlCity, null);
    jpContent.add(jtCity);
    jpContent.add(jlState_Province, null);
    jpContent.add(jtState_Province);
    jpContent.add(jlPostal_Code, null);
    jpContent.add(jtPostal_Code);
    jpContent.add(jlCountry, null);
    jpContent.add(jtCountry);
    jpContent.add(jlPhone, null);
    jpContent.add(jtPhone);
    jpContent.add(jlEMail, null);
    jpContent.add(jtEMail);
    jpContent.add(jlResponse, null);
    jpContent.add(jtaResponse);
    // The order in which components are added sets the flow order: a label, then its field, and
    // the three buttons on the last row.
    jpContent.add(jbOK);
    jpContent.add(jbClear);
    jpContent.add(jbCancel);
  }

  /**
   * This runs on every show, so a reopened dialog reflects the current PageDataDB.sSN.
   */
  public void this_componentShown(ComponentEvent e) {
    jtModel.setText(PageDataDB.GetModelName(PageDataDB.sSN));
    jtSN.setText(PageDataDB.sSN);
  }

  // Form-encodes a field value for the registration query string.
  private static String encodeField(String s) {
    try {
      return URLEncoder.encode(s, "UTF-8");
    } catch (UnsupportedEncodingException ex) {
      // UTF-8 is a charset every Java platform must support, so this fallback is not expected to
      // run.
      return s;
    }
  }

  public void jbOK_actionPerformed(ActionEvent e) {
    URL u;
    HttpURLConnection con;
    String sTmp = "";
    // Each value is trimmed and then form-encoded, so a city typed as " New York " is sent as
    // City=New+York. RegisterFromAP=1 is appended as a fixed flag.
    String sMsg =
        ("http://www.register-host.example/Register/Register2.asp?ProductName=" +
         encodeField(jtModel.getText().trim()) + "&SerialNumber=" + encodeField(jtSN.getText().trim()) +
         "&CustomerName=" + encodeField(jtName.getText().trim()) + "&CompanyName=" +
         encodeField(jtCompany.getText().trim()) + "&BillingAddress1=" +
         encodeField(jtAddress_1.getText().trim()) + "&BillingAddress2=" +
         encodeField(jtAddress_2.getText().trim()) + "&City=" + encodeField(jtCity.getText().trim()) +
         "&StateOrProvince=" + encodeField(jtState_Province.getText().trim()) +
         "&PostalCode=" + encodeField(jtPostal_Code.getText().trim()) + "&Country=" +
         encodeField(jtCountry.getText().trim()) + "&PhoneNumber=" +
         encodeField(jtPhone.getText().trim()) + "&Emailaddress=" +
         encodeField(jtEMail.getText().trim()) + "&Notes=" + encodeField(jtaResponse.getText().trim()) +
         "&RegisterFromAP=1").replaceAll(" ", "+");

    System.out.println("sMsg : " + sMsg);
    try {
      u = new URL(sMsg);
      con = (HttpURLConnection) u.openConnection();
      con.setRequestProperty("User-agent", "IE/6.0");
      // getInputStream sends the request and throws an IOException on connection failure or an
      // HTTP error status, which the catch below reports.
      BufferedReader data = new BufferedReader(new InputStreamReader(con.getInputStream()));
      // Reading from a url works like reading from a file.
      do {
        // readLine returns null at end of stream, so an empty reply is reported as a failure on
        // the first pass.
        sTmp = data.readLine();
        // The reply text itself is not inspected: any non-null line starts the device command
        // check.
        if (sTmp == null) {
          JOptionPane.showConfirmDialog(this,
                                        "Register failed.",
                                        "Online Register",
                                        JOptionPane.DEFAULT_OPTION);
        } else {
          System.out.println("sTmp " + sTmp);
          CmdQueue iCmdQueue = new CmdQueue();
          CmdQueue.NewTimestamp();

          // NewCommand adds one command for the server address and serial number. Column 5 of row
          // CmdQueue.iRows holds its byte payload, and the first five bytes of that payload are
          // overwritten below.
          iCmdQueue.NewCommand(PageDataDB.GuiSrvIpAddr, PageDataDB.sSN, 1, 1, 1);
          byte byTmp[] = (byte[]) iCmdQueue.dmQueue.getValueAt(CmdQueue.iRows, 5);
          byTmp[0] = (byte) 0x00;
          byTmp[1] = (byte) 0x00;
          byTmp[2] = (byte) 0x00;
          byTmp[3] = (byte)0xCD;
          byTmp[4] = (byte) 0x00;

          // The progress dialog is modal, so setVisible(true) blocks until it closes and bCmdCheck
          // is read only afterwards. iCmdCount is 1 to match the single queued command, and the
          // timestamp links the check to that command.
          dlgProgressCheck CmdCheck = new dlgProgressCheck(null, "",
              true);
          CmdCheck.iCmdQueue = iCmdQueue;
          CmdCheck.iCheckType = 1;
          CmdCheck.lnTimestamp = CmdQueue.GetTimestamp();
          CmdCheck.iCmdCount = 1;
          CmdCheck.setLocation(PageDataDB.iLocX + 50, PageDataDB.iLocY + 50);
          CmdCheck.setVisible(true);
          // When the check fails no message is shown and the loop may go on to the next line.
          if (CmdCheck.bCmdCheck) {
            JOptionPane.showConfirmDialog( (Component) null,
                                          "Register succeed.",
                                          "Online Register",
                                          JOptionPane.DEFAULT_OPTION);
            this.setVisible(false);
          }
          CmdCheck = null;
        }
      } while (data.ready());
      con = null;
      data.close();
    } catch (IOException f) {
      JOptionPane.showConfirmDialog( (Component) null,
                                    "Register failed : " + f,
                                    "Online Register",
                                    JOptionPane.DEFAULT_OPTION);
      System.out.println("IOException : " + f);
    }
  }

  /**
   * Only the user-entered fields are reset; Model and SN stay as filled from PageDataDB.
   */
  public void jbClear_actionPerformed(ActionEvent e) {
    jtName.setText("");
    jtCompany.setText("");
    jtAddress_1.setText("");
    jtAddress_2.setText("");
    jtCity.setText("");
    jtState_Province.setText("");
    jtPostal_Code.setText("");
    jtCountry.setText("");
    jtPhone.setText("");
    jtEMail.setText("");
    jtaResponse.setText("");
  }

  public void jbCancel_actionPerformed(ActionEvent e) {
    // The dialog is only hidden here; disposal happens only through the window-close operation.
    this.setVisible(false);
  }
}
