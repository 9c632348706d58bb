package com.sun.portal.netfile.servlet;

import com.iplanet.am.util.AMPasswordUtil;
import com.iplanet.am.util.Debug;
import com.sun.portal.netfile.shared.NetFileException;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.StringTokenizer;

import javax.servlet.http.HttpServletResponse;

/**
 * This class is used by Network File Service to merge the hosts added by the
 * admin and the hosts added by the user.
 */
public class NetFileHostDataProcessor {

	public NetFileLogManager logMgr;

	private Debug debug;

	private static final char c_eol = '\n';

	private static final char DOT = '.';

	private String s_empty_string = "";

	private String S_DEFAULT_ENCODING = "ISO-8859-1";
        
        String szDefaultDomain = s_empty_string;

	String[] localHostAddrs;

	InetAddress[] ia_denied_hosts = null;

	ArrayList al_denied_hosts = null;

	NetFileHostDenialProcessor nfDenyProc = null;

	NetFileContext nfContext = null;

	NetFileResource nfRes;

        List mergedHosts;
        
        ArrayList listOrigParsedCommonHosts;
        
        ArrayList listNotMergedCommonHosts = new ArrayList(7);
    
	public NetFileHostDataProcessor(NetFileLogManager logMgr,
			NetFileContext nfContext, NetFileResource nfRes) {

		// debug has no initializer, so it is always null here and is always set.
		if (debug == null) {
			debug = Debug.getInstance("srapNetFile");
		}

		if (this.logMgr == null) {
			this.logMgr = logMgr;
		}

		nfDenyProc = new NetFileHostDenialProcessor();
		al_denied_hosts =  new ArrayList();
		this.nfRes = nfRes;
		this.nfContext = nfContext;
		localHostAddrs = getRPaddrs();
	}

     public List getCommonHostsAsList() {
        return listOrigParsedCommonHosts;
    }

    /**
     * Gets the merged hosts set by admin and denied hosts set by admin
     * 
     * @param commonHosts  String storing common share data set by admin
     * @param deniedHosts list storing list of denied hosts set by admin
     * @param allowedHosts List storing all the allowed hosts
     * @return  list of merged hosts set by admin
     */
    public List getMergedCommonDeniedHosts(String commonHosts,
            List deniedHosts, List allowedHosts ) {
        
        writeDebug("Determining common and denied hosts ");
         
       // Must run before the loop. It sets ia_denied_hosts, and a null or empty deniedHosts list
       // leaves it null, which skips the isHostDenied check.
       loadDeniedHostsAddresses(deniedHosts);
       List listCommonHosts = parseCommonHostsData(commonHosts);
        //Have to convert listCommonHosts to merged arrayList for admin added hosts
        Iterator iterComHostsList = listCommonHosts.iterator();
        // mergedHosts is replaced on each call. A list returned earlier keeps its contents.
        mergedHosts =  new ArrayList(listCommonHosts.size());
        
        // Get the host share set by admin from list of hostharesMaps
        while(iterComHostsList.hasNext()){
            
                  HashMap mapComHostInfo = (HashMap)iterComHostsList.next();    
		  String szHostShare = ((String)mapComHostInfo.get("machine_name"));
                  String szHostName = nfDenyProc.getHostName(szHostShare);
                  String szFQHostName = nfDenyProc.getFQHostName(szHostName,
                                  szDefaultDomain);
                  writeDebug("Fully qualified host name is " + szFQHostName);
                  InetAddress[] hostIAddresses = null;
                    try{   
                      hostIAddresses = InetAddress.getAllByName(szFQHostName);
                     }catch(UnknownHostException uhe) {
                        debug.error("Exception in determining the host address", uhe);
                        // A host that cannot be resolved is skipped entirely and is not recorded
                        // as denied.
                        continue;
                    }
                    
                    // A host whose address belongs to this server is left out of both the result
                    // and the denied list.
                    if (isLocalHost(hostIAddresses)) {
                        continue;
                    }
                  
                  try{
                     // Denied or not-allowed hosts still reach mergedHosts below. The denial is
                     // reported only through al_denied_hosts.
                     if(nfDenyProc.isHostAllowed(allowedHosts, deniedHosts, szFQHostName,
                                       hostIAddresses, true)) {
                        //Do NOT allow access to DENIED hosts
                     if ((ia_denied_hosts != null) 
                              && (nfDenyProc.isHostDenied(hostIAddresses, ia_denied_hosts))) {
                      if ((szHostName != null) && (szHostName.trim().length() != 0)) {
                                al_denied_hosts.add(szHostName);
                                // For a denied host, machine_name is rewritten to the name from
                                // getHostName before the block is serialized.
                                mapComHostInfo.remove("machine_name");
                                mapComHostInfo.put("machine_name",szHostName);
                      }
                      }
                    } else {
                       if(debug.messageEnabled()) {
                            debug.message(szHostName + "is not an allowed host");
                        }    
                       al_denied_hosts.add(szHostName);
                       mapComHostInfo.remove("machine_name");
                       mapComHostInfo.put("machine_name", szHostName);
                    }
                } catch (Exception e) {
                    debug.error("Exception in finding denied host for " +
                        szHostName, e);
                    // Any failure in the allow or deny check drops this host from the result.
                    continue;
                }
                String szCommonHostInfo = convertHostInfoHashMapToString(mapComHostInfo);
                mergedHosts.add(szCommonHostInfo);
            }
        
    return mergedHosts;
    }
    
