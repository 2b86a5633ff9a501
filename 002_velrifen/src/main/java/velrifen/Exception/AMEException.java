/*
 * Checked exception carrying a numeric error code, which an ErrorCode lookup turns into text shown
 * by showErrorFrame in a modal dialog or returned alone by toString.
 */
package velrifen.Exception;

import java.awt.Dimension;

import javax.swing.JDialog;
import javax.swing.JLabel;

import velrifen.ErrorCode;
import velrifen.Langs;

public class AMEException extends Exception {
	ErrorCode EC = new ErrorCode();
	private int ErrorCode;

	public AMEException(){
	}
	
	public AMEException(String string) {
		super(string);
	}

	/**
	 * Only this constructor sets the code; the other two leave it at 0, which is then what gets
	 * looked up.
	 */
	public AMEException(int ErrorCode){
		this.ErrorCode = ErrorCode;
	}

	
	public int getErrorCodeNum() {
		return this.ErrorCode;
	}

	public void showErrorFrame() {
		JDialog Progress = new JDialog();
		Progress.setModal(true);

		JLabel LabelText = new JLabel();

		Progress.setSize(500, 160);
		LabelText.setText(Langs.sLangs[1][Langs.pb_Msg_Wait]);
		LabelText.setPreferredSize(new Dimension(430, 40));

		LabelText.setText(Langs.sLangs[1][Langs.pb_Msg_Err] + " "
				+ getErrorCodeNum() + " : "
				+ EC.getErrorCodeMsg(this.ErrorCode));
		Progress.add(LabelText);

		// Modal, so this call blocks until the user closes the dialog.
		Progress.setVisible(true);
	}

	
	public String toString(){
			
		return String.valueOf(EC.getErrorCodeMsg(ErrorCode));
	}
	
	
}
