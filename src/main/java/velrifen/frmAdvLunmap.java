/*
 * Builds a modal dialog for mapping LUNs to storage, with steps laid out top to bottom: pick a
 * controller target, pick a slice or disk for each LUN in four tabs of sixteen, confirm, then
 * apply. The layout and behaviour split on PageDataDB.isSupport460SC: that branch uses this
 * class's own jcbLUN combos, driven by the nested jpCtrl2Ext selection handler and checked for
 * duplicates by jcChange_actionPerformed. The other branch hands combos, result text, checkbox and
 * OK button to jpController, which does the checks itself. ShowInit runs when the dialog is shown,
 * and jbOk_actionPerformed turns the changed LUNs into controller commands.
 */
package velrifen;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ComponentEvent;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;

import velrifen.InBandAPI.InBandProgressBar;
import velrifen.InBandAPI.LUNMapInfo;

public class frmAdvLunmap extends JDialog {
  /**
   * Label and combo per LUN, filled only in the isSupport460SC layout; the other layout fills
   * jpCtrl's arrays of the same names instead.
   */
  JLabel[] jlLUNMark = new JLabel[PageDataDB.iMaxLuns];
  JComboBox[] jcbLUN = new JComboBox[PageDataDB.iMaxLuns];
  JPanel ContentPanel = new JPanel();
  jpController jpCtrl = new jpController();
  jpCtrl2Ext jpCtrl2 = new jpCtrl2Ext();
  JPanel jpStep1 = new JPanel();
  JPanel jpStep2 = new JPanel();
  JPanel jpStep3 = new JPanel();
  JPanel jpStep4 = new JPanel();
  JLabel jlStep1 = new JLabel();
  JLabel jlStep2 = new JLabel();
  JLabel jlStep3 = new JLabel();
  JLabel jlStep4 = new JLabel();
  JCheckBox jcCheck = new JCheckBox();
  JTextArea jtResult = new JTextArea();

  JButton jbOk = new JButton();
  JButton jbCancel = new JButton();
  JLabel jlSpec = new JLabel();
  FlowLayout flowLayout1 = new FlowLayout();
  FlowLayout flowLayout2 = new FlowLayout();
  FlowLayout flowLayout3 = new FlowLayout();
  FlowLayout flowLayout4 = new FlowLayout();
  FlowLayout flowLayout5 = new FlowLayout();
  FlowLayout flowLayout7 = new FlowLayout();
  FlowLayout flowLayout8 = new FlowLayout();
  FlowLayout flowLayout9 = new FlowLayout();
  FlowLayout flowLayout10 = new FlowLayout();
  FlowLayout flowLayout11 = new FlowLayout();

  JTabbedPane jtpLUNMap = new JTabbedPane();
  /**
   * Four tab pages, each a 4x4 grid, so each holds sixteen LUN rows.
   */
  JPanel[] jpLUNGp = new JPanel[4];

