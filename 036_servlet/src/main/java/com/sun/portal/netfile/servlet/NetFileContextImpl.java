/*
 * Wraps one user's SSO session to read and write NetFile settings in the directory through the AM
 * SDK. The constructor opens a store connection, looks up the user and caches that user's NetFile
 * service attributes. Most other methods then read from that user object or from the user's
 * organization. Organization lookups try the organization's service template first and fall back
 * to the organization schema defaults. Access requires both a true execute policy value and the
 * NetFile service being assigned. determineHTMLCharset is the only writer of the charset, so it
 * must run before getHTMLCharset; it also refreshes the cached locale.
 */
package com.sun.portal.netfile.servlet;

import com.iplanet.am.sdk.AMException;
import com.iplanet.am.sdk.AMOrganization;
import com.iplanet.am.sdk.AMSchema;
import com.iplanet.am.sdk.AMStoreConnection;
import com.iplanet.am.sdk.AMTemplate;
import com.iplanet.am.sdk.AMUser;
import com.iplanet.am.util.AMClientDetector;
import com.iplanet.am.util.Debug;
import com.iplanet.services.cdm.Client;
import com.iplanet.services.cdm.ClientException;
import com.iplanet.sso.SSOException;
import com.iplanet.sso.SSOToken;
import com.iplanet.sso.SSOTokenEvent;
import com.iplanet.sso.SSOTokenListener;
import com.iplanet.sso.SSOTokenManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

/**
 * Implementation for NetFileContext backed by the AM SDK. Gives access to the
 * user specific NetFile attributes and includes utility methods to get/set
 * preferences specified per user
 */
public class NetFileContextImpl implements NetFileContext, SSOTokenListener {

    /**
     * Set once by getAMUserObject in the constructor; every attribute, policy and save call goes
     * through this object, so it stays null if the constructor failed before the lookup.
     */
    private AMUser user;
    private String szUserName;

    private AMStoreConnection connection;
    /**
     * NetFile service attributes cached at construction and reused by getIPSPreferences instead of
     * asking the directory again.
     */
    private Map userAttributes;

    /**
     * Holds the last locale that getUserLocale computed successfully.
     */
    private Locale userLocale;

    /**
     * Null until determineHTMLCharset succeeds; getHTMLCharset returns it as is.
     */
    private String HTMLCharset;

    // Debug
    private Debug debug = null;

    /**
     * True only when the constructor caught an SSOException; getOrganizationAttribute reads it
     * when a schema value is blank.
     */
    private boolean applyDefault = false;

    public NetFileContextImpl(SSOToken token) { 
        // The field initializer sets debug to null, so this branch runs for every new instance and
        // creates the debug logger first.
        if (debug == null) {
            debug = Debug.getInstance("srapNetFile");
        }
        // The steps depend on each other: the connection must exist before the user lookup, and
        // the user must exist before the service attributes are read. An SSOException at any step
        // skips the remaining steps and leaves their fields null.
        try {
	    // Get the connection to directory server
            connection = new AMStoreConnection(token);
            this.applyDefault = false;
	    //Get AMUser object
            getAMUserObject(token);
            // Keeps the principal name as the user name.
            this.szUserName = token.getPrincipal().getName();
	    // Get User's IPS Preferences
            this.userAttributes = getServiceAttributes(
                    "srapNetFileService");
        } catch (SSOException ssoe) {
            // fall back to default values
            this.applyDefault = true;
        }
    }



    /**  
     * this method is used to return only IPS network file service 
     * attributes, both the user and the global ones
     */
    private Map[] getIPSPreferences() {
        // Index 0 holds the user-level NetFile attributes and index 1 holds the global schema
        // defaults. The user map is fetched again only if the constructor left the cache null.
        Map[] nfAttrs = new HashMap[2];
        if (this.userAttributes == null) {
            nfAttrs[0] = getServiceAttributes("srapNetFileService");
        } else {
            nfAttrs[0] = (Map)this.userAttributes;
        }
        // IPS NetFile Global Attributes
        nfAttrs[1] = getGlobalAttributes("srapNetFileService");
        return nfAttrs;
    }

    /**
     * Gets AMUser Object
     *
     * @param token 
     * @exception com.iplanet.sso.SSOException
     */
    private void getAMUserObject(SSOToken token) throws SSOException {
        // Finds the directory user by the principal name that the token carries.
        user = (AMUser) (connection.getUser(token.getPrincipal().getName()));
    }

