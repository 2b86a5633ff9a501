/*
 * Provides a modal dialog for resizing the slices of one disk array. It has four stacked parts: a
 * jpController panel in step one, capacity labels and sixteen slice-size buttons over two tabs in
 * step two, a confirmation checkbox in step three, and a summary area with result text, OK and
 * Cancel. Each time the dialog is shown, ShowInit hands these widgets to the shared jpCtrl, and
 * the slice buttons and checkbox only forward clicks to it. On OK the dialog turns jpCtrl's
 * changed slices into a command queue, with all clearing commands first and then new sizes. It
 * runs them under a modal progress dialog and refreshes the page and closes only when that check
 * reports success.
 */
package velrifen;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ComponentEvent;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;

/**
 * Modal dialog with no owner window; nothing is filled in by the constructor, because ShowInit
 * runs from the componentShown listener.
 */
public class frmAdvSlicing extends JDialog {
  long lnTmpISlice;
  
  /**
   * Shared controller panel shown in step one; ShowInit gives it references to this dialog's
   * widgets, and jbOk_actionPerformed reads its selected array number, change flags and slice
   * buttons back.
   */
  jpController jpCtrl = new jpController();
  FlowLayout flowLayout1 = new FlowLayout();
  JPanel jpStep1 = new JPanel();
  JLabel jlStep1 = new JLabel();
  JPanel jpStep3 = new JPanel();
  JLabel jlStep3 = new JLabel();
  /**
   * Confirmation checkbox in step three; each click is forwarded to jpCtrl.CheckResult.
   */
  JCheckBox jcCheck = new JCheckBox();
  FlowLayout flowLayout3 = new FlowLayout();
  FlowLayout flowLayout4 = new FlowLayout();
  JPanel jpSummary = new JPanel();
  JLabel jlSSummary = new JLabel();
  JLabel jlSpec = new JLabel();
  JButton jbCancel = new JButton();
  JButton jbOk = new JButton();
  JPanel jpStep2 = new JPanel();
  /**
   * Summary text area that jpCtrl writes to through the reference passed in ShowInit.
   */
  JTextArea jtResult = new JTextArea();
  FlowLayout flowLayout2 = new FlowLayout();
  FlowLayout flowLayout5 = new FlowLayout();    
  ButtonGroup gpSlice = new ButtonGroup();
  JLabel jlCapacity = new JLabel();
  JLabel jlAvailable = new JLabel();
  /**
   * jbSlice1 to jbSlice16 stand for slices 0 to 15 (button k+1 is slice k); their text is the size
   * that jbOk_actionPerformed parses, so it must stay in the form "<integer> GB".
   */
  JButton jbSlice1 = new JButton();
  JLabel jLabel1 = new JLabel();
  JLabel jLabel2 = new JLabel();
  JButton jbSlice2 = new JButton();
  JLabel jLabel3 = new JLabel();
  JButton jbSlice3 = new JButton();
  FlowLayout flowLayout6 = new FlowLayout();
  JLabel jLabel4 = new JLabel();
  JLabel jLabel5 = new JLabel();
  JLabel jLabel6 = new JLabel();
  JLabel jLabel7 = new JLabel();
  JLabel jLabel8 = new JLabel();
  JButton jbSlice4 = new JButton();
  JButton jbSlice5 = new JButton();
  JButton jbSlice6 = new JButton();
  JButton jbSlice7 = new JButton();
  JButton jbSlice8 = new JButton();
  JLabel jlStep2 = new JLabel();
  /**
   * Two tabs split the sixteen slice rows: slices 0 to 7 on jpSliceP1 and 8 to 15 on jpSliceP2.
   */
  JTabbedPane jtbSlice = new JTabbedPane();
  JPanel jpSliceP1 = new JPanel();
  JPanel jpSliceP2 = new JPanel();
  JLabel jlStep2Spec = new JLabel();
  FlowLayout flowLayout7 = new FlowLayout();
  FlowLayout flowLayout8 = new FlowLayout();
  JLabel jLabel9 = new JLabel();
  JLabel jLabel10 = new JLabel();
  JLabel jLabel11 = new JLabel();
  JLabel jLabel12 = new JLabel();
  JLabel jLabel13 = new JLabel();
  JLabel jLabel14 = new JLabel();
  JLabel jLabel15 = new JLabel();
  JLabel jLabel16 = new JLabel();
  JButton jbSlice9 = new JButton();
  JButton jbSlice10 = new JButton();
  JButton jbSlice11 = new JButton();
  JButton jbSlice12 = new JButton();
  JButton jbSlice13 = new JButton();
  JButton jbSlice14 = new JButton();
  JButton jbSlice15 = new JButton();
  JButton jbSlice16 = new JButton();
  
