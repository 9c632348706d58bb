package com.sun.portal.taskadmin;

import com.iplanet.am.sdk.AMObject;
import com.iplanet.am.sdk.AMStoreConnection;
import com.iplanet.sso.SSOException;
import com.iplanet.sso.SSOTokenManager;
import com.sun.portal.desktop.dp.DPChannel;
import com.sun.portal.desktop.dp.DPProperty;
import com.sun.portal.desktop.dp.DPProvider;
import com.sun.portal.desktop.dp.DPRoot;
import com.sun.portal.desktop.dp.xml.XMLDPRoot;
import com.sun.portal.providers.containers.ContainerProviderAdapter;

import java.io.ByteArrayInputStream;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

/**
 * Delegated administration of the channels of one directory entry's display profile (an
 * organization, role or user: the base DN). The display profile is kept in the entry's
 * attribute "displayProfile" (XML, as WEB-INF/display-profile.xml); an entry without one starts
 * from the desktop's display profile. Changes are kept by store().
 * Containers are channels whose provider class is a ContainerProviderAdapter; a channel listed
 * in a container's "availableChannels" is inside it, the others are top-level.
 */
public class ChannelTaskAdmin {

    public static final String CHANNEL_NAME_SEPARATOR = "/";

    public static final short UNKNOWN_DP = 0;
    public static final short STRING_DP = 1;
    public static final short INTEGER_DP = 2;
    public static final short BOOLEAN_DP = 3;
    public static final short COLLECTION_DP = 4;

    static final String DISPLAY_PROFILE_ATTRIBUTE = "displayProfile";

    /** The properties every channel has from the provider framework. */
    private static final Set GLOBAL_PROPERTY_NAMES = new LinkedHashSet(Arrays.asList(
        new String[] {"title", "description", "isEditable", "editType", "helpURL"}));

    private static final int ORGANIZATION = 2;

    private AMObject entry;
    private XMLDPRoot dp;
    /** The display profile as read; store() writes it when it differs. */
    private String stored;
    private Locale locale;

    public ChannelTaskAdmin(HttpServletRequest req, String baseDN) throws TaskAdminException {
        locale = req.getLocale();
        try {
            AMStoreConnection connection =
                new AMStoreConnection(SSOTokenManager.getInstance().createSSOToken(req));
            if (baseDN == null || !connection.isValidEntry(baseDN)) {
                throw new TaskAdminException("noSuchEntry", baseDN);
            }
            int type = connection.getAMObjectType(baseDN);
            entry = type == AMObject.USER ? (AMObject) connection.getUser(baseDN)
                : type == ORGANIZATION ? (AMObject) connection.getOrganization(baseDN)
                : connection.getRole(baseDN);
            String xml = entry.getStringAttribute(DISPLAY_PROFILE_ATTRIBUTE);
            dp = xml.length() > 0 ? new XMLDPRoot(new ByteArrayInputStream(xml.getBytes("UTF-8")))
                : ((XMLDPRoot) req.getSession(true).getServletContext()
                   .getAttribute(XMLDPRoot.class.getName())).copy();
            stored = xml(dp);
        } catch (SSOException e) {
            throw new TaskAdminException("notSignedIn", e.getMessage(), e);
        } catch (TaskAdminException e) {
            throw e;
        } catch (Exception e) {
            throw new TaskAdminException("noDisplayProfile", baseDN, e);
        }
    }

    /** The display profile being administered. */
    public DPRoot getDPRoot() {
        return dp;
    }

    /** The channels that are no containers: the top-level ones, with all those inside too. */
    public Set getExistingChannels(boolean all) throws TaskAdminException {
        return channels(false, all, null);
    }

    /** As getExistingChannels(all), those whose name matches the regular expression. */
    public Set getExistingChannels(boolean all, String regExp) throws TaskAdminException {
        return channels(false, all, regExp);
    }

    /** The containers: the top-level ones, with all those inside too. */
    public Set getExistingContainers(boolean all) throws TaskAdminException {
        return channels(true, all, null);
    }

