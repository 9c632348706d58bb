package com.sun.portal.wireless.taglibs.base;

import com.sun.portal.wireless.util.MAConfigProperties;

import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.PageContext;

/**
 * Base of the context tags (&lt;mail:context&gt;, &lt;ab:context&gt;): finds the library's context for
 * the user's session and puts it in the page under the tag's id. The attribute ssoAdapter names
 * the user's SSO adapter configuration the context connects with.
 */
public abstract class ContextTag extends BaseTagSupport {

    /** The request parameter of the application's launch URL that names the SSO adapter. */
    public static final String LAUNCH_PARAMETER = "mi";

    protected String ssoAdapter = null;

    public abstract Context findContext() throws Exception;

    public void setSsoAdapter(String value) {
        ssoAdapter = evalAttribute(value);
    }

    public int doStartTag() throws JspException {
        try {
            Context context = findContext();
            if (id != null) {
                pageContext.setAttribute(id, context);
            }
        } catch (Exception e) {
            Util.logError(getClass().getName() + ".doStartTag(): no context", e);
            throw new JspException(getClass().getName() + ": no context: " + e.getMessage());
        }
        return SKIP_BODY;
    }

    /**
     * Keeps in the session, under ssoAdapterKey, the name of the SSO adapter configuration the
     * context uses: the tag's ssoAdapter, else the launch URL's parameter, else the one kept
     * before, else the MobileAccess configuration's value for the application type; and under
     * configNameKey the application's configuration name, which is the adapter's name.
     */
    protected void computeConfigName(PageContext pc, String configNameKey, String ssoAdapterKey,
                                     String type) {
        HttpSession session = pc.getSession();
        String adapter = ssoAdapter;
        if (adapter == null) {
            adapter = pc.getRequest().getParameter(LAUNCH_PARAMETER);
        }
        if (adapter == null) {
            adapter = (String) session.getAttribute(ssoAdapterKey);
        }
        if (adapter == null) {
            adapter = MAConfigProperties.get(type);
        }
        session.setAttribute(ssoAdapterKey, adapter);
        session.setAttribute(configNameKey, adapter);
    }

    public void release() {
        super.release();
        ssoAdapter = null;
    }
}
