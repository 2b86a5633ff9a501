/*
 * Keeps one 512-byte name block for each of 8 enclosures and reads slice aliases out of it.
 * setJBODSliceNameInfo installs a block, and getJBODSliceName masks the slice index and dispatches
 * to a fixed-offset reader. Each reader decodes a 6-byte field through converAlias. Slices 17–24
 * read the same offsets as slices 1–8, so they return the same names.
 */
package velrifen.InBandAPI;

public class JBODSliceNameInfoPage {

    /**
     * Each alias field is 8 bytes apart, but only its first 6 bytes are decoded.
     */
    private final int AliasLength = 6;
    /**
     * Enclosure_Index must be 0–7, or every accessor throws ArrayIndexOutOfBoundsException.
     */
    private byte[][] EnclosureJBODSliceNameInfo = new byte[8][512];

    public JBODSliceNameInfoPage() {
        clear();
    }

    /**
     * Zeroes the rows in place. A row installed by setJBODSliceNameInfo is the caller's array, so
     * that array is zeroed too.
     */
    public void clear() {
        for (int i = 0; i < 8; i++) {
            for (int j = 0; j < 512; j++) {
                EnclosureJBODSliceNameInfo[i][j] = 0;
            }
        }
    }

    public void setJBODSliceNameInfo(int Enclosure_Index, byte[] data) {
        // Stores the reference, not a copy. A block shorter than 62 bytes fails on the higher
        // slots, and a null block fails on any read.
        EnclosureJBODSliceNameInfo[Enclosure_Index] = data;
    }

    // Returns null when the alias slot is empty.
    private String converAlias(byte[] data, int offset, int length) {
        String alias = null;
        // Only the first byte decides whether a slot is empty. A non-empty slot always decodes all
        // 6 bytes with the platform default charset, so padding zeros become NUL characters (for
        // example "ab\0\0\0\0").
        if (data[offset] != 0) {
            alias = new String(data, offset, length);
        }
        return alias;
    }

    /**
     * Slots 1–16 start at offset (N-1)*8, so slot 16 reads bytes 120–125.
     */
    private String getDisk1Alias(int Enclosure_Index) {
        return converAlias(EnclosureJBODSliceNameInfo[Enclosure_Index], 0, AliasLength);
    }

    private String getDisk2Alias(int Enclosure_Index) {
        return converAlias(EnclosureJBODSliceNameInfo[Enclosure_Index], 8, AliasLength);
    }

    private String getDisk3Alias(int Enclosure_Index) {
        return converAlias(EnclosureJBODSliceNameInfo[Enclosure_Index], 16, AliasLength);
    }

    private String getDisk4Alias(int Enclosure_Index) {
        return converAlias(EnclosureJBODSliceNameInfo[Enclosure_Index], 24, AliasLength);
    }

    private String getDisk5Alias(int Enclosure_Index) {
        return converAlias(EnclosureJBODSliceNameInfo[Enclosure_Index], 32, AliasLength);
    }

    private String getDisk6Alias(int Enclosure_Index) {
        return converAlias(EnclosureJBODSliceNameInfo[Enclosure_Index], 40, AliasLength);
    }

    private String getDisk7Alias(int Enclosure_Index) {
        return converAlias(EnclosureJBODSliceNameInfo[Enclosure_Index], 48, AliasLength);
    }

    private String getDisk8Alias(int Enclosure_Index) {
        return converAlias(EnclosureJBODSliceNameInfo[Enclosure_Index], 56, AliasLength);
    }

    private String getDisk9Alias(int Enclosure_Index) {
        return converAlias(EnclosureJBODSliceNameInfo[Enclosure_Index], 64, AliasLength);
    }

    private String getDisk10Alias(int Enclosure_Index) {
        return converAlias(EnclosureJBODSliceNameInfo[Enclosure_Index], 72, AliasLength);
    }

    private String getDisk11Alias(int Enclosure_Index) {
        return converAlias(EnclosureJBODSliceNameInfo[Enclosure_Index], 80, AliasLength);
    }

    private String getDisk12Alias(int Enclosure_Index) {
        return converAlias(EnclosureJBODSliceNameInfo[Enclosure_Index], 88, AliasLength);
    }

    private String getDisk13Alias(int Enclosure_Index) {
        return converAlias(EnclosureJBODSliceNameInfo[Enclosure_Index], 96, AliasLength);
    }

    private String getDisk14Alias(int Enclosure_Index) {
        return converAlias(EnclosureJBODSliceNameInfo[Enclosure_Index], 104, AliasLength);
    }

