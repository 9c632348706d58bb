package com.sun.portal.providers.simplewebservice.wsdl;

import java.util.List;
import java.util.Map;

/**
 * A WSDL message: its parts, for lookup and in their order.
 */
public interface MessageDescriptor {

    String getName();

    PartDescriptor getPartDescriptor(String name);

    Map getPartDescriptors();

    List getOrderedPartDescriptors();
}
