/*
 * A modal dialog where the user picks a maintenance operation (rebuild, verify or background
 * read/write), an action (start, stop or pause) and, for background read/write, a priority. Each
 * time the dialog is shown, ShowInit connects the embedded jpController panel to this dialog's
 * result area, OK button and operation buttons, loads disk state and preselects a priority from
 * the stored threshold. The operation buttons' change handlers enable or disable the action and
 * priority buttons from the current progress or status. On OK the choices are encoded into command
 * byte buffers in a CmdQueue, which is passed to a progress-check dialog; the page refreshes and
 * the dialog closes only if that check succeeds.
 */
package velrifen;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ComponentEvent;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;

public class frmAdvMaintain extends JDialog {
	public frmAdvMaintain() {
		// A null owner frame, an empty title and the modal flag set to true.
		super((Frame)null, "", true);
		try {
			// Layout errors are printed rather than rethrown, so construction still succeeds and
			// the dialog may be only partly built.
			jbInit();
		} catch(Exception exception) {
			exception.printStackTrace();
		}
	}

	/**
	 * Only builds the layout and wires listeners. No disk data is read here; that happens in
	 * ShowInit once the dialog is shown. All captions come from row 1 of Langs.sLangs.
	 */
	private void jbInit() throws Exception {
		getContentPane().setLayout(flowLayout1);
        setSize(710,680);
		contentPane.setLayout(flowLayout2);
		jpStep1.setPreferredSize(new Dimension(680,300));
		jpStep1.setLayout(flowLayout5);
		jlStep1.setPreferredSize(new Dimension(670,25));
		jlStep1.setIcon(PageDataDB.imgStep1);
		jlStep1.setText(Langs.sLangs[1][Langs.frmMT_Step1]);
		jlStep1.setVerticalAlignment(SwingConstants.TOP);
		pStep3.setOpaque(false);
		pStep3.setBorder(null);
		pStep3.setPreferredSize(new Dimension(680,120));
		pStep3.setLayout(flowLayout3);
		jlStep3.setPreferredSize(new Dimension(670,25));
		jlStep3.setIcon(PageDataDB.imgStep5);
		jlStep3.setText(Langs.sLangs[1][Langs.pb_Summary]);
		jlSpec2.setPreferredSize(new Dimension(320,25));
		jbCancel.setPreferredSize(new Dimension(130,PageDataDB.ButHeight));
		jbCancel.setText(Langs.sLangs[1][Langs.pb_Cancel]);
		jbCancel.addActionListener(new frmAdvMaintain_jbCancel_actionAdapter(this));
		// OK starts disabled. This class never enables it itself, but ShowInit hands the button to
		// jpCtrl.
		jbOk.setEnabled(false);
		jbOk.setPreferredSize(new Dimension(100,PageDataDB.ButHeight));
		jbOk.setText(Langs.sLangs[1][Langs.pb_OK]);
		jbOk.addActionListener(new frmAdvMaintain_jbOk_actionAdapter(this));
		jpStep2.setBorder(null);
		jpStep2.setPreferredSize(new Dimension(680,190));
		jpStep2.setLayout(flowLayout4);
		jlStep2.setPreferredSize(new Dimension(670,30));
		jlStep2.setIcon(PageDataDB.imgStep2);
		jlStep2.setText(Langs.sLangs[1][Langs.frmMT_Step2]);
		jrVerify.setPreferredSize(new Dimension(600,23));
		// Both verify and rebuild are marked selected before they join gpAdvType; see where the
		// group is filled.
		jrVerify.setSelected(true);
		jrVerify.setText(Langs.sLangs[1][Langs.frmMT_Verify]);
		jrVerify.addChangeListener(new frmAdvMaintain_jrVerify_changeAdapter(this));
		jrRebuild.setPreferredSize(new Dimension(600,23));
		jrRebuild.setSelected(true);
		jrRebuild.setText(Langs.sLangs[1][Langs.frmMT_Rebuild]);
		jrRebuild.addChangeListener(new frmAdvMaintain_jrRebuild_changeAdapter(this));
		jrBGRW.setPreferredSize(new Dimension(600,23));
		jrBGRW.setSelected(false);
		jrBGRW.setText(Langs.sLangs[1][Langs.frmMT_BGRW]);
		jrBGRW.addChangeListener(new frmAdvMaintain_jrBGRW_changeAdapter(this));
		jpCtrl.setPreferredSize(new Dimension(670,300));
		// componentShown calls ShowInit, so every showing of this instance repeats the setup.
		this.addComponentListener(new frmAdvMaintain_this_componentAdapter(this));
		jtResult.setOpaque(false);
		jtResult.setPreferredSize(new Dimension(600,40));
		jtResult.setRequestFocusEnabled(false);
		jtResult.setEditable(false);
		jrStart.setPreferredSize(new Dimension(120,23));
		jrStart.setText(Langs.sLangs[1][Langs.frmMT_Start]);
		jrStop.setPreferredSize(new Dimension(120,23));
		jrStop.setText(Langs.sLangs[1][Langs.frmMT_Stop]);
		jrPause.setPreferredSize(new Dimension(120,23));
		jrPause.setText(Langs.sLangs[1][Langs.frmMT_Pause]);
		jrLowPriority.setPreferredSize(new Dimension(120,23));
		jrLowPriority.setSelected(true);
		jrLowPriority.setText(Langs.sLangs[1][Langs.frmMT_Low]);
		jrMedPriority.setPreferredSize(new Dimension(120,23));
		jrMedPriority.setText(Langs.sLangs[1][Langs.frmMT_Middle]);
		jrHighPriority.setPreferredSize(new Dimension(120,23));
		jrHighPriority.setText(Langs.sLangs[1][Langs.frmMT_High]);
		jLabel1.setPreferredSize(new Dimension(100,23));
		jLabel1.setToolTipText("");
		jLabel1.setHorizontalAlignment(SwingConstants.RIGHT);
		jLabel1.setHorizontalTextPosition(SwingConstants.CENTER);
		jLabel1.setText(Langs.sLangs[1][Langs.frmMT_Operation]);
		jLabel2.setPreferredSize(new Dimension(100,23));
		jLabel2.setHorizontalAlignment(SwingConstants.RIGHT);
		jLabel2.setHorizontalTextPosition(SwingConstants.CENTER);
		jLabel2.setText(Langs.sLangs[1][Langs.frmMT_Priority]);
		jLabel3.setPreferredSize(new Dimension(130,15));
		jLabel4.setPreferredSize(new Dimension(130,15));
		contentPane.setBorder(null);
		flowLayout1.setVgap(2);
		flowLayout3.setVgap(2);
		getContentPane().add(contentPane);
		pStep3.add(jlStep3);
		pStep3.add(jtResult);
		pStep3.add(jlSpec2);
		pStep3.add(jbOk);
		pStep3.add(jbCancel);
		jpStep2.add(jlStep2);
		jpStep2.add(jrRebuild);
		jpStep2.add(jrVerify);
		jpStep2.add(jrBGRW);
		jpStep2.add(jLabel1);
		jpStep2.add(jrStart);
		jpStep2.add(jrStop);
		jpStep2.add(jrPause);
		jpStep2.add(jLabel3);
		jpStep2.add(jLabel2);
		jpStep2.add(jrLowPriority);
		jpStep2.add(jrMedPriority);
		jpStep2.add(jrHighPriority);
		jpStep2.add(jLabel4);
		contentPane.add(jpStep1);
		contentPane.add(jpStep2);
		contentPane.add(pStep3);
		contentPane.setPreferredSize(new Dimension(680,630));
		// ButtonGroup.add keeps only the first button that is already selected and clears any
		// later one. Verify is added before rebuild, so verify stays selected here and rebuild is
		// cleared until ShowInit selects rebuild.
		gpAdvType.add(jrVerify);
		gpAdvType.add(jrRebuild);
		gpAdvType.add(jrBGRW);
		// No action button is preselected. The operation change handlers choose start or stop.
		gpAdvOpt.add(jrStart);
		gpAdvOpt.add(jrStop);
		gpAdvOpt.add(jrPause);
		gpAdvPro.add(jrLowPriority);
		gpAdvPro.add(jrMedPriority);
		gpAdvPro.add(jrHighPriority);
		jpStep1.add(jlStep1);
		jpStep1.add(jpCtrl);
	}

