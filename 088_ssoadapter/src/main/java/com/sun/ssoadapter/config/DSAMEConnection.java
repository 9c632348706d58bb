package com.sun.ssoadapter.config;

import com.iplanet.am.sdk.AMException;
import com.iplanet.am.sdk.AMObject;
import com.iplanet.am.sdk.AMOrganization;
import com.iplanet.am.sdk.AMStoreConnection;
import com.iplanet.am.sdk.AMTemplate;
import com.iplanet.am.sdk.AMUser;
import com.iplanet.am.util.AdminUtils;
import com.iplanet.am.util.Debug;
import com.iplanet.sso.SSOException;
import com.iplanet.sso.SSOToken;
import com.iplanet.sso.SSOTokenManager;
import com.sun.identity.sm.SMSException;
import com.sun.identity.sm.SchemaType;
import com.sun.identity.sm.ServiceManager;
import com.sun.identity.sm.ServiceSchema;
import com.sun.identity.sm.ServiceSchemaManager;

import java.io.IOException;
import java.security.Principal;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;

/**
 *  Super Class of Connection to DS using DSAME API.
 */
public class DSAMEConnection implements DSAMEConstants {

   /**
    * Shared by every instance and subclass. Output goes to the debug file named by DEBUG_FILENAME.
    */
   public static Debug debug    = Debug.getInstance(DEBUG_FILENAME);
   /**
    * The first constructor that runs sets this from that object's runtime class, and it is never
    * changed after that. Messages built before then, such as during the static block, begin with
    * "null".
    */
   private static String thisClass = null;

   /**
    * AMUser object
    */
   protected AMUser			user 		= null;

   /**
    * AMStoreConnection object
    */
   protected AMStoreConnection	connection 	= null;

   /**
    * SSOToken for which the AM Connection
    * was created.
    */
   protected SSOToken userToken 	= null;

   /**
    * Admin SSOToken
    */
   private static SSOToken             adminToken        = null;

   /**
    * The admin token, admin connection and service manager are shared by all instances and are
    * replaced together in getAdminConnection.
    */
   private static SSOTokenManager 	_tokenMgr 		= null;
   private static AMStoreConnection 	adminConnection = null;
   private static ServiceManager sManager = null;

   static {
      // The admin login happens when the class loads. If it throws, the RuntimeException surfaces
      // as ExceptionInInitializerError and the class cannot be used.
      getAdminConnection();
   }

   /**
    * Consructor
    * @param req servlet request.
    * @exception IllegalStateException illegal state exception
    */
   public DSAMEConnection(HttpServletRequest req) throws IllegalStateException {
      // A request without a usable token fails here with IllegalStateException from getSSOToken.
      this(getSSOToken(req));
   }

   /**
    * Consructor
    * @param token user token.
    * @exception IllegalStateException illegal state exception
    */
   public DSAMEConnection(SSOToken token) throws IllegalStateException {
	if (thisClass == null) {
		thisClass = this.getClass().getName();
	}
	userToken 	= token;
	try {
		// This must be assigned before init, which looks the user up through this connection.
		connection = new AMStoreConnection(token);
	}
	catch (SSOException se) {
		// The checked SSOException becomes an unchecked one, so callers see only
		// IllegalStateException.
		throw new IllegalStateException(
			thisClass + "(): Invalid Token: " + se);
	}
	// The user is resolved from the token's principal name.
	init(token);
   }

   /**
    * Constructor.
    * @param uid user id
    * @param pw password
    * @exception SSOException, if SSOToken creation fails.
    */
   public DSAMEConnection(String uid, String pw) 
		throws SSOException  {

	SSOToken token = null;
	SSOTokenManager ssom = getSSOTokenManager();
	// A null uid throws NullPointerException inside MyPrincipal.
	Principal ap = new MyPrincipal(uid);
    	// The password is checked here, and a failed login propagates to the caller as
    	// SSOException.
    	token = ssom.createSSOToken(ap, pw);
	userToken = token;
	connection = new AMStoreConnection(token);
	// The user is looked up by the same uid that was used to log in.
	user = connection.getUser(uid);
   }

