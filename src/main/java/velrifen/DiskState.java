/*
 * Shows details of one disk slot in one enclosure as a two-column label/value table, with two
 * radio buttons that switch between an array-oriented view and a raw drive view. update(diskNo)
 * blanks the fixed 32-row model. It then takes the CtrlPage held in the selected row of
 * PageDataDB.jtHostList and reads its diskInfoPage, raidInfoPage, sliceInfoPage, jbodAliasInfoPage
 * and lunMapPage, filling rows from the top with a local counter that marks the next free row.
 * Progress rows hold JProgressBar objects, which DiskStateTable draws by choosing each cell's
 * renderer from the value's runtime class. The last disk passed to update is kept so that a
 * radio-button click can redraw the same disk in the other view.
 */
package velrifen;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.DefaultListSelectionModel;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

import velrifen.InBandAPI.LUNMapInfo;
import velrifen.rs1.Customer;

/**
 * Panel bound to a single enclosure for its whole life; only the shown disk changes between update
 * calls. It registers itself as the ActionListener of its two view buttons.
 */
class DiskState extends JPanel implements ActionListener {

    /**
     * Passed as column identifiers to the DefaultTableModel built inside DiskStateTable; that
     * table is created by the next field initializer, so this array must be declared above it to
     * be non-null at that point.
     */
    String[] myColumnName = {"Information", "Value"};
    DiskStateTable disktable = new DiskStateTable();
    /**
     * Index 0 selects the array view and index 1 the drive view; update only tests
     * jrRAID[0].isSelected(), so anything other than that selection falls into the drive view.
     */
    JRadioButton[] jrRAID = new JRadioButton[2];
    JLabel jlShowKind = new JLabel();
    ButtonGroup bg = new ButtonGroup();
    JScrollPane jspStatus = new JScrollPane();
    /**
     * These renderers and the editor are shared across calls and re-registered on the table each
     * time a progress row is written.
     */
    JComponentCellRenderer CtmCmpRenderer2 = new JComponentCellRenderer();
    JComponentCellEditor CtmCellEditor1 = new JComponentCellEditor();
    TableCellRenderer CtmRenderer1 = new CustomRenderer1();
    TableCellRenderer CtmRenderer2 = new CustomRenderer2();
    /**
     * Set once by the constructor; used as the index into diskInfoPage and as the offset for the
     * enclosure letter.
     */
    private int enclosureID = 0;
    /**
     * Zero-based index of the disk last passed to update; rows show it as diskNo+1, and
     * actionPerformed reuses it.
     */
    private int DiskNo = 0;

    public int getEnclosureID() {
        return enclosureID;
    }

    public int getDiskNo() {
        return DiskNo;
    }

    /**
     * Builds the widgets only; the table shows 32 empty rows until update is first called.
     */
    public DiskState(int m_enclosureID) {
        enclosureID = m_enclosureID;

        // Every label on this panel is read from row 1 of Langs.sLangs.
        jlShowKind.setText(Langs.sLangs[1][Langs.Main_Show] + " : ");
        for (int i = 0; i < 2; i++) {
            jrRAID[i] = new JRadioButton();
            switch (i) {
                case 0:
                    // The array view starts selected, so the first update fills the array layout.
                    jrRAID[i].setSelected(true);
                    jrRAID[i].setText(Langs.sLangs[1][Langs.Main_Array]);
                    jrRAID[i].addActionListener(this);
                    break;
                case 1:
                    jrRAID[i].setText(Langs.sLangs[1][Langs.Main_Drives]);
                    jrRAID[i].addActionListener(this);
                    break;
            }
            // Both buttons share one ButtonGroup, so selecting one clears the other and exactly
            // one view is active after the first is selected.
            bg.add(jrRAID[i]);
        }
        // With a null layout every child needs explicit pixel bounds; resizing the panel does not
        // reflow them.
        setLayout(null);
        jlShowKind.setBounds(0, 10, 100, 25);
        jrRAID[0].setBounds(60, 10, 120, 25);
        jrRAID[1].setBounds(180, 10, 120, 25);
        // Placing the table as the viewport view lets the scroll pane show its column header and
        // scroll the 32 rows inside the 220-pixel height.
        jspStatus.getViewport().add(disktable);
        jspStatus.setBounds(0, 40, 320, 220);
        add(jlShowKind);
        add(jrRAID[0]);
        add(jrRAID[1]);
        add(jspStatus);
    }

