/*
 * Decodes two 512-byte buffers into per-array fields for four arrays, and separately keeps an 8 by
 * 24 integer grid of values supplied by the caller. Each buffer is split into two 256-byte
 * records: array 1 sits at offset 0 of RAIDInfo1, array 2 at offset 256 of RAIDInfo1, and arrays 3
 * and 4 at the same two offsets of RAIDInfo2, with every field at the same relative position
 * inside its record. Callers load the buffers with setRAIDInfo1 and setRAIDInfo2 and then call the
 * public getters. Each getter takes a 1-based array number, dispatches through a switch to a
 * private per-array reader, and returns 0 for numbers outside 1 to 4. Single-byte fields are read
 * unsigned, while multi-byte fields go through the inherited ByteToInteger and are shifted into
 * their reported units.
 */
package velrifen.InBandAPI;

/**
 * Extends UnitConvert, from which the ByteToInteger and IntToBooleanArray helpers used by the
 * multi-byte readers are inherited, since neither is defined here or imported.
 */
public class RAIDInfoPage extends UnitConvert
{
    /**
     * Holds the records for arrays 1 and 2 at offsets 0 and 256. setRAIDInfo1 replaces it by
     * reference, so afterwards its length is whatever the caller passed, and a read past that
     * length throws ArrayIndexOutOfBoundsException.
     */
    private byte[] RAIDInfo1 = new byte[512]; 
    /**
     * Holds the records for arrays 3 and 4 at offsets 0 and 256, under the same by-reference
     * replacement rule as RAIDInfo1.
     */
    private byte[] RAIDInfo2 = new byte[512];
    /**
     * Grid indexed [page 0..7][disk 0..23], written only by setDiskMapArray and read only by
     * belongWhichArray. Cells never written hold Java's default 0, and nothing here fills the grid
     * from the two buffers.
     */
    private int[][] DiskMapArray = new int[8][24];
    
