/*
 * Orders attribute schemas by plain, case-sensitive String comparison of their I18N keys, so a
 * sort lists them by label key.
 */
package com.sun.portal.netlet.admin.model;

import com.iplanet.am.sdk.AMAttributeSchema;

import java.util.Comparator;

/** 
 * Compares two AMAttributeSchema objects for order.
 */
public class NetletAttributeComparator implements Comparator {
    public int compare(Object o1, Object o2) {

        AMAttributeSchema c1 = (AMAttributeSchema)o1;
        AMAttributeSchema c2 = (AMAttributeSchema)o2;

        return (c1.getI18NKey().compareTo(c2.getI18NKey()));
    }
}
