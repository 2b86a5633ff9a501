/*
 * Builds a modal dialog where the user picks a mirror operation (Create, Splite or Clear) for one
 * of eight mirror slots, chooses a source and a target slice for that slot, and sends the
 * resulting command to the units that hold them. Initial lays out the widgets and fills each
 * slot's combo boxes from PageDataDB. Slots with status 1 or 0x10 get their existing pair through
 * DeleteMirror, and every other slot gets its free slices through CreateMirror. actionPerformed
 * then keeps the shared 17-byte cmd buffer in step with the widgets: byte 13 holds the function
 * code, byte 2 the one-based slot, byte 16 the host port, and bytes 3 to 12 are filled from the
 * chosen source and target when OK is pressed. The Confirm checkbox gates the OK button and locks
 * the other controls while it is checked.
 */
package velrifen;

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

import velrifen.Exception.AMEException;
import velrifen.InBandAPI.Gen2LinkStatus;
import velrifen.InBandAPI.SendCmd;
import velrifen.InBandAPI.UnitConvert;

class frmAdvMirror extends JDialog implements ActionListener
{
    JPanel rootPanel=new JPanel();
    JLabel lab1=new JLabel();

    /**
     * One combo pair per mirror slot. Index i lines up with jcRadio[i] and jlSTi[i], and with the
     * value i+1 written to cmd[2].
     */
    JComboBox[] 	mirrorSource	=new JComboBox[8];
    JComboBox[] 	mirrorTarget	=new JComboBox[8];
    JComboBox		selectFunction	=new JComboBox();
    JComboBox		selectHost		=new JComboBox();

    JLabel   jlStep1                   = new JLabel("Select a mirror function");
    JLabel   jlStep2                   = new JLabel("Select Host Port");
    JLabel   jlStep3                   = new JLabel("Mirror list");
    JLabel   jlStep4                   = new JLabel("Description");
    JRadioButton[]  jcRadio            =new JRadioButton[8];    
    JLabel   jlDescript1               = new JLabel("Description");
    JLabel   jlWarning                 = new JLabel();
    JLabel   jlMirroNo                 = new JLabel("Mirror No.");
    JLabel   jlSource                  = new JLabel("Source");
    JLabel   jlTarget                  = new JLabel("Target");
    JLabel   jlStatus                  = new JLabel("Status");
    /**
     * Per-slot status read from PageDataDB in Initial. Its getStatus value decides which rows the
     * function combo enables: zero for Create, nonzero for the other two functions.
     */
    MirrorStatus[]	jlSTi			= new MirrorStatus[8];    
    JCheckBox jcConfirm                = new JCheckBox();
    
    JButton jbOk             = new JButton("OK");
    JButton jbCancel         = new JButton("Cancel");
    
    /**
     * Command buffer shared by every handler and overwritten in place. Bytes 0, 1 and 3 to 12 are
     * set only on OK, 2, 13 and 16 by the selection handlers, and 15 per send. Byte 14 is never
     * written, so it stays zero.
     */
    byte[]	cmd		        = new byte[17];
	Gen2LinkStatus gen2Status =new Gen2LinkStatus();
	/**
	 * Filled only when Confirm is checked. A true entry marks a slot whose radio was already
	 * disabled at that moment, so unchecking Confirm leaves that slot disabled.
	 */
	boolean[] flags =new boolean[8];
	ButtonGroup buttonGroup =new ButtonGroup();
	
	SendCmd   sendCmd       =new SendCmd();
	UnitConvert unitConver  =new  UnitConvert();
    
    /**
     * Builds no widgets and does not call Initial, so the dialog created here is empty.
     */
    public frmAdvMirror()
    {
    }
    
    /**
     * The port query runs before Initial, which reads link speed and lanes from the same
     * gen2Status. A failure in either step is only printed, and the dialog is still constructed.
     */
    public frmAdvMirror(JFrame parent)
    {
        super(parent, "", true);
        
        try{
            gen2Status.getExaSANPortNum();    
        }catch(Exception e){
        	System.err.println("GS can't find Gen2 status 1.");
        }
        
        try
        {
            Initial();
        }
        catch(AMEException ex)
        {
            System.err.println( ex );  
        }      
    }
    
