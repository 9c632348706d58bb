/*
 * Reads, merges, writes and removes configurations for a session through a DSAMEConnection that
 * connect opens anew on each call. Each operation fetches the raw string values of the user,
 * organization or template attribute, parses them into Configuration objects, and matches by name
 * with find or filters with without. readConfiguration layers template, organization and user
 * through copy and then decrypts the template's encoded properties. writeConfiguration copies the
 * configuration, encrypts those properties and replaces the user's whole value set through store.
 * Between calls nothing is kept but the three names fixed at construction.
 */
package com.sun.ssoadapter.config;

import com.iplanet.am.sdk.AMException;
import com.iplanet.sso.SSOException;
import com.sun.identity.security.DecryptAction;
import com.sun.identity.security.EncryptAction;
import com.sun.identity.sm.SMSException;
import com.sun.identity.sm.SchemaType;
import com.sun.ssoadapter.SSOAdapterSession;

import java.io.IOException;
import java.security.AccessController;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

/**
 * The configurations of a signed-in user stored in one attribute of a service:
 * the user's own (the user entry's values), and those of the user's
 * organization (its service template's values, else the service's dynamic
 * default). A configuration's description names its template, a configuration
 * in the service's global attribute of templates. Read merged, a configuration
 * is its template's properties, overridden by the organization's configuration
 * of that name, then by the user's, except the template's "default" properties,
 * which only the template sets. The template's "encoded" properties are stored
 * encrypted. Writes and removals change the user's own configurations.
 */
public class ConfigurationFactory {

    /**
     * Names of a template's list properties: DEFAULT lists the properties the user's configuration
     * cannot override in a merge, ENCODED those stored encrypted; copy treats all three as lists
     * that only a template contributes.
     */
    public static final String DEFAULT = "default";
    public static final String MERGE = "merge";
    public static final String ENCODED = "encoded";

    private String serviceName;
    private String configAttr;
    /**
     * Null when built by the two-argument getInstance; templateValues then yields no templates, so
     * nothing is merged from or encrypted by a template.
     */
    private String templateAttr;

    private ConfigurationFactory(String serviceName, String configAttr, String templateAttr) {
        this.serviceName = serviceName;
        this.configAttr = configAttr;
        this.templateAttr = templateAttr;
    }

    /**
     * The configurations of the service's attribute configAttr, without templates.
     */
    public static ConfigurationFactory getInstance(String serviceName, String configAttr) {
        return new ConfigurationFactory(serviceName, configAttr, null);
    }

    public static ConfigurationFactory getInstance(String serviceName, String configAttr,
        String templateAttr) {
        return new ConfigurationFactory(serviceName, configAttr, templateAttr);
    }

    public Configuration readConfiguration(String name, boolean merge, HttpServletRequest req)
        throws ConfigurationException {
        return readConfiguration(name, merge, new SSOAdapterSession(req));
    }

    /**
     * The configuration of that name, merged with its template and the
     * organization's when merge is true; null when the user has none.
     */
    public Configuration readConfiguration(String name, boolean merge, SSOAdapterSession session)
        throws ConfigurationException {
        DSAMEConnection conn = connect(session);
        // Both sources are read even when the user has the configuration, because a merge layers
        // both.
        Configuration user = find(userValues(conn), name);
        Configuration org = find(orgValues(conn), name);
        if (user == null && org == null) {
            return null;
        }
        // Without a merge the user's configuration wins over the organization's of the same name,
        // and its description picks the template.
        Configuration config = (user != null) ? user : org;
        Configuration template = find(templateValues(conn), config.getConfigurationDescription());
        if (merge) {
            config = new Configuration();
            config.setConfigurationName(name);
            config.setConfigurationDescription(
                ((user != null) ? user : org).getConfigurationDescription());
            // Starts empty so that the template itself is copied whole, including its default,
            // merge and encoded lists.
            List fixed = Collections.EMPTY_LIST;
            if (template != null) {
                copy(template, config, true, fixed);
                fixed = Arrays.asList(template.getPropertyArray(DEFAULT));
            }
            // Order matters: each copy replaces whole lists, so later sources win. Worked example:
            // template {host=a, port=1, default=[port]}, organization {host=b, port=2} and user
            // {host=c, port=3} give host=c from the user and port=2 from the organization, the
            // user's port being skipped as fixed. The organization's copy passes an empty fixed
            // list, so only the user's skips the default properties; neither copies the three list
            // properties.
            copy(org, config, false, Collections.EMPTY_LIST);
            copy(user, config, false, fixed);
        }
        // Decryption runs merged or not, and only on the first value of each named property, which
        // setProperty then stores as the only value.
        String[] encoded = (template == null) ? new String[0] : template.getPropertyArray(ENCODED);
        for (int i = 0; i < encoded.length; i++) {
            String value = config.getProperty(encoded[i]);
            String clear = (value == null) ? null
                : (String) AccessController.doPrivileged(new DecryptAction(value));
            // When decryption gives null, the stored text is kept as it is.
            if (clear != null) {
                config.setProperty(encoded[i], clear);
            }
        }
        return config;
    }

