package com.sun.portal.wsrp.producer.markup.impl;

import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpServletResponseWrapper;

/**
 * The SOAP response as the portlet sees it while it renders: the content type and character set
 * it sets are kept here, for the markup context, and never reach the SOAP response.
 */
public class ProducerResponseWrapper extends HttpServletResponseWrapper {

    private String contentType = "text/html";
    private String characterEncoding;

    public ProducerResponseWrapper(HttpServletResponse res, String characterEncoding) {
        super(res);
        this.characterEncoding = characterEncoding == null ? "UTF-8" : characterEncoding;
    }

    public void setContentType(String type) {
        contentType = type;
    }

    public String getContentType() {
        return contentType;
    }

    public void setCharacterEncoding(String encoding) {
        characterEncoding = encoding;
    }

    public String getCharacterEncoding() {
        return characterEncoding;
    }
}
