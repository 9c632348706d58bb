/*
 * Holds one SOAP element as extension content; it stays null until set.
 */
package com.sun.portal.wsrp.common.stubs;

import javax.xml.soap.SOAPElement;

public class Extension {
    protected SOAPElement _any;

    public Extension() {
    }

    public Extension(SOAPElement _any) {
        this._any = _any;
    }

    public SOAPElement get_any() {
        return _any;
    }

    public void set_any(SOAPElement _any) {
        this._any = _any;
    }
}
