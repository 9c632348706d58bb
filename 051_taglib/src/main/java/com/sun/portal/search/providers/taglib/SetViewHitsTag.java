/*
 * Sets the number of hits to view in the current SearchContext and saves the context again. The
 * body is skipped.
 */
package com.sun.portal.search.providers.taglib;

import com.sun.portal.search.providers.SearchContext;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.Tag;

/**
 * This sets the ViewHits parameter within SearchContext
 */

public class SetViewHitsTag extends BaseSearchTagSupport {

    int viewhits;

    public void setViewHits(String vh) throws SearchTaglibException {
        // Parsed as an int in the setter, so "20" gives 20 and a non-number throws
        // NumberFormatException here.
        viewhits = Integer.parseInt(resolveParameter(vh).toString());
    }

    public int doStartTag() throws JspException {

        SearchContext searchCxt = getSearchContext();

	try {
	    searchCxt.setViewHits(viewhits);
	    saveSearchContext(searchCxt);
	} catch (Exception e) {
            throw new SearchTaglibException (e);
        }

        return Tag.SKIP_BODY;
    }
}
