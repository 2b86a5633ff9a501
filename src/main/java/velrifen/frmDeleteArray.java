/*
 * Modal dialog that deletes a RAID array or JBOD disks on the current controller, laid out as
 * three steps: pick in a controller panel, confirm with a checkbox, then review the summary and
 * press delete. PageDataDB.isSupport460SC(PageDataDB.sSN) chooses the path: controllers that pass
 * get jpCtrl2Ext and in-band commands through InBandProgressBar, others get jpController and
 * commands queued in CmdQueue and checked by dlgProgressCheck. ShowInit, run on every
 * componentShown, hands the dialog's result area, checkbox and button to the active panel, so the
 * OK and checkbox handlers read selection state that panel maintains.
 */
package velrifen;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ComponentEvent;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextArea;

import velrifen.InBandAPI.InBandProgressBar;

public class frmDeleteArray extends JDialog
{
  /**
   * Panel for controllers that fail the 460SC check; ShowInit wires it to this dialog's result
   * area, checkbox and delete button, and jbOk_actionPerformed reads its iSelectArrayNumber and
   * iDiskStatus.
   */
  jpController jpCtrl = new jpController();
  /**
   * Panel for controllers that pass the 460SC check; its overridden click handler records the
   * chosen array or JBOD disks and then re-runs jcCheck_actionPerformed.
   */
  jpCtrl2Ext jpCtrl2 = new jpCtrl2Ext();
  JPanel jpStep1 = new JPanel();
  JPanel jpStep2 = new JPanel();
  JPanel jpStep3 = new JPanel();
  JLabel jlStep1 = new JLabel();
  JLabel jlStep2 = new JLabel();
  JLabel jlStep3 = new JLabel();
  FlowLayout flowLayout1 = new FlowLayout();
  JPanel ContentPanel = new JPanel();
  FlowLayout flowLayout2 = new FlowLayout();
  JCheckBox jcCheck = new JCheckBox();
  JButton jbCancel = new JButton();
  JLabel jlSpec = new JLabel();
  JButton jbOk = new JButton();
  JTextArea jtResult = new JTextArea();
  FlowLayout flowLayout3 = new FlowLayout();
  FlowLayout flowLayout4 = new FlowLayout();
  FlowLayout flowLayout5 = new FlowLayout();

  public frmDeleteArray(Frame frame, String title, boolean modal)
  {
    super(frame, "",true);
    // Exceptions from jbInit are printed and not rethrown, so a partly built dialog is still
    // returned.
    try
    {
      jbInit();
    }
    catch(Exception ex)
    {
      ex.printStackTrace();
    }
  }

