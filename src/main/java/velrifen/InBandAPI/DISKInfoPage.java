/*
 * Decodes per-disk details for up to 24 slots from three 512-byte pages that a caller supplies
 * through the setters. Each page holds eight 64-byte records, so slot n (zero-based) is read from
 * page n / 8 at base offset (n % 8) * 64. The private per-slot getters fix those offsets, and each
 * public method takes a slot index and picks the matching getter with a switch. Strings are cut
 * from fixed-width fields and trimmed, single bytes are mapped to unit and interface labels, and
 * the state byte is unpacked into a DiskStateType bit by bit. Every read uses whichever arrays are
 * current at the call, so pages should be set before reading.
 */
package velrifen.InBandAPI;

/**
 * Extends UnitConvert to use its ByteToInteger helper for the four-byte volume field; no other
 * inherited member is used here.
 */
public class DISKInfoPage extends UnitConvert {

    /**
     * First page, for slots 0 to 7 (getters numbered 1 to 8). The initial zeroed array lets
     * getters run before any page is set: zero volume, an off-line state, no unit label, and type
     * "SAS", because type code 0 maps to that label.
     */
    private byte[] DISKInfo1 = new byte[512];
    /**
     * Second page, for slots 8 to 15 (getters numbered 9 to 16).
     */
    private byte[] DISKInfo2 = new byte[512];
    /**
     * Third page, for slots 16 to 23 (getters numbered 17 to 24).
     */
    private byte[] DISKInfo3 = new byte[512];

    /**
     * Zeroes all three current pages in place. Because the setters store the caller's array
     * reference, after a set this writes zeros into the caller's own array too. Each array must be
     * at least 512 bytes long, or the loop throws ArrayIndexOutOfBoundsException.
     */
    public void clear() {
        for (int i = 0; i < 512; i++) {
            DISKInfo1[i] = 0;
            DISKInfo2[i] = 0;
            DISKInfo3[i] = 0;
        }
    }

    /**
     * Stores the given array itself, not a copy, so later changes made by the caller show up in
     * subsequent reads. The array needs 512 bytes for clear, and a null here makes any later read
     * of this page throw NullPointerException.
     */
    public void setDISKInfo1(byte[] info) {
        this.DISKInfo1 = info;
    }

    /**
     * Page for slots 8 to 15; same reference and length rules as the first setter.
     */
    public void setDISKInfo2(byte[] info) {
        this.DISKInfo2 = info;
    }

    /**
     * Page for slots 16 to 23; same reference and length rules as the first setter.
     */
    public void setDISKInfo3(byte[] info) {
        this.DISKInfo3 = info;
    }

    /**
     * VID field of record 0: bytes 0 to 39, decoded with the platform default charset; any padding
     * is kept here and removed by getSlotVID.
     */
    private String getSlot1VID() {
        String s = new String(DISKInfo1, 0, 40);
        return s;
    }

    private String getSlot2VID() {
        // Each later slot on the page moves the same 40-byte field by 64 bytes, so slot 2 starts
        // at 64 and slot 8 at 448.
        String s = new String(DISKInfo1, 64, 40);
        return s;
    }

    private String getSlot3VID() {
        String s = new String(DISKInfo1, 128, 40);
        return s;
    }

    private String getSlot4VID() {
        String s = new String(DISKInfo1, 192, 40);
        return s;
    }

    private String getSlot5VID() {
        String s = new String(DISKInfo1, 256, 40);
        return s;
    }

    private String getSlot6VID() {
        String s = new String(DISKInfo1, 320, 40);
        return s;
    }

    private String getSlot7VID() {
        String s = new String(DISKInfo1, 384, 40);
        return s;
    }

    private String getSlot8VID() {
        String s = new String(DISKInfo1, 448, 40);
        return s;
    }

    /**
     * Slot 9 begins the second page, restarting at offset 0; the same 64-byte stride repeats
     * across DISKInfo2 and DISKInfo3.
     */
    private String getSlot9VID() {
        String s = new String(DISKInfo2, 0, 40);
        return s;
    }

    private String getSlot10VID() {
        String s = new String(DISKInfo2, 64, 40);
        return s;
    }

    private String getSlot11VID() {
        String s = new String(DISKInfo2, 128, 40);
        return s;
    }

    private String getSlot12VID() {
        String s = new String(DISKInfo2, 192, 40);
        return s;
    }

