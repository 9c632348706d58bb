/*
 * Exposes the attribute mappings as one List from getAttributeMapping.
 */
package com.sun.portal.wsrp.common.jaxb.producer;

import java.util.List;

public interface ProfileMapType {

    public List getAttributeMapping();
}
