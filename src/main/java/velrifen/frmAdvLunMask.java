/*
 * Shows a modal dialog for editing which host ports can see each LUN and whether each port gets
 * read/write or read-only access, then sends the edited table to the device. The constructor loads
 * the mask and permission page into maskInfoPage, and every handler edits that table in memory.
 * Picking an array in the upper picker fills the LUN list. Selecting a LUN rebuilds the port list,
 * and selecting or clicking a port syncs the permission radios or toggles that port's mask. Ok
 * works only after the confirm box is ticked; it queues a mask command and a permission command
 * per LUN and closes.
 */
package velrifen;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.IOException;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import velrifen.Exception.AMEException;
import velrifen.InBandAPI.Gen2LinkStatus;
import velrifen.InBandAPI.InBandProgressBar;
import velrifen.InBandAPI.LUNMapInfo;
import velrifen.InBandAPI.LUNMaskInfoPage;
import velrifen.InBandAPI.SendCmd;

class frmAdvLunMask
        extends JDialog
        implements ActionListener, MouseListener, ListSelectionListener, KeyListener {

  /**
   * Disk-button picker used when isSupport460SC is false; its buttons report to actionPerformed,
   * which maps each one to an array number.
   */
  jpController jpCtrl = new jpController(); // select lun
  /**
   * Array-and-slice picker used when isSupport460SC is true; its subclass below refills the LUN
   * list after each pick.
   */
  jpCtrl2Ext jpCtrl2 = new jpCtrl2Ext(); // select lun

  JPanel rootPanel = new JPanel();

  JLabel step1Label = new JLabel();

  JLabel step2Label = new JLabel();

  JLabel step3Label = new JLabel();

  JTextArea step3Des = new JTextArea();

  /**
   * Holds LUNMaskLUNInfo entries for the chosen array; multiple selection lets Select all Port
   * apply to several LUNs at once.
   */
  JList lunList = new JList();
  /**
   * Holds one LUNStatus row per port for the LUN in focus, drawn by renderer as check boxes.
   */
  JList portList = new JList();

  JScrollPane lunScroll = new JScrollPane();
  JScrollPane portScroll = new JScrollPane();

  DefaultListModel lunListModel = new DefaultListModel();
  DefaultListModel portListModel = new DefaultListModel();

  /**
   * Confirm box: Ok is enabled only while it is ticked, and it is disabled outright when the
   * initial read fails.
   */
  JCheckBox check = new JCheckBox();

  JButton maskAllLun = new JButton();
  JButton unmaskAllLun = new JButton();
  JButton maskAllPort = new JButton();
  JButton unmaskAllPort = new JButton();
  JButton selectAllLUN = new JButton();
  JButton selectAllPort = new JButton();
  JButton jbOk = new JButton();
  JButton jbCancel = new JButton();

  MyCellRenderer renderer = new MyCellRenderer();

  JPanel permissionPanel = new JPanel();
  ButtonGroup bg = new ButtonGroup();
  /**
   * The two radios share bg, so at most one is on; they show and set the permission of the focused
   * port on the selected LUN.
   */
  JRadioButton full_control = new JRadioButton();
  JRadioButton read_only = new JRadioButton();

  String[] lunData = new String[64];
  JCheckBox[] portData = new JCheckBox[32];

  boolean isStatus = false;

  private String sn = new String();
  private byte[] cdb = new byte[10];

  private Gen2LinkStatus gen2LinkStatus = new Gen2LinkStatus();
  /**
   * Queues the commands built by setLunMask; Ok calls CommandFinsh after the last one is added.
   */
  private InBandProgressBar progressBar = new InBandProgressBar(this);
  private SendCmd sendCmd = new SendCmd();
  /**
   * Mask and permission table loaded once in the constructor, edited by every handler, and encoded
   * by setLunMask when Ok is pressed.
   */
  private LUNMaskInfoPage maskInfoPage = new LUNMaskInfoPage();

  public frmAdvLunMask() {

    gen2LinkStatus.getExaSANPortNum();

    try {
      // Reads the current mask and permission page into maskInfoPage. If the read fails, the error
      // is printed, the confirm box is disabled so Ok stays off, and the dialog still opens with
      // whatever maskInfoPage holds by default.
      byte[] InBand_data =
          sendCmd.send(
              PageDataDB.GuiSrvIpAddr,
              PageDataDB.sSN,
              (byte) 0x01,
              (byte) 0x01,
              (byte) 51);
      maskInfoPage.setLUNMaskInfo(InBand_data);

    } catch (AMEException ame) {
      System.err.println(ame);
      check.setEnabled(false);
    } catch (IOException e) {
      System.err.println(e);
      check.setEnabled(false);
    }

    // Built after the read, so a check box disabled by a failed read keeps that state.
    initViewNew();
  }

  public void initViewNew() {

    setModal(true);

    // With a null layout, every component below is positioned only by the setBounds calls at the
    // end of this method.
    rootPanel.setLayout(null);

    step1Label.setText(Langs.sLangs[1][Langs.frmLMask_Step1]);
    step1Label.setIcon(PageDataDB.imgStep1);
    rootPanel.add(step1Label);

    // Units that support 460SC get the array-and-slice picker. Other units get the disk-button
    // picker, with its buttons wired to actionPerformed.
    if (PageDataDB.isSupport460SC(PageDataDB.sSN)) {
      jpCtrl2.setPreferredSize(new Dimension(680, 360));
      jpCtrl2.stepUpdate();
      rootPanel.add(jpCtrl2);
    } else {
      rootPanel.add(jpCtrl);
      jpCtrl.iOperation = 5;

      // Disk buttons are indexed from 1 to iMaxDisks, so index 0 gets no listener here.
      for (int i = 1; i <= PageDataDB.iMaxDisks; i++) {
        jpCtrl.jBT[i].addActionListener(this);
      }
      jpCtrl.DiskInit(PageDataDB.sSN);
    }

    step2Label.setText(Langs.sLangs[1][Langs.frmLMask_Step2]);
    step2Label.setIcon(PageDataDB.imgStep2);
    rootPanel.add(step2Label);

    lunList.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
    // Selection changes go to valueChanged, which rebuilds the port list for the selected LUN.
    lunList.addListSelectionListener(this);
    lunList.setModel(lunListModel);
    lunScroll.setViewportView(lunList);
    lunScroll.setBorder(
        javax.swing.BorderFactory.createTitledBorder(Langs.sLangs[1][Langs.frmLMask_LUNList]));
    rootPanel.add(lunScroll);

    portList.setModel(portListModel);
    portScroll.setViewportView(portList);
    portScroll.setBorder(
        javax.swing.BorderFactory.createTitledBorder(Langs.sLangs[1][Langs.frmLMask_PortList]));
    portList.setCellRenderer(renderer);
    portList.addListSelectionListener(this);
    // Clicks go to mouseClicked, which toggles a port's mask when the click lands on its check
    // box.
    portList.addMouseListener(this);
    rootPanel.add(portScroll);

    full_control.setText("Full Controll (Read/Write)");
    full_control.setBackground(Color.WHITE);
    full_control.addActionListener(this);
    // Hidden until a LUN list has entries, because the radios need both a selected LUN and a
    // selected port.
    full_control.setVisible(false);

    read_only.setText("Read only");
    read_only.setBackground(Color.WHITE);
    read_only.addActionListener(this);
    read_only.setVisible(false);

    bg.add(full_control);
    bg.add(read_only);

    ((FlowLayout) permissionPanel.getLayout()).setAlignment(FlowLayout.LEFT);
    permissionPanel.add(full_control);
    permissionPanel.add(read_only);
    permissionPanel.setBorder(javax.swing.BorderFactory.createTitledBorder("Permissions"));
    permissionPanel.setBackground(Color.WHITE);

    rootPanel.add(permissionPanel);

    selectAllLUN.setText("Select all LUN ");
    selectAllLUN.addActionListener(this);
    rootPanel.add(selectAllLUN);

    selectAllPort.setText("Select all Port ");
    selectAllPort.addActionListener(this);
    rootPanel.add(selectAllPort);

    step3Label.setIcon(PageDataDB.imgStep3);
    rootPanel.add(step3Label);

    step3Des.setText(Langs.sLangs[1][Langs.frmLMask_Step3]);
    step3Des.setLineWrap(true);
    step3Des.setOpaque(false);
    step3Des.setFont(new JLabel().getFont());
    step3Des.setRequestFocusEnabled(false);
    step3Des.setWrapStyleWord(true);
    rootPanel.add(step3Des);

    check.setText(Langs.sLangs[1][Langs.pb_Confirm]);
    check.addActionListener(this);
    rootPanel.add(check);

    jbOk.setText("Ok");
    jbOk.addActionListener(this);
    // Starts disabled; only ticking the confirm box enables it.
    jbOk.setEnabled(false);
    rootPanel.add(jbOk);

    jbCancel.setText("Cancel");
    jbCancel.addActionListener(this);
    rootPanel.add(jbCancel);

    // The taller picker pushes the lower rows down, and the dialog is 820 pixels high instead of
    // 780.
    if (PageDataDB.isSupport460SC(PageDataDB.sSN)) {
      step1Label.setBounds(new Rectangle(10, 10, 200, 20));
      jpCtrl2.setBounds(new Rectangle(10, 40, 680, 320));
      step2Label.setBounds(new Rectangle(10, 360, 400, 20));
      lunScroll.setBounds(new Rectangle(30, 380, 210, 200));
      portScroll.setBounds(new Rectangle(250, 380, 210, 200));
      permissionPanel.setBounds(new Rectangle(470, 380, 210, 200));

      selectAllLUN.setBounds(new Rectangle(30, 600, 210, PageDataDB.ButHeight));
      selectAllPort.setBounds(new Rectangle(250, 600, 210, PageDataDB.ButHeight));
      step3Label.setBounds(new Rectangle(10, 640, 400, 20));
      step3Des.setBounds(new Rectangle(35, 640, 680, 40));
      check.setBounds(new Rectangle(35, 690, 100, 20));
      jbOk.setBounds(new Rectangle(300, 750, 100, PageDataDB.ButHeight));
      jbCancel.setBounds(new Rectangle(420, 750, 100, PageDataDB.ButHeight));

      this.setSize(700, 820);
    } else {

      step1Label.setBounds(new Rectangle(10, 10, 200, 20));
      jpCtrl.setBounds(new Rectangle(20, 40, 680, 280));
      step2Label.setBounds(new Rectangle(10, 320, 400, 20));
      lunScroll.setBounds(new Rectangle(30, 350, 210, 200));
      portScroll.setBounds(new Rectangle(250, 350, 210, 200));
      permissionPanel.setBounds(new Rectangle(470, 350, 210, 200));

      selectAllLUN.setBounds(new Rectangle(30, 560, 210, PageDataDB.ButHeight));
      selectAllPort.setBounds(new Rectangle(250, 560, 210, PageDataDB.ButHeight));
      step3Label.setBounds(new Rectangle(10, 600, 400, 20));
      step3Des.setBounds(new Rectangle(35, 600, 680, 40));
      check.setBounds(new Rectangle(35, 650, 100, 20));
      jbOk.setBounds(new Rectangle(300, 700, 100, PageDataDB.ButHeight));
      jbCancel.setBounds(new Rectangle(420, 700, 100, PageDataDB.ButHeight));
      this.setSize(700, 780);
    }

    this.add(rootPanel);
  }

  /**
   * Rebuilds the port list for LUN idx. Port i is numbered from 1; it reads its link state at
   * index i-1 and its tick from getMaskInfo(i, idx). Example: with four ports and lanes only at
   * index 0, the rows read "Port 1: Link", "Port 2", "Port 3", "Port 4". Selecting row 0 at the
   * end fires valueChanged, which sets the radios for port 1.
   */
  public void updateTable(int idx) {

    portListModel.clear();

    for (int i = 1; i <= gen2LinkStatus.getGen2MaxPortNumber(); i++) {

      LUNStatus lunStatus = new LUNStatus();

      if (gen2LinkStatus.getLinkLanes(i - 1) != 0) {
        lunStatus.setText("Port " + i + ": Link");
      } else {
        lunStatus.setText("Port " + i);
      }
      lunStatus.setSelected(maskInfoPage.getMaskInfo(i, idx));
      portListModel.addElement(lunStatus);
    }
    portList.setSelectedIndex(0);
  }

  /**
   * Encodes one LUN into two eleven-byte commands and queues both on progressBar: first the mask
   * bits, then the permission bits. Bytes 0 and 1 are fixed, and byte 2 is the LUN number. Bytes 3
   * to 10 each pack eight entries, with entry k at bit k mod 8 of byte 3 + k/8. Example: if only
   * entries 0, 2 and 9 are true, byte 3 is 5 and byte 4 is 2.
   */
  public void setLunMask(int lunNo) {

    byte[] InBand_Data = new byte[0x0B];
    int loop = 0;
    // LUN MASK INFO
    InBand_Data[0] = 0x18;
    InBand_Data[1] = 0x09;
    // & 0xFF keeps the low eight bits, which hold every LUN number Ok passes (0 to 31).
    InBand_Data[2] = (byte) (lunNo & 0xFF); // FF is one byte

    // A new array starts zeroed, so only true entries need a bit set; the false branches leave the
    // byte as it was.
    loop = 0;
    for (int i = 0; i <= 7; i++) {
      if (maskInfoPage.getMaskInfo(lunNo, i)) {
        InBand_Data[3] |= (1 << loop);
      } else {
        InBand_Data[3] |= (0 << loop);
      }
      loop++;
    }

    loop = 0;
    for (int i = 8; i <= 15; i++) {
      if (maskInfoPage.getMaskInfo(lunNo, i)) {
        InBand_Data[4] |= (1 << loop);
      } else {
        InBand_Data[4] |= (0 << loop);
      }
      loop++;
    }

    loop = 0;
    for (int i = 16; i <= 23; i++) {
      if (maskInfoPage.getMaskInfo(lunNo, i)) {
        InBand_Data[5] |= (1 << loop);
      } else {
        InBand_Data[5] |= (0 << loop);
      }
      loop++;
    }

    loop = 0;
    for (int i = 24; i <= 31; i++) {
      if (maskInfoPage.getMaskInfo(lunNo, i)) {
        InBand_Data[6] |= (1 << loop);
      } else {
        InBand_Data[6] |= (0 << loop);
      }
      loop++;
    }

    loop = 0;
    for (int i = 32; i <= 39; i++) {
      if (maskInfoPage.getMaskInfo(lunNo, i)) {
        InBand_Data[7] |= (1 << loop);
      } else {
        InBand_Data[7] |= (0 << loop);
      }
      loop++;
    }

    loop = 0;
    for (int i = 40; i <= 47; i++) {
      if (maskInfoPage.getMaskInfo(lunNo, i)) {
        InBand_Data[8] |= (1 << loop);
      } else {
        InBand_Data[8] |= (0 << loop);
      }
      loop++;
    }

    loop = 0;
    for (int i = 48; i <= 55; i++) {
      if (maskInfoPage.getMaskInfo(lunNo, i)) {
        InBand_Data[9] |= (1 << loop);
      } else {
        InBand_Data[9] |= (0 << loop);
      }
      loop++;
    }

    loop = 0;
    for (int i = 56; i <= 63; i++) {
      if (maskInfoPage.getMaskInfo(lunNo, i)) {
        InBand_Data[10] |= (1 << loop);
      } else {
        InBand_Data[10] |= (0 << loop);
      }

      loop++;
    }

    // The mask command for a LUN is queued before its permission command.
    progressBar.addCmd(PageDataDB.GuiSrvIpAddr, PageDataDB.sSN, InBand_Data);

    // LUN PREMISSIONS INFO
    byte[] InBand_Data2 = new byte[0x0B];
    InBand_Data2[0] = (byte) 0x19;
    InBand_Data2[1] = 0x09;
    InBand_Data2[2] = (byte) (lunNo & 0xFF);

    loop = 0;
    for (int i = 0; i <= 7; i++) {
      if (maskInfoPage.getPremissionsInfo(lunNo, i)) {
        InBand_Data2[3] |= (1 << loop);
      } else {
        InBand_Data2[3] |= (0 << loop);
      }
      loop++;
    }

    loop = 0;
    for (int i = 8; i <= 15; i++) {
      if (maskInfoPage.getPremissionsInfo(lunNo, i)) {
        InBand_Data2[4] |= (1 << loop);
      } else {
        InBand_Data2[4] |= (0 << loop);
      }
      loop++;
    }

    loop = 0;
    for (int i = 16; i <= 23; i++) {
      if (maskInfoPage.getPremissionsInfo(lunNo, i)) {
        InBand_Data2[5] |= (1 << loop);
      } else {
        InBand_Data2[5] |= (0 << loop);
      }
      loop++;
    }

    loop = 0;
    for (int i = 24; i <= 31; i++) {
      if (maskInfoPage.getPremissionsInfo(lunNo, i)) {
        InBand_Data2[6] |= (1 << loop);
      } else {
        InBand_Data2[6] |= (0 << loop);
      }
      loop++;
    }

    loop = 0;
    for (int i = 32; i <= 39; i++) {
      if (maskInfoPage.getPremissionsInfo(lunNo, i)) {
        InBand_Data2[7] |= (1 << loop);
      } else {
        InBand_Data2[7] |= (0 << loop);
      }
      loop++;
    }

    loop = 0;
    for (int i = 40; i <= 47; i++) {
      if (maskInfoPage.getPremissionsInfo(lunNo, i)) {
        InBand_Data2[8] |= (1 << loop);
      } else {
        InBand_Data2[8] |= (0 << loop);
      }
      loop++;
    }

    loop = 0;
    for (int i = 48; i <= 55; i++) {
      if (maskInfoPage.getPremissionsInfo(lunNo, i)) {
        InBand_Data2[9] |= (1 << loop);
      } else {
        InBand_Data2[9] |= (0 << loop);
      }
      loop++;
    }

    loop = 0;
    for (int i = 56; i <= 63; i++) {
      if (maskInfoPage.getPremissionsInfo(lunNo, i)) {
        InBand_Data2[10] |= (1 << loop);
      } else {
        InBand_Data2[10] |= (0 << loop);
      }

      loop++;
    }

    progressBar.addCmd(PageDataDB.GuiSrvIpAddr, PageDataDB.sSN, InBand_Data2);
  }

  public void actionPerformed(ActionEvent e) {

    // Queues two commands for each LUN from 0 to 31 in order, then calls CommandFinsh before the
    // dialog is disposed.
    if (e.getSource() == this.jbOk) {
      for (int i = 0; i < 32; i++) {

        setLunMask(i);
      }

      progressBar.CommandFinsh();
      this.dispose();
    } else if (e.getSource() == this.jbCancel) {
      // Discards the in-memory edits; nothing has been sent since the constructor's read.
      this.dispose();
    } else if (e.getSource() == this.check) {
      if (check.isSelected()) {
        jbOk.setEnabled(true);
      } else {
        jbOk.setEnabled(false);
      }
    } else if (e.getSource() == maskAllLun) {
      // Sets the mask for every port and all 64 LUN indexes, then redraws. A LUN must be selected,
      // or getElementAt(-1) throws.
      for (int j = 1; j <= gen2LinkStatus.getGen2MaxPortNumber(); j++) {
        for (int i = 0; i < 64; i++) {
          maskInfoPage.setMaskInfo(j, i, true);
        }
      }
      LUNMaskLUNInfo lunInfo =
          (LUNMaskLUNInfo) lunListModel.getElementAt(lunList.getSelectedIndex());
      this.updateTable(lunInfo.getLUNNo());
    } else if (e.getSource() == unmaskAllLun) {
      for (int j = 1; j <= gen2LinkStatus.getGen2MaxPortNumber(); j++) {
        for (int i = 0; i < 64; i++) {
          maskInfoPage.setMaskInfo(j, i, false);
        }
      }
      LUNMaskLUNInfo lunInfo =
          (LUNMaskLUNInfo) lunListModel.getElementAt(lunList.getSelectedIndex());
      this.updateTable(lunInfo.getLUNNo());
    } else if (e.getSource() == maskAllPort) {
      // Masks every port for the selected LUN only, then redraws that LUN's port list.
      for (int j = 1; j <= gen2LinkStatus.getGen2MaxPortNumber(); j++) {
        maskInfoPage.setMaskInfo(
            j, ((LUNMaskLUNInfo) lunListModel.getElementAt(lunList.getSelectedIndex())).getLUNNo(), true);
      }
      LUNMaskLUNInfo lunInfo =
          (LUNMaskLUNInfo) lunListModel.getElementAt(lunList.getSelectedIndex());
      this.updateTable(lunInfo.getLUNNo());

    } else if (e.getSource() == unmaskAllPort) {
      // Unmasks every port for the selected LUN only, then redraws that LUN's port list.
      for (int j = 1; j <= gen2LinkStatus.getGen2MaxPortNumber(); j++) {
        maskInfoPage.setMaskInfo(
            j, ((LUNMaskLUNInfo) lunListModel.getElementAt(lunList.getSelectedIndex())).getLUNNo(), false);
      }
      LUNMaskLUNInfo lunInfo =
          (LUNMaskLUNInfo) lunListModel.getElementAt(lunList.getSelectedIndex());
      this.updateTable(lunInfo.getLUNNo());

    } else if (e.getSource() == selectAllLUN) {

      // Builds the indices 0 to size-1 so every LUN gets selected. The selection change makes
      // valueChanged show the lowest LUN's ports; an empty list selects nothing.
      int[] selectedIndices = new int[lunListModel.getSize()];

      for (int i = 0; i < selectedIndices.length; i++) {
        selectedIndices[i] = i;
      }

      lunList.setSelectedIndices(selectedIndices);

    } else if (e.getSource() == selectAllPort) {

      // For each selected LUN, updateTable rebuilds the rows, then each row j is ticked and port
      // j+1 is masked for that LUN. The list therefore ends up showing the last selected LUN.
      Object[] ResourceObject = lunList.getSelectedValues();

      for (int i = 0; i < ResourceObject.length; i++) {
        updateTable(((LUNMaskLUNInfo) ResourceObject[i]).getLUNNo());

        for (int j = 0; j < portListModel.size(); j++) {
          LUNStatus lunStatus = (LUNStatus) portListModel.getElementAt(j);
          lunStatus.setSelected(true);
          maskInfoPage.setMaskInfo(j + 1, ((LUNMaskLUNInfo) ResourceObject[i]).getLUNNo(), true);
        }

      }

      // Selecting every row fires valueChanged, which shows the permission of port 1.
      int[] selectedIndices = new int[portListModel.getSize()];
      for (int i = 0; i < selectedIndices.length; i++) {
        selectedIndices[i] = i;
      }
      portList.setSelectedIndices(selectedIndices);

    } else if (e.getSource() == full_control || e.getSource() == read_only) {
      // Permission is stored per port and LUN, the port number being the row index plus one.
      int idx = portList.getSelectedIndex();
      LUNMaskLUNInfo lunInfo =
          (LUNMaskLUNInfo) lunListModel.getElementAt(lunList.getSelectedIndex());
      int lunNo = lunInfo.getLUNNo();
      ((JRadioButton) e.getSource()).setSelected(true);
      if (e.getSource() == full_control) {
        maskInfoPage.setPremissionsInfo(idx + 1, lunNo, true);
      } else {
        maskInfoPage.setPremissionsInfo(idx + 1, lunNo, false);
      }
    }
    // Runs after the branches above for every event. Only a disk button of jpCtrl matches, and
    // that replaces both lists with the LUNs on that button's array.
    for (int i = 0; i < jpCtrl.jBT.length; i++) {

      if (e.getSource() == this.jpCtrl.jBT[i]) {
        int arrayNo = getjpCtrlSelectArrayNo(i);

        lunListModel.removeAllElements();
        portListModel.removeAllElements();
        full_control.setVisible(false);
        read_only.setVisible(false);

        for (int lunIdx = 0; lunIdx < 64; lunIdx++) {
          String LunMapInfo = PageDataDB.GetLunInfo(PageDataDB.sSN, lunIdx);
          // Each LUN map entry is a hex string: the low four bits give the array number and bits 8
          // and up give the slice number. Example: "203" parses to 0x203, which is array 3, slice
          // 2.
          int lunInfo = Integer.valueOf(LunMapInfo, 16);
          int sliceNo = lunInfo >> 8;// Slice No.

          if ((lunInfo & 0xf) == arrayNo) {
            LUNMaskLUNInfo lun = new LUNMaskLUNInfo();
            lun.setLUNNo(lunIdx);
            lun.setSliceNo(sliceNo);
            // Shifting right by 10 divides the slice size by 1024.
            lun.setSliceSize(
                Integer.valueOf((int) (PageDataDB.GetSliceSize(PageDataDB.sSN, arrayNo, sliceNo) >> 10)));
            lunListModel.addElement(lun);
          }
        }
        // Selecting the first LUN and port fires valueChanged for both, so the port list and radio
        // state are filled before the radios are shown.
        if (lunListModel.getSize() != 0) {
          lunList.setSelectedIndex(0);
          portList.setSelectedIndex(0);
          full_control.setVisible(true);
          read_only.setVisible(true);
        }
      }
    }
  }

  /**
   * for jpController controller 0 Empty 1 array1 2 array2 3 array3 4 array4 other Empty 0
   * 
   * @param targetPort int
   * @return int
   */
  public int getjpCtrlSelectArrayNo(int targetPort) {

    // Reads the array number from the toString of disk button targetPort's icon. Index 0 gives 0;
    // text containing array1 to array4 gives 1 to 4; anything else gives -1. Example: an icon path
    // containing "array2" returns 2.
    int arrayNo = -1;

    String sArrayNo = "Empty";
    if (targetPort != 0) {
      String tempStr = this.jpCtrl.jBT[targetPort].getIcon().toString();
      if (tempStr.indexOf("array1") != -1) {
        sArrayNo = "array1";
        arrayNo = 1;
      } else if (tempStr.indexOf("array2") != -1) {
        sArrayNo = "array2";
        arrayNo = 2;
      } else if (tempStr.indexOf("array3") != -1) {
        sArrayNo = "array3";
        arrayNo = 3;
      } else if (tempStr.indexOf("array4") != -1) {
        sArrayNo = "array4";
        arrayNo = 4;
      } else {
        sArrayNo = "Empty";
        arrayNo = -1;
      }
    } else {
      sArrayNo = "Empty";
      arrayNo = 0;
    }

    return arrayNo;
  }

  /**
   * Key events are ignored; the empty bodies only satisfy KeyListener.
   */
  public void keyPressed(KeyEvent e) {}

  public void keyReleased(KeyEvent e) {}

  public void keyTyped(KeyEvent e) {}

  public void valueChanged(ListSelectionEvent e) {
    // A LUN selection rebuilds the port list for the lowest selected index, since getSelectedIndex
    // returns the first one.
    if (e.getSource() == lunList) {
      if (!lunList.isSelectionEmpty()) {
        LUNMaskLUNInfo lunInfo =
            (LUNMaskLUNInfo) lunListModel.getElementAt(lunList.getSelectedIndex());

        this.updateTable(lunInfo.getLUNNo());
      }
    } else if (e.getSource() == portList) {
      // A port selection copies that port's stored permission for the selected LUN into the
      // radios.
      if (!portList.isSelectionEmpty()) {
        int idx = portList.getSelectedIndex();
        LUNMaskLUNInfo lunInfo =
            (LUNMaskLUNInfo) lunListModel.getElementAt(lunList.getSelectedIndex());
        int lunNo = lunInfo.getLUNNo();

        if (maskInfoPage.getPremissionsInfo(idx + 1, lunNo)) {
          full_control.setSelected(true);
        } else {
          read_only.setSelected(true);
        }
      }
    }
  }

  public void mouseClicked(MouseEvent e) {
    if (e.getSource() == portList) {
      int idx = portList.getSelectedIndex();
      LUNMaskLUNInfo lunInfo =
          (LUNMaskLUNInfo) lunListModel.getElementAt(lunList.getSelectedIndex());
      int lunNo = lunInfo.getLUNNo();

      // a click on the check box area toggles the mask of the port
      if (e.getX() < 20) {
        LUNStatus lunStatus = (LUNStatus) portListModel.getElementAt(idx);
        lunStatus.setSelected(!lunStatus.getSelected());
        maskInfoPage.setMaskInfo(idx + 1, lunNo, lunStatus.getSelected());
      }

      // Every click, on the box or not, refreshes the radios to the stored permission of that
      // port.
      if (maskInfoPage.getPremissionsInfo(idx + 1, lunNo)) {
        full_control.setSelected(true);
      } else {
        read_only.setSelected(true);
      }

      // Repaints the rows so a flipped check box shows at once.
      portList.updateUI();
    }
  }

  /**
   * Only clicks are handled; the other MouseListener methods are empty.
   */
  public void mouseEntered(MouseEvent e) {}

  public void mouseExited(MouseEvent e) {}

  public void mousePressed(MouseEvent e) {}

  public void mouseReleased(MouseEvent e) {}

  /**
   * Hooks the array-and-slice picker so every pick, after the base handling, also refills the LUN
   * list.
   */
  private class jpCtrl2Ext extends jpController2 {

    @Override
    public void jpController2_actionPerformed(ActionEvent e, int selectedArrayNo, int selectedSliceNo) {
      super.jpController2_actionPerformed(e, selectedArrayNo, selectedSliceNo);

      lunListModel.removeAllElements();
      portListModel.removeAllElements();
      full_control.setVisible(false);
      read_only.setVisible(false);

      // Scans all 64 LUN map entries and keeps those on the picked array, carrying the slice, size
      // and alias into each list entry.
      for (int i = 0; i < 64; i++) {
        LUNMapInfo lunMapInfo = this.getLUNMapInfo(i);

        if (this.getSelectedArrayNo() == lunMapInfo.getArrayNo()) {
          lunListModel.addElement(
              new LUNMaskLUNInfo(
                  i,
                  this.getSelectedArrayNo(),
                  lunMapInfo.getSliceNo(),
                  lunMapInfo.getSliceSize(),
                  lunMapInfo.getAlias()));
        }
      }

      // As with the disk picker, selecting row 0 in both lists fills the ports and radio state
      // before the radios are shown.
      if (lunListModel.getSize() != 0) {
        lunList.setSelectedIndex(0);
        portList.setSelectedIndex(0);
        full_control.setVisible(true);
        read_only.setVisible(true);
      }
    }
  }
}
