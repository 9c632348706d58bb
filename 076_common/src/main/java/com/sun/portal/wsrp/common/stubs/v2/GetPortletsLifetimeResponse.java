/*
 * Response to a portlets-lifetime query. It holds a list of PortletLifetime entries,
 * FailedPortlets groups, an optional ResourceList and extensions, in that element order. Three of
 * the four properties are lists that are created lazily and filled in place. Only resourceList has
 * a setter.
 */
package com.sun.portal.wsrp.common.stubs.v2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getPortletsLifetimeResponse", propOrder = {
    "portletLifetime",
    "failedPortlets",
    "resourceList",
    "extensions"
})
public class GetPortletsLifetimeResponse implements Serializable {
    private static final long serialVersionUID = 20080101;
    
    // The field has a singular name but holds a list. Each entry is written as its own
    // portletLifetime element.
    protected List<PortletLifetime> portletLifetime;
    protected List<FailedPortlets> failedPortlets;
    protected ResourceList resourceList;
    protected List<Extension> extensions;

    
    public List<PortletLifetime> getPortletLifetime() {
        if (portletLifetime == null) {
            portletLifetime = new ArrayList<PortletLifetime>();
        }
        return this.portletLifetime;
    }

    
    public List<FailedPortlets> getFailedPortlets() {
        if (failedPortlets == null) {
            failedPortlets = new ArrayList<FailedPortlets>();
        }
        return this.failedPortlets;
    }

    
    // May be null, and a null resource list is omitted from the XML.
    public ResourceList getResourceList() {
        return resourceList;
    }

    
    public void setResourceList(ResourceList value) {
        this.resourceList = value;
    }

    
    public List<Extension> getExtensions() {
        if (extensions == null) {
            extensions = new ArrayList<Extension>();
        }
        return this.extensions;
    }
}