    /**
     * Uses a null layout, so every component is placed by absolute bounds. Steps must run in this
     * order: combos are created before the status loop fills them, and the enable pass reads jlSTi
     * after the status loop has set it.
     */
    public void Initial() throws AMEException
    {
        rootPanel.setLayout(null);
        
        jlStep1.setBounds(20, 10, 400, 20);
        jlStep1.setIcon(PageDataDB.imgStep1);
        rootPanel.add(jlStep1);
        
        selectFunction.setBounds(20, 40, 200, 20);
        selectFunction.addItem("Create");
        // Index 0, "Create", is what the combo shows first, and its listener is attached only
        // after the items are added. Setting 0x01 here keeps cmd[13] matching the visible choice
        // before any event fires.
        cmd[13]=0x01;
        selectFunction.addItem("Splite");
        selectFunction.addItem("Clear");
        selectFunction.addActionListener(this);
        rootPanel.add(selectFunction);
        
        jlDescript1.setBounds(240, 40, 200, 20);
        rootPanel.add(jlDescript1);
        
        jlStep2.setBounds(20, 70, 400, 20);
        jlStep2.setIcon(PageDataDB.imgStep2);
        rootPanel.add(jlStep2);
        
        selectHost.setBounds(20, 100, 200, 20);
        // The listener is attached before any port is added, so the automatic selection of the
        // first added item can already reach actionPerformed and set cmd[16].
        selectHost.addActionListener(this);
        
        try {
            // Scans twelve port indices and offers only ports with a nonzero lane count. If the
            // query throws, a plain "Port 2" string is offered instead. The selectHost handler's
            // cast then fails on that string, and its catch writes 2 to cmd[16].
            for(int i=0; i<12; i++){
                
                System.out.println("Port Number = "+i+",LinkSpeed = "+ gen2Status.getLinkSpeed(i)+",LinkLanes = "+gen2Status.getLinkLanes(i));
                
                if( gen2Status.getLinkLanes(i)!=0){               
                	selectHost.addItem(gen2Status.onlineStatus[i]);
                }
            }
          
        } catch (Exception e) {
        	System.err.println("GS can't find Gen2 status 2.");
        	selectHost.addItem("Port 2");
        }
        
        rootPanel.add(selectHost);
        
        jlStep3.setBounds(20, 130, 400, 20);
        jlStep3.setIcon(PageDataDB.imgStep3);
        rootPanel.add(jlStep3);
        
        jlMirroNo.setBounds(20, 160, 100, 20);
        jlSource.setBounds(120, 160, 400, 20);
        jlTarget.setBounds(540, 160, 400, 20);
        jlStatus.setBounds(950, 160, 200, 20);
        
        rootPanel.add(jlMirroNo);
        rootPanel.add(jlSource);
        rootPanel.add(jlTarget);
        rootPanel.add(jlStatus);

        // Each row sits 30 pixels below the previous one, starting at y=190, so slot 7 lands at
        // y=400, just above the step-4 label at 430.
        for(int i=0;i<8;i++){
        	
        	jcRadio[i] = new JRadioButton();        	
        	jcRadio[i].setBounds(20, 190+i*30, 100, 20); 
        	jcRadio[i].setText( "Mirror "+(i+1));
        	jcRadio[i].addActionListener(this);
        	buttonGroup.add(jcRadio[i]);
        	rootPanel.add(jcRadio[i]);
        	
        	mirrorSource[i] = new JComboBox();
        	mirrorSource[i].setBounds(120, 190+i*30, 400, 20); 

        	mirrorSource[i].addActionListener(this);
            rootPanel.add(mirrorSource[i]);
            	
            mirrorTarget[i] = new JComboBox();
            mirrorTarget[i].setBounds(540, 190+i*30, 400, 20); 
          
            mirrorTarget[i].addActionListener(this);
            jlSTi[i] = new MirrorStatus();
            jlSTi[i].setBounds(950, 190+i*30, 200, 20);
            
            rootPanel.add(mirrorTarget[i]);
            rootPanel.add(mirrorTarget[i]);
            rootPanel.add(jlSTi[i]);

        }
 
        // Status 0 first adds one default MirrorInfo to each combo, so index 0 is that entry and
        // the setSelectedIndex(0) resets in actionPerformed return to it. The default branch calls
        // CreateMirror without adding that leading entry.
        for(int i=0;i<8;i++){
        	int MirrorStatus = 0;
        	MirrorStatus = PageDataDB.GetMirrorSStatus(PageDataDB.sSN, i); 
        	jlSTi[i].setStatus(MirrorStatus);
        	
        	switch(MirrorStatus){
        		case 0:
        			MirrorInfo sourceFirst=new MirrorInfo();
        			MirrorInfo targetFirst=new MirrorInfo();        			
        			mirrorSource[i].addItem(sourceFirst);
                	mirrorTarget[i].addItem(targetFirst);
                	CreateMirror(i);
                	break;
        		case 1:
        			DeleteMirror(i);
        			break;
        		case 0x10:
        			DeleteMirror(i);
        			break;
        		default:
        			CreateMirror(i);
        			break;
        	}
        }
        
        jlStep4.setBounds(20, 430, 400, 20);
        jlStep4.setIcon(PageDataDB.imgStep4);
        rootPanel.add(jlStep4);
        
        jlWarning.setBounds(40, 460, 400, 20);
        jlWarning.setText("Warning:");
        rootPanel.add(jlWarning);
        
        jcConfirm.setBounds(40, 490, 400, 20);
        jcConfirm.setText("Confirm");
        jcConfirm.addActionListener(this);
        rootPanel.add(jcConfirm);
        
        jbOk.setBounds(700, 520, 100, 25);
        jbOk.addActionListener(this);
        jbOk.setEnabled(false);
        rootPanel.add(jbOk);

        jbCancel.setBounds(820, 520, 100, 25);
        jbCancel.addActionListener(this);
        rootPanel.add(jbCancel);

	    // Walks from slot 7 down to 0 and selects every free slot. Because the ButtonGroup keeps
	    // only the latest selection, the lowest-numbered free slot ends up selected and cmd[2]
	    // holds its number. For example, with free slots 2 and 5, cmd[2] becomes 6 and then 3.
	    // With no free slot, nothing is selected and cmd[2] stays 0.
	    for(int i=7 ; i>=0 ; i--){
			
		   if(jlSTi[i].getStatus()!=0){
           		jcRadio[i].setEnabled(false);
           		mirrorSource[i].setEnabled(false);
           		mirrorTarget[i].setEnabled(false);	               		
			}else{         		
				jcRadio[i].setEnabled(true);
           		mirrorSource[i].setEnabled(true);
           		mirrorTarget[i].setEnabled(true);
           		
               jcRadio[i].setSelected(true);
               cmd[2] = (byte)((i&0xFF)+1);
           	}
	   }

        // Leaves only the selected row's combos editable. A free but unselected slot keeps its
        // radio enabled, so it can still be chosen.
        for( int i=7 ; i>=0 ; i--){
	            if(!jcRadio[i].isSelected()){
	           		mirrorSource[i].setEnabled(false);
	           		mirrorTarget[i].setEnabled(false);	               		
	           	}
	    }	
        setSize(1050, 600);
        add(rootPanel);
    }
    
