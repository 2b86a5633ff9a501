/*
 * Finds hosts on the local network over UDP multicast and lists each new one in the shared
 * available-host table. run joins the multicast group on the port from Customer.getGCPortNum, and
 * on its first pass calls IssueEcho to send a single announcement. It then takes replies until
 * PageDataDB.bFinderThreadStop is false or an IOException is thrown; a 10-second receive timeout
 * counts as one. Each reply is cut into fields by the markers @1 to @7 and GuiSrvEnd, and a serial
 * not yet in either host table fills row PageDataDB.iHostCount. The finally block clears the flag
 * and calls closeBroadcast, which shares ms and group with run. IssueInBandScan is separate: it
 * queues scan commands and hands them to a progress dialog.
 */
package velrifen;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.InetAddress;
import java.net.MulticastSocket;

import velrifen.rs1.Customer;

public class srvFinderThread extends Thread {

    /**
     * Multicast group address: run receives on it and IssueEcho sends to it.
     */
    String sTmpHost = "228.10.1.255";
    /**
     * Port kept as a string, read once when the object is built; run and IssueEcho parse it
     * separately.
     */
    String sPort = Customer.getGCPortNum();
    /**
     * Set again for each reply; cleared when the serial already appears in either host table.
     */
    boolean bNeedAdd;

    /**
     * Created by run and also closed by closeBroadcast, so a socket left open is still closed when
     * closeBroadcast is called separately.
     */
    private MulticastSocket ms = null;
    private InetAddress group = null;


    public srvFinderThread() {
        super();
    }

    /**
     * Does nothing until run has created the socket; any IOException is ignored.
     */
    public void closeBroadcast() {
        if (ms != null) {
            try {                
                ms.leaveGroup(group);
                ms.close();
                System.out.println("Run End!!!");
            } catch (IOException e) {

            }
        }
    }


    /**
     * Sends one announcement from its own short-lived socket on the shared port, with a TTL of 24
     * against run's 16. run skips any packet that contains "Client", so announcements like this
     * one are never parsed as host replies.
     */
    public void IssueEcho() {
        MulticastSocket MulticastSocketVar = null;
        InetAddress multicastaddr = null; //multicast
        try {
            System.out.println("srvFinderThread IssueEcho Start!");
            multicastaddr = InetAddress.getByName(sTmpHost);
            int recvport = Integer.valueOf(sPort).intValue();
            System.out.println("recvPort = " + recvport);
            // InetAddress.toString gives the "hostname/address" form, placed between the "Client:"
            // prefix and the GuiSrvEnd end marker.
            String hello = "Client:"+InetAddress.getLocalHost()+"GuiSrvEnd";
            byte[] buf = hello.getBytes();
            DatagramPacket dp = new DatagramPacket(buf, buf.length,multicastaddr, recvport);
            MulticastSocketVar = new MulticastSocket(Integer.valueOf(sPort).intValue());
            MulticastSocketVar.setSoTimeout(10000); // set the Timeout
            MulticastSocketVar.joinGroup(multicastaddr);
            MulticastSocketVar.setTimeToLive(24);
            MulticastSocketVar.send(dp);
            MulticastSocketVar.leaveGroup(multicastaddr);
            MulticastSocketVar.close();
            System.out.println("srvFinderThread IssueEcho Stop!");
        } catch (java.io.IOException IOExceptionVar) {
            System.err.println("srvFinderThread IssueEcho Exception : " + IOExceptionVar);
        } finally {
            if (MulticastSocketVar != null) {
                try {
                    MulticastSocketVar.leaveGroup(multicastaddr);
                    MulticastSocketVar.close();
                } catch (java.io.IOException IOExceptionVar) {

                }
            }            
        }
       
    }

