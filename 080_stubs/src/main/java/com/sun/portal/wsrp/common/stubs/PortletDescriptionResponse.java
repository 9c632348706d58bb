/*
 * Groups a portlet description with its resource list and extensions into one mutable result,
 * whose getters and setters store and return references unchanged and do not check for null.
 */
package com.sun.portal.wsrp.common.stubs;

public class PortletDescriptionResponse  {
    
    protected PortletDescription portletDescription;
    protected ResourceList resourceList;
    protected Extension[] extensions;
    
    public PortletDescriptionResponse() { }
    
    /**
     * Keeps the given references, including the extensions array, without copying them.
     */
    public PortletDescriptionResponse(PortletDescription portletDescription, ResourceList resourceList, Extension[] extensions) {
        this.portletDescription = portletDescription;
        this.resourceList = resourceList;
        this.extensions = extensions;
    }
    
    public PortletDescription getPortletDescription() {
        return portletDescription;
    }
    
    public void setPortletDescription(PortletDescription portletDescription) {
        this.portletDescription = portletDescription;
    }
    
    public ResourceList getResourceList() {
        return resourceList;
    }
    
    public void setResourceList(ResourceList resourceList) {
        this.resourceList = resourceList;
    }
    
    public Extension[] getExtensions() {
        return extensions;
    }
    
    public void setExtensions(Extension[] extensions) {
        this.extensions = extensions;
    }
    
}
