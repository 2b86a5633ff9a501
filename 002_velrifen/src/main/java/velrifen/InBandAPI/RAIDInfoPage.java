/*
 * Decodes per-array RAID status from two 512-byte buffers that the caller supplies, each holding
 * two 256-byte records: array 1 at offset 0 and array 2 at offset 256 of RAIDInfo1, and arrays 3
 * and 4 at the same offsets of RAIDInfo2. Each field has four fixed-offset getters, one per array,
 * plus a dispatcher that takes the array number 1 to 4 and returns 0 for any other number.
 * Multi-byte fields are decoded through ByteToInteger, inherited from UnitConvert, and member
 * words are turned into a boolean array through IntToBooleanArray. The buffers must be supplied
 * through setRAIDInfo1 and setRAIDInfo2 before the getters mean anything, because the constructor
 * only zeros the class's own starting buffers. A separate 24-entry table records which array each
 * disk ID was assigned to, and only setDiskMapArray writes to it.
 */
package velrifen.InBandAPI;

public class RAIDInfoPage extends UnitConvert{
	/**
	 * Holds the records of array 1 (bytes 0 to 255) and array 2 (bytes 256 to 511). The getters
	 * read up to index 384 directly, so any replacement buffer must be at least 385 bytes long.
	 */
	private byte RAIDInfo1[] = new byte[512];
	/**
	 * Same layout as RAIDInfo1, used for arrays 3 and 4.
	 */
	private byte RAIDInfo2[] = new byte[512];
	/**
	 * Indexed by disk ID 0 to 23, and every entry starts at 0. Clear does not reset this table.
	 */
	private int	 DiskMapArray[] = new int[24];//array number each disk belongs to
	
	
	public RAIDInfoPage(){
		// Until setRAIDInfo1 or setRAIDInfo2 supplies data, every single-byte getter returns 0.
		Clear();
	}
	
	/**
	 * Zeros indices 0 to 511 of whichever arrays are held now. After a setter has run, this
	 * overwrites the caller's own array. Both buffers must be at least 512 bytes long, or the loop
	 * throws ArrayIndexOutOfBoundsException.
	 */
	public void Clear(){
		for(int i = 0;i < 512;i++){
			RAIDInfo1[i] = 0;
			RAIDInfo2[i] = 0;
		}
	}
	
	public void setRAIDInfo1(byte[] data){
		// Keeps the caller's reference instead of copying it, so later changes the caller makes to
		// data show up in every getter. If data is null, the getters throw NullPointerException.
		RAIDInfo1 = data;
	}
	
	public void setRAIDInfo2(byte[] data){
		// Follows the same sharing rule as setRAIDInfo1; this buffer feeds arrays 3 and 4.
		RAIDInfo2 = data;
	}
	
	public byte getRAIDInfo1(int index){
		// Returns the raw signed byte at any index, for fields without a named getter. The index
		// must lie within the buffer held now.
		return this.RAIDInfo1[index];
	}
	
	public byte getRAIDInfo2(int index){
		return this.RAIDInfo2[index];
	}
	

	/************** General Function*************/
	//Strip Size
	public int getArray1StripSize(){
		// Masking with 0xff reads the byte as unsigned, 0 to 255. A stored 0xC8 gives 200 here,
		// while the unmasked getters below would give -56.
		return (RAIDInfo1[0] & 0xff);
	}
	
	public int getArray2StripSize(){
		// The second record starts at 256, so every array-2 field sits exactly 256 bytes above its
		// array-1 counterpart.
		return (RAIDInfo1[256] & 0xff);
	}
	
	public int getArray3StripSize(){
		// Arrays 3 and 4 use the same two offsets, 0 and 256, but in RAIDInfo2.
		return (RAIDInfo2[0] & 0xff);
	}
		
	public int getArray4StripSize(){
		return (RAIDInfo2[256] & 0xff);
	}
	
	
	public int getArrayStripSize(int ArrayNumber){
		// Stays 0 when ArrayNumber is outside 1 to 4, so a caller cannot tell an invalid number
		// from a stored zero.
		int StripSize = 0;
		
		switch(ArrayNumber){
			case 1:
				StripSize = getArray1StripSize();
				break;
			case 2:
				StripSize = getArray2StripSize();
				break;
			case 3:
				StripSize = getArray3StripSize();
				break;
			case 4:
				StripSize = getArray4StripSize();
				break;
		}
		
		return StripSize;
	}
	
	//RAID Level
	public int getArray1RAIDLevel(){
		// Unlike strip size, this value is sign-extended: bytes 0x80 to 0xFF come back as -128 to
		// -1. Every other single-byte getter below behaves the same way.
		return RAIDInfo1[1];
	}
	
	public int getArray2RAIDLevel(){
		return RAIDInfo1[257];
	}
	
	public int getArray3RAIDLevel(){
		return RAIDInfo2[1];
	}
	
	public int getArray4RAIDLevel(){
		return RAIDInfo2[257];
	}
	