    private static void copy(Configuration from, Configuration to, boolean lists, List fixed) {
        if (from == null) {
            return;
        }
        for (Enumeration e = from.getPropertyNames(); e.hasMoreElements();) {
            String prop = (String) e.nextElement();
            boolean list = prop.equals(DEFAULT) || prop.equals(MERGE) || prop.equals(ENCODED);
            // With lists false the three template list properties are skipped; a fixed name is
            // skipped in either case.
            if ((lists || !list) && !fixed.contains(prop)) {
                to.setPropertyArray(prop, from.getPropertyArray(prop));
            }
        }
    }

    public void writeConfiguration(Configuration config, HttpServletRequest req)
        throws ConfigurationException {
        writeConfiguration(config, new SSOAdapterSession(req));
    }

    /**
     * Stores the configuration as the user's own, in place of the one of its name.
     */
    public void writeConfiguration(Configuration config, SSOAdapterSession session)
        throws ConfigurationException {
        DSAMEConnection conn = connect(session);
        Configuration template = find(templateValues(conn), config.getConfigurationDescription());
        // Round-tripping through the string form gives an independent copy, so the encryption
        // below doesn't alter the caller's configuration.
        Configuration stored = new Configuration(config.toString());
        // The template is found by the description of the configuration being written, so one
        // without a matching description is stored with nothing encrypted.
        String[] encoded = (template == null) ? new String[0] : template.getPropertyArray(ENCODED);
        for (int i = 0; i < encoded.length; i++) {
            String value = stored.getProperty(encoded[i]);
            if (value != null) {
                stored.setProperty(encoded[i],
                    (String) AccessController.doPrivileged(new EncryptAction(value)));
            }
        }
        // Any stored value of the same name is replaced, not merged; store then writes the full
        // set, so the user's other configurations are rewritten unchanged.
        Set values = without(userValues(conn), config.getConfigurationName());
        values.add(stored.toString());
        store(conn, values);
    }

    public void removeConfiguration(String name, HttpServletRequest req)
        throws ConfigurationException {
        removeConfiguration(name, new SSOAdapterSession(req));
    }

    /**
     * Removes the user's own configuration of that name.
     */
    public void removeConfiguration(String name, SSOAdapterSession session)
        throws ConfigurationException {
        DSAMEConnection conn = connect(session);
        Set values = userValues(conn);
        Set rest = without(values, name);
        // An unchanged count means no value had that name, so nothing is written.
        if (rest.size() == values.size()) {
            throw new ConfigurationException("no configuration " + name);
        }
        store(conn, rest);
    }

    public Enumeration getConfigurationNames(HttpServletRequest req) {
        return getConfigurationNames(new SSOAdapterSession(req));
    }

