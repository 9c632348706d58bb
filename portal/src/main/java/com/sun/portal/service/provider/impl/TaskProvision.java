/*
 * Delivers a provider's provision and unprovision events to the provision listeners that the
 * provision descriptor configures for it. The descriptor comes from
 * ProviderProvisionDescriptorReader, which must already have read it, or construction fails. The
 * static listeners method, shared with TaskMembership, turns configured class names into cached
 * instances. Each event method calls the listeners in list order.
 */
package com.sun.portal.service.provider.impl;

import com.sun.portal.providers.service.provision.ProviderProvisionEvent;
import com.sun.portal.providers.service.provision.ProviderProvisionListener;
import com.sun.portal.service.ServiceException;
import com.sun.portal.service.provider.impl.descriptor.ProviderProvisionDescriptor;
import com.sun.portal.service.provider.impl.descriptor.ProviderProvisionDescriptorReader;
import com.sun.portal.taskadmin.TaskAdminException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletContext;

/**
 * Hands provision and unprovision events of a provider to the provision listeners the
 * descriptor names for it, in the descriptor's order (one instance of each class).
 */
class TaskProvision {

    /**
     * Maps each provider name to a List of listener class names; it is fixed at construction.
     */
    private Map listenerClasses;
    /**
     * Maps a class name to its listener instance, and keeps it for the life of this object.
     */
    private Map listeners = new HashMap();

    TaskProvision(ServletContext context) throws ServiceException {
        listenerClasses = descriptor().getProvisionListenerMap();
    }

    /**
     * A null from the reader becomes a ServiceException, so callers need not test for it.
     */
    static ProviderProvisionDescriptor descriptor() throws ServiceException {
        ProviderProvisionDescriptor descriptor =
            ProviderProvisionDescriptorReader.getProviderProvisionDescriptor();
        if (descriptor == null) {
            throw new ServiceException("the provision descriptor is not read");
        }
        return descriptor;
    }

    void provision(String providerName, ProviderProvisionEvent event)
        throws TaskAdminException, ServiceException {
        for (Iterator i = listeners(listenerClasses, listeners, providerName).iterator(); i.hasNext(); ) {
            ((ProviderProvisionListener) i.next()).provision(event);
        }
    }

    void unprovision(String providerName, ProviderProvisionEvent event)
        throws TaskAdminException, ServiceException {
        for (Iterator i = listeners(listenerClasses, listeners, providerName).iterator(); i.hasNext(); ) {
            ((ProviderProvisionListener) i.next()).unprovision(event);
        }
    }

    /** The listeners of the provider: instances of the classes named, made once. */
    static synchronized List listeners(Map listenerClasses, Map listeners, String providerName)
        throws ServiceException {
        // The method is static synchronized, so provision and membership callers share one lock
        // and no class is made twice into a cache. A provider with no entry skips the loop and
        // gets an empty list.
        List names = (List) listenerClasses.get(providerName);
        List list = new ArrayList();
        for (Iterator i = names == null ? null : names.iterator(); i != null && i.hasNext(); ) {
            String name = (String) i.next();
            Object listener = listeners.get(name);
            if (listener == null) {
                try {
                    // The class needs an accessible no-argument constructor. Any failure, such as
                    // a missing class, is wrapped with the class and provider names.
                    listener = Class.forName(name).newInstance();
                } catch (Exception e) {
                    throw new ServiceException("can't make the listener " + name
                                               + " of provider " + providerName, e);
                }
                // An instance is cached only after it was made, so a class that failed is tried
                // again on the next event.
                listeners.put(name, listener);
            }
            list.add(listener);
        }
        return list;
    }
}
