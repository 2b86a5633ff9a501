/*
 * Draws up to 24 disk buttons for one enclosure, next to a DiskState panel. update reads the bay
 * count and each disk's state from the CtrlPage of the host row selected in PageDataDB.jtHostList.
 * It places the buttons in a grid and picks each icon from online, broken, JBOD, array and
 * transition state. It also records each disk's array number through raidInfoPage.setDiskMapArray.
 * Init must run before update, because update only positions and decorates buttons that already
 * exist.
 */
package velrifen;

import java.awt.FlowLayout;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

class  DiskMember extends JPanel{
	/**
	 * Holds 24 slots, the most bays update can place. update hides every slot at or beyond the
	 * enclosure's bay count.
	 */
	JButton[] disk = new JButton[24];
	DiskState diskstate;
	JPanel ctrIconPanel = new JPanel();
	JLabel ctlIcon = new JLabel();

	int width = 50;
	int hight = 20;
	private int enclosureID = 0;
	/**
	 * This array and the three below are indexed by array number minus one, for arrays 1 to 4.
	 */
	private Icon[] ArrayIcon = {PageDataDB.imgDiskArray1, PageDataDB.imgDiskArray2, PageDataDB.imgDiskArray3, PageDataDB.imgDiskArray4};
	private Icon[] ExpandTransIcon={PageDataDB.imgExpandTrans1, PageDataDB.imgExpandTrans2, PageDataDB.imgExpandTrans3, PageDataDB.imgExpandTrans4};
	private Icon[] MigrateTransIcon={PageDataDB.imgMigrateTrans1, PageDataDB.imgMigrateTrans2, PageDataDB.imgMigrateTrans3, PageDataDB.imgMigrateTrans4};
	private Icon[] RebuildTransIcon={PageDataDB.imgRebuildTrans1, PageDataDB.imgRebuildTrans2, PageDataDB.imgRebuildTrans3, PageDataDB.imgRebuildTrans4};

	/**
	 * The enclosure ID is stored and the DiskState is built before Init fills the button slots.
	 */
	public DiskMember(int enclosureID) {
		this.enclosureID = enclosureID;
		diskstate = new DiskState(enclosureID);
		Init();
	}

	public int getEnclosureID(){
		return enclosureID;
	}

	public void Init(){
		for (int i=0; i<disk.length; i++){
			disk[i] = new JButton();
		}
	}

