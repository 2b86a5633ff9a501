/*
 * Decodes a fixed-layout controller information page held in a byte buffer into identity strings,
 * a capability word, firmware version strings, per-LUN map values and per-enclosure ID and bay
 * counts. Callers hand the raw page to setControllerInfo, then read fields through the public
 * getters. Each getter reads the current buffer at fixed offsets and caches nothing, so a new page
 * takes effect on the next call. The indexed getters go through switches to one private reader per
 * slot, and these readers differ only by offset. Numeric fields go through the ByteToInteger
 * helper inherited from UnitConvert.
 */
package velrifen.InBandAPI;

public class ControllerInfoPage extends UnitConvert {
	/**
	 * Raw page; starts as 512 zero bytes and is replaced wholesale by setControllerInfo. The
	 * highest offset any getter reads is 495, the bay byte of enclosure slot 7.
	 */
	private byte[] ControllerInfo = new byte[512]; 
	/**
	 * Equals the number of enclosure slots, 0 to 7, that getEnclosureID and getBayNumofEnclosure
	 * accept.
	 */
	public static final int iMaxJBODCtrlNumber = 8;
	
	/**
	 * The field initializer already yields zeros, so this clear() call repeats that state.
	 */
	public ControllerInfoPage(){
		clear();
	}
	
	/**
	 * Zeroes whichever array is current, and after setControllerInfo that is the caller's own
	 * array because no copy is made. The loop bound is a fixed 512, not the array length, so a
	 * replaced buffer shorter than 512 bytes makes this throw ArrayIndexOutOfBoundsException. A
	 * longer buffer is only zeroed through index 511.
	 */
	public void clear(){
		for(int i=0; i<512; ++i){
			ControllerInfo[i]=0;
		}
	}
	
	/**
	 * Keeps a reference to data rather than copying it, so later writes to that array show through
	 * the getters. The array must be at least 496 bytes long, or getters reading high offsets
	 * throw IndexOutOfBoundsException. A null argument makes the string and enclosure getters
	 * throw NullPointerException.
	 */
	public void setControllerInfo(byte[] data){
		ControllerInfo=data;
	}
	
	/**
	 * Reads the 15 bytes at offsets 0 to 14, decoded with the platform default charset; byte 15 is
	 * not part of the string. trim removes surrounding spaces and NUL padding, since it strips
	 * every char at or below U+0020.
	 */
	public String getProductionID(){
		return new String(ControllerInfo,0,15).trim();
	}
	
	/**
	 * Same 15-byte pattern at offsets 16 to 30; byte 31 is skipped.
	 */
	public String getModelName(){
		return new String(ControllerInfo,16,15).trim();
	}
	
	/**
	 * Offsets 32 to 46; byte 47 is skipped, and the capability field starts right after at 48.
	 */
	public String getSerialNumber(){
		return new String(ControllerInfo,32,15).trim();
	}
	
	/**
	 * Four bytes at offsets 48 to 51, combined by the inherited ByteToInteger.
	 */
	public int getCapability(){
		return ByteToInteger(ControllerInfo,48,4);
	}
	
	/**
	 * The 16 bytes at offsets 64 to 79. The three version strings below follow the same 16-byte
	 * pattern at 384, 400 and 416, so offsets 80 to 127 and 256 to 383 are not read by this class.
	 */
	public String getSystemCodeVersion(){
		return new String(ControllerInfo,64,16).trim();
	}
	
	public String getBootCodeVersion(){
		return new String(ControllerInfo,384,16).trim();
	}
	
	public String getEFIVersion(){
		return new String(ControllerInfo,400,16).trim();
	}
	
	public String getBIOSVersion(){
		return new String(ControllerInfo,416,16).trim();
	}
	
	/**
	 * Maps slots 0 to 7 to their private readers. Any other number falls through the switch and
	 * returns 0 with no message, so a 0 from here does not prove the slot exists.
	 */
	public int getEnclosureID(int EnclosureNum){
		int iRetEnclosureID=0;
		switch(EnclosureNum){
			case 0:
				iRetEnclosureID=getEnclosure0ID();
				break;
			case 1:
				iRetEnclosureID=getEnclosure1ID();
				break;
			case 2:
				iRetEnclosureID=getEnclosure2ID();
				break;
			case 3:
				iRetEnclosureID=getEnclosure3ID();
				break;
			case 4:
				iRetEnclosureID=getEnclosure4ID();
				break;
			case 5:
				iRetEnclosureID=getEnclosure5ID();
				break;
			case 6:
				iRetEnclosureID=getEnclosure6ID();
				break;
			case 7:
				iRetEnclosureID=getEnclosure7ID();
				break;
		}
		return iRetEnclosureID;
	}
	
