package com.sun.portal.providers.service.provision;

import com.iplanet.sso.SSOToken;

/**
 * A member was added to (or removed from) a role of a community that has a service instance
 * of a provider: the member, the provider's name of the role, the channel's properties in the
 * role's display profile (null when it has no channel of the instance) and the sign-in of who
 * asked.
 */
public class ProviderMembershipEvent {

    private String communityPrincipalId;
    private String providerName;
    private String serviceInstanceName;
    private String memberId;
    private ProviderProvisionProperties provisionProperties;
    private String role;
    private SSOToken ssoToken;

    public ProviderMembershipEvent(String communityPrincipalId, String providerName,
                                   String serviceInstanceName, String memberId,
                                   ProviderProvisionProperties provisionProperties, String role,
                                   SSOToken ssoToken) {
        this.communityPrincipalId = communityPrincipalId;
        this.providerName = providerName;
        this.serviceInstanceName = serviceInstanceName;
        this.memberId = memberId;
        this.provisionProperties = provisionProperties;
        this.role = role;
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

    public String getMemberId() {
        return memberId;
    }

    public ProviderProvisionProperties getProvisionProperties() {
        return provisionProperties;
    }

    public String getRole() {
        return role;
    }

    public SSOToken getSSOToken() {
        return ssoToken;
    }
}
