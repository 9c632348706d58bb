package com.sun.portal.wsrp.consumer.markup;

import com.sun.portal.wsrp.common.stubs.PortletContext;
import com.sun.portal.wsrp.common.stubs.PortletDescription;
import com.sun.portal.wsrp.common.stubs.ServiceDescription;
import com.sun.portal.wsrp.consumer.producermanager.ProducerEntity;
import com.sun.portal.wsrp.consumer.producermanager.ProducerEntityManager;

/**
 * What the consumer needs to call a remote portlet of a channel: the producer (its entity, its
 * manager, its service description), the portlet (its description, the portlet context the
 * channel uses) and the channel's instance key and namespace prefix.
 */
public class MarkupConfig {

    private ProducerEntityManager producerEntityManager;
    private ProducerEntity producerEntity;
    private PortletDescription portletDescription;
    private PortletContext portletContext;
    private String portletInstanceKey;
    private String namespacePrefix;

    public MarkupConfig(ProducerEntityManager producerEntityManager, ProducerEntity producerEntity,
                        PortletDescription portletDescription, PortletContext portletContext,
                        String portletInstanceKey, String namespacePrefix) {
        this.producerEntityManager = producerEntityManager;
        this.producerEntity = producerEntity;
        this.portletDescription = portletDescription;
        this.portletContext = portletContext;
        this.portletInstanceKey = portletInstanceKey;
        this.namespacePrefix = namespacePrefix;
    }

    public ProducerEntityManager getProducerEntityManager() {
        return producerEntityManager;
    }

    public ProducerEntity getProducerEntity() {
        return producerEntity;
    }

    public String getProducerEntityId() {
        return producerEntity.getId();
    }

    public ServiceDescription getServiceDescription() {
        return producerEntity.getServiceDescription();
    }

    public PortletDescription getPortletDescription() {
        return portletDescription;
    }

    public PortletContext getPortletContext() {
        return portletContext;
    }

    /** True while the channel uses the producer's portlet itself, not a clone of its own. */
    public boolean isPortletHandleDefault() {
        return portletContext.getPortletHandle().equals(portletDescription.getPortletHandle());
    }

    public String getPortletInstanceKey() {
        return portletInstanceKey;
    }

    public String getNamespacePrefix() {
        return namespacePrefix;
    }
}
