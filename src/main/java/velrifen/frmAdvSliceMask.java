/*
 * Builds a modal 800 by 600 dialog for slice masking, fetches two 512-byte pages from the server
 * at PageDataDB.GuiSrvIpAddr over TCP, decodes per-array capacity words and JBOD flags from them,
 * and lists the arrays and JBOD disks found. The constructor fixes the order: ShowInit lays out
 * the panels and initialises the disk controller, getDiskPage(1) and getDiskPage(10) fill page
 * rows 1 and 2, analyzePage decodes those rows into Array and JBOD, and update turns them into
 * list entries. These steps share instance fields rather than passing values.
 */
package velrifen;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.UnknownHostException;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import velrifen.rs1.Customer;

//####################################################################
class frmAdvSliceMask extends JDialog implements ActionListener, ListSelectionListener {
  jpController jpCtrl = new jpController();
  JPanel rootPanel= new JPanel(), funPanel= new JPanel();
  JLabel step1= new JLabel(), step2= new JLabel(), finish= new JLabel();
  JList arrayList= new JList(), sliceList= new JList(), portList= new JList();
  JScrollPane arrayScroll= new JScrollPane(), sliceScroll= new JScrollPane();
  JScrollPane portScroll= new JScrollPane();
  DefaultListModel arrayListModel= new DefaultListModel();
  DefaultListModel sliceListModel= new DefaultListModel();
  DefaultListModel portListModel= new DefaultListModel();
  JCheckBox summory = new JCheckBox();
  JButton ok = new JButton(), cancel = new JButton();
  JTextArea jtResult= new JTextArea();
  JCheckBox jcCheck= new JCheckBox();
  JButton jbOk= new JButton();


  /**
   * arrayMap counts disk buttons by icon: entries 0 to 3 for the four array icons, entry 4 for the
   * JBOD icon.
   */
  int iAvailableDisk= 0, arrayMap[]= new int[5];

  /**
   * Array[a][k] holds decoded capacity words for array a (0 to 3) after division by 1024;
   * analyzePage fills entries 0 to 11 and leaves 12 to 15 at zero.
   */
  int Array[][]= new int[4][16],
      ArrayMember[][]= new int[4][24];
  /**
   * Index 0 stands for disk 1; analyzePage sets only indices 0 to 15, and update labels each set
   * flag as "JBOD i+1".
   */
  boolean JBOD[]= new boolean[24];

  /**
   * Rows 1 and 2 receive the replies for disk ids 1 and 10; row 0 only takes data when getDiskPage
   * gets any other id.
   */
  byte page[][]= new byte[3][512];

  // ------------------------------------------------------------------
  public void initial() {
    for (int i= 1; i<= 24; i++) {
    }
  }
  //##################################################################
  public frmAdvSliceMask() {
    // A null owner with modal true gives an ownerless dialog with an empty title that blocks input
    // to other windows while shown.
    super((Frame) null, "", true);

    Dimension paneSize= new Dimension(800, 600);
    setSize(paneSize);

    // ShowInit runs first so the controller has had DiskInit before its buttons are read in the
    // loop below.
    ShowInit();
    // Both pages must be loaded before analyzePage, which reads only page rows 1 and 2; a failed
    // fetch leaves its row at zeros.
    getDiskPage(1);
    getDiskPage(10);

    analyzePage();
    update();

    // Disks are numbered 1 to 24, so jpCtrl.jBT is indexed from 1 and needs at least 25 slots. A
    // button whose icon matches none of the five leaves arrayMap unchanged.
    for (int i= 1; i<= 24; i++) {
      System.out.println("Disk status["+i+"] = "+PageDataDB.WhosDisk(PageDataDB.sSN, i));
      if (jpCtrl.jBT[i].getIcon().equals(PageDataDB.imgDiskArray1))        arrayMap[0]++;
      else if (jpCtrl.jBT[i].getIcon().equals(PageDataDB.imgDiskArray2))   arrayMap[1]++;
      else if (jpCtrl.jBT[i].getIcon().equals(PageDataDB.imgDiskArray3))   arrayMap[2]++;
      else if (jpCtrl.jBT[i].getIcon().equals(PageDataDB.imgDiskArray4))   arrayMap[3]++;
      else if (jpCtrl.jBT[i].getIcon().equals(PageDataDB.imgDiskJbod))    arrayMap[4]++;


      // Registering this dialog routes each disk button press to actionPerformed.
      jpCtrl.jBT[i].addActionListener(this);
    }
  } // End Constructor
  //------------------------------------------------------------------------
  public int converToHex(int iInput) {
    // The hex string is parsed back as decimal: 18 gives "12" and returns 12, while 26 gives "1a"
    // and any negative input gives "ffffffff", both throwing NumberFormatException.
    return Integer.parseInt(Integer.toHexString(iInput));
  }

