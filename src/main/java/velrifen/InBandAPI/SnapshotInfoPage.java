/*
 * Reads fields out of a raw snapshot information page, selected by an MS number from 1 to 8.
 * setSnapshotPage installs the byte buffer. Every public getter then switches on MS to a private
 * reader whose constant index is the record base (MS-1)*0x40 plus a fixed field offset, so MS 5
 * starts at 0x100. Numeric fields are single unsigned bytes, and two fields are fixed-width text.
 * All readers share the one buffer field and keep no other state, so results always reflect
 * whichever array was installed last.
 */
package velrifen.InBandAPI;

//Snapshot Info Page, 512 bytes: eight 64-byte MS records

public class SnapshotInfoPage extends UnitConvert{
	
	/**
	 * Starts as 512 zero bytes, so before any setSnapshotPage call every numeric getter returns 0
	 * for MS 1-8 and no read can go out of bounds.
	 */
	private byte[] SnapshotPage=new byte[512];
	public void setSnapshotPage(byte[] PlexPage){
		// Zeroes the array held so far, not the incoming one. The previous array was kept by
		// reference, so a buffer passed in an earlier call has its bytes overwritten here. That
		// array must also hold at least 512 bytes, or clear() throws.
		this.clear();
		// Stores the caller's array itself, uncopied, so later writes by the caller show up in
		// every getter. The array needs at least 512 bytes. With fewer, reads near the end (up to
		// offset 0x1E1) throw ArrayIndexOutOfBoundsException, and so does the next clear().
		this.SnapshotPage=PlexPage;
	}
	
	public void clear(){
		// The bound is the fixed page size, not the array length, so exactly 512 bytes are written
		// whatever the array's size.
		for(int i=0;i<512;i++)
			SnapshotPage[i]=0;
		
	}
	//byte 0 of each MS record
	private int getMS11(){
		// Masking with 0xff reads the signed Java byte as unsigned, so a stored 0xFF yields 255
		// rather than -1. Valid reads therefore span 0-255 and never collide with the -1 the
		// dispatchers return for a bad MS.
		int value=(int)SnapshotPage[0]&0xff;
		return value;
	}
	
	private int getMS21(){
		// Same field in the next record: offset 0x00 plus one record stride of 0x40.
		int value=(int)SnapshotPage[0x40]&0xff;
		return value;
	}
	
	private int getMS31(){
		int value=(int)SnapshotPage[0x80]&0xff;
		return value;
	}
	
	private int getMS41(){
		int value=(int)SnapshotPage[0xC0]&0xff;
		return value;
	}
	
	private int getMS51(){
		int value=(int)SnapshotPage[0x100]&0xff;
		return value;
	}
	
	private int getMS61(){
		int value=(int)SnapshotPage[0x140]&0xff;
		return value;
	}
	private int getMS71(){
		int value=(int)SnapshotPage[0x180]&0xff;
		return value;
	}
	
	private int getMS81(){
		int value=(int)SnapshotPage[0x1c0]&0xff;
		// Record 8 starts at 7*0x40 = 0x1C0 and runs to 0x1FF, the page's last byte.
		return value;
	}
	
	//input: which MS
	//out:maximum supported snapshots
	public int getMSx1(int MS){
		// value keeps -1 when MS is outside 1-8 (0 included), because the default branch assigns
		// nothing. Callers can test for it, since valid results are never negative.
		int value=-1;
		switch (MS){
		case 1:
			value=getMS11();
			break;
		case 2:
			value=getMS21();
			break;
		case 3:
			value=getMS31();
			break;
		case 4:
			value=getMS41();
			break;
		case 5:
			value=getMS51();
			break;
		case 6:
			value=getMS61();
			break;
		case 7:
			value=getMS71();
			break;
		case 8:
			value=getMS81();
			break;
		default:
			break;
		}
		
		return value;	
	}
	
	
	//Current job MS number
	private int getMS12(){
		// Field offset 1; the eight readers in this group step by 0x40: 0x01, 0x41, 0x81, up to
		// 0x1C1.
		int value=(int)SnapshotPage[0x1]&0xff;
		return value;
	}
	private int getMS22(){
		int value=(int)SnapshotPage[0x41]&0xff;
		return value;
	}
	private int getMS32(){
		int value=(int)SnapshotPage[0x81]&0xff;
		return value;
	}
	private int getMS42(){
		int value=(int)SnapshotPage[0xC1]&0xff;
		return value;
	}
	private int getMS52(){
		int value=(int)SnapshotPage[0x101]&0xff;
		return value;
	}
	private int getMS62(){
		int value=(int)SnapshotPage[0x141]&0xff;
		return value;
	}
	private int getMS72(){
		int value=(int)SnapshotPage[0x181]&0xff;
		return value;
	}
	private int getMS82(){
		int value=(int)SnapshotPage[0x1c1]&0xff;
		return value;
	}
	
