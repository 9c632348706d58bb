/*
 * Holds one named resource with its ResourceValue array and Extension array; the constructor and
 * setters keep the given array references, and the getters return them unchanged.
 */
package com.sun.portal.wsrp.common.stubs;

public class Resource {

    protected String resourceName;
    protected ResourceValue[] values;
    protected Extension[] extensions;

    /**
     * Leaves the name and both arrays null until the setters are called.
     */
    public Resource() {
    }

    public Resource(String resourceName, ResourceValue[] values, Extension[] extensions) {
        this.resourceName = resourceName;
        this.values = values;
        this.extensions = extensions;
    }

    public String getResourceName() {
        return resourceName;
    }

    public void setResourceName(String resourceName) {
        this.resourceName = resourceName;
    }

    public ResourceValue[] getValues() {
        return values;
    }

    public void setValues(ResourceValue[] values) {
        this.values = values;
    }

    public Extension[] getExtensions() {
        return extensions;
    }

    public void setExtensions(Extension[] extensions) {
        this.extensions = extensions;
    }
}
