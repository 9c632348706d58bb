package com.sun.portal.providers.simplewebservice.rpc;

import com.sun.portal.providers.simplewebservice.WebServiceDescriptor;

import javax.xml.rpc.Call;
import javax.xml.rpc.JAXRPCException;
import javax.xml.rpc.Service;
import javax.xml.rpc.ServiceException;

/**
 * This class implements an Call object Factory for RPC style and Encoded
 * SOAP binding style web services.
 */
public class RPCCallFactoryImpl implements SWSCallFactory {

    /**
     * Created lazily under the class lock by getInstance.
     */
    private static RPCCallFactoryImpl ourInstance = null; // The only instance of this class.

    private static final String ENCODING_STYLE_URI_PROPERTY = "javax.xml.rpc.encodingstyle.namespace.uri";
    private static final int COMPLEX_TYPE_SERIALIZER = 1;
    private static final int COMPLEX_ARRAY_TYPE_SERIALIZER = 2;

    /**
     * Synchronized so that concurrent first calls do not create two instances.
     */
    public static synchronized RPCCallFactoryImpl getInstance() {
        if (ourInstance == null)
            ourInstance = new RPCCallFactoryImpl();

        return ourInstance;
    }

    private RPCCallFactoryImpl() {
    }


     /* Creates and initializes the JAXRPC Call object.
     *
     * @param service  .
     */
    public Call createCallObject(Service service, WebServiceDescriptor webServiceDescriptor) throws ServiceException{
        Call callObj = null;

         // A new handler is created for each call. Serializers are registered and the Call is
         // built before its properties are set.
         RPCCallHandler handler = new RPCCallHandler();
         callObj = handler.createCall(service, webServiceDescriptor);

         setCallProperties(callObj, webServiceDescriptor);

        return callObj;
    }
    private void setCallProperties(Call call, WebServiceDescriptor webServiceDescriptor)
   throws JAXRPCException {
        // Set the target end point address
        call.setTargetEndpointAddress(webServiceDescriptor.getEndPointURL());

        // Set the SOAP binding style to either document or rpc
        String soapBindingStyle = webServiceDescriptor.getSOAPBindingStyle();

        // A missing binding style falls back to rpc.
        if (soapBindingStyle == null) {
            soapBindingStyle = "rpc";
        }

        call.setProperty(Call.OPERATION_STYLE_PROPERTY, soapBindingStyle);

        // Set the SOAP action, if any
        String soapAction = webServiceDescriptor.getSOAPAction();

        // A missing SOAPAction is sent as an empty value, because SOAPACTION_USE_PROPERTY is
        // always true below.
        if (soapAction == null) {
            soapAction = "";
        }

        call.setProperty(Call.SOAPACTION_USE_PROPERTY, new Boolean(true));
        call.setProperty(Call.SOAPACTION_URI_PROPERTY, soapAction);

        // Configure the encoding style. Only the input one is set here; the output
        // encoding style is used to configure the serializers
        String soapEncodingURI =
           webServiceDescriptor.getInputEncodingStyleURI();

        // When no input encoding is given, the property is left unset and the Call keeps its own
        // default.
        if (soapEncodingURI != null) {
            call.setProperty(ENCODING_STYLE_URI_PROPERTY,
               webServiceDescriptor.getInputEncodingStyleURI());
        }
    }
}
