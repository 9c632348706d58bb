package com.sun.portal.wireless.taglibs.util;

import com.sun.portal.wireless.taglibs.base.Util;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.Tag;

public class ForwardTag extends UrlMaker {
        
    private boolean urlAmpEntity = false;

    public int doStartTag() throws JspException {

        // Clears out the content of the page output buffer.
        // This prevents data written by html or jsp prior to forwarding from
        // being forwarded to the other jsp.
        try {
            JspWriter out = pageContext.getOut();
            out.clear();
        } catch (Exception ex) {
              
			// A failed clear is only logged; the forward still goes ahead.
			Util.logWarning(getClass().getName()+
                            ": out.clear() failed:");
        }

        int retVal = super.doStartTag();
                    
        // Keep the caller's amp-entity flag and turn it off, so the forward URL gets a plain "&"
        // rather than "&amp;".
        urlAmpEntity = context.getUrlAmpEntity();
        context.setUrlAmpEntity(false);

        return retVal;
    }

    public int doAfterBody() throws JspException {
        try {

            String finalUrl = computeUrl(false);

            // Restore the flag before forwarding; the catch block restores it too.
            context.setUrlAmpEntity(urlAmpEntity);

            // This last line (forward) is what does the job :-)
            pageContext.forward(finalUrl);

        } catch (Exception ex) {
            context.setUrlAmpEntity(urlAmpEntity);

            Util.logWarning(getClass().getName() + ".doAfterBody() failed.",
                                 ex);
            throw new JspException(getClass().getName() + ".doAfterBody() failed.");
        }

        return SKIP_BODY;
    }

    /**
     * Nothing after the forward is rendered.
     */
    public int doEndTag() {
        // Abruptly end the rendering
		return Tag.SKIP_PAGE;
    }
}