	public int getArrayRAIDLevel(int ArrayNumber){
		// Array numbers here are 1-based, and any other value falls through with 0.
		int ArrayLevel = 0;
		
		switch(ArrayNumber){
			case 1:
				ArrayLevel = getArray1RAIDLevel();
				break;
			case 2:
				ArrayLevel = getArray2RAIDLevel();
				break;
			case 3:
				ArrayLevel = getArray3RAIDLevel();
				break;
			case 4:
				ArrayLevel = getArray4RAIDLevel();
				break;
		}
		
		return ArrayLevel;
	}
	
	//Number of RAID
	private int getArray1NumOfRAID(){
		// These four getters are private and are reached only through getArrayNumOfRAID, unlike
		// the other per-array field getters, which are public.
		return RAIDInfo1[2];
	}
	
	private int getArray2NumOfRAID(){
		return RAIDInfo1[258];
	}
	
	private int getArray3NumOfRAID(){
		return RAIDInfo2[2];
	}
	
	private int getArray4NumOfRAID(){
		return RAIDInfo2[258];
	}
	
	public int getArrayNumOfRAID(int ArrayNumber){
		int NumOfRAID = 0;
		
		switch(ArrayNumber){
			case 1:
				NumOfRAID = getArray1NumOfRAID();
				break;
			case 2:
				NumOfRAID = getArray2NumOfRAID();
				break;
			case 3:
				NumOfRAID = getArray3NumOfRAID();
				break;
			case 4:
				NumOfRAID = getArray4NumOfRAID();
				break;
		}
		
		return NumOfRAID;
	}
	
	//Sector Size
	public int getArray1SectorSize(){
		// Sector size sits at offset 3 of each record and is read as a signed byte.
		return RAIDInfo1[3];
	}
	
	public int getArray2SectorSize(){
		return RAIDInfo1[259];
	}
	
	public int getArray3SectorSize(){
		return RAIDInfo2[3];
	}
	
	public int getArray4SectorSize(){
		return RAIDInfo2[259];
	}
	
	public int getArraySectorSize(int ArrayNumber){
		int ArraySectorSize = 0;
		
		switch(ArrayNumber){
			case 1:
				ArraySectorSize = getArray1SectorSize();
				break;
			case 2:
				ArraySectorSize = getArray2SectorSize();
				break;
			case 3:
				ArraySectorSize = getArray3SectorSize();
				break;
			case 4:
				ArraySectorSize = getArray4SectorSize();
				break;
		}
		
		return ArraySectorSize;
	}
	
	//RAID Type
	public int getArray1RAIDType(){
		// Offsets 4 to 7 of each record are not read by any getter; type, state and BGRW state sit
		// at 8, 9 and 10.
		return RAIDInfo1[8];
	}
	
	public int getArray2RAIDType(){
		return RAIDInfo1[264];
	}
	
	public int getArray3RAIDType(){
		return RAIDInfo2[8];
	}
	
	public int getArray4RAIDType(){
		return RAIDInfo2[264];
	}
	
	public int getArrayRAIDType(int ArrayNumber){
		int RAIDType = 0;
		
		switch(ArrayNumber){
			case 1:
				RAIDType = getArray1RAIDType();
				break;
			case 2:
				RAIDType = getArray2RAIDType();
				break;
			case 3:
				RAIDType = getArray3RAIDType();
				break;
			case 4:
				RAIDType = getArray4RAIDType();
				break;
		}
		
		return RAIDType;
	}
	
	//RAID State
	public int getArray1RAIDState(){
		// Read from offset 9 of each record (265 for array 2), as a signed byte.
		return RAIDInfo1[9];
	}
	
	public int getArray2RAIDState(){
		return RAIDInfo1[265];
	}
	
	public int getArray3RAIDState(){
		return RAIDInfo2[9];
	}
	
	public int getArray4RAIDState(){
		return RAIDInfo2[265];
	}
	
	public int getArrayRAIDState(int ArrayNumber){
		int RAIDState = 0;
		
		switch(ArrayNumber){
			case 1:
				RAIDState = getArray1RAIDState();
				break;
			case 2:
				RAIDState = getArray2RAIDState();
				break;
			case 3:
				RAIDState = getArray3RAIDState();
				break;
			case 4:
				RAIDState = getArray4RAIDState();
				break;
		}
		
		return RAIDState;
	}
	
	//BGRW State
	public int getArray1BGRWState(){
		// This state byte at offset 10 is a different field from the BGRW action byte at offset
		// 84.
		return RAIDInfo1[10];
	}
	
	public int getArray2BGRWState(){
		return RAIDInfo1[266];
	}
	
	public int getArray3BGRWState(){
		return RAIDInfo2[10];
	}
	
	public int getArray4BGRWState(){
		return RAIDInfo2[266];
	}
	
	public int getArrayBGRWState(int ArrayNumber){
		int BGRWState = 0;
		
		switch(ArrayNumber){
			case 1:
				BGRWState = getArray1BGRWState();
				break;
			case 2:
				BGRWState = getArray2BGRWState();
				break;
			case 3:
				BGRWState = getArray3BGRWState();
				break;
			case 4:
				BGRWState = getArray4BGRWState();
				break;
		}
		
		return BGRWState;
	}
	
	
	/********** Array Size ************/
	public int getArray1RAIDSize(){
		// Decodes bytes 12 to 15 through ByteToInteger, then shifts right by 21, which divides by
		// 2,097,152 and rounds down; a decoded 6,291,456 gives 3. The shift is arithmetic, so a
		// decoded value with its top bit set stays negative.
		return (ByteToInteger(RAIDInfo1,12,4) >> 21);
	}
	
