/*
 * Queries a host about one serial: dlgServerFilter connects with a 200 ms limit, sends a request
 * built from the serial's first 16 bytes, reads a fixed 512-byte reply and returns eight of its
 * characters trimmed. Exceptions are printed, and whatever text was gathered, often empty, is
 * returned.
 */
package velrifen;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.UnknownHostException;

import velrifen.rs1.Customer;

public class dlgServerFilter implements Runnable {
    public String dlgServerFilter(String sIpAddr, String sSN) {
        Socket sock;
        String sResult = new String();

        String sSourceDMNumber = sSN;
        // getBytes uses the platform charset; a serial shorter than 16 bytes makes the indexing
        // below throw, and the catch then leads to an empty result.
        byte byteSourceDMNumber[] = sSourceDMNumber.getBytes();

        try {
            sock = new Socket();
            sock.connect(new InetSocketAddress(sIpAddr, Integer.valueOf(Customer.getGSPortNum()).intValue()), 200);
            DataOutputStream dataOut = new DataOutputStream(sock.getOutputStream());

            // Header bytes 1 to 4 hold the request length, 23 = 2 + 16 + 5 bytes of bCmdRequest.
            byte[] bCmdHeader = {
                    1, 23, 0, 0, 0};
            byte[] bCmdRequest = {
                    2, 1, byteSourceDMNumber[0], byteSourceDMNumber[1], byteSourceDMNumber[2],
                    byteSourceDMNumber[3], byteSourceDMNumber[4], byteSourceDMNumber[5], byteSourceDMNumber[6], byteSourceDMNumber[7],
                    byteSourceDMNumber[8], byteSourceDMNumber[9], byteSourceDMNumber[10], byteSourceDMNumber[11], byteSourceDMNumber[12],
                    byteSourceDMNumber[13], byteSourceDMNumber[14], byteSourceDMNumber[15], 1, 1, 0, 0, 0
            };

            dataOut.write(bCmdHeader);
            dataOut.flush();
            dataOut.write(bCmdRequest);
            dataOut.flush();

            InputStream dataIn = sock.getInputStream();
            DataInputStream Quest = new DataInputStream(dataIn);

            // Read 512 bytes of the reply and keep bytes 13 to 20.
            for (int i = 0; i < 512; i++) {
                int x = Quest.read();

                if (i > 12 && i <= 20) {
                    sResult = sResult + (char) x;
                }
            }

            sock.close();
        } catch (UnknownHostException e) {
            System.out.println(e);
        } catch (Exception e) {
            System.out.println(e);
        }

        return sResult.trim();
    }

    public void run() {
    }
}
