/*
 * Decodes a 512-byte LUN map page into per-LUN values. Only the first 256 bytes are read, as 64
 * consecutive 4-byte fields. A caller loads the raw page with setLUNMapInfo, then asks
 * getLUNMapInfo for one LUN index from 0 to 63. That call picks the matching private getter and
 * wraps its integer in a new LUNMapInfo object. Each getter converts its slice with ByteToInteger,
 * inherited from UnitConvert, so byte order is whatever that helper uses. All getters share the
 * one buffer, and setting a new page replaces the reference rather than copying the bytes.
 */
package velrifen.InBandAPI;

public class LUNMapInfoPage extends UnitConvert{
	/**
	 * Starts as a zeroed 512-byte array owned by this object; after setLUNMapInfo it is the
	 * caller's array itself, so later changes the caller makes to that array show up in every
	 * getter.
	 */
	private byte[] LUNMapInfo = new byte[512];
	
	/**
	 * Zeroes indexes 0 to 511 of whatever array is currently held, so a held array shorter than
	 * 512 bytes makes this throw ArrayIndexOutOfBoundsException, and an array passed in by an
	 * earlier set call is zeroed in place.
	 */
	public void clear()
	{
		for(int i = 0; i < 512; i++)
			LUNMapInfo[i] = 0;
	}
	
	/**
	 * The field for LUN n sits at offset n * 4 and is four bytes long; LUN 0 covers bytes 0 to 3.
	 */
	private int getLUN0Map()
	{
		return ByteToInteger(LUNMapInfo, 0, 4);
	}
	
	private int getLUN1Map()
	{
		return ByteToInteger(LUNMapInfo, 4, 4);
	}
	
	private int getLUN2Map()
	{
		return ByteToInteger(LUNMapInfo, 8, 4);
	}

	private int getLUN3Map()
	{
		return ByteToInteger(LUNMapInfo, 12, 4);
	}
	
	private int getLUN4Map()
	{
		return ByteToInteger(LUNMapInfo, 16, 4);
	}

	private int getLUN5Map()
	{
		return ByteToInteger(LUNMapInfo, 20, 4);
	}
	
	private int getLUN6Map()
	{
		return ByteToInteger(LUNMapInfo, 24, 4);
	}

	private int getLUN7Map()
	{
		return ByteToInteger(LUNMapInfo, 28, 4);
	}
	
	private int getLUN8Map()
	{
		return ByteToInteger(LUNMapInfo, 32, 4);
	}
	
	private int getLUN9Map()
	{
		return ByteToInteger(LUNMapInfo, 36, 4);
	}

	private int getLUN10Map()
	{
		return ByteToInteger(LUNMapInfo, 40, 4);
	}

	private int getLUN11Map()
	{
		return ByteToInteger(LUNMapInfo, 44, 4);
	}
	
	private int getLUN12Map()
	{
		return ByteToInteger(LUNMapInfo, 48, 4);
	}

	private int getLUN13Map()
	{
		return ByteToInteger(LUNMapInfo, 52, 4);
	}
	
	private int getLUN14Map()
	{
		return ByteToInteger(LUNMapInfo, 56, 4);
	}

	private int getLUN15Map()
	{
		return ByteToInteger(LUNMapInfo, 60, 4);
	}
	
	private int getLUN16Map()
	{
		return ByteToInteger(LUNMapInfo, 64, 4);
	}
	
	private int getLUN17Map()
	{
		return ByteToInteger(LUNMapInfo, 68, 4);
	}
	
	private int getLUN18Map()
	{
		return ByteToInteger(LUNMapInfo, 72, 4);
	}
	
	private int getLUN19Map()
	{
		return ByteToInteger(LUNMapInfo, 76, 4);
	}
	
	private int getLUN20Map()
	{
		return ByteToInteger(LUNMapInfo, 80, 4);
	}

	private int getLUN21Map()
	{
		return ByteToInteger(LUNMapInfo, 84, 4);
	}

	private int getLUN22Map()
	{
		return ByteToInteger(LUNMapInfo, 88, 4);
	}
	
	private int getLUN23Map()
	{
		return ByteToInteger(LUNMapInfo, 92, 4);
	}
	
	private int getLUN24Map()
	{
		return ByteToInteger(LUNMapInfo, 96, 4);
	}

	private int getLUN25Map()
	{
		return ByteToInteger(LUNMapInfo, 100, 4);
	}

	private int getLUN26Map()
	{
		return ByteToInteger(LUNMapInfo, 104, 4);
	}

	private int getLUN27Map()
	{
		return ByteToInteger(LUNMapInfo, 108, 4);
	}
	
	private int getLUN28Map()
	{
		return ByteToInteger(LUNMapInfo, 112, 4);
	}
	
	private int getLUN29Map()
	{
		return ByteToInteger(LUNMapInfo, 116, 4);
	}
	
	private int getLUN30Map()
	{
		return ByteToInteger(LUNMapInfo, 120, 4);
	}
	
	/**
	 * LUN 31 ends at byte 127, so halfway through the 64 fields only the first 128 bytes of the
	 * page have been used.
	 */
	private int getLUN31Map()
	{
		return ByteToInteger(LUNMapInfo, 124, 4);
	}
	
