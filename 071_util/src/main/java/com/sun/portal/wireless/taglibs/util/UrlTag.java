/*
 * Builds a URL from the tag's inherited settings and prints it in place of the tag body.
 * doAfterBody first picks the base URL, then appends the dynamic parameters, prefixes the context
 * path when no path is set, and finally adds session encoding. Any failure is logged and rethrown
 * as a JspException.
 */
package com.sun.portal.wireless.taglibs.util;

import com.iplanet.sso.SSOToken;
import com.sun.portal.wireless.taglibs.base.Util;
import com.sun.portal.wireless.taglibs.dispatcher.Compressor;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.BodyContent;

public class UrlTag extends UrlMaker {

    public int doAfterBody() throws JspException {
      BodyContent body = getBodyContent();

		String finalUrl;

		try {
			Compressor compressor = context.getCompressor();

			// Without deferred lookup, a null path gives a URL computed with true, compressed when
			// compression is asked for and a compressor exists; a set path gives a URL computed
			// with false and never compressed.
			if (deferLookup == false) {

				if (path==null) {
					finalUrl = computeUrl(true);
					if (compress  && compressor != null) {
						finalUrl = compressor.compressURL(finalUrl);
					}
				}
				else {
					finalUrl = computeUrl(false);
				}
			}
			else {
				// A deferred lookup points at the dispatcher servlet with comp and file
				// parameters, joined by "&amp;" or "&" as the context's amp-entity flag says.
				finalUrl = "/"+Compressor.getDispatcherServletName()+"?comp="+compName;
				finalUrl+= (context.getUrlAmpEntity() ? "&amp;" : "&");
				finalUrl+= "file="+fileName;

			}

			if (path==null && dynamicParms!=null) {
				// Start the query with "?" only when the lookup is not deferred, there are no
				// static parameters and compression is off or unavailable; otherwise append
				// with an ampersand.
				if (!deferLookup && staticParms==null && (!compress
						|| compressor==null
						|| !compressor.isCompressionEnabled())) {
					// For example, a base of "/a.jsp" with dynamicParms "x=1" becomes
					// "/a.jsp?x=1".
					finalUrl+= "?"+dynamicParms;
				}
				else {
					if (context.getUrlAmpEntity()) {
						finalUrl+= "&amp;"+dynamicParms;
					}
					else {
						finalUrl+= "&"+dynamicParms;
					}
				}
			}

			if (path == null) {
				finalUrl = ((HttpServletRequest)pageContext.getRequest()).
					getContextPath() + finalUrl;
			}

			SSOToken  session = context.getSession();
			// Session encoding is applied last, so it covers the context path and every parameter.
			if (includeSid && session!=null) {
				finalUrl = session.encodeURL(finalUrl);
			}
		}
		catch (Exception ex) {
                        Util.logWarning(getClass().getName() + ".doAfterBody() failed.", ex);
			throw new JspException(getClass().getName() + ".doAfterBody() failed.");
		}

		try {
			JspWriter out = body.getEnclosingWriter();
			out.print(finalUrl);

            // The body is cleared once the URL is printed, and SKIP_BODY ends body processing.
            body.clearBody();
        }
        catch (Exception ex) {
            Util.logError(getClass().getName()
                                + ".doAfterBody() failed.  out.print() failed.",
                                 ex);

            throw new JspException(getClass().getName()
                                         + ".doAfterBody() failed.  out.print() failed.");
        }
        return SKIP_BODY;
    }
}