	/**
	 * Same dispatch as getEnclosureID but for the bay-count byte; out-of-range slots also yield 0
	 * silently.
	 */
	public int getBayNumofEnclosure(int EnclosureNum){
		int iRetBayNumofEnclosure=0;
		switch(EnclosureNum){
			case 0:
				iRetBayNumofEnclosure=getBayNumofEnclosure0();
				break;
			case 1:
				iRetBayNumofEnclosure=getBayNumofEnclosure1();
				break;
			case 2:
				iRetBayNumofEnclosure=getBayNumofEnclosure2();
				break;
			case 3:
				iRetBayNumofEnclosure=getBayNumofEnclosure3();
				break;
			case 4:
				iRetBayNumofEnclosure=getBayNumofEnclosure4();
				break;
			case 5:
				iRetBayNumofEnclosure=getBayNumofEnclosure5();
				break;
			case 6:
				iRetBayNumofEnclosure=getBayNumofEnclosure6();
				break;
			case 7:
				iRetBayNumofEnclosure=getBayNumofEnclosure7();
				break;
		}
		return iRetBayNumofEnclosure;
	}
	
	/**
	 * Always returns a new LUNMapInfo. For 0 to 63 it is filled with that slot's map value. Any
	 * other number prints an error to standard error and returns the object without setLUNInfo
	 * ever being called, so its contents are whatever LUNMapInfo's constructor leaves.
	 */
	public LUNMapInfo getLUNMapInfo(int LUNMapNum) {
		LUNMapInfo lunMapInfo=new LUNMapInfo();
		switch(LUNMapNum){
			case 0:
				lunMapInfo.setLUNInfo(getLUN0Map());
				break;
			case 1:
				lunMapInfo.setLUNInfo(getLUN1Map());
				break;
			case 2:
				lunMapInfo.setLUNInfo(getLUN2Map());
				break;
			case 3:
				lunMapInfo.setLUNInfo(getLUN3Map());
				break;
			case 4:
				lunMapInfo.setLUNInfo(getLUN4Map());
				break;
			case 5:
				lunMapInfo.setLUNInfo(getLUN5Map());
				break;
			case 6:
				lunMapInfo.setLUNInfo(getLUN6Map());
				break;
			case 7:
				lunMapInfo.setLUNInfo(getLUN7Map());
				break;
			case 8:
				lunMapInfo.setLUNInfo(getLUN8Map());
				break;
			case 9:
				lunMapInfo.setLUNInfo(getLUN9Map());
				break;
			case 10:
				lunMapInfo.setLUNInfo(getLUN10Map());
				break;
			case 11:
				lunMapInfo.setLUNInfo(getLUN11Map());
				break;
			case 12:
				lunMapInfo.setLUNInfo(getLUN12Map());
				break;
			case 13:
				lunMapInfo.setLUNInfo(getLUN13Map());
				break;
			case 14:
				lunMapInfo.setLUNInfo(getLUN14Map());
				break;
			case 15:
				lunMapInfo.setLUNInfo(getLUN15Map());
				break;
			case 16:
				lunMapInfo.setLUNInfo(getLUN16Map());
				break;
			case 17:
				lunMapInfo.setLUNInfo(getLUN17Map());
				break;
			case 18:
				lunMapInfo.setLUNInfo(getLUN18Map());
				break;
			case 19:
				lunMapInfo.setLUNInfo(getLUN19Map());
				break;
			case 20:
				lunMapInfo.setLUNInfo(getLUN20Map());
				break;
			case 21:
				lunMapInfo.setLUNInfo(getLUN21Map());
				break;
			case 22:
				lunMapInfo.setLUNInfo(getLUN22Map());
				break;
			case 23:
				lunMapInfo.setLUNInfo(getLUN23Map());
				break;
			case 24:
				lunMapInfo.setLUNInfo(getLUN24Map());
				break;
			case 25:
				lunMapInfo.setLUNInfo(getLUN25Map());
				break;
			case 26:
				lunMapInfo.setLUNInfo(getLUN26Map());
				break;
			case 27:
				lunMapInfo.setLUNInfo(getLUN27Map());
				break;
			case 28:
				lunMapInfo.setLUNInfo(getLUN28Map());
				break;
			case 29:
				lunMapInfo.setLUNInfo(getLUN29Map());
				break;
			case 30:
				lunMapInfo.setLUNInfo(getLUN30Map());
				break;
			case 31:
				lunMapInfo.setLUNInfo(getLUN31Map());
				break;
			case 32:
				lunMapInfo.setLUNInfo(getLUN32Map());
				break;
			case 33:
				lunMapInfo.setLUNInfo(getLUN33Map());
				break;
			case 34:
				lunMapInfo.setLUNInfo(getLUN34Map());
				break;
			case 35:
				lunMapInfo.setLUNInfo(getLUN35Map());
				break;
			case 36:
				lunMapInfo.setLUNInfo(getLUN36Map());
				break;
			case 37:
				lunMapInfo.setLUNInfo(getLUN37Map());
				break;
			case 38:
				lunMapInfo.setLUNInfo(getLUN38Map());
				break;
			case 39:
				lunMapInfo.setLUNInfo(getLUN39Map());
				break;
			case 40:
				lunMapInfo.setLUNInfo(getLUN40Map());
				break;
			case 41:
				lunMapInfo.setLUNInfo(getLUN41Map());
				break;
			case 42:
				lunMapInfo.setLUNInfo(getLUN42Map());
				break;
			case 43:
				lunMapInfo.setLUNInfo(getLUN43Map());
				break;
			case 44:
				lunMapInfo.setLUNInfo(getLUN44Map());
				break;
			case 45:
				lunMapInfo.setLUNInfo(getLUN45Map());
				break;
			case 46:
				lunMapInfo.setLUNInfo(getLUN46Map());
				break;
			case 47:
				lunMapInfo.setLUNInfo(getLUN47Map());
				break;
			case 48:
				lunMapInfo.setLUNInfo(getLUN48Map());
				break;
			case 49:
				lunMapInfo.setLUNInfo(getLUN49Map());
				break;
			case 50:
				lunMapInfo.setLUNInfo(getLUN50Map());
				break;
			case 51:
				lunMapInfo.setLUNInfo(getLUN51Map());
				break;
			case 52:
				lunMapInfo.setLUNInfo(getLUN52Map());
				break;
			case 53:
				lunMapInfo.setLUNInfo(getLUN53Map());
				break;
			case 54:
				lunMapInfo.setLUNInfo(getLUN54Map());
				break;
			case 55:
				lunMapInfo.setLUNInfo(getLUN55Map());
				break;
			case 56:
				lunMapInfo.setLUNInfo(getLUN56Map());
				break;
			case 57:
				lunMapInfo.setLUNInfo(getLUN57Map());
				break;
			case 58:
				lunMapInfo.setLUNInfo(getLUN58Map());
				break;
			case 59:
				lunMapInfo.setLUNInfo(getLUN59Map());
				break;
			case 60:
				lunMapInfo.setLUNInfo(getLUN60Map());
				break;
			case 61:
				lunMapInfo.setLUNInfo(getLUN61Map());
				break;
			case 62:
				lunMapInfo.setLUNInfo(getLUN62Map());
				break;
			case 63:
				lunMapInfo.setLUNInfo(getLUN63Map());
				break;
			default:
				System.err.println("LUN Map No." + LUNMapNum + " Error.");
			break;
		}
		return lunMapInfo;	
	}
	
