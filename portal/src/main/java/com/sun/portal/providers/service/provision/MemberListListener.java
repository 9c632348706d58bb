package com.sun.portal.providers.service.provision;

import com.sun.portal.taskadmin.TaskAdminException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A provision and membership listener for any provider: on provision the channel of each role
 * gets the title "INSTANCE (COMMUNITY)"; the channel's list "members" holds the members added
 * to the role, without those removed.
 */
public class MemberListListener implements ProviderProvisionListener, ProviderMembershipListener {

    public void provision(ProviderProvisionEvent event) throws TaskAdminException {
        for (Iterator i = event.getProvisionProperties().values().iterator(); i.hasNext(); ) {
            ((ProviderProvisionProperties) i.next()).setStringProperty("title",
                event.getServiceInstanceName() + " (" + event.getCommunityPrincipalId() + ")");
        }
    }

    public void unprovision(ProviderProvisionEvent event) {
    }

    public void memberAdded(ProviderMembershipEvent event) throws TaskAdminException {
        changeMembers(event, true);
    }

    public void memberRemoved(ProviderMembershipEvent event) throws TaskAdminException {
        changeMembers(event, false);
    }

    private void changeMembers(ProviderMembershipEvent event, boolean add)
        throws TaskAdminException {
        ProviderProvisionProperties properties = event.getProvisionProperties();
        if (properties != null) {
            List members = new ArrayList(properties.getListProperty("members"));
            members.remove(event.getMemberId());
            if (add) {
                members.add(event.getMemberId());
            }
            properties.setListProperty("members", members);
        }
    }
}
