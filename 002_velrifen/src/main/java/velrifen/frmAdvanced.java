/*
 * Builds a modal menu of storage operations in which each row pairs an icon button, a radio button
 * and a read-only description, stacked 70 pixels apart on an absolutely positioned panel. Checks
 * on PageDataDB for the current serial number decide whether the LUN Mask row appears and how tall
 * the dialog is. Clicking an icon only selects its radio, and the radios share one ButtonGroup, so
 * one choice is active at a time. Each time the dialog is shown the choice resets to Slicing. Next
 * checks the password and then opens the window for the chosen radio, with its title and position
 * taken from PageDataDB globals.
 */
package velrifen;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ComponentEvent;
import java.awt.event.KeyEvent;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;

/*
 * 進階功能選單, 依型號彈性調整對話窗尺吋與元件範圍
 */
public class frmAdvanced extends JDialog {
  JPanel jpAdvanced = new JPanel();
  FlowLayout flowLayout1 = new FlowLayout();
  JRadioButton jrSlicing = new JRadioButton();
  JRadioButton jrSliceMap = new JRadioButton();
  JRadioButton jrLunMask = new JRadioButton();
  JRadioButton jrExpansion = new JRadioButton();
  JRadioButton jrMigrate = new JRadioButton();
  JRadioButton jrSnapshot = new JRadioButton();
  JRadioButton jrMaintain = new JRadioButton();
  JRadioButton jrUpdateBrokenDisk = new JRadioButton();
  JButton jbSlicing = new JButton();
  JButton jbLunmap = new JButton();
  JButton jbLunMask = new JButton();
  JButton jbExpansion = new JButton();
  JButton jbMigrate = new JButton();
  JButton jbSnapshot = new JButton();
  JButton jbMaintain = new JButton();
  JButton jbUpdateBrokenDisk = new JButton();
  /**
   * Holds the operation radios so that selecting one clears the others.
   */
  ButtonGroup gpAdvOperation = new ButtonGroup();
  JButton jbOk = new JButton();
  JButton jbCancel = new JButton();
  JTextArea jtaSlicing = new JTextArea();
  JTextArea jtaLunmap = new JTextArea();
  JTextArea jtaSliceMask = new JTextArea();
  JTextArea jtaExpansion = new JTextArea();
  JTextArea jtaMigrate = new JTextArea();
  JTextArea jtaSnapshot = new JTextArea();
  JTextArea jtaMaintain = new JTextArea();
  JTextArea jtaUpdateBrokenDisk = new JTextArea();
  /**
   * Running vertical offset for the rows built in jbInit; each row is placed at this value and
   * then it grows by 70. It is never reset, so jbInit relies on it starting at 0 and must run only
   * once per instance.
   */
  int temp1 = 0;
  public frmAdvanced(Frame frame, String title, boolean modal) {
    super(frame, "", true);
    // If building fails here, the exception is only printed and the dialog may be left partly
    // built.
    try {
      jbInit();
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }
  /**
   * Lays out rows from top to bottom in this order: Slicing, LUN Map, the optional LUN Mask,
   * Expansion, Migration, Snapshot, Health Maintain, Update BrokenDisk, and then OK and Cancel. In
   * each row the icon sits at x 17, the radio at x 99, and the description at x 122, 25 pixels
   * below the radio.
   */
  private void jbInit() throws Exception {
    this.getContentPane().setLayout(flowLayout1);
    // The extra 70 pixels of height match the single extra row that the LUN Mask block adds under
    // the same three checks.
    if (PageDataDB.GetPattern(PageDataDB.sSN) == 1 &&
        PageDataDB.getLUNMask(PageDataDB.sSN) == 1 &&
        PageDataDB.InternalTest()) {
      this.setSize(700, 650);
    }
    else {
      this.setSize(700, 580);
    }
    // With a null layout, every child is placed by the setBounds calls below, and a child never
    // given bounds stays zero-sized and unseen.
    jpAdvanced.setLayout(null);
    // Slicing
    jbSlicing.setBounds(new Rectangle(17, 10 + temp1, 73, 56));
    jbSlicing.setBorderPainted(false);
    jbSlicing.setIcon(PageDataDB.imgSliceing);
    jbSlicing.setVerticalAlignment(SwingConstants.TOP);
    jbSlicing.addActionListener(new frmAdvanced_jbSlicing_actionAdapter(this));
    jrSlicing.setSelected(false);
    // Visible text comes from row 1 of Langs.sLangs, indexed by a per-label constant.
    jrSlicing.setText(Langs.sLangs[1][Langs.frmADV_Slicing]);
    jrSlicing.setBounds(new Rectangle(99, 10 + temp1, 234, 20));
    // A transparent, borderless, non-editable text area serves as a multi-line label under the
    // radio.
    jtaSlicing.setOpaque(false);
    jtaSlicing.setBorder(null);
    jtaSlicing.setRequestFocusEnabled(false);
    jtaSlicing.setEditable(false);
    jtaSlicing.setText(Langs.sLangs[1][Langs.frmADV_SlicingMsg]);
    jtaSlicing.setBounds(new Rectangle(122, 35 + temp1, 555, 30));
    // Each row takes 70 pixels: a 56-pixel icon plus a 14-pixel gap.
    temp1 += 70;
    // Lunmap
    jbLunmap.setBounds(new Rectangle(17, 10 + temp1, 73, 56));
    jbLunmap.setBorderPainted(false);
    jbLunmap.setIcon(PageDataDB.imgLunmap);
    jbLunmap.addActionListener(new frmAdvanced_jbLunmap_actionAdapter(this));
    jrSliceMap.setText(Langs.sLangs[1][Langs.frmADV_LUNMap]);
    jrSliceMap.setBounds(new Rectangle(99, 10 + temp1, 234, 20));
    jtaLunmap.setOpaque(false);
    jtaLunmap.setBorder(null);
    jtaLunmap.setEditable(false);
    jtaLunmap.setText(Langs.sLangs[1][Langs.frmADV_LUNMapMsg]);
    jtaLunmap.setBounds(new Rectangle(122, 35 + temp1, 555, 30));
    // LUN Mask
    if (PageDataDB.GetPattern(PageDataDB.sSN) == 1 &&
        PageDataDB.getLUNMask(PageDataDB.sSN) == 1 &&
        PageDataDB.InternalTest()) {
      // The offset advances only inside this check, so when LUN Mask is absent, Expansion takes
      // its slot and no gap is left. Without the checks these three components keep their default
      // bounds, so they are still added to the panel but not seen.
      temp1 += 70;
      jbLunMask.setBounds(new Rectangle(17, 10 + temp1, 73, 56));
      jbLunMask.setBorderPainted(false);
      jbLunMask.setIcon(PageDataDB.imgLunmask);
      jbLunMask.addActionListener(new frmAdvanced_jbSliceMask_actionAdapter(this));
      jrLunMask.setText("LUN Mask");
      jrLunMask.setBounds(new Rectangle(99, 10 + temp1, 234, 20));
      jtaSliceMask.setOpaque(false);
      jtaSliceMask.setBorder(null);
      jtaSliceMask.setEditable(false);
      // Unlike the other rows, this label and description are fixed strings and not Langs entries.
      jtaSliceMask.setText("Masks the logical unit number of the controller");
      jtaSliceMask.setBounds(new Rectangle(122, 35 + temp1, 555, 30));
    }
    // Expansion
    temp1 += 70;
    jbExpansion.setBounds(new Rectangle(17, 10 + temp1, 73, 56));
    jbExpansion.setBorderPainted(false);
    jbExpansion.setIcon(PageDataDB.imgExpansion);
    jbExpansion.setVerticalAlignment(SwingConstants.TOP);
    jbExpansion.addActionListener(new frmAdvanced_jbExpansion_actionAdapter(this));
    jrExpansion.setText(Langs.sLangs[1][Langs.frmADV_Expansion]);
    jrExpansion.setBounds(new Rectangle(99, 10 + temp1, 234, 20));
    jtaExpansion.setOpaque(false);
    jtaExpansion.setBorder(null);
    jtaExpansion.setPreferredSize(new Dimension(357, 40));
    jtaExpansion.setRequestFocusEnabled(false);
    jtaExpansion.setEditable(false);
    jtaExpansion.setText(Langs.sLangs[1][Langs.frmADV_ExpansionMsg]);
    jtaExpansion.setBounds(new Rectangle(122, 35 + temp1, 555, 30));
    // Migration
    temp1 += 70;
    jbMigrate.setBounds(new Rectangle(17, 10 + temp1, 73, 56));
    jbMigrate.setBorderPainted(false);
    jbMigrate.setIcon(PageDataDB.imgMigrate);
    jbMigrate.addActionListener(new frmAdvanced_jbMigrate_actionAdapter(this));
    jrMigrate.setText(Langs.sLangs[1][Langs.frmADV_Migration]);
    jrMigrate.setBounds(new Rectangle(99, 10 + temp1, 234, 20));
    jtaMigrate.setOpaque(false);
    jtaMigrate.setBorder(null);
    jtaMigrate.setPreferredSize(new Dimension(357, 40));
    jtaMigrate.setRequestFocusEnabled(false);
    jtaMigrate.setEditable(false);
    jtaMigrate.setText(Langs.sLangs[1][Langs.frmADV_MigrationMsg]);
    jtaMigrate.setBounds(new Rectangle(122, 35 + temp1, 555, 30));
    // Snapshot
    temp1 += 70;
    jbSnapshot.setBounds(new Rectangle(17, 10 + temp1, 73, 56));
    jbSnapshot.setBorderPainted(false);
    jbSnapshot.setIcon(PageDataDB.imgsnapshot);
    jbSnapshot.addActionListener(new frmAdvanced_jbSnapshot_actionAdapter(this));
    jrSnapshot.setText(Langs.sLangs[1][Langs.frmADV_Snapshot]);
    jrSnapshot.setBounds(new Rectangle(99, 10 + temp1, 234, 20));
    jtaSnapshot.setOpaque(false);
    jtaSnapshot.setBorder(null);
    jtaSnapshot.setEditable(false);
    jtaSnapshot.setText(Langs.sLangs[1][Langs.frmADV_SnapshotMsg]);
    jtaSnapshot.setBounds(new Rectangle(122, 35 + temp1, 555, 30));
    // Health Maintain
    temp1 += 70;
    jbMaintain.setBounds(new Rectangle(17, 10 + temp1, 73, 56));
    jbMaintain.setBorderPainted(false);
    jbMaintain.setIcon(PageDataDB.imgParity);
    jbMaintain.setVerticalAlignment(SwingConstants.TOP);
    jbMaintain.addActionListener(new frmAdvanced_jbMaintain_actionAdapter(this));
    jrMaintain.setText(Langs.sLangs[1][Langs.frmADV_Maintain]);
    jrMaintain.setBounds(new Rectangle(99, 10 + temp1, 234, 20));
    jtaMaintain.setOpaque(false);
    jtaMaintain.setBorder(null);
    jtaMaintain.setPreferredSize(new Dimension(357, 40));
    jtaMaintain.setRequestFocusEnabled(false);
    jtaMaintain.setEditable(false);
    jtaMaintain.setText(Langs.sLangs[1][Langs.frmADV_MaintainMsg]);
    jtaMaintain.setBounds(new Rectangle(122, 35 + temp1, 555, 30));
    // Update BrokenDisk
    temp1 += 70;
    jbUpdateBrokenDisk.setBounds(new Rectangle(17, 10 + temp1, 73, 56));
    jbUpdateBrokenDisk.setBorderPainted(false);
    jbUpdateBrokenDisk.setIcon(PageDataDB.imgBoken);
    jbUpdateBrokenDisk.addActionListener(new frmAdvanced_jbUpdateBrokenDisk_actionAdapter(
        this));
    jrUpdateBrokenDisk.setText(Langs.sLangs[1][Langs.frmADV_UpdateBrokenDisk]);
    jrUpdateBrokenDisk.setBounds(new Rectangle(99, 10 + temp1, 234, 20));
    jtaUpdateBrokenDisk.setOpaque(false);
    jtaUpdateBrokenDisk.setBorder(null);
    jtaUpdateBrokenDisk.setPreferredSize(new Dimension(357, 40));
    jtaUpdateBrokenDisk.setRequestFocusEnabled(false);
    jtaUpdateBrokenDisk.setEditable(false);
    jtaUpdateBrokenDisk.setText(Langs.sLangs[1][Langs.frmADV_UpdateBrokenDiskMsg]);
    jtaUpdateBrokenDisk.setBounds(new Rectangle(122, 35 + temp1, 555, 30));
    // OK Button
    temp1 += 70;
    // After the last row temp1 is 490, or 560 with LUN Mask, so OK and Cancel sit side by side at
    // y 500 or y 570.
    jbOk.setBounds(new Rectangle(404, 10 + temp1, 100, PageDataDB.ButHeight));
    jbOk.setText(Langs.sLangs[1][Langs.frmADV_Next]);
    KeyStroke jbtnKeyStroke3 = KeyStroke.getKeyStroke(KeyEvent.VK_N,
        java.awt.Event.ALT_MASK, false);
    // setMnemonic takes only a key code, so the ALT mask in the stroke is dropped and N becomes
    // the mnemonic.
    jbOk.setMnemonic(jbtnKeyStroke3.getKeyCode());
    jbOk.addActionListener(new frmAdvanced_jbOk_actionAdapter(this));
    // Cancel Button
    jbCancel.setBounds(new Rectangle(514, 10 + temp1, 120, PageDataDB.ButHeight));
    jbCancel.setText(Langs.sLangs[1][Langs.pb_Cancel]);
    jbCancel.addActionListener(new frmAdvanced_jbCancel_actionAdapter(this));
    // The listener triggers this_componentShown each time the dialog is shown.
    this.addComponentListener(new frmAdvanced_this_componentAdapter(this));
    jpAdvanced.setBorder(null);
    jpAdvanced.add(jbSlicing, null);
    jpAdvanced.add(jrSlicing, null);
    jpAdvanced.add(jbCancel, null);
    jpAdvanced.add(jbOk, null);
    jpAdvanced.add(jrSliceMap, null);
    jpAdvanced.add(jtaLunmap, null);
    jpAdvanced.add(jbLunmap, null);
    jpAdvanced.add(jrLunMask, null);
    jpAdvanced.add(jtaSliceMask, null);
    jpAdvanced.add(jbLunMask, null);
    jpAdvanced.add(jtaSlicing, null);
    jpAdvanced.add(jbMigrate, null);
    jpAdvanced.add(jrMigrate, null);
    jpAdvanced.add(jtaMigrate, null);
    jpAdvanced.add(jbExpansion, null);
    jpAdvanced.add(jrExpansion, null);
    jpAdvanced.add(jtaExpansion, null);
    jpAdvanced.add(jbSnapshot, null);
    jpAdvanced.add(jrSnapshot, null);
    jpAdvanced.add(jtaSnapshot, null);
    jpAdvanced.add(jbMaintain, null);
    jpAdvanced.add(jrMaintain, null);
    jpAdvanced.add(jtaMaintain, null);
    jpAdvanced.add(jbUpdateBrokenDisk, null);
    jpAdvanced.add(jrUpdateBrokenDisk, null);
    jpAdvanced.add(jtaUpdateBrokenDisk, null);
    this.getContentPane().add(jpAdvanced, null);
    // A null-layout panel cannot work out its own preferred size, so this value is what gives it
    // room inside the FlowLayout content pane.
    jpAdvanced.setPreferredSize(new Dimension(690, 630));
    gpAdvOperation.add(jrSlicing);
    gpAdvOperation.add(jrSliceMap);
    // The LUN Mask radio joins the group on the pattern and mask checks alone, without the
    // InternalTest call used for its layout.
    if (PageDataDB.GetPattern(PageDataDB.sSN) == 1 &&
        PageDataDB.getLUNMask(PageDataDB.sSN) == 1) {
      gpAdvOperation.add(jrLunMask);
    }
    gpAdvOperation.add(jrExpansion);
    gpAdvOperation.add(jrMigrate);
    gpAdvOperation.add(jrSnapshot);
    gpAdvOperation.add(jrMaintain);
    gpAdvOperation.add(jrUpdateBrokenDisk);
  }
  /**
   * Each icon button only selects its radio; the operation itself starts only when Next is
   * pressed.
   */
  public void jbSlicing_actionPerformed(ActionEvent e) {
    jrSlicing.setSelected(true);
  }
  // Expansion
  public void jbExpansion_actionPerformed(ActionEvent e) {
    jrExpansion.setSelected(true);
  }
  // Maintain
  public void jbMaintain_actionPerformed(ActionEvent e) {
    jrMaintain.setSelected(true);
  }
  /**
   * Opens the window for the selected operation and leaves this dialog open.
   */
  public void jbOk_actionPerformed(ActionEvent e) {
    // A zero result from PwdCheck, given this dialog's screen position, stops here with nothing
    // opened.
    if (PageDataDB.PwdCheck(getLocation()) == 0) {
      return;
    }
    // Radios are tested in a fixed order, and only the first selected one is acted on.
    if (jrSlicing.isSelected()) {
      frmAdvSlicing mfrmAdvSlicing = new frmAdvSlicing();
      mfrmAdvSlicing.setName("Slicing");
      // Titles follow sTitle + sVer + " <operation> @ " + GuiSrvIpAddr + " - " + sSN.
      mfrmAdvSlicing.setTitle(PageDataDB.sTitle + PageDataDB.sVer + " Slicing @ " +
                              PageDataDB.GuiSrvIpAddr + " - " + PageDataDB.sSN);
      // Child windows are offset from PageDataDB.iLocX and iLocY, not from this dialog: with 100
      // and 50, Slicing opens at 110, 75 and most others open at 125, 75.
      mfrmAdvSlicing.setLocation(PageDataDB.iLocX + 10, PageDataDB.iLocY + 25);
      mfrmAdvSlicing.setVisible(true);
    }
    else if (jrExpansion.isSelected()) {
      frmAdvExpansion mfrmAdvExpansion = new frmAdvExpansion();
      mfrmAdvExpansion.setName("Expansion");
      mfrmAdvExpansion.setTitle(PageDataDB.sTitle + PageDataDB.sVer +
                                " Expansion @ " + PageDataDB.GuiSrvIpAddr +
                                " - " + PageDataDB.sSN);
      mfrmAdvExpansion.setLocation(PageDataDB.iLocX + 25, PageDataDB.iLocY + 25);
      mfrmAdvExpansion.setVisible(true);
    }
    else if (jrMigrate.isSelected()) {
      frmAdvMigrate mfrmAdvMigrate = new frmAdvMigrate();
      mfrmAdvMigrate.setName("Migrate");
      mfrmAdvMigrate.setTitle(PageDataDB.sTitle + PageDataDB.sVer +
                              " Migration @ " + PageDataDB.GuiSrvIpAddr +
                              " - " + PageDataDB.sSN);
      mfrmAdvMigrate.setLocation(PageDataDB.iLocX + 25, PageDataDB.iLocY + 25);
      mfrmAdvMigrate.setVisible(true);
    }
    else if (jrMaintain.isSelected()) {
      frmAdvMaintain mfrmAdvMaintain = new frmAdvMaintain();
      mfrmAdvMaintain.setName("Maintain");
      mfrmAdvMaintain.setTitle(PageDataDB.sTitle + PageDataDB.sVer +
                               " Health Center @ " + PageDataDB.GuiSrvIpAddr +
                               " - " + PageDataDB.sSN);
      mfrmAdvMaintain.setLocation(PageDataDB.iLocX + 25, PageDataDB.iLocY + 25);
      mfrmAdvMaintain.setVisible(true);
    }
    else if (jrUpdateBrokenDisk.isSelected()) {
      frmUpdateBrokenDisk mfrmUpdateBrokenDisk = new frmUpdateBrokenDisk();
      mfrmUpdateBrokenDisk.setName("UpdateBrokenDisk");
      mfrmUpdateBrokenDisk.setTitle(PageDataDB.sTitle + PageDataDB.sVer +
                                    " Unlock Drives @ " +
                                    PageDataDB.GuiSrvIpAddr + " - " +
                                    PageDataDB.sSN);
      mfrmUpdateBrokenDisk.setLocation(PageDataDB.iLocX + 25,
                                       PageDataDB.iLocY + 25);
      mfrmUpdateBrokenDisk.setVisible(true);
    }
    else if (jrSliceMap.isSelected()) {
      frmAdvLunmap mfrmAdvLunmap = new frmAdvLunmap();
      mfrmAdvLunmap.setName("Lunmap");
      mfrmAdvLunmap.setTitle(PageDataDB.sTitle + PageDataDB.sVer +
                             " LUN Map @ " + PageDataDB.GuiSrvIpAddr + " - " +
                             PageDataDB.sSN);
      mfrmAdvLunmap.setLocation(PageDataDB.iLocX + 25, PageDataDB.iLocY + 25);
      mfrmAdvLunmap.setVisible(true);
    }
    else if (jrLunMask.isSelected()) {
      frmAdvLunMask mfrmAdvLunMask = new frmAdvLunMask();
      mfrmAdvLunMask.setName("LUN Mask");
      mfrmAdvLunMask.setTitle(PageDataDB.sTitle + PageDataDB.sVer +
                              " LUN Mask @ " + PageDataDB.GuiSrvIpAddr + " - " +
                              PageDataDB.sSN);
      mfrmAdvLunMask.setLocation(PageDataDB.iLocX + 25, PageDataDB.iLocY + 25);
      mfrmAdvLunMask.setVisible(true);
    }
    else if (jrSnapshot.isSelected()) {
      frmAdvSnapshot mfrmAdvSnapshot = new frmAdvSnapshot();
      mfrmAdvSnapshot.setName("Snapshot");
      mfrmAdvSnapshot.setTitle(PageDataDB.sTitle + PageDataDB.sVer +
                               " Snapshot @ " + PageDataDB.GuiSrvIpAddr +
                               " - " + PageDataDB.sSN);
      // Snapshot is shifted 25 pixels left and not down: with iLocX 100 and iLocY 50 it opens at
      // 75, 50.
      mfrmAdvSnapshot.setLocation(PageDataDB.iLocX - 25, PageDataDB.iLocY);
      mfrmAdvSnapshot.setVisible(true);
    }
  }
  public void this_componentShown(ComponentEvent e) {
    // Because this runs on every show, reopening the dialog starts again with Slicing selected, so
    // Next always has a choice.
    ShowInit();
  }
  public void ShowInit() {
    jrSlicing.setSelected(true);
  }
  public void jbCancel_actionPerformed(ActionEvent e) {
    // Closes the dialog and frees its native resources without opening any operation.
    this.dispose();
  }
  public void jbUpdateBrokenDisk_actionPerformed(ActionEvent e) {
    jrUpdateBrokenDisk.setSelected(true);
  }
  public void jbMigrate_actionPerformed(ActionEvent e) {
    jrMigrate.setSelected(true);
  }
  public void jbLunmap_actionPerformed(ActionEvent e) {
    jrSliceMap.setSelected(true);
  }
  public void jbSliceMask_actionPerformed(ActionEvent e) {
    jrLunMask.setSelected(true);
  }
  public void jbSnapshot_actionPerformed(ActionEvent e) {
    jrSnapshot.setSelected(true);
  }

}