	/**
	 * LUN map n lives in the two bytes at 128 + 2n, so the 64 readers cover offsets 128 to 255.
	 * Each one ORs 0xff0000 onto the field, which sets bits 16 to 23 in every result. For example,
	 * a field value of 0x0102 becomes 0xff0102.
	 */
	private int getLUN0Map(){
		return 0xff0000|ByteToInteger(ControllerInfo,128,2);
	}
	
	private int getLUN1Map(){
		return 0xff0000|ByteToInteger(ControllerInfo,130,2);
	}
	
	private int getLUN2Map(){
		return 0xff0000|ByteToInteger(ControllerInfo,132,2);
	}
	
	private int getLUN3Map(){
		return 0xff0000|ByteToInteger(ControllerInfo,134,2);
	}
	
	private int getLUN4Map(){
		return 0xff0000|ByteToInteger(ControllerInfo,136,2);
	}
	
	private int getLUN5Map(){
		return 0xff0000|ByteToInteger(ControllerInfo,138,2);
	}
	
	private int getLUN6Map(){
		return 0xff0000|ByteToInteger(ControllerInfo,140,2);
	}
	
	private int getLUN7Map(){
		return 0xff0000|ByteToInteger(ControllerInfo,142,2);
	}
	
	private int getLUN8Map(){
		return 0xff0000|ByteToInteger(ControllerInfo,144,2);
	}
	
