/*
 * Holds four 512-byte name tables, one per array, and reads up to 16 slice names from each. Each
 * name is a 6-byte field, and the fields sit 8 bytes apart. getArraySliceName maps a zero-based
 * array number 0..3 and slice number 0..15 to one of 64 private getters. Each getter calls
 * converAlias with a fixed table and offset, and an entry whose first byte is zero counts as
 * having no name. Setters install the caller's array itself, so later changes to that array are
 * visible here, and clear zeroes whatever arrays are installed.
 */
package velrifen.InBandAPI;

public class ArraySliceNameInfoPage {
    /**
     * Every name is decoded from exactly 6 bytes. Trailing zero bytes inside those 6 bytes are
     * kept in the string and not trimmed.
     */
    private final int AliasLength =6;

    /**
     * Each table starts as 512 zero bytes, so every slice name reads as null until a setter
     * installs data.
     */
    private  byte Array1SliceNameInfo[]=new byte[512];
    private byte Array2SliceNameInfo[]=new byte[512];
    private byte Array3SliceNameInfo[]=new byte[512];
    private byte Array4SliceNameInfo[]=new byte[512];

    public ArraySliceNameInfoPage(){
        // Leaves a new page with four all-zero tables, so every lookup returns null.
        clear();
    }

    public void clear(){
        // Writes into whichever arrays are installed at the time. A caller-supplied array is
        // zeroed in place, and one shorter than 512 bytes makes this loop throw
        // ArrayIndexOutOfBoundsException.
        for (int i =0;i< 512;i++){
            Array1SliceNameInfo[i]=0x0;
            Array2SliceNameInfo[i]=0x0;
            Array3SliceNameInfo[i]=0x0;
            Array4SliceNameInfo[i]=0x0;
        }
    }

    /**
     * Stores the reference without copying. Reading slice 15 touches bytes 120 to 125, so the
     * array must hold at least 126 bytes. A null array makes every lookup on this table throw
     * NullPointerException.
     */
    public void setArray1SliceNameInfo(byte[] Info){
        Array1SliceNameInfo=Info;
    }

    /**
     * Same rules as the first setter: no copy, and at least 126 bytes are needed for slice 15.
     */
    public void setArray2SliceNameInfo(byte[] Info){
        Array2SliceNameInfo=Info;
    }

    /**
     * Same rules as the first setter, applied to the third table.
     */
    public void setArray3SliceNameInfo(byte[] Info){
        Array3SliceNameInfo=Info;
    }

    /**
     * Same rules as the first setter, applied to the fourth table, which serves array number 3.
     */
    public void setArray4SliceNameInfo(byte[] Info){
        Array4SliceNameInfo=Info;
    }

    /**
     * Returns null when the first byte at offset is zero, marking an empty entry. Otherwise it
     * decodes the length bytes starting at offset with the platform default charset. For example,
     * offset 8 checks array[8] and, if it is non-zero, decodes bytes 8 to 13.
     */
    private String converAlias(byte array[],int offset,int length){
        String Alias=null;
        if(array[offset]!=0){
            Alias=new String(array,offset,length);
        }
        return Alias;
    }

    /**
     * Slice n sits at offset 8*n. Slice 0 reads bytes 0 to 5, and bytes 6 and 7 of each entry are
     * never read.
     */
    private String getArray1Slice0(){
        return converAlias(Array1SliceNameInfo,0,AliasLength);
    }

    /**
     * Offset 8 = 8*1, so this reads bytes 8 to 13.
     */
    private String getArray1Slice1(){
        return converAlias(Array1SliceNameInfo,8,AliasLength);
    }

    private String getArray1Slice2(){
        return converAlias(Array1SliceNameInfo,16,AliasLength);
    }

    private String getArray1Slice3(){
        return converAlias(Array1SliceNameInfo,24,AliasLength);
    }

    /**
     * Offset 32 = 8*4, so this reads bytes 32 to 37.
     */
    private String getArray1Slice4(){
        return converAlias(Array1SliceNameInfo,32,AliasLength);
    }

    private String getArray1Slice5(){
        return converAlias(Array1SliceNameInfo,40,AliasLength);
    }

    private String getArray1Slice6(){
        return converAlias(Array1SliceNameInfo,48,AliasLength);
    }

