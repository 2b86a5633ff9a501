/*
 * Modal dialog for migrating a disk array to another RAID level and drive count, laid out as three
 * stacked panels: disk choice, a confirm checkbox, and a summary with Migrate and Cancel buttons.
 * ShowInit, run from the shown handler, gives the shared jpController its operation code and this
 * dialog's result area, checkbox and Migrate button, loads disk state for PageDataDB.sSN and
 * counts usable disks. Picking a RAID level rebuilds the drive-count list, and picking a count
 * stores it in jpCtrl.iMigrateDiskNumber and reruns DiskSetting. Migrate packs the array number,
 * old and new levels and drive count into one queued command, waits on a modal progress dialog,
 * and on success refreshes the page and closes.
 */
package velrifen;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ComponentEvent;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;

public class frmAdvMigrate extends JDialog {
    /**
     * Number of disks found usable by the last ShowInit; it is copied into jpCtrl.iAvailableDisk.
     */
    int iAvailableDisk=0;

    JPanel contentPane = new JPanel();
    /**
     * Shared disk panel that holds the migration state: operation code, selected array, drive
     * count and disk status.
     */
    jpController jpCtrl = new jpController();

    JPanel jpStep1 = new JPanel();
    JLabel jlStep1 = new JLabel();
    JPanel jpDiskSelect = new JPanel();          //RAID level and drive number Drop Down Combo Boxes
    JLabel jlDiskNumber = new JLabel();

    JPanel jpStep2 = new JPanel();
    JLabel jlStep2 = new JLabel();
    JCheckBox jcCheck = new JCheckBox();

    JPanel jpStep3 = new JPanel();
    JLabel jlStep3 = new JLabel();
    JLabel jlSpec = new JLabel();
    JButton jbCancel = new JButton();

    JComboBox jcRAIDLevel = new JComboBox();
    JComboBox jcDiskNumber = new JComboBox();
    JLabel jLabel1 = new JLabel();
    /**
     * Migrate button; it starts disabled and its reference is handed to jpCtrl in ShowInit.
     */
    JButton jbOk = new JButton();
    JTextArea jtResult = new JTextArea();

    /**Construct the dialog*/
    public frmAdvMigrate() {
        // No owner frame and modal, so setVisible(true) blocks the caller until the dialog is
        // disposed.
        super((Frame)null,"",true);
        try
        {
            // An exception here is only printed, so the dialog can still open with some controls
            // unset.
            jbInit();
        }
        catch(Exception e) {e.printStackTrace();}
    }

