package velrifen;
import java.util.Calendar;
import javax.swing.JFrame;

public class frmMain extends JFrame {
    
    String sEvent;
    /**
     * Sized up front for the largest event pool plus 128 so that appends seldom grow it.
     */
    StringBuffer sbEvent = new StringBuffer(PageDataDB.iMaxEventPool * PageDataDB.iEventLen + 128);
    Calendar cEventCale1 = Calendar.getInstance(), cEventCale2 = Calendar.getInstance();
    
    /**
     * Sends command 0x46 to every listed host in turn and passes each successful reply to
     * ReplyTaskForSNMP.
     */
    public void EventPollingForSNMP() {
        String sSelectHost = "", sSelectIP = "", sSelectSN = "";
        CmdQueue Queue1;
        int iResult;
        
        for (int i = 0; i < PageDataDB.iMaxHosts; i++) {
            // Rows with no serial number are skipped; the rest of the row's cells are used without
            // a null check.
            if (jtHostList.getValueAt(i, PageDataDB.iHostList_SN) == null || jtHostList.getValueAt(i, PageDataDB.iHostList_SN).equals("") == true) continue;            
            sSelectHost = jtHostList.getValueAt(i, PageDataDB.iHostList_Host).toString();
            sSelectIP = jtHostList.getValueAt(i, PageDataDB.iHostList_IP).toString();
            sSelectSN = jtHostList.getValueAt(i, PageDataDB.iHostList_SN).toString();

            Queue1 = new CmdQueue();
            CmdQueue.NewTimestamp();
            
            Queue1.NewCommand(sSelectIP, sSelectSN, 1, 0x46, 3);
            ((byte[])Queue1.dmQueue.getValueAt(CmdQueue.iRows, 5))[0] = (byte) 0xFF;
            ((byte[])Queue1.dmQueue.getValueAt(CmdQueue.iRows, 5))[1] = (byte) 0x00;
            ((byte[])Queue1.dmQueue.getValueAt(CmdQueue.iRows, 5))[2] = (byte) 0x00;
            ((byte[])Queue1.dmQueue.getValueAt(CmdQueue.iRows, 5))[3] = (byte) 0x02;
            
            try {
                iResult = new issueCmdAgent2().IssusCmd(sSelectIP, sSelectSN, Queue1);
                
                if (iResult == 1) {
                    ReplyTaskForSNMP(sSelectHost, sSelectIP, sSelectSN, Queue1);
                    Queue1.DeleteCommand(CmdQueue.GetTimestamp());
                    Queue1 = null;
                }
                        
            } catch(Exception e) {
                // On failure the command for the current timestamp is removed, so it does not stay
                // in the queue.
                Queue1.DeleteCommand(CmdQueue.GetTimestamp());
                Queue1 = null;
            }
                
        }
        
    }
    
