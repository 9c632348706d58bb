/*
 * Builds the user-profile view of the desktop service's attributes for one user. The constructor
 * takes the user from the page session's current object, or else the signed-in principal, and
 * looks that user up in the store. getDynamicGUIs merges the service's user and dynamic attribute
 * schemas, sorts them by the user's locale, keeps those with a non-blank i18n key and pairs each
 * one with the user's current value. Schema lookups and permission checks log or swallow failures
 * and fall back to an empty list or false; only date conversion throws.
 */
package com.sun.portal.desktop.admin.model;

import com.iplanet.am.console.base.model.AMAdminTypes;
import com.iplanet.am.console.base.model.AMAttrSchemaComparator;
import com.iplanet.am.console.base.model.AMConsoleException;
import com.iplanet.am.console.base.model.AMDisplayTypeConverter;
import com.iplanet.am.console.base.model.AMResBundleCacher;
import com.iplanet.am.console.components.view.html.DynamicGUI;
import com.iplanet.am.console.service.model.SMDataModelImpl;
import com.iplanet.am.console.user.model.UMUserProfileModelImpl;
import com.sun.identity.sm.AttributeSchema;
import com.sun.identity.sm.SchemaType;
import com.sun.identity.sm.ServiceSchema;
import com.sun.identity.sm.ServiceSchemaManager;

import java.text.Collator;
import java.text.DateFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;

/**
 * The attributes of the user and dynamic schemas of SunPortalDesktopService (those with a
 * label) of the user the page session's current object names (else the signed-in user);
 * texts from the bundle psDesktopAdmin.
 */
public class DesktopAdminUserProfileModelImpl extends UMUserProfileModelImpl
        implements DesktopAdminUserProfileModel {

    public static final String SERVICE_NAME = "SunPortalDesktopService";

    private Map attributeStatus;

    public DesktopAdminUserProfileModelImpl(HttpServletRequest req, Map pageSessionAttributes) {
        super(req, pageSessionAttributes);
        // Replaces the inherited bundle, so getLocalizedString reads psDesktopAdmin in the user's
        // locale.
        resBundle = AMResBundleCacher.getBundle("psDesktopAdmin", getUserLocale());
        // A null page session map, or a missing current object, leaves userDN null; the block
        // below handles that case.
        userDN = pageSessionAttributes == null ? null
            : (String) pageSessionAttributes.get(SMDataModelImpl.CURRENT_OBJECT);
        try {
            if (userDN == null) {
                userDN = ssoToken.getPrincipal().getName();
            }
            // A failure here is only logged, so the model is still built, but this call does not
            // set curUser.
            curUser = dpStoreConn.getUser(userDN);
        } catch (Exception e) {
            debug.warning("DesktopAdminUserProfileModelImpl: no user " + userDN, e);
        }
    }

    public List getDynamicGUIs() {
        List guis = new ArrayList();
        try {
            ServiceSchemaManager ssm = new ServiceSchemaManager(SERVICE_NAME, ssoToken);
            // Copied into a new list so the dynamic schemas can be added and the whole list
            // sorted.
            List schemas = new ArrayList(ssm.getSchema(SchemaType.USER).getAttributeSchemas());
            schemas.addAll(ssm.getSchema(SchemaType.DYNAMIC).getAttributeSchemas());
            // One sort over both sets, so user and dynamic attributes are mixed together in the
            // order set by the comparator with the user's locale collator.
            Collections.sort(schemas, new AMAttrSchemaComparator(Collator.getInstance(getUserLocale())));
            for (Iterator i = schemas.iterator(); i.hasNext(); ) {
                AttributeSchema as = (AttributeSchema) i.next();
                String key = as.getI18NKey();
                // Schemas whose key is missing or only blank space have no label and are left out.
                if (key != null && key.trim().length() > 0) {
                    // Each entry pairs the attribute name and its localized label with its display
                    // type, its syntax and the user's current values.
                    guis.add(new DynamicGUI(as.getName(), getL10NAttributeName(ssm, key), false,
                        AMDisplayTypeConverter.getDisplayType(as),
                        AMDisplayTypeConverter.getDisplaySyntax(as), curUser.getAttribute(as.getName())));
                }
            }
        } catch (Exception e) {
            // Any failure, including a missing schema, ends the loop and returns the GUIs built so
            // far, which may be none.
            debug.warning("DesktopAdminUserProfileModelImpl: can't read " + SERVICE_NAME, e);
        }
        return guis;
    }

    public String getCurrentUserDN() {
        return userDN;
    }

    public boolean canViewDTAttributes() {
        try {
            // Anyone but a plain user may view; if the type can't be determined, the answer is no.
            return new AMAdminTypes(ssoToken).getUserType() != AMAdminTypes.USER;
        } catch (Exception e) {
            return false;
        }
    }

    /** Read-only: the attribute's schema lists "readOnly" among its options (any). */
    public boolean isAttrReadOnly(int type, String attrName) {
        try {
            ServiceSchemaManager ssm = new ServiceSchemaManager(SERVICE_NAME, ssoToken);
            SchemaType[] types = {SchemaType.USER, SchemaType.DYNAMIC};
            for (int i = 0; i < types.length; i++) {
                ServiceSchema schema = ssm.getSchema(types[i]);
                // The USER schema is searched before the DYNAMIC one, and the first that declares
                // the name decides; an attribute in neither is not read-only.
                if (schema.getAttributeSchemaNames().contains(attrName)) {
                    String any = schema.getAttributeSchema(attrName).getAny();
                    // Wrapping the value in bars matches whole tokens only: "readOnly|x" becomes
                    // "|readOnly|x|", which matches, while "notreadOnly" does not.
                    return any != null && ("|" + any + "|").indexOf("|readOnly|") >= 0;
                }
            }
        } catch (Exception e) {
            debug.warning("DesktopAdminUserProfileModelImpl: can't read " + SERVICE_NAME, e);
        }
        // Also the result when the schema can't be read.
        return false;
    }

    public String getRequiredMessage() {
        return getLocalizedString("userprofile.required");
    }

    public Set getDateInDefaultLocale(Set dates) throws AMConsoleException {
        // Non-lenient parsing rejects dates such as month 13 instead of rolling them into the next
        // year.
        DateFormat in = DateFormat.getDateInstance(DateFormat.SHORT, getUserLocale());
        DateFormat out = DateFormat.getDateInstance(DateFormat.SHORT, Locale.getDefault());
        in.setLenient(false);
        Set values = new HashSet();
        // Dates that become equal after reformatting collapse into one entry in the set; an empty
        // input gives an empty set.
        for (Iterator i = dates.iterator(); i.hasNext(); ) {
            String date = (String) i.next();
            try {
                values.add(out.format(in.parse(date)));
            } catch (ParseException e) {
                // The first date that can't be parsed stops the conversion, and its text is
                // appended to the localized error.
                throw new AMConsoleException(getLocalizedString("userprofile.error.date") + " " + date);
            }
        }
        return values;
    }

    public void setAttributeStatus(Map status) {
        // The map is kept as given.
        attributeStatus = status;
    }
}