	/**
	 * Closes the dialog without queueing any command.
	 */
	public void jbCancel_actionPerformed(ActionEvent e) {
		dispose();
	}

	public void this_componentShown(ComponentEvent e) {
		ShowInit();
	}

	/**
	 * The result area, check box and OK button are handed to jpCtrl before DiskInit. The three
	 * operation buttons go into jrMaintainOperate in the order rebuild, verify, BGRW before
	 * DiskSetting(0). Selecting rebuild fires jrRebuild_stateChanged, which reads
	 * jpCtrl.iSelectArrayNumber.
	 */
	public void ShowInit() {
		jpCtrl.iOperation=8;
		jpCtrl.jtResult=jtResult;
		jpCtrl.jcCheck.setSelected(true);
		jpCtrl.jbOk=jbOk;
		jpCtrl.DiskInit(PageDataDB.sSN);
		jpCtrl.jrMaintainOperate[0]=jrRebuild;
		jpCtrl.jrMaintainOperate[1]=jrVerify;
		jpCtrl.jrMaintainOperate[2]=jrBGRW;
		jpCtrl.jrMaintainOperate[0].setSelected(true);
		jpCtrl.DiskSetting(0);
		// Maps the stored threshold to a priority button: below 50 selects low, 50 to 99 selects
		// medium, and 100 or more selects high. For example, 75 selects medium. These ranges cover
		// every int value.
		int iPriority=Integer2.parseInt(PageDataDB.GetBGRWThreshold(PageDataDB.sSN));
		System.out.println("iPriority :"+iPriority);
		jrLowPriority.setSelected(true);
		if( iPriority < 50 ) {
			jrLowPriority.setSelected(true);
		} else if( iPriority >= 50 && iPriority < 100 ) {
			jrMedPriority.setSelected(true);
		} else if( iPriority >= 100 ) {
			jrHighPriority.setSelected(true);
		}
	}

