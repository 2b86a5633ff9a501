/*
 * Decodes a 24-bit LUN mapping word into either an array slice or a JBOD disk, and formats it for
 * display. setLUNInfo splits the word, takes the size from the CtrlPage of the host selected in
 * PageDataDB.jtHostList, and fetches an alias through jpController2. toString turns the decoded
 * fields into a label such as an alias, "S<n>", "J<letter><n>" or "Available".
 */
package velrifen.InBandAPI;

import velrifen.CtrlPage;
import velrifen.PageDataDB;
import velrifen.jpController2;

public class LUNMapInfo {

    /**
     * These are placeholder values until setLUNInfo decodes a mapped word. A type of -1 makes
     * toString print "Available".
     */
    private int ArrayNo = -1;
    private int SliceNo = 0xFF;
    private int SliceSize = -1;
    private boolean Available = false;
    private int LUNInfo = 0xFFFFFF;
    private int type = -1;
    private int EnclosureID = -1;
    private String Alias = null;
    private jpController2 jpCtrl2 = null;
    public static final int JBOD = 0x80;
    public static final int ARRAY = 0x00;

    public LUNMapInfo() {
    }

    public LUNMapInfo(jpController2 jpCtrl2) {
        this.jpCtrl2 = jpCtrl2;
    }

    /**
     * The alias lookup uses the fields already decoded, so call this after setLUNInfo.
     */
    public void supportAlias(jpController2 jpCtrl2) {
        this.jpCtrl2 = jpCtrl2;
        if (jpCtrl2 != null) {
            Alias = jpCtrl2.getAlias(EnclosureID, ArrayNo - 1, SliceNo);
        }
    }

    // 0xFFFFFF marks an unmapped (available) LUN; bit 15 selects a JBOD disk instead of an array slice.
    public void setLUNInfo(int _LUNInfo) {
        if (_LUNInfo != 0xFFFFFF) {
            // Worked example for 0x028305: ArrayNo = 0x83, which keeps the bit-15 flag; SliceNo =
            // 5; bit 15 = 1, so the LUN is JBOD with EnclosureID 2; the disk index becomes
            // (0x83-1)&0x7F = 2.
            ArrayNo = (_LUNInfo >> 8) & 0xFF;
            // Only the low 4 bits are kept, so slice numbers run 0–15.
            SliceNo = _LUNInfo & 0x000000F;
            if (((_LUNInfo >> 15) & 0x01) == 1) {
                EnclosureID = (_LUNInfo >> 16) & 0x0000000F;
                setSliceSize(((CtrlPage) PageDataDB.jtHostList.getValueAt(PageDataDB.jtHostList.getSelectedRow(), PageDataDB.iHostList_IP)).diskInfoPage[EnclosureID].getDiskVolume((ArrayNo - 1) & 0x7F));
                setType(JBOD);
            } else {
                // For an array LUN the size comes from raidInfoPage, keyed by the raw ArrayNo and
                // SliceNo.
                EnclosureID = -1;
                setSliceSize(((CtrlPage) PageDataDB.jtHostList.getValueAt(PageDataDB.jtHostList.getSelectedRow(), PageDataDB.iHostList_IP)).raidInfoPage.getArraySliceSize(ArrayNo, SliceNo));
                setType(ARRAY);
            }
        }
        // The word is stored even for 0xFFFFFF, but the decoded fields and type keep their earlier
        // values in that case.
        LUNInfo = _LUNInfo;
        if (jpCtrl2 != null) {
            Alias = jpCtrl2.getAlias(EnclosureID, ArrayNo - 1, SliceNo);
        }
    }

    public int getLUNInfo() {

        return LUNInfo;
    }

    private void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setEnclosureID(int EnclosureID) {
        this.EnclosureID = EnclosureID;
    }

    public int getEnclosureID() {
        return EnclosureID;
    }

    private void setArrayNo(int ArrayNo) {
        this.ArrayNo = ArrayNo;
    }

    public int getArrayNo() {
        return ArrayNo;
    }

    public void setSliceNo(int sliceNo) {
        SliceNo = sliceNo;
    }

    /**
     * This getter also overwrites SliceNo: a JBOD forces 0, and an unset type forces 0xFF. Later
     * alias lookups then see the new value.
     */
    public int getSliceNo() {
        switch (getType()) {
            case ARRAY:
                break;
            case JBOD:
                SliceNo = 0;
                break;
            default:
                SliceNo = 0xFF;
                break;
        }
        return SliceNo;
    }

    /**
     * Availability is recomputed from LUNInfo on each call, not from the type.
     */
    public boolean isAvailable() {

        if (getLUNInfo() == 0xFFFFFF) {
            Available = true;
        } else {
            Available = false;
        }
        return Available;
    }

    public void setSliceSize(int sliceSize) {
        SliceSize = sliceSize;
    }

    public int getSliceSize() {
        return SliceSize;
    }

    public void setAlias(){
        Alias = Alias;
    }
    
    public String getAlias() {
        return Alias;
    }
    @Override
    public String toString() {
        String retStr = "";

        String Alias = null;

        // Each call looks up the alias again into a local variable, which hides the field.
        switch (getType()) {
            case ARRAY:
                if (jpCtrl2 != null) {
                    Alias = jpCtrl2.getAlias(EnclosureID, ArrayNo - 1, SliceNo);
                }
                if (Alias == null) {
                    retStr = "S" + getSliceNo();
                } else {
                    retStr = Alias;
                }
                retStr += ": " + getSliceSize() + " GB";
                break;

            case JBOD:
                if (jpCtrl2 != null) {
                    Alias = jpCtrl2.getAlias(EnclosureID, ArrayNo - 1, SliceNo);
                }
                if (Alias == null) {
                    System.out.println(EnclosureID + "," + ArrayNo + "," + SliceNo);
                    // Encloses 0 maps to 'A' (65), and the disk number is ArrayNo & 0x7F.
                    // EnclosureID 2 with ArrayNo 0x83 gives "JC3".
                    retStr = "J" + ((char) (EnclosureID + 65)) + (ArrayNo & 0x7F);
                } else {
                    retStr = Alias;

                }
                retStr += ": " + getSliceSize() + " GB";
                break;

            default:
                retStr = "Available";
                break;
        }

        return retStr;
    }
}
