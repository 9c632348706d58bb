/*
 * Creates a SearchContext for the tag's body and fills it with the server, RDM type, query
 * language and query given as tag attributes. It saves the context with saveSearchContext so that
 * nested Set and Get tags can read and update it. doEndTag removes it again, so the context exists
 * only between the start and end of this tag.
 */
package com.sun.portal.search.providers.taglib;

import com.sun.portal.search.providers.SearchContext;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.Tag;

public class SearchContextTag extends BaseSearchTagSupport {

    public static final String SEARCH_CONTEXT        = "searchContext";

    private String rdmServer;
    private String rdmType;
    private String ql;
    private String query;
    private String proxyDN;

    public SearchContextTag() {
        super();
	rdmServer = "";
	rdmType = "";
	ql = "";
	query = "";
	proxyDN = "";
    }

    public void setRdmServer(String rdmserver) {
	rdmServer = rdmserver;
    }

    public void setRdmType(String rdmtype) {
	rdmType = rdmtype;
    }

    public void setQl(String ql) {
	this.ql = ql;
    }

    public void setQuery(String q) {
	query = q;
    }

    public void setProxyDN(String dn) {
	proxyDN = dn;
    }

    public int doStartTag() throws JspException {

	// Create SearchContext, set servers, query
	
	SearchContext searchCxt;
	searchCxt = createSearchContext();
	if (searchCxt == null)
	    throw new SearchTaglibException(SearchTaglibException.CREATE_ERROR);
	searchCxt.setRDMServer(rdmServer);
	searchCxt.setRDMType(rdmType);
	searchCxt.setQueryLanguage(ql);
	searchCxt.setScope(query);
	// An empty proxyDN attribute, which is the constructor default, falls back to the request
	// attribute named proxyDN.
	searchCxt.setProxyDN((proxyDN != null && proxyDN.length() > 0) ? proxyDN
	    : (String) pageContext.getRequest().getAttribute("proxyDN"));

	// Save the context
        saveSearchContext(searchCxt);

        return Tag.EVAL_BODY_INCLUDE;
    }

    public int doEndTag () throws JspException {

	// Discard the context
	removeSearchContext();

        return EVAL_PAGE;
    }
}