	public int getArray2RAIDSize(){
		// The size field of array 2 is at 268, which is 12 past the second record's base of 256.
		return (ByteToInteger(RAIDInfo1,268,4) >> 21);
	}
	
	public int getArray3RAIDSize(){
		return (ByteToInteger(RAIDInfo2,12,4) >> 21);
	}
	
	public int getArray4RAIDSize(){
		return (ByteToInteger(RAIDInfo2,268,4) >> 21);
	}
	
	public int getArrayRAIDSize(int ArrayNumber){
		// Returns 0 for array numbers outside 1 to 4.
		int RAIDSize = 0;
		
		switch(ArrayNumber){
			case 1:
				RAIDSize = getArray1RAIDSize();
				break;
			case 2:
				RAIDSize = getArray2RAIDSize();
				break;
			case 3:
				RAIDSize = getArray3RAIDSize();
				break;
			case 4:
				RAIDSize = getArray4RAIDSize();
				break;
		}
		
		return RAIDSize;
	}
	
	
	/************* Array 1 Slice Size ************/
	public int getArray1Slice1Size(){
		// Prints the four raw bytes to standard output as signed decimals on every call, before
		// decoding; no other slice getter prints anything.
		System.out.println(RAIDInfo1[16]);
		System.out.println(RAIDInfo1[17]);
		System.out.println(RAIDInfo1[18]);
		System.out.println(RAIDInfo1[19]);
		
		// The slices are 16 four-byte fields at offsets 16 to 79. Shifting by 10 divides by 1024,
		// so a decoded 10,240 gives 10.
		return (ByteToInteger(RAIDInfo1,16,4) >> 10);
	}
	
	public int getArray1Slice2Size(){
		// Slice n of array 1 sits at 16 + 4*(n-1): slice 2 at 20, slice 16 at 76.
		return (ByteToInteger(RAIDInfo1,20,4) >> 10);
	}
	
	public int getArray1Slice3Size(){
		return (ByteToInteger(RAIDInfo1,24,4) >> 10);
	}
	
	public int getArray1Slice4Size(){
		return (ByteToInteger(RAIDInfo1,28,4) >> 10);
	}
	
	public int getArray1Slice5Size(){
		return (ByteToInteger(RAIDInfo1,32,4) >> 10);
	}
	
	public int getArray1Slice6Size(){
		return (ByteToInteger(RAIDInfo1,36,4) >> 10);
	}
	
	public int getArray1Slice7Size(){
		return (ByteToInteger(RAIDInfo1,40,4) >> 10);
	}
	
	public int getArray1Slice8Size(){
		return (ByteToInteger(RAIDInfo1,44,4) >> 10);
	}
	
	public int getArray1Slice9Size(){
		return (ByteToInteger(RAIDInfo1,48,4) >> 10);
	}
	
	public int getArray1Slice10Size(){
		return (ByteToInteger(RAIDInfo1,52,4) >> 10);
	}
	
	public int getArray1Slice11Size(){
		return (ByteToInteger(RAIDInfo1,56,4) >> 10);
	}
	
	public int getArray1Slice12Size(){
		return (ByteToInteger(RAIDInfo1,60,4) >> 10);
	}
	
	public int getArray1Slice13Size(){
		return (ByteToInteger(RAIDInfo1,64,4) >> 10);
	}
	
	public int getArray1Slice14Size(){
		return (ByteToInteger(RAIDInfo1,68,4) >> 10);
	}
	
	public int getArray1Slice15Size(){
		return (ByteToInteger(RAIDInfo1,72,4) >> 10);
	}
	
	public int getArray1Slice16Size(){
		return (ByteToInteger(RAIDInfo1,76,4) >> 10);
	}
	
	
	

	
	
	
	
	/************* Array 2 Slice Size ************/
	public int getArray2Slice1Size(){
		// Array 2 slices use the same 4-byte stride, starting at 272 = 256 + 16 and ending at 332
		// to 335.
		return (ByteToInteger(RAIDInfo1,272,4) >> 10);
	}
	
	public int getArray2Slice2Size(){
		return (ByteToInteger(RAIDInfo1,276,4) >> 10);
	}
	
	public int getArray2Slice3Size(){
		return (ByteToInteger(RAIDInfo1,280,4) >> 10);
	}
	
	public int getArray2Slice4Size(){
		return (ByteToInteger(RAIDInfo1,284,4) >> 10);
	}
	
	public int getArray2Slice5Size(){
		return (ByteToInteger(RAIDInfo1,288,4) >> 10);
	}
	
	public int getArray2Slice6Size(){
		return (ByteToInteger(RAIDInfo1,292,4) >> 10);
	}
	
	public int getArray2Slice7Size(){
		return (ByteToInteger(RAIDInfo1,296,4) >> 10);
	}
	
	public int getArray2Slice8Size(){
		return (ByteToInteger(RAIDInfo1,300,4) >> 10);
	}
	
	public int getArray2Slice9Size(){
		return (ByteToInteger(RAIDInfo1,304,4) >> 10);
	}
	
