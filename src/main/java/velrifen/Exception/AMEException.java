/*
 * An exception that carries an integer error code and can show that code to the user in a modal
 * Swing dialog. The dialog shows a localized error prefix, the code, and the message that
 * ErrorCode maps it to. The exception registers itself as the listener of the dialog's cancel
 * button, so actionPerformed closes the dialog it built. The int constructor opens the dialog at
 * once. toString returns the mapped message rather than the usual Throwable text.
 */
package velrifen.Exception;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;

import velrifen.ErrorCode;
import velrifen.Langs;
import velrifen.PageDataDB;

public class AMEException extends Exception implements ActionListener{

    /**
     * Used only by toString; showErrorFrame makes its own ErrorCode instance for the dialog text.
     */
    ErrorCode EC = new ErrorCode();
    /**
     * Stays 0 when the exception is built with the no-argument or message constructor.
     */
    private int ErrorCode;
    private JDialog errorFrame = new JDialog();

    public AMEException(){
        super();
    }

    public AMEException(String msg){
        super(msg);
    }

    /**
     * The dialog is modal, so this constructor does not return until the user dismisses the
     * dialog. The dialog is therefore shown before the exception can be thrown or caught.
     */
    public AMEException(int code){
        this.ErrorCode = code;
        showErrorFrame(null);
    }

    public int getErrorCode(){
        return this.ErrorCode;
    }

    /**
     * The dialog is placed 50 pixels right of and below PageDataDB.iLocX/iLocY. With
     * setModal(true), the final setVisible call blocks the caller until the dialog is disposed.
     */
    public void showErrorFrame(Component component) {
        ErrorCode errcode = new ErrorCode();
        errorFrame.setModal(true);
        errorFrame.setLocation(PageDataDB.iLocX + 50, PageDataDB.iLocY + 50);

        JButton jbCancel = new JButton();
        JPanel jPanel1 = new JPanel();
        BorderLayout borderLayout1 = new BorderLayout();
        JLabel jLabel1 = new JLabel();
        FlowLayout flowLayout1 = new FlowLayout();
        JTextArea jtMsg = new JTextArea();

        errorFrame.setSize(270, 160);
        errorFrame.setResizable(false);
        jbCancel.setPreferredSize(new Dimension(100, PageDataDB.ButHeight));
        jbCancel.setText(Langs.sLangs[1][Langs.pb_Cancel]);
        jbCancel.addActionListener(this);

        errorFrame.getContentPane().setLayout(borderLayout1);
        jPanel1.setLayout(flowLayout1);
        jLabel1.setPreferredSize(new Dimension(162, 24));
        jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel1.setHorizontalTextPosition(SwingConstants.CENTER);
        jLabel1.setIcon(PageDataDB.imgPgWheel);
        flowLayout1.setHgap(10);
        flowLayout1.setVgap(10);
        jtMsg.setOpaque(false);
        jtMsg.setEditable(false);
        // This waiting text is replaced at the end of the method, so only the error text is ever
        // displayed.
        jtMsg.setText(Langs.sLangs[1][Langs.pb_Msg_Wait]);
        jtMsg.setLineWrap(true);
        jtMsg.setWrapStyleWord(true);
        jtMsg.setAlignmentX((float) 0.5);

        jPanel1.add(jLabel1);
        jPanel1.add(jtMsg);
        jPanel1.add(jbCancel, null);
        errorFrame.getContentPane().add(jPanel1, BorderLayout.CENTER);

        // This later size overrides the earlier 270x160, so the dialog shows at 500x160.
        errorFrame.setSize(500, 160);
        jtMsg.setPreferredSize(new Dimension(430, 40));
        // For code 5 the text reads "<localized error prefix> 5 : <message for 5>".
        jtMsg.setText(Langs.sLangs[1][Langs.pb_Msg_Err] + " " + getErrorCode() + " : " + errcode.getErrorCodeMsg(this.ErrorCode));
        jbCancel.setVisible(true);
        errorFrame.setVisible(true);
}

    @Override
    public String toString() {
        return String.valueOf(EC.getErrorCodeMsg(this.ErrorCode));
    }

    public void actionPerformed(ActionEvent e) {
        // Only the cancel button registers this listener, so any event here comes from it and
        // disposes the dialog.
        errorFrame.dispose();
    }
}
