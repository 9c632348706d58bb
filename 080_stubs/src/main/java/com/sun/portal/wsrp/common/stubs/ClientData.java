/*
 * Holds a user-agent string and an Extension array, with no-argument and all-fields constructors.
 * The array reference is stored and returned as given, without copying, so changes made through it
 * are shared.
 */
package com.sun.portal.wsrp.common.stubs;

public class ClientData
{
    protected String userAgent;
    protected Extension[] extensions;
    public ClientData() {}
    public ClientData(String userAgent, Extension[] extensions)
    {
        this.userAgent = userAgent;
        this.extensions = extensions;
    }
    public String getUserAgent() { return this.userAgent; }
    public void setUserAgent(String _userAgent) { this.userAgent = _userAgent; }
    public Extension[] getExtensions() { return this.extensions; }
    public void setExtensions(Extension[] _extensions) { this.extensions = _extensions; }
}