	//input: which MS
	//out:Current Job MS number
	public int getMSx2(int MS){
		// Same dispatch as getMSx1: MS 3 reads 0x81, and MS 9 returns -1.
		int value=-1;
		switch (MS){
		case 1:
			value=getMS12();
			break;
		case 2:
			value=getMS22();
			break;
		case 3:
			value=getMS32();
			break;
		case 4:
			value=getMS42();
			break;
		case 5:
			value=getMS52();
			break;
		case 6:
			value=getMS62();
			break;
		case 7:
			value=getMS72();
			break;
		case 8:
			value=getMS82();
			break;
		default:
			break;
		}
		
		return value;	
	}
	
	private int getMS13(){
		// Field offset 2; record n reads 0x02 + (n-1)*0x40.
		int value=(int)SnapshotPage[0x02]&0xff;
		return value;
	}
	private int getMS23(){
		int value=(int)SnapshotPage[0x42]&0xff;
		return value;
	}
	private int getMS33(){
		int value=(int)SnapshotPage[0x82]&0xff;
		return value;
	}
	private int getMS43(){
		int value=(int)SnapshotPage[0xC2]&0xff;
		return value;
	}
	private int getMS53(){
		int value=(int)SnapshotPage[0x102]&0xff;
		return value;
	}
	private int getMS63(){
		int value=(int)SnapshotPage[0x142]&0xff;
		return value;
	}
	private int getMS73(){
		int value=(int)SnapshotPage[0x182]&0xff;
		return value;
	}
	private int getMS83(){
		int value=(int)SnapshotPage[0x1c2]&0xff;
		return value;
	}
	
	//input: which MS
	//out:Plex Number which has Snapshot information
	public int getMSx3(int MS){
		// MS 6 goes to getMS63, which reads 0x140+0x02 = 0x142.
		int value=-1;
		switch (MS){
		case 1:
			value=getMS13();
			break;
		case 2:
			value=getMS23();
			break;
		case 3:
			value=getMS33();
			break;
		case 4:
			value=getMS43();
			break;
		case 5:
			value=getMS53();
			break;
		case 6:
			value=getMS63();
			break;
		case 7:
			value=getMS73();
			break;
		case 8:
			value=getMS83();
			break;
		default:
			break;
		}
		
		return value;	
	}
	
	
	private int getMS14(){
		// Field offset 3 of each record.
		int value=(int)SnapshotPage[0x03]&0xff;
		return value;
	}
	private int getMS24(){
		int value=(int)SnapshotPage[0x43]&0xff;
		return value;
	}
	private int getMS34(){
		int value=(int)SnapshotPage[0x83]&0xff;
		return value;
	}
	private int getMS44(){
		int value=(int)SnapshotPage[0xC3]&0xff;
		return value;
	}
	private int getMS54(){
		int value=(int)SnapshotPage[0x103]&0xff;
		return value;
	}
	private int getMS64(){
		int value=(int)SnapshotPage[0x143]&0xff;
		return value;
	}
	private int getMS74(){
		int value=(int)SnapshotPage[0x183]&0xff;
		return value;
	}
	private int getMS84(){
		int value=(int)SnapshotPage[0x1c3]&0xff;
		return value;
	}
	
	//input: which MS
	//out:current job mapped Plex Number
	public int getMSx4(int MS){
		// Returns -1 for MS outside 1-8; MS 2 reads 0x43.
		int value=-1;
		switch (MS){
		case 1:
			value=getMS14();
			break;
		case 2:
			value=getMS24();
			break;
		case 3:
			value=getMS34();
			break;
		case 4:
			value=getMS44();
			break;
		case 5:
			value=getMS54();
			break;
		case 6:
			value=getMS64();
			break;
		case 7:
			value=getMS74();
			break;
		case 8:
			value=getMS84();
			break;
		default:
			break;
		}
		
		return value;	
	}
	
