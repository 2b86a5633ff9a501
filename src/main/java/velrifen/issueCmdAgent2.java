/*
 * Sends each queued command row in cmdQueue.dmQueue to the device at a given IP over TCP, opening
 * a new connection for every row. IssusCmd builds a request from the row's type and command
 * buffer, then send_request_out frames it as a 5-byte header (0x1 and a little-endian length)
 * followed by the payload. recv_request_in reads a reply framed the same way into the row's reply
 * buffer. IssusCmd then writes a status into the row, or 0xFE on any connection, send or receive
 * failure. Processing stops at the first failure or at the first row whose status is not 0x50.
 */
package velrifen;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.UnknownHostException;

import velrifen.rs1.Customer;

public class issueCmdAgent2
{
  /**
   * Column indexes into cmdQueue.dmQueue. IssusCmd reads the request type (4), command buffer (5)
   * and reply buffer (6), and writes the status (3).
   */
  static int iIPindex = 0;

  static int iSNIndex = 1;

  static int iTSIndex = 2;

  static int iStatusIndex = 3;

  static int iReqTypeIndex = 4;

  static int iCmdBufindex = 5;

  static int iReplyBufindex = 6;

  /**
   * Socket and streams are shared by create_conn, send_request_out, recv_request_in and
   * close_conn, so they must be called in that order for each row.
   */
  private Socket sock;

  private DataInputStream din;

  private DataOutputStream dout;

  public  void  PasswordCheckCmd(String ip, String sn, CmdQueue cmdQueue)
  {
    byte[] pwd;

    // Queues a password command, then fills that row's command buffer (column 5, row
    // CmdQueue.iRows): five fixed header bytes, then the first eight characters of the SN's stored
    // password, one byte each. charAt throws if the stored password is shorter than eight
    // characters.
    cmdQueue.NewPwdCommand(ip, sn, 1, 1, 1);
    pwd = (byte[]) cmdQueue.dmQueue.getValueAt(CmdQueue.iRows, 5);
    pwd[0] = 0x0;
    pwd[1] = 0x0;
    pwd[2] = 0x0;
    pwd[3] = 0x1D;
    pwd[4] = 0x8;
    pwd[5] = (byte) PageDataDB.sPwd[PageDataDB.SNToNo(sn)].charAt(0);
    pwd[6] = (byte) PageDataDB.sPwd[PageDataDB.SNToNo(sn)].charAt(1);
    pwd[7] = (byte) PageDataDB.sPwd[PageDataDB.SNToNo(sn)].charAt(2);
    pwd[8] = (byte) PageDataDB.sPwd[PageDataDB.SNToNo(sn)].charAt(3);
    pwd[9] = (byte) PageDataDB.sPwd[PageDataDB.SNToNo(sn)].charAt(4);
    pwd[10] = (byte) PageDataDB.sPwd[PageDataDB.SNToNo(sn)].charAt(5);
    pwd[11] = (byte) PageDataDB.sPwd[PageDataDB.SNToNo(sn)].charAt(6);
    pwd[12] = (byte) PageDataDB.sPwd[PageDataDB.SNToNo(sn)].charAt(7);
  }