    /**
     * Fills slot index in two passes: sources from the local unit PageDataDB.sSN, then targets
     * from the other units in the host list. Each pass offers only slices not already named in any
     * of the four mirror lists.
     */
    public void CreateMirror(int index) throws AMEException
    {
        for(int lunMap=0;lunMap<64;lunMap++){
        	int _isExists=0;
        	
        	// The LUN entry is a hex string. The low 7 bits give the array number and the value
        	// shifted right by 8 gives the slice. For example, "0302" gives array 2, slice 3. The
        	// slice size is looked up before the range filter and divided by 1024 with integer
        	// truncation.
        	int _lunInfo=Integer.parseInt(PageDataDB.GetLunInfo(PageDataDB.sSN, lunMap), 16);
        	int _arrayNo=_lunInfo&127;	
        	int _sliceNo= _lunInfo>>8; ;
        	int _sliceSize=(int) PageDataDB.GetSliceSize(PageDataDB.sSN, _arrayNo, _sliceNo)/1024;
        	// Only arrays 1 to 4 with a slice other than 255 are considered. Other LUN entries add
        	// nothing.
        	if(_arrayNo<1 || _arrayNo>4 || _sliceNo==255){
        		continue;
        	}
    		MirrorInfo mirrorInfo =new MirrorInfo();
    		    	     		
    		mirrorInfo.setSerialNo(PageDataDB.sSN);
    		mirrorInfo.setArrayNo(_arrayNo);
    		mirrorInfo.setSliceNo(_sliceNo);
    		
    		mirrorInfo.setSliceSize(_sliceSize);
    		mirrorInfo.setUID(PageDataDB.ConverArrayNotoUID(PageDataDB.sSN, _arrayNo));
    		mirrorInfo.setStatus(0);
    		mirrorInfo.setFindCtrl(true);
    		// skip slices already used by an existing mirror
        	for(int mirror=0; mirror<8; mirror++){
        		 if(PageDataDB.GetMirrorTTargetUID(PageDataDB.sSN, mirror) == mirrorInfo.getUID()){
        			 if(PageDataDB.GetMirrorTTargetSlice(PageDataDB.sSN, mirror) == mirrorInfo.getSliceNo()){
        				 _isExists=1;
        				 break;
        			 }
        		 }     		 
        	}
        	
        	// The four lists are checked in turn. A break leaves only its own loop, so the later
        	// lists are still scanned, but once set _isExists stays 1.
        	for(int j=0; j<8; j++){    		
        		 if(PageDataDB.GetMirrorSSourceUID(PageDataDB.sSN, j) == mirrorInfo.getUID()){
        			 if(PageDataDB.GetMirrorSSourceSlice(PageDataDB.sSN, j) == mirrorInfo.getSliceNo()){
        				 _isExists=1;
        				 break;
        			 }
        		 }     		 
        	}     	
        	
        	for(int mirror=0; mirror<8; mirror++){

        		   if(PageDataDB.GetMirrorSTargetUID(PageDataDB.sSN, mirror) == mirrorInfo.getUID()){
	        			 if(PageDataDB.GetMirrorSTargetSlice(PageDataDB.sSN, mirror) == mirrorInfo.getSliceNo()){
	        				 _isExists=1;
	        				 break;
        			 }
        		 }
        		 
        	}
        	
        	for(int mirror=0; mirror<8; mirror++){
        		   if(PageDataDB.GetMirrorTSourceUID(PageDataDB.sSN, mirror)== mirrorInfo.getUID()){
	        			 if(PageDataDB.GetMirrorTSourceSlice(PageDataDB.sSN, mirror) == mirrorInfo.getSliceNo()){
	        				 _isExists=1;
	        				 break;
        			 }
        		 }
        	}
        	
        	// A slice is offered as a source only if no list matched both its UID and its slice
        	// number.
        	if(_isExists==0)
        	{	                            		
        		mirrorSource[index].addItem(mirrorInfo);
        	}		
        }	
        
        // host list rows are scanned until an empty serial number is reached
        int diskGroup=0;
        String hostSN;
        do
		{
		    hostSN=frmMain.jtHostList.getValueAt(diskGroup, PageDataDB.iHostList_SN).toString();
		    
		    // Targets are taken only from rows on the same server address as GuiSrvIpAddr,
		    // excluding the local unit, so source and target come from different serial numbers.
		    if(frmMain.jtHostList.getValueAt(diskGroup, PageDataDB.iHostList_IP).toString().equals(PageDataDB.GuiSrvIpAddr) && !hostSN.equals(PageDataDB.sSN))
		    {
		        for(int lunMap=0;lunMap<64;lunMap++)
		        {
		        	int _isExists=0;
		        	int _lunInfo=Integer.parseInt(PageDataDB.GetLunInfo(hostSN, lunMap), 16);
		        	int _arrayNo=_lunInfo&127;	
		        	int _sliceNo= _lunInfo>>8; 
		        	int _sliceSize=(int) PageDataDB.GetSliceSize(hostSN, _arrayNo, _sliceNo)/1024;

		        	if(_arrayNo<1 || _arrayNo>4 || _sliceNo==255){
		        		continue;
		        	}
	        		MirrorInfo mirrorInfo =new MirrorInfo();
	        		    	     		
	        		mirrorInfo.setSerialNo(hostSN);
	        		mirrorInfo.setArrayNo(_arrayNo);
	        		mirrorInfo.setSliceNo(_sliceNo);
	        		mirrorInfo.setSliceSize(_sliceSize);
	        		mirrorInfo.setUID(PageDataDB.ConverArrayNotoUID(hostSN, _arrayNo));
	        		mirrorInfo.setStatus(0);
	        		
		        	for(int mirror=0; mirror<8; mirror++){
		        		   if(PageDataDB.GetMirrorTTargetUID(hostSN, mirror) ==mirrorInfo.getUID()){
		        			 if(PageDataDB.GetMirrorTTargetSlice(hostSN, mirror) == mirrorInfo.getSliceNo()){
		        				 _isExists=1;
		        				 break;
		        			 }
		        		 }
		        	}    

		        	for(int mirror=0; mirror<8; mirror++){    		   
		        		   if(PageDataDB.GetMirrorSSourceUID(hostSN, mirror) ==mirrorInfo.getUID()){
		        			 if(PageDataDB.GetMirrorSSourceSlice(hostSN, mirror) == mirrorInfo.getSliceNo()){
		        				 _isExists=1;
		        				 break;
		        			 }
		        		 }
		        	} 
		        	
		        	for(int mirror=0; mirror<8; mirror++){		        		 
		        		   if(PageDataDB.GetMirrorSTargetUID(hostSN, mirror) == mirrorInfo.getUID()){
		        			 if(PageDataDB.GetMirrorSTargetSlice(hostSN, mirror) == mirrorInfo.getSliceNo()){
		        				 _isExists=1;
		        				 break;
		        			 }
		        		 }
		        	}  
		        	
		        	for(int mirror=0; mirror<8; mirror++){		        		 
		        		   if(PageDataDB.GetMirrorTSourceUID(hostSN, mirror)== mirrorInfo.getUID()){
		        			 if(PageDataDB.GetMirrorTSourceSlice(hostSN, mirror) == mirrorInfo.getSliceNo()){
		        				 _isExists=1;
		        				 break;
		        			 }
		        		 }
		        	}  		        	
		        	
		        	if(_isExists==0)
		        	{	                            		
		        		mirrorTarget[index].addItem(mirrorInfo);
		        	}
		        }	                        
		    }
		    // The row index only grows. The loop ends after the first row whose serial text is
		    // empty, and that row is processed before the condition is tested.
		    diskGroup++;
		}
        while(!hostSN.equals(""));
        
    }
    
