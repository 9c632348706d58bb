/*
 * Admin-console model that finds the organization DN for the current location and adds WSRP
 * channels to the display profile. createWSRPChannel adds a channel under the current node and
 * sets the consumer, producer entity and portlet identifiers on it. It then stores the profile, so
 * the channel edit and its persistence happen in one call.
 */
package com.sun.portal.wsrp.consumer.admin.model;

import com.iplanet.am.sdk.AMException;
import com.iplanet.sso.SSOException;
import com.sun.portal.desktop.admin.model.DAAddChannelModelImpl;
import com.sun.portal.desktop.admin.model.DAConsoleException;
import com.sun.portal.desktop.dp.DPChannel;
import com.sun.portal.desktop.dp.DPRoot;
import com.sun.portal.desktop.dp.xml.XMLDPRoot;
import com.sun.portal.wsrp.consumer.admin.WSRPConsumerAdminConstants;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;

public class ConsumerDPModelImpl extends DAAddChannelModelImpl implements
            ConsumerDPModel {

    public static final String CLASS_NAME = "ConsumerDPModelImpl.";

    /** Debug constant: getOrganizationDN */
    public static final String GET_ORG_DN = CLASS_NAME + "getOrganizationDN: ";

    public ConsumerDPModelImpl(HttpServletRequest req,
                String profileHomeServicePortletName, Map pageSessionAttributes)
                throws DAConsoleException {
        super(req, profileHomeServicePortletName, pageSessionAttributes);
        // Points the inherited debug field at the WSRP consumer admin logger.
        debug = WSRPConsumerAdminConstants.debug;
    }

    public String getOrganizationDN() {
        String orgDN = null;
        try {
            orgDN = getAMObject(getLocationDN()).getOrganizationDN();
        } catch (AMException e) {
            debugError(GET_ORG_DN, e);
        } catch (SSOException e) {
            debugError(GET_ORG_DN, e);
        }

        // Both lookup failures are only logged, and a null DN becomes an empty string, so callers
        // never receive null.
        return (orgDN == null) ? "" : orgDN;
    }

    private void deployPortlet(String dn, String pid, String rid, String chname)
                throws DAConsoleException {
        DPRoot dpr = dpRoot;
        XMLDPRoot xdpr = (XMLDPRoot) dpr;

        addChannel(chname, "_WSRPProvider", false);
        // The channel is looked up on currentNode right after the inherited addChannel call, and
        // its properties are then set; portletID and portletHandle both receive the same portlet
        // ID.
        DPChannel ch = currentNode.getChannel(chname);
        ch.getProperties().setString("consumerID", dn);
        ch.getProperties().setString("producerEntityID", pid);
        ch.getProperties().setString("portletID", rid);
        ch.getProperties().setString("portletHandle", rid);
    }

    public void createWSRPChannel(String dn, String currPID, String portletID,
                String channelName) throws DAConsoleException {

        deployPortlet(dn, currPID, portletID, channelName);
        // store runs only after deployPortlet returns, so if deployPortlet throws, nothing is
        // stored here.
        store();
    }
}
