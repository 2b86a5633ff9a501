/*
 * Holds one LUN's number, array, slice, size and optional alias, and formats them as a one-line
 * label for display.
 */
package velrifen;

class LUNMaskLUNInfo
{
  /**
   * A value of -1 marks a number that was never set; the no-argument constructor leaves all four
   * numbers at -1 and Alias null.
   */
  private int LUNNo = -1;
  private int ArrayNo = -1;
  private int SliceNo = -1;
  private int SliceSize = -1;
  private String Alias = null;

  public LUNMaskLUNInfo()
  {
  }

  public LUNMaskLUNInfo(int LUNNo, int ArrayNo, int SliceNo, int SliceSize, String Alias)
  {
    this.LUNNo = LUNNo;
    this.ArrayNo = ArrayNo;
    this.SliceNo = SliceNo;
    this.SliceSize = SliceSize;
    this.Alias = Alias;
  }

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
   * print as -1. A slice with an alias shows the alias in place of "Slice 1".
   */
  public String toString()
  {
    String xx = "";
    // The alias is trimmed before use, so an alias made only of spaces counts as none and the
    // slice number is shown instead.
    if (Alias != null && !Alias.trim().equals(""))
      xx = "-LUN " + this.getLUNNo() + ": " + this.getSliceSize() + " GB (" + Alias.trim() + ")";
    else
      xx = "-LUN " + this.getLUNNo() + ": " + this.getSliceSize() + " GB (Slice " + this.getSliceNo() + ")";
    return xx;
  }
}