    /**Component initialization*/
    private void jbInit() throws Exception  {
        this.setSize(700,600);

        jpStep1.setBorder(null);
        jpStep1.setPreferredSize(new Dimension(670,350));
        jpStep1.setLayout(new FlowLayout(FlowLayout.RIGHT));
        jlStep1.setPreferredSize(new Dimension(660,25));

        jlStep1.setIcon(PageDataDB.imgStep1);
        jlStep1.setText(Langs.sLangs[1][Langs.frmMig_Step1]);
        jlStep1.setVerticalAlignment(SwingConstants.TOP);
        jpDiskSelect.setBorder(null);
        jpDiskSelect.setPreferredSize(new Dimension(650,40));
        jpDiskSelect.setLayout(new FlowLayout(FlowLayout.RIGHT));
        jlDiskNumber.setPreferredSize(new Dimension(80,15));
        jlDiskNumber.setText(Langs.sLangs[1][Langs.frmMig_DiskNumber]);
        jpStep2.setBorder(null);
        jpStep2.setPreferredSize(new Dimension(670,75));
        jpStep2.setLayout(new FlowLayout(FlowLayout.RIGHT));
        jlStep2.setPreferredSize(new Dimension(660,30));

        jlStep2.setIcon(PageDataDB.imgStep2);
        jlStep2.setText(Langs.sLangs[1][Langs.frmMig_Step2]);


        jcCheck.setPreferredSize(new Dimension(550,30));

        jcCheck.setText(Langs.sLangs[1][Langs.pb_Confirm]);

        jcCheck.addActionListener(new frmAdvMigrate_jcCheck_actionAdapter(this));
        jpStep3.setOpaque(false);
        jpStep3.setBorder(null);
        jpStep3.setPreferredSize(new Dimension(670,125));
        jpStep3.setLayout(new FlowLayout(FlowLayout.RIGHT));
        jlStep3.setPreferredSize(new Dimension(660,30));

        jlStep3.setIcon(PageDataDB.imgStep5);
        jlStep3.setText(Langs.sLangs[1][Langs.pb_Summary]);

        jlSpec.setPreferredSize(new Dimension(380,15));
        jbCancel.setPreferredSize(new Dimension(130,PageDataDB.ButHeight));
        jbCancel.setText(Langs.sLangs[1][Langs.pb_Cancel]);

        jbCancel.addActionListener(new frmAdvMigrate_jbCancel_actionAdapter(this));
        contentPane.setLayout(new FlowLayout(FlowLayout.RIGHT));
        jpCtrl.setPreferredSize(new Dimension(660,280));

        this.addComponentListener(new frmAdvMigrate_this_componentAdapter(this));

        jcRAIDLevel.setPreferredSize(new Dimension(150,23));
        // The listener is attached before the items, so selecting level 0 here already runs
        // jcRAIDLevel_actionPerformed and fills jcDiskNumber.
        jcRAIDLevel.addActionListener(new frmAdvMigrate_jcRAIDLevel_actionAdapter(this));
        jcRAIDLevel.addItem(Langs.sLangs[1][Langs.frmMig_RAIDLevel] + " 0" );
        jcRAIDLevel.addItem(Langs.sLangs[1][Langs.frmMig_RAIDLevel] + " 5" );
        jcRAIDLevel.addItem(Langs.sLangs[1][Langs.frmMig_RAIDLevel] + " 6" );
        jcRAIDLevel.addItem(Langs.sLangs[1][Langs.frmMig_RAIDLevel] + " 0+1" );
        jcRAIDLevel.setSelectedIndex(0);

        jcDiskNumber.setPreferredSize(new Dimension(120,23));
        jcDiskNumber.addActionListener(new frmAdvMigrate_jcDiskNumber_actionAdapter(this));
        jLabel1.setPreferredSize(new Dimension(100,15));
        jLabel1.setText(Langs.sLangs[1][Langs.frmMig_TotalDrives]);
        // Nothing in this class enables the button.
        jbOk.setEnabled(false);
        jbOk.setPreferredSize(new Dimension(100,PageDataDB.ButHeight));
        jbOk.setText(Langs.sLangs[1][Langs.frmMig_Migrate]);
        jbOk.addActionListener(new frmAdvMigrate_jbOk_actionAdapter(this));
        jtResult.setOpaque(false);
        jtResult.setPreferredSize(new Dimension(600,40));
        jtResult.setRequestFocusEnabled(false);
        jtResult.setEditable(false);

        jpStep2.add(jlStep2);
        jpStep2.add(jcCheck);

        jpStep3.add(jlStep3);
        jpStep3.add(jtResult);
        jpStep3.add(jlSpec);
        jpStep3.add(jbOk);
        jpStep3.add(jbCancel);

        jpDiskSelect.add(jlDiskNumber);
        jpDiskSelect.add(jcRAIDLevel);
        jpDiskSelect.add(jLabel1);
        jpDiskSelect.add(jcDiskNumber);

        jpStep1.add(jlStep1);
        jpStep1.add(jpCtrl);
        jpStep1.add(jpDiskSelect);

        
        contentPane.add(jpStep1);
        contentPane.add(jpStep2);
        contentPane.add(jpStep3);
        
        this.getContentPane().add(contentPane);
    }



    /**
     * Delegates to ShowInit, so disk state and both lists are rebuilt each time the handler runs.
     */
    public void this_componentShown(ComponentEvent e)    {
        ShowInit();
    }

