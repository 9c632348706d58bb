package migration.modules.ldap;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.StringTokenizer;

/**
 * This class provides methods which build the XML requests that set
 * Authentication service values.
 */
public class SetServiceValues extends CommonXml {
    //This variable is used if anything other than default alias is set.
    public static String adminModuleToSet="";

    /**
     * Maps a ContainerDefaultTemplateRole DN to its desktop type. Static, so it is shared by every
     * call: initHashTable replaces it wholesale, writeHashTable writes it out, and
     * setDesktopTypeAttrs reads and extends it so that child containers can inherit a parent's
     * type.
     */
    static Map DesktopTypes = new HashMap();

    /**
     * Reloads DesktopTypes from a UTF-8 text file holding one space-separated key and value per
     * line, the layout writeHashTable produces.
     */
    public static void initHashTable(String filename) {
        FileInputStream fis1 = null;
        try {
            // The map is replaced before the file is opened, so a missing or unreadable file
            // leaves it empty rather than keeping entries from an earlier load or from earlier
            // calls in this run.
            DesktopTypes = new HashMap();
			fis1 = new FileInputStream(filename);
			InputStreamReader isr1 = new InputStreamReader(fis1, "UTF-8");
			BufferedReader bufferedreader = new BufferedReader(isr1);

			String desc="";
			String type="";
            String strLine="";
            while ((strLine=bufferedreader.readLine())!=null) {
				// Trimming removes leading and trailing whitespace, so indentation or a trailing
				// space does not produce extra tokens.
				strLine=strLine.trim();
				StringTokenizer st= new StringTokenizer(strLine," ");
				// Tokens are taken in pairs, and each pass overwrites desc and type, so a line
				// with four tokens keeps only its last pair.
				while (st.hasMoreTokens()) {
					desc=st.nextToken();
					type=st.nextToken();
				}
				DesktopTypes.put(desc,type);
			}
			// These closes are reached only after the whole file has been read. Any exception
			// above, including one thrown by nextToken on a line with an odd token count, skips
			// them and is swallowed by the empty catch, leaving the map holding the pairs read
			// before the failure.
			isr1.close();
			bufferedreader.close();
        }
        catch(Exception e) {
        }
        finally {
            // Closes the underlying stream on every path, including the paths where an exception
            // skipped the reader closes above; a failure while closing is ignored.
            try {
                if (fis1 != null)
                    fis1.close();
            }
            catch(IOException e) {
            }
        }
    }

	/**
	 * Saves DesktopTypes as UTF-8, one key and value per entry, in the map's iteration order,
	 * which a HashMap does not fix. Any exception is swallowed, so the caller gets no sign that
	 * the write failed.
	 */
	public static void writeHashTable(String filename) {
        try {
            FileOutputStream fos= new FileOutputStream(filename);
            OutputStreamWriter osw= new OutputStreamWriter(fos,"UTF-8");
			Iterator ii= DesktopTypes.keySet().iterator();
			while (ii.hasNext()) {
				Object o= ii.next();
				// Each entry is written as a newline, then the key, a space and the value: key K
				// with value V becomes the line "K V". The file therefore begins with an empty
				// line and has no trailing newline.
				osw.write("\n"+o.toString()+ " "+DesktopTypes.get(o).toString());
			}
            osw.close();
        }
        catch(Exception e) {
        }
    }



    /**
     * Method used to set Radius Auth attributes
     * @component - Radius component
     * @param domain -  domain
     * @param org - organization
     * @return String - iDSSI XML for Radius attributes
     */

    public static String setRadiusAuthAttrs(Component component, String domain, String org) throws IOException {
        // Nothing is produced unless some attribute name contains "iwtAuthRadius". The check is
        // case-sensitive, while the mapping below ignores case.
        int found=0;
        Hashtable hashTable= new Hashtable();
        StringBuffer buf= new StringBuffer();
        for(int i=0;i<component._attributes.size();i++) {
            if(((Attribute)(component._attributes.elementAt(i))).name.indexOf("iwtAuthRadius")!=-1) {
                found=1;
            }
        }
        if(found!=0){

            // Setting up the RADIUS service here satisfies an admin-module choice of Radius, so
            // the shared field is cleared before createAuthAdminModule sees it. setAuthAttrs
            // stores that choice as "RADIUS", which still matches here because the comparison
            // ignores case.
            if (adminModuleToSet.equalsIgnoreCase("Radius"))
                adminModuleToSet="";
            // Blocks are emitted in this order: register the service, create its organization
            // template, enable dynamic profile creation in the core auth service, then fill the
            // RADIUS template. The create-template block comes before the modify block that
            // targets the same service.
            buf.append("\n <OrganizationRequests DN=\""+constructOrgDN(domain,org)+"\">");
            buf.append("\n    <RegisterServices>");
            buf.append("\n       <Service_Name>iPlanetAMAuthRadiusService</Service_Name>");
            buf.append("\n    </RegisterServices>");
            buf.append("\n</OrganizationRequests>");
            buf.append("\n<OrganizationRequests DN=\""+constructOrgDN(domain,org)+"\">");
            // getCreateServiceTemplate supplies only the inner request, so it is wrapped here in
            // its own OrganizationRequests on the same organization DN.
            buf.append(getCreateServiceTemplate("iPlanetAMAuthRadiusService"));
            buf.append("\n</OrganizationRequests>");

            buf.append("\n<OrganizationRequests DN=\""+constructOrgDN(domain,org)+"\">");
            buf.append("\n    <ModifyServiceTemplate serviceName=\"iPlanetAMAuthService\" schemaType=\"Organization\">");
            buf.append("\n       <AttributeValuePair>");
            buf.append("\n           <Attribute name=\"iplanet-am-auth-dynamic-profile-creation\"/>");
            buf.append("\n           <Value>true</Value>");
            buf.append("\n       </AttributeValuePair>");
            buf.append("\n    </ModifyServiceTemplate>");
            buf.append("\n</OrganizationRequests>");

            buf.append("\n<OrganizationRequests DN=\""+constructOrgDN(domain,org)+"\">");
            buf.append("\n    <ModifyServiceTemplate serviceName=\"iPlanetAMAuthRadiusService\" schemaType=\"Organization\">");
            // Each recognized old attribute becomes one AttributeValuePair holding only its first
            // value. Names are matched ignoring case and unrecognized ones are skipped, so this
            // ModifyServiceTemplate can end up with no pairs.
            for(int i=0;i<component._attributes.size();i++) {
                Attribute attr= (Attribute)component._attributes.elementAt(i);
                if(attr.name.equalsIgnoreCase("iwtAuthRadius-server1")) {
                    String value=(String)(attr.vallist.elementAt(0));
                    buf.append("\n       <AttributeValuePair>");
                    buf.append("\n           <Attribute name=\"iplanet-am-auth-radius-server1\"/>");
                    buf.append("\n           <Value>");
                    buf.append(value);
                    buf.append("</Value>");
                    buf.append("\n       </AttributeValuePair>");
                }
                if(attr.name.equalsIgnoreCase("iwtAuthRadius-server2")) {
                    String value=(String)(attr.vallist.elementAt(0));
                    buf.append("\n       <AttributeValuePair>");
                    buf.append("\n           <Attribute name=\"iplanet-am-auth-radius-server2\"/>");
                    buf.append("\n           <Value>");
                    buf.append(value);
                    buf.append("</Value>");
                    buf.append("\n       </AttributeValuePair>");
                }
                if(attr.name.equalsIgnoreCase("iwtAuthRadius-serverPort")) {
                    String value=(String)(attr.vallist.elementAt(0));
                    buf.append("\n       <AttributeValuePair>");
                    buf.append("\n           <Attribute name=\"iplanet-am-auth-radius-server-port\"/>");
                    buf.append("\n           <Value>");
                    buf.append(value);
                    buf.append("</Value>");
                    buf.append("\n       </AttributeValuePair>");
                }
                if(attr.name.equalsIgnoreCase("iwtAuthRadius-maxAuthLevel")) {
                    String value=(String)(attr.vallist.elementAt(0));
                    buf.append("\n       <AttributeValuePair>");
                    buf.append("\n           <Attribute name=\"iplanet-am-auth-radius-auth-level\"/>");
                    buf.append("\n           <Value>");
                    buf.append(value);
                    buf.append("</Value>");
                    buf.append("\n       </AttributeValuePair>");
                }
                if(attr.name.equalsIgnoreCase("iwtAuthRadius-secret")) {
                    String value=(String)(attr.vallist.elementAt(0));
                    buf.append("\n       <AttributeValuePair>");
                    buf.append("\n           <Attribute name=\"iplanet-am-auth-radius-secret\"/>");
                    // Only the shared secret goes through Common.escapeXml; the other RADIUS
                    // values are inserted as they are.
                    buf.append("\n           <Value>"+Common.escapeXml(value)+"</Value>");
                    buf.append("\n       </AttributeValuePair>");
                }
            }
            buf.append("\n    </ModifyServiceTemplate>");
            buf.append("\n</OrganizationRequests>");
        }
        return buf.toString();
    }

