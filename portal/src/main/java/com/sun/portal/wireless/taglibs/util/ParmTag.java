package com.sun.portal.wireless.taglibs.util;

import com.sun.portal.wireless.taglibs.base.BaseTagSupport;

import javax.servlet.jsp.JspException;

/**
 * This class implements the &lt;psmau:parm name="..." value="..."&gt; tag: a parameter of the
 * enclosing &lt;psmau:url&gt; or &lt;psmau:forward&gt;; a value starting with "$(" is a dynamic one,
 * which the device fills in.
 */
public class ParmTag extends BaseTagSupport {

    private String value;

    public void setValue(String value) {
        this.value = evalAttribute(value);
    }

    public int doStartTag() throws JspException {
        UrlMaker url = (UrlMaker) findAncestorWithClass(this, UrlMaker.class);
        if (url == null) {
            throw new JspException("ParmTag: not inside a URL tag");
        }
        url.addParm(name, value, UtilContext.getContext(pageContext).getUrlAmpEntity());
        return SKIP_BODY;
    }

    public void release() {
        super.release();
        value = null;
    }
}
