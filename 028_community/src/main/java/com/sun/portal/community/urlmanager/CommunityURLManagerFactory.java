/*
 * Keeps a single static factory slot that a subclass fills via setInstance, and getInstance then
 * hands it out for obtaining a CommunityURLManager.
 */
package com.sun.portal.community.urlmanager;

public abstract class CommunityURLManagerFactory {

    // Instance to this CommunityURLManagerFactory
    protected static CommunityURLManagerFactory _cmfactory = null;
    
    public static CommunityURLManagerFactory getInstance() {
        // Throws IllegalStateException while the slot is still null.
        if (_cmfactory == null) {
            throw new IllegalStateException("factory unavailable");
        }
        return _cmfactory;
    }
    
    /**
     * A later call replaces the earlier instance.
     */
    protected static void setInstance(CommunityURLManagerFactory cmfactory) {
        _cmfactory = cmfactory;
    }
    
    public abstract CommunityURLManager getCommunityURLManager();
    
}