    /**
     * A null or empty service name falls back to the NetFile service. A failed lookup is printed
     * and returns null, so callers must handle null: loadMailAttributesAsCollection checks for it,
     * and getUserLocale's catch absorbs the resulting exception.
     */
    private Map getServiceAttributes(String szServiceName) {
        try {
            Map serviceAttrs;
            if ((szServiceName != null) && (szServiceName.length() != 0)) {
                serviceAttrs = user.getServiceAttributes(szServiceName);
            } else {
                serviceAttrs = user.getServiceAttributes("srapNetFileService");
            }
            return serviceAttrs;
        } catch (SSOException ssoe) {
            ssoe.printStackTrace();
        } catch (AMException ame) {
            ame.printStackTrace();
        }
        return null;
    }

    /**
     * Returns the default values from the service's global schema. It returns null for a null or
     * empty name, and also on AMException after logging it.
     */
    private Map getGlobalAttributes(String szServiceName) {
        Map attrs = null;

        if ((szServiceName == null) || (szServiceName.length() == 0)) {
            return null;
        }
        try {
            AMSchema schema = connection.getSchema(
                                  szServiceName, AMSchema.Type.GLOBAL);
            attrs = schema.getAttributeDefaults();
            schema = null;
        } catch (AMException ame) {
           writeDebug("Exception in getting global attributes", ame);
        }
        return attrs;
    }



        /**
         * Returns the first value of the attribute from the organization's service template when
         * one exists, otherwise the value from the organization schema defaults. It returns null
         * when the user has no organization DN. On any exception, or when the template holds no
         * values, the caller's default comes back.
         */
        public String getOrganizationAttribute(String szServiceName, String szAttributeName, 
                String szDefaultVal) {

        String orgDN = null;
        String val = szDefaultVal;
        String value = szDefaultVal;
        AMOrganization org = null;
        AMSchema schema = null;
        AMTemplate temp = null;

        try {
            orgDN = user.getOrganizationDN();

            if(orgDN != null ) {
                org = connection.getOrganization(orgDN);
            } else {
                return null;
            }
        
            // Check whether ServiceTemplate exists
            if(org.orgTemplateExists(szServiceName)) {
                temp = (AMTemplate)org.getTemplate(szServiceName, 302);
                Set vals = temp.getAttribute(szAttributeName);
                if ((vals != null) && (vals.size() > 0)) {
                    Iterator iter = vals.iterator();
                    // Only the first element the set's iterator yields is used, so for a
                    // multi-valued attribute the result depends on the set's order.
                    value = (String)iter.next();
                }
            } else {
                // Fetch organization schema defaults instead
                schema = connection.getSchema(szServiceName,AMSchema.Type.ORGANIZATION);
                Map mapVals = schema.getAttributeDefaults();
                NetFileAttributeExtractor nfAttrExtr = new NetFileAttributeExtractor(mapVals);
                String data = nfAttrExtr.getString(szAttributeName,szDefaultVal);
                // A blank schema value yields szDefaultVal whether or not applyDefault is set,
                // because execution falls through to return value, which still holds the default.
                if(data == null || data.trim().length() == 0) {
                    if(this.applyDefault) {
                        return szDefaultVal;
                    }
                } else {
                    return data;
                }
            }
        } catch (AMException ame) {
            writeDebug("AMException in getting Org Attribute ", ame);
        } catch (SSOException ssoe) {
            writeDebug("SSOException in getting Org Attribute ", ssoe);
        } catch (Exception e) {
            writeDebug("Exception in getting Org Attribute ", e);
        }
        val = value;
        return val;
        
    }

