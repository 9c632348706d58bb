/*
 * Marks the registry type as an XML element by combining Element with ProducerRegistryType.
 */
package com.sun.portal.wsrp.common.jaxb.producer;

import javax.xml.bind.Element;

public interface ProducerRegistry
    extends Element, ProducerRegistryType
{


}
