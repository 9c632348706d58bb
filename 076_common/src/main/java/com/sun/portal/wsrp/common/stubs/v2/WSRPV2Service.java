package com.sun.portal.wsrp.common.stubs.v2;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.logging.Logger;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceFeature;

/**
 * wsdlLocation is an absolute path on one machine's file system. The no-arg constructor depends on
 * that file being readable where the client runs.
 */
@WebServiceClient(name = "WSRP_v2_Service", targetNamespace = "urn:oasis:names:tc:wsrp:v2:wsdl",
                  wsdlLocation = "file:/space/ws/wsrp-fcs/wsrp/common/src/conf/wsrp-2.0-service.wsdl")
public class WSRPV2Service
    extends Service {

    private static final URL WSRPV2SERVICE_WSDL_LOCATION;
    private static final Logger logger = Logger.getLogger(com.sun.portal.wsrp.common.stubs.v2.WSRPV2Service.class
        .getName());

    static {
        // Stays null if URL construction fails, which leaves the default WSDL location null.
        URL url = null;
        try {
            URL baseUrl;
            // getResource can return null here. A null context is accepted because the spec below
            // carries its own scheme.
            baseUrl = WSRPV2Service.class.getResource(".");
            // The spec is an absolute file: URL, so the result names that fixed path whatever
            // directory baseUrl points to.
            url = new URL(baseUrl, "file:/space/ws/wsrp-fcs/wsrp/common/src/conf/wsrp-2.0-service.wsdl");
        }
        catch (MalformedURLException e) {
            logger.warning(
                "Failed to create URL for the wsdl Location: 'file:/space/ws/wsrp-fcs/wsrp/common/src/conf/wsrp-2.0-service.wsdl', retrying as a local file");
            logger.warning(e.getMessage());
        }
        // Assigned once, outside the try, so the final field is set on both the success and the
        // failure path.
        WSRPV2SERVICE_WSDL_LOCATION = url;
    }

    /**
     * Lets callers supply a WSDL and service name of their own instead of the built-in file
     * location.
     */
    public WSRPV2Service(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    public WSRPV2Service() {
        // Passes the static location, which may be null. The QName must match the service name
        // declared in the WSDL.
        super(WSRPV2SERVICE_WSDL_LOCATION,
            new QName("urn:oasis:names:tc:wsrp:v2:wsdl", "WSRP_v2_Service"));
    }

    /**
     * @return returns WSRPV2MarkupPortType
     */
    @WebEndpoint(name = "WSRP_v2_Markup_Service")
    public WSRPV2MarkupPortType getWSRPV2MarkupService() {
        // The local part must match a port name in the WSDL. The features overload uses the same
        // QName, so keep both in step.
        return super.getPort(new QName("urn:oasis:names:tc:wsrp:v2:wsdl", "WSRP_v2_Markup_Service"),
            WSRPV2MarkupPortType.class);
    }

    /**
     * @param features A list of {@link WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return returns WSRPV2MarkupPortType
     */
    @WebEndpoint(name = "WSRP_v2_Markup_Service")
    public WSRPV2MarkupPortType getWSRPV2MarkupService(WebServiceFeature... features) {
        return super.getPort(new QName("urn:oasis:names:tc:wsrp:v2:wsdl", "WSRP_v2_Markup_Service"),
            WSRPV2MarkupPortType.class, features);
    }


    /**
     * @return returns WSRPV2ServiceDescriptionPortType
     */
    @WebEndpoint(name = "WSRP_v2_ServiceDescription_Service")
    public WSRPV2ServiceDescriptionPortType getWSRPV2ServiceDescriptionService() {
        return super.getPort(new QName("urn:oasis:names:tc:wsrp:v2:wsdl", "WSRP_v2_ServiceDescription_Service"),
            WSRPV2ServiceDescriptionPortType.class);
    }

    /**
     * @param features A list of {@link WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return returns WSRPV2ServiceDescriptionPortType
     */
    @WebEndpoint(name = "WSRP_v2_ServiceDescription_Service")
    public WSRPV2ServiceDescriptionPortType getWSRPV2ServiceDescriptionService(WebServiceFeature... features) {
        return super.getPort(new QName("urn:oasis:names:tc:wsrp:v2:wsdl", "WSRP_v2_ServiceDescription_Service"),
            WSRPV2ServiceDescriptionPortType.class, features);
    }


    /**
     * @return returns WSRPV2RegistrationPortType
     */
    @WebEndpoint(name = "WSRP_v2_Registration_Service")
    public WSRPV2RegistrationPortType getWSRPV2RegistrationService() {
        return super.getPort(new QName("urn:oasis:names:tc:wsrp:v2:wsdl", "WSRP_v2_Registration_Service"),
            WSRPV2RegistrationPortType.class);
    }

    /**
     * @param features A list of {@link WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return returns WSRPV2RegistrationPortType
     */
    @WebEndpoint(name = "WSRP_v2_Registration_Service")
    public WSRPV2RegistrationPortType getWSRPV2RegistrationService(WebServiceFeature... features) {
        return super.getPort(new QName("urn:oasis:names:tc:wsrp:v2:wsdl", "WSRP_v2_Registration_Service"),
            WSRPV2RegistrationPortType.class, features);
    }


    /**
     * @return returns WSRPV2PortletManagementPortType
     */
    @WebEndpoint(name = "WSRP_v2_PortletManagement_Service")
    public WSRPV2PortletManagementPortType getWSRPV2PortletManagementService() {
        return super.getPort(new QName("urn:oasis:names:tc:wsrp:v2:wsdl", "WSRP_v2_PortletManagement_Service"),
            WSRPV2PortletManagementPortType.class);
    }

    /**
     * @param features A list of {@link WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return returns WSRPV2PortletManagementPortType
     */
    @WebEndpoint(name = "WSRP_v2_PortletManagement_Service")
    public WSRPV2PortletManagementPortType getWSRPV2PortletManagementService(WebServiceFeature... features) {
        return super.getPort(new QName("urn:oasis:names:tc:wsrp:v2:wsdl", "WSRP_v2_PortletManagement_Service"),
            WSRPV2PortletManagementPortType.class, features);
    }

}