    /**
     *  Get the Values for a Attribute in the organization
     */
     public List getOrganizationAttributeValues(String serviceName, String attributeName) {

         String orgDN = null;
         List data = null;

         try {

             orgDN = user.getOrganizationDN();

             if (orgDN != null) {

                 AMOrganization org = connection.getOrganization(orgDN);
                 if (org.orgTemplateExists(serviceName)) {
                     AMTemplate template = (AMTemplate)org.getTemplate(serviceName,
                                                 302);
                     Set values = template.getAttribute(attributeName);
                     if ((values != null) && (values.size() > 0)) {
                         data = new ArrayList();
                         for(Iterator iter = values.iterator();iter.hasNext();) {
                             data.add(iter.next());
                         }
                     }
                 } else {
                     AMSchema schema = connection.getSchema(serviceName, 
                                           AMSchema.Type.ORGANIZATION);
                     Map mapVals = schema.getAttributeDefaults();
                     // Schema keys are matched ignoring case, and the loop stops at the first
                     // match that has a non-null value set because data is then no longer null.
                     for(Iterator i = mapVals.keySet().iterator();(i.hasNext() && data == null);) {
                         String attrib = (String)i.next();
                         if( attrib.equalsIgnoreCase(attributeName)) {
                             Set values = (Set)mapVals.get(attrib);
                             if (values != null) {
                                 data = new Vector();
                                 Object[] obj = values.toArray();
                                 for(int index = 0;index < obj.length;index ++) {
                                   data.add(obj[index]);
                                 }
                             }
                         }
                     }
                 }
             }
         } catch (AMException ame) {
             writeDebug("AMException in getting Org Attribute ", ame);
         } catch (SSOException ssoe) {
             writeDebug("SSOException in getting Org Attribute ", ssoe);
         } catch (Exception e) {
             writeDebug("Exception in getting Org Attribute ", e);
         }

         return data;

    }
    
    
    /**
     * Returns the current preferences for the user
     * @return the map of user's attributes 
     */
    public Map [] getPreferences() {
        // Any exception while building the preferences is logged and turns into a null result.
        try {
            return getIPSPreferences();
        } catch (Exception e) {
            writeDebug("Error in getting preferences", e);
        }
        return null;
    }
    
    /**
     * Saves the list of preferences onto the directory
     * 
     * @param prefs Map of preferences to be saved into the directory
     * @return status Status of the save operation
     * @throws Exception Exception that was thrown while saving the preferences
     */
    public boolean savePreferences(Map prefs) throws Exception {
        // Saving takes two steps: setAttributes stages the map on the user object, and store
        // writes it to the directory. A failure in either step is logged and returns false, so
        // exceptions do not reach the caller.
        try {
            user.setAttributes(prefs);
        } catch (AMException pe) {
            writeDebug("Preferences not saved", pe);
            return false;
        } catch (SSOException pe) {
            writeDebug("Preferences not saved", pe);
            return false;
        } catch (Exception e) {
            writeDebug("Preferences not saved", e);
            return false;
        }
        try {
            user.store();
            return true;
        } catch (Exception e) {
            writeDebug("Preferences not saved", e);
        }
        return false;
    }
    
    public void ssoTokenChanged(SSOTokenEvent event) {
        try {
            event.getToken();
            int type = event.getType();
            
            switch (type) {
                default:
                   break;    
            }
        } catch (Exception e) {
        }
    }

    
    /**
     * Is the Policy Assigned for accessing NetFile Service
     *
     * 
     */
    public boolean isPolicyAssigned()
        throws AMException, SSOException {
        Map attrs = null;
        Set vals = null;
        
        // fetch the NetFile policy attributes and check the execute value
        attrs = user.getPolicy("srapNetFileService");
        // The policy value is the first entry of sunPortalNetFileExecute. Boolean.valueOf is true
        // only for "true" in any letter case, so a value such as "yes" yields false. A missing map
        // or an empty value set also yields false.
        if ((attrs != null) && (!attrs.isEmpty())) {
            vals = (Set)attrs.get("sunPortalNetFileExecute");
            if ((vals != null) && (vals.size() >= 1)) {
                Iterator iter = vals.iterator();
                String szVal = (String)iter.next();
                return (Boolean.valueOf(szVal)).booleanValue();
            }
            writeDebug("No policy enabled for this user");
            return false;
        }
        writeDebug("No policy attribute is defined for NetFile service");
        return false;
    }
    
    
    /**
     * Is Service Assigned to this USer
     *
     * 
     */
    public boolean isServiceAssigned(String szServiceName)
        throws AMException, SSOException {
        
        Set vals = null;
        
        // Service names are compared with equals, so the match is exact and case-sensitive. SDK
        // exceptions propagate to the caller.
        vals = user.getAssignedServices();
        
        if ((vals != null) && (!vals.isEmpty())) {
            
            for (Iterator iter = vals.iterator(); iter.hasNext(); ) {
                String szAServiceName = (String)iter.next();
                if (szAServiceName.equals(szServiceName)) {
                    return true;
                }
            }    
        } else {
            writeDebug("NetFile service has not been assigned for the user");
        }
        return false;

    }
    