    public List getMergedCommonUserHosts(String commonHosts,
            List deniedHosts, List allowedHosts, List userHosts) {
        
       writeDebug("Merging common, user-added and denied hosts ");
       loadDeniedHostsAddresses(deniedHosts);
       List listCommonHosts = parseCommonHostsData(commonHosts);
        // We need to get the user shares
        
        Iterator iterUserHosts = userHosts.iterator();
        mergedHosts =  new ArrayList(listCommonHosts.size()) ;   
        
        /**
         * Loop through the user hosts,
         * find the matching host in the common hosts list,
         * merge it and remove it from the common hosts list
         */
        
        while(iterUserHosts.hasNext()){
            String szUserHost = (String)iterUserHosts.next();
            if(szUserHost != null && szUserHost.length() != 0) {
                // User host entries arrive encrypted. The decrypted text is what gets parsed and
                // returned, and empty entries are not decrypted.
                szUserHost = AMPasswordUtil.decrypt(szUserHost);
            }
            String szHostName = nfDenyProc.getHostName(szUserHost);
            
            String szFQHostName = nfDenyProc.getFQHostName(szHostName, szDefaultDomain);
             InetAddress[] hostIAddresses = null;
             try {   
                hostIAddresses = InetAddress.getAllByName(szFQHostName);
              } catch(UnknownHostException uhe) {
                  debug.error("Exception in determining the host address", uhe);
                  continue;
              }
                    
              /** if the localHost is accessed then continue **/
             if (isLocalHost(hostIAddresses)) {
                  continue;
             }
                try{
                     // Hosts that are not allowed, or that are denied, are still merged and
                     // returned. They are only recorded in al_denied_hosts, read through
                     // getUserDeniedHostsAsList.
                     if(nfDenyProc.isHostAllowed(allowedHosts, deniedHosts, szFQHostName, hostIAddresses, true)) {
                          //Do NOT allow access to DENIED hosts
                       if ((ia_denied_hosts != null) 
                              && (nfDenyProc.isHostDenied(hostIAddresses, ia_denied_hosts))) {
                           if ((szHostName != null) && (szHostName.trim().length() != 0)) {
                               al_denied_hosts.add(szHostName);
                           }
                         }
                      } else {
                           al_denied_hosts.add(szHostName);
                       }
                } catch (Exception e) {
                      debug.error("Exception in finding denied host for " +
                        szHostName, e);
                      continue;
               }
             
        // Find out if this host is in the host list set by admin
          
           try {
                writeDebug("Verifying a matching common host for " + szHostName);
                // Removing the matched admin host means it merges with at most one user host. It
                // also means the loop below only sees admin hosts that found no user match.
                int index_ht_matching_host =getMatchingHost(hostIAddresses,listCommonHosts);
           
               if (index_ht_matching_host >=0) {
                   szUserHost = mergeHost(szUserHost, (HashMap) listCommonHosts.get(index_ht_matching_host));
                   listCommonHosts.remove(index_ht_matching_host);
                }
              }catch(Exception e) {
                 debug.error("Error in merging user-added and common hosts", e);
                 // A user host whose merge fails is dropped from the result.
                 continue;
              }
              //Add merged host to mergedShares
              mergedHosts.add(szUserHost);
    }
    // Collect the common hosts that were not merged with a user host
    for(int i=0; i<listCommonHosts.size(); i++) {
          HashMap mapComHosts = (HashMap) listCommonHosts.get(i);
           String szHostName =  (String)mapComHosts.get("machine_name");
            szHostName = nfDenyProc.getHostName(szHostName);
           
           String szFQHostName = nfDenyProc.getFQHostName(szHostName, szDefaultDomain);
                InetAddress[] hostIAddresses = null;
        try{   
                 hostIAddresses = InetAddress.getAllByName(szFQHostName);
          }catch(UnknownHostException uhe) {
                 debug.error("Exception in determining the host address", uhe);
                 continue;
          }
                    
                    if (isLocalHost(hostIAddresses)) {
                        continue;
                    }
           try {
               if(nfDenyProc.isHostAllowed(allowedHosts, deniedHosts, szFQHostName,
                                       hostIAddresses, true)) {
                        //Do NOT allow access to DENIED hosts
                 if ((ia_denied_hosts != null) && (nfDenyProc.isHostDenied(hostIAddresses, ia_denied_hosts))) {
                      if ((szHostName != null) && (szHostName.trim().length() != 0)) {
                           al_denied_hosts.add(szHostName);
                       }
                 }
              } else {
                    al_denied_hosts.add(szHostName);
                  }
           } catch (Exception e){
             debug.error("Error in verifying if the not merged hosts are denied " + e);
             continue;
           }
           String szCommonHostInfo = convertHostInfoHashMapToString(mapComHosts);
           // This field and al_denied_hosts are never cleared in this class, so repeated calls on
           // one instance append to them.
           listNotMergedCommonHosts.add(szCommonHostInfo);
    
    }
    return mergedHosts;
    }

