/*
 * A label whose text is derived from a numeric mirror status.
 */
package velrifen;

import javax.swing.JLabel;

class MirrorStatus extends JLabel
{
  public final static int Acailable = 0;
  public final static int Sync = 1;
  public final static int Sync_done = 16;

  private int Status = -1;
  private String str = "";

  public MirrorStatus()
  {
  }

  public MirrorStatus(String str)
  {
    this.str = str;
  }

  public void setStatus(int Status)
  {
    this.Status = Status;
  }

  public int getStatus()
  {
    return Status;
  }

  /**
   * Statuses 0, 1 and 16 overwrite str. Any other status, including the initial -1, returns the
   * constructor text or the last matched text.
   */
  public String getText()
  {
    switch (Status)
    {
    case Acailable:
      str = "Available.";
      break;
    case Sync:
      str = "Sync.";
      break;
    case Sync_done:
      str = "Sync.done.";
      break;
    }

    return str;
  }

}
