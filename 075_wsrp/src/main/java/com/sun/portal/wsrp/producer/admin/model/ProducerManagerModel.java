/*
 * Declares the console model for producers: list producers by name and enabled status, add one
 * producer with its registration settings, and remove producers by name; all but the help anchor
 * lookup can throw AMConsoleException.
 */
package com.sun.portal.wsrp.producer.admin.model;

import com.iplanet.am.console.base.model.AMConsoleException;
import com.iplanet.am.console.base.model.AMModel;

import java.util.Map;

public interface ProducerManagerModel extends AMModel {
    public String getHelpAnchorTag(String name);

    public String[] getProducerNames() throws AMConsoleException;

    public boolean[] getProducerStatuses() throws AMConsoleException;

    public void addProducer(boolean enabled, String name,
      boolean registrationRequired, boolean registrationResolutionSupported, Map registrationProperties)
      throws AMConsoleException;

    public void removeProducers(String[] names) throws AMConsoleException;
}
