package com.sun.portal.providers.service.provision;

import com.sun.portal.taskadmin.TaskAdminException;

/**
 * A provider's part in provisioning its service for a community: the provision descriptor
 * names the listener classes of each provider (a public class with a public constructor
 * without arguments).
 */
public interface ProviderProvisionListener {

    void provision(ProviderProvisionEvent event) throws TaskAdminException;

    void unprovision(ProviderProvisionEvent event) throws TaskAdminException;
}
