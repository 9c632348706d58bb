package com.sun.portal.wireless.taglibs.base;

import javax.servlet.jsp.tagext.BodyTagSupport;

/**
 * Base of the wireless tags that read their body: the evaluation of attributes.
 */
public class BaseBodyTagSupport extends BodyTagSupport {

    public String evalAttribute(String value) {
        return Util.evalAttribute(pageContext, value);
    }
}