  public int IssusCmd(String ip, String SN, CmdQueue cmdQueue)
  {
    int      iRet = 0, iReqType = 0;
    int      iRows;
    int      iIOPage_len = 0;
    int      iVarDataLen = 0, iReqDataLen = 0, i, j, k, m;
    byte[]   btReqData;
    byte     btReply[];
    byte[]   ptCmdBuffer;

    iRet = 1;
    byte[] btSN = SN.getBytes();

    // Returns 1 only if every processed row was sent, answered and closed without error. A failed
    // row gets status 0xFE and ends the loop.
    for (iRows = 0; iRows <= (cmdQueue.dmQueue.getRowCount() - 1); iRows++)
    {
      if (this.create_conn(ip) != 1)
      {
        iRet = 0;
        cmdQueue.dmQueue.setValueAt(new Integer(0xFE), iRows,
            issueCmdAgent2.iStatusIndex);
        break;
      }
      // The request type is stored as a hex string. Types 1, 2 and 3 get sized layouts, and any
      // other type gets a 128-byte request with only the first two bytes set.
      iReqType = Integer2.parseInt((cmdQueue.dmQueue.getValueAt(iRows,
          issueCmdAgent2.iReqTypeIndex)).toString(), 16);
      ptCmdBuffer = (byte[]) cmdQueue.dmQueue.getValueAt(iRows,
          issueCmdAgent2.iCmdBufindex);
      btReply = (byte[]) cmdQueue.dmQueue.getValueAt(iRows,
          issueCmdAgent2.iReplyBufindex);
      iVarDataLen = 0;
      iReqDataLen = 0;

      switch (iReqType)
      {
      case 1:
        // For type 1, opcodes 0x93 to 0x96 carry a 4-byte little-endian variable-data length at
        // bytes 5..8, and 0xCA carries a 2-byte length at 5..6. Example: header length 6, opcode
        // 0xCA, bytes 5..6 = 0x10,0x00 gives 16 data bytes and iReqDataLen = 20+6+16 = 42.
        switch (ptCmdBuffer[3] & 0xFF)
        {
        case 0x93:
        case 0x94:
        case 0x95:
        case 0x96:
          iVarDataLen = ((ptCmdBuffer[5] & 0xff) + ((ptCmdBuffer[6] & 0xff) << 8)
              + ((ptCmdBuffer[7] & 0xff) << 16) + ((ptCmdBuffer[8] & 0xff) << 24));
          break;
        case 0xCA:
          iVarDataLen = ((ptCmdBuffer[5] & 0xff) + ((ptCmdBuffer[6] & 0xff) << 8));
          break;
        }
        iReqDataLen = 20 + (ptCmdBuffer[4] & 0xFF) + iVarDataLen;
        break;

      case 2:
        // Example: a page length byte of 10 gives 3+10+1 = 14 bytes, and the copy below fills
        // bytes 2..13.
        iReqDataLen = 3 + (ptCmdBuffer[3] & 0xFF) + 1;
        break;

      case 3:
        iReqDataLen = 19;
        break;

      default:
        iReqDataLen = 128;
        break;
      }

      btReqData = new byte[iReqDataLen];
      btReqData[0] = 0x0;
      // Byte 0 is overwritten with phase code 0x2 by send_request_out.
      btReqData[1] = (byte) iReqType;

      switch (iReqType)
      {
      case 1:
        // SN bytes occupy 2..17, so an SN longer than 16 bytes runs into the header area starting
        // at 18.
        for (i = 0; i <= btSN.length - 1; i++)
          btReqData[2 + i] = btSN[i];
        // command header length plus its two leading bytes
        m = (ptCmdBuffer[4] & 0xFF) + 2;
        for (j = 0; j < m; j++)
        {
          // With m = 8 this copies ptCmdBuffer[3..10] to btReqData[18..25]. The variable data then
          // follows at 26, ending exactly at iReqDataLen - 1.
          btReqData[18 + j] = (byte) (ptCmdBuffer[3 + j] & 0xFF);
        }
        k = 18 + m;
        for (j = 0; j < iVarDataLen; j++)
        {
          btReqData[k + j] = (byte) (ptCmdBuffer[3 + m + j] & 0xFF);
        }
        break;
      case 2:
        iIOPage_len = (ptCmdBuffer[3] & 0xFF) + 2;
        for (i = 0; i < iIOPage_len; i++)
        {
          btReqData[2 + i] = (byte) (ptCmdBuffer[2 + i] & 0xFF);
        }
        break;
      case 3:
        for (i = 0; i < btSN.length; i++)
          btReqData[2 + i] = btSN[i];
        // Type 3 is fixed at 19 bytes: SN at 2..17 and one command byte at 18.
        btReqData[18] = (byte) (ptCmdBuffer[3] & 0xFF);
        break;
      default:
        break;
      }

      if (this.send_request_out(iReqDataLen, btReqData) != 1)
      {
        iRet = 0;
        cmdQueue.dmQueue.setValueAt(new Integer(0xFE), iRows,
            issueCmdAgent2.iStatusIndex);
        break;
      }

      if (this.recv_request_in(btReply) != 1)
      {
        iRet = 0;
        cmdQueue.dmQueue.setValueAt(new Integer(0xFE), iRows,
            issueCmdAgent2.iStatusIndex);
        break;
      }

      // Reply type 2 keeps its status at byte 3, and other replies keep it at byte 4. The reply
      // buffer starts with phase code 0x2 at byte 0.
      if (btReply[1] == 2)
        cmdQueue.dmQueue.setValueAt(new Integer(btReply[3] & 0xFF), iRows,
            issueCmdAgent2.iStatusIndex);
      else
        cmdQueue.dmQueue.setValueAt(new Integer(btReply[4] & 0xFF), iRows,
            issueCmdAgent2.iStatusIndex);

      if (this.close_conn() != 1)
        iRet = 0;
      btReqData = null;
      ptCmdBuffer = null;
      btReply = null;

      // only go on with the next command while the status is 0x50
      if (Integer2.parseInt(cmdQueue.dmQueue.getValueAt(iRows, 3).toString()) != 0x50)
      {
        break;
      }
    }
    din = null;
    dout = null;
    sock = null;
    return (iRet);
  }

