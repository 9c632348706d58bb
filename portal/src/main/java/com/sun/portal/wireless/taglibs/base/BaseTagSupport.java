package com.sun.portal.wireless.taglibs.base;

import javax.servlet.jsp.tagext.TagSupport;

/**
 * Base of the wireless tags without a body of their own: the name of the page bean a tag works
 * on (id, of TagSupport, names the one it makes), and the evaluation of attributes.
 */
public class BaseTagSupport extends TagSupport {

    protected String name = null;

    public void setName(String name) {
        this.name = name;
    }

    public String evalAttribute(String value) {
        return Util.evalAttribute(pageContext, value);
    }

    public void release() {
        super.release();
        name = null;
    }
}
