package com.sun.portal.providers.service.provision;

import com.sun.portal.taskadmin.TaskAdminException;

import java.util.List;

/**
 * The channel of a provisioned service instance in the display profile of one role of the
 * community: its properties (the channel's own, else its provider's), which a provision or
 * membership listener reads and sets.
 */
public interface ProviderProvisionProperties {

    String getChannelName();

    /** Whether the service instance was provisioned before the event (false on provision). */
    boolean isProvisioned();

    /** The property; null when the channel has none. */
    String getStringProperty(String key) throws TaskAdminException;

    void setStringProperty(String key, String value) throws TaskAdminException;

    /** A collection's values; empty when the channel has none. */
    List getListProperty(String key) throws TaskAdminException;

    void setListProperty(String key, List value) throws TaskAdminException;
}
