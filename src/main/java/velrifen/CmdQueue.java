package velrifen;

import java.util.Calendar;

import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

/**
 * Command table with seven columns: address, serial number, timestamp, status, reference, reply buffer
 * and send buffer.
 */
public class CmdQueue extends JPanel{
	
	public static int CmdStatus_New = 0x10;
	public static int CmdStatus_Ok = 0x50;
	public static int CmdStatus_SendRecvFail = 0x20;
	public static int CmdStatus_CmdTimeout = 0x83;
	public static int CmdStatus_ReplyFail = 0x01;
	
	public static Calendar cInCale;  //current Calender for instance
	
	public JTable tbCmds;
	public DefaultTableModel dmQueue;
		
	/**
	 * Shared across instances; holds the row most recently added by either method.
	 */
	public static int iRows = -1;	
	
	public CmdQueue () {
		dmQueue = new DefaultTableModel (0, 7);
	
		tbCmds = new JTable(dmQueue);  
		add (tbCmds);
	}
	
	public static void NewTimestamp(){
		cInCale = Calendar.getInstance(); 
	}
	
	/**
	 * Throws NullPointerException unless NewTimestamp has been called first.
	 */
	public static long GetTimestamp(){
		return cInCale.getTimeInMillis();
	}
	
	public int NewPwdCommand (String sAddr, String SN, int inSize, int outSize, int Pwd_Type  ){
		if ( !sAddr.trim().equals("") && !SN.trim().equals("")) {
			// Inserts at the top, so earlier rows shift down. inSize and outSize are in KiB; 2
			// gives 2048-byte buffers.
			dmQueue.insertRow ( 0, new Object[] { "", "", new Long (0), new Integer(0), new Integer(0), new byte [1024 * inSize], new byte [1024 * outSize] });
			iRows = 0;
			
			dmQueue.setValueAt( sAddr, iRows, 0);					//HostList address
			dmQueue.setValueAt( SN,  iRows, 1);					//Serial number
			dmQueue.setValueAt( GetTimestamp(), iRows, 2);			//SSMPTn (Time stamp)
	    	dmQueue.setValueAt( CmdStatus_New, iRows, 3); 			//Status
	    	dmQueue.setValueAt( Pwd_Type, iRows, 4);				//Command Reference
			
			return iRows;
		}
		
		return -1;
	}
	
	public int NewCommand (String sAddr, String SN, int ReplySize, int SendSize , int Cmd_Ref){
		if (sAddr.trim().equals(""))
			return -1;
					
		if (Cmd_Ref != 2 && SN.trim().equals(""))  //command reference 2 may have an empty serial number
			return -1;		
	    
		// Appends at the bottom, so the new row index is rowCount - 1.
		dmQueue.addRow ( new Object[] { "", "", new Long (0), new Integer(0), new Integer(0), new byte [1024 * ReplySize], new byte [1024 * SendSize]  });
		iRows = dmQueue.getRowCount() - 1;
	    
	    dmQueue.setValueAt( sAddr, iRows, 0);					//HostList address
		dmQueue.setValueAt( SN,  iRows, 1);					//Serial number
		dmQueue.setValueAt( CmdQueue.GetTimestamp(), iRows, 2);			//SSMPTn (Time stamp)
    	dmQueue.setValueAt( CmdStatus_New, iRows, 3); 			//Status
    	dmQueue.setValueAt( Cmd_Ref, iRows, 4);				//Command Reference
		
		return iRows;
	} 
	
	//Use the "time stamp" to check the entries one by one, and remove the matched ones
	public void DeleteCommand(long timeout){
		
		// Walks backwards so removing a row does not shift rows still to be checked. Every row
		// whose timestamp equals the argument is removed.
		for (int i = dmQueue.getRowCount() - 1 ; i >=0 ; i-- ){
			if( Long.parseLong(dmQueue.getValueAt(i , 2).toString()) == timeout)
				dmQueue.removeRow(i);
		}
		
	}
}
