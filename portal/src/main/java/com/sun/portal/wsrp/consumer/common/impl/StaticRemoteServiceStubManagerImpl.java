/*
 * Builds JAX-RPC stubs for a producer's markup, service description and registration ports, each
 * pointed at the address read from the producer's WSDL. getEndpoint must run for a producer before
 * any port getter, because getAddress throws when the endpoints map has no entry for that ID. The
 * parsed addresses and the shared markup stubs sit in static synchronized maps, so every instance
 * of this class sees the same state. A binding the WSDL lacks makes the matching getter return
 * null instead of failing.
 */
package com.sun.portal.wsrp.consumer.common.impl;

import com.sun.portal.wsrp.common.stubs.WSRPService_Impl;
import com.sun.portal.wsrp.common.stubs.WSRP_v1_Markup_PortType;
import com.sun.portal.wsrp.common.stubs.WSRP_v1_Registration_PortType;
import com.sun.portal.wsrp.common.stubs.WSRP_v1_ServiceDescription_PortType;
import com.sun.portal.wsrp.consumer.common.RemoteServiceStubManager;
import com.sun.portal.wsrp.consumer.common.WSRPConsumerException;

import java.io.InputStream;
import java.net.URL;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.rpc.Stub;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * The stubs of the producers' ports, at the addresses their WSDL gives for each binding. The
 * WSDL of a producer is read once per URL. A port whose binding the WSDL lacks is not offered
 * (null). Markup stubs for all sessions are shared; a per-session stub keeps the producer's
 * cookies.
 */
public class StaticRemoteServiceStubManagerImpl implements RemoteServiceStubManager {

    /**
     * The WSDL 1.1 namespace; readWSDL counts only port elements in this namespace.
     */
    private static final String WSDL = "http://schemas.xmlsoap.org/wsdl/";

    /** producer ID to {"url": WSDL URL, binding name: port address} */
    private static Map endpoints = Collections.synchronizedMap(new HashMap());
    /**
     * Producer ID to the single markup stub reused by callers that don't need a session;
     * getEndpoint drops a producer's stub whenever it rereads that producer's WSDL, so an old
     * address is not reused.
     */
    private static Map sharedMarkupPorts = Collections.synchronizedMap(new HashMap());

    public String getEndpoint(URL url, String producerKey) throws WSRPConsumerException {
        Map ports = (Map) endpoints.get(producerKey);
        // The WSDL is read when the producer is new or its URL differs from the stored one;
        // repeated calls with the same URL reuse the parsed map, while a changed URL yields fresh
        // addresses.
        if (ports == null || !url.toString().equals(ports.get("url"))) {
            ports = readWSDL(url);
            endpoints.put(producerKey, ports);
            sharedMarkupPorts.remove(producerKey);
        }
        // The key is returned as it was given; the port getters look entries up by this same
        // value.
        return producerKey;
    }

    public WSRP_v1_Markup_PortType getMarkupPortType(String producerId, boolean perSession)
        throws WSRPConsumerException {
        // Only callers without a session reuse the cached stub; a per-session call always builds a
        // new one.
        if (!perSession && sharedMarkupPorts.get(producerId) != null) {
            return (WSRP_v1_Markup_PortType) sharedMarkupPorts.get(producerId);
        }
        String address = getAddress(producerId, MARKUP_PORT_BINDING);
        if (address == null) {
            return null;
        }
        WSRP_v1_Markup_PortType port = new WSRPService_Impl().getWSRPBaseService();
        setAddress(port, address);
        // With session maintenance on, the stub keeps the producer's HTTP cookies between calls,
        // which is why such a stub is never put in the shared map.
        if (perSession) {
            ((Stub) port)._setProperty(Stub.SESSION_MAINTAIN_PROPERTY, Boolean.TRUE);
        } else {
            sharedMarkupPorts.put(producerId, port);
        }
        return port;
    }

    public WSRP_v1_ServiceDescription_PortType getServiceDescriptionPortType(String producerId)
        throws WSRPConsumerException {
        // Service description and registration stubs are built anew on each call and never cached.
        String address = getAddress(producerId, SERVICE_DESCRIPTION_PORT_BINDING);
        if (address == null) {
            return null;
        }
        WSRP_v1_ServiceDescription_PortType port =
            new WSRPService_Impl().getWSRPServiceDescriptionService();
        setAddress(port, address);
        return port;
    }

    public WSRP_v1_Registration_PortType getRegistrationPortType(String producerId)
        throws WSRPConsumerException {
        String address = getAddress(producerId, REGISTRATION_PORT_BINDING);
        if (address == null) {
            return null;
        }
        WSRP_v1_Registration_PortType port = new WSRPService_Impl().getWSRPRegistrationService();
        setAddress(port, address);
        return port;
    }

    private static void setAddress(Object port, String address) {
        ((Stub) port)._setProperty(Stub.ENDPOINT_ADDRESS_PROPERTY, address);
    }

    private static String getAddress(String producerId, String binding) throws WSRPConsumerException {
        Map ports = (Map) endpoints.get(producerId);
        if (ports == null) {
            // Thrown only when getEndpoint has not stored this ID; a known producer that lacks the
            // binding yields null instead.
            throw new WSRPConsumerException("no endpoint for producer " + producerId);
        }
        return (String) ports.get(binding);
    }

    /** The address of each port of the WSDL, by the local name of its binding. */
    private static Map readWSDL(URL url) throws WSRPConsumerException {
        // The WSDL URL is kept under "url" beside the bindings so getEndpoint can tell when a
        // producer's URL has changed.
        Map ports = new HashMap();
        ports.put("url", url.toString());
        try {
            DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
            // Namespace awareness is required for getElementsByTagNameNS to match the WSDL
            // namespace.
            f.setNamespaceAware(true);
            InputStream in = url.openStream();
            NodeList l;
            try {
                l = f.newDocumentBuilder().parse(in).getElementsByTagNameNS(WSDL, "port");
            } finally {
                // Closed in finally so the stream is released even when parsing fails.
                in.close();
            }
            for (int i = 0; i < l.getLength(); i++) {
                Element port = (Element) l.item(i);
                String binding = port.getAttribute("binding");
                // Strips the prefix of the binding QName: "tns:MarkupBinding" becomes
                // "MarkupBinding"; with no colon, indexOf gives -1 and the whole value is kept.
                binding = binding.substring(binding.indexOf(':') + 1);
                // The wildcard namespace accepts an address element of any binding extension; only
                // the first one's location is stored.
                NodeList address = port.getElementsByTagNameNS("*", "address");
                // A port without an address is skipped, so its binding stays absent and the getter
                // for it returns null.
                if (address.getLength() > 0) {
                    ports.put(binding, ((Element) address.item(0)).getAttribute("location"));
                }
            }
        } catch (Exception e) {
            // Any failure, from opening the URL to parsing, becomes one consumer exception that
            // keeps the cause; since getEndpoint stores nothing in that case, the next call tries
            // the read again.
            throw new WSRPConsumerException("could not read the producer's WSDL at " + url, e);
        }
        return ports;
    }
}
