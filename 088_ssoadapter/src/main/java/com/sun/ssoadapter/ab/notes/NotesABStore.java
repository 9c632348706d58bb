/*
 * Supplies Lotus Notes credentials to the JPim base store. The container type is always LOTUS, and
 * init(ABSession, PimUserInfo) copies user name, password and server from the session into the
 * user info that the base init creates.
 */
package com.sun.ssoadapter.ab.notes;

import com.lorrono.pim.PimContainerType;
import com.lorrono.pim.PimUserInfoParameter;
import com.lorrono.pim.interfaces.PimUserInfo;
import com.sun.addressbook.ABSession;
import com.sun.addressbook.MissingPropertiesException;
import com.sun.ssoadapter.ab.pim.JPimABStore;

public class NotesABStore extends JPimABStore {
    
    protected PimContainerType getPimContainerType(ABSession s) {
        return PimContainerType.LOTUS;
    }
    
    public void init(ABSession s, PimUserInfo pimUserInfo) throws MissingPropertiesException {
        
        String userName = s.getProperty("ab.userName");
        String userPasswd = s.getProperty("ab.userPassword");
        String jPimHost = s.getProperty("ab.host");
        String jPimPort = s.getProperty("ab.port");
        
        if (userName == null) throw new MissingPropertiesException(
                "Cannot connect to JPim server:: Missing Property: "+ "ab.userName");
        
        if (userPasswd == null) throw new MissingPropertiesException(
                "Cannot connect to JPim server:: Missing Property: "+ "ab.userPassword");
        
        // User name, password and host are required. The port is optional and, when set, is joined
        // to the host, so "srv" and "81" give "srv:81"; a missing port leaves the host unchanged,
        // with no default.
        if (jPimHost == null) {
            throw new MissingPropertiesException(
                    "Cannot connect to JPim server:: Missing Property: "+ "ab.host");
        } else {
            if (jPimPort != null) jPimHost = jPimHost + ":" + jPimPort;
        }
        
        pimUserInfo.set(PimUserInfoParameter.LOTUS_USERNAME, userName);
        pimUserInfo.set(PimUserInfoParameter.LOTUS_PASSWORD, userPasswd);
        pimUserInfo.set(PimUserInfoParameter.LOTUS_SERVER, jPimHost);
        
    }
}