  private void jbInit() throws Exception
  {
    this.getContentPane().setLayout(flowLayout1);
    this.addComponentListener(new frmDeleteArray_this_componentAdapter(this));
    jpStep2.setBorder(null);
    jpStep2.setPreferredSize(new Dimension(680, 75));
    jpStep2.setLayout(flowLayout3);
    jpStep3.setBorder(null);
    jpStep3.setPreferredSize(new Dimension(680, 125));
    jpStep3.setLayout(flowLayout4);
    jlStep1.setPreferredSize(new Dimension(670, 25));
    jlStep1.setIcon(PageDataDB.imgStep1);
    jlStep1.setText(Langs.sLangs[1][Langs.frmDA_Step1]);
    jlStep2.setPreferredSize(new Dimension(670, 25));
    jlStep2.setIcon(PageDataDB.imgStep2);
    jlStep2.setText(Langs.sLangs[1][Langs.frmDA_Step2]);
    jlStep3.setPreferredSize(new Dimension(670, 25));
    jlStep3.setIcon(PageDataDB.imgStep5);
    jlStep3.setText(Langs.sLangs[1][Langs.pb_Summary]);
    ContentPanel.setBorder(null);
    ContentPanel.setLayout(flowLayout2);
    jpStep1.setLayout(flowLayout5);
    jcCheck.setPreferredSize(new Dimension(550, 30));
    jcCheck.setText(Langs.sLangs[1][Langs.pb_Confirm]);
    jcCheck.addActionListener(new frmDeleteArray_jcCheck_actionAdapter(this));
    jbCancel.setPreferredSize(new Dimension(110, PageDataDB.ButHeight));
    jbCancel.setText(Langs.sLangs[1][Langs.pb_Cancel]);
    jbCancel.addActionListener(new frmDeleteArray_jbCancel_actionAdapter(this));
    jlSpec.setPreferredSize(new Dimension(380, 15));

    // The 460SC branch starts with the delete button disabled; jcCheck_actionPerformed enables it
    // only after a selection and a ticked checkbox. The other branch starts enabled, and its
    // dialog is 80 pixels shorter (570 versus 650) to fit the smaller panel.
    if(PageDataDB.isSupport460SC(PageDataDB.sSN))
    {
      jpCtrl2.stepUpdate();
      jpStep1.setPreferredSize(new Dimension(680, 380));
      jpCtrl2.setPreferredSize(new Dimension(680,360));
      ContentPanel.setPreferredSize(new Dimension(685, 600));
      jbOk.setEnabled(false);
      this.setSize(700, 650);      
    }
    else
    {
      jpStep1.setPreferredSize(new Dimension(680, 300));
      jpCtrl.setPreferredSize(new Dimension(670, 280));
      ContentPanel.setPreferredSize(new Dimension(685, 510));
      jbOk.setEnabled(true);
      this.setSize(700, 570);      
    }

    jbOk.setPreferredSize(new Dimension(140, PageDataDB.ButHeight));
    jbOk.setText(Langs.sLangs[1][Langs.frmDA_DeleteArray]);
    jbOk.addActionListener(new frmDeleteArray_jbOk_actionAdapter(this));
    jtResult.setOpaque(false);
    jtResult.setOpaque(false);
    jtResult.setPreferredSize(new Dimension(600, 40));
    jtResult.setRequestFocusEnabled(false);
    jtResult.setEditable(false);


    flowLayout5.setVgap(2);
    jpStep1.setBorder(null);
    // Adding in this order lets the FlowLayouts stack step 1, step 2 and step 3 top to bottom;
    // step 3 holds the summary label, result text, the empty jlSpec label, then OK and Cancel.
    this.getContentPane().add(ContentPanel);
    jpStep3.add(jlStep3);
    jpStep3.add(jtResult);
    jpStep3.add(jlSpec);
    jpStep3.add(jbOk);
    jpStep3.add(jbCancel);
    ContentPanel.add(jpStep1, null);
    ContentPanel.add(jpStep2, null);
    jpStep2.add(jlStep2);
    jpStep2.add(jcCheck);
    ContentPanel.add(jpStep3, null);
    jpStep1.add(jlStep1, null);

    // Only one controller panel is added, matching the branch taken above because both evaluate
    // the same test on PageDataDB.sSN.
    if(PageDataDB.isSupport460SC(PageDataDB.sSN))
      jpStep1.add(jpCtrl2, null);
    else
      jpStep1.add(jpCtrl, null);
  }

  public void jbCancel_actionPerformed(ActionEvent e)
  {
    this.dispose();
  }

  public void this_componentShown(ComponentEvent e)
  {
    ShowInit();
  }

  /**
   * Runs on every show, so the panel bindings are refreshed each time. The non-460SC panel also
   * gets iOperation 2, the checkbox and button, and a DiskInit call with the current serial
   * number; the 460SC panel receives only the result text area.
   */
  public void ShowInit()
  {
    if(PageDataDB.isSupport460SC(PageDataDB.sSN))
      jpCtrl2.jtResult = this.jtResult;
    else
    {
      jpCtrl.iOperation = 2;
      jpCtrl.jtResult = this.jtResult;
      jpCtrl.jcCheck = this.jcCheck;
      jpCtrl.jbOk = this.jbOk;
      jpCtrl.DiskInit(PageDataDB.sSN);
    }
  }