	private int getLUN32Map()
	{
		return ByteToInteger(LUNMapInfo, 128, 4);
	}
	
	private int getLUN33Map()
	{
		return ByteToInteger(LUNMapInfo, 132, 4);
	}

	private int getLUN34Map()
	{
		return ByteToInteger(LUNMapInfo, 136, 4);
	}
	
	private int getLUN35Map()
	{
		return ByteToInteger(LUNMapInfo, 140, 4);
	}
	
	private int getLUN36Map()
	{
		return ByteToInteger(LUNMapInfo, 144, 4);
	}
	
	private int getLUN37Map()
	{
		return ByteToInteger(LUNMapInfo, 148, 4);
	}
	
	private int getLUN38Map()
	{
		return ByteToInteger(LUNMapInfo, 152, 4);
	}
	
	private int getLUN39Map()
	{
		return ByteToInteger(LUNMapInfo, 156, 4);
	}
	
	private int getLUN40Map()
	{
		return ByteToInteger(LUNMapInfo, 160, 4);
	}
	
	private int getLUN41Map()
	{
		return ByteToInteger(LUNMapInfo, 164, 4);
	}
	
	private int getLUN42Map()
	{
		return ByteToInteger(LUNMapInfo, 168, 4);
	}
	
	private int getLUN43Map()
	{
		return ByteToInteger(LUNMapInfo, 172, 4);
	}

	private int getLUN44Map()
	{
		return ByteToInteger(LUNMapInfo, 176, 4);
	}
	
	private int getLUN45Map()
	{
		return ByteToInteger(LUNMapInfo, 180, 4);
	}
	
	private int getLUN46Map()
	{
		return ByteToInteger(LUNMapInfo, 184, 4);
	}
	
	private int getLUN47Map()
	{
		return ByteToInteger(LUNMapInfo, 188, 4);
	}
	
	private int getLUN48Map()
	{
		return ByteToInteger(LUNMapInfo, 192, 4);
	}
	
	private int getLUN49Map()
	{
		return ByteToInteger(LUNMapInfo, 196, 4);
	}

	private int getLUN50Map()
	{
		return ByteToInteger(LUNMapInfo, 200, 4);
	}
	
	private int getLUN51Map()
	{
		return ByteToInteger(LUNMapInfo, 204, 4);
	}
	
	private int getLUN52Map()
	{
		return ByteToInteger(LUNMapInfo, 208, 4);
	}
	
	private int getLUN53Map()
	{
		return ByteToInteger(LUNMapInfo, 212, 4);
	}
	
	private int getLUN54Map()
	{
		return ByteToInteger(LUNMapInfo, 216, 4);
	}
	
	private int getLUN55Map()
	{
		return ByteToInteger(LUNMapInfo, 220, 4);
	}
	
	private int getLUN56Map()
	{
		return ByteToInteger(LUNMapInfo, 224, 4);
	}
	
	private int getLUN57Map()
	{
		return ByteToInteger(LUNMapInfo, 228, 4);
	}
	
	private int getLUN58Map()
	{
		return ByteToInteger(LUNMapInfo, 232, 4);
	}
	
	private int getLUN59Map()
	{
		return ByteToInteger(LUNMapInfo, 236, 4);
	}
	
	private int getLUN60Map()
	{
		return ByteToInteger(LUNMapInfo, 240, 4);
	}
	
	private int getLUN61Map()
	{
		return ByteToInteger(LUNMapInfo, 244, 4);
	}
	
	private int getLUN62Map()
	{
		return ByteToInteger(LUNMapInfo, 248, 4);
	}

	/**
	 * The last field, LUN 63, covers bytes 252 to 255; bytes 256 to 511 of the page are never read
	 * by this class.
	 */
	private int getLUN63Map()
	{
		return ByteToInteger(LUNMapInfo, 252, 4);
	}
	
	/**
	 * The array needs at least 256 bytes for every getter to succeed, and at least 512 for a later
	 * clear() call not to throw.
	 */
	public void setLUNMapInfo(byte[] b)
	{
		// Runs against the previous buffer before it is replaced, so it zeroes that old array, not
		// b.
		clear();
		// Stores the reference, not a copy; b is not checked, and a null b makes the next getter
		// or clear() call fail with NullPointerException.
		LUNMapInfo = b;
	}
	
	/**
	 * Java already zero-fills the freshly allocated array, so every LUN reads 0 on a new page
	 * until a page is set.
	 */
	public LUNMapInfoPage()
	{
		clear();
	}
	