	public int getArray2Slice10Size(){
		return (ByteToInteger(RAIDInfo1,308,4) >> 10);
	}
	
	public int getArray2Slice11Size(){
		return (ByteToInteger(RAIDInfo1,312,4) >> 10);
	}
	
	public int getArray2Slice12Size(){
		return (ByteToInteger(RAIDInfo1,316,4) >> 10);
	}
	
	public int getArray2Slice13Size(){
		return (ByteToInteger(RAIDInfo1,320,4) >> 10);
	}
	
	public int getArray2Slice14Size(){
		return (ByteToInteger(RAIDInfo1,324,4) >> 10);
	}
	
	public int getArray2Slice15Size(){
		return (ByteToInteger(RAIDInfo1,328,4) >> 10);
	}
	
	public int getArray2Slice16Size(){
		return (ByteToInteger(RAIDInfo1,332,4) >> 10);
	}
	
	
	
	
	
	
	/************* Array 3 Slice Size ************/
	public int getArray3Slice1Size(){
		// Uses the same offsets as array 1, read from RAIDInfo2.
		return (ByteToInteger(RAIDInfo2,16,4) >> 10);
	}
	
	public int getArray3Slice2Size(){
		return (ByteToInteger(RAIDInfo2,20,4) >> 10);
	}
	
	public int getArray3Slice3Size(){
		return (ByteToInteger(RAIDInfo2,24,4) >> 10);
	}
	
	public int getArray3Slice4Size(){
		return (ByteToInteger(RAIDInfo2,28,4) >> 10);
	}
	
	public int getArray3Slice5Size(){
		return (ByteToInteger(RAIDInfo2,32,4) >> 10);
	}
	
	public int getArray3Slice6Size(){
		return (ByteToInteger(RAIDInfo2,36,4) >> 10);
	}
	
	public int getArray3Slice7Size(){
		return (ByteToInteger(RAIDInfo2,40,4) >> 10);
	}
	
	public int getArray3Slice8Size(){
		return (ByteToInteger(RAIDInfo2,44,4) >> 10);
	}
	
	public int getArray3Slice9Size(){
		return (ByteToInteger(RAIDInfo2,48,4) >> 10);
	}
	
	public int getArray3Slice10Size(){
		return (ByteToInteger(RAIDInfo2,52,4) >> 10);
	}
	
	public int getArray3Slice11Size(){
		return (ByteToInteger(RAIDInfo2,56,4) >> 10);
	}
	
	public int getArray3Slice12Size(){
		return (ByteToInteger(RAIDInfo2,60,4) >> 10);
	}
	
	public int getArray3Slice13Size(){
		return (ByteToInteger(RAIDInfo2,64,4) >> 10);
	}
	
	public int getArray3Slice14Size(){
		return (ByteToInteger(RAIDInfo2,68,4) >> 10);
	}
	
	public int getArray3Slice15Size(){
		return (ByteToInteger(RAIDInfo2,72,4) >> 10);
	}
	
	public int getArray3Slice16Size(){
		return (ByteToInteger(RAIDInfo2,76,4) >> 10);
	}
	
	
	/************* Array 4 Slice Size ************/
	public int getArray4Slice1Size(){
	    // Uses the same offsets as array 2, read from RAIDInfo2.
	    return (ByteToInteger(RAIDInfo2,272,4) >> 10);
	}
	
	public int getArray4Slice2Size(){
	    return (ByteToInteger(RAIDInfo2,276,4) >> 10);
	}
	
	public int getArray4Slice3Size(){
	    return (ByteToInteger(RAIDInfo2,280,4) >> 10);
	}
	
	public int getArray4Slice4Size(){
	    return (ByteToInteger(RAIDInfo2,284,4) >> 10);
	}
	
	public int getArray4Slice5Size(){
	    return (ByteToInteger(RAIDInfo2,288,4) >> 10);
	}
	
	public int getArray4Slice6Size(){
	    return (ByteToInteger(RAIDInfo2,292,4) >> 10);
	}
	
	public int getArray4Slice7Size(){
	    return (ByteToInteger(RAIDInfo2,296,4) >> 10);
	}
	
	public int getArray4Slice8Size(){
	    return (ByteToInteger(RAIDInfo2,300,4) >> 10);
	}
	
	public int getArray4Slice9Size(){
	    return (ByteToInteger(RAIDInfo2,304,4) >> 10);
	}
	
	public int getArray4Slice10Size(){
	    return (ByteToInteger(RAIDInfo2,308,4) >> 10);
	}
	
	public int getArray4Slice11Size(){
	    return (ByteToInteger(RAIDInfo2,312,4) >> 10);
	}
	
	public int getArray4Slice12Size(){
	    return (ByteToInteger(RAIDInfo2,316,4) >> 10);
	}
	
	public int getArray4Slice13Size(){
	    return (ByteToInteger(RAIDInfo2,320,4) >> 10);
	}
	
	public int getArray4Slice14Size(){
	    return (ByteToInteger(RAIDInfo2,324,4) >> 10);
	}
	
	public int getArray4Slice15Size(){
	    return (ByteToInteger(RAIDInfo2,328,4) >> 10);
	}
	
