/*
 * A modal dialog that lets the user pick broken disks and send unlock commands to the selected
 * storage host. When PageDataDB.isSupport460SC holds for the current serial, an enclosure grid
 * (jpCtrl2) is shown; this dialog listens to its disk buttons, records picks in blockDiskMember
 * and lists them in jtResult. Otherwise a flat disk panel (jpCtrl) is used, and the disks it marks
 * with status 21 are sent. Ticking the confirmation checkbox is the only way OK gets enabled, and
 * OK queues one command per picked disk and closes the dialog once sending reports success. The
 * selected row of PageDataDB.jtHostList is re-read on every event, so the host must stay selected
 * while the dialog is open.
 */
package velrifen;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextArea;

import velrifen.InBandAPI.InBandProgressBar;

public class frmUpdateBrokenDisk extends JDialog implements ActionListener {
  /**
   * Both panels are built for every dialog, but only the one chosen in jbInit is added and wired
   * up.
   */
  jpController jpCtrl = new jpController();
  jpController2 jpCtrl2 = new jpController2();

  JPanel jpStep1 = new JPanel();
  JPanel jpStep2 = new JPanel();
  JPanel jpStep3 = new JPanel();
  JLabel jlStep1 = new JLabel();
  JLabel jlStep2 = new JLabel();
  JLabel jlStep3 = new JLabel();
  FlowLayout flowLayout1 = new FlowLayout();
  JPanel ContentPanel = new JPanel();
  FlowLayout flowLayout2 = new FlowLayout();
  BorderLayout borderLayout1 = new BorderLayout();
  JCheckBox jcCheck = new JCheckBox();
  JButton jbCancel = new JButton();
  JLabel jlSpec = new JLabel();
  JButton jbOk = new JButton();
  JTextArea jtResult = new JTextArea();
  FlowLayout flowLayout3 = new FlowLayout();
  FlowLayout flowLayout4 = new FlowLayout();

  // broken disks picked for unlocking, per enclosure and bay
  boolean[][] blockDiskMember = new boolean[8][24];
  /**
   * True when at least one bay is picked. actionPerformed recomputes it after each click, and
   * jcCheck_actionPerformed reads it to decide whether OK may be enabled.
   */
  boolean blockFlag = false;

