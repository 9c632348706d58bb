package com.sun.portal.container;

import javax.servlet.http.HttpServletResponse;

/**
 * What a container answers; the HTTP response of the request it serves.
 */
public interface ContainerResponse {

    public HttpServletResponse getHttpServletResponse();
}
