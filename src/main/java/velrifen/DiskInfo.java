/*
 * Scroll pane around a read-only drive table of 24 rows and 7 columns that starts with every cell
 * empty. Six headers come from Langs.sLangs[1] and one is fixed text. Renderers are chosen per
 * cell: first the column's own renderer, then a default picked by the runtime class of the cell
 * value, with CustomRenderer2 as the Object default.
 */
package velrifen;

import java.awt.Color;
import java.awt.Dimension;

import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

class DiskInfo extends JScrollPane{
	/**
	 * Built when the field is initialised, before the constructor puts it in the viewport.
	 */
	DriveTable drivetable = new DriveTable();
	
	public DiskInfo() {	
		setViewportView(drivetable);
	}

	class DriveTable extends JTable{
		TableCellRenderer CtmRenderer2 = new CustomRenderer2();
			
		/**
		 * Returning false makes every cell read-only from the UI, but calls to setValueAt from
		 * code still store values.
		 */
		public DefaultTableModel driveViewer = new DefaultTableModel() {
			public boolean isCellEditable(int rowIndex, int columnIndex) {
				return false;
			}
		};
		
		
		public DriveTable(){
		    this.setPreferredSize(new Dimension(1040, 484));
			this.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			// Registered for Object, so any value class with no default renderer of its own, such
			// as String, falls back to this renderer through JTable's superclass lookup.
			this.setDefaultRenderer(Object.class, CtmRenderer2);
			this.setShowGrid(false);
			this.setGridColor(new Color(217,217,217));
			this.setShowVerticalLines(true);  //control the vertical line
			this.getTableHeader().setReorderingAllowed(false);  //can't move this column
			this.setRowHeight(20);
			// The counts go on the model before setModel, so the table builds its seven columns
			// from the model and the header loop below can look them up.
			driveViewer.setColumnCount(7);
			driveViewer.setRowCount(24); 
			this.setModel(driveViewer);

			
			// Runs eight times for seven columns. Cases 0 to 6 set the header text and width of
			// one column each. The last pass, where c equals the column count, uses no column and
			// instead fills all 24 by 7 cells with empty strings.
			for(int c=0; c<=driveViewer.getColumnCount(); c++)
			{
				switch(c){
				case 0:
					getColumnModel().getColumn(c).setHeaderValue(Langs.sLangs[1][Langs.Main_Drive]);	
					getColumnModel().getColumn(c).setPreferredWidth(50);
					break;
				case 1:
					getColumnModel().getColumn(c).setHeaderValue(Langs.sLangs[1][Langs.Main_Status2]);	
					getColumnModel().getColumn(c).setPreferredWidth(80);
					break;
				case 2:
					getColumnModel().getColumn(c).setHeaderValue(Langs.sLangs[1][Langs.Main_Type]);	
					getColumnModel().getColumn(c).setPreferredWidth(80);
					break;
				case 3:
					getColumnModel().getColumn(c).setHeaderValue(Langs.sLangs[1][Langs.Main_Model]);	
					getColumnModel().getColumn(c).setPreferredWidth(250);
					break;
				case 4:
					getColumnModel().getColumn(c).setHeaderValue(Langs.sLangs[1][Langs.Main_Revision]);	
					getColumnModel().getColumn(c).setPreferredWidth(120);
					break;
				case 5:
					getColumnModel().getColumn(c).setHeaderValue("Disk Type");	
					getColumnModel().getColumn(c).setPreferredWidth(120);
					break;
				case 6:
					getColumnModel().getColumn(c).setHeaderValue(Langs.sLangs[1][Langs.Main_Capacity]);	
					getColumnModel().getColumn(c).setPreferredWidth(120);
					break;
				case 7:
					for(int r=0; r<driveViewer.getRowCount(); r++)
						for(int c2=0; c2<driveViewer.getColumnCount(); c2++)
							setValueAt("", r, c2);
				}
			}
		}
		
		/**
		 * The column's own renderer wins. Otherwise, for an Object column with a non-null cell,
		 * the value's class picks the default renderer, so a Boolean cell gets the Boolean default
		 * rather than CustomRenderer2.
		 */
		public TableCellRenderer getCellRenderer(int row, int column) {
			TableCellRenderer tmp = getColumnModel().getColumn(column).getCellRenderer();
			if (tmp == null) {
			Class<?> columnType =      getColumnClass( column );
			if ( (columnType.equals(Object.class)) && (getValueAt(row, column) != null) )
			columnType = getValueAt(row, column).getClass();
			tmp = getDefaultRenderer( columnType );
			}
			return tmp;
			}

		/**
		 * Uses the same lookup order as getCellRenderer, applied to editors.
		 */
		public TableCellEditor getCellEditor(int row, int column) {
			TableCellEditor tmp = getColumnModel().getColumn(column).getCellEditor();
			if (tmp == null) {
			Class<?> columnType =      getColumnClass( column );
			if ( (columnType.equals(Object.class)) && (getValueAt(row, column) != null) )
			columnType = getValueAt(row, column).getClass();
			tmp = getDefaultEditor( columnType );
			}
			return tmp;
			}
	}
}
