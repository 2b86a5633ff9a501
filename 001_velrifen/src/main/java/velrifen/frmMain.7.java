package velrifen;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ComponentEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.table.DefaultTableModel;
import velrifen.rs1.Customer;

public class frmMain  extends JFrame {

    JMenu jmDebug = new JMenu();  //Debug

    JMenuItem jmShutdown = new JMenuItem();

    JMenuItem jmCtrlManualAdd = new JMenuItem();

    JMenuItem jmClearLog = new JMenuItem();

    JMenuItem jmLocalHelpCenter = new JMenuItem();
    JMenuItem jmOnlineCheck = new JMenuItem();

    JMenuItem jmLoadCtrlList = new JMenuItem();

    jpController jpCtrl = new jpController();

    JButton jbtAddSystem = new JButton();
    JButton jbtRemoveSystem = new JButton();
    
   
    JButton jbtCreateArray = new JButton();
    JButton jbtDeleteArray = new JButton();
  
    JButton jbtSettings = new JButton(); 
    JButton jbtEmail = new JButton();
    JButton jbtAdvanced = new JButton();

    JLabel waitingLabel = new JLabel(Langs.sLangs[1][Langs.pb_Msg_Wait]);

    public static DefaultTableModel dmHostList = new DefaultTableModel(PageDataDB.iMaxHosts, PageDataDB.iMaxHostListField)
    {

        @Override
     public boolean isCellEditable(int rowIndex, int mColIndex) {
         return false;
     }
    } ;

    DefaultTableModel dmEventList = new DefaultTableModel(iEventMinRows, 2) {


        @Override
        public boolean isCellEditable(int rowIndex, int mColIndex) {
            return false;
        }

    };

    JMenu jmLangsSelect = new JMenu();
    

    public void jbtAddSystem_actionPerformed(ActionEvent actionEvent) {
         PageDataDB.TakeLocalIP();

         dlgServer srv =new dlgServer(this,"Add Server",true);
         srv.jtMainHostList=jtHostList;
         Point Location = this.getLocation();
         srv.setLocation(Location.x + 25, Location.y + 100);
         // The finder thread flag is raised only while the echo dialog runs, then lowered again.
         // The order has to stay set, IssueEcho, clear.
         PageDataDB.bFinderThreadStop=true;
         srv.IssueEcho();
         PageDataDB.bFinderThreadStop=false;
         // The event log is cleared, the list saved and the status refreshed only when the dialog
         // reported that a controller was added. The flag is reset afterwards so the next Add
         // starts clean.
         if (PageDataDB.bAddController==true)
         {
            ClearEventLog();
                   System.out.println("jbtAddSystem_actionPerformed : ClearEventLog.");
            SaveCtrlList();
             StatusRefresh(PageDataDB.sSN);
         }
         
         PageDataDB.bAddController=false;
        
         // This runs whether or not anything was added, so the GUI always reflects the current
         // controller.
         CtrlChangeRefresh();
    }

    public void jbtAddSystem_mousePressed(MouseEvent mouseEvent) {
        jbtAddSystem.setSelected(true);
    }

    public void jbtAddSystem_mouseReleased(MouseEvent mouseEvent) {
        jbtAddSystem.setSelected(false);
    }