    /**
     * Method used to set Ldap Auth attributes
     * @component - Ldap component
     * @param domain -  domain
     * @param org - organization
     * @return String - iDSSI XMl for Ldap attributes
     */

    public static String setLdapAuthAttrs(String importHost, Component component, String domain, String org) throws IOException {
        // found becomes 1 only if some attribute name contains "iwtAuthLdap" (case-sensitive);
        // without it the method returns an empty string.
        int found=0;
        Hashtable hashTable= new Hashtable();
        // Both host strings start empty, so with no server attribute ldapHost stays "" and matches
        // importHost only if importHost is also empty.
        String midLdapHost= new String();
        String ldapHost= new String();
        StringBuffer buf= new StringBuffer();
        // A single pass both detects the module and captures the configured server. If several
        // server attributes appear, the last one wins.
        for(int i=0;i<component._attributes.size();i++) {
            Attribute attr= (Attribute)component._attributes.elementAt(i);
            if(attr.name.indexOf("iwtAuthLdap")!=-1) {
                found=1;
            }
            if(attr.name.equalsIgnoreCase("iwtAuthLdap-server")) {
                String value=(String)(attr.vallist.elementAt(0));
                midLdapHost=value;
            }
        }
        if(found!=0){

             //This module is set up here, so createAuthAdminModule
             //need not do it again

            if (adminModuleToSet.equalsIgnoreCase("Ldap"))
                adminModuleToSet="";

            // Unlike the Radius setter, dynamic profile creation is enabled here before the LDAP
            // service is registered and its template is created.
            buf.append("\n<OrganizationRequests DN=\""+constructOrgDN(domain,org)+"\">");
            buf.append("\n    <ModifyServiceTemplate serviceName=\"iPlanetAMAuthService\" schemaType=\"Organization\">");
            buf.append("\n       <AttributeValuePair>");
            buf.append("\n           <Attribute name=\"iplanet-am-auth-dynamic-profile-creation\"/>");
            buf.append("\n           <Value>true</Value>");
            buf.append("\n       </AttributeValuePair>");
            buf.append("\n    </ModifyServiceTemplate>");
            buf.append("\n</OrganizationRequests>");

            buf.append("\n <OrganizationRequests DN=\""+constructOrgDN(domain,org)+"\">");
            buf.append("\n    <RegisterServices>");
            buf.append("\n       <Service_Name>iPlanetAMAuthLDAPService</Service_Name>");
            buf.append("\n    </RegisterServices>");
            buf.append("\n</OrganizationRequests>");

            buf.append("\n<OrganizationRequests DN=\""+constructOrgDN(domain,org)+"\">");
            buf.append(getCreateServiceTemplate("iPlanetAMAuthLDAPService"));
            buf.append("\n</OrganizationRequests>");
            // Strips a port suffix, so "hostA:389" gives "hostA". A colon at index 0 is not
            // treated as a separator, so ":389" is compared whole.
            if (midLdapHost.indexOf(":")>0) {
                ldapHost=midLdapHost.substring(0,midLdapHost.indexOf(":"));
            }
            else
                ldapHost=midLdapHost;

            // The comparison ignores case, so server "HOSTA:389" with importHost "hosta" takes
            // this branch. It only points the base DN at the organization's own DN, and none of
            // the component's other LDAP settings are written.
            if(ldapHost.equalsIgnoreCase(importHost)) {
                buf.append("\n<OrganizationRequests DN=\""+constructOrgDN(domain,org)+"\">");
                buf.append("\n    <ModifyServiceTemplate serviceName=\"iPlanetAMAuthLDAPService\" schemaType=\"Organization\">");
                buf.append("\n        <AttributeValuePair>");
                buf.append("\n               <Attribute name=\"iplanet-am-auth-ldap-base-dn\"/>");
                buf.append("\n               <Value>"+constructOrgDN(domain,org)+"</Value>");
                buf.append("\n        </AttributeValuePair>");
                buf.append("\n    </ModifyServiceTemplate>");
                buf.append("\n </OrganizationRequests>");
            } else {
                //add the following attributes
                buf.append("\n<OrganizationRequests DN=\""+constructOrgDN(domain,org)+"\">");
                // For a different server, return-user-dn is set to false and the bind DN and
                // password are set to a single space. The next request then writes the component's
                // own values, so the blanks remain only for bind settings the component does not
                // supply.
                buf.append("\n    <ModifyServiceTemplate serviceName=\"iPlanetAMAuthLDAPService\" schemaType=\"Organization\">");
                buf.append("\n       <AttributeValuePair>");
                buf.append("\n           <Attribute name=\"iplanet-am-auth-ldap-return-user-dn\"/>");
                buf.append("\n           <Value>false</Value>");
                buf.append("\n       </AttributeValuePair>");
                buf.append("\n       <AttributeValuePair>");
                buf.append("\n           <Attribute name=\"iplanet-am-auth-ldap-bind-dn\"/>");
                buf.append("\n           <Value> </Value>");
                buf.append("\n       </AttributeValuePair>");
                buf.append("\n       <AttributeValuePair>");
                buf.append("\n           <Attribute name=\"iplanet-am-auth-ldap-bind-passwd\"/>");
                buf.append("\n           <Value> </Value>");
                buf.append("\n       </AttributeValuePair>");
                buf.append("\n    </ModifyServiceTemplate>");
                buf.append("\n </OrganizationRequests>");

                buf.append("\n<OrganizationRequests DN=\""+constructOrgDN(domain,org)+"\">");
                buf.append("\n    <ModifyServiceTemplate serviceName=\"iPlanetAMAuthLDAPService\" schemaType=\"Organization\">");
                // Copies the first value of each recognized attribute. Only the bind password is
                // escaped. The server value keeps its port here, unlike ldapHost above.
                for(int i=0;i<component._attributes.size();i++) {
                    Attribute attr= (Attribute)component._attributes.elementAt(i);
                    if(attr.name.equalsIgnoreCase("iwtAuthLdap-baseDN")) {
                        String value=(String)(attr.vallist.elementAt(0));
                        buf.append("\n       <AttributeValuePair>");
                        buf.append("\n           <Attribute name=\"iplanet-am-auth-ldap-base-dn\"/>");
                        buf.append("\n           <Value>"+value+"</Value>");
                        buf.append("\n       </AttributeValuePair>");
                    }
                    if(attr.name.equalsIgnoreCase("iwtAuthLdap-bindDN")) {
                        String value=(String)(attr.vallist.elementAt(0));
                        buf.append("\n       <AttributeValuePair>");
                        buf.append("\n           <Attribute name=\"iplanet-am-auth-ldap-bind-dn\"/>");
                        buf.append("\n           <Value>"+value+"</Value>");
                        buf.append("\n       </AttributeValuePair>");
                    }
                    if(attr.name.equalsIgnoreCase("iwtAuthLdap-server")) {
                        String value=(String)(attr.vallist.elementAt(0));
                        buf.append("\n       <AttributeValuePair>");
                        buf.append("\n           <Attribute name=\"iplanet-am-auth-ldap-server\"/>");
                        buf.append("\n           <Value>"+value+"</Value>");
                        buf.append("\n       </AttributeValuePair>");
                    }
                    if(attr.name.equalsIgnoreCase("iwtAuthLdap-bindPasswd")) {
                        String value=(String)(attr.vallist.elementAt(0));
                        buf.append("\n       <AttributeValuePair>");
                        buf.append("\n           <Attribute name=\"iplanet-am-auth-ldap-bind-passwd\"/>");
                        buf.append("\n           <Value>"+Common.escapeXml(value)+"</Value>");
                        buf.append("\n       </AttributeValuePair>");
                    }
                    if(attr.name.equalsIgnoreCase("iwtAuthLdap-sslEnabled")) {
                        String value=(String)(attr.vallist.elementAt(0));
                        buf.append("\n       <AttributeValuePair>");
                        buf.append("\n           <Attribute name=\"iplanet-am-auth-ldap-ssl-enabled\"/>");
                        buf.append("\n           <Value>"+value+"</Value>");
                        buf.append("\n       </AttributeValuePair>");
                    }
                }
                buf.append("\n    </ModifyServiceTemplate>");
                buf.append("\n</OrganizationRequests>");
            }
        }
        return buf.toString();
    }

