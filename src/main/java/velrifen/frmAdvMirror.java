/*
 * Modal Swing dialog that creates, splits or deletes volume mirrors on storage controllers by
 * sending a 17-byte command through the command queue. The constructor queries host-port link
 * status. Initial then lays out the widgets and fills eight rows per panel from the mirror tables
 * in PageDataDB: CreateMirror, DeleteMirror, DeleteSourceFailMirror and DeleteFailMirror fill
 * those rows. actionPerformed switches panels when the function changes, checks the selected row
 * and enables OK only after Confirm is checked. On OK it fills cmd and calls mirrorSend for the
 * source side and then, where needed, for the target side. The shared cmd array carries state
 * across events: the mirror number in cmd[2], the function in cmd[13] and the host port in
 * cmd[16].
 */
package velrifen;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;

import velrifen.Exception.AMEException;
import velrifen.InBandAPI.Gen2LinkStatus;
import velrifen.InBandAPI.SendCmd;
import velrifen.InBandAPI.UnitConvert;

/**
 * The dialog is the listener for its own combo boxes, radio buttons, Confirm box and both buttons,
 * so actionPerformed tells events apart only by comparing e.getSource() with each field.
 */
class frmAdvMirror extends JDialog implements ActionListener {
	JPanel rootPanel= new JPanel();
	JLabel lab1= new JLabel();
	
	/**
	 * Holds sixteen delete rows: mirrors from the local source table on top and mirrors from the
	 * target table below them.
	 */
	JPanel DeletePanel=new JPanel();		//Delete mirror
	/**
	 * Scrolls DeletePanel vertically, because the panel's preferred height of 490 is taller than
	 * the 250-pixel viewport.
	 */
	JScrollPane jsDeletePanel = new JScrollPane();	//Delete mirror
		
	JPanel CreatePanel= new JPanel();

		//Create mirror
	JComboBox mirrorSource[]= new JComboBox[8];	//8 mirror source
	JComboBox mirrorTarget[]= new JComboBox[8];	//8 mirror target
	
	/**
	 * Delete rows filled from the GetMirrorS* tables and labelled Mirror 1 to 8.
	 */
	JComboBox DeletemirrorSource1[]= new JComboBox[8];	//8 mirror source
	JComboBox DeletemirrorTarget1[]= new JComboBox[8];	//8 mirror target

	/**
	 * Delete rows filled from the GetMirrorT* tables and labelled Mirror 9 to 16, although
	 * selecting one still stores i+1 in cmd[2].
	 */
	JComboBox DeletemirrorSource[]= new JComboBox[8];	//8 mirror source
	JComboBox DeletemirrorTarget[]= new JComboBox[8];	//8 mirror target
	
	JComboBox selectFunction= new JComboBox();
	JComboBox selectHost= new JComboBox();
	JLabel jlStep1= new JLabel("Select a mirror function"); //step1
	JLabel jlStep2= new JLabel("Select Host Port");	//step2
	JLabel jlStep3= new JLabel("Mirror list");		//step3
	JLabel jlStep4= new JLabel("I understand that having mirror could affect the over all performance.");					//step4
	JRadioButton jcRadio[]=new JRadioButton[8];//8 jcRadio	//step3
	
	JRadioButton DeletejcRadio1[]=new JRadioButton[8];
	JRadioButton DeletejcRadio[]=new JRadioButton[8];
	
	JLabel jlDescript1=new JLabel("Create a mirror for an existing volume."); 
	JLabel jlMirroNo= new JLabel("Mirror No.");	//step3 mirror number
	JLabel jlSource= new JLabel("Source");		//step3 mirror source
	JLabel jlTarget= new JLabel("Target");		//step3 mirror target
	JLabel jlStatus= new JLabel("Status");		//step3 mirror status
	/**
	 * Each label keeps the status it was given, and getStatus on it decides later which rows may
	 * be enabled, so these labels act as the dialog's cached mirror status.
	 */
	MirrorStatus jlSTi[]= new MirrorStatus[8];	//step3
	
	MirrorStatus DeletejlSTi1[]= new MirrorStatus[8];	//step3
	MirrorStatus DeletejlSTi[]= new MirrorStatus[8];	//step3
	
	JCheckBox jcConfirm= new JCheckBox();		//step4
	JButton jbOk= new JButton("OK");	//step4
	JButton jbCancel= new JButton("Cancel");	//step4
	
