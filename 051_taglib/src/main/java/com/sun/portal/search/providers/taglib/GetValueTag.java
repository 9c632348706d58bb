/*
 * Writes the values of one attribute of the SOIF currently selected by the nearest enclosing
 * SOIFContext tag. doStartTag finds that ancestor and caches its index SOIF. doEndTag then reads
 * the named attribute from it, joins up to multivalue values with newlines, and optionally
 * truncates each one at a word boundary and HTML-encodes it. It passes the joined string to
 * processResult. setAttribute and setSoifAttribute both resolve their argument through
 * resolveParameter and fill the same field, so either one names the attribute.
 */
package com.sun.portal.search.providers.taglib;

import com.sun.portal.search.providers.SearchContext;
import com.sun.portal.search.soif.AVPair;
import com.sun.portal.search.soif.SOIF;

import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.tagext.Tag;
import javax.servlet.jsp.tagext.TagSupport;

/**
 * This is a Tag that writes the value of an attribute of the current SOIF
 * of the enclosing SOIFContext.
 */

public class GetValueTag 
    extends BaseSearchTagSupport {

    private SOIF indexSoif;
    private String soifAttribute;
    private boolean escape;
    // -1 means all values of a multivalued attribute are written
    private int multivalue;
    // -1 means values are not truncated
    private int truncate;
    
    public GetValueTag() {
	super();
	soifAttribute="";
	escape=false;
	multivalue=-1;
	truncate=-1;
    }

    public java.lang.String getAttribute() {
	return soifAttribute;
    }

    public java.lang.String getSoifAttribute() {
	return soifAttribute;
    }

    public void setAttribute(String a) throws SearchTaglibException { 
        soifAttribute = resolveParameter(a).toString();
    }

    public void setSoifAttribute(String a) throws SearchTaglibException { 
        soifAttribute = resolveParameter(a).toString();
    }
    
    public void setEscape(boolean t) {
	escape=t;
    }

    public void setTruncate(int t){
	truncate=t;
    }

    public void setMultivalue(int m){
	multivalue = m;
    }

    public int doStartTag() throws JspTagException {
	
	// find the SOIFContext
	
	SOIFContext soifContextAncestor = 
            (SOIFContext) TagSupport.findAncestorWithClass (this, SOIFContext.class);
	if (soifContextAncestor != null)
	    indexSoif = soifContextAncestor.getIndexSoif();
	else
	    throw new JspTagException("SOIFTag must be used only in a SOIFContext Tag");

	// if no more SOIFs then skip to the end
	if (indexSoif == null)
	    return Tag.SKIP_BODY;

	return EVAL_BODY_INCLUDE;
    }

    public int doEndTag () throws JspTagException {
	try {
	    StringBuffer sb = new StringBuffer();
	    AVPair av=indexSoif.getAVPair(soifAttribute);
	    if(av!=null){
		// With multivalue at -1 the loop condition is always true, and only the getMaxIndex check
		// ends the loop. With multivalue at 2 the loop reads indexes 0 and 1.
		for(int i=0; multivalue==-1?true:i<multivalue; i++) {
		    if(i > av.getMaxIndex()) break;
		    String v = av.getValue(i);
		    if (v!=null){
			if (i>0) sb.append("\n");
			// The value is cut to truncate characters and then back to the last space. With
			// truncate 10, "hello big world" becomes "hello big". When there is no space past
			// index 0, "..." is appended to the cut text instead.
			if (truncate > -1 && truncate < v.length()){
			    String tmp = v.substring(0, truncate);
			    if(tmp!=null){
				int l = tmp.lastIndexOf(' ');
				if (l > 0) v = tmp.substring(0, l);
				else v = tmp+"...";
			    }
			}
			// Encoding happens after truncation, so the cut counts raw characters.
			if(escape)
			    sb.append(SearchContext.htmlEncode(v));
			else
			    sb.append(v);
		    }
		}
	    }
	    processResult(sb.toString());
	}
	catch (Exception ex) {
	    throw new JspTagException ("Fatal IO error in GetValue Tag");
	}
	
	return EVAL_PAGE;
    }
}
