/*
 * Produces the codebase URL from the provider's "codebase" property. In secure mode only the
 * codebase's path is kept, and the host becomes localhost on the secure download port with the
 * request's scheme. Otherwise the codebase is resolved against the request's scheme, server name
 * and port.
 */
package com.sun.im.portal.taglib;

import com.sun.portal.providers.jsp.JSPProvider;

import java.net.MalformedURLException;
import java.net.URL;

import javax.servlet.ServletRequest;
import javax.servlet.jsp.JspException;

public class GetCodebaseTag extends BaseIMTagSupport {
    private static URL dummyURL;

    public GetCodebaseTag() {
        try {
           dummyURL = new URL("http://none/"); 
        } catch(MalformedURLException mue) {
        }
    }
    
    /**
      * Puts the codebase url to the output or writes
      * it to a page context scoped variable if an id has
      * been set.
      * @return next tag procedure
      */
    public int doStartTag() throws JspException {
        try {
            JSPProvider p = getProvider();
	    String codebase = p.getStringProperty("codebase");

	    if (getSecureMode()) {
		String scheme = pageContext.getRequest().getScheme();
		URL cburl = new URL(dummyURL, codebase);

                processResult(
                    scheme + "://" +
                    "localhost:" + getSecureDownloadPort() +
                    cburl.getPath());
	    } else {
		ServletRequest req = pageContext.getRequest();
		URL reqURL = new URL(req.getScheme(),
		    req.getServerName(), req.getServerPort(), "");
		URL codebaseURL = new URL(reqURL, codebase);

		processResult(codebaseURL.toString());
	    }
        } catch (Exception e) {
            throw new IMTaglibException(e);
        }
        return SKIP_BODY;
    }

}