	/**
	 * Command layout as filled here: 0 opcode, 1 parameter length (15), 2 mirror number (1-8), 3-6
	 * source UID low byte first, 7 source slice, 8-11 target UID, 12 target slice, 13 function, 15
	 * which controller side, 16 host port; index 14 is never written in this class and stays 0.
	 */
	byte cmd[]= new byte[17];
	Gen2LinkStatus gen2Status= new Gen2LinkStatus();
	/**
	 * Records which create radios were already disabled when Confirm locked the rows, so
	 * unchecking Confirm re-enables only the rows that were enabled before.
	 */
	boolean[] flags= new boolean[8];
	/**
	 * One group spans the create radios and both sets of delete radios, so at most one of the 24
	 * buttons is selected at any time.
	 */
	ButtonGroup buttonGroup  = new ButtonGroup();
	SendCmd sendCmd=new SendCmd();
	UnitConvert unitConver=new UnitConvert();
	JDialog dialog = new JDialog();
	/**
	 * Builds an empty dialog; Initial is not called, so none of the rows or buttons exist.
	 */
	public frmAdvMirror(){

	}	
	/**
	 * Opens modally over parent; a failing port query or Initial is only printed, and the dialog
	 * is still built with whatever widgets were added before the failure.
	 */
	public frmAdvMirror(JFrame parent){
	     super(parent,"",true);
	     try{gen2Status.getExaSANPortNum();}catch(Exception e){System.err.println("GS can't find Gen2 status 1.");}
	     try{
		 	//Get the mirror information	
	    	Initial();
	     	}
		catch(AMEException e){ System.err.println(e);}
}
 	/**
 	 * Uses absolute positioning throughout, and the order matters: the rows must exist before the
 	 * status loops fill them, and the enabling loop must run after the status loops because it
 	 * reads the status labels.
 	 */
 	public void Initial()throws AMEException{
 		this.rootPanel.setLayout(null);	
 		jlStep1.setBounds(20,10, 400, 20);
 		jlStep1.setIcon(PageDataDB.imgStep1);
		rootPanel.add(jlStep1);
		selectFunction.setBounds(20,40,200,20);
		selectFunction.addItem("Create");
		// Presets the function code to match "Create", the item that becomes selected by default.
		cmd[13]=1;
		selectFunction.addItem("Split");
		selectFunction.addItem("Delete");
		// The listener is registered after the items are added, so filling the list does not call
		// actionPerformed.
		selectFunction.addActionListener(this);
		rootPanel.add(selectFunction);
		
		
		
 		
		jlDescript1.setBounds(240,40,500,20);
		rootPanel.add(jlDescript1);
					
		
		jlStep2.setBounds(20,70,400,20);
		jlStep2.setIcon(PageDataDB.imgStep2);
		rootPanel.add(jlStep2);
 		
 	    selectHost.setBounds(20,100,200,20);
 	    
 	    // The listener is attached before the ports are added, so adding the first item, which
 	    // also selects it, fires actionPerformed and sets cmd[16] to that port's index.
 	    selectHost.addActionListener(this);
 	   
		//HOST port select 
		 try{
				// Checks twelve ports and lists only those with a nonzero lane count; an exception
				// stops the scan and keeps only the ports listed so far.
				for(int i=0;i<12;i++){
					System.out.println("Port Number = "+i+",LinkSpeed = "+gen2Status.getLinkSpeed(i)+",LinkLanes = "+gen2Status.getLinkLanes(i));
					if(gen2Status.getLinkLanes(i)!=0)
					selectHost.addItem(gen2Status.onlineStatus[i]);    
				}
				}catch(Exception e){System.err.println("GS can't find Gen2 status 2.");}
	
	     rootPanel.add(selectHost);

 		
 		jlStep3.setBounds(20,130,400,20);
 		jlStep3.setIcon(PageDataDB.imgStep3);
		rootPanel.add(jlStep3);
		
 		// The header x positions (20, 120, 540, 950) line up with the row widgets, which sit at
 		// 110, 520 and 940 inside a panel placed at x=10.
 		jlMirroNo.setBounds(20,160, 100, 20);
 		jlSource.setBounds(120,160,400,20);
 		jlTarget.setBounds(540,160,400,20);
 		jlStatus.setBounds(950,160,200,20);

 		rootPanel.add(jlMirroNo);
 		rootPanel.add(jlSource);
 		rootPanel.add(jlTarget);
 		rootPanel.add(jlStatus);

 		// CreatePanel and jsDeletePanel share the same bounds, and only one is visible at a time
 		// depending on the selected function.
 		CreatePanel.setBounds(10, 180, 1020, 250);
	 
		//Delete mirror
		jsDeletePanel.setHorizontalScrollBarPolicy(jsDeletePanel.HORIZONTAL_SCROLLBAR_NEVER);
		jsDeletePanel.setVerticalScrollBarPolicy(jsDeletePanel.VERTICAL_SCROLLBAR_ALWAYS);
		jsDeletePanel.setBounds(10, 180, 1020, 250);
		DeletePanel.setLayout(null);
		// The sixteen rows end at y=10+15*30+20=480, so a height of 490 fits them all.
		DeletePanel.setPreferredSize(new Dimension(1020,490));
		jsDeletePanel.setViewportView(DeletePanel);
		rootPanel.add(jsDeletePanel);
		jsDeletePanel.setVisible(false);	
		
		CreatePanel.setVisible(true);
		rootPanel.add(CreatePanel);
		CreatePanel.setLayout(null);
		
		
 		// Row i is placed at y=10+i*30, so Mirror 1 is at 10 and Mirror 8 is at 220.
 		for(int i=0;i<8;i++){
 			jcRadio[i] = new JRadioButton();	//Creating instance of JRadioButton  Mirror check button
 			jcRadio[i].setBounds(5, 10+i*30, 100, 20);
 			jcRadio[i].setText("Mirror "+(i+1));
	 		jcRadio[i].addActionListener(this);
		  
	 		buttonGroup.add(jcRadio[i]);  //set the radio button group
	 		CreatePanel.add(jcRadio[i]);
	 	
	 		mirrorSource[i]= new JComboBox();	//mirror source combbox
	 		mirrorSource[i].setBounds(110,10+i*30, 400, 20);
	 		mirrorSource[i].addActionListener(this);
	 		CreatePanel.add(mirrorSource[i]);
	 		mirrorTarget[i]= new JComboBox();	//mirror target combbox
	 		mirrorTarget[i].setBounds(520,10+i*30, 400, 20);
	 		mirrorTarget[i].addActionListener(this);
	 		CreatePanel.add(mirrorTarget[i]);
	 	
	 		jlSTi[i]= new MirrorStatus();
	 		jlSTi[i].setBounds(940,10+i*30, 200, 20);
	 		CreatePanel.add(jlSTi[i]);
 		}
 		
		//Add the source/ target  combbox to the mirror source/ mirror target no.
 		for(int i=0;i<8;i++){
			// A disabled slot gets an empty first entry and then the free volumes found by
			// CreateMirror; active, synchronizing and faulted slots show their existing pair
			// through DeleteMirror; any other status goes to CreateMirror without the empty entry.
			int status= PageDataDB.GetMirrorSStatus(PageDataDB.sSN, i);
 			jlSTi[i].setStatus(status);  //set the panel status

	 			switch(status){
	 				case 0://Disabled
	 					MirrorInfo infoS1= new MirrorInfo();
	 					MirrorInfo infoT1= new MirrorInfo();
	 					mirrorSource[i].addItem(infoS1);  
		 				mirrorTarget[i].addItem(infoT1); 
		 				// A failure is ignored, so the row keeps any entries added before the
		 				// exception.
		 				try {CreateMirror(i);}catch(Exception e){}
	 					break;
	 				case 1://Healthy(Active)
	 					try{DeleteMirror(i);}catch(Exception e){}
	 					break;
	 				case 16://Synchronizing(Splitted)
	 					try{DeleteMirror(i);}catch(Exception e){}
	 					break;
	 				case 32://Fault
	 					try{DeleteMirror(i);}catch(Exception e){}
	 					break;
		 			default:	
		 				try {CreateMirror(i);}catch(Exception e){}
	 						break;
	 				}
	 	}
 		
 		//Delete Source mirror
 		for(int i=0;i<8;i++){
 			DeletejcRadio1[i]= new JRadioButton();	//Creating instance of JRadioButton  Mirror check button
 			DeletejcRadio1[i].setBounds(5, 10+i*30, 100, 20);
 			DeletejcRadio1[i].setText("Mirror "+(i+1));
 			DeletejcRadio1[i].addActionListener(this);
		  
	 		buttonGroup.add(DeletejcRadio1[i]);  //set the radio button group
	 		DeletePanel.add(DeletejcRadio1[i]);
	 	
	 		DeletemirrorSource1[i]= new JComboBox();	//mirror source combbox
	 		DeletemirrorSource1[i].setBounds(110,10+i*30, 400, 20);
	 		DeletemirrorSource1[i].addActionListener(this);
	 		DeletePanel.add(DeletemirrorSource1[i]);
	 		DeletemirrorTarget1[i]= new JComboBox();	//mirror target combbox
	 		DeletemirrorTarget1[i].setBounds(520,10+i*30, 400, 20);
	 		DeletemirrorTarget1[i].addActionListener(this);
	 		DeletePanel.add(DeletemirrorTarget1[i]);
	 	
	 		DeletejlSTi1[i]= new MirrorStatus();
	 		DeletejlSTi1[i].setBounds(940,10+i*30, 200, 20);
	 		DeletePanel.add(DeletejlSTi1[i]);
 		}
 		
 				//Delete Target mirror
 		for(int i=0;i<8;i++){
 			DeletejcRadio[i]= new JRadioButton();	//Creating instance of JRadioButton  Mirror check button
 			// Target-side rows continue below the source-side rows, e.g. Mirror 9 (i=0) sits at
 			// y=10+8*30=250.
 			DeletejcRadio[i].setBounds(5, 10+(8+i)*30, 100, 20);
 			DeletejcRadio[i].setText("Mirror "+(1+i+8));
 			DeletejcRadio[i].addActionListener(this);
		  
	 		buttonGroup.add(DeletejcRadio[i]);  //set the radio button group
	 		DeletePanel.add(DeletejcRadio[i]);
	 	
	 		DeletemirrorSource[i]= new JComboBox();	//mirror source combbox
	 		DeletemirrorSource[i].setBounds(110,10+(i+8)*30, 400, 20);
	 		DeletemirrorSource[i].addActionListener(this);
	 		DeletePanel.add(DeletemirrorSource[i]);
	 		DeletemirrorTarget[i]= new JComboBox();	//mirror target combbox
	 		DeletemirrorTarget[i].setBounds(520,10+(i+8)*30, 400, 20);
	 		DeletemirrorTarget[i].addActionListener(this);
	 		DeletePanel.add(DeletemirrorTarget[i]);
	 	
	 		DeletejlSTi[i]= new MirrorStatus();
	 		DeletejlSTi[i].setBounds(940,10+(i+8)*30, 200, 20);
	 		DeletePanel.add(DeletejlSTi[i]);
 		}
 		
 	    
 		
 		//Add the source/ target  combbox to the mirror source/mirror target no.
 		for(int i=0;i<8;i++){
			// Source-side delete rows show the local source table; a faulted slot also refreshes
			// target-side row i through DeleteFailMirror, and the next loop may refresh it again.
			int status1= PageDataDB.GetMirrorSStatus(PageDataDB.sSN, i);
 			DeletejlSTi1[i].setStatus(status1);  //set the panel status
	 	
	 			switch(status1){
	 				case 0://Disabled
	 					MirrorInfo infoS1= new MirrorInfo();
		 				MirrorInfo infoT1= new MirrorInfo();
		 				DeletemirrorSource1[i].addItem(infoS1);
		 				DeletemirrorTarget1[i].addItem(infoT1);
	 				case 1://Healthy(Active)
	 					try{DeleteSourceFailMirror(i);}catch(Exception e){}
	 					break;
	 				case 16://Synchronizing(Splitted)
	 					
	 					try{DeleteSourceFailMirror(i);}catch(Exception e){}
	 					break;
	 				case 32://Fault
	 					try{DeleteSourceFailMirror(i);}catch(Exception e){}
	 					try{DeleteFailMirror(i);}catch(Exception e){}
	 					break;
		 			default:	
	 						break;
	 				}
	 	}
 		
 		//Add the source/ target  combbox to the mirror source/mirror target no (DelelePanel).
 		for(int i=0;i<8;i++){
			// Target-side delete rows are filled from the target-table status instead of the
			// source-table status.
			int status1= PageDataDB.GetMirrorTStatus(PageDataDB.sSN, i);
 			DeletejlSTi[i].setStatus(status1);  //set the panel status
	 	
	 			switch(status1){
	 				case 0://Disabled
	 					MirrorInfo infoS2= new MirrorInfo();
		 				MirrorInfo infoT2= new MirrorInfo();
		 				DeletemirrorSource[i].addItem(infoS2);
		 				DeletemirrorTarget[i].addItem(infoT2);
	 					break;
	 				case 1://Healthy(Active)
	 					try{DeleteFailMirror(i);}catch(Exception e){}
	 					break;
	 				case 16://Synchronizing(Splitted)
	 					try{DeleteFailMirror(i);}catch(Exception e){}
	 					break;
	 				case 32://Fault
	 					try{DeleteFailMirror(i);}catch(Exception e){}
	 					break;
		 			default:	
	 						break;
	 				}
	 	}
 		//step4
 		jlStep4.setBounds(20,430,500,20);
 		jlStep4.setIcon(PageDataDB.imgStep4);
		rootPanel.add(jlStep4);
	
		
 /*step4 confirm checkbox */
 		jcConfirm.setBounds(40,460,400,20);
 		jcConfirm.setText("Confirm");
 		jcConfirm.addActionListener(this);
 		rootPanel.add(jcConfirm);
 		
 		jbOk.setBounds(700,520, 100, 25);
		jbOk.addActionListener(this);
		// OK stays disabled until the Confirm handler in actionPerformed enables it.
		jbOk.setEnabled(false);//First time is unable
		rootPanel.add(jbOk);
		jbCancel.setBounds(820,520,100,25);
		jbCancel.addActionListener(this);
		rootPanel.add(jbCancel);
							
		
	//enable the free mirrors and select the first free one
 		for(int i=8-1;i>=0;i--){
 			if(jlSTi[i].getStatus()!=0)
 				{	jcRadio[i].setEnabled(false); 
 					mirrorSource[i].setEnabled(false); 
 					mirrorTarget[i].setEnabled(false); 
 				}
 			else
 				{	jcRadio[i].setEnabled(true); 
 					mirrorSource[i].setEnabled(true); 
 					mirrorTarget[i].setEnabled(true); 
 					jcRadio[i].setSelected(true);
 					cmd[2]=(byte)((i & 0xff)+1);//Select the MirrorNo.
 				}
 		}
 		
 		//select the mirror source when the jcRadio is selected
 			for(int i=8-1;i>=0;i--){
 	 			if(!jcRadio[i].isSelected())
 	 				{
 	 					mirrorSource[i].setEnabled(false); 
  						mirrorTarget[i].setEnabled(false); 
 	 				}
 	 	}
 		
 	 	
 	 	
		this.setSize(1050,600);
		this.add(rootPanel);
		Point pos = this.getLocation();
		// The refresh is handed the dialog's position before the dialog is shown.
		PageDataDB.PageRefresh(PageDataDB.GuiSrvIpAddr,PageDataDB.sSN,pos);
	 
 }
  /*create mirror infomation*/
 	 public void CreateMirror(int index)throws AMEException{
	 		/*Check this controller*/
	 		for(int j=0; j<64; j++){ 
	 			int a=0;
	 			// Each of the 64 LUN entries is a hex string; for example 0x302 gives array 2 (the
	 			// low 7 bits) and slice 3 (from bit 8 up, shifted but not masked). A non-hex
	 			// string throws, and the caller catches it.
	 			int LunInfo = Integer.parseInt(PageDataDB.GetLunInfo(PageDataDB.sSN,j),16);
		 		int arrayNumber = LunInfo&0x7f;					//bit0~bit6
		 		int sliceNumber = LunInfo>>8;						//bit8~bit15
		 		// The size is read before the range check, so it is also fetched for entries that
		 		// are then rejected; dividing by 1024 keeps it in the same unit as the other size
		 		// calculations.
		 		int sliceSize = (int)PageDataDB.GetSliceSize(PageDataDB.sSN,arrayNumber, sliceNumber)/1024;
		 		// Accepts only arrays 1 to 4 and excludes slice 255.
		 		if(arrayNumber<5&&arrayNumber>0&&sliceNumber!=255){
		 			MirrorInfo info= new MirrorInfo();
		 			info.setSerialNo(PageDataDB.sSN);
		 			info.setArrayNo(arrayNumber);    
		 			info.setSliceNo(sliceNumber);
		 			info.setSliceSize(sliceSize); 
		 			info.setUID(PageDataDB.ConverArrayNotoUID(PageDataDB.sSN, arrayNumber));
	 				info.setStatus(0);  
	 				info.setFindCtrl(true);
		 		
		 			//check all of mirror source information
		 			for(int l=0;l<8;l++){
 				  		// a becomes 1 as soon as one table slot matches both the UID and the
 				  		// slice; the remaining table checks still run but cannot reset it.
 				  		if(PageDataDB.GetMirrorSUID(PageDataDB.sSN,l)==info.getUID()&&PageDataDB.GetMirrorSSourceSlice(PageDataDB.sSN,l)==info.getSliceNo()){
	 		  			a=1;
 		  				break;}
 					}
 					//check all of mirror tartet information
 					for(int l=0;l<8;l++){
 				  		if(PageDataDB.GetMirrorTUID(PageDataDB.sSN,l)==info.getUID()&&PageDataDB.GetMirrorSTargetSlice(PageDataDB.sSN,l)==info.getSliceNo()){
	 		  			a=1;
 		  				break;}
 					}
 					//check all of split source information
 					for(int l=0;l<8;l++){
 				  		if(PageDataDB.GetMirrorTSUID(PageDataDB.sSN,l)==info.getUID()&&PageDataDB.GetMirrorTSourceSlice(PageDataDB.sSN,l)==info.getSliceNo()){
	 		  			a=1;
 		  				break;}
 					}
 					//check all of split target information
 					for(int l=0;l<8;l++){
 				  		if(PageDataDB.GetMirrorTTUID(PageDataDB.sSN,l)==info.getUID()&&PageDataDB.GetMirrorTTargetSlice(PageDataDB.sSN,l)==info.getSliceNo()){
	 		  			a=1;
 		  				break;}
 					}
 		  	
	 				if(a==0){
	 					mirrorSource[index].addItem(info);		
	 				}	
	 			}
	 		}
	 		/*Check another controller*/
	 		String un="";
	 		int i=0;
	 		do{
	 			
	 			   un= frmMain.jtHostList.getValueAt(i,PageDataDB.iHostList_SN).toString();	
	 			// A controller qualifies only if it is reached through the same server IP and has
	 			// a serial different from the local one.
	 			if(frmMain.jtHostList.getValueAt(i,PageDataDB.iHostList_IP).toString().equals(PageDataDB.GuiSrvIpAddr)){
		 			if(!un.equals(PageDataDB.sSN)){
		 			
		 				for(int j=0; j<64; j++){ 
		 					int a=0;
		 					int LunInfo = Integer.parseInt(PageDataDB.GetLunInfo(un,j),16);
			 				int arrayNumber = LunInfo&0x7f;					//bit0~bit6
			 				int sliceNumber = LunInfo>>8;						//bit8~bit15
			 				int sliceSize = (int)PageDataDB.GetSliceSize(un,arrayNumber, sliceNumber)/1024;
			 				if(arrayNumber<5&&arrayNumber>0&&sliceNumber!=255){
			 					MirrorInfo info= new MirrorInfo();
			 					info.setSerialNo(un);
				 				info.setArrayNo(arrayNumber);    
				 				info.setSliceNo(sliceNumber);
				 				info.setSliceSize(sliceSize); 
			 					info.setUID(PageDataDB.ConverArrayNotoUID(un, arrayNumber));
				 				info.setStatus(0);  
				 				//check all of mirror source information
				 				for(int l=0;l<8;l++){
				 				  	if(PageDataDB.GetMirrorSUID(un,l)==info.getUID()&&PageDataDB.GetMirrorSSourceSlice(un,l)==info.getSliceNo()){
				 		  				a=1;
					 		  			break;
				 		  			}
				 				}
			 					//check all of mirror tartet information
			 					for(int l=0;l<8;l++){
			 				  	 	if(PageDataDB.GetMirrorTUID(un,l)==info.getUID()&&PageDataDB.GetMirrorSTargetSlice(un,l)==info.getSliceNo()){
			 		  					a=1;
			 		  					break;
		 			  				}
			 					}
			 					//check all of split source information
			 					for(int l=0;l<8;l++){
			 				  		if(PageDataDB.GetMirrorTSUID(un,l)==info.getUID()&&PageDataDB.GetMirrorTSourceSlice(un,l)==info.getSliceNo()){
				 		  				a=1;
				 		  				break;
			 		  				}
			 					}
			 					//check all of split target information
			 					for(int l=0;l<8;l++){
			 				  		if(PageDataDB.GetMirrorTTUID(un,l)==info.getUID()&&PageDataDB.GetMirrorTTargetSlice(un,l)==info.getSliceNo()){
				 		  				a=1;
			 		  					break;
			 		  				}
			 					}
			 					if(a==0){
			 						mirrorTarget[index].addItem(info);	
			 					}
			 				}
		 				}
		 			}
				}
	 			i++;
	 		}while(!un.equals(""));
 		
	 	}		
 	
