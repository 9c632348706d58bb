package com.sun.portal.wireless.taglibs.ab;

import com.sun.portal.wireless.taglibs.base.BaseTagSupport;
import com.sun.portal.wireless.taglibs.base.Util;

import javax.servlet.jsp.JspException;

/**
 * Base of the address-book command tags (&lt;ab:fetch&gt;): runs the command on the session's
 * address-book context; a failed command leaves its error code in the context.
 */
public abstract class ABBaseCommandTag extends BaseTagSupport {

    protected ABContext abContext = null;

    public ABContext getABContext() {
        return abContext;
    }

    public ContactDB getContactDB() {
        return abContext.getContactDB();
    }

    public abstract boolean execute() throws JspException;

    public int doStartTag() throws JspException {
        try {
            abContext = ABContext.getContext(pageContext);
        } catch (Exception e) {
            Util.logError(getClass().getName() + ".doStartTag(): no address-book context", e);
            throw new JspException(getClass().getName() + ": no address-book context");
        }
        abContext.setErrorCode("");
        if (!execute()) {
            ABContext.warningLog(getClass().getName() + ": failed, error code "
                                 + abContext.getErrorCode());
        }
        return SKIP_BODY;
    }
}
