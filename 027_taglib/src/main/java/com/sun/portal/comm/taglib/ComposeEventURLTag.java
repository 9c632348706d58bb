/*
 * Writes the URL for composing a calendar event, starting at a DateTime taken from a page
 * attribute, using the enclosing SessionTag's builder. setTime takes the attribute's name rather
 * than a value, while the calendar id goes through the "$" resolution of evalAttribute. The result
 * is printed or stored under the tag's id, and the body is never evaluated.
 */
package com.sun.portal.comm.taglib;

import com.sun.comclient.calendar.DateTime;
import com.sun.portal.comm.url.CalURL;
import com.sun.portal.comm.url.URLBuilder;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.TagSupport;

/**
 * This tag outputs the compose calendar event URL
 */
public class ComposeEventURLTag extends TagSupport {
    private DateTime time = null;
    private String calId = null;

    public void setCalId(String calIdParam) {
        this.calId = evalAttribute(calIdParam);
    }
    
    public String getCalId() {
        return calId;
    }
    
    /**
     * The argument names a page attribute holding a DateTime. If no such attribute exists, time
     * keeps its current value, which is null unless it was set earlier.
     */
    public void setTime(String name) {
        if (pageContext.getAttribute(name) != null) {
            time = (DateTime) pageContext.getAttribute(name);
        }
    }

    public String getTime() {
        return time.toString();
    }

    public int doStartTag() throws JspException {
        SessionTag parent = (SessionTag)findAncestorWithClass(this,
                                                              SessionTag.class);

        if (parent == null) {
            throw new JspTagException("ComposeURLTag can not find a parent SessionTag");
        }
        URLBuilder urlb = parent.getURLBuilder();

        CalURL calU = (CalURL)urlb;

        // Only a non-empty calendar id replaces the builder's calendar.
        if (calId != null && calId.length() > 0) {
            calU.setCalid(calId);
        }

        // time is passed as it is, so it may be null when setTime found no attribute.
        String eventURL = calU.getComposeEventURL(time);

        if (id != null) {
            pageContext.setAttribute(id, eventURL);
        } else {
            JspWriter out;
            try {
                out = pageContext.getOut();
                out.print(eventURL);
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