    /**
     * Is the user allowed to execute NetFile
     *
     * 
     */
    public boolean isExecutable() {
        try {
            // The policy is checked first, and short-circuiting means the assigned services are
            // queried only when the policy allows access. An exception from either check is logged
            // and counts as not executable.
            return ( ( isPolicyAssigned() ) && ( isServiceAssigned("srapNetFileService") ) );
        } catch (Exception e) {
            writeDebug("Exception in finding if user can use NetFile", e);
        }
        return false;
    }
    
    /**
     * Is my session valid?
     *
     * @param token
     * @return boolean
     */
    public boolean isSessionValid(SSOToken token) {
        try {
            // A null token, an invalid token or an exception from the token manager all yield
            // false.
            if (token == null) 
                return false;    
            SSOTokenManager manager = SSOTokenManager.getInstance();
            if (manager.isValidToken(token)) 
                return true;
        } catch (Exception e) {
            writeDebug("Exception in determining if session is valid", e);
        }
        return false;
    }
    
    /**
     * Returns the user's preferred locale
     * 
     * @return userLocale The locale representation of preferred language & country 
     */
    public Locale getUserLocale() {
        // Reads preferredlocale from the user service and splits it on underscores. For example,
        // "en_US" gives language en and country US, and "ja_JP_a_b" gives variant "a_b" because
        // leftover tokens are joined back into the variant. A missing attribute falls back to the
        // JVM default locale string. Any exception, including a null attribute map, returns null.
        Locale locale = null;
        try {
            Map data = getServiceAttributes("iPlanetAMUserService");
            Set values = (Set)data.get("preferredlocale");
            NetFileAttributeExtractor nfAttr = new NetFileAttributeExtractor(data);
            String locstr = nfAttr.getString("preferredlocale",
                Locale.getDefault().toString());
            StringTokenizer locst = new StringTokenizer(locstr, "_");
            // A string made only of underscores has no tokens, so the JVM default locale is used
            // instead.
            if (locst.countTokens() > 0) {
                String lang = (locst.hasMoreTokens() ? locst.nextToken() : "");
                String country = (locst.hasMoreTokens() ? locst.nextToken() : "");
                String variant = (locst.hasMoreTokens() ? locst.nextToken() : "");
                while (locst.hasMoreTokens()) {
                    variant = variant + "_" + locst.nextToken();
                }
                locale = new Locale(lang, country, variant);
            } else {
                locale = Locale.getDefault();
            }
            // Caches the result so the field reflects the latest lookup.
            userLocale = locale;
            if (debug.messageEnabled()) {
                writeDebug("Locale is "  + userLocale.toString());
            }
            return locale;
        } catch (Exception e) {
            writeDebug("UserLocale Error is ", e);
        }
        return null;
    }
    
    /**
     * Utility method determining the HTML charset for language selected
     * This should be only called once, after that the HTML Charset should 
     * be used  
     * 
     * @param req The servlet request object
     */
    public void determineHTMLCharset(HttpServletRequest req) {
        // Detects the client type from the request and asks that client for the charset that
        // matches the user's locale. On ClientException the earlier charset, null at first, stays
        // in place.
        Client clientObj;
        AMClientDetector amCD = new AMClientDetector();
        String clientType = amCD.getClientType(req);
        try {
            clientObj = Client.getInstance(clientType);
            HTMLCharset = clientObj.getCharset(getUserLocale());
        } catch (ClientException ce) {
            writeDebug("ClientException in determining charset ", ce);
        }
        writeDebug("HTML Charset is " + this.HTMLCharset);
        amCD = null;
        clientType = null;
    }
    
    /**
     * returns the html charset set for the given language userselected
     * Must be called after determineHTMLCharset()
     *
     * @return HTMLCharset containing the charset for the HTML Presentation
     */
    public String getHTMLCharset() {
        return HTMLCharset;
    }
    
