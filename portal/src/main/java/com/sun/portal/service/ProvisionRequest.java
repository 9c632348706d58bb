package com.sun.portal.service;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;

/**
 * A request to provision (or unprovision) a service instance for a community: the display
 * profile of each of the community's roles (role name: DPRoot), and whether the service owns
 * its channel there (DP_PROVISION_MODE_OWN: it is made on provision and removed on
 * unprovision) or finds it.
 */
public class ProvisionRequest {

    public static final String DP_PROVISION_MODE_OWN = "own";

    private HttpServletRequest request;
    private String communityPrincipalId;
    private String serviceInstanceName;
    private String dpProvisionMode;
    private Map dpRootForRoles;

    public ProvisionRequest(HttpServletRequest request, String communityPrincipalId,
                            String serviceInstanceName, String dpProvisionMode,
                            Map dpRootForRoles) {
        this.request = request;
        this.communityPrincipalId = communityPrincipalId;
        this.serviceInstanceName = serviceInstanceName;
        this.dpProvisionMode = dpProvisionMode;
        this.dpRootForRoles = dpRootForRoles;
    }

    public HttpServletRequest getHttpServletRequest() {
        return request;
    }

    public String getCommunityPrincipalId() {
        return communityPrincipalId;
    }

    public String getServiceInstanceName() {
        return serviceInstanceName;
    }

    public String getDPProvisionMode() {
        return dpProvisionMode;
    }

    public Map getDPRootForRoles() {
        return dpRootForRoles;
    }
}