 	/*add existing mirror source/target information*/
 	 public void DeleteMirror(int index)throws AMEException{	
 		int i=0;
 		int mirrorNumber=-1;
 		/*add mirror source to Combobox*/
	 	MirrorInfo info= new MirrorInfo();
	 	String un= PageDataDB.sSN;
			if(PageDataDB.GetMirrorSStatus(PageDataDB.sSN, index)!=0){
			UIDInfo infoS=new UIDInfo();
 			infoS=PageDataDB.ConverUIDtoMirrorInfo(PageDataDB.GetMirrorSSourceArrayNumber(PageDataDB.sSN, index));		
			info.setSerialNo(PageDataDB.sSN);
 			info.setUID(PageDataDB.GetMirrorSUID(PageDataDB.sSN, index));
 			info.setSliceNo(PageDataDB.GetMirrorSSourceSlice(PageDataDB.sSN,index));
			info.setArrayNo(PageDataDB.GetMirrorSSourceArrayNumber(PageDataDB.sSN,index));
			// Size is divided by 1024 as in CreateMirror, so the source/target size comparison in
			// actionPerformed compares like with like.
			info.setSliceSize((int)PageDataDB.GetSliceSize(un, PageDataDB.GetMirrorSSourceArrayNumber(PageDataDB.sSN,index), PageDataDB.GetMirrorSSourceSlice(un, index))/1024);
	 		info.setStatus(1);  
			mirrorSource[index].addItem(info);		
 		 					
			}
	 	MirrorInfo info1= new MirrorInfo(); 
	 	if(PageDataDB.GetMirrorSStatus(PageDataDB.sSN, index)!=0){	

			UIDInfo infoT=new UIDInfo();
		
				infoT=PageDataDB.ConverUIDtoMirrorInfo(PageDataDB.GetMirrorSTargetArray(PageDataDB.sSN, index));		
				info1.setSerialNo(PageDataDB.GetMirrorTSN(PageDataDB.sSN, index));
				info1.setUID(PageDataDB.GetMirrorTUID(PageDataDB.sSN,index));
				info1.setSliceNo(PageDataDB.GetMirrorSTargetSlice(PageDataDB.sSN,index));
				info1.setArrayNo(PageDataDB.GetMirrorSTargetArray(PageDataDB.sSN,index));
				// The target's size is looked up on the target controller's serial, not the local
				// one.
				info1.setSliceSize((int)PageDataDB.GetSliceSize(PageDataDB.GetMirrorTSN(PageDataDB.sSN, index), PageDataDB.GetMirrorSTargetArray(PageDataDB.sSN,index), PageDataDB.GetMirrorSTargetSlice(PageDataDB.sSN,index))/1024);
		 		info1.setStatus(1);  
				mirrorTarget[index].addItem(info1);		
		 					
				}	
	 	
	 
	}

