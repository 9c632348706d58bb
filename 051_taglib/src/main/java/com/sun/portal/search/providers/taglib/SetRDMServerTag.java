/*
 * Sets the search server of the current SearchContext when the tag starts and saves the context
 * again. The body is skipped.
 */
package com.sun.portal.search.providers.taglib;

import com.sun.portal.search.providers.SearchContext;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.Tag;

/**
 * This sets the RDMServer parameter within SearchContext
 */

public class SetRDMServerTag extends BaseSearchTagSupport {

    String rdmserver = null;

    public void setRdmServer(String rdmserver) throws SearchTaglibException {
        // The parameter shadows the field, so "this." is needed. The stored value is the string
        // form of what resolveParameter returns.
        this.rdmserver = resolveParameter(rdmserver).toString();
    }

    public int doStartTag() throws JspException {

        SearchContext searchCxt = getSearchContext();

	try {
	    searchCxt.setRDMServer(rdmserver);
	    saveSearchContext(searchCxt);
	} catch (Exception e) {
            throw new SearchTaglibException (e);
        }

        return Tag.SKIP_BODY;
    }
}
