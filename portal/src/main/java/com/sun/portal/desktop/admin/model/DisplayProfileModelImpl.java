/*
 * Gives the admin pages a working copy of the desktop's shared display profile for one request.
 * The constructor copies the XMLDPRoot kept in the servlet context. Every getter and change then
 * works on that copy's DOM by walking container paths such as "_root/a/b" and collection paths
 * such as "_root/a|c|d", and store() passes the copy to the shared root. The current container and
 * collection are per-instance state. A collection path is accepted only if it starts with the
 * current container path, so setContainerPath must come before setCollectionPath. The private
 * helpers element, channels, properties, collection and child do all the DOM navigation;
 * properties adds an empty Properties element when one is missing, so even reads can change the
 * copy.
 */
package com.sun.portal.desktop.admin.model;

import com.iplanet.am.console.base.model.AMAdminTypes;
import com.iplanet.am.console.base.model.AMConsoleException;
import com.iplanet.am.console.base.model.AMModelBase;
import com.sun.portal.desktop.dp.DPChannel;
import com.sun.portal.desktop.dp.DPCollection;
import com.sun.portal.desktop.dp.DPProperties;
import com.sun.portal.desktop.dp.xml.XMLDPRoot;

import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * The display profile of the desktop (the one DesktopServlet reads, shared in the servlet
 * context), for one request of the admin pages: changes are made to a copy, which store()
 * makes the desktop's (a user who has used the desktop already keeps the copy made then).
 *
 * Paths: the root (the display profile itself) is "_root"; a channel is the path of the
 * container it stands in, "/" and its name. A container is a channel with a &lt;Channels&gt;
 * element holding its channels; the root's channels are the display profile's own. A
 * collection property is its container's path, "|" and its name, and a collection in it
 * that path, "|" and its name.
 */
public class DisplayProfileModelImpl extends AMModelBase implements DisplayProfileModel {

    /**
     * First segment of every container path; element() resolves only paths whose first segment
     * equals this.
     */
    public static final String ROOT = "_root";

    /**
     * The context-wide root, used only by the constructor and store(); dp is the copy that every
     * other method reads and changes.
     */
    private XMLDPRoot shared;
    private XMLDPRoot dp;
    private String containerPath = ROOT;
    /**
     * Null means added properties go to the current container's Properties element instead of a
     * collection.
     */
    private String collectionPath = null;

    public DisplayProfileModelImpl(HttpServletRequest req, String rbName, Map pageSessionAttributes) {
        super(req, rbName, pageSessionAttributes);
        // The shared root is looked up under XMLDPRoot's class name; if it is absent, shared is
        // null and the copy on the next line throws NullPointerException.
        shared = (XMLDPRoot) req.getSession(true).getServletContext()
            .getAttribute(XMLDPRoot.class.getName());
        dp = shared.copy();
    }

    public void setContainerPath(String path) {
        // A path that does not resolve falls back to the root: "_root/missing" and "other/x" both
        // give "_root".
        containerPath = path == null || element(path) == null ? ROOT : path;
    }

    public String getContainerPath() {
        return containerPath;
    }

    public String[] getParentagePath() {
        // For example "_root/a/b" gives "_root", "_root/a", "_root/a/b".
        return prefixes(containerPath, '/');
    }

    public boolean isDisplayProfileRoot() {
        return containerPath.equals(ROOT);
    }

    public void setCollectionPath(String path) throws AMConsoleException {
        // A non-null path must begin with the container path plus "|" and resolve to a Collection
        // element. With container "_root/a", "_root/a|c" passes only if a's Properties holds a
        // Collection named c. Null passes and clears the collection.
        if (path != null && (!path.startsWith(containerPath + "|") || collection(path) == null)) {
            throw new AMConsoleException(getLocalizedString("addproperty.error.collection") + " " + path);
        }
        collectionPath = path;
    }

    public String getCollectionPath() {
        return collectionPath;
    }

