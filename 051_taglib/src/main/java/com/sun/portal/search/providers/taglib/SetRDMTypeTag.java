/*
 * Sets the RDM type of the current SearchContext and saves the context again, skipping the body.
 * Any exception from either call is rewrapped as a SearchTaglibException.
 */
package com.sun.portal.search.providers.taglib;

import com.sun.portal.search.providers.SearchContext;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.Tag;

/**
 * This sets the RDMType parameter within SearchContext
 */

public class SetRDMTypeTag extends BaseSearchTagSupport {

    String rdmtype = null;

    public void setRdmType(String type) throws SearchTaglibException {
        // Stored as the string form of the resolved parameter.
        rdmtype = resolveParameter(type).toString();
    }

    public int doStartTag() throws JspException {

        SearchContext searchCxt = getSearchContext();

	try {
	    searchCxt.setRDMType(rdmtype);
	    saveSearchContext(searchCxt);
	} catch (Exception e) {
            throw new SearchTaglibException (e);
        }

        return Tag.SKIP_BODY;
    }
}
