package com.sun.portal.providers.simplewebservice.wsdl;

import java.util.Map;

/**
 * A WSDL service: its documentation and ports by name.
 */
public interface ServiceDescriptor {

    String getName();

    String getDocumentation();

    Map getPortDescriptors();
}
