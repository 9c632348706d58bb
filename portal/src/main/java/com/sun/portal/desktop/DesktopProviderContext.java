/*
 * Serves providers the data of one desktop request: channel and provider properties from the
 * display profile, per-channel provider instances, the signed-in user, templates and client-type
 * information. The constructor resolves the user's SSO token, leaving it null for anonymous or
 * invalid sessions. setDisplayProfile must be called before any channel, property or provider
 * method, since they all read the profile. Property reads look in the channel first and fall back
 * to its provider, while writes go to the channel only. Providers are created on the first request
 * for a channel and cached together with the container name that asked for them.
 */
package com.sun.portal.desktop;

import com.iplanet.am.sdk.AMStoreConnection;
import com.iplanet.am.util.AMClientDetector;
import com.iplanet.services.cdm.Client;
import com.iplanet.services.cdm.ClientException;
import com.iplanet.sso.SSOException;
import com.iplanet.sso.SSOToken;
import com.iplanet.sso.SSOTokenManager;
import com.sun.portal.desktop.dp.DPChannel;
import com.sun.portal.desktop.dp.DPProperty;
import com.sun.portal.desktop.dp.DPProvider;
import com.sun.portal.desktop.dp.xml.XMLDPRoot;
import com.sun.portal.log.common.PortalLogger;
import com.sun.portal.providers.Provider;
import com.sun.portal.providers.ProviderException;
import com.sun.portal.providers.context.ContainerProviderContext;
import com.sun.portal.providers.context.ProviderContext;
import com.sun.portal.providers.context.ProviderContextException;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * The provider context of one desktop request: the user's display profile, the providers
 * created for the request (one per channel), the user and the client.
 */
public class DesktopProviderContext implements ContainerProviderContext {

    private static Logger logger = PortalLogger.getLogger(ProviderContext.class);

    private ServletContext servletContext;
    private HttpServletRequest request;
    private HttpServletResponse response;
    private XMLDPRoot dp;
    /**
     * Channel name to the Provider created for it in this context; parents maps the same names to
     * the container passed at creation.
     */
    private Map providers = new HashMap();
    private Map parents = new HashMap();
    private SSOToken token = null;

    public DesktopProviderContext(ServletContext servletContext, HttpServletRequest request,
                           HttpServletResponse response) {
        this.servletContext = servletContext;
        this.request = request;
        this.response = response;
        // Any SSO failure or an invalid token leaves token null, which every user lookup below
        // reads as not signed in.
        try {
            SSOTokenManager manager = SSOTokenManager.getInstance();
            token = manager.createSSOToken(request);
            if (!manager.isValidToken(token)) {
                token = null;
            }
        } catch (SSOException e) {
            token = null;
        }
    }

    public void setDisplayProfile(XMLDPRoot dp) {
        this.dp = dp;
    }

    /** The signed-in user's DN; null when nobody is signed in. */
    public String getUserID() {
        try {
            return token == null ? null : token.getPrincipal().getName();
        } catch (SSOException e) {
            return null;
        }
    }

    public String getStringAttribute(String name) {
        try {
            // Opens a store connection and looks the user up on each call; any exception is logged
            // and yields null, as does having no token.
            return token == null ? null
                : new AMStoreConnection(token).getUser(getUserID()).getStringAttribute(name);
        } catch (Exception e) {
            debugError("DesktopProviderContext.getStringAttribute(): " + name, e);
            return null;
        }
    }

    /** The user's "preferredlocale" attribute, else the request's locale. */
    public Locale getLocale() {
        String locale = getStringAttribute("preferredlocale");
        // An empty attribute counts as unset. Each call repeats the directory lookup.
        return locale == null || locale.length() == 0
            ? request.getLocale() : com.iplanet.am.util.Locale.getLocale(locale);
    }

    public String getLocaleString() {
        return getLocale().toString();
    }

