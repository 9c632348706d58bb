/*
 * Starts the admin server through AdminCommandsTest, then runs ProducerRemoteHandler against
 * localhost through the whole life of producer jmx1. It creates the producer, publishes ShowTime,
 * registers a consumer and lists both, then deletes the registration and the producer. The finally
 * block calls cleanup even when an assertion fails.
 */
package com.sun.portal.wsrp.producer.portlets.handlers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

import com.sun.portal.admin.AdminCommandsTest;
import com.sun.portal.wsrp.producer.portlets.beans.ConsumerRegistrationBean;
import com.sun.portal.wsrp.producer.portlets.beans.ProducerElementBean;

/**
 * The producer-admin portlet's handler against the admin server (its producer MBeans) on
 * localhost: a producer it makes, with a portlet published, and a consumer registration of it
 * are listed, then deleted.
 */
public class ProducerHandlerRemoteTest {

    @Test
    public void listsAndDeletesProducersAndRegistrations() throws Exception {
        AdminCommandsTest.startAdminServer();
        ProducerHandler handler = new ProducerHandlerRemote("localhost");
        try {
            handler.create(new ProducerRegistrationData("jmx1"));
            // A registration is checked against the service description of the portlets published.
            handler.update("jmx1", Collections.singletonMap("PublishedPortlets", Collections.singletonList("ShowTime")));
            assertEquals(Collections.singletonList("ShowTime"), handler.getDetails("jmx1").getPublishedPortlets());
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
            // The producer still reports not enabled after publishing and registering.
            assertFalse(handler.getDetails("jmx1").isEnabled());

            handler.deleteConsumerRegistration("jmx1", registrations[0].getRegistrationHandle());
            // Once the last registration is deleted, listing yields null rather than an empty
            // array.
            assertNull(handler.listConsumerRegistrations("jmx1"));
            // delete takes an array of producer names.
            handler.delete(new String[] {"jmx1"});
            assertFalse(keys(handler.listProducers()).contains("jmx1"));
        } finally {
            handler.cleanup();
        }
    }

    /**
     * A null producers array gives an empty list, so the contains checks still work when no
     * producer is listed.
     */
    private static List keys(ProducerElementBean[] producers) {
        List keys = new ArrayList();
        for (int i = 0; producers != null && i < producers.length; i++) {
            keys.add(producers[i].getProducerKey());
        }
        return keys;
    }
}
