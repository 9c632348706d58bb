/*
 * Detail bean for the ExportByValueNotSupported fault. It declares no fields of its own, so its
 * content comes from Fault.
 */
package com.sun.portal.wsrp.common.stubs.v2;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name="ExportByValueNotSupportedFault")
public class ExportByValueNotSupportedFault extends Fault implements Serializable {
    private static final long serialVersionUID = 20080101;

}
