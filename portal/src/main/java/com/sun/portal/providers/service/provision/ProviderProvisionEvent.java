package com.sun.portal.providers.service.provision;

import com.iplanet.sso.SSOToken;

import java.util.Map;

/**
 * A service instance of a provider is provisioned for (or unprovisioned from) a community: the
 * channel's properties in the display profile of each of the community's roles (provider role
 * name: ProviderProvisionProperties) and the sign-in of who asked.
 */
public class ProviderProvisionEvent {

    private String communityPrincipalId;
    private String providerName;
    private String serviceInstanceName;
    private Map provisionProperties;
    private SSOToken ssoToken;

    public ProviderProvisionEvent(String communityPrincipalId, String providerName,
                                  String serviceInstanceName, Map provisionProperties,
                                  SSOToken ssoToken) {
        this.communityPrincipalId = communityPrincipalId;
        this.providerName = providerName;
        this.serviceInstanceName = serviceInstanceName;
        this.provisionProperties = provisionProperties;
        this.ssoToken = ssoToken;
    }

    public String getCommunityPrincipalId() {
        return communityPrincipalId;
    }

    public String getProviderName() {
        return providerName;
    }

    public String getServiceInstanceName() {
        return serviceInstanceName;
    }

    /** Provider role name (owner, member, visitor): its ProviderProvisionProperties. */
    public Map getProvisionProperties() {
        return provisionProperties;
    }

    public SSOToken getSSOToken() {
        return ssoToken;
    }
}
