/*
 * Shows one checkbox per drive of an enclosure, in inner tabs of at most eight drives laid out on
 * a 2 by 4 grid. Each box is ticked from the disk's cache state and enabled only while the disk is
 * online. getName supplies the outer tab title: "RAID" for index 0, otherwise "JBOD" plus the
 * index.
 */
package velrifen;

import java.awt.GridLayout;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

class EnclosureDiskTab extends JPanel{
	JTabbedPane jtbDiskCacheD = new JTabbedPane();
	/**
	 * Three frames of eight drives each, so DriveCnt may be at most 24.
	 */
	JPanel[] diskFrame = new JPanel[3];
	JCheckBox[] diskCheckBox = null;
	private String name = new String();
	private int bayNo = 0;
	
	public void setName(String s){
		name = s;
	}
	
	/**
	 * Overrides Component.getName; DiskCache uses the result as the tab title.
	 */
	public String getName(){
		return name;
	}
	
	public void setBayNo(int i){
		bayNo = i;
	}
	
	public int getBayNo(){
		return bayNo;
	}
	
	public EnclosureDiskTab(int enclosureIdx, int DriveCnt){
		// Index of the frame being filled. It starts at -1 so that drive 0 moves it to frame 0.
		int x=-1;
		this.setBayNo(DriveCnt);
		
		diskCheckBox = new JCheckBox[DriveCnt];
		for (int i=0; i<diskFrame.length; i++){
			diskFrame[i] = new JPanel();
		}
		
		for (int i=0; i<diskCheckBox.length; i++){
			diskCheckBox[i] = new JCheckBox();
		}
		
		setLayout(new GridLayout(1,1));
		add(jtbDiskCacheD);
		if(enclosureIdx==0) //RAID enclosure
			this.setName("RAID");
		else
			this.setName("JBOD"+enclosureIdx); 
		
		for(int i=0; i<DriveCnt; i++){
			// Every eighth drive starts a new frame and adds its inner tab. For 20 drives this
			// gives "Disk 1-8", "Disk 9-16" and "Disk 17-20", the last bound coming from bayNo.
			if(i%8==0){ 
				diskFrame[++x] = new JPanel();
				diskFrame[x].setLayout(new GridLayout(2,4));
			}
			diskCheckBox[i] = new JCheckBox("Drive "+(i+1));
			diskCheckBox[i].setSelected(((CtrlPage) PageDataDB.jtHostList.getValueAt(PageDataDB.jtHostList.getSelectedRow(), PageDataDB.iHostList_IP)).diskInfoPage[enclosureIdx].getDiskState(i).isCache());
			if(((CtrlPage) PageDataDB.jtHostList.getValueAt(PageDataDB.jtHostList.getSelectedRow(), PageDataDB.iHostList_IP)).diskInfoPage[enclosureIdx].getDiskState(i).onlineState.isOnline)
				diskCheckBox[i].setEnabled(true);
			else
				diskCheckBox[i].setEnabled(false);
			JPanel blankpanel = new JPanel();
			blankpanel.add(diskCheckBox[i]);
			diskFrame[x].add(blankpanel);
			if(i%8==0){ //each tab only shows 8 drives
				if((i+8)>=DriveCnt)
					jtbDiskCacheD.addTab("Disk "+(x*8+1)+ "-" +bayNo, diskFrame[x]);
				else
					jtbDiskCacheD.addTab("Disk "+(x*8+1)+ "-" +(x*8+8), diskFrame[x]);
			}
		}
		// For 20 drives the last frame holds 4 boxes, and 20 % 8 = 4 blank labels fill its 2 by 4
		// grid.
		for(int i=0; i<(DriveCnt)%8; i++){ //pad the last panel with blank labels
			diskFrame[x].add(new JLabel());
		}
	}
}
