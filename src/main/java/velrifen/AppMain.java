package velrifen;

import com.jtattoo.plaf.hifi.HiFiLookAndFeel;

import java.util.Properties;

import javax.swing.JApplet;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import velrifen.rs1.Customer;

public class AppMain extends JApplet {
  public static boolean MAC_OS_X = (System.getProperty("os.name").toLowerCase().startsWith("mac os x"));
  public boolean packFrame=false;
  public boolean isStandalone = false;
  public PageDataDB pgDB = new PageDataDB();
	public Langs Lgs = new Langs();
  public ErrorCode EC = new ErrorCode();
  public Integer2 Integer2 = new Integer2();

  //Construct the application
  public AppMain() {  	
  	System.out.println("AppMain start.");
  }

  //Initialize the applet
  public void init() {
    try {  
      jbInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }
  
  //Component initialization
  private void jbInit() throws Exception {
  }

  //Start the applet
  public void start() {
  	//JApplet Start Check.
  	System.out.println("Applet start.");
  	
  	isStandalone = true;
  	// Set before StartCheck and frmMain are built so they see the applet mode.
  	PageDataDB.webBase = true;
  	// Check Select
  	try {
  	//Customer-specific look and feel
			 if(Customer.getCustomer() == Customer.CUSTOMER.CalDigit) {
				 System.out.println("Change Look and Free!");
				 Properties props = new Properties();
					props.put("logoString", "ExampleBrand");
					props.put("licenseKey", "YOUR-LICENSE-KEY");
					props.put("backgroundPattern", "off");
					props.put("backgroundColor", "50 50 50");
					HiFiLookAndFeel.setCurrentTheme(props);
				 UIManager.setLookAndFeel("com.jtattoo.plaf.hifi.HiFiLookAndFeel");
			 }
			 else {
				 // Logs the current look and feel before switching to Metal; any failure here is
				 // only printed and startup continues.
				 System.out.println("Change Look and Free = " + UIManager.getLookAndFeel().toString());
				 UIManager.setLookAndFeel("javax.swing.plaf.metal.MetalLookAndFeel"); // default look and feel
			 }
		} 
  	catch (Exception ex) {
  		System.err.println (ex);
  	}  	
  	
  	// Must run before frmMain is built, since it sets PageDataDB.sOS and sFontType that later UI
  	// code may read.
  	StartCheck();  //AppMain Method.
    frmMain fMain = new frmMain();
    fMain.setTitle(PageDataDB.sTitle + PageDataDB.sVer);
    
    //Setting initial in MainDialog Board
    fMain.MainInit();
    
    //Set AppletContentPane
    PageDataDB.AP = this;
    // The applet borrows the frame's content pane and menu bar; the frmMain window itself is never
    // shown.
    PageDataDB.AP.setContentPane(fMain.getContentPane());  
    PageDataDB.AP.getRootPane().setJMenuBar(fMain.jMenuBar1);
  }

  //Stop the applet
  public void stop() {
  }

  //Destroy the applet
  public void destroy() {
  }

  //Get a parameter value
  public String getParameter(String key, String def) {
    // Standalone runs read JVM system properties; as an applet, page parameters are used, falling
    // back to def when absent.
    return isStandalone ? System.getProperty(key, def) :
      (getParameter(key) != null ? getParameter(key) : def);
  }

  //Get Applet information
  public String getAppletInfo() {
    return "Applet Information";
  }

  //Get parameter info
  public String[][] getParameterInfo() {
    return null;
  }

  //Main method
  public static void main(String[] args) {  	   	
  	System.out.println("Main start.");  	
  	 
  	//Application Start.
  	SwingUtilities.invokeLater(new Runnable() {//In AWT Event Thread
  		public void run() {
  			// The instance is discarded; only its field initializers run, creating PageDataDB,
  			// Langs, ErrorCode and Integer2 objects.
  			new AppMain();  //Create AppMain Object
  			StartCheck();  //AppMain Method. It will check platform information.
  			
  			// Check Select
	      	try {
		      	//Customer-specific look and feel
				 if(Customer.getCustomer() == Customer.CUSTOMER.CalDigit) {
					 System.out.println("Change Look and Free!");
					 Properties props = new Properties();
						props.put("logoString", "ExampleBrand");
						props.put("licenseKey", "YOUR-LICENSE-KEY");
						props.put("backgroundPattern", "off");
						props.put("backgroundColor", "50 50 50");
						HiFiLookAndFeel.setCurrentTheme(props);
					 UIManager.setLookAndFeel("com.jtattoo.plaf.hifi.HiFiLookAndFeel");
				 }
				 
			}catch (Exception e) {
				e.printStackTrace();
			}
	      	
	        frmMain fMain = new frmMain();
	        
	        fMain.setTitle(PageDataDB.sTitle + PageDataDB.sVer);
	        //Validate frames that have preset sizes
	        fMain.validate();
	        
	        //Place the window
	        fMain.setLocation(250, 0);
	        // Overrides the default position set just above.
	        if(Customer.getCustomer() == Customer.CUSTOMER.CalDigit) {
	        	fMain.setLocation(100, 20);
	        }	        
	        fMain.setVisible(true);
  		}
  	});    
  }
  
  //Error message and VM information and setting.	
  public static void StartCheck(){			
		
		//Check java vm ver, must be 1.5 or above
		String sVMVer = System.getProperty("java.version");
		System.out.println("sVMVer : " + sVMVer);
		// Only warns; the user's answer is ignored and startup continues on an old VM.
		if (sVMVer.startsWith("1.0") || sVMVer.startsWith("1.1")
			|| sVMVer.startsWith("1.2") || sVMVer.startsWith("1.3") || sVMVer.startsWith("1.4")){	
			//Information dialog
			JOptionPane.showConfirmDialog(null, "Application need Java VM Verision 1.5 or above." , "WARNING", JOptionPane.YES_NO_OPTION);
		}
		
		//Check OS
		PageDataDB.sOS = System.getProperty("os.name");
		System.out.println("sOSname " + ": " + PageDataDB.sOS);//Microsoft Windows XP 5.1
		
		//Force to use ipv4
		System.setProperty("java.net.preferIPv4Stack", "true");
		
		//Check OS & set font type
		if(MAC_OS_X){
			System.setProperty("apple.laf.useScreenMenuBar", "true");
		}
		else if(PageDataDB.sOS.indexOf("Linux")!=-1){
			PageDataDB.sFontType = "Serif";
		}
		
		//Japanese language (Langs type 2) on Windows 2003 without JVM 1.6
		if (sVMVer.indexOf("1.6")==-1 && PageDataDB.iLangsType == 2 && PageDataDB.sOS.indexOf("Windows 2003")!=-1){
			JOptionPane.showConfirmDialog(null, "Suggest upgrade windows Service Pack 2 for Japanese language." , "WARNING", JOptionPane.YES_NO_OPTION);
		}
	}
}