    /**
     * Gets the merged hosts set by user and denied hosts set by admin
     * 
     * @param deniedHosts denied hosts set by admin
     * @param allowedHosts List storing all the allowed hosts
     * @param userHosts List of user added hosts
     * @return  merged hosts set(if any) as list
     */
    public List mergeDeniedUserHosts(List deniedHosts, List allowedHosts, List userHosts) {
    
        writeDebug("Determining denied and user-added hosts ");
        loadDeniedHostsAddresses(deniedHosts);
        
       Iterator iterHostsList = userHosts.iterator();
       mergedHosts = new ArrayList();
       
       while(iterHostsList.hasNext()) {
          String szHostShare = (String)iterHostsList.next();
           if(szHostShare != null && szHostShare.length() != 0) {
                szHostShare = AMPasswordUtil.decrypt(szHostShare);
              }
          String szHostName = nfDenyProc.getHostName(szHostShare);
          String szFQHostName = nfDenyProc.getFQHostName(szHostName, szDefaultDomain);
          InetAddress[] hostIAddresses = null;
                    
                    try{
                      hostIAddresses =InetAddress.getAllByName(szFQHostName);
                     }catch(UnknownHostException uhe) {
                        debug.error("Exception in determining the host address", uhe);
                        continue;
                    }
                    
                    if (isLocalHost(hostIAddresses)) {
                        continue;
                    }
                try {
                // As in the other merge methods, a denied host is recorded but its share string is
                // still returned.
                if(nfDenyProc.isHostAllowed(allowedHosts, deniedHosts, szFQHostName,
                                       hostIAddresses, true)) {
                        //Do NOT allow access to DENIED hosts
                   if ((ia_denied_hosts != null) 
                              && (nfDenyProc.isHostDenied(hostIAddresses, ia_denied_hosts))) {

                                al_denied_hosts.add(szHostName);
                     }
                    } else {
                       al_denied_hosts.add(szHostName);
                    }
                } catch (Exception e) {
                    debug.error("Exception in finding denied host for " +
                        szHostName, e);
                    continue;
                }
             mergedHosts.add(szHostShare);
         } 
        
          return mergedHosts;
       
      }

/**
 * Loads the addresses of the given denied hosts
 */
public void loadDeniedHostsAddresses(List deniedHosts) {
   // A null or empty list sets ia_denied_hosts to null rather than an empty array. Callers test
   // for null to skip denial matching.
   if(deniedHosts == null) {
          ia_denied_hosts = null;
          return ;
   }     
   if (!deniedHosts.isEmpty()) {
        ia_denied_hosts = nfDenyProc.getDeniedHostsAddresses(deniedHosts);
      } else {
            ia_denied_hosts = null;
      }
    
}    

/**
 * Gets the list of denied hosts
 */    
public List getUserDeniedHostsAsList() {
  return al_denied_hosts;
}    
    
public List getNotMergedCommonHosts() {
  return listNotMergedCommonHosts;
}

/*
* Sets the default domain name to be added when a host name without domain name is given
*/
public void setDefaultDomain(String szDefDomName) {
    this.szDefaultDomain = szDefDomName;
}    

	List parseCommonHostsData(String szCommonHosts) {
		StringTokenizer tokens = new StringTokenizer(szCommonHosts, "\n");
		ArrayList listComHosts = new ArrayList();
		StringBuffer sbHostData = null;
                
		while (tokens.hasMoreTokens()) {
			String szToken = tokens.nextToken();

			// if a token startswith machine_name, we have the
			// beginning of a new host

			if (szToken.startsWith("machine_name=")) {
				// A "machine_name=" line starts a new host block, and the previous block is
				// complete. For "machine_name=h1\nmachine_type=NT\nmachine_name=h2\n..." this
				// gives two blocks.
				if (sbHostData != null) {
					listComHosts.add(sbHostData.toString());
				}
				sbHostData = new StringBuffer();
				sbHostData.append(szToken).append(c_eol);
			} else {
				sbHostData.append(szToken).append(c_eol);
			}
		}
		// if the host shares are in the multiline form, then
		// this code is necessary to get the last host data in the file
		// into list of host data strings
		if (sbHostData != null) {
			listComHosts.add(sbHostData.toString());
		}

		for (int i = 0; i < listComHosts.size(); i++) {
			try {
				String s_common_host_data = (String) listComHosts.get(i);
				HashMap ht_s_common_host_data = parseHost(s_common_host_data,
						"\n");
				ht_s_common_host_data = verifyHostData(ht_s_common_host_data,
						nfContext, nfRes);
				// The block string at index i is replaced by its parsed map, so on return the list
				// holds only HashMaps.
				listComHosts.remove(i);
				listComHosts.add(i, ht_s_common_host_data);
			} catch (NetFileException e) {
				debug.message("Unable to parse common host data "
						+ e.getMessage());
				listComHosts.remove(i);
				// Step back so the element that shifted into index i after the removal is still
				// parsed.
				i--;
				continue;
			}
		}
                // Shallow copy, taken before getMergedCommonUserHosts removes matched entries, so
                // getCommonHostsAsList still lists every parsed host. The maps are shared, so
                // later edits show through here: machine_name rewrites and share lists trimmed by
                // mergeShares.
                listOrigParsedCommonHosts = (ArrayList) listComHosts.clone(); 
		return listComHosts;
        }