	private int getMS15(){
		// Field offset 4 of each record.
		int value=(int)SnapshotPage[0x04]&0xff;
		return value;
	}
	private int getMS25(){
		int value=(int)SnapshotPage[0x44]&0xff;
		return value;
	}
	private int getMS35(){
		int value=(int)SnapshotPage[0x84]&0xff;
		return value;
	}
	private int getMS45(){
		int value=(int)SnapshotPage[0xC4]&0xff;
		return value;
	}
	private int getMS55(){
		int value=(int)SnapshotPage[0x104]&0xff;
		return value;
	}
	private int getMS65(){
		int value=(int)SnapshotPage[0x144]&0xff;
		return value;
	}
	private int getMS75(){
		int value=(int)SnapshotPage[0x184]&0xff;
		return value;
	}
	private int getMS85(){
		int value=(int)SnapshotPage[0x1c4]&0xff;
		return value;
	}
	
	//input: which MS
	//out:current job mapped VD
	public int getMSx5(int MS){
		// MS 8 reads 0x1C0+0x04 = 0x1C4.
		int value=-1;
		switch (MS){
		case 1:
			value=getMS15();
			break;
		case 2:
			value=getMS25();
			break;
		case 3:
			value=getMS35();
			break;
		case 4:
			value=getMS45();
			break;
		case 5:
			value=getMS55();
			break;
		case 6:
			value=getMS65();
			break;
		case 7:
			value=getMS75();
			break;
		case 8:
			value=getMS85();
			break;
		default:
			break;
		}
		
		return value;	
	}
	
	private int getMS16(){
		// Field offset 5 of each record.
		int value=(int)SnapshotPage[0x05]&0xff;
		return value;
	}
	private int getMS26(){
		int value=(int)SnapshotPage[0x45]&0xff;
		return value;
	}
	private int getMS36(){
		int value=(int)SnapshotPage[0x85]&0xff;
		return value;
	}
	private int getMS46(){
		int value=(int)SnapshotPage[0xC5]&0xff;
		return value;
	}
	private int getMS56(){
		int value=(int)SnapshotPage[0x105]&0xff;
		return value;
	}
	private int getMS66(){
		int value=(int)SnapshotPage[0x145]&0xff;
		return value;
	}
	private int getMS76(){
		int value=(int)SnapshotPage[0x185]&0xff;
		return value;
	}
	private int getMS86(){
		int value=(int)SnapshotPage[0x1c5]&0xff;
		return value;
	}
	
	//input: which MS
	//out:current job mapped index number
	public int getMSx6(int MS){
		// Returns -1 for MS outside 1-8, otherwise a value in 0-255.
		int value=-1;
		switch (MS){
		case 1:
			value=getMS16();
			break;
		case 2:
			value=getMS26();
			break;
		case 3:
			value=getMS36();
			break;
		case 4:
			value=getMS46();
			break;
		case 5:
			value=getMS56();
			break;
		case 6:
			value=getMS66();
			break;
		case 7:
			value=getMS76();
			break;
		case 8:
			value=getMS86();
			break;
		default:
			break;
		}
		
		return value;	
	}
	
	private int getMS17(){
		// Field offset 6 of each record.
		int value=(int)SnapshotPage[0x06]&0xff;
		return value;
	}
	private int getMS27(){
		int value=(int)SnapshotPage[0x46]&0xff;
		return value;
	}
	private int getMS37(){
		int value=(int)SnapshotPage[0x86]&0xff;
		return value;
	}
	private int getMS47(){
		int value=(int)SnapshotPage[0xC6]&0xff;
		return value;
	}
	private int getMS57(){
		int value=(int)SnapshotPage[0x106]&0xff;
		return value;
	}
	private int getMS67(){
		int value=(int)SnapshotPage[0x146]&0xff;
		return value;
	}
	private int getMS77(){
		int value=(int)SnapshotPage[0x186]&0xff;
		return value;
	}
	private int getMS87(){
		int value=(int)SnapshotPage[0x1c6]&0xff;
		return value;
	}
	
