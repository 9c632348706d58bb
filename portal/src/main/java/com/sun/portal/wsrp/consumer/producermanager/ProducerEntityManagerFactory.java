/*
 * Loads the producer entity manager class named in the consumer configuration once, in init. After
 * that, each call of getProducerEntityManager makes a new, initialised manager. A manager gets
 * either the SSO token of an HTTP request's user or a given token. getAdminToken makes a token
 * from the portal administrator's DN and password.
 */
package com.sun.portal.wsrp.consumer.producermanager;

import com.iplanet.am.util.AdminUtils;
import com.iplanet.sso.SSOException;
import com.iplanet.sso.SSOToken;
import com.iplanet.sso.SSOTokenManager;
import com.sun.portal.wsrp.consumer.common.WSRPConsumerConfig;
import com.sun.portal.wsrp.consumer.common.WSRPConsumerException;

import java.security.Principal;

import javax.servlet.http.HttpServletRequest;

/**
 * Makes the producer entity managers, of the class the consumer's settings name (pemClassname).
 */
public class ProducerEntityManagerFactory {

    /**
     * Set once by init; calls before that get null from getInstance.
     */
    private static ProducerEntityManagerFactory instance = null;

    private Class pemClass;

    private ProducerEntityManagerFactory(Class pemClass) {
        this.pemClass = pemClass;
    }

    /** WSRPConsumerConfig.init must run first. */
    public static synchronized void init() throws WSRPConsumerException {
        // Later init calls keep the class loaded first, even if the configuration names another
        // one.
        if (instance == null) {
            String className = WSRPConsumerConfig.getInstance().getProducerEntityManagerClassname();
            try {
                // Only the loading is checked here; whether the class implements
                // ProducerEntityManager is found out when getProducerEntityManager casts a new
                // instance.
                instance = new ProducerEntityManagerFactory(Class.forName(className));
            } catch (ClassNotFoundException e) {
                throw new WSRPConsumerException("no producer entity manager class " + className, e);
            }
        }
    }

    /** Null until init() has run. */
    public static ProducerEntityManagerFactory getInstance() {
        return instance;
    }

    /** The manager of the organization, with the rights of the request's user. */
    public ProducerEntityManager getProducerEntityManager(String organizationDN,
        HttpServletRequest req) throws WSRPConsumerException {
        try {
            // The token comes from the SSO session of the request; a request without a valid one
            // fails with "no valid session".
            return getProducerEntityManager(organizationDN,
                SSOTokenManager.getInstance().createSSOToken(req));
        } catch (SSOException e) {
            throw new WSRPConsumerException("no valid session", e);
        }
    }

    public ProducerEntityManager getProducerEntityManager(String organizationDN, SSOToken token)
        throws WSRPConsumerException {
        ProducerEntityManager pem;
        try {
            // A new instance on every call; nothing is cached here.
            pem = (ProducerEntityManager) pemClass.newInstance();
        } catch (Exception e) {
            // Covers a class without an accessible no-argument constructor, a failing constructor,
            // and a class that is not a ProducerEntityManager.
            throw new WSRPConsumerException("could not make " + pemClass.getName(), e);
        }
        // init runs before the manager is returned, so callers receive it already bound to the
        // organization and token.
        pem.init(organizationDN, token);
        return pem;
    }

    /** The token of the portal's administrator, for the consumer's own work (markup). */
    public static SSOToken getAdminToken() throws WSRPConsumerException {
        try {
            // The principal only supplies the administrator's DN as its name; the password goes in
            // as the second argument.
            return SSOTokenManager.getInstance().createSSOToken(new Principal() {
                public String getName() {
                    return AdminUtils.getAdminDN();
                }
            }, new String(AdminUtils.getAdminPassword()));
        } catch (SSOException e) {
            throw new WSRPConsumerException("could not get the administrator's token", e);
        }
    }
}