    private String getArray1Slice7(){
        return converAlias(Array1SliceNameInfo,56,AliasLength);
    }

    /**
     * Offset 64 = 8*8, so this reads bytes 64 to 69.
     */
    private String getArray1Slice8(){
        return converAlias(Array1SliceNameInfo,64,AliasLength);
    }

    private String getArray1Slice9(){
        return converAlias(Array1SliceNameInfo,72,AliasLength);
    }

    private String getArray1Slice10(){
        return converAlias(Array1SliceNameInfo,80,AliasLength);
    }

    private String getArray1Slice11(){
        return converAlias(Array1SliceNameInfo,88,AliasLength);
    }

    /**
     * Offset 96 = 8*12, so this reads bytes 96 to 101.
     */
    private String getArray1Slice12(){
        return converAlias(Array1SliceNameInfo,96,AliasLength);
    }

    private String getArray1Slice13(){
        return converAlias(Array1SliceNameInfo,104,AliasLength);
    }

    private String getArray1Slice14(){
        return converAlias(Array1SliceNameInfo,112,AliasLength);
    }

    /**
     * Offset 120 = 8*15, so this reads bytes 120 to 125. These are the highest bytes read from any
     * table, and bytes 126 to 511 are never consulted.
     */
    private String getArray1Slice15(){
        return converAlias(Array1SliceNameInfo,120,AliasLength);
    }

    /**
     * The second table uses the same 8-byte stride as the first, starting again at offset 0.
     */
    private String getArray2Slice0(){
        return converAlias(Array2SliceNameInfo,0,AliasLength);
    }

    private String getArray2Slice1(){
        return converAlias(Array2SliceNameInfo,8,AliasLength);
    }

    private String getArray2Slice2(){
        return converAlias(Array2SliceNameInfo,16,AliasLength);
    }

    private String getArray2Slice3(){
        return converAlias(Array2SliceNameInfo,24,AliasLength);
    }

    private String getArray2Slice4(){
        return converAlias(Array2SliceNameInfo,32,AliasLength);
    }

    private String getArray2Slice5(){
        return converAlias(Array2SliceNameInfo,40,AliasLength);
    }

    private String getArray2Slice6(){
        return converAlias(Array2SliceNameInfo,48,AliasLength);
    }

    private String getArray2Slice7(){
        return converAlias(Array2SliceNameInfo,56,AliasLength);
    }

    /**
     * Offset 64 again, now in the second table: bytes 64 to 69.
     */
    private String getArray2Slice8(){
        return converAlias(Array2SliceNameInfo,64,AliasLength);
    }

    private String getArray2Slice9(){
        return converAlias(Array2SliceNameInfo,72,AliasLength);
    }

    private String getArray2Slice10(){
        return converAlias(Array2SliceNameInfo,80,AliasLength);
    }

    private String getArray2Slice11(){
        return converAlias(Array2SliceNameInfo,88,AliasLength);
    }

    private String getArray2Slice12(){
        return converAlias(Array2SliceNameInfo,96,AliasLength);
    }

    private String getArray2Slice13(){
        return converAlias(Array2SliceNameInfo,104,AliasLength);
    }

    private String getArray2Slice14(){
        return converAlias(Array2SliceNameInfo,112,AliasLength);
    }

    /**
     * Last entry of the second table, reading bytes 120 to 125.
     */
    private String getArray2Slice15(){
        return converAlias(Array2SliceNameInfo,120,AliasLength);
    }

    /**
     * The third table repeats the same layout, with slice 0 at bytes 0 to 5.
     */
    private String getArray3Slice0(){
        return converAlias(Array3SliceNameInfo,0,AliasLength);
    }

    private String getArray3Slice1(){
        return converAlias(Array3SliceNameInfo,8,AliasLength);
    }

    private String getArray3Slice2(){
        return converAlias(Array3SliceNameInfo,16,AliasLength);
    }

    private String getArray3Slice3(){
        return converAlias(Array3SliceNameInfo,24,AliasLength);
    }

    private String getArray3Slice4(){
        return converAlias(Array3SliceNameInfo,32,AliasLength);
    }

    private String getArray3Slice5(){
        return converAlias(Array3SliceNameInfo,40,AliasLength);
    }

    private String getArray3Slice6(){
        return converAlias(Array3SliceNameInfo,48,AliasLength);
    }

