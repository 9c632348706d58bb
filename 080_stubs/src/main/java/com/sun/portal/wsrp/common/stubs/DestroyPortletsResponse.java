/*
 * Holds a destroy-portlets result: an array of DestroyFailed entries, each with a portlet handle
 * and a reason, and an array of Extension values. When its serializer reads one, absent elements
 * become empty arrays, so neither field is null after deserialization.
 */
package com.sun.portal.wsrp.common.stubs;

public class DestroyPortletsResponse {

    protected DestroyFailed[] destroyFailed;
    protected Extension[] extensions;

    public DestroyPortletsResponse() {
    }

    public DestroyPortletsResponse(DestroyFailed[] destroyFailed, Extension[] extensions) {
        this.destroyFailed = destroyFailed;
        this.extensions = extensions;
    }


    public DestroyFailed[] getDestroyFailed() {
        return destroyFailed;
    }

    public void setDestroyFailed(DestroyFailed[] destroyFailed) {
        this.destroyFailed = destroyFailed;
    }


    public Extension[] getExtensions() {
        return extensions;
    }

    public void setExtensions(Extension[] extensions) {
        this.extensions = extensions;
    }
}
