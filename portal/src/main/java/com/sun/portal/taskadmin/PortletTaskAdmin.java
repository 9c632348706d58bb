package com.sun.portal.taskadmin;

import com.sun.portal.desktop.dp.DPChannel;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Delegated administration of the portlet channels of one directory entry's display profile
 * (see ChannelTaskAdmin). The portlets are those deployed in the web application
 * (WEB-INF/portlet.xml). A portlet channel is a channel of the provider "PortletProvider"; its
 * "portletName" names the portlet, its collection "preferences" holds the preferences set for
 * it (name: list of values), over the portlet's defaults from portlet.xml. The preference
 * methods name the portlet channel.
 */
public class PortletTaskAdmin extends ChannelTaskAdmin {

    static final String PORTLET_PROVIDER = "PortletProvider";
    static final String PORTLET_DESCRIPTOR = "/WEB-INF/portlet.xml";

    /** Portlet name: its default preferences (name: list of values), in portlet.xml's order. */
    private Map portlets = new LinkedHashMap();

    public PortletTaskAdmin(HttpServletRequest req, String baseDN) throws TaskAdminException {
        super(req, baseDN);
        try {
            InputStream in = req.getSession(true).getServletContext()
                .getResourceAsStream(PORTLET_DESCRIPTOR);
            NodeList l;
            try {
                l = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in)
                    .getElementsByTagName("portlet");
            } finally {
                in.close();
            }
            for (int i = 0; i < l.getLength(); i++) {
                Element portlet = (Element) l.item(i);
                Map prefs = new LinkedHashMap();
                NodeList p = portlet.getElementsByTagName("preference");
                for (int j = 0; j < p.getLength(); j++) {
                    List values = new ArrayList();
                    NodeList v = ((Element) p.item(j)).getElementsByTagName("value");
                    for (int k = 0; k < v.getLength(); k++) {
                        values.add(v.item(k).getTextContent().trim());
                    }
                    prefs.put(text((Element) p.item(j), "name"), values);
                }
                portlets.put(text(portlet, "portlet-name"), prefs);
            }
        } catch (Exception e) {
            throw new TaskAdminException("noSuchPortlet", PORTLET_DESCRIPTOR, e);
        }
    }

    private static String text(Element parent, String tag) {
        return parent.getElementsByTagName(tag).item(0).getTextContent().trim();
    }

    /** The names of the deployed portlets. */
    public Set getExistingPortlets() throws TaskAdminException {
        return new LinkedHashSet(portlets.keySet());
    }

    /** A new channel of the display profile that shows the portlet. */
    public void createPortletChannel(String channelName, String portletName)
        throws TaskAdminException {
        if (!portlets.containsKey(portletName)) {
            throw new TaskAdminException("noSuchPortlet", portletName);
        }
        if (getDPRoot().createChannel(channelName, PORTLET_PROVIDER) == null) {
            throw new TaskAdminException("channelExists", channelName);
        }
        set(channelName, "portletName", portletName, null);
    }

    /** The names of the portlet channel's preferences: its portlet's and those set for it. */
    public Set getPortletPreferenceNames(String channel) throws TaskAdminException {
        Set names = new LinkedHashSet(defaults(channel).keySet());
        names.addAll(getMapProperty(channel, "preferences", null).keySet());
        return names;
    }

    /** The preference's values for the portlet channel: those set, else its portlet's. */
    public List getPortletPreferenceValues(String channel, String name) throws TaskAdminException {
        Object values = getMapProperty(channel, "preferences", null).get(name);
        if (values == null) {
            values = defaults(channel).get(name);
        }
        return values instanceof Map ? new ArrayList(((Map) values).values())
            : values == null ? Collections.EMPTY_LIST : (List) values;
    }

    /** The preference's first value; null when it has none. */
    public String getPortletPreferenceStringValue(String channel, String name)
        throws TaskAdminException {
        List values = getPortletPreferenceValues(channel, name);
        return values.isEmpty() ? null : (String) values.get(0);
    }

    public void setPortletPreferenceValues(String channel, String name, String[] values)
        throws TaskAdminException {
        Map prefs = new LinkedHashMap();
        Map set = getMapProperty(channel, "preferences", null);
        for (Iterator i = set.keySet().iterator(); i.hasNext(); ) {
            Object pref = i.next();
            prefs.put(pref, new ArrayList(((Map) set.get(pref)).values()));
        }
        prefs.put(name, Arrays.asList(values));
        set(channel, "preferences", prefs, null);
    }

    public void setPortletPreferenceStringValue(String channel, String name, String value)
        throws TaskAdminException {
        setPortletPreferenceValues(channel, name, new String[] {value});
    }

    /** The default preferences of the portlet the channel shows. */
    private Map defaults(String channel) throws TaskAdminException {
        DPChannel ch = channel(channel);
        if (!PORTLET_PROVIDER.equals(ch.getProviderName())) {
            throw new TaskAdminException("notAPortletChannel", channel);
        }
        Map prefs = (Map) portlets.get(getStringProperty(channel, "portletName", null));
        return prefs == null ? Collections.EMPTY_MAP : prefs;
    }
}
