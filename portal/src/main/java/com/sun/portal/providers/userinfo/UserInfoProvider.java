/*
 * Drives the channel's three steps. getContent fills the view with one token per listed attribute
 * plus an editLink, and getEdit fills the form with the desktop URL, the channel name and an error
 * text. processEdit hands each submitted field to its WriteTag. When a tag refuses a value,
 * processEdit puts the exception's class name on the edit URL as the error parameter, and getEdit
 * then looks it up in the bundle.
 */
package com.sun.portal.providers.userinfo;

import com.sun.portal.providers.ProfileProviderAdapter;
import com.sun.portal.providers.ProviderException;
import com.sun.portal.providers.userinfo.tag.TagException;
import com.sun.portal.providers.userinfo.tag.WriteTag;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * The user-info channel: shows the signed-in user's directory attributes of its "attributes"
 * list (content.template, a token per attribute), and stores its edit form (edit.template)
 * through tags: the "writeTags" map names the WriteTag class of each form field; one tag of a
 * class takes all of its fields. A refused value brings the edit page back with the bundle's
 * text for the exception's class.
 */
public class UserInfoProvider extends ProfileProviderAdapter {

    public StringBuffer getContent(HttpServletRequest req, HttpServletResponse res)
        throws ProviderException {
        Hashtable tags = new Hashtable();
        for (Iterator i = getListProperty("attributes").iterator(); i.hasNext(); ) {
            String name = (String) i.next();
            String value = getStringAttribute(name);
            // A missing attribute shows as an empty token, since a Hashtable takes no null values.
            tags.put(name, value == null ? "" : value);
        }
        tags.put("editLink", editURL(req, "").toString());
        return getTemplate("content.template", tags);
    }

    public StringBuffer getEdit(HttpServletRequest req, HttpServletResponse res)
        throws ProviderException {
        Hashtable tags = new Hashtable();
        tags.put("desktopURL", getProviderContext().getDesktopURL(req));
        tags.put("provider", getName());
        String error = req.getParameter("error");
        ResourceBundle bundle = getResourceBundle();
        // An error key the bundle lacks falls back to the TagException text, so any exception
        // class name from processEdit still yields a message.
        tags.put("error", error == null ? ""
                 : bundle.getString(bundle.containsKey(error) ? error : "TagException"));
        return getTemplate("edit.template", tags);
    }

    public URL processEdit(HttpServletRequest req, HttpServletResponse res)
        throws ProviderException {
        Map tags = new HashMap();
        try {
            for (Iterator i = getMapProperty("writeTags").entrySet().iterator(); i.hasNext(); ) {
                Map.Entry field = (Map.Entry) i.next();
                String value = req.getParameter((String) field.getKey());
                // Fields absent from the request are skipped and left unchanged.
                if (value != null) {
                    // Tags are cached by class name, so all fields mapped to one class share one
                    // instance, initialized with whichever of those fields the map's iteration
                    // reaches first.
                    WriteTag tag = (WriteTag) tags.get(field.getValue());
                    if (tag == null) {
                        tag = (WriteTag) Class.forName((String) field.getValue()).newInstance();
                        tag.init((String) field.getKey(), req);
                        tags.put(field.getValue(), tag);
                    }
                    tag.set((String) field.getKey(), value);
                }
            }
        } catch (TagException e) {
            getProviderContext().debugWarning("UserInfoProvider.processEdit(): ", e);
            // Uses the simple class name as the error key; for example,
            // PasswordsDontMatchException sends the user back to the form with that bundle text.
            return editURL(req, "&error=" + e.getClass().getSimpleName());
        } catch (ReflectiveOperationException e) {
            throw new ProviderException("UserInfoProvider.processEdit(): ", e);
        }
        // Null is returned when every submitted value was stored.
        return null;
    }

    /**
     * more is appended unencoded after the encoded provider name, so callers pass it beginning
     * with '&' or pass it empty.
     */
    private URL editURL(HttpServletRequest req, String more) throws ProviderException {
        try {
            return new URL(getProviderContext().getDesktopURL(req) + "?action=edit&provider="
                           + getProviderContext().encodeURLParameter(getName()) + more);
        } catch (MalformedURLException e) {
            throw new ProviderException("UserInfoProvider.editURL(): ", e);
        }
    }
}
