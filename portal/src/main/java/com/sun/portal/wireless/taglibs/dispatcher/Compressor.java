package com.sun.portal.wireless.taglibs.dispatcher;

import com.iplanet.sso.SSOException;
import com.iplanet.sso.SSOToken;
import com.iplanet.sso.SSOTokenEvent;
import com.iplanet.sso.SSOTokenListener;
import com.sun.portal.wireless.util.MAConfigProperties;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Shortens the URLs of a user's session for devices that take only short ones: when the
 * MobileAccess configuration sets compressURLs=true, a URL (a path in the web application) is
 * kept here and stands as the dispatcher servlet's URL with its number ("/dispatcher?u=3"),
 * which DispatcherServlet forwards back to it. One compressor per signed-in user, dropped at
 * sign-out; one for everybody not signed in.
 */
public class Compressor implements SSOTokenListener {

    private static final String DISPATCHER = "dispatcher";

    private static Map compressors = new HashMap();

    private String key;
    private List urls = new ArrayList();

    private Compressor(String key) {
        this.key = key;
    }

    public static Compressor getCompressor(SSOToken token) {
        String key = token == null ? "" : token.getTokenID().toString();
        synchronized (compressors) {
            Compressor c = (Compressor) compressors.get(key);
            if (c == null) {
                c = new Compressor(key);
                compressors.put(key, c);
                if (token != null) {
                    try {
                        token.addSSOTokenListener(c);
                    } catch (SSOException e) {
                    }
                }
            }
            return c;
        }
    }

    /** The servlet path (without "/") of the dispatcher servlet. */
    public static String getDispatcherServletName() {
        return DISPATCHER;
    }

    public boolean isCompressionEnabled() {
        return Boolean.valueOf(MAConfigProperties.get("compressURLs", "false")).booleanValue();
    }

    /** The short URL of that path; the path itself when compression is off. */
    public String compressURL(String url) {
        if (!isCompressionEnabled()) {
            return url;
        }
        int i;
        synchronized (urls) {
            i = urls.indexOf(url);
            if (i == -1) {
                urls.add(url);
                i = urls.size() - 1;
            }
        }
        return "/" + DISPATCHER + "?u=" + i;
    }

    /** The path a short URL stands for; null when there is none of that number. */
    public String getURL(int number) {
        synchronized (urls) {
            return number >= 0 && number < urls.size() ? (String) urls.get(number) : null;
        }
    }

    public void ssoTokenChanged(SSOTokenEvent event) {
        synchronized (compressors) {
            compressors.remove(key);
        }
    }
}
