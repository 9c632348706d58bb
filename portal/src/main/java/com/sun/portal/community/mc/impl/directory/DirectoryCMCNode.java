/*
 * Gives one directory community the operations of CMCNode, using the connection, configured roles
 * and DN helpers of DirectoryContributor. init must run first, because it opens that connection
 * and stores the community that every other method reads. Reads go to the role entries under the
 * community. Every change operation throws a CMCException, and its supports method returns false.
 */
package com.sun.portal.community.mc.impl.directory;

import com.iplanet.sso.SSOException;
import com.sun.portal.community.mc.CMCException;
import com.sun.portal.community.mc.CMCNode;
import com.sun.portal.community.mc.CMCPrincipal;
import com.sun.portal.community.mc.CMCRolePrincipal;
import com.sun.portal.community.mc.ConfigTable;

import java.util.Collections;
import java.util.HashSet;
import java.util.Properties;
import java.util.Set;

/** A community of the directory (see DirectoryContributor). */
public class DirectoryCMCNode extends DirectoryContributor implements CMCNode {

    private CMCPrincipal community;

    public void init(Properties p, CMCPrincipal cp) throws CMCException {
        init(p);
        community = cp;
    }

    public CMCPrincipal getCMCPrincipal() {
        return community;
    }

    public Set getUsers() throws CMCException {
        // The configured roles are a list, so they are copied into a set for users. The result is
        // the union of user DNs over all roles, so a user with two roles appears once.
        return users(community, new HashSet(roles));
    }

    public Set getUsers(Set rolePrincipals) throws CMCException {
        return users(community, rolePrincipals);
    }

    public void addUsers(Set uids, CMCRolePrincipal rolePrincipal) throws CMCException {
        // The message reads "adding users is not supported by the directory contributor"; the
        // other refused operations follow the same pattern.
        throw unsupported("adding users");
    }

    public boolean supportsAddUsers() {
        return false;
    }

    public void removeUsers(Set uids, Set rolePrincipals) throws CMCException {
        throw unsupported("removing users");
    }

    public boolean supportsRemoveUsers() {
        return false;
    }

    public boolean supportsRole(CMCRolePrincipal rolePrincipal) {
        return roles.contains(rolePrincipal);
    }

    public void create() throws CMCException {
        throw unsupported("creating a community");
    }

    public boolean supportsCreate() {
        return false;
    }

    public void remove() throws CMCException {
        throw unsupported("removing a community");
    }

    public boolean supportsRemove() {
        return false;
    }

    public boolean exists() throws CMCException {
        try {
            // For community "hiking" and base "ou=Communities,o=portal", this checks the entry
            // "ou=hiking,ou=Communities,o=portal".
            return connection.isValidEntry(communityDN(community));
        } catch (SSOException e) {
            throw new CMCException(e);
        }
    }

    public ConfigTable getDPDocuments() throws CMCException {
        return getDPDocuments(new HashSet(roles));
    }

    public ConfigTable getDPDocumentsLastModified() throws CMCException {
        throw unsupported("last-modified times");
    }

    public ConfigTable getDPDocuments(Set rolePrincipals) throws CMCException {
        // A role with no entry, or with an empty document attribute, is left out of the table.
        return documents(Collections.singleton(community), rolePrincipals);
    }

    public ConfigTable getDPDocumentsLastModified(Set rolePrincipals) throws CMCException {
        throw unsupported("last-modified times");
    }

    public void setDPDocuments(ConfigTable dpDocuments) throws CMCException {
        throw unsupported("setting display profiles");
    }

    public boolean supportsSetDPDocuments() {
        return false;
    }
}