	public int getArray4Slice16Size(){
	    return (ByteToInteger(RAIDInfo2,332,4) >> 10);
	}
	
	/**
	 * SliceNumber is 0-based, so 0 to 15 picks Slice1 to Slice16, while ArrayNumber stays 1-based.
	 * For example, (3, 15) reads bytes 76 to 79 of RAIDInfo2 and shifts the result right by 10.
	 */
	public int getArraySliceSize(int ArrayNumber,int SliceNumber){
		int SliceSize = 0;
		
		switch(ArrayNumber){
			case 1:
				switch(SliceNumber){
					case 0:
						SliceSize = getArray1Slice1Size();
						break;
					case 1:
						SliceSize = getArray1Slice2Size();
						break;
					case 2:
						SliceSize = getArray1Slice3Size();
						break;
					case 3:
						SliceSize = getArray1Slice4Size();
						break;
					case 4:
						SliceSize = getArray1Slice5Size();
						break;
					case 5:
						SliceSize = getArray1Slice6Size();
						break;
					case 6:
						SliceSize = getArray1Slice7Size();
						break;
					case 7:
						SliceSize = getArray1Slice8Size();
						break;
					case 8:
						SliceSize = getArray1Slice9Size();
						break;
					case 9:
						SliceSize = getArray1Slice10Size();
						break;
					case 10:
						SliceSize = getArray1Slice11Size();
						break;
					case 11:
						SliceSize = getArray1Slice12Size();
						break;
					case 12:
						SliceSize = getArray1Slice13Size();
						break;
					case 13:
						SliceSize = getArray1Slice14Size();
						break;
					case 14:
						SliceSize = getArray1Slice15Size();
						break;
					case 15:
						SliceSize = getArray1Slice16Size();
						break;
				}
				// This break leaves the outer switch. Without it, array 1 would fall into the
				// slice switch of array 2 and overwrite SliceSize.
				break;
			case 2:
				switch(SliceNumber){
					case 0:
						SliceSize = getArray2Slice1Size();
						break;
					case 1:
						SliceSize = getArray2Slice2Size();
						break;
					case 2:
						SliceSize = getArray2Slice3Size();
						break;
					case 3:
						SliceSize = getArray2Slice4Size();
						break;
					case 4:
						SliceSize = getArray2Slice5Size();
						break;
					case 5:
						SliceSize = getArray2Slice6Size();
						break;
					case 6:
						SliceSize = getArray2Slice7Size();
						break;
					case 7:
						SliceSize = getArray2Slice8Size();
						break;
					case 8:
						SliceSize = getArray2Slice9Size();
						break;
					case 9:
						SliceSize = getArray2Slice10Size();
						break;
					case 10:
						SliceSize = getArray2Slice11Size();
						break;
					case 11:
						SliceSize = getArray2Slice12Size();
						break;
					case 12:
						SliceSize = getArray2Slice13Size();
						break;
					case 13:
						SliceSize = getArray2Slice14Size();
						break;
					case 14:
						SliceSize = getArray2Slice15Size();
						break;
					case 15:
						SliceSize = getArray2Slice16Size();
						break;
				}
				break;
			case 3:
				switch(SliceNumber){
					case 0:
						SliceSize = getArray3Slice1Size();
						break;
					case 1:
						SliceSize = getArray3Slice2Size();
						break;
					case 2:
						SliceSize = getArray3Slice3Size();
						break;
					case 3:
						SliceSize = getArray3Slice4Size();
						break;
					case 4:
						SliceSize = getArray3Slice5Size();
						break;
					case 5:
						SliceSize = getArray3Slice6Size();
						break;
					case 6:
						SliceSize = getArray3Slice7Size();
						break;
					case 7:
						SliceSize = getArray3Slice8Size();
						break;
					case 8:
						SliceSize = getArray3Slice9Size();
						break;
					case 9:
						SliceSize = getArray3Slice10Size();
						break;
					case 10:
						SliceSize = getArray3Slice11Size();
						break;
					case 11:
						SliceSize = getArray3Slice12Size();
						break;
					case 12:
						SliceSize = getArray3Slice13Size();
						break;
					case 13:
						SliceSize = getArray3Slice14Size();
						break;
					case 14:
						SliceSize = getArray3Slice15Size();
						break;
					case 15:
						SliceSize = getArray3Slice16Size();
						break;
				}
				break;
			case 4:
				switch(SliceNumber){
					case 0:
						SliceSize = getArray4Slice1Size();
						break;
					case 1:
						SliceSize = getArray4Slice2Size();
						break;
					case 2:
						SliceSize = getArray4Slice3Size();
						break;
					case 3:
						SliceSize = getArray4Slice4Size();
						break;
					case 4:
						SliceSize = getArray4Slice5Size();
						break;
					case 5:
						SliceSize = getArray4Slice6Size();
						break;
					case 6:
						SliceSize = getArray4Slice7Size();
						break;
					case 7:
						SliceSize = getArray4Slice8Size();
						break;
					case 8:
						SliceSize = getArray4Slice9Size();
						break;
					case 9:
						SliceSize = getArray4Slice10Size();
						break;
					case 10:
						SliceSize = getArray4Slice11Size();
						break;
					case 11:
						SliceSize = getArray4Slice12Size();
						break;
					case 12:
						SliceSize = getArray4Slice13Size();
						break;
					case 13:
						SliceSize = getArray4Slice14Size();
						break;
					case 14:
						SliceSize = getArray4Slice15Size();
						break;
					case 15:
						SliceSize = getArray4Slice16Size();
						break;
				}
				break;
		}
		
		// Returns 0 for an array outside 1 to 4 or a slice outside 0 to 15, the same value a zero
		// slice field yields.
		return SliceSize;
	}
	
	
	
	
	/****************** Action Information **********************/
	