   /**
    * Constructor.
    * @param uid user id
    * @param pw password
    * @param userDN user DN
    * @exception SSOException, if SSOToken creation fails.
    */
   public DSAMEConnection(String uid, String pw, String userDN) 
		throws SSOException {

	SSOToken token = null;
	SSOTokenManager ssom = getSSOTokenManager();
	Principal ap = new MyPrincipal(uid);
    	token = ssom.createSSOToken(ap, pw);
	userToken = token;
	connection = new AMStoreConnection(token);
	// The login identity comes from uid, while the user object is fetched by userDN.
	user = connection.getUser(userDN);
   }

   /**
    * init() method initializes the super class with connection to
    * DS for the provided SSOToken.
    * @param token SSOToken
    * @exception IllegalStateException if it fails to initialize.
    */
   protected void init(SSOToken token) throws IllegalStateException {

	// A token that getPrincipal rejects ends as IllegalStateException.
	try {
         	String uid = token.getPrincipal().getName();
         	user = connection.getUser(uid);
	}
	catch (SSOException se) {
		throw new IllegalStateException(thisClass + ".init()" + se);  
	}
   }
   
  /**
   *  Validates the SSOToken.
   *  @param token SSOToken
   *  @return true if valid token.
   */
   private static boolean isTokenValid(SSOToken token) {

        // A token counts as valid only when it is non-null and getPrincipal does not throw.
        boolean valid = false;
        try {
            if (token != null) {
                // Only the call matters, since it throws SSOException for a rejected token. The
                // returned principal is not used.
                Principal p = token.getPrincipal();
                valid = true;
            }
        } catch (SSOException ssoe) {
            valid = false;
        }
        return valid;
   }

   /**
    * getAdminConnection() method returns AMStoreConnection
    * object by creating SSOToken for the admin.
    * @exception RuntimeException if it fails for any reason.
    * @return AMStoreConnection object.
    */
   private static synchronized AMStoreConnection getAdminConnection() {
	// The admin objects are rebuilt only when there is no connection yet or the admin token fails
	// isTokenValid. Otherwise the cached connection is returned.
	if (
		((adminConnection == null) || 
		 (!isTokenValid(adminToken)))) {
           // Get the Admin User credentials from 
	   // com.iplanet.am.util.AdminUtils
           String bindDN = AdminUtils.getAdminDN();
           String password = new String(AdminUtils.getAdminPassword());
           	
	   try {
		SSOTokenManager ssom = getSSOTokenManager();
	        Principal ap = new MyPrincipal(bindDN);
        	adminToken = ssom.createSSOToken(ap, password);
		adminConnection = new AMStoreConnection(adminToken);
		// The service manager is rebuilt with the same admin token, so schema reads follow the
		// current admin session.
		sManager = new ServiceManager(adminToken);
	   }
	   catch (Exception e) {
		// Any failure, checked or not, is logged and rethrown unchecked, including to
		// getOrganizationAttribute, which calls this method.
		debug.error(thisClass + ".getAdminConnection() failed: ", e);
		throw new RuntimeException(
			thisClass + ".getAdminConnection(): " + e);
   	   }
	}
   	return adminConnection;
   }

   /**
    * getServiceSchemaManager() method returns ServiceSchemaManager
    * object obtained from the admin ServiceManager.
    * @param srvcName service name
    * @exception IllegalStateException if the admin token is invalid.
    * @return ServiceSchemaManager object.
    */
   private ServiceSchemaManager getServiceSchemaManager(String srvcName) 
				throws SMSException, IllegalStateException {
	ServiceSchemaManager ssMngr = null;
        try {
	   // This uses the shared admin service manager, not the user's token, so schema reads do not
	   // depend on the user's rights. getAdminConnection is called first so that an expired admin
	   // session is rebuilt before the manager is used.
	   getAdminConnection();
	   ssMngr = sManager.getSchemaManager(srvcName, VERSION); 
	   return ssMngr;
        } catch (SSOException se) {
		throw new IllegalStateException(
				thisClass + ".getServiceSchemaManager()" + se);
        }
   }
   
   /** 
    * getStringAttribute() method retrieves the first string value if present 
    * for the specified attribute.
    * @param attributeName name of the attribute to be retrieved.
    * @return the string value. Returns null if no value exists for the attribute.
   * @exception IllegalStateException illegal state exception
   * @exception IOException if it fails any reason.
    */
   public String getStringAttribute(String attributeName) 
		throws IllegalStateException, IOException {
	String val = null;
	// A null or empty set gives null. Otherwise the first element in the set's iteration order is
	// returned, so with two values either one may come back. A non-String value throws
	// ClassCastException.
	Set vals = getAttribute(attributeName);
    	if ((vals != null) && (vals.size() > 0)) {
		Iterator iter = vals.iterator();
      		val = (String)iter.next();
    	}
    	return val;
   }

