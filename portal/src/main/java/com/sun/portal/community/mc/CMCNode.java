package com.sun.portal.community.mc;

import java.util.Properties;
import java.util.Set;

/**
 * One community of one contributor type: its users by role, and its display-profile
 * documents. A contributor tells by supports* which changes it can make.
 */
public interface CMCNode {

    void init(Properties p, CMCPrincipal cp) throws CMCException;

    CMCPrincipal getCMCPrincipal();

    /** The ids of the community's users. */
    Set getUsers() throws CMCException;

    /** The ids of the users that have one of the roles (CMCRolePrincipal). */
    Set getUsers(Set rolePrincipals) throws CMCException;

    void addUsers(Set uids, CMCRolePrincipal rolePrincipal) throws CMCException;

    boolean supportsAddUsers() throws CMCException;

    void removeUsers(Set uids, Set rolePrincipals) throws CMCException;

    boolean supportsRemoveUsers() throws CMCException;

    boolean supportsRole(CMCRolePrincipal rolePrincipal) throws CMCException;

    void create() throws CMCException;

    boolean supportsCreate() throws CMCException;

    void remove() throws CMCException;

    boolean supportsRemove() throws CMCException;

    boolean exists() throws CMCException;

    ConfigTable getDPDocuments() throws CMCException;

    ConfigTable getDPDocumentsLastModified() throws CMCException;

    ConfigTable getDPDocuments(Set rolePrincipals) throws CMCException;

    ConfigTable getDPDocumentsLastModified(Set rolePrincipals) throws CMCException;

    void setDPDocuments(ConfigTable dpDocuments) throws CMCException;

    boolean supportsSetDPDocuments() throws CMCException;
}