    private String getSlot13VID() {
        String s = new String(DISKInfo2, 256, 40);
        return s;
    }

    private String getSlot14VID() {
        String s = new String(DISKInfo2, 320, 40);
        return s;
    }

    private String getSlot15VID() {
        String s = new String(DISKInfo2, 384, 40);
        return s;
    }

    private String getSlot16VID() {
        String s = new String(DISKInfo2, 448, 40);
        return s;
    }

    /**
     * Slot 17 is the first record of the third page.
     */
    private String getSlot17VID() {
        String s = new String(DISKInfo3, 0, 40);
        return s;
    }

    private String getSlot18VID() {
        String s = new String(DISKInfo3, 64, 40);
        return s;
    }

    private String getSlot19VID() {
        String s = new String(DISKInfo3, 128, 40);
        return s;
    }

    private String getSlot20VID() {
        String s = new String(DISKInfo3, 192, 40);
        return s;
    }

    private String getSlot21VID() {
        String s = new String(DISKInfo3, 256, 40);
        return s;
    }

    private String getSlot22VID() {
        String s = new String(DISKInfo3, 320, 40);
        return s;
    }

    private String getSlot23VID() {
        String s = new String(DISKInfo3, 384, 40);
        return s;
    }

    private String getSlot24VID() {
        String s = new String(DISKInfo3, 448, 40);
        return s;
    }

    /**
     * Firmware version is 8 bytes at record offset 48, so slot 1 reads bytes 48 to 55; bytes 56
     * and 57 lie between it and the volume field and are not read.
     */
    private String getSlot1FwVersion() {
        String s = new String(DISKInfo1, 48, 8);
        return s;
    }

    private String getSlot2FwVersion() {
        String s = new String(DISKInfo1, 112, 8);
        return s;
    }

    private String getSlot3FwVersion() {
        String s = new String(DISKInfo1, 176, 8);
        return s;
    }

    private String getSlot4FwVersion() {
        String s = new String(DISKInfo1, 240, 8);
        return s;
    }

    private String getSlot5FwVersion() {
        String s = new String(DISKInfo1, 304, 8);
        return s;
    }

    private String getSlot6FwVersion() {
        String s = new String(DISKInfo1, 368, 8);
        return s;
    }

    private String getSlot7FwVersion() {
        String s = new String(DISKInfo1, 432, 8);
        return s;
    }

    private String getSlot8FwVersion() {
        // The eighth record's firmware field is 448 + 48 = 496 and ends at byte 503, inside the
        // 512-byte page.
        String s = new String(DISKInfo1, 496, 8);
        return s;
    }

    /**
     * Slot 9 reads page two at offset 48, the same position slot 1 uses on page one.
     */
    private String getSlot9FwVersion() {
        String s = new String(DISKInfo2, 48, 8);
        return s;
    }

    private String getSlot10FwVersion() {
        String s = new String(DISKInfo2, 112, 8);
        return s;
    }

    private String getSlot11FwVersion() {
        String s = new String(DISKInfo2, 176, 8);
        return s;
    }

    private String getSlot12FwVersion() {
        String s = new String(DISKInfo2, 240, 8);
        return s;
    }

    private String getSlot13FwVersion() {
        String s = new String(DISKInfo2, 304, 8);
        return s;
    }

    private String getSlot14FwVersion() {
        String s = new String(DISKInfo2, 368, 8);
        return s;
    }

    private String getSlot15FwVersion() {
        String s = new String(DISKInfo2, 432, 8);
        return s;
    }

    private String getSlot16FwVersion() {
        String s = new String(DISKInfo2, 496, 8);
        return s;
    }

    private String getSlot17FwVersion() {
        String s = new String(DISKInfo3, 48, 8);
        return s;
    }

    private String getSlot18FwVersion() {
        String s = new String(DISKInfo3, 112, 8);
        return s;
    }

    private String getSlot19FwVersion() {
        String s = new String(DISKInfo3, 176, 8);
        return s;
    }

    private String getSlot20FwVersion() {
        String s = new String(DISKInfo3, 240, 8);
        return s;
    }

    private String getSlot21FwVersion() {
        String s = new String(DISKInfo3, 304, 8);
        return s;
    }

    private String getSlot22FwVersion() {
        String s = new String(DISKInfo3, 368, 8);
        return s;
    }

    private String getSlot23FwVersion() {
        String s = new String(DISKInfo3, 432, 8);
        return s;
    }