    /**
     * Method used to set Safeword Auth attributes
     * @component - Safeword component
     * @param domain -  domain
     * @param org - organization
     * @return String - iDSSI XML for Safeword attributes
     */

    public static String setSafewordAuth(Component component, String domain, String org) throws IOException {

        // Detection lowercases the names, so any capitalization of "iwtAuthSafeWord" triggers this
        // module, unlike the case-sensitive Radius and LDAP checks.
        int found=0;
        Hashtable hashTable= new Hashtable();
        StringBuffer buf= new StringBuffer();
        // Stays empty when no port attribute exists, which shapes the server specification built
        // below.
        String portStr= new String();
        // The port is captured in the first pass because the server specification written later
        // combines it with the server name, whatever order the attributes arrive in.
        for(int i=0;i<component._attributes.size();i++) {
            Attribute attr= (Attribute)component._attributes.elementAt(i);
            if(attr.name.toLowerCase().indexOf("iwtauthsafeword")!=-1) {
                found=1;
            }
            if(attr.name.toLowerCase().indexOf("iwtauthsafeword-serverport")!=-1) {
                portStr=(String)(attr.vallist.elementAt(0));
            }
        }

        if(found!=0){
            // Clears a SafeWord admin-module choice, compared ignoring case, because the service
            // is registered and templated just below.
            if (adminModuleToSet.equalsIgnoreCase("SafeWord"))
                adminModuleToSet="";

            buf.append("\n <OrganizationRequests DN=\""+constructOrgDN(domain,org)+"\">");
            buf.append("\n    <RegisterServices>");
            buf.append("\n       <Service_Name>iPlanetAMAuthSafeWordService</Service_Name>");
            buf.append("\n    </RegisterServices>");
            buf.append("\n</OrganizationRequests>");

            buf.append("\n<OrganizationRequests DN=\""+constructOrgDN(domain,org)+"\">");
            buf.append(getCreateServiceTemplate("iPlanetAMAuthSafeWordService"));
            buf.append("\n</OrganizationRequests>");

            buf.append("\n<OrganizationRequests DN=\""+constructOrgDN(domain,org)+"\">");
            buf.append("\n    <ModifyServiceTemplate serviceName=\"iPlanetAMAuthSafeWordService\" schemaType=\"Organization\">");
            for(int i=0;i<component._attributes.size();i++) {
                Attribute attr= (Attribute)component._attributes.elementAt(i);
                if(attr.name.equalsIgnoreCase("iwtAuthSafeWord-logLevel")) {
                    String value=(String)(attr.vallist.elementAt(0));
                    buf.append("\n       <AttributeValuePair>");
                    buf.append("\n           <Attribute name=\"iplanet-am-auth-safeword-log-level\"/>");
                    buf.append("\n           <Value>");
                    buf.append(value);
                    buf.append("</Value>");
                    buf.append("\n       </AttributeValuePair>");
                }
                if(attr.name.equalsIgnoreCase("iwtAuthSafeWord-logPath")) {
                    String value=(String)(attr.vallist.elementAt(0));
                    buf.append("\n       <AttributeValuePair>");
                    buf.append("\n           <Attribute name=\"iplanet-am-auth-safeword-log-path\"/>");
                    buf.append("\n           <Value>");
                    buf.append(value);
                    buf.append("</Value>");
                    buf.append("\n       </AttributeValuePair>");
                }
                if(attr.name.equalsIgnoreCase("iwtAuthSafeWord-maxAuthLevel")) {
                    String value=(String)(attr.vallist.elementAt(0));
                    buf.append("\n       <AttributeValuePair>");
                    buf.append("\n           <Attribute name=\"iplanet-am-auth-safeword-auth-level\"/>");
                    buf.append("\n           <Value>");
                    buf.append(value);
                    buf.append("</Value>");
                    buf.append("\n       </AttributeValuePair>");
                }
                if(attr.name.equalsIgnoreCase("iwtAuthSafeWord-systemName")) {
                    String value=(String)(attr.vallist.elementAt(0));
                    buf.append("\n       <AttributeValuePair>");
                    buf.append("\n           <Attribute name=\"iplanet-am-auth-safeword-system-name\"/>");
                    buf.append("\n           <Value>");
                    buf.append(value);
                    buf.append("</Value>");
                    buf.append("\n       </AttributeValuePair>");
                }
                if(attr.name.equalsIgnoreCase("iwtAuthSafeWord-serverName")) {
                    String value=(String)(attr.vallist.elementAt(0));
                    buf.append("\n       <AttributeValuePair>");
                    buf.append("\n           <Attribute name=\"iplanet-am-auth-safeword-server-specification\"/>");
                    buf.append("\n           <Value>");
                    // Server "srv" with port "5030" gives "srv 5030". Without a port attribute the
                    // value becomes "srv " with a trailing space.
                    buf.append(value+" "+portStr);
                    buf.append("</Value>");
                    buf.append("\n       </AttributeValuePair>");
                }
            }
            buf.append("\n    </ModifyServiceTemplate>");
            buf.append("\n</OrganizationRequests>");
        }
        return buf.toString();
    }