	/**
	 * NewTimestamp comes first, then NewCommand adds a row whose column 5 holds the command
	 * buffer. Byte 3 carries the operation, byte 5 the array number, byte 6 the action (start 1,
	 * stop 0, pause 2) and bytes 7 to 10 an array tag.
	 */
	public void jbOk_actionPerformed(ActionEvent e) {
		CmdQueue cmdq=new CmdQueue();
		cmdq.NewTimestamp();
		cmdq.NewCommand(PageDataDB.GuiSrvIpAddr,PageDataDB.sSN,1,1,1);
		// The code writes into this array and never stores it back, so it relies on getValueAt
		// returning the array held in the row at index cmdq.iRows.
		byte []sCMDBuf=(byte [])(cmdq.dmQueue.getValueAt(cmdq.iRows,5));
		sCMDBuf[0]=(byte)0xff;
		sCMDBuf[1]=(byte)0;
		sCMDBuf[2]=(byte)0;
		// Checked in the order verify (99), rebuild (98), BGRW (0xba). gpAdvType allows at most
		// one of them to be selected.
		if( jrVerify.isSelected() ) {
			sCMDBuf[3]=(byte)99;
		} else if( jrRebuild.isSelected() ) {
			sCMDBuf[3]=(byte)98;
		} else if( jrBGRW.isSelected() ) {
			sCMDBuf[3]=(byte)0xba;
		}
		sCMDBuf[4]=(byte)6;
		sCMDBuf[5]=(byte)jpCtrl.iSelectArrayNumber;
		if( jrStart.isSelected() ) {
			sCMDBuf[6]=(byte)1;
		} else if( jrStop.isSelected() ) {
			sCMDBuf[6]=(byte)0;
		} else if( jrPause.isSelected() ) {
			sCMDBuf[6]=(byte)2;
		}
		// Arrays 1 to 4 write 0xa1 to 0xa4 into all four bytes; for example, array 3 gives a3 a3
		// a3 a3. Any other number fills all four bytes with 0xff.
		switch(jpCtrl.iSelectArrayNumber) {
			case 1:
				sCMDBuf[7]=(byte)0xa1;
				sCMDBuf[8]=(byte)0xa1;
				sCMDBuf[9]=(byte)0xa1;
				sCMDBuf[10]=(byte)0xa1;
				break;
			case 2:
				sCMDBuf[7]=(byte)0xa2;
				sCMDBuf[8]=(byte)0xa2;
				sCMDBuf[9]=(byte)0xa2;
				sCMDBuf[10]=(byte)0xa2;
				break;
			case 3:
				sCMDBuf[7]=(byte)0xa3;
				sCMDBuf[8]=(byte)0xa3;
				sCMDBuf[9]=(byte)0xa3;
				sCMDBuf[10]=(byte)0xa3;
				break;
			case 4:
				sCMDBuf[7]=(byte)0xa4;
				sCMDBuf[8]=(byte)0xa4;
				sCMDBuf[9]=(byte)0xa4;
				sCMDBuf[10]=(byte)0xa4;
				break;
			default:
				sCMDBuf[7]=(byte)0xff;
				sCMDBuf[8]=(byte)0xff;
				sCMDBuf[9]=(byte)0xff;
				sCMDBuf[10]=(byte)0xff;
		}
		// starting a background read/write also sends its priority threshold
		if( jrBGRW.isSelected() && jrStart.isSelected() ) {
			// A second command in the same queue, so both share the timestamp taken above. Byte 3
			// is 0xbb, byte 4 is 2 and byte 5 is the threshold: low 0, medium 50, high 100. These
			// values fall into the same ranges ShowInit uses, so reopening the dialog shows the
			// chosen priority again.
			cmdq.NewCommand(PageDataDB.GuiSrvIpAddr,PageDataDB.sSN,1,1,1);
			sCMDBuf=(byte [])(cmdq.dmQueue.getValueAt(cmdq.iRows,5));
			sCMDBuf[0]=(byte)0xff;
			sCMDBuf[1]=(byte)0;
			sCMDBuf[2]=(byte)0;
			sCMDBuf[3]=(byte)0xbb;
			sCMDBuf[4]=(byte)2;
			if( jrLowPriority.isSelected() ) {
				sCMDBuf[5]=(byte)0;
			} else if( jrMedPriority.isSelected() ) {
				sCMDBuf[5]=(byte)50;
			} else if( jrHighPriority.isSelected() ) {
				sCMDBuf[5]=(byte)100;
			}
		}
		// The progress dialog receives the queue, its timestamp, check type 1 and a count of 2. It
		// is placed 50 pixels right of and below this dialog.
		dlgProgressCheck CmdCheck = new dlgProgressCheck(null,"",true);
		CmdCheck.iCmdQueue=cmdq;
		CmdCheck.iCheckType=1;
		CmdCheck.lnTimestamp=cmdq.GetTimestamp();
		CmdCheck.iCmdCount=2;
		Point pnFrame=this.getLocation();
		CmdCheck.setLocation(pnFrame.x+50,pnFrame.y+50);
		CmdCheck.setVisible(true);
		// Read after setVisible returns. Only a true result refreshes the page and closes this
		// dialog; otherwise the dialog stays open so the user can retry.
		if( CmdCheck.bCmdCheck ) {
			PageDataDB.PageRefresh(PageDataDB.GuiSrvIpAddr,PageDataDB.sSN,pnFrame);
			dispose();
		}
	}