	private int getLUN9Map(){
		return 0xff0000|ByteToInteger(ControllerInfo,146,2);
	}
	
	private int getLUN10Map(){
		return 0xff0000|ByteToInteger(ControllerInfo,148,2);
	}
	
	private int getLUN11Map(){
		return 0xff0000|ByteToInteger(ControllerInfo,150,2);
	}
	
	private int getLUN12Map(){
		return 0xff0000|ByteToInteger(ControllerInfo,152,2);
	}
	
	private int getLUN13Map(){
		return 0xff0000|ByteToInteger(ControllerInfo,154,2);
	}
	
	private int getLUN14Map(){
		return 0xff0000|ByteToInteger(ControllerInfo,156,2);
	}
	
	private int getLUN15Map(){
		return 0xff0000|ByteToInteger(ControllerInfo,158,2);
	}
	
	private int getLUN16Map(){
		return 0xff0000|ByteToInteger(ControllerInfo,160,2);
	}
	
	private int getLUN17Map(){
		return 0xff0000|ByteToInteger(ControllerInfo,162,2);
	}
	
	private int getLUN18Map(){
		return 0xff0000|ByteToInteger(ControllerInfo,164,2);
	}
	
	private int getLUN19Map(){
		return 0xff0000|ByteToInteger(ControllerInfo,166,2);
	}
	
	private int getLUN20Map(){
		return 0xff0000|ByteToInteger(ControllerInfo,168,2);
	}
	
	private int getLUN21Map(){
		return 0xff0000|ByteToInteger(ControllerInfo,170,2);
	}
	
	private int getLUN22Map(){
		return 0xff0000|ByteToInteger(ControllerInfo,172,2);
	}
	
	private int getLUN23Map(){
		return 0xff0000|ByteToInteger(ControllerInfo,174,2);
	}
	
	private int getLUN24Map(){
		return 0xff0000|ByteToInteger(ControllerInfo,176,2);
	}
	
	private int getLUN25Map(){
		return 0xff0000|ByteToInteger(ControllerInfo,178,2);
	}
	
	private int getLUN26Map(){
		return 0xff0000|ByteToInteger(ControllerInfo,180,2);
	}
	
	private int getLUN27Map(){
		return 0xff0000|ByteToInteger(ControllerInfo,182,2);
	}
	
	private int getLUN28Map(){
		return 0xff0000|ByteToInteger(ControllerInfo,184,2);
	}
	
	private int getLUN29Map(){
		return 0xff0000|ByteToInteger(ControllerInfo,186,2);
	}
	
	private int getLUN30Map(){
		return 0xff0000|ByteToInteger(ControllerInfo,188,2);
	}
	
	private int getLUN31Map(){
		return 0xff0000|ByteToInteger(ControllerInfo,190,2);
	}
	
	private int getLUN32Map(){
		return 0xff0000|ByteToInteger(ControllerInfo,192,2);
	}
	
	private int getLUN33Map(){
		return 0xff0000|ByteToInteger(ControllerInfo,194,2);
	}
	
	private int getLUN34Map(){
		return 0xff0000|ByteToInteger(ControllerInfo,196,2);
	}
	
	private int getLUN35Map(){
		return 0xff0000|ByteToInteger(ControllerInfo,198,2);
	}
	
	private int getLUN36Map(){
		return 0xff0000|ByteToInteger(ControllerInfo,200,2);
	}
	
	private int getLUN37Map(){
		return 0xff0000|ByteToInteger(ControllerInfo,202,2);
	}
	
	private int getLUN38Map(){
		return 0xff0000|ByteToInteger(ControllerInfo,204,2);
	}
	
	private int getLUN39Map(){
		return 0xff0000|ByteToInteger(ControllerInfo,206,2);
	}
	
	private int getLUN40Map(){
		return 0xff0000|ByteToInteger(ControllerInfo,208,2);
	}
	
	private int getLUN41Map(){
		return 0xff0000|ByteToInteger(ControllerInfo,210,2);
	}
	
	private int getLUN42Map(){
		return 0xff0000|ByteToInteger(ControllerInfo,212,2);
	}
	
	private int getLUN43Map(){
		return 0xff0000|ByteToInteger(ControllerInfo,214,2);
	}
	
	private int getLUN44Map(){
		return 0xff0000|ByteToInteger(ControllerInfo,216,2);
	}
	