    /**
     * Scans each reply row from byte 9, rebuilds every event as text in sbEvent, and sends the
     * events newer than the last stored event time for this serial number.
     */
    public void ReplyTaskForSNMP(String sReplyHost, String sReplyIP, String sReplySN, CmdQueue RecvQueue) {
        int sndCount, j, k, pointer;
        long lEventSum = 0, lEventSwitch, lEventTime = 0, lEventCode;
        
        for (sndCount = 0; sndCount < RecvQueue.dmQueue.getRowCount(); sndCount++) {
            sbEvent.delete(0, sbEvent.length());
            sEvent = "";
            
            // Byte 5 equal to 0x1D marks the reply to the password check; only replies whose byte
            // 4 is 0x50 hold event data.
            if ((((byte[])RecvQueue.dmQueue.getValueAt(sndCount, 6))[5] & 0xFF) == 0x1D) {//reply to the password check, skipped
                System.out.println("Polling's Password check, continue!");
                continue;
            }
            if (((byte[])RecvQueue.dmQueue.getValueAt(sndCount, 6))[4] != 0x50)
                continue;
            
            //the sum is not reset between rows
            for (k = 9; k <= 16; k++) {
                lEventSum += ((long) ((byte[])RecvQueue.dmQueue.getValueAt(sndCount, 6))[k]) & 0xFF;
            }

            // Because lEventSum carries over from earlier rows, this break only happens when every
            // accepted row so far had zeros in bytes 9 to 16.
            if (lEventSum == 0) {
                PageDataDB.bCareEvent = false;//if the first eight bytes of received info are zeros, then there is no need to give a momre thorough attention to the event logs
                break;
            } else {
                //position of the event code byte of the current event
                pointer = 9 + 35;
                lEventCode = ((long) ((byte[])RecvQueue.dmQueue.getValueAt(sndCount, 6))[pointer]) & 0xFF;
                
                for (j = 9; j < ((byte[])RecvQueue.dmQueue.getValueAt(sndCount, 6)).length - 1; j++) {
                    lEventSwitch = ((long) ((byte[])RecvQueue.dmQueue.getValueAt(sndCount, 6))[j]) & 0xFF;
                    // Bytes below 0x10 get a leading zero so that hex output is always two
                    // characters wide; a character byte below 0x10 also gets this '0' before it.
                    if (lEventSwitch < 0x10) sbEvent.append(0);
                    
                    if (j < pointer) {
                        sbEvent.append(String.valueOf((char)lEventSwitch));
                    } else {
                        // For event codes 01, 07, 08, 0A and 0E, the 28 bytes from the event code
                        // on are written as hex even when printable.
                        if (j < pointer + 28 && (lEventCode == 0x01 || lEventCode == 0x07 || lEventCode == 0x08 || lEventCode == 0x0A || lEventCode == 0x0E)) {
                            sbEvent.append(Long.toHexString(lEventSwitch));
                        } else if (lEventSwitch < 0x20 || lEventSwitch > 0x7F) {
                            sbEvent.append(Long.toHexString(lEventSwitch));
                        } else {
                            sbEvent.append(String.valueOf((char)lEventSwitch));
                        }
                    }
                    
                    // Once the buffer contains "vwxy", the event header is taken as complete; the
                    // timestamp is read back from fixed offsets of it, MM at 0-2, DD at 3-5, YY at
                    // 6-8, hh at 9-11, mm at 12-14, ss at 15-17.
                    if (sbEvent.indexOf("vwxy") > -1) {
                        pointer = j + 36;
                        lEventCode = ((long) ((byte[])RecvQueue.dmQueue.getValueAt(sndCount, 6))[pointer]) & 0xFF;
                        
                        cEventCale1.set(2000 + Integer2.parseInt(sbEvent.substring(6, 8)), 
                                Integer2.parseInt(sbEvent.substring(0, 2)) - 1, 
                                Integer2.parseInt(sbEvent.substring(3, 5)),
                                Integer2.parseInt(sbEvent.substring(9, 11)), 
                                Integer2.parseInt(sbEvent.substring(12, 14)),
                                Integer2.parseInt(sbEvent.substring(15, 17)));
                        //keeps the time of the first event found
                        if (lEventTime == 0) lEventTime = cEventCale1.getTimeInMillis();
                        cEventCale2.setTimeInMillis(PageDataDB.lLastEventTime[PageDataDB.SNToNo(sReplySN)]);

                        // Events are taken to arrive newest first, so the first one not newer than
                        // the stored time for this serial number ends the scan; the scan also ends
                        // when SNMP is not switched on for it.
                        if (cEventCale1.getTimeInMillis() <= cEventCale2.getTimeInMillis() || PageDataDB.GetSNMPSwitch(sReplySN) != 1) break;
                        else {//new events
                            sEvent = EventPartition.Partitioning(RecvQueue.dmQueue.getValueAt(sndCount, 1).toString(), sbEvent.toString().substring(35, 68));
                            PageDataDB.SSender.SendEvent(sReplyHost, sReplyIP, PageDataDB.GetModelName(sReplySN), sReplySN, sbEvent.substring(0, 17), sEvent);
                            
                            sbEvent.delete(0, sbEvent.length());
                            
                            // The next eight bytes are summed only while at least ten bytes remain
                            // after j; an all-zero run means no further event follows in this row.
                            if (j < ((byte[])RecvQueue.dmQueue.getValueAt(sndCount, 6)).length - 10) {
                               lEventSum = (((byte[])RecvQueue.dmQueue.getValueAt(sndCount, 6))[j + 1] & 0xFF) + 
                                        (((byte[])RecvQueue.dmQueue.getValueAt(sndCount, 6))[j + 2] & 0xFF) +
                                        (((byte[])RecvQueue.dmQueue.getValueAt(sndCount, 6))[j + 3] & 0xFF) +
                                        (((byte[])RecvQueue.dmQueue.getValueAt(sndCount, 6))[j + 4] & 0xFF) +
                                        (((byte[])RecvQueue.dmQueue.getValueAt(sndCount, 6))[j + 5] & 0xFF) +
                                        (((byte[])RecvQueue.dmQueue.getValueAt(sndCount, 6))[j + 6] & 0xFF) +
                                        (((byte[])RecvQueue.dmQueue.getValueAt(sndCount, 6))[j + 7] & 0xFF) +
                                        (((byte[])RecvQueue.dmQueue.getValueAt(sndCount, 6))[j + 8] & 0xFF);
                                if (lEventSum == 0) {
                                    System.out.println("Empty.");
                                    break;
                                }
                            }
                        }
                    }
                }
                
                // The stored time only moves forward, and it is set to the first timestamp parsed,
                // even if that event was not sent.
                if (lEventTime > PageDataDB.lLastEventTime[PageDataDB.SNToNo(sReplySN)]) {
                    PageDataDB.lLastEventTime[PageDataDB.SNToNo(sReplySN)] = lEventTime;
                }
            }
        }
        
        sbEvent.delete(0, sbEvent.length());
    }
    
}
