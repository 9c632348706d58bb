/*
 * Sets the view order of the current SearchContext at tag start and saves the context again. The
 * tag has no body.
 */
package com.sun.portal.search.providers.taglib;

import com.sun.portal.search.providers.SearchContext;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.Tag;

/**
 * This sets the ViewOrder parameter within SearchContext
 */

public class SetViewOrderTag extends BaseSearchTagSupport {

    String viewOrder = null;

    public void setViewOrder(String vo) throws SearchTaglibException {
        viewOrder = resolveParameter(vo).toString();
    }

    public int doStartTag() throws JspException {

        SearchContext searchCxt = getSearchContext();

        try {
            searchCxt.setViewOrder(viewOrder);
            saveSearchContext(searchCxt);
        } catch (Exception e) {
            // Any exception from setting or saving becomes a SearchTaglibException that keeps only
            // the cause's message.
            throw new SearchTaglibException (e);
        }

        return Tag.SKIP_BODY;
    }
}
