package com.sun.portal.providers.service.provision;

import com.sun.portal.taskadmin.TaskAdminException;

/**
 * A provider's part when the membership of a community with its service changes: the
 * provision descriptor names the listener classes of each provider.
 */
public interface ProviderMembershipListener {

    void memberAdded(ProviderMembershipEvent event) throws TaskAdminException;

    void memberRemoved(ProviderMembershipEvent event) throws TaskAdminException;
}
