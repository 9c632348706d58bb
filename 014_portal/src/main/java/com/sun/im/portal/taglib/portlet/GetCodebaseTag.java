/*
 * Produces an absolute codebase URL from the codebase portlet preference. In secure mode only that
 * preference's path is kept, placed on localhost at the secure download port with the request's
 * scheme. Otherwise a relative codebase is resolved against the current request's scheme, host and
 * port. Errors are rethrown as IMTaglibException.
 */
package com.sun.im.portal.taglib.portlet;

import com.sun.im.portal.taglib.IMTaglibException;

import java.net.MalformedURLException;
import java.net.URL;

import javax.portlet.PortletPreferences;
import javax.servlet.ServletRequest;
import javax.servlet.jsp.JspException;

public class GetCodebaseTag extends BaseIMTagSupport {

    /**
     * Base used only to parse a possibly relative codebase so that its path can be taken; each
     * constructor call assigns it again.
     */
    private static URL dummyURL = null;

    public GetCodebaseTag() {
        try {
            dummyURL = new URL("http://none/");
        } catch (MalformedURLException mue) {}
    }

    public int doStartTag() throws JspException {
        try {
            System.err.println("GCT.dST start");
            PortletPreferences prefs = getPortletPrefs();

            String codebase = prefs.getValue("codebase", "");
            System.err.println("codebase is " + codebase);

            // In secure mode use the secure download port on localhost.
            // Otherwise, use whatever host and port were given in the
            // original request.
            if (getSecureMode()) {
                String scheme = pageContext.getRequest().getScheme();
                URL cburl = new URL(dummyURL, codebase);
                processResult(scheme + "://localhost:"
                               + getSecureDownloadPort()
                               + cburl.getPath());
            } else {


                System.err.println("Attempt to get request");
                ServletRequest req = this.pageContext.getRequest();

                URL reqURL = new URL(req.getScheme(),
                                     req.getServerName(),
                                     req.getServerPort(),
                                     "");

                URL codebaseURL = new URL(reqURL, codebase);
                System.err.println("codebaseURL is " + codebaseURL);
                processResult(codebaseURL.toString());
            }

            return SKIP_BODY;
        } catch (Exception e) {
            throw new IMTaglibException(e);
        }
    }

}
