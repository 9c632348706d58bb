package com.sun.portal.providers.simplewebservice.rpc;

import com.sun.portal.providers.simplewebservice.WebServiceDescriptor;

import javax.xml.rpc.Call;
import javax.xml.rpc.Service;
import javax.xml.rpc.ServiceException;

/**
 * <p>
 * Factory for creation of a RPC style call.
 */
public interface RPCCallFactory {

    /**
     * <p>
     * Delegatory method for creation of call object for the RPC style call.
     */
    Call createCallObject(Service service, WebServiceDescriptor descriptor) throws ServiceException;
}