	public void update(int enclosureID) {

		// Fetches the CtrlPage of the currently selected host row; each later state lookup in this
		// method fetches it again the same way.
		int BayNum = ((CtrlPage) PageDataDB.jtHostList.getValueAt(PageDataDB.jtHostList.getSelectedRow(), PageDataDB.iHostList_IP)).ctrlPage.getBayNumofEnclosure(enclosureID);
		// Bays are laid out as columns of four rows, so the column count is always 4 when BayNum
		// is a multiple of 4 and at least 4; with 0 to 3 bays the column count is 0.
		int column = (BayNum/4 == 0) ? 0 : BayNum/(BayNum/4);
		int row = BayNum/4;
		diskstate.setBounds(310, 0, 330, 300);
		if(BayNum!=0){
		
		if(((CtrlPage) PageDataDB.jtHostList.getValueAt(PageDataDB.jtHostList.getSelectedRow(), PageDataDB.iHostList_IP)).ctrlPage.getModelName().equals("A12S2-PS")){
			ctrIconPanel.setLayout(new FlowLayout(FlowLayout.CENTER));
			ctrIconPanel.setBounds(35, 10, 230, 70);
			ctlIcon.setIcon(PageDataDB.imgCtrl_ACS_62200);
			ctrIconPanel.add(ctlIcon);
		}
		
		for(int c=0; c<column; c++){
			for(int r=0; r<row; r++){
				// Buttons are numbered down each column first. With row 3, c 1 and r 2, index is 5
				// and the button sits at x 95, y 140.
				int index = row*c+r;
				// 65 is 'A', so enclosure 1 with index 5 shows "Disk B6".
				disk[index].setToolTipText("Disk "+(char)(65+enclosureID)+(index+1));
	  			disk[index].setBounds(35+(c*60), r*25+90, width, hight);
	  			add(disk[index]);
	  			// The offline icon is the default, and the checks below replace it only for an
	  			// online disk.
	  			disk[index].setIcon(PageDataDB.imgDiskOffline);
	  			if(((CtrlPage) PageDataDB.jtHostList.getValueAt(PageDataDB.jtHostList.getSelectedRow(), PageDataDB.iHostList_IP)).diskInfoPage[enclosureID].getDiskState(index).onlineState.isOnline())
	  			{
	  				disk[index].setIcon(PageDataDB.imgDisk1);
	  				// A disk that is neither in an array nor in transition shows the broken icon,
	  				// or failing that the JBOD icon, or else keeps the plain online icon.
	  				if(!((CtrlPage) PageDataDB.jtHostList.getValueAt(PageDataDB.jtHostList.getSelectedRow(), PageDataDB.iHostList_IP)).diskInfoPage[enclosureID].getDiskState(index).diskType.isArray()&&!((CtrlPage) PageDataDB.jtHostList.getValueAt(PageDataDB.jtHostList.getSelectedRow(), PageDataDB.iHostList_IP)).diskInfoPage[enclosureID].getDiskState(index).isTransitionMode()){
	  					if(((CtrlPage) PageDataDB.jtHostList.getValueAt(PageDataDB.jtHostList.getSelectedRow(), PageDataDB.iHostList_IP)).diskInfoPage[enclosureID].getDiskState(index).isBroken()){
	  						disk[index].setIcon(PageDataDB.imgDiskBroken);
	  					}
	  					else if(((CtrlPage) PageDataDB.jtHostList.getValueAt(PageDataDB.jtHostList.getSelectedRow(), PageDataDB.iHostList_IP)).diskInfoPage[enclosureID].getDiskState(index).diskType.isJBOD()){
	  						disk[index].setIcon(PageDataDB.imgDiskJbod);
	  					}
	  				}
					else{
						// Checks arrays 1 to 4 in turn. If a disk matches more than one, the
						// highest-numbered match sets the final icon and map entry.
						for(int i=1; i<=4; i++){
							if(((CtrlPage) PageDataDB.jtHostList.getValueAt(PageDataDB.jtHostList.getSelectedRow(), PageDataDB.iHostList_IP)).raidInfoPage.isBelongArray(i, enclosureID, index)){
				  				disk[index].setIcon(ArrayIcon[i-1]);
				  				if(((CtrlPage) PageDataDB.jtHostList.getValueAt(PageDataDB.jtHostList.getSelectedRow(), PageDataDB.iHostList_IP)).diskInfoPage[enclosureID].getDiskState(index).isTransitionMode())
				  				{
				  					// In transition, expand, then migrate, then add is tested. The
				  					// first value that is neither 254 nor 255 picks its icon. If
				  					// none qualifies, the disk keeps the array icon.
				  					if((((CtrlPage) PageDataDB.jtHostList.getValueAt(PageDataDB.jtHostList.getSelectedRow(), PageDataDB.iHostList_IP)).raidInfoPage.getArrayExpend(i)!=255)&&(((CtrlPage) PageDataDB.jtHostList.getValueAt(PageDataDB.jtHostList.getSelectedRow(), PageDataDB.iHostList_IP)).raidInfoPage.getArrayExpend(i)!=254))
				  						disk[index].setIcon(ExpandTransIcon[i-1]);
				  					else if((((CtrlPage) PageDataDB.jtHostList.getValueAt(PageDataDB.jtHostList.getSelectedRow(), PageDataDB.iHostList_IP)).raidInfoPage.getArrayMigrate(i)!=255)&&(((CtrlPage) PageDataDB.jtHostList.getValueAt(PageDataDB.jtHostList.getSelectedRow(), PageDataDB.iHostList_IP)).raidInfoPage.getArrayMigrate(i)!=254))
				  						disk[index].setIcon(MigrateTransIcon[i-1]);
				  					else if((((CtrlPage) PageDataDB.jtHostList.getValueAt(PageDataDB.jtHostList.getSelectedRow(), PageDataDB.iHostList_IP)).raidInfoPage.getArrayAdd(i)!=255)&&(((CtrlPage) PageDataDB.jtHostList.getValueAt(PageDataDB.jtHostList.getSelectedRow(), PageDataDB.iHostList_IP)).raidInfoPage.getArrayAdd(i)!=254))
				  						disk[index].setIcon(RebuildTransIcon[i-1]);
				  				}
				  				((CtrlPage) PageDataDB.jtHostList.getValueAt(PageDataDB.jtHostList.getSelectedRow(), PageDataDB.iHostList_IP)).raidInfoPage.setDiskMapArray(enclosureID, index, i);
				  				
							}
				  			
						}
					}
	  			}
	  			disk[index].setEnabled(true);
			}
		}
		// With 12 bays, slots 12 to 23 are hidden.
		for(int i=BayNum; i<disk.length; i++){
			disk[i].setVisible(false);
		}
		}
			
	// Both panels are added even when the bay count is 0.
	add(ctrIconPanel);
	add(diskstate);
	}
	
}
