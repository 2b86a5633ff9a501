/*
 * Describes one mirror member by array, LUN, slice, size, UID, status and serial number. It turns
 * these into a display label whose form depends on whether the serial matches PageDataDB.sSN.
 */
package velrifen;

class MirrorInfo
{
  /**
   * Every number starts at -1, meaning unset, and toString tests for -1 to leave parts out.
   */
  private int ArrayNo = -1;
  private int LUNNo = -1;
  private int SliceNo = -1;
  private int SliceSize = -1;
  private int UID = -1;
  private int Status = -1;
  private boolean FindCtrl = false;

  String SerialNo = "";

  public MirrorInfo()
  {

  }

  public void setStatus(int Status)
  {
    this.Status = Status;
  }

  public int getStatus()
  {
    return Status;
  }

  public void setArrayNo(int ArrayNo)
  {
    this.ArrayNo = ArrayNo;
  }

  public int getArrayNo()
  {
    return ArrayNo;
  }

  public void setLUNNo(int LUNNo)
  {
    this.LUNNo = LUNNo;
  }

  public int getLUNNo()
  {
    return LUNNo;
  }

  public void setSliceNo(int SliceNo)
  {
    this.SliceNo = SliceNo;
  }

  public int getSliceNo()
  {
    return SliceNo;
  }

  public void setSliceSize(int SliceSize)
  {
    this.SliceSize = SliceSize;
  }

  public int getSliceSize()
  {
    return SliceSize;
  }

  public void setSerialNo(String SerialNo)
  {
    this.SerialNo = SerialNo;
  }

  public String getSerialNo()
  {
    return SerialNo;
  }

  public void setUID(int UID)
  {
    this.UID = UID;
  }

  public int getUID()
  {
    return UID;
  }

  public void setFindCtrl(boolean FindCtrl)
  {
    this.FindCtrl = FindCtrl;
  }

  public boolean getFindCtrl()
  {
    return FindCtrl;
  }

  public String toString()
  {
    String xx = "";
    String sArray = "";
    String sSlice = "";
    String sSize = "";

    // The parts nest: the slice shows only when the array is set, and the size only when the slice
    // is set. For example, array 2, slice 1 and size 100 give "Array 2, Slice 1, Size 100 GB".
    if (this.getArrayNo() != -1)
    {
      sArray = "Array " + this.getArrayNo();

      if (this.getSliceNo() != -1)
      {
        sSlice = ", " + "Slice " + this.getSliceNo();
        if (this.getSliceSize() != -1)
        {
          sSize = ", " + "Size " + this.getSliceSize() + " GB";
        }
      }
    }

    // Checks run in order. No UID gives "". Array 0 or an empty serial gives the UID in upper-case
    // hex, so UID 255 shows as FF. A serial equal to PageDataDB.sSN gives just the parts, and any
    // other serial is prefixed with "SN:".
    if (this.getUID() == -1)
    {
      xx = "";
    }
    else if (this.getArrayNo() == 0) // No LUN
    {
      xx = "Unkonw RAID (UID:" + Integer.toHexString(this.getUID()).toUpperCase() + ")";
    }
    else if (this.getSerialNo().equals(PageDataDB.sSN))
    {
      xx = sArray + sSlice + sSize;
    }
    else if (this.getSerialNo().equals(""))
    {
      xx = "Unkonw RAID (UID:" + Integer.toHexString(this.getUID()).toUpperCase() + ")";
    }
    else
    {
      xx = "SN:" + this.getSerialNo() + ", " + sArray + sSlice + sSize;
    }

    return xx;
  }
}
