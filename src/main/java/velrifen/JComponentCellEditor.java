package velrifen;

import java.awt.Component;

import javax.swing.AbstractCellEditor;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;

/**
 * Lets a table cell that holds a JComponent, such as a disk button, take the clicks itself: the
 * cell's own component is the editor.
 */
class JComponentCellEditor extends AbstractCellEditor implements TableCellEditor
{
    private JComponent component;

    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column)
    {
        // The cell value must be a JComponent. Any other value throws ClassCastException.
        component = (JComponent)value;
        return component;
    }

    /**
     * The same component is returned, so ending the edit writes the component itself back into the
     * model.
     */
    public Object getCellEditorValue()
    {
        return component;
    }
}