    /**
     * Last firmware field: page three, 448 + 48 = 496.
     */
    private String getSlot24FwVersion() {
        String s = new String(DISKInfo3, 496, 8);
        return s;
    }

    /**
     * State byte sits at record offset 45; the 0xff mask turns the signed Java byte into the range
     * 0 to 255, so a raw 0xA1 gives 161 instead of -95.
     */
    private int getDisk1State() {
        return DISKInfo1[45] & 0xff;
    }

    private int getDisk2State() {
        return DISKInfo1[109] & 0xff;
    }

    private int getDisk3State() {
        return DISKInfo1[173] & 0xff;
    }

    private int getDisk4State() {
        return DISKInfo1[237] & 0xff;
    }

    private int getDisk5State() {
        return DISKInfo1[301] & 0xff;
    }

    private int getDisk6State() {
        return DISKInfo1[365] & 0xff;
    }

    private int getDisk7State() {
        return DISKInfo1[429] & 0xff;
    }

    private int getDisk8State() {
        // Eighth record on the page: 448 + 45 = 493.
        return DISKInfo1[493] & 0xff;
    }

    private int getDisk9State() {
        return DISKInfo2[45] & 0xff;
    }

    private int getDisk10State() {
        return DISKInfo2[109] & 0xff;
    }

    private int getDisk11State() {
        return DISKInfo2[173] & 0xff;
    }

    private int getDisk12State() {
        return DISKInfo2[237] & 0xff;
    }

    private int getDisk13State() {
        return DISKInfo2[301] & 0xff;
    }

    private int getDisk14State() {
        return DISKInfo2[365] & 0xff;
    }

    private int getDisk15State() {
        return DISKInfo2[429] & 0xff;
    }

    private int getDisk16State() {
        return DISKInfo2[493] & 0xff;
    }

    private int getDisk17State() {
        return DISKInfo3[45] & 0xff;
    }

    private int getDisk18State() {
        return DISKInfo3[109] & 0xff;
    }

    private int getDisk19State() {
        return DISKInfo3[173] & 0xff;
    }

    private int getDisk20State() {
        return DISKInfo3[237] & 0xff;
    }

    private int getDisk21State() {
        return DISKInfo3[301] & 0xff;
    }

    private int getDisk22State() {
        return DISKInfo3[365] & 0xff;
    }

    private int getDisk23State() {
        return DISKInfo3[429] & 0xff;
    }

    private int getDisk24State() {
        return DISKInfo3[493] & 0xff;
    }

    /**
     * Unit code is the byte at record offset 44, just before the state byte; it is masked to 0 to
     * 255 and mapped to a label in getDiskVolumeUnit.
     */
    private int getDisk1VolumeUnit() {
        return DISKInfo1[44] & 0xff;
    }

    private int getDisk2VolumeUnit() {
        return DISKInfo1[108] & 0xff;
    }

    private int getDisk3VolumeUnit() {
        return DISKInfo1[172] & 0xff;
    }

    private int getDisk4VolumeUnit() {
        return DISKInfo1[236] & 0xff;
    }

    private int getDisk5VolumeUnit() {
        return DISKInfo1[300] & 0xff;
    }

    private int getDisk6VolumeUnit() {
        return DISKInfo1[364] & 0xff;
    }

    private int getDisk7VolumeUnit() {
        return DISKInfo1[428] & 0xff;
    }

    private int getDisk8VolumeUnit() {
        return DISKInfo1[492] & 0xff;
    }

    private int getDisk9VolumeUnit() {
        return DISKInfo2[44] & 0xff;
    }

    private int getDisk10VolumeUnit() {
        return DISKInfo2[108] & 0xff;
    }

    private int getDisk11VolumeUnit() {
        return DISKInfo2[172] & 0xff;
    }

    private int getDisk12VolumeUnit() {
        return DISKInfo2[236] & 0xff;
    }

    private int getDisk13VolumeUnit() {
        return DISKInfo2[300] & 0xff;
    }

    private int getDisk14VolumeUnit() {
        return DISKInfo2[364] & 0xff;
    }

    private int getDisk15VolumeUnit() {
        return DISKInfo2[428] & 0xff;
    }

    private int getDisk16VolumeUnit() {
        return DISKInfo2[492] & 0xff;
    }

    private int getDisk17VolumeUnit() {
        return DISKInfo3[44] & 0xff;
    }