        /**
         * This method merges the data of a host into one string
         */
        String convertHostInfoHashMapToString(HashMap commonHost) {
            // Returns null when the map, machine_name or machine_type is missing.
            if (commonHost == null) {
                 return null;
            }

            Object objHost = commonHost.get("machine_name");
            if (objHost == null) {
                 return null;
            }

            Object objHostType = commonHost.get("machine_type");
            if (objHostType == null) {
                return null;
            }

            StringBuffer sbHostInfo = new StringBuffer(100);

            removeCtrlMChar("machine_name=", (String)objHost, sbHostInfo);
               
            removeCtrlMChar("machine_type=",(String)objHostType,sbHostInfo);

            removeCtrlMChar("machine_encoding=",
                (String)commonHost.get("machine_encoding"), sbHostInfo);
                    
            removeCtrlMChar("machine_domain=",
                      (String)commonHost.get("machine_domain"), sbHostInfo);

            removeCtrlMChar("machine_password=",
                      (String)commonHost.get("machine_password"), sbHostInfo);

            removeCtrlMChar("machine_user_name=",
                 (String)commonHost.get("machine_user_name"), sbHostInfo);

            
                Object objListShares = commonHost.get("shares");
                Object objListSharePwds = commonHost.get("share_passwords");

                if (objListShares == null || objListSharePwds == null) {
                     return sbHostInfo.toString();
                }

                ArrayList listShares = (ArrayList)objListShares;
                ArrayList listSharePwds = (ArrayList)objListSharePwds;
                
                // Shares are written only when both lists are non-empty and have the same size.
                // Otherwise the host is written without shares.
                if ( listShares.isEmpty() || listSharePwds.isEmpty() 
                     || (listShares.size() != listSharePwds.size())) {
                   return sbHostInfo.toString();
                }

                for (int i=0; i < listShares.size(); i++) {

                    removeCtrlMChar("share_name=",
                          (String)listShares.get(i), sbHostInfo);
                    removeCtrlMChar("share_password=",
                           (String)listSharePwds.get(i), sbHostInfo);
                }
            return sbHostInfo.toString();
           }

          /**
           * removes a final CTRL+M character
           */
          void removeCtrlMChar(String szPrefix, String szValue, StringBuffer sbHostInfo) {
             
              // Same cutting rule as the one-argument version, but writes "prefix=value\n" into
              // sbHostInfo. Values from removePrefix already end in '\n', and cutting there keeps
              // one line per attribute.
              int i = szValue.lastIndexOf('\n');
              int j = szValue.lastIndexOf('\r');
                if((i < 0) && (j < 0)) {
                    sbHostInfo.append(szPrefix).append(szValue).append('\n');
                 } else if((j < 0) && (i >=0)) {
                      sbHostInfo.append(szPrefix).append(szValue.substring(0, i)).append('\n');    
                 } else {
                    debug.message("i is " + i +" j is " + j + " value is " + szValue.substring(0,j));
                    sbHostInfo.append(szPrefix).append(szValue.substring(0,j)).append('\n');
                 }
           }
  
          /**
	   * removes a final CTRL+M character
	   */
	 String removeCtrlMChar(String szValue) {

		// Cuts at the last '\r' if there is one, otherwise at the last '\n', then appends one
		// '\n'. So "abc" gives "abc\n", "abc\r\n" gives "abc\n", and "a\nb" gives "a\n", dropping
		// the text after the newline.
		int i = szValue.lastIndexOf('\n');
		int j = szValue.lastIndexOf('\r');

		if ((i < 0) && (j < 0)) {
			return szValue + '\n';
		} else if ((j < 0) && (i >= 0)) {
			return szValue.substring(0, i) + '\n';
		} else {
                    return szValue.substring(0, j) + '\n';
                }

	}

	/**
	 * Parses the string that stores content of a host set by the admin or the
	 * user into a HashMap keyed by the attribute names. Shares and share
	 * passwords are stored as lists.
	 * 
	 * @param s_user_added_host_share host data
	 * @param separator separator of the attributes
	 * @return HashMap of the parsed host data
	 */
	HashMap parseHost(String s_user_added_host_share, String separator)
			throws NetFileException {

		StringTokenizer st_tokens = new StringTokenizer(s_user_added_host_share, separator);
		// The two extra slots are for the "shares" and "share_passwords" lists, which are always
		// present even when empty.
		HashMap ht_host = new HashMap(st_tokens.countTokens() + 2);

		try {
			ArrayList v_shares = new ArrayList();
			ArrayList v_share_passwords = new ArrayList();

			ht_host.put("shares", v_shares);
			ht_host.put("share_passwords", v_share_passwords);

			String s_name = null;

			while (st_tokens.hasMoreTokens()) {

				String token = st_tokens.nextToken();

				if (token.startsWith("machine_name=")) {
					s_name = removePrefix("machine_name=", token);

					if (s_name == null || s_name.equals("")) {
						throw new NetFileException(
								HttpServletResponse.SC_INTERNAL_SERVER_ERROR,
								nfRes.getString("illegal_machine_name"));
					}
					ht_host.put("machine_name", s_name);

					// Names are resolved while parsing. An unresolvable name throws, the catch
					// turns it into a NetFileException, and parseCommonHostsData then drops that
					// host.
					InetAddress[] ia_common_host = getAllInetAddresses(s_name);
					ht_host.put("all_inet_addresses", ia_common_host);
				}

				else if (token.startsWith("machine_type=")) {

					s_name = removePrefix("machine_type=", token);

					if (s_name == null || s_name.equals("")) {
						throw new NetFileException(
								HttpServletResponse.SC_INTERNAL_SERVER_ERROR,
								nfRes.getString("illegal_machine_type"));
					}

					ht_host.put("machine_type", s_name);
				}

				else if (token.startsWith("machine_encoding=")) {
					ht_host.put("machine_encoding", removePrefix(
							"machine_encoding=", token));
				}

				else if (token.startsWith("machine_domain=")) {
					ht_host.put("machine_domain", removePrefix(
							"machine_domain=", token));
				}

				else if (token.startsWith("machine_password=")) {
					ht_host.put("machine_password", removePrefix(
							"machine_password=", token));
				}

				else if (token.startsWith("machine_user_name=")) {
					ht_host.put("machine_user_name", removePrefix(
							"machine_user_name=", token));
				}

				else if (token.startsWith("share_name=")) {
					v_shares.add(removePrefix("share_name=", token));
					// The line after a share_name= line is taken as its password, and it must
					// start with share_password=. A missing line throws NoSuchElementException,
					// and a wrong prefix makes removePrefix throw. Either way the catch below
					// rejects the whole host.
					String s_password = (String) st_tokens.nextToken();
					v_share_passwords.add(removePrefix("share_password=",
							s_password));
				}

			}
			return ht_host;

		} catch (Exception e) {
			debug.error("Unable to parse host data", e);
			throw new NetFileException(
					HttpServletResponse.SC_INTERNAL_SERVER_ERROR,
					"Illegal data format for common host ");
		}
	}

