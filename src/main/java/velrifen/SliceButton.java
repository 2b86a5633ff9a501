package velrifen;

import javax.swing.JButton;

/**
 * A button that holds one slice's size in GB and shows it as its label.
 */
class SliceButton extends JButton
{
  private int iButtonValue = 0;

  public SliceButton()
  {
    setButtonValue(0);
  }

  public int getButtonValue()
  {
    return iButtonValue;
  }

  public void setButtonValue(int value)
  {
    iButtonValue = value;
    // The label always follows the value, e.g. 500 shows "500 GB".
    setText(Integer.toString(value) + " GB");
  }
}