   /** 
    * getAttribute() method retrieves the multiple values for 
    * the specified attribute.
    * @param attributeName name of the attribute to be retrieved.
    * @return set of values. Returns null if no value exists for the attribute.
   * @exception IllegalStateException illegal state exception
   * @exception IOException if it fails any reason.
    */
   public Set getAttribute(String attributeName) 
				throws IllegalStateException, IOException {
	Set vals = null;
	if (debug.messageEnabled())
	debug.message(thisClass + ".getAttribute():Attr= " + attributeName);
	try {
		// Reads go through the connection the user object was fetched from.
		vals = ((AMObject)user).getAttribute(attributeName);
   		return vals;
	} catch (SSOException se) {
		// SSOException becomes the unchecked IllegalStateException, while AMException becomes a
		// checked IOException.
		throw new IllegalStateException(
			thisClass + ".getAttributeMultiVal()" + se);
    	} catch (AMException ae) {
		throw new IOException(
			thisClass + ".getAttributeMultiVal()" + ae);
    	}
   }

   /**
    * setStringAttribute() method sets one value for the specified attribute.
    * @param attributeName name of the attribute to be modified.
    * @param val value to be set.
    * @exception IllegalStateException illegal state exception
    * @exception IOException if it fails any reason.
    */
   public void setStringAttribute(String attributeName, String val)  
				throws IllegalStateException, IOException {
	if (debug.messageEnabled()) {
	debug.message(
		thisClass + ".setStringAttribute(): Attr = "+ attributeName +
		" :: val = " + val);
	}
	// setStringAttribute stages the value and store() writes it, so the two calls must stay in
	// this order.
	try {
		((AMObject)user).setStringAttribute(attributeName, val);
		((AMObject)user).store();
    	} catch (SSOException se) {
		throw new IllegalStateException(
			thisClass + ".setAttribute(): " + 
			"attributeName=" + attributeName);
    	} catch (AMException ae) {
		throw new IOException(
		    thisClass + ".setAttribute(): Attr = " + attributeName +
		    " value = " + val + " Exception = " + ae);
    	}
   }

   /** 
    * setAttribute() method sets multiple values for the specified attribute.
    * This replaces the existing values. If you wish to add a value to the list 
    * of existing values, then retrieve the values and append new value to it
    * before calling this method. 
    * @param attributeName name of the attribute to be retrieved.
    * @param vals set of values to be modified.
    * @exception IllegalStateException illegal state exception
    * @exception IOException if it fails any reason.
    */
   public void setAttribute(String attributeName, Set vals)  
				throws IllegalStateException, IOException {
	// A one-entry map makes setAttributes replace all values of this single attribute.
	Map map = new HashMap();
	map.put(attributeName, vals);
	if (debug.messageEnabled()) {
	debug.message(
		thisClass + ".setAttribute(): Name = "+ attributeName +
		" :: vals = " + vals);
	}
	// The values are staged and then written by store(), as in setStringAttribute.
	try {
		((AMObject)user).setAttributes(map);
		((AMObject)user).store();
    	} catch (SSOException se) {
		throw new IllegalStateException(
			thisClass + ".setAttribute(): " + 
			"Attr = " + attributeName);
    	} catch (AMException ae) {
		throw new IOException(
		thisClass + ".setAttribute(): Attr = " + attributeName +
		" :: value= " + vals + " Exception = " + ae);
    	}
   }

   /**
    * getOrganizationStringAttribute() method retrieves the first string value 
    * if present for the specified organization attribute.
    * @param serviceName name of the service
    * @param attributeName name of the attribute to be retrieved.
    * @return the string value. Returns null if no value exists for the attribute.
    * @exception IllegalStateException illegal state exception
   * @exception IOException if it fails any reason.
    */
   public String getOrganizationStringAttribute(String serviceName, String attributeName) 
				throws IllegalStateException, IOException {
	String val = null;
	// Returns the first value in iteration order. Returns null when the organization, the template
	// or the value is absent.
	Set vals = getOrganizationAttribute(serviceName, attributeName);
    	if ((vals != null) && (vals.size() > 0)) {
		Iterator iter = vals.iterator();
      		val = (String)iter.next();
    	}
    	return val;
   }

