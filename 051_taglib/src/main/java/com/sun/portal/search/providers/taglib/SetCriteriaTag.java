/*
 * Sets a criteria list as the scope of the current SearchContext, using the same setter that other
 * tags call with a query string, then saves the context. The body is skipped.
 */
package com.sun.portal.search.providers.taglib;

import com.sun.portal.search.providers.SearchContext;

import java.util.ArrayList;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.Tag;

/**
 * This sets the Criteria parameter within SearchContext
 */

public class SetCriteriaTag extends BaseSearchTagSupport {

    ArrayList criteria = null;

    /**
     * Unlike the string setters, this stores the list as given, without resolveParameter.
     */
    public void setCriteria(ArrayList c) throws SearchTaglibException {
        criteria = c;
    }

    public int doStartTag() throws JspException {

        SearchContext searchCxt = getSearchContext();

	try {
	    searchCxt.setScope(criteria);
	    saveSearchContext(searchCxt);
	} catch (Exception e) {
            throw new SearchTaglibException (e);
        }

        return Tag.SKIP_BODY;
    }
}