    /**
     * The names of the user's and the organization's configurations; none when
     * they cannot be read.
     */
    public Enumeration getConfigurationNames(SSOAdapterSession session) {
        Vector names = new Vector();
        try {
            DSAMEConnection conn = connect(session);
            Set all = userValues(conn);
            all.addAll(orgValues(conn));
            // Order follows hash-set iteration, not storage order; a name that both the user and
            // the organization have is listed once.
            for (Iterator i = all.iterator(); i.hasNext();) {
                String name = new Configuration((String) i.next()).getConfigurationName();
                if (name != null && !names.contains(name)) {
                    names.add(name);
                }
            }
        } catch (ConfigurationException ce) {
            // A failure is logged to DSAMEConnection's debug log and the names stay empty, because
            // names are added only after both reads succeed.
            DSAMEConnection.debug.warning("ConfigurationFactory: " + ce.getMessage());
        }
        return names.elements();
    }

    private static DSAMEConnection connect(SSOAdapterSession session)
        throws ConfigurationException {
        try {
            // Session and connection failures both become ConfigurationException, so callers
            // handle one exception type.
            return new DSAMEConnection(session.getSSOToken());
        } catch (SSOException se) {
            throw new ConfigurationException("no valid session: " + se.getMessage());
        } catch (IllegalStateException ise) {
            throw new ConfigurationException(ise.getMessage());
        }
    }

    private static Configuration find(Set values, String name) {
        // A null name, as for a configuration without a description, never enters the loop and
        // gives null; otherwise the first value whose parsed name matches wins.
        for (Iterator i = values.iterator(); name != null && i.hasNext();) {
            Configuration c = new Configuration((String) i.next());
            if (name.equals(c.getConfigurationName())) {
                return c;
            }
        }
        return null;
    }

    private static Set without(Set values, String name) {
        Set rest = new HashSet();
        for (Iterator i = values.iterator(); i.hasNext();) {
            String v = (String) i.next();
            // Compares parsed names, so a client-type prefix or differing properties don't keep a
            // value of the same name.
            if (!new Configuration(v).getConfigurationName().equals(name)) {
                rest.add(v);
            }
        }
        return rest;
    }

    /** The user entry's own values (none inherited). */
    private Set userValues(DSAMEConnection conn) throws ConfigurationException {
        try {
            // An absent attribute gives an empty set; the copy lets writeConfiguration and
            // removeConfiguration build a new set without touching the map the entry returned.
            Set vals = (Set) conn.user.getAttributes().get(configAttr);
            return (vals == null) ? new HashSet() : new HashSet(vals);
        } catch (AMException ae) {
            throw new ConfigurationException(ae.getMessage());
        } catch (SSOException se) {
            throw new ConfigurationException(se.getMessage());
        }
    }

    private void store(DSAMEConnection conn, Set values) throws ConfigurationException {
        try {
            conn.setAttribute(configAttr, values);
        } catch (IOException ioe) {
            throw new ConfigurationException(ioe.getMessage());
        }
    }

    private Set orgValues(DSAMEConnection conn) throws ConfigurationException {
        try {
            Set vals = conn.getOrganizationAttribute(serviceName, configAttr);
            // An organization with no values of its own falls back to the service's dynamic
            // default for the attribute.
            if (vals == null || vals.isEmpty()) {
                vals = (Set) conn.getSchema(serviceName, SchemaType.DYNAMIC)
                    .getAttributeDefaults().get(configAttr);
            }
            return (vals == null) ? new HashSet() : new HashSet(vals);
        } catch (IOException ioe) {
            throw new ConfigurationException(ioe.getMessage());
        } catch (SMSException smse) {
            // A schema lookup failure counts as having no organization configurations, while a
            // connection failure is reported.
            return new HashSet();
        }
    }

    private Set templateValues(DSAMEConnection conn) throws ConfigurationException {
        if (templateAttr == null) {
            return new HashSet();
        }
        try {
            Set vals = conn.getGlobalAttribute(serviceName, templateAttr);
            // Returned without copying; callers here only iterate it through find.
            return (vals == null) ? new HashSet() : vals;
        } catch (IOException ioe) {
            throw new ConfigurationException(ioe.getMessage());
        }
    }
}
