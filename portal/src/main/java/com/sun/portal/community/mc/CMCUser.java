package com.sun.portal.community.mc;

import java.util.Properties;
import java.util.Set;

/** A user's communities, roles and display-profile documents in a contributor type. */
public interface CMCUser {

    void init(Properties p, String userId) throws CMCException;

    /** The communities (CMCPrincipal) the user is in. */
    Set getMembership() throws CMCException;

    /** The communities in which the user has one of the roles (CMCRolePrincipal). */
    Set getMembership(Set rolePrincipals) throws CMCException;

    /** The communities the user is not in yet. */
    Set getAvailable() throws CMCException;

    boolean hasRole(CMCPrincipal cp, CMCRolePrincipal rp) throws CMCException;

    /** The documents of the user's communities and roles, by ConfigTable.ConfigKey. */
    ConfigTable getDPDocuments(ConfigTable lastReadTimes) throws CMCException;

    /** The documents of those communities. */
    ConfigTable getDPDocuments(ConfigTable lastReadTimes, Set membership) throws CMCException;
}