    public void jbtRemoveSystem_actionPerformed(ActionEvent actionEvent) {
        
         // Nothing happens unless a row is selected. getSelectedRow returns -1 when there is no
         // selection.
         if (jtHostList.getSelectedRow()>=0)

            {
                // A confirmation is asked only when the row holds a serial number. A blank filler
                // row is removed without asking.
                if (!jtHostList.getValueAt(jtHostList.getSelectedRow(), PageDataDB.iHostList_SN).toString().trim().equals("")){
                    // showConfirmDialog returns 1 (NO_OPTION) when the user declines, which
                    // cancels the removal. Closing the dialog returns -1, so the removal goes
                    // ahead.
                    if (JOptionPane.showConfirmDialog(this, 
                                                      Langs.sLangs[1][Langs.Main_RemoveCheck], 
                                                      "Remove Controller",
                                                      JOptionPane.YES_NO_OPTION)==1)
                    return;
                
                    jmShutdown.setVisible(false);
                }

              
                int iX = jtHostList.getSelectedRow();
                // Removing a row shrinks the model, so an empty row is appended right after to
                // keep the table at its fixed row count. The CalDigit host list carries eight
                // columns and the others six, so the blank row must match that layout.
                dmHostList.removeRow(jtHostList.getSelectedRow()) ;
   
                if(Customer.getCustomer()==Customer.CUSTOMER.CalDigit){
                    dmHostList.addRow(new Object[] {"", "", "", "", "", "", "", ""});
                }else{
                    dmHostList.addRow(new Object[] {"", "", "", "", "", ""});
                }
                ClearEventLog();
               System.out.println("jbtRemoveSystem_actionPerformed : ClearEventLog.");
                // Selection moves to the row above the removed one. Row 0 stays at 0, and because
                // a blank row was appended, index 0 still exists when the only row was removed.
                if (iX>0) iX--;
                jtHostList.setRowSelectionInterval(iX,iX);

                // The active IP and serial are taken from the newly selected row, which may be the
                // blank filler row. In that case both become the text of an empty cell.
                PageDataDB.GuiSrvIpAddr=jtHostList.getValueAt(jtHostList.getSelectedRow(), PageDataDB.iHostList_IP).toString();
                PageDataDB.sSN=jtHostList.getValueAt(jtHostList.getSelectedRow(), PageDataDB.iHostList_SN).toString();
                
                 // The disk index kept by the controller panel is reset, because the selected
                 // controller has changed.
                 jpCtrl.iLastDiskNo=0;
                
                 // Save into disk
                 SaveCtrlList();
                 
                 CtrlChangeRefresh(); //refresh GUI table page
            }

    }

    public void jbtRemoveSystem_mousePressed(MouseEvent mouseEvent) {
        jbtRemoveSystem.setSelected(true);
    }

    public void jbtRemoveSystem_mouseReleased(MouseEvent mouseEvent) {
        jbtRemoveSystem.setSelected(false);
    }


    public void jbtSetMirror_actionPerformed(ActionEvent actionEvent) {
       Point Location = this.getLocation();

       // A zero result from PwdCheck aborts the action. The same guard protects every settings and
       // array dialog in this class.
       if (PageDataDB.PwdCheck(Location) == 0) return;

       frmAdvMirror frmST = new frmAdvMirror(this);
       frmST.setLocation(Location.x + 25, Location.y + 25);
       frmST.setName("Stroage Mirror");
       frmST.setTitle(PageDataDB.sTitle + PageDataDB.sVer + " Storage Mirror @ " + PageDataDB.GuiSrvIpAddr + " - " + PageDataDB.sSN);
       frmST.setVisible(true);

        // Exceptions from the status refresh are printed and ignored here, so the mirror dialog's
        // close never propagates them.
        try {
            StatusRefresh(PageDataDB.sSN);        
        }catch (Exception e) {System.out.println(e);};
    }
 
    
    public void jbtCreateArray_actionPerformed(ActionEvent actionEvent) {

       Point Location = this.getLocation();

       if (PageDataDB.PwdCheck(Location) == 0) return;

        boolean bIssueCmd=false;
        CmdQueue tmpCmdQue;
        
        // Arrays are scanned from 1 to iMaxArrays. At most one command is sent, because the loop
        // breaks after the first array that qualifies.
        for (int iX = 1; iX <= PageDataDB.iMaxArrays; iX++) {
           bIssueCmd=false;

           // An array qualifies only when its RAID status is neither 1 nor 2, it has nonzero
           // capacity and it has no members.
           if (PageDataDB.GetRAIDStatus(PageDataDB.sSN, iX)!=1 && PageDataDB.GetRAIDStatus(PageDataDB.sSN, iX)!=2){
               if (PageDataDB.GetCapacity(PageDataDB.sSN, iX)!=0 && PageDataDB.HaveMember(PageDataDB.sSN, iX)==0){
                 bIssueCmd=true;
                 // An array that is the source of any of snapshots 1 to 8 is excluded even when it
                 // otherwise qualifies.
                 for (int iY=1; iY<=8; iY++){
                     if (PageDataDB.GetShotSoruceArrayNo(PageDataDB.sSN, iY)==iX) {
                      System.out.println("Fail raid "+iX+" : have shot "+iY+".");
                             bIssueCmd=false;
                            }
                 }
               }
           }
           if (bIssueCmd==true){
               tmpCmdQue = new CmdQueue();

               // A new timestamp is taken before the command is queued, so the progress dialog can
               // match replies by that same timestamp.
               CmdQueue.NewTimestamp();
               tmpCmdQue.NewCommand(PageDataDB.GuiSrvIpAddr, PageDataDB.sSN, 1,1,1);

               // Fill the command bytes of the queued entry in place
               byte[] bCmd = (byte[]) tmpCmdQue.dmQueue.getValueAt(CmdQueue.iRows, 5);
               bCmd[0] = (byte)0xFF;
               bCmd[1] = 0;
               bCmd[2] = 0;
               bCmd[3] = (byte)0x1B;
               bCmd[4] = 1;
               bCmd[5] = (byte)iX;

            dlgProgressCheck dlg =new dlgProgressCheck(null,"",true);
            dlg.iCmdQueue=tmpCmdQue;
            dlg.iCheckType=1;
            dlg.lnTimestamp=CmdQueue.GetTimestamp();
            dlg.iCmdCount=1;

            dlg.setLocation(Location.x + 50, Location.y + 50);

            dlg.setVisible(true);

            // The page data is refreshed only when the progress dialog confirmed the command.
            if (dlg.bCmdCheck==true) PageDataDB.PageRefresh(PageDataDB.GuiSrvIpAddr, PageDataDB.sSN,Location);

               break;
           }


        }

        // The Create Array form opens whether or not a command was issued above.
        frmCreateArray frmDA = new frmCreateArray(this,"",true);
        frmDA.setName("Create Array");
        frmDA.setTitle(PageDataDB.sTitle+ PageDataDB.sVer + " Create Array @ "+PageDataDB.GuiSrvIpAddr+" - "+ PageDataDB.sSN );
        frmDA.setLocation(Location.x+ 25, Location.y + 0);
        frmDA.setVisible(true);
        
        StatusRefresh(PageDataDB.sSN);
    }

