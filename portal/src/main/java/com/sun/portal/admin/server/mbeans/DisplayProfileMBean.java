package com.sun.portal.admin.server.mbeans;

import com.sun.portal.admin.common.PSMBeanException;

/**
 * The portal's display profile, as an XML document.
 */
public interface DisplayProfileMBean {

    /** The document; "" when there is none. */
    String getDPDocument(String dn) throws PSMBeanException;

    /** Replaces the document; "" removes it. */
    void setDPDocument(String dn, String document) throws PSMBeanException;
}
