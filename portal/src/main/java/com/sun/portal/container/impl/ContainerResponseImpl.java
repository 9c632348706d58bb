package com.sun.portal.container.impl;

import com.sun.portal.container.ContainerResponse;

import javax.servlet.http.HttpServletResponse;

/**
 * A container response over the HTTP response its caller gives.
 */
public class ContainerResponseImpl implements ContainerResponse {

    private HttpServletResponse response;

    public HttpServletResponse getHttpServletResponse() {
        return response;
    }

    public void setHttpServletResponse(HttpServletResponse response) {
        this.response = response;
    }
}
