/*
 * Draws a storage controller's drive bays as clickable buttons on a picture of the controller,
 * next to a description text area and a 32-row, two-column status table. DiskMap places up to
 * PageDataDB.iMaxDisks buttons from the model name and a bay-count code. DiskInit reads each slot
 * from PageDataDB, stores a per-bay state code in iDiskStatus and picks an icon. DiskSetting then
 * handles a click according to iOperation, which selects view, select, clear, expand, slice, LUN
 * mapping, maintain, migrate or remap behaviour. CheckResult turns the current selection into text
 * in jtResult and enables the two OK buttons only when jcCheck is ticked. The combo boxes, slice
 * buttons, radio buttons and slice labels used by those operations are not constructed here, so
 * other code must fill them before the matching iOperation is set.
 */
package velrifen;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

import velrifen.rs1.Customer;

/**
 * Every per-bay array is sized iMaxDisks + 1 and indexed from 1, so a bay number can be used
 * directly as an index. iDiskStatus holds the state codes that DiskInit writes and that
 * DiskSetting and CheckResult test: 16 is a free disk and 32 a free disk the user picked, 3 is a
 * JBOD disk and 19 a marked JBOD, 5 is a locked disk and 21 a marked locked disk, 8 is an array
 * member, 2 is an array disk and 1 is any other slot.
 */
public class jpController extends JPanel {
    //Label
    JLabel[] jlCard = new JLabel[5];//0不用
    //硬碟編號Button
    JButton[] jBT = new JButton[PageDataDB.iMaxDisks + 1];//0不用
    //Button座標
    int[][] iDiskSeat = new int[PageDataDB.iMaxDisks + 1][2];//0不用
    //目前Operation 
    int iOperation = 255;
    //Disk狀態
    int[] iDiskStatus = new int[PageDataDB.iMaxDisks + 1];//0不用
    //上次設定的硬碟編號
    int iLastDiskNo = 0;
    //允許清除Array. Array Info TextArea
    JTextArea jtResult = new JTextArea();
    //允許清除Array. Allow
    JCheckBox jcCheck = new JCheckBox();
    //允許清除Array. Ok
    JButton jbOk = new JButton();
    /**
     * Enabled and disabled together with jbOk at every point in this class, so both buttons always
     * show the same CheckResult outcome.
     */
    JButton jbOk2 = new JButton();

    /**
     * Encodes what the last click hit, derived in DiskSetting from the button's icon. 0 means
     * empty or unknown, 1 to 4 mean arrays 1 to 4, and a JBOD disk gives its bay number plus 8.
     * JBOD disk 3 therefore gives 11. Tests such as "> 0 && < 9" pick out the array range, and "9
     * to iMaxDisks + 8" picks out the JBOD range.
     */
    int iSelectArrayNumber = 0;
    //Description顯示內容(0:硬碟 1:陣列)
    int iShowKind = 0;
    //Expand
    int iExpandDiskNumber = 0;
    /**
     * Not assigned in this class. Migration (case 11) compares it with the number of extra disks
     * requested. With 4 current members, a target of 6 and iAvailableDisk 1, the difference 6 - 4
     * = 2 exceeds 1, so a warning is shown and jcCheck is disabled.
     */
    int iAvailableDisk = 0;
    /**
     * Never constructed here. The expand path calls getItemAt(0) on it, so another class must
     * assign it and give it at least one item before iOperation becomes 3. A first item equal to
     * "N/A" keeps it disabled.
     */
    JComboBox jcExpDiskNumber;
    //Maintain with Array
    JRadioButton[] jrMaintainOperate = new JRadioButton[3];
    //LUN Mark
    JLabel[] jlLUNMark = new JLabel[PageDataDB.iMaxLuns];
    //Mapping LUN
    JComboBox[] jcbLUN = new JComboBox[PageDataDB.iMaxLuns];
    //LUN已更動
    int[] iLUNChanged = new int[PageDataDB.iMaxLuns];
    //Slicing
    int iTCapacity = 0;
    /**
     * Unallocated array capacity in GB while slicing. Case 6 sets it to the capacity minus all
     * existing slice sizes, and SliceInput adds back the old size and subtracts the new size on
     * each edit.
     */
    int iTAvailable = 0;
    //Slicing
    JButton[] jbSlices = new JButton[PageDataDB.iMaxSlices];
    //array已Commit,或Slice Size已更動
    int[] iSliceChanged = new int[PageDataDB.iMaxSlices];
    /**
     * Shows the array's total capacity in GB, written by case 6 of DiskSetting.
     */
    JLabel jlCapacity = new JLabel();
    /**
     * Shows the remaining unallocated GB. Case 6 rewrites it on each array click, and SliceInput
     * rewrites it after each changed slice.
     */
    JLabel jlAvailable = new JLabel();
    
    //Migrate
    int iOrgDiskMember=0;
    /**
     * Target member count for migration, set elsewhere. Case 11 auto-selects free disks until the
     * member count plus the new picks reaches this value.
     */
    int iMigrateDiskNumber = 0;
    /**
     * Running total in case 11: it starts at the current member count and grows by one for each
     * free disk marked for migration.
     */
    int iMigrateTotal=0;

    /**
     * Uses a null layout, so every child, including the bay buttons, is placed only by setBounds
     * from the iDiskSeat coordinates.
     */
    JPanel jpCtrl = new JPanel();
    /**
     * Left-aligned flow with a 2 px vertical gap, set in jbInit, so the control panel and the
     * description panel sit side by side.
     */
    FlowLayout flowLayout1 = new FlowLayout();
    /**
     * Holds both jtDescription and jspStatus. Only one of them is meant to be visible: view mode
     * (iOperation 0) hides the text and shows the table.
     */
    JPanel jpDescription = new JPanel();
    /**
     * Controller picture. DiskMap sets its icon per model, or the localized "controller" text when
     * no model matches.
     */
    JLabel jlCtrl = new JLabel();
    /**
     * Scroll pane around jtStatus. It stays hidden until DiskInit runs with iOperation 0.
     */
    JScrollPane jspStatus;
    /**
     * Table of information/value rows for the clicked array or disk. A column-1 cell may hold a
     * JProgressBar instead of text.
     */
    JTable jtStatus;
    /**
     * Non-editable model, fixed at 32 rows in jbInit. The clearing loops in DiskInit and
     * DiskSetting assume rows 0 to 31 exist.
     */
    DefaultTableModel dmStatus;
    //一般renderer
    javax.swing.table.TableCellRenderer CtmRenderer1 = new CustomRenderer1();
    //內含Component的renderer
    JComponentCellRenderer CtmCmpRenderer2 = new JComponentCellRenderer();
    /**
     * Registered for JComponent.class together with CtmCmpRenderer2 whenever a progress bar is
     * placed in the table.
     */
    JComponentCellEditor CtmCellEditor1 = new JComponentCellEditor();
    /**
     * Free-text description shown in the operation modes (iOperation other than 0). DiskSetting
     * rewrites it on each click with the drive number, model, revision and capacity.
     */
    JTextArea jtDescription = new JTextArea();
    FlowLayout flowLayout2 = new FlowLayout();
    /**
     * Labels for the slice rows. The elements are not created here. Case 6 writes jLabel[j] for j
     * up to iMaxSlices - 1, so iMaxSlices must not exceed 16 and the labels must be assigned
     * beforehand.
     */
    JLabel[] jLabel = new JLabel[ 16];

    /**
     * The panel is built entirely in jbInit. Any exception there is only printed, so a failure
     * leaves a partly built panel rather than stopping construction.
     */
    public jpController() {
        try {
            // Creates the layout and the bay buttons, then calls DiskMap("") so every bay button
            // starts hidden.
            jbInit();
        } catch (Exception e) {
            // The exception is printed and swallowed, so the caller still receives the object.
            e.printStackTrace();
        }
    }

    /**
     * Assembles both sub-panels and the status table, creates one button per bay, wires each
     * button to its bay number, and finally lays out an empty controller. The buttons must be
     * added to jpCtrl before DiskMap runs, because DiskMap only moves them and toggles their
     * visibility.
     */
    private void jbInit() throws Exception {
        this.setLayout(flowLayout1);
        jpCtrl.setBorder(null);
        jpCtrl.setPreferredSize(new Dimension(300, 260));
        // A null layout is required because DiskMap positions every bay button with absolute
        // setBounds calls.
        jpCtrl.setLayout(null);
        // The 200 px preferred height is smaller than the 260 px control panel, so the outer
        // FlowLayout may clip the lower rows unless the parent gives the panel more room.
        this.setPreferredSize(new Dimension(600, 200));
        jpDescription.setBorder(null);
        jpDescription.setPreferredSize(new Dimension(340, 240));
        jpDescription.setLayout(flowLayout2);
        jlCtrl.setOpaque(false);
        jlCtrl.setForeground(Color.magenta);
        jlCtrl.setBorder(null);
        jlCtrl.setPreferredSize(new Dimension(120, 50));
        jlCtrl.setHorizontalAlignment(SwingConstants.CENTER);
        jlCtrl.setHorizontalTextPosition(SwingConstants.CENTER);
        jlCtrl.setIcon(null);
        jlCtrl.setBounds(new Rectangle(40, 0, 190, 59));
        flowLayout1.setAlignment(FlowLayout.LEFT);
        flowLayout1.setVgap(2);
        jtDescription.setOpaque(false);
        jtDescription.setBorder(null);
        jtDescription.setPreferredSize(new Dimension(300, 190));
        jtDescription.setEditable(false);
        jtDescription.setText("");
        flowLayout2.setHgap(2);
        flowLayout2.setVgap(0);
        //Control Label
        jpCtrl.add(jlCtrl);
        // Index 0 is skipped, matching the "0 unused" convention. Only four side labels exist,
        // because the card layout in DiskMap shows at most four of them.
        for (int i=1; i<=4; i++){
            jlCard[i] = new JLabel();
            jpCtrl.add(jlCard[i]);
            jlCard[i].setVisible(false);
            jlCard[i].setHorizontalAlignment(SwingConstants.LEFT);
            jlCard[i].setHorizontalTextPosition(SwingConstants.RIGHT);
        }
        // Index 0 is created and added too, so jBT[0] exists. The positioning, listener and
        // visibility loops only cover 1 to iMaxDisks.
        for (int i = 0; i < jBT.length; i++) {
            jBT[i] = new JButton();
            jpCtrl.add(jBT[i]);
        }
        // The control panel is added first so that it sits left of the description panel in the
        // left-aligned FlowLayout.
        this.add(jpCtrl, null);
        this.add(jpDescription);
        //Array狀態
        jspStatus = new JScrollPane();
        String[] columnNames = {"Information", "Value"};
        // Every cell is read-only, so rows change only through setValueAt calls made from this
        // class.
        dmStatus = new DefaultTableModel(columnNames, 0) {
            public boolean isCellEditable(int Row, int Column) {
                return false;
            }
        };
        // This JTable subclass chooses renderers and editors by the class of each cell's value,
        // which lets one column hold both strings and progress bars.
        jtStatus = new JTable(dmStatus) {

            // A column-level renderer wins if one is set. Otherwise, for an Object column, the
            // value's runtime class is used. JTable's getDefaultRenderer walks up superclasses, so
            // a JProgressBar reaches the JComponent.class renderer and a String falls back to the
            // Object.class renderer CtmRenderer1.
            public TableCellRenderer getCellRenderer(int row, int column) {
                TableCellRenderer tmpRenderer;
                tmpRenderer = getColumnModel().getColumn(column).getCellRenderer();
                if (tmpRenderer == null) {
                    Class tmpClass = getColumnClass(column);
                    // A null cell keeps Object.class, so cleared rows are drawn by the ordinary
                    // renderer.
                    if (tmpClass.equals(Object.class) && (getValueAt(row, column) != null)) {
                        tmpClass = getValueAt(row, column).getClass();
                    }

                    // When nothing is registered for the exact class, the lookup continues with
                    // its superclass, which is how JProgressBar finds CtmCmpRenderer2.
                    tmpRenderer = getDefaultRenderer(tmpClass);

                }
                return tmpRenderer;
            }

            // Applies the same per-value class lookup to editors, so JComponent cells resolve to
            // CtmCellEditor1 once it is registered. The model still reports every cell as not
            // editable.
            public TableCellEditor getCellEditor(int row, int column) {
                TableCellEditor tmpEditor;
                tmpEditor = getColumnModel().getColumn(column).getCellEditor();
                if (tmpEditor == null) {
                    Class tmpClass = getColumnClass(column);
                    if (tmpClass.equals(Object.class) && (getValueAt(row, column) != null)) {
                        tmpClass = getValueAt(row, column).getClass();
                    }
                    tmpEditor = getDefaultEditor(tmpClass);
                }

                return tmpEditor;
            }

            public Component getTableCellRendererComponent(JTable table, Object obj, boolean bool, boolean bool1, int i, int j) {
                return (JComponent) obj;
            }
        };
        // Horizontal scrolling is off and the vertical bar is always shown, so the 330 px width
        // must fit both column widths.
        jspStatus.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        jspStatus.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
        jspStatus.setBorder(BorderFactory.createEtchedBorder());
        jspStatus.setPreferredSize(new Dimension(330, 225));
        jspStatus.setBounds(new Rectangle(5, 5, 330, 225));
        jpDescription.add(jtDescription);
        jpDescription.add(jspStatus, "jspStatus");
        jspStatus.getViewport().add(jtStatus);
        // A preferred height of 512 px is well above the 225 px viewport, which keeps the vertical
        // scroll bar usable for all 32 rows.
        jtStatus.setPreferredSize(new Dimension(330, 512)); //行數決定是否顯示卷軸
        jtStatus.setBounds(new Rectangle(5, 5, 335, 517));
        jtStatus.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION); //單row select
        // Fixes the table at 32 empty rows. The view code writes into rows by index and never adds
        // rows, so content beyond row 31 would throw.
        dmStatus.setRowCount(32);
        jtStatus.setShowGrid(false);
        jtStatus.setGridColor(new Color(217, 217, 217));
        jtStatus.setShowVerticalLines(true);
        jtStatus.getTableHeader().setReorderingAllowed(false);
        // Plain cells use CtmRenderer1. DiskSetting re-registers this after each progress bar so
        // that text cells keep this renderer.
        jtStatus.setDefaultRenderer(Object.class, CtmRenderer1);
        //設定欄寛
        jtStatus.getColumnModel().getColumn(0).setPreferredWidth(180);
        jtStatus.getColumnModel().getColumn(1).setPreferredWidth(400);

        // The table stays hidden until DiskInit runs in view mode (iOperation 0). That path also
        // hides jtDescription.
        jspStatus.setVisible(false);
        jpDescription.setVisible(true);

