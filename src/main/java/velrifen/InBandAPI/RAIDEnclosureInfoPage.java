/*
 * Reads fixed offsets of a 512-byte enclosure page held in one array. Single bytes for counts,
 * temperatures and power status are read as unsigned values. Fan and power-supply fan speeds are
 * 2-byte fields converted by the inherited ByteToInteger, and five raw bytes sit at offsets 96 to
 * 100. Each id-based getter maps ids starting at 1 onto consecutive offsets and returns 0 for any
 * id it does not handle. The array is stored by reference after the previous one is zeroed.
 */
package velrifen.InBandAPI;

public class RAIDEnclosureInfoPage extends UnitConvert{

	public void clear()
	{
		for(int i = 0; i < EnclosureInfo.length; i++)
			EnclosureInfo[i] = 0;
	}
	
	public void setRAIDEnclosureInfo(byte[] b)
	{
		clear();
		EnclosureInfo = b;
	}
	
	public int getFanCounts()
	{
		return ((int)EnclosureInfo[0]) & 0x00FF;
	}
	
	public int getPowerCounts()
	{
		return ((int)EnclosureInfo[1]) & 0x00FF;
	}
	
	public int getTemperatureCount()
	{
		return ((int)EnclosureInfo[2]) & 0x00FF;
	}
	
	public int getHeatSink()
	{
		return ((int)EnclosureInfo[3]) & 0x00FF;
	}
	
	public int getPowerSupplyFanCounts()
	{
		return ((int)EnclosureInfo[4]) & 0x00FF;
	}
	
	private int getF1Spd()
	{
		return ByteToInteger(EnclosureInfo, 16, 2);
	}
	
	private int getF2Spd()
	{
		return ByteToInteger(EnclosureInfo, 18, 2);
	}
	
	private int getF3Spd()
	{
		return ByteToInteger(EnclosureInfo, 20, 2);
	}
	
	private int getF4Spd()
	{
		return ByteToInteger(EnclosureInfo, 22, 2);
	}
	
	/**
	 * Fan n reads 2 bytes at offset 16 + (n - 1) * 2, so fan 4 covers bytes 22 and 23.
	 */
	public int getFanSpeed(int id)//1-4
	{
		int r = 0;
		switch(id)
		{
			case 1:
				r = getF1Spd();
				break;
			case 2:
				r = getF2Spd();
				break;
			case 3:
				r = getF3Spd();
				break;
			case 4:
				r = getF4Spd();
				break;
			default:
				break;
		}
		return r;
	}
	
	private int getPsF1Spd()
	{
		return ByteToInteger(EnclosureInfo, 24, 2);
	}
	
	private int getPsF2Spd()
	{
		return ByteToInteger(EnclosureInfo, 26, 2);
	}
	
	private int getPsF3Spd()
	{
		return ByteToInteger(EnclosureInfo, 28, 2);
	}
	
	private int getPsF4Spd()
	{
		return ByteToInteger(EnclosureInfo, 30, 2);
	}
	
	/**
	 * Same layout 8 bytes later: power-supply fan 1 is bytes 24 and 25, and fan 4 is bytes 30 and
	 * 31.
	 */
	public int getPowerSupplySpeed(int id)//1-4
	{
		int r = 0;
		switch(id)
		{
			case 1:
				r = getPsF1Spd();
				break;
			case 2:
				r = getPsF2Spd();
				break;
			case 3:
				r = getPsF3Spd();
				break;
			case 4:
				r = getPsF4Spd();
				break;
			default:
				break;
		}
		return r;
	}
	
	private int T1v()
	{
		return ((int)EnclosureInfo[32]) & 0x00FF;
	}
	
	private int T2v()
	{
		return ((int)EnclosureInfo[33]) & 0x00FF;
	}
	
	private int T3v()
	{
		return ((int)EnclosureInfo[34]) & 0x00FF;
	}
	
	private int T4v()
	{
		return ((int)EnclosureInfo[35]) & 0x00FF;
	} 
	
	private int T5v()
	{
		return ((int)EnclosureInfo[36]) & 0x00FF;
	}
	
	/**
	 * Sensor n is byte 31 + n, so id 5 reads byte 36.
	 */
	public int getToryTemperature(int id)//1-5
	{
		int r = 0;
		switch(id)
		{
			case 1:
				r = T1v();
				break;
			case 2:
				r = T2v();
				break;
			case 3:
				r = T3v();
				break;
			case 4:
				r = T4v();
				break;
			case 5:
				r = T5v();
				break;
			default:
				break;
		}
		return r;
	}
	
	private int getST1()
	{
		return ((int)EnclosureInfo[64]) & 0x00FF;
	}
	
	private int getST2()
	{
		return ((int)EnclosureInfo[65]) & 0x00FF;
	}
	
	/**
	 * Id 1 reads byte 64 and id 2 reads byte 65.
	 */
	public int getSysTemp(int id)//1 or 2
	{
		int r = 0;
		switch(id)
		{
			case 1:
				r = getST1();
				break;
			case 2:
				r = getST2();
				break;
			default:
				break;
		}
		return r;
	}
	
	private int getP1S()
	{
		return ((int)EnclosureInfo[80]) & 0x00FF;
	}
	
	private int getP2S()
	{
		return ((int)EnclosureInfo[81]) & 0x00FF;
	}
	
	/**
	 * Id 1 reads byte 80 and id 2 reads byte 81; other ids give 0.
	 */
	public int getPowerStatus(int id)//1 or 2
	{
		int r = 0;
		switch(id)
		{
			case 1:
				r = getP1S();
				break;
			case 2:
				r = getP2S();
				break;
			default:
				break;
		}
		return r;
	}
	
	/**
	 * Unlike the other single-byte getters, these return the signed byte without masking, so 0xFF
	 * reads as -1, not 255.
	 */
	public int getBS()
	{
		return EnclosureInfo[96];
	}
	
	public int getBT()
	{
		return EnclosureInfo[97];
	}
	
	public int getBC()
	{
		return EnclosureInfo[98];
	}
	
	public int getBP()
	{
		return EnclosureInfo[99];
	}
	
	public int getBI()
	{
		return EnclosureInfo[100];
	}

	public RAIDEnclosureInfoPage()
	{
		clear();
	}
	
	/**
	 * Declared after the constructor but initialised before its body runs, so the clear() call
	 * there already sees a 512-byte array.
	 */
	private byte[] EnclosureInfo = new byte[512];
}
