/*
 * Stand-in for the browser's Java plug-in: shows an applet in a window of its own, gives it its
 * parameters, code and document base, an AppletContext and the page's JavaScript window
 * (netscape.javascript.JSObject). All applets started in one JVM share one page. showDocument
 * prints the address and keeps it, as there is no browser to open it in.
 *
 * The page's script has the functions that Proxylet's pages call: the browser's proxy settings,
 * which are the plug-in's (javaplugin.proxy.config.type direct, manual or auto,
 * javaplugin.proxy.config.list, javaplugin.proxy.auto.url), read (readProxySetting, then
 * getProxyMode 1 direct, 2 proxy or 4 automatic, getProxyModeInfo the proxy host:port,
 * getAutoConfigURL), set to a proxy auto-configuration file (setproxysetting, setProxySetting) and
 * reset to those before (resetProxysetting, resetProxySetting); the page's window hidden
 * (hideParentWindow) and closed (closeParentWindow); help shown in a new window (invokeHelp).
 *
 *   java --limit-modules java.se -cp <classes> appletviewer.AppletViewer <applet class> name=value ...
 *   java --limit-modules java.se -cp <classes> appletviewer.AppletViewer <page URL>
 *
 * "codebase" and "documentbase" give the applet's addresses (default: the current folder);
 * "width" and "height" its size; "name" its name on the page. A page's first applet tag gives
 * the class (code), the size and the parameters; the page is the document and code base.
 */
package appletviewer;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import netscape.javascript.JSObject;

public class AppletViewer extends Frame implements AppletStub, AppletContext {

    private static final JSObject WINDOW = new JSObject();
    private static final List<Applet> APPLETS = new ArrayList<Applet>();
    private static final List<String> DOCUMENTS = new ArrayList<String>();
    private static final Map<String, InputStream> STREAMS = new HashMap<String, InputStream>();
    private static final String[] PROXY_SETTINGS = {
        "javaplugin.proxy.config.type", "javaplugin.proxy.config.list", "javaplugin.proxy.auto.url" };
    /** The browser's proxy settings as the page's script last read them, and as they were before it set them. */
    private static String[] proxySettings = proxySettings();
    private static String[] keptSettings;

    static {
        WINDOW.define("readProxySetting", args -> {
            proxySettings = proxySettings();
            return null;
        });
        WINDOW.define("getProxyMode", args -> "manual".equalsIgnoreCase(proxySettings[0]) ? "2"
            : "auto".equalsIgnoreCase(proxySettings[0]) ? "4" : "1");
        WINDOW.define("getProxyModeInfo", args -> {
            String list = proxySettings[1] == null ? "" : proxySettings[1];
            for (String proxy : list.split(",")) {
                proxy = proxy.trim();
                if (proxy.indexOf('=') < 0 || proxy.startsWith("http=")) {
                    return proxy.substring(proxy.indexOf('=') + 1);
                }
            }
            return "";
        });
        WINDOW.define("getAutoConfigURL", args -> proxySettings[2] == null ? "" : proxySettings[2]);
        Function<Object[], Object> set = args -> {
            keptSettings = keptSettings == null ? proxySettings() : keptSettings;
            System.setProperty(PROXY_SETTINGS[0], "auto");
            System.setProperty(PROXY_SETTINGS[2], String.valueOf(args[0]));
            return null;
        };
        Function<Object[], Object> reset = args -> {
            for (int i = 0; keptSettings != null && i < PROXY_SETTINGS.length; i++) {
                if (keptSettings[i] == null) {
                    System.clearProperty(PROXY_SETTINGS[i]);
                } else {
                    System.setProperty(PROXY_SETTINGS[i], keptSettings[i]);
                }
            }
            keptSettings = null;
            return null;
        };
        WINDOW.define("setproxysetting", set);
        WINDOW.define("setProxySetting", set);
        WINDOW.define("resetProxysetting", reset);
        WINDOW.define("resetProxySetting", reset);
        WINDOW.define("hideParentWindow", args -> {
            for (Enumeration<Applet> e = pageApplets(); e.hasMoreElements();) {
                ((AppletViewer) e.nextElement().getAppletContext()).setVisible(false);
            }
            return null;
        });
        WINDOW.define("closeParentWindow", args -> {
            for (Enumeration<Applet> e = pageApplets(); e.hasMoreElements();) {
                ((AppletViewer) e.nextElement().getAppletContext()).stop();
            }
            return null;
        });
        WINDOW.define("invokeHelp", args -> document("_blank", args[0]));
    }

    private final Applet applet;
    private final Map<String, String> parameters;
    private boolean active;

    private static String[] proxySettings() {
        String[] settings = new String[PROXY_SETTINGS.length];
        for (int i = 0; i < PROXY_SETTINGS.length; i++) {
            settings[i] = System.getProperty(PROXY_SETTINGS[i]);
        }
        return settings;
    }

    public static void main(String[] args) throws Exception {
        Map<String, String> parameters = new LinkedHashMap<String, String>();
        if (args[0].indexOf("://") > 0) {
            startPage(args[0]);
            return;
        }
        for (int i = 1; i < args.length; i++) {
            int eq = args[i].indexOf('=');
            parameters.put(args[i].substring(0, eq), args[i].substring(eq + 1));
        }
        start(args[0], parameters);
    }