    public void jbtCreateArray_mousePressed(MouseEvent mouseEvent) {
        jbtCreateArray.setSelected(true);
    }

    public void jbtCreateArray_mouseReleased(MouseEvent mouseEvent) {
        jbtCreateArray.setSelected(false);
    }


 public void jbtDeleteArray_actionPerformed(ActionEvent actionEvent) {
       Point Location = this.getLocation();

       if (PageDataDB.PwdCheck(Location) == 0) return;

       frmDeleteArray frmDA = new frmDeleteArray(this,"",true);
       frmDA.setName("Deltet Array");
       frmDA.setTitle(PageDataDB.sTitle+ PageDataDB.sVer + " Delete Array @ "+PageDataDB.GuiSrvIpAddr+" - "+ PageDataDB.sSN );
       frmDA.setLocation(Location.x+ 25, Location.y + 25);
       frmDA.setVisible(true);
       
       StatusRefresh(PageDataDB.sSN);
      
    }

    public void jbtDeleteArray_mousePressed(MouseEvent mouseEvent) {
        jbtDeleteArray.setSelected(true);
    }

    public void jbtDeleteArray_mouseReleased(MouseEvent mouseEvent) {
        jbtDeleteArray.setSelected(false);
    }
    public void jbtSettings_actionPerformed(ActionEvent actionEvent) {
       
        Point Location = this.getLocation();
        if (PageDataDB.PwdCheck(Location) == 0) return;

       frmSettings frmS = new frmSettings(this,"",true);
       frmS.setName("Settings");
       frmS.setTitle(PageDataDB.sTitle+ PageDataDB.sVer + " Preference @ "+PageDataDB.GuiSrvIpAddr+" - "+ PageDataDB.sSN );
       frmS.setLocation(Location.x+ 25, Location.y + 25);
       frmS.setVisible(true);
      
       
        // The status is refreshed before the list is saved, so that settings changed in the modal
        // dialog are written to disk.
        StatusRefresh(PageDataDB.sSN);
            SaveCtrlList();

    }
    

