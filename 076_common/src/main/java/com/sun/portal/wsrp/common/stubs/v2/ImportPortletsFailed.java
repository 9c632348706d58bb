package com.sun.portal.wsrp.common.stubs.v2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 *
 *
 * WSRP 2.0  ImportPortletsFailed class.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ImportPortletsFailed", propOrder = {
    "importID"
})
public class ImportPortletsFailed
    extends BaseFailed
    implements Serializable
{

    // Fixed serialization id. Changing it stops instances serialized with this value from being
    // read back.
    private final static long serialVersionUID = 20080101L;
    // Each entry is written as a separate importID element, after the inherited BaseFailed fields.
    // An empty list writes none.
    @XmlElement(required = true)
    protected List<String> importID;

    /**
     * Gets the value of the importID property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the importID property.
     * 
     * For example, to add a new item, do as follows:
     * <pre>
     *    getImportID().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link String }
     * 
     * 
     */
    public List<String> getImportID() {
        // A null field becomes an empty list here, so callers never get null, even after
        // unmarshalling a message without importID.
        if (importID == null) {
            importID = new ArrayList<String>();
        }
        return this.importID;
    }

}
