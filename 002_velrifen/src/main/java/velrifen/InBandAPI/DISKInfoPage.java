/*
 * Decodes per-slot disk information for 24 slots from three 512-byte buffers, each split into
 * eight 64-byte records, so zero-based slot n lives in buffer n / 8 at offset (n % 8) * 64.
 * Callers fill the buffers through the three setters, then query by zero-based slot with the
 * public getters, which dispatch through a switch to one private fixed-offset reader per slot.
 * Within a record the code reads the VID text at offset 0 (40 bytes), a unit code at 44, a state
 * bit field at 45, firmware text at 48 (8 bytes) and a 4-byte volume at 58 decoded by the
 * inherited ByteToInteger. State bytes are unpacked into a new DiskStateType holding online,
 * RAID/JBOD, transition, cache and broken flags. Reads use whatever arrays are installed at call
 * time, so the setters must run before the getters to see fresh data.
 */
package velrifen.InBandAPI;

/**
 * Inherits ByteToInteger from UnitConvert, which the volume readers use to turn four record bytes
 * into a number.
 */
public class DISKInfoPage
	  extends UnitConvert
{
	// Each buffer holds eight 64-byte disk records
	private byte[] DISKInfo1 = new byte[512];
	private byte[] DISKInfo2 = new byte[512];
	private byte[] DISKInfo3 = new byte[512];
	
	/**
	 * New Java arrays already hold zeros, so this call changes nothing on construction; an
	 * all-zero page decodes to empty VID and firmware text, an empty unit and an off-line state.
	 */
	public DISKInfoPage()
	{
		Clear();
	}

	/**
	 * Zeroes all 512 bytes of each current buffer; if a setter has installed a caller's array,
	 * that caller's array is zeroed too because the field holds the same reference, and a buffer
	 * shorter than 512 bytes makes this loop throw ArrayIndexOutOfBoundsException.
	 */
	public void Clear()
	{
		for (int i = 0; i < 512; i++)
		{
			DISKInfo1[i] = 0x00;
			DISKInfo2[i] = 0x00;
			DISKInfo3[i] = 0x00;
		}
	}

	/**
	 * Stores the given array by reference with no length or null check; the readers assume at
	 * least 510 bytes (the last volume field ends at byte 509), so a shorter array fails only when
	 * a high slot is read, while a null one fails on any read.
	 */
	public void setDISKInfo1(byte[] buffer)
	{
		DISKInfo1 = buffer;
	}
	public void setDISKInfo2(byte[] buffer)
	{
		DISKInfo2 = buffer;
	}
	public void setDISKInfo3(byte[] buffer)
	{
		DISKInfo3 = buffer;
	}

	/**
	 * VID text is the first 40 bytes of a record, here record 0 of DISKInfo1; the bytes are
	 * decoded with the platform default charset, and padding is removed later by trim in
	 * getSlotVID.
	 */
	private String getSlot1VID()
	{
		return new String(DISKInfo1, 0, 40);
	}

	private String getSlot2VID()
	{
		return new String(DISKInfo1, 64, 40);
	}

	private String getSlot3VID()
	{
		return new String(DISKInfo1, 128, 40);
	}

	private String getSlot4VID()
	{
		return new String(DISKInfo1, 192, 40);
	}

	private String getSlot5VID()
	{
		return new String(DISKInfo1, 256, 40);
	}

	private String getSlot6VID()
	{
		return new String(DISKInfo1, 320, 40);
	}

	private String getSlot7VID()
	{
		return new String(DISKInfo1, 384, 40);
	}

	private String getSlot8VID()
	{
		return new String(DISKInfo1, 448, 40);
	}

	/**
	 * From slot 9 on the readers move to DISKInfo2 and restart at offset 0; for example
	 * getSlot10VID reads bytes 64 to 103 of DISKInfo2.
	 */
	private String getSlot9VID()
	{
		return new String(DISKInfo2, 0, 40);
	}

	private String getSlot10VID()
	{
		return new String(DISKInfo2, 64, 40);
	}

	private String getSlot11VID()
	{
		return new String(DISKInfo2, 128, 40);
	}

	private String getSlot12VID()
	{
		return new String(DISKInfo2, 192, 40);
	}

	private String getSlot13VID()
	{
		return new String(DISKInfo2, 256, 40);
	}

	private String getSlot14VID()
	{
		return new String(DISKInfo2, 320, 40);
	}

	private String getSlot15VID()
	{
		return new String(DISKInfo2, 384, 40);
	}

	private String getSlot16VID()
	{
		return new String(DISKInfo2, 448, 40);
	}

	/**
	 * Slots 17 to 24 use DISKInfo3 with the same eight record offsets, 0 through 448 in steps of
	 * 64.
	 */
	private String getSlot17VID()
	{
		return new String(DISKInfo3, 0, 40);
	}

	private String getSlot18VID()
	{
		return new String(DISKInfo3, 64, 40);
	}

	private String getSlot19VID()
	{
		return new String(DISKInfo3, 128, 40);
	}

	private String getSlot20VID()
	{
		return new String(DISKInfo3, 192, 40);
	}

	private String getSlot21VID()
	{
		return new String(DISKInfo3, 256, 40);
	}

	private String getSlot22VID()
	{
		return new String(DISKInfo3, 320, 40);
	}

	private String getSlot23VID()
	{
		return new String(DISKInfo3, 384, 40);
	}

	private String getSlot24VID()
	{
		return new String(DISKInfo3, 448, 40);
	}

	/**
	 * Firmware text sits 48 bytes into each record and is 8 bytes long, so slot 1 covers bytes 48
	 * to 55 and slot 8 covers 496 to 503.
	 */
	private String getSlot1FwVersion()
	{
		return new String(DISKInfo1, 48, 8);
	}

	private String getSlot2FwVersion()
	{
		return new String(DISKInfo1, 112, 8);
	}

	private String getSlot3FwVersion()
	{
		return new String(DISKInfo1, 176, 8);
	}

	private String getSlot4FwVersion()
	{
		return new String(DISKInfo1, 240, 8);
	}

	private String getSlot5FwVersion()
	{
		return new String(DISKInfo1, 304, 8);
	}

	private String getSlot6FwVersion()
	{
		return new String(DISKInfo1, 368, 8);
	}

	private String getSlot7FwVersion()
	{
		return new String(DISKInfo1, 432, 8);
	}

	private String getSlot8FwVersion()
	{
		return new String(DISKInfo1, 496, 8);
	}

	private String getSlot9FwVersion()
	{
		return new String(DISKInfo2, 48, 8);
	}

	private String getSlot10FwVersion()
	{
		return new String(DISKInfo2, 112, 8);
	}

	private String getSlot11FwVersion()
	{
		return new String(DISKInfo2, 176, 8);
	}

	private String getSlot12FwVersion()
	{
		return new String(DISKInfo2, 240, 8);
	}

	private String getSlot13FwVersion()
	{
		return new String(DISKInfo2, 304, 8);
	}

	private String getSlot14FwVersion()
	{
		return new String(DISKInfo2, 368, 8);
	}

	private String getSlot15FwVersion()
	{
		return new String(DISKInfo2, 432, 8);
	}

	private String getSlot16FwVersion()
	{
		return new String(DISKInfo2, 496, 8);
	}

	private String getSlot17FwVersion()
	{
		return new String(DISKInfo3, 48, 8);
	}

	private String getSlot18FwVersion()
	{
		return new String(DISKInfo3, 112, 8);
	}

	private String getSlot19FwVersion()
	{
		return new String(DISKInfo3, 176, 8);
	}

	private String getSlot20FwVersion()
	{
		return new String(DISKInfo3, 240, 8);
	}

	private String getSlot21FwVersion()
	{
		return new String(DISKInfo3, 304, 8);
	}

	private String getSlot22FwVersion()
	{
		return new String(DISKInfo3, 368, 8);
	}

	private String getSlot23FwVersion()
	{
		return new String(DISKInfo3, 432, 8);
	}

	private String getSlot24FwVersion()
	{
		return new String(DISKInfo3, 496, 8);
	}

	/**
	 * State is the single byte at record offset 45; the cast sign-extends, so a byte 0x81 gives
	 * -127, but the low six bits that setDiskState tests stay the same.
	 */
	private int getDisk1State()
	{
		return (int)DISKInfo1[45];
	}

	private int getDisk2State()
	{
		return (int)DISKInfo1[109];
	}

	private int getDisk3State()
	{
		return (int)DISKInfo1[173];
	}

	private int getDisk4State()
	{
		return (int)DISKInfo1[237];
	}

	private int getDisk5State()
	{
		return (int)DISKInfo1[301];
	}

	private int getDisk6State()
	{
		return (int)DISKInfo1[365];
	}

	private int getDisk7State()
	{
		return (int)DISKInfo1[429];
	}

	private int getDisk8State()
	{
		return (int)DISKInfo1[493];
	}

	private int getDisk9State()
	{
		return (int)DISKInfo2[45];
	}

	private int getDisk10State()
	{
		return (int)DISKInfo2[109];
	}

	private int getDisk11State()
	{
		return (int)DISKInfo2[173];
	}

	private int getDisk12State()
	{
		return (int)DISKInfo2[237];
	}

	private int getDisk13State()
	{
		return (int)DISKInfo2[301];
	}

	private int getDisk14State()
	{
		return (int)DISKInfo2[365];
	}

	private int getDisk15State()
	{
		return (int)DISKInfo2[429];
	}

	private int getDisk16State()
	{
		return (int)DISKInfo2[493];
	}

	private int getDisk17State()
	{
		return (int)DISKInfo3[45];
	}

	private int getDisk18State()
	{
		return (int)DISKInfo3[109];
	}

	private int getDisk19State()
	{
		return (int)DISKInfo3[173];
	}

	private int getDisk20State()
	{
		return (int)DISKInfo3[237];
	}

	private int getDisk21State()
	{
		return (int)DISKInfo3[301];
	}

	private int getDisk22State()
	{
		return (int)DISKInfo3[365];
	}

	private int getDisk23State()
	{
		return (int)DISKInfo3[429];
	}

	private int getDisk24State()
	{
		return (int)DISKInfo3[493];
	}

	/**
	 * The unit code is the byte at record offset 44, just before the state byte; getDiskVolumeUnit
	 * turns it into text.
	 */
	private int getDisk1VolumeUnit()
	{
		return (int)DISKInfo1[44];
	}

	private int getDisk2VolumeUnit()
	{
		return (int)DISKInfo1[108];
	}

	private int getDisk3VolumeUnit()
	{
		return (int)DISKInfo1[172];
	}

	private int getDisk4VolumeUnit()
	{
		return (int)DISKInfo1[236];
	}

	private int getDisk5VolumeUnit()
	{
		return (int)DISKInfo1[300];
	}

	private int getDisk6VolumeUnit()
	{
		return (int)DISKInfo1[364];
	}

	private int getDisk7VolumeUnit()
	{
		return (int)DISKInfo1[428];
	}

	private int getDisk8VolumeUnit()
	{
		return (int)DISKInfo1[492];
	}

	private int getDisk9VolumeUnit()
	{
		return (int)DISKInfo2[44];
	}

	private int getDisk10VolumeUnit()
	{
		return (int)DISKInfo2[108];
	}

	private int getDisk11VolumeUnit()
	{
		return (int)DISKInfo2[172];
	}

	private int getDisk12VolumeUnit()
	{
		return (int)DISKInfo2[236];
	}

	private int getDisk13VolumeUnit()
	{
		return (int)DISKInfo2[300];
	}

	private int getDisk14VolumeUnit()
	{
		return (int)DISKInfo2[364];
	}

	private int getDisk15VolumeUnit()
	{
		return (int)DISKInfo2[428];
	}

	private int getDisk16VolumeUnit()
	{
		return (int)DISKInfo2[492];
	}

	private int getDisk17VolumeUnit()
	{
		return (int)DISKInfo3[44];
	}

	private int getDisk18VolumeUnit()
	{
		return (int)DISKInfo3[108];
	}

	private int getDisk19VolumeUnit()
	{
		return (int)DISKInfo3[172];
	}

	private int getDisk20VolumeUnit()
	{
		return (int)DISKInfo3[236];
	}

	private int getDisk21VolumeUnit()
	{
		return (int)DISKInfo3[300];
	}

	private int getDisk22VolumeUnit()
	{
		return (int)DISKInfo3[364];
	}

	private int getDisk23VolumeUnit()
	{
		return (int)DISKInfo3[428];
	}

	private int getDisk24VolumeUnit()
	{
		return (int)DISKInfo3[492];
	}

	/**
	 * Volume is the four bytes at record offsets 58 to 61 handed to ByteToInteger, whose byte
	 * order comes from UnitConvert; the cast narrows its result to int.
	 */
	private int getDisk1Volume()
	{
		return (int)ByteToInteger(DISKInfo1, 58, 4);
	}

	private int getDisk2Volume()
	{
		return (int)ByteToInteger(DISKInfo1, 122, 4);
	}

	private int getDisk3Volume()
	{
		return (int)ByteToInteger(DISKInfo1, 186, 4);
	}

	private int getDisk4Volume()
	{
		return (int)ByteToInteger(DISKInfo1, 250, 4);
	}

	private int getDisk5Volume()
	{
		return (int)ByteToInteger(DISKInfo1, 314, 4);
	}

	private int getDisk6Volume()
	{
		return (int)ByteToInteger(DISKInfo1, 378, 4);
	}

	private int getDisk7Volume()
	{
		return (int)ByteToInteger(DISKInfo1, 442, 4);
	}

	private int getDisk8Volume()
	{
		return (int)ByteToInteger(DISKInfo1, 506, 4);
	}

	private int getDisk9Volume()
	{
		return (int)ByteToInteger(DISKInfo2, 58, 4);
	}

	private int getDisk10Volume()
	{
		return (int)ByteToInteger(DISKInfo2, 122, 4);
	}

	private int getDisk11Volume()
	{
		return (int)ByteToInteger(DISKInfo2, 186, 4);
	}

	private int getDisk12Volume()
	{
		return (int)ByteToInteger(DISKInfo2, 250, 4);
	}

	private int getDisk13Volume()
	{
		return (int)ByteToInteger(DISKInfo2, 314, 4);
	}

	private int getDisk14Volume()
	{
		return (int)ByteToInteger(DISKInfo2, 378, 4);
	}

	private int getDisk15Volume()
	{
		return (int)ByteToInteger(DISKInfo2, 442, 4);
	}

	private int getDisk16Volume()
	{
		return (int)ByteToInteger(DISKInfo2, 506, 4);
	}

	private int getDisk17Volume()
	{
		return (int)ByteToInteger(DISKInfo3, 58, 4);
	}

	private int getDisk18Volume()
	{
		return (int)ByteToInteger(DISKInfo3, 122, 4);
	}

	private int getDisk19Volume()
	{
		return (int)ByteToInteger(DISKInfo3, 186, 4);
	}

	private int getDisk20Volume()
	{
		return (int)ByteToInteger(DISKInfo3, 250, 4);
	}

	private int getDisk21Volume()
	{
		return (int)ByteToInteger(DISKInfo3, 314, 4);
	}

	private int getDisk22Volume()
	{
		return (int)ByteToInteger(DISKInfo3, 378, 4);
	}

	private int getDisk23Volume()
	{
		return (int)ByteToInteger(DISKInfo3, 442, 4);
	}

	private int getDisk24Volume()
	{
		return (int)ByteToInteger(DISKInfo3, 506, 4);
	}

	/**
	 * Holds the flags decoded from one state byte; as an inner class each instance belongs to a
	 * DISKInfoPage, and every flag is a public field that callers may read directly or through its
	 * accessor.
	 */
	public class DiskStateType
	{
		public class OnlineState 
		{
			public boolean isOnline = false;
			public boolean isOnline()
			{
					return isOnline;
			}

			public String toString()
			{
				String jState;
				if (isOnline==false)
				{
					jState="Off-line";
				}
				else
				{
					jState="On-line";
				}
				return jState;				
			}
		}
		
		/**
		 * When both flags are true toString reports RAID, and it returns an empty string when
		 * neither is set; setDiskState on a fresh object never sets both.
		 */
		public class DiskType 
		{
			public boolean isRAID = false;					// RAID操作が可能かの判断
			public boolean isJBOD = false;					// JBOD操作が可能かの判断
			public boolean isJBOD()
			{
					return isJBOD;
			}
			public boolean isRAID()
			{
					return isRAID;
			}

			public String toString()
			{
				String jDiskType;
				if (isRAID==true)
				{
					jDiskType="RAID";
				}
				else if (isJBOD==true)
				{
					jDiskType="JBOD";
				}
				else
				{
					jDiskType="";
				}
				return jDiskType;				
			}
		}

		/**
		 * Both nested objects are created together with the DiskStateType, so they are never null
		 * when setDiskState writes into them.
		 */
		public OnlineState onlineState = new OnlineState();
		public DiskType diskType = new DiskType();			// ディスクの状態

		public boolean isTransitionMode = false;             // RAID遷移モード
		public boolean isTransitionMode()
		{
						return isTransitionMode;
		}
		public boolean isCache = false;              		 // キャッシュモード
		public boolean isCache()
		{
						return isCache;
		}
		public boolean isBroken = false;						  // 故障しているのかの判断
		public boolean isBroken(){
						return isBroken;
		}


		/**
		 * Bit 0 gates every flag except cache; for an online disk bit 1 (RAID) is checked first,
		 * then bit 4 (broken), then bit 5 (JBOD), and only the first match takes effect, while bit
		 * 2 counts only together with bit 1. Flags are only set to true here, apart from the two
		 * explicit resets, so a correct result needs a fresh object such as the one
		 * getDiskState(int) builds.
		 */
		public void setDiskState(int disk_state)
		{
			// For 0x0B (binary 1011): online, RAID, bit 2 clear so no transition, bit 3 set so
			// cache; for 0x31: online, bit 1 clear, bit 4 set so broken, and bit 5 is never
			// reached, so JBOD stays false.
			if ((disk_state & 0x01) == 0x01)
			{	// ディスクは「オンライン」
				onlineState.isOnline = true;
				if (((disk_state >> 1) & 0x01) == 0x01)
				{	// ディスクは「RAID」に参加済み
					diskType.isRAID = true;
					if (((disk_state >> 2) & 0x01) == 0x01)
					{	// ディスクは「ＲＡＩＤモード遷移中」
						this.isTransitionMode = true;
					}
				}
				else if (((disk_state >> 4) & 0x01) ==0x01)
				{	// ディスクが故障
					this.isBroken = true;
					
				}
				else if (((disk_state >> 5) & 0x01) ==0x01)
				{	// ディスクはJBOD対応
					diskType.isJBOD = true;
				}
				else
					diskType.isJBOD = diskType.isRAID = false;
			}
			else
				onlineState.isOnline = false;

			// Tested outside the online branch, so a state of 0x08 yields an off-line disk that
			// still reports cache mode.
			if (((disk_state >> 3) & 0x01) == 0x01 )
			{	// ディスクは「キャッシュモード」
				this.isCache = true; 
			}
		}

		/**
		 * Returns this same object, not a copy, so changes made through the result show in the
		 * original.
		 */
		public DiskStateType getDiskState() { return this; }
	}

	/**
	 * Maps zero-based slot 0 to 23 onto getSlot1VID to getSlot24VID; any other value matches no
	 * case and yields an empty string.
	 */
	public String getSlotVID(int slot)
	{
		String slotVID = "";

		switch (slot)
		{
			case 0:
				slotVID = getSlot1VID();
				break;
			case 1:
				slotVID = getSlot2VID();
				break;
			case 2:
				slotVID = getSlot3VID();
				break;
			case 3:
				slotVID = getSlot4VID();
				break;
			case 4:
				slotVID = getSlot5VID();
				break;
			case 5:
				slotVID = getSlot6VID();
				break;
			case 6:
				slotVID = getSlot7VID();
				break;
			case 7:
				slotVID = getSlot8VID();
				break;
			case 8:
				slotVID = getSlot9VID();
				break;
			case 9:
				slotVID = getSlot10VID();
				break;
			case 10:
				slotVID = getSlot11VID();
				break;
			case 11:
				slotVID = getSlot12VID();
				break;
			case 12:
				slotVID = getSlot13VID();
				break;
			case 13:
				slotVID = getSlot14VID();
				break;
			case 14:
				slotVID = getSlot15VID();
				break;
			case 15:
				slotVID = getSlot16VID();
				break;
			case 16:
				slotVID = getSlot17VID();
				break;
			case 17:
				slotVID = getSlot18VID();
				break;
			case 18:
				slotVID = getSlot19VID();
				break;
			case 19:
				slotVID = getSlot20VID();
				break;
			case 20:
				slotVID = getSlot21VID();
				break;
			case 21:
				slotVID = getSlot22VID();
				break;
			case 22:
				slotVID = getSlot23VID();
				break;
			case 23:
				slotVID = getSlot24VID();
				break;
		}

		// trim strips leading and trailing characters up to and including space, which covers both
		// blank and zero-byte padding, so a cleared record gives an empty string.
		return slotVID.trim();
	}

	/**
	 * Uses the same slot mapping as getSlotVID and returns an empty string for slots outside 0 to
	 * 23.
	 */
	public String getSlotFwVersion(int slot)
	{
		String FwVersion = "";

		switch (slot)
		{
			case 0:
				FwVersion = getSlot1FwVersion();
				break;
			case 1:
				FwVersion = getSlot2FwVersion();
				break;
			case 2:
				FwVersion = getSlot3FwVersion();
				break;
			case 3:
				FwVersion = getSlot4FwVersion();
				break;
			case 4:
				FwVersion = getSlot5FwVersion();
				break;
			case 5:
				FwVersion = getSlot6FwVersion();
				break;
			case 6:
				FwVersion = getSlot7FwVersion();
				break;
			case 7:
				FwVersion = getSlot8FwVersion();
				break;
			case 8:
				FwVersion = getSlot9FwVersion();
				break;
			case 9:
				FwVersion = getSlot10FwVersion();
				break;
			case 10:
				FwVersion = getSlot11FwVersion();
				break;
			case 11:
				FwVersion = getSlot12FwVersion();
				break;
			case 12:
				FwVersion = getSlot13FwVersion();
				break;
			case 13:
				FwVersion = getSlot14FwVersion();
				break;
			case 14:
				FwVersion = getSlot15FwVersion();
				break;
			case 15:
				FwVersion = getSlot16FwVersion();
				break;
			case 16:
				FwVersion = getSlot17FwVersion();
				break;
			case 17:
				FwVersion = getSlot18FwVersion();
				break;
			case 18:
				FwVersion = getSlot19FwVersion();
				break;
			case 19:
				FwVersion = getSlot20FwVersion();
				break;
			case 20:
				FwVersion = getSlot21FwVersion();
				break;
			case 21:
				FwVersion = getSlot22FwVersion();
				break;
			case 22:
				FwVersion = getSlot23FwVersion();
				break;
			case 23:
				FwVersion = getSlot24FwVersion();
				break;
		}

		return FwVersion.trim();
	}

	/**
	 * Two-step lookup: the first switch fetches the raw unit byte for zero-based disk 0 to 23,
	 * leaving 0 for any other index, and the second switch maps that code to text.
	 */
	public String getDiskVolumeUnit(int disk)
	{
		int volume_unit = 0;
		String jvolume_unit = "";

		switch (disk)
		{
			case 0:
				volume_unit = getDisk1VolumeUnit();
				break;
			case 1:
				volume_unit = getDisk2VolumeUnit();
				break;
			case 2:
				volume_unit = getDisk3VolumeUnit();
				break;
			case 3:
				volume_unit = getDisk4VolumeUnit();
				break;
			case 4:
				volume_unit = getDisk5VolumeUnit();
				break;
			case 5:
				volume_unit = getDisk6VolumeUnit();
				break;
			case 6:
				volume_unit = getDisk7VolumeUnit();
				break;
			case 7:
				volume_unit = getDisk8VolumeUnit();
				break;
			case 8:
				volume_unit = getDisk9VolumeUnit();
				break;
			case 9:
				volume_unit = getDisk10VolumeUnit();
				break;
			case 10:
				volume_unit = getDisk11VolumeUnit();
				break;
			case 11:
				volume_unit = getDisk12VolumeUnit();
				break;
			case 12:
				volume_unit = getDisk13VolumeUnit();
				break;
			case 13:
				volume_unit = getDisk14VolumeUnit();
				break;
			case 14:
				volume_unit = getDisk15VolumeUnit();
				break;
			case 15:
				volume_unit = getDisk16VolumeUnit();
				break;
			case 16:
				volume_unit = getDisk17VolumeUnit();
				break;
			case 17:
				volume_unit = getDisk18VolumeUnit();
				break;
			case 18:
				volume_unit = getDisk19VolumeUnit();
				break;
			case 19:
				volume_unit = getDisk20VolumeUnit();
				break;
			case 20:
				volume_unit = getDisk21VolumeUnit();
				break;
			case 21:
				volume_unit = getDisk22VolumeUnit();
				break;
			case 22:
				volume_unit = getDisk23VolumeUnit();
				break;
			case 23:
				volume_unit = getDisk24VolumeUnit();
				break;
		}

		// Only codes 1 (MB) and 2 (GB) are mapped; 0, negative values from sign extension and any
		// other code return an empty string, the same result an unmatched disk index gives.
		switch (volume_unit)
		{
			case 1:
				jvolume_unit = "MB";
				break;
			case 2:
				jvolume_unit = "GB";
				break;
		}

		return jvolume_unit;
	}

	/**
	 * Returns the volume field of zero-based disk 0 to 23, or 0 for any other index;
	 * getDiskVolumeUnit tells whether the number is in MB or GB.
	 */
	public int getDiskVolume(int disk)
	{
		int ret_value = 0;

		switch (disk)
		{
			case 0:
				ret_value = getDisk1Volume();
				break;
			case 1:
				ret_value = getDisk2Volume();
				break;
			case 2:
				ret_value = getDisk3Volume();
				break;
			case 3:
				ret_value = getDisk4Volume();
				break;
			case 4:
				ret_value = getDisk5Volume();
				break;
			case 5:
				ret_value = getDisk6Volume();
				break;
			case 6:
				ret_value = getDisk7Volume();
				break;
			case 7:
				ret_value = getDisk8Volume();
				break;
			case 8:
				ret_value = getDisk9Volume();
				break;
			case 9:
				ret_value = getDisk10Volume();
				break;
			case 10:
				ret_value = getDisk11Volume();
				break;
			case 11:
				ret_value = getDisk12Volume();
				break;
			case 12:
				ret_value = getDisk13Volume();
				break;
			case 13:
				ret_value = getDisk14Volume();
				break;
			case 14:
				ret_value = getDisk15Volume();
				break;
			case 15:
				ret_value = getDisk16Volume();
				break;
			case 16:
				ret_value = getDisk17Volume();
				break;
			case 17:
				ret_value = getDisk18Volume();
				break;
			case 18:
				ret_value = getDisk19Volume();
				break;
			case 19:
				ret_value = getDisk20Volume();
				break;
			case 20:
				ret_value = getDisk21Volume();
				break;
			case 21:
				ret_value = getDisk22Volume();
				break;
			case 22:
				ret_value = getDisk23Volume();
				break;
			case 23:
				ret_value = getDisk24Volume();
				break;
		}

		return ret_value;
	}

	/**
	 * Builds a new DiskStateType on every call so no flags carry over between disks; an index
	 * outside 0 to 23 leaves the raw state at 0, which decodes as off-line with no other flags
	 * set.
	 */
	public DiskStateType getDiskState(int disk)
	{
		int ret_value = 0;
		DiskStateType diskState = new DiskStateType();

		switch (disk)
		{
			case 0:
				ret_value = getDisk1State();
				break;
			case 1:
				ret_value = getDisk2State();
				break;
			case 2:
				ret_value = getDisk3State();
				break;
			case 3:
				ret_value = getDisk4State();
				break;
			case 4:
				ret_value = getDisk5State();
				break;
			case 5:
				ret_value = getDisk6State();
				break;
			case 6:
				ret_value = getDisk7State();
				break;
			case 7:
				ret_value = getDisk8State();
				break;
			case 8:
				ret_value = getDisk9State();
				break;
			case 9:
				ret_value = getDisk10State();
				break;
			case 10:
				ret_value = getDisk11State();
				break;
			case 11:
				ret_value = getDisk12State();
				break;
			case 12:
				ret_value = getDisk13State();
				break;
			case 13:
				ret_value = getDisk14State();
				break;
			case 14:
				ret_value = getDisk15State();
				break;
			case 15:
				ret_value = getDisk16State();
				break;
			case 16:
				ret_value = getDisk17State();
				break;
			case 17:
				ret_value = getDisk18State();
				break;
			case 18:
				ret_value = getDisk19State();
				break;
			case 19:
				ret_value = getDisk20State();
				break;
			case 20:
				ret_value = getDisk21State();
				break;
			case 21:
				ret_value = getDisk22State();
				break;
			case 22:
				ret_value = getDisk23State();
				break;
			case 23:
				ret_value = getDisk24State();
				break;
		}

		diskState.setDiskState(ret_value);
		return diskState;
	}
}