    public String[] getCollectionParentagePath() {
        if (collectionPath == null) {
            return new String[] {containerPath};
        }
        // Splits only on '|', so the container part stays whole: "_root/a|c|d" gives "_root/a",
        // "_root/a|c", "_root/a|c|d".
        return prefixes(collectionPath, '|');
    }

    public boolean isCollectionPath(String path) {
        return path != null && collection(path) != null;
    }

    public String getChannelOrContainerFromPath(String path) {
        if (path.equals(ROOT)) {
            return getLocalizedString("dp.root");
        }
        // Takes the text after the last '/' or '|': "_root/a|c" gives "c" and "_root/a" gives "a".
        // A path with neither separator comes back whole.
        return path.substring(Math.max(path.lastIndexOf('/'), path.lastIndexOf('|')) + 1);
    }

    public void addProperty(String name, short type, String value, boolean advanced)
        throws AMConsoleException {
        if (name == null || name.trim().length() == 0) {
            throw new AMConsoleException(getLocalizedString("addproperty.label.missing.name"));
        }
        // Parent is the current Collection element, or else the container's Properties element,
        // which is created if it is missing.
        Element parent = collectionPath != null ? collection(collectionPath)
            : properties(element(containerPath));
        Element p;
        // The name becomes the Conditional's attribute name and the value its value: name "client"
        // with value "html" gives <Conditional client="html"/>. There is no duplicate check for
        // this type.
        if (type == 16) {
            if (value == null || value.trim().length() == 0) {
                throw new AMConsoleException(getLocalizedString("addproperty.label.missing.value"));
            }
            p = parent.getOwnerDocument().createElement("Conditional");
            p.setAttribute(name, value);
        } else {
            String tag = type == 1 ? "String" : type == 3 ? "Integer" : type == 4 ? "Boolean"
                : type == 14 ? "Collection" : null;
            if (tag == null) {
                throw new AMConsoleException(getLocalizedString("addproperty.error.generic"));
            }
            // Parsing normalizes the text, so " 007 " is stored as "7". A null value
            // (NullPointerException on trim) or an overflowing number such as "99999999999" is
            // caught and reported as a missing integer.
            if (type == 3) {
                try {
                    value = String.valueOf(Integer.parseInt(value.trim()));
                } catch (RuntimeException e) {
                    throw new AMConsoleException(getLocalizedString("addproperty.label.missing.intvalue"));
                }
            } else if (type == 4) {
                // Only "true", in any letter case, gives "true"; anything else, including null, is
                // stored as "false".
                value = String.valueOf(Boolean.valueOf(value));
            }
            // Any child element with that name counts as a duplicate, whatever its tag.
            if (child(parent, null, name) != null) {
                throw new AMConsoleException(getLocalizedString("addproperty.error.exists") + " " + name);
            }
            p = parent.getOwnerDocument().createElement(tag);
            p.setAttribute("name", name);
            if (type != 14) {
                p.setAttribute("value", value);
            }
        }
        // The advanced flag applies to every type, Conditional included.
        if (advanced) {
            p.setAttribute("advanced", "true");
        }
        parent.appendChild(p);
    }

    public String getPropertiesXML() {
        // Serializes the working copy's element, not the shared profile.
        return toXML(collectionPath != null ? collection(collectionPath)
                     : properties(element(containerPath)));
    }

    public String getDisplayProfileXML() {
        return toXML(dp.getDocument());
    }

    public String[] getContainers() {
        return names(true);
    }

    public String[] getChannels() {
        return names(false);
    }

    public String[] getExistingChannels() {
        // Containers come first, then plain channels, each group in document order.
        List names = new ArrayList(Arrays.asList(getContainers()));
        names.addAll(Arrays.asList(getChannels()));
        return (String[]) names.toArray(new String[0]);
    }

    public String[] getAvailableChannels() {
        return (String[]) list("availableChannels").toArray(new String[0]);
    }

