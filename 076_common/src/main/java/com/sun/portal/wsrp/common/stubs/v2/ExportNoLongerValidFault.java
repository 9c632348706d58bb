/*
 * Detail bean for the ExportNoLongerValid fault. It has no fields of its own, so only what Fault
 * binds is written.
 */
package com.sun.portal.wsrp.common.stubs.v2;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ExportNoLongerValidFault")
public class ExportNoLongerValidFault extends Fault implements Serializable {
    private static final long serialVersionUID = 20080101;
}
