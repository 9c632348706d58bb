package com.sun.portal.providers.simplewebservice.rpc;

import com.sun.portal.providers.simplewebservice.SimpleWebServiceException;
import com.sun.portal.providers.simplewebservice.SimpleWebServiceParameter;
import com.sun.portal.providers.simplewebservice.WebServiceDescriptor;

/**
 * <p>
 * Interface for distinguishing between DocumentBinding style and RPCBinding style services
 * invocation.
 */
public interface CallInvoker {
    /**
     * <p>
     * This methods invokes the web service call. The input parameters has to be formed in a
     * document wrapper or a rpc wrapper.
     *
     * @param desc
     * @param parameters
     * @param proxyHost
     * @param proxyPort
     * @throws com.sun.portal.providers.simplewebservice.SimpleWebServiceException
     *
     */
    SimpleWebServiceParameter invokeXBindingStyleWebService(WebServiceDescriptor desc, SimpleWebServiceParameter[] parameters, String proxyHost, int proxyPort)
            throws SimpleWebServiceException;

}