	/**
	 * Change events fire on any model change, including enabling, disabling and rollover, not only
	 * on selection. A disabled rebuild button turns every action and priority button off. When
	 * rebuild is selected, pause and priority are unavailable. GetProgress with type 1 decides the
	 * rest: 254 or 255 leaves only start usable, and any other value (for example 40) disables
	 * start and selects stop.
	 */
	public void jrRebuild_stateChanged(ChangeEvent e) {
		if( ! jrRebuild.isEnabled() ) {
			DisableOperation();
			return;
		}
		if( jrRebuild.isSelected() ) {
			jrStart.setEnabled(true);
			jrStop.setEnabled(true);
			jrPause.setEnabled(false);
			jrStart.setSelected(true);
			jrLowPriority.setEnabled(false);
			jrMedPriority.setEnabled(false);
			jrHighPriority.setEnabled(false);
			iProgressTmp=PageDataDB.GetProgress(PageDataDB.sSN,jpCtrl.iSelectArrayNumber,1);
			if( iProgressTmp != 255 && iProgressTmp != 254 ) {
				jrStart.setEnabled(false);
				jrStop.setSelected(true);
			} else {
				jrStop.setEnabled(false);
				jrStart.setSelected(true);
			}
		}
	}

	/**
	 * Mirrors the rebuild handler but queries progress with type 3.
	 */
	public void jrVerify_stateChanged(ChangeEvent e) {
		if( ! jrVerify.isEnabled() ) {
			DisableOperation();
			return;
		}
		if( jrVerify.isSelected() ) {
			jrStart.setEnabled(true);
			jrStop.setEnabled(true);
			jrPause.setEnabled(false);
			jrStart.setSelected(true);
			jrLowPriority.setEnabled(false);
			jrMedPriority.setEnabled(false);
			jrHighPriority.setEnabled(false);
			iProgressTmp=PageDataDB.GetProgress(PageDataDB.sSN,jpCtrl.iSelectArrayNumber,3);
			if( iProgressTmp != 255 && iProgressTmp != 254 ) {
				jrStart.setEnabled(false);
				jrStop.setSelected(true);
			} else {
				jrStop.setEnabled(false);
				jrStart.setSelected(true);
			}
		}
	}

