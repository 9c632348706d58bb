/*
 * Calls the producer's SOAP ports through generated stubs, each aimed by its endpoint address
 * property at a servlet path that names the producer in the query. The first test checks what an
 * unregistered consumer sees, checks the markup faults, then creates producer "closed" and probes
 * its WSDL and registration port. The second sends a markup request without character sets. The
 * third builds channel URLs with ProducerChannelURLFactory, once without templates and once with
 * them. The getMarkup helper builds a view request for a given handle and portlet.
 */
package com.sun.portal.wsrp.producer.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.HashMap;

import javax.xml.rpc.Stub;

import org.junit.Test;

import com.iplanet.am.util.Debug;
import com.sun.portal.container.ChannelURL;
import com.sun.portal.test.PortalServer;
import com.sun.portal.wsrp.common.stubs.GetMarkup;
import com.sun.portal.wsrp.common.stubs.GetServiceDescription;
import com.sun.portal.wsrp.common.stubs.InvalidHandleFault;
import com.sun.portal.wsrp.common.stubs.InvalidRegistrationFault;
import com.sun.portal.wsrp.common.stubs.MarkupParams;
import com.sun.portal.wsrp.common.stubs.OperationFailedFault;
import com.sun.portal.wsrp.common.stubs.PortletContext;
import com.sun.portal.wsrp.common.stubs.RegistrationContext;
import com.sun.portal.wsrp.common.stubs.RegistrationData;
import com.sun.portal.wsrp.common.stubs.RuntimeContext;
import com.sun.portal.wsrp.common.stubs.Templates;
import com.sun.portal.wsrp.common.stubs.WSRPService_Impl;
import com.sun.portal.wsrp.common.stubs.WSRP_v1_Markup_PortType;
import com.sun.portal.wsrp.common.stubs.WSRP_v1_Registration_PortType;
import com.sun.portal.wsrp.common.stubs.WSRP_v1_ServiceDescription_PortType;
import com.sun.portal.wsrp.producer.ISConnection;
import com.sun.portal.wsrp.producer.markup.impl.ProducerChannelURLFactory;

/**
 * The producer's rules at its ports: a consumer that is not registered sees only what
 * registration asks for; markup needs a valid registration and a published portlet; a producer
 * without in-band registration offers no registration port and refuses registrations.
 */
public class ProducerPortsTest {

    @Test
    public void registrationAndPublishedPortletsRule() throws Exception {
        // Replacing the stub's endpoint sends each call to the servlet for the producer named in
        // the query.
        WSRP_v1_ServiceDescription_PortType sd = new WSRPService_Impl().getWSRPServiceDescriptionService();
        ((Stub) sd)._setProperty(Stub.ENDPOINT_ADDRESS_PROPERTY, PortalServer.url("/wsrp/servicedescription?producer=portal"));
        // With a null registration context, the offered portlets must be an empty array, not null,
        // since length is read on it.
        assertEquals(0, sd.getServiceDescription(new GetServiceDescription(null, null)).getOfferedPortlets().length);

        WSRP_v1_Markup_PortType markup = new WSRPService_Impl().getWSRPBaseService();
        ((Stub) markup)._setProperty(Stub.ENDPOINT_ADDRESS_PROPERTY, PortalServer.url("/wsrp/markup?producer=portal"));
        try {
            // The handle is unknown to the producer, so the registration itself is refused.
            markup.getMarkup(getMarkup("no-such-registration", "ShowTime"));
            fail("an unknown registration");
        } catch (InvalidRegistrationFault e) {
            // the producer knows no such registration
        }
        try {
            // The handle portal-consumer passes, and only the portlet handle is refused.
            markup.getMarkup(getMarkup("portal-consumer", "UserInfo"));
            fail("a channel the producer does not publish");
        } catch (InvalidHandleFault e) {
            // UserInfo is no published portlet
        }

        // Creates producer closed in o=portal; the next lines check that it offers no in-band
        // registration.
        new ProducerManagerImpl(null, null, ISConnection.getAdminToken())
            .addProducer("o=portal", "closed", true, true, false, null);
        // The name WSRPRegistrationService does not appear in the closed producer's WSDL.
        assertFalse(PortalServer.get("/wsrp/wsdl/closed").body.contains("WSRPRegistrationService"));
        // The registration servlet is called directly even though the WSDL does not advertise it,
        // and the producer must answer with OperationFailedFault.
        WSRP_v1_Registration_PortType registration = new WSRPService_Impl().getWSRPRegistrationService();
        ((Stub) registration)._setProperty(Stub.ENDPOINT_ADDRESS_PROPERTY, PortalServer.url("/wsrp/registration?producer=closed"));
        try {
            registration.register(new RegistrationData("c", "Agent.1.0", false, null, null, null, null, null, null));
            fail("in-band registration at a producer without it");
        } catch (OperationFailedFault e) {
            // registrations are made by the producer's administrator
        }
    }

    /** The markup character sets are optional: a request without them is answered. */
    @Test
    public void answersMarkupWithoutCharacterSets() throws Exception {
        WSRP_v1_Markup_PortType markup = new WSRPService_Impl().getWSRPBaseService();
        ((Stub) markup)._setProperty(Stub.ENDPOINT_ADDRESS_PROPERTY, PortalServer.url("/wsrp/markup?producer=portal"));
        GetMarkup request = getMarkup("portal-consumer", "ShowTime");
        // This clears the UTF-8 set by the helper, so the request carries no character sets at
        // all.
        request.getMarkupParams().setMarkupCharacterSets(null);
        String view = markup.getMarkup(request).getMarkupContext().getMarkupString();
        // "Time zone" is text expected in ShowTime's view markup.
        assertTrue(view, view.contains("Time zone"));
    }

    /** A URL the portlet wants secure says so to the consumer and takes the secure template. */
    @Test
    public void secureURLsSaySoAndTakeTheSecureTemplate() {
        // With null templates the URL stays in the producer's own token form, and setSecure(true)
        // adds wsrp-secureURL=true to it.
        ChannelURL url = new ProducerChannelURLFactory(null, null, new HashMap(), Debug.getInstance("test"))
            .createChannelURL();
        url.setSecure(true);
        assertTrue(url.toString(), url.toString().contains("wsrp-secureURL=true"));
        Templates templates = new Templates();
        templates.setRenderTemplate("http://c/{wsrp-secureURL}");
        templates.setSecureDefaultTemplate("https://c/{wsrp-secureURL}");
        url = new ProducerChannelURLFactory(null, templates, new HashMap(), Debug.getInstance("test"))
            .createChannelURL();
        url.setSecure(true);
        assertEquals("https://c/true", url.toString());
    }

    private static GetMarkup getMarkup(String handle, String portlet) {
        MarkupParams params = new MarkupParams();
        params.setLocales(new String[] {"en"});
        params.setMimeTypes(new String[] {"text/html"});
        params.setMarkupCharacterSets(new String[] {"UTF-8"});
        params.setMode("wsrp:view");
        params.setWindowState("wsrp:normal");
        // User authentication is wsrp:none, and the request carries no user context.
        return new GetMarkup(new RegistrationContext(handle, null, null), new PortletContext(portlet, null, null),
            new RuntimeContext("wsrp:none", "k", "ns_", null, null, null), null, params);
    }
}