    /**
     * Refills the table for diskNo. Precondition: a host row is selected and its iHostList_IP
     * column holds a CtrlPage, because getSelectedRow returns -1 with no selection. The CtrlPage
     * is looked up again on every access, so all reads follow whatever row is selected at that
     * moment.
     */
    public void update(int diskNo) {

        int count = 0;
        // Computed before the view is known; only the array view uses it, for the status text,
        // array attributes, progress rows, capacity and slice lookups.
        int iArrayNo = ((CtrlPage) PageDataDB.jtHostList.getValueAt(PageDataDB.jtHostList.getSelectedRow(), PageDataDB.iHostList_IP)).raidInfoPage.belongWhichArray(enclosureID, diskNo);
        DiskNo = diskNo;
        // Cells are blanked instead of rows being removed, so the model keeps 32 rows, progress
        // bars from the previous call are dropped, and rows not reached below stay empty.
        for (int i = 0; i < disktable.dmStatus.getRowCount(); i++) {
            for (int j = 0; j < disktable.dmStatus.getColumnCount(); j++) {
                disktable.dmStatus.setValueAt("", i, j);
            }
        }
        if (jrRAID[0].isSelected()) {

            {
                // This four-part test (online, not available, not JBOD, not broken) decides
                // whether the disk is treated as an array member; the same test appears again
                // before the status value and before the array attributes, and all three copies
                // must stay identical.
                if(((CtrlPage) PageDataDB.jtHostList.getValueAt(PageDataDB.jtHostList.getSelectedRow(), PageDataDB.iHostList_IP)).diskInfoPage[enclosureID].getDiskState(diskNo).onlineState.isOnline() &&
                    ( !((CtrlPage) PageDataDB.jtHostList.getValueAt(PageDataDB.jtHostList.getSelectedRow(), PageDataDB.iHostList_IP)).diskInfoPage[enclosureID].getDiskState(diskNo).diskType.isAvailableDisk() &&
                !((CtrlPage) PageDataDB.jtHostList.getValueAt(PageDataDB.jtHostList.getSelectedRow(), PageDataDB.iHostList_IP)).diskInfoPage[enclosureID].getDiskState(diskNo).diskType.isJBOD()) 
                    && !((CtrlPage) PageDataDB.jtHostList.getValueAt(PageDataDB.jtHostList.getSelectedRow(), PageDataDB.iHostList_IP)).diskInfoPage[enclosureID].getDiskState(diskNo).isBroken() )
                {
                disktable.dmStatus.setValueAt(Langs.sLangs[1][Langs.ct_IfArrayNo], count, 0);
                disktable.dmStatus.setValueAt(String.valueOf(iArrayNo), count, 1);
                    if(iArrayNo == 0)
                        System.out.println();
                }
                else {
                    disktable.dmStatus.setValueAt(Langs.sLangs[1][Langs.ct_IfDriveNo], count, 0);
                    // The enclosure becomes a letter offset from 'A' and the disk number is shown
                    // one-based, e.g. enclosureID 2 and diskNo 4 give "C5".
                    char alphabeta = (char)((int)'A'+enclosureID);
                    disktable.dmStatus.setValueAt(String.valueOf(alphabeta)+ (diskNo+1), count, 1);
                }
            }

             // Row 1 is always the status row in the array view.
             count++;
            disktable.dmStatus.setValueAt(Langs.sLangs[1][Langs.ct_IfStatus], count, 0);
            if(((CtrlPage) PageDataDB.jtHostList.getValueAt(PageDataDB.jtHostList.getSelectedRow(), PageDataDB.iHostList_IP)).diskInfoPage[enclosureID].getDiskState(diskNo).onlineState.isOnline() &&
                    ( !((CtrlPage) PageDataDB.jtHostList.getValueAt(PageDataDB.jtHostList.getSelectedRow(), PageDataDB.iHostList_IP)).diskInfoPage[enclosureID].getDiskState(diskNo).diskType.isAvailableDisk() &&
                !((CtrlPage) PageDataDB.jtHostList.getValueAt(PageDataDB.jtHostList.getSelectedRow(), PageDataDB.iHostList_IP)).diskInfoPage[enclosureID].getDiskState(diskNo).diskType.isJBOD()) 
                    && !((CtrlPage) PageDataDB.jtHostList.getValueAt(PageDataDB.jtHostList.getSelectedRow(), PageDataDB.iHostList_IP)).diskInfoPage[enclosureID].getDiskState(diskNo).isBroken() )
            {
                // A member disk reports its array's RAID state text; every other disk reports its
                // own online state text.
                disktable.dmStatus.setValueAt(((CtrlPage) PageDataDB.jtHostList.getValueAt(PageDataDB.jtHostList.getSelectedRow(), PageDataDB.iHostList_IP)).raidInfoPage.getArrayRAIDStateToString(iArrayNo), count, 1);
            }
            else {
                disktable.dmStatus.setValueAt(((CtrlPage) PageDataDB.jtHostList.getValueAt(PageDataDB.jtHostList.getSelectedRow(), PageDataDB.iHostList_IP)).diskInfoPage[enclosureID].getDiskState(diskNo).onlineState.toString(), count, 1);
            }
            // JBOD rows can never coincide with the member rows below, because the member test
            // requires the disk not to be JBOD; this branch fills row 2 with capacity and row 3
            // with the single slice.
            if(((CtrlPage) PageDataDB.jtHostList.getValueAt(PageDataDB.jtHostList.getSelectedRow(), PageDataDB.iHostList_IP)).diskInfoPage[enclosureID].getDiskState(diskNo).diskType.isJBOD()) {
                 count++;
                disktable.dmStatus.setValueAt(Langs.sLangs[1][Langs.ct_IfCapacity],count, 0);
                disktable.dmStatus.setValueAt(((CtrlPage) PageDataDB.jtHostList.getValueAt(PageDataDB.jtHostList.getSelectedRow(), PageDataDB.iHostList_IP)).diskInfoPage[enclosureID].getDiskVolume(diskNo) + " " + ((CtrlPage) PageDataDB.jtHostList.getValueAt(PageDataDB.jtHostList.getSelectedRow(), PageDataDB.iHostList_IP)).diskInfoPage[enclosureID].getDiskVolumeUnit(enclosureID) , count, 1);
                 count++;
                // A JBOD disk is shown as exactly one slice, numbered 0.
                int sliceNo = 0;
                ((CtrlPage) PageDataDB.jtHostList.getValueAt(PageDataDB.jtHostList.getSelectedRow(), PageDataDB.iHostList_IP)).diskInfoPage[enclosureID].getDiskVolume(diskNo+1);
                String jbodSliceName = ((CtrlPage) PageDataDB.jtHostList.getValueAt(PageDataDB.jtHostList.getSelectedRow(), PageDataDB.iHostList_IP)).jbodAliasInfoPage.getJBODSliceName(enclosureID, diskNo);
                // Without an alias name the label falls back to "-Slice 0".
                if (jbodSliceName == null) {
                    disktable.dmStatus.setValueAt("-Slice " + sliceNo, count, 0);
                } else {
                    disktable.dmStatus.setValueAt("-" + jbodSliceName + " ", count, 0);
                }
                disktable.dmStatus.setValueAt(" " +((CtrlPage) PageDataDB.jtHostList.getValueAt(PageDataDB.jtHostList.getSelectedRow(), PageDataDB.iHostList_IP)).diskInfoPage[enclosureID].getDiskVolume(diskNo)+ " "+((CtrlPage) PageDataDB.jtHostList.getValueAt(PageDataDB.jtHostList.getSelectedRow(), PageDataDB.iHostList_IP)).diskInfoPage[enclosureID].getDiskVolumeUnit(enclosureID), count, 1);
                // Finds the first LUN entry whose array number, with the top bit cleared by the
                // 0x7f mask, equals diskNo+1 in the same enclosure, e.g. array number 0x83 masks
                // to 3 and matches diskNo 2; its index is appended to the text already in the
                // value cell.
                for (int index = 0; index < PageDataDB.iMaxLuns; index++) {
                    LUNMapInfo lunmapinfo = ((CtrlPage) PageDataDB.jtHostList.getValueAt(PageDataDB.jtHostList.getSelectedRow(), PageDataDB.iHostList_IP)).lunMapPage.getLUNMapInfo(index);
                    if ((lunmapinfo.getArrayNo() & 0x7f) == (diskNo+1) && lunmapinfo.getEnclosureID() == enclosureID) {
                        disktable.dmStatus.setValueAt(disktable.dmStatus.getValueAt(count, 1) + " (LUN : " + index + ")", count, 1);
                        break;
                    }
                }
            }
            if (((CtrlPage) PageDataDB.jtHostList.getValueAt(PageDataDB.jtHostList.getSelectedRow(), PageDataDB.iHostList_IP)).diskInfoPage[enclosureID].getDiskState(diskNo).onlineState.isOnline() &&
                    ( !((CtrlPage) PageDataDB.jtHostList.getValueAt(PageDataDB.jtHostList.getSelectedRow(), PageDataDB.iHostList_IP)).diskInfoPage[enclosureID].getDiskState(diskNo).diskType.isAvailableDisk() &&
                !((CtrlPage) PageDataDB.jtHostList.getValueAt(PageDataDB.jtHostList.getSelectedRow(), PageDataDB.iHostList_IP)).diskInfoPage[enclosureID].getDiskState(diskNo).diskType.isJBOD()) 
                    && !((CtrlPage) PageDataDB.jtHostList.getValueAt(PageDataDB.jtHostList.getSelectedRow(), PageDataDB.iHostList_IP)).diskInfoPage[enclosureID].getDiskState(diskNo).isBroken() ) {
                 // From here rows 2 to 5 are RAID type, stripe size, sector size and RAID level,
                 // always written in that order.
                 count++;
                disktable.dmStatus.setValueAt(Langs.sLangs[1][Langs.ct_IfRAIDType], count, 0);
                // Type code 1 shows "On The Fly"; any other code shows a label that depends on
                // Customer.getCustomer().
                if (((CtrlPage) PageDataDB.jtHostList.getValueAt(PageDataDB.jtHostList.getSelectedRow(), PageDataDB.iHostList_IP)).raidInfoPage.getArrayRAIDType(iArrayNo) == 1) {
                   disktable.dmStatus.setValueAt("On The Fly", count, 1);
                } else {
                    if (Customer.getCustomer() == Customer.CUSTOMER.CalDigit)
                        disktable.dmStatus.setValueAt("Test Mode", count, 1);
                    else
                        disktable.dmStatus.setValueAt("Evaluation", count, 1);
                }
                 count++;
                disktable.dmStatus.setValueAt(Langs.sLangs[1][Langs.ct_IfStripeSize], count, 0);
                // Stripe code n maps to 8 KB times 2 to the power n for codes 0 to 6, e.g. code 3
                // gives 64 KB; any other code shows "Error".
                switch (((CtrlPage) PageDataDB.jtHostList.getValueAt(PageDataDB.jtHostList.getSelectedRow(), PageDataDB.iHostList_IP)).raidInfoPage.getArrayStripSize(iArrayNo)) {
                    case 0:
                         disktable.dmStatus.setValueAt("8 KB", count, 1);
                        break;
                    case 1:
                         disktable.dmStatus.setValueAt("16 KB", count, 1);
                        break;
                    case 2:
                         disktable.dmStatus.setValueAt("32 KB", count, 1);
                        break;
                    case 3:
                         disktable.dmStatus.setValueAt("64 KB", count, 1);
                        break;
                    case 4:
                         disktable.dmStatus.setValueAt("128 KB", count, 1);
                        break;
                    case 5:
                        disktable.dmStatus.setValueAt("256 KB", count, 1);
                        break;
                    case 6:
                         disktable.dmStatus.setValueAt("512 KB", count, 1);
                        break;
                    default:
                        disktable.dmStatus.setValueAt("Error", count, 1);
                }
                 count++;
                disktable.dmStatus.setValueAt(Langs.sLangs[1][Langs.ct_IfSectorSize], count, 0);
                // Sector code 0 is 512 bytes and 1 is 4096 bytes; any other code shows "Error".
                switch (((CtrlPage) PageDataDB.jtHostList.getValueAt(PageDataDB.jtHostList.getSelectedRow(), PageDataDB.iHostList_IP)).raidInfoPage.getArraySectorSize(iArrayNo)) {
                    case 0:
                        disktable.dmStatus.setValueAt("512 Bytes", count, 1);
                        break;
                    case 1:
                        disktable.dmStatus.setValueAt("4096 Bytes", count, 1);
                        break;
                    default:
                        disktable.dmStatus.setValueAt("Error", count, 1);
                }
                 count++;
                disktable.dmStatus.setValueAt(Langs.sLangs[1][Langs.ct_IfRAIDLevel], count, 0);
                // Codes 6 and 8 map to "RAID 0+1" and "RAID 6"; there is no default, so an
                // unlisted code leaves the value cell blank from the clearing loop while its label
                // still shows.
                switch (((CtrlPage) PageDataDB.jtHostList.getValueAt(PageDataDB.jtHostList.getSelectedRow(), PageDataDB.iHostList_IP)).raidInfoPage.getArrayRAIDLevel(iArrayNo)) {
                    case 0:
                        disktable.dmStatus.setValueAt("RAID 0", count, 1);
                        break;
                    case 1:
                        disktable.dmStatus.setValueAt("RAID 1", count, 1);
                        break;
                    case 5:
                        disktable.dmStatus.setValueAt("RAID 5", count, 1);
                        break;
                    case 6:
                        disktable.dmStatus.setValueAt("RAID 0+1", count, 1);
                        break;
                    case 8:
                        disktable.dmStatus.setValueAt("RAID 6", count, 1);
                        break;
                }
                if (iArrayNo == 0) {
                    // no array: no progress rows
                } else {
                    int iArrayStatus = -1;
                    // 255 and 254 mean the operation is not running
                    iArrayStatus = ((CtrlPage) PageDataDB.jtHostList.getValueAt(PageDataDB.jtHostList.getSelectedRow(), PageDataDB.iHostList_IP)).raidInfoPage.getArrayInit(iArrayNo) & 0xff;
                    if (iArrayStatus != 255 && iArrayStatus != 254) {
                         count++;
                        // Init state 0 labels the row as rebuilding parity; any other state labels
                        // it as initializing. The percentage is written into the label cell
                        // because the value cell holds the bar.
                        if (((CtrlPage) PageDataDB.jtHostList.getValueAt(PageDataDB.jtHostList.getSelectedRow(), PageDataDB.iHostList_IP)).raidInfoPage.getArrayInitState(iArrayNo) == 0) {
                            disktable.dmStatus.setValueAt(Langs.sLangs[1][Langs.ct_IfRebuildingParity] + ":" + Integer.toString(iArrayStatus) + "%", count, 0);
                        } else {
                            disktable.dmStatus.setValueAt(Langs.sLangs[1][Langs.ct_IfInitializing] + ":" + Integer.toString(iArrayStatus) + "%", count, 0);
                        }
                        // Registering the JComponent renderer is what lets getCellRenderer, which
                        // looks up the cell's class, resolve a JProgressBar cell to a component
                        // renderer instead of drawing its toString text.
                        disktable.setDefaultRenderer(JComponent.class, CtmCmpRenderer2);
                        disktable.setDefaultEditor(JComponent.class, CtmCellEditor1);
                        JProgressBar progressBar = new JProgressBar();
                        progressBar.setMinimum(0);
                        progressBar.setMaximum(100);
                        progressBar.setBorderPainted(true);
                        progressBar.setValue(iArrayStatus);
                        disktable.dmStatus.setValueAt(progressBar, count, 1);
                        // Puts the panel's own CustomRenderer1 back as the Object renderer,
                        // replacing the table's separate instance of the same class, so plain text
                        // cells keep their look.
                        disktable.setDefaultRenderer(Object.class, CtmRenderer1);
                    }
                    // Same pattern as above for the add/rebuild operation, with the same 0xff mask
                    // and the same 254/255 idle values.
                    iArrayStatus = ((CtrlPage) PageDataDB.jtHostList.getValueAt(PageDataDB.jtHostList.getSelectedRow(), PageDataDB.iHostList_IP)).raidInfoPage.getArrayAdd(iArrayNo) & 0xff;
                    if (iArrayStatus != 255 && iArrayStatus != 254) {
                         count++;
                        disktable.dmStatus.setValueAt(Langs.sLangs[1][Langs.ct_IfRebuildingRAID] + ":" + Integer.toString(iArrayStatus) + "%", count, 0);
                        disktable.setDefaultRenderer(JComponent.class, CtmCmpRenderer2);
                        disktable.setDefaultEditor(JComponent.class, CtmCellEditor1);
                        JProgressBar progressBar = new JProgressBar();
                        progressBar.setMinimum(0);
                        progressBar.setMaximum(100);
                        progressBar.setBorderPainted(true);
                        progressBar.setValue(iArrayStatus);
                        // JTable.setValueAt converts view indices to model indices; with no sorter
                        // and column reordering disabled they are equal, so this writes the same
                        // dmStatus cell as the model calls above.
                        disktable.setValueAt(progressBar, count, 1);
                        disktable.setDefaultRenderer(Object.class, CtmRenderer1);
                    }
                    // Verify-parity progress follows the same masked 254/255 rule and adds one row
                    // when active.
                    iArrayStatus = ((CtrlPage) PageDataDB.jtHostList.getValueAt(PageDataDB.jtHostList.getSelectedRow(), PageDataDB.iHostList_IP)).raidInfoPage.getArrayChk(iArrayNo) & 0xff;
                    if (iArrayStatus != 255 && iArrayStatus != 254) {
                         count++;
                        disktable.dmStatus.setValueAt(Langs.sLangs[1][Langs.ct_IfVerifyingParity] + ":" + Integer.toString(iArrayStatus) + "%", count, 0);
                        disktable.setDefaultRenderer(JComponent.class, CtmCmpRenderer2);
                        disktable.setDefaultEditor(JComponent.class, CtmCellEditor1);
                        JProgressBar progressBar = new JProgressBar();
                        progressBar.setMinimum(0);
                        progressBar.setMaximum(100);
                        progressBar.setBorderPainted(true);
                        progressBar.setValue(iArrayStatus);
                        disktable.setValueAt(progressBar, count, 1);
                        disktable.setDefaultRenderer(Object.class, CtmRenderer1);
                    }
                    // The expand, background refresh and migrate values are compared without the
                    // 0xff mask, so only exact 254 or 255 hides their rows.
                    iArrayStatus = ((CtrlPage) PageDataDB.jtHostList.getValueAt(PageDataDB.jtHostList.getSelectedRow(), PageDataDB.iHostList_IP)).raidInfoPage.getArrayExpend(iArrayNo);
                    if (iArrayStatus != 255 && iArrayStatus != 254) {
                         count++;
                        disktable.setValueAt(Langs.sLangs[1][Langs.ct_IfExpanding] + ":" + Integer.toString(iArrayStatus) + "%", count, 0);
                        disktable.setDefaultRenderer(JComponent.class, CtmCmpRenderer2);
                        disktable.setDefaultEditor(JComponent.class, CtmCellEditor1);
                        JProgressBar progressBar = new JProgressBar();
                        progressBar.setMinimum(0);
                        progressBar.setMaximum(100);
                        progressBar.setBorderPainted(true);
                        progressBar.setValue(iArrayStatus);
                        disktable.setValueAt(progressBar, count, 1);
                        disktable.setDefaultRenderer(Object.class, CtmRenderer1);
                    }
                    iArrayStatus = ((CtrlPage) PageDataDB.jtHostList.getValueAt(PageDataDB.jtHostList.getSelectedRow(), PageDataDB.iHostList_IP)).raidInfoPage.getArrayBGRW(iArrayNo);
                    // Background refresh also needs state 2 and then adds two rows: a priority row
                    // followed by a progress row.
                    if (iArrayStatus != 255 && iArrayStatus != 254 && ((CtrlPage) PageDataDB.jtHostList.getValueAt(PageDataDB.jtHostList.getSelectedRow(), PageDataDB.iHostList_IP)).raidInfoPage.getArrayBGRWState(iArrayNo) == 2) {
                         count++;
                        disktable.setValueAt(Langs.sLangs[1][Langs.ct_IfRefreshing], count, 0);
                        {
                            // The threshold is fetched through PageDataDB for PageDataDB.sSN and
                            // banded: below 50 is Low, 50 to 99 is Middle, 100 or more is High,
                            // e.g. 75 gives "Priority : Middle".
                            int threshold_value = Integer2.parseInt(PageDataDB.GetBGRWThreshold(PageDataDB.sSN));
                            if(threshold_value < 50)
                                disktable.setValueAt("Priority : Low", count, 1);
                            else if(threshold_value>= 50 && threshold_value < 100)
                                disktable.setValueAt("Priority : Middle", count, 1);
                            else if(threshold_value>= 100)
                                disktable.setValueAt("Priority : High", count, 1);
                        }
                        // Second refresh row: label with percentage and a progress bar in the
                        // value cell.
                        count++;
                        disktable.setValueAt(Langs.sLangs[1][Langs.ct_IfRefreshing] + ":" + Integer.toString(iArrayStatus) + "%", count, 0);
                        disktable.setDefaultRenderer(JComponent.class, CtmCmpRenderer2);
                        disktable.setDefaultEditor(JComponent.class, CtmCellEditor1);
                        JProgressBar progressBar = new JProgressBar();
                        progressBar.setMinimum(0);
                        progressBar.setMaximum(100);
                        progressBar.setBorderPainted(true);
                        progressBar.setValue(iArrayStatus);
                        disktable.setValueAt(progressBar, count, 1);
                        disktable.setDefaultRenderer(Object.class, CtmRenderer1);
                    }
                    // Migrate progress, when active, is the last of up to seven progress rows.
                    iArrayStatus = ((CtrlPage) PageDataDB.jtHostList.getValueAt(PageDataDB.jtHostList.getSelectedRow(), PageDataDB.iHostList_IP)).raidInfoPage.getArrayMigrate(iArrayNo);
                    if (iArrayStatus != 255 && iArrayStatus != 254) {
                         count++;
                        disktable.setValueAt(Langs.sLangs[1][Langs.ct_IfMigrating] + ":" + Integer.toString(iArrayStatus) + "%", count, 0);
                        disktable.setDefaultRenderer(JComponent.class, CtmCmpRenderer2);
                        disktable.setDefaultEditor(JComponent.class, CtmCellEditor1);
                        JProgressBar progressBar = new JProgressBar();
                        progressBar.setMinimum(0);
                        progressBar.setMaximum(100);
                        progressBar.setBorderPainted(true);
                        progressBar.setValue(iArrayStatus);
                        disktable.setValueAt(progressBar, count, 1);
                        disktable.setDefaultRenderer(Object.class, CtmRenderer1);
                    }
                }
                 // The capacity row follows the progress rows, so its index moves with how many
                 // operations are active. In the worst case (seven progress rows) it lands on row
                 // 13 and sixteen slices reach row 29, still below the 32 preallocated rows;
                 // writing past row 31 would throw ArrayIndexOutOfBoundsException from
                 // DefaultTableModel.
                 count++;
                disktable.dmStatus.setValueAt(Langs.sLangs[1][Langs.ct_IfCapacity], count, 0);
                disktable.dmStatus.setValueAt(((CtrlPage) PageDataDB.jtHostList.getValueAt(PageDataDB.jtHostList.getSelectedRow(), PageDataDB.iHostList_IP)).raidInfoPage.getArrayRAIDSize(iArrayNo) + " GB", count, 1);
                int totalslice = 0;
                int sliceNo = 0;
                // Checks slice numbers 0 to 15 and skips zero-size slices, so listed slices sit on
                // consecutive rows, e.g. only slices 0 and 3 non-zero give "-Slice 0" directly
                // followed by "-Slice 3".
                for (sliceNo = 0; sliceNo < 16; sliceNo++) {
                    int iSliceSize = ((CtrlPage) PageDataDB.jtHostList.getValueAt(PageDataDB.jtHostList.getSelectedRow(), PageDataDB.iHostList_IP)).raidInfoPage.getArraySliceSize(iArrayNo, sliceNo);
                    if ((iSliceSize) == 0) {
                        continue;
                    } else {
                         count++;
                        // The slice-name lookup takes iArrayNo - 1, a zero-based array index,
                        // while the raidInfoPage calls take iArrayNo directly.
                        String sliceName = ((CtrlPage) PageDataDB.jtHostList.getValueAt(PageDataDB.jtHostList.getSelectedRow(), PageDataDB.iHostList_IP)).sliceInfoPage.getArraySliceName(iArrayNo - 1, sliceNo);
                        if (sliceName == null) {
                            disktable.dmStatus.setValueAt("-Slice " + sliceNo, count, 0);
                        } else {
                            disktable.dmStatus.setValueAt("-" + sliceName + " ", count, 0);
                        }
                        disktable.dmStatus.setValueAt(" " + String.valueOf(iSliceSize) + " GB", count, 1);
                        // Scans the first 64 LUN entries for one matching both this array number,
                        // unmasked, and this slice number; only the first match is appended.
                        for (int index = 0; index < 64; index++) {
                            LUNMapInfo lunmapinfo = ((CtrlPage) PageDataDB.jtHostList.getValueAt(PageDataDB.jtHostList.getSelectedRow(), PageDataDB.iHostList_IP)).lunMapPage.getLUNMapInfo(index);
                            if (lunmapinfo.getArrayNo() == iArrayNo && lunmapinfo.getSliceNo() == sliceNo) {
                                disktable.dmStatus.setValueAt(disktable.dmStatus.getValueAt(count, 1) + " (LUN : " + index + ")", count, 1);
                                break;
                            }
                        }
                        totalslice++;
                    }
                }
            }
        } else {
            // Drive view: row 0 is the drive label, built the same way as in the array view, and
            // row 1 is the online state.
            disktable.dmStatus.setValueAt(Langs.sLangs[1][Langs.ct_IfDriveNo], count, 0);
            char alphabeta = (char)((int)'A'+enclosureID);
            disktable.dmStatus.setValueAt(String.valueOf(alphabeta)+ (diskNo+1), count, 1);
             count++;
            disktable.dmStatus.setValueAt(Langs.sLangs[1][Langs.Main_Status2], count, 0);
            disktable.dmStatus.setValueAt(((CtrlPage) PageDataDB.jtHostList.getValueAt(PageDataDB.jtHostList.getSelectedRow(), PageDataDB.iHostList_IP)).diskInfoPage[enclosureID].getDiskState(diskNo).onlineState.toString(), count, 1);
            // Only an online disk gets the type, model, revision and capacity rows, ending at row
            // 5; otherwise the table shows just two rows.
            if(((CtrlPage) PageDataDB.jtHostList.getValueAt(PageDataDB.jtHostList.getSelectedRow(), PageDataDB.iHostList_IP)).diskInfoPage[enclosureID].getDiskState(diskNo).onlineState.isOnline()) {
                 count++;
                disktable.dmStatus.setValueAt(Langs.sLangs[1][Langs.Main_Type], count, 0);
                disktable.dmStatus.setValueAt(((CtrlPage) PageDataDB.jtHostList.getValueAt(PageDataDB.jtHostList.getSelectedRow(), PageDataDB.iHostList_IP)).diskInfoPage[enclosureID].getDiskState(diskNo).diskType.toString(), count, 1);

                 count++;
                disktable.dmStatus.setValueAt(Langs.sLangs[1][Langs.Main_Model], count, 0);
                // The Model row is filled from getSlotVID and the Revision row from
                // getSlotFwVersion.
                disktable.dmStatus.setValueAt(((CtrlPage) PageDataDB.jtHostList.getValueAt(PageDataDB.jtHostList.getSelectedRow(), PageDataDB.iHostList_IP)).diskInfoPage[enclosureID].getSlotVID(diskNo), count, 1);
                 count++;
                disktable.dmStatus.setValueAt(Langs.sLangs[1][Langs.Main_Revision], count, 0);
                disktable.dmStatus.setValueAt(((CtrlPage) PageDataDB.jtHostList.getValueAt(PageDataDB.jtHostList.getSelectedRow(), PageDataDB.iHostList_IP)).diskInfoPage[enclosureID].getSlotFwVersion(diskNo), count, 1);
                 count++;
                disktable.dmStatus.setValueAt(Langs.sLangs[1][Langs.Main_Capacity], count, 0);
                disktable.dmStatus.setValueAt(((CtrlPage) PageDataDB.jtHostList.getValueAt(PageDataDB.jtHostList.getSelectedRow(), PageDataDB.iHostList_IP)).diskInfoPage[enclosureID].getDiskVolume(diskNo) + " " + ((CtrlPage) PageDataDB.jtHostList.getValueAt(PageDataDB.jtHostList.getSelectedRow(), PageDataDB.iHostList_IP)).diskInfoPage[enclosureID].getDiskVolumeUnit(enclosureID), count, 1);
            }
        }
        // Resets the panel's UI delegate, which revalidates and repaints it after the model
        // changes.
        updateUI();
    }

