/*
 * Backs an admin page that shows and edits one user's attributes for the srapNetletService schema.
 * initModel must run first: from the request's SSO token it loads the user and the USER schema,
 * builds a locale-sorted list of displayable attribute names, and caches each one's current
 * values. The page then walks rows: setCurrentRow moves a shared cursor, and the attribute getters
 * describe the attribute at that cursor using the schema. Changes go back through store, which
 * writes one attribute at a time, or storeAttributes, which writes multi-valued and single-valued
 * maps and removes attributes, collecting the errors.
 */
package com.sun.portal.netlet.admin.model;

import com.iplanet.am.console.base.model.AMAttrSchemaComparator;
import com.iplanet.am.console.base.model.AMConsoleException;
import com.iplanet.am.console.base.model.AMDisplayTypeConverter;
import com.iplanet.am.console.base.model.AMResBundleCacher;
import com.iplanet.am.console.user.model.UMUserProfileModelImpl;
import com.iplanet.am.sdk.AMException;
import com.iplanet.am.sdk.AMStoreConnection;
import com.iplanet.sso.SSOException;
import com.iplanet.sso.SSOToken;
import com.iplanet.sso.SSOTokenManager;
import com.sun.identity.sm.AttributeSchema;
import com.sun.identity.sm.SchemaType;
import com.sun.identity.sm.ServiceSchema;
import com.sun.identity.sm.ServiceSchemaManager;
import com.sun.portal.netlet.admin.NetletAdminModelManager;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;

import javax.servlet.http.HttpServletRequest;

public class NetletAdminUserProfileModelImpl extends UMUserProfileModelImpl {

    /**
     * Splits a schema's "any" string into display options; for example "display|adminDisplay"
     * becomes the set {display, adminDisplay}.
     */
    public static final String ANY_OPTION_SEPARATOR = "|";

    private HttpServletRequest req = null;

    private SSOToken ssoToken = null;

    private ServiceSchemaManager schemaMgr = null;
    private ServiceSchema schema = null;

    private Set dynAttrNames = null;
    private List attrNames = null;

    private Map netletUserAttrs = null;

    /**
     * Row cursor into attrNames that every no-argument attribute getter reads; it stays -1 until
     * setCurrentRow is called, so those getters need a row set first.
     */
    private int currentRow = -1;

    public NetletAdminUserProfileModelImpl(HttpServletRequest req, Map requestMap) {
        super(req, requestMap);
        // Replaces the inherited resBundle with the srapnetletadminmsgs bundle for the user's
        // locale.
        resBundle = AMResBundleCacher.getBundle("srapnetletadminmsgs",
            getUserLocale());
        // Kept so initModel can create the SSO token from this request.
        this.req = req;
    }

    /**
     * The DN is stored even when blank, but then loading stops, and schema, attrNames and the
     * value cache stay null, so getters fall back to their null or default results. Any failure
     * below is only logged, which leaves the fields after the failing step unset.
     */
    public void initModel(String userDN) {
        this.userDN = userDN;
        if (userDN == null || userDN.trim().length() == 0) {
            return;
        }
        try {
            ssoToken = SSOTokenManager.getInstance()
                    .createSSOToken(req);

            curUser = new AMStoreConnection(ssoToken)
                    .getUser(userDN);

            schemaMgr = new ServiceSchemaManager(ssoToken,
                    "srapNetletService", "1.0");

            schema = schemaMgr.getSchema(SchemaType.USER);
            // Must come after the schema assignment above, because getUserAttributeNames reads the
            // schema field.
            attrNames = getUserAttributeNames();
            // Names from the DYNAMIC schema, which getAttributeStatus checks.
            dynAttrNames = schemaMgr.getSchema(
                SchemaType.DYNAMIC).getAttributeSchemaNames();

            // With no displayable attributes the value cache stays null, so setCurrentRow returns
            // false and the value getters return null.
            if (((attrNames == null) ? 0 : attrNames.size()) > 0) {
                Set attrValues = null;
                netletUserAttrs = new HashMap();
                // Values are cached per name here; getAttrValues and the Netlet getters read this
                // cache, while getAttributeValue reads the user again.
                for (String attr : (List<String>)attrNames) {
                    attrValues = curUser.getAttribute(attr);
                    netletUserAttrs.put(attr, attrValues);
                }
                // Hands the user's full attribute map, not just the displayable names, to the
                // inherited model.
                setAttributeValues(curUser.getAttributes());
            }
        } catch (Exception ex) {
            NetletAdminModelManager.debugMessage("NetletAdminUserProfileModelImpl " +
                "- Unable to initialize model : ", ex);
        }
    }

    public int getSize() {
        return (attrNames == null ? 0 : attrNames.size());
    }

