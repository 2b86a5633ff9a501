/*
 * Builds a modal dialog that lists advanced operations as rows of image button, radio button and
 * read-only description text, all placed by absolute coordinates, and opens the dialog for the
 * chosen operation when Next is pressed. All eight radio buttons share one ButtonGroup, so at most
 * one is selected at a time. The image buttons' handlers only select the matching radio, and each
 * showing of the dialog resets the choice to slicing. The Next handler first gets approval from
 * PageDataDB.PwdCheck, then tests the radios in a fixed order and opens one child dialog, titled
 * and positioned from PageDataDB values. Cancel disposes the dialog.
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

public class frmAdvanced extends JDialog
{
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
   * Holds all eight radio buttons so that selecting one clears the others; jbOk_actionPerformed
   * relies on this to pick a single operation.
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
   * Vertical offset added to each row in jbInit; it starts at 0 and grows by 70 per row, so jbInit
   * must run only once per instance or every row would shift down.
   */
  int temp1=0;
  /**
   * The title and modal arguments are not used: the superclass call always makes the dialog modal
   * with an empty title. An exception from jbInit is printed and the constructor still returns,
   * leaving a partly built dialog.
   */
  public frmAdvanced(Frame frame, String title, boolean modal)
  {
    super(frame, "", true);
    try
    {
      jbInit();
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
    }
  }

  private void jbInit() throws Exception
  {
    // FlowLayout on the content pane shows jpAdvanced at the 690x630 preferred size set further
    // down.
    getContentPane().setLayout(flowLayout1);
    // The taller 700x650 window is used only when GetPattern for PageDataDB.sSN returns 1,
    // InternalTest() is true and getLUNMask returns 1; every other combination gives 700x580.
    if (PageDataDB.GetPattern(PageDataDB.sSN) == 1 && PageDataDB.InternalTest())
    {
      if (PageDataDB.getLUNMask(PageDataDB.sSN) == 1)
        setSize(700, 650);
      else
        setSize(700, 580);

    }
    else setSize(700, 580);

    // With no layout manager each child is drawn exactly at the bounds set below, and a component
    // with no bounds set keeps a zero size.
    jpAdvanced.setLayout(null);

    // Every row uses the same geometry: a 73x56 image button at x=17, the radio at x=99 on the
    // row's top line, and the description area at x=122, 25 pixels lower. This first row sits at
    // y=10 because temp1 is still 0.
    jbSlicing.setBounds(new Rectangle(17, 10+temp1, 73, 56));
    jbSlicing.setBorderPainted(false);
    jbSlicing.setIcon(PageDataDB.imgSliceing);
    jbSlicing.setVerticalAlignment(SwingConstants.TOP);
    jbSlicing.addActionListener(new frmAdvanced_jbSlicing_actionAdapter(this));
    // Left unselected here; ShowInit selects it once the dialog is shown.
    jrSlicing.setSelected(false);
    jrSlicing.setText(Langs.sLangs[1][Langs.frmADV_Slicing]);
    jrSlicing.setBounds(new Rectangle(99, 10+temp1, 234, 20));
    jtaSlicing.setOpaque(false);
    jtaSlicing.setBorder(null);
    jtaSlicing.setRequestFocusEnabled(false);
    jtaSlicing.setEditable(false);
    jtaSlicing.setText(Langs.sLangs[1][Langs.frmADV_SlicingMsg]);
    jtaSlicing.setBounds(new Rectangle(122, 35+temp1, 555, 30));
    // Moves to the next row, so the rows land at y=10, 80, 150, 220, 290, 360 and 430.
    temp1 += 70;
    jbLunmap.setBounds(new Rectangle(17, 10+temp1, 73, 56));
    jbLunmap.setBorderPainted(false);
    jbLunmap.setIcon(PageDataDB.imgLunmap);
    jbLunmap.addActionListener(new frmAdvanced_jbLunmap_actionAdapter(this));
    jrSliceMap.setText(Langs.sLangs[1][Langs.frmADV_LUNMap]);
    jrSliceMap.setBounds(new Rectangle(99, 10+temp1, 234, 20));
    jtaLunmap.setOpaque(false);
    jtaLunmap.setBorder(null);
    jtaLunmap.setEditable(false);
    jtaLunmap.setText(Langs.sLangs[1][Langs.frmADV_LUNMapMsg]);
    jtaLunmap.setBounds(new Rectangle(122, 35+temp1, 555, 30));
    temp1 += 70;
    jbExpansion.setBounds(new Rectangle(17, 10+temp1, 73, 56));
    jbExpansion.setBorderPainted(false);
    jbExpansion.setIcon(PageDataDB.imgExpansion);
    jbExpansion.setVerticalAlignment(SwingConstants.TOP);
    jbExpansion.addActionListener(new frmAdvanced_jbExpansion_actionAdapter(this));
    jrExpansion.setText(Langs.sLangs[1][Langs.frmADV_Expansion]);
    jrExpansion.setBounds(new Rectangle(99, 10+temp1, 234, 20));
    jtaExpansion.setOpaque(false);
    jtaExpansion.setBorder(null);
    // This preferred size does not affect placement, because the null layout uses the bounds given
    // below.
    jtaExpansion.setPreferredSize(new Dimension(357, 40));
    jtaExpansion.setRequestFocusEnabled(false);
    jtaExpansion.setEditable(false);
    jtaExpansion.setText(Langs.sLangs[1][Langs.frmADV_ExpansionMsg]);
    jtaExpansion.setBounds(new Rectangle(122, 35+temp1, 555, 30));
    temp1 += 70;
    jbMigrate.setBounds(new Rectangle(17, 10+temp1, 73, 56));
    jbMigrate.setBorderPainted(false);
    jbMigrate.setIcon(PageDataDB.imgMigrate);
    jbMigrate.addActionListener(new frmAdvanced_jbMigrate_actionAdapter(this));
    jrMigrate.setText(Langs.sLangs[1][Langs.frmADV_Migration]);
    jrMigrate.setBounds(new Rectangle(99, 10+temp1, 234, 20));
    jtaMigrate.setOpaque(false);
    jtaMigrate.setBorder(null);
    jtaMigrate.setPreferredSize(new Dimension(357, 40));
    jtaMigrate.setRequestFocusEnabled(false);
    jtaMigrate.setEditable(false);
    jtaMigrate.setText(Langs.sLangs[1][Langs.frmADV_MigrationMsg]);
    jtaMigrate.setBounds(new Rectangle(122, 35+temp1, 555, 30));
    temp1 += 70;
    jbSnapshot.setBounds(new Rectangle(17, 10+temp1, 73, 56));
    jbSnapshot.setBorderPainted(false);
    jbSnapshot.setIcon(PageDataDB.imgsnapshot);
    jbSnapshot.addActionListener(new frmAdvanced_jbSnapshot_actionAdapter(this));
    jrSnapshot.setText(Langs.sLangs[1][Langs.frmADV_Snapshot]);
    jrSnapshot.setBounds(new Rectangle(99, 10+temp1, 234, 20));
    jtaSnapshot.setOpaque(false);
    jtaSnapshot.setBorder(null);
    jtaSnapshot.setEditable(false);
    jtaSnapshot.setText(Langs.sLangs[1][Langs.frmADV_SnapshotMsg]);
    jtaSnapshot.setBounds(new Rectangle(122, 35+temp1, 555, 30));
    temp1 += 70;

    jbMaintain.setBounds(new Rectangle(17, 10+temp1, 73, 56));
    jbMaintain.setBorderPainted(false);
    jbMaintain.setIcon(PageDataDB.imgParity);
    jbMaintain.setVerticalAlignment(SwingConstants.TOP);
    jbMaintain.addActionListener(new frmAdvanced_jbMaintain_actionAdapter(this));
    jrMaintain.setText(Langs.sLangs[1][Langs.frmADV_Maintain]);
    jrMaintain.setBounds(new Rectangle(99, 10+temp1, 234, 20));
    jtaMaintain.setOpaque(false);
    jtaMaintain.setBorder(null);
    jtaMaintain.setPreferredSize(new Dimension(357, 40));
    jtaMaintain.setRequestFocusEnabled(false);
    jtaMaintain.setEditable(false);
    jtaMaintain.setText(Langs.sLangs[1][Langs.frmADV_MaintainMsg]);
    jtaMaintain.setBounds(new Rectangle(122, 35+temp1, 555, 30));
    temp1 += 70;
    jbUpdateBrokenDisk.setBounds(new Rectangle(17, 10+temp1, 73, 56));
    jbUpdateBrokenDisk.setBorderPainted(false);
    jbUpdateBrokenDisk.setIcon(PageDataDB.imgBoken);
    jbUpdateBrokenDisk.addActionListener(new
        frmAdvanced_jbUpdateBrokenDisk_actionAdapter(this));
    jrUpdateBrokenDisk.setText(Langs.sLangs[1][Langs.frmADV_UpdateBrokenDisk]);
    jrUpdateBrokenDisk.setBounds(new Rectangle(99, 10+temp1, 234, 20));
    jtaUpdateBrokenDisk.setOpaque(false);
    jtaUpdateBrokenDisk.setBorder(null);
    jtaUpdateBrokenDisk.setPreferredSize(new Dimension(357, 40));
    jtaUpdateBrokenDisk.setRequestFocusEnabled(false);
    jtaUpdateBrokenDisk.setEditable(false);
    jtaUpdateBrokenDisk.setText(Langs.sLangs[1][Langs.frmADV_UpdateBrokenDiskMsg]);
    jtaUpdateBrokenDisk.setBounds(new Rectangle(122, 35+temp1, 555, 30));

    // After seven rows temp1 is 490, so Next and Cancel sit at y=500, below the last row's button,
    // which ends at 430 + 56 = 486.
    temp1 += 70;
    // Button height comes from PageDataDB.ButHeight; Next is 100 wide at x=404, leaving a 10-pixel
    // gap before Cancel at x=514.
    jbOk.setBounds(new Rectangle(404, 10+temp1, 100, PageDataDB.ButHeight));
    jbOk.setText(Langs.sLangs[1][Langs.frmADV_Next]);
    // Only the key code of this stroke is used, so the mnemonic is N; the ALT_MASK passed here
    // plays no part in it.
    KeyStroke key = KeyStroke.getKeyStroke(KeyEvent.VK_N, ActionEvent.ALT_MASK);
    jbOk.setMnemonic(key.getKeyCode());
    jbOk.addActionListener(new frmAdvanced_jbOk_actionAdapter(this));
    jbCancel.setBounds(new Rectangle(514, 10+temp1, 120, PageDataDB.ButHeight));
    jbCancel.setText(Langs.sLangs[1][Langs.pb_Cancel]);
    jbCancel.addActionListener(new frmAdvanced_jbCancel_actionAdapter(this));
    // Runs ShowInit every time the dialog becomes visible, so each showing starts with slicing
    // selected.
    this.addComponentListener(new frmAdvanced_this_componentAdapter(this));
    jpAdvanced.setBorder(null);
    // The null constraint and the order of adding move nothing, because position comes only from
    // the bounds above.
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
    getContentPane().add(jpAdvanced, null);

    jpAdvanced.setPreferredSize(new Dimension(690, 630));
    // The group is formed after the radios are configured; since jrSlicing was left unselected, no
    // radio is chosen until ShowInit runs.
    gpAdvOperation.add(jrSlicing);
    gpAdvOperation.add(jrSliceMap);
    gpAdvOperation.add(jrLunMask);
    gpAdvOperation.add(jrExpansion);
    gpAdvOperation.add(jrMigrate);
    gpAdvOperation.add(jrSnapshot);
    gpAdvOperation.add(jrMaintain);
    gpAdvOperation.add(jrUpdateBrokenDisk);
  }

  /**
   * This image-button handler and the similar ones below only select the matching radio; nothing
   * opens until Next is pressed.
   */
  public void jbSlicing_actionPerformed(ActionEvent e)
  {
    jrSlicing.setSelected(true);
  }

  public void jbExpansion_actionPerformed(ActionEvent e)
  {
    jrExpansion.setSelected(true);
  }

  public void jbMaintain_actionPerformed(ActionEvent e)
  {
    jrMaintain.setSelected(true);
  }

  /**
   * PwdCheck receives this dialog's screen location, and a result of 0 aborts without opening
   * anything.
   */
  public void jbOk_actionPerformed(ActionEvent e)
  {

    if (PageDataDB.PwdCheck(this.getLocation()) == 0) return;
    // The radios are tested in this fixed order, but the ButtonGroup allows only one selection, so
    // at most one branch runs; with none selected nothing opens. This dialog is not closed after a
    // child dialog is shown.
    if (jrSlicing.isSelected())
    {
      frmAdvSlicing dlg = new frmAdvSlicing();
      dlg.setName("Slicing");
      // Each child title is sTitle + sVer + " <operation> @ " + GuiSrvIpAddr + " - " + sSN, all
      // taken from PageDataDB.
      dlg.setTitle(PageDataDB.sTitle + PageDataDB.sVer + " Slicing @ "+PageDataDB.GuiSrvIpAddr+" - "+
      PageDataDB.sSN);
      // Slicing opens 10 pixels right and 25 down from PageDataDB.iLocX and iLocY, while most
      // other operations use an offset of 25 and 25.
      dlg.setLocation(PageDataDB.iLocX + 10, PageDataDB.iLocY + 25);
      dlg.setVisible(true);
    }
    else if (jrExpansion.isSelected())
    {
      frmAdvExpansion dlg = new frmAdvExpansion();
      dlg.setName("Expansion");
      dlg.setTitle(PageDataDB.sTitle + PageDataDB.sVer + " Expansion @ "+PageDataDB.GuiSrvIpAddr+" - "+
      PageDataDB.sSN);
      dlg.setLocation(PageDataDB.iLocX + 25, PageDataDB.iLocY + 25);
      dlg.setVisible(true);
    }
    else if (jrMigrate.isSelected())
    {
      frmAdvMigrate dlg = new frmAdvMigrate();
      dlg.setName("Migrate");
      dlg.setTitle(PageDataDB.sTitle + PageDataDB.sVer + " Migration @ "+PageDataDB.GuiSrvIpAddr+" - "+
      PageDataDB.sSN);
      dlg.setLocation(PageDataDB.iLocX + 25, PageDataDB.iLocY + 25);
      dlg.setVisible(true);
    }
    else if (jrMaintain.isSelected())
    {
      frmAdvMaintain dlg = new frmAdvMaintain();
      dlg.setName("Maintain");
      dlg.setTitle(PageDataDB.sTitle + PageDataDB.sVer + " Health Center @ "+PageDataDB.GuiSrvIpAddr+" - "+
      PageDataDB.sSN);
      dlg.setLocation(PageDataDB.iLocX + 25, PageDataDB.iLocY + 25);
      dlg.setVisible(true);
    }
    else if (jrUpdateBrokenDisk.isSelected())
    {
      frmUpdateBrokenDisk dlg = new frmUpdateBrokenDisk();
      dlg.setName("UpdateBrokenDisk");
      dlg.setTitle(PageDataDB.sTitle + PageDataDB.sVer + " Unlock Drives @ "+PageDataDB.GuiSrvIpAddr+" - "+
      PageDataDB.sSN);
      dlg.setLocation(PageDataDB.iLocX + 25, PageDataDB.iLocY + 25);
      dlg.setVisible(true);
    }
    else if (jrSliceMap.isSelected())
    {
      frmAdvLunmap dlg = new frmAdvLunmap();
      dlg.setName("Lunmap");
      dlg.setTitle(PageDataDB.sTitle + PageDataDB.sVer + " LUN Map @ "+PageDataDB.GuiSrvIpAddr+" - "+
      PageDataDB.sSN);
      dlg.setLocation(PageDataDB.iLocX + 25, PageDataDB.iLocY + 25);
      dlg.setVisible(true);
    }
    else if (jrLunMask.isSelected())
    {
      frmAdvLunMask dlg = new frmAdvLunMask();
      dlg.setName("LUN Mask");
      dlg.setTitle(PageDataDB.sTitle + PageDataDB.sVer + " LUN Mask @ "+PageDataDB.GuiSrvIpAddr+" - "+
      PageDataDB.sSN);
      dlg.setLocation(PageDataDB.iLocX + 25, PageDataDB.iLocY + 25);
      dlg.setVisible(true);
    }
    else if (jrSnapshot.isSelected())
    {
      frmAdvSnapshot dlg = new frmAdvSnapshot();
      dlg.setName("Snapshot");
      dlg.setTitle(PageDataDB.sTitle + PageDataDB.sVer + " Snapshot @ "+PageDataDB.GuiSrvIpAddr+" - "+
      PageDataDB.sSN);
      // Snapshot opens 25 pixels left of iLocX and at iLocY itself, unlike the other operations.
      dlg.setLocation(PageDataDB.iLocX - 25, PageDataDB.iLocY);
      dlg.setVisible(true);
    }
  }

  /**
   * Called by the component adapter each time the dialog is shown.
   */
  public void this_componentShown(ComponentEvent e)
  {
    ShowInit();
  }

  /**
   * Makes slicing the default choice; since this runs on every showing, any earlier selection is
   * replaced when the dialog appears again.
   */
  public void ShowInit()
  {
    jrSlicing.setSelected(true);
  }

  /**
   * Releases the dialog's window resources without opening any operation.
   */
  public void jbCancel_actionPerformed(ActionEvent e)
  {
    this.dispose();
  }

  public void jbUpdateBrokenDisk_actionPerformed(ActionEvent e)
  {
    jrUpdateBrokenDisk.setSelected(true);
  }

  public void jbMigrate_actionPerformed(ActionEvent e)
  {
    jrMigrate.setSelected(true);
  }

  /**
   * The LUN map button selects jrSliceMap, the radio labelled with the LUN map text, which jbOk
   * maps to frmAdvLunmap.
   */
  public void jbLunmap_actionPerformed(ActionEvent e)
  {
    jrSliceMap.setSelected(true);
  }

  /**
   * Selects jrLunMask, which jbOk_actionPerformed maps to frmAdvLunMask.
   */
  public void jbSliceMask_actionPerformed(ActionEvent e)
  {
    jrLunMask.setSelected(true);
  }

  public void jbSnapshot_actionPerformed(ActionEvent e)
  {
    jrSnapshot.setSelected(true);
  }

}