    /**
     * Method used to set Auth attributes
     * @component - Auth component
     * @param domain -  domain
     * @param org - organization
     * @return String - iDSSI XML for Auth attributes
     */

    public static String setAuthAttrs(Component component, String domain, String org) throws IOException {
        // There is no trigger check here: each recognized attribute emits its own
        // OrganizationRequests block against iPlanetAMAuthService, and a component with none of
        // them returns an empty string.
        Hashtable hashTable= new Hashtable();
        StringBuffer buf= new StringBuffer();

        // Blocks come out in attribute order, one per matching attribute, so a repeated attribute
        // produces two modify requests.
        for(int i=0;i<component._attributes.size();i++) {
            Attribute attr= (Attribute)component._attributes.elementAt(i);
            if(attr.name.equalsIgnoreCase("iwtAuth-nonInteractiveModules")){
                buf.append("\n<OrganizationRequests DN=\""+constructOrgDN(domain,org)+"\">");
                buf.append("\n    <ModifyServiceTemplate serviceName=\"iPlanetAMAuthService\" schemaType=\"Organization\">");
                String value=(String)(attr.vallist.elementAt(0));
                buf.append("\n       <AttributeValuePair>");
                buf.append("\n           <Attribute name=\"iplanet-am-auth-non-interactive-modules\"/>");
                // Every value is checked, not just the first. ValidValue drops unknown names and
                // AuthEquivalent restores the canonical spelling: ["ldap","foo","cert"] gives
                // Value elements LDAP and Cert.
                for (int j=0; j <attr.vallist.size(); j++) {
                    if (ValidValue((String)(attr.vallist.elementAt(j)))) {
                        buf.append("\n           <Value>");
                        buf.append(AuthEquivalent((String)(attr.vallist.elementAt(j))));
                        buf.append("</Value>");
                    }
                }
                buf.append("\n       </AttributeValuePair>");
                buf.append("\n    </ModifyServiceTemplate>");
                buf.append("\n</OrganizationRequests>");

                //Every second value names a module whose service is registered
                for (int j=1; j< attr.vallist.size(); j+=2 ) {
                    // Only indices 1, 3, 5 and so on are used, so for ["a","LDAP","b","Cert"] only
                    // LDAP and Cert are looked up in authProperties to get a service name. Any
                    // exception, such as a missing key, skips that module silently and the loop
                    // continues.
                    String modName=(String)(attr.vallist.elementAt(j));
                    try {
                        String serviceName=authProperties.getString(modName);
                        // Each listed module's service is registered and templated here, even if
                        // no component of its own is migrated.
                        buf.append(getRegisterService(serviceName,domain,org));
                        buf.append("\n<OrganizationRequests DN=\""+constructOrgDN(domain,org)+"\">");
                        buf.append(getCreateServiceTemplate(serviceName));
                        buf.append("\n</OrganizationRequests>");
                    }
                    catch (Exception e) {

                    }
                }
            }
            if(attr.name.equalsIgnoreCase("iwtAuth-chainingModules")){
                buf.append("\n<OrganizationRequests DN=\""+constructOrgDN(domain,org)+"\">");
                buf.append("\n    <ModifyServiceTemplate serviceName=\"iPlanetAMAuthService\" schemaType=\"Organization\">");
                // Chaining modules, like the cookie and chaining-enabled settings below, copies
                // only the first value, unchanged.
                String value=(String)(attr.vallist.elementAt(0));
                buf.append("\n       <AttributeValuePair>");
                buf.append("\n           <Attribute name=\"iplanet-am-auth-chaining-modules\"/>");
                buf.append("\n           <Value>");
                buf.append(value);
                buf.append("</Value>");
                buf.append("\n       </AttributeValuePair>");
                buf.append("\n    </ModifyServiceTemplate>");
                buf.append("\n</OrganizationRequests>");
            }
            if(attr.name.equalsIgnoreCase("iwtAuth-adminAuthModule")){
                buf.append("\n<OrganizationRequests DN=\""+constructOrgDN(domain,org)+"\">");
                buf.append("\n    <ModifyServiceTemplate serviceName=\"iPlanetAMAuthService\" schemaType=\"Organization\">");
                String value=(String)(attr.vallist.elementAt(0));
                // Only Ldap and Radius are rewritten to upper case; other names such as "unix" or
                // "SafeWord" pass through unchanged. The later checks on adminModuleToSet ignore
                // case, so either spelling matches.
                if (value.equalsIgnoreCase("Ldap"))
                    value="LDAP";
                if (value.equalsIgnoreCase("Radius"))
                    value="RADIUS";
                buf.append("\n       <AttributeValuePair>");
                buf.append("\n           <Attribute name=\"iplanet-am-auth-admin-auth-module\"/>");
                buf.append("\n           <Value>");
                buf.append(value);
                buf.append("</Value>");

               //Remember the admin auth module globally; it is cleared again
               //when the module's own component sets up its service

                adminModuleToSet=value;

                buf.append("\n       </AttributeValuePair>");
                buf.append("\n    </ModifyServiceTemplate>");
                buf.append("\n</OrganizationRequests>");
            }
            // The persistent cookie mode and time are copied verbatim into the matching
            // iplanet-am-auth attributes, each in a separate request block.
            if(attr.name.equalsIgnoreCase("iwtAuth-persistentCookieMode")){
                buf.append("\n<OrganizationRequests DN=\""+constructOrgDN(domain,org)+"\">");
                buf.append("\n    <ModifyServiceTemplate serviceName=\"iPlanetAMAuthService\" schemaType=\"Organization\">");
                String value=(String)(attr.vallist.elementAt(0));
                buf.append("\n       <AttributeValuePair>");
                buf.append("\n           <Attribute name=\"iplanet-am-auth-persistent-cookie-mode\"/>");
                buf.append("\n           <Value>");
                buf.append(value);
                buf.append("</Value>");
                buf.append("\n       </AttributeValuePair>");
                buf.append("\n    </ModifyServiceTemplate>");
                buf.append("\n</OrganizationRequests>");
            }
            if(attr.name.equalsIgnoreCase("iwtAuth-persistentCookieTime")){
                buf.append("\n<OrganizationRequests DN=\""+constructOrgDN(domain,org)+"\">");
                buf.append("\n    <ModifyServiceTemplate serviceName=\"iPlanetAMAuthService\" schemaType=\"Organization\">");
                String value=(String)(attr.vallist.elementAt(0));
                buf.append("\n       <AttributeValuePair>");
                buf.append("\n           <Attribute name=\"iplanet-am-auth-persistent-cookie-time\"/>");
                buf.append("\n           <Value>");
                buf.append(value);
                buf.append("</Value>");
                buf.append("\n       </AttributeValuePair>");
                buf.append("\n    </ModifyServiceTemplate>");
                buf.append("\n</OrganizationRequests>");
            }

            if(attr.name.equalsIgnoreCase("iwtAuth-chainingEnabled")){
                buf.append("\n<OrganizationRequests DN=\""+constructOrgDN(domain,org)+"\">");
                buf.append("\n    <ModifyServiceTemplate serviceName=\"iPlanetAMAuthService\" schemaType=\"Organization\">");
                String value=(String)(attr.vallist.elementAt(0));
                buf.append("\n       <AttributeValuePair>");
                buf.append("\n           <Attribute name=\"iplanet-am-auth-chaining-enabled\"/>");
                buf.append("\n           <Value>");
                buf.append(value);
                buf.append("</Value>");
                buf.append("\n       </AttributeValuePair>");
                buf.append("\n    </ModifyServiceTemplate>");
                buf.append("\n</OrganizationRequests>");
            }
        }
        return buf.toString();
    }