   /** 
    * getOrganizationAttribute() method retrieves the multiple values for 
    * the specified attribute of the given service of the organization
    * @param serviceName name of the service
    * @param attributeName name of the attribute, of which the value(s) is 
    *        to be retrieved.
    * @return set of values of the attribute. Returns null if no value exists 
    *        for the attribute.
   * @exception IllegalStateException if it fails any reason.
   * @exception IOException if it fails any reason.
    */
   public Set getOrganizationAttribute(String serviceName, String attributeName) 
				throws IllegalStateException, IOException {
	Set vals = null;
	if (debug.messageEnabled())
	debug.message(thisClass + ".getOrgAttribute() service = " + serviceName +
			" :: Attr = " + attributeName);
	try {
		String orgDN = null;
		// The organization is the one the user entry belongs to.
		orgDN = ((AMObject)user).getOrganizationDN();
		// This read goes through the admin connection, while the set and remove methods use the
		// user's connection. A user may therefore read organization values that it cannot change.
		AMOrganization org = getAdminConnection().getOrganization(orgDN);
		// A missing organization reads as no value rather than as an error.
		if (org == null) {
			return null;
		}
		// setOrganizationAttribute and removeOrganizationAttribute pass the same template type,
		// 302. All three must match to reach the same template.
		AMTemplate temp = org.getTemplate(serviceName, 302);
		// A template that is null or does not exist yields null, the same as an unset attribute.
		boolean tempExists = (temp != null) && temp.isExists();
		if (!tempExists) {
			return null;
		}
		vals = temp.getAttribute(attributeName);
		return vals;
	} catch (SSOException se) {
		throw new IllegalStateException(
			thisClass + ".getOrganizationAttribute(): " + 
			"serviceName=" + serviceName +
			se);
    	} catch (AMException ae) {
		throw new IOException(
			thisClass + ".getOrganizationAttribute(): " + 
			"serviceName=" + serviceName + 
			"+ attributeName="+ attributeName + ae);
    	}
   }

   /**
    * getGlobalStringAttribute() method retrieves the first string value 
    * if present for the specified global attribute.
    * @param serviceName name of the service
    * @param attributeName name of the attribute to be retrieved.
    * @return the string value. Returns null if no value exists for the attribute.
    * @exception IOException if it fails any reason.
    */
   public String getGlobalStringAttribute(String serviceName, String attributeName) 
				throws IOException {
	String val = null;
	// Returns the first value in iteration order, or null when the attribute has no default.
	Set vals = getGlobalAttribute(serviceName, attributeName);
    	if ((vals != null) && (vals.size() > 0)) {
		Iterator iter = vals.iterator();
      		val = (String)iter.next();
    	}
    	return val;
   }

   /** 
    * getGlobalAttribute() method retrieves the multiple values for 
    * the specified attribute of the given service of the global section
    * @param serviceName name of the service
    * @param attributeName name of the attribute, of which the value(s) is to be retrieved.
    * @return Set of values. Returns null if no value exists for the attribute.
   * @exception IOException if it fails any reason.
    */
   public Set getGlobalAttribute(String serviceName, String attributeName) 
				throws IOException {
	Set vals = null;
	if (debug.messageEnabled())
	debug.message(thisClass + ".getGlobalAttribute(): service = " + serviceName +
			" :: Attrname = " + attributeName);
	try {
		// An SSOException raised in here leaves as the unchecked IllegalStateException, which is
		// why only IOException is declared.
		ServiceSchemaManager ssMngr = getServiceSchemaManager(serviceName);
		ServiceSchema schema = ssMngr.getGlobalSchema();
		// Global values are the schema's attribute defaults. An attribute that is absent from the
		// map gives null.
		Map attrs = schema.getAttributeDefaults();
		vals = (Set) attrs.get(attributeName);
   		return (vals);
	} catch (SMSException sme) {
		throw new IOException(
		    thisClass + ".getGlobalAttributes(): " + 
		    serviceName + ": " + sme);
    	}
   }

