/*
 * Model for the subscriptions admin page. It passes the request, resource bundle name, page
 * session map, service name and template flag to the console's service data model and swaps in the
 * subscriptions debug logger. initData only records the organization it is given.
 */
package com.sun.portal.subscriptions.admin.model;

import com.iplanet.am.console.service.model.SMDataModelImpl;
import com.sun.portal.subscriptions.admin.SubscriptionsAdminConstants;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;

public class SubscriptionsAdminServiceModelImpl
        extends SMDataModelImpl
{
    
    public static final String CLASS_NAME = "SubscriptionsAdminServiceModelImpl.";    
    public String organization = null;

    public SubscriptionsAdminServiceModelImpl(
        HttpServletRequest req,
        String rbName,
        Map map,
        String svcName,
        boolean processTemplate) {
        super(req, rbName, map, svcName, processTemplate);
        // Replaces the inherited debug logger after the superclass constructor has run.
        debug = SubscriptionsAdminConstants.debug;
    }
        
    public String getHelpUrl(String docName) {
        return getHelpURL(docName);
    }
    
    public void initData(String org) throws Exception { 
        organization = org;
    }
}
