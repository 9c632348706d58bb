/*
 * Attribute handler for "srapNetfileService", whose attributes carry the "sunPortalNetFile"
 * prefix. init passes these names to BaseSraAttributeHandler, which does the rest.
 */
package com.sun.portal.sra.admin.attribute.handlers;

import com.sun.portal.admin.common.PSMBeanException;

public class NetfileAttributeHandler extends BaseSraAttributeHandler {

    private static final String SERVICE_NAME = "srapNetfileService";
    private static final String ATTRIBUTE_PREFIX = "sunPortalNetFile";

    public void init(String component, String domainId, String portalId) throws PSMBeanException {
        try {
            super.initialize(SERVICE_NAME, ATTRIBUTE_PREFIX, component, domainId, portalId);
        } catch (Exception e) {
            // Any initialization failure becomes a PSMBeanException with the "handler init failed"
            // key, keeping the cause.
            throw new PSMBeanException("error.psadmin.handler.init.failed", e.getMessage(), e);
        }
    }
}