	/*
         * Removes the ht_contained as a value from the ht_container Hashmap
         */
	void removeValue(HashMap ht_contaier, HashMap ht_contained) {
		Set s_keys = ht_contaier.keySet();
		Iterator i_contaier = s_keys.iterator();
		while (i_contaier.hasNext()) {
			Object o_key = i_contaier.next();
			Object o_value = ht_contaier.get(o_key);
			if (o_value != null && (o_value instanceof HashMap)) {
				// Matches by identity, not by equal contents.
				if ((HashMap) o_value == ht_contained) {
					i_contaier.remove();
				}
			}
		}
	}

	/*
         * Appends the tag and the value of an attribute from the host data
         */
	StringBuffer mergeAttribute(String s_attribute_name, String attribute_tag,
			HashMap ht_host_data, StringBuffer sb_host_data) {
		Object o_temp = ht_host_data.get(s_attribute_name);
		// A missing attribute is written as an empty value, so the tag line is always present.
		String s_temp = s_empty_string;
		if (o_temp != null) {
			s_temp = (String) o_temp;
		}
		sb_host_data.append(attribute_tag).append(s_temp).append('\n');
		return sb_host_data;
	}

	/**
	 * Resolves all the addresses of the trimmed host name.
	 * 
	 * This method is used by the user added host and the host set by the admin
	 * 
	 * @param s_host_name host name
	 * @return Array of InetAddresses corresponding to the host
	 */
	InetAddress[] getAllInetAddresses(String s_host_name) throws Exception {

		return InetAddress.getAllByName(s_host_name.trim());

	}

	/**
	 * Verifies if all the mandatory attributes are present in the file. For
	 * instance, if the host data does not have a machine type or machineName,
	 * throw a NetFileException with error code 500
	 * 
	 * @param ht_s_common_host_data
	 *            parsed hostdata
	 * @returns the verified host data
	 */
	HashMap verifyHostData(HashMap ht_s_common_host_data,
			NetFileContext nfContext, NetFileResource nfRes)
			throws NetFileException {

		// Order matters: the encoding is resolved before the type check. Missing domain, password
		// and user name then default to empty strings, so later serialization finds every
		// attribute.
		if (ht_s_common_host_data.get("machine_name") == null) {
			throw new NetFileException(
					HttpServletResponse.SC_INTERNAL_SERVER_ERROR,
					nfRes.getString("illegal_machine_name"));
		}
		ht_s_common_host_data = verifyCharacterEncoding(ht_s_common_host_data,
				nfContext, nfRes);
		verifyMachineType(ht_s_common_host_data);

		if (ht_s_common_host_data.get("machine_domain") == null) {
			ht_s_common_host_data.put("machine_domain", s_empty_string);
		}

		if (ht_s_common_host_data.get("machine_password") == null) {
			ht_s_common_host_data.put("machine_password", s_empty_string);
		}

		if (ht_s_common_host_data.get("machine_user_name") == null) {
			ht_s_common_host_data.put("machine_user_name", s_empty_string);
		}

		return ht_s_common_host_data;
	}

	/**
	 * Verifies that the machine type is one of FTP, NETWARE, NFS, NT or WIN
	 * 
	 * @param ht_s_common_host_data
	 *            parsed host data
	 */
	void verifyMachineType(HashMap ht_s_common_host_data)
			throws NetFileException {

		Object o_type = ht_s_common_host_data.get("machine_type");
		if (o_type == null) {
			throw new NetFileException(
					HttpServletResponse.SC_INTERNAL_SERVER_ERROR,
					nfRes.getString("illegal_machine_type"));
		}

		String s_type = (String) o_type;
		s_type = s_type.trim();

		// The comparison is case-sensitive after trimming, so "nt" is rejected.
		if (!s_type.equals("FTP") && !s_type.equals("NETWARE")
				&& !s_type.equals("NFS") && !s_type.equals("NT")
				&& !s_type.equals("WIN")) {
			throw new NetFileException(
					HttpServletResponse.SC_INTERNAL_SERVER_ERROR,
					nfRes.getString("illegal_machine_type"));
		}
		if (debug.messageEnabled()) {
			debug.message("Machine Type verified is " + (String) o_type);
		}

	}

