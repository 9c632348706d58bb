/*
 * Drives the proxylet from the applet console. startProxylet reads the browser's proxy settings
 * through JavaScript functions in the page, has BrowserConfigurator produce a config location,
 * points the browser at it, and starts or resumes a local ProxyServer. suspendProxylet and
 * stopProxylet undo the browser settings and shut the server down. browserWindow and server are
 * set by startProxylet, so the other two rely on a start having run. Each operation disables the
 * buttons and moves ConsoleWindow's progress bar through fixed percentages.
 */
package unnamed;

import com.sun.portal.proxylet.client.common.ProxyletContext;
import com.sun.portal.proxylet.client.common.ProxyletException;
import com.sun.portal.proxylet.client.common.ProxyletLog;

import java.awt.Cursor;
import java.io.File;
import java.io.IOException;
import java.net.URL;

import javax.swing.JApplet;
import javax.swing.JFrame;

import netscape.javascript.JSObject;

public class ProxyletApplet extends ProxyletBase
{
  /**
   * Page window handle used for the JavaScript calls; null until startProxylet obtains it.
   */
  JSObject browserWindow;
  ProxyServer server;
  /**
   * Set only when a stop runs to the end; later stopProxylet calls then return at once.
   */
  boolean stopped = false;

  public void stopProxylet()
  {
    System.out.println("Stopping Proxylet...");
    // A stop that failed partway left this false, so calling again reruns the whole sequence.
    if (stopped)
    {
        return;
    }
    ConsoleWindow.setWindowCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
    ConsoleWindow.progressBar.setString("");
    ConsoleWindow.startButton.setEnabled(false);
    ConsoleWindow.stopButton.setEnabled(false);
    if (ConsoleWindow.progressBar.isIndeterminate())
    {
      ConsoleWindow.progressBar.setIndeterminate(false);
    }

    try
    {
        ConsoleWindow.progressBar.setValue(10);
        ConsoleWindow.progressBar.setString("10%");
        // Browser proxy settings are restored before the local server is shut down.
        browserWindow.call("resetProxysetting", null);
        ConsoleWindow.progressBar.setValue(40);
        ConsoleWindow.progressBar.setString("40%");
        ProxyletContext.resetSettings();
        ConsoleWindow.progressBar.setValue(60);
        ConsoleWindow.progressBar.setString("60%");
        server.shutdown();
        ConsoleWindow.progressBar.setValue(80);
        ConsoleWindow.progressBar.setString("80%");
        try
        {
            // Tells the server the client is unloaded; a ProxyletException here is ignored, so the
            // config file is still removed and the window closed.
            ProxyletContext.sendCommand("?command=setJWSUnLoaded",false,false,null);
        }
        catch(ProxyletException pte)
        {
            //swallow
        }
        ConsoleWindow.progressBar.setValue(100);
        ConsoleWindow.progressBar.setString("100%");
        // The config file produced for the browser is deleted once the proxy is gone.
        String path = ProxyletContext.getConfigFilePath();
        File file = new File(path);
        if(file.exists())
          file.delete();
        stopped = true;
        ConsoleWindow.setWindowCursor(null);
        // Only a standalone frame is disposed; an applet container is left in place.
        if (ConsoleWindow.container instanceof JFrame)
        {
          ((JFrame)ConsoleWindow.container).dispose();
          ConsoleWindow.container.setVisible(false);
        }
    }
    catch (Exception e)
    {
        // Any failure is only logged, leaving stopped false and the buttons disabled.
        ProxyletLog.error(e.getMessage());
    }
  }

  /**
   * Calls the named page function with one empty-string argument and returns its result as text.
   * If the call throws or returns null, the toString failure is caught too and the method returns
   * "".
   */
  protected String callScript(String where)
  {
    String PAF = "";
    String[] options = new String[1];
    try
    {
      int i = 0;
      options[i] = "";
      PAF = browserWindow.call(where, options).toString();
    }
    catch (Exception e)
    {
      ProxyletLog.error("Could not value:" + e.getMessage());
      e.printStackTrace();
    }
    return PAF;
  }

  public void showHelp()
  {
    try
    {
        String lang = ProxyletContext.getString("lang","en");
        String link = "proxylet.htm";
        String home = ProxyletContext.getServerURL();
        // Searching from length - 2 skips a trailing slash, so for a server URL ending in /p/ the
        // cut drops the p/ segment. The link becomes that parent plus
        // /docs/<lang>/proxylet/proxylet.htm.
        int index = home.lastIndexOf("/", home.length()-2);
        String helpLink = home.substring(0,index)+"/docs/"+lang+"/proxylet/"+link;
        ProxyletLog.debug("helpLink = "+helpLink);
        getAppletContext().showDocument(new URL(helpLink),"_blank");
    }
    catch(IOException e)
    {
        // MalformedURLException is an IOException, so a bad link also ends up here.
        e.printStackTrace();
        ProxyletLog.debug("could not launch help browser.");
    }
  }