	//Init
	public int getArray1Init(){
		// The action bytes occupy offsets 80 to 85 of each record, in this order: init, add, chk,
		// expand, BGRW, migrate. All are read as signed bytes.
		return RAIDInfo1[80];
	}
	
	public int getArray2Init(){
		// 336 = 256 + 80; each array-2 action byte is offset by the record size.
		return RAIDInfo1[336];
	}
	
	public int getArray3Init(){
		return RAIDInfo2[80];
	}
	
	public int getArray4Init(){
		return RAIDInfo2[336];
	}
	
	/**
	 * Returns 0 for array numbers outside 1 to 4, like the other dispatchers.
	 */
	public int getArrayInit(int ArrayNumber){
		int ArrayInit = 0;
		
		switch(ArrayNumber){
			case 1:
				ArrayInit = getArray1Init();
				break;
			case 2:
				ArrayInit = getArray2Init();
				break;
			case 3:
				ArrayInit = getArray3Init();
				break;
			case 4:
				ArrayInit = getArray4Init();
				break;
		}
		
		return ArrayInit;
	}
	
	//Add
	public int getArray1Add(){
		return RAIDInfo1[81];
	}
	
	public int getArray2Add(){
		return RAIDInfo1[337];
	}
	
	public int getArray3Add(){
		return RAIDInfo2[81];
	}
	
	public int getArray4Add(){
		return RAIDInfo2[337];
	}
	
	public int getArrayAdd(int ArrayNumber){
		int ArrayAdd = 0;
		
		switch(ArrayNumber){
			case 1:
				ArrayAdd = getArray1Add();
				break;
			case 2:
				ArrayAdd = getArray2Add();
				break;
			case 3:
				ArrayAdd = getArray3Add();
				break;
			case 4:
				ArrayAdd = getArray4Add();
				break;
		}
		
		return ArrayAdd;
	}
	
	//Chk
	public int getArray1Chk(){
		return RAIDInfo1[82];
	}
	
	public int getArray2Chk(){
		return RAIDInfo1[338];
	}
	
	public int getArray3Chk(){
		return RAIDInfo2[82];
	}
	
	public int getArray4Chk(){
		return RAIDInfo2[338];
	}
	
	public int getArrayChk(int ArrayNumber){
		int ArrayChk = 0;
		
		switch(ArrayNumber){
			case 1:
				ArrayChk = getArray1Chk();
				break;
			case 2:
				ArrayChk = getArray2Chk();
				break;
			case 3:
				ArrayChk = getArray3Chk();
				break;
			case 4:
				ArrayChk = getArray4Chk();
				break;
		}
		
		return ArrayChk;
	}
	
	//Expand
	public int getArray1Expand(){
		return RAIDInfo1[83];
	}	
	
	public int getArray2Expand(){
		return RAIDInfo1[339];
	}	
	
	public int getArray3Expand(){
		return RAIDInfo2[83];
	}	
	
	public int getArray4Expand(){
		return RAIDInfo2[339];
	}	
	
	/**
	 * Dispatcher for the Expand bytes, exposed under the name getArrayExpend. It returns 0 outside
	 * 1 to 4.
	 */
	public int getArrayExpend(int ArrayNumber){
		int ArrayExpand = 0;
		
		switch(ArrayNumber){
			case 1:
				ArrayExpand = getArray1Expand();
				break;
			case 2:
				ArrayExpand = getArray2Expand();
				break;
			case 3:
				ArrayExpand = getArray3Expand();
				break;
			case 4:
				ArrayExpand = getArray4Expand();
				break;
		}
		
		return ArrayExpand;
	}	
	
	//BGRW
	public int getArray1BGRW(){
		// Offset 84 is the BGRW action byte, separate from the BGRW state byte at offset 10.
		return RAIDInfo1[84];
	}
	
	public int getArray2BGRW(){
		return RAIDInfo1[340];
	}
	
	public int getArray3BGRW(){
		return RAIDInfo2[84];
	}
	
	public int getArray4BGRW(){
		return RAIDInfo2[340];
	}
	
	public int getArrayBGRW(int ArrayNumber){
		int ArrayBGRW = 0;
		
		switch(ArrayNumber){
			case 1:
				ArrayBGRW = getArray1BGRW();
				break;
			case 2:
				ArrayBGRW = getArray2BGRW();
				break;
			case 3:
				ArrayBGRW = getArray3BGRW();
				break;
			case 4:
				ArrayBGRW = getArray4BGRW();
				break;
		}
		
		return ArrayBGRW;
	}
	
	//Migrate
	public int getArray1Migrate(){
		// Offset 85 is the last of the action bytes; offsets 86 to 95 are not read by any getter.
		return RAIDInfo1[85];
	}
	
