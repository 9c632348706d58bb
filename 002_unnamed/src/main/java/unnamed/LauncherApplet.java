/*
 * When started, the applet reports the Java version and a Web Start support flag to the page's
 * processJWSLaunch JavaScript function, first opening a local listener under one browser
 * condition; log echoes to standard output and to a buffer.
 */
package unnamed;

import java.applet.Applet;
import java.net.ServerSocket;

import netscape.javascript.JSObject;

public class LauncherApplet extends Applet {
    StringBuffer outputBuffer;

    // string form of the JWS support flag
    private String launchFlag;

    void log(String logstring) {
        System.out.println(logstring);
        // Entries are appended with no separator, and outputBuffer exists only after init, which
        // the applet lifecycle runs before start.
        outputBuffer.append(logstring);
    }

    public void start() {
        boolean isJWS2_0Supported = NativeRegReader.getInstance().isJwsVersionSupported();
        // Becomes "true" or "false", the text later handed to the page.
        launchFlag = (new Boolean(isJWS2_0Supported)).toString();

        try {
            String jvLibPath = System.getProperty("java.library.path");
            System.out.println("browser type " + jvLibPath);

            // The listener on port 58083 is opened only when the library path mentions Internet
            // Explorer; a failure such as a busy port is ignored so the page call below still
            // runs.
            if (jvLibPath != null && jvLibPath.indexOf("Internet Explorer") != -1) {
                try {
                    System.out.println("Starting listner on 58083...");
                    ServerSocket socket = new ServerSocket(58083);
                    new ProxyAcceptThread(this, socket).start();
                } catch (Exception e) {
                    // If we failed, then don't bother
                }
            }

            JSObject win = JSObject.getWindow(this);
            Object[] args = new Object[2];

            args[0] = getJavaVersion();
            args[1] = getLaunchFlag();

            win.call("processJWSLaunch", args);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getJavaVersion() {
        return System.getProperty("java.version");
    }

    public String getLaunchFlag() {
       return launchFlag;
    }

    public void init() {
        outputBuffer = new StringBuffer();
        log("initializing... ");

    }
}