    /**
     * Returns the canonical capitalization for the seven module names listed here and an empty
     * string for anything else: "radius" gives "RADIUS" and "unix" gives "Unix". setAuthAttrs
     * calls it only on values ValidValue accepts, so the two lists must stay identical.
     */
    static String AuthEquivalent(String value) {
        String str= new String();
        if (value.equalsIgnoreCase("LDAP"))
            str="LDAP";
        if (value.equalsIgnoreCase("Membership"))
            str="Membership";
        if (value.equalsIgnoreCase("Anonymous"))
            str="Anonymous";
        if (value.equalsIgnoreCase("Cert"))
            str="Cert";
        if (value.equalsIgnoreCase("RADIUS"))
            str="RADIUS";
        if (value.equalsIgnoreCase("SafeWord"))
            str="SafeWord";
        if (value.equalsIgnoreCase("Unix"))
            str="Unix";

        return str;
    }

    /**
     * Returns true exactly for the names AuthEquivalent recognizes, compared ignoring case. A name
     * added to only one of the two methods would either be dropped or produce an empty Value
     * element.
     */
    static boolean ValidValue(String value) {
        boolean str = false;
        if (value.equalsIgnoreCase("LDAP"))
            str=true;
        if (value.equalsIgnoreCase("Membership"))
            str=true;
        if (value.equalsIgnoreCase("Anonymous"))
            str=true;
        if (value.equalsIgnoreCase("Cert"))
            str=true;
        if (value.equalsIgnoreCase("RADIUS"))
            str=true;
        if (value.equalsIgnoreCase("SafeWord"))
            str=true;
        if (value.equalsIgnoreCase("Unix"))
            str=true;

        return str;
    }

    /**
     * Method used to set Anonymous Auth attributes
     * @component - Anonymous Auth component
     * @param domain -  domain
     * @param org - organization
     * @return String - iDSSI XMl for Anonymous Auth attributes
     */

    public static String setAnonymousAuth(Component component, String domain, String org) throws IOException {
        // Triggered by any attribute name containing "iwtAuthAnonymous" (case-sensitive). No
        // admin-module clearing happens here, and createAuthAdminModule acts only on unix, so an
        // Anonymous admin choice produces no extra setup.
        int found=0;
        Hashtable hashTable= new Hashtable();
        StringBuffer buf= new StringBuffer();

        for(int i=0;i<component._attributes.size();i++) {
            Attribute attr= (Attribute)component._attributes.elementAt(i);
            if(attr.name.indexOf("iwtAuthAnonymous")!=-1) {
                found=1;
            }
        }
        if(found!=0){

            // The sequence is register, create template, then modify, with no dynamic profile
            // block, unlike the Radius, LDAP and Unix setters.
            buf.append("\n <OrganizationRequests DN=\""+constructOrgDN(domain,org)+"\">");
            buf.append("\n    <RegisterServices>");
            buf.append("\n       <Service_Name>iPlanetAMAuthAnonymousService</Service_Name>");
            buf.append("\n    </RegisterServices>");
            buf.append("\n</OrganizationRequests>");

            buf.append("\n<OrganizationRequests DN=\""+constructOrgDN(domain,org)+"\">");
            buf.append(getCreateServiceTemplate("iPlanetAMAuthAnonymousService"));
            buf.append("\n</OrganizationRequests>");

            buf.append("\n<OrganizationRequests DN=\""+constructOrgDN(domain,org)+"\">");
            buf.append("\n    <ModifyServiceTemplate serviceName=\"iPlanetAMAuthAnonymousService\" schemaType=\"Organization\">");
            for(int i=0;i<component._attributes.size();i++) {
                Attribute attr= (Attribute)component._attributes.elementAt(i);
                if(attr.name.equalsIgnoreCase("iwtAuthAnonymous-maxAuthLevel")) {
                    String value=(String)(attr.vallist.elementAt(0));
                    buf.append("\n       <AttributeValuePair>");
                    buf.append("\n           <Attribute name=\"iplanet-am-auth-anonymous-auth-level\"/>");
                    buf.append("\n           <Value>");
                    buf.append("\n           "+value);
                    buf.append("\n           </Value>");
                    buf.append("\n       </AttributeValuePair>");
                }
                if(attr.name.equalsIgnoreCase("iwtAuthAnonymous-anonymousDefaultUsername")) {
                    String value=(String)(attr.vallist.elementAt(0));
                    buf.append("\n       <AttributeValuePair>");
                    buf.append("\n           <Attribute name=\"iplanet-am-auth-anonymous-default-user-name\"/>");
                    buf.append("\n           <Value>");
                    buf.append("\n           "+value);
                    buf.append("\n           </Value>");
                    buf.append("\n       </AttributeValuePair>");
                }
                if(attr.name.equalsIgnoreCase("iwtAuthAnonymous-anonymousUsers")) {
                    String value=(String)(attr.vallist.elementAt(0));
                    buf.append("\n       <AttributeValuePair>");
                    buf.append("\n           <Attribute name=\"iplanet-am-auth-anonymous-users-list\"/>");
                    buf.append("\n           <Value>");
                    buf.append("\n           "+value);
                    buf.append("\n           </Value>");
                    buf.append("\n       </AttributeValuePair>");
                }
            }
            buf.append("\n    </ModifyServiceTemplate>");
            buf.append("\n</OrganizationRequests>");
        }
        return buf.toString();
    }

    /**
     * Method used to set Membership Auth attributes
     * @component - Membership Auth component
     * @param domain -  domain
     * @param org - organization
     * @return String - iDSSI XMl for Membership Auth attributes
     */

