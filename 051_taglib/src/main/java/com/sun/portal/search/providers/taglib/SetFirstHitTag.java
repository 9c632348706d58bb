/*
 * Sets the first-hit number of the current SearchContext and saves the context again. The body is
 * skipped.
 */
package com.sun.portal.search.providers.taglib;

import com.sun.portal.search.providers.SearchContext;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.Tag;

/**
 * This sets the FirstHit parameter within SearchContext
 */

public class SetFirstHitTag extends BaseSearchTagSupport {

    int firsthit;

    public void setFirstHit(String fh) throws SearchTaglibException {
        // Parsing happens here, so a non-numeric value such as "ten" throws NumberFormatException
        // from the setter. If the attribute is never set, the value stays 0.
        firsthit = Integer.parseInt(resolveParameter(fh).toString());
    }

    public int doStartTag() throws JspException {

        SearchContext searchCxt = getSearchContext();

	try {
	    searchCxt.setFirstHit(firsthit);
	    saveSearchContext(searchCxt);
	} catch (Exception e) {
            throw new SearchTaglibException (e);
        }

        return Tag.SKIP_BODY;
    }
}
