package com.sun.portal.netfile.servlet.java1;

import com.sun.portal.log.common.PortalLogger;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The NetFileHostDenialProcessor class processes HOSTS and checks if they are allowed
 * to access the NetFile Proxy.
 */
public class NetFileHostDenialProcessor {

    /**
     * Shared by every instance; the message keys logged through it are resolved by PortalLogger,
     * not here.
     */
    private static Logger logger = PortalLogger.getLogger(NetFileHostDenialProcessor.class);

    private char c_eol = '\n';
    private String s_empty_string = "";

    /**
     * Gets the host name to be mapped to its IP addresses.
     * @param s_host_data string holding data obatined from the file processor. When
     * a host is added by the user the host string is appended by machine_name=
     */
    public String getHostName(String s_host_data) {
        int i_index_of_name = s_host_data.indexOf("machine_name=");

        if (i_index_of_name < 0) {
            return s_host_data.trim();
        }

        // The name is read from just past the key, wherever the key appears in the data.
        i_index_of_name += "machine_name=".length();

        // The name must be ended by a newline; with none, indexOf gives -1 and substring throws
        // StringIndexOutOfBoundsException.
        int i_index_of_eol = s_host_data.indexOf(c_eol, i_index_of_name);

        return s_host_data.substring(i_index_of_name, i_index_of_eol).trim();
    }

    /**
     * Determines if the host is allowed to access NetFile.
     * @param s_user_added_host_share host that has just been added by the user
     * @param ia_denied_hosts the denied hosts, of course
     * @return true if the host in s_user_added_host_share is denied
     */
    public boolean isHostDenied(String s_user_added_host_share, InetAddress[] ia_denied_hosts) throws Exception {
        boolean b_is_denied = false;

        if (ia_denied_hosts == null) {
            throw new NullPointerException("null denied host list");
        }

        if (s_user_added_host_share == null) {
            throw new NullPointerException("null host information");
        }

        // An empty denied list means nothing is denied, and the user's host is then never
        // resolved.
        if (ia_denied_hosts.length < 1) {
            logger.info("PSSRNF_CSPNSJ1128");
        } else {
            String s_machine_name = getHostName(s_user_added_host_share);
            // Resolution failure propagates as UnknownHostException to the caller.
            InetAddress[] ia_host_added_by_user = InetAddress.getAllByName(s_machine_name);

            b_is_denied = isHostDenied(ia_host_added_by_user, ia_denied_hosts);
        }

        Object[] params = {new Boolean(b_is_denied)};
        logger.log(Level.INFO, "PSSRNF_CSPNSJ1129", params);
        return b_is_denied;
    }

    /**
     * Resolves the IP addresses for the denied hosts in the List.
     * @param l_denied_hosts list of denied hosts read from the configuration file
     */
    public InetAddress[] getDeniedHostsAddresses(List l_denied_hosts) {

        ArrayList al_denied_hosts = new ArrayList();
        Iterator it_denied_hosts = null;

        // An empty list gives null, not an empty array; a list holding only blank entries gives an
        // empty array.
        if (l_denied_hosts.isEmpty()) {
            return null;
        }

        it_denied_hosts = l_denied_hosts.iterator();

        while (it_denied_hosts.hasNext()) {
            // Per-entry try: an unresolvable name or a non-String entry is logged and skipped, and
            // the rest still resolve.
            try {
                String s_host_name = (String)it_denied_hosts.next();
                if (s_host_name.trim().equals(s_empty_string)) {
                    continue;
                }
                InetAddress[] ia_address_of_host = InetAddress.getAllByName(s_host_name);
                for (int i = 0; i < ia_address_of_host.length; i++) {
                    al_denied_hosts.add(ia_address_of_host[i]);
                }
            } catch (Exception e) {
                logger.log(Level.SEVERE, "PSSRNF_CSPNSJ1130");
            }
        }

        // Copies every resolved address, so one name with several addresses adds several entries.
        InetAddress[] ia_denied_addresses = new InetAddress[al_denied_hosts.size()];

        int count = 0;
        for (it_denied_hosts = al_denied_hosts.iterator();
             it_denied_hosts.hasNext(); count++) {
            ia_denied_addresses[count] = (InetAddress)
                                         it_denied_hosts.next();
        }

        return ia_denied_addresses;
    }

    /** Determines if the user added host is denied.
     * @param ia_host_added_by_user the host's inet addresses added by user
     * @param ia_denied_hosts denied inet addresses
     * @return true if the InetAddress[] for the user added host is included in the ia_denied_hosts
     */
    public boolean isHostDenied(InetAddress[] ia_host_added_by_user,
                                InetAddress[] ia_denied_hosts) {
        // Denied if any one of the user's addresses equals any denied address; InetAddress.equals
        // compares the IP, not the name.
        for (int i_index_into_user_inet_add = 0;
             i_index_into_user_inet_add < ia_host_added_by_user.length;
                i_index_into_user_inet_add++) {

            for (int i = 0; i < ia_denied_hosts.length; i++) {
                if (ia_host_added_by_user[i_index_into_user_inet_add].equals(ia_denied_hosts[i])) {
                    return true;
                }
            }
        }

        return false;
    }


