package velrifen;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Calendar;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.table.DefaultTableModel;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class frmMain extends JFrame {
  int iAutoLoadCtrl=0;

  int iEventMinRows=14;

  JMenuItem jmPollingSwitch=new JMenuItem();
  DefaultTableModel dmEventList=new DefaultTableModel(iEventMinRows,2){
    @Override
    public boolean isCellEditable(int row,int column){
      return false;
    }
  };

  /**
   * Sends a firmware image to the selected host as one queued command: bytes 0..4 header, 5..8
   * length, payload from byte 9.
   */
  public void UpdateFirmware(int iFW,int partID,String strTitle){

    //get firware file name
    JFileChooser jfc = new JFileChooser();
    jfc.setDialogTitle(strTitle);
    int iReturnFile=jfc.showOpenDialog(this);
    // Any result other than APPROVE_OPTION (0), including cancel and error, aborts the update.
    if (iReturnFile!=0){
      System.out.println("No file choose!");
      return;
    }else if (jfc.getSelectedFile()==null){
      JOptionPane.showConfirmDialog(this,
                                    Langs.sLangs[1][Langs.Main_UpdateFirmwareMsg1],
                                    Langs.sLangs[1][Langs.pb_WARNING] + " : " + Langs.sLangs[1][Langs.Main_UpdateFirmware],
                                    JOptionPane.DEFAULT_OPTION);
      return;
    }else if (PageDataDB.GetHostStatus(PageDataDB.sSN)!=1){
        JOptionPane.showConfirmDialog(this,
                                      Langs.sLangs[1][Langs.Main_UpdateFirmwareMsg2],
                                      Langs.sLangs[1][Langs.pb_WARNING] + " : " + Langs.sLangs[1][Langs.Main_UpdateFirmware],
                                      JOptionPane.DEFAULT_OPTION);
      return;
    }

    File file_chk = jfc.getSelectedFile();
    if (! file_chk.exists() ){
      JOptionPane.showConfirmDialog(this,
                                    Langs.sLangs[1][Langs.Main_UpdateFirmwareMsg3_1] + jfc.getSelectedFile() + Langs.sLangs[1][Langs.Main_UpdateFirmwareMsg3_2],
                                    Langs.sLangs[1][Langs.pb_WARNING] + " : " + Langs.sLangs[1][Langs.Main_UpdateFirmware],
                                    JOptionPane.DEFAULT_OPTION);
      return;        
    }else if (file_chk.length()>4048000L){
      JOptionPane.showConfirmDialog(this,
                                    Langs.sLangs[1][Langs.Main_UpdateFirmwareMsg4],
                                    Langs.sLangs[1][Langs.pb_WARNING] + " : " + Langs.sLangs[1][Langs.Main_UpdateFirmware],
                                    JOptionPane.DEFAULT_OPTION);
      return;
    }

    // prepar update firmware data
    byte[] bForm=null;
    int iCmdId;
    CmdQueue cmdQuene=new CmdQueue();
    cmdQuene.NewTimestamp();
    iCmdId=cmdQuene.NewCommand(jtHostList.getValueAt(jtHostList.getSelectedRow(),PageDataDB.iHostList_IP).toString(),
                               jtHostList.getValueAt(jtHostList.getSelectedRow(),PageDataDB.iHostList_SN).toString(),
                               (short)0x1068,
                               (short)1,
                               1);
    // The payload buffer is column 5 of the queue row created by NewCommand.
    bForm=(byte[])cmdQuene.dmQueue.getValueAt(CmdQueue.iRows,5);
    bForm[0]=0;
    bForm[1]=0;
    bForm[2]=0;
    bForm[3]=(byte)iFW;
    bForm[4]=0x04;

    // FW length
    long lFWLen;
    String tmp;
    lFWLen=file_chk.length();
    System.out.println("FW Length :"+lFWLen);
    tmp=Long.toHexString(lFWLen);
    System.out.println("FW Length :"+tmp);
    // Left-pads the hex length to exactly eight digits so the four two-digit slices below always
    // exist; the size check above keeps the length well under 0xFFFFFFFF.
    tmp="00000000"+tmp;
    tmp=tmp.substring(tmp.length()-8,tmp.length());
    System.out.println("FW Length :"+tmp);
    // Worked example: 4,048,000 bytes gives hex "3dc480", padded to "003dc480"; bytes 5..8 become
    // 0x80, 0xc4, 0x3d, 0x00, so the length is stored least significant byte first.
    bForm[8]=(byte)Integer2.parseInt(tmp.substring(0,2),16);
    bForm[7]=(byte)Integer2.parseInt(tmp.substring(2,4),16);
    bForm[6]=(byte)Integer2.parseInt(tmp.substring(4,6),16);
    bForm[5]=(byte)Integer2.parseInt(tmp.substring(6,8),16);

    // 0xff is the marker for "no part id"; only the expander update passes a real partID.
    if (partID!=0xff){
      bForm[9]=(byte)partID;
    }


    System.out.println("FW Length :"+bForm[5]);
    System.out.println("FW Length :"+bForm[6]);
    System.out.println("FW Length :"+bForm[7]);
    System.out.println("FW Length :"+bForm[8]);

    // input file to bForm
    try {
      FileInputStream fsin = new FileInputStream(file_chk);
      // The buffer is sized from available(), and a single read fills it, so the copy assumes the
      // whole file is reported and read at once.
      int iFileSz=fsin.available();
      System.out.println("iFileSz :"+iFileSz);
      byte b[] = new byte[iFileSz];
      fsin.read(b, 0, b.length);
      for(int i=0;i<=iFileSz-1;i++){
        // File bytes start at offset 9, so a non-0xff partID written to bForm[9] is overwritten by
        // the first file byte whenever the file is not empty.
        bForm[9+i]=(byte)(0x00ff & b[i]);
      }
    }
    catch(ArrayIndexOutOfBoundsException e) {
    System.out.println(
          "using: java FileStreamDemo src des");
    e.printStackTrace();
    }
    catch(IOException e) {e.printStackTrace();}

    // The command is marked new only after its payload is fully built, so it is not picked up
    // half-filled.
    cmdQuene.dmQueue.setValueAt(CmdQueue.CmdStatus_New,iCmdId,3);

    dlgProgressCheck dlgCheck=new dlgProgressCheck(null, "", true);
    dlgCheck.iCmdQueue=cmdQuene;
    dlgCheck.iCheckType=1;
    dlgCheck.lnTimestamp=cmdQuene.GetTimestamp();
    dlgCheck.iCmdCount=5;        
    Point myPt=getLocation();
    dlgCheck.setLocation(myPt.x+50,myPt.y+50);        
    dlgCheck.setVisible(true);
    // Host status 16 and the row status text are set only when the progress dialog confirms the
    // command.
    if (dlgCheck.bCmdCheck){
      PageDataDB.SetHostStatus(PageDataDB.sSN,16);
      // The case values match the codes the menu handlers pass: 0x93 expander, 0x94 system, 0x95
      // boot, 0x96 BIOS/EFI.
      switch(iFW){
        case 0x93:
          jtHostList.setValueAt("Expander Code updating.",jtHostList.getSelectedRow(), PageDataDB.iHostList_Status);
          break;
        case 0x94:
          jtHostList.setValueAt("System Code updating.",jtHostList.getSelectedRow(), PageDataDB.iHostList_Status);
          break;
        case 0x95:
          jtHostList.setValueAt("Boot Code updating.",jtHostList.getSelectedRow(), PageDataDB.iHostList_Status);
          break;
        case 0x96:
          jtHostList.setValueAt("BIOS/EFI updating.",jtHostList.getSelectedRow(), PageDataDB.iHostList_Status);
          break;
      }
    }

  }

  public void jmPollingSwitch_actionPerformed(ActionEvent e){
   // Toggles global polling and shows the new state on the menu item.
   if (PageDataDB.Polling_Flag==true){
    PageDataDB.Polling_Flag=false;
    jmPollingSwitch.setText("Polling Off");
   }else{
    PageDataDB.Polling_Flag=true;
    jmPollingSwitch.setText("Polling On");
   }
  }

  public void jmUpdateFirmware_actionPerformed(ActionEvent e){
    // Each firmware menu action runs only after the password check passes.
    if (PageDataDB.PwdCheck(getLocation())==0){return;}
    UpdateFirmware(0x94,0xff,Langs.sLangs[1][Langs.Main_UpdateFirmwareT1]);
  }

  public void jmDumpEventLog_actionPerformed(ActionEvent e){
    new dlgDumpLog();
  }

  public void jmShutdown_actionPerformed(ActionEvent e){
  int iResult=JOptionPane.showConfirmDialog(this,
                                  Langs.sLangs[1][Langs.Main_RemoveCheck],
                                  Langs.sLangs[1][Langs.Main_Shutdown],
                                  JOptionPane.YES_NO_OPTION);
    switch (iResult){
      case JOptionPane.YES_OPTION:
        CmdQueue cmdQuene=new CmdQueue();
        cmdQuene.NewTimestamp();

        // Shutdown sends code 0x97 in byte 3 to the GUI server address for the current serial
        // number.
        int iCmdId=cmdQuene.NewCommand(PageDataDB.GuiSrvIpAddr,PageDataDB.sSN,(short)0x0001,(short)0x0001,1);
        byte[] bForm=(byte[])cmdQuene.dmQueue.getValueAt(iCmdId,5);
        bForm[0]=0;
        bForm[1]=0;
        bForm[2]=0;
        bForm[3]=(byte)0x97;
        bForm[4]=(byte)0x00;

        dlgProgressCheck dlgCheck=new dlgProgressCheck(null, "", true);
        dlgCheck.iCmdQueue=cmdQuene;          
        dlgCheck.iCheckType=0x20;
        dlgCheck.lnTimestamp=cmdQuene.GetTimestamp();
        dlgCheck.iCmdCount=5;        
        Point myPt=getLocation();
        dlgCheck.setLocation(myPt.x+50,myPt.y+50);        
        dlgCheck.setVisible(true);
    }
   }

  public void jmUpdateExpanderCode_actionPerformed(ActionEvent e,int partID){
    if (PageDataDB.PwdCheck(getLocation())==0){return;}
    UpdateFirmware(0x93,partID,Langs.sLangs[1][Langs.Main_UpdateFirmwareT4]);
  }

  public void jmUpdateBootCode_actionPerformed(ActionEvent e){
    if (PageDataDB.PwdCheck(getLocation())==0){return;}
    UpdateFirmware(0x95,0xff,Langs.sLangs[1][Langs.Main_UpdateFirmwareT2]);
  }

  public void jmUpdateEFI_actionPerformed(ActionEvent e){
    if (PageDataDB.PwdCheck(getLocation())==0){return;}
    UpdateFirmware(0x96,0xff,Langs.sLangs[1][Langs.Main_UpdateFirmwareT3]);
  }


  public void jmClearLog_actionPerformed(ActionEvent e){
    Point myPt=getLocation();
    // Password checker. 
    if (PageDataDB.PwdCheck(myPt)==0){ return;}

    // With no selected serial number there is no host to send the clear command to.
    if (!PageDataDB.sSN.equals("")){      
        CmdQueue cmdQuene=new CmdQueue();
        cmdQuene.NewTimestamp();
        int iCmdId=cmdQuene.NewCommand(PageDataDB.GuiSrvIpAddr,PageDataDB.sSN,(short)0x0001,(short)0x0001,2);
        byte[] bForm=(byte[])cmdQuene.dmQueue.getValueAt(iCmdId,5);
        bForm[0]=0;
        bForm[1]=0x02;

        // Byte 2 holds 15, the length of the serial-number field that follows.
        bForm[2]=15;
        // Copies exactly 13 characters of the serial number into bytes 3..15, so sSN must be at
        // least 13 characters long or charAt throws.
        for(int i=0;i<=12;i++){
          bForm[3+i]=(byte)(0x00ff & PageDataDB.sSN.charAt(i));
        }
        bForm[16]=0;
        bForm[17]=0;
        bForm[18]=0;
    
        dlgProgressCheck dlgCheck=new dlgProgressCheck(null, "", true);
        dlgCheck.iCmdQueue=cmdQuene;          
        dlgCheck.iCheckType=0x20;
        dlgCheck.lnTimestamp=cmdQuene.GetTimestamp();
        dlgCheck.iCmdCount=1;        
        dlgCheck.setLocation(myPt.x+50,myPt.y+50);        
        dlgCheck.setVisible(true);
    }
    // The local event table is cleared even when no serial number is selected and no command is
    // sent.
    ClearEventLog();
    System.out.println("jmClearLog_actionPerformed : ClearEventLog.");

  }

  /**
   * Rebuilds the table with exactly iEventMinRows blank rows so the list keeps its minimum height
   * after clearing.
   */
  public void ClearEventLog(){
      // Rows are removed from the end backwards so indexes of rows still to remove do not shift.
      for (int i=dmEventList.getRowCount()-1;i>=0;i--){
        dmEventList.removeRow(i);
      }
      for (int i=0;i<=iEventMinRows-1;i++){
        dmEventList.insertRow(i,new Object[]{"",""});
      }
      PageDataDB.bCareEvent=true;
      System.out.println("ClearEventLog PageDataDB.bCareEvent : "+PageDataDB.bCareEvent);
  }

  /**
   * Rewrites ./Log/CtrlList.txt from scratch, creating the Log folder first if it does not exist.
   */
  public void SaveCtrlList(){
    BufferedWriter bw=null;
    try{
      File f=new File("Log");
      if(!f.exists())  f.mkdir();
      bw = new BufferedWriter(new FileWriter("./Log/CtrlList.txt", false));
      for (int i=0;i<=PageDataDB.iMaxHosts-1;i++){
        // Only rows with a non-empty column 3 are written; each line is host, IP, SN, CN and SNMP
        // settings, every field followed by a comma.
        if (!jtHostList.getValueAt(i,3).toString().equals("")){
          bw.write(jtHostList.getValueAt(i,PageDataDB.iHostList_Host)+",");
          bw.write(jtHostList.getValueAt(i,PageDataDB.iHostList_IP)+",");
          bw.write(jtHostList.getValueAt(i,PageDataDB.iHostList_SN)+",");
          bw.write(jtHostList.getValueAt(i,PageDataDB.iHostList_CN)+",");
          bw.write(PageDataDB.sbSNMPSet[PageDataDB.SNToNo(jtHostList.getValueAt(i,PageDataDB.iHostList_SN).toString())].toString()+",");
          bw.newLine();
          bw.flush();
        }
      }
      bw.close();
      bw=null;
    }catch(IOException ioException){
      System.out.println("SaveEventLog IOException");
      bw=null;
    }
  }

  /**
   * Resets every host row, with a blank CtrlPage in the IP column, then fills rows from
   * CtrlList.txt in file order.
   */
  public void LoadCtrlList(){
    try{
      for (int i=0;i<=PageDataDB.iMaxHosts-1;i++){
        for (int j=0;j<=jtHostList.getColumnCount()-1;j++){
          if (j==PageDataDB.iHostList_IP){
            jtHostList.setValueAt(new CtrlPage("",i),i,j);
          }else{
            jtHostList.setValueAt("",i,j);
          }
        }
      }
      int row=0;
      FileReader fr=new FileReader("./Log/CtrlList.txt");
      BufferedReader br = new BufferedReader(fr);
      while (br.ready()) {
        String regex = br.readLine();
        if (regex == null) { break; }
        // Lines beyond iMaxHosts are ignored.
        if (row>=PageDataDB.iMaxHosts){break;}
        System.out.println(regex);
        int index = 0;
        int start=index;
        // Read Host
        index = regex.indexOf(44,start);
        if (index==-1){continue;}
        String sHost = regex.substring(start, index);
        start=index;
        // Read IP
        index = regex.indexOf(44,start+1);
        if (index==-1){continue;}
        String sTmpIP = regex.substring(start + 1, index);
        start=index;
        // Read SN
        index = regex.indexOf(44,start+1);
        if (index==-1){continue;}
        String sTmpSN = regex.substring(start + 1, index);
        start=index;
        // Read CN
        index = regex.indexOf(44,start+1);
        if (index==-1){continue;}
        String sTmpCN = regex.substring(start + 1, index);
        start=index;
        // Read SNMP settting
        index = regex.indexOf(44,start+1);
        // The SNMP field also needs its trailing comma, which SaveCtrlList always writes.
        if (index==-1){continue;}
        String sSNMP = regex.substring(start + 1, index);
        start=index;

        jtHostList.setValueAt(sHost,row,PageDataDB.iHostList_Host);
        jtHostList.setValueAt(new CtrlPage(sTmpIP,row),row,PageDataDB.iHostList_IP);
        jtHostList.setValueAt(sTmpSN,row,PageDataDB.iHostList_SN);
        jtHostList.setValueAt(sTmpCN,row,PageDataDB.iHostList_CN);
        iAutoLoadCtrl=1;        
        Calendar cal=Calendar.getInstance();
        PageDataDB.lLastEventTime[PageDataDB.SNToNo(sTmpSN)]=cal.getTimeInMillis();

        if (!sSNMP.equals("")){
          // Overwrites only the leading characters of the stored SNMP settings; any longer old
          // content past that length is kept.
          PageDataDB.sbSNMPSet[PageDataDB.SNToNo(sTmpSN)].replace(0,sSNMP.length(),sSNMP);
        }
        System.out.println("sTmpSN:"+PageDataDB.sbSNMPSet[PageDataDB.SNToNo(sTmpSN)]);
        row++;
      }
      br.close(); // 關閉檔案
      br=null;
      fr.close(); // 關閉檔案
      fr=null;
      // Selects the first row so a current controller exists before the refresh and the capability
      // query.
      jtHostList.setRowSelectionInterval(0,0);
      System.out.println("Set Def Row :"+jtHostList.getSelectedRow());
      CtrlChangeRefresh();
      // Get Capability Event Log Support ability.
      PageDataDB.GetCapability(PageDataDB.sSN);      
    }catch(IOException ioException){
      System.out.println("LoadCtrlList IOException");
    }
  }

  public void AutoCheckUpdate(){
    StringBuffer sTmp=new StringBuffer(512);
    StringBuffer sUpdates=new StringBuffer(4096);
    String sOSName = System.getProperties().getProperty("os.name");
    String sModel="";
    String sSN="";
    boolean bHaveUpdates=false;

    System.out.println("Start check update.");
    try{
      DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
      // do not resolve external entities of the downloaded document
      factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
      factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
      factory.setExpandEntityReferences(false);
      DocumentBuilder builder = factory.newDocumentBuilder();
      Document doc = builder.parse("http://updates.example/support/update2.xml");
      doc.normalize();
      Element root = doc.getDocumentElement();

      // The five node lists are indexed with the same j, so the XML must list the products in the
      // same order under each OS and model.
      NodeList rgNodes = root.getElementsByTagName("RAIDShield");
      NodeList scNodes = root.getElementsByTagName("SystemCode");
      NodeList bcNodes = root.getElementsByTagName("BootCode");
      NodeList bsNodes = root.getElementsByTagName("BIOS");
      NodeList efiNodes = root.getElementsByTagName("EFI");

      for (int i=0;i<PageDataDB.iMaxHosts;i++){
        sSN=jtHostList.getValueAt(i,PageDataDB.iHostList_SN).toString().trim();
        if (!sSN.equals("")){
          sModel=PageDataDB.GetModelName(sSN).trim();
          // "RAID Card" is matched in the update file under the name "TROY".
          if (sModel.equals("RAID Card")){sModel="TROY";}
          sTmp.delete(0,sTmp.length()); 
          for (int j=0;j<rgNodes.getLength();j++){
            // parent node names the OS, grandparent node names the model
            if (sOSName.indexOf(rgNodes.item(j).getParentNode().getNodeName())!=-1){
              if (sModel.indexOf(rgNodes.item(j).getParentNode().getParentNode().getNodeName())!=-1){
                // Child item 1 is taken as the version element, as the update file puts whitespace
                // text at item 0; any difference from the installed version, not just a newer one,
                // is reported as an update.
                if (!rgNodes.item(j).getChildNodes().item(1).getFirstChild().getNodeValue().equals(PageDataDB.sVer)){
                  sTmp.append("   ");
                  sTmp.append("RAIDShield have new version "+rgNodes.item(j).getChildNodes().item(1).getFirstChild().getNodeValue()+"\n");
                  bHaveUpdates=true;
                } 
                if (!scNodes.item(j).getChildNodes().item(1).getFirstChild().getNodeValue().equals(PageDataDB.GetFW_Version(sSN))){
                  sTmp.append("   ");
                  sTmp.append("System code have new version "+scNodes.item(j).getChildNodes().item(1).getFirstChild().getNodeValue()+"\n");
                  bHaveUpdates=true;
                }
                if (!bcNodes.item(j).getChildNodes().item(1).getFirstChild().getNodeValue().equals(PageDataDB.GetBC_Version(sSN))){
                  sTmp.append("   ");
                  sTmp.append("BOOT code have new version "+bcNodes.item(j).getChildNodes().item(1).getFirstChild().getNodeValue()+"\n");
                  bHaveUpdates=true;
                }
                if (!bsNodes.item(j).getChildNodes().item(1).getFirstChild().getNodeValue().equals(PageDataDB.GetBIOS_Version(sSN))){
                  sTmp.append("   ");
                  sTmp.append("BIOS have new version "+bsNodes.item(j).getChildNodes().item(1).getFirstChild().getNodeValue()+"\n");
                  bHaveUpdates=true;
                } 
                if (!efiNodes.item(j).getChildNodes().item(1).getFirstChild().getNodeValue().equals(PageDataDB.GetEFI_Version(sSN))){
                  sTmp.append("   ");
                  sTmp.append("EFI have new version "+efiNodes.item(j).getChildNodes().item(1).getFirstChild().getNodeValue()+"\n");
                  bHaveUpdates=true;
                }                
              }
            }
          }
          // Only controllers with at least one differing version are listed in the dialog.
          if (!sTmp.toString().trim().equals("")){
            sUpdates.append("Controller : "+sModel+" ( "+sSN+" )\n");
            sUpdates.append(sTmp);  
            sUpdates.append("\n");
          }
        }
      }
      if (bHaveUpdates){
        dlgAutoCheckUpdate dlgAutoUpdate=new dlgAutoCheckUpdate(null,"Auto Online Check Update",true);
        Point myPt=getLocation();
        dlgAutoUpdate.setLocation(myPt.x+100,myPt.y+100);
        dlgAutoUpdate.jtaMsg.setText(sUpdates.toString());
        dlgAutoUpdate.setVisible(true);


      }
    }
    catch(Exception e){
      e.printStackTrace();
    }
  }


}