    private int getDisk18VolumeUnit() {
        return DISKInfo3[108] & 0xff;
    }

    private int getDisk19VolumeUnit() {
        return DISKInfo3[172] & 0xff;
    }

    private int getDisk20VolumeUnit() {
        return DISKInfo3[236] & 0xff;
    }

    private int getDisk21VolumeUnit() {
        return DISKInfo3[300] & 0xff;
    }

    private int getDisk22VolumeUnit() {
        return DISKInfo3[364] & 0xff;
    }

    private int getDisk23VolumeUnit() {
        return DISKInfo3[428] & 0xff;
    }

    private int getDisk24VolumeUnit() {
        return DISKInfo3[492] & 0xff;
    }

    /**
     * Volume is the four bytes starting at record offset 58, combined by the inherited
     * ByteToInteger; the number is in the unit that getDiskVolumeUnit reports for the same slot.
     */
    private int getDisk1Volume() {
        return ByteToInteger(DISKInfo1, 58, 4);
    }

    private int getDisk2Volume() {
        return ByteToInteger(DISKInfo1, 122, 4);
    }

    private int getDisk3Volume() {
        return ByteToInteger(DISKInfo1, 186, 4);
    }

    private int getDisk4Volume() {
        return ByteToInteger(DISKInfo1, 250, 4);
    }

    private int getDisk5Volume() {
        return ByteToInteger(DISKInfo1, 314, 4);
    }

    private int getDisk6Volume() {
        return ByteToInteger(DISKInfo1, 378, 4);
    }

    private int getDisk7Volume() {
        return ByteToInteger(DISKInfo1, 442, 4);
    }

    /**
     * Eighth record's volume starts at 448 + 58 = 506.
     */
    private int getDisk8Volume() {
        return ByteToInteger(DISKInfo1, 506, 4);
    }

    private int getDisk9Volume() {
        return ByteToInteger(DISKInfo2, 58, 4);
    }

    /**
     * Slot index 9 falls on page two at base 64, so 64 + 58 = 122.
     */
    private int getDisk10Volume() {
        return ByteToInteger(DISKInfo2, 122, 4);
    }

    private int getDisk11Volume() {
        return ByteToInteger(DISKInfo2, 186, 4);
    }

    private int getDisk12Volume() {
        return ByteToInteger(DISKInfo2, 250, 4);
    }

    private int getDisk13Volume() {
        return ByteToInteger(DISKInfo2, 314, 4);
    }

    private int getDisk14Volume() {
        return ByteToInteger(DISKInfo2, 378, 4);
    }

    private int getDisk15Volume() {
        return ByteToInteger(DISKInfo2, 442, 4);
    }

    private int getDisk16Volume() {
        return ByteToInteger(DISKInfo2, 506, 4);
    }

    private int getDisk17Volume() {
        return ByteToInteger(DISKInfo3, 58, 4);
    }

    private int getDisk18Volume() {
        return ByteToInteger(DISKInfo3, 122, 4);
    }

    private int getDisk19Volume() {
        return ByteToInteger(DISKInfo3, 186, 4);
    }

    private int getDisk20Volume() {
        return ByteToInteger(DISKInfo3, 250, 4);
    }

    private int getDisk21Volume() {
        return ByteToInteger(DISKInfo3, 314, 4);
    }

    private int getDisk22Volume() {
        return ByteToInteger(DISKInfo3, 378, 4);
    }

    private int getDisk23Volume() {
        return ByteToInteger(DISKInfo3, 442, 4);
    }

    private int getDisk24Volume() {
        return ByteToInteger(DISKInfo3, 506, 4);
    }