	/**
	 * Replaces the machine encoding with its display name. If the encoding is
	 * unknown, the OS character set of the organization or the default
	 * encoding is used.
	 * 
	 * @param ht_host
	 *            host set by admin or user
	 * @return the host data with the verified encoding
	 */
	HashMap verifyCharacterEncoding(HashMap ht_host,
			NetFileContext nfContext, NetFileResource nfRes) {

		// The raw value is removed first, so the map never keeps it. Only a display name is put
		// back at the end.
		Object o_encoding = ht_host.remove("machine_encoding");
		String s_encoding = s_empty_string;

		if (o_encoding != null) {
			s_encoding = (String) o_encoding;
			s_encoding = s_encoding.trim();

		}

		String s_encoding_display_name = nfRes.getString("encoding_"
				+ s_encoding);
		// A lookup that returns null, a blank string, or the key itself counts as an unknown
		// encoding.
		if (s_encoding_display_name == null
				|| s_encoding_display_name.trim().equals(s_empty_string)
				|| s_encoding_display_name.trim().equals(
						"encoding_" + s_encoding)) {

			// Fallback order: the organization's OS character set, then ISO-8859-1 if that
			// attribute is empty or has no display name.
			String s_os_char_set = nfContext.getOrganizationAttribute(
					"srapNetFileService",
					"sunPortalNetFileOSCharSet",
					S_DEFAULT_ENCODING);
			if (s_os_char_set.equals(s_empty_string)) {
				s_os_char_set = S_DEFAULT_ENCODING;
			} else {
				String s_os_char_set_display_name = nfRes
						.getString("encoding_" + s_os_char_set);
				if (s_os_char_set_display_name == null
						|| s_os_char_set_display_name.trim().equals(
								s_empty_string)
						|| s_os_char_set_display_name.equals("encoding_"
								+ s_os_char_set)) {
					s_os_char_set = S_DEFAULT_ENCODING;
				}

			}
			s_encoding = s_os_char_set;
			s_encoding_display_name = nfRes.getString("encoding_" + s_encoding);
		}

		if (debug.messageEnabled()) {
			debug
					.message("Machine encoding being placed is "
							+ s_encoding_display_name);
		}
		ht_host.put("machine_encoding", s_encoding_display_name);

		return ht_host;
	}

	/**
	 * Merges the host data set by user with the host data set by admin.
	 * 
	 * @param s_user_added_host_share
	 *            user host data
	 * @param ht_matching_common_host
	 *            common host data which matches the s_user_added_host
	 *            data by IP
	 * @returns merged host data string
	 */
	String mergeHost(String s_user_added_host_share,
			HashMap ht_matching_common_host) throws NetFileException {

		HashMap ht_user_added_host = parseHost(s_user_added_host_share, "\n");

		StringBuffer sb_host_data = new StringBuffer();

		// The machine name always comes from the user host, never from the admin host.
		sb_host_data.append("machine_name=").append(
				(String) ht_user_added_host.get("machine_name")).append('\n');

		boolean b_are_types_different = areTypeDifferent(
				ht_matching_common_host, ht_user_added_host);

		sb_host_data = mergeAttribute(sb_host_data, "machine_type",
				"machine_type", ht_matching_common_host, ht_user_added_host);
		sb_host_data = mergeAttribute(sb_host_data, "machine_encoding",
				"machine_encoding", ht_matching_common_host,
				ht_user_added_host);
		sb_host_data = mergeAttribute(sb_host_data, "machine_domain",
				"machine_domain", ht_matching_common_host, ht_user_added_host);
		sb_host_data = mergeAttribute(sb_host_data, "machine_password",
				"machine_password", ht_matching_common_host,
				ht_user_added_host);
		sb_host_data = mergeAttribute(sb_host_data, "machine_user_name",
				"machine_user_name", ht_matching_common_host,
				ht_user_added_host);

		ArrayList v_shares = (ArrayList) ht_user_added_host.get("shares");
		ArrayList v_passwords = (ArrayList) ht_user_added_host
				.get("share_passwords");
		ArrayList v_common_shares = (ArrayList) ht_matching_common_host
				.get("shares");
		ArrayList v_common_share_passwords = (ArrayList) ht_matching_common_host
				.get("share_passwords");

		ArrayList[] v_share_data;

		int i_num_shares;

		if (b_are_types_different && debug.messageEnabled()) {
			debug.message("Host type specified by user for "
					+ (String) ht_user_added_host.get("machine_name")
					+ " is "
					+ (String) ht_user_added_host.get("machine_type"));
			debug.message("Host type specified by user for "
					+ (String) ht_user_added_host.get("machine_name")
					+ " is "
					+ (String) ht_user_added_host.get("machine_type"));
		}

		// When the types differ only the user's shares are written, and the admin shares are left
		// out for this host.
		if (!b_are_types_different) {
			v_share_data = mergeShares(v_shares, v_passwords,
					v_common_shares, v_common_share_passwords);
			v_shares = v_share_data[0];
			v_passwords = v_share_data[1];

		}

		i_num_shares = v_shares.size();

		// Relies on v_shares and v_passwords having equal length. parseHost and mergeShares both
		// add to them in pairs.
		for (int i = 0; i < i_num_shares; i++) {

			sb_host_data.append("share_name=").append((String) v_shares.get(i))
					.append('\n').append("share_password=").append(
							(String) v_passwords.get(i)).append('\n');
		}
		// An empty line closes the host block.
		sb_host_data.append('\n');

		return sb_host_data.toString();
	}

