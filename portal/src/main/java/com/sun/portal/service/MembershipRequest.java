package com.sun.portal.service;

import com.sun.portal.desktop.dp.DPRoot;

import javax.servlet.http.HttpServletRequest;

/**
 * A member was added to (or removed from) a role of a community that has a service instance:
 * the member, the role, and the role's display profile.
 */
public class MembershipRequest {

    private HttpServletRequest request;
    private String communityPrincipalId;
    private String serviceInstanceName;
    private String memberId;
    private String role;
    private DPRoot dpRootForRole;

    public MembershipRequest(HttpServletRequest request, String communityPrincipalId,
                             String serviceInstanceName, String memberId, String role,
                             DPRoot dpRootForRole) {
        this.request = request;
        this.communityPrincipalId = communityPrincipalId;
        this.serviceInstanceName = serviceInstanceName;
        this.memberId = memberId;
        this.role = role;
        this.dpRootForRole = dpRootForRole;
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

    public String getMemberId() {
        return memberId;
    }

    public String getRole() {
        return role;
    }

    public DPRoot getDPRootForRole() {
        return dpRootForRole;
    }
}
