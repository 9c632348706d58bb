package com.sun.portal.wsrp.producer.portlets.handlers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import com.sun.portal.admin.server.AdminServer;
import com.sun.portal.test.PortalServer;
import com.sun.portal.wsrp.producer.portlets.beans.ConsumerRegistrationBean;
import com.sun.portal.wsrp.producer.portlets.beans.ProducerElementBean;

/**
 * The producer-admin portlet's handler against the admin server (its producer MBeans) on
 * localhost: a producer and a consumer registration it makes are listed, then deleted.
 */
public class ProducerHandlerRemoteTest {

    @Test
    public void listsAndDeletesProducersAndRegistrations() throws Exception {
        PortalServer.url("/");
        AdminServer.start();
        ProducerHandler handler = new ProducerHandlerRemote("localhost");
        try {
            handler.create(new ProducerRegistrationData("jmx1"));
            ConsumerRegistrationBean registration = new ConsumerRegistrationBean();
            registration.setName("jmx-consumer");
            registration.setAgent("Agent.1.0");
            registration.setStatus(true);
            handler.createConsumerRegistration("jmx1", registration);

            assertTrue(keys(handler.listProducers()).contains("jmx1"));
            ConsumerRegistrationBean[] registrations = handler.listConsumerRegistrations("jmx1");
            assertEquals(1, registrations.length);
            assertEquals("jmx-consumer", registrations[0].getName());
            assertEquals("true", registrations[0].getEnabled());
            assertFalse(handler.getDetails("jmx1").isEnabled());

            handler.deleteConsumerRegistration("jmx1", registrations[0].getRegistrationHandle());
            assertNull(handler.listConsumerRegistrations("jmx1"));
            handler.delete(new String[] {"jmx1"});
            assertFalse(keys(handler.listProducers()).contains("jmx1"));
        } finally {
            handler.cleanup();
        }
    }

    private static List keys(ProducerElementBean[] producers) {
        List keys = new ArrayList();
        for (int i = 0; producers != null && i < producers.length; i++) {
            keys.add(producers[i].getProducerKey());
        }
        return keys;
    }
}
