/*
 * Checks whether this JVM has JSSE and sends the browser to configURL with a query that says so.
 */
import java.applet.Applet;
import java.applet.AppletContext;
import java.net.URL;

public class NetletEnvDetect extends Applet {

  boolean JSSEdetected = false;

  public void init() {
    AppletContext AC = getAppletContext();
    String configUrl = getParameter("configURL");
    try {
      // Throws if JSSE is not available in this JVM
      Class.forName("javax.net.ssl.SSLContext");
      // The query is appended as is, so configURL must not already have one.
      configUrl += "?func=makeNetletFrame&JSSE=true";
      // "_self" replaces the page that holds this applet.
      AC.showDocument(new URL(configUrl), "_self");
    } catch(Exception e) {
      // A bad URL in the first attempt also lands here, so the URL without the JSSE flag is tried
      // next.
      System.out.println("JSSE not supported, Loading Native Netlet");
      configUrl += "?func=makeNetletFrame";
      try {
        AC.showDocument(new URL(configUrl), "_self");
      } catch(Exception e1) { 
        e1.printStackTrace();
      }
    }
  }

}
