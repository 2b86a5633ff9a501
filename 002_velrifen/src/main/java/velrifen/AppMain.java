/*
 * Runs the Swing interface either as an applet, through init and start, or as a desktop program,
 * through main, which builds the window on the event-dispatching thread. Both paths call
 * StartCheck, which warns about old Java versions and records the OS name and font choice in
 * PageDataDB statics. Both then pick a look and feel by customer and create frmMain, titled from
 * PageDataDB.sTitle plus sVer. As an applet, start moves the frame's content pane and menu bar
 * into the applet instead of showing the frame.
 */
package velrifen;

import com.jtattoo.plaf.hifi.HiFiLookAndFeel;

import java.util.Properties;

import javax.swing.JApplet;
import javax.swing.JOptionPane;

import velrifen.rs1.Customer;

public class AppMain extends JApplet
{
  public boolean  packFrame = false;
  public boolean isStandalone = false;

  /**
   * Field initializers run in declaration order, so Langs is constructed before ErrorCode, whose
   * constructor reads Langs.sLangs.
   */
  public PageDataDB pgDB = new PageDataDB();
  public Langs Lgs = new Langs();
  public ErrorCode EC = new ErrorCode();
  public Integer2 Integer2 = new Integer2();

  public AppMain()
  {
    System.out.println("AppMain start.");
  }

  public void init()
  {
    try
    {
      jbInit();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  private void jbInit() throws Exception
  {
  }

  public void start()
  {
    System.out.println("Applet start.");
    // From here on getParameter reads system properties rather than applet parameters, even when
    // running inside a browser.
    isStandalone = true;
    PageDataDB.webBase = true;

    // Any failure while switching look and feel is swallowed, and the current look and feel stays
    // in place.
    try
    {
      if (Customer.getCustomer() == Customer.CUSTOMER.CalDigit)
      {
        System.out.println("Change Look and Free!");

        Properties props = new Properties();
        props.put("logoString", "AcmeStorage");
        props.put("licenseKey", "YOUR-LICENSE-KEY");
        props.put("backgroundPattern", "off");
        props.put("backgroundColor", "50 50 50");

        HiFiLookAndFeel.setCurrentTheme(props);
        javax.swing.UIManager.setLookAndFeel("com.jtattoo.plaf.hifi.HiFiLookAndFeel");
      }
      else
      {
        System.out.println("Change Look and Free = " + javax.swing.UIManager.getLookAndFeel().toString());

        javax.swing.UIManager.setLookAndFeel("javax.swing.plaf.metal.MetalLookAndFeel");
      }

    }
    catch (Exception exception)
    {
    }

    StartCheck();

    frmMain frame = new frmMain();

    frame.setTitle(PageDataDB.sTitle + PageDataDB.sVer);
    frame.MainInit();
    PageDataDB.AP = this;
    // AP is assigned only after MainInit returns; the applet then shows the frame's content pane
    // and menu bar, while the frame itself is never made visible.
    PageDataDB.AP.setContentPane(frame.getContentPane());
    PageDataDB.AP.getRootPane().setJMenuBar(frame.jMenuBar1);
  }

  public void stop()
  {}

  public void destroy()
  {}

  /**
   * Example: with isStandalone true, getParameter("port", "80") returns the system property port,
   * or 80 if it is unset; otherwise it returns the applet parameter, or the default when that
   * parameter is absent.
   */
  public String getParameter(String key, String def)
  {
    return isStandalone ? System.getProperty(key, def) :
        (getParameter(key) != null ? getParameter(key) : def);
  }

  public String getAppletInfo()
  {
    return "Applet Information";
  }

  public String[][] getParameterInfo()
  {
    return null;
  }

  static public void main(String[] args)
  {
    System.out.println("Main start.");

    //Schedule a job for the event-dispatching thread:
    //creating and showing this application's GUI.
    javax.swing.SwingUtilities.invokeLater(new Runnable()
    {
      public void run()
      {
        new AppMain();
        StartCheck();
        // Unlike start, this path sets no Metal look and feel for other customers, so they keep
        // the default look and feel.
        try
        {
          if (Customer.getCustomer() == Customer.CUSTOMER.CalDigit)
          {
            System.out.println("Change Look and Free!");

            Properties props = new Properties();
            props.put("logoString", "AcmeStorage");
            props.put("licenseKey", "YOUR-LICENSE-KEY");
            props.put("backgroundPattern", "off");
            props.put("backgroundColor", "50 50 50");

            HiFiLookAndFeel.setCurrentTheme(props);
            javax.swing.UIManager.setLookAndFeel("com.jtattoo.plaf.hifi.HiFiLookAndFeel");
          }
        }
        catch (Exception ex)
        {
          ex.printStackTrace();
        }

        frmMain frame1 = new frmMain();
        frame1.setTitle(PageDataDB.sTitle + PageDataDB.sVer);
        frame1.validate();
        // The window is placed at 250,0, or at 100,20 for the CalDigit customer.
        frame1.setLocation(250, 0);
        if (Customer.getCustomer() == Customer.CUSTOMER.CalDigit)
        {
          frame1.setLocation(100, 20);
        }
        frame1.setVisible(true);
      }
    });

  }

  public static void StartCheck()
  {
    String sVMVer = System.getProperty("java.version");

    System.out.println("sVMVer : " + sVMVer);

    // This is a prefix test: "1.4.2_19" warns while "1.5.0" and "11.0.2" do not. The answer chosen
    // in the dialog is ignored and startup continues.
    if (sVMVer.startsWith("1.0") ||
        sVMVer.startsWith("1.1") ||
        sVMVer.startsWith("1.2") ||
        sVMVer.startsWith("1.3") ||
        sVMVer.startsWith("1.4"))
    {
      // Warning.
      JOptionPane.showConfirmDialog(null,
                                    "Application need Java VM Verision 1.5 or above.",
                                    "WARNING", JOptionPane.YES_NO_OPTION);
    }

    // Detect the OS to choose system-specific settings and fonts.
    PageDataDB.sOS = System.getProperty("os.name");
    System.out.println("sOSname : " + PageDataDB.sOS);

    // Makes the JVM's networking prefer IPv4 addresses.
    System.setProperty("java.net.preferIPv4Stack", "true");

    if (PageDataDB.sOS.indexOf("Mac") != -1)
    {
      System.setProperty("apple.laf.useScreenMenuBar", "true");
    }
    else if (PageDataDB.sOS.indexOf("Linux") != -1)
    {
      PageDataDB.sFontType = "Serif";

    }

    // Warns only when all three conditions hold: the version string lacks "1.6", iLangsType is 2,
    // and the OS name contains "Windows 2003". A version such as "1.8.0" lacks "1.6" and so also
    // triggers it.
    if ( (sVMVer.indexOf("1.6") == -1) && (PageDataDB.iLangsType == 2 &&
        (PageDataDB.sOS.indexOf("Windows 2003") != -1)))
    {
      JOptionPane.showConfirmDialog(null,
                                    "Suggest upgrade windows Service Pack 2 for Japanese language.",
                                    "WARNING", JOptionPane.YES_NO_OPTION);
    }

  }
}
