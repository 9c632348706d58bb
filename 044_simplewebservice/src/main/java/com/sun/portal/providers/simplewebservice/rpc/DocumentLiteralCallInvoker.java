package com.sun.portal.providers.simplewebservice.rpc;

import com.sun.portal.providers.simplewebservice.ParameterDescriptor;
import com.sun.portal.providers.simplewebservice.SimpleWebServiceException;
import com.sun.portal.providers.simplewebservice.SimpleWebServiceParameter;
import com.sun.portal.providers.simplewebservice.SimpleWebServiceProcessException;
import com.sun.portal.providers.simplewebservice.WebServiceDescriptor;
import com.sun.portal.providers.simplewebservice.util.XList;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Iterator;

import javax.xml.soap.MessageFactory;
import javax.xml.soap.MimeHeaders;
import javax.xml.soap.SOAPBody;
import javax.xml.soap.SOAPBodyElement;
import javax.xml.soap.SOAPConnection;
import javax.xml.soap.SOAPConnectionFactory;
import javax.xml.soap.SOAPElement;
import javax.xml.soap.SOAPEnvelope;
import javax.xml.soap.SOAPException;
import javax.xml.soap.SOAPFault;
import javax.xml.soap.SOAPMessage;
import javax.xml.soap.SOAPPart;

/**
 * <p>
 * Document literal style implementation of Web Service Invocator
 */
public class DocumentLiteralCallInvoker implements CallInvoker {

    /**
     * This is the same header name that setHeaders writes with a literal.
     */
    private static final String  SOAP_ACTION = "SOAPAction";

    /**
     * This prefix qualifies every request element.
     */
    private static final String  TARGETNAMESPACE = "ns0";

    private static final String  NMSPACE_PREFIX = "xmlns:";


    /**
     * <p>
     * Entry method intended to do the Web Service invocation using SAAJ extension of JAXM. It forms a SOAPEnvelope,
     * adds headers, and invoke a call using SOAPConnection. If the invocation is unsuccesful an exception is thrown.
     * Otherwise the output parameter is returned.
     */
    public SimpleWebServiceParameter invokeXBindingStyleWebService(WebServiceDescriptor descriptor, SimpleWebServiceParameter[] parameters, String proxyHost, int proxyPort)
            throws SimpleWebServiceException {

        SimpleWebServiceParameter returnParam = null;
        SOAPConnection connection = null;
        try {

            SOAPMessage request = null;
            SOAPMessage response = null;

            SOAPConnectionFactory factory = SOAPConnectionFactory.newInstance();
            connection = factory.createConnection();

            MessageFactory msgFactory = MessageFactory.newInstance();
            request = msgFactory.createMessage();
            SOAPPart mainpart = request.getSOAPPart();

            SOAPEnvelope envelope = mainpart.getEnvelope();
            // The header is detached so the envelope carries only the body.
            envelope.getHeader().detachNode();

            SOAPBody body = createSOAPRequestBody(envelope,descriptor, parameters);

            // These are process-wide system properties. They are set before the call so the HTTP
            // transport can pick them up, and they stay in effect for later connections in the
            // same JVM.
            setProxyProperties(proxyHost, proxyPort);
            setHeaders(request,descriptor);

            response = invokeCall(connection, request, descriptor);
            body = response.getSOAPPart().getEnvelope().getBody();
            // A fault always ends in an exception. Otherwise only the first output descriptor is
            // used, so getOutputParams must return at least one entry.
            if(body.hasFault()){
                parseFaultResponse(body);
            }else{
                ParameterDescriptor desc = descriptor.getOutputParams()[0];
                returnParam = createResponseSWSParameter(desc, body);
            }


        }catch (SOAPException ex) {
            // SAAJ failures become INVOKE_ERROR. Process exceptions from the body building or
            // fault parsing are rethrown unchanged rather than being wrapped by the generic catch
            // below.
            throw new SimpleWebServiceProcessException("INVOKE_ERROR",
                                                                                        ex.getMessage(), ex);
        }catch (SimpleWebServiceProcessException ex){
            throw ex;
        }catch (Exception e) {
            // A bad endpoint URL, a ClassCastException from a non-String simple value, and other
            // runtime errors all end up here as UNKNOWN_RUNTIME_ERROR.
            throw new SimpleWebServiceException("UNKNOWN_RUNTIME_ERROR", e.getMessage(), e);
        }finally{
            if(connection != null){
                try{
                    connection.close();
                }catch(SOAPException ignore){
                    // Already closed by invokeCall.
                }
            }
        }

        return returnParam;
    }

