/*
 * Detail bean for the AccessDenied fault. It adds no fields of its own, so its XML content is
 * whatever the Fault superclass binds.
 */
package com.sun.portal.wsrp.common.stubs.v2;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name="AccessDeniedFault")
public class AccessDeniedFault extends Fault implements Serializable {
    private static final long serialVersionUID = 20080101;
}
