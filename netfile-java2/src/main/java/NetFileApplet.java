import javax.swing.JApplet;

/**
 * The NetFile applet: from the page's parameters it opens the NetFile window, which talks to
 * NetFileServlet. Parameters: "sessionID" (the user's sign-in token), "servletURL" (NetFileServlet)
 * and "uploadURL" (NetFileUploadServlet); relative addresses are on the page's server.
 */
public class NetFileApplet extends JApplet {

    public String szSessionID;
    public String szNetFileOpenFileURL;
    public String szNetFileUploadURL;
    public String szVMVersion;

    private NetFileFrame netFileFrame;

    public void init() {
        szSessionID = getParameter("sessionID");
        szNetFileOpenFileURL = getParameter("servletURL");
        szNetFileUploadURL = getParameter("uploadURL");
        szVMVersion = System.getProperty("java.version");
    }

    public void start() {
        if (netFileFrame == null) {
            netFileFrame = new NetFileFrame(this);
            netFileFrame.setVisible(true);
        }
    }

    public void destroy() {
        if (netFileFrame != null) {
            netFileFrame.dispose();
            netFileFrame = null;
        }
    }

    public NetFileFrame getNetFileFrame() {
        return netFileFrame;
    }
}