    /**
     * Shows the slot's current pair as one source entry and one target entry, each with status 1.
     * Both blocks test the same local status, so either both entries are added or neither.
     */
    public void DeleteMirror(int index) throws AMEException
    {
    	
		String hostSN =null;

		MirrorInfo   sourceMirrorInfo      =new MirrorInfo();
    	String sSN=PageDataDB.sSN;;       	
		
    	if(( PageDataDB.GetMirrorSStatus(sSN,index))!=0){
			sSN=PageDataDB.sSN;		    	
			UIDInfo   sourceUIDInfo  = new  UIDInfo();  
		
			int   _uid      = PageDataDB.GetMirrorSSourceUID(sSN,index);
			// The UID is mapped back to its owning unit and array. The source's slice size is
			// looked up on the local unit, while the target's uses the serial returned for its
			// UID.
			sourceUIDInfo 		= PageDataDB.ConverUIDtoMirrorInfo(_uid);
			int _sliceNo        = PageDataDB.GetMirrorSSourceSlice(sSN,index);

			sourceMirrorInfo.setSerialNo(sourceUIDInfo.getSerialNo());
			sourceMirrorInfo.setUID(_uid);
			sourceMirrorInfo.setSliceNo(_sliceNo);
			sourceMirrorInfo.setArrayNo(sourceUIDInfo.getArrayNo());
			sourceMirrorInfo.setSliceSize( (int)PageDataDB.GetSliceSize(sSN, sourceUIDInfo.getArrayNo(), _sliceNo)/1024);
			    		
			sourceMirrorInfo.setStatus(1);
				
			mirrorSource[index].addItem(sourceMirrorInfo);//show source mirror info
    	}
    	
    	MirrorInfo targetMirrorInfo=new MirrorInfo();   
    	
    		if(( PageDataDB.GetMirrorSStatus(PageDataDB.sSN,index))!=0){
    			hostSN=PageDataDB.sSN;
    			UIDInfo   targetUIDInfo  = new  UIDInfo();    
    		
    			int   _uid      = PageDataDB.GetMirrorSTargetUID(hostSN,index);
    			targetUIDInfo 		= PageDataDB.ConverUIDtoMirrorInfo(_uid);
    			int _sliceNo        = PageDataDB.GetMirrorSTargetSlice(hostSN,index);

    			targetMirrorInfo.setSerialNo(targetUIDInfo.getSerialNo());
    			targetMirrorInfo.setUID(_uid);
    			targetMirrorInfo.setSliceNo(_sliceNo);
    			targetMirrorInfo.setArrayNo(targetUIDInfo.getArrayNo());
    			targetMirrorInfo.setSliceSize( (int)PageDataDB.GetSliceSize(targetUIDInfo.getSerialNo(), targetUIDInfo.getArrayNo(), _sliceNo)/1024);
    			    		
    			targetMirrorInfo.setStatus(1);
    			    			
    			mirrorTarget[index].addItem(targetMirrorInfo);//show target mirror info
    		
    		}
   	
    }
    
