package com.sun.portal.wsrp.common.stubs;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.logging.Logger;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceFeature;

/**
 * WSRP V1 Services Interface
 * 
 */
@WebServiceClient(name = "WSRP_v1_Service", targetNamespace = "urn:oasis:names:tc:wsrp:v2:wsdl", wsdlLocation = "file:/space/ws/wsrp-fcs/wsrp/common/src/conf/wsrp-1.0-service.wsdl")
public class WSRPV1Service
    extends Service
{

    /**
     * Set once in the static block; null when the WSDL URL could not be built.
     */
    private final static URL WSRPV1SERVICE_WSDL_LOCATION;
    private final static Logger logger = Logger.getLogger(com.sun.portal.wsrp.common.stubs.WSRPV1Service.class.getName());

    static {
        URL url = null;
        try {
            URL baseUrl;
            // This may be null. Because the spec below is an absolute file URL, the base does not
            // change the result.
            baseUrl = com.sun.portal.wsrp.common.stubs.WSRPV1Service.class.getResource(".");
            // The result is always this fixed absolute path, so the no-arg constructor needs that
            // file to be readable at runtime.
            url = new URL(baseUrl, "file:/space/ws/wsrp-fcs/wsrp/common/src/conf/wsrp-1.0-service.wsdl");
        } catch (MalformedURLException e) {
            // On failure url stays null, so the no-arg constructor passes a null location.
            logger.warning("Failed to create URL for the wsdl Location: 'file:/space/ws/wsrp-fcs/wsrp/common/src/conf/wsrp-1.0-service.wsdl', retrying as a local file");
            logger.warning(e.getMessage());
        }
        WSRPV1SERVICE_WSDL_LOCATION = url;
    }

    /**
     * Use this constructor to supply a WSDL location other than the fixed path.
     */
    public WSRPV1Service(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    public WSRPV1Service() {
        // The service QName must equal the service element in the WSDL, which uses the v2 wsdl
        // namespace rather than the v1 types namespace.
        super(WSRPV1SERVICE_WSDL_LOCATION, new QName("urn:oasis:names:tc:wsrp:v2:wsdl", "WSRP_v1_Service"));
    }

    /**
     * 
     * @return
     *     returns WSRPV1MarkupPortType
     */
    @WebEndpoint(name = "WSRP_v1_Markup_Service")
    public WSRPV1MarkupPortType getWSRPV1MarkupService() {
        // The port QName must name a port of this service in the WSDL.
        return super.getPort(new QName("urn:oasis:names:tc:wsrp:v2:wsdl", "WSRP_v1_Markup_Service"), WSRPV1MarkupPortType.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns WSRPV1MarkupPortType
     */
    @WebEndpoint(name = "WSRP_v1_Markup_Service")
    public WSRPV1MarkupPortType getWSRPV1MarkupService(WebServiceFeature... features) {
        return super.getPort(new QName("urn:oasis:names:tc:wsrp:v2:wsdl", "WSRP_v1_Markup_Service"), WSRPV1MarkupPortType.class, features);
    }

    /**
     * 
     * @return
     *     returns WSRPV1ServiceDescriptionPortType
     */
    @WebEndpoint(name = "WSRP_v1_ServiceDescription_Service")
    public WSRPV1ServiceDescriptionPortType getWSRPV1ServiceDescriptionService() {
        // Follows the same pattern as the markup port; the QName local part must equal the
        // WebEndpoint name.
        return super.getPort(new QName("urn:oasis:names:tc:wsrp:v2:wsdl", "WSRP_v1_ServiceDescription_Service"), WSRPV1ServiceDescriptionPortType.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns WSRPV1ServiceDescriptionPortType
     */
    @WebEndpoint(name = "WSRP_v1_ServiceDescription_Service")
    public WSRPV1ServiceDescriptionPortType getWSRPV1ServiceDescriptionService(WebServiceFeature... features) {
        return super.getPort(new QName("urn:oasis:names:tc:wsrp:v2:wsdl", "WSRP_v1_ServiceDescription_Service"), WSRPV1ServiceDescriptionPortType.class, features);
    }

    /**
     * 
     * @return
     *     returns WSRPV1RegistrationPortType
     */
    @WebEndpoint(name = "WSRP_v1_Registration_Service")
    public WSRPV1RegistrationPortType getWSRPV1RegistrationService() {
        return super.getPort(new QName("urn:oasis:names:tc:wsrp:v2:wsdl", "WSRP_v1_Registration_Service"), WSRPV1RegistrationPortType.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns WSRPV1RegistrationPortType
     */
    @WebEndpoint(name = "WSRP_v1_Registration_Service")
    public WSRPV1RegistrationPortType getWSRPV1RegistrationService(WebServiceFeature... features) {
        return super.getPort(new QName("urn:oasis:names:tc:wsrp:v2:wsdl", "WSRP_v1_Registration_Service"), WSRPV1RegistrationPortType.class, features);
    }

    /**
     * 
     * @return
     *     returns WSRPV1PortletManagementPortType
     */
    @WebEndpoint(name = "WSRP_v1_PortletManagement_Service")
    public WSRPV1PortletManagementPortType getWSRPV1PortletManagementService() {
        return super.getPort(new QName("urn:oasis:names:tc:wsrp:v2:wsdl", "WSRP_v1_PortletManagement_Service"), WSRPV1PortletManagementPortType.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns WSRPV1PortletManagementPortType
     */
    @WebEndpoint(name = "WSRP_v1_PortletManagement_Service")
    public WSRPV1PortletManagementPortType getWSRPV1PortletManagementService(WebServiceFeature... features) {
        return super.getPort(new QName("urn:oasis:names:tc:wsrp:v2:wsdl", "WSRP_v1_PortletManagement_Service"), WSRPV1PortletManagementPortType.class, features);
    }

}