	//input: which MS
	//out:current job mapped Slot Number
	public int getMSx7(int MS){
		// MS 4 reads 0xC0+0x06 = 0xC6.
		int value=-1;
		switch (MS){
		case 1:
			value=getMS17();
			break;
		case 2:
			value=getMS27();
			break;
		case 3:
			value=getMS37();
			break;
		case 4:
			value=getMS47();
			break;
		case 5:
			value=getMS57();
			break;
		case 6:
			value=getMS67();
			break;
		case 7:
			value=getMS77();
			break;
		case 8:
			value=getMS87();
			break;
		default:
			break;
		}
		
		return value;	
	}
	
	
	private int getMS18(){
		// Field offset 7 of each record.
		int value=(int)SnapshotPage[0x07]&0xff;
		return value;
	}
	private int getMS28(){
		int value=(int)SnapshotPage[0x47]&0xff;
		return value;
	}
	private int getMS38(){
		int value=(int)SnapshotPage[0x87]&0xff;
		return value;
	}
	private int getMS48(){
		int value=(int)SnapshotPage[0xC7]&0xff;
		return value;
	}
	private int getMS58(){
		int value=(int)SnapshotPage[0x107]&0xff;
		return value;
	}
	private int getMS68(){
		int value=(int)SnapshotPage[0x147]&0xff;
		return value;
	}
	private int getMS78(){
		int value=(int)SnapshotPage[0x187]&0xff;
		return value;
	}
	private int getMS88(){
		int value=(int)SnapshotPage[0x1c7]&0xff;
		return value;
	}
		
	//input: which MS
	public int getMSx8(int MS){
		// MS 7 reads index 0x187; MS 0 gives -1.
		int value=-1;
		switch (MS){
		case 1:
			value=getMS18();
			break;
		case 2:
			value=getMS28();
			break;
		case 3:
			value=getMS38();
			break;
		case 4:
			value=getMS48();
			break;
		case 5:
			value=getMS58();
			break;
		case 6:
			value=getMS68();
			break;
		case 7:
			value=getMS78();
			break;
		case 8:
			value=getMS88();
			break;
		default:
			break;
		}
		
		return value;	
	}
	
	private int getMS19(){
		// Field offset 8 of each record.
		int value=(int)SnapshotPage[0x08]&0xff;
		return value;
	}
	private int getMS29(){
		int value=(int)SnapshotPage[0x48]&0xff;
		return value;
	}
	private int getMS39(){
		int value=(int)SnapshotPage[0x88]&0xff;
		return value;
	}
	private int getMS49(){
		int value=(int)SnapshotPage[0xC8]&0xff;
		return value;
	}
	private int getMS59(){
		int value=(int)SnapshotPage[0x108]&0xff;
		return value;
	}
	private int getMS69(){
		int value=(int)SnapshotPage[0x148]&0xff;
		return value;
	}
	private int getMS79(){
		int value=(int)SnapshotPage[0x188]&0xff;
		return value;
	}
	private int getMS89(){
		int value=(int)SnapshotPage[0x1c8]&0xff;
		return value;
	}
	
	//input: which MS
	//out:current job mapped operation mode
	public int getMSx9(int MS){
		// MS 5 reads 0x100+0x08 = 0x108.
		int value=-1;
		switch (MS){
		case 1:
			value=getMS19();
			break;
		case 2:
			value=getMS29();
			break;
		case 3:
			value=getMS39();
			break;
		case 4:
			value=getMS49();
			break;
		case 5:
			value=getMS59();
			break;
		case 6:
			value=getMS69();
			break;
		case 7:
			value=getMS79();
			break;
		case 8:
			value=getMS89();
			break;
		default:
			break;
		}
		return value;	
	}
	
	private int getMS1B(){
		// Field offset 9, the last single-byte numeric field before the 6-byte text that starts at
		// 0x0A.
		int value=(int)SnapshotPage[0x09]&0xff;
		return value;
	}
	private int getMS2B(){
		int value=(int)SnapshotPage[0x49]&0xff;
		return value;
	}
	private int getMS3B(){
		int value=(int)SnapshotPage[0x89]&0xff;
		return value;
	}
	private int getMS4B(){
		int value=(int)SnapshotPage[0xC9]&0xff;
		return value;
	}
	private int getMS5B(){
		int value=(int)SnapshotPage[0x109]&0xff;
		return value;
	}
	private int getMS6B(){
		int value=(int)SnapshotPage[0x149]&0xff;
		return value;
	}
	private int getMS7B(){
		int value=(int)SnapshotPage[0x189]&0xff;
		return value;
	}
	private int getMS8B(){
		int value=(int)SnapshotPage[0x1c9]&0xff;
		return value;
	}
	
