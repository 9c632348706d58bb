/*
 * Describes an export with optional extensions and an optional recommendedExportSize attribute.
 */
package com.sun.portal.wsrp.common.stubs.v2;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ExportDescription", propOrder = {
    "extensions"
})
public class ExportDescription implements Serializable {
    private static final long serialVersionUID = 20080101;

    protected List<Extension> extensions;
    // BigInteger is the JAXB mapping for an unbounded XML integer, so any size fits without
    // overflow. A null value means the attribute was absent.
    @XmlAttribute
    protected BigInteger recommendedExportSize;

    
    // The list is created lazily, returned live and has no setter. To send extensions, add them to
    // the returned list.
    public List<Extension> getExtensions() {
        if (extensions == null) {
            extensions = new ArrayList<Extension>();
        }
        return this.extensions;
    }

    
    public BigInteger getRecommendedExportSize() {
        return recommendedExportSize;
    }

    
    public void setRecommendedExportSize(BigInteger value) {
        this.recommendedExportSize = value;
    }
}