    /**
     * JTable subclass that owns the fixed 32-row model and picks each cell's renderer and editor
     * from the class of the value stored in it.
     */
    class DiskStateTable extends JTable{

        TableCellRenderer CtmRenderer1 = new CustomRenderer1();
        /**
         * Every cell reports itself non-editable, so JTable never starts an edit on any cell.
         */
        public DefaultTableModel dmStatus = new DefaultTableModel(myColumnName, 0) {
             public boolean isCellEditable(int row, int column) {
                return false;
            }
        };

        public DiskStateTable() {
            setDefaultRenderer(Object.class, CtmRenderer1);
            setGridColor(new Color(217, 217, 217));
            getTableHeader().setReorderingAllowed(false);
            setSelectionMode(DefaultListSelectionModel.SINGLE_SELECTION);
            setShowVerticalLines(true);
            setShowHorizontalLines(false);
            // Rows are preallocated because update writes by row index and never adds rows.
            dmStatus.setRowCount(32);

            setModel(dmStatus);
        }

        /**
         * Uses a column-level renderer if one is set; otherwise the lookup falls back to the
         * default renderer for the cell value's own class.
         */
        public TableCellRenderer getCellRenderer(int row, int column) {
            TableCellRenderer tcr = getColumnModel().getColumn(column).getCellRenderer();
            // 根据返回的TableCellRenderer对象是否为初始化对象判断
            // 在默认情况下，表格只为一组数据同时指定相同的Renderer对象
            if (tcr == null) {
                // DefaultTableModel reports Object for every column, so the class of the value
                // decides; null cells keep Object.
                Class mo = this.getColumnClass(column);
                if (mo.equals(Object.class)
                        && this.getValueAt(row, column) != null) {
                    mo = this.getValueAt(row, column).getClass();
                }
                // getDefaultRenderer walks up the superclass chain, so a JProgressBar reaches the
                // registered JComponent renderer, while a String reaches Object and gets
                // CustomRenderer1.
                tcr = getDefaultRenderer(mo);
            }
            return tcr;
        }