    public Set getExistingContainers(boolean all, String regExp) throws TaskAdminException {
        return channels(true, all, regExp);
    }

    private Set channels(boolean containers, boolean all, String regExp) {
        Set inside = new HashSet();
        for (Iterator i = dp.getChannelNames().iterator(); !all && i.hasNext(); ) {
            String name = (String) i.next();
            if (isContainer(name) && value(name, "availableChannels", null) instanceof Map) {
                inside.addAll(((Map) value(name, "availableChannels", null)).values());
            }
        }
        Set names = new LinkedHashSet();
        for (Iterator i = dp.getChannelNames().iterator(); i.hasNext(); ) {
            String name = (String) i.next();
            if (isContainer(name) == containers && !inside.contains(name)
                && (regExp == null || name.matches(regExp))) {
                names.add(name);
            }
        }
        return names;
    }

    public Set getExistingProviders() throws TaskAdminException {
        return dp.getProviderNames();
    }

    public Set getExistingContainerProviders() throws TaskAdminException {
        Set names = new LinkedHashSet();
        for (Iterator i = dp.getProviderNames().iterator(); i.hasNext(); ) {
            String name = (String) i.next();
            if (isContainerClass(dp.getProvider(name).getClassName())) {
                names.add(name);
            }
        }
        return names;
    }

    private boolean isContainer(String channel) {
        DPProvider provider = dp.getProvider(dp.getChannel(channel).getProviderName());
        return provider != null && isContainerClass(provider.getClassName());
    }