	//input: which MS	
	public int getMSxB(int MS){
		// MS 1 reads 0x09; any MS outside 1-8 gives -1.
		int value=-1;
		switch (MS){
		case 1:
			value=getMS1B();
			break;
		case 2:
			value=getMS2B();
			break;
		case 3:
			value=getMS3B();
			break;
		case 4:
			value=getMS4B();
			break;
		case 5:
			value=getMS5B();
			break;
		case 6:
			value=getMS6B();
			break;
		case 7:
			value=getMS7B();
			break;
		case 8:
			value=getMS8B();
			break;
		default:
			break;
		}
		return value;	
	}
	
	
	
	
	//6byte
	private String getMS1C(){
		// Decodes bytes 0x0A-0x0F with the platform default charset through new
		// String(byte[],int,int). Padding bytes are kept rather than trimmed, so callers comparing
		// the text may need to strip them.
		String DiskModelDesc=new String(SnapshotPage,0x0A,6);
		return DiskModelDesc;
	}
	
	private String getMS2C(){
		String DiskModelDesc=new String(SnapshotPage,0x4A,6);
		return DiskModelDesc;
	}
	
	private String getMS3C(){
		String DiskModelDesc=new String(SnapshotPage,0x8A,6);
		return DiskModelDesc;
	}
	
	private String getMS4C(){
		String DiskModelDesc=new String(SnapshotPage,0xCA,6);
		return DiskModelDesc;
	}
	
	private String getMS5C(){
		String DiskModelDesc=new String(SnapshotPage,0x10A,6);
		return DiskModelDesc;
	}
	
	private String getMS6C(){
		String DiskModelDesc=new String(SnapshotPage,0x14A,6);
		return DiskModelDesc;
	}
	
	private String getMS7C(){
		String DiskModelDesc=new String(SnapshotPage,0x18A,6);
		return DiskModelDesc;
	}
	
	private String getMS8C(){
		String DiskModelDesc=new String(SnapshotPage,0x1CA,6);
		return DiskModelDesc;
	}
	
	//input: which MS
	//out:Disk Model Description
	public String getMx1C(int MS){
		// Starts as the empty string, not null, so an MS outside 1-8 returns "".
		String out="";
		switch (MS){
		case 1:
			out=getMS1C();
			break;
		case 2:
			out=getMS2C();
			break;
		case 3:
			out=getMS3C();
			break;
		case 4:
			out=getMS4C();
			break;
		case 5:
			out=getMS5C();
			break;
		case 6:
			out=getMS6C();
			break;
		case 7:
			out=getMS7C();
			break;
		case 8:
			out=getMS8C();
			break;
		default:
			break;
		}
		return out;		
	}
	
	//16byte
	private String getMS1A(){
		// 16-byte text at record offset 0x10, directly after the 6-byte field that ends at 0x0F.
		// It is decoded with the default charset and not trimmed.
		String DiskNVSRAMName=new String(SnapshotPage,0x10,16);
		return DiskNVSRAMName;
	}
	
	private String getMS2A(){
		String DiskNVSRAMName=new String(SnapshotPage,0x50,16);
		return DiskNVSRAMName;
	}
	
	private String getMS3A(){
		String DiskNVSRAMName=new String(SnapshotPage,0x90,16);
		return DiskNVSRAMName;
	}
	
	private String getMS4A(){
		// Record 4: 0xC0+0x10 = 0xD0.
		String DiskNVSRAMName=new String(SnapshotPage,0xd0,16);
		return DiskNVSRAMName;
	}
	
	private String getMS5A(){
		String DiskNVSRAMName=new String(SnapshotPage,0x110,16);
		return DiskNVSRAMName;
	}
	
	private String getMS6A(){
		String DiskNVSRAMName=new String(SnapshotPage,0x150,16);
		return DiskNVSRAMName;
	}
	
	private String getMS7A(){
		String DiskNVSRAMName=new String(SnapshotPage,0x190,16);
		return DiskNVSRAMName;
	}
	