    public void jbtSettings_mousePressed(MouseEvent mouseEvent) {
        jbtSettings.setSelected(true);
    }

    public void jbtSettings_mouseReleased(MouseEvent mouseEvent) {
        jbtSettings.setSelected(false);
    }

    public void jbtEmail_actionPerformed(ActionEvent actionEvent) {
       Point Location = this.getLocation();
       if (PageDataDB.PwdCheck(Location) == 0) return;
       
       frmEmail frmE = new frmEmail(this,"",true);
       frmE.setName("Email");
       frmE.setTitle(PageDataDB.sTitle+ PageDataDB.sVer + " Email @ "+PageDataDB.GuiSrvIpAddr+" - "+ PageDataDB.sSN );
       frmE.setLocation(Location.x+ 25, Location.y + 25);
       frmE.setVisible(true);
    } 
    
    public void jbtEmail_mousePressed(MouseEvent mouseEvent) {
        jbtEmail.setSelected(true);
    }

    public void jbtEmail_mouseReleased(MouseEvent mouseEvent) {
        jbtEmail.setSelected(false);
    }

    public void jbtAdvanced_actionPerformed(ActionEvent actionEvent) {
        Point Location = this.getLocation();
       if (PageDataDB.PwdCheck(Location)==0) return;

       frmAdvanced frmA = new frmAdvanced(this,"",true);
       frmA.setName("Advanced");
       frmA.setTitle(PageDataDB.sTitle+ PageDataDB.sVer + " Option @ "+PageDataDB.GuiSrvIpAddr+" - "+ PageDataDB.sSN );
       frmA.setLocation(Location.x+ 25, Location.y + 25);
       frmA.setVisible(true);
       
       StatusRefresh(PageDataDB.sSN);
     }
    
    public void jbtAdvanced_mousePressed(MouseEvent mouseEvent) {
        jbtAdvanced.setSelected(true);
    }

    public void jbtAdvanced_mouseReleased(MouseEvent mouseEvent) {
        jbtAdvanced.setSelected(false);
    }

    /**
     * Initialization runs each time the frame is shown, not just once.
     */
    public void this_componentShown(ComponentEvent componentEvent) {
      MainInit();
    }

    public void MainInit(){
         PageDataDB.jtHostList=jtHostList;
         PageDataDB.dmEventList=dmEventList;
         PageDataDB.jtEventList=jtEventList;
         PageDataDB.waitingLabel=waitingLabel;
                     
         // The Debug menu is hidden unless the version string is exactly eight characters long.
         if (PageDataDB.sVer.length()!=8) jmDebug.setVisible(false);
   
        switch(Customer.getCustomer()){
            case Accusys:
            case Maxtronic:
            case yano:
            jmLangsSelect.setVisible(true);
            break;
        default:
            jmLangsSelect.setVisible(false);
        }

        jmLocalHelpCenter.setVisible(false);
        jmOnlineCheck.setVisible(false);

        // All help and online items are hidden first, and then each customer re-enables only its
        // own. CalDigit and STARLine also load the controller list automatically and hide the
        // manual load item.
        switch(Customer.getCustomer()){
            case Accusys:
                jmLocalHelpCenter.setVisible(true);
                break;
            case CalDigit:
                jmLocalHelpCenter.setVisible(true);
                jmOnlineCheck.setVisible(true);
                jmLoadCtrlList.setVisible(false);

                LoadCtrlList();
                break;
            case STARLine:
                jmLoadCtrlList.setVisible(false);
                LoadCtrlList();
                break;
            case yano:
                jmLocalHelpCenter.setVisible(true);
		jmClearLog.setVisible(false);
                jmCtrlManualAdd.setVisible(true);
                break;
        }
          // The local IP is taken last, after any controller list has been loaded.
          PageDataDB.TakeLocalIP();
    }