  public frmAdvSlicing() {
    super((Frame) null, "", true);
    // Exceptions from building the layout are printed and swallowed, so the constructor still
    // returns a dialog that may be only partly built.
    try {
      jbInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }
  
  /**
   * Builds the fixed layout in a 730 by 720 window; all texts come from row 1 of Langs.sLangs and
   * the step icons from PageDataDB.
   */
  private void jbInit() throws Exception {
    getContentPane().setLayout(flowLayout4);
    // This listener triggers ShowInit, so the widgets are re-wired and reset on every showing, not
    // just once.
    addComponentListener(new frmAdvSlicing_this_componentAdapter(this));
    setSize(730, 720);
    getContentPane().setLayout(flowLayout1);
    getContentPane().setPreferredSize(new Dimension(715, 710));
    jpStep1.setBorder(null);
    jpStep1.setPreferredSize(new Dimension(710, 300));
    jpStep1.setLayout(flowLayout5);
    jlStep1.setPreferredSize(new Dimension(690, 25));
    jlStep1.setIcon(PageDataDB.imgStep1);
    jlStep1.setText(Langs.sLangs[1][Langs.frmAS_Step1]);
    jlStep1.setVerticalAlignment(SwingConstants.TOP);
    
    jpStep3.setBorder(null);
    jpStep3.setPreferredSize(new Dimension(710, 75));
    jpStep3.setLayout(flowLayout3);
    jlStep3.setPreferredSize(new Dimension(690, 25));
    jlStep3.setIcon(PageDataDB.imgStep3);
    jlStep3.setText(Langs.sLangs[1][Langs.frmAS_Step3]);
    jcCheck.setPreferredSize(new Dimension(550, 30));
    jcCheck.setText(Langs.sLangs[1][Langs.pb_Confirm]);
    jcCheck.addActionListener(new frmAdvSlicing_jcCheck_actionAdapter(this));
    jpSummary.setOpaque(false);
    jpSummary.setBorder(null);
    jpSummary.setPreferredSize(new Dimension(710, 110));
    jpSummary.setLayout(flowLayout2);
    jlSSummary.setPreferredSize(new Dimension(690, 25));
    jlSSummary.setIcon(PageDataDB.imgStep5);
    jlSSummary.setText(Langs.sLangs[1][Langs.pb_Summary]);
    jlSpec.setPreferredSize(new Dimension(380, 15));
    jbCancel.setPreferredSize(new Dimension(120, PageDataDB.ButHeight));
    jbCancel.setText(Langs.sLangs[1][Langs.pb_Cancel]);
    jbCancel.addActionListener(new frmAdvSlicing_jbCancel_actionAdapter(this));
    // OK starts disabled and this class never enables it; jpCtrl is handed the button in ShowInit.
    jbOk.setEnabled(false);
    jbOk.setPreferredSize(new Dimension(100, PageDataDB.ButHeight));
    jbOk.setText(Langs.sLangs[1][Langs.pb_OK]);
    jbOk.addActionListener(new frmAdvSlicing_jbOk_actionAdapter(this));
    jpStep2.setBorder(null);
    jpStep2.setPreferredSize(new Dimension(710, 185));
    jpStep2.setLayout(flowLayout6);
    jpCtrl.setBorder(null);
    jpCtrl.setPreferredSize(new Dimension(690, 280));
    jtResult.setOpaque(false);
    jtResult.setPreferredSize(new Dimension(600, 40));
    jtResult.setRequestFocusEnabled(false);
    jlCapacity.setBorder(null);
    jlCapacity.setPreferredSize(new Dimension(200, 25));
    jlAvailable.setBorder(null);
    jlAvailable.setPreferredSize(new Dimension(200, 25));
    jbSlice1.setPreferredSize(new Dimension(100, 30));
    // Placeholder text; ShowInit sets every slice button back to "0 GB" and disables it each time
    // the dialog is shown.
    jbSlice1.setText("0 GB");
    jbSlice1.addActionListener(new frmAdvSlicing_jbSlice1_actionAdapter(this));
    // Style 1 is Font.BOLD, at 11 points; the same style and 70 by 30 size are repeated for all
    // sixteen slice labels, whose numbers run one below their field names.
    jLabel1.setFont(new Font(jLabel1.getFont().toString(), 1, 11));
    jLabel1.setPreferredSize(new Dimension(70, 30));
    jLabel1.setHorizontalAlignment(SwingConstants.RIGHT);
    jLabel1.setHorizontalTextPosition(SwingConstants.CENTER);
    jLabel1.setText(Langs.sLangs[1][Langs.frmAS_Slice]+" 0 :");
    jLabel2.setFont(new Font(jLabel2.getFont().toString(), 1, 11));
    jLabel2.setPreferredSize(new Dimension(70, 30));
    jLabel2.setHorizontalAlignment(SwingConstants.RIGHT);
    jLabel2.setHorizontalTextPosition(SwingConstants.CENTER);
    jLabel2.setText(Langs.sLangs[1][Langs.frmAS_Slice]+" 1 :");
    jbSlice2.setPreferredSize(new Dimension(100, 30));
    jbSlice2.setText("0 GB");
    jbSlice2.addActionListener(new frmAdvSlicing_jbSlice2_actionAdapter(this));
    jLabel3.setFont(new Font(jLabel13.getFont().toString(), 1, 11));
    jLabel3.setPreferredSize(new Dimension(70, 30));
    jLabel3.setHorizontalAlignment(SwingConstants.RIGHT);
    jLabel3.setHorizontalTextPosition(SwingConstants.CENTER);
    jLabel3.setText(Langs.sLangs[1][Langs.frmAS_Slice]+" 2 :");
    jbSlice3.setPreferredSize(new Dimension(100, 30));
    jbSlice3.setText("0 GB");
    jbSlice3.addActionListener(new frmAdvSlicing_jbSlice3_actionAdapter(this));
    jLabel4.setFont(new Font(jLabel4.getFont().toString(), 1, 11));
    jLabel4.setPreferredSize(new Dimension(70, 30));
    jLabel4.setHorizontalAlignment(SwingConstants.RIGHT);
    jLabel4.setHorizontalTextPosition(SwingConstants.CENTER);
    jLabel4.setText(Langs.sLangs[1][Langs.frmAS_Slice]+" 3 :");
    jLabel5.setFont(new Font(jLabel5.getFont().toString(), 1, 11));
    jLabel5.setPreferredSize(new Dimension(70, 30));
    jLabel5.setHorizontalAlignment(SwingConstants.RIGHT);
    jLabel5.setHorizontalTextPosition(SwingConstants.CENTER);
    jLabel5.setText(Langs.sLangs[1][Langs.frmAS_Slice]+" 4 :");
    jLabel6.setFont(new Font(jLabel6.getFont().toString(), 1, 11));
    jLabel6.setPreferredSize(new Dimension(70, 30));
    jLabel6.setHorizontalAlignment(SwingConstants.RIGHT);
    jLabel6.setHorizontalTextPosition(SwingConstants.CENTER);
    jLabel6.setText(Langs.sLangs[1][Langs.frmAS_Slice]+" 5 :");
    jLabel7.setFont(new Font(jLabel7.getFont().toString(), 1, 11));
    jLabel7.setPreferredSize(new Dimension(70, 30));
    jLabel7.setHorizontalAlignment(SwingConstants.RIGHT);
    jLabel7.setHorizontalTextPosition(SwingConstants.CENTER);
    jLabel7.setText(Langs.sLangs[1][Langs.frmAS_Slice]+" 6 :");
    jLabel8.setFont(new Font(jLabel8.getFont().toString(), 1, 11));
    jLabel8.setPreferredSize(new Dimension(70, 30));
    jLabel8.setHorizontalAlignment(SwingConstants.RIGHT);
    jLabel8.setHorizontalTextPosition(SwingConstants.CENTER);
    jLabel8.setText(Langs.sLangs[1][Langs.frmAS_Slice]+" 7 :");
    jbSlice4.setPreferredSize(new Dimension(100, 30));
    jbSlice4.setText("0 GB");
    jbSlice4.addActionListener(new frmAdvSlicing_jbSlice4_actionAdapter(this));
    jbSlice5.setPreferredSize(new Dimension(100, 30));
    jbSlice5.setText("0 GB");
    jbSlice5.addActionListener(new frmAdvSlicing_jbSlice5_actionAdapter(this));
    jbSlice6.setPreferredSize(new Dimension(100, 30));
    jbSlice6.setText("0 GB");
    jbSlice6.addActionListener(new frmAdvSlicing_jbSlice6_actionAdapter(this));
    jbSlice7.setPreferredSize(new Dimension(100, 30));
    jbSlice7.setText("0 GB");
    jbSlice7.addActionListener(new frmAdvSlicing_jbSlice7_actionAdapter(this));
    jbSlice8.setPreferredSize(new Dimension(100, 30));
    jbSlice8.setText("0 GB");
    jbSlice8.addActionListener(new frmAdvSlicing_jbSlice8_actionAdapter(this));
    jlStep2.setPreferredSize(new Dimension(690, 25));
    jlStep2.setIcon(PageDataDB.imgStep2);
    jlStep2.setText(Langs.sLangs[1][Langs.frmAS_Step2]);
    jtbSlice.setPreferredSize(new Dimension(710, 120));
    jlStep2Spec.setPreferredSize(new Dimension(210, 15));
    jpSliceP1.setLayout(flowLayout7);
    flowLayout7.setHgap(1);
    flowLayout5.setVgap(2);
    flowLayout6.setVgap(2);
    flowLayout1.setVgap(2);
    flowLayout3.setVgap(2);
    jpSliceP2.setLayout(flowLayout8);
    flowLayout8.setHgap(1);
    jLabel9.setFont(new Font(jLabel9.getFont().toString(), 1, 11));
    jLabel9.setPreferredSize(new Dimension(70, 30));
    jLabel9.setHorizontalAlignment(SwingConstants.RIGHT);
    jLabel9.setHorizontalTextPosition(SwingConstants.CENTER);
    jLabel9.setText(Langs.sLangs[1][Langs.frmAS_Slice]+" 8 :");
    jLabel10.setFont(new Font(jLabel10.getFont().toString(), 1, 11));
    jLabel10.setPreferredSize(new Dimension(70, 30));
    jLabel10.setHorizontalAlignment(SwingConstants.RIGHT);
    jLabel10.setHorizontalTextPosition(SwingConstants.CENTER);
    jLabel10.setText(Langs.sLangs[1][Langs.frmAS_Slice]+" 9 :");
    jLabel11.setFont(new Font(jLabel11.getFont().toString(), 1, 11));
    jLabel11.setPreferredSize(new Dimension(70, 30));
    jLabel11.setHorizontalAlignment(SwingConstants.RIGHT);
    jLabel11.setHorizontalTextPosition(SwingConstants.CENTER);
    jLabel11.setText(Langs.sLangs[1][Langs.frmAS_Slice]+" 10 :");
    jLabel12.setFont(new Font(jLabel12.getFont().toString(), 1, 11));
    jLabel12.setPreferredSize(new Dimension(70, 30));
    jLabel12.setHorizontalAlignment(SwingConstants.RIGHT);
    jLabel12.setHorizontalTextPosition(SwingConstants.CENTER);
    jLabel12.setText(Langs.sLangs[1][Langs.frmAS_Slice]+" 11 :");
    jLabel13.setFont(new Font(jLabel13.getFont().toString(), 1, 11));
    jLabel13.setPreferredSize(new Dimension(70, 30));
    jLabel13.setHorizontalAlignment(SwingConstants.RIGHT);
    jLabel13.setHorizontalTextPosition(SwingConstants.CENTER);
    jLabel13.setText(Langs.sLangs[1][Langs.frmAS_Slice]+" 12 :");
    jLabel14.setFont(new Font(jLabel14.getFont().toString(), 1, 11));
    jLabel14.setPreferredSize(new Dimension(70, 30));
    jLabel14.setHorizontalAlignment(SwingConstants.RIGHT);
    jLabel14.setHorizontalTextPosition(SwingConstants.CENTER);
    jLabel14.setText(Langs.sLangs[1][Langs.frmAS_Slice]+" 13 :");
    jLabel15.setFont(new Font(jLabel15.getFont().toString(), 1, 11));
    jLabel15.setPreferredSize(new Dimension(70, 30));
    jLabel15.setHorizontalAlignment(SwingConstants.RIGHT);
    jLabel15.setHorizontalTextPosition(SwingConstants.CENTER);
    jLabel15.setText(Langs.sLangs[1][Langs.frmAS_Slice]+" 14 :");
    jLabel16.setFont(new Font(jLabel16.getFont().toString(), 1, 11));
    jLabel16.setPreferredSize(new Dimension(70, 30));
    jLabel16.setHorizontalAlignment(SwingConstants.RIGHT);
    jLabel16.setHorizontalTextPosition(SwingConstants.CENTER);
    jLabel16.setText(Langs.sLangs[1][Langs.frmAS_Slice]+" 15 :");
    jbSlice9.setPreferredSize(new Dimension(100, 30));
    jbSlice9.setText("0 GB");
    jbSlice9.addActionListener(new frmAdvSlicing_jbSlice9_actionAdapter(this));
    jbSlice10.setPreferredSize(new Dimension(100, 30));
    jbSlice10.setText("0 GB");
    jbSlice10.addActionListener(new frmAdvSlicing_jbSlice10_actionAdapter(this));
    jbSlice11.setPreferredSize(new Dimension(100, 30));
    jbSlice11.setText("0 GB");
    jbSlice11.addActionListener(new frmAdvSlicing_jbSlice11_actionAdapter(this));
    jbSlice12.setPreferredSize(new Dimension(100, 30));
    jbSlice12.setText("0 GB");
    jbSlice12.addActionListener(new frmAdvSlicing_jbSlice12_actionAdapter(this));
    jbSlice13.setPreferredSize(new Dimension(100, 30));
    jbSlice13.setText("0 GB");
    jbSlice13.addActionListener(new frmAdvSlicing_jbSlice13_actionAdapter(this));
    jbSlice14.setPreferredSize(new Dimension(100, 30));
    jbSlice14.setText("0 GB");
    jbSlice14.addActionListener(new frmAdvSlicing_jbSlice14_actionAdapter(this));
    jbSlice15.setPreferredSize(new Dimension(100, 30));
    jbSlice15.setText("0 GB");
    jbSlice15.addActionListener(new frmAdvSlicing_jbSlice15_actionAdapter(this));
    jbSlice16.setPreferredSize(new Dimension(100, 30));
    jbSlice16.setText("0 GB");
    jbSlice16.addActionListener(new frmAdvSlicing_jbSlice16_actionAdapter(this));
    flowLayout2.setVgap(2);
    // Children are added only after all properties are set; FlowLayout places them in add order,
    // so this sequence fixes the on-screen order of each panel.
    jpSummary.add(jlSSummary, null);
    jpSummary.add(jtResult, null);
    jpSummary.add(jlSpec, null);
    jpSummary.add(jbOk, null);
    jpSummary.add(jbCancel, null);
    getContentPane().add(jpStep1, null);
    jpStep3.add(jlStep3, null);
    jpStep3.add(jcCheck, null);
    jpStep1.add(jlStep1, null);
    jpStep1.add(jpCtrl, null);
    getContentPane().add(jpStep2, null);
    getContentPane().add(jpStep3, null);
    getContentPane().add(jpSummary, null);
    jpStep2.add(jlStep2, null);
    jpStep2.add(jlCapacity, null);
    jpStep2.add(jlAvailable, null);
    jpStep2.add(jlStep2Spec, null);
    jpSliceP1.add(jLabel1, null);
    jpSliceP1.add(jbSlice1, null);
    jpSliceP1.add(jLabel2, null);
    jpSliceP1.add(jbSlice2, null);
    jpSliceP1.add(jLabel3, null);
    jpSliceP1.add(jbSlice3, null);
    jpSliceP1.add(jLabel4, null);
    jpSliceP1.add(jbSlice4, null);
    jpSliceP1.add(jLabel5, null);
    jpSliceP1.add(jbSlice5, null);
    jpSliceP1.add(jLabel6, null);
    jpSliceP1.add(jbSlice6, null);
    jpSliceP1.add(jLabel7, null);
    jpSliceP1.add(jbSlice7, null);
    jpSliceP1.add(jLabel8, null);
    jpSliceP1.add(jbSlice8, null);
    jpStep2.add(jtbSlice, null);
    // Tab titles reuse the slice label text, followed by the range of slices each tab holds.
    jtbSlice.add(jpSliceP1, Langs.sLangs[1][Langs.frmAS_Slice]+" 0 ~ 7");
    jtbSlice.add(jpSliceP2, Langs.sLangs[1][Langs.frmAS_Slice]+" 8 ~ 15");
    jpSliceP2.add(jLabel9, null);
    jpSliceP2.add(jbSlice9, null);
    jpSliceP2.add(jLabel10, null);
    jpSliceP2.add(jbSlice10, null);
    jpSliceP2.add(jLabel11, null);
    jpSliceP2.add(jbSlice11, null);
    jpSliceP2.add(jLabel12, null);
    jpSliceP2.add(jbSlice12, null);
    jpSliceP2.add(jLabel13, null);
    jpSliceP2.add(jbSlice13, null);
    jpSliceP2.add(jLabel14, null);
    jpSliceP2.add(jbSlice14, null);
    jpSliceP2.add(jLabel15, null);
    jpSliceP2.add(jbSlice15, null);
    jpSliceP2.add(jLabel16, null);
    jpSliceP2.add(jbSlice16, null);
  }
  
  /**
   * Closes the dialog without queuing or sending any command.
   */
  public void jbCancel_actionPerformed(ActionEvent e) {
    this.dispose();
  }
  
  /**
   * Runs whenever the dialog becomes visible, so every opening starts from a fresh ShowInit.
   */
  public void this_componentShown(ComponentEvent e) {
    ShowInit();
  }
  
  /**
   * Wires this dialog's widgets into jpCtrl and resets the slice display to its empty state.
   */
  public void ShowInit() {
    jpCtrl.iOperation = 6;
    jpCtrl.jtResult = jtResult;
    jpCtrl.jcCheck = jcCheck;
    jpCtrl.jbOk = jbOk;
    // DiskInit receives PageDataDB.sSN, the same serial number every command on OK is addressed
    // to.
    jpCtrl.DiskInit(PageDataDB.sSN);
    jpCtrl.jlCapacity = jlCapacity;
    jpCtrl.jlAvailable = jlAvailable;
    // Stores the sixteen buttons at indexes 0 to 15 of jpCtrl.jbSlices, the same indexes the slice
    // handlers pass to SliceInput.
    jpCtrl.jbSlices[0] = jbSlice1;
    jpCtrl.jbSlices[1] = jbSlice2;
    jpCtrl.jbSlices[2] = jbSlice3;
    jpCtrl.jbSlices[3] = jbSlice4;
    jpCtrl.jbSlices[4] = jbSlice5;
    jpCtrl.jbSlices[5] = jbSlice6;
    jpCtrl.jbSlices[6] = jbSlice7;
    jpCtrl.jbSlices[7] = jbSlice8;
    jpCtrl.jbSlices[8] = jbSlice9;
    jpCtrl.jbSlices[9] = jbSlice10;
    jpCtrl.jbSlices[10] = jbSlice11;
    jpCtrl.jbSlices[11] = jbSlice12;
    jpCtrl.jbSlices[12] = jbSlice13;
    jpCtrl.jbSlices[13] = jbSlice14;
    jpCtrl.jbSlices[14] = jbSlice15;
    jpCtrl.jbSlices[15] = jbSlice16;
    // Capacity and available labels are blanked so no figures from a previous opening remain.
    jpCtrl.jlCapacity.setText("");
    jpCtrl.jlAvailable.setText("");
    // The loop runs to PageDataDB.iMaxSlices - 1 over jbSlices, so iMaxSlices must not exceed 16,
    // the number of buttons assigned above.
    for (int i = 0; i <= PageDataDB.iMaxSlices - 1; i++) {
      jpCtrl.jbSlices[i].setText( "0 GB" );
      jpCtrl.jbSlices[i].setEnabled( false );
    }
  }
  
  /**
   * Turns the change flags and button texts held by jpCtrl into queued commands for
   * PageDataDB.GuiSrvIpAddr and PageDataDB.sSN, counting them in cmds.
   */
  public void jbOk_actionPerformed(ActionEvent e) {
    long lSlizeSz, lnTotal;
    int cmds;
    
    lnTotal = 0;
    // A fresh queue and timestamp for each OK press; NewTimestamp must run first because
    // CmdQueue.GetTimestamp is read back later for the progress dialog.
    CmdQueue cmdQueue = new CmdQueue();
    CmdQueue.NewTimestamp();
    cmds = 0;

    // Clear slices on array
    for (int i = PageDataDB.iMaxSlices - 1; i >= 0; i--) {
      // Only slices flagged 1 in jpCtrl.iSliceChanged produce commands. Walking from the highest
      // slice down, every changed slice is cleared before the second loop writes any size, so all
      // clearing commands sit ahead of all sizing commands in the queue.
      if (jpCtrl.iSliceChanged[i] == 1) {
        for (int j = 0; j <= PageDataDB.iMaxLuns - 1; j++) {
          // In each LUN info string, characters 0-1 are compared with the slice index and 2-3 with
          // the array number, both read with radix 16; for example info beginning "0301" matches
          // slice 3 on array 1.
          String sLunInfo = PageDataDB.GetLunInfo(PageDataDB.sSN, j);
          // check array / slices
          if (Integer2.parseInt(sLunInfo.substring(2, 4), 16) == jpCtrl.iSelectArrayNumber
          && Integer2.parseInt(sLunInfo.substring(0, 2), 16) == i) {
            // One extra command for each LUN found on this slice, queued before the slice's own
            // zeroing command.
            cmds = cmds + 1;
            cmdQueue.NewCommand(PageDataDB.GuiSrvIpAddr, PageDataDB.sSN, 1, 1, 1);            
            // The command bytes live in column 5 of row CmdQueue.iRows of the queue's table model
            // and are filled in place after NewCommand.
            byte[] cdbb = (byte[])cmdQueue.dmQueue.getValueAt(CmdQueue.iRows, 5);
            cdbb[0] = -1;
            cdbb[1] = 0;
            cdbb[2] = 0;
            // Bytes 3 and 4 (38, 3) set this per-LUN command apart from the slice commands below,
            // which use 19, 6.
            cdbb[3] = 38;
            cdbb[4] = 3;
            // The (byte) cast keeps only the low 8 bits, so the LUN index and array number fit in
            // 0 to 255.
            cdbb[5] = (byte)j;
            cdbb[6] = (byte)jpCtrl.iSelectArrayNumber;
            cdbb[7] = -1;
          }
        }
        // Then one zero-size command for each changed slice, queued whether or not any LUN
        // matched.
        cmds = cmds + 1;
        cmdQueue.NewCommand( PageDataDB.GuiSrvIpAddr, PageDataDB.sSN, 1, 1, 1 );  
        byte[] cdbb = (byte[])cmdQueue.dmQueue.getValueAt(CmdQueue.iRows, 5);
        cdbb[0] = -1;
        cdbb[1] = 0;
        cdbb[2] = 0;
        // The zeroing and sizing commands share bytes 0 to 6 and differ only in the size in bytes
        // 7 to 10.
        cdbb[3] = 19;
        cdbb[4] = 6;
        cdbb[5] = (byte)jpCtrl.iSelectArrayNumber;
        cdbb[6] = (byte)i;
        // Bytes 7 to 10 hold the size, low byte first, here all zero.
        cdbb[7] = 0;
        cdbb[8] = 0;
        cdbb[9] = 0;
        cdbb[10] = 0;
      }
    }
    
    // Assign slices on array
    for (int i = 0; i <= PageDataDB.iMaxSlices - 1; i++) {
      if (jpCtrl.iSliceChanged[i] == 1) {
        // Drops the last three characters (" GB") and parses the rest, so "50 GB" gives 50.
        lSlizeSz = Integer2.parseInt(jpCtrl.jbSlices[i].getText().substring(0,(jpCtrl.jbSlices[i].getText().length()-3)));
        // Multiplies in long arithmetic by 1024L, so 50 becomes 51200.
        lSlizeSz = lSlizeSz * 1024L;
        System.out.println("slice : " + i + " lSlizeSz : " + lSlizeSz);
        // A changed slice set to 0 gets no sizing command, so the zero-size command from the first
        // loop is its final state.
        if (lSlizeSz > 0) {
          cmds = cmds + 1;
          cmdQueue.NewCommand( PageDataDB.GuiSrvIpAddr, PageDataDB.sSN, 1, 1, 1 );  
          byte[] cdbb = (byte[])cmdQueue.dmQueue.getValueAt(CmdQueue.iRows, 5);
          cdbb[0] = -1;
          cdbb[1] = 0;
          cdbb[2] = 0;
          cdbb[3] = 19;
          cdbb[4] = 6;
          cdbb[5] = (byte)jpCtrl.iSelectArrayNumber;
          cdbb[6] = (byte)i;
          // Writes the size low byte first over bytes 7 to 10; 51200 is 0xC800, giving 0x00, 0xC8,
          // 0x00, 0x00 (0xC8 is stored as -56 in a signed byte), and only the low 32 bits are
          // written.
          cdbb[7] = (byte)( lSlizeSz & 0xFF);
          cdbb[8] = (byte)((lSlizeSz >> 8) & 0xFF);
          cdbb[9] = (byte)((lSlizeSz >> 16) & 0xFF);
          cdbb[10] = (byte)((lSlizeSz >> 24) & 0xFF);
        }
      }
    }
    
    // With no changed slices nothing is queued, so the dialog closes without a progress dialog or
    // a page refresh.
    if(cmds == 0){
      this.dispose();
      return;
    }
    // Modal progress dialog that receives the queue, its timestamp, check type 1 and cmds as the
    // number of commands to expect.
    dlgProgressCheck dlg = new dlgProgressCheck( null, "", true );
    dlg.iCmdQueue = cmdQueue;
    dlg.iCheckType = 1;
    dlg.lnTimestamp = CmdQueue.GetTimestamp();
    dlg.iCmdCount = cmds;
    Point pt = getLocation();
    // Placed 50 pixels right of and below this dialog's position.
    dlg.setLocation(pt.x + 50, pt.y + 50);
    // setVisible on a modal dialog blocks until the dialog closes, so bCmdCheck is read only after
    // the run has ended.
    dlg.setVisible(true);
    // Only on success is the page refreshed, with this dialog's location passed along, and this
    // dialog closed; otherwise it stays open with the current settings so OK can be pressed again.
    if(dlg.bCmdCheck){
      PageDataDB.PageRefresh(PageDataDB.GuiSrvIpAddr, PageDataDB.sSN, pt);
      this.dispose();
    }
  }
  
  /**
   * Each click of the confirmation box goes to jpCtrl.CheckResult, which holds the jtResult,
   * jcCheck and jbOk references set in ShowInit.
   */
  public void jcCheck_actionPerformed(ActionEvent e) {
    jpCtrl.CheckResult();
  }
  
  /**
   * Each slice handler passes its zero-based slice index, one less than the button's number, to
   * jpCtrl.SliceInput.
   */
  public void jbSlice1_actionPerformed(ActionEvent e) {
    jpCtrl.SliceInput( 0 );
  }
  
  public void jbSlice2_actionPerformed(ActionEvent e) {
    jpCtrl.SliceInput( 1 );
  }
  
  public void jbSlice3_actionPerformed(ActionEvent e) {
    jpCtrl.SliceInput( 2 );
  }
  
  public void jbSlice4_actionPerformed(ActionEvent e) {
    jpCtrl.SliceInput( 3 );
  }
  
  public void jbSlice5_actionPerformed(ActionEvent e) {
    jpCtrl.SliceInput( 4 );
  }
  
  public void jbSlice6_actionPerformed(ActionEvent e) {
    jpCtrl.SliceInput( 5 );
  }
  
  public void jbSlice7_actionPerformed(ActionEvent e) {
    jpCtrl.SliceInput( 6 );
  }
  
  public void jbSlice8_actionPerformed(ActionEvent e) {
    jpCtrl.SliceInput( 7 );
  }
  
  public void jbSlice9_actionPerformed(ActionEvent e) {
    jpCtrl.SliceInput( 8 );
  }
  
  public void jbSlice10_actionPerformed(ActionEvent e) {
    jpCtrl.SliceInput( 9 );
  }
  
  public void jbSlice11_actionPerformed(ActionEvent e) {
    jpCtrl.SliceInput( 10 );
  }
  
  public void jbSlice12_actionPerformed(ActionEvent e) {
    jpCtrl.SliceInput( 11 );
  }
  
  public void jbSlice13_actionPerformed(ActionEvent e) {
    jpCtrl.SliceInput( 12 );
  }
  
  public void jbSlice14_actionPerformed(ActionEvent e) {
    jpCtrl.SliceInput( 13 );
  }
  
  public void jbSlice15_actionPerformed(ActionEvent e) {
    jpCtrl.SliceInput( 14 );
  }
  
  /**
   * The last button maps to index 15, the highest entry of jpCtrl.jbSlices that ShowInit fills.
   */
  public void jbSlice16_actionPerformed(ActionEvent e) {
    jpCtrl.SliceInput( 15 );
  }
  
}