	public int getArray2Migrate(){
		return RAIDInfo1[341];
	}
	
	public int getArray3Migrate(){
		return RAIDInfo2[85];
	}
	
	public int getArray4Migrate(){
		return RAIDInfo2[341];
	}
	
	public int getArrayMigrate(int ArrayNumber){
		int ArrayMigrate = 0;
		
		switch(ArrayNumber){
			case 1:
				ArrayMigrate = getArray1Migrate();
				break;
			case 2:
				ArrayMigrate = getArray2Migrate();
				break;
			case 3:
				ArrayMigrate = getArray3Migrate();
				break;
			case 4:
				ArrayMigrate = getArray4Migrate();
				break;
		}
		
		return ArrayMigrate;
	}
	
	//Array InitState
	public int getArray1InitState(){
		// Read from offset 128, just past the member words at 96 to 127. For array 2 this is index
		// 384, the highest index any getter reads directly.
		return RAIDInfo1[128];
	}
	
	public int getArray2InitState(){
		return RAIDInfo1[384];
	}
	
	public int getArray3InitState(){
		return RAIDInfo2[128];
	}
	
	public int getArray4InitState(){
		return RAIDInfo2[384];
	}
	
	public int getArrayInitState(int ArrayNumber){
		int ArrayInitState = 0;
		
		switch(ArrayNumber){
			case 1:
				ArrayInitState = getArray1InitState();
				break;
			case 2:
				ArrayInitState = getArray2InitState();
				break;
			case 3:
				ArrayInitState = getArray3InitState();
				break;
			case 4:
				ArrayInitState = getArray4InitState();
				break;
		}
		
		return ArrayInitState;
	}
	
	
	
	
	/***************** RAID Member Information *******************/
	public int getArray1RAIDMemberE1(){
		// Each record holds eight four-byte member words at offsets 96 to 127. They are decoded by
		// ByteToInteger with no shift, so getArrayRAIDMember can turn each whole word into flags.
		return (ByteToInteger(RAIDInfo1,96,4));
	}
	
	public int getArray1RAIDMemberE2(){
		return (ByteToInteger(RAIDInfo1,100,4));
	}
	
	public int getArray1RAIDMemberE3(){
		return (ByteToInteger(RAIDInfo1,104,4));
	}
	
	public int getArray1RAIDMemberE4(){
		return (ByteToInteger(RAIDInfo1,108,4));
	}
	
	public int getArray1RAIDMemberE5(){
		return (ByteToInteger(RAIDInfo1,112,4));
	}
	
	public int getArray1RAIDMemberE6(){
		return (ByteToInteger(RAIDInfo1,116,4));
	}
	
	public int getArray1RAIDMemberE7(){
		return (ByteToInteger(RAIDInfo1,120,4));
	}
	
	public int getArray1RAIDMemberE8(){
		return (ByteToInteger(RAIDInfo1,124,4));
	}
	
	
	
	public int getArray2RAIDMemberE1(){
		// Array 2 words start at 352 = 256 + 96 and end at 380 to 383.
		return (ByteToInteger(RAIDInfo1,352,4));
	}
	
	public int getArray2RAIDMemberE2(){
		return (ByteToInteger(RAIDInfo1,356,4));
	}
	
	public int getArray2RAIDMemberE3(){
		return (ByteToInteger(RAIDInfo1,360,4));
	}
	
	public int getArray2RAIDMemberE4(){
		return (ByteToInteger(RAIDInfo1,364,4));
	}
	
	public int getArray2RAIDMemberE5(){
		return (ByteToInteger(RAIDInfo1,368,4));
	}
	
	public int getArray2RAIDMemberE6(){
		return (ByteToInteger(RAIDInfo1,372,4));
	}
	
	public int getArray2RAIDMemberE7(){
		return (ByteToInteger(RAIDInfo1,376,4));
	}
	
	public int getArray2RAIDMemberE8(){
		return (ByteToInteger(RAIDInfo1,380,4));
	}
	
	
	
	public int getArray3RAIDMemberE1(){
		// Uses the same offsets as array 1, read from RAIDInfo2.
		return (ByteToInteger(RAIDInfo2,96,4));
	}
	
	public int getArray3RAIDMemberE2(){
		return (ByteToInteger(RAIDInfo2,100,4));
	}
	
	public int getArray3RAIDMemberE3(){
		return (ByteToInteger(RAIDInfo2,104,4));
	}
	
	public int getArray3RAIDMemberE4(){
		return (ByteToInteger(RAIDInfo2,108,4));
	}
	
	public int getArray3RAIDMemberE5(){
		return (ByteToInteger(RAIDInfo2,112,4));
	}
	
	public int getArray3RAIDMemberE6(){
		return (ByteToInteger(RAIDInfo2,116,4));
	}
	
	public int getArray3RAIDMemberE7(){
		return (ByteToInteger(RAIDInfo2,120,4));
	}
	
	public int getArray3RAIDMemberE8(){
		return (ByteToInteger(RAIDInfo2,124,4));
	}
	
	
	
	public int getArray4RAIDMemberE1(){
		// Uses the same offsets as array 2, read from RAIDInfo2.
		return (ByteToInteger(RAIDInfo2,352,4));
	}
	
