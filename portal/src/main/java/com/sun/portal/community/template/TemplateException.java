package com.sun.portal.community.template;

/** A failure to read or apply a community template. */
public class TemplateException extends Exception {

    public TemplateException(String msg) {
        super(msg);
    }

    public TemplateException(String msg, Throwable cause) {
        super(msg, cause);
    }
}
