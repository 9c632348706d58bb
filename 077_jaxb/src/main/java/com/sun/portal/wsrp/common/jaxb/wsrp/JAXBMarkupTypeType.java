/*
 * Pairs a settable MIME type with Lists of modes, window states, locales and extensions, none of
 * which has a setter.
 */
package com.sun.portal.wsrp.common.jaxb.wsrp;

public interface JAXBMarkupTypeType {


    public java.lang.String getMimeType();

    public void setMimeType(java.lang.String value);

    public java.util.List getModes();

    public java.util.List getExtensions();

    public java.util.List getWindowStates();

    public java.util.List getLocales();


}
