/*
 * Marks the profile map type as an XML element, combining Element with ProfileMapType.
 */
package com.sun.portal.wsrp.common.jaxb.producer;

import javax.xml.bind.Element;

public interface ProfileMap
    extends Element, ProfileMapType
{


}
