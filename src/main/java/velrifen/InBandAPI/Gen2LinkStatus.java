/*
 * Fetches per-port link speed and lane counts from the GUI server over a short-lived socket and
 * keeps them as twelve OnLineStatus entries. getExaSANPortNum must succeed before getLinkSpeed or
 * getLinkLanes are used, since the array slots stay null until then.
 */
package velrifen.InBandAPI;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.UnknownHostException;

import velrifen.PageDataDB;
import velrifen.rs1.Customer;

public class Gen2LinkStatus{
	public OnLineStatus[] onlineStatus=new OnLineStatus[12];
	private int Gen2MaxPortNumber;
	private String portMap[];

	public int getGen2MaxPortNumber() {
		return Gen2MaxPortNumber;
	}
	
	/**
	 * s[0] picks the port count: 0 gives 12, 1 gives 6, and anything else gives 32. Tokens s[1] to
	 * s[12] fill the entries with 1-based indexes.
	 */
	private void setGen2LinkStatus(String s[]) {
		switch(Integer.valueOf(s[0])){
			case 0:	Gen2MaxPortNumber=12;
						break;
			case 1:	Gen2MaxPortNumber=6;
						break;
			default: Gen2MaxPortNumber=32; 
		}
		for(int i=0; i<12; i++){
			onlineStatus[i]=new OnLineStatus();
			onlineStatus[i].setIndex(i+1);
			onlineStatus[i].setOnLineStatus(s[i+1]);
		}
	}
	
	/**
	 * PortIndex is the 0-based array position, one less than getIndex.
	 */
	public int getLinkSpeed(int PortIndex){
		return onlineStatus[PortIndex].linkSpeed;
	}
	
	public int getLinkLanes(int PortIndex){
		return onlineStatus[PortIndex].linkLanes;
	}
	
	/**
	 * Connects with a 200 ms timeout, sends a fixed 5-byte request, and reads until the server
	 * closes the stream. Each byte is turned into a char and the text is split on single spaces.
	 * Every exception is only printed.
	 */
	public void getExaSANPortNum() {
		String sGSip = PageDataDB.GuiSrvIpAddr;
		Socket socket = new Socket();
		try {
			if(sGSip.equals("localhost")){
				sGSip = "127.0.0.1";
			}
			
			socket.connect(
				new InetSocketAddress(
					sGSip, Integer.valueOf(Customer.getGSPortNum()).intValue())
					, 200);

			// request the port link status from the GUI server
			DataOutputStream outStream=new DataOutputStream(socket.getOutputStream());
			byte[] bGS=new byte[5];
			bGS[0]=4;
			bGS[1]=1;
			bGS[2]=0;
			bGS[3]=0;
			bGS[4]=0;
			outStream.write(bGS);
			outStream.flush();
			InputStream inStream=socket.getInputStream();
			DataInputStream in=new DataInputStream(inStream);
			int ch;
			String tmpValue=new String();
			while((ch=in.read())!=-1){
				tmpValue+=String.valueOf((char)ch);
			}
			portMap=tmpValue.split(" ");
			setGen2LinkStatus(portMap);
		}catch (UnknownHostException ez) {
			System.err.println(ez);
      } catch (Exception e) {
			System.err.println(e);
      }
		finally{
      	try {
				socket.close();
			} catch (Exception ex) {}
      }
   }
	
	public class OnLineStatus{
		int linkSpeed;
		int linkLanes;
		int index;
		public OnLineStatus(){
			linkSpeed=0;
			linkLanes=0;
			index=0;
		}
		
		public void setOnLineStatus(String s){
			// Only characters 0 and 2 are read, each as a single digit: a token like 3x4 gives
			// speed 3 and lanes 4.
			linkSpeed=Integer.valueOf(s.substring(0, 1));
			linkLanes=Integer.valueOf(s.substring(2, 3));
		}
		
		public void setIndex(int Index){
			index=Index;
		}
		
		public int getIndex(){
			return index;
		}
		
		public String toString(){
			return "Port "+getIndex();
		}
	}
}