  /**
   * Sends delete commands for what the active panel selected. For 460SC the delete flag picks one
   * array command or one command per marked JBOD disk; otherwise iSelectArrayNumber 1 to 8 deletes
   * that array and 9 up to iMaxDisks+8 sends a command for every disk with status 19. Any other
   * number sends nothing.
   */
  public void jbOk_actionPerformed(ActionEvent e)
  {

    // 460SC in-band delete array
    if(PageDataDB.isSupport460SC(PageDataDB.sSN))
    {
      InBandProgressBar cmdIB = new InBandProgressBar(this);

      boolean[][] deletemember = null;
      System.out.println("jpCtrl2.getDeleteFlag() = "+jpCtrl2.getDeleteFlag());

      // A flag of 0, set before any bay has been clicked, matches no case, so no command is added
      // before CommandFinsh is called.
      switch(jpCtrl2.getDeleteFlag())
      {
        case jpCtrl2Ext.DeleteArray:
          // One command with code 27, subcode 1 and the array number kept by jpCtrl2Ext, which
          // deleteRAID leaves at 0 or sets between 1 and 4.
          cmdIB.addCmd(
                                 PageDataDB.GuiSrvIpAddr, PageDataDB.sSN, 
                                 (byte)27, 
                                 (byte)1, (byte)jpCtrl2.getDeleteArrayNo());
          System.out.println("(byte)jpCtrl2.getDeleteArrayNo() = "+(byte)jpCtrl2.getDeleteArrayNo());
          break;
        case jpCtrl2Ext.DeleteJBOD:
          // Row jj is the enclosure and column ii the bay, both zero-based; each marked bay
          // becomes one command sending the bay as ii+1 and the enclosure as jj, so a mark at
          // [1][4] sends bay 5 of enclosure 1.
          deletemember = jpCtrl2.getDeleteJBODMember();
          for( int jj=0; jj < deletemember.length;jj++)
          {
            for( int ii=0;ii<deletemember[jj].length;ii++)
            {
              if(deletemember[jj][ii]==true)
                cmdIB.addCmd(
                                       PageDataDB.GuiSrvIpAddr, PageDataDB.sSN, (byte)25, 
                                       (byte)3, (byte)(ii+1), (byte)0, (byte)jj);
            }
          }
          break;
      }

      // The dialog closes only when CommandFinsh returns true; otherwise it stays open with the
      // current selection.
      if(cmdIB.CommandFinsh())
        this.dispose();
    }
    else

    if((0<jpCtrl.iSelectArrayNumber)&&(jpCtrl.iSelectArrayNumber< 9))
    {
      // NewTimestamp is called before the command is built so that GetTimestamp, handed to the
      // progress dialog, belongs to this batch.
      CmdQueue cTempQueue = new CmdQueue();
      CmdQueue.NewTimestamp();
      // Add delete array command.
      cTempQueue.NewCommand(PageDataDB.GuiSrvIpAddr, PageDataDB.sSN, 1, 1, 1);
      // The byte array read back from column 5 of row CmdQueue.iRows is written with the layout
      // described in the disk loop below: code 27, subcode 1, then the selected array number.
      byte[] bTemp = (byte[]) cTempQueue.dmQueue.getValueAt(CmdQueue.iRows, 5);
      bTemp[0] = (byte) 0xff;
      bTemp[1] = (byte) 0x00;
      bTemp[2] = (byte) 0x00;
      bTemp[3] = (byte) 27;
      bTemp[4] = (byte) 1;
      bTemp[5] = (byte) jpCtrl.iSelectArrayNumber  ;

      // The progress dialog is modal, so setVisible blocks until it closes; the page is refreshed
      // and this dialog disposed only when bCmdCheck is then true.
      dlgProgressCheck ProgressCheck = new dlgProgressCheck(null, "", true);
      ProgressCheck.iCmdQueue = cTempQueue;
      ProgressCheck.iCheckType = 1;
      ProgressCheck.lnTimestamp = CmdQueue.GetTimestamp();
      ProgressCheck.iCmdCount = 1;
      Point thisPoint = this.getLocation();
      ProgressCheck.setLocation(thisPoint.x+50, thisPoint.y+50);
      ProgressCheck.setVisible(true);
      if( ProgressCheck.bCmdCheck)
      {
          PageDataDB.PageRefresh(PageDataDB.GuiSrvIpAddr, PageDataDB.sSN, thisPoint);
          this.dispose();
      }
    }
    else if((9<= jpCtrl.iSelectArrayNumber)&&(jpCtrl.iSelectArrayNumber<= PageDataDB.iMaxDisks+8))
    {
      // Check ready disk
      int iTotalReadyDisk = 0;
      // Counts disks with status 19 in slots 1 to iMaxDisks, never reading slot 0; the count later
      // becomes iCmdCount, so the progress dialog expects one command per such disk.
      for(int i = 1; i <= PageDataDB.iMaxDisks; i++)
      {
        if( jpCtrl.iDiskStatus[i] == 19 )
        {
          iTotalReadyDisk += 1;
        }
      }
      // With no such disk a warning is shown and the method returns before any queue is created.
      if( iTotalReadyDisk == 0 )
      {
        JOptionPane.showConfirmDialog(this, Langs.sLangs[1][Langs.frmDA_Msg1],
                                      Langs.sLangs[1][Langs.pb_WARNING]+" : "+Langs.sLangs[1][Langs.frmDA_MsgTitle1],
                                      JOptionPane.DEFAULT_OPTION);
        return;
      }
      CmdQueue cTempQueue = new CmdQueue();
      CmdQueue.NewTimestamp();
      // Second pass queues one command per counted disk with code 25, subcode 2 and drive number
      // i, so ready disks in slots 2, 5 and 7 give three commands.
      for(int i = 1; i <= PageDataDB.iMaxDisks; i++)
      {
        if( jpCtrl.iDiskStatus[i] == 19 )
        {
          // Command structure :
          // Byte 1 : direction 1
          // Byte 2 : direction 2
          // Byte 3 : tag number
          // Byte 4 : Command code
          // Byte 5 : SubCode
          // Byte 6 : Physical Drive
          cTempQueue.NewCommand(PageDataDB.GuiSrvIpAddr, PageDataDB.sSN, 1, 1, 1);
          byte[] bTemp = (byte[]) cTempQueue.dmQueue.getValueAt(CmdQueue.iRows, 5);
          bTemp[0] = (byte) 0xff;
          bTemp[1] = (byte) 0x00;
          bTemp[2] = (byte) 0x00;
          bTemp[3] = (byte) 25;
          bTemp[4] = (byte) 2;
          bTemp[5] = (byte) i;
          bTemp[6] = (byte) 0;
        }
      }

      dlgProgressCheck ProgressCheck = new dlgProgressCheck(null, "", true);
      ProgressCheck.iCmdQueue = cTempQueue;
      ProgressCheck.iCheckType = 1;
      ProgressCheck.lnTimestamp = CmdQueue.GetTimestamp();
      ProgressCheck.iCmdCount = iTotalReadyDisk;
      Point thisPoint = this.getLocation();
      ProgressCheck.setLocation(thisPoint.x+50, thisPoint.y+50);
      ProgressCheck.setVisible(true);
      if( ProgressCheck.bCmdCheck)
      {
          PageDataDB.PageRefresh(PageDataDB.GuiSrvIpAddr, PageDataDB.sSN, thisPoint);
          this.dispose();
      }
    }
  }

