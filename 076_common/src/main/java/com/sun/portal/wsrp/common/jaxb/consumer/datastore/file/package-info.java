/**
 * Places this package's JAXB types in one namespace and makes their element names
 * namespace-qualified.
 */
@XmlSchema(namespace = "http://www.sun.com/portal/wsrp/consumer", elementFormDefault = XmlNsForm.QUALIFIED)
package com.sun.portal.wsrp.common.jaxb.consumer.datastore.file;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
