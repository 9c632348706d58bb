/*
 * Keeps the mapping from producer keys to organization and instance names as an XML document in
 * one global service attribute. The constructor reads and unmarshals it once through JAXB. Lookups
 * scan the in-memory list, and each add or remove changes that list and then marshals the whole
 * list and writes it back. Each instance works on its own copy, so a store writes whatever this
 * instance holds, not what another manager may have stored since.
 */
package com.sun.portal.wsrp.producer;

import com.iplanet.sso.SSOToken;
import com.sun.portal.wsrp.common.jaxb.producer.ObjectFactory;
import com.sun.portal.wsrp.common.jaxb.producer.ProducerRegistry;
import com.sun.portal.wsrp.common.jaxb.producer.ProducerRegistryElement;

import java.io.StringReader;
import java.io.StringWriter;
import java.util.Iterator;

import javax.xml.bind.JAXBException;

/**
 * The registry of producer keys: which organization and instance each key names. It is a
 * &lt;ProducerRegistry&gt; document in the producer service's global attribute REGISTRY, read
 * again for each manager.
 */
public class ProducerRegistryManager implements ISConstants {

    /**
     * Shared JAXB factory, made lazily by getFactory and reused by every instance.
     */
    private static ObjectFactory factory = null;

    private ISConnection isConnection;
    /**
     * In-memory copy of the registry document; addKey and removeKey change it in place before
     * store writes it.
     */
    private ProducerRegistry registry;

    public ProducerRegistryManager(SSOToken token) throws ProducerException {
        isConnection = new ISConnection(token);
        String xml = isConnection.getGlobalStringAttribute(PRODUCER_SERVICE, REGISTRY);
        try {
            // A missing or blank attribute starts an empty registry instead of trying to unmarshal
            // nothing.
            registry = (xml == null || xml.trim().length() == 0)
                ? getFactory().createProducerRegistry()
                : (ProducerRegistry) getFactory().createUnmarshaller().unmarshal(new StringReader(xml));
        } catch (JAXBException e) {
            throw new ProducerException("could not read the producer registry", e);
        }
    }

    /**
     * Synchronized so that concurrent first calls create only one factory.
     */
    private static synchronized ObjectFactory getFactory() {
        if (factory == null) {
            factory = new ObjectFactory();
        }
        return factory;
    }

    public boolean keyExists(String key) {
        return getElement(key) != null;
    }

    public String getOrganization(String key) throws ProducerException {
        return getExistingElement(key).getOrganization();
    }

    public String getInstance(String key) throws ProducerException {
        return getExistingElement(key).getInstance();
    }

    /** The key of the organization's instance; null when it has none. */
    public String getKey(String organization, String instance) {
        for (Iterator i = registry.getProducerRegistryElement().iterator(); i.hasNext(); ) {
            ProducerRegistryElement e = (ProducerRegistryElement) i.next();
            // The instance name must match exactly, while the organization is compared ignoring
            // case; the first match in document order wins.
            if (e.getInstance().equals(instance) && e.getOrganization().equalsIgnoreCase(organization)) {
                return e.getKey();
            }
        }
        return null;
    }

    public void addKey(String key, String organization, String instance) throws ProducerException {
        // Keys must be unique: adding an existing key fails before the list or the directory is
        // touched.
        if (keyExists(key)) {
            throw new ProducerException("producer key exists, key=" + key);
        }
        try {
            ProducerRegistryElement e = getFactory().createProducerRegistryElement();
            e.setKey(key);
            e.setOrganization(organization);
            e.setInstance(instance);
            registry.getProducerRegistryElement().add(e);
        } catch (JAXBException e) {
            throw new ProducerException(e);
        }
        // Storing comes only after the element is in the list; a JAXB failure above leaves both
        // the copy and the directory as they were.
        store();
    }

    public void removeKey(String key) throws ProducerException {
        // getExistingElement throws for an unknown key, so nothing is removed or stored in that
        // case.
        registry.getProducerRegistryElement().remove(getExistingElement(key));
        store();
    }

    private ProducerRegistryElement getElement(String key) {
        for (Iterator i = registry.getProducerRegistryElement().iterator(); i.hasNext(); ) {
            ProducerRegistryElement e = (ProducerRegistryElement) i.next();
            // Keys compare case-sensitively, unlike organizations in getKey.
            if (e.getKey().equals(key)) {
                return e;
            }
        }
        return null;
    }

    private ProducerRegistryElement getExistingElement(String key) throws ProducerException {
        ProducerRegistryElement e = getElement(key);
        if (e == null) {
            throw new ProducerException("no producer of key=" + key);
        }
        return e;
    }

    /**
     * Marshals the full registry and writes it to the global attribute; if marshalling fails the
     * directory is not written, but the in-memory change made by the caller remains.
     */
    private void store() throws ProducerException {
        try {
            StringWriter w = new StringWriter();
            getFactory().createMarshaller().marshal(registry, w);
            isConnection.setGlobalStringAttribute(PRODUCER_SERVICE, REGISTRY, w.toString());
        } catch (JAXBException e) {
            throw new ProducerException("could not write the producer registry", e);
        }
    }
}
