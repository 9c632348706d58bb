/*
 * Prints message fragments in an order taken from a catalog message. doStartTag creates an empty
 * map, nested fragment tags fill it through addFragment while the body runs, and doAfterBody looks
 * up key in the Catalog stored as the page attribute named by catalog. It splits that message on
 * commas and prints the fragment for each listed id, one per line, to the enclosing writer.
 */
package com.sun.portal.wireless.taglibs.util;

import com.sun.portal.log.common.PortalLogger;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.BodyContent;
import javax.servlet.jsp.tagext.BodyTagSupport;

/**
 * This class implements the &lt;psmau:msgfmt&gt; tag
 *
 */
public class MsgFmtTag extends BodyTagSupport {

    private static Logger logger = PortalLogger.getLogger(
        MsgFmtTag.class);

    private String catalog;
    private String key;

    /**
     * Maps fragment id to fragment text; it is null until doStartTag, so addFragment only works
     * while the body is running.
     */
    Map fragments = null;

    Catalog rb = null;

    /**
     * Process the start tag.
     */
    public int doStartTag() throws JspException {
        // A fresh map per use keeps fragments from an earlier use of a pooled instance out of this
        // one.
        fragments = new HashMap();
        return EVAL_BODY_TAG;
    }

    /**
     * Process the end tag.
     */
    public int doEndTag() throws JspException, JspException {
        return EVAL_PAGE;
    }

    /**
     * Runs once after the body, by which time every nested fragment has been added.
     */
    public int doAfterBody() throws JspException {

        try {
            BodyContent bodyContent = getBodyContent();
            JspWriter out = bodyContent.getEnclosingWriter();
            writeTagBodyContent(out, bodyContent);
        } catch (Exception ex) {
            handleBodyContentException(ex);
        }
        return (SKIP_BODY);
    }

    public void setCatalog(String value) {
        catalog = value;
    }

    public void setKey(String value) {
        key = value;
    }

    /**
     * A repeated id replaces the earlier fragment.
     */
    public void addFragment(String id, String message) {
        fragments.put(id, message);
    }

    private void writeTagBodyContent(JspWriter out, BodyContent bodyContent)
        throws IOException {
        rb = (Catalog) pageContext.getAttribute(catalog);

        String token = rb.getMsg(key);
        // Example: "title,body" yields ids "title" and "body"; ids with no stored fragment are
        // skipped. Spaces are not trimmed, so "title, body" looks up " body".
        String tokens[] = token.split(",");

        for (int i=0; i<tokens.length; i++) {
            String result = null;
            result = (String) fragments.get(tokens[i]);
            if (result != null) {
                out.println(result);
            }
        }

        // Clear the body content so that it is not reevaluated
        bodyContent.clearBody();
    }

    private void handleBodyContentException(Exception ex)
        throws JspException {
        // Also wraps a NullPointerException raised when the catalog attribute is absent or the key
        // lookup returns null.
        throw new JspException("error in MsgFmtTag: " + ex);
    }

    public void release() {
	super.release();
        rb = null;
        fragments = null;
    }
}
