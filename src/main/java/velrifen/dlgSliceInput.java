/*
 * Shows a fixed-layout dialog where a slider picks a size in GB to split off from an available
 * amount, with buttons that jump to zero, half or the full slider maximum. A caller sets
 * iAvailable, calls SliceInput to show the dialog and get the chosen value, then reads getType_2
 * to tell OK (0) from cancel (2). Each control forwards its events through a small adapter class
 * to a handler method here. Each slider change rewrites both size labels from the current value.
 */
package velrifen;

import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;

public class dlgSliceInput extends JDialog
{
	/**
	 * Total GB the caller sets before SliceInput; the labels show it, and what is left once the
	 * slider value is taken off.
	 */
	int iAvailable = 0;	// 가능한 totalSize
	/**
	 * Value returned by SliceInput; only the OK handler writes it, so after cancel it keeps its
	 * earlier value, which is 0 on a new dialog.
	 */
	int iTmpISlice = 0;

	JPanel panel1 = new JPanel();
	JButton jbOK = new JButton();
	JButton jbCancel = new JButton();
	JSlider jsSlice = new JSlider();
	JLabel jlAvailable = new JLabel();
	JLabel jlSlice = new JLabel();
	JLabel jlMark = new JLabel();
	JButton jbZero = new JButton();
	JButton jbHalf = new JButton();
	JButton jbAll = new JButton();

	/**
	 * Only the OK and Cancel handlers change this; closing through the window frame leaves it as
	 * it was, which is 2 on a new dialog.
	 */
	int type = 2; // 0: 확인, 2: 취소
	public int getType_2(){return type;}
	public dlgSliceInput(Frame frame, String title, boolean modal)
	{
		super(frame, title, modal);
		// Any exception from jbInit is printed and swallowed, so the dialog can still be shown
		// with whatever controls were set up before the failure.
		try
		{
			setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE );
			jbInit();

		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	public dlgSliceInput()
	{
		// Owned by a fresh, unshown Frame and non-modal, so SliceInput returns without waiting for
		// a button.
		this(new Frame(), "dlgSliceInput", false);
	}

	//Component initialization
	private void jbInit() throws Exception
	{
		this.setSize(380, 290);
		// With no layout manager, each control keeps the absolute bounds set below inside the 380
		// by 290 dialog.
		panel1.setLayout(null);
		jbOK.setBounds(new Rectangle(124, 208, 100, PageDataDB.ButHeight));
		jbOK.setText(Langs.sLangs[1][Langs.pb_OK]);
		jbOK.addActionListener(new dlgSliceInput_jbOK_actionAdapter(this));
		jbCancel.setBounds(new Rectangle(242, 208, 120, PageDataDB.ButHeight));
		jbCancel.setText(Langs.sLangs[1][Langs.pb_Cancel]);
		jbCancel.addActionListener(new dlgSliceInput_jbCancel_actionAdapter(this));
		this.setResizable(false);
		jsSlice.setBorder(BorderFactory.createEtchedBorder());
		jsSlice.setBounds(new Rectangle(11, 117, 350, 45));
		jsSlice.addChangeListener(new dlgSliceInput_jsSlice_changeAdapter(this));
		jsSlice.setPaintTicks(false);
		jlAvailable.setBorder(BorderFactory.createEtchedBorder());
		jlAvailable.setHorizontalAlignment(SwingConstants.CENTER);
		jlAvailable.setHorizontalTextPosition(SwingConstants.CENTER);
		jlAvailable.setBounds(new Rectangle(198, 65, 163, 33));
		jlSlice.setBorder(BorderFactory.createEtchedBorder());
		jlSlice.setHorizontalAlignment(SwingConstants.CENTER);
		jlSlice.setHorizontalTextPosition(SwingConstants.CENTER);
		jlSlice.setBounds(new Rectangle(11, 65, 163, 33));
		jlMark.setBorder(BorderFactory.createEtchedBorder());
		jlMark.setHorizontalAlignment(SwingConstants.LEFT);
		jlMark.setHorizontalTextPosition(SwingConstants.CENTER);
		jlMark.setBounds(new Rectangle(11, 15, 350, 33));
		jbZero.setBounds(new Rectangle(11, 167, 80, PageDataDB.ButHeight));
		jbZero.setText("0%");
		jbZero.addActionListener(new dlgSliceInput_jbZero_actionAdapter(this));
		jbHalf.setBounds(new Rectangle(146, 167, 80, PageDataDB.ButHeight));
		jbHalf.setMnemonic('0');
		jbHalf.setText("50%");
		jbHalf.addActionListener(new dlgSliceInput_jbHalf_actionAdapter(this));
		jbAll.setBounds(new Rectangle(281, 167, 80, PageDataDB.ButHeight));
		jbAll.setText("100%");
		jbAll.addActionListener(new dlgSliceInput_jbAll_actionAdapter(this));
		this.getContentPane().add(panel1);
		panel1.add(jlMark);
		panel1.add(jlSlice);
		panel1.add(jlAvailable);
		panel1.add(jsSlice);
		panel1.add(jbAll);
		panel1.add(jbHalf);
		panel1.add(jbZero);
		panel1.add(jbCancel);
		panel1.add(jbOK, null);

	}
	///////////////////////////////////////////////////////////////////////

	// 설정된 분할 용량값 리턴
	public int SliceInput()
	{
		// Only the total is shown at first; jlSlice stays empty until the slider fires its first
		// change.
		jlAvailable.setText(Langs.sLangs[1][Langs.dlgSI_Available] +" : "
				+Integer.toString(iAvailable)+" GB");

		// On a modal dialog this blocks until a button disposes it, so the next line sees the OK
		// value; on a non-modal one it returns at once with the old value.
		this.setVisible(true);

		return iTmpISlice;
	}

	////////////////////////////////////////////////////////////////////////////

	// 설명 : 확인버튼 클릭
	public void jbOK_actionPerformed(ActionEvent e)
	{
		// The value is captured before dispose so that SliceInput can return it once the modal
		// wait ends.
		iTmpISlice = jsSlice.getValue();
		type = 0;
		this.dispose();
	}

	// 설명 : 취소버튼 클릭
	public void jbCancel_actionPerformed(ActionEvent e)
	{
		type = 2;
		this.dispose();
	}

	// 설명 : 분할 용량 설정 Slide Bar 변화 감지.
	public void jsSlice_stateChanged(ChangeEvent e)
	{
		jlSlice.setText(Langs.sLangs[1][Langs.dlgSI_SettingSize]+ " : "
				+Integer.toString(jsSlice.getValue())+" GB");
		// Remainder is total minus slider value, e.g. iAvailable 120 and slider 45 show 75 GB;
		// nothing clamps it, so it goes negative when the slider value exceeds iAvailable.
		jlAvailable.setText(Langs.sLangs[1][Langs.dlgSI_Available] + " : "
				+Integer.toString(iAvailable-jsSlice.getValue())+" GB");
	}

	public void jbZero_actionPerformed(ActionEvent e)
	{
		// Setting a different value fires the change listener, which refreshes both labels.
		jsSlice.setValue(0);
	}

	public void jbHalf_actionPerformed(ActionEvent e)
	{
		// Integer division rounds down, so a maximum of 7 gives 3.
		jsSlice.setValue(jsSlice.getMaximum() / 2);
	}

	public void jbAll_actionPerformed(ActionEvent e)
	{
		jsSlice.setValue(jsSlice.getMaximum());
	}


}
