package com.sun.portal.search.providers.taglib;

import com.sun.portal.search.providers.SearchContext;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.Tag;

/**
 * This sets the Query parameter within SearchContext
 */

public class SetQueryTag extends BaseSearchTagSupport {

    String query = null;

    public void setQuery(String q) throws SearchTaglibException {
        query = resolveParameter(q).toString();
    }

    public int doStartTag() throws JspException {

        SearchContext searchCxt = getSearchContext();

	try {
	    searchCxt.setScope(query);
	    saveSearchContext(searchCxt);
	} catch (Exception e) {
            throw new SearchTaglibException (e);
        }

        return Tag.SKIP_BODY;
    }
    
    /**
      * Resolves a String that may be the Tag Variable.
      * @param parameter the string representing the parameter name or value
      * @return the object of the parameter if found in the context,
      *         otherwise the parameter itself
      */
    protected Object resolveParameter(String parameter){
	if(isContextVariable(parameter)){
	    String var = getVariable(parameter); 
	    Object obj = pageContext.findAttribute(var);
	    if(obj == null){
		return parameter;
	    }else{
		return obj;
	    }
	}
	return parameter;
    }	
}
