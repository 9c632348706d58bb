/*
 * Sets the query language of the current SearchContext and saves the context again. A failure
 * while doing so becomes a SearchTaglibException holding the cause's message. The body is skipped.
 */
package com.sun.portal.search.providers.taglib;

import com.sun.portal.search.providers.SearchContext;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.Tag;

public class SetQueryLanguageTag extends BaseSearchTagSupport {

    String ql = null;

    public void setQl(String queryLanguage) 
	throws SearchTaglibException {
        ql = resolveParameter(queryLanguage).toString();
    }

    public int doStartTag() throws JspException {

        SearchContext searchCxt = getSearchContext();

	try {
	    searchCxt.setQueryLanguage(ql);
	    saveSearchContext(searchCxt);
	} catch (Exception e) {
            throw new SearchTaglibException (e);
        }

        return Tag.SKIP_BODY;
    }
}
