package com.sun.portal.wireless.taglibs.util;

import com.iplanet.sso.SSOToken;
import com.sun.portal.log.common.PortalLogger;
import com.sun.portal.wireless.taglibs.dispatcher.Compressor;

import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;

/**
 * This class implements the &lt;psmau:url&gt; tag
 *
 * This URL handles deferred token replacement of parameter values, but it cannot
 * deal with URL parameters that are both static and dynamic.
 */

public class UrlTag extends UrlMaker {

    private static Logger logger = PortalLogger.getLogger(
        UrlTag.class);

    // attributes declared by base class

    /**
     * Process the end tag.
     */
    public int doEndTag() throws JspException {
	String finalUrl = null;

        try {
            // context was set by getContext in doStartTag, and the compressor may be null.
            Compressor compressor = context.getCompressor();

            // If we're deferring the lookup, we can't get the URL now.
            // So, point to the dispatcher servlet and append
            // ?comp="component name"&file="file name".
            if (!deferLookup) {
		// Dynamic parms are appended after this point, so they never pass through compressURL.
		if (path == null) {
		    // Without a path, compute only the *static* portion
		    // of the URL and optionally compress it
		    finalUrl = computeUrl(true);
		    if (compress && compressor != null) {
			finalUrl = compressor.compressURL(finalUrl);
		    }
		} else {
		    // With a path, compute the whole URL
		    finalUrl = computeUrl(false);
		}
            } else {
                // Example: compName "c" and fileName "f.jsp" give "/" + dispatcher name +
                // "?comp=c&file=f.jsp", with "&amp;" instead when the context asks for it.
                finalUrl = "/" + Compressor.getDispatcherServletName() +
                           "?comp=" + compName;
                finalUrl += context.getUrlAmpEntity() ? "&amp;" : "&";
                finalUrl += ("file=" + fileName);
            }

            // This handles dynamic parms only.  computeUrl() handles
            // static and dynamic parms.
            if ((path == null) && (dynamicParms != null)) {
		// The query starts with "?" only when the lookup is not deferred, there are no static parms
		// and no compression could have run. Otherwise the parms are joined with "&" or "&amp;".
		if (!deferLookup && (staticParms == null) && (!compress || (compressor == null) ||
					      !compressor.isCompressionEnabled())){
		    finalUrl += ("?" + dynamicParms);
		} else if (context.getUrlAmpEntity()) {
                    finalUrl += ("&amp;" + dynamicParms);
                } else {
                    finalUrl += ("&" + dynamicParms);
                }
            }

	    // The context path is added only to file-based URLs. URLs built from a path are used as
	    // context.getURL returns them.
	    if (path == null) {
		// Prepend the context path
		finalUrl = ((HttpServletRequest)pageContext.getRequest()).
		    getContextPath() + finalUrl;
	    }

            // Optionally encode the session ID.
            SSOToken session = context.getSession();
            if (includeSid && session != null) {
                // Session encoding comes last so it sees the complete URL, including the context
                // path and all parms.
                finalUrl = session.encodeURL(finalUrl);
            }
        } catch (Exception e) {
            if (logger.isLoggable(Level.SEVERE)) {
                LogRecord rec = new LogRecord(Level.SEVERE,
                                              "PSMA_CSPWTU0002");
                rec.setThrown(e);
                Object params[] = { "doAfterBody" };
                rec.setParameters(params);
                rec.setLoggerName(logger.getName());
                logger.log(rec);
            }
            throw new JspException(this.getClass().getName() +
                ".doAfterBody() failed."); 
        }

        try {
            JspWriter out = pageContext.getOut();
            // The URL is printed at the end tag, after the body has added all its parameters.
            out.print(finalUrl);      
        } catch (Exception e) {
            if (logger.isLoggable(Level.SEVERE)) {
                LogRecord rec = new LogRecord(Level.SEVERE,
                                              "PSMA_CSPWTU0002");
                rec.setThrown(e);
                Object params[] = { "out.print()" };
                rec.setParameters(params);
                rec.setLoggerName(logger.getName());
                logger.log(rec);
            }
            throw new JspException(this.getClass().getName() +
                ".doAfterBody() failed.  out.print() failed."); 
        }

        return (EVAL_PAGE);
    }

}