    private String getDisk15Alias(int Enclosure_Index) {
        return converAlias(EnclosureJBODSliceNameInfo[Enclosure_Index], 112, AliasLength);
    }

    private String getDisk16Alias(int Enclosure_Index) {
        return converAlias(EnclosureJBODSliceNameInfo[Enclosure_Index], 120, AliasLength);
    }

    /**
     * Offsets restart here: slot 17 reads offset 0, the same bytes as slot 1, and slot 24 matches
     * slot 8.
     */
    private String getDisk17Alias(int Enclosure_Index) {
        return converAlias(EnclosureJBODSliceNameInfo[Enclosure_Index], 0, AliasLength);
    }

    private String getDisk18Alias(int Enclosure_Index) {
        return converAlias(EnclosureJBODSliceNameInfo[Enclosure_Index], 8, AliasLength);
    }

    private String getDisk19Alias(int Enclosure_Index) {
        return converAlias(EnclosureJBODSliceNameInfo[Enclosure_Index], 16, AliasLength);
    }

    private String getDisk20Alias(int Enclosure_Index) {
        return converAlias(EnclosureJBODSliceNameInfo[Enclosure_Index], 24, AliasLength);
    }

    private String getDisk21Alias(int Enclosure_Index) {
        return converAlias(EnclosureJBODSliceNameInfo[Enclosure_Index], 32, AliasLength);
    }

    private String getDisk22Alias(int Enclosure_Index) {
        return converAlias(EnclosureJBODSliceNameInfo[Enclosure_Index], 40, AliasLength);
    }

    private String getDisk23Alias(int Enclosure_Index) {
        return converAlias(EnclosureJBODSliceNameInfo[Enclosure_Index], 48, AliasLength);
    }

    private String getDisk24Alias(int Enclosure_Index) {
        return converAlias(EnclosureJBODSliceNameInfo[Enclosure_Index], 56, AliasLength);
    }

    /**
     * @return the slice alias, or null when none is set
     */
    public String getJBODSliceName(int Enclosure_Index, int JBODSliceIndex) {
        String JBODSliceName = null;
        // Bit 7 is dropped first. For example, 0x85 & 0x7F = 5, which goes to getDisk6Alias at
        // offset 40.
        switch (JBODSliceIndex & 0x7F) {
            case 0:
                JBODSliceName = getDisk1Alias(Enclosure_Index);
                break;
            case 1:
                JBODSliceName = getDisk2Alias(Enclosure_Index);
                break;
            case 2:
                JBODSliceName = getDisk3Alias(Enclosure_Index);
                break;
            case 3:
                JBODSliceName = getDisk4Alias(Enclosure_Index);
                break;
            case 4:
                JBODSliceName = getDisk5Alias(Enclosure_Index);
                break;
            case 5:
                JBODSliceName = getDisk6Alias(Enclosure_Index);
                break;
            case 6:
                JBODSliceName = getDisk7Alias(Enclosure_Index);
                break;
            case 7:
                JBODSliceName = getDisk8Alias(Enclosure_Index);
                break;
            case 8:
                JBODSliceName = getDisk9Alias(Enclosure_Index);
                break;
            case 9:
                JBODSliceName = getDisk10Alias(Enclosure_Index);
                break;
            case 10:
                JBODSliceName = getDisk11Alias(Enclosure_Index);
                break;
            case 11:
                JBODSliceName = getDisk12Alias(Enclosure_Index);
                break;
            case 12:
                JBODSliceName = getDisk13Alias(Enclosure_Index);
                break;
            case 13:
                JBODSliceName = getDisk14Alias(Enclosure_Index);
                break;
            case 14:
                JBODSliceName = getDisk15Alias(Enclosure_Index);
                break;
            case 15:
                JBODSliceName = getDisk16Alias(Enclosure_Index);
                break;
            case 16:
                JBODSliceName = getDisk17Alias(Enclosure_Index);
                break;
            case 17:
                JBODSliceName = getDisk18Alias(Enclosure_Index);
                break;
            case 18:
                JBODSliceName = getDisk19Alias(Enclosure_Index);
                break;
            case 19:
                JBODSliceName = getDisk20Alias(Enclosure_Index);
                break;
            case 20:
                JBODSliceName = getDisk21Alias(Enclosure_Index);
                break;
            case 21:
                JBODSliceName = getDisk22Alias(Enclosure_Index);
                break;
            case 22:
                JBODSliceName = getDisk23Alias(Enclosure_Index);
                break;
            case 23:
                JBODSliceName = getDisk24Alias(Enclosure_Index);
                break;
        }
        // A masked index above 23 matches no case and returns null, the same as an empty slot.
        return JBODSliceName;
    }
}