    public void ShowInit()     {
        int iDisk=0;

        if(PageDataDB.GetBayNumber(PageDataDB.sSN)==0){
        }

        // The operation code and control references are set before DiskInit, so anything that call
        // touches sees this dialog's controls.
        jpCtrl.iOperation=5;
        jpCtrl.jtResult=this.jtResult;
        jpCtrl.jcCheck=this.jcCheck;
        jpCtrl.jbOk=this.jbOk;
        jpCtrl.DiskInit(PageDataDB.sSN);
        // Reset before counting because ShowInit runs again on every show.
        iAvailableDisk=0;

        // Count disks with status 0x10 that lie within the bay range
        for(iDisk=1;iDisk<= PageDataDB.iMaxDisks;iDisk++){
         // Index 0 is never checked, so iDiskStatus must have more than iMaxDisks entries.
         // Example: with GetBayNumberR giving 8 and disks 3, 5 and 9 at 0x10, the count is 2.
         if((jpCtrl.iDiskStatus[iDisk]==0x10) && iDisk<= PageDataDB.GetBayNumberR(PageDataDB.sSN)) {
           iAvailableDisk++;
         }
        }
        jpCtrl.iAvailableDisk=iAvailableDisk;
        // This fires jcRAIDLevel_actionPerformed, which refills the drive list for level 0 and
        // selects its first entry.
        jcRAIDLevel.setSelectedIndex(0);
        jcDiskNumber.setSelectedIndex(0);
    }


    public void jbCancel_actionPerformed(ActionEvent e)    {
        dispose();
    }

    public void jcDiskNumber_actionPerformed(ActionEvent e)     {
        // Take the drive count from the leading digits of the selected item
        if(jcDiskNumber.getSelectedIndex()>=0)
            jpCtrl.iMigrateDiskNumber=Integer2.parseInt(jcDiskNumber.getItemAt(jcDiskNumber.getSelectedIndex()).toString().substring(0,2).trim());

        System.out.println("Migrate Drive Number : "+jpCtrl.iMigrateDiskNumber);

        // DiskSetting runs under code 11, and the panel is left at 10 afterwards.
        jpCtrl.iOperation=11;
        jpCtrl.DiskSetting(jpCtrl.iLastDiskNo);
        jpCtrl.iOperation=10;
    }

