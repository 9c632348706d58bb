/*
 * Builds text fragments for admin CLI request files on top of Common's static naming settings. The
 * auth bundle is loaded once when the class initializes. Each builder inserts its arguments
 * without escaping and reads Common's statics at call time, so getHeader picks up the install
 * directory only after getAMConfigProperties has run.
 */
package migration.modules.ldap;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class CommonXml extends migration.modules.ldap.Common {

    /**
     * Stays null if the "auth" bundle is missing, because the static block only prints the error,
     * so users must check it for null.
     */
    public static ResourceBundle authProperties = null;
    public static String authPropFileName = "auth";

    static {
        try {
            authProperties = ResourceBundle.getBundle(authPropFileName, Locale.getDefault());
        } catch (MissingResourceException mre) {
            mre.printStackTrace();
            System.out.println("Could not load " + authPropFileName);
        }
    }


    public static String getCreateServiceTemplate(String serviceName) {
        StringBuffer sb = new StringBuffer();

        sb.append("<CreateServiceTemplate>\n");
        // serviceName is inserted as is, so markup characters in it pass into the XML.
        sb.append("<Service_Name>" + serviceName + "</Service_Name>\n");
        sb.append("</CreateServiceTemplate>\n");
        return sb.toString();
    }

    /**
     * With orgNaming "o=", orgName "sales" and suffix "dc=ex,dc=com", the DN is
     * "o=sales,dc=ex,dc=com"; a null suffix is written as the text "null".
     */
    public static String getRegisterService(String serviceName, String orgName, String suffix) {
        StringBuffer sb = new StringBuffer();

        sb.append("\n <OrganizationRequests DN=\"" + orgNaming + orgName + "," + suffix + "\">");
        sb.append("\n    <RegisterServices>");
        sb.append("\n       <Service_Name>" + serviceName + "</Service_Name>");
        sb.append("\n    </RegisterServices>");
        sb.append("\n</OrganizationRequests>");
        return sb.toString();
    }

    public static String getHeader() {
        StringBuffer sb = new StringBuffer();

        sb.append("<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?>");
        sb.append("\n<!--  PROPRIETARY/CONFIDENTIAL/ Use of this product is subject");
        sb.append("\n to license terms. Copyright 2001 Example Vendor.");
        sb.append("Some preexisting portions Copyright 2001 Sample");
        sb.append("Vendor. All rights reserved. -->");
        sb.append("\n<!DOCTYPE Requests PUBLIC \"-//Sun ONE//iDSAME 5.0 Admin CLI DTD//EN \" ");
        // The DTD path is built from IDSAMEBaseDir, so with the default it is fs + "opt" +
        // "/dtd/amAdmin.dtd".
        sb.append("\"file:" + IDSAMEBaseDir + "/dtd/amAdmin.dtd\">");

        return sb.toString();
    }
}