  /**
   * For 460SC the delete button is enabled only while blockFlag is set and the checkbox is ticked;
   * clearing either disables it. Other controllers delegate to jpCtrl.CheckResult, which was
   * handed the checkbox and button in ShowInit.
   */
  public void jcCheck_actionPerformed(ActionEvent e)
  {
    if(PageDataDB.isSupport460SC(PageDataDB.sSN))
    {
      if((jpCtrl2.blockFlag== true)&&(jcCheck.isSelected()))
        jbOk.setEnabled(true);
      else
        jbOk.setEnabled(false);
    }
    else
      jpCtrl.CheckResult();
  }
  
        /**
         * Extends jpController2 with delete-selection state: each bay click records either JBOD
         * marks or an array number, writes a summary into jtResult, and sets blockFlag when
         * something is selected. Its jtResult starts as a private text area until ShowInit swaps
         * in the dialog's own.
         */
        private class jpCtrl2Ext extends jpController2
        {   
          // Add for 460SC Delete array.
          
          private boolean[][] deleteJBODTemp = new boolean[8][24];
          public boolean[][] getDeleteJBODMember()
          {
            return deleteJBODTemp;
          }
          
          /**
           * Stays 0 until a JBOD disk or an array member is clicked; later clicks that match
           * neither case leave the previous value in place.
           */
          private int delectFlag = 0 ;
          public int getDeleteFlag(){return delectFlag;}
          public static final int DeleteArray = 1;
          public static final int DeleteJBOD = 2;
          
