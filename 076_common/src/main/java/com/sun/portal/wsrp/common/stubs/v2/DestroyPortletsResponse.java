/*
 * Response bean for destroying portlets. It holds a list of FailedPortlets groups of portlet
 * handles, followed by extensions.
 */
package com.sun.portal.wsrp.common.stubs.v2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DestroyPortletsResponse", propOrder = {
    "failedPortlets",
    "extensions"
})
public class DestroyPortletsResponse implements Serializable {
    private static final long serialVersionUID = 20080101;
   
    protected List<FailedPortlets> failedPortlets;
    protected List<Extension> extensions;

    
    // The list is created lazily and returned live. An empty list after unmarshalling means the
    // message held no failure entries.
    public List<FailedPortlets> getFailedPortlets() {
        if (failedPortlets == null) {
            failedPortlets = new ArrayList<FailedPortlets>();
        }
        return this.failedPortlets;
    }

    
    public List<Extension> getExtensions() {
        if (extensions == null) {
            extensions = new ArrayList<Extension>();
        }
        return this.extensions;
    }
}
