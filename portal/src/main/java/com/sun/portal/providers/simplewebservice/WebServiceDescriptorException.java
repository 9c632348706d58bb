package com.sun.portal.providers.simplewebservice;

/**
 * A web service's description could not be made from its WSDL (INVALID_WSDL,
 * UNSUPPORTED_WSDL, OTHER_ERROR).
 */
public class WebServiceDescriptorException extends SimpleWebServiceException {

    public WebServiceDescriptorException(String key, String msg) {
        super(key, msg);
    }

    public WebServiceDescriptorException(String key, String msg, Throwable cause) {
        super(key, msg, cause);
    }
}
