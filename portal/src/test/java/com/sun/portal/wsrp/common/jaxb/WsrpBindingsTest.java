/*
 * Reads WSRP and producer registry XML through JAXB contexts built from the binding packages, then
 * writes it back. roundTrip reads a document, requires the written text to equal the input
 * exactly, and returns the object so a test can check fields through the generated getters. The
 * repeated-extensions test only reads, and the registry test reads what it wrote, because their
 * checks are on counts and values rather than identical text.
 */
package com.sun.portal.wsrp.common.jaxb;

import static org.junit.Assert.assertEquals;

import java.io.StringReader;
import java.io.StringWriter;

import javax.xml.bind.JAXBContext;

import org.junit.Test;

import com.sun.portal.wsrp.common.jaxb.producer.ProducerRegistry;
import com.sun.portal.wsrp.common.jaxb.producer.ProducerRegistryElement;
import com.sun.portal.wsrp.common.jaxb.wsrp.JAXBPropertyType;
import com.sun.portal.wsrp.common.jaxb.wsrp.JAXBgetMarkup;
import com.sun.portal.wsrp.common.jaxb.wsrp.JAXBgetMarkupResponse;
import com.sun.portal.wsrp.common.jaxb.wsrp.JAXBgetPortletPropertiesResponse;
import com.sun.portal.wsrp.common.jaxb.wsrp.JAXBregister;

/** The JAXB 1 bindings read each document and write it back unchanged. */
public class WsrpBindingsTest {

    /**
     * Namespace of the WSRP v1 types, used as the default namespace of each WSRP document below.
     */
    private static final String TYPES = "urn:oasis:names:tc:wsrp:v1:types";

    private static Object read(String pkg, String xml) throws Exception {
        // Builds a context for the named package on every call, so nothing is cached between
        // tests.
        return JAXBContext.newInstance(pkg).createUnmarshaller().unmarshal(new StringReader(xml));
    }

    private static String write(String pkg, Object o) throws Exception {
        StringWriter w = new StringWriter();
        JAXBContext.newInstance(pkg).createMarshaller().marshal(o, w);
        // Strips the XML declaration the marshaller writes first, so the output compares with
        // inputs that have none. For example, "<?xml version=...?><a/>" becomes "<a/>".
        return w.toString().replaceFirst("^<\\?xml[^>]*>", "").trim();
    }

    private static Object roundTrip(String pkg, String xml) throws Exception {
        Object o = read(pkg, xml);
        // The comparison is exact text, so element order, namespace declarations and escaping must
        // all come out as in the input.
        assertEquals(xml, write(pkg, o));
        return o;
    }

    @Test
    public void getMarkupRequest() throws Exception {
        // The request nests through profile, business info, postal and telecom, and the asserts
        // reach values at the bottom of these branches.
        JAXBgetMarkup request = (JAXBgetMarkup) roundTrip("com.sun.portal.wsrp.common.jaxb.wsrp",
            "<getMarkup xmlns=\"" + TYPES + "\">"
            + "<registrationContext><registrationHandle>reg-1</registrationHandle></registrationContext>"
            + "<portletContext><portletHandle>weather</portletHandle></portletContext>"
            + "<runtimeContext><userAuthentication>wsrp:none</userAuthentication><portletInstanceKey>k1</portletInstanceKey></runtimeContext>"
            + "<userContext><userContextKey>jdoe</userContextKey><userCategories>gold</userCategories>"
            + "<profile><name><given>Jane</given><family>Doe</family></name>"
            + "<businessInfo><postal><street>1 Main Street</street><city>Springfield</city></postal>"
            + "<telecom><fax><number>555-0100</number><ext>12</ext></fax></telecom></businessInfo></profile></userContext>"
            + "<markupParams><secureClientCommunication>false</secureClientCommunication><locales>en</locales>"
            + "<mimeTypes>text/html</mimeTypes><mode>wsrp:view</mode><windowState>wsrp:normal</windowState></markupParams>"
            + "</getMarkup>");
        assertEquals("weather", request.getPortletContext().getPortletHandle());
        assertEquals("12", request.getUserContext().getProfile().getBusinessInfo().getTelecom().getFax().getExt());
        assertEquals("Springfield", request.getUserContext().getProfile().getBusinessInfo().getPostal().getCity());
    }

