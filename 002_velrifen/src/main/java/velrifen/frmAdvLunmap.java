/*
 * Modal dialog that lays out a four-step LUN mapping form: a jpController panel, a tabbed grid of
 * per-LUN combo boxes, a confirm checkbox with a result area, and OK/Cancel buttons. When the
 * dialog is shown, ShowInit gives the controller this dialog's result area, checkbox and OK
 * button, loads disk data for the current serial number, and wires each combo box to the
 * controller's LunCheck. On OK, each LUN the controller marked as changed becomes one command in a
 * CmdQueue, which a modal progress dialog sends and checks. If that check passes, the page is
 * refreshed and this dialog closes.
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
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;

public class frmAdvLunmap  extends JDialog {
	JPanel ContentPanel = new JPanel();
    jpController jpCtrl = new jpController();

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
    JPanel jpLUNGp1 = new JPanel();
    JPanel jpLUNGp2 = new JPanel();	
    JPanel jpLUNGp3 = new JPanel();	
    JPanel jpLUNGp4 = new JPanel();		

    /**
     * Modal with no owner frame. Any exception from jbInit is only printed, so the dialog can
     * still be built with a partial layout.
     */
    public frmAdvLunmap() {
        super((Frame)null, "", true);
        try {
            jbInit();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void jbInit() throws Exception {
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
        
        this.getContentPane().add(ContentPanel);
        this.getContentPane().setLayout(flowLayout1);
        ContentPanel.setPreferredSize(new Dimension(710, 700));
        ContentPanel.setLayout(flowLayout2);
        ContentPanel.add(jpStep1, null);
        ContentPanel.add(jpStep2, null);
        ContentPanel.add(jpStep3);
        ContentPanel.add(jpStep4);      
        // The listener calls this_componentShown, so ShowInit runs each time the dialog becomes
        // visible.
        this.addComponentListener(new frmAdvLunmap_this_componentAdapter(this));
        this.setSize(720, 720);

        jpStep1.setLayout(flowLayout11);
        jpStep1.setPreferredSize(new Dimension(710, 300));
        jlStep1.setPreferredSize(new Dimension(705, 25));
        jlStep1.setIcon(PageDataDB.imgStep1);
        jlStep1.setText(Langs.sLangs[1][Langs.frmLM_Step1]);        

        jpStep2.setPreferredSize(new Dimension(710, 195));
        jpStep2.setLayout(flowLayout7);
        jlStep2.setPreferredSize(new Dimension(705, 25));
        jlStep2.setIcon(PageDataDB.imgStep2);
        jlStep2.setText(Langs.sLangs[1][Langs.frmLM_Step2]);
        
        jpStep3.setPreferredSize(new Dimension(710, 70));
        jpStep3.setLayout(flowLayout3);
        jlStep3.setPreferredSize(new Dimension(705, 30));
        jlStep3.setIcon(PageDataDB.imgStep3);
        jlStep3.setText(Langs.sLangs[1][Langs.frmLM_Step3]);

        jpStep4.setPreferredSize(new Dimension(710, 110));
        jpStep4.setLayout(flowLayout5);
        jlStep4.setPreferredSize(new Dimension(705, 25));
        jlStep4.setIcon(PageDataDB.imgStep5);
        jlStep4.setText(Langs.sLangs[1][Langs.pb_Summary]);
        
        jcCheck.setPreferredSize(new Dimension(550, 30));
        jcCheck.setText(Langs.sLangs[1][Langs.pb_Confirm]);
        jcCheck.addActionListener(new frmAdvLunmap_jcCheck_actionAdapter(this));
        jbCancel.setPreferredSize(new Dimension(130, PageDataDB.ButHeight));
        jbCancel.setText(Langs.sLangs[1][Langs.pb_Cancel]);
        jbCancel.addActionListener(new frmAdvLunmap_jbCancel_actionAdapter(this));
        jlSpec.setPreferredSize(new Dimension(380, 15));
        jpCtrl.setPreferredSize(new Dimension(705, 280));
        jbOk.setEnabled(false);
        jbOk.setPreferredSize(new Dimension(100, PageDataDB.ButHeight));
        jbOk.setToolTipText("");
        jbOk.setText(Langs.sLangs[1][Langs.pb_OK]);
        jbOk.addActionListener(new frmAdvLunmap_jbOk_actionAdapter(this));
        jtResult.setOpaque(false);
        jtResult.setPreferredSize(new Dimension(600, 40));
        jtResult.setRequestFocusEnabled(false);
        jtResult.setEditable(false);       
        jtpLUNMap.setPreferredSize(new Dimension(700, 160));
        jtpLUNMap.add(jpLUNGp1, Langs.sLangs[1][Langs.frmLM_LUN] + " 0 ~ 15");
        jtpLUNMap.add(jpLUNGp2, Langs.sLangs[1][Langs.frmLM_LUN] + " 16 ~ 31");
        jtpLUNMap.add(jpLUNGp3, Langs.sLangs[1][Langs.frmLM_LUN] + " 32 ~ 47");
        jtpLUNMap.add(jpLUNGp4, Langs.sLangs[1][Langs.frmLM_LUN] + " 48 ~ 63");
        
        jpLUNGp1.setLayout(flowLayout4);
        jpLUNGp2.setLayout(flowLayout8);        
        jpLUNGp3.setLayout(flowLayout9); 
        jpLUNGp4.setLayout(flowLayout10); 
        jpStep1.add(jlStep1, null);
        jpStep1.add(jpCtrl, null);
        jpStep2.add(jlStep2, null);
        jpStep2.add(jtpLUNMap);
        jpStep3.add(jlStep3, null);
        jpStep3.add(jcCheck, null);
        jpStep4.add(jlStep4);
        jpStep4.add(jtResult);
        jpStep4.add(jlSpec);
        jpStep4.add(jbOk);
        jpStep4.add(jbCancel);
        
        // All 64 slots are filled, so every index up to 63 is non-null even when iMaxLuns is
        // smaller, and the four tabs cover exactly indexes 0 to 63.
        for(int i = 0; i < 64; i++){
        	jpCtrl.jcbLUN[i] = new JComboBox<>();
        }
        for(int i = 0; i < 64; i++){
        	jpCtrl.jlLUNMark[i] = new JLabel();
        }
	    // Only the first iMaxLuns boxes and labels get text, sizes and a place on a tab. The rest
	    // stay created but are not shown.
	    for(int i = 0; i <= (PageDataDB.iMaxLuns-1); i++){
            jpCtrl.jlLUNMark[i].setText(Langs.sLangs[1][Langs.frmLM_LUN] + " " + Integer.toString(i));
            jpCtrl.jlLUNMark[i].setPreferredSize(new Dimension(50, 20));
            jpCtrl.jcbLUN[i].setPreferredSize(new Dimension(110, 23));

    	    // Each tab holds 16 LUNs. For example, LUN 20 goes on the second tab, and any index
    	    // from 48 up falls through to the fourth.
    	    if(i >= 0 && i<=15){
    	    	jpLUNGp1.add(jpCtrl.jlLUNMark[i]);
    	    	jpLUNGp1.add(jpCtrl.jcbLUN[i]);
    	    }else if(i > 15 && i<=31){
    	    	jpLUNGp2.add(jpCtrl.jlLUNMark[i]);
    	    	jpLUNGp2.add(jpCtrl.jcbLUN[i]);
    	    }else if(i > 31 && i<=47){
    	    	jpLUNGp3.add(jpCtrl.jlLUNMark[i]);
    	    	jpLUNGp3.add(jpCtrl.jcbLUN[i]);    	    	
    	    }else{
    	    	jpLUNGp4.add(jpCtrl.jlLUNMark[i]);
    	    	jpLUNGp4.add(jpCtrl.jcbLUN[i]);    	    	    	    	
    	    }
    	}	    
    }

    /**
     * Closes without building or sending any command.
     */
    public void jbCancel_actionPerformed(ActionEvent e) {
        this.dispose();
    }

    public void this_componentShown(ComponentEvent e) {
        ShowInit();
    }
    
    public void ShowInit() {
    	// Sets the controller's operation code and gives it references to these widgets before
    	// DiskInit runs.
    	jpCtrl.iOperation = 7;
    	jpCtrl.jtResult = jtResult;
    	jpCtrl.jcCheck = jcCheck;
    	jpCtrl.jbOk = jbOk;
    	jpCtrl.DiskInit(PageDataDB.sSN);
   	    // Listeners are attached only after DiskInit, so changes DiskInit makes to the boxes do
   	    // not reach LunCheck. Each adapter carries its LUN index, which is passed back as iLun.
   	    for(int i = 0; i <= (PageDataDB.iMaxLuns-1); i++){
   	    	jpCtrl.jcbLUN[i].addActionListener(new frmAdvLunmap_jcbLUN_actionAdapter(this, i));
   	    }
    }

    public void jbOk_actionPerformed(ActionEvent e) {
    	// j counts the changed LUNs, and so the commands queued.
    	int i = 0, j = 0;
    	CmdQueue LunMap = new CmdQueue();
		Point point;
		
		// The timestamp is taken before any command is added and is later given to the progress
		// dialog to match this batch.
		LunMap.NewTimestamp();
		for(i = 0; i <= (PageDataDB.iMaxLuns-1); i++){
			if(jpCtrl.iLUNChanged[i] == 1){
				j++;
				// NewCommand adds a row. The byte buffer in column 5 of the row at iRows is then
				// filled in place, so the queue sees the values written here.
				LunMap.NewCommand(PageDataDB.GuiSrvIpAddr, PageDataDB.sSN, 1, 1, 1);
				final byte[] dat = (byte[]) LunMap.dmQueue.getValueAt(LunMap.iRows, 5);
				dat[0] = (byte)255; dat[1] = 0; dat[2] = 0; dat[3] = 38; dat[4] = 3;	
				// Byte 5 carries the LUN index.
				dat[5] = (byte)i;
				// Array numbers 1 to 8 are sent unchanged, and any other value is offset by 120.
				// For example, 9 becomes 129 and 0 becomes 120.
				if(jpCtrl.iSelectArrayNumber > 0 && jpCtrl.iSelectArrayNumber < 9)
					dat[6] = (byte)jpCtrl.iSelectArrayNumber;
				else
					dat[6] = (byte)(jpCtrl.iSelectArrayNumber + 128 - 8);
				// Combo index 0 is sent as 255, and any other index k is sent as k-1. For example,
				// index 3 sends 2.
				if(jpCtrl.jcbLUN[i].getSelectedIndex() == 0)
					dat[7] = (byte)255;
				else
					dat[7] = (byte)(jpCtrl.jcbLUN[i].getSelectedIndex()-1);
			}
		}
		// If no LUN was changed, nothing is sent and the dialog just closes.
		if(j == 0){
			this.dispose();
			return;
		}
		// The dialog is modal, so setVisible blocks until it closes, and only then is bCmdCheck
		// read.
		dlgProgressCheck dlgPrgs = new dlgProgressCheck(null, "", true);
		dlgPrgs.iCmdQueue = LunMap;
		dlgPrgs.iCheckType = 1;
		dlgPrgs.lnTimestamp = LunMap.GetTimestamp();
		dlgPrgs.iCmdCount = 2;
		point = this.getLocation();
		// Places the progress dialog 50 pixels right of and below this dialog.
		dlgPrgs.setLocation(point.x+50, point.y+50);
		dlgPrgs.setVisible(true);
		if(dlgPrgs.bCmdCheck){
			PageDataDB.PageRefresh(PageDataDB.GuiSrvIpAddr, PageDataDB.sSN, point);
			this.dispose();
		}
		
		
		// This step runs whether or not the command check passed.
		if (PageDataDB.GetPattern(PageDataDB.sSN) == 1)
		{
			if (PageDataDB.InternalTest() == true){
				// Yes opens the LUN mask dialog 25 pixels off the stored location, and No does
				// nothing.
				switch (JOptionPane.showConfirmDialog(null, "Are you need to set LUN mask?", "LUN Mask", JOptionPane.YES_NO_OPTION)) {
					case JOptionPane.YES_OPTION:
						frmAdvLunMask dlg = new frmAdvLunMask();
						dlg.setName("LUN Mask");
						dlg.setTitle(PageDataDB.sTitle + PageDataDB.sVer + " LUN Map @ " + PageDataDB.GuiSrvIpAddr + " - " + PageDataDB.sSN );
						dlg.setLocation(PageDataDB.iLocX + 25, PageDataDB.iLocY + 25);
						dlg.setVisible(true);
						break;
					case JOptionPane.NO_OPTION: 
						break;						
				} 
			}
    	}
    }

    /**
     * Each checkbox toggle is passed to the controller, which holds the checkbox reference set in
     * ShowInit.
     */
    public void jcCheck_actionPerformed(ActionEvent e) {
    	jpCtrl.CheckResult();
    }

    /**
     * iLun is the index bound to the adapter in ShowInit.
     */
    public void jcbLUN_actionPerformed(ActionEvent e, int iLun) {
    	jpCtrl.LunCheck(iLun);
    }
}