          private int deleteArrayNo = 0;
          public void setDeleteArrayNo(int i){deleteArrayNo = i;}
          public int getDeleteArrayNo(){return deleteArrayNo;}
          public boolean blockFlag = false;
          public JTextArea jtResult = new JTextArea();
          
          public jpCtrl2Ext() {}
          
          /**
           * Rebuilds the selection after a click on enclosure e, bay p. The array number, summary
           * and blockFlag are reset first so each call recomputes them, while JBOD marks persist
           * across calls until a non-JBOD click clears them.
           */
          public void deleteRAID( int e, int p)
          {
            int selectArrayNo = 0;
            
            boolean jbodSel = false;
            // Both lookups use the CtrlPage stored in the host list's currently selected row.
            selectArrayNo = ((CtrlPage)PageDataDB.jtHostList.getValueAt(PageDataDB.jtHostList.getSelectedRow(), PageDataDB.iHostList_IP)).raidInfoPage.belongWhichArray( e, p);
            jbodSel = ((CtrlPage)PageDataDB.jtHostList.getValueAt(PageDataDB.jtHostList.getSelectedRow(), PageDataDB.iHostList_IP)).diskInfoPage[e].getDiskState(p).diskType.isJBOD();
            setDeleteArrayNo(0);

            jtResult.setText("");
            blockFlag = false;
          
            if(jbodSel)
            {
              delectFlag = DeleteJBOD;

              // Toggling lets a second click on the same JBOD disk unmark it.
              deleteJBODTemp[e][p] = !deleteJBODTemp[e][p];
              jtResult.setText("");
              
              for( int jj=0; jj < deleteJBODTemp.length;jj++)
                for( int ii=0;ii<deleteJBODTemp[jj].length;ii++)
                  if( deleteJBODTemp[jj][ii] == true ) 
                    diskmember[jj].disk[ii].setIcon(PageDataDB.imgDiskJbodDelete);
                  
              
              // Builds a list such as "A1,B3," where enclosure index plus 65 gives the letter and
              // bay+1 the number, covering only bays within each enclosure's reported count and
              // skipping enclosures that report 0 bays.
              for( int enclosureNum=0; enclosureNum < 8 ;enclosureNum ++)
              {
                if(((CtrlPage)PageDataDB.jtHostList.getValueAt(PageDataDB.jtHostList.getSelectedRow(), PageDataDB.iHostList_IP)).ctrlPage.getBayNumofEnclosure( enclosureNum) == 0 )continue;           
                for( int bayNum=0;bayNum<((CtrlPage)PageDataDB.jtHostList.getValueAt(PageDataDB.jtHostList.getSelectedRow(), PageDataDB.iHostList_IP)).ctrlPage.getBayNumofEnclosure( enclosureNum) ; bayNum++)
                {
                  if(  deleteJBODTemp[enclosureNum][bayNum]==true ) 
                  {
                    blockFlag = true;
                    jtResult.setText(jtResult.getText() + (char)(enclosureNum+65) +(bayNum+1) + "," );
                  }
                }                  
              }
              
              if(blockFlag)
              {                
                // The result prefix is added only when at least one bay is marked, so with no
                // marks the summary stays empty.
                jtResult.setText(Langs.sLangs[1][Langs.ct_Result2]+" : "+jtResult.getText());
              }
              System.out.println(jtResult.getText());
              
            }
            else
            {
              for( int jj=0; jj < deleteJBODTemp.length;jj++)
                for( int ii=0;ii<deleteJBODTemp[jj].length;ii++)
                  deleteJBODTemp[jj][ii] = false;
            }
            
            if( isArray())
            {
              delectFlag = DeleteArray;
              
              // Walks each populated enclosure's membership of array selectArrayNo, giving every
              // member bay the delete icon for that array number.
              for( int enclosureNum=0; enclosureNum < 8 ;enclosureNum ++)
              {
                int bayNum = ((CtrlPage)PageDataDB.jtHostList.getValueAt(PageDataDB.jtHostList.getSelectedRow(), PageDataDB.iHostList_IP)).ctrlPage.getBayNumofEnclosure( enclosureNum);
                if(bayNum == 0 )continue;
                
                // get the RAID member of current array of this status.
                boolean[] raidpool = ((CtrlPage)PageDataDB.jtHostList.getValueAt(PageDataDB.jtHostList.getSelectedRow(), PageDataDB.iHostList_IP)).raidInfoPage.getArrayRAIDMember(selectArrayNo, enclosureNum);
                for(int bNum=0;bNum< bayNum ; bNum++)
                {
                  if(  raidpool[bNum] == true )
                  {
                    // Only array numbers 1 to 4 have icons, set blockFlag and are stored as the
                    // delete number; any other number leaves blockFlag false and the stored number
                    // 0.
                    switch(selectArrayNo)
                    {                      
                      case 1:
                        blockFlag = true;                        
                        jtResult.setText(Langs.sLangs[1][Langs.ct_Result1]+" : "+selectArrayNo);
                        diskmember[enclosureNum].disk[bNum].setIcon(PageDataDB.imgDiskArray1Delete);
                        break;                        
                      case 2:
                        blockFlag = true;                        
                        jtResult.setText(Langs.sLangs[1][Langs.ct_Result1]+" : "+selectArrayNo);
                        diskmember[enclosureNum].disk[bNum].setIcon(PageDataDB.imgDiskArray2Delete);
                        break;                        
                      case 3:
                        blockFlag = true;                        
                        jtResult.setText(Langs.sLangs[1][Langs.ct_Result1]+" : "+selectArrayNo);
                        diskmember[enclosureNum].disk[bNum].setIcon(PageDataDB.imgDiskArray3Delete);
                        break;                        
                      case 4:
                        blockFlag = true;                        
                        jtResult.setText(Langs.sLangs[1][Langs.ct_Result1]+" : "+selectArrayNo);
                        diskmember[enclosureNum].disk[bNum].setIcon(PageDataDB.imgDiskArray4Delete);
                        break;                        
                    }
                    if(( selectArrayNo<=4) && (selectArrayNo>0))setDeleteArrayNo(selectArrayNo);                    
                  }          
                }
              }              
            }
            
          }
          
  
          /**
           * The base class handles the click first, then stepUpdate and deleteRAID rebuild the
           * selection, and finally the outer dialog re-evaluates the delete button, called with a
           * null event.
           */
          public void jpController2_actionPerformed(ActionEvent e, int enclosureNum, int bayNum)
          {
            super.jpController2_actionPerformed(e,enclosureNum,bayNum);            
            stepUpdate();
            
            deleteRAID( enclosureNum, bayNum);
            frmDeleteArray.this.jcCheck_actionPerformed(null);
          }
        }
}
