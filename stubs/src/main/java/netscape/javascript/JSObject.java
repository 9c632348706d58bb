/*
 * Stand-in for the browser's Java plug-in: the JavaScript window of the page that holds an applet.
 * No script engine runs here. eval keeps the script in the page's log and gives undefined (null);
 * call runs a function that the page defines (in Java, see define), and fails like a browser does
 * for a function the page lacks. The host (appletviewer.AppletViewer) makes one window per page.
 */
package netscape.javascript;

import java.applet.Applet;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import appletviewer.AppletViewer;

public class JSObject {

    private final Map<String, Function<Object[], Object>> functions =
        new HashMap<String, Function<Object[], Object>>();
    private final List<String> scripts = new ArrayList<String>();

    /** The window of the page that holds the applet. */
    public static JSObject getWindow(Applet applet) throws JSException {
        if (!(applet.getAppletContext() instanceof AppletViewer)) {
            throw new JSException("The applet is not in a browser page");
        }
        return ((AppletViewer) applet.getAppletContext()).getWindow();
    }

    public synchronized Object eval(String script) throws JSException {
        scripts.add(script);
        return null;
    }

    public Object call(String name, Object[] args) throws JSException {
        Function<Object[], Object> function;
        synchronized (this) {
            scripts.add(name + "()");
            function = functions.get(name);
        }
        if (function == null) {
            throw new JSException(name + " is not a function");
        }
        return function.apply(args == null ? new Object[0] : args);
    }

    /** The page's script defines a function that the applet may call. */
    public synchronized void define(String name, Function<Object[], Object> function) {
        functions.put(name, function);
    }

    /** The scripts evaluated and the functions called on this window, in order. */
    public synchronized List<String> getScripts() {
        return new ArrayList<String>(scripts);
    }
}
