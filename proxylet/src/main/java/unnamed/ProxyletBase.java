package unnamed;

import com.sun.portal.proxylet.client.common.ProxyletContext;

import javax.swing.JApplet;

/**
 * The Proxylet console applet: ProxyletApplet (browsers reached through LiveConnect) and
 * ProxyletController (Internet Explorer through the RegX control). Its console (ConsoleWindow)
 * starts and suspends the local proxy; leaving the page, closing the console's window or a
 * session that is over ends Proxylet (shutdown).
 */
public abstract class ProxyletBase extends JApplet {

    public abstract void startProxylet(boolean clearSocket);

    public abstract void suspendProxylet();

    public abstract void showHelp();

    /** Ends Proxylet; ProxyletController does it in its stop(). */
    public void stopProxylet() {
        stop();
    }

    public void init() {
        ConsoleWindow.create(this);
        ProxyletContext.initialize(false);
    }

    public void start() {
        ProxyletContext.watchSession(this);
    }

    public void destroy() {
        shutdown();
    }

    public void shutdown() {
        ProxyletContext.shutdown();
        stopProxylet();
    }
}