  /**
   * With clearSocket false the context is initialized; with true it only asks the server
   * connection to close its socket before reconfiguring the browser.
   */
  public void startProxylet(boolean clearSocket)
  {
    ConsoleWindow.setWindowCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
    ConsoleWindow.progressBar.setString("");
    ConsoleWindow.stopButton.setEnabled(false);
    ConsoleWindow.startButton.setEnabled(false);
    ProxyletLog.info(ProxyletContext.getString("pinf.3", "Please wait while Proxylet configures your browser"));
    try
    {
        ConsoleWindow.progressBar.setValue(10);
        ConsoleWindow.progressBar.setString("10%");
        if (!clearSocket)
        {
            try
            {
                ProxyletContext.initialize(true);
            }
            catch (Exception e)
            {
                // Initialization failure is reported as a locale bundle problem and startup
                // continues.
                ProxyletLog.info(ProxyletContext.getString("pexcp.1", "Failed to get resource bundle for locale. Defaulting to en_US"));
            }
        }
        else
        {
            ProxyletContext.sendRequest(ProxyletContext.getServerConnection(),"CLOSESOCKET", null);
        }
        ConsoleWindow.progressBar.setValue(30);
        ConsoleWindow.progressBar.setString("30%");
        // The console container must be the JApplet here; otherwise the cast fails and the outer
        // catch aborts the start.
        browserWindow = JSObject.getWindow((JApplet)ConsoleWindow.container);
        // readProxySetting javascript function gets the capabilities
        // capabilities are ConnectionType, ProxyInfo, AutoConfigURL
        browserWindow.call("readProxySetting",null);
        // These values are read after readProxySetting above has run; each is "" if its script
        // call fails.
        String connectionType = callScript("getProxyMode");
        String proxyinfo = callScript("getProxyModeInfo");
        String auto = callScript("getAutoConfigURL");
        ProxyletLog.debug("Connection Type"+connectionType);
        ProxyletLog.debug("Proxy Info "+proxyinfo);
        ProxyletLog.debug("AutoConfig URL "+auto);
        ConsoleWindow.progressBar.setValue(50);
        ConsoleWindow.progressBar.setString("50%");
        String configLocation = BrowserConfigurator.configure(1L, 2L, 4L, ConsoleWindow.container, connectionType, auto, proxyinfo);
        ConsoleWindow.progressBar.setValue(70);
        ConsoleWindow.progressBar.setString("70%");
        ProxyletLog.error("Config Location "+configLocation);
        // Hands the generated config location to the page so the browser uses it.
        browserWindow.call("setproxysetting",new Object[]{configLocation});
        ConsoleWindow.progressBar.setValue(80);
        ConsoleWindow.progressBar.setString("80%");
        // A ProxyServer.port of -1 is read as no server running, so a new one is started on the
        // configured local port in its own thread. Otherwise the server already held in the field
        // is resumed.
        if (ProxyServer.port==-1)
        {
          System.out.println("Server not running..start it");
          server = new ProxyServer(ProxyletContext.getLocalPort(),this);
          new Thread(server).start();
        }
        else
        {
          System.out.println("server running already..resume operations.");
          server.resume();
        }
        ConsoleWindow.progressBar.setValue(100);
        ConsoleWindow.progressBar.setString("100%");
    }
    catch (Exception e)
    {
        // On failure only Start is re-enabled and the progress bar is reset, so the user can
        // retry.
        ProxyletLog.error(e.getMessage());
        ConsoleWindow.startButton.setEnabled(true);
        ConsoleWindow.progressBar.setValue(0);
        ConsoleWindow.progressBar.setString("0%");
        ConsoleWindow.setWindowCursor(null);
        return;
    }
    ConsoleWindow.startButton.setEnabled(false);
    ConsoleWindow.stopButton.setEnabled(true);
    // The "0%" text is immediately replaced by the success message set below.
    ConsoleWindow.progressBar.setValue(0);
    ConsoleWindow.progressBar.setString("0%");
    ConsoleWindow.progressBar.setString(ProxyletContext.getString("pinfo.23","Proxylet Started Successfully"));
    ConsoleWindow.appendMessage(ProxyletContext.getString("pinf.4", "Proxylet Initialized Successfully"));
    ConsoleWindow.appendMessage(ProxyletContext.getString("pinf.5", "Please click on help if you are not sure how to proceed further"));
    ConsoleWindow.setWindowCursor(null);
  }

  /**
   * Like stopProxylet but without notifying the server, setting stopped or closing the window;
   * Start is re-enabled even if a step failed, so startProxylet can run again.
   */
  public void suspendProxylet()
  {
    ConsoleWindow.setWindowCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
    ConsoleWindow.startButton.setEnabled(false);
    ConsoleWindow.stopButton.setEnabled(false);
    if (ConsoleWindow.progressBar.isIndeterminate())
    {
      ConsoleWindow.progressBar.setIndeterminate(false);
    }
    ConsoleWindow.progressBar.setString("");
    try
    {
        ConsoleWindow.progressBar.setValue(10);
        ConsoleWindow.progressBar.setString("10%");
        browserWindow.call("resetProxysetting", null);
        ConsoleWindow.progressBar.setValue(40);
        ConsoleWindow.progressBar.setString("40%");
        ProxyletContext.resetSettings();
        ConsoleWindow.progressBar.setValue(60);
        ConsoleWindow.progressBar.setString("60%");
        server.shutdown();
        ConsoleWindow.progressBar.setValue(100);
        ConsoleWindow.progressBar.setString("100%");
        String path = ProxyletContext.getConfigFilePath();
        File file = new File(path);
        if(file.exists())
           file.delete();
    }
    catch (Exception e)
    {
        ProxyletLog.error(e.getMessage());
    }
    ProxyletLog.info(ProxyletContext.getString("pinfo.8","Suspending Proxylet operations. You may restart Proxylet anytime."+
                        "\nTo restart Proxylet, click on the Start button"));

    ConsoleWindow.startButton.setEnabled(true);
    ConsoleWindow.progressBar.setValue(0);
    ConsoleWindow.progressBar.setString("0%");
    ConsoleWindow.setWindowCursor(null);
    ConsoleWindow.progressBar.setString(ProxyletContext.getString("pinfo.24","Proxylet Suspended Successfully"));
  }
}
