package com.sun.portal.wsrp.producer.admin;

import com.iplanet.am.util.Debug;

/**
 * Shared by the producer's console pages and models.
 */
public class WSRPProducerAdminConstants {

    public static Debug debug = Debug.getInstance("psWSRPProducerAdmin");

    /** The console's resource bundle. */
    public static final String RESOURCE_BUNDLE = "psWSRPProducerAdmin";
}
