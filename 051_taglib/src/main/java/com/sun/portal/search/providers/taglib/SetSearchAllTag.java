/*
 * Sets whether the current SearchContext searches all categories, then saves the context again.
 * The body is skipped.
 */
package com.sun.portal.search.providers.taglib;

import com.sun.portal.search.providers.SearchContext;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.Tag;

/**
 * This sets the SearchAllCategories parameter within SearchContext
 */

public class SetSearchAllTag extends BaseSearchTagSupport {

    boolean searchAll;

    public void setSearchAll(String flag) throws SearchTaglibException {
        // Boolean.valueOf yields true only for "true" in any letter case, so "TRUE" gives true
        // while "yes" or "1" give false.
        searchAll = Boolean.valueOf(resolveParameter(flag).toString()).booleanValue();
    }

    public int doStartTag() throws JspException {

        SearchContext searchCxt = getSearchContext();

	try {
	    searchCxt.setSearchAllCategories(searchAll);
	    saveSearchContext(searchCxt);
	} catch (Exception e) {
            throw new SearchTaglibException (e);
        }

        return Tag.SKIP_BODY;
    }
}