    public static String setAuthMembershipAttrs(Component component, String domain, String org) throws IOException {
        // Only a name containing maxAuthLevel or password triggers this method. The password test
        // is a substring match, so "iwtAuthMembership-passwordLength" alone is enough.
        int found=0;
        Hashtable hashTable= new Hashtable();
        StringBuffer buf= new StringBuffer();

        for(int i=0;i<component._attributes.size();i++) {
            Attribute attr= (Attribute)component._attributes.elementAt(i);
            if(attr.name.indexOf("iwtAuthMembership-maxAuthLevel")!=-1) {
                found=1;
            }

            if(attr.name.indexOf("iwtAuthMembership-password")!=-1) {
                found=1;
            }
        }
        if(found!=0){

            buf.append("\n <OrganizationRequests DN=\""+constructOrgDN(domain,org)+"\">");
            buf.append("\n    <RegisterServices>");
            buf.append("\n       <Service_Name>iPlanetAMAuthMembershipService</Service_Name>");
            buf.append("\n    </RegisterServices>");
            buf.append("\n</OrganizationRequests>");

            buf.append("\n<OrganizationRequests DN=\""+constructOrgDN(domain,org)+"\">");
            buf.append(getCreateServiceTemplate("iPlanetAMAuthMembershipService"));
            buf.append("\n</OrganizationRequests>");

            buf.append("\n<OrganizationRequests DN=\""+constructOrgDN(domain,org)+"\">");
            buf.append("\n    <ModifyServiceTemplate serviceName=\"iPlanetAMAuthMembershipService\" schemaType=\"Organization\">");
            // The base DN is always the organization's own DN, written before any component
            // values.
            buf.append("\n        <AttributeValuePair>");
            buf.append("\n               <Attribute name=\"iplanet-am-auth-membership-base-dn\"/>");
            buf.append("\n               <Value>"+constructOrgDN(domain,org)+"</Value>");
            buf.append("\n        </AttributeValuePair>");
            for(int i=0;i<component._attributes.size();i++) {
                Attribute attr= (Attribute)component._attributes.elementAt(i);
                // The old passwordLength maps to the minimum password length attribute.
                if(attr.name.equalsIgnoreCase("iwtAuthMembership-passwordLength")) {
                    String value=(String)(attr.vallist.elementAt(0));
                    buf.append("\n       <AttributeValuePair>");
                    buf.append("\n           <Attribute name=\"iplanet-am-auth-membership-min-password-length\"/>");
                    buf.append("\n           <Value>");
                    buf.append(value);
                    buf.append("</Value>");
                    buf.append("\n       </AttributeValuePair>");
                }
                if(attr.name.equalsIgnoreCase("iwtAuthMembership-maxAuthLevel")) {
                    String value=(String)(attr.vallist.elementAt(0));
                    buf.append("\n       <AttributeValuePair>");
                    buf.append("\n           <Attribute name=\"iplanet-am-auth-membership-auth-level\"/>");
                    buf.append("\n           <Value>");
                    buf.append(value);
                    buf.append("</Value>");
                    buf.append("\n       </AttributeValuePair>");
                }
            }
            buf.append("\n    </ModifyServiceTemplate>");
            buf.append("\n</OrganizationRequests>");
        }
        return buf.toString();
    }

    /**
     * Method used to set Unix Auth attributes
     * @component - Unix Auth component
     * @param domain -  domain
     * @param org - organization
     * @return String - iDSSI XMl for Unix Auth attributes
     */

    public static String setAuthUnixAttrs(Component component, String domain, String org) throws IOException {
        // Triggered only by a name containing "iwtAuthUnix-maxAuthLevel", which is also the only
        // attribute copied below.
        int found=0;
        Hashtable hashTable= new Hashtable();
        StringBuffer buf= new StringBuffer();

        for(int i=0;i<component._attributes.size();i++) {
            Attribute attr= (Attribute)component._attributes.elementAt(i);
            if(attr.name.indexOf("iwtAuthUnix-maxAuthLevel")!=-1) {
                found=1;
            }
        }
        if(found!=0){
	    
			//This module is set up here, so createAuthAdminModule
			//need not do it again

            if (adminModuleToSet.equalsIgnoreCase("unix"))
                adminModuleToSet="";

            // These first three blocks match what createAuthAdminModule emits for a unix admin
            // module. Clearing the field above keeps them from being emitted a second time for the
            // same organization.
            buf.append("\n<OrganizationRequests DN=\""+constructOrgDN(domain,org)+"\">");
            buf.append("\n    <ModifyServiceTemplate serviceName=\"iPlanetAMAuthService\" schemaType=\"Organization\">");
            buf.append("\n       <AttributeValuePair>");
            buf.append("\n           <Attribute name=\"iplanet-am-auth-dynamic-profile-creation\"/>");
            buf.append("\n           <Value>true</Value>");
            buf.append("\n       </AttributeValuePair>");
            buf.append("\n    </ModifyServiceTemplate>");
            buf.append("\n</OrganizationRequests>");

            buf.append("\n <OrganizationRequests DN=\""+constructOrgDN(domain,org)+"\">");
            buf.append("\n    <RegisterServices>");
            buf.append("\n       <Service_Name>iPlanetAMAuthUnixService</Service_Name>");
            buf.append("\n    </RegisterServices>");
            buf.append("\n</OrganizationRequests>");

            buf.append("\n<OrganizationRequests DN=\""+constructOrgDN(domain,org)+"\">");
            buf.append(getCreateServiceTemplate("iPlanetAMAuthUnixService"));
            buf.append("\n</OrganizationRequests>");

            buf.append("\n<OrganizationRequests DN=\""+constructOrgDN(domain,org)+"\">");
            buf.append("\n    <ModifyServiceTemplate serviceName=\"iPlanetAMAuthUnixService\" schemaType=\"Organization\">");
            for(int i=0;i<component._attributes.size();i++) {
                Attribute attr= (Attribute)component._attributes.elementAt(i);
                if(attr.name.equalsIgnoreCase("iwtAuthUnix-maxAuthLevel")) {
                    String value=(String)(attr.vallist.elementAt(0));
                    buf.append("\n       <AttributeValuePair>");
                    buf.append("\n           <Attribute name=\"iplanet-am-auth-unix-auth-level\"/>");
                    buf.append("\n           <Value>");
                    buf.append(value);
                    buf.append("</Value>");
                    buf.append("\n       </AttributeValuePair>");
                }
            }
            buf.append("\n    </ModifyServiceTemplate>");
            buf.append("\n</OrganizationRequests>");
        }
        return buf.toString();
    }

    /**
     * Method used to set Desktop Types attributes
     * @component - DesktopTypes component
     * @param domain -  domain
     * @param org - organization
     * @return String - iDSSI XMl for Desktop Types attributes
     */