    /**
     * Maps a zero-based slot index to the matching getter, so index 0 reads slot 1. An index
     * outside 0 to 23 matches no case and the method returns the empty starting value.
     */
    public String getSlotVID(int slot) {
        String vid = "";
        switch (slot) {
            case 0:
                vid = getSlot1VID();
                break;
            case 1:
                vid = getSlot2VID();
                break;
            case 2:
                vid = getSlot3VID();
                break;
            case 3:
                vid = getSlot4VID();
                break;
            case 4:
                vid = getSlot5VID();
                break;
            case 5:
                vid = getSlot6VID();
                break;
            case 6:
                vid = getSlot7VID();
                break;
            case 7:
                vid = getSlot8VID();
                break;
            case 8:
                vid = getSlot9VID();
                break;
            case 9:
                vid = getSlot10VID();
                break;
            case 10:
                vid = getSlot11VID();
                break;
            case 11:
                vid = getSlot12VID();
                break;
            case 12:
                vid = getSlot13VID();
                break;
            case 13:
                vid = getSlot14VID();
                break;
            case 14:
                vid = getSlot15VID();
                break;
            case 15:
                vid = getSlot16VID();
                break;
            case 16:
                vid = getSlot17VID();
                break;
            case 17:
                vid = getSlot18VID();
                break;
            case 18:
                vid = getSlot19VID();
                break;
            case 19:
                vid = getSlot20VID();
                break;
            case 20:
                vid = getSlot21VID();
                break;
            case 21:
                vid = getSlot22VID();
                break;
            case 22:
                vid = getSlot23VID();
                break;
            case 23:
                vid = getSlot24VID();
                break;
        }
        // trim strips leading and trailing characters at or below U+0020, which removes space or
        // NUL padding in the fixed 40-byte field.
        return vid.trim();
    }

    /**
     * Same dispatch as getSlotVID, for the 8-byte firmware field; an out-of-range index yields an
     * empty string.
     */
    public String getSlotFwVersion(int slot) {
        String version = "";
        switch (slot) {
            case 0:
                version = getSlot1FwVersion();
                break;
            case 1:
                version = getSlot2FwVersion();
                break;
            case 2:
                version = getSlot3FwVersion();
                break;
            case 3:
                version = getSlot4FwVersion();
                break;
            case 4:
                version = getSlot5FwVersion();
                break;
            case 5:
                version = getSlot6FwVersion();
                break;
            case 6:
                version = getSlot7FwVersion();
                break;
            case 7:
                version = getSlot8FwVersion();
                break;
            case 8:
                version = getSlot9FwVersion();
                break;
            case 9:
                version = getSlot10FwVersion();
                break;
            case 10:
                version = getSlot11FwVersion();
                break;
            case 11:
                version = getSlot12FwVersion();
                break;
            case 12:
                version = getSlot13FwVersion();
                break;
            case 13:
                version = getSlot14FwVersion();
                break;
            case 14:
                version = getSlot15FwVersion();
                break;
            case 15:
                version = getSlot16FwVersion();
                break;
            case 16:
                version = getSlot17FwVersion();
                break;
            case 17:
                version = getSlot18FwVersion();
                break;
            case 18:
                version = getSlot19FwVersion();
                break;
            case 19:
                version = getSlot20FwVersion();
                break;
            case 20:
                version = getSlot21FwVersion();
                break;
            case 21:
                version = getSlot22FwVersion();
                break;
            case 22:
                version = getSlot23FwVersion();
                break;
            case 23:
                version = getSlot24FwVersion();
                break;
        }
        // Padding is trimmed the same way as for the VID field.
        return version.trim();
    }

    /**
     * Two-step lookup: the first switch fetches the raw unit byte for the slot, then a second
     * switch turns that byte into a label.
     */
    public String getDiskVolumeUnit(int disk) {
        int unitCode = 0;
        String unit = "";
        switch (disk) {
            case 0:
                unitCode = getDisk1VolumeUnit();
                break;
            case 1:
                unitCode = getDisk2VolumeUnit();
                break;
            case 2:
                unitCode = getDisk3VolumeUnit();
                break;
            case 3:
                unitCode = getDisk4VolumeUnit();
                break;
            case 4:
                unitCode = getDisk5VolumeUnit();
                break;
            case 5:
                unitCode = getDisk6VolumeUnit();
                break;
            case 6:
                unitCode = getDisk7VolumeUnit();
                break;
            case 7:
                unitCode = getDisk8VolumeUnit();
                break;
            case 8:
                unitCode = getDisk9VolumeUnit();
                break;
            case 9:
                unitCode = getDisk10VolumeUnit();
                break;
            case 10:
                unitCode = getDisk11VolumeUnit();
                break;
            case 11:
                unitCode = getDisk12VolumeUnit();
                break;
            case 12:
                unitCode = getDisk13VolumeUnit();
                break;
            case 13:
                unitCode = getDisk14VolumeUnit();
                break;
            case 14:
                unitCode = getDisk15VolumeUnit();
                break;
            case 15:
                unitCode = getDisk16VolumeUnit();
                break;
            case 16:
                unitCode = getDisk17VolumeUnit();
                break;
            case 17:
                unitCode = getDisk18VolumeUnit();
                break;
            case 18:
                unitCode = getDisk19VolumeUnit();
                break;
            case 19:
                unitCode = getDisk20VolumeUnit();
                break;
            case 20:
                unitCode = getDisk21VolumeUnit();
                break;
            case 21:
                unitCode = getDisk22VolumeUnit();
                break;
            case 22:
                unitCode = getDisk23VolumeUnit();
                break;
            case 23:
                unitCode = getDisk24VolumeUnit();
                break;
        }
        // Only code 1 ("MB") and code 2 ("GB") have labels. Any other code returns an empty
        // string, including 0 from a zeroed record or from an out-of-range index.
        switch (unitCode) {
            case 1:
                unit = "MB";
                break;
            case 2:
                unit = "GB";
                break;
        }
        return unit;
    }