    /**
     * Builds PageDataDB.iMaxHostScan + 1 commands, because the loop bound is inclusive. The fifth
     * byte of each message is the loop index, so with iMaxHostScan = 3 it takes the values 0, 1, 2
     * and 3. The queue is then handed to a modal progress dialog, which sends the commands.
     */
    public void IssueInBandScan() {
        System.out.println("srvFinderThread IssueInBandScan Start!");
        int iCurSeq = 0;
        CmdQueue cmdTmpQueue = new CmdQueue();
        // A new timestamp is made before any command is queued, and the dialog reads it back
        // through GetTimestamp.
        CmdQueue.NewTimestamp();
        for (int i=0; i<=PageDataDB.iMaxHostScan; i++){
           iCurSeq = cmdTmpQueue.NewCommand(PageDataDB.sLocalHostIP, "", 1, 1, 2);
           // Column 5 of the queue holds the message buffer, which is changed in place, so the
           // writes below go into the queued command.
           final byte[] message=(byte[])cmdTmpQueue.dmQueue.getValueAt(iCurSeq, 5);
           message[0]=(byte)0xFF;  
           message[1]=(byte)0x00;
           message[2]=(byte)0x12;
           message[3]=(byte)0x01;
           message[4]=(byte)i;
        }


        final dlgProgressCheck dlgCheckTmp = new dlgProgressCheck(null, "", true);
        // These fields must be set before IssusCmd is called, because that call starts the
        // dialog's work.
        dlgCheckTmp.iCmdQueue = cmdTmpQueue;
        dlgCheckTmp.iCheckType = 37;
        dlgCheckTmp.lnTimestamp = CmdQueue.GetTimestamp();
        dlgCheckTmp.iCmdCount = 1;

        //Center the window
        Dimension dmScreenSize = Toolkit.getDefaultToolkit().getScreenSize();
        Dimension dmDialogSize = dlgCheckTmp.getSize();
        // The dialog size is clamped to the screen so the centring offsets are never negative. A
        // 1920x1080 screen and a 400x300 dialog give a location of (760, 390).
        if (dmDialogSize.height > dmScreenSize.height) {
            dmDialogSize.height = dmScreenSize.height;
        }
        if (dmDialogSize.width > dmScreenSize.width) {
            dmDialogSize.width = dmScreenSize.width;
        }
        
        dlgCheckTmp.setLocation((dmScreenSize.width - dmDialogSize.width) / 2, (dmScreenSize.height - dmDialogSize.height) / 2);
        dlgCheckTmp.IssusCmd();
        System.out.println("srvFinderThread IssueInBandScan Finish!");
    }