        // 根据数据类型(所在列或通过row,column指向某一单元格)设定编辑器 Set editing device
        // according to data type (located column or designated cell through
        // row and column)
        public TableCellEditor getCellEditor(int row, int column) {
            // Mirrors getCellRenderer for editors: a column editor wins, otherwise the value's
            // class picks the default editor, so JProgressBar cells resolve to the JComponent
            // editor.
            TableCellEditor tce = getColumnModel().getColumn(column).getCellEditor();
            if (tce == null) {
                Class mo = this.getColumnClass(column);
                if (mo.equals(Object.class)
                        && this.getValueAt(row, column) != null) {
                    mo = this.getValueAt(row, column).getClass();
                }
                tce = getDefaultEditor(mo);
            }
            return tce;
        }

        /**
         * Returns the cell value itself as the component by casting it; any value that is not a
         * JComponent throws ClassCastException.
         */
        public Component getTableCellRendererComponent(JTable table,
                Object value, boolean isSelected, boolean hasFocus, int row,
                int column) {
            return (JComponent) value;
        }

    }

    /**
     * Both view buttons land here; the handler only redraws, because the selected view is read
     * back from jrRAID[0] inside update.
     */
    public void actionPerformed(ActionEvent e) {
        if (e.getSource() == jrRAID[0] || e.getSource() == jrRAID[1]) {
            // Redraws the disk last passed to update in the newly selected view; before any update
            // call DiskNo is 0.
            update(getDiskNo());
        }
    }
}