    /**
     * Returns the raw volume number with no scaling; read it together with getDiskVolumeUnit. An
     * index outside 0 to 23 returns 0.
     */
    public int getDiskVolume(int disk) {
        int volume = 0;
        switch (disk) {
            case 0:
                volume = getDisk1Volume();
                break;
            case 1:
                volume = getDisk2Volume();
                break;
            case 2:
                volume = getDisk3Volume();
                break;
            case 3:
                volume = getDisk4Volume();
                break;
            case 4:
                volume = getDisk5Volume();
                break;
            case 5:
                volume = getDisk6Volume();
                break;
            case 6:
                volume = getDisk7Volume();
                break;
            case 7:
                volume = getDisk8Volume();
                break;
            case 8:
                volume = getDisk9Volume();
                break;
            case 9:
                volume = getDisk10Volume();
                break;
            case 10:
                volume = getDisk11Volume();
                break;
            case 11:
                volume = getDisk12Volume();
                break;
            case 12:
                volume = getDisk13Volume();
                break;
            case 13:
                volume = getDisk14Volume();
                break;
            case 14:
                volume = getDisk15Volume();
                break;
            case 15:
                volume = getDisk16Volume();
                break;
            case 16:
                volume = getDisk17Volume();
                break;
            case 17:
                volume = getDisk18Volume();
                break;
            case 18:
                volume = getDisk19Volume();
                break;
            case 19:
                volume = getDisk20Volume();
                break;
            case 20:
                volume = getDisk21Volume();
                break;
            case 21:
                volume = getDisk22Volume();
                break;
            case 22:
                volume = getDisk23Volume();
                break;
            case 23:
                volume = getDisk24Volume();
                break;
        }
        return volume;
    }

    /**
     * Builds a new DiskStateType on every call, so the flags that setDiskState only ever sets to
     * true start from false each time.
     */
    public DiskStateType getDiskState(int disk) {
        int state = 0;
        DiskStateType diskState = new DiskStateType();
        switch (disk) {
            case 0:
                state = getDisk1State();
                break;
            case 1:
                state = getDisk2State();
                break;
            case 2:
                state = getDisk3State();
                break;
            case 3:
                state = getDisk4State();
                break;
            case 4:
                state = getDisk5State();
                break;
            case 5:
                state = getDisk6State();
                break;
            case 6:
                state = getDisk7State();
                break;
            case 7:
                state = getDisk8State();
                break;
            case 8:
                state = getDisk9State();
                break;
            case 9:
                state = getDisk10State();
                break;
            case 10:
                state = getDisk11State();
                break;
            case 11:
                state = getDisk12State();
                break;
            case 12:
                state = getDisk13State();
                break;
            case 13:
                state = getDisk14State();
                break;
            case 14:
                state = getDisk15State();
                break;
            case 15:
                state = getDisk16State();
                break;
            case 16:
                state = getDisk17State();
                break;
            case 17:
                state = getDisk18State();
                break;
            case 18:
                state = getDisk19State();
                break;
            case 19:
                state = getDisk20State();
                break;
            case 20:
                state = getDisk21State();
                break;
            case 21:
                state = getDisk22State();
                break;
            case 22:
                state = getDisk23State();
                break;
            case 23:
                state = getDisk24State();
                break;
        }
        // An out-of-range index leaves state at 0, which gives an off-line, non-cache result.
        diskState.setDiskState(state);
        return diskState;
    }

