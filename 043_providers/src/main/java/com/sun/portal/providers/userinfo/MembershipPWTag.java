/*
 * Collects the three fields of a password-change form through separate set calls and writes the
 * new password through a wrapped AttributeTag only once all three have arrived and every check
 * passes. init must run first, because it builds the wrapped tag, the token manager and the user's
 * session token that set relies on. The fields may arrive in any order, and the call that supplies
 * the last one runs the whole check. The minimum length is read from the user's organization
 * through one administrator connection, which is cached statically and shared by every instance.
 */
package com.sun.portal.providers.userinfo;

import com.iplanet.am.sdk.AMException;
import com.iplanet.am.sdk.AMObject;
import com.iplanet.am.sdk.AMStoreConnection;
import com.iplanet.am.util.AdminUtils;
import com.iplanet.authentication.AuthPrincipal;
import com.iplanet.sso.SSOException;
import com.iplanet.sso.SSOToken;
import com.iplanet.sso.SSOTokenManager;
import com.sun.portal.providers.userinfo.tag.AttributeTag;
import com.sun.portal.providers.userinfo.tag.TagException;
import com.sun.portal.providers.userinfo.tag.TagWrapperException;
import com.sun.portal.providers.userinfo.tag.UnhandledTagException;
import com.sun.portal.providers.userinfo.tag.WriteTag;

import javax.servlet.http.HttpServletRequest;

/**
 * The MembershipPWTag class wraps an AttributeTag to store the user password,
 * and validates a password change before storing it. These validations include
 * if the original password field is correct, new password and confirm password
 * fields are equal, and the new password length meets the minimum length
 * configured for the membership authentication service.
 */
public class MembershipPWTag implements WriteTag {

    /**
     * Attribute name under which the wrapped tag stores the accepted new password.
     */
    private static String PASSWORD_ATTR_KEY = "userpassword";
    private static String AUTH_MEMBERSHIP_SERVICENAME = "iPlanetAMAuthMembershipService";
    private static String PASSWORD_LENGTH_ATTR_KEY = "iplanet-am-auth-membership-min-password-length";

    /**
     * Created on first use by getAdminConnection and then reused by every instance for the life of
     * the class.
     */
    private static AMStoreConnection adminConnection = null;
    
    /**
     * The three values persist between calls; only the matching flags below are cleared after a
     * complete set.
     */
    private String originalPassword = null;
    private String confirmPassword = null;
    private String newPassword = null;
    /**
     * Each flag records whether its field has been supplied since the last complete set.
     */
    private boolean confirmSet = false;
    private boolean newSet = false;
    private boolean origSet = false;

    /**
     * The requesting user's session, created in init; it gives the principal whose entry and
     * password are checked.
     */
    private SSOToken token = null;
    private SSOTokenManager tokenManager = null;
    
    AttributeTag attributeTag = null;

    /**
     * The token manager is fetched here and used later by set and getAdminConnection; a failure to
     * create the session token is rethrown as a TagWrapperException.
     */
    public void init(String attrName, HttpServletRequest request) throws TagException {
       attributeTag = new AttributeTag();
       attributeTag.init(attrName, request);
       
       try {
           tokenManager = SSOTokenManager.getInstance();

           if (tokenManager == null) {
               throw new TagException("MembershipPWTag.init()"  + ": " +  "Failed to getSSOTokenmanager.");
           }

           token = tokenManager.createSSOToken(request);
       } catch(SSOException e) {
           throw new TagWrapperException("MembershipPWTag.init():",e);        
       }            
    }

    private void reset() {
       newSet = false;
       origSet = false;
       confirmSet = false;
    }

    /**
     * True only after all three fields have been set since the last reset.
     */
    private boolean initialized() {
       return ((newSet && origSet && confirmSet));
    }

