package velrifen;

/**
 * One port row of frmAdvLunMask's port list; MyCellRenderer shows its text and check mark.
 */
class LUNStatus extends pageData
{
  public void setText(String text)
  {
    // The text is stored as the port, so setText and the port field always hold the same value.
    setPort(text);
  }
}
