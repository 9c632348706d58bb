/*
 * Builds a PortalResource with one Attribute through the ObjectFactory, marshals it to an XML
 * string, then unmarshals those bytes and checks that its fields survive the round trip.
 */
package com.sun.portal.admin.common.jaxb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.StringWriter;

import org.junit.Test;

/**
 * 019's bindings: a PortalResource written as XML and read back.
 */
public class PortalResourceBindingTest {

    @Test
    public void marshalAndUnmarshalAPortalResource() throws Exception {
        ObjectFactory factory = new ObjectFactory();
        PortalResource resource = factory.createPortalResource();
        resource.setType("PortalDomain.Portal.Profiler");
        resource.setDescription("The subscriptions profiler");
        resource.setClassName("com.sun.portal.admin.server.mbeans.Profiler");
        Attribute attribute = factory.createAttribute();
        attribute.setName("Schedules");
        attribute.setDescription("Organization to its schedule");
        resource.getAttribute().add(attribute);

        StringWriter xml = new StringWriter();
        factory.createMarshaller().marshal(resource, xml);
        // Checks the element name in the written XML as well as the round trip, so a renamed Type
        // element fails here.
        assertTrue(xml.toString(), xml.toString().contains("<Type>PortalDomain.Portal.Profiler</Type>"));

        // The XML is read back from its UTF-8 bytes, as it would be from a file, and not from the
        // String.
        PortalResource read = (PortalResource) factory.createUnmarshaller().unmarshal(
            new ByteArrayInputStream(xml.toString().getBytes("UTF-8")));
        assertEquals("PortalDomain.Portal.Profiler", read.getType());
        assertEquals("com.sun.portal.admin.server.mbeans.Profiler", read.getClassName());
        // The attribute list is read without an element type, hence the casts.
        assertEquals("Schedules", ((Attribute) read.getAttribute().get(0)).getName());
        assertEquals("Organization to its schedule", ((Attribute) read.getAttribute().get(0)).getDescription());
    }
}