	public int getArray4RAIDMemberE2(){
		return (ByteToInteger(RAIDInfo2,356,4));
	}
	
	public int getArray4RAIDMemberE3(){
		return (ByteToInteger(RAIDInfo2,360,4));
	}
	
	public int getArray4RAIDMemberE4(){
		return (ByteToInteger(RAIDInfo2,364,4));
	}
	
	public int getArray4RAIDMemberE5(){
		return (ByteToInteger(RAIDInfo2,368,4));
	}
	
	public int getArray4RAIDMemberE6(){
		return (ByteToInteger(RAIDInfo2,372,4));
	}
	
	public int getArray4RAIDMemberE7(){
		return (ByteToInteger(RAIDInfo2,376,4));
	}
	
	public int getArray4RAIDMemberE8(){
		return (ByteToInteger(RAIDInfo2,380,4));
	}
	
	
	
	public void setDiskMapArray(int DiskID,int ArrayNumber){
		// There is no range check: DiskID must be 0 to 23, or ArrayIndexOutOfBoundsException is
		// thrown. ArrayNumber is stored as given, without validation.
		this.DiskMapArray[DiskID] = ArrayNumber;
	}
	
	public int belongWhichArray(int DiskID){
		// Returns 0 for any disk not yet assigned by setDiskMapArray, because a new int array
		// starts zeroed.
		return DiskMapArray[DiskID];
	}
	
	/**
	 * Does not consult DiskMapArray; the answer comes from the member word in the buffers, not
	 * from the table that setDiskMapArray fills.
	 */
	public boolean isBelongArray(int Array,int ArrayE,int DiskID){
		boolean result[]; 
		
		// DiskID must be a valid index into the array that getArrayRAIDMember returns, or an
		// ArrayIndexOutOfBoundsException is thrown.
		result = getArrayRAIDMember(Array,ArrayE);
		
		return result[DiskID];
	}
	
	/**
	 * ArrayE is 0-based, so 0 to 7 picks E1 to E8, while ArrayNumber is 1-based. If either is out
	 * of range, ret stays 0 and is still passed to IntToBooleanArray rather than rejected.
	 */
	public boolean[] getArrayRAIDMember(int ArrayNumber,int ArrayE){
		int ret = 0;
		
		switch(ArrayNumber){
			case 1:
				switch(ArrayE){
					case 0:
						ret = getArray1RAIDMemberE1();
						break;
					case 1:
						ret = getArray1RAIDMemberE2();
						break;
					case 2:
						ret = getArray1RAIDMemberE3();
						break;
					case 3:
						ret = getArray1RAIDMemberE4();
						break;
					case 4:
						ret = getArray1RAIDMemberE5();
						break;
					case 5:
						ret = getArray1RAIDMemberE6();
						break;
					case 6:
						ret = getArray1RAIDMemberE7();
						break;
					case 7:
						ret = getArray1RAIDMemberE8();
						break;
				}
				// This break leaves the outer switch, so array 1 does not fall into the member
				// switch of array 2 and overwrite ret.
				break;
			case 2:
				switch(ArrayE){
					case 0:
						ret = getArray2RAIDMemberE1();
						break;
					case 1:
						ret = getArray2RAIDMemberE2();
						break;
					case 2:
						ret = getArray2RAIDMemberE3();
						break;
					case 3:
						ret = getArray2RAIDMemberE4();
						break;
					case 4:
						ret = getArray2RAIDMemberE5();
						break;
					case 5:
						ret = getArray2RAIDMemberE6();
						break;
					case 6:
						ret = getArray2RAIDMemberE7();
						break;
					case 7:
						ret = getArray2RAIDMemberE8();
						break;
				}
				break;
			case 3:
				switch(ArrayE){
					case 0:
						ret = getArray3RAIDMemberE1();
						break;
					case 1:
						ret = getArray3RAIDMemberE2();
						break;
					case 2:
						ret = getArray3RAIDMemberE3();
						break;
					case 3:
						ret = getArray3RAIDMemberE4();
						break;
					case 4:
						ret = getArray3RAIDMemberE5();
						break;
					case 5:
						ret = getArray3RAIDMemberE6();
						break;
					case 6:
						ret = getArray3RAIDMemberE7();
						break;
					case 7:
						ret = getArray3RAIDMemberE8();
						break;
				}
				break;
			case 4:
				switch(ArrayE){
					case 0:
						ret = getArray4RAIDMemberE1();
						break;
					case 1:
						ret = getArray4RAIDMemberE2();
						break;
					case 2:
						ret = getArray4RAIDMemberE3();
						break;
					case 3:
						ret = getArray4RAIDMemberE4();
						break;
					case 4:
						ret = getArray4RAIDMemberE5();
						break;
					case 5:
						ret = getArray4RAIDMemberE6();
						break;
					case 6:
						ret = getArray4RAIDMemberE7();
						break;
					case 7:
						ret = getArray4RAIDMemberE8();
						break;
				}
				break;
		}
		
		// The conversion of the raw word into a boolean array is done entirely by
		// IntToBooleanArray, inherited from UnitConvert.
		return IntToBooleanArray(ret);
	}
	
}
