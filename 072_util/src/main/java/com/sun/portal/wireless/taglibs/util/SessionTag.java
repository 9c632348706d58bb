/*
 * Moves one value between the page and the UtilContext, with the mode chosen by which inherited
 * attribute is set. attribute is required and names the context entry. When name is set, the page
 * bean of that name is stored in the context; otherwise, when id is set, the context value is
 * copied into the page under id; otherwise the context entry is removed.
 */
package com.sun.portal.wireless.taglibs.util;

import com.sun.portal.log.common.PortalLogger;
import com.sun.portal.wireless.taglibs.base.BaseTagSupport;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.jsp.JspException;

/**
 * This class implements the &lt;psmau:session&gt; tag.  It stores a
 * page bean into the UtilContext, copies a context attribute into the
 * page, or removes the attribute from the context.
 */

public class SessionTag extends BaseTagSupport {

    /**
     * The key in the UtilContext, evaluated by setAttribute.
     */
    String attribute;

    private static Logger logger = PortalLogger.getLogger(
        SessionTag.class);

    /**
     * Process the start tag.
     */
    public int doStartTag() throws JspException {
        // Checked before the context is fetched, so a missing attribute fails without touching the
        // context.
        if (attribute == null) {
            logger.warning("PSMA_CSPWTU0006");
            throw new JspException("Missing 'attribute' attribute");
        }

        UtilContext uc;

        try {
            uc = UtilContext.getContext(pageContext);
        } catch (Exception e) {
            logger.warning("PSMA_CSPWTU0007");
            throw new JspException("Couldn't get context");
        }

        // name wins when both name and id are set. Example: name "cart" and attribute "c" store
        // the page attribute "cart" in the context under "c".
        if (name != null) {
            Object bean = pageContext.getAttribute(name);
            if (bean == null) {
                throw new JspException("Couldn't get the bean by name=" +
                                       name);
            }
            // Guarding the call skips building the array and calling bean.toString when FINE is
            // off.
            if (logger.isLoggable(Level.FINE)) {
                String param[] = { attribute, bean.toString() };
                logger.log(Level.FINE, "PSMA_CSPWTU0007", param);
            }
            uc.setAttribute(attribute, bean);
        } else if (id != null) {
            Object bean = uc.getAttribute(attribute);
            pageContext.setAttribute(id, bean);
        } else {
            uc.removeAttribute(attribute);
        }
        return SKIP_BODY;
    }

    public void setAttribute(String attribute) {
        this.attribute = evalAttribute(attribute);
    }

    /**
     * Clearing attribute means a reused instance is rejected by doStartTag unless the attribute is
     * set again.
     */
    public void release() {
        super.release();
        attribute = null;
    }
}
