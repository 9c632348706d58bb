package com.sun.portal.providers.simplewebservice.apache;

import com.sun.portal.providers.simplewebservice.rpc.SimpleWebServiceProvider;

/**
 * <p>
 * Web Service provider implementation for Apache Soap.
 */
public class ApacheWebServiceProvider extends SimpleWebServiceProvider {

}
