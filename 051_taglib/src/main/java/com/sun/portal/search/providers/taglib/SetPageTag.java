/*
 * Sets the page number of the current SearchContext and saves the context again. The tag has no
 * body.
 */
package com.sun.portal.search.providers.taglib;

import com.sun.portal.search.providers.SearchContext;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.Tag;

/**
 * This sets the Page parameter within SearchContext
 */

public class SetPageTag extends BaseSearchTagSupport {

    int page = 0;

    public void setPage(String p) throws SearchTaglibException {
        // The resolved value is parsed as an int, so "3" gives page 3. Text that is not a number
        // throws NumberFormatException here.
        page = Integer.parseInt(resolveParameter(p).toString());
    }

    public int doStartTag() throws JspException {

        SearchContext searchCxt = getSearchContext();

	try {
	    searchCxt.setPage(page);
	    saveSearchContext(searchCxt);
	} catch (Exception e) {
            throw new SearchTaglibException (e);
        }

        return Tag.SKIP_BODY;
    }
}