 	/*delete mirror source information*/
 	 public void DeleteSourceFailMirror(int index)throws AMEException{	
 		int i=0;
 		int mirrorNumber=-1;
 		/*add mirror source to Combobox*/
	 	MirrorInfo info0= new MirrorInfo();
	 	MirrorInfo info1= new MirrorInfo();
	 	DeletemirrorSource1[index].removeAllItems();
	 	DeletemirrorTarget1[index].removeAllItems();
	 	//Source delete panel---------------------------
	 	String un= PageDataDB.sSN;	
	 	if(PageDataDB.GetMirrorSStatus(PageDataDB.sSN, index)!=0){
	 		
	 		
	 			int arrayNo1=	PageDataDB.GetMirrorSSourceArrayNumber(PageDataDB.sSN, index);	
					int sliceNo1= PageDataDB.GetMirrorSSourceSlice(PageDataDB.sSN,index);
					info0.setSerialNo(un);
					info0.setSliceNo(sliceNo1);
					info0.setArrayNo(arrayNo1);
					info0.setUID(PageDataDB.GetMirrorTSUID(PageDataDB.sSN, index));
					// The entry keeps the live source-table status, e.g. 0x20 for a faulted
					// mirror.
					info0.setStatus(PageDataDB.GetMirrorSStatus(un, index));
					DeletemirrorSource1[index].addItem(info0);  
		 			
					
				}						
				
				
	 	//Target delete panel----------------------------------	
	 	String un1= PageDataDB.sSN;
			if(PageDataDB.GetMirrorSStatus(PageDataDB.sSN, index)!=0){
			
					int arrayNo1=	PageDataDB.GetMirrorSTargetArray(PageDataDB.sSN, index);	
					int sliceNo1= PageDataDB.GetMirrorSTargetSlice(PageDataDB.sSN,index);
					info1.setSerialNo(PageDataDB.GetMirrorTSN(PageDataDB.sSN, index));
					info1.setSliceNo(sliceNo1);
					info1.setArrayNo(arrayNo1);
					info1.setUID(PageDataDB.GetMirrorTTUID(PageDataDB.sSN, index));
					info1.setStatus(PageDataDB.GetMirrorSStatus(un1, index));
					DeletemirrorTarget1[index].addItem(info1);		
						
					}	
			
	
	}