    public void set(String tag, String value) throws TagException {
       
       if (tag.equals("membershipOriginalPassword")) {
           originalPassword = value;
           origSet = true;
       } else if (tag.equals("membershipConfirmPassword")) {
           confirmPassword = value;
           confirmSet = true;
       } else if (tag.equals("membershipNewPassword")) {
           newPassword = value;
           newSet = true;
       } else {
           throw new UnhandledTagException("unhandled set tag="+tag);
       }

       if (initialized()) {
           // Flags are cleared before any check runs, so a rejected attempt must resupply all
           // three fields before it is evaluated again.
           reset();   

           // Null values become empty strings, so a null original password is still tried against
           // the credential check as "".
           if (newPassword == null) newPassword ="";
           if (confirmPassword == null) confirmPassword ="";
           if (originalPassword == null) originalPassword ="";

           // Rejected here only when both new and confirm are empty; new "" with confirm "x" goes
           // on to the length and match checks.
           if ((newPassword.length() == 0) && (confirmPassword.length() == 0)) { 
               throw new PasswordException("password not set");
           }

           int passLength = 0;

           try {

               // The user's own connection is used only to find their organization DN; the
               // organization and its template are read through the administrator connection.
               AMStoreConnection amsc = new AMStoreConnection(token);
               AMObject amo = (AMObject)amsc.getUser(token.getPrincipal().getName());

               String dn = amo.getOrganizationDN();

               AMObject org = getAdminConnection().getOrganization(dn);

               if (org == null) {
                   throw new TagException("MembershipPWTag.init()" +": " + 
                   "Reading passwordLength, failed to getOrganization.");
               }
               AMObject template = org.getTemplate(
                   AUTH_MEMBERSHIP_SERVICENAME, 302);

               if (template == null) {
                   throw new TagException("MembershipPWTag.init()" +": " + 
                   "Reading passwordLength, failed to getTemplate.");
               }

               // The first value of the minimum-length attribute is parsed. For example, "8" gives
               // passLength 8, so a 7-character new password is rejected; a non-numeric value is
               // wrapped as a TagWrapperException.
               String passwordLength = 
                          (String) template.getAttribute(PASSWORD_LENGTH_ATTR_KEY).
                          iterator().next();
               passLength = Integer.parseInt(passwordLength);

           } catch (SSOException e) {
               throw new TagWrapperException("MembershipPWTag.init():",e);        
           } catch (AMException e) {
               throw new TagWrapperException("MembershipPWTag.init():",e);        
           } catch (NumberFormatException e) {
               throw new TagWrapperException("MembershipPWTag.init():",e);        
           }
           
           if (newPassword.length() < passLength) {
               throw new PasswordTooShortException(
                                           "password too short",passLength);
           }

           SSOToken checkToken = null;
           try {
               // The original password is verified by opening a fresh session for the same
               // principal with it; any SSOException there is reported as a wrong original
               // password.
               checkToken = tokenManager.
               createSSOToken(token.getPrincipal(),
                   originalPassword);
           } catch (SSOException e){
               throw new OriginalPasswordDidntMatchException(
                   "original password was incorrect");
           }
           try {
               tokenManager.destroyToken(checkToken);
           } catch (SSOException e) {
               // The check session could not be ended; the password change still goes ahead.
           }


           // The confirm match is checked only after the original password has been verified.
           if (!newPassword.equals(confirmPassword)) {
               throw new PasswordsDontMatchException(
                                "confirm and new passwords did not match");
           }           

           // This is the only place the password is written, and it is reached only after every
           // check has passed.
           attributeTag.set(PASSWORD_ATTR_KEY, newPassword);
       }
    }

    /**
     * Logs in as the configured administrator on the first call and caches the connection; it uses
     * this instance's tokenManager, so init must have run.
     */
    private AMStoreConnection   getAdminConnection() throws TagWrapperException {
       if (adminConnection == null) { 

           //System admin configured in the portal.
           String adminUserName = AdminUtils.getAdminDN();        
           String password = new String(AdminUtils.getAdminPassword());

           try {
               AuthPrincipal adminPrincipal = new AuthPrincipal(adminUserName);
               SSOToken userToken = tokenManager.createSSOToken(adminPrincipal, password);
               adminConnection = new AMStoreConnection(userToken);
           } catch (SSOException e) {
               throw new TagWrapperException("MembershipPWTag.getAdminConnection():",e);        
           }
       }
       return adminConnection;
    }
}