    /**
     * <p>
     * Convenience method to form the URL from the string returned by the web service descriptor.
     */
    private URL getEndPoint(WebServiceDescriptor descriptor)
            throws MalformedURLException {

        return new URL(descriptor.getEndPointURL());
    }


     /**
     * <p>
     *  Method for setting proxy properties.
     */
    private void setProxyProperties(String proxyHost, int proxyPort) {
        System.setProperty("http.proxyHost", proxyHost);
        // For example, port 8080 is stored as the string "8080".
        String portStr = new Integer(proxyPort).toString();
        System.setProperty("http.proxyPort", portStr);
    }

    /**
     * <p>
     *  Method for setting the SOAPAction header.
     */
    private void setHeaders(SOAPMessage message, WebServiceDescriptor descriptor) {
        MimeHeaders headers = message.getMimeHeaders();
        // The header is removed first so the message carries exactly one SOAPAction value.
        headers.removeHeader(SOAP_ACTION);

        headers.setHeader("SOAPAction",descriptor.getSOAPAction());
    }

    /**
     * <p>
     *  This method sends the message to the Web Service endpoint. It also closes
     * the connection after finishing the call. It returns the response that contains the Web Service invocation outcome.
     */
    private SOAPMessage invokeCall(SOAPConnection connection, SOAPMessage message, WebServiceDescriptor descriptor) throws Exception{
        // Each invocation builds its own connection, which is used once and closed here.
        SOAPMessage response = connection.call(message, getEndPoint(descriptor));
        connection.close();
        return response;
    }


    /**
     * <p>
     *  This method parses the Fault response and creates an exception based on it.
     */
    private void parseFaultResponse(SOAPBody body) throws SimpleWebServiceProcessException{
        // This method always throws. Detail entries are joined by their string form with no
        // separator, and a fault with no entries gives an empty detail text.
        SOAPFault fault = body.getFault();
        String detailMsg="";
        if(fault.getDetail() != null){
            Iterator details = fault.getDetail().getDetailEntries();
            while(details.hasNext()){
                detailMsg = detailMsg + details.next();
            }
        }
        throw new SimpleWebServiceProcessException("INVOKE_ERROR",
                                           fault.getFaultString() + "\n Details are: " +detailMsg);
    }


    /**
     * <p>
     *  This method creates SimpleWebServiceParameter  from the XML response. It relies on ParameterDescriptor
     * to provide some information. This information may be input from the portlet programmer or encoded values.
     */
    private SimpleWebServiceParameter createResponseSWSParameter(ParameterDescriptor desc, SOAPBody body){
        SimpleWebServiceParameter param = null;
        // Each body element overwrites param, so the last element decides the result. A body with
        // no elements returns null.
        Iterator childElements = body.getChildElements();
        while(childElements.hasNext()){
            SOAPBodyElement element = (SOAPBodyElement) childElements.next();
            if(desc.getType() == XList.class){
                XList template = createRecursiveResponseSWSParameter(desc, element);
                param = new SimpleWebServiceParameter(desc, template);
            }else{
                SOAPElement value = null;
                // For a simple type, the value comes from the last child element of the body
                // element.
                Iterator childNodes = element.getChildElements();
                while(childNodes.hasNext()){
                    value = (SOAPElement) childNodes.next();
                }
                param = new SimpleWebServiceParameter(desc, value.getValue());
            }
        }
        return param;
    }