    /**
     * Leaves both buffers all zero. Until a setter runs, every single-byte getter returns 0 and
     * getArrayRAIDStateToString reports Off-line.
     */
    public RAIDInfoPage()
    {
        clear1();
        clear2();
    }
    /**
     * Zeros the first 512 entries of the array currently held in RAIDInfo1, in place rather than
     * by allocating a new array. Any other holder of that same array object sees the zeros too,
     * and a held array shorter than 512 makes the loop throw.
     */
    public void clear1()
    {
        for(int i = 0 ; i < 512 ; ++i)
        {
            RAIDInfo1[i] = 0;
        }
    }
    /**
     * Zeros in place the first 512 entries of the array currently held in RAIDInfo2, with the same
     * sharing and length rules as clear1.
     */
    public void clear2()
    {
        for(int i = 0 ; i < 512 ; ++i)
        {
            RAIDInfo2[i] = 0;
        }
    }
    /**
     * Runs clear1 on the buffer held before the swap, then keeps BinCount itself rather than a
     * copy. Later writes by the caller into BinCount therefore show through every getter, and a
     * buffer passed to an earlier call is zeroed by this one.
     */
    public void setRAIDInfo1(byte[] BinCount)
    {
        clear1();
        RAIDInfo1 = BinCount;
    }
    /**
     * Same order as setRAIDInfo1: the previous buffer is zeroed, then BinCount is kept by
     * reference as the source for arrays 3 and 4.
     */
    public void setRAIDInfo2(byte[] BinCount)
    {
        clear2();
        RAIDInfo2 = BinCount;
    }
    /**
     * Returns the raw signed byte at index, so stored values 0x80 to 0xFF come back negative; for
     * example 0xC8 reads as -56. Mask the result with 0xFF to get the unsigned value that the
     * typed getters use.
     */
    public byte getRAIDInfo1(int index)
    {
        return RAIDInfo1[index];
    }
    /**
     * Raw signed read from the arrays 3 and 4 buffer, with the same sign behaviour as
     * getRAIDInfo1.
     */
    public byte getRAIDInfo2(int index)
    {
        return RAIDInfo2[index];
    }
    /**
     * Reads byte 0 of the array 1 record. The 0xFF mask turns Java's signed byte into 0 to 255, so
     * a stored 0x80 gives 128 instead of -128; every single-byte reader below masks the same way.
     */
    private int getArray1StripSize()
    {
        return (RAIDInfo1[0] & 0xFF);
    }
    /**
     * Relative offset 0 of the second record, which is byte 256 of RAIDInfo1.
     */
    private int getArray2StripSize()
    {
        return (RAIDInfo1[256] & 0xFF);
    }
    private int getArray3StripSize()
    {
        return (RAIDInfo2[0] & 0xFF);
    }
    private int getArray4StripSize()
    {
        return (RAIDInfo2[256] & 0xFF);
    }
    /**
     * Maps the 1-based array number to its private reader. Any other number, including 0 and
     * negatives, falls to default and returns 0, which cannot be told apart from a stored strip
     * size of 0. Every public per-array getter below uses this same dispatch shape.
     */
    public int getArrayStripSize(int index)
    {
        int StripSize = 0;
        switch(index)
        {
            case 1 :
                StripSize = getArray1StripSize();
                break;
            case 2 :
                StripSize = getArray2StripSize();
                break;
            case 3 :
                StripSize = getArray3StripSize();
                break;
            case 4 :
                StripSize = getArray4StripSize();
                break;
            default :
                break;
        }
        return StripSize;
    }
    /**
     * Relative byte 1 of each record, read unsigned.
     */
    private int getArray1RAIDLevel()
    {
        return (RAIDInfo1[1] & 0xFF);
    }
    private int getArray2RAIDLevel()
    {
        return (RAIDInfo1[257] & 0xFF);
    }
    private int getArray3RAIDLevel()
    {
        return (RAIDInfo2[1] & 0xFF);
    }
    private int getArray4RAIDLevel()
    {
        return (RAIDInfo2[257] & 0xFF);
    }
    /**
     * Returns the unsigned byte 1 of the chosen record; for example, a record whose byte 1 holds 5
     * returns 5, while index 7 returns 0 without reading the buffers.
     */
    public int getArrayRAIDLevel(int index)
    {
        int RAIDLevel = 0;
        switch(index)
        {
            case 1 :
                RAIDLevel = getArray1RAIDLevel();
                break;
            case 2 :
                RAIDLevel = getArray2RAIDLevel();
                break;
            case 3 :
                RAIDLevel = getArray3RAIDLevel();
                break;
            case 4 :
                RAIDLevel = getArray4RAIDLevel();
                break;
            default :
                break;
        }
        return RAIDLevel;
    }
    /**
     * Relative byte 2 of each record.
     */
    private int getArray1NumOfRAID()
    {
        return (RAIDInfo1[2] & 0xFF);
    }
    private int getArray2NumOfRAID()
    {
        return (RAIDInfo1[258] & 0xFF);
    }
    private int getArray3NumOfRAID()
    {
        return (RAIDInfo2[2] & 0xFF);
    }
    private int getArray4NumOfRAID()
    {
        return (RAIDInfo2[258] & 0xFF);
    }
    public int getArrayNumOfRAID(int index)
    {
        int NumOfRAID = 0;
        switch(index)
        {
            case 1 :
                NumOfRAID = getArray1NumOfRAID();
                break;
            case 2 :
                NumOfRAID = getArray2NumOfRAID();
                break;
            case 3 :
                NumOfRAID = getArray3NumOfRAID();
                break;
            case 4 :
                NumOfRAID = getArray4NumOfRAID();
                break;
            default :
                break;
        }
        return NumOfRAID;
    }
    /**
     * Relative byte 3 of each record. Bytes 4 to 7 of each record are not read by any method here.
     */
    private int getArray1SectorSize()
    {
        return (RAIDInfo1[3] & 0xFF);
    }
    private int getArray2SectorSize()
    {
        return (RAIDInfo1[259] & 0xFF);
    }
    private int getArray3SectorSize()
    {
        return (RAIDInfo2[3] & 0xFF);
    }
    private int getArray4SectorSize()
    {
        return (RAIDInfo2[259] & 0xFF);
    }
    public int getArraySectorSize(int index)
    {
        int SectorSize = 0;
        switch(index)
        {
            case 1 :
                SectorSize = getArray1SectorSize();
                break;
            case 2 :
                SectorSize = getArray2SectorSize();
                break;
            case 3 :
                SectorSize = getArray3SectorSize();
                break;
            case 4 :
                SectorSize = getArray4SectorSize();
                break;
            default :
                break;
        }
        return SectorSize;
    }
    /**
     * Relative byte 8 of each record.
     */
    private int getArray1RAIDType()
    {
        return (RAIDInfo1[8] & 0xFF);
    }
    private int getArray2RAIDType()
    {
        return (RAIDInfo1[264] & 0xFF);
    }
    private int getArray3RAIDType()
    {
        return (RAIDInfo2[8] & 0xFF);
    }
    private int getArray4RAIDType()
    {
        return (RAIDInfo2[264] & 0xFF);
    }
    public int getArrayRAIDType(int index)
    {
        int RAIDType = 0;
        switch(index)
        {
            case 1 :
                RAIDType = getArray1RAIDType();
                break;
            case 2 :
                RAIDType = getArray2RAIDType();
                break;
            case 3 :
                RAIDType = getArray3RAIDType();
                break;
            case 4 :
                RAIDType = getArray4RAIDType();
                break;
            default :
                break;
        }
        return RAIDType;
    }
    /**
     * Relative byte 9 of each record; getArrayRAIDStateToString turns this value into text.
     */
    private int getArray1RAIDState()
    {
        return (RAIDInfo1[9] & 0xFF);
    }
    private int getArray2RAIDState()
    {
        return (RAIDInfo1[265] & 0xFF);
    }
    private int getArray3RAIDState()
    {
        return (RAIDInfo2[9] & 0xFF);
    }
    private int getArray4RAIDState()
    {
        return (RAIDInfo2[265] & 0xFF);
    }
    public int getArrayRAIDState(int index)
    {
        int RAIDState = 0;
        switch(index)
        {
            case 1 :
                RAIDState = getArray1RAIDState();
                break;
            case 2 :
                RAIDState = getArray2RAIDState();
                break;
            case 3 :
                RAIDState = getArray3RAIDState();
                break;
            case 4 :
                RAIDState = getArray4RAIDState();
                break;
            default :
                break;
        }
        return RAIDState;
    }
    /**
     * Reads the value through getArrayRAIDState, so an index outside 1 to 4 yields 0 and is
     * reported as Off-line rather than rejected.
     */
    public String getArrayRAIDStateToString(int index)
    {
        int RAIDState = getArrayRAIDState(index);
        // Only 0 and 1 have their own strings. Every other value from 2 to 255 falls through to
        // Degraded, so a stored 7 also prints Degraded.
        if(RAIDState == 0)
            return "Off-line";
        else if(RAIDState == 1)
            return "On-line";
        else
            return "Degraded";
        
    }
    /**
     * Relative byte 10 of each record. It is a separate byte from the one at relative offset 84
     * that the BGRW readers further down return.
     */
    private int getArray1BGRWState()
    {
        return (RAIDInfo1[10] & 0xFF);
    }
    private int getArray2BGRWState()
    {
        return (RAIDInfo1[266] & 0xFF);
    }
    private int getArray3BGRWState()
    {
        return (RAIDInfo2[10] & 0xFF);
    }
    private int getArray4BGRWState()
    {
        return (RAIDInfo2[266] & 0xFF);
    }
    public int getArrayBGRWState(int index)
    {
        int BGRWState = 0;
        switch(index)
        {
            case 1 :
                BGRWState = getArray1BGRWState();
                break;
            case 2 :
                BGRWState = getArray2BGRWState();
                break;
            case 3 :
                BGRWState = getArray3BGRWState();
                break;
            case 4 :
                BGRWState = getArray4BGRWState();
                break;
            default :
                break;
        }
        return BGRWState;
    }
    /**
     * Builds one value from bytes 11 to 15 of the array 1 record. The array 2, 3 and 4 readers
     * below repeat the same packing at their own record base.
     */
    private int getArray1RAIDSize()
    {
        int RAIDSize; 
        // The byte at 11 is shifted into bits 24 to 31, and its sign-extended upper bits fall off
        // the top. Bits 8 to 31 of ByteToInteger over bytes 12 to 15 fill the low 24 bits, and the
        // signed shift by 13 divides by 8192. Example: byte 11 = 0x01 with ByteToInteger returning
        // 0x00200000 gives 0x01000000 | 0x2000 = 0x01002000, and 0x01002000 >> 13 = 2049. A byte
        // 11 of 0x80 or more sets the sign bit, and the arithmetic shift keeps the result
        // negative.
        RAIDSize = ((RAIDInfo1[11] << 24) | ((ByteToInteger(RAIDInfo1, 12, 4) >> 8) & 0xFFFFFF)) >> 13;
        
        return RAIDSize;
    }
    /**
     * Same packing over bytes 267 to 271 of RAIDInfo1, the array 1 offsets plus 256.
     */
    private int getArray2RAIDSize()
    {
        int RAIDSize; 
        RAIDSize = ((RAIDInfo1[267] << 24) | ((ByteToInteger(RAIDInfo1, 268, 4) >> 8) & 0xFFFFFF)) >> 13;
        
        return RAIDSize;
    }
    /**
     * Same packing over bytes 11 to 15 of RAIDInfo2.
     */
    private int getArray3RAIDSize()
    {
        int RAIDSize; 
        RAIDSize = ((RAIDInfo2[11] << 24) | ((ByteToInteger(RAIDInfo2, 12, 4) >> 8) & 0xFFFFFF)) >> 13;
        
        return RAIDSize;
    }
    /**
     * Same packing over bytes 267 to 271 of RAIDInfo2.
     */
    private int getArray4RAIDSize()
    {   
        int RAIDSize; 
        RAIDSize = ((RAIDInfo2[267] << 24) | ((ByteToInteger(RAIDInfo2, 268, 4) >> 8) & 0xFFFFFF)) >> 13;
        
        return RAIDSize;
    }
    /**
     * Dispatches to the four size readers above, and out-of-range numbers give 0. A negative value
     * caused by a high byte 11 passes through unchanged.
     */
    public int getArrayRAIDSize(int index)
    {
        int RAIDSize = 0;
        switch(index)
        {
            case 1 :
                RAIDSize = getArray1RAIDSize();
                break;
            case 2 :
                RAIDSize = getArray2RAIDSize();
                break;
            case 3 :
                RAIDSize = getArray3RAIDSize();
                break;
            case 4 :
                RAIDSize = getArray4RAIDSize();
                break;
            default :
                break;
        }
        return RAIDSize;
    }
    /**
     * Sixteen 4-byte words sit at relative offsets 16, 20, ..., 76, so the word for slice n
     * (1-based in these names) starts at 16 + 4*(n-1). Each word is divided by 1024 with a signed
     * shift; for example 0x00100000 (1048576) becomes 1024. A negative word rounds toward negative
     * infinity, so -1 >> 10 stays -1.
     */
    private int getArray1Slice1Size()
    {
        return (ByteToInteger(RAIDInfo1, 16, 4) >> 10);
    }
    private int getArray1Slice2Size()
    {
        return (ByteToInteger(RAIDInfo1, 20, 4) >> 10);
    }
    private int getArray1Slice3Size()
    {
        return (ByteToInteger(RAIDInfo1, 24, 4) >> 10);
    }
    private int getArray1Slice4Size()
    {
        return (ByteToInteger(RAIDInfo1, 28, 4) >> 10);
    }
    private int getArray1Slice5Size()
    {
        return (ByteToInteger(RAIDInfo1, 32, 4) >> 10);
    }
    private int getArray1Slice6Size()
    {
        return (ByteToInteger(RAIDInfo1, 36, 4) >> 10);
    }
    private int getArray1Slice7Size()
    {
        return (ByteToInteger(RAIDInfo1, 40, 4) >> 10);
    }
    private int getArray1Slice8Size()
    {
        return (ByteToInteger(RAIDInfo1, 44, 4) >> 10);
    }
    private int getArray1Slice9Size()
    {
        return (ByteToInteger(RAIDInfo1, 48, 4) >> 10);
    }
    private int getArray1Slice10Size()
    {
        return (ByteToInteger(RAIDInfo1, 52, 4) >> 10);
    }
    private int getArray1Slice11Size()
    {
        return (ByteToInteger(RAIDInfo1, 56, 4) >> 10);
    }
    private int getArray1Slice12Size()
    {
        return (ByteToInteger(RAIDInfo1, 60, 4) >> 10);
    }
    private int getArray1Slice13Size()
    {
        return (ByteToInteger(RAIDInfo1, 64, 4) >> 10);
    }
    private int getArray1Slice14Size()
    {
        return (ByteToInteger(RAIDInfo1, 68, 4) >> 10);
    }
    private int getArray1Slice15Size()
    {
        return (ByteToInteger(RAIDInfo1, 72, 4) >> 10);
    }
    private int getArray1Slice16Size()
    {
        return (ByteToInteger(RAIDInfo1, 76, 4) >> 10);
    }
    /**
     * Array 2's slice words at 272 through 332 of RAIDInfo1, which are the array 1 offsets plus
     * 256.
     */
    private int getArray2Slice1Size()
    {
        return (ByteToInteger(RAIDInfo1, 272, 4) >> 10);
    }
    private int getArray2Slice2Size()
    {
        return (ByteToInteger(RAIDInfo1, 276, 4) >> 10);
    }
    private int getArray2Slice3Size()
    {
        return (ByteToInteger(RAIDInfo1, 280, 4) >> 10);
    }
    private int getArray2Slice4Size()
    {
        return (ByteToInteger(RAIDInfo1, 284, 4) >> 10);
    }
    private int getArray2Slice5Size()
    {
        return (ByteToInteger(RAIDInfo1, 288, 4) >> 10);
    }
    private int getArray2Slice6Size()
    {
        return (ByteToInteger(RAIDInfo1, 292, 4) >> 10);
    }
    private int getArray2Slice7Size()
    {
        return (ByteToInteger(RAIDInfo1, 296, 4) >> 10);
    }
    private int getArray2Slice8Size()
    {
        return (ByteToInteger(RAIDInfo1, 300, 4) >> 10);
    }
    private int getArray2Slice9Size()
    {
        return (ByteToInteger(RAIDInfo1, 304, 4) >> 10);
    }
    private int getArray2Slice10Size()
    {
        return (ByteToInteger(RAIDInfo1, 308, 4) >> 10);
    }
    private int getArray2Slice11Size()
    {
        return (ByteToInteger(RAIDInfo1, 312, 4) >> 10);
    }
    private int getArray2Slice12Size()
    {
        return (ByteToInteger(RAIDInfo1, 316, 4) >> 10);
    }
    private int getArray2Slice13Size()
    {
        return (ByteToInteger(RAIDInfo1, 320, 4) >> 10);
    }
    private int getArray2Slice14Size()
    {
        return (ByteToInteger(RAIDInfo1, 324, 4) >> 10);
    }
    private int getArray2Slice15Size()
    {
        return (ByteToInteger(RAIDInfo1, 328, 4) >> 10);
    }
    private int getArray2Slice16Size()
    {
        return (ByteToInteger(RAIDInfo1, 332, 4) >> 10);
    }
    /**
     * Array 3's slice words, at the same offsets 16 through 76 as array 1 but in RAIDInfo2.
     */
    private int getArray3Slice1Size()
    {
        return (ByteToInteger(RAIDInfo2, 16, 4) >> 10);
    }
    private int getArray3Slice2Size()
    {
        return (ByteToInteger(RAIDInfo2, 20, 4) >> 10);
    }
    private int getArray3Slice3Size()
    {
        return (ByteToInteger(RAIDInfo2, 24, 4) >> 10);
    }
    private int getArray3Slice4Size()
    {
        return (ByteToInteger(RAIDInfo2, 28, 4) >> 10);
    }
    private int getArray3Slice5Size()
    {
        return (ByteToInteger(RAIDInfo2, 32, 4) >> 10);
    }
    private int getArray3Slice6Size()
    {
        return (ByteToInteger(RAIDInfo2, 36, 4) >> 10);
    }
    private int getArray3Slice7Size()
    {
        return (ByteToInteger(RAIDInfo2, 40, 4) >> 10);
    }
    private int getArray3Slice8Size()
    {
        return (ByteToInteger(RAIDInfo2, 44, 4) >> 10);
    }
    private int getArray3Slice9Size()
    {
        return (ByteToInteger(RAIDInfo2, 48, 4) >> 10);
    }
    private int getArray3Slice10Size()
    {
        return (ByteToInteger(RAIDInfo2, 52, 4) >> 10);
    }
    private int getArray3Slice11Size()
    {
        return (ByteToInteger(RAIDInfo2, 56, 4) >> 10);
    }
    private int getArray3Slice12Size()
    {
        return (ByteToInteger(RAIDInfo2, 60, 4) >> 10);
    }
    private int getArray3Slice13Size()
    {
        return (ByteToInteger(RAIDInfo2, 64, 4) >> 10);
    }
    private int getArray3Slice14Size()
    {
        return (ByteToInteger(RAIDInfo2, 68, 4) >> 10);
    }
    private int getArray3Slice15Size()
    {
        return (ByteToInteger(RAIDInfo2, 72, 4) >> 10);
    }
    private int getArray3Slice16Size()
    {
        return (ByteToInteger(RAIDInfo2, 76, 4) >> 10);
    }
    /**
     * Array 4's slice words at 272 through 332 of RAIDInfo2.
     */
    private int getArray4Slice1Size()
    {
        return (ByteToInteger(RAIDInfo2, 272, 4) >> 10);
    }
    private int getArray4Slice2Size()
    {
        return (ByteToInteger(RAIDInfo2, 276, 4) >> 10);
    }
    private int getArray4Slice3Size()
    {
        return (ByteToInteger(RAIDInfo2, 280, 4) >> 10);
    }
    private int getArray4Slice4Size()
    {
        return (ByteToInteger(RAIDInfo2, 284, 4) >> 10);
    }
    private int getArray4Slice5Size()
    {
        return (ByteToInteger(RAIDInfo2, 288, 4) >> 10);
    }
    private int getArray4Slice6Size()
    {
        return (ByteToInteger(RAIDInfo2, 292, 4) >> 10);
    }
    private int getArray4Slice7Size()
    {
        return (ByteToInteger(RAIDInfo2, 296, 4) >> 10);
    }
    private int getArray4Slice8Size()
    {
        return (ByteToInteger(RAIDInfo2, 300, 4) >> 10);
    }
    private int getArray4Slice9Size()
    {
        return (ByteToInteger(RAIDInfo2, 304, 4) >> 10);
    }
    private int getArray4Slice10Size()
    {
        return (ByteToInteger(RAIDInfo2, 308, 4) >> 10);
    }
    private int getArray4Slice11Size()
    {
        return (ByteToInteger(RAIDInfo2, 312, 4) >> 10);
    }
    private int getArray4Slice12Size()
    {
        return (ByteToInteger(RAIDInfo2, 316, 4) >> 10);
    }
    private int getArray4Slice13Size()
    {
        return (ByteToInteger(RAIDInfo2, 320, 4) >> 10);
    }
    private int getArray4Slice14Size()
    {
        return (ByteToInteger(RAIDInfo2, 324, 4) >> 10);
    }
    private int getArray4Slice15Size()
    {
        return (ByteToInteger(RAIDInfo2, 328, 4) >> 10);
    }
    private int getArray4Slice16Size()
    {
        return (ByteToInteger(RAIDInfo2, 332, 4) >> 10);
    }
    /**
     * Takes a 1-based array number (1 to 4) but a 0-based slice number (0 to 15), so SliceIndex 0
     * reads the getter named Slice1 and 15 reads Slice16. For example, (2, 3) reads the word at
     * 284 of RAIDInfo1 and returns it divided by 1024.
     */
    public int getArraySliceSize(int ArrayIndex, int SliceIndex)
    {
        int SliceSize = 0;
        switch(ArrayIndex)
        {
            case 1 :
                switch(SliceIndex)
                {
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
                    // A slice number outside 0 to 15 leaves SliceSize at 0 and still breaks out of
                    // the outer case. So (1, 16) returns 0 without touching the buffer, the same
                    // result as a stored zero word.
                    default:
                        break;
                }
                break;
            case 2 :
                switch(SliceIndex)
                {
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
                    default:
                        break;
                }
                break;
            case 3 :
                switch(SliceIndex)
                {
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
                    default:
                        break;
                }
                break;
            case 4 :
                switch(SliceIndex)
                {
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
                    default:
                        break;
                }
                break;
            // An array number outside 1 to 4 returns 0 whatever SliceIndex is, because no inner
            // switch runs.
            default:
                break;
        }
        return SliceSize;
    }
    /**
     * Bytes 80 to 85 of each record hold six single-byte fields, read by this group and the next
     * five groups. Each is masked to 0 to 255.
     */
    private int getArray1Init()
    {
        return (RAIDInfo1[80] & 0xFF);
    }
    private int getArray2Init()
    {
        return (RAIDInfo1[336] & 0xFF);
    }
    private int getArray3Init()
    {
        return (RAIDInfo2[80] & 0xFF);
    }
    private int getArray4Init()
    {
        return (RAIDInfo2[336] & 0xFF);
    }
    /**
     * Returns relative byte 80 of the chosen record, or 0 for a number outside 1 to 4.
     */
    public int getArrayInit(int index)
    {
        int Init = 0;
        switch(index)
        {
            case 1 :
                Init = getArray1Init();
                break;
            case 2 :
                Init = getArray2Init();
                break;
            case 3 :
                Init = getArray3Init();
                break;
            case 4 :
                Init = getArray4Init();
                break;
            default :
                break;
        }
        return Init;
    }
    private int getArray1Add()
    {
        return (RAIDInfo1[81] & 0xFF);
    }
    private int getArray2Add()
    {
        return (RAIDInfo1[337] & 0xFF);
    }
    private int getArray3Add()
    {
        return (RAIDInfo2[81] & 0xFF);
    }
    private int getArray4Add()
    {
        return (RAIDInfo2[337] & 0xFF);
    }
    /**
     * Returns relative byte 81 of the chosen record, or 0 when the number is out of range.
     */
    public int getArrayAdd(int index)
    {
        int Add = 0;
        switch(index)
        {
            case 1 :
                Add = getArray1Add();
                break;
            case 2 :
                Add = getArray2Add();
                break;
            case 3 :
                Add = getArray3Add();
                break;
            case 4 :
                Add = getArray4Add();
                break;
            default :
                break;
        }
        return Add;
    }
    private int getArray1Chk()
    {
        return (RAIDInfo1[82] & 0xFF);
    }
    private int getArray2Chk()
    {
        return (RAIDInfo1[338] & 0xFF);
    }
    private int getArray3Chk()
    {
        return (RAIDInfo2[82] & 0xFF);
    }
    private int getArray4Chk()
    {
        return (RAIDInfo2[338] & 0xFF);
    }
    /**
     * Returns relative byte 82 of the chosen record, with the same out-of-range result of 0.
     */
    public int getArrayChk(int index)
    {
        int Chk = 0;
        switch(index)
        {
            case 1 :
                Chk = getArray1Chk();
                break;
            case 2 :
                Chk = getArray2Chk();
                break;
            case 3 :
                Chk = getArray3Chk();
                break;
            case 4 :
                Chk = getArray4Chk();
                break;
            default :
                break;
        }
        return Chk;
    }
    private int getArray1Expand()
    {
        return (RAIDInfo1[83] & 0xFF);
    }
    private int getArray2Expand()
    {
        return (RAIDInfo1[339] & 0xFF);
    }
    private int getArray3Expand()
    {
        return (RAIDInfo2[83] & 0xFF);
    }
    private int getArray4Expand()
    {
        return (RAIDInfo2[339] & 0xFF);
    }
    /**
     * Reads relative byte 83 through the Expand readers above; out-of-range numbers give 0.
     */
    public int getArrayExpend(int index)
    {
        int Expand = 0;
        switch(index)
        {
            case 1 :
                Expand = getArray1Expand();
                break;
            case 2 :
                Expand = getArray2Expand();
                break;
            case 3 :
                Expand = getArray3Expand();
                break;
            case 4 :
                Expand = getArray4Expand();
                break;
            default :
                break;
        }
        return Expand;
    }
    private int getArray1BGRW()
    {
        return (RAIDInfo1[84] & 0xFF);
    }
    private int getArray2BGRW()
    {
        return (RAIDInfo1[340] & 0xFF);
    }
    private int getArray3BGRW()
    {
        return (RAIDInfo2[84] & 0xFF);
    }
    private int getArray4BGRW()
    {
        return (RAIDInfo2[340] & 0xFF);
    }
    /**
     * Returns relative byte 84, which is separate from the byte-10 value that getArrayBGRWState
     * returns for the same array.
     */
    public int getArrayBGRW(int index)
    {
        int BGRW = 0;
        switch(index)
        {
            case 1 :
                BGRW = getArray1BGRW();
                break;
            case 2 :
                BGRW = getArray2BGRW();
                break;
            case 3 :
                BGRW = getArray3BGRW();
                break;
            case 4 :
                BGRW = getArray4BGRW();
                break;
            default :
                break;
        }
        return BGRW;
    }
    private int getArray1Migrate()
    {
        return (RAIDInfo1[85] & 0xFF);
    }
    private int getArray2Migrate()
    {
        return (RAIDInfo1[341] & 0xFF);
    }
    private int getArray3Migrate()
    {
        return (RAIDInfo2[85] & 0xFF);
    }
    private int getArray4Migrate()
    {
        return (RAIDInfo2[341] & 0xFF);
    }
    /**
     * Returns relative byte 85. Bytes 86 and 87 of each record are not read by anything here.
     */
    public int getArrayMigrate(int index)
    {
        int Migrate = 0;
        switch(index)
        {
            case 1 :
                Migrate = getArray1Migrate();
                break;
            case 2 :
                Migrate = getArray2Migrate();
                break;
            case 3 :
                Migrate = getArray3Migrate();
                break;
            case 4 :
                Migrate = getArray4Migrate();
                break;
            default :
                break;
        }
        return Migrate;
    }
    /**
     * Relative byte 88 of each record, read unsigned.
     */
    private int getArray1InitState()
    {
        return (RAIDInfo1[88] & 0xFF);
    }
    private int getArray2InitState()
    {
        return (RAIDInfo1[344] & 0xFF);
    }
    private int getArray3InitState()
    {
        return (RAIDInfo2[88] & 0xFF);
    }
    private int getArray4InitState()
    {
        return (RAIDInfo2[344] & 0xFF);
    }
    /**
     * Out-of-range numbers yield 0, the same as a zero byte 88, so callers cannot tell a bad index
     * from an empty field.
     */
    public int getArrayInitState(int index)
    {
        int InitState = 0;
        switch(index)
        {
            case 1 :
                InitState = getArray1InitState();
                break;
            case 2 :
                InitState = getArray2InitState();
                break;
            case 3 :
                InitState = getArray3InitState();
                break;
            case 4 :
                InitState = getArray4InitState();
                break;
            default :
                break;
        }
        return InitState;
    }
    /**
     * Eight 4-byte words sit at relative offsets 96 to 124 (96 + 4*k for k = 0 to 7). They are
     * returned as ByteToInteger gives them, with no shift, and getArrayRAIDMember is their only
     * caller.
     */
    private int getArray1RAIDMemberE1()
    {
        return ByteToInteger(RAIDInfo1, 96, 4);
    }
    private int getArray1RAIDMemberE2()
    {
        return ByteToInteger(RAIDInfo1, 100, 4);
    }
    private int getArray1RAIDMemberE3()
    {
        return ByteToInteger(RAIDInfo1, 104, 4);
    }
    private int getArray1RAIDMemberE4()
    {
        return ByteToInteger(RAIDInfo1, 108, 4);
    }
    private int getArray1RAIDMemberE5()
    {
        return ByteToInteger(RAIDInfo1, 112, 4);
    }
    private int getArray1RAIDMemberE6()
    {
        return ByteToInteger(RAIDInfo1, 116, 4);
    }
    private int getArray1RAIDMemberE7()
    {
        return ByteToInteger(RAIDInfo1, 120, 4);
    }
    private int getArray1RAIDMemberE8()
    {
        return ByteToInteger(RAIDInfo1, 124, 4);
    }
    /**
     * Array 2's member words at 352 to 380 of RAIDInfo1.
     */
    private int getArray2RAIDMemberE1()
    {
        return ByteToInteger(RAIDInfo1, 352, 4);
    }
    private int getArray2RAIDMemberE2()
    {
        return ByteToInteger(RAIDInfo1, 356, 4);
    }
    private int getArray2RAIDMemberE3()
    {
        return ByteToInteger(RAIDInfo1, 360, 4);
    }
    private int getArray2RAIDMemberE4()
    {
        return ByteToInteger(RAIDInfo1, 364, 4);
    }
    private int getArray2RAIDMemberE5()
    {
        return ByteToInteger(RAIDInfo1, 368, 4);
    }
    private int getArray2RAIDMemberE6()
    {
        return ByteToInteger(RAIDInfo1, 372, 4);
    }
    private int getArray2RAIDMemberE7()
    {
        return ByteToInteger(RAIDInfo1, 376, 4);
    }
    private int getArray2RAIDMemberE8()
    {
        return ByteToInteger(RAIDInfo1, 380, 4);
    }
    /**
     * Array 3's member words at 96 to 124 of RAIDInfo2.
     */
    private int getArray3RAIDMemberE1()
    {
        return ByteToInteger(RAIDInfo2, 96, 4);
    }
    private int getArray3RAIDMemberE2()
    {
        return ByteToInteger(RAIDInfo2, 100, 4);
    }
    private int getArray3RAIDMemberE3()
    {
        return ByteToInteger(RAIDInfo2, 104, 4);
    }
    private int getArray3RAIDMemberE4()
    {
        return ByteToInteger(RAIDInfo2, 108, 4);
    }
    private int getArray3RAIDMemberE5()
    {
        return ByteToInteger(RAIDInfo2, 112, 4);
    }
    private int getArray3RAIDMemberE6()
    {
        return ByteToInteger(RAIDInfo2, 116, 4);
    }
    private int getArray3RAIDMemberE7()
    {
        return ByteToInteger(RAIDInfo2, 120, 4);
    }
    private int getArray3RAIDMemberE8()
    {
        return ByteToInteger(RAIDInfo2, 124, 4);
    }
    /**
     * Array 4's member words at 352 to 380 of RAIDInfo2.
     */
    private int getArray4RAIDMemberE1()
    {
        return ByteToInteger(RAIDInfo2, 352, 4);
    }
    private int getArray4RAIDMemberE2()
    {
        return ByteToInteger(RAIDInfo2, 356, 4);
    }
    private int getArray4RAIDMemberE3()
    {
        return ByteToInteger(RAIDInfo2, 360, 4);
    }
    private int getArray4RAIDMemberE4()
    {
        return ByteToInteger(RAIDInfo2, 364, 4);
    }
    private int getArray4RAIDMemberE5()
    {
        return ByteToInteger(RAIDInfo2, 368, 4);
    }
    private int getArray4RAIDMemberE6()
    {
        return ByteToInteger(RAIDInfo2, 372, 4);
    }
    private int getArray4RAIDMemberE7()
    {
        return ByteToInteger(RAIDInfo2, 376, 4);
    }
    private int getArray4RAIDMemberE8()
    {
        return ByteToInteger(RAIDInfo2, 380, 4);
    }
    //--------Disk Map Information------
    public void setDiskMapArray(int PageNum, int DiskNum, int valid)
    {
        // Stores valid without range checks of its own. PageNum must be 0 to 7 and DiskNum 0 to
        // 23, or Java throws ArrayIndexOutOfBoundsException, and a later call for the same cell
        // overwrites the earlier value.
        DiskMapArray[PageNum][DiskNum] = valid;
    }
    /**
     * Returns whatever setDiskMapArray last stored for this cell, or 0 if nothing was stored. The
     * same 0 to 7 and 0 to 23 bounds apply, and the two buffers are not consulted.
     */
    public int belongWhichArray(int PDslot, int deviceCount)
    {
        return DiskMapArray[PDslot][deviceCount];
        
    }
    /**
     * Passes PDslot as the array number and deviceCount as the member-word index to
     * getArrayRAIDMember, then picks entry ArrayNum from the decoded flags. ArrayNum must lie
     * within the length of the array IntToBooleanArray returns, or the lookup throws.
     */
    public boolean isBelongArray(int PDslot, int deviceCount, int ArrayNum)
    {
        // A single flag check decodes the whole member word again on every call, because nothing
        // is cached between calls.
        boolean[] BelongTomapArray = getArrayRAIDMember(PDslot, deviceCount);
        return BelongTomapArray[ArrayNum];
        
    }
    /**
     * PageIndex selects the record (1 to 4) and DiskNumber the 0-based member word (0 to 7); for
     * example, (3, 2) reads the word at 104 of RAIDInfo2. The chosen word is handed unchanged to
     * the inherited IntToBooleanArray.
     */
    public boolean[] getArrayRAIDMember(int PageIndex, int DiskNumber)
    {
        // Starts at 0 so that a rejected index pair still produces a result, namely the conversion
        // of 0.
        int temp = 0;
        
        switch(PageIndex)
        {
            case 1 :
                switch(DiskNumber)
                {
                    case 0:
                        temp = getArray1RAIDMemberE1();
                        break;
                    case 1:
                        temp = getArray1RAIDMemberE2();
                        break;
                    case 2:
                        temp = getArray1RAIDMemberE3();
                        break;
                    case 3:
                        temp = getArray1RAIDMemberE4();
                        break;
                    case 4:
                        temp = getArray1RAIDMemberE5();
                        break;
                    case 5:
                        temp = getArray1RAIDMemberE6();
                        break;
                    case 6:
                        temp = getArray1RAIDMemberE7();
                        break;
                    case 7:
                        temp = getArray1RAIDMemberE8();
                        break;
                    // The assert only fires when assertions are enabled with -ea. Otherwise temp
                    // stays 0 and execution continues to the conversion at the end.
                    default:
                        assert(false);
                }
                break;
            case 2 :
                switch(DiskNumber)
                {
                    case 0:
                        temp = getArray2RAIDMemberE1();
                        break;
                    case 1:
                        temp = getArray2RAIDMemberE2();
                        break;
                    case 2:
                        temp = getArray2RAIDMemberE3();
                        break;
                    case 3:
                        temp = getArray2RAIDMemberE4();
                        break;
                    case 4:
                        temp = getArray2RAIDMemberE5();
                        break;
                    case 5:
                        temp = getArray2RAIDMemberE6();
                        break;
                    case 6:
                        temp = getArray2RAIDMemberE7();
                        break;
                    case 7:
                        temp = getArray2RAIDMemberE8();
                        break;
                    default:
                        // A DiskNumber outside 0 to 7 for array 2 behaves the same way: it fails
                        // only under -ea, and otherwise it converts 0.
                        assert(false);
                }
                break;
            case 3 :
                switch(DiskNumber)
                {
                    case 0:
                        temp = getArray3RAIDMemberE1();
                        break;
                    case 1:
                        temp = getArray3RAIDMemberE2();
                        break;
                    case 2:
                        temp = getArray3RAIDMemberE3();
                        break;
                    case 3:
                        temp = getArray3RAIDMemberE4();
                        break;
                    case 4:
                        temp = getArray3RAIDMemberE5();
                        break;
                    case 5:
                        temp = getArray3RAIDMemberE6();
                        break;
                    case 6:
                        temp = getArray3RAIDMemberE7();
                        break;
                    case 7:
                        temp = getArray3RAIDMemberE8();
                        break;
                    default:
                        // Same rule for array 3: an out-of-range DiskNumber leaves temp at 0
                        // unless assertions are on.
                        assert(false);
                }
                break;
            case 4 :
                switch(DiskNumber)
                {
                    case 0:
                        temp = getArray4RAIDMemberE1();
                        break;
                    case 1:
                        temp = getArray4RAIDMemberE2();
                        break;
                    case 2:
                        temp = getArray4RAIDMemberE3();
                        break;
                    case 3:
                        temp = getArray4RAIDMemberE4();
                        break;
                    case 4:
                        temp = getArray4RAIDMemberE5();
                        break;
                    case 5:
                        temp = getArray4RAIDMemberE6();
                        break;
                    case 6:
                        temp = getArray4RAIDMemberE7();
                        break;
                    case 7:
                        temp = getArray4RAIDMemberE8();
                        break;
                    default:
                        // Same rule for array 4: an out-of-range DiskNumber leaves temp at 0
                        // unless assertions are on.
                        assert(false);
                }
                break;
            default:
                // The same applies to a PageIndex outside 1 to 4. With assertions off, (5, 0)
                // returns IntToBooleanArray(0) without reading either buffer.
                assert(false);
        }
        // Converts the selected 32-bit word on each call. isBelongArray indexes the resulting
        // array directly, so its length decides which ArrayNum values are valid there.
        return IntToBooleanArray(temp);
    }
}