	/**
	 * Maps index n to the 4-byte field at offset n * 4; for example index 5 calls getLUN5Map,
	 * which reads bytes 20 to 23, and that integer is passed to setLUNInfo.
	 */
	public LUNMapInfo getLUNMapInfo(int index)
	{
		// A new object is made on every call, so results share no state with each other or with
		// this page.
		LUNMapInfo info = new LUNMapInfo();
		switch(index)
		{
			case 0:
				info.setLUNInfo(getLUN0Map());
				break;
			case 1:
				info.setLUNInfo(getLUN1Map());
				break;
			case 2:
				info.setLUNInfo(getLUN2Map());
				break;
			case 3:
				info.setLUNInfo(getLUN3Map());
				break;
			case 4:
				info.setLUNInfo(getLUN4Map());
				break;
			case 5:
				info.setLUNInfo(getLUN5Map());
				break;
			case 6:
				info.setLUNInfo(getLUN6Map());
				break;
			case 7:
				info.setLUNInfo(getLUN7Map());
				break;
			case 8:
				info.setLUNInfo(getLUN8Map());
				break;
			case 9:
				info.setLUNInfo(getLUN9Map());
				break;
			case 10:
				info.setLUNInfo(getLUN10Map());
				break;
			case 11:
				info.setLUNInfo(getLUN11Map());
				break;
			case 12:
				info.setLUNInfo(getLUN12Map());
				break;
			case 13:
				info.setLUNInfo(getLUN13Map());
				break;
			case 14:
				info.setLUNInfo(getLUN14Map());
				break;
			case 15:
				info.setLUNInfo(getLUN15Map());
				break;
			case 16:
				info.setLUNInfo(getLUN16Map());
				break;
			case 17:
				info.setLUNInfo(getLUN17Map());
				break;
			case 18:
				info.setLUNInfo(getLUN18Map());
				break;
			case 19:
				info.setLUNInfo(getLUN19Map());
				break;
			case 20:
				info.setLUNInfo(getLUN20Map());
				break;
			case 21:
				info.setLUNInfo(getLUN21Map());
				break;
			case 22:
				info.setLUNInfo(getLUN22Map());
				break;
			case 23:
				info.setLUNInfo(getLUN23Map());
				break;
			case 24:
				info.setLUNInfo(getLUN24Map());
				break;
			case 25:
				info.setLUNInfo(getLUN25Map());
				break;
			case 26:
				info.setLUNInfo(getLUN26Map());
				break;
			case 27:
				info.setLUNInfo(getLUN27Map());
				break;
			case 28:
				info.setLUNInfo(getLUN28Map());
				break;
			case 29:
				info.setLUNInfo(getLUN29Map());
				break;
			case 30:
				info.setLUNInfo(getLUN30Map());
				break;
			case 31:
				info.setLUNInfo(getLUN31Map());
				break;
			case 32:
				info.setLUNInfo(getLUN32Map());
				break;
			case 33:
				info.setLUNInfo(getLUN33Map());
				break;
			case 34:
				info.setLUNInfo(getLUN34Map());
				break;
			case 35:
				info.setLUNInfo(getLUN35Map());
				break;
			case 36:
				info.setLUNInfo(getLUN36Map());
				break;
			case 37:
				info.setLUNInfo(getLUN37Map());
				break;
			case 38:
				info.setLUNInfo(getLUN38Map());
				break;
			case 39:
				info.setLUNInfo(getLUN39Map());
				break;
			case 40:
				info.setLUNInfo(getLUN40Map());
				break;
			case 41:
				info.setLUNInfo(getLUN41Map());
				break;
			case 42:
				info.setLUNInfo(getLUN42Map());
				break;
			case 43:
				info.setLUNInfo(getLUN43Map());
				break;
			case 44:
				info.setLUNInfo(getLUN44Map());
				break;
			case 45:
				info.setLUNInfo(getLUN45Map());
				break;
			case 46:
				info.setLUNInfo(getLUN46Map());
				break;
			case 47:
				info.setLUNInfo(getLUN47Map());
				break;
			case 48:
				info.setLUNInfo(getLUN48Map());
				break;
			case 49:
				info.setLUNInfo(getLUN49Map());
				break;
			case 50:
				info.setLUNInfo(getLUN50Map());
				break;
			case 51:
				info.setLUNInfo(getLUN51Map());
				break;
			case 52:
				info.setLUNInfo(getLUN52Map());
				break;
			case 53:
				info.setLUNInfo(getLUN53Map());
				break;
			case 54:
				info.setLUNInfo(getLUN54Map());
				break;
			case 55:
				info.setLUNInfo(getLUN55Map());
				break;
			case 56:
				info.setLUNInfo(getLUN56Map());
				break;
			case 57:
				info.setLUNInfo(getLUN57Map());
				break;
			case 58:
				info.setLUNInfo(getLUN58Map());
				break;
			case 59:
				info.setLUNInfo(getLUN59Map());
				break;
			case 60:
				info.setLUNInfo(getLUN60Map());
				break;
			case 61:
				info.setLUNInfo(getLUN61Map());
				break;
			case 62:
				info.setLUNInfo(getLUN62Map());
				break;
			case 63:
				info.setLUNInfo(getLUN63Map());
				break;
			// Negative indexes and indexes above 63 only print a message to standard error; no
			// exception is thrown.
			default:
				System.err.println("LUN Map No." + index + " Error.");
		}
		// For an out-of-range index setLUNInfo is never called, so the object holds whatever the
		// LUNMapInfo constructor leaves and cannot be told apart from a valid lookup by the return
		// value alone.
		return info;
	}
}