    private String getArray3Slice7(){
        return converAlias(Array3SliceNameInfo,56,AliasLength);
    }

    /**
     * Offset 64 in the third table: bytes 64 to 69.
     */
    private String getArray3Slice8(){
        return converAlias(Array3SliceNameInfo,64,AliasLength);
    }

    private String getArray3Slice9(){
        return converAlias(Array3SliceNameInfo,72,AliasLength);
    }

    private String getArray3Slice10(){
        return converAlias(Array3SliceNameInfo,80,AliasLength);
    }

    private String getArray3Slice11(){
        return converAlias(Array3SliceNameInfo,88,AliasLength);
    }

    private String getArray3Slice12(){
        return converAlias(Array3SliceNameInfo,96,AliasLength);
    }

    private String getArray3Slice13(){
        return converAlias(Array3SliceNameInfo,104,AliasLength);
    }

    private String getArray3Slice14(){
        return converAlias(Array3SliceNameInfo,112,AliasLength);
    }

    /**
     * Last entry of the third table, reading bytes 120 to 125.
     */
    private String getArray3Slice15(){
        return converAlias(Array3SliceNameInfo,120,AliasLength);
    }

    /**
     * The fourth table holds the names for array number 3, again starting at offset 0.
     */
    private String getArray4Slice0(){
        return converAlias(Array4SliceNameInfo,0,AliasLength);
    }

    private String getArray4Slice1(){
        return converAlias(Array4SliceNameInfo,8,AliasLength);
    }

    private String getArray4Slice2(){
        return converAlias(Array4SliceNameInfo,16,AliasLength);
    }

    private String getArray4Slice3(){
        return converAlias(Array4SliceNameInfo,24,AliasLength);
    }

    private String getArray4Slice4(){
        return converAlias(Array4SliceNameInfo,32,AliasLength);
    }

    private String getArray4Slice5(){
        return converAlias(Array4SliceNameInfo,40,AliasLength);
    }

    private String getArray4Slice6(){
        return converAlias(Array4SliceNameInfo,48,AliasLength);
    }

    private String getArray4Slice7(){
        return converAlias(Array4SliceNameInfo,56,AliasLength);
    }

    /**
     * Offset 64 in the fourth table: bytes 64 to 69.
     */
    private String getArray4Slice8(){
        return converAlias(Array4SliceNameInfo,64,AliasLength);
    }

    private String getArray4Slice9(){
        return converAlias(Array4SliceNameInfo,72,AliasLength);
    }

    private String getArray4Slice10(){
        return converAlias(Array4SliceNameInfo,80,AliasLength);
    }

    private String getArray4Slice11(){
        return converAlias(Array4SliceNameInfo,88,AliasLength);
    }

    private String getArray4Slice12(){
        return converAlias(Array4SliceNameInfo,96,AliasLength);
    }

    private String getArray4Slice13(){
        return converAlias(Array4SliceNameInfo,104,AliasLength);
    }

    private String getArray4Slice14(){
        return converAlias(Array4SliceNameInfo,112,AliasLength);
    }

    /**
     * Last entry of the fourth table, reading bytes 120 to 125.
     */
    private String getArray4Slice15(){
        return converAlias(Array4SliceNameInfo,120,AliasLength);
    }


