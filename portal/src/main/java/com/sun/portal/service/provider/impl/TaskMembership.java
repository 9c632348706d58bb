/*
 * Delivers a provider's member-added and member-removed events to the membership listeners that
 * the provision descriptor configures for it. The listener class names are read from the
 * descriptor once, at construction. Each instance keeps its own cache of listener objects, which
 * TaskProvision.listeners fills lazily, so each class is made at most once per TaskMembership.
 */
package com.sun.portal.service.provider.impl;

import com.sun.portal.providers.service.provision.ProviderMembershipEvent;
import com.sun.portal.providers.service.provision.ProviderMembershipListener;
import com.sun.portal.service.ServiceException;
import com.sun.portal.taskadmin.TaskAdminException;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.servlet.ServletContext;

/**
 * Hands member-added and member-removed events of a provider to the membership listeners the
 * descriptor names for it, in the descriptor's order (one instance of each class).
 */
class TaskMembership {

    private Map listenerClasses;
    private Map listeners = new HashMap();

    TaskMembership(ServletContext context) throws ServiceException {
        listenerClasses = TaskProvision.descriptor().getMembershipListenerMap();
    }

    void memberAdded(String providerName, ProviderMembershipEvent event)
        throws TaskAdminException, ServiceException {
        // A provider with no listeners configured gets an empty list, so its event goes nowhere.
        // If a listener throws, the later ones are not called.
        for (Iterator i = TaskProvision.listeners(listenerClasses, listeners, providerName).iterator();
             i.hasNext(); ) {
            ((ProviderMembershipListener) i.next()).memberAdded(event);
        }
    }

    void memberRemoved(String providerName, ProviderMembershipEvent event)
        throws TaskAdminException, ServiceException {
        for (Iterator i = TaskProvision.listeners(listenerClasses, listeners, providerName).iterator();
             i.hasNext(); ) {
            ((ProviderMembershipListener) i.next()).memberRemoved(event);
        }
    }
}
