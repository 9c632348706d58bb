/*
 * Copies a category into the current SearchContext when the tag starts and saves the context
 * again. The tag has no body.
 */
package com.sun.portal.search.providers.taglib;

import com.sun.portal.search.providers.SearchContext;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.Tag;

/**
 * This sets the Category parameter within SearchContext
 */

public class SetCategoryTag extends BaseSearchTagSupport {

    String category = null;

    public void setCategory(String c) throws SearchTaglibException {
        category = resolveParameter(c).toString();
    }

    public int doStartTag() throws JspException {

        SearchContext searchCxt = getSearchContext();

	try {
	    searchCxt.setCategory(category);
	    saveSearchContext(searchCxt);
	} catch (Exception e) {
            // Only the cause's message survives in the rethrown exception.
            throw new SearchTaglibException (e);
        }

        return Tag.SKIP_BODY;
    }
}