    @Override
    public void run() {
        System.out.println("srvFinderThread Run Start!");
        // A bad host or port string ends the whole JVM here, not just this thread.
        int port = 0;
        try {
            group = InetAddress.getByName(sTmpHost);
            port = Integer.valueOf(sPort).intValue();
        } catch (Exception e) {
            System.exit(1);
        }
        try {
            // Datagrams longer than 128 bytes are cut to 128, so any marker past that point is
            // lost and the reply is dropped.
            byte buf[] = new byte[128];
            ms = new MulticastSocket(port);
            ms.setSoTimeout(10000); // set the Timeout
            ms.joinGroup(group);
            ms.setTimeToLive(16);
            String recvRAW = new String();
            // Set to 1 so the announcement is sent only on the first pass; after that it stays at
            // 2.
            int iIssueFlag = 1;
            String sSN_Local = "";
            String sHostName_Local = "";            
            int iBookPage_Local=0;
            int iHostState_Local=0;
            String sUUID_Local = "";
            String sStatus_Local = "";
            int iIsHeatSink_Local = 0;
            String sField6_Local = "";
            while (PageDataDB.bFinderThreadStop) {
                // A new packet is made on every pass because receive shrinks the packet's length
                // to the last datagram's size.
                DatagramPacket dp = new DatagramPacket(buf, buf.length);
                System.out.println("iIS = " + iIssueFlag);
                if (iIssueFlag==1){
                    System.out.println("IssueEcho");
                    IssueEcho();
                    iIssueFlag=iIssueFlag+1;
                }
                System.out.println("Run start receive.");
                // Blocks for up to 10 seconds. A SocketTimeoutException is an IOException, so a
                // quiet network ends the loop through the catch below.
                ms.receive(dp);

                // Reuses the 128-byte buffer, so only dp.getLength() bytes are decoded; markers
                // then bound each field.
                recvRAW = new String(dp.getData(), dp.getOffset(), dp.getLength());
                if ((recvRAW.length() == 0) || (recvRAW.indexOf("Client") != -1)) {
                    System.out.println("Run stop receive.");
                    continue;
                }
                // Reset on every reply so a dropped reply cannot carry values left over from the
                // one before.
                sSN_Local = "";
                sHostName_Local = "";
                iBookPage_Local = 0;
                iHostState_Local = 0;
                sUUID_Local = "";
                sStatus_Local = "";
                iIsHeatSink_Local = 0;
                sField6_Local = "";

                // indexOf returns -1 when a marker is missing, so start becomes 1, and start > 1
                // means the marker was found. For "@1AB12@2", start is 2 and end is 6, giving
                // "AB12". The strict < rejects an empty serial.
                int iTmpStart = recvRAW.indexOf("@1") + 2;
                int iTmpEnd = recvRAW.indexOf("@2");
                if ((iTmpStart > 1) && (iTmpEnd!=-1) && (iTmpStart < iTmpEnd)) {
                    sSN_Local = recvRAW.substring(iTmpStart, iTmpEnd);
                } else {
                    continue;
                }                

                iTmpStart = recvRAW.indexOf("@2") + 2;
                iTmpEnd = recvRAW.indexOf("@3");
                // The slash is searched for only after @2. In "@2srv01/abc@3" the host name is
                // "srv01" and the UUID is "abc", and a reply with no slash before @3 is dropped.
                int iTmpSlash = (iTmpStart > 1) ? recvRAW.indexOf("/", iTmpStart) : -1;
                if ((iTmpStart > 1) && (iTmpEnd!=-1) && (iTmpStart < iTmpEnd) && (iTmpSlash != -1) && (iTmpSlash < iTmpEnd)) {
                    sHostName_Local = recvRAW.substring(iTmpStart, iTmpSlash);
                    sUUID_Local = recvRAW.substring(iTmpSlash + 1, iTmpEnd);
                } else {
                    continue;
                }
                
                iTmpStart = recvRAW.indexOf("@3") + 2;
                iTmpEnd = recvRAW.indexOf("@4");
                if ((iTmpStart > 1) && (iTmpEnd!=-1) && (iTmpStart < iTmpEnd)) {
                    iBookPage_Local = Integer2.parseInt(recvRAW.substring(iTmpStart, iTmpEnd));
                } else {
                    continue;
                }
                
                iTmpStart = recvRAW.indexOf("@4") + 2;
                iTmpEnd = recvRAW.indexOf("@5");
                if ((iTmpStart > 1) && (iTmpEnd!=-1) && (iTmpStart < iTmpEnd)) {
                    // The state is parsed with radix 16, unlike the book page.
                    iHostState_Local = Integer2.parseInt(recvRAW.substring(iTmpStart, iTmpEnd), 16);
                } else {
                    continue;
                }
                
                iTmpStart = recvRAW.indexOf("@5") + 2;
                iTmpEnd = recvRAW.indexOf("@6");
                // Here <= is used, so an empty status is accepted, while the serial, host and
                // number fields must not be empty.
                if ((iTmpStart > 1) && (iTmpEnd!=-1) && (iTmpStart <= iTmpEnd)) {
                    sStatus_Local = recvRAW.substring(iTmpStart, iTmpEnd);
                } else {
                    continue;
                }

                // the @6 field ends at @7, or at the end marker when @7 is absent
                iTmpStart = recvRAW.indexOf("@6") + 2;
                iTmpEnd = recvRAW.indexOf("@7");
                if (iTmpEnd==-1){
                    iTmpEnd = recvRAW.indexOf("GuiSrvEnd");
                }
                if ((iTmpStart > 1) && (iTmpEnd!=-1) && (iTmpStart <= iTmpEnd)) {
                    sField6_Local = recvRAW.substring(iTmpStart, iTmpEnd);
                } else {
                    continue;
                }

                // @7 is optional: when it is missing, start is 1, and the heat-sink flag falls
                // back to 0 instead of the reply being dropped.
                iTmpStart = recvRAW.indexOf("@7") + 2;
                iTmpEnd = recvRAW.indexOf("GuiSrvEnd");
                if ((iTmpStart > 1) && (iTmpEnd!=-1) && (iTmpStart <= iTmpEnd)) {
                    iIsHeatSink_Local = Integer2.parseInt(recvRAW.substring(iTmpStart, iTmpEnd));
                } else {
                    iIsHeatSink_Local = 0;
                }                

                // The UUID field is compared with the local host's IP string.
                if (sUUID_Local.trim().equals(PageDataDB.sLocalHostIP)){
                    //Local machine
                    sUUID_Local = "Local";
                }

                bNeedAdd = true;
                // Duplicates are found by serial: in the main list through column
                // PageDataDB.iHostList_SN, and in the available list through column 2, where the
                // serial is written below.
                for (int i = 0; i <= PageDataDB.jtMainHostList.getRowCount() - 1; i++) {
                    if (PageDataDB.jtMainHostList.getValueAt(i, PageDataDB.iHostList_SN).toString().trim().equals(sSN_Local)) {
                        bNeedAdd = false;
                        break;
                    }
                }

                for (int i = 0; i <= PageDataDB.jtAvaHostList.getRowCount() - 1; i++) {
                    if (PageDataDB.jtAvaHostList.getValueAt(i, 2).toString().trim().equals(sSN_Local)) {
                        bNeedAdd = false;
                        break;
                    }
                }

                // jtAvaHostList has rows made in advance, and iHostCount is the next free one.
                // Once every row is used, new hosts are skipped without notice.
                if (bNeedAdd && PageDataDB.iHostCount < PageDataDB.jtAvaHostList.getRowCount()) {
                    PageDataDB.jtAvaHostList.setValueAt(sHostName_Local.trim(), PageDataDB.iHostCount, 0);
                    PageDataDB.jtAvaHostList.setValueAt(sUUID_Local.trim(), PageDataDB.iHostCount, 1);
                    PageDataDB.jtAvaHostList.setValueAt(sSN_Local.trim(), PageDataDB.iHostCount, 2);
                    PageDataDB.jtAvaHostList.setValueAt(sField6_Local.trim(), PageDataDB.iHostCount, 3);
                    PageDataDB.jtAvaHostList.setValueAt(sStatus_Local.trim(), PageDataDB.iHostCount, 4);                    
                    // iBP_ID and iarIsHeatSink are indexed by the same row number as the table, so
                    // all three must stay in step.
                    PageDataDB.iBP_ID[PageDataDB.iHostCount] = iBookPage_Local;
                    PageDataDB.iarIsHeatSink[PageDataDB.iHostCount] = iIsHeatSink_Local;

                    // The hex state is turned into a column-5 code: 0→4, 1→8, 2→12, 3→16 and 5→24.
                    // Every other value, 4 included, gives 0.
                    switch (iHostState_Local) {
                        case 0: {
                                PageDataDB.jtAvaHostList.setValueAt(4, PageDataDB.iHostCount, 5);
                                break;
                            }
                        case 1: {
                                PageDataDB.jtAvaHostList.setValueAt(8, PageDataDB.iHostCount, 5);
                                break;
                            }
                        case 2: {
                                PageDataDB.jtAvaHostList.setValueAt(12, PageDataDB.iHostCount, 5);
                                break;
                            }
                        case 3: {
                                PageDataDB.jtAvaHostList.setValueAt(16, PageDataDB.iHostCount, 5);
                                break;
                            }
                        case 5: {
                                PageDataDB.jtAvaHostList.setValueAt(24, PageDataDB.iHostCount, 5);
                                break;
                            }
                        default: {
                                PageDataDB.jtAvaHostList.setValueAt(0, PageDataDB.iHostCount, 5);
                                break;
                            }
                    }
                    PageDataDB.iHostCount += 1;
                }                
                System.out.println("Run stop receive.");
            }
            System.out.println("srvFinderThread Echo Receive success!");
        } catch (java.io.IOException e) {
            System.err.println("srvFinderThread Echo Receive Exception!");
        } finally {
            // The flag is cleared both on a normal exit and after an exception, so the loop
            // condition is false afterwards.
            PageDataDB.bFinderThreadStop = false;
            closeBroadcast();
        }
    }
}
