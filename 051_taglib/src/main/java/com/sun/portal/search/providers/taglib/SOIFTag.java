package com.sun.portal.search.providers.taglib;

import com.sun.portal.search.soif.SOIF;
import com.sun.portal.search.soif.SOIFInputStream;

import java.io.IOException;

import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.tagext.BodyContent;
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.Tag;

/**
 * This is a Tag that iterates over the SOIFs read from the input stream.
 * The body is evaluated once for each SOIF, which is made available to
 * nested tags as the index SOIF.
 */

public class SOIFTag extends BaseSearchBodyTagSupport implements
	SOIFContext {

    private SOIF soif = null;

    private SOIFInputStream input = null;

    private SOIF indexSoif = null;

    private StringBuffer output = new StringBuffer();

    public void setInput(String v) throws SearchTaglibException {
	try {
	    if(v!=null) {
		 input = (SOIFInputStream) resolveParameter(v);
		 if(input!=null)
		     soif = input.readSOIF();
	    }
        } catch (Exception e) {
            // an unreadable input leaves the tag without SOIFs
        }
    }

    public SOIF getIndexSoif() {
	return indexSoif;
    }

    public int doStartTag() throws JspTagException {

	// if there are no SOIFs then skip to the end
	if (soif != null) {
	    indexSoif = soif;
	    return EVAL_BODY_BUFFERED;
	} else {
	    return Tag.SKIP_BODY;
	}
    }

    public int doAfterBody() throws JspTagException {
        // Buffer the body
        BodyContent bodyContent = getBodyContent();
        if (bodyContent != null) {
            output.append(bodyContent.getString());
	    try {
		bodyContent.clear();
	    } catch (IOException ex) {
		throw new JspTagException ("Fatal IO Error");
	    }
        }

	try {
	    indexSoif = input.readSOIF();
	} catch (IOException ex) {
	    indexSoif = null;
	}

	if (indexSoif != null)
	    return BodyTag.EVAL_BODY_AGAIN;
	else
	    return Tag.SKIP_BODY;
    }

    public int doEndTag() throws JspTagException {
        BodyContent bodyContent = getBodyContent();
	try {
	    
	    if (bodyContent != null)
		bodyContent.getEnclosingWriter ().write(output.toString());
	    output.setLength(0);
	   
	} catch (IOException ex) {
	    throw new JspTagException ("Fatal IO error");
	}
	return EVAL_PAGE;
    }
}
