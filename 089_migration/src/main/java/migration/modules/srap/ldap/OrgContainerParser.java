package migration.modules.srap.ldap;

import java.io.FileWriter;
import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 *  Class to determine the correct hierarchial relation order
 *  of the realms.
 *  And write the referral policies for the parent realms.
 */

public class OrgContainerParser {
    
    /**
     * Builds one OrgContainer per distinct entry of orgList, using each element's toString as the
     * name. The entry equal to rootsuffix is marked as root, and a dummy root is added if none
     * matches. Each container is linked to its parent when the parent is in the list, and the list
     * is returned sorted.
     */
    public static List parse(List orgList,String rootsuffix) {
        
        Iterator iter = orgList.iterator();
        List orgContainerList = new LinkedList();         
        boolean wasRootAdded = false;
        
        /* construct org objects with their parent objects 
         correctly set */
        while (iter.hasNext()) {
            OrgContainer org = new OrgContainer(iter.next().toString());
            // Duplicates, by OrgContainer equality, are kept once, so no organization is linked
            // twice as a sub organization.
            if (!orgContainerList.contains(org)) {
                orgContainerList.add(org);
            }
        }
        
        /* in case root node is not specified explicitly
         * as an input we have to add a dummy record of that name
         */
        OrgContainer rootOrg = new OrgContainer(rootsuffix);
        // The root is looked up after deduplication. A dummy root is appended last and is then
        // linked like any other entry below.
        int tmpIndx = orgContainerList.indexOf(rootOrg);
        if (tmpIndx  == -1) {
            rootOrg.setThisAsRootNode();
            orgContainerList.add(rootOrg);
            rootOrg.setDummyOrg();
            wasRootAdded = true;
        } else {
            ((OrgContainer)orgContainerList.get(tmpIndx)).setThisAsRootNode();
            wasRootAdded = false;
        } 
        
        /* check the parents of each and add accordingly */
        iter = orgContainerList.iterator();
        while (iter.hasNext()) {
            OrgContainer org = (OrgContainer)iter.next();
            // An organization whose parent is not in the list is left unlinked, but it still stays
            // in the returned list.
            int indx = orgContainerList.indexOf(org.getParentOrgContainer());
            if (indx != -1) {
                OrgContainer parentOrg = (OrgContainer)orgContainerList.get(indx);
                parentOrg.addSubOrganisations(org);
            }
        }
        
        // Sorting requires OrgContainer to be Comparable, otherwise this throws
        // ClassCastException. Linking is done before sorting and through indexOf, so it does not
        // depend on input order.
        Collections.sort(orgContainerList);
        return orgContainerList;
    }
    
    /**
     *  Write a referral policy for the given organization that refers
     *  to each of its sub organizations. Nothing is written if it has
     *  no sub organizations.
     */
    public static void writeReferalPolicy(FileWriter outFile,
        OrgContainer org,
        String registeredServiceName, 
        String service)
        throws IOException {
        
        Iterator iter = org.getSubOrganisations().iterator();
        if (!iter.hasNext()) {
            return;
        }
        
        // The elements opened here are closed in reverse order at the end; keep both sides in step
        // when adding elements.
        outFile.write(
            "\n <OrganizationRequests DN=\"" + escapeXml(org.getOrgName()) +
            "\">\n");
        outFile.write(
            "<CreatePolicy createDN=\"" + escapeXml(org.getOrgName()) + "\">\n");
        outFile.write(
            "    <Policy name=\"" + service + "ReferalPolicy\" referralPolicy=\"true\">\n");
        outFile.write(
            "    <Rule name=\"" + service + "ReferalRule\">\n");
        outFile.write(
            "        <ServiceName name=\"" + registeredServiceName + "\" />\n");
        outFile.write(
            "            <ResourceName name=\"http://dummy_host/dummy"+ service +"ReferalPolicyPath\" />\n");
        outFile.write(
            "    </Rule>\n");
        outFile.write(
            "    <Referrals name=\"" + service + "Referal" + "\" description=\"\">\n");
        /* loop through the list of organization to add them as referral names */
        while(iter.hasNext()) {
            OrgContainer subOrg = (OrgContainer)iter.next();
            // One Referral per sub organization, named after the service and the sub organization
            // name; that name is also written as its Value.
            outFile.write(
                "        <Referral name=\"" + service + "SubOrgReferalFor" +
                escapeXml(subOrg.getOrgName()) + "\" type=\"SubOrgReferral\">\n");
            outFile.write(
                "            <AttributeValuePair>\n");
            outFile.write(
                "                <Attribute name=\"Values\"/>\n");
            outFile.write(
                "                <Value>");
            outFile.write(
                escapeXml(subOrg.getOrgName()));
            outFile.write(
                "</Value>\n");
            outFile.write(
                "            </AttributeValuePair>\n");
            outFile.write(
                "        </Referral>\n");
        } /* end while */
        
        outFile.write(
            "    </Referrals>\n");
        outFile.write(
            "    </Policy>\n");
        outFile.write(
            "</CreatePolicy>\n");
        outFile.write(
            "</OrganizationRequests>\n");
    }

    /**
     * Escapes text for an XML attribute or element of the request files, which are written in
     * ISO-8859-1: characters beyond it are written as character references.
     */
    public static String escapeXml(String s) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '"': sb.append("&quot;"); break;
                case '\'': sb.append("&apos;"); break;
                default:
                    if (c > 0xff) {
                        int cp = s.codePointAt(i);
                        sb.append("&#").append(cp).append(';');
                        i += Character.charCount(cp) - 1;
                    } else {
                        sb.append(c);
                    }
            }
        }
        return sb.toString();
    }
}
