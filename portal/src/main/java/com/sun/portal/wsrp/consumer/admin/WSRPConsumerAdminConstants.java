package com.sun.portal.wsrp.consumer.admin;

import com.iplanet.am.util.Debug;

/**
 * Shared by the consumer's console models.
 */
public class WSRPConsumerAdminConstants {

    public static Debug debug = Debug.getInstance("psWSRPConsumerAdmin");
}
