/*
 * Starts, suspends and stops the proxylet from the console window, showing progress on
 * ConsoleWindow's shared static progress bar, buttons and cursor. On Internet Explorer, start goes
 * through the regxwrapper bridge: it can extract and register a DLL, reads the browser proxy
 * settings and rewrites them with the string built by BrowserConfigurator, and resets the Java
 * plug-in's proxy cache by reflection. It then launches a ProxyServer thread or resumes the one it
 * already has. Suspend and stop restore the browser settings; stop also unregisters the DLL, stops
 * the server and disposes the host frame. The fields carry state between these calls, so start is
 * expected to run before suspend or stop.
 */
package unnamed;

import com.sun.portal.proxylet.client.common.ProxyletContext;
import com.sun.portal.proxylet.client.common.ProxyletLog;
import com.sun.portal.proxylet.client.common.regxwrapper;

import java.applet.AppletContext;
import java.awt.Cursor;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.net.URL;

import javax.swing.JFrame;

/**
 * Main class that invokes the main functions of the application
 *
 */

public class ProxyletController  extends ProxyletBase {
    /**
     * Assigned only when startProxylet finds ProxyServer.serverState at -1. suspendProxylet and
     * the resume branch call it directly, so they depend on an earlier start in this same
     * controller.
     */
    ProxyServer proxyServer;
    /**
     * Set in both the try and the finally of stop, so any later call only resets the UI and
     * prints, even if the first teardown threw partway.
     */
    boolean stopped = false;
    /**
     * Filled only by a start with bRegister true. stop hands it to Unregister, so it is still null
     * there if no start ever registered the DLL.
     */
    String dllPath = null;