  public int create_conn(String ip)
  {
    try
    {
      sock = new Socket();
      sock.bind(null);

      // The port comes from Customer.getGSPortNum() as a string. The connect times out after 1000
      // ms, and on failure all three fields are reset to null.
      sock.connect(new InetSocketAddress(ip, Integer.valueOf(
          Customer.getGSPortNum()).intValue()), 1000);

      din = new DataInputStream(sock.getInputStream());
      dout = new DataOutputStream(sock.getOutputStream());
    }
    catch (UnknownHostException e)
    {
      System.out.println("Cannot find the host!");
      sock = null;
      din = null;
      dout = null;
      return (0);
    }
    catch (IOException e)
    {
      System.out.println("create_conn Socket Error: " + e.getMessage());
      sock = null;
      din = null;
      dout = null;
      return (0);
    }
    return (1);
  }

  public int close_conn()
  {
    try
    {
      // Null checks let this run after a failed create_conn. The streams are closed before the
      // socket.
      if (din != null)
      {
        din.close();
      }
      if (dout != null)
      {
        dout.close();
      }
      if (sock != null)
      {
        sock.close();
      }
    }
    catch (UnknownHostException e)
    {
      System.out.println("Cannot find the host!");
      return (0);
    }
    catch (IOException e)
    {
      System.out.println("close_conn error :" + e.getMessage());
      return (0);
    }
    return (1);
  }

  public int send_request_out(int iBufLen, byte[] btBuf)
  {
    int     i;
    byte[]  btData5th = null;
    byte[]  btDataNext = null;

    try
    {
      btData5th = new byte[5];
      btData5th[0] = 0x1; //phase code
      // Example: iBufLen 42 gives header bytes 01 2A 00 00 00.
      btData5th[1] = (byte) (iBufLen & 0xFF);
      btData5th[2] = (byte) (iBufLen >> 8 & 0xFF);
      btData5th[3] = (byte) (iBufLen >> 16 & 0xFF);
      btData5th[4] = (byte) (iBufLen >> 24 & 0xFF);

      dout.write(btData5th, 0, 5);

      btDataNext = new byte[iBufLen];
      // btBuf[0] is ignored; the payload always starts with phase code 0x2, followed by
      // btBuf[1..iBufLen-1].
      btDataNext[0] = 0x2;
      for (i = 1; i < iBufLen; i++)
        btDataNext[i] = btBuf[i];

      dout.write(btDataNext, 0, iBufLen);
      btData5th = null;
      btDataNext = null;
      return (1);
    }
    catch (UnknownHostException e)
    {
      System.out.println("send_request_out error :" + e.getMessage());
      btData5th = null;
      btDataNext = null;
      return (0);
    }
    catch (IOException e)
    {
      System.out.println("send_request_out error :" + e.getMessage());
      btData5th = null;
      btDataNext = null;
      return (0);
    }
  } // send_request_out function end

  @SuppressWarnings("static-access")
  public int recv_request_in(byte[] btInBuf)
  {
    int     i, k, iLen, iTotal, iDataLength;
    byte[]  btTemp5th = null;
    byte[]  btTempBuf = null;

    try
    {
      btTemp5th = new byte[5];
      din.read(btTemp5th, 0, 5);  //read phase code and data length

      if (btTemp5th[0] != 0x1)
      {
        System.out.println("Not R: Phase Code 1");
        // A wrong first phase code returns 0x10 rather than 0. Callers treat any value other than
        // 1 as failure.
        return (0x10);
      }

      // The length is little-endian. A top byte of 0x80 or more makes it negative, so both
      // negative lengths and lengths larger than the caller's buffer are rejected.
      iDataLength = (btTemp5th[1] & 0xFF) + ((btTemp5th[2] & 0xFF) << 8)
          + ((btTemp5th[3] & 0xFF) << 16) + ((btTemp5th[4] & 0xFF) << 24);

      if (iDataLength < 0 || iDataLength > btInBuf.length)
      {
        System.out.println("Error iInLen : " + iDataLength);
        return (0);
      }

      btTempBuf = new byte[iDataLength];
      iTotal = 0;
      iLen = iDataLength;
      // read may return fewer bytes than asked, so this loops, appending each chunk at iTotal
      // until iDataLength bytes arrive. A return of -1 (end of stream) fails the call.
      while (iLen != 0)
      {
        i = din.read(btTempBuf, 0, iLen);
        if (i < 0)
          return (0);
        for (k = iTotal; k < iTotal + i; k++)
          btInBuf[k] = btTempBuf[k - iTotal];
        iTotal += i;
        iLen -= i;
      }
      if (btInBuf[0] != 0x2)
      {
        System.out.println("Not R: Phase Code 2");
        return (0);
      }
    }
    catch (UnknownHostException e)
    {
      System.out.println("recv_request_in error :" + e.getMessage());
      return (0);
    }
    catch (IOException e)
    {
      System.out.println("recv_request_in error :" + e.getMessage());
      return (0);
    }
    finally
    {
      btTemp5th = null;
      btTempBuf = null;
    }
    return (1);
  } // end of recv_request_in
}