    /**
     * isHostAllowed to determine if host is either allowed or not
     * Wildcard for host specification is supported with *
     * @param accesslist List of allowed hosts
     * @param deniedhosts List of denied hosts
     * @param msHost host name given by the caller
     * @param ip InetAddresses of host
     * @param use_explicit_hostname true to match msHost instead of the resolved host names
     * @return boolean true, if host is allowed
     */
    public boolean isHostAllowed(List accesslist, List deniedhosts, String msHost, InetAddress[] ip, boolean use_explicit_hostname) {
        boolean bAllow = false;
        try {
            String onelist;
            String hostname = null;
            String hostadd = null;
            boolean done = false;
            List l;
            Iterator it = null;

            // The deny list is checked first, so a host on both lists is denied.
            l = deniedhosts;
            if (l != null) {
                it = l.iterator();
                while (it.hasNext()) {
                    onelist = it.next().toString().trim().toLowerCase();
                    if (onelist.equals("*")) {
                        // If * found, deny all host
                        bAllow = false;
                        done = true;
                        break;
                    }
                    // A match breaks only this address loop; later entries are still scanned but
                    // can only set the same result.
                    for (int i = 0; i < ip.length; i++) {
                        if (use_explicit_hostname) {
                            hostname = msHost.trim().toLowerCase();
                        } else {
                            // getHostName may do a reverse lookup per address; explicit mode uses
                            // msHost for every address instead.
                            hostname = ip[i].getHostName().trim().toLowerCase();
                        }
                        // Addresses are matched as text, so "10.*" covers every address starting
                        // "10.".
                        hostadd = ip[i].getHostAddress();
                        if (wildcardMatch(hostname, onelist)) { //special compare to handle wildcard
                            bAllow = false;
                            done = true;
                            break;
                        }
                        if (wildcardMatch(hostadd, onelist)) {
                            bAllow = false;
                            done = true;
                            break;
                        }
                    }
                }
            }

            // Reached only when no deny entry matched.
            if (!done) {
                l = accesslist;
                if (l != null) {
                    it = l.iterator();

                    while (it.hasNext()) {
                        onelist = it.next().toString().trim().toLowerCase();
                        if (onelist.equals("*")) {
                            // If * found, allow all host
                            bAllow = true;
                            done = true;
                            break;
                        }
                        for (int i = 0; i < ip.length; i++) {
                            if (use_explicit_hostname) {
                                hostname = msHost.trim().toLowerCase();
                            } else {
                                hostname = ip[i].getHostName().trim().toLowerCase();
                            }
                            hostadd = ip[i].getHostAddress();

                            if (wildcardMatch(hostname, onelist)) {
                                bAllow = true;
                                done = true;
                                break;
                            }
                            if (wildcardMatch(hostadd, onelist)) {
                                bAllow = true;
                                done = true;
                                break;
                            }
                        }
                    }
                }
            }

            // A host on neither list is denied.
            if (!done) {
                bAllow = false;
            }
            if (bAllow == false) {
                // hostname is still null if no address was examined, e.g. with an empty ip array.
                Object[] params = {hostname, " is not allowed"};
                logger.log(Level.INFO, "PSSRNF_CSPNSJ1131", params);
            }

        } catch (Exception e) {
            logger.log(Level.SEVERE, "PSSRNF_CSPNSJ1132");
            bAllow = false;
        }
        return bAllow;
    }


    /**
     * wildcardMatch compares the string with one pattern (can
     * have * in it)
     *
     * @param str1 The String to be compared with.
     * @param str2 The String that contains the pattern with *'s.
     * @return boolean indicates result of match.
     */