    /**
     * The row is stored even when it is out of range; the result only reports whether it is below
     * the number of cached attributes. Before initialization it returns false and the cursor does
     * not move.
     */
    public boolean setCurrentRow(int row) {
        if (netletUserAttrs == null) {
            return (false);
        }
        currentRow = row;

        return (currentRow < netletUserAttrs.size());
    }

    public String getAttrName() {
        return (attrNames == null ? null : (String) attrNames.get(currentRow));
    }

    /**
     * Returns the name itself when there is no schema or the name is blank. Otherwise it looks up
     * the attribute's I18N key and localizes it through the schema manager, returning the raw key
     * when there is no manager.
     */
    public String getAttrLabel(String attrName) {
        if ((schema == null) || (attrName == null) ||
                attrName.trim().length() == 0) {
            return (attrName);
        }

        String key = schema.getAttributeSchema(attrName).getI18NKey();
        String label = key;
        if (schemaMgr != null) {
            label = getL10NAttributeName(schemaMgr, key);
        }

        return (label);
    }

    public String getAttrLabel() {
        return (getAttrLabel(getAttrName()));
    }

    /**
     * DEFAULT_TYPE before initialization; otherwise the display type that the converter derives
     * from the current row's attribute schema.
     */
    public int getAttrType() {
        if (schema == null) {
            return (AMDisplayTypeConverter.DEFAULT_TYPE);
        }

        String attName = getAttrName();
        return (AMDisplayTypeConverter
                .getDisplayType(schema.getAttributeSchema(attName)));
    }

    public int getAttrSyntax() {
        int defaultSyntax = AMDisplayTypeConverter.DEFAULT_SYNTAX;
        if (schema == null) {
            return (defaultSyntax);
        }

        String attName = getAttrName();
        return (AMDisplayTypeConverter
                .getDisplaySyntax(schema.getAttributeSchema(attName)));
    }

    /**
     * With no options, or with "display" among them, the attribute is editable. Otherwise it is
     * read-only, except for an administrator when "adminDisplay" is present. For example,
     * "readOnly" gives true; "adminDisplay" gives false for an administrator and true for anyone
     * else. Unlike the other getters, this has no null-schema fallback.
     */
    public boolean isReadOnly(String attrName) {
        Set attrOptions = getDisplayOptions(schema.getAttributeSchema(attrName)
                .getAny());

        if (!attrOptions.isEmpty() && !attrOptions.contains("display")) {
            if (isAdministrator() && attrOptions.contains("adminDisplay")) {
                // for admin view of the profile, "adminDisplay" attributes are
                // editable
                return (false);
            } else {
                return (true);
            }
        }

        return (false);
    }

    public boolean isReadOnly() {
        return (isReadOnly(getAttrName()));
    }

    /**
     * Reads the attribute from the user rather than the cache. The result is null when no user is
     * loaded or when the read fails and is logged.
     */
    public Set getAttributeValue(String attr) {
        if (curUser == null) {
            return (null);
        }

        Set values = null;
        try {
            values = curUser.getAttribute(attr);
        } catch (Exception ex) {
            NetletAdminModelManager.debugError("NetletAdminUserProfileModelImpl: " +
                                "Unable to get value of " + attr + ex);
        }
        return (values);
    }

    /**
     * Values cached by initModel; null before initialization or for a name that is not cached.
     */
    public Set getAttrValues(String name) {
        return (netletUserAttrs == null ? null : (Set) netletUserAttrs.get(name));
    }

    public Set getAttrValues() {
        return (getAttrValues(getAttrName()));
    }

    /**
     * Returns the first value in the set's iteration order. For a multi-valued attribute that pick
     * depends on the set's ordering. The default is returned when no user is loaded or the read
     * failed; when the set is empty the default comes from the hasNext check.
     */
    public String getAttrStringValue(String attr, String defaultVal) {
        Set values = getAttributeValue(attr);
        if (null == values) {
            return defaultVal;
        }
        Iterator vals = values.iterator();
        String val = vals.hasNext(	) ? (String) vals.next() : defaultVal;
        return val;
    }

    /**
     * Falls back to "true" only when there is no schema; otherwise the schema's own true value for
     * the current row.
     */
    public String getAttrTrueValue() {
        String defaultVal = "true";
        if (schema == null) {
            return (defaultVal);
        }

        String attName = getAttrName();
        return (schema.getAttributeSchema(attName).getTrueValue());
    }

    public String getAttrFalseValue() {
        String defaultVal = "false";
        if (schema == null) {
            return (defaultVal);
        }

        String attName = getAttrName();
        return (schema.getAttributeSchema(attName).getFalseValue());
    }

