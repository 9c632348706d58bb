/*
 * Model contract for a single producer entity. It reads the entity's identity, WSDL URL, status
 * and service description, toggles its enabled state and refreshes the description. It also edits
 * user-category mappings and registration properties and lists offered portlets. Status is
 * exchanged as "true" or "false" strings, and the portlet name and handle arrays are parallel,
 * sharing one index per portlet.
 */
package com.sun.portal.wsrp.consumer.admin.model;

import com.iplanet.am.console.base.model.AMModel;
import com.iplanet.jato.model.ModelControlException;

import java.util.HashMap;
import java.util.Map;

public interface ProducerModel extends AMModel {

    public String getHelpAnchorTag(String childDisplayName);

    public String getID() throws ModelControlException;

    public String getName() throws ModelControlException;

    public String getStatus() throws ModelControlException;

    public String getWSDL() throws ModelControlException;

    public String getPEStatus() throws ModelControlException;

    public void setPEStatus(String status) throws ModelControlException;

    public boolean requiresRegistration();

    public boolean isInbandRegistrationSupported();

    public String getServiceDescriptionLastUpdated();

    public void updateServiceDescription() throws ModelControlException;

    public String[] getAllRoles() throws ModelControlException;

    public Map getUserCategoryMapping();

    public void setUserCategoryMapping(Map ucMap)
                throws ModelControlException;

    public HashMap getRegistrationPropertyDescription();

    public String getRegistrationHandle();

    public HashMap getRegistrationProperties();

    public void setRegistrationProperties(Map map) throws ModelControlException;

    public String[] getPortletNames();

    public String[] getPortletHandlers();

}
