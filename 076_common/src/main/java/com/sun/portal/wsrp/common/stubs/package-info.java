/**
 * Sets the default namespace for the package's JAXB-mapped types, and requires that their local
 * elements be namespace-qualified.
 */
@XmlSchema(namespace = "urn:oasis:names:tc:wsrp:v1:types", elementFormDefault = XmlNsForm.QUALIFIED)
package com.sun.portal.wsrp.common.stubs;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
