/*
 * Writes the view-hits count of the current SearchContext through processResult as an Integer, and
 * skips the tag body.
 */
package com.sun.portal.search.providers.taglib;

import com.sun.portal.search.providers.SearchContext;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.Tag;

public class GetViewHitsTag extends BaseSearchTagSupport {

    public int doStartTag() throws JspException {
	
	SearchContext searchCxt = getSearchContext(); 
	int viewHits = searchCxt.getViewHits();
	processResult(new Integer(viewHits));
	return Tag.SKIP_BODY;
    }
}
