package velrifen;

/**
 * The array number and controller serial that own a mirror UID (PageDataDB.ConverUIDtoMirrorInfo).
 * -1 and "" mean not found.
 */
class UIDInfo
{
  /**
   * Both fields start at the not-found values, so an object never set means no owner.
   */
  private int ArrayNo = -1;
  private String SerialNo = "";

  public void setArrayNo(int ArrayNo)
  {
    this.ArrayNo = ArrayNo;
  }

  public int getArrayNo()
  {
    return ArrayNo;
  }

  public void setSerialNo(String SerialNo)
  {
    this.SerialNo = SerialNo;
  }

  public String getSerialNo()
  {
    return SerialNo;
  }
}