    @Test
    public void repeatedExtensions() throws Exception {
        String pkg = "com.sun.portal.wsrp.common.jaxb.wsrp";
        JAXBgetPortletPropertiesResponse properties = (JAXBgetPortletPropertiesResponse) read(pkg,
            "<getPortletPropertiesResponse xmlns=\"" + TYPES + "\" xmlns:x=\"urn:example\">"
            + "<properties name=\"colour\"><stringValue>red</stringValue></properties>"
            + "<extensions><x:note>one</x:note></extensions><extensions><x:note>two</x:note></extensions>"
            + "</getPortletPropertiesResponse>");
        // Two extensions elements in a row must both be kept, giving a count of 2.
        assertEquals(2, properties.getExtensions().size());
        // The same repetition, this time inside a postal address deep in the user profile.
        JAXBgetMarkup request = (JAXBgetMarkup) read(pkg,
            "<getMarkup xmlns=\"" + TYPES + "\" xmlns:x=\"urn:example\">"
            + "<registrationContext><registrationHandle>reg-1</registrationHandle></registrationContext>"
            + "<portletContext><portletHandle>weather</portletHandle></portletContext>"
            + "<runtimeContext><userAuthentication>wsrp:none</userAuthentication></runtimeContext>"
            + "<userContext><userContextKey>jdoe</userContextKey>"
            + "<profile><homeInfo><postal><city>Springfield</city>"
            + "<extensions><x:note>one</x:note></extensions><extensions><x:note>two</x:note></extensions>"
            + "</postal></homeInfo></profile></userContext>"
            + "<markupParams><secureClientCommunication>false</secureClientCommunication><locales>en</locales>"
            + "<mimeTypes>text/html</mimeTypes><mode>wsrp:view</mode><windowState>wsrp:normal</windowState></markupParams>"
            + "</getMarkup>");
        assertEquals(2, request.getUserContext().getProfile().getHomeInfo().getPostal().getExtensions().size());
    }

    @Test
    public void markupResponse() throws Exception {
        JAXBgetMarkupResponse response = (JAXBgetMarkupResponse) roundTrip("com.sun.portal.wsrp.common.jaxb.wsrp",
            "<getMarkupResponse xmlns=\"" + TYPES + "\">"
            + "<markupContext><mimeType>text/html</mimeType><markupString>&lt;b&gt;Sunny&lt;/b&gt;</markupString>"
            + "<cacheControl><expires>60</expires><userScope>wsrp:perUser</userScope></cacheControl></markupContext>"
            + "<sessionContext><sessionID>s-42</sessionID><expires>300</expires></sessionContext>"
            + "</getMarkupResponse>");
        // The markup is escaped in the document and comes back from the getter unescaped, so
        // "&lt;b&gt;" reads as "<b>".
        assertEquals("<b>Sunny</b>", response.getMarkupContext().getMarkupString());
        // The session's expires value reads back as the number 300.
        assertEquals(300, response.getSessionContext().getExpires());
    }

    @Test
    public void registration() throws Exception {
        JAXBregister registration = (JAXBregister) roundTrip("com.sun.portal.wsrp.common.jaxb.wsrp",
            "<register xmlns=\"" + TYPES + "\">"
            + "<consumerName>portal.example</consumerName><consumerAgent>Portal Server.7.0</consumerAgent>"
            + "<methodGetSupported>true</methodGetSupported><consumerModes>wsrp:view</consumerModes>"
            + "<registrationProperties xml:lang=\"en\" name=\"region\"><stringValue>EMEA</stringValue></registrationProperties>"
            + "</register>");
        // The list holds its elements as Object, so the first is cast to JAXBPropertyType; the
        // exact round trip also keeps xml:lang on the element.
        assertEquals("EMEA", ((JAXBPropertyType) registration.getRegistrationProperties().get(0)).getStringValue());
    }

    @Test
    public void producerRegistryFile() throws Exception {
        String pkg = "com.sun.portal.wsrp.common.jaxb.producer";
        // The root is prefixed in the producer namespace while its children are unprefixed.
        ProducerRegistry registry = (ProducerRegistry) read(pkg,
            "<r:ProducerRegistry xmlns:r=\"http://www.sun.com/portal/wsrp/producer\">"
            + "<ProducerRegistryElement><key>weather</key><organization>o=example</organization><instance>1</instance></ProducerRegistryElement>"
            + "<ProducerRegistryElement><key>news</key><organization>o=example</organization><instance>2</instance></ProducerRegistryElement>"
            + "</r:ProducerRegistry>");
        // Written and read again rather than compared as text; the second read must still find
        // both elements in order, with news second.
        ProducerRegistry again = (ProducerRegistry) read(pkg, write(pkg, registry));
        assertEquals(2, again.getProducerRegistryElement().size());
        assertEquals("news", ((ProducerRegistryElement) again.getProducerRegistryElement().get(1)).getKey());
    }
}
