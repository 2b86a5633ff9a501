package velrifen;

import java.awt.CardLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import velrifen.rs1.Customer;

public class dlgAboutBox extends JDialog implements ActionListener
{
  CardLayout cardLayout1 = new CardLayout();
  JPanel jPanel1 = new JPanel();
  JLabel jlAboutIcon = new JLabel();
  JLabel jlVer = new JLabel();
  JLabel jlCp1 = new JLabel();
  JLabel jlCp3 = new JLabel();
  FlowLayout flowLayout1 = new FlowLayout();
  JLabel jlCp2 = new JLabel();	
  FlowLayout flowLayout2 = new FlowLayout();
  JLabel jlTitle = new JLabel();

  /**
   * Any exception from jbInit is only printed, so a failure leaves a partly built dialog instead
   * of stopping construction.
   */
  public dlgAboutBox(Frame frame)
  {
    super(frame);
    try
    {
      setDefaultCloseOperation(DISPOSE_ON_CLOSE);
      jbInit();
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }
  }

  public dlgAboutBox()
  {
    // Passes a null owner, so this dialog has no parent frame.
    this(null);
  }

  private void jbInit() throws Exception
  {
    setTitle("About " + PageDataDB.sTitle);
    setSize(300, 270);
    getContentPane().setLayout(flowLayout1);

    this.setResizable(false);
    
    // This generic title stays for every customer value except the first two cases below, which
    // replace it; the second case falls into a default that only breaks, so its replacement text
    // is kept.
    jlTitle.setText("About " + PageDataDB.sTitle);
    switch(Customer.getCustomer()){
    case RAIDSYS:
    	jlTitle.setText("Northwind SRM");
    	break;
    case UIT:
    	jlTitle.setText("Bluefield SRM");
    default:
    	break;
    }
    jlVer.setText(PageDataDB.sVer);

    jPanel1.setPreferredSize(new Dimension(280, 280));
    jPanel1.setLayout(flowLayout2);

    jlAboutIcon.setPreferredSize(new Dimension(200, 70));
    jlAboutIcon.setHorizontalAlignment(SwingConstants.CENTER);
    jlAboutIcon.setHorizontalTextPosition(SwingConstants.CENTER);
    switch(Customer.getCustomer()){
    case RAIDSYS	:
    	jlAboutIcon.setIcon(PageDataDB.imgRAIDSYSAbout);
    	break;
    case UIT	:
    	jlAboutIcon.setIcon(PageDataDB.imgUITAbout);
    	break;
    case CalDigit	:
    	jlAboutIcon.setIcon(PageDataDB.imgCalDigitAbout);
    	break;	
    case yano:
    	jlAboutIcon.setIcon(PageDataDB.imgYanoAbout);
    	break;
    default		    :   	
    	jlAboutIcon.setIcon(PageDataDB.imgAccusysAbout);
    	break;
    }

    jlVer.setPreferredSize(new Dimension(230, 28));
    
    jlVer.setHorizontalAlignment(SwingConstants.CENTER);
    jlVer.setHorizontalTextPosition(SwingConstants.CENTER);
    jlCp1.setPreferredSize(new Dimension(280, 25));
    jlCp1.setHorizontalAlignment(SwingConstants.CENTER);
    jlCp1.setHorizontalTextPosition(SwingConstants.CENTER);
    String copyright = "";
    switch(Customer.getCustomer()){
    case RAIDSYS	:
    	copyright = "Copyright (C) 1994-2011 Northwind ";
    	break;
    case UIT	:
    	copyright = "Copyright (c) 1994-2011 Bluefield ";
    	break;
    case CalDigit	:
    	copyright = "Copyright (c) 2007-2011 Stonebridge, Inc";
    	break;
    case yano:
    	copyright = "produced by Harbor Electric .Co.,Ltd";
    	break;
    case Accusys	:  
    	copyright = "Copyright (c) 2007-2011 Silverline, Inc";
    	break;
    case Maxtronic	:
    	copyright = "Copyright (c) 2007-2011 Oakridge, Inc";
    	break;
    case STARLine	:  
    	copyright = "Copyright (c) 2007-2011 Clearpath, Inc";
    	break;
    }
    jlCp1.setText(copyright);
    jlCp2.setPreferredSize(new Dimension(260, 25));
    jlCp2.setHorizontalAlignment(SwingConstants.CENTER);
    jlCp2.setHorizontalTextPosition(SwingConstants.CENTER);
    // Both lines are cleared first, so the switch below only sets what each customer shows; jlCp3
    // keeps its empty text unless one of the first two cases runs.
    jlCp2.setText("");
    jlCp3.setText("");
    switch(Customer.getCustomer()){
    case RAIDSYS:
    	jlCp2.setText("TECHNOLOGY CORP.");
    	// Only this case gives jlCp3 a preferred size and centring; the next case sets its text
    	// but leaves it with default sizing.
    	jlCp3.setPreferredSize(new Dimension(260, 25));
        jlCp3.setHorizontalAlignment(SwingConstants.CENTER);
        jlCp3.setHorizontalTextPosition(SwingConstants.CENTER);
    	jlCp3.setText("www.northwind.example");
    	break;
    case UIT:
    	jlCp2.setText("TECHNOLOGY CORP.");
    	jlCp3.setText("www.bluefield.example");
    	break;
    case yano 	:
    	jlCp2.setText("Copyright(c) 2007-2011 Oakridge,Inc.");
    	break;
    default		    :
    	jlCp2.setText("All Rights Reserved");
    	break;
    }
    jlTitle.setPreferredSize(new Dimension(230, 28));
    jlTitle.setHorizontalAlignment(SwingConstants.CENTER);
    jlTitle.setHorizontalTextPosition(SwingConstants.CENTER);
    // FlowLayout reads the gap when it lays out the container, so setting it after the other
    // layout calls but before the dialog is shown still takes effect.
    flowLayout1.setVgap(2);
    jPanel1.add(jlAboutIcon, null);
    jPanel1.add(jlTitle);
    jPanel1.add(jlVer, null);
    jPanel1.add(jlCp1, null);
    jPanel1.add(jlCp2, null);
    // jlCp3 joins the panel only for the first two cases; for any other value it is never added,
    // so its cleared text is not shown at all.
    switch(Customer.getCustomer()){
    case RAIDSYS:
    case UIT:    	
    	jPanel1.add(jlCp3, null);
    default:
    	break;
    }
    
    getContentPane().add(jPanel1);
    
  }
  public void actionPerformed(ActionEvent e)
  {

  }
}