    /**
     * Choice values of the current row's attribute; null before initialization.
     */
    public String[] getAttrChoices() {
        if (schema == null) {
            return (null);
        }

        String attName = getAttrName();
        return (schema.getAttributeSchema(attName).getChoiceValues());
    }

    public Set getNetletRules() {
        return (netletUserAttrs == null ? null : (Set) netletUserAttrs.get("sunPortalNetletRules"));
    }

    /**
     * -1 both before initialization and when the rules attribute is not among the displayable
     * names.
     */
    public int getNetletRulesIndex() {
        return (attrNames == null ? -1 : attrNames.indexOf("sunPortalNetletRules"));
    }

    public Set getNetletCipherList() {
        return (netletUserAttrs == null ? null : (Set) netletUserAttrs.get("sunPortalNetletCipherList"));
    }

    public int getNetletCipherListIndex() {
        return (attrNames == null ? -1 : attrNames.indexOf("sunPortalNetletCipherList"));
    }

    /**
     * 0 before initialization or when the rules attribute is not cached.
     */
    public int getNetletRulesCount() {
        Set rules = getNetletRules();
        return (rules == null ? 0 : rules.size());
    }

    public String getServiceDescription() {
        return (getLocalizedSvcName("srapNetletService"));
    }

    /*
     * Stores each attribute separately; a failure is logged and the
     * remaining attributes are still stored.
     */
    public boolean store(Map attrMap) {
        // Returns false only when no user is loaded. Otherwise it returns true even if every write
        // failed, since each failure is just logged with the attribute name and the loop moves on.
        if (curUser == null) {
            return (false);
        }

        String attr = null;
        Map single = new HashMap(1);
        Iterator it = attrMap.keySet().iterator();

        while (it.hasNext()) {
            try {
                attr = (String) it.next();
                Set values = (Set) attrMap.get(attr);

                // The one-entry map is reused, so clearing it keeps the previous attribute from
                // being written again with the next one.
                single.clear();
                single.put(attr, values);
                curUser.setAttributes(single);
                curUser.store();
            } catch (Exception ex) {
                NetletAdminModelManager.debugError(ex + " - " + attr);
            }
        }

        return (true);
    }

    /**
     * Writes the multi-valued map, then the single-valued map, then removes attributes, skipping
     * entries whose value set is null. Errors from each stage are gathered and thrown together as
     * one AMConsoleException at the end. An SSOException ends the method at once with no
     * exception, dropping any errors already gathered.
     */
    public void storeAttributes(Map mapAttrs, Map singleValAttrs, Set removedAttrs)
    throws AMConsoleException {
        List errMsgs = null;

        Map mapMulti = new HashMap(mapAttrs.size());
        Set keys = mapAttrs.keySet();
        for (String key : (Set<String>)keys) {
            Set val = (Set) mapAttrs.get(key);
            if (val != null) {
                mapMulti.put(key, val);
            }
        }

        try {
            if (!mapMulti.isEmpty()) {
                writeProfile(curUser, mapMulti, false);
            }
        } catch (AMConsoleException amce) {
            errMsgs = amce.getErrors();
        } catch (SSOException ssoe) {
            NetletAdminModelManager.debugError("NetletAdminUserProfileModelImpl: " +
                "Invalid SSOToken -> " + ssoe);
            return;
        }

        Map mapSingle = new HashMap(singleValAttrs.size());
        keys = singleValAttrs.keySet();
        for (String key : (Set<String>)keys) {
            Set val = (Set) singleValAttrs.get(key);
            if (val != null) {
                mapSingle.put(key, val);
            }
        }

        try {
            if (!mapSingle.isEmpty()) {
                writeProfile(curUser, mapSingle, true);
            }
        } catch (AMConsoleException amce) {
            if (errMsgs == null) {
                errMsgs = amce.getErrors();
            } else if (amce.getErrors() != null) {
                // Copies into a new list before appending, so the list taken from the first
                // exception is not changed.
                errMsgs = new ArrayList(errMsgs);
                errMsgs.addAll(amce.getErrors());
            }
        } catch (SSOException ssoe) {
            NetletAdminModelManager.debugError("NetletAdminUserProfileModelImpl: " +
                "Invalid SSOToken -> " + ssoe);
            return;
        }

        if (!removedAttrs.isEmpty()) {
            if (errMsgs == null) {
                // Created here so removal failures can be appended even when both writes
                // succeeded.
                errMsgs = new ArrayList(removedAttrs.size());
            }

            // Each name goes in its own one-entry set, so attributes are removed one call at a
            // time and a failed removal does not stop the rest; the finally block empties the set
            // for the next name.
            Set nameSet = new HashSet(1);
            for (String name : (Set<String>)removedAttrs ) {
                nameSet.add(name);
                try {
                    curUser.removeAttributes(nameSet);
                    logger.doLog("attribute.remove", name);
                } catch (AMException ame) {
                    if (debug.warningEnabled()) {
                        debug.warning("error removing attribute " + name, ame);
                    }
                    errMsgs.add(name + "-" + ame.getMessage());
                } catch (SSOException ssoe) {
                    NetletAdminModelManager.debugError("NetletAdminUserProfileModelImpl: " +
                        "Invalid SSOToken -> " + ssoe);
                    return;
                } finally {
                    nameSet.clear();
                }
            }

        }

        // Throws only when at least one error was gathered; otherwise the method returns normally.
        if (errMsgs != null && !errMsgs.isEmpty()) {
            throw new AMConsoleException(errMsgs);
        }
    }