	/**
	 * checks if the host type set by the user differs from the host type set by
	 * the administrator. If the host type matches, we merge the shares. If not
	 * just display the shares which were set by the user.
	 * 
	 * @param ht_matching_common_host
	 * @param ht_user_added_host
	 * @returns true if the host types are different
	 */
	boolean areTypeDifferent(HashMap ht_matching_common_host,
			HashMap ht_user_added_host) {

		Object o_common_type = ht_matching_common_host.get("machine_type");
		if (o_common_type == null) {
			// A missing admin type counts as matching, so the shares are merged.
			return false;
		}
		return !((String) ht_user_added_host.get("machine_type"))
				.equals((String) o_common_type);
	}

	/**
	 * merges admin set shares and user-added shares. In case of repeated
	 * shares, the user-added share and password override the admin set ones
	 * 
	 * @param v_shares
	 *            user added shares
	 * @param v_passwords
	 *            user added passwords
	 * @param v_common_shares
	 *            admin set shares
	 * @param v_common_share_passwords
	 *            admin set passwords
	 * @returns ArrayLists of shares and passwords
	 */
	ArrayList[] mergeShares(ArrayList v_shares, ArrayList v_passwords,
			ArrayList v_common_shares, ArrayList v_common_share_passwords) {

		// Edits the passed lists in place, including the admin host's lists. Example: user shares
		// [a, b] and admin shares [b, c] with passwords [pb, pc] give [a, b, c]. The passwords are
		// a's and b's from the user, then pc. The admin pb is discarded because the user's b
		// overrides it.
		String s_share;
		Iterator e_shares = v_shares.iterator();
		while (e_shares.hasNext()) {
			s_share = (String) e_shares.next();
			int i_index = v_common_shares.indexOf(s_share);
			if (i_index >= 0) {
				v_common_shares.remove(i_index);
				// keep the admin passwords aligned with the admin shares
				if (i_index < v_common_share_passwords.size()) {
					v_common_share_passwords.remove(i_index);
				}
			}
		}

		Iterator e_common_shares = v_common_shares.iterator();
		Iterator e_common_share_passwords = v_common_share_passwords.iterator();
		while (e_common_shares.hasNext()) {

			v_shares.add(e_common_shares.next());

			// Missing admin passwords become empty strings, so both returned lists keep the same
			// length.
			if (e_common_share_passwords.hasNext())
				v_passwords.add((String) e_common_share_passwords.next());
			else
				v_passwords.add(s_empty_string);

		}

		ArrayList s_ret_values[] = { v_shares, v_passwords };
		return s_ret_values;
	}

	/**
	 * merges attributes of the user added host and the host set by the admin.
	 * The value set by the user takes priority; if the user did not set it,
	 * the value set by the admin is used.
	 * 
	 * @param sb_host_data
	 *            StringBuffer storing current host data
	 * @param attribute_name1
	 *            name of the attribute in the user set host
	 * @param attribute_name2
	 *            name of the attribute in the admin set host
	 * @param ht_matching_common_host
	 *            admin set host
	 * @param ht_user_added_host
	 *            user set host
	 * @returns sb_host_data updated host data StringBuffer
	 */
	StringBuffer mergeAttribute(StringBuffer sb_host_data,
			String attribute_name1, String attribute_name2,
			HashMap ht_matching_common_host, HashMap ht_user_added_host) {

		sb_host_data.append(attribute_name1).append("=");

		// The user's value wins. The admin value is used only when the user map has no entry, and
		// an attribute absent from both is written as "name=" with nothing after it.
		Object o_temp = ht_user_added_host.get(attribute_name1);
		if (o_temp == null) {
			o_temp = ht_matching_common_host.get(attribute_name2);
		}

		if (o_temp != null) {
			sb_host_data.append((String) o_temp);
		}
		sb_host_data.append('\n');
		return sb_host_data;
	}

	/**
	 * removes the prefix of a name. A typical line in the common host file
	 * looks like this machine_name=localhost; the prefix is removed and the
	 * remaining value is returned as a string.
	 * 
	 * @param szValue
	 *            The value of an attribute
	 * @param prefix
	 *            the name of the attribute
	 * @returns String without the prefix
	 */
	String removePrefix(String prefix, String szValue)
			throws NetFileException {
		if (!szValue.startsWith(prefix)) {
			throw new NetFileException(
					HttpServletResponse.SC_INTERNAL_SERVER_ERROR,
					nfRes.getString("illegal_machine_data_format"));
		}

		// The returned value always ends in exactly one '\n'. For "machine_name=host\r" the result
		// is "host\n". Readers that need the bare value trim it, as getAllInetAddresses and
		// verifyMachineType do.
		szValue = szValue.substring(prefix.length(), szValue.length());
		return removeCtrlMChar(szValue);
	}

