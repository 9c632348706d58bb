/*
 * Index-based access to a list of producer entities, with a count, per-row ID, name and status
 * getters, and a bulk delete by ID; rows run from zero to getNumberOfProducer minus one.
 */
package com.sun.portal.wsrp.consumer.admin.model;

import com.iplanet.am.console.base.model.AMModel;
import com.iplanet.jato.model.ModelControlException;

public interface ProducerListModel extends AMModel {

    public String getHelpAnchorTag(String childDisplayName);

    public int getNumberOfProducer() throws ModelControlException;

    public String getID(int index) throws ModelControlException;

    public String getName(int index) throws ModelControlException;

    public String getStatus(int index) throws ModelControlException;

    public void deletePE(String ids[]) throws ModelControlException;

}
