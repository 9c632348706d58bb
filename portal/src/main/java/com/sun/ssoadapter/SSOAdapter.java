package com.sun.ssoadapter;

import com.iplanet.sso.SSOException;
import com.iplanet.sso.SSOToken;
import com.iplanet.sso.SSOTokenEvent;
import com.iplanet.sso.SSOTokenListener;

import java.util.Locale;
import java.util.Properties;

/**
 * Base of the SSO adapters: gives a signed-in user a connection to a back-end
 * service with the properties of one of the user's configurations. The adapter
 * listens to the user's token and closes its connection when the token changes.
 * Adapters are made by SSOAdapterFactory, by the class name in the configuration.
 */
public abstract class SSOAdapter implements SSOTokenListener {

    protected Properties adapterProperties = null;
    protected String identifier = null;
    protected Locale locale = Locale.getDefault();

    private String name = null;
    private SSOToken token = null;

    /**
     * Keeps the adapter's name, the user's token and the properties, and
     * listens to the token.
     */
    public void init(String adapterName, SSOToken token, Properties adapterProperties)
        throws SSOAdapterException
    {
        this.name = adapterName;
        this.token = token;
        this.adapterProperties = adapterProperties;
        identifier = getClass().getName() + "[" + adapterName + "]";
        if (token != null) {
            try {
                token.addSSOTokenListener(this);
            } catch (SSOException se) {
                throw new SSOAdapterException(identifier + ": invalid token: " + se);
            }
        }
    }

    public String getName() {
        return name;
    }

    public SSOToken getSSOToken() {
        return token;
    }

    public Properties getProperties() {
        return adapterProperties;
    }

    /**
     * The connection to the back end (a store of its client API); null when it
     * cannot be had.
     */
    public abstract Object getConnection();

    public abstract boolean closeConnection();

    /**
     * Whether the connection is still open.
     */
    public abstract boolean isAvailable();

    public abstract void validate() throws ValidationException;

    public abstract void ssoTokenChanged(SSOTokenEvent evt);
}