  public frmAdvLunmap() {
    // Modal dialog with no owner frame and an empty title.
    super((Frame)null, "", true);

    try {
      jbInit();
    }
    catch (Exception e) {
      // A layout failure is only printed, so the dialog still exists, possibly half built.
      e.printStackTrace();
    }
  }
  /**
   * Builds every component once; which controller panel and which combo arrays are filled depends
   * on isSupport460SC, checked again here at several points.
   */
  private void jbInit() throws Exception {
    for(int i = 0; i < jpLUNGp.length; i++) {
      jpLUNGp[i] = new JPanel();
      jpLUNGp[i].setLayout(new GridLayout(4, 4));
    }

    flowLayout4.setHgap(2);
    flowLayout8.setHgap(2);
    flowLayout9.setHgap(2);
    flowLayout10.setHgap(2);
    flowLayout11.setVgap(2);
    flowLayout1.setVgap(2);
    flowLayout2.setVgap(0);
    flowLayout5.setVgap(2);
    flowLayout7.setVgap(2);
    flowLayout3.setVgap(2);

    jpCtrl.setBorder(null);
    jpStep1.setBorder(null);
    jpStep2.setBorder(null);
    jpStep3.setBorder(null);
    jpStep4.setBorder(null);

    getContentPane().add(ContentPanel);
    getContentPane().setLayout(flowLayout1);
    ContentPanel.setLayout(flowLayout2);
    ContentPanel.add(jpStep1, null);
    ContentPanel.add(jpStep2, null);
    ContentPanel.add(jpStep3);
    ContentPanel.add(jpStep4);
    // Showing the dialog triggers this_componentShown, which calls ShowInit to wire the remaining
    // listeners.
    this.addComponentListener(new frmAdvLunmap_this_componentAdapter(this));

    jpStep1.setLayout(flowLayout11);

    // The isSupport460SC layout is 80 pixels taller to fit the larger jpCtrl2 panel.
    if(PageDataDB.isSupport460SC(PageDataDB.sSN)) {
      this.setSize(850, 800);
      ContentPanel.setPreferredSize(new Dimension(850, 800));
      jpStep1.setPreferredSize(new Dimension(830, 300));
    }
    else {
      this.setSize(850, 720);
      ContentPanel.setPreferredSize(new Dimension(850, 700));
      jpStep1.setPreferredSize(new Dimension(830, 300));
    }

    jlStep1.setPreferredSize(new Dimension(825, 25));
    jlStep1.setIcon(PageDataDB.imgStep1);
    jlStep1.setText(Langs.sLangs[1][Langs.frmLM_Step1]);

    jpStep2.setPreferredSize(new Dimension(830, 195));
    jpStep2.setLayout(flowLayout7);
    jlStep2.setPreferredSize(new Dimension(825, 25));
    jlStep2.setIcon(PageDataDB.imgStep2);
    jlStep2.setText(Langs.sLangs[1][Langs.frmLM_Step2]);

    jpStep3.setPreferredSize(new Dimension(830, 70));
    jpStep3.setLayout(flowLayout3);
    jlStep3.setPreferredSize(new Dimension(825, 30));
    jlStep3.setIcon(PageDataDB.imgStep3);
    jlStep3.setText(Langs.sLangs[1][Langs.frmLM_Step3]);

    jpStep4.setPreferredSize(new Dimension(830, 110));
    jpStep4.setLayout(flowLayout5);
    jlStep4.setPreferredSize(new Dimension(825, 25));
    jlStep4.setIcon(PageDataDB.imgStep5);
    jlStep4.setText(Langs.sLangs[1][Langs.pb_Summary]);

    jcCheck.setPreferredSize(new Dimension(550, 30));
    jcCheck.setText(Langs.sLangs[1][Langs.pb_Confirm]);
    jcCheck.addActionListener(new frmAdvLunmap_jcCheck_actionAdapter(this));

    jbCancel.setPreferredSize(new Dimension(130, PageDataDB.ButHeight));
    jbCancel.setText(Langs.sLangs[1][Langs.pb_Cancel]);
    jbCancel.addActionListener(new frmAdvLunmap_jbCancel_actionAdapter(this));

    jlSpec.setPreferredSize(new Dimension(380, 15));

    // Overrides jpStep1's preferred height set above, from 300 to 380, so jpCtrl2's 360-pixel
    // panel fits.
    if(PageDataDB.isSupport460SC(PageDataDB.sSN)) {
      jpStep1.setPreferredSize(new Dimension(830, 380));
      jpCtrl2.stepUpdate();
      jpCtrl2.setBorder(null);
      jpCtrl2.setPreferredSize(new Dimension(680, 360));
    }
    else {
      jpCtrl.setPreferredSize(new Dimension(705, 280));
    }

    // OK stays disabled until the confirmation checkbox (isSupport460SC) or jpCtrl.CheckResult
    // (other layout) enables it.
    jbOk.setEnabled(false);
    jbOk.setPreferredSize(new Dimension(100, PageDataDB.ButHeight));
    jbOk.setToolTipText("");
    jbOk.setText(Langs.sLangs[1][Langs.pb_OK]);
    jbOk.addActionListener(new frmAdvLunmap_jbOk_actionAdapter(this));

    jtResult.setOpaque(false);
    jtResult.setPreferredSize(new Dimension(600, 40));
    jtResult.setRequestFocusEnabled(false);
    jtResult.setEditable(false);

    jtpLUNMap.setPreferredSize(new Dimension(830, 165));
    // The loop and switch add the four grid pages as tabs whose titles give the LUN range each
    // page holds.
    for(int i = 0; i < 4; i++) {
      switch(i) {
        case 0:
          {
            jtpLUNMap.add(jpLUNGp[0],Langs.sLangs[1][Langs.frmLM_LUN] + " 0 ~ 15" );
            break;
          }

        case 1:
          {
            jtpLUNMap.add(jpLUNGp[1],Langs.sLangs[1][Langs.frmLM_LUN] + " 16 ~ 31" );
            break;
          }

        case 2:
          {
            jtpLUNMap.add(jpLUNGp[2],Langs.sLangs[1][Langs.frmLM_LUN] + " 32 ~ 47" );
            break;
          }

        case 3:
          {
            jtpLUNMap.add(jpLUNGp[3],Langs.sLangs[1][Langs.frmLM_LUN] + " 48 ~ 63" );
            break;
          }

        default:
          {
            break;
          }
      }
    }

    jpStep1.add(jlStep1, null);
    if(PageDataDB.isSupport460SC(PageDataDB.sSN)) {
      jpStep1.add(jpCtrl2, null);
    }
    else {
      jpStep1.add(jpCtrl, null);
    }

    jpStep2.add(jlStep2, null);
    jpStep2.add(jtpLUNMap);

    jpStep3.add(jlStep3, null);
    jpStep3.add(jcCheck, null);

    jpStep4.add(jlStep4);
    jpStep4.add(jtResult);
    jpStep4.add(jlSpec);
    jpStep4.add(jbOk);
    jpStep4.add(jbCancel);

    if(PageDataDB.isSupport460SC(PageDataDB.sSN)) {
      //new
      for(int i = 0; i < PageDataDB.iMaxLuns; i++) {
        jcbLUN[i] = new JComboBox();
        jcbLUN[i].addActionListener(new frmAdvLunmap_jcChange_actionAdapter(this, i));
      }

      for(int i = 0; i < PageDataDB.iMaxLuns; i++) {
        jlLUNMark[i] = new JLabel();
      }
      for(int i = 0; i < PageDataDB.iMaxLuns; i++) {
        jlLUNMark[i].setText(Langs.sLangs[1][Langs.frmLM_LUN] + " " + Integer.toString(i) + " : ");
        jlLUNMark[i].setPreferredSize(new Dimension(60, 25));
        jlLUNMark[i].setHorizontalAlignment(SwingConstants.RIGHT);

        jcbLUN[i].setPreferredSize(new Dimension(130, 25));

        JPanel jpTmp = new JPanel();
        // LUN i goes to page i / 16; an index above 63 matches no branch and is left off every
        // page.
        if(i >= 0 && i <= 15) {
          jpTmp.add(jlLUNMark[i]);
          jpTmp.add(jcbLUN[i]);
          jpLUNGp[0].add(jpTmp);
        }
        else if(i > 15 && i <= 31) {
          jpTmp.add(jlLUNMark[i]);
          jpTmp.add(jcbLUN[i]);
          jpLUNGp[1].add(jpTmp);
        }
        else if(i > 31 && i <= 47) {
          jpTmp.add(jlLUNMark[i]);
          jpTmp.add(jcbLUN[i]);
          jpLUNGp[2].add(jpTmp);
        }
        else if(i > 47 && i <= 63) {
          jpTmp.add(jlLUNMark[i]);
          jpTmp.add(jcbLUN[i]);
          jpLUNGp[3].add(jpTmp);
        }

        // Index 0 of every combo is a placeholder entry built against jpCtrl2; jcChange and
        // jpCtrl2Ext fall back to it.
        LUNMapInfo lmTmp = new LUNMapInfo(jpCtrl2);
        jcbLUN[i].addItem(lmTmp);
        jcbLUN[i].setSelectedIndex(0);
      }

      //LUN Mapping information
      for(int i = 0; i < PageDataDB.iMaxLuns; i++) {
        // Reads the current mapping of LUN i from the CtrlPage in the host table's selected row,
        // so a host row must be selected before the dialog is built.
        LUNMapInfo lm = ((CtrlPage)PageDataDB.jtHostList.getValueAt(PageDataDB.jtHostList.getSelectedRow(), PageDataDB.iHostList_IP)).lunMapPage.getLUNMapInfo(i);
        // A mapped LUN gets its size looked up by type: type 0 asks raidInfoPage for the array
        // slice, type 128 asks the enclosure's diskInfoPage for disk (arrayNo - 1) & 0x7f, e.g.
        // arrayNo 0x83 gives disk 2.
        if(!lm.isAvailable()) {
          switch(lm.getType()) {
            case 0: {
              lm.setSliceSize(((CtrlPage)PageDataDB.jtHostList.getValueAt(PageDataDB.jtHostList.getSelectedRow(),
                  PageDataDB.iHostList_IP)).raidInfoPage.getArraySliceSize(lm.getArrayNo(), lm.getSliceNo()));
              break;
            }
            case 128: {
              lm.setSliceSize(((CtrlPage)PageDataDB.jtHostList.getValueAt(PageDataDB.jtHostList.getSelectedRow(),
                          PageDataDB.iHostList_IP)).diskInfoPage[lm.getEnclosureID()].getDiskVolume(lm.getArrayNo() - 1 &
                  0x7f));
              break;
            }
          }

          // The existing mapping becomes item 1 and is selected, so the dialog opens showing what
          // is mapped now.
          jcbLUN[i].addItem(lm);
          jcbLUN[i].setSelectedIndex(1);
        }
        // Every combo starts disabled; jpCtrl2Ext enables only those that fit the target later
        // picked in the controller panel.
        jcbLUN[i].setEnabled(false);
      }
    }
    else {
      //old
      for(int i = 0; i < PageDataDB.iMaxLuns; i++) {
        jpCtrl.jcbLUN[i] = new JComboBox();
      }
      for(int i = 0; i < PageDataDB.iMaxLuns; i++) {
        jpCtrl.jlLUNMark[i] = new JLabel();
      }
      for(int i = 0; i <= PageDataDB.iMaxLuns - 1; i++) {
        jpCtrl.jlLUNMark[i].setText( Langs.sLangs[1][Langs.frmLM_LUN] + " " + Integer.toString(i) + " : ");
        jpCtrl.jlLUNMark[i].setPreferredSize(new Dimension(60, 20));
        jpCtrl.jlLUNMark[i].setHorizontalAlignment(SwingConstants.RIGHT);

        jpCtrl.jcbLUN[i].setPreferredSize(new Dimension(130, 23));

        JPanel jpTmp = new JPanel();
        // Here any index above 47 lands on the last page, unlike the isSupport460SC layout.
        if(i >= 0 && i <= 15) {
          jpTmp.add(jpCtrl.jlLUNMark[i]);
          jpTmp.add(jpCtrl.jcbLUN[i]);
          jpLUNGp[0].add(jpTmp);
        }
        else if(i > 15 && i <= 31) {
          jpTmp.add(jpCtrl.jlLUNMark[i]);
          jpTmp.add(jpCtrl.jcbLUN[i]);
          jpLUNGp[1].add(jpTmp);
        }
        else if(i > 31 && i <= 47) {
          jpTmp.add(jpCtrl.jlLUNMark[i]);
          jpTmp.add(jpCtrl.jcbLUN[i]);
          jpLUNGp[2].add(jpTmp);
        }
        else {
          jpTmp.add(jpCtrl.jlLUNMark[i]);
          jpTmp.add(jpCtrl.jcbLUN[i]);
          jpLUNGp[3].add(jpTmp);
        }
      }
    }
  }

