package com.sun.portal.community.mc;

import java.util.Map;
import java.util.Properties;
import java.util.Set;

/** The communities of a contributor type, counted together. */
public interface CMCNodeManager {

    void init(Properties p) throws CMCException;

    /** The number of users (Integer) of each community (CMCPrincipal). */
    Map getUserCounts(Set communityPrincipals) throws CMCException;

    /** The number of users (Integer) of each community that have one of the roles. */
    Map getRoleUserCounts(Set communityPrincipals, Set rolePrincipals) throws CMCException;
}
