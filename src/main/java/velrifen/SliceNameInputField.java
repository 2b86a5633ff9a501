package velrifen;

import javax.swing.JOptionPane;
import javax.swing.JTextField;

/**
 * Asks for the alias of one slice. showMsg returns JOptionPane.OK_OPTION (0) when accepted.
 */
class SliceNameInputField
{
  private int iSliceNo;
  private JTextField jtAlias = new JTextField(8);

  /**
   * sliceNo only appears in the dialog title.
   */
  public SliceNameInputField(int sliceNo)
  {
    iSliceNo = sliceNo;
    // The controller keeps six characters of each slice name.
    jtAlias.setDocument(new FixedSizePlainDocument(6));
  }

  public int showMsg()
  {
    // Cancel returns 2 and closing the window returns -1; neither equals OK_OPTION. With no
    // parent, the dialog is centred on the screen.
    return JOptionPane.showConfirmDialog(null, jtAlias,
        Langs.sLangs[1][Langs.frmAS_Slice] + " " + iSliceNo, JOptionPane.OK_CANCEL_OPTION,
        JOptionPane.PLAIN_MESSAGE);
  }

  public String getInputValue()
  {
    return jtAlias.getText();
  }
}
