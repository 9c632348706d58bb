package com.sun.portal.wireless.taglibs.util;

import com.iplanet.sso.SSOToken;
import com.iplanet.sso.SSOTokenManager;
import com.sun.portal.wireless.taglibs.dispatcher.Compressor;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.PageContext;

/**
 * The context of the util tag library (&lt;psmau:...&gt;) for one request: how URLs are made
 * (a page of a component is /jsp/COMPONENT/FILE, a page without a component is beside the
 * current one; "&amp;amp;" or "&amp;" between parameters) and the attributes kept for the user's
 * session (&lt;psmau:session&gt;).
 */
public class UtilContext {

    private static final String KEY = UtilContext.class.getName();

    private PageContext pageContext;
    private boolean urlAmpEntity = true;

    private UtilContext(PageContext pageContext) {
        this.pageContext = pageContext;
    }

    /** The context of the page's request. */
    public static UtilContext getContext(PageContext pageContext) {
        UtilContext context = (UtilContext) pageContext.getAttribute(KEY, PageContext.REQUEST_SCOPE);
        if (context == null) {
            context = new UtilContext(pageContext);
            pageContext.setAttribute(KEY, context, PageContext.REQUEST_SCOPE);
        }
        return context;
    }

    /** The path of a component's page in the web application. */
    public static String getPagePath(String comp, String file) {
        return "/jsp/" + comp + "/" + file;
    }

    /** The signed-in user's token; null when nobody is signed in. */
    public SSOToken getSession() {
        try {
            SSOTokenManager manager = SSOTokenManager.getInstance();
            SSOToken token = manager.createSSOToken((HttpServletRequest) pageContext.getRequest());
            return manager.isValidToken(token) ? token : null;
        } catch (Exception e) {
            return null;
        }
    }

    public Compressor getCompressor() {
        return Compressor.getCompressor(getSession());
    }

    public boolean getUrlAmpEntity() {
        return urlAmpEntity;
    }

    public void setUrlAmpEntity(boolean urlAmpEntity) {
        this.urlAmpEntity = urlAmpEntity;
    }

    /** The path (a URL) with the parameters. */
    public String getURL(String path, String parms) {
        if (parms == null) {
            return path;
        }
        String separator = path.indexOf('?') == -1 ? "?" : urlAmpEntity ? "&amp;" : "&";
        return path + separator + parms;
    }

    /**
     * The URL (in the web application) of the component's page with the parameters; without a
     * component, of the page beside the current one (the current one for no file).
     */
    public String getURL(PageContext pageContext, String file, String comp, String parms) {
        String path;
        if (comp != null) {
            path = getPagePath(comp, file);
        } else {
            String current = ((HttpServletRequest) pageContext.getRequest()).getServletPath();
            path = file == null ? current : current.substring(0, current.lastIndexOf('/') + 1) + file;
        }
        return getURL(path, parms);
    }

    public void setAttribute(String name, Object value) {
        attributes().put(name, value);
    }

    public Object getAttribute(String name) {
        return attributes().get(name);
    }

    public void removeAttribute(String name) {
        attributes().remove(name);
    }

    private Map attributes() {
        HttpSession session = pageContext.getSession();
        synchronized (session) {
            Map map = (Map) session.getAttribute(KEY);
            if (map == null) {
                map = Collections.synchronizedMap(new HashMap());
                session.setAttribute(KEY, map);
            }
            return map;
        }
    }
}
