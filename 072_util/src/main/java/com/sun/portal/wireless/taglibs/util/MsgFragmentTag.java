/*
 * Captures its evaluated body text and hands it to the nearest enclosing MsgFmtTag under this
 * tag's id. doStartTag finds that ancestor, doAfterBody passes the body string to addFragment and
 * clears the buffer, and doEndTag drops the reference.
 */
package com.sun.portal.wireless.taglibs.util;

import com.sun.portal.log.common.PortalLogger;

import java.io.IOException;
import java.util.logging.Logger;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.BodyContent;
import javax.servlet.jsp.tagext.BodyTagSupport;

public class MsgFragmentTag extends BodyTagSupport {
    private static Logger logger = PortalLogger.getLogger(
        MsgFragmentTag.class);

    private String id;
    /**
     * Set only between doStartTag and doEndTag.
     */
    private MsgFmtTag f = null;

    /**
     * Process the start tag.
     */
    public int doStartTag() throws JspException {
        // With no enclosing MsgFmtTag, f is null and addFragment later throws
        // NullPointerException, which doAfterBody turns into a JspException.
        f = (MsgFmtTag) findAncestorWithClass(this, MsgFmtTag.class);
        return EVAL_BODY_TAG;
    }

    /**
     * Process the end tag.
     */
    public int doEndTag() throws JspException {
        f = null;
        return EVAL_PAGE;
    }

    public int doAfterBody() throws JspException {

        try {
            BodyContent bodyContent = getBodyContent();
            JspWriter out = bodyContent.getEnclosingWriter();
            writeTagBodyContent(out, bodyContent);
        } catch (Exception ex) {
            handleBodyContentException(ex);
        }
        // The body is evaluated only once.
        return (SKIP_BODY);
    }

    private void handleBodyContentException(Exception ex)
        throws JspException {
        throw new JspException("error in tag MsgFragment: " + ex);
    }

    private void writeTagBodyContent(JspWriter out, BodyContent bodyContent)
        throws IOException {

        String bodyStr = bodyContent.getString();
        f.addFragment(id, bodyStr);

        // Clear the body content so that it is not reevaluated
        bodyContent.clearBody();
    }

    /**
     * The id is not checked; a null id becomes the map's null key.
     */
    public void setId(String value) {
        id = value;
    }

}