    public static String setDesktopTypeAttrs(Component component, String domain, String org) throws IOException {
        // value ends up as the first value of the last attribute whose name contains
        // "iwtDesktop-type".
        int found=0;
        String value="";
        String parentDefault="";
		String rv="";
        StringBuffer buf= new StringBuffer();
        for(int i=0;i<component._attributes.size();i++) {
            Attribute attr= (Attribute)component._attributes.elementAt(i);
            if(attr.name.indexOf("iwtDesktop-type")>=0) {
                found=1;
                value=(String) (attr.vallist.elementAt(0));
            }
        }

		if (found!=0) {
			// This role DN is both the request target and the DesktopTypes key that child
			// containers later reach through getParentRoleDN.
			String key= constructRoleDN("ContainerDefaultTemplateRole",domain,org);
			buf.append("\n<RoleRequests DN=\""+constructRoleDN("ContainerDefaultTemplateRole",domain,org)+"\">");
			buf.append("\n    <ModifyServiceTemplate serviceName=\"SunPortalDesktopService\" schemaType=\"Dynamic\">");
			buf.append("\n       <AttributeValuePair>");
			buf.append("\n           <Attribute name=\"sunPortalDesktopType\"/>");
			buf.append("<Value>"+value+"</Value>");
			buf.append("\n       </AttributeValuePair>");
			buf.append("\n    </ModifyServiceTemplate>");
			buf.append("\n</RoleRequests>");
			// Recording the type lets later calls for child containers inherit it.
			DesktopTypes.put(key,value);
		} else {
			//Inherit the desktop type of the parent container, if known
			String key=getParentRoleDN(domain+","+org);
			// Nothing is emitted when the domain has no parent marker or the parent has no
			// recorded type. Inheritance works only if the parent was processed earlier in the run
			// or loaded by initHashTable.
			if (key !=null) {
				if (DesktopTypes.containsKey(key)) {
					parentDefault=DesktopTypes.get(key).toString();
					String pkey=constructRoleDN("ContainerDefaultTemplateRole",domain,org);
					buf.append("\n<RoleRequests DN=\""+constructRoleDN("ContainerDefaultTemplateRole",domain,org)+"\">");
					buf.append("\n    <ModifyServiceTemplate serviceName=\"SunPortalDesktopService\" schemaType=\"Dynamic\">");
					buf.append("\n       <AttributeValuePair>");
					buf.append("\n           <Attribute name=\"sunPortalDesktopType\"/>");
					buf.append(		"<Value>"+parentDefault+"</Value>");
					buf.append("\n       </AttributeValuePair>");
					buf.append("\n    </ModifyServiceTemplate>");
					buf.append("\n</RoleRequests>");
					// Storing the inherited value under this container's own key lets
					// grandchildren inherit it too: if A sets "x", child B inherits "x", and
					// grandchild C finds "x" under B.
					DesktopTypes.put(pkey,parentDefault);
				}
			}
		}
        return buf.toString();
    }

	/**
	 * Builds the parent's ContainerDefaultTemplateRole DN from the string passed in, which
	 * setDesktopTypeAttrs gives as domain + "," + org. It keeps the text starting two characters
	 * past the first occurrence of orgNaming and prefixes roleNaming and the role name, returning
	 * null when orgNaming does not occur. The result must equal the string constructRoleDN
	 * produced for the parent, or the DesktopTypes lookup misses.
	 */
	static String getParentRoleDN(String domain) {
		String rv;

		if (domain.indexOf(orgNaming)<0) {
			return null;
		} 
		rv= new String(roleNaming+"ContainerDefaultTemplateRole"+domain.substring(domain.indexOf(orgNaming)+2));
		return rv;
	}

    /**
     * Emits a cospriority for the container's default template role only when no attribute name
     * contains "iwtDesktop-userSelectedProviders"; otherwise it returns an empty string.
     */
    public static String setDesktopAttrs(Component component, String domain, String org) throws IOException {
        int found=0;
		// Base priority, to which the count of orgNaming matches in the domain is added.
		int counter=100;
        StringBuffer buf= new StringBuffer();
		int position=0;
		int dccount=0;

        for(int i=0;i<component._attributes.size();i++) {
            Attribute attr= (Attribute)component._attributes.elementAt(i);
            if(attr.name.indexOf("iwtDesktop-userSelectedProviders")>=0) {
                found=1;
            }
        }
        if(found==0) {
            buf.append("\n<RoleRequests DN=\""+constructRoleDN("ContainerDefaultTemplateRole",domain,org)+"\">");
            buf.append("\n    <ModifyServiceTemplate serviceName=\"SunPortalDesktopService\" schemaType=\"Dynamic\">");
            buf.append("\n       <AttributeValuePair>");
            buf.append("\n           <Attribute name=\"cospriority\"/>");
			//Priority grows with the number of org levels in the domain
			position=domain.indexOf(orgNaming);
			// If orgNaming never occurs, position is -1 and indexOf treats a negative start as 0,
			// so the loop does not run and the priority stays 100.
			while ((domain.length() > position) && (domain.indexOf(orgNaming,position)!= -1)) {
				// Counts orgNaming matches. Counting starts at the first match, and each later
				// search starts one past the last hit, so every match is counted once.
				dccount+=1;
				position=domain.indexOf(orgNaming, position+1);
				if (position == -1) break;
			}
            // Priority is 100 plus the count. Matches at 5 and 9 give dccount 2 and cospriority
            // 102. Matches at 0 and 9 give dccount 2 and cospriority 102.
            buf.append("<Value>"+(counter+dccount)+"</Value>");
            buf.append("\n       </AttributeValuePair>");
            buf.append("\n    </ModifyServiceTemplate>");
            buf.append("\n</RoleRequests>");
        }
        return buf.toString();
    }

    /**
     * Method used to set Cert Auth attributes
     * @component - Cert Auth component
     * @param domain -  domain
     * @param org - organization
     * @return String - iDSSI XML for Cert Auth attributes
     */

