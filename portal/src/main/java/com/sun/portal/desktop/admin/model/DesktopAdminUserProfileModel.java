package com.sun.portal.desktop.admin.model;

import com.iplanet.am.console.base.model.AMConsoleException;
import com.iplanet.am.console.base.model.AMModel;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The desktop service's attributes of a user, as the user profile page shows them.
 */
public interface DesktopAdminUserProfileModel extends AMModel {

    /** The user's attributes of the desktop service, as DynamicGUIs. */
    public List getDynamicGUIs();

    public String getCurrentUserDN();

    /** Whether the signed-in user may see the desktop attributes. */
    public boolean canViewDTAttributes();

    /** Whether an attribute may not be changed. */
    public boolean isAttrReadOnly(int type, String attrName);

    public String getRequiredMessage();

    /** The status of an attribute whose value is left as it is. */
    public String getSkipValue();

    /** Dates written in the user's locale, written in the default locale. */
    public Set getDateInDefaultLocale(Set dates) throws AMConsoleException;

    public void setAttributeValues(Map values);

    public void setAttributeStatus(Map status);
}