    /**
     * This method loads the Mail related attributes of the user, populates the Hash
     * Table object and passes it back to the Caller for processing further
     *
     * @param   htMailData  Hashtable object passed by the Caller to the Method. This
     * is populated with corresponding values of the mail service attributes
     *
     */
    public void loadMailAttributesAsCollection(Hashtable htMailData) {
        // Leaves htMailData untouched when the mail service attributes are missing or empty.
        // Otherwise it always puts the from address and the mailserver keys, and puts a reply-to
        // address in most cases.
        String fromAddr = "";
        String replyToAddr = "";
        String imapSrvr = "";
        String smtpSrvr = "";
        String imapUserId = "";
        String defaultMailDom = "";

        Map mailData = getServiceAttributes("SunPortalNetMailService");

        if ((mailData == null) || (mailData.isEmpty())) {
            writeDebug("Could not obtain mail attributes");
            return;
        }

        NetFileAttributeExtractor nfAttr = new NetFileAttributeExtractor(mailData);

        imapSrvr = nfAttr.getString("sunPortalNetmailIMAPServerName", ""); 
        smtpSrvr = nfAttr.getString("sunPortalNetmailSMTPServerName", ""); 
        imapUserId = nfAttr.getString("sunPortalNetmailIMAPUserid", "");
        defaultMailDom = nfAttr.getString("sunPortalNetmailDefaultMailDomain", "");
        replyToAddr = nfAttr.getString("sunPortalNetmailReplyToAddress", "");

        // Domain precedence is SMTP server name, then IMAP server name, then the configured
        // default domain. For example, user id u1 with IMAP server i1 and SMTP server s1 gives the
        // from address u1@s1.
        if ((imapSrvr != null) && (imapSrvr.length() != 0)) {
            defaultMailDom = imapSrvr;
        }
        if ((smtpSrvr != null) && (smtpSrvr.length() != 0)) {
            defaultMailDom = smtpSrvr;
        }

        // A from address is built only when both the domain and the IMAP user id are non-empty;
        // otherwise it stays empty.
        if ((defaultMailDom != null) && (defaultMailDom.length() != 0)) {

            if ((imapUserId != null) && (imapUserId.length() != 0)) {
                fromAddr = imapUserId + "@" + defaultMailDom;
            } else {
                fromAddr = "";
            }
        } else {
            fromAddr = "";
        }

        if (fromAddr == null) {
            htMailData.put("sunPortalUserFromAddress", "");
        } else {
            htMailData.put("sunPortalUserFromAddress", fromAddr);
        }
	 
        // The reply-to address uses the configured value when it is non-empty, and otherwise
        // copies the from address, which may itself be empty.
        if (replyToAddr == null) {
            if (fromAddr == null) {
                htMailData.put("sunPortalUserReplyToAddress", "");
            } else {
                htMailData.put("sunPortalUserReplyToAddress", fromAddr);
            }
        } else if (replyToAddr.length() == 0) {
                if (fromAddr != null) {
                    htMailData.put("sunPortalUserReplyToAddress", fromAddr);
	            }
                 }
            	    else { 
	    htMailData.put("sunPortalUserReplyToAddress", replyToAddr);
        }

        // The mailserver key always receives the SMTP server name, which is an empty string when
        // that name is not configured.
        htMailData.put("mailserver", smtpSrvr);
    }
    
    /**
     * Not supported by this implementation
     *
     * @return preferences
     */
    public Map getUserPreferences() throws Exception {
        // Always throws, so callers must use getPreferences instead.
        throw new UnsupportedOperationException("Method not implemented");
    }
    
    protected void writeDebug(String szMsg) {
        writeDebug(szMsg, null);
    }
    
    /**
     * Writes only when message-level debugging is enabled. A null exception logs the text alone.
     */
    protected void writeDebug(String szMsg, Exception e) {
        if ((debug != null) && (debug.messageEnabled())) {
            if (e != null)
                debug.message(szMsg, e);
            else
                debug.message(szMsg);
        }
    }
    
    
    /**
     * Logs at error level whether or not message-level debugging is on. It does nothing only if
     * the logger is missing.
     */
    protected void writeErrorDebug(String szError, Exception e) {
        if (debug != null) {
            if (e != null) {
                debug.error(szError, e);
            } else {
                debug.error(szError);
            }
        }
    }
    
} // end of NetFileContextImpl