    private boolean wildcardMatch(String str1, String str2) {
        int beginIndex1 = 0;    // cursor position in str1.
        int endIndex1 = 0;      // position of the last pattern part in str1.
        int beginIndex2 = 0;    // cursor position in str2.
        int endIndex2 = 0;      // position of * in str2.

        int strlen1 = str1.length();    // length of string to compare.
        int strlen2 = str2.length();    // length of pattern.

        String pattern = null;

        // Blank host or blank pattern never matches.
        if ((str1 == null) || (str2 == null) ||
                (str1.trim().length() == 0) || (str2.trim().length() == 0)) {
            return false;
        }

        //find the * in pattern
        endIndex2 = str2.indexOf('*', beginIndex2);
        if (endIndex2 != -1) {

            //extract string from pattern from cursor position -> first *];

            pattern = str2.substring(beginIndex2, endIndex2);
            // Text before the first '*' must sit at offset 0 of str1: "ab*" matches "abc" but not
            // "xabc".
            if (endIndex2 > beginIndex2) { //* is not the first char in pattern
                //but pattern does not have that string in str1
                beginIndex1 = str1.indexOf(pattern, beginIndex1);
                if (beginIndex1 == -1) {
                    return false;
                }
                //same position
                if (beginIndex1 != beginIndex2) {
                    return false;
                }
            }
            // move the cursor past the matched part
            beginIndex1 = beginIndex1 + (endIndex2 - beginIndex2);
            if (endIndex2 >= strlen2 - 1) {
                //"*" is last char in pattern
                return true;
            }

            beginIndex2 = endIndex2 + 1;
            //loop all remaining *
            while ((endIndex2 = str2.indexOf('*', beginIndex2)) != -1) {
                pattern = str2.substring(beginIndex2, endIndex2);
                // is not 2nd * :  abc**ef
                if (endIndex2 > beginIndex2) {
                    //Pattern is not found in str1 from cursor
                    beginIndex1 = str1.indexOf(pattern, beginIndex1);
                    if (beginIndex1 == -1) {
                        return false;
                    }
                }
                // Moves the cursor past the segment just found so the next one must lie after it.
                beginIndex1 = beginIndex1 + (endIndex2 - beginIndex2);
                if (endIndex2 >= strlen2 - 1) {
                    //"*" is last char in pattern
                    return true;
                }
                beginIndex2 = endIndex2 + 1;
            }
            //remaining pattern
            pattern = str2.substring(beginIndex2, strlen2);
            //find last occurence
            endIndex1 = str1.lastIndexOf(pattern, strlen1 - 1);
            if (endIndex1 == -1) {
                return false;
            }
            //backtrack to see if it is bigger than last * ie abc*def*ghf*jk
            if (beginIndex1 > endIndex1) {
                return false;
            }
        } else { //no * found
            // Without '*' the pattern must be a prefix of str1: "host" matches "host" and "hostb".
            beginIndex1 = str1.indexOf(str2);
            if (beginIndex1 == -1) {
                return false;
            }
            if (beginIndex1 != beginIndex2) {
                return false;
            }
            return true;
        }
        return true;
    }
// Determine if the specified hostname needs a domain appended to it
    public String getFQHostName(String originalHostname, String theDefaultSubDomainAndDomain) {
        String fqnh = null;
        int dot = originalHostname.indexOf('.');
        // Zero or one dot gets the default domain appended: "srv" and "srv.eng" with "corp.net"
        // become "srv.corp.net" and "srv.eng.corp.net"; two or more dots are kept as they are.
        if (dot == -1) {
            // No '.' so just a host name
            // Add ".subdomain.domain" to it
            fqnh = getNewHostName(originalHostname, theDefaultSubDomainAndDomain);
        } else {
            if (dot == originalHostname.lastIndexOf('.')) {
                // Only one '.' so not FQHN
                // Add ".subdomain.domain" to it
                fqnh = getNewHostName(originalHostname, theDefaultSubDomainAndDomain);
            } else {
                // Already a Fully Qualified Hostname (FQHN)
                fqnh = originalHostname;
            }
        }
        return fqnh;
    }
// Add the subDomain and Domain to originalHostname
    String getNewHostName(String originalHostname, String theDefaultSubDomainAndDomain) {
        String fqnh = null;
        // Check for domain existence
        if ((theDefaultSubDomainAndDomain == null) || (theDefaultSubDomainAndDomain.trim().length() == 0)) {
            fqnh = originalHostname;
        } else {
            // A leading dot in the domain is used as is, so no double dot is produced.
            if (theDefaultSubDomainAndDomain.charAt(0) == '.') {
                fqnh = originalHostname + theDefaultSubDomainAndDomain;
            } else {
                fqnh = originalHostname + '.' + theDefaultSubDomainAndDomain;
            }
        }
        // Get rid of any trailing white space
        return fqnh.trim();
    }

    public static InetAddress[] getHostAddress(String systemName, String defaultDomain) throws UnknownHostException {

        InetAddress[] machhost = null;

        if ((systemName == null) ||
                (systemName.trim().length() == 0)) {
            // A blank name is refused before any lookup.
            throw new UnknownHostException("null");
        }

        try {
            // The name is tried as given first; only on failure is it qualified with
            // defaultDomain.
            machhost = InetAddress.getAllByName(systemName);
        } catch (UnknownHostException ee) {
            NetFileHostDenialProcessor nfDenyProc = new NetFileHostDenialProcessor();
            // A failure of this second lookup propagates to the caller.
            machhost = InetAddress.getAllByName(nfDenyProc.getFQHostName(systemName, defaultDomain));
        }
        return machhost;
    }

}