  public frmUpdateBrokenDisk() {
    // Modal with no owner frame. If jbInit throws, the trace is printed and the dialog is still
    // built, possibly only partly laid out.
    super((Frame)null, "", true);
    try {
      jbInit();
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  private void jbInit() throws Exception {
    getContentPane().setLayout(flowLayout1);
    // Runs ShowInit each time the dialog becomes visible, which clears the checkbox and disables
    // OK again.
    this.addComponentListener(new frmUpdateBrokenDisk_this_componentAdapter(this));
    this.setSize(680,540);
    jpStep2.setBorder(null);
    jpStep2.setPreferredSize(new Dimension(650, 75));
    jpStep2.setLayout(flowLayout3);
    jpStep3.setBorder(null);
    jpStep3.setPreferredSize(new Dimension(650, 125));
    jpStep3.setLayout(flowLayout4);
    jlStep1.setPreferredSize(new Dimension(650, 30));
    jlStep1.setIcon(PageDataDB.imgStep1);
    jlStep1.setText(Langs.sLangs[1][Langs.frmUBD_Step1]);
    jlStep2.setPreferredSize(new Dimension(650, 30));
    jlStep2.setIcon(PageDataDB.imgStep2);
    jlStep2.setText(Langs.sLangs[1][Langs.frmUBD_Step2]);
    jlStep3.setPreferredSize(new Dimension(650, 30));
    jlStep3.setIcon(PageDataDB.imgStep5);
    jlStep3.setText(Langs.sLangs[1][Langs.pb_Summary]);

    ContentPanel.setBorder(null);
    ContentPanel.setPreferredSize(new Dimension(660, 600));
    ContentPanel.setLayout(flowLayout2);
    jpStep1.setLayout(new FlowLayout());

    jcCheck.setPreferredSize(new Dimension(550, 30));
    jcCheck.setText(Langs.sLangs[1][Langs.pb_Confirm]);
    jcCheck.addActionListener(new frmUpdateBrokenDisk_jcCheck_actionAdapter(this));
    jbCancel.setPreferredSize(new Dimension(120, PageDataDB.ButHeight));
    jbCancel.setText(Langs.sLangs[1][Langs.pb_Cancel]);
    jbCancel.addActionListener(new frmUpdateBrokenDisk_jbCancel_actionAdapter(this));
    jlSpec.setPreferredSize(new Dimension(300, 15));
    jpStep1.setBorder(null);
    // OK stays disabled until the checkbox handler finds both a tick and a selection.
    jbOk.setEnabled(false);
    jbOk.setPreferredSize(new Dimension(210, PageDataDB.ButHeight));
    jbOk.setText(Langs.sLangs[1][Langs.frmUBD_UnlockDrive]);
    jbOk.addActionListener(new frmUpdateBrokenDisk_jbOk_actionAdapter(this));
    jtResult.setOpaque(false);
    jtResult.setPreferredSize(new Dimension(600, 40));
    jtResult.setRequestFocusEnabled(false);
    jtResult.setEditable(false);
    jtResult.setLineWrap(true);

    flowLayout1.setVgap(2);
    flowLayout2.setVgap(2);

    getContentPane().add(ContentPanel, null);
    jpStep3.add(jlStep3, null);
    jpStep3.add(jtResult, null);
    jpStep3.add(jlSpec, null);
    jpStep3.add(jbOk, null);
    jpStep3.add(jbCancel, null);

    ContentPanel.add(jpStep1, null);
    ContentPanel.add(jpStep2, null);
    jpStep2.add(jlStep2, null);
    jpStep2.add(jcCheck, null);
    ContentPanel.add(jpStep3, null);
    jpStep1.add(jlStep1, null);
    jpStep1.setPreferredSize(new Dimension(650, 300));

    // Picks the layout path. The 460SC path uses a taller step panel and grows the dialog to
    // 700x730 to fit the enclosure grid.
    if (PageDataDB.isSupport460SC(PageDataDB.sSN)) {
      jpStep1.setPreferredSize(new Dimension(700, 380));
      jpCtrl2.stepUpdate();
      jpCtrl2.setPreferredSize(new Dimension(680, 360));
      for (int i = 0; i < 8; i++) {
        // Only enclosures that report a nonzero bay count get their buttons wired, and null
        // buttons are skipped.
        if (((CtrlPage)PageDataDB.jtHostList.getValueAt(PageDataDB.jtHostList.getSelectedRow(), PageDataDB.iHostList_IP)).ctrlPage.
            getBayNumofEnclosure(i) != 0) {
          for (int j = 0; j < jpCtrl2.diskmember[i].disk.length; j++) {
            if (jpCtrl2.diskmember[i].disk[j] != null) {
              // Registers this dialog, not jpCtrl2, as the listener, so every bay click reaches
              // actionPerformed below.
              jpCtrl2.diskmember[i].disk[j].addActionListener(this);
            }
          }
        }
      }
      jpStep1.add(jpCtrl2, null);
      this.setSize(700,730);
    }
    else {
      jpCtrl.setPreferredSize(new Dimension(650, 280));
      jpStep1.add(jpCtrl, null);
    }
  }

  /**
   * Finds the clicked bay by comparing the event source with each button, forwards the click to
   * jpCtrl2, toggles the pick for broken disks, then rebuilds the result text from all picks.
   */
  public void actionPerformed(ActionEvent e) {

    for (int i = 0; i < 8; i++) {
      if (((CtrlPage)PageDataDB.jtHostList.getValueAt(PageDataDB.jtHostList.getSelectedRow(), PageDataDB.iHostList_IP)).ctrlPage.
          getBayNumofEnclosure(i) != 0) {
        for (int j = 0; j < ((CtrlPage)PageDataDB.jtHostList.getValueAt(PageDataDB.jtHostList.getSelectedRow(), PageDataDB.iHostList_IP)).ctrlPage.
            getBayNumofEnclosure(i); j++) {
          if (e.getSource() == jpCtrl2.diskmember[i].disk[j]) {
            jpCtrl2.jpController2_actionPerformed(e, i, j);

            // Only broken disks can be picked. Clicks on other disks still reach jpCtrl2 but leave
            // blockDiskMember unchanged.
            if (((CtrlPage) PageDataDB.jtHostList.getValueAt(PageDataDB.jtHostList.getSelectedRow(), PageDataDB.iHostList_IP)).
	                            diskInfoPage[i].getDiskState(j).isBroken()) {
              blockDiskMember[i][j] = !blockDiskMember[i][j];
              if (blockDiskMember[i][j]) {
                jpCtrl2.diskmember[i].disk[j].setIcon(PageDataDB.imgDiskSelected);
              }
              else {
                jpCtrl2.diskmember[i].disk[j].setIcon(PageDataDB.imgDiskBroken);
              }
            }

            // The list is rebuilt from scratch on each click rather than patched, so toggling a
            // bay off removes it from the text.
            jtResult.setText("");
            blockFlag = false;
            for (int i1 = 0; i1 < 8; i1++) {
              if (((CtrlPage)PageDataDB.jtHostList.getValueAt(PageDataDB.jtHostList.getSelectedRow(), PageDataDB.iHostList_IP)).ctrlPage.
                  getBayNumofEnclosure(i1) != 0) {
                for (int j1 = 0; j1 < ((CtrlPage)PageDataDB.jtHostList.getValueAt(PageDataDB.jtHostList.getSelectedRow(), PageDataDB.iHostList_IP)).ctrlPage.
                    getBayNumofEnclosure(i1); j1++) {
                  if (blockDiskMember[i1][j1]) {
                    blockFlag = true;
                    // The enclosure index becomes a letter and the bay a one-based number: i1=1,
                    // j1=3 gives "B4,". Each entry keeps its trailing comma.
                    jtResult.setText(jtResult.getText() + (char)(i1 + 0x41) + (j1 + 1) + ",");
                  }
                }
              }
            }
            // The label prefix is added only when something is picked, so with no picks jtResult
            // stays empty.
            if (blockFlag) {
              jtResult.setText(Langs.sLangs[1][Langs.ct_Result2] + " : " + jtResult.getText());
            }
          }
        }
      }
    }
  }

  public void jbCancel_actionPerformed(ActionEvent e) {
    this.dispose();
  }

  public void this_componentShown(ComponentEvent e) {
    ShowInit();
  }

  /**
   * Sets jpCtrl to operation 14, loads disks for the current serial, and hands it the checkbox and
   * OK button so the panel can change them. It runs on both paths.
   */
  public void ShowInit() {
    jpCtrl.iOperation = 14;
    jpCtrl.DiskInit(PageDataDB.sSN);
    jpCtrl.jcCheck = jcCheck;
    jpCtrl.jbOk = jbOk;
    jcCheck.setSelected(false);
    jbOk.setEnabled(false);
  }

  public void jbOk_actionPerformed(ActionEvent e) {
    CmdQueue Queue;
    int iCmdCount = 0;

    // Each picked bay becomes one 4-byte command. The dialog closes only if CommandFinsh returns
    // true and stays open otherwise.
    if (PageDataDB.isSupport460SC(PageDataDB.sSN)) {
      InBandProgressBar iCmd = new InBandProgressBar(this);
      for (int i = 0; i < blockDiskMember.length; i++) {
        for (int j = 0; j < blockDiskMember[i].length; j++) {
          if (blockDiskMember[i][j]) {
            byte[] byID = new byte[4];
            byID[0] = (byte)0xbc; //-68;
            byID[1] = 0x02;
            // The bay goes in as a one-based number and the enclosure as its zero-based index,
            // both masked to one byte.
            byID[2] = (byte) ( (j + 1) & 0xFF);
            byID[3] = (byte) (i & 0xFF);

            iCmd.addCmd(PageDataDB.GuiSrvIpAddr, PageDataDB.sSN, byID);
          }
        }
      }
      if ( (iCmd.CommandFinsh())) {
        dispose();
      }
    }
    else {
      Queue = new CmdQueue();
      // A new timestamp is taken before queuing, and the same timestamp is later given to the
      // progress dialog.
      CmdQueue.NewTimestamp();
      // Disks are numbered from 1 to iMaxDisks, so iDiskStatus is indexed from 1. Here the
      // commands come from iDiskStatus, not from the button icons the checkbox handler lists.
      for (int iDisk = 1; iDisk <= PageDataDB.iMaxDisks; iDisk++) {
        if (jpCtrl.iDiskStatus[iDisk] == 21) {
          iCmdCount++;
          Queue.NewCommand(PageDataDB.GuiSrvIpAddr, PageDataDB.sSN, 0x01, 0x01, 0x01);
          // The six ID bytes are written into the array read from column 5 of row CmdQueue.iRows
          // of the queue's table.
          byte[] byID = (byte[]) Queue.dmQueue.getValueAt(CmdQueue.iRows, 5);
          byID[0] = (byte)0xFF;
          byID[1] = (byte)0x00;
          byID[2] = (byte)0x00;
          byID[3] = (byte)0xbc; //-68;
          byID[4] = (byte)0x01;
          byID[5] = (byte) iDisk;
        }
      }

      // If no disk has status 21, a warning is shown and the dialog stays open with nothing sent.
      if (iCmdCount == 0) {
        JOptionPane.showConfirmDialog(this, Langs.sLangs[1][Langs.frmUBD_Msg1],
                                      Langs.sLangs[1][Langs.pb_WARNING] + " : " + Langs.sLangs[1][Langs.frmUBD_MsgTitle1], JOptionPane.DEFAULT_OPTION);
        return;
      }

      dlgProgressCheck CPCCHECK = new dlgProgressCheck(null, "", true);
      CPCCHECK.iCmdQueue = Queue;
      CPCCHECK.iCheckType = 1;
      CPCCHECK.lnTimestamp = CmdQueue.GetTimestamp();
      CPCCHECK.iCmdCount = iCmdCount;
      Point pDialogXY = getLocation();
      // The progress dialog is placed 50 pixels right of and below this one.
      CPCCHECK.setLocation(pDialogXY.x + 50, pDialogXY.y + 50);
      CPCCHECK.setVisible(true);

      // The host page is refreshed and this dialog closed only when the progress check reports
      // success.
      if (CPCCHECK.bCmdCheck) {
        PageDataDB.PageRefresh(PageDataDB.GuiSrvIpAddr, PageDataDB.sSN, pDialogXY);
        dispose();
      }
    }
  }

  /**
   * Enables OK only when the checkbox is ticked and a selection exists. What counts as a selection
   * depends on the layout path.
   */
  public void jcCheck_actionPerformed(ActionEvent e) {
    if (PageDataDB.isSupport460SC(PageDataDB.sSN)) {
      // The scan stops at the first picked bay, since one pick is enough to allow OK.
      for (int i = 0; i < 8; i++) {
        if (((CtrlPage)PageDataDB.jtHostList.getValueAt(PageDataDB.jtHostList.getSelectedRow(), PageDataDB.iHostList_IP)).ctrlPage.
            getBayNumofEnclosure(i) != 0) {
          for (int j = 0; j < ((CtrlPage)PageDataDB.jtHostList.getValueAt(PageDataDB.jtHostList.getSelectedRow(), PageDataDB.iHostList_IP)).ctrlPage.
              getBayNumofEnclosure(i); j++) {
            if (blockDiskMember[i][j]) {
              blockFlag = true;
              break;
            }
          }
        }
        if (blockFlag) {
          break;
        }
      }
      // Clearing the checkbox disables OK on this path.
      if (jcCheck.isSelected() == true) {
        if (blockFlag) {
          jbOk.setEnabled(true);
        }
        else {
          jbOk.setEnabled(false);
        }
      }
      else {
        jbOk.setEnabled(false);
      }
    }
    else {
      String str = new String();
      str = "";
      // On the older path, a selection means jpCtrl has a last disk number and some buttons show
      // the selected icon. Their array indexes are listed, so buttons 3 and 7 give "Selected Disk
      // No : 3 7 ".
      if (jpCtrl.iLastDiskNo != 0 && jcCheck.isSelected()) {
        for (int i = 0; i < jpCtrl.jBT.length; i++) {
          if (jpCtrl.jBT[i].getIcon() == PageDataDB.imgDiskSelected) {
            str += String.valueOf(i) + " ";
          }
        }

        if (str.equals("")) {
          jtResult.setText("");
          jbOk.setEnabled(false);
        }
        else {
          str = "Selected Disk No : " + str;
          jtResult.setText(str);
          jbOk.setEnabled(true);
        }
      }
      else {
        jtResult.setText("");
        jbOk.setEnabled(false);
      }
    }

  }
}