    /**
     *Method to Start Proxylet
     * @param bRegister register OCX
     */
    public void startProxylet(boolean bRegister) {
        // Both buttons are disabled while the native work runs, so start and stop can't overlap.
        // Each early return re-enables a button and, in most cases, resets the cursor.
        ConsoleWindow.applyCursor(Cursor.
                getPredefinedCursor(Cursor.WAIT_CURSOR));
        ConsoleWindow.stopButton.setEnabled(false);
        ConsoleWindow.startButton.setEnabled(false);
        ProxyletLog.info(ProxyletContext.getString("pinf.3", "Please wait while Proxylet configures your browser"));
        ConsoleWindow.progressBar.setIndeterminate(true);
        ConsoleWindow.progressBar.setString("");
        String platform = ProxyletContext.getBrowserType().toString();
        try {
            regxwrapper regxwrapper = null;
            // Only the "IE" browser type does any work; every other type only logs a message.
            if (platform != null && platform.equals("IE")) {
                regxwrapper = regxwrapper.getInstance();
                if (ConsoleWindow.progressBar.isIndeterminate()) {
                    ConsoleWindow.progressBar.setIndeterminate(false);
                }
                // InitInstance has to succeed before any other wrapper call. On failure start is
                // re-enabled, so the user can retry.
                if (!regxwrapper.InitInstance()) {
                    ProxyletLog.error(ProxyletContext.getString("perr.1", "ERR: Failed to initialize OLE"));
                    ConsoleWindow.startButton.setEnabled(true);
                    ConsoleWindow.applyCursor(null);
                    return;
                }
                ConsoleWindow.progressBar.setValue(10);
                ConsoleWindow.progressBar.setString("10%");
                // With bRegister the DLL is extracted, any earlier registration is removed, and
                // then it is registered again. A failed unregister is only logged, since the
                // control may not be present yet; a failed register aborts the start.
                if (bRegister) {
                    try {
                        dllPath = regxwrapper.extractResource("RegX.dll");
                    } catch (Exception e) {
                        ProxyletLog.info(ProxyletContext.getString("perr.2", "ERR: installing dll on location" + dllPath));
                        ConsoleWindow.progressBar.setValue(0);
                        ConsoleWindow.progressBar.setString("0%");
                        ConsoleWindow.stopButton.setEnabled(true);
                        return;
                    }
                    ConsoleWindow.progressBar.setValue(20);
                    ConsoleWindow.progressBar.setString("20%");
                    if (!regxwrapper.Unregister(dllPath)) {
                        ProxyletLog.error(ProxyletContext.getString("pexcp.2", "Failed to unregister ocx control. Either the ocx is not present or there is some error."));
                    }
                    ConsoleWindow.progressBar.setValue(30);
                    ConsoleWindow.progressBar.setString("30%");
                    if (!regxwrapper.Register(dllPath)) {
                        ProxyletLog.info(ProxyletContext.getString("perr.3", "ERR: Registering OCX ctrl"));
                        ConsoleWindow.startButton.setEnabled(true);
                        ConsoleWindow.applyCursor(null);
                        return;
                    }

                    ConsoleWindow.progressBar.setValue(40);
                    ConsoleWindow.progressBar.setString("40%");
                }

                // A failed read is only logged; the getters below still supply whatever values the
                // wrapper holds.
                if (!regxwrapper.ReadSettings()) {
                    ProxyletLog.info(ProxyletContext.getString("perr.4", "ERR: Unable to read proxy setting information"));
                }
                ConsoleWindow.progressBar.setValue(60);
                ConsoleWindow.progressBar.setString("60%");
                // Converts the numeric connection type to its decimal text, the form that
                // buildProxySettings takes.
                String connectionType = Long.toString(regxwrapper.getConnectionType());

                String config = BrowserConfigurator.buildProxySettings(
                        2L,
                        4L,
                        8L,
                        ConsoleWindow.hostComponent,
                        connectionType,
                        regxwrapper.getAutoConfigURL(),
                        regxwrapper.getProxyServer());

                ConsoleWindow.progressBar.setValue(65);
                ConsoleWindow.progressBar.setString("65%");

                // The built config string goes to the wrapper unchanged; a failure is logged and
                // the start goes on.
                if (!regxwrapper.updateSettings(config)) {
                    ProxyletLog.info(ProxyletContext.getString("perr.5", "ERR: Failed to configure browser proxy settings"));
                }
                // The plug-in keeps its own proxy cache. Reflection tries one manager class name
                // and then the other, so the code still runs when neither class exists.
                // invoke(null, null) calls "reset" as a static method with no arguments, and any
                // failure is only logged.
                Class pm = null;
                Method resetProxyManager = null;
                try {
                    pm = Class.forName("sun.plugin.net.proxy.PluginProxyManager");
                } catch (ClassNotFoundException cnfe1) {
                    try {
                        pm = Class.forName("com.sun.deploy.net.proxy.DynamicProxyManager");
                    } catch (ClassNotFoundException cnfe2) {
                        ProxyletLog.error("Unable to reset plugin proxy information for this JVM");
                    }
                }
                if (pm != null) {
                    try {
                        resetProxyManager = pm.getMethod("reset", new Class[]{});
                        resetProxyManager.invoke(null, null);
                    } catch (Exception e) {
                        ProxyletLog.error("Unable to reset plugin proxy information for this JVM");
                    }
                }
                try {
                    System.out.println("send message to applet listener on " + "58083");
                    // Exceptions from the message are swallowed, so a missing listener doesn't
                    // stop the start.
                    ProxyletContext.sendAppletMessage("58083", "BOUNCEPROXY", null);
                } catch (Exception e) {
                }
                ConsoleWindow.progressBar.setValue(80);
                ConsoleWindow.progressBar.setString("80%");
                // This pairs with the InitInstance above, and the OLE session is released before
                // the server starts.
                if (!regxwrapper.UninitInstance()) {
                    ProxyletLog.error(ProxyletContext.getString("perr.1", "ERR: Failed to unload OLE!"));
                }
                ConsoleWindow.progressBar.setValue(90);
                ConsoleWindow.progressBar.setString("90%");

                // A state of -1 means no server has been started. The server gets its own thread
                // so this UI call can return; otherwise the existing proxyServer field is resumed.
                if (ProxyServer.serverState == -1) {
                    System.out.println("Server not running..start it");
                    proxyServer = new ProxyServer(ProxyletContext.getProxyPort(), this);
                    Thread thread = new Thread(proxyServer);
                    thread.start();
                } else {
                    System.out.println("server running already..resume operations.");
                    proxyServer.resumeServer();
                }

                ConsoleWindow.progressBar.setValue(100);
                ConsoleWindow.progressBar.setString("100%");
                // The final state is start disabled and stop enabled, which matches a running
                // proxylet.
                ConsoleWindow.startButton.setEnabled(false);
                ConsoleWindow.stopButton.setEnabled(true);
                ConsoleWindow.progressBar.setString(ProxyletContext.getString("pinfo.23", "Proxylet Started Successfully"));
                ConsoleWindow.appendMessage(ProxyletContext.getString("pinf.4", "Proxylet Initialized Successfully"));
                ConsoleWindow.appendMessage(ProxyletContext.getString("pinf.5", "Please click on help if you are not sure how to proceed further..."));

                ConsoleWindow.stopButton.setEnabled(true);
                ConsoleWindow.applyCursor(null);
            } else {
                ProxyletLog.info(ProxyletContext.getString("pinf.6", "JNLP is supported only on Internet Explorer"));
            }
        } catch (Exception e) {
            ProxyletLog.error(e.getMessage());
        }
    }