    public void jmLocalHelpCenter_actionPerformed(ActionEvent actionEvent) {

        String osName = System.getProperties().getProperty("os.name");
        String userDir = System.getProperties().getProperty("user.dir");

        Runtime runtime = Runtime.getRuntime();

        String encodeReplace="";

        System.out.println("sOSname : " + osName);
        System.out.println("sUserDir : " + userDir);

        try
        {
        switch(Customer.getCustomer()){
            case Accusys:
                // OS detection is a substring match on os.name. An OS that matches none of the
                // three names does nothing. Spaces in the Mac path are replaced with %20 so that
                // open receives a valid file URL.
                if ( osName.indexOf("Mac") != -1 )
                {
                    encodeReplace=userDir.replace(" ", "%20");
                   runtime.exec("open file://" + encodeReplace + "/Help/Index.html");
                }
                else if( osName.indexOf("Window") != -1 )
                {
                  // The Windows and Linux branches pass userDir unencoded. exec(String) splits the
                  // command on whitespace, so a directory containing spaces reaches the browser as
                  // several arguments.
                  runtime.exec("C:\\Program Files\\Internet Explorer\\iexplore.exe file://" + userDir + "/Help/Index.html");
                }
                else if ( osName.indexOf("Linux") != -1 )
                {
                  runtime.exec("firefox file://" + userDir + "/Help/Index.html");

                }

                break;
            case CalDigit:
                if ( osName.indexOf("Mac") != -1 )
                {
                    runtime.exec("open http://www.support-one.example/faq.asp");
                }
                else if( osName.indexOf("Window") != -1 )
                {
                    runtime.exec("rundll32 url.dll,FileProtocolHandler  http://www.support-one.example/faq.asp");
                }
                else if ( osName.indexOf("Linux") != -1 )
                {
                    runtime.exec("firefox  http://www.support-one.example/faq.asp");

                }
                break;
            case yano:
                if ( osName.indexOf("Mac") != -1 )
                {
                    runtime.exec("open http://www.support-two.example/products/manual.pdf");
                }
                else if( osName.indexOf("Window") != -1 )
                {
                    runtime.exec("rundll32 url.dll,FileProtocolHandler  http://www.support-two.example/products/manual.pdf");
                }
                else if ( osName.indexOf("Linux") != -1 )
                {
                    runtime.exec("firefox  http://www.support-two.example/products/manual.pdf");

                }
                break;

                default:
                break;
                }
        System.out.println("Call Help!");
        }
         catch (Exception e)
        {
              e.printStackTrace();
        }
    }

    public void jmOnlineCheck_actionPerformed(ActionEvent actionEvent) {
        // An empty serial means no controller is selected, and the user is told so instead.
        if (!PageDataDB.sSN.equals("")){
            dlgOnlineCheck onlineChk = new dlgOnlineCheck(null, "Online Check Update", true);
            Point Location = this.getLocation();
            onlineChk.setLocation(Location.x, Location.y + 25);
            onlineChk.setVisible(true);

        }else {
                      JOptionPane.showConfirmDialog(this,
                                                  "Please selected controller first.",
                                                  "Online Check Update",
                                                  JOptionPane.DEFAULT_OPTION);
        }
    }
    
        public void jmOnlineRegister_actionPerformed(ActionEvent actionEvent) {
            Point Location = this.getLocation();

        //for ready, check loging
        if (!PageDataDB.sSN.equals("") && !PageDataDB.GetModelName(PageDataDB.sSN).equals("")  ){
                
               // A password is asked for only when none is stored for this controller. A failed
               // check stops the registration.
               if (PageDataDB.sPwd[PageDataDB.SNToNo(PageDataDB.sSN)].equals("")) {
                    
                        dlgPasswordCheck pwdCheck = new dlgPasswordCheck();
                        pwdCheck.setTitle(PageDataDB.sTitle+ PageDataDB.sVer + " Password Check @ "+PageDataDB.GuiSrvIpAddr+" - "+ PageDataDB.sSN );
                        pwdCheck.setLocation(Location.x+ 100, Location.y + 100);
                        pwdCheck.setVisible(true);

                        if (pwdCheck.bPwdCheckPass==false) return;
                        pwdCheck.dispose();

                        pwdCheck = null; //for release resource.

                }

            // A registration status of 1 means the controller is already registered, so no new
            // registration is started.
            if(PageDataDB.GetRegStatus(PageDataDB.sSN) ==1){
                    System.out.println("Registered");
                        JOptionPane.showConfirmDialog(this,
                                                    "The controller already registered.",
                                                    "Online Register",
                                                    JOptionPane.DEFAULT_OPTION);
                        return;
            }

                dlgRegister register = new dlgRegister(null, "Online Register @ "+PageDataDB.GuiSrvIpAddr+" - "+PageDataDB.sSN, true);
                Point location1 = this.getLocation();
                register.setLocation(location1.x + 100, location1.y + 80);
                register.setVisible(true);
        }else{
                      JOptionPane.showConfirmDialog(this,
                                                  "Please selected controller first.",
                                                  "Online Register",
                                                  JOptionPane.DEFAULT_OPTION);
        }
    }