	/**
	 * Looks through all admin set hosts to match a user set host
	 */
	int getMatchingHost(InetAddress[] ia_host_added_by_user,
			List ht_host_shares_set_by_admin) {

		int index = -1;

		for (int count = 0; count < ia_host_added_by_user.length; count++) {
			// Find the host
			for (int i = 0; i < ht_host_shares_set_by_admin.size(); i++) {
				try {
					HashMap ht_host = (HashMap) ht_host_shares_set_by_admin
							.get(i);

					Object o_inet_addresses = ht_host.get("all_inet_addresses");
					if (o_inet_addresses != null) {
						InetAddress[] ia_host = (InetAddress[]) o_inet_addresses;

						// Only the first resolved address of each admin host is compared, but
						// against every address of the user host. The first admin host in list
						// order that matches wins, and -1 means no match.
						if (ia_host[0].equals(ia_host_added_by_user[count])) {
							index = i;
							return index;
						}

					}
				} catch (Exception e) {
					debug
							.message(
									"Exception while finding host matching a given host among common hosts by IP",
									e);
					if ((i >= ht_host_shares_set_by_admin.size())
							&& (count >= ia_host_added_by_user.length)) {
						return -1;
					}
				}
			}// End For i
		}// End for count

		return index;

	}

	/**
	 * Checks if any address of the host is an address of the server where the
	 * netfile application is installed.
	 */
	boolean isLocalHost(InetAddress[] hostIAddresses) {
		// With no local addresses every host counts as local, so all callers would skip every
		// host.
		if (localHostAddrs == null || localHostAddrs.length < 1) {
			return true;
		}
		for (int i = 0; i < hostIAddresses.length; i++) {
			for (int k = 0; k < localHostAddrs.length; k++) {
				if (localHostAddrs[k].trim().equals(
						hostIAddresses[i].getHostAddress().trim())) {
					writeDebug(hostIAddresses[i].getHostName()
							+ " is a local host");
					return true;
				}
			}
		}// end for
		return false;
	}// end method

	/**
	 * Collects the local interface addresses from the output of ifconfig -a
	 */
	String[] getRPaddrs() {
		int ips;
		Runtime rt;

		String[] rphostip = new String[20];

		int inetindx, inetmaskindx;
		int rpj = 0; // Rphostip array pointer

		String configparam = "";
		try {
			rt = Runtime.getRuntime();
			StringBuffer buftxt = new StringBuffer(80);
			// Runs once per instance, from the constructor. The whole output is read to end of
			// stream before the process is destroyed.
			String[] progarr = { "/sbin/ifconfig", "-a" };

			Process shellconn = rt.exec(progarr);
			InputStream shellout = shellconn.getInputStream();

			// Read the command output character by character
			// until the end of stream (-1)
			int read;
			while ((read = shellout.read()) > -1) {
				char chtxt = (char) read;
				buftxt.append(chtxt);
			} // end while

			rt = null;
			shellout.close();
			shellout = null;
			shellconn.destroy();
			shellconn = null;

			configparam = buftxt.toString();
		}
		catch (IOException ex) {
			debug.error("FileOption IOException in getrpaddrs: ", ex);
			// On failure the array holds a message instead of addresses. That text matches no
			// resolved address, so no host is then treated as local.
			rphostip[0] = "Failed Execution: " + ex;
			rphostip[1] = "\0";
			rt = null;
			return rphostip;
		} // exception catch
		if (configparam.equals("")) {
			debug.message("Cannot get local machine hostname.");
			rphostip[0] = "Cannot get local machine hostname.";
			rphostip[1] = "\0";
			return rphostip;
		}

		// The output is parsed line by line for the inet addresses

		StringTokenizer pars = new StringTokenizer(configparam, "\n");
		int parscnt = pars.countTokens();
		String[] hostip = new String[parscnt];
		if (rphostip.length < parscnt) rphostip = new String[parscnt];

		inetindx = 0;
		inetmaskindx = 0;

		for (int j = 0; j < parscnt; j++) {
			hostip[j] = pars.nextToken();

			inetindx = hostip[j].indexOf("inet", 0);
			inetmaskindx = hostip[j].indexOf("netmask", 0);

			if (inetindx >= 0 && inetmaskindx >= 0) {
				rphostip[rpj] = hostip[j].substring((inetindx + 5),
						inetmaskindx);
				rpj++;
			}
		} // end for

		// The array has at least 20 slots. Unused ones hold "\0", which equals no address text, so
		// they never mark a host as local.
		for (ips = rpj; ips < rphostip.length; ips++) {
			rphostip[ips] = "\0";
		}

		return rphostip;

	}

	protected void writeDebug(String szMsg) {
		writeDebug(szMsg, null);
	}

	protected void writeDebug(String szMsg, Exception e) {
		// Safe to call before debug is set, and it logs nothing unless message level is enabled.
		if (this.debug != null && this.debug.messageEnabled()) {

			if (e != null) {
				this.debug.message(szMsg, e);
			} else {
				this.debug.message(szMsg);
			}

		}
	}

}