    public void jbOk_actionPerformed(ActionEvent e)     {
        CmdQueue aCmdQueue=new CmdQueue();
        aCmdQueue.NewTimestamp();
        aCmdQueue.NewCommand(PageDataDB.GuiSrvIpAddr , PageDataDB.sSN,1,1,1);

        // Bytes are written straight into the array taken from row iRows, column 5, with no
        // setValueAt afterwards.
        byte[] sDatas=(byte[])aCmdQueue.dmQueue.getValueAt(aCmdQueue.iRows,5);
        // Leading bytes are the same on every request; only bytes 5 to 12 depend on the
        // selections.
        sDatas[0]=(byte)0xff;
        sDatas[1]=(byte)0x00;
        sDatas[2]=(byte)0x00;
        sDatas[3]=(byte)0xc5;
        sDatas[4]=0x08;

        sDatas[5]=(byte)jpCtrl.iSelectArrayNumber;

        //Origin Raid Level
        sDatas[6]=(byte)PageDataDB.GetRAIDLevel(PageDataDB.sSN ,jpCtrl.iSelectArrayNumber);

        // Target RAID level code
        switch(jcRAIDLevel.getSelectedIndex()){
            // Combo index maps to a level code that is not the label digit: item "6" sends 0x08
            // and item "0+1" sends 0x06.
            case 0:
              sDatas[7]=0x00;
              break;
            case 1:
              sDatas[7]=0x05;
              break;
            case 2:
              sDatas[7]=0x08;
              break;
            case 3:
              sDatas[7]=0x06;
              break;
            // With no selection (index -1), byte 7 keeps whatever the new row held.
            default:
              break;
        }

        // Number of drives to migrate to
        sDatas[8]=(byte)jpCtrl.iMigrateDiskNumber;

        // Selected array marker
        switch(jpCtrl.iSelectArrayNumber){
            case 1:
              sDatas[9]=(byte)0xA1;
              sDatas[10]=(byte)0xA1;
              sDatas[11]=(byte)0xA1;
              sDatas[12]=(byte)0xA1;
              break;
            case 2:
              sDatas[9]=(byte)0xA2;
              sDatas[10]=(byte)0xA2;
              sDatas[11]=(byte)0xA2;
              sDatas[12]=(byte)0xA2;
              break;
            case 3:
              sDatas[9]=(byte)0xA3;
              sDatas[10]=(byte)0xA3;
              sDatas[11]=(byte)0xA3;
              sDatas[12]=(byte)0xA3;
              break;
            case 4:
              sDatas[9]=(byte)0xA4;
              sDatas[10]=(byte)0xA4;
              sDatas[11]=(byte)0xA4;
              sDatas[12]=(byte)0xA4;
              break;
            // Any array number outside 1 to 4 fills all four marker bytes with 0xFF.
            default:
              sDatas[9]=(byte)0xFF;
              sDatas[10]=(byte)0xFF;
              sDatas[11]=(byte)0xFF;
              sDatas[12]=(byte)0xFF;
              break;
        }

        dlgProgressCheck dlg=new dlgProgressCheck(null, "", true);

        // These fields must be set before setVisible, because the modal call blocks until the
        // check ends.
        dlg.iCmdQueue=aCmdQueue;
        dlg.iCheckType=1;
        dlg.lnTimestamp=CmdQueue.GetTimestamp();
        dlg.iCmdCount=1;
        Point p = this.getLocation();
        // Opens 50 pixels right of and below this dialog.
        dlg.setLocation(p.x+50, p.y+50);
        dlg.setVisible(true);

        //Check Result
        if(dlg.bCmdCheck==true){
          PageDataDB.PageRefresh(PageDataDB.GuiSrvIpAddr , PageDataDB.sSN,p);
          dispose();
        }

    }

    public void jcCheck_actionPerformed(ActionEvent e)     {
        // The confirm checkbox only forwards to jpCtrl.CheckResult.
        jpCtrl.CheckResult();
    }

    // Fill the drive number list for the selected RAID level
    public void jcRAIDLevel_actionPerformed(ActionEvent e)      {
        // Defaults cover the default branches of both switches below.
        int iMinNumber=2;
        int iMaxNumber=4;

        // Cleared first so the new range replaces the old list rather than extending it.
        jcDiskNumber.removeAllItems();

        switch(jcRAIDLevel.getSelectedIndex()){
            case 0:
                iMinNumber=2;
                break;
            case 1:
                iMinNumber=3;
                break;
            case 2:
                iMinNumber=4;
                break;
            case 3:
                iMinNumber=4;
                break;
            default:
                break;
        }

        // Upper bound by bay number
        switch(PageDataDB.GetBayNumber(PageDataDB.sSN)) {
            case 0:
              iMaxNumber = 4;
              break;
            case 1:
              iMaxNumber = 8;
              break;
            case 2:
              iMaxNumber = 12;
              break;
            case 3:
              iMaxNumber = 16;
              break;
            case 5:
              iMaxNumber = 24;
              break;
            default:
              iMaxNumber = 4;
        }

        //Populate Disk Number
        for(int i=iMinNumber;i<=iMaxNumber;i++){
            // The count must stay first and at most two digits, since jcDiskNumber_actionPerformed
            // reads only the first two characters.
            jcDiskNumber.addItem(Integer.toString(i)+ " drives");
        }

        // The minimum is at most 4 and the maximum at least 4, so the list is never empty and
        // index 0 exists.
        jcDiskNumber.setSelectedIndex(0);
    }

}
