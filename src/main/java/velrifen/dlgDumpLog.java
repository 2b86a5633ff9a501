/*
 * Pulls five kinds of controller log pages from a server over TCP, saves them as files under ./Log
 * and then packs them into a timestamped zip archive, in a modal dialog with a progress bar. The
 * constructor builds the window, starts a worker thread that runs run(), and then blocks in
 * setVisible until the dialog is disposed. For each page type from 0x60 to 0x64, run() first asks
 * dumpEventLog for the page range, using a request that ends in 0xFF 0xFF, and then requests each
 * page in that range. Cancel or any exception sets the shared isContinue flag, which stops the
 * worker and removes the partial files.
 */
package velrifen;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.Calendar;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;

import velrifen.rs1.Customer;

public class dlgDumpLog extends JDialog implements ActionListener,Runnable{
Thread startDump=new Thread(this);
JButton jbCancel=new JButton();
JPanel jPanel1=new JPanel();
BorderLayout borderLayout1=new BorderLayout();
JLabel jLabel1=new JLabel();
FlowLayout flowLayout1=new FlowLayout();
JTextArea jtMsg= new JTextArea();
/**
 * Once true, run() returns at its next check and dumpEventLog stops writing page data.
 */
boolean isContinue=false;
JProgressBar JPg= new JProgressBar(0, 100);

public dlgDumpLog(){
	this.setSize(270,200);
	this.setResizable(false);
	this.setTitle(Langs.sLangs[1][Langs.Main_DumpControllerLog]);
	jbCancel.setPreferredSize(new Dimension(100, PageDataDB.ButHeight));
	jbCancel.setText(Langs.sLangs[1][Langs.pb_Cancel]);
	jbCancel.addActionListener(this);
	this.getContentPane().setLayout(borderLayout1);
	jPanel1.setLayout(flowLayout1);

	jLabel1.setPreferredSize(new Dimension(162, 24));
	jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
	jLabel1.setHorizontalTextPosition(SwingConstants.CENTER);
	jLabel1.setIcon(PageDataDB.imgPgWheel);
	flowLayout1.setHgap(10);
	flowLayout1.setVgap(10);

	jtMsg.setOpaque(false);
	jtMsg.setPreferredSize(new Dimension(200, 40));
	jtMsg.setEditable(false);
	jtMsg.setText("              "+Langs.sLangs[1][Langs.pb_Msg_Wait]);
	jtMsg.setLineWrap(true);
	jtMsg.setWrapStyleWord(true);

	JPg.setPreferredSize(new Dimension(200, PageDataDB.ButHeight));
	JPg.setStringPainted(true);

	jPanel1.add(jLabel1);
	jPanel1.add(jtMsg);
	jPanel1.add(JPg);
	jPanel1.add(jbCancel, null);

  // The thread must start before setVisible, because a modal setVisible does not return until
  // dispose is called.
  startDump.start();
  this.getContentPane().add(jPanel1, BorderLayout.CENTER);
  Point location = this.getLocation();
  this.setLocation(location.x+300, location.y+50);
  this.setModal(true);
  this.setVisible(true);
}
public int[] dumpEventLog(byte fc[]) {
	byte[] BufTmp;
	// This five-byte preamble goes out before the 23-byte request.
	byte [] SendArray ={1,23,0,0,0};
	byte []v_RecData=new byte[8192];
	Socket socket = new Socket();
	int sta_addr=0;
	int end_addr=0;
	int head_addr=0;
	int sta_rec=0;
	int fun_code=0;
	int back[]=new int[4];
	try
	{
		socket.connect(new InetSocketAddress(PageDataDB.GuiSrvIpAddr,
				Integer.valueOf(Customer.getGSPortNum()).intValue()), 10000);
		DataOutputStream dout = new DataOutputStream(socket.getOutputStream());
		dout.write(SendArray);
		dout.flush();
		// Bytes 0-1 are fixed and bytes 2-17 hold the serial number bytes, so the serial must fit
		// in 16 bytes. Bytes 18-22 carry the five fc bytes.
		BufTmp = new byte[23];
		BufTmp[0]=2;
		BufTmp[1]=1;
		byte SNByte[] = PageDataDB.sSN.getBytes();
		for (int i = 0; i < SNByte.length; i++) {
      BufTmp[i + 2] = SNByte[i];
		}
		BufTmp[18]=(byte) fc[0];
		BufTmp[19]=(byte) fc[1];
		BufTmp[20]=(byte) fc[2];
		BufTmp[21]=(byte) fc[3];
		BufTmp[22]=(byte) fc[4];
		dout.write(BufTmp);
		dout.flush();
		int rdata;
		InputStream input = socket.getInputStream();
		// Reads until the server closes the stream or 8192 bytes arrive.
		while (sta_rec < v_RecData.length && (rdata = input.read()) != -1) {
			v_RecData[sta_rec] = (byte) rdata;
			sta_rec++;
		}
		head_addr = (byte) (v_RecData[9] & 0xff);
		fun_code=(byte) (v_RecData[12] & 0xff);
		// back[2] and back[3] stay 0 for page-data replies, so run() can use them as a range only
		// after a range request.
		back[0]=head_addr;
		back[1]=fun_code;

		if (head_addr==0x50) {
			//0xFF 0xFF marks a page range reply, otherwise the reply carries page data
			if((v_RecData[13]==-1)&&(v_RecData[14]==-1)){
				int tmpAddr;
				switch (fun_code) {
					case 0x60: //Event page
						// Bytes 15-18 and 23-26 are little-endian 32-bit values: a record count
						// and a start page. For example, 100 records of 32 bytes make 3200 bytes,
						// 3200/512 gives 6, and the end becomes start+7.
						tmpAddr=(v_RecData[18]<<24)|((v_RecData[17]&0xff)<<16)|((v_RecData[16]&0xff)<<8)|(v_RecData[15]&0xff);
						sta_addr=(v_RecData[26]<<24)|((v_RecData[25]&0xff)<<16)|((v_RecData[24]&0xff)<<8)|(v_RecData[23]&0xff);
						end_addr=((tmpAddr*32)/512)+sta_addr+1;
						break;
					case 0x62: //Disk metadata page
						sta_addr=0;
						end_addr=(v_RecData[18]<<24)|((v_RecData[17]&0xff)<<16)|((v_RecData[16]&0xff)<<8)|(v_RecData[15]&0xff);
						// Here the count is scaled by 40 to give the end.
						end_addr=end_addr*40;
						break;
					case 0x63: //Special log page
						tmpAddr=(v_RecData[18]<<24)|((v_RecData[17]&0xff)<<16)|((v_RecData[16]&0xff)<<8)|(v_RecData[15]&0xff);
						sta_addr=0;
						tmpAddr=(tmpAddr*48);
						// The count is scaled to 48-byte records, turned into whole 512-byte pages
						// and then one more page. For example, 20 records give 960/512+1 = 2.
						end_addr=(tmpAddr/512)+1;
						break;
					case 0x64: //TelMes pages
					default:
						sta_addr=0;
						end_addr=(v_RecData[18]<<24)|((v_RecData[17]&0xff)<<16)|((v_RecData[16]&0xff)<<8)|(v_RecData[15]&0xff);
						break;
				}
				back[2]=sta_addr;
				back[3]=end_addr;
			}else{
				if(!isContinue)
				{
					File chk = new File("./Log");
					if(!chk.exists()){
						chk.mkdir();
					}
					FileOutputStream fout;
					chk=null;
					chk=getFile( (byte)v_RecData[12]);
					fout = new FileOutputStream(chk, true);
					// Appends the 512 data bytes after the 15-byte header to the file that matches
					// the reply's function code.
					fout.write(v_RecData,15,512);
					fout.flush();
					fout.close();
				}
			}
		}else {
			System.out.println("Dump Controller Log Fail.");
		}
	}
	catch (Exception ee) {
		// On any failure the dump is marked stopped, the partial files are deleted and the dialog
		// closes. The returned back array may still hold zeros.
		isContinue=true;
		delLogFile();
		this.dispose();
		System.err.println(ee);
	}
	finally {
		try {
			// The connection is closed here on every path; any close error is swallowed.
			socket.close();
		}
		catch (Exception ignored) {
		}
	}
	return back;
}

public void run() {
	int cuPage=0;
	int[] chk={0,0,0,0};
	int[] ret;
	byte[] fc=new byte[5];
  // 0x60 to 0x64 fit in a positive byte, so the byte counter ends once it passes 0x64.
  for(byte page=(byte)0x60; page<=(byte)0x64; page++){
  	fc[0]=0x01;
  	fc[1]=0x03;
  	fc[2]=page;
  	fc[3]=(byte)0xff;
  	fc[4]=(byte)0xff;
  	chk=dumpEventLog(fc);
  	if(isContinue) return;
  	cuPage++;
  	for(int i=chk[2]; i<chk[3]; i++){
  		// The page index is sent as its low byte in fc[3] and its next byte in fc[4], so only 16
  		// bits reach the server.
  		byte ii = (byte)(i&0xff);
  		byte jj = (byte) ( (i>>8) & 0xff);
 	  	fc[0]=0x01;
  		fc[1]=0x03;
  		fc[2]=(byte) chk[1];
  		fc[3]=ii;
  		fc[4]=jj;
  		ret=dumpEventLog(fc);
  		// The bar shows the pages done before this one, but the text counts this one too. With a
  		// range of 0 to 8 and i=3, the bar shows 37 while the text shows 50%.
  		JPg.setValue(((i-chk[2])*100)/(chk[3]-chk[2]));
  		JPg.setString(Langs.sLangs[1][Langs.Main_Progress]+" "+ (cuPage)+ "/"+"5 " + (((i+1-chk[2])*100)/(chk[3]-chk[2]))+ "%");
  		// A cancel, or a reply header other than 0x50, ends the whole dump before compression.
  		if(isContinue||(ret[0]!=0x50)) return;
  	}
	}
  // This point is reached only after all five types have been fetched.
  compressLog();
  this.dispose();
}
public void delLogFile(){
	try{
	  for(byte page=(byte)0x60; page<=(byte)0x64; page++){
		  getFile(page).delete();
	  }
  }catch(Exception ee){
  	isContinue=true;
  	delLogFile();
  	this.dispose();
  }
}
public void compressLog(){
	File[] logName = new File[5];
	for(int i=0; i<=4; i++){
		logName[i] = getFile((byte) (i+0x60));
	}
	try{
		Calendar now= Calendar.getInstance();
		// The name is the trimmed serial plus the year, month, day, 12-hour hour, minute and
		// second.
		FileOutputStream ff =new FileOutputStream("./Log/"+PageDataDB.sSN.trim()+"_ControllerLog_"
			+ (now.get(Calendar.YEAR))+"_"
			+ (now.get(Calendar.MONTH)+1)+"_"
			+ (now.get(Calendar.DAY_OF_MONTH))+"_"
			+ (now.get(Calendar.HOUR))+"_"
			+ (now.get(Calendar.MINUTE))+"_"
			+ (now.get(Calendar.SECOND))
			+".zip");
		ZipOutputStream zip=new ZipOutputStream(ff);
		zip.setLevel(5);
		int zk=0;
		for(int i=0; i<=4; i++){
			if(logName[i].exists()){
				ZipEntry entry=new ZipEntry(logName[i].getName());
				System.out.println("Compressing "+ logName[i]);
				FileInputStream in= new FileInputStream(logName[i]);
				zip.putNextEntry(entry);				
				// The four binary page files are copied byte for byte.
				if(i!=4){ //not the TelMes log
						while ((zk=in.read())!=-1) {
							zip.write(zk);
						}
				}else {//write each 40-byte record up to its first line feed, then a line feed
					zk = 0;
					// Only whole 40-byte records are used. For example, an 85-byte file gives two
					// records and its last 5 bytes are ignored.
					for(int j=0; j<(logName[i].length()/40); j++){
						byte isReturn =0;
						for(int k=0; k<40; k++){
							byte tmp = (byte)in.read();
							if((tmp==10) || (isReturn==1)){
								isReturn=1;
							}else {
								zip.write(tmp);
							}
						}
						zip.write(10);
					}
				}
				zip.closeEntry();
				in.close();
				// Each source file is deleted once its entry is written.
				logName[i].delete();
			}
		}
		zip.close();
		this.dispose();
	}catch(Exception ee){
		isContinue=true;
		delLogFile();
		this.dispose();
		System.err.println(ee);
	}
}
/**
 * Maps a page code to its file under ./Log. Any code outside 0x60 to 0x64 returns null.
 */
public File getFile(byte fnum){
	File ret=null;
	switch(fnum){
		case (byte) 0x60:
			ret =   new File("./Log/EventPage.bin");
			break;
		case (byte) 0x61:
			ret =   new File("./Log/DebugPage.bin");
			break;
		case (byte) 0x62:
			ret =   new File("./Log/DiskMetadataPage.bin");
			break;
		case (byte) 0x63:
			ret =   new File("./Log/SpecialLogPage.bin");
			break;
		case (byte) 0x64:
			ret =   new File("./Log/TelMesPages.log");
			break;
	}
	return ret;
}
public void actionPerformed(ActionEvent e) {
  // The worker sees the flag only between requests, so a request already in progress still
  // finishes.
  if(e.getSource()==jbCancel){
  	isContinue=true;
  	delLogFile();
    this.dispose();
  }
}

}