  /**
   * Rejects choosing, for LUN iIdx, the same mapped target already chosen for another LUN, by
   * comparing getLUNInfo values of the two selected items; placeholder entries (isAvailable) are
   * skipped.
   */
  public void jcChange_actionPerformed(ActionEvent e, int iIdx) {
  for(int i = 0; i < jcbLUN.length; i++) {
      if(i != iIdx) {
        LUNMapInfo jLunTmp = (LUNMapInfo)jcbLUN[i].getSelectedItem();
        LUNMapInfo jLunTmp2 = (LUNMapInfo)jcbLUN[iIdx].getSelectedItem();

        if((jLunTmp != null) && (jLunTmp2 != null)) {
          if(!jLunTmp.isAvailable() && !jLunTmp2.isAvailable()) {
            if(jLunTmp.getLUNInfo() == jLunTmp2.getLUNInfo()) {
              JOptionPane.showConfirmDialog(null, Langs.sLangs[1][Langs.ct_Msg4],
                                            Langs.sLangs[1][Langs.pb_WARNING] + " : LUN Map",
                                            JOptionPane.DEFAULT_OPTION);
              // Resetting the combo to the placeholder fires this listener again for iIdx, which
              // then finds no clash.
              jcbLUN[iIdx].setSelectedIndex(0);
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
   * Runs on each componentShown event. The other layout first gives jpCtrl the dialog's result
   * area, checkbox and OK button so that its DiskInit, LunCheck and CheckResult can update them.
   */
  public void ShowInit() {
    if(PageDataDB.isSupport460SC(PageDataDB.sSN)) {
      //new
      for(int i = 0; i < PageDataDB.iMaxLuns; i++) {
        // For isSupport460SC these listeners reach jcbLUN_actionPerformed, which acts only in the
        // other layout.
        jcbLUN[i].addActionListener(new frmAdvLunmap_jcbLUN_actionAdapter(this, i));
      }
    }
    else {
      //old
      jpCtrl.iOperation = 7;
      jpCtrl.jtResult = jtResult;
      jpCtrl.jcCheck = jcCheck;
      jpCtrl.jbOk = jbOk;
      jpCtrl.DiskInit(PageDataDB.sSN);
      for(int i = 0; i < PageDataDB.iMaxLuns; i++) {
        jpCtrl.jcbLUN[i].addActionListener(new frmAdvLunmap_jcbLUN_actionAdapter(this, i));
      }
    }
  }

  /**
   * Sends one command per LUN whose choice differs from the controller's current mapping, then
   * closes the dialog only if the commands report success.
   */
  public void jbOk_actionPerformed(ActionEvent e) {
    if(PageDataDB.isSupport460SC(PageDataDB.sSN)) {
      //new
      InBandProgressBar ib = new InBandProgressBar(this);

      for(int i = 0; i < PageDataDB.iMaxLuns; i++) {
        // jpCtrl2's stored mapping is the baseline; comparing getLUNInfo values skips LUNs left
        // unchanged.
        LUNMapInfo lm = jpCtrl2.getLUNMapInfo(i);
        if(lm.getLUNInfo() != ((LUNMapInfo)jcbLUN[i].getItemAt(jcbLUN[i].getSelectedIndex())).getLUNInfo()) {
          // Six-byte command: two fixed leading bytes, then the LUN index, array number, slice
          // number and a last byte filled per type.
          byte[] buf = new byte[6];

          buf[0] = (byte)0x26;
          buf[1] = (byte)0x04;
          buf[2] = (byte)i;
          switch(((LUNMapInfo)jcbLUN[i].getItemAt(jcbLUN[i].getSelectedIndex())).getType()) {
            case 0: {
              buf[3] = (byte)((LUNMapInfo)jcbLUN[i].getSelectedItem()).getArrayNo();
              buf[4] = (byte)((LUNMapInfo)jcbLUN[i].getSelectedItem()).getSliceNo();
              buf[5] = 0;
              break;
            }
            // Type 128 entries also carry their enclosure ID in the last byte.
            case 128: {
              buf[3] = (byte)((LUNMapInfo)jcbLUN[i].getSelectedItem()).getArrayNo();
              buf[4] = (byte)((LUNMapInfo)jcbLUN[i].getSelectedItem()).getSliceNo();
              buf[5] = (byte)((LUNMapInfo)jcbLUN[i].getSelectedItem()).getEnclosureID();
              break;
            }
            // Any other type, such as the placeholder, reuses the old mapping's array and
            // enclosure with slice byte 0xff.
            default: {
              buf[3] = (byte)lm.getArrayNo();
              buf[4] = (byte)0xff;
              buf[5] = (byte)lm.getEnclosureID();
              break;
            }
          }
          ib.addCmd(PageDataDB.GuiSrvIpAddr, PageDataDB.sSN, buf);
        }
      }

      // If CommandFinsh returns false the dialog stays open so the user can retry or cancel.
      if(ib.CommandFinsh()) {
        this.dispose();
      }
    }
    else {
      //old
      int iCmdCnt = 0;
      int iErrorCode = 0;

      CmdQueue cQue = new CmdQueue();
      // A fresh timestamp is taken before queueing, and dlgProgressCheck later reads it back to
      // match the queued commands.
      CmdQueue.NewTimestamp();

      for(int s = 0; s <= (PageDataDB.iMaxLuns - 1); s++) {
        //Lun Mapping
        if(jpCtrl.iLUNChanged[s] == 1) {
          iCmdCnt++;

          cQue.NewCommand(PageDataDB.GuiSrvIpAddr, PageDataDB.sSN, 1, 1, 1);

          // NewCommand adds a row to the shared queue model; column 5 of the row at CmdQueue.iRows
          // holds the payload buffer, which is filled in place.
          byte[] bTmpBuf = (byte[])cQue.dmQueue.
              getValueAt(CmdQueue.iRows, 5);
          bTmpBuf[0] = -1;
          bTmpBuf[1] = 0;
          bTmpBuf[2] = 0;
          bTmpBuf[3] = 38;
          bTmpBuf[4] = 3;
          bTmpBuf[5] = (byte) s;

          int iArrayNumberTmp = jpCtrl.iSelectArrayNumber;
          // Array numbers outside 1..8 are shifted by 120, e.g. 9 becomes 129 and 0 becomes 120;
          // numbers 1..8 pass unchanged.
          if((jpCtrl.iSelectArrayNumber <= 0) || (jpCtrl.iSelectArrayNumber >= 9))
            iArrayNumberTmp += (128 - 8);
          bTmpBuf[6] = (byte) iArrayNumberTmp;

          // Combo index 0 is sent as -1; any other index n is sent as n - 1, e.g. index 3 sends 2.
          if(jpCtrl.jcbLUN[s].getSelectedIndex() == 0) {
            bTmpBuf[7] = -1;
          }
          else {
            iArrayNumberTmp = jpCtrl.jcbLUN[s].getSelectedIndex() - 1;
            bTmpBuf[7] = (byte) iArrayNumberTmp;
          }
        }
      }
      // Nothing changed, so the dialog closes without showing a progress dialog or refreshing.
      if (iCmdCnt == 0) {
        this.dispose();
        return;
      }

      dlgProgressCheck dProgress = new dlgProgressCheck(null, "", true);
      dProgress.iCmdQueue = cQue;
      dProgress.iCheckType = 1;
      dProgress.lnTimestamp = CmdQueue.GetTimestamp();
      dProgress.iCmdCount = 2;

      Point p1 = getLocation();
      dProgress.setLocation(p1.x + 50, p1.y + 50);
      // The progress dialog is modal, so this call blocks until it closes and bCmdCheck holds the
      // outcome.
      dProgress.setVisible(true);

      if (dProgress.bCmdCheck) {
        //Page Data Refresh
        PageDataDB.PageRefresh(PageDataDB.GuiSrvIpAddr, PageDataDB.sSN, p1);
        this.dispose();
      }
    }
  }

  /**
   * For isSupport460SC the OK button simply follows the checkbox; otherwise jpCtrl decides, using
   * the button it was given in ShowInit.
   */
  public void jcCheck_actionPerformed(ActionEvent e) {
    if(PageDataDB.isSupport460SC(PageDataDB.sSN)) {
      if(jcCheck.isSelected()) {
        jbOk.setEnabled(true);
      }
      else {
        jbOk.setEnabled(false);
      }
    }
    else {
      jpCtrl.CheckResult();
    }
  }

  /**
   * Only the other layout validates per-LUN changes here; jpCtrl.LunCheck sees the combos it owns.
   */
  public void jcbLUN_actionPerformed(ActionEvent e, int iIdx) {
    //old
    if(!PageDataDB.isSupport460SC(PageDataDB.sSN)) {
      jpCtrl.LunCheck(iIdx);
    }
  }

  /**
   * Extends the controller-selection panel so that picking an array or disk at (index1, index2)
   * rebuilds the outer dialog's LUN combos for that target.
   */
  private class jpCtrl2Ext extends jpController2 {
    public jpCtrl2Ext() {
      super();
    }
    @Override
    public void jpController2_actionPerformed(ActionEvent e, int index1, int index2) {
      // The base handler runs first, since isArray, isJBOD and getSelectedArrayNo read the
      // selection it records.
      super.jpController2_actionPerformed(e, index1, index2);

      // For an array, belongWhichArray gives the array number of the picked cell; only LUNs
      // already on that array or still unmapped are rebuilt and enabled, all others are disabled.
      if(isArray()) {
        int iArrayNumberTmp = ((CtrlPage)PageDataDB.jtHostList.getValueAt(PageDataDB.jtHostList.getSelectedRow(),
            PageDataDB.iHostList_IP)).raidInfoPage.belongWhichArray(index1, index2);

        for(int i = 0; i < PageDataDB.iMaxLuns; i++) {
          if((((LUNMapInfo)frmAdvLunmap.this.jcbLUN[i].getSelectedItem()).getArrayNo() == iArrayNumberTmp) |
             ((LUNMapInfo)frmAdvLunmap.this.jcbLUN[i].getSelectedItem()).isAvailable()) {
            int selLunInfo = 0xffffffff;
            if(getSelectedArrayNo() != -1) {
              frmAdvLunmap.this.jtResult.setText(Langs.sLangs[1][Langs.ct_Result1] + " : " +
                  getSelectedArrayNo() + "\n");
            }
            else {
              frmAdvLunmap.this.jtResult.setText("");
            }

            // The prior LUNInfo is kept only when the LUN already pointed at this array, so its
            // slice can be reselected after the rebuild.
            if(frmAdvLunmap.this.jcbLUN[i].getItemCount() > 0) {
              if(((LUNMapInfo)frmAdvLunmap.this.jcbLUN[i].getSelectedItem()).getArrayNo() == iArrayNumberTmp) {
                selLunInfo = ((LUNMapInfo)frmAdvLunmap.this.jcbLUN[i].getSelectedItem()).getLUNInfo();
              }

              frmAdvLunmap.this.jcbLUN[i].removeAllItems();
              LUNMapInfo lmTmp = new LUNMapInfo(this);
              frmAdvLunmap.this.jcbLUN[i].addItem(lmTmp);

              // One entry per nonzero slice; LUNInfo packs 0xff, the array number and the slice
              // number into bytes 2..0, e.g. array 2 slice 3 gives 0x00ff0203.
              for(int ii = 0; ii < PageDataDB.iMaxSlices; ii++) {
                int iSliceSizeTmp = ((CtrlPage)PageDataDB.jtHostList.getValueAt(PageDataDB.jtHostList.getSelectedRow(),
                    PageDataDB.iHostList_IP)).raidInfoPage.getArraySliceSize(iArrayNumberTmp, ii);

                if(iSliceSizeTmp != 0) {
                  int LUNInfo = 0xffffffff;

                  //LUN Info
                  LUNInfo = iArrayNumberTmp << 8 & 0x0000ff00 | 0x00ff0000;
                  LUNInfo = LUNInfo | ii & 0x000000ff;

                  lmTmp = new LUNMapInfo(this);
                  lmTmp.setSliceNo(ii);
                  lmTmp.setSliceSize(iSliceSizeTmp);
                  lmTmp.setLUNInfo(LUNInfo);
                  frmAdvLunmap.this.jcbLUN[i].addItem(lmTmp);
                }
              }

              // If nothing matches, including the -1 default, the combo stays on the placeholder,
              // which addItem selected as the first item.
              for(int ii = 0; ii < frmAdvLunmap.this.jcbLUN[i].getItemCount(); ii++) {
                if(((LUNMapInfo)frmAdvLunmap.this.jcbLUN[i].getItemAt(ii)).getLUNInfo() == selLunInfo) {
                  frmAdvLunmap.this.jcbLUN[i].setSelectedIndex(ii);
                }
              }
              frmAdvLunmap.this.jcbLUN[i].setEnabled(true);
            }
          }
          else {
            frmAdvLunmap.this.jcbLUN[i].setEnabled(false);
          }
        }
      }
      else if(isJBOD()) {
        // For a single disk, a LUN qualifies when its low seven array bits equal index2 + 1 and
        // its enclosure equals index1, or when it is unmapped.
        for(int i = 0; i < PageDataDB.iMaxLuns; i++) {
          int iSliceSizeTmp = ((CtrlPage)PageDataDB.jtHostList.getValueAt(PageDataDB.jtHostList.getSelectedRow(),
              PageDataDB.iHostList_IP)).diskInfoPage[index1].getDiskVolume(index2);
          if(((((((LUNMapInfo)frmAdvLunmap.this.jcbLUN[i].getSelectedItem()).getArrayNo()) & 0x7f) == (index2 + 1)) &&
             (((LUNMapInfo)frmAdvLunmap.this.jcbLUN[i].getSelectedItem()).getEnclosureID() == index1)) ||
             ((LUNMapInfo)frmAdvLunmap.this.jcbLUN[i].getSelectedItem()).isAvailable()) {
            int selLunInfo = 0xffffffff;
            if((((LUNMapInfo)frmAdvLunmap.this.jcbLUN[i].getSelectedItem()).getArrayNo() & 0x7f) == (index2 + 1)) {
              selLunInfo = ((LUNMapInfo)frmAdvLunmap.this.jcbLUN[i].getSelectedItem()).getLUNInfo();
            }
            frmAdvLunmap.this.jcbLUN[i].removeAllItems();
            LUNMapInfo lmTmp = new LUNMapInfo(this);
            frmAdvLunmap.this.jcbLUN[i].addItem(lmTmp);

            if(iSliceSizeTmp != 0) {
              int iArrayNumberTmp = 0xffffffff;
              // The label turns enclosure index into a letter and disk index into a 1-based
              // number, e.g. index1 0 and index2 1 give "A2".
              frmAdvLunmap.this.jtResult.setText(Langs.sLangs[1][Langs.ct_Result2] + " : " + (char)(index1 + 65) + (index2 + 1));

              int LUNInfo = 0xffffffff;

              //LUNInfo
              LUNInfo = LUNInfo & index1 << 16 & 0x00ff0000;
              LUNInfo = LUNInfo | ((index2 + 1) | 0x80) << 8 & 0x0000ff00;
              lmTmp = new LUNMapInfo(this);
              lmTmp.setSliceSize(iSliceSizeTmp);
              lmTmp.setLUNInfo(LUNInfo);
              frmAdvLunmap.this.jcbLUN[i].addItem(lmTmp);
            }
            else {
              frmAdvLunmap.this.jtResult.setText("");
            }
            frmAdvLunmap.this.jcbLUN[i].setEnabled(true);

            // Reselects the prior mapping and switches to its tab, e.g. LUN 20 shows tab 1.
            for(int ii = 0; ii < frmAdvLunmap.this.jcbLUN[i].getItemCount(); ii++) {
              if(((LUNMapInfo)frmAdvLunmap.this.jcbLUN[i].getItemAt(ii)).getLUNInfo() == selLunInfo) {
                frmAdvLunmap.this.jcbLUN[i].setSelectedIndex(ii);
                // each tab holds 16 LUNs
                frmAdvLunmap.this.jtpLUNMap.setSelectedIndex(i / 16);
              }
            }
          }
          else {
            // Each non-matching LUN clears the result text, so a later LUN in the loop can blank
            // text an earlier one set.
            frmAdvLunmap.this.jtResult.setText("");
            frmAdvLunmap.this.jcbLUN[i].setEnabled(false);
          }
        }
      }
      else {
        // Neither an array nor a disk is picked, so every LUN combo is locked.
        frmAdvLunmap.this.jtResult.setText("");
        for(int i = 0; i < PageDataDB.iMaxLuns; i++) {
          frmAdvLunmap.this.jcbLUN[i].setEnabled(false);
        }
      }
    }
  }
}