	private int getLUN45Map(){
		return 0xff0000|ByteToInteger(ControllerInfo,218,2);
	}
	
	private int getLUN46Map(){
		return 0xff0000|ByteToInteger(ControllerInfo,220,2);
	}
	
	private int getLUN47Map(){
		return 0xff0000|ByteToInteger(ControllerInfo,222,2);
	}
	
	private int getLUN48Map(){
		return 0xff0000|ByteToInteger(ControllerInfo,224,2);
	}
	
	private int getLUN49Map(){
		return 0xff0000|ByteToInteger(ControllerInfo,226,2);
	}
	
	private int getLUN50Map(){
		return 0xff0000|ByteToInteger(ControllerInfo,228,2);
	}
	
	private int getLUN51Map(){
		return 0xff0000|ByteToInteger(ControllerInfo,230,2);
	}
	
	private int getLUN52Map(){
		return 0xff0000|ByteToInteger(ControllerInfo,232,2);
	}
	
	private int getLUN53Map(){
		return 0xff0000|ByteToInteger(ControllerInfo,234,2);
	}
	
	private int getLUN54Map(){
		return 0xff0000|ByteToInteger(ControllerInfo,236,2);
	}
	
	private int getLUN55Map(){
		return 0xff0000|ByteToInteger(ControllerInfo,238,2);
	}
	
	private int getLUN56Map(){
		return 0xff0000|ByteToInteger(ControllerInfo,240,2);
	}
	
	private int getLUN57Map(){
		return 0xff0000|ByteToInteger(ControllerInfo,242,2);
	}
	
	private int getLUN58Map(){
		return 0xff0000|ByteToInteger(ControllerInfo,244,2);
	}
	
	private int getLUN59Map(){
		return 0xff0000|ByteToInteger(ControllerInfo,246,2);
	}
	
	private int getLUN60Map(){
		return 0xff0000|ByteToInteger(ControllerInfo,248,2);
	}
	
	private int getLUN61Map(){
		return 0xff0000|ByteToInteger(ControllerInfo,250,2);
	}
	
	private int getLUN62Map(){
		return 0xff0000|ByteToInteger(ControllerInfo,252,2);
	}
	
	/**
	 * Last LUN slot: offsets 254 and 255, the end of the LUN map region.
	 */
	private int getLUN63Map(){
		return 0xff0000|ByteToInteger(ControllerInfo,254,2);
	}
	
	/**
	 * Enclosure slot n uses the byte pair at 480 + 2n: the ID byte comes first, then the bay count
	 * at 481 + 2n, so slot 3 reads 486 and 487. Masking with 0xff turns the signed Java byte into
	 * 0 to 255, so a stored 0xC8 reads as 200, not -56.
	 */
	private int getEnclosure0ID(){
		return ControllerInfo[480]&0xff;
	}
	
	private int getEnclosure1ID(){
		return ControllerInfo[482]&0xff;
	}
	
	private int getEnclosure2ID(){
		return ControllerInfo[484]&0xff;
	}
	
	private int getEnclosure3ID(){
		return ControllerInfo[486]&0xff;
	}
	
	private int getEnclosure4ID(){
		return ControllerInfo[488]&0xff;
	}
	
	private int getEnclosure5ID(){
		return ControllerInfo[490]&0xff;
	}
	
	private int getEnclosure6ID(){
		return ControllerInfo[492]&0xff;
	}
	
	private int getEnclosure7ID(){
		return ControllerInfo[494]&0xff;
	}
	
	/**
	 * Bay counts sit at the odd offsets 481 to 495, interleaved with the ID bytes read above.
	 */
	private int getBayNumofEnclosure0(){
		return ControllerInfo[481]&0xff;
	}
	
	private int getBayNumofEnclosure1(){
		return ControllerInfo[483]&0xff;
	}
	
	private int getBayNumofEnclosure2(){
		return ControllerInfo[485]&0xff;
	}
	
	private int getBayNumofEnclosure3(){
		return ControllerInfo[487]&0xff;
	}
	
	private int getBayNumofEnclosure4(){
		return ControllerInfo[489]&0xff;
	}
	
	private int getBayNumofEnclosure5(){
		return ControllerInfo[491]&0xff;
	}
	
	private int getBayNumofEnclosure6(){
		return ControllerInfo[493]&0xff;
	}
	
	private int getBayNumofEnclosure7(){
		return ControllerInfo[495]&0xff;
	}
}
