package com.sun.portal.wsrp.consumer.common;

import com.sun.portal.wsrp.common.stubs.Resource;
import com.sun.portal.wsrp.common.stubs.ResourceList;
import com.sun.portal.wsrp.common.stubs.ResourceValue;

/**
 * Helpers of the consumer for producers' localized texts.
 */
public class WSRPConsumerUtil {

    /** A Java locale ("en_US") as an XML language ("en-US"). */
    public static String getXMLLocale(String locale) {
        return locale == null ? null : locale.replace('_', '-');
    }

    /** The value of the named resource in that language; null when it has none. */
    public static String getResource(ResourceList resourceList, String resourceName, String lang) {
        Resource[] resources = resourceList == null ? null : resourceList.getResources();
        for (int i = 0; resources != null && i < resources.length; i++) {
            if (!resources[i].getResourceName().equals(resourceName)) {
                continue;
            }
            ResourceValue[] values = resources[i].getValues();
            for (int j = 0; values != null && j < values.length; j++) {
                if (values[j].getLang().equals(lang)) {
                    return values[j].getValue();
                }
            }
        }
        return null;
    }
}
