package com.sun.portal.wsrp.common.stubs.v2;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 *
 *
 * WSRP 2.0 HandleEventsFailed class.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "HandleEventsFailed", propOrder = {
    "index"
})
public class HandleEventsFailed
    extends BaseFailed
    implements Serializable
{

    // Fixed serialization id. Changing it stops instances serialized with this value from being
    // read back.
    private final static long serialVersionUID = 20080101L;
    // Each entry is written as its own required index element, after the fields inherited from
    // BaseFailed. An empty list writes no index elements.
    @XmlElement(required = true)
    protected List<BigInteger> index;

    /**
     * Gets the value of the index property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the index property.
     * 
     * For example, to add a new item, do as follows:
     * <pre>
     *    getIndex().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link BigInteger }
     * 
     * 
     */
    public List<BigInteger> getIndex() {
        // A null field becomes an empty list here, so callers never get null, even when nothing
        // was unmarshalled.
        if (index == null) {
            index = new ArrayList<BigInteger>();
        }
        return this.index;
    }

}