    /** Opens the page and starts its first applet. */
    public static AppletViewer startPage(String page) throws Exception {
        Map<String, String> parameters = new LinkedHashMap<String, String>();
        return start(readPage(page, parameters), parameters);
    }

    /** The page's first applet tag: its parameters go into the map, its class is returned. */
    private static String readPage(String page, Map<String, String> parameters) throws Exception {
        InputStream in = new URL(page).openStream();
        String html = new String(in.readAllBytes(), "UTF-8");
        in.close();
        Matcher applet = Pattern.compile("(?is)<applet([^>]*)>(.*?)</applet>").matcher(html);
        if (!applet.find()) {
            throw new IllegalArgumentException("no applet in " + page);
        }
        parameters.put("documentbase", page);
        parameters.put("codebase", page);
        Matcher attr = Pattern.compile("(?i)(\\w+)\\s*=\\s*\"([^\"]*)\"").matcher(applet.group(1));
        while (attr.find()) {
            parameters.put(attr.group(1).toLowerCase(), attr.group(2));
        }
        Matcher param = Pattern.compile(
            "(?i)<param\\s+name=\"([^\"]*)\"\\s+value=\"([^\"]*)\"").matcher(applet.group(2));
        while (param.find()) {
            parameters.put(param.group(1), param.group(2));
        }
        return parameters.get("code");
    }

    /** Loads, initialises, shows and starts the applet, as the plug-in does for an applet tag. */
    public static AppletViewer start(String className, Map<String, String> parameters)
            throws Exception {
        Applet applet = (Applet) Class.forName(className).getDeclaredConstructor().newInstance();
        AppletViewer viewer = new AppletViewer(applet, parameters);
        synchronized (APPLETS) {
            APPLETS.add(applet);
        }
        applet.setStub(viewer);
        viewer.add(applet, BorderLayout.CENTER);
        viewer.setSize(Integer.parseInt(viewer.value("width", "300")),
            Integer.parseInt(viewer.value("height", "100")));
        applet.init();
        viewer.setVisible(true);
        viewer.active = true;
        applet.start();
        return viewer;
    }

    private AppletViewer(Applet applet, Map<String, String> parameters) {
        super(applet.getClass().getName());
        this.applet = applet;
        this.parameters = parameters;
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                stop();
            }
        });
    }

    /** Leaves the page: stops and destroys the applet. */
    public void stop() {
        active = false;
        applet.stop();
        applet.destroy();
        synchronized (APPLETS) {
            APPLETS.remove(applet);
        }
        dispose();
    }

    private String value(String name, String dflt) {
        String v = parameters.get(name);
        return v == null ? dflt : v;
    }

    private URL url(String name) {
        try {
            String v = parameters.get(name);
            return v == null ? new File(".").toURI().toURL() : new URL(v);
        } catch (Exception e) {
            throw new IllegalArgumentException(name + ": " + e.getMessage());
        }
    }

    public JSObject getWindow() {
        return WINDOW;
    }

    /** The addresses given to showDocument, each as "target url", in order. */
    public static List<String> getDocuments() {
        synchronized (DOCUMENTS) {
            return new ArrayList<String>(DOCUMENTS);
        }
    }

    // AppletStub

    public boolean isActive() {
        return active;
    }

    public URL getDocumentBase() {
        return url("documentbase");
    }

    public URL getCodeBase() {
        return url("codebase");
    }

    public String getParameter(String name) {
        return parameters.get(name);
    }

    public AppletContext getAppletContext() {
        return this;
    }

    public void appletResize(int width, int height) {
        setSize(width, height);
    }

    // AppletContext

    public AudioClip getAudioClip(URL url) {
        return Applet.newAudioClip(url);
    }

    public Image getImage(URL url) {
        return Toolkit.getDefaultToolkit().getImage(url);
    }

    public Applet getApplet(String name) {
        synchronized (APPLETS) {
            for (Iterator<Applet> i = APPLETS.iterator(); i.hasNext();) {
                Applet a = i.next();
                if (name.equals(a.getParameter("name"))) {
                    return a;
                }
            }
        }
        return null;
    }

    public Enumeration<Applet> getApplets() {
        return pageApplets();
    }

    private static Enumeration<Applet> pageApplets() {
        synchronized (APPLETS) {
            return Collections.enumeration(new ArrayList<Applet>(APPLETS));
        }
    }

    public void showDocument(URL url) {
        showDocument(url, "_self");
    }

    public void showDocument(URL url, String target) {
        document(target, url);
    }

    private static Object document(String target, Object url) {
        System.out.println("showDocument " + target + " " + url);
        synchronized (DOCUMENTS) {
            DOCUMENTS.add(target + " " + url);
        }
        return null;
    }

    public void showStatus(String status) {
        System.out.println("status: " + status);
    }

    public void setStream(String key, InputStream stream) {
        synchronized (STREAMS) {
            STREAMS.put(key, stream);
        }
    }

    public InputStream getStream(String key) {
        synchronized (STREAMS) {
            return STREAMS.get(key);
        }
    }

    public Iterator<String> getStreamKeys() {
        synchronized (STREAMS) {
            return new ArrayList<String>(STREAMS.keySet()).iterator();
        }
    }
}
