package velrifen;

/**
 * -1 in every field means not set.
 */
class LUNMaskLUNInfo
{
  private int LUNNo = -1;
  private int ArrayNo = -1;
  private int SliceNo = -1;
  private int SliceSize = -1;

  public void setLUNNo(int LUNNo)
  {
    this.LUNNo = LUNNo;
  }

  public int getLUNNo()
  {
    return LUNNo;
  }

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

  public void setSliceSize(int SliceSize)
  {
    this.SliceSize = SliceSize;
  }

  public int getSliceSize()
  {
    return SliceSize;
  }

  /**
   * Example: LUN 2, size 100, slice 1 gives "-LUN 2: 100 GB (Slice 1)". Fields that were never set
   * print as -1.
   */
  public String toString()
  {
    String xx = "";
    xx = "-LUN " + this.getLUNNo() + ": " + this.getSliceSize() + " GB (Slice " + this.getSliceNo() + ")";
    return xx;
  }
}
