/*
 * Stores a database name in the current SearchContext at tag start and saves the context again.
 * The body is skipped.
 */
package com.sun.portal.search.providers.taglib;

import com.sun.portal.search.providers.SearchContext;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.Tag;

/**
 * This sets the Database parameter within SearchContext
 */

public class SetDatabaseTag extends BaseSearchTagSupport {

    String database = null;

    /**
     * The field holds the string form of whatever resolveParameter returns for the attribute
     * value.
     */
    public void setDatabase(String q) throws SearchTaglibException {
        database = resolveParameter(q).toString();
    }

    public int doStartTag() throws JspException {

        SearchContext searchCxt = getSearchContext();

	try {
	    searchCxt.setDatabase(database);
	    saveSearchContext(searchCxt);
	} catch (Exception e) {
            throw new SearchTaglibException (e);
        }

        return Tag.SKIP_BODY;
    }
}