	/**
	 * Background read/write is the only operation that allows pause and priority. A status of 2
	 * from GetBGRWStatus disables start and the priorities and selects stop, leaving stop and
	 * pause usable. Any other status leaves start as the only enabled action, with priorities
	 * still editable.
	 */
	public void jrBGRW_stateChanged(ChangeEvent e) {
		if( ! jrBGRW.isEnabled() ) {
			DisableOperation();
			return;
		}
		if( jrBGRW.isSelected() ) {
			jrStart.setEnabled(true);
			jrStop.setEnabled(true);
			jrPause.setEnabled(true);
			jrStart.setSelected(true);
			jrLowPriority.setEnabled(true);
			jrMedPriority.setEnabled(true);
			jrHighPriority.setEnabled(true);
			if( PageDataDB.GetBGRWStatus(PageDataDB.sSN,jpCtrl.iSelectArrayNumber) == 2 ) {
				jrStart.setEnabled(false);
				jrStop.setSelected(true);
				jrLowPriority.setEnabled(false);
				jrMedPriority.setEnabled(false);
				jrHighPriority.setEnabled(false);
			} else {
				jrStop.setEnabled(false);
				jrPause.setEnabled(false);
				jrStart.setSelected(true);
			}
		}
	}

	/**
	 * Changes only the enabled state. The current selections stay as they are and are still read
	 * by the OK handler.
	 */
	public void DisableOperation() {
		jrStart.setEnabled(false);
		jrStop.setEnabled(false);
		jrPause.setEnabled(false);
		jrLowPriority.setEnabled(false);
		jrMedPriority.setEnabled(false);
		jrHighPriority.setEnabled(false);
	}

	FlowLayout flowLayout1 = new FlowLayout();
	JPanel contentPane = new JPanel();
	FlowLayout flowLayout2 = new FlowLayout();
	/**
	 * The shared panel that ShowInit configures. Its iSelectArrayNumber is read by the OK handler
	 * and by all three operation handlers.
	 */
	jpController jpCtrl=new jpController();
	JPanel jpStep1 = new JPanel();
	JLabel jlStep1 = new JLabel();
	JPanel pStep3 = new JPanel();
	JLabel jlStep3 = new JLabel();
	JLabel jlSpec2 = new JLabel();
	JButton jbCancel = new JButton();
	JButton jbOk = new JButton();
	JPanel jpStep2 = new JPanel();
	JLabel jlStep2 = new JLabel();
	ButtonGroup gpAdvType = new ButtonGroup();
	ButtonGroup gpAdvOpt = new ButtonGroup();
	ButtonGroup gpAdvPro = new ButtonGroup();
	JRadioButton jrVerify = new JRadioButton();
	JRadioButton jrRebuild = new JRadioButton();
	JRadioButton jrBGRW = new JRadioButton();
	FlowLayout flowLayout3 = new FlowLayout();
	JTextArea jtResult = new JTextArea();
	JRadioButton jrStart = new JRadioButton();
	JRadioButton jrStop = new JRadioButton();
	JRadioButton jrPause = new JRadioButton();
	JRadioButton jrLowPriority = new JRadioButton();
	JRadioButton jrMedPriority = new JRadioButton();
	JRadioButton jrHighPriority = new JRadioButton();
	JLabel jLabel1 = new JLabel();
	JLabel jLabel2 = new JLabel();
	FlowLayout flowLayout4 = new FlowLayout();
	/**
	 * Holds the last progress value fetched by the rebuild or verify handler. It is read only
	 * right after being set.
	 */
	int iProgressTmp=0;
	JLabel jLabel3 = new JLabel();
	JLabel jLabel4 = new JLabel();
	FlowLayout flowLayout5 = new FlowLayout();
}
