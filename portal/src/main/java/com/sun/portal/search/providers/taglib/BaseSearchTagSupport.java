package com.sun.portal.search.providers.taglib;

import com.sun.portal.search.providers.SearchContext;

import java.io.IOException;

import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.TagSupport;

/**
 * Base of the search tags. The search context of the enclosing searchContext tag is the page
 * attribute SearchContextTag.SEARCH_CONTEXT. A parameter "$name" stands for the page, request,
 * session or application attribute name. A result is written to the page, or set as the page
 * attribute the tag's "var" names.
 */
public class BaseSearchTagSupport extends TagSupport {

    protected String var = null;

    public void setVar(String var) {
        this.var = var;
    }

    protected SearchContext createSearchContext() throws SearchTaglibException {
        if (pageContext.getAttribute(SearchContextTag.SEARCH_CONTEXT) != null)
            throw new SearchTaglibException(SearchTaglibException.NESTED_CONTEXT, SearchContextTag.SEARCH_CONTEXT);
        return new SearchContext();
    }

    protected SearchContext getSearchContext() throws SearchTaglibException {
        SearchContext sc = (SearchContext) pageContext.getAttribute(SearchContextTag.SEARCH_CONTEXT);
        if (sc == null) throw new SearchTaglibException(SearchTaglibException.SEARCHCONTEXT_MISSING);
        return sc;
    }

    protected void saveSearchContext(SearchContext sc) {
        pageContext.setAttribute(SearchContextTag.SEARCH_CONTEXT, sc, PageContext.PAGE_SCOPE);
    }

    protected void removeSearchContext() {
        pageContext.removeAttribute(SearchContextTag.SEARCH_CONTEXT, PageContext.PAGE_SCOPE);
    }

    protected boolean isContextVariable(String parameter) {
        return parameter != null && parameter.length() > 1 && parameter.startsWith("$");
    }

    protected String getVariable(String parameter) {
        return parameter.substring(1);
    }

    /** The attribute a "$name" parameter stands for (which must exist), else the parameter. */
    protected Object resolveParameter(String parameter) throws SearchTaglibException {
        return resolve(pageContext, parameter);
    }

    static Object resolve(PageContext pageContext, String parameter) throws SearchTaglibException {
        if (parameter == null || parameter.length() < 2 || !parameter.startsWith("$")) return parameter;
        Object obj = pageContext.findAttribute(parameter.substring(1));
        if (obj == null)
            throw new SearchTaglibException(SearchTaglibException.UNDEFINED_PARAMETER, parameter.substring(1));
        return obj;
    }

    protected void processResult(Object result) throws SearchTaglibException {
        if (var != null) {
            pageContext.setAttribute(var, result);
            return;
        }
        try {
            pageContext.getOut().print(result);
        } catch (IOException e) {
            throw new SearchTaglibException(e);
        }
    }
}
