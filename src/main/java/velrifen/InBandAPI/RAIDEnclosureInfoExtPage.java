/*
 * Reads fixed offsets of a 512-byte enclosure page: unsigned single bytes for IDs, counts,
 * backplane and controller temperatures and power status, a 4-byte string at offset 16, and four
 * 2-byte fan speeds at offsets 48 to 55 converted by the inherited ByteToInteger.
 * setRAIDEnclosureInfoExt zeroes the previous array, then stores the caller's array by reference,
 * and every getter reads from it.
 */
package velrifen.InBandAPI;

public class RAIDEnclosureInfoExtPage extends UnitConvert{
	
	public RAIDEnclosureInfoExtPage()
	{
		clear();
	}
	private byte[] EnclosureInfoExt = new byte[512];
	
	public void clear()
	{
		for(int i = 0; i < EnclosureInfoExt.length; i++)
			EnclosureInfoExt[i] = 0;
	}
	
	public void setRAIDEnclosureInfoExt(byte[] b)
	{
		clear();
		EnclosureInfoExt = b;
	}
	
	public int getIDx()
	{
		// Masking with 0xFF turns the signed byte into 0 to 255, so 0xC8 reads as 200 rather than
		// -56.
		return ((int)EnclosureInfoExt[0]) & 0x00FF;
	}
	
	public int getID()
	{
		return ((int)EnclosureInfoExt[1]) & 0x00FF;
	}
	
	public String getReversion()
	{
		// Decodes bytes 16 to 19 with the platform default charset.
		return new String(EnclosureInfoExt, 16, 4);
	}
	
	public int getFanCounts()
	{
		return ((int)EnclosureInfoExt[32]) & 0x00FF;
	}
	
	public int getPowerCounts()
	{
		return ((int)EnclosureInfoExt[33]) & 0x00FF;
	}
	
	public int getTemperatureBackplaneCount()
	{
		return ((int)EnclosureInfoExt[34]) & 0x00FF;
	}
	
	public int getTemperatureCount()
	{
		return ((int)EnclosureInfoExt[35]) & 0x00FF;
	}
	
	public int getTotalDiskNo()
	{
		return ((int)EnclosureInfoExt[36]) & 0x00FF;
	}
	
	private int getF1Spd()
	{
		return ByteToInteger(EnclosureInfoExt, 48, 2);
	}
	
	private int getF2Spd()
	{
		return ByteToInteger(EnclosureInfoExt, 50, 2);
	}
	
	private int getF3Spd()
	{
		return ByteToInteger(EnclosureInfoExt, 52, 2);
	}
	
	private int getF4Spd()
	{
		return ByteToInteger(EnclosureInfoExt, 54, 2);
	}
	
	/**
	 * Fan n is read from offset 48 + (n - 1) * 2, so fan 3 covers bytes 52 and 53; any other id
	 * returns 0, which looks the same as a fan reading 0.
	 */
	public int getFanSpeed(int id)//1~4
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
	
	private int getT1B()
	{
		return ((int)EnclosureInfoExt[64]) & 0x00FF;
	}
	
	private int getT2B()
	{
		return ((int)EnclosureInfoExt[65]) & 0x00FF;
	}
	
	private int getT3B()
	{
		return ((int)EnclosureInfoExt[66]) & 0x00FF;
	}
	
	private int getT4B()
	{
		return ((int)EnclosureInfoExt[67]) & 0x00FF;
	} 
	
	private int getT5B()
	{
		return ((int)EnclosureInfoExt[68]) & 0x00FF;
	}
	
	private int getT6B()
	{
		return ((int)EnclosureInfoExt[69]) & 0x00FF;
	}
	
	private int getT7B()
	{
		return ((int)EnclosureInfoExt[70]) & 0x00FF;
	}
	
	private int getT8B()
	{
		return ((int)EnclosureInfoExt[71]) & 0x00FF;
	}
	
	/**
	 * Sensor n is the byte at offset 63 + n, so sensor 8 is byte 71; ids outside 1 to 8 return 0.
	 */
	public int getBackPlaneTemp(int id)//1~8
	{
		int r = 0;
		switch(id)
		{
			case 1:
				r = getT1B();
				break;
			case 2:
				r = getT2B();
				break;
			case 3:
				r = getT3B();
				break;
			case 4:
				r = getT4B();
				break;
			case 5:
				r = getT5B();
				break;
			case 6:
				r = getT6B();
				break;
			case 7:
				r = getT7B();
				break;
			case 8:
				r = getT8B();
				break;
			default:
				break;
		}
		return r;
	}
	
	public int getControllerTemp()
	{
		return ((int)EnclosureInfoExt[72]) & 0x00FF;
	}
	
	private int getP1S()
	{
		return ((int)EnclosureInfoExt[96]) & 0x00FF;
	}
	
	private int getP2S()
	{
		return ((int)EnclosureInfoExt[97]) & 0x00FF;
	}
	
	/**
	 * Power Supply Status.
	 */
	public int getPowerStatus(int id)//1 or 2
	{
		// Id 1 reads byte 96 and id 2 reads byte 97; r stays 0 for any other id.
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
}