   /**
    * setGlobalAttribute() method sets multiple values for the specified attribute
    * in the global section of the service. This replaces the existing values.
    * If you wish to add a value to the list of existing values, then retrieve
    * the values and append new value to it before calling this method. 
    * @param serviceName name of the service.
    * @param attributeName name of the attribute whose value(s) is to be set.
    * @param vals set of values of the attribute to be modified.
    * @exception IOException if it fails any reason.
    */
   public void setGlobalAttribute(String serviceName, String attributeName, Set vals)
				throws IOException {
	if (debug.messageEnabled())
	debug.message(thisClass + ".setGlobalAttribute(): service = " + serviceName +
			" :: Attr = " + attributeName + " :: vals = " + vals);
	try {
		// Unlike the global read path, this is built with the user's token, so writes depend on
		// the user's own rights. Every constructor sets userToken.
		ServiceSchemaManager ssMngr = new ServiceSchemaManager(
						userToken, serviceName, VERSION);
		ServiceSchema schema = ssMngr.getGlobalSchema();
		// Replaces every default value of the attribute with vals.
		schema.setAttributeDefaults(attributeName, vals);
	} catch (SMSException smse) {
		throw new IOException(
		thisClass + ".setGlobalAttribute(): " + 
		serviceName + "." + attributeName + " = " + vals + smse);
	} catch (SSOException se) {
		throw new IllegalStateException(
			thisClass + ".setGlobalAttribute()" + se);
	}
   }

   /**
    * setOrganizationAttribute() method sets multiple values for the specified attribute
    * in the organization section of the service. This replaces the existing values.
    * If you wish to add a value to the list of existing values, then retrieve
    * the values and append new value to it before calling this method. 
    * @param serviceName name of the service.
    * @param attributeName name of the attribute, of which the value(s) is to 
    * be modified in the organization section of the service.
    * @param vals set of values to which the attribute should be modified.
    * @exception IllegalStateException illegal state exception
   * @exception IOException if it fails any reason.
    */
   public void setOrganizationAttribute(String serviceName, String attributeName, Set vals)  
				throws IllegalStateException, IOException {
	// A missing organization, a missing template and an AMException all end as one IOException
	// after the try. Only SSOException is thrown at once, as an unchecked exception.
	boolean noPerms = false;
	String msg = null;
	Map map = new HashMap();
	map.put(attributeName, vals);
	if (debug.messageEnabled())
	debug.message(thisClass + ".setOrgAttribute(): service = " + serviceName +
			" :: Attr = " + attributeName + " :: vals = " + vals);
	try {
		String orgDN = null;
		orgDN = ((AMObject)user).getOrganizationDN();
		// Uses the user's own connection. A null result here is reported as insufficient
		// permission.
		AMOrganization org = connection.getOrganization(orgDN);
		if (org == null) {
			noPerms = true;
			msg = "Insufficient Permission";
		} else {
			// Uses the same template type as getOrganizationAttribute.
			AMTemplate temp = org.getTemplate(serviceName, 302);
			boolean tempExists = (temp != null) && temp.isExists();
			if (!tempExists) {
				noPerms = true;
				msg = "Insufficient Permission";
			} else {
				// Replaces the values of this one attribute in the organization's service
				// template.
				temp.setAttributes(map);
				temp.store();
			}
		}
	} catch (SSOException se) {
		throw new IllegalStateException(
			thisClass + ".getOrganizationAttribute(): " + 
			"serviceName=" + serviceName + se);
    	} catch (AMException ae) {
		// The AMException text replaces the generic message.
		noPerms = true;
		msg = ae.toString();
	}

	if (noPerms) {
		throw new IOException(
			thisClass + ".getOrganizationAttribute():: " 
				+ msg);
	}
   }

   /**
    *  Called by COnstructor. Is used to intialise the SSOToken.
    *  @param request Http Servlet Request
    *  @return SSOToken.
    */
   protected static SSOToken getSSOToken(HttpServletRequest request) {
	SSOToken token = null;
	try {
            // Reads the session from the request. SSOException becomes IllegalStateException,
            // which is why the request constructor declares only that.
            token = getSSOTokenManager().createSSOToken(request);
	    return (token);
	} catch (SSOException se) {
		throw new IllegalStateException(
			thisClass + ".getSSOToken(): " + "Failed to get SSOToken.  " +
			se);
	}
    }

