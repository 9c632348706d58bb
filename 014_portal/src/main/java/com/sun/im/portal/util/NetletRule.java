/*
 * Command-line tool that adds or removes entries in the Netlet rules attribute of an
 * organization's Netlet service template. Each operation opens an SSO token with the admin DN and
 * password and loads the template. It edits the rule set, writes the set back with setAttributes
 * and store, and destroys the token in a finally block. main reads the admin credentials from
 * AdminUtils and dispatches on its first argument. The static template field holds whatever the
 * last add or delete loaded.
 */
package com.sun.im.portal.util;

import com.iplanet.am.sdk.AMException;
import com.iplanet.am.sdk.AMOrganization;
import com.iplanet.am.sdk.AMStoreConnection;
import com.iplanet.am.sdk.AMTemplate;
import com.iplanet.am.util.AdminUtils;
import com.iplanet.sso.SSOException;
import com.iplanet.sso.SSOToken;
import com.iplanet.sso.SSOTokenManager;

import java.security.Principal;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;

public class NetletRule {
     public static String NETLET_SERVICE = "srapNetletService";
     public static String NETLET_RULE = "sunPortalNetletRules";
     public static String NETLET_DEFAULT_PORT = "sunPortalNetletClientLoopbackPort";

     /**
      * Shared by every call to add and delete, and reassigned by each.
      */
     private static AMTemplate template = null;

     private NetletRule() {
     }

     public static NetletRule get() {
         return new NetletRule();
     }

     /**
      * Adds rule to the existing rule set; because it is a Set, a rule equal to one already
      * present leaves the set unchanged.
      */
     public static void add(String adminDN, String password,
                        String orgDN, String rule) 
                    throws SSOException, AMException {
 	  SSOTokenManager manager = SSOTokenManager.getInstance();
          // MyPrincipal carries the admin DN so the token manager can authenticate it with the
          // password.
          SSOToken token = manager.createSSOToken(new MyPrincipal(adminDN), 
                                                  password);
          // The finally block destroys the token even when loading or storing the template throws.
          try {
          AMStoreConnection amConn = new AMStoreConnection(token);
          AMOrganization org = amConn.getOrganization(orgDN);
          template = org.getTemplate(NETLET_SERVICE,
                                         301);

          Map newNetletRule = new HashMap();
          Set rules = template.getAttribute(NETLET_RULE);
          rules.add(rule);
          // The whole edited set is written back under the rule attribute, replacing the stored
          // values.
          newNetletRule.put(NETLET_RULE, rules);

          if (template != null) {
             template.setAttributes(newNetletRule);
             template.store();
          }
          } finally {
              manager.destroyToken(token);
          }
     }

     /**
      * Removes the first rule whose first '|'-separated field equals ruleName exactly; for
      * example, ruleName "web" removes "web|…". If nothing matches, the unchanged set is still
      * written back.
      */
     public static void delete(String adminDN, String password,
                                String orgDN, String ruleName)
                        throws SSOException, AMException {
         SSOTokenManager manager = SSOTokenManager.getInstance();
          SSOToken token = manager.createSSOToken(new MyPrincipal(adminDN),
                                                  password);
          try {
          AMStoreConnection amConn = new AMStoreConnection(token);
          AMOrganization org = amConn.getOrganization(orgDN);
          template = org.getTemplate(NETLET_SERVICE,
                                         301);

          Map newNetletRule = new HashMap();
          Set rules = template.getAttribute(NETLET_RULE);

          String strRule = null;
          boolean found = false; 
          Iterator ruleIterator = rules.iterator();

          // the rule name is the first '|'-separated field of each rule
          while (ruleIterator.hasNext()) {
             strRule = (String) ruleIterator.next();
             StringTokenizer tokenizer = new StringTokenizer(strRule, "|");
             // An empty rule string has no tokens and is skipped.
             if (tokenizer.hasMoreTokens() &&
                 tokenizer.nextToken().compareTo(ruleName) == 0) {
                 found = true;
                 break;
             }
          }

          // The found flag is needed because strRule still holds the last rule examined even when
          // none matched.
          if (strRule != null && found) {
              rules.remove(strRule);
          }

          newNetletRule.put(NETLET_RULE, rules);

          if (template != null) {
             template.setAttributes(newNetletRule);
             template.store();
          }
          } finally {
              manager.destroyToken(token);
          }
     }

     public static void usage() {
         System.out.println(" add|delete "+
                       "AdminDN password orgDN rule|ruleName");
     }

     /**
      * Expects "add orgDN rule" or "delete orgDN ruleName" and exits 0 after a command or usage
      * message. It exits 1 after an SSO or AM failure.
      */
     public static void main(String args[]) {
         try {
             String bindDN = AdminUtils.getAdminDN();
             String password = new String(AdminUtils.getAdminPassword());

             // With no arguments it only prints usage, before args[0] is read.
             if (args.length == 0) {
                 NetletRule.usage();
                 System.exit(0);
             }
             // compareToIgnoreCase makes the command word case-insensitive.
             if( args[0].compareToIgnoreCase("add") == 0) {
                 NetletRule.add( bindDN,password, args[1], args[2]);
                 System.out.println("Netlet rule added.");
             } else if( args[0].compareToIgnoreCase("delete") == 0) {
                 NetletRule.delete( bindDN, password, args[1], args[2]);
                 System.out.println("Netlet rule deleted.");
             } else if( args[0].compareToIgnoreCase("getcred") == 0) {
                 System.out.println("ADMIN_DN=\""+bindDN+"\"");
                 System.out.println("PASSPHRASE=\""+password+"\"");
             } else {
                 NetletRule.usage();
             }
             System.exit(0);
          } catch (SSOException ssoe) { 
             ssoe.printStackTrace(); 
             System.exit(1);
          } catch (AMException ame) { 
             ame.printStackTrace();
             System.exit(1);
          }
     }

     /**
      * A minimal Principal that carries only a name, copied with new String when it is
      * constructed.
      */
     private static class MyPrincipal implements java.security.Principal {
        protected String name;
        public MyPrincipal(String name) {
            this.name = new String(name);
        }

        public String getName() {
            return name;
        }
    }
}
