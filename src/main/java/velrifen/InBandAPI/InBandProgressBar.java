/*
 * Shows a small modal wait dialog with a spinning icon while queued in-band commands are sent from
 * a background thread. Callers queue commands with addCmd, then call CommandFinsh, which starts a
 * SendInBandProgressWorker runnable built on this dialog and then blocks in setVisible. The
 * SendInBandProgressWorker method sends each queued command in order, pauses, refreshes the host
 * selected in PageDataDB.jtHostList, records success in ReturnCode, and always disposes the
 * dialog. Disposing is what lets CommandFinsh return.
 */
package velrifen.InBandAPI;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.WindowEvent;
import java.io.IOException;
import java.util.ArrayList;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;

import velrifen.CtrlPage;
import velrifen.Exception.AMEException;
import velrifen.Langs;
import velrifen.PageDataDB;

public class InBandProgressBar extends JDialog {

    private JLabel jLabel1 = new JLabel();
    private JPanel jPanel1 = new JPanel();
    private JTextArea jtMsg = new JTextArea();

    /**
     * Holds InbandBuffer entries in the order they were added. Entries are not removed after
     * sending, so a second run sends them again.
     */
    private ArrayList CmdQueue = new ArrayList();
    SendCmd sendCmd = new SendCmd();
    private boolean ReturnCode = false;
    private byte[] data = new byte[512];

    public InBandProgressBar() {
    }

    /**
     * Tests bit 0 of byte 48 of data. For example, 0x03 gives true and 0x02 gives false.
     */
    public boolean isSupport460() {
        if ((data[48] & 0x01) == 1) {
            return true;
        }
        return false;
    }

    /**
     * Builds a fixed 270x160 dialog that is modal to the frame. It is placed 50 px right of and
     * below PageDataDB.iLocX/iLocY.
     */
    public InBandProgressBar(JFrame frame) {
        super(frame, true);
        this.addWindowListener(new InBandProgressWindowListener(this));

        this.setSize(270, 160);
        this.setResizable(false);

        jPanel1.setLayout(new FlowLayout(FlowLayout.CENTER, 10, 10));

        jLabel1.setPreferredSize(new Dimension(162, 24));
        jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel1.setHorizontalTextPosition(SwingConstants.CENTER);
        jLabel1.setIcon(PageDataDB.imgPgWheel);

        jtMsg.setOpaque(false);
        jtMsg.setPreferredSize(new Dimension(200, 40));
        jtMsg.setEditable(false);
        // The leading spaces indent the localized wait text inside the 200 px wrapped text area.
        jtMsg.setText("              " + Langs.sLangs[1][Langs.pb_Msg_Wait]);
        jtMsg.setLineWrap(true);
        jtMsg.setWrapStyleWord(true);

        jPanel1.add(jLabel1);
        jPanel1.add(jtMsg);
        this.add(jPanel1);

        this.setLocation(PageDataDB.iLocX + 50, PageDataDB.iLocY + 50);
    }

    /**
     * Builds the same layout as the frame constructor, but owned by a dialog. A layout change must
     * be made in both constructors.
     */
    public InBandProgressBar(JDialog jdialog) {
        super(jdialog, true);
        this.addWindowListener(new InBandProgressWindowListener(this));

        this.setSize(270, 160);
        this.setResizable(false);

        jPanel1.setLayout(new FlowLayout(FlowLayout.CENTER, 10, 10));

        jLabel1.setPreferredSize(new Dimension(162, 24));
        jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel1.setHorizontalTextPosition(SwingConstants.CENTER);
        jLabel1.setIcon(PageDataDB.imgPgWheel);

        jtMsg.setOpaque(false);
        jtMsg.setPreferredSize(new Dimension(200, 40));
        jtMsg.setEditable(false);
        jtMsg.setText("              " + Langs.sLangs[1][Langs.pb_Msg_Wait]);
        jtMsg.setLineWrap(true);
        jtMsg.setWrapStyleWord(true);

        jPanel1.add(jLabel1);
        jPanel1.add(jtMsg);
        this.add(jPanel1);

        this.setLocation(PageDataDB.iLocX + 50, PageDataDB.iLocY + 50);
    }

    /**
     * When the caller passes an existing byte array, that same array is queued, so later changes
     * to it alter the command.
     */
    public void addCmd(String ip, String sn, byte... cdb) {
        InbandBuffer inbandbufer = new InbandBuffer(ip, sn, cdb);
        CmdQueue.add(inbandbufer);
    }

    /**
     * The worker must start before setVisible, because setVisible blocks on a modal dialog until
     * the worker disposes it or the user closes it. ReturnCode is read only after that, so it is
     * true only when the worker ended well.
     */
    public boolean CommandFinsh() {
        // Reset before each run so that an earlier success cannot be reported for this one.
        ReturnCode = false;
        Thread worker = new Thread(new SendInBandProgressWorker(this));
        worker.start();
        this.setVisible(true);
        return ReturnCode;
    }

    public void InBandProgressClose(WindowEvent e) {
        // A user-closed dialog reports no success, whether the commands have run or not.
        ReturnCode = false;
    }

    /**
     * An AMEException, IOException or interrupt stops the remaining sends and skips polling,
     * leaving ReturnCode false. Any other exception still reaches the finally block.
     */
    public void SendInBandProgressWorker() {
        try {
            for (int i = 0; i < CmdQueue.size(); i++) {
                // Each pass takes a fresh array copy of the queue and reads entry i from it.
                InbandBuffer buffer = (InbandBuffer) CmdQueue.toArray()[i];
                System.err.println("IP = " + buffer.getIP());
                System.err.println("SN = " + buffer.getSN());
                System.err.print("CDB = ");
                for (int j = 0; j < buffer.getCdb().length; j++) {
                    // Prints each byte as unpadded unsigned hex: for example, byte 0x0A prints
                    // "a," and byte -1 prints "ff,".
                    System.err.print(Integer.toHexString(buffer.getCdb()[j] & 0xFF) + ",");
                }
                System.err.println();
                sendCmd.send(buffer.getIP(), buffer.getSN(), buffer.getCdb());
            }
            // Waits 1.5 s after the last send before the host is polled.
            Thread.sleep(1500);
            ((CtrlPage) PageDataDB.jtHostList.getValueAt(PageDataDB.jtHostList.getSelectedRow(), PageDataDB.iHostList_IP)).Polling();
            ReturnCode = true;
        } catch (AMEException e) {
            System.out.println(e);
        } catch (IOException ex) {
            System.out.println(ex);
        } catch (InterruptedException ex) {
            System.out.println(ex);
        } finally {
            // Runs on every exit path, so the blocked setVisible in CommandFinsh always returns.
            this.dispose();
        }
    }
}
