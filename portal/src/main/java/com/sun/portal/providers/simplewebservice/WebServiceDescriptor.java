/*
 * Holds the details of one web-service operation, all set by the constructor except the one-way
 * flag, which is set afterwards and starts false. The RPC call path reads it: RPCCallHandler takes
 * the port, operation name, input namespace, input encoding URI and both parameter arrays to
 * register serializers and make the Call. RPCCallInvoker takes the service name, the one-way flag
 * and the parameters to bind and invoke. Values are stored as given, without checks or copies.
 */
package com.sun.portal.providers.simplewebservice;

import java.util.Arrays;

/**
 * What a channel needs to call one operation of a web service, read from its WSDL: the
 * service, port and operation, the end point, SOAP binding style (rpc or document), action,
 * the namespaces and encodings of input and output (use: encoded or literal, with the encoding
 * style URI), and the input and output parameters.
 */
public class WebServiceDescriptor {

    private String wsdlURL;
    private String serviceName;
    private String portName;
    private String methodName;
    private String endPointURL;
    /**
     * Qualifies the operation's QName when the Call is made; a null here gives an unqualified
     * operation name.
     */
    private String inputNamespace;
    private String outputNamespace;
    /**
     * The use (encoded or literal); the matching URI field below is what picks the type mapping
     * the serializers are registered into.
     */
    private String inputEncodingStyle;
    private String outputEncodingStyle;
    private String inputEncodingStyleURI;
    private String outputEncodingStyleURI;
    /**
     * Each entry may be a tree: a complex parameter's value is an XList of member descriptors,
     * which serializer registration walks depth first.
     */
    private ParameterDescriptor[] inputParams;
    private ParameterDescriptor[] outputParams;
    private String soapBindingStyle;
    private String soapBindingTransport;
    private String soapAction;
    private String documentation;
    /**
     * Not a constructor argument, so a one-way operation needs setOneWayOperation(true) after
     * construction, or the invoker calls invoke and reads a response instead of calling
     * invokeOneWay.
     */
    private boolean oneWayOperation = false;

    public WebServiceDescriptor(String wsdlURL,
                                String serviceName,
                                String portName,
                                String methodName,
                                String endPointURL,
                                String inputNamespace,
                                String outputNamespace,
                                String inputEncodingStyle,
                                String outputEncodingStyle,
                                String inputEncodingStyleURI,
                                String outputEncodingStyleURI,
                                ParameterDescriptor[] inputParams,
                                ParameterDescriptor[] outputParams,
                                String soapBindingStyle,
                                String soapBindingTransport,
                                String soapAction,
                                String documentation) {
        this.wsdlURL = wsdlURL;
        this.serviceName = serviceName;
        this.portName = portName;
        this.methodName = methodName;
        this.endPointURL = endPointURL;
        this.inputNamespace = inputNamespace;
        this.outputNamespace = outputNamespace;
        this.inputEncodingStyle = inputEncodingStyle;
        this.outputEncodingStyle = outputEncodingStyle;
        this.inputEncodingStyleURI = inputEncodingStyleURI;
        this.outputEncodingStyleURI = outputEncodingStyleURI;
        // The arrays are kept by reference, so the getters hand out these same arrays and a later
        // change to one shows in every use.
        this.inputParams = inputParams;
        this.outputParams = outputParams;
        this.soapBindingStyle = soapBindingStyle;
        this.soapBindingTransport = soapBindingTransport;
        this.soapAction = soapAction;
        this.documentation = documentation;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getPortName() {
        return portName;
    }

    public String getMethodName() {
        return methodName;
    }

    public String getEndPointURL() {
        return endPointURL;
    }

    public String getInputNamespace() {
        return inputNamespace;
    }

    public String getInputEncodingStyleURI() {
        return inputEncodingStyleURI;
    }

    public String getOutputEncodingStyleURI() {
        return outputEncodingStyleURI;
    }

    public ParameterDescriptor[] getInputParams() {
        return inputParams;
    }

    /**
     * RPCCallHandler registers serializers only for the first entry of this array.
     */
    public ParameterDescriptor[] getOutputParams() {
        return outputParams;
    }

    public String getSOAPBindingStyle() {
        return soapBindingStyle;
    }

    public String getSOAPAction() {
        return soapAction;
    }

    public String getDocumentation() {
        return documentation;
    }

    /** True when the operation's output message has no parts. */
    public boolean isOneWayOperation() {
        return oneWayOperation;
    }

    public void setOneWayOperation(boolean oneWayOperation) {
        this.oneWayOperation = oneWayOperation;
    }

    public String toString() {
        // Three lines: the names, end point, binding style and input use, then each parameter list
        // through ParameterDescriptor.toString, e.g. name:java.lang.String for a simple one, with
        // [] added for an array.
        return "WebServiceDescriptor: " + serviceName + " " + portName + " " + methodName + " at " + endPointURL
            + " (" + soapBindingStyle + ", " + inputEncodingStyle + ")\ninput " + Arrays.asList(inputParams)
            + "\noutput " + Arrays.asList(outputParams);
    }
}
