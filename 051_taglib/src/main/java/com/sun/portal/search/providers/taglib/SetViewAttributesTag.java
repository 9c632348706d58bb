/*
 * Sets the view attributes of the current SearchContext and saves the context again. The body is
 * skipped.
 */
package com.sun.portal.search.providers.taglib;

import com.sun.portal.search.providers.SearchContext;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.Tag;

/**
 * This sets the ViewAttributes parameter within SearchContext
 */

public class SetViewAttributesTag extends BaseSearchTagSupport {

    String viewAttributes = null;

    public void setViewAttributes(String va) throws SearchTaglibException {
        // Resolved through resolveParameter when the attribute is set, and stored as that object's
        // string form for use in doStartTag.
        viewAttributes = resolveParameter(va).toString();
    }

    public int doStartTag() throws JspException {

        SearchContext searchCxt = getSearchContext();

        try {
            searchCxt.setViewAttributes(viewAttributes);
            saveSearchContext(searchCxt);
        } catch (Exception e) {
            throw new SearchTaglibException (e);
        }

        return Tag.SKIP_BODY;
    }
}
