/*
 * Sets the session ID of the current SearchContext at tag start and saves the context again. The
 * body is skipped.
 */
package com.sun.portal.search.providers.taglib;

import com.sun.portal.search.providers.SearchContext;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.Tag;

/**
 * This sets the SessionID parameter within SearchContext
 */

public class SetSessionIDTag extends BaseSearchTagSupport {

    String sessionID = null;

    public void setSessionID(String s) throws SearchTaglibException {
        // The value is resolved through resolveParameter first and kept as its string form.
        sessionID = resolveParameter(s).toString();
    }

    public int doStartTag() throws JspException {

        SearchContext searchCxt = getSearchContext();

	try {
	    searchCxt.setSessionID(sessionID);
	    saveSearchContext(searchCxt);
	} catch (Exception e) {
            throw new SearchTaglibException (e);
        }

        return Tag.SKIP_BODY;
    }
}
