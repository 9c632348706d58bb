package com.sun.portal.search.providers.taglib;

import javax.servlet.jsp.tagext.BodyTagSupport;

/**
 * Base of the search tags that work on their body; parameters as for BaseSearchTagSupport.
 */
public class BaseSearchBodyTagSupport extends BodyTagSupport {

    protected Object resolveParameter(String parameter) throws SearchTaglibException {
        return BaseSearchTagSupport.resolve(pageContext, parameter);
    }
}