    /**
     * Method to Suspend Proxylet functionality
     */
    public void suspendProxylet() {
        regxwrapper register;
        ConsoleWindow.applyCursor(Cursor.
                getPredefinedCursor(Cursor.WAIT_CURSOR));
        ConsoleWindow.startButton.setEnabled(false);
        ConsoleWindow.stopButton.setEnabled(false);

        if (ConsoleWindow.progressBar.isIndeterminate()) {
            ConsoleWindow.progressBar.setIndeterminate(false);
        }
        try {
            ConsoleWindow.progressBar.setString("");
            ConsoleWindow.progressBar.setValue(10);
            ConsoleWindow.progressBar.setString("10%");
            register = null;
            register = regxwrapper.getInstance();
            // The server is suspended before the browser settings are restored.
            this.proxyServer.suspendServer();
            ConsoleWindow.progressBar.setValue(20);
            ConsoleWindow.progressBar.setString("20%");
            if (!register.InitInstance()) {
                ProxyletLog.error(ProxyletContext.getString("perr.1", "ERR:Failed to initialize OLE"));
            }
            ConsoleWindow.progressBar.setValue(30);
            ConsoleWindow.progressBar.setString("30%");
            // No ReadSettings call comes first: the restore uses the auto-config URL and
            // connection type the wrapper returns now.
            String proxy = register.getAutoConfigURL();
            // If the restore fails, both buttons are re-enabled and the method returns before
            // UninitInstance and before the marker file is removed.
            if (!register.restoreSettings(proxy, register.getConnectionType())) {
                ProxyletLog.info(ProxyletContext.getString("perr.6", "ERR: Error trying to restore browser proxy settings"));
                ConsoleWindow.startButton.setEnabled(true);
                ConsoleWindow.stopButton.setEnabled(true);
                ConsoleWindow.applyCursor(null);
                return;
            }
            ConsoleWindow.progressBar.setValue(60);
            ConsoleWindow.progressBar.setString("60%");
            if (!register.UninitInstance()) {
                ProxyletLog.error(ProxyletContext.getString("perr.1", "ERR: Failed to uninit OLE"));
            }
            ConsoleWindow.progressBar.setValue(70);
            ConsoleWindow.progressBar.setString("70%");

            // The marker file is deleted only if it exists, and the result of delete is ignored.
            String markerFile = ProxyletContext.getMarkerFilePath();
            File marker = new File(markerFile);
            if (marker.exists())
                marker.delete();

            ConsoleWindow.progressBar.setValue(100);
            ConsoleWindow.progressBar.setString("100%");
            ConsoleWindow.progressBar.setString(ProxyletContext.getString("pinfo.24", "Proxylet Suspended Successfully"));
        } catch (Exception e) {
            ProxyletLog.error(e.getMessage());
            ConsoleWindow.startButton.setEnabled(true);
            ConsoleWindow.stopButton.setEnabled(true);
            ConsoleWindow.applyCursor(null);
            return;
        }
        // On success only start is re-enabled; stop stays disabled while suspended.
        ProxyletLog.info(ProxyletContext.getString("pinfo.8", "Suspending Proxylet operations. You may restart Proxylet anytime.\nTo restart Proxylet, click on the Start button"));
        ConsoleWindow.startButton.setEnabled(true);
        ConsoleWindow.applyCursor(null);
    }