    public String[] getSelectedChannels() {
        return (String[]) list("selectedChannels").toArray(new String[0]);
    }

    public void setAvailableAndSelected(String[] available, String[] selected) {
        // For the root, this is the document element, so the lists are the display profile's own
        // properties. Each set replaces the plain property with a Collection whose members have no
        // names.
        DPProperties props = new DPChannel(element(containerPath)).getProperties();
        props.set("availableChannels", Arrays.asList(available == null ? new String[0] : available));
        props.set("selectedChannels", Arrays.asList(selected == null ? new String[0] : selected));
    }

    public boolean canAddChannels() {
        // The root can always hold channels because it is its own holder; any other channel can
        // only if it has a Channels child.
        return canViewDTAttributes() && channels(element(containerPath)) != null;
    }

    /** Whether the signed-in user is an administrator. */
    public boolean canViewDTAttributes() {
        try {
            // ssoToken comes from the base class; any failure while checking counts as not an
            // administrator.
            return new AMAdminTypes(ssoToken).getUserType() != AMAdminTypes.USER;
        } catch (Exception e) {
            return false;
        }
    }

    public String[] getProviders() {
        List names = new ArrayList();
        // Only direct children of the document element tagged Provider are listed.
        for (Node n = dp.getDocument().getDocumentElement().getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element && ((Element) n).getTagName().equals("Provider")) {
                names.add(((Element) n).getAttribute("name"));
            }
        }
        return (String[]) names.toArray(new String[0]);
    }

    public void addChannel(String name, String provider, boolean container)
        throws AMConsoleException {
        Element channels = channels(element(containerPath));
        // The name is rejected if it is blank, contains a path separator (which would break
        // element() and collection() parsing), or is already known to dp.getChannel. The name
        // check runs before the holder and provider check, so its error is reported first.
        if (name == null || name.trim().length() == 0 || name.indexOf('/') >= 0
            || name.indexOf('|') >= 0 || dp.getChannel(name) != null) {
            throw new AMConsoleException(getLocalizedString("addchannel.error.name") + " " + name);
        }
        if (channels == null || dp.getProvider(provider) == null) {
            throw new AMConsoleException(getLocalizedString("addchannel.error.provider") + " " + provider);
        }
        Element e = dp.getDocument().createElement("Channel");
        e.setAttribute("name", name);
        e.setAttribute("provider", provider);
        // An empty Channels child is what makes names(true) and channels() treat the new channel
        // as a container.
        if (container) {
            e.appendChild(dp.getDocument().createElement("Channels"));
        }
        channels.appendChild(e);
        // The new channel joins availableChannels only; selectedChannels is left unchanged.
        List available = list("availableChannels");
        available.add(name);
        new DPChannel(element(containerPath)).getProperties().set("availableChannels", available);
    }

    public void removeChannels(String[] names) {
        Element channels = channels(element(containerPath));
        if (channels == null) {
            return;
        }
        List available = list("availableChannels");
        List selected = list("selectedChannels");
        // Only direct Channel children with matching names are removed, and names not found are
        // skipped. List.remove takes out the first equal entry of each list, and both lists are
        // written back afterwards.
        for (int i = 0; i < names.length; i++) {
            Element e = child(channels, "Channel", names[i]);
            if (e != null) {
                channels.removeChild(e);
                available.remove(names[i]);
                selected.remove(names[i]);
            }
        }
        setAvailableAndSelected((String[]) available.toArray(new String[0]),
                                (String[]) selected.toArray(new String[0]));
    }

    public void store() {
        // What replace does with the copy is decided by XMLDPRoot; without this call, changes stay
        // in this instance's copy.
        shared.replace(dp);
    }

    /** The import of channels from a directory site is not offered. */
    public boolean showYahoo() {
        return false;
    }

    public String getYahooBtnLabel() {
        return getLocalizedString("browsecontainer.button.yahoo");
    }

    public Class getYahooViewBeanClass() {
        return null;
    }

    public String getHelpUrl(String section) {
        return getHelpURL(section);
    }

    /** The element of a container path: the display profile's or a channel's; null when none. */
    private Element element(String path) {
        // "_root/a/b" splits to ["_root","a","b"], and each later segment must be a Channel child
        // of the previous element's holder. Any missing step gives null, and "_root" alone gives
        // the document element.
        String[] names = path.split("/");
        Element e = names[0].equals(ROOT) ? dp.getDocument().getDocumentElement() : null;
        for (int i = 1; e != null && i < names.length; i++) {
            e = child(channels(e), "Channel", names[i]);
        }
        return e;
    }

    /** The element holding the channels of e: the root's own, a container's Channels; else null. */
    private Element channels(Element e) {
        // A null e reaches child, which returns null for a null parent.
        return e == dp.getDocument().getDocumentElement() ? e : child(e, "Channels", null);
    }

    /** The Properties element of e, made when it has none. */
    private Element properties(Element e) {
        // Called only for its side effect: DPProperties.of appends a Properties element when there
        // is none, so the lookup below always finds one.
        new DPChannel(e).getProperties();
        return child(e, "Properties", null);
    }

    /** The Collection element of a collection path; null when none. */
    private Element collection(String path) {
        // "_root/a|c|d" gives container "_root/a" and members c, d. With no '|' the result is
        // null, so a plain container path is never a collection path.
        String[] names = path.split("\\|");
        Element e = names.length > 1 ? element(names[0]) : null;
        e = e == null ? null : properties(e);
        for (int i = 1; e != null && i < names.length; i++) {
            e = child(e, "Collection", names[i]);
        }
        return e;
    }

    /** The first child element of parent of that tag (any when null) and name (any when null). */
    private static Element child(Element parent, String tag, String name) {
        for (Node n = parent == null ? null : parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element && (tag == null || ((Element) n).getTagName().equals(tag))
                && (name == null || ((Element) n).getAttribute("name").equals(name))) {
                return (Element) n;
            }
        }
        return null;
    }

    /** The names of the channels beneath the current container that are (not) containers. */
    private String[] names(boolean containers) {
        List names = new ArrayList();
        Element channels = channels(element(containerPath));
        for (Node n = channels == null ? null : channels.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element && ((Element) n).getTagName().equals("Channel")
                && (child((Element) n, "Channels", null) != null) == containers) {
                names.add(((Element) n).getAttribute("name"));
            }
        }
        return (String[]) names.toArray(new String[0]);
    }

    /** The members of a list property of the current container. */
    private List list(String name) {
        DPCollection c = new DPChannel(element(containerPath)).getProperties().getCollection(name);
        // Returns a fresh ArrayList that callers may change; changes reach the profile only when
        // written back through set. A missing or non-collection property gives an empty list.
        return c == null ? new ArrayList() : new ArrayList(c.getCollectionValue().values());
    }

    /** "a/b/c" gives "a", "a/b", "a/b/c". */
    private static String[] prefixes(String path, char separator) {
        List list = new ArrayList();
        // For "a/b/c", i=1 adds "a" and i=3 adds "a/b"; the loop then ends and the whole path is
        // added last.
        for (int i = path.indexOf(separator); i >= 0; i = path.indexOf(separator, i + 1)) {
            list.add(path.substring(0, i));
        }
        list.add(path);
        return (String[]) list.toArray(new String[0]);
    }

    private static String toXML(Node node) {
        try {
            Transformer t = TransformerFactory.newInstance().newTransformer();
            // Leaves out the <?xml ...?> header, so the string holds only the node's markup.
            t.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
            StringWriter out = new StringWriter();
            t.transform(new DOMSource(node), new StreamResult(out));
            return out.toString();
        } catch (Exception e) {
            // Any serialization failure is rethrown unchecked, with the cause kept.
            throw new IllegalStateException("can't write the display profile", e);
        }
    }
}