    /**
     * The checks below are separate ifs, not else-ifs, so every block tests the same event source.
     * Only the block matching e.getSource() does any work.
     */
    public void actionPerformed(ActionEvent e)
    {
        if(e.getSource() == selectFunction)
        {
            // Each function writes its code to cmd[13]. Create enables slots with status 0, and
            // Splite and Clear enable slots with nonzero status. The same descending loop as in
            // Initial leaves the lowest matching slot selected and in cmd[2].
            switch(selectFunction.getSelectedIndex()){
            
	            case 0:	    
	            	cmd[13] = 0x01;
	            	
			        for(int i=7 ; i>=0 ; i--){
			        	
			           if(jlSTi[i].getStatus()!=0){
		               		jcRadio[i].setEnabled(false);
		               		mirrorSource[i].setEnabled(false);
		               		mirrorTarget[i].setEnabled(false);	               		
		               	}else{         		
		               		
			               jcRadio[i].setSelected(true);
			               jcRadio[i].setEnabled(true);
			               mirrorSource[i].setEnabled(true);
			               mirrorTarget[i].setEnabled(true);
			               
			               cmd[2] = (byte)((i&0xFF)+1);
		               }
			        }         

	            break;
	            case 1:
	            	cmd[13] = 0x10;
	            	for(int i=7 ; i>=0 ; i--){
	         		   if(jlSTi[i].getStatus()!=0){
	               		jcRadio[i].setSelected(true);
	               		jcRadio[i].setEnabled(true);
	               		mirrorSource[i].setEnabled(true);
	               		mirrorTarget[i].setEnabled(true);	               		
	               		cmd[2] = (byte)((i&0xFF)+1);
	               		
	               	   }else{
	               		jcRadio[i].setEnabled(false);
	               		mirrorSource[i].setEnabled(false);
	               		mirrorTarget[i].setEnabled(false);
	               	   }
	               }
	            break;
	            case 2:
	            	cmd[13] = 0x20;
	            	for(int i=7 ; i>=0 ; i--){
		         		   if(jlSTi[i].getStatus()!=0){
		               		jcRadio[i].setSelected(true);
		               		jcRadio[i].setEnabled(true);
		               		mirrorSource[i].setEnabled(true);
		               		mirrorTarget[i].setEnabled(true);	               		
		               		cmd[2] = (byte)((i&0xFF)+1);
		               		
		               	   }else{
		               		jcRadio[i].setEnabled(false);
		               		mirrorSource[i].setEnabled(false);
		               		mirrorTarget[i].setEnabled(false);
		               	   }
		            }
	            break;
	            default:
	            break;
			}
            
        	System.out.println("selectFunction.getSelectedIndex() = "+selectFunction.getSelectedIndex());
        	
            
        }

        if(e.getSource() == jbCancel)
        {
            dispose();
        }
        
        if(e.getSource() == selectHost)
        {
            try {
            	// Writes the chosen port's getIndex value into cmd[16], truncated to a byte.
            	cmd[16]=(byte)(((Gen2LinkStatus.OnLineStatus)selectHost.getItemAt(selectHost.getSelectedIndex())).getIndex());
    			} catch (Exception e1) {
    				cmd[16]=(byte)(2);
    				System.err.println("GS can't find Gen2 status 2.");
    			}
        }
        
        if(e.getSource() == jbOk)
        {
            // Completes the buffer from the selected slot. cmd[2]-1 turns the one-based slot back
            // into an array index. Each UID is stored low byte first: UID 0x00012345 gives bytes
            // 0x45, 0x23, 0x01, 0x00.
            cmd[0]=(byte)0x81;
            cmd[1]=(byte)0x0f;
            
            cmd[15] = 0x01;
        	           	
         	MirrorInfo source = (MirrorInfo)mirrorSource[cmd[2]-1].getItemAt(mirrorSource[cmd[2]-1].getSelectedIndex());
         	int sourceUid=source.getUID();
         	cmd[3] = (byte)(sourceUid&0xFF);
         	cmd[4] = (byte)((sourceUid>>8)&0xFF);
         	cmd[5] = (byte)((sourceUid>>16)&0xFF);
         	cmd[6] = (byte)((sourceUid>>24)&0xFF);         
         	cmd[7] = (byte)source.getSliceNo();
         	          	
         	MirrorInfo target = (MirrorInfo)mirrorTarget[cmd[2]-1].getItemAt(mirrorTarget[cmd[2]-1].getSelectedIndex());
         	int targetUid=target.getUID();
         	cmd[8] = (byte)(targetUid&0xFF);
         	cmd[9] = (byte)((targetUid>>8)&0xFF);
         	cmd[10] =(byte)((targetUid>>16)&0xFF);
         	cmd[11] =(byte)((targetUid>>24)&0xFF);          	
         	cmd[12] = (byte)target.getSliceNo();
         	
         	System.out.println("cmd[2] = "+cmd[2]);         	
         	
         	MirrorInfo source1 = (MirrorInfo)mirrorSource[cmd[2]-1].getItemAt(mirrorSource[cmd[2]-1].getSelectedIndex());
         		
                      	try {
                      		// cmd[1] is 0x0f, so this prints cmd[1]+2 = 17 bytes, the whole
                      		// buffer.
                      		for(int i=0;i<cmd[1]+2;i++){
                      			System.out.println("cmd["+i+"] = "+Integer.toHexString(cmd[i]&0xff));
                      		}
                      		System.out.println();
                      		// The first send, with cmd[15]=1, goes to the source's unit. If it
                      		// fails, the method returns before the target is sent, and the dialog
                      		// stays open.
                      		sendCmd.send(PageDataDB.GuiSrvIpAddr, source1.getSerialNo(), cmd);
                              	
                      	} catch (AMEException err){ 
                      		JOptionPane.showMessageDialog(null, "Source mirror fail.", "alert", JOptionPane.ERROR_MESSAGE);
                      		return;
                              	
                      	}
         	// The second send goes to the target's unit with cmd[15]=2. An AMEException returns
         	// with the dialog open, but a NullPointerException is only printed and the dialog
         	// still closes.
         	cmd[15] = 0x02;
         	MirrorInfo target1 = (MirrorInfo)mirrorTarget[cmd[2]-1].getItemAt(mirrorTarget[cmd[2]-1].getSelectedIndex());
	              try {
	              		sendCmd.send(PageDataDB.GuiSrvIpAddr, target1.getSerialNo(), cmd);
	                   		
	              } catch (AMEException err){    		
	            	  JOptionPane.showMessageDialog(null, "Target mirror fail.", "alert", JOptionPane.ERROR_MESSAGE);
	            	  return;
	                      	
	              }catch (java.lang.NullPointerException errpoint){
	            	  System.err.println("Target mirror fail.");  
	              }
           
            System.out.println("Controller 2");
            for(int i=0;i<cmd.length;i++){
					System.out.println("CDB["+i+"] = "+Integer.toHexString(cmd[i]&0xff));
			}
            dispose();
        }
        
        for(int i=0;i<mirrorSource.length;i++){
        
	        if(e.getSource() == mirrorSource[i])
	        {
	            // Under Create, the new source is compared with every other slot's selected source
	            // and target. A match on both UID and slice, with neither UID equal to -1, shows
	            // an error and resets this combo to index 0.
	            if(!mirrorSource[i].getItemAt(mirrorSource[i].getSelectedIndex()).equals("") && selectFunction.getSelectedIndex()==0)
	            {                  
	                MirrorInfo firstSource	   =(MirrorInfo) mirrorSource[i].getItemAt(mirrorSource[i].getSelectedIndex());
	                
	                for(int j=0;j<mirrorSource.length;j++){
	                	if(i!=j){	                		
	                		
		                    MirrorInfo secondSource	   =(MirrorInfo) mirrorSource[j].getItemAt(mirrorSource[j].getSelectedIndex());
		                    MirrorInfo secondTarget    =(MirrorInfo) mirrorTarget[j].getItemAt(mirrorTarget[j].getSelectedIndex());
		                    
		                    if(secondSource!=null && firstSource.getUID()==secondSource.getUID() && firstSource.getSliceNo() == secondSource.getSliceNo()&& firstSource.getUID()!=-1 && secondSource.getUID()!=-1){
			            		JOptionPane.showMessageDialog(null, "This mirror source is used.", "alert", JOptionPane.ERROR_MESSAGE);      		
			            		mirrorSource[i].setSelectedIndex(0);
			            	}
		                    
		                    if(secondTarget!=null && firstSource.getUID()==secondTarget.getUID() && firstSource.getSliceNo() == secondTarget.getSliceNo()&& firstSource.getUID()!=-1 && secondTarget.getUID()!=-1){
			            		JOptionPane.showMessageDialog(null, "This mirror source is used.", "alert", JOptionPane.ERROR_MESSAGE);      		
			            		mirrorSource[i].setSelectedIndex(0);
			            	}
	                	}
	                }
	            }
	        }
	        else if(e.getSource() == mirrorTarget[i])
	        {
	            // First, the target must be at least as large as the source. For example, source
	            // size 2048 against target 1024 resets the target. This check applies only when
	            // neither array number is -1.
	            if(!mirrorTarget[i].getItemAt(mirrorTarget[i].getSelectedIndex()).equals(""))
	            {
	            	MirrorInfo target	   =(MirrorInfo) mirrorTarget[i].getItemAt(mirrorTarget[i].getSelectedIndex());

	                MirrorInfo source	   =(MirrorInfo) mirrorSource[i].getItemAt(mirrorSource[i].getSelectedIndex());
	                if(target.getArrayNo()!=-1 && source.getArrayNo()!=-1){
	                    	System.out.println("targetInfo.getArrayNo() = "+target.getArrayNo());
	                    	System.out.println("sourceInfo.getArrayNo() = "+source.getArrayNo());
		                    	if(source.getSliceSize()>target.getSliceSize() ){
		                    		JOptionPane.showMessageDialog(null, "Mirror target slice is smaller than the source slice", "alert", JOptionPane.ERROR_MESSAGE);      		
		                    		mirrorTarget[i].setSelectedIndex(0);
		        				}	        				
                    }    
	            	
	                // re-read the selection, it may have been reset above
	                MirrorInfo firstTarget	   = (MirrorInfo) mirrorTarget[i].getItemAt(mirrorTarget[i].getSelectedIndex());       
                    
	                // Under Create only, the target is checked against every other slot's selected
	                // source and target. A match on UID and slice shows the localized warning and
	                // resets the target.
	                if(selectFunction.getSelectedIndex()==0){
		                for(int j=0;j<mirrorSource.length;j++){
		                	if(i!=j){
		                			                		
			                    MirrorInfo secondSource	   =(MirrorInfo) mirrorSource[j].getItemAt(mirrorSource[j].getSelectedIndex());
			                    MirrorInfo secondTarget    =(MirrorInfo) mirrorTarget[j].getItemAt(mirrorTarget[j].getSelectedIndex());

			                    if(secondSource!=null && firstTarget.getUID()==secondSource.getUID() && firstTarget.getSliceNo() == secondSource.getSliceNo() && firstTarget.getUID()!=-1 && secondSource.getUID()!=-1)
			                    {
			                        JOptionPane.showConfirmDialog(null, Langs.sLangs[1][Langs.ct_Msg4], Langs.sLangs[1][Langs.pb_WARNING] + " : " + "LUN Map" , JOptionPane.DEFAULT_OPTION);
			                        mirrorTarget[i].setSelectedIndex(0);
			                    }
			                    if(secondTarget!=null && firstTarget.getUID()==secondTarget.getUID() && firstTarget.getSliceNo() == secondTarget.getSliceNo()&& firstTarget.getUID()!=-1 && secondTarget.getUID()!=-1)
			                    {
			                        JOptionPane.showConfirmDialog(null, Langs.sLangs[1][Langs.ct_Msg4], Langs.sLangs[1][Langs.pb_WARNING] + " : " + "LUN Map" , JOptionPane.DEFAULT_OPTION);
			                        mirrorTarget[i].setSelectedIndex(0);
			                    }
		                	}
		                }
	                }
	            }
	        }
        }
        
        // Choosing a radio sets cmd[2] to its one-based slot and enables its row. Every unselected
        // row is reset to index 0 when it has items and then disabled, so only one slot's choices
        // remain.
        for(int i=0;i<jcRadio.length;i++){
        	
	        if(e.getSource() == jcRadio[i])
	        {	      	
	        	cmd[2] = (byte)((i&0xFF)+1);
	        	mirrorSource[i].setEnabled(true);
	        	mirrorTarget[i].setEnabled(true);
	        	
	        	for(int j=0;j<jcRadio.length;j++){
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
	        
        }
        

        // OK follows the Confirm state only when the selected slot has a source and a target whose
        // UID is not -1. Otherwise the OK button keeps its previous state.
        if(e.getSource() == jcConfirm)
        {        
        	for(int j=0;j<jcRadio.length;j++){
        		if(jcRadio[j].isSelected() 
        		&& ((MirrorInfo)mirrorTarget[j].getItemAt(mirrorTarget[j].getSelectedIndex())).getUID()!=-1
        		&& ((MirrorInfo)mirrorSource[j].getItemAt(mirrorSource[j].getSelectedIndex())).getUID()!=-1){ 
        			System.out.println("S = "+ ((MirrorInfo)mirrorTarget[j].getItemAt(mirrorTarget[j].getSelectedIndex())).getUID());
        			System.out.println("T = "+ ((MirrorInfo)mirrorSource[j].getItemAt(mirrorSource[j].getSelectedIndex())).getUID());
	        		if(jcConfirm.isSelected()){      			
	        			jbOk.setEnabled(true);	                   
	        		}else{
	        			jbOk.setEnabled(false);
	        		}
        		}
        	}     
        	
        	// While Confirm is checked, all selection controls are locked so the command cannot
        	// change before OK. On uncheck, only slots not marked in flags are re-enabled.
        	if(jcConfirm.isSelected()){      		
        		
        	    this.selectFunction.setEnabled(false);
        	    this.selectHost.setEnabled(false);
	        	for(int j=0;j<jcRadio.length;j++){
	        			flags[j] = false;
	        			if(!jcRadio[j].isEnabled()){
	        				flags[j] = true;
	        			}
		        		jcRadio[j].setEnabled(false);
		        		mirrorTarget[j].setEnabled(false);
		        		mirrorSource[j].setEnabled(false);
	        	}	    
        	}else{
	        	this.selectFunction.setEnabled(true);
	        	this.selectHost.setEnabled(true);
	        	for(int j=0;j<jcRadio.length;j++){
	        			if(flags[j]==false){
		        			jcRadio[j].setEnabled(true);
			        		mirrorTarget[j].setEnabled(true);
			        		mirrorSource[j].setEnabled(true);
	        		}
	        	}	           	
        	}
        }
        
    }

    
    /**
     * Collects every slice in arrays 1 to 4 from all units at GuiSrvIpAddr, the local one
     * included. Unlike CreateMirror, it applies no check against existing mirrors. The list holds
     * MirrorInfo objects with status 0.
     */
    public ArrayList getUIDInfo(int index)
    {
        ArrayList temList=new ArrayList();
        // host list rows are scanned until an empty serial number is reached
        int diskGroup=0;
        String hostSN;
		do
        {
            hostSN=frmMain.jtHostList.getValueAt(diskGroup, PageDataDB.iHostList_SN).toString();
            
            if(frmMain.jtHostList.getValueAt(diskGroup, PageDataDB.iHostList_IP).toString().equals(PageDataDB.GuiSrvIpAddr))
            {
                for(int lunMap=0;lunMap<64;lunMap++)
                {                       		
                	 int _lunInfo=Integer.parseInt(PageDataDB.GetLunInfo(hostSN, lunMap), 16);
                     int arrayNo = _lunInfo&127;	
                     int sliceNo = _lunInfo>>8; 
                     int _sliceSize=(int) (PageDataDB.GetSliceSize(hostSN, arrayNo, sliceNo)/1024);
                                               
                     // Uses the same filter as CreateMirror, and the slice size is again computed
                     // before the filter.
                     if(arrayNo < 1 || arrayNo > 4 || sliceNo == 255){
  	            	  continue;
  	              	}
          	  
                     MirrorInfo mirrorInfo =new MirrorInfo();
          		    	     		
                     mirrorInfo.setSerialNo(hostSN);
                     mirrorInfo.setArrayNo(arrayNo);
                     mirrorInfo.setSliceNo(sliceNo);
                     mirrorInfo.setSliceSize(_sliceSize);
                     mirrorInfo.setUID(PageDataDB.ConverArrayNotoUID(hostSN, arrayNo));
                     mirrorInfo.setStatus(0); 
                        
                     temList.add(mirrorInfo);
                }	                        
            }
            // Row scanning follows the same rule as in CreateMirror: the row with an empty serial
            // is the last one read.
            diskGroup++;
        }
		while(!hostSN.equals(""));
		
		return temList;
    }
}
