/*
 * Renders table cells through one shared DefaultTableCellRenderer, opaque and centered, with
 * white-on-blue selection and alternating white and pale-blue rows of black text.
 */
package velrifen;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;

import velrifen.rs1.Customer;

class CustomRenderer2 implements TableCellRenderer {
	
	  public static final DefaultTableCellRenderer DEFAULT_RENDERER =  new DefaultTableCellRenderer();
	  
	  public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column ) {
	
	      // Every cell gets this same component instance, so alignment and colors must be set
	      // again on each call, as below.
	      Component c = DEFAULT_RENDERER.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
	      
	      // Set Opaque to true
	      ((JLabel) c).setOpaque(true);
	      ((JLabel) c).setHorizontalAlignment(SwingConstants.CENTER); //align center.
	      
	      Color foreground, background;
	      Color hColor = new Color(61,128,223);
	      Color bgColor = new Color(237, 243, 254);
	      
	      if (isSelected) {
	    	foreground = Color.white;
	    	background = hColor;
	     }
	     else  {
	    	// Even row indexes, starting with 0, are white; odd ones pale blue.
	    	if (row % 2 == 0) {
	        	foreground = Color.black;
	        	background = Color.white;
	         }
	        	else {
	        		foreground = Color.black;
	        		background = bgColor;
	        	}
	    }
	     
	     // Set Color
	     if(Customer.getCustomer() != Customer.CUSTOMER.CalDigit){
	    	 // Skipped for the one customer the enum check excludes; that customer keeps the
	    	 // colors DEFAULT_RENDERER picked.
	    	 c.setForeground(foreground);
	    	 c.setBackground(background);
	     }     
    
	     // Return
	     return c;
	  }
}
