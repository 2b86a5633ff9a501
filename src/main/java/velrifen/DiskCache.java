/*
 * Builds one EnclosureDiskTab for each of the eight enclosure indexes of the host selected in
 * PageDataDB.jtHostList, and adds a tab only for enclosures that report a nonzero bay count.
 */
package velrifen;

import javax.swing.JTabbedPane;

public class DiskCache extends JTabbedPane{
	public EnclosureDiskTab[] eDiskTab = new EnclosureDiskTab[8];
	
	public DiskCache() {
		int BayNum = 0;
		for(int i=0; i<eDiskTab.length; i++){
			int enclosureID= i;
			BayNum = ((CtrlPage) PageDataDB.jtHostList.getValueAt(PageDataDB.jtHostList.getSelectedRow(), PageDataDB.iHostList_IP)).ctrlPage.getBayNumofEnclosure(enclosureID);
			eDiskTab[i] = new EnclosureDiskTab(enclosureID, BayNum);
			// the max. is 8 enclosures
			if(BayNum!=0)
				addTab(eDiskTab[i].getName(), eDiskTab[i]);
		}

	}
}
