/*
 * Draws each list entry as a check box labelled with the pageData port.
 */
package velrifen;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JCheckBox;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

import velrifen.rs1.Customer;

class MyCellRenderer extends JCheckBox implements ListCellRenderer
{
  public MyCellRenderer()
  {
    setOpaque(true);
  }

  public Component getListCellRendererComponent(JList list,
      Object value, int index,
      boolean isSelected, boolean cellHasFocus)
  {
    pageData node = (pageData) value;

    // For CalDigit the background is left untouched. The tick follows node.getSelected rather than
    // the list's own selection.
    if(Customer.getCustomer() != Customer.CUSTOMER.CalDigit)
    {
      setBackground(Color.WHITE);
    }

    setText(node.getPort());

    setSelected(node.getSelected());
    return this;
  }
}