    public boolean isAuthless(HttpServletRequest req) {
        return getUserID() == null;
    }

    public String getDesktopURL(HttpServletRequest req) {
        return getRequestServer(req) + req.getContextPath() + "/dt";
    }

    public String getRequestServer(HttpServletRequest req) {
        return req.getScheme() + "://" + req.getServerName() + ":" + req.getServerPort();
    }

    public String encodeURL(String url) {
        return response.encodeURL(url);
    }

    public String encodeURLParameter(String value) {
        try {
            // UTF-8 is a charset every JVM must support, so the checked exception is rethrown
            // unchecked.
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The channel's property, else its provider's; null when neither has it. */
    private DPProperty property(String channel, String key, List filters, boolean localized)
        throws ProviderContextException {
        // Throws for an unknown channel before any property is looked up.
        DPChannel ch = channel(channel);
        Locale locale = localized ? getLocale() : null;
        // The filters, and the locale only when localized is set, go to the property lookup at
        // both levels.
        DPProperty p = ch.getProperties().get(key, filters, locale);
        DPProvider provider = dp.getProvider(ch.getProviderName());
        if (p == null && provider != null) {
            p = provider.getProperties().get(key, filters, locale);
        }
        return p;
    }

    private Object value(String channel, String key, List filters, boolean localized, Class type)
        throws ProviderContextException {
        DPProperty p = property(channel, key, filters, localized);
        // A property of the wrong type fails like a missing one: a String "5" read through
        // getIntegerProperty throws rather than converting.
        if (p == null || !type.isInstance(p.getValue())) {
            throw new ProviderContextException("channel " + channel + " has no "
                                               + type.getName() + " property " + key);
        }
        return p.getValue();
    }

    private DPChannel channel(String channel) throws ProviderContextException {
        DPChannel ch = dp.getChannel(channel);
        if (ch == null) {
            throw new ProviderContextException("no channel " + channel);
        }
        return ch;
    }

    private void set(String channel, String key, Object value) throws ProviderContextException {
        // Writes only to the channel's own properties, so afterwards the channel's value shadows
        // any provider default for the key.
        channel(channel).getProperties().set(key, value);
    }

    public boolean existsStringProperty(String channel, String key) throws ProviderContextException {
        DPProperty p = property(channel, key, null, false);
        return p != null && p.getValue() instanceof String;
    }

    public String getStringProperty(String channel, String key) throws ProviderContextException {
        return (String) value(channel, key, null, false, String.class);
    }

    public String getStringProperty(String channel, String key, String def)
        throws ProviderContextException {
        // def covers a missing or non-String property, but an unknown channel still throws from
        // existsStringProperty.
        return existsStringProperty(channel, key) ? getStringProperty(channel, key) : def;
    }

    public String getStringProperty(String channel, String key, boolean localized)
        throws ProviderContextException {
        return (String) value(channel, key, null, localized, String.class);
    }

    public String getStringProperty(String channel, String key, List filters)
        throws ProviderContextException {
        return (String) value(channel, key, filters, false, String.class);
    }

    public void setStringProperty(String channel, String key, String value)
        throws ProviderContextException {
        set(channel, key, value);
    }

    public boolean getBooleanProperty(String channel, String key) throws ProviderContextException {
        return ((Boolean) value(channel, key, null, false, Boolean.class)).booleanValue();
    }

    public int getIntegerProperty(String channel, String key) throws ProviderContextException {
        return ((Integer) value(channel, key, null, false, Integer.class)).intValue();
    }

    public boolean existsCollectionProperty(String channel, String key)
        throws ProviderContextException {
        DPProperty p = property(channel, key, null, false);
        return p != null && p.getValue() instanceof Map;
    }

    public Map getCollectionProperty(String channel, String key) throws ProviderContextException {
        return (Map) value(channel, key, null, false, Map.class);
    }

    public void setCollectionProperty(String channel, String key, Map value)
        throws ProviderContextException {
        set(channel, key, value);
    }

    public void setCollectionProperty(String channel, String key, List value)
        throws ProviderContextException {
        set(channel, key, value);
    }

    public StringBuffer getTemplate(String channel, String file, Hashtable tags)
        throws ProviderContextException {
        File path = getTemplatePath(channel, file);
        if (path == null) {
            throw new ProviderContextException("no template " + file + " for channel " + channel);
        }
        StringBuffer b;
        try {
            b = new StringBuffer(new String(Files.readAllBytes(path.toPath()), "UTF-8"));
        } catch (IOException e) {
            throw new ProviderContextException("can't read " + path, e);
        }
        // Replaces each [tag:NAME] with tags.get(NAME), an absent tag giving the empty string.
        // After a replacement i moves to the last replaced character so the next search starts
        // just past it and substituted text is never rescanned: with "[tag:n]x" and n mapped to
        // "Bob", i goes from 0 to 2 and the search resumes at 3, the "x". A "[tag:" with no later
        // "]" is left as it is.
        for (int i = b.indexOf("[tag:"); i != -1; i = b.indexOf("[tag:", i + 1)) {
            int end = b.indexOf("]", i);
            if (end != -1) {
                Object value = tags.get(b.substring(i + 5, end));
                String text = value == null ? "" : value.toString();
                b.replace(i, end + 1, text);
                i += text.length() - 1;
            }
        }
        return b;
    }

    public File getTemplatePath(String channel, String file) throws ProviderContextException {
        // Looks for WEB-INF/templates/CHANNEL/FILE under the web application, then
        // WEB-INF/templates/PROVIDER/FILE with the channel's provider name, and gives null when
        // neither is a regular file. The fallback resolves the channel, so an unknown channel
        // throws only when the first path misses.
        File root = new File(servletContext.getRealPath("/"), "WEB-INF/templates");
        File f = new File(root, channel + "/" + file);
        if (!f.isFile()) {
            f = new File(root, channel(channel).getProviderName() + "/" + file);
        }
        return f.isFile() ? f : null;
    }

    public boolean isDebugMessageEnabled() {
        // The debug methods map messages, warnings and errors onto the FINE, WARNING and SEVERE
        // levels of one java.util.logging logger.
        return logger.isLoggable(Level.FINE);
    }

    public boolean isDebugWarningEnabled() {
        return logger.isLoggable(Level.WARNING);
    }

    public boolean isDebugErrorEnabled() {
        return logger.isLoggable(Level.SEVERE);
    }

    public void debugMessage(Object msg) {
        logger.log(Level.FINE, String.valueOf(msg));
    }

    public void debugMessage(Object msg, Throwable t) {
        logger.log(Level.FINE, String.valueOf(msg), t);
    }

    public void debugWarning(Object msg) {
        logger.log(Level.WARNING, String.valueOf(msg));
    }

    public void debugWarning(Object msg, Throwable t) {
        logger.log(Level.WARNING, String.valueOf(msg), t);
    }

    public void debugError(Object msg) {
        logger.log(Level.SEVERE, String.valueOf(msg));
    }

    public void debugError(Object msg, Throwable t) {
        logger.log(Level.SEVERE, String.valueOf(msg), t);
    }

    public boolean existsChannel(String channel) {
        return dp.getChannel(channel) != null;
    }

    public Provider getProvider(HttpServletRequest req, String container, String channel) {
        // A cached provider is returned even if its channel has since left the profile; an unknown
        // channel with nothing cached gives null.
        Provider p = (Provider) providers.get(channel);
        DPChannel ch = dp.getChannel(channel);
        if (p == null && ch != null) {
            DPProvider provider = dp.getProvider(ch.getProviderName());
            try {
                // Instantiated by reflection from the provider's class name; any exception from
                // here on, including a provider name the profile lacks, is logged and gives null.
                p = (Provider) Class.forName(provider.getClassName()).newInstance();
                parents.put(channel, container);
                // Set before init so the provider can find this context on the request while it
                // initializes.
                req.setAttribute(ProviderContext.class.getName(), this);
                p.init(channel, req);
                // Cached only after init succeeds, so a failing provider is retried on the next
                // call.
                providers.put(channel, p);
            } catch (Exception e) {
                debugError("DesktopProviderContext.getProvider(): channel " + channel, e);
                return null;
            }
        }
        return p;
    }

    public StringBuffer getContent(HttpServletRequest req, HttpServletResponse res,
                                   String container, String channel)
        throws ProviderException {
        Provider p = getProvider(req, container, channel);
        // Turns getProvider's null into a ProviderException, so unknown channels and failed
        // providers surface as errors here.
        if (p == null) {
            throw new ProviderException("no provider for channel " + channel);
        }
        return p.getContent(req, res);
    }

    public void initProviders(HttpServletRequest req, String container, List channels,
                              int timeout) {
        // Creates the providers in list order; ones that fail are logged by getProvider and
        // skipped.
        for (Iterator i = channels.iterator(); i.hasNext(); ) {
            getProvider(req, container, (String) i.next());
        }
    }

    public String getParentContainerName(String channel) {
        return (String) parents.get(channel);
    }

    public void createChannel(String channel, String provider) throws ProviderContextException {
        if (dp.createChannel(channel, provider) == null) {
            throw new ProviderContextException("can't create channel " + channel
                                               + " of provider " + provider);
        }
    }

    public void removeChannel(String channel) throws ProviderContextException {
        // Resolves the channel first so an unknown name throws before the profile or the cache is
        // touched.
        channel(channel);
        dp.removeChannel(channel);
        providers.remove(channel);
    }

    public void contentChanged(String channel) {
    }

    public List getSelectedChannels(String container) throws ProviderContextException {
        // Selected and available channels are read as Map properties of the container channel; the
        // list holds the map's values in its iteration order.
        return new ArrayList(getCollectionProperty(container, "selectedChannels").values());
    }

    public void setSelectedChannels(String container, List channels)
        throws ProviderContextException {
        setCollectionProperty(container, "selectedChannels", channels);
    }

    public List getAvailableChannels(String container) throws ProviderContextException {
        return new ArrayList(getCollectionProperty(container, "availableChannels").values());
    }

    public String getClientType() {
        return new AMClientDetector().getClientType(request);
    }

    public String getClientPath() {
        String path = getClientTypeProperty("filePath");
        return path == null ? "html" : path;
    }

    public String getClientTypeProperty(String key) {
        Set values = getClientTypeProperties(getClientType(), key);
        // With several values, the one returned is the first in the set's iteration order.
        return values == null || values.isEmpty() ? null : (String) values.iterator().next();
    }

    public Set getClientTypeProperties(String clientType, String key) {
        try {
            // A ClientException gives null, which getClientTypeProperty and
            // getClientPropertiesFilters treat as no values.
            return Client.getInstance(clientType).getProperties(key);
        } catch (ClientException e) {
            return null;
        }
    }

    public List getClientPropertiesFilters() throws ProviderContextException {
        return getClientPropertiesFilters(getClientType());
    }

    public List getClientPropertiesFilters(String clientType) throws ProviderContextException {
        List filters = new ArrayList();
        // Follows the parentId chain upward from the given type, taking the first parent each
        // time, and stops at a type with no parent or one already listed, so a cycle cannot loop
        // forever. A type "child" whose parent is "base", which has no parent, gives ["child",
        // "base"]; a null type gives an empty list.
        for (String type = clientType; type != null && !filters.contains(type); ) {
            filters.add(type);
            Set parents = getClientTypeProperties(type, "parentId");
            type = parents == null || parents.isEmpty() ? null : (String) parents.iterator().next();
        }
        return filters;
    }
}
