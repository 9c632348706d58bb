/*
 * Builds a calendar view URL with the enclosing SessionTag's builder and either prints it or saves
 * it as a page attribute named by the tag's id. The view, calendar id and date attributes each go
 * through evalAttribute when set. Only the calendar id is pushed into the builder; view and date
 * go straight to getViewURL.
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
 * <code>CalViewURLTag</code> outputs a calendar view specific URL.
 */
public class CalViewURLTag extends TagSupport {
    private String view = null;
    private String calId = null;
    private String date = null;

    public void setView(String view) {
        this.view = evalAttribute(view);
    }
    
    public String getView() {
        return view;
    }
    
    public void setCalId(String calId) {
        this.calId = evalAttribute(calId);
    }
    
    public String getCalId() {
        return calId;
    }
    
    public void setDate(String date) {
        this.date = evalAttribute(date);
    }
    
    public String getDate() {
        return date;
    }
    
    public int doStartTag() throws JspException {
        SessionTag parent =
                (SessionTag)findAncestorWithClass(this, SessionTag.class);
        
        if (parent == null) {
            throw new JspTagException("CalViewURLTag can not find a parent SessionTag");
        }
        
        URLBuilder urlb = parent.getURLBuilder();
        CalURL calu = (CalURL)urlb;
        
        // A null or empty id leaves whatever calendar the builder already holds in place, unlike
        // CalStartURLTag, which always sets it.
        if (calId != null && calId.length() >0) {
            calu.setCalid(calId);
        }
        
        // View and date may be null here if they were never set or if a "$" reference named no
        // attribute.
        String startURL = calu.getViewURL(view, date);
        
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
        // For example "$day" returns the page attribute "day", or null if there is none. "week" is
        // returned unchanged, and so is null.
        String attrib = attribute;
        
        if (attribute != null) {
            if (attribute.startsWith("$")) {
                attrib = (String)pageContext.getAttribute(attribute.substring(1));
            }
        }
        
        return attrib;
    }
}
