/*
 * Shows a modal dialog where the user picks either a logical array or free disks and then sends
 * delete commands to a device. ShowInit hands the result area, the confirm checkbox and the OK
 * button to jpController before DiskInit loads the disks for PageDataDB.sSN. The controller then
 * tracks the selection in iSelectArrayNumber and iDiskStatus. On OK, jbOk_actionPerformed builds a
 * CmdQueue of command payloads and passes it to a modal dlgProgressCheck. Only when that dialog
 * reports success does it refresh the page and close.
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
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextArea;

/**
 *
 * Delete Array Select Dialog
 */
public class frmDeleteArray extends JDialog {

	/**
	 * Shared disk-display panel: it holds the selection state (iSelectArrayNumber, iDiskStatus)
	 * that jbOk_actionPerformed reads, and it is embedded in jpStep1.
	 */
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
    JCheckBox jcCheck = new JCheckBox();
    JButton jbCancel = new JButton();
    JLabel jlSpec = new JLabel();
    JButton jbOk = new JButton();
    JTextArea jtResult = new JTextArea();
    FlowLayout flowLayout3 = new FlowLayout();
    FlowLayout flowLayout4 = new FlowLayout();
    FlowLayout flowLayout5 = new FlowLayout();

    // Constructor (title and modal arguments are not used; the dialog is always modal with an empty title)
    public frmDeleteArray(Frame parent, String title, boolean modal) {
        // Always modal, so code that opens this dialog with setVisible(true) blocks until dispose
        // is called.
        super(parent, "", true);
        try {
            // If jbInit throws, the trace is printed and the dialog stays partly built rather than
            // failing construction.
            jbInit();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

    // Component initialization
    private void jbInit() throws Exception  {
        getContentPane().setLayout(flowLayout1);
        // Routes the shown event to this_componentShown, so ShowInit and DiskInit run on every
        // show, not once at construction.
        this.addComponentListener(new frmDeleteArray_this_componentAdapter(this));
        this.setSize(700,570);
        jpStep2.setBorder(null);
        jpStep2.setPreferredSize(new Dimension(680, 75));
        jpStep2.setLayout(flowLayout3);
        jpStep3.setBorder(null);
        jpStep3.setPreferredSize(new Dimension(680, 125));
        jpStep3.setLayout(flowLayout4);
        jlStep1.setPreferredSize(new Dimension(670, 25));
        jlStep1.setIcon(PageDataDB.imgStep1);
        jlStep1.setText(Langs.sLangs[1][Langs.frmDA_Step1]);
        jlStep2.setPreferredSize(new Dimension(670, 25));
        jlStep2.setIcon(PageDataDB.imgStep2);
        jlStep2.setText(Langs.sLangs[1][Langs.frmDA_Step2]);
        jlStep3.setPreferredSize(new Dimension(670, 25));
        jlStep3.setIcon(PageDataDB.imgStep5);
        jlStep3.setText(Langs.sLangs[1][Langs.pb_Summary]);
        ContentPanel.setBorder(null);
        ContentPanel.setPreferredSize(new Dimension(685, 510));
        ContentPanel.setLayout(flowLayout2);
        jpStep1.setLayout(flowLayout5);
        jcCheck.setPreferredSize(new Dimension(550, 30));
        jcCheck.setText(Langs.sLangs[1][Langs.pb_Confirm]);
        jcCheck.addActionListener(new frmDeleteArray_jcCheck_actionAdapter(this));
        jbCancel.setPreferredSize(new Dimension(110, PageDataDB.ButHeight));
        jbCancel.setText(Langs.sLangs[1][Langs.pb_Cancel]);
        jbCancel.addActionListener(new frmDeleteArray_jbCancel_actionAdapter(this));
        jlSpec.setPreferredSize(new Dimension(380, 15));
        jpCtrl.setPreferredSize(new Dimension(670, 280));
        // OK starts disabled; enabling it is left to jpCtrl, which gets the checkbox and button
        // references in ShowInit.
        jbOk.setEnabled(false);
        jbOk.setPreferredSize(new Dimension(140, PageDataDB.ButHeight));
        jbOk.setText(Langs.sLangs[1][Langs.frmDA_DeleteArray]);
        jbOk.addActionListener(new frmDeleteArray_jbOk_actionAdapter(this));
        jtResult.setOpaque(false);
        jtResult.setOpaque(false);
        jtResult.setPreferredSize(new Dimension(600, 40));
        jtResult.setRequestFocusEnabled(false);
        jtResult.setEditable(false);
        flowLayout5.setVgap(2);
        jpStep1.setBorder(null);
        this.getContentPane().add(ContentPanel);
        jpStep3.add(jlStep3);
        jpStep3.add(jtResult);
        jpStep3.add(jlSpec);
        jpStep3.add(jbOk);
        jpStep3.add(jbCancel);
        ContentPanel.add(jpStep1, null);
        ContentPanel.add(jpStep2, null);
        jpStep2.add(jlStep2);
        jpStep2.add(jcCheck);
        ContentPanel.add(jpStep3, null);
        jpStep1.setPreferredSize(new Dimension(680, 300));
        jpStep1.add(jlStep1, null);
        jpStep1.add(jpCtrl, null);

    }

    //Close Button Click Event
    public void jbCancel_actionPerformed(ActionEvent e) {
        // Nothing is sent on cancel; the queue is only built inside jbOk_actionPerformed.
        dispose();
    }
    //Show Event of this Dialog
    public void this_componentShown(ComponentEvent e) {
    	ShowInit();
    }
    //Initial Method for Show Event of this Dialog
    public void ShowInit() {
    	// Assigned before DiskInit so the controller knows the display mode and output widgets
    	// while it loads disks.
    	jpCtrl.iOperation = 2;	//Type of Image Display
    	jpCtrl.jtResult = jtResult;	//For Display Result
    	jpCtrl.jcCheck = jcCheck;	//For Check Button State
    	jpCtrl.jbOk = jbOk;
    	jpCtrl.DiskInit(PageDataDB.sSN);
    }
    //Ok Button Click Event (For Start Send Command)
    public void jbOk_actionPerformed(ActionEvent e) {
		// Selection numbers 1 to 8 mean a logical array; 9 to 8+iMaxDisks mean a free disk (with
		// iMaxDisks 16 that is 9..24). Any other value, including 0, makes OK do nothing.
		if (jpCtrl.iSelectArrayNumber > 0 && jpCtrl.iSelectArrayNumber < 9) {
			//Select (Logic) Array for Delete
        	CmdQueue dlgCmdQueue = new CmdQueue(); 	//For Send Command data
        	// A new timestamp is taken before queuing so that GetTimestamp later gives the
        	// progress dialog the time of this batch.
        	CmdQueue.NewTimestamp();
			dlgCmdQueue.NewCommand(PageDataDB.GuiSrvIpAddr,
											PageDataDB.sSN, 1, 1, 1);
			// Fills the payload array stored in column 5 of queue row CmdQueue.iRows, the row
			// NewCommand has just added, by writing into it in place.
			byte btCmdData[] = (byte[]) dlgCmdQueue.dmQueue.getValueAt(CmdQueue.iRows, 5);
			btCmdData[0] = (byte) 0xff;
			btCmdData[1] = (byte) 0x00;
			btCmdData[2] = (byte) 0x00;
			btCmdData[3] = (byte) 0x1b;//27
			btCmdData[4] = (byte) 0x01;
			// The array number goes in byte 5 unchanged, e.g. selection 3 writes 0x03; the range
			// check above keeps it within 1..8.
			btCmdData[5] = (byte) jpCtrl.iSelectArrayNumber;// Array No
			//Send command and Show Progress Check Dialog for Check Command Complete
			dlgProgressCheck dlg = new dlgProgressCheck(null, "", true);
			dlg.iCmdQueue = dlgCmdQueue;
			dlg.iCheckType = 1; //Short Check
			dlg.lnTimestamp = CmdQueue.GetTimestamp();
			dlg.iCmdCount = 1;
			Point pDlgLocation = this.getLocation();
			dlg.setLocation(pDlgLocation.x + 50, pDlgLocation.y + 50);
			// Execution waits here until the progress dialog closes, and bCmdCheck is read only
			// after that.
			dlg.setVisible(true);
			// Refresh and close only on a confirmed result; on failure this dialog stays open so
			// the user can retry or cancel.
			if (dlg.bCmdCheck) {
	            PageDataDB.PageRefresh(PageDataDB.GuiSrvIpAddr, PageDataDB.sSN, pDlgLocation);    			
				dispose();
			}
    	} else if (jpCtrl.iSelectArrayNumber >= 9 && jpCtrl.iSelectArrayNumber <= 8+PageDataDB.iMaxDisks) {
    		//Select Free (Non Array) Disk for Delete Array Info Data of Disk
    		int iCmds = 0;
    		// Disk indexes run 1..iMaxDisks inclusive, so iDiskStatus needs at least iMaxDisks+1
    		// entries; index 0 is never read.
    		for (int i = 1; i <= PageDataDB.iMaxDisks; i++) {
    			if (jpCtrl.iDiskStatus[i] == 19)
    				iCmds++;
    		}
    		// With no disk in status 19, the user is warned and the method returns before any
    		// queue or timestamp is created.
    		if (iCmds == 0) {
	        	JOptionPane.showConfirmDialog(frmDeleteArray.this, Langs.sLangs[1][Langs.frmDA_Msg1],
	            		Langs.sLangs[1][Langs.pb_WARNING] + " : " + Langs.sLangs[1][Langs.frmDA_MsgTitle1],
	            		JOptionPane.DEFAULT_OPTION);
	        	return;
    		}
        	CmdQueue dlgCmdQueue = new CmdQueue(); 	//For Send Command data
        	CmdQueue.NewTimestamp();
    		// Same status-19 test as the counting loop, so exactly iCmds commands are queued; e.g.
    		// disks 2 and 5 in status 19 give two commands with byte 5 set to 2 and 5.
    		for (int i = 1; i <= PageDataDB.iMaxDisks; i++) {
    			if (jpCtrl.iDiskStatus[i] == 19) {
					dlgCmdQueue.NewCommand(PageDataDB.GuiSrvIpAddr,
							PageDataDB.sSN, 1, 1, 1);
					byte btCmdData[] = (byte[]) dlgCmdQueue.dmQueue.getValueAt(CmdQueue.iRows, 5);
					btCmdData[0] = (byte) 0xff;
					btCmdData[1] = (byte) 0x00;
					btCmdData[2] = (byte) 0x00;
					btCmdData[3] = (byte) 0x19;//25
					btCmdData[4] = (byte) 0x02;
					btCmdData[5] = (byte) i; //Disk No
					btCmdData[6] = (byte) 0x00;
    			}
    		}
			//Send command and Show Progress Check Dialog for Check Command Complete
			dlgProgressCheck dlg = new dlgProgressCheck(null, "", true);
			dlg.iCmdQueue = dlgCmdQueue;
			dlg.iCheckType = 1; //Short Check
			dlg.lnTimestamp = CmdQueue.GetTimestamp();
			// The progress dialog checks for as many commands as were queued; this count must stay
			// in step with the loop's condition.
			dlg.iCmdCount = iCmds;
			Point pDlgLocation = this.getLocation();
			dlg.setLocation(pDlgLocation.x + 50, pDlgLocation.y + 50);
			dlg.setVisible(true);
			if (dlg.bCmdCheck) {
	            PageDataDB.PageRefresh(PageDataDB.GuiSrvIpAddr, PageDataDB.sSN, pDlgLocation);    			
				dispose();
			}
    	}
    }

    //"I read and verified" CheckBox State Change Event
    public void jcCheck_actionPerformed(ActionEvent e) {
    	// Checkbox handling is left to the controller, which holds jtResult and jbOk and decides
    	// whether OK becomes enabled.
    	jpCtrl.CheckResult();
    }
}