    public List getUserAttributeNames() {
        return (getDisplayableAttrNames(getAttrSchema(SchemaType.USER)));
    }

    /**
     * The objectClass argument is ignored: it always sorts the USER schema held in the schema
     * field, so initModel must have set that field first.
     */
    private List getAttrSchema(SchemaType objectClass) {
        // only the USER schema is used, whatever the requested type
        Set userAttrs = null;
        userAttrs = schema.getAttributeSchemas();
        return (sortAttrSchema(userAttrs));
    }

    /**
     * Keeps the input order. Attributes with a blank I18N key are skipped. Attributes without
     * options are kept. With options, an attribute is kept only for "display", "readOnly",
     * "userReadOnly", or "adminDisplay" when the viewer is an administrator. For example, an
     * attribute whose only option is "adminDisplay" is dropped for a non-administrator.
     */
    public List getDisplayableAttrNames(List attrSchemas) {
        List displayNames = new LinkedList();

        String name = null;
        String i18nKey = null;
        for (AttributeSchema attrSchema : (List<AttributeSchema>)attrSchemas) {
            name = attrSchema.getName();
            i18nKey = attrSchema.getI18NKey();
            if (i18nKey == null || i18nKey.trim().length() == 0) {
                // only create row if there's a label for the attribute
                continue;
            }
            Set attrOptions = getDisplayOptions(attrSchema.getAny());
            if (!attrOptions.isEmpty()) {
                if (attrOptions.contains("display") ||
                        attrOptions.contains("readOnly") ||
                        attrOptions.contains("userReadOnly") ||
                        (isAdministrator() && attrOptions.contains("adminDisplay"))) {
                    // attributes displayed in the profile page
                    displayNames.add(name);
                }
                continue;
            }

            displayNames.add(name);
        }

        return (displayNames);
    }

    /**
     * Null or empty input gives the shared immutable empty set. StringTokenizer skips empty
     * tokens, so "display||readOnly" gives two options.
     */
    private Set getDisplayOptions(String anyOptions) {
        if (anyOptions == null || anyOptions.length() == 0) {
            return (Collections.EMPTY_SET);
        }

        StringTokenizer tok = new StringTokenizer(anyOptions, ANY_OPTION_SEPARATOR);
        Set options = new HashSet(tok.countTokens());
        while (tok.hasMoreTokens()) {
            options.add(tok.nextToken());
        }

        return (options);
    }

    /**
     * Copies the set into a list and sorts it with AMAttrSchemaComparator, using a collator for
     * the user's locale.
     */
    private List sortAttrSchema(Set attrSchemas) {
        Locale userLocale = getUserLocale();
        Collator collator = Collator.getInstance(userLocale);
        AMAttrSchemaComparator comp = new AMAttrSchemaComparator(collator);

        ArrayList attrSchemaList = new ArrayList((Set)attrSchemas);
        Collections.sort(attrSchemaList, comp);

        return ((List)attrSchemaList);
    }

    /**
     * Takes the text between the first '=' and the first ',' of the DN; for example,
     * "uid=admin1,ou=People" gives "admin1". A DN without a comma makes substring throw, which is
     * logged and gives null.
     */
    public String getUserID() {
        if (userDN == null || userDN.trim().length() == 0) {
            return (null);
        }

        try {
            return (userDN.substring(userDN.indexOf('=') + 1, userDN.indexOf(',')));
        } catch (Exception ex) {
            NetletAdminModelManager.debugError("NetletAdminUserProfileModelImpl: " +
                    "Unable to get userID -> " + ex);
        }

        return (null);
    }

    /**
     * Needs initModel to have set dynAttrNames. Attributes from the DYNAMIC schema get the
     * inherited skip value, and all others get null.
     */
    public String getAttributeStatus(String attrName) {
        if (dynAttrNames.contains(attrName)) {
            return (getSkipValue());
        }
        return (null);
    }
}