    private static boolean isContainerClass(String className) {
        try {
            return ContainerProviderAdapter.class.isAssignableFrom(Class.forName(className));
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    /** The class of the channel's provider. */
    public String getClassName(String channel) throws TaskAdminException {
        return provider(channel(channel)).getClassName();
    }

    /** The name a DN shows: the value of its first part ("Sales" for cn=Sales,o=portal). */
    public String getRoleName(String dn) {
        String rdn = dn.split(",")[0];
        return rdn.substring(rdn.indexOf('=') + 1).trim();
    }

    /**
     * The names of the channel's properties, its own and its provider's (with those for the
     * client types of the filter list, which may be null); the provider framework's common ones
     * (getGlobalPropertyNames) only when advanced.
     */
    public Set getPropertyNames(String channel, List pflist, boolean advanced)
        throws TaskAdminException {
        DPChannel ch = channel(channel);
        Set names = new LinkedHashSet(ch.getProperties().getNames(pflist));
        names.addAll(provider(ch).getProperties().getNames(pflist));
        if (!advanced) {
            names.removeAll(GLOBAL_PROPERTY_NAMES);
        }
        return names;
    }

    public Set getPropertyNames(String channel, boolean advanced) throws TaskAdminException {
        return getPropertyNames(channel, (List) null, advanced);
    }

    /** As getPropertyNames(channel, advanced), those whose name matches the regular expression. */
    public Set getPropertyNames(String channel, String regExp, boolean advanced)
        throws TaskAdminException {
        Set names = new LinkedHashSet();
        for (Iterator i = getPropertyNames(channel, advanced).iterator(); i.hasNext(); ) {
            String name = (String) i.next();
            if (name.matches(regExp)) {
                names.add(name);
            }
        }
        return names;
    }

    public Set getGlobalPropertyNames() throws TaskAdminException {
        return new LinkedHashSet(GLOBAL_PROPERTY_NAMES);
    }

    /** STRING_DP, INTEGER_DP, BOOLEAN_DP or COLLECTION_DP; UNKNOWN_DP when there is none. */
    public short getPropertyType(String channel, String key) throws TaskAdminException {
        channel(channel);
        Object v = value(channel, key, null);
        return v instanceof String ? STRING_DP : v instanceof Integer ? INTEGER_DP
            : v instanceof Boolean ? BOOLEAN_DP : v instanceof Map ? COLLECTION_DP : UNKNOWN_DP;
    }

    public String getStringProperty(String channel, String key, List pflist)
        throws TaskAdminException {
        return (String) property(channel, key, pflist, String.class);
    }

    public boolean getBooleanProperty(String channel, String key, List pflist)
        throws TaskAdminException {
        return ((Boolean) property(channel, key, pflist, Boolean.class)).booleanValue();
    }

    public int getIntegerProperty(String channel, String key, List pflist)
        throws TaskAdminException {
        return ((Integer) property(channel, key, pflist, Integer.class)).intValue();
    }

    /** A collection's values. */
    public List getListProperty(String channel, String key, List pflist)
        throws TaskAdminException {
        return new ArrayList(getMapProperty(channel, key, pflist).values());
    }

    public Map getMapProperty(String channel, String key, List pflist)
        throws TaskAdminException {
        return (Map) property(channel, key, pflist, Map.class);
    }

    /** Sets the channel's own property (for the first client type of pflist when it has one). */
    public void setBooleanProperty(String channel, String key, boolean value, List pflist)
        throws TaskAdminException {
        set(channel, key, Boolean.valueOf(value), pflist);
    }

    public void setIntegerProperty(String channel, String key, int value, List pflist)
        throws TaskAdminException {
        set(channel, key, new Integer(value), pflist);
    }

    public void setListProperty(String channel, String key, List value, List pflist)
        throws TaskAdminException {
        set(channel, key, value, pflist);
    }

    /** The container's "selectedChannels". */
    public List getSelectedChannels(String container) throws TaskAdminException {
        return getListProperty(container, "selectedChannels", null);
    }

    /** Sets the container's "availableChannels". */
    public void setAvailableChannels(List channels, String container) throws TaskAdminException {
        setListProperty(container, "availableChannels", channels, null);
    }

    /** Keeps the display profile's changes in the base DN's directory entry. */
    public void store() throws TaskAdminException {
        try {
            String xml = xml(dp);
            if (!xml.equals(stored)) {
                entry.setStringAttribute(DISPLAY_PROFILE_ATTRIBUTE, xml);
                entry.store();
                stored = xml;
            }
        } catch (Exception e) {
            throw new TaskAdminException("storeFailed", entry.getDN(), e);
        }
    }

    public ResourceBundle getResourceBundle() {
        return ResourceBundle.getBundle("com.sun.portal.taskadmin.TaskAdmin", locale);
    }

    /** The display profile as an XML document, which XMLDPRoot reads back. */
    private static String xml(XMLDPRoot dp) throws Exception {
        StringWriter out = new StringWriter();
        TransformerFactory.newInstance().newTransformer().transform(
            new DOMSource(dp.getDocument()), new StreamResult(out));
        return out.toString();
    }

    DPChannel channel(String channel) throws TaskAdminException {
        DPChannel ch = channel == null ? null : dp.getChannel(channel);
        if (ch == null) {
            throw new TaskAdminException("noSuchChannel", channel);
        }
        return ch;
    }

    private DPProvider provider(DPChannel ch) throws TaskAdminException {
        DPProvider provider = dp.getProvider(ch.getProviderName());
        if (provider == null) {
            throw new TaskAdminException("noSuchProvider", ch.getProviderName());
        }
        return provider;
    }

    /** The channel's value of the property, else its provider's; null when neither has it. */
    private Object value(String channel, String key, List pflist) {
        DPChannel ch = dp.getChannel(channel);
        DPProperty p = ch.getProperties().get(key, pflist, null);
        DPProvider provider = dp.getProvider(ch.getProviderName());
        if (p == null && provider != null) {
            p = provider.getProperties().get(key, pflist, null);
        }
        return p == null ? null : p.getValue();
    }

    private Object property(String channel, String key, List pflist, Class type)
        throws TaskAdminException {
        channel(channel);
        Object v = value(channel, key, pflist);
        if (!type.isInstance(v)) {
            throw new TaskAdminException("noSuchProperty", channel + " " + key);
        }
        return v;
    }

    void set(String channel, String key, Object value, List pflist) throws TaskAdminException {
        channel(channel).getProperties().set(key, value, pflist);
    }
}