    /**
     * Holds the decoded flags of one state byte. As an inner class, each instance is tied to the
     * DISKInfoPage that created it, and DiskType.toString reads this object's isBroken field.
     */
    public class DiskStateType {

        /**
         * On-line flag from bit 0. It is a public field, so callers can also change it directly.
         */
        public class OnlineState {

            public boolean isOnline = false;

            public boolean isOnline() {
                return this.isOnline;
            }

            /**
             * Returns "On-line" when the flag is set and "Off-line" otherwise.
             */
            public String toString() {
                String result = "";
                String state = "On-line";
                if (this.isOnline) {
                    state = "On-line";
                } else {
                    state = "Off-line";
                }

                return state;
            }
        }

        /**
         * Membership flags set by setDiskState. Only one label is reported, even when several
         * flags are true.
         */
        public class DiskType {

            private boolean isArray = false;
            private boolean isJBOD = false;

            public boolean isJBOD() {
                return this.isJBOD;
            }

            public boolean isArray() {
                return this.isArray;
            }

            /**
             * Spare flag: true only for an on-line disk whose bits 1, 2, 4 and 5 are all clear.
             */
            private boolean isAvailableDisk = false;

            public boolean isAvailableDisk() {
                return this.isAvailableDisk;
            }

            public String toString() {
                String result = "";
                String label = "";
                // Precedence is RAID, then JBOD, then Spare, then Locked from the outer isBroken.
                // For example, state 0x23 sets both the array and JBOD flags and prints "RAID",
                // while an off-line disk has none set and prints an empty string.
                if (this.isArray) {
                    label = "RAID";
                } else if (this.isJBOD) {
                    label = "JBOD";
                } else if (this.isAvailableDisk) {
                    label = "Spare";
                } else if (isBroken) {
                    label = "Locked";
                }


                return label;
            }
        }

        /**
         * Both parts are created with the object and updated in place by setDiskState.
         */
        public OnlineState onlineState = new OnlineState();
        public DiskType diskType = new DiskType();

        /**
         * Set from bit 2 of the state byte, and only while bit 0 is set.
         */
        public boolean isTransitionMode = false;

        public boolean isTransitionMode() {
            return isTransitionMode;
        }

        /**
         * Set from bit 3, the only flag that is read whether or not the disk is on-line.
         */
        public boolean isCache = false;

        public boolean isCache() {
            return isCache;
        }

        /**
         * Set from bit 4 while the disk is on-line. It clears Spare status and makes
         * DiskType.toString print "Locked" when no RAID or JBOD flag is set.
         */
        public boolean isBroken = false;

        public boolean isBroken() {
            return isBroken;
        }

        /**
         * Decodes the state byte. Bit 0 marks the disk on-line and at first a spare; bits 1, 2, 4
         * and 5 each then withdraw spare status while setting array, transition, broken or JBOD.
         * Bit 3 sets cache on its own. The on-line branch resets isArray and isJBOD first, and
         * isOnline is written on both branches, but no other flag is ever cleared, so a reused
         * object keeps earlier true values.
         */
        public void setDiskState(int state) {
            // Examples: 0x01 alone gives an on-line Spare; 0x03 gives on-line RAID; 0x21 gives
            // on-line JBOD; 0x11 gives an on-line, broken disk labelled "Locked".
            if ((state & 0x01) == 1) {
                diskType.isArray = false;
                diskType.isJBOD = false;
                diskType.isAvailableDisk = true;
                onlineState.isOnline = true;
                // Bit 1 (0x02) marks RAID membership.
                if (((state >> 1) & 0x01) == 1) {
                    diskType.isAvailableDisk = false;
                    diskType.isArray = true;
                }
                // Bit 2 (0x04) clears spare status without setting any DiskType flag, so 0x05
                // makes DiskType.toString return an empty string.
                if (((state >> 2) & 0x01) == 1) {
                    diskType.isAvailableDisk = false;
                    isTransitionMode = true;
                }
                // Bit 4 (0x10). For example, 0x13 sets both array and broken, and the label is
                // "RAID" because the array flag takes precedence.
                if (((state >> 4) & 0x01) == 1) {
                    diskType.isAvailableDisk = false;
                    isBroken = true;
                }
                // Bit 5 (0x20) marks JBOD membership.
                if (((state >> 5) & 0x01) == 1) {
                    diskType.isAvailableDisk = false;
                    diskType.isJBOD = true;
                }
            } else {
                // When off-line, bits 1, 2, 4 and 5 are never examined, so they have no effect
                // while bit 0 is clear.
                onlineState.isOnline = false;

            }
            // Checked outside the on-line test, so 0x08 yields an off-line disk with isCache true.
            if (((state >> 3) & 0x01) == 1) {
                isCache = true;
            }
        }

