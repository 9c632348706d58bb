/*
 * Builds two lookup tables from a parsed descriptor element: provider name to the listener class
 * names in the provision section, and provider name to those in the membership section. load
 * appends to existing lists, so calling it more than once accumulates entries. The getters return
 * the map fields themselves, so callers see and share the same maps.
 */
package com.sun.portal.service.provider.impl.descriptor;

import com.sun.portal.log.common.PortalLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import org.jdom.Element;
import org.jdom.Namespace;

public class ProviderProvisionDescriptor {
    
    public static final String LISTENER = "listener";
    public static final String LISTENER_CLASS = "listener-class";
    public static final String PROVISION = "provision";
    public static final String MEMBERSHIP = "membership";
    public static final String PROVIDER_NAME = "provider-name";
    
    private static Logger _logger = PortalLogger.getLogger(ProviderProvisionDescriptor.class);
    
    /**
     * Keys are trimmed provider-name text; values are lists of trimmed listener-class text in
     * document order, with duplicates kept.
     */
    private Map _provisionListenerMap = new HashMap();
    private Map _membershipListenerMap = new HashMap();
    
    public void load(Element element, Namespace namespace)
            throws ProviderProvisionDescriptorException {
        
        // Either section may be absent; a missing section simply leaves its map unchanged.
        Element provisionElement = element.getChild(PROVISION, namespace);
        
        if (provisionElement != null) {
            List listenerElements = provisionElement.getChildren(LISTENER, namespace);
            Iterator listenerElementsIter = listenerElements.iterator();
            while (listenerElementsIter.hasNext()) {
                Element listenerElement = (Element)listenerElementsIter.next();
                String providerName = listenerElement.getChildTextTrim(PROVIDER_NAME, namespace);
                // Listener elements with the same provider name collect into one list; for
                // example, two entries for a provider "wiki" yield a two-element list in document
                // order.
                List listeners = (List)_provisionListenerMap.get(providerName);
                if (listeners == null) {
                    listeners = new ArrayList();
                }
                listeners.add(listenerElement.getChildTextTrim(LISTENER_CLASS, namespace));
                _provisionListenerMap.put(providerName, listeners);
            }
        }
        
        Element membershipElement = element.getChild(MEMBERSHIP, namespace);
        
        if (membershipElement != null) {
            List listenerElements = membershipElement.getChildren(LISTENER, namespace);
            Iterator listenerElementsIter = listenerElements.iterator();
            while (listenerElementsIter.hasNext()) {
                Element listenerElement = (Element)listenerElementsIter.next();
                String providerName = listenerElement.getChildTextTrim(PROVIDER_NAME, namespace);
                List listeners = (List)_membershipListenerMap.get(providerName);
                if (listeners == null) {
                    listeners = new ArrayList();
                }
                listeners.add(listenerElement.getChildTextTrim(LISTENER_CLASS, namespace));
                _membershipListenerMap.put(providerName, listeners);
            }
        }
    }
    
    /**
     * Returns the internal map itself, not a copy.
     */
    public Map getProvisionListenerMap() {
        return _provisionListenerMap;
    }
    
    public Map getMembershipListenerMap() {
        return _membershipListenerMap;
    }        
}