  //------------------------------------------------------------------------
  public void update() {
    boolean bVar;
    String asName[]= new String[17];

    for (int i= 0; i< 4; i++) {
      bVar= false;
      for (int j= 0; j< 16; j++) {
        if (Array[i][j]!= 0) {
          bVar= true;
          System.out.println("Array["+i+"]["+j+"] = "+Array[i][j]);
        }
      }
      if (bVar== true)
        arrayListModel.addElement("Array "+(i+1));
    }

    for (int i= 0; i< JBOD.length; i++) {
      if (JBOD[i])
        arrayListModel.addElement("JBOD "+(i+1));
    }
  }
  // ------------------------------------------------------------------
  public void analyzePage() {
    int cnt= 0;
    int ArrayTmp;

    // Each word is four bytes read big-endian and divided by 1024: bytes 00 10 00 00 give 1048576
    // and store 1024; a first byte of 0x80 or more makes the int, and so the quotient, negative.
    // Eight words from offsets 16 to 47 fill entries 0 to 7, then the next block restarts at entry
    // 4, so entries 4 to 7 end up holding the words from 416 to 447.
    for (int i= 16; i<= 47; i= i+4) {
      ArrayTmp= ((page[1][i]&0xFF)<< 24|(page[1][i+1]&0xFF)<< 16|(page[1][i+2]&0xFF)<< 8|(page[1][i+3]&0xFF))/1024;
      Array[0][cnt]= ArrayTmp;
      cnt++;
    }

    cnt= 4;
    for (int i= 416; i<= 447; i= i+4) {
      Array[0][cnt]= ((page[1][i]&0xFF)<< 24|(page[1][i+1]&0xFF)<< 16|(page[1][i+2]&0xFF)<< 8|(page[1][i+3]&0xFF))/1024;
      cnt++;
    }

    // The second array comes from offsets 112 to 143 and 448 to 479 of the same page row, with the
    // same entry layout.
    cnt= 0;
    for (int i= 112; i<= 143; i= i+4) {
      Array[1][cnt]= ((page[1][i]&0xFF)<< 24|(page[1][i+1]&0xFF)<< 16|(page[1][i+2]&0xFF)<< 8|(page[1][i+3]&0xFF))/1024;
      cnt++;
    }

    cnt= 4;
    for (int i= 448; i<= 479; i= i+4) {
      Array[1][cnt]= ((page[1][i]&0xFF)<< 24|(page[1][i+1]&0xFF)<< 16|(page[1][i+2]&0xFF)<< 8|(page[1][i+3]&0xFF))/1024;
      cnt++;
    }

    // Arrays 2 and 3 repeat the layout of arrays 0 and 1 on page row 2, the reply for disk id 10.
    cnt= 0;
    for (int i= 16; i<= 47; i= i+4) {
      Array[2][cnt]= ((page[2][i]&0xFF)<< 24|(page[2][i+1]&0xFF)<< 16|(page[2][i+2]&0xFF)<< 8|(page[2][i+3]&0xFF))/1024;
      cnt++;
    }
    cnt= 4;
    for (int i= 416; i<= 447; i= i+4) {
      Array[2][cnt]= ((page[2][i]&0xFF)<< 24|(page[2][i+1]&0xFF)<< 16|(page[2][i+2]&0xFF)<< 8|(page[2][i+3]&0xFF))/1024;
      cnt++;
    }

    cnt= 0;
    for (int i= 112; i<= 143; i= i+4) {
      Array[3][cnt]= ((page[2][i]&0xFF)<< 24|(page[2][i+1]&0xFF)<< 16|(page[2][i+2]&0xFF)<< 8|(page[2][i+3]&0xFF))/1024;
      cnt++;
    }
    cnt= 4;
    for (int i= 448; i<= 479; i= i+4) {
      Array[3][cnt]= ((page[2][i]&0xFF)<< 24|(page[2][i+1]&0xFF)<< 16|(page[2][i+2]&0xFF)<< 8|(page[2][i+3]&0xFF))/1024;
      cnt++;
    }
    // JBOD
    for (int i= 0; i<16; i++) {
      byte value;

      if (i> 15)
        value=  page[1][337+i];
      else
        value=  page[1][400+i];
      // Flags come from bytes 400 to 415 of page row 1; only a byte of exactly 1 sets one, and no
      // shown code clears a flag afterwards.
      if (value== 1)
        JBOD[i]= true;
    } // End for i
    // End JBOD
  } // End analyzePage
  // ------------------------------------------------------------------
  public void getDiskPage(int iDiskId) {
    // The request copies the first 16 bytes of the serial number; a shorter one makes building
    // GetPage throw inside the try, which is only printed.
    byte[] SNByte= PageDataDB.sSN.getBytes();
    byte r[]= new byte[524];
    int printPage= 0, cnt= 0;

    try {
      Socket client= new Socket();
      // The 1000 ms limit bounds the connect only; the reads below have no timeout set.
      client.connect (new InetSocketAddress(PageDataDB.GuiSrvIpAddr,Integer.valueOf(Customer.getGSPortNum()).intValue()), 1000);
      DataOutputStream  out = new DataOutputStream (client.getOutputStream());
      byte[]      RAIDGApi={ 1,23,0,0,0};
      byte[]      GetPage= { 2,1,SNByte[0],SNByte[1],SNByte[2],SNByte[3],SNByte[4],SNByte[5],SNByte[6],SNByte[7],SNByte[8],SNByte[9],SNByte[10],SNByte[11],SNByte[12],SNByte[13],SNByte[14],SNByte[15],1,1,(byte) iDiskId,0,0};
      // The short RAIDGApi header is written and flushed before the GetPage request, whose 21st
      // byte carries the disk id.
      out.write(RAIDGApi); out.flush();
      out.write(GetPage); out.flush();

      InputStream in= client.getInputStream();
      DataInputStream inst= new DataInputStream(in);

      // An id other than 1 or 10 prints "Error", and the reply data then lands in row 0.
      switch (iDiskId) {
        case 1:  printPage= 1; break;
        case 10: printPage= 2; break;
        default: System.out.println("Error"); break;
      }

      // Skip the 13-byte reply header, keep the page data
      for (int j= 0; j< r.length; j++) {
        r[j]= (byte) (inst.read() & 0xFFFF);
        // With j from 13 to 523, 511 bytes land in page[printPage][0..510] and slot 511 is never
        // written. If the stream ends early, read returns -1 and each remaining slot gets 0xFF.
        if (j> 12) {
          page[printPage][cnt]= r[j];
          cnt++;
        }
      }
      client.close();
    } // End try
    catch (UnknownHostException e) { System.out.println(e); }
    catch (Exception en) { System.out.println(en); }
  } // End getDiskPage
  // ------------------------------------------------------------------
  public void valueChanged(ListSelectionEvent e) {

  }
  //#################################################################
  public void actionPerformed(ActionEvent e) {

    if (e.getSource() == ok) {
    }
    else if (e.getSource() == cancel) {
      // dispose closes the dialog and releases its window resources.
      dispose();
    }
  } // End actionPerformed
  //----------------------------------
  public void ShowInit() {
    // With a null layout every child needs explicit setBounds, as each one here gets; only
    // funPanel lays out its own children, as one row of three columns with 10-pixel gaps.
    rootPanel.setLayout(null);

    step1.setIcon(PageDataDB.imgStep1);
    step1.setText("Makes a Slice available (unmasked) or unavailable (masked ) to the connected ExaSAN hosts for security control.");
    step1.setBounds(10,10,700,25);
    jpCtrl.setBounds(10,40,700,180);


    step2.setIcon(PageDataDB.imgStep2);
    step2.setBounds(10,220,700,25);
    step2.setText("Select Slice and Port Number");
    arrayList.setModel(arrayListModel);
    sliceList.setModel(sliceListModel);
    arrayScroll.setViewportView(arrayList);
    arrayScroll.setBorder(BorderFactory.createTitledBorder("Array/JBOD"));
    sliceScroll.setViewportView(sliceList);
    sliceScroll.setBorder(BorderFactory.createTitledBorder("Slice"));
    portScroll.setViewportView(portList);
    portScroll.setBorder(BorderFactory.createTitledBorder("ExaSAN Port"));
    funPanel.setBounds(10,250,700,200);
    funPanel.setLayout(new GridLayout(1,3,10,10));
    funPanel.add(arrayScroll);
    funPanel.add(sliceScroll);
    funPanel.add(portScroll);


    finish.setIcon(PageDataDB.imgStep5);
    finish.setText("Confirm");
    finish.setBounds(10,460,700,25);
    summory.setText("I understand that modifying the LUN mask setting will cause the volume linkage to be altered.");
    summory.setBounds(20,490,700,25);

    ok.setText("Ok");
    ok.setBounds(500,530,80,25);
    ok.addActionListener(this);
    cancel.setText("Cancel");
    cancel.setBounds(600,530,80,25);
    cancel.addActionListener(this);

    rootPanel.add(step1);
    rootPanel.add(jpCtrl);
    rootPanel.add(step2);
    rootPanel.add(finish);
    rootPanel.add(funPanel);
    rootPanel.add(summory);
    rootPanel.add(ok);
    rootPanel.add(cancel);
    add(rootPanel);

    if (PageDataDB.GetBayNumber(PageDataDB.sSN) == 0) ;

    // jpanel Controller
    jpCtrl.iOperation=5;
    // These three components are handed to the controller but are not added to rootPanel here.
    jpCtrl.jtResult= jtResult;
    jpCtrl.jcCheck= jcCheck;
    jpCtrl.jbOk= jbOk;



    jpCtrl.DiskInit(PageDataDB.sSN);

    // Counts disks 1 to iMaxDisks whose status is 16 and whose index is within the bay count: with
    // 8 bays and status 16 at disks 3, 5 and 10, the count is 2.
    iAvailableDisk=0;
    for (int idx=1; idx<= PageDataDB.iMaxDisks; idx++) {
      if ((jpCtrl.iDiskStatus[idx]==16) && (idx<=PageDataDB.GetBayNumberR(PageDataDB.sSN))) iAvailableDisk++;
    }

    // The count reaches the controller through its own field, set after DiskInit has run.
    jpCtrl.iAvailableDisk= iAvailableDisk;

  } // End ShowInit
}