	private String getMS8A(){
		String DiskNVSRAMName=new String(SnapshotPage,0x1d0,16);
		return DiskNVSRAMName;
	}
	
	//input: which MS
	public String getMx1A(int MS){
		// Empty string for MS outside 1-8, as in getMx1C.
		String out="";
		switch (MS){
		case 1:
			out=getMS1A();
			break;
		case 2:
			out=getMS2A();
			break;
		case 3:
			out=getMS3A();
			break;
		case 4:
			out=getMS4A();
			break;
		case 5:
			out=getMS5A();
			break;
		case 6:
			out=getMS6A();
			break;
		case 7:
			out=getMS7A();
			break;
		case 8:
			out=getMS8A();
			break;
		default:
			break;
		}
		return out;		
	}
	
	private int getSource1EID(){
		// Record offset 0x20, the first byte after the 16-byte text (0x10+16).
		int value=(int)SnapshotPage[0x20]&0xff;
		return value;
	}
	
	private int getSource2EID(){
		int value=(int)SnapshotPage[0x60]&0xff;
		return value;
	}
	
	private int getSource3EID(){
		int value=(int)SnapshotPage[0xa0]&0xff;
		return value;
	}
	
	private int getSource4EID(){
		int value=(int)SnapshotPage[0xe0]&0xff;
		return value;
	}
	
	private int getSource5EID(){
		int value=(int)SnapshotPage[0x120]&0xff;
		return value;
	}
	
	private int getSource6EID(){
		int value=(int)SnapshotPage[0x160]&0xff;
		return value;
	}
	
	private int getSource7EID(){
		int value=(int)SnapshotPage[0x1a0]&0xff;
		return value;
	}
	
	private int getSource8EID(){
		int value=(int)SnapshotPage[0x1e0]&0xff;
		return value;
	}
	
	
	//input: which MS
	//out:Source EID
	public int getSourceEID(int MS){
		// Returns -1 for a bad MS; MS 4 reads 0xC0+0x20 = 0xE0.
		int value=-1;
		switch (MS){
		case 1:
			value=getSource1EID();
			break;
		case 2:
			value=getSource2EID();
			break;
		case 3:
			value=getSource3EID();
			break;
		case 4:
			value=getSource4EID();
			break;
		case 5:
			value=getSource5EID();
			break;
		case 6:
			value=getSource6EID();
			break;
		case 7:
			value=getSource7EID();
			break;
		case 8:
			value=getSource8EID();
			break;
		default:
			break;
		}
		return value;	
	}
	
	
	
	private int getTarget1EID(){
		// Record offset 0x21, right after Source EID.
		int value=(int)SnapshotPage[0x21]&0xff;
		return value;
	}
	
	private int getTarget2EID(){
		int value=(int)SnapshotPage[0x61]&0xff;
		return value;
	}
	
	private int getTarget3EID(){
		int value=(int)SnapshotPage[0xa1]&0xff;
		return value;
	}
	
	private int getTarget4EID(){
		int value=(int)SnapshotPage[0xe1]&0xff;
		return value;
	}
	
	private int getTarget5EID(){
		int value=(int)SnapshotPage[0x121]&0xff;
		return value;
	}
	
	private int getTarget6EID(){
		int value=(int)SnapshotPage[0x161]&0xff;
		return value;
	}
	
	private int getTarget7EID(){
		int value=(int)SnapshotPage[0x1a1]&0xff;
		return value;
	}
	
	private int getTarget8EID(){
		int value=(int)SnapshotPage[0x1e1]&0xff;
		return value;
	}
	
	//input: which MS
	//out:Target EID
	public int getTargetEID(int MS){
		// Returns -1 for MS outside 1-8. MS 8 reads 0x1C0+0x21 = 0x1E1, the highest index this
		// class reads, so a buffer needs more than 0x1E1 bytes.
		int value=-1;
		switch (MS){
		case 1:
			value=getTarget1EID();
			break;
		case 2:
			value=getTarget2EID();
			break;
		case 3:
			value=getTarget3EID();
			break;
		case 4:
			value=getTarget4EID();
			break;
		case 5:
			value=getTarget5EID();
			break;
		case 6:
			value=getTarget6EID();
			break;
		case 7:
			value=getTarget7EID();
			break;
		case 8:
			value=getTarget8EID();
			break;
		default:
			break;
		}
		return value;	
	}

	
	
	
}