    /**
     * Method to launch help
     */
    public void showHelp() {
        try {
            String lang = ProxyletContext.getString("lang", "en");
            String helpLink = "proxylet.htm";
            String url = ProxyletContext.getServerUrl();
            int x = url.lastIndexOf("/", url.length() - 2);
            url = url.substring(0, x);
            String helpUrl = url + "/docs/" + lang + "/proxylet/" + helpLink;
            ProxyletLog.debug("helpLink = " + helpUrl);
            AppletContext context = getAppletContext();
            context.showDocument(new URL(helpUrl), "_blank");
        } catch (IOException ioe) {
            ioe.printStackTrace();
            ProxyletLog.debug("could not launch help browser.");
        }
    }


    /**
     * Method to unload Proxylet
     */
    public void stop() {
        System.out.println("Stopping Proxylet...");
        ConsoleWindow.applyCursor(Cursor.
                getPredefinedCursor(Cursor.WAIT_CURSOR));
        ConsoleWindow.progressBar.setString("");
        ConsoleWindow.startButton.setEnabled(false);
        ConsoleWindow.stopButton.setEnabled(false);

        if (ConsoleWindow.progressBar.isIndeterminate()) {
            ConsoleWindow.progressBar.setIndeterminate(false);
        }
        // Teardown runs at most once per controller, guarded by the stopped flag.
        if (stopped) {
            System.out.println("Stopped already...");
        } else {
            try {
                ConsoleWindow.progressBar.setValue(10);
                ConsoleWindow.progressBar.setString("10%");
                regxwrapper regXWrapper = null;
                regXWrapper = regxwrapper.getInstance();
                if (!regXWrapper.InitInstance()) {
                    ProxyletLog.error(ProxyletContext.getString("perr.1", "ERR:Failed to initialize OLE"));
                }
                ConsoleWindow.progressBar.setValue(20);
                ConsoleWindow.progressBar.setString("20%");
                // The context shuts down before the settings are restored. Unlike suspend, the
                // restore result is not checked here.
                ProxyletContext.shutdown();
                String proxy = regXWrapper.getAutoConfigURL();
                regXWrapper.restoreSettings(proxy, regXWrapper.getConnectionType());
                ConsoleWindow.progressBar.setValue(30);
                ConsoleWindow.progressBar.setString("30%");
                System.out.println("Sucessfully reset browser proxy settings");
                try {
                    // A failure to notify the server is only logged, so teardown still goes on.
                    ProxyletContext.sendServerCommand("?command=setJWSUnLoaded", false, false, null);
                    System.out.println("sent message to server setJWSUnloaded");
                } catch (Exception e) {
                    ProxyletLog.error(e.getMessage());
                }
                ConsoleWindow.progressBar.setValue(40);
                ConsoleWindow.progressBar.setString("40%");
                System.out.println("dll location " + dllPath);
                // This uses the dllPath recorded by startProxylet.
                if (!regXWrapper.Unregister(dllPath)) {
                    ProxyletLog.error(ProxyletContext.getString("perr.7", "WARNING: Failed to unregister OCX ctrl"));
                }
                ConsoleWindow.progressBar.setValue(50);
                ConsoleWindow.progressBar.setString("50%");
                System.out.println("Uninit OLE");
                if (!regXWrapper.UninitInstance()) {
                    ProxyletLog.error(ProxyletContext.getString("perr.1", "ERR: Failed to uninit OLE"));
                }
                ConsoleWindow.progressBar.setValue(60);
                ConsoleWindow.progressBar.setString("60%");
                System.out.println("Stopped proxy server");
                // The null check covers a controller whose start never created a server.
                if (this.proxyServer != null) {
                    this.proxyServer.stopServer();
                }
                ConsoleWindow.progressBar.setValue(100);
                ConsoleWindow.progressBar.setString("100%");
                System.out.println("Remove JFrame");
                // Only a JFrame host is hidden and disposed; any other host component is left
                // untouched.
                if (ConsoleWindow.hostComponent instanceof JFrame) {
                    ConsoleWindow.hostComponent.setVisible(false);
                    ((JFrame) ConsoleWindow.hostComponent).dispose();
                }
                ConsoleWindow.applyCursor(null);
                stopped = true;
            } catch (Exception ex) {
                ProxyletLog.error(ex.getMessage());
            } finally {
                stopped = true;
            }
        }
    }

}
