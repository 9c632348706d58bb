package com.sun.im.portal.taglib;

import com.sun.portal.providers.jsp.JSPProvider;

import javax.servlet.jsp.JspException;

public class GetIMServerTag extends BaseIMTagSupport {

    /**
      * Puts the host:port of the IM server into the
      * page scoped variable or writes it to the HTML output.
      *
      */    
    public int doStartTag() throws JspException {
        try {
	    JSPProvider p = getProvider();
	    // Secure mode goes through the local port, e.g. "localhost:49999". Otherwise the result is
	    // mux:muxport from the provider properties.
	    if (getSecureMode()) {
		processResult("localhost:" + getSecureIMPort());
	    } else {
		processResult(p.getStringProperty("mux")
		    + ":" + p.getStringProperty("muxport"));
	    }
        } catch (Exception e) {
            throw new IMTaglibException(e);
        }
        return SKIP_BODY;
    }

}