 	/*delete mirror Target information*/
 	 public void DeleteFailMirror(int index)throws AMEException{	
 		int i=0;
 		int mirrorNumber=-1;
 		/*add mirror source to Combobox*/
	 	MirrorInfo info2= new MirrorInfo();
	 	MirrorInfo info3= new MirrorInfo();
	 	DeletemirrorSource[index].removeAllItems();
	 	DeletemirrorTarget[index].removeAllItems();
	 	String un1= PageDataDB.sSN;	
	 	//Source delete panel---------------------------
	 	String un= PageDataDB.sSN;	
			if(PageDataDB.GetMirrorTStatus(PageDataDB.sSN, index)!=0){
				
				
					int sliceNo= PageDataDB.GetMirrorTSourceSlice(PageDataDB.sSN,index);	
					int arrayNo=PageDataDB.GetMirrorTargetArrayNumber(PageDataDB.sSN,index);
					info2.setSerialNo(PageDataDB.GetMirrorSSN(PageDataDB.sSN, index));
					info2.setSliceNo(sliceNo);
					info2.setArrayNo(arrayNo);
					info2.setUID(PageDataDB.GetMirrorTSUID(PageDataDB.sSN, index));
					info2.setStatus(PageDataDB.GetMirrorTStatus(un, index));
					DeletemirrorSource[index].addItem(info2);  
			 		
					}

		//Target delete panel----------------------------------
	if(PageDataDB.GetMirrorTStatus(PageDataDB.sSN, index)!=0){
			
			int sliceNo= PageDataDB.GetMirrorTTargetSlice(PageDataDB.sSN,index);	
			int arrayNo=PageDataDB.GetMirrorTTargetArray(PageDataDB.sSN,index);
			info3.setSerialNo(un1);
			info3.setSliceNo(sliceNo);
			info3.setArrayNo(arrayNo);
			info3.setUID(PageDataDB.GetMirrorTTUID(PageDataDB.sSN, index));
			info3.setStatus(PageDataDB.GetMirrorTStatus(un1, index));
			DeletemirrorTarget[index].addItem(info3);  
	 				
	 	
	 		}
	
	}		
	
