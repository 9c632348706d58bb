/*
 * Stand-in for the identity server's client SDK: the schemas of one service, from the
 * entries ou=<type>,ou=<service>,ou=services of the in-memory directory
 * (com.iplanet.am.sdk.Directory). The directory holds one version of each service.
 */
package com.sun.identity.sm;

import com.iplanet.am.sdk.Directory;
import com.iplanet.am.sdk.DirectoryEntry;
import com.iplanet.sso.SSOException;
import com.iplanet.sso.SSOToken;
import com.iplanet.sso.SSOTokenManager;

import java.util.HashSet;
import java.util.Set;

public class ServiceSchemaManager {

    private final String serviceName;

    public ServiceSchemaManager(SSOToken token, String serviceName, String version)
            throws SSOException, SMSException {
        this(serviceName, token);
    }

    public ServiceSchemaManager(String serviceName, SSOToken token)
            throws SSOException, SMSException {
        if (!SSOTokenManager.getInstance().isValidToken(token)) {
            throw new SSOException("token is not valid");
        }
        if (Directory.getInstance().children("ou=" + serviceName + ",ou=services", "schema").isEmpty()) {
            throw new SMSException("no service " + serviceName);
        }
        this.serviceName = serviceName;
    }

    public ServiceSchema getSchema(SchemaType type) throws SMSException {
        String dn = "ou=" + type.getType() + ",ou=" + serviceName + ",ou=services";
        DirectoryEntry e = Directory.getInstance().find(dn);
        if (e == null) {
            throw new SMSException("no schema " + dn);
        }
        return new ServiceSchema(e);
    }

    public ServiceSchema getGlobalSchema() throws SMSException {
        return getSchema(SchemaType.GLOBAL);
    }

    /** The "propertiesViewBeanURL" value of the entry ou=<service>,ou=services; null without. */
    public String getPropertiesViewBeanURL() throws SMSException {
        DirectoryEntry e = Directory.getInstance().find("ou=" + serviceName + ",ou=services");
        return e == null ? null : e.getFirst("propertiesViewBeanURL");
    }

    /** The resource bundle of the service's texts ("i18nFileName" of ou=<service>,ou=services). */
    public String getI18NFileName() {
        DirectoryEntry e = Directory.getInstance().find("ou=" + serviceName + ",ou=services");
        return e == null ? null : e.getFirst("i18nFileName");
    }

    /** The key of the service's name in that bundle ("i18nKey" of ou=<service>,ou=services). */
    public String getI18NKey() {
        DirectoryEntry e = Directory.getInstance().find("ou=" + serviceName + ",ou=services");
        return e == null ? null : e.getFirst("i18nKey");
    }

    /** The types of schema the service has. */
    public Set getSchemaTypes() throws SMSException {
        Set types = new HashSet();
        for (SchemaType t : SchemaType.ALL) {
            if (Directory.getInstance().find("ou=" + t.getType() + ",ou=" + serviceName
                    + ",ou=services") != null) {
                types.add(t);
            }
        }
        return types;
    }
}
