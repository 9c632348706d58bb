/*
 * JAXB bean for the CCPPProfileDiff type. It holds a list of extensions written as child elements,
 * plus diffName and description written as XML attributes.
 */
package com.sun.portal.wsrp.common.stubs.v2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CCPPProfileDiff", propOrder = {
    "extensions"
})
public class CCPPProfileDiff implements Serializable {
    private static final long serialVersionUID = 20080101;
  
    protected List<Extension> extensions;
    // Marked required in the schema, but nothing here checks it, so a null value stays null until
    // it is set.
    @XmlAttribute(required = true)
    protected String diffName;
    @XmlAttribute(required = true)
    protected String description;

    
    // The list is created on first access and returned live, and there is no setter. Callers add
    // extensions to the returned list, and JAXB fills it the same way when reading.
    public List<Extension> getExtensions() {
        if (extensions == null) {
            extensions = new ArrayList<Extension>();
        }
        return this.extensions;
    }

    
    public String getDiffName() {
        return diffName;
    }

    
    public void setDiffName(String value) {
        this.diffName = value;
    }

    
    public String getDescription() {
        return description;
    }

    
    public void setDescription(String value) {
        this.description = value;
    }
}
