/*
 * Admin-console model that loads every producer entity of the current organization into a list and
 * serves them by row index. The constructor gets a ProducerEntityManager for the organization DN
 * and fills the list. deletePE removes entities through the same manager and reloads the list, so
 * the indexes match the manager after a successful delete. Load errors are only logged, which
 * leaves the list empty or partly filled instead of failing construction.
 */
package com.sun.portal.wsrp.consumer.admin.model;

import com.iplanet.am.console.base.model.AMModelBase;
import com.iplanet.jato.model.ModelControlException;
import com.sun.portal.wsrp.consumer.admin.WSRPConsumerAdminConstants;
import com.sun.portal.wsrp.consumer.producermanager.ProducerEntity;
import com.sun.portal.wsrp.consumer.producermanager.ProducerEntityManager;
import com.sun.portal.wsrp.consumer.producermanager.ProducerEntityManagerFactory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

/**
 * Model implementation for WSRP Consumer Admin Console web application. This
 * Java file is the implementation of Model's interface.
 */
public class ProducerListModelImpl extends AMModelBase implements
            ProducerListModel {

    public static final String CLASS_NAME = "ProducerListModelImpl.";

    /** Debug constant: getName */
    public static final String GET_NAME = CLASS_NAME + "getName: ";

    /** Debug constant: getStatus */
    public static final String GET_STATUS = CLASS_NAME + "getStatus: ";

    /** Debug constant: getID */
    public static final String GET_ID = CLASS_NAME + "getID: ";

    /** Debug constant: deletePE */
    public static final String DELETE_PE = CLASS_NAME + "deletePE: ";

    /**
     * Snapshot of ProducerEntity objects in the manager's ID iteration order; loadProducers
     * replaces the whole list instead of editing it.
     */
    private ArrayList producers = new ArrayList();

    /**
     * Stays null when the manager lookup fails in the constructor, and deletePE then skips
     * removal.
     */
    ProducerEntityManager pem = null;

    /**
     * Constructs a ProducerListModel object.
     */
    public ProducerListModelImpl(HttpServletRequest req,
                String profileHomeServicePortletName, Map pageSessionAttributes) {
        super(req, profileHomeServicePortletName, pageSessionAttributes);
        debug = WSRPConsumerAdminConstants.debug;
        try {
            pem = ProducerEntityManagerFactory.getInstance()
                    .getProducerEntityManager(
                                getAMObject(getLocationDN())
                                            .getOrganizationDN(), req);
            loadProducers();
        } catch (Exception e) {
            WSRPConsumerAdminConstants.debug.error(
                        "Error on loading producers", e);
        }

    }

    /**
     * The new list is assigned before the loop, so a failure partway leaves only the entities read
     * so far.
     */
    private void loadProducers() {
        try {
            producers = new ArrayList();
            Iterator it = pem.getProducerEntityIds().iterator();
            while (it.hasNext()) {
                String id = (String) it.next();
                WSRPConsumerAdminConstants.debug.message("ProducerID=" + id);
                producers.add(pem.getProducerEntity(id));
            }
        } catch (Exception e) {
            WSRPConsumerAdminConstants.debug
                        .error("loadProducers throws exception with message:"
                                    + e.getMessage());
        }
    }

    public String getHelpAnchorTag(String childDisplayName) {
        return super.getHelpAnchorTag(childDisplayName);
    }

    public String getName(int index) throws ModelControlException {
        try {
            // An index outside 0..size-1 makes ArrayList.get throw, and that is caught and
            // rethrown as ModelControlException; a null entry returns null.
            ProducerEntity pe = (ProducerEntity) producers.get(index);
            if (pe == null) {
                return null;
            }
            return pe.getName();
        } catch (Exception e) {
            debugError(GET_NAME, e);
            throw new ModelControlException(e.getMessage());
        }
    }

    public int getNumberOfProducer() {
        return producers.size();
    }

    public String getStatus(int index) throws ModelControlException {
        try {
            ProducerEntity pe = (ProducerEntity) producers.get(index);
            if (pe == null) {
                return null;
            }
            return pe.getStatus().toString();
        } catch (Exception e) {
            debugError(GET_STATUS, e);
            throw new ModelControlException(e.getMessage());
        }

    }

    public String getID(int index) throws ModelControlException {
        try {
            ProducerEntity pe = (ProducerEntity) producers.get(index);
            if (pe == null) {
                return null;
            }
            return pe.getId();
        } catch (Exception e) {
            debugError(GET_ID, e);
            throw new ModelControlException(e.getMessage());
        }
    }

    /**
     * For each ID it first tries removeProducerEntity; if that throws, it logs a warning and falls
     * back to eliminateProducerEntity. A failure in the fallback ends the loop, leaving later IDs
     * untouched, and is rethrown as ModelControlException without a reload.
     */
    public void deletePE(String ids[]) throws ModelControlException {
        try {
            if (pem != null) {
                for (int i = 0; i < ids.length; i++) {
                    try {
                        pem.removeProducerEntity(ids[i]);
                    } catch (Exception e) {
                        if (warningEnabled()) {
                            debugWarning(DELETE_PE + "Cannot deregister.", e);
                        }
                        pem.eliminateProducerEntity(ids[i]);
                    }
                }
            }
        } catch (Exception e) {
            debugError(DELETE_PE, e);
            throw new ModelControlException(e);
        }
        // Reloads so that getNumberOfProducer and the index getters match the manager after
        // removal.
        loadProducers();
    }

}