    /**
     * Array numbers are zero-based, so array 0 reads Array1SliceNameInfo and array 3 reads
     * Array4SliceNameInfo. For example, array 2 with slice 5 calls getArray3Slice5, which checks
     * byte 40 of the third table and decodes bytes 40 to 45. An out-of-range array or slice
     * returns null, the same result as an empty entry, so a caller cannot tell the two cases
     * apart.
     */
    public String getArraySliceName(int array,int slice){
        String result=null;
        switch (array){
            // Array number 0 selects the first table.
            case 0:
                switch (slice){
                    case 0:
                        result=getArray1Slice0();
                        break;
                    case 1:
                        result=getArray1Slice1();
                        break;
                    case 2:
                        result=getArray1Slice2();
                        break;
                    case 3:
                        result=getArray1Slice3();
                        break;
                    case 4:
                        result=getArray1Slice4();
                        break;
                    case 5:
                        result=getArray1Slice5();
                        break;
                    case 6:
                        result=getArray1Slice6();
                        break;
                    case 7:
                        result=getArray1Slice7();
                        break;
                    case 8:
                        result=getArray1Slice8();
                        break;
                    case 9:
                        result=getArray1Slice9();
                        break;
                    case 10:
                        result=getArray1Slice10();
                        break;
                    case 11:
                        result=getArray1Slice11();
                        break;
                    case 12:
                        result=getArray1Slice12();
                        break;
                    case 13:
                        result=getArray1Slice13();
                        break;
                    case 14:
                        result=getArray1Slice14();
                        break;
                    case 15:
                        result=getArray1Slice15();
                        break;
                    // A slice number outside 0..15 leaves result null.
                    default:
                        break;
                }
                break;
            // Array number 1 selects the second table, with the same slice numbering 0..15.
            case 1:
                switch (slice) {
                    case 0:
                        result = getArray2Slice0();
                        break;
                    case 1:
                        result = getArray2Slice1();
                        break;
                    case 2:
                        result = getArray2Slice2();
                        break;
                    case 3:
                        result = getArray2Slice3();
                        break;
                    case 4:
                        result = getArray2Slice4();
                        break;
                    case 5:
                        result = getArray2Slice5();
                        break;
                    case 6:
                        result = getArray2Slice6();
                        break;
                    case 7:
                        result = getArray2Slice7();
                        break;
                    case 8:
                        result = getArray2Slice8();
                        break;
                    case 9:
                        result = getArray2Slice9();
                        break;
                    case 10:
                        result = getArray2Slice10();
                        break;
                    case 11:
                        result = getArray2Slice11();
                        break;
                    case 12:
                        result = getArray2Slice12();
                        break;
                    case 13:
                        result = getArray2Slice13();
                        break;
                    case 14:
                        result = getArray2Slice14();
                        break;
                    case 15:
                        result = getArray2Slice15();
                        break;
                    default:
                        break;
                }
                break;
            // Array number 2 selects the third table.
            case 2:
                switch (slice) {
                    case 0:
                        result = getArray3Slice0();
                        break;
                    case 1:
                        result = getArray3Slice1();
                        break;
                    case 2:
                        result = getArray3Slice2();
                        break;
                    case 3:
                        result = getArray3Slice3();
                        break;
                    case 4:
                        result = getArray3Slice4();
                        break;
                    case 5:
                        result = getArray3Slice5();
                        break;
                    case 6:
                        result = getArray3Slice6();
                        break;
                    case 7:
                        result = getArray3Slice7();
                        break;
                    case 8:
                        result = getArray3Slice8();
                        break;
                    case 9:
                        result = getArray3Slice9();
                        break;
                    case 10:
                        result = getArray3Slice10();
                        break;
                    case 11:
                        result = getArray3Slice11();
                        break;
                    case 12:
                        result = getArray3Slice12();
                        break;
                    case 13:
                        result = getArray3Slice13();
                        break;
                    case 14:
                        result = getArray3Slice14();
                        break;
                    case 15:
                        result = getArray3Slice15();
                        break;
                    default:
                        break;
                }
                break;
            // Array number 3 selects the fourth table, the last one held.
            case 3:
                switch (slice) {
                    case 0:
                        result = getArray4Slice0();
                        break;
                    case 1:
                        result = getArray4Slice1();
                        break;
                    case 2:
                        result = getArray4Slice2();
                        break;
                    case 3:
                        result = getArray4Slice3();
                        break;
                    case 4:
                        result = getArray4Slice4();
                        break;
                    case 5:
                        result = getArray4Slice5();
                        break;
                    case 6:
                        result = getArray4Slice6();
                        break;
                    case 7:
                        result = getArray4Slice7();
                        break;
                    case 8:
                        result = getArray4Slice8();
                        break;
                    case 9:
                        result = getArray4Slice9();
                        break;
                    case 10:
                        result = getArray4Slice10();
                        break;
                    case 11:
                        result = getArray4Slice11();
                        break;
                    case 12:
                        result = getArray4Slice12();
                        break;
                    case 13:
                        result = getArray4Slice13();
                        break;
                    case 14:
                        result = getArray4Slice14();
                        break;
                    case 15:
                        result = getArray4Slice15();
                        break;
                    default:
                        break;
                }
                break;
            // An array number outside 0..3, including a negative one, falls through here and
            // returns null.
            default:
                break;

        }
        return result;
    }

}
