/*
 * Sends one command over TCP and returns the reply's data. The frame is a five-byte header (1,
 * then the body length little-endian) followed by a body of 2, 1, the string's bytes and any extra
 * bytes. sendPassword supplies those extra bytes from the password stored for the current serial
 * number. The reply is read until the server closes the connection and then parsed, and a status
 * other than 80 raises AMEException.
 */
package velrifen.InBandAPI;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

import velrifen.Exception.AMEException;
import velrifen.PageDataDB;
import velrifen.rs1.Customer;

public class SendCmd {
    public void sendPassword(String url, String str) throws AMEException, IOException {
        // Each of the eight extra bytes is a password character minus 48, which gives the digit
        // value for '0' to '9'; the password needs at least eight characters.
        send(url, str, (byte) 29, (byte) 8, (byte) (PageDataDB.sPwd[PageDataDB.SNToNo(PageDataDB.sSN)].charAt(0) - 48), (byte) (PageDataDB.sPwd[PageDataDB.SNToNo(PageDataDB.sSN)].charAt(1) - 48), (byte) (PageDataDB.sPwd[PageDataDB.SNToNo(PageDataDB.sSN)].charAt(2) - 48), (byte) (PageDataDB.sPwd[PageDataDB.SNToNo(PageDataDB.sSN)].charAt(3) - 48), (byte) (PageDataDB.sPwd[PageDataDB.SNToNo(PageDataDB.sSN)].charAt(4) - 48), (byte) (PageDataDB.sPwd[PageDataDB.SNToNo(PageDataDB.sSN)].charAt(5) - 48), (byte) (PageDataDB.sPwd[PageDataDB.SNToNo(PageDataDB.sSN)].charAt(6) - 48), (byte) (PageDataDB.sPwd[PageDataDB.SNToNo(PageDataDB.sSN)].charAt(7) - 48));
    }

    public synchronized byte[] send(String url, String str, byte... addValue) throws AMEException, IOException {
        Socket socket = new Socket();
        int total = 0;
        byte[] data = new byte[8192];
        byte[] outrBuff = null;

        byte[] recvData = new byte[4];
        AMEReplyFrame AReplyF = new AMEReplyFrame();
        byte[] strByte = str.getBytes();

        // Payload length, little-endian
        total = 2 + strByte.length + addValue.length;
        // For example, str "ab" with eight extra bytes gives total 12, sent as 0C 00 00 00.
        recvData[0] = (byte) (total & 0xff);
        recvData[1] = (byte) ((total >> 8) & 0xff);
        recvData[2] = (byte) ((total >> 16) & 0xff);
        recvData[3] = (byte) ((total >> 24) & 0xff);

        try {
            if (url.equals("localhost")) url = "127.0.0.1";
            // The connect attempt gives up after 200 milliseconds.
            socket.connect(new InetSocketAddress(url, Integer.valueOf(Customer.getGSPortNum()).intValue()), 200);

            DataOutputStream out = new DataOutputStream(socket.getOutputStream());
            DataInputStream in = new DataInputStream(socket.getInputStream());

            byte[] hdr = {1, recvData[0], recvData[1], recvData[2], recvData[3]};
            byte[] body = new byte[total];
            body[0] = 2;
            body[1] = (byte) 1;

            for (int i = 0; i < strByte.length; i++) {
                body[i + 2] = strByte[i];
            }

            for (int i = 0; i < addValue.length; i++) {
                body[i + 2 + strByte.length] = addValue[i];
            }

            out.write(hdr);
            out.flush();

            out.write(body);
            out.flush();

                    int count = 0;            
                    ByteArrayOutputStream recvBuff = new ByteArrayOutputStream();

                    // Reading to end of stream blocks until the server closes its side.
                    while((count = in.read(data)) != -1) {
                            recvBuff.write(data, 0, count);
                    }

                    byte[] recvMsg = recvBuff.toByteArray();

            AReplyF.convetToAMEReplyFrame(recvMsg);
            if (AReplyF.getStatus() != 80) {
                System.err.println("Command Fial Error Code = " + AReplyF.getStatus());
                // The exception is built from the reply's ninth byte.
                throw new AMEException(recvMsg[8]);
            }
        } finally {
                    // A close failure is only printed, so it cannot replace an exception already
                    // thrown.
                    try {
                        socket.close();
                    } catch (Exception e) {
                         System.err.println(e);
                    }
            }

        return AReplyF.getReplyData();
    }
}
