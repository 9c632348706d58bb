/**
 * Binds this package's JAXB types to the WSRP v2 types namespace with namespace-qualified
 * elements.
 */
@XmlSchema(namespace = "urn:oasis:names:tc:wsrp:v2:types", elementFormDefault = XmlNsForm.QUALIFIED)
package com.sun.portal.wsrp.common.stubs.v2;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
