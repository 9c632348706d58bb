/*
 * Writes a calendar start URL with the URL builder of the enclosing SessionTag, or stores it under
 * the tag's id. The calendar id is resolved when it is set, so a leading "$" takes the value from
 * a page attribute. The id is pushed into the builder before the start URL is read.
 */
package com.sun.portal.comm.taglib;

import com.sun.portal.comm.url.CalURL;
import com.sun.portal.comm.url.URLBuilder;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.TagSupport;

/**
 * This tag outputs a start calendar URL.
 */
public class CalStartURLTag extends TagSupport {
    private String calid = null;

    public void setCalid(String calid) {
        // Resolved when the attribute is set, so a "$" reference must name a page attribute that
        // already exists at that point, or calid becomes null.
        this.calid = evalAttribute(calid);
    }

    public String getCalid() {
        return calid;
    }

    public int doStartTag() throws JspException {
        SessionTag parent =
                (SessionTag)findAncestorWithClass(this, SessionTag.class);

        if (parent == null) {
            throw new JspTagException("CalStartURLTag can not find a parent SessionTag");
        }

        URLBuilder urlb = parent.getURLBuilder();
        // Assumes a calendar builder: any other URLBuilder fails this cast with a
        // ClassCastException.
        CalURL calu = (CalURL)urlb;

        // Set even when null or empty, and it must come before getStartURL so the URL reflects
        // this calendar.
        calu.setCalid(calid);

        String startURL = urlb.getStartURL();

        // With an id, the URL is kept as a page attribute for later use and nothing is printed.
        if (id != null) {
            pageContext.setAttribute(id, startURL);
        } else {
            try {
                JspWriter out = pageContext.getOut();
                out.print(startURL);
            } catch (IOException e) {
                throw new JspException(getClass().getName()+ ".doStartTag():\tIO Exception: " + e.getMessage());
            }
        }

        return SKIP_BODY;
    }

    /**
     * A value starting with "$" names a page attribute whose value is used instead.
     */
    protected String evalAttribute(String attribute) {
        String attrib = attribute;

        if (attribute != null) {
            if (attribute.startsWith("$")) {
                attrib = (String)pageContext.getAttribute(attribute.substring(1));
            }
        }

        return attrib;
    }
}
