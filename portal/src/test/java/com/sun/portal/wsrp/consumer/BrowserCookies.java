package com.sun.portal.wsrp.consumer;

import java.io.IOException;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.URI;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * The test's cookie jar (PortalServer's) is the browser's: the consumer in the server, which
 * keeps its own producer cookies, calls the producer without it (else both send a session
 * cookie). Server threads are Jetty's ("qtp...").
 */
public final class BrowserCookies extends CookieManager {

    private BrowserCookies(CookieManager browser) {
        super(browser.getCookieStore(), null);
    }

    public static synchronized void onlyForTheBrowser() {
        CookieHandler browser = CookieHandler.getDefault();
        if (browser instanceof CookieManager && !(browser instanceof BrowserCookies)) {
            CookieHandler.setDefault(new BrowserCookies((CookieManager) browser));
        }
    }

    public Map<String, List<String>> get(URI uri, Map<String, List<String>> headers)
        throws IOException {
        return server() ? Collections.<String, List<String>>emptyMap() : super.get(uri, headers);
    }

    public void put(URI uri, Map<String, List<String>> headers) throws IOException {
        if (!server()) {
            super.put(uri, headers);
        }
    }

    private static boolean server() {
        return Thread.currentThread().getName().startsWith("qtp");
    }
}
