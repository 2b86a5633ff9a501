/*
 * Returns each cell value itself as its renderer component, so cells must hold JComponent objects,
 * or the cast throws ClassCastException.
 */
package velrifen;

import java.awt.Component;

import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

class JComponentCellRenderer implements TableCellRenderer
{
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) 
    {
        return (JComponent)value;
    }
}
