/*
 * Holds the client description sent with a request: user agent, CC/PP headers, name/value client
 * attributes and extensions, written as child elements in that order, plus an optional requestVerb
 * attribute. The two list properties are created lazily and have no setters. They are filled by
 * adding to the lists their getters return.
 */
package com.sun.portal.wsrp.common.stubs.v2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ClientData", propOrder = {
    "userAgent",
    "ccppHeaders",
    "clientAttributes",
    "extensions"
})
public class ClientData implements Serializable {
    private static final long serialVersionUID = 20080101;
    
    protected String userAgent;
    protected CCPPHeaders ccppHeaders;
    protected List<NamedString> clientAttributes;
    protected List<Extension> extensions;
    // This attribute has no required flag, so a null verb is left out of the XML.
    @XmlAttribute
    protected String requestVerb;

    
    public String getUserAgent() {
        return userAgent;
    }

    
    public void setUserAgent(String value) {
        this.userAgent = value;
    }

    
    public CCPPHeaders getCcppHeaders() {
        return ccppHeaders;
    }

    
    public void setCcppHeaders(CCPPHeaders value) {
        this.ccppHeaders = value;
    }

    
    // Never returns null. If the element was absent, the first call yields an empty list.
    public List<NamedString> getClientAttributes() {
        if (clientAttributes == null) {
            clientAttributes = new ArrayList<NamedString>();
        }
        return this.clientAttributes;
    }

    
    public List<Extension> getExtensions() {
        if (extensions == null) {
            extensions = new ArrayList<Extension>();
        }
        return this.extensions;
    }

    
    public String getRequestVerb() {
        return requestVerb;
    }

    
    public void setRequestVerb(String value) {
        this.requestVerb = value;
    }
}
