/*
 * Shows which updates are available for the current device. When the dialog becomes visible it
 * fetches a remote XML feed and compares each component's listed version with the versions
 * PageDataDB reports for serial PageDataDB.sSN. For each component that differs it adds a
 * description area and a Download button. Each button passes its id and URL through
 * dlgOnlineCheck_jbDown_actionAdapter into jbDown_actionPerformed: id 1 opens the URL in a
 * browser, while 148, 149 and 150 download the image, build a command in a CmdQueue for the host
 * selected in frmMain.jtHostList and wait on a dlgProgressCheck. The content panel uses absolute
 * positions, and the running y offset dy places entries 105 pixels apart and grows the window.
 * Entries are built by the component listener added in jbInit, so the feed is read on every shown
 * event.
 */
package velrifen;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ComponentEvent;
import java.io.DataInputStream;
import java.net.SocketException;
import java.net.URL;
import java.net.URLConnection;
import java.util.Locale;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class dlgOnlineCheck   extends JDialog
{
    /**
     * Holds every entry and the Exit button; its null layout, set in jbInit, means each child
     * placed here needs explicit bounds or it stays zero-sized.
     */
    JPanel jpContent = new JPanel();
    FlowLayout flowLayout1 = new FlowLayout();
    /**
     * Exit button; the resize steps in this_componentShown move it down so it stays under the last
     * entry.
     */
    JButton jbCancel = new JButton();

    /**
     * Any exception from building the components is printed and the dialog is still constructed,
     * possibly without its panel or listeners.
     */
    public dlgOnlineCheck(Frame frame, String title, boolean modal)
    {
        super(frame, title, modal);
        try
        {
            setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
            jbInit();
            // pack sizes the dialog from the panel's preferred size inside the content pane's
            // FlowLayout, replacing the 620x289 size set in jbInit.
            pack();
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * Uses a new, never-shown Frame as owner and makes the dialog non-modal.
     */
    public dlgOnlineCheck()
    {
        this(new Frame(), "dlgOnlineCheck", false);
    }

    /**
     * Lays out the initial 600x210 panel with only Exit at y 170 and registers both listeners;
     * this_componentShown later adds entries from y 23 down, above Exit.
     */
    private void jbInit() throws Exception
    {
        jpContent.setLayout(null);
        this.getContentPane().setLayout(flowLayout1);
        jpContent.setBorder(BorderFactory.createEtchedBorder());
        this.setSize(new Dimension(620, 289));
        jpContent.setPreferredSize(new Dimension(600, 210));

        jbCancel.setBounds(new Rectangle(480, 170, 100, 35));
        jbCancel.setText("Exit");
        jbCancel.addActionListener(new dlgOnlineCheck_jbCancel_actionAdapter(this));

        // Without this listener nothing is ever read from the feed, since this_componentShown is
        // only reached through it.
        this.addComponentListener(new dlgOnlineCheck_this_componentAdapter(this));
        this.getContentPane().add(jpContent, null);
        jpContent.add(jbCancel);
    }

    /**
     * Parses the feed and finds RAIDShield elements whose parent element name appears in os.name
     * and whose grandparent name appears in the model name. For each match it adds one entry per
     * component whose version differs. Any error, whether from the network, from parsing or from a
     * missing child node, is printed, and the panel keeps whatever was added before the failure.
     */
    public void this_componentShown(ComponentEvent e)
    {
        int i;

        // Slots 1 to 5 hold the five component entries and slot 0 the status message; the buttons
        // use the same slots, and a null slot 0 after the loop means no status message has been
        // shown.
        JTextArea[] preRaidShieldUpdate = new JTextArea[6];
        JButton[] jbDown = new JButton[6];
        // One buffer is reused for every entry; each use clears it first with delete(0, 512),
        // which removes all text because delete clamps the end index to the current length.
        StringBuffer text = new StringBuffer(512);

        String s = System.getProperties().getProperty("os.name");
        i = 0;
        // Model name of the current serial, trimmed before the exact comparison below.
        String ChkModile = PageDataDB.GetModelName(PageDataDB.sSN).trim();
        // k becomes 1 once any update entry is added; dy is the y offset for the next entry and
        // starts at 23.
        int k = 0;
        int dy = 23;

        // This one model name is replaced by another string before it is matched against element
        // names in the feed.
        if (ChkModile.equals("RAID Card"))
        {
            ChkModile = "TROY";
        }

        //read xml
        try
        {
            //get the factory
            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            // External general and parameter entities and external DTD loading are turned off, and
            // entity references are kept as nodes rather than expanded, so parsing the remote
            // document does not fetch further resources.
            dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
            dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            dbf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            dbf.setExpandEntityReferences(false);

            //Using factory get an instance of document builder
            DocumentBuilder db = dbf.newDocumentBuilder();

            //parse using builder to get DOM representation of the XML file
            Document dom = db.parse("http://www.vendor.example/support/update2.xml");
            // Merges adjacent text nodes, so each whitespace gap between elements is a single
            // node; the odd child indexes used below rely on that.
            dom.normalize();

            Element docEle = dom.getDocumentElement();

            //get a nodelist of elements
            NodeList nl = docEle.getElementsByTagName("CalDigit");
            // The five lists are read with the same index i, so the feed must give every model and
            // OS group all five elements in matching order; item(i) returns null past a list's
            // end, and the resulting exception is caught below.
            NodeList nl1 = docEle.getElementsByTagName("RAIDShield");
            NodeList nl2 = docEle.getElementsByTagName("SystemCode");
            NodeList nl3 = docEle.getElementsByTagName("BootCode");
            NodeList nl4 = docEle.getElementsByTagName("BIOS");
            NodeList nl5 = docEle.getElementsByTagName("EFI");
            // The loop is driven by the RAIDShield elements alone; the other four lists are only
            // read at the same position.
            for (i = 0; i < nl1.getLength(); i++)
            {
                // parent node names the OS, grandparent names the model
                if (s.indexOf(nl1.item(i).getParentNode().getNodeName()) != -1)
                {
                    // Matching is by containment: for example, an os.name of Linux matches a
                    // parent element named Linux, and a model name XR8 Pro matches a grandparent
                    // element named XR8.
                    if (ChkModile.indexOf(nl1.item(i).getParentNode().getParentNode().getNodeName()) != -1)
                    {
                        // Child indexes 1, 3, 5 and 7 are the version, URL, size and description
                        // elements; the even indexes are the whitespace text between them. Any
                        // version string other than the local one, older or newer, counts as an
                        // update.
                        if (!nl1.item(i).getChildNodes().item(1).getFirstChild().getNodeValue().equals(PageDataDB.sVer))
                        {
                            text.delete(0 , 512);
                            text.append("RAIDShield have new version "+nl1.item(i).getChildNodes().item(1).getFirstChild().getNodeValue() + "\n");
                            text.append("  URL : "+                nl1.item(i).getChildNodes().item(3).getFirstChild().getNodeValue() + "\n");
                            text.append("  Size : "+               nl1.item(i).getChildNodes().item(5).getFirstChild().getNodeValue() + "\n");
                            text.append("  Desc : "+               nl1.item(i).getChildNodes().item(7).getFirstChild().getNodeValue() + "\n");
                            // Marks that at least one update was found, which suppresses both the
                            // up-to-date and the unsupported messages.
                            k=1;

                            preRaidShieldUpdate[1] = new JTextArea();
                            preRaidShieldUpdate[1].setText(text.toString());
                            preRaidShieldUpdate[1].setLineWrap(true);
                            preRaidShieldUpdate[1].setWrapStyleWord(true);
                            preRaidShieldUpdate[1].setOpaque(false);
                            preRaidShieldUpdate[1].setEditable(false);
                            preRaidShieldUpdate[1].setFocusable(false);
                            // The text sits at x 120, beside a 100-pixel-square button at x 10,
                            // both at the current dy.
                            preRaidShieldUpdate[1].setBounds(new Rectangle(120, dy, 400, 100));

                            jbDown[1] = new JButton();
                            jbDown[1].setBounds(new Rectangle(10, dy, 100, 100));
                            jbDown[1].setText("Download");
                            // Id 1 makes the button open the URL in a browser instead of uploading
                            // the file.
                            jbDown[1].addActionListener(new dlgOnlineCheck_jbDown_actionAdapter(this,1,nl1.item(i).getChildNodes().item(3).getFirstChild().getNodeValue()));

                            jpContent.add(preRaidShieldUpdate[1]);
                            jpContent.add(jbDown[1]);
                            // Advances 105 pixels, the 100-pixel entry height plus a 5-pixel gap;
                            // this entry does not resize the window, because at dy 23 it ends at
                            // 123, above Exit at 170 in the initial panel.
                            dy += 105;
                        }

                        // System code is compared with the firmware version reported for the
                        // serial, not with PageDataDB.sVer.
                        if (!nl2.item(i).getChildNodes().item(1).getFirstChild().getNodeValue().equals(PageDataDB.GetFW_Version(PageDataDB.sSN)))
                        {
                            text.delete(0 , 512);
                            text.append("System code have new version "+nl2.item(i).getChildNodes().item(1).getFirstChild().getNodeValue() + "\n");
                            text.append("  URL : "+                nl2.item(i).getChildNodes().item(3).getFirstChild().getNodeValue() + "\n");
                            text.append("  Size : "+               nl2.item(i).getChildNodes().item(5).getFirstChild().getNodeValue() + "\n");
                            text.append("  Desc : "+               nl2.item(i).getChildNodes().item(7).getFirstChild().getNodeValue() + "\n");
                            k=1;

                            preRaidShieldUpdate[2] = new JTextArea();
                            preRaidShieldUpdate[2].setText(text.toString());
                            preRaidShieldUpdate[2].setLineWrap(true);
                            preRaidShieldUpdate[2].setWrapStyleWord(true);
                            preRaidShieldUpdate[2].setOpaque(false);
                            preRaidShieldUpdate[2].setEditable(false);
                            preRaidShieldUpdate[2].setFocusable(false);
                            preRaidShieldUpdate[2].setBounds(new Rectangle(120, dy, 400, 100));

                            jbDown[2] = new JButton();
                            jbDown[2].setBounds(new Rectangle(10, dy, 100, 100));
                            jbDown[2].setText("Download");
                            // Ids 148, 149 and 150 select the firmware upload path; the id also
                            // becomes the command code byte and picks the status text.
                            jbDown[2].addActionListener(new dlgOnlineCheck_jbDown_actionAdapter(this,148,nl2.item(i).getChildNodes().item(3).getFirstChild().getNodeValue()));

                            jpContent.add(preRaidShieldUpdate[2]);
                            jpContent.add(jbDown[2]);

                            // Window and panel grow with dy and Exit is pushed below the entry:
                            // with dy 128 after one earlier entry, the window becomes 378 high,
                            // the panel 338, and Exit sits at y 298, under this entry's bottom at
                            // 228.
                            this.setSize(new Dimension(620, 250+dy) );
                            jpContent.setPreferredSize(new Dimension(600, 210+dy));

                            jbCancel.setBounds(new Rectangle(480, 170+dy, 100, 35));

                            dy += 105;
                        }

                        if (!nl3.item(i).getChildNodes().item(1).getFirstChild().getNodeValue().equals(PageDataDB.GetBC_Version(PageDataDB.sSN)))
                        {
                            text.delete(0 , 512);
                            text.append("BOOT code have new version "+nl3.item(i).getChildNodes().item(1).getFirstChild().getNodeValue() + "\n");
                            text.append("  URL : "+                nl3.item(i).getChildNodes().item(3).getFirstChild().getNodeValue() + "\n");
                            text.append("  Size : "+               nl3.item(i).getChildNodes().item(5).getFirstChild().getNodeValue() + "\n");
                            text.append("  Desc : "+               nl3.item(i).getChildNodes().item(7).getFirstChild().getNodeValue() + "\n");
                            k=1;

                            preRaidShieldUpdate[3] = new JTextArea();
                            preRaidShieldUpdate[3].setText(text.toString());
                            preRaidShieldUpdate[3].setLineWrap(true);
                            preRaidShieldUpdate[3].setWrapStyleWord(true);
                            preRaidShieldUpdate[3].setOpaque(false);
                            preRaidShieldUpdate[3].setEditable(false);
                            preRaidShieldUpdate[3].setFocusable(false);
                            preRaidShieldUpdate[3].setBounds(new Rectangle(120, dy, 400, 100));

                            jbDown[3] = new JButton();
                            jbDown[3].setBounds(new Rectangle(10, dy, 100, 100));
                            jbDown[3].setText("Download");
                            jbDown[3].addActionListener(new dlgOnlineCheck_jbDown_actionAdapter(this,149,nl3.item(i).getChildNodes().item(3).getFirstChild().getNodeValue()));

                            jpContent.add(preRaidShieldUpdate[3]);
                            jpContent.add(jbDown[3]);
                            this.setSize(new Dimension(620, 250+dy) );
                            jpContent.setPreferredSize(new Dimension(600, 210+dy));

                            jbCancel.setBounds(new Rectangle(480, 170+dy, 100, 35));

                            dy += 105;
                        }

                        // BIOS is only offered when the device reports a version other than the
                        // literal NONE; with NONE no entry is shown even if the feed lists a BIOS.
                        if (
                        (!nl4.item(i).getChildNodes().item(1).getFirstChild().getNodeValue().equals(PageDataDB.GetBIOS_Version(PageDataDB.sSN)) )
                        &&(!PageDataDB.GetBIOS_Version(PageDataDB.sSN).equals("NONE")) )
                        {
                            text.delete(0 , 512);
                            text.append("BIOS have new version "+nl4.item(i).getChildNodes().item(1).getFirstChild().getNodeValue() + "\n");
                            text.append("  URL : "+                nl4.item(i).getChildNodes().item(3).getFirstChild().getNodeValue() + "\n");
                            text.append("  Size : "+               nl4.item(i).getChildNodes().item(5).getFirstChild().getNodeValue() + "\n");
                            text.append("  Desc : "+               nl4.item(i).getChildNodes().item(7).getFirstChild().getNodeValue() + "\n");
                            k=1;

                            preRaidShieldUpdate[4] = new JTextArea();
                            preRaidShieldUpdate[4].setText(text.toString());
                            preRaidShieldUpdate[4].setLineWrap(true);
                            preRaidShieldUpdate[4].setWrapStyleWord(true);
                            preRaidShieldUpdate[4].setOpaque(false);
                            preRaidShieldUpdate[4].setEditable(false);
                            preRaidShieldUpdate[4].setFocusable(false);
                            preRaidShieldUpdate[4].setBounds(new Rectangle(120, dy, 400, 100));

                            jbDown[4] = new JButton();
                            jbDown[4].setBounds(new Rectangle(10, dy, 100, 100));
                            jbDown[4].setText("Download");
                            // Shares id 150 with the EFI entry, so both lead to the BIOS/EFI
                            // updating status after an upload.
                            jbDown[4].addActionListener(new dlgOnlineCheck_jbDown_actionAdapter(this,150,nl4.item(i).getChildNodes().item(3).getFirstChild().getNodeValue()));

                            jpContent.add(preRaidShieldUpdate[4]);
                            jpContent.add(jbDown[4]);
                            this.setSize(new Dimension(620, 250+dy) );
                            jpContent.setPreferredSize(new Dimension(600, 210+dy));

                            jbCancel.setBounds(new Rectangle(480, 170+dy, 100, 35));

                            dy += 105;
                        }

                        // Same NONE rule as BIOS, applied to the EFI version.
                        if (
                        (!nl5.item(i).getChildNodes().item(1).getFirstChild().getNodeValue().equals(PageDataDB.GetEFI_Version(PageDataDB.sSN)))
                        &&(!PageDataDB.GetEFI_Version(PageDataDB.sSN).equals("NONE")) )
                        {
                            // Logs the reported EFI version to standard output before building the
                            // entry.
                            System.out.println("EFI=" + PageDataDB.GetEFI_Version(PageDataDB.sSN));
                            text.delete(0 , 512);
                            text.append("EFI have new version "+nl5.item(i).getChildNodes().item(1).getFirstChild().getNodeValue() + "\n");
                            text.append("  URL : "+                nl5.item(i).getChildNodes().item(3).getFirstChild().getNodeValue() + "\n");
                            text.append("  Size : "+               nl5.item(i).getChildNodes().item(5).getFirstChild().getNodeValue() + "\n");
                            text.append("  Desc : "+               nl5.item(i).getChildNodes().item(7).getFirstChild().getNodeValue() + "\n");
                            k=1;

                            preRaidShieldUpdate[5] = new JTextArea();
                            preRaidShieldUpdate[5].setText(text.toString());
                            preRaidShieldUpdate[5].setLineWrap(true);
                            preRaidShieldUpdate[5].setWrapStyleWord(true);
                            preRaidShieldUpdate[5].setOpaque(false);
                            preRaidShieldUpdate[5].setEditable(false);
                            preRaidShieldUpdate[5].setFocusable(false);
                            preRaidShieldUpdate[5].setBounds(new Rectangle(120, dy, 400, 100));

                            jbDown[5] = new JButton();
                            jbDown[5].setBounds(new Rectangle(10, dy, 100, 100));
                            jbDown[5].setText("Download");
                            jbDown[5].addActionListener(new dlgOnlineCheck_jbDown_actionAdapter(this,150,nl5.item(i).getChildNodes().item(3).getFirstChild().getNodeValue()));

                            jpContent.add(preRaidShieldUpdate[5]);
                            jpContent.add(jbDown[5]);
                            this.setSize(new Dimension(620, 250+dy) );
                            jpContent.setPreferredSize(new Dimension(600, 210+dy));

                            // This is the last component, so dy is not advanced.
                            jbCancel.setBounds(new Rectangle(480, 170+dy, 100, 35));
                        }

                        // Runs inside the loop for each matching model and OS group while nothing
                        // has been found so far; the message is placed at the current dy with x
                        // 20, since it has no button.
                        if (k == 0)
                        {
                            text.delete(0 , 512);
                            text.append("Current versions are all up to date."+ "\n");

                            preRaidShieldUpdate[0] = new JTextArea();
                            preRaidShieldUpdate[0].setText(text.toString());
                            preRaidShieldUpdate[0].setLineWrap(true);
                            preRaidShieldUpdate[0].setWrapStyleWord(true);
                            preRaidShieldUpdate[0].setOpaque(false);
                            preRaidShieldUpdate[0].setEditable(false);
                            preRaidShieldUpdate[0].setFocusable(false);
                            preRaidShieldUpdate[0].setBounds(new Rectangle(20, dy, 400, 100));
                            jpContent.add(preRaidShieldUpdate[0]);
                        }
                    }
                }
            } //for

            // After the loop, a null slot 0 with k still 0 means no RAIDShield element matched
            // both the OS and the model, so the model is reported as unsupported rather than up to
            // date.
            if ( (preRaidShieldUpdate[0] == null)
            &&   (k == 0) )
            {
                text.delete(0 , 512);
                text.append("Current model unsupported." + "\n");

                preRaidShieldUpdate[0] = new JTextArea();
                preRaidShieldUpdate[0].setText(text.toString());
                preRaidShieldUpdate[0].setLineWrap(true);
                preRaidShieldUpdate[0].setWrapStyleWord(true);
                preRaidShieldUpdate[0].setOpaque(false);
                preRaidShieldUpdate[0].setEditable(false);
                preRaidShieldUpdate[0].setFocusable(false);
                preRaidShieldUpdate[0].setBounds(new Rectangle(20, dy, 400, 100));
                jpContent.add(preRaidShieldUpdate[0]);
            }
        }catch(Exception ex){ex.printStackTrace();}

        // Repaints so the components added while the dialog was already visible get drawn.
        jpContent.repaint();
    }

    public void jbDown_actionPerformed(ActionEvent e, int id, String url)
    {
        if(url.indexOf("http:") == -1)
        {
            url = "http://"+url;
        }

        int i=0;
        CmdQueue FwUploadQueue;
        byte[] bOneCmd;

        switch(id)
        {
            // Opens the URL in the platform's browser and downloads nothing here; exec starts the
            // process without waiting for it, and exec failures are printed.
            case 1:
            {
                try
                {
                  String osName = System.getProperty("os.name" );
                  String cmd = "";
                  Runtime run = Runtime.getRuntime();
                  // os.name is lowercased and checked for win, then mac, then ix, ux or sun; a
                  // name matching none of these does nothing.
                  if(osName.toLowerCase().indexOf("win") >= 0)
                  {
                    // Passes the URL to the FileProtocolHandler entry of url.dll through rundll32,
                    // which hands it to the default handler.
                    cmd = "rundll32 url.dll,FileProtocolHandler " + url;
                    run.exec(cmd);
                  }
                  else if(osName.toLowerCase().indexOf("mac") >= 0)
                  {
                    cmd = "open " + url;
                    run.exec(cmd);
                  }
                  else if(osName.toLowerCase().indexOf("ix") >= 0 || osName.toLowerCase().indexOf("ux") >= 0 || osName.toLowerCase().indexOf("sun") >= 0)
                  {
                    // try each browser in turn until one starts; the URL is passed as $1
                    String[] browsers = {"epiphany", "firefox", "mozilla", "konqueror","netscape","opera","links", "lynx" };
                    // Builds one shell command such as epiphany "$1"  || firefox "$1" ..., so each
                    // browser runs only when the one before it exits with non-zero status,
                    // including when it is not installed.
                    StringBuffer cmd1 = new StringBuffer();
                    for (int i2 = 0; i2 < browsers.length; i2++)
                    {
                       cmd1.append( (i2 == 0  ? "" : " || " ) + browsers[i2] +" \"$1\" ");
                    }
                    // The extra sh becomes $0 and the URL becomes $1, so the URL reaches the
                    // browsers as an argument instead of being spliced into the command text.
                    run.exec(new String[] { "sh", "-c", cmd1.toString(), "sh", url });
                  }
                }
                catch(Exception ex)
                {
                  ex.printStackTrace();
                }

            }
            break;

            // The three firmware ids share this path and differ only in the command code byte and
            // the status text.
            case 148:
            case 149:
            case 150:
            {
                // A zero result from the password check, which is given the dialog's location,
                // ends the action before any network access.
                if(PageDataDB.PwdCheck(getLocation() )==0)
                {
                    return;
                }

                JOptionPane pane = new JOptionPane();
                try
                {
                    URL urlYahoo = new URL(url);
                    URLConnection urlCon = urlYahoo.openConnection();

                    urlCon.setDoInput(true);

                    DataInputStream dis = new DataInputStream(urlCon.getInputStream());

                    // The whole image is read into memory using the server's Content-Length. If
                    // the stream ends early, readByte throws EOFException; without a length,
                    // getContentLength gives -1 and the allocation throws. Either is printed by
                    // the general catch and nothing is queued.
                    int iFWlength = urlCon.getContentLength();
                    byte[] bFWResponse = new byte[iFWlength];

                    for(i=0;i<iFWlength;i++)
                    {
                        bFWResponse[i] = dis.readByte();
                    }

                    dis.close();

                    System.out.println("Download OK");
                    // setDefaultLocale is static, so the US locale applies to this and every later
                    // option pane's Yes and No labels.
                    JOptionPane.setDefaultLocale(Locale.US);
                    int iFWupdate = JOptionPane.showConfirmDialog(
                            this,
                    "<html><body>Please close all open applications to<br>prevent possible interference with<br>the installation of this update !<br>The host system might freeze for a few<br>seconds without hazard during the update.</body></html>",
                                                     "Download",
                                                     JOptionPane.YES_NO_OPTION,
                                                     JOptionPane.WARNING_MESSAGE );
                    // if 'YES=0'
                    if(iFWupdate != JOptionPane.YES_OPTION)
                        return;

                    // A new queue and timestamp are created for this upload; GetTimestamp later
                    // hands the same timestamp to the progress dialog.
                    FwUploadQueue = new CmdQueue();
                    CmdQueue.NewTimestamp();
                    // Adds a command for the IP and serial in the currently selected row of the
                    // main host table; the returned row index is kept in i and used again when the
                    // status is set below.
                    i = FwUploadQueue.NewCommand(frmMain.jtHostList.getValueAt(frmMain.jtHostList.getSelectedRow(),PageDataDB.iHostList_IP).toString(),
                                                            frmMain.jtHostList.getValueAt(frmMain.jtHostList.getSelectedRow(),PageDataDB.iHostList_SN).toString(),2100,1,1);
                    // OP Arguments
                    bOneCmd = (byte[])FwUploadQueue.dmQueue.getValueAt(CmdQueue.iRows,5);
                    // Header: bytes 0 to 2 are zero, byte 3 is the command code from id, and byte
                    // 4 holds 4; the length follows in bytes 5 to 8.
                    bOneCmd[0] = 0;
                    bOneCmd[1] = 0;
                    bOneCmd[2] = 0;
                    bOneCmd[3] = (byte)id; // CmdCode
                    bOneCmd[4] = 4;
                    // firmware length, little-endian in bytes 5..8
                    String sHex = Long.toHexString(iFWlength);
                    System.out.println("FW Length :"+ iFWlength);
                    System.out.println("FW Length :"+ sHex);
                    // Left-pads with zeros and keeps the last 8 hex digits: 300000 is 493e0,
                    // padded to 000493e0, giving byte 8 = 0x00, 7 = 0x04, 6 = 0x93 and 5 = 0xe0.
                    String sTemp = "00000000" + sHex;
                    sHex = sTemp.substring(sTemp.length()-8, sTemp.length());
                    System.out.println("FW Length :"+ sHex);
                    // Each two-digit slice, read in base 16, becomes one byte, most significant
                    // pair into byte 8.
                    bOneCmd[8] = (byte)Integer2.parseInt(sHex.substring(0,2),16);
                    bOneCmd[7] = (byte)Integer2.parseInt(sHex.substring(2,4),16);
                    bOneCmd[6] = (byte)Integer2.parseInt(sHex.substring(4,6),16);
                    bOneCmd[5] = (byte)Integer2.parseInt(sHex.substring(6,8),16);
                    System.out.println("FW Length :"+ bOneCmd[5]);
                    System.out.println("FW Length :"+ bOneCmd[6]);
                    System.out.println("FW Length :"+ bOneCmd[7]);
                    System.out.println("FW Length :"+ bOneCmd[8]);

                    // Image bytes follow the 9-byte header unchanged, so the argument buffer must
                    // hold at least 9 + iFWlength bytes.
                    for(int j=0;j<iFWlength;j++)
                    {
                        bOneCmd[9 + j] = (byte)((int)bFWResponse[j] & 0x00ff);
                    }

                    // The command's status column is set to new only after the argument buffer has
                    // been filled.
                    FwUploadQueue.dmQueue.setValueAt(CmdQueue.CmdStatus_New,i,3);

                    // The progress dialog gets the queue, check type 1, the upload timestamp and a
                    // count of 5 before it is shown; bCmdCheck is read only after setVisible
                    // returns.
                    dlgProgressCheck dlg = new dlgProgressCheck(null,"Update",true);
                    dlg.iCmdQueue = FwUploadQueue;
                    dlg.iCheckType = 1;
                    dlg.lnTimestamp = CmdQueue.GetTimestamp();
                    dlg.iCmdCount = 5;
                    dlg.setLocationRelativeTo(null);
                    dlg.setVisible(true);

                    if(dlg.bCmdCheck == true)
                    {
                        // On success the serial's stored status becomes 16, and the selected host
                        // row shows which component is updating.
                        PageDataDB.SetHostStatus(PageDataDB.sSN,16);
                        switch(id)
                        {
                            case 148:
                            {
                                frmMain.jtHostList.setValueAt("System Code updating.",frmMain.jtHostList.getSelectedRow(),PageDataDB.iHostList_Status);
                                break;
                            }

                            case 149:
                            {
                                frmMain.jtHostList.setValueAt("Boot Code updating.",frmMain.jtHostList.getSelectedRow(),PageDataDB.iHostList_Status);
                                break;
                            }

                            case 150:
                            {
                                // Reached for both the BIOS and the EFI entries, since both use id
                                // 150.
                                frmMain.jtHostList.setValueAt("BIOS/EFI updating.",frmMain.jtHostList.getSelectedRow(),PageDataDB.iHostList_Status);
                                break;
                            }
                        } // switch
                    } // if(bCmdCheck
                }//try
                catch( SocketException e1 )
                {
                    // Network and other errors are printed to standard output; the dialog stays
                    // open and no status changes.
                    System.out.println( e1 );
                }//catch
                catch( Exception e2 )
                {
                    System.out.println( e2 );
                }//catch
            }
            break;
        } // switch
    }

    public void jbCancel_actionPerformed(ActionEvent e)
    {
        // Releases the dialog the same way the window close button does under DISPOSE_ON_CLOSE.
        this.dispose();
    }

}
