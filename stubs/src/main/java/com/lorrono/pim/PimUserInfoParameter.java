/*
 * Stand-in for the groupware client library (jPIM): the sign-in settings of a container's user.
 */
package com.lorrono.pim;

public enum PimUserInfoParameter {
    EXCHANGE_USERNAME, EXCHANGE_PASSWORD, EXCHANGE_NT_DOMAIN, EXCHANGE_SERVER, EXCHANGE_MAILBOX,
    EXCHANGE_WEBDAV_URL, EXCHANGE_OCXHOST_LOCATION, EXCHANGE_ALIGOAUTH_LOCATION,
    LOTUS_USERNAME, LOTUS_PASSWORD, LOTUS_SERVER, DEBUG
}