        /**
         * Returns this same instance, not a copy.
         */
        public DiskStateType getDiskState() {
            return this;
        }
    }

    /**
     * Type byte at record offset 40, right after the 40-byte VID field. It is returned without the
     * 0xff mask, so bytes 0x80 and above come back negative; they match no type label either way.
     */
    private int getDTpe1() {
        return DISKInfo1[40];
    }

    private int getDTpe2() {
        return DISKInfo1[104];
    }

    private int getDTpe3() {
        return DISKInfo1[168];
    }

    private int getDTpe4() {
        return DISKInfo1[232];
    }

    private int getDTpe5() {
        return DISKInfo1[296];
    }

    private int getDTpe6() {
        return DISKInfo1[360];
    }

    private int getDTpe7() {
        return DISKInfo1[424];
    }

    private int getDTpe8() {
        return DISKInfo1[488];
    }

    private int getDTpe9() {
        return DISKInfo2[40];
    }

    private int getDTpe10() {
        return DISKInfo2[104];
    }

    private int getDTpe11() {
        return DISKInfo2[168];
    }

    private int getDTpe12() {
        return DISKInfo2[232];
    }

    private int getDTpe13() {
        return DISKInfo2[296];
    }

    private int getDTpe14() {
        return DISKInfo2[360];
    }

    private int getDTpe15() {
        return DISKInfo2[424];
    }

    private int getDTpe16() {
        return DISKInfo2[488];
    }

    private int getDTpe17() {
        return DISKInfo3[40];
    }

    private int getDTpe18() {
        return DISKInfo3[104];
    }

    private int getDTpe19() {
        return DISKInfo3[168];
    }

    private int getDTpe20() {
        return DISKInfo3[232];
    }

    private int getDTpe21() {
        return DISKInfo3[296];
    }

    private int getDTpe22() {
        return DISKInfo3[360];
    }

    private int getDTpe23() {
        return DISKInfo3[424];
    }

    private int getDTpe24() {
        return DISKInfo3[488];
    }

    /**
     * Maps the type byte to "SAS" for 0 and "SATA" for 1; any other value gives an empty string.
     */
    public String getDiskType(int disk) {
        // Starts at -1 so that an index outside 0 to 23 matches no type case and returns an empty
        // string, unlike a zeroed record, whose 0 reads as "SAS".
        int typeCode = -1;
        String result = "";
        switch (disk) {
            case 0:
                typeCode = getDTpe1();
                break;
            case 1:
                typeCode = getDTpe2();
                break;
            case 2:
                typeCode = getDTpe3();
                break;
            case 3:
                typeCode = getDTpe4();
                break;
            case 4:
                typeCode = getDTpe5();
                break;
            case 5:
                typeCode = getDTpe6();
                break;
            case 6:
                typeCode = getDTpe7();
                break;
            case 7:
                typeCode = getDTpe8();
                break;
            case 8:
                typeCode = getDTpe9();
                break;
            case 9:
                typeCode = getDTpe10();
                break;
            case 10:
                typeCode = getDTpe11();
                break;
            case 11:
                typeCode = getDTpe12();
                break;
            case 12:
                typeCode = getDTpe13();
                break;
            case 13:
                typeCode = getDTpe14();
                break;
            case 14:
                typeCode = getDTpe15();
                break;
            case 15:
                typeCode = getDTpe16();
                break;
            case 16:
                typeCode = getDTpe17();
                break;
            case 17:
                typeCode = getDTpe18();
                break;
            case 18:
                typeCode = getDTpe19();
                break;
            case 19:
                typeCode = getDTpe20();
                break;
            case 20:
                typeCode = getDTpe21();
                break;
            case 21:
                typeCode = getDTpe22();
                break;
            case 22:
                typeCode = getDTpe23();
                break;
            case 23:
                typeCode = getDTpe24();
                break;
        }
        String diskType = "";
        switch (typeCode) {
            case 0:
                diskType = "SAS";
                break;
            case 1:
                diskType = "SATA";
                break;
        }
        return diskType;
    }
}
