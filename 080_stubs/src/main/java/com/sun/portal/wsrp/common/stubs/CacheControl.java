/*
 * Plain data holder for cache-control values: an int expiry, two strings and an Extension array.
 * It offers a no-argument constructor, used by the serializer before it fills fields through
 * setters, and an all-fields constructor. The array is stored and returned by reference, so
 * callers share it.
 */
package com.sun.portal.wsrp.common.stubs;

public class CacheControl {
    /**
     * Primitive, so it defaults to 0 when never set; the serializer always writes it.
     */
    protected int expires;
    protected String userScope;
    protected String validateTag;
    protected Extension[] extensions;

    public CacheControl() {
    }

    public CacheControl(int expires, String userScope, String validateTag, Extension[] extensions) {
        this.expires = expires;
        this.userScope = userScope;
        this.validateTag = validateTag;
        this.extensions = extensions;
    }

    public int getExpires() {
        return this.expires;
    }

    public void setExpires(int _expires) {
        this.expires = _expires;
    }

    public String getUserScope() {
        return this.userScope;
    }

    public void setUserScope(String _userScope) {
        this.userScope = _userScope;
    }

    public String getValidateTag() {
        return this.validateTag;
    }

    public void setValidateTag(String _validateTag) {
        this.validateTag = _validateTag;
    }

    public Extension[] getExtensions() {
        return this.extensions;
    }

    public void setExtensions(Extension[] _extensions) {
        this.extensions = _extensions;
    }

}