        // 255 matches no case in the DiskInit or DiskSetting switches, so clicks do nothing
        // operation-specific until other code sets iOperation.
        iOperation = 255;
        //控制盤上各硬碟Icon
        for (int i = 1; i <= PageDataDB.iMaxDisks; i++) {
            // Each adapter is given its own bay number i, so jbDisk_actionPerformed learns which
            // bay was clicked without inspecting the event source.
            jBT[i].addActionListener(new jpController_jbDisk_actionAdapter(this, i));

            iDiskStatus[i] = 0;
            jBT[i].setVisible(false);
        }
        // With an empty serial, DiskMap takes the branch that hides every bay button, so nothing
        // is clickable before a controller is loaded.
        DiskMap(""); //控制台硬碟位置

    }

    //========================================================================
    public void jbDisk_actionPerformed(ActionEvent e, int i) {
        // The event itself is ignored; only the bay index bound when the adapter was created is
        // forwarded to DiskSetting.
        DiskSetting(i);
    }

    //========================================================================
    public void DiskMap(String sCtrlSN) { //控制台硬碟位置
        // Reads the trimmed model name, a bay-count code and a backplane ID for this serial, and
        // chooses the picture and per-bay coordinates from them. The bay-count code is not a
        // count: the visibility switch below maps 0 to 4 bays, 1 to 8, 2 to 12, 3 to 16 and 5 to
        // 24. The method also resets every button's icon to imgDisk1, so DiskInit must set state
        // icons after calling it.
        String sCtrlModelName = PageDataDB.GetModelName(sCtrlSN).trim();
        // Only the codes 0, 1, 2, 3 and 5 are handled by the visibility switch. Any other code
        // leaves each button's current visibility as it was.
        int iMaxNumbers = PageDataDB.GetBayNumber(sCtrlSN);
        // Only the 61020 branch uses this ID. Other branches that need a backplane ID query
        // PageDataDB.sSN directly.
        int iControllerId = PageDataDB.GetBackPlanID(sCtrlSN);
        int iBtX1 = 0;
        int iBtX2 = 0;
        int iBtX3 = 0;
        int iBtX4 = 0;
        int iBtY = 0;
        int iBtYDist = 0;

        // Clears the picture and all four side labels first, so a branch that sets no icon or
        // hides the labels leaves nothing from the previous controller.
        jlCtrl.setIcon(null);
        for (int iTmp=1; iTmp <=4; iTmp++){
            jlCard[iTmp].setIcon(null);
            jlCard[iTmp].setText(null);
            jlCard[iTmp].setVisible(false);
        }

        //61000系列
        if (sCtrlModelName.equals("61000") || sCtrlModelName.equals("61010")) {
            jlCtrl.setBounds(new Rectangle(40, 2, 190, 80));
            jlCtrl.setText("");
            jlCtrl.setIcon(null);
            iBtX1 = 10;
            iBtX2 = 80;
            iBtX3 = 150;
            iBtX4 = 220;
            iBtY = 80;
            iBtYDist = 0;

            // Picks both the picture and the gap from the bay-count code and the heat-sink flag.
            // For code 5, and for any unlisted code, the icon stays null from the reset above.
            switch (iMaxNumbers) {
                case 0:
                    if (PageDataDB.IsHeatSink(sCtrlSN) == 0) {
                        jlCtrl.setIcon(PageDataDB.imgCtrl_ACS_61000_4);
                    } else {
                        jlCtrl.setIcon(PageDataDB.imgCtrl_ACS_61000_4_H);
                    }
                    iBtYDist = 20;
                    break;
                case 1:
                    if (PageDataDB.IsHeatSink(sCtrlSN) == 0) {
                        jlCtrl.setIcon(PageDataDB.imgCtrl_ACS_61000_8);
                    } else {
                        jlCtrl.setIcon(PageDataDB.imgCtrl_ACS_61000_8_H);
                    }
                    iBtYDist = 15;
                    break;
                case 2:
                    if (PageDataDB.IsHeatSink(sCtrlSN) == 0) {
                        jlCtrl.setIcon(PageDataDB.imgCtrl_ACS_61010_12);
                    } else {
                        jlCtrl.setIcon(PageDataDB.imgCtrl_ACS_61010_12_H);
                    }
                    iBtYDist = 10;
                    break;
                case 3:
                    if (PageDataDB.IsHeatSink(sCtrlSN) == 0) {
                        jlCtrl.setIcon(PageDataDB.imgCtrl_ACS_61010_16);
                    } else {
                        jlCtrl.setIcon(PageDataDB.imgCtrl_ACS_61010_16_H);
                    }
                    iBtYDist = 5;
                    break;
                // Code 5 packs six rows with no extra gap: y = 80, 107, 134 and onward in steps of
                // 27.
                case 5:
                    iBtYDist = 0;
                    break;
            } //switch(iMaxNumbers)

            //每列間距加上iBtYDist
            iDiskSeat[1][0] = iBtX1;
            iDiskSeat[1][1] = iBtY + iBtYDist;
            iDiskSeat[2][0] = iBtX2;
            iDiskSeat[2][1] = iBtY + iBtYDist;
            iDiskSeat[3][0] = iBtX3;
            iDiskSeat[3][1] = iBtY + iBtYDist;
            iDiskSeat[4][0] = iBtX4;
            iDiskSeat[4][1] = iBtY + iBtYDist;

            iDiskSeat[5][0] = iBtX1;
            // The gap multiplier equals the row number, so each row adds one more iBtYDist than
            // the row above.
            iDiskSeat[5][1] = iBtY + iBtYDist * 2 + 27;
            iDiskSeat[6][0] = iBtX2;
            iDiskSeat[6][1] = iBtY + iBtYDist * 2 + 27;
            iDiskSeat[7][0] = iBtX3;
            iDiskSeat[7][1] = iBtY + iBtYDist * 2 + 27;
            iDiskSeat[8][0] = iBtX4;
            iDiskSeat[8][1] = iBtY + iBtYDist * 2 + 27;

            iDiskSeat[9][0] = iBtX1;
            iDiskSeat[9][1] = iBtY + iBtYDist * 3 + 27 + 27;
            iDiskSeat[10][0] = iBtX2;
            iDiskSeat[10][1] = iBtY + iBtYDist * 3 + 27 + 27;
            iDiskSeat[11][0] = iBtX3;
            iDiskSeat[11][1] = iBtY + iBtYDist * 3 + 27 + 27;
            iDiskSeat[12][0] = iBtX4;
            iDiskSeat[12][1] = iBtY + iBtYDist * 3 + 27 + 27;

            iDiskSeat[13][0] = iBtX1;
            iDiskSeat[13][1] = iBtY + iBtYDist * 4 + 27 + 27 + 27;
            iDiskSeat[14][0] = iBtX2;
            iDiskSeat[14][1] = iBtY + iBtYDist * 4 + 27 + 27 + 27;
            iDiskSeat[15][0] = iBtX3;
            iDiskSeat[15][1] = iBtY + iBtYDist * 4 + 27 + 27 + 27;
            iDiskSeat[16][0] = iBtX4;
            iDiskSeat[16][1] = iBtY + iBtYDist * 4 + 27 + 27 + 27;

            iDiskSeat[17][0] = iBtX1;
            iDiskSeat[17][1] = iBtY + iBtYDist * 5 + 27 + 27 + 27 + 27;
            iDiskSeat[18][0] = iBtX2;
            iDiskSeat[18][1] = iBtY + iBtYDist * 5 + 27 + 27 + 27 + 27;
            iDiskSeat[19][0] = iBtX3;
            iDiskSeat[19][1] = iBtY + iBtYDist * 5 + 27 + 27 + 27 + 27;
            iDiskSeat[20][0] = iBtX4;
            iDiskSeat[20][1] = iBtY + iBtYDist * 5 + 27 + 27 + 27 + 27;

            iDiskSeat[21][0] = iBtX1;
            iDiskSeat[21][1] = iBtY + iBtYDist * 6 + 27 + 27 + 27 + 27 + 27;
            iDiskSeat[22][0] = iBtX2;
            iDiskSeat[22][1] = iBtY + iBtYDist * 6 + 27 + 27 + 27 + 27 + 27;
            iDiskSeat[23][0] = iBtX3;
            iDiskSeat[23][1] = iBtY + iBtYDist * 6 + 27 + 27 + 27 + 27 + 27;
            iDiskSeat[24][0] = iBtX4;
            iDiskSeat[24][1] = iBtY + iBtYDist * 6 + 27 + 27 + 27 + 27 + 27;

            //RAID Card (Heat Sink)
        } else if (sCtrlModelName.equals("RAID Card") && PageDataDB.IsHeatSink(sCtrlSN) == 1) {
            // This branch adds four side labels (one icon for the first row, another for rows 2 to
            // 4) at x = 3, with the bays placed to their right. iBtY starts at 75 + 10 = 85 and
            // steps by 10 + 27 = 37, so the rows sit at 85, 122, 159, 196, 233 and 270. Rows 5 and
            // 6 have no side label.
            jlCtrl.setBounds(new Rectangle(40, 2, 190, 80));
            jlCtrl.setIcon(PageDataDB.imgCtrl_62000_CalDigit_16);
            jlCtrl.setText("");
            iBtX1 = 52;
            iBtX2 = 110;
            iBtX3 = 168;
            iBtX4 = 226;
            iBtYDist = 10;
            iBtY = 75 + iBtYDist;

            jlCard[1].setIcon(PageDataDB.imgCtrl_62000_CalDigit_16_SS1);
            jlCard[1].setBounds(new Rectangle(3, iBtY, 51, 35));
            jlCard[1].setVisible(true);
            iDiskSeat[1][0] = iBtX1;
            iDiskSeat[1][1] = iBtY;
            iDiskSeat[2][0] = iBtX2;
            iDiskSeat[2][1] = iBtY;
            iDiskSeat[3][0] = iBtX3;
            iDiskSeat[3][1] = iBtY;
            iDiskSeat[4][0] = iBtX4;
            iDiskSeat[4][1] = iBtY;

            iBtY = iBtY + iBtYDist + 27;
            jlCard[2].setIcon(PageDataDB.imgCtrl_62000_CalDigit_16_SS2);
            jlCard[2].setBounds(new Rectangle(3, iBtY, 51, 35));
            jlCard[2].setVisible(true);
            iDiskSeat[5][0] = iBtX1;
            iDiskSeat[5][1] = iBtY;
            iDiskSeat[6][0] = iBtX2;
            iDiskSeat[6][1] = iBtY;
            iDiskSeat[7][0] = iBtX3;
            iDiskSeat[7][1] = iBtY;
            iDiskSeat[8][0] = iBtX4;
            iDiskSeat[8][1] = iBtY;

            iBtY = iBtY + iBtYDist + 27;
            jlCard[3].setIcon(PageDataDB.imgCtrl_62000_CalDigit_16_SS2);
            jlCard[3].setBounds(new Rectangle(3, iBtY, 51, 35));
            jlCard[3].setVisible(true);
            iDiskSeat[9][0] = iBtX1;
            iDiskSeat[9][1] = iBtY;
            iDiskSeat[10][0] = iBtX2;
            iDiskSeat[10][1] = iBtY;
            iDiskSeat[11][0] = iBtX3;
            iDiskSeat[11][1] = iBtY;
            iDiskSeat[12][0] = iBtX4;
            iDiskSeat[12][1] = iBtY;

            iBtY = iBtY + iBtYDist + 27;
            jlCard[4].setIcon(PageDataDB.imgCtrl_62000_CalDigit_16_SS2);
            jlCard[4].setBounds(new Rectangle(3, iBtY, 51, 35));
            jlCard[4].setVisible(true);
            iDiskSeat[13][0] = iBtX1;
            iDiskSeat[13][1] = iBtY;
            iDiskSeat[14][0] = iBtX2;
            iDiskSeat[14][1] = iBtY;
            iDiskSeat[15][0] = iBtX3;
            iDiskSeat[15][1] = iBtY;
            iDiskSeat[16][0] = iBtX4;
            iDiskSeat[16][1] = iBtY;

            iBtY = iBtY + iBtYDist + 27;
            iDiskSeat[17][0] = iBtX1;
            iDiskSeat[17][1] = iBtY;
            iDiskSeat[18][0] = iBtX2;
            iDiskSeat[18][1] = iBtY;
            iDiskSeat[19][0] = iBtX3;
            iDiskSeat[19][1] = iBtY;
            iDiskSeat[20][0] = iBtX4;
            iDiskSeat[20][1] = iBtY;

            iBtY = iBtY + iBtYDist + 27;
            iDiskSeat[21][0] = iBtX1;
            iDiskSeat[21][1] = iBtY;
            iDiskSeat[22][0] = iBtX2;
            iDiskSeat[22][1] = iBtY;
            iDiskSeat[23][0] = iBtX3;
            iDiskSeat[23][1] = iBtY;
            iDiskSeat[24][0] = iBtX4;
            iDiskSeat[24][1] = iBtY;

            //ACS_61020
        } else if (sCtrlModelName.equals("61020")) {
            // Single vertical column at x = 165; the other three x values are set but not used
            // here. The picture comes from the backplane ID. An ID not listed leaves the icon null
            // from the reset at the top.
            iBtX1 = 10;
            iBtX2 = 40;
            iBtX3 = 165;
            iBtX4 = 180;
            jlCtrl.setBounds(new Rectangle(5, 15, 140, 200));
            jlCtrl.setText("");
            switch (iControllerId) {
                case 4:
                    jlCtrl.setIcon(PageDataDB.imgCtrl_ACS_61020_4);
                    break;
                case 13:
                    jlCtrl.setIcon(PageDataDB.imgCtrl_ACS_61020_8);
                    break;
                case 20:
                    jlCtrl.setIcon(PageDataDB.imgCtrl_ACS_61020_4_A);
                    break;
                case 36:
                    jlCtrl.setIcon(PageDataDB.imgCtrl_ACS_61020_4_B);
                    break;
                case 52:
                    jlCtrl.setIcon(PageDataDB.imgCtrl_ACS_61020_4_2);
                    break;
                case 254:
                    jlCtrl.setIcon(PageDataDB.imgCtrl_ACS_61020_8_Off);
                    break;
                case 255:
                    jlCtrl.setIcon(PageDataDB.imgCtrl_ACS_61020_4_Off);
                    break;
            } //switch(iControllerId)
            // Code 0 gives four seats starting at y = 52, 27 px apart. Any other code gives eight
            // seats from y = 2 with an extra 5 px before seat 5, which puts seat 5 at 2 + 4·27 + 5
            // = 115.
            switch (iMaxNumbers) {
                case 0:
                    jlCtrl.setBounds(new Rectangle(5, 15, 140, 200));
                    jlCtrl.setText("");
                    iBtY = 25 + 27;
                    iDiskSeat[1][0] = iBtX3;
                    iDiskSeat[1][1] = iBtY;
                    iDiskSeat[2][0] = iBtX3;
                    iDiskSeat[2][1] = iBtY + 27;
                    iDiskSeat[3][0] = iBtX3;
                    iDiskSeat[3][1] = iBtY + 27 + 27;
                    iDiskSeat[4][0] = iBtX3;
                    iDiskSeat[4][1] = iBtY + 27 + 27 + 27;
                    break;
                default:
                    jlCtrl.setBounds(new Rectangle(5, 15, 140, 200));
                    jlCtrl.setText("");

                    iBtY = 2;
                    iDiskSeat[1][0] = iBtX3;
                    iDiskSeat[1][1] = iBtY;
                    iDiskSeat[2][0] = iBtX3;
                    iDiskSeat[2][1] = iBtY + 27;
                    iDiskSeat[3][0] = iBtX3;
                    iDiskSeat[3][1] = iBtY + 27 + 27;
                    iDiskSeat[4][0] = iBtX3;
                    iDiskSeat[4][1] = iBtY + 27 + 27 + 27;

                    iDiskSeat[5][0] = iBtX3;
                    iDiskSeat[5][1] = iBtY + 27 + 27 + 27 + 27 + 5;
                    iDiskSeat[6][0] = iBtX3;
                    iDiskSeat[6][1] = iBtY + 27 + 27 + 27 + 27 + 27 + 5;
                    iDiskSeat[7][0] = iBtX3;
                    iDiskSeat[7][1] = iBtY + 27 + 27 + 27 + 27 + 27 + 27 + 5;
                    iDiskSeat[8][0] = iBtX3;
                    iDiskSeat[8][1] = iBtY + 27 + 27 + 27 + 27 + 27 + 27 + 27 + 5;

                    break;
            }

            //SA-3378S/AS-110E-T/BE800-T
        } else if (sCtrlModelName.equals("SA-3378S") || sCtrlModelName.equals("AS-110E-T") || sCtrlModelName.equals("BE800-T")) {

            // Same eight-seat single column at x = 165 as the 61020 default case. The extra 5 px
            // before seat 5 separates the two groups of four.
            iBtX1 = 10;
            iBtX2 = 40;
            iBtX3 = 165;
            iBtX4 = 180;

            jlCtrl.setBounds(new Rectangle(5, 15, 140, 200));
            if (sCtrlModelName.equals("BE800-T")) {
                jlCtrl.setIcon(PageDataDB.imgCtrl_UIT_62000_T_8);
            } else {
                jlCtrl.setIcon(PageDataDB.imgCtrl_62000_SA_3378S);
            }
            jlCtrl.setText("");

            iBtY = 2;
            iBtYDist = 0;

            iDiskSeat[1][0] = iBtX3;
            iDiskSeat[1][1] = iBtY;
            iDiskSeat[2][0] = iBtX3;
            iDiskSeat[2][1] = iBtY + 27;
            iDiskSeat[3][0] = iBtX3;
            iDiskSeat[3][1] = iBtY + 27 + 27;
            iDiskSeat[4][0] = iBtX3;
            iDiskSeat[4][1] = iBtY + 27 + 27 + 27;

            iDiskSeat[5][0] = iBtX3;
            iDiskSeat[5][1] = iBtY + 27 + 27 + 27 + 27 + 5;
            iDiskSeat[6][0] = iBtX3;
            iDiskSeat[6][1] = iBtY + 27 + 27 + 27 + 27 + 27 + 5;
            iDiskSeat[7][0] = iBtX3;
            iDiskSeat[7][1] = iBtY + 27 + 27 + 27 + 27 + 27 + 27 + 5;
            iDiskSeat[8][0] = iBtX3;
            iDiskSeat[8][1] = iBtY + 27 + 27 + 27 + 27 + 27 + 27 + 27 + 5;

        } else if (sCtrlModelName.equals("DzStor Pro")) {
            // Positions are set only when the backplane ID of PageDataDB.sSN is 13. Otherwise
            // iDiskSeat keeps the coordinates from the previous DiskMap call and the picture stays
            // null.
            if (PageDataDB.GetBackPlanID(PageDataDB.sSN) == 13) {
                jlCtrl.setBounds(new Rectangle(5, 15, 140, 200));
                jlCtrl.setIcon(PageDataDB.imgCtrl_Dazzle_DzStorPro);
                jlCtrl.setText("");

                iBtX1 = 10;
                iBtX2 = 40;
                iBtX3 = 165;
                iBtX4 = 180;
                iBtY = 2;
                iDiskSeat[1][0] = iBtX3;
                iDiskSeat[1][1] = iBtY;
                iDiskSeat[2][0] = iBtX3;
                iDiskSeat[2][1] = iBtY + 27;
                iDiskSeat[3][0] = iBtX3;
                iDiskSeat[3][1] = iBtY + 27 + 27;
                iDiskSeat[4][0] = iBtX3;
                iDiskSeat[4][1] = iBtY + 27 + 27 + 27;

                iDiskSeat[5][0] = iBtX3;
                iDiskSeat[5][1] = iBtY + 27 + 27 + 27 + 27 + 5;
                iDiskSeat[6][0] = iBtX3;
                iDiskSeat[6][1] = iBtY + 27 + 27 + 27 + 27 + 27 + 5;
                iDiskSeat[7][0] = iBtX3;
                iDiskSeat[7][1] = iBtY + 27 + 27 + 27 + 27 + 27 + 27 + 5;
                iDiskSeat[8][0] = iBtX3;
                iDiskSeat[8][1] = iBtY + 27 + 27 + 27 + 27 + 27 + 27 + 27 + 5;
            }

        } else if (sCtrlModelName.equals("SA-4378S") || sCtrlModelName.equals("AS-110E") || sCtrlModelName.equals("STARSAS8") || sCtrlModelName.equals("BE800-R") || sCtrlModelName.equals("ACS-62000")) {
            // Three-column layout numbered down the columns: seats 1 to 3 at x = 45, seats 4 to 6
            // at x = 185, and seats 7 and 8 in the middle column (x = 115) on rows 2 and 3 only.
            // With code 1 (gap 15), the rows fall at y = 78, 120 and 162. A code not listed leaves
            // the gap 0.
            jlCtrl.setBounds(new Rectangle(45, 2, 190, 59));
            if (sCtrlModelName.equals("BE800-R")) {
                jlCtrl.setIcon(PageDataDB.imgCtrl_UIT_62000_R_8);
            } else if (sCtrlModelName.equals("ACS-62000")) {
                jlCtrl.setIcon(PageDataDB.imgCtrl_62000_CalDigit_R_S);
            } else {
                jlCtrl.setIcon(PageDataDB.imgCtrl_62000_SA_4378S);
            }
            jlCtrl.setText("");

            iBtX1 = 45;
            iBtX2 = 115;
            iBtX3 = 185;
            iBtY = 63;

            switch (iMaxNumbers) {
                case 0:
                    iBtYDist = 20;
                    break;
                case 1:
                    iBtYDist = 15;
                    break;
                case 2:
                    iBtYDist = 10;
                    break;
                case 3:
                    iBtYDist = 5;
                    break;
                case 5:
                    iBtYDist = 0;
                    break;
            } //switch(iMaxNumbers)
            iDiskSeat[1][0] = iBtX1;
            iDiskSeat[1][1] = iBtY + iBtYDist;
            iDiskSeat[4][0] = iBtX3;
            iDiskSeat[4][1] = iBtY + iBtYDist;
            iDiskSeat[2][0] = iBtX1;
            iDiskSeat[2][1] = iBtY + iBtYDist + iBtYDist + 27;
            iDiskSeat[5][0] = iBtX3;
            iDiskSeat[5][1] = iBtY + iBtYDist + iBtYDist + 27;
            iDiskSeat[7][0] = iBtX2;
            iDiskSeat[7][1] = iBtY + iBtYDist + iBtYDist + 27;
            iDiskSeat[3][0] = iBtX1;
            iDiskSeat[3][1] = iBtY + iBtYDist + iBtYDist + 27 + iBtYDist + 27;
            iDiskSeat[6][0] = iBtX3;
            iDiskSeat[6][1] = iBtY + iBtYDist + iBtYDist + 27 + iBtYDist + 27;
            iDiskSeat[8][0] = iBtX2;
            iDiskSeat[8][1] = iBtY + iBtYDist + iBtYDist + 27 + iBtYDist + 27;

        } else if (sCtrlModelName.equals("Trusty RAID EX-T") || sCtrlModelName.equals("A08S-PS")) {
            // Single-column eight-seat layout again, at x = 165 from y = 2, with the 5 px break
            // before seat 5. Only the picture differs between the two model names.
            jlCtrl.setBounds(new Rectangle(5, 15, 140, 200));
            if (sCtrlModelName.equals("Trusty RAID EX-T")) {
                jlCtrl.setIcon(PageDataDB.imgCtrl_Yano_SA_3378S);
            } else {
                jlCtrl.setIcon(PageDataDB.imgCtrl_ACS_A08S_PS);
            }
            jlCtrl.setText("");

            iBtX1 = 10;
            iBtX2 = 40;
            iBtX3 = 165;
            iBtX4 = 180;
            iBtY = 2;
            iDiskSeat[1][0] = iBtX3;
            iDiskSeat[1][1] = iBtY;
            iDiskSeat[2][0] = iBtX3;
            iDiskSeat[2][1] = iBtY + 27;
            iDiskSeat[3][0] = iBtX3;
            iDiskSeat[3][1] = iBtY + 27 + 27;
            iDiskSeat[4][0] = iBtX3;
            iDiskSeat[4][1] = iBtY + 27 + 27 + 27;

            iDiskSeat[5][0] = iBtX3;
            iDiskSeat[5][1] = iBtY + 27 + 27 + 27 + 27 + 5;
            iDiskSeat[6][0] = iBtX3;
            iDiskSeat[6][1] = iBtY + 27 + 27 + 27 + 27 + 27 + 5;
            iDiskSeat[7][0] = iBtX3;
            iDiskSeat[7][1] = iBtY + 27 + 27 + 27 + 27 + 27 + 27 + 5;
            iDiskSeat[8][0] = iBtX3;
            iDiskSeat[8][1] = iBtY + 27 + 27 + 27 + 27 + 27 + 27 + 27 + 5;

        } else if (sCtrlModelName.equals("Trusty RAID EX-R")) {
            // Same three-column arrangement and gap table as the earlier three-column branch, with
            // a different picture.
            jlCtrl.setBounds(new Rectangle(45, 2, 190, 59));
            jlCtrl.setIcon(PageDataDB.imgCtrl_Yano_SA_4378S);
            jlCtrl.setText("");

            iBtX1 = 45;
            iBtX2 = 115;
            iBtX3 = 185;
            iBtY = 63;

            switch (iMaxNumbers) {
                case 0:
                    iBtYDist = 20;
                    break;
                case 1:
                    iBtYDist = 15;
                    break;
                case 2:
                    iBtYDist = 10;
                    break;
                case 3:
                    iBtYDist = 5;
                    break;
                case 5:
                    iBtYDist = 0;
                    break;
            } //switch(iMaxNumbers)
            iDiskSeat[1][0] = iBtX1;
            iDiskSeat[1][1] = iBtY + iBtYDist;
            iDiskSeat[4][0] = iBtX3;
            iDiskSeat[4][1] = iBtY + iBtYDist;
            iDiskSeat[2][0] = iBtX1;
            iDiskSeat[2][1] = iBtY + iBtYDist + iBtYDist + 27;
            iDiskSeat[5][0] = iBtX3;
            iDiskSeat[5][1] = iBtY + iBtYDist + iBtYDist + 27;
            iDiskSeat[7][0] = iBtX2;
            iDiskSeat[7][1] = iBtY + iBtYDist + iBtYDist + 27;
            iDiskSeat[3][0] = iBtX1;
            iDiskSeat[3][1] = iBtY + iBtYDist + iBtYDist + 27 + iBtYDist + 27;
            iDiskSeat[6][0] = iBtX3;
            iDiskSeat[6][1] = iBtY + iBtYDist + iBtYDist + 27 + iBtYDist + 27;
            iDiskSeat[8][0] = iBtX2;
            iDiskSeat[8][1] = iBtY + iBtYDist + iBtYDist + 27 + iBtYDist + 27;

        } else if (sCtrlModelName.equals("HDPro") || sCtrlModelName.equals("HDPro 2")) {
            // With backplane ID 13 or 14, seats 1 to 4 form a column at x = 140 from y = 35, and
            // seats 5 to 8 a column at x = 210. The expression for seat 5 reduces to 35 + 35 = 70,
            // so the second column starts one 35 px step lower and ends at 175. The picture is set
            // only when the customer check matches; otherwise it stays null.
            if (PageDataDB.GetBackPlanID(PageDataDB.sSN) == 13 || PageDataDB.GetBackPlanID(PageDataDB.sSN) == 14) {
                jlCtrl.setBounds(new Rectangle(5, 15, 140, 200));
                if (Customer.getCustomer() == Customer.CUSTOMER.CalDigit) {
                    jlCtrl.setIcon(PageDataDB.imgCtrl_62000_CalDigit);
                }
                jlCtrl.setText("");

                iBtX1 = 10;
                iBtX2 = 40;
                iBtX3 = 140;
                iBtX4 = 210;
                iBtY = 35;
                iDiskSeat[1][0] = iBtX3;
                iDiskSeat[1][1] = iBtY;
                iDiskSeat[2][0] = iBtX3;
                iDiskSeat[2][1] = iBtY + 35;
                iDiskSeat[3][0] = iBtX3;
                iDiskSeat[3][1] = iBtY + 35 + 35;
                iDiskSeat[4][0] = iBtX3;
                iDiskSeat[4][1] = iBtY + 35 + 35 + 35;

                iDiskSeat[5][0] = iBtX3;
                iDiskSeat[5][0] = iBtX4;
                iDiskSeat[5][1] = iBtY + 35 + 35 + 35 - 35 * 3 + 35;
                iDiskSeat[6][0] = iBtX3;
                iDiskSeat[6][0] = iBtX4;
                iDiskSeat[6][1] = iBtY + 35 + 35 + 35 - 35 * 3 + 35 + 35;
                iDiskSeat[7][0] = iBtX3;
                iDiskSeat[7][0] = iBtX4;
                iDiskSeat[7][1] = iBtY + 35 + 35 + 35 - 35 * 3 + 35 + 35 + 35;
                iDiskSeat[8][0] = iBtX3;
                iDiskSeat[8][0] = iBtX4;
                iDiskSeat[8][1] = iBtY + 35 + 35 + 35 - 35 * 3 + 35 + 35 + 35 + 35;
            } else {
                // Any other backplane ID uses the three-column layout, starting at y = 70 instead
                // of 63.
                jlCtrl.setBounds(new Rectangle(45, 2, 190, 59));
                jlCtrl.setIcon(PageDataDB.imgCtrl_62000_CalDigit_R);
                jlCtrl.setText("");

                iBtX1 = 45;
                iBtX2 = 115;
                iBtX3 = 185;
                iBtY = 70;

                switch (iMaxNumbers) {
                    case 0:
                        iBtYDist = 20;
                        break;
                    case 1:
                        iBtYDist = 15;
                        break;
                    case 2:
                        iBtYDist = 10;
                        break;
                    case 3:
                        iBtYDist = 5;
                        break;
                    case 5:
                        iBtYDist = 0;
                        break;
                } //switch(iMaxNumbers)
                iDiskSeat[1][0] = iBtX1;
                iDiskSeat[1][1] = iBtY + iBtYDist;
                iDiskSeat[4][0] = iBtX3;
                iDiskSeat[4][1] = iBtY + iBtYDist;
                iDiskSeat[2][0] = iBtX1;
                iDiskSeat[2][1] = iBtY + iBtYDist + iBtYDist + 27;
                iDiskSeat[5][0] = iBtX3;
                iDiskSeat[5][1] = iBtY + iBtYDist + iBtYDist + 27;
                iDiskSeat[7][0] = iBtX2;
                iDiskSeat[7][1] = iBtY + iBtYDist + iBtYDist + 27;
                iDiskSeat[3][0] = iBtX1;
                iDiskSeat[3][1] = iBtY + iBtYDist + iBtYDist + 27 + iBtYDist + 27;
                iDiskSeat[6][0] = iBtX3;
                iDiskSeat[6][1] = iBtY + iBtYDist + iBtYDist + 27 + iBtYDist + 27;
                iDiskSeat[8][0] = iBtX2;
                iDiskSeat[8][1] = iBtY + iBtYDist + iBtYDist + 27 + iBtYDist + 27;
            }

        } else if (sCtrlModelName.equals("HDOne")) {
            // Same two-column, 35 px-step geometry as the first case of the previous branch, with
            // its own picture and no backplane or customer condition.
            jlCtrl.setBounds(new Rectangle(5, 15, 140, 200));
            jlCtrl.setIcon(PageDataDB.imgCtrl_62000_CalDigit_HDOne);
            jlCtrl.setText("");
            iBtX1 = 10;
            iBtX2 = 40;
            iBtX3 = 140;
            iBtX4 = 210;
            iBtY = 35;
            iDiskSeat[1][0] = iBtX3;
            iDiskSeat[1][1] = iBtY;
            iDiskSeat[2][0] = iBtX3;
            iDiskSeat[2][1] = iBtY + 35;
            iDiskSeat[3][0] = iBtX3;
            iDiskSeat[3][1] = iBtY + 35 + 35;
            iDiskSeat[4][0] = iBtX3;
            iDiskSeat[4][1] = iBtY + 35 + 35 + 35;

            iDiskSeat[5][0] = iBtX3;
            iDiskSeat[5][0] = iBtX4;
            iDiskSeat[5][1] = iBtY + 35 + 35 + 35 - 35 * 3 + 35;
            iDiskSeat[6][0] = iBtX3;
            iDiskSeat[6][0] = iBtX4;
            iDiskSeat[6][1] = iBtY + 35 + 35 + 35 - 35 * 3 + 35 + 35;
            iDiskSeat[7][0] = iBtX3;
            iDiskSeat[7][0] = iBtX4;
            iDiskSeat[7][1] = iBtY + 35 + 35 + 35 - 35 * 3 + 35 + 35 + 35;
            iDiskSeat[8][0] = iBtX3;
            iDiskSeat[8][0] = iBtX4;
            iDiskSeat[8][1] = iBtY + 35 + 35 + 35 - 35 * 3 + 35 + 35 + 35 + 35;

        } else if (sCtrlModelName.equals("ERS8A2-PETT")) {
            // Eight-seat single column at x = 165 from y = 2, with the same 5 px break before seat
            // 5.
            jlCtrl.setBounds(new Rectangle(5, 15, 140, 200));
            jlCtrl.setIcon(PageDataDB.imgCtrl_62000_SA_3378S);
            jlCtrl.setText("");
            iBtX1 = 10;
            iBtX2 = 40;
            iBtX3 = 165;
            iBtX4 = 180;
            iBtY = 2;
            iDiskSeat[1][0] = iBtX3;
            iDiskSeat[1][1] = iBtY;
            iDiskSeat[2][0] = iBtX3;
            iDiskSeat[2][1] = iBtY + 27;
            iDiskSeat[3][0] = iBtX3;
            iDiskSeat[3][1] = iBtY + 27 + 27;
            iDiskSeat[4][0] = iBtX3;
            iDiskSeat[4][1] = iBtY + 27 + 27 + 27;

            iDiskSeat[5][0] = iBtX3;
            iDiskSeat[5][1] = iBtY + 27 + 27 + 27 + 27 + 5;
            iDiskSeat[6][0] = iBtX3;
            iDiskSeat[6][1] = iBtY + 27 + 27 + 27 + 27 + 27 + 5;
            iDiskSeat[7][0] = iBtX3;
            iDiskSeat[7][1] = iBtY + 27 + 27 + 27 + 27 + 27 + 27 + 5;
            iDiskSeat[8][0] = iBtX3;
            iDiskSeat[8][1] = iBtY + 27 + 27 + 27 + 27 + 27 + 27 + 27 + 5;

        } else if (sCtrlModelName.equals("ERS8A2-PER2")) {
            // Three-column arrangement whose gap switch has no case 5, so code 5 or any other
            // unlisted code leaves the gap 0.
            jlCtrl.setBounds(new Rectangle(45, 2, 190, 59));
            jlCtrl.setIcon(PageDataDB.imgCtrl_62000_SA_4378S);
            jlCtrl.setText("");

            iBtX1 = 45;
            iBtX2 = 115;
            iBtX3 = 185;
            iBtY = 63;

            switch (iMaxNumbers) {
                case 0:
                    iBtYDist = 20;
                    break;
                case 1:
                    iBtYDist = 15;
                    break;
                case 2:
                    iBtYDist = 10;
                    break;
                case 3:
                    iBtYDist = 5;
                    break;
            } //switch(iMaxNumbers)
            iDiskSeat[1][0] = iBtX1;
            iDiskSeat[1][1] = iBtY + iBtYDist;
            iDiskSeat[4][0] = iBtX3;
            iDiskSeat[4][1] = iBtY + iBtYDist;
            iDiskSeat[2][0] = iBtX1;
            iDiskSeat[2][1] = iBtY + iBtYDist + iBtYDist + 27;
            iDiskSeat[5][0] = iBtX3;
            iDiskSeat[5][1] = iBtY + iBtYDist + iBtYDist + 27;
            iDiskSeat[7][0] = iBtX2;
            iDiskSeat[7][1] = iBtY + iBtYDist + iBtYDist + 27;
            iDiskSeat[3][0] = iBtX1;
            iDiskSeat[3][1] = iBtY + iBtYDist + iBtYDist + 27 + iBtYDist + 27;
            iDiskSeat[6][0] = iBtX3;
            iDiskSeat[6][1] = iBtY + iBtYDist + iBtYDist + 27 + iBtYDist + 27;
            iDiskSeat[8][0] = iBtX2;
            iDiskSeat[8][1] = iBtY + iBtYDist + iBtYDist + 27 + iBtYDist + 27;
        } else if (sCtrlModelName.equals("61100")) {
            iBtX1 = 10;
            iBtX2 = 80;
            iBtX3 = 150;
            iBtX4 = 220;
            jlCtrl.setBounds(new Rectangle(40, 2, 190, 59));
            jlCtrl.setText("");
            jlCtrl.setIcon(null);
            
            iBtYDist = 0;
            iBtY =  63;
            switch (iMaxNumbers) {
                case 2:
                    iBtYDist = 10;
                    jlCtrl.setIcon(PageDataDB.imgCtrl_ACS_61100_12_H);
                    break;
                case 3:
                    iBtYDist = 5;
                    jlCtrl.setIcon(PageDataDB.imgCtrl_ACS_61100_16_H);
                    break;
                default:
                    iBtYDist = 0;
                    jlCtrl.setIcon(PageDataDB.imgCtrl_ACS_61100_24_H);
                    break;
            }

            //每列間距加上iBtYDist
            iDiskSeat[1][0] = iBtX1;
            iDiskSeat[1][1] = iBtY + iBtYDist;
            iDiskSeat[2][0] = iBtX2;
            iDiskSeat[2][1] = iBtY + iBtYDist;
            iDiskSeat[3][0] = iBtX3;
            iDiskSeat[3][1] = iBtY + iBtYDist;
            iDiskSeat[4][0] = iBtX4;
            iDiskSeat[4][1] = iBtY + iBtYDist;

            iDiskSeat[5][0] = iBtX1;
            iDiskSeat[5][1] = iBtY + iBtYDist * 2 + 27;
            iDiskSeat[6][0] = iBtX2;
            iDiskSeat[6][1] = iBtY + iBtYDist * 2 + 27;
            iDiskSeat[7][0] = iBtX3;
            iDiskSeat[7][1] = iBtY + iBtYDist * 2 + 27;
            iDiskSeat[8][0] = iBtX4;
            iDiskSeat[8][1] = iBtY + iBtYDist * 2 + 27;

            iDiskSeat[9][0] = iBtX1;
            iDiskSeat[9][1] = iBtY + iBtYDist * 3 + 27 + 27;
            iDiskSeat[10][0] = iBtX2;
            iDiskSeat[10][1] = iBtY + iBtYDist * 3 + 27 + 27;
            iDiskSeat[11][0] = iBtX3;
            iDiskSeat[11][1] = iBtY + iBtYDist * 3 + 27 + 27;
            iDiskSeat[12][0] = iBtX4;
            iDiskSeat[12][1] = iBtY + iBtYDist * 3 + 27 + 27;

            iDiskSeat[13][0] = iBtX1;
            iDiskSeat[13][1] = iBtY + iBtYDist * 4 + 27 + 27 + 27;
            iDiskSeat[14][0] = iBtX2;
            iDiskSeat[14][1] = iBtY + iBtYDist * 4 + 27 + 27 + 27;
            iDiskSeat[15][0] = iBtX3;
            iDiskSeat[15][1] = iBtY + iBtYDist * 4 + 27 + 27 + 27;
            iDiskSeat[16][0] = iBtX4;
            iDiskSeat[16][1] = iBtY + iBtYDist * 4 + 27 + 27 + 27;

            iDiskSeat[17][0] = iBtX1;
            iDiskSeat[17][1] = iBtY + iBtYDist * 5 + 27 + 27 + 27 + 27;
            iDiskSeat[18][0] = iBtX2;
            iDiskSeat[18][1] = iBtY + iBtYDist * 5 + 27 + 27 + 27 + 27;
            iDiskSeat[19][0] = iBtX3;
            iDiskSeat[19][1] = iBtY + iBtYDist * 5 + 27 + 27 + 27 + 27;
            iDiskSeat[20][0] = iBtX4;
            iDiskSeat[20][1] = iBtY + iBtYDist * 5 + 27 + 27 + 27 + 27;

            iDiskSeat[21][0] = iBtX1;
            iDiskSeat[21][1] = iBtY + iBtYDist * 6 + 27 + 27 + 27 + 27 + 27;
            iDiskSeat[22][0] = iBtX2;
            iDiskSeat[22][1] = iBtY + iBtYDist * 6 + 27 + 27 + 27 + 27 + 27;
            iDiskSeat[23][0] = iBtX3;
            iDiskSeat[23][1] = iBtY + iBtYDist * 6 + 27 + 27 + 27 + 27 + 27;
            iDiskSeat[24][0] = iBtX4;
            iDiskSeat[24][1] = iBtY + iBtYDist * 6 + 27 + 27 + 27 + 27 + 27;

        } else if (sCtrlModelName.equals("SA-4508S")  || sCtrlModelName.equals("A12S-PA")) {
            // Twelve seats in four columns of three, filled column by column.
            jlCtrl.setBounds(new Rectangle(40, 2, 190, 59));
            jlCtrl.setText("");
            if (sCtrlModelName.equals("A12S-PA") || sCtrlModelName.equals("A16D-PA")) {
                jlCtrl.setIcon(PageDataDB.imgCtrl_61100_12_S);
            } else if (sCtrlModelName.equals("SA-4508S") || sCtrlModelName.equals("SA-6608D")) {
                jlCtrl.setIcon(PageDataDB.imgCtrl_SA_4508_12);
            }
            
            //每行3顆
            iBtX1 = 10;
            // Column x values indexed 0 to 3, so seat i uses column (i-1)/3 and row (i-1)%3.
            int[] iX = new int[4];
            iX[0] = iBtX1;
            iX[1] = 80;
            iX[2] = 150;
            iX[3] = 220;
            iBtY = 63;
            // Seat 7 gives column 2 (x = 150) and row 0 (y = 63). Seat 12 gives column 3 (x = 220)
            // and row 2 (y = 63 + 54 = 117).
            for (int i = 1; i <= 12; i++){
                iDiskSeat[i][0] = iX[(i-1)/3];
                iDiskSeat[i][1] = iBtY + 27 * ((i-1) % 3);
            }

        } else if (sCtrlModelName.equals("A16S-PA") || sCtrlModelName.equals("A16D-PA") || sCtrlModelName.equals("SA-6608S") || sCtrlModelName.equals("SA-6608D")) {
            // Sixteen seats in four columns of four, filled column by column: seats 1 to 4 in
            // iBtX1, 5 to 8 in iBtX2, and so on.
            jlCtrl.setBounds(new Rectangle(40, 2, 190, 59));
            jlCtrl.setText("");
            if (sCtrlModelName.equals("A16S-PA") || sCtrlModelName.equals("A16D-PA")) {
                jlCtrl.setIcon(PageDataDB.imgCtrl_62100_16_S);
            } else if (sCtrlModelName.equals("SA-6608S") || sCtrlModelName.equals("SA-6608D")) {
                jlCtrl.setIcon(PageDataDB.imgCtrl_SA_6608_16_S);
            }
            // The column x values are swapped only when both the controller mode and the mode
            // status are nonzero. Then seats 1 to 8 are drawn on the right half (x = 150, 220) and
            // seats 9 to 16 on the left, so seat 9 sits at x = 10.
            if (PageDataDB.GetCtrlMode(sCtrlSN) == 0) {
                iBtX1 = 10;
                iBtX2 = 80;
                iBtX3 = 150;
                iBtX4 = 220;
            } else {
                if (PageDataDB.GetCtrlModeStatus(sCtrlSN) == 0) {
                    iBtX1 = 10;
                    iBtX2 = 80;
                    iBtX3 = 150;
                    iBtX4 = 220;
                } else {
                    iBtX3 = 10;
                    iBtX4 = 80;
                    iBtX1 = 150;
                    iBtX2 = 220;
                }
            }
            // The row step is a fixed 27 px; rows start at y = 63 and the fourth row is at 63 + 81
            // = 144.
            iBtYDist = 27;
            iBtY = 63;
            iDiskSeat[1][0] = iBtX1;
            iDiskSeat[1][1] = iBtY;
            iDiskSeat[2][0] = iBtX1;
            iDiskSeat[2][1] = iBtY + iBtYDist;
            iDiskSeat[3][0] = iBtX1;
            iDiskSeat[3][1] = iBtY + iBtYDist + iBtYDist;
            iDiskSeat[4][0] = iBtX1;
            iDiskSeat[4][1] = iBtY + iBtYDist + iBtYDist + iBtYDist;

            iDiskSeat[5][0] = iBtX2;
            iDiskSeat[5][1] = iBtY;
            iDiskSeat[6][0] = iBtX2;
            iDiskSeat[6][1] = iBtY + iBtYDist;
            iDiskSeat[7][0] = iBtX2;
            iDiskSeat[7][1] = iBtY + iBtYDist + iBtYDist;
            iDiskSeat[8][0] = iBtX2;
            iDiskSeat[8][1] = iBtY + iBtYDist + iBtYDist + iBtYDist;

            iDiskSeat[9][0] = iBtX3;
            iDiskSeat[9][1] = iBtY;
            iDiskSeat[10][0] = iBtX3;
            iDiskSeat[10][1] = iBtY + iBtYDist;
            iDiskSeat[11][0] = iBtX3;
            iDiskSeat[11][1] = iBtY + iBtYDist + iBtYDist;
            iDiskSeat[12][0] = iBtX3;
            iDiskSeat[12][1] = iBtY + iBtYDist + iBtYDist + iBtYDist;

            iDiskSeat[13][0] = iBtX4;
            iDiskSeat[13][1] = iBtY;
            iDiskSeat[14][0] = iBtX4;
            iDiskSeat[14][1] = iBtY + iBtYDist;
            iDiskSeat[15][0] = iBtX4;
            iDiskSeat[15][1] = iBtY + iBtYDist + iBtYDist;
            iDiskSeat[16][0] = iBtX4;
            iDiskSeat[16][1] = iBtY + iBtYDist + iBtYDist + iBtYDist;

        } else if (sCtrlModelName.equals("A24S-PA") || sCtrlModelName.equals("A24D-PA") || sCtrlModelName.equals("SA-8808S") || sCtrlModelName.equals("SA-8808D") || sCtrlModelName.equals("HDPro24")) {
            // Twenty-four seats in four columns of six, filled column by column, with the same
            // mode-dependent column swap as the sixteen-seat branch.
            jlCtrl.setBounds(new Rectangle(40, 2, 190, 59));
            jlCtrl.setText("");
            if (sCtrlModelName.equals("A24S-PA") || sCtrlModelName.equals("A24D-PA")) {
                jlCtrl.setIcon(PageDataDB.imgCtrl_62100_24_S);
            } else if (sCtrlModelName.equals("SA-8808S") || sCtrlModelName.equals("SA-8808D")) {
                jlCtrl.setIcon(PageDataDB.imgCtrl_SA_8808_24_S);
            } else if (sCtrlModelName.equals("HDPro24")) {
                jlCtrl.setIcon(PageDataDB.imgCalDigit_HDPro24);
            }
            if (PageDataDB.GetCtrlMode(sCtrlSN) == 0) {
                iBtX1 = 10;
                iBtX2 = 80;
                iBtX3 = 150;
                iBtX4 = 220;
            } else {
                if (PageDataDB.GetCtrlModeStatus(sCtrlSN) == 0) {
                    iBtX1 = 10;
                    iBtX2 = 80;
                    iBtX3 = 150;
                    iBtX4 = 220;
                } else {
                    iBtX3 = 10;
                    iBtX4 = 80;
                    iBtX1 = 150;
                    iBtX2 = 220;
                }
            }
            // The row step is 32 px for the matching customer, which also gets taller 57×32
            // buttons below; otherwise it is 27 px for 51×26 buttons. With 27 px, the sixth row is
            // at 63 + 5·27 = 198.
            if (Customer.getCustomer() == Customer.CUSTOMER.CalDigit) {
                iBtYDist = 32;
            } else {
                iBtYDist = 27;
            }

            // Each column's six seats are 0 to 5 steps below y = 63.
            iBtY = 63;
            iDiskSeat[1][0] = iBtX1;
            iDiskSeat[1][1] = iBtY;
            iDiskSeat[2][0] = iBtX1;
            iDiskSeat[2][1] = iBtY + iBtYDist;
            iDiskSeat[3][0] = iBtX1;
            iDiskSeat[3][1] = iBtY + iBtYDist + iBtYDist;
            iDiskSeat[4][0] = iBtX1;
            iDiskSeat[4][1] = iBtY + iBtYDist + iBtYDist + iBtYDist;
            iDiskSeat[5][0] = iBtX1;
            iDiskSeat[5][1] = iBtY + iBtYDist + iBtYDist + iBtYDist + iBtYDist;
            iDiskSeat[6][0] = iBtX1;
            iDiskSeat[6][1] = iBtY + iBtYDist + iBtYDist + iBtYDist + iBtYDist + iBtYDist;

            iDiskSeat[7][0] = iBtX2;
            iDiskSeat[7][1] = iBtY;
            iDiskSeat[8][0] = iBtX2;
            iDiskSeat[8][1] = iBtY + iBtYDist;
            iDiskSeat[9][0] = iBtX2;
            iDiskSeat[9][1] = iBtY + iBtYDist + iBtYDist;
            iDiskSeat[10][0] = iBtX2;
            iDiskSeat[10][1] = iBtY + iBtYDist + iBtYDist + iBtYDist;
            iDiskSeat[11][0] = iBtX2;
            iDiskSeat[11][1] = iBtY + iBtYDist + iBtYDist + iBtYDist + iBtYDist;
            iDiskSeat[12][0] = iBtX2;
            iDiskSeat[12][1] = iBtY + iBtYDist + iBtYDist + iBtYDist + iBtYDist + iBtYDist;

            iDiskSeat[13][0] = iBtX3;
            iDiskSeat[13][1] = iBtY;
            iDiskSeat[14][0] = iBtX3;
            iDiskSeat[14][1] = iBtY + iBtYDist;
            iDiskSeat[15][0] = iBtX3;
            iDiskSeat[15][1] = iBtY + iBtYDist + iBtYDist;
            iDiskSeat[16][0] = iBtX3;
            iDiskSeat[16][1] = iBtY + iBtYDist + iBtYDist + iBtYDist;
            iDiskSeat[17][0] = iBtX3;
            iDiskSeat[17][1] = iBtY + iBtYDist + iBtYDist + iBtYDist + iBtYDist;
            iDiskSeat[18][0] = iBtX3;
            iDiskSeat[18][1] = iBtY + iBtYDist + iBtYDist + iBtYDist + iBtYDist + iBtYDist;

            iDiskSeat[19][0] = iBtX4;
            iDiskSeat[19][1] = iBtY;
            iDiskSeat[20][0] = iBtX4;
            iDiskSeat[20][1] = iBtY + iBtYDist;
            iDiskSeat[21][0] = iBtX4;
            iDiskSeat[21][1] = iBtY + iBtYDist + iBtYDist;
            iDiskSeat[22][0] = iBtX4;
            iDiskSeat[22][1] = iBtY + iBtYDist + iBtYDist + iBtYDist;
            iDiskSeat[23][0] = iBtX4;
            iDiskSeat[23][1] = iBtY + iBtYDist + iBtYDist + iBtYDist + iBtYDist;
            iDiskSeat[24][0] = iBtX4;
            iDiskSeat[24][1] = iBtY + iBtYDist + iBtYDist + iBtYDist + iBtYDist + iBtYDist;

        } else {
            // Unknown models get no picture, only the localized controller caption, with a plain
            // 4×6 grid (x = 10, 80, 150, 220; y from 63 in 27 px steps).
            jlCtrl.setBounds(new Rectangle(40, 2, 190, 59));
            jlCtrl.setIcon(null);
            // Index 1 of Langs.sLangs is the language row used for every caption in this class.
            jlCtrl.setText(Langs.sLangs[1][Langs.ct_Ctrl]);
            iBtX1 = 10;
            iBtX2 = 80;
            iBtX3 = 150;
            iBtX4 = 220;
            iBtY = 63;
            iBtYDist = 0;

            iDiskSeat[1][0] = iBtX1;
            iDiskSeat[1][1] = iBtY + iBtYDist;
            iDiskSeat[2][0] = iBtX2;
            iDiskSeat[2][1] = iBtY + iBtYDist;
            iDiskSeat[3][0] = iBtX3;
            iDiskSeat[3][1] = iBtY + iBtYDist;
            iDiskSeat[4][0] = iBtX4;
            iDiskSeat[4][1] = iBtY + iBtYDist;

            iDiskSeat[5][0] = iBtX1;
            iDiskSeat[5][1] = iBtY + iBtYDist + 27;
            iDiskSeat[6][0] = iBtX2;
            iDiskSeat[6][1] = iBtY + iBtYDist + 27;
            iDiskSeat[7][0] = iBtX3;
            iDiskSeat[7][1] = iBtY + iBtYDist + 27;
            iDiskSeat[8][0] = iBtX4;
            iDiskSeat[8][1] = iBtY + iBtYDist + 27;

            iDiskSeat[9][0] = iBtX1;
            iDiskSeat[9][1] = iBtY + iBtYDist + 27 + 27;
            iDiskSeat[10][0] = iBtX2;
            iDiskSeat[10][1] = iBtY + iBtYDist + 27 + 27;
            iDiskSeat[11][0] = iBtX3;
            iDiskSeat[11][1] = iBtY + iBtYDist + 27 + 27;
            iDiskSeat[12][0] = iBtX4;
            iDiskSeat[12][1] = iBtY + iBtYDist + 27 + 27;

            iDiskSeat[13][0] = iBtX1;
            iDiskSeat[13][1] = iBtY + iBtYDist + 27 + 27 + 27;
            iDiskSeat[14][0] = iBtX2;
            iDiskSeat[14][1] = iBtY + iBtYDist + 27 + 27 + 27;
            iDiskSeat[15][0] = iBtX3;
            iDiskSeat[15][1] = iBtY + iBtYDist + 27 + 27 + 27;
            iDiskSeat[16][0] = iBtX4;
            iDiskSeat[16][1] = iBtY + iBtYDist + 27 + 27 + 27;
            iDiskSeat[17][0] = iBtX1;
            iDiskSeat[17][1] = iBtY + iBtYDist + 27 + 27 + 27 + 27;
            iDiskSeat[18][0] = iBtX2;
            iDiskSeat[18][1] = iBtY + iBtYDist + 27 + 27 + 27 + 27;
            iDiskSeat[19][0] = iBtX3;
            iDiskSeat[19][1] = iBtY + iBtYDist + 27 + 27 + 27 + 27;
            iDiskSeat[20][0] = iBtX4;
            iDiskSeat[20][1] = iBtY + iBtYDist + 27 + 27 + 27 + 27;
            iDiskSeat[21][0] = iBtX1;
            iDiskSeat[21][1] = iBtY + iBtYDist + 27 + 27 + 27 + 27 + 27;
            iDiskSeat[22][0] = iBtX2;
            iDiskSeat[22][1] = iBtY + iBtYDist + 27 + 27 + 27 + 27 + 27;
            iDiskSeat[23][0] = iBtX3;
            iDiskSeat[23][1] = iBtY + iBtYDist + 27 + 27 + 27 + 27 + 27;
            iDiskSeat[24][0] = iBtX4;
            iDiskSeat[24][1] = iBtY + iBtYDist + 27 + 27 + 27 + 27 + 27;
        }
        //本次顯示的硬碟Bay
        if (!sCtrlSN.equals("")) {
            // With a serial present, bays up to the count implied by the code are shown and the
            // rest hidden. Visibility is only changed when it differs, to avoid needless repaints.
            switch (iMaxNumbers) {
                case 0:
                    for (int iDiskNo = 1; iDiskNo <= PageDataDB.iMaxDisks; iDiskNo++) {
                        if (iDiskNo <= 4) {
                            if (!jBT[iDiskNo].isVisible()) {
                                jBT[iDiskNo].setVisible(true);
                            }
                        } else {
                            if (jBT[iDiskNo].isVisible()) {
                                jBT[iDiskNo].setVisible(false);
                            }
                        }
                    }
                    break;
                case 1:
                    for (int iDiskNo = 1; iDiskNo <= PageDataDB.iMaxDisks; iDiskNo++) {
                        if (iDiskNo <= 8) {
                            if (!jBT[iDiskNo].isVisible()) {
                                jBT[iDiskNo].setVisible(true);
                            }
                        } else {
                            // For the four model names listed, code 1 still shows bays 9 to 16, so
                            // these models display twice the bays the code implies.
                            if ((sCtrlModelName.equals("A24D-PA") || sCtrlModelName.equals("A16D-PA") || sCtrlModelName.equals("SA-8808D") || sCtrlModelName.equals("SA-6608D")) && iDiskNo <= 16) {
                                if (!jBT[iDiskNo].isVisible()) {
                                    jBT[iDiskNo].setVisible(true);
                                }
                            } else {
                                if (jBT[iDiskNo].isVisible()) {
                                    jBT[iDiskNo].setVisible(false);
                                }
                            }
                        }
                    }
                    break;
                case 2:
                    for (int iDiskNo = 1; iDiskNo <= PageDataDB.iMaxDisks; iDiskNo++) {
                        if (iDiskNo <= 12) {
                            if (!jBT[iDiskNo].isVisible()) {
                                jBT[iDiskNo].setVisible(true);
                            }
                        } else {
                            // The same doubling applies to two of those models under code 2, which
                            // then show all 24 bays.
                            if ((sCtrlModelName.equals("A24D-PA") || sCtrlModelName.equals("SA-8808D")) && iDiskNo <= 24) {
                                if (!jBT[iDiskNo].isVisible()) {
                                    jBT[iDiskNo].setVisible(true);
                                }
                            } else {
                                if (jBT[iDiskNo].isVisible()) {
                                    jBT[iDiskNo].setVisible(false);
                                }
                            }
                        }
                    }
                    break;
                case 3:
                    for (int iDiskNo = 1; iDiskNo <= PageDataDB.iMaxDisks; iDiskNo++) {
                        if (iDiskNo <= 16) {
                            if (!jBT[iDiskNo].isVisible()) {
                                jBT[iDiskNo].setVisible(true);
                            }
                        } else {
                            if (jBT[iDiskNo].isVisible()) {
                                jBT[iDiskNo].setVisible(false);
                            }
                        }
                    }
                    break;
                case 5:
                    for (int iDiskNo = 1; iDiskNo <= PageDataDB.iMaxDisks; iDiskNo++) {
                        if (iDiskNo <= 24) {
                            if (!jBT[iDiskNo].isVisible()) {
                                jBT[iDiskNo].setVisible(true);
                            }
                        } else {
                            if (jBT[iDiskNo].isVisible()) {
                                jBT[iDiskNo].setVisible(false);
                            }
                        }
                    }
                    break;
            } //switch(iMaxNumbers)
        } else {
            // An empty serial hides every bay, which is the state jbInit leaves the panel in.
            for (int iDiskNo = 1; iDiskNo <= PageDataDB.iMaxDisks; iDiskNo++) {
                jBT[iDiskNo].setVisible(false);
            }
        }
        // The final pass sizes, resets the icon and sets the tooltip of every bay, including
        // hidden ones. Because it resets icons to imgDisk1, any state icon set before this call is
        // lost.
        for (int iDiskNo = 1; iDiskNo <= PageDataDB.iMaxDisks; iDiskNo++) {
            // The matching customer gets larger bordered buttons (57×32) that match its 32 px row
            // step. Everyone else gets 51×26 without a painted border.
            if (Customer.getCustomer() == Customer.CUSTOMER.CalDigit) {
                jBT[iDiskNo].setBounds(new Rectangle(iDiskSeat[iDiskNo][0], iDiskSeat[iDiskNo][1], 57, 32));
                jBT[iDiskNo].setBorderPainted(true);
            } else {
                jBT[iDiskNo].setBounds(new Rectangle(iDiskSeat[iDiskNo][0], iDiskSeat[iDiskNo][1], 51, 26));
                jBT[iDiskNo].setBorderPainted(false);
            }
            jBT[iDiskNo].setIcon(PageDataDB.imgDisk1);
            jBT[iDiskNo].setToolTipText("Drive " + Integer.toString(iDiskNo));
            // For the four model names listed, in controller mode 1 with mode status 1, tooltips
            // swap the two halves using GetBayNumberR. With GetBayNumberR = 8, button 10 reads
            // "Drive 2" and button 3 reads "Drive 11". With mode status 0, the plain number is
            // kept.
            if ((sCtrlModelName.equals("A16D-PA") || sCtrlModelName.equals("A24D-PA") || sCtrlModelName.equals("SA-6608D") || sCtrlModelName.equals("SA-8808D")) && PageDataDB.GetCtrlMode(sCtrlSN) == 1) {
                if (PageDataDB.GetCtrlModeStatus(sCtrlSN) == 1) {
                    // Bays above the split belong to the second half and are renumbered downward;
                    // the others are renumbered upward by the same amount.
                    if (iDiskNo > PageDataDB.GetBayNumberR(sCtrlSN)) {
                        jBT[iDiskNo].setToolTipText("Drive " + Integer.toString(iDiskNo - PageDataDB.GetBayNumberR(sCtrlSN)));
                    } else {
                        jBT[iDiskNo].setToolTipText("Drive " + Integer.toString(iDiskNo + PageDataDB.GetBayNumberR(sCtrlSN)));
                    }
                } else {
                    jBT[iDiskNo].setToolTipText("Drive " + Integer.toString(iDiskNo));
                }
            }
        }
    }

    //===========================================================
    public void DiskInit(String sCtrlSN) { //控制器重新載入(設定選擇Icon)
        // Reloads the panel for a controller. It clears the confirmation state, lays out the bays,
        // then turns each slot's status into an iDiskStatus code and an icon, and finally
        // refreshes the view or LUN operation. The OK buttons and jcCheck are reset first, so a
        // reload never leaves an earlier confirmation active.
        jbOk.setEnabled(false);
        jbOk2.setEnabled(false);
        jcCheck.setSelected(false);
        jtResult.setText("");

        // Must run before the slot loop, because DiskMap resets every icon to imgDisk1 and would
        // overwrite the state icons chosen below.
        DiskMap(sCtrlSN);
        // Clears any highlight left from the previous controller before state icons are assigned.
        for (int iDiskNo = 1; iDiskNo <= PageDataDB.iMaxDisks; iDiskNo++) {
            jBT[iDiskNo].setSelected(false);
            // The slot status is a hex string parsed in base 16. Each group of case labels maps to
            // one iDiskStatus code that the operations in DiskSetting rely on.
            switch (Integer2.parseInt(PageDataDB.GetSlotStatus(sCtrlSN, iDiskNo), 16)) {
                case 1:
                case 9:
                    // In this slot group, disk status 1 marks a JBOD disk (code 3, JBOD icon).
                    // Anything else is a free disk (code 16) that select and expand operations may
                    // pick.
                    if (Integer2.parseInt(PageDataDB.GetDiskStatus(sCtrlSN, iDiskNo), 16) != 1) { //非JBOD
                        iDiskStatus[iDiskNo] = 16;
                        jBT[iDiskNo].setIcon(PageDataDB.imgDisk1);
                    } else {
                        //JBOD
                        iDiskStatus[iDiskNo] = 3;
                        jBT[iDiskNo].setIcon(PageDataDB.imgDiskJbod);
                    }
                    break;

                case 3:
                case 0x0b:
                    // Code 2 with an array icon chosen by WhosDisk. A WhosDisk result outside 1 to
                    // 4 keeps imgDisk1 from DiskMap.
                    iDiskStatus[iDiskNo] = 2;
                    if (PageDataDB.WhosDisk(sCtrlSN, iDiskNo) == 1) {
                        jBT[iDiskNo].setIcon(PageDataDB.imgDiskArray1);
                    } else if (PageDataDB.WhosDisk(sCtrlSN, iDiskNo) == 2) {
                        jBT[iDiskNo].setIcon(PageDataDB.imgDiskArray2);
                    } else if (PageDataDB.WhosDisk(sCtrlSN, iDiskNo) == 3) {
                        jBT[iDiskNo].setIcon(PageDataDB.imgDiskArray3);
                    } else if (PageDataDB.WhosDisk(sCtrlSN, iDiskNo) == 4) {
                        jBT[iDiskNo].setIcon(PageDataDB.imgDiskArray4);
                    }
                    break;
                case 0x05://Array Member

                case 0x07://Array Member(減為正常狀態)

                case 0x0d://Array Member(失效)

                case 0x0f://Array Member(減為失效狀態)
                    // Array members get code 8 and the array's colour icon. Active rebuild, expand
                    // and migrate progress each override the icon in that order, so if rebuild and
                    // migrate are both active, the migrate icon is shown. A progress value of 255
                    // or 254 is treated as no activity.
                    iDiskStatus[iDiskNo] = 8;
                    if (PageDataDB.WhosDisk(sCtrlSN, iDiskNo) == 1) {
                        jBT[iDiskNo].setIcon(PageDataDB.imgDiskArray1);
                        // The third argument selects the activity: 2 for rebuild, 4 for expand and
                        // 6 for migrate, the same selectors used in the table view of DiskSetting.
                        int iRebuildArray = PageDataDB.GetProgress(sCtrlSN, 1, 2);
                        if (iRebuildArray != 255 && iRebuildArray != 254) { //有Rebuild
                            jBT[iDiskNo].setIcon(PageDataDB.imgRebuildTrans1);
                        }
                        int iExpandArray = PageDataDB.GetProgress(sCtrlSN, 1, 4);
                        if (iExpandArray != 255 && iExpandArray != 254) { //有Expand

                            jBT[iDiskNo].setIcon(PageDataDB.imgExpandTrans1);
                        }
                        int iMigrateArray = PageDataDB.GetProgress(sCtrlSN, 1, 6);
                        if (iMigrateArray != 255 && iMigrateArray != 254) { //有Migrate

                            jBT[iDiskNo].setIcon(PageDataDB.imgMigrateTrans1);
                        }

                    } else if (PageDataDB.WhosDisk(sCtrlSN, iDiskNo) == 2) {
                        jBT[iDiskNo].setIcon(PageDataDB.imgDiskArray2);
                        int iRebuildArray = PageDataDB.GetProgress(sCtrlSN, 2, 2);
                        if (iRebuildArray != 255 && iRebuildArray != 254) { //有Rebuild
                            jBT[iDiskNo].setIcon(PageDataDB.imgRebuildTrans2);
                        }
                        int iExpandArray = PageDataDB.GetProgress(sCtrlSN, 2, 4);
                        if (iExpandArray != 255 && iExpandArray != 254) { //有Expand

                            jBT[iDiskNo].setIcon(PageDataDB.imgExpandTrans2);
                        }
                        int iMigrateArray = PageDataDB.GetProgress(sCtrlSN, 2, 6);
                        if (iMigrateArray != 255 && iMigrateArray != 254) { //有Migrate

                            jBT[iDiskNo].setIcon(PageDataDB.imgMigrateTrans2);
                        }
                    } else if (PageDataDB.WhosDisk(sCtrlSN, iDiskNo) == 3) {
                        jBT[iDiskNo].setIcon(PageDataDB.imgDiskArray3);
                        int iRebuildArray = PageDataDB.GetProgress(sCtrlSN, 3, 2);
                        if (iRebuildArray != 255 && iRebuildArray != 254) { //有Rebuild
                            jBT[iDiskNo].setIcon(PageDataDB.imgRebuildTrans3);
                        }
                        int iExpandArray = PageDataDB.GetProgress(sCtrlSN, 3, 4);
                        if (iExpandArray != 255 && iExpandArray != 254) { //有Expand

                            jBT[iDiskNo].setIcon(PageDataDB.imgExpandTrans3);
                        }
                        int iMigrateArray = PageDataDB.GetProgress(sCtrlSN, 3, 6);
                        if (iMigrateArray != 255 && iMigrateArray != 254) { //有Migrate

                            jBT[iDiskNo].setIcon(PageDataDB.imgMigrateTrans3);
                        }
                    } else if (PageDataDB.WhosDisk(sCtrlSN, iDiskNo) == 4) {
                        jBT[iDiskNo].setIcon(PageDataDB.imgDiskArray4);
                        int iRebuildArray = PageDataDB.GetProgress(sCtrlSN, 4, 2);
                        if (iRebuildArray != 255 && iRebuildArray != 254) { //有Rebuild
                            jBT[iDiskNo].setIcon(PageDataDB.imgRebuildTrans4);
                        }
                        int iExpandArray = PageDataDB.GetProgress(sCtrlSN, 4, 4);
                        if (iExpandArray != 255 && iExpandArray != 254) { //有Expand
                            jBT[iDiskNo].setIcon(PageDataDB.imgExpandTrans4);
                        }
                        int iMigrateArray = PageDataDB.GetProgress(sCtrlSN, 4, 6);
                        if (iMigrateArray != 255 && iMigrateArray != 254) { //有Migrate
                            jBT[iDiskNo].setIcon(PageDataDB.imgMigrateTrans4);
                        }
                    }
                    break;
                case 0x11:
                case 0x19://Locked
                    // Code 5 with the broken icon. Remap (iOperation 14) toggles only this code,
                    // to 21 and back.
                    iDiskStatus[iDiskNo] = 5;
                    jBT[iDiskNo].setIcon(PageDataDB.imgDiskBroken);
                    break;
                default:
                    // Every unlisted slot status gets code 1 and the offline icon, which no
                    // selection operation accepts.
                    iDiskStatus[iDiskNo] = 1;
                    jBT[iDiskNo].setIcon(PageDataDB.imgDiskOffline);
                    // For the four model names listed in controller mode 1, empty bays above
                    // GetBayNumberR show the other-card icon instead of offline.
                    if ((PageDataDB.GetModelName(sCtrlSN).trim().equals("A24D-PA") || PageDataDB.GetModelName(sCtrlSN).trim().equals("A16D-PA") || PageDataDB.GetModelName(sCtrlSN).trim().equals("SA-8808D") || PageDataDB.GetModelName(sCtrlSN).trim().equals("SA-6608D")) && PageDataDB.GetCtrlMode(sCtrlSN) == 1 && iDiskNo > PageDataDB.GetBayNumberR(sCtrlSN)) {
                        jBT[iDiskNo].setIcon(PageDataDB.imgDiskOther1);
                    }

            } //switch(SlotStatus)
            // Snapshots the state icon as the disabled icon. The clear operation restores each
            // button from getDisabledIcon, so this snapshot is what undoes a delete marking.
            jBT[iDiskNo].setDisabledIcon(jBT[iDiskNo].getIcon());

        }

        // Only view mode and LUN mapping need refreshing after a reload; any other iOperation
        // leaves the panel as laid out above.
        switch (iOperation) {
            case 0:
                // View mode swaps the description text for the status table and blanks all 32
                // rows.
                jtDescription.setVisible(false);
                jspStatus.setVisible(true);
                // Writes through the table rather than the model; since columns cannot be
                // reordered, the indices are the same.
                for (int iRow = 0; iRow <= 31; iRow++) {
                    jtStatus.setValueAt(null, iRow, 0);
                    jtStatus.setValueAt(null, iRow, 1);
                }
                // When nothing was clicked yet, the first array disk is picked, or failing that
                // the first JBOD disk. The match depends on the icon descriptions containing
                // "array" or "jbod". A previously clicked disk is shown again instead.
                if (iShowKind == 0 && iLastDiskNo == 0) {
                    //第一條Array
                    for (int iTmp = 1; iTmp <= PageDataDB.iMaxDisks; iTmp++) {
                        // getIcon() must not be null here; DiskMap gave every button imgDisk1 just
                        // before.
                        if (jBT[iTmp].getIcon().toString().indexOf("array") != -1) {
                            iLastDiskNo = iTmp;
                            break;
                        }
                    }
                    // Falls back to JBOD only when no button carries an array icon.
                    if (iLastDiskNo == 0) { //無Array
                        //第一顆jbod
                        for (int iTmp = 1; iTmp <= PageDataDB.iMaxDisks; iTmp++) {
                            if (jBT[iTmp].getIcon().toString().indexOf("jbod") != -1) {
                                iLastDiskNo = iTmp;
                                break;
                            }
                        }
                    }
                }
                // With no array and no JBOD, the table stays blank.
                if (iLastDiskNo != 0) {
                    DiskSetting(iLastDiskNo);
                }
                break;
            // Empties every LUN combo box and clears its change flag. The combos must already
            // exist, because jcbLUN starts with null elements.
            case 7: //LUN Mapping
                //Clear LUN
                for (int iLunNo = 0; iLunNo <= PageDataDB.iMaxLuns - 1; iLunNo++) {
                    jcbLUN[iLunNo].removeAllItems();
                    jcbLUN[iLunNo].setEnabled(false);
                    iLUNChanged[iLunNo] = 0;
                }

                break;
            default:
                break;

        } //switch(iOperation)
    } //DiskInit

    //===========================================================
    public void DiskSetting(int iDiskNo) { //本次設定的硬碟編號
        // Handles a click on bay iDiskNo, where 0 means no bay. It first classifies the bay by its
        // icon description into iSelectArrayNumber and sRAIDArrayKind. It then writes the
        // description text for non-view modes and runs the branch for the current iOperation.
        // sRAIDArrayKind is later matched against other buttons' icon descriptions, so an array
        // click highlights every bay of that array.
        String sRAIDArrayKind = "";
        long lTmpSize = 0;
        int iTmp = 0;
        int iLunArrayNo = 0;
        // Stored before any branch, because the select, clear, LUN and remap cases read
        // iLastDiskNo rather than the parameter.
        this.iLastDiskNo = iDiskNo;
        // The "array1" to "array4" checks run before "jbod". A JBOD click gives bay + 8, so bay 5
        // gives 13.
        if (iDiskNo != 0) {
            sRAIDArrayKind = jBT[iDiskNo].getIcon().toString();
            if (sRAIDArrayKind.indexOf("array1") != -1) {
                iSelectArrayNumber = 1;
                sRAIDArrayKind = "array1";
            } else if (sRAIDArrayKind.indexOf("array2") != -1) {
                iSelectArrayNumber = 2;
                sRAIDArrayKind = "array2";
            } else if (sRAIDArrayKind.indexOf("array3") != -1) {
                iSelectArrayNumber = 3;
                sRAIDArrayKind = "array3";
            } else if (sRAIDArrayKind.indexOf("array4") != -1) {
                iSelectArrayNumber = 4;
                sRAIDArrayKind = "array4";
            } else if (sRAIDArrayKind.indexOf("jbod") != -1) {
                iSelectArrayNumber = iDiskNo + 8;
                sRAIDArrayKind = "jbod";
            } else {
                iSelectArrayNumber = 0;
                sRAIDArrayKind = "Empty";
            }
        } else {
            // Bay 0 is treated as empty and selects nothing.
            iSelectArrayNumber = 0;
            sRAIDArrayKind = "Empty";
        }

        // Outside view mode, jtDescription gets a text summary of the clicked bay. Slot status 0
        // or 8 counts as not installed.
        if (iOperation != 0) { //非檢視
            if (iDiskNo != 0) {
                //非空硬碟
                if (Integer2.parseInt(PageDataDB.GetSlotStatus(PageDataDB.sSN, iDiskNo), 16) != 0 && Integer2.parseInt(PageDataDB.GetSlotStatus(PageDataDB.sSN, iDiskNo), 16) != 8) {
                    // For the four model names listed in controller mode 1, bays above
                    // GetBayNumberR belong to the other card. With GetBayNumberR = 12 and mode
                    // status 1, bay 15 reads "Drive 3 : Control by other card" and bay 4 reads
                    // "Drive 16 : installed".
                    if ((PageDataDB.GetModelName(PageDataDB.sSN).trim().equals("A24D-PA") || PageDataDB.GetModelName(PageDataDB.sSN).trim().equals("A16D-PA") || PageDataDB.GetModelName(PageDataDB.sSN).trim().equals("SA-8808D") || PageDataDB.GetModelName(PageDataDB.sSN).trim().equals("SA-6608D")) && PageDataDB.GetCtrlMode(PageDataDB.sSN) == 1) {
                        if (PageDataDB.GetCtrlModeStatus(PageDataDB.sSN) == 1) {
                            // With mode status 1, the displayed number is shifted in both
                            // directions, matching the tooltips DiskMap sets.
                            if (iDiskNo > PageDataDB.GetBayNumberR(PageDataDB.sSN)) {
                                jtDescription.setText(Langs.sLangs[1][Langs.ct_Drive] + (iDiskNo - PageDataDB.GetBayNumberR(PageDataDB.sSN)) + " : Control by other card\n");
                            } else {
                                if (Customer.getCustomer() != Customer.CUSTOMER.CalDigit) {
                                    jtDescription.setText(Langs.sLangs[1][Langs.ct_Drive] + (iDiskNo + PageDataDB.GetBayNumberR(PageDataDB.sSN))
                                            + " : installed\n" + Langs.sLangs[1][Langs.ct_Model]
                                            + " : " + PageDataDB.GetDiskVendor(PageDataDB.sSN, iDiskNo) + "\n" + Langs.sLangs[1][Langs.ct_Revision]
                                            + " : " + PageDataDB.GetDiskVersion(PageDataDB.sSN, iDiskNo) + "\n" + Langs.sLangs[1][Langs.ct_Capacity]
                                            + " : " + PageDataDB.GetDiskVolume(PageDataDB.sSN, iDiskNo) + " MB");
                                } else {
                                    jtDescription.setText(Langs.sLangs[1][Langs.ct_Drive] + (iDiskNo + PageDataDB.GetBayNumberR(PageDataDB.sSN))
                                            + " : installed\n" + Langs.sLangs[1][Langs.ct_Model]
                                            + " : " + PageDataDB.GetDiskVendor(PageDataDB.sSN, iDiskNo) + "\n" + Langs.sLangs[1][Langs.ct_Revision]
                                            + " : " + PageDataDB.GetDiskVersion(PageDataDB.sSN, iDiskNo) + "\n"
                                            + "Disk Type : " + PageDataDB.GetDiskType(PageDataDB.sSN, iDiskNo) + "\n" + Langs.sLangs[1][Langs.ct_Capacity]
                                            + " : " + PageDataDB.GetDiskVolume(PageDataDB.sSN, iDiskNo) + " MB");
                                }
                            }
                        } else {
                            // With mode status 0, bay numbers are shown unchanged; only the "other
                            // card" wording applies above the split.
                            if (iDiskNo > PageDataDB.GetBayNumberR(PageDataDB.sSN)) {
                                jtDescription.setText(Langs.sLangs[1][Langs.ct_Drive] + iDiskNo + " : Control by other card\n");
                            } else {
                                if (Customer.getCustomer() != Customer.CUSTOMER.CalDigit) {
                                    jtDescription.setText(Langs.sLangs[1][Langs.ct_Drive] + iDiskNo + " : installed\n"
                                            + Langs.sLangs[1][Langs.ct_Model] + " : " + PageDataDB.GetDiskVendor(PageDataDB.sSN, iDiskNo)
                                            + "\n" + Langs.sLangs[1][Langs.ct_Revision] + " : " + PageDataDB.GetDiskVersion(PageDataDB.sSN, iDiskNo)
                                            + "\n" + Langs.sLangs[1][Langs.ct_Capacity] + " : " + PageDataDB.GetDiskVolume(PageDataDB.sSN, iDiskNo) + " MB");
                                } else {
                                    jtDescription.setText(Langs.sLangs[1][Langs.ct_Drive] + iDiskNo + " : installed\n"
                                            + Langs.sLangs[1][Langs.ct_Model] + " : "
                                            + PageDataDB.GetDiskVendor(PageDataDB.sSN, iDiskNo) + "\n" + Langs.sLangs[1][Langs.ct_Revision]
                                            + " : " + PageDataDB.GetDiskVersion(PageDataDB.sSN, iDiskNo) + "\n"
                                            + "Disk Type : " + PageDataDB.GetDiskType(PageDataDB.sSN, iDiskNo) + "\n"
                                            + Langs.sLangs[1][Langs.ct_Capacity] + " : " + PageDataDB.GetDiskVolume(PageDataDB.sSN, iDiskNo)
                                            + " MB");
                                }
                            }
                        }
                    } else {
                        // The matching customer gets an extra "Disk Type" line between revision
                        // and capacity.
                        if (Customer.getCustomer() != Customer.CUSTOMER.CalDigit) {
                            jtDescription.setText(Langs.sLangs[1][Langs.ct_Drive] + iDiskNo + " : installed\n"
                                    + Langs.sLangs[1][Langs.ct_Model] + " : " + PageDataDB.GetDiskVendor(PageDataDB.sSN, iDiskNo)
                                    + "\n" + Langs.sLangs[1][Langs.ct_Revision] + " : " + PageDataDB.GetDiskVersion(PageDataDB.sSN, iDiskNo)
                                    + "\n" + Langs.sLangs[1][Langs.ct_Capacity] + " : " + PageDataDB.GetDiskVolume(PageDataDB.sSN, iDiskNo) + " MB");
                        } else {
                            jtDescription.setText(Langs.sLangs[1][Langs.ct_Drive] + iDiskNo + " : installed\n"
                                    + Langs.sLangs[1][Langs.ct_Model] + " : " + PageDataDB.GetDiskVendor(PageDataDB.sSN, iDiskNo)
                                    + "\n" + Langs.sLangs[1][Langs.ct_Revision] + " : " + PageDataDB.GetDiskVersion(PageDataDB.sSN, iDiskNo)
                                    + "\n" + "Disk Type : " + PageDataDB.GetDiskType(PageDataDB.sSN, iDiskNo) + "\n"
                                    + Langs.sLangs[1][Langs.ct_Capacity] + " : " + PageDataDB.GetDiskVolume(PageDataDB.sSN, iDiskNo) + " MB");
                        }
                    }
                } else {
                    // Not-installed bays use the same renumbering and "other card" rule as
                    // installed ones.
                    if ((PageDataDB.GetModelName(PageDataDB.sSN).trim().equals("A24D-PA") || PageDataDB.GetModelName(PageDataDB.sSN).trim().equals("A16D-PA") || PageDataDB.GetModelName(PageDataDB.sSN).trim().equals("SA-8808D") || PageDataDB.GetModelName(PageDataDB.sSN).trim().equals("SA-6608D")) && PageDataDB.GetCtrlMode(PageDataDB.sSN) == 1) {
                        if (PageDataDB.GetCtrlModeStatus(PageDataDB.sSN) == 1) {
                            if (iDiskNo > PageDataDB.GetBayNumberR(PageDataDB.sSN)) {
                                jtDescription.setText(Langs.sLangs[1][Langs.ct_Drive] + (iDiskNo - PageDataDB.GetBayNumberR(PageDataDB.sSN))
                                        + " : Control by other card\n");
                            } else {
                                jtDescription.setText(Langs.sLangs[1][Langs.ct_Drive] + (iDiskNo + PageDataDB.GetBayNumberR(PageDataDB.sSN))
                                        + " : Not installed\n");
                            }
                        } else {
                            if (iDiskNo > PageDataDB.GetBayNumberR(PageDataDB.sSN)) {
                                jtDescription.setText(Langs.sLangs[1][Langs.ct_Drive] + iDiskNo + " : Control by other card\n");
                            } else {
                                jtDescription.setText(Langs.sLangs[1][Langs.ct_Drive] + iDiskNo + " : Not installed\n");
                            }
                        }
                    } else {
                        jtDescription.setText(Langs.sLangs[1][Langs.ct_Drive] + iDiskNo + " : Not installed\n");
                    }
                }
            }
        } //if(iOperation!=0)
        // For view mode, fills the status table. For the other modes, updates selection markers
        // and operation state, and most of those branches end with CheckResult.
        switch (iOperation) {
            case 0: //View
                // Next free table row; each section adds to it as it writes rows.
                int iResultRow = 0;
                // Blanks every row, because a new click may write fewer rows than the previous
                // one.
                for (int iRow = 0; iRow <= 31; iRow++) {
                    dmStatus.setValueAt("", iRow, 0);
                    dmStatus.setValueAt("", iRow, 1);

                }
                // Bays owned by the other card show only a drive number and a status row. The
                // break leaves the whole switch, so nothing else is filled.
                if ((PageDataDB.GetModelName(PageDataDB.sSN).trim().equals("A24D-PA") || PageDataDB.GetModelName(PageDataDB.sSN).trim().equals("A16D-PA") || PageDataDB.GetModelName(PageDataDB.sSN).trim().equals("SA-8808D") || PageDataDB.GetModelName(PageDataDB.sSN).trim().equals("SA-6608D")) && PageDataDB.GetCtrlMode(PageDataDB.sSN) == 1) {
                    if (PageDataDB.GetCtrlModeStatus(PageDataDB.sSN) == 1) {
                        if (iDiskNo > PageDataDB.GetBayNumberR(PageDataDB.sSN)) {
                            dmStatus.setValueAt(Langs.sLangs[1][Langs.ct_IfDriveNo], iResultRow, 0); //Drive#
                            dmStatus.setValueAt(Integer.toString(iDiskNo - PageDataDB.GetBayNumberR(PageDataDB.sSN)), iResultRow, 1);
                            dmStatus.setValueAt(Langs.sLangs[1][Langs.ct_IfStatus], iResultRow + 1, 0); //Status
                            dmStatus.setValueAt("Control by other card.", iResultRow + 1, 1);
                            // This break exits the switch, not just the if.
                            break;
                        }
                    } else {
                        if (iDiskNo > PageDataDB.GetBayNumberR(PageDataDB.sSN)) {
                            dmStatus.setValueAt(Langs.sLangs[1][Langs.ct_IfDriveNo], iResultRow, 0); //Drive#
                            dmStatus.setValueAt(Integer.toString(iDiskNo), iResultRow, 1);
                            dmStatus.setValueAt(Langs.sLangs[1][Langs.ct_IfStatus], iResultRow + 1, 0); //Status
                            dmStatus.setValueAt("Control by other card.", iResultRow + 1, 1);
                            break;
                        }
                    }
                }
                // An empty model name means no controller is loaded, so the table stays blank.
                if (PageDataDB.GetModelName(PageDataDB.sSN).trim().equals("")) {
                    break; //無控制器
                }
                // With iShowKind 0, the display is array-based: every bay of the clicked array is
                // highlighted and rows describe the array. Otherwise control falls to the
                // disk-based code after this block.
                if (iShowKind == 0) {
                    //以Array為顯示基準
                    for (int i = 1; i <= PageDataDB.iMaxDisks; i++) {
                        // Bays of the clicked array are highlighted and bays whose icon lacks the
                        // kind string are cleared. A JBOD match is left unchanged here, and only
                        // the clicked bay is set below.
                        if (jBT[i].getIcon().toString().indexOf(sRAIDArrayKind) != -1) {
                            if (sRAIDArrayKind.indexOf("array") != -1) {
                                jBT[i].setSelected(true); //本Array都反白
                            }
                        } else {
                            jBT[i].setSelected(false);
                        }
                    }
                    //本次處理的硬碟
                    jBT[iDiskNo].setSelected(true);
                    // Array rows 0 to 5 are always written: array number, status, RAID type,
                    // stripe size, sector size and RAID level.
                    if (iSelectArrayNumber > 0 && iSelectArrayNumber < 9) {
                        //Array
                        dmStatus.setValueAt(Langs.sLangs[1][Langs.ct_IfArrayNo], iResultRow, 0); //Array#
                        dmStatus.setValueAt(Integer.toString(iSelectArrayNumber), iResultRow, 1);
                        dmStatus.setValueAt(Langs.sLangs[1][Langs.ct_IfStatus], iResultRow + 1, 0); //Status
                        // RAID status 1 is shown as on-line and 2 as degraded; any other value is
                        // shown as off-line.
                        if (PageDataDB.GetRAIDStatus(PageDataDB.sSN, iSelectArrayNumber) == 1) {
                            dmStatus.setValueAt("On-line", iResultRow + 1, 1);
                        } else if (PageDataDB.GetRAIDStatus(PageDataDB.sSN, iSelectArrayNumber) == 2) {
                            dmStatus.setValueAt("Degraded", iResultRow + 1, 1);
                        } else {
                            dmStatus.setValueAt("Off-line", iResultRow + 1, 1);
                        }
                        dmStatus.setValueAt(Langs.sLangs[1][Langs.ct_IfRAIDType], iResultRow + 2, 0); //RAID Type
                        // RAIDNow 1 shows "On The Fly". Otherwise, bay 1 with disk status 2 is
                        // labelled a boot disk, and all other bays get a customer-dependent label.
                        if (PageDataDB.GetRAIDNow(PageDataDB.sSN, iSelectArrayNumber) == 1) {
                            dmStatus.setValueAt("On The Fly", iResultRow + 2, 1);
                        } else {
                            // Only bay 1 can be labelled the boot disk.
                            if (iDiskNo == 1 && Integer2.parseInt(PageDataDB.GetDiskStatus(PageDataDB.sSN, 1), 16) == 2) {
                                dmStatus.setValueAt("Boot disk", iResultRow + 2, 1);
                            } else {
                                if (Customer.getCustomer() == Customer.CUSTOMER.CalDigit) {
                                    dmStatus.setValueAt("Test Mode", iResultRow + 2, 1);
                                } else {
                                    dmStatus.setValueAt("Evaluation", iResultRow + 2, 1);
                                }
                            }
                        }
                        dmStatus.setValueAt(Langs.sLangs[1][Langs.ct_IfStripeSize], iResultRow + 3, 0); //Stripe Size
                        // Codes 0 to 6 double from 4 KB, so code 4 gives 4·2⁴ = 64 KB. Any other
                        // code shows "Error".
                        switch (PageDataDB.GetStripeSize1(PageDataDB.sSN, iSelectArrayNumber)) {
                            case 0x00:
                                dmStatus.setValueAt("4 KB", iResultRow + 3, 1);
                                break;
                            case 0x01:
                                dmStatus.setValueAt("8 KB", iResultRow + 3, 1);
                                break;
                            case 0x02:
                                dmStatus.setValueAt("16 KB", iResultRow + 3, 1);
                                break;
                            case 0x03:
                                dmStatus.setValueAt("32 KB", iResultRow + 3, 1);
                                break;
                            case 0x04:
                                dmStatus.setValueAt("64 KB", iResultRow + 3, 1);
                                break;
                            case 0x05:
                                dmStatus.setValueAt("128 KB", iResultRow + 3, 1);
                                break;
                            case 0x06:
                                dmStatus.setValueAt("256 KB", iResultRow + 3, 1);
                                break;
                            default:
                                dmStatus.setValueAt("Error", iResultRow + 3, 1);
                        } //switch (PageDataDB.GetStripeSize1(PageDataDB.sSN, iSelectArrayNumber))

                        dmStatus.setValueAt(Langs.sLangs[1][Langs.ct_IfSectorSize], iResultRow + 4, 0); //Sector Size
                        // Only two sector codes are known; anything else shows "Error".
                        switch (PageDataDB.GetSectorSize(PageDataDB.sSN, iSelectArrayNumber)) {
                            case 0x00:
                                dmStatus.setValueAt("512 Bytes", iResultRow + 4, 1);
                                break;
                            case 0x01:
                                dmStatus.setValueAt("4096 Bytes", iResultRow + 4, 1);
                                break;
                            default:
                                dmStatus.setValueAt("Error", iResultRow + 4, 1);
                        } //switch (PageDataDB.GetSectorSize(PageDataDB.sSN, iSelectArrayNumber))
                        dmStatus.setValueAt(Langs.sLangs[1][Langs.ct_IfRAIDLevel], iResultRow + 5, 0); //RAID Level
                        // Levels not listed leave the cell blank from the clearing loop above.
                        // Note that 6 is shown as RAID 0+1 and 8 as RAID 6.
                        switch (PageDataDB.GetRAIDLevel(PageDataDB.sSN, iSelectArrayNumber)) {
                            case 0:
                                dmStatus.setValueAt("RAID 0", iResultRow + 5, 1);
                                break;
                            case 1:
                                dmStatus.setValueAt("RAID 1", iResultRow + 5, 1);
                                break;
                            case 5:
                                dmStatus.setValueAt("RAID 5", iResultRow + 5, 1);
                                break;
                            case 6:
                                dmStatus.setValueAt("RAID 0+1", iResultRow + 5, 1);
                                break;
                            case 8:
                                dmStatus.setValueAt("RAID 6", iResultRow + 5, 1);
                                break;
                        }
                        // Selector 1 is the initialization progress. Like every progress read
                        // here, 255 or 254 means the activity is not running.
                        int iProgress1 = PageDataDB.GetProgress(PageDataDB.sSN, iSelectArrayNumber, 1);
                        // Points at the RAID level row, so each optional row below is written at
                        // the next index after incrementing.
                        iResultRow += 5;
                        // Each running activity adds one row: the label with its percentage in
                        // column 0, and a JProgressBar from 0 to 100 in column 1.
                        if (iProgress1 != 255 && iProgress1 != 254) { //Initializing
                            iResultRow += 1;
                            // Init status 0 labels the activity as rebuilding parity; any other
                            // value labels it as initializing.
                            if (PageDataDB.GetInitStatus(PageDataDB.sSN, iSelectArrayNumber) == 0) {
                                dmStatus.setValueAt(Langs.sLangs[1][Langs.ct_IfRebuildingParity] + ":" + Integer.toString(iProgress1) + "%", iResultRow, 0);
                            } else {
                                dmStatus.setValueAt(Langs.sLangs[1][Langs.ct_IfInitializing] + ":" + Integer.toString(iProgress1) + "%", iResultRow, 0);

                            }
                            // Registering the JComponent renderer and editor lets the per-value
                            // lookup in the table subclass find them for the progress bar.
                            jtStatus.setDefaultRenderer(JComponent.class, CtmCmpRenderer2);
                            jtStatus.setDefaultEditor(JComponent.class, CtmCellEditor1);
                            JProgressBar jpbPB = new JProgressBar();
                            jpbPB.setMinimum(0);
                            jpbPB.setMaximum(100);
                            jpbPB.setBorderPainted(true);
                            jpbPB.setValue(iProgress1);
                            // The bar itself is stored in the model, so it is drawn by
                            // CtmCmpRenderer2 rather than as text.
                            dmStatus.setValueAt(jpbPB, iResultRow, 1);
                            jtStatus.setDefaultRenderer(Object.class, CtmRenderer1);
                        }
                        // Selector 2 is rebuild progress, the same value DiskInit uses for the
                        // rebuild icon.
                        int iRebuildArray = PageDataDB.GetProgress(PageDataDB.sSN, iSelectArrayNumber, 2);
                        if (iRebuildArray != 255 && iRebuildArray != 254) {
                            //有Rebuild
                            iResultRow += 1;
                            dmStatus.setValueAt(Langs.sLangs[1][Langs.ct_IfRebuildingRAID] + ":" + Integer.toString(iRebuildArray) + "%", iResultRow, 0);
                            //progress bar
                            jtStatus.setDefaultRenderer(JComponent.class, CtmCmpRenderer2);
                            jtStatus.setDefaultEditor(JComponent.class, CtmCellEditor1);
                            JProgressBar jpbPB = new JProgressBar();
                            jpbPB.setMinimum(0);
                            jpbPB.setMaximum(100);
                            jpbPB.setBorderPainted(true);
                            jpbPB.setValue(iRebuildArray);
                            dmStatus.setValueAt(jpbPB, iResultRow, 1);
                            jtStatus.setDefaultRenderer(Object.class, CtmRenderer1);
                        }
                        // Selector 3 is parity verification progress.
                        iProgress1 = PageDataDB.GetProgress(PageDataDB.sSN, iSelectArrayNumber, 3);
                        if (iProgress1 != 255 && iProgress1 != 254) { //Verifying
                            iResultRow += 1;
                            dmStatus.setValueAt(Langs.sLangs[1][Langs.ct_IfVerifyingParity] + ":" + Integer.toString(iProgress1) + "%", iResultRow, 0);
                            jtStatus.setDefaultRenderer(JComponent.class, CtmCmpRenderer2);
                            jtStatus.setDefaultEditor(JComponent.class, CtmCellEditor1);
                            JProgressBar jpbPB = new JProgressBar();
                            jpbPB.setMinimum(0);
                            jpbPB.setMaximum(100);
                            jpbPB.setBorderPainted(true);
                            jpbPB.setValue(iProgress1);
                            dmStatus.setValueAt(jpbPB, iResultRow, 1);
                            jtStatus.setDefaultRenderer(Object.class, CtmRenderer1);
                        }
                        // Selector 4 is expansion progress.
                        int iExpandArray = PageDataDB.GetProgress(PageDataDB.sSN, iSelectArrayNumber, 4);
                        if (iExpandArray != 255 && iExpandArray != 254) {
                            //有Expand
                            iResultRow += 1;
                            dmStatus.setValueAt(Langs.sLangs[1][Langs.ct_IfExpanding] + ":" + Integer.toString(iExpandArray) + "%", iResultRow, 0);
                            jtStatus.setDefaultRenderer(JComponent.class, CtmCmpRenderer2);
                            jtStatus.setDefaultEditor(JComponent.class, CtmCellEditor1);
                            JProgressBar jpbPB = new JProgressBar();
                            jpbPB.setMinimum(0);
                            jpbPB.setMaximum(100);
                            jpbPB.setBorderPainted(true);
                            jpbPB.setValue(iExpandArray);
                            dmStatus.setValueAt(jpbPB, iResultRow, 1);
                            jtStatus.setDefaultRenderer(Object.class, CtmRenderer1);
                        }

                        // Refresh progress adds rows only when GetBGRWStatus is 2. A priority row
                        // comes first (threshold below 50 is Low, 50 to 99 Middle, 100 or more
                        // High), then the progress row, so a threshold of 75 shows "Priority :
                        // Middle".
                        int iRefreshArray = PageDataDB.GetProgress(PageDataDB.sSN, iSelectArrayNumber, 5);
                        if (iRefreshArray != 255 && iRefreshArray != 254) {
                            // Refresh proc.
                            if (PageDataDB.GetBGRWStatus(PageDataDB.sSN, iSelectArrayNumber) == 2) {
                                // Two rows are added here, one for priority and one for the bar.
                                iResultRow += 1;
                                dmStatus.setValueAt(Langs.sLangs[1][Langs.ct_IfRefreshing], iResultRow, 0);
                                // The threshold comes from the controller as a decimal string
                                // parsed by Integer2.
                                iTmp = Integer2.parseInt(PageDataDB.GetBGRWThreshold(PageDataDB.sSN));
                                if (iTmp < 50) {
                                    dmStatus.setValueAt("Priority : Low", iResultRow, 1);
                                } else if (iTmp >= 50 && iTmp < 100) {
                                    dmStatus.setValueAt("Priority : Middle", iResultRow, 1);
                                } else if (iTmp >= 100) {
                                    dmStatus.setValueAt("Priority : High", iResultRow, 1);
                                }
                                iResultRow += 1;
                                dmStatus.setValueAt(Langs.sLangs[1][Langs.ct_IfRefreshing] + ":" + Integer.toString(iRefreshArray) + "%",
                                        iResultRow, 0);
                                jtStatus.setDefaultRenderer(JComponent.class, CtmCmpRenderer2);
                                jtStatus.setDefaultEditor(JComponent.class, CtmCellEditor1);
                                JProgressBar jpbPB = new JProgressBar();
                                jpbPB.setMinimum(0);
                                jpbPB.setMaximum(100);
                                jpbPB.setBorderPainted(true);
                                jpbPB.setValue(iRefreshArray);
                                dmStatus.setValueAt(jpbPB, iResultRow, 1);
                                jtStatus.setDefaultRenderer(Object.class, CtmRenderer1);
                            }
                        }
                        // Selector 6 is migration progress, the same value DiskInit uses for the
                        // migrate icon.
                        int iMigrateArray = PageDataDB.GetProgress(PageDataDB.sSN, iSelectArrayNumber, 6);
                        if (iMigrateArray != 255 && iMigrateArray != 254) {
                            //有Migrate
                            iResultRow += 1;
                            dmStatus.setValueAt(Langs.sLangs[1][Langs.ct_IfMigrating] + ":" + Integer.toString(iMigrateArray) + "%", iResultRow, 0);
                            jtStatus.setDefaultRenderer(JComponent.class, CtmCmpRenderer2);
                            jtStatus.setDefaultEditor(JComponent.class, CtmCellEditor1);
                            JProgressBar jpbPB = new JProgressBar();
                            jpbPB.setMinimum(0);
                            jpbPB.setMaximum(100);
                            jpbPB.setBorderPainted(true);
                            jpbPB.setValue(iMigrateArray);
                            dmStatus.setValueAt(jpbPB, iResultRow, 1);
                            jtStatus.setDefaultRenderer(Object.class, CtmRenderer1);
                        }
                        // The capacity row always follows the progress rows, so its index depends
                        // on how many activities are running.
                        iResultRow += 1;
                        dmStatus.setValueAt(Langs.sLangs[1][Langs.ct_IfCapacity], iResultRow, 0); //"Capacity"

                        // The capacity is in MB and is shown in whole GB by integer division when
                        // at least 1024 MB. 2,500,000 MB shows "2441 GB"; 1000 MB stays "1000 MB".
                        lTmpSize = PageDataDB.GetCapacity(PageDataDB.sSN, iSelectArrayNumber);
                        if (lTmpSize / 1024 > 0) {
                            dmStatus.setValueAt(lTmpSize / 1024 + " GB", iResultRow, 1);
                        } else {
                            dmStatus.setValueAt(lTmpSize + " MB", iResultRow, 1);
                        }

                        //Slice
                        for (int i = 0; i <= PageDataDB.iMaxSlices - 1; i++) {
                            // Each non-empty slice adds a row. Empty slices leave no gap in the
                            // table, so row positions depend on how many slices exist.
                            lTmpSize = PageDataDB.GetSliceSize(PageDataDB.sSN, iSelectArrayNumber, i);
                            if (lTmpSize > 0) {
                                iResultRow += 1;
                                // The slice name comes from the CtrlPage in the selected row of
                                // PageDataDB.jtHostList, so a host row must be selected. A null
                                // name falls back to "Slice n".
                                String sLunName = ((CtrlPage) PageDataDB.jtHostList.getValueAt(PageDataDB.jtHostList.getSelectedRow(),
                                        PageDataDB.iHostList_IP)).sliceInfoPage.getArraySliceName(iSelectArrayNumber - 1, i);
                                if (sLunName == null) {
                                    dmStatus.setValueAt("-" + Langs.sLangs[1][Langs.ct_IfSlice] + " " + Integer.toString(i), iResultRow, 0); //Slice#
                                } else {
                                    dmStatus.setValueAt("-" + sLunName + " ", iResultRow, 0);
                                }
                                iTmp = 0;
                                if (lTmpSize / 1024 > 0) {
                                    // Left-pads the number to six characters: 931 GB gives 6 - 3 =
                                    // 3 spaces. A size with more than six digits makes iTmp
                                    // negative and substring throws
                                    // StringIndexOutOfBoundsException.
                                    iTmp = 6 - Long.toString(lTmpSize / 1024).length();
                                    dmStatus.setValueAt("      ".substring(0, iTmp) + Long.toString(lTmpSize / 1024) + " GB", iResultRow, 1);
                                } else {
                                    iTmp = 6 - Long.toString(lTmpSize).length();
                                    dmStatus.setValueAt("      ".substring(0, iTmp) + Long.toString(lTmpSize) + " MB", iResultRow, 1);
                                }

                                //加入LUN編號
                                for (int iLunNo = 0; iLunNo <= PageDataDB.iMaxLuns - 1; iLunNo++) {
                                    // Each LUN entry is a hex string. Characters 2 and 3 name the
                                    // target (array number here, disk + 128 for JBOD) and
                                    // characters 0 and 1 the slice index. Every matching LUN
                                    // appends its own "( LUN : n )", so a slice mapped twice lists
                                    // both.
                                    String sTMP1 = PageDataDB.GetLunInfo(PageDataDB.sSN, iLunNo);
                                    // A free entry "ffff" parses to 255, which never equals an
                                    // array number from 1 to 4, so free LUNs are skipped.
                                    if (Integer2.parseInt(sTMP1.substring(2, 4), 16) == iSelectArrayNumber) {
                                        if (Integer2.parseInt(sTMP1.substring(0, 2), 16) == i) {
                                            // Appends to the text already in the cell, so the
                                            // padded size stays first.
                                            dmStatus.setValueAt(dmStatus.getValueAt(iResultRow, 1).toString() + "( LUN : " + Long.toString(iLunNo) + " )",
                                                    iResultRow, 1);
                                        }
                                    }
                                }

                            }

                        }
                        // Ends the array view; the code below runs only for empty and JBOD bays.
                        break;
                    }
                    // An empty or unrecognized bay shows the drive number, a "No array
                    // recognized." status and, when a locked reason exists, the reason. A reason
                    // over 35 characters is split: a 50-character reason shows 35 characters, then
                    // the remaining 15 on the next row.
                    if (iSelectArrayNumber == 0) {
                        //Drive
                        if ((PageDataDB.GetModelName(PageDataDB.sSN).trim().equals("A24D-PA") || PageDataDB.GetModelName(PageDataDB.sSN).trim().equals("A16D-PA") || PageDataDB.GetModelName(PageDataDB.sSN).trim().equals("SA-8808D") || PageDataDB.GetModelName(PageDataDB.sSN).trim().equals("SA-6608D")) && PageDataDB.GetCtrlMode(PageDataDB.sSN) == 1) {
                            if (PageDataDB.GetCtrlModeStatus(PageDataDB.sSN) == 1) {
                                if (iDiskNo > PageDataDB.GetBayNumberR(PageDataDB.sSN)) {
                                    dmStatus.setValueAt(Langs.sLangs[1][Langs.ct_IfDriveNo], iResultRow, 0); //Drive #
                                    dmStatus.setValueAt(Integer.toString(iDiskNo - PageDataDB.GetBayNumberR(PageDataDB.sSN)), iResultRow, 1);
                                } else {
                                    dmStatus.setValueAt(Langs.sLangs[1][Langs.ct_IfDriveNo], iResultRow, 0); //Drive #
                                    dmStatus.setValueAt(Integer.toString(iDiskNo + PageDataDB.GetBayNumberR(PageDataDB.sSN)), iResultRow, 1);
                                }
                            } else {
                                dmStatus.setValueAt(Langs.sLangs[1][Langs.ct_IfDriveNo], iResultRow, 0); //Drive #
                                dmStatus.setValueAt(Integer.toString(iDiskNo), iResultRow, 1);
                            }
                        } else {
                            dmStatus.setValueAt(Langs.sLangs[1][Langs.ct_IfDriveNo], iResultRow, 0);
                            dmStatus.setValueAt(Integer.toString(iDiskNo), iResultRow, 1);
                        }
                        // The drive number row comes first and the status row follows it.
                        iResultRow += 1;
                        dmStatus.setValueAt(Langs.sLangs[1][Langs.ct_IfStatus], iResultRow, 0); //Status
                        dmStatus.setValueAt("No array recognized.", iResultRow, 1);
                        // GetBrokenReason is read several times; each read must return the same
                        // text for the split to line up.
                        if (!PageDataDB.GetBrokenReason(PageDataDB.sSN, iDiskNo).equals("")) {
                            iResultRow += 1;
                            dmStatus.setValueAt(Langs.sLangs[1][Langs.ct_IfType], iResultRow, 0); //Type
                            dmStatus.setValueAt("Locked", iResultRow, 1);
                            // The continuation is written to iResultRow + 1 without advancing the
                            // counter. Nothing follows in this branch, so the row index no longer
                            // matters after it.
                            if (PageDataDB.GetBrokenReason(PageDataDB.sSN, iDiskNo).length() <= 35) {
                                iResultRow += 1;
                                dmStatus.setValueAt(Langs.sLangs[1][Langs.ct_IfLockedReason], iResultRow, 0); //Locked Reason
                                dmStatus.setValueAt(PageDataDB.GetBrokenReason(PageDataDB.sSN, iDiskNo), iResultRow, 1);
                            } else {
                                iResultRow += 1;
                                dmStatus.setValueAt(Langs.sLangs[1][Langs.ct_IfLockedReason], iResultRow, 0); //Locked Reason
                                dmStatus.setValueAt(PageDataDB.GetBrokenReason(PageDataDB.sSN, iDiskNo).substring(0, 35), iResultRow, 1);
                                dmStatus.setValueAt(PageDataDB.GetBrokenReason(PageDataDB.sSN, iDiskNo).substring(35,
                                        PageDataDB.GetBrokenReason(PageDataDB.sSN, iDiskNo).length()), iResultRow + 1, 1);
                            }
                        }
                        break;
                    }

                    // JBOD bays (iSelectArrayNumber from 9 up) show drive number, a "JBOD" status
                    // and capacity, with the same renumbering for the four model names listed.
                    if ((PageDataDB.GetModelName(PageDataDB.sSN).trim().equals("A24D-PA") || PageDataDB.GetModelName(PageDataDB.sSN).trim().equals("A16D-PA") || PageDataDB.GetModelName(PageDataDB.sSN).trim().equals("SA-8808D") || PageDataDB.GetModelName(PageDataDB.sSN).trim().equals("SA-6608D")) && PageDataDB.GetCtrlMode(PageDataDB.sSN) == 1) {
                        if (PageDataDB.GetCtrlModeStatus(PageDataDB.sSN) == 1) {
                            if (iDiskNo > PageDataDB.GetBayNumberR(PageDataDB.sSN)) {
                                dmStatus.setValueAt(Langs.sLangs[1][Langs.ct_IfDriveNo], iResultRow, 0); //Drive #
                                dmStatus.setValueAt(Integer.toString(iDiskNo - PageDataDB.GetBayNumberR(PageDataDB.sSN)), iResultRow, 1);
                            } else {
                                dmStatus.setValueAt(Langs.sLangs[1][Langs.ct_IfDriveNo], iResultRow, 0); //Drive #
                                dmStatus.setValueAt(Integer.toString(iDiskNo + PageDataDB.GetBayNumberR(PageDataDB.sSN)), iResultRow, 1);
                            }
                        } else {
                            dmStatus.setValueAt(Langs.sLangs[1][Langs.ct_IfDriveNo], iResultRow, 0); //Drive #
                            dmStatus.setValueAt(Integer.toString(iDiskNo), iResultRow, 1);
                        }
                    } else {
                        dmStatus.setValueAt(Langs.sLangs[1][Langs.ct_IfDriveNo], iResultRow, 0); //Drive #
                        dmStatus.setValueAt(Integer.toString(iDiskNo), iResultRow, 1);
                    }

                    // Status and capacity rows follow the drive number row.
                    iResultRow += 1;
                    dmStatus.setValueAt(Langs.sLangs[1][Langs.ct_IfStatus], iResultRow, 0); //Status
                    dmStatus.setValueAt("JBOD", iResultRow, 1);
                    iResultRow += 1;
                    dmStatus.setValueAt(Langs.sLangs[1][Langs.ct_IfCapacity], iResultRow, 0); //Capacity
                    // Volume unit 2 means the value is already in GB and is shown as is. Otherwise
                    // it is MB, converted to GB when at least 1024.
                    lTmpSize = PageDataDB.GetDiskVolume(PageDataDB.sSN, iDiskNo);
                    if (PageDataDB.GetVolumeUnit(PageDataDB.sSN, iDiskNo) != 2) {
                        if (lTmpSize / 1024 > 0) {
                            dmStatus.setValueAt(lTmpSize / 1024 + " GB", iResultRow, 1);
                        } else {
                            dmStatus.setValueAt(lTmpSize + " MB", iResultRow, 1);
                        }
                    } else {
                        dmStatus.setValueAt(lTmpSize + " GB", iResultRow, 1);
                    }

                    //加入LUN編號
                    for (int iLunNo = 0; iLunNo <= PageDataDB.iMaxLuns - 1; iLunNo++) {
                        // A JBOD LUN targets bay + 128 with slice 0, so bay 3 matches entries
                        // whose target parses to 131.
                        String sTMP1 = PageDataDB.GetLunInfo(PageDataDB.sSN, iLunNo);
                        // Only slice 0 applies to a JBOD disk, which is treated as a single slice.
                        if (Integer2.parseInt(sTMP1.substring(2, 4), 16) == iDiskNo + 128) {
                            if (Integer2.parseInt(sTMP1.substring(0, 2), 16) == 0) {
                                dmStatus.setValueAt(dmStatus.getValueAt(iResultRow, 1).toString() + "( LUN : " + Long.toString(iLunNo) + " )", iResultRow,
                                        1);
                            }
                        }
                    }
                    // Ends the JBOD view; the disk-based code below runs only when iShowKind is
                    // not 0.
                    break;
                }

                // The disk-based view highlights only the clicked bay.
                for (int i = 1; i <= PageDataDB.iMaxDisks; i++) {
                    jBT[i].setSelected(false);
                }
                // jBT[0] exists, so a click index of 0 is still safe here.
                jBT[iDiskNo].setSelected(true);

                // Lists the clicked bay's details, without grouping by array.
                if (iDiskNo != 0) {

                    if ((PageDataDB.GetModelName(PageDataDB.sSN).trim().equals("A24D-PA") || PageDataDB.GetModelName(PageDataDB.sSN).trim().equals("A16D-PA") || PageDataDB.GetModelName(PageDataDB.sSN).trim().equals("SA-8808D") || PageDataDB.GetModelName(PageDataDB.sSN).trim().equals("SA-6608D")) && PageDataDB.GetCtrlMode(PageDataDB.sSN) == 1) {
                        if (PageDataDB.GetCtrlModeStatus(PageDataDB.sSN) == 1) {
                            if (iDiskNo > PageDataDB.GetBayNumberR(PageDataDB.sSN)) {
                                dmStatus.setValueAt(Langs.sLangs[1][Langs.ct_IfDriveNo], iResultRow, 0); //Drive #
                                dmStatus.setValueAt(Integer.toString(iDiskNo - PageDataDB.GetBayNumberR(PageDataDB.sSN)), iResultRow, 1);
                            } else {
                                dmStatus.setValueAt(Langs.sLangs[1][Langs.ct_IfDriveNo], iResultRow, 0); //Drive #
                                dmStatus.setValueAt(Integer.toString(iDiskNo + PageDataDB.GetBayNumberR(PageDataDB.sSN)), iResultRow, 1);
                            }
                        } else {
                            dmStatus.setValueAt(Langs.sLangs[1][Langs.ct_IfDriveNo], iResultRow, 0); //Drive #
                            dmStatus.setValueAt(Integer.toString(iDiskNo), iResultRow, 1);
                        }
                    } else {
                        // Without the model-name condition, the label is "JBOD #" rather than
                        // "Drive #".
                        dmStatus.setValueAt(Langs.sLangs[1][Langs.ct_IfJBODNo], iResultRow, 0); //JBOD #
                        dmStatus.setValueAt(Integer.toString(iDiskNo), iResultRow, 1);
                    }
                    // Installed bays get status, type, model, revision or disk type, and capacity
                    // rows. Not-installed bays get only a status row.
                    if (Integer2.parseInt(PageDataDB.GetSlotStatus(PageDataDB.sSN, iDiskNo), 16) != 0 && Integer2.parseInt(PageDataDB.GetSlotStatus(PageDataDB.sSN, iDiskNo), 16) != 8) {
                        //硬碟已安裝
                        iResultRow += 1;
                        dmStatus.setValueAt(Langs.sLangs[1][Langs.ct_IfStatus], iResultRow, 0); //Status
                        dmStatus.setValueAt("OK", iResultRow, 1);
                        //Type
                        iResultRow += 1;
                        // WhosDisk 0 means the bay is in none of arrays 1 to 4. The type is then
                        // JBOD (disk status 1), Locked (slot status 0x19, with its reason) or
                        // Spare.
                        if (PageDataDB.WhosDisk(PageDataDB.sSN, iDiskNo) == 0) { //非Array1-4

                            dmStatus.setValueAt(Langs.sLangs[1][Langs.ct_IfType], iResultRow, 0); //Type
                            // The same disk status test DiskInit uses to choose the JBOD icon.
                            if (Integer2.parseInt(PageDataDB.GetDiskStatus(PageDataDB.sSN, iDiskNo), 16) == 1) {
                                //JBOD
                                dmStatus.setValueAt("JBOD", iResultRow, 1);
                            } else {
                                // A long locked reason is split at 35 characters, and here the
                                // counter advances for each row.
                                if (Integer2.parseInt(PageDataDB.GetSlotStatus(PageDataDB.sSN, iDiskNo), 16) == 0x19) {
                                    //Locked
                                    dmStatus.setValueAt("Locked", iResultRow, 1);
                                    if (!PageDataDB.GetBrokenReason(PageDataDB.sSN, iDiskNo).equals("")) {
                                        if (PageDataDB.GetBrokenReason(PageDataDB.sSN, iDiskNo).length() <= 35) {
                                            iResultRow += 1;
                                            dmStatus.setValueAt(Langs.sLangs[1][Langs.ct_IfLockedReason], iResultRow, 0); //Locked Reason
                                            dmStatus.setValueAt(PageDataDB.GetBrokenReason(PageDataDB.sSN, iDiskNo), iResultRow, 1);
                                        } else {
                                            iResultRow += 1;
                                            dmStatus.setValueAt(Langs.sLangs[1][Langs.ct_IfLockedReason], iResultRow, 0); //Locked Reason
                                            dmStatus.setValueAt(PageDataDB.GetBrokenReason(PageDataDB.sSN, iDiskNo).substring(0, 35), iResultRow, 1);
                                            iResultRow += 1;
                                            dmStatus.setValueAt(PageDataDB.GetBrokenReason(PageDataDB.sSN,
                                                    iDiskNo).substring(35, PageDataDB.GetBrokenReason(PageDataDB.sSN, iDiskNo).length()), iResultRow, 1);
                                        }
                                    }
                                } else {
                                    //spare
                                    dmStatus.setValueAt("Spare", iResultRow, 1);
                                }
                            }

                        } else {
                            //其他Array
                            dmStatus.setValueAt(Langs.sLangs[1][Langs.ct_IfType], iResultRow, 0); //Type
                            dmStatus.setValueAt("RAID", iResultRow, 1);
                        }
                        // The model row always follows the type and any locked-reason rows.
                        iResultRow += 1; //"Model"
                        dmStatus.setValueAt(Langs.sLangs[1][Langs.ct_IfModel], iResultRow, 0); //Model
                        dmStatus.setValueAt(PageDataDB.GetDiskVendor(PageDataDB.sSN, iDiskNo), iResultRow, 1);

                        // The matching customer sees disk type instead of firmware revision.
                        if (Customer.getCustomer() != Customer.CUSTOMER.CalDigit) {
                            iResultRow += 1; //"Revision"
                            dmStatus.setValueAt(Langs.sLangs[1][Langs.ct_IfRevision], iResultRow, 0); //Revision
                            dmStatus.setValueAt(PageDataDB.GetDiskVersion(PageDataDB.sSN, iDiskNo), iResultRow, 1);
                        } else {
                            iResultRow += 1;
                            dmStatus.setValueAt("Disk Type", iResultRow, 0);
                            dmStatus.setValueAt(PageDataDB.GetDiskType(PageDataDB.sSN, iDiskNo), iResultRow, 1);
                        }
                        iResultRow += 1; //"Capacity"
                        dmStatus.setValueAt(Langs.sLangs[1][Langs.ct_IfCapacity], iResultRow, 0); //Capacity
                        lTmpSize = PageDataDB.GetDiskVolume(PageDataDB.sSN, iDiskNo);
                        // Uses the same unit rule as the JBOD capacity row: unit 2 is already GB.
                        if (PageDataDB.GetVolumeUnit(PageDataDB.sSN, iDiskNo) != 2) {
                            if (lTmpSize / 1024 > 0) {
                                dmStatus.setValueAt(lTmpSize / 1024 + " GB", iResultRow, 1);
                            } else {
                                dmStatus.setValueAt(lTmpSize + " MB", iResultRow, 1);
                            }
                        } else {
                            dmStatus.setValueAt(lTmpSize + " GB", iResultRow, 1);
                        }
                    } else {
                        // A not-installed bay shows only the drive number and the "Not installed"
                        // status.
                        iResultRow += 1;
                        dmStatus.setValueAt(Langs.sLangs[1][Langs.ct_IfStatus], iResultRow, 0); //Status
                        dmStatus.setValueAt("Not installed", iResultRow, 1);
                    }
                }
                break;
            // Toggles the clicked bay between free (16) and picked (32), swapping the icon. Bays
            // in any other state ignore the click.
            case 1: //SelectDisk
                System.out.println("iDiskStatus " + iLastDiskNo + " : " + iDiskStatus[iLastDiskNo]);

                // Only codes 16 and 32 change; others fall through with no effect.
                switch (iDiskStatus[iLastDiskNo]) {
                    case 16://選取
                        iDiskStatus[iLastDiskNo] = 32;
                        jBT[iLastDiskNo].setIcon(PageDataDB.imgDiskSelected);
                        System.out.println("Disk : " + iLastDiskNo + " Selected (" + iDiskStatus[iLastDiskNo] + ")");
                        break;
                    case 32://取消選取
                        iDiskStatus[iLastDiskNo] = 16;
                        jBT[iLastDiskNo].setIcon(PageDataDB.imgDisk1);
                        System.out.println("Disk : " + iLastDiskNo + " UnSelected (" + iDiskStatus[iLastDiskNo] + ")");
                        break;
                }
                break;
            // Marks what a delete would remove. For a JBOD bay, only the clicked bay is marked
            // (code 19). For an array, every bay of that array gets the delete icon and all other
            // bays are restored.
            case 2: //Clear
                System.out.println("iDiskNo:" + iLastDiskNo + " : " + iDiskStatus[iLastDiskNo]);
                // 19 is included so that clicking an already marked JBOD marks it again rather
                // than switching to the array path.
                if (iDiskStatus[iLastDiskNo] == 3 || iDiskStatus[iLastDiskNo] == 19) {
                    //JBOD
                    //clear另一顆JBOD
                    for (int i = 1; i <= PageDataDB.iMaxDisks; i++) {
                        // Restores each button from the icon snapshot DiskInit stored, undoing
                        // earlier delete markings, and unmarks any other JBOD so only one is
                        // marked at a time.
                        jBT[i].setIcon(jBT[i].getDisabledIcon());
                        jBT[i].setSelected(false);
                        if (iDiskStatus[i] == 19) {
                            iDiskStatus[i] = 3;
                        }
                    }
                    //clear本JBOD
                    iDiskStatus[iLastDiskNo] = 19;
                    // The selected icon is also set, because the button is left selected and would
                    // otherwise show its default selected image.
                    jBT[iLastDiskNo].setIcon(PageDataDB.imgDiskJbodDelete);
                    jBT[iLastDiskNo].setSelectedIcon(PageDataDB.imgDiskJbodDelete);
                    jBT[iLastDiskNo].setSelected(true);
                } else {
                    // Matches bays by the clicked array's kind string, such as "array2". The
                    // delete icons still contain that string, so a second click finds the same
                    // bays.
                    for (int i = 1; i <= PageDataDB.iMaxDisks; i++) {
                        if (jBT[i].getIcon().toString().indexOf(sRAIDArrayKind) != -1) {
                            if (sRAIDArrayKind.indexOf("array1") != -1) {
                                jBT[i].setIcon(PageDataDB.imgDiskArray1Delete);
                                jBT[i].setSelectedIcon(PageDataDB.imgDiskArray1Delete);
                                jBT[i].setSelected(true); //本Array都反白

                            } else if (sRAIDArrayKind.indexOf("array2") != -1) {
                                jBT[i].setIcon(PageDataDB.imgDiskArray2Delete);
                                jBT[i].setSelectedIcon(PageDataDB.imgDiskArray2Delete);
                                jBT[i].setSelected(true); //本Array都反白

                            } else if (sRAIDArrayKind.indexOf("array3") != -1) {
                                jBT[i].setIcon(PageDataDB.imgDiskArray3Delete);
                                jBT[i].setSelectedIcon(PageDataDB.imgDiskArray3Delete);
                                jBT[i].setSelected(true); //本Array都反白

                            } else if (sRAIDArrayKind.indexOf("array4") != -1) {
                                jBT[i].setIcon(PageDataDB.imgDiskArray4Delete);
                                jBT[i].setSelectedIcon(PageDataDB.imgDiskArray4Delete);
                                jBT[i].setSelected(true); //本Array都反白

                            }
                        } else {
                            // Bays outside the array get their snapshot icon back, and a marked
                            // JBOD reverts to code 3.
                            jBT[i].setIcon(jBT[i].getDisabledIcon());
                            jBT[i].setSelected(false);
                            if (iDiskStatus[i] == 19) {
                                iDiskStatus[i] = 3;
                            }

                        }
                    }

                }
                // Rebuilds the summary so the OK buttons follow the new marking.
                CheckResult();
                break;
            // Expand (3) and migrate (10) share the reset: the clicked array is highlighted and
            // any earlier picks (32) go back to free (16).
            case 3: //Expand
            case 10: //Migrate
                // Cleared so the OK buttons stay disabled for expand until the disk count is
                // chosen again.
                iExpandDiskNumber = 0;
                for (int i = 1; i <= PageDataDB.iMaxDisks; i++) {
                    if (jBT[i].getIcon().toString().indexOf(sRAIDArrayKind) != -1) {
                        if (sRAIDArrayKind.indexOf("array") != -1) {
                            jBT[i].setSelected(true); //本Array都反白
                        }
                    } else {
                        jBT[i].setSelected(false);
                    }
                }

                // Drops picks left from a previous click, so they cannot carry over to another
                // array.
                for (int i = 1; i <= PageDataDB.iMaxDisks; i++) {
                    if (iDiskStatus[i] == 32) {
                        iDiskStatus[i] = 16;
                        jBT[i].setIcon(PageDataDB.imgDisk1);

                    }
                }
                // For expand, the disk-count combo and the check box are enabled only for an
                // array, and only when the combo's first item is not the "N/A" placeholder.
                if (iOperation == 3) {
                    // Arrays are 1 to 8 in this range test; JBOD values start at 9.
                    if (iSelectArrayNumber == 0 || iSelectArrayNumber > 8) { //非Array
                        jcExpDiskNumber.setEnabled(false);
                        jcCheck.setEnabled(false);
                    } else {
                        // getItemAt(0) needs at least one item. An empty combo returns null and
                        // equals() would throw.
                        if (!jcExpDiskNumber.getItemAt(0).equals("N/A")) {
                            jcExpDiskNumber.setEnabled(true);
                            jcCheck.setEnabled(true);
                        }
                        // Re-applies the current choice after the reset above.
                        if (jcExpDiskNumber.getItemCount() > 0) {
                            jcExpDiskNumber.setSelectedIndex(jcExpDiskNumber.getSelectedIndex());

                        }

                    }
                }
                // Migration reuses case 11 by switching iOperation to 11, recursing, and switching
                // back to 10. The restore is needed so the next click takes this path again
                // instead of case 11 directly.
                if (iOperation == 10) {
                    iOperation = 11; //本次執行Migrate設定
                    DiskSetting(iLastDiskNo);
                    iOperation = 10;
                }
                CheckResult();
                break;
            case 4: //Set Expand Disk
                // Clears earlier picks, then marks the first iExpandDiskNumber free bays in bay
                // order with the expanded icon. With iExpandDiskNumber 2 and free bays 5, 6 and 9,
                // bays 5 and 6 are picked.
                int iExpandCount = 0;
                // Every pick is cleared before the new count is applied, so lowering the count
                // also removes surplus picks.
                for (int i = 1; i <= PageDataDB.iMaxDisks; i++) {
                    if (iDiskStatus[i] == 32) {
                        iDiskStatus[i] = 16;
                        jBT[i].setIcon(PageDataDB.imgDisk1);
                        System.out.println("Disk : " + i + " UnSelected (" + iDiskStatus[i] + ")");

                    }
                }
                // No picks are made for a non-array click, and CheckResult is not called.
                if (iSelectArrayNumber == 0 || iSelectArrayNumber > 8) { //非Array
                    System.out.println("jpController Expand break!");
                    break;
                }
                System.out.println("iSelectArrayNumber : " + iSelectArrayNumber);
                System.out.println("iExpandDiskNumber : " + iExpandDiskNumber);
                System.out.println("iAvailableDisk : " + iAvailableDisk);
                // The scan stops once the count is reached. If there are fewer free bays than
                // requested, all of them are picked.
                for (int i = 1; i <= PageDataDB.iMaxDisks; i++) {
                    if (iExpandCount < iExpandDiskNumber) {
                        if (iDiskStatus[i] == 16) {
                            iExpandCount += 1;
                            iDiskStatus[i] = 32;
                            jBT[i].setIcon(PageDataDB.imgDiskExpanded);
                            System.out.println("Disk : " + i + " Selected (" + iDiskStatus[i] + ")");
                        }
                    } else {
                        break;
                    }

                }
                CheckResult();
                break;
            // Highlights the array and resets every slice button to a disabled "0 GB". For an
            // array, loads the capacity, the existing slice sizes and the remaining space.
            case 6: //Slice

                System.out.println("Set Sliceing");

                // Same highlight rule as the other array operations.
                for (int i = 1; i <= PageDataDB.iMaxDisks; i++) {
                    if (jBT[i].getIcon().toString().indexOf(sRAIDArrayKind) != -1) {
                        if (sRAIDArrayKind.indexOf("array") != -1) {
                            jBT[i].setSelected(true); //本Array都反白
                        }
                    } else {
                        jBT[i].setSelected(false);
                    }
                }

                System.out.println("iSelectArrayNumber : " + iSelectArrayNumber);

                // Reset first, so a non-array click leaves capacity and availability blank.
                iTCapacity = 0;
                iTAvailable = 0;
                jlCapacity.setText("");
                jlAvailable.setText("");
                // Expects jbSlices[0 .. iMaxSlices-1] to be created elsewhere.
                for (int j = 0; j <= PageDataDB.iMaxSlices - 1; j++) {
                    jbSlices[j].setEnabled(false);
                    jbSlices[j].setText("0 GB");
                    iSliceChanged[j] = 0;
                }
                // For a non-array click, only the slice labels are reset to their default names,
                // and all slice buttons stay disabled.
                if (iSelectArrayNumber == 0 || iSelectArrayNumber > 8) {
                    //非array
                    for (int j = 0; j <= PageDataDB.iMaxSlices - 1; j++) {
                        jLabel[j].setText(Langs.sLangs[1][Langs.frmAS_Slice] + " " + j + " : ");

                    }
                    CheckResult();
                    break;
                }
                // The cast applies to the MB value before the division by 1024. 2,048,000 MB gives
                // 2000 GB.
                iTCapacity = (int) PageDataDB.GetCapacity(PageDataDB.sSN, iSelectArrayNumber) / 1024;
                jlCapacity.setText(Langs.sLangs[1][Langs.ct_Capacity] + " : " + Integer.toString(iTCapacity) + " GB");
                iTAvailable = iTCapacity;
                // Subtracts every existing slice from the capacity: with 2000 GB and slices of 500
                // and 300 GB, 1200 GB stays available.
                for (int j = 0; j <= PageDataDB.iMaxSlices - 1; j++) {
                    lTmpSize = PageDataDB.GetSliceSize(PageDataDB.sSN, iSelectArrayNumber, j);
                    if (lTmpSize > 0) {
                        // Sizes are truncated to whole GB, so any part below 1 GB is not
                        // subtracted.
                        iTAvailable -= (int) (lTmpSize / 1024);
                        jbSlices[j].setText(Long.toString(lTmpSize / 1024) + " GB");
                        // 16 marks a slice that already exists; SliceInput sets 1 when the user
                        // changes a size.
                        iSliceChanged[j] = 16; //已存在Array(可更動)
                    }
                    // Labels use the slice name when one exists, which again requires a selected
                    // host row.
                    String sLunName = ((CtrlPage) PageDataDB.jtHostList.getValueAt(PageDataDB.jtHostList.getSelectedRow(),
                            PageDataDB.iHostList_IP)).sliceInfoPage.getArraySliceName(iSelectArrayNumber - 1, j);
                    if (sLunName == null) {
                        jLabel[j].setText(Langs.sLangs[1][Langs.frmAS_Slice] + " " + j + " : ");
                    } else {
                        jLabel[j].setText(sLunName + " : ");

                    }
                    // All slice buttons are enabled for an array. SliceInput enforces which of
                    // them may actually be edited.
                    jbSlices[j].setEnabled(true);
                }
                // Shows availability after existing slices; SliceInput keeps it current
                // afterwards.
                jlAvailable.setText(Langs.sLangs[1][Langs.ct_Available] + " : " + Long.toString(iTAvailable) + " GB");
                CheckResult();
                break;

            // Rebuilds every LUN combo for the clicked target. Index 0 is "Available", followed by
            // one item per target slice, and then LUNs mapped elsewhere are marked "Used". Because
            // SliceInput keeps slices contiguous from 0, item k + 1 corresponds to slice k.
            case 7: //LUN Mapping
                System.out.println("Clear LUN");
                //ReloadChoice
                for (int iLunNo = 0; iLunNo <= PageDataDB.iMaxLuns - 1; iLunNo++) {
                    // All combos start disabled; only free LUNs and LUNs already mapped to this
                    // target are enabled below.
                    jcbLUN[iLunNo].removeAllItems();
                    jcbLUN[iLunNo].addItem("Available");
                    jcbLUN[iLunNo].setSelectedIndex(0);
                    jcbLUN[iLunNo].setEnabled(false);
                }
                System.out.println("iSelectArrayNumber : " + iSelectArrayNumber);
                System.out.println("iDiskNo : " + iLastDiskNo);
                //Clear detect disks
                for (int i = 1; i <= PageDataDB.iMaxDisks; i++) {
                    // Unmarks any JBOD left at 19 from an earlier click, so only the current click
                    // can mark one.
                    if (iDiskStatus[i] == 3 || iDiskStatus[i] == 19) {
                        jBT[i].setSelected(false);
                        iDiskStatus[i] = 3;
                    } else {
                        jBT[i].setSelected(false);
                    }
                }

                //本次處理的硬碟
                if (iDiskStatus[iLastDiskNo] == 3 || iDiskStatus[iLastDiskNo] == 19) {
                    //JBOD
                    switch (iDiskStatus[iLastDiskNo]) {
                        // A JBOD click toggles between 3 and 19. Since the loop above has just
                        // reset every 19 to 3, in practice this always marks the clicked JBOD.
                        case 3: //選取
                            iDiskStatus[iLastDiskNo] = 19;
                            jBT[iLastDiskNo].setSelected(true);
                            System.out.println("Disk : " + iLastDiskNo + " Selected (" + iDiskStatus[iLastDiskNo] + ")");
                            break;
                        case 19: //取消選取
                            iDiskStatus[iLastDiskNo] = 3;
                            jBT[iLastDiskNo].setSelected(false);
                            System.out.println("Disk : " + iLastDiskNo + " UnSelected (" + iDiskStatus[iLastDiskNo] + ")");
                            break;
                    }
                } else {
                    // An array click highlights the whole array.
                    for (int i = 1; i <= PageDataDB.iMaxDisks; i++) {
                        if (jBT[i].getIcon().toString().indexOf(sRAIDArrayKind) != -1) {
                            if (sRAIDArrayKind.indexOf("array") != -1) {
                                jBT[i].setSelected(true); //本Array都反白
                            }
                        } else {
                            jBT[i].setSelected(false);
                        }
                    }
                }

                //更新Choice
                if (iSelectArrayNumber > 0 && iSelectArrayNumber < 9) {
                    //更新Array Choice
                    iLunArrayNo = iSelectArrayNumber;
                    // Every combo receives the same slice list, so equal indices mean the same
                    // slice in LunCheck.
                    for (int j = 0; j <= PageDataDB.iMaxSlices - 1; j++) {
                        lTmpSize = 0;
                        lTmpSize = PageDataDB.GetSliceSize(PageDataDB.sSN, iSelectArrayNumber, j);
                        // Empty slices add no item; contiguous slices keep item k + 1 aligned with
                        // slice k.
                        if (lTmpSize > 0) {
                            for (int i = 0; i <= PageDataDB.iMaxLuns - 1; i++) {
                                // Slices of 1024 MB or more are listed in GB, using the slice name
                                // when one exists. Smaller slices are listed in MB with the
                                // generic "S" label.
                                if (lTmpSize / 1024 > 0) {
                                    String sLunName = ((CtrlPage) PageDataDB.jtHostList.getValueAt(PageDataDB.jtHostList.getSelectedRow(),
                                            PageDataDB.iHostList_IP)).sliceInfoPage.getArraySliceName(iSelectArrayNumber - 1, j);
                                    if (sLunName == null) {
                                        jcbLUN[i].addItem("S" + Integer.toString(j) + " : " + Long.toString(lTmpSize / 1024) + " GB");
                                    } else {
                                        jcbLUN[i].addItem(sLunName + " : " + Long.toString(lTmpSize / 1024) + " GB");
                                    }
                                } else {
                                    jcbLUN[i].addItem("S" + Integer.toString(j) + " : " + Long.toString(lTmpSize) + " MB");

                                }
                            }
                        }

                    }
                } else if (iSelectArrayNumber >= 9 && iSelectArrayNumber <= PageDataDB.iMaxDisks + 8) {
                    // A JBOD target is bay + 128: iSelectArrayNumber 11 (bay 3) gives 11 + 120 =
                    // 131, the same value the view code matches in the LUN entries.
                    iLunArrayNo = iSelectArrayNumber + 128 - 8;
                    lTmpSize = 0;
                    // A JBOD offers one item, the whole disk, labelled "J" with the bay number.
                    long iTmpSliceSize = PageDataDB.GetDiskVolume(PageDataDB.sSN, iLastDiskNo);
                    System.out.println("JBOD iTmpSliceSize : " + iTmpSliceSize);
                    // Prints the file and line of the method that called DiskSetting, taken from a
                    // fresh stack trace.
                    System.out.println("File " + new Throwable().getStackTrace()[1].getFileName() + ",Line:" + new Throwable().getStackTrace()[1].getLineNumber());

                    // Uses the same unit rule as the capacity rows: unit 2 is already GB and is
                    // listed directly.
                    if (PageDataDB.GetVolumeUnit(PageDataDB.sSN, iLastDiskNo) != 2) {
                        if (iTmpSliceSize > 0) {
                            for (int i = 0; i <= PageDataDB.iMaxLuns - 1; i++) {
                                if (iTmpSliceSize / 1024 > 0) {
                                    jcbLUN[i].addItem("J" + (iSelectArrayNumber - 8) + " : " + Long.toString(iTmpSliceSize / 1024) + " GB");

                                } else {
                                    jcbLUN[i].addItem("J" + (iSelectArrayNumber - 8) + " : " + Long.toString(iTmpSliceSize) + " MB");
                                }
                            }
                        }

                    } else {
                        // A zero-size disk adds no item, so its combos offer only "Available".
                        if (iTmpSliceSize > 0) {
                            for (int i = 0; i <= PageDataDB.iMaxLuns - 1; i++) {
                                jcbLUN[i].addItem("J" + (iSelectArrayNumber - 8) + " : " + Long.toString(iTmpSliceSize) + " GB");

                            }
                        }

                    }

                }
                //已mapping的LUN設為Unavaiable
                for (int iLunNo = 0; iLunNo <= PageDataDB.iMaxLuns - 1; iLunNo++) {
                    // Applies each LUN's existing mapping. "ffff" is free and enabled on
                    // "Available". A LUN mapped to another target gets "Used" and is disabled. A
                    // LUN mapped to this target selects its slice item.
                    String sTMP2 = PageDataDB.GetLunInfo(PageDataDB.sSN, iLunNo);
                    // Free LUNs stay on index 0 and can be assigned.
                    if (sTMP2.equals("ffff")) {
                        jcbLUN[iLunNo].setEnabled(true);
                    } else if (Integer2.parseInt(sTMP2.substring(2, 4), 16) != iLunArrayNo) {
                        jcbLUN[iLunNo].addItem("Used");
                        jcbLUN[iLunNo].setSelectedIndex(jcbLUN[iLunNo].getItemCount() - 1);
                        jcbLUN[iLunNo].setEnabled(false);
                    } else {
                        // A LUN already mapped to this target stays editable so it can be remapped
                        // or freed.
                        jcbLUN[iLunNo].setEnabled(true);
                        // Slice index from the first two hex characters; item index is slice + 1,
                        // because index 0 is "Available".
                        iTmp = Integer2.parseInt(sTMP2.substring(0, 2), 16);
                        // If the slice has no item (for example slice 2 when only two slices
                        // exist), an "Error" item is added and selected instead.
                        if (iTmp + 1 >= jcbLUN[iLunNo].getItemCount()) {
                            jcbLUN[iLunNo].addItem("Error");
                            jcbLUN[iLunNo].setSelectedIndex(jcbLUN[iLunNo].getItemCount() - 1);
                        } else {
                            jcbLUN[iLunNo].setSelectedIndex(iTmp + 1);
                        }
                    }
                }
                // The selections made above are programmatic, so the change flags are cleared
                // afterwards and only later user edits count.
                for (int iLunNo = 0; iLunNo <= PageDataDB.iMaxLuns - 1; iLunNo++) {
                    iLUNChanged[iLunNo] = 0;
                }
                CheckResult();
                break;

            // Maintain highlights the array and enables the maintenance options allowed by its
            // RAID level: levels 0, 1 and 6 allow only the third option, levels 5 and 8 allow all
            // three, and anything else allows none.
            case 8: //Maintain with Array
                for (int i = 1; i <= PageDataDB.iMaxDisks; i++) {
                    if (jBT[i].getIcon().toString().indexOf(sRAIDArrayKind) != -1) {
                        if (sRAIDArrayKind.indexOf("array") != -1) {
                            jBT[i].setSelected(true); //本Array都反白
                        }
                    } else {
                        jBT[i].setSelected(false);
                    }
                }
                jrMaintainOperate[0].setEnabled(false);
                jrMaintainOperate[1].setEnabled(false);
                jrMaintainOperate[2].setEnabled(false);
                // For a non-array click, the first option is selected and all options are
                // disabled; CheckResult still runs so the summary is updated.
                if (iSelectArrayNumber == 0 || iSelectArrayNumber > 8) //非Array
                {
                    jrMaintainOperate[0].setSelected(true);
                    jrMaintainOperate[0].setEnabled(false);
                    jrMaintainOperate[1].setEnabled(false);
                    jrMaintainOperate[2].setEnabled(false);

                    CheckResult();
                    break;
                }
                // The same level codes as in the view (5 is RAID 5, 8 is RAID 6).
                switch (PageDataDB.GetRAIDLevel(PageDataDB.sSN, iSelectArrayNumber)) {
                    case 0:
                    case 1:
                    case 6:
                        jrMaintainOperate[0].setEnabled(false);
                        jrMaintainOperate[1].setEnabled(false);
                        jrMaintainOperate[2].setEnabled(true);
                        jrMaintainOperate[2].setSelected(true);
                        break;
                    // Only these levels can use the first two options, and the first option is
                    // pre-selected.
                    case 5:
                    case 8:
                        jrMaintainOperate[0].setEnabled(true);
                        jrMaintainOperate[1].setEnabled(true);
                        jrMaintainOperate[2].setEnabled(true);
                        jrMaintainOperate[0].setSelected(true);
                        break;
                    // An unknown level disables every option but keeps one selected.
                    default:
                        jrMaintainOperate[0].setSelected(true);
                        jrMaintainOperate[0].setEnabled(false);
                        jrMaintainOperate[1].setEnabled(false);
                        jrMaintainOperate[2].setEnabled(false);
                        break;
                }

                CheckResult();
                break;

            // Counts the current members of the clicked array, then picks free bays until members
            // plus picks reach iMigrateDiskNumber. With 3 members and a target of 5, the first two
            // free bays are picked. The reset to 0 is needed because this case runs again on every
            // click.
            case 11: //Migrate
                iMigrateTotal = 0;
                iOrgDiskMember = 0;
                // Earlier picks are released first so they are not counted twice.
                for (int i = 1; i <= PageDataDB.iMaxDisks; i++) {
                    if (iDiskStatus[i] == 32) {
                        iDiskStatus[i] = 16;
                        jBT[i].setIcon(PageDataDB.imgDisk1);
                        System.out.println("Disk : " + i + " UnSelected (" + iDiskStatus[i] + ")");

                    }
                }
                // Non-array clicks stop here, so jcCheck and CheckResult are left untouched.
                if (iSelectArrayNumber == 0 || iSelectArrayNumber > 8) { //非Array
                    System.out.println("jpController Migrate break!");
                    break;
                }
                System.out.println("iSelectArrayNumber : " + iSelectArrayNumber);
                System.out.println("iMigrateDiskNumber : " + iMigrateDiskNumber);
                System.out.println("iAvailableDisk : " + iAvailableDisk);

                // Members are found through their icon kind string, so a member whose icon shows
                // rebuild or migration is counted only if that icon's description also contains
                // the kind string.
                for (int i = 1; i <= PageDataDB.iMaxDisks; i++) {
                    if (jBT[i].getIcon().toString().indexOf(sRAIDArrayKind) != -1) {
                        if (sRAIDArrayKind.indexOf("array") != -1) {
                            iOrgDiskMember = iOrgDiskMember + 1;
                            iMigrateTotal++;
                        }
                    }
                }
                // Stops once the total reaches the target. If too few bays are free, every free
                // bay is picked.
                for (int i = 1; i <= PageDataDB.iMaxDisks; i++) {
                    if (iMigrateTotal < iMigrateDiskNumber) {
                        if (iDiskStatus[i] == 16) {
                            iMigrateTotal += 1;
                            iDiskStatus[i] = 32;
                            jBT[i].setIcon(PageDataDB.imgDiskExpanded);
                            System.out.print("Disk : " + i + " Selected (" + iDiskStatus[i] + ")\n");
                        }
                    } else {
                        break;
                    }

                }
                // Extra disks needed (target minus members) are compared with iAvailableDisk. When
                // too many are needed, confirmation is disabled and unticked.
                if (iMigrateDiskNumber - iOrgDiskMember > iAvailableDisk) {
                    // The warning appears only while the box is still enabled, so repeated clicks
                    // on a short array do not repeat the dialog.
                    if (jcCheck.isEnabled()) {
                        JOptionPane.showConfirmDialog(this, Langs.sLangs[1][Langs.ct_Msg1],
                                Langs.sLangs[1][Langs.pb_WARNING] + " : Migration", JOptionPane.DEFAULT_OPTION);
                    }
                    jcCheck.setEnabled(false);
                    jcCheck.setSelected(false);
                } else {
                    jcCheck.setEnabled(true);
                }
                CheckResult();
                break;
            // Toggles a locked bay between 5 and 21, swapping between the selected and broken
            // icons. Other states ignore the click.
            case 14: //Remap Bad
                switch (iDiskStatus[iLastDiskNo]) {
                    case 5: //選取Bad
                        iDiskStatus[iLastDiskNo] = 21;
                        jBT[iLastDiskNo].setIcon(PageDataDB.imgDiskSelected);
                        break;
                    case 21: //取消選取Bad
                        iDiskStatus[iLastDiskNo] = 5;
                        jBT[iLastDiskNo].setIcon(PageDataDB.imgDiskBroken);
                        System.out.println("Disk : " + iLastDiskNo + " UnSelected (" + iDiskStatus[iLastDiskNo] + ")");
                        break;
                }
                break;

        }
    }

    //===========================================
    public void CheckResult() {
        // Writes the summary of the current selection into jtResult and decides whether jbOk and
        // jbOk2 are enabled. Nothing is enabled unless jcCheck is ticked and the selection is an
        // array, or a JBOD with a marked disk. For expand, at least one disk must also be chosen.
        boolean bChangeAble = false;
        // Maintain needs no extra confirmation, so the box is ticked automatically before the test
        // below.
        if (iOperation == 8) {
            jcCheck.setSelected(true);
        }
        // Unticked means no summary and no OK, whatever was selected.
        if (!jcCheck.isSelected()) {
            jtResult.setText("");
            jbOk.setEnabled(false);
            jbOk2.setEnabled(false);
            return;
        }
        // For an array, the summary is the array number plus the picked bays (code 32). An array
        // is changeable even with no picks.
        if (iSelectArrayNumber > 0 && iSelectArrayNumber < 9) {
            jtResult.setText(Langs.sLangs[1][Langs.ct_Result1] + " : " + iSelectArrayNumber + "\n");
            bChangeAble = true;
            //Array包含硬碟
            String sDisksOfArray = "";
            // Collects picked bays as ",n" pieces; the leading comma is removed when printing.
            for (int i = 1; i <= PageDataDB.iMaxDisks; i++) {
                if (iDiskStatus[i] == 32) {
                    // The four model names listed use the swapped numbering when the mode status
                    // is 1, so the summary matches the tooltips.
                    if ((PageDataDB.GetModelName(PageDataDB.sSN).trim().equals("A24D-PA") || PageDataDB.GetModelName(PageDataDB.sSN).trim().equals("A16D-PA") || PageDataDB.GetModelName(PageDataDB.sSN).trim().equals("SA-8808D") || PageDataDB.GetModelName(PageDataDB.sSN).trim().equals("SA-6608D")) && PageDataDB.GetCtrlMode(PageDataDB.sSN) == 1) {
                        if (PageDataDB.GetCtrlModeStatus(PageDataDB.sSN) == 1) {
                            if (i > PageDataDB.GetBayNumberR(PageDataDB.sSN)) {
                                sDisksOfArray += "," + Integer.toString(i - PageDataDB.GetBayNumberR(PageDataDB.sSN));
                            } else {
                                sDisksOfArray += "," + Integer.toString(i + PageDataDB.GetBayNumberR(PageDataDB.sSN));
                            }
                        } else {
                            // With mode status 0, both branches append the bay number unchanged.
                            if (i > PageDataDB.GetBayNumberR(PageDataDB.sSN)) {
                                sDisksOfArray += "," + Integer.toString(i);
                            } else {
                                sDisksOfArray += "," + Integer.toString(i);
                            }
                        }
                    } else {
                        sDisksOfArray += "," + Integer.toString(i);
                    }
                }
            }
            // ",5,6" is printed as "5,6". With no picks the length is 0 and no line is added.
            if (sDisksOfArray.length() > 1) {
                jtResult.setText(jtResult.getText() + Langs.sLangs[1][Langs.ct_Result5] + " : " + sDisksOfArray.substring(1, sDisksOfArray.length()) + "\n");
            }

        } else if (iSelectArrayNumber >= 9 && iSelectArrayNumber <= PageDataDB.iMaxDisks + 8) {
            //JBOD
            String sDisksOfJBOD = "";
            // For a JBOD, only bays marked 19 are listed, and the selection is changeable only if
            // one exists.
            for (int i = 1; i <= PageDataDB.iMaxDisks; i++) {
                if (iDiskStatus[i] == 19) {
                    if ((PageDataDB.GetModelName(PageDataDB.sSN).trim().equals("A24D-PA") || PageDataDB.GetModelName(PageDataDB.sSN).trim().equals("A16D-PA") || PageDataDB.GetModelName(PageDataDB.sSN).trim().equals("SA-6608D") || PageDataDB.GetModelName(PageDataDB.sSN).trim().equals("SA-8808D")) && PageDataDB.GetCtrlMode(PageDataDB.sSN) == 1) {
                        if (PageDataDB.GetCtrlModeStatus(PageDataDB.sSN) == 1) {
                            if (i > PageDataDB.GetBayNumberR(PageDataDB.sSN)) {
                                sDisksOfJBOD += "," + Integer.toString(i - PageDataDB.GetBayNumberR(PageDataDB.sSN));
                            } else {
                                sDisksOfJBOD += "," + Integer.toString(i + PageDataDB.GetBayNumberR(PageDataDB.sSN));
                            }
                        } else {
                            sDisksOfJBOD += "," + Integer.toString(i);
                        }
                    } else {
                        sDisksOfJBOD += "," + Integer.toString(i);
                    }
                }
            }
            // With a marked JBOD, the summary lists it and enables OK; without one, a localized
            // message is shown and OK stays off.
            if (sDisksOfJBOD.length() > 1) {
                jtResult.setText(Langs.sLangs[1][Langs.ct_Result2] + " : ");
                jtResult.setText(jtResult.getText() + sDisksOfJBOD.substring(1, sDisksOfJBOD.length()) + "\n");
                bChangeAble = true;
            } else {
                // Replaces the whole text, so no stale array summary remains.
                jtResult.setText(Langs.sLangs[1][Langs.ct_Result3]);
            }
        } else {
            // Empty or unknown clicks show a localized message and never enable OK.
            jtResult.setText(Langs.sLangs[1][Langs.ct_Result4]);
        }
        // Expand (3) additionally requires iExpandDiskNumber above 0; every other operation needs
        // only the tick and a changeable selection.
        if (jcCheck.isSelected() && bChangeAble) {
            if (iOperation != 3) {
                jbOk.setEnabled(true);
                jbOk2.setEnabled(true);
            } else {
                // The expand reset in DiskSetting sets this back to 0, so OK stays disabled until
                // a disk count is chosen again.
                if (iExpandDiskNumber > 0) {
                    jbOk.setEnabled(true);
                    jbOk2.setEnabled(true);
                } else {
                    jbOk.setEnabled(false);
                    jbOk2.setEnabled(false);
                }
            }
        } else {
            jbOk.setEnabled(false);
            jbOk2.setEnabled(false);
        }

    }

    /**
     * Opens the size dialog for slice i after enforcing contiguous slices. Every slice before i
     * must be non-zero and every slice after i must be zero, so only the last used slice or the
     * first empty one can be edited. Slice sizes are read from button texts of the form "n GB".
     */
    public void SliceInput(int i) { //顯示Slice編輯對話盒
        int Int_SliceSize = 0;
        // With slices 0 and 1 set, editing slice 2 passes this check, while editing slice 3 fails
        // because slice 2 is still "0 GB".
        if (i > 0) {
            for (int j = 0; j <= i - 1; j++) {
                if (jbSlices[j].getText().equals("0 GB")) {
                    JOptionPane.showConfirmDialog(this, Langs.sLangs[1][Langs.ct_Msg2_1] + " " + Integer.toString(j)
                            + " " + Langs.sLangs[1][Langs.ct_Msg2], Langs.sLangs[1][Langs.pb_WARNING] + " : Slicing",
                            JOptionPane.DEFAULT_OPTION);
                    return;
                }
            } //for(int j=0;j<=i-1;j++)
        }
        // With slices 0 and 1 set, editing slice 0 fails because slice 1 is not "0 GB"; slice 1
        // can still be resized.
        if (i < PageDataDB.iMaxSlices - 1) {
            for (int j = PageDataDB.iMaxSlices - 1; j > i; j--) {
                if (!jbSlices[j].getText().equals("0 GB")) {
                    JOptionPane.showConfirmDialog(null, Langs.sLangs[1][Langs.ct_Msg2_2] + " " + Integer.toString(j)
                            + " " + Langs.sLangs[1][Langs.ct_Msg2], Langs.sLangs[1][Langs.pb_WARNING] + " : Slicing",
                            JOptionPane.DEFAULT_OPTION);
                    return;
                }
            }
        }
        // A new slice needs free space; resizing an existing slice is allowed even when nothing is
        // available.
        if (iTAvailable <= 0 && jbSlices[i].getText().equals("0 GB")) {
            JOptionPane.showConfirmDialog(null, Langs.sLangs[1][Langs.ct_Msg3], Langs.sLangs[1][Langs.pb_WARNING]
                    + " : Slicing", JOptionPane.DEFAULT_OPTION);
            return;
        }
        // The dialog is modal; the value it returns replaces the slice size.
        dlgSliceInput dlgSliceInput1 = new dlgSliceInput(null, "Input Slice Size", true);
        dlgSliceInput1.setLocation(550, 70);
        dlgSliceInput1.setLocation(550, 70);
        // The dialog title line uses the slice name when one exists, which requires a selected
        // host row.
        String sLunName = ((CtrlPage) PageDataDB.jtHostList.getValueAt(PageDataDB.jtHostList.getSelectedRow(),
                PageDataDB.iHostList_IP)).sliceInfoPage.getArraySliceName(iSelectArrayNumber - 1, i);
        if (sLunName == null) {
            dlgSliceInput1.jlMark.setText(" Array  " + Integer.toString(iSelectArrayNumber) + "  Slice " + Integer.toString(i));
        } else {
            dlgSliceInput1.jlMark.setText(" Array  " + Integer.toString(iSelectArrayNumber) + " " + sLunName + "  (Slice " + Integer.toString(i) + ")");
        }

        // Keeps the button highlighted while the dialog is open; both outcomes below clear it.
        jbSlices[i].setSelected(true);
        // Strips the trailing " GB" (3 characters) to recover the current size, so "500 GB" gives
        // 500.
        Int_SliceSize = Integer2.parseInt(jbSlices[i].getText().substring(0, jbSlices[i].getText().length() - 3));
        // The slider maximum is the free space plus the slice's own size, so a 500 GB slice with
        // 1200 GB free can grow to 1700 GB.
        dlgSliceInput1.iAvailable = iTAvailable + Int_SliceSize;
        dlgSliceInput1.iTmpISlice = Int_SliceSize;
        dlgSliceInput1.jsSlice.setMaximum(dlgSliceInput1.iAvailable);
        dlgSliceInput1.jsSlice.setValue(Int_SliceSize);

        // Returns the chosen size in GB. An unchanged value leaves everything as it was.
        int iNewSliceSize = dlgSliceInput1.SliceInput();
        if (Int_SliceSize != iNewSliceSize) {
            jbSlices[i].setText(Long.toString(iNewSliceSize) + " GB");
            jbSlices[i].setSelected(false);
            // Returns the old size to the pool and takes the new one: 1200 + 500 - 800 leaves 900
            // GB available.
            iTAvailable = iTAvailable + Int_SliceSize - iNewSliceSize;
            jlAvailable.setText(Langs.sLangs[1][Langs.ct_Available] + " : " + Integer.toString(iTAvailable) + " GB");
            // 1 marks a slice changed by the user, as opposed to 16 for an unchanged existing
            // slice.
            iSliceChanged[i] = 1;
        } else {
            jbSlices[i].setSelected(false);
        }

    }

    /**
     * Called when combo i changes. Marks LUN i as changed, then rejects the choice if another
     * enabled combo already has the same non-"Available" item. Because every combo was filled with
     * the same slice list, equal indices mean the same slice would be mapped twice.
     */
    public void LunCheck(int i) { //選取LUN選單
        // Set first and cleared again if the choice is rejected.
        iLUNChanged[i] = 1;
        for (int iLunNoNew = 0; iLunNoNew <= PageDataDB.iMaxLuns - 1; iLunNoNew++) {
            // Disabled combos hold "Used" or a fixed entry, and index 0 is "Available", so neither
            // can cause a conflict.
            if (iLunNoNew != i && jcbLUN[iLunNoNew].isEnabled() && jcbLUN[iLunNoNew].getSelectedIndex() != 0) {
                // If LUN 2 picks item 1 while LUN 0 already has item 1, a warning is shown and LUN
                // 2 goes back to "Available".
                if (jcbLUN[iLunNoNew].getSelectedIndex() == jcbLUN[i].getSelectedIndex()) {
                    JOptionPane.showConfirmDialog((Component) null, Langs.sLangs[1][Langs.ct_Msg4], Langs.sLangs[1][Langs.pb_WARNING]
                            + " : LUN Map", JOptionPane.DEFAULT_OPTION);
                    // The change flag is cleared before the reset, so the rejected choice is not
                    // counted as a change.
                    iLUNChanged[i] = 0;
                    jcbLUN[i].setSelectedIndex(0);

                    break;
                }
            }
        }
    }

}