	/**
	 * The handlers are separate if blocks, not else-if, so one event can run several of them; for
	 * example, a create-radio click runs both the create check and the radio handler, and OK runs
	 * the create check after disposing.
	 */
	public void actionPerformed(ActionEvent e){
		if(e.getSource()==selectFunction){
			switch(((JComboBox)e.getSource()).getSelectedIndex()){
								// Create re-applies the startup rule: rows with status 0 are
								// enabled, and the lowest one becomes selected with its number in
								// cmd[2].
								case 0:
									jsDeletePanel.setVisible(false);
									CreatePanel.setVisible(true);
									jlDescript1.setText("Create a mirror for an existing volume.");//Create
									
									for(int i=8-1;i>=0;i--){
							 			if(jlSTi[i].getStatus()!=0)
							 				{	jcRadio[i].setSelected(false);
							 					jcRadio[i].setEnabled(false); 
							 					mirrorSource[i].setEnabled(false); 
							 					mirrorTarget[i].setEnabled(false); 
							 				}
							 			else
							 				{ jcRadio[i].setSelected(true); 
							 					jcRadio[i].setEnabled(true); 
							 					mirrorSource[i].setEnabled(true); 
							 					mirrorTarget[i].setEnabled(true); 
							 					cmd[2]=(byte)((i & 0xff)+1);//Select the MirrorNo.
							 				}
							 		}
									
									break;
									
								// Split disables disabled (0) and faulted (32) rows; any other row
								// is enabled, and the lowest such row becomes selected and stored
								// in cmd[2].
								case 1:
									
									jsDeletePanel.setVisible(false);
									CreatePanel.setVisible(true);
									jlDescript1.setText("Split an existing mirror.");	//Split
									for(int i=8-1;i>=0;i--){
										jcRadio[i].setSelected(false);
										if(jlSTi[i].getStatus()==0||jlSTi[i].getStatus()==32)
							 				{jcRadio[i].setEnabled(false); 
							 					mirrorSource[i].setEnabled(false); 
							 					mirrorTarget[i].setEnabled(false); 
							 				}
							 			else
							 				{
							 					jcRadio[i].setSelected(true); 
							 					jcRadio[i].setEnabled(true); 
							 					mirrorSource[i].setEnabled(true); 
							 					mirrorTarget[i].setEnabled(true); 
							 					cmd[2]=(byte)((i & 0xff)+1);//Select the MirrorNo.
							 				}
							 		}
									break;
								// Delete enables only faulted (0x20) rows on either side and
								// refreshes their contents; only source-side radios are selected
								// here. Because each iteration writes cmd[2] for the source side
								// and then the target side, the lowest faulted index on either
								// side is the value left in cmd[2].
								case  2:
									
									jsDeletePanel.setVisible(true);
									jsDeletePanel.setEnabled(true);
									CreatePanel.setVisible(false);
									jlDescript1.setText("Delete an existing mirror.");//Delete
									for(int i=8-1;i>=0;i--){
										if(DeletejlSTi1[i].getStatus()==0x20)
							 				{
											try{
												DeleteSourceFailMirror(i);
												}catch(Exception e1){}
											
											DeletejcRadio1[i].setSelected(true); 
							 				DeletejcRadio1[i].setEnabled(true); 
							 				DeletemirrorSource1[i].setEnabled(true); 
							 				DeletemirrorTarget1[i].setEnabled(true); 
							 				cmd[2]=(byte)((i & 0xff)+1);//Select the MirrorNo.
							 				}
							 			else
							 				
							 				{	DeletejcRadio1[i].setEnabled(false); 
							 					DeletemirrorSource1[i].setEnabled(false); 
							 					DeletemirrorTarget1[i].setEnabled(false); 
							 										 				}
										if(DeletejlSTi[i].getStatus()==0x20){
											try{DeleteFailMirror(i);}catch(Exception e2){}
								 					DeletejcRadio[i].setEnabled(true); 
								 					
								 					DeletemirrorSource[i].setEnabled(true); 
								 					DeletemirrorTarget[i].setEnabled(true); 
								 					cmd[2]=(byte)((i & 0xff)+1);//Select the MirrorNo.
								 			}
								 			else
								 				{
								 					DeletejcRadio[i].setEnabled(false); 
								 					DeletemirrorSource[i].setEnabled(false); 
								 					DeletemirrorTarget[i].setEnabled(false); 
								 				}
							 		}
									
									break;
								
								default:
									break;
				
			}//end setSelectedIndex
			
			System.out.println("selectFunction.getSelectedIndex() = "+selectFunction.getSelectedIndex());	
			
		}
		//cancel
		if(e.getSource()==jbCancel){
			this.dispose();
			
		}//end cancel
		
		
		// The host port number taken from the selected online-status item becomes cmd[16]; a
		// failed cast or an empty list is only printed.
		if(e.getSource()==selectHost){
			try{
			cmd[16]=(byte)((Gen2LinkStatus.OnLineStatus)selectHost.getItemAt(selectHost.getSelectedIndex())).getIndex();
			}catch(Exception e1){System.err.println("GS can't find Gen2 status 2.");}
		}	
		
		// OK first fills the fields shared by all functions from create row cmd[2]-1, so cmd[2]
		// must hold 1 to 8 at this point.
		if(e.getSource()==jbOk){//OK 
			//Create command
			cmd[0] = (byte)0x81;					//Create command
			// 17-2=15 parameter bytes follow the opcode and length bytes.
			cmd[1] = (byte)(cmd.length-2);			//command parameter length
			MirrorInfo infoS= ((MirrorInfo)mirrorSource[cmd[2]-1].getItemAt(mirrorSource[cmd[2]-1].getSelectedIndex()));
			
			int UIDS= infoS.getUID();	//--cmd[2]:MirrorNo.
			// The UID is split low byte first, e.g. 0x12345678 gives cmd[3]=0x78, cmd[4]=0x56,
			// cmd[5]=0x34, cmd[6]=0x12.
			cmd[3]=(byte)(UIDS & 0xff);	//sourceLunUID
			cmd[4]=(byte)((UIDS>>8) & 0xff);
			cmd[5]=(byte)((UIDS>>16) & 0xff);
			cmd[6]=(byte)((UIDS>>24) & 0xff);
			cmd[7]=(byte)(infoS.getSliceNo());
			MirrorInfo infoT= ((MirrorInfo)mirrorTarget[cmd[2]-1].getItemAt(mirrorTarget[cmd[2]-1].getSelectedIndex()));
			int UIDT= infoT.getUID();	
			cmd[8]=(byte)(UIDT & 0xff);	//targetLunUID
			cmd[9]=(byte)((UIDT>>8) & 0xff);
			cmd[10]=(byte)((UIDT>>16) & 0xff);
			cmd[11]=(byte)((UIDT>>24) & 0xff);
			cmd[12]=(byte)(infoT.getSliceNo());
			
			// Function index to code: Create 0x01, Split 0x10, Delete 0x20.
			switch(((JComboBox)selectFunction).getSelectedIndex()){
					case 0:
						cmd[13]= 0x01;
						
					break;
					case 1:
						cmd[13]= 0x10;
						
						break;
					case 2:
						cmd[13]= 0x20;
						
					break;
					default:
				
			}//end of selectFunction.getSelectedIndex()
				// Side 1 is used for the first send; the target-side sends below switch it to 2.
				cmd[15]=(byte)0x01;	
				
			System.out.println("cmd[2] = "+cmd[2]);
			MirrorInfo info= ((MirrorInfo)mirrorSource[cmd[2]-1].getItemAt(mirrorSource[cmd[2]-1].getSelectedIndex()));
			
		// Create and Split are sent first to the controller that owns the source volume; Delete
		// skips this step and sends from its own branch below.
		if( cmd[13]!=0x20)	//If it isn't a delete action, then send command
				try{
					System.out.println("Controller 1");
					for (int i=0;i<cmd[1]+2;i++)
						System.out.println("cmd["+i+"] = "+Integer.toHexString(cmd[i]&0xff));
					System.out.println();
					mirrorSend(PageDataDB.GuiSrvIpAddr,info.getSerialNo(),cmd );
				}catch(Exception e1){}
			
		switch(cmd[13]){
				case 1:   
					MirrorInfo infoT1= ((MirrorInfo)mirrorTarget[cmd[2]-1].getItemAt(mirrorTarget[cmd[2]-1].getSelectedIndex()));
					//first free mirror number on the target controller
					for(int i=0;i<8;i++){
			 			if(PageDataDB.GetMirrorTStatus(infoT1.getSerialNo(), i)==0){
			 				cmd[2]=(byte)(i+1);//Create
			 				System.err.println("create mirror target cmd[2]="+cmd[2]);
			 				break;
			 			}
			 		}
					
						//Update Database
						cmd[15]=(byte)0x02;	
						//talk to Target
						try{
							mirrorSend(PageDataDB.GuiSrvIpAddr,infoT1.getSerialNo(),cmd);
							Point pos = this.getLocation();
							PageDataDB.PageRefresh(PageDataDB.GuiSrvIpAddr,PageDataDB.sSN,pos);
							
							System.out.println("Controller 2");
							for (int i=0;i<cmd.length;i++)
							System.out.println("CDB["+i+"] = "+Integer.toHexString(cmd[i]&0xff));
						}catch(Exception e1){
							System.err.println(e1);
						}
					
					break;
					case 0x10:
						
						//Update Database
							cmd[15]=(byte)0x02;	
							//talk to Target controller
								MirrorInfo infoS1= ((MirrorInfo)mirrorTarget[cmd[2]-1].getItemAt(mirrorTarget[cmd[2]-1].getSelectedIndex()));
								System.err.println("info.getSerialNo()="+infoS1.getSerialNo());
								// Finds the target-controller slot whose source and target UIDs
								// and slices match the selected pair, and renumbers cmd[2] to that
								// slot plus one.
								for(int i=0;i<8;i++){
									if(infoS.getUID()==PageDataDB.GetMirrorTSUID(infoS1.getSerialNo(), i)&&
											infoT.getUID()==PageDataDB.GetMirrorTTUID(infoS1.getSerialNo(), i)&&
											infoS.getSliceNo()==PageDataDB.GetMirrorTSourceSlice(infoS1.getSerialNo(), i)&&
											infoT.getSliceNo()==PageDataDB.GetMirrorTTargetSlice(infoS1.getSerialNo(), i)){
										cmd[2]=(byte)(i+1);//Split
										System.err.println("Split mirror target cmd[2]="+cmd[2]);
										break;
									
									}
								}	
							try{
								mirrorSend(PageDataDB.GuiSrvIpAddr,infoS1.getSerialNo(),cmd);
								Point pos = this.getLocation();
								PageDataDB.PageRefresh(PageDataDB.GuiSrvIpAddr,PageDataDB.sSN,pos);
								System.out.println("Controller 2");
								for (int i=0;i<cmd.length;i++)
									System.out.println("CDB["+i+"] = "+Integer.toHexString(cmd[i]&0xff));
							}catch(Exception e1){
								
							}
						
						
					break;
					case 0x20:
						// Only one radio in the group can be selected, so at most one index is
						// found here; if none is selected, cmd[2] keeps its earlier value.
						for(int i=0;i<8;i++){
							if(DeletejcRadio1[i].isSelected())
								cmd[2]=(byte)(i+1);	//Delete source mirror
						}
							System.err.println("DeletejcRadio1=cmd[2]:"+cmd[2]);
						// A faulted source-side row is deleted on side 1 using the local source
						// table's UIDs and slices; otherwise the target-side radios are checked.
						if(DeletejlSTi1[cmd[2]-1].getStatus()==0x20&&DeletejcRadio1[cmd[2]-1].isSelected()){
						cmd[15]=(byte)0x01;	
						int UID1= PageDataDB.GetMirrorSUID(PageDataDB.sSN,cmd[2]-1);
						int UID2= PageDataDB.GetMirrorTUID(PageDataDB.sSN,cmd[2]-1);
						System.err.println("info.getSerialNo()="+infoS.getSerialNo());
														
						cmd[3]= (byte)(UID1 & 0xff);	//Source Lun UID
						cmd[4]=(byte)((UID1>>8) & 0xff);
						cmd[5]=(byte)((UID1>>16) & 0xff);
						cmd[6]=(byte)((UID1>>24) & 0xff);
						cmd[7]=(byte) PageDataDB.GetMirrorSSourceSlice(PageDataDB.sSN,cmd[2]-1);
						cmd[8]= (byte)(UID2 & 0xff);	//Target Lun UID
						cmd[9]=(byte)((UID2>>8) & 0xff);
						cmd[10]=(byte)((UID2>>16) & 0xff);
						cmd[11]=(byte)((UID2>>24) & 0xff);
						cmd[12]=(byte) PageDataDB.GetMirrorSTargetSlice(PageDataDB.sSN,cmd[2]-1);
						try{
							
							mirrorSend(PageDataDB.GuiSrvIpAddr,infoS.getSerialNo(),cmd);
							Point pos = this.getLocation();
							PageDataDB.PageRefresh(PageDataDB.GuiSrvIpAddr,PageDataDB.sSN,pos);
							for (int i=0;i<cmd.length;i++)
							System.out.println("CDB["+i+"] = "+Integer.toHexString(cmd[i]&0xff));	
							System.err.println("Delete source success");
							}catch(Exception e3){System.err.println("Delete source fail");}
						}else {
							for(int i=0;i<8;i++){
								if(DeletejcRadio[i].isSelected()){
									cmd[2]=(byte)(i+1);	//Delete Target mirror
									System.err.println("Delete Target mirror number="+cmd[2]);			
								}
							}
							// A faulted target-side row is deleted on side 2 using the local
							// target table, and is sent to the local controller.
							if(DeletejlSTi[cmd[2]-1].getStatus()==0x20&&DeletejcRadio[cmd[2]-1].isSelected()){
						//delete Target
						cmd[15]=(byte)0x02;	
							int UID3= PageDataDB.GetMirrorTSUID(PageDataDB.sSN,cmd[2]-1);
							int UID4= PageDataDB.GetMirrorTTUID(PageDataDB.sSN,cmd[2]-1);
							MirrorInfo infoT2= ((MirrorInfo)mirrorTarget[cmd[2]-1].getItemAt(mirrorTarget[cmd[2]-1].getSelectedIndex()));
													
							cmd[3]= (byte) (UID3 & 0xff);	//Source Lun UID
							cmd[4]=(byte)((UID3>>8) & 0xff);
							cmd[5]=(byte)((UID3>>16) & 0xff);
							cmd[6]=(byte)((UID3>>24) & 0xff);
							cmd[7]=(byte) PageDataDB.GetMirrorTSourceSlice(PageDataDB.sSN,cmd[2]-1);
							cmd[8]= (byte) (UID4 & 0xff);	//Target Lun UID
							cmd[9]=(byte)((UID4>>8) & 0xff);
							cmd[10]=(byte)((UID4>>16) & 0xff);
							cmd[11]=(byte)((UID4>>24) & 0xff);
							cmd[12]=(byte) PageDataDB.GetMirrorTTargetSlice(PageDataDB.sSN,cmd[2]-1);
							
							try{
								mirrorSend(PageDataDB.GuiSrvIpAddr,PageDataDB.sSN,cmd);
								Point pos = this.getLocation();
								PageDataDB.PageRefresh(PageDataDB.GuiSrvIpAddr,PageDataDB.sSN,pos);
								for (int i=0;i<cmd.length;i++)
								System.out.println("CDB["+i+"] = "+Integer.toHexString(cmd[i]&0xff));
								System.err.println("Delete target success");
							}catch(Exception e4){
								System.err.println("Delete target fail");
								System.err.println(e4);}
										
						
					}
			}
					break;
					
					
					
					default:
				
			}//end of switch(cmd[13])
			// The dialog closes after OK whether or not the sends succeeded.
			this.dispose();						
		}//end jbOk
		
		// While in Create mode, any event re-checks the selected row. It skips rows whose entries
		// report array -1. Otherwise it resets the target to its first entry when the target is
		// smaller than the source (e.g. 2048 against 1024; a target size of 0 is not checked), or
		// when stripe or sector sizes differ.
		if(selectFunction.getSelectedIndex()==0){
			for(int i=8-1;i>=0;i--){
	 			if(jcRadio[i].isSelected())
	 			{
	 				MirrorInfo infoS1= ((MirrorInfo)mirrorSource[i].getItemAt(mirrorSource[i].getSelectedIndex()));
	 				MirrorInfo infoT1= ((MirrorInfo)mirrorTarget[i].getItemAt(mirrorTarget[i].getSelectedIndex()));
	 				
	 				if(infoS1.getArrayNo()==-1 || infoT1.getArrayNo()==-1){}
	 				else{
	 					if((infoS1.getSliceSize()>infoT1.getSliceSize())&&infoT1.getSliceSize()!=0){
	 						JOptionPane.showMessageDialog(null,"Mirror target slice is smaller than the source slice", "", JOptionPane.ERROR_MESSAGE);

	 						mirrorTarget[i].setSelectedIndex(0);
	 					}
	 					//check if target strip size and source strip size are the same
	 					if(	PageDataDB.GetStripeSize1(PageDataDB.sSN,infoS1.getArrayNo())!=PageDataDB.GetStripeSize1(infoT1.getSerialNo(),infoT1.getArrayNo()))
	 						{
	 							JOptionPane.showMessageDialog(null,"Mirror target stripe size and Mirror souce stripe size are different", "", JOptionPane.ERROR_MESSAGE);

	 							mirrorTarget[i].setSelectedIndex(0);
	 						}
	 					//check if target sector size and source sector are the same
	 					if(	PageDataDB.GetSectorSize(PageDataDB.sSN,infoS1.getArrayNo())!=PageDataDB.GetSectorSize(infoT1.getSerialNo(),infoT1.getArrayNo()))
	 						{
	 							JOptionPane.showMessageDialog(null,"Mirror target sector size and Mirror souce sector size are different", "alert", JOptionPane.ERROR_MESSAGE);

	 							mirrorTarget[i].setSelectedIndex(0);
	 						}
	 				}
	 			}
	 				
	 		}
	 	}//end main if
	 			
		// Selecting a create radio stores its mirror number and enables its combos; every
		// unselected row is reset to its first entry and disabled.
		for (int i=0;i<jcRadio.length;i++){
			if (e.getSource()==jcRadio[i]){
				cmd[2] = (byte)((i & 0xff)+1);//Select the MirrorNo.
				mirrorSource[i].setEnabled(true);
				mirrorTarget[i].setEnabled(true);
				for(int j=0;j<jcRadio.length;j++)
				{
					if(!jcRadio[j].isSelected()){
						if(mirrorSource[j].getItemCount()>0)
							mirrorSource[j].setSelectedIndex(0);
						if(mirrorTarget[j].getItemCount()>0)
							mirrorTarget[j].setSelectedIndex(0);
						mirrorSource[j].setEnabled(false);
						mirrorTarget[j].setEnabled(false);
				}
				}
			}
		}//end jcRadio
		// Confirm gates OK: in Create or Split mode, OK is enabled only when the selected row has
		// real entries and the target serial for that slot is listed in the main host table.
		if (e.getSource()==jcConfirm)//I understand that having mirror could affect the over all performance. checkbox
		{
			switch(((JComboBox)selectFunction).getSelectedIndex()){
			case 0:	case 1:
			int index=0;
			for (int i=0;i<jcRadio.length;i++){
				if(jcRadio[i].isSelected()&&
						((MirrorInfo)mirrorTarget[i].getItemAt(mirrorTarget[i].getSelectedIndex())).getUID()!=-1
						&&((MirrorInfo)mirrorSource[i].getItemAt(mirrorSource[i].getSelectedIndex())).getUID()!=-1){
					// Scans host rows, reading the serial from column 3, and stops at the first
					// empty serial or after iMaxHosts rows.
					for(int j=0;j<PageDataDB.iMaxHosts;j++){
						String SN=PageDataDB. jtMainHostList.getValueAt(j,3).toString().trim();
					
							if( PageDataDB.GetMirrorTSN(PageDataDB.sSN, i).equals(SN))
							{	index=1;
								break;}
					
						else if( SN.equals(""))
							break;
					}
					
						if(jcConfirm.isSelected()&jcRadio[i].isEnabled()&index==1)
							jbOk.setEnabled(true);

						else if(jcConfirm.isSelected()){
							jbOk.setEnabled(false);
							JOptionPane.showMessageDialog(null,"Please add target controller first", "alert", JOptionPane.ERROR_MESSAGE);
						}
	 				
		
					}
				}
			// Checking Confirm freezes the function, the host port and all create rows so the
			// command cannot change before OK.
			if(jcConfirm.isSelected())
			{
				selectFunction.setEnabled(false);
				selectHost.setEnabled(false);
				for (int i=0;i<jcRadio.length;i++){
				flags[i]=false;
				if(!jcRadio[i].isEnabled())	
					flags[i]=true;
				jcRadio[i].setEnabled(false);
				mirrorTarget[i].setEnabled(false);
				mirrorSource[i].setEnabled(false);
				}
			}
				
			else {
					selectFunction.setEnabled(true);
					selectHost.setEnabled(true);
					jbOk.setEnabled(false);
					for (int i=0;i<jcRadio.length;i++){
					if(!flags[i])
					{jcRadio[i].setEnabled(true);
					if(jcRadio[i].isSelected()){
						mirrorTarget[i].setEnabled(true);
						mirrorSource[i].setEnabled(true);}
					}
				}
			}
				break;
			case 2:
				for(int i=0;i<8;i++){
					// In Delete mode, OK follows the Confirm box only while some row is selected
					// and the row at cmd[2]-1 on either side is faulted.
					if((DeletejcRadio1[i].isSelected()||DeletejcRadio[i].isSelected())&&(DeletejlSTi1[cmd[2]-1].getStatus()==0x20||DeletejlSTi[cmd[2]-1].getStatus()==0x20)){
						if(jcConfirm.isSelected()&&(DeletejcRadio1[i].isSelected()||DeletejcRadio[i].isSelected()))
							jbOk.setEnabled(true);
						else
							jbOk.setEnabled(false);
					}
				}
				// Locks both delete sides; flags records only the source-side state, and the
				// unlock branch below re-reads the fault status from PageDataDB instead of using
				// flags.
				if(jcConfirm.isSelected())
				{
					selectFunction.setEnabled(false);
					selectHost.setEnabled(false);
					for (int i=0;i<8;i++){
					flags[i]=false;
					if(!DeletejcRadio1[i].isEnabled())	
						flags[i]=true;
						DeletejcRadio1[i].setEnabled(false);
						DeletemirrorTarget1[i].setEnabled(false);
						DeletemirrorSource1[i].setEnabled(false);
						
						DeletejcRadio[i].setEnabled(false);
						DeletemirrorTarget[i].setEnabled(false);
						DeletemirrorSource[i].setEnabled(false);
						
					}

				}
					
				else {
						selectFunction.setEnabled(true);
						selectHost.setEnabled(true);
						for(int i=0;i<8;i++){
							
							 if(PageDataDB.GetMirrorSStatus(PageDataDB.sSN, i)==0x20){
							DeletejcRadio1[i].setEnabled(true);
							DeletemirrorTarget1[i].setEnabled(true);
							DeletemirrorSource1[i].setEnabled(true);}
						}
						for(int i=0;i<8;i++){
							
							 if(PageDataDB.GetMirrorTStatus(PageDataDB.sSN, i)==0x20){
							DeletejcRadio[i].setEnabled(true);
							DeletemirrorTarget[i].setEnabled(true);
							DeletemirrorSource[i].setEnabled(true);}
						}
				}
				break;
			
			
			default:
		
			}//end  switch
			
		}//end jcConfirm	

	
	}//end of actionPerformed
	private JLabel toString(String string) {
		return null;
	}
	/**
	 * Collects every qualifying volume (array 1 to 4, slice not 255) on every controller behind
	 * the server IP, including the local one, without the in-use filtering done by CreateMirror.
	 */
	public ArrayList getUIDInfo(int index){
		ArrayList<MirrorInfo> list = new ArrayList<MirrorInfo>();
		String un="";
 		int i=0;
 		do{
 			   un= frmMain.jtHostList.getValueAt(i,PageDataDB.iHostList_SN).toString();	
 			if(frmMain.jtHostList.getValueAt(i,PageDataDB.iHostList_IP).toString().equals(PageDataDB.GuiSrvIpAddr)){
	 				
	 				for(int j=0; j<64; j++){
	 	  		
	 	  				int LunInfo = Integer.parseInt(PageDataDB.GetLunInfo(un,j),16);
	 	  				int arrayNumber = LunInfo&0x7f;					//bit0~bit6
	 	  				int sliceNumber = LunInfo>>8;						//bit8~bit15
	 	  				// Long division by 1024L and then a cast to int.
	 	  				int sliceSize = (int)(PageDataDB.GetSliceSize(un,arrayNumber, sliceNumber)/1024L);
	 	  				if(arrayNumber<5&&arrayNumber>0&&sliceNumber!=255){
		 					MirrorInfo info= new MirrorInfo();
		 					info.setSerialNo(un);
			 				info.setArrayNo(arrayNumber);    
			 				info.setSliceNo(sliceNumber);
			 				info.setSliceSize(sliceSize); 
		 					info.setUID(PageDataDB.ConverArrayNotoUID(un, arrayNumber));
			 				info.setStatus(0);  
			 				
		 		  			list.add(info);
	 				}
	 			}
			}
 			
 			i++;
 			}while(!un.equals("")); 	
		return list;
		}
	
	
	 /**
	  * Queues one command: the buffer of the newest queue row (column 5) gets the header bytes -1,
	  * 0, 0 followed by cmd, so the buffer must hold at least cmd.length+3 bytes. A progress
	  * dialog then tracks the command, and the page is refreshed only if the check succeeds.
	  */
	 public void mirrorSend(String ControllerSN, String SerialNo, byte... cmd){
		CmdQueue cm = new CmdQueue();
		// A new timestamp is taken before the command is queued, so the progress dialog's
		// lnTimestamp refers to this command.
		CmdQueue.NewTimestamp();
       
        cm.NewCommand(ControllerSN,SerialNo,1,1,1);
        byte abyte0[] = (byte[])(byte[])cm.dmQueue.getValueAt(cm.iRows, 5);
        abyte0[0] = -1;
        abyte0[1] = 0;
        abyte0[2] = 0;
        for(int j = 0; j < cmd.length; j++)
            abyte0[3 + j] = cmd[j];
        dlgProgressCheck dlgprogresscheck = new dlgProgressCheck(null,"",true);
        dlgprogresscheck.iCmdQueue =cm;
        dlgprogresscheck.iCheckType = 1;
        dlgprogresscheck.lnTimestamp = CmdQueue.GetTimestamp();
        dlgprogresscheck.iCmdCount = 1;
        Point pos = this.getLocation();
        dlgprogresscheck.setLocation(pos.x + 50, pos.y + 50);
        dlgprogresscheck.setVisible(true);
        if(dlgprogresscheck.bCmdCheck)
        {
            PageDataDB.PageRefresh(PageDataDB.GuiSrvIpAddr,PageDataDB.sSN, pos);
        }
    }
}
