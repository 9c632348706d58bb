/*
 * Runs one RPC-style operation in a fixed order: build the Service named by the descriptor and its
 * Call through RPCCallFactoryImpl, bind the parameters and turn the input values into an argument
 * array with SWSParameterUtil, set the HTTP proxy when one is given, then invoke. Each stage maps
 * its failures to its own key: ILLEGAL_PARAMETER_ERROR for service or binding problems,
 * UNKNOWN_RUNTIME_ERROR for a runtime fault while building the Call.
 */
package com.sun.portal.providers.simplewebservice.rpc;

import com.sun.portal.providers.simplewebservice.SimpleWebServiceException;
import com.sun.portal.providers.simplewebservice.SimpleWebServiceParameter;
import com.sun.portal.providers.simplewebservice.SimpleWebServiceProcessException;
import com.sun.portal.providers.simplewebservice.WebServiceDescriptor;
import com.sun.portal.providers.simplewebservice.util.SWSParameterUtil;

import java.rmi.RemoteException;

import javax.xml.namespace.QName;
import javax.xml.rpc.Call;
import javax.xml.rpc.JAXRPCException;
import javax.xml.rpc.ServiceException;
import javax.xml.rpc.ServiceFactory;

/**
 * Invokes RPC-style services, as DocumentLiteralCallInvoker does document-literal ones: it
 * builds the Service and Call, binds the parameters, then calls either invoke or
 * invokeOneWay. A call that fails on its way or at the service is an INVOKE_ERROR.
 */
public class RPCCallInvoker implements CallInvoker {

    public SimpleWebServiceParameter invokeXBindingStyleWebService(
            WebServiceDescriptor webServiceDescriptor, SimpleWebServiceParameter[] inputValues,
            String proxyHost, int proxyPortNumber)
            throws SimpleWebServiceException {

        Call call = null;
        try {
            // The Service QName has a local part only, with no namespace.
            call = RPCCallFactoryImpl.getInstance().createCallObject(
                ServiceFactory.newInstance().createService(
                    new QName(webServiceDescriptor.getServiceName())), webServiceDescriptor);
        } catch (ServiceException se) {
            throw new SimpleWebServiceProcessException("ILLEGAL_PARAMETER_ERROR",
                    se.getMessage(), se);
        } catch (JAXRPCException rpce) {
            throw new SimpleWebServiceProcessException("UNKNOWN_RUNTIME_ERROR",
                    rpce.getMessage(), rpce);
        }

        SWSParameterUtil swsParamUtil = SWSParameterUtil.getInstace();
        Object[] values = null;
        try {
            swsParamUtil.setIOParameters(call, webServiceDescriptor, inputValues);
            values = (Object[]) swsParamUtil.getValues(inputValues, webServiceDescriptor);
        } catch (RuntimeException ex) {
            throw new SimpleWebServiceProcessException("ILLEGAL_PARAMETER_ERROR",
                    ex.getMessage(), ex);
        }
        if (proxyHost != null && proxyHost.length() > 0) {
            // System properties are JVM-wide, so the proxy stays set for later connections; a null
            // or empty host leaves any earlier setting in place.
            System.setProperty("http.proxyHost", proxyHost);
            System.setProperty("http.proxyPort", String.valueOf(proxyPortNumber));
        }
        try {
            if (webServiceDescriptor.isOneWayOperation()) {
                call.invokeOneWay(values);
                // A one-way call has no response, so the caller gets null.
                return null;
            }
            // Only RemoteException and JAXRPCException are wrapped; any other runtime failure in
            // invoke or in reading the response reaches the caller unwrapped.
            return swsParamUtil.getSWSPFromResponse(call.invoke(values), webServiceDescriptor);
        } catch (RemoteException ex) {
            throw new SimpleWebServiceProcessException("INVOKE_ERROR", ex.getMessage(), ex);
        } catch (JAXRPCException ex) {
            throw new SimpleWebServiceProcessException("INVOKE_ERROR", ex.getMessage(), ex);
        }
    }
}
