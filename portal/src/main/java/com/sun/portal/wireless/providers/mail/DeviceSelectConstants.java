package com.sun.portal.wireless.providers.mail;

/**
 * The pages that pick a device of the user (the client types of the wireless desktop
 * dispatcher's selectedClients) for a setting.
 */
public interface DeviceSelectConstants {
}
