package com.sun.portal.providers.simplewebservice.rpc;

import com.sun.portal.providers.simplewebservice.WebServiceDescriptor;

import javax.xml.rpc.Call;
import javax.xml.rpc.Service;
import javax.xml.rpc.ServiceException;

/**
 * Makes the JAX-RPC Call for an operation of one binding style, with the serializers of its
 * parameters registered on the Service.
 */
public interface SWSCallFactory {

    Call createCallObject(Service service, WebServiceDescriptor webServiceDescriptor)
        throws ServiceException;
}