   /**
    *  Returns the shared SSOTokenManager, obtaining it on first use.
    *
    *  @return The SSOTokenManager instance.
    *  @exception SSOException If the manager cannot be obtained
    */
   public static SSOTokenManager getSSOTokenManager() throws SSOException {
        // The manager is fetched on first use and reused afterwards. Errors from getInstance reach
        // the caller as SSOException.
        if (_tokenMgr == null) {
            _tokenMgr = SSOTokenManager.getInstance();
        }
        return _tokenMgr;
   }

	/**
	* getSchemaTypes() method returns the schema types for the specified
	* service. These types represent global, organization, instance
	* and dynamic tabs of the service schema.
	* @param serviceName name of the service.
	* @return schema types as Set.
	* @exception SMSException if it fails any reason.
	*/
	public Set getSchemaTypes(String serviceName) 
				throws SMSException {
		// An SSOException inside becomes IllegalStateException, so only SMSException is declared.
		ServiceSchemaManager ssMngr = getServiceSchemaManager(serviceName);
		return ssMngr.getSchemaTypes();
   	}

	/**
	* getSchema() method returns the schema of the given type for the
	* specified service.
	* @param serviceName name of the service.
	* @param scope schema type.
	* @return the service schema.
	* @exception SMSException if it fails any reason.
	*/
	public ServiceSchema getSchema(String serviceName, SchemaType scope)
					throws SMSException {
		ServiceSchemaManager ssMngr = getServiceSchemaManager(serviceName);
		return ssMngr.getSchema(scope);
	}

	/**
	* removeAttribute() method removes the set of values specified in
	* the attribute set from the corresponding attributes of the user.
	* @param attrs set of attributes to be removed.
	* @exception IllegalStateException illegal state exception
	* @exception IOException if it fails any reason.
	*/
	public void removeAttribute(Set attrs)
			throws IllegalStateException, IOException {
		if (debug.messageEnabled())
		debug.message(
			thisClass + ".removeAttribute(): Attr = "+ attrs);
		try {
			((AMObject)user).removeAttributes(attrs);
		} catch (SSOException se) {
			throw new IllegalStateException(
				thisClass + ".removeAttribute()" + se);
		} catch (AMException ae) {
			throw new IOException(thisClass + ".removeAttribute()" + ae);
		}
	}

	/**
	* removeOrganizationAttribute() method removes the specified attributes
	* from the organization section of the service.
	* @param serviceName name of the service.
	* @param attrs attributes to be removed.
	* @exception IllegalStateException illegal state exception
	* @exception IOException if it fails any reason.
	*/
	public void removeOrganizationAttribute(String serviceName, Set attrs) 
				throws IllegalStateException, IOException {
		// Uses the same failure handling as setOrganizationAttribute: everything except
		// SSOException is collected into one IOException.
		boolean noPerms = false;
		String msg = null;
		if (debug.messageEnabled()) {
			debug.message(thisClass + ".removeOrgAttribute(): service = " + serviceName +
					" :: Attr = " + attrs);
		}
		try {
			String orgDN = null;
			orgDN = ((AMObject)user).getOrganizationDN();
			// Uses the user's connection. A null organization or a missing template is reported as
			// insufficient permission.
			AMOrganization org = connection.getOrganization(orgDN);
			if (org == null) {
				noPerms = true;
				msg = "Insufficient Permission";
			} else {
				AMTemplate temp = org.getTemplate(serviceName, 302);
				boolean tempExists = (temp != null) && temp.isExists();
				if (!tempExists) {
					noPerms = true;
					msg = "Insufficient Permission";
				} else {
					temp.removeAttributes(attrs);
				}
			}
		} catch (SSOException se) {
			throw new IllegalStateException(
			thisClass + ".removeOrganizationAttribute(): " + "serviceName=" + serviceName + se);
		} catch (AMException ae) {
			noPerms = true;
			msg = ae.toString();
		}

		if (noPerms) {
			throw new IOException(
				thisClass + ".removeOrganizationAttribute():: " 
					+ msg);
		}
	}

	/**
	*  Internal Class. Principal used while creating SSOTokens.
    */
    private static class MyPrincipal implements Principal {
		protected String name;
		public MyPrincipal(String name) {
			super();
			// A null name throws NullPointerException here, so every login path needs a non-null
			// uid or admin DN.
			this.name = new String(name);
		}
		public String getName() {
			return name;
		}
    }

}