    public void jmDebugCmd_actionPerformed(ActionEvent actionEvent) {

        System.out.println("gc()");
        Runtime.getRuntime().gc();
    }

    public void jmLoadCtrlList_actionPerformed(ActionEvent actionEvent) {
        LoadCtrlList();
    }
    
    public void jmLangsEn_actionPerformed(ActionEvent actionEvent) {
        try {
            File aFile = new File("Log");
            if (!aFile.exists()) {
                aFile.mkdir();
            }
            aFile = null;
            // The file is overwritten, not appended, so it always holds a single language line.
            // The Log directory is created first because FileWriter does not create parent
            // directories.
            FileWriter aFileWriter = new FileWriter("./Log/LangsSetting.txt", false);
            aFileWriter.write("Langs = en" + '\n');
            aFileWriter.close();
            aFileWriter = null;
            // iLangsType 1 puts the title after the message and everything else puts it before.
            // The change takes effect only after a restart, which the message requests.
            if(PageDataDB.iLangsType==1) {
                JOptionPane.showConfirmDialog(this,
                                                  Langs.sLangs[1][Langs.Main_ChangeDLMsg1] +Langs.sLangs[1][Langs.Main_ChangeDLMsg] + " " +PageDataDB.sTitle + ".",
                                                  Langs.sLangs[1][Langs.Main_ChangeDL],
                                                  JOptionPane.DEFAULT_OPTION);
            }else {
                JOptionPane.showConfirmDialog(this,
                                                  Langs.sLangs[1][Langs.Main_ChangeDLMsg1] +PageDataDB.sTitle + " "+Langs.sLangs[1][Langs.Main_ChangeDLMsg],
                                                  Langs.sLangs[1][Langs.Main_ChangeDL],
                                                  JOptionPane.DEFAULT_OPTION);
            }
        }
        catch (IOException x) {
            // The log text says SaveEventLog, but here it reports a failure to write the language
            // setting.
            System.out.println("SaveEventLog IOException");
            x = null; //將這個Exception釋放
        }
    }

    public void jmLangsJP_actionPerformed(ActionEvent actionEvent) {
        try {
            File aFile = new File("Log");
            if (!aFile.exists()) {
                aFile.mkdir();
            }
            aFile = null;
            FileWriter aFileWriter = new FileWriter("./Log/LangsSetting.txt", false);
            // The file is written the same way as for English, but with jp as the value.
            aFileWriter.write("Langs = jp" + '\n');
            aFileWriter.close();
            aFileWriter = null;
            if(PageDataDB.iLangsType==1) {
                    JOptionPane.showConfirmDialog(this,
                                                  Langs.sLangs[1][Langs.Main_ChangeDLMsg2] +Langs.sLangs[1][Langs.Main_ChangeDLMsg] + " " +PageDataDB.sTitle + ".",
                                                  Langs.sLangs[1][Langs.Main_ChangeDL],
                                                  JOptionPane.DEFAULT_OPTION);
            }else {
                    JOptionPane.showConfirmDialog(this,
                                                  Langs.sLangs[1][Langs.Main_ChangeDLMsg2] +PageDataDB.sTitle + " "+Langs.sLangs[1][Langs.Main_ChangeDLMsg],
                                                  Langs.sLangs[1][Langs.Main_ChangeDL],
                                                  JOptionPane.DEFAULT_OPTION);
            }
        }
        catch (IOException x) {
            System.out.println("SaveEventLog IOException");
            x = null; //將這個Exception釋放
        }
    }

}