    public static String setAuthCertAttrs(Component component, String domain, String org) throws IOException {
        // Triggered by any attribute name containing "iwtAuthCert" (case-sensitive); otherwise the
        // method returns an empty string.
        int found=0;
        Hashtable hashTable= new Hashtable();
        StringBuffer buf= new StringBuffer();

        for(int i=0;i<component._attributes.size();i++) {
            Attribute attr= (Attribute)component._attributes.elementAt(i);
            if(attr.name.indexOf("iwtAuthCert")!=-1) {
                found=1;
            }
        }

        if(found!=0){

            buf.append("\n <OrganizationRequests DN=\""+constructOrgDN(domain,org)+"\">");
            buf.append("\n    <RegisterServices>");
            buf.append("\n       <Service_Name>iPlanetAMAuthCertService</Service_Name>");
            buf.append("\n    </RegisterServices>");
            buf.append("\n</OrganizationRequests>");

            buf.append("\n<OrganizationRequests DN=\""+constructOrgDN(domain,org)+"\">");
            buf.append(getCreateServiceTemplate("iPlanetAMAuthCertService"));
            buf.append("\n</OrganizationRequests>");

            buf.append("\n<OrganizationRequests DN=\""+constructOrgDN(domain,org)+"\">");
            buf.append("\n    <ModifyServiceTemplate serviceName=\"iPlanetAMAuthCertService\" schemaType=\"Organization\">");

            // Each recognized attribute contributes its first value. The old "principle" names map
            // to the "principal" attributes.
            for(int i=0;i<component._attributes.size();i++) {
                Attribute attr= (Attribute)component._attributes.elementAt(i);
                if(attr.name.equalsIgnoreCase("iwtAuthCert-securityType")) {
                    String value=(String)(attr.vallist.elementAt(0));
                    buf.append("\n       <AttributeValuePair>");
                    buf.append("\n           <Attribute name=\"iplanet-am-auth-cert-security-type\"/>");
                    buf.append("\n           <Value>");
                    buf.append(value);
                    buf.append("</Value>");
                    buf.append("\n       </AttributeValuePair>");
                }
                if(attr.name.equalsIgnoreCase("iwtAuthCert-principleUser")) {
                    String value=(String)(attr.vallist.elementAt(0));
                    buf.append("\n       <AttributeValuePair>");
                    buf.append("\n           <Attribute name=\"iplanet-am-auth-cert-principal-user\"/>");
                    buf.append("\n           <Value>");
                    buf.append(value);
                    buf.append("</Value>");
                    buf.append("\n       </AttributeValuePair>");
                }
                if(attr.name.equalsIgnoreCase("iwtAuthCert-useSSL")) {
                    String value=(String)(attr.vallist.elementAt(0));
                    buf.append("\n       <AttributeValuePair>");
                    buf.append("\n           <Attribute name=\"iplanet-am-auth-cert-use-ssl\"/>");
                    buf.append("\n           <Value>");
                    buf.append(value);
                    buf.append("</Value>");
                    buf.append("\n       </AttributeValuePair>");
                }
                if(attr.name.equalsIgnoreCase("iwtAuthCert-chkCertInLDAP")) {
                    String value=(String)(attr.vallist.elementAt(0));
                    buf.append("\n       <AttributeValuePair>");
                    buf.append("\n           <Attribute name=\"iplanet-am-auth-cert-check-cert-in-ldap\"/>");
                    buf.append("\n           <Value>");
                    buf.append(value);
                    buf.append("</Value>");
                    buf.append("\n       </AttributeValuePair>");
                }
                if(attr.name.equalsIgnoreCase("iwtAuthCert-ldapProviderUrl")) {
                    String value=(String)(attr.vallist.elementAt(0));
                    if (value != null ) {
                    	String url=trimProtocol(value);
						buf.append("\n       <AttributeValuePair>");
						buf.append("\n           <Attribute name=\"iplanet-am-auth-cert-ldap-provider-url\"/>");
						buf.append("\n           <Value>");
						buf.append(url);
						buf.append("</Value>");
						buf.append("\n       </AttributeValuePair>");
                    }
                }
                if(attr.name.equalsIgnoreCase("iwtAuthCert-chkCRL")) {
                    String value=(String)(attr.vallist.elementAt(0));
                    buf.append("\n       <AttributeValuePair>");
                    buf.append("\n           <Attribute name=\"iplanet-am-auth-cert-check-crl\"/>");
                    buf.append("\n           <Value>");
                    buf.append(value);
                    buf.append("</Value>");
                    buf.append("\n       </AttributeValuePair>");
                }
                if(attr.name.equalsIgnoreCase("iwtAuthCert-startSearchLoc")) {
                    String value=(String)(attr.vallist.elementAt(0));
                    buf.append("\n       <AttributeValuePair>");
                    buf.append("\n           <Attribute name=\"iplanet-am-auth-cert-start-search-loc\"/>");
                    buf.append("\n           <Value>");
                    buf.append(value);
                    buf.append("</Value>");
                    buf.append("\n       </AttributeValuePair>");
                }
                if(attr.name.equalsIgnoreCase("iwtAuthCert-userProfileMapper")) {
                    String value=(String)(attr.vallist.elementAt(0));
                    buf.append("\n       <AttributeValuePair>");
                    buf.append("\n           <Attribute name=\"iplanet-am-auth-cert-user-profile-mapper\"/>");
                    buf.append("\n           <Value>");
                    buf.append(value);
                    buf.append("</Value>");
                    buf.append("\n       </AttributeValuePair>");
                }
                if(attr.name.equalsIgnoreCase("iwtAuthCert-ldapProfileID")) {
                    String value=(String)(attr.vallist.elementAt(0));
                    buf.append("\n       <AttributeValuePair>");
                    buf.append("\n           <Attribute name=\"iplanet-am-auth-cert-ldap-profile-id\"/>");
                    buf.append("\n           <Value>");
                    buf.append(value);
                    buf.append("</Value>");
                    buf.append("\n       </AttributeValuePair>");
                }
                if(attr.name.equalsIgnoreCase("iwtAuthCert-authLevelList")) {
                    String value=(String)(attr.vallist.elementAt(0));
                    buf.append("\n       <AttributeValuePair>");
                    buf.append("\n           <Attribute name=\"iplanet-am-auth-cert-auth-level\"/>");
                    buf.append("\n           <Value>");
                    buf.append(value);
                    buf.append("</Value>");
                    buf.append("\n       </AttributeValuePair>");
                }
                if(attr.name.equalsIgnoreCase("iwtAuthCert-principlePasswd")) {
                    String value=(String)(attr.vallist.elementAt(0));
                    buf.append("\n       <AttributeValuePair>");
                    buf.append("\n           <Attribute name=\"iplanet-am-auth-cert-principal-passwd\"/>");
                    buf.append("\n           <Value>");
                    // Only the principal password goes through Common.escapeXml; the other
                    // certificate values are inserted as they are.
                    buf.append(Common.escapeXml(value));
                    buf.append("</Value>");
                    buf.append("\n       </AttributeValuePair>");
                }

            }
            buf.append("\n    </ModifyServiceTemplate>");
            buf.append("\n</OrganizationRequests>");
        }
        return buf.toString();
    }


    /**
      *Trims the protocol from the url
      *@param url url value
      *@returns value with protocol trimmed
      */
    public static String trimProtocol(String url) {
        if (url.indexOf("//") < 0)
            return url;
        else
            return url.substring(url.indexOf("//")+2);
    }

    /**
    * Registers the Unix auth service when it is the admin auth module
    * and no component has set it up; then clears the admin module.
    */

    public static String createAuthAdminModule(String domain, String org) throws IOException {
        StringBuffer buf= new StringBuffer();

        // Set only if something has been set
        if (adminModuleToSet.equalsIgnoreCase(""))
            return buf.toString();

        // Only a Unix admin module is set up here. Any other non-empty value, such as an LDAP
        // choice whose component never cleared it, produces no XML but is still cleared below.
        if(adminModuleToSet.equalsIgnoreCase("unix")) {
            // Same three blocks as setAuthUnixAttrs emits before filling its template: dynamic
            // profile creation, registration, then template creation.
            buf.append("\n<OrganizationRequests DN=\""+constructOrgDN(domain,org)+"\">");
            buf.append("\n    <ModifyServiceTemplate serviceName=\"iPlanetAMAuthService\" schemaType=\"Organization\">");
            buf.append("\n       <AttributeValuePair>");
            buf.append("\n           <Attribute name=\"iplanet-am-auth-dynamic-profile-creation\"/>");
            buf.append("\n           <Value>true</Value>");
            buf.append("\n       </AttributeValuePair>");
            buf.append("\n    </ModifyServiceTemplate>");
            buf.append("\n</OrganizationRequests>");

            buf.append("\n <OrganizationRequests DN=\""+constructOrgDN(domain,org)+"\">");
            buf.append("\n    <RegisterServices>");
            buf.append("\n       <Service_Name>iPlanetAMAuthUnixService</Service_Name>");
            buf.append("\n    </RegisterServices>");
            buf.append("\n</OrganizationRequests>");

            buf.append("\n<OrganizationRequests DN=\""+constructOrgDN(domain,org)+"\">");
            buf.append(getCreateServiceTemplate("iPlanetAMAuthUnixService"));
            buf.append("\n</OrganizationRequests>");
        }
        // Clearing on every non-empty path makes the choice apply to one organization only; the
        // next organization needs setAuthAttrs to set it again.
        adminModuleToSet="";
        return buf.toString();
    }
}
