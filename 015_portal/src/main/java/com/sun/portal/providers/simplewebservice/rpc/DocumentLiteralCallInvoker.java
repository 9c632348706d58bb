/*
 * Invokes a document-literal web service end to end. It creates a Service named by the descriptor
 * and gets a configured Call from the DocumentLiteralCallFactoryImpl singleton. It then sets the
 * call's parameters and collects input values through SWSParameterUtil, optionally sets JVM-wide
 * HTTP proxy properties, invokes the call and converts the reply. Exceptions caught at each step
 * are rethrown as SimpleWebServiceProcessException, tagged "UNKNOWN_RUNTIME_ERROR" for a
 * JAXRPCException while building the call and "ILLEGAL_PARAMETER_ERROR" in every other caught
 * case.
 */
package com.sun.portal.providers.simplewebservice.rpc;

import com.sun.portal.providers.simplewebservice.SimpleWebServiceException;
import com.sun.portal.providers.simplewebservice.SimpleWebServiceParameter;
import com.sun.portal.providers.simplewebservice.SimpleWebServiceProcessException;
import com.sun.portal.providers.simplewebservice.WebServiceDescriptor;
import com.sun.portal.providers.simplewebservice.util.SWSParameterUtil;

import javax.xml.namespace.QName;
import javax.xml.rpc.Call;
import javax.xml.rpc.JAXRPCException;
import javax.xml.rpc.Service;
import javax.xml.rpc.ServiceException;
import javax.xml.rpc.ServiceFactory;

public class DocumentLiteralCallInvoker implements CallInvoker {

    public SimpleWebServiceParameter invokeXBindingStyleWebService(
            final WebServiceDescriptor webServiceDescriptor, final SimpleWebServiceParameter[] inputValues,
            String proxyHost, int proxyPortNumber)
            throws SimpleWebServiceException {

        Call call = null;
        Service service = null;
        SWSCallFactory callFactory = null;

        try {
            ServiceFactory factory = ServiceFactory.newInstance();
            service = createService(factory, webServiceDescriptor);

            callFactory = DocumentLiteralCallFactoryImpl.getInstance();
            call = callFactory.createCallObject(service, webServiceDescriptor);
        } catch (ServiceException se) {
            throw new SimpleWebServiceProcessException("ILLEGAL_PARAMETER_ERROR",
                    se.getMessage(), se);
        } catch (JAXRPCException rpce) {
            throw new SimpleWebServiceProcessException("UNKNOWN_RUNTIME_ERROR",
                    rpce.getMessage(), rpce);
        }

        SWSParameterUtil swsParamUtil = SWSParameterUtil.getInstace();
        Object objInputValues = null;
        try {
            // Parameters are declared on the call before the values are collected and the call is
            // invoked.
            swsParamUtil.setIOParameters(call, webServiceDescriptor, inputValues);
        } catch (JAXRPCException rpce) {
            throw new SimpleWebServiceProcessException("ILLEGAL_PARAMETER_ERROR",
                    rpce.getMessage(), rpce);
        } catch (IllegalArgumentException ille) {
            throw new SimpleWebServiceProcessException("ILLEGAL_PARAMETER_ERROR",
                    ille.getMessage(), ille);
        }
        try {
            // The result is cast to Object[] at invocation; a failing cast is caught there and
            // rethrown as a parameter error.
            objInputValues = swsParamUtil.getValues(inputValues, webServiceDescriptor);
        } catch (Exception ex) {
            throw new SimpleWebServiceProcessException("ILLEGAL_PARAMETER_ERROR",
                    ex.getMessage(), ex);
        }
        // These system properties apply to the whole JVM and stay set after this call. For host
        // "proxy" and port 8080, http.proxyPort becomes "8080"; a null or empty host leaves
        // existing settings unchanged.
        if (proxyHost != null && proxyHost.length() > 0) {
            System.setProperty("http.proxyHost", proxyHost);
            System.setProperty("http.proxyPort", String.valueOf(proxyPortNumber));
        }
        try {
            Object returnValue = null;
            // One-way operations return nothing, so returnValue stays null for them.
            if (!webServiceDescriptor.isOneWayOperation()) {
                returnValue = call.invoke((Object[]) objInputValues);
            } else {
                call.invokeOneWay((Object[]) objInputValues);
            }
            // With no returned value and no declared outputs, the result is null; with declared
            // outputs, it is the first output parameter with a null string value.
            if (returnValue != null) {
                return swsParamUtil.getSWSPFromResponse(returnValue, webServiceDescriptor);
            } else if (webServiceDescriptor.getOutputParams().length <= 0) {
                return null;
            } else {
                return new SimpleWebServiceParameter(webServiceDescriptor.getOutputParams()[0],
                        (String) null);
            }
        } catch (Exception ex) {
            throw new SimpleWebServiceProcessException("ILLEGAL_PARAMETER_ERROR",
                    ex.getMessage(), ex);
        }
    }

    private Service createService(ServiceFactory factory,
            WebServiceDescriptor webServiceDescriptor)
            throws ServiceException {
        Service service = null;

        // The service QName uses only the local service name, with no namespace.
        QName serviceQName =
                new QName(webServiceDescriptor.getServiceName());

        service = factory.createService(serviceQName);

        return service;
    }
}
