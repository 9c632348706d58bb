/*
 * Builds a MarkupConfig for a request's channel in three steps: it reads the channel's properties
 * through its ProviderContext, loads the producer entity through the consumer organization's
 * ProducerEntityManager, and finds the named portlet among the producer's offered portlets.
 * processPortletContext writes a returned portlet handle back to the channel's portletHandle
 * property, so later getMarkupConfig calls use that handle. Setup problems are raised as
 * ContainerException, while a producer whose status is not OK is raised as MarkupContentException
 * with its own error code.
 */
package com.sun.portal.wsrp.consumer.markup.impl;

import com.sun.portal.container.ContainerException;
import com.sun.portal.container.ContainerRequest;
import com.sun.portal.container.ContentException;
import com.sun.portal.providers.context.ProviderContext;
import com.sun.portal.providers.context.ProviderContextException;
import com.sun.portal.wsrp.common.stubs.PortletContext;
import com.sun.portal.wsrp.common.stubs.PortletDescription;
import com.sun.portal.wsrp.common.stubs.ServiceDescription;
import com.sun.portal.wsrp.consumer.common.WSRPConsumerErrorCode;
import com.sun.portal.wsrp.consumer.common.WSRPConsumerException;
import com.sun.portal.wsrp.consumer.markup.MarkupConfig;
import com.sun.portal.wsrp.consumer.markup.MarkupConfigManager;
import com.sun.portal.wsrp.consumer.markup.MarkupContentException;
import com.sun.portal.wsrp.consumer.producermanager.ProducerEntity;
import com.sun.portal.wsrp.consumer.producermanager.ProducerEntityManager;
import com.sun.portal.wsrp.consumer.producermanager.ProducerEntityManagerFactory;
import com.sun.portal.wsrp.consumer.producermanager.ProducerEntityStatus;

/**
 * A remote portlet channel (entity ID: the channel's name) names its consumer's organization
 * ("consumerID"), the producer ("producerEntityID"), the producer's portlet ("portletID") and
 * the portlet the channel uses ("portletHandle": the same, or the clone the producer made).
 */
public class MarkupConfigManagerImpl implements MarkupConfigManager {

    public MarkupConfig getMarkupConfig(ContainerRequest request)
        throws ContainerException, ContentException {
        ProviderContext pc = MarkupUtil.getProviderContext(request);
        String channel = request.getEntityID();
        try {
            String consumerID = pc.getStringProperty(channel, "consumerID");
            String producerEntityID = pc.getStringProperty(channel, "producerEntityID");
            String portletID = pc.getStringProperty(channel, "portletID");
            // portletID is given as the default, so a channel with no handle of its own addresses
            // the producer's portlet, and isPortletHandleDefault then returns true.
            String portletHandle = pc.getStringProperty(channel, "portletHandle", portletID);

            ProducerEntityManager pem = ProducerEntityManagerFactory.getInstance()
                .getProducerEntityManager(consumerID, ProducerEntityManagerFactory.getAdminToken());
            ProducerEntity pe = pem.getProducerEntity(producerEntityID);
            // A missing producer is a configuration error; a producer in a bad state, checked
            // next, is instead a content error with a specific code.
            if (pe == null) {
                throw new ContainerException("no producer " + producerEntityID + " for channel " + channel);
            }
            if (pe.getStatus() != ProducerEntityStatus.OK) {
                throw new MarkupContentException(WSRPConsumerErrorCode.PRODUCER_STATUS_NOT_OK,
                    "producer " + producerEntityID + " is " + pe.getStatus());
            }
            ServiceDescription sd = pe.getServiceDescription();
            // A producer with no service description, or one that offers no portlets, skips the
            // loop and reaches the no-portlet exception.
            PortletDescription[] portlets = sd == null ? null : sd.getOfferedPortlets();
            for (int i = 0; portlets != null && i < portlets.length; i++) {
                // Matched on portletID, not on the channel's handle, so a channel using a clone
                // still gets the description of the producer's original portlet.
                if (portlets[i].getPortletHandle().equals(portletID)) {
                    // The namespace prefix turns every character other than a letter, digit or
                    // underscore into an underscore: channel "my-chan.1" gives "wsrp_my_chan_1_".
                    return new MarkupConfig(pem, pe, portlets[i],
                        new PortletContext(portletHandle, null, null), channel,
                        "wsrp_" + channel.replaceAll("[^A-Za-z0-9_]", "_") + "_");
                }
            }
            throw new ContainerException("producer " + producerEntityID + " offers no portlet " + portletID);
        } catch (ProviderContextException e) {
            // Any ProviderContext failure while reading the channel's properties is reported as a
            // channel that names no remote portlet.
            throw new ContainerException("channel " + channel + " names no remote portlet", e);
        } catch (WSRPConsumerException e) {
            throw new ContainerException("could not read the producer of channel " + channel, e);
        }
    }

    public void processPortletContext(ContainerRequest request, PortletContext portletContext)
        throws ContainerException {
        // A null context leaves the channel's stored handle unchanged.
        if (portletContext == null) {
            return;
        }
        try {
            // Only the handle is stored, under the channel's entity ID, which is where
            // getMarkupConfig reads it on the next request.
            MarkupUtil.getProviderContext(request).setStringProperty(request.getEntityID(),
                "portletHandle", portletContext.getPortletHandle());
        } catch (ProviderContextException e) {
            throw new ContainerException("could not keep the portlet of " + request.getEntityID(), e);
        }
    }
}