    /**
     * <p>
     *  This method creates SimpleWebServiceParameter  recursively for complex types from the XML response. It relies
     * on ParameterDescriptor to provide some information. This information may be input from the portlet programmer
     * or encoded values.
     */
    private XList createRecursiveResponseSWSParameter(ParameterDescriptor desc, SOAPElement parent){
        XList innerParam = null;
        // The descriptor's value must be an XList template of ParameterDescriptors. The result
        // keeps the template's complex type name and target namespace.
        XList xList = (XList) desc.getValue();
        innerParam = new XList(xList.getComplexTypeName(), xList.getTargetNameSpace());
        for(int i=0; i<xList.size(); i++){
            ParameterDescriptor descriptor = (ParameterDescriptor) xList.get(i);
            SOAPElement value = null;
            // Each field reads the child element of parent at the same position. Nested XList
            // fields are read from that child element.
            Iterator childNodes = parent.getChildElements();
            for(int j=0; j<=i && childNodes.hasNext(); j++){
                value = (SOAPElement) childNodes.next();
            }
            SimpleWebServiceParameter tempParam;
            if(descriptor.getType() == XList.class){
                XList x = createRecursiveResponseSWSParameter(descriptor, value);
                tempParam = new SimpleWebServiceParameter(descriptor, x);
            }else{
                tempParam = new SimpleWebServiceParameter(descriptor, value.getValue());
            }
            innerParam.add(tempParam);
        }
        return innerParam;
    }




    /**
     * <p>
     * This method creates the SOAP request to be sent as the call parameters in SOAPEnvelope. The elements
     * are added based on the SimpleWebServiceParameter array sent into the method. SimpleWebSErviceParameter
     * can contain complex types wrapped as XLists. See XList/ParameterDescriptor for more details.
     */
    private SOAPBody createSOAPRequestBody(SOAPEnvelope envelope,
                                     WebServiceDescriptor descriptor, SimpleWebServiceParameter[] parameters) throws SimpleWebServiceProcessException{
        SOAPBody body = null;
        try{

            body = envelope.getBody();
            String method = descriptor.getMethodName();
            // The operation element is named after the method and qualified with the ns0 prefix.
            SOAPElement methodElement = body.addChildElement(envelope.createName(TARGETNAMESPACE + ":" + method));
            // The first parameter, when it is an XList, supplies the namespace URI that is
            // declared for ns0; otherwise the operation's input namespace does.
            String nsspace = descriptor.getInputNamespace();
            if(parameters != null && parameters.length > 0){
                if( parameters[0].getType().equals(XList.class)){
                    XList xList = (XList) parameters[0].getValue();
                    nsspace = xList.getTargetNameSpace();
                }
            }
            methodElement.addAttribute(envelope.createName(NMSPACE_PREFIX + TARGETNAMESPACE), nsspace);
            // A null or empty parameter array leaves the operation element without children.
            // Simple values must be Strings, otherwise the cast throws.
            for (int i = 0; parameters != null && i < parameters.length; i++) {
                if (parameters[i].getType().equals(XList.class)) {
                    createRecursiveSOAPRequestBody(envelope, methodElement, parameters[i]);
                } else {
                    methodElement.addChildElement(envelope.createName(TARGETNAMESPACE + ":" +
                                       parameters[i].getName())).addTextNode((String) parameters[i].getValue());
                }
            }

        }catch(SOAPException soapex){
            throw new SimpleWebServiceProcessException("SOAP_ERROR", soapex.getMessage(), soapex);
        }
        return body;
    }


    /**
     * <p>
     * This method creates the SOAP request for complex type in a recursive manner.
     */
    private void createRecursiveSOAPRequestBody(SOAPEnvelope envelope,
                SOAPElement parent, SimpleWebServiceParameter complexParameter) throws SOAPException{
        // Request lists hold SimpleWebServiceParameters, whereas response templates hold
        // ParameterDescriptors. A nested list becomes its own ns0-qualified child element, filled
        // recursively.
        XList xList = (XList) complexParameter.getValue();
        for(int i=0; i<xList.size(); i++){
            SimpleWebServiceParameter innerParam = (SimpleWebServiceParameter) xList.get(i);
            if(innerParam.getType().equals(XList.class)){
                createRecursiveSOAPRequestBody(envelope, parent.addChildElement(envelope.createName(TARGETNAMESPACE + ":" +
                                                    innerParam.getName())), innerParam);
            }else{
                parent.addChildElement(envelope.createName(TARGETNAMESPACE + ":" + innerParam.getName())).addTextNode((String) innerParam.getValue());
            }
        }

    }

}
