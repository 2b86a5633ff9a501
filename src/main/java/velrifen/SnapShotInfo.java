package velrifen;

/**
 * A snapshot source or target as listed in frmAdvSnapshot's combo boxes: an array slice, or a
 * DAS disk whose array number carries bit 0x80 (bay + 1) and an enclosure ID.
 */
class SnapShotInfo
{
  private int ArrayNo = 0;
  private int SliceNo = 0;
  private int EnclosureID = 0;

  public void setArrayNo(int ArrayNo)
  {
    this.ArrayNo = ArrayNo;
  }

  public int getArrayNo()
  {
    return ArrayNo;
  }

  public void setSliceNo(int SliceNo)
  {
    this.SliceNo = SliceNo;
  }

  public int getSliceNo()
  {
    return SliceNo;
  }

  public void setEnclosureID(int EnclosureID)
  {
    this.EnclosureID = EnclosureID;
  }

  public int getEnclosureID()
  {
    return EnclosureID;
  }

  /**
   * 0x80 for a DAS (JBOD) disk, 0x00 for an array slice.
   */
  public int getType()
  {
    return ArrayNo & 0x80;
  }

  public String toString()
  {
    if (getType() == 0x80)
      return Langs.sLangs[1][Langs.frmASS_JBOD] + " " + (char)('A' + EnclosureID) + (ArrayNo & 0x7F);
    // An array number above iMaxArrays without bit 0x80 is also labelled JBOD, using the raw
    // number.
    if (ArrayNo > PageDataDB.iMaxArrays)
      return Langs.sLangs[1][Langs.frmASS_JBOD] + " " + ArrayNo;
    return Langs.sLangs[1][Langs.frmASS_Array] + " " + ArrayNo + " " + Langs.sLangs[1][Langs.frmASS_Slice] + " " + SliceNo;
  }
}
