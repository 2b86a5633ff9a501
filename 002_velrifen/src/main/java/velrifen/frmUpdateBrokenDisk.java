/*
 * Shows a modal dialog where the user selects disks in status 21 and sends one command per disk to
 * the device. When shown, it sets jpController to display mode 14 and loads the disks for
 * PageDataDB.sSN. It then resets the confirm checkbox and the OK button. Checking the box lists
 * the disk buttons whose icon is the selected-disk image and enables OK only if at least one is
 * found. OK queues the commands, runs a modal dlgProgressCheck over them, and refreshes the page
 * and closes only on success.
 */
package velrifen;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ComponentEvent;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextArea;

/**
 *
 * Update unlocked Broken Disk to UnBroken Disk
 */
public class frmUpdateBrokenDisk extends JDialog {

	jpController jpCtrl = new jpController();
    JPanel jpStep1 = new JPanel();
    JPanel jpStep2 = new JPanel();
    JPanel jpStep3 = new JPanel();
    JLabel jlStep1= new JLabel();
    JLabel jlStep2= new JLabel();
    JLabel jlStep3= new JLabel();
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

    // Default constructor
    public frmUpdateBrokenDisk() {
        // There is no owner frame and the dialog is always modal, so the opener's setVisible(true)
        // call blocks until dispose.
        super((Frame)null, "", true);
        try {
            jbInit();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

    // Component initialization
    private void jbInit() throws Exception  {
        getContentPane().setLayout(flowLayout1);
        // Every time the dialog is shown, this_componentShown runs ShowInit again, so the disk
        // view and the confirm state are rebuilt on each show.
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
        jpCtrl.setPreferredSize(new Dimension(650, 280));
        // OK stays disabled until jcCheck_actionPerformed finds a checked box and at least one
        // selected disk.
        jbOk.setEnabled(false);
        jbOk.setPreferredSize(new Dimension(210, PageDataDB.ButHeight));
        jbOk.setText(Langs.sLangs[1][Langs.frmUBD_UnlockDrive]);
        jbOk.addActionListener(new frmUpdateBrokenDisk_jbOk_actionAdapter(this));
        jtResult.setOpaque(false);
        jtResult.setPreferredSize(new Dimension(600, 40));
        jtResult.setRequestFocusEnabled(false);
        jtResult.setEditable(false);
        flowLayout1.setVgap(2);
        flowLayout2.setVgap(2);
        this.getContentPane().add(ContentPanel);
        jpStep3.add(jlStep3);
        jpStep3.add(jtResult);
        jpStep3.add(jlSpec);
        jpStep3.add(jbOk);
        jpStep3.add(jbCancel);
        ContentPanel.add(jpStep1);
        ContentPanel.add(jpStep2);
        jpStep2.add(jlStep2);
        jpStep2.add(jcCheck);
        ContentPanel.add(jpStep3, null);
        jpStep1.add(jlStep1);
        jpStep1.setPreferredSize(new Dimension(650, 300));
        jpStep1.add(jpCtrl);

    }

    //Close Button Click Event
    public void jbCancel_actionPerformed(ActionEvent e) {
        dispose();
    }
    //Show Event of this Dialog
    public void this_componentShown(ComponentEvent e) {
    	ShowInit();
    }
    //Initial Method for Show Event of this Dialog
    public void ShowInit() {
    	// Here DiskInit runs before the checkbox and button are handed over; the lines after it
    	// then force the unchecked, disabled state.
    	jpCtrl.iOperation = 14;	//Type of Image Display
    	jpCtrl.DiskInit(PageDataDB.sSN);
    	jpCtrl.jcCheck = jcCheck;
    	jpCtrl.jbOk = jbOk;
    	// Clearing the checkbox on each show means a choice confirmed earlier can't carry over to
    	// a reopened dialog.
    	jcCheck.setSelected(false);
    	jbOk.setEnabled(false);
    }
    //Ok Button Click Event (For Start Send Command)
    public void jbOk_actionPerformed(ActionEvent e) {
    	//Cancel unlock Broken Disks
		int iCount = 0;
    	// The queue and timestamp are created before the loop, so they exist even if no disk
    	// qualifies and the method returns early.
    	CmdQueue dlgCmdQueue = new CmdQueue(); 	//For Send Command data
    	CmdQueue.NewTimestamp();
		for (int i = 1; i <= PageDataDB.iMaxDisks; i++) {
			// Only disks in status 21 are sent, tested over indexes 1..iMaxDisks; e.g. disks 4 and
			// 7 in status 21 give iCount 2 and payload byte 5 set to 4 and 7.
			if (jpCtrl.iDiskStatus[i] == 21) {
	    		iCount++;
				dlgCmdQueue.NewCommand(PageDataDB.GuiSrvIpAddr,
						PageDataDB.sSN, 1, 1, 1);
				// Writes the payload in place into column 5 of row CmdQueue.iRows, the row
				// NewCommand has just added.
				byte btCmdData[] = (byte[]) dlgCmdQueue.dmQueue.getValueAt(CmdQueue.iRows, 5);
				btCmdData[0] = (byte) 0xff;
				btCmdData[1] = (byte) 0x00;
				btCmdData[2] = (byte) 0x00;
				btCmdData[3] = (byte) 0xbc;//188
				btCmdData[4] = (byte) 0x01;
				btCmdData[5] = (byte) i; //Disk No
			}
		}
		// With no disk in status 21, a warning is shown and nothing is sent; the queue that was
		// built is simply dropped.
		if (iCount == 0) {
        	JOptionPane.showConfirmDialog(frmUpdateBrokenDisk.this, Langs.sLangs[1][Langs.frmUBD_Msg1],
            		Langs.sLangs[1][Langs.pb_WARNING] + " : " + Langs.sLangs[1][Langs.frmUBD_MsgTitle1],
            		JOptionPane.DEFAULT_OPTION);
        	return;
		}
		//Send Command cancel unlock Broken Disks and Show Progress Check Dialog for Check Command Complete
		dlgProgressCheck dlg = new dlgProgressCheck(null, "", true);
		dlg.iCmdQueue = dlgCmdQueue;
		dlg.iCheckType = 1; //Short Check
		dlg.lnTimestamp = CmdQueue.GetTimestamp();
		// Must equal the number of NewCommand calls above, which is why iCount goes up in the same
		// branch that queues each command.
		dlg.iCmdCount = iCount;
		Point pDlgLocation = this.getLocation();
		dlg.setLocation(pDlgLocation.x + 50, pDlgLocation.y + 50);
		dlg.setVisible(true);
		// Refresh and close only if the progress dialog confirmed the commands; otherwise this
		// dialog stays open.
		if (dlg.bCmdCheck) {
            PageDataDB.PageRefresh(PageDataDB.GuiSrvIpAddr, PageDataDB.sSN, pDlgLocation);    			
			dispose();
		}
    }

    //"I read and verified" CheckBox State Change Event
    public void jcCheck_actionPerformed(ActionEvent e) {
    	//Display Result
    	String sSelect = new String();
    	// Collects the jBT indexes whose icon is the selected-disk image, each followed by a
    	// space; e.g. buttons 3 and 5 give "Selected Disk No : 3 5 ".
    	sSelect = "";
    	// Both conditions are needed: a nonzero iLastDiskNo and a checked box. Unchecking the box
    	// always clears the text and disables OK.
    	if (jpCtrl.iLastDiskNo != 0 && jcCheck.isSelected()) { 
    		for (int i = 0; i < jpCtrl.jBT.length; i++) {
    			// The icon is compared by reference, so a button counts as selected only if it
    			// holds the same PageDataDB.imgDiskSelected object.
    			if (jpCtrl.jBT[i].getIcon() == PageDataDB.imgDiskSelected) {
    				sSelect += String.valueOf(i) +" ";
    			}
    		}
    		// A checked box with no disk selected still leaves OK disabled.
    		if (!sSelect.equals("")) {
    			sSelect = "Selected Disk No : " + sSelect;
    			jtResult.setText(sSelect);
    			jbOk.setEnabled(true);
    		} else {
       			jtResult.setText("");
       			jbOk.setEnabled(false);
    		}
    	} else {
   			jtResult.setText("");
   			jbOk.setEnabled(false);
   		}
    }
}
