/*
 * Represents one community principal and forwards every node operation to a contributor CMCNode
 * whose class is chosen by that principal's type. init must run first: it stores the principal,
 * then loadContributor reads the type from it and creates the contributor through
 * createContributor. initContributor then initialises that contributor with the shared
 * CMCProperties and the same principal. Until init has run, the contributor field is null.
 */
package com.sun.portal.community.mc.impl.manager;

import com.sun.portal.community.mc.CMCException;
import com.sun.portal.community.mc.CMCNode;
import com.sun.portal.community.mc.CMCPrincipal;
import com.sun.portal.community.mc.CMCRolePrincipal;
import com.sun.portal.community.mc.ConfigTable;
import com.sun.portal.community.mc.impl.CMCProperties;

import java.util.Properties;
import java.util.Set;

public class CMCNodeImpl extends CMCImpl implements CMCNode {

    private CMCPrincipal communityPrincipal = null;
    /**
     * Set by initContributor and again by loadContributor with the same object; nothing reloads it
     * after init.
     */
    private CMCNode contributor;

    public void init(Properties p, CMCPrincipal cp)
        throws CMCException {
        // Stored before loading because loadContributor and initContributor both read it through
        // getCMCPrincipal.
        communityPrincipal = cp;
        loadContributor();
    }

    public CMCPrincipal getCMCPrincipal() {
        return communityPrincipal;
    }

    @Override
    protected Class getClass(String type) {
        return CMCProperties.getNodeClass(type);
    }

    private void loadContributor() throws CMCException {
        contributor = (CMCNode) createContributor(getCMCPrincipal().getType());
    }

    @Override
    protected void initContributor(Object c) throws CMCException {
        // The field is assigned before the contributor's init runs, so it already holds the
        // contributor if that init throws.
        contributor = (CMCNode) c;
        ((CMCNode) c).init(CMCProperties.getProperties(), getCMCPrincipal());
    }

    private CMCNode getNodeContributor()
        throws CMCException {
        return contributor;
    }

    public Set getUsers() throws CMCException {
        CMCNode cn = getNodeContributor();
        return cn.getUsers();
    }

    public Set getUsers(Set rolePrincipals) throws CMCException {
        CMCNode cn = getNodeContributor();
        return cn.getUsers(rolePrincipals);
    }

    public void addUsers(Set uids, CMCRolePrincipal rolePrincipal) throws CMCException {
        CMCNode cn = getNodeContributor();
        cn.addUsers(uids, rolePrincipal);
    }

    /**
     * Capability checks are forwarded too, so what a node supports depends entirely on the
     * contributor for its type.
     */
    public boolean supportsAddUsers() throws CMCException {
        CMCNode cn = getNodeContributor();
        return cn.supportsAddUsers();
    }

    public void removeUsers(Set uids, Set rolePrincipals) throws CMCException {
        CMCNode cn = getNodeContributor();
        cn.removeUsers(uids, rolePrincipals);
    }

    public boolean supportsRemoveUsers() throws CMCException {
        CMCNode cn = getNodeContributor();
        return cn.supportsRemoveUsers();
    }

    public boolean supportsRole(CMCRolePrincipal rolePrincipal)
        throws CMCException {
        CMCNode cn = getNodeContributor();
        return cn.supportsRole(rolePrincipal);
    }

    public void create() throws CMCException {
        CMCNode cn = getNodeContributor();
        cn.create();
    }

    public boolean supportsCreate() throws CMCException {
        CMCNode cn = getNodeContributor();
        return cn.supportsCreate();
    }

    public void remove() throws CMCException {
        CMCNode cn = getNodeContributor();
        cn.remove();
    }

    public boolean supportsRemove() throws CMCException {
        CMCNode cn = getNodeContributor();
        return cn.supportsRemove();
    }

    public boolean exists() throws CMCException {
        CMCNode cn = getNodeContributor();
        return cn.exists();
    }

    public ConfigTable getDPDocuments() throws CMCException {
        CMCNode cn = getNodeContributor();
        return cn.getDPDocuments();
    }

    public ConfigTable getDPDocumentsLastModified() throws CMCException {
        CMCNode cn = getNodeContributor();
        return cn.getDPDocumentsLastModified();
    }
    
    /**
     * The role set is passed through as given; any filtering by role is up to the contributor.
     */
    public ConfigTable getDPDocuments(Set rolePrincipals)
        throws CMCException {
        CMCNode cn = getNodeContributor();
        return cn.getDPDocuments(rolePrincipals);
    }

    public ConfigTable getDPDocumentsLastModified(Set rolePrincipals)
        throws CMCException {
        CMCNode cn = getNodeContributor();
        return cn.getDPDocumentsLastModified(rolePrincipals);
    }

    public void setDPDocuments(ConfigTable dpDocuments)
        throws CMCException {
        CMCNode cn = getNodeContributor();
        cn.setDPDocuments(dpDocuments);
    }

    public boolean supportsSetDPDocuments()
        throws CMCException {
        CMCNode cn = getNodeContributor();
        return cn.supportsSetDPDocuments();
    }

}
